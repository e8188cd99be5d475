// Stand-in for JPush's cn.jpush.android.api.JPushInterface: no push service here; it records what the app hands it.
package cn.jpush.android.api;

import android.content.Context;

public class JPushInterface {
    private static boolean debugMode;
    private static boolean initialized;
    private static boolean resumed;
    private static String alias;
    private static int aliasSequence;

    public static void setDebugMode(boolean debug) {
        debugMode = debug;
    }

    public static void init(Context context) {
        initialized = true;
    }

    /** Records the alias this device is to be reached by; sequence tags the request. */
    public static void setAlias(Context context, int sequence, String newAlias) {
        aliasSequence = sequence;
        alias = newAlias;
    }

    public static void onResume(Context context) {
        resumed = true;
    }

    // What was recorded (for tests; the app does not read these).

    public static boolean isDebugMode() {
        return debugMode;
    }

    public static boolean isInitialized() {
        return initialized;
    }

    public static boolean isResumed() {
        return resumed;
    }

    public static String getAlias() {
        return alias;
    }

    public static int getAliasSequence() {
        return aliasSequence;
    }
}
