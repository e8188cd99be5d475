// Stand-in for Bugly's com.tencent.bugly.crashreport.CrashReport: no crash reporting here.
package com.tencent.bugly.crashreport;

import android.content.Context;

public class CrashReport {

    /**
     * Does nothing here; Bugly itself starts crash capture.
     */
    public static void initCrashReport(Context context, String id, boolean isDebug) {
    }

    public static void setUserId(Context context, String id) {
    }

    public static void setDeviceModel(Context context, String model) {
    }
}
