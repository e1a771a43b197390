/*
 * Gives each item of a horizontal RecyclerView its outer gaps: RecyclerView calls getItemOffsets
 * for every child during layout and adds the filled rectangle around that child.
 */
package cn.lorvedex.ui.widget;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * 横向房间列表的间距：leftRight 只加在相邻两个 item 之间（第一个 item 左边不加），
 * topBottom 加在每个 item 的上下。
 */
public class SpaceItemRoomDecoration extends RecyclerView.ItemDecoration {

    private int leftRight;
    private int topBottom;

    public SpaceItemRoomDecoration(int leftRight, int topBottom) {
        this.leftRight = leftRight;
        this.topBottom = topBottom;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // The check uses the adapter position, so only the item at position 0 has a left offset of
        // 0. With leftRight 8, items 1, 2 and 3 each get 8 on their left, which leaves 8 between
        // each pair and none before the first; the right side is never set.
        if (parent.getChildAdapterPosition(view) != 0) {
            outRect.left = leftRight;
        }
        outRect.top = topBottom;
        outRect.bottom = topBottom;
    }
}
