/*
 * Dagger module for app-wide singletons: the application Context, the event Bus from BusProvider,
 * and a PreferenceUtils.
 */
package com.bravivan.express.dagger.modules;

import android.content.Context;

import com.squareup.otto.Bus;
import com.bravivan.express.common.utils.BusProvider;
import com.bravivan.express.common.utils.PreferenceUtils;

import javax.inject.Singleton;

import dagger.Module;
import dagger.Provides;

@Module
public class AppModule {
    private final Context context;

    public AppModule(Context context) {
        this.context = context;
    }

    /**
     * Hands out the application context rather than the stored one, so consumers do not keep an
     * Activity alive if one was passed in.
     */
    @Provides
    @Singleton
    public Context provideContext() {
        return context.getApplicationContext();
    }

    @Provides
    @Singleton
    public Bus provideBus() {
        return BusProvider.getBus();
    }

    @Provides
    @Singleton
    public PreferenceUtils providePreferenceUtils() {
        return new PreferenceUtils(this.context.getApplicationContext());
    }
}
