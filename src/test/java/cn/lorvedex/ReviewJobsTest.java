/*
 * Runs review, report and sharing jobs under Robolectric against the ServerRule's fake server. It
 * uses seeded orders 9001 and 9002 and orders made during a test. Screens are launched with the
 * extras the app's own callers put, then filled in and confirmed. Results are checked on screen
 * and on the server, through ApiClient or its reportsReceived list. WeChat is replaced by a
 * recording IWXAPI proxy written into TouApplication's wxApi field, so share requests can be read.
 * The last three tests check the rules the jobs depend on: empty text or a zero rating is not
 * sent, and replies and guest reports are checked for who sends them and to which order.
 */
package cn.lorvedex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.RatingBar;
import android.widget.TabHost;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;

import org.greenrobot.eventbus.EventBus;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

import cn.lorvedex.bean.BaseResponse;
import cn.lorvedex.bean.comments.CommentsMerchantBase;
import cn.lorvedex.bean.comments.CommentsMerchantGetBase;
import cn.lorvedex.bean.homestay.MerchantBase;
import cn.lorvedex.event.OrderMessageEvent;
import cn.lorvedex.net.ApiConfig;
import cn.lorvedex.net2.ApiClient;
import cn.lorvedex.ui.activity.CommentBLandlordIdActivity;
import cn.lorvedex.ui.activity.CommentByMerchantIdActivity;
import cn.lorvedex.ui.activity.IndexActivity;
import cn.lorvedex.ui.activity.common.ReportActivity;
import cn.lorvedex.ui.activity.common.ReportDetailActivity;
import cn.lorvedex.ui.activity.homestay.HomestayDetailActivity;
import cn.lorvedex.ui.activity.me.InviteFriendsActivity;
import cn.lorvedex.ui.activity.order.CheckInEvaluationActivity;
import cn.lorvedex.ui_business.activity.WriteCommentReplyActivity;

/** Reviews and comments, reports, and sharing. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "+h1600dp")  // a tall screen, so the lists lay out their rows below the rating headers
public class ReviewJobsTest {
    /** A finished stay of the traveller at listing 101 waiting for its review (seed-reviews.json). */
    private static final int FINISHED_ORDER = 9001;
    /** A reviewed stay of the traveller at listing 102: a Chinese review with an English translation stored. */
    private static final int REVIEWED_ORDER = 9002;
    /**
     * The stored review of REVIEWED_ORDER and its stored translation. The translate button
     * switches tv_comment between these two texts.
     */
    private static final String LOFT_REVIEW = "日出露台很美，房东很热情。";
    private static final String LOFT_REVIEW_EN = "The sunrise terrace is beautiful and the host is very warm.";

    /**
     * A new rule and fake server for each test, as JUnit makes a new instance per test;
     * reportsReceived and stayEnded come from it.
     */
    @Rule
    public final ServerRule server = new ServerRule();

    /** Listing 101 of seed.json as the order list hands it on. */
    private static MerchantBase courtyard() {
        // Fills the listing fields this class passes in the MerchantBase extra, with the values of
        // listing 101.
        MerchantBase merchant = new MerchantBase();
        merchant.setId(101);
        merchant.setName("West Lake Courtyard");
        merchant.setMerchantTypeId(2);
        merchant.setMerchantSubTypeName("Entire home");
        merchant.setBanners(java.util.Collections.singletonList("http://web-t.travelapp.example/img/101-1.jpg"));
        merchant.setLivingRoomNum(1);
        merchant.setDrawingRoomNum(1);
        merchant.setTotalBedNum(3);
        merchant.setToiletNum(2);
        return merchant;
    }

    /** The evaluation screen as the order list opens it for a finished stay (MyOrderAdapter.CheckInEvaluation). */
    private static CheckInEvaluationActivity evaluation(int orderId, MerchantBase merchant) throws Exception {
        // The three extras match what the order list puts. The screen is launched directly,
        // without going through the list, and given 800 ms to load.
        Intent intent = new Intent(TouApplication.getAppContext(), CheckInEvaluationActivity.class);
        intent.putExtra("orderId", orderId);
        intent.putExtra("MerchantBase", merchant);
        intent.putExtra("orderDescription", "2 nights");
        CheckInEvaluationActivity screen = (CheckInEvaluationActivity) AppDriver.launch(intent);
        AppDriver.idle(800);
        return screen;
    }

    private static Activity open(Intent intent) throws Exception {
        // The one-second idle lets the screen's first server requests answer before the caller
        // reads texts or rating bars.
        Activity screen = AppDriver.launch(intent);
        AppDriver.idle(1000);
        return screen;
    }

    /**
     * The bars are set in a fixed order: truth, manner, cleanliness, facility, cost performance. A
     * fraction such as 4.5 is passed on to the bar as given.
     */
    private static void rate(Activity screen, float truth, float manner, float cleanliness, float facility, float cost) {
        ((RatingBar) screen.findViewById(R.id.rb_truthRate)).setRating(truth);
        ((RatingBar) screen.findViewById(R.id.rb_mannerRate)).setRating(manner);
        ((RatingBar) screen.findViewById(R.id.rb_cleanlinessRate)).setRating(cleanliness);
        ((RatingBar) screen.findViewById(R.id.rb_facilityRate)).setRating(facility);
        ((RatingBar) screen.findViewById(R.id.rb_costPerformanceRate)).setRating(cost);
    }

    /**
     * Each screen this class writes on (evaluation, reply and report detail) keeps its text box
     * under the same id, editText.
     */
    private static void write(Activity screen, String text) {
        ((EditText) screen.findViewById(R.id.editText)).setText(text);
    }

    private static CommentsMerchantGetBase orderComments(int orderId) throws Exception {
        BaseResponse<CommentsMerchantGetBase> answer = ApiClient.getService().getServiceRatingAndComments(orderId, 0, 10).execute().body();
        // Reads the first page of ten and fails with the server's own message when the code isn't
        // 0, so a refused order shows its reason.
        assertEquals(answer.getMsg(), 0, answer.getCode());
        return answer.getResult();
    }

    /** The first order of the list on the main screen's orders tab, laid out. */
    private static android.view.View firstOrder(Activity index) {
        // Measures 1080 px wide with up to 20000 px of height and lays the list out, so the holder
        // of position 0 exists; otherwise itemView would throw on null.
        RecyclerView list = index.findViewById(R.id.v_rclv);
        list.measure(android.view.View.MeasureSpec.makeMeasureSpec(1080, android.view.View.MeasureSpec.EXACTLY),
                android.view.View.MeasureSpec.makeMeasureSpec(20000, android.view.View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1080, list.getMeasuredHeight());
        return list.findViewHolderForAdapterPosition(0).itemView;
    }

    @Test
    public void travellerRatesAndReviewsAFinishedStayThenFollowsItUp() throws Exception {
        AppDriver.logInTraveller();
        int orderId = AppDriver.checkedInStay(server.get());
        // After stayEnded the finished stay's row shows wait_comment.
        server.get().stayEnded(orderId, 1);
        Activity index = AppDriver.startApp(IndexActivity.class);
        ((TabHost) index.findViewById(android.R.id.tabhost)).getTabWidget().getChildTabViewAt(3).performClick();
        AppDriver.idle(2000);

        // The finished stay waits for its review; the order list opens the evaluation screen.
        android.view.View order = firstOrder(index);
        assertTrue(AppDriver.texts(order).contains(index.getString(R.string.wait_comment)));
        // Drains every intent queued while the tab loaded, so follow() after the click gets the
        // evaluation screen.
        while (AppDriver.nextStarted() != null) {
            // intents fired while loading
        }
        order.findViewById(R.id.btn_3).performClick();
        Activity screen = AppDriver.follow();
        assertEquals(CheckInEvaluationActivity.class, screen.getClass());
        AppDriver.idle(800);
        // The expected stored average is 4.0, not the 4.1 that the five values given average to
        // (20.5 / 5). Cleanliness is expected back as 4.
        rate(screen, 5, 4, 4.5f, 3, 4);
        write(screen, "Quiet courtyard, a short walk to the lake.");
        AppDriver.click(screen, R.id.rela_confirm);
        assertTrue(screen.isFinishing());

        CommentsMerchantGetBase stored = orderComments(orderId);
        assertEquals(5, stored.getServiceRating().getTruthRate().intValue());
        assertEquals(4, stored.getServiceRating().getCleanlinessRate().intValue());
        assertEquals("4.0", stored.getServiceRating().getAverageRate().toPlainString());
        assertEquals("Quiet courtyard, a short walk to the lake.", stored.getMerchantComments().get(0).getContent());

        // The order is reviewed; opened again from the list, the bars show the stored ratings and
        // are locked, and the text goes out as a follow-up.
        EventBus.getDefault().post(new OrderMessageEvent());
        // Posting an order message refreshes the list; row 0 is looked up again before its
        // commented text is checked.
        AppDriver.idle(1500);
        order = firstOrder(index);
        assertTrue(AppDriver.texts(order).contains(index.getString(R.string.commented)));
        order.findViewById(R.id.btn_3).performClick();
        screen = AppDriver.follow();
        AppDriver.idle(800);
        RatingBar truth = screen.findViewById(R.id.rb_truthRate);
        assertEquals(5f, truth.getRating(), 0f);
        // On the second visit the bars show the stored ratings as locked indicators, so only the
        // text is sent, as a follow-up.
        assertTrue(truth.isIndicator());
        write(screen, "Came back in spring: still lovely.");
        AppDriver.click(screen, R.id.rela_confirm);
        assertTrue(screen.isFinishing());

        List<CommentsMerchantBase> comments = orderComments(orderId).getMerchantComments();
        // Newest first: the follow-up comes first and carries no rate, and the original review
        // second with its 4.0. The order's status is then 16.
        assertEquals(2, comments.size());
        assertEquals("Came back in spring: still lovely.", comments.get(0).getContent());
        assertNull(comments.get(0).getRate());
        assertEquals(4.0f, comments.get(1).getRate(), 0f);
        assertEquals(16, (int) ApiClient.getService().getOrderStatus(orderId).execute().body().getResult().getOrderStatus());
    }

    @Test
    public void reviewWithoutTextOrWithAZeroRatingIsNotSent() throws Exception {
        AppDriver.loggedIn("13800000002", "traveller123");
        CheckInEvaluationActivity screen = evaluation(FINISHED_ORDER, courtyard());

        rate(screen, 5, 5, 5, 5, 5);
        AppDriver.click(screen, R.id.rela_confirm);
        // Full marks with no text leave the screen open. A zero cleanliness rating with text does
        // the same.
        assertFalse(screen.isFinishing());

        rate(screen, 5, 5, 0, 5, 5);
        write(screen, "Lovely.");
        AppDriver.click(screen, R.id.rela_confirm);
        assertFalse(screen.isFinishing());
        // The server holds no service rating for the order, so neither attempt reached it.
        assertNull(orderComments(FINISHED_ORDER).getServiceRating());
    }

    @Test
    public void readsReviewsOfAListingAnOrderAndALandlordTranslatesOneAndReportsItsWriter() throws Exception {
        AppDriver.loggedIn("13800000002", "traveller123");
        Context app = TouApplication.getAppContext();

        // The listing's reviews, as HomestayDetailActivity opens them (merchant_id only).
        Activity listing = open(new Intent(app, CommentByMerchantIdActivity.class).putExtra("merchant_id", 102));
        assertTrue(AppDriver.texts(listing).toString(), AppDriver.texts(listing).contains(LOFT_REVIEW));
        // comment_no is a format string; with a count of 1 it must equal the count text shown for
        // the listing's single review.
        assertTrue(AppDriver.texts(listing).contains(String.format(app.getString(R.string.comment_no), 1)));
        // The facility bar shows 3, the stored rating of the seeded review.
        assertEquals(3f, ((RatingBar) listing.findViewById(R.id.rb_facilityRate)).getRating(), 0f);

        // Two clicks toggle the text, first to the stored translation and then back to the
        // original.
        AppDriver.click(listing, R.id.tv_translate);
        assertEquals(LOFT_REVIEW_EN, ((TextView) listing.findViewById(R.id.tv_comment)).getText().toString());
        AppDriver.click(listing, R.id.tv_translate);
        assertEquals(LOFT_REVIEW, ((TextView) listing.findViewById(R.id.tv_comment)).getText().toString());

        AppDriver.click(listing, R.id.tv_report);
        Intent report = AppDriver.nextStarted();
        assertEquals(ReportActivity.class.getName(), report.getComponent().getClassName());
        // Reporting the review's writer starts ReportActivity with Type 2 and the writer's id 2 as
        // a long user_id extra.
        assertEquals(2, report.getIntExtra("Type", 0));
        assertEquals(2L, report.getLongExtra("user_id", 0));

        // One order's review, as OrderDetailActivity opens it (ORDERID), with that order's ratings.
        Activity order = open(new Intent(app, CommentByMerchantIdActivity.class).putExtra("merchant_id", 102)
                .putExtra("ORDERID", REVIEWED_ORDER).putExtra("Description", "2 nights"));
        assertTrue(AppDriver.texts(order).contains(LOFT_REVIEW));
        // With ORDERID the screen shows the details_evaluation header along with that order's
        // review and ratings.
        assertTrue(AppDriver.texts(order).contains(app.getString(R.string.details_evaluation)));
        assertEquals(3f, ((RatingBar) order.findViewById(R.id.rb_facilityRate)).getRating(), 0f);

        // The landlord's reviews, as OtherLandlordActivity opens them ("userId" as text).
        Activity landlord = open(new Intent(app, CommentBLandlordIdActivity.class).putExtra("userId", "1"));
        // The landlord's screen takes userId as a String and must list the same review with a
        // count of one.
        assertTrue(AppDriver.texts(landlord).contains(LOFT_REVIEW));
        assertTrue(AppDriver.texts(landlord).contains(String.format(app.getString(R.string.comment_no), 1)));
    }

    @Test
    public void landlordRepliesToAReviewAndTheReplyShows() throws Exception {
        AppDriver.loggedIn("13800000001", "landlord123");
        Context app = TouApplication.getAppContext();
        // The order's reviews, as the landlord's order list opens them (BusinessOrderAdapter.CommentByMerchantId).
        Activity reviews = open(new Intent(app, CommentByMerchantIdActivity.class).putExtra("merchant_id", 102)
                .putExtra("ORDERID", REVIEWED_ORDER).putExtra("Description", "2 nights"));
        // The reply area, rela_re, stays hidden while the review has no reply.
        assertEquals(android.view.View.GONE, reviews.findViewById(R.id.rela_re).getVisibility());

        // The landlord taps the review text, which must start the reply screen.
        AppDriver.click(reviews, R.id.tv_comment);
        Intent next = AppDriver.nextStarted();
        assertEquals(WriteCommentReplyActivity.class.getName(), next.getComponent().getClassName());
        Activity reply = open(next);
        write(reply, "Thank you, come back for the autumn sunrise!");
        AppDriver.click(reply, R.id.rela_confirm);
        assertTrue(reply.isFinishing());

        // After the reply screen finishes, the review screen shows the reply in tv_revert,
        // starting with the landlord's display name and ending with the reply text. The reply area
        // becomes visible.
        AppDriver.idle(800);
        String shown = ((TextView) reviews.findViewById(R.id.tv_revert)).getText().toString();
        assertTrue(shown, shown.startsWith("Lin Landlord") && shown.endsWith("Thank you, come back for the autumn sunrise!"));
        assertEquals(android.view.View.VISIBLE, reviews.findViewById(R.id.rela_re).getVisibility());
    }

    /** A photo in the gallery, as a file the picker hands back. */
    private static Uri galleryPhoto() throws Exception {
        // Writes a 64 by 48 PNG filled with one colour into the app's cache directory and returns
        // its file URI, as the gallery picker hands one back.
        File file = new File(TouApplication.getAppContext().getCacheDir(), "broken-lamp.png");
        Bitmap bitmap = Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(0xFF8D6E63);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return Uri.fromFile(file);
    }

    /** Picks a reason on the report screen, writes the text, attaches the photo if any and sends. */
    private static Activity report(Intent reportScreen, String title, String reason, String text, Uri photo) throws Exception {
        Activity reasons = open(reportScreen);
        assertTrue(AppDriver.texts(reasons).contains(title));
        RecyclerView list = reasons.findViewById(R.id.v_rclv);
        // Only rows already laid out as children are searched, so the reason must be on the list's
        // first screen. A row is clicked when its tv_desc text matches the reason exactly.
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView name = list.getChildAt(i).findViewById(R.id.tv_desc);
            if (name.getText().toString().equals(reason)) {
                list.getChildAt(i).findViewById(R.id.rela_item).performClick();
            }
        }
        Intent next = AppDriver.nextStarted();
        // The reason click must start ReportDetailActivity; the reason is the assertion message,
        // so a failure names it.
        assertEquals(reason, ReportDetailActivity.class.getName(), next.getComponent().getClassName());
        Activity detail = open(next);
        write(detail, text);
        if (photo != null) {
            AppDriver.click(detail, R.id.iv_img);
            // The image click opens a popup, and its storage button starts an ACTION_PICK for a
            // result. That pick is answered by hand with RESULT_OK and the photo URI.
            shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.btn_map_storage).performClick();
            Intent pick = shadowOf(detail).getNextStartedActivityForResult().intent;
            assertEquals(Intent.ACTION_PICK, pick.getAction());
            shadowOf(detail).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(photo));
            AppDriver.idle(300);
        }
        AppDriver.click(detail, R.id.rela_confirm);
        // Returns the detail screen so callers can see whether it finished, meaning the report was
        // sent, or stayed open, meaning it was refused.
        return detail;
    }

    @Test
    public void reportsAListingAUserAndAGuestWithAReasonFromTheServer() throws Exception {
        AppDriver.loggedIn("13800000002", "traveller123");
        Context app = TouApplication.getAppContext();

        // A listing, from the order list (MyOrderAdapter.Report), with a photo.
        Activity sent = report(new Intent(app, ReportActivity.class).putExtra("Type", 1).putExtra("MerchantID", 101), "Report listing",
                "Poor hygiene", "Hair on the pillows.", galleryPhoto());
        // Type 1 with MerchantID reports a listing, Type 2 with a long user_id reports a user, and
        // Type 3 with both reports a guest.
        assertTrue(sent.isFinishing());
        // A user, from a landlord's page (OtherLandlordActivity: Type 2 and the Long id).
        sent = report(new Intent(app, ReportActivity.class).putExtra("Type", 2).putExtra("user_id", 1L), "Report user",
                "Spam or advertising", "Posts the same advert under every review.", null);
        assertTrue(sent.isFinishing());

        // A guest, by the landlord from the landlord's order list (BusinessOrderAdapter.Report).
        TouApplication.getDaoSession().getUserDao().deleteAll();
        // The stored user is cleared before the landlord logs in, so the third report is sent by
        // the landlord's account.
        AppDriver.loggedIn("13800000001", "landlord123");
        sent = report(new Intent(app, ReportActivity.class).putExtra("Type", 3).putExtra("MerchantID", 102).putExtra("user_id", 2L), "Report",
                "Broke house rules", "Held a party after midnight.", null);
        assertTrue(sent.isFinishing());

        List<JSONObject> reports = server.get().reportsReceived();
        // The server keeps reports in the order received: listing, user, guest. The listing's one
        // photo arrives as an image with non-empty content.
        assertEquals(3, reports.size());
        JSONObject listing = reports.get(0);
        assertEquals("merchantService", listing.getString("kind"));
        assertEquals(2, listing.getIntValue("reporterId"));
        assertEquals(101, listing.getIntValue("merchantId"));
        assertEquals(2, listing.getIntValue("reportTypeId"));
        assertEquals("Hair on the pillows.", listing.getString("reportDetail"));
        assertEquals(1, listing.getJSONArray("images").size());
        assertTrue(listing.getJSONArray("images").getJSONObject(0).getBytes("content").length > 0);
        JSONObject user = reports.get(1);
        assertEquals("userExpression", user.getString("kind"));
        assertEquals(1, user.getIntValue("targetUserId"));
        assertEquals(22, user.getIntValue("reportTypeId"));
        assertEquals(0, user.getJSONArray("images").size());
        JSONObject guest = reports.get(2);
        assertEquals("userConsume", guest.getString("kind"));
        assertEquals(1, guest.getIntValue("reporterId"));
        assertEquals(2, guest.getIntValue("targetUserId"));
        assertEquals(102, guest.getIntValue("merchantId"));
        assertEquals("Held a party after midnight.", guest.getString("reportDetail"));
    }

    /** Plays WeChat's part: the WXAPI the app hands its requests to, keeping each request. */
    private static List<Object> recordWeChatRequests() throws Exception {
        List<Object> sent = new ArrayList<>();
        // The proxy records the argument of each sendReq and answers true. Other methods return
        // true for boolean, 0 for int and null otherwise, so a method with another primitive
        // return type would fail to unbox that null.
        IWXAPI wechat = (IWXAPI) java.lang.reflect.Proxy.newProxyInstance(IWXAPI.class.getClassLoader(), new Class<?>[]{IWXAPI.class},
                (proxy, method, args) -> {
                    if (method.getName().equals("sendReq")) {
                        sent.add(args[0]);
                        return true;
                    }
                    return method.getReturnType() == boolean.class ? Boolean.TRUE : method.getReturnType() == int.class ? 0 : null;
                });
        // wxApi is static, since field.set is passed null as the target, so every later share in
        // the process goes to the proxy.
        java.lang.reflect.Field field = TouApplication.class.getDeclaredField("wxApi");
        field.setAccessible(true);
        field.set(null, wechat);
        return sent;
    }

    @Test
    public void sharesAListingToWeChatAndTheSharedLinkOpensIt() throws Exception {
        List<Object> sent = recordWeChatRequests();
        Context app = TouApplication.getAppContext();
        // The listing as the home page opens it (merchant_id as text).
        Activity detail = open(new Intent(app, HomestayDetailActivity.class).putExtra("merchant_id", "101"));
        AppDriver.click(detail, R.id.btn_share);
        android.app.Dialog dialog = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        // btn_share_session chooses the chat scene, checked below as WXSceneSession.
        dialog.findViewById(R.id.btn_share_session).performClick();
        AppDriver.idle(1500);

        assertEquals(1, sent.size());
        SendMessageToWX.Req request = (SendMessageToWX.Req) sent.get(0);
        assertEquals(SendMessageToWX.Req.WXSceneSession, request.scene);
        assertEquals("West Lake Courtyard", request.message.title);
        assertEquals("A quiet courtyard house a short walk from West Lake.", request.message.description);
        String link = ((WXWebpageObject) request.message.mediaObject).webpageUrl;
        // The shared link is the share page under the API base URL with the listing id 101 as its
        // query.
        assertEquals(ApiConfig.baseUrl + "en/share/shareHomestay.html?id=101", link);

        // The link opens the listing through the detail screen's deep link.
        Intent view = new Intent(Intent.ACTION_VIEW, Uri.parse(link)).addCategory(Intent.CATEGORY_BROWSABLE);
        // The link is resolved through the package manager with the BROWSABLE category, as a
        // browser would resolve it. The manifest's deep link filter on the detail screen must
        // match it.
        android.content.pm.ResolveInfo target = app.getPackageManager().resolveActivity(view, 0);
        assertNotNull("no screen opens " + link, target);
        assertEquals(HomestayDetailActivity.class.getName(), target.activityInfo.name);
        Activity opened = open(view.setClassName(app, target.activityInfo.name));
        assertTrue(AppDriver.texts(opened).contains("West Lake Courtyard"));

        // An invitation (no image) goes to the timeline with the inviter's id in the link.
        AppDriver.loggedIn("13800000002", "traveller123");
        Activity invite = open(new Intent(app, InviteFriendsActivity.class));
        AppDriver.click(invite, R.id.rela_confirm);
        // btn_share_timeline chooses the timeline scene for the invitation.
        org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById(R.id.btn_share_timeline).performClick();
        AppDriver.idle(300);
        request = (SendMessageToWX.Req) sent.get(1);
        assertEquals(SendMessageToWX.Req.WXSceneTimeline, request.scene);
        assertEquals(app.getString(R.string.invite_txt), request.message.title);
        // The invitation link ends with userId=2, the id of the traveller logged in just before.
        assertEquals(ApiConfig.baseUrl + "en/share/inviteRegist.html?userId=2", ((WXWebpageObject) request.message.mediaObject).webpageUrl);
    }

    // The rules the jobs rest on.

    @Test
    public void translateBarShowsOnlyForAnotherLanguageAndKeepsTheOriginalWhenNoneIsStored() throws Exception {
        AppDriver.loggedIn("13800000002", "traveller123");
        // A review is submitted straight to the server so that listing 101 has a comment to show.
        ApiClient.getService().submitOrderComment(FINISHED_ORDER, "Quiet and clean.", 5, 5, 5, 5, 5).execute();
        Context app = TouApplication.getAppContext();

        Activity sameLanguage = open(new Intent(app, CommentByMerchantIdActivity.class).putExtra("merchant_id", 101));
        assertEquals(android.view.View.GONE, sameLanguage.findViewById(R.id.rela_translate).getVisibility());

        // Setting sys_language to ja in the app's preferences makes the review's language differ
        // from the app's, which shows the translate bar.
        app.getSharedPreferences("sp_name", Context.MODE_PRIVATE).edit().putString("sys_language", "ja").commit();
        Activity otherLanguage = open(new Intent(app, CommentByMerchantIdActivity.class).putExtra("merchant_id", 101));
        assertEquals(android.view.View.VISIBLE, otherLanguage.findViewById(R.id.rela_translate).getVisibility());
        AppDriver.click(otherLanguage, R.id.tv_translate);
        // With no translation stored, the click keeps the original text and the button keeps its
        // translate label.
        assertEquals("Quiet and clean.", ((TextView) otherLanguage.findViewById(R.id.tv_comment)).getText().toString());
        assertEquals(app.getString(R.string.translate), ((TextView) otherLanguage.findViewById(R.id.tv_translate)).getText().toString());
    }

    @Test
    public void replyNeedsTextAndIsTakenOnlyFromTheListingsLandlordOnce() throws Exception {
        Context app = TouApplication.getAppContext();
        AppDriver.loggedIn("13800000002", "traveller123");
        // As the traveller, neither the empty reply nor the written one is accepted: the screen
        // stays open both times.
        Activity reply = open(new Intent(app, WriteCommentReplyActivity.class).putExtra("order_id", REVIEWED_ORDER).putExtra("comment_id", 1));
        AppDriver.click(reply, R.id.rela_confirm);
        assertFalse(reply.isFinishing());
        write(reply, "I am not the landlord.");
        AppDriver.click(reply, R.id.rela_confirm);
        assertFalse(reply.isFinishing());

        // The stored user is cleared before switching to the landlord's account.
        TouApplication.getDaoSession().getUserDao().deleteAll();
        AppDriver.loggedIn("13800000001", "landlord123");
        // The first reply is taken with code 0. A second reply to the same order answers 10027,
        // and a reply on FINISHED_ORDER answers 10026.
        assertEquals(0, AppDriver.code(ApiClient.getService().replyComment(REVIEWED_ORDER, "Thanks!", 1)));
        assertEquals(10027, AppDriver.code(ApiClient.getService().replyComment(REVIEWED_ORDER, "Thanks again!", 1)));
        assertEquals(10026, AppDriver.code(ApiClient.getService().replyComment(FINISHED_ORDER, "Wrong order", 1)));
    }

    @Test
    public void reportWithoutTextIsNotSentAndAGuestIsReportedOnlyByTheListingsLandlord() throws Exception {
        AppDriver.loggedIn("13800000002", "traveller123");
        Context app = TouApplication.getAppContext();
        Activity empty = report(new Intent(app, ReportActivity.class).putExtra("Type", 1).putExtra("MerchantID", 101), "Report listing",
                "Poor hygiene", "", null);
        // Empty text leaves the detail screen open, so nothing is sent.
        assertFalse(empty.isFinishing());
        // As the traveller, the guest report answers 10021 and the listing report with these
        // arguments 10029. The server's report list then stays empty.
        assertEquals(10021, AppDriver.code(ApiClient.getService().submitUserConsumeReport(1L, 102, 11, "Not my listing")));
        assertEquals(10029, AppDriver.code(ApiClient.getService().submitMerchantServiceReport(101, 11, "A guest's reason for a listing")));
        assertTrue(server.get().reportsReceived().isEmpty());
    }
}
