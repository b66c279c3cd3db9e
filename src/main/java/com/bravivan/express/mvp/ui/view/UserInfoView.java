/*
 * Its four getters return values from the implementer, so input flows from the screen as well as
 * results flowing to it.
 */
package com.bravivan.express.mvp.ui.view;

public interface UserInfoView extends BaseView {
    String getSmsCode();

    String getPassword();

    String getUserName();

    String getUserPhone();

    void onUserSaved();

    void showVersionUpdate(String description, String url);

    void showCodeCountdown(int seconds);
}
