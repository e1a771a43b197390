/*
 * Builds the Retrofit service the app uses to call its JSON HTTP API, and declares that API's
 * endpoints as methods of one interface. getService lazily makes a single ApiClient. Its
 * constructor picks the debug or the release base URL by build type and pairs it with the shared
 * JSON converter and an OkHttpClient from createHttpClient. That client's interceptor appends the
 * app version to each outgoing request. In the normal flow it also appends a timestamp and a
 * language code, and, when UserSession holds a user, a user id and a signature over the request
 * path, timestamp, user id and token. Callers take unstarted Call objects from ApiService and run
 * them themselves.
 */
package cn.lorvedex.net2;

import android.content.Context;
import android.util.Log;

import okhttp3.Request;
import okhttp3.Response;
import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;

import cn.lorvedex.BuildConfig;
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

import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.PUT;
import retrofit2.http.Path;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;
import retrofit2.Call;
import retrofit2.Retrofit;
import retrofit2.http.DELETE;
import retrofit2.http.Field;

import java.io.IOException;
import java.math.BigDecimal;
import java.security.NoSuchAlgorithmException;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import org.json.JSONArray;

/**
 * Holds the configured Retrofit instance. getService uses a fresh ApiClient only long enough to
 * create the ApiService proxy, which it then keeps in a static field.
 */
public class ApiClient{
    /**
     * Set once by the constructor. getService reads it right away to build the proxy, and after
     * that nothing shown here touches it again.
     */
    private Retrofit retrofit;
    /**
     * Static cache for the proxy. It is null until the first getService call and is only assigned
     * inside that null check, so it is not reassigned once set.
     */
    private static ApiService apiService;
    /**
     * Chooses the host by comparing the BuildConfig build type string with "debug". An exact match
     * selects the test host over plain HTTP; any other build type selects the release host over
     * HTTPS. Both base URLs end in a slash, as Retrofit requires, so the endpoint paths below,
     * which have no leading slash, resolve beneath the api/v1 path.
     */
    public ApiClient(){
        if(BuildConfig.BUILD_TYPE.equals("debug")) {
            retrofit = new Retrofit.Builder()
                    .client(createHttpClient())
                    .addConverterFactory(JsonConverterFactory.getInstance())
                    .baseUrl("http://api-t.stay.example/api/v1/")
                    .build();
        }else{
            retrofit = new Retrofit.Builder()
                    .client(createHttpClient())
                    .addConverterFactory(JsonConverterFactory.getInstance())
                    .baseUrl("https://api.stay.example/api/v1/")
                    .build();
        }
    }
    /**
     * Returns a new OkHttpClient on each call, with its own connection pool and its own
     * interceptor instances; the constructor calls it once per ApiClient. A connection attempt
     * gives up after 10 seconds, while each read and each write may take up to 60.
     */
    public static OkHttpClient createHttpClient() {
        OkHttpClient.Builder builder = new OkHttpClient.Builder()
                .connectTimeout(10L, TimeUnit.SECONDS)
                .writeTimeout(60L, TimeUnit.SECONDS)
                .readTimeout(60L, TimeUnit.SECONDS)
                // Adds version, signature, timestamp, user and language query parameters to every request
                .addInterceptor(new Interceptor() {
                    @Override
                    public Response intercept(Interceptor.Chain chain) throws IOException {
                        // The request exactly as Retrofit built it, holding only the endpoint's
                        // own path, query, form or multipart values.
                        Request request = chain.request();
                        // The user is read at the moment each request is sent, not when the Call
                        // was created. A null user means no one is signed in and selects the
                        // unsigned branch below.
                        User user = UserSession.getCurrentUser();
                        // ver is added before the branch, so it is present even if signing later
                        // throws. The version number is turned into text by concatenating it with
                        // an empty string.
                        HttpUrl.Builder newBuilder = request.url().newBuilder().addQueryParameter("ver", ""+ AppInfoUtil.getVersion(TouApplication.getAppContext()));
                        if (user != null) {
                            // The timestamp is the device clock minus a millisecond offset stored
                            // in the timeDiffMills preferences under LongValue, with 0 used when
                            // nothing was stored. For example, a clock reading of 1,700,000 and a
                            // stored offset of 2,500 give 1,697,500; a negative stored offset
                            // moves the value forward instead.
                            Long timestamp = System.currentTimeMillis() - TouApplication.getAppContext().getSharedPreferences("timeDiffMills", Context.MODE_PRIVATE)
                            .getLong("LongValue", 0);
                            // pathSegments returns decoded segments and includes the base URL's
                            // own segments. The signed path is therefore the full path, so @Path
                            // values such as order or merchant ids are covered by the signature,
                            // while query values, form fields and multipart parts are not.
                            List<String> pathSegmentsList = request.url().pathSegments();
                            String urlPath = "";
                            // Rebuilds the path with a slash in front of each segment. The
                            // segments api, v1, order and status become /api/v1/order/status, and
                            // an empty segment list leaves urlPath as the empty string.
                            for (int x = 0; x < pathSegmentsList.size(); x++) {
                                urlPath += "/" + pathSegmentsList.get(x);
                            }
                            // Joins the four parts with no separators, for example
                            // /api/v1/order/status, then 1697500, then user id 42, then the token.
                            // The signature therefore depends on these values in exactly this
                            // order.
                            String signSource = urlPath+timestamp+user.getUserId()+user.getToken();
                            // SignHelper.sign declares NoSuchAlgorithmException. If it throws, the
                            // builder calls inside this try never run, so the request goes out
                            // with ver and its own parameters but without sign, timestamp, userId
                            // or lang.
                            try {
                                SignHelper.sign(signSource);
                                Log.e("API", "Language : " + AppHelper.getSystemLocale());
                                // Adds the signature together with the same timestamp it was
                                // computed over, then the user id and the language. A saved
                                // language code of "in" is sent as "id", and any other code is
                                // sent as stored, so "en" stays "en". The trailing build() result
                                // is not kept: addQueryParameter changes newBuilder itself, and
                                // the URL actually sent is built at the proceed call.
                                newBuilder.addQueryParameter("sign",SignHelper.sign(signSource))
                                        .addQueryParameter("timestamp", "" + timestamp)
                                        .addQueryParameter("userId",""+user.getUserId())
                                        .addQueryParameter("lang", (AppHelper.getSavedLanguage().equals("in")?"id":AppHelper.getSavedLanguage()) + "")
                                        .build();
                            } catch (NoSuchAlgorithmException e) {
                                // Only the stack trace is printed; the exception is swallowed and
                                // the request still proceeds.
                                e.printStackTrace();
                            }
                        }
                        else{
                            // With no user, no signature or userId is added, and the timestamp is
                            // the raw device clock without the stored offset. lang follows the
                            // same "in" to "id" mapping as the signed branch.
                            newBuilder.addQueryParameter("timestamp",String.valueOf(System.currentTimeMillis()))
                                    .addQueryParameter("lang", (AppHelper.getSavedLanguage().equals("in")?"id":AppHelper.getSavedLanguage()) + "")
                                    .build();
                        }
                        // Swaps in only the new URL, so the method, headers and body that Retrofit
                        // produced are kept, then passes the request on down the interceptor
                        // chain.
                        return chain.proceed(request.newBuilder().url(newBuilder.build()).build());
                    }
                });
        // Debug builds add a body-level logger after the signing interceptor. Application
        // interceptors run in the order they are added, so the log shows the URL with the appended
        // parameters as well as full request and response bodies.
        if (BuildConfig.BUILD_TYPE.equals("debug")) {
            okhttp3.logging.HttpLoggingInterceptor logging = new okhttp3.logging.HttpLoggingInterceptor();
            logging.setLevel(okhttp3.logging.HttpLoggingInterceptor.Level.BODY);
            builder.addInterceptor(logging);
        }
        return builder.build();
    }

    /**
     * Creates the proxy on the first call and returns the cached one on later calls. The build
     * type, base URL and HTTP client in use are therefore fixed by whatever was in effect when
     * this first ran.
     */
    public static ApiService getService(){
        if(apiService == null){
            apiService = new ApiClient().retrofit.create(ApiService.class);
        }
        return apiService;
    }


    public interface ApiService{
        /**
         * A POST with no form or multipart parameters, so Retrofit sends an empty body and the
         * order id travels only in the query string. The reply is parsed as a single
         * OrderForListBase.
         */
        @POST("merchantMode/order/reject")
        Call<BaseResponse<OrderForListBase>> rejectMerchantOrder(@Query("orderId") int orderId);

        /**
         * Form-encoded, so merchantId and roomTypeId travel in the request body while the
         * interceptor's values go into the URL beside it. pullRoomTypeOffShelves, at the end of
         * this interface, posts the same two fields to its own path.
         */
        @FormUrlEncoded
        @POST("merchantMode/manageHotel/putRoomTypeOnShelves")
        Call<BaseResponse> putRoomTypeOnShelves(@Field("merchantId") int merchantId,
                @Field("roomTypeId") int roomTypeId);

        /**
         * Declared with a bare BaseResponse, so callers receive the wrapper with no typed payload.
         */
        @POST("merchantMode/order/delete")
        Call<BaseResponse> deleteMerchantOrder(@Query("orderId") int orderId);

        /**
         * Paged with cursor first and then length. Both are primitives, so both always appear in
         * the URL.
         */
        @GET("merchantMode/order/list")
        Call<BaseResponse<List<OrderForListBase>>> getMerchantOrderList(@Query("cursor") int cursor,
                @Query("length") int length);

        /**
         * The int fills a path segment rather than a query value, which puts it into the signed
         * path. It is unrelated to the ver query value that the interceptor appends.
         */
        @GET("system/filter/{ver}")
        Call<BaseResponse<SearchBase>> getSearchFilter(@Path("ver") int verNum);

        /**
         * Paged the same way as getMerchantOrderList, with cursor before length.
         */
        @GET("merchantMode/statistics/withDrawApplyList")
        Call<BaseResponse<List<WithdrawDepositBean>>> getWithdrawApplyList(@Query("cursor") int cursor,
                @Query("length") int length);

        /**
         * The guest-side contact call is parsed into VirtualMobileBase, while the merchant-side
         * contactUser below reads its reply as a plain String.
         */
        @POST("order/contactWithOwner")
        Call<BaseResponse<VirtualMobileBase>> contactOwner(@Query("orderId") int orderId);

        /**
         * os and version are supplied by the caller and sent as query integers, in addition to the
         * ver value the interceptor adds from AppInfoUtil.
         */
        @GET("system/systemVersion")
        Call<BaseResponse<Version>> getSystemVersion(@Query("os") int os, @Query("version") int version);

        @POST("merchantMode/order/contactWithUser")
        Call<BaseResponse<String>> contactUser(@Query("orderId") int orderId);

        /**
         * Paged with cursor before length; getExperienceCollection, further down, fetches one
         * collection by a path id instead.
         */
        @GET("experiences/collections")
        Call<BaseResponse<List<CollectionsBase>>> getExperienceCollections(@Query("cursor") int cursor,
                @Query("length") int length);

        /**
         * Returns OrderBase, the same type that createHotelOrder and createHomestayOrder return.
         */
        @GET("order/status")
        Call<BaseResponse<OrderBase>> getOrderStatus(@Query("orderId") int orderId);

        /**
         * Takes no arguments, so the URL carries only the values the interceptor appends.
         */
        @GET("system/userExpressionReportTypeList")
        Call<BaseResponse<List<ReportTypeBase>>> getUserExpressionReportTypes();

        /**
         * The merchant id fills the {id} segment. getRoomTypeCalendar returns the same
         * BookCalendar type for a hotel room type, keyed by two path segments.
         */
        @GET("homestay/{id}/calendar")
        Call<BaseResponse<BookCalendar>> getHomestayCalendar(@Path("id") int merchantId);

        /**
         * The price is sent as a float form field. A float holds only about seven significant
         * digits, so a value such as 123456.78f is actually held as 123456.78125.
         */
        @FormUrlEncoded
        @POST("merchantMode/manageCommon/submitRegularPriceDetail")
        Call<BaseResponse> submitRegularPrice(@Field("merchantId") int merchantId,
                @Field("regularPrice") float regularPrice);

        /**
         * Merchant-level discounts. submitRoomTypeFeeDiscount posts to the same path with a
         * roomTypeId field added.
         */
        @FormUrlEncoded
        @POST("merchantMode/manageCommon/submitFeeDiscount")
        Call<BaseResponse> submitFeeDiscount(@Field("merchantId") int merchantId,
                @Field("weekRentDiscount") float weekRentDiscount,
                @Field("monthRentDiscount") float monthRentDiscount);

        /**
         * Posts four float values with merchantId. submitRoomTypeFloatPrice is the same request
         * with roomTypeId added.
         */
        @FormUrlEncoded
        @POST("merchantMode/manageCommon/submitFloatPriceDetail")
        Call<BaseResponse> submitFloatPrice(@Field("merchantId") int merchantId,
                @Field("regularPrice") float regularPrice, @Field("highestPrice") float highestPrice,
                @Field("lowestPrice") float lowestPrice, @Field("slidingScale") float slidingScale);

        /**
         * Both ids are path segments, so both are part of the signed path.
         */
        @GET("hotel/{merchantId}/roomType/{roomTypeId}/calendar")
        Call<BaseResponse<BookCalendar>> getRoomTypeCalendar(@Path("merchantId") int merchantId,
                @Path("roomTypeId") int roomTypeId);

        /**
         * cleannessFeeMode is sent as a bare int code next to the float rate; nothing here maps
         * the codes.
         */
        @FormUrlEncoded
        @POST("merchantMode/manageCommon/setCleannessFee")
        Call<BaseResponse> setCleannessFee(@Field("merchantId") int merchantId,
                @Field("cleannessFeeMode") int cleannessFeeMode,
                @Field("cleannessFeeRate") float cleannessFeeRate);

        /**
         * Same path and fields as submitFeeDiscount; the extra roomTypeId field is the only
         * difference in the body.
         */
        @FormUrlEncoded
        @POST("merchantMode/manageCommon/submitFeeDiscount")
        Call<BaseResponse> submitRoomTypeFeeDiscount(@Field("merchantId") int merchantId,
                @Field("roomTypeId") int roomTypeId, @Field("weekRentDiscount") float weekRentDiscount,
                @Field("monthRentDiscount") float monthRentDiscount);

        /**
         * Same as submitFloatPrice with roomTypeId added. The wire names match the Java names here
         * except for the float parameter order, which callers must follow.
         */
        @FormUrlEncoded
        @POST("merchantMode/manageCommon/submitFloatPriceDetail")
        Call<BaseResponse> submitRoomTypeFloatPrice(@Field("merchantId") int merchantId,
                @Field("roomTypeId") int roomTypeId, @Field("regularPrice") float regularPrice,
                @Field("highestPrice") float highestPrice, @Field("lowestPrice") float lowestPrice,
                @Field("slidingScale") float slidingScale);

        /**
         * Three int flags sent as query values on a POST with an empty body. Because they are
         * primitives, a caller must supply all three on every call.
         */
        @POST("user/notificationSetting")
        Call<BaseResponse> submitNotificationSetting(@Query("notificationImPush") int imPush,
                @Query("notificationInnerMsg") int innerMsg, @Query("notificationSystemMsg") int systemMsg);

        /**
         * Three int settings for one merchant. The Java names differ from the wire names:
         * depositFree is sent as zhimaCreditDepositFree and quickBook as zhimaCreditQuickBooking.
         */
        @FormUrlEncoded
        @POST("merchantMode/manageCommon/submitZhimaCreditSetting")
        Call<BaseResponse> submitZhimaCreditSetting(@Field("merchantId") int merchantId,
                @Field("zhimaCreditDepositFree") int depositFree,
                @Field("zhimaCreditQuickBooking") int quickBook,
                @Field("needVerifyIdCard") int needVerifyIdCard);

        /**
         * Not form-encoded, unlike most manageCommon submissions, so all seven values go into the
         * query string. submitSettleInHomeStaySubType sends the same values keyed by applyId
         * instead of merchantId.
         */
        @POST("merchantMode/manageCommon/submitHomeStaySubTypeInfo")
        Call<BaseResponse> submitHomeStaySubTypeInfo(@Query("merchantId") int merchantId,
                @Query("merchantSubTypeId") int merchantSubTypeId, @Query("maxCustomers") int maxCustomers,
                @Query("totalBedNum") int totalBedNum, @Query("livingRoomNum") int livingRoomNum,
                @Query("drawingRoomNum") int drawingRoomNum, @Query("toiletNum") int toiletNum);

        /**
         * Creates a room type from eight int form fields and returns the resulting
         * HotelRoomtTypeBean. Java names differ from wire names; for example, roomtypeNum is sent
         * as totalNum.
         */
        @FormUrlEncoded
        @POST("merchantMode/manageHotel/createHotelRoomType")
        Call<BaseResponse<HotelRoomtTypeBean>> createHotelRoomType(@Field("merchantId") int merchantId,
                @Field("roomTypeTemplateId") int roomtypeTemplateId, @Field("area") int roomtypeArea,
                @Field("totalNum") int roomtypeNum, @Field("totalBedNum") int roomtypeBedNum,
                @Field("livingRoomNum") int roomtypeLivingRoomNum,
                @Field("drawingRoomNum") int roomtypeDrawingRoomNum,
                @Field("toiletNum") int roomtypeToiletNum);

        /**
         * Same fields as createHotelRoomType with roomTypeId added, and the same Java-to-wire name
         * mapping, for example roomtypeArea sent as area.
         */
        @FormUrlEncoded
        @POST("merchantMode/manageHotel/updateHotelRoomTypeBaseInfo")
        Call<BaseResponse<HotelRoomtTypeBean>> updateHotelRoomTypeBaseInfo(@Field("merchantId") int merchantId,
                @Field("roomTypeId") int roomTypeId,
                @Field("roomTypeTemplateId") int roomtypeTemplateId, @Field("area") int roomtypeArea,
                @Field("totalNum") int roomtypeNum, @Field("totalBedNum") int roomtypeBedNum,
                @Field("livingRoomNum") int roomtypeLivingRoomNum,
                @Field("drawingRoomNum") int roomtypeDrawingRoomNum,
                @Field("toiletNum") int roomtypeToiletNum);

        /**
         * Sends ten has* int flags for one hotel merchant; all are primitives, so each call puts
         * all of them in the URL. The narrower getHotel* methods further down hit the same path
         * with one or two flags, which leaves the others out of the URL entirely.
         */
        @GET("merchantMode/manageHotel/getMerchantDataWithFlag")
        Call<BaseResponse<MerchantDataBean>> getHotelMerchantData(@Query("merchantId") int merchantId,
                @Query("hasMerchantBaseInfo") int hasMerchantBaseInfo, @Query("hasAuthInfo") int hasAuthInfo,
                @Query("hasMerchantImageList") int hasMerchantImageList,
                @Query("hasFacilitiesBasicList") int hasFacilitiesBasicList,
                @Query("hasFacilitiesAdditionalList") int hasFacilitiesAdditionalList,
                @Query("hasFacilitiesSecurityList") int hasFacilitiesSecurityList,
                @Query("hasChargeableServiceList") int hasChargeableServiceList,
                @Query("hasBookingRule") int hasBookingRule,
                @Query("hasCheckinProtocolList") int hasCheckinProtocolList,
                @Query("hasDefectList") int hasDefectList);

        /**
         * The homestay counterpart, with fifteen flags. It adds bed room, bed type template,
         * weekly minimum nights and calendar fee flags but has no chargeable service flag;
         * getHomeStayChargeableServices sends that one on its own.
         */
        @GET("merchantMode/manageHomeStay/getMerchantDataWithFlag")
        Call<BaseResponse<MerchantDataBean>> getHomeStayMerchantData(@Query("merchantId") int merchantId,
                @Query("hasMerchantBaseInfo") int hasMerchantBaseInfo, @Query("hasAuthInfo") int hasAuthInfo,
                @Query("hasMerchantImageList") int hasMerchantImageList,
                @Query("hasBedRoomList") int hasBedRoomList,
                @Query("hasBedTypeTemplateList") int hasBedTypeTemplateList,
                @Query("hasFacilitiesBasicList") int hasFacilitiesBasicList,
                @Query("hasFacilitiesAdditionalList") int hasFacilitiesAdditionalList,
                @Query("hasFacilitiesSecurityList") int hasFacilitiesSecurityList,
                @Query("hasBookingRule") int hasBookingRule,
                @Query("hasBookingRuleMinNightsForAWeek") int hasBookingRuleMinNightsForAWeek,
                @Query("hasCheckinProtocolList") int hasCheckinProtocolList,
                @Query("hasDefectList") int hasDefectList,
                @Query("hasFeeCustomizeCalendarList") int hasFeeCustomizeCalendarList,
                @Query("hasFeeHolidayCalendarList") int hasFeeHolidayCalendarList,
                @Query("hasFeeSetting") int hasFeeSetting);

        /**
         * The weekly minimum nights go as one string the caller formats, while the overall minimum
         * and maximum go as ints.
         */
        @FormUrlEncoded
        @POST("merchantMode/manageCommon/submitNights")
        Call<BaseResponse> submitNights(@Field("merchantId") int merchantId,
                @Field("roomTypeId") int roomTypeId, @Field("minNights") int minNights,
                @Field("maxNights") int maxNights,
                @Field("minNightsDuringAWeek") String minNightsDuringAWeek);

        /**
         * The fullest of four methods posting to submitCustomizeCalendarFee, carrying roomTypeId
         * and the activity fields. submitActivityCalendarFee drops roomTypeId,
         * submitCustomizedDateFee drops the activity fields, and submitCustomizedDateFeeByMerchant
         * drops both; the Java price is sent as fee in all four.
         */
        @FormUrlEncoded
        @POST("merchantMode/manageCommon/submitCustomizeCalendarFee")
        Call<BaseResponse> submitCustomizedCalendarFeeWithActivity(@Field("merchantId") int merchantId,
                @Field("roomTypeId") int roomTypeId, @Field("activityType") int activityType,
                @Field("activityNeedLockedNum") int activityNeedLockedNum,
                @Field("customizedDates") String customizedDates,
                @Field("activityBeginTime") String activityBeginTime,
                @Field("activityBookingMinNights") int activityBookingMinNights,
                @Field("fee") float price);

        /**
         * The method above without roomTypeId, so the body names only the merchant alongside the
         * activity fields.
         */
        @FormUrlEncoded
        @POST("merchantMode/manageCommon/submitCustomizeCalendarFee")
        Call<BaseResponse> submitActivityCalendarFee(@Field("merchantId") int merchantId,
                @Field("activityType") int activityType,
                @Field("activityNeedLockedNum") int activityNeedLockedNum,
                @Field("customizedDates") String customizedDates,
                @Field("activityBeginTime") String activityBeginTime,
                @Field("activityBookingMinNights") int activityBookingMinNights,
                @Field("fee") float price);

        @Multipart
        @POST("merchantMode/manageHotel/uploadRoomTypeSingleImage")
        Call<BaseResponse<String>> uploadRoomTypeImage(@Query("merchantId") int merchantId,
                @Query("roomTypeId") int roomTypeId, @Part MultipartBody.Part file);

        /**
         * Text-only report; submitMerchantServiceReportWithImages sends the same three query
         * values plus a list of image parts.
         */
        @POST("merchant/merchantServiceReport")
        Call<BaseResponse> submitMerchantServiceReport(@Query("merchantId") int merchantId,
                @Query("reportTypeId") int reportTypeId, @Query("reportDetail") String reportDetail);

        @FormUrlEncoded
        @POST("merchantMode/manageCommon/submitCustomizeCalendarFee")
        Call<BaseResponse> submitCustomizedDateFee(@Field("merchantId") int merchantId,
                @Field("roomTypeId") int roomTypeId, @Field("customizedDates") String customizedDates,
                @Field("fee") float price);

        /**
         * Seven form fields. The four time values are strings passed through exactly as the caller
         * formatted them, and nothing here parses or checks them.
         */
        @FormUrlEncoded
        @POST("merchantMode/manageCommon/submitBookingRule")
        Call<BaseResponse> submitBookingRule(@Field("merchantId") int merchantId,
                @Field("noticeTimeBeforeCheckin") int noticeTimeBeforeCheckin,
                @Field("bookingLastTime") String bookingLastTime,
                @Field("maxFutureDays") int maxFutureDays,
                @Field("checkinEarliestTime") String checkinEarliestTime,
                @Field("checkinLastTime") String checkinLastTime,
                @Field("checkoutLastTime") String checkoutLastTime);

        /**
         * Combines the submitBookingRule fields with the nights fields of submitNights, minus
         * roomTypeId, in one POST to a separate path.
         */
        @FormUrlEncoded
        @POST("merchantMode/manageCommon/submitBookingRuleAndNights")
        Call<BaseResponse> submitBookingRuleAndNights(@Field("merchantId") int merchantId,
                @Field("noticeTimeBeforeCheckin") int noticeTimeBeforeCheckin,
                @Field("bookingLastTime") String bookingLastTime,
                @Field("maxFutureDays") int maxFutureDays,
                @Field("checkinEarliestTime") String checkinEarliestTime,
                @Field("checkinLastTime") String checkinLastTime,
                @Field("checkoutLastTime") String checkoutLastTime, @Field("minNights") int minNights,
                @Field("maxNights") int maxNights,
                @Field("minNightsDuringAWeek") String minNightsDuringAWeek);

        /**
         * Text-only identity submission with the values in the query string and an empty body. The
         * multipart upload methods post to the same path with the same four query values and one
         * or two image parts.
         */
        @POST("merchantMode/manageCommon/submitIDAuthenticationInfo")
        Call<BaseResponse> submitIdAuthentication(@Query("merchantId") int merchantId,
                @Query("identityCardType") int identityCardType,
                @Query("identityCardUserName") String identityCardUserName,
                @Query("identityCardNo") String identityCardNo);

        /**
         * Its request shape is identical to uploadIdAuthenticationBack, so which side of the card
         * is sent depends only on the file part the caller passes.
         */
        @Multipart
        @POST("merchantMode/manageCommon/submitIDAuthenticationInfo")
        Call<BaseResponse> uploadIdAuthenticationFront(@Query("merchantId") int merchantId,
                @Query("identityCardType") int identityCardType,
                @Query("identityCardUserName") String identityCardUserName,
                @Query("identityCardNo") String identityCardNo, @Part MultipartBody.Part file);

        /**
         * Both images go as two unnamed parts of one multipart body, in the order of the
         * parameters.
         */
        @Multipart
        @POST("merchantMode/manageCommon/submitIDAuthenticationInfo")
        Call<BaseResponse> uploadIdAuthenticationImages(@Query("merchantId") int merchantId,
                @Query("identityCardType") int identityCardType,
                @Query("identityCardUserName") String identityCardUserName,
                @Query("identityCardNo") String identityCardNo, @Part MultipartBody.Part file_1, @Part MultipartBody.Part file_2);

        /**
         * checkinProtocolIds and defectIds each arrive as one string field, so the caller joins
         * the ids before calling.
         */
        @FormUrlEncoded
        @POST("merchantMode/manageCommon/submitCheckinProtocol")
        Call<BaseResponse> submitCheckinProtocol(@Field("merchantId") int merchantId,
                @Field("acceptPet") int acceptPet, @Field("checkinProtocolIds") String checkinProtocols,
                @Field("buyNotice") String buyNotice, @Field("defectIds") String defects);

        /**
         * unitPrice is a String here rather than a float, so the decimal text the caller formats
         * is sent without float rounding. addCustomizeChargeableService sends the same fields
         * minus serviceId.
         */
        @FormUrlEncoded
        @POST("merchantMode/manageCommon/updateCustomizeChargeableService")
        Call<BaseResponse<ChargeableServiceBean>> updateChargeableService(@Field("merchantId") int merchantId,
                @Field("serviceId") int serviceId, @Field("serviceName") String serviceName,
                @Field("serviceDesc") String serviceDesc, @Field("unitName") String unitName,
                @Field("unitPrice") String unitPrice);

        /**
         * Each list element becomes its own part. OkHttp will not build a multipart body with no
         * parts, so an empty list makes the request fail; submitMerchantServiceReport covers the
         * text-only case.
         */
        @Multipart
        @POST("merchant/merchantServiceReport")
        Call<BaseResponse> submitMerchantServiceReportWithImages(@Query("merchantId") int merchantId,
                @Query("reportTypeId") int reportTypeId, @Query("reportDetail") String reportDetail,
                @Part List<MultipartBody.Part> images);

        /**
         * The JSONArray is converted to text by Retrofit's converter chain and sent as a single
         * form field, not as a JSON request body.
         */
        @FormUrlEncoded
        @POST("merchantMode/manageCommon/submitHolidayCalendarData")
        Call<BaseResponse> submitHolidayCalendarData(@Field("merchantId") int merchantId,
                @Field("roomTypeId") int roomTypeId,
                @Field("holidayCalendarData") JSONArray holidayCalendarData);

        /**
         * merchantId goes in the query and the certificate is the single part. The same path also
         * serves the licence submit, update and upload methods, with different query values.
         */
        @Multipart
        @POST("merchantMode/manageCommon/submitCertificateImage")
        Call<BaseResponse> uploadCertificateImage(@Query("merchantId") int merchantId, @Part MultipartBody.Part file);

        /**
         * Both identifiers go in the query. The reply type RegistBase is shared with the password,
         * auth code and registration calls.
         */
        @POST("user/loginByOpenAccount")
        Call<BaseResponse<RegistBase>> loginByOpenAccount(@Query("openIdType") int type,
                @Query("openId") String openId);

        @FormUrlEncoded
        @POST("merchantMode/manageCommon/submitCustomizeCalendarFee")
        Call<BaseResponse> submitCustomizedDateFeeByMerchant(@Field("merchantId") int merchantId,
                @Field("customizedDates") String customizedDates, @Field("fee") float price);

        /**
         * All three values, including the reply text, go into the query string, so a long reply
         * lengthens the URL itself.
         */
        @POST("merchantMode/order/commentReply")
        Call<BaseResponse> replyComment(@Query("orderId") int orderId, @Query("content") String content,
                @Query("merchanCommentId") int merchanCommentId);

        /**
         * Five int star ratings go under wire names that differ from the Java names, for example
         * votHostStar sent as mannerRate and performanceForPrice as costPerformanceRate. content
         * travels in the URL.
         */
        @POST("order/comment")
        Call<BaseResponse> submitOrderComment(@Query("orderId") int orderId,
                @Query("content") String content, @Query("truthRate") int trueRateStar,
                @Query("mannerRate") int votHostStar, @Query("cleanlinessRate") int votHouseStar,
                @Query("facilityRate") int votFacilityStar,
                @Query("costPerformanceRate") int performanceForPrice);

        /**
         * replyTargetUid is a boxed Long, and passing null leaves it out of the URL entirely.
         */
        @POST("experiences/{experiencesId}/comments")
        Call<BaseResponse> postExperienceComment(@Path("experiencesId") int id,
                @Query("content") String content, @Query("replyTargetUid") Long targetUserId);

        /**
         * Text-only licence values, in the query with an empty body; updateBusinessLicence further
         * down builds the very same request.
         */
        @POST("merchantMode/manageCommon/submitCertificateImage")
        Call<BaseResponse> submitBusinessLicence(@Query("merchantId") int merchantId,
                @Query("businessLicenceNo") String businessLicenceNum,
                @Query("businessLicenceCompanyName") String businessLicenceCompanyName);

        /**
         * Licence values in the query plus one file part; uploadBusinessLicenceBack has the
         * identical shape.
         */
        @Multipart
        @POST("merchantMode/manageCommon/submitCertificateImage")
        Call<BaseResponse> uploadBusinessLicenceFront(@Query("merchantId") int merchantId,
                @Query("businessLicenceNo") String businessLicenceNum,
                @Query("businessLicenceCompanyName") String businessLicenceCompanyName, @Part MultipartBody.Part file);

        @Multipart
        @POST("merchantMode/manageCommon/submitCertificateImage")
        Call<BaseResponse> uploadBusinessLicenceImages(@Query("merchantId") int merchantId,
                @Query("businessLicenceNo") String businessLicenceNum,
                @Query("businessLicenceCompanyName") String businessLicenceCompanyName, @Part MultipartBody.Part file_1,
                @Part MultipartBody.Part file_2);

        /**
         * Card details go in the query of a POST. updateUserBank below sends the same keys by PUT,
         * with the record id added.
         */
        @POST("user/addUserBank")
        Call<BaseResponse> addUserBank(@Query("bankId") int bankid, @Query("bankSubName") String bankBubName,
                @Query("bankCardNo") String bankCardNo, @Query("bankCardOwnerName") String bankUserName);

        @PUT("user/updateUserBank")
        Call<BaseResponse> updateUserBank(@Query("bankId") int bankid,
                @Query("bankSubName") String bankBubName, @Query("bankCardNo") String bankCardNo,
                @Query("bankCardOwnerName") String bankUserName, @Query("id") int id);

        /**
         * The id fills the path and the six check-in user fields go in the query; the reply is an
         * Integer.
         */
        @POST("user/checkinUser/{id}/edit")
        Call<BaseResponse<Integer>> editCheckinUser(@Path("id") int id, @Query("name") String name,
                @Query("countryCode") String countryCode,
                @Query("identificationNumber") String identificationNumber,
                @Query("identityCardType") int identityCardType, @Query("telephone") String telephone,
                @Query("telephoneCountryPrefix") String telephoneCountryPrefix);

        /**
         * Settle-in description keyed by applyId with four text fields; submitMerchantDesc, for an
         * existing merchant, sends only baseDesc.
         */
        @FormUrlEncoded
        @POST("merchantMode/settleIn/submitMerchantDesc")
        Call<BaseResponse> submitSettleInDesc(@Field("applyId") int applyId,
                @Field("baseDesc") String baseDesc, @Field("surroundingsDesc") String surroundingsDesc,
                @Field("renovationDesc") String renovationDesc,
                @Field("operationStatusDesc") String operationStatusDesc);

        /**
         * All seven values, including accessToken and password, go into the query string; in debug
         * builds the body-level logger prints this URL.
         */
        @POST("user/bindOpenAccount")
        Call<BaseResponse<RegistBase>> bindOpenAccount(@Query("openIdType") int openType,
                @Query("openId") String openId, @Query("accessToken") String accessToken,
                @Query("telephoneCountryPrefix") String countryPrefix, @Query("telephone") String telephone,
                @Query("authCode") String authCode, @Query("password") String password);

        /**
         * submitManageLocation plus houseNumber. vallage is the wire key for that value in all
         * four location methods.
         */
        @POST("merchantMode/manageCommon/submitMerchantLocation")
        Call<BaseResponse> submitManageLocationWithHouseNumber(@Query("merchantId") int merchantId,
                @Query("countryCode") String countryCode, @Query("provinceCode") String provinceCode,
                @Query("cityCode") String cityCode, @Query("areaCode") String areaCode,
                @Query("street") String street, @Query("vallage") String vallage,
                @Query("houseNumber") String houseNumber);

        /**
         * Like the holiday calendar calls, the JSONArray becomes the text of a single form field.
         */
        @FormUrlEncoded
        @POST("merchantMode/manageCommon/addStandardChargeableServices")
        Call<BaseResponse> addStandardChargeableServices(@Field("merchantId") int merchantId,
                @Field("chargeableServices") JSONArray chargeableServices);

        /**
         * userId is a form field here. When someone is signed in, the interceptor also appends its
         * own userId to the URL, so the request can carry both.
         */
        @FormUrlEncoded
        @POST("coupon/receiveCoupon")
        Call<BaseResponse> receiveCoupon(@Field("userId") long userId, @Field("couponId") int couponId);

        /**
         * For a signed-in user the URL carries userId twice, once from this parameter and once
         * from the interceptor. cursor comes before length.
         */
        @GET("coupon/getUserCouponList")
        Call<BaseResponse<List<CouponBase>>> getUserCouponList(@Query("userId") long userId,
                @Query("cursor") int cursor, @Query("length") int length);

        /**
         * The comment id and the target language are both path segments, so the language code is
         * inside the signed path. It is separate from the lang query value the interceptor adds.
         */
        @GET("merchantComment/{cid}/{lang}")
        Call<BaseResponse<TranslateBase>> translateMerchantComment(@Path("cid") long commentId,
                @Path("lang") String lang);

        /**
         * A null userId is dropped from the query, but for a signed-in user the interceptor's
         * userId is still present.
         */
        @GET("user/myProfile")
        Call<BaseResponse<User>> getMyProfile(@Query("userId") Long userId);

        /**
         * length comes before cursor, the reverse of the merchant order list; getFollowsList has
         * the same shape.
         */
        @GET("user/fansList/{targetUserId}")
        Call<BaseResponse<FansListBase>> getFansList(@Path("targetUserId") Long targetUserId,
                @Query("length") int length, @Query("cursor") int cursor);

        /**
         * Text-only report in the query; submitUserConsumeReportWithImages adds image parts to the
         * same query values.
         */
        @POST("user/userConsumeReport")
        Call<BaseResponse> submitUserConsumeReport(@Query("targetUserId") Long muuId,
                @Query("merchantId") int merchantId, @Query("reportTypeId") int reportTypeId,
                @Query("reportDetail") String reportDetail);

        @Multipart
        @POST("user/userConsumeReport")
        Call<BaseResponse> submitUserConsumeReportWithImages(@Query("targetUserId") Long muuId,
                @Query("merchantId") int merchantId, @Query("reportTypeId") int reportTypeId,
                @Query("reportDetail") String reportDetail, @Part List<MultipartBody.Part> images);

        /**
         * Text-only expression report; the WithImages variant below adds parts and has the same
         * empty-list limit as other multipart lists.
         */
        @POST("user/userExpressionReport")
        Call<BaseResponse> submitUserExpressionReport(@Query("targetUserId") Long targetUserId,
                @Query("reportTypeId") int reportTypeId, @Query("reportDetail") String reportDetail);

        @Multipart
        @POST("user/userExpressionReport")
        Call<BaseResponse> submitUserExpressionReportWithImages(@Query("targetUserId") Long targetUserId,
                @Query("reportTypeId") int reportTypeId, @Query("reportDetail") String reportDetail,
                @Part List<MultipartBody.Part> images);

        /**
         * Multipart avatar upload with the user id in the query; the reply is parsed as FaceBase.
         */
        @Multipart
        @POST("user/modifyAvatar")
        Call<BaseResponse<FaceBase>> modifyUserFace(@Query("userId") Long uuid, @Part MultipartBody.Part file);

        /**
         * Mixes the two encodings: userId goes in the URL and introduction goes in the url-encoded
         * body, so a long introduction does not lengthen the URL.
         */
        @FormUrlEncoded
        @POST("user/modifyIntroInfo")
        Call<BaseResponse> modifyIntroduction(@Query("userId") Long uuid,
                @Field("introduction") String introduction);

        /**
         * Nine values, all in the query string. Null strings, such as an unset career, are omitted
         * rather than sent empty.
         */
        @POST("user/modifyBaseInfo")
        Call<BaseResponse> modifyUserExtendInfo(@Query("userId") Long muuid,
                @Query("userName") String nick, @Query("gender") int gender,
                @Query("birthday") String birthday, @Query("countryCode") String countryCode,
                @Query("provinceCode") String provinceCode, @Query("cityCode") String cityCode,
                @Query("areaCode") String areaCode, @Query("career") String career);

        /**
         * Carries the old number with its code and the new number with its code; all six strings
         * and the user id go in the query.
         */
        @POST("user/changeTelephone")
        Call<BaseResponse> changePhone(@Query("userId") Long uuid,
                @Query("telephoneCountryPrefix") String countryPrefix, @Query("telephone") String phone,
                @Query("authCode") String verificationCode,
                @Query("newTelephoneCountryPrefix") String newCountryPrefix,
                @Query("newTelephone") String newPhone, @Query("newAuthCode") String newVerificationCode);

        /**
         * Exchanges a code for SecurityInfo through a form field. The path auth_wx sits directly
         * under the base path rather than under user.
         */
        @FormUrlEncoded
        @POST("auth_wx")
        Call<BaseResponse<SecurityInfo>> loginByWechatCode(@Field("code") String code);

        /**
         * The merchant id is a String path segment, percent-encoded by Retrofit; length comes
         * before cursor.
         */
        @GET("merchant/{id}/comments")
        Call<BaseResponse<CommentsMerchantGetBase>> getMerchantComments(@Path("id") String id,
                @Query("length") int length, @Query("cursor") int cursor);

        /**
         * Creates a hotel order. price is a BigDecimal query value, and s is passed through as
         * given; it is a separate value from the sign parameter the interceptor appends.
         * checkinUserIds is one string holding every chosen check-in user id.
         */
        @POST("hotel/{merchantId}/roomType/{roomTypeId}/order")
        Call<BaseResponse<OrderBase>> createHotelOrder(@Path("merchantId") String id,
                @Path("roomTypeId") int roomTypeId, @Query("roomNum") int roomNum,
                @Query("arrivalDate") String arrivalDate, @Query("departureDate") String departureDate,
                @Query("isBuyAccidentInsurance") boolean isBuyAccidentInsurance,
                @Query("needInvoice") boolean needInvoice, @Query("invoiceType") int invoiceType,
                @Query("invoiceTitle") String invoiceTitle, @Query("taxNumber") String taxNumber,
                @Query("checkinUserIds") String checkinUserIds, @Query("adultsNum") int adultsNum,
                @Query("childrenNum") int childrenNum, @Query("babiesNum") int babiesNum,
                @Query("price") BigDecimal price, @Query("s") String sign,
                @Query("userCouponId") int userCouponId);

        /**
         * Price query for a room type. The merchant id is a String path segment while the room
         * type id is an int, and the boolean needTakePet is sent as its string form.
         */
        @GET("hotel/{id}/roomType/{roomTypeId}/price")
        Call<BaseResponse<HotelPriceBase>> getHotelPrice(@Path("id") String merchantId,
                @Path("roomTypeId") int roomTypeId, @Query("arrivalDate") String arrivalDate,
                @Query("departureDate") String departureDate, @Query("roomNum") int roomNum,
                @Query("s") String s, @Query("userCouponId") int userCouponId,
                @Query("accidentInsuranceCount") int accidentInsuranceCount,
                @Query("needTakePet") boolean needTakePet);

        /**
         * Old and new passwords both travel as query values.
         */
        @POST("user/modifyLoginPwd")
        Call<BaseResponse> modifyLoginPassword(@Query("oldPassword") String oldPassword,
                @Query("newPassword") String newPassword);

        /**
         * The int argument is sent under the wire key neetNotUsed.
         */
        @POST("user/authCode")
        Call<BaseResponse> sendVerificationCode(@Query("telephoneCountryPrefix") String code,
                @Query("telephone") String phone, @Query("neetNotUsed") int type);

        /**
         * Filtered by year and month strings; getIncomeListByYear hits the same path without
         * month.
         */
        @GET("merchantMode/statistics/incomeList")
        Call<BaseResponse<StatisticsListBean>> getIncomeList(@Query("year") String year,
                @Query("month") String month, @Query("cursor") int cursor, @Query("length") int length);

        /**
         * Text values go in the query and the images are a list of parts declared mid-signature.
         * merchantId is a boxed Integer, so null drops it from the URL. An empty image list leaves
         * the multipart body without parts, which OkHttp rejects.
         */
        @Multipart
        @POST("experiences/experiences")
        Call<BaseResponse> createExperience(@Query("title") String title, @Query("content") String content,
                @Query("categoryId") int categoryId, @Query("merchantId") Integer merchantId,
                @Query("geoLocation") String geoLocation, @Part List<MultipartBody.Part> images,
                @Query("countryCode") String countryCode, @Query("provinceCode") String provinceCode,
                @Query("cityCode") String cityCode);

        /**
         * Phone, prefix and password go in the query; the reply is RegistBase like the other login
         * calls.
         */
        @POST("user/loginByPwd")
        Call<BaseResponse<RegistBase>> loginByPassword(@Query("telephoneCountryPrefix") String code,
                @Query("telephone") String phone, @Query("password") String pwd);

        @POST("user/realName/add")
        Call<BaseResponse> addRealName(@Query("name") String name, @Query("countryCode") String countryCode,
                @Query("identificationNumber") String identificationNumber,
                @Query("identityCardType") int identityCardType);

        /**
         * Takes twenty-one named filters, a map of extra query values, then length and cursor.
         * Null strings are left out of the URL, so unused filters can be passed as null, but
         * Retrofit throws on a null map or on a null key or value inside it. Guest counts are ints
         * here, unlike the hotel search.
         */
        @GET("homestay/search")
        Call<BaseResponse<List<HomestayDetailBase>>> searchHomestays(@Query("keywords") String keywords,
                @Query("arrivalDate") String arrivalDate, @Query("departureDate") String departureDate,
                @Query("adultsNum") int adultsNum, @Query("childrenNum") int childrenNum,
                @Query("babiesNum") int babiesNum, @Query("acceptAnimal") boolean acceptAnimal,
                @Query("acceptQuickBooking") boolean acceptQuickBooking,
                @Query("priceStart") String priceStart, @Query("priceEnd") String priceEnd,
                @Query("merchantSubType") String merchantSubType,
                @Query("facilitiesBasic") String facilitiesBasic,
                @Query("facilitiesAdditional") String facilitiesAdditional,
                @Query("checkinProtocol") String checkinProtocol, @Query("country") String country,
                @Query("province") String province, @Query("city") String city,
                @Query("latStart") String latStart, @Query("lngStart") String lngStart,
                @Query("lngEnd") String lngEnd, @Query("latEnd") String latEnd,
                @QueryMap Map<String, String> queryMap, @Query("length") int length,
                @Query("cursor") int cursor);

        /**
         * Adds a check-in user and returns an Integer; editCheckinUser sends the same six fields
         * against an id in the path.
         */
        @POST("user/checkinUser/add")
        Call<BaseResponse<Integer>> addCheckinUser(@Query("name") String name,
                @Query("countryCode") String countryCode,
                @Query("identificationNumber") String identificationNumber,
                @Query("identityCardType") int identityCardType, @Query("telephone") String telephone,
                @Query("telephoneCountryPrefix") String telephoneCountryPrefix);

        /**
         * Registration with phone, code and password in the query, answered with RegistBase like
         * the login calls.
         */
        @POST("user/regist")
        Call<BaseResponse<RegistBase>> regist(@Query("telephoneCountryPrefix") String code,
                @Query("telephone") String phone, @Query("authCode") String verificationCode,
                @Query("password") String pwd);

        /**
         * Quote for a homestay stay. The id is a String path segment and the coupon id is an int,
         * so a coupon value is always sent.
         */
        @GET("homestay/{id}/price")
        Call<BaseResponse<HomestayPriceBase>> getHomestayPrice(@Path("id") String id,
                @Query("arrivalDate") String arrivalDate, @Query("departureDate") String departureDate,
                @Query("s") String sign, @Query("userCouponId") int userCouponId,
                @Query("accidentInsuranceCount") int accidentInsuranceCount,
                @Query("needTakePet") boolean needTakePet);

        /**
         * Coordinates and place names are strings, so the caller decides their format and
         * precision; cursor comes before length.
         */
        @GET("experiences/getExperienceBySearch")
        Call<BaseResponse<List<ExperienceBase>>> searchExperiences(@Query("keywords") String keyword,
                @Query("countryName") String countryName, @Query("provinceName") String provinceName,
                @Query("cityName") String cityName, @Query("latitude") String latitude,
                @Query("longitude") String longitude, @Query("cursor") int cursor,
                @Query("length") int length);

        /**
         * Counter form of the hotel search: the same twenty-one filters and map as searchHotels
         * but no paging values. Guest counts are strings here, so a null count is dropped from the
         * URL.
         */
        @GET("hotel/search/counter")
        Call<BaseResponse<MerchantCounterBase>> getHotelSearchCounter(@Query("keywords") String keywords,
                @Query("arrivalDate") String arrivalDate, @Query("departureDate") String departureDate,
                @Query("adultsNum") String adultsNum, @Query("childrenNum") String childrenNum,
                @Query("babiesNum") String babiesNum, @Query("acceptAnimal") boolean acceptAnimal,
                @Query("acceptQuickBooking") boolean acceptQuickBooking,
                @Query("priceStart") String priceStart, @Query("priceEnd") String priceEnd,
                @Query("merchantSubType") String merchantSubType,
                @Query("facilitiesBasic") String facilitiesBasic,
                @Query("facilitiesAdditional") String facilitiesAdditional,
                @Query("checkinProtocol") String checkinProtocol, @Query("country") String country,
                @Query("province") String province, @Query("city") String city,
                @Query("latStart") String latStart, @Query("lngStart") String lngStart,
                @Query("lngEnd") String lngEnd, @Query("latEnd") String latEnd,
                @QueryMap Map<String, String> queryMap);

        /**
         * Same filters and map as the counter above, followed by length and then cursor.
         */
        @GET("hotel/search")
        Call<BaseResponse<List<HomestayDetailBase>>> searchHotels(@Query("keywords") String keywords,
                @Query("arrivalDate") String arrivalDate, @Query("departureDate") String departureDate,
                @Query("adultsNum") String adultsNum, @Query("childrenNum") String childrenNum,
                @Query("babiesNum") String babiesNum, @Query("acceptAnimal") boolean acceptAnimal,
                @Query("acceptQuickBooking") boolean acceptQuickBooking,
                @Query("priceStart") String priceStart, @Query("priceEnd") String priceEnd,
                @Query("merchantSubType") String merchantSubType,
                @Query("facilitiesBasic") String facilitiesBasic,
                @Query("facilitiesAdditional") String facilitiesAdditional,
                @Query("checkinProtocol") String checkinProtocol, @Query("country") String country,
                @Query("province") String province, @Query("city") String city,
                @Query("latStart") String latStart, @Query("lngStart") String lngStart,
                @Query("lngEnd") String lngEnd, @Query("latEnd") String latEnd,
                @QueryMap Map<String, String> queryMap, @Query("length") int length,
                @Query("cursor") int cursor);

        /**
         * Homestay order: the same values as createHotelOrder without roomTypeId and roomNum. The
         * BigDecimal is named rent in Java but is sent as price.
         */
        @POST("homestay/{id}/order")
        Call<BaseResponse<OrderBase>> createHomestayOrder(@Path("id") String id,
                @Query("arrivalDate") String arrivalDate, @Query("departureDate") String departureDate,
                @Query("isBuyAccidentInsurance") boolean isBuyAccidentInsurance,
                @Query("needInvoice") boolean needInvoice, @Query("invoiceType") int invoiceType,
                @Query("invoiceTitle") String invoiceTitle, @Query("taxNumber") String taxNumber,
                @Query("checkinUserIds") String checkinUserIds, @Query("adultsNum") int adultsNum,
                @Query("childrenNum") int childrenNum, @Query("babiesNum") int babiesNum,
                @Query("price") BigDecimal rent, @Query("s") String sign,
                @Query("userCouponId") int userCouponId);

        /**
         * Feedback with images; submitFeedback further down is the text-only form of the same
         * path.
         */
        @Multipart
        @POST("system/feedBack")
        Call<BaseResponse> submitFeedbackWithImages(@Query("content") String content,
                @Part List<MultipartBody.Part> images);

        @GET("system/merchantServiceReportTypeList")
        Call<BaseResponse<List<ReportTypeBase>>> getMerchantServiceReportTypes();

        /**
         * DELETE with the experience id as a path segment and no body.
         */
        @DELETE("experiences/{experiencesId}")
        Call<BaseResponse> deleteExperience(@Path("experiencesId") int id);

        @GET("user/inviteList")
        Call<BaseResponse<List<FansAndFollows>>> getInviteList(@Query("length") int length,
                @Query("cursor") int cursor);

        @FormUrlEncoded
        @POST("merchantMode/manageCommon/submitRegularPriceDetail")
        Call<BaseResponse> submitRoomTypeRegularPrice(@Field("merchantId") int merchantId,
                @Field("roomTypeId") int roomTypeId, @Field("regularPrice") float regularPrice);

        /**
         * favoriteType is an int query value, and length comes before cursor.
         */
        @GET("user/favorites")
        Call<BaseResponse<FavoritesBase>> getFavorites(@Query("favoriteType") int type,
                @Query("length") int length, @Query("cursor") int cursor);

        @POST("merchantMode/settleIn/submitHomeStaySubTypeInfo")
        Call<BaseResponse> submitSettleInHomeStaySubType(@Query("applyId") int applyId,
                @Query("merchantSubTypeId") int merchantSubTypeId, @Query("maxCustomers") int maxCustomers,
                @Query("totalBedNum") int totalBedNum, @Query("livingRoomNum") int livingRoomNum,
                @Query("drawingRoomNum") int drawingRoomNum, @Query("toiletNum") int toiletNum);

        /**
         * Room type counterpart of the flag queries, with nine has* flags. Java hasBaseInfo is
         * sent as hasRoomTypeBaseInfo. The narrower getRoomType* methods below send one flag each
         * to the same path.
         */
        @GET("merchantMode/manageHotel/getRoomTypeDataWithFlag")
        Call<BaseResponse<MerchantDataBean>> getRoomTypeMerchantData(@Query("merchantId") int merchantId,
                @Query("roomTypeId") int roomTypeId, @Query("hasRoomTypeBaseInfo") int hasBaseInfo,
                @Query("hasRoomTypeImageList") int hasImageList,
                @Query("hasRoomFacilityList") int hasFacilityList,
                @Query("hasBedRoomList") int hasBedRoomList,
                @Query("hasBedTypeTemplateList") int hasBedTypeTemplateList,
                @Query("hasBookingRuleMinNightsForAWeek") int hasRoomTypeBookingRuleMinNightsForAWeek,
                @Query("hasFeeCustomizeCalendarList") int hasFeeCustomizeCalendarList,
                @Query("hasFeeHolidayCalendarList") int hasFeeHolidayCalendarList,
                @Query("hasFeeSetting") int hasFeeSetting);

        /**
         * bedRoomList is text the caller builds from the bed rooms; submitBedRoomInfoOnly posts it
         * without roomTypeId.
         */
        @FormUrlEncoded
        @POST("merchantMode/manageCommon/submitBedRoomInfo")
        Call<BaseResponse> submitBedRoomInfo(@Field("merchantId") int merchantId,
                @Field("roomTypeId") int roomTypeId, @Field("bedRoomList") String bedRoom_json);

        /**
         * Settle-in identity values go in the query keyed by applyId; the settle-in upload methods
         * share this path.
         */
        @POST("merchantMode/settleIn/submitIDAuthenticationInfo")
        Call<BaseResponse> submitSettleInIdAuthentication(@Query("applyId") int applyId,
                @Query("identityCardType") int identityCardType,
                @Query("identityCardUserName") String identityCardUserName,
                @Query("identityCardNo") String identityCardNo);

        @Multipart
        @POST("merchantMode/manageCommon/submitIDAuthenticationInfo")
        Call<BaseResponse> uploadIdAuthenticationBack(@Query("merchantId") int merchantId,
                @Query("identityCardType") int identityCardType,
                @Query("identityCardUserName") String identityCardUserName,
                @Query("identityCardNo") String identityCardNo, @Part MultipartBody.Part file);

        @Multipart
        @POST("merchantMode/settleIn/submitIDAuthenticationInfo")
        Call<BaseResponse> uploadSettleInIdAuthImages(@Query("applyId") int applyId,
                @Query("identityCardType") int identityCardType,
                @Query("identityCardUserName") String identityCardUserName,
                @Query("identityCardNo") String identityCardNo, @Part MultipartBody.Part frontImage,
                @Part MultipartBody.Part backImage);

        /**
         * The three fee amounts are strings, and the cleaning fee goes out under the wire key
         * cleanessFee.
         */
        @GET("coupon/getOrderUsableUserCouponList")
        Call<BaseResponse<List<CouponBase>>> getOrderUsableCouponList(@Query("merchantTypeId") int merchantTypeId,
                @Query("merchantId") int merchantId, @Query("roomFee") String roomFee,
                @Query("cleanessFee") String cleaning_fee, @Query("serviceAmountFee") String service_price);

        @Multipart
        @POST("merchantMode/settleIn/submitCertificateImage")
        Call<BaseResponse> uploadSettleInCertificate(@Query("applyId") int applyId, @Part MultipartBody.Part file);

        /**
         * Sent with favoriteType and favoriteItemId, whereas removeFavorite uses the keys
         * referenceType and referenceId.
         */
        @POST("user/favorites")
        Call<BaseResponse> addFavorite(@Query("favoriteType") int favoriteType,
                @Query("favoriteItemId") String favoriteItemId);

        /**
         * Same path and query values as submitBusinessLicence, so the two build identical
         * requests.
         */
        @POST("merchantMode/manageCommon/submitCertificateImage")
        Call<BaseResponse> updateBusinessLicence(@Query("merchantId") int merchantId,
                @Query("businessLicenceNo") String businessLicenceNum,
                @Query("businessLicenceCompanyName") String businessLicenceCompanyName);

        @Multipart
        @POST("merchantMode/manageCommon/submitCertificateImage")
        Call<BaseResponse> uploadBusinessLicenceBack(@Query("merchantId") int merchantId,
                @Query("businessLicenceNo") String businessLicenceNum,
                @Query("businessLicenceCompanyName") String businessLicenceCompanyName, @Part MultipartBody.Part file);

        /**
         * The company name precedes the licence number here, the reverse of the manageCommon
         * licence methods, so positional arguments must follow this declaration.
         */
        @Multipart
        @POST("merchantMode/settleIn/submitCertificateImage")
        Call<BaseResponse> uploadSettleInBusinessLicenceImages(@Query("applyId") int applyId,
                @Query("businessLicenceCompanyName") String businessLicenceCompanyName,
                @Query("businessLicenceNo") String businessLicenceNo, @Part MultipartBody.Part frontImage,
                @Part MultipartBody.Part backImage);

        /**
         * Returns the created ChargeableServiceBean. unitPrice is text, as in
         * updateChargeableService.
         */
        @FormUrlEncoded
        @POST("merchantMode/manageCommon/addCustomizeChargeableService")
        Call<BaseResponse<ChargeableServiceBean>> addCustomizeChargeableService(
                @Field("merchantId") int merchantId, @Field("serviceName") String serviceName,
                @Field("serviceDesc") String serviceDesc, @Field("unitName") String unitName,
                @Field("unitPrice") String unitPrice);

        /**
         * Six location values in the query; vallage keeps its spelling as the wire key.
         */
        @POST("merchantMode/manageCommon/submitMerchantLocation")
        Call<BaseResponse> submitManageLocation(@Query("merchantId") int merchantId,
                @Query("countryCode") String countryCode, @Query("provinceCode") String provinceCode,
                @Query("cityCode") String cityCode, @Query("areaCode") String areaCode,
                @Query("street") String street, @Query("vallage") String vallage);

        @POST("merchantMode/settleIn/submitMerchantLocation")
        Call<BaseResponse> submitSettleInLocationWithHouseNumber(@Query("applyId") int applyId,
                @Query("countryCode") String countryCode, @Query("provinceCode") String provinceCode,
                @Query("cityCode") String cityCode, @Query("areaCode") String areaCode,
                @Query("street") String street, @Query("vallage") String vallage,
                @Query("houseNumber") String houseNumber);

        /**
         * Merchant-level holiday data without roomTypeId; the array is sent as the text of one
         * form field.
         */
        @FormUrlEncoded
        @POST("merchantMode/manageCommon/submitHolidayCalendarData")
        Call<BaseResponse> submitHolidayCalendarDataByMerchant(@Field("merchantId") int merchantId,
                @Field("holidayCalendarData") JSONArray holidayCalendarData);

        /**
         * Both the merchant id and the language are path segments and therefore part of the signed
         * path.
         */
        @GET("merchant/{id}/translate/{lang}")
        Call<BaseResponse<TranslateBase>> translateMerchant(@Path("id") long id, @Path("lang") String lang);

        /**
         * userId is a nullable Long, dropped from the query when null.
         */
        @POST("user/logout")
        Call<BaseResponse> logout(@Query("userId") Long userId);

        @GET("user/followsList/{targetUserId}")
        Call<BaseResponse<FansListBase>> getFollowsList(@Path("targetUserId") Long targetUserId,
                @Query("length") int length, @Query("cursor") int cursor);

        @GET("homestay/{id}")
        Call<BaseResponse<HomestayDetailBase>> getHomestayDetail(@Path("id") String id);

        /**
         * The user id is a String path segment and length comes before cursor.
         */
        @GET("merchant/{userId}/getCommentsByUserId")
        Call<BaseResponse<CommentsMerchantGetBase>> getUserComments(@Path("userId") String userId,
                @Query("length") int length, @Query("cursor") int cursor);

        /**
         * The code number and token go in the query, and an OrderBase comes back.
         */
        @POST("merchantMode/order/scan")
        Call<BaseResponse<OrderBase>> scanOrderQrCode(@Query("qrCodeNo") String qrCodeNo,
                @Query("qrToken") String qrToken);

        @POST("user/checkAuthCode")
        Call<BaseResponse> checkAuthCode(@Query("telephoneCountryPrefix") String code,
                @Query("telephone") String phone, @Query("authCode") String verificationCode);

        @POST("user/forgetLoginPwd")
        Call<BaseResponse> resetPwd(@Query("telephoneCountryPrefix") String code,
                @Query("telephone") String phone, @Query("authCode") String verificationCode,
                @Query("password") String pwd);

        /**
         * Counter for the homestay search; unlike searchHomestays, its guest counts are strings
         * and it takes no paging values.
         */
        @GET("homestay/search/counter")
        Call<BaseResponse<MerchantCounterBase>> getHomestaySearchCounter(@Query("keywords") String keywords,
                @Query("arrivalDate") String arrivalDate, @Query("departureDate") String departureDate,
                @Query("adultsNum") String adultsNum, @Query("childrenNum") String childrenNum,
                @Query("babiesNum") String babiesNum, @Query("acceptAnimal") boolean acceptAnimal,
                @Query("acceptQuickBooking") boolean acceptQuickBooking,
                @Query("priceStart") String priceStart, @Query("priceEnd") String priceEnd,
                @Query("merchantSubType") String merchantSubType,
                @Query("facilitiesBasic") String facilitiesBasic,
                @Query("facilitiesAdditional") String facilitiesAdditional,
                @Query("checkinProtocol") String checkinProtocol, @Query("country") String country,
                @Query("province") String province, @Query("city") String city,
                @Query("latStart") String latStart, @Query("lngStart") String lngStart,
                @Query("lngEnd") String lngEnd, @Query("latEnd") String latEnd,
                @QueryMap Map<String, String> queryMap);

        @GET("system/userConsumeReportTypeList")
        Call<BaseResponse<List<ReportTypeBase>>> getUserConsumeReportTypes();

        @GET("experiences/collections/{collectionId}")
        Call<BaseResponse<ExperiencesCompilationBase>> getExperienceCollection(
                @Path("collectionId") int collectionId);

        @GET("homepage/getRecommendMerchants")
        Call<BaseResponse<List<MerchantBase>>> getRecommendMerchants(@Query("cursor") int cursor,
                @Query("length") int length);

        @GET("experiences/getByCategory")
        Call<BaseResponse<List<ExperienceBase>>> getExperiencesByCategory(@Query("categoryId") int id,
                @Query("length") int length, @Query("cursor") int cursor);

        /**
         * Facility ids are joined into one string field by the caller.
         */
        @FormUrlEncoded
        @POST("merchantMode/manageHotel/submitRoomTypeFacilities")
        Call<BaseResponse> submitRoomTypeFacilities(@Field("merchantId") int merchantId,
                @Field("roomTypeId") int roomTypeId, @Field("roomFacilities") String facilityIds);

        @POST("merchantMode/manageCommon/submitHotelSubTypeAndName")
        Call<BaseResponse> submitHotelSubTypeAndName(@Query("merchantId") int merchantId,
                @Query("merchantSubTypeId") int merchantSubTypeId,
                @Query("merchantName") String merchantName, @Query("placardText") String placardText);

        @Multipart
        @POST("merchantMode/settleIn/submitIDAuthenticationInfo")
        Call<BaseResponse> uploadSettleInIdAuthFront(@Query("applyId") int applyId,
                @Query("identityCardType") int identityCardType,
                @Query("identityCardUserName") String identityCardUserName,
                @Query("identityCardNo") String identityCardNo, @Part MultipartBody.Part frontImage);

        /**
         * Uploads one image and reads the reply as a String. submitMerchantImages sends image
         * names as one introImageNames string.
         */
        @Multipart
        @POST("merchantMode/manageCommon/uploadMerchantSingleImage")
        Call<BaseResponse<String>> uploadMerchantImage(@Query("merchantId") int merchantId,
                @Part MultipartBody.Part file);

        /**
         * DELETE carrying its values in the query string rather than in a body.
         */
        @DELETE("user/favorites")
        Call<BaseResponse> removeFavorite(@Query("referenceType") int referenceType,
                @Query("referenceId") String referenceId);

        @POST("merchantMode/settleIn/submitCertificateImage")
        Call<BaseResponse> submitSettleInBusinessLicence(@Query("applyId") int applyId,
                @Query("businessLicenceCompanyName") String businessLicenceCompanyName,
                @Query("businessLicenceNo") String businessLicenceNo);

        @Multipart
        @POST("merchantMode/settleIn/submitCertificateImage")
        Call<BaseResponse> uploadSettleInBusinessLicenceFront(@Query("applyId") int applyId,
                @Query("businessLicenceCompanyName") String businessLicenceCompanyName,
                @Query("businessLicenceNo") String businessLicenceNo, @Part MultipartBody.Part frontImage);

        /**
         * The amount is a String, so its decimal text is sent without float rounding.
         */
        @POST("merchantMode/statistics/submitWithDrawApply")
        Call<BaseResponse> submitWithdrawApply(@Query("bankId") int bankid,
                @Query("bankBubName") String bankBubName, @Query("bankCardNo") String bankCardNo,
                @Query("bankUserName") String bankUserName, @Query("money") String money);

        @POST("merchantMode/settleIn/submitMerchantLocation")
        Call<BaseResponse> submitSettleInLocation(@Query("applyId") int applyId,
                @Query("countryCode") String countryCode, @Query("provinceCode") String provinceCode,
                @Query("cityCode") String cityCode, @Query("areaCode") String areaCode,
                @Query("street") String street, @Query("vallage") String vallage);

        @GET("user/merchantHomepage")
        Call<BaseResponse<MerchantHomepageBase>> getMerchantHomepage(@Query("targetUserId") Long muuId);

        @GET("user/homepage/{targetUserId}")
        Call<BaseResponse<UserHomepageBase>> getUserHomepage(@Path("targetUserId") Long muuId,
                @Query("length") int length, @Query("cursor") int cursor);

        @POST("user/getWxOpenIdAndToken")
        Call<BaseResponse<String>> getWxOpenId(@Query("code") String code);

        @GET("merchantMode/order/search")
        Call<BaseResponse<List<OrderForListBase>>> searchMerchantOrders(@Query("keywords") String keywords,
                @Query("cursor") int cursor, @Query("length") int length);

        @POST("user/loginByAuthCode")
        Call<BaseResponse<RegistBase>> loginByAuthCode(@Query("telephoneCountryPrefix") String code,
                @Query("telephone") String phone, @Query("authCode") String verificationCode);

        /**
         * The query key here is keyword, singular, while the search endpoints use keywords.
         */
        @GET("search/tips")
        Call<BaseResponse<List<Tip>>> getSearchTips(@Query("keyword") String keyword,
                @Query("city") String city, @Query("lng") String longitude,
                @Query("lat") String latitude);

        @GET("experiences/getExperienceCategoryList")
        Call<BaseResponse<List<ExperienceCategoryBase>>> getExperienceCategories();

        @GET("experiences/getExperienceDetail/{experienceId}")
        Call<BaseResponse<ExperienceBase>> getExperienceDetail(@Path("experienceId") int id);

        @POST("merchantMode/settleIn/submitCooperationType")
        Call<BaseResponse<MerchantForEditBean>> submitCooperationType(
                @Query("merchantTypeId") int merchantTypeId, @Query("cooperationType") int cooperationType);

        @GET("experiences/{experiencesId}/comments")
        Call<BaseResponse<List<ExperienceCommentBase>>> getExperienceComments(@Path("experiencesId") int id,
                @Query("length") int length, @Query("cursor") int cursor);

        /**
         * introImageNames holds all image names in one string; submitEmptyRoomTypeImages posts to
         * the same path without that field.
         */
        @FormUrlEncoded
        @POST("merchantMode/manageHotel/submitRoomTypeImages")
        Call<BaseResponse> submitRoomTypeImages(@Field("merchantId") int merchantId,
                @Field("roomTypeId") int roomTypeId, @Field("introImageNames") String imgIds);

        @POST("merchantMode/settleIn/submitHotelSubTypeAndName")
        Call<BaseResponse> submitSettleInHotelSubTypeAndName(@Query("applyId") int applyId,
                @Query("merchantSubTypeId") int merchantSubTypeId,
                @Query("merchantName") String merchantName, @Query("placardText") String placardText);

        @Multipart
        @POST("merchantMode/settleIn/submitIDAuthenticationInfo")
        Call<BaseResponse> uploadSettleInIdAuthImage(@Query("applyId") int applyId,
                @Query("identityCardType") int identityCardType,
                @Query("identityCardUserName") String identityCardUserName,
                @Query("identityCardNo") String identityCardNo, @Part MultipartBody.Part image);

        @Multipart
        @POST("merchantMode/settleIn/uploadMerchantApplySingleImage")
        Call<BaseResponse<String>> uploadSettleInApplyImage(@Query("applyId") int applyId,
                @Part MultipartBody.Part file);

        /**
         * Follow-up comment text goes in the query with the order id.
         */
        @POST("order/chaseComment")
        Call<BaseResponse> chaseOrderComment(@Query("orderId") int orderId,
                @Query("content") String content);

        /**
         * Latitude and longitude are strings in the query; submitSettleInLngLat sends them keyed
         * by applyId.
         */
        @POST("merchantMode/manageCommon/submitMerchantLngLat")
        Call<BaseResponse> submitManageLngLat(@Query("merchantId") int merchantId,
                @Query("latitude") String latitude, @Query("longitude") String longitude);

        @Multipart
        @POST("merchantMode/settleIn/submitCertificateImage")
        Call<BaseResponse> uploadSettleInBusinessLicence(@Query("applyId") int applyId,
                @Query("businessLicenceCompanyName") String businessLicenceCompanyName,
                @Query("businessLicenceNo") String businessLicenceNo, @Part MultipartBody.Part image);

        /**
         * Takes one boxed Long; unfollowUser has the identical shape on its own path.
         */
        @POST("user/follow")
        Call<BaseResponse> followUser(@Query("targetUserId") Long targetUserId);

        @GET("experiences/getByUserId/{targetUserId}")
        Call<BaseResponse<List<ExperienceBase>>> getUserExperiences(@Path("targetUserId") Long id,
                @Query("length") int length, @Query("cursor") int cursor);

        /**
         * merchantTypeId is a String here, while submitCooperationType passes one as an int.
         */
        @GET("merchantMode/common/merchantSubTypeList")
        Call<BaseResponse<List<HotelTypeBean>>> getMerchantSubTypes(@Query("merchantTypeId") String merchantTypeId);

        /**
         * Same path as getIncomeList without month, so the month key is absent from the URL.
         */
        @GET("merchantMode/statistics/incomeList")
        Call<BaseResponse<StatisticsListBean>> getIncomeListByYear(@Query("year") String year,
                @Query("cursor") int cursor, @Query("length") int length);

        @GET("search")
        Call<BaseResponse<NearBase>> searchNearby(@Query("keywords") String keywords,
                @Query("longitude") String longitude, @Query("latitude") String latitude);

        @GET("experiences/homepage")
        Call<BaseResponse<ExperiencesHomepageBase>> getExperiencesHomepage();

        /**
         * favoriteExperience and unfavoriteExperience share this path and differ only in method,
         * POST versus DELETE.
         */
        @POST("experiences/favorites/{experienceId}")
        Call<BaseResponse> favoriteExperience(@Path("experienceId") int id);

        @FormUrlEncoded
        @POST("merchantMode/manageHotel/publishRoomType")
        Call<BaseResponse> publishRoomType(@Field("merchantId") int merchantId,
                @Field("roomTypeId") int roomtypeId);

        /**
         * Sends only two flags to the homestay flag endpoint; the other flags are absent from the
         * URL rather than sent as zero.
         */
        @GET("merchantMode/manageHomeStay/getMerchantDataWithFlag")
        Call<BaseResponse<MerchantDataBean>> getHomeStayBasicAndSecurityFacilities(
                @Query("merchantId") int merchantId, @Query("hasFacilitiesBasicList") int hasFacilitiesBasicList,
                @Query("hasFacilitiesSecurityList") int hasFacilitiesSecurityList);

        @FormUrlEncoded
        @POST("merchantMode/manageHotel/submitRoomTypeDesc")
        Call<BaseResponse> submitRoomTypeDescription(@Field("merchantId") int merchantId,
                @Field("roomTypeId") int roomTypeId, @Field("description") String description);

        @FormUrlEncoded
        @POST("merchantMode/manageCommon/submitBedRoomInfo")
        Call<BaseResponse> submitBedRoomInfoOnly(@Field("merchantId") int merchantId,
                @Field("bedRoomList") String bedRoom_json);

        @POST("merchantMode/settleIn/submitMerchantLngLat")
        Call<BaseResponse> submitSettleInLngLat(@Query("applyId") int applyId,
                @Query("latitude") String latitude, @Query("longitude") String longitude);

        @POST("user/unFollow")
        Call<BaseResponse> unfollowUser(@Query("targetUserId") Long targetUserId);

        /**
         * returnUrl is a query value, percent-encoded by Retrofit, and the reply is read as a
         * String.
         */
        @GET("user/getZhimaCreditScoreUrl")
        Call<BaseResponse<String>> getZhimaCreditScoreUrl(@Query("returnUrl") String returnUrl);

        @GET("homepage/data")
        Call<BaseResponse<HomePageBase>> getHomepageData();

        @DELETE("experiences/favorites/{experienceId}")
        Call<BaseResponse> unfavoriteExperience(@Path("experienceId") int id);

        @GET("merchantMode/manageHomeStay/getMerchantDataWithFlag")
        Call<BaseResponse<MerchantDataBean>> getHomeStayAdditionalFacilities(@Query("merchantId") int merchantId,
                @Query("hasFacilitiesAdditionalList") int hasFacilitiesAdditionalList);

        @GET("merchantMode/manageHomeStay/getMerchantDataWithFlag")
        Call<BaseResponse<MerchantDataBean>> getHomeStayBookingRule(@Query("merchantId") int merchantId,
                @Query("hasBookingRule") int hasBookingRule,
                @Query("hasBookingRuleMinNightsForAWeek") int hasBookingRuleMinNightsForAWeek);

        /**
         * notBookableDates is one string; submitNotBookableDatesForMerchant posts the same path
         * without roomTypeId.
         */
        @FormUrlEncoded
        @POST("merchantMode/manageCommon/submitCustomizeCalendarNotBookableDates")
        Call<BaseResponse> submitNotBookableDates(@Field("merchantId") int merchantId,
                @Field("roomTypeId") int roomTypeId,
                @Field("notBookableDates") String notBookableDates);

        @FormUrlEncoded
        @POST("merchantMode/manageCommon/submitAdditionalFacilities")
        Call<BaseResponse> submitAdditionalFacilities(@Field("merchantId") int merchantId,
                @Field("additionalFacilities") String additionalIds);

        @FormUrlEncoded
        @POST("merchantMode/manageCommon/submitBasicAndSecurityFacilities")
        Call<BaseResponse> submitBasicAndSecurityFacilities(@Field("merchantId") int merchantId,
                @Field("basicFacilities") String basic_facility,
                @Field("securityFacilities") String security_facility);

        @GET("hotel/{id}")
        Call<BaseResponse<HotelBase>> getHotelDetail(@Path("id") String id);

        @GET("merchantMode/common/zhimaCreditLevels")
        Call<BaseResponse<List<ZMXYLevelBean>>> getZhimaCreditLevels();

        @POST("experiences/praise/{experienceId}")
        Call<BaseResponse> praiseExperience(@Path("experienceId") int id);

        @GET("merchantMode/manageHomeStay/getMerchantDataWithFlag")
        Call<BaseResponse<MerchantDataBean>> getHomeStayChargeableServices(@Query("merchantId") int merchantId,
                @Query("hasChargeableServiceList") int hasChargeableServiceList);

        /**
         * Hotel twin of getHomeStayBasicAndSecurityFacilities; only the manageHotel path segment
         * differs.
         */
        @GET("merchantMode/manageHotel/getMerchantDataWithFlag")
        Call<BaseResponse<MerchantDataBean>> getHotelBasicAndSecurityFacilities(
                @Query("merchantId") int merchantId, @Query("hasFacilitiesBasicList") int hasFacilitiesBasicList,
                @Query("hasFacilitiesSecurityList") int hasFacilitiesSecurityList);

        /**
         * Carries roomTypeId; deleteCustomizedCalendarFeeByDates posts to the same path without
         * it. The Java day parameter is sent as customizedDates.
         */
        @FormUrlEncoded
        @POST("merchantMode/manageCommon/deleteCustomizeCalendarFee")
        Call<BaseResponse> deleteCustomizedCalendarFee(@Field("merchantId") int merchantId,
                @Field("roomTypeId") int roomTypeId, @Field("customizedDates") String day);

        @FormUrlEncoded
        @POST("merchantMode/manageCommon/submitMerchantImages")
        Call<BaseResponse> submitMerchantImages(@Field("merchantId") int merchantId,
                @Field("introImageNames") String imgIds);

        /**
         * The hotel id is an int path segment and both dates are strings.
         */
        @GET("hotel/{id}/roomTypePriceList")
        Call<BaseResponse<List<RoomTypePriceListBase>>> getRoomTypePriceList(@Path("id") int hotelId,
                @Query("arrivalDate") String strArrivalDate, @Query("departureDate") String strDepartDate);

        @POST("system/feedBack")
        Call<BaseResponse> submitFeedback(@Query("content") String content);

        @GET("user/checkinUser/list")
        Call<BaseResponse<List<CheckinUserBase>>> getCheckinUsers();

        @POST("experiences/commentPraise/{experienceCommentId}")
        Call<BaseResponse> praiseExperienceComment(@Path("experienceCommentId") int id);

        @GET("merchantMode/manageHomeStay/getMerchantDataWithFlag")
        Call<BaseResponse<MerchantDataBean>> getHomeStayBaseInfo(@Query("merchantId") int merchantId,
                @Query("hasMerchantBaseInfo") int hasMerchantBaseInfo);

        @GET("merchantMode/manageHotel/getRoomTypeDataWithFlag")
        Call<BaseResponse<MerchantDataBean>> getRoomTypeBedTypeTemplates(@Query("merchantId") int merchantId,
                @Query("roomTypeId") int roomTypeId,
                @Query("hasBedTypeTemplateList") int hasBedTypeTemplateList);

        /**
         * A form-encoded POST answered with SettableBean; getMerchantActivitySettableInfo sends
         * the same request without roomTypeId.
         */
        @FormUrlEncoded
        @POST("merchantMode/manageCommon/getActivitySettableInfo")
        Call<BaseResponse<SettableBean>> getActivitySettableInfo(@Field("merchantId") int merchantId,
                @Field("roomTypeId") int roomTypeId, @Field("customizedDates") String customizedDates);

        @FormUrlEncoded
        @POST("merchantMode/settleIn/submitMerchantImages")
        Call<BaseResponse> submitSettleInImages(@Field("applyId") int applyId,
                @Field("introImageNames") String introImageNames);

        @GET("user/realName")
        Call<BaseResponse<UserRealNameBase>> getRealName();

        @FormUrlEncoded
        @POST("merchantMode/manageCommon/publishMerchant")
        Call<BaseResponse> publishMerchant(@Field("merchantId") int id);

        @GET("merchantMode/manageHomeStay/getMerchantDataWithFlag")
        Call<BaseResponse<MerchantDataBean>> getHomeStayCheckinProtocols(@Query("merchantId") int merchantId,
                @Query("hasCheckinProtocolList") int hasCheckinProtocolList);

        @GET("merchantMode/manageHotel/getRoomTypeDataWithFlag")
        Call<BaseResponse<MerchantDataBean>> getRoomTypeFacilities(@Query("merchantId") int merchantId,
                @Query("roomTypeId") int roomTypeId, @Query("hasRoomFacilityList") int hasRoomFacilityList);

        @FormUrlEncoded
        @POST("merchantMode/manageCommon/submitMerchantDesc")
        Call<BaseResponse> submitMerchantDesc(@Field("merchantId") int merchantId,
                @Field("baseDesc") String baseDesc);

        @GET("merchantMode/manageHotel/hotelBaseAndRoomTypeList")
        Call<BaseResponse<HotelHouseTypeBean>> getHotelBaseAndRoomTypes();

        /**
         * DELETE with the id in the path, answered with an Integer like addCheckinUser.
         */
        @DELETE("user/checkinUser/{id}/delete")
        Call<BaseResponse<Integer>> deleteCheckinUser(@Path("id") int id);

        @GET("merchantMode/manageHomeStay/getMerchantDataWithFlag")
        Call<BaseResponse<MerchantDataBean>> getHomeStayDefects(@Query("merchantId") int merchantId,
                @Query("hasDefectList") int hasDefectList);

        @GET("merchantMode/manageHotel/getRoomTypeDataWithFlag")
        Call<BaseResponse<MerchantDataBean>> getRoomTypeCustomizeCalendar(@Query("merchantId") int merchantId,
                @Query("roomTypeId") int roomTypeId,
                @Query("hasFeeCustomizeCalendarList") int hasFeeCustomizeCalendarList);

        @FormUrlEncoded
        @POST("merchantMode/manageCommon/submitMerchantName")
        Call<BaseResponse> submitMerchantName(@Field("merchantId") int merchantId,
                @Field("merchantName") String merchantName);

        @GET("merchantMode/manageHotel/roomTypeTemplates")
        Call<BaseResponse<List<HotelRoomBedTypeBean>>> getRoomTypeTemplates();

        /**
         * The Java parameter orderNo is sent under the wire key orderId.
         */
        @GET("order/detail")
        Call<BaseResponse<OrderDetailBase>> getOrderDetail(@Query("orderId") int orderNo);

        @GET("merchantMode/manageHomeStay/getMerchantDataWithFlag")
        Call<BaseResponse<MerchantDataBean>> getHomeStayFeeSetting(@Query("merchantId") int merchantId,
                @Query("hasFeeSetting") int hasFeeSetting);

        @GET("merchantMode/manageHotel/getRoomTypeDataWithFlag")
        Call<BaseResponse<MerchantDataBean>> getRoomTypeFeeSetting(@Query("merchantId") int merchantId,
                @Query("roomTypeId") int roomTypeId, @Query("hasFeeSetting") int hasFeeSetting);

        @FormUrlEncoded
        @POST("merchantMode/settleIn/submitMerchantName")
        Call<BaseResponse> submitSettleInMerchantName(@Field("applyId") int applyId,
                @Field("merchantName") String merchantName);

        @GET("merchantMode/common/systemConfigSuggest")
        Call<BaseResponse<SystemConfigureBean>> getSystemConfigSuggest();

        /**
         * Merchant-side counterpart of getOrderDetail, parsed into the same OrderDetailBase type.
         */
        @GET("merchantMode/order/detail")
        Call<BaseResponse<OrderDetailBase>> getMerchantOrderDetail(@Query("orderId") int orderId);

        @GET("merchantMode/manageHomeStay/getMerchantDataWithFlag")
        Call<BaseResponse<MerchantDataBean>> getHomeStayHolidayCalendar(@Query("merchantId") int merchantId,
                @Query("hasFeeHolidayCalendarList") int hasFeeHolidayCalendarList);

        @GET("merchantMode/manageHotel/getRoomTypeDataWithFlag")
        Call<BaseResponse<MerchantDataBean>> getRoomTypeHolidayCalendar(@Query("merchantId") int merchantId,
                @Query("roomTypeId") int roomTypeId,
                @Query("hasFeeHolidayCalendarList") int hasFeeHolidayCalendarList);

        @FormUrlEncoded
        @POST("merchantMode/manageCommon/submitCustomizeCalendarNotBookableDates")
        Call<BaseResponse> submitNotBookableDatesForMerchant(@Field("merchantId") int merchantId,
                @Field("notBookableDates") String notBookableDates);

        @GET("merchantMode/manageHomeStay/allMerchantsOfMe")
        Call<BaseResponse<MerchantBean>> getMyMerchants();

        @POST("order/cancel")
        Call<BaseResponse> cancelOrder(@Query("orderId") int orderno);

        /**
         * The order number is an int path segment, so it is signed; utilId is a query int.
         */
        @GET("order/{orderNo}/createPaymentUtilParameters")
        Call<BaseResponse<PayBase>> createPaymentParameters(@Path("orderNo") int orderNo,
                @Query("utilId") int utilId);

        @FormUrlEncoded
        @POST("merchantMode/manageCommon/submitPricingStrategy")
        Call<BaseResponse> submitRoomTypePricingStrategy(@Field("merchantId") int merchantId,
                @Field("roomTypeId") int roomTypeId, @Field("pricingStrategy") int pricingStrategy);

        @FormUrlEncoded
        @POST("merchantMode/manageCommon/deleteCustomizeCalendarFee")
        Call<BaseResponse> deleteCustomizedCalendarFeeByDates(@Field("merchantId") int merchantId,
                @Field("customizedDates") String day);

        @GET("merchantMode/calendar/preferredCalendarDetail")
        Call<BaseResponse<HousingCalendarBaseBean>> getPreferredCalendarDetail();

        @POST("merchantMode/order/checkoutNeedArbitration")
        Call<BaseResponse<OrderForListBase>> requestCheckoutArbitration(@Query("orderId") int orderId);

        @GET("order/list")
        Call<BaseResponse<List<OrderForListBase>>> getOrderList(@Query("cursor") int cursor,
                @Query("length") int length);

        @GET("merchantMode/order/serviceRatingAndComments")
        Call<BaseResponse<CommentsMerchantGetBase>> getServiceRatingAndComments(@Query("orderId") int orderId,
                @Query("cursor") int cursor, @Query("length") int length);

        /**
         * The Java parameter code is sent as checkinVoucherNo.
         */
        @POST("merchantMode/order/accept")
        Call<BaseResponse<OrderForListBase>> acceptOrder(@Query("orderId") int orderId,
                @Query("checkinVoucherNo") String code);

        @GET("merchantMode/statistics/homepage")
        Call<BaseResponse<StatisticsBaseBean>> getStatisticsHomepage();

        @POST("order/delete")
        Call<BaseResponse> deleteOrder(@Query("orderId") int orderno);

        @GET("merchantMode/manageHomeStay/getMerchantDataWithFlag")
        Call<BaseResponse<MerchantDataBean>> getHomeStayBedTypeTemplates(@Query("merchantId") int merchantId,
                @Query("hasBedTypeTemplateList") int hasBedTypeTemplateList);

        @GET("user/messages")
        Call<BaseResponse<MessageBean>> getUserMessages(@Query("msgType") int type,
                @Query("cursor") int cursor, @Query("length") int length);

        @FormUrlEncoded
        @POST("merchantMode/manageCommon/getActivitySettableInfo")
        Call<BaseResponse<SettableBean>> getMerchantActivitySettableInfo(@Field("merchantId") int merchantId,
                @Field("customizedDates") String customizedDates);

        /**
         * Parsed into User, the same type that getMyProfile returns.
         */
        @GET("user/getUserZhimaCreditPoint")
        Call<BaseResponse<User>> getZhimaCreditPoint();

        @POST("order/refund")
        Call<BaseResponse> refundOrder(@Query("orderId") int orderno);

        @GET("merchantMode/manageHotel/getMerchantDataWithFlag")
        Call<BaseResponse<MerchantDataBean>> getHotelAdditionalFacilities(@Query("merchantId") int merchantId,
                @Query("hasFacilitiesAdditionalList") int hasFacilitiesAdditionalList);

        @GET("merchantMode/me/messages")
        Call<BaseResponse<MessageBean>> getMerchantMessages(@Query("msgType") int type,
                @Query("cursor") int cursor, @Query("length") int length);

        @GET("user/banks")
        Call<BaseResponse<List<MyBankBean>>> getMyBanks();

        @GET("order/{orderId}/refundInfo")
        Call<BaseResponse<fundInfoBase>> getRefundInfo(@Path("orderId") int orderno);

        @GET("merchantMode/manageHotel/getMerchantDataWithFlag")
        Call<BaseResponse<MerchantDataBean>> getHotelChargeableServices(@Query("merchantId") int merchantId,
                @Query("hasChargeableServiceList") int hasChargeableServiceList);

        @GET("merchantMode/statistics/withDrawInfo")
        Call<BaseResponse<WithDrawInfo>> getWithdrawInfo();

        @POST("order/checkInVoucher")
        Call<BaseResponse<CheckInBase>> createCheckInVoucher(@Query("orderId") int orderId);

        @GET("merchantMode/manageHotel/getMerchantDataWithFlag")
        Call<BaseResponse<MerchantDataBean>> getHotelBaseInfo(@Query("merchantId") int merchantId,
                @Query("hasMerchantBaseInfo") int hasMerchantBaseInfo);

        @GET("system/systemBanks")
        Call<BaseResponse<List<BankBean>>> getSystemBanks();

        @GET("order/myServiceRating")
        Call<BaseResponse<ServiceRating>> getMyServiceRating(@Query("orderId") int orderId);

        @GET("merchantMode/manageHotel/getMerchantDataWithFlag")
        Call<BaseResponse<MerchantDataBean>> getHotelCheckinProtocols(@Query("merchantId") int merchantId,
                @Query("hasCheckinProtocolList") int hasCheckinProtocolList);

        @GET("system/customerServiceTelephone")
        Call<BaseResponse<String>> getCustomerServiceTelephone();

        /**
         * Carries only merchantId, so the request differs from submitMerchantImages by the absence
         * of introImageNames.
         */
        @FormUrlEncoded
        @POST("merchantMode/manageCommon/submitMerchantImages")
        Call<BaseResponse> submitEmptyMerchantImages(@Field("merchantId") int merchantId);

        @GET("merchantMode/manageHotel/getMerchantDataWithFlag")
        Call<BaseResponse<MerchantDataBean>> getHotelDefects(@Query("merchantId") int merchantId,
                @Query("hasDefectList") int hasDefectList);

        @GET("experiences/getUserConsumedMerchantList")
        Call<BaseResponse<List<MerchantBase>>> getConsumedMerchants();

        /**
         * Settle-in twin of submitEmptyMerchantImages, keyed by applyId.
         */
        @FormUrlEncoded
        @POST("merchantMode/settleIn/submitMerchantImages")
        Call<BaseResponse> submitEmptySettleInImages(@Field("applyId") int applyId);

        @GET("merchantMode/manageHotel/getMerchantDataWithFlag")
        Call<BaseResponse<MerchantDataBean>> getHotelBookingRule(@Query("merchantId") int merchantId,
                @Query("hasBookingRule") int hasBookingRule);

        /**
         * The reply is parsed straight into GeoCountry objects from the db package.
         */
        @GET("merchantMode/manageCommon/availableCountry")
        Call<BaseResponse<List<GeoCountry>>> getAvailableCountries();

        @GET("merchantMode/settleIn/applyId/{applyId}")
        Call<BaseResponse<PoolMerchantBean>> getSettleInApplication(@Path("applyId") int applyId);

        @FormUrlEncoded
        @POST("merchantMode/manageCommon/deleteCustomizeChargeableService")
        Call<BaseResponse> deleteChargeableService(@Field("merchantId") int merchantId,
                @Field("serviceId") int serviceId);

        /**
         * Takes no parameters, so any language reaches the server only through the lang query
         * value the interceptor appends; if signing throws, no lang is sent.
         */
        @POST("user/setPreferredLanguage")
        Call<BaseResponse> setPreferredLanguage();

        @GET("merchantMode/manageHomeStay/homeStayPreviewInfo")
        Call<BaseResponse<HousingPreviewBean>> getHomeStayPreview(@Query("merchantId") int merchantId);

        @FormUrlEncoded
        @POST("merchantMode/manageHotel/submitRoomTypeImages")
        Call<BaseResponse> submitEmptyRoomTypeImages(@Field("merchantId") int merchantId,
                @Field("roomTypeId") int roomTypeId);

        /**
         * The hotel preview is parsed into HotelBase, the same type as getHotelDetail.
         */
        @GET("merchantMode/manageHotel/hotelPreviewInfo")
        Call<BaseResponse<HotelBase>> getHotelPreview(@Query("merchantId") int merchantId);

        /**
         * acceptQuickBooking is an int form field here, while the search calls send a boolean
         * query value with that name.
         */
        @FormUrlEncoded
        @POST("merchantMode/manageCommon/submitAcceptQuickBooking")
        Call<BaseResponse> submitAcceptQuickBooking(@Field("merchantId") int merchantId,
                @Field("acceptQuickBooking") int acceptQuickBooking);

        /**
         * Takes only merchantId; pullMerchantOffShelves has the same shape on its own path.
         */
        @FormUrlEncoded
        @POST("merchantMode/manageCommon/putOnShelves")
        Call<BaseResponse> putMerchantOnShelves(@Field("merchantId") int merchantId);

        /**
         * Merchant-level strategy code; submitRoomTypePricingStrategy posts to the same path with
         * roomTypeId added.
         */
        @FormUrlEncoded
        @POST("merchantMode/manageCommon/submitPricingStrategy")
        Call<BaseResponse> submitPricingStrategy(@Field("merchantId") int merchantId,
                @Field("pricingStrategy") int pricingStrategy);

        @FormUrlEncoded
        @POST("merchantMode/manageCommon/pullOffShelves")
        Call<BaseResponse> pullMerchantOffShelves(@Field("merchantId") int merchantId);

        /**
         * Counterpart of putRoomTypeOnShelves with the same two fields; the Java roomtypeId is
         * sent as roomTypeId.
         */
        @FormUrlEncoded
        @POST("merchantMode/manageHotel/pullRoomTypeOffShelves")
        Call<BaseResponse> pullRoomTypeOffShelves(@Field("merchantId") int merchantId,
                @Field("roomTypeId") int roomtypeId);
    }
}
