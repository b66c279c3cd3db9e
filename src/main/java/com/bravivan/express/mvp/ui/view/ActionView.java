package com.bravivan.express.mvp.ui.view;

/**
 * The countdown arrives as an int and phone errors as text, each through its own callback.
 */
public interface ActionView extends BaseView {
    void onSubmitSuccess();

    void showCountdown(int countDown);

    void showPhoneError(String msg);
}
