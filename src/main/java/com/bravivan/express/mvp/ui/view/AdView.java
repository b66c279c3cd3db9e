package com.bravivan.express.mvp.ui.view;

import com.bravivan.express.mvp.model.bean.AdBean;

/**
 * Visibility is toggled by a flag, separately from loading, errors and closing.
 */
public interface AdView extends BaseView {
    void updateAdVisibility(boolean isShow);

    void showAd(AdBean ad);

    void showAdError(String errMsg);

    void onAdClosed();
}
