/*
 * Tests the layers under the screens: the query parameters ApiClient's HTTP client adds, its
 * service's register and login calls against the server rule, and the session UserSession reads
 * from the user table. sentUrl captures a request with an interceptor placed after ApiClient's
 * own, so the URL is seen as it would go out, without a network call. Inserting a user row through
 * the DAO session is what makes requests signed and the session logged in.
 */
package cn.lorvedex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import cn.lorvedex.bean.BaseResponse;
import cn.lorvedex.bean.registandlogin.RegistBase;
import cn.lorvedex.db.User;
import cn.lorvedex.net2.ApiClient;
import cn.lorvedex.util.PasswordEncoder;
import cn.lorvedex.util.SignHelper;
import cn.lorvedex.util.UserSession;
import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Protocol;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/** The core the screens stand on: request signing, the service against the server, the session. */
@RunWith(RobolectricTestRunner.class)
public class CoreTest {
    /**
     * A new rule is built for each test method, so each test gets its own server.
     */
    @Rule
    public final ServerRule server = new ServerRule();

    /** Sends one request through ApiClient's client and returns the URL that would go out. */
    private static HttpUrl sentUrl() throws Exception {
        // A one-element array lets the lambda store the URL, since lambdas capture only
        // effectively final locals.
        final HttpUrl[] sent = new HttpUrl[1];
        // An interceptor added through newBuilder runs after ApiClient's own, so it sees the
        // rewritten request. Answering with a canned 200 reply ends the chain before any network
        // call.
        OkHttpClient client = ApiClient.createHttpClient().newBuilder().addInterceptor(chain -> {
            sent[0] = chain.request().url();
            return new Response.Builder().request(chain.request()).protocol(Protocol.HTTP_1_1).code(200).message("OK")
                    .body(ResponseBody.create(MediaType.parse("application/json"), "{}")).build();
        }).build();
        // close releases the response's body.
        client.newCall(new Request.Builder().url("http://api-t.stay.example/api/v1/order/list").build()).execute().close();
        return sent[0];
    }

    private static User saveUser(long userId, String token) {
        User user = new User();
        // id and userId are both set to the same value.
        user.setId(userId);
        user.setUserId(userId);
        user.setToken(token);
        TouApplication.getDaoSession().insert(user);
        return user;
    }

    @Test
    public void interceptorSignsLoggedInRequestsAndLeavesAnonymousOnesUnsigned() throws Exception {
        Context context = TouApplication.getAppContext();
        // The app language in, set in preferences, goes out as lang=id.
        context.getSharedPreferences("sp_name", Context.MODE_PRIVATE).edit().putString("sys_language", "in").commit();

        long before = System.currentTimeMillis();
        HttpUrl anonymous = sentUrl();
        assertEquals("1", anonymous.queryParameter("ver"));
        assertEquals("id", anonymous.queryParameter("lang"));
        // With no user stored, neither sign nor userId is added.
        assertNull(anonymous.queryParameter("sign"));
        assertNull(anonymous.queryParameter("userId"));
        assertTrue(Long.parseLong(anonymous.queryParameter("timestamp")) >= before);

        // This offset of 3,600,000 ms, one hour, is subtracted from the clock, so the signed
        // timestamp lies an hour behind.
        context.getSharedPreferences("timeDiffMills", Context.MODE_PRIVATE).edit().putLong("LongValue", 3_600_000L).commit();
        saveUser(42L, "secret-token");
        before = System.currentTimeMillis();
        HttpUrl signed = sentUrl();
        long timestamp = Long.parseLong(signed.queryParameter("timestamp"));
        assertTrue(timestamp >= before - 3_600_000L && timestamp <= System.currentTimeMillis() - 3_600_000L);
        assertEquals("42", signed.queryParameter("userId"));
        assertEquals("id", signed.queryParameter("lang"));
        // The sign covers path, timestamp, userId and token joined together: for a timestamp T it
        // signs /api/v1/order/list + T + 42 + secret-token.
        assertEquals(SignHelper.sign("/api/v1/order/list" + timestamp + "42" + "secret-token"), signed.queryParameter("sign"));
    }

    @Test
    public void registeredUserLogsInWithPasswordAndWrongPasswordIsRefused() throws Exception {
        ApiClient.ApiService service = ApiClient.getService();
        // code gives the reply's code; 0 is success here, as the login checks use it.
        assertEquals(0, AppDriver.code(service.sendVerificationCode("86", "13900001111", 1)));
        String code = server.get().codeSentTo("86", "13900001111");

        // Appending a digit makes a code that can't match, so registration is refused.
        BaseResponse<RegistBase> wrongCode = service.regist("86", "13900001111", code + "0", PasswordEncoder.encode("pass1234")).execute().body();
        assertNotEquals(0, wrongCode.getCode());
        RegistBase registered = service.regist("86", "13900001111", code, PasswordEncoder.encode("pass1234")).execute().body().getResult();

        BaseResponse<RegistBase> login = service.loginByPassword("86", "13900001111", PasswordEncoder.encode("pass1234")).execute().body();
        assertEquals(0, login.getCode());
        assertEquals(registered.getUserId(), login.getResult().getUserId());

        // One extra character in the password is refused with a nonzero code and no result.
        BaseResponse<RegistBase> refused = service.loginByPassword("86", "13900001111", PasswordEncoder.encode("pass12345")).execute().body();
        assertNotEquals(0, refused.getCode());
        assertNull(refused.getResult());

        // Signed with the token of the login, the profile request is accepted and is the stored user.
        saveUser(login.getResult().getUserId(), login.getResult().getToken());
        // Works only because saveUser stored the login's token, so the request is signed for this
        // user.
        BaseResponse<User> profile = service.getMyProfile(login.getResult().getUserId()).execute().body();
        assertEquals(0, profile.getCode());
        assertEquals("13900001111", profile.getResult().getTelephone());
        assertEquals("86", profile.getResult().getTelephoneCountryPrefix());
    }

    @Test
    public void sessionIsTheUserSavedThroughTheDaoSession() {
        assertFalse(UserSession.isLoggedIn());
        saveUser(7L, "t7");
        assertEquals(Long.valueOf(7L), UserSession.getCurrentUser().getUserId());
        assertEquals("t7", UserSession.getCurrentUser().getToken());
        // Deleting every user row logs the session out.
        TouApplication.getDaoSession().getUserDao().deleteAll();
        assertFalse(UserSession.isLoggedIn());
    }
}
