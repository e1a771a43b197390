package cn.lorvedex.net2;

import android.util.Log;

import b.aa;
import b.ac;
import b.t;
import b.u;
import b.w;
import b.x;

import cn.lorvedex.TouApplication;
import cn.lorvedex.bean.BaseResponse;
import cn.lorvedex.bean.SecurityInfo;
import cn.lorvedex.bean.Version;
import cn.lorvedex.bean.book.CheckinUserBase;
import cn.lorvedex.bean.book.PayBase;
import cn.lorvedex.bean.book.UserRealNameBase;
import cn.lorvedex.bean.comments.CommentsMerchantGetBase;
import cn.lorvedex.bean.comments.FaceBase;
import cn.lorvedex.bean.comments.FansAndFollows;
import cn.lorvedex.bean.comments.FansListBase;
import cn.lorvedex.bean.comments.FavoritesBase;
import cn.lorvedex.bean.comments.MerchantHomepageBase;
import cn.lorvedex.bean.comments.NearBase;
import cn.lorvedex.bean.comments.ReportTypeBase;
import cn.lorvedex.bean.comments.UserHomepageBase;
import cn.lorvedex.bean.coupon.CouponBase;
import cn.lorvedex.bean.experience.CollectionsBase;
import cn.lorvedex.bean.experience.ExperienceBase;
import cn.lorvedex.bean.experience.ExperienceCategoryBase;
import cn.lorvedex.bean.experience.ExperienceCommentBase;
import cn.lorvedex.bean.experience.ExperiencesCompilationBase;
import cn.lorvedex.bean.experience.ExperiencesHomepageBase;
import cn.lorvedex.bean.homestay.BookCalendar;
import cn.lorvedex.bean.homestay.HomePageBase;
import cn.lorvedex.bean.homestay.HomestayDetailBase;
import cn.lorvedex.bean.homestay.HomestayPriceBase;
import cn.lorvedex.bean.homestay.MerchantBase;
import cn.lorvedex.bean.hotel.HotelBase;
import cn.lorvedex.bean.hotel.HotelPriceBase;
import cn.lorvedex.bean.hotel.RoomTypePriceListBase;
import cn.lorvedex.bean.hotel.ServiceRating;
import cn.lorvedex.bean.housing.ChargeableServiceBean;
import cn.lorvedex.bean.housing.HotelHouseTypeBean;
import cn.lorvedex.bean.housing.HotelRoomBedTypeBean;
import cn.lorvedex.bean.housing.HotelRoomtTypeBean;
import cn.lorvedex.bean.housing.HotelTypeBean;
import cn.lorvedex.bean.housing.HousingCalendarBaseBean;
import cn.lorvedex.bean.housing.HousingPreviewBean;
import cn.lorvedex.bean.housing.MerchantBean;
import cn.lorvedex.bean.housing.MerchantDataBean;
import cn.lorvedex.bean.housing.MerchantForEditBean;
import cn.lorvedex.bean.housing.MessageBean;
import cn.lorvedex.bean.housing.PoolMerchantBean;
import cn.lorvedex.bean.housing.SettableBean;
import cn.lorvedex.bean.housing.StatisticsBaseBean;
import cn.lorvedex.bean.housing.StatisticsListBean;
import cn.lorvedex.bean.housing.SystemConfigureBean;
import cn.lorvedex.bean.housing.WithDrawInfo;
import cn.lorvedex.bean.housing.ZMXYLevelBean;
import cn.lorvedex.bean.order.CheckInBase;
import cn.lorvedex.bean.order.OrderBase;
import cn.lorvedex.bean.order.OrderDetailBase;
import cn.lorvedex.bean.order.OrderForListBase;
import cn.lorvedex.bean.order.VirtualMobileBase;
import cn.lorvedex.bean.order.fundInfoBase;
import cn.lorvedex.bean.registandlogin.RegistBase;
import cn.lorvedex.bean.search.MerchantCounterBase;
import cn.lorvedex.bean.search.SearchBase;
import cn.lorvedex.bean.search.Tip;
import cn.lorvedex.bean.statistics.BankBean;
import cn.lorvedex.bean.statistics.MyBankBean;
import cn.lorvedex.bean.statistics.WithdrawDepositBean;
import cn.lorvedex.bean.translate.TranslateBase;
import cn.lorvedex.db.GeoCountry;
import cn.lorvedex.db.User;
import cn.lorvedex.util.AppHelper;
import cn.lorvedex.util.AppInfoUtil;
import cn.lorvedex.util.SignHelper;
import cn.lorvedex.util.UserSession;

import d.a.e;
import d.a.f;
import d.a.l;
import d.a.o;
import d.a.p;
import d.a.s;
import d.m;

import java.io.IOException;
import java.math.BigDecimal;
import java.security.NoSuchAlgorithmException;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import org.json.JSONArray;

/**
 * Holds the one shared service. Every call it makes passes through the query-parameter interceptor
 * built in createHttpClient. An ApiClient exists only to produce that service, and getService
 * drops the instance after reading its field.
 */
public class ApiClient{
    /**
     * Set once in the constructor and read only by getService.
     */
    private m retrofit;
    /**
     * Null until the first getService call, then reused by every caller for the life of the
     * process.
     */
    private static ApiService apiService;
    /**
     * Both branches use the same client and converter and differ only in the base URL string.
     */
    public ApiClient(){
        if("release".equals("debug")) {
            retrofit = new m.a_2()
                    .a(createHttpClient())
                    .a(JsonConverterFactory.getInstance())
                    .a("http://api-t.stay.example/api/v1/")
                    .a();
        }else{
            retrofit = new m.a_2()
                    .a(createHttpClient())
                    .a(JsonConverterFactory.getInstance())
                    .a("https://api.stay.example/api/v1/")
                    .a();
        }
    }
    /**
     * Public and static, so a client can be built without an ApiClient. Each call starts from a
     * new builder and adds the same timeouts and interceptor.
     */
    public static x createHttpClient() {
        // The first timeout is 10 seconds and the other two are 60. The methods below that take
        // files run under the same limits.
        x.a_2 builder = new x.a_2()
                .a(10L, TimeUnit.SECONDS)
                .c(60L, TimeUnit.SECONDS)
                .b(60L, TimeUnit.SECONDS)
                // Adds version, signature, timestamp, user and language query parameters to every request
                .a(new u() {
                    @Override
                    public ac a(u.a_2 chain) throws IOException {
                        aa request = chain.a();
                        // Read on every request rather than cached, so logging in or out takes
                        // effect on the very next call.
                        User user = UserSession.getCurrentUser();
                        // Added before the login check, so "ver" is present even when signing
                        // fails below.
                        t.a_2 newBuilder = request.a().o().a("ver", ""+ AppInfoUtil.getVersion(TouApplication.getAppContext()));
                        if (user != null) {
                            // Example: a device time of 500,000 ms with 2,000 stored under
                            // "LongValue" gives 498,000. A negative stored value moves the
                            // timestamp later. With nothing stored, the default 0 leaves the
                            // device time unchanged.
                            Long timestamp = System.currentTimeMillis() - TouApplication.getAppContext().getSharedPreferences("timeDiffMills",0)
                            .getLong("LongValue", 0);
                            // Each element gets a leading slash and no trailing one, so ["order",
                            // "list"] becomes "/order/list". An empty list leaves urlPath as "".
                            List<String> pathSegmentsList = request.a().j();
                            String urlPath = "";
                            for (int x = 0; x < pathSegmentsList.size(); x++) {
                                urlPath += "/" + pathSegmentsList.get(x);
                            }
                            // Parts are joined with no separator in the fixed order path,
                            // timestamp, userId, token, e.g. "/order/list" + "498000" + "42" +
                            // token. Reordering the parts or adding a delimiter changes the signed
                            // string. The token is never sent as a parameter; only the output of
                            // SignHelper.sign is.
                            String sign = urlPath+timestamp+user.getUserId()+user.getToken();
                            try {
                                SignHelper.sign(sign);
                                Log.e("API", "Language : " + AppHelper.getSystemLocale());
                                // The same timestamp value goes into the signed string and into
                                // the "timestamp" parameter; reading the clock twice could make
                                // them differ. The saved language "in" is sent as "id", and every
                                // other value passes through unchanged. The anonymous branch
                                // repeats this mapping, so the two must change together.
                                newBuilder.a("sign",SignHelper.sign(sign))
                                        .a("timestamp", "" + timestamp)
                                        .a("userId",""+user.getUserId())
                                        .a("lang", (AppHelper.getSavedLanguage().equals("in")?"id":AppHelper.getSavedLanguage()) + "")
                                        .c();
                            } catch (NoSuchAlgorithmException e) {
                                // On NoSuchAlgorithmException the trace is only printed and the
                                // request still goes out. It then carries "ver" alone, with none
                                // of sign, timestamp, userId or lang.
                                e.printStackTrace();
                            }
                        }
                        else{
                            // Anonymous requests get no "sign" or "userId". Unlike the logged-in
                            // branch, this timestamp is the raw device clock with no stored offset
                            // subtracted.
                            newBuilder.a("timestamp",String.valueOf(System.currentTimeMillis()))
                                    .a("lang", (AppHelper.getSavedLanguage().equals("in")?"id":AppHelper.getSavedLanguage()) + "")
                                    .c();
                        }
                        // Every parameter added above travels only on this rebuilt URL; sending
                        // the incoming request instead would drop them all.
                        return chain.a(request.e().a(newBuilder.c()).a());
                    }
                });
        if ("release".equals("debug")) {
            b.b.a_2 logging = new b.b.a_2();
            logging.a(b.b.a_2.a_3.BODY);
            builder.a(logging);
        }
        return builder.a();
    }

    /**
     * Builds the service on the first call and returns the cached one afterwards. The base URL and
     * client chosen at that moment stay in effect for the rest of the process.
     */
    public static ApiService getService(){
        if(apiService == null){
            apiService = new ApiClient().retrofit.a(ApiService.class);
        }
        return apiService;
    }


    /**
     * The key strings are what gets sent, and they often differ from the Java parameter names;
     * callers fill arguments by position. Many paths are shared by several methods that send
     * different subsets of fields. Some list calls take (cursor, length) and others (length,
     * cursor); both are ints, so a swapped call still compiles.
     */
    public interface ApiService{
        /**
         * Returns the order in its list form, the same type acceptOrder and
         * requestCheckoutArbitration return.
         */
        @o(a = "merchantMode/order/reject")
        d.b_2<BaseResponse<OrderForListBase>> rejectMerchantOrder(@d.a.t(a = "orderId") int orderId);

        /**
         * Room-type counterpart of putMerchantOnShelves; pullRoomTypeOffShelves reverses it with
         * the same two fields.
         */
        @e
        @o(a = "merchantMode/manageHotel/putRoomTypeOnShelves")
        d.b_2<BaseResponse> putRoomTypeOnShelves(@d.a.c_2(a = "merchantId") int merchantId,
                @d.a.c_2(a = "roomTypeId") int roomTypeId);

        @o(a = "merchantMode/order/delete")
        d.b_2<BaseResponse> deleteMerchantOrder(@d.a.t(a = "orderId") int orderId);

        /**
         * Cursor comes before length here.
         */
        @f(a = "merchantMode/order/list")
        d.b_2<BaseResponse<List<OrderForListBase>>> getMerchantOrderList(@d.a.t(a = "cursor") int cursor,
                @d.a.t(a = "length") int length);

        /**
         * verNum fills the {ver} path placeholder. This is separate from the "ver" query parameter
         * the interceptor adds, so both end up on the URL.
         */
        @f(a = "system/filter/{ver}")
        d.b_2<BaseResponse<SearchBase>> getSearchFilter(@s(a = "ver") int verNum);

        /**
         * Cursor comes before length here.
         */
        @f(a = "merchantMode/statistics/withDrawApplyList")
        d.b_2<BaseResponse<List<WithdrawDepositBean>>> getWithdrawApplyList(@d.a.t(a = "cursor") int cursor,
                @d.a.t(a = "length") int length);

        @o(a = "order/contactWithOwner")
        d.b_2<BaseResponse<VirtualMobileBase>> contactOwner(@d.a.t(a = "orderId") int orderId);

        @f(a = "system/systemVersion")
        d.b_2<BaseResponse<Version>> getSystemVersion(@d.a.t(a = "os") int os, @d.a.t(a = "version") int version);

        /**
         * contactOwner returns VirtualMobileBase, but this merchant-side call returns a plain
         * String.
         */
        @o(a = "merchantMode/order/contactWithUser")
        d.b_2<BaseResponse<String>> contactUser(@d.a.t(a = "orderId") int orderId);

        @f(a = "experiences/collections")
        d.b_2<BaseResponse<List<CollectionsBase>>> getExperienceCollections(@d.a.t(a = "cursor") int cursor,
                @d.a.t(a = "length") int length);

        @f(a = "order/status")
        d.b_2<BaseResponse<OrderBase>> getOrderStatus(@d.a.t(a = "orderId") int orderId);

        @f(a = "system/userExpressionReportTypeList")
        d.b_2<BaseResponse<List<ReportTypeBase>>> getUserExpressionReportTypes();

        /**
         * Keyed by merchant id alone. getRoomTypeCalendar needs both merchantId and roomTypeId in
         * the path and returns the same BookCalendar type.
         */
        @f(a = "homestay/{id}/calendar")
        d.b_2<BaseResponse<BookCalendar>> getHomestayCalendar(@s(a = "id") int merchantId);

        /**
         * Merchant-level form. submitRoomTypeRegularPrice hits the same path with roomTypeId
         * added.
         */
        @e
        @o(a = "merchantMode/manageCommon/submitRegularPriceDetail")
        d.b_2<BaseResponse> submitRegularPrice(@d.a.c_2(a = "merchantId") int merchantId,
                @d.a.c_2(a = "regularPrice") float regularPrice);

        /**
         * Shares its path with submitRoomTypeFeeDiscount, which adds roomTypeId. The two discounts
         * are separate fields, and neither is derived from the other here.
         */
        @e
        @o(a = "merchantMode/manageCommon/submitFeeDiscount")
        d.b_2<BaseResponse> submitFeeDiscount(@d.a.c_2(a = "merchantId") int merchantId,
                @d.a.c_2(a = "weekRentDiscount") float weekRentDiscount,
                @d.a.c_2(a = "monthRentDiscount") float monthRentDiscount);

        /**
         * Shares its path with submitRoomTypeFloatPrice. Four floats sit in a row (regularPrice,
         * highestPrice, lowestPrice, slidingScale), so a swapped pair compiles and sends each
         * value under the wrong key.
         */
        @e
        @o(a = "merchantMode/manageCommon/submitFloatPriceDetail")
        d.b_2<BaseResponse> submitFloatPrice(@d.a.c_2(a = "merchantId") int merchantId,
                @d.a.c_2(a = "regularPrice") float regularPrice, @d.a.c_2(a = "highestPrice") float highestPrice,
                @d.a.c_2(a = "lowestPrice") float lowestPrice, @d.a.c_2(a = "slidingScale") float slidingScale);

        @f(a = "hotel/{merchantId}/roomType/{roomTypeId}/calendar")
        d.b_2<BaseResponse<BookCalendar>> getRoomTypeCalendar(@s(a = "merchantId") int merchantId,
                @s(a = "roomTypeId") int roomTypeId);

        /**
         * Mode and rate travel as separate fields, and nothing here checks that the rate suits the
         * mode.
         */
        @e
        @o(a = "merchantMode/manageCommon/setCleannessFee")
        d.b_2<BaseResponse> setCleannessFee(@d.a.c_2(a = "merchantId") int merchantId,
                @d.a.c_2(a = "cleannessFeeMode") int cleannessFeeMode,
                @d.a.c_2(a = "cleannessFeeRate") float cleannessFeeRate);

        /**
         * Same path as submitFeeDiscount, with roomTypeId placed between merchantId and the
         * discounts.
         */
        @e
        @o(a = "merchantMode/manageCommon/submitFeeDiscount")
        d.b_2<BaseResponse> submitRoomTypeFeeDiscount(@d.a.c_2(a = "merchantId") int merchantId,
                @d.a.c_2(a = "roomTypeId") int roomTypeId, @d.a.c_2(a = "weekRentDiscount") float weekRentDiscount,
                @d.a.c_2(a = "monthRentDiscount") float monthRentDiscount);

        /**
         * Same path and float order as submitFloatPrice, with roomTypeId placed second.
         */
        @e
        @o(a = "merchantMode/manageCommon/submitFloatPriceDetail")
        d.b_2<BaseResponse> submitRoomTypeFloatPrice(@d.a.c_2(a = "merchantId") int merchantId,
                @d.a.c_2(a = "roomTypeId") int roomTypeId, @d.a.c_2(a = "regularPrice") float regularPrice,
                @d.a.c_2(a = "highestPrice") float highestPrice, @d.a.c_2(a = "lowestPrice") float lowestPrice,
                @d.a.c_2(a = "slidingScale") float slidingScale);

        /**
         * Three int flags in the order imPush, innerMsg, systemMsg. Their keys are longer than the
         * Java names.
         */
        @o(a = "user/notificationSetting")
        d.b_2<BaseResponse> submitNotificationSetting(@d.a.t(a = "notificationImPush") int imPush,
                @d.a.t(a = "notificationInnerMsg") int innerMsg, @d.a.t(a = "notificationSystemMsg") int systemMsg);

        /**
         * depositFree and quickBook are sent as "zhimaCreditDepositFree" and
         * "zhimaCreditQuickBooking".
         */
        @e
        @o(a = "merchantMode/manageCommon/submitZhimaCreditSetting")
        d.b_2<BaseResponse> submitZhimaCreditSetting(@d.a.c_2(a = "merchantId") int merchantId,
                @d.a.c_2(a = "zhimaCreditDepositFree") int depositFree,
                @d.a.c_2(a = "zhimaCreditQuickBooking") int quickBook,
                @d.a.c_2(a = "needVerifyIdCard") int needVerifyIdCard);

        /**
         * submitSettleInHomeStaySubType sends the same counts keyed by applyId instead of
         * merchantId. Six ints sit in a row, so positional mistakes compile.
         */
        @o(a = "merchantMode/manageCommon/submitHomeStaySubTypeInfo")
        d.b_2<BaseResponse> submitHomeStaySubTypeInfo(@d.a.t(a = "merchantId") int merchantId,
                @d.a.t(a = "merchantSubTypeId") int merchantSubTypeId, @d.a.t(a = "maxCustomers") int maxCustomers,
                @d.a.t(a = "totalBedNum") int totalBedNum, @d.a.t(a = "livingRoomNum") int livingRoomNum,
                @d.a.t(a = "drawingRoomNum") int drawingRoomNum, @d.a.t(a = "toiletNum") int toiletNum);

        /**
         * Returns the new room type. updateHotelRoomTypeBaseInfo sends the same fields plus
         * roomTypeId.
         */
        @e
        @o(a = "merchantMode/manageHotel/createHotelRoomType")
        d.b_2<BaseResponse<HotelRoomtTypeBean>> createHotelRoomType(@d.a.c_2(a = "merchantId") int merchantId,
                @d.a.c_2(a = "roomTypeTemplateId") int roomtypeTemplateId, @d.a.c_2(a = "area") int roomtypeArea,
                @d.a.c_2(a = "totalNum") int roomtypeNum, @d.a.c_2(a = "totalBedNum") int roomtypeBedNum,
                @d.a.c_2(a = "livingRoomNum") int roomtypeLivingRoomNum,
                @d.a.c_2(a = "drawingRoomNum") int roomtypeDrawingRoomNum,
                @d.a.c_2(a = "toiletNum") int roomtypeToiletNum);

        /**
         * Same fields as createHotelRoomType, with roomTypeId inserted second.
         */
        @e
        @o(a = "merchantMode/manageHotel/updateHotelRoomTypeBaseInfo")
        d.b_2<BaseResponse<HotelRoomtTypeBean>> updateHotelRoomTypeBaseInfo(@d.a.c_2(a = "merchantId") int merchantId,
                @d.a.c_2(a = "roomTypeId") int roomTypeId,
                @d.a.c_2(a = "roomTypeTemplateId") int roomtypeTemplateId, @d.a.c_2(a = "area") int roomtypeArea,
                @d.a.c_2(a = "totalNum") int roomtypeNum, @d.a.c_2(a = "totalBedNum") int roomtypeBedNum,
                @d.a.c_2(a = "livingRoomNum") int roomtypeLivingRoomNum,
                @d.a.c_2(a = "drawingRoomNum") int roomtypeDrawingRoomNum,
                @d.a.c_2(a = "toiletNum") int roomtypeToiletNum);

        /**
         * Each has* int is sent under its own key. Narrower getters such as getHotelBaseInfo and
         * getHotelDefects use this path but send only one or two of these keys and leave the rest
         * off the request.
         */
        @f(a = "merchantMode/manageHotel/getMerchantDataWithFlag")
        d.b_2<BaseResponse<MerchantDataBean>> getHotelMerchantData(@d.a.t(a = "merchantId") int merchantId,
                @d.a.t(a = "hasMerchantBaseInfo") int hasMerchantBaseInfo, @d.a.t(a = "hasAuthInfo") int hasAuthInfo,
                @d.a.t(a = "hasMerchantImageList") int hasMerchantImageList,
                @d.a.t(a = "hasFacilitiesBasicList") int hasFacilitiesBasicList,
                @d.a.t(a = "hasFacilitiesAdditionalList") int hasFacilitiesAdditionalList,
                @d.a.t(a = "hasFacilitiesSecurityList") int hasFacilitiesSecurityList,
                @d.a.t(a = "hasChargeableServiceList") int hasChargeableServiceList,
                @d.a.t(a = "hasBookingRule") int hasBookingRule,
                @d.a.t(a = "hasCheckinProtocolList") int hasCheckinProtocolList,
                @d.a.t(a = "hasDefectList") int hasDefectList);

        /**
         * Homestay form, with extra keys for bed rooms, bed type templates, minimum nights per
         * week and fee calendars. The other getHomeStay* methods reuse this path with a subset of
         * the keys.
         */
        @f(a = "merchantMode/manageHomeStay/getMerchantDataWithFlag")
        d.b_2<BaseResponse<MerchantDataBean>> getHomeStayMerchantData(@d.a.t(a = "merchantId") int merchantId,
                @d.a.t(a = "hasMerchantBaseInfo") int hasMerchantBaseInfo, @d.a.t(a = "hasAuthInfo") int hasAuthInfo,
                @d.a.t(a = "hasMerchantImageList") int hasMerchantImageList,
                @d.a.t(a = "hasBedRoomList") int hasBedRoomList,
                @d.a.t(a = "hasBedTypeTemplateList") int hasBedTypeTemplateList,
                @d.a.t(a = "hasFacilitiesBasicList") int hasFacilitiesBasicList,
                @d.a.t(a = "hasFacilitiesAdditionalList") int hasFacilitiesAdditionalList,
                @d.a.t(a = "hasFacilitiesSecurityList") int hasFacilitiesSecurityList,
                @d.a.t(a = "hasBookingRule") int hasBookingRule,
                @d.a.t(a = "hasBookingRuleMinNightsForAWeek") int hasBookingRuleMinNightsForAWeek,
                @d.a.t(a = "hasCheckinProtocolList") int hasCheckinProtocolList,
                @d.a.t(a = "hasDefectList") int hasDefectList,
                @d.a.t(a = "hasFeeCustomizeCalendarList") int hasFeeCustomizeCalendarList,
                @d.a.t(a = "hasFeeHolidayCalendarList") int hasFeeHolidayCalendarList,
                @d.a.t(a = "hasFeeSetting") int hasFeeSetting);

        /**
         * minNightsDuringAWeek is a String the caller formats. submitBookingRuleAndNights sends
         * these three fields together with the booking rule.
         */
        @e
        @o(a = "merchantMode/manageCommon/submitNights")
        d.b_2<BaseResponse> submitNights(@d.a.c_2(a = "merchantId") int merchantId,
                @d.a.c_2(a = "roomTypeId") int roomTypeId, @d.a.c_2(a = "minNights") int minNights,
                @d.a.c_2(a = "maxNights") int maxNights,
                @d.a.c_2(a = "minNightsDuringAWeek") String minNightsDuringAWeek);

        /**
         * One of four methods on submitCustomizeCalendarFee, and the only one with both roomTypeId
         * and the activity fields. submitActivityCalendarFee drops roomTypeId,
         * submitCustomizedDateFee drops the activity fields, and submitCustomizedDateFeeByMerchant
         * drops both. price is sent under "fee".
         */
        @e
        @o(a = "merchantMode/manageCommon/submitCustomizeCalendarFee")
        d.b_2<BaseResponse> submitCustomizedCalendarFeeWithActivity(@d.a.c_2(a = "merchantId") int merchantId,
                @d.a.c_2(a = "roomTypeId") int roomTypeId, @d.a.c_2(a = "activityType") int activityType,
                @d.a.c_2(a = "activityNeedLockedNum") int activityNeedLockedNum,
                @d.a.c_2(a = "customizedDates") String customizedDates,
                @d.a.c_2(a = "activityBeginTime") String activityBeginTime,
                @d.a.c_2(a = "activityBookingMinNights") int activityBookingMinNights,
                @d.a.c_2(a = "fee") float price);

        /**
         * Same fields as submitCustomizedCalendarFeeWithActivity, without roomTypeId.
         */
        @e
        @o(a = "merchantMode/manageCommon/submitCustomizeCalendarFee")
        d.b_2<BaseResponse> submitActivityCalendarFee(@d.a.c_2(a = "merchantId") int merchantId,
                @d.a.c_2(a = "activityType") int activityType,
                @d.a.c_2(a = "activityNeedLockedNum") int activityNeedLockedNum,
                @d.a.c_2(a = "customizedDates") String customizedDates,
                @d.a.c_2(a = "activityBeginTime") String activityBeginTime,
                @d.a.c_2(a = "activityBookingMinNights") int activityBookingMinNights,
                @d.a.c_2(a = "fee") float price);

        @l
        @o(a = "merchantMode/manageHotel/uploadRoomTypeSingleImage")
        d.b_2<BaseResponse<String>> uploadRoomTypeImage(@d.a.t(a = "merchantId") int merchantId,
                @d.a.t(a = "roomTypeId") int roomTypeId, @d.a.q w.b_2 file);

        /**
         * Text-only form. submitMerchantServiceReportWithImages sends the same fields plus a list
         * of images.
         */
        @o(a = "merchant/merchantServiceReport")
        d.b_2<BaseResponse> submitMerchantServiceReport(@d.a.t(a = "merchantId") int merchantId,
                @d.a.t(a = "reportTypeId") int reportTypeId, @d.a.t(a = "reportDetail") String reportDetail);

        @e
        @o(a = "merchantMode/manageCommon/submitCustomizeCalendarFee")
        d.b_2<BaseResponse> submitCustomizedDateFee(@d.a.c_2(a = "merchantId") int merchantId,
                @d.a.c_2(a = "roomTypeId") int roomTypeId, @d.a.c_2(a = "customizedDates") String customizedDates,
                @d.a.c_2(a = "fee") float price);

        /**
         * The three time fields are Strings the caller formats, and they sit in a run of String
         * arguments, so a swap compiles.
         */
        @e
        @o(a = "merchantMode/manageCommon/submitBookingRule")
        d.b_2<BaseResponse> submitBookingRule(@d.a.c_2(a = "merchantId") int merchantId,
                @d.a.c_2(a = "noticeTimeBeforeCheckin") int noticeTimeBeforeCheckin,
                @d.a.c_2(a = "bookingLastTime") String bookingLastTime,
                @d.a.c_2(a = "maxFutureDays") int maxFutureDays,
                @d.a.c_2(a = "checkinEarliestTime") String checkinEarliestTime,
                @d.a.c_2(a = "checkinLastTime") String checkinLastTime,
                @d.a.c_2(a = "checkoutLastTime") String checkoutLastTime);

        /**
         * Combines submitBookingRule's fields with submitNights' minNights, maxNights and
         * minNightsDuringAWeek in one request. No roomTypeId is sent.
         */
        @e
        @o(a = "merchantMode/manageCommon/submitBookingRuleAndNights")
        d.b_2<BaseResponse> submitBookingRuleAndNights(@d.a.c_2(a = "merchantId") int merchantId,
                @d.a.c_2(a = "noticeTimeBeforeCheckin") int noticeTimeBeforeCheckin,
                @d.a.c_2(a = "bookingLastTime") String bookingLastTime,
                @d.a.c_2(a = "maxFutureDays") int maxFutureDays,
                @d.a.c_2(a = "checkinEarliestTime") String checkinEarliestTime,
                @d.a.c_2(a = "checkinLastTime") String checkinLastTime,
                @d.a.c_2(a = "checkoutLastTime") String checkoutLastTime, @d.a.c_2(a = "minNights") int minNights,
                @d.a.c_2(a = "maxNights") int maxNights,
                @d.a.c_2(a = "minNightsDuringAWeek") String minNightsDuringAWeek);

        /**
         * Four methods share this path: this text-only one, uploadIdAuthenticationFront,
         * uploadIdAuthenticationBack and uploadIdAuthenticationImages.
         */
        @o(a = "merchantMode/manageCommon/submitIDAuthenticationInfo")
        d.b_2<BaseResponse> submitIdAuthentication(@d.a.t(a = "merchantId") int merchantId,
                @d.a.t(a = "identityCardType") int identityCardType,
                @d.a.t(a = "identityCardUserName") String identityCardUserName,
                @d.a.t(a = "identityCardNo") String identityCardNo);

        /**
         * Same signature as uploadIdAuthenticationBack; only the Java name differs. Which side is
         * uploaded depends on the file the caller passes.
         */
        @l
        @o(a = "merchantMode/manageCommon/submitIDAuthenticationInfo")
        d.b_2<BaseResponse> uploadIdAuthenticationFront(@d.a.t(a = "merchantId") int merchantId,
                @d.a.t(a = "identityCardType") int identityCardType,
                @d.a.t(a = "identityCardUserName") String identityCardUserName,
                @d.a.t(a = "identityCardNo") String identityCardNo, @d.a.q w.b_2 file);

        /**
         * Both images are sent in argument order, file_1 then file_2.
         */
        @l
        @o(a = "merchantMode/manageCommon/submitIDAuthenticationInfo")
        d.b_2<BaseResponse> uploadIdAuthenticationImages(@d.a.t(a = "merchantId") int merchantId,
                @d.a.t(a = "identityCardType") int identityCardType,
                @d.a.t(a = "identityCardUserName") String identityCardUserName,
                @d.a.t(a = "identityCardNo") String identityCardNo, @d.a.q w.b_2 file_1, @d.a.q w.b_2 file_2);

        /**
         * Lists travel as Strings under "checkinProtocolIds" and "defectIds", keys that differ
         * from the Java names checkinProtocols and defects.
         */
        @e
        @o(a = "merchantMode/manageCommon/submitCheckinProtocol")
        d.b_2<BaseResponse> submitCheckinProtocol(@d.a.c_2(a = "merchantId") int merchantId,
                @d.a.c_2(a = "acceptPet") int acceptPet, @d.a.c_2(a = "checkinProtocolIds") String checkinProtocols,
                @d.a.c_2(a = "buyNotice") String buyNotice, @d.a.c_2(a = "defectIds") String defects);

        /**
         * unitPrice is a String here, not a float like the price calls above, so the caller
         * chooses its formatting. addCustomizeChargeableService sends the same fields without
         * serviceId.
         */
        @e
        @o(a = "merchantMode/manageCommon/updateCustomizeChargeableService")
        d.b_2<BaseResponse<ChargeableServiceBean>> updateChargeableService(@d.a.c_2(a = "merchantId") int merchantId,
                @d.a.c_2(a = "serviceId") int serviceId, @d.a.c_2(a = "serviceName") String serviceName,
                @d.a.c_2(a = "serviceDesc") String serviceDesc, @d.a.c_2(a = "unitName") String unitName,
                @d.a.c_2(a = "unitPrice") String unitPrice);

        /**
         * Same fields as submitMerchantServiceReport, with the images passed as a list.
         */
        @l
        @o(a = "merchant/merchantServiceReport")
        d.b_2<BaseResponse> submitMerchantServiceReportWithImages(@d.a.t(a = "merchantId") int merchantId,
                @d.a.t(a = "reportTypeId") int reportTypeId, @d.a.t(a = "reportDetail") String reportDetail,
                @d.a.q List<w.b_2> images);

        /**
         * Room-type form; submitHolidayCalendarDataByMerchant drops roomTypeId. The data is passed
         * as a JSONArray, not a String the caller has formatted.
         */
        @e
        @o(a = "merchantMode/manageCommon/submitHolidayCalendarData")
        d.b_2<BaseResponse> submitHolidayCalendarData(@d.a.c_2(a = "merchantId") int merchantId,
                @d.a.c_2(a = "roomTypeId") int roomTypeId,
                @d.a.c_2(a = "holidayCalendarData") JSONArray holidayCalendarData);

        /**
         * Sends only the merchant id and the file. The licence number and company name go through
         * the other methods on this path.
         */
        @l
        @o(a = "merchantMode/manageCommon/submitCertificateImage")
        d.b_2<BaseResponse> uploadCertificateImage(@d.a.t(a = "merchantId") int merchantId, @d.a.q w.b_2 file);

        /**
         * type is sent as "openIdType", the same key bindOpenAccount uses.
         */
        @o(a = "user/loginByOpenAccount")
        d.b_2<BaseResponse<RegistBase>> loginByOpenAccount(@d.a.t(a = "openIdType") int type,
                @d.a.t(a = "openId") String openId);

        /**
         * Merchant-wide form of the calendar fee, with no roomTypeId and no activity fields.
         */
        @e
        @o(a = "merchantMode/manageCommon/submitCustomizeCalendarFee")
        d.b_2<BaseResponse> submitCustomizedDateFeeByMerchant(@d.a.c_2(a = "merchantId") int merchantId,
                @d.a.c_2(a = "customizedDates") String customizedDates, @d.a.c_2(a = "fee") float price);

        /**
         * The key is sent exactly as "merchanCommentId".
         */
        @o(a = "merchantMode/order/commentReply")
        d.b_2<BaseResponse> replyComment(@d.a.t(a = "orderId") int orderId, @d.a.t(a = "content") String content,
                @d.a.t(a = "merchanCommentId") int merchanCommentId);

        /**
         * Five int ratings in a fixed order: truth, manner, cleanliness, facility, cost
         * performance. Java names such as votHostStar map to "mannerRate", so go by the key
         * strings.
         */
        @o(a = "order/comment")
        d.b_2<BaseResponse> submitOrderComment(@d.a.t(a = "orderId") int orderId,
                @d.a.t(a = "content") String content, @d.a.t(a = "truthRate") int trueRateStar,
                @d.a.t(a = "mannerRate") int votHostStar, @d.a.t(a = "cleanlinessRate") int votHouseStar,
                @d.a.t(a = "facilityRate") int votFacilityStar,
                @d.a.t(a = "costPerformanceRate") int performanceForPrice);

        /**
         * targetUserId is a boxed Long, so callers may pass null.
         */
        @o(a = "experiences/{experiencesId}/comments")
        d.b_2<BaseResponse> postExperienceComment(@s(a = "experiencesId") int id,
                @d.a.t(a = "content") String content, @d.a.t(a = "replyTargetUid") Long targetUserId);

        /**
         * Same path and signature as updateBusinessLicence. Licence number comes before company
         * name here, the reverse of the settleIn licence methods.
         */
        @o(a = "merchantMode/manageCommon/submitCertificateImage")
        d.b_2<BaseResponse> submitBusinessLicence(@d.a.t(a = "merchantId") int merchantId,
                @d.a.t(a = "businessLicenceNo") String businessLicenceNum,
                @d.a.t(a = "businessLicenceCompanyName") String businessLicenceCompanyName);

        @l
        @o(a = "merchantMode/manageCommon/submitCertificateImage")
        d.b_2<BaseResponse> uploadBusinessLicenceFront(@d.a.t(a = "merchantId") int merchantId,
                @d.a.t(a = "businessLicenceNo") String businessLicenceNum,
                @d.a.t(a = "businessLicenceCompanyName") String businessLicenceCompanyName, @d.a.q w.b_2 file);

        /**
         * Both images are sent in argument order, file_1 then file_2.
         */
        @l
        @o(a = "merchantMode/manageCommon/submitCertificateImage")
        d.b_2<BaseResponse> uploadBusinessLicenceImages(@d.a.t(a = "merchantId") int merchantId,
                @d.a.t(a = "businessLicenceNo") String businessLicenceNum,
                @d.a.t(a = "businessLicenceCompanyName") String businessLicenceCompanyName, @d.a.q w.b_2 file_1,
                @d.a.q w.b_2 file_2);

        /**
         * The keys are "bankSubName" and "bankCardOwnerName". submitWithdrawApply sends similar
         * data under "bankBubName" and "bankUserName".
         */
        @o(a = "user/addUserBank")
        d.b_2<BaseResponse> addUserBank(@d.a.t(a = "bankId") int bankid, @d.a.t(a = "bankSubName") String bankBubName,
                @d.a.t(a = "bankCardNo") String bankCardNo, @d.a.t(a = "bankCardOwnerName") String bankUserName);

        /**
         * Same fields as addUserBank, with the record id last.
         */
        @p(a = "user/updateUserBank")
        d.b_2<BaseResponse> updateUserBank(@d.a.t(a = "bankId") int bankid,
                @d.a.t(a = "bankSubName") String bankBubName, @d.a.t(a = "bankCardNo") String bankCardNo,
                @d.a.t(a = "bankCardOwnerName") String bankUserName, @d.a.t(a = "id") int id);

        /**
         * id fills the path. The remaining fields match addCheckinUser in the same order.
         */
        @o(a = "user/checkinUser/{id}/edit")
        d.b_2<BaseResponse<Integer>> editCheckinUser(@s(a = "id") int id, @d.a.t(a = "name") String name,
                @d.a.t(a = "countryCode") String countryCode,
                @d.a.t(a = "identificationNumber") String identificationNumber,
                @d.a.t(a = "identityCardType") int identityCardType, @d.a.t(a = "telephone") String telephone,
                @d.a.t(a = "telephoneCountryPrefix") String telephoneCountryPrefix);

        /**
         * Settle-in form keyed by applyId, with four description fields. submitMerchantDesc sends
         * only baseDesc, keyed by merchantId.
         */
        @e
        @o(a = "merchantMode/settleIn/submitMerchantDesc")
        d.b_2<BaseResponse> submitSettleInDesc(@d.a.c_2(a = "applyId") int applyId,
                @d.a.c_2(a = "baseDesc") String baseDesc, @d.a.c_2(a = "surroundingsDesc") String surroundingsDesc,
                @d.a.c_2(a = "renovationDesc") String renovationDesc,
                @d.a.c_2(a = "operationStatusDesc") String operationStatusDesc);

        /**
         * Six Strings follow openType (openId, accessToken, countryPrefix, telephone, authCode,
         * password), so positional mistakes compile.
         */
        @o(a = "user/bindOpenAccount")
        d.b_2<BaseResponse<RegistBase>> bindOpenAccount(@d.a.t(a = "openIdType") int openType,
                @d.a.t(a = "openId") String openId, @d.a.t(a = "accessToken") String accessToken,
                @d.a.t(a = "telephoneCountryPrefix") String countryPrefix, @d.a.t(a = "telephone") String telephone,
                @d.a.t(a = "authCode") String authCode, @d.a.t(a = "password") String password);

        /**
         * The key is sent exactly as "vallage". submitManageLocation is the same call without
         * houseNumber.
         */
        @o(a = "merchantMode/manageCommon/submitMerchantLocation")
        d.b_2<BaseResponse> submitManageLocationWithHouseNumber(@d.a.t(a = "merchantId") int merchantId,
                @d.a.t(a = "countryCode") String countryCode, @d.a.t(a = "provinceCode") String provinceCode,
                @d.a.t(a = "cityCode") String cityCode, @d.a.t(a = "areaCode") String areaCode,
                @d.a.t(a = "street") String street, @d.a.t(a = "vallage") String vallage,
                @d.a.t(a = "houseNumber") String houseNumber);

        /**
         * Sends the whole list as one JSONArray. addCustomizeChargeableService adds a single
         * service from separate fields.
         */
        @e
        @o(a = "merchantMode/manageCommon/addStandardChargeableServices")
        d.b_2<BaseResponse> addStandardChargeableServices(@d.a.c_2(a = "merchantId") int merchantId,
                @d.a.c_2(a = "chargeableServices") JSONArray chargeableServices);

        /**
         * For a logged-in user the interceptor also adds its own "userId", so this explicit userId
         * travels alongside it.
         */
        @e
        @o(a = "coupon/receiveCoupon")
        d.b_2<BaseResponse> receiveCoupon(@d.a.c_2(a = "userId") long userId, @d.a.c_2(a = "couponId") int couponId);

        /**
         * Arguments run userId, cursor, length. The interceptor adds its own "userId" as well.
         */
        @f(a = "coupon/getUserCouponList")
        d.b_2<BaseResponse<List<CouponBase>>> getUserCouponList(@d.a.t(a = "userId") long userId,
                @d.a.t(a = "cursor") int cursor, @d.a.t(a = "length") int length);

        /**
         * The {lang} path segment is separate from the "lang" query parameter the interceptor
         * adds.
         */
        @f(a = "merchantComment/{cid}/{lang}")
        d.b_2<BaseResponse<TranslateBase>> translateMerchantComment(@s(a = "cid") long commentId,
                @s(a = "lang") String lang);

        /**
         * userId is boxed and may be null. When a user is logged in, the interceptor adds its own
         * "userId" too.
         */
        @f(a = "user/myProfile")
        d.b_2<BaseResponse<User>> getMyProfile(@d.a.t(a = "userId") Long userId);

        /**
         * Length comes before cursor here.
         */
        @f(a = "user/fansList/{targetUserId}")
        d.b_2<BaseResponse<FansListBase>> getFansList(@s(a = "targetUserId") Long targetUserId,
                @d.a.t(a = "length") int length, @d.a.t(a = "cursor") int cursor);

        /**
         * Text-only form; submitUserConsumeReportWithImages adds images. muuId is sent as
         * "targetUserId".
         */
        @o(a = "user/userConsumeReport")
        d.b_2<BaseResponse> submitUserConsumeReport(@d.a.t(a = "targetUserId") Long muuId,
                @d.a.t(a = "merchantId") int merchantId, @d.a.t(a = "reportTypeId") int reportTypeId,
                @d.a.t(a = "reportDetail") String reportDetail);

        @l
        @o(a = "user/userConsumeReport")
        d.b_2<BaseResponse> submitUserConsumeReportWithImages(@d.a.t(a = "targetUserId") Long muuId,
                @d.a.t(a = "merchantId") int merchantId, @d.a.t(a = "reportTypeId") int reportTypeId,
                @d.a.t(a = "reportDetail") String reportDetail, @d.a.q List<w.b_2> images);

        /**
         * Text-only form; submitUserExpressionReportWithImages adds images.
         */
        @o(a = "user/userExpressionReport")
        d.b_2<BaseResponse> submitUserExpressionReport(@d.a.t(a = "targetUserId") Long targetUserId,
                @d.a.t(a = "reportTypeId") int reportTypeId, @d.a.t(a = "reportDetail") String reportDetail);

        @l
        @o(a = "user/userExpressionReport")
        d.b_2<BaseResponse> submitUserExpressionReportWithImages(@d.a.t(a = "targetUserId") Long targetUserId,
                @d.a.t(a = "reportTypeId") int reportTypeId, @d.a.t(a = "reportDetail") String reportDetail,
                @d.a.q List<w.b_2> images);

        /**
         * uuid is sent as "userId", alongside the one the interceptor adds.
         */
        @l
        @o(a = "user/modifyAvatar")
        d.b_2<BaseResponse<FaceBase>> modifyUserFace(@d.a.t(a = "userId") Long uuid, @d.a.q w.b_2 file);

        @e
        @o(a = "user/modifyIntroInfo")
        d.b_2<BaseResponse> modifyIntroduction(@d.a.t(a = "userId") Long uuid,
                @d.a.c_2(a = "introduction") String introduction);

        /**
         * All arguments after the id are Strings except gender. The location codes follow the same
         * country, province, city, area order as the merchant location calls.
         */
        @o(a = "user/modifyBaseInfo")
        d.b_2<BaseResponse> modifyUserExtendInfo(@d.a.t(a = "userId") Long muuid,
                @d.a.t(a = "userName") String nick, @d.a.t(a = "gender") int gender,
                @d.a.t(a = "birthday") String birthday, @d.a.t(a = "countryCode") String countryCode,
                @d.a.t(a = "provinceCode") String provinceCode, @d.a.t(a = "cityCode") String cityCode,
                @d.a.t(a = "areaCode") String areaCode, @d.a.t(a = "career") String career);

        /**
         * Needs a code for the current number ("authCode") and one for the new number
         * ("newAuthCode"). All six arguments after uuid are Strings.
         */
        @o(a = "user/changeTelephone")
        d.b_2<BaseResponse> changePhone1(@d.a.t(a = "userId") Long uuid,
                @d.a.t(a = "telephoneCountryPrefix") String countryPrefix, @d.a.t(a = "telephone") String phone,
                @d.a.t(a = "authCode") String verificationCode,
                @d.a.t(a = "newTelephoneCountryPrefix") String newCountryPrefix,
                @d.a.t(a = "newTelephone") String newPhone, @d.a.t(a = "newAuthCode") String newVerificationCode);

        @e
        @o(a = "auth_wx")
        d.b_2<BaseResponse<SecurityInfo>> loginByWechatCode(@d.a.c_2(a = "code") String code);

        /**
         * The id is a String here, while most merchant ids elsewhere are ints. Length comes before
         * cursor.
         */
        @f(a = "merchant/{id}/comments")
        d.b_2<BaseResponse<CommentsMerchantGetBase>> getMerchantComments(@s(a = "id") String id,
                @d.a.t(a = "length") int length, @d.a.t(a = "cursor") int cursor);

        /**
         * "s" is supplied by the caller and is separate from the "sign" the interceptor adds.
         * price is a BigDecimal, unlike the float prices in the merchant calls.
         */
        @o(a = "hotel/{merchantId}/roomType/{roomTypeId}/order")
        d.b_2<BaseResponse<OrderBase>> createHotelOrder(@s(a = "merchantId") String id,
                @s(a = "roomTypeId") int roomTypeId, @d.a.t(a = "roomNum") int roomNum,
                @d.a.t(a = "arrivalDate") String arrivalDate, @d.a.t(a = "departureDate") String departureDate,
                @d.a.t(a = "isBuyAccidentInsurance") boolean isBuyAccidentInsurance,
                @d.a.t(a = "needInvoice") boolean needInvoice, @d.a.t(a = "invoiceType") int invoiceType,
                @d.a.t(a = "invoiceTitle") String invoiceTitle, @d.a.t(a = "taxNumber") String taxNumber,
                @d.a.t(a = "checkinUserIds") String checkinUserIds, @d.a.t(a = "adultsNum") int adultsNum,
                @d.a.t(a = "childrenNum") int childrenNum, @d.a.t(a = "babiesNum") int babiesNum,
                @d.a.t(a = "price") BigDecimal price, @d.a.t(a = "s") String sign,
                @d.a.t(a = "userCouponId") int userCouponId);

        /**
         * Uses the same "s" and "userCouponId" keys as createHotelOrder.
         */
        @f(a = "hotel/{id}/roomType/{roomTypeId}/price")
        d.b_2<BaseResponse<HotelPriceBase>> getHotelPrice(@s(a = "id") String merchantId,
                @s(a = "roomTypeId") int roomTypeId, @d.a.t(a = "arrivalDate") String arrivalDate,
                @d.a.t(a = "departureDate") String departureDate, @d.a.t(a = "roomNum") int roomNum,
                @d.a.t(a = "s") String s, @d.a.t(a = "userCouponId") int userCouponId,
                @d.a.t(a = "accidentInsuranceCount") int accidentInsuranceCount,
                @d.a.t(a = "needTakePet") boolean needTakePet);

        @o(a = "user/modifyLoginPwd")
        d.b_2<BaseResponse> modifyLoginPassword(@d.a.t(a = "oldPassword") String oldPassword,
                @d.a.t(a = "newPassword") String newPassword);

        /**
         * type is sent under the key "neetNotUsed".
         */
        @o(a = "user/authCode")
        d.b_2<BaseResponse> sendVerificationCode(@d.a.t(a = "telephoneCountryPrefix") String code,
                @d.a.t(a = "telephone") String phone, @d.a.t(a = "neetNotUsed") int type);

        /**
         * getIncomeListByYear uses the same path without "month".
         */
        @f(a = "merchantMode/statistics/incomeList")
        d.b_2<BaseResponse<StatisticsListBean>> getIncomeList(@d.a.t(a = "year") String year,
                @d.a.t(a = "month") String month, @d.a.t(a = "cursor") int cursor, @d.a.t(a = "length") int length);

        /**
         * merchantId is a boxed Integer and may be null. The image list sits between geoLocation
         * and countryCode in the argument order.
         */
        @l
        @o(a = "experiences/experiences")
        d.b_2<BaseResponse> createExperience(@d.a.t(a = "title") String title, @d.a.t(a = "content") String content,
                @d.a.t(a = "categoryId") int categoryId, @d.a.t(a = "merchantId") Integer merchantId,
                @d.a.t(a = "geoLocation") String geoLocation, @d.a.q List<w.b_2> images,
                @d.a.t(a = "countryCode") String countryCode, @d.a.t(a = "provinceCode") String provinceCode,
                @d.a.t(a = "cityCode") String cityCode);

        @o(a = "user/loginByPwd")
        d.b_2<BaseResponse<RegistBase>> loginByPassword(@d.a.t(a = "telephoneCountryPrefix") String code,
                @d.a.t(a = "telephone") String phone, @d.a.t(a = "password") String pwd);

        /**
         * Uses the same name, countryCode, identificationNumber and identityCardType keys as
         * addCheckinUser.
         */
        @o(a = "user/realName/add")
        d.b_2<BaseResponse> addRealName(@d.a.t(a = "name") String name, @d.a.t(a = "countryCode") String countryCode,
                @d.a.t(a = "identificationNumber") String identificationNumber,
                @d.a.t(a = "identityCardType") int identityCardType);

        /**
         * Coordinates run latStart, lngStart, lngEnd, latEnd, not grouped by axis. All four are
         * Strings, so a swap compiles. Guest counts are ints here but Strings in the hotel search
         * and both counter calls. Length comes before cursor.
         */
        @f(a = "homestay/search")
        d.b_2<BaseResponse<List<HomestayDetailBase>>> searchHomestays(@d.a.t(a = "keywords") String keywords,
                @d.a.t(a = "arrivalDate") String arrivalDate, @d.a.t(a = "departureDate") String departureDate,
                @d.a.t(a = "adultsNum") int adultsNum, @d.a.t(a = "childrenNum") int childrenNum,
                @d.a.t(a = "babiesNum") int babiesNum, @d.a.t(a = "acceptAnimal") boolean acceptAnimal,
                @d.a.t(a = "acceptQuickBooking") boolean acceptQuickBooking,
                @d.a.t(a = "priceStart") String priceStart, @d.a.t(a = "priceEnd") String priceEnd,
                @d.a.t(a = "merchantSubType") String merchantSubType,
                @d.a.t(a = "facilitiesBasic") String facilitiesBasic,
                @d.a.t(a = "facilitiesAdditional") String facilitiesAdditional,
                @d.a.t(a = "checkinProtocol") String checkinProtocol, @d.a.t(a = "country") String country,
                @d.a.t(a = "province") String province, @d.a.t(a = "city") String city,
                @d.a.t(a = "latStart") String latStart, @d.a.t(a = "lngStart") String lngStart,
                @d.a.t(a = "lngEnd") String lngEnd, @d.a.t(a = "latEnd") String latEnd,
                @d.a.u Map<String, String> queryMap, @d.a.t(a = "length") int length,
                @d.a.t(a = "cursor") int cursor);

        @o(a = "user/checkinUser/add")
        d.b_2<BaseResponse<Integer>> addCheckinUser(@d.a.t(a = "name") String name,
                @d.a.t(a = "countryCode") String countryCode,
                @d.a.t(a = "identificationNumber") String identificationNumber,
                @d.a.t(a = "identityCardType") int identityCardType, @d.a.t(a = "telephone") String telephone,
                @d.a.t(a = "telephoneCountryPrefix") String telephoneCountryPrefix);

        @o(a = "user/regist")
        d.b_2<BaseResponse<RegistBase>> regist(@d.a.t(a = "telephoneCountryPrefix") String code,
                @d.a.t(a = "telephone") String phone, @d.a.t(a = "authCode") String verificationCode,
                @d.a.t(a = "password") String pwd);

        /**
         * Same "s", "userCouponId", "accidentInsuranceCount" and "needTakePet" keys as
         * getHotelPrice, without roomTypeId and roomNum.
         */
        @f(a = "homestay/{id}/price")
        d.b_2<BaseResponse<HomestayPriceBase>> getHomestayPrice(@s(a = "id") String id,
                @d.a.t(a = "arrivalDate") String arrivalDate, @d.a.t(a = "departureDate") String departureDate,
                @d.a.t(a = "s") String sign, @d.a.t(a = "userCouponId") int userCouponId,
                @d.a.t(a = "accidentInsuranceCount") int accidentInsuranceCount,
                @d.a.t(a = "needTakePet") boolean needTakePet);

        /**
         * Latitude comes before longitude, and cursor before length.
         */
        @f(a = "experiences/getExperienceBySearch")
        d.b_2<BaseResponse<List<ExperienceBase>>> searchExperiences(@d.a.t(a = "keywords") String keyword,
                @d.a.t(a = "countryName") String countryName, @d.a.t(a = "provinceName") String provinceName,
                @d.a.t(a = "cityName") String cityName, @d.a.t(a = "latitude") String latitude,
                @d.a.t(a = "longitude") String longitude, @d.a.t(a = "cursor") int cursor,
                @d.a.t(a = "length") int length);

        /**
         * Same filters as searchHotels, without paging. Coordinate order is the same as in
         * searchHomestays.
         */
        @f(a = "hotel/search/counter")
        d.b_2<BaseResponse<MerchantCounterBase>> getHotelSearchCounter(@d.a.t(a = "keywords") String keywords,
                @d.a.t(a = "arrivalDate") String arrivalDate, @d.a.t(a = "departureDate") String departureDate,
                @d.a.t(a = "adultsNum") String adultsNum, @d.a.t(a = "childrenNum") String childrenNum,
                @d.a.t(a = "babiesNum") String babiesNum, @d.a.t(a = "acceptAnimal") boolean acceptAnimal,
                @d.a.t(a = "acceptQuickBooking") boolean acceptQuickBooking,
                @d.a.t(a = "priceStart") String priceStart, @d.a.t(a = "priceEnd") String priceEnd,
                @d.a.t(a = "merchantSubType") String merchantSubType,
                @d.a.t(a = "facilitiesBasic") String facilitiesBasic,
                @d.a.t(a = "facilitiesAdditional") String facilitiesAdditional,
                @d.a.t(a = "checkinProtocol") String checkinProtocol, @d.a.t(a = "country") String country,
                @d.a.t(a = "province") String province, @d.a.t(a = "city") String city,
                @d.a.t(a = "latStart") String latStart, @d.a.t(a = "lngStart") String lngStart,
                @d.a.t(a = "lngEnd") String lngEnd, @d.a.t(a = "latEnd") String latEnd,
                @d.a.u Map<String, String> queryMap);

        /**
         * Returns HomestayDetailBase items, like searchHomestays. Guest counts are Strings here.
         */
        @f(a = "hotel/search")
        d.b_2<BaseResponse<List<HomestayDetailBase>>> searchHotels(@d.a.t(a = "keywords") String keywords,
                @d.a.t(a = "arrivalDate") String arrivalDate, @d.a.t(a = "departureDate") String departureDate,
                @d.a.t(a = "adultsNum") String adultsNum, @d.a.t(a = "childrenNum") String childrenNum,
                @d.a.t(a = "babiesNum") String babiesNum, @d.a.t(a = "acceptAnimal") boolean acceptAnimal,
                @d.a.t(a = "acceptQuickBooking") boolean acceptQuickBooking,
                @d.a.t(a = "priceStart") String priceStart, @d.a.t(a = "priceEnd") String priceEnd,
                @d.a.t(a = "merchantSubType") String merchantSubType,
                @d.a.t(a = "facilitiesBasic") String facilitiesBasic,
                @d.a.t(a = "facilitiesAdditional") String facilitiesAdditional,
                @d.a.t(a = "checkinProtocol") String checkinProtocol, @d.a.t(a = "country") String country,
                @d.a.t(a = "province") String province, @d.a.t(a = "city") String city,
                @d.a.t(a = "latStart") String latStart, @d.a.t(a = "lngStart") String lngStart,
                @d.a.t(a = "lngEnd") String lngEnd, @d.a.t(a = "latEnd") String latEnd,
                @d.a.u Map<String, String> queryMap, @d.a.t(a = "length") int length,
                @d.a.t(a = "cursor") int cursor);

        /**
         * rent is sent under "price". "s" is separate from the interceptor's "sign".
         */
        @o(a = "homestay/{id}/order")
        d.b_2<BaseResponse<OrderBase>> createHomestayOrder(@s(a = "id") String id,
                @d.a.t(a = "arrivalDate") String arrivalDate, @d.a.t(a = "departureDate") String departureDate,
                @d.a.t(a = "isBuyAccidentInsurance") boolean isBuyAccidentInsurance,
                @d.a.t(a = "needInvoice") boolean needInvoice, @d.a.t(a = "invoiceType") int invoiceType,
                @d.a.t(a = "invoiceTitle") String invoiceTitle, @d.a.t(a = "taxNumber") String taxNumber,
                @d.a.t(a = "checkinUserIds") String checkinUserIds, @d.a.t(a = "adultsNum") int adultsNum,
                @d.a.t(a = "childrenNum") int childrenNum, @d.a.t(a = "babiesNum") int babiesNum,
                @d.a.t(a = "price") BigDecimal rent, @d.a.t(a = "s") String sign,
                @d.a.t(a = "userCouponId") int userCouponId);

        /**
         * Same path as submitFeedback, with images added.
         */
        @l
        @o(a = "system/feedBack")
        d.b_2<BaseResponse> submitFeedbackWithImages(@d.a.t(a = "content") String content,
                @d.a.q List<w.b_2> images);

        @f(a = "system/merchantServiceReportTypeList")
        d.b_2<BaseResponse<List<ReportTypeBase>>> getMerchantServiceReportTypes();

        @d.a.b_2(a = "experiences/{experiencesId}")
        d.b_2<BaseResponse> deleteExperience(@s(a = "experiencesId") int id);

        @f(a = "user/inviteList")
        d.b_2<BaseResponse<List<FansAndFollows>>> getInviteList(@d.a.t(a = "length") int length,
                @d.a.t(a = "cursor") int cursor);

        @e
        @o(a = "merchantMode/manageCommon/submitRegularPriceDetail")
        d.b_2<BaseResponse> submitRoomTypeRegularPrice(@d.a.c_2(a = "merchantId") int merchantId,
                @d.a.c_2(a = "roomTypeId") int roomTypeId, @d.a.c_2(a = "regularPrice") float regularPrice);

        /**
         * Arguments run favoriteType, length, cursor.
         */
        @f(a = "user/favorites")
        d.b_2<BaseResponse<FavoritesBase>> getFavorites(@d.a.t(a = "favoriteType") int type,
                @d.a.t(a = "length") int length, @d.a.t(a = "cursor") int cursor);

        @o(a = "merchantMode/settleIn/submitHomeStaySubTypeInfo")
        d.b_2<BaseResponse> submitSettleInHomeStaySubType(@d.a.t(a = "applyId") int applyId,
                @d.a.t(a = "merchantSubTypeId") int merchantSubTypeId, @d.a.t(a = "maxCustomers") int maxCustomers,
                @d.a.t(a = "totalBedNum") int totalBedNum, @d.a.t(a = "livingRoomNum") int livingRoomNum,
                @d.a.t(a = "drawingRoomNum") int drawingRoomNum, @d.a.t(a = "toiletNum") int toiletNum);

        /**
         * hasRoomTypeBookingRuleMinNightsForAWeek is sent as "hasBookingRuleMinNightsForAWeek".
         * The other getRoomType* methods reuse this path with a single flag.
         */
        @f(a = "merchantMode/manageHotel/getRoomTypeDataWithFlag")
        d.b_2<BaseResponse<MerchantDataBean>> getRoomTypeMerchantData(@d.a.t(a = "merchantId") int merchantId,
                @d.a.t(a = "roomTypeId") int roomTypeId, @d.a.t(a = "hasRoomTypeBaseInfo") int hasBaseInfo,
                @d.a.t(a = "hasRoomTypeImageList") int hasImageList,
                @d.a.t(a = "hasRoomFacilityList") int hasFacilityList,
                @d.a.t(a = "hasBedRoomList") int hasBedRoomList,
                @d.a.t(a = "hasBedTypeTemplateList") int hasBedTypeTemplateList,
                @d.a.t(a = "hasBookingRuleMinNightsForAWeek") int hasRoomTypeBookingRuleMinNightsForAWeek,
                @d.a.t(a = "hasFeeCustomizeCalendarList") int hasFeeCustomizeCalendarList,
                @d.a.t(a = "hasFeeHolidayCalendarList") int hasFeeHolidayCalendarList,
                @d.a.t(a = "hasFeeSetting") int hasFeeSetting);

        /**
         * The bed room list is a JSON String the caller builds. submitBedRoomInfoOnly sends it
         * without roomTypeId.
         */
        @e
        @o(a = "merchantMode/manageCommon/submitBedRoomInfo")
        d.b_2<BaseResponse> submitBedRoomInfo(@d.a.c_2(a = "merchantId") int merchantId,
                @d.a.c_2(a = "roomTypeId") int roomTypeId, @d.a.c_2(a = "bedRoomList") String bedRoom_json);

        /**
         * Settle-in form, keyed by applyId instead of merchantId.
         */
        @o(a = "merchantMode/settleIn/submitIDAuthenticationInfo")
        d.b_2<BaseResponse> submitSettleInIdAuthentication(@d.a.t(a = "applyId") int applyId,
                @d.a.t(a = "identityCardType") int identityCardType,
                @d.a.t(a = "identityCardUserName") String identityCardUserName,
                @d.a.t(a = "identityCardNo") String identityCardNo);

        @l
        @o(a = "merchantMode/manageCommon/submitIDAuthenticationInfo")
        d.b_2<BaseResponse> uploadIdAuthenticationBack(@d.a.t(a = "merchantId") int merchantId,
                @d.a.t(a = "identityCardType") int identityCardType,
                @d.a.t(a = "identityCardUserName") String identityCardUserName,
                @d.a.t(a = "identityCardNo") String identityCardNo, @d.a.q w.b_2 file);

        /**
         * Sends the front image, then the back, in argument order.
         */
        @l
        @o(a = "merchantMode/settleIn/submitIDAuthenticationInfo")
        d.b_2<BaseResponse> uploadSettleInIdAuthImages(@d.a.t(a = "applyId") int applyId,
                @d.a.t(a = "identityCardType") int identityCardType,
                @d.a.t(a = "identityCardUserName") String identityCardUserName,
                @d.a.t(a = "identityCardNo") String identityCardNo, @d.a.q w.b_2 frontImage,
                @d.a.q w.b_2 backImage);

        /**
         * The key is sent exactly as "cleanessFee". All three fees are Strings.
         */
        @f(a = "coupon/getOrderUsableUserCouponList")
        d.b_2<BaseResponse<List<CouponBase>>> getOrderUsableCouponList(@d.a.t(a = "merchantTypeId") int merchantTypeId,
                @d.a.t(a = "merchantId") int merchantId, @d.a.t(a = "roomFee") String roomFee,
                @d.a.t(a = "cleanessFee") String cleaning_fee, @d.a.t(a = "serviceAmountFee") String service_price);

        @l
        @o(a = "merchantMode/settleIn/submitCertificateImage")
        d.b_2<BaseResponse> uploadSettleInCertificate(@d.a.t(a = "applyId") int applyId, @d.a.q w.b_2 file);

        /**
         * Sends "favoriteType" and "favoriteItemId". removeFavorite, on the same path, sends
         * "referenceType" and "referenceId".
         */
        @o(a = "user/favorites")
        d.b_2<BaseResponse> addFavorite(@d.a.t(a = "favoriteType") int favoriteType,
                @d.a.t(a = "favoriteItemId") String favoriteItemId);

        @o(a = "merchantMode/manageCommon/submitCertificateImage")
        d.b_2<BaseResponse> updateBusinessLicence(@d.a.t(a = "merchantId") int merchantId,
                @d.a.t(a = "businessLicenceNo") String businessLicenceNum,
                @d.a.t(a = "businessLicenceCompanyName") String businessLicenceCompanyName);

        @l
        @o(a = "merchantMode/manageCommon/submitCertificateImage")
        d.b_2<BaseResponse> uploadBusinessLicenceBack(@d.a.t(a = "merchantId") int merchantId,
                @d.a.t(a = "businessLicenceNo") String businessLicenceNum,
                @d.a.t(a = "businessLicenceCompanyName") String businessLicenceCompanyName, @d.a.q w.b_2 file);

        /**
         * Settle-in licence methods take company name before licence number, the reverse of the
         * manageCommon ones. Both are Strings, so a swap compiles.
         */
        @l
        @o(a = "merchantMode/settleIn/submitCertificateImage")
        d.b_2<BaseResponse> uploadSettleInBusinessLicenceImages(@d.a.t(a = "applyId") int applyId,
                @d.a.t(a = "businessLicenceCompanyName") String businessLicenceCompanyName,
                @d.a.t(a = "businessLicenceNo") String businessLicenceNo, @d.a.q w.b_2 frontImage,
                @d.a.q w.b_2 backImage);

        @e
        @o(a = "merchantMode/manageCommon/addCustomizeChargeableService")
        d.b_2<BaseResponse<ChargeableServiceBean>> addCustomizeChargeableService(
                @d.a.c_2(a = "merchantId") int merchantId, @d.a.c_2(a = "serviceName") String serviceName,
                @d.a.c_2(a = "serviceDesc") String serviceDesc, @d.a.c_2(a = "unitName") String unitName,
                @d.a.c_2(a = "unitPrice") String unitPrice);

        @o(a = "merchantMode/manageCommon/submitMerchantLocation")
        d.b_2<BaseResponse> submitManageLocation(@d.a.t(a = "merchantId") int merchantId,
                @d.a.t(a = "countryCode") String countryCode, @d.a.t(a = "provinceCode") String provinceCode,
                @d.a.t(a = "cityCode") String cityCode, @d.a.t(a = "areaCode") String areaCode,
                @d.a.t(a = "street") String street, @d.a.t(a = "vallage") String vallage);

        @o(a = "merchantMode/settleIn/submitMerchantLocation")
        d.b_2<BaseResponse> submitSettleInLocationWithHouseNumber(@d.a.t(a = "applyId") int applyId,
                @d.a.t(a = "countryCode") String countryCode, @d.a.t(a = "provinceCode") String provinceCode,
                @d.a.t(a = "cityCode") String cityCode, @d.a.t(a = "areaCode") String areaCode,
                @d.a.t(a = "street") String street, @d.a.t(a = "vallage") String vallage,
                @d.a.t(a = "houseNumber") String houseNumber);

        @e
        @o(a = "merchantMode/manageCommon/submitHolidayCalendarData")
        d.b_2<BaseResponse> submitHolidayCalendarDataByMerchant(@d.a.c_2(a = "merchantId") int merchantId,
                @d.a.c_2(a = "holidayCalendarData") JSONArray holidayCalendarData);

        @f(a = "merchant/{id}/translate/{lang}")
        d.b_2<BaseResponse<TranslateBase>> translateMerchant(@s(a = "id") long id, @s(a = "lang") String lang);

        @o(a = "user/logout")
        d.b_2<BaseResponse> logout(@d.a.t(a = "userId") Long userId);

        @f(a = "user/followsList/{targetUserId}")
        d.b_2<BaseResponse<FansListBase>> getFollowsList(@s(a = "targetUserId") Long targetUserId,
                @d.a.t(a = "length") int length, @d.a.t(a = "cursor") int cursor);

        @f(a = "homestay/{id}")
        d.b_2<BaseResponse<HomestayDetailBase>> getHomestayDetail(@s(a = "id") String id);

        @f(a = "merchant/{userId}/getCommentsByUserId")
        d.b_2<BaseResponse<CommentsMerchantGetBase>> getUserComments(@s(a = "userId") String userId,
                @d.a.t(a = "length") int length, @d.a.t(a = "cursor") int cursor);

        @o(a = "merchantMode/order/scan")
        d.b_2<BaseResponse<OrderBase>> scanOrderQrCode(@d.a.t(a = "qrCodeNo") String qrCodeNo,
                @d.a.t(a = "qrToken") String qrToken);

        @o(a = "user/checkAuthCode")
        d.b_2<BaseResponse> checkAuthCode(@d.a.t(a = "telephoneCountryPrefix") String code,
                @d.a.t(a = "telephone") String phone, @d.a.t(a = "authCode") String verificationCode);

        @o(a = "user/forgetLoginPwd")
        d.b_2<BaseResponse> resetPwd(@d.a.t(a = "telephoneCountryPrefix") String code,
                @d.a.t(a = "telephone") String phone, @d.a.t(a = "authCode") String verificationCode,
                @d.a.t(a = "password") String pwd);

        @f(a = "homestay/search/counter")
        d.b_2<BaseResponse<MerchantCounterBase>> getHomestaySearchCounter(@d.a.t(a = "keywords") String keywords,
                @d.a.t(a = "arrivalDate") String arrivalDate, @d.a.t(a = "departureDate") String departureDate,
                @d.a.t(a = "adultsNum") String adultsNum, @d.a.t(a = "childrenNum") String childrenNum,
                @d.a.t(a = "babiesNum") String babiesNum, @d.a.t(a = "acceptAnimal") boolean acceptAnimal,
                @d.a.t(a = "acceptQuickBooking") boolean acceptQuickBooking,
                @d.a.t(a = "priceStart") String priceStart, @d.a.t(a = "priceEnd") String priceEnd,
                @d.a.t(a = "merchantSubType") String merchantSubType,
                @d.a.t(a = "facilitiesBasic") String facilitiesBasic,
                @d.a.t(a = "facilitiesAdditional") String facilitiesAdditional,
                @d.a.t(a = "checkinProtocol") String checkinProtocol, @d.a.t(a = "country") String country,
                @d.a.t(a = "province") String province, @d.a.t(a = "city") String city,
                @d.a.t(a = "latStart") String latStart, @d.a.t(a = "lngStart") String lngStart,
                @d.a.t(a = "lngEnd") String lngEnd, @d.a.t(a = "latEnd") String latEnd,
                @d.a.u Map<String, String> queryMap);

        @f(a = "system/userConsumeReportTypeList")
        d.b_2<BaseResponse<List<ReportTypeBase>>> getUserConsumeReportTypes();

        @f(a = "experiences/collections/{collectionId}")
        d.b_2<BaseResponse<ExperiencesCompilationBase>> getExperienceCollection(
                @s(a = "collectionId") int collectionId);

        @f(a = "homepage/getRecommendMerchants")
        d.b_2<BaseResponse<List<MerchantBase>>> getRecommendMerchants(@d.a.t(a = "cursor") int cursor,
                @d.a.t(a = "length") int length);

        @f(a = "experiences/getByCategory")
        d.b_2<BaseResponse<List<ExperienceBase>>> getExperiencesByCategory(@d.a.t(a = "categoryId") int id,
                @d.a.t(a = "length") int length, @d.a.t(a = "cursor") int cursor);

        @e
        @o(a = "merchantMode/manageHotel/submitRoomTypeFacilities")
        d.b_2<BaseResponse> submitRoomTypeFacilities(@d.a.c_2(a = "merchantId") int merchantId,
                @d.a.c_2(a = "roomTypeId") int roomTypeId, @d.a.c_2(a = "roomFacilities") String facilityIds);

        @o(a = "merchantMode/manageCommon/submitHotelSubTypeAndName")
        d.b_2<BaseResponse> submitHotelSubTypeAndName(@d.a.t(a = "merchantId") int merchantId,
                @d.a.t(a = "merchantSubTypeId") int merchantSubTypeId,
                @d.a.t(a = "merchantName") String merchantName, @d.a.t(a = "placardText") String placardText);

        @l
        @o(a = "merchantMode/settleIn/submitIDAuthenticationInfo")
        d.b_2<BaseResponse> uploadSettleInIdAuthFront(@d.a.t(a = "applyId") int applyId,
                @d.a.t(a = "identityCardType") int identityCardType,
                @d.a.t(a = "identityCardUserName") String identityCardUserName,
                @d.a.t(a = "identityCardNo") String identityCardNo, @d.a.q w.b_2 frontImage);

        @l
        @o(a = "merchantMode/manageCommon/uploadMerchantSingleImage")
        d.b_2<BaseResponse<String>> uploadMerchantImage(@d.a.t(a = "merchantId") int merchantId,
                @d.a.q w.b_2 file);

        /**
         * Uses "referenceType" and "referenceId", not the keys addFavorite sends.
         */
        @d.a.b_2(a = "user/favorites")
        d.b_2<BaseResponse> removeFavorite(@d.a.t(a = "referenceType") int referenceType,
                @d.a.t(a = "referenceId") String referenceId);

        @o(a = "merchantMode/settleIn/submitCertificateImage")
        d.b_2<BaseResponse> submitSettleInBusinessLicence(@d.a.t(a = "applyId") int applyId,
                @d.a.t(a = "businessLicenceCompanyName") String businessLicenceCompanyName,
                @d.a.t(a = "businessLicenceNo") String businessLicenceNo);

        @l
        @o(a = "merchantMode/settleIn/submitCertificateImage")
        d.b_2<BaseResponse> uploadSettleInBusinessLicenceFront(@d.a.t(a = "applyId") int applyId,
                @d.a.t(a = "businessLicenceCompanyName") String businessLicenceCompanyName,
                @d.a.t(a = "businessLicenceNo") String businessLicenceNo, @d.a.q w.b_2 frontImage);

        /**
         * Sends "bankBubName" and "bankUserName", which differ from addUserBank's keys. money is a
         * String the caller formats.
         */
        @o(a = "merchantMode/statistics/submitWithDrawApply")
        d.b_2<BaseResponse> submitWithdrawApply(@d.a.t(a = "bankId") int bankid,
                @d.a.t(a = "bankBubName") String bankBubName, @d.a.t(a = "bankCardNo") String bankCardNo,
                @d.a.t(a = "bankUserName") String bankUserName, @d.a.t(a = "money") String money);

        @o(a = "merchantMode/settleIn/submitMerchantLocation")
        d.b_2<BaseResponse> submitSettleInLocation(@d.a.t(a = "applyId") int applyId,
                @d.a.t(a = "countryCode") String countryCode, @d.a.t(a = "provinceCode") String provinceCode,
                @d.a.t(a = "cityCode") String cityCode, @d.a.t(a = "areaCode") String areaCode,
                @d.a.t(a = "street") String street, @d.a.t(a = "vallage") String vallage);

        @f(a = "user/merchantHomepage")
        d.b_2<BaseResponse<MerchantHomepageBase>> getMerchantHomepage(@d.a.t(a = "targetUserId") Long muuId);

        @f(a = "user/homepage/{targetUserId}")
        d.b_2<BaseResponse<UserHomepageBase>> getUserHomepage(@s(a = "targetUserId") Long muuId,
                @d.a.t(a = "length") int length, @d.a.t(a = "cursor") int cursor);

        @o(a = "user/getWxOpenIdAndToken")
        d.b_2<BaseResponse<String>> getWxOpenId(@d.a.t(a = "code") String code);

        @f(a = "merchantMode/order/search")
        d.b_2<BaseResponse<List<OrderForListBase>>> searchMerchantOrders(@d.a.t(a = "keywords") String keywords,
                @d.a.t(a = "cursor") int cursor, @d.a.t(a = "length") int length);

        @o(a = "user/loginByAuthCode")
        d.b_2<BaseResponse<RegistBase>> loginByAuthCode(@d.a.t(a = "telephoneCountryPrefix") String code,
                @d.a.t(a = "telephone") String phone, @d.a.t(a = "authCode") String verificationCode);

        /**
         * Longitude comes before latitude, sent as "lng" and "lat".
         */
        @f(a = "search/tips")
        d.b_2<BaseResponse<List<Tip>>> getSearchTips(@d.a.t(a = "keyword") String keyword,
                @d.a.t(a = "city") String city, @d.a.t(a = "lng") String longitude,
                @d.a.t(a = "lat") String latitude);

        @f(a = "experiences/getExperienceCategoryList")
        d.b_2<BaseResponse<List<ExperienceCategoryBase>>> getExperienceCategories();

        @f(a = "experiences/getExperienceDetail/{experienceId}")
        d.b_2<BaseResponse<ExperienceBase>> getExperienceDetail(@s(a = "experienceId") int id);

        @o(a = "merchantMode/settleIn/submitCooperationType")
        d.b_2<BaseResponse<MerchantForEditBean>> submitCooperationType(
                @d.a.t(a = "merchantTypeId") int merchantTypeId, @d.a.t(a = "cooperationType") int cooperationType);

        @f(a = "experiences/{experiencesId}/comments")
        d.b_2<BaseResponse<List<ExperienceCommentBase>>> getExperienceComments(@s(a = "experiencesId") int id,
                @d.a.t(a = "length") int length, @d.a.t(a = "cursor") int cursor);

        @e
        @o(a = "merchantMode/manageHotel/submitRoomTypeImages")
        d.b_2<BaseResponse> submitRoomTypeImages(@d.a.c_2(a = "merchantId") int merchantId,
                @d.a.c_2(a = "roomTypeId") int roomTypeId, @d.a.c_2(a = "introImageNames") String imgIds);

        @o(a = "merchantMode/settleIn/submitHotelSubTypeAndName")
        d.b_2<BaseResponse> submitSettleInHotelSubTypeAndName(@d.a.t(a = "applyId") int applyId,
                @d.a.t(a = "merchantSubTypeId") int merchantSubTypeId,
                @d.a.t(a = "merchantName") String merchantName, @d.a.t(a = "placardText") String placardText);

        @l
        @o(a = "merchantMode/settleIn/submitIDAuthenticationInfo")
        d.b_2<BaseResponse> uploadSettleInIdAuthImage(@d.a.t(a = "applyId") int applyId,
                @d.a.t(a = "identityCardType") int identityCardType,
                @d.a.t(a = "identityCardUserName") String identityCardUserName,
                @d.a.t(a = "identityCardNo") String identityCardNo, @d.a.q w.b_2 image);

        @l
        @o(a = "merchantMode/settleIn/uploadMerchantApplySingleImage")
        d.b_2<BaseResponse<String>> uploadSettleInApplyImage(@d.a.t(a = "applyId") int applyId,
                @d.a.q w.b_2 file);

        @o(a = "order/chaseComment")
        d.b_2<BaseResponse> chaseOrderComment(@d.a.t(a = "orderId") int orderId,
                @d.a.t(a = "content") String content);

        /**
         * Latitude comes before longitude here, the opposite of searchNearby and getSearchTips.
         */
        @o(a = "merchantMode/manageCommon/submitMerchantLngLat")
        d.b_2<BaseResponse> submitManageLngLat(@d.a.t(a = "merchantId") int merchantId,
                @d.a.t(a = "latitude") String latitude, @d.a.t(a = "longitude") String longitude);

        @l
        @o(a = "merchantMode/settleIn/submitCertificateImage")
        d.b_2<BaseResponse> uploadSettleInBusinessLicence(@d.a.t(a = "applyId") int applyId,
                @d.a.t(a = "businessLicenceCompanyName") String businessLicenceCompanyName,
                @d.a.t(a = "businessLicenceNo") String businessLicenceNo, @d.a.q w.b_2 image);

        @o(a = "user/follow")
        d.b_2<BaseResponse> followUser(@d.a.t(a = "targetUserId") Long targetUserId);

        @f(a = "experiences/getByUserId/{targetUserId}")
        d.b_2<BaseResponse<List<ExperienceBase>>> getUserExperiences(@s(a = "targetUserId") Long id,
                @d.a.t(a = "length") int length, @d.a.t(a = "cursor") int cursor);

        /**
         * merchantTypeId is a String here but an int in submitCooperationType and
         * getOrderUsableCouponList.
         */
        @f(a = "merchantMode/common/merchantSubTypeList")
        d.b_2<BaseResponse<List<HotelTypeBean>>> getMerchantSubTypes(@d.a.t(a = "merchantTypeId") String merchantTypeId);

        @f(a = "merchantMode/statistics/incomeList")
        d.b_2<BaseResponse<StatisticsListBean>> getIncomeListByYear(@d.a.t(a = "year") String year,
                @d.a.t(a = "cursor") int cursor, @d.a.t(a = "length") int length);

        /**
         * Longitude comes before latitude.
         */
        @f(a = "search")
        d.b_2<BaseResponse<NearBase>> searchNearby(@d.a.t(a = "keywords") String keywords,
                @d.a.t(a = "longitude") String longitude, @d.a.t(a = "latitude") String latitude);

        @f(a = "experiences/homepage")
        d.b_2<BaseResponse<ExperiencesHomepageBase>> getExperiencesHomepage();

        @o(a = "experiences/favorites/{experienceId}")
        d.b_2<BaseResponse> favoriteExperience(@s(a = "experienceId") int id);

        @e
        @o(a = "merchantMode/manageHotel/publishRoomType")
        d.b_2<BaseResponse> publishRoomType(@d.a.c_2(a = "merchantId") int merchantId,
                @d.a.c_2(a = "roomTypeId") int roomtypeId);

        /**
         * Reuses getMerchantDataWithFlag with only two flags.
         */
        @f(a = "merchantMode/manageHomeStay/getMerchantDataWithFlag")
        d.b_2<BaseResponse<MerchantDataBean>> getHomeStayBasicAndSecurityFacilities(
                @d.a.t(a = "merchantId") int merchantId, @d.a.t(a = "hasFacilitiesBasicList") int hasFacilitiesBasicList,
                @d.a.t(a = "hasFacilitiesSecurityList") int hasFacilitiesSecurityList);

        @e
        @o(a = "merchantMode/manageHotel/submitRoomTypeDesc")
        d.b_2<BaseResponse> submitRoomTypeDescription(@d.a.c_2(a = "merchantId") int merchantId,
                @d.a.c_2(a = "roomTypeId") int roomTypeId, @d.a.c_2(a = "description") String description);

        @e
        @o(a = "merchantMode/manageCommon/submitBedRoomInfo")
        d.b_2<BaseResponse> submitBedRoomInfoOnly(@d.a.c_2(a = "merchantId") int merchantId,
                @d.a.c_2(a = "bedRoomList") String bedRoom_json);

        @o(a = "merchantMode/settleIn/submitMerchantLngLat")
        d.b_2<BaseResponse> submitSettleInLngLat(@d.a.t(a = "applyId") int applyId,
                @d.a.t(a = "latitude") String latitude, @d.a.t(a = "longitude") String longitude);

        @o(a = "user/unFollow")
        d.b_2<BaseResponse> unfollowUser(@d.a.t(a = "targetUserId") Long targetUserId);

        @f(a = "user/getZhimaCreditScoreUrl")
        d.b_2<BaseResponse<String>> getZhimaCreditScoreUrl(@d.a.t(a = "returnUrl") String returnUrl);

        @f(a = "homepage/data")
        d.b_2<BaseResponse<HomePageBase>> getHomepageData();

        @d.a.b_2(a = "experiences/favorites/{experienceId}")
        d.b_2<BaseResponse> unfavoriteExperience(@s(a = "experienceId") int id);

        @f(a = "merchantMode/manageHomeStay/getMerchantDataWithFlag")
        d.b_2<BaseResponse<MerchantDataBean>> getHomeStayAdditionalFacilities(@d.a.t(a = "merchantId") int merchantId,
                @d.a.t(a = "hasFacilitiesAdditionalList") int hasFacilitiesAdditionalList);

        @f(a = "merchantMode/manageHomeStay/getMerchantDataWithFlag")
        d.b_2<BaseResponse<MerchantDataBean>> getHomeStayBookingRule(@d.a.t(a = "merchantId") int merchantId,
                @d.a.t(a = "hasBookingRule") int hasBookingRule,
                @d.a.t(a = "hasBookingRuleMinNightsForAWeek") int hasBookingRuleMinNightsForAWeek);

        @e
        @o(a = "merchantMode/manageCommon/submitCustomizeCalendarNotBookableDates")
        d.b_2<BaseResponse> submitNotBookableDates(@d.a.c_2(a = "merchantId") int merchantId,
                @d.a.c_2(a = "roomTypeId") int roomTypeId,
                @d.a.c_2(a = "notBookableDates") String notBookableDates);

        @e
        @o(a = "merchantMode/manageCommon/submitAdditionalFacilities")
        d.b_2<BaseResponse> submitAdditionalFacilities(@d.a.c_2(a = "merchantId") int merchantId,
                @d.a.c_2(a = "additionalFacilities") String additionalIds);

        @e
        @o(a = "merchantMode/manageCommon/submitBasicAndSecurityFacilities")
        d.b_2<BaseResponse> submitBasicAndSecurityFacilities(@d.a.c_2(a = "merchantId") int merchantId,
                @d.a.c_2(a = "basicFacilities") String basic_facility,
                @d.a.c_2(a = "securityFacilities") String security_facility);

        @f(a = "hotel/{id}")
        d.b_2<BaseResponse<HotelBase>> getHotelDetail(@s(a = "id") String id);

        @f(a = "merchantMode/common/zhimaCreditLevels")
        d.b_2<BaseResponse<List<ZMXYLevelBean>>> getZhimaCreditLevels();

        @o(a = "experiences/praise/{experienceId}")
        d.b_2<BaseResponse> praiseExperience(@s(a = "experienceId") int id);

        @f(a = "merchantMode/manageHomeStay/getMerchantDataWithFlag")
        d.b_2<BaseResponse<MerchantDataBean>> getHomeStayChargeableServices(@d.a.t(a = "merchantId") int merchantId,
                @d.a.t(a = "hasChargeableServiceList") int hasChargeableServiceList);

        @f(a = "merchantMode/manageHotel/getMerchantDataWithFlag")
        d.b_2<BaseResponse<MerchantDataBean>> getHotelBasicAndSecurityFacilities(
                @d.a.t(a = "merchantId") int merchantId, @d.a.t(a = "hasFacilitiesBasicList") int hasFacilitiesBasicList,
                @d.a.t(a = "hasFacilitiesSecurityList") int hasFacilitiesSecurityList);

        @e
        @o(a = "merchantMode/manageCommon/deleteCustomizeCalendarFee")
        d.b_2<BaseResponse> deleteCustomizedCalendarFee(@d.a.c_2(a = "merchantId") int merchantId,
                @d.a.c_2(a = "roomTypeId") int roomTypeId, @d.a.c_2(a = "customizedDates") String day);

        @e
        @o(a = "merchantMode/manageCommon/submitMerchantImages")
        d.b_2<BaseResponse> submitMerchantImages(@d.a.c_2(a = "merchantId") int merchantId,
                @d.a.c_2(a = "introImageNames") String imgIds);

        @f(a = "hotel/{id}/roomTypePriceList")
        d.b_2<BaseResponse<List<RoomTypePriceListBase>>> getRoomTypePriceList(@s(a = "id") int hotelId,
                @d.a.t(a = "arrivalDate") String strArrivalDate, @d.a.t(a = "departureDate") String strDepartDate);

        @o(a = "system/feedBack")
        d.b_2<BaseResponse> submitFeedback(@d.a.t(a = "content") String content);

        @f(a = "user/checkinUser/list")
        d.b_2<BaseResponse<List<CheckinUserBase>>> getCheckinUsers();

        @o(a = "experiences/commentPraise/{experienceCommentId}")
        d.b_2<BaseResponse> praiseExperienceComment(@s(a = "experienceCommentId") int id);

        @f(a = "merchantMode/manageHomeStay/getMerchantDataWithFlag")
        d.b_2<BaseResponse<MerchantDataBean>> getHomeStayBaseInfo(@d.a.t(a = "merchantId") int merchantId,
                @d.a.t(a = "hasMerchantBaseInfo") int hasMerchantBaseInfo);

        @f(a = "merchantMode/manageHotel/getRoomTypeDataWithFlag")
        d.b_2<BaseResponse<MerchantDataBean>> getRoomTypeBedTypeTemplates(@d.a.t(a = "merchantId") int merchantId,
                @d.a.t(a = "roomTypeId") int roomTypeId,
                @d.a.t(a = "hasBedTypeTemplateList") int hasBedTypeTemplateList);

        /**
         * Declared like the submit calls, with fields, yet it returns SettableBean.
         * getMerchantActivitySettableInfo drops roomTypeId.
         */
        @e
        @o(a = "merchantMode/manageCommon/getActivitySettableInfo")
        d.b_2<BaseResponse<SettableBean>> getActivitySettableInfo(@d.a.c_2(a = "merchantId") int merchantId,
                @d.a.c_2(a = "roomTypeId") int roomTypeId, @d.a.c_2(a = "customizedDates") String customizedDates);

        @e
        @o(a = "merchantMode/settleIn/submitMerchantImages")
        d.b_2<BaseResponse> submitSettleInImages(@d.a.c_2(a = "applyId") int applyId,
                @d.a.c_2(a = "introImageNames") String introImageNames);

        @f(a = "user/realName")
        d.b_2<BaseResponse<UserRealNameBase>> getRealName();

        @e
        @o(a = "merchantMode/manageCommon/publishMerchant")
        d.b_2<BaseResponse> publishMerchant(@d.a.c_2(a = "merchantId") int id);

        @f(a = "merchantMode/manageHomeStay/getMerchantDataWithFlag")
        d.b_2<BaseResponse<MerchantDataBean>> getHomeStayCheckinProtocols(@d.a.t(a = "merchantId") int merchantId,
                @d.a.t(a = "hasCheckinProtocolList") int hasCheckinProtocolList);

        @f(a = "merchantMode/manageHotel/getRoomTypeDataWithFlag")
        d.b_2<BaseResponse<MerchantDataBean>> getRoomTypeFacilities(@d.a.t(a = "merchantId") int merchantId,
                @d.a.t(a = "roomTypeId") int roomTypeId, @d.a.t(a = "hasRoomFacilityList") int hasRoomFacilityList);

        @e
        @o(a = "merchantMode/manageCommon/submitMerchantDesc")
        d.b_2<BaseResponse> submitMerchantDesc(@d.a.c_2(a = "merchantId") int merchantId,
                @d.a.c_2(a = "baseDesc") String baseDesc);

        @f(a = "merchantMode/manageHotel/hotelBaseAndRoomTypeList")
        d.b_2<BaseResponse<HotelHouseTypeBean>> getHotelBaseAndRoomTypes();

        @d.a.b_2(a = "user/checkinUser/{id}/delete")
        d.b_2<BaseResponse<Integer>> deleteCheckinUser(@s(a = "id") int id);

        @f(a = "merchantMode/manageHomeStay/getMerchantDataWithFlag")
        d.b_2<BaseResponse<MerchantDataBean>> getHomeStayDefects(@d.a.t(a = "merchantId") int merchantId,
                @d.a.t(a = "hasDefectList") int hasDefectList);

        @f(a = "merchantMode/manageHotel/getRoomTypeDataWithFlag")
        d.b_2<BaseResponse<MerchantDataBean>> getRoomTypeCustomizeCalendar(@d.a.t(a = "merchantId") int merchantId,
                @d.a.t(a = "roomTypeId") int roomTypeId,
                @d.a.t(a = "hasFeeCustomizeCalendarList") int hasFeeCustomizeCalendarList);

        @e
        @o(a = "merchantMode/manageCommon/submitMerchantName")
        d.b_2<BaseResponse> submitMerchantName(@d.a.c_2(a = "merchantId") int merchantId,
                @d.a.c_2(a = "merchantName") String merchantName);

        @f(a = "merchantMode/manageHotel/roomTypeTemplates")
        d.b_2<BaseResponse<List<HotelRoomBedTypeBean>>> getRoomTypeTemplates();

        /**
         * orderNo is sent as "orderId".
         */
        @f(a = "order/detail")
        d.b_2<BaseResponse<OrderDetailBase>> getOrderDetail(@d.a.t(a = "orderId") int orderNo);

        @f(a = "merchantMode/manageHomeStay/getMerchantDataWithFlag")
        d.b_2<BaseResponse<MerchantDataBean>> getHomeStayFeeSetting(@d.a.t(a = "merchantId") int merchantId,
                @d.a.t(a = "hasFeeSetting") int hasFeeSetting);

        @f(a = "merchantMode/manageHotel/getRoomTypeDataWithFlag")
        d.b_2<BaseResponse<MerchantDataBean>> getRoomTypeFeeSetting(@d.a.t(a = "merchantId") int merchantId,
                @d.a.t(a = "roomTypeId") int roomTypeId, @d.a.t(a = "hasFeeSetting") int hasFeeSetting);

        @e
        @o(a = "merchantMode/settleIn/submitMerchantName")
        d.b_2<BaseResponse> submitSettleInMerchantName(@d.a.c_2(a = "applyId") int applyId,
                @d.a.c_2(a = "merchantName") String merchantName);

        @f(a = "merchantMode/common/systemConfigSuggest")
        d.b_2<BaseResponse<SystemConfigureBean>> getSystemConfigSuggest();

        @f(a = "merchantMode/order/detail")
        d.b_2<BaseResponse<OrderDetailBase>> getMerchantOrderDetail(@d.a.t(a = "orderId") int orderId);

        @f(a = "merchantMode/manageHomeStay/getMerchantDataWithFlag")
        d.b_2<BaseResponse<MerchantDataBean>> getHomeStayHolidayCalendar(@d.a.t(a = "merchantId") int merchantId,
                @d.a.t(a = "hasFeeHolidayCalendarList") int hasFeeHolidayCalendarList);

        @f(a = "merchantMode/manageHotel/getRoomTypeDataWithFlag")
        d.b_2<BaseResponse<MerchantDataBean>> getRoomTypeHolidayCalendar(@d.a.t(a = "merchantId") int merchantId,
                @d.a.t(a = "roomTypeId") int roomTypeId,
                @d.a.t(a = "hasFeeHolidayCalendarList") int hasFeeHolidayCalendarList);

        @e
        @o(a = "merchantMode/manageCommon/submitCustomizeCalendarNotBookableDates")
        d.b_2<BaseResponse> submitNotBookableDatesForMerchant(@d.a.c_2(a = "merchantId") int merchantId,
                @d.a.c_2(a = "notBookableDates") String notBookableDates);

        @f(a = "merchantMode/manageHomeStay/allMerchantsOfMe")
        d.b_2<BaseResponse<MerchantBean>> getMyMerchants();

        @o(a = "order/cancel")
        d.b_2<BaseResponse> cancelOrder(@d.a.t(a = "orderId") int orderno);

        @f(a = "order/{orderNo}/createPaymentUtilParameters")
        d.b_2<BaseResponse<PayBase>> createPaymentParameters(@s(a = "orderNo") int orderNo,
                @d.a.t(a = "utilId") int utilId);

        @e
        @o(a = "merchantMode/manageCommon/submitPricingStrategy")
        d.b_2<BaseResponse> submitRoomTypePricingStrategy(@d.a.c_2(a = "merchantId") int merchantId,
                @d.a.c_2(a = "roomTypeId") int roomTypeId, @d.a.c_2(a = "pricingStrategy") int pricingStrategy);

        @e
        @o(a = "merchantMode/manageCommon/deleteCustomizeCalendarFee")
        d.b_2<BaseResponse> deleteCustomizedCalendarFeeByDates(@d.a.c_2(a = "merchantId") int merchantId,
                @d.a.c_2(a = "customizedDates") String day);

        @f(a = "merchantMode/calendar/preferredCalendarDetail")
        d.b_2<BaseResponse<HousingCalendarBaseBean>> getPreferredCalendarDetail();

        @o(a = "merchantMode/order/checkoutNeedArbitration")
        d.b_2<BaseResponse<OrderForListBase>> requestCheckoutArbitration(@d.a.t(a = "orderId") int orderId);

        @f(a = "order/list")
        d.b_2<BaseResponse<List<OrderForListBase>>> getOrderList(@d.a.t(a = "cursor") int cursor,
                @d.a.t(a = "length") int length);

        @f(a = "merchantMode/order/serviceRatingAndComments")
        d.b_2<BaseResponse<CommentsMerchantGetBase>> getServiceRatingAndComments(@d.a.t(a = "orderId") int orderId,
                @d.a.t(a = "cursor") int cursor, @d.a.t(a = "length") int length);

        /**
         * code is sent as "checkinVoucherNo".
         */
        @o(a = "merchantMode/order/accept")
        d.b_2<BaseResponse<OrderForListBase>> acceptOrder(@d.a.t(a = "orderId") int orderId,
                @d.a.t(a = "checkinVoucherNo") String code);

        @f(a = "merchantMode/statistics/homepage")
        d.b_2<BaseResponse<StatisticsBaseBean>> getStatisticsHomepage();

        @o(a = "order/delete")
        d.b_2<BaseResponse> deleteOrder(@d.a.t(a = "orderId") int orderno);

        @f(a = "merchantMode/manageHomeStay/getMerchantDataWithFlag")
        d.b_2<BaseResponse<MerchantDataBean>> getHomeStayBedTypeTemplates(@d.a.t(a = "merchantId") int merchantId,
                @d.a.t(a = "hasBedTypeTemplateList") int hasBedTypeTemplateList);

        @f(a = "user/messages")
        d.b_2<BaseResponse<MessageBean>> getUserMessages(@d.a.t(a = "msgType") int type,
                @d.a.t(a = "cursor") int cursor, @d.a.t(a = "length") int length);

        @e
        @o(a = "merchantMode/manageCommon/getActivitySettableInfo")
        d.b_2<BaseResponse<SettableBean>> getMerchantActivitySettableInfo(@d.a.c_2(a = "merchantId") int merchantId,
                @d.a.c_2(a = "customizedDates") String customizedDates);

        @f(a = "user/getUserZhimaCreditPoint")
        d.b_2<BaseResponse<User>> getZhimaCreditPoint();

        @o(a = "order/refund")
        d.b_2<BaseResponse> refundOrder(@d.a.t(a = "orderId") int orderno);

        @f(a = "merchantMode/manageHotel/getMerchantDataWithFlag")
        d.b_2<BaseResponse<MerchantDataBean>> getHotelAdditionalFacilities(@d.a.t(a = "merchantId") int merchantId,
                @d.a.t(a = "hasFacilitiesAdditionalList") int hasFacilitiesAdditionalList);

        @f(a = "merchantMode/me/messages")
        d.b_2<BaseResponse<MessageBean>> getMerchantMessages(@d.a.t(a = "msgType") int type,
                @d.a.t(a = "cursor") int cursor, @d.a.t(a = "length") int length);

        @f(a = "user/banks")
        d.b_2<BaseResponse<List<MyBankBean>>> getMyBanks();

        @f(a = "order/{orderId}/refundInfo")
        d.b_2<BaseResponse<fundInfoBase>> getRefundInfo(@s(a = "orderId") int orderno);

        @f(a = "merchantMode/manageHotel/getMerchantDataWithFlag")
        d.b_2<BaseResponse<MerchantDataBean>> getHotelChargeableServices(@d.a.t(a = "merchantId") int merchantId,
                @d.a.t(a = "hasChargeableServiceList") int hasChargeableServiceList);

        @f(a = "merchantMode/statistics/withDrawInfo")
        d.b_2<BaseResponse<WithDrawInfo>> getWithdrawInfo();

        @o(a = "order/checkInVoucher")
        d.b_2<BaseResponse<CheckInBase>> createCheckInVoucher(@d.a.t(a = "orderId") int orderId);

        @f(a = "merchantMode/manageHotel/getMerchantDataWithFlag")
        d.b_2<BaseResponse<MerchantDataBean>> getHotelBaseInfo(@d.a.t(a = "merchantId") int merchantId,
                @d.a.t(a = "hasMerchantBaseInfo") int hasMerchantBaseInfo);

        @f(a = "system/systemBanks")
        d.b_2<BaseResponse<List<BankBean>>> getSystemBanks();

        @f(a = "order/myServiceRating")
        d.b_2<BaseResponse<ServiceRating>> getMyServiceRating(@d.a.t(a = "orderId") int orderId);

        @f(a = "merchantMode/manageHotel/getMerchantDataWithFlag")
        d.b_2<BaseResponse<MerchantDataBean>> getHotelCheckinProtocols(@d.a.t(a = "merchantId") int merchantId,
                @d.a.t(a = "hasCheckinProtocolList") int hasCheckinProtocolList);

        @f(a = "system/customerServiceTelephone")
        d.b_2<BaseResponse<String>> getCustomerServiceTelephone();

        /**
         * Same path as submitMerchantImages, but without any "introImageNames" field.
         */
        @e
        @o(a = "merchantMode/manageCommon/submitMerchantImages")
        d.b_2<BaseResponse> submitEmptyMerchantImages(@d.a.c_2(a = "merchantId") int merchantId);

        @f(a = "merchantMode/manageHotel/getMerchantDataWithFlag")
        d.b_2<BaseResponse<MerchantDataBean>> getHotelDefects(@d.a.t(a = "merchantId") int merchantId,
                @d.a.t(a = "hasDefectList") int hasDefectList);

        @f(a = "experiences/getUserConsumedMerchantList")
        d.b_2<BaseResponse<List<MerchantBase>>> getConsumedMerchants();

        /**
         * Same path as submitSettleInImages, but without "introImageNames".
         */
        @e
        @o(a = "merchantMode/settleIn/submitMerchantImages")
        d.b_2<BaseResponse> submitEmptySettleInImages(@d.a.c_2(a = "applyId") int applyId);

        @f(a = "merchantMode/manageHotel/getMerchantDataWithFlag")
        d.b_2<BaseResponse<MerchantDataBean>> getHotelBookingRule(@d.a.t(a = "merchantId") int merchantId,
                @d.a.t(a = "hasBookingRule") int hasBookingRule);

        @f(a = "merchantMode/manageCommon/availableCountry")
        d.b_2<BaseResponse<List<GeoCountry>>> getAvailableCountries();

        @f(a = "merchantMode/settleIn/applyId/{applyId}")
        d.b_2<BaseResponse<PoolMerchantBean>> getSettleInApplication(@s(a = "applyId") int applyId);

        @e
        @o(a = "merchantMode/manageCommon/deleteCustomizeChargeableService")
        d.b_2<BaseResponse> deleteChargeableService(@d.a.c_2(a = "merchantId") int merchantId,
                @d.a.c_2(a = "serviceId") int serviceId);

        /**
         * Takes no arguments. The only language information on this request is the "lang"
         * parameter the interceptor adds.
         */
        @o(a = "user/setPreferredLanguage")
        d.b_2<BaseResponse> setPreferredLanguage();

        @f(a = "merchantMode/manageHomeStay/homeStayPreviewInfo")
        d.b_2<BaseResponse<HousingPreviewBean>> getHomeStayPreview(@d.a.t(a = "merchantId") int merchantId);

        /**
         * Same path as submitRoomTypeImages, but without "introImageNames".
         */
        @e
        @o(a = "merchantMode/manageHotel/submitRoomTypeImages")
        d.b_2<BaseResponse> submitEmptyRoomTypeImages(@d.a.c_2(a = "merchantId") int merchantId,
                @d.a.c_2(a = "roomTypeId") int roomTypeId);

        @f(a = "merchantMode/manageHotel/hotelPreviewInfo")
        d.b_2<BaseResponse<HotelBase>> getHotelPreview(@d.a.t(a = "merchantId") int merchantId);

        @e
        @o(a = "merchantMode/manageCommon/submitAcceptQuickBooking")
        d.b_2<BaseResponse> submitAcceptQuickBooking(@d.a.c_2(a = "merchantId") int merchantId,
                @d.a.c_2(a = "acceptQuickBooking") int acceptQuickBooking);

        @e
        @o(a = "merchantMode/manageCommon/putOnShelves")
        d.b_2<BaseResponse> putMerchantOnShelves(@d.a.c_2(a = "merchantId") int merchantId);

        @e
        @o(a = "merchantMode/manageCommon/submitPricingStrategy")
        d.b_2<BaseResponse> submitPricingStrategy(@d.a.c_2(a = "merchantId") int merchantId,
                @d.a.c_2(a = "pricingStrategy") int pricingStrategy);

        @e
        @o(a = "merchantMode/manageCommon/pullOffShelves")
        d.b_2<BaseResponse> pullMerchantOffShelves(@d.a.c_2(a = "merchantId") int merchantId);

        @e
        @o(a = "merchantMode/manageHotel/pullRoomTypeOffShelves")
        d.b_2<BaseResponse> pullRoomTypeOffShelves(@d.a.c_2(a = "merchantId") int merchantId,
                @d.a.c_2(a = "roomTypeId") int roomtypeId);
    }
}
