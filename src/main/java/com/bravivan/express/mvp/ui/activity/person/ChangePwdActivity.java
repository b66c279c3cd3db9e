/*
 * Screen for setting or changing the login password. handleIntent reads the mode from
 * AppConstants.hasPassword and hides the old-password row when it is 0. The save action runs
 * submitPwd, which validates the fields in order and stops at the first failure with a toast
 * before asking the presenter to change the password. When the presenter reports success through
 * onPasswordChanged, the stored user is deleted, every activity is finished and the login screen
 * opens.
 */
package com.bravivan.express.mvp.ui.activity.person;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import javax.inject.Inject;

import butterknife.BindView;

import com.bravivan.express.R;
import com.bravivan.express.app.AppConstants;
import com.bravivan.express.common.ValidationUtils;
import com.bravivan.express.common.utils.ActivityStack;
import com.bravivan.express.common.utils.ToastUtils;
import com.bravivan.express.mvp.model.bean.UserBean;
import com.bravivan.express.mvp.model.request.ApiSigner;
import com.bravivan.express.mvp.presenter3.AccountEditPresenter;
import com.bravivan.express.mvp.ui.activity.BaseActivity;
import com.bravivan.express.mvp.ui.activity.login.LoginActivity;
import com.bravivan.express.mvp.ui.view.PageReadyView;

public class ChangePwdActivity extends BaseActivity implements PageReadyView {

    @Inject
    AccountEditPresenter presenter;

    @BindView(R.id.edit_old_pwd)
    EditText editOldPwd;
    @BindView(R.id.ll_oldpaw)
    LinearLayout llOldpaw;
    @BindView(R.id.edit_pwd)
    EditText editPwd;
    @BindView(R.id.edit_comfirm_pwd)
    EditText editComfirmPwd;

    // 0: 无需旧密码, 1: 需校验旧密码
    private int mode;

    @Override
    public int getLayoutId() {
        return R.layout.activity_paw_change;
    }

    @Override
    public void handleIntent(Intent intent) {
        component.injectChangePwdActivity(this);
        presenter.attachView(this);
        showBackButton();
        setTitleText("密码设置");

        showRightAction("保存", new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                submitPwd();
            }
        });

        // Read once here. Only 1 turns on the old-password check in submitPwd; any value other
        // than 0 keeps the old-password row visible.
        mode = AppConstants.hasPassword;
        if(mode == 0){
            llOldpaw.setVisibility(View.GONE);
        }
    }

    private void submitPwd() {
        String oldpwd = editOldPwd.getText().toString().trim();
        String pwd = editPwd.getText().toString().trim();
        String comfirmPwd = editComfirmPwd.getText().toString().trim();

        // In mode 1 the old password must pass the format check, and its key-prefixed MD5 must
        // match the stored password. The match is skipped when there is no current user, no user
        // info or no stored password.
        if (mode == 1){
            if(!ValidationUtils.isValidPassword(oldpwd)){
                ToastUtils.showLong(this,R.string.tip_pwd);
                return;
            }
            String md5Pwd = ApiSigner.md5WithKeyPrefix(oldpwd);
            if (AppConstants.currentUser != null && AppConstants.currentUser.userInfo != null){
                if(AppConstants.currentUser.userInfo.password != null && !TextUtils.equals(md5Pwd, AppConstants.currentUser.userInfo.password)){
                    ToastUtils.showLong(this,R.string.input_right_pwd);
                    return;
                }
            }
        }
        // Order of checks: new password format, confirmation format, then equality; the first
        // failure shows its toast and returns.
        if(!ValidationUtils.isValidPassword(pwd)){
            ToastUtils.showLong(this,R.string.tip_pwd);
            return;
        }
        if(!ValidationUtils.isValidPassword(comfirmPwd)){
            ToastUtils.showLong(this,R.string.tip_comfirm_pwd);
            return;
        }
        if (!ValidationUtils.isEqual(pwd,comfirmPwd)){
            ToastUtils.showLong(this,R.string.tip_comfirm_pwd);
            return;
        }
        // The old password text is passed even in mode 0, where it has not been checked.
        presenter.changePassword(mode,oldpwd,pwd,comfirmPwd);
    }

    @Override
    public void onPasswordChanged() {

        // Clearing the saved user and the in-memory user before finishing every activity means the
        // login screen starts with no session.
        UserBean.deleteUserBean(this);
        AppConstants.currentUser = null;
        ActivityStack.getInstance().finishAll();
        navigateTo(LoginActivity.class);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        presenter.detachView();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }
}
