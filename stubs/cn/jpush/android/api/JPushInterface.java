// Stand-in for JPush's cn.jpush.android.api.JPushInterface: no push service here; it records the alias the app hands it.
package cn.jpush.android.api;

import android.content.Context;

public class JPushInterface {
    private static String alias;

    public static void setDebugMode(boolean debug) {
    }

    public static void init(Context context) {
    }

    /** Records the alias this device is to be reached by; sequence tags the request. */
    public static void setAlias(Context context, int sequence, String newAlias) {
        // Only stored here; JPush registers the alias with its server asynchronously.
        alias = newAlias;
    }

    public static void onResume(Context context) {
    }

    /** The alias recorded (for tests; the app does not read it). */
    public static String getAlias() {
        return alias;
    }
}
