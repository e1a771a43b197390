/*
 * Builds one TextView tab per title in a horizontal row and draws an indicator bar under the
 * current page, kept in step with a ViewPager through a page-change listener. onPageScrolled feeds
 * scroll, which sets the bar's x and scrolls the row, and onPageSelected recolors the titles; tab
 * clicks go the other way and set the pager's page. Tab width is the view width divided by
 * mVisibleTabCount, estimated from the screen width until the first layout and corrected in
 * onSizeChanged.
 */
package cn.lorvedex.ui_business.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.lorvedex.R;

import java.util.List;

/**
 * ViewPager 的标题指示器：一行标题（同时显示 visibleTabCount 个），当前页的标题高亮，
 * 下方的指示条跟随 ViewPager 滑动；标题多于 visibleTabCount 时整行跟着滚动。点击标题切换页面。
 */
public class MyViewPagerIndicator extends LinearLayout {

    /**
     * This is read whenever a tab width is computed, so it must be set before setTabItemTitles or
     * a size change to affect the tabs.
     */
    private int mVisibleTabCount = 4;
    private int mTabWidth;
    /**
     * The left edge of the indicator bar, in the same scrolled coordinates as the tabs, so
     * scrollTo moves the bar and the tabs together.
     */
    private float mTranslationX;
    private ViewPager mViewPager;
    private Paint mPaint;
    private float mIndicatorHeight;

    public MyViewPagerIndicator(Context context) {
        this(context, null);
    }

    public MyViewPagerIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setWillNotDraw(false);
        mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mPaint.setColor(getResources().getColor(R.color.T4));
        mPaint.setStyle(Paint.Style.FILL);
        mIndicatorHeight = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 2, getResources().getDisplayMetrics());
    }

    public void setVisibleTabCount(int count) {
        this.mVisibleTabCount = count;
    }

    public void setTabItemTitles(List<String> titles) {
        removeAllViews();
        if (titles == null) {
            return;
        }
        for (int i = 0; i < titles.size(); i++) {
            TextView tv = new TextView(getContext());
            LayoutParams lp = new LayoutParams(getTabWidth(), LayoutParams.MATCH_PARENT);
            tv.setLayoutParams(lp);
            tv.setGravity(Gravity.CENTER);
            tv.setText(titles.get(i));
            tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
            final int position = i;
            tv.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mViewPager != null) {
                        mViewPager.setCurrentItem(position);
                    }
                }
            });
            addView(tv);
        }
        // Highlights the pager's current page when a pager is attached, otherwise the first tab.
        highLightTextView(mViewPager != null ? mViewPager.getCurrentItem() : 0);
    }

    public void setViewPager(ViewPager viewPager, int pos) {
        this.mViewPager = viewPager;
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                scroll(position, positionOffset);
            }

            @Override
            public void onPageSelected(int position) {
                highLightTextView(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
        // The explicit scroll and highlight place the bar and set the colors at once instead of
        // waiting on the listener.
        viewPager.setCurrentItem(pos);
        scroll(pos, 0);
        highLightTextView(pos);
    }

    private int getTabWidth() {
        int width = getWidth() > 0 ? getWidth() : getResources().getDisplayMetrics().widthPixels;
        // Math.max keeps a zero or negative count from dividing by zero.
        return width / Math.max(1, mVisibleTabCount);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        mTabWidth = w / Math.max(1, mVisibleTabCount);
        for (int i = 0; i < getChildCount(); i++) {
            LayoutParams lp = (LayoutParams) getChildAt(i).getLayoutParams();
            if (lp.width != mTabWidth) {
                lp.width = mTabWidth;
                getChildAt(i).setLayoutParams(lp);
            }
        }
        if (mViewPager != null) {
            // Re-places the bar and the row using the new tab width.
            scroll(mViewPager.getCurrentItem(), 0);
        }
    }

    /**
     * 指示条移到 position + offset 处；标题超出可见个数时整行滚动，让当前标题保持在可见范围内
     */
    private void scroll(int position, float offset) {
        int tabWidth = mTabWidth > 0 ? mTabWidth : getTabWidth();
        // Example with 4 visible tabs, 6 tabs and width 100: position 2 with offset 0.5 puts the
        // bar at 250 and scrolls the row to 50; position 3 scrolls it to 100; positions 0 and 1
        // reset it to 0; positions 4 and 5 leave the scroll where it is, so the last tabs stay in
        // view.
        mTranslationX = tabWidth * (position + offset);
        if (getChildCount() > mVisibleTabCount && mVisibleTabCount > 1
                && position >= mVisibleTabCount - 2 && position < getChildCount() - 2) {
            scrollTo((position - (mVisibleTabCount - 2)) * tabWidth + (int) (tabWidth * offset), 0);
        } else if (position < mVisibleTabCount - 2) {
            scrollTo(0, 0);
        }
        invalidate();
    }

    private void highLightTextView(int position) {
        for (int i = 0; i < getChildCount(); i++) {
            View view = getChildAt(i);
            if (view instanceof TextView) {
                ((TextView) view).setTextColor(getResources().getColor(i == position ? R.color.T4 : R.color.T1));
            }
        }
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        int tabWidth = mTabWidth > 0 ? mTabWidth : getTabWidth();
        // The bar is drawn after the children, so it lies over the tab text as a strip one tab
        // wide along the bottom edge.
        canvas.drawRect(mTranslationX, getHeight() - mIndicatorHeight, mTranslationX + tabWidth, getHeight(), mPaint);
    }
}
