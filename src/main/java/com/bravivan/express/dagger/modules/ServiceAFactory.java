/*
 * Factory that returns the ExpressApi built by ServiceModule.provideServiceA and turns a null into
 * a NullPointerException.
 */
package com.bravivan.express.dagger.modules;

import com.bravivan.express.api.ExpressApi;

import dagger.internal.Factory;

public final class ServiceAFactory implements Factory<ExpressApi> {
  private final ServiceModule module;

  public ServiceAFactory(ServiceModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public ExpressApi get() {
    return provideServiceA();
  }

  public ExpressApi provideServiceA() {
    // This class keeps no instance; every get() calls provideServiceA, which calls
    // RetrofitClient.createService again.
    ExpressApi provided = module.provideServiceA();
    if (provided == null) {
      throw new NullPointerException(
          "Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<ExpressApi> create(ServiceModule module) {
    return new ServiceAFactory(module);
  }
}
