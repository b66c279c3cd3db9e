/*
 * Supplies AccountEditPresenter to the Dagger graph. get() runs the no-argument constructor and
 * then hands the new object to the stored MembersInjector, so apiService is set before the
 * presenter is returned. Nothing is cached: each call to get() builds a new presenter.
 */
package com.bravivan.express.mvp.presenter3;

import dagger.MembersInjector;
import dagger.internal.Factory;

public final class AccountEditPresenterFactory implements Factory<AccountEditPresenter> {
    private final MembersInjector<AccountEditPresenter> membersInjector;

    public AccountEditPresenterFactory(MembersInjector<AccountEditPresenter> membersInjector) {
        // The assert is checked only when the JVM runs with assertions enabled.
        assert membersInjector != null;
        this.membersInjector = membersInjector;
    }

    @Override
    public AccountEditPresenter get() {
        AccountEditPresenter presenter = new AccountEditPresenter();
        membersInjector.injectMembers(presenter);
        return presenter;
    }

    public static Factory<AccountEditPresenter> create(
            MembersInjector<AccountEditPresenter> membersInjector) {
        return new AccountEditPresenterFactory(membersInjector);
    }
}
