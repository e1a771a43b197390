/*
 * Drives the app's browse and search screens under Robolectric, with ServerRule supplying the
 * listings they load. Each test launches a screen and waits for its data with waitFor. It then
 * taps views by id or inside RecyclerView rows, and reads AppDriver's next started intent to check
 * which screen would open and with which extras. Screens opened for a result are launched
 * explicitly and their result is handed back to the list with returnResult. Static filter state is
 * reset before every test so that choices from one test can't leak into the next.
 */
package cn.lorvedex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TabHost;

import com.kennyc.view.MultiStateView;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

import cn.lorvedex.bean.search.SearchConditionBase;
import cn.lorvedex.ui.activity.IndexActivity;
import cn.lorvedex.ui.activity.MapListActivity;
import cn.lorvedex.ui.activity.book.ChooseDayActivity;
import cn.lorvedex.ui.activity.common.MyWebActivity;
import cn.lorvedex.ui.activity.experiences.ExperienceDetailActivity;
import cn.lorvedex.ui.activity.experiences.ExperienceListActivity;
import cn.lorvedex.ui.activity.homestay.HomestayDetailActivity;
import cn.lorvedex.ui.activity.homestay.HomestayListActivity;
import cn.lorvedex.ui.activity.hotel.HotelDetailActivity;
import cn.lorvedex.ui.activity.hotel.HotelListActivity;
import cn.lorvedex.ui.activity.search.SearchActivity;
import cn.lorvedex.ui.activity.search.SearchResultsActivity;

/** Browse and search: the home page, nearby, keyword search, the homestay and hotel lists. */
@RunWith(RobolectricTestRunner.class)
public class BrowseJobsTest {
    /**
     * JUnit builds a new test instance, and so a new rule, for each test method, so every test
     * gets its own server.
     */
    @Rule
    public final ServerRule server = new ServerRule();

    /**
     * The filter screen keeps its definition, choices and toggles in static fields for as long as
     * the process lives; each test starts as a new process would, with none.
     */
    @Before
    public void freshProcess() throws Exception {
        // Each pair is a class name and one of its static fields. set(null, ...) works only
        // because the fields are static, and a renamed field throws NoSuchFieldException and fails
        // every test here before it starts.
        for (String[] field : new String[][]{{"cn.lorvedex.ui.activity.search.SearchFilterActivity", "mSearchBase"},
                {"cn.lorvedex.ui.adapter.SearchFilterAdapter", "mSearchFilters"}, {"cn.lorvedex.ui.adapter.SearchFilterAdapter", "mSearchFiltersByMore"}}) {
            java.lang.reflect.Field f = Class.forName(field[0]).getDeclaredField(field[1]);
            // setAccessible lets the reflective write reach fields that aren't public; without it
            // set throws IllegalAccessException.
            f.setAccessible(true);
            f.set(null, null);
        }
        // These three are primitive booleans, so they take setBoolean with false rather than null.
        for (String name : new String[]{"acceptQuickBooking", "mHotSaleBoolean", "mPromotionBoolean"}) {
            java.lang.reflect.Field f = Class.forName("cn.lorvedex.ui.activity.search.SearchFilterActivity").getDeclaredField(name);
            f.setAccessible(true);
            f.setBoolean(null, false);
        }
    }

    /** Clicks the view with this id inside the given row of a RecyclerView and returns the screen it opens. */
    private static Intent clickInRow(View root, int listId, int row, int viewId) {
        RecyclerView list = root.findViewById(listId);
        // Scrolling first makes the list lay out and bind the row. An unbound row gives a null
        // view holder, and the click would throw NullPointerException.
        list.scrollToPosition(row);
        // Gives the layout pass time to run before the holder is looked up.
        AppDriver.idle(100);
        list.findViewHolderForAdapterPosition(row).itemView.findViewById(viewId).performClick();
        // Null when the tap starts nothing, as the first advert row shows.
        return AppDriver.nextStarted();
    }

    /** Taps a view of the screen and returns the screen it opens. */
    private static Intent started(Activity screen, int id) {
        AppDriver.click(screen, id);
        return AppDriver.nextStarted();
    }

    private static String target(Intent intent) {
        // Only the class name is compared, so each test checks the extras it cares about
        // separately.
        return intent.getComponent().getClassName();
    }

    @Test
    public void homePageShowsTheServersListingsItsLinksOpenTheirScreensAndASecondHomeTapReloads() throws Exception {
        Activity index = AppDriver.startApp(IndexActivity.class);
        View root = index.getWindow().getDecorView();
        // Clears whatever the app started on launch, so the later nextStarted calls see only
        // intents from this test's taps.
        AppDriver.dropStarted();
        List<String> texts = AppDriver.texts(root);
        // The list of texts goes into the failure message, so a missing title shows what was on
        // screen instead.
        assertTrue(texts.toString(), texts.contains("West Lake Courtyard"));
        assertTrue(texts.contains("Lijiang Old Town Hotel - Old town"));
        assertTrue(texts.contains("Dali · Dali"));

        // One tap on the Home tab keeps the page; a second one soon after reloads it.
        MultiStateView state = root.findViewById(R.id.ms_view);
        // Tab 0 is Home. The tab view is taken from the TabHost's widget so that the click goes
        // through the tab's own listener.
        View homeTab = ((TabHost) root.findViewById(android.R.id.tabhost)).getTabWidget().getChildTabViewAt(0);
        homeTab.performClick();
        assertEquals(MultiStateView.VIEW_STATE_CONTENT, state.getViewState());
        // The second tap follows the first at once, so it counts as the quick repeat that reloads.
        // The loading state lasts until the reply arrives, and the 1500 ms idle lets it arrive.
        homeTab.performClick();
        assertEquals(MultiStateView.VIEW_STATE_LOADING, state.getViewState());
        AppDriver.idle(1500);
        assertEquals(MultiStateView.VIEW_STATE_CONTENT, state.getViewState());
        assertTrue(AppDriver.texts(root).contains("West Lake Courtyard"));

        assertEquals(HomestayListActivity.class.getName(), target(started(index, R.id.rela_homestey)));
        assertEquals(HotelListActivity.class.getName(), target(started(index, R.id.rela_hotel)));
        Intent experiences = started(index, R.id.rela_experience);
        assertEquals(ExperienceListActivity.class.getName(), target(experiences));
        // From the home page the experiences link passes mType 3; the nearby tab's same link
        // passes 2.
        assertEquals(3, experiences.getIntExtra("mType", 0));
        View experienceList = AppDriver.launch(experiences).getWindow().getDecorView();
        assertTrue(waitFor(() -> shows(experienceList, "Lijiang Lanterns in the old town"), 5000));

        // Row 0 of each home list is the server's first listing: merchant 101 for homestays and
        // 201 for hotels.
        Intent homestay = clickInRow(root, R.id.rv_homestey, 0, R.id.rela);
        assertEquals(HomestayDetailActivity.class.getName(), target(homestay));
        assertEquals("101", homestay.getStringExtra("merchant_id"));
        Intent hotel = clickInRow(root, R.id.rv_hotel, 0, R.id.rela);
        assertEquals(HotelDetailActivity.class.getName(), target(hotel));
        assertEquals("201", hotel.getStringExtra("merchant_id"));
        Intent spot = clickInRow(root, R.id.rv_handpicked_vacation_spots, 0, R.id.linear);
        assertEquals(SearchResultsActivity.class.getName(), target(spot));
        assertEquals("Dali", spot.getStringExtra("City"));
        Intent experience = clickInRow(root, R.id.rv_experience, 0, R.id.rela);
        assertEquals(ExperienceDetailActivity.class.getName(), target(experience));
        assertEquals(301, experience.getIntExtra("id", 0));

        // The adverts: the first does nothing (action 0), then a homestay, a hotel and a web page.
        assertNull(clickInRow(root, R.id.rv_system_advertisement, 0, R.id.rela));
        assertEquals("102", clickInRow(root, R.id.rv_system_advertisement, 1, R.id.rela).getStringExtra("merchant_id"));
        Intent hotelAdvert = clickInRow(root, R.id.rv_system_advertisement, 2, R.id.rela);
        assertEquals(HotelDetailActivity.class.getName(), target(hotelAdvert));
        assertEquals("201", hotelAdvert.getStringExtra("merchant_id"));
        Intent web = clickInRow(root, R.id.rv_system_advertisement, 3, R.id.rela);
        assertEquals(MyWebActivity.class.getName(), target(web));
        assertEquals("http://web-t.travelapp.example/promo/winter.html", web.getStringExtra("URL"));

        // The recommended list below the header (rows 0 and 1: the list's pull-to-refresh row and the
        // page's head): every listing, in the server's order; the third is the hotel.
        Intent recommended = clickInRow(root, R.id.v_rclv, 4, R.id.ll);
        assertEquals(HotelDetailActivity.class.getName(), target(recommended));

        // The search bar passes mType 1, the value openSearch uses in the keyword test to stand
        // for this entry.
        Intent search = started(index, R.id.rela_top);
        assertEquals(SearchActivity.class.getName(), target(search));
        assertEquals(1, search.getIntExtra("mType", 0));

    }

    /** Runs the app until the condition holds (or the time is up) and returns whether it holds. */
    private static boolean waitFor(java.util.function.BooleanSupplier condition, long millis) {
        // Wall-clock deadline. Each loop idles the app 100 ms so posted work and server replies
        // can run between checks.
        long end = System.currentTimeMillis() + millis;
        while (!condition.getAsBoolean() && System.currentTimeMillis() < end) {
            AppDriver.idle(100);
        }
        // Checked once more after the loop, so a condition that became true during the last idle
        // still counts.
        return condition.getAsBoolean();
    }

    private static boolean shows(View root, String text) {
        // List.contains compares whole texts with equals, not substrings.
        return AppDriver.texts(root).contains(text);
    }

    @Test
    public void nearbyTabListsWhatIsNearWithoutALocationAndItsMoreLinksOpenTheListsNearby() throws Exception {
        // No location comes here: the AMap SDK's service answers each screen with the missing
        // permission (error 12), and the screens load without coordinates.
        AppDriver.hostLocationService();
        Activity index = AppDriver.startApp(IndexActivity.class);
        View root = index.getWindow().getDecorView();
        AppDriver.dropStarted();
        ((TabHost) root.findViewById(android.R.id.tabhost)).getTabWidget().getChildTabViewAt(1).performClick();
        // The nearby page gets up to 20 s, longer than the other waits in this file.
        assertTrue(waitFor(() -> shows(root, "Erhai Sunrise Loft"), 20000));
        List<String> texts = AppDriver.texts(root);
        assertTrue(texts.toString(), texts.contains("West Lake Courtyard"));
        assertTrue(texts.contains("Lijiang Old Town Hotel - Old town"));
        assertTrue(texts.contains("Dali Rice noodles by the lake"));

        Intent homestays = started(index, R.id.rela_homestey);
        assertEquals(HomestayListActivity.class.getName(), target(homestays));
        // The nearby links mark their lists with near=true; getBooleanExtra gives false when the
        // extra is absent.
        assertTrue(homestays.getBooleanExtra("near", false));
        Intent hotels = started(index, R.id.rela_hotel);
        assertEquals(HotelListActivity.class.getName(), target(hotels));
        assertTrue(hotels.getBooleanExtra("near", false));
        Intent experiences = started(index, R.id.rela_experience);
        assertEquals(ExperienceListActivity.class.getName(), target(experiences));
        assertEquals(2, experiences.getIntExtra("mType", 0));
        View experienceList = AppDriver.launch(experiences).getWindow().getDecorView();
        assertTrue(waitFor(() -> shows(experienceList, "Dali Rice noodles by the lake"), 5000));
        assertEquals(SearchActivity.class.getName(), target(started(index, R.id.rela_near_top)));

        // The homestays "more" link's list loads and opens a result.
        Activity list = AppDriver.launch(homestays);
        View listRoot = list.getWindow().getDecorView();
        assertTrue(waitFor(() -> shows(listRoot, "West Lake Courtyard"), 20000));
        // List screens keep their listings in v_rclv and take taps on each row's ll view.
        Intent detail = clickInRow(listRoot, R.id.v_rclv, 0, R.id.ll);
        assertEquals(HomestayDetailActivity.class.getName(), target(detail));
        assertEquals("101", detail.getStringExtra("merchant_id"));
    }

    /** Types into the search field as a user would, and lets the tips come. */
    private static void type(Activity search, String text) {
        EditText field = search.findViewById(R.id.editText4);
        // setText fires the field's text watchers as typing would. The 1500 ms idle gives the tips
        // time to arrive before anything is read.
        field.setText(text);
        AppDriver.idle(1500);
    }

    private static Intent pressEnter(Activity search) {
        EditText field = search.findViewById(R.id.editText4);
        // Both the down and the up event are sent, as a key press sends them, before the started
        // screen is read.
        field.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
        field.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_ENTER));
        return AppDriver.nextStarted();
    }

    /** The search screen as the home page's search bar opens it (see the home page test). */
    private static Activity openSearch(int type) throws ClassNotFoundException {
        // mType tells the search screen where it was opened from. 1 leads to the results screen, 3
        // to the hotel list and 4 to the homestay list, as the keyword test checks.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SearchActivity.class);
        intent.putExtra("mType", type);
        Activity search = AppDriver.launch(intent);
        // Lets the screen show its history or tips before the test reads it.
        AppDriver.idle(500);
        return search;
    }

    @Test
    public void keywordSearchSuggestsPlacesKeepsHistoryAndOpensTheResultsByType() throws Exception {
        Activity search = openSearch(1);
        View root = search.getWindow().getDecorView();
        type(search, "hang");
        assertTrue(AppDriver.texts(root).toString(), waitFor(() -> shows(root, "Hangzhou"), 5000));
        assertTrue(shows(root, "Zhejiang, China"));

        // A place tip opens the results near it, and is kept in the history.
        Intent place = clickInRow(root, R.id.v_rclv, 0, R.id.rela);
        assertEquals(SearchResultsActivity.class.getName(), target(place));
        assertEquals("Hangzhou", place.getStringExtra("Keywords"));
        assertEquals(30.24, Double.parseDouble(place.getStringExtra("lat")), 0.001);
        Activity results = AppDriver.launch(place);
        View resultsRoot = results.getWindow().getDecorView();
        assertTrue(waitFor(() -> shows(resultsRoot, "West Lake Courtyard"), 5000));
        // The results are those near Hangzhou, so the Erhai listing must be absent.
        assertFalse(shows(resultsRoot, "Erhai Sunrise Loft"));

        // Enter searches the words typed: on the home page's search, the results by keyword.
        type(search, "erhai");
        // The same search screen is reused, so the typed words replace what the tip left in the
        // field.
        Intent typed = pressEnter(search);
        // Enter leaves the typed words in the field.
        assertEquals("erhai", ((EditText) search.findViewById(R.id.editText4)).getText().toString());
        assertEquals(SearchResultsActivity.class.getName(), target(typed));
        assertEquals("erhai", typed.getStringExtra("Keywords"));
        Activity typedResults = AppDriver.launch(typed);
        View typedRoot = typedResults.getWindow().getDecorView();
        assertTrue(waitFor(() -> shows(typedRoot, "Erhai Sunrise Loft"), 5000));
        assertFalse(shows(typedRoot, "West Lake Courtyard"));

        // The history, kept in the "near" preferences, shows when the field is empty.
        Activity again = openSearch(1);
        View againRoot = again.getWindow().getDecorView();
        assertTrue(AppDriver.texts(againRoot).toString(), shows(againRoot, "Hangzhou") && shows(againRoot, "erhai"));
        // The history is one string under the key near in the near preferences file; contains only
        // checks that the typed words are in it.
        assertTrue(RuntimeEnvironment.getApplication().getSharedPreferences("near", Context.MODE_PRIVATE).getString("near", "").contains("erhai"));

        // From the hotel and homestay lists, the same search opens those lists.
        Activity hotelSearch = openSearch(3);
        type(hotelSearch, "old town");
        assertEquals(HotelListActivity.class.getName(), target(pressEnter(hotelSearch)));
        Activity homestaySearch = openSearch(4);
        type(homestaySearch, "lake");
        Intent homestays = pressEnter(homestaySearch);
        assertEquals(HomestayListActivity.class.getName(), target(homestays));
        assertEquals("lake", homestays.getStringExtra("Keywords"));
    }

    /** How many listings a list screen holds (its adapter's rows, the footer left out). */
    private static int rows(Activity list) {
        // An adapter that holds only the footer gives 0.
        return ((RecyclerView) list.findViewById(R.id.v_rclv)).getAdapter().getItemCount() - 1;
    }

    private static String rowText(View root, int row, int viewId) {
        RecyclerView list = root.findViewById(R.id.v_rclv);
        // Scrolls and waits for the same reason as clickInRow: the row must be bound before its
        // holder is looked up.
        list.scrollToPosition(row);
        AppDriver.idle(100);
        return ((android.widget.TextView) list.findViewHolderForAdapterPosition(row).itemView.findViewById(viewId)).getText().toString();
    }

    /** Taps a day of the calendar stand-in: the given day of the month at this position (0 = this month). */
    private static void tapDay(Activity chooseDay, int monthPosition, int day) {
        // Each adapter position of the calendar is one month, 0 being this month.
        RecyclerView calendar = chooseDay.findViewById(R.id.dpv_calendar);
        calendar.scrollToPosition(monthPosition);
        AppDriver.idle(100);
        View month = calendar.findViewHolderForAdapterPosition(monthPosition).itemView;
        float density = month.getResources().getDisplayMetrics().density;
        java.util.Calendar first = java.util.Calendar.getInstance();
        // Setting day 1 before adding months gives the first of the month monthPosition months
        // ahead.
        first.set(java.util.Calendar.DAY_OF_MONTH, 1);
        first.add(java.util.Calendar.MONTH, monthPosition);
        // cell is the day's index in a 7-column grid that starts on Sunday. If the month begins on
        // a Wednesday (DAY_OF_WEEK 4), day 10 gives 4 - 1 + 10 - 1 = 12: column 12 % 7 = 5 and
        // week row 12 / 7 = 1.
        int cell = first.get(java.util.Calendar.DAY_OF_WEEK) - java.util.Calendar.SUNDAY + day - 1;
        // x is the middle of the column, each column a seventh of the month view's width.
        float x = month.getWidth() / 7f * (cell % 7 + 0.5f);
        // y is a fixed dp offset plus 56 dp per week row, aiming at the middle of the row. density
        // converts dp to pixels.
        float y = (44 + 24) * density + 56 * density * (cell / 7 + 0.5f);
        long now = android.os.SystemClock.uptimeMillis();
        // A down and an up at the same point, 50 ms apart, make a tap for the view's own touch
        // handling.
        month.dispatchTouchEvent(android.view.MotionEvent.obtain(now, now, android.view.MotionEvent.ACTION_DOWN, x, y, 0));
        month.dispatchTouchEvent(android.view.MotionEvent.obtain(now, now + 50, android.view.MotionEvent.ACTION_UP, x, y, 0));
    }

    /** Drags the right thumb of the price slider stand-in to this slider value (0-50). */
    private static void dragRightThumb(View seekBar, float value) {
        // r is half the bar's height, capped at 12 dp. The track runs from r to width - r, so w is
        // its length.
        float r = Math.min(seekBar.getHeight() / 2f, seekBar.getResources().getDisplayMetrics().density * 12);
        float w = seekBar.getWidth() - 2 * r;
        float y = seekBar.getHeight() / 2f;
        long now = android.os.SystemClock.uptimeMillis();
        // The press lands at the track's right end, r + w.
        seekBar.dispatchTouchEvent(android.view.MotionEvent.obtain(now, now, android.view.MotionEvent.ACTION_DOWN, r + w, y, 0));
        // Values map linearly onto the track: 20 of 50 puts the thumb at r + 0.4 w, and 30 at r +
        // 0.6 w.
        seekBar.dispatchTouchEvent(android.view.MotionEvent.obtain(now, now + 50, android.view.MotionEvent.ACTION_MOVE, r + w * value / 50, y, 0));
        seekBar.dispatchTouchEvent(android.view.MotionEvent.obtain(now, now + 100, android.view.MotionEvent.ACTION_UP, r + w * value / 50, y, 0));
    }

    /** Opens the screen the list asked for, lets the user act on it, and hands its result back to the list. */
    private static Activity returnResult(Activity list, Activity screen) {
        org.robolectric.shadows.ShadowActivity shadow = org.robolectric.Shadows.shadowOf(screen);
        // The screen must have finished itself after its confirm tap; its result code and data are
        // read from its shadow.
        assertTrue(screen.isFinishing());
        // The result is delivered against the intent the list started for a result. peek leaves
        // that intent in place, so each test follows this call with nextStarted.
        org.robolectric.Shadows.shadowOf(list).receiveResult(org.robolectric.Shadows.shadowOf(list).peekNextStartedActivityForResult().intent,
                shadow.getResultCode(), shadow.getResultIntent());
        return list;
    }

    @Test
    public void homestayListSearchesAgainWithDatesGuestsAndFiltersShowsTheMapListAndOpensAResult() throws Exception {
        // As the home page's "Homestays" link opens it (see the home page test).
        Activity list = AppDriver.launch(new Intent(RuntimeEnvironment.getApplication(), HomestayListActivity.class));
        View root = list.getWindow().getDecorView();
        // The homestay list with no conditions holds two listings.
        assertTrue(waitFor(() -> rows(list) == 2, 5000));

        // Dates: two days next month on the calendar.
        list.findViewById(R.id.tv_date).performClick();
        // The date picker is started for a result, so its intent is read with
        // peekNextStartedActivityForResult.
        Intent dates = org.robolectric.Shadows.shadowOf(list).peekNextStartedActivityForResult().intent;
        assertEquals(ChooseDayActivity.class.getName(), target(dates));
        Activity chooseDay = AppDriver.launch(dates);
        // Position 1 is next month. Days 10 and 13 make 13 - 10 = 3 nights, the only digits left
        // once non-digits are stripped from the total.
        tapDay(chooseDay, 1, 10);
        tapDay(chooseDay, 1, 13);
        assertEquals("3", ((android.widget.TextView) chooseDay.findViewById(R.id.tv_total)).getText().toString().replaceAll("\\D", ""));
        chooseDay.findViewById(R.id.rela_confirm).performClick();
        returnResult(list, chooseDay);
        // Moves past the picker's launch, which the list recorded as started.
        AppDriver.nextStarted();
        assertTrue(waitFor(() -> rows(list) == 2, 5000));
        java.util.Calendar next = java.util.Calendar.getInstance();
        next.add(java.util.Calendar.MONTH, 1);
        // Calendar.MONTH counts from 0, hence the + 1. If next month is May, the label reads
        // 5/10-5/13.
        assertEquals((next.get(java.util.Calendar.MONTH) + 1) + "/10-" + (next.get(java.util.Calendar.MONTH) + 1) + "/13",
                ((android.widget.TextView) list.findViewById(R.id.tv_date)).getText().toString());

        // Guests: three adults, more than the loft takes.
        list.findViewById(R.id.tv_people_num).performClick();
        Activity guests = AppDriver.launch(org.robolectric.Shadows.shadowOf(list).peekNextStartedActivityForResult().intent);
        // Two taps on the adult plus raise the count from one to three, shown below as 3 guest(s).
        guests.findViewById(R.id.ib_adult_add).performClick();
        guests.findViewById(R.id.ib_adult_add).performClick();
        guests.findViewById(R.id.rela_confirm).performClick();
        returnResult(list, guests);
        AppDriver.nextStarted();
        // Three adults leave one of the two listings.
        assertTrue(waitFor(() -> rows(list) == 1, 5000));
        assertEquals("3 guest(s)", ((android.widget.TextView) list.findViewById(R.id.tv_people_num)).getText().toString());

        // Filters: the definition from the server, the live counter, the price slider.
        list.findViewById(R.id.tv_filter_conditions).performClick();
        Activity filter = AppDriver.launch(org.robolectric.Shadows.shadowOf(list).peekNextStartedActivityForResult().intent);
        View filterRoot = filter.getWindow().getDecorView();
        // The confirm button counts the listings that the current choices match; it starts at the
        // list's one listing.
        assertTrue(waitFor(() -> shows(filterRoot, "Show 1 listings"), 5000));
        // Once loaded, the filter definition is kept in the default preferences under SearchBase.
        assertTrue(android.preference.PreferenceManager.getDefaultSharedPreferences(filter).contains("SearchBase"));
        // Rows: "Sort by" and its 4 options and note, then "Type of place": Entire home (7), Private room (8).
        assertEquals("Private room", rowText(filterRoot, 8, R.id.tv_name));
        // Ticking Private room drops the count to 0, and unticking it brings back 1.
        clickInRow(filterRoot, R.id.v_rclv, 8, R.id.cb);
        assertTrue(waitFor(() -> shows(filterRoot, "Show 0 listings"), 5000));
        clickInRow(filterRoot, R.id.v_rclv, 8, R.id.cb);
        assertTrue(waitFor(() -> shows(filterRoot, "Show 1 listings"), 5000));
        AppDriver.idle(1200);
        // A top slider value of 20 leaves no listing and 30 brings the one back. The count is read
        // straight after each drag, without idling.
        dragRightThumb(filter.findViewById(R.id.seekbar1), 20);
        assertEquals("Show 0 listings", ((android.widget.TextView) filter.findViewById(R.id.btn_comfirm)).getText().toString());
        dragRightThumb(filter.findViewById(R.id.seekbar1), 30);
        assertEquals("Show 1 listings", ((android.widget.TextView) filter.findViewById(R.id.btn_comfirm)).getText().toString());
        assertEquals("Entire home", rowText(filterRoot, 7, R.id.tv_name));
        // Entire home stays ticked, so the list comes back with one filter counted as Filters·1.
        clickInRow(filterRoot, R.id.v_rclv, 7, R.id.cb);
        AppDriver.idle(500);
        filter.findViewById(R.id.btn_comfirm).performClick();
        returnResult(list, filter);
        AppDriver.nextStarted();
        assertTrue(waitFor(() -> rows(list) == 1, 5000));
        assertEquals("Filters·1", ((android.widget.TextView) list.findViewById(R.id.tv_filter_conditions)).getText().toString());

        // The map page's list, and its page calling the bridge.
        list.findViewById(R.id.imgbtn_map).performClick();
        Intent map = AppDriver.nextStarted();
        assertEquals(MapListActivity.class.getName(), target(map));
        MapListActivity mapList = (MapListActivity) AppDriver.launch(map);
        AppDriver.idle(300);
        assertTrue(shows(mapList.getWindow().getDecorView(), "West Lake Courtyard"));
        // hello is called directly with 0. The idle lets anything it posts run.
        mapList.hello(0);
        AppDriver.idle(100);

        // A result opens the homestay with the search it was found by.
        Intent detail = clickInRow(root, R.id.v_rclv, 0, R.id.ll);
        assertEquals(HomestayDetailActivity.class.getName(), target(detail));
        assertEquals("101", detail.getStringExtra("merchant_id"));
        // The detail intent carries the list's search condition, here holding the three adults
        // chosen above.
        SearchConditionBase condition = (SearchConditionBase) detail.getSerializableExtra("SearchConditionBase");
        assertEquals(3, condition.getAdultsNum());
    }

    @Test
    public void hotelListFindsByKeywordDatesAndFiltersOpensAHotelAndShowsTheEmptyStateWhenNothingFits() throws Exception {
        // As the search screen opens it for hotels (see the keyword search test).
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), HotelListActivity.class);
        // With the keywords old town, exactly one hotel matches.
        intent.putExtra("Keywords", "old town");
        Activity list = AppDriver.launch(intent);
        View root = list.getWindow().getDecorView();
        // The hotel list shows the title without spaces around the dash, unlike the home page.
        assertTrue(waitFor(() -> shows(root, "Lijiang Old Town Hotel-Old town"), 5000));
        assertEquals(1, rows(list));

        list.findViewById(R.id.tv_date).performClick();
        Activity chooseDay = AppDriver.launch(org.robolectric.Shadows.shadowOf(list).peekNextStartedActivityForResult().intent);
        // Position 2 is two months ahead, days 3 to 5.
        tapDay(chooseDay, 2, 3);
        tapDay(chooseDay, 2, 5);
        chooseDay.findViewById(R.id.rela_confirm).performClick();
        returnResult(list, chooseDay);
        AppDriver.nextStarted();
        assertTrue(waitFor(() -> rows(list) == 1, 5000));

        list.findViewById(R.id.imgbtn_map).performClick();
        Intent map = AppDriver.nextStarted();
        assertEquals(MapListActivity.class.getName(), target(map));
        // The hotel list opens the map page with mType 1.
        assertEquals(1, map.getIntExtra("mType", 0));

        Intent detail = clickInRow(root, R.id.v_rclv, 0, R.id.ll);
        assertEquals(HotelDetailActivity.class.getName(), target(detail));
        assertEquals("201", detail.getStringExtra("merchant_id"));

        // The hotel filters (the definition's first part): a type no hotel found has.
        list.findViewById(R.id.tv_filter_conditions).performClick();
        Activity filter = AppDriver.launch(org.robolectric.Shadows.shadowOf(list).peekNextStartedActivityForResult().intent);
        View filterRoot = filter.getWindow().getDecorView();
        assertTrue(waitFor(() -> shows(filterRoot, "Show 1 listings"), 5000));
        // In the hotel filters Resort is row 9, and choosing it matches none of the hotels found.
        assertEquals("Resort", rowText(filterRoot, 9, R.id.tv_name));
        clickInRow(filterRoot, R.id.v_rclv, 9, R.id.cb);
        assertTrue(waitFor(() -> shows(filterRoot, "Show 0 listings"), 5000));
        AppDriver.idle(1200);
        filter.findViewById(R.id.btn_comfirm).performClick();
        returnResult(list, filter);
        AppDriver.nextStarted();
        // With nothing matching, the list shows its No more footer and holds no listings.
        assertTrue(waitFor(() -> shows(root, "No more"), 5000));
        assertEquals(0, rows(list));
    }
}
