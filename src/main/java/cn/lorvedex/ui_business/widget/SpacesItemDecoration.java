/*
 * Offsets are computed per item from the layout manager's span count. Two neighbouring items each
 * add space, so inner gaps are twice space wide while the outer edges get it once.
 */
package cn.lorvedex.ui_business.widget;

import android.graphics.Rect;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * 网格列表的 item 间距：每个 item 左右下各留 space，第一行上边也留 space。
 */
public class SpacesItemDecoration extends RecyclerView.ItemDecoration {

    private int space;

    public SpacesItemDecoration(int space) {
        this.space = space;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        outRect.left = space;
        outRect.right = space;
        outRect.bottom = space;
        int spanCount = 1;
        if (parent.getLayoutManager() instanceof GridLayoutManager) {
            spanCount = ((GridLayoutManager) parent.getLayoutManager()).getSpanCount();
        }
        // With a span count of 3, adapter positions 0 to 2 form the first row; a non-grid manager
        // counts as one column, so only position 0 gets top space.
        if (parent.getChildAdapterPosition(view) < spanCount) {
            outRect.top = space;
        }
    }
}
