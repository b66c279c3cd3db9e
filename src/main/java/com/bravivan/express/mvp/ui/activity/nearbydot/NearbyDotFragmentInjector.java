/*
 * Fills a NearbyDotFragment's injected fields: the BaseFragment injector runs first, then the
 * presenter and bus fields are set from their providers, with one get each per call. The providers
 * come in through create or the constructor, whose asserts check for null only when assertions are
 * enabled.
 */
package com.bravivan.express.mvp.ui.activity.nearbydot;

import com.squareup.otto.Bus;
import com.bravivan.express.mvp.ui.fragment.BaseFragment;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class NearbyDotFragmentInjector implements MembersInjector<NearbyDotFragment> {
    private final MembersInjector<BaseFragment> superInjector;
    private final Provider<NearbydotPresenter> presenter;
    private final Provider<Bus> bus;

    public NearbyDotFragmentInjector(MembersInjector<BaseFragment> supertypeInjector, Provider<NearbydotPresenter> presenterProvider, Provider<Bus> busProvider) {
        assert (supertypeInjector != null);
        this.superInjector = supertypeInjector;
        assert (presenterProvider != null);
        this.presenter = presenterProvider;
        assert (busProvider != null);
        this.bus = busProvider;
    }

    public static MembersInjector<NearbyDotFragment> create(MembersInjector<BaseFragment> supertypeInjector, Provider<NearbydotPresenter> presenterProvider, Provider<Bus> busProvider) {
        return new NearbyDotFragmentInjector(supertypeInjector, presenterProvider, busProvider);
    }

    public void injectMembers(NearbyDotFragment instance) {
        // A null fragment throws before any field is touched.
        if (instance == null)
            throw new NullPointerException("Cannot inject members into a null reference");
        // The supertype step runs first, so fields declared on BaseFragment are set before this
        // class's own fields.
        this.superInjector.injectMembers(instance);
        instance.presenter = this.presenter.get();
        instance.bus = this.bus.get();
    }
}
