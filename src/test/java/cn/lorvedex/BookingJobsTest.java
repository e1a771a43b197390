/*
 * Drives the app's homestay and hotel screens under Robolectric against the server the rule runs,
 * following each click to the activity it asks for and checking the text and prices that screen
 * shows. Screens are walked one by one: follow checks and launches a plain start, forResult and
 * startedForResult launch a child started for a result and record its intent in lastRequest, and
 * giveBack feeds the finished child's result to its parent. Expected prices are rebuilt from
 * nightly rates by weekday, so they hold whatever day the test runs. The last test calls the API
 * directly to check the server's date, guest and order rules.
 */
package cn.lorvedex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.LocalDate;
import java.util.List;

import cn.lorvedex.net2.ApiClient;
import cn.lorvedex.ui.activity.CommentByMerchantIdActivity;
import cn.lorvedex.ui.activity.ExtraServicesAndCostsActivity;
import cn.lorvedex.ui.activity.FacilitiesActivity;
import cn.lorvedex.ui.activity.IndexActivity;
import cn.lorvedex.ui.activity.book.BookCheckInAgreementActivity;
import cn.lorvedex.ui.activity.book.BookInvoiceInfoActivity;
import cn.lorvedex.ui.activity.common.CouponCanListActivity;
import cn.lorvedex.ui.activity.order.PayDetailActivity;
import cn.lorvedex.ui.activity.book.BookNumActivity;
import cn.lorvedex.ui.activity.book.BookPeopleInfoActivity;
import cn.lorvedex.ui.activity.book.OccupancyListActivity;
import cn.lorvedex.ui.activity.common.GeoCountryListActivity;
import cn.lorvedex.ui.activity.homestay.BookHomestayDetailActivity;
import cn.lorvedex.ui.activity.homestay.HomestayBookTimeActivity;
import cn.lorvedex.ui.activity.hotel.BookHotelActivity;
import cn.lorvedex.ui.activity.hotel.HotelDetailActivity;
import cn.lorvedex.ui.activity.hotel.HotleBookTimeActivity;
import cn.lorvedex.ui.activity.hotel.RoomDetailctivity;
import cn.lorvedex.ui.activity.order.CheckAndPayActivity;
import cn.lorvedex.ui.activity.common.BigMapActivity;
import cn.lorvedex.ui.activity.common.IntroduceActivity;
import cn.lorvedex.ui.activity.me.OtherLandlordActivity;
import cn.lorvedex.ui_business.activity.LifePhotoViewActivity;
import cn.lorvedex.ui.activity.homestay.HomestayDetailActivity;

/** View and book a homestay or a hotel room, against the stand-in server. */
@RunWith(RobolectricTestRunner.class)
public class BookingJobsTest {
    @Rule
    public final ServerRule server = new ServerRule();

    /**
     * bookHomestay asserts IndexActivity.isOrder, a static flag that outlives the activity, so the
     * flags are reset after each test to keep one test's order from showing in the next.
     */
    @After
    public void resetOrderFlags() {
        AppDriver.resetOrderFlags();
    }

    /**
     * Starts the activity straight from the caller's intent, keeping its data and extras, and
     * idles 1500 ms so loading is done before the caller reads the screen.
     */
    private static Activity open(Class<? extends Activity> type, Intent intent) throws Exception {
        intent.setClassName(TouApplication.getAppContext(), type.getName());
        Activity activity = AppDriver.launch(intent);
        AppDriver.idle(1500);
        return activity;
    }

    /** All views under root of a type, in layout order. */
    private static List<View> allOf(View root, Class<? extends View> type) {
        // Depth-first with the parent before its children, so index 0 is the first match in layout
        // order; a root that is not a ViewGroup yields at most itself.
        List<View> out = new java.util.ArrayList<>();
        if (type.isInstance(root)) {
            out.add(root);
        }
        if (root instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) root).getChildCount(); i++) {
                out.addAll(allOf(((android.view.ViewGroup) root).getChildAt(i), type));
            }
        }
        return out;
    }

    /** Clicks a view and opens the screen the app asks for, which must be of the given class. */
    private static Activity follow(Activity from, int id, Class<? extends Activity> expected) throws Exception {
        // The queue of started intents is emptied first, so the intent read after the click is the
        // one the click fired.
        while (AppDriver.nextStarted() != null) {
            // drop intents fired while loading
        }
        AppDriver.click(from, id);
        Intent next = AppDriver.nextStarted();
        // The failure message names the clicked view's resource, e.g. "nothing started by
        // rela_confirm".
        assertNotNull("nothing started by " + from.getResources().getResourceEntryName(id), next);
        // Only the target class is compared; the extras are left for the opened screen to use.
        assertEquals(expected.getName(), next.getComponent().getClassName());
        Activity opened = AppDriver.launch(next);
        AppDriver.idle(1200);
        return opened;
    }

    @Test
    public void viewHomestay() throws Exception {
        AppDriver.logInTraveller();
        AppDriver.startApp(IndexActivity.class);
        // A shared web link with id=101 names the same listing that merchant_id 101 opens below,
        // so the detail screen must take the id from the link.
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("http://web-t.travelapp.example/share/shareHomestay.html?id=101"));
        Activity detail = open(HomestayDetailActivity.class, link);
        List<String> shown = AppDriver.texts(detail);
        assertTrue(shown.contains("West Lake Courtyard"));
        assertTrue(shown.contains("Lin Landlord"));
        assertTrue(shown.contains("Longjing Road·Xihu·Hangzhou·Zhejiang·China"));

        // A banner photo opens the photo viewer at that photo.
        View photo = null;
        // Takes the first ImageView inside the banner that has a click listener.
        for (View view : allOf(detail.findViewById(R.id.banner), android.widget.ImageView.class)) {
            if (photo == null && view.hasOnClickListeners()) {
                photo = view;
            }
        }
        // Clears earlier started intents so the one read next comes from the photo click.
        AppDriver.dropStarted();
        photo.performClick();
        Intent photos = AppDriver.nextStarted();
        assertEquals(LifePhotoViewActivity.class.getName(), photos.getComponent().getClassName());
        // The Index extra is the photo's position: the first clickable banner photo must be 0, and
        // -1 would mean the extra is absent.
        assertEquals(0, photos.getIntExtra("Index", -1));
        AppDriver.launch(photos);

        // Every follow starts from the same detail screen, which stays open while each child
        // screen is launched over it.
        assertTrue(AppDriver.texts(follow(detail, R.id.linear_facilties, FacilitiesActivity.class)).contains("Air conditioning"));
        assertTrue(AppDriver.texts(follow(detail, R.id.rela_extra_services_and_costs, ExtraServicesAndCostsActivity.class)).contains("Airport pickup"));
        assertTrue(AppDriver.texts(follow(detail, R.id.rela_occupancy_agreement, BookCheckInAgreementActivity.class)).contains("No smoking indoors"));
        follow(detail, R.id.rela_comment, CommentByMerchantIdActivity.class);
        follow(detail, R.id.rl_merchant, OtherLandlordActivity.class);
        assertTrue(AppDriver.texts(follow(detail, R.id.iv_map, BigMapActivity.class)).toString().contains("Longjing Road"));
        assertTrue(AppDriver.texts(follow(detail, R.id.collapsible_homestay_introduce, IntroduceActivity.class)).contains("A quiet courtyard house a short walk from West Lake."));

        // Reads the favourite state the screen loaded, then toggles it; a fresh detail screen must
        // show the flipped state, and a second toggle must bring it back to where it began.
        boolean favourite = ((HomestayDetailActivity) detail).mHomestayDetailBase.isFavorite();
        AppDriver.click(detail, R.id.btn_collection);
        Activity again = open(HomestayDetailActivity.class, new Intent().putExtra("merchant_id", "101"));
        assertEquals(!favourite, ((HomestayDetailActivity) again).mHomestayDetailBase.isFavorite());
        AppDriver.click(again, R.id.btn_collection);
        Activity third = open(HomestayDetailActivity.class, new Intent().putExtra("merchant_id", "101"));
        assertEquals(favourite, ((HomestayDetailActivity) third).mHomestayDetailBase.isFavorite());

        // A listing written in another language offers the stored translation.
        Activity loft = open(HomestayDetailActivity.class, new Intent().putExtra("merchant_id", "102"));
        // The translation replaces the listing's text, so it is looked for among the screen's
        // texts after the tap.
        AppDriver.click(loft, R.id.tv_translate);
        assertTrue(AppDriver.texts(loft).contains("A loft by Erhai lake; the terrace faces the sunrise."));
    }

    /** Lays the screen's list out, so that its rows are bound. */
    private static void laidOut(Activity activity, int id) {
        // Measures at exactly 1080 px wide and at most 20000 px tall, then lays out at the
        // measured height; without a layout pass the RecyclerView creates no rows, so searching
        // for row views by id would find none.
        android.support.v7.widget.RecyclerView list = activity.findViewById(id);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1080, list.getMeasuredHeight());
    }

    /** Taps a day on the booking calendar as the user would: the picker's own day handling. */
    private static void tapDay(Activity bookTime, LocalDate day) throws Exception {
        com.henry.calendarview.DayPickerView picker = bookTime.findViewById(R.id.dpv_calendar);
        // The picker's adapter is set only once the screen has loaded; this waits up to 100 rounds
        // of 200 ms, 20 s in all.
        for (int wait = 0; wait < 100 && picker.getAdapter() == null; wait++) {
            AppDriver.idle(200);
        }
        Object adapter = picker.getAdapter();
        // Calls the adapter's own onDayClick by reflection, with setAccessible in case it is not
        // public, so the picker's own range handling runs as for a tap.
        java.lang.reflect.Method tap = adapter.getClass().getDeclaredMethod("onDayClick", int.class, int.class, int.class);
        tap.setAccessible(true);
        // The month goes zero-based: a day in April (getMonthValue 4) is passed as 3.
        tap.invoke(adapter, day.getYear(), day.getMonthValue() - 1, day.getDayOfMonth());
        AppDriver.idle(300);
    }

    /** Opens the screen a click starts for a result, lets it act, and hands its result back. */
    private static Activity forResult(Activity from, int id, Class<? extends Activity> expected) throws Exception {
        // Drains intents queued while the screen loaded, so startedForResult reads the click's own
        // intent.
        while (AppDriver.nextStarted() != null) {
            // drop intents fired while loading
        }
        AppDriver.click(from, id);
        return startedForResult(expected);
    }

    /**
     * Reads an intent already queued, so it serves both a click just made in forResult and a
     * screen opened on its own, as the occupant list is after the real-name form.
     */
    private static Activity startedForResult(Class<? extends Activity> expected) throws Exception {
        Intent next = AppDriver.nextStarted();
        assertNotNull("nothing started for " + expected.getSimpleName(), next);
        assertEquals(expected.getName(), next.getComponent().getClassName());
        // Saved for giveBack, which needs the very intent that started the child; each call
        // overwrites it, so callers copy it before opening another child, as bookHomestay keeps
        // peopleRequest before the country list.
        lastRequest = next;
        Activity opened = AppDriver.launch(next);
        AppDriver.idle(1200);
        return opened;
    }

    /**
     * The intent of the latest child started for a result; it holds only the most recent one.
     */
    private static Intent lastRequest;

    /** Ticks the first saved occupant on the list the booking screen opened, and hands it back. */
    private static void chooseFirstOccupant(Activity book, Activity occupants) {
        // The occupants screen is opened as the argument, before this body runs, so lastRequest
        // still holds its request here.
        Intent occupantsRequest = lastRequest;
        ((android.widget.CheckBox) AppDriver.all(occupants.getWindow().getDecorView(), R.id.checkBox).get(0)).setChecked(true);
        // Finishing with one box ticked should close the list with its result, which giveBack
        // checks by asserting the list is finishing.
        AppDriver.click(occupants, R.id.tv_finsh);
        giveBack(book, occupants, occupantsRequest);
    }

    /** Accepts the check-in agreement the booking screen opens, which creates the order. */
    private static void acceptAgreement(Activity book) throws Exception {
        // With the real-name record and occupants in place, applying opens the agreement screen.
        Activity agreement = forResult(book, R.id.btn_apply_for_reservations, BookCheckInAgreementActivity.class);
        Intent agreementRequest = lastRequest;
        AppDriver.click(agreement, R.id.rela_confirm);
        giveBack(book, agreement, agreementRequest);
    }

    /** Hands the finished child's result to the screen that asked for it. */
    private static void giveBack(Activity parent, Activity child, Intent request) {
        // Fails if the child is still open after its confirm step.
        assertTrue(child.isFinishing());
        // Robolectric matches the result to the parent's pending request by the intent that
        // started the child, then delivers the child's result code and data to the parent.
        shadowOf(parent).receiveResult(request, shadowOf(child).getResultCode(), shadowOf(child).getResultIntent());
        AppDriver.idle(1200);
    }

    private static String price(String amount) {
        // Scales to two places with no rounding mode, so 966 becomes "966.00"; an amount that
        // needs more than two places throws ArithmeticException.
        return new java.math.BigDecimal(amount).setScale(2).toPlainString();
    }

    /** The amount of the booking screen's latest quote, to two places. */
    private static String quoted(Activity book) {
        // Same two-place form as price, so both sides compare as equal strings, e.g. "1036.00" and
        // "1036.00".
        return ((BookHomestayDetailActivity) book).mHomestayPriceBase.getAmount().setScale(2).toPlainString();
    }

    /** The stored nightly price of a homestay night of listing 101: 458 on Friday and Saturday nights, else 388. */
    private static java.math.BigDecimal night101(LocalDate night) {
        // E.g. a Friday night costs 458 and a Thursday night 388.
        java.time.DayOfWeek day = night.getDayOfWeek();
        return new java.math.BigDecimal(day == java.time.DayOfWeek.FRIDAY || day == java.time.DayOfWeek.SATURDAY ? "458" : "388");
    }

    @Test
    public void bookHomestay() throws Exception {
        AppDriver.logInTraveller();
        AppDriver.startApp(IndexActivity.class);
        Activity detail = open(HomestayDetailActivity.class, new Intent().putExtra("merchant_id", "101"));
        Activity bookTime = follow(detail, R.id.rela_confirm, HomestayBookTimeActivity.class);
        // Ten days ahead, so arrival is never in the past; two nights are booked, the departure
        // day not being one.
        LocalDate arrival = LocalDate.now().plusDays(10);
        LocalDate departure = arrival.plusDays(2);
        tapDay(bookTime, arrival);
        tapDay(bookTime, departure);
        Activity book = follow(bookTime, R.id.rela_confirm, BookHomestayDetailActivity.class);
        // Two nights plus a flat 50 in the quote: a Friday arrival gives 458 + 458 + 50 = 966, a
        // Monday arrival 388 + 388 + 50 = 826.
        java.math.BigDecimal expected = night101(arrival).add(night101(arrival.plusDays(1))).add(new java.math.BigDecimal("50"));
        assertEquals(price(expected.toString()), quoted(book));

        // An extra service (one airport pickup, 120), kept in the price when two guests are chosen
        // next; then the user's coupon (50 off), the invoice screen, and the price details.
        Activity services = follow(book, R.id.linear_servcie, ExtraServicesAndCostsActivity.class);
        // The rows must be laid out before their add buttons exist; the first row's button adds
        // one of that service.
        laidOut(services, R.id.v_rclv);
        AppDriver.all(services.getWindow().getDecorView(), R.id.ib_add).get(0).performClick();
        AppDriver.click(services, R.id.rela_confirm);
        // Adds 120 for the one service, e.g. 966 becomes 1086.
        assertEquals(price(expected.add(new java.math.BigDecimal("120")).toString()), quoted(book));
        Activity num = forResult(book, R.id.rela_stay_num, BookNumActivity.class);
        Intent numRequest = lastRequest;
        // One tap on the adult plus gives the two adults asserted below.
        AppDriver.click(num, R.id.ib_adult_add);
        AppDriver.click(num, R.id.rela_confirm);
        giveBack(book, num, numRequest);
        assertEquals(2, ((BookHomestayDetailActivity) book).mHomestayDetailBase.getAdultsNum());
        // Changing the guest count must leave the quote as it was, service included.
        assertEquals(price(expected.add(new java.math.BigDecimal("120")).toString()), quoted(book));
        Activity coupons = forResult(book, R.id.rela_coupon, CouponCanListActivity.class);
        Intent couponRequest = lastRequest;
        laidOut(coupons, R.id.rclv);
        // Picking the first coupon row closes the list with that coupon.
        AppDriver.all(coupons.getWindow().getDecorView(), R.id.rela).get(0).performClick();
        giveBack(book, coupons, couponRequest);
        assertEquals(0, new java.math.BigDecimal("50").compareTo(((BookHomestayDetailActivity) book).mHomestayPriceBase.getCouponAmount()));
        // E.g. 966 + 120 - 50 = 1036.
        expected = expected.add(new java.math.BigDecimal("120")).subtract(new java.math.BigDecimal("50"));
        assertEquals(price(expected.toString()), quoted(book));
        follow(book, R.id.tv_invoice_modify, BookInvoiceInfoActivity.class);
        // toPlainString without rescaling, so the text looked for carries the amount exactly as
        // the quote holds it.
        String shownTotal = ((BookHomestayDetailActivity) book).mHomestayPriceBase.getAmount().toPlainString();
        assertTrue(AppDriver.texts(follow(book, R.id.rela_bottom, PayDetailActivity.class)).contains("¥" + shownTotal));

        // No real-name record yet: applying asks for it first.
        Activity people = forResult(book, R.id.btn_apply_for_reservations, BookPeopleInfoActivity.class);
        Intent peopleRequest = lastRequest;
        // Opening the country list from the form overwrites lastRequest, which is why the form's
        // request was kept first.
        Activity countries = forResult(people, R.id.tv_cuntry, GeoCountryListActivity.class);
        Intent countryRequest = lastRequest;
        // Chooses the first country in the list.
        AppDriver.all(countries.getWindow().getDecorView(), R.id.rela_item).get(0).performClick();
        giveBack(people, countries, countryRequest);
        ((android.widget.EditText) people.findViewById(R.id.ed_name)).setText("Amy Traveller");
        ((android.widget.EditText) people.findViewById(R.id.ed_id_card)).setText("110101199001011234");
        // Confirming returns the form to the booking screen, which then opens the occupant list on
        // its own, read next without a click.
        AppDriver.click(people, R.id.rela_confirm);
        giveBack(book, people, peopleRequest);

        // Then the occupants: the saved one is chosen.
        chooseFirstOccupant(book, startedForResult(OccupancyListActivity.class));

        // Then the agreement, which must be accepted; accepting creates the order.
        acceptAgreement(book);
        // The pay screen's intent is the one started once the agreement's result reached the
        // booking screen.
        Intent pay = AppDriver.nextStarted();
        assertEquals(CheckAndPayActivity.class.getName(), pay.getComponent().getClassName());
        assertTrue(IndexActivity.isOrder);
        assertTrue(book.isFinishing());
        // Placing the order also closes the detail screen under the booking screen, not only the
        // booking screen itself.
        assertTrue(detail.isFinishing());
        Activity checkAndPay = AppDriver.launch(pay);
        AppDriver.idle(1500);
        // The pay screen shows the same total in two-place form, e.g. 1036.00.
        assertTrue(AppDriver.texts(checkAndPay).contains(price(expected.toString())));

        // The nights booked are busy now: a new booking can't start on them.
        Activity detail2 = open(HomestayDetailActivity.class, new Intent().putExtra("merchant_id", "101"));
        Activity bookTime2 = follow(detail2, R.id.rela_confirm, HomestayBookTimeActivity.class);
        String before = ((android.widget.TextView) bookTime2.findViewById(R.id.plan_time_txt_start)).getText().toString();
        // Taps the second booked night; the start text staying the same means the picker refused
        // it.
        tapDay(bookTime2, arrival.plusDays(1));
        assertEquals(before, ((android.widget.TextView) bookTime2.findViewById(R.id.plan_time_txt_start)).getText().toString());
    }

    /** The stored nightly price of the hotel's deluxe double room: 580 on Friday and Saturday nights, else 520. */
    private static java.math.BigDecimal night2011(LocalDate night) {
        java.time.DayOfWeek day = night.getDayOfWeek();
        // E.g. a Saturday night costs 580 and a Tuesday night 520.
        return new java.math.BigDecimal(day == java.time.DayOfWeek.FRIDAY || day == java.time.DayOfWeek.SATURDAY ? "580" : "520");
    }

    /** Opens the hotel from its link, then its booking calendar, and picks the nights. */
    private static Activity hotelNights(LocalDate arrival, LocalDate departure) throws Exception {
        AppDriver.startApp(IndexActivity.class);
        // A shared web link with id=201 opens the hotel detail screen.
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("http://web-t.travelapp.example/share/shareHotel.html?id=201"));
        Activity detail = open(HotelDetailActivity.class, link);
        List<String> shown = AppDriver.texts(detail);
        assertTrue(shown.contains("Lijiang Old Town Hotel - Old town"));
        Activity bookTime = follow(detail, R.id.rela_confirm, HotleBookTimeActivity.class);
        tapDay(bookTime, arrival);
        tapDay(bookTime, departure);
        // Further idle after the second tap, so the room list for the chosen nights has loaded
        // before it is read.
        AppDriver.idle(1500);
        return bookTime;
    }

    @Test
    public void viewHotelAndRoomTypes() throws Exception {
        AppDriver.logInTraveller();
        // Twenty days ahead, one night.
        LocalDate arrival = LocalDate.now().plusDays(20);
        Activity bookTime = hotelNights(arrival, arrival.plusDays(1));
        List<String> rooms = AppDriver.texts(bookTime);
        assertTrue(rooms.contains("Deluxe double room"));
        // The room row shows that night's rate, e.g. "520" on a weekday.
        assertTrue(rooms.toString().contains(night2011(arrival).toString()));
        // The facilities view of the first room row.
        View facilities = AppDriver.all(bookTime.getWindow().getDecorView(), R.id.linear_facilties).get(0);
        while (AppDriver.nextStarted() != null) {
            // drop earlier intents
        }
        facilities.performClick();
        // The tap must start the room detail screen.
        Intent next = AppDriver.nextStarted();
        assertEquals(RoomDetailctivity.class.getName(), next.getComponent().getClassName());
        Activity room = AppDriver.launch(next);
        AppDriver.idle(500);
        assertTrue(AppDriver.texts(room).contains("A courtyard-facing room with one double bed."));
    }

    @Test
    public void bookHotelRoom() throws Exception {
        AppDriver.logInTraveller();
        // Adds the real-name record through the API first, so applying goes straight to the
        // occupant list, unlike bookHomestay.
        assertEquals(0, AppDriver.code(ApiClient.getService().addRealName("Amy Traveller", "CN", "110101199001011234", 1)));
        LocalDate arrival = LocalDate.now().plusDays(30);
        Activity bookTime = hotelNights(arrival, arrival.plusDays(2));
        while (AppDriver.nextStarted() != null) {
            // drop earlier intents
        }
        // Books the first room row on the calendar screen.
        AppDriver.all(bookTime.getWindow().getDecorView(), R.id.tv_bottom_book).get(0).performClick();
        Intent next = AppDriver.nextStarted();
        assertEquals(BookHotelActivity.class.getName(), next.getComponent().getClassName());
        Activity book = AppDriver.launch(next);
        AppDriver.idle(1500);

        // Applying opens the occupant list for a result, and the first saved occupant is handed
        // back.
        chooseFirstOccupant(book, forResult(book, R.id.btn_apply_for_reservations, OccupancyListActivity.class));

        acceptAgreement(book);
        Intent pay = AppDriver.nextStarted();
        assertNotNull(pay);
        assertEquals(CheckAndPayActivity.class.getName(), pay.getComponent().getClassName());
        assertTrue(book.isFinishing());
        Activity checkAndPay = AppDriver.launch(pay);
        AppDriver.idle(1500);
        // Two nights of the room, plus 6% tax.
        java.math.BigDecimal rooms = night2011(arrival).add(night2011(arrival.plusDays(1)));
        // E.g. two weekday nights are 520 + 520 = 1040, tax 62.40, total 1102.40; a Friday arrival
        // gives 1160 + 69.60 = 1229.60. Six percent of a whole amount has at most two places, so
        // HALF_UP only fixes the scale.
        java.math.BigDecimal expected = rooms.add(rooms.multiply(new java.math.BigDecimal("0.06"))).setScale(2, java.math.RoundingMode.HALF_UP);
        assertTrue(AppDriver.texts(checkAndPay).contains(expected.toPlainString()));
    }

    private static cn.lorvedex.bean.BaseResponse<cn.lorvedex.bean.homestay.HomestayPriceBase> quote(String id, LocalDate arrival, LocalDate departure,
                                                                                                   String services, int coupon, int insured, boolean pet) throws Exception {
        // Runs the call synchronously; dates go in LocalDate's yyyy-MM-dd form and the other
        // arguments pass through unchanged.
        return ApiClient.getService().getHomestayPrice(id, arrival.toString(), departure.toString(), services, coupon, insured, pet).execute().body();
    }

    private static java.math.BigDecimal amount(cn.lorvedex.bean.BaseResponse<cn.lorvedex.bean.homestay.HomestayPriceBase> quote) {
        // Fails with the server's message unless the code is 0.
        assertEquals(quote.getMsg(), 0, quote.getCode());
        return quote.getResult().getAmount();
    }

    @Test
    public void dateAndGuestRules() throws Exception {
        AppDriver.logInTraveller();
        LocalDate today = LocalDate.now();
        // Dates: not in the past, at least one night, within the listing's least and most nights.
        assertEquals(20017, quote("101", today.minusDays(1), today.plusDays(1), "", 0, 0, false).getCode());
        assertEquals(20017, quote("101", today.plusDays(3), today.plusDays(3), "", 0, 0, false).getCode());
        assertEquals(20017, quote("102", today.plusDays(3), today.plusDays(4), "", 0, 0, false).getCode());
        assertEquals(20017, quote("102", today.plusDays(3), today.plusDays(18), "", 0, 0, false).getCode());
        // The screens count nights the same way: whole days, a same-day stay counting one.
        java.util.Calendar start = java.util.Calendar.getInstance();
        // A clone, so start and end are the same instant.
        java.util.Calendar end = (java.util.Calendar) start.clone();
        assertEquals(1, BookHomestayDetailActivity.getTimeDistance(start, end));
        end.add(java.util.Calendar.HOUR_OF_DAY, 60);
        // Sixty hours is two and a half days, counted as 2.
        assertEquals(2, BookHomestayDetailActivity.getTimeDistance(start, end));

        // Ordering needs the real-name record, at least one adult, no more guests than allowed
        // and chosen occupants.
        LocalDate arrival = today.plusDays(20);
        LocalDate departure = arrival.plusDays(2);
        // A valid quote for two nights, the price sent with each order below.
        java.math.BigDecimal price = amount(quote("101", arrival, departure, "", 0, 0, false));
        ApiClient.ApiService service = ApiClient.getService();
        // Made before the real-name record is added on the next line.
        assertEquals(20040, AppDriver.code(service.createHomestayOrder("101", arrival.toString(), departure.toString(), false, false, 0, "", "", "1", 1, 0, 0, price, "", 0)));
        assertEquals(0, AppDriver.code(service.addRealName("Amy Traveller", "CN", "110101199001011234", 1)));
        // Differs from the first order call only in two counts, 1, 0 becoming 0, 1 here and 3, 2
        // in the next; both get 20023.
        assertEquals(20023, AppDriver.code(service.createHomestayOrder("101", arrival.toString(), departure.toString(), false, false, 0, "", "", "1", 0, 1, 0, price, "", 0)));
        assertEquals(20023, AppDriver.code(service.createHomestayOrder("101", arrival.toString(), departure.toString(), false, false, 0, "", "", "1", 3, 2, 0, price, "", 0)));
        // The first call's counts with an empty occupant argument: 20024.
        assertEquals(20024, AppDriver.code(service.createHomestayOrder("101", arrival.toString(), departure.toString(), false, false, 0, "", "", "", 1, 0, 0, price, "", 0)));
        // The order keeps the price the server computes, whatever price is sent.
        cn.lorvedex.bean.BaseResponse<cn.lorvedex.bean.order.OrderBase> order = service.createHomestayOrder("101", arrival.toString(), departure.toString(), false, false, 0, "", "", "1", 3, 1, 1, price.subtract(java.math.BigDecimal.ONE), "", 0).execute().body();
        assertEquals(0, order.getCode());
        // Sent one less than the quote, yet the paid price equals the quote.
        assertEquals(0, price.compareTo(order.getResult().getActuallyPaidPrice()));
        // Its nights are busy now: off the calendar, and refused to others.
        java.util.Map<String, cn.lorvedex.bean.homestay.DateInfo> days = service.getHomestayCalendar(101).execute().body().getResult().getCalendarDays();
        // Keys are two-digit month then day, e.g. March 5 is "0305"; the arrival night is gone
        // while the departure day, not a booked night, remains.
        assertTrue(!days.containsKey(String.format("%02d%02d", arrival.getMonthValue(), arrival.getDayOfMonth())));
        assertTrue(days.containsKey(String.format("%02d%02d", departure.getMonthValue(), departure.getDayOfMonth())));
        // A stay starting on the second booked night is refused with 20017.
        assertEquals(20017, quote("101", arrival.plusDays(1), arrival.plusDays(3), "", 0, 0, false).getCode());
    }
}
