/*
 * Supplies AuthorizeListPresenter to Dagger. get() constructs the presenter with its no-argument
 * constructor and then passes it to the stored MembersInjector, so apiService and the base fields
 * are filled in before return. Each call creates a separate instance, and no instance is kept.
 */
package com.bravivan.express.mvp.presenter3;

import dagger.MembersInjector;
import dagger.internal.Factory;

public final class AuthorizeListPresenterFactory implements Factory<AuthorizeListPresenter> {
    private final MembersInjector<AuthorizeListPresenter> membersInjector;

    public AuthorizeListPresenterFactory(MembersInjector<AuthorizeListPresenter> membersInjector) {
        // This guard only runs when assertions are enabled.
        assert membersInjector != null;
        this.membersInjector = membersInjector;
    }

    @Override
    public AuthorizeListPresenter get() {
        AuthorizeListPresenter presenter = new AuthorizeListPresenter();
        membersInjector.injectMembers(presenter);
        return presenter;
    }

    public static Factory<AuthorizeListPresenter> create(
            MembersInjector<AuthorizeListPresenter> membersInjector) {
        return new AuthorizeListPresenterFactory(membersInjector);
    }
}
