package com.bravivan.express.mvp.ui.view;

import android.view.View;

/**
 * All view interfaces shown here extend this one, so a method added here must be implemented by
 * every view.
 */
public interface BaseView {
    boolean isNetworkConnected();

    void showActionDialog(String title, View.OnClickListener listener);

    void showEmptyView();

    void showErrorCode(int code);

    void showNoNetwork();

    void showToast(String msg);

    void hideLoading();

    void showLoading();

    void showLoadingMessage(String msg);
}
