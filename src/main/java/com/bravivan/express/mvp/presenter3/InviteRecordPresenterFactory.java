/*
 * Produces InviteRecordPresenter instances for Dagger. Each get() call constructs a fresh
 * presenter and runs the members injector on it before returning it.
 */
package com.bravivan.express.mvp.presenter3;

import dagger.MembersInjector;
import dagger.internal.Factory;

public final class InviteRecordPresenterFactory implements Factory<InviteRecordPresenter> {
    private final MembersInjector<InviteRecordPresenter> membersInjector;

    public InviteRecordPresenterFactory(MembersInjector<InviteRecordPresenter> membersInjector) {
        // The assert only fires with JVM assertions enabled; otherwise a null injector is stored
        // and fails at get().
        assert membersInjector != null;
        this.membersInjector = membersInjector;
    }

    public static Factory<InviteRecordPresenter> create(MembersInjector<InviteRecordPresenter> membersInjector) {
        return new InviteRecordPresenterFactory(membersInjector);
    }

    @Override
    public InviteRecordPresenter get() {
        InviteRecordPresenter instance = new InviteRecordPresenter();
        membersInjector.injectMembers(instance);
        return instance;
    }
}
