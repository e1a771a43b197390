package cn.lorvedex;

import android.app.Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import cn.lorvedex.ui.activity.IndexActivity;
import stayserver.StayServer;

/**
 * The start command (README): starts the stand-in server, launches the app at SplashActivity,
 * follows its intents to the main screen, prints that screen's texts and saves a PNG of it.
 * Not a test: surefire runs it only when asked for by name.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {
    @Test
    public void start() throws Exception {
        StayServer server = new StayServer().start();
        server.useAsProxy();
        try {
            Activity screen = AppDriver.startApp(IndexActivity.class);
            System.out.println("Screen: " + screen.getClass().getName());
            for (String text : AppDriver.texts(screen.getWindow().getDecorView())) {
                System.out.println("  " + text);
            }
            System.out.println("Screenshot: " + AppDriver.screenshot(screen, "start").getAbsolutePath());
        } finally {
            StayServer.clearProxy();
            server.stop();
        }
    }
}
