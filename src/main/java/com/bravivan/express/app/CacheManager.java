package com.bravivan.express.app;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import com.bravivan.express.common.utils.DimenUtils;

import java.io.File;

/**
 * App build and package facts: the debug flag, version code and name, screen width and the cache
 * folders.
 */
public class CacheManager {

    /** True in a debuggable build (App then installs the StartupHelper crash logger; ImageManager logs verbosely). */
    public static boolean debuggable = App.getInstance() != null
            && (App.getInstance().getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;

    /** Creates the image cache folder (external cache "images") that ImageManager's disk cache uses. */
    public static void createCacheDirs(Context context) {
        File cacheDir = context.getExternalCacheDir();
        if (cacheDir != null) {
            new File(cacheDir, "images").mkdirs();
        }
    }

    public static int getScreenWidth(Context context) {
        return DimenUtils.getScreenWidth(context);
    }

    /** The app's version code, compared with the server's versionNo and sent as "version". */
    public static int getVersionCode(Context context) {
        return packageInfo(context).versionCode;
    }

    public static String getVersionName(Context context) {
        return packageInfo(context).versionName;
    }

    /**
     * Asks the application, not the given context: HomeActivity calls in from a field initializer,
     * before its own base context is attached.
     */
    private static PackageInfo packageInfo(Context context) {
        Context app = App.getInstance() != null ? App.getInstance() : context.getApplicationContext();
        try {
            return app.getPackageManager().getPackageInfo(app.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }
}
