package com.bravivan.express.mvp.ui.view;

import com.bravivan.express.mvp.model.bean.SharedBean;

/**
 * One callback takes a SharedBean, the same type ShareView uses for its share result.
 */
public interface SharedView extends BaseView {
    void showRecommendResult(SharedBean sharedBean);
}
