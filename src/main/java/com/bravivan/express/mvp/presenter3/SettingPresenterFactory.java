/*
 * Builds SettingPresenter objects for Dagger. createPresenter calls the empty constructor, then
 * runs the stored MembersInjector on the new object before returning it.
 */
package com.bravivan.express.mvp.presenter3;

import dagger.MembersInjector;
import dagger.internal.Factory;

public final class SettingPresenterFactory implements Factory<SettingPresenter> {
    private final MembersInjector<SettingPresenter> membersInjector;

    public SettingPresenterFactory(MembersInjector<SettingPresenter> membersInjector) {
        // This check runs only when assertions are enabled.
        assert membersInjector != null;
        this.membersInjector = membersInjector;
    }

    @Override
    public SettingPresenter get() {
        // Each call creates and injects a new presenter, and nothing is cached.
        return createPresenter();
    }

    public static Factory<SettingPresenter> create(MembersInjector<SettingPresenter> membersInjector) {
        return new SettingPresenterFactory(membersInjector);
    }

    public SettingPresenter createPresenter() {
        SettingPresenter instance = new SettingPresenter();
        membersInjector.injectMembers(instance);
        return instance;
    }
}
