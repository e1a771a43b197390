/*
 * Edits the price of a set of calendar days and can attach a promotion or hot sale to them. init
 * reads the intent extras, wires the listeners and sends the settable-info request that matches
 * type. Callback_Num fills in the limits and any existing activity, builds the start-time picker
 * and then requests the booking rule, whose Callback fills in the nights list. Every input change
 * leads to initNextButton, which enables save. Save or recovery sends one of several requests
 * chosen by type and activityType, and Callback_Next closes the screen on success. activityType,
 * day, price and lowestBookableNum are shared by these callbacks, so a later response overwrites
 * values that the intent or the user set earlier.
 */
package cn.lorvedex.ui_business.activity;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Switch;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.lorvedex.R;
import cn.lorvedex.bean.BaseResponse;
import cn.lorvedex.bean.housing.MerchantDataBean;
import cn.lorvedex.bean.housing.SettableBean;
import cn.lorvedex.event.CollapsibleTextEvent;
import cn.lorvedex.net2.ApiCallback;
import cn.lorvedex.net2.ApiClient;
import cn.lorvedex.ui.BaseActivity;
import cn.lorvedex.ui.widget.LoadDialogView;
import cn.lorvedex.ui_business.widget.CustomDatePicker;
import cn.lorvedex.util.DateUtil;

import retrofit2.Response;

import org.greenrobot.eventbus.EventBus;

import java.text.ParseException;
import java.util.Calendar;

/**
 * 日历自定义调价: sets the price, and optionally a promotion or hot sale, for the days selected in
 * MerchantCalendarFragment. Type 1 works on one room type, type 2 on the whole merchant, as in
 * HousingPriceFixedActivity.
 */
public class HousingUserDefinedPriceActivity extends BaseActivity implements View.OnClickListener {
    @BindView(R.id.ib_break)
    ImageButton ib_break;
    @BindView(R.id.btn_recovery)
    Button btn_recovery;
    @BindView(R.id.btn_save)
    Button btn_save;
    @BindView(R.id.et_price)
    EditText et_price;
    @BindView(R.id.tv_days)
    TextView tv_days;
    @BindView(R.id.tv_start_time)
    TextView tv_start_time;
    @BindView(R.id.tv_limit)
    TextView tv_limit;
    @BindView(R.id.ll_all)
    View ll_all;
    @BindView(R.id.ll_start_time)
    LinearLayout ll_start_time;
    @BindView(R.id.ll_limit)
    LinearLayout ll_limit;
    @BindView(R.id.ll_promotion)
    LinearLayout ll_promotion;
    @BindView(R.id.et_num)
    EditText et_num;
    @BindView(R.id.tv_num_title)
    TextView tv_num_title;
    @BindView(R.id.rg_promotion_type)
    RadioGroup rg_promotion_type;
    @BindView(R.id.rb_promotion)
    RadioButton rb_promotion;
    @BindView(R.id.rb_hot_sale)
    RadioButton rb_hot_sale;
    @BindView(R.id.st)
    Switch st;
    @BindView(R.id.ll_house_type_num)
    LinearLayout ll_house_type_num;
    /**
     * "MM-dd" days joined with "|", as MerchantCalendarFragment sends them.
     */
    private String selectDays;
    /**
     * 1 for a single room type, 2 for the whole merchant, -1 when the extra is missing; it decides
     * which requests init, recovery and save send.
     */
    private int type;
    /**
     * 活动类型
     */
    private int activityType = 0;
    /**
     * Format string with one integer placeholder, used for the booking-limit label and for every
     * nights entry from the second one on.
     */
    private String txt;
    /**
     * minNum and lowestBookableNum come from the same response field; minNum only decides whether
     * the activity switch is enabled.
     */
    private int minNum, roomtTypeId;
    private int merchantId;
    private String[] nights;
    private int maxFutureDays;
    private LoadDialogView mloadDialogView;
    /**
     * Starts as the intent's fee; Callback_Num replaces it with a positive activity fee, and save
     * overwrites it with the field's text.
     */
    private String price;
    //最低可预订天数
    private int day;
    private CustomDatePicker customDatePicker;
    private String activityBeginTime;
    /**
     * Server clock text in yyyy-MM-dd HH:mm:ss; the picker range is built from it, and the picker
     * opens at it when no start time is shown.
     */
    private String serverCurrentTime;
    //最少可订数量
    private int lowestBookableNum;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_defined_price);
        ButterKnife.bind(HousingUserDefinedPriceActivity.this);
        init();
    }

    private void init() {
        // Missing extras read as -1 for the ids and type and as 0 for ACTIVITYTYPE; with type -1
        // no settable-info request is sent.
        merchantId = getIntent().getIntExtra("MERCHANT_ID", -1);
        roomtTypeId = getIntent().getIntExtra("ROOMTTYPE_ID", -1);
        type = getIntent().getIntExtra("TYPE", -1);
        // The activity fee of the selected days, or null when they carry no activity.
        price = getIntent().getStringExtra("PRICE");
        activityType = getIntent().getIntExtra("ACTIVITYTYPE", 0);
        selectDays = getIntent().getStringExtra("SELECTDAYS");
        mloadDialogView = new LoadDialogView(HousingUserDefinedPriceActivity.this);
        txt = getResources().getString(R.string.cx_txt2);
        // The empty listener makes the root view clickable, so taps on it are consumed and do not
        // reach views underneath.
        ll_all.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //不做操作 隔断最后选择框 的事件
            }
        });
        // Text changes on the limit label, the price and the quantity each rerun initNextButton.
        // tv_start_time has no watcher, so the code that sets it calls initNextButton itself.
        tv_limit.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                initNextButton();
            }

            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                initNextButton();
            }
        });

        st.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                // Switching on takes the type from whichever radio is checked, and keeps the old
                // value if neither is checked. Switching off hides the activity rows and sets 0,
                // so initNextButton then needs only a price.
                if (b) {
                    ll_promotion.setVisibility(View.VISIBLE);
                    if (rb_promotion.isChecked()) {
                        activityType = 1;
                    } else if (rb_hot_sale.isChecked()) {
                        activityType = 2;
                    }
                } else {
                    ll_promotion.setVisibility(View.GONE);
                    activityType = 0;
                }
                initNextButton();
            }
        });

        rg_promotion_type.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int i) {
                switch (i) {
                    case R.id.rb_promotion:
                        // Promotion clears the quantity and makes it editable again in normal
                        // colour; on save, the typed value must not exceed lowestBookableNum.
                        activityType = 1;
                        et_num.setText("");
                        et_num.setTextColor(getResources().getColor(R.color.T1));
                        et_num.setEnabled(true);
                        break;
                    case R.id.rb_hot_sale:
                        activityType = 2;
                        // A hot sale always uses the lowest bookable number.
                        et_num.setText(lowestBookableNum + "");
                        et_num.setTextColor(getResources().getColor(R.color.T3));
                        // Greyed and disabled so the fixed hot-sale number cannot be edited.
                        et_num.setEnabled(false);
                        break;
                    default:
                        break;
                }
                initNextButton();
            }
        });
        et_price.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                initNextButton();
            }

            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                initNextButton();
            }
        });
        et_num.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                initNextButton();
            }

            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                initNextButton();
            }
        });
        ib_break.setOnClickListener(this);
        btn_recovery.setOnClickListener(this);
        btn_save.setOnClickListener(this);
        ll_start_time.setOnClickListener(this);
        ll_limit.setOnClickListener(this);
        // An empty or missing PRICE extra leaves the field empty, so save stays disabled until a
        // price is typed.
        if (!TextUtils.isEmpty(price)) {
            et_price.setText(price);
        }
        // Type 1 works on one room type and shows its quantity row, type 2 on the whole merchant.
        switch (type) {
            case 1:
                ll_house_type_num.setVisibility(View.VISIBLE);
                // Callback_Num dismisses the dialog on both success and failure.
                mloadDialogView.ShowLoadDialogView();
                addCall(ApiClient.getService().getActivitySettableInfo(merchantId, roomtTypeId, selectDays)).enqueue(Callback_Num);
                break;
            case 2:
                ll_house_type_num.setVisibility(View.GONE);
                mloadDialogView.ShowLoadDialogView();
                addCall(ApiClient.getService().getMerchantActivitySettableInfo(merchantId, selectDays)).enqueue(Callback_Num);
                break;
            default:
                break;
        }

        // For example, "03-01|03-02" is shown as "03-01 , 03-02", while the requests above send
        // the "|"-joined form.
        tv_days.setText(selectDays.replace("|", " , "));
        // The days' current activity, as the calendar passed it, until the server answers.
        switch (activityType) {
            case 1:
                // Checking the switch fires its listener, and checking a radio fires the group
                // listener. For hot sale, that listener fills et_num with lowestBookableNum, which
                // is still 0 because the server has not answered yet.
                st.setChecked(true);
                rb_promotion.setChecked(true);
                break;
            case 2:
                st.setChecked(true);
                rb_hot_sale.setChecked(true);
                break;
            default:
                // No activity: the rows stay hidden and the switch stays off.
                ll_promotion.setVisibility(View.GONE);
                break;
        }
        // Runs once even if no listener fired, so save starts in the right state.
        initNextButton();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ib_break:
                finish();
                break;
            case R.id.btn_recovery:
                // Recovery removes the custom fees of the selected days, by room type or for the
                // whole merchant; Callback_Next closes the screen on success.
                mloadDialogView.ShowLoadDialogView();
                switch (type) {
                    case 1:
                        addCall(ApiClient.getService().deleteCustomizedCalendarFee(merchantId, roomtTypeId, selectDays)).enqueue(Callback_Next);
                        break;
                    case 2:
                        addCall(ApiClient.getService().deleteCustomizedCalendarFeeByDates(merchantId, selectDays)).enqueue(Callback_Next);
                        break;
                    default:
                        break;
                }
                break;
            case R.id.btn_save:
                price = et_price.getText().toString();
                // Float.parseFloat would throw on a lone ".", so that input is rejected here,
                // while "5." parses as 5.0.
                if (!TextUtils.isEmpty(price) && !price.equals(".")) {
                    mloadDialogView.ShowLoadDialogView();
                    switch (type) {
                        case 1:
                            if (activityType == 0) {  //不参与活动
                                addCall(ApiClient.getService().submitCustomizedDateFee(merchantId, roomtTypeId, selectDays,
                                        Float.parseFloat(price))).enqueue(Callback_Next);

                            } else {
                                // A promotion quantity must not exceed lowestBookableNum. With 5
                                // bookable, 3 and 5 pass, and 6 shows the cx_txt6 message with 5
                                // filled in. The hot-sale value equals lowestBookableNum, so it
                                // always passes.
                                if (lowestBookableNum >= Integer.parseInt(et_num.getText().toString())) {
                                    try {
                                        // The shown start time has no seconds; it is formatted
                                        // again with seconds for the request, so a time ending
                                        // 14:00 is sent ending 14:00:00.
                                        Calendar c = DateUtil.parseCalendar(tv_start_time.getText().toString(), "yyyy-MM-dd HH:mm");
                                        String format = DateUtil.format(c.getTime(), "yyyy-MM-dd HH:mm:ss");
                                        addCall(ApiClient.getService().submitCustomizedCalendarFeeWithActivity(merchantId, roomtTypeId, activityType, Integer.parseInt(et_num.getText().toString()
                                                ), selectDays, format, day, Float.parseFloat(price))).enqueue(Callback_Next);
                                    } catch (ParseException e) {
                                        e.printStackTrace();
                                        // If the start time does not parse, the dialog closes and
                                        // no request is sent.
                                        mloadDialogView.DismissLoadDialogView();
                                    }
                                } else {
                                    mloadDialogView.DismissLoadDialogView();
                                    Toast.makeText(HousingUserDefinedPriceActivity.this,
                                            String.format(getResources().
                                                    getString(R.string.cx_txt6), lowestBookableNum), Toast.LENGTH_LONG).show();
                                }
                            }
                            break;
                        case 2:
                            // Merchant-wide saves have no quantity check because type 2 hides the
                            // quantity row.
                            if (activityType == 0) {  //不参与活动
                                addCall(ApiClient.getService().submitCustomizedDateFeeByMerchant(merchantId, selectDays,
                                        Float.parseFloat(price))).enqueue(Callback_Next);

                            } else {
                                try {
                                    Calendar c = DateUtil.parseCalendar(tv_start_time.getText().toString(), "yyyy-MM-dd HH:mm");
                                    String format = DateUtil.format(c.getTime(), "yyyy-MM-dd HH:mm:ss");
                                    // The merchant activity request always gets a quantity of 1.
                                    addCall(ApiClient.getService().submitActivityCalendarFee(merchantId,
                                            activityType,
                                            1,
                                            selectDays,
                                            format, day, Float.parseFloat(price))).enqueue(Callback_Next);
                                } catch (ParseException e) {
                                    e.printStackTrace();
                                    mloadDialogView.DismissLoadDialogView();
                                }
                            }
                            break;
                        default:
                            break;
                    }
                }
                break;
            case R.id.ll_start_time:
                // customDatePicker exists only after Callback_Num has run initDatePicker.
                if (customDatePicker == null) {
                    break;
                }
                // With no start time shown the picker opens at the server time; otherwise it opens
                // at the shown time.
                if (TextUtils.isEmpty(tv_start_time.getText().toString())) {
                    customDatePicker.show(serverCurrentTime);
                } else {
                    customDatePicker.show(tv_start_time.getText().toString());
                }
                break;
            case R.id.ll_limit:
                // nights is filled only by Callback, from the merchant's booking rule.
                if (nights != null) {
                    showDialog(getResources().getString(R.string.booking_limit), nights);
                }
                break;
            default:
                break;
        }
    }

    /**
     * Enables save only when the inputs the current mode needs are filled. Without an activity a
     * price is enough; with one, the start time must also be set, and a room type needs a
     * quantity.
     */
    public void initNextButton() {
        boolean canNext;
        if (activityType == 0) {
            canNext = !TextUtils.isEmpty(et_price.getText().toString());
        } else {
            // Example: type 2 with a promotion, price "99" and a start time gives true even when
            // et_num is empty, because the quantity is needed only for type 1. day starts at 0, so
            // the last test fails only if the server sends a negative minimum.
            canNext = !TextUtils.isEmpty(et_price.getText().toString()) &&
                    (type != 1 || !TextUtils.isEmpty(et_num.getText().toString()))
                    && !TextUtils.isEmpty(tv_start_time.getText().toString())
                    && (day >= 0);
        }

        // The drawable and the enabled flag change together, so the button looks disabled whenever
        // it cannot be clicked.
        if (canNext) {
            btn_save.setBackgroundResource(R.drawable.shape_4dp_t4_btn);
            btn_save.setEnabled(true);
        } else {
            btn_save.setBackgroundResource(R.drawable.shape_4dp_b3);
            btn_save.setEnabled(false);
        }
    }

    /**
     * Loads what can be set for the selected days, restores any activity already on the server,
     * then chains the booking-rule request. A lowest bookable number of 0 or less locks the
     * activity switch off.
     */
    private ApiCallback<BaseResponse<SettableBean>> Callback_Num = new ApiCallback<BaseResponse<SettableBean>>(HousingUserDefinedPriceActivity.this) {
        @Override
        public void onSuccess(BaseResponse<SettableBean> response) {
            Log.i("HousingUserDefinedPrice", "成功");
            mloadDialogView.DismissLoadDialogView();
            // Code 0 means success; another code shows the server's message.
            if (response != null && response.getCode() == 0) {
                if (response.getResult() != null) {
                    SettableBean settableBean = response.getResult();
                    //最少订购数量
                    minNum = settableBean.getLowestBookableNum();
                    activityBeginTime = settableBean.getActivityBeginTime();
                    serverCurrentTime = settableBean.getServerCurrentTime();
                    // The server's activity type replaces the one from the intent before any view
                    // is updated.
                    activityType = settableBean.getActivityType();
                    lowestBookableNum = settableBean.getLowestBookableNum();
                    // If hot sale is already checked from the intent, et_num is refreshed now that
                    // lowestBookableNum is known, because the radio listener wrote 0 into it
                    // earlier.
                    if (rb_hot_sale.isChecked()) {
                        et_num.setText(lowestBookableNum + "");
                    }

                    // The hint is cx_txt3 followed by the number and a full-width closing bracket,
                    // so for 5 it ends in "5）".
                    et_num.setHint(getString(R.string.cx_txt3) + settableBean.getLowestBookableNum() + "）");
                    //活动已报名数量
                    if (settableBean.getActivityAlreadyOrderedNum() > 0) {
                        tv_num_title.setText(getString(R.string.participation_in_the_number_of_promotions) +
                                String.format(getResources().getString(R.string.cx_txt4), settableBean.getActivityAlreadyOrderedNum()));
                    } else {
                        tv_num_title.setText(getString(R.string.participation_in_the_number_of_promotions));
                    }
                    // Only a positive activity fee replaces price; a fee that is missing or 0
                    // keeps the intent's price.
                    if (settableBean.getActivityFee() != null && settableBean.getActivityFee().doubleValue() > 0.0) {
                        price = settableBean.getActivityFee() + "";
                    }
                    // Runs before the switch logic, so tv_start_time gets the next full hour even
                    // when there is no activity.
                    initDatePicker(serverCurrentTime);
                    // A lowest bookable number of 0 or less unchecks and disables the switch. Its
                    // listener, which sets activityType to 0, runs only if the switch was on.
                    if (minNum <= 0) {
                        st.setChecked(false);
                        st.setEnabled(false);
                    } else {
                        st.setEnabled(true);
                        //判断活动不等于0
                        if (activityType != 0) {
                            // The switch and radio listeners run only when their state actually
                            // changes. A new promotion choice clears et_num, and a new hot-sale
                            // choice fills it with the lowestBookableNum set above.
                            st.setChecked(true);
                            if (!TextUtils.isEmpty(price))
                                et_price.setText(price);
                            switch (activityType) {
                                case 1:
                                    rb_promotion.setChecked(true);
                                    break;
                                case 2:
                                    rb_hot_sale.setChecked(true);
                                    break;
                                default:
                                    break;
                            }

                        }
                    }
                    // The server's minimum nights replaces any earlier dialog choice and is shown
                    // through txt.
                    day = settableBean.getActivityBookingMinNights();
                    tv_limit.setText(String.format(txt, day));
                    initNextButton();
                    // Chained here so the booking rule is requested only after settable info has
                    // loaded: the hotel rule for a room type, the homestay rule for the merchant.
                    switch (type) {
                        case 1:
                            addCall(ApiClient.getService().getHotelBookingRule(merchantId, 1)).enqueue(Callback);
                            break;
                        case 2:
                            addCall(ApiClient.getService().getHomeStayBookingRule(merchantId, 1, 1)).enqueue(Callback);
                            break;
                        default:
                            break;
                    }
                }
            } else {
                Toast.makeText(HousingUserDefinedPriceActivity.this, response.getMsg(), Toast.LENGTH_SHORT).show();
            }
        }

        @Override
        public void onFailure(Response<BaseResponse<SettableBean>> call, Throwable throwable) {
            Log.i("HousingUserDefinedPrice", "失败");
            // On failure only the dialog closes; the picker is never built, so the start-time row
            // does nothing.
            mloadDialogView.DismissLoadDialogView();
        }
    };

    /**
     * After a save or recovery succeeds, tells the calendar to reload (as the other price screens
     * do) and closes.
     */
    private ApiCallback<BaseResponse> Callback_Next = new ApiCallback<BaseResponse>(HousingUserDefinedPriceActivity.this) {
        @Override
        public void onSuccess(BaseResponse response) {
            Log.i("HousingUserDefinedPrice", "成功");
            mloadDialogView.DismissLoadDialogView();
            // Any nonzero code keeps the screen open and shows the server's message, so the user
            // can retry.
            if (response.getCode() == 0) {
                EventBus.getDefault().post(new CollapsibleTextEvent(""));
                finish();
            } else {
                Toast.makeText(HousingUserDefinedPriceActivity.this, response.getMsg(), Toast.LENGTH_SHORT).show();
            }
        }

        @Override
        public void onFailure(Response<BaseResponse> call, Throwable throwable) {
            Log.i("HousingUserDefinedPrice", "失败");
            mloadDialogView.DismissLoadDialogView();
        }
    };

    /**
     * Builds the booking-limit choices from the merchant's booking rule. Entry i stands for i + 1
     * nights, and entry 0 uses its own text.
     */
    private ApiCallback<BaseResponse<MerchantDataBean>> Callback = new ApiCallback<BaseResponse<MerchantDataBean>>(HousingUserDefinedPriceActivity.this) {
        @Override
        public void onSuccess(BaseResponse<MerchantDataBean> response) {
            Log.i("HousingUserDefinedPrice", "成功");
            mloadDialogView.DismissLoadDialogView();
            if (response.getCode() == 0) {
                MerchantDataBean merchantDataBean = response.getResult();
                if (merchantDataBean != null && merchantDataBean.getMerchantBookingRule() != null) {
                    // maxFutureDays sets the number of choices. For example, 3 gives entry 0 with
                    // the cx_txt1 text, then txt filled with 2 and 3. A value of 0 or less leaves
                    // nights null, so the limit row does nothing.
                    maxFutureDays = merchantDataBean.getMerchantBookingRule().getMaxFutureDays();
                    if (maxFutureDays > 0) {
                        nights = new String[maxFutureDays];
                        for (int i = 0; i < maxFutureDays; i++) {
                            if (i == 0) {
                                nights[i] = getString(R.string.cx_txt1);
                            } else {
                                nights[i] = String.format(txt, i + 1);
                            }
                        }
                    }
                    // A start time already stored on the server replaces the next-hour default
                    // that initDatePicker wrote.
                    if (!TextUtils.isEmpty(activityBeginTime)) {
                        tv_start_time.setText(activityBeginTime);
                    }
                }
                // Called explicitly because tv_start_time has no text watcher.
                initNextButton();
            } else {
                Toast.makeText(HousingUserDefinedPriceActivity.this, response.getMsg(), Toast.LENGTH_SHORT).show();
            }
        }

        @Override
        public void onFailure(Response<BaseResponse<MerchantDataBean>> call, Throwable throwable) {
            Log.i("HousingUserDefinedPrice", "失败");
            mloadDialogView.DismissLoadDialogView();
        }
    };

    /**
     * The picker starts at the next full hour of the server clock and ends one year later; the
     * start is also written into tv_start_time.
     */
    private void initDatePicker(String serverCurrentTime) {
        try {
            // Example: a server time ending 14:37:52 is cut to 14:37, set to 14:00 and moved to
            // 15:00. The end is the same hour one year later.
            Calendar c = DateUtil.parseCalendar(serverCurrentTime, "yyyy-MM-dd HH:mm:ss");
            String nowDate = DateUtil.format(c.getTime(), "yyyy-MM-dd HH:mm");
            Calendar parseCalendar = DateUtil.parseCalendar(nowDate, "yyyy-MM-dd HH:mm");
            parseCalendar.set(Calendar.MINUTE, 0);
            parseCalendar.add(Calendar.HOUR, 1);
            String beginTime = DateUtil.format(parseCalendar.getTime(), "yyyy-MM-dd HH:mm");
            parseCalendar.add(Calendar.YEAR, 1);
            String endTime = DateUtil.format(parseCalendar.getTime(), "yyyy-MM-dd HH:mm");
            tv_start_time.setText(beginTime);
            customDatePicker = new CustomDatePicker(HousingUserDefinedPriceActivity.this, new CustomDatePicker.ResultHandler() {
                @Override
                public void handle(String time) {
                    tv_start_time.setText(time);
                    initNextButton();
                }
            }, beginTime, endTime);
            customDatePicker.showSpecificTime(true);
            customDatePicker.setIsLoop(true);
        } catch (ParseException e) {
            e.printStackTrace();
        }
    }

    private void showDialog(String title, final String[] items) {
        AlertDialog.Builder builder = new AlertDialog.Builder(HousingUserDefinedPriceActivity.this);
        builder.setTitle(title);
        builder.setItems(items, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Entry 0 of the list means one night.
                day = which + 1;
                // The label shows the chosen entry's own text, so entry 0 shows the cx_txt1
                // wording rather than txt.
                tv_limit.setText(items[which]);
                initNextButton();
            }
        });
        builder.create().show();
    }
}
