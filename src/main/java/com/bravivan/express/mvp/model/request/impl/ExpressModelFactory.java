/*
 * Dagger factory that creates a new ExpressModel on every get() or newInstance() call and runs the
 * members injector on it, so apiService is set before the instance is returned.
 */
package com.bravivan.express.mvp.model.request.impl;

import dagger.MembersInjector;
import dagger.internal.Factory;

public final class ExpressModelFactory implements Factory<ExpressModel> {
    private final MembersInjector<ExpressModel> membersInjector;

    public ExpressModelFactory(MembersInjector<ExpressModel> membersInjector) {
        // The assert only runs when Java assertions are enabled.
        assert membersInjector != null;
        this.membersInjector = membersInjector;
    }

    @Override
    public ExpressModel get() {
        return newInstance();
    }

    public static Factory<ExpressModel> create(MembersInjector<ExpressModel> membersInjector) {
        return new ExpressModelFactory(membersInjector);
    }

    public ExpressModel newInstance() {
      ExpressModel instance = new ExpressModel();
      membersInjector.injectMembers(instance);
      return instance;
    }
}
