/*
 * Fills a TaskModel's injected fields in two steps: the ApiSigner injector first handles the
 * fields declared on that base type, then taskApi is assigned from the provider. A null instance
 * is rejected with a NullPointerException before either step, and a factory such as
 * TaskModelFactory calls this right after constructing each TaskModel.
 */
package com.bravivan.express.mvp.model.task;

import com.bravivan.express.api.TaskApi;
import com.bravivan.express.mvp.model.request.ApiSigner;

import javax.inject.Provider;

import dagger.MembersInjector;

public final class TaskModelMembersInjector implements MembersInjector<TaskModel> {
  private final MembersInjector<ApiSigner> baseMembersInjector;
  private final Provider<TaskApi> taskApiProvider;

  public TaskModelMembersInjector(
      MembersInjector<ApiSigner> baseMembersInjector,
      Provider<TaskApi> taskApiProvider) {
    assert baseMembersInjector != null;
    this.baseMembersInjector = baseMembersInjector;
    // The asserts check only when the JVM runs with assertions enabled; otherwise a null argument
    // surfaces later as a NullPointerException in injectMembers.
    assert taskApiProvider != null;
    this.taskApiProvider = taskApiProvider;
  }

  @Override
  public void injectMembers(TaskModel instance) {  
    if (instance == null) {  
      throw new NullPointerException("Cannot inject members into a null reference");  
    }  
    baseMembersInjector.injectMembers(instance);  
    instance.taskApi = taskApiProvider.get();
  }

  public static MembersInjector<TaskModel> create(
      MembersInjector<ApiSigner> baseMembersInjector,
      Provider<TaskApi> taskApiProvider) {  
      return new TaskModelMembersInjector(baseMembersInjector, taskApiProvider);
  }
}
