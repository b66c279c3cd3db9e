package com.bravivan.express.mvp.ui.view;

/**
 * Unlike the other methods here, the four getters pass values from the view back to the caller.
 */
public interface UserInfoView extends BaseView {
    String getUserAvatar();

    String getUserEmail();

    String getUserName();

    String getUserPhone();

    void onUserSaved();

    void showUserDetail(String avatar, String nickName);

    void showUserStatus(int status);
}
