/*
 * Supplies PersonPresenter instances for Dagger. Each get() call builds a new presenter and
 * injects it before returning it.
 */
package com.bravivan.express.mvp.presenter3;

import dagger.MembersInjector;
import dagger.internal.Factory;

public final class PersonPresenterFactory implements Factory<PersonPresenter> {
    private final MembersInjector<PersonPresenter> membersInjector;

    public PersonPresenterFactory(MembersInjector<PersonPresenter> membersInjector) {
        // The assert runs only with JVM assertions on; otherwise a null injector is stored and
        // fails at get().
        assert membersInjector != null;
        this.membersInjector = membersInjector;
    }

    public static Factory<PersonPresenter> create(MembersInjector<PersonPresenter> membersInjector) {
        return new PersonPresenterFactory(membersInjector);
    }

    @Override
    public PersonPresenter get() {
        PersonPresenter instance = new PersonPresenter();
        membersInjector.injectMembers(instance);
        return instance;
    }
}
