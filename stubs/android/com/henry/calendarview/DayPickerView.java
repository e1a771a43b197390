// Stand-in for com.henry.calendarview.DayPickerView (the app's customised copy of the "calendarview"
// library by henry, which no registry serves). Own code written from the app's calls; not the
// library's source.
package com.henry.calendarview;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;

import java.io.Serializable;
import java.util.List;

/**
 * A vertical list of month grids where the user picks a range of days (see SimpleMonthAdapter
 * for the rules), set up from a DataModel and reporting to a DatePickerController.
 */
public class DayPickerView extends RecyclerView {

    /** What a day picker shows. Months are 0-based, as in Calendar. */
    public static class DataModel implements Serializable {
        private static final long serialVersionUID = 1L;
        public int yearStart;
        public int monthStart;
        public int monthCount = 12;
        /** The least number of days of a range (both ends counted). */
        public int leastDaysNum;
        /** The most days of a range, or of a set of picked days; 0 sets no limit. */
        public int mostDaysNum;
        public SimpleMonthAdapter.SelectedDays<SimpleMonthAdapter.CalendarDay> selectedDays;
        /** Days that can't be picked (drawn greyed). */
        public List<SimpleMonthAdapter.CalendarDay> busyDays;
        /** Days shown with their tag (a price) and label. */
        public List<SimpleMonthAdapter.CalendarDay> tags;
        /** Days shown with their price and activity kind (housing calendars). */
        public List<SimpleMonthAdapter.CalendarDay> tagDays;
        /** Days that can't be picked at all. */
        public List<SimpleMonthAdapter.CalendarDay> invalidDays;
        /** Today in milliseconds; days before it can't be picked. 0 means the device's today. */
        public long today;
        /** The language of month and weekday names, e.g. "en" or "zh"; null for the device's. */
        public String Language;
        public boolean isShowYear = true;
    }

    protected DataModel mDataModel;
    protected SimpleMonthAdapter mAdapter;

    public DayPickerView(Context context) {
        this(context, null);
    }

    public DayPickerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DayPickerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
        setVerticalScrollBarEnabled(false);
    }

    public void setup(DataModel dataModel, DatePickerController controller) {
        mDataModel = dataModel;
        mAdapter = new SimpleMonthAdapter(getContext(), dataModel, controller, this);
        setAdapter(mAdapter);
        scrollToSelection();
    }

    /** Redraws the months from the data model, which the caller may have changed. */
    public void refresh() {
        if (mAdapter != null) {
            mAdapter.notifyDataSetChanged();
        }
    }

    /** Drops the picked days. */
    public void clearSelection() {
        if (mDataModel != null) {
            mDataModel.selectedDays = new SimpleMonthAdapter.SelectedDays<>();
        }
        refresh();
    }

    /** Makes selectedDays the picked range, and shows the month of day. */
    public void selectDays(SimpleMonthAdapter.CalendarDay day,
                           SimpleMonthAdapter.SelectedDays<SimpleMonthAdapter.CalendarDay> selectedDays) {
        if (mDataModel == null) {
            return;
        }
        mDataModel.selectedDays = selectedDays;
        refresh();
        if (day != null && mAdapter != null) {
            int position = mAdapter.positionOf(day);
            LayoutManager lm = getLayoutManager();
            if (position >= 0 && lm instanceof LinearLayoutManager) {
                LinearLayoutManager llm = (LinearLayoutManager) lm;
                if (position < llm.findFirstVisibleItemPosition() || position > llm.findLastVisibleItemPosition()) {
                    scrollToPosition(position);
                }
            }
        }
    }

    private void scrollToSelection() {
        if (mDataModel != null && mDataModel.selectedDays != null && mDataModel.selectedDays.getFirst() != null) {
            int position = mAdapter.positionOf(mDataModel.selectedDays.getFirst());
            if (position >= 0) {
                scrollToPosition(position);
            }
        }
    }
}
