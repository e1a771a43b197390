// Stand-in for tech.linjiang.suitlines.SuitLines (library "SuitLines" by linjiang), which no registry
// serves. Own code written from the app's calls; not the library's source.
package tech.linjiang.suitlines;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * A line chart of the values fed to it, scaled to the view's height, one point per value from
 * left to right. With setLineForm(true) the area under the line is filled; the line is drawn in
 * the colours of setDefaultOneLineColor (a gradient when more than one is given).
 */
public class SuitLines extends View {

    private final List<Unit> mUnits = new ArrayList<>();
    private final Paint mLinePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mFillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int[] mColors = {Color.BLUE};
    private boolean mLineForm;

    public SuitLines(Context context) {
        this(context, null);
    }

    public SuitLines(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SuitLines(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mLinePaint.setStyle(Paint.Style.STROKE);
        mLinePaint.setStrokeWidth(getResources().getDisplayMetrics().density * 1.5f);
        mFillPaint.setStyle(Paint.Style.FILL);
    }

    /** Replaces the values shown and redraws. */
    public void feed(List<Unit> units) {
        mUnits.clear();
        if (units != null) {
            mUnits.addAll(units);
        }
        invalidate();
    }

    public void setLineForm(boolean lineForm) {
        mLineForm = lineForm;
        invalidate();
    }

    public void setDefaultOneLineColor(int[] colors) {
        if (colors != null && colors.length > 0) {
            mColors = colors.clone();
        }
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int n = mUnits.size();
        float left = getPaddingLeft();
        float top = getPaddingTop();
        float w = getWidth() - getPaddingLeft() - getPaddingRight();
        float h = getHeight() - getPaddingTop() - getPaddingBottom();
        if (n == 0 || w <= 0 || h <= 0) {
            return;
        }
        float max = 0;
        for (Unit u : mUnits) {
            max = Math.max(max, u.getValue());
        }
        if (max <= 0) {
            max = 1;
        }
        if (mColors.length > 1) {
            Shader shader = new LinearGradient(left, 0, left + w, 0, mColors, null, Shader.TileMode.CLAMP);
            mLinePaint.setShader(shader);
            mFillPaint.setShader(shader);
        } else {
            mLinePaint.setShader(null);
            mFillPaint.setShader(null);
            mLinePaint.setColor(mColors[0]);
            mFillPaint.setColor(mColors[0]);
        }
        Path line = new Path();
        float step = n > 1 ? w / (n - 1) : 0;
        for (int i = 0; i < n; i++) {
            float x = left + step * i;
            float y = top + h - h * mUnits.get(i).getValue() / max;
            if (i == 0) {
                line.moveTo(x, y);
            } else {
                line.lineTo(x, y);
            }
        }
        if (mLineForm) {
            Path fill = new Path(line);
            fill.lineTo(left + step * (n - 1), top + h);
            fill.lineTo(left, top + h);
            fill.close();
            mFillPaint.setAlpha(80);
            canvas.drawPath(fill, mFillPaint);
        }
        canvas.drawPath(line, mLinePaint);
    }
}
