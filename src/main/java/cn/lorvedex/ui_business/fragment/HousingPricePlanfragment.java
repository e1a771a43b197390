/*
 * Shows the pricing plan step of the add-housing flow, where the user picks fluctuating pricing
 * (code 2) or fixed pricing (code 1), and submits that choice. On view creation, init reads the
 * merchant and room-type ids from the host AddHousingdetailsActivity, loads the current fee
 * setting for type 1 or 4, and checks the matching radio button. Pressing next posts
 * pricingStrategy. On success the code refetches merchant data by type and hands it to the
 * listener, then moves to step 43 for fixed or step 20 for fluctuating. The load dialog is shown
 * before each request chain and dismissed in the callback that ends or fails it.
 */
package cn.lorvedex.ui_business.fragment;

import android.annotation.SuppressLint;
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
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.lorvedex.R;
import cn.lorvedex.bean.BaseResponse;
import cn.lorvedex.bean.housing.MerchantDataBean;
import cn.lorvedex.bean.housing.PoolMerchantBean;
import cn.lorvedex.bean.housing.SystemConfigureBean;
import cn.lorvedex.net.ApiConfig;
import cn.lorvedex.net2.ApiCallback;
import cn.lorvedex.net2.ApiClient;
import cn.lorvedex.util.AppHelper;
import cn.lorvedex.ui.BaseFragment;
import cn.lorvedex.ui.activity.common.MyWebActivity;
import cn.lorvedex.ui.widget.LoadDialogView;
import cn.lorvedex.ui_business.Interface.AddHousingListener;
import cn.lorvedex.ui_business.activity.AddHousingdetailsActivity;

import retrofit2.Response;

/**
 * 定价方案设定fragment
 */

public class HousingPricePlanfragment extends BaseFragment {

    public static final int index = 18;
    @BindView(R.id.ll_all)
    View ll_all;
    @BindView(R.id.rg_group)
    RadioGroup rg_group;
    @BindView(R.id.tv_plan_introduce)
    TextView tv_plan_introduce;
    @BindView(R.id.rb_fluctuation)
    RadioButton rb_fluctuation;
    @BindView(R.id.rb_fixed)
    RadioButton rb_fixed;
    @BindView(R.id.btn_next_step)
    Button btn_next_step;
    /**
     * Receives merchant data, step changes and exit requests. It is set by the two-argument
     * constructor, or taken from the activity in onCreateView when still null.
     */
    private AddHousingListener mlistener;
    /**
     * Starts at 2 to match the fluctuating button. It keeps that value when the load returns no
     * bean or an unknown code. It is both the value submitted and the selector of the next step in
     * Callback_Base and Callback_PoolBase.
     */
    private int pricingStrategy = 2;
    private LoadDialogView mloadDialogView;
    private int merchantId;
    /**
     * Picks the endpoints. Type 1 works on a single room type using roomtTypeId, and type 4 on the
     * whole merchant. Only these two load and submit a strategy, while types 2, 3, 5 and 6 appear
     * only in Callback_Next.
     */
    private int type;
    private int roomtTypeId;
    /**
     * Stays null until Callback gets a non-null bean, and is then handed unchanged to initCompany.
     */
    private SystemConfigureBean merchantFeeSetting;

    /**
     * With this constructor the listener and type come from the caller. The no-argument one leaves
     * type at 0, so init sends no load request.
     */
    @SuppressLint("ValidFragment")
    public HousingPricePlanfragment(AddHousingListener listener, int type) {
        this.mlistener = listener;
        this.type = type;
    }


    public HousingPricePlanfragment() {
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_price_plan, null);
        ButterKnife.bind(this, view);
        // Covers a fragment built with the no-argument constructor, whose listener must then come
        // from the host activity.
        if (mlistener == null && getActivity() instanceof AddHousingListener) {
            mlistener = (AddHousingListener) getActivity();
        }
        init();
        return view;
    }

    private void init() {
        // The cast requires the host to be AddHousingdetailsActivity; any other host throws
        // ClassCastException here.
        merchantId = ((AddHousingdetailsActivity) getActivity()).getMerchantId();
        roomtTypeId = ((AddHousingdetailsActivity) getActivity()).getRoomtTypeId();
        mloadDialogView = new LoadDialogView(getActivity());
        // Keeps pricingStrategy in step with the group. The setChecked calls in Callback also pass
        // through here, so the value loaded from the server becomes the one that is submitted.
        rg_group.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId) {
                    case R.id.rb_fluctuation:
                        pricingStrategy = 2;
                        break;
                    case R.id.rb_fixed:
                        pricingStrategy = 1;
                        break;
                }
            }
        });
        // An attached click listener makes the root clickable, so taps stop here instead of
        // reaching views underneath.
        ll_all.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });

        tv_plan_introduce.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getActivity(), MyWebActivity.class);
                // The saved language code becomes a path segment, with "in" mapped to "id". For
                // example, "in" gives baseUrl + "id/aboutPricingStrategy.html", while "en" gives
                // baseUrl + "en/aboutPricingStrategy.html".
                intent.putExtra("URL", ApiConfig.baseUrl + (AppHelper.getSavedLanguage().equals("in") ? "id" : AppHelper.getSavedLanguage()) + "/aboutPricingStrategy.html");
                startActivity(intent);
            }
        });
        btn_next_step.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mloadDialogView.ShowLoadDialogView();
                // The strategy sent is whatever the radio group last set, including a value
                // restored from the server load. For types other than 1 and 4 nothing is
                // submitted.
                switch (type) {
                    case 1:
                        addCall(ApiClient.getService().submitRoomTypePricingStrategy(merchantId, roomtTypeId, pricingStrategy)).enqueue(Callback_Next);
                        break;
                    case 4:
                        addCall(ApiClient.getService().submitPricingStrategy(merchantId, pricingStrategy)).enqueue(Callback_Next);
                        break;
                }
            }
        });
        // Initial load of the current setting. Both branches deliver to Callback, which checks the
        // matching button.
        mloadDialogView.ShowLoadDialogView();
        switch (type) {
            case 1:
                addCall(ApiClient.getService().getRoomTypeFeeSetting(merchantId, roomtTypeId, 1)).enqueue(Callback);
                break;
            case 4:
                addCall(ApiClient.getService().getHomeStayFeeSetting(merchantId, 1)).enqueue(Callback);
                break;
        }
    }


    //获取定价策略
    private ApiCallback<BaseResponse<MerchantDataBean>> Callback = new ApiCallback<BaseResponse<MerchantDataBean>>(this) {

        // Dismisses the dialog first, so the screen is usable whatever the result. On code 0 with
        // a bean, the stored strategy drives the radio group, and a non-zero code shows the server
        // message.
        @Override
        public void onSuccess(BaseResponse<MerchantDataBean> response) {
            Log.i("HotelAuthentication", "成功");
            mloadDialogView.DismissLoadDialogView();
            if (response.getCode() == 0) {
                MerchantDataBean bean = response.getResult();
                if (bean != null) {
                    merchantFeeSetting = bean.getMerchantFeeSetting();
                    // Only codes 1 and 2 change the selection; any other code leaves pricingStrategy
                    // as it was. merchantFeeSetting is kept so it can be handed to initCompany
                    // later.
                    switch (merchantFeeSetting.getPricingStrategy()) {
                        case 1:
                            rb_fixed.setChecked(true);
                            break;
                        case 2:
                            rb_fluctuation.setChecked(true);
                            break;
                    }
                }
            } else {
                Toast.makeText(getActivity(), response.getMsg(), Toast.LENGTH_SHORT).show();
            }
        }

        @Override
        public void onFailure(Response<BaseResponse<MerchantDataBean>> call, Throwable t) {
            Log.i("HotelAuthentication", "失败");
            mloadDialogView.DismissLoadDialogView();
        }
    };

    //下一步方法
    private ApiCallback<BaseResponse> Callback_Next = new ApiCallback<BaseResponse>(this) {

        // On code 0 the dialog stays up, because a second request is chained and its callback
        // dismisses it. On a non-zero code the message is shown and the dialog closed here.
        @Override
        public void onSuccess(BaseResponse response) {
            Log.i("HotelAuthentication", "成功");
            if (response.getCode() == 0) {
                switch (type) {
                    case 1:
                        // Hotel data for type 1 and home-stay data for type 4 both go to
                        // Callback_Base, while the settle-in types below go to Callback_PoolBase.
                        addCall(ApiClient.getService().getHotelMerchantData(merchantId, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1)).enqueue(Callback_Base);
                        break;
                    case 2:
                    case 3:
                    case 5:
                    case 6:
                        addCall(ApiClient.getService().getSettleInApplication(merchantId)).enqueue(Callback_PoolBase);
                        break;
                    case 4:
                        addCall(ApiClient.getService().getHomeStayMerchantData(merchantId, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1)).enqueue(Callback_Base);
                        break;
                }
            } else {
                Toast.makeText(getActivity(), response.getMsg(), Toast.LENGTH_SHORT).show();
                mloadDialogView.DismissLoadDialogView();
            }
        }

        @Override
        public void onFailure(Response<BaseResponse> call, Throwable t) {
            Log.i("HotelAuthentication", "失败");
            mloadDialogView.DismissLoadDialogView();
        }
    };

    //获取基础信息成功
    private ApiCallback<BaseResponse<MerchantDataBean>> Callback_Base = new ApiCallback<BaseResponse<MerchantDataBean>>(this) {

        // Stores the fetched data on the listener before navigating, so the next step can read it.
        // For example, if fixed was chosen, pricingStrategy is 1 and initCompany(43,
        // merchantFeeSetting) runs. A strategy outside 1 and 2 stores the data but does not
        // navigate.
        @Override
        public void onSuccess(BaseResponse<MerchantDataBean> response) {
            Log.i("HotelAuthentication", "成功");
            mloadDialogView.DismissLoadDialogView();
            if (response.getCode() == 0) {
                if (response != null && response.getResult() != null) {
                    mlistener.setMerchantDataBean(response.getResult());
                    switch (pricingStrategy) {
                        case 1:
                            mlistener.initCompany(43, merchantFeeSetting);
                            break;
                        case 2:
                            mlistener.initCompany(20, merchantFeeSetting);
                            break;
                    }
                }
            } else {
                Toast.makeText(getActivity(), response.getMsg(), Toast.LENGTH_SHORT).show();
            }
        }

        @Override
        public void onFailure(Response<BaseResponse<MerchantDataBean>> call, Throwable t) {
            Log.i("HotelAuthentication", "失败");
            mloadDialogView.DismissLoadDialogView();
        }
    };
    //获取PoolMerchant基础信息成功
    private ApiCallback<BaseResponse<PoolMerchantBean>> Callback_PoolBase = new ApiCallback<BaseResponse<PoolMerchantBean>>(this) {

        // Same flow as Callback_Base, but the settle-in result is stored through
        // setPoolMerchantBean before moving to step 43 or 20.
        @Override
        public void onSuccess(BaseResponse<PoolMerchantBean> response) {
            Log.i("HotelAuthentication", "成功");
            mloadDialogView.DismissLoadDialogView();
            if (response.getCode() == 0) {
                if (response != null && response.getResult() != null) {
                    mlistener.setPoolMerchantBean(response.getResult());
                    switch (pricingStrategy) {
                        case 1:
                            mlistener.initCompany(43, merchantFeeSetting);
                            break;
                        case 2:
                            mlistener.initCompany(20, merchantFeeSetting);
                            break;
                    }
                }
            } else {
                Toast.makeText(getActivity(), response.getMsg(), Toast.LENGTH_SHORT).show();
            }
        }

        @Override
        public void onFailure(Response<BaseResponse<PoolMerchantBean>> call, Throwable t) {
            Log.i("HotelAuthentication", "失败");
            mloadDialogView.DismissLoadDialogView();
        }
    };

    /**
     * Runs the base save behaviour, then asks the listener to leave the flow.
     */
    @Override
    public void SaveandExit() {
        super.SaveandExit();
        mlistener.Exit();
    }

}
