// Stand-in for com.henry.calendarview.HousingDayPickerView (the app's customised copy of the
// "calendarview" library by henry, which no registry serves). Own code written from the app's calls;
// not the library's source.
package com.henry.calendarview;

import android.content.Context;
import android.util.AttributeSet;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * The landlord's calendar: month grids showing busy, invalid and priced days (DataModel.busyDays,
 * invalidDays, tagDays). With type 1 a tap closes or opens a day (see getBusyDays); with type 0 a
 * tap adds a day to, or takes it from, the picked days (see getSelectDays).
 */
public class HousingDayPickerView extends DayPickerView {

    private final List<SimpleMonthAdapter.CalendarDay> mSelectDays = new ArrayList<>();
    private boolean mBusyDaysCheckable;
    private int mSelectionKind;
    private int mType = -1;
    private DatePickerController mController;

    public HousingDayPickerView(Context context) {
        super(context);
    }

    public HousingDayPickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public HousingDayPickerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /** Shows the model; type 1 lets taps close and open days, type 0 lets them pick days. */
    public void setParameter(DataModel dataModel, DatePickerController controller, int type) {
        if (mAdapter != null && dataModel == mDataModel && controller == mController && type == mType) {
            // The same model again, refilled by the caller: redraw it where the user is.
            refresh();
            return;
        }
        mDataModel = dataModel;
        mController = controller;
        mType = type;
        mAdapter = new HousingSimpleMonthAdapter(getContext(), dataModel, controller, this, type);
        setAdapter(mAdapter);
    }

    /** The busy (closed) days now, in the order they were added. */
    public List<SimpleMonthAdapter.CalendarDay> getBusyDays() {
        if (mDataModel == null || mDataModel.busyDays == null) {
            return new ArrayList<>();
        }
        return new ArrayList<>(mDataModel.busyDays);
    }

    /** The picked days, in date order. */
    public List<SimpleMonthAdapter.CalendarDay> getSelectDays() {
        List<SimpleMonthAdapter.CalendarDay> days = new ArrayList<>(mSelectDays);
        Collections.sort(days);
        return days;
    }

    public List<SimpleMonthAdapter.CalendarDay> getTagDays() {
        if (mDataModel == null || mDataModel.tagDays == null) {
            return new ArrayList<>();
        }
        return new ArrayList<>(mDataModel.tagDays);
    }

    /** Replaces the picked days. */
    public void setSelectDay(List<SimpleMonthAdapter.CalendarDay> days) {
        mSelectDays.clear();
        if (days != null) {
            mSelectDays.addAll(days);
        }
        refresh();
    }

    /** Whether busy days may be picked too (to open them again). */
    public void setIsChenk(boolean checkable) {
        mBusyDaysCheckable = checkable;
    }

    /** The kind of day the picked days are marked as: 0 plain, 3 promotion, 4 hot sale. */
    public void setOne(int kind) {
        mSelectionKind = kind;
        refresh();
    }

    List<SimpleMonthAdapter.CalendarDay> selected() {
        return mSelectDays;
    }

    boolean busyDaysCheckable() {
        return mBusyDaysCheckable;
    }

    int selectionColor() {
        switch (mSelectionKind) {
            case 3:
                return 0xFFFF8A00;
            case 4:
                return 0xFFE8453C;
            default:
                return 0xFF5CA0DC;
        }
    }
}
