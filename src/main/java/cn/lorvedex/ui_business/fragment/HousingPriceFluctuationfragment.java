/*
 * Collects a floating-price setting and posts it to the server: a base price, a lower and upper
 * price bound, and a per-mille sliding scale, for either a room type (type 1) or a merchant (type
 * 4). init reads ids, system defaults and any saved setting from the hosting
 * AddHousingdetailsActivity and prefills the fields. It also wires the tap-to-fill labels, focus
 * formatting and text watchers. submit checks the values and sends them, then Callback_Next
 * reloads the matching data. The reload callback hands that data to the listener and, depending on
 * isExit, either exits or moves on to step 22.
 */
package cn.lorvedex.ui_business.fragment;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.support.annotation.Nullable;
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

import cn.lorvedex.util.AppHelper;
import cn.lorvedex.R;
import cn.lorvedex.bean.BaseResponse;
import cn.lorvedex.bean.housing.MerchantDataBean;
import cn.lorvedex.bean.housing.PoolMerchantBean;
import cn.lorvedex.bean.housing.SystemConfigureBean;
import cn.lorvedex.net2.ApiCallback;
import cn.lorvedex.net2.ApiClient;
import cn.lorvedex.ui.BaseFragment;
import cn.lorvedex.ui.widget.LoadDialogView;
import cn.lorvedex.ui_business.Interface.AddHousingListener;
import cn.lorvedex.ui_business.activity.AddHousingdetailsActivity;

import retrofit2.Response;

/**
 * Acts as its own click listener, as the focus listener for the three price fields and as the text
 * watcher for those fields, so every edit re-runs initButton.
 */
public class HousingPriceFluctuationfragment extends BaseFragment implements TextWatcher, View.OnClickListener, View.OnFocusChangeListener {
    private LoadDialogView mloadDialogView;
    private AddHousingListener listener;
    /**
     * Selects the endpoint used in submit: 1 sends a room-type price and 4 sends a merchant price;
     * for any other value submit shows the loading dialog but sends nothing.
     */
    private int type;
    /**
     * 参数数据
     */
    private int     merchantId;
    /**
     * Only passed to the type 1 calls, both the room-type submit and the room-type reload.
     */
    private int     roomtTypeId;
    /**
     * 页面组件
     */
    @BindView(R.id.et_base_price)
    EditText        et_base_price;
    @BindView(R.id.et_minimum_price)
    EditText        et_minimum_price;
    @BindView(R.id.et_maximum_price)
    EditText        et_maximum_price;
    @BindView(R.id.et_proportion)
    EditText        et_proportion;
    @BindView(R.id.tv_base_price)
    TextView        tv_base_price;
    @BindView(R.id.tv_minimum_price)
    TextView        tv_minimum_price;
    @BindView(R.id.tv_maximum_price)
    TextView        tv_maximum_price;
    @BindView(R.id.tv_proportion)
    TextView        tv_proportion;
    @BindView(R.id.btn_next_step)
    Button          btn_next_step;
    @BindView(R.id.ll_all)
    View            ll_all;
    //基础价格 ||价格下限|| 价格上限 浮动比例
    private float base_price = 0;
    private float minimum_price = 0;
    private float maximum_price = 0;
    private float proportion = 0;
    /**
     * Set to true only by SaveandExit and reset to false by the next-step button and by failed
     * validation. The reload callbacks read it to choose between listener.Exit() and nextStep(22).
     */
    private boolean isExit = false;
    public static final int index = 20;
    public HousingPriceFluctuationfragment() {
    }
    @SuppressLint("ValidFragment")
    public HousingPriceFluctuationfragment(AddHousingListener listener, int type, Object data) {
        this.listener = listener;
        this.type = type;
    }
    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_price_fluctuation, null);
        ButterKnife.bind(this, view);
        // Falls back to the hosting activity as listener when none was passed in, provided it
        // implements AddHousingListener.
        if (listener == null && getActivity() instanceof AddHousingListener) {
            listener = (AddHousingListener) getActivity();
        }
        init();
        return view;
    }
    private void init(){
        // init casts the activity to AddHousingdetailsActivity in several places, so this fragment
        // must be hosted there.
        merchantId = ((AddHousingdetailsActivity) getActivity()).getMerchantId();
        roomtTypeId = ((AddHousingdetailsActivity) getActivity()).getRoomtTypeId();
        mloadDialogView = new LoadDialogView(getActivity());
        // A clickable root consumes taps on the background, so they stop here instead of passing
        // to whatever lies behind the layout.
        ll_all.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //不释放点击事件
            }
        });
        tv_base_price.setOnClickListener(this);
        tv_minimum_price.setOnClickListener(this);
        tv_maximum_price.setOnClickListener(this);
        tv_proportion.setOnClickListener(this);
        btn_next_step.setOnClickListener(this);
        et_base_price.setOnFocusChangeListener(this);
        et_minimum_price.setOnFocusChangeListener(this);
        et_maximum_price.setOnFocusChangeListener(this);
        // The proportion field shows a ‰ suffix only while unfocused. On focus it drops the last
        // character, the suffix added on blur, and clears the text if the rest parses to zero. On
        // blur it appends ‰ again, or shows a 0‰ hint if the field is empty. Example: "50.0‰"
        // becomes "50.0" while editing and "50.0‰" again afterwards.
        et_proportion.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    String val = et_proportion.getText().toString();
                    if (!TextUtils.isEmpty(val)) {
                        val = val.substring(0, val.length() - 1);
                        float a = AppHelper.parseFloatOrZero(val);
                        if (a == 0) {
                            et_proportion.setText("");
                        } else {
                            et_proportion.setText(val);
                            et_proportion.setSelection(val.length());
                        }
                    } else {
                        et_proportion.setHint("");
                    }
                } else {
                    String val = et_proportion.getText().toString();
                    if (!TextUtils.isEmpty(val)) {
                        et_proportion.setText(val + "‰");
                    } else {
                        et_proportion.setHint("0‰");
                    }
                }
            }
        });
        et_base_price.addTextChangedListener(this);
        et_minimum_price.addTextChangedListener(this);
        et_maximum_price.addTextChangedListener(this);
        // Re-checks the button on every change to the proportion text, including the ‰ written by
        // the focus handler.
        et_proportion.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }
            @Override
            public void afterTextChanged(Editable s) {
                initButton();
            }
        });
        // Labels show the system defaults behind a prefix string, with the sliding scale
        // multiplied by 1000. Example: a scale of 0.05 appears as 50.0‰.
        SystemConfigureBean systemConfigure = ((AddHousingdetailsActivity) getActivity()).getSystemConfigure();
        if (systemConfigure != null) {
            tv_base_price.setText(getActivity().getResources().getString(R.string.housing_txt122)
                    + getActivity().getResources().getString(R.string.price_symbol) + systemConfigure.getRegularPrice());
            base_price = systemConfigure.getRegularPrice();
            tv_minimum_price.setText(getActivity().getResources().getString(R.string.housing_txt122)
                    + getActivity().getResources().getString(R.string.price_symbol) + systemConfigure.getLowestPrice());
            minimum_price = systemConfigure.getLowestPrice();
            tv_maximum_price.setText(getActivity().getResources().getString(R.string.housing_txt122)
                    + getActivity().getResources().getString(R.string.price_symbol) + systemConfigure.getHighestPrice());
            maximum_price = systemConfigure.getHighestPrice();
            tv_proportion.setText(getActivity().getResources().getString(R.string.housing_txt123) + systemConfigure.getSlidingScale() * 1000f + "‰");
            proportion = systemConfigure.getSlidingScale();
        }
        // Prefills the fields only when the saved fee setting uses pricing strategy 2. Otherwise
        // the fields stay empty, and the button stays disabled until the user fills them.
        switch (type) {
            case 1:
                //房型
                MerchantDataBean merchantRoomTypeDataBean = ((AddHousingdetailsActivity) getActivity()).getMerchantRoomTypeDataBean();
                if (merchantRoomTypeDataBean != null && merchantRoomTypeDataBean.getMerchantFeeSetting() != null) {
                    if (merchantRoomTypeDataBean.getMerchantFeeSetting().getPricingStrategy() == 2) {
                        et_base_price.setText("" + merchantRoomTypeDataBean.getMerchantFeeSetting().getRegularPrice());
                        et_minimum_price.setText("" + merchantRoomTypeDataBean.getMerchantFeeSetting().getLowestPrice());
                        et_maximum_price.setText("" + merchantRoomTypeDataBean.getMerchantFeeSetting().getHighestPrice());
                        et_proportion.setText(merchantRoomTypeDataBean.getMerchantFeeSetting().getSlidingScale() * 1000f + "‰");
                    }
                }
                break;
            case 4:
                //商户
                MerchantDataBean merchantDataBean = ((AddHousingdetailsActivity) getActivity()).getMerchantDataBean();
                if (merchantDataBean != null && merchantDataBean.getMerchantFeeSetting() != null) {
                    if (merchantDataBean.getMerchantFeeSetting().getPricingStrategy() == 2) {
                        et_base_price.setText("" + merchantDataBean.getMerchantFeeSetting().getRegularPrice());
                        et_minimum_price.setText("" + merchantDataBean.getMerchantFeeSetting().getLowestPrice());
                        et_maximum_price.setText("" + merchantDataBean.getMerchantFeeSetting().getHighestPrice());
                        et_proportion.setText(merchantDataBean.getMerchantFeeSetting().getSlidingScale() * 1000f + "‰");
                    }
                }
                break;
        }
        // Sets the button state once after prefilling, which also covers the case where nothing
        // was prefilled and no watcher fired.
        initButton();
    }
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_next_step:
                isExit = false;
                submit();
                break;
            case R.id.tv_base_price:
                et_base_price.setText(base_price + "");
                break;
            case R.id.tv_minimum_price:
                et_minimum_price.setText(minimum_price + "");
                break;
            case R.id.tv_maximum_price:
                et_maximum_price.setText(maximum_price + "");
                break;
            case R.id.tv_proportion:
                // Clearing focus first runs the blur handler while the field still holds its old
                // text. Written while focused, "50.0‰" would get a second ‰ appended on the next
                // blur.
                et_proportion.clearFocus();
                et_proportion.setText(proportion * 1000 + "‰");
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
        mloadDialogView.ShowLoadDialogView();
        // An empty field counts as 0. Any other text goes straight to Float.parseFloat.
        float base = TextUtils.isEmpty(et_base_price.getText().toString()) ? 0f : Float.parseFloat(et_base_price.getText().toString());
        float min = TextUtils.isEmpty(et_minimum_price.getText().toString()) ? 0f : Float.parseFloat(et_minimum_price.getText().toString());
        float max = TextUtils.isEmpty(et_maximum_price.getText().toString()) ? 0f : Float.parseFloat(et_maximum_price.getText().toString());
        // Strips a trailing ‰ if present, then divides by 1000 to get the fraction the server
        // receives. Example: "50.0‰" gives 0.05, and "50" typed without the suffix also gives
        // 0.05.
        float percentage = TextUtils.isEmpty(et_proportion.getText().toString()) ? 0f
                : et_proportion.getText().toString().contains("‰") ? Float.parseFloat(et_proportion.getText().toString().substring(0, et_proportion.getText().toString().length() - 1)) / 1000
                : Float.parseFloat(et_proportion.getText().toString()) / 1000;
        // The base price must lie strictly between the bounds. Example: min 80, base 100, max 120
        // passes; min 100 with base 100 fails. Each rejection dismisses the dialog and resets
        // isExit.
        if (min >= base || max <= base) {
            Toast.makeText(getActivity(), R.string.housing_txt124, Toast.LENGTH_LONG).show();
            mloadDialogView.DismissLoadDialogView();
            isExit = false;
        } else if (percentage * 1000 > 100) {
            // The limit is on the per-mille value the field shows: at most 100‰.
            Toast.makeText(getActivity(), R.string.housing_txt125, Toast.LENGTH_SHORT).show();
            mloadDialogView.DismissLoadDialogView();
            isExit = false;
        } else {
            // The argument order is base, max, min, percentage, with max before min.
            switch (type) {
                case 1:
                    addCall(ApiClient.getService().submitRoomTypeFloatPrice(merchantId, roomtTypeId, base, max, min, percentage)).enqueue(Callback_Next);
                    break;
                case 4:
                    addCall(ApiClient.getService().submitFloatPrice(merchantId, base, max, min, percentage)).enqueue(Callback_Next);
                    break;
            }
        }
    }
    /**
     * 接口回调
     */
    /**
     * 保存价格后的回调
     */
    private ApiCallback<BaseResponse> Callback_Next = new ApiCallback<BaseResponse>(this) {
        // On code 0 this starts the reload that matches type. The loading dialog stays up until
        // that reload's callback runs. It is dismissed here only on a non-zero code, after showing
        // the server message.
        @Override
        public void onSuccess(BaseResponse data) {
            Log.i("HotelAuthentication", "成功");
            if (data.getCode() == 0) {
                switch (type) {
                    case 1:
                        addCall(ApiClient.getService().getRoomTypeMerchantData(merchantId, roomtTypeId, 1, 1, 1, 1, 1, 1, 1, 1, 1)).enqueue(Callback_Room);
                        break;
                    case 4:
                        addCall(ApiClient.getService().getHomeStayMerchantData(merchantId, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1)).enqueue(Callback_Base);
                        break;
                    case 2:
                    case 3:
                    case 5:
                    case 6:
                        // 查询商户池信息
                        addCall(ApiClient.getService().getSettleInApplication(merchantId)).enqueue(Callback_PoolBase);
                        break;
                }
            } else {
                Toast.makeText(getActivity(), data.getMsg(), Toast.LENGTH_SHORT).show();
                mloadDialogView.DismissLoadDialogView();
            }
        }
        // A failure only logs and dismisses the dialog, with no message shown to the user.
        @Override
        public void onFailure(Response<BaseResponse> call, Throwable t) {
            Log.i("HotelAuthentication", "失败");
            mloadDialogView.DismissLoadDialogView();
        }
    };
    /**
     * 商户池数据回调
     */
    private ApiCallback<BaseResponse<PoolMerchantBean>> Callback_PoolBase = new ApiCallback<BaseResponse<PoolMerchantBean>>(this) {
        // On code 0 with a result, stores the pool data on the listener, then exits or advances.
        // The dialog is dismissed afterwards on every success response.
        @Override
        public void onSuccess(BaseResponse<PoolMerchantBean> data) {
            Log.i("HotelAuthentication", "成功");
            if (data.getCode() == 0) {
                if (data != null && data.getResult() != null) {
                    listener.setPoolMerchantBean(data.getResult());
                    if (isExit) {
                        listener.Exit();
                    } else {
                        listener.nextStep(22);
                    }
                }
            } else {
                Toast.makeText(getActivity(), data.getMsg(), Toast.LENGTH_SHORT).show();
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
     * 商户数据回调
     */
    private ApiCallback<BaseResponse<MerchantDataBean>> Callback_Base = new ApiCallback<BaseResponse<MerchantDataBean>>(this) {
        // Dismisses the dialog before handling the result, then stores the merchant data and exits
        // or advances.
        @Override
        public void onSuccess(BaseResponse<MerchantDataBean> data) {
            Log.i("HotelAuthentication", "成功");
            mloadDialogView.DismissLoadDialogView();
            if (data.getCode() == 0) {
                if (data != null && data.getResult() != null) {
                    listener.setMerchantDataBean(data.getResult());
                    if (isExit) {
                        listener.Exit();
                    } else {
                        listener.nextStep(22);
                    }
                }
            } else {
                Toast.makeText(getActivity(), data.getMsg(), Toast.LENGTH_SHORT).show();
            }
        }
        @Override
        public void onFailure(Response<BaseResponse<MerchantDataBean>> call, Throwable t) {
            Log.i("HotelAuthentication", "失败");
            mloadDialogView.DismissLoadDialogView();
        }
    };
    /**
     * 房型数据回调
     */
    private ApiCallback<BaseResponse<MerchantDataBean>> Callback_Room = new ApiCallback<BaseResponse<MerchantDataBean>>(this) {
        // Same flow as Callback_Base, except the result is stored through setRoomDataBean.
        @Override
        public void onSuccess(BaseResponse<MerchantDataBean> data) {
            Log.i("HotelAuthentication", "成功");
            mloadDialogView.DismissLoadDialogView();
            if (data.getCode() == 0) {
                if (data != null && data.getResult() != null) {
                    listener.setRoomDataBean(data.getResult());
                    if (isExit) {
                        listener.Exit();
                    } else {
                        listener.nextStep(22);
                    }
                }
            } else {
                Toast.makeText(getActivity(), data.getMsg(), Toast.LENGTH_SHORT).show();
            }
        }
        @Override
        public void onFailure(Response<BaseResponse<MerchantDataBean>> call, Throwable t) {
            Log.i("AddHousingdetails", "失败");
            mloadDialogView.DismissLoadDialogView();
        }
    };
    /**
     * Handles the three price fields; the proportion field has its own watcher with the same
     * effect.
     */
    @Override
    public void afterTextChanged(Editable s) {
        initButton();
    }
    /**
     * Enables the button only when all four fields are non-empty and each value from
     * AppHelper.parseFloatOrZero is above 0, with ‰ removed from the proportion first. Example:
     * "0.0" in any field keeps it disabled. The background changes together with the enabled
     * state.
     */
    private void initButton() {
        if (!TextUtils.isEmpty(et_base_price.getText().toString())
                && !TextUtils.isEmpty(et_minimum_price.getText().toString())
                && !TextUtils.isEmpty(et_maximum_price.getText().toString())
                && !TextUtils.isEmpty(et_proportion.getText().toString())
                && AppHelper.parseFloatOrZero(et_base_price.getText().toString()) > 0
                && AppHelper.parseFloatOrZero(et_minimum_price.getText().toString()) > 0
                && AppHelper.parseFloatOrZero(et_maximum_price.getText().toString()) > 0
                && AppHelper.parseFloatOrZero(et_proportion.getText().toString().replace("‰", "")) > 0
                ) {
            btn_next_step.setBackgroundResource(R.drawable.shape_4dp_t4_btn);
            btn_next_step.setEnabled(true);
        } else {
            btn_next_step.setBackgroundResource(R.drawable.shape_4dp_b3);
            btn_next_step.setEnabled(false);
        }
    }
    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }
    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }
    /**
     * On focus, a value that parses to zero is cleared so typing starts fresh; any other value is
     * re-set and the cursor placed at its end. On blur, a non-empty value is re-set, and an empty
     * field gets the hint "0.0".
     */
    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        if (hasFocus) {
            EditText et = (EditText) v;
            String s = et.getText().toString();
            if (!TextUtils.isEmpty(s)) {
                float a = AppHelper.parseFloatOrZero(s);
                if (a == 0) {
                    et.setText("");
                } else {
                    et.setText(s);
                    et.setSelection(s.length());
                }
            } else {
                et.setHint("");
            }
        } else {
            EditText et = (EditText) v;
            String s = et.getText().toString();
            if (!TextUtils.isEmpty(s)) {
                et.setText(s);
            } else {
                et.setHint("0.0");
            }
        }
    }
}
