package com.bravivan.express.mvp.ui.view;

/**
 * Home's answers: yesterday's points, the version update and the popup ad.
 */
public interface TextPairView extends BaseView {
    void showDailyIntegral(int yesterdayPoints, int totalPoints);

    void showVersionUpdate(String description, String url);

    void showPopupAdWindow(String imageUrl, String pageUrl);
}
