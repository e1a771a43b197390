/*
 * Lets a merchant set weekly and monthly rent discounts as percentages, either for a room type or
 * for the merchant's fee setting, and previews the discounted price of each. init reads the ids
 * and the system default rates from the host AddHousingdetailsActivity, wires the listeners, and
 * starts a load request chosen by type. Callback stores the result in merchantFeeSetting and fills
 * the fields. Each field shows a trailing "%" only while unfocused, and the focus and text
 * listeners recompute the 7-day and 28-day previews from merchantFeeSetting. The next button turns
 * both fields into fractions, rejects any value of 1 or more with a dialog, and otherwise submits;
 * on success, type 1 goes on to publish the room type, and type 4 posts a HousingEvent and opens
 * BecomeLandlordActivity.
 */
package cn.lorvedex.ui_business.fragment;

import android.annotation.SuppressLint;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AlertDialog;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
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

/**
 * desc:商家房源折扣设置
 */
public class HousingDiscountfragment extends BaseFragment implements View.OnClickListener {
    public static final int index = 27;
    @BindView(R.id.ll_all)
    View ll_all;
    @BindView(R.id.et_price_week)
    EditText et_price_week;
    @BindView(R.id.tv_price_a_week)
    TextView tv_price_a_week;
    @BindView(R.id.tv_price_week)
    TextView tv_price_week;
    @BindView(R.id.et_price_month)
    EditText et_price_month;
    @BindView(R.id.tv_price_a_month)
    TextView tv_price_a_month;
    @BindView(R.id.tv_price_month)
    TextView tv_price_month;
    @BindView(R.id.btn_next_step)
    Button btn_next_step;    //下一步

    /**
     * The merchant's own fee setting returned by the load request, supplying the regular price
     * used in the previews and the stored discounts. It is null until Callback succeeds, and the
     * focus and text listeners skip the preview until then.
     */
    private SystemConfigureBean merchantFeeSetting;
    private LoadDialogView mloadDialogView;
    private AddHousingListener listener;
    /**
     * Picks the load request (1 to 3 load room-type data, 4 to 6 the home-stay fee setting), the
     * submit request for 1 and 4, and the button label; it stays 0 when the no-arg constructor is
     * used.
     */
    private int type;
    private int merchantId;
    private int roomtTypeId;
    /**
     * Holds the system default weekly and monthly rates as fractions. They are shown multiplied by
     * 100 on tv_price_week and tv_price_month, and tapping either view copies its rate into the
     * matching field.
     */
    private SystemConfigureBean systemConfigureBean;  //系统费率管理

    public HousingDiscountfragment() {

    }

    /**
     * A fragment the system recreates is built with the no-arg constructor instead, so type stays
     * 0 and listener is unset until onCreateView.
     */
    @SuppressLint("ValidFragment")
    public HousingDiscountfragment(AddHousingListener listener, int type) {
        this.listener = listener;
        this.type = type;
    }

    @Nullable
    @Override
    public View onCreateView(final LayoutInflater inflater, @Nullable final ViewGroup container, final Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_discount, null);
        ButterKnife.bind(this, view);
        // Falls back to the host activity when no listener was passed in; Callback_publishRoomType
        // calls this listener after a successful publish.
        if (listener == null && getActivity() instanceof AddHousingListener) {
            listener = (AddHousingListener) getActivity();
        }
        init();
        return view;
    }

    private void init() {
        // Precondition: the host must be AddHousingdetailsActivity, otherwise these casts throw
        // ClassCastException.
        merchantId = ((AddHousingdetailsActivity) getActivity()).getMerchantId();
        roomtTypeId = ((AddHousingdetailsActivity) getActivity()).getRoomtTypeId();
        systemConfigureBean = ((AddHousingdetailsActivity) getActivity()).getSystemConfigure();
        mloadDialogView = new LoadDialogView(getActivity());
        // A no-op listener still makes ll_all clickable, so taps on it are consumed there instead
        // of reaching views behind it.
        ll_all.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
        // Type 1 ends the flow here, so its button reads finish; every other type reads next step.
        if (type != 1)
            btn_next_step.setText(getActivity().getResources().getString(R.string.next_step));   //下一步
        else
            btn_next_step.setText(getActivity().getResources().getString(R.string.finsh));   //完成

        tv_price_week.setOnClickListener(this);
        tv_price_month.setOnClickListener(this);
        btn_next_step.setOnClickListener(this);
        // the "%" suffix is removed while editing and appended again when focus is lost
        et_price_week.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // Gaining focus drops the last character, which is the "%" the loss branch added,
                // so the user edits the bare number with the cursor at its end. An empty field
                // only has its hint cleared.
                if (hasFocus) {
                    String etPriceWeek = et_price_week.getText().toString();
                    String weekTxt;
                    if (!TextUtils.isEmpty(etPriceWeek)) {
                        weekTxt = etPriceWeek.substring(0, etPriceWeek.length() - 1);
                        et_price_week.setText(weekTxt);
                        et_price_week.setSelection(weekTxt.length());
                    } else {
                        et_price_week.setHint("");
                    }

                } else {
                    // Losing focus appends "%" or restores the "0.0%" hint, then redraws the
                    // preview. The setText here also fires the TextWatcher below.
                    String etDiscounWeek = et_price_week.getText().toString();
                    if (!TextUtils.isEmpty(etDiscounWeek)) {
                        String weekTxt = etDiscounWeek + "%";
                        et_price_week.setText(weekTxt);
                    } else {
                        et_price_week.setHint("0.0%");
                    }

                    // Preview equals regular price × 7 × (1 − percent/100). For example, a regular
                    // price of 100 at 10% gives 100 × 7 × 0.9 = 630. An empty field uses a factor
                    // of 1 and shows 0.0 as the percent.
                    if (merchantFeeSetting != null)
                    tv_price_a_week.setText(getActivity().getResources().getString(R.string.housing_txt135) + getActivity().getResources().getString(R.string.price_symbol) + AppHelper.formatTwoDecimals(merchantFeeSetting.getRegularPrice() * 7 *
                            (TextUtils.isEmpty(et_price_week.getText().toString()) ? 1 : 1 - AppHelper.parseFloatOrZero(et_price_week.getText().toString().replace("%", "")) / 100))
                            + getActivity().getResources().getString(R.string.housing_txt137) + (TextUtils.isEmpty(et_price_week.getText().toString()) ? "0.0" : AppHelper.parseFloatOrZero(et_price_week.getText().toString().replace("%", "")))
                            + "%)");
                }

            }
        });
        et_price_week.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                String weekDes = getActivity().getResources().getString(R.string.housing_txt135) + getActivity().getResources().getString(R.string.price_symbol);
                // s may or may not carry the "%" suffix depending on focus, so the suffix is
                // stripped before parsing; empty text means a factor of 1, that is no discount.
                float weekDiscount = !TextUtils.isEmpty(s) ? 1 - AppHelper.parseFloatOrZero(s.toString().replace("%", "")) / 100 : 1;

                if (merchantFeeSetting != null)
                tv_price_a_week.setText(weekDes
                        + AppHelper.formatTwoDecimals(merchantFeeSetting.getRegularPrice() * 7 * weekDiscount)
                        + getActivity().getResources().getString(R.string.housing_txt137) + (TextUtils.isEmpty(s) ? "0.0" : s.toString().replace("%", ""))
                        + "%)");
                // Runs on every edit, including the programmatic setText calls from the focus
                // listener, onClick and Callback.
                initButton();
            }
        });
        et_price_month.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    String etDiscounMonth = et_price_month.getText().toString();
                    String monthTxt;
                    if (!TextUtils.isEmpty(etDiscounMonth)) {
                        // Same suffix handling as the weekly field: the bare number is restored
                        // for editing.
                        monthTxt = etDiscounMonth.substring(0, etDiscounMonth.length() - 1);
                        et_price_month.setText(monthTxt);
                        et_price_month.setSelection(monthTxt.length());
                    } else {
                        et_price_month.setHint("");
                    }

                } else {
                    String etDiscounMonth = et_price_month.getText().toString();
                    if (!TextUtils.isEmpty(etDiscounMonth)) {
                        String monthTxt = etDiscounMonth + "%";
                        et_price_month.setText(monthTxt);
                    } else {
                        et_price_month.setHint("0.0%");
                    }

                    // The monthly preview uses 28 days. For example, a regular price of 100 at 20%
                    // gives 100 × 28 × 0.8 = 2240.
                    if (merchantFeeSetting != null)
                    tv_price_a_month.setText(getActivity().getResources().getString(R.string.housing_txt136) + getActivity().getResources().getString(R.string.price_symbol) + AppHelper.formatTwoDecimals(merchantFeeSetting.getRegularPrice() * 28 *
                            (TextUtils.isEmpty(et_price_month.getText().toString()) ? 1 : 1 - AppHelper.parseFloatOrZero(et_price_month.getText().toString().replace("%", "")) / 100))
                            + getActivity().getResources().getString(R.string.housing_txt137) + (TextUtils.isEmpty(et_price_month.getText().toString()) ? "0.0" : et_price_month.getText().toString().replace("%", ""))
                            + "%)");
                }
            }
        });
        et_price_month.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(final CharSequence s, final int start, final int count, final int after) {

            }

            @Override
            public void onTextChanged(final CharSequence s, final int start, final int before, final int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Rebuilds the monthly preview from the field's current text, so it stays in step
                // with both typing and programmatic setText calls.
                if (merchantFeeSetting != null)
                tv_price_a_month.setText(getActivity().getResources().getString(R.string.housing_txt136) + getActivity().getResources().getString(R.string.price_symbol) + AppHelper.formatTwoDecimals(merchantFeeSetting.getRegularPrice() * 28 *
                        (TextUtils.isEmpty(et_price_month.getText().toString()) ? 1 : 1 - AppHelper.parseFloatOrZero(et_price_month.getText().toString().replace("%", "")) / 100))
                        + getActivity().getResources().getString(R.string.housing_txt137) + (TextUtils.isEmpty(et_price_month.getText().toString()) ? "0.0" : s.toString().replace("%", ""))
                        + "%)");
                initButton();
            }
        });

        // Labels the two shortcut views with the system default rates, multiplied by 100 to turn
        // fractions into percentages before formatting.
        if (null != systemConfigureBean) {
            //周租折扣（0-1之间,默认获取）
            tv_price_week.setText(getActivity().getResources().getString(R.string.housing_txt138) +
                    AppHelper.formatTwoDecimals(systemConfigureBean.getWeekRentDiscount() * 100.0) + "%");
            //月租折扣（0-1之间,默认获取）
            tv_price_month.setText(getActivity().getResources().getString(R.string.housing_txt138) +
                    AppHelper.formatTwoDecimals(systemConfigureBean.getMonthRentDiscount() * 100.0) + "%");
        }

        // The dialog is dismissed in Callback's onSuccess or onFailure. Both load requests report
        // to that same callback.
        mloadDialogView.ShowLoadDialogView();
        switch (type) {
            case 1:
            case 2:
            case 3:
                addCall(ApiClient.getService().getRoomTypeMerchantData(merchantId, roomtTypeId, 1, 1, 1, 1, 1, 1, 1, 1, 1))
                        .enqueue(Callback);
                break;
            case 4:
            case 5:
            case 6:
                addCall(ApiClient.getService().getHomeStayFeeSetting(merchantId, 1))
                        .enqueue(Callback);
                break;
        }
    }

    private void initButton() {
    }

    /** A stored rate as the field shows it, rounded to two decimals: 0.155 is "15.5%". */
    private static String percentText(double rate) {
        // Multiplying by 10000 and rounding keeps two decimals of the percentage, and the "%"
        // suffix matches the text an unfocused field holds.
        return Math.round(rate * 10000.0) / 100.0 + "%";
    }


    @Override
    public void onClick(final View v) {
        switch (v.getId()) {
            // Replaces the merchant's weekly value with the system default. Focus is cleared first
            // so the field is in its unfocused state, where the focus handlers expect a trailing
            // "%".
            case R.id.tv_price_week:
                et_price_week.clearFocus();
                et_price_week.setText(percentText(systemConfigureBean.getWeekRentDiscount()));
                break;
            // Same for the monthly field, using the system monthly rate.
            case R.id.tv_price_month:
                et_price_month.clearFocus();
                et_price_month.setText(percentText(systemConfigureBean.getMonthRentDiscount()));
                break;
            case R.id.btn_next_step:           //下一步
                mloadDialogView.ShowLoadDialogView();
                // A focused field holds the bare number and an unfocused one the suffixed text, so
                // both forms are accepted and empty text means 0. For example, "15.5%" and "15.5"
                // both give 0.155.
                String weekParm = et_price_week.getText().toString();
                float discountWeek = 0;
                if (!TextUtils.isEmpty(weekParm)) {
                    if (weekParm.contains("%")) {
                        discountWeek = AppHelper.parseFloatOrZero(weekParm.replace("%", "")) / 100;
                    } else {
                        discountWeek = AppHelper.parseFloatOrZero(weekParm) / 100;
                    }
                }

                String monthParm = et_price_month.getText().toString();
                float discountMonth = 0;
                if (!TextUtils.isEmpty(monthParm)) {
                    if (monthParm.contains("%")) {
                        discountMonth = AppHelper.parseFloatOrZero(monthParm.replace("%", "")) / 100;
                    } else {
                        discountMonth = AppHelper.parseFloatOrZero(monthParm) / 100;
                    }
                }

                // A fraction of 1 or more, such as "100" giving 1.0, would make the preview factor
                // zero or negative. In that case nothing is submitted, the load dialog is hidden,
                // and the warning dialog is shown instead.
                if (discountWeek >= 1 | discountMonth >= 1) {
                    mloadDialogView.DismissLoadDialogView();
                    showNormalDialog();
                } else {
                    // Only types 1 and 4 have a submit request here, and both report to
                    // Callback_Next.
                    switch (type) {
                        case 1:
                            addCall(ApiClient.getService().submitRoomTypeFeeDiscount(merchantId, roomtTypeId, discountWeek, discountMonth))
                                    .enqueue(Callback_Next);
                            break;
                        case 4:
                            addCall(ApiClient.getService().submitFeeDiscount(merchantId, discountWeek, discountMonth))
                                    .enqueue(Callback_Next);
                            break;

                    }
                }
                break;
        }
    }

    /**
     * Explains the rejection in a dialog whose single button only closes it.
     */
    private void showNormalDialog() {
        AlertDialog.Builder normalDialog = new AlertDialog.Builder(getActivity());
        normalDialog.setTitle(getActivity().getResources().getString(R.string.title_dialog));
        normalDialog.setMessage(getActivity().getResources().getString(R.string.housing_txt140));
        normalDialog.setPositiveButton(getActivity().getResources().getString(R.string.commit),
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });

        // 显示
        normalDialog.show();
    }

    //完善成为房东
    private ApiCallback<BaseResponse> Callback_Next = new ApiCallback<BaseResponse>(this) {
        @Override
        public void onSuccess(BaseResponse baseBeanResponse) {
            // Hides the dialog shown by onClick before branching. Code 0 means success; any other
            // code shows the server's message.
            mloadDialogView.DismissLoadDialogView();
            if (baseBeanResponse.getCode() == 0) {
                switch (type) {
                    case 1:
                        // Type 1 chains a second request, so the dialog is shown again until
                        // Callback_publishRoomType finishes.
                        mloadDialogView.ShowLoadDialogView();
                        addCall(ApiClient.getService().publishRoomType(merchantId, roomtTypeId))
                                .enqueue(Callback_publishRoomType);
                        break;
                    case 4:
                        // Type 4 ends here: it posts HousingEvent(4, type, merchantId) and then
                        // opens BecomeLandlordActivity.
                        EventBus.getDefault().post(new HousingEvent(4, type, merchantId));
                        Intent intent = new Intent(getActivity(), BecomeLandlordActivity.class);
                        startActivity(intent);
                        break;
                }
            } else {
                Toast.makeText(getActivity(), baseBeanResponse.getMsg(), Toast.LENGTH_SHORT).show();
            }
        }

        @Override
        public void onFailure(Response<BaseResponse> call, Throwable t) {
            // Failure only hides the dialog; the fields keep whatever the user entered.
            mloadDialogView.DismissLoadDialogView();
        }
    };
    //获取信息
    private ApiCallback<BaseResponse<MerchantDataBean>> Callback = new ApiCallback<BaseResponse<MerchantDataBean>>(this) {
        @Override
        public void onSuccess(BaseResponse<MerchantDataBean> baseBeanResponse) {
            mloadDialogView.DismissLoadDialogView();
            if (baseBeanResponse.getCode() == 0) {
                MerchantDataBean merchant = baseBeanResponse.getResult();
                // Assigned before the fields are set, so the TextWatchers fired by the setText
                // calls below can already draw previews.
                merchantFeeSetting = merchant.getMerchantFeeSetting();
                // A zero stored discount leaves the field empty with its hint; a stored 0.1 fills
                // "10.0%".
                if (merchantFeeSetting.getWeekRentDiscount() * 100.0 > 0) {
                    et_price_week.setText(percentText(merchantFeeSetting.getWeekRentDiscount()));
                }
                // Drawn explicitly as well, because the TextWatcher fires only when setText ran.
                // With a regular price of 200 and "10.0%", the preview is 200 × 7 × 0.9 = 1260.
                tv_price_a_week.setText(getActivity().getResources().getString(R.string.housing_txt135) + getActivity().getResources().getString(R.string.price_symbol) + AppHelper.formatTwoDecimals(merchantFeeSetting.getRegularPrice() * 7 *
                        (TextUtils.isEmpty(et_price_week.getText().toString()) ? 1 : 1 - Float.parseFloat(et_price_week.getText().toString().replace("%", "")) / 100))
                        + getActivity().getResources().getString(R.string.housing_txt137) + (TextUtils.isEmpty(et_price_week.getText().toString()) ? "0.0" : Float.parseFloat(et_price_week.getText().toString().replace("%", "")))
                        + "%)");

                if (merchantFeeSetting.getMonthRentDiscount() * 100.0 > 0) {

                    et_price_month.setText(percentText(merchantFeeSetting.getMonthRentDiscount()));
                }
                // Same for the monthly preview, with 28 days.
                tv_price_a_month.setText(getActivity().getResources().getString(R.string.housing_txt136) + getActivity().getResources().getString(R.string.price_symbol) + AppHelper.formatTwoDecimals(merchantFeeSetting.getRegularPrice() * 28 *
                        (TextUtils.isEmpty(et_price_month.getText().toString()) ? 1 : 1 - Float.parseFloat(et_price_month.getText().toString().replace("%", "")) / 100))
                        + getActivity().getResources().getString(R.string.housing_txt137) + (TextUtils.isEmpty(et_price_month.getText().toString()) ? "0.0" : et_price_month.getText().toString().replace("%", ""))
                        + "%)");
            } else {
                Toast.makeText(getActivity(), baseBeanResponse.getMsg(), Toast.LENGTH_SHORT).show();
            }
        }

        @Override
        public void onFailure(Response<BaseResponse<MerchantDataBean>> call, Throwable t) {
            // Failure only hides the dialog. merchantFeeSetting stays null, so the listeners draw
            // no previews.
            mloadDialogView.DismissLoadDialogView();
        }
    };

    //发布房型
    private ApiCallback<BaseResponse> Callback_publishRoomType = new ApiCallback<BaseResponse>(this) {
        @Override
        public void onSuccess(BaseResponse baseBeanResponse) {
            mloadDialogView.DismissLoadDialogView();
            if (baseBeanResponse.getCode() == 0) {
                // A success toast is shown, then control passes to listener.saveRoomType() on the
                // listener from the constructor or the host activity.
                Toast.makeText(getActivity(), getActivity().getResources().getString(R.string.housing_txt139), Toast.LENGTH_LONG).show();
                listener.saveRoomType();
            } else {
                Toast.makeText(getActivity(), baseBeanResponse.getMsg(), Toast.LENGTH_SHORT).show();
            }
        }

        @Override
        public void onFailure(Response<BaseResponse> call, Throwable t) {
            mloadDialogView.DismissLoadDialogView();
        }
    };

}
