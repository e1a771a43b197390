/*
 * Lets the user pick a property kind (hotel or homestay) and a cooperation mode, then either
 * creates the merchant on the server or moves on to the next step. init reads merchantId and the
 * review flag from the host AddHousingdetailsActivity. When a merchant already exists, init loads
 * its saved choices into the radio buttons through Callback_Houses or Callback_PoolBase, chosen by
 * type. Next maps the two choices to housingType 1..6. A new or changed choice posts
 * submitCooperationType, whose Callback sets type and merchantId, then fetches data that
 * Callback_SaveBase or Callback_SavePoolBase hands to the listener through select.
 */
package cn.lorvedex.ui_business.fragment;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.lorvedex.R;
import cn.lorvedex.bean.BaseResponse;
import cn.lorvedex.bean.housing.MerchantDataBean;
import cn.lorvedex.bean.housing.MerchantForEditBean;
import cn.lorvedex.bean.housing.PoolMerchantBean;
import cn.lorvedex.net.ApiConfig;
import cn.lorvedex.net2.ApiCallback;
import cn.lorvedex.net2.ApiClient;
import cn.lorvedex.util.AppHelper;
import cn.lorvedex.util.UserSession;
import cn.lorvedex.ui.BaseFragment;
import cn.lorvedex.ui.activity.common.MyWebActivity;
import cn.lorvedex.ui.widget.LoadDialogView;
import cn.lorvedex.ui_business.Interface.AddHousingListener;
import cn.lorvedex.ui_business.activity.AddHousingdetailsActivity;

import retrofit2.Response;

public class HousingSelectPlayfragment extends BaseFragment implements View.OnClickListener, RadioGroup.OnCheckedChangeListener {

    /**
     * Starts at 0, meaning nothing is picked yet; onCheckedChanged sets 1 for rb_hotel and 2 for
     * rb_houses, and the load callbacks copy it from the server.
     */
    private int merchantTypeId = 0;//民宿类型
    /**
     * Starts at 0; 1, 2 and 3 follow rb_self_management, rb_self_support and rb_pool in
     * onCheckedChanged.
     */
    private int cooperation_type = 0;//合作类型

    @BindView(R.id.btn_next_step)
    Button btn_next_step;
    @BindView(R.id.ll_all)
    View ll_all;
    @BindView(R.id.tv_about)
    View tv_about;
    @BindView(R.id.rg_housing_type)
    RadioGroup rg_housing_type;
    @BindView(R.id.rg_cooperation_type)
    RadioGroup rg_cooperation_type;
    @BindView(R.id.rb_hotel)
    RadioButton rb_hotel;
    @BindView(R.id.rb_houses)
    RadioButton rb_houses;
    @BindView(R.id.rb_self_management)
    RadioButton rb_self_management;
    @BindView(R.id.rb_self_support)
    RadioButton rb_self_support;
    @BindView(R.id.rb_pool)
    RadioButton rb_pool;
    /**
     * Copied from the host activity in init; when true, every radio button is disabled and the
     * notice dialog is shown.
     */
    private boolean isreview;

    /**
     * Receives nextStep, select and the loaded beans; set by the two-argument constructor or, if
     * still null, taken from the host activity in onCreateView.
     */
    private AddHousingListener mlistene;
    /**
     * Housing type 1..6 of the existing merchant as given to the constructor; init uses it to pick
     * the load request, onClick compares it with housingType, and Callback overwrites it.
     */
    private int type;

    /**
     * Created in init, so it is null until onCreateView has run; each request shows it and its
     * callbacks dismiss it.
     */
    LoadDialogView mLoadDialogView;


    /**
     * Base step number passed to nextStep; hotel housing types advance to index + 1, which is 41.
     */
    public static final int index = 40;
    //房源类型：1-3 酒店（自管/保管家/商户池），4-6 民宿（自管/保管家/商户池）
    private int housingType;
    /**
     * -1 means no merchant exists yet. After submitCooperationType succeeds it holds the new merchant's
     * id.
     */
    private int merchantId;
    private int state;

    /**
     * Keeps the listener and the existing housing type; with the no-argument constructor both stay
     * unset, so type is 0 and init's load switch matches no case.
     */
    @SuppressLint("ValidFragment")
    public HousingSelectPlayfragment(AddHousingListener listene, int type) {
        mlistene = listene;
        this.type = type;
    }

    public HousingSelectPlayfragment() {
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        View inflate = inflater.inflate(R.layout.fragment_add_housing_information_01, null);
        ButterKnife.bind(this, inflate);
        // Falls back to the host activity as listener when none was passed in.
        if (mlistene == null && getActivity() instanceof AddHousingListener) {
            mlistene = (AddHousingListener) getActivity();
        }
        // Runs after bind so the bound views are non-null when listeners and enabled states are
        // set.
        init();
        return inflate;
    }

    private void init() {
        // Casts the host to AddHousingdetailsActivity, so hosting this fragment in any other
        // activity throws ClassCastException here.
        merchantId=((AddHousingdetailsActivity)getActivity()).getMerchantId();
        mLoadDialogView = new LoadDialogView(getActivity());
        isreview=((AddHousingdetailsActivity)getActivity()).isReview();
        // Setting any click listener makes ll_all clickable, so taps on it are consumed there.
        ll_all.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
        rg_housing_type.setOnCheckedChangeListener(this);
        rg_cooperation_type.setOnCheckedChangeListener(this);
        tv_about.setOnClickListener(this);
        btn_next_step.setOnClickListener(this);
        // Next stays disabled until onCheckedChanged has both a property kind and a cooperation
        // mode.
        btn_next_step.setEnabled(false);
        //去除不符合
        if (UserSession.getCurrentUser().getAccountType() != 1) {
            switch (UserSession.getCurrentUser().getMerchantTypeId()){
                case 1://酒店
                    rb_houses.setEnabled(false);
                    break;
                case 2://民宿
                    rb_hotel.setEnabled(false);
                    break;
            }
        }
        // merchantId -1 means no merchant, so nothing is loaded; types 1 and 4 read base info,
        // while 2, 3, 5 and 6 read the settle-in application.
        if (merchantId!=-1){
            mLoadDialogView.ShowLoadDialogView();
            switch (type) {
                case 1://酒店自管
                    addCall(ApiClient.getService().getHotelBaseInfo(merchantId,1))
                            .enqueue(Callback_Houses);
                    break;
                case 4://民宿自管
                    addCall(ApiClient.getService().getHomeStayBaseInfo(merchantId,1))
                            .enqueue(Callback_Houses);
                    break;
                case 2:
                case 3:
                case 5:
                case 6://保管家、商户池
                    addCall(ApiClient.getService().getSettleInApplication(merchantId))
                            .enqueue(Callback_PoolBase);
                    break;
                default:
                    break;

            }
        }
        // Disabling a RadioGroup does not disable its children, so each RadioButton is disabled on
        // its own to block changes.
        if (isreview){
            rg_cooperation_type.setEnabled(false);
            rg_housing_type.setEnabled(false);
            rb_hotel.setEnabled(false);
            rb_houses.setEnabled(false);
            rb_self_management.setEnabled(false);
            rb_self_support.setEnabled(false);
            rb_pool.setEnabled(false);
            showDialog();
        }
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        switch (checkedId) {
            case R.id.rb_hotel://酒店
                merchantTypeId = 1;
                break;
            case R.id.rb_houses://民宿
                merchantTypeId = 2;
                break;
            case R.id.rb_self_management://自拓
                cooperation_type = 1;
                break;
            case R.id.rb_self_support://代运营
                cooperation_type = 2;
                break;
            case R.id.rb_pool://商户池
                cooperation_type = 3;
                break;
        }
        if (merchantTypeId != 0 && cooperation_type != 0) {
            btn_next_step.setBackgroundResource(R.drawable.shape_4dp_t4_btn);
            btn_next_step.setEnabled(true);
        }

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_next_step:
                //下一步
                if (merchantTypeId == 1) {
                    switch (cooperation_type) {
                        case 1://酒店自管
                            housingType = 1;
                            break;
                        case 2://酒店保管家
                            housingType = 2;
                            break;
                        case 3://酒店商户池
                            housingType = 3;
                            break;
                    }
                } else if (merchantTypeId == 2) {
                    switch (cooperation_type) {
                        case 1://民宿自管
                            housingType = 4;
                            break;
                        case 2://民宿保管家
                            housingType = 5;
                            break;
                        case 3://民宿商户池
                            housingType = 6;
                            break;
                    }
                }
                // With a merchant whose housing type the activity already holds, an unchanged
                // choice moves straight on: hotel types go to step 41 and homestay types to step
                // 34. A changed choice first asks in initDialog. With no merchant yet, the create
                // request goes out directly.
                if (merchantId!=-1&&((AddHousingdetailsActivity)getActivity()).getHousingType()!=0){
                    if (housingType==type){
                        switch (housingType) {
                            case 1://酒店自管
                                mlistene.nextStep(index +  1);
                                break;
                            case 2://酒店保管家
                            case 3://酒店商户池
                                mlistene.nextStep(index +  1);
                                break;
                            case 5://民宿保管家
                            case 6://民宿商户池
                            case 4://民宿自管
                                mlistene.nextStep(34);
                                break;
                            default:
                                break;
                        }
                    }else {
                        initDialog();
                    }
                }else {
                    // The spinner is dismissed by the follow-up save callbacks or by an onFailure.
                    mLoadDialogView.ShowLoadDialogView();
                    addCall(ApiClient.getService().submitCooperationType(merchantTypeId, cooperation_type))
                            .enqueue(Callback);
                }
                break;
            case R.id.tv_about://合作模式介绍
                Intent intent = new Intent(getActivity(), MyWebActivity.class);
                // Built from the base URL and the saved language code, with "in" swapped for "id";
                // e.g. a saved "in" yields baseUrl + "id/introOfCooperationMode.html".
                intent.putExtra("URL", ApiConfig.baseUrl + (AppHelper.getSavedLanguage().equals("in") ? "id" : AppHelper.getSavedLanguage())+ "/introOfCooperationMode.html");
                startActivity(intent);
                break;
        }
    }

    /**
     * Confirmation shown when the pick differs from the existing merchant's type; only the
     * positive button resubmits, while cancel and the neutral button close it and leave the
     * choices as they are.
     */
    private void initDialog() {
        //弹框
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setTitle(R.string.tips)
                .setMessage(R.string.me_txt6)
                .setPositiveButton(R.string.commit, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Sends the current pair through the same Callback used for a first
                        // creation.
                        addCall(ApiClient.getService().submitCooperationType(merchantTypeId, cooperation_type))
                                .enqueue(Callback);
                        dialog.dismiss();
                    }
                })
                .setNegativeButton(R.string.cancel, null)
                .setNeutralButton(R.string.wait_a_minute, null);
        builder.create();
        builder.show();
    }

    /**
     * One-button notice shown from init in review mode; dismissing it changes no state.
     */
    private void showDialog() {
        //弹框
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setTitle(R.string.tips)
                .setMessage(R.string.housing_txt175)
                .setPositiveButton(R.string.commit, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });
        builder.create();
        builder.show();
    }

    /*
     * 创建商户，再按房源类型保存或加载基本信息*/
    private ApiCallback<BaseResponse<MerchantForEditBean>>
            Callback = new ApiCallback<BaseResponse<MerchantForEditBean>>(this) {
        // On code 0, the returned id becomes merchantId and type becomes the 1..6 housing type of
        // the chosen pair. Self-managed types then fetch merchant data, with the constant
        // arguments shown, into Callback_SaveBase; the other types fetch the settle-in application
        // into Callback_SavePoolBase. A nonzero code shows the server message in a toast.
        @Override
        public void onSuccess(BaseResponse<MerchantForEditBean> response) {
            if (response.getCode() == 0) {

                // This value is replaced below for cooperation types 1 to 3, which gives type the
                // same 1..6 meaning as housingType.
                type=merchantTypeId;
                merchantId=response.getResult().getId();

                //判断房源类型
                switch (merchantTypeId) {
                    case 1://酒店
                        switch (cooperation_type) {
                            case 1://酒店自管
                                type=1;
                                addCall(ApiClient.getService().getHotelMerchantData(response.getResult().getId(), 1, 1, 1, 1, 1, 1, 1, 1, 1, 1))
                                        .enqueue(Callback_SaveBase);
                                break;
                            case 2://酒店保管家
                                type=2;
                                addCall(ApiClient.getService().getSettleInApplication(response.getResult().getId()))
                                        .enqueue(Callback_SavePoolBase);
                                break;
                            case 3://酒店商户池
                                type=3;
                                addCall(ApiClient.getService().getSettleInApplication(response.getResult().getId()))
                                        .enqueue(Callback_SavePoolBase);
                                break;
                        }
                        break;
                    case 2://民宿
                        switch (cooperation_type) {
                            case 1://民宿自管
                                type=4;
                                addCall(ApiClient.getService().getHomeStayMerchantData(response.getResult().getId(), 1, 1, 1,
                                        1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1))
                                        .enqueue(Callback_SaveBase);
                                break;
                            case 2://民宿保管家
                                type=5;
                                addCall(ApiClient.getService().getSettleInApplication(response.getResult().getId()))
                                        .enqueue(Callback_SavePoolBase);
                                break;
                            case 3://民宿商户池
                                type=6;
                                addCall(ApiClient.getService().getSettleInApplication(response.getResult().getId()))
                                        .enqueue(Callback_SavePoolBase);
                                break;
                        }
                        break;
                }
            } else {
                Toast.makeText(getActivity(), response.getMsg(), Toast.LENGTH_SHORT).show();
            }
        }


        @Override
        public void onFailure(Response<BaseResponse<MerchantForEditBean>> call, Throwable t) {
            // Only the spinner closes; the choices stay, so pressing Next sends the request again.
            mLoadDialogView.DismissLoadDialogView();
        }
    };

    /*
     * 保存自管商户基本信息*/
    private ApiCallback<BaseResponse<MerchantDataBean>>
            Callback_SaveBase = new ApiCallback<BaseResponse<MerchantDataBean>>(this) {
        @Override
        public void onSuccess(BaseResponse<MerchantDataBean> response) {
            Log.i("HotelAuthentication", "成功");
            mLoadDialogView.DismissLoadDialogView();
            if (response.getCode() == 0) {
                mlistene.setMerchantDataBean(response.getResult());
                mlistene.setPoolMerchantBean(null);
                // housingType was set in onClick before the create request. The id passed is the
                // base info id.
                switch (housingType) {
                    case 1:
                    case 4://自管商户
                        mlistene.select(housingType,response.getResult().getBaseInfo().getId());
                        break;
                    case 2:
                    case 3:
                    case 5:
                    case 6://保管家、商户池
                        mlistene.select(housingType,response.getResult().getBaseInfo().getId());
                        break;
                }
            }
        }

        @Override
        public void onFailure(Response<BaseResponse<MerchantDataBean>> call, Throwable t) {
            // Only logs and closes the spinner; select is not called, so the step does not
            // advance.
            Log.i("HotelAuthentication", "失败");
            mLoadDialogView.DismissLoadDialogView();
        }
    };

    /*
     * 加载自管商户信息并回显选项*/
    private ApiCallback<BaseResponse<MerchantDataBean>>
            Callback_Houses = new ApiCallback<BaseResponse<MerchantDataBean>>(this) {
        @Override
        public void onSuccess(BaseResponse<MerchantDataBean> response) {
            Log.i("HousingBedConfigure", "成功");
            mLoadDialogView.DismissLoadDialogView();
            if (response.getCode() == 0) {
                if (response.getResult() != null && response.getResult().getBaseInfo() != null) {
                    MerchantDataBean data = response.getResult();
                    if (data != null && data.getBaseInfo() != null) {
                        merchantTypeId=data.getBaseInfo().getMerchantTypeId();
                        cooperation_type=data.getBaseInfo().getCooperationType();
                        switch (merchantTypeId){
                            case 1://酒店
                                rb_hotel.setChecked(true);
                                break;
                            case 2://民宿
                                rb_houses.setChecked(true);
                                break;
                        }
                        switch (cooperation_type){
                            case 1://自管
                                rb_self_management.setChecked(true);
                                break;
                            case 2://保管家
                                rb_self_support.setChecked(true);
                                break;
                            case 3://商户池
                                rb_pool.setChecked(true);
                                break;
                        }
                    }
                }
            } else {
                Toast.makeText(getActivity(), response.getMsg(), Toast.LENGTH_SHORT).show();
            }

        }

        @Override
        public void onFailure(Response<BaseResponse<MerchantDataBean>> call, Throwable t) {
            Log.i("HousingBedConfigure", "失败");
            mLoadDialogView.DismissLoadDialogView();
        }
    };
    private ApiCallback<BaseResponse<PoolMerchantBean>>
            Callback_PoolBase = new ApiCallback<BaseResponse<PoolMerchantBean>>(this) {
        @Override
        public void onSuccess(BaseResponse<PoolMerchantBean> response) {
            Log.i("HousingBedConfigure", "成功");
            mLoadDialogView.DismissLoadDialogView();
            if (response.getCode() == 0) {
                if (response.getResult() != null) {
                    PoolMerchantBean data = response.getResult();
                    merchantTypeId=data.getMerchantTypeId();
                    cooperation_type=data.getCooperationType();
                    switch (merchantTypeId){
                        case 1://酒店
                            rb_hotel.setChecked(true);
                            break;
                        case 2:
                            rb_houses.setChecked(true);
                            break;
                    }
                    switch (cooperation_type){
                        case 1://自管
                            rb_self_management.setChecked(true);
                            break;
                        case 2://保管家
                            rb_self_support.setChecked(true);
                            break;
                        case 3://商户池
                            rb_pool.setChecked(true);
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
            mLoadDialogView.DismissLoadDialogView();
        }
    };
    private ApiCallback<BaseResponse<PoolMerchantBean>>
            Callback_SavePoolBase = new ApiCallback<BaseResponse<PoolMerchantBean>>(this) {
        @Override
        public void onSuccess(BaseResponse<PoolMerchantBean> response) {
            Log.i("HousingBedConfigure", "成功");
            mLoadDialogView.DismissLoadDialogView();
            if (response.getCode() == 0) {
                if (response.getResult() != null) {
                    PoolMerchantBean data = response.getResult();
                    mlistene.setPoolMerchantBean(data);
                    mlistene.setMerchantDataBean(null);
                    switch (housingType) {
                        case 1://酒店自管
                        case 4://民宿自管
                            mlistene.select(housingType,response.getResult().getId());
                            break;
                        case 2:
                        case 3:
                        case 5:
                        case 6://保管家、商户池
                            mlistene.select(housingType,response.getResult().getId());
                            break;
                    }
                }
            } else {
                // A nonzero code shows the server message; the merchant created just before stays
                // recorded in merchantId.
                Toast.makeText(getActivity(), response.getMsg(), Toast.LENGTH_SHORT).show();
            }

        }

        @Override
        public void onFailure(Response<BaseResponse<PoolMerchantBean>> call, Throwable t) {
            Log.i("HousingBedConfigure", "失败");
            mLoadDialogView.DismissLoadDialogView();
        }
    };

}
