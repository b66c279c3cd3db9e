/*
 * Supplies AuthorizePresenter to Dagger. get() runs the no-argument constructor and then passes
 * the object to the stored MembersInjector, so apiService is set before the presenter is handed
 * out. Nothing is cached, and each get() yields a new presenter.
 */
package com.bravivan.express.mvp.presenter3;

import dagger.MembersInjector;
import dagger.internal.Factory;

public final class AuthorizePresenterFactory implements Factory<AuthorizePresenter> {
    private final MembersInjector<AuthorizePresenter> membersInjector;

    public AuthorizePresenterFactory(MembersInjector<AuthorizePresenter> membersInjector) {
        assert membersInjector != null;
        this.membersInjector = membersInjector;
    }

    @Override
    public AuthorizePresenter get() {
        AuthorizePresenter presenter = new AuthorizePresenter();
        membersInjector.injectMembers(presenter);
        return presenter;
    }

    public static Factory<AuthorizePresenter> create(
            MembersInjector<AuthorizePresenter> membersInjector) {
        return new AuthorizePresenterFactory(membersInjector);
    }
}
