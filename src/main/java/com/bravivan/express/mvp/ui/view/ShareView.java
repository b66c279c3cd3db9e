package com.bravivan.express.mvp.ui.view;

import com.bravivan.express.mvp.model.bean.SharedBean;

/**
 * Results and errors come through separate callbacks, and a SharedBean is passed on success.
 */
public interface ShareView extends BaseView {
    void showShareResult(SharedBean sharedBean);

    void showShareError(String errMsg);
}
