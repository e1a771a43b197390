/*
 * Shows a twelve-month day picker for marking days that cannot be booked, either for a room type
 * (type 1) or for a whole merchant (type 4), and posts the marked days to the server. init reads
 * the merchant id, the room type id and the current data bean from the host
 * AddHousingdetailsActivity, and turns each non-bookable day of that bean into a busy day on the
 * picker. The next-step button and SaveandExit both call submit, which joins the picker's busy
 * days into one string and posts it. A successful post starts a second request that reloads the
 * data, and the reload callback hands the result to the listener. The shared isExit flag then
 * decides whether the listener exits or moves on to step 23, and the load dialog opened in submit
 * stays up across both requests.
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
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.lorvedex.R;
import cn.lorvedex.bean.BaseResponse;
import cn.lorvedex.bean.housing.FeeCustomizeCalendarBean;
import cn.lorvedex.bean.housing.MerchantDataBean;
import cn.lorvedex.bean.housing.PoolMerchantBean;
import cn.lorvedex.net2.ApiCallback;
import cn.lorvedex.net2.ApiClient;
import cn.lorvedex.util.DateUtil;
import cn.lorvedex.ui.BaseFragment;
import cn.lorvedex.ui.widget.LoadDialogView;
import cn.lorvedex.ui_business.Interface.AddHousingListener;
import cn.lorvedex.ui_business.activity.AddHousingdetailsActivity;

import com.henry.calendarview.DayPickerListener;
import com.henry.calendarview.DatePickerController.FailType;
import com.henry.calendarview.HousingDayPickerView;
import com.henry.calendarview.DayPickerView.DataModel;
import com.henry.calendarview.SimpleMonthAdapter.CalendarDay;

import retrofit2.Response;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class HousingPriceCalendarfragment extends BaseFragment implements View.OnClickListener, DayPickerListener {
    public static final int index = 22;
    @BindView(R.id.ll_all)
    View ll_all;
    @BindView(R.id.btn_next_step)
    Button btn_next_step;
    @BindView(R.id.dpv_calendar)
    HousingDayPickerView dayPickerView;
    DataModel dataModel;

    /**
     * Set by the two-argument constructor; with the no-argument constructor, onCreateView falls
     * back to the host activity if it implements AddHousingListener.
     */
    private AddHousingListener listener;
    // type==1 房型日历 type==4 商户日历
    private int type;

    //点击退出时 记录是否跳入保存流程  true 继续保存流程
    private boolean isExit;

    /**
     * Both ids are copied from the host activity in init and passed unchanged to the submit and
     * reload requests.
     */
    private int roomtTypeId;
    private int merchantId;
    private LoadDialogView mloadDialogView;

    public HousingPriceCalendarfragment() {
    }

    /**
     * Values passed here live only in fields, so an instance made through the no-argument
     * constructor keeps type 0, which matches none of the type branches in init, submit or
     * Callback_Next.
     */
    @SuppressLint("ValidFragment")
    public HousingPriceCalendarfragment(AddHousingListener listener, int type) {
        this.listener = listener;
        this.type = type;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_price_calendar, null);
        ButterKnife.bind(this, view);
        if (listener == null && getActivity() instanceof AddHousingListener) {
            listener = (AddHousingListener) getActivity();
        }
        init();
        return view;
    }

    private void init() {
        // Precondition: the host activity must be an AddHousingdetailsActivity, otherwise these
        // casts throw ClassCastException.
        merchantId = ((AddHousingdetailsActivity) getActivity()).getMerchantId();
        roomtTypeId = ((AddHousingdetailsActivity) getActivity()).getRoomtTypeId();
        mloadDialogView = new LoadDialogView(getActivity());

        // The empty listener still makes ll_all clickable, so taps on it are consumed there
        // instead of reaching views behind it.
        ll_all.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
        btn_next_step.setOnClickListener(this);

        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        try {
            sdf.parse("2018-01-01");
            // startCalendar starts as today and is moved to 1 January of the current year, the
            // first month the picker shows.
            Calendar startCalendar = Calendar.getInstance();
            startCalendar.set(Calendar.MONTH, Calendar.JANUARY);
            startCalendar.set(Calendar.DAY_OF_MONTH, 1);//从1号开始

            dataModel = new DataModel();
            dataModel.yearStart = startCalendar.get(Calendar.YEAR);
            dataModel.monthStart = startCalendar.get(Calendar.MONTH);
            dataModel.monthCount = 12;
            dataModel.leastDaysNum = 2;
            dataModel.mostDaysNum = 100; //最大选择天数
            dataModel.isShowYear = false;

            // addSelectedDays changes startCalendar in place: from 1 January it moves 11 months on
            // to the last day of that month, so afterwards startCalendar is 31 December of the
            // same year and the year read below for busy days is unchanged.
            addSelectedDays(startCalendar);
            List<CalendarDay> todayDays = new ArrayList<CalendarDay>();
            List<CalendarDay> busyDays = new ArrayList<CalendarDay>();

            // Only entries whose isBookable is false become busy days. Type 1 reads the room-type
            // bean, type 4 the merchant bean, and any other type leaves busyDays empty.
            if (type == 1) {
                MerchantDataBean bean = ((AddHousingdetailsActivity) getActivity()).getMerchantRoomTypeDataBean();
                if (bean != null && bean.getFeeCustomizeCalendarList() != null && bean.getFeeCustomizeCalendarList().size() > 0) {
                    for (FeeCustomizeCalendarBean customizeCalendarBean : bean.getFeeCustomizeCalendarList()) {
                        if (customizeCalendarBean.isBookable()) {
                            continue;
                        }
                        // The server sends days as "MM-dd" with no year, so the year of
                        // startCalendar is added in front. For example, "03-15" becomes
                        // "<year>-03-15". A day that doesn't parse is logged and left out, so the
                        // picker still gets its parameters.
                        String date = customizeCalendarBean.getDateStr();
                        try {
                            Calendar day = DateUtil.parseCalendar(startCalendar.get(Calendar.YEAR) + "-" + date, "yyyy-MM-dd");
                            busyDays.add(new CalendarDay(day, ""));
                        } catch (ParseException e) {
                            e.printStackTrace();
                        }
                    }
                }
            } else if (4 == type) {
                // Same conversion as the type 1 branch, applied to the merchant bean: each "MM-dd"
                // string gets the current year in front, and strings that don't parse are logged
                // and dropped.
                MerchantDataBean bean = ((AddHousingdetailsActivity) getActivity()).getMerchantDataBean();
                if (bean != null && bean.getFeeCustomizeCalendarList() != null && bean.getFeeCustomizeCalendarList().size() > 0) {
                    for (FeeCustomizeCalendarBean customizeCalendarBean : bean.getFeeCustomizeCalendarList()) {
                        if (customizeCalendarBean.isBookable()) {
                            continue;
                        }
                        String date = customizeCalendarBean.getDateStr();
                        try {
                            Calendar day = DateUtil.parseCalendar(startCalendar.get(Calendar.YEAR) + "-" + date, "yyyy-MM-dd");
                            busyDays.add(new CalendarDay(day, ""));
                        } catch (ParseException e) {
                            e.printStackTrace();
                        }
                    }
                }
            }

            // An exception not caught by the per-day handlers goes to the outer catch, which skips
            // setParameter, so the picker is then left without its model.
            dataModel.busyDays = busyDays;
            dayPickerView.setParameter(dataModel, this, 1);
        } catch (Exception ex) {

        }
    }

    @Override
    public void onClick(View v) {
        // Only the next-step button uses this listener. Clearing isExit makes the reload callback
        // call nextStep instead of Exit.
        switch (v.getId()) {
            case R.id.btn_next_step:
                isExit = false;
                submit();
                break;
        }
    }

    /**
     * The enabled state of the next-step button is the gate. When the button is enabled, submit
     * runs with isExit set, so the chain ends in listener.Exit(). When it is disabled, only a
     * toast is shown and nothing is sent.
     */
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
        // The posted days come from the picker, not from the bean, so the calendar as the user
        // left it is what gets sent.
        List<CalendarDay> list = dayPickerView.getBusyDays();

        // The dialog is closed only inside the callbacks, not here.
        mloadDialogView.ShowLoadDialogView();

        // Each day is added as "|MM-dd". For example, 5 and 7 March give "|03-05|03-07", and the
        // first character is then stripped to leave "03-05|03-07". A null or empty list leaves the
        // string empty, and the empty string is still sent.
        StringBuilder buff = new StringBuilder();
        if (list != null && list.size() > 0) {
            for (CalendarDay calendarDay : list) {
                // The year is dropped here, matching the year-less "MM-dd" form that init reads
                // back.
                String format = DateUtil.format(calendarDay.getDate(), "MM-dd");
                format = buff.append("|").append(format).toString();
                buff = new StringBuilder(format);
            }
            // drop the leading separator
            buff = new StringBuilder(buff.substring(1, buff.length()));
        }
        String calendarDate = buff.toString();

        // Type 1 posts for the merchant and the room type, and type 4 posts for the merchant
        // alone. Both routes continue in Callback_Next.
        if (type == 1) {
            addCall(ApiClient.getService().submitNotBookableDates(merchantId, roomtTypeId, calendarDate)).enqueue(Callback_Next);
        } else if (4 == type) {
            addCall(ApiClient.getService().submitNotBookableDatesForMerchant(merchantId, calendarDate)).enqueue(Callback_Next);
        }
    }

    /**
     * First link of the chain. On code 0 it leaves the dialog open and starts a reload chosen by
     * type: room data into Callback_Room for 1, merchant data into Callback_Base for 4, and the
     * settle-in application into Callback_PoolBase for 2, 3, 5 and 6. A non-zero code shows the
     * server message and closes the dialog.
     */
    private ApiCallback<BaseResponse> Callback_Next = new ApiCallback<BaseResponse>(this) {
        @Override
        public void onSuccess(BaseResponse response) {
            Log.i("HotelAuthentication", "成功");
            if (response.getCode() == 0) {
                switch (type) {
                    case 1:
                        addCall(ApiClient.getService().getRoomTypeMerchantData(merchantId, roomtTypeId, 1, 1, 1, 1, 1, 1, 1, 1,
                                1))
                                .enqueue(Callback_Room);
                        break;
                    case 2:
                    case 3:
                    case 5:
                    case 6:
                        addCall(ApiClient.getService().getSettleInApplication(merchantId))
                                .enqueue(Callback_PoolBase);
                        break;
                    case 4:
                        addCall(ApiClient.getService().getHomeStayMerchantData(merchantId, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1))
                                .enqueue(Callback_Base);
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

    /**
     * Stores the settle-in result through setPoolMerchantBean, then exits or calls nextStep(23)
     * according to isExit. The dialog is closed after this handling, and on failure; a null result
     * or non-zero code closes it without the listener moving on.
     */
    private ApiCallback<BaseResponse<PoolMerchantBean>> Callback_PoolBase = new ApiCallback<BaseResponse<PoolMerchantBean>>(this) {
        @Override
        public void onSuccess(BaseResponse<PoolMerchantBean> response) {
            Log.i("HotelAuthentication", "成功");
            if (response.getCode() == 0) {
                if (null != response && null != response.getResult()) {
                    listener.setPoolMerchantBean(response.getResult());
                    if (isExit) {
                        listener.Exit();
                    } else {
                        listener.nextStep(23);
                    }
                }
            } else {
                Toast.makeText(getActivity(), response.getMsg(), Toast.LENGTH_SHORT).show();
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
     * Reload for type 4. It closes the dialog first, then stores the merchant data through
     * setMerchantDataBean and exits or calls nextStep(23) according to isExit. A null result or
     * non-zero code stops after the dialog is closed.
     */
    private ApiCallback<BaseResponse<MerchantDataBean>> Callback_Base = new ApiCallback<BaseResponse<MerchantDataBean>>(this) {
        @Override
        public void onSuccess(BaseResponse<MerchantDataBean> response) {
            Log.i("HotelAuthentication", "成功");
            mloadDialogView.DismissLoadDialogView();
            if (response.getCode() == 0) {
                if (null != response && null != response.getResult()) {
                    listener.setMerchantDataBean(response.getResult());
                    if (isExit) {
                        listener.Exit();
                    } else {
                        listener.nextStep(23);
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

    /**
     * Reload for type 1. It works like Callback_Base, except that the result goes to
     * setRoomDataBean.
     */
    private ApiCallback<BaseResponse<MerchantDataBean>> Callback_Room = new ApiCallback<BaseResponse<MerchantDataBean>>(this) {
        @Override
        public void onSuccess(BaseResponse<MerchantDataBean> response) {
            Log.i("HotelAuthentication", "成功");
            mloadDialogView.DismissLoadDialogView();
            if (response.getCode() == 0) {
                if (null != response && null != response.getResult()) {
                    listener.setRoomDataBean(response.getResult());
                    if (isExit) {
                        listener.Exit();
                    } else {
                        listener.nextStep(23);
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
     * Finds the first day of the start month and the last day of the month 11 months later, for
     * example 1 January and 31 December. Only the first day is put in the returned list. The
     * Calendar passed in is changed in place and ends on that last day.
     */
    protected List<CalendarDay> addSelectedDays(Calendar startDate) {
        startDate.add(Calendar.MONTH, 0);
        startDate.set(Calendar.DAY_OF_MONTH, 1);
        CalendarDay cdStart = new CalendarDay(startDate.get(Calendar.YEAR),
                startDate.get(Calendar.MONTH), startDate.get(Calendar.DAY_OF_MONTH));
        startDate.add(Calendar.MONTH, 11);
        startDate.set(Calendar.DAY_OF_MONTH,
                startDate.getActualMaximum(Calendar.DAY_OF_MONTH));
        CalendarDay cdEnd = new CalendarDay(startDate.get(Calendar.YEAR),
                startDate.get(Calendar.MONTH), startDate.get(Calendar.DAY_OF_MONTH));
        List<CalendarDay> selectedDays = new ArrayList<CalendarDay>();
        selectedDays.add(cdStart);

        Calendar calendar = Calendar.getInstance();
        calendar.setTime(cdStart.getDate());
        return selectedDays;
    }

    /**
     * Selections are not tracked in these callbacks; submit reads the busy days straight from the
     * picker.
     */
    @Override
    public void onDayOfMonthSelected(CalendarDay day) {

    }

    public void onDateRangeSelected(List<CalendarDay> selectedDays) {

    }

    public void alertSelectedFail(FailType reason, CalendarDay failDay) {
    }

}
