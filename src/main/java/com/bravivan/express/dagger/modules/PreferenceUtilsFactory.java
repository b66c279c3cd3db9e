/*
 * Factory that asks an AppModule for PreferenceUtils and throws a NullPointerException if the
 * module returns null.
 */
package com.bravivan.express.dagger.modules;

import com.bravivan.express.common.utils.PreferenceUtils;

import dagger.internal.Factory;

public final class PreferenceUtilsFactory implements Factory<PreferenceUtils> {
  private final AppModule module;

  public PreferenceUtilsFactory(AppModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public PreferenceUtils get() {
    return providePreferenceUtils();
  }

  public PreferenceUtils providePreferenceUtils() {
    // AppModule builds a new PreferenceUtils on each call, so a single shared instance comes from
    // the Singleton scope on the provider method, not from this factory.
    PreferenceUtils provided = module.providePreferenceUtils();
    if (provided == null) {
      throw new NullPointerException(
          "Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<PreferenceUtils> create(AppModule module) {
    return new PreferenceUtilsFactory(module);
  }
}
