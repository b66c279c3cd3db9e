/*
 * Fills a DotRecommendRecordActivity's presenter from a RecommendRecordPresenter provider. First
 * it passes the activity to the BaseActivity injector for its inherited members. The dependencies
 * are stored once in final fields and reused across injections.
 */
package com.bravivan.express.mvp.ui.activity.person;

import com.bravivan.express.mvp.presenter3.RecommendRecordPresenter;
import com.bravivan.express.mvp.ui.activity.BaseActivity;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DotRecommendRecordActivityMembersInjector implements MembersInjector<DotRecommendRecordActivity> {
  private final MembersInjector<BaseActivity> baseInjector;
  private final Provider<RecommendRecordPresenter> presenter;

  public DotRecommendRecordActivityMembersInjector(MembersInjector<BaseActivity> baseInjector, Provider<RecommendRecordPresenter> presenter) {  
    // These asserts run only with assertions enabled, so they cannot be relied on to stop nulls.
    assert baseInjector != null;
    this.baseInjector = baseInjector;
     
    assert presenter != null;
    this.presenter = presenter;
  }

  public static MembersInjector<DotRecommendRecordActivity> create(MembersInjector<BaseActivity> baseInjector, Provider<RecommendRecordPresenter> presenter) {  
       return new DotRecommendRecordActivityMembersInjector(baseInjector, presenter);
  }

  @Override
  public void injectMembers(DotRecommendRecordActivity instance) {  
    // Refuses to inject into null, throwing before any work.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Inherited members are filled before the presenter is fetched and assigned.
    baseInjector.injectMembers(instance);
    instance.presenter = presenter.get();
  }
}
