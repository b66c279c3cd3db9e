/*
 * Implements AppComponent by wiring one provider for each exposed object from the three modules.
 * The Builder requires an AppModule and creates default ServiceModule and RequestModule instances
 * when none are set; build then runs initialize, which creates all providers once. Each getter
 * calls get on its provider, and every provider is wrapped in ScopedProvider, so repeated calls on
 * one component return the same instance.
 */
package com.bravivan.express.dagger.activity;

import android.content.Context;

import com.squareup.otto.Bus;
import com.bravivan.express.api.CourierApi;
import com.bravivan.express.api.ExpressApi;
import com.bravivan.express.api.TaskApi;
import com.bravivan.express.app.App;
import com.bravivan.express.common.utils.PreferenceUtils;
import com.bravivan.express.common.utils.ToastUtils;
import com.bravivan.express.dagger.modules.AppModule;
import com.bravivan.express.dagger.modules.BusFactory;
import com.bravivan.express.dagger.modules.ContextFactory;
import com.bravivan.express.dagger.modules.PreferenceUtilsFactory;
import com.bravivan.express.dagger.modules.RequestHelperFactory;
import com.bravivan.express.dagger.modules.RequestModule;
import com.bravivan.express.dagger.modules.ServiceAFactory;
import com.bravivan.express.dagger.modules.ServiceBFactory;
import com.bravivan.express.dagger.modules.ServiceCFactory;
import com.bravivan.express.dagger.modules.ServiceModule;

import javax.inject.Provider;

import dagger.internal.MembersInjectors;
import dagger.internal.ScopedProvider;

public final class DaggerAppComponent implements AppComponent {
  private Provider<Bus> busProvider;
  private Provider<Context> contextProvider;
  private Provider<ToastUtils> requestHelperProvider;
  private Provider<CourierApi> courierApiProvider;
  private Provider<TaskApi> taskApiProvider;
  private Provider<ExpressApi> expressApiProvider;
  private Provider<PreferenceUtils> preferenceUtilsProvider;

  /**
   * Private: instances come only from Builder.build(), which has already checked or defaulted
   * every module.
   */
  private DaggerAppComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Order matters: requestHelperProvider receives contextProvider as an argument, so
   * contextProvider must be assigned first or a null would be captured.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {

    // ScopedProvider caches the first value, which gives @Singleton behaviour per component
    // instance, not per process.
    this.busProvider = ScopedProvider.create(BusFactory.create(builder.appModule));

    this.contextProvider = ScopedProvider.create(ContextFactory.create(builder.appModule));

    this.requestHelperProvider =
        ScopedProvider.create(
            RequestHelperFactory.create(builder.helpModule, contextProvider));

    // CourierApi, TaskApi and ExpressApi come from ServiceModule via ServiceCFactory,
    // ServiceBFactory and ServiceAFactory respectively.
    this.courierApiProvider =
        ScopedProvider.create(ServiceCFactory.create(builder.apiServiceModule));

    this.taskApiProvider =
        ScopedProvider.create(ServiceBFactory.create(builder.apiServiceModule));

    this.expressApiProvider =
        ScopedProvider.create(ServiceAFactory.create(builder.apiServiceModule));

    this.preferenceUtilsProvider =
        ScopedProvider.create(PreferenceUtilsFactory.create(builder.appModule));
  }

  @Override
  public Bus getBus() {
    return busProvider.get();
  }

  @Override
  public void inject(App application) {
    // App has no injected members here, so this call changes nothing on the application object.
    MembersInjectors.<App>noOp().injectMembers(application);
  }

  @Override
  public ToastUtils getHelper() {
    return requestHelperProvider.get();
  }

  @Override
  public CourierApi getApiService() {
    return courierApiProvider.get();
  }

  @Override
  public TaskApi getDbService() {
    return taskApiProvider.get();
  }

  @Override
  public ExpressApi getCacheService() {
    return expressApiProvider.get();
  }

  @Override
  public PreferenceUtils getPreferenceUtils() {
    return preferenceUtilsProvider.get();
  }

  /**
   * Holds the modules until build(); calling build() twice yields two components with separate
   * ScopedProviders and therefore separate instances.
   */
  public static final class Builder {
    private AppModule appModule;
    private ServiceModule apiServiceModule;
    private RequestModule helpModule;

    private Builder() {}

    /**
     * Only appModule is mandatory; the other two modules are default-constructed, e.g. build()
     * after setAppModule alone still succeeds.
     */
    public AppComponent build() {
      if (appModule == null) {
        throw new IllegalStateException("appModule must be set");
      }
      if (apiServiceModule == null) {
        this.apiServiceModule = new ServiceModule();
      }
      if (helpModule == null) {
        this.helpModule = new RequestModule();
      }
      return new DaggerAppComponent(this);
    }

    /**
     * Each setter rejects null at once with NullPointerException and returns the builder for
     * chaining.
     */
    public Builder setAppModule(AppModule appModule) {
      if (appModule == null) {
        throw new NullPointerException("appModule");
      }
      this.appModule = appModule;
      return this;
    }

    public Builder setApiServiceModule(ServiceModule apiServiceModule) {
      if (apiServiceModule == null) {
        throw new NullPointerException("apiServiceModule");
      }
      this.apiServiceModule = apiServiceModule;
      return this;
    }

    public Builder setHelpModule(RequestModule helpModule) {
      if (helpModule == null) {
        throw new NullPointerException("helpModule");
      }
      this.helpModule = helpModule;
      return this;
    }
  }
}
