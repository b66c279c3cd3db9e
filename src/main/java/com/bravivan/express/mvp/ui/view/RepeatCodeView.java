package com.bravivan.express.mvp.ui.view;

import com.bravivan.express.mvp.model.bean.RepeatCodeBean;

/**
 * ResendCodeView extends this, so a new method here also binds every express and banner view.
 */
public interface RepeatCodeView extends BaseView {
    void showRepeatCode(RepeatCodeBean bean);

    void showCodeCount(int msg);

    void showCodeError(String msg);

    void showCountdownSeconds(int seconds);

    void onCodeSent();

    void onCodeVerified();

    void onCodeExpired();

    void onCodeRetry();

    void onCodeLocked();
}
