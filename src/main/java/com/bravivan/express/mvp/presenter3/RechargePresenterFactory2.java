/*
 * Supplies RechargePresenter2 to Dagger. get() constructs the presenter and then runs the stored
 * MembersInjector, so apiService is filled before return. The payment helper fields start null on
 * each new instance, because every get() builds a fresh presenter.
 */
package com.bravivan.express.mvp.presenter3;

import dagger.MembersInjector;
import dagger.internal.Factory;

public final class RechargePresenterFactory2 implements Factory<RechargePresenter2> {
    private final MembersInjector<RechargePresenter2> membersInjector;

    public RechargePresenterFactory2(MembersInjector<RechargePresenter2> membersInjector) {
        assert membersInjector != null;
        this.membersInjector = membersInjector;
    }

    @Override
    public RechargePresenter2 get() {
        RechargePresenter2 presenter = new RechargePresenter2();
        membersInjector.injectMembers(presenter);
        return presenter;
    }

    public static Factory<RechargePresenter2> create(
            MembersInjector<RechargePresenter2> membersInjector) {
        return new RechargePresenterFactory2(membersInjector);
    }
}
