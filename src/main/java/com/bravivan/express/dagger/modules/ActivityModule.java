/*
 * Dagger module that exposes the Activity it was built with and builds a PayHelper from whichever
 * Activity the graph supplies.
 */
package com.bravivan.express.dagger.modules;

import android.app.Activity;

import com.bravivan.express.common.utils.pay.PayHelper;

import dagger.Module;
import dagger.Provides;

/**
 * Module 类，用于提提供依赖对象
 */
@Module
public class ActivityModule {
    private Activity activity;

    public ActivityModule(Activity activity) {
        this.activity = activity;
    }

    @Provides
    public Activity provideActivity() {
        return activity;
    }

    /**
     * Each request creates a new PayHelper, and no scope is set on this binding.
     */
    @Provides
    PayHelper providePayHelper(Activity activity) {
        return new PayHelper(activity);
    }
}
