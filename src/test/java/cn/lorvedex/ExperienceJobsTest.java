/*
 * Drives the Experiences part of the app end to end under Robolectric: each test starts the app or
 * a single screen, taps views, lets queued work run, and then checks what the screens show and
 * what the service returns afterwards. The list helpers share one step: item lays a RecyclerView
 * out so that a holder exists for a position, and itemText, positionOf and clickItem build on it.
 * next takes the intent that the last tap fired, checks which class it targets and launches it,
 * because Robolectric does not start activities by itself. Every tap must be followed by next or
 * an idle before the new screen or a reloaded list is read.
 */
package cn.lorvedex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.SystemClock;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TabHost;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Arrays;
import java.util.List;

import cn.lorvedex.bean.experience.ExperienceBase;
import cn.lorvedex.db.User;
import cn.lorvedex.net2.ApiClient;
import cn.lorvedex.ui.activity.IndexActivity;
import cn.lorvedex.ui.activity.experiences.ExperienceCommentActivity;
import cn.lorvedex.ui.activity.experiences.ExperienceDetailActivity;
import cn.lorvedex.ui.activity.experiences.ExperienceListActivity;
import cn.lorvedex.ui.activity.experiences.ExperiencesCompilationDetailsActivity;
import cn.lorvedex.ui.activity.experiences.ExperiencesCompilationListActivity;
import cn.lorvedex.ui.activity.experiences.PublishExperiencesActivity;
import cn.lorvedex.ui.activity.experiences.SearchExperienceActivity;
import cn.lorvedex.ui.activity.experiences.WriteCommentActivity;
import cn.lorvedex.ui.activity.homestay.HomestayDetailActivity;
import cn.lorvedex.ui.activity.hotel.HotelDetailActivity;
import cn.lorvedex.ui.activity.loginregister.RegisterActivity;
import cn.lorvedex.ui.activity.me.MyInfoActivity;
import cn.lorvedex.ui.activity.me.MyLandlordInfoActivity;
import cn.lorvedex.ui.activity.me.OtherLandlordActivity;
import cn.lorvedex.ui.activity.me.OtherUserInfoctivity;
import cn.lorvedex.ui.fragment.ExperiencesFragment;
import cn.lorvedex.ui.fragment.ExperiencesListFragment;
import com.androidkun.xtablayout.XTabLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.wx.wheelview.widget.WheelView;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/** Experiences: browse by category, search, read and react, comment, publish and delete. */
@RunWith(RobolectricTestRunner.class)
public class ExperienceJobsTest {
    /**
     * JUnit runs every test of this class inside this rule; the titles and counts asserted below
     * are the data the tests read back from it.
     */
    @Rule
    public final ServerRule server = new ServerRule();

    /** Starts the app and opens the Experiences tab (tab 2 of IndexActivity). */
    private Activity experiencesTab() throws Exception {
        // Tab 2 of the host is the Experiences tab; the 2000 ms idle lets its categories and first
        // page load before page() reads the pager's adapter.
        Activity index = AppDriver.startApp(IndexActivity.class);
        TabHost tabs = index.findViewById(android.R.id.tabhost);
        tabs.getTabWidget().getChildTabViewAt(2).performClick();
        AppDriver.idle(2000);
        return index;
    }

    private static String screen(Activity activity) {
        // Joins every text under the decor view with " | ", so a single String.contains tells
        // whether a text shows anywhere on the screen.
        return String.join(" | ", AppDriver.texts(activity.getWindow().getDecorView()));
    }

    /** The Experiences tab's category page at this position, once the categories have loaded. */
    private static ExperiencesListFragment page(Activity index, int position) {
        // Scans the activity's fragments for the Experiences tab; callers read getView() on the
        // page returned, so this relies on getItem handing back the page the pager already shows.
        for (Fragment fragment : ((FragmentActivity) index).getSupportFragmentManager().getFragments()) {
            if (fragment instanceof ExperiencesFragment) {
                ViewPager pager = fragment.getView().findViewById(R.id.myViewPager);
                return (ExperiencesListFragment) ((FragmentPagerAdapter) pager.getAdapter()).getItem(position);
            }
        }
        // Reached when the Experiences tab was never opened, for example if experiencesTab was not
        // called first.
        throw new AssertionError("no Experiences tab");
    }

    /** The item at this position of a list, scrolled into view. */
    private static View item(RecyclerView list, int position) {
        // Scrolling and then measuring and laying out at the list's own size makes the list bind
        // the holder for this position now, so findViewHolderForAdapterPosition can find it; a
        // null holder means the item never got laid out.
        list.scrollToPosition(position);
        list.measure(View.MeasureSpec.makeMeasureSpec(list.getWidth(), View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(list.getHeight(), View.MeasureSpec.EXACTLY));
        list.layout(list.getLeft(), list.getTop(), list.getRight(), list.getBottom());
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        assertNotNull("item " + position + " not shown", holder);
        return holder.itemView;
    }

    /** The texts of the item at this position of a list. */
    private static String itemText(RecyclerView list, int position) {
        // Joined with " | ", so checks on the result are substring checks that may span several
        // views.
        return String.join(" | ", AppDriver.texts(item(list, position)));
    }

    /** The position of the first item of a list showing this text. */
    private static int positionOf(RecyclerView list, String text) {
        // Each position is laid out in turn, and the first match wins. List.contains compares
        // whole texts, so the text must equal one view's full text, unlike the substring checks on
        // itemText.
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            if (AppDriver.texts(item(list, i)).contains(text)) {
                return i;
            }
        }
        throw new AssertionError("no item " + text);
    }

    /** Clicks a view of the item at this position of a list. */
    private static void clickItem(RecyclerView list, int position, int viewId) {
        // performClick returns false when the view has no click listener, so a wrong viewId or an
        // unwired view fails here rather than silently doing nothing.
        assertTrue(item(list, position).findViewById(viewId).performClick());
    }

    /** Opens the screen the last click started, and lets it load. */
    private static Activity next(Class<? extends Activity> expected) throws Exception {
        // The 200 ms idle lets any work the click posted run and start its screen; the 1500 ms
        // idle after launch lets the new screen load its data before it is checked.
        AppDriver.idle(200);
        Intent intent = AppDriver.nextStarted();
        assertNotNull("nothing started", intent);
        assertEquals(expected.getName(), intent.getComponent().getClassName());
        Activity opened = AppDriver.launch(intent);
        AppDriver.idle(1500);
        return opened;
    }

    private static List<String> texts(RecyclerView list) {
        // Texts of every view the list currently holds, not only one item.
        return AppDriver.texts(list);
    }

    @Test
    public void browseByCategory() throws Exception {
        Activity index = experiencesTab();
        XTabLayout tabs = index.findViewById(R.id.xTablayout);
        // The tab titles come from the server's category list, in its order.
        assertEquals(Arrays.asList("Featured", "Nature", "Food", "Old towns"), AppDriver.texts(tabs));

        // The first (featured) page: the city spots, the collections and every experience, newest first.
        ExperiencesListFragment featured = page(index, 0);
        RecyclerView spots = featured.getView().findViewById(R.id.rclv_city);
        RecyclerView collections = featured.getView().findViewById(R.id.rclv_experiences_compilation);
        RecyclerView experiences = featured.getView().findViewById(R.id.v_rclv);
        assertEquals(2, spots.getAdapter().getItemCount());
        assertTrue(texts(spots).contains("China · Dali"));
        assertTrue(texts(collections).contains("Lakes of Yunnan and Zhejiang"));
        assertEquals(3, experiences.getAdapter().getItemCount());
        assertTrue(itemText(experiences, 0).contains("Lanterns in the old town"));

        // Another category shows only its own experiences.
        ((ViewGroup) tabs.getChildAt(0)).getChildAt(2).performClick();
        AppDriver.idle(1500);
        RecyclerView food = page(index, 2).getView().findViewById(R.id.v_rclv);
        assertEquals(1, food.getAdapter().getItemCount());
        assertTrue(itemText(food, 0).contains("Rice noodles by the lake"));

        // A spot lists the experiences of its city.
        clickItem(spots, 0, R.id.linear);
        Activity spotList = next(ExperienceListActivity.class);
        RecyclerView found = spotList.findViewById(R.id.v_rclv);
        assertEquals(1, found.getAdapter().getItemCount());
        // "Dali Rice noodles by the lake" contains no " | ", so here the city and the title are
        // shown within a single view.
        assertTrue(itemText(found, 0).contains("Dali Rice noodles by the lake"));

        // A collection opens its details; "see all" lists the collections, each opening its details.
        clickItem(collections, 0, R.id.ll_ex_compilation);
        Activity details = next(ExperiencesCompilationDetailsActivity.class);
        assertTrue(screen(details).contains("Lakes of Yunnan and Zhejiang"));
        RecyclerView chapters = details.findViewById(R.id.v_rclv);
        assertEquals(2, chapters.getAdapter().getItemCount());
        assertTrue(itemText(chapters, 0).contains("Tea fields at dawn"));
        assertTrue(itemText(chapters, 1).contains("Best eaten on the shore."));
        // "See all" sits on the featured page itself, not in a list row.
        featured.getView().findViewById(R.id.tv_see_all).performClick();
        Activity all = next(ExperiencesCompilationListActivity.class);
        RecyclerView allList = all.findViewById(R.id.v_rclv);
        assertEquals(2, allList.getAdapter().getItemCount());
        clickItem(allList, 1, R.id.ll_ex_compilation);
        Activity second = next(ExperiencesCompilationDetailsActivity.class);
        assertTrue(screen(second).contains("Old towns after dark"));
        // An item opens the experience it recommends.
        clickItem((RecyclerView) second.findViewById(R.id.v_rclv), 0, R.id.linear);
        Activity experience = next(ExperienceDetailActivity.class);
        assertTrue(screen(experience).contains("Lanterns in the old town"));

        // The collection's shared link opens the same details.
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("http://web-t.travelapp.example/share/shareExperienceCollections.html?id=2"));
        ResolveInfo target = index.getPackageManager().resolveActivity(link, 0);
        assertEquals(ExperiencesCompilationDetailsActivity.class.getName(), target.activityInfo.name);
        // The explicit class name comes from the resolved target, so the launch opens exactly the
        // activity that the filter picked.
        link.setClassName(index, target.activityInfo.name);
        Activity linked = AppDriver.launch(link);
        AppDriver.idle(1500);
        // The link's query carries the collection id, and the screen shows that collection's text.
        assertTrue(screen(linked).contains("Walk the canals after nine."));
    }

    @Test
    public void searchExperiences() throws Exception {
        Activity index = experiencesTab();
        index.findViewById(R.id.rela_search).performClick();
        Activity search = next(SearchExperienceActivity.class);
        EditText words = search.findViewById(R.id.editText4);
        // The user taps into the field (Robolectric keeps the activity's focused view apart from the window's).
        words.requestFocus();
        shadowOf(search).setCurrentFocus(words);
        words.setText("tea");
        // Only an Enter key-down is sent, so the screen has to start the search on ACTION_DOWN.
        words.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
        Activity results = next(ExperienceListActivity.class);
        RecyclerView found = results.findViewById(R.id.v_rclv);
        assertEquals(1, found.getAdapter().getItemCount());
        assertTrue(itemText(found, 0).contains("Hangzhou Tea fields at dawn"));

        // The words are kept in the history, which the search screen lists next time; a row searches again.
        assertEquals("tea", search.getSharedPreferences("SearchExperience", Context.MODE_PRIVATE).getString("SearchExperience", null));
        index.findViewById(R.id.rela_search).performClick();
        Activity again = next(SearchExperienceActivity.class);
        RecyclerView history = again.findViewById(R.id.v_rclv);
        // The history list is looked up on a fresh search screen, so it must come from the saved
        // preferences.
        int row = positionOf(history, "tea");
        // The last row of the history list is the "Clear history" action, not a past search.
        assertTrue(itemText(history, history.getAdapter().getItemCount() - 1).contains("Clear history"));
        clickItem(history, row, R.id.rela);
        RecyclerView foundAgain = next(ExperienceListActivity.class).findViewById(R.id.v_rclv);
        assertEquals(1, foundAgain.getAdapter().getItemCount());
    }

    @Test
    public void readAnExperienceAndReact() throws Exception {
        // Reacting needs a signed-in reader; without one the screen sends the user to
        // registration, as the signed-out test below shows.
        AppDriver.loggedInWithProfile("13800000002", "traveller123");
        Activity index = experiencesTab();
        RecyclerView featured = page(index, 0).getView().findViewById(R.id.v_rclv);
        // The row matches only on the exact text of one view, which shows the city and the title
        // together.
        clickItem(featured, positionOf(featured, "Lijiang Lanterns in the old town"), R.id.rela);
        Activity detail = next(ExperienceDetailActivity.class);
        assertTrue(screen(detail).contains("The canals of Lijiang lit up after dark."));
        assertTrue(screen(detail).contains("Lin Landlord"));
        // The reader already follows this author (seed-profiles.json).
        assertEquals(detail.getString(R.string.cancel_follow), AppDriver.text(detail, R.id.tv_follow));

        // Praise, favourite and unfollow the author; each is stored, as a second look shows.
        detail.findViewById(R.id.ll_like_count_bottom).performClick();
        detail.findViewById(R.id.btn_collection).performClick();
        detail.findViewById(R.id.rela_follow).performClick();
        AppDriver.idle(1000);
        assertEquals("1", AppDriver.text(detail, R.id.tv_like_count_bottom));
        assertEquals(detail.getString(R.string.follow), AppDriver.text(detail, R.id.tv_follow));
        // The same experience is opened afresh by its id, so the counts and labels come from the
        // server and not from the first screen's state.
        Activity again = AppDriver.launch(new Intent(index, ExperienceDetailActivity.class).putExtra("id", 303));
        AppDriver.idle(1500);
        assertEquals("1", AppDriver.text(again, R.id.tv_like_count_bottom));
        assertEquals(again.getString(R.string.follow), AppDriver.text(again, R.id.tv_follow));
        // The reader's favourites, read straight from the service, now start with experience 303.
        assertEquals(303, ApiClient.getService().getFavorites(3, 10, 0).execute().body().getResult().getExperiences().get(0).getId());

        // The tagged stay (a hotel) and the author's page (a landlord's).
        again.findViewById(R.id.ll_room_ly).performClick();
        // The merchant id is passed as a String extra here, while the author below is passed as a
        // long.
        assertEquals("201", next(HotelDetailActivity.class).getIntent().getStringExtra("merchant_id"));
        again.findViewById(R.id.rl_merchant).performClick();
        assertEquals(1L, next(OtherLandlordActivity.class).getIntent().getLongExtra("user_id", 0));

        // Favourite and follow change back with a second tap.
        again.findViewById(R.id.btn_collection).performClick();
        again.findViewById(R.id.rela_follow).performClick();
        AppDriver.idle(1000);
        assertEquals(again.getString(R.string.cancel_follow), AppDriver.text(again, R.id.tv_follow));
        assertEquals(0, ApiClient.getService().getFavorites(3, 10, 0).execute().body().getResult().getExperiences().size());

        // A shared link opens an experience; this one is the reader's own, tagged with a homestay.
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("http://web-t.travelapp.example/share/shareExperiences.html?id=302"));
        ResolveInfo target = index.getPackageManager().resolveActivity(link, 0);
        assertEquals(ExperienceDetailActivity.class.getName(), target.activityInfo.name);
        Activity linked = AppDriver.launch(link.setClassName(index, target.activityInfo.name));
        AppDriver.idle(1500);
        assertTrue(screen(linked).contains("Rice noodles by the lake"));
        linked.findViewById(R.id.ll_room_ly).performClick();
        assertEquals("102", next(HomestayDetailActivity.class).getIntent().getStringExtra("merchant_id"));
        // The reader is this experience's author, so the author area opens the reader's own
        // landlord page rather than OtherLandlordActivity.
        linked.findViewById(R.id.rl_merchant).performClick();
        next(MyLandlordInfoActivity.class);
    }

    /** Writes a comment on the write-comment screen the last click opened and sends it. */
    private static void writeComment(String words) throws Exception {
        // Expects the last click to have started WriteCommentActivity; a finishing screen after
        // the send means the comment was accepted.
        Activity write = next(WriteCommentActivity.class);
        ((EditText) write.findViewById(R.id.editText)).setText(words);
        write.findViewById(R.id.rela_confirm).performClick();
        AppDriver.idle(1000);
        assertTrue(write.isFinishing());
    }

    @Test
    public void commentOnAnExperience() throws Exception {
        AppDriver.loggedInWithProfile("13800000002", "traveller123");
        Activity index = experiencesTab();
        RecyclerView featured = page(index, 0).getView().findViewById(R.id.v_rclv);
        clickItem(featured, positionOf(featured, "Hangzhou Tea fields at dawn"), R.id.rela);
        Activity detail = next(ExperienceDetailActivity.class);
        // The detail screen shows the latest comment under the experience.
        assertEquals("Come back in spring for the first picking!", AppDriver.text(detail, R.id.tv_comment));

        detail.findViewById(R.id.ll_comment).performClick();
        Activity comments = next(ExperienceCommentActivity.class);
        RecyclerView list = comments.findViewById(R.id.v_rclv);
        // The position is taken before the new comments are added; the later lookups search again
        // because new comments go on top and shift positions.
        int lin = positionOf(list, "Lin Landlord");

        // Praise Lin's comment; the count is stored.
        clickItem(list, lin, R.id.iv_comment_like);
        AppDriver.idle(500);
        // The joined text shows the like count "1" straight after the comment's words.
        assertTrue(itemText(list, lin).contains("Come back in spring for the first picking! | 1"));

        // A new comment shows on top of the list and as the detail's latest comment.
        comments.findViewById(R.id.tv_write_comment).performClick();
        writeComment("Went there too, lovely.");
        AppDriver.idle(1500);
        assertTrue(itemText(list, positionOf(list, "Went there too, lovely.")).contains("Amy Traveller"));
        // The detail screen is still open, and its latest comment updates without being
        // relaunched.
        assertEquals("Went there too, lovely.", AppDriver.text(detail, R.id.tv_comment));

        // A reply to Lin names Lin before its words.
        clickItem(list, positionOf(list, "Come back in spring for the first picking!"), R.id.tv_comment);
        writeComment("Spring it is!");
        AppDriver.idle(1500);
        // A reply is shown as "@" plus the replied-to name and ": " before the words, and its row
        // starts with the replier's name.
        assertTrue(itemText(list, positionOf(list, "@Lin Landlord: Spring it is!")).startsWith("Amy Traveller"));
        // The service counts three comments on experience 301 once the comment and the reply have
        // been sent.
        assertEquals(3, ApiClient.getService().getExperienceDetail(301).execute().body().getResult().getTotalCommentNum());
    }

    /** Drags a wheel up a row at a time, as a finger would, until this row has settled in its middle. */
    private static void dragWheelTo(WheelView<?> wheel, int row) {
        // Touches are sent at the wheel's horizontal centre and start from its vertical centre.
        float x = wheel.getWidth() / 2f;
        // The list follows the finger once it has moved past the touch slop.
        float distance = wheel.getItemHeight() + ViewConfiguration.get(wheel.getContext()).getScaledTouchSlop();
        // Each try moves the wheel by at most about one row, and the loop stops after 20 tries. A
        // wheel that overshoots the target or never reaches it fails the final assert.
        for (int tries = 0; tries < 20 && wheel.getCurrentPosition() < row; tries++) {
            float y = wheel.getHeight() / 2f;
            long now = SystemClock.uptimeMillis();
            wheel.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
            // Five moves 100 ms apart make up the drag, each one fifth of the distance further up.
            for (int step = 1; step <= 5; step++) {
                wheel.dispatchTouchEvent(MotionEvent.obtain(now, now + step * 100, MotionEvent.ACTION_MOVE, x, y - step * distance / 5, 0));
            }
            // The finger rests before it lifts, so the wheel does not fling on.
            for (int step = 1; step <= 5; step++) {
                // Five more events at the end point, 200 ms apart, leave the wheel with no
                // velocity when the finger lifts.
                wheel.dispatchTouchEvent(MotionEvent.obtain(now, now + 500 + step * 200, MotionEvent.ACTION_MOVE, x, y - distance, 0));
            }
            wheel.dispatchTouchEvent(MotionEvent.obtain(now, now + 1700, MotionEvent.ACTION_UP, x, y - distance, 0));
            // Lets the wheel settle on a row before its position is read.
            AppDriver.idle(200);
        }
        assertEquals(row, wheel.getCurrentPosition());
    }

    private static PopupWindow latestPopup() {
        // The latest popup shown anywhere in the application, whichever screen opened it.
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
    }

    /** Hands a screen's result back to the activity that asked for it. */
    private static void handBack(Activity from, Activity to, Intent request) {
        // Robolectric does not hand results back on its own: this copies the result code and
        // intent that the finished screen set to the requester, under the intent it was started
        // with.
        shadowOf(to).receiveResult(request, shadowOf(from).getResultCode(), shadowOf(from).getResultIntent());
        AppDriver.idle(300);
    }

    @Test
    public void publishAndDeleteMyExperience() throws Exception {
        AppDriver.loggedInWithProfile("13800000002", "traveller123");
        Activity index = experiencesTab();
        index.findViewById(R.id.rela_send_experiences).performClick();
        Activity publish = next(PublishExperiencesActivity.class);
        ((EditText) publish.findViewById(R.id.ed_title)).setText("Night market in Dali");
        ((EditText) publish.findViewById(R.id.editText)).setText("Grilled cheese and rose cakes by the south gate.");

        // The category, from the server's list on a wheel.
        publish.findViewById(R.id.rela_classified_label).performClick();
        AppDriver.idle(1000);
        PopupWindow categories = latestPopup();
        dragWheelTo((WheelView<?>) categories.getContentView().findViewById(R.id.wheelview1), 1);
        categories.getContentView().findViewById(R.id.textView35).performClick();
        assertEquals("Food", AppDriver.text(publish, R.id.tv_classified_label));

        // The place: a country from the list, then its province and city on the wheels.
        publish.findViewById(R.id.rela_narrate_city).performClick();
        // The country list is started for a result; its intent is kept so that the answer can be
        // matched to this request.
        Intent askCountry = AppDriver.nextStarted();
        Activity countries = AppDriver.launch(askCountry);
        AppDriver.idle(500);
        RecyclerView countryList = countries.findViewById(R.id.v_rclv);
        clickItem(countryList, positionOf(countryList, "China"), R.id.rela_item);
        // The country is handed back first, and only then is the province and city wheel shown as
        // a popup.
        handBack(countries, publish, askCountry);
        PopupWindow area = latestPopup();
        dragWheelTo((WheelView<?>) area.getContentView().findViewById(R.id.wheelview1), 1);
        area.getContentView().findViewById(R.id.textView35).performClick();
        // The chosen place is shown as province, city and district joined with "-".
        assertEquals("Yunnan-Dali-Dali City", AppDriver.text(publish, R.id.tv_narrate_city));

        // A stay the user stayed at.
        publish.findViewById(R.id.iv_room).performClick();
        Intent askStay = AppDriver.nextStarted();
        Activity stays = AppDriver.launch(askStay);
        AppDriver.idle(1000);
        RecyclerView stayList = stays.findViewById(R.id.v_rclv);
        // The stay list offers the two stays this user has.
        assertEquals(2, stayList.getAdapter().getItemCount());
        clickItem(stayList, positionOf(stayList, "Erhai Sunrise Loft"), R.id.linear_servcie);
        // The choice is confirmed with tv_ok before the result is handed back.
        stays.findViewById(R.id.tv_ok).performClick();
        handBack(stays, publish, askStay);
        assertEquals("Erhai Sunrise Loft", AppDriver.text(publish, R.id.tv_room_name));

        // A picture from the gallery.
        clickItem((RecyclerView) publish.findViewById(R.id.v_rclv), 0, R.id.iv_img);
        latestPopup().getContentView().findViewById(R.id.btn_map_storage).performClick();
        Intent pick = AppDriver.nextStarted();
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        File picture = new File(publish.getCacheDir(), "market.png");
        // A real 64x48 PNG is written to a file so that the screen has an image to decode.
        try (FileOutputStream out = new FileOutputStream(picture)) {
            Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        shadowOf(publish).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));
        AppDriver.idle(300);
        // The picture grid now counts two cells.
        assertEquals(2, ((RecyclerView) publish.findViewById(R.id.v_rclv)).getAdapter().getItemCount());

        publish.findViewById(R.id.rela_confirm).performClick();
        AppDriver.idle(1500);
        // A finishing publish screen means the service accepted the new experience.
        assertTrue(publish.isFinishing());

        // It is listed first, with its place, category, stay and picture.
        ExperienceBase mine = ApiClient.getService().getExperiencesByCategory(2, 10, 0).execute().body().getResult().get(0);
        assertEquals("Night market in Dali", mine.getTitle());
        assertEquals("Dali", mine.getRelatedCity());
        ExperienceBase detail = ApiClient.getService().getExperienceDetail(mine.getId()).execute().body().getResult();
        // The stay picked on the form is stored with the experience, along with its single
        // picture.
        assertEquals(102, detail.getMerchant().getId());
        assertEquals(1, detail.getExperienceImages().size());

        // It is in my list (Me tab, my page), and deleted from there it is gone.
        TabHost tabs = index.findViewById(android.R.id.tabhost);
        // Tab 4 of the host is the Me tab.
        tabs.getTabWidget().getChildTabViewAt(4).performClick();
        AppDriver.idle(1500);
        index.findViewById(R.id.ll_info).performClick();
        Activity me = next(MyInfoActivity.class);
        RecyclerView myList = me.findViewById(R.id.v_rclv);
        int row = positionOf(myList, "Night market in Dali");
        // The row's position is taken before manage mode is turned on, and manage mode shows the
        // delete buttons clicked next.
        me.findViewById(R.id.tv_manage_experiences).performClick();
        AppDriver.idle(300);
        clickItem(myList, row, R.id.img_close);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        AppDriver.idle(1000);
        assertEquals(-1, AppDriver.texts(myList).indexOf("Night market in Dali"));
        // With the new experience gone, this list starts again with the previous newest one.
        assertEquals("Rice noodles by the lake", ApiClient.getService().getExperiencesByCategory(2, 10, 0).execute().body().getResult().get(0).getTitle());
    }

    // ---- The rules the jobs rest on ----

    @Test
    public void signedOutReaderIsSentToRegisterButMayOpenTheAuthor() throws Exception {
        // No user is signed in here, because this test never logs in.
        Activity detail = AppDriver.launch(new Intent(RuntimeEnvironment.getApplication(), ExperienceDetailActivity.class).putExtra("id", 301));
        AppDriver.idle(1500);
        // Every one of these five taps starts registration; nextStarted removes each intent, so
        // each tap is checked on its own.
        for (int id : new int[]{R.id.ll_like_count_bottom, R.id.btn_collection, R.id.rela_follow, R.id.rela_write_comment, R.id.ll_comment}) {
            detail.findViewById(id).performClick();
            assertEquals(RegisterActivity.class.getName(), AppDriver.nextStarted().getComponent().getClassName());
        }
        // The refused praise leaves the count at "0".
        assertEquals("0", AppDriver.text(detail, R.id.tv_like_count_bottom));
        // A traveller's experience opens the traveller's page.
        detail.findViewById(R.id.rl_merchant).performClick();
        // This experience's author is a traveller, so the author area opens the traveller page
        // with user id 2.
        assertEquals(2L, next(OtherUserInfoctivity.class).getIntent().getLongExtra("user_id", 0));
    }

    @Test
    public void publishingNeedsAnOrderOrALandlordAndAFullForm() throws Exception {
        // A traveller without any order gets the explanation instead of the form.
        User newcomer = new User();
        newcomer.setId(3000L);
        newcomer.setUserId(3000L);
        newcomer.setToken("t");
        newcomer.setAccountType(1);
        TouApplication.getDaoSession().insert(newcomer);
        Activity refused = AppDriver.launch(new Intent(RuntimeEnvironment.getApplication(), PublishExperiencesActivity.class));
        // A refused user never gets the form, so the title field does not exist.
        assertNull(refused.findViewById(R.id.ed_title));
        // Clears the local users so that the landlord signed in next is the only one.
        TouApplication.getDaoSession().getUserDao().deleteAll();

        // A landlord gets the form; a title under six characters keeps it from being sent.
        AppDriver.loggedInWithProfile("13800000001", "landlord123");
        Activity publish = AppDriver.launch(new Intent(RuntimeEnvironment.getApplication(), PublishExperiencesActivity.class));
        ((EditText) publish.findViewById(R.id.ed_title)).setText("Short");
        ((EditText) publish.findViewById(R.id.editText)).setText("Some words.");
        publish.findViewById(R.id.rela_confirm).performClick();
        AppDriver.idle(500);
        // "Short" has five characters, one under the six-character minimum, so the form stays
        // open.
        assertTrue(!publish.isFinishing());
        // The counter shows the body's length out of 3000: "Some words." is 11 characters.
        assertEquals("11/3000", AppDriver.text(publish, R.id.tv_edit_count));
    }

    @Test
    public void categoryPageLoadsTheNextPageFromWhatItShows() throws Exception {
        AppDriver.loggedInWithProfile("13800000002", "traveller123");
        // Three bytes are enough for the service to accept this file as an image.
        File picture = new File(RuntimeEnvironment.getApplication().getCacheDir(), "p.jpg");
        try (FileOutputStream out = new FileOutputStream(picture)) {
            out.write(new byte[]{1, 2, 3});
        }
        // Ten new experiences, all in the same category and newer than the seeded one, so they
        // fill the whole first page of ten.
        for (int i = 1; i <= 10; i++) {
            MultipartBody.Part image = MultipartBody.Part.createFormData("images", picture.getName(), RequestBody.create(MediaType.parse("image/*"), picture));
            // A code of 0 means the service accepted the experience.
            assertEquals(0, AppDriver.code(ApiClient.getService().createExperience("Walk number " + i, "Words.", 1, null, "", Arrays.asList(image), "CN",
                    "330000", "330100")));
        }
        Activity index = experiencesTab();
        ((ViewGroup) ((XTabLayout) index.findViewById(R.id.xTablayout)).getChildAt(0)).getChildAt(1).performClick();
        AppDriver.idle(1500);
        ExperiencesListFragment nature = page(index, 1);
        RecyclerView list = nature.getView().findViewById(R.id.v_rclv);
        assertEquals(10, list.getAdapter().getItemCount());
        // Load-more is called directly on the fragment instead of through a drag gesture.
        nature.onLoadMore((RefreshLayout) nature.getView().findViewById(R.id.refreshLayout));
        AppDriver.idle(1500);
        // The next page starts after the ten rows shown, so it brings only the older seeded
        // experience, as row 10.
        assertEquals(11, list.getAdapter().getItemCount());
        assertTrue(itemText(list, 10).contains("Tea fields at dawn"));
    }
}
