/*
 * Supplies TaskModel objects to Dagger: get and newInstance each construct a new TaskModel and run
 * the stored members injector on it, so its injected fields, taskApi included, are set before it
 * is returned.
 */
package com.bravivan.express.mvp.model.task;

import dagger.MembersInjector;
import dagger.internal.Factory;

public final class TaskModelFactory implements Factory<TaskModel> {
  private final MembersInjector<TaskModel> membersInjector;
  
  public TaskModelFactory(MembersInjector<TaskModel> p_membersInjector) {  
    assert p_membersInjector != null;
    membersInjector = p_membersInjector;
  }

  @Override
  public TaskModel get() {  
    return newInstance();
  }

  public static Factory<TaskModel> create(MembersInjector<TaskModel> membersInjector) {
    return new TaskModelFactory(membersInjector);
  }

  /** Creates a new instance and injects its members. */
  public TaskModel newInstance() {  
    TaskModel instance = new TaskModel();
    membersInjector.injectMembers(instance);
    return instance;
  }
}
