/*
 * Builds DeliveryFilterPresenter objects for Dagger. createPresenter calls the no-argument
 * constructor, then passes the object through the stored MembersInjector before handing it out.
 */
package com.bravivan.express.mvp.presenter3;

import dagger.MembersInjector;
import dagger.internal.Factory;

public final class PresenterFactory implements Factory<DeliveryFilterPresenter> {
    private final MembersInjector<DeliveryFilterPresenter> membersInjector;

    public PresenterFactory(MembersInjector<DeliveryFilterPresenter> membersInjector) {
        // This check runs only when assertions are enabled.
        assert membersInjector != null;
        this.membersInjector = membersInjector;
    }

    @Override
    public DeliveryFilterPresenter get() {
        // Each get returns a new, freshly injected presenter, because the factory keeps no
        // instance.
        return createPresenter();
    }

    public static Factory<DeliveryFilterPresenter> create(MembersInjector<DeliveryFilterPresenter> membersInjector) {
        return new PresenterFactory(membersInjector);
    }

    public DeliveryFilterPresenter createPresenter() {
        DeliveryFilterPresenter instance = new DeliveryFilterPresenter();
        membersInjector.injectMembers(instance);
        return instance;
    }
}
