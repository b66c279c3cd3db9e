/*
 * Supplies BalanceRecordPresenter to Dagger. get() constructs the presenter with its no-argument
 * constructor and then hands it to the stored MembersInjector, so apiService is populated before
 * return. Each call produces a distinct instance, and the factory keeps none.
 */
package com.bravivan.express.mvp.presenter3;

import dagger.MembersInjector;
import dagger.internal.Factory;

public final class BalanceRecordPresenterFactory implements Factory<BalanceRecordPresenter> {
    private final MembersInjector<BalanceRecordPresenter> membersInjector;

    public BalanceRecordPresenterFactory(MembersInjector<BalanceRecordPresenter> membersInjector) {
        // Evaluated only when the JVM runs with assertions enabled.
        assert membersInjector != null;
        this.membersInjector = membersInjector;
    }

    @Override
    public BalanceRecordPresenter get() {
        BalanceRecordPresenter presenter = new BalanceRecordPresenter();
        membersInjector.injectMembers(presenter);
        return presenter;
    }

    public static Factory<BalanceRecordPresenter> create(
            MembersInjector<BalanceRecordPresenter> membersInjector) {
        return new BalanceRecordPresenterFactory(membersInjector);
    }
}
