/*
 * Factory that supplies the host Activity of the fragment in a FragmentModule, and throws a
 * NullPointerException when the module yields null.
 */
package com.bravivan.express.dagger.modules;

import android.app.Activity;

import dagger.internal.Factory;

public final class FragmentActivityFactory implements Factory<Activity> {
  private final FragmentModule module;

  public FragmentActivityFactory(FragmentModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public Activity get() {
    return provideActivity();
  }

  public Activity provideActivity() {
    // getActivity() is null while the fragment is not attached, so calling get() before attachment
    // or after detachment throws.
    Activity provided = module.provideActivity();
    if (provided == null) {
      throw new NullPointerException(
          "Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<Activity> create(FragmentModule module) {
    return new FragmentActivityFactory(module);
  }
}
