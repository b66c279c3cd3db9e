/*
 * Builds SharePresenter instances for Dagger. Every get() call constructs a new presenter and
 * injects its members before returning it.
 */
package com.bravivan.express.mvp.presenter3;

import dagger.MembersInjector;
import dagger.internal.Factory;

public final class SharePresenterFactory implements Factory<SharePresenter> {
    private final MembersInjector<SharePresenter> membersInjector;

    public SharePresenterFactory(MembersInjector<SharePresenter> membersInjector) {
        // The assert runs only with JVM assertions on; otherwise a null injector is kept and fails
        // at get().
        assert membersInjector != null;
        this.membersInjector = membersInjector;
    }

    public static Factory<SharePresenter> create(MembersInjector<SharePresenter> membersInjector) {
        return new SharePresenterFactory(membersInjector);
    }

    @Override
    public SharePresenter get() {
        SharePresenter instance = new SharePresenter();
        membersInjector.injectMembers(instance);
        return instance;
    }
}
