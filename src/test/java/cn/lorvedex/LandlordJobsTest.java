/*
 * Drives landlord mode and the listing editor end to end under Robolectric. A test either walks
 * the editor through its steps from the "become a landlord" page, or saves a homestay through the
 * service up to a chosen step with homestayMadeThrough and then calls continueListing, so the
 * editor resumes at the step that follows. topStep finds the editor's current step fragment, and
 * next(editor, button) taps a step's button and waits for the top step to change, so a refused
 * step can be told from a saved one. Landlord mode is a per-user preference flag; after the
 * screens are driven, the tests read the saved data back through ApiClient.
 */
package cn.lorvedex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.provider.MediaStore;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentTabHost;
import android.support.v4.app.Fragment;
import android.view.View;
import android.app.Dialog;
import android.support.v7.widget.RecyclerView;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.wx.wheelview.widget.WheelView;

import org.robolectric.shadows.ShadowDialog;
import android.widget.RadioButton;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;

import java.util.List;
import java.util.concurrent.Callable;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import retrofit2.Call;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import cn.lorvedex.bean.BaseResponse;
import cn.lorvedex.db.User;
import cn.lorvedex.net2.ApiClient;
import cn.lorvedex.ui.activity.IndexActivity;
import cn.lorvedex.ui_business.activity.AddHousingdetailsActivity;
import cn.lorvedex.ui_business.activity.HousingPreviewActivity;
import cn.lorvedex.ui_business.activity.HotelRoomPreviewActivity;
import cn.lorvedex.ui_business.activity.HotelPreviewActivity;
import cn.lorvedex.bean.housing.HotelHouseTypeBean;
import cn.lorvedex.bean.housing.HotelRoomtTypeBean;
import cn.lorvedex.ui.activity.hotel.HotelDetailActivity;
import cn.lorvedex.ui_business.fragment.HousingHotelAddRoomfragment;
import cn.lorvedex.ui_business.fragment.HousingHotelRoomStayfragment;
import cn.lorvedex.ui_business.fragment.HousingPriceFixedfragment;
import cn.lorvedex.ui_business.activity.HousingUserDefinedPriceActivity;
import cn.lorvedex.bean.homestay.BookCalendar;
import cn.lorvedex.ui.activity.homestay.HomestayDetailActivity;
import cn.lorvedex.ui.activity.homestay.HomestayBookTimeActivity;
import cn.lorvedex.bean.homestay.MerchantBase;
import cn.lorvedex.ui_business.activity.BecomeLandlordActivity;
import cn.lorvedex.ui_business.activity.BusinessIndexActivity;
import cn.lorvedex.bean.housing.HousingAuthBean;
import cn.lorvedex.ui_business.fragment.HousesCompanyCertifyfragment;
import cn.lorvedex.ui_business.fragment.HousingAuthenticationfragment;
import cn.lorvedex.ui_business.fragment.AddBedNumfragment;
import cn.lorvedex.ui_business.fragment.HousingDiscountfragment;
import cn.lorvedex.ui_business.fragment.HousingHolidayCustomfragment;
import cn.lorvedex.ui_business.fragment.HousingHolidayPricefragment;
import cn.lorvedex.ui_business.fragment.HousingUserDefinedPriceCalendarfragment;
import cn.lorvedex.ui_business.fragment.HousingUserDefinedPricefragment;
import cn.lorvedex.bean.housing.FeeCustomizeCalendarBean;
import cn.lorvedex.bean.housing.HolidayBase;
import java.time.LocalDate;
import cn.lorvedex.ui_business.fragment.HousingPriceCalendarfragment;
import cn.lorvedex.ui_business.fragment.HousingPriceFluctuationfragment;
import cn.lorvedex.bean.housing.SystemConfigureBean;
import cn.lorvedex.ui_business.fragment.HousingLeastCheckToWeekfragment;
import cn.lorvedex.ui_business.fragment.HousingPredeterminedSelectinfragment;
import cn.lorvedex.ui_business.fragment.HousingPricePlanfragment;
import cn.lorvedex.ui_business.fragment.HousingReserveStatefragment;
import cn.lorvedex.bean.housing.BookingRuleBean;
import cn.lorvedex.bean.housing.BookingRuleForNights;
import cn.lorvedex.ui_business.fragment.AddHousingSetPostulatefragment;
import cn.lorvedex.ui_business.fragment.AddHousingSetZMXYfragment;
import cn.lorvedex.ui_business.fragment.HousingAddDetailsfragment;
import cn.lorvedex.ui_business.fragment.HousingAddRegulationsfragment;
import cn.lorvedex.ui_business.fragment.HousingOccupancyAgreementfragment;
import cn.lorvedex.ui_business.fragment.HousingReserveModefragment;
import cn.lorvedex.ui_business.widget.MutiProgress;
import cn.lorvedex.ui_business.fragment.AddHousingDescribeFragmeng;
import cn.lorvedex.ui_business.fragment.AddHousingTitleFragmeng;
import cn.lorvedex.ui_business.fragment.HousingAddPhotofragment;
import cn.lorvedex.ui_business.fragment.HousingPhotoSelectfragment;
import cn.lorvedex.ui_business.fragment.AddHousingInformation8fragment;
import cn.lorvedex.ui_business.fragment.AddPaidServicefragment;
import cn.lorvedex.ui_business.fragment.HousingAvailableFacilitiesfragment;
import cn.lorvedex.ui_business.fragment.HousingCleaningFeefragment;
import cn.lorvedex.bean.housing.MerchantDataBean;
import cn.lorvedex.ui_business.fragment.HousingBedConfigurefragment;
import cn.lorvedex.ui_business.fragment.HousingFacilitateFacilitiesfragment;
import cn.lorvedex.ui_business.fragment.HousingHousesRoomTypefragment;
import cn.lorvedex.ui_business.fragment.HousingLocationfragment;
import cn.lorvedex.ui_business.fragment.HousingMapfragment;
import cn.lorvedex.bean.housing.MerchantForEditBean;
import cn.lorvedex.ui_business.fragment.HousingLandlordAuthenticationfragment;

/** Landlord mode: switching modes, publishing a listing, its prices and calendar. */
@RunWith(RobolectricTestRunner.class)
public class LandlordJobsTest {
    /**
     * JUnit runs every test of this class inside this rule; one test also replaces a route on it
     * through server.get().
     */
    @Rule
    public final ServerRule server = new ServerRule();

    @After
    public void letLastTapFinish() {
        // Lets the last tap's posted work run (ButterKnife re-enables taps that way for the next test).
        AppDriver.idle(100);
    }

    /** Signs a seeded user in through the service and keeps the session as the login screen does, with account type 1. */
    private static User signIn(String phone, String password) throws Exception {
        // Account type 1 is written back through the DAO, so the user record stored locally
        // carries it as well.
        User user = AppDriver.loggedIn(phone, password);
        user.setAccountType(1);
        TouApplication.getDaoSession().update(user);
        return user;
    }

    private static boolean merchantMode(User user) {
        // The preference file is named "sp_name" plus the user's id, so each user has a separate
        // flag; a missing key reads as false.
        return TouApplication.getAppContext().getSharedPreferences("sp_name" + user.getId(), Context.MODE_PRIVATE).getBoolean("ismerchant", false);
    }

    /** Opens the "me" tab of a main screen and lets its profile load. */
    private static View meTab(Activity main) {
        FragmentTabHost tabs = main.findViewById(android.R.id.tabhost);
        // Tab 4 is Me; the current tab's fragment is found by its tag once the profile has had
        // time to load.
        tabs.getTabWidget().getChildTabViewAt(4).performClick();
        AppDriver.idle(1500);
        return ((FragmentActivity) main).getSupportFragmentManager().findFragmentByTag(tabs.getCurrentTabTag()).getView();
    }

    @Test
    public void landlordSwitchesToLandlordModeAndTheNextStartHonoursIt() throws Exception {
        User landlord = signIn("13800000001", "landlord123");
        Activity index = AppDriver.startApp(IndexActivity.class);
        assertTrue(index instanceof IndexActivity);
        View me = meTab(index);
        View modeSwitch = me.findViewById(R.id.rela_rental_mode);
        // The mode switch only shows for a user who can act as a landlord.
        assertEquals(View.VISIBLE, modeSwitch.getVisibility());
        modeSwitch.performClick();
        // The click writes the flag itself, before the landlord screen is even launched.
        assertTrue(merchantMode(landlord));
        Intent opened = AppDriver.nextStarted();
        assertEquals(BusinessIndexActivity.class.getName(), opened.getComponent().getClassName());
        Activity business = AppDriver.launch(opened);
        AppDriver.idle(1500);

        // The next start opens the landlord screen; switching back opens the traveller's.
        while (AppDriver.nextStarted() != null) {
            // the earlier screens' intents are done with
        }
        Activity again = AppDriver.startApp(BusinessIndexActivity.class);
        assertTrue(again instanceof BusinessIndexActivity);
        meTab(again).findViewById(R.id.rela_rental_mode).performClick();
        assertEquals(IndexActivity.class.getName(), AppDriver.nextStarted().getComponent().getClassName());
        // Switching back clears the flag for this user.
        assertTrue(!merchantMode(landlord));
    }

    /** The step on top of the listing editor. */
    private static Fragment topStep(Activity editor) {
        // Keeps the last fragment in fl_frame in the manager's list, which is taken to be the step
        // on top; returns null until the editor has added its first step, which is what callers
        // poll for.
        Fragment top = null;
        for (Fragment step : ((FragmentActivity) editor).getSupportFragmentManager().getFragments()) {
            if (step.getId() == R.id.fl_frame) {
                top = step;
            }
        }
        return top;
    }

    /** Follows the next intent the app fires, which must open the given screen. */
    private static Activity follow(Class<? extends Activity> expected) throws Exception {
        Intent next = AppDriver.nextStarted();
        // Implicit intents have no component and are skipped, so only an explicit start of one of
        // the app's screens is checked.
        while (next != null && next.getComponent() == null) {
            // an implicit intent (the home screen, another app) is not one of ours
            next = AppDriver.nextStarted();
        }
        assertEquals(expected.getName(), next.getComponent().getClassName());
        Activity screen = AppDriver.launch(next);
        // Lets the new screen load for 1000 ms before it is returned.
        AppDriver.idle(1000);
        return screen;
    }

    /** A traveller opens "become a landlord" on the Me tab and creates a homestay she manages herself. */
    private Activity becomeLandlord(User traveller) throws Exception {
        View me = meTab(AppDriver.startApp(IndexActivity.class));
        me.findViewById(R.id.rela_be_landlord).performClick();
        Activity become = follow(BecomeLandlordActivity.class);
        become.findViewById(R.id.btn_basic_information_continue).performClick();
        Activity editor = follow(AddHousingdetailsActivity.class);
        // The first step asks for the kind of property and how it is run; checking rb_houses and
        // rb_self_management gives the homestay path that the other tests follow.
        View choose = topStep(editor).getView();
        ((RadioButton) choose.findViewById(R.id.rb_houses)).setChecked(true);
        ((RadioButton) choose.findViewById(R.id.rb_self_management)).setChecked(true);
        choose.findViewById(R.id.btn_next_step).performClick();
        // Saving the choice creates the listing on the server, so this waits longer than a plain
        // tap does.
        AppDriver.idle(1500);
        return editor;
    }

    @Test
    public void travellerBecomesALandlordByChoosingTypeAndCooperation() throws Exception {
        User traveller = signIn("13800000002", "traveller123");
        Activity editor = becomeLandlord(traveller);
        assertTrue(topStep(editor) instanceof HousingAuthenticationfragment);
        int merchantId = ((AddHousingdetailsActivity) editor).getMerchantId();
        // A positive merchant id shows the listing already exists on the server after the first
        // step.
        assertTrue(merchantId > 0);
        // The rb_houses choice comes back as housing type 4, the housing type that getState is
        // checked with in progressMapsToTheStageAndResumeStep.
        assertEquals(4, ((AddHousingdetailsActivity) editor).getHousingType());
        assertEquals(2, ((AddHousingdetailsActivity) editor).getMerchantDataBean().getBaseInfo().getMerchantTypeId());
        // The account now names the listing in the making.
        User profile = ApiClient.getService().getMyProfile(traveller.getUserId()).execute().body().getResult();
        // The profile records the new listing's id as its cooperation id.
        assertEquals(merchantId, profile.getCooperationId().intValue());
        assertEquals(2, profile.getMerchantTypeId());
    }

    /** A picture on the device: a small solid image written to a file. */
    private static File picture(String name, int color) throws Exception {
        // A 40x30 image in one colour, so that differently coloured pictures give different files;
        // the same name overwrites the earlier file.
        Bitmap bitmap = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(color);
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), name + ".png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }

    /** Taps an image view, picks the gallery or the camera in the photo sheet, and hands a picture back. */
    private static void pickPicture(Activity screen, View imageView, boolean camera, File picture) throws Exception {
        imageView.performClick();
        // Tapping the image opens the photo sheet as a popup, and the sheet's button starts the
        // camera or the gallery for a result.
        View sheet = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        sheet.findViewById(camera ? R.id.btn_camera : R.id.btn_map_storage).performClick();
        ShadowActivity shadow = shadowOf(screen);
        ShadowActivity.IntentForResult asked = shadow.getNextStartedActivityForResult();
        Intent answer = new Intent();
        if (camera) {
            // The camera writes the photo where it was asked to.
            Uri output = asked.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
            // The camera answers with an empty intent, so the picture must already sit at the
            // EXTRA_OUTPUT path. Files.copy without options throws if that file already exists.
            java.nio.file.Files.copy(picture.toPath(), new File(output.getPath()).toPath());
        } else {
            // The gallery answers with the picture's file Uri as the intent's data.
            answer.setData(Uri.fromFile(picture));
        }
        // The result is delivered under the very intent the screen asked with, so its request code
        // matches.
        shadow.receiveResult(asked.intent, Activity.RESULT_OK, answer);
        AppDriver.idle(300);
    }

    private static void type(View form, int id, String text) {
        ((EditText) form.findViewById(id)).setText(text);
    }

    /** Saves the step on top of the editor with its own "next" button and waits for the next step. */
    private static Fragment next(Activity editor, int buttonId) {
        Fragment from = topStep(editor);
        from.getView().findViewById(buttonId).performClick();
        // Polls for up to 40 × 100 ms for the top step to change or the editor to finish. If the
        // step refused its input, the same step is returned, which tests use to assert that a bad
        // entry was kept back.
        for (int wait = 0; wait < 40 && topStep(editor) == from && !editor.isFinishing(); wait++) {
            AppDriver.idle(100);
        }
        // The extra 300 ms lets the new step finish loading before it is used.
        AppDriver.idle(300);
        return topStep(editor);
    }

    /** The property certificate, the business licence and the landlord's ID card. */
    private static void identityAndCredentials(Activity editor) throws Exception {
        View certify = topStep(editor).getView();
        // Gallery pictures are used throughout; camera is always false here.
        pickPicture(editor, certify.findViewById(R.id.iv_housing_certify), false, picture("certificate", Color.BLUE));
        certify.findViewById(R.id.tv_add_license).performClick();
        AppDriver.idle(300);
        // "Add licence" pushes the company certificate step on top of the certificate step.
        assertTrue(topStep(editor) instanceof HousesCompanyCertifyfragment);
        View licence = topStep(editor).getView();
        type(licence, R.id.et_name, "Lin Homestays Ltd");
        type(licence, R.id.et_IDCard, "91330100MA2XYZ");
        pickPicture(editor, licence.findViewById(R.id.iv_business_licence), false, picture("licence", Color.GREEN));
        // Saving the licence returns to the certificate step; its second button, btn_next_step2,
        // moves on to the landlord's ID.
        assertTrue(next(editor, R.id.btn_next_step) instanceof HousingAuthenticationfragment);
        assertTrue(next(editor, R.id.btn_next_step2) instanceof HousingLandlordAuthenticationfragment);

        View id = topStep(editor).getView();
        type(id, R.id.et_name, "Amy Traveller");
        type(id, R.id.et_IDCard, "330106199001011234");
        pickPicture(editor, id.findViewById(R.id.iv_obverse), false, picture("id-front", Color.RED));
        pickPicture(editor, id.findViewById(R.id.iv_reverse), false, picture("id-back", Color.YELLOW));
        // Once the ID card is saved, the editor moves on to the room type step.
        assertTrue(next(editor, R.id.btn_next_step) instanceof HousingHousesRoomTypefragment);
    }

    @Test
    public void landlordProvesIdentityAndCredentialsWithPictures() throws Exception {
        Activity editor = becomeLandlord(signIn("13800000002", "traveller123"));
        identityAndCredentials(editor);
        HousingAuthBean auth = ((AddHousingdetailsActivity) editor).getMerchantDataBean().getAuthInfo();
        assertEquals("Amy Traveller", auth.getIdentityCardUserName());
        assertEquals("330106199001011234", auth.getIdentityCardNo());
        // Identity card type 1 is stored even though this walk never chose a card type.
        assertEquals(1, auth.getIdentityCardType());
        assertEquals("Lin Homestays Ltd", auth.getBusinessLicenceCompanyName());
        assertEquals("91330100MA2XYZ", auth.getBusinessLicenceNo());
        assertNotNull(auth.getCertificateImageUri());
        assertNotNull(auth.getBusinessLicenceImgUri());
        assertNotNull(auth.getIdentityCardFront());
        assertNotNull(auth.getIdentityCardBg());
        // After the choice and the credential steps, the stored completion proportion is 0.08.
        assertEquals(0.08, ((AddHousingdetailsActivity) editor).getMerchantDataBean().getBaseInfo().getInfoCompleteProportion(), 1e-9);
    }

    /** Picks a row in the list dialog the screen just opened. */
    private static void chooseInDialog(int row) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        // The screens use both the support and the framework AlertDialog, and only the list view
        // is needed from either.
        ListView items = dialog instanceof android.support.v7.app.AlertDialog
                ? ((android.support.v7.app.AlertDialog) dialog).getListView() : ((android.app.AlertDialog) dialog).getListView();
        // A null view is passed, with the row as both position and id, which is enough for a list
        // listener that only reads the position.
        items.performItemClick(null, row, row);
        AppDriver.idle(200);
    }

    /** The views of a given type in a view tree, in layout order. */
    private static <T extends View> List<T> all(View root, Class<T> type) {
        List<T> out = new ArrayList<>();
        // Depth-first and root first, so the views come back in the order the layout declares
        // them.
        if (type.isInstance(root)) {
            out.add(type.cast(root));
        }
        if (root instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) root).getChildCount(); i++) {
                out.addAll(all(((android.view.ViewGroup) root).getChildAt(i), type));
            }
        }
        return out;
    }

    /** Turns the wheels of the options picker just shown to the given rows and confirms. */
    private static void pickOptions(int... rows) {
        View picker = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        List<NumberPicker> wheels = all(picker, NumberPicker.class);
        for (int i = 0; i < rows.length; i++) {
            // Wheels are set by index in layout order, so rows[i] goes to the i-th NumberPicker;
            // more rows than wheels would throw.
            wheels.get(i).setValue(rows[i]);
        }
        for (Button button : all(picker, Button.class)) {
            // The confirm button is found by its text, the framework's "OK" string, and every
            // button showing that text is clicked.
            if (button.getText().toString().equals(RuntimeEnvironment.getApplication().getString(android.R.string.ok))) {
                button.performClick();
            }
        }
        AppDriver.idle(200);
    }

    /** The row view of a list on a screen. */
    private static View row(View screen, int listId, int position) {
        RecyclerView list = screen.findViewById(listId);
        // A width of 1080 and a height of up to 20000 lay out every row at once, so a holder
        // exists for any position; a position beyond the list throws.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1080, list.getMeasuredHeight());
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** Rooms and guests, beds per room, the address from the geo data and the pin on the map page. */
    private static void describeTheProperty(Activity editor) throws Exception {
        View rooms = topStep(editor).getView();
        rooms.findViewById(R.id.ll_room_type).performClick();
        // Dialog rows are picked by index: the room type, the number of guests and the bed count
        // in turn.
        chooseInDialog(0);
        rooms.findViewById(R.id.ll_number).performClick();
        chooseInDialog(3);
        rooms.findViewById(R.id.ll_bed).performClick();
        chooseInDialog(1);
        rooms.findViewById(R.id.ll_housing_situation).performClick();
        // Three wheels in the picker for the rooms; the saved room counts are checked in
        // landlordDescribesRoomsBedsAndAddress.
        pickOptions(1, 1, 2);
        assertTrue(next(editor, R.id.btn_next_step) instanceof HousingBedConfigurefragment);

        // Two bed rooms and the shared area; each bed room gets its beds on the bed count screen.
        for (int room = 0; room < 2; room++) {
            row(topStep(editor).getView(), R.id.v_rclv, room).findViewById(R.id.tv_add_bedtype).performClick();
            AppDriver.idle(300);
            assertTrue(topStep(editor) instanceof AddBedNumfragment);
            row(topStep(editor).getView(), R.id.v_rclv, room).findViewById(R.id.iv_add).performClick();
            topStep(editor).getView().findViewById(R.id.btn_save).performClick();
            AppDriver.idle(300);
        }
        assertTrue(next(editor, R.id.btn_next_step4) instanceof HousingLocationfragment);

        View address = topStep(editor).getView();
        address.findViewById(R.id.ll_country).performClick();
        // Picks the first country in the dialog.
        chooseInDialog(0);
        address.findViewById(R.id.ll_province).performClick();
        WheelView wheel = (WheelView) AppDriver.inLatestPopup(R.id.wheelview1);
        List rows = new ArrayList();
        for (int i = 0; i < wheel.getAdapter().getCount(); i++) {
            rows.add(wheel.getAdapter().getItem(i));
        }
        // The wheel is given its own rows again before the province, city and area are confirmed.
        wheel.setWheelData(rows);
        AppDriver.inLatestPopup(R.id.textView35).performClick();
        type(address, R.id.et_street, "Longjing Road");
        type(address, R.id.et_address, "Tea Village");
        type(address, R.id.et_No, "18");
        // Street, village and house number are typed before the address is saved.
        assertTrue(next(editor, R.id.btn_next_step5) instanceof HousingMapfragment);

        // The map page asks for the pin, and answers through its bridge with "longitude,latitude".
        View map = topStep(editor).getView();
        // The next button does not save directly; it makes the WebView load the javascript URL
        // that asks the page for the pin.
        map.findViewById(R.id.btn_next_step6).performClick();
        WebView page = map.findViewById(R.id.wv);
        assertEquals("javascript:getConfirmLocation()", shadowOf(page).getLastLoadedUrl());
        ((HousingMapfragment) shadowOf(page).getJavascriptInterface("android")).getLat("120.15,30.25");
        // Receiving the pin saves the address step and moves on to the facilities.
        AppDriver.idle(1500);
        assertTrue(topStep(editor) instanceof HousingFacilitateFacilitiesfragment);
    }

    @Test
    public void landlordDescribesRoomsBedsAndAddress() throws Exception {
        Activity editor = becomeLandlord(signIn("13800000002", "traveller123"));
        identityAndCredentials(editor);
        describeTheProperty(editor);
        MerchantForEditBean base = ((AddHousingdetailsActivity) editor).getMerchantDataBean().getBaseInfo();
        // Sub type 11, the guest count and the room counts come from the dialog rows and wheel
        // rows picked in describeTheProperty.
        assertEquals(11, base.getMerchantSubTypeId());
        assertEquals(4, base.getMaxCustomers());
        assertEquals(2, base.getLivingRoomNum());
        assertEquals(1, base.getDrawingRoomNum());
        assertEquals(1, base.getToiletNum());
        assertEquals(2, base.getTotalBedNum());
        // Three bed room entries are stored, one more than the two bed rooms filled on the bed
        // count screen.
        assertEquals(3, ((AddHousingdetailsActivity) editor).getMerchantDataBean().getBedRoomList().size());
        assertEquals("CN", base.getCountryCode());
        assertEquals("330000", base.getProvinceCode());
        assertEquals("330100", base.getCityCode());
        assertEquals("330106", base.getAreaCode());
        assertEquals("Longjing Road", base.getStreet());
        assertEquals("18", base.getHouseNumber());
        assertEquals("30.25", base.getLatitude());
        assertEquals("120.15", base.getLongitude());
        // The proportion after the address and the pin is 0.24, up from 0.08 after the
        // credentials.
        assertEquals(0.24, base.getInfoCompleteProportion(), 1e-9);
    }

    /**
     * A homestay made through the service the way the editor's steps make it, saved up to and
     * including the given number of steps (of 24, the last one publishing it). Returns its id.
     */
    private static int homestayMadeThrough(int steps) throws Exception {
        // The listing itself is created first, outside the list, so every step below works on its
        // id.
        ApiClient.ApiService api = ApiClient.getService();
        int id = api.submitCooperationType(2, 1).execute().body().getResult().getId();
        // The photo is only uploaded when step 11 runs, because each step is a Callable that
        // builds its request when called.
        RequestBody photo = RequestBody.create(MediaType.parse("multipart/form-data"), java.nio.file.Files.readAllBytes(picture("room", Color.CYAN).toPath()));
        org.json.JSONArray services = new org.json.JSONArray("[{\"id\":62,\"serviceName\":\"Breakfast\",\"unitName\":\"person\",\"unitPrice\":30}]");
        org.json.JSONArray holidays = new org.json.JSONArray("[{\"holidayName\":\"National Day\",\"fee\":588}]");
        // The 24 steps in the editor's order. With steps = 6, the run ends after the pin, so
        // continueListing resumes at the facilities; 10 ends after the cleaning fee, 13 after the
        // title, 15 after the check-in agreement, 17 after the booking rules, 19 after the regular
        // price, 23 after the discounts, and 24 publishes.
        List<Callable<Call<? extends BaseResponse>>> made = java.util.Arrays.asList(
                () -> api.updateBusinessLicence(id, "91330100MA2XYZ", "Lin Homestays Ltd"),
                () -> api.submitIdAuthentication(id, 1, "Amy Traveller", "330106199001011234"),
                () -> api.submitHomeStaySubTypeInfo(id, 11, 4, 2, 2, 1, 1),
                () -> api.submitBedRoomInfoOnly(id, "[{\"id\":1,\"name\":\"Double bed\",\"totalNum\":1}]|[{\"id\":2,\"name\":\"Single bed\",\"totalNum\":1}]|[]"),
                () -> api.submitManageLocationWithHouseNumber(id, "CN", "330000", "330100", "330106", "Longjing Road", "Tea Village", "18"),
                () -> api.submitManageLngLat(id, "30.25", "120.15"),
                () -> api.submitBasicAndSecurityFacilities(id, "1|2", "21"),
                () -> api.submitAdditionalFacilities(id, "41"),
                () -> api.addStandardChargeableServices(id, services),
                () -> api.setCleannessFee(id, 2, 0.05f),
                () -> api.submitMerchantImages(id, api.uploadMerchantImage(id, MultipartBody.Part.createFormData("file", "room.png", photo)).execute().body().getResult()),
                () -> api.submitMerchantDesc(id, "A quiet house among the tea fields."),
                () -> api.submitMerchantName(id, "Tea Field House"),
                () -> api.submitZhimaCreditSetting(id, 650, 700, 1),
                () -> api.submitCheckinProtocol(id, 0, "81|82", "Check-in after 14:00.", "91"),
                () -> api.submitAcceptQuickBooking(id, 1),
                () -> api.submitBookingRuleAndNights(id, 1, "22:00:00", 90, "14:00:00", "22:00:00", "12:00:00", 1, 30, "1|1|1|1|1|2|2"),
                () -> api.submitPricingStrategy(id, 1),
                () -> api.submitRegularPrice(id, 388f),
                () -> api.submitNotBookableDatesForMerchant(id, ""),
                () -> api.submitHolidayCalendarDataByMerchant(id, holidays),
                () -> api.submitCustomizedDateFeeByMerchant(id, "12-31", 688f),
                () -> api.submitFeeDiscount(id, 0.1f, 0.2f),
                () -> api.publishMerchant(id));
        // Steps run strictly in order, and any code other than 0 stops the test with the step's
        // number and the server's message.
        for (int i = 0; i < steps; i++) {
            BaseResponse answer = made.get(i).call().execute().body();
            assertEquals("step " + (i + 1) + ": " + answer.getMsg(), 0, answer.getCode());
        }
        return id;
    }

    /** A traveller whose homestay is made up to some step opens "become a landlord" and continues; the editor resumes. */
    private Activity continueListing() throws Exception {
        View me = meTab(AppDriver.startApp(IndexActivity.class));
        me.findViewById(R.id.rela_be_landlord).performClick();
        Activity become = follow(BecomeLandlordActivity.class);
        // Only the stage buttons that are visible are tapped, in stage order, so whichever stage
        // the saved progress has reached is the one continued.
        for (int id : new int[]{R.id.btn_basic_information_continue, R.id.btn_setting_the_scene_continue, R.id.btn_receptionn_continue}) {
            if (become.findViewById(id).getVisibility() == View.VISIBLE) {
                become.findViewById(id).performClick();
            }
        }
        Activity editor = follow(AddHousingdetailsActivity.class);
        // Polls for up to 50 × 100 ms for the resumed editor to add its step.
        for (int wait = 0; wait < 50 && topStep(editor) == null; wait++) {
            AppDriver.idle(100);
        }
        AppDriver.idle(500);
        return editor;
    }

    /** From the editor resumed at the facilities: facilities, extras (add, edit, delete one), cleaning fee. */
    @Test
    public void landlordSetsFacilitiesPaidExtrasAndCleaningFee() throws Exception {
        User traveller = signIn("13800000002", "traveller123");
        int id = homestayMadeThrough(6);
        Activity editor = continueListing();
        assertTrue(topStep(editor) instanceof HousingFacilitateFacilitiesfragment);

        // Toggles basic facility rows 0 and 2 and security row 1; row 1 of the basic list is left
        // untouched and stays off when read back.
        View facilities = topStep(editor).getView();
        row(facilities, R.id.v_rclv, 0).findViewById(R.id.st).performClick();
        row(facilities, R.id.v_rclv, 2).findViewById(R.id.st).performClick();
        row(facilities, R.id.v_rclv_security, 1).findViewById(R.id.st).performClick();
        assertTrue(next(editor, R.id.btn_next_step7) instanceof HousingAvailableFacilitiesfragment);
        row(topStep(editor).getView(), R.id.v_rclv, 2).findViewById(R.id.st).performClick();
        assertTrue(next(editor, R.id.btn_next_step8) instanceof AddHousingInformation8fragment);

        // Breakfast gets a price; two extras of her own are added, the first edited, the second deleted.
        View extras = topStep(editor).getView();
        ((EditText) row(extras, R.id.v_rclv, 1).findViewById(R.id.et_content)).setText("35");
        // Each "add" opens the paid-service step on top; saving returns to the extras list with
        // one more custom row.
        for (String name : new String[]{"Bike hire", "Laundry"}) {
            topStep(editor).getView().findViewById(R.id.tv_add).performClick();
            AppDriver.idle(300);
            View extra = topStep(editor).getView();
            type(extra, R.id.et_name, name);
            type(extra, R.id.et_introduce, name + " for guests");
            type(extra, R.id.et_unit, "day");
            type(extra, R.id.et_price, "20");
            assertTrue(next(editor, R.id.btn_save) instanceof AddHousingInformation8fragment);
        }
        // Tapping custom row 0 reopens it for editing, and its price is changed to 25.
        row(topStep(editor).getView(), R.id.v_rclv_custom, 0).findViewById(R.id.linear_order).performClick();
        AppDriver.idle(300);
        assertTrue(topStep(editor) instanceof AddPaidServicefragment);
        type(topStep(editor).getView(), R.id.et_price, "25");
        assertTrue(next(editor, R.id.btn_save) instanceof AddHousingInformation8fragment);
        row(topStep(editor).getView(), R.id.v_rclv_custom, 1).findViewById(R.id.linear_order).performClick();
        AppDriver.idle(300);
        // With the second extra open, the editor's "more" menu deletes it, which returns to the
        // extras list with one custom row left.
        editor.findViewById(R.id.iv_more).performClick();
        AppDriver.inLatestPopup(R.id.btn_delete).performClick();
        AppDriver.idle(1000);
        assertTrue(topStep(editor) instanceof AddHousingInformation8fragment);
        assertEquals(1, ((RecyclerView) topStep(editor).getView().findViewById(R.id.v_rclv_custom)).getAdapter().getItemCount());
        assertTrue(next(editor, R.id.btn_next_step9) instanceof HousingCleaningFeefragment);

        // The cleaning fee closes the first stage: the landlord is sent back to the three-stage page.
        ((RadioButton) topStep(editor).getView().findViewById(R.id.rb_fixed)).setChecked(true);
        type(topStep(editor).getView(), R.id.et_price, "8");
        topStep(editor).getView().findViewById(R.id.btn_next_step).performClick();
        AppDriver.idle(1000);
        // The cleaning fee ends the first stage, so the editor sends the user back to the stage
        // page instead of to another step.
        assertEquals(BecomeLandlordActivity.class.getName(), AppDriver.nextStarted().getComponent().getClassName());

        MerchantDataBean saved = ApiClient.getService().getHomeStayMerchantData(id, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1).execute().body().getResult();
        assertTrue(saved.getFacilitiesBasicList().get(0).isSupplyStatus());
        assertTrue(!saved.getFacilitiesBasicList().get(1).isSupplyStatus());
        assertTrue(saved.getFacilitiesBasicList().get(2).isSupplyStatus());
        assertTrue(saved.getFacilitiesSecurityList().get(1).isSupplyStatus());
        assertTrue(saved.getFacilitiesAdditionalList().get(2).isSupplyStatus());
        // The chargeable services are fetched on their own and set on the merchant data before
        // they are checked.
        saved.setStandardChargeableServiceList(ApiClient.getService().getHomeStayChargeableServices(id, 1).execute().body().getResult().getStandardChargeableServiceList());
        saved.setSelfDefinedChargeableServiceList(ApiClient.getService().getHomeStayChargeableServices(id, 1).execute().body().getResult().getSelfDefinedChargeableServiceList());
        // Standard service 0 ends up not supplied, while the service at row 1 keeps the 35 typed
        // into its price.
        assertTrue(!saved.getStandardChargeableServiceList().get(0).isSupplyStatus());
        assertEquals(35f, saved.getStandardChargeableServiceList().get(1).getUnitPrice(), 0.001);
        assertEquals(1, saved.getSelfDefinedChargeableServiceList().size());
        assertEquals("Bike hire", saved.getSelfDefinedChargeableServiceList().get(0).getServiceName());
        assertEquals(25f, saved.getSelfDefinedChargeableServiceList().get(0).getUnitPrice(), 0.001);
        assertEquals(2, saved.getMerchantFeeSetting().getCleannessFeeMode());
        assertEquals(0.08, saved.getBaseInfo().getCleannessFeeRate(), 1e-6);
        // The proportion after the first stage is 0.4.
        assertEquals(0.4, saved.getBaseInfo().getInfoCompleteProportion(), 1e-9);
    }

    /** Hands a picture back to whatever the screen asked the gallery for. */
    private static void galleryAnswers(Activity screen, File picture) {
        ShadowActivity shadow = shadowOf(screen);
        ShadowActivity.IntentForResult asked = shadow.getNextStartedActivityForResult();
        // The screen must have asked for a pick from the gallery, and the file Uri is handed back
        // as the answer.
        assertEquals(Intent.ACTION_PICK, asked.intent.getAction());
        shadow.receiveResult(asked.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));
        // 1000 ms lets the picked picture upload.
        AppDriver.idle(1000);
    }

    /** From the editor resumed at the photos: cover and second photo, description, title. */
    @Test
    public void landlordAddsPhotosDescriptionAndTitle() throws Exception {
        signIn("13800000002", "traveller123");
        int id = homestayMadeThrough(10);
        Activity editor = continueListing();
        assertTrue(topStep(editor) instanceof HousingAddPhotofragment);
        // The photo step first shows a page with an add button; the picture grid is the step it
        // opens.
        assertTrue(next(editor, R.id.btn_add_photo) instanceof HousingPhotoSelectfragment);

        View photos = topStep(editor).getView();
        // The cover is picked first, then the first grid cell gets the second photo.
        photos.findViewById(R.id.iv_cover).performClick();
        AppDriver.inLatestPopup(R.id.btn_map_storage).performClick();
        galleryAnswers(editor, picture("cover", Color.GREEN));
        row(photos, R.id.v_rclv, 0).findViewById(R.id.iv).performClick();
        AppDriver.inLatestPopup(R.id.btn_map_storage).performClick();
        galleryAnswers(editor, picture("garden", Color.MAGENTA));
        assertTrue(next(editor, R.id.btn_next_step) instanceof AddHousingDescribeFragmeng);

        type(topStep(editor).getView(), R.id.et, "A quiet house among the tea fields, ten minutes from West Lake.");
        assertTrue(next(editor, R.id.btn_next_step) instanceof AddHousingTitleFragmeng);
        type(topStep(editor).getView(), R.id.et, "Tea Field House");
        // Saving the title ends this stage, so the editor finishes instead of showing another
        // step.
        next(editor, R.id.btn_next_step);
        assertTrue(editor.isFinishing());

        MerchantDataBean saved = ApiClient.getService().getHomeStayMerchantData(id, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1).execute().body().getResult();
        assertEquals(2, saved.getMerchantImageList().size());
        assertEquals("A quiet house among the tea fields, ten minutes from West Lake.", saved.getBaseInfo().getIntroduction());
        assertEquals("Tea Field House", saved.getBaseInfo().getName());
        // The cover becomes the first stored image, and its URL serves as the listing's thumbnail.
        assertEquals(saved.getMerchantImageList().get(0).getImageUrl(), saved.getBaseInfo().getThumbnailUrl());
        // The proportion after the second stage is 0.52.
        assertEquals(0.52, saved.getBaseInfo().getInfoCompleteProportion(), 1e-9);
    }

    /** A refused photo upload is not sent again at once, but with the next photo. */
    @Test
    public void aRefusedPhotoIsSentAgainWithTheNextOne() throws Exception {
        signIn("13800000002", "traveller123");
        homestayMadeThrough(10);
        Activity editor = continueListing();
        assertTrue(next(editor, R.id.btn_add_photo) instanceof HousingPhotoSelectfragment);
        int[] sent = {0};
        // Every upload to this route is counted and refused with error 20090, so the counter shows
        // how many requests each pick causes.
        server.get().route("merchantMode/manageCommon/uploadMerchantSingleImage", request -> {
            sent[0]++;
            throw new stayserver.StayServer.ApiError(20090, "busy");
        });
        View photos = topStep(editor).getView();
        photos.findViewById(R.id.iv_cover).performClick();
        AppDriver.inLatestPopup(R.id.btn_map_storage).performClick();
        galleryAnswers(editor, picture("cover", Color.GREEN));
        AppDriver.idle(1500);
        // One request for the first pick, and the cover shows the upload_failed text.
        assertEquals(1, sent[0]);
        assertEquals(editor.getString(R.string.upload_failed), ((TextView) photos.findViewById(R.id.tv_pro)).getText().toString());
        row(photos, R.id.v_rclv, 0).findViewById(R.id.iv).performClick();
        AppDriver.inLatestPopup(R.id.btn_map_storage).performClick();
        galleryAnswers(editor, picture("garden", Color.MAGENTA));
        AppDriver.idle(1500);
        // Two requests in all after the second pick: the refused picture was not retried by itself
        // during the first 1500 ms wait.
        assertEquals(2, sent[0]);
    }

    /** Taps a node of a step bar. */
    private static void tapNode(MutiProgress bar, int node, int nodes) {
        bar.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(200, View.MeasureSpec.EXACTLY));
        bar.layout(0, 0, 1000, 200);
        // The centre of the node's slice of the width between the paddings; with no padding and 3
        // nodes, node 1 is at x = 1000 / 3 × 1.5 = 500, and node 2 at about 833.
        float x = bar.getPaddingLeft() + (1000f - bar.getPaddingLeft() - bar.getPaddingRight()) / nodes * (node + 0.5f);
        bar.dispatchTouchEvent(android.view.MotionEvent.obtain(0, 0, android.view.MotionEvent.ACTION_DOWN, x, 20, 0));
        bar.dispatchTouchEvent(android.view.MotionEvent.obtain(0, 10, android.view.MotionEvent.ACTION_UP, x, 20, 0));
    }

    /** From the editor resumed at the guest requirements: Zhima credit levels, house rules, check-in agreement. */
    @Test
    public void landlordSetsGuestRequirementsRulesAndAgreement() throws Exception {
        signIn("13800000002", "traveller123");
        int id = homestayMadeThrough(13);
        Activity editor = continueListing();
        assertTrue(topStep(editor) instanceof AddHousingSetPostulatefragment);

        // Deposit-free from 650 points, quick booking from 700.
        topStep(editor).getView().findViewById(R.id.tv_setting).performClick();
        AppDriver.idle(1000);
        assertTrue(topStep(editor) instanceof AddHousingSetZMXYfragment);
        View levels = topStep(editor).getView();
        ((android.widget.Switch) levels.findViewById(R.id.switch_1)).setChecked(true);
        ((android.widget.Switch) levels.findViewById(R.id.switch_2)).setChecked(true);
        // Node 1 of three on the first bar and node 2 on the second are read back below as 650 and
        // 700.
        tapNode(levels.findViewById(R.id.mp_1), 1, 3);
        tapNode(levels.findViewById(R.id.mp_2), 2, 3);
        assertTrue(next(editor, R.id.btn_next_step) instanceof AddHousingSetPostulatefragment);
        assertTrue(next(editor, R.id.btn_next_step) instanceof HousingOccupancyAgreementfragment);

        // Pets allowed, no parties; a house rule and one defect.
        View agreement = topStep(editor).getView();
        // Agreement rows 0 and 2 are toggled; read back, rows 0 and 2 are required and row 1 is
        // not.
        row(agreement, R.id.v_rclv, 0).findViewById(R.id.st).performClick();
        row(agreement, R.id.v_rclv, 2).findViewById(R.id.st).performClick();
        // Adding a house rule opens its own step; saving it returns to the agreement, which then
        // shows the rule.
        agreement.findViewById(R.id.tv_add_regulations).performClick();
        AppDriver.idle(300);
        assertTrue(topStep(editor) instanceof HousingAddRegulationsfragment);
        type(topStep(editor).getView(), R.id.et_content, "Shoes off indoors.");
        assertTrue(next(editor, R.id.btn_next_step) instanceof HousingOccupancyAgreementfragment);
        agreement.findViewById(R.id.tv_add_details).performClick();
        AppDriver.idle(1000);
        assertTrue(topStep(editor) instanceof HousingAddDetailsfragment);
        // Defect row 1 is marked, and read back it is the only defect supplied.
        row(topStep(editor).getView(), R.id.v_rclv, 1).findViewById(R.id.st).performClick();
        assertTrue(next(editor, R.id.btn_next_step) instanceof HousingOccupancyAgreementfragment);
        assertEquals("Shoes off indoors.", ((TextView) agreement.findViewById(R.id.tv_regulations)).getText().toString());
        assertTrue(next(editor, R.id.btn_next_step) instanceof HousingReserveModefragment);

        MerchantDataBean saved = ApiClient.getService().getHomeStayMerchantData(id, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1).execute().body().getResult();
        assertEquals(650, saved.getBaseInfo().getZhimaCreditDepositFree());
        assertEquals(700, saved.getBaseInfo().getZhimaCreditQuickBooking());
        assertEquals("Shoes off indoors.", saved.getBaseInfo().getBuyNotice());
        assertTrue(saved.getCheckinProtocolList().get(0).isRequireStatus());
        assertTrue(!saved.getCheckinProtocolList().get(1).isRequireStatus());
        assertTrue(saved.getCheckinProtocolList().get(2).isRequireStatus());
        assertTrue(!saved.getDefectList().get(0).isSupplyStatus());
        assertTrue(saved.getDefectList().get(1).isSupplyStatus());
        // The proportion after the guest requirements is 0.6.
        assertEquals(0.6, saved.getBaseInfo().getInfoCompleteProportion(), 1e-9);
    }

    /** From the editor resumed at the booking mode: instant booking, then the booking rules and nights. */
    @Test
    public void landlordSetsBookingModeRulesAndNights() throws Exception {
        signIn("13800000002", "traveller123");
        int id = homestayMadeThrough(15);
        Activity editor = continueListing();
        assertTrue(topStep(editor) instanceof HousingReserveModefragment);

        // Instant booking on, off again (after confirming both conditions), and on.
        View mode = topStep(editor).getView();
        // The first tap on confirm turns instant booking on and saves it at once, as the service
        // shows.
        mode.findViewById(R.id.tv_confirm).performClick();
        AppDriver.idle(800);
        assertTrue(ApiClient.getService().getHomeStayBaseInfo(id, 1).execute().body().getResult().getBaseInfo().isAcceptQuickBooking());
        // While instant booking is on, confirm opens the conditions step; both boxes must be
        // checked before it is turned off.
        mode.findViewById(R.id.tv_confirm).performClick();
        AppDriver.idle(300);
        assertTrue(topStep(editor) instanceof HousingPredeterminedSelectinfragment);
        ((android.widget.CheckBox) topStep(editor).getView().findViewById(R.id.rb_1)).setChecked(true);
        ((android.widget.CheckBox) topStep(editor).getView().findViewById(R.id.rb_2)).setChecked(true);
        assertTrue(next(editor, R.id.btn_next_step) instanceof HousingReserveModefragment);
        assertTrue(!ApiClient.getService().getHomeStayBaseInfo(id, 1).execute().body().getResult().getBaseInfo().isAcceptQuickBooking());
        // Tapped again, confirm turns instant booking back on before the user moves on.
        mode.findViewById(R.id.tv_confirm).performClick();
        AppDriver.idle(800);
        assertTrue(next(editor, R.id.btn_next_step) instanceof HousingReserveStatefragment);

        // Three hours' notice, check-in from 15:30, two nights at least on Fridays and Saturdays, at most 14.
        View rules = topStep(editor).getView();
        rules.findViewById(R.id.ll_advance_time).performClick();
        // Row 2 of the notice dialog is saved as three hours.
        chooseInDialog(2);
        rules.findViewById(R.id.ll_the_earliest_occupancy).performClick();
        android.app.AlertDialog time = (android.app.AlertDialog) ShadowDialog.getLatestDialog();
        NumberPicker hour = time.findViewById(R.id.np_hour);
        NumberPicker minute = time.findViewById(R.id.np_minute);
        hour.setValue(15);
        // NumberPicker.setValue does not notify its listener, so the change is reported by hand
        // for each picker.
        shadowOf(hour).getOnValueChangeListener().onValueChange(hour, 14, 15);
        minute.setValue(30);
        shadowOf(minute).getOnValueChangeListener().onValueChange(minute, 0, 30);
        time.getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
        AppDriver.idle(200);
        rules.findViewById(R.id.tv_day_to_week_setting).performClick();
        AppDriver.idle(300);
        assertTrue(topStep(editor) instanceof HousingLeastCheckToWeekfragment);
        // Friday and Saturday get a two-night minimum; the other days keep 1, as Sunday shows
        // below.
        type(topStep(editor).getView(), R.id.et_Friday, "2");
        type(topStep(editor).getView(), R.id.et_Saturday, "2");
        assertTrue(next(editor, R.id.btn_save) instanceof HousingReserveStatefragment);
        type(rules, R.id.et_maximum_day, "14");
        assertTrue(next(editor, R.id.btn_next_step) instanceof HousingPricePlanfragment);

        MerchantDataBean saved = ApiClient.getService().getHomeStayBookingRule(id, 1, 1).execute().body().getResult();
        BookingRuleBean rule = saved.getMerchantBookingRule();
        assertEquals(3, rule.getNoticeTimeBeforeCheckin());
        assertEquals("15:30:00", rule.getCheckinEarliestTime());
        // The last check-in time is untouched and keeps the 22:00:00 saved by step 17.
        assertEquals("22:00:00", rule.getCheckinLastTime());
        BookingRuleForNights nights = saved.getMerchantBookingRuleForNights();
        assertEquals(14, nights.getMaxNights());
        assertEquals(Integer.valueOf(2), nights.getFridayMinNights());
        assertEquals(Integer.valueOf(2), nights.getSaturdayMinNights());
        assertEquals(Integer.valueOf(1), nights.getSundayMinNights());
        // The proportion after the booking rules is 0.68.
        assertEquals(0.68, ApiClient.getService().getHomeStayBaseInfo(id, 1).execute().body().getResult().getBaseInfo().getInfoCompleteProportion(), 1e-9);
    }

    /** From the editor resumed at the pricing plan: the floating strategy and its prices. */
    @Test
    public void landlordChoosesFloatingPricingWithItsBounds() throws Exception {
        signIn("13800000002", "traveller123");
        int id = homestayMadeThrough(17);
        Activity editor = continueListing();
        assertTrue(topStep(editor) instanceof HousingPricePlanfragment);
        ((RadioButton) topStep(editor).getView().findViewById(R.id.rb_fluctuation)).setChecked(true);
        assertTrue(next(editor, R.id.btn_next_step) instanceof HousingPriceFluctuationfragment);
        // Moving past the plan already saves it, so the proportion is 0.72 before any price is
        // typed.
        assertEquals(0.72, ApiClient.getService().getHomeStayBaseInfo(id, 1).execute().body().getResult().getBaseInfo().getInfoCompleteProportion(), 1e-9);

        View prices = topStep(editor).getView();
        type(prices, R.id.et_base_price, "400");
        type(prices, R.id.et_minimum_price, "300");
        type(prices, R.id.et_maximum_price, "600");
        // The scale is per mille and may not pass 100‰.
        type(prices, R.id.et_proportion, "500");
        assertTrue(next(editor, R.id.btn_next_step) instanceof HousingPriceFluctuationfragment);
        assertEquals(editor.getString(R.string.housing_txt125), org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
        // 50‰ is accepted and stored as a sliding scale of 0.05, that is 50 divided by 1000.
        type(prices, R.id.et_proportion, "50");
        assertTrue(next(editor, R.id.btn_next_step) instanceof HousingPriceCalendarfragment);

        SystemConfigureBean fees = ApiClient.getService().getHomeStayFeeSetting(id, 1).execute().body().getResult().getMerchantFeeSetting();
        assertEquals(2, fees.getPricingStrategy());
        assertEquals(400f, fees.getRegularPrice(), 0.001);
        assertEquals(300f, fees.getLowestPrice(), 0.001);
        assertEquals(600f, fees.getHighestPrice(), 0.001);
        assertEquals(0.05f, fees.getSlidingScale(), 0.0001);
        // The proportion after the floating prices is 0.8.
        assertEquals(0.8, ApiClient.getService().getHomeStayBaseInfo(id, 1).execute().body().getResult().getBaseInfo().getInfoCompleteProportion(), 1e-9);
    }

    /** An editor the system rebuilds after it was put away opens its step again from the start. */
    @Test
    public void aRecreatedEditorOpensItsStepAgainAndGoesOn() throws Exception {
        signIn("13800000002", "traveller123");
        homestayMadeThrough(17);
        Activity editor = continueListing();
        android.os.Bundle saved = new android.os.Bundle();
        // The editor's state is saved and a new editor is built from the same intent and bundle,
        // as the system would after putting it away.
        androidx.test.platform.app.InstrumentationRegistry.getInstrumentation().callActivityOnSaveInstanceState(editor, saved);
        Activity again = org.robolectric.Robolectric.buildActivity(AddHousingdetailsActivity.class, editor.getIntent()).setup(saved).get();
        for (int wait = 0; wait < 50 && topStep(again) == null; wait++) {
            AppDriver.idle(100);
        }
        AppDriver.idle(500);
        // Exactly one fragment sits in fl_frame after the rebuild, so the restored step is not
        // added on top of a re-opened one.
        int steps = 0;
        for (Fragment step : ((FragmentActivity) again).getSupportFragmentManager().getFragments()) {
            steps += step.getId() == R.id.fl_frame ? 1 : 0;
        }
        assertEquals(1, steps);
        ((RadioButton) topStep(again).getView().findViewById(R.id.rb_fluctuation)).setChecked(true);
        assertTrue(next(again, R.id.btn_next_step) instanceof HousingPriceFluctuationfragment);
    }

    /** Whether the traveller's home page lists a homestay. */
    private static boolean onHomePage(int id) throws Exception {
        // Reads the home page's homestays from the service and checks whether the id is among
        // them.
        for (MerchantBase stay : ApiClient.getService().getHomepageData().execute().body().getResult().getHomeStays()) {
            if (stay.getId() == id) {
                return true;
            }
        }
        return false;
    }

    /**
     * A finished homestay is released from the three-stage page; in landlord mode it is in
     * the published list, its preview takes it offline and online; travellers find and open it.
     */
    @Test
    public void finishedListingIsReleasedManagedAndFoundByTravellers() throws Exception {
        User owner = signIn("13800000002", "traveller123");
        // 23 steps leave a complete homestay that is not yet published, so the stage page offers
        // release.
        int id = homestayMadeThrough(23);
        View me = meTab(AppDriver.startApp(IndexActivity.class));
        me.findViewById(R.id.rela_be_landlord).performClick();
        Activity become = follow(BecomeLandlordActivity.class);
        assertEquals(View.VISIBLE, become.findViewById(R.id.btn_release).getVisibility());
        become.findViewById(R.id.btn_release).performClick();
        AppDriver.idle(1000);
        assertTrue(become.isFinishing());
        // Release publishes the homestay, and it appears on the traveller's home page.
        assertTrue(onHomePage(id));

        // Now a landlord with a second homestay in the making: the switch opens the landlord
        // screen, whose listings tab shows the first online and the second in progress.
        assertEquals(0, AppDriver.code(ApiClient.getService().submitCooperationType(2, 1)));
        // Drains the earlier screens' intents so that follow sees the landlord screen's intent.
        while (AppDriver.nextStarted() != null) {
            // done with the earlier screens
        }
        me = meTab(AppDriver.startApp(IndexActivity.class));
        me.findViewById(R.id.rela_rental_mode).performClick();
        Activity business = follow(BusinessIndexActivity.class);
        AppDriver.idle(1000);
        View housing = ((FragmentActivity) business).getSupportFragmentManager().findFragmentByTag(
                ((FragmentTabHost) business.findViewById(android.R.id.tabhost)).getCurrentTabTag()).getView();
        assertEquals(View.VISIBLE, housing.findViewById(R.id.published_list).getVisibility());
        assertEquals(1, ((RecyclerView) housing.findViewById(R.id.have_in_hand_list)).getAdapter().getItemCount());
        // The price shown is the regular price of 388 from step 19, printed as a float.
        assertEquals("388.0", ((TextView) row(housing, R.id.published_list, 0).findViewById(R.id.tv_price)).getText().toString());
        row(housing, R.id.published_list, 0).findViewById(R.id.ll_item).performClick();
        Activity preview = follow(HousingPreviewActivity.class);
        AppDriver.idle(1000);
        assertTrue(AppDriver.texts(preview.getWindow().getDecorView()).contains("Tea Field House"));

        preview.findViewById(R.id.btn_more).performClick();
        // The online button toggles: tapped on a published listing, it takes the listing off the
        // home page and makes its detail request fail.
        AppDriver.inLatestPopup(R.id.btn_online).performClick();
        AppDriver.idle(1000);
        assertTrue(!onHomePage(id));
        assertTrue(AppDriver.code(ApiClient.getService().getHomestayDetail(String.valueOf(id))) != 0);

        // The preview is reopened with state 2 and housing type 4, and the same button puts the
        // listing back online.
        Intent again = new Intent(business, HousingPreviewActivity.class).putExtra("merchant_id", id).putExtra("STATE", 2).putExtra("HOUSING_TYPE", 4);
        preview = AppDriver.launch(again);
        AppDriver.idle(1000);
        preview.findViewById(R.id.btn_more).performClick();
        AppDriver.inLatestPopup(R.id.btn_online).performClick();
        AppDriver.idle(1000);
        assertTrue(onHomePage(id));

        // A traveller opens it as the lists do.
        Activity detail = AppDriver.launch(new Intent(business, HomestayDetailActivity.class).putExtra("merchant_id", String.valueOf(id)));
        AppDriver.idle(2000);
        assertTrue(AppDriver.texts(detail.getWindow().getDecorView()).contains("Tea Field House"));

        // A night priced past the 90 days ahead of the booking rules is quoted at its price.
        LocalDate late = LocalDate.now().plusDays(120);
        assertEquals(0, AppDriver.code(ApiClient.getService().submitCustomizedDateFeeByMerchant(id, monthDay(late), 640f)));
        assertEquals(0, new java.math.BigDecimal("640").compareTo(ApiClient.getService().getHomestayPrice(String.valueOf(id), late.toString(),
                late.plusDays(1).toString(), "", 0, 0, false).execute().body().getResult().getRoomAmount()));
    }

    /** Taps a day in a month calendar (com.henry.calendarview), scrolling to its month first. */
    private static void tapDay(RecyclerView calendar, LocalDate date) throws Exception {
        // MonthView's year and month fields and its dayAt method are private and read by
        // reflection; the month field is 0-based, hence getMonthValue() - 1.
        Class<?> monthView = Class.forName("com.henry.calendarview.MonthView");
        java.lang.reflect.Field year = monthView.getDeclaredField("mYear");
        java.lang.reflect.Field month = monthView.getDeclaredField("mMonth");
        java.lang.reflect.Method dayAt = monthView.getDeclaredMethod("dayAt", float.class, float.class);
        year.setAccessible(true);
        month.setAccessible(true);
        dayAt.setAccessible(true);
        // Each month is scrolled to and laid out at 1080x1920, and the shown children are searched
        // for the month view of the date.
        for (int position = 0; position < calendar.getAdapter().getItemCount(); position++) {
            calendar.scrollToPosition(position);
            calendar.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
            calendar.layout(0, 0, 1080, 1920);
            for (int i = 0; i < calendar.getChildCount(); i++) {
                if (!monthView.isInstance(calendar.getChildAt(i))) {
                    continue;
                }
                View view = calendar.getChildAt(i);
                if (year.getInt(view) == date.getYear() && month.getInt(view) == date.getMonthValue() - 1) {
                    // The month view is scanned in steps of 10 px down and 40 px across until
                    // dayAt returns the wanted day, and that spot gets a down and an up event.
                    for (int y = 0; y < view.getHeight(); y += 10) {
                        for (int x = 5; x < view.getWidth(); x += 40) {
                            if ((int) dayAt.invoke(view, (float) x, (float) y) == date.getDayOfMonth()) {
                                view.dispatchTouchEvent(android.view.MotionEvent.obtain(0, 0, android.view.MotionEvent.ACTION_DOWN, x, y, 0));
                                view.dispatchTouchEvent(android.view.MotionEvent.obtain(0, 10, android.view.MotionEvent.ACTION_UP, x, y, 0));
                                AppDriver.idle(100);
                                return;
                            }
                        }
                    }
                }
            }
        }
        // Thrown when no laid-out month holds the date, for example a date beyond the calendar's
        // range.
        throw new AssertionError("no " + date + " in the calendar");
    }

    private static String monthDay(LocalDate day) {
        // Month and day, both zero-padded with a dash, so 2 March gives "03-02": the key format of
        // the fee calendar and of the day extras.
        return String.format("%02d-%02d", day.getMonthValue(), day.getDayOfMonth());
    }

    /** From the editor resumed at the price calendar: closed day, holiday price, custom price and its recovery, discounts. */
    @Test
    public void landlordSetsCalendarHolidayAndCustomPricesAndDiscounts() throws Exception {
        signIn("13800000002", "traveller123");
        int id = homestayMadeThrough(19);
        Activity editor = continueListing();
        assertTrue(topStep(editor) instanceof HousingPriceCalendarfragment);
        // The closed, special and recovered days are 10, 12 and 13 days ahead, all within the
        // calendar.
        LocalDate closed = LocalDate.now().plusDays(10);
        LocalDate special = LocalDate.now().plusDays(12);
        LocalDate recovered = LocalDate.now().plusDays(13);
        // A tapped day on the price calendar is saved as not bookable.
        tapDay(topStep(editor).getView().findViewById(R.id.dpv_calendar), closed);
        assertTrue(next(editor, R.id.btn_next_step) instanceof HousingHolidayCustomfragment);

        // Christmas at 588.
        topStep(editor).getView().findViewById(R.id.tv_holiday).performClick();
        AppDriver.idle(1000);
        assertTrue(topStep(editor) instanceof HousingHolidayPricefragment);
        View holidays = topStep(editor).getView();
        // A lone "." is refused, so saving stays on the holiday price step.
        type(holidays, R.id.et_price, ".");
        assertTrue(next(editor, R.id.btn_save) instanceof HousingHolidayPricefragment);
        ((android.widget.CompoundButton) holidays.findViewById(R.id.cb_fluctuation)).setChecked(false);
        RecyclerView rows = holidays.findViewById(R.id.v_rclv);
        for (int i = 0; i < rows.getAdapter().getItemCount(); i++) {
            View row = row(holidays, R.id.v_rclv, i);
            // Only the Christmas row gets a price; read back, every other holiday's fee is 0.
            if (((TextView) row.findViewById(R.id.tv_name)).getText().toString().equals("Christmas")) {
                ((EditText) row.findViewById(R.id.et_price)).setText("588");
            }
        }
        assertTrue(next(editor, R.id.btn_save) instanceof HousingHolidayCustomfragment);

        // Two days at 520, then the second back to the usual price.
        topStep(editor).getView().findViewById(R.id.tv_user_defined).performClick();
        AppDriver.idle(1000);
        assertTrue(topStep(editor) instanceof HousingUserDefinedPriceCalendarfragment);
        // Two days are selected together, and the price typed next applies to both.
        tapDay(topStep(editor).getView().findViewById(R.id.dpv_calendar), special);
        tapDay(topStep(editor).getView().findViewById(R.id.dpv_calendar), recovered);
        assertTrue(next(editor, R.id.btn_next_step) instanceof HousingUserDefinedPricefragment);
        type(topStep(editor).getView(), R.id.et_price, ".");
        assertTrue(next(editor, R.id.btn_save) instanceof HousingUserDefinedPricefragment);
        type(topStep(editor).getView(), R.id.et_price, "520");
        assertTrue(next(editor, R.id.btn_save) instanceof HousingUserDefinedPriceCalendarfragment);
        // The recovered day is then selected alone, and the recovery button gives it back the
        // usual price, so no custom entry remains for it.
        tapDay(topStep(editor).getView().findViewById(R.id.dpv_calendar), recovered);
        assertTrue(next(editor, R.id.btn_next_step) instanceof HousingUserDefinedPricefragment);
        assertTrue(next(editor, R.id.btn_recovery) instanceof HousingUserDefinedPriceCalendarfragment);
        assertTrue(next(editor, R.id.btn_next_step) instanceof HousingHolidayCustomfragment);

        // 10% off a week, 25% off a month; the stage ends on the three-stage page.
        assertTrue(next(editor, R.id.btn_next_step) instanceof HousingDiscountfragment);
        // The "." typed first is then replaced by 10, and weekly 10 and monthly 25 are stored as
        // 0.1 and 0.25.
        type(topStep(editor).getView(), R.id.et_price_week, ".");
        type(topStep(editor).getView(), R.id.et_price_week, "10");
        type(topStep(editor).getView(), R.id.et_price_month, "25");
        topStep(editor).getView().findViewById(R.id.btn_next_step).performClick();
        AppDriver.idle(1000);
        // The discounts close the last stage, so the editor sends the user back to the stage page.
        assertEquals(BecomeLandlordActivity.class.getName(), AppDriver.nextStarted().getComponent().getClassName());

        MerchantDataBean saved = ApiClient.getService().getHomeStayMerchantData(id, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1).execute().body().getResult();
        java.util.Map<String, FeeCustomizeCalendarBean> days = new java.util.HashMap<>();
        // Fee calendar entries are keyed by their date string, the same "MM-dd" form that monthDay
        // builds.
        for (FeeCustomizeCalendarBean day : saved.getFeeCustomizeCalendarList()) {
            days.put(day.getDateStr(), day);
        }
        assertTrue(!days.get(monthDay(closed)).isBookable());
        assertEquals(520, days.get(monthDay(special)).getFee().intValue());
        assertTrue(!days.containsKey(monthDay(recovered)));
        for (HolidayBase holiday : saved.getFeeHolidayCalendarList()) {
            assertEquals(holiday.getHolidayName().equals("Christmas") ? 588f : 0f, holiday.getFee(), 0.001);
        }
        assertEquals(0.1, saved.getMerchantFeeSetting().getWeekRentDiscount(), 1e-6);
        assertEquals(0.25, saved.getMerchantFeeSetting().getMonthRentDiscount(), 1e-6);
        // With every stage done, the proportion is 1.0.
        assertEquals(1.0, saved.getBaseInfo().getInfoCompleteProportion(), 1e-9);
    }

    /** The calendar tab of the landlord screen, which the app opens from its start in landlord mode. */
    private static View calendarTab(User owner) throws Exception {
        // The flag is written straight to this user's preference file instead of going through the
        // mode switch; tab 1 of the landlord screen is the calendar.
        TouApplication.getAppContext().getSharedPreferences("sp_name" + owner.getId(), Context.MODE_PRIVATE).edit().putBoolean("ismerchant", true).commit();
        Activity business = AppDriver.startApp(BusinessIndexActivity.class);
        FragmentTabHost tabs = business.findViewById(android.R.id.tabhost);
        tabs.getTabWidget().getChildTabViewAt(1).performClick();
        AppDriver.idle(1500);
        return ((FragmentActivity) business).getSupportFragmentManager().findFragmentByTag(tabs.getCurrentTabTag()).getView();
    }

    /** The landlord's calendar tab: close a day, open it again, adjust the plan, custom price. */
    @Test
    public void landlordClosesAndOpensDaysOnTheCalendarTab() throws Exception {
        User owner = signIn("13800000002", "traveller123");
        int id = homestayMadeThrough(24);
        LocalDate day = LocalDate.now().plusDays(20);
        // The day after is on promotion at 299.
        assertEquals(0, AppDriver.code(ApiClient.getService().submitActivityCalendarFee(id, 1, 1, monthDay(day.plusDays(1)), LocalDate.now() + " 10:00:00", 2, 299f)));
        View calendar = calendarTab(owner);
        assertTrue(AppDriver.texts(calendar).contains("Tea Field House"));

        tapDay(calendar.findViewById(R.id.dpv_calendar), day);
        calendar.findViewById(R.id.tv_close_reservations).performClick();
        AppDriver.idle(1500);
        BookCalendar days = ApiClient.getService().getPreferredCalendarDetail().execute().body().getResult().getHousingInfos().get(0).getCalendar();
        // The calendar detail keys its days by month and day with no dash, so 2 March is "0302",
        // unlike monthDay's "03-02".
        String key = String.format("%02d%02d", day.getMonthValue(), day.getDayOfMonth());
        assertTrue(!days.getCalendarDays().get(key).isBookable());

        tapDay(calendar.findViewById(R.id.dpv_calendar), day);
        // On a closed day, the same button reads open_reservation, and tapping it opens the day
        // again.
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.open_reservation), ((TextView) calendar.findViewById(R.id.tv_close_reservations)).getText().toString());
        calendar.findViewById(R.id.tv_close_reservations).performClick();
        AppDriver.idle(1500);
        days = ApiClient.getService().getPreferredCalendarDetail().execute().body().getResult().getHousingInfos().get(0).getCalendar();
        assertTrue(days.getCalendarDays().get(key).isBookable());

        // "Adjust plan" opens the editor at the pricing plan; "custom price" its own screen, with the promotion's price.
        calendar.findViewById(R.id.tv_price_plan).performClick();
        Activity editor = follow(AddHousingdetailsActivity.class);
        for (int wait = 0; wait < 30 && topStep(editor) == null; wait++) {
            AppDriver.idle(100);
        }
        assertTrue(topStep(editor) instanceof HousingPricePlanfragment);
        // The calendar tab's view is used again after the editor is launched.
        tapDay(calendar.findViewById(R.id.dpv_calendar), day.plusDays(1));
        calendar.findViewById(R.id.tv_change_price).performClick();
        Intent custom = AppDriver.nextStarted();
        assertEquals(HousingUserDefinedPriceActivity.class.getName(), custom.getComponent().getClassName());
        // The custom-price screen receives the selected day in "MM-dd" form, activity type 1 and
        // the promotional price 299 as a String.
        assertEquals(monthDay(day.plusDays(1)), custom.getStringExtra("SELECTDAYS"));
        assertEquals(1, custom.getIntExtra("ACTIVITYTYPE", 0));
        assertEquals(299, new java.math.BigDecimal(custom.getStringExtra("PRICE")).intValue());
    }

    /** A night the landlord closes on the calendar tab is busy on the traveller's booking calendar: neither picked nor inside a stay, nor priced. */
    @Test
    public void travellerCantBookANightTheLandlordClosed() throws Exception {
        User landlord = signIn("13800000001", "landlord123");
        int id = homestayMadeThrough(24);
        View calendar = calendarTab(landlord);
        LocalDate closed = LocalDate.now().plusDays(20);
        tapDay(calendar.findViewById(R.id.dpv_calendar), closed);
        calendar.findViewById(R.id.tv_close_reservations).performClick();
        AppDriver.idle(1500);

        // The landlord's local record is cleared before a traveller signs in.
        TouApplication.getDaoSession().getUserDao().deleteAll();
        AppDriver.logInTraveller();
        Activity detail = AppDriver.launch(new Intent(RuntimeEnvironment.getApplication(), HomestayDetailActivity.class).putExtra("merchant_id", String.valueOf(id)));
        AppDriver.idle(2000);
        // Drains the landlord screens' intents so that follow sees the booking calendar's intent.
        while (AppDriver.nextStarted() != null) {
            // done with the landlord's screens
        }
        detail.findViewById(R.id.rela_confirm).performClick();
        Activity bookTime = follow(HomestayBookTimeActivity.class);
        TextView start = bookTime.findViewById(R.id.plan_time_txt_start);
        String none = start.getText().toString();
        tapDay(bookTime.findViewById(R.id.dpv_calendar), closed);
        // Tapping the closed night leaves the start date unchanged.
        assertEquals(none, start.getText().toString());
        tapDay(bookTime.findViewById(R.id.dpv_calendar), closed.minusDays(1));
        assertTrue(!none.equals(start.getText().toString()));
        // With the night before as the start, the day after ends a stay that would include the
        // closed night, so confirming starts nothing.
        tapDay(bookTime.findViewById(R.id.dpv_calendar), closed.plusDays(1));
        bookTime.findViewById(R.id.rela_confirm).performClick();
        assertEquals(null, AppDriver.nextStarted());
        // A direct price request for the closed night is refused with code 20017.
        assertEquals(20017, AppDriver.code(ApiClient.getService().getHomestayPrice(String.valueOf(id), closed.toString(), closed.plusDays(1).toString(), "", 0, 0, false)));
    }

    /** The calendar tab lists the hotel's room types too: a night closed for one room type can't be booked in it, the others stay bookable. */
    @Test
    public void hotelLandlordClosesANightForOneRoomTypeOnTheCalendarTab() throws Exception {
        View calendar = calendarTab(signIn("13800000001", "landlord123"));
        assertTrue(AppDriver.texts(calendar).contains("Deluxe double room"));
        // The right arrow steps to the next room type on the calendar.
        calendar.findViewById(R.id.ib_right).performClick();
        assertTrue(AppDriver.texts(calendar).contains("Family suite"));
        LocalDate closed = LocalDate.now().plusDays(20);
        tapDay(calendar.findViewById(R.id.dpv_calendar), closed);
        calendar.findViewById(R.id.tv_close_reservations).performClick();
        AppDriver.idle(1500);
        // The family suite is the last room type listed: the reload leaves the right arrow off.
        assertTrue(!calendar.findViewById(R.id.ib_right).isEnabled());

        AppDriver.logInTraveller();
        ApiClient.ApiService api = ApiClient.getService();
        // For the closed night, the price for the room type whose night was closed is refused with
        // 20017, while the other room type is quoted with code 0.
        assertEquals(20017, AppDriver.code(api.getHotelPrice("201", 2012, closed.toString(), closed.plusDays(1).toString(), 1, "", 0, 0, false)));
        assertEquals(0, AppDriver.code(api.getHotelPrice("201", 2011, closed.toString(), closed.plusDays(1).toString(), 1, "", 0, 0, false)));
    }

    // ---- the rules the jobs rest on ----

    /** The stage a stored proportion belongs to, and whether a stage is already past, decide where the editor resumes. */
    @Test
    public void progressMapsToTheStageAndResumeStep() {
        // With housing type 4, proportions 0.24, 0.4, 0.52 and 1.0 map to stages 1 to 4; with
        // housing type 1, proportions 0.3, 0.6 and 1.0 map to stages 1 to 3. isModify is true for
        // 0.4 in stage 1 but false for 0.36, true for 0.52 in stage 2, and false for 0.92 in stage
        // 3.
        assertEquals(1, AddHousingdetailsActivity.getState(4, 0.24));
        assertEquals(2, AddHousingdetailsActivity.getState(4, 0.4));
        assertEquals(3, AddHousingdetailsActivity.getState(4, 0.52));
        assertEquals(4, AddHousingdetailsActivity.getState(4, 1.0));
        assertEquals(1, AddHousingdetailsActivity.getState(1, 0.3));
        assertEquals(2, AddHousingdetailsActivity.getState(1, 0.6));
        assertEquals(3, AddHousingdetailsActivity.getState(1, 1.0));
        assertTrue(AddHousingdetailsActivity.isModify(4, 1, 0.4));
        assertTrue(!AddHousingdetailsActivity.isModify(4, 1, 0.36));
        assertTrue(AddHousingdetailsActivity.isModify(4, 2, 0.52));
        assertTrue(!AddHousingdetailsActivity.isModify(4, 3, 0.92));
    }

    /** The seeded hotel landlord's listings tab, which the app opens from its start in landlord mode. */
    private static View hotelListingsTab() throws Exception {
        User landlord = signIn("13800000001", "landlord123");
        // The seeded landlord is made a hotel landlord with merchant type 1 and account type 2,
        // and the mode flag is set, before the landlord screen starts.
        landlord.setMerchantTypeId(1);
        landlord.setAccountType(2);
        TouApplication.getDaoSession().update(landlord);
        TouApplication.getAppContext().getSharedPreferences("sp_name" + landlord.getId(), Context.MODE_PRIVATE).edit().putBoolean("ismerchant", true).commit();
        return listingsTab();
    }

    /** The landlord screen's first tab, the listings, as the app opens it from its start. */
    private static View listingsTab() throws Exception {
        Activity business = AppDriver.startApp(BusinessIndexActivity.class);
        FragmentTabHost tabs = business.findViewById(android.R.id.tabhost);
        // Right after start, the current tab is the listings tab.
        return ((FragmentActivity) business).getSupportFragmentManager().findFragmentByTag(tabs.getCurrentTabTag()).getView();
    }

    /**
     * The hotel landlord's listings tab shows the hotel, its published and
     * in-progress room types; a room type goes offline from its preview, and the hotel from its own.
     */
    @Test
    public void hotelLandlordSeesRoomTypesAndTakesOneOffline() throws Exception {
        View housing = hotelListingsTab();
        List<String> shown = AppDriver.texts(housing);
        assertTrue(shown.contains("Lijiang Old Town Hotel"));
        // The hotel has two published room types and one in progress.
        assertEquals(2, ((RecyclerView) housing.findViewById(R.id.published_list)).getAdapter().getItemCount());
        assertEquals(1, ((RecyclerView) housing.findViewById(R.id.have_in_hand_list)).getAdapter().getItemCount());
        assertTrue(((TextView) row(housing, R.id.have_in_hand_list, 0).findViewById(R.id.tv_title)).getText().toString().startsWith("Garden twin room"));

        row(housing, R.id.published_list, 0).findViewById(R.id.ll_item).performClick();
        Activity preview = follow(HotelRoomPreviewActivity.class);
        preview.findViewById(R.id.btn_more).performClick();
        // The online button takes the published room type offline, leaving one online and room
        // type 2011 offline.
        AppDriver.inLatestPopup(R.id.btn_online).performClick();
        AppDriver.idle(1000);
        HotelHouseTypeBean after = ApiClient.getService().getHotelBaseAndRoomTypes().execute().body().getResult();
        assertEquals(1, after.getOnlineRoomTypeList().size());
        assertEquals(2011, after.getOfflineRoomTypeList().get(0).getId());
        // An unfinished room type can't go online.
        assertTrue(AppDriver.code(ApiClient.getService().putRoomTypeOnShelves(201, 2013)) != 0);

        housing.findViewById(R.id.rl_hotel_cover).performClick();
        Activity hotelPreview = follow(HotelPreviewActivity.class);
        assertTrue(AppDriver.texts(hotelPreview.getWindow().getDecorView()).contains("Lijiang Old Town Hotel - Old town"));
        hotelPreview.findViewById(R.id.btn_more).performClick();
        // The same button on the hotel's own preview takes the whole hotel offline, so its detail
        // request fails.
        AppDriver.inLatestPopup(R.id.btn_online).performClick();
        AppDriver.idle(1000);
        assertTrue(AppDriver.code(ApiClient.getService().getHotelDetail("201")) != 0);
    }

    /** The names of the room types a traveller sees on the hotel's detail screen. */
    private static List<String> roomsSeen() throws Exception {
        HotelDetailActivity detail = (HotelDetailActivity) AppDriver.launch(new Intent(RuntimeEnvironment.getApplication(), HotelDetailActivity.class).putExtra("merchant_id", "201"));
        AppDriver.idle(2000);
        List<String> names = new ArrayList<>();
        // The room types are read from the screen's mHotelBase field after loading, not from its
        // views.
        for (cn.lorvedex.bean.hotel.HotelRoomType type : detail.mHotelBase.getRoomTypes()) {
            names.add(type.getName());
        }
        return names;
    }

    /**
     * A hotel landlord adds a room type from the listings tab and fills its steps in the
     * editor, which publishes it; its preview takes it offline and online, and travellers see it
     * among the hotel's rooms only while it is online.
     */
    @Test
    public void hotelLandlordAddsAndPublishesARoomTypeThroughItsSteps() throws Exception {
        // "Add housing" opens the editor directly on the hotel room step.
        hotelListingsTab().findViewById(R.id.tv_add_housing).performClick();
        Activity editor = follow(AddHousingdetailsActivity.class);
        assertTrue(topStep(editor) instanceof HousingHotelAddRoomfragment);

        // A twin room, four of them, 26 m², two beds, one room and one bathroom.
        View room = topStep(editor).getView();
        room.findViewById(R.id.ll_room_type).performClick();
        chooseInDialog(1);
        type(room, R.id.et_room_area, "26");
        type(room, R.id.et_room_num, "4");
        room.findViewById(R.id.ll_bed).performClick();
        chooseInDialog(1);
        room.findViewById(R.id.ll_housing_situation).performClick();
        // The hotel picker's first wheels are set to rows 0, 0 and 1.
        pickOptions(0, 0, 1);
        assertTrue(next(editor, R.id.btn_next_step) instanceof HousingAddPhotofragment);
        assertTrue(next(editor, R.id.btn_add_photo) instanceof HousingPhotoSelectfragment);
        topStep(editor).getView().findViewById(R.id.iv_cover).performClick();
        AppDriver.inLatestPopup(R.id.btn_map_storage).performClick();
        galleryAnswers(editor, picture("twin", Color.LTGRAY));
        assertTrue(next(editor, R.id.btn_next_step) instanceof AddHousingDescribeFragmeng);
        type(topStep(editor).getView(), R.id.et, "Two single beds facing the garden.");
        assertTrue(next(editor, R.id.btn_next_step) instanceof HousingBedConfigurefragment);
        row(topStep(editor).getView(), R.id.v_rclv, 0).findViewById(R.id.tv_add_bedtype).performClick();
        AppDriver.idle(300);
        // Two taps on iv_add in row 1 give the second bed type a count of 2, as the saved bed list
        // shows.
        row(topStep(editor).getView(), R.id.v_rclv, 1).findViewById(R.id.iv_add).performClick();
        row(topStep(editor).getView(), R.id.v_rclv, 1).findViewById(R.id.iv_add).performClick();
        topStep(editor).getView().findViewById(R.id.btn_save).performClick();
        AppDriver.idle(300);
        assertTrue(next(editor, R.id.btn_next_step4) instanceof HousingFacilitateFacilitiesfragment);
        row(topStep(editor).getView(), R.id.v_rclv, 2).findViewById(R.id.st).performClick();
        assertTrue(next(editor, R.id.btn_next_step7) instanceof HousingPricePlanfragment);
        ((RadioButton) topStep(editor).getView().findViewById(R.id.rb_fixed)).setChecked(true);
        assertTrue(next(editor, R.id.btn_next_step) instanceof HousingPriceFixedfragment);
        type(topStep(editor).getView(), R.id.et_price, "460");
        assertTrue(next(editor, R.id.btn_next_step) instanceof HousingPriceCalendarfragment);
        // The day 10 days ahead is closed, and it is the first fee calendar entry read back below.
        tapDay(topStep(editor).getView().findViewById(R.id.dpv_calendar), LocalDate.now().plusDays(10));
        assertTrue(next(editor, R.id.btn_next_step) instanceof HousingHolidayCustomfragment);
        assertTrue(next(editor, R.id.btn_next_step) instanceof HousingHotelRoomStayfragment);
        type(topStep(editor).getView(), R.id.et_maximum_day, "14");
        assertTrue(next(editor, R.id.btn_next_step) instanceof HousingDiscountfragment);
        type(topStep(editor).getView(), R.id.et_price_week, "12");
        type(topStep(editor).getView(), R.id.et_price_month, "28");
        // Saving the discounts publishes the room type and finishes the editor.
        next(editor, R.id.btn_next_step);
        assertTrue(editor.isFinishing());

        HotelHouseTypeBean hotel = ApiClient.getService().getHotelBaseAndRoomTypes().execute().body().getResult();
        // The new room type is third in the online list, after the hotel's two existing ones.
        HotelRoomtTypeBean twin = hotel.getOnlineRoomTypeList().get(2);
        assertEquals("Twin room", twin.getName());
        assertEquals(1.0, twin.getInfoCompleteProportion(), 1e-9);
        MerchantDataBean saved = ApiClient.getService().getRoomTypeMerchantData(201, twin.getId(), 1, 1, 1, 1, 0, 1, 1, 1, 1).execute().body().getResult();
        assertEquals(26, saved.getMerchantRoomType().getArea());
        assertEquals("Two single beds facing the garden.", saved.getMerchantRoomType().getDescription());
        assertEquals(1, saved.getRoomTypeImageList().size());
        assertEquals(2, saved.getBedRoomList().get(0).getBedTypeList().get(1).getTotalNum());
        assertTrue(saved.getRoomFacilityList().get(2).isSupplyStatus());
        assertEquals(460f, saved.getMerchantFeeSetting().getRegularPrice(), 0.001);
        assertTrue(!saved.getFeeCustomizeCalendarList().get(0).isBookable());
        assertEquals(14, saved.getMerchantBookingRuleForNights().getMaxNights());
        assertTrue(roomsSeen().contains("Twin room"));
        // A week in it is quoted with its weekly discount.
        LocalDate week = LocalDate.now().plusDays(20);
        cn.lorvedex.bean.hotel.HotelPriceBase quote = ApiClient.getService().getHotelPrice("201", twin.getId(), week.toString(),
                week.plusDays(7).toString(), 1, "", 0, 0, false).execute().body().getResult();
        // The weekly discount is 12% of the room amount, rounded to two decimals half up; for
        // example, a room amount of 3220.00 gives 386.40.
        assertEquals(0, quote.getRoomAmount().multiply(new java.math.BigDecimal("0.12")).setScale(2, java.math.RoundingMode.HALF_UP).compareTo(quote.getWeekRentDiscountFee()));

        // The listings tab shows it published; its preview takes it offline, then online again.
        while (AppDriver.nextStarted() != null) {
            // done with the editor's screens
        }
        View housing = listingsTab();
        row(housing, R.id.published_list, 2).findViewById(R.id.ll_item).performClick();
        Activity preview = follow(HotelRoomPreviewActivity.class);
        // The preview shows the name with the room count, as "Twin room(4".
        assertTrue(AppDriver.texts(preview.getWindow().getDecorView()).toString().contains("Twin room(4"));
        // The first tap takes the room type offline and the second puts it back; travellers see it
        // only while it is online.
        for (boolean online : new boolean[]{false, true}) {
            preview.findViewById(R.id.btn_more).performClick();
            AppDriver.inLatestPopup(R.id.btn_online).performClick();
            AppDriver.idle(1000);
            assertEquals(online, roomsSeen().contains("Twin room"));
        }
    }
}
