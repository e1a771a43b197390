// Part of the stand-in for the app's server (see StayServer): the "Me" area: profile edits, follows and fans, favourites, messages, invitations, Zhima credit, notification settings, feedback.
package stayserver;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.io.IOException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * What a user keeps on the Me tab. Profile edits, the avatar, the introduction, the notification
 * switches, the preferred language and the Zhima score are stored on the user itself (Accounts);
 * follows are stored both ways (whom each user follows, who follows each user) and the counts on
 * both users kept in step; favourites are kept per user and type (1 homestay, 2 hotel, 3
 * experience); messages per user and per landlord; feedback with its images.
 */
class Profiles {
    static final int FAVOURITE_HOMESTAY = 1;
    static final int FAVOURITE_HOTEL = 2;
    static final int FAVOURITE_EXPERIENCE = 3;
    /** Message kinds as the app asks for them (msgType). */
    static final int MESSAGE_COMMENT_REPLY = 1;
    static final int MESSAGE_RATING = 2;
    static final int MESSAGE_NOTICE = 3;

    private final StayServer server;
    private final Map<Long, Set<Long>> follows = new HashMap<>();
    private final Map<Long, Set<Long>> fans = new HashMap<>();
    /** Per user, per favourite type, the favourite items' ids, oldest first. */
    private final Map<Long, Map<Integer, Set<String>>> favourites = new HashMap<>();
    /** Every message, oldest first; each names its addressee (userId) and whether it is for the landlord side. */
    private final List<JSONObject> messages = new ArrayList<>();
    /** Per inviting user, the users who registered through the invitation, oldest first. */
    private final Map<Long, List<Long>> invitations = new HashMap<>();
    /** Place names by country, province, city or area code. */
    private final Map<String, String> places = new HashMap<>();
    /** Every uploaded avatar: its address to its bytes. */
    private final Map<String, byte[]> avatars = new HashMap<>();
    /** Every feedback received, oldest first, with its images. */
    private final List<JSONObject> feedback = new ArrayList<>();
    private int nextAvatar = 1;
    private JSONObject seededScores = new JSONObject();

    Profiles(StayServer server) throws IOException {
        this.server = server;
        server.route("user/modifyBaseInfo", this::modifyBaseInfo);
        server.route("user/modifyAvatar", this::modifyAvatar);
        server.route("user/modifyIntroInfo", this::modifyIntroduction);
        server.route("user/homepage/{targetUserId}", this::userHomepage);
        server.route("user/merchantHomepage", this::merchantHomepage);
        server.route("user/follow", request -> follow(request, true));
        server.route("user/unFollow", request -> follow(request, false));
        server.route("user/fansList/{targetUserId}", request -> people(request, fans));
        server.route("user/followsList/{targetUserId}", request -> people(request, follows));
        server.route("user/favorites", this::favourites);
        server.route("user/messages", request -> messages(request, false));
        server.route("merchantMode/me/messages", request -> messages(request, true));
        server.route("user/inviteList", this::inviteList);
        server.route("user/getUserZhimaCreditPoint", this::zhimaPoint);
        server.route("user/getZhimaCreditScoreUrl", this::zhimaAuthUrl);
        server.route("user/notificationSetting", this::notificationSetting);
        server.route("user/setPreferredLanguage", this::preferredLanguage);
        server.route("system/feedBack", this::feedback);
        seed(StayServer.readSeed("seed-profiles.json"));
    }

    private void seed(JSONObject seed) {
        JSONObject names = seed.getJSONObject("places");
        for (String code : names.keySet()) {
            places.put(code, names.getString(code));
        }
        for (Object item : seed.getJSONArray("follows")) {
            JSONArray pair = (JSONArray) item;
            setFollow(pair.getLongValue(0), pair.getLongValue(1), true);
        }
        JSONObject favourited = seed.getJSONObject("favourites");
        for (String userId : favourited.keySet()) {
            JSONObject types = favourited.getJSONObject(userId);
            for (String type : types.keySet()) {
                for (Object itemId : types.getJSONArray(type)) {
                    favouritesOf(Long.parseLong(userId), Integer.parseInt(type)).add(String.valueOf(itemId));
                }
            }
        }
        for (Object message : seed.getJSONArray("messages")) {
            messages.add((JSONObject) message);
        }
        JSONObject invited = seed.getJSONObject("invitations");
        for (String userId : invited.keySet()) {
            List<Long> list = new ArrayList<>();
            for (Object invitee : invited.getJSONArray(userId)) {
                list.add(((Number) invitee).longValue());
            }
            invitations.put(Long.parseLong(userId), list);
        }
        seededScores = seed.getJSONObject("zhimaCreditPoints");
    }

    /**
     * Puts what this module keeps on the users into the seeded users (their Zhima scores, their
     * fans and follows counts); run once Accounts holds them.
     */
    void seedUsers() {
        for (String userId : seededScores.keySet()) {
            server.accounts.byId(Long.parseLong(userId)).put("zhimaCreditPoint", seededScores.getIntValue(userId));
        }
        for (Long userId : new ArrayList<>(follows.keySet())) {
            for (Long targetId : new ArrayList<>(follows.get(userId))) {
                setFollow(userId, targetId, true);
            }
        }
    }

    /** The feedback received, oldest first: content, the sender's id and the images' names and sizes. */
    List<JSONObject> feedback() {
        return feedback;
    }

    private JSONObject target(StayServer.Request request) throws StayServer.ApiError {
        JSONObject user = server.accounts.byId(Long.parseLong(request.get("targetUserId")));
        if (user == null) {
            throw new StayServer.ApiError(10013, "用户不存在");
        }
        return user;
    }

    private String place(String code) {
        return code == null ? null : places.get(code);
    }

    private Object modifyBaseInfo(StayServer.Request request) throws StayServer.ApiError {
        JSONObject user = request.requireUser();
        String name = request.get("userName").trim();
        if (name.isEmpty()) {
            throw new StayServer.ApiError(400, "昵称不能为空");
        }
        Date birthday;
        try {
            SimpleDateFormat sent = new SimpleDateFormat("yyyyMMdd");
            sent.setLenient(false);
            birthday = sent.parse(request.get("birthday"));
        } catch (ParseException e) {
            throw new StayServer.ApiError(400, "生日格式错误");
        }
        user.put("userName", name);
        user.put("gender", Integer.parseInt(request.get("gender")));
        user.put("birthday", new SimpleDateFormat("yyyy-MM-dd").format(birthday));
        user.put("career", request.params.get("career"));
        for (String level : new String[]{"country", "province", "city", "area"}) {
            String code = request.params.get(level + "Code");
            user.put(level + "Code", code == null || code.isEmpty() ? null : code);
            user.put(level + "Name", place(user.getString(level + "Code")));
        }
        return null;
    }

    private Object modifyAvatar(StayServer.Request request) throws StayServer.ApiError {
        JSONObject user = request.requireUser();
        for (StayServer.Upload upload : request.uploads) {
            if ("faceFile".equals(upload.name) && upload.content.length > 0) {
                String faceUrl = "http://web-t.travelapp.example/avatar/" + user.getLong("userId") + "-" + nextAvatar++ + ".jpg";
                avatars.put(faceUrl, upload.content);
                user.put("faceUrl", faceUrl);
                JSONObject result = new JSONObject(true);
                result.put("faceUrl", faceUrl);
                return result;
            }
        }
        throw new StayServer.ApiError(400, "请选择头像");
    }

    private Object modifyIntroduction(StayServer.Request request) throws StayServer.ApiError {
        request.requireUser().put("selfIntroduction", request.get("introduction"));
        return null;
    }

    /** What anyone may see of a user: the public part of the profile and whether the viewer follows them. */
    private JSONObject publicProfile(JSONObject user, JSONObject viewer) {
        JSONObject out = new JSONObject(true);
        long userId = user.getLongValue("userId");
        out.put("userId", userId);
        out.put("userName", user.get("userName"));
        out.put("faceUrl", user.get("faceUrl"));
        out.put("fansNum", followersOf(userId).size());
        out.put("followsNum", followedBy(userId).size());
        out.put("accountType", user.getIntValue("accountType"));
        out.put("gender", user.getIntValue("gender"));
        Integer point = user.getInteger("zhimaCreditPoint");
        out.put("zhimaVerify", point == null || point == -1 ? 0 : 1);
        out.put("selfIntroduction", user.get("selfIntroduction"));
        out.put("countryStr", user.get("countryName"));
        out.put("cityStr", user.get("cityName"));
        out.put("isFollows", viewer != null && followedBy(viewer.getLongValue("userId")).contains(userId) ? 1 : 0);
        return out;
    }

    private Object userHomepage(StayServer.Request request) throws StayServer.ApiError {
        return publicProfile(target(request), request.user);
    }

    private Object merchantHomepage(StayServer.Request request) throws StayServer.ApiError {
        JSONObject user = target(request);
        JSONObject page = publicProfile(user, request.user);
        page.put("comment", server.reviews.latestOnLandlord(user.getLongValue("userId")));
        page.put("merchants", server.listings.ownedBy(user.getLongValue("userId")));
        page.put("experiences", server.experiences.writtenBy(user.getLongValue("userId"), request.user == null ? -1 : request.user.getLongValue("userId")));
        return page;
    }

    boolean follows(long userId, long targetId) {
        return followedBy(userId).contains(targetId);
    }

    private Set<Long> followedBy(long userId) {
        return follows.computeIfAbsent(userId, k -> new LinkedHashSet<>());
    }

    private Set<Long> followersOf(long userId) {
        return fans.computeIfAbsent(userId, k -> new LinkedHashSet<>());
    }

    /** Stores a follow both ways and keeps both users' counts. */
    private void setFollow(long userId, long targetId, boolean on) {
        if (on) {
            followedBy(userId).add(targetId);
            followersOf(targetId).add(userId);
        } else {
            followedBy(userId).remove(targetId);
            followersOf(targetId).remove(userId);
        }
        for (long id : new long[]{userId, targetId}) {
            JSONObject user = server.accounts.byId(id);
            if (user != null) {
                user.put("followsNum", followedBy(id).size());
                user.put("fansNum", followersOf(id).size());
            }
        }
    }

    private Object follow(StayServer.Request request, boolean on) throws StayServer.ApiError {
        long userId = request.requireUser().getLongValue("userId");
        long targetId = target(request).getLongValue("userId");
        if (userId == targetId) {
            throw new StayServer.ApiError(10030, "不能关注自己");
        }
        setFollow(userId, targetId, on);
        return null;
    }

    private JSONObject person(long userId) {
        JSONObject user = server.accounts.byId(userId);
        JSONObject out = new JSONObject(true);
        out.put("userId", userId);
        out.put("userName", user.get("userName"));
        out.put("faceUrl", user.get("faceUrl"));
        out.put("accountType", user.getIntValue("accountType"));
        out.put("countryStr", user.get("countryName"));
        out.put("cityStr", user.get("cityName"));
        return out;
    }

    /** A user's fans or follows, newest first, paged. */
    private Object people(StayServer.Request request, Map<Long, Set<Long>> relation) throws StayServer.ApiError {
        long userId = target(request).getLongValue("userId");
        List<JSONObject> all = new ArrayList<>();
        for (Long other : relation.getOrDefault(userId, new LinkedHashSet<>())) {
            all.add(0, person(other));
        }
        int length = Integer.parseInt(request.get("length"));
        JSONObject out = new JSONObject(true);
        out.put("totalPage", length <= 0 ? 0 : (all.size() + length - 1) / length);
        out.put("fansAndFollows", Listings.page(all, request));
        return out;
    }

    private Set<String> favouritesOf(long userId, int type) {
        return favourites.computeIfAbsent(userId, k -> new HashMap<>()).computeIfAbsent(type, k -> new LinkedHashSet<>());
    }

    /** Adds (on) or removes a listing from a user's favourites of its type (experiences keep their own, see Experiences). */
    private void favourite(long userId, int type, String itemId, boolean on) throws StayServer.ApiError {
        if (type != FAVOURITE_HOMESTAY && type != FAVOURITE_HOTEL) {
            throw new StayServer.ApiError(400, "收藏类型错误");
        }
        if (on) {
            favouritesOf(userId, type).add(itemId);
        } else {
            favouritesOf(userId, type).remove(itemId);
        }
    }

    /** GET lists a type's favourites newest first, POST adds one, DELETE removes one. */
    private Object favourites(StayServer.Request request) throws StayServer.ApiError {
        long userId = request.requireUser().getLongValue("userId");
        if ("POST".equals(request.method)) {
            favourite(userId, Integer.parseInt(request.get("favoriteType")), request.get("favoriteItemId"), true);
            return null;
        }
        if ("DELETE".equals(request.method)) {
            favourite(userId, Integer.parseInt(request.get("referenceType")), request.get("referenceId"), false);
            return null;
        }
        int type = Integer.parseInt(request.get("favoriteType"));
        List<JSONObject> items = new ArrayList<>();
        for (String itemId : favouritesOf(userId, type)) {
            JSONObject item = server.listings.merchant(Long.parseLong(itemId));
            if (item != null) {
                items.add(0, item);
            }
        }
        if (type == FAVOURITE_EXPERIENCE) {
            items = server.experiences.favouritedBy(userId);
        }
        JSONObject out = new JSONObject(true);
        out.put("homeStays", new ArrayList<>());
        out.put("hotels", new ArrayList<>());
        out.put("experiences", new ArrayList<>());
        out.put(type == FAVOURITE_HOMESTAY ? "homeStays" : type == FAVOURITE_HOTEL ? "hotels" : "experiences", Listings.page(items, request));
        return out;
    }

    /** One kind of a user's messages (the user's own, or as a landlord), newest first by createdAt, paged. */
    private Object messages(StayServer.Request request, boolean forMerchant) throws StayServer.ApiError {
        long userId = request.requireUser().getLongValue("userId");
        int type = Integer.parseInt(request.get("msgType"));
        List<JSONObject> all = new ArrayList<>();
        for (JSONObject message : messages) {
            if (message.getLongValue("userId") == userId && message.getBooleanValue("forMerchant") == forMerchant
                    && message.getIntValue("msgType") == type) {
                JSONObject out = (JSONObject) message.clone();
                out.remove("userId");
                out.remove("msgType");
                all.add(out);
            }
        }
        all.sort((a, b) -> b.getString("createdAt").compareTo(a.getString("createdAt")));
        List<JSONObject> page = Listings.page(all, request);
        JSONObject out = new JSONObject(true);
        out.put(type == MESSAGE_COMMENT_REPLY ? "commentReplys" : type == MESSAGE_RATING ? "appraiseRatings" : "noticeMessagess", page);
        return out;
    }

    private Object inviteList(StayServer.Request request) throws StayServer.ApiError {
        long userId = request.requireUser().getLongValue("userId");
        List<JSONObject> all = new ArrayList<>();
        for (Long invitee : invitations.getOrDefault(userId, new ArrayList<>())) {
            all.add(0, person(invitee));
        }
        return Listings.page(all, request);
    }

    private Object zhimaPoint(StayServer.Request request) throws StayServer.ApiError {
        JSONObject user = request.requireUser();
        JSONObject out = new JSONObject(true);
        out.put("userId", user.get("userId"));
        Integer point = user.getInteger("zhimaCreditPoint");
        out.put("zhimaCreditPoint", point == null ? -1 : point);
        return out;
    }

    /** The Zhima authorisation page for this user, which returns to the app's address when done. */
    private Object zhimaAuthUrl(StayServer.Request request) throws StayServer.ApiError {
        JSONObject user = request.requireUser();
        return "https://zmopenapi.zmxy.com.cn/openapi.do?method=zhima.auth.info.authorize&params="
                + java.net.URLEncoder.encode("userId=" + user.getLong("userId") + "&return_url=" + request.get("returnUrl"),
                java.nio.charset.StandardCharsets.UTF_8);
    }

    private Object notificationSetting(StayServer.Request request) throws StayServer.ApiError {
        JSONObject user = request.requireUser();
        for (String key : new String[]{"notificationImPush", "notificationInnerMsg", "notificationSystemMsg"}) {
            int value = Integer.parseInt(request.get(key));
            if (value != 0 && value != 1) {
                throw new StayServer.ApiError(400, "参数错误");
            }
            user.put(key, value);
        }
        return null;
    }

    private Object preferredLanguage(StayServer.Request request) throws StayServer.ApiError {
        request.requireUser().put("preferredLanguage", request.get("lang"));
        return null;
    }

    private Object feedback(StayServer.Request request) throws StayServer.ApiError {
        String content = request.get("content").trim();
        if (content.isEmpty()) {
            throw new StayServer.ApiError(400, "请输入反馈内容");
        }
        JSONObject received = new JSONObject(true);
        received.put("userId", request.user == null ? null : request.user.get("userId"));
        received.put("content", content);
        JSONArray images = new JSONArray();
        for (StayServer.Upload upload : request.uploads) {
            JSONObject image = new JSONObject(true);
            image.put("fileName", upload.fileName);
            image.put("size", upload.content.length);
            images.add(image);
        }
        received.put("images", images);
        received.put("createdAt", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));
        feedback.add(received);
        return null;
    }

    /** Whether the user keeps the listing among the favourites of its type (1 homestay, 2 hotel). */
    boolean isFavourite(long userId, int type, String itemId) {
        return favouritesOf(userId, type).contains(itemId);
    }
}
