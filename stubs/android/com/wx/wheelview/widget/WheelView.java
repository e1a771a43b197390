// Stand-in for com.wx.wheelview.widget.WheelView (library "WheelView" by venshine, 1.3.x), which no
// registry serves. Own code written from the app's calls; not the library's source.
package com.wx.wheelview.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ListView;
import android.widget.TextView;

import com.wx.wheelview.adapter.ArrayWheelAdapter;

import java.util.List;

/**
 * A vertical list of WHEEL_SIZE rows whose middle row is the selected one. When a scroll comes to
 * rest the list settles on the row nearest the middle and, if that row changed, reports it to the
 * OnWheelItemSelectedListener. New data (setWheelData) starts again at the first row and reports
 * it.
 */
public class WheelView<T> extends ListView {

    private static final int WHEEL_SIZE = 3;

    public enum Skin {
        Common, Holo, None
    }

    public interface OnWheelItemSelectedListener<T> {
        void onItemSelected(int position, T t);
    }

    /** Colours and text sizes (sp) of the rows; -1 leaves a value unset. */
    public static class WheelViewStyle {
        public int backgroundColor = -1;
        public int holoBorderColor = -1;
        public int textColor = -1;
        public int selectedTextColor = -1;
        public int textSize = -1;
        public int selectedTextSize = -1;
    }

    private ArrayWheelAdapter<T> mAdapter;
    private List<T> mData;
    private WheelViewStyle mStyle = new WheelViewStyle();
    private Skin mSkin = Skin.None;
    private OnWheelItemSelectedListener<T> mListener;
    private int mCurrentPosition = -1;
    private final int mItemHeight;
    private final Paint mBorderPaint = new Paint();

    public WheelView(Context context) {
        this(context, null);
    }

    public WheelView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public WheelView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mItemHeight = (int) (getResources().getDisplayMetrics().density * 40);
        setVerticalScrollBarEnabled(false);
        setDivider(null);
        setDividerHeight(0);
        setSelector(new android.graphics.drawable.ColorDrawable(Color.TRANSPARENT));
        setClipToPadding(false);
        setPadding(0, mItemHeight * (WHEEL_SIZE / 2), 0, mItemHeight * (WHEEL_SIZE / 2));
        setOnScrollListener(new OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                if (scrollState == SCROLL_STATE_IDLE) {
                    settle();
                }
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
            }
        });
        mBorderPaint.setStrokeWidth(getResources().getDisplayMetrics().density);
    }

    public int getItemHeight() {
        return mItemHeight;
    }

    public void setWheelAdapter(ArrayWheelAdapter<T> adapter) {
        mAdapter = adapter;
        adapter.attach(this);
        setAdapter(adapter);
        if (mData != null) {
            setWheelData(mData);
        }
    }

    public void setSkin(Skin skin) {
        mSkin = skin;
        invalidate();
    }

    public void setStyle(WheelViewStyle style) {
        mStyle = style == null ? new WheelViewStyle() : style;
        if (mStyle.backgroundColor != -1) {
            setBackgroundColor(mStyle.backgroundColor);
        }
        if (mAdapter != null) {
            mAdapter.notifyDataSetChanged();
        }
    }

    public void setWheelData(List<T> data) {
        mData = data;
        if (mAdapter == null) {
            return;
        }
        mAdapter.setData(data);
        mCurrentPosition = -1;
        // ListView puts the row below its list padding, which it takes from the view's padding only
        // when measured; before that the padding is added here, so the first row is in the middle.
        setSelectionFromTop(0, getPaddingTop() - getListPaddingTop());
        select(0);
    }

    public void setOnWheelItemSelectedListener(OnWheelItemSelectedListener<T> listener) {
        mListener = listener;
    }

    /** The row in the middle of the wheel, or -1 with no data. */
    public int getCurrentPosition() {
        return mCurrentPosition;
    }

    public void styleItem(TextView tv, int position) {
        boolean selected = position == mCurrentPosition;
        int color = selected ? mStyle.selectedTextColor : mStyle.textColor;
        int size = selected ? mStyle.selectedTextSize : mStyle.textSize;
        if (color != -1) {
            tv.setTextColor(color);
        } else {
            tv.setTextColor(selected ? Color.BLACK : Color.GRAY);
        }
        tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, size != -1 ? size : (selected ? 16 : 14));
    }

    private void settle() {
        if (mAdapter == null || mAdapter.getCount() == 0 || getChildCount() == 0) {
            return;
        }
        View first = getChildAt(0);
        int firstPosition = getFirstVisiblePosition();
        // Rows are laid out from the top padding; the one whose top is nearest it is in the middle.
        int offset = getPaddingTop() - first.getTop();
        int position = firstPosition + Math.round(offset / (float) mItemHeight);
        position = Math.max(0, Math.min(position, mAdapter.getCount() - 1));
        setSelectionFromTop(position, 0);
        select(position);
    }

    private void select(int position) {
        if (mAdapter == null || position >= mAdapter.getCount() || position == mCurrentPosition) {
            return;
        }
        mCurrentPosition = position;
        mAdapter.notifyDataSetChanged();
        if (mListener != null) {
            mListener.onItemSelected(position, mAdapter.getItem(position));
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(mItemHeight * WHEEL_SIZE, MeasureSpec.EXACTLY));
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        if (mSkin != Skin.None || mStyle.holoBorderColor != -1) {
            mBorderPaint.setColor(mStyle.holoBorderColor != -1 ? mStyle.holoBorderColor : Color.LTGRAY);
            float top = mItemHeight * (WHEEL_SIZE / 2);
            canvas.drawLine(0, top, getWidth(), top, mBorderPaint);
            canvas.drawLine(0, top + mItemHeight, getWidth(), top + mItemHeight, mBorderPaint);
        }
    }
}
