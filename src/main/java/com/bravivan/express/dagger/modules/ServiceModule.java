/*
 * Dagger module that binds the three API interfaces CourierApi, TaskApi and ExpressApi as
 * singletons, each made by passing its interface class to RetrofitClient.createService.
 */
package com.bravivan.express.dagger.modules;

import com.bravivan.express.api.CourierApi;
import com.bravivan.express.api.ExpressApi;
import com.bravivan.express.api.TaskApi;
import com.bravivan.express.common.utils.RetrofitClient;

import javax.inject.Singleton;

import dagger.Module;
import dagger.Provides;

/**
 * The suffixes A, B and C map to ExpressApi, TaskApi and CourierApi, matching ServiceAFactory,
 * ServiceBFactory and ServiceCFactory.
 */
@Module
public class ServiceModule {

    /**
     * 专门用来提供CourierApi用的
     */
    @Provides
    @Singleton
    public CourierApi provideServiceC() {
        return RetrofitClient.createService(CourierApi.class);
    }

    /**
     * 专门用来提供TaskApi用的
     */
    @Provides
    @Singleton
    public TaskApi provideServiceB() {
        return RetrofitClient.createService(TaskApi.class);
    }


    /**
     * 专门用来提供ExpressApi用的
     */
    @Provides
    @Singleton
    public ExpressApi provideServiceA() {
        return RetrofitClient.createService(ExpressApi.class);
    }
}
