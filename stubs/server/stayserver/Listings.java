// Part of the stand-in for the app's server (see StayServer): the stored listings (homestays,
// merchantTypeId 2, and hotels, merchantTypeId 1), experiences, the home page built from them,
// the recommended list, the app version record, and the searches: nearby, input tips, the homestay
// and hotel searches with their filter definition and price counters.
package stayserver;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

class Listings {
    static final int HOTEL = 1;
    static final int HOMESTAY = 2;

    private final StayServer server;
    private final List<JSONObject> merchants = new ArrayList<>();
    private final List<JSONObject> experiences = new ArrayList<>();
    private JSONArray advertisements = new JSONArray();
    private JSONArray vacationSpots = new JSONArray();
    private JSONObject version;
    private JSONObject searchFilter = new JSONObject();

    Listings(StayServer server) {
        this.server = server;
        server.route("homepage/data", this::homePage);
        server.route("homepage/getRecommendMerchants", this::recommended);
        server.route("system/systemVersion", request -> version);
        server.route("search", this::nearby);
        server.route("search/tips", this::tips);
        server.route("homestay/search", request -> search(request, HOMESTAY));
        server.route("hotel/search", request -> search(request, HOTEL));
        server.route("homestay/search/counter", request -> counter(request, HOMESTAY));
        server.route("hotel/search/counter", request -> counter(request, HOTEL));
        server.route("system/filter/{ver}", this::filterDefinition);
    }

    void seed(JSONObject seed) {
        for (Object merchant : seed.getJSONArray("merchants")) {
            merchants.add((JSONObject) merchant);
        }
        for (Object experience : seed.getJSONArray("experiences")) {
            experiences.add((JSONObject) experience);
        }
        advertisements = seed.getJSONArray("advertisements");
        vacationSpots = seed.getJSONArray("vacationSpots");
        version = seed.getJSONObject("version");
        if (seed.containsKey("searchFilter")) {
            searchFilter = seed.getJSONObject("searchFilter");
        }
    }

    /** A listing as the lists show it: its owner's public profile instead of the owner's id. */
    private JSONObject summary(JSONObject merchant) {
        // The name comes first: fastjson in Android mode can misread a BigDecimal such as
        // lowestPrice met while the keys come in its fields' order; a first key that sorts after it
        // keeps the parse on its other path.
        JSONObject out = new JSONObject(true);
        out.put("name", merchant.get("name"));
        out.putAll(merchant);
        JSONObject owner = server.accounts.byId(merchant.getLongValue("ownerId"));
        out.remove("ownerId");
        if (owner != null) {
            JSONObject publicOwner = new JSONObject(true);
            publicOwner.put("userId", owner.get("userId"));
            publicOwner.put("userName", owner.get("userName"));
            publicOwner.put("faceUrl", owner.get("faceUrl"));
            publicOwner.put("accountType", owner.get("accountType"));
            out.put("owner", publicOwner);
        }
        return out;
    }

    private List<JSONObject> ofType(int merchantTypeId) {
        List<JSONObject> out = new ArrayList<>();
        for (JSONObject merchant : merchants) {
            if (merchant.getIntValue("merchantTypeId") == merchantTypeId) {
                out.add(summary(merchant));
            }
        }
        return out;
    }

    /** Items [cursor, cursor + length) of a list, as the paged calls ask. */
    static <T> List<T> page(List<T> all, StayServer.Request request) throws StayServer.ApiError {
        int cursor = Integer.parseInt(request.get("cursor"));
        int length = Integer.parseInt(request.get("length"));
        return all.subList(Math.min(cursor, all.size()), Math.min(cursor + length, all.size()));
    }

    private Object homePage(StayServer.Request request) {
        JSONObject page = new JSONObject(true);
        page.put("systemAdvertisements", advertisements);
        page.put("handpickedVacationSpots", vacationSpots);
        page.put("homeStays", ofType(HOMESTAY));
        page.put("hotels", ofType(HOTEL));
        page.put("experiences", experiences);
        return page;
    }

    private Object recommended(StayServer.Request request) throws StayServer.ApiError {
        List<JSONObject> all = new ArrayList<>();
        for (JSONObject merchant : merchants) {
            all.add(summary(merchant));
        }
        return page(all, request);
    }

    /** The user id of a listing's landlord, or -1 for an unknown listing or one with no owner. */
    long ownerOf(long merchantId) {
        JSONObject merchant = merchant(merchantId);
        return merchant == null || merchant.getJSONObject("owner") == null ? -1 : merchant.getJSONObject("owner").getLongValue("userId");
    }

    /** The stored listing with this id as the lists show it (owner's public profile), or null. */
    JSONObject merchant(long id) {
        for (JSONObject merchant : merchants) {
            if (merchant.getLongValue("id") == id) {
                return summary(merchant);
            }
        }
        return null;
    }

    /** The listings a user owns, as the lists show them. */
    List<JSONObject> ownedBy(long ownerId) {
        List<JSONObject> out = new ArrayList<>();
        for (JSONObject merchant : merchants) {
            if (merchant.getLongValue("ownerId") == ownerId) {
                out.add(summary(merchant));
            }
        }
        return out;
    }

    /** Stores a landlord's listing (replacing the one with its id) while it is online; an offline one is removed. */
    void putMerchant(JSONObject merchant, boolean online) {
        merchants.removeIf(stored -> stored.getLongValue("id") == merchant.getLongValue("id"));
        if (online) {
            merchants.add(merchant);
        }
    }

    // ---- searches ----

    /** Listings within this distance of a point count as near it. */
    static final double NEAR_KM = 50;
    /** How many of each kind the nearby page and the tips show. */
    static final int SHOWN = 10;
    /** The top of the price slider: a range ending here has no upper bound ("3000+"). */
    static final BigDecimal PRICE_TOP = new BigDecimal(3000);
    /** The filter definition has not changed since the version the app holds. */
    static final int FILTER_UNCHANGED = 20079;

    /** The value of a parameter, or null when it is missing or blank. */
    private static String param(StayServer.Request request, String name) {
        String value = request.params.get(name);
        return value == null || value.trim().isEmpty() ? null : value.trim();
    }

    private static Double number(String text) {
        try {
            return text == null ? null : Double.valueOf(text);
        } catch (NumberFormatException e) {
            return null;
        }
    }

    /** The ids of a comma list such as "1,3" (empty when none). */
    private static Set<Integer> ids(String list) {
        Set<Integer> out = new HashSet<>();
        if (list != null) {
            for (String id : list.split(",")) {
                if (!id.trim().isEmpty()) {
                    out.add(Integer.parseInt(id.trim()));
                }
            }
        }
        return out;
    }

    /** The distance in km between two points given as longitude, latitude. */
    static double km(double lng1, double lat1, double lng2, double lat2) {
        double dLat = Math.toRadians(lat2 - lat1);
        double dLng = Math.toRadians(lng2 - lng1);
        double a = Math.sin(dLat / 2) * Math.sin(dLat / 2)
                + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.sin(dLng / 2) * Math.sin(dLng / 2);
        return 6371 * 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));
    }

    /** The listing's distance from a point in km, or infinity when it has no location. */
    private static double kmFrom(JSONObject merchant, double lng, double lat) {
        JSONObject location = merchant.getJSONObject("location");
        JSONArray point = location == null ? null : location.getJSONArray("point");
        return point == null || point.size() < 2 ? Double.POSITIVE_INFINITY : km(lng, lat, point.getDoubleValue(0), point.getDoubleValue(1));
    }

    /** What a keyword search looks in: the listing's names, text and place. */
    private static String text(JSONObject merchant) {
        StringBuilder out = new StringBuilder();
        for (String key : new String[]{"name", "placardText", "merchantSubTypeName", "introduction"}) {
            out.append(java.util.Objects.toString(merchant.getString(key), "")).append(' ');
        }
        JSONObject location = merchant.getJSONObject("location");
        if (location != null) {
            for (String key : new String[]{"country", "province", "city", "area", "street"}) {
                out.append(java.util.Objects.toString(location.getString(key), "")).append(' ');
            }
        }
        return out.toString().toLowerCase();
    }

    /** Every word of the keywords is in the text. */
    private static boolean matches(String text, String keywords) {
        for (String word : keywords.toLowerCase().split("\\s+")) {
            if (!word.isEmpty() && !text.contains(word)) {
                return false;
            }
        }
        return true;
    }

    private static String place(String name) {
        return name == null ? null : name.endsWith("市") || name.endsWith("省") ? name.substring(0, name.length() - 1) : name;
    }

    /**
     * A date as the app sends it: "2026-12-20", or the month and day as its screens show them
     * ("12/20", "12月20日"), meaning their next coming day. Null when it is neither.
     */
    static LocalDate date(String text, LocalDate notBefore) {
        if (text == null) {
            return null;
        }
        List<Integer> parts = new ArrayList<>();
        Matcher digits = Pattern.compile("\\d+").matcher(text);
        while (digits.find()) {
            parts.add(Integer.parseInt(digits.group()));
        }
        try {
            if (parts.size() == 3 && parts.get(0) > 31) {
                return LocalDate.of(parts.get(0), parts.get(1), parts.get(2));
            }
            if (parts.size() == 2) {
                LocalDate day = LocalDate.of(notBefore.getYear(), parts.get(0), parts.get(1));
                return day.isBefore(notBefore) ? day.plusYears(1) : day;
            }
        } catch (java.time.DateTimeException e) {
            return null;
        }
        return null;
    }

    /** The nights of the stay asked for, or null when no (valid) dates were sent. */
    private static List<LocalDate> nights(StayServer.Request request) {
        LocalDate arrival = date(param(request, "arrivalDate"), LocalDate.now());
        LocalDate departure = arrival == null ? null : date(param(request, "departureDate"), arrival);
        if (departure == null || !departure.isAfter(arrival)) {
            return null;
        }
        List<LocalDate> out = new ArrayList<>();
        for (LocalDate night = arrival; night.isBefore(departure); night = night.plusDays(1)) {
            out.add(night);
        }
        return out;
    }

    /**
     * The listings of one type that fit everything the search sent but the price: keywords, place,
     * the point (latStart, lngStart) they must be near or the box (with latEnd, lngEnd) they must
     * be in, the dates (every night bookable and free), the guests, pets, quick booking, and the
     * chosen filters (sub types, facilities, rules, activity types). Sorted as "sort" asks: 1 as
     * stored, 2 cheapest first, 3 dearest first, 4 nearest first; by default nearest first when
     * a point was sent.
     */
    private List<JSONObject> found(StayServer.Request request, int merchantTypeId) throws StayServer.ApiError {
        String keywords = param(request, "keywords");
        Double lat = number(param(request, "latStart"));
        Double lng = number(param(request, "lngStart"));
        Double latEnd = number(param(request, "latEnd"));
        Double lngEnd = number(param(request, "lngEnd"));
        List<LocalDate> nights = nights(request);
        int guests = (int) (number(param(request, "adultsNum")) == null ? 0 : number(param(request, "adultsNum")))
                + (int) (number(param(request, "childrenNum")) == null ? 0 : number(param(request, "childrenNum")));
        boolean pet = Boolean.parseBoolean(param(request, "acceptAnimal"));
        boolean quick = Boolean.parseBoolean(param(request, "acceptQuickBooking"));
        Map<String, Set<Integer>> chosen = new LinkedHashMap<>();
        for (String code : new String[]{"merchantSubType", "facilitiesBasic", "facilitiesAdditional", "checkinProtocol", "activityTypes"}) {
            chosen.put(code, ids(param(request, code)));
        }
        List<JSONObject> out = new ArrayList<>();
        for (JSONObject merchant : merchants) {
            if (merchant.getIntValue("merchantTypeId") != merchantTypeId
                    || keywords != null && !matches(text(merchant), keywords)
                    || guests > 0 && merchant.getIntValue("maxCustomers") > 0 && guests > merchant.getIntValue("maxCustomers")
                    || pet && !merchant.getBooleanValue("acceptPet")
                    || quick && !merchant.getBooleanValue("acceptQuickBooking")) {
                continue;
            }
            JSONObject location = merchant.getJSONObject("location") == null ? new JSONObject() : merchant.getJSONObject("location");
            boolean inPlace = true;
            for (String key : new String[]{"country", "province", "city"}) {
                String wanted = place(param(request, key));
                inPlace = inPlace && (wanted == null || wanted.equalsIgnoreCase(place(location.getString(key))));
            }
            if (!inPlace) {
                continue;
            }
            if (lat != null && lng != null) {
                JSONArray point = location.getJSONArray("point");
                if (latEnd != null && lngEnd != null) {
                    if (point == null || point.getDoubleValue(0) < Math.min(lng, lngEnd) || point.getDoubleValue(0) > Math.max(lng, lngEnd)
                            || point.getDoubleValue(1) < Math.min(lat, latEnd) || point.getDoubleValue(1) > Math.max(lat, latEnd)) {
                        continue;
                    }
                } else if (kmFrom(merchant, lng, lat) > NEAR_KM) {
                    continue;
                }
            }
            if (!has(merchant, "merchantSubType", chosen) || !has(merchant, "facilitiesBasic", chosen)
                    || !has(merchant, "facilitiesAdditional", chosen) || !has(merchant, "checkinProtocol", chosen)
                    || !has(merchant, "activityTypes", chosen)) {
                continue;
            }
            if (nights != null && !bookable(merchant, nights)) {
                continue;
            }
            out.add(merchant);
        }
        Set<Integer> sort = ids(param(request, "sort"));
        int order = sort.isEmpty() ? (lat != null && lng != null ? 4 : 1) : sort.stream().min(Integer::compare).get();
        if (order == 2) {
            out.sort(Comparator.comparing(Listings::price));
        } else if (order == 3) {
            out.sort(Comparator.comparing(Listings::price).reversed());
        } else if (order == 4 && lat != null && lng != null) {
            out.sort(Comparator.comparingDouble(merchant -> kmFrom(merchant, lng, lat)));
        }
        return out;
    }

    private static BigDecimal price(JSONObject merchant) {
        BigDecimal price = merchant.getBigDecimal("lowestPrice");
        return price == null ? BigDecimal.ZERO : price;
    }

    /**
     * Whether the listing has what was chosen under this code: its sub type or activity type is one
     * of those chosen; it has every facility or rule chosen.
     */
    private static boolean has(JSONObject merchant, String code, Map<String, Set<Integer>> chosen) {
        Set<Integer> wanted = chosen.get(code);
        if (wanted.isEmpty()) {
            return true;
        }
        if (code.equals("merchantSubType")) {
            return wanted.contains(merchant.getIntValue("merchantSubTypeId"));
        }
        if (code.equals("activityTypes")) {
            return wanted.contains(merchant.getIntValue("activityType"));
        }
        JSONArray have = merchant.getJSONArray(code);
        return have != null && have.toJavaList(Integer.class).containsAll(wanted);
    }

    /** No night is closed by the landlord and, by the orders, a room is free on each. */
    private boolean bookable(JSONObject merchant, List<LocalDate> nights) throws StayServer.ApiError {
        JSONArray closed = merchant.getJSONArray("notBookableDates");
        for (LocalDate night : nights) {
            if (closed != null && closed.contains(night.toString())) {
                return false;
            }
        }
        return server.orders.roomFree(merchant.getIntValue("id"), nights);
    }

    /** The price range: at least priceStart, at most priceEnd unless that is the slider's top. */
    private static boolean inPriceRange(JSONObject merchant, StayServer.Request request) {
        Double start = number(param(request, "priceStart"));
        Double end = number(param(request, "priceEnd"));
        BigDecimal price = price(merchant);
        return (start == null || price.compareTo(BigDecimal.valueOf(start)) >= 0)
                && (end == null || BigDecimal.valueOf(end).compareTo(PRICE_TOP) >= 0 || price.compareTo(BigDecimal.valueOf(end)) <= 0);
    }

    /** homestay/search, hotel/search: the listings found within the price range, paged. */
    private Object search(StayServer.Request request, int merchantTypeId) throws StayServer.ApiError {
        List<JSONObject> out = new ArrayList<>();
        for (JSONObject merchant : found(request, merchantTypeId)) {
            if (inPriceRange(merchant, request)) {
                out.add(summary(merchant));
            }
        }
        return page(out, request);
    }

    /**
     * The price slider's step (0-49) of a price: steps of 10 up to 100, of 20 up to 500, of 100
     * up to 1500 and of 150 up to 3000; the last step holds everything dearer.
     */
    static int step(BigDecimal price) {
        double p = price.doubleValue();
        int step = p < 100 ? (int) (p / 10) : p < 500 ? 10 + (int) ((p - 100) / 20)
                : p < 1500 ? 30 + (int) ((p - 500) / 100) : 40 + (int) ((p - 1500) / 150);
        return Math.max(0, Math.min(49, step));
    }

    /** .../search/counter: how many listings found (whatever their price) fall on each step, and their average price. */
    private Object counter(StayServer.Request request, int merchantTypeId) throws StayServer.ApiError {
        float[] counter = new float[50];
        BigDecimal total = BigDecimal.ZERO;
        List<JSONObject> found = found(request, merchantTypeId);
        for (JSONObject merchant : found) {
            counter[step(price(merchant))]++;
            total = total.add(price(merchant));
        }
        JSONObject out = new JSONObject(true);
        out.put("counter", counter); // first: see summary
        out.put("avgPrice", found.isEmpty() ? BigDecimal.ZERO : total.divide(BigDecimal.valueOf(found.size()), 2, RoundingMode.HALF_UP));
        return out;
    }

    /**
     * system/filter/{ver}: the filter groups for hotels (data[0]) and homestays (data[1]), unless
     * the app already holds this version.
     */
    private Object filterDefinition(StayServer.Request request) throws StayServer.ApiError {
        int current = searchFilter.getIntValue("version");
        if (String.valueOf(current).equals(request.get("ver"))) {
            throw new StayServer.ApiError(FILTER_UNCHANGED, "筛选条件没有变化");
        }
        JSONObject out = new JSONObject(true);
        out.put("version", current);
        out.put("lang", request.params.get("lang"));
        out.put("data", Arrays.asList(searchFilter.get("hotel"), searchFilter.get("homestay")));
        return out;
    }

    /**
     * search: the homestays, hotels and experiences near a point (nearest first), else those a
     * keyword search finds, else all; the experiences are those about the listings shown or, for
     * keywords, those whose text holds them.
     */
    private Object nearby(StayServer.Request request) {
        String keywords = param(request, "keywords");
        Double lat = number(param(request, "latitude"));
        Double lng = number(param(request, "longitude"));
        List<JSONObject> shown = new ArrayList<>();
        for (JSONObject merchant : merchants) {
            if (lat != null && lng != null ? kmFrom(merchant, lng, lat) <= NEAR_KM : keywords == null || matches(text(merchant), keywords)) {
                shown.add(merchant);
            }
        }
        if (lat != null && lng != null) {
            shown.sort(Comparator.comparingDouble(merchant -> kmFrom(merchant, lng, lat)));
        }
        List<JSONObject> homestays = new ArrayList<>();
        List<JSONObject> hotels = new ArrayList<>();
        Set<Integer> ids = new HashSet<>();
        for (JSONObject merchant : shown) {
            List<JSONObject> list = merchant.getIntValue("merchantTypeId") == HOTEL ? hotels : homestays;
            if (list.size() < SHOWN) {
                list.add(summary(merchant));
                ids.add(merchant.getIntValue("id"));
            }
        }
        List<JSONObject> found = new ArrayList<>();
        for (JSONObject experience : server.experiences.shownTo(request.user == null ? -1 : request.user.getLongValue("userId"))) {
            boolean about = lat != null && lng != null ? ids.contains(experience.getIntValue("merchantId"))
                    : keywords == null || matches((experience.getString("title") + " " + experience.getString("content") + " "
                    + experience.getString("relatedCity") + " " + experience.getString("userCityStr")).toLowerCase(), keywords);
            if (about && found.size() < SHOWN) {
                found.add(experience);
            }
        }
        JSONObject out = new JSONObject(true);
        out.put("homestays", homestays);
        out.put("hotels", hotels);
        out.put("experiences", found);
        return out;
    }

    /**
     * search/tips: places (cities, areas, streets) and listings whose name holds the keyword; a
     * place comes with its point (type 2) and opens the lists near it, a listing (type 1) by its
     * name. Those in the city sent come first.
     */
    private Object tips(StayServer.Request request) throws StayServer.ApiError {
        String keyword = request.get("keyword").trim().toLowerCase();
        String city = place(param(request, "city"));
        Map<String, JSONObject> places = new LinkedHashMap<>();
        Map<String, double[]> sums = new LinkedHashMap<>();
        List<JSONObject> named = new ArrayList<>();
        for (JSONObject merchant : merchants) {
            JSONObject location = merchant.getJSONObject("location") == null ? new JSONObject() : merchant.getJSONObject("location");
            JSONArray point = location.getJSONArray("point");
            String[][] levels = {{location.getString("city"), location.getString("province") + ", " + location.getString("country")},
                    {location.getString("area"), location.getString("city")},
                    {location.getString("street"), location.getString("area") + ", " + location.getString("city")}};
            for (String[] level : levels) {
                if (level[0] == null || point == null || !level[0].toLowerCase().contains(keyword)) {
                    continue;
                }
                String key = level[0] + "|" + level[1];
                places.computeIfAbsent(key, k -> tip(level[0], 2, level[1], location.getString("city")));
                double[] sum = sums.computeIfAbsent(key, k -> new double[3]);
                sum[0] += point.getDoubleValue(0);
                sum[1] += point.getDoubleValue(1);
                sum[2]++;
            }
            if (merchant.getString("name") != null && merchant.getString("name").toLowerCase().contains(keyword)) {
                named.add(tip(merchant.getString("name"), 1, location.getString("street") + ", " + location.getString("city"), location.getString("city")));
            }
        }
        List<JSONObject> out = new ArrayList<>();
        for (Map.Entry<String, JSONObject> place : places.entrySet()) {
            double[] sum = sums.get(place.getKey());
            JSONObject opt = place.getValue().getJSONObject("opt");
            opt.put("lng", String.valueOf(sum[0] / sum[2]));
            opt.put("lat", String.valueOf(sum[1] / sum[2]));
            out.add(place.getValue());
        }
        out.addAll(named);
        out.sort(Comparator.comparing(tip -> city == null || !city.equalsIgnoreCase(tip.getString("city"))));
        List<JSONObject> shown = new ArrayList<>();
        for (JSONObject tip : out.subList(0, Math.min(SHOWN, out.size()))) {
            tip.remove("city");
            shown.add(tip);
        }
        return shown;
    }

    private static JSONObject tip(String name, int type, String address, String city) {
        JSONObject tip = new JSONObject(true);
        tip.put("name", name);
        tip.put("type", type);
        JSONObject opt = new JSONObject(true);
        opt.put("address", address);
        tip.put("opt", opt);
        tip.put("city", city);
        return tip;
    }
}
