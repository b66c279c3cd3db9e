// Stand-in for the JPush SDK's JPushInterface (no push server): keeps the stopped/resumed, alias and tags
// state in this process; a TagAliasCallback is answered with code 0 on the main thread.
package cn.jpush.android.api;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.HashSet;
import java.util.Set;

public class JPushInterface {
    private static boolean stopped;
    private static String alias;
    private static Set<String> tags = new HashSet<>();
    private static String resumedPage;

    public static void init(Context context) {
        // the stand-in connects to no push server, so there is nothing to set up
    }

    public static void setDebugMode(boolean debugMode) {
        // the stand-in writes no SDK log
    }

    public static boolean isPushStopped(Context context) {
        return stopped;
    }

    public static void stopPush(Context context) {
        stopped = true;
    }

    public static void resumePush(Context context) {
        stopped = false;
    }

    /** The page (activity class) reported by onResume until its onPause. */
    public static void onResume(Context activity) {
        resumedPage = activity.getClass().getName();
    }

    public static void onPause(Context activity) {
        if (activity.getClass().getName().equals(resumedPage)) resumedPage = null;
    }

    public static void setAliasAndTags(Context context, final String alias, final Set<String> tags,
                                       final TagAliasCallback callback) {
        JPushInterface.alias = alias;
        JPushInterface.tags = new HashSet<>(tags);
        if (callback != null) {
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override public void run() {
                    callback.gotResult(0, alias, tags);
                }
            });
        }
    }

    public static String getAlias() {
        return alias;
    }

    public static Set<String> getTags() {
        return tags;
    }
}
