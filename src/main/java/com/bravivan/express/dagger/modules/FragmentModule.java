/*
 * Dagger module that provides a support Fragment's host Activity under the fragment scope.
 */
package com.bravivan.express.dagger.modules;

import android.app.Activity;
import android.support.v4.app.Fragment;

import com.bravivan.express.dagger.FragmentScope;

import dagger.Module;
import dagger.Provides;

@Module
public class FragmentModule {
    private Fragment fragment;

    public FragmentModule(Fragment fragment) {
        this.fragment = fragment;
    }

    @FragmentScope
    @Provides
    Activity provideActivity() {
        // Read at request time, so the fragment must be attached by then.
        return fragment.getActivity();
    }
}
