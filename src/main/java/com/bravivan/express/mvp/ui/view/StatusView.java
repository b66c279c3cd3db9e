package com.bravivan.express.mvp.ui.view;

/**
 * Shake chances, prize and error message come through three separate callbacks.
 */
public interface StatusView extends BaseView {
    void showShakeChances(int chances);

    void showShakeResult(int prize);

    void showShakeError(String msg);
}
