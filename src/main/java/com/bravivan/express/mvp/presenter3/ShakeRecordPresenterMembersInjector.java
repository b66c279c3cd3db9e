/*
 * Fills a ShakeRecordPresenter's injected fields. injectMembers forwards to injectFields, which
 * throws on null, injects the BasePresenter<ShakeRecordView> part through the parent injector,
 * then sets dataManager from its Provider.
 */
package com.bravivan.express.mvp.presenter3;

import com.bravivan.express.mvp.core.BasePresenter;
import com.bravivan.express.mvp.model.account.CourierApiModel;
import com.bravivan.express.mvp.ui.view.ShakeRecordView;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ShakeRecordPresenterMembersInjector implements MembersInjector<ShakeRecordPresenter> {
    private final MembersInjector<BasePresenter<ShakeRecordView>> parentInjector;
    private final Provider<CourierApiModel> dataManagerProvider;

    public ShakeRecordPresenterMembersInjector(MembersInjector<BasePresenter<ShakeRecordView>> parentInjector, Provider<CourierApiModel> dataManagerProvider) {
        // Unless assertions are enabled, a null argument passes these checks and only fails when
        // injectFields later calls it.
        assert parentInjector != null;
        this.parentInjector = parentInjector;
        assert dataManagerProvider != null;
        this.dataManagerProvider = dataManagerProvider;
    }

    @Override
    public void injectMembers(ShakeRecordPresenter instance) {
        injectFields(instance);
    }

    public void injectFields(ShakeRecordPresenter instance) {
        // Rejecting null up front means neither injector is called on a missing object.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }

        // The superclass members go in before dataManager, so the base part is ready first.
        parentInjector.injectMembers(instance);

        instance.dataManager = dataManagerProvider.get();
    }

    public static MembersInjector<ShakeRecordPresenter> create(MembersInjector<BasePresenter<ShakeRecordView>> parentInjector, Provider<CourierApiModel> dataManagerProvider) {
        return new ShakeRecordPresenterMembersInjector(parentInjector, dataManagerProvider);
    }
}
