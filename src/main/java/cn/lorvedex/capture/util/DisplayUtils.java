package cn.lorvedex.capture.util;

import android.content.Context;

/**
 * Screen unit conversions for the scanner overlay.
 */
public final class DisplayUtils {

    /**
     * Converts dp to whole pixels, rounded to the nearest pixel.
     */
    public static int dp2px(Context context, int dp) {
        float density = context.getResources().getDisplayMetrics().density;
        return (int) (dp * density + 0.5f);
    }
}
