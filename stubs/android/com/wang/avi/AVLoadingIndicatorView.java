// Stand-in for com.wang.avi.AVLoadingIndicatorView (library "AVLoadingIndicatorView" by 81813780), which
// no registry serves. Own code written from the app's calls; not the library's source.
package com.wang.avi;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/** A view that shows it is busy: three dots that grow in turn while the view is visible. */
public class AVLoadingIndicatorView extends View {

    private static final long STEP_MS = 150;
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int mStep;

    private final Runnable mTick = new Runnable() {
        @Override
        public void run() {
            mStep = (mStep + 1) % 3;
            invalidate();
            if (getVisibility() == VISIBLE && getWindowToken() != null) {
                postDelayed(this, STEP_MS);
            }
        }
    };

    public AVLoadingIndicatorView(Context context) {
        this(context, null);
    }

    public AVLoadingIndicatorView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AVLoadingIndicatorView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // The attrs are not read and the colour is always gray, whereas the library takes the
        // indicator's kind and colour from its XML attributes and also offers setters for them.
        mPaint.setColor(Color.GRAY);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int size = (int) (getResources().getDisplayMetrics().density * 40);
        setMeasuredDimension(resolveSize(size, widthMeasureSpec), resolveSize(size, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float w = getWidth();
        float h = getHeight();
        float r = Math.min(w / 8f, h / 2f);
        for (int i = 0; i < 3; i++) {
            float radius = i == mStep ? r : r * 0.6f;
            canvas.drawCircle(w * (i + 1) / 4f, h / 2f, radius, mPaint);
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        removeCallbacks(mTick);
        if (getVisibility() == VISIBLE) {
            postDelayed(mTick, STEP_MS);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        removeCallbacks(mTick);
        super.onDetachedFromWindow();
    }

    @Override
    protected void onVisibilityChanged(View changedView, int visibility) {
        super.onVisibilityChanged(changedView, visibility);
        removeCallbacks(mTick);
        if (visibility == VISIBLE && getVisibility() == VISIBLE && getWindowToken() != null) {
            postDelayed(mTick, STEP_MS);
        }
    }
}
