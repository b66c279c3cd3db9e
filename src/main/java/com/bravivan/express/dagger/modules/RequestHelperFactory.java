/*
 * Factory that yields a ToastUtils by resolving a Context from its provider and passing it to
 * RequestModule.provideRequestHelper, and throws a NullPointerException on a null result.
 */
package com.bravivan.express.dagger.modules;

import android.content.Context;

import com.bravivan.express.common.utils.ToastUtils;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class RequestHelperFactory implements Factory<ToastUtils> {
  private final RequestModule module;
  /**
   * Queried on every get() before the module is called, so a failing Context binding makes this
   * factory fail too.
   */
  private final Provider<Context> contextProvider;

  public RequestHelperFactory(RequestModule module, Provider<Context> contextProvider) {
    assert module != null;
    this.module = module;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
  }

  @Override
  public ToastUtils get() {
    return provideRequestHelper();
  }

  public ToastUtils provideRequestHelper() {
    // Each call reaches the module, which constructs a fresh ToastUtils.
    ToastUtils provided = module.provideRequestHelper(contextProvider.get());
    if (provided == null) {
      throw new NullPointerException(
          "Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<ToastUtils> create(RequestModule module, Provider<Context> contextProvider) {
    return new RequestHelperFactory(module, contextProvider);
  }
}
