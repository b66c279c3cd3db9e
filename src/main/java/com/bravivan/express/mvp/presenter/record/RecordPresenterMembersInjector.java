/*
 * Fills the injected fields of a RecordPresenter. It first runs the injector for the
 * BasePresenter<LocalRecordView> fields, then sets dataManager from the CourierApiModel provider.
 * RecordPresenterFactory calls it once for each new presenter.
 */
package com.bravivan.express.mvp.presenter.record;

import com.bravivan.express.mvp.model.account.CourierApiModel;
import com.bravivan.express.mvp.core.BasePresenter;
import com.bravivan.express.mvp.ui.view.LocalRecordView;

import javax.inject.Provider;

import dagger.MembersInjector;

public final class RecordPresenterMembersInjector implements MembersInjector<RecordPresenter> {
    private final MembersInjector<BasePresenter<LocalRecordView>> baseInjector;
    private final Provider<CourierApiModel> provider;

    public RecordPresenterMembersInjector(MembersInjector<BasePresenter<LocalRecordView>> baseInjector, Provider<CourierApiModel> provider) {
        assert baseInjector != null;
        this.baseInjector = baseInjector;
        assert provider != null;
        this.provider = provider;
    }

    public static MembersInjector<RecordPresenter> create(MembersInjector<BasePresenter<LocalRecordView>> baseInjector, Provider<CourierApiModel> provider) {
        return new RecordPresenterMembersInjector(baseInjector, provider);
    }

    @Override
    public void injectMembers(RecordPresenter instance) {
        // A null instance throws before either injector runs, so no field is touched.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // Superclass fields are injected before the subclass field. provider.get() is called on
        // every injection, and whether that returns a shared model depends on the provider's
        // binding.
        baseInjector.injectMembers(instance);
        instance.dataManager = provider.get();
    }
}
