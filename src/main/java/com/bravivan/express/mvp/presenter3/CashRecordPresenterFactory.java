/*
 * Supplies CashRecordPresenter to Dagger. get() runs the no-argument constructor, then passes the
 * new object to the stored MembersInjector so apiService is set before it is returned. Every get()
 * builds a new presenter, and none is kept.
 */
package com.bravivan.express.mvp.presenter3;

import dagger.MembersInjector;
import dagger.internal.Factory;

public final class CashRecordPresenterFactory implements Factory<CashRecordPresenter> {
    private final MembersInjector<CashRecordPresenter> membersInjector;

    public CashRecordPresenterFactory(MembersInjector<CashRecordPresenter> membersInjector) {
        assert membersInjector != null;
        this.membersInjector = membersInjector;
    }

    @Override
    public CashRecordPresenter get() {
        CashRecordPresenter presenter = new CashRecordPresenter();
        membersInjector.injectMembers(presenter);
        return presenter;
    }

    public static Factory<CashRecordPresenter> create(
            MembersInjector<CashRecordPresenter> membersInjector) {
        return new CashRecordPresenterFactory(membersInjector);
    }
}
