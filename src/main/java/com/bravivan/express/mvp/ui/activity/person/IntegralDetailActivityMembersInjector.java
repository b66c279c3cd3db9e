/*
 * Gives an IntegralDetailActivity an IntegralRecordPresenter from the shop package, after the
 * BaseActivity injector has filled its inherited members. The two dependencies live in final
 * fields, so one injector can be applied to many activities.
 */
package com.bravivan.express.mvp.ui.activity.person;

import com.bravivan.express.mvp.presenter.shop.IntegralRecordPresenter;
import com.bravivan.express.mvp.ui.activity.BaseActivity;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class IntegralDetailActivityMembersInjector implements MembersInjector<IntegralDetailActivity> {
  private final MembersInjector<BaseActivity> baseInjector;
  private final Provider<IntegralRecordPresenter> presenter;

  public IntegralDetailActivityMembersInjector(MembersInjector<BaseActivity> baseInjector, Provider<IntegralRecordPresenter> presenter) {  
    // These guards are active only when assertions are enabled.
    assert baseInjector != null;
    this.baseInjector = baseInjector;
     
    assert presenter != null;
    this.presenter = presenter;
  }

  public static MembersInjector<IntegralDetailActivity> create(MembersInjector<BaseActivity> baseInjector, Provider<IntegralRecordPresenter> presenter) {  
       return new IntegralDetailActivityMembersInjector(baseInjector, presenter);
  }

  @Override
  public void injectMembers(IntegralDetailActivity instance) {  
    // Throws NullPointerException for a null target, leaving nothing half-injected.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Runs the base injection before fetching and assigning the presenter.
    baseInjector.injectMembers(instance);
    instance.presenter = presenter.get();
  }
}
