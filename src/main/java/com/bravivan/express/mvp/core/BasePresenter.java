/*
 * Keeps the attached view weakly in viewRef, which getView reads, and strongly in view, which
 * isViewAttached and subclasses read.
 */
package com.bravivan.express.mvp.core;

import com.bravivan.express.mvp.ui.view.BaseView;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;

public class BasePresenter<T extends BaseView> implements Presenter<T> {
    protected Reference<T> viewRef;
    protected T view;

    protected T getView() {
        return viewRef.get();
    }

    @Override
    public void attachView(T view) {
        viewRef = new WeakReference<>(view);
        this.view = view;
    }

    @Override
    public void detachView() {
        // Clears only the strong field, so getView can still return the view until it is
        // collected.
        view = null;
    }

    public boolean isViewAttached() {
        return view != null;
    }
}
