/*
 * A LinearLayoutManager that works out its own size from its item views, so a RecyclerView can
 * size itself to its content. onMeasure measures one item view for each adapter position and sums
 * the sizes along the scroll axis. It takes the cross-axis size from the first pass, then replaces
 * either dimension with the parent's size when that spec is EXACTLY. measureScrapChild returns its
 * result through the shared two-slot array.
 */
package cn.lorvedex.ui.widget;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

/**
 * @类 名： AutoLinearLayoutManager
 * @功能描述： 自动测量
 */
public class AutoLinearLayoutManager extends LinearLayoutManager {

    private static final String TAG = "AutoLinearLayoutManager";
    /**
     * Scratch buffer filled by measureScrapChild: slot 0 holds width plus left and right margins,
     * slot 1 holds height plus top and bottom margins; each call overwrites it.
     */
    private int[] mMeasuredDimension = new int[2];


    public AutoLinearLayoutManager(Context context) {
        super(context);
    }

    public AutoLinearLayoutManager(Context context, int orientation, boolean reverseLayout) {
        super(context, orientation, reverseLayout);
    }

    @Override
    public void onMeasure(RecyclerView.Recycler recycler, RecyclerView.State state, int widthSpec, int heightSpec) {
        final int widthMode = View.MeasureSpec.getMode(widthSpec);
        final int heightMode = View.MeasureSpec.getMode(heightSpec);
        final int widthSize = View.MeasureSpec.getSize(widthSpec);
        final int heightSize = View.MeasureSpec.getSize(heightSpec);
        int width = 0;
        int height = 0;
        // measureScrapChild always measures the item at position 0, so the total along the axis is
        // the item count times that item's size. For example, 4 items with a first item 50px tall
        // and 5px top and bottom margins give a height of 4 × 60 = 240.
        for (int i = 0; i < getItemCount(); i++) {
            measureScrapChild(recycler, i,
                    View.MeasureSpec.makeMeasureSpec(i, View.MeasureSpec.UNSPECIFIED),
                        View.MeasureSpec.makeMeasureSpec(i, View.MeasureSpec.UNSPECIFIED), mMeasuredDimension);

            if (getOrientation() == HORIZONTAL) {
                width = width + mMeasuredDimension[0];
                // The cross-axis size is taken from the first pass only, and an empty adapter
                // leaves both sizes at 0.
                if (i == 0) {
                    height = mMeasuredDimension[1];
                }
            } else {
                height = height + mMeasuredDimension[1];
                if (i == 0) {
                    width = mMeasuredDimension[0];
                }
            }
        }
        // Only EXACTLY replaces the summed size; AT_MOST and UNSPECIFIED keep the value from the
        // loop.
        switch (widthMode) {
            case View.MeasureSpec.EXACTLY:
                width = widthSize;
                break;
            default:
        }
        switch (heightMode) {
            case View.MeasureSpec.EXACTLY:

                height = heightSize;
                break;
            default:
        }

        setMeasuredDimension(width, height);
    }

    private void measureScrapChild(RecyclerView.Recycler recycler, int position, int widthSpec,
                                   int heightSpec, int[] measuredDimension) {
        try {
            View view = recycler.getViewForPosition(0);//始终按第一项测量
            if (view != null) {
                RecyclerView.LayoutParams lp = (RecyclerView.LayoutParams) view.getLayoutParams();

                int childWidthSpec = ViewGroup.getChildMeasureSpec(widthSpec,
                        getPaddingLeft() + getPaddingRight(), lp.width);
                int childHeightSpec = ViewGroup.getChildMeasureSpec(heightSpec,
                        getPaddingTop() + getPaddingBottom(), lp.height);
                view.measure(childWidthSpec, childHeightSpec);
                // Margins are added so that the summed totals include the space between items and
                // not just the views themselves.
                measuredDimension[0] = view.getMeasuredWidth() + lp.leftMargin + lp.rightMargin;
                measuredDimension[1] = view.getMeasuredHeight() + lp.bottomMargin + lp.topMargin;
                // The measured view goes back to the recycler so it can be reused for the real
                // layout pass.
                recycler.recycleView(view);
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }
}
