/*
 * Root Dagger component, scoped @Singleton and built from AppModule, ServiceModule and
 * RequestModule. Its provision methods are the only app-level objects that the dependent
 * components, ActivityComponent and FragmentComponent, can reach.
 */
package com.bravivan.express.dagger.activity;

import com.squareup.otto.Bus;
import com.bravivan.express.api.CourierApi;
import com.bravivan.express.api.ExpressApi;
import com.bravivan.express.api.TaskApi;
import com.bravivan.express.app.App;
import com.bravivan.express.common.utils.PreferenceUtils;
import com.bravivan.express.common.utils.ToastUtils;
import com.bravivan.express.dagger.modules.AppModule;
import com.bravivan.express.dagger.modules.RequestModule;
import com.bravivan.express.dagger.modules.ServiceModule;

import javax.inject.Singleton;

import dagger.Component;


@Singleton
@Component(modules = {AppModule.class,ServiceModule.class,RequestModule.class})
public interface AppComponent{

    void inject(App application);

    Bus getBus();

    ToastUtils getHelper();

    CourierApi getApiService();

    // Method names differ from return types here: getDbService yields TaskApi and getCacheService
    // yields ExpressApi.
    TaskApi getDbService();

    ExpressApi getCacheService();

    PreferenceUtils getPreferenceUtils();


}
