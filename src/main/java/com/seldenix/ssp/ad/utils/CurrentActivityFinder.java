/*
 * Finds the running Activity through reflection on the framework's activity thread and its
 * records, preferring a caller's weak reference. The static block looks up the reflective handles
 * once; any that cannot be found stay null. The lookups then fail inside the catch in
 * findActivityNotPaused, so callers get null.
 */
package com.seldenix.ssp.ad.utils;

import android.app.Activity;

import java.lang.ref.WeakReference;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.Map;

public class CurrentActivityFinder {

    public static final Class<?> activityThreadClass;
    public static final Method currentActivityThreadMethod;

    public static final Field activitiesField;

    public static final Class<?> activityRecordClass;
    public static final Field pausedField;
    public static final Field activityField;

    static {

        // Temporaries let each final field be assigned exactly once, even when a lookup throws
        // partway through.
        Class<?> tempActivityThreadClass = null;
        Method tempCurrentActivityThreadMethod = null;
        Field tempActivitiesField = null;

        try {
            // A failure in this block is swallowed silently, leaving all three thread handles
            // null.
            tempActivityThreadClass = Class.forName("android.app.ActivityThread");
            tempCurrentActivityThreadMethod = tempActivityThreadClass.getMethod("currentActivityThread");

            // The private mActivities field is opened with setAccessible because it is not part of
            // the public API.
            tempActivitiesField = tempActivityThreadClass.getDeclaredField("mActivities");
            tempActivitiesField.setAccessible(true);
        } catch (Exception ignored) {
        }

        activityThreadClass = tempActivityThreadClass;
        currentActivityThreadMethod = tempCurrentActivityThreadMethod;
        activitiesField = tempActivitiesField;

        Class<?> tempActivityRecordClass = null;
        Field tempPausedField = null;
        Field tempActivityField = null;

        try {
            // Unlike the block above, a failure here prints its stack trace before leaving these
            // handles null.
            tempActivityRecordClass = Class.forName("android.app.ActivityThread$ActivityClientRecord");

            tempPausedField = tempActivityRecordClass.getDeclaredField("paused");
            tempPausedField.setAccessible(true);

            tempActivityField = tempActivityRecordClass.getDeclaredField("activity");
            tempActivityField.setAccessible(true);
        } catch (Exception e) {
            e.printStackTrace();
        }

        activityRecordClass = tempActivityRecordClass;
        pausedField = tempPausedField;
        activityField = tempActivityField;
    }

    /**
     * Returns the referenced Activity if the reference and its target are both non-null. Otherwise
     * it falls back to the first non-paused Activity record, and returns null if neither is found.
     */
    public static Activity resolveActivity(WeakReference<Activity> activity) {
        // If the passed in Activity is a valid reference then use it.
        if (activity != null) {
            Activity actualActivity = activity.get();
            if (actualActivity != null) {
                return actualActivity;
            }
        }

        // Get the currently active Activity.
        Activity currentActivity = findActivityNotPaused();
        if (currentActivity != null) {
            return currentActivity;
        }
        return null;
    }

    /**
     * Reads the activity thread's record map and returns the Activity of the first record whose
     * paused flag is false. If several records are not paused, the map's iteration order decides
     * which one is returned.
     */
    public static Activity findActivityNotPaused() {
        try {
            // First we get the Activity thread object
            Object currentActivityThread = currentActivityThreadMethod.invoke(null);

            // Now we read the mActivities field
            Object resumedActivity = null;

            // The invoke above is a static call, so its target is null. A null handle from the
            // static block throws here or there, and the exception is caught.
            Map activities = (Map) activitiesField.get(currentActivityThread);

            for (Object activityRecord : activities.values()) {
                if (!pausedField.getBoolean(activityRecord)) {
                    // We've found a non-paused Activity
                    resumedActivity = activityRecord;
                    break;
                }
            }
            if (resumedActivity != null) {
                // We found an Activity, but it is still an ActivityRecord object.  We need the activity object instead.
                Activity currentActivity = (Activity) activityField.get(resumedActivity);
                return currentActivity;
            }
        } catch (Exception e) {
            // Eat exception since this is a best effort method.
        }

        return null;
    }
}
