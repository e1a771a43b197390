// Part of the stand-in for com.henry.calendarview (the app's customised copy of the "calendarview"
// library by henry, which no registry serves): the grid of one month. Own code; not the library's source.
package com.henry.calendarview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.text.format.DateFormat;
import android.view.MotionEvent;
import android.view.View;

import java.text.DateFormatSymbols;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

/**
 * One month: its title, a row of weekday names (weeks start on Sunday) and a cell per day with
 * the day's number, a label over it and a text under it, drawn as the adapter describes the day.
 * A tap on a day goes to the adapter.
 */
class MonthView extends View {

    private final SimpleMonthAdapter mAdapter;
    private final Paint mTitlePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mWeekPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mDayPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mSmallPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mFillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float mDensity;
    private final int mTitleHeight;
    private final int mWeekHeight;
    private final int mRowHeight;
    private int mYear;
    private int mMonth;
    private int mOffset;
    private int mDaysInMonth;
    private float mDownX;
    private float mDownY;

    MonthView(Context context, SimpleMonthAdapter adapter) {
        super(context);
        mAdapter = adapter;
        mDensity = getResources().getDisplayMetrics().density;
        float sp = getResources().getDisplayMetrics().scaledDensity;
        mTitleHeight = (int) (44 * mDensity);
        mWeekHeight = (int) (24 * mDensity);
        mRowHeight = (int) (56 * mDensity);
        mTitlePaint.setTextSize(16 * sp);
        mTitlePaint.setFakeBoldText(true);
        mTitlePaint.setColor(Color.BLACK);
        mTitlePaint.setTextAlign(Paint.Align.CENTER);
        mWeekPaint.setTextSize(12 * sp);
        mWeekPaint.setColor(Color.GRAY);
        mWeekPaint.setTextAlign(Paint.Align.CENTER);
        mDayPaint.setTextSize(15 * sp);
        mDayPaint.setTextAlign(Paint.Align.CENTER);
        mSmallPaint.setTextSize(10 * sp);
        mSmallPaint.setTextAlign(Paint.Align.CENTER);
    }

    void setMonth(int year, int month) {
        mYear = year;
        mMonth = month;
        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        calendar.set(year, month, 1);
        mOffset = calendar.get(Calendar.DAY_OF_WEEK) - Calendar.SUNDAY;
        mDaysInMonth = calendar.getActualMaximum(Calendar.DAY_OF_MONTH);
        requestLayout();
        invalidate();
    }

    private int rows() {
        return (mOffset + mDaysInMonth + 6) / 7;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int height = mTitleHeight + mWeekHeight + rows() * mRowHeight;
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec), height);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float cellWidth = getWidth() / 7f;
        Locale locale = mAdapter.locale();
        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        calendar.set(mYear, mMonth, 1);
        String pattern = DateFormat.getBestDateTimePattern(locale, mAdapter.showYear() ? "yMMMM" : "MMMM");
        String title = new SimpleDateFormat(pattern, locale).format(calendar.getTime());
        canvas.drawText(title, getWidth() / 2f, mTitleHeight / 2f - (mTitlePaint.ascent() + mTitlePaint.descent()) / 2,
                mTitlePaint);

        String[] weekdays = new DateFormatSymbols(locale).getShortWeekdays();
        float weekBase = mTitleHeight + mWeekHeight / 2f - (mWeekPaint.ascent() + mWeekPaint.descent()) / 2;
        for (int i = 0; i < 7; i++) {
            canvas.drawText(weekdays[Calendar.SUNDAY + i], cellWidth * (i + 0.5f), weekBase, mWeekPaint);
        }

        for (int day = 1; day <= mDaysInMonth; day++) {
            int cell = mOffset + day - 1;
            float left = cellWidth * (cell % 7);
            float top = mTitleHeight + mWeekHeight + mRowHeight * (cell / 7);
            SimpleMonthAdapter.DayLook look = mAdapter.lookOf(mYear, mMonth, day);
            float cx = left + cellWidth / 2f;
            int textColor = look.disabled || look.busy ? Color.LTGRAY : Color.DKGRAY;
            if (look.selection != 0) {
                mFillPaint.setColor(look.selectionColor);
                mFillPaint.setAlpha(look.selection == 1 ? 255 : 60);
                canvas.drawRect(left + mDensity, top + mDensity, left + cellWidth - mDensity,
                        top + mRowHeight - mDensity, mFillPaint);
                if (look.selection == 1) {
                    textColor = Color.WHITE;
                }
            }
            if (look.busy && look.selection == 0) {
                mFillPaint.setColor(0xFFF2F2F2);
                mFillPaint.setAlpha(255);
                canvas.drawRect(left + mDensity, top + mDensity, left + cellWidth - mDensity,
                        top + mRowHeight - mDensity, mFillPaint);
            }
            mDayPaint.setColor(textColor);
            mDayPaint.setStrikeThruText(look.busy);
            canvas.drawText(String.valueOf(day), cx, top + mRowHeight / 2f + 5 * mDensity, mDayPaint);
            if (look.label != null && !look.label.isEmpty()) {
                mSmallPaint.setColor(look.selection == 1 ? Color.WHITE : 0xFFFF8A00);
                canvas.drawText(look.label, cx, top + 13 * mDensity, mSmallPaint);
            }
            if (look.sub != null && !look.sub.isEmpty()) {
                mSmallPaint.setColor(look.selection == 1 ? Color.WHITE : look.subColor);
                canvas.drawText(look.sub, cx, top + mRowHeight - 7 * mDensity, mSmallPaint);
            }
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownX = event.getX();
                mDownY = event.getY();
                return true;
            case MotionEvent.ACTION_UP:
                float slop = 10 * mDensity;
                if (Math.abs(event.getX() - mDownX) < slop && Math.abs(event.getY() - mDownY) < slop) {
                    int day = dayAt(event.getX(), event.getY());
                    if (day > 0) {
                        playSoundEffect(android.view.SoundEffectConstants.CLICK);
                        mAdapter.onDayClick(mYear, mMonth, day);
                    }
                }
                return true;
        }
        return super.onTouchEvent(event);
    }

    /** The day of the month under the point, or 0. */
    int dayAt(float x, float y) {
        float gridTop = mTitleHeight + mWeekHeight;
        if (y < gridTop || x < 0 || x >= getWidth()) {
            return 0;
        }
        int column = (int) (x / (getWidth() / 7f));
        int row = (int) ((y - gridTop) / mRowHeight);
        int day = row * 7 + column - mOffset + 1;
        return day >= 1 && day <= mDaysInMonth ? day : 0;
    }
}
