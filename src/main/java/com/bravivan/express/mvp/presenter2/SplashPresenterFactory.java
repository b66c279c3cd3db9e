/*
 * Creates SplashPresenter instances for Dagger. Every get() call builds a new presenter and
 * injects its members before returning it.
 */
package com.bravivan.express.mvp.presenter2;

import dagger.MembersInjector;
import dagger.internal.Factory;

public final class SplashPresenterFactory implements Factory<SplashPresenter> {
    private final MembersInjector<SplashPresenter> membersInjector;

    public SplashPresenterFactory(MembersInjector<SplashPresenter> membersInjector) {
        // The assert is checked only when JVM assertions are on; otherwise a null injector is kept
        // and fails at get().
        assert membersInjector != null;
        this.membersInjector = membersInjector;
    }

    public static Factory<SplashPresenter> create(MembersInjector<SplashPresenter> membersInjector) {
        return new SplashPresenterFactory(membersInjector);
    }

    @Override
    public SplashPresenter get() {
        SplashPresenter instance = new SplashPresenter();
        membersInjector.injectMembers(instance);
        return instance;
    }
}
