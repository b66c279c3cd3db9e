/*
 * Contract for presenters that a BaseView subtype is attached to and detached from.
 */
package com.bravivan.express.mvp.core;

import com.bravivan.express.mvp.ui.view.BaseView;

public interface Presenter<V extends BaseView> {
    void attachView(V view);
    void detachView();
}
