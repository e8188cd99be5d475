/*
 * Keeps one process-wide list of live activities in a lazily created singleton, so other code can
 * enumerate them or close them all at once. finishAllActivities loops over a copy, so
 * removeActivity calls made while activities finish do not disturb the loop.
 */
package com.galneza.water.utils;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

/**
 * 记录当前存在的 Activity(由 MyApplication 的生命周期回调登记，包括第三方广告页)
 */
public class AppManager {

    public static AppManager instance;
    public final List<Activity> activityList = new ArrayList<>();

    public static synchronized AppManager getInstance() {
        if (instance == null) {
            instance = new AppManager();
        }
        return instance;
    }

    public void addActivity(Activity activity) {
        // The contains check keeps the same instance from being listed twice if it is added again.
        if (!activityList.contains(activity)) {
            activityList.add(activity);
        }
    }

    public void removeActivity(Activity activity) {
        activityList.remove(activity);
    }

    /**
     * 当前存在的 Activity(副本，可在遍历时 finish)
     */
    public List<Activity> getActivityList() {
        return new ArrayList<>(activityList);
    }

    /**
     * 结束所有 Activity
     */
    public void finishAllActivities() {
        for (Activity activity : new ArrayList<>(activityList)) {
            if (!activity.isFinishing()) {
                activity.finish();
            }
        }
        // The list is cleared even for activities that were already finishing, so it is empty
        // right after this call whether or not their callbacks have run yet.
        activityList.clear();
    }
}
