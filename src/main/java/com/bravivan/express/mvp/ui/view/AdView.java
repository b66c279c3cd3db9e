package com.bravivan.express.mvp.ui.view;

import com.bravivan.express.mvp.model.bean.AdBean;

/**
 * The splash screen: its ad, the skip countdown, and the hand-over to the next screen.
 */
public interface AdView extends BaseView {
    void openNextScreen(boolean loggedIn);

    void showAd(AdBean ad);

    void showSkipCountdown(String seconds);

    void showSkipButton();
}
