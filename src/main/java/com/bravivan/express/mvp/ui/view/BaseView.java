/*
 * Root callback set that every other view interface here extends, directly or through
 * RepeatCodeView, covering loading, toasts, title bar and the no-network state.
 */
package com.bravivan.express.mvp.ui.view;

import android.view.View;

public interface BaseView {
    /**
     * Only query in this interface; all other members are commands.
     */
    boolean isLoadingShown();

    void showRightAction(String text, View.OnClickListener listener);

    void showBackButton();

    void showToastRes(int resId);

    void showNoNetwork();

    void showToast(String msg);

    void hideLoading();

    void showLoading();

    void setTitleText(String title);
}
