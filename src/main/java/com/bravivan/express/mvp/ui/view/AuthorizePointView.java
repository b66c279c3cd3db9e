package com.bravivan.express.mvp.ui.view;

import com.bravivan.express.mvp.model.bean.AuthorizePointBean;

import java.util.List;

/**
 * The authorized points, the authorize store's switch and its confirm, and leaving the screen.
 */
public interface AuthorizePointView extends BaseView {
    void showAuthorizePoints(List<AuthorizePointBean.AuthorizePointResult> items);

    void showAuthorizeState(boolean isEnabled);

    void onExitChecked(int status);

    void confirmAuthStoreToggle(boolean enable);

    void onAuthorizeSuccess();

    void onAuthStoreClosed();
}
