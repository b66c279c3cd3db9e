/*
 * Factory that returns the CourierApi built by ServiceModule.provideServiceC and raises a
 * NullPointerException on null.
 */
package com.bravivan.express.dagger.modules;

import com.bravivan.express.api.CourierApi;

import dagger.internal.Factory;

public final class ServiceCFactory implements Factory<CourierApi> {
  private final ServiceModule module;

  public ServiceCFactory(ServiceModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public CourierApi get() {
    return provideServiceC();
  }

  public CourierApi provideServiceC() {
    // Nothing is cached in this class; each get() triggers another RetrofitClient.createService
    // call through the module.
    CourierApi provided = module.provideServiceC();
    if (provided == null) {
      throw new NullPointerException(
          "Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<CourierApi> create(ServiceModule module) {
    return new ServiceCFactory(module);
  }
}
