/*
 * Lets the user enter a fixed regular price for a housing listing, prefilled from saved fee
 * settings, and submits it to the server. The host activity must be an AddHousingdetailsActivity,
 * because init casts it to read ids, saved data and the system default price. submit parses the
 * entered text and, by the type given at construction, posts a room-type price (type 1) or a
 * merchant price (type 4), with the reply going to Callback. On code 0, Callback fetches fresh
 * data into a second callback, which hands it to the AddHousingListener and then exits or moves to
 * step 22, as the isExit flag set before submit decides.
 */
package cn.lorvedex.ui_business.fragment;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.support.annotation.Nullable;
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
import cn.lorvedex.bean.housing.SystemConfigureBean;
import cn.lorvedex.net2.ApiClient;
import cn.lorvedex.net2.ApiCallback;
import cn.lorvedex.ui.BaseFragment;
import cn.lorvedex.ui.widget.LoadDialogView;
import cn.lorvedex.ui_business.Interface.AddHousingListener;
import cn.lorvedex.ui_business.activity.AddHousingdetailsActivity;

import retrofit2.Response;

public class HousingPriceFixedfragment extends BaseFragment implements View.OnClickListener {

    public static final int index = 43;
    @BindView(R.id.ll_all)
    View ll_all;
    @BindView(R.id.et_price)
    EditText et_price;
    @BindView(R.id.tv_price)
    TextView tv_price;
    @BindView(R.id.btn_next_step)
    Button btn_next_step;

    /**
     * Chooses both the submit endpoint and the follow-up fetch: 1 is room type, 4 is merchant; in
     * submit, any other value sends nothing.
     */
    private int type;
    /**
     * System default price read in init; stays 0 when the activity has no system configure, so
     * tapping tv_price would then fill in "0".
     */
    private float regularPrice = 0;
    private LoadDialogView mloadDialogView;
    private AddHousingListener listener;
    /**
     * Both ids are read from the host activity in init and used in every request below.
     */
    private int merchantId;
    private int roomtTypeId;
    /**
     * Set just before each submit: true from SaveandExit, false from the next-step button; the
     * final data callbacks read it to pick Exit() or nextStep(22).
     */
    private boolean isExit = false;
    /**
     * Cast from the constructor's Object argument, so passing any other type throws
     * ClassCastException; when non-null it prefills the price field.
     */
    private SystemConfigureBean merchantFeeSetting;

    /**
     * Fragments need a no-argument constructor for re-creation; an instance built here has type 0,
     * so submit only dismisses the dialog, and the listener comes from the activity in
     * onCreateView.
     */
    public HousingPriceFixedfragment() {
    }

    @SuppressLint("ValidFragment")
    public HousingPriceFixedfragment(AddHousingListener listener, int type, Object bean) {
        this.listener = listener;
        this.type = type;
        this.merchantFeeSetting = (SystemConfigureBean) bean;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        // A null parent means layout params on the XML root are not resolved against the
        // container.
        View view = inflater.inflate(R.layout.fragment_price_fixed, null);
        ButterKnife.bind(this, view);
        // Fallback for when no listener was passed in, as with the no-argument constructor.
        if (listener == null && getActivity() instanceof AddHousingListener) {
            listener = (AddHousingListener) getActivity();
        }
        // Runs after binding because init uses the bound views.
        init();
        return view;
    }

    /**
     * 初始化
     */
    private void init() {
        // ClassCastException here if the fragment is hosted by any other activity.
        merchantId = ((AddHousingdetailsActivity) getActivity()).getMerchantId();
        roomtTypeId = ((AddHousingdetailsActivity) getActivity()).getRoomtTypeId();
        mloadDialogView = new LoadDialogView(getActivity());
        // The empty listener makes the root clickable, so taps on blank areas are consumed there
        // and do nothing.
        ll_all.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
        tv_price.setOnClickListener(this);
        btn_next_step.setOnClickListener(this);
        // Prefill order matters: this value is overwritten below by a saved setting for type 1 or
        // 4. The float is truncated, e.g. 199.9 shows as "199".
        if (merchantFeeSetting != null) {
            et_price.setText("" + (int) merchantFeeSetting.getRegularPrice());
        }
        switch (type) {
            case 1:
                MerchantDataBean merchantRoomTypeDataBean = ((AddHousingdetailsActivity) getActivity()).getMerchantRoomTypeDataBean();
                if (merchantRoomTypeDataBean != null && merchantRoomTypeDataBean.getMerchantFeeSetting() != null) {
                    // Only pricing strategy 1 prefills the field; any other strategy leaves the
                    // earlier value in place.
                    if (merchantRoomTypeDataBean.getMerchantFeeSetting().getPricingStrategy() == 1) {
                        et_price.setText("" + (int) merchantRoomTypeDataBean.getMerchantFeeSetting().getRegularPrice());
                    }
                }
                break;
            case 4:
                MerchantDataBean merchantDataBean = ((AddHousingdetailsActivity) getActivity()).getMerchantDataBean();
                if (merchantDataBean != null && merchantDataBean.getMerchantFeeSetting() != null) {
                    if (merchantDataBean.getMerchantFeeSetting().getPricingStrategy() == 1) {
                        et_price.setText("" + (int) merchantDataBean.getMerchantFeeSetting().getRegularPrice());
                    }
                }
                break;
        }
        SystemConfigureBean systemConfigure = ((AddHousingdetailsActivity) getActivity()).getSystemConfigure();
        if (systemConfigure != null) {
            // The raw float is appended, so a default of 150 shows as "…150.0" here, while tapping
            // tv_price fills in "150".
            tv_price.setText(getActivity().getResources().getString(R.string.housing_txt122) + getActivity().getResources().getString(R.string.price_symbol) + systemConfigure.getRegularPrice());
            regularPrice = systemConfigure.getRegularPrice();
        }

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_price:
                et_price.setText("" + (int) regularPrice);
                break;
            case R.id.btn_next_step:
                isExit = false;
                submit();
                break;
        }
    }

    @Override
    public void SaveandExit() {
        super.SaveandExit();
        if (btn_next_step.isEnabled()) {
            isExit = true;
            submit();
        } else {
            Toast.makeText(getActivity(), R.string.invoice_txt5, Toast.LENGTH_SHORT).show();
        }

    }

    private void submit() {
        // The dialog is shown before parsing, so every early exit below must dismiss it.
        mloadDialogView.ShowLoadDialogView();
        float price;
        try {
            // Accepts decimals such as "12.5" even though prefills are whole numbers; empty or
            // non-numeric text throws and ends the submit.
            price = Float.parseFloat(et_price.getText().toString());
        } catch (NumberFormatException e) {
            // empty or non-numeric price: nothing to submit
            mloadDialogView.DismissLoadDialogView();
            return;
        }
        switch (type) {
            case 1:
                // The room-type price needs both ids; the merchant price in type 4 needs only
                // merchantId.
                addCall(ApiClient.getService().submitRoomTypeRegularPrice(merchantId, roomtTypeId, price)).enqueue(Callback);
                break;
            case 4:
                addCall(ApiClient.getService().submitRegularPrice(merchantId, price)).enqueue(Callback);
                break;
            default:
                mloadDialogView.DismissLoadDialogView();
                break;
        }

    }

    /**
     * Handles the price submit. A non-zero code shows the server message and dismisses the dialog;
     * code 0 leaves the dialog open until the follow-up fetch ends.
     */
    private ApiCallback<BaseResponse> Callback = new ApiCallback<BaseResponse>(this) {

        @Override
        public void onSuccess(BaseResponse bean) {
            Log.i("HotelAuthentication", "成功");
            if (bean.getCode() == 0) {
                switch (type) {
                    case 1://更新房型获取的
                        addCall(ApiClient.getService().getRoomTypeMerchantData(merchantId, roomtTypeId, 1, 1, 1, 1,
                                1, 1, 1, 1, 1)).enqueue(Callback_Room);
                        break;
                    case 2:
                    case 3:
                    case 5:
                    case 6:
                        addCall(ApiClient.getService().getSettleInApplication(merchantId)).enqueue(Callback_PoolBase);
                        break;
                    case 4:
                        addCall(ApiClient.getService().getHomeStayMerchantData(merchantId, 1, 1, 1, 1, 1, 1,
                                1, 1, 1, 1, 1, 1, 1, 1, 1)).enqueue(Callback_Base);
                        break;
                }

            } else {
                Toast.makeText(getActivity(), bean.getMsg(), Toast.LENGTH_SHORT).show();
                mloadDialogView.DismissLoadDialogView();
            }


        }

        @Override
        public void onFailure(Response<BaseResponse> call, Throwable t) {
            Log.i("HotelAuthentication", "失败");
            mloadDialogView.DismissLoadDialogView();

        }
    };

    /**
     * Takes the settle-in application reply, stores it on the listener, then exits or advances;
     * the dialog is dismissed last, also for a non-zero code.
     */
    private ApiCallback<BaseResponse<PoolMerchantBean>> Callback_PoolBase = new ApiCallback<BaseResponse<PoolMerchantBean>>(this) {

        @Override
        public void onSuccess(BaseResponse<PoolMerchantBean> bean) {
            Log.i("HotelAuthentication", "成功");
            if (bean.getCode() == 0) {
                if (bean != null && bean.getResult() != null) {
                    listener.setPoolMerchantBean(bean.getResult());
                    if (isExit) {
                        listener.Exit();
                    } else {
                        listener.nextStep(22);
                    }

                }
            } else {
                Toast.makeText(getActivity(), bean.getMsg(), Toast.LENGTH_SHORT).show();
            }
            mloadDialogView.DismissLoadDialogView();


        }

        @Override
        public void onFailure(Response<BaseResponse<PoolMerchantBean>> call, Throwable t) {
            Log.i("HotelAuthentication", "失败");
            mloadDialogView.DismissLoadDialogView();

        }
    };


    /**
     * Takes the merchant data reply after a type 4 submit; the dialog is dismissed first, so it is
     * gone before Exit or nextStep runs.
     */
    private ApiCallback<BaseResponse<MerchantDataBean>> Callback_Base = new ApiCallback<BaseResponse<MerchantDataBean>>(this) {

        @Override
        public void onSuccess(BaseResponse<MerchantDataBean> bean) {
            Log.i("HotelAuthentication", "成功");
            mloadDialogView.DismissLoadDialogView();
            if (bean.getCode() == 0) {
                if (bean != null && bean.getResult() != null) {
                    listener.setMerchantDataBean(bean.getResult());
                    if (isExit) {
                        listener.Exit();
                    } else {
                        listener.nextStep(22);
                    }
                }
            } else {
                Toast.makeText(getActivity(), bean.getMsg(), Toast.LENGTH_SHORT).show();
            }


        }

        @Override
        public void onFailure(Response<BaseResponse<MerchantDataBean>> call, Throwable t) {
            Log.i("HotelAuthentication", "失败");
            mloadDialogView.DismissLoadDialogView();

        }
    };

    /**
     * Takes the room-type data reply after a type 1 submit and hands it to setRoomDataBean, then
     * exits or advances as isExit says.
     */
    private ApiCallback<BaseResponse<MerchantDataBean>> Callback_Room = new ApiCallback<BaseResponse<MerchantDataBean>>(this) {

        @Override
        public void onSuccess(BaseResponse<MerchantDataBean> bean) {
            Log.i("HotelAuthentication", "成功");

            mloadDialogView.DismissLoadDialogView();
            if (bean.getCode() == 0) {
                if (bean != null && bean.getResult() != null) {
                    listener.setRoomDataBean(bean.getResult());
                    if (isExit) {
                        listener.Exit();
                    } else {
                        listener.nextStep(22);
                    }
                }
            } else {
                Toast.makeText(getActivity(), bean.getMsg(), Toast.LENGTH_SHORT).show();
            }


        }

        @Override
        public void onFailure(Response<BaseResponse<MerchantDataBean>> call, Throwable t) {
            Log.i("AddHousingdetails", "失败");
            mloadDialogView.DismissLoadDialogView();

        }
    };


}
