/*
 * Butter Knife binding for the password screen. The constructor finds its four views in source,
 * throwing if any is missing or has the wrong type. unbind clears those fields and throws if
 * called a second time.
 */
package com.bravivan.express.mvp.ui.activity.person;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bravivan.express.R;

public class ChangePwdActivity_ViewBinding<T extends ChangePwdActivity> implements Unbinder {
  protected T target;

  @UiThread
  public ChangePwdActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.editOldPwd = Utils.findRequiredViewAsType(source, R.id.edit_old_pwd, "field 'editOldPwd'", EditText.class);
    target.llOldpaw = Utils.findRequiredViewAsType(source, R.id.ll_oldpaw, "field 'llOldpaw'", LinearLayout.class);
    target.editPwd = Utils.findRequiredViewAsType(source, R.id.edit_pwd, "field 'editPwd'", EditText.class);
    target.editComfirmPwd = Utils.findRequiredViewAsType(source, R.id.edit_comfirm_pwd, "field 'editComfirmPwd'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A null target means unbind already ran, so a repeated call throws rather than silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.editOldPwd = null;
    target.llOldpaw = null;
    target.editPwd = null;
    target.editComfirmPwd = null;

    this.target = null;
  }
}
