/*
 * Factory that hands out the Activity held by an ActivityModule, and throws a NullPointerException
 * rather than passing on a null.
 */
package com.bravivan.express.dagger.modules;

import android.app.Activity;

import dagger.internal.Factory;

public final class ActivityProvideFactory implements Factory<Activity> {
  private final ActivityModule module;

  public ActivityProvideFactory(ActivityModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public Activity get() {
    return provideActivity();
  }

  /**
   * Calls the module on every get(); this class caches nothing.
   */
  public Activity provideActivity() {
    Activity provided = module.provideActivity();
    if (provided == null) {
      throw new NullPointerException(
          "Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<Activity> create(ActivityModule module) {
    return new ActivityProvideFactory(module);
  }
}
