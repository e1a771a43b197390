/*
 * Runs the landlord side of the app under Robolectric against the server held by the rule, driving
 * real screens through AppDriver and checking results both on screen and by calling the API
 * directly. Each test signs a user in by replacing the stored users, marks that user as a merchant
 * in per-user preferences, then starts the business index and switches tabs. Helpers locate list
 * rows by their texts, confirm the newest dialog, feed a synthetic camera frame to the scanner,
 * and deliver push broadcasts. Some tests sign in twice, so later API calls act as whichever user
 * signed in last.
 */
package cn.lorvedex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTabHost;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

import cn.lorvedex.bean.order.OrderDetailBase;
import cn.lorvedex.db.User;
import cn.lorvedex.net2.ApiClient;
import cn.lorvedex.ui.activity.order.OrderDetailActivity;
import cn.lorvedex.ui_business.activity.BusinessIndexActivity;

/** The landlord's orders, the check-in scan, income statistics and withdrawals; app update and push. */
@RunWith(RobolectricTestRunner.class)
public class MerchantOrderJobsTest {
    /**
     * A JUnit rule, created anew for each test; tests reach the running server through
     * server.get() to publish versions or mark orders paid.
     */
    @Rule
    public final ServerRule server = new ServerRule();

    /** Signs the seeded landlord in (as the login screen would leave it) and switches to landlord mode. */
    private User landlordSignedIn() throws Exception {
        // The phone and password must match a landlord account the server seeds, or the sign-in
        // inside signedIn fails.
        return signedIn("13800000001", "landlord123");
    }

    private User signedIn(String phone, String password) throws Exception {
        // Clearing every stored user first leaves the new login as the only one, which matters
        // when a test switches from traveller to landlord and back.
        TouApplication.getDaoSession().getUserDao().deleteAll();
        User user = AppDriver.loggedInWithProfile(phone, password);
        // The preference file name carries the user id, so the merchant flag only applies to this
        // user; commit() writes synchronously, so the flag is in place before any screen starts.
        TouApplication.getAppContext().getSharedPreferences("sp_name" + user.getId(), Context.MODE_PRIVATE).edit().putBoolean("ismerchant", true).commit();
        return user;
    }

    /**
     * Looks the fragment up by the current tab's tag, so it returns null if the tab's fragment was
     * not added within the idle time.
     */
    private static Fragment openTab(BusinessIndexActivity index, int tab) {
        FragmentTabHost tabhost = index.findViewById(android.R.id.tabhost);
        tabhost.setCurrentTab(tab);
        // Gives the tab's fragment time to be created and to load its data before the caller reads
        // its views.
        AppDriver.idle(1500);
        return index.getSupportFragmentManager().findFragmentByTag(tabhost.getCurrentTabTag());
    }

    /** The list row (item view) whose texts include all the given ones, scrolled into view. */
    private static View row(RecyclerView list, String... texts) {
        // Walks adapter positions in order and returns the first match, so when several rows share
        // the given texts the earliest one wins.
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            // scrollToPosition only requests a layout; the explicit measure and layout below bind
            // the view holder so findViewHolderForAdapterPosition can return it.
            list.scrollToPosition(i);
            // A fixed 1080x1920 exact size stands in for a screen, since the list has no real
            // window to lay it out.
            list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
            list.layout(0, 0, 1080, 1920);
            RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(i);
            // Every given text must be among the row's texts; a holder still null after layout is
            // skipped rather than failing.
            if (holder != null && AppDriver.texts(holder.itemView).containsAll(java.util.Arrays.asList(texts))) {
                return holder.itemView;
            }
        }
        // Reaching the end with no match fails the test with the texts that were searched for.
        throw new AssertionError("no row with " + java.util.Arrays.toString(texts));
    }

    /**
     * Reads strings through the app context so expectations follow the app's current resources
     * instead of copies.
     */
    private static String text(int id) {
        return TouApplication.getAppContext().getString(id);
    }

    private static void clickPositive() {
        // Assumes the newest dialog is an AlertDialog; any other dialog type ends in a
        // ClassCastException.
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Waits so the network call the confirmation triggers, and the screen refresh after it,
        // can finish.
        AppDriver.idle(1500);
    }

    private static OrderDetailBase merchantDetail(int orderId) throws Exception {
        // Executes the call on the test thread and unwraps the result, so a null body throws
        // instead of returning; the state comes from the server, not from what the screen shows.
        return ApiClient.getService().getMerchantOrderDetail(orderId).execute().body().getResult();
    }

    /**
     * Drives one order through each kind of action the landlord list offers and checks both the
     * server state and the list after each step.
     */
    @Test
    public void landlordHandlesIncomingOrdersFromTheOrdersTab() throws Exception {
        landlordSignedIn();
        BusinessIndexActivity index = (BusinessIndexActivity) AppDriver.startApp(BusinessIndexActivity.class);
        Fragment orders = openTab(index, 2);
        RecyclerView list = orders.getView().findViewById(R.id.v_rclv);
        // The orders tab on tab 2 lists the seven seeded orders of this landlord.
        assertEquals(7, list.getAdapter().getItemCount());

        // Accept a paid order waiting for confirmation, with a remark (the hotel landlord's dialog).
        AppDriver.click(row(list, "West Lake Courtyard", text(R.string.order_txt4)), R.id.btn_3);
        AlertDialog accept = (AlertDialog) ShadowDialog.getLatestDialog();
        ((EditText) accept.findViewById(R.id.et)).setText("Room 3, key at the desk");
        clickPositive();
        // After acceptance the server reports status 3 for order 9001, and the row now shows the
        // waiting-for-check-in label.
        assertEquals(3, (int) merchantDetail(9001).getOrderBase().getOrderStatus());
        row(list, "West Lake Courtyard", text(R.string.wait_check_in));

        // Reject the other one: refused, and the guest's payment refunded.
        AppDriver.click(row(list, "Erhai Sunrise Loft", text(R.string.order_txt4)), R.id.btn_1);
        clickPositive();
        assertEquals(4, (int) merchantDetail(9002).getOrderBase().getOrderStatus());
        // A refusal sets both the order status and the pay status of order 9002 to 4.
        assertEquals(4, merchantDetail(9002).getOrderBase().getPayStatus());

        // Call the guest of the stay that ends today, then ask for checkout arbitration on it.
        View leaving = row(list, "Erhai Sunrise Loft", text(R.string.check_out_1));
        AppDriver.click(leaving, R.id.btn_2);
        clickPositive();
        Intent dial = AppDriver.nextStarted();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:13800000002", dial.getDataString());
        AppDriver.click(leaving, R.id.btn_3);
        clickPositive();
        // Arbitration sets order 9004 to status 11, and the row turns to the dispute-processing
        // label.
        assertEquals(11, (int) merchantDetail(9004).getOrderBase().getOrderStatus());
        row(list, "Erhai Sunrise Loft", text(R.string.dispute_processing));

        // A closed order leaves the landlord's list.
        AppDriver.click(row(list, "West Lake Courtyard", text(R.string.refunded)), R.id.btn_1);
        clickPositive();
        // Closing the refunded order removes it, so the count drops from 7 to 6.
        assertEquals(6, list.getAdapter().getItemCount());

        // A reviewed order opens its detail as the landlord's; there: the review, a report on the
        // guest, and deleting it from the landlord's list.
        AppDriver.click(row(list, "Erhai Sunrise Loft", text(R.string.commented)), R.id.linear_order);
        Intent open = AppDriver.nextStarted();
        assertEquals(OrderDetailActivity.class.getName(), open.getComponent().getClassName());
        // The detail screen learns it is opened by the landlord through the isMerchant extra, here
        // 1.
        assertEquals(1, open.getIntExtra("isMerchant", 0));
        Activity detail = AppDriver.launch(open);
        AppDriver.idle(1500);
        assertTrue(AppDriver.texts(detail.getWindow().getDecorView()).contains("Amy Traveller"));
        assertTrue(AppDriver.texts(detail.getWindow().getDecorView()).contains(text(R.string.commented)));
        AppDriver.click(detail, R.id.btn_3);
        assertEquals("cn.lorvedex.ui.activity.CommentByMerchantIdActivity", AppDriver.nextStarted().getComponent().getClassName());
        AppDriver.click(detail, R.id.btn_2);
        Intent report = AppDriver.nextStarted();
        assertEquals(3, report.getIntExtra("Type", 0));
        // The user id extra is read as a Serializable, so it must be the Long 2 rather than an
        // int.
        assertEquals(2L, report.getSerializableExtra("user_id"));
        AppDriver.click(detail, R.id.btn_1);
        // Confirming deletion removes this order from the landlord's list; the search below
        // expects it gone.
        clickPositive();

        // Search finds orders by what is typed, here the guest's phone: all but the deleted ones.
        AppDriver.click(orders.getView(), R.id.iv_search);
        Activity search = AppDriver.launch(AppDriver.nextStarted());
        EditText keywords = search.findViewById(R.id.editText4);
        keywords.setText("13800000002");
        // Search runs on the keyboard's search action, not on each keystroke.
        keywords.onEditorAction(android.view.inputmethod.EditorInfo.IME_ACTION_SEARCH);
        AppDriver.idle(1500);
        // Five of the orders match the guest's phone once the closed and deleted ones are left
        // out.
        assertEquals(5, ((RecyclerView) search.findViewById(R.id.v_rclv)).getAdapter().getItemCount());
    }

    /**
     * Plays the camera and the host for the scanner the orders tab starts: the preview surface
     * appears, the camera delivers one frame showing the QR code of the text (held upright in the
     * middle of the screen), and the scanner's result goes back to the screen that started it.
     */
    private static void scanned(Activity host, String text) throws Exception {
        // The scanner is started for a result, so the request is taken from the host's shadow, and
        // the same intent must also be the next one AppDriver reports.
        org.robolectric.shadows.ShadowActivity.IntentForResult started = shadowOf(host).getNextStartedActivityForResult();
        assertEquals(started.intent, AppDriver.nextStarted());
        org.robolectric.android.controller.ActivityController<cn.lorvedex.capture.ScanActivity> scanning =
                org.robolectric.Robolectric.buildActivity(cn.lorvedex.capture.ScanActivity.class, started.intent).setup();
        cn.lorvedex.capture.ScanActivity scanner = scanning.get();
        android.view.SurfaceView preview = scanner.findViewById(R.id.preview_view);
        // Calling surfaceCreated by hand opens the camera, since no real surface is ever created
        // under Robolectric.
        scanner.surfaceCreated(preview.getHolder());

        // The camera manager and its camera are private, so reflection is the only way to reach
        // the camera whose shadow can deliver a frame.
        java.lang.reflect.Field managerField = cn.lorvedex.capture.ScanActivity.class.getDeclaredField("cameraManager");
        managerField.setAccessible(true);
        cn.lorvedex.capture.camera.CameraManager manager = (cn.lorvedex.capture.camera.CameraManager) managerField.get(scanner);
        java.lang.reflect.Field cameraField = cn.lorvedex.capture.camera.CameraManager.class.getDeclaredField("camera");
        cameraField.setAccessible(true);
        android.hardware.Camera camera = (android.hardware.Camera) cameraField.get(manager);

        // The sensor's frame is landscape (width x height); upright it is height x width.
        int width = manager.getCameraResolution().x;
        int height = manager.getCameraResolution().y;
        android.graphics.Rect rect = manager.getFramingRectInPreview();
        // The code covers four fifths of the shorter side of the framing rectangle; a 600x500
        // rectangle gives a 400-pixel square.
        int size = Math.min(rect.width(), rect.height()) * 4 / 5;
        com.google.zxing.common.BitMatrix code = new com.google.zxing.qrcode.QRCodeWriter().encode(text, com.google.zxing.BarcodeFormat.QR_CODE, size, size);
        // Centring on the rectangle keeps the code inside the area the decoder crops; with centre
        // x 540 and size 400, left is 340.
        int left = rect.centerX() - size / 2;
        int top = rect.centerY() - size / 2;
        // The buffer has the size of a 4:2:0 preview frame, width times height luminance bytes
        // plus half as many again; only the luminance bytes are written below.
        byte[] frame = new byte[width * height * 3 / 2];
        // The frame starts all white, so every pixel outside the code reads as background.
        java.util.Arrays.fill(frame, (byte) 0xff);
        // Rows run over the sensor width and columns over its height, so the loops walk the
        // upright picture, height wide and width tall.
        for (int row = 0; row < width; row++) {
            for (int col = 0; col < height; col++) {
                int x = col - left;
                int y = row - top;
                boolean dark = x >= 0 && y >= 0 && x < size && y < size && code.get(x, y);
                // Rotates each upright pixel back into the landscape sensor frame: sensor x is the
                // upright row and sensor y is height minus one minus the column; with a 1920x1080
                // sensor, upright pixel (0, 0) lands at index 1079 * 1920.
                frame[row + (height - 1 - col) * width] = dark ? 0 : (byte) 0xff;
            }
        }
        // Delivers the frame through the camera's preview callback, so the scanner decodes it on
        // its own path.
        shadowOf(camera).invokePreviewCallback(frame);
        // Polls for at most 40 rounds of 100 ms, about four seconds, stopping as soon as the
        // scanner finishes with its result.
        for (int wait = 0; wait < 40 && !scanner.isFinishing(); wait++) {
            AppDriver.idle(100);
        }
        assertTrue(scanner.isFinishing());
        // Hands the scanner's result code and intent back to the host, as the system would when a
        // started-for-result activity finishes.
        shadowOf(host).receiveResult(started.intent, shadowOf(scanner).getResultCode(), shadowOf(scanner).getResultIntent());
        AppDriver.idle(1500);
    }

    /**
     * Scans two codes from the orders tab: one that matches no order and one that checks the guest
     * in.
     */
    @Test
    public void landlordScansTheGuestsCheckInCode() throws Exception {
        landlordSignedIn();
        BusinessIndexActivity index = (BusinessIndexActivity) AppDriver.startApp(BusinessIndexActivity.class);
        Fragment orders = openTab(index, 2);

        // A code that matches no order: the server's message, nothing opens.
        AppDriver.click(orders.getView(), R.id.iv_scan);
        scanned(index, "CI0000-000000");
        // The toast text is the server's message for an unknown voucher, and no screen is started
        // for it.
        assertEquals("无效的入住凭证", org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
        assertEquals(null, AppDriver.nextStarted());

        // The code the guest's voucher shows checks the guest in and opens that order.
        AppDriver.click(orders.getView(), R.id.iv_scan);
        scanned(index, "CI9003-7F3A2B");
        Intent open = AppDriver.nextStarted();
        assertEquals(OrderDetailActivity.class.getName(), open.getComponent().getClassName());
        // A valid voucher opens the order it belongs to, here 9003.
        assertEquals(9003, open.getIntExtra("orderId", 0));
        Activity detail = AppDriver.launch(open);
        AppDriver.idle(1500);
        assertTrue(AppDriver.texts(detail.getWindow().getDecorView()).contains(text(R.string.checkined)));
        // The check-in is saved on the server, which reports status 10 for the order.
        assertEquals(10, (int) merchantDetail(9003).getOrderBase().getOrderStatus());
    }

    /** The seeded finished stays (days from today to their departure, the landlord's share). */
    private static final int[][] FINISHED = {{-3, 104760}, {-38, 48240}};

    /**
     * Sums the shares whose departure is in today's year and, unless wholeYear is set, also in
     * today's month; on 10 June the month total is 1047.6 and the year total 1530.0.
     */
    private static double incomeOf(java.time.LocalDate today, boolean wholeYear) {
        long cents = 0;
        for (int[] stay : FINISHED) {
            java.time.LocalDate departure = today.plusDays(stay[0]);
            // Near the start of a year the older stay can fall in the previous year: on 20 January
            // its departure is 13 December and it counts in neither total.
            if (departure.getYear() == today.getYear() && (wholeYear || departure.getMonthValue() == today.getMonthValue())) {
                cents += stay[1];
            }
        }
        // Dividing by 100.0 gives a double, so String.valueOf prints it the same way the screen is
        // expected to, for example 1047.6.
        return cents / 100.0;
    }

    @Test
    public void landlordReadsIncomeStatisticsByMonthAndYear() throws Exception {
        landlordSignedIn();
        // Today is taken in the Asia/Shanghai zone so the month and year match the server's
        // grouping when the test machine's clock is in another zone.
        java.time.LocalDate today = java.time.LocalDate.now(java.time.ZoneId.of("Asia/Shanghai"));
        BusinessIndexActivity index = (BusinessIndexActivity) AppDriver.startApp(BusinessIndexActivity.class);
        // Tab 3 holds the income statistics, whose headline figure is this month's income.
        Fragment statistics = openTab(index, 3);
        assertEquals(String.valueOf(incomeOf(today, false)), ((TextView) statistics.getView().findViewById(R.id.tv_income)).getText().toString());

        AppDriver.click(statistics.getView(), R.id.ll_see_detail);
        Intent month = AppDriver.nextStarted();
        // The detail screen is opened for the current month, passed as the MONTH extra.
        assertEquals(today.getMonthValue(), month.getIntExtra("MONTH", 0));
        Activity income = AppDriver.launch(month);
        AppDriver.idle(1500);
        assertEquals(text(R.string.Chinese_currency) + " " + incomeOf(today, false), ((TextView) income.findViewById(R.id.tv_income)).getText().toString());

        // The whole year, picked with the month picker.
        AppDriver.click(income, R.id.tv_switch_month);
        android.app.Dialog picker = ShadowDialog.getLatestDialog();
        List<android.widget.NumberPicker> columns = new java.util.ArrayList<>();
        collectPickers(picker.getWindow().getDecorView(), columns);
        // Setting the second picker to 0 picks the whole year, as the assertion below on the year
        // total shows.
        columns.get(1).setValue(0);
        List<View> buttons = new java.util.ArrayList<>();
        collectButtons(picker.getWindow().getDecorView(), buttons);
        // The last button in tree order is taken as the picker's confirm button.
        buttons.get(buttons.size() - 1).performClick();
        AppDriver.idle(1500);
        assertEquals(text(R.string.Chinese_currency) + " " + incomeOf(today, true), ((TextView) income.findViewById(R.id.tv_income)).getText().toString());

        // An order of the list opens its detail.
        RecyclerView list = income.findViewById(R.id.v_rclv);
        // The list part is skipped when no finished order falls in the period shown.
        if (list.getAdapter().getItemCount() > 0) {
            AppDriver.click(row(list, "Amy Traveller"), R.id.ll_item);
            Activity detail = AppDriver.launch(AppDriver.nextStarted());
            AppDriver.idle(1500);
            assertTrue(AppDriver.texts(detail.getWindow().getDecorView()).contains("Amy Traveller"));
        }
    }

    /**
     * Depth-first search that collects every NumberPicker without descending into it.
     */
    private static void collectPickers(View view, List<android.widget.NumberPicker> out) {
        if (view instanceof android.widget.NumberPicker) {
            out.add((android.widget.NumberPicker) view);
        } else if (view instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) {
                collectPickers(((android.view.ViewGroup) view).getChildAt(i), out);
            }
        }
    }

    /**
     * Skips the inside of number pickers, so only the dialog's own buttons are collected, in tree
     * order.
     */
    private static void collectButtons(View view, List<View> out) {
        if (view instanceof android.widget.Button) {
            out.add(view);
        } else if (view instanceof android.view.ViewGroup && !(view instanceof android.widget.NumberPicker)) {
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) {
                collectButtons(((android.view.ViewGroup) view).getChildAt(i), out);
            }
        }
    }

    @Test
    public void landlordAddsABankCardAndWithdrawsWithinTheBalance() throws Exception {
        // The same seeded stays make a balance of 1530.0, and the withdrawal is checked against
        // it.
        landlordSignedIn();
        java.time.LocalDate today = java.time.LocalDate.now(java.time.ZoneId.of("Asia/Shanghai"));
        BusinessIndexActivity index = (BusinessIndexActivity) AppDriver.startApp(BusinessIndexActivity.class);
        Fragment statistics = openTab(index, 3);
        AppDriver.click(statistics.getView(), R.id.ll_see_detail);
        Activity income = AppDriver.launch(AppDriver.nextStarted());
        AppDriver.idle(1000);
        AppDriver.click(income, R.id.bt_withdraw_deposit);

        // The balance is everything earned so far; no card yet.
        org.robolectric.android.controller.ActivityController<?> withdrawing =
                org.robolectric.Robolectric.buildActivity(cn.lorvedex.ui_business.activity.WithdrawDepositActivity.class, AppDriver.nextStarted()).setup();
        Activity withdraw = withdrawing.get();
        AppDriver.idle(1500);
        assertEquals("1530.0", ((TextView) withdraw.findViewById(R.id.tv_pop_income)).getText().toString());

        // Add the card: the bank picked from the server's list, the number and the branch.
        AppDriver.click(withdraw, R.id.ll_bank);
        Intent addCard = AppDriver.nextStarted();
        // The card form is given the account holder's name from the landlord's profile.
        assertEquals("Lin Landlord", addCard.getStringExtra("WithDrawAccountName"));
        Activity bank = AppDriver.launch(addCard);
        AppDriver.idle(1500);
        AppDriver.click(bank, R.id.ll_open_bank);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getListView().performItemClick(null, 0, 0);
        ((EditText) bank.findViewById(R.id.et_card)).setText("6222020200112233");
        ((EditText) bank.findViewById(R.id.et_subbranch)).setText("Hangzhou West Lake branch");
        AppDriver.click(bank, R.id.btn_submit);
        AppDriver.idle(1500);
        // A successful submission closes the card form.
        assertTrue(bank.isFinishing());
        withdrawing.pause().resume();
        AppDriver.idle(2000);
        // The card shows as the bank name with the last four digits of its number.
        assertEquals("Bank of China(**2233)", ((TextView) withdraw.findViewById(R.id.tv_bank)).getText().toString());

        // More than the balance can't be sent; 500 can.
        EditText money = withdraw.findViewById(R.id.et_money);
        money.setText("1600");
        // With 1600 typed, above the 1530.0 balance, the send button is disabled before any
        // request can be made.
        assertTrue(!withdraw.findViewById(R.id.btn_withdraw_deposit).isEnabled());
        money.setText("500");
        AppDriver.click(withdraw, R.id.btn_withdraw_deposit);
        AppDriver.idle(1500);
        assertTrue(withdraw.isFinishing());
        // The server's balance drops by the amount sent: 1530.0 - 500 = 1030.0.
        assertEquals(1030.0, ApiClient.getService().getWithdrawInfo().execute().body().getResult().getWithDrawBalance(), 0.001);

        // The withdrawal in the history, and its details.
        Activity again = AppDriver.launch(new Intent(income, cn.lorvedex.ui_business.activity.WithdrawDepositActivity.class));
        AppDriver.idle(1000);
        AppDriver.click(again, R.id.tv_pop_switch_month);
        Activity history = AppDriver.launch(AppDriver.nextStarted());
        AppDriver.idle(1500);
        RecyclerView list = history.findViewById(R.id.v_rclv);
        // The history screen lists this single withdrawal, shown with two decimals as 500.00.
        assertEquals(1, list.getAdapter().getItemCount());
        AppDriver.click(row(list, "500.00"), R.id.ll_item);
        Activity details = AppDriver.launch(AppDriver.nextStarted());
        assertTrue(AppDriver.texts(details.getWindow().getDecorView()).contains("Bank of China(**2233)"));
    }

    /** Plays the push service: a notification arriving with its extra map. */
    private static void notificationArrives(String... keysAndValues) {
        // Arguments come in key and value pairs; an odd count ends in an
        // ArrayIndexOutOfBoundsException on the last key.
        android.os.Bundle extraMap = new android.os.Bundle();
        for (int i = 0; i < keysAndValues.length; i += 2) {
            extraMap.putString(keysAndValues[i], keysAndValues[i + 1]);
        }
        // setPackage limits the broadcast to the app's own receiver, which reads the type, title,
        // summary and extra map as a push delivery.
        TouApplication.getAppContext().sendBroadcast(new Intent("com.alibaba.sdk.android.push.RECEIVE").setPackage("cn.lorvedex")
                .putExtra("type", "notification").putExtra("title", "Order").putExtra("summary", "An order changed").putExtra("extraMap", extraMap));
        AppDriver.idle(1500);
    }

    /** Plays the push service: the user opened a notification carrying this extra map. */
    private static Intent notificationOpened(String extraMap) {
        // On opening, the extra map comes as a JSON string, unlike the Bundle used for an arriving
        // notification.
        TouApplication.getAppContext().sendBroadcast(new Intent("com.alibaba.push2.action.NOTIFICATION_OPENED").setPackage("cn.lorvedex")
                .putExtra("title", "Order").putExtra("summary", "An order changed").putExtra("extraMap", extraMap));
        AppDriver.idle(300);
        Intent started = AppDriver.nextStarted();
        // The screen is started from a receiver rather than an activity, so Android requires the
        // NEW_TASK flag on the intent.
        assertTrue((started.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
        return started;
    }

    /**
     * Push notices raise the unread count kept in the landlord's preferences, show the badge,
     * reload the orders list and route opened notices to their screens.
     */
    @Test
    public void pushNotificationsCountTheBadgeReloadOrdersAndOpenTheirScreens() throws Exception {
        User landlord = landlordSignedIn();
        BusinessIndexActivity index = (BusinessIndexActivity) AppDriver.startApp(BusinessIndexActivity.class);
        Fragment orders = openTab(index, 2);
        RecyclerView list = orders.getView().findViewById(R.id.v_rclv);
        row(list, "West Lake Courtyard", text(R.string.order_txt4));
        // The badge is the message icon on the tab view at index 4, hidden while there are no
        // unread notices.
        View badge = ((FragmentTabHost) index.findViewById(android.R.id.tabhost)).getTabWidget().getChildTabViewAt(4).findViewById(R.id.iv_msg_icon);
        assertEquals(View.GONE, badge.getVisibility());

        // The order changes elsewhere; its notice counts on the badge and reloads the list.
        ApiClient.getService().acceptOrder(9001, "").execute();
        notificationArrives("actionType", "2", "actionAndroid", "1", "actionParams", "9001,true");
        // The unread count lives under message_num in this user's preference file.
        assertEquals(1, TouApplication.getAppContext().getSharedPreferences("sp_name" + landlord.getId(), Context.MODE_PRIVATE).getInt("message_num", 0));
        assertEquals(View.VISIBLE, badge.getVisibility());
        row(list, "West Lake Courtyard", text(R.string.wait_check_in));
        // A notice that names no screen still counts.
        notificationArrives("actionType", "2", "actionParams", "9001,true");
        // The count rises to 2 even without actionAndroid.
        assertEquals(2, TouApplication.getAppContext().getSharedPreferences("sp_name" + landlord.getId(), Context.MODE_PRIVATE).getInt("message_num", 0));

        // Opened notifications go to the order, the messages or the web page.
        Intent order = notificationOpened("{\"actionType\":\"2\",\"actionAndroid\":\"1\",\"actionParams\":\"9001,true\"}");
        assertEquals(OrderDetailActivity.class.getName(), order.getComponent().getClassName());
        assertEquals(9001, order.getIntExtra("orderId", 0));
        assertEquals(1, order.getIntExtra("isMerchant", 0));
        Intent messages = notificationOpened("{\"actionType\":\"2\",\"actionAndroid\":\"2\",\"actionParams\":\"1\"}");
        assertEquals("cn.lorvedex.ui.activity.me.MessageNotificationActivity", messages.getComponent().getClassName());
        // The second actionParams value, 1, becomes the INDEX extra of the messages screen.
        assertEquals(1, messages.getIntExtra("INDEX", 0));
        Intent web = notificationOpened("{\"actionType\":\"3\",\"actionParams\":\"http://web-t.travelapp.example/notice/7.html\"}");
        assertEquals("http://web-t.travelapp.example/notice/7.html", web.getStringExtra("URL"));
        AppDriver.launch(web);
    }

    @Test
    public void newerVersionIsOfferedDownloadedAndHandedToTheInstaller() throws Exception {
        // Storage was granted on an earlier start, so the start checks the version.
        TouApplication.getAppContext().getSharedPreferences("sp_name", Context.MODE_PRIVATE).edit().putBoolean("isAuthorize", true).commit();
        shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).grantPermissions(
                android.Manifest.permission.READ_EXTERNAL_STORAGE, android.Manifest.permission.WRITE_EXTERNAL_STORAGE);
        byte[] apk = "PK-lorvedex-1.1".getBytes("UTF-8");
        // Publishes version 2 with force set to false, so the offer can be dismissed and its
        // cancel button is shown.
        server.get().publishVersion(2, "1.1", false, "Faster booking", apk);

        Activity index = AppDriver.startApp(cn.lorvedex.ui.activity.IndexActivity.class);
        Intent offer = AppDriver.nextStarted();
        assertEquals("cn.lorvedex.ui.activity.update.UpdateActivity", offer.getComponent().getClassName());
        Activity update = AppDriver.launch(offer);
        assertTrue(AppDriver.texts(update.getWindow().getDecorView()).contains("Faster booking"));
        assertEquals(View.VISIBLE, update.findViewById(R.id.life_update_dialog_btn_cancel).getVisibility());

        // Download; the installer needs the permission to install unknown apps first.
        AppDriver.click(update, R.id.life_update_dialog_btn_update);
        // The first tap downloads the file; the dialog it then shows asks for the permission to
        // install unknown apps.
        AppDriver.idle(2000);
        clickPositive();
        // Confirming opens the system setting for unknown app sources, started for a result.
        assertEquals(android.provider.Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES, shadowOf(update).getNextStartedActivityForResult().intent.getAction());
        // Once installs may be requested, a second tap goes straight to the installer.
        shadowOf(update.getPackageManager()).setCanRequestPackageInstalls(true);
        AppDriver.click(update, R.id.life_update_dialog_btn_update);
        Intent install = AppDriver.nextStarted();
        assertEquals("application/vnd.android.package-archive", install.getType());
        // The file stays in the app's own storage; the installer reads it through the app.
        assertEquals("content", install.getData().getScheme());
        // Reading the content URI back through the resolver must return exactly the bytes the
        // server published.
        try (java.io.InputStream in = update.getContentResolver().openInputStream(install.getData())) {
            assertTrue(java.util.Arrays.equals(apk, in.readAllBytes()));
        }
    }

    @Test
    public void aboutScreenChecksForUpdatesAndSaysWhenUpToDate() throws Exception {
        Activity about = AppDriver.launch(new Intent(TouApplication.getAppContext(), cn.lorvedex.ui.activity.me.AboutToUActivity.class));
        AppDriver.click(about, R.id.rela_update);
        AppDriver.idle(1500);
        // With no newer version published, the check only shows the server's up-to-date message
        // and starts nothing.
        assertEquals("已是最新版本", org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
        assertEquals(null, AppDriver.nextStarted());

        server.get().publishVersion(2, "1.1", true, "Required update", new byte[]{1});
        AppDriver.click(about, R.id.rela_update);
        AppDriver.idle(1500);
        Activity update = AppDriver.launch(AppDriver.nextStarted());
        // A forced version hides the cancel button, so the update cannot be dismissed.
        assertEquals(View.GONE, update.findViewById(R.id.life_update_dialog_btn_cancel).getVisibility());
    }

    @Test
    public void aForcedVersionRefusesTheOlderAppWhichThenOffersTheUpdate() throws Exception {
        landlordSignedIn();
        // Publishing a forced version before any screen loads makes the next API call the app
        // makes be refused.
        server.get().publishVersion(2, "1.1", true, "Required update", new byte[]{1});
        BusinessIndexActivity index = (BusinessIndexActivity) AppDriver.startApp(BusinessIndexActivity.class);
        openTab(index, 2);
        Intent offer = AppDriver.nextStarted();
        assertEquals("cn.lorvedex.ui.activity.update.UpdateActivity", offer.getComponent().getClassName());
        assertTrue(((cn.lorvedex.bean.Version) offer.getSerializableExtra("verNode")).isForce());
        // A traveller's screen is refused as well, and offers the same update.
        AppDriver.dropStarted();
        AppDriver.launch(new Intent(index, cn.lorvedex.ui.activity.homestay.HomestayDetailActivity.class).putExtra("merchant_id", "101"));
        AppDriver.idle(1500);
        assertEquals("cn.lorvedex.ui.activity.update.UpdateActivity", AppDriver.nextStarted().getComponent().getClassName());
    }

    @Test
    public void travellersPaidOrderReachesTheLandlordAndItsVoucherChecksTheGuestIn() throws Exception {
        // The traveller books and pays a stay at the landlord's courtyard and gets the voucher.
        signedIn("13800000002", "traveller123");
        ApiClient.ApiService service = ApiClient.getService();
        java.time.LocalDate arrival = java.time.LocalDate.now(java.time.ZoneId.of("Asia/Shanghai")).plusDays(20);
        // The traveller needs a real-name record before booking; a code of 0 marks a successful
        // reply.
        assertEquals(0, AppDriver.code(service.addRealName("Amy Traveller", "CN", "110101199001011234", 1)));
        // The stay is two nights from a date 20 days ahead, and the price the server quotes is
        // paid unchanged.
        java.math.BigDecimal amount = service.getHomestayPrice("101", arrival.toString(), arrival.plusDays(2).toString(), null, 0, 0, false).execute().body().getResult().getAmount();
        int orderId = service.createHomestayOrder("101", arrival.toString(), arrival.plusDays(2).toString(), false, false, 0, null, null,
                "1", 1, 0, 0, amount, null, 0).execute().body().getResult().getId();
        assertEquals(0, AppDriver.code(service.createPaymentParameters(orderId, 2)));
        // The server marks the order paid itself, since no payment provider takes part.
        server.get().orderPaid(orderId);
        // The voucher number is what the guest's QR code holds and what the landlord scans below.
        String voucher = service.createCheckInVoucher(orderId).execute().body().getResult().getQrCodeNo();

        // The landlord sees it waiting for check-in and scans the voucher.
        landlordSignedIn();
        BusinessIndexActivity index = (BusinessIndexActivity) AppDriver.startApp(BusinessIndexActivity.class);
        Fragment orders = openTab(index, 2);
        RecyclerView list = orders.getView().findViewById(R.id.v_rclv);
        // The new order joins the seven seeded ones, and its row shows the currency sign followed
        // by the amount.
        assertEquals(8, list.getAdapter().getItemCount());
        row(list, "West Lake Courtyard", text(R.string.wait_check_in), text(R.string.currency) + amount);
        AppDriver.click(orders.getView(), R.id.iv_scan);
        scanned(index, voucher);
        assertEquals(orderId, AppDriver.nextStarted().getIntExtra("orderId", 0));

        // The traveller's order is checked in.
        signedIn("13800000002", "traveller123");
        assertEquals(10, (int) service.getOrderDetail(orderId).execute().body().getResult().getOrderBase().getOrderStatus());
    }
}
