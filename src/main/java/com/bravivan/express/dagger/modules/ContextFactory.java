/*
 * Supplies a Context to the injection graph by asking the AppModule on each get() call. A null
 * result is turned into a NullPointerException, so a missing context fails where it is injected.
 */
package com.bravivan.express.dagger.modules;

import android.content.Context;

import dagger.internal.Factory;

public final class ContextFactory implements Factory<Context> {
  private final AppModule module;

  public ContextFactory(AppModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public Context get() {
    return provideContext();
  }

  public Context provideContext() {
    // AppModule hands out the application context.
    Context provided = module.provideContext();
    if (provided == null) {
      throw new NullPointerException(
          "Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<Context> create(AppModule module) {
    return new ContextFactory(module);
  }
}
