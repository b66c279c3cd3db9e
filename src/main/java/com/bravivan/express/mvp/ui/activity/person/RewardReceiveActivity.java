/*
 * Lets the user bind a payout account and shows the account once it is bound. handleIntent
 * attaches the presenter and asks it for the stored account. The presenter answers through
 * showAlipayInfo, which picks one of two panels: the binding form (mLlBinding) or the
 * bound-account panel (mLlRewardSending). Submitting the form calls bindAlipay, and the presenter
 * confirms through onAlipayBound. The rebinding button slides the form back in with the reverse
 * 500 ms translationX animations. The text watcher keeps the bind button enabled only while both
 * inputs are non-blank.
 */
package com.bravivan.express.mvp.ui.activity.person;

import android.content.Intent;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import javax.inject.Inject;

import butterknife.BindView;
import butterknife.OnClick;

import com.nineoldandroids.animation.ObjectAnimator;
import com.bravivan.express.R;
import com.bravivan.express.common.utils.DimenUtils;
import com.bravivan.express.common.utils.KeyboardUtils;
import com.bravivan.express.mvp.model.bean.GetAlipayInfoBean;
import com.bravivan.express.mvp.presenter3.AlipayPresenter;
import com.bravivan.express.mvp.ui.activity.BaseActivity;
import com.bravivan.express.mvp.ui.view.AlipayInfoView;

public class RewardReceiveActivity extends BaseActivity implements TextWatcher, AlipayInfoView {


    @BindView(R.id.et_account)
    EditText mEtAccount;
    @BindView(R.id.et_account_name)
    EditText mEtAccountName;
    @BindView(R.id.tv_binding)
    TextView mTvBinding;
    @BindView(R.id.ll_binding)
    LinearLayout mLlBinding;
    @BindView(R.id.tv_account)
    TextView mTvAccount;
    @BindView(R.id.tv_account_name)
    TextView mTvAccountName;
    @BindView(R.id.tv_rebinding)
    TextView mTvRebinding;
    @BindView(R.id.ll_reward_sending)
    LinearLayout mLlRewardSending;

    @Inject
    AlipayPresenter presenter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_reward_receive;
    }

    @Override
    public void handleIntent(Intent intent) {
        // Injection must run first, because presenter is null until the component fills it.
        // attachView must also come before loadAlipayInfo so the answer has a view to reach.
        component.injectRewardReceiveActivity(this);
        presenter.attachView(this);

        showBackButton();
        setTitleText("领取奖励");
        // One watcher serves both fields, since afterTextChanged rereads both inputs whichever one
        // changed.
        mEtAccount.addTextChangedListener(this);
        mEtAccountName.addTextChangedListener(this);
        presenter.loadAlipayInfo();
    }

    @Override
    public void showAlipayInfo(GetAlipayInfoBean alipayInfoBean) {
        // An empty list means nothing is bound yet. A non-empty list is read as the account number
        // at index 0 and the account name at index 1, so it needs at least two entries.
        if (alipayInfoBean.data.size() == 0) {
            mLlBinding.setVisibility(View.VISIBLE);
            mLlRewardSending.setVisibility(View.GONE);
        } else {
            mLlBinding.setVisibility(View.GONE);
            mLlRewardSending.setVisibility(View.VISIBLE);
            mTvAccount.setText(alipayInfoBean.data.get(0));
            mTvAccountName.setText(alipayInfoBean.data.get(1));
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        // The bind button is enabled only while both fields hold text. This check is on trimmed
        // text, the same values bindAlipay receives.
        if (mEtAccount.getText().toString().trim().equals("") || mEtAccountName.getText().toString().trim().equals("")) {
            mTvBinding.setEnabled(false);
        } else {
            mTvBinding.setEnabled(true);
        }
    }

    @Override
    public void onAlipayBound() {
        showToast("绑定成功");
        // Shows the same trimmed values that onViewClicked passed to bindAlipay, without asking
        // the presenter again.
        mTvAccount.setText(mEtAccount.getText().toString().trim());
        mTvAccountName.setText(mEtAccountName.getText().toString().trim());
        mLlRewardSending.setVisibility(View.VISIBLE);
        // The form slides left by one screen width while the bound panel enters from the right.
        // Both take 500 ms, so they move as one swipe. The form stays VISIBLE but is moved
        // off-screen.
        ObjectAnimator.ofFloat(mLlBinding, "translationX", 0, -DimenUtils.getScreenWidth(this)).setDuration(500).start();
        ObjectAnimator.ofFloat(mLlRewardSending, "translationX", DimenUtils.getScreenWidth(this), 0).setDuration(500).start();
        // The keyboard is toggled only when it is shown, because toggling a hidden keyboard would
        // open it.
        if (KeyboardUtils.isSoftInputShown(this)) {
            KeyboardUtils.toggleSoftInput(mEtAccount, this);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with attachView in handleIntent.
        presenter.detachView();
    }

    @OnClick({R.id.tv_binding, R.id.tv_rebinding})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_binding:
                presenter.bindAlipay(mEtAccount.getText().toString().trim(), mEtAccountName.getText().toString().trim());
                break;
            case R.id.tv_rebinding:
                // The form may be GONE if showAlipayInfo found an account, so it is made visible
                // before it slides back in from the left.
                mLlBinding.setVisibility(View.VISIBLE);
                ObjectAnimator.ofFloat(mLlBinding, "translationX", -DimenUtils.getScreenWidth(this), 0).setDuration(500).start();
                ObjectAnimator.ofFloat(mLlRewardSending, "translationX", 0, DimenUtils.getScreenWidth(this)).setDuration(500).start();
                // Clearing both inputs fires afterTextChanged, which disables the bind button
                // until new text is typed.
                mEtAccount.setText("");
                mEtAccountName.setText("");
                mEtAccount.requestFocus();
                break;
        }
    }
}
