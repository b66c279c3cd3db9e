package com.bravivan.express.mvp.ui.view;

/**
 * This is unrelated to StatusView2; the two share nothing beyond BaseView.
 */
public interface StatusView extends BaseView {
    void showPageCount(int total);

    void showSelectedItem(int selected);

    void showSelectionError(String msg);
}
