// Part of the stand-in for the app's server (see StayServer): accounts, verification codes,
// registration, password login and the profile.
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
    private long nextUserId = 1000;

    Accounts(StayServer server) {
        this.server = server;
        server.route("user/authCode", this::sendCode);
        server.route("user/regist", this::register);
        server.route("user/loginByPwd", this::loginByPassword);
        server.route("user/myProfile", this::profile);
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
        String key = request.get("telephoneCountryPrefix") + " " + request.get("telephone");
        String sent = codes.get(key);
        if (sent == null || !sent.equals(request.get(codeParam))) {
            throw new StayServer.ApiError(10010, "验证码错误");
        }
        codes.remove(key);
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
        JSONObject user = new JSONObject(true);
        user.put("userId", nextUserId++);
        user.put("userName", phone);
        user.put("telephoneCountryPrefix", prefix);
        user.put("telephone", phone);
        user.put("accountType", 1);
        store(user, request.get("password"));
        return signIn(request, user);
    }

    private Object loginByPassword(StayServer.Request request) throws StayServer.ApiError {
        JSONObject user = byPhone(request.get("telephoneCountryPrefix"), request.get("telephone"));
        if (user == null || !passwordHashes.get(user.getLong("userId")).equals(hash(user.getLong("userId"), request.get("password")))) {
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
}
