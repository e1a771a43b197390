/*
 * Gives list items fixed gaps according to the layout orientation, which is read from a
 * LinearLayoutManager. Along the scroll direction only the first item gets a leading gap, so gaps
 * between neighbours are not doubled; across it both sides always get the gap.
 */
package cn.lorvedex.ui.widget;

import android.graphics.Rect;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * 线性列表的 item 间距：leftRight 是横向间距，topBottom 是纵向间距。
 * 横向列表中第一个 item 左边也留 leftRight，纵向列表中第一个 item 上边也留 topBottom。
 */
public class SpaceItemDecoration extends RecyclerView.ItemDecoration {

    private int leftRight;
    private int topBottom;

    public SpaceItemDecoration(int leftRight, int topBottom) {
        this.leftRight = leftRight;
        this.topBottom = topBottom;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        // Layout managers that are not a LinearLayoutManager, or a missing one, fall through to
        // the vertical branch.
        boolean horizontal = parent.getLayoutManager() instanceof LinearLayoutManager
                && ((LinearLayoutManager) parent.getLayoutManager()).getOrientation() == LinearLayoutManager.HORIZONTAL;
        if (horizontal) {
            // Example for a vertical list with topBottom 10: item 0 gets 10 above and below, item
            // 1 only 10 below, so every gap between items is 10.
            if (position == 0) {
                outRect.left = leftRight;
            }
            outRect.right = leftRight;
            outRect.top = topBottom;
            outRect.bottom = topBottom;
        } else {
            if (position == 0) {
                outRect.top = topBottom;
            }
            outRect.bottom = topBottom;
            outRect.left = leftRight;
            outRect.right = leftRight;
        }
    }
}
