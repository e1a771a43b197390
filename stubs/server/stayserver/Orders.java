// Part of the stand-in for the app's server (see StayServer): orders and payment: the order store, prices, order states, payment parameters, vouchers, occupants, coupons.
package stayserver;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.io.IOException;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.SimpleDateFormat;
import java.time.DayOfWeek;
import java.time.LocalDate;
import java.time.format.DateTimeParseException;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * What a stay costs and how it is booked and paid. Each listing's booking data (nightly prices,
 * fees, services, room types, rules) comes from seed-orders.json by listing id, beside the
 * listing Listings stores. An order keeps the price computed when it was made; its days are busy
 * until it is cancelled, refunded or deleted. An order of a listing without quick booking waits
 * for its landlord to accept it (MerchantOrders acts on these records). The order moves between
 * states only by the actions allowed in its state.
 */
class Orders {
    // Order states, as (orderStatus, payStatus) the app's order screens read.
    static final String UNPAID = "unpaid";
    static final String PAID = "paid";
    static final String CANCELLED = "cancelled";
    static final String REFUNDING = "refunding";
    static final String REFUNDED = "refunded";
    static final String CHECKED_IN = "checkedIn";
    static final String FINISHED = "finished";
    static final String DELETED = "deleted";
    static final String UNCONFIRMED = "unconfirmed";
    static final String PAID_UNCONFIRMED = "paidUnconfirmed";
    static final String CONFIRMED = "confirmed";
    static final String DISPUTED = "disputed";
    private static final Map<String, int[]> STATUS = new LinkedHashMap<>();

    static {
        STATUS.put(UNPAID, new int[]{1, 1});
        STATUS.put(PAID, new int[]{3, 2});
        STATUS.put(CANCELLED, new int[]{4, 1});
        STATUS.put(REFUNDING, new int[]{7, 2});
        STATUS.put(REFUNDED, new int[]{4, 3});
        STATUS.put(CHECKED_IN, new int[]{10, 2});
        STATUS.put(FINISHED, new int[]{12, 2});
        STATUS.put(DELETED, new int[]{8, 1});
        STATUS.put(UNCONFIRMED, new int[]{2, 1});
        STATUS.put(PAID_UNCONFIRMED, new int[]{2, 2});
        STATUS.put(CONFIRMED, new int[]{3, 1});
        STATUS.put(DISPUTED, new int[]{11, 2});
    }

    static final int WECHAT = 3;
    static final int ALIPAY = 2;

    private final StayServer server;
    private final JSONObject stays;
    private final List<JSONObject> coupons = new ArrayList<>();
    private final List<JSONObject> userCoupons = new ArrayList<>();
    private final List<JSONObject> checkinUsers = new ArrayList<>();
    private final List<JSONObject> realNames = new ArrayList<>();
    private final List<JSONObject> orders = new ArrayList<>();
    private final String serviceTelephone;
    private final long payExpireSeconds;
    private int nextOrderId = 1;
    private int nextCheckinUserId = 1;
    private int nextUserCouponId = 1;

    Orders(StayServer server) throws IOException {
        this.server = server;
        JSONObject seed = StayServer.readSeed("seed-orders.json");
        stays = seed.containsKey("stays") ? seed.getJSONObject("stays") : new JSONObject();
        addAll(coupons, seed.getJSONArray("coupons"));
        addAll(userCoupons, seed.getJSONArray("userCoupons"));
        addAll(checkinUsers, seed.getJSONArray("checkinUsers"));
        addAll(realNames, seed.getJSONArray("realNames"));
        for (JSONObject c : checkinUsers) {
            nextCheckinUserId = Math.max(nextCheckinUserId, c.getIntValue("id") + 1);
        }
        for (JSONObject c : userCoupons) {
            nextUserCouponId = Math.max(nextUserCouponId, c.getIntValue("userCouponId") + 1);
        }
        serviceTelephone = seed.getString("customerServiceTelephone");
        payExpireSeconds = seed.getLongValue("payExpireMinutes") * 60;

        route("homestay/{id}", r -> detail(r, Listings.HOMESTAY));
        route("hotel/{id}", r -> detail(r, Listings.HOTEL));
        route("merchant/{id}/translate/{lang}", this::translate);
        route("homestay/{id}/calendar", r -> calendar(r, 0));
        route("hotel/{id}/roomType/{roomTypeId}/calendar", r -> calendar(r, Integer.parseInt(r.get("roomTypeId"))));
        route("hotel/{id}/roomTypePriceList", this::roomTypePrices);
        route("homestay/{id}/price", r -> price(r, 0));
        route("hotel/{id}/roomType/{roomTypeId}/price", r -> price(r, Integer.parseInt(r.get("roomTypeId"))));
        route("homestay/{id}/order", r -> create(r, 0));
        route("hotel/{id}/roomType/{roomTypeId}/order", r -> create(r, Integer.parseInt(r.get("roomTypeId"))));
        route("order/list", this::list);
        route("order/detail", this::orderDetail);
        route("order/status", r -> orderBase(mine(r)));
        route("order/cancel", r -> move(r, "cancel"));
        route("order/delete", r -> move(r, "delete"));
        route("order/refund", r -> move(r, "refund"));
        route("order/{orderId}/refundInfo", this::refundInfo);
        route("order/{orderNo}/createPaymentUtilParameters", this::paymentParameters);
        route("order/checkInVoucher", this::voucher);
        route("order/contactWithOwner", this::contactOwner);
        route("system/customerServiceTelephone", r -> serviceTelephone);
        route("user/checkinUser/list", this::occupants);
        route("user/checkinUser/add", r -> saveOccupant(r, 0));
        route("user/checkinUser/{id}/edit", r -> saveOccupant(r, Integer.parseInt(r.get("id"))));
        route("user/checkinUser/{id}/delete", this::deleteOccupant);
        route("user/realName", this::realName);
        route("user/realName/add", this::addRealName);
        route("coupon/getUserCouponList", this::userCouponList);
        route("coupon/getOrderUsableUserCouponList", this::usableCoupons);
        route("coupon/receiveCoupon", this::receiveCoupon);
    }

    /**
     * Registers a handler whose answer goes out with every object led by a key no bean has ("_").
     * Under the tests (java.vm.name "Dalvik") fastjson's fast path for a decimal field reads the
     * number with garbage after it and fails; a leading unknown key walks the bean's fast path past
     * its last field, so every field of the object takes the ordinary path.
     */
    private void route(String path, StayServer.Handler handler) {
        server.route(path, request -> unknownKeyFirst(handler.handle(request)));
    }

    private static Object unknownKeyFirst(Object value) {
        return unknownKeyFirst(value, true);
    }

    /** A map the app reads as a Map (the calendar's days) gets no extra key, its values do. */
    private static Object unknownKeyFirst(Object value, boolean bean) {
        if (value instanceof Map) {
            JSONObject out = new JSONObject(true);
            if (bean) {
                out.put("_", 0);
            }
            for (Map.Entry<?, ?> entry : ((Map<?, ?>) value).entrySet()) {
                out.put(String.valueOf(entry.getKey()), unknownKeyFirst(entry.getValue(), !"calendarDays".equals(entry.getKey())));
            }
            return out;
        }
        if (value instanceof List) {
            JSONArray out = new JSONArray();
            for (Object item : (List<?>) value) {
                out.add(unknownKeyFirst(item));
            }
            return out;
        }
        return value;
    }

    /**
     * The seeded orders, once the listings are stored: each gives its stay relative to today
     * ("arrivalInDays", "nights") and is priced as a booking is.
     */
    void seedOrders() throws IOException, StayServer.ApiError {
        JSONArray seeded = StayServer.readSeed("seed-orders.json").getJSONArray("orders");
        for (int i = 0; seeded != null && i < seeded.size(); i++) {
            JSONObject order = seeded.getJSONObject(i);
            stayFrom(order, LocalDate.now());
            order.put("orderId", order.get("id"));
            putPrice(order, quote(null, order.getIntValue("merchantId"), order.getIntValue("roomTypeId"), order.getString("arrivalDate"),
                    order.getString("departureDate"), order.getIntValue("purchasingQuantity"), null, 0, 0, false));
            order.put("createdAt", now());
            order.put("createdMillis", System.currentTimeMillis());
            orders.add(order);
        }
    }

    /** A seeded order's stay from its days after today ("arrivalInDays") and its "nights". */
    static void stayFrom(JSONObject order, LocalDate today) {
        LocalDate arrival = today.plusDays(order.getIntValue("arrivalInDays"));
        order.put("arrivalDate", arrival.toString());
        order.put("departureDate", arrival.plusDays(order.getIntValue("nights")).toString());
        order.remove("arrivalInDays");
        order.remove("nights");
    }

    private static void addAll(List<JSONObject> to, JSONArray from) {
        if (from != null) {
            for (Object o : from) {
                to.add((JSONObject) o);
            }
        }
    }

    private static long userId(JSONObject user) {
        return user.getLongValue("userId");
    }

    private static BigDecimal money(double value) {
        return BigDecimal.valueOf(value).setScale(2, RoundingMode.HALF_UP);
    }

    private static BigDecimal money(BigDecimal value) {
        return value.setScale(2, RoundingMode.HALF_UP);
    }

    // ---- listings and their booking data ----

    /** The listing of this type with its booking data, or a refusal when there is none. */
    private JSONObject listing(String id, int merchantTypeId) throws StayServer.ApiError {
        JSONObject merchant = null;
        try {
            merchant = server.listings.merchant(Long.parseLong(id));
        } catch (NumberFormatException e) {
            // not a listing id
        }
        if (merchant == null || merchant.getIntValue("merchantTypeId") != merchantTypeId || !stays.containsKey(id)) {
            throw new StayServer.ApiError(20016, "listing not found");
        }
        return merchant;
    }

    private JSONObject stay(int merchantId) {
        return stays.getJSONObject(String.valueOf(merchantId));
    }

    private static JSONObject roomType(JSONObject stay, int roomTypeId) throws StayServer.ApiError {
        JSONArray types = stay.getJSONArray("roomTypes");
        if (types != null) {
            for (Object o : types) {
                if (((JSONObject) o).getIntValue("id") == roomTypeId) {
                    return (JSONObject) o;
                }
            }
        }
        throw new StayServer.ApiError(20016, "room type not found");
    }

    /** The owner as the app's User bean reads it: its id is the user id. */
    private JSONObject owner(JSONObject merchant) {
        JSONObject owner = merchant.getJSONObject("owner");
        if (owner != null) {
            owner = (JSONObject) owner.clone();
            owner.put("id", owner.get("userId"));
        }
        return owner;
    }

    private Object detail(StayServer.Request request, int merchantTypeId) throws StayServer.ApiError {
        String id = request.get("id");
        JSONObject merchant = listing(id, merchantTypeId);
        JSONObject out = (JSONObject) merchant.clone();
        JSONObject stay = stays.getJSONObject(id);
        for (String key : stay.keySet()) {
            if (!key.equals("prices") && !key.equals("translations") && !key.equals("roomTypes")) {
                out.put(key, stay.get(key));
            }
        }
        out.put("owner", owner(merchant));
        out.put("localTime", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));
        out.put("favorite", request.user != null && server.profiles.isFavourite(userId(request.user),
                merchantTypeId == Listings.HOTEL ? Profiles.FAVOURITE_HOTEL : Profiles.FAVOURITE_HOMESTAY, id));
        if (merchantTypeId == Listings.HOTEL) {
            JSONArray types = new JSONArray();
            for (Object o : stay.getJSONArray("roomTypes")) {
                JSONObject type = (JSONObject) ((JSONObject) o).clone();
                type.put("lowestPrice", type.get("price"));
                type.remove("prices");
                types.add(type);
            }
            out.put("roomTypes", types);
        }
        return out;
    }

    private Object translate(StayServer.Request request) throws StayServer.ApiError {
        JSONObject stay = stays.getJSONObject(request.get("id"));
        JSONObject translations = stay == null ? null : stay.getJSONObject("translations");
        JSONObject translation = translations == null ? null : translations.getJSONObject(request.get("lang"));
        if (translation == null) {
            throw new StayServer.ApiError(20019, "no translation into " + request.get("lang"));
        }
        return translation;
    }

    // ---- nights, prices and busy days ----

    /** The stored price of one night: a price set for that date, else the weekend or weekday price. */
    static BigDecimal nightPrice(JSONObject priced, LocalDate night) {
        JSONObject prices = priced.getJSONObject("prices");
        if (prices != null && prices.containsKey(night.toString())) {
            return prices.getBigDecimal(night.toString());
        }
        DayOfWeek day = night.getDayOfWeek();
        if ((day == DayOfWeek.FRIDAY || day == DayOfWeek.SATURDAY) && priced.containsKey("weekendPrice")) {
            return priced.getBigDecimal("weekendPrice");
        }
        return priced.getBigDecimal("price");
    }

    private static boolean occupies(JSONObject order) {
        String state = order.getString("state");
        return !state.equals(CANCELLED) && !state.equals(REFUNDED) && !state.equals(DELETED);
    }

    /** How many rooms (for a homestay: whether the home) are taken on that night. */
    private int taken(int merchantId, int roomTypeId, LocalDate night) {
        int taken = 0;
        for (JSONObject order : orders) {
            if (order.getIntValue("merchantId") == merchantId && order.getIntValue("roomTypeId") == roomTypeId && occupies(order)) {
                LocalDate arrival = LocalDate.parse(order.getString("arrivalDate"));
                LocalDate departure = LocalDate.parse(order.getString("departureDate"));
                if (!night.isBefore(arrival) && night.isBefore(departure)) {
                    taken += Math.max(1, order.getIntValue("purchasingQuantity"));
                }
            }
        }
        return taken;
    }

    /** Rooms left on that night: 0 when its landlord closed it, else 1 or 0 for a homestay, the room type's stock less those taken for a hotel. */
    private int free(int merchantId, int roomTypeId, LocalDate night) throws StayServer.ApiError {
        JSONArray closed = stay(merchantId) == null ? null : stay(merchantId).getJSONArray("closedDates");
        if (closed != null && closed.contains(night.toString())) {
            return 0; // a night its landlord closed
        }
        JSONArray closedForType = roomTypeId == 0 ? null : roomType(stay(merchantId), roomTypeId).getJSONArray("closedDates");
        if (closedForType != null && closedForType.contains(night.toString())) {
            return 0; // a night its landlord closed for this room type
        }
        int total = roomTypeId == 0 ? 1 : roomType(stay(merchantId), roomTypeId).getIntValue("totalNum");
        return Math.max(0, total - taken(merchantId, roomTypeId, night));
    }

    private Object calendar(StayServer.Request request, int roomTypeId) throws StayServer.ApiError {
        String id = request.get("id");
        int merchantId = Integer.parseInt(id);
        JSONObject stay = stays.getJSONObject(id);
        if (stay == null || server.listings.merchant(merchantId) == null) {
            throw new StayServer.ApiError(20016, "listing not found");
        }
        JSONObject priced = roomTypeId == 0 ? stay : roomType(stay, roomTypeId);
        LocalDate today = LocalDate.now();
        Map<String, JSONObject> days = new LinkedHashMap<>();
        for (LocalDate night = today; night.isBefore(today.plusYears(1)); night = night.plusDays(1)) {
            if (free(merchantId, roomTypeId, night) > 0) {
                JSONObject info = new JSONObject(true);
                info.put("price", nightPrice(priced, night));
                info.put("minNights", stay.getIntValue("minNights"));
                info.put("bookable", true);
                JSONObject prices = priced.getJSONObject("prices");
                info.put("defaultPrice", prices == null || !prices.containsKey(night.toString()));
                info.put("activityType", 0);
                days.put(String.format("%02d%02d", night.getMonthValue(), night.getDayOfMonth()), info);
            }
        }
        JSONObject out = new JSONObject(true);
        out.put("time", today.toString());
        out.put("maxNights", stay.getIntValue("maxNights"));
        out.put("calendarDays", days);
        return out;
    }

    /** The nights from arrival up to departure, refused when they can't be booked as asked. */
    List<LocalDate> nights(JSONObject stay, String arrivalDate, String departureDate) throws StayServer.ApiError {
        LocalDate arrival;
        LocalDate departure;
        try {
            arrival = LocalDate.parse(arrivalDate);
            departure = LocalDate.parse(departureDate);
        } catch (DateTimeParseException e) {
            throw new StayServer.ApiError(20017, "bad dates");
        }
        if (arrival.isBefore(LocalDate.now()) || !departure.isAfter(arrival)) {
            throw new StayServer.ApiError(20017, "the stay must start today or later and last at least one night");
        }
        long count = ChronoUnit.DAYS.between(arrival, departure);
        if (count < Math.max(1, stay.getIntValue("minNights")) || (stay.getIntValue("maxNights") > 0 && count > stay.getIntValue("maxNights"))) {
            throw new StayServer.ApiError(20017, "the stay is shorter or longer than this listing allows");
        }
        List<LocalDate> out = new ArrayList<>();
        for (LocalDate night = arrival; night.isBefore(departure); night = night.plusDays(1)) {
            out.add(night);
        }
        return out;
    }

    private Object roomTypePrices(StayServer.Request request) throws StayServer.ApiError {
        String id = request.get("id");
        listing(id, Listings.HOTEL);
        JSONObject stay = stays.getJSONObject(id);
        List<LocalDate> nights = nights(stay, request.get("arrivalDate"), request.get("departureDate"));
        JSONArray out = new JSONArray();
        for (Object o : stay.getJSONArray("roomTypes")) {
            JSONObject type = (JSONObject) o;
            BigDecimal lowest = null;
            int stock = Integer.MAX_VALUE;
            for (LocalDate night : nights) {
                BigDecimal price = nightPrice(type, night);
                lowest = lowest == null || price.compareTo(lowest) < 0 ? price : lowest;
                stock = Math.min(stock, free(Integer.parseInt(id), type.getIntValue("id"), night));
            }
            JSONObject item = new JSONObject(true);
            item.put("roomTypeId", type.getIntValue("id"));
            item.put("lowestPrice", lowest);
            item.put("stock", stock);
            out.add(item);
        }
        return out;
    }

    /**
     * The price of a stay: the stored prices of the nights chosen (times the rooms for a hotel),
     * less the week or month discount, plus cleaning, the extra services bought ("id-quantity"
     * pairs in s), accident insurance per insured guest and tax, less the user's coupon.
     */
    JSONObject quote(JSONObject user, int merchantId, int roomTypeId, String arrivalDate, String departureDate, int roomNum,
                     String services, int userCouponId, int insured, boolean pet) throws StayServer.ApiError {
        JSONObject stay = stay(merchantId);
        JSONObject priced = roomTypeId == 0 ? stay : roomType(stay, roomTypeId);
        int rooms = roomTypeId == 0 ? 1 : roomNum;
        if (rooms < 1) {
            throw new StayServer.ApiError(20018, "book at least one room");
        }
        if (pet && !stay.getBooleanValue("acceptPet")) {
            throw new StayServer.ApiError(20021, "pets are not accepted here");
        }
        List<LocalDate> nights = nights(stay, arrivalDate, departureDate);
        BigDecimal room = BigDecimal.ZERO;
        for (LocalDate night : nights) {
            if (free(merchantId, roomTypeId, night) < rooms) {
                throw new StayServer.ApiError(20017, night + " is already booked");
            }
            room = room.add(nightPrice(priced, night));
        }
        room = money(room.multiply(BigDecimal.valueOf(rooms)));
        JSONObject out = new JSONObject(true);
        out.put("arrivalDate", arrivalDate);
        out.put("departureDate", departureDate);
        out.put("dayCount", nights.size());
        out.put("roomNum", rooms);
        out.put("roomAmount", room);
        out.put("avgPrice", room.divide(BigDecimal.valueOf((long) nights.size() * rooms), 2, RoundingMode.HALF_UP));
        out.put("lowestPrice", server.listings.merchant(merchantId).getBigDecimal("lowestPrice"));

        BigDecimal weekRate = priced.getBigDecimal("weekRentDiscount");
        BigDecimal monthRate = priced.getBigDecimal("monthRentDiscount");
        BigDecimal discount = BigDecimal.ZERO;
        out.put("weekRentDiscount", weekRate);
        out.put("monthRentDiscount", monthRate);
        out.put("weekRentDiscountFee", 0);
        out.put("monthRentDiscountFee", 0);
        if (nights.size() >= 28 && monthRate != null && monthRate.signum() > 0) {
            discount = money(room.multiply(monthRate));
            out.put("monthRentDiscountFee", discount);
        } else if (nights.size() >= 7 && weekRate != null && weekRate.signum() > 0) {
            discount = money(room.multiply(weekRate));
            out.put("weekRentDiscountFee", discount);
        }

        BigDecimal cleaning = money(stay.getBigDecimal("cleaningFee") == null ? BigDecimal.ZERO : stay.getBigDecimal("cleaningFee"));
        out.put("cleaningFee", cleaning);
        BigDecimal serviceFee = BigDecimal.ZERO;
        JSONArray bought = new JSONArray();
        if (services != null && !services.isEmpty()) {
            for (String pair : services.split(",")) {
                String[] parts = pair.split("-");
                JSONObject service = service(stay, Integer.parseInt(parts[0].trim()));
                int quantity = Integer.parseInt(parts[1].trim());
                if (quantity < 0 || (service.getIntValue("limit") > 0 && quantity > service.getIntValue("limit"))) {
                    throw new StayServer.ApiError(20022, "at most " + service.getIntValue("limit") + " of " + service.getString("serviceName"));
                }
                JSONObject line = (JSONObject) service.clone();
                line.put("purchasingQuantity", quantity);
                bought.add(line);
                serviceFee = serviceFee.add(service.getBigDecimal("unitPrice").multiply(BigDecimal.valueOf(quantity)));
            }
        }
        serviceFee = money(serviceFee);
        out.put("serviceAmountFee", serviceFee);
        out.put("chargeableServices", bought);
        out.put("services", bought);

        BigDecimal insuranceUnit = money(stay.getBigDecimal("accidentInsuranceUnitFee") == null ? BigDecimal.ZERO : stay.getBigDecimal("accidentInsuranceUnitFee"));
        out.put("accidentInsuranceUnitFee", insuranceUnit);
        out.put("accidentInsuranceNumber", Math.max(0, insured));
        BigDecimal insurance = insuranceUnit.multiply(BigDecimal.valueOf(Math.max(0, insured)));

        BigDecimal taxRate = stay.getBigDecimal("taxRate") == null ? BigDecimal.ZERO : stay.getBigDecimal("taxRate");
        BigDecimal taxFee = money(room.subtract(discount).add(cleaning).add(serviceFee).multiply(taxRate));
        out.put("taxRate", taxRate);
        out.put("taxFee", taxFee);

        BigDecimal couponAmount = null;
        if (userCouponId != 0) {
            if (user == null) {
                throw new StayServer.ApiError(10004, "请先登录");
            }
            JSONObject coupon = usableCoupon(user, userCouponId, merchantId, room.subtract(discount), cleaning, serviceFee);
            couponAmount = couponAmount(coupon, room.subtract(discount), cleaning, serviceFee);
            out.put("couponAmount", couponAmount);
        }
        BigDecimal amount = room.subtract(discount).add(cleaning).add(serviceFee).add(insurance).add(taxFee);
        if (couponAmount != null) {
            amount = amount.subtract(couponAmount);
        }
        out.put("amount", money(amount));
        out.put("depositFee", money(stay.getBigDecimal("depositFee") == null ? BigDecimal.ZERO : stay.getBigDecimal("depositFee")));
        out.put("needCompleteInfo", user != null && realNameOf(user) == null);
        return out;
    }

    private static JSONObject service(JSONObject stay, int id) throws StayServer.ApiError {
        JSONArray services = stay.getJSONArray("chargeableServices");
        if (services != null) {
            for (Object o : services) {
                if (((JSONObject) o).getIntValue("id") == id) {
                    return (JSONObject) o;
                }
            }
        }
        throw new StayServer.ApiError(20022, "no such service");
    }

    private Object price(StayServer.Request request, int roomTypeId) throws StayServer.ApiError {
        String id = request.get("id");
        listing(id, roomTypeId == 0 ? Listings.HOMESTAY : Listings.HOTEL);
        return quote(request.user, Integer.parseInt(id), roomTypeId, request.get("arrivalDate"), request.get("departureDate"),
                roomTypeId == 0 ? 1 : Integer.parseInt(request.get("roomNum")), request.params.get("s"),
                intParam(request, "userCouponId"), intParam(request, "accidentInsuranceCount"),
                Boolean.parseBoolean(request.params.get("needTakePet")));
    }

    private static int intParam(StayServer.Request request, String name) {
        String value = request.params.get(name);
        return value == null || value.isEmpty() ? 0 : Integer.parseInt(value);
    }

    // ---- orders ----

    /**
     * Creates an unpaid order at the price the server computes for what was sent (the price the
     * app sends is not trusted). The guests must fit the listing and be the user's saved
     * occupants, and a real-name record is needed first (20040).
     */
    private Object create(StayServer.Request request, int roomTypeId) throws StayServer.ApiError {
        JSONObject user = request.requireUser();
        String id = request.get("id");
        JSONObject merchant = listing(id, roomTypeId == 0 ? Listings.HOMESTAY : Listings.HOTEL);
        int merchantId = Integer.parseInt(id);
        JSONObject stay = stay(merchantId);
        if (realNameOf(user) == null) {
            throw new StayServer.ApiError(20040, "please complete your real-name information");
        }
        int adults = intParam(request, "adultsNum");
        int children = intParam(request, "childrenNum");
        int babies = intParam(request, "babiesNum");
        int rooms = roomTypeId == 0 ? 1 : Integer.parseInt(request.get("roomNum"));
        int maxGuests = roomTypeId == 0 ? stay.getIntValue("maxCustomers") : roomType(stay, roomTypeId).getIntValue("maxCustomers") * rooms;
        if (adults < 1 || (maxGuests > 0 && adults + children > maxGuests)) {
            throw new StayServer.ApiError(20023, "at least one adult and at most " + maxGuests + " guests");
        }
        JSONArray guests = new JSONArray();
        String ids = request.params.get("checkinUserIds");
        for (String guestId : ids == null ? new String[0] : ids.replace("[", "").replace("]", "").split(",")) {
            if (!guestId.trim().isEmpty()) {
                guests.add(occupant(user, Integer.parseInt(guestId.trim())));
            }
        }
        if (guests.isEmpty()) {
            throw new StayServer.ApiError(20024, "choose the occupants");
        }
        boolean insurance = Boolean.parseBoolean(request.params.get("isBuyAccidentInsurance"));
        int userCouponId = intParam(request, "userCouponId");
        JSONObject price = quote(user, merchantId, roomTypeId, request.get("arrivalDate"), request.get("departureDate"), rooms,
                request.params.get("s"), userCouponId, insurance ? adults + children : 0, false);
        JSONObject realName = realNameOf(user);
        JSONObject order = new JSONObject(true);
        int orderId = nextOrderId++;
        order.put("id", orderId);
        order.put("orderId", orderId);
        order.put("orderNo", new SimpleDateFormat("yyyyMMdd").format(new Date()) + String.format("%06d", orderId));
        order.put("userId", userId(user));
        order.put("merchantId", merchantId);
        order.put("merchantTypeId", merchant.getIntValue("merchantTypeId"));
        order.put("roomTypeId", roomTypeId);
        order.put("purchasingQuantity", rooms);
        order.put("orderDescription", merchant.getString("name") + (roomTypeId == 0 ? "" : " · " + roomType(stay, roomTypeId).getString("name")));
        order.put("arrivalDate", request.get("arrivalDate"));
        order.put("departureDate", request.get("departureDate"));
        order.put("numberOfAdults", adults);
        order.put("numberOfChildren", children);
        order.put("numberOfBabies", babies);
        order.put("wantBuyAccidentInsurance", insurance);
        order.put("needInvoice", Boolean.parseBoolean(request.params.get("needInvoice")));
        order.put("invoiceTitle", request.params.get("invoiceTitle"));
        order.put("invoiceCorporationTaxNumber", request.params.get("taxNumber"));
        order.put("checkinCustomersJson", guests.toJSONString());
        order.put("bookedTelephone", user.getString("telephone"));
        order.put("bookedTelephoneCountryPrefix", user.getString("telephoneCountryPrefix"));
        order.put("bookedName", realName.getString("realName"));
        order.put("bookedCountry", realName.getString("country"));
        order.put("bookedIdentificationNumber", realName.getString("idNo"));
        putPrice(order, price);
        order.put("userCouponId", userCouponId);
        order.put("createdAt", now());
        order.put("createdMillis", System.currentTimeMillis());
        order.put("state", merchant.getBooleanValue("acceptQuickBooking") ? UNPAID : UNCONFIRMED);
        if (userCouponId != 0) {
            userCoupon(user, userCouponId).put("usedByOrder", orderId);
        }
        orders.add(order);
        return orderBase(order);
    }

    /** The price an order keeps, with the fees OrderBase reads from it. */
    private static void putPrice(JSONObject order, JSONObject price) {
        order.put("price", price);
        order.put("payablePrice", price.getBigDecimal("amount"));
        order.put("actuallyPaidPrice", price.getBigDecimal("amount"));
        order.put("totalCalendarFee", price.getBigDecimal("roomAmount"));
        order.put("cleaningFee", price.getBigDecimal("cleaningFee"));
        order.put("depositFee", price.getBigDecimal("depositFee"));
        order.put("accidentInsuranceFee", money(price.getBigDecimal("accidentInsuranceUnitFee").multiply(BigDecimal.valueOf(price.getIntValue("accidentInsuranceNumber")))));
        order.put("totalChargeableServiceFee", price.getBigDecimal("serviceAmountFee"));
        order.put("consummationTaxRate", price.getBigDecimal("taxRate"));
        order.put("consummationTax", price.getBigDecimal("taxFee"));
    }

    private static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }

    /**
     * An unpaid order whose payment time is over is cancelled, and its coupon given back; a stay
     * checked in whose departure day is over is finished.
     */
    private void expire(JSONObject order) {
        if (next(order.getString("state"), "pay") != null && secondsToPay(order) <= 0) {
            setState(order, CANCELLED);
        } else if (order.getString("state").equals(CHECKED_IN) && LocalDate.now().isAfter(LocalDate.parse(order.getString("departureDate")))) {
            setState(order, FINISHED);
        }
    }

    /** Test-only (through StayServer.stayEnded): the order's stay, as long as it was, moves to end the given days ago. */
    void stayEnded(int orderId, int daysAgo) {
        JSONObject order = byId(orderId);
        LocalDate departure = LocalDate.now().minusDays(daysAgo);
        order.put("arrivalDate", departure.minusDays(ChronoUnit.DAYS.between(LocalDate.parse(order.getString("arrivalDate")),
                LocalDate.parse(order.getString("departureDate")))).toString());
        order.put("departureDate", departure.toString());
        expire(order);
    }

    long secondsToPay(JSONObject order) {
        return payExpireSeconds - (System.currentTimeMillis() - order.getLongValue("createdMillis")) / 1000;
    }

    private void setState(JSONObject order, String state) {
        order.put("state", state);
        order.put("updatedAt", now());
        if (state.equals(CANCELLED) || state.equals(REFUNDED)) {
            for (JSONObject coupon : userCoupons) {
                if (coupon.getIntValue("usedByOrder") == order.getIntValue("id")) {
                    coupon.remove("usedByOrder");
                }
            }
        }
    }

    /** The user's order of the orderId sent; another user's or a deleted one is not found. */
    private JSONObject mine(StayServer.Request request) throws StayServer.ApiError {
        JSONObject user = request.requireUser();
        String id = request.params.containsKey("orderId") ? request.get("orderId") : request.get("orderNo");
        for (JSONObject order : orders) {
            if (order.getString("id").equals(id) && order.getLongValue("userId") == userId(user) && !order.getString("state").equals(DELETED)) {
                expire(order);
                return order;
            }
        }
        throw new StayServer.ApiError(20030, "order not found");
    }

    /** (orderStatus, payStatus) of the order's state; a finished order keeps the review status Reviews sets on it. */
    private static int[] statusOf(JSONObject order) {
        if (order.getString("state").equals(FINISHED) && order.containsKey("orderStatus")) {
            return new int[]{order.getIntValue("orderStatus"), STATUS.get(FINISHED)[1]};
        }
        return STATUS.get(order.getString("state"));
    }

    /** The stored order with this id (its "state" one of the states above), or null. */
    JSONObject byId(int orderId) {
        for (JSONObject order : orders) {
            if (order.getIntValue("id") == orderId) {
                expire(order);
                return order;
            }
        }
        return null;
    }

    /** The order as the app's OrderBase reads it. */
    private JSONObject orderBase(JSONObject order) {
        JSONObject out = (JSONObject) order.clone();
        out.remove("price");
        out.remove("state");
        out.remove("createdMillis");
        out.remove("voucher");
        out.put("orderStatus", statusOf(order)[0]);
        out.put("payStatus", statusOf(order)[1]);
        return out;
    }

    private JSONObject merchantBase(JSONObject order) {
        JSONObject merchant = server.listings.merchant(order.getLongValue("merchantId"));
        merchant.put("owner", owner(merchant));
        return merchant;
    }

    private Object list(StayServer.Request request) throws StayServer.ApiError {
        JSONObject user = request.requireUser();
        List<JSONObject> mine = new ArrayList<>();
        for (int i = orders.size() - 1; i >= 0; i--) {
            JSONObject order = orders.get(i);
            if (order.getLongValue("userId") == userId(user) && !order.getString("state").equals(DELETED)) {
                expire(order);
                JSONObject item = new JSONObject(true);
                item.put("id", order.get("id"));
                item.put("orderDescription", order.get("orderDescription"));
                item.put("orderStatus", statusOf(order)[0]);
                item.put("payStatus", statusOf(order)[1]);
                item.put("actuallyPaidPrice", order.get("actuallyPaidPrice"));
                item.put("arrivalDate", order.get("arrivalDate"));
                item.put("departureDate", order.get("departureDate"));
                item.put("duringDepartureTime", false);
                item.put("merchant", merchantBase(order));
                if (order.getIntValue("roomTypeId") != 0) {
                    item.put("hotelRoomType", roomTypeBean(order));
                }
                item.put("user", publicUser(user));
                mine.add(item);
            }
        }
        return Listings.page(mine, request);
    }

    private JSONObject roomTypeBean(JSONObject order) {
        try {
            JSONObject type = (JSONObject) roomType(stay(order.getIntValue("merchantId")), order.getIntValue("roomTypeId")).clone();
            type.remove("prices");
            return type;
        } catch (StayServer.ApiError e) {
            return null;
        }
    }

    private static JSONObject publicUser(JSONObject user) {
        JSONObject out = new JSONObject(true);
        out.put("id", user.get("userId"));
        out.put("userId", user.get("userId"));
        out.put("userName", user.get("userName"));
        out.put("faceUrl", user.get("faceUrl"));
        out.put("accountType", user.get("accountType"));
        out.put("telephone", user.get("telephone"));
        out.put("telephoneCountryPrefix", user.get("telephoneCountryPrefix"));
        return out;
    }

    private Object orderDetail(StayServer.Request request) throws StayServer.ApiError {
        JSONObject order = mine(request);
        JSONObject out = new JSONObject(true);
        out.put("orderBase", orderBase(order));
        out.put("orderPrice", order.get("price"));
        JSONObject merchant = merchantBase(order);
        out.put("merchant", merchant);
        out.put("merchantUser", merchant.get("owner"));
        out.put("user", publicUser(request.user));
        out.put("payExpiredSeconds", next(order.getString("state"), "pay") != null ? Math.max(0, secondsToPay(order)) : 0);
        if (order.getIntValue("roomTypeId") != 0) {
            out.put("hotelRoomType", roomTypeBean(order));
        }
        out.put("serviceList", order.getJSONObject("price").get("chargeableServices"));
        out.put("duringDepartureTime", false);
        JSONObject payment = new JSONObject(true);
        payment.put("paymentUtilId", order.getIntValue("paymentUtilId"));
        payment.put("paymentUtilName", order.getIntValue("paymentUtilId") == WECHAT ? "WeChat Pay" : order.getIntValue("paymentUtilId") == ALIPAY ? "Alipay" : null);
        JSONObject price = order.getJSONObject("price");
        if (price.getBigDecimal("monthRentDiscountFee").signum() > 0) {
            payment.put("weekMonthRentDiscountType", 2);
            payment.put("weekMonthRentDiscount", price.get("monthRentDiscount"));
            payment.put("weekMonthRentDiscountAmount", price.get("monthRentDiscountFee"));
        } else if (price.getBigDecimal("weekRentDiscountFee").signum() > 0) {
            payment.put("weekMonthRentDiscountType", 1);
            payment.put("weekMonthRentDiscount", price.get("weekRentDiscount"));
            payment.put("weekMonthRentDiscountAmount", price.get("weekRentDiscountFee"));
        } else {
            payment.put("weekMonthRentDiscountType", 0);
            payment.put("weekMonthRentDiscount", 0);
            payment.put("weekMonthRentDiscountAmount", 0);
        }
        if (order.getIntValue("userCouponId") != 0) {
            payment.put("paymentCouponIds", String.valueOf(order.getIntValue("userCouponId")));
            payment.put("paymentCouponAmount", price.get("couponAmount"));
            payment.put("userCouponInfo", couponBase(userCoupon(request.user, order.getIntValue("userCouponId"))));
        }
        out.put("orderPaymentResponse", payment);
        return out;
    }

    /** Moves the order by an action its state allows, or refuses the action. */
    private Object move(StayServer.Request request, String action) throws StayServer.ApiError {
        JSONObject order = mine(request);
        String state = order.getString("state");
        String next = next(state, action);
        if (next == null) {
            throw new StayServer.ApiError(20031, "an order that is " + state + " can't be moved by " + action);
        }
        if (action.equals("refund")) {
            order.put("refundAppliedAt", now());
            order.put("refundAmount", refundAmount(order));
        }
        setState(order, next);
        return null;
    }

    /** Moves the order by its landlord's action (MerchantOrders), or refuses it; answers the order as OrderBase reads it. */
    JSONObject landlordMoves(JSONObject order, String action) throws StayServer.ApiError {
        String next = next(order.getString("state"), action);
        if (next == null) {
            throw new StayServer.ApiError(10021, "订单状态已变更，不能执行此操作");
        }
        setState(order, next);
        return orderBase(order);
    }

    /** The state an action moves an order to, or null when its state does not allow the action. */
    static String next(String state, String action) {
        switch (action) {
            case "pay":
                return state.equals(UNPAID) || state.equals(CONFIRMED) ? PAID : state.equals(UNCONFIRMED) ? PAID_UNCONFIRMED : null;
            case "cancel":
                return state.equals(UNPAID) || state.equals(UNCONFIRMED) || state.equals(CONFIRMED) ? CANCELLED : null;
            case "refund":
                return state.equals(PAID) || state.equals(PAID_UNCONFIRMED) ? REFUNDING : null;
            case "accept":
                return state.equals(UNCONFIRMED) ? CONFIRMED : state.equals(PAID_UNCONFIRMED) ? PAID : null;
            case "reject":
                return state.equals(UNCONFIRMED) ? CANCELLED : state.equals(PAID_UNCONFIRMED) ? REFUNDED : null;
            case "arbitrate":
                return state.equals(CHECKED_IN) ? DISPUTED : null;
            case "refunded":
                return state.equals(REFUNDING) ? REFUNDED : null;
            case "checkIn":
                return state.equals(PAID) ? CHECKED_IN : null;
            case "finish":
                return state.equals(CHECKED_IN) ? FINISHED : null;
            case "delete":
                return state.equals(CANCELLED) || state.equals(REFUNDED) || state.equals(FINISHED) ? DELETED : null;
            default:
                return null;
        }
    }

    /** All that was paid back before the arrival day; from the arrival day on, all but the first night. */
    private BigDecimal refundAmount(JSONObject order) {
        BigDecimal paid = order.getBigDecimal("actuallyPaidPrice");
        if (LocalDate.now().isBefore(LocalDate.parse(order.getString("arrivalDate")))) {
            return paid;
        }
        JSONObject price = order.getJSONObject("price");
        return money(paid.subtract(price.getBigDecimal("avgPrice").multiply(BigDecimal.valueOf(price.getIntValue("roomNum")))).max(BigDecimal.ZERO));
    }

    private Object refundInfo(StayServer.Request request) throws StayServer.ApiError {
        JSONObject order = mine(request);
        if (next(order.getString("state"), "refund") == null) {
            throw new StayServer.ApiError(20031, "an order that is " + order.getString("state") + " can't be refunded");
        }
        JSONObject out = new JSONObject(true);
        out.put("actuallyPaidPrice", order.get("actuallyPaidPrice"));
        out.put("refundAmount", refundAmount(order));
        return out;
    }

    /** Payment parameters for the stored unpaid order and the payment way chosen (3 WeChat, 2 Alipay). */
    private Object paymentParameters(StayServer.Request request) throws StayServer.ApiError {
        JSONObject order = mine(request);
        if (next(order.getString("state"), "pay") == null) {
            throw new StayServer.ApiError(20031, "an order that is " + order.getString("state") + " can't be paid");
        }
        int util = Integer.parseInt(request.get("utilId"));
        String prepayId = "wx" + order.getString("orderNo") + server.randomDigits(8);
        order.put("paymentUtilId", util);
        order.put("prepayId", prepayId);
        String amount = order.getBigDecimal("actuallyPaidPrice").toPlainString();
        JSONObject out = new JSONObject(true);
        if (util == WECHAT) {
            JSONObject wechat = new JSONObject(true);
            wechat.put("appid", "YOUR_WECHAT_APP_ID");
            wechat.put("partnerid", "1900000109");
            wechat.put("prepayid", prepayId);
            wechat.put("noncestr", server.randomDigits(16));
            wechat.put("timestamp", String.valueOf(System.currentTimeMillis() / 1000));
            // The sign here is an upper-cased MD5 of the prepay id, nonce, timestamp and amount
            // joined together, and no "package" field is sent. This differs from WeChat Pay's app
            // payment, which signs the sorted key=value parameters together with the merchant's
            // API key.
            wechat.put("sign", StayServer.md5(prepayId + wechat.getString("noncestr") + wechat.getString("timestamp") + amount).toUpperCase());
            out.put("wechatPay", wechat);
        } else if (util == ALIPAY) {
            String content = "{\"out_trade_no\":\"" + order.getString("orderNo") + "\",\"total_amount\":\"" + amount
                    + "\",\"subject\":\"" + order.getString("orderDescription") + "\"}";
            // This order string is signed with an MD5 of the content and prepay id, and carries no
            // charset, sign_type, timestamp or version, with biz_content left unencoded. This
            // differs from Alipay's app payment, which expects those parameters URL-encoded and an
            // RSA2 signature.
            out.put("aliPay", "app_id=2016000000000000&method=alipay.trade.app.pay&biz_content=" + content
                    + "&sign=" + StayServer.md5(content + prepayId));
        } else {
            throw new StayServer.ApiError(20032, "unknown payment way " + util);
        }
        return out;
    }

    /** The payment provider's notice that the order's payment went through: an unpaid order with payment parameters becomes paid. */
    void paid(int orderId) throws StayServer.ApiError {
        for (JSONObject order : orders) {
            if (order.getIntValue("id") == orderId) {
                expire(order);
                if (order.getString("prepayId") == null || next(order.getString("state"), "pay") == null) {
                    throw new StayServer.ApiError(20031, "order " + orderId + " can't be paid now");
                }
                order.put("paidAt", now());
                setState(order, next(order.getString("state"), "pay"));
                return;
            }
        }
        throw new StayServer.ApiError(20030, "order not found");
    }

    /** The check-in voucher of a paid order: its number and the code the landlord scans. */
    private Object voucher(StayServer.Request request) throws StayServer.ApiError {
        JSONObject order = mine(request);
        if (!order.getString("state").equals(PAID)) {
            throw new StayServer.ApiError(20031, "an order that is " + order.getString("state") + " has no check-in voucher");
        }
        JSONObject voucher = order.getJSONObject("voucher");
        if (voucher == null) {
            voucher = new JSONObject(true);
            voucher.put("orderId", order.getString("id"));
            voucher.put("checkinVoucherNo", server.randomDigits(8));
            voucher.put("qrCodeNo", "CHECKIN-" + order.getString("orderNo") + "-" + voucher.getString("checkinVoucherNo"));
            order.put("voucher", voucher);
        }
        return voucher;
    }

    private Object contactOwner(StayServer.Request request) throws StayServer.ApiError {
        JSONObject order = mine(request);
        JSONObject owner = server.accounts.byId(server.listings.merchant(order.getLongValue("merchantId")).getJSONObject("owner").getLongValue("userId"));
        JSONObject out = new JSONObject(true);
        out.put("virtualMobile", owner == null ? null : owner.getString("telephone"));
        return out;
    }

    // ---- occupants and the real-name record ----

    private Object occupants(StayServer.Request request) throws StayServer.ApiError {
        JSONObject user = request.requireUser();
        List<JSONObject> out = new ArrayList<>();
        for (JSONObject c : checkinUsers) {
            if (c.getLongValue("userId") == userId(user)) {
                out.add(occupantView(c));
            }
        }
        return out;
    }

    private static JSONObject occupantView(JSONObject c) {
        JSONObject out = (JSONObject) c.clone();
        out.remove("userId");
        return out;
    }

    private JSONObject occupant(JSONObject user, int id) throws StayServer.ApiError {
        for (JSONObject c : checkinUsers) {
            if (c.getIntValue("id") == id && c.getLongValue("userId") == userId(user)) {
                return c;
            }
        }
        throw new StayServer.ApiError(20026, "occupant not found");
    }

    /**
     * Adds (id 0) or changes one of the user's occupants; a name and an ID number are needed. A
     * change that sends no ID number keeps the stored one.
     */
    private Object saveOccupant(StayServer.Request request, int id) throws StayServer.ApiError {
        JSONObject user = request.requireUser();
        String name = request.params.get("name");
        String number = request.params.get("identificationNumber");
        if (id != 0 && (number == null || number.isEmpty())) {
            number = occupant(user, id).getString("identificationNumber");
        }
        if (name == null || name.trim().isEmpty() || number == null || number.trim().isEmpty()) {
            throw new StayServer.ApiError(20027, "name and ID number are needed");
        }
        JSONObject c = id == 0 ? new JSONObject(true) : occupant(user, id);
        if (id == 0) {
            c.put("id", nextCheckinUserId++);
            c.put("userId", userId(user));
            checkinUsers.add(c);
        }
        c.put("name", name.trim());
        c.put("countryCode", request.params.get("countryCode"));
        c.put("country", countryName(request.params.get("countryCode")));
        c.put("identificationNumber", number.trim());
        c.put("identityCardType", intParam(request, "identityCardType"));
        c.put("telephone", request.params.get("telephone"));
        c.put("telephoneCountryPrefix", request.params.get("telephoneCountryPrefix"));
        return c.getIntValue("id");
    }

    private static String countryName(String code) {
        if (code == null || code.isEmpty()) {
            return null;
        }
        String name = new java.util.Locale("", code).getDisplayCountry(java.util.Locale.ENGLISH);
        return name.isEmpty() ? code : name;
    }

    private Object deleteOccupant(StayServer.Request request) throws StayServer.ApiError {
        JSONObject c = occupant(request.requireUser(), Integer.parseInt(request.get("id")));
        checkinUsers.remove(c);
        return c.getIntValue("id");
    }

    private JSONObject realNameOf(JSONObject user) {
        for (JSONObject r : realNames) {
            if (r.getLongValue("userId") == userId(user)) {
                return r;
            }
        }
        return null;
    }

    private Object realName(StayServer.Request request) throws StayServer.ApiError {
        JSONObject record = realNameOf(request.requireUser());
        if (record == null) {
            throw new StayServer.ApiError(20040, "no real-name information yet");
        }
        JSONObject out = (JSONObject) record.clone();
        out.remove("userId");
        return out;
    }

    private Object addRealName(StayServer.Request request) throws StayServer.ApiError {
        JSONObject user = request.requireUser();
        String name = request.params.get("name");
        String number = request.params.get("identificationNumber");
        if (name == null || name.trim().isEmpty() || number == null || number.trim().isEmpty()) {
            throw new StayServer.ApiError(20027, "name and ID number are needed");
        }
        JSONObject record = realNameOf(user);
        if (record == null) {
            record = new JSONObject(true);
            record.put("userId", userId(user));
            realNames.add(record);
        }
        record.put("realName", name.trim());
        record.put("countryCode", request.params.get("countryCode"));
        record.put("country", countryName(request.params.get("countryCode")));
        record.put("identityCardType", intParam(request, "identityCardType"));
        record.put("idNo", number.trim());
        return null;
    }

    // ---- coupons ----

    private JSONObject coupon(int couponId) {
        for (JSONObject c : coupons) {
            if (c.getIntValue("couponId") == couponId) {
                return c;
            }
        }
        return null;
    }

    private JSONObject userCoupon(JSONObject user, int userCouponId) throws StayServer.ApiError {
        for (JSONObject c : userCoupons) {
            if (c.getIntValue("userCouponId") == userCouponId && c.getLongValue("userId") == userId(user)) {
                return c;
            }
        }
        throw new StayServer.ApiError(20028, "coupon not found");
    }

    /** A coupon of the user as the app's CouponBase reads it. */
    private JSONObject couponBase(JSONObject userCoupon) {
        JSONObject out = (JSONObject) coupon(userCoupon.getIntValue("couponId")).clone();
        out.put("userCouponId", userCoupon.getIntValue("userCouponId"));
        return out;
    }

    private static boolean valid(JSONObject coupon) {
        LocalDate today = LocalDate.now();
        return !today.isBefore(LocalDate.parse(coupon.getString("couponBeginTime").substring(0, 10)))
                && !today.isAfter(LocalDate.parse(coupon.getString("couponEndTime").substring(0, 10)));
    }

    /** The part of the fees a coupon may take off: the fees it supports, at most its discount. */
    private static BigDecimal couponAmount(JSONObject coupon, BigDecimal room, BigDecimal cleaning, BigDecimal service) {
        BigDecimal base = BigDecimal.ZERO;
        if (coupon.getBooleanValue("supportBookingFee")) {
            base = base.add(room);
        }
        if (coupon.getBooleanValue("supportCleaningFee")) {
            base = base.add(cleaning);
        }
        if (coupon.getBooleanValue("supportServiceFee")) {
            base = base.add(service);
        }
        return money(base.min(coupon.getBigDecimal("discount")));
    }

    /** The user's unused, valid coupon for this listing's kind whose supported fees reach its minimum. */
    private JSONObject usableCoupon(JSONObject user, int userCouponId, int merchantId, BigDecimal room, BigDecimal cleaning, BigDecimal service) throws StayServer.ApiError {
        JSONObject userCoupon = userCoupon(user, userCouponId);
        if (!usable(userCoupon, server.listings.merchant(merchantId).getIntValue("merchantTypeId"), room, cleaning, service)) {
            throw new StayServer.ApiError(20029, "this coupon can't be used for this order");
        }
        return coupon(userCoupon.getIntValue("couponId"));
    }

    private boolean usable(JSONObject userCoupon, int merchantTypeId, BigDecimal room, BigDecimal cleaning, BigDecimal service) {
        JSONObject coupon = coupon(userCoupon.getIntValue("couponId"));
        if (userCoupon.containsKey("usedByOrder") || !valid(coupon)) {
            return false;
        }
        if (coupon.getIntValue("merchantTypeId") != 0 && coupon.getIntValue("merchantTypeId") != merchantTypeId) {
            return false;
        }
        BigDecimal minAmount = coupon.getBigDecimal("minAmount") == null ? BigDecimal.ZERO : coupon.getBigDecimal("minAmount");
        return room.add(cleaning).add(service).compareTo(minAmount) >= 0 && couponAmount(coupon, room, cleaning, service).signum() > 0;
    }

    private Object userCouponList(StayServer.Request request) throws StayServer.ApiError {
        JSONObject user = request.requireUser();
        if (Long.parseLong(request.get("userId")) != userId(user)) {
            throw new StayServer.ApiError(10003, "登录已失效，请重新登录");
        }
        List<JSONObject> out = new ArrayList<>();
        for (JSONObject c : userCoupons) {
            if (c.getLongValue("userId") == userId(user) && !c.containsKey("usedByOrder") && valid(coupon(c.getIntValue("couponId")))) {
                out.add(couponBase(c));
            }
        }
        return Listings.page(out, request);
    }

    private Object usableCoupons(StayServer.Request request) throws StayServer.ApiError {
        JSONObject user = request.requireUser();
        int merchantTypeId = Integer.parseInt(request.get("merchantTypeId"));
        BigDecimal room = amountParam(request, "roomFee");
        BigDecimal cleaning = amountParam(request, "cleanessFee");
        BigDecimal service = amountParam(request, "serviceAmountFee");
        List<JSONObject> out = new ArrayList<>();
        for (JSONObject c : userCoupons) {
            if (c.getLongValue("userId") == userId(user) && usable(c, merchantTypeId, room, cleaning, service)) {
                out.add(couponBase(c));
            }
        }
        return out;
    }

    private static BigDecimal amountParam(StayServer.Request request, String name) {
        String value = request.params.get(name);
        try {
            return value == null ? BigDecimal.ZERO : new BigDecimal(value);
        } catch (NumberFormatException e) {
            return BigDecimal.ZERO;
        }
    }

    /** Claims a coupon for the signed-in user; each coupon once per user, while it is valid. */
    private Object receiveCoupon(StayServer.Request request) throws StayServer.ApiError {
        JSONObject user = request.requireUser();
        JSONObject coupon = coupon(Integer.parseInt(request.get("couponId")));
        if (coupon == null || !valid(coupon)) {
            throw new StayServer.ApiError(20028, "coupon not found");
        }
        for (JSONObject c : userCoupons) {
            if (c.getLongValue("userId") == userId(user) && c.getIntValue("couponId") == coupon.getIntValue("couponId")) {
                throw new StayServer.ApiError(20033, "you already have this coupon");
            }
        }
        JSONObject mine = new JSONObject(true);
        mine.put("userCouponId", nextUserCouponId++);
        mine.put("couponId", coupon.getIntValue("couponId"));
        mine.put("userId", userId(user));
        userCoupons.add(mine);
        return null;
    }

    /** Whether some room of the listing (for a homestay: the home) is free on each of these nights. */
    boolean roomFree(int merchantId, List<LocalDate> nights) throws StayServer.ApiError {
        JSONObject stay = stay(merchantId);
        JSONArray types = stay == null ? null : stay.getJSONArray("roomTypes");
        for (Object type : types == null ? List.of(0) : types) {
            int roomTypeId = type instanceof JSONObject ? ((JSONObject) type).getIntValue("id") : 0;
            boolean free = true;
            for (LocalDate night : nights) {
                free = free && (stay == null ? taken(merchantId, 0, night) == 0 : free(merchantId, roomTypeId, night) > 0);
            }
            if (free) {
                return true;
            }
        }
        return false;
    }

    /** Every stored order as OrderBase reads it, with its check-in code as "qrCodeNo" (for the landlord's side). */
    List<JSONObject> orderBases() {
        List<JSONObject> out = new ArrayList<>();
        for (JSONObject order : orders) {
            expire(order);
            JSONObject base = orderBase(order);
            base.put("qrCodeNo", order.getJSONObject("voucher") == null ? null : order.getJSONObject("voucher").getString("qrCodeNo"));
            out.add(base);
        }
        return out;
    }

    /** Stores the booking data of a landlord's listing (replacing what was stored for its id). */
    void putStay(long merchantId, JSONObject stay) {
        stays.put(String.valueOf(merchantId), stay);
    }

    /**
     * Stores a landlord's hotel room type on the hotel's booking data (replacing the one with its
     * id) while it is online; an offline one is removed, and the default room type is one still there.
     */
    void putRoomType(long merchantId, JSONObject roomType, boolean online) {
        JSONObject stay = stay((int) merchantId);
        if (stay == null) {
            return;
        }
        JSONArray types = stay.getJSONArray("roomTypes");
        types.removeIf(type -> ((JSONObject) type).getIntValue("id") == roomType.getIntValue("id"));
        if (online) {
            types.add(roomType);
        }
        if (!types.isEmpty() && types.stream().noneMatch(type -> ((JSONObject) type).getIntValue("id") == stay.getIntValue("defaultRoomTypeId"))) {
            stay.put("defaultRoomTypeId", types.getJSONObject(0).get("id"));
        }
    }

    /** The listings of the user's orders that reached check-in, newest first. */
    List<Long> stayedAt(long userId) {
        List<Long> out = new ArrayList<>();
        for (int i = orders.size() - 1; i >= 0; i--) {
            JSONObject order = orders.get(i);
            String state = order.getString("state");
            if (order.getLongValue("userId") == userId && (state.equals(CHECKED_IN) || state.equals(FINISHED) || state.equals(DISPUTED))) {
                out.add(order.getLongValue("merchantId"));
            }
        }
        return out;
    }
}
