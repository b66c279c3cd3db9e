package com.bravivan.express.mvp.ui.view;

import com.bravivan.express.mvp.model.bean.PersonBean;

/**
 * Declares a no-argument loaded signal and a separate callback carrying the person info.
 */
public interface PersonInfoView extends BaseView {
    void onPersonInfoLoaded();

    void showPersonInfo(PersonBean.PersonInfoBean info);
}
