/*
 * Lets the user set the cleaning fee of a housing listing as a percentage rate plus a mode, then
 * sends both to the server. On view creation the fragment reads the merchant id, saved merchant
 * data and system configuration from its host, which must be an AddHousingdetailsActivity. It then
 * fills the rate field and radio buttons and wires the listeners. The Next button and SaveandExit
 * both go through submit and differ only in the isExit flag. Callback reads that flag once the
 * request succeeds, to either call the listener's Exit or open BecomeLandlordActivity. The radio
 * listeners, init and submit all share the model field.
 */
package cn.lorvedex.ui_business.fragment;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.lorvedex.R;
import cn.lorvedex.bean.BaseResponse;
import cn.lorvedex.bean.housing.MerchantDataBean;
import cn.lorvedex.bean.housing.SystemConfigureBean;
import cn.lorvedex.event.HousingEvent;
import cn.lorvedex.net2.ApiClient;
import cn.lorvedex.net2.ApiCallback;
import cn.lorvedex.util.AppHelper;
import cn.lorvedex.ui.BaseFragment;
import cn.lorvedex.ui.widget.LoadDialogView;
import cn.lorvedex.ui_business.Interface.AddHousingListener;
import cn.lorvedex.ui_business.activity.AddHousingdetailsActivity;
import cn.lorvedex.ui_business.activity.BecomeLandlordActivity;

import retrofit2.Response;

import org.greenrobot.eventbus.EventBus;

public class HousingCleaningFeefragment extends BaseFragment implements View.OnClickListener {
    public static final int index = 21;

    @BindView(R.id.ll_all)
    View ll_all;

    @BindView(R.id.et_price)
    EditText et_price;

    @BindView(R.id.tv_price)
    TextView tv_price;

    @BindView(R.id.rb_fluctuation)
    RadioButton rb_fluctuation;

    @BindView(R.id.rb_fixed)
    RadioButton rb_fixed;

    @BindView(R.id.btn_next_step)
    Button btn_next_step;

    private LoadDialogView mloadDialogView;


    private AddHousingListener listener;


    /**
     * Housing type passed by the two-argument constructor; it stays 0 when the no-argument
     * constructor is used. Types 1 to 3 force the fixed mode and submit acts on types 1 to 6.
     * Types 1 and 4 also limit the rate and post a HousingEvent.
     */
    private int type;
    private int roomtTypeId;
    private int merchantId;
    /**
     * Fraction from the system configuration, such as 0.5 for 50%, copied into the rate field when
     * tv_price is tapped.
     */
    private double defaultFeeRate = 0.0;

    /**
     * Set just before submit runs and read in Callback once the server answers: true leads to the
     * listener's Exit, false to the next screen.
     */
    private boolean isExit;

    /**
     * Fee mode sent to the server: 1 when rb_fluctuation is checked, 2 when rb_fixed is checked.
     */
    private int model = 1;

    /**
     * Empty constructor for when the system re-creates the fragment; listener is then taken from
     * the host activity in onCreateView.
     */
    public HousingCleaningFeefragment() {
    }

    @SuppressLint("ValidFragment")
    public HousingCleaningFeefragment(AddHousingListener listener, int type) {
        this.listener = listener;
        this.type = type;
    }

    @Override
    public @Nullable
    View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_cleaning_fee, null);
        ButterKnife.bind(this, view);
        // A listener passed to the constructor wins; otherwise the host activity is used if it
        // implements AddHousingListener, and listener stays null if it does not.
        if (listener == null && getActivity() instanceof AddHousingListener) {
            listener = (AddHousingListener) getActivity();
        }
        // init uses the bound views, so it must run after ButterKnife.bind.
        init();
        return view;
    }

    private void init() {
        // These three casts assume the host is AddHousingdetailsActivity; any other host throws
        // ClassCastException here.
        merchantId = ((AddHousingdetailsActivity) getActivity()).getMerchantId();

        MerchantDataBean merchantDataBean = ((AddHousingdetailsActivity) getActivity()).getMerchantDataBean();

        SystemConfigureBean systemConfigureBean = ((AddHousingdetailsActivity) getActivity()).getSystemConfigure();

        if (systemConfigureBean!=null){
            // The rate is a fraction shown as a whole percentage, truncated by the int cast: 0.5
            // becomes 50 and the label ends in "50%".
            tv_price.setText(getActivity().getResources().getString(R.string.housing_txt123) +" "+(int) (systemConfigureBean.getCleannessFeeRate() * 100.0)+"%");
            defaultFeeRate = systemConfigureBean.getCleannessFeeRate();
        }

        if (merchantDataBean!=null&&merchantDataBean.getBaseInfo()!=null){
            // A saved rate fills the edit field the same way, and the saved mode replaces the
            // default mode 1.
            et_price.setText((int) (merchantDataBean.getBaseInfo().getCleannessFeeRate() * 100.0)+"%");
            model = merchantDataBean.getBaseInfo().getCleannessFeeMode();
        }
        // these housing types only allow the fixed fee mode
        switch (type) {
            case 1:
            case 2:
            case 3:
                model =2;
                // This switch runs after the saved mode is read, so it overrides that mode for
                // types 1 to 3, and the greyed fluctuation button cannot be chosen.
                rb_fluctuation.setEnabled(false);
                rb_fluctuation.setTextColor(getActivity().getResources().getColor(R.color.T3));
                break;
        }

        // A mode other than 1 or 2 leaves both buttons unchecked, while model keeps that value and
        // is sent as it is.
        switch (model){
            case 1:
                rb_fluctuation.setChecked(true);
                break;
            case 2:
                rb_fixed.setChecked(true);
                break;
        }


        mloadDialogView = new LoadDialogView(getActivity());

        // An empty click listener makes the root clickable, so taps on blank areas are handled
        // here and do not reach views below it.
        ll_all.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
        // Each listener only reacts when its button becomes checked, so model follows whichever
        // radio button is selected.
        rb_fluctuation.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked){
                    model = 1;
                }
            }
        });

        rb_fixed.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked){
                    model = 2;
                }
            }
        });
        tv_price.setOnClickListener(this);
        btn_next_step.setOnClickListener(this);
        // The field shows "%" only while not focused. Gaining focus strips it for editing and
        // losing focus adds it back, so submit must accept both forms.
        et_price.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {

                    String s = et_price.getText().toString();

                    if(!TextUtils.isEmpty(s)){
                        // strip every "%" while editing
                        s =  s.replace("%", "");
                        // The text without "%" must parse as an int. A zero clears
                        // the field, so the user starts from blank.
                        if (Integer.parseInt(s)==0){
                            et_price.setText("");
                        }else {
                            et_price.setText(s);
                            et_price.setSelection(s.length());
                        }
                    }else {
                        et_price.setHint("");
                    }
                } else {
                    // Focus lost: a non-empty value such as "8" becomes "8%", while an empty field
                    // shows the hint "0.0%" instead.
                    String s = et_price.getText().toString();
                    if (!TextUtils.isEmpty(s)) {
                        s+="%";
                        et_price.setText(s);
                    } else {
                        et_price.setHint("0.0%");
                    }
                }
            }

        });
    }

    /**
     * Save-and-exit path: submits with isExit set, so a successful save ends with the listener's
     * Exit. When the Next button is disabled it only shows a toast.
     */
    @Override
    public void SaveandExit() {
        super.SaveandExit();
        if (btn_next_step.isEnabled()) {
            isExit = true;
            submit();
        } else {
            Toast.makeText(getActivity(),R.string.invoice_txt5,Toast.LENGTH_SHORT).show();
        }
    }

    private void submit() {
        // The loading dialog shown here is dismissed in Callback, or right away when the rate
        // check below fails.
        mloadDialogView.ShowLoadDialogView();
        String price = et_price.getText().toString();
        // This rate is the user's value. For example, "8%" or "8" becomes 0.08f.
        float feeRate = 0;
        // An empty field sends a rate of 0.
        if (!TextUtils.isEmpty(price)) {
            if (price.contains("%")){
                price = price.replace("%","");
                feeRate = Float.parseFloat(price)/100;
            }else {
                feeRate = Float.parseFloat(price)/100;
            }
        }
        switch (type) {
            case 1: {
                // Types 1 and 4 accept at most 10%. "10" gives 10f/100, which equals (float) 0.1
                // and passes. "12" gives 0.12f and shows the housing_txt159 toast without calling
                // the server.
                if (feeRate<= (float) 0.1) {
                    addCall(ApiClient.getService().setCleannessFee(merchantId, model, feeRate)).enqueue(Callback);
                } else {
                    mloadDialogView.DismissLoadDialogView();
                    Toast.makeText(getActivity(),R.string.housing_txt159,Toast.LENGTH_SHORT).show();
                }
            }
            break;
            // Types 2, 3, 5 and 6 send any rate with no upper limit.
            case 2:
            case 3:{
                addCall(ApiClient.getService().setCleannessFee(merchantId, model, feeRate)).enqueue(Callback);
            }
            break;
            case 4: {
                if (feeRate <= (float) 0.1) {
                    addCall(ApiClient.getService().setCleannessFee(merchantId, model, feeRate)).enqueue(Callback);
                } else {
                    mloadDialogView.DismissLoadDialogView();
                    Toast.makeText(getActivity(),R.string.housing_txt159,Toast.LENGTH_SHORT).show();
                }
            }
            break;
            case 5:
            case 6:{
                addCall(ApiClient.getService().setCleannessFee(merchantId, model, feeRate)).enqueue(Callback);
            }
            break;
        }

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_price:
                // Copies the default rate into the field as a whole percentage, for example 0.5
                // becomes "50%".
                et_price.setText((int) (defaultFeeRate * 100)+"%");
                break;
            case R.id.btn_next_step: {
                // Next path: isExit false makes a successful save open BecomeLandlordActivity.
                isExit = false;
                submit();
            }
            break;
        }
    }


    /**
     * Shared by every setCleannessFee request in submit; it reads type, merchantId, isExit and
     * listener at the moment the answer arrives.
     */
    private ApiCallback<BaseResponse> Callback = new ApiCallback<BaseResponse>(this) {
        @Override
        public void onSuccess(BaseResponse response) {
            Log.i("HotelAuthentication", "成功");
            mloadDialogView.DismissLoadDialogView();
            // Code 0 is treated as success; any other code shows the server's message and stays on
            // this screen.
            if (response.getCode() == 0) {
                switch (type) {
                    case 1: {
                        // Only types 1 and 4 announce the saved fee on the EventBus.
                        EventBus.getDefault().post(new HousingEvent(2, type, merchantId));
                    }
                    break;
                    case 4: {
                        EventBus.getDefault().post(new HousingEvent(2, type, merchantId));
                    }
                    break;
                }
                if (isExit) {
                    listener.Exit();
                } else {
                    Intent intent = new Intent(getActivity(), BecomeLandlordActivity.class);
                    // Extras are added only when BecomeLandlordActivity is not already running,
                    // but the activity is started either way.
                    if (!AppHelper.isActivityRunning(getActivity(), BecomeLandlordActivity.class)) {
                        intent.putExtra("HOUSING_TYPE", type);
                        intent.putExtra("MERCHANT_ID", merchantId);
                        intent.putExtra("STATE", 2);
                        intent.putExtra("ISREVIEW", false);
                    }

                    startActivity(intent);
                }
            } else {
                Toast.makeText(getActivity(), response.getMsg(), Toast.LENGTH_SHORT).show();
            }
        }

        @Override
        public void onFailure(Response<BaseResponse> call, Throwable t) {
            Log.i("HotelAuthentication", "失败");
            // On failure only the loading dialog closes; the user stays on this screen and sees no
            // message.
            mloadDialogView.DismissLoadDialogView();
        }
    };
}
