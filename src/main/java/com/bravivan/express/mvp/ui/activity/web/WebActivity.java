/*
 * Shows a titled web page. start packs a title and url into the intent. handleIntent binds a
 * WebViewHelper to the WebView, chooses between the normal title bar and a bar-less mode, then
 * shows loading and loads the url. Back navigation walks the page history before closing the
 * activity, and pause, resume and destroy are forwarded to the helper.
 */
package com.bravivan.express.mvp.ui.activity.web;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageView;

import butterknife.BindView;

import com.bravivan.express.R;
import com.bravivan.express.common.WebViewHelper;
import com.bravivan.express.mvp.ui.activity.BaseActivity;

public class WebActivity extends BaseActivity {
    @BindView(R.id.webview)
    WebView mWebview;

    private WebViewHelper webHelper;

    public static void start(Context ctx, String title, String url) {
        Intent intent = new Intent(ctx, WebActivity.class);
        intent.putExtra("title", title);
        intent.putExtra("url", url);
        ctx.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_web;
    }

    @Override
    public void handleIntent(Intent intent) {
        String title = intent.getStringExtra("title");
        String url = intent.getStringExtra("url");
        setTitleText(title);
        showBackButton();
        webHelper = new WebViewHelper(mWebview);
        // The listener hides loading once progress reaches 100, which pairs with the showLoading
        // call made before loadUrl.
        webHelper.setOnEventListener(new WebViewHelper.WebViewListener() {
            @Override
            public boolean shouldOverrideUrlLoading(String url) {
                return false;
            }

            @Override
            public void onProgressChanged(int newProgress) {
                if (newProgress == 100) {
                    hideLoading();
                }
            }

            @Override
            public void onPageStarted() {

            }
        });

        View titleBar = findViewById(R.id.include);
        ImageView backButton = (ImageView) findViewById(R.id.iv_back);
        // The title 无标题 hides the title bar and shows the floating back button. It also enables
        // DOM storage and an app cache of 8 * 1024 * 1024 = 8388608 bytes in the app's cache
        // directory. Any other title, or null, keeps the normal bar.
        if (title != null && title.equals("无标题")) {
            titleBar.setVisibility(View.GONE);
            backButton.setVisibility(View.VISIBLE);
            WebSettings webSettings = mWebview.getSettings();
            webSettings.setDomStorageEnabled(true);
            webSettings.setAppCacheMaxSize(8 * 1024 * 1024);
            String appCachePath = getApplicationContext().getCacheDir().getAbsolutePath();

            webSettings.setAppCachePath(appCachePath);
            webSettings.setAllowFileAccess(true);
            webSettings.setAppCacheEnabled(true);
        } else {
            titleBar.setVisibility(View.VISIBLE);
            backButton.setVisibility(View.GONE);
        }

        // showLoading comes before loadUrl so the indicator is already up when the first progress
        // callbacks arrive.
        showLoading();
        webHelper.loadUrl(url);

        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
    }

    @Override
    public void onBackPressed() {
        // Goes back in page history while there is any; the activity closes only from the first
        // page. The floating back button uses the same path.
        if (mWebview.canGoBack()) {
            mWebview.goBack();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onDestroy() {
        // The helper is torn down after the superclass destroy; this relies on handleIntent having
        // created webHelper.
        super.onDestroy();
        webHelper.destroy();
    }

    @Override
    protected void onPause() {
        super.onPause();
        webHelper.pause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        webHelper.resume();
    }
}
