// Stand-in for com.henry.calendarview.HousingSimpleMonthAdapter (the app's customised copy of the
// "calendarview" library by henry, which no registry serves). Own code written from the app's calls;
// not the library's source.
package com.henry.calendarview;

import android.content.Context;

import java.util.List;

/**
 * The months of a HousingDayPickerView. A tap toggles one day: in type 1 between busy and free
 * (DataModel.busyDays), in type 0 in and out of the set of picked days. Invalid days are refused,
 * and busy days too in type 0 unless busy days may be checked (setIsChenk).
 */
public class HousingSimpleMonthAdapter extends SimpleMonthAdapter {

    static final int TYPE_PICK = 0;
    static final int TYPE_BUSY = 1;

    private final HousingDayPickerView mHousingView;
    private final int mType;

    public HousingSimpleMonthAdapter(Context context, DayPickerView.DataModel model, DatePickerController controller,
                                     HousingDayPickerView view, int type) {
        super(context, model, controller, view);
        mHousingView = view;
        mType = type;
    }

    private boolean busy(int year, int month, int day) {
        return find(mModel.busyDays, year, month, day) != null;
    }

    @Override
    DayLook lookOf(int year, int month, int day) {
        DayLook look = new DayLook();
        look.disabled = find(mModel.invalidDays, year, month, day) != null || positionOf(new CalendarDay(year, month, day)) < 0;
        look.busy = busy(year, month, day);
        CalendarDay tagged = find(mModel.tagDays, year, month, day);
        if (tagged != null && !look.disabled) {
            look.sub = tagged.price;
            if ("1".equals(tagged.tag) || "2".equals(tagged.tag)) {
                look.subColor = 0xFFFF8A00;
            }
        }
        if (mType == TYPE_PICK && mHousingView.selected().contains(new CalendarDay(year, month, day))) {
            look.selection = 1;
            look.selectionColor = mHousingView.selectionColor();
        }
        return look;
    }

    @Override
    void onDayClick(int year, int month, int day) {
        if (!mView.isEnabled()) {
            return;
        }
        CalendarDay tapped = dayAt(year, month, day);
        if (find(mModel.invalidDays, year, month, day) != null || positionOf(tapped) < 0) {
            fail(DatePickerController.FailType.INVALID_DAY, tapped);
            return;
        }
        if (mType == TYPE_BUSY) {
            List<CalendarDay> busyDays = mModel.busyDays;
            if (busyDays == null) {
                busyDays = new java.util.ArrayList<>();
                mModel.busyDays = busyDays;
            }
            if (!busyDays.remove(tapped)) {
                busyDays.add(tapped);
            }
        } else {
            List<CalendarDay> selected = mHousingView.selected();
            if (!selected.remove(tapped)) {
                if (busy(year, month, day) && !mHousingView.busyDaysCheckable()) {
                    fail(DatePickerController.FailType.BUSY_DAY, tapped);
                    return;
                }
                if (mModel.mostDaysNum > 0 && selected.size() >= mModel.mostDaysNum) {
                    fail(DatePickerController.FailType.END_MT_START, tapped);
                    return;
                }
                selected.add(tapped);
            }
        }
        notifyDataSetChanged();
        if (mController != null) {
            mController.onDayOfMonthSelected(tapped);
        }
    }
}
