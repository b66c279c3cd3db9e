/*
 * Funnels WebView file-chooser requests to a listener. The one-argument and three-argument
 * openFileChooser forms both reduce to the two-argument form, which passes the callback and accept
 * type to the listener.
 */
package com.bravivan.express.mvp.ui.activity.web;

import android.net.Uri;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;

public class UploadChromeClient extends WebChromeClient {
    public interface UploadListener {
        void onChooserRequested(ValueCallback<Uri> callback, String acceptType);
    }

    private UploadListener listener;

    public UploadChromeClient(UploadListener listener) {
        this.listener = listener;
    }

    public void openFileChooser(ValueCallback<Uri> filePathCallback) {
        // This form carries no accept type, so an empty one is passed on.
        openFileChooser(filePathCallback, "");
    }

    // Hands the chooser request and accept type on to the listener
    public void openFileChooser(ValueCallback<Uri> filePathCallback, String acceptType) {
        listener.onChooserRequested(filePathCallback, acceptType);
    }

    /**
     * The capture argument is dropped; only the callback and accept type reach the listener.
     */
    public void openFileChooser(ValueCallback<Uri> filePathCallback, String acceptType, String capture) {
        openFileChooser(filePathCallback, acceptType);
    }
}
