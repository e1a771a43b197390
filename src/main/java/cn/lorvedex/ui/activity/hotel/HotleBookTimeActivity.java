/*
 * Builds the stay-date picker for a homestay or a hotel: it loads a booking calendar from the
 * server, turns it into priced, bookable and busy days for a `DayPickerView`, and records the
 * range the user picks. For hotels it also shows a horizontal carousel of room types. When a card
 * snaps into view, that room type's calendar is reloaded, and each new range triggers requests for
 * per-room price lists and a total price. `mStartCalendar`/`mEndCalendar`, `mHotelBase` and the
 * visible card index are shared by the picker callbacks, click handlers and network callbacks.
 * Confirming posts a `CalendarEvent` with the range and night count, then closes the screen.
 */
package cn.lorvedex.ui.activity.hotel;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.format.Time;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.lorvedex.R;
import cn.lorvedex.bean.BaseResponse;
import cn.lorvedex.bean.homestay.BookCalendar;
import cn.lorvedex.bean.homestay.DateInfo;
import cn.lorvedex.bean.hotel.HotelBase;
import cn.lorvedex.bean.hotel.HotelPriceBase;
import cn.lorvedex.bean.hotel.HotelRoomType;
import cn.lorvedex.bean.hotel.RoomTypePriceListBase;
import cn.lorvedex.event.CalendarEvent;
import cn.lorvedex.net2.ApiCallback;
import cn.lorvedex.net2.ApiClient;
import cn.lorvedex.util.AppHelper;
import cn.lorvedex.util.DateFormatUtils;
import cn.lorvedex.util.DateUtil;
import cn.lorvedex.ui.BaseActivity;
import cn.lorvedex.ui.adapter.ExtraServicesAndCostsAdapter;
import cn.lorvedex.ui.adapter.RoomAdapter;
import cn.lorvedex.ui.fragment.ExperiencesListFragment;
import cn.lorvedex.ui.widget.LoadDialogView;
import cn.lorvedex.ui.widget.SpaceItemRoomDecoration;

import com.github.rubensousa.gravitysnaphelper.GravitySnapHelper;
import com.henry.calendarview.DayPickerView;
import com.henry.calendarview.SimpleMonthAdapter;
import com.henry.calendarview.DatePickerController;
import com.kennyc.view.MultiStateView;

import retrofit2.Response;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/**
 * Serves as the click listener for the screen's buttons and as the picker's controller, so
 * single-day taps, range picks and rejected picks all arrive in the methods below.
 */
public class HotleBookTimeActivity extends BaseActivity implements View.OnClickListener, DatePickerController {

    @BindView(R.id.tv_title_booktime)
    TextView vTvTitleBooktime;
    @BindView(R.id.recycler_room)
    RecyclerView recycler_room;
    @BindView(R.id.day_picker_view_pager_hotel)
    DayPickerView dayPickerView;
    @BindView(R.id.ms_view)
    MultiStateView vMsView;

    /**
     * Shown only while a room type's calendar is reloading after a card switch, and dismissed by
     * either outcome of the calendar callback.
     */
    LoadDialogView mLoadDialogView;
    int mId;
    /**
     * Either "Homestay" or "Hotel". It picks which calendar endpoint is called, and only "Hotel"
     * sets up the room carousel.
     */
    String mTag;
    /**
     * The current check-in day. It is null when nothing or only one day is picked, and it is
     * paired with `mEndCalendar` as check-out.
     */
    Calendar mStartCalendar;
    Calendar mEndCalendar;
    /**
     * Nights in the chosen range: the number of selected days minus one when set from the picker.
     */
    int mTotalNight = 0;
    /**
     * Config handed to the picker by `initData`. It is later edited in place by
     * `alertSelectedFail` and the price callback before a refresh.
     */
    DayPickerView.DataModel dataModel;
    public HotelBase mHotelBase;
    public HotelPriceBase mHotelPriceBase;
    List<HotelRoomType> mHotelRoomTypes;
    List<RoomTypePriceListBase> mRoomTypePriceListBaseList;
    RoomAdapter mRoomAdapter;
    LinearLayoutManager linearLayoutManager;
    /**
     * Index in `mHotelRoomTypes` of the card last snapped fully into view. It starts at 0,
     * matching `mHotelRoomType` taken from the first entry, and it selects the card whose night
     * count and price are updated.
     */
    int mFindFirstCompletelyVisibleItemPosition;
    /**
     * The room type whose calendar and price are currently requested.
     */
    HotelRoomType mHotelRoomType;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_book_time);
        initView();
        mLoadDialogView = new LoadDialogView(this);
        // The `tag` extra must be present, since it is compared with `equals` below.
        mTag = getIntent().getStringExtra("tag");
        mId = getIntent().getIntExtra("id", 0);
        // Both ends of a pre-chosen range may be absent. When both are given, `initData`
        // preselects them and writes the title.
        mStartCalendar = (Calendar) getIntent().getSerializableExtra("firstday");
        mEndCalendar = (Calendar) getIntent().getSerializableExtra("lastday");
        mHotelRoomTypes = (List<HotelRoomType>) getIntent().getSerializableExtra("HotelRoomTypes");
        mHotelBase = (HotelBase) getIntent().getSerializableExtra("HotelBase");
        // The room-type list extra must hold at least one entry, because the first one is used as
        // the initial room type.
        mHotelRoomType = mHotelRoomTypes.get(0);
        Log.e("HotleBookTimeActivity", "event==" + mTag);
        if (mTag.equals("Homestay")) {
            addCall(ApiClient.getService().getHomestayCalendar(mId))
                    .enqueue(mBookCalendarCallback);
        } else if (mTag.equals("Hotel")) {
            // Hotel mode loads the calendar of the first room type, which also matches card index
            // 0.
            addCall(ApiClient.getService().getRoomTypeCalendar(mId, mHotelRoomType.getId()))
                    .enqueue(mBookCalendarCallback);
            linearLayoutManager = new LinearLayoutManager(this);
            linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
            recycler_room.setLayoutManager(linearLayoutManager);
            // Snaps the carousel so a card aligns to the start edge, which keeps
            // `findFirstCompletelyVisibleItemPosition` pointing at the card the user stopped on.
            com.github.rubensousa.gravitysnaphelper.GravitySnapHelper mSnapHelper = new GravitySnapHelper(Gravity.START);
            mSnapHelper.attachToRecyclerView(recycler_room);
            mRoomAdapter = new RoomAdapter(mHotelRoomTypes, this, this);
            recycler_room.addItemDecoration(
                    new SpaceItemRoomDecoration(
                            ExperiencesListFragment.convertDpToPixel(12, this), 0));
            recycler_room.setAdapter(mRoomAdapter);


            //日历上下滑动时切换房型卡片的显示样式
            dayPickerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
                // Left at 0 unless the setter below is called, so by default any vertical movement
                // counts as significant.
                int mScrollThreshold;

                @Override
                public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                    super.onScrolled(recyclerView, dx, dy);
                    boolean isSignificantDelta = Math.abs(dy) > mScrollThreshold;


                    Log.e("eeee", "dx===" + dx + "---dy===" + dy);


                    // Forward scrolls over 10 pixels switch the cards to style 1 and backward ones
                    // to style 0. The adapter is redrawn each time so every card picks up the
                    // style.
                    if (isSignificantDelta) {
                        if (dy > 0) {
                            if (Math.abs(dy) > 10) {
                                mRoomAdapter.setmType(1);
                                mRoomAdapter.notifyDataSetChanged();
                            }
                        } else {//向上滑动
                            if (Math.abs(dy) > 10) {
                                mRoomAdapter.setmType(0);
                                mRoomAdapter.notifyDataSetChanged();
                            }
                        }
                    }
                }

                public void setScrollThreshold(int scrollThreshold) {
                    mScrollThreshold = scrollThreshold;
                }
            });


            recycler_room.addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                    super.onScrollStateChanged(recyclerView, newState);
                    // Acts only once scrolling stops, so a fling through several cards causes a
                    // single reload.
                    if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                        Log.i("item", "item: " + linearLayoutManager.findFirstCompletelyVisibleItemPosition());
                        // The call returns -1 when no card is fully visible, and in that case the
                        // current room type is kept.
                        if (linearLayoutManager.findFirstCompletelyVisibleItemPosition() >= 0) {
                            int item = linearLayoutManager.findFirstCompletelyVisibleItemPosition();

                            mFindFirstCompletelyVisibleItemPosition = linearLayoutManager.findFirstCompletelyVisibleItemPosition();
                            // Reloads only when the visible card is a different room type id.
                            // Snapping back to the same card causes no request.
                            if (mHotelRoomType.getId() != mHotelRoomTypes.get(mFindFirstCompletelyVisibleItemPosition).getId()) {
                                mHotelRoomType = mHotelRoomTypes.get(mFindFirstCompletelyVisibleItemPosition);
                                mLoadDialogView.ShowLoadDialogView();
                                addCall(ApiClient.getService().getRoomTypeCalendar(mId, mHotelRoomType.getId()))
                                        .enqueue(mBookCalendarCallback);
                                if (mHotelBase.getStartCalendar() != null) {
                                    Calendar calendar = mHotelBase.getEndCalendar();
                                }
                            }
                        }
                    }
                }

                @Override
                public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                    super.onScrolled(recyclerView, dx, dy);
                }
            });

        }
    }

    /**
     * 得到竖向listview滑动距离
     */
    public int getScollYDistance() {
        // Gives an estimated vertical offset of the calendar list, assuming rows of equal height.
        // For example, first visible row 2, row height 300 and top -50 give 2*300+50 = 650. At
        // least one row must be laid out, or there is no view to measure.
        LinearLayoutManager layoutManager = (LinearLayoutManager) dayPickerView.getLayoutManager();
        int position = layoutManager.findFirstVisibleItemPosition();
        View firstVisiableChildView = layoutManager.findViewByPosition(position);
        int itemHeight = firstVisiableChildView.getHeight();
        return (position) * itemHeight - firstVisiableChildView.getTop();
    }

    /**
     * 更新当前月份是否有数据
     */
    @SuppressLint("StringFormatInvalid")
    private void initData(BookCalendar bookCalendar) {

        // Keys are month and day as "MMdd" with no year. They are matched against each generated
        // day below.
        Map<String, DateInfo> map = bookCalendar.getCalendarDays();

        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        try {
            // The server's reference day, as yyyy-MM-dd. It sets the first shown month and splits
            // days into this year and next year.
            Date date = sdf.parse(bookCalendar.getTime());
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(date);

            dataModel = new DayPickerView.DataModel();
            dataModel.yearStart = calendar.get(Calendar.YEAR);
            dataModel.monthStart = calendar.get(Calendar.MONTH);
            // A reference day of 1 fits twelve whole months. A later day spills into a thirteenth
            // month so that a full year from that day is shown.
            if (calendar.get(Calendar.DAY_OF_MONTH) == 1) {
                dataModel.monthCount = 12;
            } else {
                dataModel.monthCount = 13;
            }
            // A range needs at least two days, that is one night. A server max of 0 leaves the
            // picker's own upper limit.
            dataModel.leastDaysNum = 2;
            if (bookCalendar.getMaxNights() != 0) {
                dataModel.mostDaysNum = bookCalendar.getMaxNights();
            }

            Time initialDate = new Time();
            Calendar date2 = DateUtil.parseCalendar(bookCalendar.getTime(), "yyyy-MM-dd");
            long initialTime = date2.getTimeInMillis();
            initialDate.set(initialTime);

            dataModel.Language = AppHelper.getSavedLanguage();
            // `addSelectedDays` moves `calendar` to the first of the month and then on about a
            // year. That is why `calendar` is reset to `date` again after the loop.
            List<SimpleMonthAdapter.CalendarDay> days = addSelectedDays(calendar);
            List<SimpleMonthAdapter.CalendarDay> priceList = new ArrayList<>();
            List<SimpleMonthAdapter.CalendarDay> busy = new ArrayList<>();


            for (int i = 0; i < days.size(); i++) {
                SimpleMonthAdapter.CalendarDay day = days.get(i);
                // Builds the zero-padded key for the day. Month index 2 and day 5 give "0305", and
                // month index 10 and day 12 give "1112".
                String monthDay = "";
                if (day.month + 1 < 10) {
                    monthDay += "0" + (day.month + 1);
                } else {
                    monthDay += (day.month + 1);
                }
                if (day.day < 10) {
                    monthDay += "0" + day.day;
                } else {
                    monthDay += day.day;
                }

                int activityType = 0;
                // Defaults used when no map entry matches: a two-night minimum and no activity.
                int minNights = 2;
                int activityBookingMinNights = 0;
                String tag = "";
                String statusTag = "";
                boolean updateData = false;

                for (Map.Entry<String, DateInfo> m : map.entrySet()) {
                    // The key has no year, so a generated day that is neither after nor equal to
                    // the reference day has its year raised by one before matching.
                    if (day.getDate().after(date) || day.getDate().toString().equals(date.toString())) {
                    } else {
                        day.year += 1;
                    }
                    // On a match the price becomes the day's tag. Activity days also carry the
                    // activity fee. Activity type 2 takes its minimum stay from the activity
                    // booking minimum, while other activity types keep both the normal and the
                    // activity minimum. The loop breaks so later entries cannot reset
                    // `updateData`.
                    if (m.getKey().equals(monthDay)) {
                        if (m.getValue().getActivityType() != 0) {
                            tag = m.getValue().getPrice() + "";
                            statusTag = m.getValue().getActivityFee() + "";
                            if (m.getValue().getActivityType() != 2) {
                                minNights = m.getValue().getMinNights();
                                activityBookingMinNights = m.getValue().getActivityBookingMinNights();
                            } else {
                                minNights = m.getValue().getActivityBookingMinNights();
                            }
                        } else {
                            tag = m.getValue().getPrice() + "";
                            minNights = m.getValue().getMinNights();
                        }
                        activityType = m.getValue().getActivityType();
                        updateData = true;
                        break;
                    } else {
                        updateData = false;

                    }
                }
                // Days with a calendar entry become priced, selectable tags. Days without one are
                // handed to the picker as busy.
                if (updateData) {
                    /*
                     * 标记日期为活动
                     */
                    day.setTag(tag);
                    day.setActivityType(activityType);
                    day.setActivityBookingMinNights(activityBookingMinNights);
                    day.setActivityTag(statusTag);
                    // Only types 1 and 2 get a label. Any other value leaves `activityTypeString`
                    // as it was.
                    switch (day.activityType) {
                        case 1:
                            day.activityTypeString = getString(R.string.promotion);
                            break;
                        case 2:
                            day.activityTypeString = getString(R.string.hot_sale);
                            break;
                    }
                    day.setLeastDaysNum(minNights);
                    priceList.add(day);
                } else {
                    // No entry for this month and day, so the day is shown as unavailable.
                    busy.add(day);
                }


            }
            // Restores the reference day that `addSelectedDays` moved, so the month-end loop below
            // starts from it.
            calendar.setTime(date);
            int year = calendar.get(Calendar.YEAR);
            int month = calendar.get(Calendar.MONTH) + 1;
            int dayValue = calendar.get(Calendar.DAY_OF_MONTH);
            int dayOfMonth = calendar.getActualMaximum(Calendar.DATE);//计算当月的最大号数

            // Marks as busy the reference month one year later, from the month's last day back
            // down to the reference day. For a reference day 15 in a 30-day month, that adds days
            // 30 down to 15, which is 16 days. A day that fails to parse is skipped.
            for (int i = dayOfMonth; i >= dayValue; i--) {
                try {
                    String time = year + 1 + "-" + month + "-" + i;
                    busy.add(new SimpleMonthAdapter.CalendarDay(DateUtil.parseCalendar(time, "yyyy-MM-dd"), "0"));
                } catch (ParseException e) {
                    e.printStackTrace();
                }
            }
            dataModel.tags = priceList;
            dataModel.busyDays = busy;
            // Preselects a range only when both ends came in, and writes the title as start-end
            // plus the total nights. With no range the title is blank.
            if (mStartCalendar != null && mEndCalendar != null) {
                SimpleMonthAdapter.SelectedDays<SimpleMonthAdapter.CalendarDay> range = new SimpleMonthAdapter.SelectedDays<>();
                SimpleMonthAdapter.CalendarDay firstDay = new SimpleMonthAdapter.CalendarDay();
                firstDay.month = mStartCalendar.get(Calendar.MONTH);
                firstDay.year = mStartCalendar.get(Calendar.YEAR);
                firstDay.day = mStartCalendar.get(Calendar.DAY_OF_MONTH);
                range.setFirst(firstDay);

                SimpleMonthAdapter.CalendarDay lastDay = new SimpleMonthAdapter.CalendarDay();
                lastDay.month = mEndCalendar.get(Calendar.MONTH);
                lastDay.year = mEndCalendar.get(Calendar.YEAR);
                lastDay.day = mEndCalendar.get(Calendar.DAY_OF_MONTH);
                range.setLast(lastDay);
                dataModel.selectedDays = range;
                mTotalNight = (int) BookHotelActivity.getTimeDistance(mStartCalendar, mEndCalendar);
                vTvTitleBooktime.setText(DateFormatUtils.formatMonthDay(firstDay.month + 1, firstDay.day, this) + "-" + DateFormatUtils.formatMonthDay(lastDay.month + 1, lastDay.day, this) + " " + String.format(getResources().getString(R.string.total), mTotalNight));
            } else {
                vTvTitleBooktime.setText("");
            }
            // `today` is set after `setup` and before `refresh`, so the redraw uses the server's
            // reference day.
            dayPickerView.setup(dataModel, this);
            dataModel.today = date.getTime();
            dayPickerView.refresh();
        } catch (Exception e) {
        }


    }


    private void initView() {
        ButterKnife.bind(this);

        LinearLayoutManager manager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);

    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onClick(View v) {
        // Button handler. The confirm button does nothing until a full range exists, and on
        // success it posts the range, tag and nights as a string for the caller, then closes.
        switch (v.getId()) {
            case R.id.rela_confirm:
                if (mStartCalendar != null && mEndCalendar != null) {
                    EventBus.getDefault().post(new CalendarEvent(mStartCalendar, mEndCalendar, mTag, mTotalNight + ""));
                    finish();
                }
                break;
            case R.id.ib_break:
                onBackPressed();
                break;
            // Tapping the error view retries the same calendar request that `onCreate` made for
            // this mode.
            case R.id.ms_view:
                if (mTag.equals("Homestay")) {
                    addCall(ApiClient.getService().getHomestayCalendar(mId))
                            .enqueue(mBookCalendarCallback);
                } else if (mTag.equals("Hotel")) {
                    addCall(ApiClient.getService().getRoomTypeCalendar(mId, mHotelRoomType.getId()))
                            .enqueue(mBookCalendarCallback);
                }
                break;
            // Clears the range on the activity, and on `mHotelBase` when present, so later
            // calendar loads do not request a price for a stale range. It then resets the visible
            // card's night count and the picker selection.
            case R.id.tv_clear:
                vTvTitleBooktime.setText("");
                mStartCalendar = null;
                mStartCalendar = null;
                if (mHotelBase != null) {
                    mHotelBase.setEndCalendar(null);
                    mHotelBase.setStartCalendar(null);
                    mStartCalendar = null;
                    mEndCalendar = null;
                    mHotelRoomTypes.get(mFindFirstCompletelyVisibleItemPosition).setBookNightCount(0);
                    mRoomAdapter.notifyDataSetChanged();
                }
                dayPickerView.clearSelection();
                break;
        }
    }

    @Override
    public void onDayOfMonthSelected(SimpleMonthAdapter.CalendarDay day) {
        // The first tap of a new range shows just that day in the title and drops any earlier
        // range. Night count and price wait for the second tap.
        vTvTitleBooktime.setText(DateFormatUtils.formatMonthDay(day.month + 1, day.day, this));
        mStartCalendar = null;
        mEndCalendar = null;
        mHotelRoomTypes.get(mFindFirstCompletelyVisibleItemPosition).setBookNightCount(0);
        mRoomAdapter.notifyDataSetChanged();
        Log.e("onDayOfMoted", day.day + "---" + day.month);
    }

    @SuppressLint("StringFormatInvalid")
    @Override
    public void onDateRangeSelected(List<SimpleMonthAdapter.CalendarDay> selectedDays) {
        // The list runs from the first to the last selected day, so `size - 1` is the night count.
        // For example, three days give two nights.
        SimpleMonthAdapter.CalendarDay startDate = selectedDays.get(0);
        SimpleMonthAdapter.CalendarDay endDate = selectedDays.get(selectedDays.size() - 1);

        // Start and end on the same month and day mean no stay, so everything is cleared as for a
        // single tap.
        if (startDate.month == endDate.month && startDate.day == endDate.day) {
            vTvTitleBooktime.setText("");
            mStartCalendar = null;
            mEndCalendar = null;
            mHotelRoomTypes.get(mFindFirstCompletelyVisibleItemPosition).setBookNightCount(0);
            mRoomAdapter.notifyDataSetChanged();
        } else {
            mStartCalendar = getCalendar(startDate);
            mEndCalendar = getCalendar(endDate);
            mTotalNight = selectedDays.size() - 1;
            vTvTitleBooktime.setText(DateFormatUtils.formatMonthDay(startDate.month + 1, startDate.day, this) + " - " + DateFormatUtils.formatMonthDay(endDate.month + 1, endDate.day, this) + " " + String.format(getResources().getString(R.string.total), mTotalNight));
            /**
             * 每天价格展示
             */
            mHotelRoomTypes.get(mFindFirstCompletelyVisibleItemPosition).setBookNightCount(selectedDays.size() - 1);
            mRoomAdapter.notifyDataSetChanged();

            /**
             * 请求选中光价格
             */


            mHotelBase.setStartCalendar(mStartCalendar);
            // The range is also stored on `mHotelBase`, which the calendar callback reads to
            // re-request a price after a room switch.
            mHotelBase.setEndCalendar(mEndCalendar);

            // Requests every room type's prices for the range. The callback attaches them to the
            // matching cards.
            if (mStartCalendar != null && mEndCalendar != null) {
                addCall(ApiClient.getService().getRoomTypePriceList(mId, DateFormatUtils.formatCalendar(mStartCalendar), DateFormatUtils.formatCalendar(mEndCalendar)))
                        .enqueue(RoomTypePriceListbaseCallback);
            }
            // Makes the price request ask for at least one room when no room count has been set
            // yet.
            if (mHotelRoomType.getBookCount() == 0) {
                mHotelRoomType.setBookCount(1);
            }

            // Total price for the visible room type over the stored range, including chargeable
            // services, insurance count and the pet flag.
            addCall(ApiClient.getService().getHotelPrice(mHotelBase.getId() + "", mHotelRoomType.getId(), DateFormatUtils.formatCalendar(mHotelBase.getStartCalendar()), DateFormatUtils.formatCalendar(mHotelBase.getEndCalendar()), mHotelRoomType.getBookCount(), ExtraServicesAndCostsAdapter.getChargeableServices(mHotelBase.getChargeableServices()), 0, mHotelBase.getAccidentInsuranceCount(), mHotelBase.isNeedTakePet()))
                    .enqueue(mHotelPriceBaseCallback);
        }
    }


    @Override
    public void alertSelectedFail(DatePickerController.FailType error, SimpleMonthAdapter.CalendarDay selectedDate) {
        // For these two failure kinds the selection is reset to just the tapped day, as both first
        // and last, so the picker restarts the range from there. Other kinds are only logged.
        if (error.name().equals("END_MT_START")
                || error.name().equals("CONTAIN_NO_SELECTED")) {
            SimpleMonthAdapter.SelectedDays<SimpleMonthAdapter.CalendarDay> range = new SimpleMonthAdapter.SelectedDays<>();
            range.setFirst(selectedDate);
            range.setLast(selectedDate);
            dataModel.selectedDays = range;
            dayPickerView.selectDays(selectedDate, range);

        }
        Log.e("FailEven",error.name());
    }


    /**
     * Lists every day shown by the picker, from the first of the reference month to the last day
     * of the month eleven months later. A reference month of 3 runs to the end of month 2 a year
     * on. The method moves the passed calendar.
     */
    protected List<SimpleMonthAdapter.CalendarDay> addSelectedDays(Calendar calendar) {

        List<SimpleMonthAdapter.CalendarDay> days = new ArrayList<>();
        calendar.add(Calendar.MONTH, 0);
        calendar.set(Calendar.DAY_OF_MONTH, 1);

        SimpleMonthAdapter.CalendarDay startDate = new SimpleMonthAdapter.CalendarDay(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
        if (calendar.get(Calendar.DAY_OF_MONTH) == 1) {
            calendar.add(Calendar.MONTH, 11);
            calendar.set(Calendar.DAY_OF_MONTH, calendar.getActualMaximum(Calendar.DAY_OF_MONTH));
        } else {
            calendar.add(Calendar.MONTH, 12);
            calendar.set(Calendar.DAY_OF_MONTH, calendar.get(Calendar.DAY_OF_MONTH) - 1);
        }
        // Moves the end to its month's last day, so the final month is complete.
        calendar.set(Calendar.DAY_OF_MONTH, calendar.getActualMaximum(Calendar.DAY_OF_MONTH));

        SimpleMonthAdapter.CalendarDay endDate = new SimpleMonthAdapter.CalendarDay(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));


        days.add(startDate);
        // `days` already holds `startDate`, so the loop below adds `dayCount - 1` more days.
        int dayCount = SimpleMonthAdapter.daysBetween(startDate, endDate);

        Calendar c = Calendar.getInstance();
        c.setTime(startDate.getDate());

        for (int i = 1; i < dayCount; i++) {
            // Raising the day of month past its end rolls into the next month because `Calendar`
            // is lenient by default. For example, day 31 of a 31-day month plus one becomes day 1
            // of the next month.
            c.set(Calendar.DAY_OF_MONTH, c.get(Calendar.DAY_OF_MONTH) + 1);
            days.add(new SimpleMonthAdapter.CalendarDay(c));
        }


        return days;
    }

    public Calendar getCalendar(SimpleMonthAdapter.CalendarDay selectedDate) {
        Calendar selectDay = Calendar.getInstance();
        // Only the date fields are set. The time of day comes from `Calendar.getInstance`, and the
        // month stays zero-based as in `Calendar`.
        selectDay.set(selectedDate.year, selectedDate.month, selectedDate.day);
        return selectDay;
    }

    /**
     * Shared by the first load, retries and room switches. Each success rebuilds the whole picker
     * from the new calendar.
     */
    private ApiCallback<BaseResponse<BookCalendar>> mBookCalendarCallback = new ApiCallback<BaseResponse<BookCalendar>>(this) {
        @Override
        public void onSuccess(BaseResponse<BookCalendar> result) {
            initData(result.getResult());
            // If a range was already stored, for example before a room switch, the price is
            // fetched again for the new room type.
            if (mHotelBase.getStartCalendar() != null
                    && mHotelBase.getEndCalendar() != null) {
                addCall(ApiClient.getService().getHotelPrice(mHotelBase.getId() + "", mHotelRoomType.getId(), DateFormatUtils.formatCalendar(mHotelBase.getStartCalendar()), DateFormatUtils.formatCalendar(mHotelBase.getEndCalendar()), mHotelRoomType.getBookCount(), ExtraServicesAndCostsAdapter.getChargeableServices(mHotelBase.getChargeableServices()), 0, mHotelBase.getAccidentInsuranceCount(), mHotelBase.isNeedTakePet()))
                        .enqueue(mHotelPriceBaseCallback);
            }
            vMsView.setViewState(MultiStateView.VIEW_STATE_CONTENT);
            mLoadDialogView.DismissLoadDialogView();
        }

        @Override
        public void onFailure(Response<BaseResponse<BookCalendar>> call, Throwable t) {
            vMsView.setViewState(MultiStateView.VIEW_STATE_ERROR);
            mLoadDialogView.DismissLoadDialogView();
        }
    };
    /**
     * Attaches each returned price list to the room types with the same id. Types with no returned
     * entry keep their earlier price list.
     */
    private ApiCallback<BaseResponse<List<RoomTypePriceListBase>>> RoomTypePriceListbaseCallback = new ApiCallback<BaseResponse<List<RoomTypePriceListBase>>>() {
        @Override
        public void onSuccess(BaseResponse<List<RoomTypePriceListBase>> result) {

            mRoomTypePriceListBaseList = result.getResult();
            List<HotelRoomType> hotelRoomTypes = new ArrayList<>();
            for (int i = 0; i < mRoomTypePriceListBaseList.size(); i++) {
                for (int j = 0; j < mHotelRoomTypes.size(); j++) {
                    if (mRoomTypePriceListBaseList.get(i).getRoomTypeId() == mHotelRoomTypes.get(j).getId()) {
                        mHotelRoomTypes.get(j).setRoomTypePriceListBase(mRoomTypePriceListBaseList.get(i));
                        hotelRoomTypes.add(mHotelRoomTypes.get(j));
                    }
                }
            }
            // Redraws the carousel so each card shows its newly attached prices.
            mRoomAdapter.notifyDataSetChanged();

        }

        @Override
        public void onFailure(Response<BaseResponse<List<RoomTypePriceListBase>>> call, Throwable t) {

        }
    };

    private ApiCallback<BaseResponse<HotelPriceBase>> mHotelPriceBaseCallback = new ApiCallback<BaseResponse<HotelPriceBase>>(this) {
        @SuppressLint("StringFormatInvalid")
        @Override
        public void onSuccess(BaseResponse<HotelPriceBase> result) {
            mHotelPriceBase = result.getResult();


            // The lowest price and day count from the server go onto the card last snapped into
            // view.
            mHotelRoomTypes.get(mFindFirstCompletelyVisibleItemPosition).setLowestPrice(mHotelPriceBase.getLowestPrice());
            mHotelRoomTypes.get(mFindFirstCompletelyVisibleItemPosition).setBookNightCount(mHotelPriceBase.getDayCount());
            mRoomAdapter.notifyDataSetChanged();

            // Writes the current range back into `dataModel`, so the refreshed picker keeps it
            // highlighted, and rewrites the title with the night count.
            if (mStartCalendar != null && mEndCalendar != null) {
                SimpleMonthAdapter.SelectedDays<SimpleMonthAdapter.CalendarDay> range = new SimpleMonthAdapter.SelectedDays<>();
                SimpleMonthAdapter.CalendarDay firstDay = new SimpleMonthAdapter.CalendarDay();
                firstDay.month = mStartCalendar.get(Calendar.MONTH);
                firstDay.year = mStartCalendar.get(Calendar.YEAR);
                firstDay.day = mStartCalendar.get(Calendar.DAY_OF_MONTH);
                range.setFirst(firstDay);

                SimpleMonthAdapter.CalendarDay lastDay = new SimpleMonthAdapter.CalendarDay();
                lastDay.month = mEndCalendar.get(Calendar.MONTH);
                lastDay.year = mEndCalendar.get(Calendar.YEAR);
                lastDay.day = mEndCalendar.get(Calendar.DAY_OF_MONTH);
                range.setLast(lastDay);
                dataModel.selectedDays = range;
                mTotalNight = (int) BookHotelActivity.getTimeDistance(mStartCalendar, mEndCalendar);
                vTvTitleBooktime.setText(DateFormatUtils.formatMonthDay(firstDay.month + 1, firstDay.day, HotleBookTimeActivity.this) + "-" + DateFormatUtils.formatMonthDay(lastDay.month + 1, lastDay.day, HotleBookTimeActivity.this) + " " + String.format(getResources().getString(R.string.total), mTotalNight));
            } else {
                vTvTitleBooktime.setText("");
            }


            dayPickerView.refresh();

        }

        // A failed price request blanks the title and leaves the cards as they were.
        @Override
        public void onFailure(Response<BaseResponse<HotelPriceBase>> call, Throwable t) {
            vTvTitleBooktime.setText("");
        }
    };

    /**
     * Gives access to the hotel passed in, whose stored range is updated by range selection and by
     * clearing.
     */
    public HotelBase getmHotelBase() {
        return mHotelBase;
    }

    public HotelPriceBase getmHotelPriceBase() {
        return mHotelPriceBase;
    }
}
