/*
 * Detects a translucent or floating window theme by reading two theme attributes. fixOrientation
 * then sets the requested orientation to unspecified by writing, through reflection, into the base
 * Activity's private activity info. A caller checks the theme first and applies the fix only when
 * it matches.
 */
package com.galneza.water.utils;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.content.res.TypedArray;

import java.lang.reflect.Field;

/**
 * Android 8.0 上透明/浮窗主题的 Activity 固定方向会崩溃("Only fullscreen opaque activities can
 * request orientation")：检测这种主题，并在 super.onCreate 前把方向改为未指定。
 */
public class ActivityOrientationUtils {

    /**
     * 当前主题是否为透明或浮窗
     */
    public static boolean isTranslucentOrFloating(Activity activity) {
        // Indexes 0 and 1 follow the order of the two attributes requested here; an attribute that
        // is absent reads as false.
        TypedArray ta = activity.obtainStyledAttributes(new int[]{
                android.R.attr.windowIsTranslucent,
                android.R.attr.windowIsFloating});
        try {
            return ta.getBoolean(0, false) || ta.getBoolean(1, false);
        } finally {
            // Recycling in finally returns the typed array even if a read throws.
            ta.recycle();
        }
    }

    /**
     * 把 Activity 的请求方向改为 SCREEN_ORIENTATION_UNSPECIFIED，成功返回 true
     */
    public static boolean fixOrientation(Activity activity) {
        try {
            // Any reflection failure, such as the field being absent or inaccessible on some
            // platform version, ends in the catch and returns false, leaving the orientation
            // unchanged.
            Field field = Activity.class.getDeclaredField("mActivityInfo");
            field.setAccessible(true);
            ActivityInfo info = (ActivityInfo) field.get(activity);
            if (info == null) {
                return false;
            }
            info.screenOrientation = ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED;
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }
}
