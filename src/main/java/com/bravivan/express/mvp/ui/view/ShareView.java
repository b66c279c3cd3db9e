package com.bravivan.express.mvp.ui.view;

import com.bravivan.express.mvp.model.bean.SharedBean;

/**
 * The share information and the courier's invite code come through separate callbacks.
 */
public interface ShareView extends BaseView {
    void showShareResult(SharedBean sharedBean);

    void showInviteCode(String inviteCode);
}
