/*
 * Decides, for each touch gesture, whether a vertical scroll view takes it from its children, and
 * forwards every scroll-position change to one optional listener. onInterceptTouchEvent sums the
 * absolute horizontal and vertical travel since the last down event. It declines to intercept
 * while horizontal travel leads, so a horizontally paging child keeps the gesture; otherwise
 * ScrollView's own interception decides. onScrollChanged reports the new top offset after the
 * parent has updated its own state.
 */
package cn.lorvedex.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ScrollView;

/**
 * 顶部有轮播图(ViewPager)的 ScrollView：横向滑动交给 ViewPager，
 * 纵向滚动时通过 OnScrollListener.onScroll 报告当前的 scrollY。
 */
public class ViewPagerScroller extends ScrollView {

    private OnScrollListener mOnScrollListener;
    /**
     * Summed travel and last pointer position of the current gesture; reset on each down event and
     * read only inside onInterceptTouchEvent.
     */
    private float xDistance, yDistance, xLast, yLast;

    public ViewPagerScroller(Context context) {
        super(context);
    }

    public ViewPagerScroller(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ViewPagerScroller(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setScrolListener(OnScrollListener onScrollListener) {
        this.mOnScrollListener = onScrollListener;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // A new gesture counts from zero, so travel from an earlier gesture never affects
                // the comparison.
                xDistance = yDistance = 0f;
                xLast = ev.getX();
                yLast = ev.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                final float curX = ev.getX();
                final float curY = ev.getY();
                // Absolute deltas are summed, so back-and-forth movement still counts: moving
                // right 10 and then left 10 adds 20 to xDistance.
                xDistance += Math.abs(curX - xLast);
                yDistance += Math.abs(curY - yLast);
                xLast = curX;
                yLast = curY;
                // 横向滑动不拦截，留给 ViewPager
                if (xDistance > yDistance) {
                    // Returning false leaves the event with the child. For example, moves
                    // totalling x 30 and y 12 stay with the child, while x 5 and y 20 fall through
                    // to ScrollView.
                    return false;
                }
                break;
        }
        // Down events and moves where vertical travel leads reach ScrollView, which records the
        // down position it needs to start its own drag later.
        return super.onInterceptTouchEvent(ev);
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        if (mOnScrollListener != null) {
            // t is the new vertical scroll offset in pixels; the listener is optional and is set
            // through setScrolListener.
            mOnScrollListener.onScroll(t);
        }
    }

    public interface OnScrollListener {
        void onScroll(int scrollY);
    }
}
