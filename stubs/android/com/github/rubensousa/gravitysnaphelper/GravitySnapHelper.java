// Stand-in for com.github.rubensousa.gravitysnaphelper.GravitySnapHelper (library "GravitySnapHelper" by
// Rúben Sousa), which no registry serves in its support-library form. Own code written from the app's
// calls; not the library's source.
package com.github.rubensousa.gravitysnaphelper;

import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.LinearSnapHelper;
import android.support.v7.widget.OrientationHelper;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;

/**
 * A LinearSnapHelper that snaps the item nearest the start (Gravity.START/TOP) or the end
 * (Gravity.END/BOTTOM) of the list to that edge, instead of to the centre.
 */
public class GravitySnapHelper extends LinearSnapHelper {

    private final int mGravity;
    private OrientationHelper mHorizontalHelper;
    private OrientationHelper mVerticalHelper;

    public GravitySnapHelper(int gravity) {
        mGravity = gravity;
    }

    /**
     * The app attaches a new helper each time it binds a list that may already have one (the home
     * page header): the new helper takes the list over from the earlier one.
     */
    @Override
    public void attachToRecyclerView(RecyclerView recyclerView) {
        if (recyclerView != null) {
            recyclerView.setOnFlingListener(null);
        }
        super.attachToRecyclerView(recyclerView);
    }

    private boolean snapToEnd() {
        return mGravity == Gravity.END || mGravity == Gravity.RIGHT || mGravity == Gravity.BOTTOM;
    }

    private OrientationHelper helper(RecyclerView.LayoutManager lm) {
        if (lm.canScrollHorizontally()) {
            if (mHorizontalHelper == null || mHorizontalHelper.getLayoutManager() != lm) {
                mHorizontalHelper = OrientationHelper.createHorizontalHelper(lm);
            }
            return mHorizontalHelper;
        }
        if (mVerticalHelper == null || mVerticalHelper.getLayoutManager() != lm) {
            mVerticalHelper = OrientationHelper.createVerticalHelper(lm);
        }
        return mVerticalHelper;
    }

    @Override
    public int[] calculateDistanceToFinalSnap(@NonNull RecyclerView.LayoutManager lm, @NonNull View targetView) {
        int[] out = new int[2];
        OrientationHelper h = helper(lm);
        int distance = snapToEnd()
                ? h.getDecoratedEnd(targetView) - h.getEndAfterPadding()
                : h.getDecoratedStart(targetView) - h.getStartAfterPadding();
        if (lm.canScrollHorizontally()) {
            out[0] = distance;
        } else {
            out[1] = distance;
        }
        return out;
    }

    @Override
    public View findSnapView(RecyclerView.LayoutManager lm) {
        if (!(lm instanceof LinearLayoutManager)) {
            return super.findSnapView(lm);
        }
        LinearLayoutManager llm = (LinearLayoutManager) lm;
        OrientationHelper h = helper(lm);
        View best = null;
        int bestDistance = Integer.MAX_VALUE;
        for (int i = 0; i < llm.getChildCount(); i++) {
            View child = llm.getChildAt(i);
            int distance = snapToEnd()
                    ? Math.abs(h.getDecoratedEnd(child) - h.getEndAfterPadding())
                    : Math.abs(h.getDecoratedStart(child) - h.getStartAfterPadding());
            if (distance < bestDistance) {
                bestDistance = distance;
                best = child;
            }
        }
        return best;
    }
}
