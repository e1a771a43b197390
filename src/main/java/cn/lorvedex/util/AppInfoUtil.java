/*
 * Reads the app's own PackageInfo on each call and returns its versionCode or versionName;
 * getVersion and getAppVersion return the same code as getVersionCode.
 */
package cn.lorvedex.util;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

/**
 * The installed version of the app, from the package manager.
 */
public final class AppInfoUtil {

    private static PackageInfo packageInfo(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            // The app is looking up its own package, so the checked exception is rethrown
            // unchecked and callers need not catch it.
            throw new IllegalStateException(e);
        }
    }

    public static int getVersion(Context context) {
        return getVersionCode(context);
    }

    public static int getVersionCode(Context context) {
        return packageInfo(context).versionCode;
    }

    public static int getAppVersion(Context context) {
        return getVersionCode(context);
    }

    public static String getVersionName(Context context) {
        return packageInfo(context).versionName;
    }
}
