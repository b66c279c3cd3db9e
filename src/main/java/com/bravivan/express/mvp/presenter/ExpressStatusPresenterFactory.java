/*
 * Supplies ExpressStatusPresenter instances for Dagger. Each get call builds a new presenter with
 * the no-argument constructor and then runs the members injector on it, so callers receive a
 * presenter whose fields are already filled and never a cached one.
 */
package com.bravivan.express.mvp.presenter;

import dagger.MembersInjector;
import dagger.internal.Factory;

public final class ExpressStatusPresenterFactory implements Factory<ExpressStatusPresenter> {
    private final MembersInjector<ExpressStatusPresenter> membersInjector;

    public ExpressStatusPresenterFactory(MembersInjector<ExpressStatusPresenter> membersInjector) {
        // This null check runs only when Java assertions are enabled.
        assert membersInjector != null;
        this.membersInjector = membersInjector;
    }

    @Override
    public ExpressStatusPresenter get() {
        return newInstance();
    }

    public static Factory<ExpressStatusPresenter> create(MembersInjector<ExpressStatusPresenter> membersInjector) {
        return new ExpressStatusPresenterFactory(membersInjector);
    }

    /**
     * Injection runs after the constructor because the injected fields are not constructor
     * parameters.
     */
    public ExpressStatusPresenter newInstance() {
        ExpressStatusPresenter instance = new ExpressStatusPresenter();
        membersInjector.injectMembers(instance);
        return instance;
    }

}
