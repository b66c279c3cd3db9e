/*
 * Dagger component interface for activity-level injection: it exposes the current Activity and
 * offers one members-injection method per activity class. It depends on AppComponent, so the
 * app-wide objects that AppComponent exposes (bus, toast helper, the three API services and
 * preference utils) can be injected into activities, together with whatever ActivityModule binds.
 * An instance is built from an AppComponent instance, and the inject methods fill fields of
 * activities that already exist.
 */
package com.bravivan.express.dagger.activity;

import android.app.Activity;

import com.bravivan.express.dagger.ActivityScope;
import com.bravivan.express.dagger.modules.ActivityModule;
import com.bravivan.express.mvp.ui.activity.BaseActivity;
import com.bravivan.express.mvp.ui.activity.HomeActivity;
import com.bravivan.express.mvp.ui.activity.deliver.CollectionActivity;
import com.bravivan.express.mvp.ui.activity.deliver.DeletedDotActivity;
import com.bravivan.express.mvp.ui.activity.deliver.OutTimePickExpressActivity;
import com.bravivan.express.mvp.ui.activity.deliver.SearchResultActivity;
import com.bravivan.express.mvp.ui.activity.deliver.TaskDetailActivity;
import com.bravivan.express.mvp.ui.activity.deliver.TaskListFilterActivity;
import com.bravivan.express.mvp.ui.activity.location.LocationActivity;
import com.bravivan.express.mvp.ui.activity.location.PointCenterActivity;
import com.bravivan.express.mvp.ui.activity.location.PointLocationActivity;
import com.bravivan.express.mvp.ui.activity.location.PointSetActivity;
import com.bravivan.express.mvp.ui.activity.login.ChooseRegiestMsgActiviy;
import com.bravivan.express.mvp.ui.activity.login.ChooseZoneActivity;
import com.bravivan.express.mvp.ui.activity.login.CompleteRegiestActivity;
import com.bravivan.express.mvp.ui.activity.login.LoginActivity;
import com.bravivan.express.mvp.ui.activity.login.RegiestActivity;
import com.bravivan.express.mvp.ui.activity.login.SplashActivity;
import com.bravivan.express.mvp.ui.activity.person.AboutDeliveryFilterActivity;
import com.bravivan.express.mvp.ui.activity.person.AuthorizePointActivity;
import com.bravivan.express.mvp.ui.activity.person.AuthorizePointRecordActivity;
import com.bravivan.express.mvp.ui.activity.person.BalanceChangeRecordActivity;
import com.bravivan.express.mvp.ui.activity.person.CashAccountRechargeActivity;
import com.bravivan.express.mvp.ui.activity.person.CashAccountRecordActivity;
import com.bravivan.express.mvp.ui.activity.person.ChangePwdActivity;
import com.bravivan.express.mvp.ui.activity.person.DotRecommendRecordActivity;
import com.bravivan.express.mvp.ui.activity.person.ExchangeRecordActivity;
import com.bravivan.express.mvp.ui.activity.person.FeedBackActivity;
import com.bravivan.express.mvp.ui.activity.person.IntegralCardDetailActivity;
import com.bravivan.express.mvp.ui.activity.person.IntegralDetailActivity;
import com.bravivan.express.mvp.ui.activity.person.IntegralMallActivity;
import com.bravivan.express.mvp.ui.activity.person.InviteFriendsActivity;
import com.bravivan.express.mvp.ui.activity.person.InviteRecordActivity;
import com.bravivan.express.mvp.ui.activity.person.ReChargeActivity;
import com.bravivan.express.mvp.ui.activity.person.ReChargeRecordActivity;
import com.bravivan.express.mvp.ui.activity.person.RecommentPointActivity;
import com.bravivan.express.mvp.ui.activity.person.RewardReceiveActivity;
import com.bravivan.express.mvp.ui.activity.person.SettingActivity;
import com.bravivan.express.mvp.ui.activity.person.ShakeActivity;
import com.bravivan.express.mvp.ui.activity.person.ShakeRecordActivity;

import dagger.Component;


@ActivityScope
@Component(dependencies = AppComponent.class, modules = ActivityModule.class)
public interface ActivityComponent {
    /**
     * AppComponent exposes no Activity, so this binding has to come from ActivityModule.
     */
    Activity getActivity();

    void injectActivity(Activity activity);

    void injectBaseActivity(BaseActivity baseActivity);

    /**
     * Each method from here on matches one concrete activity class; Dagger chooses the fields to
     * inject from the parameter's declared type, so an activity must call the method for its own
     * class.
     */
    void injectHomeActivity(HomeActivity homeActivity);

    void injectCollectionActivity(CollectionActivity collectionActivity);

    void injectDeletedDotActivity(DeletedDotActivity deletedDotActivity);

    void injectOutTimePickExpressActivity(OutTimePickExpressActivity outTimePickExpressActivity);

    void injectSearchResultActivity(SearchResultActivity searchResultActivity);

    void injectTaskDetailActivity(TaskDetailActivity taskDetailActivity);

    void injectTaskListFilterActivity(TaskListFilterActivity taskListFilterActivity);

    void injectLocationActivity(LocationActivity locationActivity);

    void injectPointCenterActivity(PointCenterActivity pointCenterActivity);

    void injectPointLocationActivity(PointLocationActivity pointLocationActivity);

    void injectPointSetActivity(PointSetActivity pointSetActivity);

    /**
     * The method name spells ChooseRegiestMsgActivity while the class is ChooseRegiestMsgActiviy;
     * callers must use the method name exactly as written.
     */
    void injectChooseRegiestMsgActivity(ChooseRegiestMsgActiviy chooseRegiestMsgActiviy);

    void injectChooseZoneActivity(ChooseZoneActivity chooseZoneActivity);

    void injectCompleteRegiestActivity(CompleteRegiestActivity completeRegiestActivity);

    void injectLoginActivity(LoginActivity loginActivity);

    void injectRegiestActivity(RegiestActivity regiestActivity);

    void injectSplashActivity(SplashActivity splashActivity);

    /**
     * Like all the methods here, these return void, so injection happens in place on an activity
     * that already exists.
     */
    void injectAboutDeliveryFilterActivity(AboutDeliveryFilterActivity aboutDeliveryFilterActivity);

    void injectAuthorizePointActivity(AuthorizePointActivity authorizePointActivity);

    void injectAuthorizePointRecordActivity(AuthorizePointRecordActivity authorizePointRecordActivity);

    void injectBalanceChangeRecordActivity(BalanceChangeRecordActivity balanceChangeRecordActivity);

    void injectCashAccountRechargeActivity(CashAccountRechargeActivity cashAccountRechargeActivity);

    void injectCashAccountRecordActivity(CashAccountRecordActivity cashAccountRecordActivity);

    void injectChangePwdActivity(ChangePwdActivity changePwdActivity);

    void injectDotRecommendRecordActivity(DotRecommendRecordActivity dotRecommendRecordActivity);

    void injectExchangeRecordActivity(ExchangeRecordActivity exchangeRecordActivity);

    void injectFeedBackActivity(FeedBackActivity feedBackActivity);

    void injectIntegralCardDetailActivity(IntegralCardDetailActivity integralCardDetailActivity);

    void injectIntegralDetailActivity(IntegralDetailActivity integralDetailActivity);

    void injectIntegralMallActivity(IntegralMallActivity integralMallActivity);

    void injectInviteFriendsActivity(InviteFriendsActivity inviteFriendsActivity);

    void injectInviteRecordActivity(InviteRecordActivity inviteRecordActivity);

    void injectReChargeActivity(ReChargeActivity reChargeActivity);

    void injectReChargeRecordActivity(ReChargeRecordActivity reChargeRecordActivity);

    void injectRecommentPointActivity(RecommentPointActivity recommentPointActivity);

    void injectRewardReceiveActivity(RewardReceiveActivity rewardReceiveActivity);

    void injectSettingActivity(SettingActivity settingActivity);

    void injectShakeActivity(ShakeActivity shakeActivity);

    void injectShakeRecordActivity(ShakeRecordActivity shakeRecordActivity);



}
