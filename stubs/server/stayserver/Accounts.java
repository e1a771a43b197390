// Part of the stand-in for the app's server (see StayServer): accounts, verification codes,
// registration, password and code login, password recovery, WeChat/QQ accounts, sign-out, the
// security centre (phone and password changes, bindings) and the profile.
package stayserver;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

class Accounts {
    private final StayServer server;
    private final Map<Long, JSONObject> users = new LinkedHashMap<>();
    private final Map<Long, String> passwordHashes = new HashMap<>();
    private final Map<Long, String> salts = new HashMap<>();
    private final Map<Long, String> tokens = new HashMap<>();
    /** The last code sent to each "prefix phone", until it is used. */
    private final Map<String, String> codes = new HashMap<>();
    /** Bound open accounts: "type openId" (1 WeChat, 2 QQ) to the user id. */
    private final Map<String, Long> openAccounts = new HashMap<>();
    /** The access token issued with each WeChat open id. */
    private final Map<String, String> wxAccessTokens = new HashMap<>();
    private long nextUserId = 1000;

    Accounts(StayServer server) {
        this.server = server;
        server.route("user/authCode", this::sendCode);
        server.route("user/regist", this::register);
        server.route("user/loginByPwd", this::loginByPassword);
        server.route("user/myProfile", this::profile);
        server.route("user/checkAuthCode", this::checkCode);
        server.route("user/loginByAuthCode", this::loginByCode);
        server.route("user/forgetLoginPwd", this::resetPassword);
        server.route("user/getWxOpenIdAndToken", this::wxOpenId);
        server.route("user/loginByOpenAccount", this::loginByOpenAccount);
        server.route("user/bindOpenAccount", this::bindOpenAccount);
        server.route("user/logout", this::logout);
        server.route("user/changeTelephone", this::changePhone);
        server.route("user/modifyLoginPwd", this::modifyPassword);
    }

    void seed(JSONObject seed) {
        JSONArray seededUsers = seed.getJSONArray("users");
        for (int i = 0; i < seededUsers.size(); i++) {
            JSONObject user = seededUsers.getJSONObject(i);
            String password = (String) user.remove("password");
            store(user, StayServer.md5(password));
            nextUserId = Math.max(nextUserId, user.getLongValue("userId") + 1);
        }
    }

    JSONObject byId(long userId) {
        return users.get(userId);
    }

    /** A user as the order and comment screens show one: public fields, the id under "id" as well. */
    JSONObject publicUser(long userId) {
        JSONObject user = byId(userId);
        JSONObject out = new JSONObject(true);
        out.put("id", userId);
        out.put("userId", userId);
        if (user != null) {
            out.put("userName", user.get("userName"));
            out.put("faceUrl", user.get("faceUrl"));
            out.put("accountType", user.get("accountType"));
        }
        return out;
    }

    String token(JSONObject user) {
        return tokens.get(user.getLong("userId"));
    }

    /** The code last sent to this phone and not yet used, as the phone's owner would read it. */
    public String codeSentTo(String prefix, String phone) {
        return codes.get(prefix + " " + phone);
    }

    private JSONObject byPhone(String prefix, String phone) {
        for (JSONObject user : users.values()) {
            if (prefix.equals(user.getString("telephoneCountryPrefix")) && phone.equals(user.getString("telephone"))) {
                return user;
            }
        }
        return null;
    }

    private void store(JSONObject user, String sentPassword) {
        long userId = user.getLongValue("userId");
        users.put(userId, user);
        salts.put(userId, server.randomDigits(16));
        passwordHashes.put(userId, hash(userId, sentPassword));
    }

    private String hash(long userId, String sentPassword) {
        try {
            byte[] digest = MessageDigest.getInstance("SHA-256")
                    .digest((salts.get(userId) + sentPassword).getBytes(StandardCharsets.UTF_8));
            StringBuilder out = new StringBuilder();
            for (byte b : digest) {
                out.append(String.format("%02x", b & 0xff));
            }
            return out.toString();
        } catch (java.security.NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    private Object sendCode(StayServer.Request request) throws StayServer.ApiError {
        String key = request.get("telephoneCountryPrefix") + " " + request.get("telephone");
        String code = server.randomDigits(6);
        codes.put(key, code);
        System.out.println("[stay-server] SMS to +" + key + ": your code is " + code);
        return null;
    }

    private void useCode(StayServer.Request request, String codeParam) throws StayServer.ApiError {
        codes.remove(checkedCodeKey(request, "telephoneCountryPrefix", "telephone", codeParam));
    }

    /** Checks the code sent with the one last sent to that phone; returns the phone's key. */
    private String checkedCodeKey(StayServer.Request request, String prefixParam, String phoneParam, String codeParam) throws StayServer.ApiError {
        String key = request.get(prefixParam) + " " + request.get(phoneParam);
        String sent = codes.get(key);
        if (sent == null || !sent.equals(request.get(codeParam))) {
            throw new StayServer.ApiError(10010, "验证码错误");
        }
        return key;
    }

    private void setPassword(JSONObject user, String sentPassword) {
        passwordHashes.put(user.getLong("userId"), hash(user.getLong("userId"), sentPassword));
    }

    private boolean passwordMatches(JSONObject user, String sentPassword) {
        String stored = passwordHashes.get(user.getLong("userId"));
        return stored != null && stored.equals(hash(user.getLong("userId"), sentPassword));
    }

    private JSONObject newUser(String prefix, String phone) {
        JSONObject user = new JSONObject(true);
        user.put("userId", nextUserId++);
        user.put("userName", phone);
        user.put("telephoneCountryPrefix", prefix);
        user.put("telephone", phone);
        user.put("accountType", 1);
        return user;
    }

    /** What the app keeps after a sign-in: the user, a new token and the client's clock offset. */
    private JSONObject signIn(StayServer.Request request, JSONObject user) {
        String token = server.randomToken();
        tokens.put(user.getLong("userId"), token);
        JSONObject result = new JSONObject(true);
        result.put("userId", user.getLong("userId"));
        result.put("token", token);
        String timestamp = request.params.get("timestamp");
        result.put("timeDiffMills", timestamp == null ? 0 : Long.parseLong(timestamp) - System.currentTimeMillis());
        return result;
    }

    private Object register(StayServer.Request request) throws StayServer.ApiError {
        String prefix = request.get("telephoneCountryPrefix");
        String phone = request.get("telephone");
        if (byPhone(prefix, phone) != null) {
            throw new StayServer.ApiError(10011, "该手机号已注册");
        }
        useCode(request, "authCode");
        JSONObject user = newUser(prefix, phone);
        store(user, request.get("password"));
        return signIn(request, user);
    }

    private Object loginByPassword(StayServer.Request request) throws StayServer.ApiError {
        JSONObject user = byPhone(request.get("telephoneCountryPrefix"), request.get("telephone"));
        if (user == null || !passwordMatches(user, request.get("password"))) {
            throw new StayServer.ApiError(10012, "手机号或密码错误");
        }
        return signIn(request, user);
    }

    private Object profile(StayServer.Request request) throws StayServer.ApiError {
        JSONObject user = byId(Long.parseLong(request.get("userId")));
        if (user == null) {
            throw new StayServer.ApiError(10013, "用户不存在");
        }
        return user;
    }

    /** Checks a code without using it up: the step after it sends the same code again. */
    private Object checkCode(StayServer.Request request) throws StayServer.ApiError {
        checkedCodeKey(request, "telephoneCountryPrefix", "telephone", "authCode");
        return null;
    }

    /** A phone with no account yet keeps its code for the registration that follows (20001). */
    private Object loginByCode(StayServer.Request request) throws StayServer.ApiError {
        String key = checkedCodeKey(request, "telephoneCountryPrefix", "telephone", "authCode");
        JSONObject user = byPhone(request.get("telephoneCountryPrefix"), request.get("telephone"));
        if (user == null) {
            throw new StayServer.ApiError(20001, "该手机号尚未设置密码");
        }
        codes.remove(key);
        return signIn(request, user);
    }

    private Object resetPassword(StayServer.Request request) throws StayServer.ApiError {
        JSONObject user = byPhone(request.get("telephoneCountryPrefix"), request.get("telephone"));
        if (user == null) {
            throw new StayServer.ApiError(10013, "用户不存在");
        }
        useCode(request, "authCode");
        setPassword(user, request.get("password"));
        return null;
    }

    /** WeChat's authorization code names the WeChat account: its open id, with a new access token. */
    private Object wxOpenId(StayServer.Request request) throws StayServer.ApiError {
        String code = request.get("code");
        if (code.isEmpty()) {
            throw new StayServer.ApiError(20012, "微信授权失败");
        }
        String openId = "wx" + StayServer.md5(code).substring(0, 26);
        String accessToken = server.randomToken();
        wxAccessTokens.put(openId, accessToken);
        JSONObject answer = new JSONObject(true);
        answer.put("openid", openId);
        answer.put("access_token", accessToken);
        answer.put("expires_in", 7200);
        return answer.toJSONString();
    }

    /** An open account no user has bound yet is answered 20013 (WeChat) or 20014 (QQ): bind a phone. */
    private Object loginByOpenAccount(StayServer.Request request) throws StayServer.ApiError {
        int type = Integer.parseInt(request.get("openIdType"));
        Long userId = openAccounts.get(type + " " + request.get("openId"));
        if (userId == null) {
            throw new StayServer.ApiError(type == 1 ? 20013 : 20014, "请先绑定手机号");
        }
        return signIn(request, users.get(userId));
    }

    /**
     * Signed in, the open account is bound to the signed-in user. Signed out, it is bound to the
     * user of the phone the code was sent to; a phone with no account needs a password first
     * (20015), with which the account is created.
     */
    private Object bindOpenAccount(StayServer.Request request) throws StayServer.ApiError {
        int type = Integer.parseInt(request.get("openIdType"));
        String openId = request.get("openId");
        if (type == 1 && !request.get("accessToken").equals(wxAccessTokens.get(openId))) {
            throw new StayServer.ApiError(20012, "微信授权失败");
        }
        Long boundTo = openAccounts.get(type + " " + openId);
        if (request.user != null) {
            if (boundTo != null && !boundTo.equals(request.user.getLong("userId"))) {
                throw new StayServer.ApiError(20016, "该账号已绑定其他用户");
            }
            bind(request.user, type, openId);
            return null;
        }
        String key = checkedCodeKey(request, "telephoneCountryPrefix", "telephone", "authCode");
        if (boundTo != null) {
            throw new StayServer.ApiError(20016, "该账号已绑定其他用户");
        }
        JSONObject user = byPhone(request.get("telephoneCountryPrefix"), request.get("telephone"));
        if (user == null) {
            String password = request.params.get("password");
            if (password == null || password.isEmpty()) {
                throw new StayServer.ApiError(20015, "请设置登录密码");
            }
            user = newUser(request.get("telephoneCountryPrefix"), request.get("telephone"));
            store(user, password);
        }
        codes.remove(key);
        bind(user, type, openId);
        return signIn(request, user);
    }

    private void bind(JSONObject user, int type, String openId) {
        openAccounts.put(type + " " + openId, user.getLong("userId"));
        user.put(type == 1 ? "isBindingWeiXin" : "isBindingQQ", true);
    }

    /** Forgets the user's token: requests signed with it are refused from now on (10003). */
    private Object logout(StayServer.Request request) throws StayServer.ApiError {
        tokens.remove(request.requireUser().getLong("userId"));
        return null;
    }

    /** Needs the code sent to the user's own phone and the one sent to the new phone. */
    private Object changePhone(StayServer.Request request) throws StayServer.ApiError {
        JSONObject user = request.requireUser();
        if (!request.get("telephoneCountryPrefix").equals(user.getString("telephoneCountryPrefix"))
                || !request.get("telephone").equals(user.getString("telephone"))) {
            throw new StayServer.ApiError(10017, "当前手机号不正确");
        }
        String prefix = request.get("newTelephoneCountryPrefix");
        String phone = request.get("newTelephone");
        if (byPhone(prefix, phone) != null) {
            throw new StayServer.ApiError(10011, "该手机号已注册");
        }
        String oldKey = checkedCodeKey(request, "telephoneCountryPrefix", "telephone", "authCode");
        String newKey = checkedCodeKey(request, "newTelephoneCountryPrefix", "newTelephone", "newAuthCode");
        codes.remove(oldKey);
        codes.remove(newKey);
        user.put("telephoneCountryPrefix", prefix);
        user.put("telephone", phone);
        return null;
    }

    private Object modifyPassword(StayServer.Request request) throws StayServer.ApiError {
        JSONObject user = request.requireUser();
        if (!passwordMatches(user, request.get("oldPassword"))) {
            throw new StayServer.ApiError(10014, "原密码错误");
        }
        setPassword(user, request.get("newPassword"));
        return null;
    }
}
