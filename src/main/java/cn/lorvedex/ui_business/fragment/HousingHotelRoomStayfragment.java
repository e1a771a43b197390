/*
 * Collects a hotel room type's stay rules (minimum and maximum nights, plus a minimum per weekday)
 * and submits them as one step of a multi-step housing setup. init reads the merchant id, the room
 * type id and any saved rule from the host AddHousingdetailsActivity, so the fragment only works
 * inside that activity. Weekday minimums are kept in daystoweek as seven pipe-separated numbers,
 * written by setDaytoWeek and sent unchanged to the server. Pressing next submits the nights and,
 * on a zero result code, reloads the room-type data and hands it to the listener before moving to
 * step 27.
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

import cn.lorvedex.R;
import cn.lorvedex.bean.BaseResponse;
import cn.lorvedex.bean.housing.BookingRuleForNights;
import cn.lorvedex.bean.housing.MerchantDataBean;
import cn.lorvedex.net2.ApiCallback;
import cn.lorvedex.net2.ApiClient;
import cn.lorvedex.ui.BaseFragment;
import cn.lorvedex.ui.widget.LoadDialogView;
import cn.lorvedex.ui_business.Interface.AddHousingListener;
import cn.lorvedex.ui_business.activity.AddHousingdetailsActivity;

import retrofit2.Response;

import java.util.ArrayList;
import java.util.List;

public class HousingHotelRoomStayfragment extends BaseFragment implements View.OnClickListener {

    public static final int index = 39;
    /**
     * Receives the weekday-setting request, the reloaded room data and the step change. After
     * recreation through the no-argument constructor it is null until init takes it from the host
     * activity.
     */
    private AddHousingListener mlistener;

    @BindView(R.id.ll_all)
    View ll_all;

    @BindView(R.id.btn_next_step)
    Button btn_next_step;

    @BindView(R.id.et_minimum_day)
    EditText et_minimum_day;
    @BindView(R.id.et_maximum_day)
    EditText et_maximum_day;
    @BindView(R.id.tv_day_to_week_setting)
    TextView tv_day_to_week_setting;
    @BindView(R.id.tv_least_check_to_week)
    TextView tv_least_check_to_week;

    private List<String> days;
    private String[] strings;

    /**
     * Holds seven weekday minimums, Sunday first, joined with "|", for example "0|2|0|0|0|3|0". It
     * is "" only until the first setDaytoWeek call in init.
     */
    private String daystoweek = "";

    /**
     * Both ids are copied from the host activity in init and reused by the submit and reload
     * requests.
     */
    private int merchantId;
    private int roomtTypeId;
    private LoadDialogView mloadDialogView;

    private int type;

    public HousingHotelRoomStayfragment() {
    }

    /**
     * Android recreates fragments through the empty constructor, so the listener and type passed
     * here are lost on recreation; the lint check for this is suppressed.
     */
    @SuppressLint("ValidFragment")
    public HousingHotelRoomStayfragment(AddHousingListener listener, int type) {
        this.mlistener = listener;
        this.type = type;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_hotel_room_stay_day, null);
        // Binding has to happen before init, which reads every bound view.
        ButterKnife.bind(this, view);
        init();
        return view;
    }

    private void init() {
        // An empty listener still makes the root clickable, so taps on blank areas are consumed
        // here instead of reaching views behind the fragment.
        ll_all.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
            }
        });
        // These casts throw ClassCastException if the host is any other activity.
        merchantId = ((AddHousingdetailsActivity) getActivity()).getMerchantId();
        roomtTypeId = ((AddHousingdetailsActivity) getActivity()).getRoomtTypeId();
        mloadDialogView = new LoadDialogView(getActivity());
        // Falls back to the host activity when no listener came through the constructor.
        if (mlistener == null && getActivity() instanceof AddHousingListener) {
            mlistener = (AddHousingListener) getActivity();
        }
        MerchantDataBean merchantRoomTypeDataBean = ((AddHousingdetailsActivity) getActivity()).getMerchantRoomTypeDataBean();

        days = new ArrayList<>();

        // Empty or non-positive input is replaced with "1". That setText fires this watcher again,
        // which now sees 1 and refreshes the button, so the field never stays empty or at zero.
        // For example, if the user deletes all the text, the field becomes "1".
        et_minimum_day.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (!TextUtils.isEmpty(et_minimum_day.getText().toString())) {
                    if (Integer.parseInt(et_minimum_day.getText().toString()) > 0) {
                        initButton();
                    } else {
                        et_minimum_day.setText("1");
                    }
                } else {
                    et_minimum_day.setText("1");
                }
            }
        });
        // Uses the same rule as the minimum field: an empty value or one below 1 is reset to "1"
        // before the button is refreshed.
        et_maximum_day.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (!TextUtils.isEmpty(et_maximum_day.getText().toString())) {
                    if (Integer.parseInt(et_maximum_day.getText().toString()) > 0) {
                        initButton();
                    } else {
                        et_maximum_day.setText("1");
                    }
                } else {
                    et_maximum_day.setText("1");
                }
            }
        });
        btn_next_step.setOnClickListener(this);
        tv_day_to_week_setting.setOnClickListener(this);

        days.add("1" + getActivity().getResources().getString(R.string.day_txt));
        days.add("2" + getActivity().getResources().getString(R.string.day_txt));
        days.add("3" + getActivity().getResources().getString(R.string.day_txt));
        days.add("4" + getActivity().getResources().getString(R.string.day_txt));
        days.add("5" + getActivity().getResources().getString(R.string.day_txt));
        days.add("6" + getActivity().getResources().getString(R.string.day_txt));
        days.add("1" + getActivity().getResources().getString(R.string.week));
        strings = new String[days.size()];
        days.toArray(strings);
        // Seven zeros produce daystoweek "0|0|0|0|0|0|0" and an empty summary. This is the state
        // kept when no saved rule exists.
        List<Integer> datas = new ArrayList<Integer>();
        datas.add(0);
        datas.add(0);
        datas.add(0);
        datas.add(0);
        datas.add(0);
        datas.add(0);
        datas.add(0);
        setDaytoWeek(datas);

        // The text watchers are already registered, so the setText calls below run through them; a
        // saved value of 0 or less shows as 1.
        if (merchantRoomTypeDataBean != null) {
            BookingRuleForNights bean = merchantRoomTypeDataBean.getMerchantBookingRuleForNights();
            if (bean != null) {
                // Minimum nights per weekday, starting with Sunday
                List<Integer> datas_ = new ArrayList<Integer>();
                datas_.add(bean.getSundayMinNights());
                datas_.add(bean.getMondayMinNights());
                datas_.add(bean.getTuesdayMinNights());
                datas_.add(bean.getWednesdayMinNights());
                datas_.add(bean.getThursdayMinNights());
                datas_.add(bean.getFridayMinNights());
                datas_.add(bean.getSaturdayMinNights());
                et_maximum_day.setText(bean.getMaxNights() + "");
                et_minimum_day.setText(bean.getMinNights() + "");
                setDaytoWeek(datas_);
            }
        }
        // Refreshes the button once more after the optional prefill.
        initButton();
    }

    /**
     * Enables next only when both fields hold text, swapping the background drawable together with
     * the enabled state.
     */
    private void initButton() {
        if (!TextUtils.isEmpty(et_minimum_day.getText().toString())
                && !TextUtils.isEmpty(et_maximum_day.getText().toString())) {
            btn_next_step.setBackgroundResource(R.drawable.shape_4dp_t4_btn);
            btn_next_step.setEnabled(true);
        } else {
            btn_next_step.setBackgroundResource(R.drawable.shape_4dp_b3);
            btn_next_step.setEnabled(false);
        }
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_day_to_week_setting:
                // Hands the current weekday string to the listener so the weekday minimums can be
                // edited elsewhere.
                mlistener.setWeek(17, daystoweek);
                break;
            case R.id.btn_next_step:
                // The dialog is closed by whichever callback ends the chain: a failure or a
                // non-zero code in either request, or any successful room-data response.
                mloadDialogView.ShowLoadDialogView();
                String minn = et_minimum_day.getText().toString();
                String maxn = et_maximum_day.getText().toString();
                // Each value falls back to 0 for empty text, although the watchers normally keep
                // both fields at 1 or more.
                int minnights = 0;
                int maxnights = 0;
                if (!TextUtils.isEmpty(minn)) {
                    minnights = Integer.parseInt(minn);
                }
                if (!TextUtils.isEmpty(maxn)) {
                    maxnights = Integer.parseInt(maxn);
                }
                addCall(ApiClient.getService().submitNights(
                        merchantId, roomtTypeId, minnights, maxnights,
                        daystoweek)).enqueue(Callback_Next);
                break;
        }
    }

    /**
     * Only a zero code continues to the room-data reload; any other code shows the server message
     * and closes the dialog.
     */
    private ApiCallback<BaseResponse> Callback_Next = new ApiCallback<BaseResponse>(this) {
        @Override
        public void onSuccess(BaseResponse response) {
            Log.i("HotelAuthentication", "成功");
            if (response.getCode() == 0) {
                addCall(ApiClient.getService().getRoomTypeMerchantData(merchantId, roomtTypeId,
                        1, 1, 1
                        , 1, 1, 1, 1, 1, 1)).enqueue(Callback_Room);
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

    /**
     * Closes the dialog on every success. It forwards the result and moves to step 27 only for
     * code 0 with a non-null result; a null result leaves the fragment on screen with no message.
     */
    private ApiCallback<BaseResponse<MerchantDataBean>> Callback_Room = new ApiCallback<BaseResponse<MerchantDataBean>>(this) {
        @Override
        public void onSuccess(BaseResponse<MerchantDataBean> response) {
            Log.i("HotelAuthentication", "成功");
            mloadDialogView.DismissLoadDialogView();
            if (response.getCode() == 0) {
                if (response != null) {
                    if (response.getResult() != null) {
                        mlistener.setRoomDataBean(response.getResult());
                        mlistener.nextStep(27);
                    }
                }
            } else {
                Toast.makeText(getActivity(), response.getMsg(), Toast.LENGTH_SHORT).show();
            }
        }

        @Override
        public void onFailure(Response<BaseResponse<MerchantDataBean>> call, Throwable t) {
            Log.i("AddHousingdetails", "失败");
            mloadDialogView.DismissLoadDialogView();
        }
    };

    /**
     * Takes seven minimum-night values (Sunday first), stores them pipe-separated
     * in daystoweek and shows the non-zero ones.
     */
    public void setDaytoWeek(List<Integer> datas) {
        // A null list, or one without exactly seven entries, is ignored, so daystoweek and the
        // summary keep their previous contents.
        if (datas == null || (datas != null && datas.size() != 7)) {
            return;
        }
        String dayshow = "";
        daystoweek = "";
        // Each value is prefixed with "|" and the leading pipe is cut after the loop. Zero values
        // still go into daystoweek but add no summary line.
        for (int i = 0; i < datas.size(); i++) {
            daystoweek += ("|" + String.valueOf(datas.get(i)));
            // For example, [0,2,0,0,0,3,0] gives daystoweek "0|2|0|0|0|3|0" and two summary lines,
            // from cases 1 and 5. Each line is the shortest-stay label, the number and that
            // index's string (housing_txt126 for index 0 up to housing_txt132 for index 6), ending
            // in a newline.
            if (datas.get(i) != 0) {
                switch (i) {
                    case 0:
                        dayshow += (getActivity().getResources().getString(R.string.shortest_get_accommodation)
                                + String.valueOf(datas.get(i)) + getActivity().getResources().getString(R.string.housing_txt126)
                                + "\n");
                        break;
                    case 1:
                        dayshow += (getActivity().getResources().getString(R.string.shortest_get_accommodation)
                                + String.valueOf(datas.get(i)) + getActivity().getResources().getString(R.string.housing_txt127)
                                + "\n");
                        break;
                    case 2:
                        dayshow += (getActivity().getResources().getString(R.string.shortest_get_accommodation)
                                + String.valueOf(datas.get(i)) + getActivity().getResources().getString(R.string.housing_txt128)
                                + "\n");
                        break;
                    case 3:
                        dayshow += (getActivity().getResources().getString(R.string.shortest_get_accommodation)
                                + String.valueOf(datas.get(i)) + getActivity().getResources().getString(R.string.housing_txt129)
                                + "\n");
                        break;
                    case 4:
                        dayshow += (getActivity().getResources().getString(R.string.shortest_get_accommodation)
                                + String.valueOf(datas.get(i)) + getActivity().getResources().getString(R.string.housing_txt130)
                                + "\n");
                        break;
                    case 5:
                        dayshow += (getActivity().getResources().getString(R.string.shortest_get_accommodation)
                                + String.valueOf(datas.get(i)) + getActivity().getResources().getString(R.string.housing_txt131)
                                + "\n");
                        break;
                    case 6:
                        dayshow += (getActivity().getResources().getString(R.string.shortest_get_accommodation)
                                + String.valueOf(datas.get(i)) + getActivity().getResources().getString(R.string.housing_txt132)
                                + "\n");
                        break;
                }
            }
        }
        // The size check above means daystoweek holds seven entries here, so substring(1) removes
        // only the leading pipe.
        daystoweek = daystoweek.substring(1, daystoweek.length());
        tv_least_check_to_week.setText(dayshow);
    }
}
