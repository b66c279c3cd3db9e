/*
 * Injects an OrderListPresenter by running the member injector for FavoritePresenter typed with
 * BannerView2, then setting the presenter's model3 field from an ExpressModel provider. It keeps
 * the same order as the other injectors in this package: null check, base members, then the
 * subclass field.
 */
package com.bravivan.express.mvp.presenter;

import com.bravivan.express.mvp.model.request.impl.ExpressModel;
import com.bravivan.express.mvp.ui.view.BannerView2;

import dagger.MembersInjector;

public final class RecordPresenterInjector implements MembersInjector<OrderListPresenter> {
    private final MembersInjector<FavoritePresenter<BannerView2>> baseInjector;
    /**
     * Queried once per injectMembers call, so each injected presenter gets whatever instance the
     * provider returns at that moment.
     */
    private final javax.inject.Provider<ExpressModel> model3Provider;

    public RecordPresenterInjector(
            MembersInjector<FavoritePresenter<BannerView2>> baseInjector,
            javax.inject.Provider<ExpressModel> model3Provider) {
        assert baseInjector != null;
        this.baseInjector = baseInjector;
        assert model3Provider != null;
        this.model3Provider = model3Provider;
    }

    @Override
    public void injectMembers(OrderListPresenter instance) {

        injectPresenter(instance);
    }

    public static MembersInjector<OrderListPresenter> create(
            MembersInjector<FavoritePresenter<BannerView2>> baseInjector,
            javax.inject.Provider<ExpressModel> model3Provider) {
        return new RecordPresenterInjector(baseInjector, model3Provider);
    }

    /**
     * A null argument throws NullPointerException and changes nothing. Otherwise model3 is written
     * only after the base injection finishes.
     */
    public void injectPresenter(OrderListPresenter instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        } else {
            baseInjector.injectMembers(instance);
            instance.model3 = model3Provider.get();

        }
    }

}
