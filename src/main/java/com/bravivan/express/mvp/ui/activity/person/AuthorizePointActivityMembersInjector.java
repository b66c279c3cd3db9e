/*
 * Injects an AuthorizePointActivity. The BaseActivity injector first fills the inherited members.
 * Then authorizeModel is set from the CourierApiModel provider and authorizePresenter from the
 * AuthorizePresenter provider. Providers are held rather than instances, so each injectMembers
 * call asks them again.
 */
package com.bravivan.express.mvp.ui.activity.person;

import com.bravivan.express.mvp.model.account.CourierApiModel;
import com.bravivan.express.mvp.presenter3.AuthorizePresenter;
import com.bravivan.express.mvp.ui.activity.BaseActivity;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AuthorizePointActivityMembersInjector implements MembersInjector<AuthorizePointActivity> {
  private final MembersInjector<BaseActivity> baseInjector;
  private final Provider<CourierApiModel> model;
  private final Provider<AuthorizePresenter> presenter;

  public AuthorizePointActivityMembersInjector(MembersInjector<BaseActivity> baseInjector, Provider<CourierApiModel> model, Provider<AuthorizePresenter> presenter) {  
    // Each provider is guarded only when assertions are enabled at run time; without them a null
    // is stored silently.
    assert baseInjector != null;
    this.baseInjector = baseInjector;
     
    assert model != null;
    this.model = model;
     
    assert presenter != null;
    this.presenter = presenter;
  }

  public static MembersInjector<AuthorizePointActivity> create(MembersInjector<BaseActivity> baseInjector, Provider<CourierApiModel> model, Provider<AuthorizePresenter> presenter) {  
       return new AuthorizePointActivityMembersInjector(baseInjector, model, presenter);
  }

  @Override
  public void injectMembers(AuthorizePointActivity instance) {  
    // A null input throws NullPointerException before the base injector runs.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Inherited fields are set before the activity's own, and the model before the presenter; both
    // get() calls happen on every injection.
    baseInjector.injectMembers(instance);
    instance.authorizeModel = model.get();
    instance.authorizePresenter = presenter.get();
  }
}
