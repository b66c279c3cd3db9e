package com.bravivan.express.app;

import android.content.Context;
import android.util.Log;

import com.bravivan.express.common.utils.Logger;

/**
 * Global crash logger for debug builds: an uncaught exception is logged with the app version and
 * then handed on to the handler that was installed before (which ends the process as usual).
 */
public class StartupHelper implements Thread.UncaughtExceptionHandler {

    private static StartupHelper instance;

    private Thread.UncaughtExceptionHandler previousHandler;
    private String versionName;

    public static synchronized StartupHelper getInstance() {
        if (instance == null) {
            instance = new StartupHelper();
        }
        return instance;
    }

    public void init(Context context) {
        versionName = CacheManager.getVersionName(context);
        previousHandler = Thread.getDefaultUncaughtExceptionHandler();
        Thread.setDefaultUncaughtExceptionHandler(this);
    }

    @Override
    public void uncaughtException(Thread thread, Throwable ex) {
        Logger.e("Crash in thread " + thread.getName() + ", version " + versionName + "\n"
                + Log.getStackTraceString(ex));
        if (previousHandler != null) {
            previousHandler.uncaughtException(thread, ex);
        }
    }
}
