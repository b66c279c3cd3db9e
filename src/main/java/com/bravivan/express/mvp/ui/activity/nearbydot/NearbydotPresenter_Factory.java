/*
 * Builds a NearbydotPresenter for Dagger by calling the empty constructor and then running the
 * members injector, which fills expressService; each get() call yields a new instance.
 */
package com.bravivan.express.mvp.ui.activity.nearbydot;

import dagger.MembersInjector;
import dagger.internal.Factory;

public final class NearbydotPresenter_Factory implements Factory<NearbydotPresenter> {
    private final MembersInjector<NearbydotPresenter> membersInjector;

    public NearbydotPresenter_Factory(MembersInjector<NearbydotPresenter> membersInjector) {
        assert membersInjector != null;
        this.membersInjector = membersInjector;
    }

    @Override
    public NearbydotPresenter get() {
        // Fields are injected only after construction, so the constructor cannot rely on
        // expressService.
        NearbydotPresenter instance = new NearbydotPresenter();
        membersInjector.injectMembers(instance);
        return instance;
    }

    public static Factory<NearbydotPresenter> create(MembersInjector<NearbydotPresenter> membersInjector) {
        return new NearbydotPresenter_Factory(membersInjector);
    }
}
