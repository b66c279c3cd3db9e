/*
 * Builds AlipayPresenter objects for Dagger. createPresenter calls the empty constructor, then
 * runs the stored MembersInjector on the new object before returning it.
 */
package com.bravivan.express.mvp.presenter3;

import dagger.MembersInjector;
import dagger.internal.Factory;

public final class AlipayPresenterFactory implements Factory<AlipayPresenter> {
    private final MembersInjector<AlipayPresenter> membersInjector;

    public AlipayPresenterFactory(MembersInjector<AlipayPresenter> membersInjector) {
        // This check runs only when assertions are enabled.
        assert membersInjector != null;
        this.membersInjector = membersInjector;
    }

    @Override
    public AlipayPresenter get() {
        // Each call creates and injects a new presenter, and nothing is cached.
        return createPresenter();
    }

    public static Factory<AlipayPresenter> create(MembersInjector<AlipayPresenter> membersInjector) {
        return new AlipayPresenterFactory(membersInjector);
    }

    public AlipayPresenter createPresenter() {
        AlipayPresenter instance = new AlipayPresenter();
        membersInjector.injectMembers(instance);
        return instance;
    }
}
