// Stand-in for the CJ ad SDK's logger (cj.mobile.core.AdLog).
package cj.mobile.core;

import android.util.Log;

public class AdLog {
    private static final String TAG = "CJ";

    public static void debug(String tag, String msg) {
        Log.d(TAG, tag + ": " + msg);
    }

    public static void info(String tag, String msg) {
        Log.i(TAG, tag + ": " + msg);
    }
}
