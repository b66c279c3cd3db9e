/*
 * Sets up the app process. During startup it builds the dependency graph and injects this object
 * into it, publishes the static instance, creates cache folders, starts JPush, and then
 * initialises analytics and the Baidu map SDK. Because the object registers itself for lifecycle
 * callbacks, ActivityStack receives every activity creation and destruction. refreshPushAlias can
 * be called at any time and ties this device's push alias and tag to the logged-in user, reading
 * them from AppConstants. The token is held only in memory for the life of the process.
 */
package com.bravivan.express.app;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;
import android.support.multidex.MultiDex;

import cn.jpush.android.api.JPushInterface;

import com.baidu.mapapi.CoordType;
import com.baidu.mapapi.SDKInitializer;
import com.bravivan.express.common.utils.ActivityStack;
import com.bravivan.express.common.utils.Logger;
import com.bravivan.express.dagger.activity.AppComponent;
import com.bravivan.express.dagger.activity.DaggerAppComponent;
import com.bravivan.express.dagger.modules.AppModule;
import com.umeng.analytics.MobclickAgent;

import java.util.HashSet;
import java.util.Set;

public class App extends Application implements Application.ActivityLifecycleCallbacks {

    /**
     * Set in onCreate only after injection finishes, so getInstance returns null before that
     * point, including during component.inject.
     */
    private static App instance;
    /**
     * Null until onCreate builds it, so getComponent must not be relied on from attachBaseContext.
     */
    AppComponent component;

    private String token;

    /**
     * Push is resumed even when no user is logged in, so a stopped push service is restarted
     * before the login check can return early.
     */
    public static void refreshPushAlias(Context context) {
        // 推送已停止时先恢复
        if (JPushInterface.isPushStopped(context)) {
            JPushInterface.resumePush(context);
        }

        // 没有登录，没有必要建立alias
        if (AppConstants.currentUser == null || AppConstants.currentUser.userInfo == null) return;

        // Concatenation with an empty string turns the id and zone into text; for example id 42
        // and zone 3 give alias "42" and the tag set {"3"}.
        String alias = AppConstants.currentUser.userInfo.id + "";
        String tag = AppConstants.currentUser.userInfo.zone + "";

        Logger.debug("设置极光推送的alias:" + alias + ";tags:" + tag);

        Set<String> tags = new HashSet<>();
        tags.add(tag);

        // A single-element set is passed, so any tags set earlier are replaced by the zone alone;
        // the null callback means the result of the call is not reported.
        JPushInterface.setAliasAndTags(context.getApplicationContext(), alias, tags, null);
    }

    public static App getInstance() {
        return instance;
    }

    /**
     * StartupHelper is initialised only when CacheManager.debuggable is set.
     */
    private void initAnalytics() {
        if (CacheManager.debuggable) {
            StartupHelper.getInstance().init(getApplicationContext());
        } else {
            MobclickAgent.setDebugMode(true);
        }
    }

    private void initPush() {
        // Push debug mode is switched off only when CacheManager.debuggable is set. Otherwise the SDK
        // default stays.
        if (CacheManager.debuggable) {
            JPushInterface.setDebugMode(false);
        }

        JPushInterface.init(this);
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);

        // Runs right after the base context is attached and before onCreate, so classes in
        // secondary dex files can be loaded by the time onCreate uses them.
        MultiDex.install(this);
    }

    public AppComponent getComponent() {
        return component;
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        // 填充 ActivityStack
        ActivityStack.getInstance().pushActivity(activity);
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        // 从 ActivityStack 中移除
        ActivityStack.getInstance().onActivityDestroyed(activity);
    }

    @Override public void onActivityResumed(Activity activity) {
    }

    @Override public void onActivityPaused(Activity activity) {
    }

    @Override public void onActivityStopped(Activity activity) {
    }

    @Override public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override public void onActivityStarted(Activity activity) {
    }

    @Override
    public void onCreate() {
        super.onCreate();

        // Built before anything else in onCreate, because the inject call that follows needs the
        // component.
        component = DaggerAppComponent.builder()
                .setAppModule(new AppModule(this))
                .build();

        // 注入依赖
        component.inject(this);

        instance = this;
        CacheManager.createCacheDirs(getApplicationContext());

        initPush();

        // Registered before any activity is created, so the first screen is also pushed onto
        // ActivityStack.
        registerActivityLifecycleCallbacks(this);

        initAnalytics();

        // 初始化百度地图 SDK
        SDKInitializer.initialize(this);

        // 使用 BD09LL 坐标
        SDKInitializer.setCoordType(CoordType.BD09LL);
    }
}
