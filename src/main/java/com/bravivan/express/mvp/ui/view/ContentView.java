/*
 * One callback, with no arguments, reports that feedback was sent.
 */
package com.bravivan.express.mvp.ui.view;

public interface ContentView extends BaseView {
    void onFeedbackSent();
}
