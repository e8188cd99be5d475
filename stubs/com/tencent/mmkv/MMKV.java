// Stand-in for MMKV (com.tencent.mmkv.MMKV): a key-value store kept in the SharedPreferences "mmkv_default" of the context given to initialize (the native store can't load here).
package com.tencent.mmkv;

import android.content.Context;
import android.content.SharedPreferences;

import java.io.File;

public class MMKV {
    private static final String DEFAULT_NAME = "mmkv_default";

    private static Context appContext;
    private static MMKV defaultInstance;

    private final SharedPreferences prefs;

    private MMKV(SharedPreferences prefs) {
        this.prefs = prefs;
    }

    /** Must run (e.g. in Application.onCreate) before defaultMMKV; returns the store's root directory. */
    public static synchronized String initialize(Context context) {
        Context app = context.getApplicationContext();
        appContext = app != null ? app : context;
        defaultInstance = null;
        return new File(appContext.getFilesDir(), "mmkv").getAbsolutePath();
    }

    public static synchronized MMKV defaultMMKV() {
        if (appContext == null) {
            throw new IllegalStateException("You should Call MMKV.initialize() first.");
        }
        if (defaultInstance == null) {
            // Data is kept in the SharedPreferences file named by DEFAULT_NAME here, unlike MMKV,
            // which keeps its own memory-mapped files under the directory initialize returns.
            defaultInstance = new MMKV(appContext.getSharedPreferences(DEFAULT_NAME, Context.MODE_PRIVATE));
        }
        return defaultInstance;
    }

    /** Stores value under key (null removes it); true when written. */
    public boolean encode(String key, String value) {
        return prefs.edit().putString(key, value).commit();
    }

    public boolean encode(String key, boolean value) {
        return prefs.edit().putBoolean(key, value).commit();
    }

    public void removeValueForKey(String key) {
        prefs.edit().remove(key).commit();
    }

    public String decodeString(String key, String defaultValue) {
        return prefs.getString(key, defaultValue);
    }

    public boolean decodeBool(String key, boolean defaultValue) {
        return prefs.getBoolean(key, defaultValue);
    }
}
