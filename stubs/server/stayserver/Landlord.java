// Part of the stand-in for the app's server (see StayServer): landlord mode: becoming a landlord, publishing and managing listings, pricing and calendars.
package stayserver;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.io.IOException;
import java.math.BigDecimal;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The landlord's side of the listings. Each listing being made (a merchant for the self-managed
 * cooperation type, a settle-in application for the lease and pool types) is one record holding
 * the parts the editor's steps fill: baseInfo, authInfo, the facility, service, protocol and defect
 * lists, the bed rooms, the images, the booking rules and the fee setting with its calendars. Each
 * save stores what was sent on the record and moves its completion proportion to the value the
 * editor resumes from after that step (never backwards). Publishing puts the listing online, so it
 * is stored in Listings for travellers and its booking data (prices by night, closed nights, rules,
 * extras) in Orders; taking it off the shelves removes it from the lists. A self-managed hotel keeps
 * its room types on its record ("roomTypes"); each room type's steps fill a record of its own, kept
 * by the room type's id with the room type itself as its "baseInfo", so the shared steps (beds,
 * prices, calendar, nights) work on it as on a listing. nightPrice, stayPrice and bookCalendar give
 * the price of a night or a stay and the booking calendar of a listing or room type, for the
 * traveller's side.
 */
class Landlord {
    /** Listing and room type states: being edited, published and online, taken offline (HotelPreviewActivity reads 4 and 6). */
    static final int EDITING = 1;
    static final int ONLINE = 4;
    static final int OFFLINE = 6;
    /** The days from today that the booking side prices from the landlord's prices: the year the calendars show. */
    static final int BOOKABLE_DAYS = 365;

    private final StayServer server;
    /** Every record by its merchant (or application) id, and each hotel room type's by the room type's id. */
    private final Map<Integer, JSONObject> records = new LinkedHashMap<>();
    /** Every uploaded image: its name to its bytes. */
    private final Map<String, byte[]> images = new HashMap<>();
    /** The catalogues the editor picks from (sub types, facilities, services, protocols, ...). */
    private JSONObject catalogue = new JSONObject();
    private int nextId = 500;
    private int nextImage = 1;
    private int nextService = 9000;

    /**
     * The proportion reached once a step is saved, per route, for hotels (merchant type 1) and
     * homestays (merchant type 2). A route the other kind doesn't use has -1.
     */
    private static final Map<String, double[]> STEPS = new HashMap<>();
    static {
        STEPS.put("submitCertificateImage", new double[]{0.06, 0.04});
        STEPS.put("submitIDAuthenticationInfo", new double[]{0.12, 0.08});
        STEPS.put("submitHotelSubTypeAndName", new double[]{0.18, -1});
        STEPS.put("submitHomeStaySubTypeInfo", new double[]{-1, 0.12});
        STEPS.put("submitBedRoomInfo", new double[]{-1, 0.16});
        STEPS.put("submitMerchantLocation", new double[]{0.3, 0.2});
        STEPS.put("submitMerchantLngLat", new double[]{0.36, 0.24});
        STEPS.put("submitBasicAndSecurityFacilities", new double[]{0.42, 0.28});
        STEPS.put("submitAdditionalFacilities", new double[]{0.48, 0.32});
        STEPS.put("addStandardChargeableServices", new double[]{0.52, 0.36});
        STEPS.put("setCleannessFee", new double[]{0.56, 0.4});
        STEPS.put("submitMerchantImages", new double[]{0.6, 0.44});
        STEPS.put("submitMerchantDesc", new double[]{0.66, 0.48});
        STEPS.put("submitMerchantName", new double[]{-1, 0.52});
        STEPS.put("submitZhimaCreditSetting", new double[]{0.76, 0.56});
        STEPS.put("submitCheckinProtocol", new double[]{0.85, 0.6});
        STEPS.put("submitAcceptQuickBooking", new double[]{0.95, 0.64});
        STEPS.put("submitBookingRule", new double[]{1.0, 0.68});
        STEPS.put("submitBookingRuleAndNights", new double[]{1.0, 0.68});
        // The strategy step resumes on the price screen it chose: 0.72 the floating one, 0.76 the fixed one.
        STEPS.put("submitPricingStrategy/1", new double[]{-1, 0.76});
        STEPS.put("submitPricingStrategy/2", new double[]{-1, 0.72});
        STEPS.put("submitRegularPriceDetail", new double[]{-1, 0.8});
        STEPS.put("submitFloatPriceDetail", new double[]{-1, 0.8});
        STEPS.put("submitCustomizeCalendarNotBookableDates", new double[]{-1, 0.84});
        STEPS.put("submitHolidayCalendarData", new double[]{-1, 0.88});
        STEPS.put("submitCustomizeCalendarFee", new double[]{-1, 0.92});
        STEPS.put("submitFeeDiscount", new double[]{-1, 1.0});
    }

    /** The proportion a hotel room type reaches once a step of its own stage is saved (the editor resumes from it). */
    private static final Map<String, Double> ROOM_STEPS = new HashMap<>();
    static {
        ROOM_STEPS.put("createHotelRoomType", 0.08);
        ROOM_STEPS.put("updateHotelRoomTypeBaseInfo", 0.08);
        ROOM_STEPS.put("submitRoomTypeImages", 0.16);
        ROOM_STEPS.put("submitRoomTypeDesc", 0.24);
        ROOM_STEPS.put("submitBedRoomInfo", 0.32);
        ROOM_STEPS.put("submitRoomTypeFacilities", 0.4);
        ROOM_STEPS.put("submitPricingStrategy/1", 0.48);
        ROOM_STEPS.put("submitPricingStrategy/2", 0.48);
        ROOM_STEPS.put("submitRegularPriceDetail", 0.56);
        ROOM_STEPS.put("submitFloatPriceDetail", 0.56);
        ROOM_STEPS.put("submitCustomizeCalendarNotBookableDates", 0.72);
        ROOM_STEPS.put("submitHolidayCalendarData", 0.8);
        ROOM_STEPS.put("submitCustomizeCalendarFee", 0.8);
        ROOM_STEPS.put("submitNights", 0.94);
        ROOM_STEPS.put("submitFeeDiscount", 1.0);
    }

    Landlord(StayServer server) throws IOException {
        this.server = server;
        server.route("merchantMode/settleIn/submitCooperationType", this::create);
        server.route("merchantMode/common/systemConfigSuggest", request -> catalogue.getJSONObject("systemConfigSuggest"));
        server.route("merchantMode/common/merchantSubTypeList", this::subTypes);
        server.route("merchantMode/common/zhimaCreditLevels", request -> catalogue.getJSONArray("zhimaCreditLevels"));
        server.route("merchantMode/manageHotel/roomTypeTemplates", request -> catalogue.getJSONArray("roomTypeTemplates"));
        server.route("merchantMode/manageCommon/availableCountry", request -> catalogue.getJSONArray("availableCountries"));
        server.route("merchantMode/manageHomeStay/getMerchantDataWithFlag", this::merchantData);
        server.route("merchantMode/manageHotel/getMerchantDataWithFlag", this::merchantData);
        server.route("merchantMode/manageHotel/getRoomTypeDataWithFlag", this::roomTypeData);
        server.route("merchantMode/settleIn/applyId/{applyId}", this::application);
        server.route("merchantMode/manageHomeStay/allMerchantsOfMe", this::myMerchants);
        server.route("merchantMode/manageHomeStay/homeStayPreviewInfo", this::preview);
        server.route("merchantMode/calendar/preferredCalendarDetail", this::calendars);
        server.route("merchantMode/manageHotel/hotelBaseAndRoomTypeList", this::hotelAndRoomTypes);
        server.route("merchantMode/manageHotel/putRoomTypeOnShelves", request -> shelveRoomType(request, ONLINE));
        server.route("merchantMode/manageHotel/pullRoomTypeOffShelves", request -> shelveRoomType(request, OFFLINE));
        server.route("merchantMode/manageHotel/createHotelRoomType", this::createRoomType);
        server.route("merchantMode/manageHotel/updateHotelRoomTypeBaseInfo", this::updateRoomType);
        server.route("merchantMode/manageHotel/uploadRoomTypeSingleImage", this::upload);
        server.route("merchantMode/manageHotel/submitRoomTypeImages", this::roomTypeImages);
        server.route("merchantMode/manageHotel/submitRoomTypeDesc", this::roomTypeDescription);
        server.route("merchantMode/manageHotel/submitRoomTypeFacilities", this::roomTypeFacilities);
        server.route("merchantMode/manageHotel/publishRoomType", this::publishRoomType);
        server.route("merchantMode/manageHotel/hotelPreviewInfo", this::hotelPreview);
        for (String family : new String[]{"manageCommon", "settleIn"}) {
            server.route("merchantMode/" + family + "/submitCertificateImage", this::certificate);
            server.route("merchantMode/" + family + "/submitIDAuthenticationInfo", this::identity);
            server.route("merchantMode/" + family + "/submitHotelSubTypeAndName", this::subTypeAndName);
            server.route("merchantMode/" + family + "/submitHomeStaySubTypeInfo", this::subTypeInfo);
            server.route("merchantMode/" + family + "/submitMerchantLocation", this::location);
            server.route("merchantMode/" + family + "/submitMerchantLngLat", this::lngLat);
            server.route("merchantMode/" + family + "/submitMerchantImages", this::merchantImages);
            server.route("merchantMode/" + family + "/submitMerchantDesc", this::description);
            server.route("merchantMode/" + family + "/submitMerchantName", this::name);
        }
        server.route("merchantMode/manageCommon/uploadMerchantSingleImage", this::upload);
        server.route("merchantMode/settleIn/uploadMerchantApplySingleImage", this::upload);
        server.route("merchantMode/manageCommon/submitBedRoomInfo", this::bedRooms);
        server.route("merchantMode/manageCommon/submitBasicAndSecurityFacilities", this::basicFacilities);
        server.route("merchantMode/manageCommon/submitAdditionalFacilities", this::additionalFacilities);
        server.route("merchantMode/manageCommon/addStandardChargeableServices", this::standardServices);
        server.route("merchantMode/manageCommon/addCustomizeChargeableService", this::addService);
        server.route("merchantMode/manageCommon/updateCustomizeChargeableService", this::updateService);
        server.route("merchantMode/manageCommon/deleteCustomizeChargeableService", this::deleteService);
        server.route("merchantMode/manageCommon/setCleannessFee", this::cleaningFee);
        server.route("merchantMode/manageCommon/submitZhimaCreditSetting", this::creditSetting);
        server.route("merchantMode/manageCommon/submitCheckinProtocol", this::checkinProtocol);
        server.route("merchantMode/manageCommon/submitAcceptQuickBooking", this::quickBooking);
        server.route("merchantMode/manageCommon/submitBookingRule", this::bookingRule);
        server.route("merchantMode/manageCommon/submitBookingRuleAndNights", this::bookingRule);
        server.route("merchantMode/manageCommon/submitNights", this::bookingRule);
        server.route("merchantMode/manageCommon/submitPricingStrategy", this::pricingStrategy);
        server.route("merchantMode/manageCommon/submitRegularPriceDetail", this::regularPrice);
        server.route("merchantMode/manageCommon/submitFloatPriceDetail", this::floatPrice);
        server.route("merchantMode/manageCommon/submitFeeDiscount", this::discount);
        server.route("merchantMode/manageCommon/submitHolidayCalendarData", this::holidayPrices);
        server.route("merchantMode/manageCommon/submitCustomizeCalendarNotBookableDates", this::closedDays);
        server.route("merchantMode/manageCommon/submitCustomizeCalendarFee", this::customPrice);
        server.route("merchantMode/manageCommon/deleteCustomizeCalendarFee", this::recoverPrice);
        server.route("merchantMode/manageCommon/getActivitySettableInfo", this::settable);
        server.route("merchantMode/manageCommon/publishMerchant", request -> shelve(request, ONLINE, "publishMerchant"));
        server.route("merchantMode/manageCommon/putOnShelves", request -> shelve(request, ONLINE, "putOnShelves"));
        server.route("merchantMode/manageCommon/pullOffShelves", request -> shelve(request, OFFLINE, "pullOffShelves"));
        seed(StayServer.readSeed("seed-landlord.json"));
    }

    private void seed(JSONObject seed) {
        catalogue = seed.getJSONObject("catalogue") == null ? new JSONObject() : seed.getJSONObject("catalogue");
        JSONArray seeded = seed.getJSONArray("records");
        if (seeded != null) {
            for (int i = 0; i < seeded.size(); i++) {
                JSONObject record = seeded.getJSONObject(i);
                records.put(record.getJSONObject("baseInfo").getIntValue("id"), record);
                for (Object type : record.getJSONArray("roomTypes") == null ? new JSONArray() : record.getJSONArray("roomTypes")) {
                    roomTypeRecord(record, (JSONObject) type);
                }
            }
        }
    }

    // ---- records ----

    /**
     * The record the request names (merchantId, or applyId for a settle-in application), which must
     * be the user's own; with a roomTypeId above 0, the record of that room type of the hotel.
     */
    private JSONObject own(StayServer.Request request) throws StayServer.ApiError {
        JSONObject user = request.requireUser();
        String id = request.params.containsKey("merchantId") ? request.params.get("merchantId") : request.get("applyId");
        JSONObject record = records.get(Integer.parseInt(id));
        if (record == null || record.containsKey("hotelId") || record.getLongValue("ownerId") != user.getLongValue("userId")) {
            throw new StayServer.ApiError(20001, "房源不存在");
        }
        String roomTypeId = request.params.get("roomTypeId");
        if (roomTypeId != null && Integer.parseInt(roomTypeId) > 0) {
            JSONObject roomType = records.get(Integer.parseInt(roomTypeId));
            if (roomType == null || roomType.getIntValue("hotelId") != base(record).getIntValue("id")) {
                throw new StayServer.ApiError(20009, "房型不存在");
            }
            return roomType;
        }
        return record;
    }

    private static JSONObject base(JSONObject record) {
        return record.getJSONObject("baseInfo");
    }

    private static JSONObject part(JSONObject record, String name) {
        JSONObject part = record.getJSONObject(name);
        if (part == null) {
            part = new JSONObject(true);
            record.put(name, part);
        }
        return part;
    }

    /** Moves the record's completion proportion to what the step reaches, never backwards; an online listing's changes reach travellers. */
    private void reached(JSONObject record, String step) {
        if (record.containsKey("hotelId")) {
            roomTypeReached(record, step);
            return;
        }
        // (A hotel's booking data is per room type, which the stays built here don't carry.)
        if (base(record).getIntValue("status") == ONLINE && base(record).getIntValue("merchantTypeId") == Listings.HOMESTAY) {
            server.listings.putMerchant(listing(record), true);
            server.orders.putStay(base(record).getLongValue("id"), stay(record));
        }
        double[] values = STEPS.get(step);
        JSONObject base = base(record);
        double value = values == null ? -1 : values[base.getIntValue("merchantTypeId") == Listings.HOTEL ? 0 : 1];
        if (value > base.getDoubleValue("infoCompleteProportion")) {
            base.put("infoCompleteProportion", value);
        }
    }

    private static String step(StayServer.Request request) {
        return request.path.substring(request.path.lastIndexOf('/') + 1);
    }

    /** Copies the named request parameters that were sent onto a part of the record. */
    private static void copy(StayServer.Request request, JSONObject target, String... names) {
        for (String name : names) {
            if (request.params.containsKey(name)) {
                target.put(name, request.params.get(name));
            }
        }
    }

    /** A settle-in application is answered flat, as PoolMerchantBean: its base, its authentication and its description in one object. */
    private static JSONObject flat(JSONObject record) {
        JSONObject out = new JSONObject(true);
        out.putAll(base(record));
        if (record.getJSONObject("authInfo") != null) {
            out.putAll(record.getJSONObject("authInfo"));
        }
        out.put("merchantApplyId", base(record).get("id"));
        out.put("merchantName", base(record).get("name"));
        out.put("userId", record.get("ownerId"));
        out.put("merchantApplyImageList", record.get("merchantImageList"));
        return out;
    }

    private static boolean settleIn(JSONObject record) {
        return base(record).getIntValue("cooperationType") != 1;
    }

    /** Creates the merchant (or the settle-in application) for the chosen kind and cooperation type. */
    private Object create(StayServer.Request request) throws StayServer.ApiError {
        JSONObject user = request.requireUser();
        int merchantTypeId = Integer.parseInt(request.get("merchantTypeId"));
        int cooperationType = Integer.parseInt(request.get("cooperationType"));
        if (merchantTypeId < 1 || merchantTypeId > 2 || cooperationType < 1 || cooperationType > 3) {
            throw new StayServer.ApiError(400, "unknown merchant or cooperation type");
        }
        JSONObject base = new JSONObject(true);
        base.put("id", nextId++);
        base.put("merchantTypeId", merchantTypeId);
        base.put("cooperationType", cooperationType);
        base.put("operationType", 1);
        base.put("status", EDITING);
        base.put("infoCompleteProportion", 0.0);
        base.put("cleannessFeeMode", catalogue.getJSONObject("systemConfigSuggest").get("cleannessFeeMode"));
        base.put("adminTelephone", user.get("telephone"));
        base.put("createdAt", java.time.LocalDateTime.now().withNano(0).toString().replace('T', ' '));
        JSONObject record = new JSONObject(true);
        record.put("ownerId", user.getLongValue("userId"));
        record.put("baseInfo", base);
        record.put("facilitiesBasicList", offered(catalogue.getJSONArray("facilitiesBasic"), merchantTypeId));
        record.put("facilitiesSecurityList", offered(catalogue.getJSONArray("facilitiesSecurity"), merchantTypeId));
        record.put("facilitiesAdditionalList", offered(catalogue.getJSONArray("facilitiesAdditional"), merchantTypeId));
        record.put("standardChargeableServiceList", offered(catalogue.getJSONArray("standardChargeableServices"), merchantTypeId));
        record.put("selfDefinedChargeableServiceList", new JSONArray());
        record.put("checkinProtocolList", offered(catalogue.getJSONArray("checkinProtocols"), merchantTypeId));
        record.put("defectList", offered(catalogue.getJSONArray("defects"), merchantTypeId));
        record.put("merchantImageList", new JSONArray());
        record.put("bedRoomList", new JSONArray());
        record.put("feeCustomizeCalendarList", new JSONArray());
        record.put("feeHolidayCalendarList", unpricedHolidays());
        JSONObject fees = (JSONObject) catalogue.getJSONObject("systemConfigSuggest").clone();
        fees.put("pricingStrategy", 0);
        fees.put("regularPrice", 0);
        record.put("merchantFeeSetting", fees);
        // The usual booking rules until the landlord sets her own.
        record.put("merchantBookingRule", catalogue.getJSONObject("bookingRule").clone());
        record.getJSONObject("merchantBookingRule").put("merchantId", base.get("id"));
        record.put("merchantBookingRuleForNights", catalogue.getJSONObject("bookingRuleForNights").clone());
        records.put(base.getIntValue("id"), record);
        // The user now has a listing in the making: the app reloads it through these fields.
        user.put("merchantTypeId", merchantTypeId);
        user.put("cooperationType", cooperationType);
        user.put("cooperationId", base.getIntValue("id"));
        return base;
    }

    /** Fresh copies of a catalogue's entries for this kind of listing, none chosen yet. */
    private static JSONArray offered(JSONArray entries, int merchantTypeId) {
        JSONArray out = new JSONArray();
        if (entries != null) {
            for (int i = 0; i < entries.size(); i++) {
                JSONObject entry = entries.getJSONObject(i);
                if (!entry.containsKey("merchantTypeId") || entry.getIntValue("merchantTypeId") == merchantTypeId) {
                    out.add(entry.clone());
                }
            }
        }
        return out;
    }

    private Object subTypes(StayServer.Request request) throws StayServer.ApiError {
        return offered(catalogue.getJSONArray("merchantSubTypes"), Integer.parseInt(request.get("merchantTypeId")));
    }

    private static final String[][] FLAGS = {
            {"hasMerchantBaseInfo", "baseInfo"}, {"hasAuthInfo", "authInfo"}, {"hasMerchantImageList", "merchantImageList"},
            {"hasBedRoomList", "bedRoomList"}, {"hasFacilitiesBasicList", "facilitiesBasicList"},
            {"hasFacilitiesAdditionalList", "facilitiesAdditionalList"}, {"hasFacilitiesSecurityList", "facilitiesSecurityList"},
            {"hasChargeableServiceList", "standardChargeableServiceList", "selfDefinedChargeableServiceList"},
            {"hasBookingRule", "merchantBookingRule"}, {"hasBookingRuleMinNightsForAWeek", "merchantBookingRuleForNights"},
            {"hasCheckinProtocolList", "checkinProtocolList"}, {"hasDefectList", "defectList"},
            {"hasFeeCustomizeCalendarList", "feeCustomizeCalendarList"}, {"hasFeeHolidayCalendarList", "feeHolidayCalendarList"},
            {"hasFeeSetting", "merchantFeeSetting"}};

    /** The parts of a merchant the request flags ask for (MerchantDataBean). */
    private Object merchantData(StayServer.Request request) throws StayServer.ApiError {
        JSONObject record = own(request);
        JSONObject out = new JSONObject(true);
        for (String[] flag : FLAGS) {
            if ("1".equals(request.params.get(flag[0]))) {
                for (int i = 1; i < flag.length; i++) {
                    out.put(flag[i], record.get(flag[i]));
                }
            }
        }
        if ("1".equals(request.params.get("hasBedTypeTemplateList"))) {
            out.put("bedTypeTemplateList", offered(catalogue.getJSONArray("bedTypeTemplates"), base(record).getIntValue("merchantTypeId")));
        }
        return out;
    }

    /** The room type parts each flag asks for: {flag, answer key, record key}. */
    private static final String[][] ROOM_FLAGS = {
            {"hasRoomTypeBaseInfo", "merchantRoomType", "baseInfo"}, {"hasRoomTypeImageList", "roomTypeImageList", "roomTypeImageList"},
            {"hasRoomFacilityList", "roomFacilityList", "roomFacilityList"}, {"hasBedRoomList", "bedRoomList", "bedRoomList"},
            {"hasBookingRuleMinNightsForAWeek", "merchantBookingRuleForNights", "merchantBookingRuleForNights"},
            {"hasFeeCustomizeCalendarList", "feeCustomizeCalendarList", "feeCustomizeCalendarList"},
            {"hasFeeHolidayCalendarList", "feeHolidayCalendarList", "feeHolidayCalendarList"}, {"hasFeeSetting", "merchantFeeSetting", "merchantFeeSetting"}};

    /** A room type's parts by the flags; without a room type (id -1, as the homestay screens send) the merchant's own parts. */
    private Object roomTypeData(StayServer.Request request) throws StayServer.ApiError {
        if (Integer.parseInt(request.get("roomTypeId")) <= 0) {
            return merchantData(request);
        }
        JSONObject record = own(request);
        JSONObject out = new JSONObject(true);
        for (String[] flag : ROOM_FLAGS) {
            if ("1".equals(request.params.get(flag[0]))) {
                out.put(flag[1], record.get(flag[2]));
            }
        }
        if ("1".equals(request.params.get("hasBedTypeTemplateList"))) {
            out.put("bedTypeTemplateList", offered(catalogue.getJSONArray("bedTypeTemplates"), Listings.HOTEL));
        }
        return out;
    }

    private Object application(StayServer.Request request) throws StayServer.ApiError {
        request.params.put("applyId", request.get("applyId"));
        return flat(own(request));
    }

    // ---- identity and credentials ----

    static final String IMAGES = "http://web-t.travelapp.example/img/upload/";

    /** Stores an uploaded image under a new name and returns that name; the image is at IMAGES + name. */
    private String store(StayServer.Upload upload) {
        String name = (nextImage++) + "-" + upload.fileName;
        images.put(name, upload.content);
        return name;
    }

    private Object upload(StayServer.Request request) throws StayServer.ApiError {
        own(request);
        if (request.uploads.isEmpty()) {
            throw new StayServer.ApiError(400, "missing file");
        }
        return store(request.uploads.get(0));
    }

    /** Stores the uploaded parts named in pairs {field name, record key} on a part of the record. */
    private void storeUploads(StayServer.Request request, JSONObject target, String... pairs) {
        for (StayServer.Upload upload : request.uploads) {
            for (int i = 0; i < pairs.length; i += 2) {
                if (pairs[i].equals(upload.name)) {
                    target.put(pairs[i + 1], IMAGES + store(upload));
                }
            }
        }
    }

    private Object certificate(StayServer.Request request) throws StayServer.ApiError {
        JSONObject record = own(request);
        JSONObject auth = part(record, "authInfo");
        copy(request, auth, "businessLicenceNo", "businessLicenceCompanyName");
        storeUploads(request, auth, "certificateImage", "certificateImageUri", "businessLicenceImage", "businessLicenceImgUri");
        reached(record, step(request));
        return null;
    }

    private Object identity(StayServer.Request request) throws StayServer.ApiError {
        JSONObject record = own(request);
        JSONObject auth = part(record, "authInfo");
        copy(request, auth, "identityCardType", "identityCardUserName", "identityCardNo");
        storeUploads(request, auth, "identityCardFront", "identityCardFront", "identityCardBg", "identityCardBg");
        reached(record, step(request));
        return null;
    }

    // ---- describing the property ----

    private String subTypeName(int merchantTypeId, int subTypeId) {
        for (Object entry : offered(catalogue.getJSONArray("merchantSubTypes"), merchantTypeId)) {
            if (((JSONObject) entry).getIntValue("id") == subTypeId) {
                return ((JSONObject) entry).getString("name");
            }
        }
        return null;
    }

    private Object subTypeAndName(StayServer.Request request) throws StayServer.ApiError {
        JSONObject record = own(request);
        JSONObject base = base(record);
        copy(request, base, "merchantSubTypeId", "placardText");
        base.put("name", request.get("merchantName"));
        base.put("merchantSubTypeName", subTypeName(base.getIntValue("merchantTypeId"), base.getIntValue("merchantSubTypeId")));
        reached(record, step(request));
        return null;
    }

    private Object subTypeInfo(StayServer.Request request) throws StayServer.ApiError {
        JSONObject record = own(request);
        JSONObject base = base(record);
        copy(request, base, "merchantSubTypeId", "maxCustomers", "totalBedNum", "livingRoomNum", "drawingRoomNum", "toiletNum");
        base.put("merchantSubTypeName", subTypeName(base.getIntValue("merchantTypeId"), base.getIntValue("merchantSubTypeId")));
        reached(record, step(request));
        return null;
    }

    /**
     * The bed rooms: one JSON list of bed types ({id, name, totalNum}) per room, the rooms joined
     * with "|"; the bed rooms come first and the shared area last.
     */
    private Object bedRooms(StayServer.Request request) throws StayServer.ApiError {
        JSONObject record = own(request);
        String[] sent = request.get("bedRoomList").split("\\|");
        JSONArray rooms = new JSONArray();
        int beds = 0;
        for (int i = 0; i < sent.length; i++) {
            JSONArray types = JSON.parseArray(sent[i]);
            JSONObject room = new JSONObject(true);
            room.put("name", i < sent.length - 1 ? "Bedroom " + (i + 1) : "Public area");
            room.put("bedTypeList", types);
            rooms.add(room);
            for (int j = 0; j < types.size(); j++) {
                beds += types.getJSONObject(j).getIntValue("totalNum");
            }
        }
        record.put("bedRoomList", rooms);
        base(record).put("totalBedNum", beds);
        reached(record, step(request));
        return null;
    }

    private Object location(StayServer.Request request) throws StayServer.ApiError {
        JSONObject record = own(request);
        copy(request, base(record), "countryCode", "provinceCode", "cityCode", "areaCode", "street", "vallage", "houseNumber");
        reached(record, step(request));
        return null;
    }

    private Object lngLat(StayServer.Request request) throws StayServer.ApiError {
        JSONObject record = own(request);
        base(record).put("latitude", request.get("latitude"));
        base(record).put("longitude", request.get("longitude"));
        reached(record, step(request));
        return null;
    }

    // ---- facilities, paid extras, cleaning fee ----

    /** Marks the entries of a list whose ids are in the "|"-separated list as chosen, the others not. */
    private static void choose(JSONArray entries, String ids, String flag) {
        List<String> chosen = ids == null || ids.isEmpty() ? new ArrayList<>() : Arrays.asList(ids.split("[|,]"));
        for (int i = 0; i < entries.size(); i++) {
            JSONObject entry = entries.getJSONObject(i);
            entry.put(flag, chosen.contains(entry.getString("id")));
        }
    }

    private Object basicFacilities(StayServer.Request request) throws StayServer.ApiError {
        JSONObject record = own(request);
        choose(record.getJSONArray("facilitiesBasicList"), request.params.get("basicFacilities"), "supplyStatus");
        choose(record.getJSONArray("facilitiesSecurityList"), request.params.get("securityFacilities"), "supplyStatus");
        reached(record, step(request));
        return null;
    }

    private Object additionalFacilities(StayServer.Request request) throws StayServer.ApiError {
        JSONObject record = own(request);
        choose(record.getJSONArray("facilitiesAdditionalList"), request.params.get("additionalFacilities"), "supplyStatus");
        reached(record, step(request));
        return null;
    }

    /** The standard services sent ({id, serviceName, unitName, unitPrice}); those with a price are offered. */
    private Object standardServices(StayServer.Request request) throws StayServer.ApiError {
        JSONObject record = own(request);
        JSONArray sent = JSON.parseArray(request.get("chargeableServices"));
        JSONArray stored = record.getJSONArray("standardChargeableServiceList");
        for (int i = 0; i < stored.size(); i++) {
            JSONObject service = stored.getJSONObject(i);
            service.put("supplyStatus", false);
            for (int j = 0; j < sent.size(); j++) {
                JSONObject item = sent.getJSONObject(j);
                if (item.getIntValue("id") == service.getIntValue("id")) {
                    for (String key : item.keySet()) {
                        service.put(key, item.get(key));
                    }
                    service.put("supplyStatus", item.getDoubleValue("unitPrice") > 0);
                }
            }
        }
        reached(record, step(request));
        return null;
    }

    private Object addService(StayServer.Request request) throws StayServer.ApiError {
        JSONObject record = own(request);
        JSONObject service = new JSONObject(true);
        service.put("id", nextService++);
        service.put("merchantId", base(record).get("id"));
        service.put("merchantTypeId", base(record).get("merchantTypeId"));
        service.put("selfDefined", true);
        service.put("isSelfDefined", true);
        service.put("supplyStatus", true);
        service.put("currencyType", "CNY");
        copy(request, service, "serviceName", "serviceDesc", "unitName", "unitPrice");
        record.getJSONArray("selfDefinedChargeableServiceList").add(service);
        return service;
    }

    private JSONObject service(JSONObject record, StayServer.Request request) throws StayServer.ApiError {
        int id = Integer.parseInt(request.get("serviceId"));
        for (Object service : record.getJSONArray("selfDefinedChargeableServiceList")) {
            if (((JSONObject) service).getIntValue("id") == id) {
                return (JSONObject) service;
            }
        }
        throw new StayServer.ApiError(20002, "收费项不存在");
    }

    private Object updateService(StayServer.Request request) throws StayServer.ApiError {
        JSONObject record = own(request);
        JSONObject service = service(record, request);
        copy(request, service, "serviceName", "serviceDesc", "unitName", "unitPrice");
        return service;
    }

    private Object deleteService(StayServer.Request request) throws StayServer.ApiError {
        JSONObject record = own(request);
        record.getJSONArray("selfDefinedChargeableServiceList").remove(service(record, request));
        return null;
    }

    private Object cleaningFee(StayServer.Request request) throws StayServer.ApiError {
        JSONObject record = own(request);
        JSONObject fees = part(record, "merchantFeeSetting");
        copy(request, fees, "cleannessFeeMode", "cleannessFeeRate");
        copy(request, base(record), "cleannessFeeMode", "cleannessFeeRate");
        reached(record, step(request));
        return null;
    }

    // ---- photos, title, description ----

    /** The listing's photos in order (image names joined with "|"); without names the stored photos are confirmed as they are. */
    private Object merchantImages(StayServer.Request request) throws StayServer.ApiError {
        JSONObject record = own(request);
        String names = request.params.get("introImageNames");
        if (names == null) {
            reached(record, step(request));
            return null;
        }
        JSONArray list = imageList(names);
        record.put("merchantImageList", list);
        base(record).put("thumbnailUrl", list.isEmpty() ? null : list.getJSONObject(0).getString("imageUrl"));
        reached(record, step(request));
        return null;
    }

    private Object description(StayServer.Request request) throws StayServer.ApiError {
        JSONObject record = own(request);
        base(record).put("introduction", request.get("baseDesc"));
        copy(request, base(record), "baseDesc", "renovationDesc", "operationStatusDesc");
        // Sent as surroundingsDesc, read back by PoolMerchantBean as surroundingDesc.
        if (request.params.containsKey("surroundingsDesc")) {
            base(record).put("surroundingDesc", request.params.get("surroundingsDesc"));
        }
        reached(record, step(request));
        return null;
    }

    private Object name(StayServer.Request request) throws StayServer.ApiError {
        JSONObject record = own(request);
        base(record).put("name", request.get("merchantName"));
        reached(record, step(request));
        return null;
    }

    // ---- guest requirements, rules, booking settings ----

    private Object creditSetting(StayServer.Request request) throws StayServer.ApiError {
        JSONObject record = own(request);
        JSONObject base = base(record);
        copy(request, base, "zhimaCreditDepositFree", "zhimaCreditQuickBooking");
        base.put("needVerifyIdCard", "1".equals(request.params.get("needVerifyIdCard")));
        reached(record, step(request));
        return null;
    }

    private Object checkinProtocol(StayServer.Request request) throws StayServer.ApiError {
        JSONObject record = own(request);
        JSONObject base = base(record);
        base.put("acceptPet", "1".equals(request.params.get("acceptPet")));
        copy(request, base, "buyNotice");
        // The first protocol is the pets one, sent on its own as acceptPet.
        choose(record.getJSONArray("checkinProtocolList"), request.params.get("checkinProtocolIds"), "requireStatus");
        record.getJSONArray("checkinProtocolList").getJSONObject(0).put("requireStatus", base.getBooleanValue("acceptPet"));
        choose(record.getJSONArray("defectList"), request.params.get("defectIds"), "supplyStatus");
        reached(record, step(request));
        return null;
    }

    private Object quickBooking(StayServer.Request request) throws StayServer.ApiError {
        JSONObject record = own(request);
        base(record).put("acceptQuickBooking", "1".equals(request.get("acceptQuickBooking")));
        reached(record, step(request));
        return null;
    }

    /** The minimum nights per weekday, Sunday first, as the app sends them. */
    private static final String[] WEEK = {"sundayMinNights", "mondayMinNights", "tuesdayMinNights", "wednesdayMinNights",
            "thursdayMinNights", "fridayMinNights", "saturdayMinNights"};

    /** The booking rule, and the nights (minimum, maximum, the minimum per weekday "n|n|n|n|n|n|n" from Sunday) when sent. */
    private Object bookingRule(StayServer.Request request) throws StayServer.ApiError {
        JSONObject record = own(request);
        if (request.params.containsKey("noticeTimeBeforeCheckin")) {
            JSONObject rule = part(record, "merchantBookingRule");
            rule.put("merchantId", base(record).get("id"));
            copy(request, rule, "noticeTimeBeforeCheckin", "bookingLastTime", "maxFutureDays", "checkinEarliestTime",
                    "checkinLastTime", "checkoutLastTime", "maxNights");
        }
        if (request.params.containsKey("minNights")) {
            JSONObject nights = part(record, "merchantBookingRuleForNights");
            copy(request, nights, "minNights", "maxNights");
            String week = request.params.get("minNightsDuringAWeek");
            if (week != null && !week.isEmpty()) {
                String[] days = week.split("[|,]");
                for (int i = 0; i < WEEK.length && i < days.length; i++) {
                    nights.put(WEEK[i], days[i].isEmpty() ? null : Integer.valueOf(days[i].trim()));
                }
            }
            part(record, "merchantBookingRule").put("maxNights", request.params.get("maxNights"));
        }
        reached(record, step(request));
        return null;
    }

    // ---- pricing and calendar ----

    private Object pricingStrategy(StayServer.Request request) throws StayServer.ApiError {
        JSONObject record = own(request);
        int strategy = Integer.parseInt(request.get("pricingStrategy"));
        if (strategy != 1 && strategy != 2) {
            throw new StayServer.ApiError(400, "unknown pricing strategy");
        }
        part(record, "merchantFeeSetting").put("pricingStrategy", strategy);
        reached(record, "submitPricingStrategy/" + strategy);
        return null;
    }

    private Object regularPrice(StayServer.Request request) throws StayServer.ApiError {
        JSONObject record = own(request);
        BigDecimal price = new BigDecimal(request.get("regularPrice"));
        if (price.signum() <= 0) {
            throw new StayServer.ApiError(20005, "价格必须大于0");
        }
        part(record, "merchantFeeSetting").put("regularPrice", price);
        reached(record, step(request));
        return null;
    }

    /** The floating plan: the base price, and the highest and lowest the price may float to by the sliding scale. */
    private Object floatPrice(StayServer.Request request) throws StayServer.ApiError {
        JSONObject record = own(request);
        BigDecimal regular = new BigDecimal(request.get("regularPrice"));
        BigDecimal highest = new BigDecimal(request.get("highestPrice"));
        BigDecimal lowest = new BigDecimal(request.get("lowestPrice"));
        if (lowest.signum() <= 0 || lowest.compareTo(regular) > 0 || regular.compareTo(highest) > 0) {
            throw new StayServer.ApiError(20006, "最低价 ≤ 基础价 ≤ 最高价");
        }
        JSONObject fees = part(record, "merchantFeeSetting");
        fees.put("regularPrice", regular);
        fees.put("highestPrice", highest);
        fees.put("lowestPrice", lowest);
        fees.put("slidingScale", new BigDecimal(request.get("slidingScale")));
        reached(record, step(request));
        return null;
    }

    /** The week and month discounts: the share taken off a stay of 7 or 28 nights and more (0.1 is 10% off). */
    private Object discount(StayServer.Request request) throws StayServer.ApiError {
        JSONObject record = own(request);
        JSONObject fees = part(record, "merchantFeeSetting");
        for (String name : new String[]{"weekRentDiscount", "monthRentDiscount"}) {
            BigDecimal value = new BigDecimal(request.get(name));
            if (value.signum() < 0 || value.compareTo(BigDecimal.ONE) >= 0) {
                throw new StayServer.ApiError(20007, "折扣须在0到1之间");
            }
            fees.put(name, value);
        }
        reached(record, step(request));
        return null;
    }

    /** Holiday prices by holiday name ([{holidayName, fee}]); a fee of 0 means the holiday keeps the usual price. */
    private Object holidayPrices(StayServer.Request request) throws StayServer.ApiError {
        JSONObject record = own(request);
        JSONArray sent = JSON.parseArray(request.get("holidayCalendarData"));
        JSONArray stored = record.getJSONArray("feeHolidayCalendarList");
        for (int i = 0; i < sent.size(); i++) {
            for (int j = 0; j < stored.size(); j++) {
                if (stored.getJSONObject(j).getString("holidayName").equals(sent.getJSONObject(i).getString("holidayName"))) {
                    stored.getJSONObject(j).put("fee", sent.getJSONObject(i).getBigDecimal("fee"));
                }
            }
        }
        reached(record, step(request));
        return null;
    }

    /**
     * A day sent without its year ("MM-dd", days joined with "|") is the next such day: in this
     * year unless its month is already past, then in the next year (as the app reads them back).
     */
    static LocalDate day(String monthDay, LocalDate today) {
        String[] parts = monthDay.trim().split("-");
        int month = Integer.parseInt(parts[0]);
        int year = month < today.getMonthValue() ? today.getYear() + 1 : today.getYear();
        return LocalDate.of(year, month, Integer.parseInt(parts[1]));
    }

    private static List<String> days(String sent) {
        List<String> out = new ArrayList<>();
        if (sent != null) {
            for (String day : sent.split("\\|")) {
                if (!day.trim().isEmpty()) {
                    day(day, LocalDate.now());
                    out.add(day.trim());
                }
            }
        }
        return out;
    }

    /** The custom calendar entry for a day ("MM-dd"), made when missing: bookable, no own price. */
    private static JSONObject calendarDay(JSONObject record, String monthDay) {
        JSONArray list = record.getJSONArray("feeCustomizeCalendarList");
        for (int i = 0; i < list.size(); i++) {
            if (list.getJSONObject(i).getString("dateStr").equals(monthDay)) {
                return list.getJSONObject(i);
            }
        }
        JSONObject entry = new JSONObject(true);
        entry.put("dateStr", monthDay);
        entry.put("bookable", true);
        entry.put("activityType", 0);
        list.add(entry);
        return entry;
    }

    /** Drops the entries that no longer say anything: bookable, no price, no activity. */
    private static void tidy(JSONObject record) {
        record.getJSONArray("feeCustomizeCalendarList").removeIf(entry -> ((JSONObject) entry).getBooleanValue("bookable")
                && ((JSONObject) entry).get("fee") == null && ((JSONObject) entry).getIntValue("activityType") == 0);
    }

    /** The closed days: exactly the days sent are closed from now on, the others open again. */
    private Object closedDays(StayServer.Request request) throws StayServer.ApiError {
        JSONObject record = own(request);
        List<String> closed = days(request.get("notBookableDates"));
        for (Object entry : record.getJSONArray("feeCustomizeCalendarList")) {
            ((JSONObject) entry).put("bookable", true);
        }
        for (String monthDay : closed) {
            calendarDay(record, monthDay).put("bookable", false);
        }
        tidy(record);
        reached(record, step(request));
        return null;
    }

    /** A price for the days sent, or an activity price (type, rooms held, start, minimum nights) when an activity type is sent. */
    private Object customPrice(StayServer.Request request) throws StayServer.ApiError {
        JSONObject record = own(request);
        BigDecimal fee = new BigDecimal(request.get("fee"));
        if (fee.signum() <= 0) {
            throw new StayServer.ApiError(20005, "价格必须大于0");
        }
        int activityType = request.params.containsKey("activityType") ? Integer.parseInt(request.get("activityType")) : 0;
        for (String monthDay : days(request.get("customizedDates"))) {
            JSONObject entry = calendarDay(record, monthDay);
            if (activityType == 0) {
                entry.put("fee", fee);
            } else {
                entry.put("activityType", activityType);
                entry.put("activityFee", fee);
                copy(request, entry, "activityNeedLockedNum", "activityBeginTime", "activityBookingMinNights");
            }
        }
        reached(record, step(request));
        return null;
    }

    /** Back to the usual price on the days sent: their own price and activity are dropped. */
    private Object recoverPrice(StayServer.Request request) throws StayServer.ApiError {
        JSONObject record = own(request);
        for (String monthDay : days(request.get("customizedDates"))) {
            JSONObject entry = calendarDay(record, monthDay);
            for (String key : new String[]{"fee", "activityFee", "activityNeedLockedNum", "activityBeginTime", "activityBookingMinNights"}) {
                entry.remove(key);
            }
            entry.put("activityType", 0);
        }
        tidy(record);
        reached(record, step(request));
        return null;
    }

    /** What may be set on the days chosen (SettableBean): the activity already there, how far ahead, how many rooms. */
    private Object settable(StayServer.Request request) throws StayServer.ApiError {
        JSONObject record = own(request);
        JSONObject out = new JSONObject(true);
        JSONObject rule = record.getJSONObject("merchantBookingRule");
        out.put("maxFutureDays", rule == null ? 90 : rule.getIntValue("maxFutureDays"));
        out.put("lowestBookableNum", 1);
        out.put("activityType", 0);
        out.put("activityAlreadyOrderedNum", 0);
        for (String monthDay : days(request.get("customizedDates"))) {
            JSONObject entry = calendarDay(record, monthDay);
            if (entry.getIntValue("activityType") != 0) {
                out.put("activityType", entry.get("activityType"));
                out.put("activityFee", entry.get("activityFee"));
                out.put("activityBookingMinNights", entry.get("activityBookingMinNights"));
                out.put("activityBeginTime", entry.get("activityBeginTime"));
            }
        }
        tidy(record);
        out.put("serverCurrentTime", java.time.LocalDateTime.now().withNano(0).toString().replace('T', ' '));
        return out;
    }

    /** The holiday a day falls in, from the catalogue's holiday dates ("MM-dd" from, to), or null. */
    private String holidayOf(LocalDate day) {
        String monthDay = String.format("%02d-%02d", day.getMonthValue(), day.getDayOfMonth());
        for (Object holiday : catalogue.getJSONArray("holidays")) {
            JSONObject entry = (JSONObject) holiday;
            if (monthDay.compareTo(entry.getString("from")) >= 0 && monthDay.compareTo(entry.getString("to")) <= 0) {
                return entry.getString("holidayName");
            }
        }
        return null;
    }

    /**
     * The price of one night of a listing: the day's activity price, else its own price, else its
     * holiday's price, else the base price; null when the day is closed or the listing unknown.
     */
    BigDecimal nightPrice(long merchantId, LocalDate day) {
        JSONObject record = records.get((int) merchantId);
        if (record == null) {
            return null;
        }
        JSONObject entry = null;
        String monthDay = String.format("%02d-%02d", day.getMonthValue(), day.getDayOfMonth());
        for (Object item : record.getJSONArray("feeCustomizeCalendarList")) {
            if (((JSONObject) item).getString("dateStr").equals(monthDay)) {
                entry = (JSONObject) item;
            }
        }
        if (entry != null && !entry.getBooleanValue("bookable")) {
            return null;
        }
        if (entry != null && entry.getIntValue("activityType") != 0) {
            return entry.getBigDecimal("activityFee");
        }
        if (entry != null && entry.get("fee") != null) {
            return entry.getBigDecimal("fee");
        }
        String holiday = holidayOf(day);
        for (Object item : record.getJSONArray("feeHolidayCalendarList")) {
            JSONObject price = (JSONObject) item;
            if (price.getString("holidayName").equals(holiday) && price.getBigDecimal("fee").signum() > 0) {
                return price.getBigDecimal("fee");
            }
        }
        return record.getJSONObject("merchantFeeSetting").getBigDecimal("regularPrice");
    }

    /** The price of a stay of the given nights from check-in, less the week (7+) or month (28+) discount; null when a night is closed. */
    BigDecimal stayPrice(long merchantId, LocalDate checkin, int nights) {
        BigDecimal total = BigDecimal.ZERO;
        for (int i = 0; i < nights; i++) {
            BigDecimal night = nightPrice(merchantId, checkin.plusDays(i));
            if (night == null) {
                return null;
            }
            total = total.add(night);
        }
        JSONObject fees = records.get((int) merchantId).getJSONObject("merchantFeeSetting");
        if (nights >= 28) {
            total = total.multiply(BigDecimal.ONE.subtract(fees.getBigDecimal("monthRentDiscount")));
        } else if (nights >= 7) {
            total = total.multiply(BigDecimal.ONE.subtract(fees.getBigDecimal("weekRentDiscount")));
        }
        return total.setScale(2, java.math.RoundingMode.HALF_UP);
    }

    /** A listing's calendar from today as the booking calendars read it (BookCalendar: days keyed "MMdd"). */
    JSONObject bookCalendar(long merchantId, int days) {
        JSONObject record = records.get((int) merchantId);
        JSONObject out = new JSONObject(true);
        if (record == null) {
            return out;
        }
        LocalDate today = LocalDate.now();
        JSONObject nights = record.getJSONObject("merchantBookingRuleForNights");
        out.put("time", today.toString());
        out.put("maxNights", nights == null ? 0 : nights.getIntValue("maxNights"));
        JSONObject calendarDays = new JSONObject(true);
        for (int i = 0; i < days; i++) {
            LocalDate day = today.plusDays(i);
            BigDecimal price = nightPrice(merchantId, day);
            JSONObject info = new JSONObject(true);
            info.put("price", price == null ? record.getJSONObject("merchantFeeSetting").getBigDecimal("regularPrice") : price);
            info.put("isBookable", price != null);
            info.put("isDefaultPrice", price != null && price.equals(record.getJSONObject("merchantFeeSetting").getBigDecimal("regularPrice")));
            Integer minNights = nights == null ? null : nights.getInteger(WEEK[day.getDayOfWeek().getValue() % 7]);
            info.put("minNights", minNights != null ? minNights : nights == null ? 1 : Math.max(1, nights.getIntValue("minNights")));
            String monthDay = String.format("%02d-%02d", day.getMonthValue(), day.getDayOfMonth());
            for (Object item : record.getJSONArray("feeCustomizeCalendarList")) {
                JSONObject entry = (JSONObject) item;
                if (entry.getString("dateStr").equals(monthDay) && entry.getIntValue("activityType") != 0) {
                    info.put("activityType", entry.get("activityType"));
                    info.put("activityFee", entry.get("activityFee"));
                    info.put("activityBookingMinNights", entry.get("activityBookingMinNights"));
                    info.put("activityAlreadyOrderedNum", 0);
                }
            }
            calendarDays.put(String.format("%02d%02d", day.getMonthValue(), day.getDayOfMonth()), info);
        }
        out.put("calendarDays", calendarDays);
        return out;
    }

    /**
     * The calendars of the user's published homestays, then of the published room types of the
     * user's hotel (merchant type 1 with the room type's id), for the coming year (HousingCalendarBaseBean).
     */
    private Object calendars(StayServer.Request request) throws StayServer.ApiError {
        JSONObject user = request.requireUser();
        JSONArray infos = new JSONArray();
        JSONArray roomTypes = new JSONArray();
        for (JSONObject record : records.values()) {
            JSONObject base = base(record);
            boolean roomType = record.containsKey("hotelId");
            if (record.getLongValue("ownerId") == user.getLongValue("userId") && base.getIntValue("status") != EDITING
                    && (roomType || !settleIn(record) && base.getIntValue("merchantTypeId") == Listings.HOMESTAY)) {
                JSONObject info = new JSONObject(true);
                info.put("merchantId", roomType ? record.get("hotelId") : base.get("id"));
                info.put("merchantTypeId", roomType ? Listings.HOTEL : Listings.HOMESTAY);
                info.put("roomTypeId", roomType ? base.get("id") : 0);
                info.put("name", base.get("name"));
                info.put("calendar", bookCalendar(base.getLongValue("id"), BOOKABLE_DAYS));
                (roomType ? roomTypes : infos).add(info);
            }
        }
        infos.addAll(roomTypes);
        JSONObject out = new JSONObject(true);
        out.put("housingInfos", infos);
        return out;
    }

    /** The user's self-managed hotel with its room types: online, offline and still being edited (HotelHouseTypeBean). */
    private Object hotelAndRoomTypes(StayServer.Request request) throws StayServer.ApiError {
        JSONObject user = request.requireUser();
        JSONObject out = new JSONObject(true);
        for (JSONObject record : records.values()) {
            JSONObject base = base(record);
            if (record.getLongValue("ownerId") != user.getLongValue("userId") || base.getIntValue("merchantTypeId") != Listings.HOTEL || settleIn(record)) {
                continue;
            }
            JSONArray online = new JSONArray();
            JSONArray offline = new JSONArray();
            JSONArray inEdit = new JSONArray();
            JSONArray types = record.getJSONArray("roomTypes") == null ? new JSONArray() : record.getJSONArray("roomTypes");
            for (int i = 0; i < types.size(); i++) {
                JSONObject type = types.getJSONObject(i);
                (type.getIntValue("status") == ONLINE ? online : type.getIntValue("status") == OFFLINE ? offline : inEdit).add(type);
            }
            JSONObject merchant = (JSONObject) base.clone();
            merchant.put("totalRoomTypeNum", types.size());
            out.put("merchantBase", merchant);
            out.put("onlineRoomTypeList", online);
            out.put("offlineRoomTypeList", offline);
            out.put("inEditRoomTypeList", inEdit);
        }
        return out;
    }

    /** Puts a finished room type of the user's hotel online, or takes it offline; travellers see it only while online. */
    private Object shelveRoomType(StayServer.Request request, int status) throws StayServer.ApiError {
        request.get("roomTypeId");
        JSONObject record = own(request);
        JSONObject type = base(record);
        if (status == ONLINE && type.getDoubleValue("infoCompleteProportion") < 1.0) {
            throw new StayServer.ApiError(20003, "房型信息未填写完整");
        }
        type.put("status", status);
        travellersSee(record);
        return null;
    }

    // ---- hotel room types ----

    /**
     * Makes the record of a room type of a hotel, its parts as the room type itself says (its
     * photos, facilities, beds and price) and the rest as for a new listing, and keeps it by the
     * room type's id.
     */
    private JSONObject roomTypeRecord(JSONObject hotel, JSONObject type) {
        JSONObject record = new JSONObject(true);
        record.put("ownerId", hotel.get("ownerId"));
        record.put("hotelId", base(hotel).get("id"));
        record.put("baseInfo", type);
        JSONArray images = new JSONArray();
        for (Object url : type.getJSONArray("banners") == null ? new JSONArray() : type.getJSONArray("banners")) {
            JSONObject image = new JSONObject(true);
            image.put("imageUrl", url);
            images.add(image);
        }
        record.put("roomTypeImageList", images);
        JSONArray facilities = offered(catalogue.getJSONArray("roomFacilities"), Listings.HOTEL);
        for (Object facility : facilities) {
            boolean had = false;
            for (Object item : type.getJSONArray("facilitiesList") == null ? new JSONArray() : type.getJSONArray("facilitiesList")) {
                had = had || ((JSONObject) item).getString("facilityName").equals(((JSONObject) facility).getString("facilityName"));
            }
            ((JSONObject) facility).put("supplyStatus", had);
        }
        record.put("roomFacilityList", facilities);
        // (Copies, here and in roomTypeReached: an answer holding one object twice would carry a reference instead.)
        record.put("bedRoomList", type.getJSONArray("bedRoomList") == null ? new JSONArray() : JSON.parseArray(type.getJSONArray("bedRoomList").toJSONString()));
        record.put("feeCustomizeCalendarList", new JSONArray());
        record.put("feeHolidayCalendarList", unpricedHolidays());
        JSONObject fees = (JSONObject) catalogue.getJSONObject("systemConfigSuggest").clone();
        BigDecimal price = type.getBigDecimal("price") == null ? BigDecimal.ZERO : type.getBigDecimal("price");
        fees.put("pricingStrategy", price.signum() > 0 ? 1 : 0);
        fees.put("regularPrice", price);
        record.put("merchantFeeSetting", fees);
        record.put("merchantBookingRule", catalogue.getJSONObject("bookingRule").clone());
        record.put("merchantBookingRuleForNights", catalogue.getJSONObject("bookingRuleForNights").clone());
        records.put(type.getIntValue("id"), record);
        return record;
    }

    /** The room type's template and its size as the add-room step sends them. */
    private void roomTypeBase(StayServer.Request request, JSONObject type) throws StayServer.ApiError {
        int templateId = Integer.parseInt(request.get("roomTypeTemplateId"));
        for (Object template : catalogue.getJSONArray("roomTypeTemplates")) {
            if (((JSONObject) template).getIntValue("id") == templateId) {
                type.put("roomTypeTemplateId", templateId);
                type.put("name", ((JSONObject) template).getString("name"));
            }
        }
        if (!type.containsKey("roomTypeTemplateId")) {
            throw new StayServer.ApiError(400, "unknown room type template");
        }
        for (String name : new String[]{"area", "totalNum", "totalBedNum", "livingRoomNum", "drawingRoomNum", "toiletNum"}) {
            type.put(name, Integer.parseInt(request.get(name)));
        }
    }

    /** Adds a room type, still being edited, to the user's self-managed hotel (HotelRoomtTypeBean). */
    private Object createRoomType(StayServer.Request request) throws StayServer.ApiError {
        JSONObject hotel = own(request);
        if (base(hotel).getIntValue("merchantTypeId") != Listings.HOTEL || settleIn(hotel)) {
            throw new StayServer.ApiError(20001, "房源不存在");
        }
        JSONObject type = new JSONObject(true);
        int id = nextId++;
        type.put("id", id);
        type.put("roomtTypeId", id);
        roomTypeBase(request, type);
        type.put("status", EDITING);
        type.put("infoCompleteProportion", 0.0);
        if (hotel.getJSONArray("roomTypes") == null) {
            hotel.put("roomTypes", new JSONArray());
        }
        hotel.getJSONArray("roomTypes").add(type);
        reached(roomTypeRecord(hotel, type), step(request));
        return type;
    }

    private Object updateRoomType(StayServer.Request request) throws StayServer.ApiError {
        request.get("roomTypeId");
        JSONObject record = own(request);
        roomTypeBase(request, base(record));
        reached(record, step(request));
        return base(record);
    }

    /** The room type's photos in order (image names joined with "|"); without names the stored photos are confirmed as they are. */
    private Object roomTypeImages(StayServer.Request request) throws StayServer.ApiError {
        request.get("roomTypeId");
        JSONObject record = own(request);
        String names = request.params.get("introImageNames");
        if (names != null) {
            record.put("roomTypeImageList", imageList(names));
        }
        reached(record, step(request));
        return null;
    }

    /** The uploaded images named in "|"-joined names, in order, as the app's image records; an unknown name is refused. */
    private JSONArray imageList(String names) throws StayServer.ApiError {
        JSONArray list = new JSONArray();
        for (String name : names.isEmpty() ? new String[0] : names.split("\\|")) {
            if (!images.containsKey(name)) {
                throw new StayServer.ApiError(20008, "图片不存在: " + name);
            }
            JSONObject image = new JSONObject(true);
            image.put("imageUrl", IMAGES + name);
            list.add(image);
        }
        return list;
    }

    private Object roomTypeDescription(StayServer.Request request) throws StayServer.ApiError {
        request.get("roomTypeId");
        JSONObject record = own(request);
        base(record).put("description", request.get("description"));
        reached(record, step(request));
        return null;
    }

    private Object roomTypeFacilities(StayServer.Request request) throws StayServer.ApiError {
        request.get("roomTypeId");
        JSONObject record = own(request);
        choose(record.getJSONArray("roomFacilityList"), request.params.get("roomFacilities"), "supplyStatus");
        reached(record, step(request));
        return null;
    }

    /**
     * What the hotel's lists show of a room type follows its parts; its proportion moves to what
     * the step reaches (never backwards), and an online room type's changes reach travellers.
     */
    private void roomTypeReached(JSONObject record, String step) {
        JSONObject type = base(record);
        JSONArray banners = new JSONArray();
        for (Object image : record.getJSONArray("roomTypeImageList")) {
            banners.add(((JSONObject) image).getString("imageUrl"));
        }
        type.put("banners", banners);
        type.put("bedRoomList", JSON.parseArray(record.getJSONArray("bedRoomList").toJSONString()));
        type.put("facilitiesList", facilities(record.getJSONArray("roomFacilityList"), 1));
        type.put("price", record.getJSONObject("merchantFeeSetting").getBigDecimal("regularPrice"));
        Double value = ROOM_STEPS.get(step);
        if (value != null && value > type.getDoubleValue("infoCompleteProportion")) {
            type.put("infoCompleteProportion", value);
        }
        if (type.getIntValue("status") == ONLINE) {
            travellersSee(record);
        }
    }

    /** Travellers book a room type while it is online, and find its hotel priced from its online room types. */
    private void travellersSee(JSONObject record) {
        JSONObject hotel = records.get(record.getIntValue("hotelId"));
        server.orders.putRoomType(record.getLongValue("hotelId"), travellerRoomType(record), base(record).getIntValue("status") == ONLINE);
        if (base(hotel).getIntValue("status") == ONLINE) {
            server.listings.putMerchant(listing(hotel), true);
        }
    }

    /** Publishes a finished room type: online at once when its hotel is, else with the hotel when it is published. */
    private Object publishRoomType(StayServer.Request request) throws StayServer.ApiError {
        request.get("roomTypeId");
        JSONObject record = own(request);
        if (base(record).getDoubleValue("infoCompleteProportion") < 1.0) {
            throw new StayServer.ApiError(20003, "房型信息未填写完整");
        }
        if (base(records.get(record.getIntValue("hotelId"))).getIntValue("status") == ONLINE) {
            base(record).put("status", ONLINE);
            travellersSee(record);
        }
        return null;
    }

    /** The records of a hotel's room types. */
    private List<JSONObject> roomTypes(JSONObject hotel) {
        List<JSONObject> out = new ArrayList<>();
        for (Object type : hotel.getJSONArray("roomTypes") == null ? new JSONArray() : hotel.getJSONArray("roomTypes")) {
            out.add(records.get(((JSONObject) type).getIntValue("id")));
        }
        return out;
    }

    /** A hotel's online room types as travellers book them. */
    private JSONArray onlineRoomTypes(JSONObject hotel) {
        JSONArray types = new JSONArray();
        for (JSONObject record : roomTypes(hotel)) {
            if (base(record).getIntValue("status") == ONLINE) {
                types.add(travellerRoomType(record));
            }
        }
        return types;
    }

    /**
     * A room type as the booking side keeps it (as Orders' hotel room types): its price, its week
     * and month discounts and the price of each night it can be booked ("prices" by date), its
     * closed nights, beds and facilities, and two guests a bed.
     */
    private JSONObject travellerRoomType(JSONObject record) {
        JSONObject type = base(record);
        JSONObject out = new JSONObject(true);
        for (String key : new String[]{"id", "name", "description", "banners", "area", "totalNum", "livingRoomNum", "drawingRoomNum",
                "toiletNum", "totalBedNum"}) {
            out.put(key, type.get(key));
        }
        JSONObject fees = record.getJSONObject("merchantFeeSetting");
        out.put("price", fees.getBigDecimal("regularPrice"));
        out.put("weekRentDiscount", fees.getBigDecimal("weekRentDiscount"));
        out.put("monthRentDiscount", fees.getBigDecimal("monthRentDiscount"));
        putNights(out, type.getLongValue("id"), fees.getBigDecimal("regularPrice"));
        out.put("maxCustomers", 2 * type.getIntValue("totalBedNum"));
        out.put("bedRooms", bedRooms(record));
        out.put("facilities", facilities(record.getJSONArray("roomFacilityList"), 1));
        return out;
    }

    /**
     * The price of each night of a listing or room type that the booking side prices ("prices" by
     * date, where it is not the regular price) and its closed nights ("closedDates").
     */
    private void putNights(JSONObject out, long id, BigDecimal regular) {
        JSONObject prices = new JSONObject(true);
        JSONArray closed = new JSONArray();
        for (int i = 0; i < BOOKABLE_DAYS; i++) {
            LocalDate day = LocalDate.now().plusDays(i);
            BigDecimal price = nightPrice(id, day);
            if (price == null) {
                closed.add(day.toString());
            } else if (price.compareTo(regular) != 0) {
                prices.put(day.toString(), price);
            }
        }
        out.put("prices", prices);
        out.put("closedDates", closed);
    }

    /**
     * A hotel's booking data when it is published or put online: as a listing's, with its room
     * types online, the finished ones not yet published going online with it.
     */
    private JSONObject hotelStay(JSONObject hotel) {
        JSONObject stay = stay(hotel);
        for (JSONObject record : roomTypes(hotel)) {
            if (base(record).getIntValue("status") == EDITING && base(record).getDoubleValue("infoCompleteProportion") >= 1.0) {
                base(record).put("status", ONLINE);
            }
        }
        JSONArray types = onlineRoomTypes(hotel);
        stay.put("roomTypes", types);
        stay.put("defaultRoomTypeId", types.isEmpty() ? 0 : types.getJSONObject(0).get("id"));
        return stay;
    }

    /** A hotel as its guests will see it (HotelBase): the preview of a listing with its placard and online room types. */
    private Object hotelPreview(StayServer.Request request) throws StayServer.ApiError {
        JSONObject hotel = own(request);
        JSONObject out = (JSONObject) preview(request);
        out.put("placardText", base(hotel).get("placardText"));
        out.put("roomTypes", onlineRoomTypes(hotel));
        return out;
    }

    // ---- my listings, publishing ----

    /** Publishes, puts online or takes offline; the traveller's lists follow. */
    private Object shelve(StayServer.Request request, int status, String action) throws StayServer.ApiError {
        JSONObject record = own(request);
        JSONObject base = base(record);
        if (!"pullOffShelves".equals(action) && base.getDoubleValue("infoCompleteProportion") < 1.0) {
            throw new StayServer.ApiError(20003, "房源信息未填写完整");
        }
        if ("putOnShelves".equals(action) && base.getIntValue("status") == EDITING) {
            throw new StayServer.ApiError(20004, "房源尚未发布");
        }
        base.put("status", status);
        if (status == ONLINE) {
            JSONObject owner = request.user;
            owner.put("accountType", Math.max(2, owner.getIntValue("accountType")));
        }
        if (status == ONLINE && base.getIntValue("merchantTypeId") == Listings.HOTEL) {
            server.orders.putStay(base.getLongValue("id"), hotelStay(record));
        }
        server.listings.putMerchant(listing(record), status == ONLINE);
        if (status == ONLINE && base.getIntValue("merchantTypeId") == Listings.HOMESTAY) {
            server.orders.putStay(base.getLongValue("id"), stay(record));
        }
        return null;
    }

    /**
     * What the booking side needs of a listing (as Orders keeps it): its rules, its extras, and the
     * price of each night it can be booked ("prices" by date, from the calendar, holidays and base
     * price); the closed nights are in "closedDates".
     */
    private JSONObject stay(JSONObject record) {
        JSONObject base = base(record);
        long id = base.getLongValue("id");
        JSONObject fees = record.getJSONObject("merchantFeeSetting");
        JSONObject nights = record.getJSONObject("merchantBookingRuleForNights");
        JSONObject stay = new JSONObject(true);
        stay.put("lang", "en");
        stay.put("maxCustomers", base.get("maxCustomers"));
        stay.put("acceptPet", base.getBooleanValue("acceptPet"));
        stay.put("price", fees.getBigDecimal("regularPrice"));
        putNights(stay, id, fees.getBigDecimal("regularPrice"));
        stay.put("minNights", nights.getIntValue("minNights"));
        stay.put("maxNights", nights.getIntValue("maxNights"));
        stay.put("cleaningFee", fees.getBigDecimal("regularPrice").multiply(base.getBigDecimal("cleannessFeeRate") == null ? BigDecimal.ZERO : base.getBigDecimal("cleannessFeeRate")));
        stay.put("depositFee", 0);
        stay.put("weekRentDiscount", fees.getBigDecimal("weekRentDiscount"));
        stay.put("monthRentDiscount", fees.getBigDecimal("monthRentDiscount"));
        stay.put("taxRate", 0);
        stay.put("accidentInsuranceUnitFee", 0);
        stay.put("acceptQuickBooking", base.getBooleanValue("acceptQuickBooking"));
        JSONArray services = new JSONArray();
        for (String list : new String[]{"standardChargeableServiceList", "selfDefinedChargeableServiceList"}) {
            for (Object item : chosen(record.getJSONArray(list), "supplyStatus")) {
                JSONObject service = new JSONObject(true);
                for (String key : new String[]{"id", "serviceName", "unitName", "unitPrice"}) {
                    service.put(key, ((JSONObject) item).get(key));
                }
                service.put("limit", Math.max(1, base.getIntValue("maxCustomers")));
                service.put("purchasingQuantity", 0);
                services.add(service);
            }
        }
        stay.put("chargeableServices", services);
        JSONArray protocols = new JSONArray();
        for (Object protocol : chosen(record.getJSONArray("checkinProtocolList"), "requireStatus")) {
            protocols.add(((JSONObject) protocol).getString("protocolName"));
        }
        stay.put("protocols", protocols);
        stay.put("buyNotice", base.get("buyNotice"));
        JSONArray defects = new JSONArray();
        for (Object defect : chosen(record.getJSONArray("defectList"), "supplyStatus")) {
            defects.add(((JSONObject) defect).getString("defectName"));
        }
        stay.put("defects", defects);
        stay.put("basicFacilities", facilities(record.getJSONArray("facilitiesBasicList"), 1));
        stay.put("additionalFacilities", facilities(record.getJSONArray("facilitiesAdditionalList"), 2));
        stay.put("securityFacilities", facilities(record.getJSONArray("facilitiesSecurityList"), 3));
        stay.put("bedRooms", bedRooms(record));
        return stay;
    }

    /** The catalogue's holidays, none priced yet. */
    private JSONArray unpricedHolidays() {
        JSONArray holidays = new JSONArray();
        for (Object holiday : catalogue.getJSONArray("holidays")) {
            JSONObject price = new JSONObject(true);
            price.put("holidayName", ((JSONObject) holiday).getString("holidayName"));
            price.put("fee", 0);
            holidays.add(price);
        }
        return holidays;
    }

    /** The bedrooms a record's bed step stored, each with the beds it has at least one of. */
    private static JSONArray bedRooms(JSONObject record) {
        JSONArray bedRooms = new JSONArray();
        for (Object item : record.getJSONArray("bedRoomList")) {
            JSONObject room = new JSONObject(true);
            room.put("bedRoomName", ((JSONObject) item).get("name"));
            JSONArray beds = new JSONArray();
            for (Object bed : ((JSONObject) item).getJSONArray("bedTypeList")) {
                if (((JSONObject) bed).getIntValue("totalNum") > 0) {
                    beds.add(bed);
                }
            }
            room.put("beds", beds);
            bedRooms.add(room);
        }
        return bedRooms;
    }

    private static JSONArray facilities(JSONArray entries, int group) {
        JSONArray out = new JSONArray();
        for (Object item : chosen(entries, "supplyStatus")) {
            JSONObject facility = new JSONObject(true);
            facility.put("facilityName", ((JSONObject) item).get("facilityName"));
            facility.put("facilityDesc", ((JSONObject) item).get("facilityDesc"));
            facility.put("type", group);
            out.add(facility);
        }
        return out;
    }

    /** The listing as travellers see it, built from the record. */
    private JSONObject listing(JSONObject record) {
        JSONObject base = base(record);
        JSONObject out = new JSONObject(true);
        out.put("id", base.get("id"));
        out.put("name", base.get("name"));
        out.put("merchantTypeId", base.get("merchantTypeId"));
        out.put("merchantSubTypeName", base.get("merchantSubTypeName"));
        out.put("operationType", base.get("operationType"));
        out.put("ownerId", record.get("ownerId"));
        out.put("introduction", base.get("introduction"));
        JSONArray banners = new JSONArray();
        for (Object image : record.getJSONArray("merchantImageList")) {
            banners.add(((JSONObject) image).getString("imageUrl"));
        }
        out.put("banners", banners);
        JSONObject fees = record.getJSONObject("merchantFeeSetting");
        out.put("lowestPrice", fees == null ? null : fees.getBigDecimal("regularPrice"));
        out.put("placardText", base.get("placardText"));
        out.put("maxCustomers", base.get("maxCustomers"));
        out.put("livingRoomNum", base.get("livingRoomNum"));
        out.put("drawingRoomNum", base.get("drawingRoomNum"));
        out.put("toiletNum", base.get("toiletNum"));
        out.put("totalBedNum", base.get("totalBedNum"));
        out.put("totalRoomTypeNum", 0);
        // A hotel is priced from, and counts, its online room types.
        for (JSONObject type : roomTypes(record)) {
            if (base(type).getIntValue("status") == ONLINE) {
                BigDecimal price = type.getJSONObject("merchantFeeSetting").getBigDecimal("regularPrice");
                out.put("totalRoomTypeNum", out.getIntValue("totalRoomTypeNum") + 1);
                out.put("lowestPrice", out.getIntValue("totalRoomTypeNum") == 1 || price.compareTo(out.getBigDecimal("lowestPrice")) < 0 ? price : out.get("lowestPrice"));
            }
        }
        out.put("totalCommentNum", 0);
        out.put("activityType", 0);
        out.put("acceptQuickBooking", base.get("acceptQuickBooking"));
        JSONObject location = new JSONObject(true);
        JSONObject places = catalogue.getJSONObject("places") == null ? new JSONObject() : catalogue.getJSONObject("places");
        location.put("country", places.getOrDefault(base.getString("countryCode"), base.get("countryCode")));
        location.put("province", places.getOrDefault(base.getString("provinceCode"), base.get("provinceCode")));
        location.put("city", places.getOrDefault(base.getString("cityCode"), base.get("cityCode")));
        location.put("area", places.getOrDefault(base.getString("areaCode"), base.get("areaCode")));
        location.put("street", base.get("street"));
        if (base.get("longitude") != null && base.get("latitude") != null) {
            location.put("point", new JSONArray(Arrays.asList(base.getDouble("longitude"), base.getDouble("latitude"))));
        }
        out.put("location", location);
        // What the booking price and the bookable days are computed from.
        out.put("feeSetting", fees);
        out.put("feeCustomizeCalendarList", record.get("feeCustomizeCalendarList"));
        out.put("feeHolidayCalendarList", record.get("feeHolidayCalendarList"));
        out.put("notBookableDates", record.get("notBookableDates"));
        return out;
    }

    /** The user's homestays: in edit, online, offline, and the settle-in applications (MerchantBean). */
    private Object myMerchants(StayServer.Request request) throws StayServer.ApiError {
        JSONObject user = request.requireUser();
        JSONArray inEdit = new JSONArray();
        JSONArray online = new JSONArray();
        JSONArray offline = new JSONArray();
        JSONArray applications = new JSONArray();
        for (JSONObject record : records.values()) {
            if (record.getLongValue("ownerId") != user.getLongValue("userId") || base(record).getIntValue("merchantTypeId") != Listings.HOMESTAY) {
                continue;
            }
            if (settleIn(record)) {
                applications.add(flat(record));
                continue;
            }
            switch (base(record).getIntValue("status")) {
                case ONLINE:
                    online.add(withPrice(record));
                    break;
                case OFFLINE:
                    offline.add(withPrice(record));
                    break;
                default:
                    inEdit.add(base(record));
                    break;
            }
        }
        JSONObject out = new JSONObject(true);
        out.put("inEditList", inEdit);
        out.put("onlineList", online);
        out.put("offlineList", offline);
        out.put("merchantApplyList", applications);
        return out;
    }

    /** A published homestay as the landlord's lists show it, with the price its guests see. */
    private JSONObject withPrice(JSONObject record) {
        JSONObject item = (JSONObject) base(record).clone();
        item.put("lowestPrice", listing(record).get("lowestPrice"));
        return item;
    }

    /** A homestay as its guests will see it (HousingPreviewBean). */
    private Object preview(StayServer.Request request) throws StayServer.ApiError {
        JSONObject record = own(request);
        JSONObject base = base(record);
        JSONObject listing = listing(record);
        JSONObject out = new JSONObject(true);
        for (String key : new String[]{"id", "merchantTypeId", "merchantSubTypeId", "merchantSubTypeName", "name", "zhimaCreditDepositFree",
                "zhimaCreditQuickBooking", "needVerifyIdCard", "acceptQuickBooking", "acceptPet", "operationType", "introduction",
                "buyNotice", "maxCustomers", "livingRoomNum", "drawingRoomNum", "toiletNum"}) {
            out.put(key, base.get(key));
        }
        out.put("lowestPrice", listing.get("lowestPrice"));
        out.put("banners", listing.get("banners"));
        out.put("owner", server.accounts.byId(record.getLongValue("ownerId")));
        out.put("basicFacilities", chosen(record.getJSONArray("facilitiesBasicList"), "supplyStatus"));
        out.put("additionalFacilities", chosen(record.getJSONArray("facilitiesAdditionalList"), "supplyStatus"));
        out.put("securityFacilities", chosen(record.getJSONArray("facilitiesSecurityList"), "supplyStatus"));
        JSONArray protocols = new JSONArray();
        for (Object protocol : chosen(record.getJSONArray("checkinProtocolList"), "requireStatus")) {
            protocols.add(((JSONObject) protocol).getString("protocolName"));
        }
        out.put("protocols", protocols);
        JSONArray defects = new JSONArray();
        for (Object defect : chosen(record.getJSONArray("defectList"), "supplyStatus")) {
            defects.add(((JSONObject) defect).getString("defectName"));
        }
        out.put("defects", defects);
        out.put("location", listing.getJSONObject("location"));
        return out;
    }

    private static JSONArray chosen(JSONArray entries, String flag) {
        JSONArray out = new JSONArray();
        for (int i = 0; entries != null && i < entries.size(); i++) {
            if (entries.getJSONObject(i).getBooleanValue(flag)) {
                out.add(entries.getJSONObject(i));
            }
        }
        return out;
    }
}
