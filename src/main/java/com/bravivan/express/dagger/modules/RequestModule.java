/*
 * Dagger module that binds ToastUtils as a singleton and takes a Context dependency from the
 * graph.
 */
package com.bravivan.express.dagger.modules;

import android.content.Context;

import com.bravivan.express.common.utils.ToastUtils;

import javax.inject.Singleton;

import dagger.Module;
import dagger.Provides;

@Module
public class RequestModule {
    @Provides
    @Singleton
    ToastUtils provideRequestHelper(Context context) {
        return new ToastUtils();
    }
}
