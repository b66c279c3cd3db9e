/*
 * Fills a SplashActivity's injected fields: the supertype injector runs first for everything
 * BaseActivity declares, then the presenter field is set from its provider. Both collaborators
 * come in through the static create factory or the constructor. The asserts check them for null
 * only when Java assertions are enabled.
 */
package com.bravivan.express.mvp.ui.activity.login;

import com.bravivan.express.mvp.presenter2.SplashPresenter;
import com.bravivan.express.mvp.ui.activity.BaseActivity;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SplashActivityInjector implements MembersInjector<SplashActivity> {
    private final MembersInjector<BaseActivity> baseInjector;
    private final Provider<SplashPresenter> presenter;

    public SplashActivityInjector(MembersInjector<BaseActivity> supertypeInjector, Provider<SplashPresenter> presenterProvider) {
        assert (supertypeInjector != null);
        this.baseInjector = supertypeInjector;
        assert (presenterProvider != null);
        this.presenter = presenterProvider;
    }

    public static MembersInjector<SplashActivity> create(MembersInjector<BaseActivity> supertypeInjector, Provider<SplashPresenter> presenterProvider) {
        return new SplashActivityInjector(supertypeInjector, presenterProvider);
    }

    /**
     * A null target throws before either step runs, and the provider's get is called once per
     * injection.
     */
    public void injectMembers(SplashActivity instance) {
        if (instance == null)
            throw new NullPointerException("Cannot inject members into a null reference");
        this.baseInjector.injectMembers(instance);
        instance.presenter = this.presenter.get();
    }
}
