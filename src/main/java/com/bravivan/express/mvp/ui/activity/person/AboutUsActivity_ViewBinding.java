/*
 * Binds the version and phone text views of AboutUsActivity from the source view and sends clicks
 * on the phone view to onClick. unbind clears both fields, removes the stored click listener and
 * drops the target, and throws IllegalStateException if called again.
 */
package com.bravivan.express.mvp.ui.activity.person;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bravivan.express.R;

public class AboutUsActivity_ViewBinding<T extends AboutUsActivity> implements Unbinder {
    protected T target;

    private View servicePhoneView;

    @UiThread
    public AboutUsActivity_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        target.mVersionTv = Utils.findRequiredViewAsType(source, R.id.version_tv, "field 'mVersionTv'", TextView.class);
        view = Utils.findRequiredView(source, R.id.service_phone_tv, "field 'mServicePhoneTv' and method 'onClick'");
        target.mServicePhoneTv = Utils.castView(view, R.id.service_phone_tv, "field 'mServicePhoneTv'", TextView.class);
        // Kept separately because unbind nulls target.mServicePhoneTv before clearing this
        // listener.
        servicePhoneView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // onClick takes no arguments, so the tapped view is not passed on.
                target.onClick();
            }
        });
    }

    @CallSuper
    @Override
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.mVersionTv = null;
        target.mServicePhoneTv = null;

        servicePhoneView.setOnClickListener(null);
        servicePhoneView = null;

        this.target = null;
    }
}
