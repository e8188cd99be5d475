/*
 * Static key-value helpers that read and write strings and booleans in the default MMKV instance;
 * init also opens a private SharedPreferences under the given name.
 */
package com.galneza.water.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.tencent.mmkv.MMKV;

public class MmkvUtil {
    public static MMKV mmkv;
    public static SharedPreferences sharedPreferences;

    /**
     * Must run before any other method here, because they all dereference mmkv and would throw
     * NullPointerException while it is still null.
     */
    public static void init(Context context, String name) {
        sharedPreferences = context.getSharedPreferences(name, Context.MODE_PRIVATE);
        mmkv = MMKV.defaultMMKV();
    }

    public static void putString(String key, String value){
        mmkv.encode(key, value);
    }

    public static String getString(String key){
        return mmkv.decodeString(key, "");
    }

    public static String getStr(String key){
        return getString(key);
    }

    public static void remove(String key){
        mmkv.removeValueForKey(key);
    }



    public static void putBoolean(String key,boolean value){
        mmkv.encode(key, value);
    }
    public static boolean getBoolean(String key){
        return mmkv.decodeBool(key, false);
    }
}
