/*
 * Sets the injected fields of an InviteRecordPresenter. It first runs the injector for
 * BasePresenter<InviteCourierRecordView>, then sets dataManager from the CourierApiModel provider.
 * InviteRecordPresenterFactory uses it once for each presenter it builds.
 */
package com.bravivan.express.mvp.presenter3;

import com.bravivan.express.mvp.model.account.CourierApiModel;
import com.bravivan.express.mvp.core.BasePresenter;
import com.bravivan.express.mvp.ui.view.InviteCourierRecordView;

import javax.inject.Provider;

import dagger.MembersInjector;

public final class InviteRecordPresenterMembersInjector implements MembersInjector<InviteRecordPresenter> {
    private final MembersInjector<BasePresenter<InviteCourierRecordView>> baseInjector;
    private final Provider<CourierApiModel> provider;

    public InviteRecordPresenterMembersInjector(MembersInjector<BasePresenter<InviteCourierRecordView>> baseInjector, Provider<CourierApiModel> provider) {
        assert baseInjector != null;
        this.baseInjector = baseInjector;
        assert provider != null;
        this.provider = provider;
    }

    public static MembersInjector<InviteRecordPresenter> create(MembersInjector<BasePresenter<InviteCourierRecordView>> baseInjector, Provider<CourierApiModel> provider) {
        return new InviteRecordPresenterMembersInjector(baseInjector, provider);
    }

    @Override
    public void injectMembers(InviteRecordPresenter instance) {
        // A null instance throws before either injection step runs.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // Superclass members are filled before the subclass field. provider.get() runs on every
        // call, so whether presenters share one model depends on the provider's binding.
        baseInjector.injectMembers(instance);
        instance.dataManager = provider.get();
    }
}
