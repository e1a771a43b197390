/*
 * ScrollView that passes each vertical scroll position change to one optional listener, and offers
 * a vertical-only smooth scroll.
 */
package cn.lorvedex.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

/**
 * 滚动时通过 OnScrollListener.onScroll 报告当前的 scrollY，
 * smoothScrollToY 平滑滚动到指定位置。
 */
public class CustomScrollView extends ScrollView {

    private OnScrollListener mOnScrollListener;

    public CustomScrollView(Context context) {
        super(context);
    }

    public CustomScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CustomScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Replaces any earlier listener; passing null stops the callbacks.
     */
    public void setScrolListener(OnScrollListener onScrollListener) {
        this.mOnScrollListener = onScrollListener;
    }

    /**
     * 自动滚动到 y
     */
    public void smoothScrollToY(int y) {
        // x is held at 0, and the scroll animates instead of jumping.
        smoothScrollTo(0, y);
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        if (mOnScrollListener != null) {
            // Only the new top offset t is reported; the horizontal and old values are dropped.
            mOnScrollListener.onScroll(t);
        }
    }

    public interface OnScrollListener {
        void onScroll(int scrollY);
    }
}
