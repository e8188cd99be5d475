package com.seldenix.ssp.ad.utils;

import android.util.Log;

/**
 * Helper for logging. Messages are written only while {@link #enabled} is set.
 */
public class LogHelper extends Thread {
    public static final String tag = LogHelper.class.getSimpleName();

    // switches all logging of this helper on or off
    public static boolean enabled = false;

    public static void info(Object object, String msg) {
        if (enabled) {
            Log.i(getPureClassName2(object), "" + msg);
        }
    }

    public static void error(Object object, String msg) {
        if (enabled) {
            Log.e("" + getPureClassName2(object), "" + msg);
        }
    }

    public static void debug(Object object, String msg) {
        if (enabled) {
            Log.d(getPureClassName2(object), "" + msg);
        }
    }

    /**
     * Builds a log tag from the simple class name of the object, or from the text itself for a String.
     */
    public static String getPureClassName2(Object object) {
        if (object == null) {
            Log.e(tag, "getPureClassName() : object is null.");
            return null;
        }
        String fullClassName = object.getClass().getName();
        if ("java.lang.String".equals(fullClassName)) {
            // A String argument is used as the tag suffix itself, so callers can pass a tag text
            // instead of an object.
            return AD_ALLIANCE_SDK + object.toString();
        } else {
            int lastIndex = fullClassName.lastIndexOf('.');
            // Keeps only the part after the last dot; nested classes keep their "$" suffix, e.g.
            // "Outer$Inner".
            if (lastIndex > 0) {
                return AD_ALLIANCE_SDK + fullClassName.substring(lastIndex + 1);
            } else {
                return AD_ALLIANCE_SDK + fullClassName;
            }
        }
    }

    public static final String AD_ALLIANCE_SDK = "AD_ALLIANCE_SDK_";

}
