package com.bravivan.express.mvp.ui.view;

/**
 * One callback, with no arguments, reports a changed password.
 */
public interface PageReadyView extends BaseView {
    void onPasswordChanged();
}
