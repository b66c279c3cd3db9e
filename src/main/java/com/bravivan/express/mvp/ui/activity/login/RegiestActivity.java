/*
 * Drives the registration screen. handleIntent injects and attaches the RegisterPresenter, and the
 * presenter answers through showCountdown, onRegisterCodeSent and onRegisterVerified. Tapping the
 * code control requests a code for the trimmed phone, the register button submits phone and code,
 * the login button closes the screen and the agreement text opens a web page. onDestroy detaches
 * the presenter, pairing the attach in handleIntent.
 */
package com.bravivan.express.mvp.ui.activity.login;

import android.content.Intent;
import android.graphics.Paint;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bravivan.express.R;
import com.bravivan.express.mvp.presenter2.RegisterPresenter;
import com.bravivan.express.mvp.ui.activity.BaseActivity;
import com.bravivan.express.mvp.ui.activity.web.WebActivity;
import com.bravivan.express.mvp.ui.view.ActionView;

import javax.inject.Inject;

public class RegiestActivity extends BaseActivity implements SplashView, ActionView {
    private static final String TITLE = "快递员注册";
    @BindView(R.id.phone_et)
    EditText mPhoneEt;
    @BindView(R.id.code_et)
    EditText mCodeEt;
    @BindView(R.id.invite_code_et)
    EditText mInviteCodeEt;
    @BindView(R.id.verify_code_tv)
    TextView mVerifyCodeTv;
    @BindView(R.id. regist_btn)
    TextView mRegistBtn;
    @BindView(R.id.to_login_btn)
    Button mToLoginBtn;
    @BindView(R.id.agreenment_tv)
    TextView mAgreenmentTv;
    @Inject
    RegisterPresenter presenter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_regiest;
    }

    @Override
    public void handleIntent(Intent intent) {
        // Injection must come before attachView, since presenter stays null until the component
        // fills it.
        component.injectRegiestActivity(this);
        presenter.attachView(this);
        setTitleText(TITLE);
        // The underline flag is ORed into the existing paint flags so other flags are kept.
        mAgreenmentTv.getPaint().setFlags(mAgreenmentTv.getPaint().getFlags() | Paint.UNDERLINE_TEXT_FLAG); //下划线
        showBackButton();
    }

    @Override
    public void showCountdown(int time) {
        // A positive time shows the remaining seconds, e.g. 42 shows "42s"; zero or less
        // re-enables the control and restores its colour and default label. The colour check makes
        // the grey-and-disable switch happen only on the first tick after the control was in its
        // active colour.
        if (time > 0) {
            if (mVerifyCodeTv.getCurrentTextColor() == getResources().getColor(R.color.color_11a1ff)) {
                mVerifyCodeTv.setTextColor(getResources().getColor(R.color.color_99));
                mVerifyCodeTv.setEnabled(false);
            }
            mVerifyCodeTv.setText(time + "s");
        } else {
            mVerifyCodeTv.setEnabled(true);
            mVerifyCodeTv.setTextColor(getResources().getColor(R.color.color_11a1ff));
            mVerifyCodeTv.setText(getResources().getString(R.string.verify_code));
        }
    }

    @Override
    public void onRegisterVerified(String phone) {
        // Opens the next registration step with the trimmed mobile and invite code; finish drops
        // this screen from the back stack.
        Intent intent = new Intent(this, CompleteRegiestActivity.class);
        intent.putExtra("mobile", mPhoneEt.getText().toString().trim());
        intent.putExtra("invitecode", mInviteCodeEt.getText().toString().trim());
        startActivity(intent);
        finish();

    }

    @Override
    public void onRegisterCodeSent() {
        // Moves input focus to the code field once the presenter reports that a code was sent.
        mCodeEt.requestFocus();
    }

    @OnClick({R.id.verify_code_tv, R.id.regist_btn, R.id.to_login_btn, R.id.agreenment_tv})
    public void onClick(View view) {
        switch (view.getId()) {
            //获取验证码
            case R.id.verify_code_tv:
                String mobile = mPhoneEt.getText().toString().trim();
                // Disabled before the request so repeated taps do not send several codes; within
                // this class only showCountdown with a non-positive time re-enables it.
                mVerifyCodeTv.setEnabled(false);
                presenter.sendRegisterCode(mobile);
                break;
            case R.id.to_login_btn:
                finish();
                break;
            case R.id.regist_btn:
                String phone = mPhoneEt.getText().toString().trim();
                String verifyCode = mCodeEt.getText().toString().trim();
                presenter.register(phone, verifyCode);
                break;
            case R.id.agreenment_tv:
                WebActivity.start(this, "服务协议",
                        "http://www.express-app.example/html/app/courier/courier_agreement.html?key="+System.currentTimeMillis());
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        presenter.detachView();
    }
}
