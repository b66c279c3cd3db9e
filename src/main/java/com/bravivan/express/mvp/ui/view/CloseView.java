/*
 * One callback, with no arguments, asks the screen to close.
 */
package com.bravivan.express.mvp.ui.view;

public interface CloseView extends BaseView {
    void onCloseRequested();
}
