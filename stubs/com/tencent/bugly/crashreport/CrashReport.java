// Stand-in for Bugly's com.tencent.bugly.crashreport.CrashReport: no crash upload here; it records the app id, user id and device model it is given.
package com.tencent.bugly.crashreport;

import android.content.Context;

public class CrashReport {
    private static String appId;
    private static boolean debug;
    private static String userId;
    private static String deviceModel;

    public static void initCrashReport(Context context, String id, boolean isDebug) {
        appId = id;
        debug = isDebug;
    }

    public static void setUserId(Context context, String id) {
        userId = id;
    }

    public static void setDeviceModel(Context context, String model) {
        deviceModel = model;
    }

    // What was recorded (for tests; the app does not read these).

    public static String getAppId() {
        return appId;
    }

    public static boolean isDebug() {
        return debug;
    }

    public static String getUserId() {
        return userId;
    }

    public static String getDeviceModel() {
        return deviceModel;
    }
}
