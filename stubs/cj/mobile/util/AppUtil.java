// Stand-in for the CJ ad SDK's app helpers (cj.mobile.util.AppUtil): string preferences and dp to px.
package cj.mobile.util;

import android.content.Context;

public class AppUtil {
    private static final String PREFS = "cj_mobile";

    /** The stored value, or "" when none is stored. */
    public static String getString(Context context, String key) {
        return context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).getString(key, "");
    }

    public static void putString(Context context, String key, String value) {
        context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).edit().putString(key, value).apply();
    }

    public static int toPx(Context context, int dp) {
        return Math.round(dp * context.getResources().getDisplayMetrics().density);
    }
}
