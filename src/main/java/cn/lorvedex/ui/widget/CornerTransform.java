/*
 * Glide transformation that center-crops the source into the target size and paints it with
 * rounded corners, optionally keeping chosen corners square. The radius and the corner flags feed
 * getId, so cached results differ for each setting.
 */
package cn.lorvedex.ui.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;

/**
 * Glide 圆角图片，可以指定哪些角不做圆角。radius 的单位是 px。
 * 图片先按 centerCrop 缩放到目标大小，再画圆角。
 */
public class CornerTransform extends BitmapTransformation {

    private float radius;
    private boolean exceptLeftTop, exceptRightTop, exceptLeftBottom, exceptRightBottom;

    public CornerTransform(Context context, int radius) {
        super(context);
        this.radius = radius;
    }

    /**
     * 传 true 的角保持直角
     */
    public void setExceptCorner(boolean leftTop, boolean rightTop, boolean leftBottom, boolean rightBottom) {
        this.exceptLeftTop = leftTop;
        this.exceptRightTop = rightTop;
        this.exceptLeftBottom = leftBottom;
        this.exceptRightBottom = rightBottom;
    }

    @Override
    protected Bitmap transform(BitmapPool pool, Bitmap toTransform, int outWidth, int outHeight) {
        // Glide may pass a non-positive size such as Target.SIZE_ORIGINAL; in that case the
        // source's own size is used.
        int width = outWidth > 0 ? outWidth : toTransform.getWidth();
        int height = outHeight > 0 ? outHeight : toTransform.getHeight();

        // Reuses a pooled bitmap when one is available and allocates a new one only if the pool
        // has none.
        Bitmap result = pool.get(width, height, Bitmap.Config.ARGB_8888);
        if (result == null) {
            result = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        }

        // centerCrop
        float scale = Math.max((float) width / toTransform.getWidth(), (float) height / toTransform.getHeight());
        // Example: a 200x100 source into 100x100 gives scale max(0.5, 1.0) = 1.0, dx = (100 - 200)
        // / 2 = -50 and dy = 0, so the middle 100 pixels of the width show.
        float dx = (width - toTransform.getWidth() * scale) / 2f;
        float dy = (height - toTransform.getHeight() * scale) / 2f;
        Matrix matrix = new Matrix();
        matrix.setScale(scale, scale);
        matrix.postTranslate(dx, dy);

        // CLAMP edges plus the local matrix let a single drawRoundRect paint the cropped image
        // without an intermediate bitmap.
        BitmapShader shader = new BitmapShader(toTransform, BitmapShader.TileMode.CLAMP, BitmapShader.TileMode.CLAMP);
        shader.setLocalMatrix(matrix);
        Paint paint = new Paint();
        paint.setShader(shader);
        paint.setAntiAlias(true);

        Canvas canvas = new Canvas(result);
        canvas.drawRoundRect(new RectF(0f, 0f, width, height), radius, radius, paint);

        // 不要圆角的角补上直角
        if (exceptLeftTop) {
            // Each square patch covers the radius-by-radius box in its corner with the same
            // shader, filling the area that the rounded edge left empty.
            canvas.drawRect(0f, 0f, radius, radius, paint);
        }
        if (exceptRightTop) {
            canvas.drawRect(width - radius, 0f, width, radius, paint);
        }
        if (exceptLeftBottom) {
            canvas.drawRect(0f, height - radius, radius, height, paint);
        }
        if (exceptRightBottom) {
            canvas.drawRect(width - radius, height - radius, width, height, paint);
        }
        return result;
    }

    @Override
    public String getId() {
        // Built from the class name, the radius and all four flags; radius 10 with only left-top
        // kept square appends 10.0truefalsefalsefalse.
        return getClass().getName() + radius + exceptLeftTop + exceptRightTop + exceptLeftBottom + exceptRightBottom;
    }
}
