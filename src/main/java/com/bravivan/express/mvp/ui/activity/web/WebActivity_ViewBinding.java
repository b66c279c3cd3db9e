/*
 * Binds WebActivity's mWebview from the layout with Butter Knife and clears it again on unbind. A
 * second unbind throws IllegalStateException because target is set to null after the first.
 */
package com.bravivan.express.mvp.ui.activity.web;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bravivan.express.R;

public class WebActivity_ViewBinding<T extends WebActivity> implements Unbinder {
  protected T target;

  @UiThread
  public WebActivity_ViewBinding(T target, View source) {
    this.target = target;

    
      // Throws when R.id.webview is missing from source or is not a WebView.
      target.mWebview = Utils.findRequiredViewAsType(source, R.id.webview, "field 'mWebview'", WebView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    
      target.mWebview = null;

    this.target = null;
  }
}
