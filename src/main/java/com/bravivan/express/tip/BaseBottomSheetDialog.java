/*
 * Base bottom sheet that inflates the subclass layout from getLayoutId inside its constructor and
 * binds ButterKnife fields each time setContentView runs. It unbinds those fields when detached
 * from the window. getLayoutId is called during the superclass constructor, before subclass fields
 * are initialised, so it must not depend on them.
 */
package com.bravivan.express.tip;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.design.widget.BottomSheetDialog;

import butterknife.ButterKnife;
import butterknife.Unbinder;

public abstract class BaseBottomSheetDialog extends BottomSheetDialog {

    public Context context;

    private Unbinder unbinder;

    public BaseBottomSheetDialog(@NonNull Context context) {
        super(context);
        this.context = context;
        setContentView(getLayoutId());
    }

    public BaseBottomSheetDialog(@NonNull Context context, int theme) {
        super(context, theme);
        this.context = context;
        setContentView(getLayoutId());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onDetachedFromWindow() {
        // Guards against detaching before any binding was made.
        if(this.unbinder != null)
            this.unbinder.unbind();
        super.onDetachedFromWindow();
    }

    protected abstract int getLayoutId();

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // Every call rebinds and replaces the stored unbinder without unbinding the earlier one.
        this.unbinder = ButterKnife.bind(this);
    }
}
