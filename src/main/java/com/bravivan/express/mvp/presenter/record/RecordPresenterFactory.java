/*
 * Builds RecordPresenter instances for Dagger. Each get() call creates a new presenter and runs
 * the members injector on it before returning it.
 */
package com.bravivan.express.mvp.presenter.record;

import dagger.MembersInjector;
import dagger.internal.Factory;

public final class RecordPresenterFactory implements Factory<RecordPresenter> {
    private final MembersInjector<RecordPresenter> membersInjector;

    public RecordPresenterFactory(MembersInjector<RecordPresenter> membersInjector) {
        // The assert runs only when JVM assertions are enabled; otherwise a null injector is
        // stored and fails at get().
        assert membersInjector != null;
        this.membersInjector = membersInjector;
    }

    public static Factory<RecordPresenter> create(MembersInjector<RecordPresenter> membersInjector) {
        return new RecordPresenterFactory(membersInjector);
    }

    @Override
    public RecordPresenter get() {
        RecordPresenter instance = new RecordPresenter();
        membersInjector.injectMembers(instance);
        return instance;
    }
}
