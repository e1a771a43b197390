/*
 * Edits one merchant's booking rules: notice hours, how many months ahead guests may book, the
 * booking cut-off time, the earliest and latest check-in, the check-out time and, for type 4,
 * minimum and maximum nights plus a minimum for each weekday. init reads the merchant id from the
 * host activity and builds the picker labels. Callback then loads the saved rule into the labels
 * and into the advance and expect fields. Pickers and text watchers update the labels and call
 * initButton, which enables the next-step button once the required labels hold text. submit posts
 * the rule, Callback_Next reloads merchant data, and Callback_Base or Callback_PoolBase hands that
 * data to mlistener and then either exits, when SaveandExit set isExit, or moves on to the next
 * screen.
 */
package cn.lorvedex.ui_business.fragment;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.lorvedex.R;
import cn.lorvedex.bean.BaseResponse;
import cn.lorvedex.bean.housing.BookingRuleBean;
import cn.lorvedex.bean.housing.BookingRuleForNights;
import cn.lorvedex.bean.housing.MerchantDataBean;
import cn.lorvedex.bean.housing.PoolMerchantBean;
import cn.lorvedex.event.HousingEvent;
import cn.lorvedex.net2.ApiClient;
import cn.lorvedex.net2.ApiCallback;
import cn.lorvedex.util.DateUtil;
import cn.lorvedex.ui.BaseFragment;
import cn.lorvedex.ui.widget.LoadDialogView;
import cn.lorvedex.ui_business.Interface.AddHousingListener;
import cn.lorvedex.ui_business.activity.AddHousingdetailsActivity;
import cn.lorvedex.ui_business.activity.BecomeLandlordActivity;

import retrofit2.Response;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

//预定状态
public class HousingReserveStatefragment extends BaseFragment implements View.OnClickListener {

    public static final int index = 16;

    @BindView(R.id.ll_advance_time)//提前通知时间
    LinearLayout ll_advance_time;
    @BindView(R.id.ll_expect_time)//期预提前订时间
    LinearLayout ll_expect_time;
    @BindView(R.id.ll_advance_cease_time)//提前预定截止时间
    LinearLayout ll_advance_cease_time;
    @BindView(R.id.ll_the_earliest_occupancy)//最早入住时间
    LinearLayout ll_the_earliest_occupancy;
    /**
     * Hidden for type 1 and shown for type 4 by the first switch in init.
     */
    @BindView(R.id.ll_stay_period)//住宿时间段
    LinearLayout ll_stay_period;
    @BindView(R.id.ll_the_latest_occupancy)//最晚入住时间
    LinearLayout ll_the_latest_occupancy;
    @BindView(R.id.ll_check_out_occupancy)//需要退房时间
    LinearLayout ll_check_out_occupancy;

    @BindView(R.id.btn_next_step)
    Button btn_next_step;

    @BindView(R.id.tv_advance_time)
    TextView tv_advance_time;
    @BindView(R.id.tv_expect_time)
    TextView tv_expect_time;
    @BindView(R.id.tv_advance_cease_time)
    TextView tv_advance_cease_time;
    /**
     * A click passes the current daystoweek string to mlistener.setWeek with 17.
     */
    @BindView(R.id.tv_day_to_week_setting)//天 至少入住信息设置
    TextView tv_day_to_week_setting;
    /**
     * Shows the multi-line summary that setDaytoWeek builds, one line per weekday whose minimum is
     * not zero.
     */
    @BindView(R.id.tv_least_check_to_week)//按周 至少入住信息
    TextView tv_least_check_to_week;
    @BindView(R.id.tv_the_latest_occupancy)
    TextView tv_the_latest_occupancy;
    @BindView(R.id.tv_the_earliest_occupancy)
    TextView tv_the_earliest_occupancy;
    @BindView(R.id.tv_check_out_occupancy)
    TextView tv_check_out_occupancy;
    /**
     * Its text is replaced with invoice_txt3 when type is 1.
     */
    @BindView(R.id.tv_the_latest_occupancy_explain)
    TextView tv_the_latest_occupancy_explain;

    /**
     * The watcher in init keeps this at 1 or more. It is submitted only for type 4 and filled from
     * the loaded nights rule.
     */
    @BindView(R.id.et_minimum_day)
    EditText et_minimum_day;
    @BindView(R.id.et_maximum_day)
    EditText et_maximum_day;

    @BindView(R.id.ll_all)
    View ll_all;

    /**
     * Set by the two-argument constructor, or taken from the host activity in onCreateView if that
     * activity implements AddHousingListener. It receives the week setting, the reloaded merchant
     * data, nextStep and Exit.
     */
    private AddHousingListener mlistener;

    /**
     * Shown by init before loading and by submit before saving. Each success and failure handler
     * dismisses it, except that Callback_Next keeps it open while the reload it starts is running.
     */
    private LoadDialogView mloadDialogView;
    /**
     * Written only by setDaytoWeek. Seven ones give "1|1|1|1|1|1|1", with Sunday first. It is sent
     * to setWeek and submitted for type 4.
     */
    private String daystoweek="";//格式：日|一|二|三|四|五|六
    /**
     * Labels for the notice-time list dialog: 24 entries, from 1 to 24 followed by hour_txt.
     */
    private String[] strings_advance;
    /**
     * Labels for the months-ahead list dialog: 12 entries, from 1 to 12 followed by month_txt.
     */
    private String[] strings_expect;
    private List<Integer> time_advance;
    private List<Integer> time_expect;
    /**
     * Notice hours sent as-is by submit. It stays 0 until the load callback or a pick in the
     * notice dialog sets it.
     */
    private int advance=0;
    /**
     * Months ahead. submit converts it with DateUtil.monthsToDays, and the load callback fills it
     * with DateUtil.daysToMonths of the stored day count.
     */
    private int expect=0;
    /**
     * Set by SaveandExit and cleared by the next-step button. When true, the final callback calls
     * mlistener.Exit instead of moving to the next screen.
     */
    private boolean isExit=false;

    /**
     * Read from AddHousingdetailsActivity in init and passed to every request this fragment makes.
     */
    private int merchantId;

    /**
     * Chooses the layout variant and the endpoints. init handles 1 and 4, and Callback_Next also
     * handles 2, 3, 5 and 6. With the empty constructor it stays 0, so init skips the load and
     * only dismisses the dialog.
     */
    private int type;

    /**
     * Hour and minute of the open time dialog. showCustomizeDialog resets them, the picker
     * listeners update them, and the commit button reads them.
     */
    private int hour;
    private int minute;

    /**
     * The rule from the last successful load. It is read only inside Callback to fill the labels.
     */
    private BookingRuleBean merchantBookingRule;

    /**
     * Leaves type at 0 and mlistener null, so onCreateView falls back to the activity as listener.
     */
    public HousingReserveStatefragment(){}
    /**
     * The arguments live only in fields. A fragment the system recreates through the empty
     * constructor therefore starts with type 0 and no listener until onCreateView runs.
     */
    @SuppressLint("ValidFragment")
    public HousingReserveStatefragment(AddHousingListener listener,int type)
    {
        mlistener=listener;
        this.type=type;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        View view=inflater.inflate(R.layout.fragment_reserve_state,null);
        ButterKnife.bind(this,view);
        // Falls back to the host activity only when no listener was passed in. A host that does
        // not implement the interface leaves mlistener null.
        if (mlistener == null && getActivity() instanceof AddHousingListener) {
            mlistener = (AddHousingListener) getActivity();
        }

        // Runs after ButterKnife.bind because it uses the bound views right away.
        init();
        return view;
    }

    private void init()
    {
        // The host must be an AddHousingdetailsActivity, or this cast throws ClassCastException.
        merchantId=((AddHousingdetailsActivity)getActivity()).getMerchantId();
        mloadDialogView=new LoadDialogView(getActivity());

        //屏蔽事件传递
        ll_all.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });

        switch (type)
        {
            case 1:
                // Type 1 shows a different explanation, hides the stay period and relabels the
                // button with the finsh string.
                tv_the_latest_occupancy_explain.setText(getActivity().getResources().getString(R.string.invoice_txt3));
                ll_stay_period.setVisibility(View.GONE);
                btn_next_step.setText(getActivity().getResources().getString(R.string.finsh));
                break;
            case 4:
                ll_stay_period.setVisibility(View.VISIBLE);
                break;
        }

        btn_next_step.setOnClickListener(this);
        ll_advance_time.setOnClickListener(this);
        ll_expect_time.setOnClickListener(this);
        tv_day_to_week_setting.setOnClickListener(this);
        ll_advance_cease_time.setOnClickListener(this);
        ll_the_latest_occupancy.setOnClickListener(this);
        ll_the_earliest_occupancy.setOnClickListener(this);
        ll_check_out_occupancy.setOnClickListener(this);

        time_advance=new ArrayList<>();
        time_expect=new ArrayList<>();

        // Rows and values share indices, so a click on row n reads time_advance or time_expect at
        // n. Both lists start at 1, as their labels do, so row 2 stores 3.
        strings_advance=new String[24];
        strings_expect=new String[12];
        // One loop fills both tables. The month entries are added only while i is below 12, so a
        // label and its value always share an index.
        for (int i=0;i<24;i++)
        {
            time_advance.add(i+1);
            strings_advance[i]=(i+1)+getActivity().getResources().getString(R.string.hour_txt);
            if (i<12)
            {
                time_expect.add(i+1);
                strings_expect[i]=(i+1)+getActivity().getResources().getString(R.string.month_txt);
            }
        }

        //按周默认至少一晚
        List<Integer> minNights=new ArrayList<>();
        minNights.add(1);
        minNights.add(1);
        minNights.add(1);
        minNights.add(1);
        minNights.add(1);
        minNights.add(1);
        minNights.add(1);
        // Seven entries are needed, because setDaytoWeek ignores any other size. This default
        // shows before the load and is overwritten if the loaded rule has a nights part.
        setDaytoWeek(minNights);

        et_minimum_day.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Replaces empty or non-positive input with "1". That setText fires this watcher
                // again, which then takes the else branch and calls initButton. Clearing the field
                // therefore ends as "1" with the button state rechecked.
                if (TextUtils.isEmpty(et_minimum_day.getText().toString())||Integer.parseInt(et_minimum_day.getText().toString())<=0){
                    et_minimum_day.setText("1");
                }else {
                    initButton();
                }
            }
        });
        et_maximum_day.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (TextUtils.isEmpty(et_maximum_day.getText().toString())||Integer.parseInt(et_maximum_day.getText().toString())<=0){
                    et_maximum_day.setText("1");
                }else {
                    initButton();
                }
            }
        });


        // The dialog is shown before the switch, so the default branch must dismiss it itself when
        // no request is made.
        mloadDialogView.ShowLoadDialogView();
        switch (type)
        {
            case 1:
                addCall(ApiClient.getService().getHotelBookingRule(merchantId,1)).enqueue(Callback);
                break;
            case 4:
                addCall(ApiClient.getService().getHomeStayBookingRule(merchantId,1,1)).enqueue(Callback);
                break;
            default:
                mloadDialogView.DismissLoadDialogView();
                break;
        }
    }

    @Override
    public void onClick(View v) {

        switch (v.getId())
        {
            case R.id.btn_next_step:
                // Cleared so that a plain next step moves forward even after an earlier
                // SaveandExit set the flag.
                isExit=false;
                submit();
                break;
            case R.id.tv_day_to_week_setting:
                mlistener.setWeek(17,daystoweek);
                break;
            case R.id.ll_advance_time:
                showDialog(getActivity().getResources().getString(R.string.advance_notice_time),strings_advance,tv_advance_time,1);
                break;
            case R.id.ll_advance_cease_time:
                // Splits the label text into hour and minute on ":". The label must already hold a
                // time in hour:minute form, put there by the load callback or an earlier pick, or
                // the parsing throws.
                String[] time=tv_advance_cease_time.getText().toString().split(":");
                showCustomizeDialog(tv_advance_cease_time,0,23,Integer.parseInt(time[0]),Integer.parseInt(time[1]));
                break;
            case R.id.ll_expect_time:
                showDialog(getActivity().getResources().getString(R.string.future_reservation),strings_expect,tv_expect_time,2);
                break;
            case R.id.ll_the_earliest_occupancy:
                String[] time2=tv_the_earliest_occupancy.getText().toString().split(":");
                showCustomizeDialog(tv_the_earliest_occupancy,0,23,Integer.parseInt(time2[0]),Integer.parseInt(time2[1]));
                break;
            case R.id.ll_the_latest_occupancy:
                String[] time1=tv_the_latest_occupancy.getText().toString().split(":");
                showCustomizeDialog(tv_the_latest_occupancy,0,23,Integer.parseInt(time1[0]),Integer.parseInt(time1[1]));
                break;
            case R.id.ll_check_out_occupancy:
                String[] time3=tv_check_out_occupancy.getText().toString().split(":");
                showCustomizeDialog(tv_check_out_occupancy,0,23,Integer.parseInt(time3[0]),Integer.parseInt(time3[1]));
                break;
        }

    }

    /**
     * Saves only when the button is enabled, that is when initButton found the required fields
     * filled. Setting isExit makes the final callback call mlistener.Exit instead of moving on.
     */
    @Override
    public void SaveandExit() {
        super.SaveandExit();

        if (btn_next_step.isEnabled())
        {
            isExit=true;
            submit();
        }else
            Toast.makeText(getActivity(), getActivity().getResources().getString(R.string.invoice_txt5), Toast.LENGTH_SHORT).show();
    }

    /**
     * Appends ":00" seconds to each hour:minute label, so "9:05" is sent as "9:05:00". The load
     * callback strips those three characters again. Months are converted to days before sending.
     */
    private void submit()
    {
        mloadDialogView.ShowLoadDialogView();
        // Only type 4 sends the night limits and daystoweek; every other type uses
        // submitBookingRule without them.
        if (type==4)
        {

            addCall(ApiClient.getService().submitBookingRuleAndNights(merchantId,advance,tv_advance_cease_time.getText().toString()+":00",
                    DateUtil.monthsToDays(expect),tv_the_earliest_occupancy.getText().toString()+":00",tv_the_latest_occupancy.getText().toString()+":00",
                    tv_check_out_occupancy.getText().toString()+":00",Integer.parseInt(et_minimum_day.getText().toString()),Integer.parseInt(et_maximum_day.getText().toString()),daystoweek)).enqueue(Callback_Next);

        }else
            addCall(ApiClient.getService().submitBookingRule(merchantId,advance,tv_advance_cease_time.getText().toString()+":00",
                    DateUtil.monthsToDays(expect),tv_the_earliest_occupancy.getText().toString()+":00",tv_the_latest_occupancy.getText().toString()+":00",
                    tv_check_out_occupancy.getText().toString()+":00")).enqueue(Callback_Next);
    }

    /**
     * Rebuilds daystoweek and the weekday summary from seven minimum-night counts, index 0 being
     * Sunday to match the load order. It does nothing for null or for a list that is not exactly
     * seven long. For example, [2,0,1,1,1,1,3] gives "2|0|1|1|1|1|3", and the summary has six
     * lines because Monday's count is zero.
     */
    public void setDaytoWeek(List<Integer> days)
    {
        if (days!=null&&days.size()==7)
        {
            daystoweek="";
            String summary="";

            for (int i=0;i<days.size();i++)
            {
                daystoweek=daystoweek+"|"+String.valueOf(days.get(i));

                if (days.get(i) != 0)
                {
                    switch (i) {
                        case 0:
                            summary = summary +getActivity().getResources().getString(R.string.shortest_get_accommodation)+ String.valueOf(days.get(i))+getActivity().getResources().getString(R.string.housing_txt126) + "\n";
                            break;
                        case 1:
                            summary = summary + getActivity().getResources().getString(R.string.shortest_get_accommodation)+String.valueOf(days.get(i)) + getActivity().getResources().getString(R.string.housing_txt127)+ "\n";
                            break;
                        case 2:
                            summary = summary + getActivity().getResources().getString(R.string.shortest_get_accommodation)+ String.valueOf(days.get(i)) + getActivity().getResources().getString(R.string.housing_txt128)+ "\n";
                            break;
                        case 3:
                            summary = summary + getActivity().getResources().getString(R.string.shortest_get_accommodation)+ String.valueOf(days.get(i)) + getActivity().getResources().getString(R.string.housing_txt129)+ "\n";
                            break;
                        case 4:
                            summary = summary +getActivity().getResources().getString(R.string.shortest_get_accommodation)+ String.valueOf(days.get(i)) + getActivity().getResources().getString(R.string.housing_txt130)+ "\n";
                            break;
                        case 5:
                            summary = summary + getActivity().getResources().getString(R.string.shortest_get_accommodation)+ String.valueOf(days.get(i)) + getActivity().getResources().getString(R.string.housing_txt131)+ "\n";
                            break;
                        case 6:
                            summary = summary + getActivity().getResources().getString(R.string.shortest_get_accommodation)+ String.valueOf(days.get(i)) + getActivity().getResources().getString(R.string.housing_txt132) + "\n";
                            break;
                    }
                }
            }

            // Each value was prefixed with "|", so this drops the leading separator.
            daystoweek=daystoweek.substring(1,daystoweek.length());
            tv_least_check_to_week.setText(summary);
        }
    }

    /**
     * Enables the button and gives it the active background only when the cut-off, earliest
     * check-in and check-out labels are non-empty, plus both night fields for type 4. It runs only
     * from the text watchers and dialog handlers, so until one of them fires the button keeps its
     * layout state.
     */
    private void initButton()
    {
        if (type==4)
        {
            if (TextUtils.isEmpty(tv_advance_cease_time.getText().toString())||TextUtils.isEmpty(tv_the_earliest_occupancy.getText().toString())||TextUtils.isEmpty(tv_check_out_occupancy.getText().toString())||TextUtils.isEmpty(et_minimum_day.getText().toString())||
                    TextUtils.isEmpty(et_maximum_day.getText().toString()))
            {
                btn_next_step.setBackgroundResource(R.drawable.shape_4dp_b3);
                btn_next_step.setEnabled(false);
            }else {
                btn_next_step.setBackgroundResource(R.drawable.shape_4dp_t4_btn);
                btn_next_step.setEnabled(true);
            }

        }else
        {
                if (TextUtils.isEmpty(tv_advance_cease_time.getText().toString())||TextUtils.isEmpty(tv_the_earliest_occupancy.getText().toString())||TextUtils.isEmpty(tv_check_out_occupancy.getText().toString())){
                    btn_next_step.setBackgroundResource(R.drawable.shape_4dp_b3);
                    btn_next_step.setEnabled(false);
                }
                else
                {
                    btn_next_step.setBackgroundResource(R.drawable.shape_4dp_t4_btn);
                    btn_next_step.setEnabled(true);
                }
        }
    }

    /**
     * A list dialog in which row n sets the label to data[n] and copies the matching value into
     * advance (selecttype 1) or expect (selecttype 2). Picking the third notice row shows "3" plus
     * hour_txt and sets advance to 3.
     */
    private void showDialog(String title, final String[] data, final TextView tv,final int selecttype)
    {
        AlertDialog.Builder builder=new AlertDialog.Builder(getActivity());
        builder.setTitle(title);
        builder.setItems(data, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                tv.setText(data[which]);

                switch (selecttype)
                {
                    case 1:
                        advance=time_advance.get(which);
                        break;
                    case 2:
                        expect=time_expect.get(which);
                        break;
                }

                initButton();
            }
        });
        builder.create().show();
    }

    /**
     * A time dialog with an hour picker bounded by min and max and a minute picker from 0 to 59,
     * both starting at the values parsed from the label.
     */
    private void showCustomizeDialog(final TextView tv,int min,int max,int _hour,int _minute) {

        AlertDialog.Builder builder=new AlertDialog.Builder(getActivity(),R.style.AppTheme_Dialog);
        final View dialogView= LayoutInflater.from(getActivity()).inflate(R.layout.my_time_dialog,null);
        final NumberPicker np_hour=(NumberPicker)dialogView.findViewById(R.id.np_hour);
        final NumberPicker np_minute=(NumberPicker)dialogView.findViewById(R.id.np_minute);

        // Resetting here means that committing without touching the pickers writes back the
        // starting time, not values left from an earlier dialog.
        hour=_hour;
        minute=_minute;

        np_hour.setMinValue(min);
        np_hour.setMaxValue(max);
        np_hour.setValue(_hour);
        np_hour.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                hour=newVal;
            }
        });
        np_minute.setMinValue(0);
        np_minute.setMaxValue(59);
        np_minute.setValue(_minute);
        np_minute.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                minute=newVal;
            }
        });

        builder.setTitle(getActivity().getResources().getString(R.string.time_selection));
        builder.setView(dialogView);

        builder.setPositiveButton(getActivity().getResources().getString(R.string.commit), new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog,int pos)
            {
                // Only the minute is zero-padded, so 9 and 5 become "9:05" and 14 and 30 become
                // "14:30". There is no negative button, so dismissing the dialog leaves the label
                // as it was.
                if (minute < 10)
                    tv.setText(hour +":0"+minute);
                else
                    tv.setText(hour +":"+minute);

                initButton();
            }
        });
        builder.show();
    }

    /**
     * Load handler for both initial requests: getHotelBookingRule for type 1 and getHomeStayBookingRule for
     * type 4. The load dialog is hidden whatever the result. Labels are filled only when a booking
     * rule came back.
     */
    private ApiCallback<BaseResponse<MerchantDataBean>> Callback=new ApiCallback<BaseResponse<MerchantDataBean>>(this) {
        @Override
        public void onSuccess(BaseResponse<MerchantDataBean> response) {
            mloadDialogView.DismissLoadDialogView();
            if (response.getCode()==0)
            {
                MerchantDataBean data=response.getResult();
                if (data!=null&&data.getMerchantBookingRule()!=null)
                {
                    merchantBookingRule=data.getMerchantBookingRule();
                    tv_advance_time.setText(merchantBookingRule.getNoticeTimeBeforeCheckin() + getActivity().getResources().getString(R.string.hour_txt));
                    // Drops the last three characters, the seconds part, so "18:00:00" becomes
                    // "18:00". The server string must be at least three characters long.
                    tv_advance_cease_time.setText(merchantBookingRule.getBookingLastTime().substring(0,merchantBookingRule.getBookingLastTime().length()-3));
                    tv_expect_time.setText(DateUtil.daysToMonths(merchantBookingRule.getMaxFutureDays()) + getActivity().getResources().getString(R.string.month_txt));
                    tv_the_earliest_occupancy.setText(merchantBookingRule.getCheckinEarliestTime().substring(0,merchantBookingRule.getCheckinEarliestTime().length()-3));
                    tv_the_latest_occupancy.setText(merchantBookingRule.getCheckinLastTime().substring(0,merchantBookingRule.getCheckinLastTime().length()-3));
                    tv_check_out_occupancy.setText(merchantBookingRule.getCheckoutLastTime().substring(0,merchantBookingRule.getCheckoutLastTime().length()-3));

                    // Keeps the submitted values in step with the loaded labels, so saving without
                    // re-picking sends the stored rule back.
                    advance=merchantBookingRule.getNoticeTimeBeforeCheckin();
                    expect=DateUtil.daysToMonths(merchantBookingRule.getMaxFutureDays());

                    // The nights part fills the two EditTexts, whose watchers then call
                    // initButton, and the weekday summary.
                    if (response.getResult().getMerchantBookingRuleForNights()!=null)
                    {
                        BookingRuleForNights rule=response.getResult().getMerchantBookingRuleForNights();
                        et_minimum_day.setText(""+rule.getMinNights());
                        et_maximum_day.setText(""+rule.getMaxNights());
                        // Sunday goes first so that the list lines up with setDaytoWeek's index 0
                        // label and with the order of daystoweek.
                        List<Integer> minNights=new ArrayList<>();
                        minNights.add(rule.getSundayMinNights());
                        minNights.add(rule.getMondayMinNights());
                        minNights.add(rule.getTuesdayMinNights());
                        minNights.add(rule.getWednesdayMinNights());
                        minNights.add(rule.getThursdayMinNights());
                        minNights.add(rule.getFridayMinNights());
                        minNights.add(rule.getSaturdayMinNights());

                        setDaytoWeek(minNights);
                    }
                }
            }else
                Toast.makeText(getActivity(),response.getMsg(),Toast.LENGTH_SHORT).show();
        }

        @Override
        public void onFailure(Response<BaseResponse<MerchantDataBean>> call, Throwable t) {
            mloadDialogView.DismissLoadDialogView();
        }
    };

        /**
         * After a successful save it leaves the dialog open and reloads merchant data: the hotel
         * endpoint for type 1, the homestay endpoint for type 4, and the settle-in application for
         * types 2, 3, 5 and 6. On an error code it shows the message and dismisses the dialog.
         */
        private ApiCallback<BaseResponse> Callback_Next=new ApiCallback<BaseResponse>(this) {
            @Override
            public void onSuccess(BaseResponse response) {
                if (response.getCode()==0)
                {
                    switch (type)
                    {
                        case 1:
                            addCall(ApiClient.getService().getHotelMerchantData(merchantId,1,1,1,1,1,1,1,1,1,1)).enqueue(Callback_Base);
                            break;
                        case 4:
                            addCall(ApiClient.getService().getHomeStayMerchantData(merchantId,1,1,1,1,1,1,1,1,1,1,1,1,1,1,1)).enqueue(Callback_Base);
                            break;
                        case 2:
                        case 3:
                        case 5:
                        case 6:
                            // These types take the pool path, so Callback_PoolBase handles the
                            // result instead of Callback_Base.
                            addCall(ApiClient.getService().getSettleInApplication(merchantId)).enqueue(Callback_PoolBase);
                            break;
                    }
                }else {
                    Toast.makeText(getActivity(),response.getMsg(),Toast.LENGTH_SHORT).show();
                    mloadDialogView.DismissLoadDialogView();
                }
            }

            @Override
            public void onFailure(Response<BaseResponse> call, Throwable t) {
                mloadDialogView.DismissLoadDialogView();
            }
        };
    /**
     * Gives the reloaded data to mlistener before branching, so the listener holds fresh data
     * whether it then exits or moves on. When moving on, type 1 posts a HousingEvent and opens
     * BecomeLandlordActivity, and type 4 asks for step 18.
     */
    private ApiCallback<BaseResponse<MerchantDataBean>> Callback_Base=new ApiCallback<BaseResponse<MerchantDataBean>>(this) {
        @Override
        public void onSuccess(BaseResponse<MerchantDataBean> response) {
            mloadDialogView.DismissLoadDialogView();
            if (response.getCode()==0)
            {
                if (response!=null&&response.getResult()!=null){
                    mlistener.setMerchantDataBean(response.getResult());

                    if (isExit)
                        mlistener.Exit();
                    else {
                        switch (type) {
                            case 1:
                                // Posts the event with 3, the housing type from the host activity
                                // and the merchant id, before starting the next activity.
                                EventBus.getDefault().post(new HousingEvent(3, ((AddHousingdetailsActivity) getActivity()).getHousingType(), merchantId));

                                Intent intent = new Intent(getActivity(), BecomeLandlordActivity.class);
                                startActivity(intent);

                                break;
                            case 4:
                                mlistener.nextStep(18);
                                break;
                        }
                    }
                }
            }else
                Toast.makeText(getActivity(),response.getMsg(),Toast.LENGTH_SHORT).show();
        }

        @Override
        public void onFailure(Response<BaseResponse<MerchantDataBean>> call, Throwable t) {
            mloadDialogView.DismissLoadDialogView();
        }
    };

    /**
     * Follows the same flow as Callback_Base for the settle-in application result, which it passes
     * to mlistener through setPoolMerchantBean.
     */
    private ApiCallback<BaseResponse<PoolMerchantBean>> Callback_PoolBase=new ApiCallback<BaseResponse<PoolMerchantBean>>(this) {
        @Override
        public void onSuccess(BaseResponse<PoolMerchantBean> response) {
            mloadDialogView.DismissLoadDialogView();
            if (response.getCode()==0)
            {
                if (response!=null&&response.getResult()!=null){
                    mlistener.setPoolMerchantBean(response.getResult());

                    if (isExit)
                        mlistener.Exit();
                    else {
                        switch (type) {
                            case 1:
                                EventBus.getDefault().post(new HousingEvent(3, ((AddHousingdetailsActivity) getActivity()).getHousingType(), merchantId));

                                Intent intent = new Intent(getActivity(), BecomeLandlordActivity.class);
                                startActivity(intent);

                                break;
                            case 4:
                                mlistener.nextStep(18);
                                break;
                        }
                    }
                }
            }else
                Toast.makeText(getActivity(),response.getMsg(),Toast.LENGTH_SHORT).show();
        }

        @Override
        public void onFailure(Response<BaseResponse<PoolMerchantBean>> call, Throwable t) {
            mloadDialogView.DismissLoadDialogView();
        }
    };
}
