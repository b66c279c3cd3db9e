package com.bravivan.express.common.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import com.bravivan.express.mvp.ui.fragment.BaseFragment;

/**
 * Bottom tab: label with an icon (android:text, android:drawableTop). It holds the fragment it
 * opens. Selecting it sets the selected state, which state_selected selectors in its icon and
 * text colour show.
 */
public class TabView extends TextView {

    private BaseFragment fragment;

    public TabView(Context context) {
        super(context);
    }

    public TabView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setFragment(BaseFragment fragment) {
        this.fragment = fragment;
    }

    public BaseFragment getFragment() {
        return fragment;
    }

    public void setTabSelected(boolean selected) {
        setSelected(selected);
    }
}
