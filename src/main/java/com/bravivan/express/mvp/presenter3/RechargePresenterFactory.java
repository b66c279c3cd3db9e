/*
 * Provides RechargePresenter instances for Dagger. Each get() call creates a new presenter and
 * runs the members injector on it before handing it out.
 */
package com.bravivan.express.mvp.presenter3;

import dagger.MembersInjector;
import dagger.internal.Factory;

public final class RechargePresenterFactory implements Factory<RechargePresenter> {
    private final MembersInjector<RechargePresenter> membersInjector;

    public RechargePresenterFactory(MembersInjector<RechargePresenter> membersInjector) {
        // The assert is evaluated only when JVM assertions are enabled; otherwise a null injector
        // is stored and fails at get().
        assert membersInjector != null;
        this.membersInjector = membersInjector;
    }

    public static Factory<RechargePresenter> create(MembersInjector<RechargePresenter> membersInjector) {
        return new RechargePresenterFactory(membersInjector);
    }

    @Override
    public RechargePresenter get() {
        RechargePresenter instance = new RechargePresenter();
        membersInjector.injectMembers(instance);
        return instance;
    }
}
