/*
 * Runs the traveller's order jobs under Robolectric against the ServerRule's fake server: paying
 * by wallet, WeChat and Alipay, paging, cancelling, deleting and refunding orders from the orders
 * tab, the check-in voucher, saved guests and real names, coupons, and the pay countdown. Each
 * test logs in through AppDriver and books or seeds orders. It then clicks real views and checks
 * two things: the texts on screen, and the server's own answers read through the app's ApiClient.
 * A click queues a started intent, and opened() checks and launches it. Activity results are
 * handed back by hand with receiveResult.
 */
package cn.lorvedex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TabHost;

import com.tencent.mm.opensdk.channel.MMessageActV2;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelpay.PayResp;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import cn.lorvedex.net2.ApiClient;
import cn.lorvedex.ui.activity.IndexActivity;
import cn.lorvedex.event.OrderMessageEvent;
import cn.lorvedex.ui.activity.activity.ActivityWebActivity;
import cn.lorvedex.ui.activity.book.BookPeopleInfoActivity;
import cn.lorvedex.ui.activity.book.OccupancyListActivity;
import cn.lorvedex.ui.activity.common.BigMapActivity;
import cn.lorvedex.ui.activity.common.CouponCanListActivity;
import cn.lorvedex.ui.activity.me.CouponActivity;
import cn.lorvedex.ui.activity.me.CouponDetailActivity;
import cn.lorvedex.ui.activity.order.CheckAndPayActivity;
import cn.lorvedex.ui.activity.order.CheckInCertificateActivity;
import cn.lorvedex.ui.activity.order.PayDetailActivity;
import cn.lorvedex.ui.fragment.MyOrderListFragemt;
import org.greenrobot.eventbus.EventBus;
import cn.lorvedex.ui.activity.order.OrderDetailActivity;
import cn.lorvedex.wxapi.WXPayEntryActivity;

/** Pay an order, manage my orders, the check-in voucher, saved guests, coupons. */
@RunWith(RobolectricTestRunner.class)
public class OrderJobsTest {
    /**
     * JUnit builds a new test instance for each test, so each test gets its own rule and server;
     * server.get() gives the hooks that play parties outside the app, such as orderPaid and
     * stayEnded.
     */
    @Rule
    public final ServerRule server = new ServerRule();

    @After
    public void resetOrderFlags() {
        // AppDriver is used only through static calls, so flags set by one test's order steps
        // would otherwise still be set when the next test runs.
        AppDriver.resetOrderFlags();
    }

    private static Activity index() throws Exception {
        // Every order-list test starts here: the app's main screen, whose tab host holds the
        // orders tab and the tab with the coupon entry.
        return AppDriver.startApp(IndexActivity.class);
    }

    /** Taps the orders tab of the main screen. */
    private static void ordersTab(Activity index) {
        ((TabHost) index.findViewById(android.R.id.tabhost)).getTabWidget().getChildTabViewAt(3).performClick();
        // The two-second idle gives the orders tab time to load and bind its first page, so
        // callers can find rows and buttons right after the tap.
        AppDriver.idle(2000);
    }

    private static Activity opened(Class<? extends Activity> expected) throws Exception {
        // Takes the next queued started intent and checks it by class name before launching it.
        // Callers empty the queue with dropStarted before their click. Otherwise an intent left
        // over from an earlier step would be read here and the assertion would fail.
        Intent next = AppDriver.nextStarted();
        assertNotNull("nothing started, expected " + expected.getSimpleName(), next);
        assertEquals(expected.getName(), next.getComponent().getClassName());
        Activity activity = AppDriver.launch(next);
        // The 1.5 s idle lets the new screen's first requests answer before the caller reads its
        // texts.
        AppDriver.idle(1500);
        return activity;
    }

    /** Plays WeChat's part after the user paid: its answer reaches the app's WXPayEntryActivity. */
    private static Activity wechatPaid() throws Exception {
        // Builds the answer WeChat's SDK delivers after a payment: an ERR_OK PayResp written into
        // a bundle and addressed by package and class to the app's own WXPayEntryActivity.
        PayResp resp = new PayResp();
        resp.errCode = BaseResp.ErrCode.ERR_OK;
        Bundle bundle = new Bundle();
        resp.toBundle(bundle);
        MMessageActV2.Args args = new MMessageActV2.Args();
        args.targetPkgName = BuildConfig.APPLICATION_ID;
        args.targetClassName = BuildConfig.APPLICATION_ID + ".wxapi.WXPayEntryActivity";
        args.bundle = bundle;
        // This context reports WeChat's package name, so the message MMessageActV2 sends looks as
        // if it came from WeChat rather than from the test.
        Context wechat = new ContextWrapper(RuntimeEnvironment.getApplication()) {
            @Override
            public String getPackageName() {
                return "com.tencent.mm";
            }
        };
        // The queue is emptied just before send, so the next intent read is the one send fired and
        // not one left from the pay screen.
        AppDriver.dropStarted();
        assertTrue(MMessageActV2.send(wechat, args));
        Intent answer = AppDriver.nextStarted();
        assertEquals(WXPayEntryActivity.class.getName(), answer.getComponent().getClassName());
        answer.putExtra("wx_token_key", "com.tencent.mm.openapi.token");
        // The entry activity handles the payment answer when launched. The test expects it to be
        // finishing within 300 ms, leaving the next start to the screen it hands on to.
        Activity entry = AppDriver.launch(answer);
        AppDriver.idle(300);
        assertTrue(entry.isFinishing());
        return entry;
    }

    /** The orders tab's "pay" on the newest order opens the pay screen. */
    private Activity payFromTheOrderList() throws Exception {
        Activity index = index();
        ordersTab(index);
        AppDriver.dropStarted();
        // Takes btn_3 of the first row found in the window as the newest order's pay button, which
        // relies on the list being newest first. The queue is emptied before the click so opened()
        // reads the pay screen's intent.
        AppDriver.all(index.getWindow().getDecorView(), R.id.btn_3).get(0).performClick();
        AppDriver.idle(500);
        return opened(CheckAndPayActivity.class);
    }

    @Test
    public void payAnOrder() throws Exception {
        AppDriver.logInTraveller();
        int orderId = AppDriver.book("101", 5, 2);
        Activity pay = payFromTheOrderList();
        // The booking made above must come to 826.00 on the pay screen. The countdown text must
        // start "(29:", meaning under thirty minutes remain, formatted as in payCountdownRules.
        assertTrue(AppDriver.texts(pay).contains("826.00"));
        assertTrue(AppDriver.texts(pay).toString().contains("(29:"));
        // The wallet has no payment request here: choosing it leaves no loading dialog behind.
        android.app.Dialog shown = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        AppDriver.click(pay, R.id.cb_fmwallet);
        AppDriver.click(pay, R.id.btn_pay_new);
        // assertSame shows the wallet click made no new dialog: the latest dialog is still the one
        // noted before the click.
        assertSame(shown, org.robolectric.shadows.ShadowDialog.getLatestDialog());
        AppDriver.click(pay, R.id.cb_wechatpay);
        AppDriver.dropStarted();
        AppDriver.click(pay, R.id.btn_pay_new);
        // Status 1 is read from the server right after the WeChat pay click, so the click alone
        // does not change it.
        assertEquals(1, status(orderId));
        // The SDK can't pay here: the order stays unpaid until the payer's part is played.
        server.get().orderPaid(orderId);
        // The order matters here. The server marks the order paid before WeChat's answer is
        // played, so the detail screen opened afterwards shows wait_check_in and the server
        // reports status 3.
        wechatPaid();
        Activity detail = opened(OrderDetailActivity.class);
        assertTrue(AppDriver.texts(detail).contains(detail.getString(R.string.wait_check_in)));
        assertEquals(3, status(orderId));
    }

    @Test
    public void payAnOrderWithAlipay() throws Exception {
        AppDriver.logInTraveller();
        int orderId = AppDriver.book("101", 5, 2);
        Activity pay = payFromTheOrderList();
        AppDriver.click(pay, R.id.cb_alipay);
        AppDriver.dropStarted();
        AppDriver.click(pay, R.id.btn_pay_new);
        // Alipay's PayTask answers on its thread; it can't pay here, so the app shows the order,
        // still unpaid, and keeps the pay screen for another try.
        Activity detail = AppDriver.follow();
        // follow() gives the screen the pay click led to. It must be the order detail, even though
        // Alipay could not pay.
        assertEquals(OrderDetailActivity.class, detail.getClass());
        AppDriver.idle(1500);
        assertTrue(AppDriver.texts(detail).contains(detail.getString(R.string.wait_pay)));
        assertTrue(AppDriver.texts(detail).contains("Alipay"));
        assertTrue(!pay.isFinishing());
        assertEquals(1, status(orderId));
        // The payer's part, played: Alipay's notice pays the order its parameters were made for.
        server.get().orderPaid(orderId);
        // Status moves from 1 to 3 through the server hook alone; no app screen takes part in the
        // change.
        assertEquals(3, status(orderId));
    }

    /** The screen's list after it has been laid out (rows bound). */
    private static android.support.v7.widget.RecyclerView list(View root, int id) {
        android.support.v7.widget.RecyclerView list = root.findViewById(id);
        // Measures the list 1080 px wide with up to 20000 px of height, then lays it out at its
        // measured height. Only after this pass are rows created and bound as view holders that
        // callers can look up.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1080, list.getMeasuredHeight());
        return list;
    }

    /** The row of the list at a position, laid out. */
    private static View row(View root, int position) {
        android.support.v7.widget.RecyclerView list = list(root, R.id.v_rclv);
        // scrollToPosition only asks for a new layout, and the second layout call applies it.
        // Without it the holder of a far position doesn't exist, findViewHolderForAdapterPosition
        // returns null and itemView throws.
        list.scrollToPosition(position);
        list.layout(0, 0, 1080, list.getMeasuredHeight());
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private static void confirmDialog() {
        // Fails unless a dialog is showing. The support and platform AlertDialog classes share no
        // getButton, so each is cast separately to press its positive button.
        android.app.Dialog dialog = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        assertTrue(dialog != null && dialog.isShowing());
        if (dialog instanceof android.support.v7.app.AlertDialog) {
            ((android.support.v7.app.AlertDialog) dialog).getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
        } else {
            ((android.app.AlertDialog) dialog).getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
        }
        // The idle lets the work started by the confirmation finish before callers check the
        // server or the rows.
        AppDriver.idle(1000);
    }

    private static int status(int orderId) throws Exception {
        // Reads the status straight from the server with a blocking execute(), without going
        // through any screen. Used only while the order exists; a deleted order is checked by its
        // answer code instead.
        return ApiClient.getService().getOrderStatus(orderId).execute().body().getResult().getOrderStatus();
    }

    private static MyOrderListFragemt orderList(Activity index) {
        // Looks through the main screen's support fragments so the test can call the list's
        // onLoadMore directly. Throws an AssertionError if no order list fragment has been added.
        for (android.support.v4.app.Fragment f : ((android.support.v4.app.FragmentActivity) index).getSupportFragmentManager().getFragments()) {
            if (f instanceof MyOrderListFragemt) {
                return (MyOrderListFragemt) f;
            }
        }
        throw new AssertionError("no order list");
    }

    /** Makes the payment parameters of an order as paying with WeChat does, and plays the payer. */
    private void paid(int orderId) throws Exception {
        // Creates the payment parameters with argument 3 before the server's orderPaid hook, as
        // the WeChat pay click does before payment. The test expects code 0 from that request.
        assertEquals(0, AppDriver.code(ApiClient.getService().createPaymentParameters(orderId, 3)));
        server.get().orderPaid(orderId);
    }

    @Test
    public void manageMyOrders() throws Exception {
        Activity index = index();
        ordersTab(index);
        // Before any login the orders tab shows its login panel, rela_login.
        assertEquals(View.VISIBLE, index.findViewById(R.id.rela_login).getVisibility());

        AppDriver.logInTraveller();
        int first = AppDriver.book("101", 3, 1);
        // One order is booked before the loop and nine inside it, ten in all; tenth keeps the last
        // of these and newest is an eleventh. Once newest is deleted below, tenth becomes row 0.
        int tenth = first;
        for (int i = 1; i < 10; i++) {
            tenth = AppDriver.book("101", 3 + 2 * i, 1);
        }
        int newest = AppDriver.book("101", 40, 1);
        // The push of an order message refreshes the list: a page of ten, newest first; more on load,
        // down to the seeded order, the oldest.
        EventBus.getDefault().post(new OrderMessageEvent());
        AppDriver.idle(1500);
        // Eleven booked orders plus the seeded one make twelve. The first page shows ten, and
        // onLoadMore adds the other two: 10 + 2 = 12.
        assertEquals(10, list(index.getWindow().getDecorView(), R.id.v_rclv).getAdapter().getItemCount());
        MyOrderListFragemt fragment = orderList(index);
        // onLoadMore is called on the fragment with its refresh layout in place of a swipe up.
        fragment.onLoadMore(index.findViewById(R.id.refreshLayout));
        AppDriver.idle(1500);
        assertEquals(12, list(index.getWindow().getDecorView(), R.id.v_rclv).getAdapter().getItemCount());

        // Contact the landlord: a dial intent to the number the server gives.
        AppDriver.dropStarted();
        // Row 0 is the newest order. Its btn_2 shows a confirmation dialog first, and only after
        // confirmDialog is the dial intent fired.
        row(index.getWindow().getDecorView(), 0).findViewById(R.id.btn_2).performClick();
        AppDriver.idle(300);
        confirmDialog();
        Intent dial = AppDriver.nextStarted();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:13800000001", dial.getData().toString());

        // Cancel the newest, then delete it.
        row(index.getWindow().getDecorView(), 0).findViewById(R.id.btn_1).performClick();
        AppDriver.idle(300);
        confirmDialog();
        // After confirming, the server reports status 4 for the newest order. The row is looked up
        // again before its canceled text is read, since the list rebinds after the change.
        assertEquals(4, status(newest));
        assertTrue(AppDriver.texts(row(index.getWindow().getDecorView(), 0)).contains(index.getString(R.string.canceled)));
        row(index.getWindow().getDecorView(), 0).findViewById(R.id.btn_3).performClick();
        AppDriver.idle(300);
        confirmDialog();
        // A deleted order gives no result to read, only code 20030, so the answer code is checked
        // instead of status().
        assertEquals(20030, AppDriver.code(ApiClient.getService().getOrderStatus(newest)));

        // A paid order: ask for a refund (its information first, then the request).
        paid(first);
        EventBus.getDefault().post(new OrderMessageEvent());
        AppDriver.idle(1500);
        // The refresh brings back a page of ten, newest first: tenth down to first. Its last row,
        // index 9, is therefore the first order booked, and the seeded order falls to the next
        // page.
        int last = list(index.getWindow().getDecorView(), R.id.v_rclv).getAdapter().getItemCount() - 1;
        View paidRow = row(index.getWindow().getDecorView(), last);
        assertTrue(AppDriver.texts(paidRow).contains(index.getString(R.string.request_refund)));
        paidRow.findViewById(R.id.btn_1).performClick();
        AppDriver.idle(1000);
        // Paid before arrival: the information says the whole amount comes back.
        assertEquals(index.getString(R.string.refunded_fee), ((android.widget.TextView) org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById(android.R.id.message)).getText().toString());
        confirmDialog();
        // Confirming the refund dialog sends the request, and the server then reports status 7 for
        // that order.
        assertEquals(7, status(first));

        // The detail of an unpaid order: price details, the map, and paying again.
        AppDriver.dropStarted();
        // Row 0 is now the tenth booking, still unpaid, because the newest was cancelled and
        // deleted above.
        row(index.getWindow().getDecorView(), 0).findViewById(R.id.linear_order).performClick();
        AppDriver.idle(300);
        Activity detail = opened(OrderDetailActivity.class);
        assertTrue(AppDriver.texts(detail).contains(detail.getString(R.string.wait_pay)));
        AppDriver.dropStarted();
        AppDriver.click(detail, R.id.tv_price_detail);
        // The expected total is the tenth order's actually paid price as the server gives it,
        // shown as plain digits after a yuan sign on the price details screen.
        String total = ApiClient.getService().getOrderDetail(tenth).execute().body().getResult().getOrderBase().getActuallyPaidPrice().toPlainString();
        assertTrue(AppDriver.texts(opened(PayDetailActivity.class)).contains("¥" + total));
        // Between these three clicks the queue is not emptied. Each opened() takes the next intent
        // in the queue, so the price, map and pay starts are read in the order they were fired.
        AppDriver.click(detail, R.id.rela_address);
        opened(BigMapActivity.class);
        AppDriver.click(detail, R.id.btn_3);
        Activity pay = opened(CheckAndPayActivity.class);
        assertTrue(AppDriver.texts(pay).toString().contains("(29:"));
    }

    @Test
    public void disputedStayOffersCustomerService() throws Exception {
        AppDriver.logInTraveller();
        int orderId = AppDriver.checkedInStay(server.get());
        // The landlord can ask for arbitration only once the stay reaches its departure day.
        AppDriver.logIn("13800000001", "landlord123", "Lin Landlord");
        // As the landlord, arbitration is refused with code 10021 while the stay lasts. After the
        // server's stayEnded hook it is accepted with code 0.
        assertEquals(10021, AppDriver.code(ApiClient.getService().requestCheckoutArbitration(orderId)));
        server.get().stayEnded(orderId, 0);
        assertEquals(0, AppDriver.code(ApiClient.getService().requestCheckoutArbitration(orderId)));

        // The traveller's list shows the dispute; contacting customer service dials its number.
        AppDriver.logInTraveller();
        // The traveller logs in again before the app starts, so the orders tab lists the
        // traveller's orders with the disputed one in row 0.
        Activity index = index();
        ordersTab(index);
        View disputed = row(index.getWindow().getDecorView(), 0);
        assertTrue(AppDriver.texts(disputed).contains(index.getString(R.string.dispute_processing)));
        AppDriver.dropStarted();
        disputed.findViewById(R.id.btn_3).performClick();
        AppDriver.idle(300);
        confirmDialog();
        Intent dial = AppDriver.nextStarted();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        // The dial goes to the customer service number, not the landlord's number dialled in
        // manageMyOrders. After the arbitration request the order's status is 11.
        assertEquals("tel:4008000000", dial.getData().toString());
        assertEquals(11, status(orderId));
    }

    @Test
    public void checkInVoucher() throws Exception {
        AppDriver.logInTraveller();
        int orderId = AppDriver.book("101", 6, 2);
        // Only a paid order's row offers the check-in certificate, so payment comes before the app
        // starts.
        paid(orderId);
        Activity index = index();
        ordersTab(index);
        AppDriver.dropStarted();
        View paidRow = row(index.getWindow().getDecorView(), 0);
        assertTrue(AppDriver.texts(paidRow).contains(index.getString(R.string.check_in_certificate)));
        paidRow.findViewById(R.id.btn_3).performClick();
        AppDriver.idle(300);
        Activity voucher = opened(CheckInCertificateActivity.class);
        String number = ((android.widget.TextView) voucher.findViewById(R.id.tv_order_no)).getText().toString();
        // The number shown must match what createCheckInVoucher returns when the test asks for the
        // same order's voucher again. A drawable in the QR code view shows the code was drawn.
        assertEquals(ApiClient.getService().createCheckInVoucher(orderId).execute().body().getResult().getCheckinVoucherNo(), number);
        assertNotNull(((android.widget.ImageView) voucher.findViewById(R.id.iv_qrcode)).getDrawable());
        voucher.finish();
    }

    /** Picks the first country of the country list for the screen that asked. */
    private static void pickCountry(Activity from, int row) throws Exception {
        // The row argument selects which country row is clicked; 1 is used when adding and 0 when
        // editing.
        AppDriver.dropStarted();
        AppDriver.click(from, R.id.tv_cuntry);
        Intent request = AppDriver.nextStarted();
        Activity countries = AppDriver.launch(request);
        AppDriver.idle(1000);
        AppDriver.all(countries.getWindow().getDecorView(), R.id.rela_item).get(row).performClick();
        // The country list's result is handed to the asking screen by hand with the original
        // request intent, because the click doesn't deliver it.
        org.robolectric.Shadows.shadowOf(from).receiveResult(request, org.robolectric.Shadows.shadowOf(countries).getResultCode(), org.robolectric.Shadows.shadowOf(countries).getResultIntent());
        AppDriver.idle(300);
    }

    @Test
    public void savedGuestsAndRealName() throws Exception {
        AppDriver.logInTraveller();
        index();
        // The guest list is launched directly by class name once index() has started the app. The
        // traveller's saved guest must already be listed.
        Activity occupants = AppDriver.launch(new Intent().setClassName(TouApplication.getAppContext(), OccupancyListActivity.class.getName()));
        AppDriver.idle(1500);
        assertTrue(AppDriver.texts(occupants).contains("Amy Traveller"));

        // Add one; an empty ID number can't be saved.
        AppDriver.dropStarted();
        AppDriver.click(occupants, R.id.btn_add_occupancy);
        Intent addRequest = AppDriver.nextStarted();
        Activity add = AppDriver.launch(addRequest);
        AppDriver.idle(500);
        pickCountry(add, 1);
        ((android.widget.EditText) add.findViewById(R.id.ed_name)).setText("Ben Traveller");
        add.findViewById(R.id.tv_save).performClick();
        AppDriver.idle(500);
        // The server still counts one saved guest after the first save, so the save with no ID
        // number sent nothing.
        assertEquals(1, ApiClient.getService().getCheckinUsers().execute().body().getResult().size());
        ((android.widget.EditText) add.findViewById(R.id.ed_id_card)).setText("E12345678");
        AppDriver.click(add, R.id.tv_save);
        // With an ID number the save finishes the add screen. Its result is then passed to the
        // guest list by hand, as done for the country pick.
        assertTrue(add.isFinishing());
        org.robolectric.Shadows.shadowOf(occupants).receiveResult(addRequest, org.robolectric.Shadows.shadowOf(add).getResultCode(), org.robolectric.Shadows.shadowOf(add).getResultIntent());
        AppDriver.idle(300);
        // The list is laid out again so the new row is bound and its name can be read.
        list(occupants.getWindow().getDecorView(), R.id.v_rclv);
        assertTrue(AppDriver.texts(occupants).contains("Ben Traveller"));
        // Japan's prefix and code go with the chosen country.
        assertEquals("81", ApiClient.getService().getCheckinUsers().execute().body().getResult().get(1).getTelephoneCountryPrefix());
        assertEquals("JP", ((cn.lorvedex.bean.book.CheckinUserBase) org.robolectric.Shadows.shadowOf(add).getResultIntent().getSerializableExtra("CheckinUserBase")).getCountryCode());

        // Edit it: a new name and nationality.
        AppDriver.dropStarted();
        View benRow = row(occupants.getWindow().getDecorView(), 1);
        benRow.findViewById(R.id.linear_edit).performClick();
        AppDriver.idle(300);
        Intent editRequest = AppDriver.nextStarted();
        Activity edit = AppDriver.launch(editRequest);
        AppDriver.idle(500);
        // Country row 0 this time; after the save the server holds the new name and prefix 86 for
        // that guest.
        pickCountry(edit, 0);
        ((android.widget.EditText) edit.findViewById(R.id.ed_name)).setText("Benjamin Traveller");
        AppDriver.click(edit, R.id.tv_save);
        assertEquals("Benjamin Traveller", ApiClient.getService().getCheckinUsers().execute().body().getResult().get(1).getName());
        assertEquals("86", ApiClient.getService().getCheckinUsers().execute().body().getResult().get(1).getTelephoneCountryPrefix());

        // Delete it from the list.
        row(occupants.getWindow().getDecorView(), 1).findViewById(R.id.linear_delete).performClick();
        AppDriver.idle(300);
        confirmDialog();
        // Deleting the edited guest brings the server's count back to one.
        assertEquals(1, ApiClient.getService().getCheckinUsers().execute().body().getResult().size());

        // The real-name record is kept: the screen shows it again.
        assertEquals(0, AppDriver.code(ApiClient.getService().addRealName("Amy Traveller", "CN", "110101199001011234", 1)));
        Activity people = AppDriver.launch(new Intent().setClassName(TouApplication.getAppContext(), BookPeopleInfoActivity.class.getName()));
        AppDriver.idle(1000);
        assertEquals("110101199001011234", ((android.widget.EditText) people.findViewById(R.id.ed_id_card)).getText().toString());
    }

    @Test
    public void coupons() throws Exception {
        AppDriver.logInTraveller();
        Activity index = index();
        TabHost tabs = index.findViewById(android.R.id.tabhost);
        // Tab 4 of the main screen holds the coupon entry, rela_coupon.
        tabs.getTabWidget().getChildTabViewAt(4).performClick();
        AppDriver.idle(1000);
        AppDriver.dropStarted();
        index.findViewById(R.id.rela_coupon).performClick();
        AppDriver.idle(300);
        Activity mine = opened(CouponActivity.class);
        assertTrue(AppDriver.texts(mine).contains("Welcome 50 off"));

        // Claim one on the activity page: the page calls the bridge with the coupon's id.
        AppDriver.dropStarted();
        AppDriver.click(mine, R.id.tv_voucher);
        Activity web = opened(ActivityWebActivity.class);
        // The web screen must load the get_coupons page under the API base URL. Calling couponId
        // then plays the page's bridge call for coupon 2.
        assertEquals(cn.lorvedex.net.ApiConfig.baseUrl + "get_coupons.html", org.robolectric.Shadows.shadowOf((android.webkit.WebView) web.findViewById(R.id.webView)).getLastLoadedUrl());
        ((ActivityWebActivity) web).couponId("2");
        AppDriver.idle(1000);
        // After the claim, the user coupon list request with arguments 2, 0 and 10 returns two
        // coupons.
        assertEquals(2, ApiClient.getService().getUserCouponList(2L, 0, 10).execute().body().getResult().size());

        // While booking, only the ones the order can use are offered: the hotel coupon is not.
        Intent usable = new Intent().setClassName(TouApplication.getAppContext(), CouponCanListActivity.class.getName())
                .putExtra("merchantTypeId", 2).putExtra("roomFee", "776.00").putExtra("cleanessFee", "50.00")
                .putExtra("serviceAmountFee", "0.00").putExtra("merchantId", 101);
        // The extras describe an order at merchant 101, merchant type 2, with room, cleaning and
        // service fees. The screen lists only coupons such an order can use.
        Activity canUse = AppDriver.launch(usable);
        AppDriver.idle(1000);
        assertTrue(AppDriver.texts(canUse).contains("Welcome 50 off"));
        assertTrue(!AppDriver.texts(canUse).contains("Hotel 100 off"));

        // A coupon's detail, and "use" goes to the traveller's home.
        AppDriver.dropStarted();
        // The coupon list is laid out before its rows are searched, so the first rela view exists
        // to click.
        list(mine.getWindow().getDecorView(), R.id.rclv);
        AppDriver.all(mine.getWindow().getDecorView(), R.id.rela).get(0).performClick();
        AppDriver.idle(300);
        Activity detail = opened(CouponDetailActivity.class);
        AppDriver.dropStarted();
        AppDriver.click(detail, R.id.btn_use);
        // The detail's use button starts the main screen.
        assertEquals(IndexActivity.class.getName(), AppDriver.nextStarted().getComponent().getClassName());
    }

    @Test
    public void payCountdownRules() throws Exception {
        AppDriver.logInTraveller();
        int order = AppDriver.book("101", 9, 1);
        // The countdown starts at the server's thirty minutes and runs down from the order's creation.
        int seconds = ApiClient.getService().getOrderDetail(order).execute().body().getResult().getPayExpiredSeconds();
        // Read right after booking, the remaining time lies between 1790 and 1800 seconds of the
        // thirty minutes. The margin covers the time booking took.
        assertTrue(seconds <= 1800 && seconds > 1790);
        paid(order);
        // Once paid, the order has no pay time left: 0.
        assertEquals(0, ApiClient.getService().getOrderDetail(order).execute().body().getResult().getPayExpiredSeconds());
        // The screen shows it as minutes and seconds, unpadded.
        assertEquals("2:5", CheckAndPayActivity.change(125));
        assertEquals("29:59", CheckAndPayActivity.change(1799));
    }
}
