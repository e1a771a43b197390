// Part of the stand-in for the app's server (see StayServer): reviews and comments, reports and translation.
package stayserver;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * A review is stored against its order: the five ratings once per order, and its comments (the
 * review's text, then any follow-up) each with the language it was written in and at most one
 * landlord's reply. Lists are newest first; averages are computed from the stored ratings.
 */
class Reviews {
    /** The five ratings an order's review carries, in the order the app sends them. */
    static final String[] RATES = {"truthRate", "mannerRate", "cleanlinessRate", "facilityRate", "costPerformanceRate"};
    /** Order states: waiting for a review (12 and 14), reviewed (15), review followed up (16). */
    static final int WAIT_COMMENT = 12;
    static final int WAIT_COMMENT_LATE = 14;
    static final int COMMENTED = 15;
    static final int CHASED = 16;

    private final StayServer server;
    /** Finished stays this module knows itself (seed-reviews.json, with their orderStatus), by order id. */
    private final Map<Integer, JSONObject> seededOrders = new HashMap<>();
    /** The ratings of each reviewed order, by order id. */
    private final Map<Integer, JSONObject> ratings = new LinkedHashMap<>();
    /** Every comment, oldest first. */
    private final List<JSONObject> comments = new ArrayList<>();
    /** The stored translations of each comment: comment id to language to text. */
    private final Map<Integer, Map<String, String>> translations = new HashMap<>();
    /** The report types of each kind of report, by list name. */
    private final Map<String, JSONArray> reportTypes = new HashMap<>();
    /** Every report received, oldest first. */
    private final List<JSONObject> reports = new ArrayList<>();
    private int nextCommentId = 1;
    private int nextReportId = 1;

    Reviews(StayServer server) throws java.io.IOException {
        this.server = server;
        server.route("order/myServiceRating", this::myServiceRating);
        server.route("order/comment", this::comment);
        server.route("order/chaseComment", this::chaseComment);
        server.route("merchant/{merchantId}/comments", this::merchantComments);
        server.route("merchantMode/order/serviceRatingAndComments", this::orderComments);
        server.route("merchant/{landlordId}/getCommentsByUserId", this::landlordComments);
        server.route("merchantComment/{commentId}/{toLang}", this::translate);
        server.route("merchantMode/order/commentReply", this::reply);
        server.route("system/merchantServiceReportTypeList", request -> reportTypes.get("merchantService"));
        server.route("system/userConsumeReportTypeList", request -> reportTypes.get("userConsume"));
        server.route("system/userExpressionReportTypeList", request -> reportTypes.get("userExpression"));
        server.route("merchant/merchantServiceReport", request -> report(request, "merchantService"));
        server.route("user/userConsumeReport", request -> report(request, "userConsume"));
        server.route("user/userExpressionReport", request -> report(request, "userExpression"));
        seed(StayServer.readSeed("seed-reviews.json"));
    }

    private void seed(JSONObject seed) {
        for (Object order : seed.getJSONArray("orders")) {
            seededOrders.put(((JSONObject) order).getInteger("id"), (JSONObject) order);
        }
        for (Object item : seed.getJSONArray("reviews")) {
            JSONObject review = (JSONObject) item;
            int orderId = review.getIntValue("orderId");
            JSONObject rating = new JSONObject(true);
            for (String rate : RATES) {
                rating.put(rate, review.getIntValue(rate));
            }
            ratings.put(orderId, rating);
            JSONObject comment = addComment(orderId, review.getLongValue("merchantId"), review.getLongValue("userId"),
                    review.getString("content"), review.getString("lang"), review.getString("createdAt"));
            JSONObject stored = review.getJSONObject("translations");
            if (stored != null) {
                for (String lang : stored.keySet()) {
                    translations.get(comment.getInteger("id")).put(lang, stored.getString(lang));
                }
            }
        }
        JSONObject types = seed.getJSONObject("reportTypes");
        for (String kind : types.keySet()) {
            reportTypes.put(kind, types.getJSONArray(kind));
        }
    }

    /** The reports received, oldest first, as stored. */
    List<JSONObject> reports() {
        return reports;
    }

    /** The order with this id: one of this module's seeded stays, else the Orders module's. */
    private JSONObject order(int orderId) throws StayServer.ApiError {
        JSONObject order = seededOrders.containsKey(orderId) ? seededOrders.get(orderId) : server.orders.byId(orderId);
        if (order == null) {
            throw new StayServer.ApiError(10020, "订单不存在");
        }
        return order;
    }

    /** The order, which must be the signed-in traveller's own. */
    private JSONObject ownOrder(StayServer.Request request) throws StayServer.ApiError {
        JSONObject user = request.requireUser();
        JSONObject order = order(Integer.parseInt(request.get("orderId")));
        if (order.getLongValue("userId") != user.getLongValue("userId")) {
            throw new StayServer.ApiError(10021, "无权操作该订单");
        }
        return order;
    }

    private static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }

    private JSONObject addComment(int orderId, long merchantId, long userId, String content, String lang, String createdAt) {
        JSONObject comment = new JSONObject(true);
        comment.put("id", nextCommentId++);
        comment.put("orderId", orderId);
        comment.put("merchantId", merchantId);
        comment.put("userId", userId);
        comment.put("content", content);
        comment.put("lang", lang);
        comment.put("createdAt", createdAt);
        comments.add(comment);
        translations.put(comment.getInteger("id"), new HashMap<>());
        return comment;
    }

    private static String requireText(StayServer.Request request, String name) throws StayServer.ApiError {
        String text = request.params.get(name);
        if (text == null || text.trim().isEmpty()) {
            throw new StayServer.ApiError(10022, "请填写内容");
        }
        return text;
    }

    private Object myServiceRating(StayServer.Request request) throws StayServer.ApiError {
        JSONObject order = ownOrder(request);
        JSONObject rating = ratings.get(order.getInteger("id"));
        return rating == null ? null : serviceRating(order.getIntValue("id"), rating);
    }

    /** The first review of a finished stay: five ratings of 1 to 5 and a text. */
    private Object comment(StayServer.Request request) throws StayServer.ApiError {
        JSONObject order = ownOrder(request);
        int status = order.getIntValue("orderStatus");
        boolean finished = "finished".equals(order.getString("state")) || status == WAIT_COMMENT || status == WAIT_COMMENT_LATE;
        if (!finished || ratings.containsKey(order.getInteger("id"))) {
            throw new StayServer.ApiError(10023, "该订单不能评价");
        }
        String content = requireText(request, "content");
        JSONObject rating = new JSONObject(true);
        for (String rate : RATES) {
            int value = Integer.parseInt(request.get(rate));
            if (value < 1 || value > 5) {
                throw new StayServer.ApiError(10024, "评分须为1到5星");
            }
            rating.put(rate, value);
        }
        ratings.put(order.getInteger("id"), rating);
        addComment(order.getInteger("id"), order.getLongValue("merchantId"), order.getLongValue("userId"), content, request.params.get("lang"), now());
        order.put("orderStatus", COMMENTED);
        return null;
    }

    /** A follow-up to a reviewed stay: text only, once. */
    private Object chaseComment(StayServer.Request request) throws StayServer.ApiError {
        JSONObject order = ownOrder(request);
        if (!ratings.containsKey(order.getInteger("id")) || commentsOn(order.getIntValue("id")) != 1) {
            throw new StayServer.ApiError(10025, "该订单不能追加评价");
        }
        String content = requireText(request, "content");
        addComment(order.getInteger("id"), order.getLongValue("merchantId"), order.getLongValue("userId"), content, request.params.get("lang"), now());
        order.put("orderStatus", CHASED);
        return null;
    }

    /** The landlord's reply to one comment on an order of one of the landlord's listings. */
    private Object reply(StayServer.Request request) throws StayServer.ApiError {
        JSONObject user = request.requireUser();
        int orderId = Integer.parseInt(request.get("orderId"));
        int commentId = Integer.parseInt(request.get("merchanCommentId"));
        JSONObject comment = null;
        for (JSONObject candidate : comments) {
            if (candidate.getIntValue("id") == commentId && candidate.getIntValue("orderId") == orderId) {
                comment = candidate;
            }
        }
        if (comment == null) {
            throw new StayServer.ApiError(10026, "评论不存在");
        }
        if (server.listings.ownerOf(comment.getLongValue("merchantId")) != user.getLongValue("userId")) {
            throw new StayServer.ApiError(10021, "无权回复该评论");
        }
        if (comment.containsKey("reply")) {
            throw new StayServer.ApiError(10027, "已回复过该评论");
        }
        JSONObject reply = new JSONObject(true);
        reply.put("replyUserId", user.getLongValue("userId"));
        reply.put("comment", requireText(request, "content"));
        comment.put("reply", reply);
        return null;
    }

    /** A comment as the app parses it (CommentsMerchantBase); the review's text carries the order's average. */
    private JSONObject view(JSONObject comment) {
        JSONObject out = new JSONObject(true);
        out.put("id", comment.get("id"));
        out.put("commentUser", server.accounts.publicUser(comment.getLongValue("userId")));
        out.put("content", comment.get("content"));
        out.put("lang", comment.get("lang"));
        JSONObject rating = ratings.get(comment.getInteger("orderId"));
        if (rating != null && isReview(comment)) {
            out.put("rate", average(rating));
        }
        out.put("createdAt", comment.get("createdAt"));
        JSONObject reply = comment.getJSONObject("reply");
        if (reply != null) {
            JSONObject replyOut = new JSONObject(true);
            replyOut.put("replyUser", server.accounts.publicUser(reply.getLongValue("replyUserId")));
            replyOut.put("comment", reply.get("comment"));
            out.put("reply", replyOut);
        }
        return out;
    }

    private int commentsOn(int orderId) {
        int count = 0;
        for (JSONObject comment : comments) {
            if (comment.getIntValue("orderId") == orderId) {
                count++;
            }
        }
        return count;
    }

    /** Whether this is the first comment on its order, the one the ratings came with. */
    private boolean isReview(JSONObject comment) {
        for (JSONObject other : comments) {
            if (other.getIntValue("orderId") == comment.getIntValue("orderId")) {
                return other == comment;
            }
        }
        return false;
    }

    private static BigDecimal average(JSONObject rating) {
        int sum = 0;
        for (String rate : RATES) {
            sum += rating.getIntValue(rate);
        }
        return BigDecimal.valueOf(sum).divide(BigDecimal.valueOf(RATES.length), 1, RoundingMode.HALF_UP);
    }

    /**
     * One order's ratings as ServiceRating, led by the order's id: fastjson on Android can misread
     * a BigDecimal field it reaches by its in-order fast path, and a leading key the bean lacks
     * turns that path off.
     */
    private static JSONObject serviceRating(int orderId, JSONObject rating) {
        JSONObject out = new JSONObject(true);
        out.put("orderId", orderId);
        out.put("averageRate", average(rating));
        for (String rate : RATES) {
            out.put(rate, rating.getIntValue(rate));
        }
        return out;
    }

    /** The comments that pass the filter, newest first, paged, with their count and the average ratings of their orders. */
    private JSONObject list(StayServer.Request request, java.util.function.Predicate<JSONObject> filter) throws StayServer.ApiError {
        List<JSONObject> all = new ArrayList<>();
        List<JSONObject> rated = new ArrayList<>();
        for (int i = comments.size() - 1; i >= 0; i--) {
            JSONObject comment = comments.get(i);
            if (filter.test(comment)) {
                all.add(view(comment));
                if (isReview(comment) && ratings.containsKey(comment.getInteger("orderId"))) {
                    rated.add(ratings.get(comment.getInteger("orderId")));
                }
            }
        }
        JSONObject out = new JSONObject(true);
        out.put("commentCount", all.size());
        out.put("merchantComments", Listings.page(all, request));
        // AverageServiceRating led by its last field in name order, for the reason serviceRating gives.
        JSONObject averages = new JSONObject(true);
        averages.put("totalRateCount", rated.size());
        if (!rated.isEmpty()) {
            BigDecimal total = BigDecimal.ZERO;
            for (String rate : RATES) {
                int sum = 0;
                for (JSONObject rating : rated) {
                    sum += rating.getIntValue(rate);
                }
                BigDecimal mean = BigDecimal.valueOf(sum).divide(BigDecimal.valueOf(rated.size()), 1, RoundingMode.HALF_UP);
                averages.put("average" + Character.toUpperCase(rate.charAt(0)) + rate.substring(1), mean);
                total = total.add(BigDecimal.valueOf(sum));
            }
            averages.put("totalAverageRate", total.divide(BigDecimal.valueOf((long) rated.size() * RATES.length), 1, RoundingMode.HALF_UP));
        }
        out.put("merchantServiceRating", averages);
        return out;
    }

    private Object merchantComments(StayServer.Request request) throws StayServer.ApiError {
        long merchantId = Long.parseLong(request.get("merchantId"));
        return list(request, comment -> comment.getLongValue("merchantId") == merchantId);
    }

    /** The comments on the listings a landlord owns. */
    private Object landlordComments(StayServer.Request request) throws StayServer.ApiError {
        long landlordId = Long.parseLong(request.get("landlordId"));
        return list(request, comment -> server.listings.ownerOf(comment.getLongValue("merchantId")) == landlordId);
    }

    /** One order's comments and ratings, for its traveller or the landlord of its listing. */
    private Object orderComments(StayServer.Request request) throws StayServer.ApiError {
        JSONObject user = request.requireUser();
        JSONObject order = order(Integer.parseInt(request.get("orderId")));
        long userId = user.getLongValue("userId");
        if (order.getLongValue("userId") != userId && server.listings.ownerOf(order.getLongValue("merchantId")) != userId) {
            throw new StayServer.ApiError(10021, "无权查看该订单");
        }
        int orderId = order.getIntValue("id");
        JSONObject out = list(request, comment -> comment.getIntValue("orderId") == orderId);
        out.remove("merchantServiceRating");
        JSONObject rating = ratings.get(orderId);
        out.put("serviceRating", rating == null ? null : serviceRating(orderId, rating));
        return out;
    }

    /** A comment's text in the language asked for, when a translation of it is stored. */
    private Object translate(StayServer.Request request) throws StayServer.ApiError {
        int commentId = Integer.parseInt(request.get("commentId"));
        String lang = request.get("toLang");
        Map<String, String> stored = translations.get(commentId);
        if (stored == null) {
            throw new StayServer.ApiError(10026, "评论不存在");
        }
        JSONObject comment = comments.get(commentId - 1);
        String text = lang.equals(comment.getString("lang")) ? comment.getString("content") : stored.get(lang);
        if (text == null) {
            throw new StayServer.ApiError(10028, "暂无该语言的译文");
        }
        JSONObject out = new JSONObject(true);
        out.put("content", text);
        return out;
    }

    /** A report of one kind: a type from that kind's list, a text, its target, and any images sent. */
    private Object report(StayServer.Request request, String kind) throws StayServer.ApiError {
        JSONObject user = request.requireUser();
        int reportTypeId = Integer.parseInt(request.get("reportTypeId"));
        JSONObject type = null;
        for (Object candidate : reportTypes.get(kind)) {
            if (((JSONObject) candidate).getIntValue("id") == reportTypeId) {
                type = (JSONObject) candidate;
            }
        }
        if (type == null) {
            throw new StayServer.ApiError(10029, "举报类型不存在");
        }
        JSONObject report = new JSONObject(true);
        report.put("id", nextReportId++);
        report.put("kind", kind);
        report.put("reporterId", user.getLongValue("userId"));
        report.put("reportTypeId", reportTypeId);
        report.put("reportType", type.getString("name"));
        report.put("reportDetail", requireText(request, "reportDetail"));
        if (!"userExpression".equals(kind)) {
            long merchantId = Long.parseLong(request.get("merchantId"));
            if (server.listings.merchant(merchantId) == null) {
                throw new StayServer.ApiError(10030, "房源不存在");
            }
            if ("userConsume".equals(kind) && server.listings.ownerOf(merchantId) != user.getLongValue("userId")) {
                throw new StayServer.ApiError(10021, "只能举报自己房源的房客");
            }
            report.put("merchantId", merchantId);
        }
        if (!"merchantService".equals(kind)) {
            long targetUserId = Long.parseLong(request.get("targetUserId"));
            if (server.accounts.byId(targetUserId) == null) {
                throw new StayServer.ApiError(10013, "用户不存在");
            }
            report.put("targetUserId", targetUserId);
        }
        JSONArray images = new JSONArray();
        for (StayServer.Upload upload : request.uploads) {
            JSONObject image = new JSONObject(true);
            image.put("fileName", upload.fileName);
            image.put("content", upload.content);
            images.add(image);
        }
        report.put("images", images);
        report.put("createdAt", now());
        reports.add(report);
        return null;
    }

    /** The newest comment on a landlord's listings as the landlord's page previews it, with the count of all; null without any. */
    JSONObject latestOnLandlord(long landlordId) {
        JSONObject latest = null;
        int count = 0;
        for (JSONObject comment : comments) {
            if (server.listings.ownerOf(comment.getLongValue("merchantId")) == landlordId) {
                latest = comment;
                count++;
            }
        }
        if (latest == null) {
            return null;
        }
        JSONObject out = view(latest);
        out.put("commentUserName", out.getJSONObject("commentUser").get("userName"));
        out.put("commentUserfaceUrl", out.getJSONObject("commentUser").get("faceUrl"));
        out.put("commentCount", count);
        return out;
    }

    /** The listings of the user's finished stays seeded here. */
    List<Long> stayedAt(long userId) {
        List<Long> out = new ArrayList<>();
        for (JSONObject order : seededOrders.values()) {
            if (order.getLongValue("userId") == userId) {
                out.add(order.getLongValue("merchantId"));
            }
        }
        return out;
    }
}
