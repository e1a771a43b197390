/*
 * Each test drives real activities under Robolectric. It starts the app or a screen, types into
 * views and clicks, then builds each screen the app started itself through follow or open, because
 * Robolectric records activity starts instead of performing them. Outcomes are checked on screen,
 * in the USER table through UserSession, in shared preferences, and against the server from
 * ServerRule (the codes it sent, later password logins). State carried between steps includes the
 * static controllers list, the static code countdowns reset before each test, the granted
 * permissions, the user row and the preferences the app writes.
 */
package cn.lorvedex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.os.Bundle;
import android.support.v4.app.FragmentTabHost;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.tencent.mm.opensdk.channel.MMessageActV2;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import cn.lorvedex.bean.BaseResponse;
import cn.lorvedex.bean.CallBackInfo;
import cn.lorvedex.bean.registandlogin.RegistBase;
import cn.lorvedex.db.User;
import cn.lorvedex.event.MessageEvent2;
import cn.lorvedex.net2.ApiCallback;
import cn.lorvedex.net2.ApiClient;
import cn.lorvedex.ui.MainActivity;
import cn.lorvedex.ui.activity.IndexActivity;
import cn.lorvedex.ui.activity.common.GeoCountryListActivity;
import cn.lorvedex.ui.activity.loginregister.BindingPhoneActivity;
import cn.lorvedex.ui.activity.loginregister.BingdingPhoneValidateCodeActivity;
import cn.lorvedex.ui.activity.loginregister.CreatAccountActivity;
import cn.lorvedex.ui.activity.loginregister.ForgetPwdActivity;
import cn.lorvedex.ui.activity.loginregister.ForgetPwdSetPwdActivity;
import cn.lorvedex.ui.activity.loginregister.ForgetPwdValidateCodeActivity;
import cn.lorvedex.ui.activity.loginregister.LoginVaildateActivity;
import cn.lorvedex.ui.activity.loginregister.LoginsActivity;
import cn.lorvedex.ui.activity.loginregister.RegisterActivity;
import cn.lorvedex.ui.activity.loginregister.SetPWDActivity;
import cn.lorvedex.ui.activity.loginregister.SetPWDForBindingPhoneActivity;
import cn.lorvedex.ui.activity.loginregister.ValidateCodeActivity;
import cn.lorvedex.ui.activity.me.SecurityCenterActivity;
import cn.lorvedex.ui.activity.me.SettingActivity;
import cn.lorvedex.ui.activity.me.securitycenter.CurrentPhoneActivity;
import cn.lorvedex.ui.activity.me.securitycenter.GetValidateCodeByResetPWDActivity;
import cn.lorvedex.ui.activity.me.securitycenter.ModifyPWDActivity;
import cn.lorvedex.ui.activity.me.securitycenter.NewPhoneActivity;
import cn.lorvedex.ui.activity.me.securitycenter.ResetPWDActivity;
import cn.lorvedex.ui.activity.me.securitycenter.ValidateCodeForChageNewPhoneActivity;
import cn.lorvedex.ui.activity.me.securitycenter.ValidateCodeForChagePhoneActivity;
import cn.lorvedex.ui.activity.me.securitycenter.ValidateCodeForResetPWDActivity;
import cn.lorvedex.ui.activity.me.securitycenter.ValidateCurrentPhoneActivity;
import cn.lorvedex.util.PasswordEncoder;
import cn.lorvedex.util.UserSession;
import cn.lorvedex.wxapi.WXEntryActivity;
import retrofit2.Response;
import stayserver.StayServer;

/**
 * The account jobs and the security centre's, each through the app's own screens against the
 * stand-in server, then the rules they rest on.
 */
@RunWith(RobolectricTestRunner.class)
public class AccountJobsTest {
    /** The activities this test brought up, so the finished ones can be destroyed. */
    private static final List<ActivityController<? extends Activity>> controllers = new ArrayList<>();

    /**
     * server.get() exposes the server the app's ApiClient calls reach: tests read the codes it
     * sent and replace the handler of a path with route.
     */
    @Rule
    public final ServerRule server = new ServerRule();

    @Before
    public void freshScreens() {
        // The list is static, so it is emptied here whatever an earlier test left in it.
        controllers.clear();
        // A minute has passed since any code sent by an earlier test: the next one may be sent.
        ValidateCodeActivity.mCountDown = 60;
        // Each code screen keeps its own static counter, so every one is reset; leaving one out
        // would let a countdown started by an earlier test carry into this one.
        BingdingPhoneValidateCodeActivity.mCountDown = 60;
        ValidateCodeForChagePhoneActivity.mCountDown = 60;
        ValidateCodeForChageNewPhoneActivity.mCountDown = 60;
        ValidateCodeForResetPWDActivity.mCountDown = 60;
        // The user grants what the main screen asks for (it waits for the storage permission).
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA,
                Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.READ_PHONE_STATE);
    }

    @After
    public void closeScreens() {
        // The screens this test opened go away, as they would when the app's task ends (they
        // stay registered on the process-wide EventBus otherwise).
        for (ActivityController<? extends Activity> controller : controllers) {
            // Lifecycle steps run in order, pause, stop, then destroy, as they would when the task
            // ends.
            controller.pause().stop().destroy();
        }
        // Emptied so open's sweep in a later test never meets a controller that was already
        // destroyed here.
        controllers.clear();
    }

    // ---- helpers -------------------------------------------------------------------------

    private static void waitUntil(BooleanSupplier condition) {
        // Polls up to 100 times with AppDriver.idle(100) between checks and returns quietly on
        // timeout, so callers assert the condition again (or a later assertion fails) rather than
        // relying on the wait.
        for (int i = 0; i < 100 && !condition.getAsBoolean(); i++) {
            AppDriver.idle(100);
        }
    }

    /** Brings up the activity an intent names, first destroying those that have finished, as the system does. */
    @SuppressWarnings("unchecked")
    private static Activity open(Intent intent) throws Exception {
        // Iterates over a copy because finished controllers are removed inside the loop; removing
        // from the list being iterated would throw ConcurrentModificationException.
        for (ActivityController<? extends Activity> controller : new ArrayList<>(controllers)) {
            if (controller.get().isFinishing()) {
                controller.pause().stop().destroy();
                controllers.remove(controller);
            }
        }
        // The class comes from the intent's explicit component; an implicit intent with no
        // component would throw a NullPointerException here.
        Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        // setup() runs create, start, postCreate, resume and visible, so the returned activity is
        // on screen and has already handled its intent.
        ActivityController<? extends Activity> controller = Robolectric.buildActivity(type, intent).setup();
        controllers.add(controller);
        return controller.get();
    }

    /** The next of the app's own activities started, skipping the system's (permission requests). */
    private static Intent nextOwnStarted() {
        Intent next;
        // Skips starts aimed at other packages, such as the system's permission request, and
        // returns null once no recorded start is left.
        while ((next = AppDriver.nextStarted()) != null) {
            // A start with no component is skipped as well.
            if (next.getComponent() != null && BuildConfig.APPLICATION_ID.equals(next.getComponent().getPackageName())) {
                return next;
            }
        }
        return null;
    }

    /** Waits for the next activity the app starts, checks its class and brings it up. */
    @SuppressWarnings("unchecked")
    private static <T extends Activity> T follow(Class<T> type) throws Exception {
        // A one-element array lets the lambda hand back the intent it found, since locals captured
        // by a lambda must be effectively final.
        Intent[] next = new Intent[1];
        // Every poll can consume a recorded start; the first one of the app's own ends the wait.
        waitUntil(() -> (next[0] = nextOwnStarted()) != null);
        assertNotNull("no activity started, expected " + type.getSimpleName(), next[0]);
        // Comparing class names makes a failure report which screen actually opened, e.g.
        // LoginsActivity where RegisterActivity was expected.
        assertEquals(type.getName(), next[0].getComponent().getClassName());
        T activity = (T) open(next[0]);
        // The idle lets the new screen's first requests answer before the caller types into or
        // clicks on it.
        AppDriver.idle(200);
        return activity;
    }

    /**
     * The view with this id must be an EditText or the cast throws; setText fires the field's
     * TextWatchers as typed text would.
     */
    private static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    private static String latestToast() {
        return ShadowToast.getTextOfLatestToast();
    }

    /** The app from its start to the Me tab. */
    private static IndexActivity meTab() throws Exception {
        // AppDriver.startApp brings the app up from its first screen, which here must be
        // IndexActivity for the cast to hold.
        IndexActivity index = (IndexActivity) AppDriver.startApp(IndexActivity.class);
        return showMeTab(index);
    }

    private static IndexActivity showMeTab(IndexActivity index) {
        FragmentTabHost tabs = index.findViewById(android.R.id.tabhost);
        // Tab index 4 is the fifth tab, the Me tab; if the tab order changes, every test that uses
        // this helper lands on another tab.
        tabs.getTabWidget().getChildTabViewAt(4).performClick();
        AppDriver.idle(500);
        return index;
    }

    /** Picks a country from GeoCountryListActivity, opened by the given screen for a result. */
    private static void pickCountry(Activity from, int countryView, String prefix) throws Exception {
        // performClick returns true only when a click listener ran, so this fails if the country
        // view has no handler.
        assertTrue(from.findViewById(countryView).performClick());
        // The request is read from the screen's own shadow, which keeps the request code, so the
        // result can later be fed back to this same screen.
        ShadowActivity.IntentForResult request = shadowOf(from).getNextStartedActivityForResult();
        // The same start also sits in the app-wide queue of starts; taking it out here keeps the
        // next follow from seeing the country list.
        assertEquals(request.intent.getComponent(), nextOwnStarted().getComponent());
        assertEquals(GeoCountryListActivity.class.getName(), request.intent.getComponent().getClassName());
        Activity list = open(request.intent);
        // Typing the dialling code filters the list, and the rows rebuild while the looper idles.
        type(list, R.id.ed_search, prefix);
        AppDriver.idle(300);
        // Rows are matched on their whole text, so prefix 81 finds the row showing +81 and not one
        // showing +812.
        View row = findRowWithText(list.getWindow().getDecorView(), "+" + prefix);
        assertNotNull("no country with +" + prefix, row);
        assertTrue(row.performClick());
        // Tapping a row sets the result and finishes the list; receiveResult then delivers that
        // result to the opener's onActivityResult, because Robolectric does not route results on
        // its own.
        assertTrue(list.isFinishing());
        shadowOf(from).receiveResult(request.intent, shadowOf(list).getResultCode(), shadowOf(list).getResultIntent());
        AppDriver.idle(100);
    }

    /** The "select" view of the list row that shows exactly this text. */
    private static View findRowWithText(View view, String text) {
        // Depth-first from the given view: the first TextView whose whole text matches wins, and
        // its parent's rela_item view is returned, or null if the parent has none.
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return ((View) view.getParent()).findViewById(R.id.rela_item);
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = findRowWithText(group.getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The app from its start to the password login screen. */
    private static LoginsActivity loginScreen() throws Exception {
        // The path a user takes: Me tab, the account row, the register screen, then its login
        // link.
        AppDriver.click(meTab(), R.id.ll_info);
        AppDriver.click(follow(RegisterActivity.class), R.id.tv_login);
        return follow(LoginsActivity.class);
    }

    /** A password login as another device makes it (a successful one replaces the user's token). */
    private static int passwordLogin(String prefix, String phone, String password) throws Exception {
        // The password is hashed with PasswordEncoder just as the app sends it; the result is 0
        // when accepted and the server's code otherwise, e.g. 10012 once that password has been
        // replaced.
        return AppDriver.code(ApiClient.getService().loginByPassword(prefix, phone, PasswordEncoder.encode(password)));
    }

    /** A code that is not the one sent. */
    private static String wrongCode(String code) {
        // Six digits that differ from the sent code: 000000, unless that is the code, in which
        // case 111111.
        return code.equals("000000") ? "111111" : "000000";
    }

    /** WeChat is on the device (the SDK looks for its package before it sends a request). */
    private static void installWechat() {
        // Only a package record is installed; no WeChat code runs, the record just lets the app's
        // requests go ahead.
        PackageInfo wechat = new PackageInfo();
        wechat.packageName = "com.tencent.mm";
        wechat.applicationInfo = new ApplicationInfo();
        wechat.applicationInfo.packageName = "com.tencent.mm";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(wechat);
    }

    /** The request the app handed to WeChat through the SDK, or null. */
    private static SendAuth.Req requestSentToWechat() {
        // Drains recorded starts until one targets WeChat's package and rebuilds the request from
        // its extras; any app screens started in between are consumed and lost.
        for (Intent next; (next = AppDriver.nextStarted()) != null; ) {
            if (next.getComponent() != null && "com.tencent.mm".equals(next.getComponent().getPackageName())) {
                return new SendAuth.Req(next.getExtras());
            }
        }
        return null;
    }

    /**
     * Plays WeChat's part: the user grants the sign-in and WeChat answers through the SDK's
     * channel with an authorization code, which reaches the app's WXEntryActivity.
     */
    private static void wechatGrants(SendAuth.Req request, String code) throws Exception {
        // The state is echoed from the request, and errCode ERR_OK is the only case in which
        // WXEntryActivity posts the code.
        SendAuth.Resp resp = new SendAuth.Resp();
        resp.errCode = BaseResp.ErrCode.ERR_OK;
        resp.code = code;
        resp.state = request.state;
        Bundle bundle = new Bundle();
        resp.toBundle(bundle);
        MMessageActV2.Args args = new MMessageActV2.Args();
        args.targetPkgName = BuildConfig.APPLICATION_ID;
        args.bundle = bundle;
        // A context whose package name reads as WeChat's, so the SDK builds the answer as if
        // WeChat had sent it.
        Context wechat = new ContextWrapper(RuntimeEnvironment.getApplication()) {
            @Override
            public String getPackageName() {
                return "com.tencent.mm";
            }
        };
        // send must report success; the activity start it makes is then read back as the next
        // recorded start.
        assertTrue(MMessageActV2.send(wechat, args));
        Intent answer = AppDriver.nextStarted();
        assertEquals(WXEntryActivity.class.getName(), answer.getComponent().getClassName());
        // The token extra is added by hand before opening, so that handleIntent in WXEntryActivity
        // accepts the intent as an answer from WeChat.
        answer.putExtra("wx_token_key", "com.tencent.mm.openapi.token");
        Activity entry = open(answer);
        // WXEntryActivity finishes in onResp for every answer, so a screen that is still running
        // means the answer never reached onResp.
        assertTrue(entry.isFinishing());
        AppDriver.idle(200);
    }

    // ---- register ------------------------------------------------------------------------

    @Test
    public void registerWithPhoneCodeAndPasswordLogsTheNewUserIn() throws Exception {
        IndexActivity index = meTab();
        // Before registering, the Me tab shows the login prompt string, not a phone number.
        assertTrue(AppDriver.texts(index.getWindow().getDecorView()).contains(index.getString(R.string.lay_tv_login)));
        AppDriver.click(index, R.id.ll_info);
        RegisterActivity register = follow(RegisterActivity.class);
        AppDriver.click(register, R.id.rela_creat_account);
        CreatAccountActivity creat = follow(CreatAccountActivity.class);
        // Prefix 81 is picked instead of the default, so the stored prefix later proves that the
        // picked country reached the server.
        pickCountry(creat, R.id.tv_country_code, "81");
        assertEquals("+81", AppDriver.text(creat, R.id.tv_country_code));
        // Typed with spaces as a user would; the server files the code under 9012345678, so the
        // screen must strip the spaces before sending.
        type(creat, R.id.ed_phone, "90 1234 5678");
        AppDriver.click(creat, R.id.btn_next);
        ValidateCodeActivity validate = follow(ValidateCodeActivity.class);
        String code = server.get().codeSentTo("81", "9012345678");
        assertNotNull(code);

        // A wrong code is refused with the server's message and goes nowhere.
        type(validate, R.id.txt_pin_entry, wrongCode(code));
        AppDriver.click(validate, R.id.btn_validate);
        waitUntil(() -> latestToast() != null);
        assertEquals("验证码错误", latestToast());
        // Nothing new was started: after a wrong code the user stays on the code screen.
        assertNull(nextOwnStarted());

        type(validate, R.id.txt_pin_entry, code);
        AppDriver.click(validate, R.id.btn_validate);
        SetPWDActivity setPwd = follow(SetPWDActivity.class);
        type(setPwd, R.id.ed_pwd, "tokyo2024");
        AppDriver.click(setPwd, R.id.btn_commit);
        // waitUntil can time out without failing, hence the assertion that follows it.
        waitUntil(setPwd::isFinishing);
        assertTrue(setPwd.isFinishing());

        User user = UserSession.getCurrentUser();
        assertEquals("9012345678", user.getTelephone());
        assertEquals("81", user.getTelephoneCountryPrefix());
        assertNotNull(user.getToken());

        // A new IndexActivity is opened, because the first one built its Me tab before the user
        // logged in.
        IndexActivity again = showMeTab((IndexActivity) open(new Intent(index, IndexActivity.class)));
        AppDriver.idle(1000);
        assertTrue(AppDriver.texts(again.getWindow().getDecorView()).contains("9012345678"));

        // The password chosen is the one that logs in.
        assertEquals(0, passwordLogin("81", "9012345678", "tokyo2024"));
    }

    // ---- log in with password ------------------------------------------------------------

    @Test
    public void loginWithPhoneAndPasswordOpensTheMainScreenAndAWrongPasswordIsRefused() throws Exception {
        LoginsActivity login = loginScreen();
        // +86 is the login screen's default country, so a Chinese number needs no pick.
        assertEquals("+86", AppDriver.text(login, R.id.tv_country_code));
        type(login, R.id.ed_phone, "138 0000 0002");
        type(login, R.id.ed_psd, "wrong-password");
        AppDriver.click(login, R.id.btn_login);
        waitUntil(() -> latestToast() != null);
        assertEquals("手机号或密码错误", latestToast());
        // A refused password leaves the USER table empty and starts no screen.
        assertFalse(UserSession.isLoggedIn());
        assertNull(nextOwnStarted());

        type(login, R.id.ed_psd, "traveller123");
        AppDriver.click(login, R.id.btn_login);
        // A successful login goes through MainActivity, which starts IndexActivity; both are
        // followed in that order.
        follow(MainActivity.class);
        follow(IndexActivity.class);
        assertTrue(login.isFinishing());
        User user = UserSession.getCurrentUser();
        // The seeded account behind 13800000002 is user 2 in the server's data.
        assertEquals(Long.valueOf(2L), user.getUserId());
        assertEquals("Amy Traveller", user.getUserName());
    }

    // ---- log in with a code --------------------------------------------------------------

    @Test
    public void codeLoginOfAPhoneWithNoPasswordGoesOnToSetOne() throws Exception {
        AppDriver.click(loginScreen(), R.id.tv_login_vaildate);
        CreatAccountActivity phone = follow(CreatAccountActivity.class);
        type(phone, R.id.ed_phone, "139 1111 2222");
        AppDriver.click(phone, R.id.btn_next);
        LoginVaildateActivity validate = follow(LoginVaildateActivity.class);
        // Once the countdown has run out, a new code can be asked for.
        String first = server.get().codeSentTo("86", "13911112222");
        // Advancing the main looper by 61 seconds lets the resend countdown run out; the resend
        // link is clicked only after that.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(61));
        AppDriver.click(validate, R.id.tv_send_vaildate);
        // Waits until the server holds a different code for this number, i.e. the resend replaced
        // the first one.
        waitUntil(() -> !first.equals(server.get().codeSentTo("86", "13911112222")));
        assertNotEquals(first, server.get().codeSentTo("86", "13911112222"));
        type(validate, R.id.txt_pin_entry, server.get().codeSentTo("86", "13911112222"));
        AppDriver.click(validate, R.id.btn_validate);
        SetPWDActivity setPwd = follow(SetPWDActivity.class);
        // A phone with no password gets the set-password screen and is not logged in until a
        // password is set.
        assertFalse(UserSession.isLoggedIn());
        type(setPwd, R.id.ed_pwd, "first-pass");
        AppDriver.click(setPwd, R.id.btn_commit);
        waitUntil(setPwd::isFinishing);
        assertEquals("13911112222", UserSession.getCurrentUser().getTelephone());
        assertEquals(0, passwordLogin("86", "13911112222", "first-pass"));
    }

    @Test
    public void codeLoginOfARegisteredPhoneLogsInAndAWrongCodeIsRefused() throws Exception {
        // The code is sent straight through the API and the code screen opened with the phone and
        // CountryCode extras it reads, which skips the phone-entry screen.
        assertEquals(0, AppDriver.code(ApiClient.getService().sendVerificationCode("86", "13800000001", 0)));
        String code = server.get().codeSentTo("86", "13800000001");
        LoginVaildateActivity validate = (LoginVaildateActivity) open(new Intent(RuntimeEnvironment.getApplication(),
                LoginVaildateActivity.class).putExtra("phone", "13800000001").putExtra("CountryCode", "86"));
        type(validate, R.id.txt_pin_entry, wrongCode(code));
        AppDriver.click(validate, R.id.btn_validate);
        waitUntil(() -> latestToast() != null);
        assertEquals("验证码错误", latestToast());
        assertFalse(UserSession.isLoggedIn());

        type(validate, R.id.txt_pin_entry, code);
        AppDriver.click(validate, R.id.btn_validate);
        waitUntil(validate::isFinishing);
        assertEquals(Long.valueOf(1L), UserSession.getCurrentUser().getUserId());
        assertEquals("Lin Landlord", UserSession.getCurrentUser().getUserName());
        // A registered phone's code login only finishes the screen; no further screen starts.
        assertNull(nextOwnStarted());
    }

    // ---- recover a forgotten password ----------------------------------------------------

    @Test
    public void forgottenPasswordIsReplacedByTheOneSetAfterTheCode() throws Exception {
        AppDriver.click(loginScreen(), R.id.tv_forgetpwd);
        ForgetPwdActivity forget = follow(ForgetPwdActivity.class);
        type(forget, R.id.ed_phone, "138 0000 0002");
        AppDriver.click(forget, R.id.rela_next);
        ForgetPwdValidateCodeActivity validate = follow(ForgetPwdValidateCodeActivity.class);
        type(validate, R.id.txt_pin_entry, server.get().codeSentTo("86", "13800000002"));
        AppDriver.click(validate, R.id.btn_validate);
        ForgetPwdSetPwdActivity setPwd = follow(ForgetPwdSetPwdActivity.class);
        type(setPwd, R.id.ed_pwd, "new-secret");
        AppDriver.click(setPwd, R.id.rela_confirm);
        waitUntil(setPwd::isFinishing);
        // Confirming the new password finishes the whole chain, the phone and code screens as
        // well.
        assertTrue(forget.isFinishing());
        assertTrue(validate.isFinishing());

        // The old password is now refused with 10012 and the new one accepted with 0.
        assertEquals(10012, passwordLogin("86", "13800000002", "traveller123"));
        assertEquals(0, passwordLogin("86", "13800000002", "new-secret"));
    }

    // ---- WeChat or QQ login --------------------------------------------------------------

    @Test
    public void wechatLoginOfANewAccountBindsAPhoneAndSetsAPassword() throws Exception {
        installWechat();
        AppDriver.click(meTab(), R.id.ll_info);
        RegisterActivity register = follow(RegisterActivity.class);
        AppDriver.click(register, R.id.rela_wechat_login);
        SendAuth.Req request = requestSentToWechat();
        assertNotNull(request);
        // The app asks WeChat for the snsapi_userinfo scope.
        assertEquals("snsapi_userinfo", request.scope);
        // This code leads to an account with no phone, so the app goes on to BindingPhoneActivity.
        wechatGrants(request, "wx-code-amy-new");

        BindingPhoneActivity bind = follow(BindingPhoneActivity.class);
        type(bind, R.id.ed_phone, "137 2222 3333");
        AppDriver.click(bind, R.id.btn_next);
        BingdingPhoneValidateCodeActivity validate = follow(BingdingPhoneValidateCodeActivity.class);
        type(validate, R.id.txt_pin_entry, server.get().codeSentTo("86", "13722223333"));
        AppDriver.click(validate, R.id.btn_validate);
        SetPWDForBindingPhoneActivity setPwd = follow(SetPWDForBindingPhoneActivity.class);
        type(setPwd, R.id.ed_pwd, "wechat-pass");
        AppDriver.click(setPwd, R.id.btn_commit);
        waitUntil(setPwd::isFinishing);
        assertTrue(UserSession.isLoggedIn());

        IndexActivity index = showMeTab((IndexActivity) open(new Intent(register, IndexActivity.class)));
        AppDriver.idle(1000);
        assertTrue(AppDriver.texts(index.getWindow().getDecorView()).contains("13722223333"));
        // The session row records the WeChat binding made during sign-up.
        assertTrue(UserSession.getCurrentUser().getIsBindingWeiXin());
        assertEquals(0, passwordLogin("86", "13722223333", "wechat-pass"));
    }

    @Test
    public void aBoundWechatAccountLogsInAndARegisteredPhoneBindsWithoutANewPassword() throws Exception {
        installWechat();
        RegisterActivity register = (RegisterActivity) open(new Intent(RuntimeEnvironment.getApplication(), RegisterActivity.class));
        AppDriver.click(register, R.id.rela_wechat_login);
        // The same code is used in both rounds, so the second sign-in reaches the account bound in
        // the first.
        wechatGrants(requestSentToWechat(), "wx-code-of-lin");
        BindingPhoneActivity bind = follow(BindingPhoneActivity.class);
        type(bind, R.id.ed_phone, "138 0000 0001");
        AppDriver.click(bind, R.id.btn_next);
        BingdingPhoneValidateCodeActivity validate = follow(BingdingPhoneValidateCodeActivity.class);
        type(validate, R.id.txt_pin_entry, server.get().codeSentTo("86", "13800000001"));
        AppDriver.click(validate, R.id.btn_validate);
        // Binding a phone that is already registered skips the set-password screen: the code
        // screen finishes and user 1 is logged in with WeChat bound.
        waitUntil(validate::isFinishing);
        assertEquals(Long.valueOf(1L), UserSession.getCurrentUser().getUserId());
        assertTrue(UserSession.getCurrentUser().getIsBindingWeiXin());

        // Signed out, the same WeChat account now logs straight in.
        TouApplication.getDaoSession().getUserDao().deleteAll();
        // A new RegisterActivity, since the first one has finished.
        register = (RegisterActivity) open(new Intent(RuntimeEnvironment.getApplication(), RegisterActivity.class));
        AppDriver.click(register, R.id.rela_wechat_login);
        wechatGrants(requestSentToWechat(), "wx-code-of-lin");
        waitUntil(register::isFinishing);
        assertEquals(Long.valueOf(1L), UserSession.getCurrentUser().getUserId());
        // A WeChat account that is already bound logs straight in: register finishes and no
        // binding screen starts.
        assertNull(nextOwnStarted());
    }

    @Test
    public void qqLoginSaysQqIsMissing() throws Exception {
        RegisterActivity register = (RegisterActivity) open(new Intent(RuntimeEnvironment.getApplication(), RegisterActivity.class));
        AppDriver.click(register, R.id.rela_qq_login);
        // No QQ package is installed in this test, so the screen only shows this toast.
        assertEquals("QQ is not installed", latestToast());
        assertFalse(UserSession.isLoggedIn());
        assertNull(nextOwnStarted());
    }

    // ---- log out -------------------------------------------------------------------------

    @Test
    public void signingOutForgetsTheTokenAndShowsALoggedOutMeTab() throws Exception {
        User amy = AppDriver.loggedIn("13800000002", "traveller123");
        IndexActivity index = meTab();
        AppDriver.idle(500);
        assertTrue(AppDriver.texts(index.getWindow().getDecorView()).contains("Amy Traveller"));
        // An unread-message count is stored in this user's own preferences file, which sign-out
        // must clear.
        RuntimeEnvironment.getApplication().getSharedPreferences("sp_name" + amy.getId(), Context.MODE_PRIVATE)
                .edit().putInt("message_num", 3).commit();
        AppDriver.click(index, R.id.rela_setting);
        SettingActivity setting = follow(SettingActivity.class);
        AppDriver.click(setting, R.id.rela_sign_out);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        IndexActivity after = follow(IndexActivity.class);
        assertFalse(UserSession.isLoggedIn());
        // 0 is also the default, so this passes whether the key was zeroed or removed.
        assertEquals(0, RuntimeEnvironment.getApplication().getSharedPreferences("sp_name" + amy.getId(), Context.MODE_PRIVATE).getInt("message_num", 0));
        showMeTab(after);
        List<String> texts = AppDriver.texts(after.getWindow().getDecorView());
        assertTrue(texts.contains(after.getString(R.string.lay_tv_login)));
        assertFalse(texts.contains("Amy Traveller"));

        // The server has forgotten the token: a request signed with it is refused.
        TouApplication.getDaoSession().insert(amy);
        // The user row is put back so the request goes out with the old token; 10003 is the
        // server's refusal of that token.
        assertEquals(10003, AppDriver.code(ApiClient.getService().getMyProfile(amy.getUserId())));
    }

    // ---- session upkeep ------------------------------------------------------------------

    @Test
    public void aStaleClockIsCorrectedFromTheServersAnswerAndTheRequestRetried() throws Exception {
        AppDriver.loggedIn("13800000002", "traveller123");
        IndexActivity index = (IndexActivity) AppDriver.startApp(IndexActivity.class);
        // The device clock runs an hour behind the server's, as far as the stored offset says.
        RuntimeEnvironment.getApplication().getSharedPreferences("timeDiffMills", Context.MODE_PRIVATE).edit().putLong("LongValue", 3_600_000L).commit();
        showMeTab(index);
        // The profile only appears after the request refused for a stale clock has been retried
        // with a corrected offset.
        waitUntil(() -> AppDriver.texts(index.getWindow().getDecorView()).contains("Amy Traveller"));
        assertTrue(AppDriver.texts(index.getWindow().getDecorView()).contains("Amy Traveller"));
        long offset = RuntimeEnvironment.getApplication().getSharedPreferences("timeDiffMills", Context.MODE_PRIVATE).getLong("LongValue", 0);
        // The stored hour of offset has been replaced with the server's difference, within a
        // minute of zero.
        assertTrue("offset " + offset, Math.abs(offset) < 60_000L);
        assertTrue(UserSession.isLoggedIn());
    }

    @Test
    public void aTokenSignedInElsewhereEndsTheSessionAndOpensRegister() throws Exception {
        User amy = AppDriver.loggedIn("13800000002", "traveller123");
        RuntimeEnvironment.getApplication().getSharedPreferences("sp_name" + amy.getId(), Context.MODE_PRIVATE)
                .edit().putInt("message_num", 2).commit();
        // The same account signs in on another device.
        passwordLogin("86", "13800000002", "traveller123");
        IndexActivity index = (IndexActivity) AppDriver.startApp(IndexActivity.class);
        showMeTab(index);
        // The Me tab's request is refused for the replaced token, so the app ends the session and
        // opens RegisterActivity with the register_text14 toast.
        follow(RegisterActivity.class);
        assertEquals(index.getString(R.string.register_text14), latestToast());
        assertFalse(UserSession.isLoggedIn());
        // Here the unread count must be gone altogether, a stricter check than sign-out's zero.
        assertFalse(RuntimeEnvironment.getApplication().getSharedPreferences("sp_name" + amy.getId(), Context.MODE_PRIVATE).contains("message_num"));
    }

    /** Collects what ApiCallback posts and hears. */
    public static class Heard {
        /**
         * Events posted on EventBus, in arrival order, so each can be matched with the call that
         * caused it.
         */
        final List<Object> events = new ArrayList<>();
        /**
         * One entry per finished call, 0 for success or the server's code, so the list also serves
         * as a completion signal.
         */
        final List<Integer> failures = new ArrayList<>();

        @Subscribe
        public void on(CallBackInfo event) {
            events.add(event);
        }

        @Subscribe
        public void on(MessageEvent2 event) {
            events.add(event);
        }
    }

    /**
     * Enqueues asynchronously and waits until the callback has added an entry; onFailure reads the
     * body's code, so this helper is only used where failures come back as coded answers.
     */
    private static void callProfile(long userId, Heard heard) {
        ApiClient.getService().getMyProfile(userId).enqueue(new ApiCallback<BaseResponse<User>>() {
            @Override
            public void onSuccess(BaseResponse<User> result) {
                heard.failures.add(0);
            }

            @Override
            public void onFailure(Response<BaseResponse<User>> response, Throwable throwable) {
                heard.failures.add(response.body().getCode());
            }
        });
        waitUntil(() -> !heard.failures.isEmpty());
    }

    @Test
    public void apiCallbackTurnsTheServersCodesIntoTheirEffects() throws Exception {
        User amy = AppDriver.loggedIn("13800000002", "traveller123");
        Heard heard = new Heard();
        EventBus.getDefault().register(heard);
        try {
            // A sign-in's clock difference is added to the stored offset.
            RuntimeEnvironment.getApplication().getSharedPreferences("timeDiffMills", Context.MODE_PRIVATE).edit().putLong("LongValue", 500L).commit();
            // A one-element array lets the anonymous callback hand back the sign-in result.
            RegistBase[] signIn = new RegistBase[1];
            ApiClient.getService().loginByPassword("86", "13800000001", PasswordEncoder.encode("landlord123")).enqueue(new ApiCallback<BaseResponse<RegistBase>>() {
                @Override
                public void onSuccess(BaseResponse<RegistBase> result) {
                    signIn[0] = result.getResult();
                }

                @Override
                public void onFailure(Response<BaseResponse<RegistBase>> response, Throwable throwable) {
                }
            });
            waitUntil(() -> signIn[0] != null);
            // The sign-in's difference is added to the stored 500, e.g. a reported 1200 leaves
            // 1700 stored.
            assertEquals(500L + signIn[0].getTimeDiffMills(),
                    RuntimeEnvironment.getApplication().getSharedPreferences("timeDiffMills", Context.MODE_PRIVATE).getLong("LongValue", 0));

            // A callback with no tracker retries a request refused for a stale clock as well.
            RuntimeEnvironment.getApplication().getSharedPreferences("timeDiffMills", Context.MODE_PRIVATE).edit().putLong("LongValue", 3_600_000L).commit();
            callProfile(amy.getUserId(), heard);
            // 0 means onSuccess ran: the stale request was retried and succeeded rather than being
            // reported as a failure.
            assertEquals(Integer.valueOf(0), heard.failures.remove(0));

            // A successful answer with no body fails as an unreachable server does.
            Throwable[] noBody = new Throwable[1];
            // onResponse is called directly with a successful response whose body is null; the
            // call argument is a real Call and nothing is sent.
            new ApiCallback<BaseResponse<User>>() {
                @Override
                public void onSuccess(BaseResponse<User> result) {
                }

                @Override
                public void onFailure(Response<BaseResponse<User>> response, Throwable throwable) {
                    noBody[0] = throwable;
                }
            }.onResponse(ApiClient.getService().getMyProfile(amy.getUserId()), Response.<BaseResponse<User>>success(null));
            assertTrue(noBody[0] instanceof android.accounts.NetworkErrorException);

            // 10016 (update the app) posts CallBackInfo; 100008 posts MessageEvent2; both still fail.
            server.get().route("user/myProfile", request -> {
                throw new StayServer.ApiError(10016, "请升级到最新版本");
            });
            // route replaced the handler for this path for the rest of the test, and each ApiError
            // comes back as that code and message.
            callProfile(amy.getUserId(), heard);
            assertEquals(Integer.valueOf(10016), heard.failures.remove(0));
            // Each code is checked together with the event it posted, in order, by removing
            // entries from the front.
            assertTrue(heard.events.remove(0) instanceof CallBackInfo);
            assertEquals("请升级到最新版本", latestToast());
            // The next route replaces the 10016 handler for the same path.
            server.get().route("user/myProfile", request -> {
                throw new StayServer.ApiError(100008, "有新消息");
            });
            callProfile(amy.getUserId(), heard);
            assertEquals(Integer.valueOf(100008), heard.failures.remove(0));
            assertTrue(heard.events.remove(0) instanceof MessageEvent2);
            // 100008 posts its event and fails the call, but leaves the session intact.
            assertTrue(UserSession.isLoggedIn());

            // 10004 (not logged in) ends the session like 10003, with its own message.
            server.get().route("user/myProfile", request -> {
                throw new StayServer.ApiError(10004, "请先登录");
            });
            callProfile(amy.getUserId(), heard);
            assertEquals(Integer.valueOf(10004), heard.failures.remove(0));
            // 10004 signs out, shows register_text13 and starts RegisterActivity.
            assertFalse(UserSession.isLoggedIn());
            assertEquals(RuntimeEnvironment.getApplication().getString(R.string.register_text13), latestToast());
            assertEquals(RegisterActivity.class.getName(), nextOwnStarted().getComponent().getClassName());
        } finally {
            // Unregistered in finally, so a failing assertion does not leave this subscriber on
            // the process-wide bus.
            EventBus.getDefault().unregister(heard);
        }
    }

    // ---- security centre -----------------------------------------------------------------

    /** Logged in as the given traveller, from the app's start: Me, Settings, Security centre. */
    private static SecurityCenterActivity securityCentre(String phone, String password) throws Exception {
        AppDriver.loggedIn(phone, password);
        IndexActivity index = meTab();
        // Waits until the Me tab's profile load has stored the phone in the user row, which the
        // security centre then shows.
        waitUntil(() -> UserSession.getCurrentUser().getTelephone() != null);
        AppDriver.click(index, R.id.rela_setting);
        AppDriver.click(follow(SettingActivity.class), R.id.rela_security_center);
        return follow(SecurityCenterActivity.class);
    }

    @Test
    public void changingThePhoneNeedsCodesForBothNumbersAndTheNewOneLogsIn() throws Exception {
        SecurityCenterActivity centre = securityCentre("13800000002", "traveller123");
        // The mask keeps the first three and last four digits: 13800000002 shows as 138****0002.
        assertEquals("138****0002", AppDriver.text(centre, R.id.tv_phone));
        AppDriver.click(centre, R.id.rela_phone_no);
        AppDriver.click(follow(CurrentPhoneActivity.class), R.id.rela_confirm);
        ValidateCurrentPhoneActivity current = follow(ValidateCurrentPhoneActivity.class);
        type(current, R.id.ed_phone, "138 0000 0002");
        AppDriver.click(current, R.id.rela_confirm);
        ValidateCodeForChagePhoneActivity oldCode = follow(ValidateCodeForChagePhoneActivity.class);
        String sentToOld = server.get().codeSentTo("86", "13800000002");

        // A wrong code is refused with the server's message.
        type(oldCode, R.id.txt_pin_entry, wrongCode(sentToOld));
        AppDriver.click(oldCode, R.id.rela_confirm);
        waitUntil(() -> latestToast() != null);
        assertEquals("验证码错误", latestToast());
        // After a wrong code the user stays on the screen for the current number.
        assertNull(nextOwnStarted());

        type(oldCode, R.id.txt_pin_entry, sentToOld);
        AppDriver.click(oldCode, R.id.rela_confirm);
        NewPhoneActivity newPhone = follow(NewPhoneActivity.class);
        // The new number is under +66, so the change must carry the picked prefix as well; the
        // later login uses 66.
        pickCountry(newPhone, R.id.tv_country_code, "66");
        type(newPhone, R.id.ed_phone, "81 234 5678");
        AppDriver.click(newPhone, R.id.rela_confirm);
        ValidateCodeForChageNewPhoneActivity newCode = follow(ValidateCodeForChageNewPhoneActivity.class);
        // The new number's code is filed under 66 and 812345678, with the typed spaces removed.
        type(newCode, R.id.txt_pin_entry, server.get().codeSentTo("66", "812345678"));
        AppDriver.click(newCode, R.id.rela_confirm);
        waitUntil(newCode::isFinishing);
        // Finishing the last code screen also closes the earlier screens of the change.
        assertTrue(newPhone.isFinishing());
        assertTrue(oldCode.isFinishing());
        assertEquals("812345678", UserSession.getCurrentUser().getTelephone());

        // The old number no longer logs in, while the new one does with the unchanged password.
        assertEquals(10012, passwordLogin("86", "13800000002", "traveller123"));
        assertEquals(0, passwordLogin("66", "812345678", "traveller123"));
    }

    @Test
    public void resettingThePasswordByCodeReplacesTheOldOne() throws Exception {
        SecurityCenterActivity centre = securityCentre("13800000002", "traveller123");
        AppDriver.click(centre, R.id.rela_reset_pwd);
        GetValidateCodeByResetPWDActivity phone = follow(GetValidateCodeByResetPWDActivity.class);
        type(phone, R.id.ed_phone, "138 0000 0002");
        AppDriver.click(phone, R.id.rela_confirm);
        ValidateCodeForResetPWDActivity code = follow(ValidateCodeForResetPWDActivity.class);
        type(code, R.id.txt_pin_entry, server.get().codeSentTo("86", "13800000002"));
        AppDriver.click(code, R.id.rela_confirm);
        ResetPWDActivity reset = follow(ResetPWDActivity.class);
        type(reset, R.id.ed_psd, "reset-pass1");
        AppDriver.click(reset, R.id.rela_confirm);
        waitUntil(reset::isFinishing);
        // Confirming the reset closes the phone and code screens along with the reset screen.
        assertTrue(phone.isFinishing());
        assertTrue(code.isFinishing());
        assertEquals(10012, passwordLogin("86", "13800000002", "traveller123"));
        assertEquals(0, passwordLogin("86", "13800000002", "reset-pass1"));
    }

    @Test
    public void changingThePasswordNeedsTheOldOne() throws Exception {
        SecurityCenterActivity centre = securityCentre("13800000002", "traveller123");
        AppDriver.click(centre, R.id.rela_revise_pwd);
        ModifyPWDActivity modify = follow(ModifyPWDActivity.class);
        type(modify, R.id.ed_psd, "not-my-password");
        type(modify, R.id.new_ed_psd, "changed-pass");
        AppDriver.click(modify, R.id.rela_confirm);
        waitUntil(() -> latestToast() != null);
        assertEquals("原密码错误", latestToast());
        // A wrong old password keeps the screen open with the server's message and changes
        // nothing.
        assertFalse(modify.isFinishing());

        type(modify, R.id.ed_psd, "traveller123");
        AppDriver.click(modify, R.id.rela_confirm);
        waitUntil(modify::isFinishing);
        assertTrue(modify.isFinishing());
        assertEquals(10012, passwordLogin("86", "13800000002", "traveller123"));
        // Only the new password is accepted afterwards.
        assertEquals(0, passwordLogin("86", "13800000002", "changed-pass"));
    }

    @Test
    public void bindingWechatShowsOnTheScreenAndQqSaysItIsMissing() throws Exception {
        installWechat();
        SecurityCenterActivity centre = securityCentre("13800000002", "traveller123");
        // Before binding, both rows of the security centre read unbound.
        assertEquals(centre.getString(R.string.unbound), AppDriver.text(centre, R.id.tv_wechat));

        AppDriver.click(centre, R.id.rela_qq);
        assertEquals("QQ is not installed", latestToast());
        assertEquals(centre.getString(R.string.unbound), AppDriver.text(centre, R.id.tv_qq));

        AppDriver.click(centre, R.id.rela_wechat);
        SendAuth.Req request = requestSentToWechat();
        assertNotNull(request);
        wechatGrants(request, "wx-code-amy");
        // The bound text appears once the bind request has answered.
        waitUntil(() -> AppDriver.text(centre, R.id.tv_wechat).equals(centre.getString(R.string.bound)));
        assertEquals(centre.getString(R.string.bound), AppDriver.text(centre, R.id.tv_wechat));
        assertTrue(UserSession.getCurrentUser().getIsBindingWeiXin());

        // The bound WeChat account now logs in as this user.
        String openId = JSON.parseObject(ApiClient.getService().getWxOpenId("wx-code-amy").execute().body().getResult()).getString("openid");
        // Calling loginByOpenAccount(1, openId) with the openid behind the same code returns user
        // 2, showing that the binding reached the server.
        assertEquals(Long.valueOf(2L), ApiClient.getService().loginByOpenAccount(1, openId).execute().body().getResult().getUserId());
    }
}
