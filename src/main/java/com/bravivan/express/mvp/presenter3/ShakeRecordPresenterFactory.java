/*
 * Builds ShakeRecordPresenter objects for Dagger. createPresenter calls the empty constructor,
 * then runs the stored MembersInjector on the object before returning it.
 */
package com.bravivan.express.mvp.presenter3;

import dagger.MembersInjector;
import dagger.internal.Factory;

public final class ShakeRecordPresenterFactory implements Factory<ShakeRecordPresenter> {
    private final MembersInjector<ShakeRecordPresenter> membersInjector;

    public ShakeRecordPresenterFactory(MembersInjector<ShakeRecordPresenter> membersInjector) {
        // This check runs only when assertions are enabled.
        assert membersInjector != null;
        this.membersInjector = membersInjector;
    }

    @Override
    public ShakeRecordPresenter get() {
        // Every call yields a separate, newly injected presenter, because nothing is stored
        // between calls.
        return createPresenter();
    }

    public static Factory<ShakeRecordPresenter> create(MembersInjector<ShakeRecordPresenter> membersInjector) {
        return new ShakeRecordPresenterFactory(membersInjector);
    }

    public ShakeRecordPresenter createPresenter() {
        ShakeRecordPresenter instance = new ShakeRecordPresenter();
        membersInjector.injectMembers(instance);
        return instance;
    }
}
