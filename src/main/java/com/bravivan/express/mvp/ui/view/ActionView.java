package com.bravivan.express.mvp.ui.view;

/**
 * Registration's first step: the SMS code is sent, its countdown runs, and the checked phone moves on.
 */
public interface ActionView extends BaseView {
    void onRegisterCodeSent();

    void showCountdown(int countDown);

    void onRegisterVerified(String phone);
}
