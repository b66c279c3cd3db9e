/*
 * Factory that returns the TaskApi built by ServiceModule.provideServiceB and turns a null into a
 * NullPointerException.
 */
package com.bravivan.express.dagger.modules;

import com.bravivan.express.api.TaskApi;

import dagger.internal.Factory;

public final class ServiceBFactory implements Factory<TaskApi> {
  private final ServiceModule module;

  public ServiceBFactory(ServiceModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public TaskApi get() {
    return provideServiceB();
  }

  public TaskApi provideServiceB() {
    // No instance is kept here; each get() runs provideServiceB, which calls
    // RetrofitClient.createService once more.
    TaskApi provided = this.module.provideServiceB();
    if (provided == null) {
      throw new NullPointerException(
          "Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<TaskApi> create(ServiceModule module) {
    return new ServiceBFactory(module);
  }
}
