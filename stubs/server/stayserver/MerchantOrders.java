// Part of the stand-in for the app's server (see StayServer): the landlord's side of the orders:
// the order list, detail, search and actions (accept, reject, delete, checkout
// arbitration, the guest's phone), the check-in scan, income statistics, bank cards and
// withdrawals; and a test-only way to publish a newer app version.
package stayserver;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.io.UnsupportedEncodingException;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.net.URLEncoder;
import java.text.SimpleDateFormat;
import java.time.LocalDate;
import java.time.ZoneId;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TimeZone;

class MerchantOrders {
    static final ZoneId SHANGHAI = ZoneId.of("Asia/Shanghai");
    /** The landlord's share of what the guest paid when the order names none. */
    private static final BigDecimal DEFAULT_MERCHANT_SHARE = new BigDecimal("0.90");

    // Order states as the app's order screens read them.
    static final int WAIT_CONFIRM = 2;
    static final int CONFIRMED = 3;
    static final int REFUSED = 4;
    static final int WAIT_CHECK_IN = 9;
    static final int CHECKED_IN = 10;
    static final int ARBITRATION = 11;
    static final int PAID = 2;
    static final int REFUNDED = 4;

    private final StayServer server;
    /** The orders seeded here; the travellers' orders of the Orders module are read beside them. */
    private final List<JSONObject> seededOrders = new ArrayList<>();
    private final List<JSONObject> systemBanks = new ArrayList<>();
    private final Map<Long, List<JSONObject>> userBanks = new HashMap<>();
    private final Map<Long, List<JSONObject>> withdrawals = new HashMap<>();
    private final Map<Long, Integer> pageViews = new HashMap<>();
    /** The newest app version and the files its download addresses serve (by URL path). */
    private JSONObject newestVersion;
    private final Map<String, byte[]> downloads = new HashMap<>();
    private int nextBankId = 1;
    private int nextWithdrawNo = 1;

    MerchantOrders(StayServer server) throws java.io.IOException {
        this.server = server;
        seed(StayServer.readSeed("seed-merchantorders.json"));
        route("merchantMode/order/list", this::list);
        route("merchantMode/order/search", this::search);
        route("merchantMode/order/detail", this::detail);
        route("merchantMode/order/accept", this::accept);
        route("merchantMode/order/reject", this::reject);
        route("merchantMode/order/delete", this::delete);
        route("merchantMode/order/checkoutNeedArbitration", this::arbitration);
        route("merchantMode/order/contactWithUser", this::contactUser);
        route("merchantMode/order/scan", this::scan);
        route("merchantMode/statistics/homepage", this::statisticsHomepage);
        route("merchantMode/statistics/incomeList", this::incomeList);
        route("merchantMode/statistics/withDrawInfo", this::withdrawInfo);
        route("merchantMode/statistics/submitWithDrawApply", this::withdraw);
        route("merchantMode/statistics/withDrawApplyList", this::withdrawList);
        route("system/systemBanks", request -> systemBanks);
        route("user/banks", this::myBanks);
        route("user/addUserBank", this::addBank);
        route("user/updateUserBank", this::updateBank);
        // Takes this path over from Listings, which answers the seeded record as it stands.
        newestVersion = StayServer.readSeed("seed.json").getJSONObject("version");
        route("system/systemVersion", this::systemVersion);
    }

    /**
     * Registers a handler whose answer goes out with every object's keys in descending order.
     * Under the tests (java.vm.name "Dalvik") fastjson's fast path for a decimal field that comes
     * in its sorted place reads the number with garbage after it and fails; out of that order the
     * field takes the ordinary path. Every object is a fresh copy, so none goes out as a "$ref".
     */
    private void route(String path, StayServer.Handler handler) {
        server.route(path, request -> descending(handler.handle(request)));
    }

    /** A forced newer version refuses requests from older apps (their "ver") with 10016, on every path but the version check. */
    void outdated(StayServer.Request request) throws StayServer.ApiError {
        String ver = request.params.get("ver");
        if (newestVersion != null && newestVersion.getBooleanValue("force") && !"system/systemVersion".equals(request.path)
                && ver != null && Integer.parseInt(ver) < newestVersion.getIntValue("version")) {
            throw new StayServer.ApiError(10016, "当前版本过低，请更新");
        }
    }

    private static Object descending(Object value) {
        if (value instanceof Map) {
            List<String> keys = new ArrayList<>();
            for (Object key : ((Map<?, ?>) value).keySet()) {
                keys.add(String.valueOf(key));
            }
            keys.sort(Collections.reverseOrder());
            JSONObject out = new JSONObject(true);
            for (String key : keys) {
                out.put(key, descending(((Map<?, ?>) value).get(key)));
            }
            return out;
        }
        if (value instanceof List) {
            JSONArray out = new JSONArray();
            for (Object item : (List<?>) value) {
                out.add(descending(item));
            }
            return out;
        }
        return value;
    }

    /**
     * Seeded orders give their stay relative to today ("arrivalInDays", "nights"), so that "this
     * month" and "today" mean the same whenever the seed is read.
     */
    private void seed(JSONObject seed) {
        JSONArray orders = seed.getJSONArray("orders");
        for (int i = 0; orders != null && i < orders.size(); i++) {
            JSONObject order = orders.getJSONObject(i);
            Orders.stayFrom(order, today());
            order.put("createdAt", now());
            order.put("updatedAt", now());
            seededOrders.add(order);
        }
        JSONArray banks = seed.getJSONArray("systemBanks");
        for (int i = 0; banks != null && i < banks.size(); i++) {
            systemBanks.add(banks.getJSONObject(i));
        }
        JSONObject views = seed.getJSONObject("pageViews");
        if (views != null) {
            for (String userId : views.keySet()) {
                pageViews.put(Long.parseLong(userId), views.getIntValue(userId));
            }
        }
    }

    static LocalDate today() {
        return LocalDate.now(SHANGHAI);
    }

    /** The server's clock as the app reads its times: Shanghai wall-clock time. */
    static String now() {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        format.setTimeZone(TimeZone.getTimeZone(SHANGHAI));
        return format.format(new Date());
    }

    /**
     * Every order the server holds: the travellers' orders (Orders), as OrderBase reads them, and
     * the ones seeded here.
     */
    private List<JSONObject> allOrders() {
        List<JSONObject> all = new ArrayList<>(seededOrders);
        all.addAll(server.orders.orderBases());
        return all;
    }

    /** The stored order of a traveller behind a copy allOrders gave, or null for a seeded one. */
    private JSONObject travellersOrder(JSONObject order) {
        return seededOrders.contains(order) ? null : server.orders.byId(order.getIntValue("id"));
    }

    /** The orders made for this landlord's listings, newest first. */
    private List<JSONObject> ordersOf(JSONObject landlord) {
        List<JSONObject> out = new ArrayList<>();
        for (JSONObject order : allOrders()) {
            if (server.listings.ownerOf(order.getLongValue("merchantId")) == landlord.getLongValue("userId")) {
                out.add(order);
            }
        }
        Collections.reverse(out);
        return out;
    }

    /** One of this landlord's orders, or a refusal when it is none of theirs. */
    private JSONObject orderOf(StayServer.Request request) throws StayServer.ApiError {
        JSONObject landlord = request.requireUser();
        int orderId = Integer.parseInt(request.get("orderId"));
        for (JSONObject order : ordersOf(landlord)) {
            if (order.getIntValue("id") == orderId) {
                return order;
            }
        }
        throw new StayServer.ApiError(10020, "订单不存在");
    }

    private static boolean duringDepartureTime(JSONObject order) {
        return order.getIntValue("orderStatus") == CHECKED_IN
                && !today().isBefore(LocalDate.parse(order.getString("departureDate")));
    }

    private JSONObject merchantOf(JSONObject order) {
        return server.listings.merchant(order.getLongValue("merchantId"));
    }

    private JSONObject listItem(JSONObject order) {
        JSONObject out = new JSONObject(true);
        out.put("id", order.get("id"));
        out.put("orderDescription", order.get("orderDescription"));
        out.put("orderStatus", order.get("orderStatus"));
        out.put("payStatus", order.get("payStatus"));
        out.put("actuallyPaidPrice", order.get("actuallyPaidPrice"));
        out.put("arrivalDate", order.get("arrivalDate"));
        out.put("departureDate", order.get("departureDate"));
        out.put("duringDepartureTime", duringDepartureTime(order));
        out.put("merchant", merchantOf(order));
        out.put("hotelRoomType", order.get("hotelRoomType"));
        out.put("user", server.accounts.publicUser(order.getLongValue("userId")));
        return out;
    }

    private static BigDecimal money(JSONObject order, String key) {
        BigDecimal value = order.getBigDecimal(key);
        return value == null ? BigDecimal.ZERO : value;
    }

    private static BigDecimal merchantShare(JSONObject order) {
        BigDecimal share = order.getBigDecimal("sattlementFeeRate");
        return share == null ? DEFAULT_MERCHANT_SHARE : share;
    }

    /** What the landlord receives of an order: the paid price times the landlord's share. */
    static BigDecimal merchantAmount(JSONObject order) {
        return money(order, "actuallyPaidPrice").multiply(merchantShare(order)).setScale(2, RoundingMode.HALF_UP);
    }

    private static boolean finished(JSONObject order) {
        int status = order.getIntValue("orderStatus");
        return order.getIntValue("payStatus") == PAID
                && (status == Reviews.WAIT_COMMENT || status == Reviews.WAIT_COMMENT_LATE || status == Reviews.COMMENTED || status == Reviews.CHASED);
    }

    private JSONObject detailOf(JSONObject order) {
        JSONObject base = (JSONObject) order.clone();
        base.remove("hotelRoomType");
        base.remove("qrCodeNo");
        base.put("orderId", order.get("id"));
        for (String fee : new String[]{"payablePrice", "actuallyPaidPrice", "totalCalendarFee", "cleaningFee", "depositFee",
                "accidentInsuranceFee", "totalChargeableServiceFee", "consummationTax"}) {
            base.put(fee, money(order, fee));
        }
        base.put("sattlementFeeRate", merchantShare(order));
        base.put("sattlementTotalAmount", money(order, "actuallyPaidPrice"));
        base.put("sattlementMerchantAmount", merchantAmount(order));
        base.put("sattlementTouAmount", money(order, "actuallyPaidPrice").subtract(merchantAmount(order)));
        base.put("settlementStatus", finished(order));
        if (base.getString("checkinCustomersJson") == null) {
            base.put("checkinCustomersJson", "[]");
        }

        long nights = ChronoUnit.DAYS.between(LocalDate.parse(order.getString("arrivalDate")), LocalDate.parse(order.getString("departureDate")));
        int rooms = Math.max(1, order.getIntValue("purchasingQuantity"));
        BigDecimal roomAmount = money(order, "totalCalendarFee");
        JSONObject price = new JSONObject(true);
        price.put("dayCount", nights);
        price.put("roomNum", rooms);
        price.put("roomAmount", roomAmount);
        price.put("avgPrice", nights == 0 ? roomAmount : roomAmount.divide(BigDecimal.valueOf(nights * rooms), 2, RoundingMode.HALF_UP));
        price.put("arrivalDate", order.get("arrivalDate"));
        price.put("departureDate", order.get("departureDate"));

        JSONObject payment = new JSONObject(true);
        payment.put("paymentUtilName", order.get("paymentUtilName"));
        payment.put("weekMonthRentDiscountType", 0);
        payment.put("weekMonthRentDiscount", BigDecimal.ZERO);
        payment.put("weekMonthRentDiscountAmount", BigDecimal.ZERO);
        payment.put("paymentCouponAmount", BigDecimal.ZERO);

        JSONObject merchant = merchantOf(order);
        JSONObject out = new JSONObject(true);
        out.put("orderBase", base);
        out.put("orderPrice", price);
        out.put("orderPaymentResponse", payment);
        out.put("merchant", merchant);
        out.put("merchantUser", server.accounts.publicUser(server.listings.ownerOf(order.getLongValue("merchantId"))));
        out.put("user", server.accounts.publicUser(order.getLongValue("userId")));
        out.put("hotelRoomType", order.get("hotelRoomType"));
        out.put("serviceList", new JSONArray());
        out.put("duringDepartureTime", duringDepartureTime(order));
        return out;
    }

    private static List<JSONObject> visible(List<JSONObject> orders) {
        List<JSONObject> out = new ArrayList<>();
        for (JSONObject order : orders) {
            if (!order.getBooleanValue("merchantDeleted")) {
                out.add(order);
            }
        }
        return out;
    }

    private List<JSONObject> listItems(List<JSONObject> orders, StayServer.Request request) throws StayServer.ApiError {
        List<JSONObject> out = new ArrayList<>();
        for (JSONObject order : Listings.page(orders, request)) {
            out.add(listItem(order));
        }
        return out;
    }

    private Object list(StayServer.Request request) throws StayServer.ApiError {
        return listItems(visible(ordersOf(request.requireUser())), request);
    }

    /** Orders whose number, listing, guest or booker name or booker phone contains the words. */
    private Object search(StayServer.Request request) throws StayServer.ApiError {
        String keywords = request.get("keywords").trim().toLowerCase();
        List<JSONObject> found = new ArrayList<>();
        for (JSONObject order : visible(ordersOf(request.requireUser()))) {
            JSONObject guest = server.accounts.byId(order.getLongValue("userId"));
            String text = (order.getString("orderNo") + " " + server.listings.merchant(order.getLongValue("merchantId")).getString("name")
                    + " " + (guest == null ? "" : guest.getString("userName")) + " " + order.getString("bookedName")
                    + " " + order.getString("bookedTelephone")).toLowerCase();
            if (!keywords.isEmpty() && text.contains(keywords)) {
                found.add(order);
            }
        }
        return listItems(found, request);
    }

    private Object detail(StayServer.Request request) throws StayServer.ApiError {
        return detailOf(orderOf(request));
    }

    private static void requireStatus(JSONObject order, int... allowed) throws StayServer.ApiError {
        for (int status : allowed) {
            if (order.getIntValue("orderStatus") == status) {
                return;
            }
        }
        throw new StayServer.ApiError(10021, "订单状态已变更，不能执行此操作");
    }

    /** Moves an order by the landlord's action; a traveller's order (Orders) moves there, as its state allows. */
    private void moved(JSONObject order, int orderStatus, String action) throws StayServer.ApiError {
        JSONObject travellers = travellersOrder(order);
        if (travellers != null) {
            order.putAll(server.orders.landlordMoves(travellers, action));
            return;
        }
        order.put("orderStatus", orderStatus);
        order.put("updatedAt", now());
    }

    /** Accepting confirms the order and keeps what the landlord wrote (a voucher number or remark). */
    private Object accept(StayServer.Request request) throws StayServer.ApiError {
        JSONObject order = orderOf(request);
        requireStatus(order, WAIT_CONFIRM);
        order.put("checkinVoucherNo", request.params.get("checkinVoucherNo"));
        moved(order, CONFIRMED, "accept");
        return listItem(order);
    }

    /** Rejecting refuses the order; what the guest paid goes back to them. */
    private Object reject(StayServer.Request request) throws StayServer.ApiError {
        JSONObject order = orderOf(request);
        requireStatus(order, WAIT_CONFIRM);
        if (order.getIntValue("payStatus") == PAID) {
            order.put("payStatus", REFUNDED);
            order.put("refundAmount", order.get("actuallyPaidPrice"));
        }
        moved(order, REFUSED, "reject");
        return listItem(order);
    }

    /** The landlord can only clear closed orders from their list; the guest keeps theirs. */
    private Object delete(StayServer.Request request) throws StayServer.ApiError {
        JSONObject order = orderOf(request);
        requireStatus(order, REFUSED, 5, 6, 7, 8, Reviews.COMMENTED, Reviews.CHASED);
        order.put("merchantDeleted", true);
        if (travellersOrder(order) != null) {
            travellersOrder(order).put("merchantDeleted", true);
        }
        return null;
    }

    private Object arbitration(StayServer.Request request) throws StayServer.ApiError {
        JSONObject order = orderOf(request);
        if (!duringDepartureTime(order)) {
            throw new StayServer.ApiError(10021, "订单状态已变更，不能执行此操作");
        }
        moved(order, ARBITRATION, "arbitrate");
        return listItem(order);
    }

    private Object contactUser(StayServer.Request request) throws StayServer.ApiError {
        return orderOf(request).getString("bookedTelephone");
    }

    /**
     * A scanned check-in code names the order it was made for, and its token is the code as the
     * scanner encodes it. A paid, confirmed order of this landlord's is checked in by it.
     */
    private Object scan(StayServer.Request request) throws StayServer.ApiError {
        JSONObject landlord = request.requireUser();
        String code = request.get("qrCodeNo");
        String token;
        try {
            token = URLEncoder.encode(code, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
        for (JSONObject order : ordersOf(landlord)) {
            if (code.equals(order.getString("qrCodeNo"))) {
                if (!token.equals(request.get("qrToken"))) {
                    break;
                }
                if (order.getIntValue("payStatus") != PAID) {
                    throw new StayServer.ApiError(10022, "订单未支付，不能入住");
                }
                requireStatus(order, CONFIRMED, WAIT_CHECK_IN);
                moved(order, CHECKED_IN, "checkIn");
                return detailOf(order).getJSONObject("orderBase");
            }
        }
        throw new StayServer.ApiError(10023, "无效的入住凭证");
    }

    /** The landlord's orders whose stay ended in the year (and month, when given). */
    private List<JSONObject> endedIn(JSONObject landlord, int year, int month) {
        List<JSONObject> out = new ArrayList<>();
        for (JSONObject order : ordersOf(landlord)) {
            LocalDate departure = LocalDate.parse(order.getString("departureDate"));
            if (departure.getYear() == year && (month == 0 || departure.getMonthValue() == month)) {
                out.add(order);
            }
        }
        return out;
    }

    private static BigDecimal income(List<JSONObject> orders) {
        BigDecimal sum = BigDecimal.ZERO;
        for (JSONObject order : orders) {
            if (finished(order)) {
                sum = sum.add(merchantAmount(order));
            }
        }
        return sum;
    }

    private static double percent(int part, int whole) {
        return whole == 0 ? 0 : part * 100.0 / whole;
    }

    /** This month's income and the landlord's rates over all their orders. */
    private Object statisticsHomepage(StayServer.Request request) throws StayServer.ApiError {
        JSONObject landlord = request.requireUser();
        List<JSONObject> orders = ordersOf(landlord);
        int received = 0;
        int answered = 0;
        int refused = 0;
        int refunded = 0;
        int booked = 0;
        for (JSONObject order : orders) {
            int status = order.getIntValue("orderStatus");
            if (status != 1) {
                received++;
            }
            if (status != 1 && status != WAIT_CONFIRM && status != 5) {
                answered++;
            }
            if (status == REFUSED) {
                refused++;
            }
            if (order.getIntValue("payStatus") == REFUNDED) {
                refunded++;
            }
            if (status != 1 && status != REFUSED && status != 5 && status != 6 && status != 8) {
                booked++;
            }
        }
        JSONObject out = new JSONObject(true);
        out.put("updateTime", now());
        out.put("income", income(endedIn(landlord, today().getYear(), today().getMonthValue())));
        out.put("pageView", pageViews.getOrDefault(landlord.getLongValue("userId"), 0));
        out.put("bookingVolume", booked);
        out.put("commitmentRate", percent(answered - refused, answered));
        out.put("cancleOrderNum", refused);
        out.put("responseRate", percent(answered, received));
        out.put("answerNum", answered);
        out.put("acceptOrderNum", answered - refused);
        out.put("refundOrderRate", percent(refunded, received));
        out.put("refundOrderNum", refunded);
        return out;
    }

    /** Income of a month or a year: the finished orders summed, and each order that moved money. */
    private Object incomeList(StayServer.Request request) throws StayServer.ApiError {
        JSONObject landlord = request.requireUser();
        String month = request.params.get("month");
        List<JSONObject> orders = endedIn(landlord, Integer.parseInt(request.get("year")), month == null ? 0 : Integer.parseInt(month));
        List<JSONObject> items = new ArrayList<>();
        for (JSONObject order : orders) {
            JSONObject item = new JSONObject(true);
            if (finished(order)) {
                item.put("orderStatistiscStatus", 2);
                item.put("orderStatistiscStatusDesc", "已入账");
                item.put("sattlementMerchantAmount", merchantAmount(order));
            } else if (order.getIntValue("payStatus") == REFUNDED) {
                item.put("orderStatistiscStatus", 4);
                item.put("orderStatistiscStatusDesc", "已退款");
                item.put("sattlementMerchantAmount", money(order, "actuallyPaidPrice"));
            } else {
                continue;
            }
            item.put("id", order.get("id"));
            item.put("orderNo", order.get("orderNo"));
            item.put("user", server.accounts.publicUser(order.getLongValue("userId")));
            item.put("merchant", merchantOf(order));
            item.put("updatedTime", order.get("updatedAt"));
            items.add(item);
        }
        JSONObject out = new JSONObject(true);
        out.put("income", income(orders));
        out.put("orderStatisticsResponseList", Listings.page(items, request));
        return out;
    }

    /** What the landlord may still withdraw: all income so far less what they asked to withdraw. */
    BigDecimal balance(JSONObject landlord) {
        BigDecimal balance = income(ordersOf(landlord));
        for (JSONObject withdrawal : withdrawals.getOrDefault(landlord.getLongValue("userId"), Collections.emptyList())) {
            balance = balance.subtract(withdrawal.getBigDecimal("money"));
        }
        return balance;
    }

    private Object withdrawInfo(StayServer.Request request) throws StayServer.ApiError {
        JSONObject landlord = request.requireUser();
        JSONObject out = new JSONObject(true);
        out.put("withDrawBalance", balance(landlord));
        out.put("withDrawAccountName", landlord.get("userName"));
        return out;
    }

    private JSONObject systemBank(int bankId) throws StayServer.ApiError {
        for (JSONObject bank : systemBanks) {
            if (bank.getIntValue("id") == bankId) {
                return bank;
            }
        }
        throw new StayServer.ApiError(10024, "不支持的银行");
    }

    private List<JSONObject> banksOf(JSONObject user) {
        return userBanks.computeIfAbsent(user.getLongValue("userId"), id -> new ArrayList<>());
    }

    private Object myBanks(StayServer.Request request) throws StayServer.ApiError {
        return banksOf(request.requireUser());
    }

    private static String cardNo(StayServer.Request request) throws StayServer.ApiError {
        String cardNo = request.get("bankCardNo").replace(" ", "");
        if (!cardNo.matches("[0-9]{12,19}")) {
            throw new StayServer.ApiError(10025, "银行卡号格式不正确");
        }
        return cardNo;
    }

    /** The card fields under the keys the app sends them (see ApiService.addUserBank). */
    private JSONObject fillCard(JSONObject card, StayServer.Request request) throws StayServer.ApiError {
        card.put("bankId", systemBank(Integer.parseInt(request.get("bankId"))).getIntValue("id"));
        card.put("bankSubName", request.get("bankSubName"));
        card.put("bankCardNo", cardNo(request));
        card.put("bankCardOwnerName", request.get("bankCardOwnerName"));
        return card;
    }

    private Object addBank(StayServer.Request request) throws StayServer.ApiError {
        JSONObject card = new JSONObject(true);
        card.put("id", nextBankId++);
        banksOf(request.requireUser()).add(fillCard(card, request));
        return null;
    }

    private Object updateBank(StayServer.Request request) throws StayServer.ApiError {
        int id = Integer.parseInt(request.get("id"));
        for (JSONObject card : banksOf(request.requireUser())) {
            if (card.getIntValue("id") == id) {
                fillCard(card, request);
                return null;
            }
        }
        throw new StayServer.ApiError(10026, "银行卡不存在");
    }

    /** A withdrawal goes to one of the landlord's own cards and can't exceed the balance. */
    private Object withdraw(StayServer.Request request) throws StayServer.ApiError {
        JSONObject landlord = request.requireUser();
        BigDecimal money;
        try {
            money = new BigDecimal(request.get("money").trim());
        } catch (NumberFormatException e) {
            throw new StayServer.ApiError(10027, "提现金额不正确");
        }
        if (money.signum() <= 0 || money.scale() > 2) {
            throw new StayServer.ApiError(10027, "提现金额不正确");
        }
        if (money.compareTo(balance(landlord)) > 0) {
            throw new StayServer.ApiError(10028, "提现金额超过可提现余额");
        }
        String cardNo = cardNo(request);
        JSONObject card = null;
        for (JSONObject mine : banksOf(landlord)) {
            if (mine.getString("bankCardNo").equals(cardNo) && mine.getIntValue("bankId") == Integer.parseInt(request.get("bankId"))) {
                card = mine;
            }
        }
        if (card == null) {
            throw new StayServer.ApiError(10026, "银行卡不存在");
        }
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        format.setTimeZone(TimeZone.getTimeZone(SHANGHAI));
        Date applied = new Date();
        JSONObject withdrawal = new JSONObject(true);
        withdrawal.put("withdrawNo", "W" + new SimpleDateFormat("yyyyMMdd").format(applied) + String.format("%04d", nextWithdrawNo++));
        withdrawal.put("money", money.setScale(2, RoundingMode.UNNECESSARY));
        withdrawal.put("bankName", systemBank(card.getIntValue("bankId")).getString("bankName"));
        withdrawal.put("bankCardNum", "**" + cardNo.substring(cardNo.length() - 4));
        withdrawal.put("status", 1);
        withdrawal.put("statusDesc", "处理中");
        withdrawal.put("applyTime", format.format(applied));
        withdrawal.put("arriveTime", format.format(new Date(applied.getTime() + 3L * 24 * 3600 * 1000)));
        withdrawals.computeIfAbsent(landlord.getLongValue("userId"), id -> new ArrayList<>()).add(0, withdrawal);
        return null;
    }

    private Object withdrawList(StayServer.Request request) throws StayServer.ApiError {
        return Listings.page(withdrawals.getOrDefault(request.requireUser().getLongValue("userId"), Collections.emptyList()), request);
    }

    /** The newest version when the app's version (its version code) is older, else "up to date". */
    private Object systemVersion(StayServer.Request request) throws StayServer.ApiError {
        if (newestVersion == null || Integer.parseInt(request.get("version")) >= newestVersion.getIntValue("version")) {
            throw new StayServer.ApiError(20089, "已是最新版本");
        }
        return newestVersion;
    }

    /** Test-only (through StayServer.publishVersion): a newer version and its installer file; a forced one refuses older apps. */
    void publishVersion(int version, String versionNo, boolean force, String downloadPrompt, byte[] apk) {
        String url = "http://web-t.travelapp.example/app/lorvedex-" + versionNo + ".apk";
        JSONObject record = new JSONObject(true);
        record.put("version", version);
        record.put("versionNo", versionNo);
        record.put("downloadUrl", url);
        record.put("downloadPrompt", downloadPrompt);
        record.put("force", force);
        record.put("apkFile", "lorvedex-" + versionNo + ".apk");
        newestVersion = record;
        downloads.put(java.net.URI.create(url).getPath(), apk);
    }

    /** The file a download address (its URL path) serves, or null. */
    byte[] download(String path) {
        return downloads.get(path);
    }
}
