/*
 * Routes every logging method to log, which writes a debug-level Logcat line only while the static
 * isDebug flag is true; setting the flag to false at runtime silences all of them at once.
 */
package com.galneza.water.utils;

import android.util.Log;

/**
 * 日志工具，各个方法名都是同一种调试日志(tag, msg)
 */
public class LogUtils {

    /** 是否输出日志 */
    public static boolean isDebug = true;

    public static void log(String tag, String msg) {
        if (isDebug) {
            // String.valueOf turns a null message into the text "null" before it reaches Log.d.
            Log.d(tag, String.valueOf(msg));
        }
    }

    public static void debug(String tag, String msg) {
        log(tag, msg);
    }

    public static void d(String tag, String msg) {
        log(tag, msg);
    }

    public static void v(String tag, String msg) {
        log(tag, msg);
    }

    public static void logDebug(String tag, String msg) {
        log(tag, msg);
    }

    public static void logDetail(String tag, String msg) {
        log(tag, msg);
    }

    public static void logInfo(String tag, String msg) {
        log(tag, msg);
    }

    public static void logTagged(String tag, String msg) {
        log(tag, msg);
    }

    public static void logWithTag(String tag, String msg) {
        log(tag, msg);
    }

    /**
     * The same debug log as log, with the same tag and message; nothing else happens here.
     */
    public static void backgroundColor(String tag, String msg) {
        log(tag, msg);
    }
}
