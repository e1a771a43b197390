/*
 * Lets a merchant set a custom nightly price for the days chosen in `selectDays`, with or without
 * a promotion (`activityType` 0 for none, 1 for promotion, 2 for hot sale). `init` first loads the
 * settable activity info. `Callback_Num` then fills the form and requests the booking rule, which
 * `Callback` turns into the choices for the minimum-nights dialog. Save and recovery both send a
 * request whose success goes to `Callback_Next`; that callback re-fetches room or merchant data
 * and hands the result and `price` to the `AddHousingListener`. Types 1 to 3 use room-type
 * endpoints with `roomtTypeId`, and types 4 to 6 use merchant-wide endpoints.
 */
package cn.lorvedex.ui_business.fragment;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.DialogInterface;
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
import android.widget.CompoundButton;
import android.widget.EditText;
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
import cn.lorvedex.net2.ApiCallback;
import cn.lorvedex.net2.ApiClient;
import cn.lorvedex.util.DateUtil;
import cn.lorvedex.ui.BaseFragment;
import cn.lorvedex.ui.widget.LoadDialogView;
import cn.lorvedex.ui_business.Interface.AddHousingListener;
import cn.lorvedex.ui_business.activity.AddHousingdetailsActivity;
import cn.lorvedex.ui_business.widget.CustomDatePicker;

import retrofit2.Response;

import java.text.ParseException;
import java.util.Calendar;

/**
 * Whenever `type` is 1 to 3 a request carries the room type, and whenever it is 4 to 6 it carries
 * only the merchant; any other `type` value sends no request at all.
 */
public class HousingUserDefinedPricefragment extends BaseFragment implements View.OnClickListener {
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
    public static final int index = 26;
    /**
     * The selected days joined by "|". `init` sends it with every request and shows it with " , "
     * as the separator, so it must be set through `initSelect` before the view is created.
     */
    private String selectDays;
    /**
     * Gets the refreshed data and the saved price when a save or recovery finishes.
     */
    private AddHousingListener mlistene;
    private int type;
    private int state = 0;
    /**
     * 活动类型
     */
    private int activityType = 0;
    /**
     * A format string with one integer slot, used for both the limit label and the dialog items
     * from the second item on.
     */
    private String nightsFormat;
    private int minNum, roomtTypeId;
    private int merchantId;
    /**
     * The minimum-nights dialog items. They are built in `Callback` only when the booking rule
     * gives a positive `maxFutureDays`.
     */
    private String[] nights;
    private int maxFutureDays;
    private LoadDialogView mloadDialogView;
    private String price;
    //最低可预订天数
    private int day;
    /**
     * Stays null until `initDatePicker` parses the server time successfully; while it is null,
     * taps on the start-time row do nothing.
     */
    private CustomDatePicker customDatePicker;
    /**
     * This comes from the server and replaces the computed begin time in `Callback` when it is not
     * empty.
     */
    private String activityBeginTime;
    private String serverCurrentTime;
    //最少可订数量
    private int lowestBookableNum;

    /**
     * Fragments re-created by the system go through the no-argument constructor, which leaves
     * `mlistene` null and `type` 0. `onCreateView` makes up for the listener, but with `type` 0 no
     * settable-info request is sent.
     */
    @SuppressLint("ValidFragment")
    public HousingUserDefinedPricefragment(AddHousingListener listene, int type) {
        this.mlistene = listene;
        this.type = type;
    }

    public HousingUserDefinedPricefragment() {
        super();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_user_defined_price, null);
        ButterKnife.bind(this, view);
        // Falls back to the host activity as listener when the fragment was built without one.
        if (mlistene == null && getActivity() instanceof AddHousingListener) {
            mlistene = (AddHousingListener) getActivity();
        }
        init();
        return view;
    }

    /**
     * Must run before `onCreateView`, because `init` reads `selectDays` straight away.
     */
    public void initSelect(Object obj) {
        selectDays = (String) obj;

    }

    /**
     * Needs the host to be `AddHousingdetailsActivity`, since it casts to it for the merchant and
     * room-type ids. It wires every listener before starting the first request, so server data
     * that arrives later passes through the same handlers.
     */
    private void init() {
        merchantId = ((AddHousingdetailsActivity) getActivity()).getMerchantId();
        roomtTypeId = ((AddHousingdetailsActivity) getActivity()).getRoomtTypeId();
        mloadDialogView = new LoadDialogView(getActivity());
        nightsFormat = getResources().getString(R.string.cx_txt2);
        // A click listener makes this view clickable, so taps on it stop here instead of reaching
        // the views below.
        ll_all.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //不做操作 隔断最后选择框 的事件
            }
        });
        // The limit label changes through the dialog and through `Callback_Num`, so the save
        // button is checked again each time.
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
                // When the switch turns on, the type comes from whichever radio button is checked.
                // If neither is checked, `activityType` keeps its previous value.
                if (b) {
                    ll_promotion.setVisibility(View.VISIBLE);
                    if (rb_promotion.isChecked()) {
                        activityType = 1;
                    } else if (rb_hot_sale.isChecked()) {
                        activityType = 2;
                    }
                } else {
                    ll_promotion.setVisibility(View.GONE);
                    // Switching off makes the next save use plain pricing.
                    activityType = 0;
                }
                initNextButton();
            }
        });

        // Promotion lets the user type a count. Hot sale fixes the count to `lowestBookableNum`
        // and locks the field, so the count check at save time always passes for hot sale.
        rg_promotion_type.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int i) {
                switch (i) {
                    case R.id.rb_promotion:
                        activityType = 1;
                        et_num.setText("");
                        et_num.setTextColor(getActivity().getResources().getColor(R.color.T1));
                        et_num.setEnabled(true);
                        break;
                    case R.id.rb_hot_sale:
                        activityType = 2;
                        et_num.setText(lowestBookableNum + "");
                        et_num.setTextColor(getActivity().getResources().getColor(R.color.T3));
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
        btn_recovery.setOnClickListener(this);
        btn_save.setOnClickListener(this);
        ll_start_time.setOnClickListener(this);
        ll_limit.setOnClickListener(this);
        // The loading dialog shown here is dismissed by `Callback_Num` on its success or failure,
        // or later by the booking-rule callback.
        switch (type) {
            case 1:
            case 2:
            case 3:
                ll_house_type_num.setVisibility(View.VISIBLE);
                mloadDialogView.ShowLoadDialogView();
                addCall(ApiClient.getService().getActivitySettableInfo(merchantId, roomtTypeId, selectDays)).enqueue(Callback_Num);
                break;
            case 4:
            case 5:
            case 6:
                ll_house_type_num.setVisibility(View.GONE);
                mloadDialogView.ShowLoadDialogView();
                addCall(ApiClient.getService().getMerchantActivitySettableInfo(merchantId, selectDays)).enqueue(Callback_Num);
                break;
            default:
                break;
        }

        // For example, "a|b|c" is shown as "a , b , c".
        tv_days.setText(selectDays.replace("|", " , "));
        // The form starts with the switch off. `Callback_Num` turns it on if the server reports an
        // existing activity.
        st.setChecked(false);
        initNextButton();
    }


    /**
     * Recovery and save show the loading dialog, which stays up through `Callback_Next` and the
     * data re-fetch. Its callbacks dismiss it.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_recovery:
                // Deletes the custom fee for the selected days. The same re-fetch chain then runs
                // as after a save.
                mloadDialogView.ShowLoadDialogView();
                switch (type) {
                    case 1:
                    case 2:
                    case 3:
                        addCall(ApiClient.getService().deleteCustomizedCalendarFee(merchantId, roomtTypeId, selectDays)).enqueue(Callback_Next);
                        break;
                    case 4:
                    case 5:
                    case 6:
                        addCall(ApiClient.getService().deleteCustomizedCalendarFeeByDates(merchantId, selectDays)).enqueue(Callback_Next);
                        break;
                    default:
                        break;
                }
                break;
            case R.id.btn_save:
                price = et_price.getText().toString();
                // A lone "." is rejected because `Float.parseFloat` cannot read it; an empty field
                // is rejected the same way.
                if (!TextUtils.isEmpty(price) && !price.equals(".")) {
                    mloadDialogView.ShowLoadDialogView();
                    switch (type) {
                        case 1:
                        case 2:
                        case 3:
                            if (activityType == 0) {  //不参与活动
                                addCall(ApiClient.getService().submitCustomizedDateFee(merchantId, roomtTypeId, selectDays,
                                        Float.parseFloat(price))).enqueue(Callback_Next);

                            } else {
                                // The entered count may not be more than the lowest bookable
                                // number. With `lowestBookableNum` 5, an entry of 3 is submitted,
                                // while 6 shows the `cx_txt6` message filled with 5.
                                if (lowestBookableNum >= Integer.parseInt(et_num.getText().toString())) {
                                    try {
                                        // The label holds minutes only, so it is parsed and
                                        // formatted again with seconds; 15:00 is sent as 15:00:00.
                                        Calendar c = DateUtil.parseCalendar(tv_start_time.getText().toString(), "yyyy-MM-dd HH:mm");
                                        String format = DateUtil.format(c.getTime(), "yyyy-MM-dd HH:mm:ss");
                                        addCall(ApiClient.getService().submitCustomizedCalendarFeeWithActivity(merchantId, roomtTypeId, activityType, Integer.parseInt(et_num.getText().toString()
                                                ), selectDays, format, day, Float.parseFloat(price))).enqueue(Callback_Next);
                                    } catch (ParseException e) {
                                        // A start time that cannot be parsed sends nothing, and
                                        // the loading dialog is closed here.
                                        e.printStackTrace();
                                        mloadDialogView.DismissLoadDialogView();
                                    }
                                } else {
                                    Toast.makeText(getActivity(),
                                            String.format(getActivity().getResources().
                                                    getString(R.string.cx_txt6), lowestBookableNum), Toast.LENGTH_LONG).show();
                                }
                            }
                            break;
                        case 4:
                        case 5:
                        case 6:
                            if (activityType == 0) {  //不参与活动
                                addCall(ApiClient.getService().submitCustomizedDateFeeByMerchant(merchantId, selectDays,
                                        Float.parseFloat(price))).enqueue(Callback_Next);

                            } else {
                                try {
                                    Calendar c = DateUtil.parseCalendar(tv_start_time.getText().toString(), "yyyy-MM-dd HH:mm");
                                    String format = DateUtil.format(c.getTime(), "yyyy-MM-dd HH:mm:ss");
                                    // Passes a fixed count of 1 where the room-type path passes
                                    // `et_num`, because `init` hides the count row for these
                                    // types.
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
                if (customDatePicker == null) {
                    break;
                }
                // The picker opens at the chosen start time, or at the server time when none is
                // set yet.
                if (TextUtils.isEmpty(tv_start_time.getText().toString())) {
                    customDatePicker.show(serverCurrentTime);
                } else {
                    customDatePicker.show(tv_start_time.getText().toString());
                }
                break;
            case R.id.ll_limit:
                // Uses `nights` as built by `Callback` from the booking rule.
                showDialog(getActivity().getResources().getString(R.string.booking_limit), nights);
                break;
            default:
                break;
        }
    }

    /**
     * Decides whether save is allowed and shows it with matching background and enabled state.
     */
    public void initNextButton() {
        boolean canNext;
        if (activityType == 0) {
            canNext = !TextUtils.isEmpty(et_price.getText().toString());
        } else {
            // Without an activity only a price is needed. With one, a start time is also needed,
            // and for `type` 1 a count as well. Types 2 to 6 skip the count check, and `day` may
            // be zero but not negative.
            canNext = !TextUtils.isEmpty(et_price.getText().toString()) &&
                    (type != 1 || !TextUtils.isEmpty(et_num.getText().toString()))
                    && !TextUtils.isEmpty(tv_start_time.getText().toString())
                    && (day >= 0);
        }


        if (canNext) {
            btn_save.setBackgroundResource(R.drawable.shape_4dp_t4_btn);
            btn_save.setEnabled(true);
        } else {
            btn_save.setBackgroundResource(R.drawable.shape_4dp_b3);
            btn_save.setEnabled(false);
        }
    }

    /**
     * Handles the settable activity info. It stores the limits and server times, builds the date
     * picker, sets the switch and radio buttons from the server's activity, and then requests the
     * booking rule.
     */
    private ApiCallback<BaseResponse<SettableBean>> Callback_Num = new ApiCallback<BaseResponse<SettableBean>>(this) {
        @Override
        public void onSuccess(BaseResponse<SettableBean> response) {
            Log.i("HotelAuthentication", "成功");
            mloadDialogView.DismissLoadDialogView();
            if (response != null && response.getCode() == 0) {
                if (response.getResult() != null) {
                    SettableBean settableBean = response.getResult();
                    //最少订购数量
                    minNum = settableBean.getLowestBookableNum();
                    activityBeginTime = settableBean.getActivityBeginTime();
                    serverCurrentTime = settableBean.getServerCurrentTime();
                    // The server's activity type overwrites any local choice. It is forced back to
                    // 0 below when nothing is bookable.
                    activityType = settableBean.getActivityType();
                    lowestBookableNum = settableBean.getLowestBookableNum();

                    // The hint ends with the lowest bookable number and a closing full-width
                    // parenthesis.
                    et_num.setHint(getString(R.string.cx_txt3) + settableBean.getLowestBookableNum() + "）");
                    //活动已报名数量
                    if (settableBean.getActivityAlreadyOrderedNum() > 0) {
                        tv_num_title.setText(getString(R.string.participation_in_the_number_of_promotions) +
                                String.format(getResources().getString(R.string.cx_txt4), settableBean.getActivityAlreadyOrderedNum()));
                    } else {
                        tv_num_title.setText(getString(R.string.participation_in_the_number_of_promotions));
                    }
                    // A positive activity fee becomes `price`. It fills the price field only when
                    // an activity is active, and it is the value passed on if a recovery follows
                    // without a save.
                    if (settableBean.getActivityFee() != null && settableBean.getActivityFee().doubleValue() > 0.0) {
                        price = settableBean.getActivityFee() + "";
                    }
                    // Runs before the booking rule arrives, so `tv_start_time` first shows the
                    // computed next hour. `Callback` may then replace it with `activityBeginTime`.
                    initDatePicker(serverCurrentTime);
                    // With nothing bookable, the promotion cannot be used, so the switch is locked
                    // off.
                    if (minNum <= 0) {
                        st.setChecked(false);
                        st.setEnabled(false);
                        activityType = 0;
                    } else {
                        st.setEnabled(true);
                        //判断活动不等于0
                        if (activityType != 0) {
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
                    // The server's minimum nights fill both `day` and the limit label; a value of
                    // 2, for example, shows the format string with 2.
                    day = settableBean.getActivityBookingMinNights();
                    tv_limit.setText(String.format(nightsFormat, day));
                    initNextButton();
                    switch (type) {
                        case 1:
                        case 2:
                        case 3:
                            addCall(ApiClient.getService().getHotelBookingRule(merchantId, 1)).enqueue(Callback);
                            break;
                        case 4:
                        case 5:
                        case 6:
                            addCall(ApiClient.getService().getHomeStayBookingRule(merchantId, 1, 1)).enqueue(Callback);
                            break;
                        default:
                            break;
                    }
                }
            } else {
                mloadDialogView.DismissLoadDialogView();
                Toast.makeText(getActivity(), response.getMsg(), Toast.LENGTH_SHORT).show();
            }
        }

        @Override
        public void onFailure(Response<BaseResponse<SettableBean>> call, Throwable throwable) {
            Log.i("HotelAuthentication", "失败");
            mloadDialogView.DismissLoadDialogView();
        }
    };


    /**
     * Handles the result of a save or recovery. On success it re-fetches full room-type or
     * merchant data with every flag set to 1, and the loading dialog stays up until that finishes.
     */
    private ApiCallback<BaseResponse> Callback_Next = new ApiCallback<BaseResponse>(this) {
        @Override
        public void onSuccess(BaseResponse response) {
            Log.i("HotelAuthentication", "成功");
            if (response.getCode() == 0) {
                switch (type) {
                    case 1:
                    case 2:
                    case 3:
                        addCall(ApiClient.getService().getRoomTypeMerchantData(merchantId, roomtTypeId, 1, 1, 1, 1, 1, 1, 1, 1, 1))
                                .enqueue(Callback_Room);
                        break;
                    case 4:
                    case 5:
                    case 6:
                        addCall(ApiClient.getService().getHomeStayMerchantData(merchantId, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1)).enqueue(Callback_Base);
                        break;
                    default:
                        break;
                }
            } else {
                // On a server error the chain stops here and the dialog is closed.
                Toast.makeText(getActivity(), response.getMsg(), Toast.LENGTH_SHORT).show();
                mloadDialogView.DismissLoadDialogView();
            }
        }

        @Override
        public void onFailure(Response<BaseResponse> call, Throwable throwable) {
            Log.i("HotelAuthentication", "失败");
            mloadDialogView.DismissLoadDialogView();
        }
    };
    /**
     * The last step for types 4 to 6. It passes the merchant data to the listener and then reports
     * `price`, which is whatever was last assigned: typed text from a save, or the activity fee.
     */
    private ApiCallback<BaseResponse<MerchantDataBean>> Callback_Base = new ApiCallback<BaseResponse<MerchantDataBean>>(this) {
        @Override
        public void onSuccess(BaseResponse<MerchantDataBean> response) {
            Log.i("HotelAuthentication", "成功");
            mloadDialogView.DismissLoadDialogView();
            if (response.getCode() == 0) {
                if (response != null && response.getResult() != null) {
                    mlistene.setMerchantDataBean(response.getResult());
                    mlistene.saveUserDefinedPrice(price);
                }
            } else {
                Toast.makeText(getActivity(), response.getMsg(), Toast.LENGTH_SHORT).show();
            }

        }

        @Override
        public void onFailure(Response<BaseResponse<MerchantDataBean>> call, Throwable throwable) {
            Log.i("HotelAuthentication", "失败");
            mloadDialogView.DismissLoadDialogView();
        }
    };
    /**
     * The last step for types 1 to 3. It hands the room-type data to the listener before reporting
     * `price`, in the same order as `Callback_Base`.
     */
    private ApiCallback<BaseResponse<MerchantDataBean>> Callback_Room = new ApiCallback<BaseResponse<MerchantDataBean>>(this) {
        @Override
        public void onSuccess(BaseResponse<MerchantDataBean> response) {
            Log.i("HotelAuthentication", "成功");
            mloadDialogView.DismissLoadDialogView();
            if (response.getCode() == 0) {
                if (response != null && response.getResult() != null) {
                    mlistene.setRoomDataBean(response.getResult());
                    mlistene.saveUserDefinedPrice(price);

                }
            } else {
                Toast.makeText(getActivity(), response.getMsg(), Toast.LENGTH_SHORT).show();
            }

        }

        @Override
        public void onFailure(Response<BaseResponse<MerchantDataBean>> call, Throwable throwable) {
            Log.i("AddHousingdetails", "失败");
            mloadDialogView.DismissLoadDialogView();
        }
    };
    /**
     * Handles the booking rule. It builds the minimum-nights choices, puts the server's activity
     * start time into the label, and checks the save button again.
     */
    private ApiCallback<BaseResponse<MerchantDataBean>> Callback = new ApiCallback<BaseResponse<MerchantDataBean>>(this) {
        @Override
        public void onSuccess(BaseResponse<MerchantDataBean> response) {
            Log.i("HotelAuthentication", "成功");
            mloadDialogView.DismissLoadDialogView();
            if (response.getCode() == 0) {
                MerchantDataBean merchantDataBean = response.getResult();
                if (merchantDataBean != null && merchantDataBean.getMerchantBookingRule() != null) {
                    maxFutureDays = merchantDataBean.getMerchantBookingRule().getMaxFutureDays();
                    if (maxFutureDays > 0) {
                        // For example, `maxFutureDays` 3 gives the `cx_txt1` text, then the format
                        // with 2, then with 3. Index `which` later maps to `which + 1` nights.
                        nights = new String[maxFutureDays];
                        for (int i = 0; i < maxFutureDays; i++) {
                            if (i == 0) {
                                nights[i] = getString(R.string.cx_txt1);
                            } else {
                                nights[i] = String.format(nightsFormat, i + 1);
                            }
                        }
                    }
                    // A server-given start time replaces the next-hour default set by
                    // `initDatePicker`.
                    if (!TextUtils.isEmpty(activityBeginTime)) {
                        tv_start_time.setText(activityBeginTime);
                    }
                }
                initNextButton();
            } else {
                Toast.makeText(getActivity(), response.getMsg(), Toast.LENGTH_SHORT).show();
            }
        }

        @Override
        public void onFailure(Response<BaseResponse<MerchantDataBean>> call, Throwable throwable) {
            Log.i("HotelAuthentication", "失败");
            mloadDialogView.DismissLoadDialogView();
        }
    };

    /**
     * Builds a picker range from the next whole hour after the server time to one year later. For
     * example, 14:37:12 becomes 14:37, drops to 14:00, and then moves to 15:00. An exact 14:00:00
     * also gives 15:00.
     */
    private void initDatePicker(String serverCurrentTime) {
        try {
            Calendar c = DateUtil.parseCalendar(serverCurrentTime, "yyyy-MM-dd HH:mm:ss");
            String nowDate = DateUtil.format(c.getTime(), "yyyy-MM-dd HH:mm");
            Calendar parseCalendar = DateUtil.parseCalendar(nowDate, "yyyy-MM-dd HH:mm");
            parseCalendar.set(Calendar.MINUTE, 0);
            // `Calendar.add` carries into the next day, so a late hour such as 23:xx moves to
            // 00:00 on the following date.
            parseCalendar.add(Calendar.HOUR, 1);
            String beginTime = DateUtil.format(parseCalendar.getTime(), "yyyy-MM-dd HH:mm");
            parseCalendar.add(Calendar.YEAR, 1);
            String endTime = DateUtil.format(parseCalendar.getTime(), "yyyy-MM-dd HH:mm");
            // The label gets the range start straight away, so an activity save has a start time
            // even if the user never opens the picker.
            tv_start_time.setText(beginTime);
            customDatePicker = new CustomDatePicker(getActivity(), new CustomDatePicker.ResultHandler() {
                @Override
                public void handle(String time) {
                    // A picked time goes into the label, and the save button is checked again
                    // because the start time is one of its conditions.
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

    /**
     * Shows `items` as a list. The chosen index becomes `day` and the label shows that item's
     * text.
     */
    private void showDialog(String title, final String[] items) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setTitle(title);
        builder.setItems(items, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Index 0 means one night, so `day` is always at least 1 after a choice here.
                day = which + 1;
                tv_limit.setText(items[which]);
                initNextButton();
            }
        });
        builder.create().show();
    }
}
