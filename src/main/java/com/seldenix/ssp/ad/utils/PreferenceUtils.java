/*
 * Reads and writes string values in SharedPreferences files, falling back to the file named
 * configuration when no name is given.
 */
package com.seldenix.ssp.ad.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

public class PreferenceUtils {
    /**
     * Overwritten by every getPreferences call, so it holds the last file opened.
     */
    public static SharedPreferences cachedPrefs;

    public static String getString2(Context context, String preferencesName, String key) {
        // Returns an empty string when the key is absent.
        return getPreferences(context, preferencesName).getString(key, "");
    }

    public static SharedPreferences getPreferences(Context context, String preferencesName) {
        if (TextUtils.isEmpty(preferencesName)) {
            cachedPrefs = context.getSharedPreferences("configuration", 0);
        } else {
            cachedPrefs = context.getSharedPreferences(preferencesName, 0);
        }
        return cachedPrefs;
    }

    public static void putString(Context context, String preferencesName, String key, String value) {
        SharedPreferences prefs = getPreferences(context, preferencesName);
        SharedPreferences.Editor editor = prefs.edit();
        editor.putString(key, value);
        // commit writes synchronously on the calling thread; its boolean result is ignored.
        editor.commit();
    }
}
