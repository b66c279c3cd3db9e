/*
 * Implements FragmentComponent by building, in initialize, a chain of providers and members
 * injectors that fills fragments and presenters. App-wide services are fetched from the
 * AppComponent given to the Builder through small adapter factories that reject null. Models are
 * built from those services, presenters from models, and each fragment injector combines a
 * presenter provider with, in most cases, the shared bus provider. Only the Activity provider is
 * wrapped in ScopedProvider. Both the AppComponent and the FragmentModule must be set before
 * build, and the inject methods just delegate to the matching injector.
 */
package com.bravivan.express.dagger.activity;

import android.app.Activity;

import com.squareup.otto.Bus;
import com.bravivan.express.api.CourierApi;
import com.bravivan.express.api.ExpressApi;
import com.bravivan.express.api.TaskApi;
import com.bravivan.express.dagger.modules.FragmentActivityFactory;
import com.bravivan.express.dagger.modules.FragmentModule;
import com.bravivan.express.mvp.model.account.AccountModelFactory;
import com.bravivan.express.mvp.model.account.AccountModelMembersInjector;
import com.bravivan.express.mvp.model.account.CourierApiModel;
import com.bravivan.express.mvp.model.request.impl.ExpressModel;
import com.bravivan.express.mvp.model.request.impl.ExpressModelFactory;
import com.bravivan.express.mvp.model.request.impl.ExpressModelMembersInjector;
import com.bravivan.express.mvp.model.task.TaskModel;
import com.bravivan.express.mvp.model.task.TaskModelFactory;
import com.bravivan.express.mvp.model.task.TaskModelMembersInjector;
import com.bravivan.express.mvp.presenter.FavoritePresenter;
import com.bravivan.express.mvp.presenter.FavoritePresenter_MembersInjector;
import com.bravivan.express.mvp.presenter.OrderListPresenter;
import com.bravivan.express.mvp.presenter.OrderListPresenter_Factory;
import com.bravivan.express.mvp.presenter.RecordPresenterInjector;
import com.bravivan.express.mvp.presenter.TaskListPresenter;
import com.bravivan.express.mvp.presenter.TaskListPresenterFactory;
import com.bravivan.express.mvp.presenter.TaskListPresenterInjector;
import com.bravivan.express.mvp.presenter.record.RecordPresenter;
import com.bravivan.express.mvp.presenter.record.RecordPresenterFactory;
import com.bravivan.express.mvp.presenter.record.RecordPresenterMembersInjector;
import com.bravivan.express.mvp.presenter3.PersonPresenter;
import com.bravivan.express.mvp.presenter3.PersonPresenterFactory;
import com.bravivan.express.mvp.presenter3.PersonPresenterMembersInjector;
import com.bravivan.express.mvp.presenter.shop.SettingPresenter;
import com.bravivan.express.mvp.presenter.shop.SettingPresenterFactory;
import com.bravivan.express.mvp.presenter.shop.SettingPresenterMembersInjector;
import com.bravivan.express.mvp.ui.activity.nearbydot.NearbyDotFragment;
import com.bravivan.express.mvp.ui.activity.nearbydot.NearbyDotFragmentInjector;
import com.bravivan.express.mvp.ui.activity.nearbydot.NearbydotPresenter;
import com.bravivan.express.mvp.ui.activity.nearbydot.NearbydotPresenter_Factory;
import com.bravivan.express.mvp.ui.activity.nearbydot.NearbydotPresenter_MembersInjector;
import com.bravivan.express.mvp.ui.fragment.MessageFragment;
import com.bravivan.express.mvp.ui.fragment.MessageFragmentMembersInjector;
import com.bravivan.express.mvp.ui.fragment.deliver.AlreadyInputFragment;
import com.bravivan.express.mvp.ui.fragment.deliver.AlreadyInputFragmentMembersInjector;
import com.bravivan.express.mvp.ui.fragment.deliver.DeliverFragment;
import com.bravivan.express.mvp.ui.fragment.deliver.DeliverFragmentMembersInjector;
import com.bravivan.express.mvp.ui.fragment.deliver.TaskListFragment;
import com.bravivan.express.mvp.ui.fragment.deliver.TaskListFragmentMembersInjector;
import com.bravivan.express.mvp.ui.fragment.person.PersonFragment;
import com.bravivan.express.mvp.ui.fragment.person.PersonFragmentMembersInjector;
import com.bravivan.express.mvp.ui.view.BannerView2;

import javax.inject.Provider;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import dagger.internal.ScopedProvider;

public final class DaggerFragmentComponent implements FragmentComponent {
  /**
   * Wrapped in ScopedProvider, so getActivity returns the same Activity for the lifetime of this
   * component.
   */
  private Provider<Activity> activityProvider;

  private Provider<CourierApi> courierApiProvider;

  /**
   * Each model and presenter has an injector and a provider pair: the provider is created from the
   * injector so it can fill the fields of the instances it provides.
   */
  private MembersInjector<CourierApiModel> courierApiModelMembersInjector;

  private Provider<CourierApiModel> courierApiModelProvider;

  private MembersInjector<SettingPresenter> settingPresenterMembersInjector;

  private Provider<SettingPresenter> settingPresenterProvider;

  private MembersInjector<DeliverFragment> deliverFragmentMembersInjector;

  private Provider<ExpressApi> expressApiProvider;

  private MembersInjector<ExpressModel> expressModelMembersInjector;

  private Provider<ExpressModel> expressModelProvider;

  /**
   * Has no matching provider: it serves only as the superclass step of the OrderListPresenter
   * injector.
   */
  private MembersInjector<FavoritePresenter<BannerView2>> favoritePresenterMembersInjector;

  private MembersInjector<OrderListPresenter> orderListPresenterMembersInjector;

  private Provider<OrderListPresenter> orderListPresenterProvider;

  private Provider<Bus> busProvider;

  private MembersInjector<AlreadyInputFragment> alreadyInputFragmentMembersInjector;

  private Provider<TaskApi> taskApiProvider;

  private MembersInjector<TaskModel> taskModelMembersInjector;

  private Provider<TaskModel> taskModelProvider;

  private MembersInjector<TaskListPresenter> taskListPresenterMembersInjector;

  private Provider<TaskListPresenter> taskListPresenterProvider;

  private MembersInjector<TaskListFragment> taskListFragmentMembersInjector;

  private MembersInjector<RecordPresenter> recordPresenterMembersInjector;

  private Provider<RecordPresenter> recordPresenterProvider;

  private MembersInjector<MessageFragment> messageFragmentMembersInjector;

  private MembersInjector<PersonPresenter> personPresenterMembersInjector;

  private Provider<PersonPresenter> personPresenterProvider;

  private MembersInjector<PersonFragment> personFragmentMembersInjector;

  private MembersInjector<NearbydotPresenter> nearbydotPresenterMembersInjector;

  private Provider<NearbydotPresenter> nearbydotPresenterProvider;

  private MembersInjector<NearbyDotFragment> nearbyDotFragmentMembersInjector;

  private DaggerFragmentComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Steps run in dependency order because each create call captures the provider or injector it is
   * given; passing a field before it is assigned would capture null and fail only later, when
   * something is injected.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {

    this.activityProvider =
        ScopedProvider.create(FragmentActivityFactory.create(builder.fragmentModule));

    // Adapter that asks the AppComponent on every get without caching; the AppComponent holds a
    // scoped provider, so the same CourierApi comes back each time.
    this.courierApiProvider =
        new Factory<CourierApi>() {
          // Copied from the builder when this factory is created, so later builder changes do not
          // reach it.
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public CourierApi get() {
            CourierApi courierApi = appComponent.getApiService();
            // Turns a null from the AppComponent into an immediate NullPointerException instead of
            // injecting null.
            if (courierApi == null) {
              throw new NullPointerException(
                  "Cannot return null from a non-@Nullable component method");
            }
            return courierApi;
          }
        };

    // MembersInjectors.noOp() as the first argument means no superclass members are injected
    // before CourierApiModel's own.
    this.courierApiModelMembersInjector =
        AccountModelMembersInjector.create(
            MembersInjectors.noOp(), courierApiProvider);

    // Not scoped, so nothing is cached here; it is shared by the setting, record, person and
    // nearbydot presenter injectors.
    this.courierApiModelProvider = AccountModelFactory.create(courierApiModelMembersInjector);

    this.settingPresenterMembersInjector =
        SettingPresenterMembersInjector.create(
            MembersInjectors.noOp(), courierApiModelProvider);

    this.settingPresenterProvider = SettingPresenterFactory.create(settingPresenterMembersInjector);

    // DeliverFragment receives only a SettingPresenter provider; it gets no bus, unlike the other
    // fragments.
    this.deliverFragmentMembersInjector =
        DeliverFragmentMembersInjector.create(
            MembersInjectors.noOp(), settingPresenterProvider);

    // Same adapter pattern as courierApiProvider, reading getCacheService.
    this.expressApiProvider =
        new Factory<ExpressApi>() {
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public ExpressApi get() {
            ExpressApi expressApi = appComponent.getCacheService();
            if (expressApi == null) {
              throw new NullPointerException(
                  "Cannot return null from a non-@Nullable component method");
            }
            return expressApi;
          }
        };

    this.expressModelMembersInjector =
        ExpressModelMembersInjector.create(
            MembersInjectors.noOp(), expressApiProvider);

    this.expressModelProvider = ExpressModelFactory.create(expressModelMembersInjector);

    // FavoritePresenter is generic; this injector is typed for FavoritePresenter<BannerView2> and
    // is given expressModelProvider.
    this.favoritePresenterMembersInjector =
        FavoritePresenter_MembersInjector.create(
            MembersInjectors.noOp(), expressModelProvider);

    // Chains the FavoritePresenter injector as the superclass step, so an OrderListPresenter gets
    // the inherited fields as well as its own, both fed from expressModelProvider.
    this.orderListPresenterMembersInjector =
        RecordPresenterInjector.create(favoritePresenterMembersInjector, expressModelProvider);

    this.orderListPresenterProvider =
        OrderListPresenter_Factory.create(orderListPresenterMembersInjector);

    // One bus adapter shared by the five fragment injectors that take a bus.
    this.busProvider =
        new Factory<Bus>() {
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public Bus get() {
            Bus bus = appComponent.getBus();
            if (bus == null) {
              throw new NullPointerException(
                  "Cannot return null from a non-@Nullable component method");
            }
            return bus;
          }
        };

    // Needs both orderListPresenterProvider and busProvider, so it is built only after both exist.
    this.alreadyInputFragmentMembersInjector =
        AlreadyInputFragmentMembersInjector.create(
            MembersInjectors.noOp(), orderListPresenterProvider, busProvider);

    // Same adapter pattern again, reading getDbService.
    this.taskApiProvider =
        new Factory<TaskApi>() {
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public TaskApi get() {
            TaskApi taskApi = appComponent.getDbService();
            if (taskApi == null) {
              throw new NullPointerException(
                  "Cannot return null from a non-@Nullable component method");
            }
            return taskApi;
          }
        };

    // TaskModel is the only model fed by TaskApi, which it reaches through taskApiProvider.
    this.taskModelMembersInjector =
        TaskModelMembersInjector.create(MembersInjectors.noOp(), taskApiProvider);

    this.taskModelProvider = TaskModelFactory.create(taskModelMembersInjector);

    this.taskListPresenterMembersInjector =
        TaskListPresenterInjector.create(
            MembersInjectors.noOp(), taskModelProvider);

    this.taskListPresenterProvider =
        TaskListPresenterFactory.create(taskListPresenterMembersInjector);

    // Same shape as the AlreadyInputFragment injector: a presenter provider plus the shared bus.
    this.taskListFragmentMembersInjector =
        TaskListFragmentMembersInjector.create(
            MembersInjectors.noOp(), taskListPresenterProvider, busProvider);

    // RecordPresenter reuses courierApiModelProvider; this injector is also used directly by
    // inject(RecordPresenter).
    this.recordPresenterMembersInjector =
        RecordPresenterMembersInjector.create(
            MembersInjectors.noOp(), courierApiModelProvider);

    this.recordPresenterProvider = RecordPresenterFactory.create(recordPresenterMembersInjector);

    // MessageFragment takes the bus first and the presenter second, the reverse of the other
    // fragment injectors.
    this.messageFragmentMembersInjector =
        MessageFragmentMembersInjector.create(
            MembersInjectors.noOp(), busProvider, recordPresenterProvider);

    this.personPresenterMembersInjector =
        PersonPresenterMembersInjector.create(
            MembersInjectors.noOp(), courierApiModelProvider);

    this.personPresenterProvider = PersonPresenterFactory.create(personPresenterMembersInjector);

    this.personFragmentMembersInjector =
        PersonFragmentMembersInjector.create(
            MembersInjectors.noOp(), personPresenterProvider, busProvider);

    // Last in the chain: the NearbyDotFragment injector needs nearbydotPresenterProvider, so these
    // three assignments must stay in this order.
    this.nearbydotPresenterMembersInjector =
        NearbydotPresenter_MembersInjector.create(
            MembersInjectors.noOp(), courierApiModelProvider);

    this.nearbydotPresenterProvider =
        NearbydotPresenter_Factory.create(nearbydotPresenterMembersInjector);

    this.nearbyDotFragmentMembersInjector =
        NearbyDotFragmentInjector.create(
            MembersInjectors.noOp(), nearbydotPresenterProvider, busProvider);
  }

  /**
   * Fills an existing RecordPresenter in place; recordPresenterProvider is the path for instances
   * created here instead.
   */
  @Override
  public void inject(RecordPresenter recordPresenter) {
    recordPresenterMembersInjector.injectMembers(recordPresenter);
  }

  @Override
  public void inject(NearbyDotFragment nearbyDotFragment) {
    nearbyDotFragmentMembersInjector.injectMembers(nearbyDotFragment);
  }

  @Override
  public void inject(MessageFragment messageFragment) {
    messageFragmentMembersInjector.injectMembers(messageFragment);
  }

  @Override
  public void inject(AlreadyInputFragment alreadyInputFragment) {
    alreadyInputFragmentMembersInjector.injectMembers(alreadyInputFragment);
  }

  @Override
  public void inject(DeliverFragment deliverFragment) {
    deliverFragmentMembersInjector.injectMembers(deliverFragment);
  }

  @Override
  public void inject(TaskListFragment taskListFragment) {
    taskListFragmentMembersInjector.injectMembers(taskListFragment);
  }

  @Override
  public void inject(PersonFragment personFragment) {
    personFragmentMembersInjector.injectMembers(personFragment);
  }

  /**
   * Returns the cached Activity from the FragmentModule binding; repeated calls give the same
   * object.
   */
  @Override
  public Activity getActivity() {
    return activityProvider.get();
  }

  /**
   * Unlike the AppComponent builder, neither value has a default: both setters must be called
   * before build.
   */
  public static final class Builder {
    private FragmentModule fragmentModule;

    private AppComponent appComponent;

    private Builder() {}

    public Builder setAppComponent(AppComponent appComponent) {
      if (appComponent == null) {
        throw new NullPointerException("appComponent");
      }
      this.appComponent = appComponent;
      return this;
    }

    public Builder setFragmentModule(FragmentModule fragmentModule) {
      if (fragmentModule == null) {
        throw new NullPointerException("fragmentModule");
      }
      this.fragmentModule = fragmentModule;
      return this;
    }

    /**
     * Checks fragmentModule first, so when both are missing the message names fragmentModule.
     */
    public FragmentComponent build() {
      if (fragmentModule == null) {
        throw new IllegalStateException("fragmentModule must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException("appComponent must be set");
      }
      return new DaggerFragmentComponent(this);
    }
  }
}
