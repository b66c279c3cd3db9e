/*
 * Fills ExpressModel's injected field: ApiSigner's injector runs first, then apiService is taken
 * from its provider.
 */
package com.bravivan.express.mvp.model.request.impl;

import com.bravivan.express.api.ExpressApi;
import com.bravivan.express.mvp.model.request.ApiSigner;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ExpressModelMembersInjector implements MembersInjector<ExpressModel> {
    private final MembersInjector<ApiSigner> baseMembersInjector;
    private final Provider<ExpressApi> apiServiceProvider;

    /**
     * As in the factory, these asserts are checked only when assertions are enabled.
     */
    public ExpressModelMembersInjector(MembersInjector<ApiSigner> baseMembersInjector, Provider<ExpressApi> apiServiceProvider) {
        assert baseMembersInjector != null;
        this.baseMembersInjector = baseMembersInjector;
        assert apiServiceProvider != null;
        this.apiServiceProvider = apiServiceProvider;
    }

    /**
     * Throws NullPointerException on a null instance. The provider's get() is called on each
     * injection, so whether instances share an ExpressApi depends on that provider.
     */
    @Override
    public void injectMembers(ExpressModel instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        baseMembersInjector.injectMembers(instance);
        instance.apiService = apiServiceProvider.get();
    }

    public static MembersInjector<ExpressModel> create(MembersInjector<ApiSigner> baseMembersInjector, Provider<ExpressApi> apiServiceProvider) {
        return new ExpressModelMembersInjector(baseMembersInjector, apiServiceProvider);
    }

    /**
     * Alias for injectMembers, with the same null check.
     */
    public void injectExpressModel(ExpressModel instance) {
        injectMembers(instance);
    }
}
