// Stand-in for JCore's cn.jiguang.api.utils.JCollectionAuth: records whether the user allowed the push SDK to collect data.
package cn.jiguang.api.utils;

import android.content.Context;

public class JCollectionAuth {
    private static boolean auth;

    public static void setAuth(Context context, boolean granted) {
        auth = granted;
    }

    /** What was recorded (for tests; the app does not read it). */
    public static boolean getAuth() {
        return auth;
    }
}
