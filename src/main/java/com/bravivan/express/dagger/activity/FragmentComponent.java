/*
 * Dagger component interface for fragment-level injection, scoped @FragmentScope and depending on
 * AppComponent for app-wide services. It exposes the Activity bound in FragmentModule and fills
 * the injected fields of six fragment types and of RecordPresenter.
 */
package com.bravivan.express.dagger.activity;

import android.app.Activity;

import com.bravivan.express.dagger.FragmentScope;
import com.bravivan.express.dagger.modules.FragmentModule;
import com.bravivan.express.mvp.presenter.record.RecordPresenter;
import com.bravivan.express.mvp.ui.activity.nearbydot.NearbyDotFragment;
import com.bravivan.express.mvp.ui.fragment.MessageFragment;
import com.bravivan.express.mvp.ui.fragment.deliver.AlreadyInputFragment;
import com.bravivan.express.mvp.ui.fragment.deliver.DeliverFragment;
import com.bravivan.express.mvp.ui.fragment.deliver.TaskListFragment;
import com.bravivan.express.mvp.ui.fragment.person.PersonFragment;

import dagger.Component;


@FragmentScope
@Component(dependencies = {AppComponent.class}, modules = FragmentModule.class)
public interface FragmentComponent {

    Activity getActivity();


    // Overloads are chosen by the argument's compile-time type; each fills only the fields visible
    // to its exact parameter class.
    void inject(NearbyDotFragment nearbyDotFragment);

    void inject(MessageFragment messageFragment);

    void inject(AlreadyInputFragment alreadyInputFragment);

    void inject(DeliverFragment deliverFragment);

    void inject(TaskListFragment taskListFragment);

    void inject(PersonFragment personFragment);

    void inject(RecordPresenter recordPresenter);
}
