/*
 * ButterKnife binding for ChooseRegiestMsgActiviy's search views: the constructor looks up the
 * four annotated views in the given source and assigns them to the target's fields, and unbind
 * nulls them again.
 */
package com.bravivan.express.mvp.ui.activity.login;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bravivan.express.R;

public class ChooseRegiestMsgActiviy_ViewBinding<T extends ChooseRegiestMsgActiviy> implements Unbinder {
    protected T target;

    @UiThread
    public ChooseRegiestMsgActiviy_ViewBinding(T target, View source) {
        this.target = target;

        // Each lookup fails, naming the quoted field, if the id is missing or has another view
        // type, so the layout must contain all four views.
        target.mEditText = Utils.findRequiredViewAsType(source, R.id.clear_edittext, "field 'mEditText'", EditText.class);
        target.mCancelOrSearch = Utils.findRequiredViewAsType(source, R.id.cancel_or_search, "field 'mCancelOrSearch'", TextView.class);
        target.mEmptyViewSearch = Utils.findRequiredViewAsType(source, R.id.empty_view_search, "field 'mEmptyViewSearch'", TextView.class);
        target.llSearch = Utils.findRequiredViewAsType(source, R.id.ll_search, "field 'llSearch'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // A second unbind throws, because target is cleared at the end of the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.mEditText = null;
        target.mCancelOrSearch = null;
        target.mEmptyViewSearch = null;
        target.llSearch = null;

        this.target = null;
    }
}
