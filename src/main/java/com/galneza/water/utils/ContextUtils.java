/*
 * Decides whether a context can still drive UI work. It unwraps ContextWrapper layers down to an
 * Activity and checks that the Activity is neither finishing nor destroyed. A context that never
 * reaches an Activity, such as the application context, counts as valid.
 */
package com.galneza.water.utils;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;

/**
 * Context 工具
 */
public class ContextUtils {

    /**
     * context 是否还能用来加载图片/显示界面：为空或所属 Activity 已结束/销毁时返回 false
     */
    public static boolean isContextValid(Context context) {
        if (context == null) {
            return false;
        }
        Context base = context;
        while (!(base instanceof Activity) && base instanceof ContextWrapper) {
            Context next = ((ContextWrapper) base).getBaseContext();
            // Stopping on a null or self-referencing base keeps the loop from spinning forever on
            // a malformed wrapper chain.
            if (next == null || next == base) {
                break;
            }
            base = next;
        }
        if (base instanceof Activity) {
            Activity activity = (Activity) base;
            return !activity.isFinishing() && !activity.isDestroyed();
        }
        return true;
    }
}
