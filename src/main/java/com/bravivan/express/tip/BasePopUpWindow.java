/*
 * Base popup that builds its content through the subclass's createContentView during construction,
 * sizes it to wrap content, and makes it focusable with a transparent background. When
 * dimBackground is set, showing it through showAtLocation or the three-argument showAsDropDown
 * lowers the host window's alpha to 0.4. Any dismissal restores the alpha to 1.0. The two
 * constructors differ only in whether items is stored before createContentView runs.
 */
package com.bravivan.express.tip;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.bravivan.express.common.utils.DimenUtils;

import java.util.List;

public abstract class BasePopUpWindow<T> extends PopupWindow {

    protected Context context;
    protected LayoutInflater layoutInflater;
    protected List<T> items;
    /**
     * Defaults to true; setDimBackground affects only later show calls.
     */
    private boolean dimBackground = true;

    public BasePopUpWindow(Context context) {
        super();
        this.context = context;
        layoutInflater = LayoutInflater.from(context);
        // Runs inside the superclass constructor, so subclasses can use context and layoutInflater
        // here. Fields they assign in createContentView must not have initialisers, because those
        // would run afterwards and overwrite the values.
        setContentView(createContentView());

        setContentWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        setContentHeight(ViewGroup.LayoutParams.WRAP_CONTENT);

        setFocusable(true);
        // Colour 0 is fully transparent.
        setBackgroundDrawable(new ColorDrawable(0));
        setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss() {
                // Resets the alpha on every dismissal, whether or not the popup had dimmed the
                // window.
                DimenUtils.setBackgroundAlpha(BasePopUpWindow.this.context, 1.0f);
            }
        });
    }

    public BasePopUpWindow(Context context, List<T> items) {
        super();
        this.context = context;
        this.items = items;
        layoutInflater = LayoutInflater.from(context);
        // Unlike the one-argument constructor, items is set first, so createContentView can read
        // it.
        setContentView(createContentView());

        setContentWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        setContentHeight(ViewGroup.LayoutParams.WRAP_CONTENT);

        setFocusable(true);
        setBackgroundDrawable(new ColorDrawable(0));
        setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss() {
                DimenUtils.setBackgroundAlpha(BasePopUpWindow.this.context, 1.0f);
            }
        });
    }


    protected abstract View createContentView();


    protected void setContentWidth(int width) {
        setWidth(width);
    }

    protected void setDimBackground(boolean dim) {
        this.dimBackground = dim;
    }

    protected void setContentHeight(int height) {
        setHeight(height);
    }

    @Override
    public void showAsDropDown(View anchor) {
        super.showAsDropDown(anchor);
    }


    @Override
    public void showAsDropDown(View anchor, int xoff, int yoff) {
        if (dimBackground)
            DimenUtils.setBackgroundAlpha(context, 0.4f);
        super.showAsDropDown(anchor, xoff, yoff);
    }

    @Override
    public void showAtLocation(View parent, int gravity, int x, int y) {
        if (dimBackground)
            DimenUtils.setBackgroundAlpha(context, 0.4f);
        super.showAtLocation(parent, gravity, x, y);
    }
}
