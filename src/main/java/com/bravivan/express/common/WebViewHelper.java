/*
 * Wraps one WebView. The constructor turns JavaScript on and installs a WebViewClient and a
 * WebChromeClient. Their callbacks read the listener field each time they fire, so a listener set
 * later with setOnEventListener still gets url, page-start and progress events. loadUrl, pause,
 * resume and destroy pass straight to the WebView.
 */
package com.bravivan.express.common;

import android.graphics.Bitmap;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * Sets a WebView up (JavaScript on) and forwards its page events to one listener.
 */
public class WebViewHelper {

    public interface WebViewListener {
        /** True when the listener handled the url itself; false lets the WebView load it. */
        boolean shouldOverrideUrlLoading(String url);

        void onProgressChanged(int newProgress);

        void onPageStarted();
    }

    private final WebView webView;
    private WebViewListener listener;

    public WebViewHelper(WebView webView) {
        this.webView = webView;
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // With no listener this returns false, so the WebView loads every url itself.
                return listener != null && listener.shouldOverrideUrlLoading(url);
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                // Events that fire before setOnEventListener are dropped, not queued.
                if (listener != null) {
                    listener.onPageStarted();
                }
            }
        });
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);
                if (listener != null) {
                    // newProgress is handed on as the WebChromeClient reports it.
                    listener.onProgressChanged(newProgress);
                }
            }
        });
    }

    public void setOnEventListener(WebViewListener listener) {
        this.listener = listener;
    }

    public void loadUrl(String url) {
        webView.loadUrl(url);
    }

    public void pause() {
        webView.onPause();
    }

    public void resume() {
        webView.onResume();
    }

    public void destroy() {
        webView.destroy();
    }
}
