/*
 * Registers with the bus and attaches to the presenter in init, then asks for the person info. The
 * presenter answers through showPersonInfo and onPersonInfoLoaded, and a successful PaymentResult
 * on the bus triggers the same load again. The loaded info is kept in personInfo, which the menu
 * and balance taps need, so those taps do nothing until the first load arrives. onDestroy undoes
 * init's bus registration and detaches the presenter.
 */
package com.bravivan.express.mvp.ui.fragment.person;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bravivan.express.R;
import com.bravivan.express.app.AppConstants;
import com.bravivan.express.common.CommonUtils;
import com.bravivan.express.data.PaymentResult;
import com.bravivan.express.mvp.model.bean.PersonBean;
import com.bravivan.express.mvp.presenter3.PersonPresenter;
import com.bravivan.express.mvp.ui.activity.person.AboutDeliveryFilterActivity;
import com.bravivan.express.mvp.ui.activity.person.AuthorizePointActivity;
import com.bravivan.express.mvp.ui.activity.person.BalanceChangeRecordActivity;
import com.bravivan.express.mvp.ui.activity.person.CashAccountRechargeActivity;
import com.bravivan.express.mvp.ui.activity.person.ChangePwdActivity;
import com.bravivan.express.mvp.ui.activity.person.IntegralMallActivity;
import com.bravivan.express.mvp.ui.activity.person.InviteFriendsActivity;
import com.bravivan.express.mvp.ui.activity.person.ReChargeActivity;
import com.bravivan.express.mvp.ui.activity.person.RecommentPointActivity;
import com.bravivan.express.mvp.ui.activity.person.SettingActivity;
import com.bravivan.express.mvp.ui.activity.person.ShakeActivity;
import com.bravivan.express.mvp.ui.fragment.BaseFragment;
import com.bravivan.express.mvp.ui.view.PersonInfoView;
import com.bravivan.express.tip.AdjustableBalanceDialog;
import com.bravivan.express.tip.UserMenuPopup;
import com.squareup.otto.Bus;
import com.squareup.otto.Subscribe;

import javax.inject.Inject;

/**
 * The "me" tab: the courier's name, number, avatar, delivery counts and balance from
 * PersonPresenter, and the entries to the person screens. A count opens the delivery statistics
 * for its period ("dataString" 0 today, 1 yesterday, 2 this month, 3 last month); the balance
 * opens its breakdown; the menu changes or sets the password and logs out.
 */
public class PersonFragment extends BaseFragment implements PersonInfoView {

    /**
     * Filled by the view binder from the inflated layout and set back to null when it unbinds.
     */
    @BindView(R.id.iv_avatar)
    ImageView mIvAvatar;
    @BindView(R.id.tv_name)
    TextView mTvName;
    @BindView(R.id.tv_number)
    TextView mTvNumber;
    @BindView(R.id.tv_balance)
    TextView mTvBalance;
    @BindView(R.id.tv_today)
    TextView mTvToday;
    @BindView(R.id.tv_yesterday)
    TextView mTvYesterday;
    @BindView(R.id.tv_this_month)
    TextView mTvThisMonth;
    @BindView(R.id.tv_last_month)
    TextView mTvLastMonth;

    /**
     * Filled through component.inject in injectDependencies. init calls both, so injection has to
     * happen before init.
     */
    @Inject
    PersonPresenter presenter;
    @Inject
    Bus bus;

    /**
     * Null until the presenter's first showPersonInfo. Each reload replaces it, and the menu and
     * balance taps read it.
     */
    private PersonBean.PersonInfoBean personInfo;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_person;
    }

    @Override
    public void injectDependencies() {
        component.inject(this);
    }

    @Override
    public void init(Bundle savedInstanceState) {
        bus.register(this);
        // The view is attached before loadPerson so that the presenter has a view to deliver the
        // result to.
        presenter.attachView(this);
        presenter.loadPerson();
    }

    @Override
    public void showPersonInfo(PersonBean.PersonInfoBean info) {
        personInfo = info;
        // ChangePwdActivity, from the menu or from Settings, reads whether a password is set here.
        AppConstants.hasPassword = info.hasPassword;
        mTvName.setText(info.courierName);
        // Prefixes a fixed label; for example, courierNo "A12" shows as 编号：A12.
        mTvNumber.setText(String.format("编号：%s", info.courierNo));
        CommonUtils.loadImage(mIvAvatar, info.iconUrl);
        // The counts are ints turned into text; for example, todayNum 7 shows as "7".
        mTvToday.setText(String.valueOf(info.todayNum));
        mTvYesterday.setText(String.valueOf(info.yestodayNum));
        mTvThisMonth.setText(String.valueOf(info.thisMonthNum));
        mTvLastMonth.setText(String.valueOf(info.lastMonthNum));
        mTvBalance.setText(String.valueOf(info.expressNum));
    }

    @Override
    public void onPersonInfoLoaded() {
        // Guards against hiding the loading dialog when none was created.
        if (loadingDialog != null) {
            hideLoading();
        }
    }

    /**
     * A paid recharge changes the balance, so the info is loaded again.
     */
    @Subscribe
    public void payResult(PaymentResult result) {
        // A failed payment, whose status stays at the default STATUS_FAILED, changes nothing here.
        if (result.status == PaymentResult.STATUS_SUCCESS) {
            presenter.loadPerson();
        }
    }

    @OnClick({R.id.tv_balance, R.id.tv_today, R.id.tv_yesterday, R.id.tv_this_month, R.id.tv_last_month,
            R.id.tv_setting, R.id.tv_recharge, R.id.tv_cash_account, R.id.tv_balance_record, R.id.tv_integral_mall,
            R.id.tv_invite_friends, R.id.tv_recommend_point, R.id.tv_authorize_point, R.id.tv_shake, R.id.tv_menu})
    public void onClick(View view) {
        // Each id handled here is wired in the @OnClick list above. An id outside the cases
        // matches nothing and has no effect.
        switch (view.getId()) {
            case R.id.tv_menu:
                // The menu names "修改密码" or "设置密码" by the loaded info.
                if (personInfo != null) {
                    // The popup reads hasPassword from the last loaded info, and the menu view is
                    // its anchor.
                    new UserMenuPopup(getActivity(), personInfo.hasPassword, new UserMenuPopup.UserMenuListener() {
                        @Override
                        public void onChangePassword() {
                            navigateTo(ChangePwdActivity.class);
                        }

                        @Override
                        public void onLogout() {
                            // Logout is left to the presenter, and the fragment does no cleanup of
                            // its own here.
                            presenter.logout();
                        }
                    }).showAtBottomWithDim(getActivity(), view);
                }
                break;
            case R.id.tv_balance:
                // The breakdown needs the loaded info.
                if (personInfo != null) {
                    // The dialog receives the whole info object, not only the text shown in the
                    // balance view.
                    new AdjustableBalanceDialog(getActivity(), personInfo).show();
                }
                break;
            case R.id.tv_today:
                // Each count passes its period as a string extra, not an int, under the key
                // dataString, so the statistics screen has to read it as a string.
                navigateWithExtra(AboutDeliveryFilterActivity.class, "dataString", "0");
                break;
            case R.id.tv_yesterday:
                navigateWithExtra(AboutDeliveryFilterActivity.class, "dataString", "1");
                break;
            case R.id.tv_this_month:
                navigateWithExtra(AboutDeliveryFilterActivity.class, "dataString", "2");
                break;
            case R.id.tv_last_month:
                navigateWithExtra(AboutDeliveryFilterActivity.class, "dataString", "3");
                break;
            case R.id.tv_setting:
                // The remaining entries open their screens with no extras.
                navigateTo(SettingActivity.class);
                break;
            case R.id.tv_recharge:
                navigateTo(ReChargeActivity.class);
                break;
            case R.id.tv_cash_account:
                navigateTo(CashAccountRechargeActivity.class);
                break;
            case R.id.tv_balance_record:
                navigateTo(BalanceChangeRecordActivity.class);
                break;
            case R.id.tv_integral_mall:
                navigateTo(IntegralMallActivity.class);
                break;
            case R.id.tv_invite_friends:
                navigateTo(InviteFriendsActivity.class);
                break;
            case R.id.tv_recommend_point:
                navigateTo(RecommentPointActivity.class);
                break;
            case R.id.tv_authorize_point:
                navigateTo(AuthorizePointActivity.class);
                break;
            case R.id.tv_shake:
                navigateTo(ShakeActivity.class);
                break;
        }
    }

    @Override
    public void onDestroy() {
        // The bus subscription lasts until here, so a payment result that arrives while the
        // fragment is stopped but alive still reloads the info.
        super.onDestroy();
        bus.unregister(this);
        // Detaching last pairs with attachView in init.
        presenter.detachView();
    }
}
