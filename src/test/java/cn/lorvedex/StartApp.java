package cn.lorvedex;

import android.app.Activity;
import android.support.v4.app.FragmentTabHost;
import android.widget.EditText;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import cn.lorvedex.ui.activity.IndexActivity;
import stayserver.StayServer;

/**
 * The start command (README): starts the stand-in server, launches the app at SplashActivity,
 * follows its intents to the main screen, prints that screen's texts and saves a PNG of it. With
 * -Dstart.phone=... and -Dstart.password=... it then logs in from the Me tab and shows the Me tab
 * of the logged-in user.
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
            String phone = System.getProperty("start.phone");
            if (phone != null && screen instanceof IndexActivity) {
                screen = logIn((IndexActivity) screen, phone, System.getProperty("start.password", ""));
            }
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

    /** Me tab → RegisterActivity → LoginsActivity → the main screen again, on its Me tab. */
    private static Activity logIn(IndexActivity index, String phone, String password) throws Exception {
        ((FragmentTabHost) index.findViewById(android.R.id.tabhost)).getTabWidget().getChildTabViewAt(4).performClick();
        AppDriver.idle(500);
        AppDriver.click(index, R.id.ll_info);
        Activity register = AppDriver.follow();
        AppDriver.click(register, R.id.tv_login);
        Activity login = AppDriver.follow();
        ((EditText) login.findViewById(R.id.ed_phone)).setText(phone);
        ((EditText) login.findViewById(R.id.ed_psd)).setText(password);
        AppDriver.click(login, R.id.btn_login);
        Activity screen = login;
        for (Activity next; (next = AppDriver.follow()) != null; ) {
            screen = next;
        }
        if (screen instanceof IndexActivity) {
            ((FragmentTabHost) screen.findViewById(android.R.id.tabhost)).getTabWidget().getChildTabViewAt(4).performClick();
            AppDriver.idle(2000);
        }
        return screen;
    }
}
