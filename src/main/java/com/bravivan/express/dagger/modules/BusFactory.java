/*
 * Factory that gets the Bus from an AppModule on each get() and rejects a null result with a
 * NullPointerException.
 */
package com.bravivan.express.dagger.modules;

import com.squareup.otto.Bus;

import dagger.internal.Factory;

public final class BusFactory implements Factory<Bus> {
  private final AppModule module;

  public BusFactory(AppModule module) {
    // This check runs only when assertions are enabled; otherwise a null module fails at the first
    // get().
    assert module != null;
    this.module = module;
  }

  @Override
  public Bus get() {
    return provideBus();
  }

  public Bus provideBus() {
    Bus provided = module.provideBus();
    if (provided == null) {
      throw new NullPointerException(
          "Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<Bus> create(AppModule module) {
    return new BusFactory(module);
  }
}
