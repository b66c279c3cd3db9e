// Host side of runs under Robolectric (the stand-in host): starts the server and drives the app's activities.
package stub.server;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/**
 * Host side of a run under Robolectric, for the start command and the tests: starts the stand-in
 * courier server once and points the app at it (express.server.url), launches the manifest's
 * launcher activity, starts the activities the app asks for as the system would, and lets the main
 * looper run while background requests finish.
 */
public final class AppDriver {

    private static CourierServer server;

    private AppDriver() {
    }

    public static synchronized CourierServer server() {
        if (server == null) {
            server = CourierServer.start(Integer.getInteger("server.port", 0));
            System.setProperty("express.server.url", server.baseUrl());
            // the update download is HTTPS: trust the server's own certificate
            System.setProperty("javax.net.ssl.trustStore", server.keystorePath());
            System.setProperty("javax.net.ssl.trustStorePassword", CourierServer.KEYSTORE_PASSWORD);
        }
        return server;
    }

    /** Runs the main looper, with its clock, until the condition holds; false after the timeout. */
    public static boolean runUntil(BooleanSupplier condition, long timeoutMillis) {
        long end = System.currentTimeMillis() + timeoutMillis;
        while (true) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            if (condition.getAsBoolean()) {
                return true;
            }
            if (System.currentTimeMillis() > end) {
                return false;
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                return false;
            }
        }
    }

    /** Starts the activity that the manifest names as MAIN/LAUNCHER. */
    public static Activity launch() throws ClassNotFoundException {
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(RuntimeEnvironment.getApplication().getPackageName());
        List<ResolveInfo> found = RuntimeEnvironment.getApplication().getPackageManager()
                .queryIntentActivities(main, 0);
        String name = found.get(0).activityInfo.name;
        return start(main.setClassName(RuntimeEnvironment.getApplication(), name));
    }

    /** Starts the activity an intent names, as the system would. */
    @SuppressWarnings("unchecked")
    public static Activity start(Intent intent) throws ClassNotFoundException {
        Class<? extends Activity> type =
                (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /**
     * Runs until the app asks for another of its activities, then starts it; null if none comes in
     * time. Intents for other apps (dialer, permission requests ...) are passed over.
     */
    public static Activity follow(long timeoutMillis) throws ClassNotFoundException {
        final Intent[] next = new Intent[1];
        runUntil(() -> {
            next[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            return next[0] != null && next[0].getComponent() != null;
        }, timeoutMillis);
        return next[0] == null || next[0].getComponent() == null ? null : start(next[0]);
    }

    /** The texts a person sees on the activity's screen, in layout order. */
    public static String visibleTexts(Activity activity) {
        return visibleTexts(activity.getWindow().getDecorView());
    }

    /** The texts a person sees in a view, e.g. a dialog's window, in layout order. */
    public static String visibleTexts(View root) {
        StringBuilder out = new StringBuilder();
        collect(root, out);
        return out.toString().trim();
    }

    private static void collect(View view, StringBuilder out) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.append(((TextView) view).getText()).append('\n');
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), out);
            }
        }
    }

    /** Draws the activity's window into a PNG (needs Robolectric's native graphics). */
    public static void screenshot(Activity activity, File file) throws Exception {
        View root = activity.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, root.getWidth()), Math.max(1, root.getHeight()),
                Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        file.getParentFile().mkdirs();
        try (FileOutputStream outStream = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, outStream);
        }
    }
}
