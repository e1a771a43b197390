// Part of the stand-in for the app's server (see StayServer): experiences: categories, experiences, collections, city spots, comments, praise, favourites, publishing and deleting (follows of authors are read from Profiles).
package stayserver;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TimeZone;

class Experiences {
    /** How many other experiences of the same category a detail page suggests. */
    static final int RELATED = 4;

    private final StayServer server;
    private final List<JSONObject> categories = new ArrayList<>();
    /** Newest first. */
    private final List<JSONObject> experiences = new ArrayList<>();
    /** Newest first. */
    private final List<JSONObject> comments = new ArrayList<>();
    private final List<JSONObject> collections = new ArrayList<>();
    private final Map<Integer, Set<Long>> praises = new HashMap<>();
    private final Map<Integer, Set<Long>> favourites = new HashMap<>();
    private final Map<Integer, Set<Long>> commentPraises = new HashMap<>();
    /** The bytes of each uploaded image, by the URI it is listed under. */
    private final Map<String, byte[]> uploads = new HashMap<>();
    private final JSONArray vacationSpots;
    private final JSONObject countries;
    private final JSONObject provinces;
    private final JSONObject cities;
    private int nextExperienceId = 1;
    private int nextCommentId = 1;

    Experiences(StayServer server) throws IOException {
        this.server = server;
        JSONObject seed = StayServer.readSeed("seed-experiences.json");
        for (Object category : seed.getJSONArray("categories")) {
            categories.add((JSONObject) category);
        }
        for (Object experience : seed.getJSONArray("experiences")) {
            experiences.add(0, (JSONObject) experience);
            nextExperienceId = Math.max(nextExperienceId, ((JSONObject) experience).getIntValue("id") + 1);
        }
        for (Object comment : seed.getJSONArray("comments")) {
            comments.add(0, (JSONObject) comment);
            nextCommentId = Math.max(nextCommentId, ((JSONObject) comment).getIntValue("id") + 1);
        }
        for (Object collection : seed.getJSONArray("collections")) {
            collections.add((JSONObject) collection);
        }
        vacationSpots = seed.getJSONArray("vacationSpots");
        countries = seed.getJSONObject("countries");
        provinces = seed.getJSONObject("provinces");
        cities = seed.getJSONObject("cities");

        server.route("experiences/getExperienceCategoryList", request -> categories);
        server.route("experiences/homepage", this::homePage);
        server.route("experiences/getByCategory", this::byCategory);
        server.route("experiences/getExperienceBySearch", this::search);
        server.route("experiences/getByUserId/{targetUserId}", this::byUser);
        server.route("experiences/getExperienceDetail/{experienceId}", this::detail);
        server.route("experiences/collections", this::collectionList);
        server.route("experiences/collections/{collectionId}", this::collection);
        server.route("experiences/praise/{experienceId}", this::praise);
        server.route("experiences/favorites/{experienceId}", this::favourite);
        server.route("experiences/commentPraise/{experienceCommentId}", this::praiseComment);
        server.route("experiences/{experiencesId}/comments", this::comments);
        server.route("experiences/getUserConsumedMerchantList", this::consumedStays);
        server.route("experiences/experiences", this::publish);
        server.route("experiences/{experiencesId}", this::delete);
    }

    boolean follows(long userId, long targetUserId) {
        return server.profiles.follows(userId, targetUserId);
    }

    private static long viewerId(StayServer.Request request) {
        return request.user == null ? -1 : request.user.getLongValue("userId");
    }

    private JSONObject stored(int id) throws StayServer.ApiError {
        for (JSONObject experience : experiences) {
            if (experience.getIntValue("id") == id) {
                return experience;
            }
        }
        throw new StayServer.ApiError(10040, "体验不存在");
    }

    private static int id(StayServer.Request request, String name) throws StayServer.ApiError {
        try {
            return Integer.parseInt(request.get(name));
        } catch (NumberFormatException e) {
            throw new StayServer.ApiError(400, "bad " + name);
        }
    }

    private String categoryName(int categoryId) {
        for (JSONObject category : categories) {
            if (category.getIntValue("id") == categoryId) {
                return category.getString("name");
            }
        }
        return null;
    }

    /** The place an experience is about: its city, else its province, else its country. */
    private String relatedCity(JSONObject experience) {
        String city = cities.getString(experience.getString("cityCode"));
        if (city != null) {
            return city;
        }
        String province = provinces.getString(experience.getString("provinceCode"));
        return province != null ? province : countries.getString(experience.getString("countryCode"));
    }

    /** An experience as the lists show it, with the viewer's praise, favourite and follow. */
    private JSONObject summary(JSONObject experience, long viewer) {
        int id = experience.getIntValue("id");
        JSONObject out = new JSONObject(true);
        out.put("id", id);
        out.put("title", experience.getString("title"));
        out.put("content", experience.getString("content"));
        out.put("categoryName", categoryName(experience.getIntValue("categoryId")));
        JSONArray images = experience.getJSONArray("images");
        out.put("imageUri", images.isEmpty() ? null : images.getString(0));
        out.put("relatedCity", relatedCity(experience));
        out.put("createdAt", experience.getString("createdAt"));
        out.put("totalPraiseNum", praises.getOrDefault(id, Set.of()).size());
        out.put("totalCommentNum", commentsOf(id).size());
        out.put("isPraise", praises.getOrDefault(id, Set.of()).contains(viewer) ? 1 : 0);
        out.put("isFavorite", favourites.getOrDefault(id, Set.of()).contains(viewer) ? 1 : 0);
        long authorId = experience.getLongValue("userId");
        out.put("isFollows", viewer >= 0 && follows(viewer, authorId) ? 1 : 0);
        out.put("userId", authorId);
        JSONObject author = server.accounts.byId(authorId);
        if (author != null) {
            out.put("userName", author.getString("userName"));
            out.put("faceUrl", author.getString("faceUrl"));
            out.put("accountType", author.getIntValue("accountType"));
        }
        out.put("userCityStr", experience.getString("geoLocation"));
        return out;
    }

    private List<JSONObject> summaries(List<JSONObject> stored, long viewer) {
        List<JSONObject> out = new ArrayList<>();
        for (JSONObject experience : stored) {
            out.add(summary(experience, viewer));
        }
        return out;
    }

    private List<JSONObject> commentsOf(int experienceId) {
        List<JSONObject> out = new ArrayList<>();
        for (JSONObject comment : comments) {
            if (comment.getIntValue("experienceId") == experienceId) {
                out.add(comment);
            }
        }
        return out;
    }

    /** A comment as the app reads it: its author's and reply target's names and the viewer's praise. */
    private JSONObject commentView(JSONObject comment, long viewer) {
        int id = comment.getIntValue("id");
        JSONObject out = new JSONObject(true);
        out.put("id", id);
        out.put("experienceId", comment.getIntValue("experienceId"));
        long uid = comment.getLongValue("uid");
        out.put("uid", uid);
        JSONObject author = server.accounts.byId(uid);
        if (author != null) {
            out.put("userName", author.getString("userName"));
            out.put("faceUrl", author.getString("faceUrl"));
            out.put("userAccountType", author.getIntValue("accountType"));
        }
        JSONObject target = server.accounts.byId(comment.getLongValue("replyTargetUid"));
        if (target != null) {
            out.put("replyTargetUid", target.getLongValue("userId"));
            out.put("replyTargetUserName", target.getString("userName"));
            out.put("replyTargetAccountType", target.getIntValue("accountType"));
        }
        out.put("content", comment.getString("content"));
        out.put("createdAt", comment.getString("createdAt"));
        out.put("isPraise", commentPraises.getOrDefault(id, Set.of()).contains(viewer) ? 1 : 0);
        out.put("praiseNum", commentPraises.getOrDefault(id, Set.of()).size());
        return out;
    }

    private Object homePage(StayServer.Request request) {
        JSONObject page = new JSONObject(true);
        page.put("handpickedVacationSpots", vacationSpots);
        List<JSONObject> shown = new ArrayList<>();
        for (JSONObject collection : collections) {
            shown.add(collectionSummary(collection));
        }
        page.put("collections", shown);
        return page;
    }

    /** Category 0 is the featured list: every category. */
    private Object byCategory(StayServer.Request request) throws StayServer.ApiError {
        int categoryId = id(request, "categoryId");
        List<JSONObject> found = new ArrayList<>();
        for (JSONObject experience : experiences) {
            if (categoryId == 0 || experience.getIntValue("categoryId") == categoryId) {
                found.add(experience);
            }
        }
        return summaries(Listings.page(found, request), viewerId(request));
    }

    /**
     * By keywords (in the title, text, category or place), or by the place of a location: its
     * city, else its province, else its country; with neither, every experience.
     */
    private Object search(StayServer.Request request) throws StayServer.ApiError {
        String keywords = request.params.getOrDefault("keywords", "").trim().toLowerCase();
        String place = firstNonEmpty(request.params.get("cityName"), request.params.get("provinceName"), request.params.get("countryName"));
        List<JSONObject> found = new ArrayList<>();
        for (JSONObject experience : experiences) {
            JSONObject shown = summary(experience, -1);
            if (!keywords.isEmpty()) {
                String text = (shown.getString("title") + " " + shown.getString("content") + " " + shown.getString("categoryName")
                        + " " + shown.getString("relatedCity") + " " + shown.getString("userCityStr")).toLowerCase();
                if (text.contains(keywords)) {
                    found.add(experience);
                }
            } else if (place == null || placeNames(experience).contains(stripSuffix(place))) {
                found.add(experience);
            }
        }
        return summaries(Listings.page(found, request), viewerId(request));
    }

    private static String firstNonEmpty(String... values) {
        for (String value : values) {
            if (value != null && !value.trim().isEmpty()) {
                return value.trim();
            }
        }
        return null;
    }

    /** A place name as a locator gives it, without the "市"/"省" suffix the stored names lack. */
    private static String stripSuffix(String place) {
        return place.endsWith("市") || place.endsWith("省") ? place.substring(0, place.length() - 1) : place;
    }

    private Set<String> placeNames(JSONObject experience) {
        Set<String> names = new HashSet<>();
        names.add(cities.getString(experience.getString("cityCode")));
        names.add(provinces.getString(experience.getString("provinceCode")));
        names.add(countries.getString(experience.getString("countryCode")));
        return names;
    }

    private Object byUser(StayServer.Request request) throws StayServer.ApiError {
        long userId;
        try {
            userId = Long.parseLong(request.get("targetUserId"));
        } catch (NumberFormatException e) {
            throw new StayServer.ApiError(400, "bad targetUserId");
        }
        return Listings.page(writtenBy(userId, viewerId(request)), request);
    }

    /** One experience with its images, its tagged stay, its latest comment and related ones. */
    private Object detail(StayServer.Request request) throws StayServer.ApiError {
        JSONObject experience = stored(id(request, "experienceId"));
        long viewer = viewerId(request);
        JSONObject out = summary(experience, viewer);
        JSONArray images = new JSONArray();
        for (Object uri : experience.getJSONArray("images")) {
            JSONObject image = new JSONObject(true);
            image.put("imageUri", uri);
            images.add(image);
        }
        out.put("experienceImages", images);
        if (experience.get("merchantId") != null) {
            out.put("merchant", taggedStay(experience.getLongValue("merchantId")));
        }
        List<JSONObject> its = commentsOf(experience.getIntValue("id"));
        if (!its.isEmpty()) {
            out.put("comment", commentView(its.get(0), viewer));
        }
        List<JSONObject> related = new ArrayList<>();
        for (JSONObject other : experiences) {
            if (related.size() < RELATED && other != experience && other.getIntValue("categoryId") == experience.getIntValue("categoryId")) {
                related.add(summary(other, viewer));
            }
        }
        out.put("experienceList", related);
        return out;
    }

    /** A tagged stay as the detail's card reads it: a hotel's room counts, which it has none of, are 0. */
    private JSONObject taggedStay(long merchantId) {
        JSONObject merchant = server.listings.merchant(merchantId);
        if (merchant != null) {
            for (String count : new String[]{"livingRoomNum", "drawingRoomNum", "totalBedNum", "toiletNum"}) {
                merchant.putIfAbsent(count, 0);
            }
        }
        return merchant;
    }

    private JSONObject collectionSummary(JSONObject collection) {
        JSONObject out = new JSONObject(true);
        out.put("id", collection.getIntValue("id"));
        out.put("name", collection.getString("name"));
        out.put("introduction", collection.getString("introduction"));
        out.put("thumbnailUrl", collection.getString("thumbnailUrl"));
        return out;
    }

    private Object collectionList(StayServer.Request request) throws StayServer.ApiError {
        List<JSONObject> all = new ArrayList<>();
        for (JSONObject collection : collections) {
            all.add(collectionSummary(collection));
        }
        return Listings.page(all, request);
    }

    /** A collection with its items; an item whose experience was deleted is left out. */
    private Object collection(StayServer.Request request) throws StayServer.ApiError {
        int id = id(request, "collectionId");
        for (JSONObject collection : collections) {
            if (collection.getIntValue("id") == id) {
                JSONObject out = collectionSummary(collection);
                out.remove("id");
                List<JSONObject> items = new ArrayList<>();
                for (Object stored : collection.getJSONArray("items")) {
                    JSONObject item = (JSONObject) stored;
                    JSONObject experience;
                    try {
                        experience = stored(item.getIntValue("experienceId"));
                    } catch (StayServer.ApiError gone) {
                        continue;
                    }
                    // The app opens an item's experience by the item's id.
                    JSONObject shown = new JSONObject(true);
                    shown.put("id", experience.getIntValue("id"));
                    shown.put("recommendation", item.getString("recommendation"));
                    shown.put("experience", summary(experience, viewerId(request)));
                    JSONArray images = new JSONArray();
                    for (Object uri : experience.getJSONArray("images")) {
                        JSONObject image = new JSONObject(true);
                        image.put("imageUri", uri);
                        images.add(image);
                    }
                    shown.put("experienceImage", images);
                    items.add(shown);
                }
                out.put("experienceCollectionItems", items);
                return out;
            }
        }
        throw new StayServer.ApiError(10041, "合集不存在");
    }

    private Object praise(StayServer.Request request) throws StayServer.ApiError {
        long userId = request.requireUser().getLongValue("userId");
        JSONObject experience = stored(id(request, "experienceId"));
        praises.computeIfAbsent(experience.getIntValue("id"), k -> new HashSet<>()).add(userId);
        return null;
    }

    /** POST adds the experience to the user's favourites, DELETE takes it out. */
    private Object favourite(StayServer.Request request) throws StayServer.ApiError {
        long userId = request.requireUser().getLongValue("userId");
        JSONObject experience = stored(id(request, "experienceId"));
        Set<Long> users = favourites.computeIfAbsent(experience.getIntValue("id"), k -> new HashSet<>());
        if ("DELETE".equals(request.method)) {
            users.remove(userId);
        } else {
            users.add(userId);
        }
        return null;
    }

    private Object praiseComment(StayServer.Request request) throws StayServer.ApiError {
        long userId = request.requireUser().getLongValue("userId");
        int id = id(request, "experienceCommentId");
        for (JSONObject comment : comments) {
            if (comment.getIntValue("id") == id) {
                commentPraises.computeIfAbsent(id, k -> new HashSet<>()).add(userId);
                return null;
            }
        }
        throw new StayServer.ApiError(10042, "评论不存在");
    }

    /** GET pages an experience's comments, newest first; POST adds one, maybe a reply to a user. */
    private Object comments(StayServer.Request request) throws StayServer.ApiError {
        JSONObject experience = stored(id(request, "experiencesId"));
        int experienceId = experience.getIntValue("id");
        if (!"POST".equals(request.method)) {
            List<JSONObject> shown = new ArrayList<>();
            for (JSONObject comment : Listings.page(commentsOf(experienceId), request)) {
                shown.add(commentView(comment, viewerId(request)));
            }
            return shown;
        }
        long userId = request.requireUser().getLongValue("userId");
        String content = request.get("content").trim();
        if (content.isEmpty()) {
            throw new StayServer.ApiError(10043, "评论内容不能为空");
        }
        JSONObject comment = new JSONObject(true);
        comment.put("id", nextCommentId++);
        comment.put("experienceId", experienceId);
        comment.put("uid", userId);
        String target = request.params.get("replyTargetUid");
        if (target != null && !target.isEmpty() && server.accounts.byId(Long.parseLong(target)) != null) {
            comment.put("replyTargetUid", Long.parseLong(target));
        }
        comment.put("content", content);
        comment.put("createdAt", now());
        comments.add(0, comment);
        return null;
    }

    /** The stays the signed-in user has stayed at (the stays an experience of theirs may be tagged with), each once. */
    private Object consumedStays(StayServer.Request request) throws StayServer.ApiError {
        long userId = request.requireUser().getLongValue("userId");
        Set<Long> ids = new LinkedHashSet<>(server.orders.stayedAt(userId));
        ids.addAll(server.reviews.stayedAt(userId));
        List<JSONObject> out = new ArrayList<>();
        for (long id : ids) {
            JSONObject merchant = server.listings.merchant(id);
            if (merchant != null) {
                out.add(merchant);
            }
        }
        return out;
    }

    private static String now() {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        format.setTimeZone(TimeZone.getTimeZone("Asia/Shanghai"));
        return format.format(new Date());
    }

    /**
     * A new experience from the signed-in user: title, text, category, place codes, the location
     * text, maybe a tagged stay, and the images sent as file parts named "images".
     */
    private Object publish(StayServer.Request request) throws StayServer.ApiError {
        long userId = request.requireUser().getLongValue("userId");
        int categoryId = id(request, "categoryId");
        if (categoryName(categoryId) == null) {
            throw new StayServer.ApiError(10044, "分类不存在");
        }
        String title = request.get("title").trim();
        String content = request.get("content").trim();
        if (title.isEmpty() || content.isEmpty()) {
            throw new StayServer.ApiError(10045, "标题和内容不能为空");
        }
        JSONObject experience = new JSONObject(true);
        int id = nextExperienceId++;
        experience.put("id", id);
        experience.put("userId", userId);
        experience.put("categoryId", categoryId);
        experience.put("title", title);
        experience.put("content", content);
        experience.put("countryCode", request.params.get("countryCode"));
        experience.put("provinceCode", request.params.get("provinceCode"));
        experience.put("cityCode", request.params.get("cityCode"));
        experience.put("geoLocation", request.params.get("geoLocation"));
        String merchantId = request.params.get("merchantId");
        if (merchantId != null && !merchantId.isEmpty()) {
            if (!server.orders.stayedAt(userId).contains(Long.parseLong(merchantId)) && !server.reviews.stayedAt(userId).contains(Long.parseLong(merchantId))) {
                throw new StayServer.ApiError(10046, "只能关联住过的房源");
            }
            experience.put("merchantId", Long.parseLong(merchantId));
        }
        JSONArray images = new JSONArray();
        for (StayServer.Upload upload : request.uploads) {
            if ("images".equals(upload.name)) {
                String uri = "http://web-t.travelapp.example/img/experience/" + id + "-" + images.size() + "-" + upload.fileName;
                uploads.put(uri, upload.content);
                images.add(uri);
            }
        }
        experience.put("images", images);
        experience.put("createdAt", now());
        experiences.add(0, experience);
        return null;
    }

    /** Only the author may delete an experience; its comments go with it. */
    private Object delete(StayServer.Request request) throws StayServer.ApiError {
        if (!"DELETE".equals(request.method)) {
            throw new StayServer.ApiError(404, "no such endpoint: " + request.path);
        }
        long userId = request.requireUser().getLongValue("userId");
        JSONObject experience = stored(id(request, "experiencesId"));
        if (experience.getLongValue("userId") != userId) {
            throw new StayServer.ApiError(10047, "只能删除自己发布的体验");
        }
        int id = experience.getIntValue("id");
        experiences.remove(experience);
        comments.removeIf(comment -> comment.getIntValue("experienceId") == id);
        for (Object uri : experience.getJSONArray("images")) {
            uploads.remove(uri);
        }
        return null;
    }

    /** The experiences a user has favourited (newest first) and those a user wrote, as the lists show them to the viewer. */
    List<JSONObject> favouritedBy(long userId) {
        List<JSONObject> found = new ArrayList<>();
        for (JSONObject experience : experiences) {
            if (favourites.getOrDefault(experience.getIntValue("id"), Set.of()).contains(userId)) {
                found.add(experience);
            }
        }
        return summaries(found, userId);
    }

    List<JSONObject> writtenBy(long userId, long viewer) {
        List<JSONObject> found = new ArrayList<>();
        for (JSONObject experience : experiences) {
            if (experience.getLongValue("userId") == userId) {
                found.add(experience);
            }
        }
        return summaries(found, viewer);
    }

    /** Every experience as the lists show it to the viewer (-1: anonymous), with the listing it is about. */
    List<JSONObject> shownTo(long viewer) {
        List<JSONObject> out = summaries(experiences, viewer);
        for (int i = 0; i < out.size(); i++) {
            out.get(i).put("merchantId", experiences.get(i).get("merchantId"));
        }
        return out;
    }
}
