package cn.lorvedex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Service;
import android.content.Intent;
import android.content.pm.ServiceInfo;
import android.content.pm.Signature;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.net.URLEncoder;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.List;

import cn.lorvedex.bean.BaseResponse;
import cn.lorvedex.bean.homestay.HomestayPriceBase;
import cn.lorvedex.bean.order.OrderBase;
import cn.lorvedex.bean.registandlogin.RegistBase;
import cn.lorvedex.db.User;
import cn.lorvedex.net2.ApiClient;
import cn.lorvedex.ui.activity.IndexActivity;
import cn.lorvedex.ui.activity.SplashActivity;
import cn.lorvedex.util.PasswordEncoder;
import stayserver.StayServer;

/**
 * Plays the host's part for the tests and the start command: builds the app's activities from the
 * intents the app itself fires, and lets the main looper and the network run.
 */
final class AppDriver {
    private AppDriver() {
    }

    /** Logs the seeded traveller in through the service and keeps the session as the app does. */
    static void logInTraveller() throws Exception {
        logIn("13800000002", "traveller123", "Amy Traveller");
    }

    /** Logs a seeded user in through the service in place of the one signed in, and keeps the session as the app does. */
    static void logIn(String phone, String password, String name) throws Exception {
        TouApplication.getDaoSession().getUserDao().deleteAll();
        User user = loggedIn(phone, password);
        user.setUserName(name);
        user.setTelephone(phone);
        user.setTelephoneCountryPrefix("86");
        TouApplication.getDaoSession().update(user);
    }

    /** A user logged in as LoginsActivity leaves them: the server's token, stored through UserDao. */
    static User loggedIn(String phone, String password) throws Exception {
        RegistBase login = ApiClient.getService().loginByPassword("86", phone, PasswordEncoder.encode(password)).execute().body().getResult();
        User user = new User();
        user.setId(login.getUserId());
        user.setUserId(login.getUserId());
        user.setToken(login.getToken());
        TouApplication.getDaoSession().insert(user);
        return user;
    }

    /** As loggedIn, keeping the user's profile too, as the login screens do; returns the profile. */
    static User loggedInWithProfile(String phone, String password) throws Exception {
        User user = loggedIn(phone, password);
        User profile = ApiClient.getService().getMyProfile(user.getUserId()).execute().body().getResult();
        profile.setId(user.getId());
        profile.setUserId(user.getUserId());
        profile.setToken(user.getToken());
        TouApplication.getDaoSession().update(profile);
        return profile;
    }

    /** The code of the service's answer to a call. */
    static int code(retrofit2.Call<? extends BaseResponse> call) throws Exception {
        return call.execute().body().getCode();
    }

    /** Books nights of a homestay for the signed-in traveller through the service, as the booking screens do; returns the order id. */
    static int book(String listing, int inDays, int nights) throws Exception {
        ApiClient.ApiService service = ApiClient.getService();
        if (code(service.getRealName()) != 0) {
            assertEquals(0, code(service.addRealName("Amy Traveller", "CN", "110101199001011234", 1)));
        }
        String arrival = LocalDate.now().plusDays(inDays).toString();
        String departure = LocalDate.now().plusDays(inDays + nights).toString();
        HomestayPriceBase price = service.getHomestayPrice(listing, arrival, departure, "", 0, 0, false).execute().body().getResult();
        BaseResponse<OrderBase> order = service.createHomestayOrder(listing, arrival, departure, false, false, 0, "", "", "1", 1, 0, 0,
                price.getAmount(), "", 0).execute().body();
        assertEquals(order.getMsg(), 0, order.getCode());
        return order.getResult().getOrderId();
    }

    /**
     * A stay of the signed-in traveller at homestay 101: booked, paid (the test playing the payer)
     * and checked in by its landlord scanning the voucher; the traveller is then signed in again.
     */
    static int checkedInStay(StayServer server) throws Exception {
        ApiClient.ApiService service = ApiClient.getService();
        int orderId = book("101", 3, 2);
        assertEquals(0, code(service.createPaymentParameters(orderId, 2)));
        server.orderPaid(orderId);
        String voucher = service.createCheckInVoucher(orderId).execute().body().getResult().getQrCodeNo();
        logIn("13800000001", "landlord123", "Lin Landlord");
        assertEquals(0, code(service.scanOrderQrCode(voucher, URLEncoder.encode(voucher, "UTF-8"))));
        logInTraveller();
        return orderId;
    }

    /**
     * Plays Android's part for the AMap location service the manifest declares: the app is installed
     * signed (the service checks its callers by the certificate), and binding the service creates
     * it and hands over the binder its onBind returns. Robolectric alone connects to no service.
     */
    static void hostLocationService() throws ClassNotFoundException {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName()).signatures =
                new Signature[]{new Signature("6c6f72766564657820646576")};
        Intent bind = new Intent(app, com.amap.api.location.APSService.class);
        ServiceInfo declared = app.getPackageManager().resolveService(bind, 0).serviceInfo;
        @SuppressWarnings("unchecked")
        Class<? extends Service> type = (Class<? extends Service>) Class.forName(declared.name);
        Service service = Robolectric.buildService(type, bind).create().get();
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(bind, bind.getComponent(), service.onBind(bind));
    }

    /** Runs the main looper, background work included, for about the given time. */
    static void idle(long millis) {
        long end = System.currentTimeMillis() + millis;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(50));
            try {
                Thread.sleep(25);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                return;
            }
        }
    }

    /** Starts the activity an intent names, as the system would, and brings it to the front. */
    static Activity launch(Intent intent) throws ClassNotFoundException {
        @SuppressWarnings("unchecked")
        Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** The next activity the app has asked to start, or null. */
    static Intent nextStarted() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /**
     * Starts the app at its launcher and follows the app's own intents until one of the given
     * class is in front (or no intent is left), then lets it load for a while.
     */
    static Activity startApp(Class<? extends Activity> until) throws ClassNotFoundException {
        Activity current = Robolectric.buildActivity(SplashActivity.class).setup().get();
        for (int step = 0; step < 10 && !until.isInstance(current); step++) {
            Intent next = null;
            for (int wait = 0; wait < 40 && next == null; wait++) {
                idle(100);
                next = nextStarted();
            }
            if (next == null) {
                break;
            }
            current = launch(next);
        }
        idle(3000);
        return current;
    }

    /** Forgets the activities the app has asked to start so far. */
    static void dropStarted() {
        while (nextStarted() != null) {
            // intents fired while loading
        }
    }

    /** Waits for the next activity the app starts, up to about 10 s, and brings it up. */
    static Activity follow() throws ClassNotFoundException {
        Intent next = null;
        for (int wait = 0; wait < 100 && next == null; wait++) {
            idle(100);
            next = nextStarted();
            if (next != null && (next.getComponent() == null
                    || !BuildConfig.APPLICATION_ID.equals(next.getComponent().getPackageName()))) {
                next = null; // the system's own screens, such as a permission request
            }
        }
        return next == null ? null : launch(next);
    }

    /** Taps a view of the screen, as a user would, and lets the app answer (the server's answer included). */
    static void click(Activity activity, int id) {
        click(activity.getWindow().getDecorView(), id);
    }

    /** Taps a view inside another (a row of a list, the page of a tab), as a user would, and lets the app answer. */
    static void click(View parent, int id) {
        View view = parent.findViewById(id);
        assertNotNull("no view " + parent.getResources().getResourceEntryName(id), view);
        view.performClick();
        idle(1000);
    }

    /** The text of a TextView of the screen. */
    static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** Finds a view by id in the popup window the screen has shown last. */
    static View inLatestPopup(int id) {
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(id);
    }

    /** Lets the app run until the activity's screen shows the text, for at most about 20 s. */
    static boolean waitForText(Activity activity, String text) {
        for (int i = 0; i < 200; i++) {
            if (texts(activity.getWindow().getDecorView()).contains(text)) {
                return true;
            }
            idle(100);
        }
        return false;
    }

    /** The texts a user can read on the screen, in layout order. */
    static List<String> texts(View view) {
        List<String> out = new ArrayList<>();
        collect(view, out);
        return out;
    }

    /** The texts a user can read on the activity's screen, in layout order. */
    static List<String> texts(Activity activity) {
        return texts(activity.getWindow().getDecorView());
    }

    /** All views under root with this id, in layout order. */
    static List<View> all(View root, int id) {
        List<View> out = new ArrayList<>();
        if (root.getId() == id) {
            out.add(root);
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                out.addAll(all(((ViewGroup) root).getChildAt(i), id));
            }
        }
        return out;
    }

    private static void collect(View view, List<String> out) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), out);
            }
        }
    }

    /** The app's static flags a booking or payment sets, which must not reach the next test. */
    static void resetOrderFlags() {
        IndexActivity.isOrder = false;
        cn.lorvedex.ui.fragment.MyOrderListFragemt.Refresh = false;
        cn.lorvedex.ui.activity.order.OrderDetailActivity.Refresh = false;
    }

    /** Draws the activity's window into a PNG file. */
    static File screenshot(Activity activity, String name) throws IOException {
        View root = activity.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, root.getWidth()), Math.max(1, root.getHeight()), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File file = new File("target/screenshots/" + name + ".png");
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }
}
