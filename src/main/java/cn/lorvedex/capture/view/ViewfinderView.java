/*
 * Draws the scanning overlay over the camera preview: a mask around the framing rectangle from the
 * CameraManager, then either a translucent result bitmap or a border image, hint text and a moving
 * scan-line image. Nothing is drawn until setCameraManager has supplied a manager whose two
 * framing rectangles are both non-null. While no result bitmap is held, each draw asks for a
 * redraw of the frame area 80 ms later, which animates the scan line. A single Paint is shared by
 * every drawing step, so each step sets its own color and alpha. Candidate points arrive through
 * addPossibleResultPoint under a lock on the list.
 */
package cn.lorvedex.capture.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;

import cn.lorvedex.R;
import cn.lorvedex.capture.camera.CameraManager;
import cn.lorvedex.capture.util.DisplayUtils;

import com.google.zxing.ResultPoint;

import java.util.ArrayList;
import java.util.List;

public final class ViewfinderView extends View {

    private static final int[] ALPHA_STEPS = { 0, 64, 128, 192, 255, 192, 128,
            64 };
    private final int padding = 10;

    private CameraManager cameraManager;
    private final Paint paint;
    private Bitmap resultBitmap;
    private final int maskColor;
    private final int resultColor;
    private final int laserColor;
    private final int resultPointColor;
    private final int labelColor;
    /**
     * Current top of the scan line in canvas pixels; 0 means it has not been placed, and
     * drawScanLine then starts it at frame.top.
     */
    private int scanLineY;
    private int pendingCount;
    /**
     * Starts with capacity 5; addPossibleResultPoint trims it so that after each add it holds at
     * most 20 entries.
     */
    private List<ResultPoint> possibleResultPoints;
    private List<ResultPoint> lastResultPoints;

    private final Context context;
    /**
     * Both images are decoded once in the constructor and stretched to a target rectangle on every
     * draw.
     */
    Bitmap laserBitmap;
    Bitmap borderBitmap;

    public ViewfinderView(Context context, AttributeSet attrs) {
        super(context, attrs);

        this.context = context;
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        Resources resources = getResources();
        maskColor = resources.getColor(R.color.viewfinder_mask);
        resultColor = resources.getColor(R.color.result_view);
        laserColor = resources.getColor(R.color.viewfinder_laser);

        resultPointColor = resources.getColor(R.color.possible_result_points);
        labelColor = resources.getColor(R.color.status_text);
        pendingCount = 0;
        possibleResultPoints = new ArrayList<ResultPoint>(5);
        lastResultPoints = null;
        laserBitmap = BitmapFactory.decodeResource(resources,
                R.mipmap.scan_img_line);
        borderBitmap = BitmapFactory.decodeResource(resources,
                R.mipmap.scan_img_border);

    }

    public void setCameraManager(CameraManager cameraManager) {
        this.cameraManager = cameraManager;
    }

    @SuppressLint("DrawAllocation")
    @Override
    public void onDraw(Canvas canvas) {
        if (cameraManager == null) {
            return; // not ready yet, early draw before done configuring
        }
        Rect frame = cameraManager.getFramingRect();
        Rect previewFrame = cameraManager.getFramingRectInPreview();
        // Either rectangle can be null until the camera is configured; the draw then ends with
        // nothing painted.
        if (frame == null || previewFrame == null) {
            return;
        }
        int width = canvas.getWidth();
        int height = canvas.getHeight();
        // 绘制扫描框外的遮罩，分四个区域绘制
        paint.setColor(resultBitmap != null ? resultColor : maskColor);
        // The four rectangles cover the areas above, left of, right of and below the frame, and
        // the +1 offsets leave the frame's own edge rows and columns unmasked: for frame
        // (100,200,500,600) the side strips span rows 200 to 600 and the bottom band starts at row
        // 601.
        canvas.drawRect(0, 0, width, frame.top, paint);
        canvas.drawRect(0, frame.top, frame.left, frame.bottom + 1, paint);
        canvas.drawRect(frame.right + 1, frame.top, width, frame.bottom + 1,
                paint);
        canvas.drawRect(0, frame.bottom + 1, width, height, paint);

        if (resultBitmap != null) {
            // Draw the result bitmap over the scanning rectangle
            paint.setAlpha(160);
            // A null source rectangle scales the whole result bitmap into the frame, drawn at
            // alpha 160 of 255.
            canvas.drawBitmap(resultBitmap, null, frame, paint);
        } else {

            // Each helper resets alpha to 255 first, because the paint still carries the mask
            // color's alpha from the step above.
            drawBorder(canvas, frame);
            drawHintText(canvas, frame, width);
            // The line moves 10 px per draw and a redraw is requested every 80 ms, so it travels
            // about 125 px per second.
            drawScanLine(canvas, frame);

            // 只刷新扫描框的内容，其他地方不刷新
            postInvalidateDelayed(80L, frame.left - 6,
                    frame.top - 6, frame.right + 6,
                    frame.bottom + 6);
        }
    }

    private void drawBorder(Canvas canvas, Rect frame) {
        paint.setAlpha(255);
        // The border image is stretched over the frame grown by 20 px on every side: frame
        // (100,200,500,600) gives (80,180,520,620).
        Rect borderRect = new Rect();
        borderRect.left = frame.left - 20;
        borderRect.top = frame.top - 20;
        borderRect.right = frame.right + 20;
        borderRect.bottom = frame.bottom + 20;
        canvas.drawBitmap(borderBitmap, null, borderRect, paint);

    }

    // 第二步：绘制扫描框下方的提示文字
    private void drawHintText(Canvas canvas, Rect frame, int canvasWidth) {
        paint.setAlpha(255);
        String tip =  getResources().getString(
                R.string.capture_bottom_desc);


        // The baseline is frame.bottom plus 16 dp plus the 45 px text size.
        int spaceDistance = DisplayUtils.dp2px(context, 16);
        paint.setColor(labelColor);
        // The size is in raw pixels and is not scaled by screen density.
        paint.setTextSize(45);
        // 绘制起始位置x为(containerWidth - textWidth)/2
        int textWidth = (int) paint.measureText(tip);
        // Centres the text on the canvas: a 1080 px canvas and 600 px of text give x = 240; text
        // wider than the canvas gets a negative start and is cut off on both sides.
        int startPoint = (canvasWidth - textWidth) / 2;
        canvas.drawText(tip,
                startPoint,
                0 + frame.bottom + spaceDistance + 45, paint);

    }

    // 第三步：绘制可移动的扫描线
    private void drawScanLine(Canvas canvas, Rect frame) {
        paint.setAlpha(255);
        // A zero position means the line has not been placed yet, so it starts at the frame top.
        if (scanLineY == 0)
            scanLineY = frame.top;

        // At or past the bottom the line wraps to the top, otherwise it steps down 10 px: with top
        // 200 and bottom 600 it runs 210, 220, … 600, then 200, then 210 again.
        if (scanLineY >= frame.bottom) {
            scanLineY = frame.top;
        } else {
            scanLineY = scanLineY + 10;
        }
        Rect lineRect = new Rect();
        lineRect.left = frame.left;
        lineRect.right = frame.right;
        lineRect.top = scanLineY;
        // The line is 5 px tall, with the laser image stretched across the full frame width.
        lineRect.bottom = scanLineY + 5;
        canvas.drawBitmap(laserBitmap, null, lineRect, paint);
    }

    /**
     * Clears the field before recycling, so the next draw sees null and shows the scanning overlay
     * instead of the result; invalidate schedules that draw.
     */
    public void recycleResultBitmap() {
        Bitmap bitmap = resultBitmap;
        resultBitmap = null;
        if (bitmap != null) {
            bitmap.recycle();
        }
        invalidate();
    }

    public void addPossibleResultPoint(ResultPoint point) {
        List<ResultPoint> points = possibleResultPoints;
        // The lock is the list object itself, so any other code touching the list needs the same
        // lock.
        synchronized (points) {
            points.add(point);
            int size = points.size();
            // Past 20 entries only the newest 10 are kept: at 21 points, subList(0, 11) removes
            // the 11 oldest.
            if (size > 20) {
                // trim it
                points.subList(0, size - 10).clear();
            }
        }
    }

}
