package cn.lorvedex.util;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Build;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import java.math.BigDecimal;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.Locale;

import cn.lorvedex.R;
import cn.lorvedex.TouApplication;

/**
 * Language, status bar and activity-stack helpers shared by the screens. The chosen language is
 * "sys_language" in the "sp_name" preferences; "-1" (the default) follows the system.
 */
public final class AppHelper {

    /** The system's language code, e.g. "zh" or "en". */
    public static String getSystemLocale() {
        return Resources.getSystem().getConfiguration().locale.getLanguage();
    }

    /** The language chosen in the app, or the system's when it follows the system. */
    public static String getSavedLanguage() {
        String saved = TouApplication.getAppContext().getSharedPreferences("sp_name", Context.MODE_PRIVATE)
                .getString("sys_language", "-1");
        return "-1".equals(saved) ? getSystemLocale() : saved;
    }

    public static String getLanguage() {
        return getSavedLanguage();
    }

    /** The code the server knows the language by: "in" is sent as "id". */
    public static String getLanguageCode() {
        return getSavedLanguage().equals("in") ? "id" : getSavedLanguage();
    }

    /** The name of the app's language, written in that language. */
    public static String getLanguageName(Context context) {
        switch (getSavedLanguage()) {
            case "zh":
                return context.getString(R.string.simplified_Chinese);
            case "ja":
                return context.getString(R.string.simplified_Japanese);
            case "ko":
                return context.getString(R.string.simplified_Korean);
            case "th":
                return context.getString(R.string.simplified_Thai);
            case "in":
                return context.getString(R.string.simplified_Indonesian);
            default:
                return context.getString(R.string.English);
        }
    }

    /** Applies a language code ("-1" for the system's) to the activity's resources. */
    public static void setLanguage(Activity activity, String language) {
        Locale locale;
        if (language == null || "-1".equals(language)) {
            locale = Resources.getSystem().getConfiguration().locale;
        } else if ("zh".equals(language)) {
            locale = Locale.SIMPLIFIED_CHINESE;
        } else {
            locale = new Locale(language);
        }
        Resources resources = activity.getResources();
        Configuration configuration = resources.getConfiguration();
        configuration.setLocale(locale);
        resources.updateConfiguration(configuration, resources.getDisplayMetrics());
    }

    public static String formatTwoDecimals(double value) {
        return BigDecimal.valueOf(value).setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString();
    }

    /**
     * The number in a price or rate field of the listing forms. Text that is not a number, such
     * as a lone ".", counts as 0.
     */
    public static float parseFloatOrZero(String text) {
        try {
            return Float.parseFloat(text);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /** UTF-8 bytes of a text, which the length counters of the listing forms show. */
    public static byte[] stringToBytes(String text) {
        return text.getBytes(StandardCharsets.UTF_8);
    }

    public static int getStatusBarHeight(Context context) {
        int id = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        return id > 0 ? context.getResources().getDimensionPixelSize(id) : 0;
    }

    public static void setTranslucentStatusBar(Activity activity) {
        activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
    }

    public static void setContentFitsSystemWindows(Activity activity) {
        ViewGroup content = activity.findViewById(android.R.id.content);
        if (content.getChildCount() > 0) {
            content.getChildAt(0).setFitsSystemWindows(true);
        }
    }

    /** Pushes a view below the translucent status bar. */
    public static void setStatusBarPadding(Activity activity, View view) {
        view.setPadding(view.getPaddingLeft(), view.getPaddingTop() + getStatusBarHeight(activity),
                view.getPaddingRight(), view.getPaddingBottom());
    }

    public static void setMargins(View view, int left, int top, int right, int bottom) {
        if (view.getLayoutParams() instanceof ViewGroup.MarginLayoutParams) {
            ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
            params.setMargins(left, top, right, bottom);
            view.requestLayout();
        }
    }

    /** Whether an activity of this class is in one of the app's tasks. */
    public static boolean isActivityRunning(Context context, Class<?> activityClass) {
        ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningTaskInfo> tasks = manager.getRunningTasks(100);
        for (ActivityManager.RunningTaskInfo task : tasks) {
            if (activityClass.getName().equals(task.baseActivity.getClassName())
                    || activityClass.getName().equals(task.topActivity.getClassName())) {
                return true;
            }
        }
        return false;
    }

    public static boolean isEitherActivityRunning(Context context, Class<?> first, Class<?> second) {
        return isActivityRunning(context, first) || isActivityRunning(context, second);
    }

    public static boolean isActivityInStack(Context context, Class<?> first, Class<?> second) {
        return isEitherActivityRunning(context, first, second);
    }
}
