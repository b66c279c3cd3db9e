/*
 * Builds RechargeRecordPresenter objects for Dagger. createPresenter calls the empty constructor,
 * then runs the stored MembersInjector on the object before returning it.
 */
package com.bravivan.express.mvp.presenter3;

import dagger.MembersInjector;
import dagger.internal.Factory;

public final class RechargeRecordPresenterFactory implements Factory<RechargeRecordPresenter> {
    private final MembersInjector<RechargeRecordPresenter> membersInjector;

    public RechargeRecordPresenterFactory(MembersInjector<RechargeRecordPresenter> membersInjector) {
        // This check runs only when assertions are enabled.
        assert membersInjector != null;
        this.membersInjector = membersInjector;
    }

    @Override
    public RechargeRecordPresenter get() {
        // Every call yields a separate, newly injected presenter, because nothing is stored
        // between calls.
        return createPresenter();
    }

    public static Factory<RechargeRecordPresenter> create(MembersInjector<RechargeRecordPresenter> membersInjector) {
        return new RechargeRecordPresenterFactory(membersInjector);
    }

    public RechargeRecordPresenter createPresenter() {
        RechargeRecordPresenter instance = new RechargeRecordPresenter();
        membersInjector.injectMembers(instance);
        return instance;
    }
}
