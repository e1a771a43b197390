/*
 * A GridView that measures its height as if it had no limit, so every row is laid out at full
 * height instead of scrolling.
 */
package cn.lorvedex.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.GridView;

public class ItemGridView extends GridView {
    public ItemGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ItemGridView(Context context) {
        super(context);
    }

    public ItemGridView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {

        // 以 AT_MOST 和最大尺寸测量高度，使所有条目全部展开显示
        int expandSpec = View.MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, View.MeasureSpec.AT_MOST);

        // Only the height is overridden and the width spec passes through unchanged; shifting
        // MAX_VALUE right by 2 keeps the size within the 30 bits a MeasureSpec leaves after its 2
        // mode bits.
        super.onMeasure(widthMeasureSpec, expandSpec);

    }
}
