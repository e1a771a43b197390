/*
 * Collects a housing listing's address in one step of an add flow: country, a province/city/area
 * region, street, village-level address and, for some listing types, a house number. On view
 * creation it reads the host's merchant id, review flag and prefilled bean, resolves stored codes
 * against the local greenDAO geography tables to fill the form, and requests selectable countries
 * from the server. Every edit re-runs initNextButton, which gates the next button. Submitting
 * either reports an unchanged address straight to the listener or posts it to one of four
 * endpoints chosen by type, writing the new values back into the bean on success.
 */
package cn.lorvedex.ui_business.fragment;

import android.annotation.SuppressLint;
import android.content.DialogInterface;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AlertDialog;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.lorvedex.R;
import cn.lorvedex.bean.BaseResponse;
import cn.lorvedex.bean.housing.MerchantDataBean;
import cn.lorvedex.bean.housing.PoolMerchantBean;
import cn.lorvedex.event.CountryMessage;
import cn.lorvedex.net2.ApiClient;
import cn.lorvedex.net2.ApiCallback;
import cn.lorvedex.db.DaoMaster;
import cn.lorvedex.db.DaoSession;
import cn.lorvedex.db.GeoArea;
import cn.lorvedex.db.GeoAreaDao;
import cn.lorvedex.db.GeoCity;
import cn.lorvedex.db.GeoCityDao;
import cn.lorvedex.db.GeoCountry;
import cn.lorvedex.db.GeoCountryDao;
import cn.lorvedex.db.GeoProvince;
import cn.lorvedex.db.GeoProvinceDao;
import cn.lorvedex.util.AppHelper;
import cn.lorvedex.util.DatabaseOpener;
import cn.lorvedex.ui.BaseFragment;
import cn.lorvedex.ui.widget.LoadDialogView;
import cn.lorvedex.ui.widget.choosareadialog.ChooseAreaPopWindow;
import cn.lorvedex.ui_business.Interface.AddHousingListener;
import cn.lorvedex.ui_business.activity.AddHousingdetailsActivity;

import retrofit2.Response;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * The host must be AddHousingdetailsActivity, since init casts to it; the listener receives both
 * the updated bean and the final saveLocation call.
 */
public class HousingLocationfragment extends BaseFragment implements View.OnClickListener{

    public static final int index=4;
    /**
     * The title and explanation text are replaced only for types 1 to 3; types 4 to 6 keep the
     * layout's own strings.
     */
    @BindView(R.id.tv_title)
    TextView tv_title;

    @BindView(R.id.tv_explain)
    TextView tv_explain;

    @BindView(R.id.ll_all)
    View ll_all;

    //国家
    @BindView(R.id.tv_country)
    TextView tv_country;

    @BindView(R.id.ll_country)
    View ll_country;

    //街道
    @BindView(R.id.et_street)
    EditText et_street;


    //区域
    @BindView(R.id.tv_province)
    TextView tv_province;

    @BindView(R.id.ll_province)
    View ll_province;

    /**
     * The visibility of this row is part of the form state: when it is GONE, initNextButton treats
     * the region as satisfied. Hiding it for a country with no local provinces lets the form pass
     * with empty region codes.
     */
    @BindView(R.id.ll_province_all)
    View ll_province_all;

    //门牌号码
    @BindView(R.id.ll_adress)
    View ll_adress;

    @BindView(R.id.tv_address)
    TextView tv_address;

    @BindView(R.id.et_address)
    EditText et_address;

    /**
     * Shown only for types 4 to 6; for types 1 to 3 it is hidden and initNextButton does not
     * require a house number.
     */
    @BindView(R.id.ll_No)
    View ll_No;

    @BindView(R.id.et_No)
    EditText et_No;


    //下一步
    @BindView(R.id.btn_next_step5)
    Button btn_next_step;

    //修改的参数
    private String provinceCode  = "";
    /**
     * With provinceCode, these hold the currently chosen region and are what submit sends. An
     * empty string stands for no selection, as set when the country has no provinces or the picker
     * returns no city or area.
     */
    private String cityCode      = "";
    private String areaCode      = "";

    /**
     * Set by the area picker callback, and by init() from prefilled data when the city or area
     * resolves. Otherwise they stay empty.
     */
    private String cityName = "";
    private String areaName = "";

    /**
     * Snapshot of the prefilled address taken in init; submit compares the form against it to skip
     * the request when nothing changed. They stay empty when nothing was prefilled.
     */
    private String provinceCode_sys = "";
    private String cityCode_sys = "";
    private String areaCode_sys = "";
    private String street_sys = "";
    private String address_sys = "";
    private String No_sys = "";

    /**
     * Comes from the two-argument constructor or, failing that, from the host activity in
     * onCreateView.
     */
    private AddHousingListener mlistene;

    /**
     * country is the current choice and stays null until prefill, the country dialog or a
     * CountryEvent sets it. country_sys is set only during prefill, to the same object, and its
     * non-null value is what lets submit try the unchanged-address shortcut.
     */
    private GeoCountry country,country_sys;
    //国家选项
    private String[] countryNames;
    /**
     * countryNames and countryList are parallel: index i of one names entry i of the other, so the
     * dialog's chosen index maps straight to a GeoCountry. Both stay null until Callback_Country
     * receives a non-empty list.
     */
    private List<GeoCountry> countryList;

    private ChooseAreaPopWindow areaPopWindow;

    private LoadDialogView mloadDialogView;

    /**
     * Listing type, 1 to 6. It selects whether the house number row is shown and required, and
     * which submit endpoint is used.
     */
    private int type;

    /**
     * Prefilled beans from the host; at most one of them drives the prefill in init and is updated
     * after a successful submit.
     */
    private PoolMerchantBean poolMerchantBean;

    private MerchantDataBean merchantDataBean;

    /**
     * isReview comes from the host; in review mode the country and region rows get no click
     * listeners. isExit records whether the current submit came from SaveandExit.
     */
    private boolean isReview, isExit;
    private int merchantId;

    /**
     * Leaves mlistene and type unset; onCreateView then takes the listener from the activity,
     * while type stays 0, which matches no case in init or submit.
     */
    public HousingLocationfragment() {
    }

    /**
     * A fragment constructor with arguments is flagged by lint because the system recreates
     * fragments through the no-argument constructor; the annotation only suppresses that check.
     */
    @SuppressLint("ValidFragment")
    public HousingLocationfragment(AddHousingListener listen, int type) {
        this.mlistene=listen;
        this.type=type;
    }


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState){
        // Inflated without a parent, so layout parameters from the container are not applied to
        // the root view.
        View view=inflater.inflate(R.layout.fragment_add_housing_information_4, null);
        // Binding has to come before init, which reads and writes the bound views.
        ButterKnife.bind(this, view);
        // Falls back to the host activity when no listener was passed in, as happens with the
        // no-argument constructor.
        if (mlistene == null && getActivity() instanceof AddHousingListener) {
            mlistene = (AddHousingListener) getActivity();
        }
        // Paired with the unregister in onDestroyView, so CountryEvent is delivered only while the
        // view exists.
        EventBus.getDefault().register(this);
        init();
        // The load dialog is created inside init, so it can be shown only after init returns;
        // Callback_Country dismisses it on both success and failure.
        mloadDialogView.ShowLoadDialogView();
        addCall(ApiClient.getService().getAvailableCountries()).enqueue(Callback_Country);
        return view;
    }
    private void init(){
        // Created here rather than in a field initializer because it needs the attached activity.
        mloadDialogView=new LoadDialogView(getActivity());
        // Hard cast: hosting this fragment in any other activity throws ClassCastException here.
        AddHousingdetailsActivity housingdetailsActivity =  (AddHousingdetailsActivity)getActivity();
        merchantId = housingdetailsActivity.getMerchantId();
        isReview = housingdetailsActivity.isReview();
        merchantDataBean = housingdetailsActivity.getMerchantDataBean();
        poolMerchantBean = housingdetailsActivity.getMerchantForEditBean();


        // Cleared before the watchers below are added, so these calls do not run initNextButton.
        // The prefill further down sets text after the watchers exist and does trigger it.
        et_street.setText("");
        et_address.setText("");
        et_No.setText("");

        // An empty listener still marks the container clickable, so taps on its blank parts are
        // taken by it.
        ll_all.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });

        btn_next_step.setOnClickListener(this);

        // Review mode shows an information dialog and leaves the country and region rows without
        // listeners, so only the text fields and the next button respond.
        if(isReview) {

            showNormalDialog();

        }else{

            ll_country.setOnClickListener(this);
            ll_province.setOnClickListener(this);
        }
        // Each of the three watchers recomputes the button state after every edit; their other two
        // callbacks do nothing.
        et_street.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                initNextButton();
            }
        });

        et_address.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                initNextButton();
            }
        });

        et_No.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                initNextButton();
            }
        });

        // Types other than 1 to 6 fall through without touching the title or the house number row.
        switch (type){
            case 1:
            case 2:
            case 3:
                tv_title.setText(R.string.housing_txt173);
                tv_explain.setText(R.string.housing_txt174);

                ll_No.setVisibility(View.GONE);
                break;
            case 4:
            case 5:
            case 6:
                ll_No.setVisibility(View.VISIBLE);

                break;
        }

        // The merchant data bean takes precedence; poolMerchantBean is used only when this bean,
        // its base info or its country code is missing.
        if(merchantDataBean!=null && merchantDataBean.getBaseInfo()!=null && !TextUtils.isEmpty(merchantDataBean.getBaseInfo().getCountryCode())){
            // A fresh DaoMaster and session over the same database is created for each lookup
            // below; all of them read the same tables.
            DatabaseOpener ope=new DatabaseOpener();
            SQLiteDatabase db=ope.getDatabase(getActivity());
            DaoMaster daoMaster=new DaoMaster(db);
            DaoSession session=daoMaster.newSession();
            GeoCountryDao dao=session.getGeoCountryDao();
            // The country is found by a linear scan over all locally stored countries, comparing
            // codes. If none matches, country and country_sys stay null and tv_country keeps its
            // layout text.
            List<GeoCountry> ls = dao.loadAll();
            for (GeoCountry c : ls
                    ) {
                if(c.getCountryCode().contentEquals(merchantDataBean.getBaseInfo().getCountryCode())){
                    country = c;
                    country_sys = country;
                    tv_country.setText(country.getCountryName(AppHelper.getSavedLanguage()));
                    break;
                }
            }
            // Each region level is looked up by its own code, not filtered by its parent, so a
            // city can resolve even when its province does not. unique() gives null when nothing
            // matches, and an IllegalArgumentException from the query is treated the same way.
            GeoProvince geoProvince = null;
            try {
                geoProvince = new DaoMaster(db).newSession()
                        .getGeoProvinceDao().queryBuilder()
                        .where(GeoProvinceDao.Properties.ProvinceCode.eq(merchantDataBean.getBaseInfo().getProvinceCode()))
                        .unique();
            } catch (IllegalArgumentException e) {
                geoProvince = null;
                e.printStackTrace();
            }
            GeoCity geoCity  = null;
            try {
                geoCity = new DaoMaster(db).newSession()
                        .getGeoCityDao().queryBuilder()
                        .where(GeoCityDao.Properties.CityCode.eq(merchantDataBean.getBaseInfo().getCityCode()))
                        .unique();
            } catch (IllegalArgumentException e) {
                geoCity = null;
                e.printStackTrace();
            }
            GeoArea geoArea  = null;
            try {
                geoArea = new DaoMaster(db).newSession()
                        .getGeoAreaDao().queryBuilder()
                        .where(GeoAreaDao.Properties.AreaCode.eq(merchantDataBean.getBaseInfo().getAreaCode()))
                        .unique();
            } catch (IllegalArgumentException e) {
                geoArea = null;
                e.printStackTrace();
            }

            // The display text joins localized names with a middle dot and skips missing levels:
            // province P with city C and no area shows "P·C". The area picker builds the same
            // format.
            if(geoProvince!=null){
                provinceCode = geoProvince.getProvinceCode();
                provinceCode_sys = geoProvince.getProvinceCode();
                tv_province.setText(
                        geoProvince.getProvinceName(AppHelper.getSavedLanguage())
                                + (geoCity == null ? "" : "·" + geoCity.getCityName(AppHelper.getSavedLanguage()))
                                + (geoArea == null ? "" : "·" + geoArea.getAreaName(AppHelper.getSavedLanguage()))
                );
            }else {
                // The city and area checks below run after this else, so they can set cityCode and
                // areaCode again, and the final visibility check can show the row again with empty
                // text. Example: province missing and city found gives cityCode set, row visible
                // and tv_province empty, so hasRegion is false and the button stays disabled until
                // a region is picked.
                ll_province_all.setVisibility(View.GONE);
                tv_province.setText("");
                provinceCode = "";
                cityCode = "";
                areaCode = "";
            }
            // cityName and areaName are later passed to saveLocation, so they follow the resolved
            // entities here rather than the displayed text.
            if(geoCity!=null){
                cityCode = geoCity.getCityCode();
                cityCode_sys = geoCity.getCityCode();
                cityName = geoCity.getCityName(AppHelper.getSavedLanguage());
            }
            if(geoArea!=null){
                areaCode = geoArea.getAreaCode();
                areaCode_sys = geoArea.getAreaCode();
                areaName = geoArea.getAreaName(AppHelper.getSavedLanguage());
            }

            // The row is hidden only when no level resolved at all, and this overrides the earlier
            // hide in the else branch.
            if(geoProvince==null && geoCity==null && geoArea==null){
                ll_province_all.setVisibility(View.GONE);
            }else {
                ll_province_all.setVisibility(View.VISIBLE);
            }
            // Setting these fields runs the watchers. The *_sys copies are what submit compares
            // against, so whatever the bean holds here counts as the unchanged value.
            et_street.setText(merchantDataBean.getBaseInfo().getStreet());
            street_sys = merchantDataBean.getBaseInfo().getStreet();
            et_address.setText(merchantDataBean.getBaseInfo().getVallage());
            address_sys = merchantDataBean.getBaseInfo().getVallage();
            et_No.setText(merchantDataBean.getBaseInfo().getHouseNumber());
            No_sys = merchantDataBean.getBaseInfo().getHouseNumber();

        }else if (poolMerchantBean != null && !TextUtils.isEmpty(poolMerchantBean.getCountryCode())) {

            // The same resolution as the branch above, applied to the pool bean. Unlike that
            // branch, it has no else that clears the codes and tv_province when the province is
            // missing.
            DatabaseOpener ope=new DatabaseOpener();
            SQLiteDatabase db=ope.getDatabase(getActivity());
            DaoMaster daoMaster=new DaoMaster(db);
            DaoSession session=daoMaster.newSession();
            GeoCountryDao dao=session.getGeoCountryDao();
            List<GeoCountry> ls = dao.loadAll();
            for (GeoCountry c : ls
                    ) {
                if(c.getCountryCode().contentEquals(poolMerchantBean.getCountryCode())){
                    country = c;
                    country_sys = country;
                    tv_country.setText(country.getCountryName(AppHelper.getSavedLanguage()));
                    break;
                }
            }
            GeoProvince geoProvince = null;
            try {
                geoProvince = new DaoMaster(db).newSession()
                        .getGeoProvinceDao().queryBuilder()
                        .where(GeoProvinceDao.Properties.ProvinceCode.eq(poolMerchantBean.getProvinceCode()))
                        .unique();
            } catch (IllegalArgumentException e) {
                geoProvince = null;
                e.printStackTrace();
            }
            GeoCity geoCity  = null;
            try {
                geoCity = new DaoMaster(db).newSession()
                        .getGeoCityDao().queryBuilder()
                        .where(GeoCityDao.Properties.CityCode.eq(poolMerchantBean.getCityCode()))
                        .unique();
            } catch (IllegalArgumentException e) {
                geoCity = null;
                e.printStackTrace();
            }
            GeoArea geoArea  = null;
            try {
                geoArea = new DaoMaster(db).newSession()
                        .getGeoAreaDao().queryBuilder()
                        .where(GeoAreaDao.Properties.AreaCode.eq(poolMerchantBean.getAreaCode()))
                        .unique();
            } catch (IllegalArgumentException e) {
                geoArea = null;
                e.printStackTrace();
            }

            if(geoProvince!=null){
                provinceCode = geoProvince.getProvinceCode();
                provinceCode_sys = geoProvince.getProvinceCode();
                tv_province.setText(
                        geoProvince.getProvinceName(AppHelper.getSavedLanguage())
                                + (geoCity == null ? "" : "·" + geoCity.getCityName(AppHelper.getSavedLanguage()))
                                + (geoArea == null ? "" : "·" + geoArea.getAreaName(AppHelper.getSavedLanguage()))
                );
            }
            if(geoCity!=null){
                cityCode = geoCity.getCityCode();
                cityCode_sys = geoCity.getCityCode();
                cityName = geoCity.getCityName(AppHelper.getSavedLanguage());
            }
            if(geoArea!=null){
                areaCode = geoArea.getAreaCode();
                areaCode_sys = geoArea.getAreaCode();
                areaName = geoArea.getAreaName(AppHelper.getSavedLanguage());
            }
            if(geoProvince==null && geoCity==null && geoArea==null){
                ll_province_all.setVisibility(View.GONE);
            }else {
                ll_province_all.setVisibility(View.VISIBLE);
            }
            et_street.setText(poolMerchantBean.getStreet());
            street_sys = poolMerchantBean.getStreet();
            et_address.setText(poolMerchantBean.getVallage());
            address_sys = poolMerchantBean.getVallage();
            et_No.setText(poolMerchantBean.getHouseNumber());
            No_sys = poolMerchantBean.getHouseNumber();
        }

        // Runs once more after prefill, so the button reflects the final state even when nothing
        // was prefilled and no watcher fired.
        initNextButton();
    }


    @Override
    public void onClick(View v) {
        // The default label sits between the other cases; Java matches case labels by value, so
        // its position does not affect which branch runs.
        switch (v.getId()) {
            case R.id.ll_country:

                // Does nothing until Callback_Country has filled countryNames, so taps before the
                // response arrives are ignored.
                if (countryNames != null && countryNames.length > 0) {
                    showDialog(getActivity().getResources().getString(R.string.country), countryNames,
                            tv_country);
                }
                break;
            case R.id.ll_province:
                // The picker is built from country's code, so it expects a country to be chosen
                // already. A new popup is created on each tap and kept in areaPopWindow so that
                // the callback can dismiss it.
                areaPopWindow = new ChooseAreaPopWindow(getActivity(), country.getCountryCode(), new ChooseAreaPopWindow.OnOptionsSelectListener() {
                    @Override
                    public void onOptionsSelect(GeoProvince geoProvince, GeoCity geoCity, GeoArea geoArea) {
                        // A missing city or area is stored as an empty code and name, so values
                        // from an earlier pick are not sent.
                        provinceCode = geoProvince.getProvinceCode();
                        if (geoCity!=null){
                            cityCode = geoCity.getCityCode();
                            cityName = geoCity.getCityName(AppHelper.getSavedLanguage());
                        }else {
                            cityCode = "";
                            cityName = "";
                        }
                        if (geoArea!=null){
                            areaCode = geoArea.getAreaCode();
                            areaName = geoArea.getAreaName(AppHelper.getSavedLanguage());
                        }else {
                            areaCode = "";
                            areaName = "";
                        }

                        tv_province.setText(
                                geoProvince.getProvinceName(AppHelper.getSavedLanguage())
                                + (geoCity == null ? "" : "·" + geoCity.getCityName(AppHelper.getSavedLanguage()))
                                + (geoArea == null ? "" : "·" + geoArea.getAreaName(AppHelper.getSavedLanguage()))

                        );

                        // Recomputes the button because tv_province just changed, and hasRegion
                        // reads it.
                        initNextButton();

                        areaPopWindow.dismiss();
                    }
                });
                areaPopWindow.show(getActivity());
                break;
              default:
                break;
            case R.id.btn_next_step5:
                // Marks this submit as a normal next step; SaveandExit sets the flag to true
                // instead.
                isExit = false;
                submit();
                break;
        }
    }

    /**
     * Save-and-exit submits only when the form already passes initNextButton; otherwise it shows a
     * hint toast and nothing is sent.
     */
    @Override
    public void SaveandExit(){
        super.SaveandExit();
        if (btn_next_step.isEnabled()) {
            isExit = true;
            submit();
        } else {
            Toast.makeText(getActivity(), R.string.invoice_txt5, Toast.LENGTH_SHORT).show();
        }
    }


    //submit
    private void submit() {
        // Shortcut: when prefill found a country and every field still equals its snapshot, the
        // listener is called with the current values and no request is made. An empty house number
        // counts as unchanged whatever No_sys was, so a prefilled "12" cleared to "" still takes
        // this path. Without a prefilled country the check is skipped and a request is always
        // sent.
        if (country_sys != null){
            // 传值判断 ，判断是否需要和数据库交互
            if(country.getCountryCode().equals(country_sys.getCountryCode())
                    && provinceCode.equals(provinceCode_sys)
                    && cityCode.equals(cityCode_sys)
                    && areaCode.equals(areaCode_sys)
                    && et_street.getText().toString().equals(street_sys)
                    && et_address.getText().toString().equals(address_sys)
                    && (TextUtils.isEmpty(et_No.getText().toString()) || et_No.getText().toString().equals(No_sys))){

                // The third argument joins area name, street, address and house number with no
                // separator: area "A", street "S", address "V" and number "12" give "ASV12".
                mlistene.saveLocation(5,cityName,areaName+et_street.getText().toString() + et_address.getText().toString()+et_No.getText().toString());

                return;
            }
        }
        // Callback_Next dismisses it on both success and failure.
        mloadDialogView.ShowLoadDialogView();
        // Types 1 to 3 submit without the house number and types 4 to 6 with it; 1 and 4 go to the
        // manage endpoints, while 2, 3, 5 and 6 go to the settle-in endpoints.
        switch (type){
            case 1:
                addCall(ApiClient.getService().submitManageLocation(
                        merchantId,
                        country.getCountryCode(),
                        provinceCode,
                        cityCode,
                        areaCode,
                        et_street.getText().toString(),
                        et_address.getText().toString()
                )).enqueue(Callback_Next);
                break;
            case 2:
            case 3:

                addCall(ApiClient.getService().submitSettleInLocation(
                        merchantId,
                        country.getCountryCode(),
                        provinceCode,
                        cityCode,
                        areaCode,
                        et_street.getText().toString(),
                        et_address.getText().toString()
                )).enqueue(Callback_Next);

                break;
            case 4:
                addCall(ApiClient.getService().submitManageLocationWithHouseNumber(
                        merchantId,
                        country.getCountryCode(),
                        provinceCode,
                        cityCode,
                        areaCode,
                        et_street.getText().toString(),
                        et_address.getText().toString(),
                        et_No.getText().toString()
                )).enqueue(Callback_Next);
                break;
            case 5:
            case 6:
                addCall(ApiClient.getService().submitSettleInLocationWithHouseNumber(
                        merchantId,
                        country.getCountryCode(),
                        provinceCode,
                        cityCode,
                        areaCode,
                        et_street.getText().toString(),
                        et_address.getText().toString(),
                        et_No.getText().toString()
                )).enqueue(Callback_Next);
                break;
        }

    }

    /**
     * Handles the reply to every submit request. A code of 0 means accepted: the new address is
     * written into whichever bean was prefilled, the bean is handed back, and saveLocation reports
     * the address. Any other code shows the server's message.
     */
    private ApiCallback<BaseResponse> Callback_Next=new ApiCallback<BaseResponse>(this) {
        @Override
        public void onSuccess(BaseResponse model) {
            Log.i("HotelType", "成功");
            if(model.getCode()==0){
                // Same precedence as init, merchant data first and pool bean second. If neither is
                // present nothing is written back, but saveLocation still runs.
                if(merchantDataBean!=null && merchantDataBean.getBaseInfo()!=null) {
                    merchantDataBean.getBaseInfo().setCountryCode(country.getCountryCode());
                    merchantDataBean.getBaseInfo().setProvinceCode(provinceCode);
                    merchantDataBean.getBaseInfo().setCityCode(cityCode);
                    merchantDataBean.getBaseInfo().setAreaCode(areaCode);
                    merchantDataBean.getBaseInfo().setStreet(et_street.getText().toString());
                    merchantDataBean.getBaseInfo().setVallage(et_address.getText().toString());
                    merchantDataBean.getBaseInfo().setHouseNumber(et_No.getText().toString());
					// Latitude and longitude are set to empty strings together with the new
					// address fields.
					merchantDataBean.getBaseInfo().setLatitude("");
                    merchantDataBean.getBaseInfo().setLongitude("");
                    mlistene.setMerchantDataBean(merchantDataBean);
                }else if (poolMerchantBean != null){
                    poolMerchantBean.setCountryCode(country.getCountryCode());
                    poolMerchantBean.setProvinceCode(provinceCode);
                    poolMerchantBean.setCityCode(cityCode);
                    poolMerchantBean.setAreaCode(areaCode);
                    poolMerchantBean.setStreet(et_street.getText().toString());
                    poolMerchantBean.setVallage(et_address.getText().toString());
                    poolMerchantBean.setHouseNumber(et_No.getText().toString());
                    poolMerchantBean.setLatitude("");
                    poolMerchantBean.setLongitude("");
                    mlistene.setPoolMerchantBean(poolMerchantBean);
                }

                String[] strings = tv_province.getText().toString().split("·");
                String temp = "";
                for (int i = 0; i < strings.length; i++) {
                    if(i > 0) {
                        temp += strings[i];
                    }
                }

                // Same arguments as the unchanged-address shortcut in submit, so the listener sees
                // identical values whether or not a request was made.
                mlistene.saveLocation(5,cityName,areaName + et_street.getText().toString() + et_address.getText().toString()+et_No.getText().toString());
            }else{
                Toast.makeText(getActivity(), model.getMsg(), Toast.LENGTH_SHORT).show();
            }
            mloadDialogView.DismissLoadDialogView();
        }
        @Override
        public void onFailure(Response<BaseResponse> call, Throwable t) {
            Log.i("HotelType", "失败");
            mloadDialogView.DismissLoadDialogView();
            // A failure shows a toast only when the error response carries a parsed body;
            // otherwise it just dismisses the dialog.
            if(call!=null && call.body()!=null){
                Toast.makeText(getActivity(), call.body().getMsg(), Toast.LENGTH_SHORT).show();
            }
        }
    };
 //国家选项 接口回调
 private ApiCallback<BaseResponse<List<GeoCountry>>> Callback_Country=new ApiCallback<BaseResponse<List<GeoCountry>>>(this) {
     // Builds the dialog options from the server's country list, naming each country in the saved
     // app language. An empty or missing list leaves countryNames as it was, so the country row
     // stays inert.
     @Override
     public void onSuccess(BaseResponse<List<GeoCountry>> model) {
         Log.i("HotelType", "成功");
         if (model != null && model.getCode() == 0) {
             if (model.getResult() != null && model.getResult().size() > 0) {
                 countryList = model.getResult();
                 countryNames = new String[countryList.size()];
                 for (int i = 0; i < countryList.size(); i++) {
                     countryNames[i] = countryList.get(i).getCountryName(AppHelper.getSavedLanguage());
                 }
             }
         }else{
             Toast.makeText(getActivity(), model.getMsg(), Toast.LENGTH_SHORT).show();
         }
         // Dismisses the dialog shown in onCreateView whatever the result code.
         mloadDialogView.DismissLoadDialogView();
     }
     @Override
     public void onFailure(Response<BaseResponse<List<GeoCountry>>> call, Throwable t) {
         Log.i("HotelType", "失败");
         mloadDialogView.DismissLoadDialogView();
         if(call!=null && call.body()!=null){
             Toast.makeText(getActivity(), call.body().getMsg(), Toast.LENGTH_SHORT).show();
         }
     }
 };


    /**
     * Receives country changes posted on the EventBus, delivered on the main thread because it
     * touches views. A change counts only when the localized name differs from the displayed one.
     * The region is then reset, and the province row is shown or hidden depending on whether the
     * local database has any province for the new country.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void CountryEvent(CountryMessage message){
        if(!tv_country.getText().toString().equals(message.getCountry().getCountryName(AppHelper.getSavedLanguage()))){
            country = message.getCountry();
            tv_country.setText(country.getCountryName(AppHelper.getSavedLanguage()));

            // The region text is cleared on every country change. If the new country has local
            // provinces the row stays visible with empty text, and hasRegion keeps the button
            // disabled until an area is picked.
            tv_province.setText("");

            DatabaseOpener ope=new DatabaseOpener();
            SQLiteDatabase db=ope.getDatabase(getActivity());
            DaoMaster daoMaster=new DaoMaster(db);
            DaoSession session=daoMaster.newSession();
            GeoProvinceDao dao=session.getGeoProvinceDao();
            // Queries by country code; only whether the result is empty matters here.
            List<GeoProvince> list = dao.queryBuilder().where(
                    GeoProvinceDao.Properties.CountryCode.eq(country.getCountryCode())).list();


            tv_province.setText("");

            if(list!=null && list.size()>0){
                    ll_province_all.setVisibility(View.VISIBLE);

            }else {
                // With no provinces, all region codes are cleared so nothing from the old country
                // is submitted, and hiding the row lets hasRegion pass.
                ll_province_all.setVisibility(View.GONE);
                tv_province.setText("");
                provinceCode = "";
                cityCode = "";
                areaCode = "";
            }

            initNextButton();
        }
    }
//改变按钮颜色
 public void initNextButton(){
     Log.i("HousingLocationfragment", "initNextButton: et_street_length : " + et_street.getText().toString().length());
     Log.i("HousingLocationfragment", "initNextButton: et_street : " + (et_street.getText().toString().length() > 0));
     // Each flag is recomputed from the current view state rather than stored, so this method can
     // run any number of times, in any order.
     boolean hasCountry = country!=null;
     // False only when the region row is visible and its text is empty; a hidden row always counts
     // as satisfied.
     boolean hasRegion = !(ll_province_all.getVisibility() != View.GONE && TextUtils.isEmpty(tv_province.getText().toString()));
     boolean hasStreet = !TextUtils.isEmpty(et_street.getText().toString());
     boolean streetNotEmpty = et_street.getText().toString().length() > 0;
     boolean hasAddress = !TextUtils.isEmpty(et_address.getText().toString());
     boolean addressNotEmpty = et_address.getText().toString().length() > 0;
     // For types 1, 2 and 3 the house number is never required; for any other type it must be
     // non-empty.
     boolean hasHouseNumberOrHotel = (((type == 1)| (type == 3) |  (type == 2))) || (!TextUtils.isEmpty(et_No.getText().toString()) && et_No.getText().toString().length() != 0)  ;

     Log.i("HousingLocationfragment", "initNextButton: hasCountry : " + hasCountry);
     Log.i("HousingLocationfragment", "initNextButton: hasRegion : " + hasRegion);
     Log.i("HousingLocationfragment", "initNextButton: hasStreet : " + hasStreet);
     Log.i("HousingLocationfragment", "initNextButton: streetNotEmpty : " + streetNotEmpty);
     Log.i("HousingLocationfragment", "initNextButton: hasAddress : " + hasAddress);
     Log.i("HousingLocationfragment", "initNextButton: addressNotEmpty : " + addressNotEmpty);
     Log.i("HousingLocationfragment", "initNextButton: hasHouseNumberOrHotel : " + hasHouseNumberOrHotel);

     // The enabled state set here also gates SaveandExit and the next-button tap, so this is the
     // one place that decides whether the address can be submitted.
     if (hasCountry
                && hasRegion
                && hasStreet
                && streetNotEmpty
                &&  hasAddress
                && addressNotEmpty
                && hasHouseNumberOrHotel) {
         btn_next_step.setBackgroundResource(R.drawable.shape_4dp_t4_btn);
         btn_next_step.setEnabled(true);
     } else {
         btn_next_step.setBackgroundResource(R.drawable.shape_4dp_b3);
         btn_next_step.setEnabled(false);
     }

 }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Matches the register in onCreateView; without it the bus would keep delivering events to
        // a fragment whose views are gone.
        EventBus.getDefault().unregister(this);
    }

    //国家选项点击事件
    private void showDialog(String title, final String[] items, final TextView textView) {
        // A list dialog: tapping an item closes it and runs the listener below.
        final AlertDialog.Builder alertBuilder = new AlertDialog.Builder(getActivity());
        alertBuilder.setTitle(title);
        // 设置参数
        alertBuilder.setItems(items, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Picking the country already shown does nothing, so the region is kept; otherwise
                // the same reset as in CountryEvent runs.
                if(!tv_country.getText().toString().equals(items[which])){
                    // which indexes countryList directly because countryNames was built in the
                    // same order.
                    country = countryList.get(which);
                    tv_country.setText(country.getCountryName(AppHelper.getSavedLanguage()));

                    tv_province.setText("");

                    DatabaseOpener ope=new DatabaseOpener();
                    SQLiteDatabase db=ope.getDatabase(getActivity());
                    DaoMaster daoMaster=new DaoMaster(db);
                    DaoSession session=daoMaster.newSession();
                    GeoProvinceDao dao=session.getGeoProvinceDao();
                    List<GeoProvince> list = dao.queryBuilder().where(
                            GeoProvinceDao.Properties.CountryCode.eq(country.getCountryCode())).list();


                    tv_province.setText("");

                    if(list!=null && list.size()>0){
                        ll_province_all.setVisibility(View.VISIBLE);
                    }else {
                        ll_province_all.setVisibility(View.GONE);
                        tv_province.setText("");
                        provinceCode = "";
                        cityCode = "";
                        areaCode = "";
                    }

                    initNextButton();
                }
            }
        });
        alertBuilder.create();
        alertBuilder.show();
    }

    /**
     * Information dialog for review mode; its only button closes it and changes no state.
     */
    private void showNormalDialog(){
        AlertDialog.Builder normalDialog = new AlertDialog.Builder(getActivity());
        normalDialog.setTitle(R.string.title_dialog);
        normalDialog.setMessage(R.string.housing_txt182);
        normalDialog.setPositiveButton(R.string.commit,
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });

        normalDialog.show();
    }

}
