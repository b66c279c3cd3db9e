package com.bravivan.express.mvp.ui.view;

import com.bravivan.express.mvp.model.bean.AuthorizePointBean;

import java.util.List;

/**
 * showAuthorizeLoading takes a flag and is separate from BaseView's showLoading, so implementers
 * must provide both.
 */
public interface AuthorizePointView extends BaseView {
    void showAuthorizePoints(List<AuthorizePointBean.AuthorizePointResult> items);

    void showAuthorizeState(boolean isValidate);

    void showAuthorizeCount(int authorizeCount);

    void showAuthorizeLoading(boolean isRefresh);

    void onAuthorizeSuccess();

    void onAuthorizeFailed();
}
