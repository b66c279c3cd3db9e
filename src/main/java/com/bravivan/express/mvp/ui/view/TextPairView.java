package com.bravivan.express.mvp.ui.view;

/**
 * showCounts takes time and id as ints, while the other two methods take them as strings.
 */
public interface TextPairView extends BaseView {
    void showCounts(int time, int id);

    void showTextPair(String time, String id);

    void showTextPairResult(String time, String id);
}
