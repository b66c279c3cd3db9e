/*
 * Implements ActivityComponent by building one graph of providers and members injectors that fill
 * the injectable fields of the app's activities and presenters. A Builder collects an AppComponent
 * and an ActivityModule, build() checks that both are present, and the constructor passes them to
 * initialize(), which wires the fields in dependency order. The event Bus and three API services
 * come from the AppComponent through small adapter factories. The CourierApiModel, ExpressModel
 * and TaskModel providers built on those services are shared by many presenter injectors. Each
 * inject method then hands its activity to the matching injector prepared in initialize().
 */
package com.bravivan.express.dagger.activity;

import android.app.Activity;

import com.squareup.otto.Bus;
import com.bravivan.express.api.CourierApi;
import com.bravivan.express.api.ExpressApi;
import com.bravivan.express.api.TaskApi;
import com.bravivan.express.common.utils.pay.PayHelper;
import com.bravivan.express.dagger.modules.ActivityModule;
import com.bravivan.express.dagger.modules.ActivityProvideFactory;
import com.bravivan.express.dagger.modules.PayHelperFactory;
import com.bravivan.express.mvp.model.account.CourierApiModel;
import com.bravivan.express.mvp.model.account.AccountModelFactory;
import com.bravivan.express.mvp.model.account.AccountModelMembersInjector;
import com.bravivan.express.mvp.model.request.impl.ExpressModel;
import com.bravivan.express.mvp.model.request.impl.ExpressModelFactory;
import com.bravivan.express.mvp.model.request.impl.ExpressModelMembersInjector;
import com.bravivan.express.mvp.model.task.TaskModel;
import com.bravivan.express.mvp.model.task.TaskModelFactory;
import com.bravivan.express.mvp.model.task.TaskModelMembersInjector;
import com.bravivan.express.mvp.core.MainPresenter;
import com.bravivan.express.mvp.core.MainPresenter_Factory;
import com.bravivan.express.mvp.core.MainPresenter_MembersInjector;
import com.bravivan.express.mvp.presenter.ExpressListPresenter;
import com.bravivan.express.mvp.presenter.ExpressListPresenter_Factory;
import com.bravivan.express.mvp.presenter.ExpressListPresenter_MembersInjector;
import com.bravivan.express.mvp.presenter.ExpressStatusPresenter;
import com.bravivan.express.mvp.presenter.ExpressStatusPresenterFactory;
import com.bravivan.express.mvp.presenter.ExpressStatusPresenterInjector;
import com.bravivan.express.mvp.presenter.FavoritePresenter;
import com.bravivan.express.mvp.presenter.FavoritePresenter_MembersInjector;
import com.bravivan.express.mvp.presenter.OrderListPresenter2;
import com.bravivan.express.mvp.presenter.OrderListPresenterFactory;
import com.bravivan.express.mvp.presenter.OrderListPresenterInjector;
import com.bravivan.express.mvp.presenter.TaskListPresenter;
import com.bravivan.express.mvp.presenter.TaskListPresenterFactory;
import com.bravivan.express.mvp.presenter.TaskListPresenterInjector;
import com.bravivan.express.mvp.presenter.TaskPresenter;
import com.bravivan.express.mvp.presenter.TaskPresenterFactory;
import com.bravivan.express.mvp.presenter.TaskPresenterInjector;
import com.bravivan.express.mvp.presenter2.DepartListPresenter;
import com.bravivan.express.mvp.presenter2.DepartListPresenterFactory;
import com.bravivan.express.mvp.presenter2.DepartListPresenterInjector;
import com.bravivan.express.mvp.presenter2.LoginPresenter;
import com.bravivan.express.mvp.presenter2.LoginPresenterFactory;
import com.bravivan.express.mvp.presenter2.LoginPresenterInjector;
import com.bravivan.express.mvp.presenter2.RegisterPresenter;
import com.bravivan.express.mvp.presenter2.RegisterPresenterFactory;
import com.bravivan.express.mvp.presenter2.RegisterPresenterInjector;
import com.bravivan.express.mvp.presenter2.SplashPresenter;
import com.bravivan.express.mvp.presenter2.SplashPresenterFactory;
import com.bravivan.express.mvp.presenter2.SplashPresenterMembersInjector;
import com.bravivan.express.mvp.presenter2.SubmitPresenter;
import com.bravivan.express.mvp.presenter2.SubmitPresenterFactory;
import com.bravivan.express.mvp.presenter2.SubmitPresenterInjector;
import com.bravivan.express.mvp.presenter2.ZonePresenter;
import com.bravivan.express.mvp.presenter2.ZonePresenterFactory;
import com.bravivan.express.mvp.presenter2.ZonePresenterInjector;
import com.bravivan.express.mvp.presenter3.AccountEditPresenter;
import com.bravivan.express.mvp.presenter3.AccountEditPresenterFactory;
import com.bravivan.express.mvp.presenter3.AccountEditPresenterMembersInjector;
import com.bravivan.express.mvp.presenter3.AlipayPresenter;
import com.bravivan.express.mvp.presenter3.AlipayPresenterFactory;
import com.bravivan.express.mvp.presenter3.AlipayPresenterMembersInjector;
import com.bravivan.express.mvp.presenter3.AuthorizeListPresenter;
import com.bravivan.express.mvp.presenter3.AuthorizeListPresenterFactory;
import com.bravivan.express.mvp.presenter3.AuthorizeListPresenterMembersInjector;
import com.bravivan.express.mvp.presenter3.AuthorizePresenter;
import com.bravivan.express.mvp.presenter3.AuthorizePresenterFactory;
import com.bravivan.express.mvp.presenter3.AuthorizePresenterMembersInjector;
import com.bravivan.express.mvp.presenter3.BalanceRecordPresenter;
import com.bravivan.express.mvp.presenter3.BalanceRecordPresenterFactory;
import com.bravivan.express.mvp.presenter3.BalanceRecordPresenterMembersInjector;
import com.bravivan.express.mvp.presenter3.CashRecordPresenter;
import com.bravivan.express.mvp.presenter3.CashRecordPresenterFactory;
import com.bravivan.express.mvp.presenter3.CashRecordPresenterMembersInjector;
import com.bravivan.express.mvp.presenter3.DeliveryFilterPresenter;
import com.bravivan.express.mvp.presenter3.PresenterFactory;
import com.bravivan.express.mvp.presenter3.PresenterMembersInjector;
import com.bravivan.express.mvp.presenter3.CodePresenter;
import com.bravivan.express.mvp.presenter3.CodePresenterFactory;
import com.bravivan.express.mvp.presenter3.FilterPresenterMembersInjector;
import com.bravivan.express.mvp.presenter3.InviteRecordPresenter;
import com.bravivan.express.mvp.presenter3.InviteRecordPresenterFactory;
import com.bravivan.express.mvp.presenter3.InviteRecordPresenterMembersInjector;
import com.bravivan.express.mvp.presenter3.RechargePresenter;
import com.bravivan.express.mvp.presenter3.RechargePresenter2;
import com.bravivan.express.mvp.presenter3.RechargePresenterFactory;
import com.bravivan.express.mvp.presenter3.RechargePresenterFactory2;
import com.bravivan.express.mvp.presenter3.RechargePresenterMembersInjector;
import com.bravivan.express.mvp.presenter3.RechargePresenterMembersInjector2;
import com.bravivan.express.mvp.presenter3.RechargeRecordPresenter;
import com.bravivan.express.mvp.presenter3.RechargeRecordPresenterFactory;
import com.bravivan.express.mvp.presenter3.RechargeRecordPresenterMembersInjector;
import com.bravivan.express.mvp.presenter3.RecommendRecordPresenter;
import com.bravivan.express.mvp.presenter3.PresenterFactory2;
import com.bravivan.express.mvp.presenter3.PresenterMembersInjector2;
import com.bravivan.express.mvp.presenter3.SettingPresenter;
import com.bravivan.express.mvp.presenter3.SettingPresenterFactory;
import com.bravivan.express.mvp.presenter3.SettingPresenterMembersInjector;
import com.bravivan.express.mvp.presenter3.ShakeCountPresenter;
import com.bravivan.express.mvp.presenter3.ShakeCountPresenterFactory;
import com.bravivan.express.mvp.presenter3.ShakeCountPresenterMembersInjector;
import com.bravivan.express.mvp.presenter3.ShakeRecordPresenter;
import com.bravivan.express.mvp.presenter3.ShakeRecordPresenterFactory;
import com.bravivan.express.mvp.presenter3.ShakeRecordPresenterMembersInjector;
import com.bravivan.express.mvp.presenter3.SharePresenter;
import com.bravivan.express.mvp.presenter3.SharePresenter2;
import com.bravivan.express.mvp.presenter3.SharePresenterFactory;
import com.bravivan.express.mvp.presenter3.SharePresenterFactory2;
import com.bravivan.express.mvp.presenter3.SharePresenterMembersInjector;
import com.bravivan.express.mvp.presenter3.SharePresenterMembersInjector2;
import com.bravivan.express.mvp.presenter.shop.ActionPresenter;
import com.bravivan.express.mvp.presenter.shop.ActionPresenterFactory;
import com.bravivan.express.mvp.presenter.shop.ActionPresenterMembersInjector;
import com.bravivan.express.mvp.presenter.shop.IntegralRecordPresenter;
import com.bravivan.express.mvp.presenter.shop.IntegralRecordPresenterFactory;
import com.bravivan.express.mvp.presenter.shop.IntegralRecordPresenterMembersInjector;
import com.bravivan.express.mvp.presenter.shop.ProductPresenter;
import com.bravivan.express.mvp.presenter.shop.ProductPresenterFactory;
import com.bravivan.express.mvp.presenter.shop.ProductPresenterMembersInjector;
import com.bravivan.express.mvp.presenter.shop.RecordPresenter;
import com.bravivan.express.mvp.presenter.shop.RecordPresenterFactory;
import com.bravivan.express.mvp.presenter.shop.RecordPresenterMembersInjector;
import com.bravivan.express.mvp.ui.view.ExpressStatusSingleView;
import com.bravivan.express.mvp.ui.view.ExpressStatusView;
import com.bravivan.express.mvp.ui.view.ExpressTaskView;
import com.bravivan.express.mvp.ui.view.FavourExpressView;
import com.bravivan.express.mvp.ui.activity.BaseActivity;
import com.bravivan.express.mvp.ui.activity.HomeActivity;
import com.bravivan.express.mvp.ui.activity.HomeActivity_MembersInjector;
import com.bravivan.express.mvp.ui.activity.deliver.CollectionActivity;
import com.bravivan.express.mvp.ui.activity.deliver.CollectionActivityInjector;
import com.bravivan.express.mvp.ui.activity.deliver.DeletedDotActivity;
import com.bravivan.express.mvp.ui.activity.deliver.DeletedDotActivityInjector;
import com.bravivan.express.mvp.ui.activity.deliver.OutTimePickExpressActivity;
import com.bravivan.express.mvp.ui.activity.deliver.OutTimePickExpressActivityInjector;
import com.bravivan.express.mvp.ui.activity.deliver.SearchResultActivity;
import com.bravivan.express.mvp.ui.activity.deliver.SearchResultActivityInjector;
import com.bravivan.express.mvp.ui.activity.deliver.TaskDetailActivity;
import com.bravivan.express.mvp.ui.activity.deliver.TaskDetailActivityInjector;
import com.bravivan.express.mvp.ui.activity.deliver.TaskListFilterActivity;
import com.bravivan.express.mvp.ui.activity.deliver.TaskListFilterActivityInjector;
import com.bravivan.express.mvp.ui.activity.location.LocationActivity;
import com.bravivan.express.mvp.ui.activity.location.LocationActivityMembersInjector;
import com.bravivan.express.mvp.ui.activity.location.LocationPresenter;
import com.bravivan.express.mvp.ui.activity.location.LocationPresenterFactory;
import com.bravivan.express.mvp.ui.activity.location.LocationPresenterMembersInjector;
import com.bravivan.express.mvp.ui.activity.location.PointCenterActivity;
import com.bravivan.express.mvp.ui.activity.location.PointCenterActivityMembersInjector;
import com.bravivan.express.mvp.ui.activity.location.PointLocationActivity;
import com.bravivan.express.mvp.ui.activity.location.PointLocationActivityMembersInjector;
import com.bravivan.express.mvp.ui.activity.location.PointSetActivity;
import com.bravivan.express.mvp.ui.activity.location.PointSetActivityMembersInjector;
import com.bravivan.express.mvp.ui.activity.location.PointSetPresenter;
import com.bravivan.express.mvp.ui.activity.location.PointSetPresenterFactory;
import com.bravivan.express.mvp.ui.activity.location.PointSetPresenterMembersInjector;
import com.bravivan.express.mvp.ui.activity.login.ChooseRegiestMsgActiviy;
import com.bravivan.express.mvp.ui.activity.login.ChooseRegiestMsgActivityMembersInjector;
import com.bravivan.express.mvp.ui.activity.login.ChooseZoneActivity;
import com.bravivan.express.mvp.ui.activity.login.ChooseZoneActivityMembersInjector;
import com.bravivan.express.mvp.ui.activity.login.CompleteRegiestActivity;
import com.bravivan.express.mvp.ui.activity.login.CompleteRegiestActivityMembersInjector;
import com.bravivan.express.mvp.ui.activity.login.LoginActivity;
import com.bravivan.express.mvp.ui.activity.login.LoginActivityMembersInjector;
import com.bravivan.express.mvp.ui.activity.login.RegiestActivity;
import com.bravivan.express.mvp.ui.activity.login.RegiestActivityMembersInjector;
import com.bravivan.express.mvp.ui.activity.login.SplashActivity;
import com.bravivan.express.mvp.ui.activity.login.SplashActivityInjector;
import com.bravivan.express.mvp.ui.activity.person.AboutDeliveryFilterActivity;
import com.bravivan.express.mvp.ui.activity.person.AboutDeliveryFilterActivityMembersInjector;
import com.bravivan.express.mvp.ui.activity.person.AuthorizePointActivity;
import com.bravivan.express.mvp.ui.activity.person.AuthorizePointActivityMembersInjector;
import com.bravivan.express.mvp.ui.activity.person.AuthorizePointRecordActivity;
import com.bravivan.express.mvp.ui.activity.person.AuthorizePointRecordActivityMembersInjector;
import com.bravivan.express.mvp.ui.activity.person.BalanceChangeRecordActivity;
import com.bravivan.express.mvp.ui.activity.person.BalanceChangeRecordActivityMembersInjector;
import com.bravivan.express.mvp.ui.activity.person.CashAccountRechargeActivity;
import com.bravivan.express.mvp.ui.activity.person.CashAccountRechargeActivityMembersInjector;
import com.bravivan.express.mvp.ui.activity.person.CashAccountRecordActivity;
import com.bravivan.express.mvp.ui.activity.person.CashAccountRecordActivityMembersInjector;
import com.bravivan.express.mvp.ui.activity.person.ChangePwdActivity;
import com.bravivan.express.mvp.ui.activity.person.ChangePwdActivityMembersInjector;
import com.bravivan.express.mvp.ui.activity.person.DotRecommendRecordActivity;
import com.bravivan.express.mvp.ui.activity.person.DotRecommendRecordActivityMembersInjector;
import com.bravivan.express.mvp.ui.activity.person.ExchangeRecordActivity;
import com.bravivan.express.mvp.ui.activity.person.ExchangeRecordActivityMembersInjector;
import com.bravivan.express.mvp.ui.activity.person.FeedBackActivity;
import com.bravivan.express.mvp.ui.activity.person.FeedBackActivityMembersInjector;
import com.bravivan.express.mvp.ui.activity.person.IntegralCardDetailActivity;
import com.bravivan.express.mvp.ui.activity.person.IntegralCardDetailActivityMembersInjector;
import com.bravivan.express.mvp.ui.activity.person.IntegralDetailActivity;
import com.bravivan.express.mvp.ui.activity.person.IntegralDetailActivityMembersInjector;
import com.bravivan.express.mvp.ui.activity.person.IntegralMallActivity;
import com.bravivan.express.mvp.ui.activity.person.IntegralMallActivityMembersInjector;
import com.bravivan.express.mvp.ui.activity.person.InviteFriendsActivity;
import com.bravivan.express.mvp.ui.activity.person.InviteFriendsActivityMembersInjector;
import com.bravivan.express.mvp.ui.activity.person.InviteRecordActivity;
import com.bravivan.express.mvp.ui.activity.person.InviteRecordActivityMembersInjector;
import com.bravivan.express.mvp.ui.activity.person.ReChargeActivity;
import com.bravivan.express.mvp.ui.activity.person.ReChargeActivityMembersInjector;
import com.bravivan.express.mvp.ui.activity.person.ReChargeRecordActivity;
import com.bravivan.express.mvp.ui.activity.person.ReChargeRecordActivityMembersInjector;
import com.bravivan.express.mvp.ui.activity.person.RecommentPointActivity;
import com.bravivan.express.mvp.ui.activity.person.RecommentPointActivityMembersInjector;
import com.bravivan.express.mvp.ui.activity.person.RewardReceiveActivity;
import com.bravivan.express.mvp.ui.activity.person.RewardReceiveActivityMembersInjector;
import com.bravivan.express.mvp.ui.activity.person.SettingActivity;
import com.bravivan.express.mvp.ui.activity.person.SettingActivityInjector;
import com.bravivan.express.mvp.ui.activity.person.ShakeActivity;
import com.bravivan.express.mvp.ui.activity.person.ShakeActivityInjector;
import com.bravivan.express.mvp.ui.activity.person.ShakeRecordActivity;
import com.bravivan.express.mvp.ui.activity.person.ShakeRecordActivityInjector;

import javax.inject.Provider;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

/**
 * Holds one provider or members injector per dependency the activities need. Fields are assigned
 * only in initialize(), which only the constructor calls, so a component instance injects through
 * the same objects for its whole life. The class-level unchecked suppression covers the raw
 * MembersInjector casts applied to MembersInjectors.noOp().
 */
@SuppressWarnings("unchecked")
public final class DaggerActivityComponent implements ActivityComponent {
  /**
   * Supplies the Activity taken from the ActivityModule. Both getActivity() and payHelperProvider
   * read it, so it must be assigned before payHelperProvider is built.
   */
  private Provider<Activity> activityProvider;

  /**
   * Adapter over appComponent.getBus(). About half of the activity injectors take it, including
   * HomeActivity and the location activities; the rest take no bus.
   */
  private Provider<Bus> busProvider;

  /**
   * Fills MainPresenter's fields from modelProvider; wrapped by presenterProvider.
   */
  private MembersInjector<MainPresenter> presenterInjector;

  /**
   * MainPresenter source handed to homeActivityInjector together with busProvider.
   */
  private Provider<MainPresenter> presenterProvider;

  /**
   * CourierApi adapter over appComponent.getApiService(). It is the only dependency given to the
   * CourierApiModel injector.
   */
  private Provider<CourierApi> appProviderA;

  /**
   * Injects the CourierApiModel with appProviderA. Its supertype step is a no-op.
   */
  private MembersInjector<CourierApiModel> modelInjector;

  /**
   * Shared hub of the graph: most presenter injectors, and AuthorizePointActivity's injector
   * directly, receive this same provider.
   */
  private Provider<CourierApiModel> modelProvider;

  private MembersInjector<HomeActivity> homeActivityInjector;

  private MembersInjector<SplashActivity> splashActivityInjector;

  /**
   * SplashPresenter provider, consumed only by splashActivityInjector.
   */
  private Provider<SplashPresenter> loginPresenterProvider;

  /**
   * SplashPresenter injector fed by modelProvider.
   */
  private MembersInjector<SplashPresenter> loginPresenterInjector;

  private MembersInjector<LoginActivity> loginActivityInjector;

  /**
   * LoginPresenter provider given to loginActivityInjector.
   */
  private Provider<LoginPresenter> loginProvider;

  private MembersInjector<LoginPresenter> loginInjector;

  private MembersInjector<RegiestActivity> regiestActivityInjector;

  /**
   * RegisterPresenter provider given to regiestActivityInjector.
   */
  private Provider<RegisterPresenter> registerProvider;

  private MembersInjector<RegisterPresenter> registerInjector;

  private MembersInjector<CompleteRegiestActivity> completeRegiestActivityInjector;

  /**
   * SubmitPresenter injector fed by modelProvider.
   */
  private MembersInjector<SubmitPresenter> codeInjector;

  /**
   * SubmitPresenter provider used by CompleteRegiestActivity alongside the bus.
   */
  private Provider<SubmitPresenter> presenterProvider2;

  private MembersInjector<ChooseRegiestMsgActiviy> chooseRegiestMsgActivityInjector;

  /**
   * DepartListPresenter provider used by ChooseRegiestMsgActiviy alongside the bus.
   */
  private Provider<DepartListPresenter> regiestPresenterProvider;

  private MembersInjector<DepartListPresenter> regiestPresenterInjector;

  private MembersInjector<CollectionActivity> collectionActivityInjector;

  /**
   * ExpressListPresenter provider shared by two activity injectors, CollectionActivity and
   * DeletedDotActivity.
   */
  private Provider<ExpressListPresenter> callbackProvider;

  /**
   * ExpressListPresenter injector built from baseCallbackInjector plus dataProvider.
   */
  private MembersInjector<ExpressListPresenter> callbackInjector;

  /**
   * FavoritePresenter injector parameterised with FavourExpressView. It serves as the supertype
   * step of callbackInjector.
   */
  private MembersInjector<FavoritePresenter<FavourExpressView>> baseCallbackInjector;

  /**
   * ExpressModel provider used by the four FavoritePresenter injectors and by the express list
   * presenters.
   */
  private Provider<ExpressModel> dataProvider;

  /**
   * ExpressApi adapter over appComponent.getCacheService(). It is the only input of dataInjector.
   */
  private Provider<ExpressApi> appProviderB;

  private MembersInjector<ExpressModel> dataInjector;

  private MembersInjector<SettingActivity> settingActivityInjector;

  private Provider<SettingPresenter> settingPresenterProvider;

  private MembersInjector<SettingPresenter> settingPresenterInjector;

  private MembersInjector<FeedBackActivity> feedBackActivityInjector;

  /**
   * CodePresenter provider used by FeedBackActivity. Its injector comes from
   * FilterPresenterMembersInjector rather than a CodePresenter-named injector.
   */
  private Provider<CodePresenter> feedBackPresenterProvider;

  private MembersInjector<CodePresenter> feedBackPresenterInjector;

  private MembersInjector<SearchResultActivity> searchResultActivityInjector;

  /**
   * OrderListPresenter2 provider used by SearchResultActivity alongside the bus.
   */
  private Provider<OrderListPresenter2> homePresenterProvider;

  private MembersInjector<OrderListPresenter2> homePresenterInjector;

  /**
   * FavoritePresenter injector parameterised with ExpressStatusView. It is the supertype step of
   * homePresenterInjector.
   */
  private MembersInjector<FavoritePresenter<ExpressStatusView>> deliverCallbackInjector;

  private MembersInjector<ReChargeActivity> reChargeActivityInjector;

  /**
   * RechargePresenter provider, given to reChargeActivityInjector.
   */
  private Provider<RechargePresenter> taskPresenterProvider;

  /**
   * PayHelper built from the ActivityModule and the activity provider. Only ReChargeActivity
   * receives it.
   */
  private Provider<PayHelper> payHelperProvider;

  /**
   * RechargePresenter injector fed by modelProvider.
   */
  private MembersInjector<RechargePresenter> taskPresenterInjector;

  private MembersInjector<ShakeActivity> shakeActivityInjector;

  /**
   * ShakeCountPresenter provider for ShakeActivity.
   */
  private Provider<ShakeCountPresenter> shakePresenterProvider;

  private MembersInjector<ShakeCountPresenter> shakePresenterInjector;

  private MembersInjector<ShakeRecordActivity> shakeRecordActivityInjector;

  /**
   * ShakeRecordPresenter provider for ShakeRecordActivity.
   */
  private Provider<ShakeRecordPresenter> shakeRecordPresenterProvider;

  private MembersInjector<ShakeRecordPresenter> shakeRecordPresenterInjector;

  private MembersInjector<ReChargeRecordActivity> rechargeRecordActivityInjector;

  /**
   * RechargeRecordPresenter provider for ReChargeRecordActivity.
   */
  private Provider<RechargeRecordPresenter> rechargeRecordPresenterProvider;

  private MembersInjector<RechargeRecordPresenter> rechargeRecordPresenterInjector;

  private MembersInjector<RecommentPointActivity> recommentPointActivityInjector;

  /**
   * SharePresenter2 provider for RecommentPointActivity.
   */
  private Provider<SharePresenter2> sharePresenter2Provider;

  private MembersInjector<SharePresenter2> sharePresenter2Injector;

  private MembersInjector<TaskDetailActivity> taskDetailActivityInjector;

  /**
   * TaskPresenter provider for TaskDetailActivity.
   */
  private Provider<TaskPresenter> taskPresenterProvider2;

  /**
   * FavoritePresenter injector parameterised with ExpressTaskView. Through it, TaskPresenter also
   * receives the ExpressModel besides its TaskModel.
   */
  private MembersInjector<FavoritePresenter<ExpressTaskView>> favoriteTaskPresenterInjector;

  /**
   * TaskPresenter injector combining favoriteTaskPresenterInjector and taskModelProvider.
   */
  private MembersInjector<TaskPresenter> taskPresenterMembersInjector;

  /**
   * TaskModel provider shared by TaskPresenter and TaskListPresenter.
   */
  private Provider<TaskModel> taskModelProvider;

  /**
   * TaskApi adapter over appComponent.getDbService(). It is the only input of taskModelInjector.
   */
  private Provider<TaskApi> taskApiProvider;

  private MembersInjector<TaskModel> taskModelInjector;

  private MembersInjector<AboutDeliveryFilterActivity> aboutDeliveryFilterActivityInjector;

  /**
   * DeliveryFilterPresenter provider made by PresenterFactory for AboutDeliveryFilterActivity.
   */
  private Provider<DeliveryFilterPresenter> aboutPresenterProvider;

  private MembersInjector<DeliveryFilterPresenter> aboutPresenterInjector;

  private MembersInjector<AuthorizePointActivity> authorizePointActivityInjector;

  /**
   * AuthorizePresenter provider. AuthorizePointActivity receives it together with modelProvider
   * itself.
   */
  private Provider<AuthorizePresenter> authorizePresenterProvider;

  private MembersInjector<AuthorizePresenter> authorizePresenterInjector;

  private MembersInjector<AuthorizePointRecordActivity> authorizePointRecordActivityInjector;

  /**
   * AuthorizeListPresenter provider for AuthorizePointRecordActivity.
   */
  private Provider<AuthorizeListPresenter> authorizeListPresenterProvider;

  private MembersInjector<AuthorizeListPresenter> authorizeListPresenterInjector;

  private MembersInjector<BalanceChangeRecordActivity> balanceChangeRecordActivityInjector;

  /**
   * BalanceRecordPresenter provider for BalanceChangeRecordActivity.
   */
  private Provider<BalanceRecordPresenter> recordPresenterProvider;

  private MembersInjector<BalanceRecordPresenter> recordPresenterInjector;

  private MembersInjector<CashAccountRechargeActivity> cashAccountRechargeActivityInjector;

  /**
   * RechargePresenter2 provider for CashAccountRechargeActivity.
   */
  private Provider<RechargePresenter2> cashPresenterProvider;

  private MembersInjector<RechargePresenter2> cashPresenterInjector;

  private MembersInjector<CashAccountRecordActivity> cashAccountRecordActivityInjector;

  /**
   * CashRecordPresenter provider for CashAccountRecordActivity.
   */
  private Provider<CashRecordPresenter> cashRecordPresenterProvider;

  private MembersInjector<CashRecordPresenter> cashRecordPresenterInjector;

  private MembersInjector<ChangePwdActivity> changePwdActivityInjector;

  /**
   * AccountEditPresenter provider for ChangePwdActivity.
   */
  private Provider<AccountEditPresenter> accountEditPresenterProvider;

  private MembersInjector<AccountEditPresenter> accountEditPresenterInjector;

  private MembersInjector<DotRecommendRecordActivity> dotRecommendRecordActivityInjector;

  /**
   * RecommendRecordPresenter provider, made by PresenterFactory2, for DotRecommendRecordActivity.
   */
  private Provider<RecommendRecordPresenter> dotPresenterProvider;

  private MembersInjector<RecommendRecordPresenter> dotPresenterInjector;

  private MembersInjector<ExchangeRecordActivity> exchangeRecordActivityInjector;

  /**
   * RecordPresenter provider for ExchangeRecordActivity.
   */
  private Provider<RecordPresenter> detailPresenterProvider;

  private MembersInjector<RecordPresenter> detailPresenterInjector;

  private MembersInjector<IntegralCardDetailActivity> integralCardDetailActivityInjector;

  /**
   * ActionPresenter provider for IntegralCardDetailActivity.
   */
  private Provider<ActionPresenter> cardPresenterProvider;

  private MembersInjector<ActionPresenter> cardPresenterInjector;

  private MembersInjector<IntegralDetailActivity> integralDetailActivityInjector;

  /**
   * IntegralRecordPresenter provider for IntegralDetailActivity.
   */
  private Provider<IntegralRecordPresenter> mallPresenterProvider;

  private MembersInjector<IntegralRecordPresenter> mallPresenterInjector;

  private MembersInjector<IntegralMallActivity> integralMallActivityInjector;

  /**
   * ProductPresenter provider for IntegralMallActivity.
   */
  private Provider<ProductPresenter> productPresenterProvider;

  private MembersInjector<ProductPresenter> productPresenterInjector;

  private MembersInjector<InviteFriendsActivity> inviteFriendsActivityInjector;

  /**
   * SharePresenter provider for InviteFriendsActivity.
   */
  private Provider<SharePresenter> invitePresenterProvider;

  private MembersInjector<SharePresenter> invitePresenterInjector;

  private MembersInjector<InviteRecordActivity> inviteRecordActivityInjector;

  /**
   * InviteRecordPresenter provider for InviteRecordActivity.
   */
  private Provider<InviteRecordPresenter> inviteRecordPresenterProvider;

  private MembersInjector<InviteRecordPresenter> inviteRecordPresenterInjector;

  private MembersInjector<RewardReceiveActivity> rewardReceiveActivityInjector;

  /**
   * AlipayPresenter provider for RewardReceiveActivity.
   */
  private Provider<AlipayPresenter> rewardPresenterProvider;

  private MembersInjector<AlipayPresenter> rewardPresenterInjector;

  private MembersInjector<ChooseZoneActivity> chooseZoneActivityInjector;

  /**
   * ZonePresenter provider for ChooseZoneActivity.
   */
  private Provider<ZonePresenter> zonePresenterProvider;

  private MembersInjector<ZonePresenter> zonePresenterInjector;

  /**
   * LocationActivity's injector receives only the bus, with no presenter.
   */
  private MembersInjector<LocationActivity> locationActivityInjector;

  private MembersInjector<PointLocationActivity> pointLocationActivityInjector;

  /**
   * LocationPresenter provider, consumed by PointLocationActivity rather than LocationActivity.
   */
  private Provider<LocationPresenter> locationPresenterProvider;

  private MembersInjector<LocationPresenter> locationPresenterInjector;

  private MembersInjector<PointSetActivity> pointSetActivityInjector;

  /**
   * PointSetPresenter provider for PointSetActivity.
   */
  private Provider<PointSetPresenter> pointPresenterProvider;

  private MembersInjector<PointSetPresenter> pointPresenterInjector;

  /**
   * PointCenterActivity's injector, like LocationActivity's, receives only the bus.
   */
  private MembersInjector<PointCenterActivity> pointCenterActivityInjector;

  private MembersInjector<TaskListFilterActivity> taskListFilterActivityInjector;

  /**
   * TaskListPresenter provider. Unlike TaskPresenter, it has a no-op supertype step and only the
   * TaskModel.
   */
  private Provider<TaskListPresenter> taskListPresenterProvider;

  private MembersInjector<TaskListPresenter> taskListPresenterInjector;

  private MembersInjector<DeletedDotActivity> deletedDotActivityInjector;

  private MembersInjector<OutTimePickExpressActivity> outTimeActivityInjector;

  /**
   * ExpressStatusPresenter provider for OutTimePickExpressActivity.
   */
  private Provider<ExpressStatusPresenter> listProvider;

  private MembersInjector<ExpressStatusPresenter> listInjector;

  /**
   * FavoritePresenter injector parameterised with ExpressStatusSingleView. It is the supertype
   * step of listInjector.
   */
  private MembersInjector<FavoritePresenter<ExpressStatusSingleView>> callbackInjector2;

  /**
   * Private, so instances come only from Builder.build(). That method has already rejected a
   * missing module or app component before reaching here.
   */
  private DaggerActivityComponent(Builder builder) {
    // Checked only when JVM assertions are enabled. build() always passes its own builder, so this
    // never fails on that path.
    assert builder != null;
    initialize(builder);
  }

  /**
   * Returns a fresh, empty Builder. Each build() on it produces a separate component with its own
   * provider graph.
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Wires the graph in dependency order. Java reads a field's current value when it is passed as
   * an argument, so a provider passed before its own assignment would be captured as null. For
   * example, homeActivityInjector needs presenterProvider, which needs presenterInjector, then
   * modelProvider, modelInjector and finally appProviderA. That chain forces those five
   * assignments to precede it.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {

    // Built from the module the Builder received. build() guarantees the module is non-null.
    this.activityProvider =
        ActivityProvideFactory.create(builder.activityModule);

    // Adapts the AppComponent's Bus getter to the Factory interface so injectors can treat it like
    // any other provider.
    this.busProvider =
        new Factory<Bus>() {
          // Copied from the builder when the adapter is created. Setting a different AppComponent
          // on the builder afterwards does not affect this component.
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public Bus get() {
            Bus provided = appComponent.getBus();
            // The check runs on each get(), not when the adapter is created. A null Bus therefore
            // surfaces as a NullPointerException only when an injector first asks for it.
            if (provided == null) {
              throw new NullPointerException("Cannot return null from a non-@Nullable component method");
            }
            return provided;
          }
        };

    // Same adapter pattern as busProvider, here over getApiService(). It must exist before
    // modelInjector captures it.
    this.appProviderA =
        new Factory<CourierApi>() {
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public CourierApi get() {
            CourierApi provided = appComponent.getApiService();
            if (provided == null) {
              throw new NullPointerException("Cannot return null from a non-@Nullable component method");
            }
            return provided;
          }
        };

    // The no-op supertype injector means the CourierApiModel's own declared fields are the only
    // ones filled. The raw cast lets the single untyped noOp() fit any MembersInjector type.
    this.modelInjector =
        AccountModelMembersInjector.create(
            (MembersInjector) MembersInjectors.noOp(), appProviderA);

    // The factory is handed the injector so each model it yields is field-injected before use.
    this.modelProvider = AccountModelFactory.create(modelInjector);

    // Depends on modelProvider, so it comes after the account model wiring.
    this.presenterInjector =
        MainPresenter_MembersInjector.create(
            (MembersInjector) MembersInjectors.noOp(), modelProvider);

    this.presenterProvider = MainPresenter_Factory.create(presenterInjector);

    // HomeActivity receives both the bus and MainPresenter, and is injected through this object in
    // injectHomeActivity().
    this.homeActivityInjector =
        HomeActivity_MembersInjector.create(
            (MembersInjector) MembersInjectors.noOp(), busProvider, presenterProvider);

    // SplashPresenter uses the shared account model like most presenters below.
    this.loginPresenterInjector =
        SplashPresenterMembersInjector.create(
            (MembersInjector) MembersInjectors.noOp(), modelProvider);

    this.loginPresenterProvider = SplashPresenterFactory.create(loginPresenterInjector);

    this.splashActivityInjector =
        SplashActivityInjector.create(
            (MembersInjector) MembersInjectors.noOp(), loginPresenterProvider);

    // ExpressApi adapter over getCacheService(), with the same lazy null check as the bus adapter.
    // It is built here because dataInjector captures it next.
    this.appProviderB =
        new Factory<ExpressApi>() {
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public ExpressApi get() {
            ExpressApi provided = appComponent.getCacheService();
            if (provided == null) {
              throw new NullPointerException("Cannot return null from a non-@Nullable component method");
            }
            return provided;
          }
        };

    // ExpressModel injection needs only the ExpressApi adapter above.
    this.dataInjector =
        ExpressModelMembersInjector.create(
            (MembersInjector) MembersInjectors.noOp(), appProviderB);

    // Must be assigned before any FavoritePresenter injector, since all four capture dataProvider.
    this.dataProvider = ExpressModelFactory.create(dataInjector);

    // First of four FavoritePresenter injectors built with dataProvider. Each has its own instance
    // because the view type parameter differs.
    this.callbackInjector2 =
        FavoritePresenter_MembersInjector.create(
            (MembersInjector) MembersInjectors.noOp(), dataProvider);

    // Chains callbackInjector2 as the supertype step with dataProvider for
    // ExpressStatusPresenter's own fields. That injector therefore has to be assigned first.
    this.listInjector =
        ExpressStatusPresenterInjector.create(callbackInjector2, dataProvider);

    this.listProvider = ExpressStatusPresenterFactory.create(listInjector);

    // OutTimePickExpressActivity takes the ExpressStatusPresenter provider plus the bus, so this
    // follows listProvider.
    this.outTimeActivityInjector =
        OutTimePickExpressActivityInjector.create(
            (MembersInjector) MembersInjectors.noOp(), listProvider, busProvider);

    // LoginPresenter, like SplashPresenter, is built only on modelProvider.
    this.loginInjector =
        LoginPresenterInjector.create((MembersInjector) MembersInjectors.noOp(), modelProvider);

    this.loginProvider = LoginPresenterFactory.create(loginInjector);

    this.loginActivityInjector =
        LoginActivityMembersInjector.create(
            (MembersInjector) MembersInjectors.noOp(), loginProvider);

    this.registerInjector =
        RegisterPresenterInjector.create((MembersInjector) MembersInjectors.noOp(), modelProvider);

    this.registerProvider = RegisterPresenterFactory.create(registerInjector);

    this.regiestActivityInjector =
        RegiestActivityMembersInjector.create(
            (MembersInjector) MembersInjectors.noOp(), registerProvider);

    // SubmitPresenter injector; presenterProvider2 wraps it for CompleteRegiestActivity.
    this.codeInjector =
        SubmitPresenterInjector.create((MembersInjector) MembersInjectors.noOp(), modelProvider);

    this.presenterProvider2 = SubmitPresenterFactory.create(codeInjector);

    // CompleteRegiestActivity gets the SubmitPresenter provider and the bus.
    this.completeRegiestActivityInjector =
        CompleteRegiestActivityMembersInjector.create(
            (MembersInjector) MembersInjectors.noOp(), presenterProvider2, busProvider);

    this.regiestPresenterInjector =
        DepartListPresenterInjector.create(
            (MembersInjector) MembersInjectors.noOp(), modelProvider);

    this.regiestPresenterProvider = DepartListPresenterFactory.create(regiestPresenterInjector);

    // ChooseRegiestMsgActiviy gets the DepartListPresenter provider and the bus.
    this.chooseRegiestMsgActivityInjector =
        ChooseRegiestMsgActivityMembersInjector.create(
            (MembersInjector) MembersInjectors.noOp(), regiestPresenterProvider, busProvider);

    // Second FavoritePresenter injector, typed for FavourExpressView, and the supertype step of
    // the ExpressListPresenter injector below.
    this.baseCallbackInjector =
        FavoritePresenter_MembersInjector.create(
            (MembersInjector) MembersInjectors.noOp(), dataProvider);

    // ExpressListPresenter injection runs through baseCallbackInjector and then receives
    // dataProvider for its own fields.
    this.callbackInjector =
        ExpressListPresenter_MembersInjector.create(baseCallbackInjector, dataProvider);

    this.callbackProvider = ExpressListPresenter_Factory.create(callbackInjector);

    // CollectionActivity takes the ExpressListPresenter provider and the bus. DeletedDotActivity
    // later reuses the same provider.
    this.collectionActivityInjector =
        CollectionActivityInjector.create(
            (MembersInjector) MembersInjectors.noOp(), callbackProvider, busProvider);

    this.settingPresenterInjector =
        SettingPresenterMembersInjector.create(
            (MembersInjector) MembersInjectors.noOp(), modelProvider);

    this.settingPresenterProvider = SettingPresenterFactory.create(settingPresenterInjector);

    this.settingActivityInjector =
        SettingActivityInjector.create(
            (MembersInjector) MembersInjectors.noOp(), settingPresenterProvider, busProvider);

    // FilterPresenterMembersInjector produces the CodePresenter injector that CodePresenterFactory
    // wraps below.
    this.feedBackPresenterInjector =
        FilterPresenterMembersInjector.create(
            (MembersInjector) MembersInjectors.noOp(), modelProvider);

    this.feedBackPresenterProvider = CodePresenterFactory.create(feedBackPresenterInjector);

    this.feedBackActivityInjector =
        FeedBackActivityMembersInjector.create(
            (MembersInjector) MembersInjectors.noOp(), feedBackPresenterProvider);

    // Third FavoritePresenter injector, typed for ExpressStatusView, serving OrderListPresenter2.
    this.deliverCallbackInjector =
        FavoritePresenter_MembersInjector.create(
            (MembersInjector) MembersInjectors.noOp(), dataProvider);

    // OrderListPresenter2 injection chains deliverCallbackInjector and dataProvider.
    this.homePresenterInjector =
        OrderListPresenterInjector.create(deliverCallbackInjector, dataProvider);

    this.homePresenterProvider = OrderListPresenterFactory.create(homePresenterInjector);

    this.searchResultActivityInjector =
        SearchResultActivityInjector.create(
            (MembersInjector) MembersInjectors.noOp(), homePresenterProvider, busProvider);

    // RechargePresenter injector, stored in a field named for tasks. It is consumed only through
    // taskPresenterProvider by ReChargeActivity.
    this.taskPresenterInjector =
        RechargePresenterMembersInjector.create(
            (MembersInjector) MembersInjectors.noOp(), modelProvider);

    this.taskPresenterProvider = RechargePresenterFactory.create(taskPresenterInjector);

    // Reads the module directly as well as activityProvider, so activityProvider must already be
    // set.
    this.payHelperProvider = PayHelperFactory.create(builder.activityModule, activityProvider);

    // ReChargeActivity is the only activity injector given three dependencies beyond the no-op:
    // the RechargePresenter provider, the PayHelper provider and the bus.
    this.reChargeActivityInjector =
        ReChargeActivityMembersInjector.create(
            (MembersInjector) MembersInjectors.noOp(),
            taskPresenterProvider,
            payHelperProvider,
            busProvider);

    this.shakePresenterInjector =
        ShakeCountPresenterMembersInjector.create(
            (MembersInjector) MembersInjectors.noOp(), modelProvider);

    this.shakePresenterProvider = ShakeCountPresenterFactory.create(shakePresenterInjector);

    this.shakeActivityInjector =
        ShakeActivityInjector.create(
            (MembersInjector) MembersInjectors.noOp(), shakePresenterProvider);

    this.shakeRecordPresenterInjector =
        ShakeRecordPresenterMembersInjector.create(
            (MembersInjector) MembersInjectors.noOp(), modelProvider);

    this.shakeRecordPresenterProvider = ShakeRecordPresenterFactory.create(shakeRecordPresenterInjector);

    this.shakeRecordActivityInjector =
        ShakeRecordActivityInjector.create(
            (MembersInjector) MembersInjectors.noOp(), shakeRecordPresenterProvider);

    this.rechargeRecordPresenterInjector =
        RechargeRecordPresenterMembersInjector.create(
            (MembersInjector) MembersInjectors.noOp(), modelProvider);

    this.rechargeRecordPresenterProvider = RechargeRecordPresenterFactory.create(rechargeRecordPresenterInjector);

    this.rechargeRecordActivityInjector =
        ReChargeRecordActivityMembersInjector.create(
            (MembersInjector) MembersInjectors.noOp(), rechargeRecordPresenterProvider);

    // SharePresenter2 uses the numbered injector and factory variants. The unnumbered pair serves
    // SharePresenter further down.
    this.sharePresenter2Injector =
        SharePresenterMembersInjector2.create(
            (MembersInjector) MembersInjectors.noOp(), modelProvider);

    this.sharePresenter2Provider = SharePresenterFactory2.create(sharePresenter2Injector);

    this.recommentPointActivityInjector =
        RecommentPointActivityMembersInjector.create(
            (MembersInjector) MembersInjectors.noOp(), sharePresenter2Provider);

    // Fourth FavoritePresenter injector, typed for ExpressTaskView. It gives TaskPresenter the
    // ExpressModel in addition to its TaskModel.
    this.favoriteTaskPresenterInjector =
        FavoritePresenter_MembersInjector.create(
            (MembersInjector) MembersInjectors.noOp(), dataProvider);

    // TaskApi adapter over getDbService(), with the same lazy null check. It precedes
    // taskModelInjector, which captures it.
    this.taskApiProvider =
        new Factory<TaskApi>() {
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public TaskApi get() {
            TaskApi provided = appComponent.getDbService();
            if (provided == null) {
              throw new NullPointerException("Cannot return null from a non-@Nullable component method");
            }
            return provided;
          }
        };

    this.taskModelInjector =
        TaskModelMembersInjector.create(
            (MembersInjector) MembersInjectors.noOp(), taskApiProvider);

    // Shared by TaskPresenter here and TaskListPresenter below, so it must be set before both
    // injectors.
    this.taskModelProvider = TaskModelFactory.create(taskModelInjector);

    // TaskPresenter injection chains the ExpressTaskView FavoritePresenter step, then supplies the
    // TaskModel.
    this.taskPresenterMembersInjector =
        TaskPresenterInjector.create(favoriteTaskPresenterInjector, taskModelProvider);

    this.taskPresenterProvider2 = TaskPresenterFactory.create(taskPresenterMembersInjector);

    // TaskDetailActivity receives the TaskPresenter provider and the bus.
    this.taskDetailActivityInjector =
        TaskDetailActivityInjector.create(
            (MembersInjector) MembersInjectors.noOp(), taskPresenterProvider2, busProvider);

    this.authorizePresenterInjector =
        AuthorizePresenterMembersInjector.create(
            (MembersInjector) MembersInjectors.noOp(), modelProvider);

    this.authorizePresenterProvider = AuthorizePresenterFactory.create(authorizePresenterInjector);

    // Passes modelProvider straight to AuthorizePointActivity in addition to its
    // AuthorizePresenter provider.
    this.authorizePointActivityInjector =
        AuthorizePointActivityMembersInjector.create(
            (MembersInjector) MembersInjectors.noOp(), modelProvider, authorizePresenterProvider);

    this.authorizeListPresenterInjector =
        AuthorizeListPresenterMembersInjector.create(
            (MembersInjector) MembersInjectors.noOp(), modelProvider);

    this.authorizeListPresenterProvider = AuthorizeListPresenterFactory.create(authorizeListPresenterInjector);

    this.authorizePointRecordActivityInjector =
        AuthorizePointRecordActivityMembersInjector.create(
            (MembersInjector) MembersInjectors.noOp(),
            authorizeListPresenterProvider,
            busProvider);

    // Reuses callbackProvider from the CollectionActivity wiring, so DeletedDotActivity shares the
    // same ExpressListPresenter source.
    this.deletedDotActivityInjector =
        DeletedDotActivityInjector.create(
            (MembersInjector) MembersInjectors.noOp(), callbackProvider, busProvider);

    // TaskListPresenter's supertype step is a no-op, so it receives only the TaskModel and no
    // ExpressModel.
    this.taskListPresenterInjector =
        TaskListPresenterInjector.create(
            (MembersInjector) MembersInjectors.noOp(), taskModelProvider);

    this.taskListPresenterProvider = TaskListPresenterFactory.create(taskListPresenterInjector);

    this.taskListFilterActivityInjector =
        TaskListFilterActivityInjector.create(
            (MembersInjector) MembersInjectors.noOp(), taskListPresenterProvider, busProvider);

    this.accountEditPresenterInjector =
        AccountEditPresenterMembersInjector.create(
            (MembersInjector) MembersInjectors.noOp(), modelProvider);

    this.accountEditPresenterProvider = AccountEditPresenterFactory.create(accountEditPresenterInjector);

    this.changePwdActivityInjector =
        ChangePwdActivityMembersInjector.create(
            (MembersInjector) MembersInjectors.noOp(), accountEditPresenterProvider);

    this.productPresenterInjector =
        ProductPresenterMembersInjector.create(
            (MembersInjector) MembersInjectors.noOp(), modelProvider);

    this.productPresenterProvider = ProductPresenterFactory.create(productPresenterInjector);

    this.integralMallActivityInjector =
        IntegralMallActivityMembersInjector.create(
            (MembersInjector) MembersInjectors.noOp(), productPresenterProvider);

    this.mallPresenterInjector =
        IntegralRecordPresenterMembersInjector.create(
            (MembersInjector) MembersInjectors.noOp(), modelProvider);

    this.mallPresenterProvider = IntegralRecordPresenterFactory.create(mallPresenterInjector);

    this.integralDetailActivityInjector =
        IntegralDetailActivityMembersInjector.create(
            (MembersInjector) MembersInjectors.noOp(), mallPresenterProvider);

    this.detailPresenterInjector =
        RecordPresenterMembersInjector.create(
            (MembersInjector) MembersInjectors.noOp(), modelProvider);

    this.detailPresenterProvider = RecordPresenterFactory.create(detailPresenterInjector);

    this.exchangeRecordActivityInjector =
        ExchangeRecordActivityMembersInjector.create(
            (MembersInjector) MembersInjectors.noOp(), detailPresenterProvider);

    this.cardPresenterInjector =
        ActionPresenterMembersInjector.create(
            (MembersInjector) MembersInjectors.noOp(), modelProvider);

    this.cardPresenterProvider = ActionPresenterFactory.create(cardPresenterInjector);

    this.integralCardDetailActivityInjector =
        IntegralCardDetailActivityMembersInjector.create(
            (MembersInjector) MembersInjectors.noOp(), cardPresenterProvider);

    this.recordPresenterInjector =
        BalanceRecordPresenterMembersInjector.create(
            (MembersInjector) MembersInjectors.noOp(), modelProvider);

    this.recordPresenterProvider = BalanceRecordPresenterFactory.create(recordPresenterInjector);

    this.balanceChangeRecordActivityInjector =
        BalanceChangeRecordActivityMembersInjector.create(
            (MembersInjector) MembersInjectors.noOp(), recordPresenterProvider);

    // PresenterMembersInjector2 and PresenterFactory2 build the RecommendRecordPresenter used by
    // DotRecommendRecordActivity.
    this.dotPresenterInjector =
        PresenterMembersInjector2.create(
            (MembersInjector) MembersInjectors.noOp(), modelProvider);

    this.dotPresenterProvider = PresenterFactory2.create(dotPresenterInjector);

    this.dotRecommendRecordActivityInjector =
        DotRecommendRecordActivityMembersInjector.create(
            (MembersInjector) MembersInjectors.noOp(), dotPresenterProvider);

    this.invitePresenterInjector =
        SharePresenterMembersInjector.create(
            (MembersInjector) MembersInjectors.noOp(), modelProvider);

    this.invitePresenterProvider = SharePresenterFactory.create(invitePresenterInjector);

    this.inviteFriendsActivityInjector =
        InviteFriendsActivityMembersInjector.create(
            (MembersInjector) MembersInjectors.noOp(), invitePresenterProvider, busProvider);

    this.inviteRecordPresenterInjector =
        InviteRecordPresenterMembersInjector.create(
            (MembersInjector) MembersInjectors.noOp(), modelProvider);

    this.inviteRecordPresenterProvider = InviteRecordPresenterFactory.create(inviteRecordPresenterInjector);

    this.inviteRecordActivityInjector =
        InviteRecordActivityMembersInjector.create(
            (MembersInjector) MembersInjectors.noOp(), inviteRecordPresenterProvider);

    this.rewardPresenterInjector =
        AlipayPresenterMembersInjector.create(
            (MembersInjector) MembersInjectors.noOp(), modelProvider);

    this.rewardPresenterProvider = AlipayPresenterFactory.create(rewardPresenterInjector);

    this.rewardReceiveActivityInjector =
        RewardReceiveActivityMembersInjector.create(
            (MembersInjector) MembersInjectors.noOp(), rewardPresenterProvider);

    // PresenterMembersInjector and PresenterFactory build the DeliveryFilterPresenter used by
    // AboutDeliveryFilterActivity.
    this.aboutPresenterInjector =
        PresenterMembersInjector.create(
            (MembersInjector) MembersInjectors.noOp(), modelProvider);

    this.aboutPresenterProvider = PresenterFactory.create(aboutPresenterInjector);

    this.aboutDeliveryFilterActivityInjector =
        AboutDeliveryFilterActivityMembersInjector.create(
            (MembersInjector) MembersInjectors.noOp(), aboutPresenterProvider);

    this.zonePresenterInjector =
        ZonePresenterInjector.create(
            (MembersInjector) MembersInjectors.noOp(), modelProvider);

    this.zonePresenterProvider = ZonePresenterFactory.create(zonePresenterInjector);

    this.chooseZoneActivityInjector =
        ChooseZoneActivityMembersInjector.create(
            (MembersInjector) MembersInjectors.noOp(), zonePresenterProvider, busProvider);

    // LocationActivity needs only the bus, so it has no presenter wiring of its own.
    this.locationActivityInjector =
        LocationActivityMembersInjector.create(
            (MembersInjector) MembersInjectors.noOp(), busProvider);

    this.locationPresenterInjector =
        LocationPresenterMembersInjector.create(
            (MembersInjector) MembersInjectors.noOp(), modelProvider);

    this.locationPresenterProvider = LocationPresenterFactory.create(locationPresenterInjector);

    // PointLocationActivity takes the bus first and then the LocationPresenter provider; the
    // argument order differs from most activities here.
    this.pointLocationActivityInjector =
        PointLocationActivityMembersInjector.create(
            (MembersInjector) MembersInjectors.noOp(), busProvider, locationPresenterProvider);

    this.pointPresenterInjector =
        PointSetPresenterMembersInjector.create(
            (MembersInjector) MembersInjectors.noOp(), modelProvider);

    this.pointPresenterProvider = PointSetPresenterFactory.create(pointPresenterInjector);

    // PointSetActivity likewise takes the bus before its presenter provider.
    this.pointSetActivityInjector =
        PointSetActivityMembersInjector.create(
            (MembersInjector) MembersInjectors.noOp(), busProvider, pointPresenterProvider);

    this.pointCenterActivityInjector =
        PointCenterActivityMembersInjector.create(
            (MembersInjector) MembersInjectors.noOp(), busProvider);

    // RechargePresenter2 injector for the cash-account screen. It is built on the same account
    // model as the other recharge screen.
    this.cashPresenterInjector =
        RechargePresenterMembersInjector2.create(
            (MembersInjector) MembersInjectors.noOp(), modelProvider);

    this.cashPresenterProvider = RechargePresenterFactory2.create(cashPresenterInjector);

    // CashAccountRechargeActivity gets the RechargePresenter2 provider and the bus, but no
    // PayHelper.
    this.cashAccountRechargeActivityInjector =
        CashAccountRechargeActivityMembersInjector.create(
            (MembersInjector) MembersInjectors.noOp(), cashPresenterProvider, busProvider);

    this.cashRecordPresenterInjector =
        CashRecordPresenterMembersInjector.create(
            (MembersInjector) MembersInjectors.noOp(), modelProvider);

    this.cashRecordPresenterProvider = CashRecordPresenterFactory.create(cashRecordPresenterInjector);

    this.cashAccountRecordActivityInjector =
        CashAccountRecordActivityMembersInjector.create(
            (MembersInjector) MembersInjectors.noOp(), cashRecordPresenterProvider);
  }

  @Override
  public Activity getActivity() {
    // Delegates to the module-backed provider each time it is called.
    return activityProvider.get();
  }

  @Override
  public void injectActivity(Activity activity) {
    // The raw no-op injector fills nothing, so the activity is left unchanged.
    MembersInjectors.noOp().injectMembers(activity);
  }

  @Override
  public void injectBaseActivity(BaseActivity baseActivity) {
    // As with injectActivity, BaseActivity has no injector wired here and this call changes
    // nothing.
    MembersInjectors.noOp().injectMembers(baseActivity);
  }

  @Override
  public void injectHomeActivity(HomeActivity homeActivity) {
    // Resolves the Bus and MainPresenter through their providers during this call. A null Bus from
    // the AppComponent raises the NullPointerException here.
    homeActivityInjector.injectMembers(homeActivity);
  }

  @Override
  public void injectCollectionActivity(CollectionActivity collectionActivity) {
    // Injects through collectionActivityInjector. Its ExpressListPresenter source is the same
    // provider DeletedDotActivity uses.
    collectionActivityInjector.injectMembers(collectionActivity);
  }

  @Override
  public void injectDeletedDotActivity(DeletedDotActivity deletedDotActivity) {
    // Uses the ExpressListPresenter provider shared with CollectionActivity.
    deletedDotActivityInjector.injectMembers(deletedDotActivity);
  }

  @Override
  public void injectOutTimePickExpressActivity(OutTimePickExpressActivity outTimePickExpressActivity) {
    // Injects the ExpressStatusPresenter and the bus into the activity.
    outTimeActivityInjector.injectMembers(outTimePickExpressActivity);
  }

  @Override
  public void injectSearchResultActivity(SearchResultActivity searchResultActivity) {
    // Supplies OrderListPresenter2 and the bus.
    searchResultActivityInjector.injectMembers(searchResultActivity);
  }

  @Override
  public void injectTaskDetailActivity(TaskDetailActivity taskDetailActivity) {
    // Supplies TaskPresenter, whose wiring reaches both the ExpressApi and the TaskApi adapters.
    taskDetailActivityInjector.injectMembers(taskDetailActivity);
  }

  @Override
  public void injectTaskListFilterActivity(TaskListFilterActivity taskListFilterActivity) {
    // Supplies TaskListPresenter, backed only by the TaskModel, and the bus.
    taskListFilterActivityInjector.injectMembers(taskListFilterActivity);
  }

  @Override
  public void injectLocationActivity(LocationActivity locationActivity) {
    // Supplies only the bus.
    locationActivityInjector.injectMembers(locationActivity);
  }

  @Override
  public void injectPointCenterActivity(PointCenterActivity pointCenterActivity) {
    // Supplies only the bus, like injectLocationActivity.
    pointCenterActivityInjector.injectMembers(pointCenterActivity);
  }

  @Override
  public void injectPointLocationActivity(PointLocationActivity pointLocationActivity) {
    pointLocationActivityInjector.injectMembers(pointLocationActivity);
  }

  @Override
  public void injectPointSetActivity(PointSetActivity pointSetActivity) {
    pointSetActivityInjector.injectMembers(pointSetActivity);
  }

  @Override
  public void injectChooseRegiestMsgActivity(ChooseRegiestMsgActiviy chooseRegiestMsgActiviy) {
    // Parameter type keeps the class name ChooseRegiestMsgActiviy as declared.
    chooseRegiestMsgActivityInjector.injectMembers(chooseRegiestMsgActiviy);
  }

  @Override
  public void injectChooseZoneActivity(ChooseZoneActivity chooseZoneAcitvity) {
    chooseZoneActivityInjector.injectMembers(chooseZoneAcitvity);
  }

  @Override
  public void injectCompleteRegiestActivity(CompleteRegiestActivity completeRegiestActivity) {
    completeRegiestActivityInjector.injectMembers(completeRegiestActivity);
  }

  @Override
  public void injectLoginActivity(LoginActivity loginActivity) {
    loginActivityInjector.injectMembers(loginActivity);
  }

  @Override
  public void injectRegiestActivity(RegiestActivity regiestActivity) {
    regiestActivityInjector.injectMembers(regiestActivity);
  }

  @Override
  public void injectSplashActivity(SplashActivity splashActivity) {
    // Supplies SplashPresenter through the provider stored as loginPresenterProvider.
    splashActivityInjector.injectMembers(splashActivity);
  }

  @Override
  public void injectAboutDeliveryFilterActivity(AboutDeliveryFilterActivity aboutDeliveryFilterActivity) {
    aboutDeliveryFilterActivityInjector.injectMembers(aboutDeliveryFilterActivity);
  }

  @Override
  public void injectAuthorizePointActivity(AuthorizePointActivity authorizePointActivity) {
    // Supplies the account model directly as well as AuthorizePresenter.
    authorizePointActivityInjector.injectMembers(authorizePointActivity);
  }

  @Override
  public void injectAuthorizePointRecordActivity(AuthorizePointRecordActivity authorizePointRecordActivity) {
    authorizePointRecordActivityInjector.injectMembers(authorizePointRecordActivity);
  }

  @Override
  public void injectBalanceChangeRecordActivity(BalanceChangeRecordActivity balanceChangeRecordActivity) {
    balanceChangeRecordActivityInjector.injectMembers(balanceChangeRecordActivity);
  }

  @Override
  public void injectCashAccountRechargeActivity(CashAccountRechargeActivity cashAccountRechargeActivity) {
    // Supplies RechargePresenter2 and the bus.
    cashAccountRechargeActivityInjector.injectMembers(cashAccountRechargeActivity);
  }

  @Override
  public void injectCashAccountRecordActivity(CashAccountRecordActivity cashAccountRecordActivity) {
    cashAccountRecordActivityInjector.injectMembers(cashAccountRecordActivity);
  }

  @Override
  public void injectChangePwdActivity(ChangePwdActivity changePwdActivity) {
    changePwdActivityInjector.injectMembers(changePwdActivity);
  }

  @Override
  public void injectDotRecommendRecordActivity(DotRecommendRecordActivity dotRecommendRecordActivity) {
    dotRecommendRecordActivityInjector.injectMembers(dotRecommendRecordActivity);
  }

  @Override
  public void injectExchangeRecordActivity(ExchangeRecordActivity exchangeRecordActivity) {
    exchangeRecordActivityInjector.injectMembers(exchangeRecordActivity);
  }

  @Override
  public void injectFeedBackActivity(FeedBackActivity feedBackActivity) {
    // Supplies the CodePresenter built from FilterPresenterMembersInjector.
    feedBackActivityInjector.injectMembers(feedBackActivity);
  }

  @Override
  public void injectIntegralCardDetailActivity(IntegralCardDetailActivity integralCardDetailActivity) {
    integralCardDetailActivityInjector.injectMembers(integralCardDetailActivity);
  }

  @Override
  public void injectIntegralDetailActivity(IntegralDetailActivity integralDetailActivity) {
    integralDetailActivityInjector.injectMembers(integralDetailActivity);
  }

  @Override
  public void injectIntegralMallActivity(IntegralMallActivity integralMallActivity) {
    integralMallActivityInjector.injectMembers(integralMallActivity);
  }

  @Override
  public void injectInviteFriendsActivity(InviteFriendsActivity inviteFriendsActivity) {
    inviteFriendsActivityInjector.injectMembers(inviteFriendsActivity);
  }

  @Override
  public void injectInviteRecordActivity(InviteRecordActivity inviteRecordActivity) {
    inviteRecordActivityInjector.injectMembers(inviteRecordActivity);
  }

  @Override
  public void injectReChargeActivity(ReChargeActivity reChargeActivity) {
    // Supplies RechargePresenter, PayHelper and the bus. It is the only inject method that reaches
    // payHelperProvider, and through it the Activity from the module.
    reChargeActivityInjector.injectMembers(reChargeActivity);
  }

  @Override
  public void injectReChargeRecordActivity(ReChargeRecordActivity reChargeRecordActivity) {
    rechargeRecordActivityInjector.injectMembers(reChargeRecordActivity);
  }

  @Override
  public void injectRecommentPointActivity(RecommentPointActivity recommentPointActivity) {
    // Supplies SharePresenter2.
    recommentPointActivityInjector.injectMembers(recommentPointActivity);
  }

  @Override
  public void injectRewardReceiveActivity(RewardReceiveActivity rewardReceiveActivity) {
    rewardReceiveActivityInjector.injectMembers(rewardReceiveActivity);
  }

  @Override
  public void injectSettingActivity(SettingActivity settingActivity) {
    // Supplies SettingPresenter and the bus.
    settingActivityInjector.injectMembers(settingActivity);
  }

  @Override
  public void injectShakeActivity(ShakeActivity shakeActivity) {
    shakeActivityInjector.injectMembers(shakeActivity);
  }

  @Override
  public void injectShakeRecordActivity(ShakeRecordActivity shakeRecordActivity) {
    shakeRecordActivityInjector.injectMembers(shakeRecordActivity);
  }

  /**
   * Collects the two required inputs before construction. Setters reject null immediately and
   * build() rejects anything still unset.
   */
  public static final class Builder {
    /**
     * Source for the Bus and the three API adapters used in initialize().
     */
    private AppComponent appComponent;

    /**
     * Source for activityProvider and payHelperProvider.
     */
    private ActivityModule activityModule;

    /**
     * Private, so a Builder is obtained only through DaggerActivityComponent.builder().
     */
    private Builder() {}

    /**
     * Can be called more than once; each call creates an independent component that reads the
     * builder's current fields.
     */
    public ActivityComponent build() {
      // The module is checked first. When neither input has been set, the error therefore names
      // activityModule, not appComponent.
      if (activityModule == null) {
        throw new IllegalStateException("activityModule must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException("appComponent must be set");
      }
      // Hands the builder itself to the constructor. initialize() copies what it needs from it at
      // that moment.
      return new DaggerActivityComponent(this);
    }

    public Builder activityModule(ActivityModule activityModule) {
      // A null argument fails here with a NullPointerException naming the parameter, rather than
      // surfacing later as the IllegalStateException in build().
      if (activityModule == null) {
        throw new NullPointerException("activityModule");
      }
      this.activityModule = activityModule;
      // Returns this so setters can be chained, for example
      // builder().activityModule(m).appComponent(c).build().
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      // Null is rejected immediately. The later IllegalStateException in build() can only mean the
      // setter was never called.
      if (appComponent == null) {
        throw new NullPointerException("appComponent");
      }
      this.appComponent = appComponent;
      // Calling this again before build() replaces the earlier AppComponent. The last value set is
      // the one initialize() captures.
      return this;
    }
  }
}
