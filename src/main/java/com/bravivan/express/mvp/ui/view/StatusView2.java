package com.bravivan.express.mvp.ui.view;

/**
 * One callback, with no arguments, reports an exchanged product.
 */
public interface StatusView2 extends BaseView {
    void onProductExchanged();
}
