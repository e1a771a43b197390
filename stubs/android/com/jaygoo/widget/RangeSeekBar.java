// Stand-in for com.jaygoo.widget.RangeSeekBar (library "RangeSeekBar" by Jay-Goo, 1.x), which no registry
// serves. Own code written from the app's calls; not the library's source.
package com.jaygoo.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * A bar with two thumbs over [min, max]. setRules also sets the number of cells (the thumbs stop
 * only on cell borders when cells > 0) and the least gap (reserve) kept between the thumbs. Every
 * change of the values is reported to the OnRangeChangedListener, with isFromUser telling a drag
 * from a call.
 */
public class RangeSeekBar extends View {

    public interface OnRangeChangedListener {
        void onRangeChanged(RangeSeekBar view, float min, float max, boolean isFromUser);

        void onStartTrackingTouch(RangeSeekBar view, boolean isLeft);

        void onStopTrackingTouch(RangeSeekBar view, boolean isLeft);
    }

    private float mMin = 0;
    private float mMax = 100;
    private float mReserve = 0;
    private int mCells = 0;
    private float mLeftValue = 0;
    private float mRightValue = 100;
    private OnRangeChangedListener mListener;
    private final Paint mLinePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mRangePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mThumbPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private Boolean mDraggingLeft;

    public RangeSeekBar(Context context) {
        this(context, null);
    }

    public RangeSeekBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RangeSeekBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        float d = getResources().getDisplayMetrics().density;
        mLinePaint.setColor(Color.LTGRAY);
        mLinePaint.setStrokeWidth(2 * d);
        mRangePaint.setColor(Color.DKGRAY);
        mRangePaint.setStrokeWidth(2 * d);
        mThumbPaint.setColor(Color.WHITE);
    }

    public void setOnRangeChangedListener(OnRangeChangedListener listener) {
        mListener = listener;
    }

    /** Sets the range and the values, keeping the cells and reserve already set. */
    public void setRange(float min, float max) {
        setRules(min, max, mReserve, mCells);
    }

    /** Sets range, least gap between the thumbs and number of cells; the thumbs span the range. */
    public void setRules(float min, float max, float reserve, int cells) {
        if (max <= min) {
            throw new IllegalArgumentException("max must be greater than min");
        }
        mMin = min;
        mMax = max;
        mReserve = Math.max(0, Math.min(reserve, max - min));
        mCells = Math.max(0, cells);
        mLeftValue = min;
        mRightValue = max;
        invalidate();
    }

    /** Moves the thumbs to the given values, kept inside the range and apart by the reserve. */
    public void setValue(float leftValue, float rightValue) {
        applyValues(leftValue, rightValue, false);
    }

    private void applyValues(float left, float right, boolean fromUser) {
        left = snap(Math.max(mMin, Math.min(left, mMax)));
        right = snap(Math.max(mMin, Math.min(right, mMax)));
        if (right - left < mReserve) {
            if (fromUser && Boolean.TRUE.equals(mDraggingLeft)) {
                left = right - mReserve;
            } else {
                right = Math.min(mMax, left + mReserve);
                left = right - mReserve;
            }
        }
        mLeftValue = left;
        mRightValue = right;
        invalidate();
        if (mListener != null) {
            mListener.onRangeChanged(this, mLeftValue, mRightValue, fromUser);
        }
    }

    private float snap(float v) {
        if (mCells <= 0) {
            return v;
        }
        float cell = (mMax - mMin) / mCells;
        return mMin + Math.round((v - mMin) / cell) * cell;
    }

    private float thumbRadius() {
        return Math.min(getHeight() / 2f, getResources().getDisplayMetrics().density * 12);
    }

    private float xOf(float value) {
        float r = thumbRadius();
        float w = getWidth() - getPaddingLeft() - getPaddingRight() - 2 * r;
        return getPaddingLeft() + r + w * (value - mMin) / (mMax - mMin);
    }

    private float valueAt(float x) {
        float r = thumbRadius();
        float w = getWidth() - getPaddingLeft() - getPaddingRight() - 2 * r;
        if (w <= 0) {
            return mMin;
        }
        return mMin + (x - getPaddingLeft() - r) / w * (mMax - mMin);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int h = (int) (getResources().getDisplayMetrics().density * 32);
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                resolveSize(h, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float cy = getHeight() / 2f;
        float r = thumbRadius();
        canvas.drawLine(getPaddingLeft() + r, cy, getWidth() - getPaddingRight() - r, cy, mLinePaint);
        float lx = xOf(mLeftValue);
        float rx = xOf(mRightValue);
        canvas.drawLine(lx, cy, rx, cy, mRangePaint);
        canvas.drawCircle(lx, cy, r, mThumbPaint);
        canvas.drawCircle(lx, cy, r, mLinePaint);
        canvas.drawCircle(rx, cy, r, mThumbPaint);
        canvas.drawCircle(rx, cy, r, mLinePaint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled()) {
            return false;
        }
        float x = event.getX();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDraggingLeft = Math.abs(x - xOf(mLeftValue)) <= Math.abs(x - xOf(mRightValue));
                if (getParent() != null) {
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                if (mListener != null) {
                    mListener.onStartTrackingTouch(this, mDraggingLeft);
                }
                moveThumb(x);
                return true;
            case MotionEvent.ACTION_MOVE:
                if (mDraggingLeft != null) {
                    moveThumb(x);
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (mDraggingLeft != null) {
                    moveThumb(x);
                    if (mListener != null) {
                        mListener.onStopTrackingTouch(this, mDraggingLeft);
                    }
                }
                mDraggingLeft = null;
                return true;
        }
        return super.onTouchEvent(event);
    }

    private void moveThumb(float x) {
        float v = valueAt(x);
        if (mDraggingLeft) {
            applyValues(Math.min(v, mRightValue), mRightValue, true);
        } else {
            applyValues(mLeftValue, Math.max(v, mLeftValue), true);
        }
    }
}
