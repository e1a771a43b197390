package cn.lorvedex.util;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

/**
 * The screens of a multi-step flow (login, registration, phone change, booking) register here, so
 * that the last step can close the earlier ones by class or all at once. {@code activities} and
 * {@code activityList} are the same list.
 */
public final class ActivityStack {

    public static final List<Activity> activities = new ArrayList<>();
    public static final List<Activity> activityList = activities;

    public static void add(Activity activity) {
        activities.add(activity);
    }

    public static void addActivity(Activity activity) {
        activities.add(activity);
    }

    public static void push(Activity activity) {
        activities.add(activity);
    }

    /** Finishes every registered activity of this class and forgets it. */
    public static void finishActivity(Class<?> activityClass) {
        for (Activity activity : new ArrayList<>(activities)) {
            if (activity.getClass() == activityClass) {
                activities.remove(activity);
                activity.finish();
            }
        }
    }

    /** Finishes every registered activity and empties the list. */
    public static void finishAll() {
        List<Activity> all = new ArrayList<>(activities);
        activities.clear();
        for (Activity activity : all) {
            activity.finish();
        }
    }
}
