/*
 * Hosts a web map in a WebView where the user confirms a property's location, then sends the
 * chosen coordinates to the server and moves a multi-step add-housing flow forward. When the page
 * finishes loading, the fragment builds an address JSON from whichever merchant bean the host
 * activity holds, with country, province, city and area names read in the saved language from a
 * local database, and passes it to the page's getResults function. The next-step button calls the
 * page's getConfirmLocation. The page answers through getLat on the injected "android" object, and
 * the request chain that follows reloads merchant data and tells the listener which step to show.
 * The page can also send numbered codes through emitMsg, which open a retry dialog.
 */
package cn.lorvedex.ui_business.fragment;

import android.annotation.SuppressLint;
import android.content.DialogInterface;
import android.database.sqlite.SQLiteDatabase;
import android.net.http.SslError;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.JavascriptInterface;
import android.webkit.SslErrorHandler;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.lorvedex.R;
import cn.lorvedex.bean.BaseResponse;
import cn.lorvedex.bean.housing.MerchantDataBean;
import cn.lorvedex.bean.housing.PoolMerchantBean;
import cn.lorvedex.net2.ApiClient;
import cn.lorvedex.net2.ApiCallback;
import cn.lorvedex.db.DaoMaster;
import cn.lorvedex.db.DaoSession;
import cn.lorvedex.db.GeoArea;
import cn.lorvedex.db.GeoAreaDao;
import cn.lorvedex.db.GeoCity;
import cn.lorvedex.db.GeoCityDao;
import cn.lorvedex.db.GeoCountry;
import cn.lorvedex.db.GeoProvince;
import cn.lorvedex.db.GeoProvinceDao;
import cn.lorvedex.util.DatabaseOpener;
import cn.lorvedex.util.JsonBuilder;
import cn.lorvedex.util.AppHelper;
import cn.lorvedex.ui.BaseFragment;
import cn.lorvedex.ui.widget.LoadDialogView;
import cn.lorvedex.ui_business.Interface.AddHousingListener;
import cn.lorvedex.ui_business.activity.AddHousingdetailsActivity;

import retrofit2.Response;

import java.util.Iterator;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Several methods cast getActivity() to AddHousingdetailsActivity, so the fragment only works
 * inside that activity.
 */
public class HousingMapfragment extends BaseFragment implements View.OnClickListener {
    @BindView(R.id.btn_next_step6)
    Button btn_next_step;
    @BindView(R.id.ll_all)
    View ll_all;
    @BindView(R.id.wv)
    WebView webView;
    public static final int index = 5;
    private LoadDialogView mloadDialogView;
    /**
     * Receives the reloaded merchant beans, the next step number and the Finish request. It comes
     * from the two-argument constructor, or from the host activity when it implements
     * AddHousingListener.
     */
    private AddHousingListener mlistene;
    /**
     * Read from the host activity in init and sent with every coordinate submission and reload
     * request.
     */
    private int merchantId;
    /**
     * Decides the submit endpoint, the reload request and the next step. Types 1 and 4 use the
     * manage endpoint, types 2, 3, 5 and 6 use the settle-in endpoint, and any other value only
     * closes the loader.
     */
    private int type;

    @SuppressLint("ValidFragment")
    public HousingMapfragment(AddHousingListener mlistene, int type) {
        this.mlistene = mlistene;
        this.type = type;
    }

    /**
     * With this constructor type stays 0, which submit treats as its default case, and mlistene is
     * only recovered from the host activity in onCreateView.
     */
    public HousingMapfragment() {
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        // With a null root the layout's own root layout params are not applied at inflation.
        View view = inflater.inflate(R.layout.fragment_add_housing_information_5, null);
        ButterKnife.bind(this, view);
        // Uses the activity as the listener only when no listener came through the constructor.
        if (mlistene == null && getActivity() instanceof AddHousingListener) {
            mlistene = (AddHousingListener) getActivity();
        }
        // From API 21 on, mixed-content mode lets the HTTPS page load HTTP subresources the way
        // WebView did before that level.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            webView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }
        WebSettings webSettings = webView.getSettings();
        // 支持js
        webSettings.setJavaScriptEnabled(true);
        // 支持缩放
        webSettings.setSupportZoom(true);
        // The client has to be set before loadUrl below, because its onPageFinished pushes the
        // address into the page.
        webView.setWebViewClient(myClient);
        // 支持js
        webSettings.setJavaScriptEnabled(true);
        // 关闭缓存
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        // 注入JS接口
        webView.addJavascriptInterface(this, "android");
        // The page loaded here has to define getResults and getConfirmLocation, which this class
        // calls, and it can call getLat, LOG and emitMsg through the "android" name.
        webView.loadUrl("https://maps.example/up_location.html");
        // Runs after ButterKnife.bind because it sets listeners on the bound views.
        init();
        return view;
    }

    /**
     * On every finished load, chooses the coordinates to send. The base info of merchantDataBean
     * comes first, then the edit bean, and otherwise empty strings are sent. A pair counts only
     * when both strings are non-empty and neither parses to zero. For example, latitude "0.0"
     * skips that source.
     */
    private WebViewClient myClient = new WebViewClient() {
        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            // Both beans may be null. The checks below cover that case, and initaddress handles it
            // as well.
            MerchantDataBean merchantDataBean = ((AddHousingdetailsActivity) getActivity()).getMerchantDataBean();
            PoolMerchantBean merchantForEditBean = ((AddHousingdetailsActivity) getActivity()).getMerchantForEditBean();
            //原有经纬度
            if (merchantDataBean != null && merchantDataBean.getBaseInfo() != null && !TextUtils.isEmpty(merchantDataBean.getBaseInfo().getLatitude()) && !TextUtils.isEmpty(merchantDataBean.getBaseInfo().getLongitude()) && Double.parseDouble(merchantDataBean.getBaseInfo().getLatitude()) != 0 && Double.parseDouble(merchantDataBean.getBaseInfo().getLongitude()) != 0) {

                try {
                    initaddress(merchantDataBean, merchantForEditBean, merchantDataBean.getBaseInfo().getLatitude(), merchantDataBean.getBaseInfo().getLongitude());
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            } else if (merchantForEditBean != null && !TextUtils.isEmpty(merchantForEditBean.getLatitude()) && !TextUtils.isEmpty(merchantForEditBean.getLongitude()) && Double.parseDouble(merchantForEditBean.getLatitude()) != 0 && Double.parseDouble(merchantForEditBean.getLongitude()) != 0) {
                try {
                    initaddress(merchantDataBean, merchantForEditBean, merchantForEditBean.getLatitude(), merchantForEditBean.getLongitude());
                } catch (JSONException e) {
                    e.printStackTrace();
                }

            } else {
                try {
                    // With no usable stored coordinates the page still gets the address text, but
                    // with empty latitude and longitude.
                    initaddress(merchantDataBean, merchantForEditBean, "", "");
                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }
        }

        // Each exit cancels the handler: the two buttons and the back key. So the page never loads
        // past a certificate error, and the dialog only informs the user.
        @Override
        public void onReceivedSslError(WebView view, final SslErrorHandler mHandler, SslError e) {
            // 证书验证失败时不继续加载
            AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
            builder.setMessage("ssl证书验证失败");
            builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    mHandler.cancel();
                }
            });
            builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    mHandler.cancel();
                }
            });
            builder.setOnKeyListener(new DialogInterface.OnKeyListener() {
                @Override
                public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                    // Acts on ACTION_UP only, so one back press cancels once, and returning true
                    // stops the event from reaching the dialog's default back handling.
                    if (event.getAction() == KeyEvent.ACTION_UP && keyCode == KeyEvent.KEYCODE_BACK) {//截取返回按钮事件
                        mHandler.cancel();
                        dialog.dismiss();
                        return true;
                    }
                    return false;
                }
            });
            final AlertDialog dialog = builder.create();
            dialog.show();
        }
    };

    /**
     * Picks the address source on its own, without regard to where the coordinates came from.
     * merchantDataBean is used when its base info has a country code, otherwise the edit bean when
     * it has one, and otherwise every field stays empty. So coordinates from the edit bean can go
     * with an address from merchantDataBean.
     */
    private void initaddress(MerchantDataBean merchantDataBean, PoolMerchantBean merchantForEditBean, String latitude, String longitude) throws JSONException {
        String areaName = null;
        String country = null;
        String street = null;
        String vallage = null;
        String cityName = null;
        String provinceName = null;
        String houseNumber = null;
        if (merchantDataBean != null && merchantDataBean.getBaseInfo() != null && !TextUtils.isEmpty(merchantDataBean.getBaseInfo().getCountryCode())) {

            //区分语言显示地址
            SQLiteDatabase db = new DatabaseOpener().openDatabase(getActivity());
            // This session is used only for the country scan. The province, city and area lookups
            // below each open a new session on the same database.
            DaoSession daoSession = new DaoMaster(db).newSession();

            // Scans every stored country for the first code that matches exactly. If nothing
            // matches, country stays null and becomes "" further down.
            for (GeoCountry countryItem : daoSession.getGeoCountryDao().loadAll()) {
                if (countryItem.getCountryCode().contentEquals(merchantDataBean.getBaseInfo().getCountryCode())) {
                    country = countryItem.getCountryName(AppHelper.getSavedLanguage());
                    break;
                }
            }
            GeoProvince geoProvince = null;
            try {
                // A lookup that throws IllegalArgumentException leaves the entity null, so its
                // name is later sent as "".
                geoProvince = new DaoMaster(db).newSession().getGeoProvinceDao().queryBuilder()
                        .where(GeoProvinceDao.Properties.ProvinceCode.eq(merchantDataBean.getBaseInfo().getProvinceCode())).unique();
            } catch (IllegalArgumentException e) {
                e.printStackTrace();
            }
            GeoCity geoCity = null;
            try {
                geoCity = new DaoMaster(db).newSession().getGeoCityDao().queryBuilder()
                        .where(GeoCityDao.Properties.CityCode.eq(merchantDataBean.getBaseInfo().getCityCode())).unique();
            } catch (IllegalArgumentException e) {
                e.printStackTrace();
            }
            GeoArea geoArea = null;
            try {
                geoArea = new DaoMaster(db).newSession().getGeoAreaDao().queryBuilder()
                        .where(GeoAreaDao.Properties.AreaCode.eq(merchantDataBean.getBaseInfo().getAreaCode())).unique();
            } catch (IllegalArgumentException e) {
                e.printStackTrace();
            }
            // Localized names come from the language saved in AppHelper. Street, village and house
            // number are copied from the bean unchanged.
            if (geoProvince != null) {
                provinceName = geoProvince.getProvinceName(AppHelper.getSavedLanguage());
            }
            if (geoCity != null) {
                cityName = geoCity.getCityName(AppHelper.getSavedLanguage());

            }
            if (geoArea != null) {
                areaName = geoArea.getAreaName(AppHelper.getSavedLanguage());
            }
            street = merchantDataBean.getBaseInfo().getStreet();
            vallage = merchantDataBean.getBaseInfo().getVallage();
            houseNumber = merchantDataBean.getBaseInfo().getHouseNumber();


        } else if (merchantForEditBean != null && !TextUtils.isEmpty(merchantForEditBean.getCountryCode())) {
            //区分语言显示地址
            SQLiteDatabase db = new DatabaseOpener().openDatabase(getActivity());
            // Same lookups as the branch above, with codes and free-text fields taken from the
            // edit bean.
            DaoSession daoSession = new DaoMaster(db).newSession();

            for (GeoCountry countryItem : daoSession.getGeoCountryDao().loadAll()) {
                if (countryItem.getCountryCode().contentEquals(merchantForEditBean.getCountryCode())) {
                    country = countryItem.getCountryName(AppHelper.getSavedLanguage());
                    break;
                }
            }
            GeoProvince geoProvince = null;
            try {
                geoProvince = new DaoMaster(db).newSession().getGeoProvinceDao().queryBuilder()
                        .where(GeoProvinceDao.Properties.ProvinceCode.eq(merchantForEditBean.getProvinceCode())).unique();
            } catch (IllegalArgumentException e) {
                e.printStackTrace();
            }
            GeoCity geoCity = null;
            try {
                geoCity = new DaoMaster(db).newSession().getGeoCityDao().queryBuilder()
                        .where(GeoCityDao.Properties.CityCode.eq(merchantForEditBean.getCityCode())).unique();
            } catch (IllegalArgumentException e) {
                e.printStackTrace();
            }
            GeoArea geoArea = null;
            try {
                geoArea = new DaoMaster(db).newSession().getGeoAreaDao().queryBuilder()
                        .where(GeoAreaDao.Properties.AreaCode.eq(merchantForEditBean.getAreaCode())).unique();
            } catch (IllegalArgumentException e) {
                e.printStackTrace();
            }
            if (geoProvince != null) {
                provinceName = geoProvince.getProvinceName(AppHelper.getSavedLanguage());
            }
            if (geoCity != null) {
                cityName = geoCity.getCityName(AppHelper.getSavedLanguage());

            }
            if (geoArea != null) {
                areaName = geoArea.getAreaName(AppHelper.getSavedLanguage());
            }
            street = merchantForEditBean.getStreet();
            vallage = merchantForEditBean.getVallage();
            houseNumber = merchantForEditBean.getHouseNumber();

        }
        // Each of the seven fields is handled the same way. Null or empty becomes "", and each
        // single quote becomes a space. For example, "O'Neil Road" becomes "O Neil Road".
        if (!TextUtils.isEmpty(country)) {
            country = country.replaceAll("'", " ");
        } else {
            country = "";
        }
        if (!TextUtils.isEmpty(provinceName)) {
            provinceName = provinceName.replaceAll("'", " ");
        } else {
            provinceName = "";
        }
        if (!TextUtils.isEmpty(cityName)) {
            cityName = cityName.replaceAll("'", " ");
        } else {
            cityName = "";
        }
        if (!TextUtils.isEmpty(areaName)) {
            areaName = areaName.replaceAll("'", " ");
        } else {
            areaName = "";
        }
        if (!TextUtils.isEmpty(street)) {
            street = street.replaceAll("'", " ");
        } else {
            street = "";
        }
        if (!TextUtils.isEmpty(vallage)) {
            vallage = vallage.replaceAll("'", " ");
        } else {
            vallage = "";
        }
        if (!TextUtils.isEmpty(houseNumber)) {
            houseNumber = houseNumber.replaceAll("'", " ");
        } else {
            houseNumber = "";
        }
        // Builds the same JSON that is sent next, with the same arguments, only to log it.
        Log.i("HousingMapfragment", "JSON : " + JsonBuilder.buildAddressJson(country, provinceName, cityName, areaName, street, vallage, houseNumber, latitude, longitude));

        callGetResults(String.valueOf(JsonBuilder.buildAddressJson(country, provinceName, cityName, areaName, street, vallage, houseNumber, latitude, longitude)));

    }

    /**
     * JSONObject.quote turns the whole JSON text into one JavaScript string literal, so getResults
     * receives a string and has to parse it itself. For example, {"a":"x"} becomes
     * getResults("{\"a\":\"x\"}").
     */
    private void callGetResults(String json) {
        String script = "getResults(" + JSONObject.quote(json) + ")";
        // evaluateJavascript exists from API 19. Older devices run the script as a javascript: URL
        // instead.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            webView.evaluateJavascript(script, null);
        } else {
            // The script text is URL-decoded in this path, so each % is escaped to %25 to reach
            // the script unchanged.
            webView.loadUrl("javascript:" + script.replace("%", "%25"));
        }
    }

    //初始化位置
    public void initLocation(Object location) {
        // Expects a "city,poi" string. The first two comma-separated parts go to city and poi, any
        // later parts are dropped, and input without a comma leaves both fields as they were.
        String cityAndPoi = (String) location;
        if (!TextUtils.isEmpty(cityAndPoi) && cityAndPoi.contains(",")) {
            final String[] split = cityAndPoi.split(",");
            city = split[0];
            poi = split[1];

        }
    }

    private String city = "";
    private String poi = "";
    private boolean isFirst = true;

    private void init() {
        // Both the loader and merchantId need the host activity, so init runs from onCreateView
        // after the fragment is attached.
        mloadDialogView = new LoadDialogView(getActivity());
        merchantId = ((AddHousingdetailsActivity) getActivity()).getMerchantId();
        // An empty click listener makes the container clickable, so it takes the taps that land on
        // it.
        ll_all.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
        btn_next_step.setOnClickListener(this);

    }

    /**
     * The loader opened here stays on screen until a later step closes it: getLat with bad input,
     * a submit type with no endpoint, or one of the request callbacks.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_next_step6:
                //getLat
                mloadDialogView.ShowLoadDialogView();
                // The call does not return the location. The page has to reply by calling getLat
                // with a "lng,lat" string.
                webView.loadUrl("javascript:getConfirmLocation()");

                break;
        }
    }

    /**
     * Called from getLat on the JavaScript bridge thread, not the UI thread. enqueue runs the
     * request asynchronously, and the default case closes the loader by posting to the UI thread.
     */
    private void submit(String latitude, String longitude) {
        switch (type) {
            case 1:
            case 4:
                addCall(ApiClient.getService().submitManageLngLat(merchantId, latitude, longitude)).enqueue(Callback_Next);
                break;
            case 2:
            case 3:
            case 5:
            case 6:
                addCall(ApiClient.getService().submitSettleInLngLat(merchantId, latitude, longitude)).enqueue(Callback_Next);
                break;
            default:
                dismissLoadOnUi();
                break;
        }

    }

    /**
     * webView.post runs the runnable on the UI thread, so bridge-thread callers can touch the
     * dialog.
     */
    private void dismissLoadOnUi() {
        webView.post(new Runnable() {
            @Override
            public void run() {
                mloadDialogView.DismissLoadDialogView();
            }
        });
    }

    /**
     * Same UI-thread hand-off as above, for dialogs raised by emitMsg.
     */
    private void postNormalDialog(final int state) {
        webView.post(new Runnable() {
            @Override
            public void run() {
                showNormalDialog(state);
            }
        });
    }

    /**
     * After a coordinate save with code 0, reloads the merchant for the current type. Type 1
     * requests hotel data with ten flags set to 1, type 4 requests homestay data with fifteen, and
     * types 2, 3, 5 and 6 request the settle-in application. The loader stays open until the
     * reload callback closes it.
     */
    private ApiCallback<BaseResponse> Callback_Next = new ApiCallback<BaseResponse>(this) {
        @Override
        public void onSuccess(BaseResponse response) {
            Log.i("HotelType", "成功");
            if (response.getCode() == 0) {
                switch (type) {
                    case 1:
                        addCall(ApiClient.getService().getHotelMerchantData(merchantId, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1)).enqueue(Callback_SaveBase);
                        break;
                    case 2:
                        addCall(ApiClient.getService().getSettleInApplication(merchantId)).enqueue(Callback_SavePoolBase);
                        break;
                    case 3:
                        addCall(ApiClient.getService().getSettleInApplication(merchantId)).enqueue(Callback_SavePoolBase);
                        break;
                    case 4:
                        addCall(ApiClient.getService().getHomeStayMerchantData(merchantId, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1)).enqueue(Callback_SaveBase);
                        break;
                    case 5:
                        addCall(ApiClient.getService().getSettleInApplication(merchantId)).enqueue(Callback_SavePoolBase);
                        break;
                    case 6:
                        addCall(ApiClient.getService().getSettleInApplication(merchantId)).enqueue(Callback_SavePoolBase);
                        break;
                    default:
                        break;
                }

            } else {
                // A non-zero code ends the flow here: the server message is shown and the loader
                // is closed.
                Toast.makeText(getActivity(), response.getMsg(), Toast.LENGTH_SHORT).show();
                mloadDialogView.DismissLoadDialogView();
            }
        }

        @Override
        public void onFailure(Response<BaseResponse> call, Throwable t) {
            Log.i("HotelType", "失败");
            mloadDialogView.DismissLoadDialogView();
            // A toast is shown only when an HTTP response was received, using its body's message.
            // Otherwise only the loader is closed.
            if (call != null) {
                Toast.makeText(getActivity(), call.body().getMsg(), Toast.LENGTH_SHORT).show();

            }

        }

    };
    /**
     * Handles the settle-in reload. It closes the loader first. With code 0 and a non-null result,
     * it stores the bean and sends types 2, 3, 5 and 6 to step 0 and any other type to step 6. A
     * null result changes nothing else.
     */
    private ApiCallback<BaseResponse<PoolMerchantBean>> Callback_SavePoolBase = new ApiCallback<BaseResponse<PoolMerchantBean>>(this) {
        @Override
        public void onSuccess(BaseResponse<PoolMerchantBean> response) {
            Log.i("HousingBedConfigure", "成功");
            mloadDialogView.DismissLoadDialogView();
            if (response.getCode() == 0) {
                if (response.getResult() != null) {
                    mlistene.setPoolMerchantBean(response.getResult());
                    switch (type) {
                        case 2:
                        case 3:
                        case 5:
                        case 6:
                            mlistene.nextStep(0);
                            break;
                        default:
                            mlistene.nextStep(6);
                            break;
                    }
                }

            } else {
                Toast.makeText(getActivity(), response.getMsg(), Toast.LENGTH_SHORT).show();
            }
        }

        @Override
        public void onFailure(Response<BaseResponse<PoolMerchantBean>> call, Throwable t) {
            Log.i("HousingBedConfigure", "失败");
            mloadDialogView.DismissLoadDialogView();
        }

    };
    /**
     * Handles the hotel and homestay reloads, which only types 1 and 4 request, so the default
     * branch with step 6 is the one taken. With code 0 it stores the result as received. With any
     * other code it only closes the loader.
     */
    private ApiCallback<BaseResponse<MerchantDataBean>> Callback_SaveBase = new ApiCallback<BaseResponse<MerchantDataBean>>(this) {
        @Override
        public void onSuccess(BaseResponse<MerchantDataBean> response) {
            Log.i("HotelAuthentication", "成功");
            mloadDialogView.DismissLoadDialogView();
            if (response.getCode() == 0) {
                mlistene.setMerchantDataBean(response.getResult());
                switch (type) {
                    case 2:
                    case 3:
                    case 5:
                    case 6:
                        mlistene.nextStep(0);
                        break;
                    default:
                        mlistene.nextStep(6);
                        break;
                }
            }
        }

        @Override
        public void onFailure(Response<BaseResponse<MerchantDataBean>> call, Throwable t) {
            Log.i("HotelAuthentication", "失败");
            mloadDialogView.DismissLoadDialogView();
        }

    };

    /**
     * Copies the view's layout params, sets the left and top margins to x and y and the right and
     * bottom margins to x+width and y+height, and applies them as RelativeLayout params. For
     * example, x=10, y=20, width 100 and height 50 give margins 10, 20, 110 and 70.
     */
    public static void setLayout(View view, int x, int y) {
        ViewGroup.MarginLayoutParams margin = new ViewGroup.MarginLayoutParams(view.getLayoutParams());
        margin.setMargins(x, y, x + margin.width, y + margin.height);
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(margin);
        view.setLayoutParams(layoutParams);
    }

    // 供JS调用
    @JavascriptInterface
    public void getLat(String lngLat) {
        // The page sends longitude first, while submit takes latitude first, so the parts are
        // swapped. For example, "116.39,39.90" becomes submit("39.90", "116.39"). Empty input or
        // input without a comma only closes the loader.
        Log.i("HousingMapfragment", "lngLat :" + lngLat);
        if (!TextUtils.isEmpty(lngLat) && lngLat.contains(",")) {
            final String[] split = lngLat.split(",");
            submit(split[1], split[0]);

        } else {
            dismissLoadOnUi();
        }
    }

    // 供JS调用
    @JavascriptInterface
    public void LOG(String message) {
        // Lets page scripts write to logcat under this fragment's tag.
        Log.i("HousingMapfragment", "LOG :" + message);
    }

    // 供JS调用
    @JavascriptInterface
    public void emitMsg(String code) {
        // Maps page codes "100", "111" and "222" to dialog states 1, 2 and 3, each shown on the UI
        // thread. Other codes are only logged.
        Log.i("HousingMapfragment", "code :" + code);
        switch (code) {
            case "100":
                postNormalDialog(1);
                break;
            case "111":
                postNormalDialog(2);
                break;
            case "222":
                postNormalDialog(3);
                break;
            default:
                break;
        }

    }

    /**
     * The state picks the message and what Retry does. State 1 re-sends the address to the page,
     * state 2 asks the listener to finish, and state 3 only closes the dialog. Any other state
     * shows just the title and the button.
     */
    private void showNormalDialog(final int state) {
        final AlertDialog.Builder normalDialog = new AlertDialog.Builder(getActivity());
        normalDialog.setTitle(getActivity().getResources().getString(R.string.title_dialog));
        if (state == 1) {
            normalDialog.setMessage(getActivity().getResources().getString(R.string.network_anomaly));
        } else if (state == 2) {
            normalDialog.setMessage(getActivity().getResources().getString(R.string.housing_txt142));
        } else if (state == 3) {
            normalDialog.setMessage(getActivity().getResources().getString(R.string.map_prompt));
        }
        normalDialog.setPositiveButton(getActivity().getResources().getString(R.string.retry),
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        if (state == 1) {
                            final MerchantDataBean merchantDataBean = ((AddHousingdetailsActivity) getActivity()).getMerchantDataBean();
                            final PoolMerchantBean poolMerchantBean = ((AddHousingdetailsActivity) getActivity()).getMerchantForEditBean();

                            // Chooses coordinates with the same priority and zero checks as
                            // onPageFinished.
                            if (merchantDataBean != null && merchantDataBean.getBaseInfo() != null && !TextUtils.isEmpty(merchantDataBean.getBaseInfo().getLatitude()) && !TextUtils.isEmpty(merchantDataBean.getBaseInfo().getLongitude()) && Double.parseDouble(merchantDataBean.getBaseInfo().getLatitude()) != 0 && Double.parseDouble(merchantDataBean.getBaseInfo().getLongitude()) != 0) {

                                try {
                                    initaddress(merchantDataBean, poolMerchantBean, merchantDataBean.getBaseInfo().getLatitude(), merchantDataBean.getBaseInfo().getLongitude());
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }

                            } else if (poolMerchantBean != null && !TextUtils.isEmpty(poolMerchantBean.getLatitude()) && !TextUtils.isEmpty(poolMerchantBean.getLongitude()) && Double.parseDouble(poolMerchantBean.getLatitude()) != 0 && Double.parseDouble(poolMerchantBean.getLongitude()) != 0) {
                                // The thread only posts back with runOnUiThread, so initaddress
                                // still runs on the UI thread, after the current click handler
                                // returns.
                                new Thread() {
                                    public void run() {
                                        getActivity().runOnUiThread(new Runnable() {
                                            @Override
                                            public void run() {
                                                try {
                                                    initaddress(merchantDataBean, poolMerchantBean, poolMerchantBean.getLatitude(), poolMerchantBean.getLongitude());
                                                } catch (JSONException e) {
                                                    e.printStackTrace();
                                                }
                                            }
                                        });
                                    }
                                }.start();
                            } else {
                                new Thread() {
                                    public void run() {
                                        getActivity().runOnUiThread(new Runnable() {
                                            @Override
                                            public void run() {
                                                try {
                                                    initaddress(merchantDataBean, poolMerchantBean, "", "");
                                                } catch (JSONException e) {
                                                    e.printStackTrace();
                                                }
                                            }
                                        });
                                    }
                                }.start();

                            }

                        } else if (state == 2) {
                            // Finish is also posted back to the UI thread, and skipped when no
                            // listener was ever set.
                            new Thread() {
                                public void run() {
                                    getActivity().runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            if (mlistene != null) {
                                                mlistene.Finish();
                                            }

                                        }
                                    });
                                }
                            }.start();
                        } else if (state == 3) {
                            dialog.dismiss();
                        }
                        // Runs for every state, so state 3 has no other effect than closing the
                        // dialog.
                        dialog.dismiss();

                    }
                });
        normalDialog.show();

    }


}
