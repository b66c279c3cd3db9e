/*
 * Builds SharePresenter2 objects for Dagger. createPresenter calls the empty constructor, then
 * runs the stored MembersInjector on the new object before returning it.
 */
package com.bravivan.express.mvp.presenter3;

import dagger.MembersInjector;
import dagger.internal.Factory;

public final class SharePresenterFactory2 implements Factory<SharePresenter2> {
    private final MembersInjector<SharePresenter2> membersInjector;

    public SharePresenterFactory2(MembersInjector<SharePresenter2> membersInjector) {
        // This check runs only when assertions are enabled.
        assert membersInjector != null;
        this.membersInjector = membersInjector;
    }

    @Override
    public SharePresenter2 get() {
        // Each call creates and injects a new presenter, and nothing is cached.
        return createPresenter();
    }

    public static Factory<SharePresenter2> create(MembersInjector<SharePresenter2> membersInjector) {
        return new SharePresenterFactory2(membersInjector);
    }

    public SharePresenter2 createPresenter() {
        SharePresenter2 instance = new SharePresenter2();
        membersInjector.injectMembers(instance);
        return instance;
    }
}
