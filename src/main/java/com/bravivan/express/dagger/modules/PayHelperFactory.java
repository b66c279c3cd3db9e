/*
 * Factory that builds a PayHelper by pulling an Activity from its provider and passing it to
 * ActivityModule.providePayHelper, and rejects a null result.
 */
package com.bravivan.express.dagger.modules;

import android.app.Activity;

import com.bravivan.express.common.utils.pay.PayHelper;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class PayHelperFactory implements Factory<PayHelper> {
  private final ActivityModule module;
  /**
   * Resolved on each get(), so every PayHelper is built with whatever Activity the provider
   * returns at that moment.
   */
  private final Provider<Activity> activityProvider;

  public PayHelperFactory(ActivityModule module, Provider<Activity> activityProvider) {
    assert module != null;
    this.module = module;
    assert activityProvider != null;
    this.activityProvider = activityProvider;
  }

  @Override
  public PayHelper get() {
    return providePayHelper();
  }

  public PayHelper providePayHelper() {
    // The module calls new PayHelper, so each get() returns a distinct instance.
    PayHelper provided = module.providePayHelper(activityProvider.get());
    if (provided == null) {
      throw new NullPointerException(
          "Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<PayHelper> create(ActivityModule module, Provider<Activity> activityProvider) {
    return new PayHelperFactory(module, activityProvider);
  }
}
