/*
 * Draws nodesNum evenly spaced circles joined by line segments on one horizontal line, with an
 * optional title under each, and lets a tap select a node. Each setter stores its value and calls
 * invalidate, so onDraw repaints from nodesNum, currNodeNO and titles alone. nodeX supplies the
 * geometry that both onDraw and onTouchEvent use, so a tap maps to the node drawn under it.
 */
package cn.lorvedex.ui_business.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;

import cn.lorvedex.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 横向的多节点进度条：nodesNum 个节点等距排在一条线上，节点下面是 title。
 * 当前节点（currNodeNO）及之前的节点和线段用强调色画出，-1 表示没有选中。
 * 点击节点选中它，并通过 OnClickListener.onClick(position, title) 通知。
 */
public class MutiProgress extends View {

    private int nodesNum;
    private int currNodeNO = -1;
    private List<String> titles = new ArrayList<>();
    private OnClickListener mOnClickListener;

    private Paint linePaint;
    private Paint nodePaint;
    private Paint textPaint;
    private float nodeRadius;
    private float lineWidth;

    public MutiProgress(Context context) {
        this(context, null);
    }

    public MutiProgress(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MutiProgress(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        nodeRadius = dp(6);
        lineWidth = dp(2);
        linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        linePaint.setStrokeWidth(lineWidth);
        nodePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        nodePaint.setStyle(Paint.Style.FILL);
        textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 12, getResources().getDisplayMetrics()));
    }

    public interface OnClickListener {
        void onClick(int position, String text);
    }

    public void setOnClickListener(OnClickListener onClickListener) {
        this.mOnClickListener = onClickListener;
    }

    public void setNodesNum(int nodesNum) {
        this.nodesNum = nodesNum;
        invalidate();
    }

    /**
     * -1 表示没有选中的节点
     */
    public void setCurrNodeNO(int currNodeNO) {
        this.currNodeNO = currNodeNO;
        invalidate();
    }

    public void setTitle(List<String> titles) {
        this.titles = titles == null ? new ArrayList<String>() : titles;
        invalidate();
    }

    private float dp(float value) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }

    private float nodeX(int index) {
        // The content width is cut into nodesNum equal segments, and each node sits in the middle
        // of its own; e.g. width 300, no padding and 3 nodes give segment 100 and nodes at x 50,
        // 150 and 250.
        float segment = (float) (getWidth() - getPaddingLeft() - getPaddingRight()) / nodesNum;
        return getPaddingLeft() + segment * index + segment / 2f;
    }

    private float lineY() {
        return getPaddingTop() + nodeRadius + dp(8);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Drawing is skipped for zero or fewer nodes, since nodeX divides by nodesNum.
        if (nodesNum <= 0) {
            return;
        }
        int activeColor = getResources().getColor(R.color.T4);
        int normalColor = getResources().getColor(R.color.B3);
        float y = lineY();

        for (int i = 0; i < nodesNum - 1; i++) {
            // Segment i joins node i to node i+1 and is active only when node i+1 is at or before
            // the current node; with currNodeNO 1 only segment 0 is active, and with -1 none is.
            linePaint.setColor(i < currNodeNO ? activeColor : normalColor);
            canvas.drawLine(nodeX(i), y, nodeX(i + 1), y, linePaint);
        }
        for (int i = 0; i < nodesNum; i++) {
            boolean active = i <= currNodeNO;
            nodePaint.setColor(active ? activeColor : normalColor);
            canvas.drawCircle(nodeX(i), y, i == currNodeNO ? nodeRadius * 1.4f : nodeRadius, nodePaint);
            // Titles are optional per node: a shorter list or a null entry leaves that node
            // without text.
            if (i < titles.size() && titles.get(i) != null) {
                textPaint.setColor(i == currNodeNO ? activeColor : getResources().getColor(R.color.T3));
                // ascent is negative, so subtracting it pushes the baseline down by the text's
                // height above it, which puts the top of the text dp(6) below the enlarged node.
                canvas.drawText(titles.get(i), nodeX(i), y + nodeRadius * 1.4f + dp(6) - textPaint.ascent(), textPaint);
            }
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (nodesNum <= 0) {
            return super.onTouchEvent(event);
        }
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // Claiming ACTION_DOWN is what lets the view receive the later ACTION_UP.
                return true;
            case MotionEvent.ACTION_UP:
                float segment = (float) (getWidth() - getPaddingLeft() - getPaddingRight()) / nodesNum;
                // This uses the same segment width as nodeX, so dividing the tap x by it gives the
                // node index; e.g. segment 100 and x 180 give node 1.
                int position = (int) ((event.getX() - getPaddingLeft()) / segment);
                if (position >= 0 && position < nodesNum) {
                    // The node is selected and redrawn before the listener runs, and the listener
                    // gets null text when the title list has no entry for that node.
                    setCurrNodeNO(position);
                    if (mOnClickListener != null) {
                        mOnClickListener.onClick(position, position < titles.size() ? titles.get(position) : null);
                    }
                }
                return true;
        }
        return super.onTouchEvent(event);
    }
}
