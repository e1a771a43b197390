/*
 * Starts the app from its launcher with the rule's server running and checks that it lands on the
 * home tab, waiting for one listing's title to appear before reading every text under the window,
 * so that both of the server's listings are found.
 */
package cn.lorvedex;

import static org.junit.Assert.assertTrue;

import android.app.Activity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import cn.lorvedex.ui.activity.IndexActivity;

/** The app starts at its launcher and reaches the home tab, which shows the server's listings. */
@RunWith(RobolectricTestRunner.class)
public class AppStartTest {
    @Rule
    public final ServerRule server = new ServerRule();

    @Test
    public void startsFromSplashToTheHomeTabWithTheServersListings() throws Exception {
        Activity screen = AppDriver.startApp(IndexActivity.class);
        assertTrue(screen instanceof IndexActivity);
        AppDriver.waitForText(screen, "Lijiang Old Town Hotel - Old town");
        List<String> texts = AppDriver.texts(screen.getWindow().getDecorView());
        assertTrue(texts.toString(), texts.contains("West Lake Courtyard"));
        assertTrue(texts.toString(), texts.contains("Lijiang Old Town Hotel - Old town"));
    }
}
