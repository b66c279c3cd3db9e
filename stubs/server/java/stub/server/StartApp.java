// Host side of runs under Robolectric (the stand-in host): the start command, shows the screen the app settles on.
package stub.server;

import android.app.Activity;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/**
 * The start command (see README): runs the stand-in server and the app from its launcher under
 * Robolectric, follows the screens the app opens until one stays, then prints that screen with its
 * visible texts and saves a screenshot to target/start.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

    @Test
    public void start() throws Exception {
        System.out.println("courier server: " + AppDriver.server().baseUrl());
        Activity screen = AppDriver.launch();
        for (Activity next = screen; next != null; next = AppDriver.follow(8000)) {
            screen = next;
            System.out.println("screen: " + screen.getClass().getName());
        }
        AppDriver.runUntil(() -> false, 500);
        System.out.println(AppDriver.visibleTexts(screen));
        File shot = new File("target/start.png");
        AppDriver.screenshot(screen, shot);
        System.out.println("screenshot: " + shot.getAbsolutePath());
    }
}
