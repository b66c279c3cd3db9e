/*
 * Builds ShakeCountPresenter objects for Dagger. createPresenter calls the no-argument
 * constructor, then passes the object through the stored MembersInjector before handing it out.
 */
package com.bravivan.express.mvp.presenter3;

import dagger.MembersInjector;
import dagger.internal.Factory;

public final class ShakeCountPresenterFactory implements Factory<ShakeCountPresenter> {
    private final MembersInjector<ShakeCountPresenter> membersInjector;

    public ShakeCountPresenterFactory(MembersInjector<ShakeCountPresenter> membersInjector) {
        // This check runs only when assertions are enabled.
        assert membersInjector != null;
        this.membersInjector = membersInjector;
    }

    @Override
    public ShakeCountPresenter get() {
        // Each get returns a new, freshly injected presenter, because the factory keeps no
        // instance.
        return createPresenter();
    }

    public static Factory<ShakeCountPresenter> create(MembersInjector<ShakeCountPresenter> membersInjector) {
        return new ShakeCountPresenterFactory(membersInjector);
    }

    public ShakeCountPresenter createPresenter() {
        ShakeCountPresenter instance = new ShakeCountPresenter();
        membersInjector.injectMembers(instance);
        return instance;
    }
}
