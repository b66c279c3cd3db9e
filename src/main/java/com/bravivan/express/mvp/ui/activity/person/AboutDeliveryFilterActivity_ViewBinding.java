/*
 * Connects AboutDeliveryFilterActivity's annotated fields to views inside the given source view
 * and routes clicks on the range button and the remaining-count area to onViewClicked. The
 * constructor finds each view by id, failing if one is absent or of the wrong type, and keeps the
 * two clickable views so unbind can remove their listeners. unbind clears every bound field, both
 * listeners and the target, and a second call throws IllegalStateException.
 */
package com.bravivan.express.mvp.ui.activity.person;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bravivan.express.R;

public class AboutDeliveryFilterActivity_ViewBinding<T extends AboutDeliveryFilterActivity> implements Unbinder {
    protected T target;

    private View rightRlView;

    private View overplusQmView;

    @UiThread
    public AboutDeliveryFilterActivity_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        target.mFlTitle = Utils.findRequiredViewAsType(source, R.id.fl_title, "field 'mFlTitle'", FrameLayout.class);
        // The view is looked up first and cast separately because it serves as both a field and a
        // click source; the message names both so a lookup error points at each use.
        view = Utils.findRequiredView(source, R.id.rl_right, "field 'mRightRl' and method 'onViewClicked'");
        target.mRightRl = Utils.castView(view, R.id.rl_right, "field 'mRightRl'", RelativeLayout.class);
        rightRlView = view;
        // ButterKnife's debouncing listener drops a click that follows another within the same
        // frame, then passes the tapped view to onViewClicked so its id selects the branch.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.mRightTv = Utils.findRequiredViewAsType(source, R.id.right_tv, "field 'mRightTv'", TextView.class);
        view = Utils.findRequiredView(source, R.id.ll_overplus_qm, "field 'mLlOverplusQm' and method 'onViewClicked'");
        target.mLlOverplusQm = Utils.castView(view, R.id.ll_overplus_qm, "field 'mLlOverplusQm'", LinearLayout.class);
        overplusQmView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.mRecycleview = Utils.findRequiredViewAsType(source, R.id.recycleview, "field 'mRecycleview'", RecyclerView.class);
        target.mTvTotalInput = Utils.findRequiredViewAsType(source, R.id.tv_total_input, "field 'mTvTotalInput'", TextView.class);
        target.mTvTotalOverplus = Utils.findRequiredViewAsType(source, R.id.tv_total_overplus, "field 'mTvTotalOverplus'", TextView.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.mFlTitle = null;
        target.mRightRl = null;
        target.mRightTv = null;
        target.mLlOverplusQm = null;
        target.mRecycleview = null;
        target.mTvTotalInput = null;
        target.mTvTotalOverplus = null;

        // Listeners are removed through the kept references, since the target's fields are already
        // null at this point.
        rightRlView.setOnClickListener(null);
        rightRlView = null;
        overplusQmView.setOnClickListener(null);
        overplusQmView = null;

        this.target = null;
    }
}
