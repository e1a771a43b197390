/*
 * Robolectric tests that drive the Me tab of IndexActivity end to end, against the server fixture
 * that ServerRule provides, and then check both what the screens show and what reached the server.
 * Each test logs in, or does not, before meTab opens the tab. The open, clickRow and awaitStarted
 * helpers then follow the Intents that each click starts, launching the next screen by hand, and
 * answer passes a picked result back to the screen that asked for it. The checks share three
 * things: the queue of started Intents (open drains it before each click), the session user in
 * UserSession, and the server fixture, which tests read back through server.get().
 */
package cn.lorvedex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Environment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.Switch;
import android.widget.TabHost;
import android.widget.TextView;

import androidx.test.platform.app.InstrumentationRegistry;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

import com.wx.wheelview.widget.WheelView;

import cn.lorvedex.bean.comments.FansAndFollows;
import cn.lorvedex.db.User;
import cn.lorvedex.net2.ApiClient;
import cn.lorvedex.push.MyMessageReceiver;
import cn.lorvedex.ui.activity.IndexActivity;
import cn.lorvedex.ui.activity.SplashActivity;
import cn.lorvedex.ui.activity.common.MyWebActivity;
import cn.lorvedex.ui.activity.loginregister.RegisterActivity;
import cn.lorvedex.ui.activity.me.BasicInfActivityActivity;
import cn.lorvedex.ui.activity.me.FavoritesActivity;
import cn.lorvedex.ui.activity.me.MyInfoActivity;
import cn.lorvedex.ui.activity.me.MyLandlordInfoActivity;
import cn.lorvedex.ui.activity.me.OtherLandlordActivity;
import cn.lorvedex.ui.activity.me.OtherUserInfoctivity;
import cn.lorvedex.ui.activity.me.RemainStepsActivity;
import cn.lorvedex.ui.activity.order.OrderDetailActivity;
import cn.lorvedex.ui.widget.ShareDialog;
import cn.lorvedex.util.UserSession;

/** The Me tab: profile, other people and follows, favourites, messages, invitations, Zhima credit, settings, about and feedback. */
@RunWith(RobolectricTestRunner.class)
public class MeJobsTest {
    /**
     * JUnit builds a new test class instance for each test, so every test gets its own rule
     * instance; server.get() later exposes what the app sent, such as lastFeedback and
     * preferredLanguage.
     */
    @Rule
    public final ServerRule server = new ServerRule();

    /** Starts the app and opens the Me tab (tab 4 of IndexActivity). */
    private Activity meTab() throws Exception {
        // Login must come before this call, because the tab reads the session as it loads; the
        // last test calls it with nobody logged in.
        Activity index = AppDriver.startApp(IndexActivity.class);
        TabHost tabs = index.findViewById(android.R.id.tabhost);
        // Child 4 is the fifth tab, counted from zero; the language test repeats this same click
        // after each restart, so the index must follow the tab order.
        tabs.getTabWidget().getChildTabViewAt(4).performClick();
        AppDriver.idle(1500);
        return index;
    }

    /** Clicks a view and opens the screen it starts. */
    private Activity open(Activity from, int id) throws Exception {
        // Draining the started Intents first leaves only what this click starts for awaitStarted;
        // otherwise a screen started by an earlier, unfollowed step would be launched instead. The
        // loop ends when nextStarted returns null.
        while (AppDriver.nextStarted() != null) {
            // Screens started earlier and not followed are left behind.
        }
        from.findViewById(id).performClick();
        // awaitStarted polls for up to about 3 seconds, so screens started only after a server
        // reply are caught as well.
        Intent next = awaitStarted();
        assertTrue("nothing started", next != null);
        // Under Robolectric a started Intent is only recorded, so the new screen runs only because
        // it is launched here.
        Activity opened = AppDriver.launch(next);
        AppDriver.idle(1500);
        return opened;
    }

    /** Runs the started screen that answers for a result, and hands its answer back to the caller. */
    private Activity answer(Activity caller, Intent started, Activity answering) {
        ShadowActivity shadow = shadowOf(answering);
        // receiveResult finds the request code by the started Intent, so caller must be the screen
        // that started it; the code and data are whatever the answering screen set as its result.
        shadowOf(caller).receiveResult(started, shadow.getResultCode(), shadow.getResultIntent());
        AppDriver.idle(500);
        return caller;
    }

    /** Whether the remaining-steps screen lists a step above its "Completed" heading. */
    private static boolean stepIsLeft(Activity steps, String step) {
        List<String> shown = AppDriver.texts(steps.getWindow().getDecorView());
        // A step counts as left only if its text appears before the first "Completed". With texts
        // [Basic information, Completed, Introduce yourself], Basic information gives 0 < 1 and is
        // left, while the other gives 2 < 1 and is not. If "Completed" is missing, indexOf returns
        // -1, so no step counts as left.
        return shown.contains(step) && shown.indexOf(step) < shown.indexOf("Completed");
    }

    /** The texts of a screen once its list has been scrolled to the end. */
    private static String textsAtEnd(Activity activity, int listId) {
        RecyclerView list = activity.findViewById(listId);
        // The last position is getItemCount() - 1, which is -1 for an empty adapter; scrolling
        // lets the list bind its last rows, so their texts exist in the view tree that texts
        // reads.
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        AppDriver.idle(300);
        return texts(activity);
    }

    /** Lets a wheel of a picker come to rest on its first row, as after the user has turned it. */
    @SuppressWarnings({"unchecked", "rawtypes"})
    private static void settleOnFirstRow(WheelView wheel) {
        // The raw list holds the wheel's own items whatever their type, which is why the unchecked
        // and rawtypes warnings are suppressed.
        List rows = new ArrayList();
        for (int i = 0; i < wheel.getAdapter().getCount(); i++) {
            rows.add(wheel.getAdapter().getItem(i));
        }
        // Handing the same rows back through setWheelData stands in for a turn of the wheel; the
        // idle lets the wheel settle before the popup's confirm reads it.
        wheel.setWheelData(rows);
        AppDriver.idle(200);
    }

    private static String texts(Activity activity) {
        // Joining with "|" lets assertions look for substrings and prints the whole screen in the
        // failure message; a text that itself contains "|" would blur the boundaries.
        return String.join("|", AppDriver.texts(activity.getWindow().getDecorView()));
    }

    /** A small JPEG in the external storage, as the gallery would hand it back. */
    private static File picture(String name) throws Exception {
        File file = new File(Environment.getExternalStorageDirectory(), name);
        // A 40 by 30 bitmap filled with one colour is enough for a valid JPEG at quality 90;
        // try-with-resources closes the stream before the app opens the file.
        Bitmap bitmap = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.BLUE);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        return file;
    }

    @Test
    public void profileIsShownAndEditedFromTheMeTab() throws Exception {
        // The traveller account has user id 2, as the later getMyProfile(2L) and the avatar path
        // check assume.
        AppDriver.loggedInWithProfile("13800000002", "traveller123");
        Activity index = meTab();
        assertTrue(texts(index), texts(index).contains("Amy Traveller"));
        // The push service binds this device to the user under the debug build's alias.
        Object push = com.alibaba.sdk.android.push.noonesdk.PushServiceFactory.getCloudPushService();
        // getDeclaredField throws NoSuchFieldException if the push service has no private field of
        // this name; the expected alias for user id 2 is "dev_2".
        java.lang.reflect.Field aliases = push.getClass().getDeclaredField("mAliases");
        aliases.setAccessible(true);
        assertTrue(((java.util.Set<?>) aliases.get(push)).contains("dev_" + UserSession.getCurrentUser().getId()));

        // The completion bar opens the remaining steps: birthday and introduction are missing.
        Activity steps = open(index, R.id.ll_undone);
        assertTrue(steps instanceof RemainStepsActivity);
        // Both steps must appear above "Completed" before the profile is edited; the end of the
        // test checks the reverse.
        assertTrue(texts(steps), stepIsLeft(steps, "Basic information") && stepIsLeft(steps, "Introduce yourself"));

        Activity info = open(index, R.id.ll_info);
        assertTrue(info instanceof MyInfoActivity);
        assertTrue(texts(info), texts(info).contains("Amy Traveller"));
        // The list is scrolled to its end because the post checked here is only bound once its row
        // comes into view.
        assertTrue(textsAtEnd(info, R.id.v_rclv).contains("Tea fields at dawn"));
        // Both the view scroll and scrollToPosition(0) bring the list back to the top before the
        // next click on this screen.
        info.findViewById(R.id.v_rclv).scrollTo(0, 0);
        ((RecyclerView) info.findViewById(R.id.v_rclv)).scrollToPosition(0);
        AppDriver.idle(300);

        Activity basic = open(info, R.id.rela_edit);
        assertTrue(basic instanceof BasicInfActivityActivity);
        ((EditText) basic.findViewById(R.id.ed_name)).setText("Amy Lin");
        ((EditText) basic.findViewById(R.id.ed_job)).setText("Designer");
        basic.findViewById(R.id.rela_sex).performClick();
        AlertDialog sex = (AlertDialog) ShadowDialog.getLatestDialog();
        // List position 1 is the second gender choice; the save below stores it as gender 2.
        sex.getListView().performItemClick(null, 1, 1);
        basic.findViewById(R.id.rela_birthday).performClick();
        DatePickerDialog date = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // DatePicker months count from zero, so (1992, 2, 5) is 5 March 1992, which the save later
        // formats as "1992-03-05".
        date.updateDate(1992, 2, 5);
        date.getButton(DialogInterface.BUTTON_POSITIVE).performClick();

        // The country comes from the country list, the region from the area picker over the geo data.
        basic.findViewById(R.id.rela_country).performClick();
        // The country list starts straight from the click, so nextStarted is read without waiting.
        Intent countries = AppDriver.nextStarted();
        Activity list = AppDriver.launch(countries);
        AppDriver.idle(300);
        RecyclerView rows = list.findViewById(R.id.v_rclv);
        // Adapter position 1 is the row picked; its rela_item carries the click handler.
        rows.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.rela_item).performClick();
        // Relaying the chosen country to the basic info screen is what opens the area picker popup
        // used on the next two lines.
        answer(basic, countries, list);
        settleOnFirstRow((WheelView<?>) AppDriver.inLatestPopup(R.id.wheelview1));
        // textView35 in the popup confirms the wheels, and tv_city then shows the province, city
        // and district joined with "-".
        AppDriver.inLatestPopup(R.id.textView35).performClick();
        assertEquals("Zhejiang-Hangzhou-Xihu", ((TextView) basic.findViewById(R.id.tv_city)).getText().toString());

        basic.findViewById(R.id.tv_save).performClick();
        AppDriver.idle(1500);
        // isFinishing is true only if the save went through and the screen closed itself; a
        // refused save leaves it open, as the validation test shows.
        assertTrue(basic.isFinishing());
        User saved = UserSession.getCurrentUser();
        assertEquals("Amy Lin", saved.getUserName());
        // Gender 2 comes from list position 1, and the city name is the middle part of
        // "Zhejiang-Hangzhou-Xihu".
        assertEquals(Integer.valueOf(2), saved.getGender());
        assertEquals("1992-03-05", new SimpleDateFormat("yyyy-MM-dd").format(saved.getBirthday()));
        assertEquals("Hangzhou", saved.getCityName());
        assertEquals("Designer", saved.getCareer());

        // The avatar: picked from the gallery, cropped by android-crop, uploaded.
        basic = AppDriver.launch(new Intent(info, BasicInfActivityActivity.class));
        basic.findViewById(R.id.iv_face).performClick();
        // btn_map_storage in the photo popup picks from storage; the next line checks that it
        // started ACTION_PICK.
        AppDriver.inLatestPopup(R.id.btn_map_storage).performClick();
        Intent pick = AppDriver.nextStarted();
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        // A gallery answer is RESULT_OK with a file Uri of the generated JPEG; the screen reacts
        // by starting the crop screen read on the next line.
        shadowOf(basic).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture("me.jpg"))));
        Intent crop = AppDriver.nextStarted();
        Activity cropping = AppDriver.launch(crop);
        AppDriver.idle(500);
        // The crop library's done button writes the cropped image and sets the result that answer
        // hands back, which then starts the upload.
        cropping.findViewById(com.soundcloud.android.crop.R.id.btn_done).performClick();
        AppDriver.idle(1000);
        answer(basic, crop, cropping);
        AppDriver.idle(1500);
        // The new face URL holds the user id followed by a dash, so for this user it contains
        // "/avatar/2-".
        assertTrue(UserSession.getCurrentUser().getFaceUrl(), UserSession.getCurrentUser().getFaceUrl().contains("/avatar/2-"));

        // The introduction.
        Activity intro = open(basic, R.id.rela_introinfo);
        ((EditText) intro.findViewById(R.id.editText)).setText("I like quiet towns.");
        intro.findViewById(R.id.tv_save).performClick();
        AppDriver.idle(1000);
        assertTrue(intro.isFinishing());
        // Reading the profile back from the server shows the introduction together with the name
        // and district saved earlier in this test.
        User me = ApiClient.getService().getMyProfile(2L).execute().body().getResult();
        assertEquals("I like quiet towns.", me.getSelfIntroduction());
        assertEquals("Amy Lin", me.getUserName());
        // The area name is the district part of the region picked above.
        assertEquals("Xihu", me.getAreaName());
        // With birthday and introduction given, both steps are done.
        steps = open(index, R.id.ll_undone);
        assertTrue(texts(steps), !stepIsLeft(steps, "Basic information") && !stepIsLeft(steps, "Introduce yourself"));
    }

    /** The view of the page a view pager shows now (its fragments are the screen's tabs). */
    private static View page(Activity activity, int index) {
        ViewPager pager = activity.findViewById(R.id.myViewPager);
        // The pause after setCurrentItem gives the pager time to create the fragment's view before
        // getView reads it.
        pager.setCurrentItem(index);
        AppDriver.idle(1200);
        return ((FragmentPagerAdapter) pager.getAdapter()).getItem(index).getView();
    }

    private static String texts(View view) {
        // The same "|" join as the Activity overload, over a subtree such as one pager page.
        return String.join("|", AppDriver.texts(view));
    }

    /**
     * Clicks a view in the given row of a list and returns the screen that starts. In an
     * XRecyclerView, row 0 is the pull-to-refresh header and the first item is row 1.
     */
    private static Intent clickRow(View root, int listId, int row, int viewId) {
        RecyclerView list = root.findViewById(listId);
        // The row is an adapter position, so row 1 is the first item when row 0 is a header; the
        // row must be bound already, or findViewHolderForAdapterPosition returns null and the call
        // fails.
        list.findViewHolderForAdapterPosition(row).itemView.findViewById(viewId).performClick();
        return awaitStarted();
    }

    /** The next screen the app starts, waiting a little for one that follows an answer from the server. */
    private static Intent awaitStarted() {
        Intent next = null;
        // At most 30 rounds of 100 ms, about 3 seconds; the loop stops at the first Intent found,
        // and null comes back if nothing started, which callers then assert on.
        for (int wait = 0; wait < 30 && next == null; wait++) {
            AppDriver.idle(100);
            next = AppDriver.nextStarted();
        }
        return next;
    }

    @Test
    public void otherPeopleAreFollowedAndTheListsFollowSuit() throws Exception {
        // The landlord account has user id 1, the id the traveller's fans list is expected to
        // contain.
        AppDriver.loggedInWithProfile("13800000001", "landlord123");
        Activity index = meTab();

        // A landlord's own page: one fan (Amy), following nobody; the lists say the same.
        Activity mine = open(index, R.id.ll_info);
        // A landlord's own page is MyLandlordInfoActivity, listing both a house and a post.
        assertTrue(mine instanceof MyLandlordInfoActivity);
        assertTrue(texts(mine), texts(mine).contains("West Lake Courtyard") && texts(mine).contains("Lanterns in the old town"));
        Activity fans = open(mine, R.id.rela_fans);
        assertTrue(texts(fans), texts(fans).contains("Amy Traveller"));
        // A fan's row opens that person's page: Amy's, a traveller's.
        Intent amysPage = clickRow(fans.getWindow().getDecorView(), R.id.v_rclv, 1, R.id.rela);
        assertEquals(OtherUserInfoctivity.class.getName(), amysPage.getComponent().getClassName());
        // The id travels as a long extra named "user_id"; the 0 default would show if it were
        // missing.
        assertEquals(2L, amysPage.getLongExtra("user_id", 0));
        // This follows list is kept open on purpose, so the follow and unfollow below can be
        // watched changing it live.
        Activity follows = open(mine, R.id.rela);
        assertFalse(texts(follows), texts(follows).contains("Amy Traveller"));

        // Amy's reply in the messages opens her page; following her reaches the server and the follows list.
        Activity messages = open(index, R.id.rela_notice);
        // Page 0 of the messages pager holds the replies; clicking the user area of the first row
        // opens that person's page.
        Intent amy = clickRow(page(messages, 0), R.id.v_rclv, 1, R.id.ll_User);
        Activity other = AppDriver.launch(amy);
        AppDriver.idle(1500);
        assertTrue(other instanceof OtherUserInfoctivity);
        assertTrue(texts(other), texts(other).contains("Amy Traveller") && texts(other).contains("Follow"));
        RecyclerView followed = follows.findViewById(R.id.v_rclv);
        // The row count is taken before following, so the live list can be checked for exactly one
        // more row and then one fewer.
        int rows = followed.getAdapter().getItemCount();
        // rela_edit toggles following: one click follows and the label turns to "Unfollow", a
        // second click undoes it.
        other.findViewById(R.id.rela_edit).performClick();
        AppDriver.idle(1000);
        assertTrue(texts(other), texts(other).contains("Unfollow"));
        // The open follows list takes the new one in (FollowEvent); opened again, it reads it from the server.
        assertEquals(rows + 1, followed.getAdapter().getItemCount());
        Activity followsAgain = open(mine, R.id.rela);
        assertTrue(texts(followsAgain), texts(followsAgain).contains("Amy Traveller"));
        // The traveller's fans are read from the server, 10 per page from offset 0; the only fan
        // expected is user 1.
        List<FansAndFollows> amysFans = ApiClient.getService().getFansList(2L, 10, 0).execute().body().getResult().getFansAndFollows();
        assertEquals(1L, amysFans.get(0).getUserId());

        other.findViewById(R.id.rela_edit).performClick();
        AppDriver.idle(1000);
        // After the unfollow the open list is back to its first count, and the server's fans list
        // for user 2 is empty.
        assertEquals(rows, followed.getAdapter().getItemCount());
        assertTrue(ApiClient.getService().getFansList(2L, 10, 0).execute().body().getResult().getFansAndFollows().isEmpty());
    }

    @Test
    public void aLandlordsPageShowsTheirRoomsAndIsFollowedOrLeft() throws Exception {
        // The traveller already follows the landlord, so the follows list starts with the landlord
        // in it.
        AppDriver.loggedInWithProfile("13800000002", "traveller123");
        Activity index = meTab();
        Activity info = open(index, R.id.ll_info);
        Activity follows = open(info, R.id.rela);
        assertTrue(texts(follows), texts(follows).contains("Lin Landlord"));
        // A followed landlord's row opens the landlord's page.
        Intent linsPage = clickRow(follows.getWindow().getDecorView(), R.id.v_rclv, 1, R.id.rela);
        assertEquals(OtherLandlordActivity.class.getName(), linsPage.getComponent().getClassName());
        // A landlord's row opens OtherLandlordActivity rather than the traveller page, again with
        // the id as "user_id".
        assertEquals(1L, linsPage.getLongExtra("user_id", 0));
        // The landlord's page, from a favourite homestay's detail.
        Activity favourites = open(index, R.id.rela_favorites);
        // Page 0 holds the favourite homestays; its first row opens the homestay detail, and
        // rl_merchant there opens the landlord's page.
        Activity homestay = AppDriver.launch(clickRow(page(favourites, 0), R.id.v_rclv, 1, R.id.rela));
        AppDriver.idle(1500);
        Activity other = open(homestay, R.id.rl_merchant);
        assertTrue(other instanceof OtherLandlordActivity);
        String shown = texts(other);
        // "Unfollow" is shown because the follow exists before the test starts.
        assertTrue(shown, shown.contains("Lin Landlord") && shown.contains("West Lake Courtyard") && shown.contains("Unfollow"));
        // The newest review of the landlord's listings is previewed.
        assertTrue(shown, shown.contains("日出露台很美，房东很热情。"));
        // Unfollowing here also updates the follows list opened earlier, which is still alive, and
        // brings the server's follows count for user 2 to 0.
        other.findViewById(R.id.rela_edit).performClick();
        AppDriver.idle(1000);
        assertTrue(texts(other), texts(other).contains("Follow"));
        assertFalse(texts(follows), texts(follows).contains("Lin Landlord"));
        assertEquals(Integer.valueOf(0), ApiClient.getService().getMyProfile(2L).execute().body().getResult().getFollowsNum());
    }

    @Test
    public void favouritesAreListedPerTypeAndGoExploreOpensNearby() throws Exception {
        AppDriver.loggedInWithProfile("13800000002", "traveller123");
        // A hotel and an experience are favourited as their detail screens do it.
        assertEquals(0, AppDriver.code(ApiClient.getService().addFavorite(2, "201")));
        assertEquals(0, AppDriver.code(ApiClient.getService().favoriteExperience(301)));
        Activity index = meTab();
        Activity favourites = open(index, R.id.rela_favorites);
        assertTrue(favourites instanceof FavoritesActivity);
        // Each pager page lists one kind of favourite; page 1 must show only the hotel, so the
        // homestay on page 0 must not leak into it.
        assertTrue(texts(page(favourites, 0)), texts(page(favourites, 0)).contains("West Lake Courtyard"));
        String hotels = texts(page(favourites, 1));
        assertTrue(hotels, hotels.contains("Lijiang Old Town Hotel") && !hotels.contains("West Lake Courtyard"));
        assertTrue(texts(page(favourites, 2)), texts(page(favourites, 2)).contains("Tea fields at dawn"));
        // rela_confirm closes the favourites screen, and the main screen switches tabs once it
        // resumes.
        favourites.findViewById(R.id.rela_confirm).performClick();
        assertTrue(favourites.isFinishing());
        // Back on the main screen, the Nearby tab is shown.
        InstrumentationRegistry.getInstrumentation().callActivityOnResume(index);
        assertEquals(1, ((TabHost) index.findViewById(android.R.id.tabhost)).getCurrentTab());
    }

    @Test
    public void messagesResetTheBadgeAndAnOrderMessageOpensTheOrder() throws Exception {
        AppDriver.loggedInWithProfile("13800000002", "traveller123");
        Activity index = meTab();
        // A push notification arrives (the push service's part): the Me tab counts it.
        new MyMessageReceiver().onNotification(index, "Booking confirmed", "Your stay is confirmed.", null);
        AppDriver.idle(300);
        assertEquals(View.VISIBLE, index.findViewById(R.id.tv_msg_num).getVisibility());
        // One notification makes the badge visible with the count "1".
        assertEquals("1", ((TextView) index.findViewById(R.id.tv_msg_num)).getText().toString());

        Activity messages = open(index, R.id.rela_notice);
        AppDriver.idle(300);
        // Opening the messages screen hides the badge on the main screen.
        assertEquals(View.GONE, index.findViewById(R.id.tv_msg_num).getVisibility());
        assertTrue(texts(page(messages, 0)), texts(page(messages, 0)).contains("Lovely photos, which path did you take?"));
        View notices = page(messages, 1);
        // Page 1 holds the notices; the pushed one must be the first text, so it is listed first.
        assertTrue(texts(notices), texts(notices).startsWith("Booking confirmed"));
        Intent order = clickRow(notices, R.id.v_rclv, 1, R.id.ll_all);
        assertEquals(OrderDetailActivity.class.getName(), order.getComponent().getClassName());
        // The notice's row passes the order id as an int extra named "orderId", which the detail
        // screen then loads.
        assertEquals(9001, order.getIntExtra("orderId", 0));
        Activity detail = AppDriver.launch(order);
        AppDriver.idle(1500);
        assertTrue(texts(detail), texts(detail).contains("West Lake Courtyard"));
    }

    @Test
    public void friendsAreInvitedAndTheInvitedAreListed() throws Exception {
        AppDriver.loggedInWithProfile("13800000001", "landlord123");
        Activity invite = open(meTab(), R.id.rela_invite_friends);
        invite.findViewById(R.id.rela_confirm).performClick();
        // rela_confirm shows the share dialog; dismissing it keeps it from standing as the latest
        // dialog in later steps.
        assertTrue(ShadowDialog.getLatestDialog() instanceof ShareDialog);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        ShadowDialog.getLatestDialog().dismiss();

        Activity rules = open(invite, R.id.rela_regulations);
        assertTrue(rules instanceof MyWebActivity);
        // The rules page is a web screen whose URL extra carries the language part "/en/".
        assertTrue(rules.getIntent().getStringExtra("URL").endsWith("/en/inviteRule.html"));

        Activity invited = open(invite, R.id.rela_invited_friends);
        // The invited list holds the traveller account, which joined through this landlord.
        assertTrue(texts(invited), texts(invited).contains("Amy Traveller"));
    }

    @Test
    public void zhimaScoreIsShownWithItsBand() throws Exception {
        // Lin has a score: it shows with its band, and nothing is to authorise.
        AppDriver.loggedInWithProfile("13800000001", "landlord123");
        Activity zhima = open(meTab(), R.id.rela_zmxy);
        // The stored score 688 falls in the band whose text is the znxt_4 string, and
        // rela_confirm, the authorise button, stays hidden.
        assertEquals("688", ((TextView) zhima.findViewById(R.id.tv_point)).getText().toString());
        assertEquals(zhima.getString(R.string.znxt_4), ((TextView) zhima.findViewById(R.id.tv_zmxy_level)).getText().toString());
        assertEquals(View.GONE, zhima.findViewById(R.id.rela_confirm).getVisibility());
    }

    @Test
    public void withoutAScoreZhimaAuthorisationGoesToAlipayOrItsSite() throws Exception {
        AppDriver.loggedInWithProfile("13800000002", "traveller123");
        Activity zhima = open(meTab(), R.id.rela_zmxy);
        // The traveller has no score, so the not authorised label shows and authorising starts
        // from rela_confirm.
        assertEquals(View.VISIBLE, zhima.findViewById(R.id.tv_not_authorized).getVisibility());
        // Without the Alipay app, the dialog offers Alipay's site in the browser.
        zhima.findViewById(R.id.rela_confirm).performClick();
        // With no app registered for the alipays scheme, the click shows a dialog, and its
        // positive button opens the site in a browser.
        AppDriver.idle(800);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        AppDriver.idle(200);
        Intent browser = AppDriver.nextStarted();
        assertEquals(Intent.ACTION_VIEW, browser.getAction());
        assertEquals("https://m.alipay.com", browser.getDataString());

        // With the Alipay app, the authorisation address the server gave goes to it.
        Intent alipay = new Intent(Intent.ACTION_VIEW, Uri.parse("alipays://"));
        // Registering a ResolveInfo for the alipays: Intent makes the package manager report the
        // app as installed, so the second click hands over to it without the dialog.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addResolveInfoForIntent(alipay, alipayApp());
        zhima.findViewById(R.id.rela_confirm).performClick();
        // The hand-over waits on the server's authorisation address, so awaitStarted is used
        // instead of nextStarted.
        Intent handedOver = awaitStarted();
        assertTrue(handedOver.getDataString(), handedOver.getDataString().startsWith("alipays://platformapi/startapp?appId=20000067&url="));
        // Everything after "url=" is decoded once; "userId%3D2" is still encoded after that, so
        // the server's address reaches the app already encoded once inside the link.
        String url = Uri.decode(handedOver.getDataString().substring(handedOver.getDataString().indexOf("url=") + 4));
        assertTrue(url, url.contains("userId%3D2") && url.contains("toushortrent"));
    }

    private static android.content.pm.ResolveInfo alipayApp() {
        // The ResolveInfo needs an ActivityInfo with a package and class name before the package
        // manager can report it as a match.
        android.content.pm.ResolveInfo info = new android.content.pm.ResolveInfo();
        info.activityInfo = new android.content.pm.ActivityInfo();
        info.activityInfo.packageName = "com.eg.android.AlipayGphone";
        info.activityInfo.name = "com.alipay.mobile.quinox.SchemeLauncherActivity";
        return info;
    }

    @Test
    public void noticeSwitchesAreStoredAndTheLanguageIsChosenAndApplied() throws Exception {
        AppDriver.loggedInWithProfile("13800000002", "traveller123");
        Activity index = meTab();
        Activity settings = open(index, R.id.rela_setting);
        Activity notices = open(settings, R.id.rela_notification_management);
        ((Switch) notices.findViewById(R.id.switch_internal_message)).setChecked(true);
        AppDriver.idle(600);
        ((Switch) notices.findViewById(R.id.switch_system)).setChecked(true);
        AppDriver.idle(600);
        User stored = ApiClient.getService().getMyProfile(2L).execute().body().getResult();
        // Only the two switches turned on read 1 on the server, and the IM push flag stays 0; the
        // session user gets the same values as the server.
        assertEquals(0, stored.getNotificationImPush());
        assertEquals(1, stored.getNotificationInnerMsg());
        assertEquals(1, stored.getNotificationSystemMsg());
        assertEquals(1, UserSession.getCurrentUser().getNotificationSystemMsg());
        // Opened again, the switches read what was stored.
        notices = open(settings, R.id.rela_notification_management);
        assertTrue(((Switch) notices.findViewById(R.id.switch_system)).isChecked());
        assertFalse(((Switch) notices.findViewById(R.id.switch_push_notice)).isChecked());

        // Simplified Chinese (row 1): stored, sent, and the app starts again in it.
        Activity languages = open(settings, R.id.rela_multi_language);
        // Row 1 of the language list is Simplified Chinese; choosing it restarts the app through
        // SplashActivity instead of opening a normal screen.
        Intent restart = clickRow(languages.getWindow().getDecorView(), R.id.v_rclv, 1, R.id.ll_item);
        assertEquals(SplashActivity.class.getName(), restart.getComponent().getClassName());
        // The choice is kept in the "sp_name" preferences under "sys_language".
        assertEquals("zh", RuntimeEnvironment.getApplication().getSharedPreferences("sp_name", Context.MODE_PRIVATE).getString("sys_language", null));
        // The app is started again by hand, because the restart Intent is only recorded; the Me
        // tab label is then in Chinese.
        Activity again = AppDriver.startApp(IndexActivity.class);
        ((TabHost) again.findViewById(android.R.id.tabhost)).getTabWidget().getChildTabViewAt(4).performClick();
        AppDriver.idle(800);
        assertTrue(texts(again), texts(again).contains("我的"));
        // For a logged-in user the language is also sent to the server, stored as "zh" for user 2.
        assertEquals("zh", server.get().preferredLanguage(2L));

        // Japanese (row 3) reads so after the restart too.
        clickRow(open(open(again, R.id.rela_setting), R.id.rela_multi_language).getWindow().getDecorView(), R.id.v_rclv, 3, R.id.ll_item);
        again = AppDriver.startApp(IndexActivity.class);
        ((TabHost) again.findViewById(android.R.id.tabhost)).getTabWidget().getChildTabViewAt(4).performClick();
        AppDriver.idle(800);
        assertTrue(texts(again), texts(again).contains("マイページ"));
    }

    /**
     * NATIVE graphics mode runs real bitmap code, so the JPEGs made by picture are real images.
     */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void aboutPagesOpenAndFeedbackIsSentWithItsImages() throws Exception {
        AppDriver.loggedInWithProfile("13800000002", "traveller123");
        Activity index = meTab();
        Activity help = open(index, R.id.rela_help_center);
        // Help pages are web screens whose URL extra ends in a per-language path, here "/en/".
        assertTrue(help.getIntent().getStringExtra("URL").endsWith("/en/toHelp.html"));

        Activity about = open(open(index, R.id.rela_setting), R.id.rela_about);
        assertTrue(open(about, R.id.rela_help).getIntent().getStringExtra("URL").endsWith("/en/toHelp.html"));
        assertTrue(open(about, R.id.textView96).getIntent().getStringExtra("URL").endsWith("/en/toServiceAgreement.html"));
        about.findViewById(R.id.textView95).performClick();
        // The company site opens as a data Intent with nothing waiting on a server, so nextStarted
        // is read at once.
        assertEquals("http://www.company.example/index/en.html", AppDriver.nextStarted().getDataString());
        about.findViewById(R.id.rela_update).performClick();
        AppDriver.idle(1000);
        // The server's version is this one: nothing to update.
        assertEquals(null, AppDriver.nextStarted());

        Activity feedback = open(about, R.id.rela_suggestion_feedback);
        ((EditText) feedback.findViewById(R.id.editText)).setText("The map is slow to open.");
        RecyclerView images = feedback.findViewById(R.id.v_rclv);
        // Position 0 of the image grid is the slot for adding a picture; clicking it opens the
        // same photo popup as the avatar.
        images.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.iv_img).performClick();
        AppDriver.idle(300);
        AppDriver.inLatestPopup(R.id.btn_map_storage).performClick();
        Intent pick = AppDriver.nextStarted();
        // Unlike the avatar, a feedback image is used as picked, with no crop step.
        shadowOf(feedback).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture("map.jpg"))));
        AppDriver.idle(300);
        feedback.findViewById(R.id.rela_confirm).performClick();
        AppDriver.idle(1500);
        assertTrue(feedback.isFinishing());
        assertEquals("The map is slow to open.", server.get().lastFeedback().getString("content"));
        // The server receives the text and one image, the one picked above.
        assertEquals(1, server.get().lastFeedback().getJSONArray("images").size());
    }

    // The rules the jobs rest on.

    @Test
    public void profileEditsAreCheckedOnTheScreenAndOnTheServer() throws Exception {
        AppDriver.loggedInWithProfile("13800000002", "traveller123");
        Activity info = open(meTab(), R.id.ll_info);
        Activity basic = open(info, R.id.rela_edit);
        // Amy has no birthday yet: saving asks for it and sends nothing.
        basic.findViewById(R.id.tv_save).performClick();
        AppDriver.idle(500);
        assertEquals(basic.getString(R.string.info_txt2), ShadowToast.getTextOfLatestToast());
        ((EditText) basic.findViewById(R.id.ed_name)).setText("");
        basic.findViewById(R.id.tv_save).performClick();
        AppDriver.idle(500);
        assertEquals(basic.getString(R.string.info_txt1), ShadowToast.getTextOfLatestToast());
        assertFalse(basic.isFinishing());
        // An introduction of 120 characters or more is refused before it is sent.
        Activity intro = open(basic, R.id.rela_introinfo);
        StringBuilder tooLong = new StringBuilder();
        // The loop builds exactly 120 characters, which is already too long for an introduction.
        while (tooLong.length() < 120) {
            tooLong.append("x");
        }
        ((EditText) intro.findViewById(R.id.editText)).setText(tooLong);
        intro.findViewById(R.id.tv_save).performClick();
        AppDriver.idle(500);
        // The intro screen stays open, so the text was refused on the screen itself.
        assertFalse(intro.isFinishing());

        // Nothing from the refused screens reached the server: the name is unchanged and the
        // introduction is still null.
        User stored = ApiClient.getService().getMyProfile(2L).execute().body().getResult();
        assertEquals("Amy Traveller", stored.getUserName());
        assertEquals(null, stored.getSelfIntroduction());
        // The server refuses an impossible birthday or a blank name, and keeps the profile.
        assertNotEquals(0, AppDriver.code(ApiClient.getService().modifyUserExtendInfo(2L, "Amy", 2, "19921340", "CN", "", "", "", "x")));
        assertNotEquals(0, AppDriver.code(ApiClient.getService().modifyUserExtendInfo(2L, " ", 2, "19920305", "CN", "", "", "", "x")));
        assertEquals(null, ApiClient.getService().getMyProfile(2L).execute().body().getResult().getBirthday());
    }

    @Test
    public void inLandlordModeTheLandlordsMessagesAreShown() throws Exception {
        AppDriver.loggedInWithProfile("13800000001", "landlord123");
        Activity index = meTab();
        // rela_rental_mode switches the Me tab to landlord mode, and the notices that follow are
        // then the landlord's.
        index.findViewById(R.id.rela_rental_mode).performClick();
        AppDriver.idle(300);
        Activity messages = open(index, R.id.rela_notice);
        String notices = texts(page(messages, 1));
        // Page 1 shows the landlord's booking notice and not the traveller's confirmation.
        assertTrue(notices, notices.contains("New booking"));
        assertFalse(notices, notices.contains("Booking confirmed"));
    }

    @Test
    public void feedbackNeedsTextAndGoesWithoutImagesWhenNoneIsPicked() throws Exception {
        AppDriver.loggedInWithProfile("13800000002", "traveller123");
        Activity about = open(open(meTab(), R.id.rela_setting), R.id.rela_about);
        Activity feedback = open(about, R.id.rela_suggestion_feedback);
        // With no text, confirm keeps the screen open and nothing reaches the server, so
        // lastFeedback stays null.
        feedback.findViewById(R.id.rela_confirm).performClick();
        AppDriver.idle(500);
        assertFalse(feedback.isFinishing());
        assertEquals(null, server.get().lastFeedback());
        ((EditText) feedback.findViewById(R.id.editText)).setText("Please add night buses.");
        feedback.findViewById(R.id.rela_confirm).performClick();
        AppDriver.idle(1000);
        assertTrue(feedback.isFinishing());
        assertEquals("Please add night buses.", server.get().lastFeedback().getString("content"));
        // The feedback carries the sender's id, 2 here, and an images array that is present but
        // empty when no image was picked.
        assertEquals(Long.valueOf(2L), server.get().lastFeedback().getLong("userId"));
        assertTrue(server.get().lastFeedback().getJSONArray("images").isEmpty());
    }

    @Test
    public void withNobodyLoggedInTheLanguageIsAppliedAtOnceAndNotSent() throws Exception {
        // Nobody is logged in, so there is no login step before the tab opens.
        Activity settings = open(meTab(), R.id.rela_setting);
        Activity languages = open(settings, R.id.rela_multi_language);
        // Row 2 is English, and the app still restarts through SplashActivity.
        Intent restart = clickRow(languages.getWindow().getDecorView(), R.id.v_rclv, 2, R.id.ll_item);
        assertEquals(SplashActivity.class.getName(), restart.getComponent().getClassName());
        assertEquals("en", RuntimeEnvironment.getApplication().getSharedPreferences("sp_name", Context.MODE_PRIVATE).getString("sys_language", null));
        // Without an account the choice is only stored on the device, so the server has no
        // language for user 2.
        assertEquals(null, server.get().preferredLanguage(2L));
        // Settings that need an account send the visitor to sign up.
        assertEquals(RegisterActivity.class, open(settings, R.id.rela_notification_management).getClass());
    }
}
