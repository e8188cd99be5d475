/*
 * Gives access to a lazily created singleton whose LifecycleSupport returns a
 * LifecycleRequestManager for an activity, keyed through FragmentMap.forActivity. It also provides
 * a check for whether an activity is finished or destroyed, and a flag for whether lifecycle
 * support is available.
 */
package com.github.renratia.androidlifecycle;

import android.app.Activity;
import android.os.Build;

import androidx.annotation.NonNull;

import com.github.renratia.androidlifecycle.lifemap.FragmentMap;
import com.github.renratia.androidlifecycle.manager.LifecycleRequestManager;

public class LifecycleRetriever {

    public static volatile LifecycleRetriever instance;
    public LifecycleSupport fragmentHolder = new LifecycleSupport();

    public static LifecycleRequestManager get(@NonNull Activity activity) {
        return getInstance().fragmentHolder.requestManager(activity, FragmentMap.forActivity(activity));
    }

    public static boolean isDestroyed(Activity activity) {
        // Null or finishing activities count as destroyed. isDestroyed is only checked on API 17
        // and up, where it exists.
        return activity == null || activity.isFinishing() || (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1 && activity.isDestroyed());
    }

    public static boolean isSupported() {
        return LifecycleSupport.supported;
    }

    /**
     * Double-checked locking: volatile makes sure a thread that skips the lock sees a fully built
     * instance, and the second check inside the lock stops two instances from being created.
     */
    public static LifecycleRetriever getInstance() {
        if (instance == null) {
            synchronized (LifecycleRetriever.class) {
                if (instance == null) {
                    instance = new LifecycleRetriever();
                }
            }
        }
        return instance;
    }
}
