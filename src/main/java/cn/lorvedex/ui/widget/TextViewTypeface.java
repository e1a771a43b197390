/*
 * Loads a typeface from the app's assets and applies it to a text view; each constructor calls the
 * static helper after super has read the XML attributes, so the bundled bold font replaces any
 * typeface those attributes set.
 */
package cn.lorvedex.ui.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * 使用 assets/fonts/DIN-Bold.otf 字体的 TextView；
 * setTextViewTypeface 给任意 TextView（包括 EditText）设置 assets 里的字体。
 */
@SuppressLint("AppCompatCustomView")
public class TextViewTypeface extends TextView {

    private static final String DEFAULT_FONT = "fonts/DIN-Bold.otf";

    public TextViewTypeface(Context context) {
        super(context);
        setTextViewTypeface(this, context, DEFAULT_FONT);
    }

    public TextViewTypeface(Context context, AttributeSet attrs) {
        super(context, attrs);
        setTextViewTypeface(this, context, DEFAULT_FONT);
    }

    public TextViewTypeface(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setTextViewTypeface(this, context, DEFAULT_FONT);
    }

    /**
     * path 是 assets 下的字体路径，如 "fonts/DIN-Bold.otf"
     */
    public static void setTextViewTypeface(TextView textView, Context context, String path) {
        // path is relative to the assets root; Typeface.createFromAsset throws a RuntimeException
        // when no asset exists there, so a wrong path fails as soon as the view is built.
        Typeface typeface = Typeface.createFromAsset(context.getAssets(), path);
        textView.setTypeface(typeface);
    }
}
