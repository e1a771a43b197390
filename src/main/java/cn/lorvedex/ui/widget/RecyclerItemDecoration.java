/*
 * Gives each grid item a bottom gap of itemSpace, and a left gap of itemSpace except in the first
 * column. itemNum should be the column count; a value of 0 makes the modulo throw
 * ArithmeticException.
 */
package cn.lorvedex.ui.widget;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * 网格列表的 item 间距
 */
public class RecyclerItemDecoration extends RecyclerView.ItemDecoration {
    private int itemSpace;
    private int itemNum;

    public RecyclerItemDecoration(int space, int num) {
        this.itemSpace = space;
        this.itemNum = num;

    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        outRect.bottom = itemSpace;
        // 每行第一列不设置左边距
        if (parent.getChildLayoutPosition(view) % itemNum == 0) {
            outRect.left = 0;
        } else {
            outRect.left = itemSpace;
        }
    }
}
