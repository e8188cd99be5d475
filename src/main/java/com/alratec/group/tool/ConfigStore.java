/*
 * Reads and writes typed values in two private SharedPreferences files, a general one and one
 * holding SDK strings. getConfig and putConfig pick the typed accessor from the runtime class of
 * the value passed in, while getSdkConfig and putSdkConfig handle strings only. Writes use apply,
 * so they reach disk asynchronously.
 */
package com.alratec.group.tool;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.Set;

/** 通用配置项 */
public class ConfigStore {
    // SharedPreferences 文件名
    private static final String CONFIG_FILE_NAME = "octopus_group_config";
    // SDK 配置文件名
    private static final String CONFIG_SDK_FILE_NAME = "octopus_sdk_config";

    /**
     * The accessor is chosen from defaultValue, so the default must be non-null and match the
     * stored type. A null or unsupported default returns null, and a mismatch such as a Long
     * default for an int key makes SharedPreferences throw ClassCastException.
     */
    public static Object getConfig(Context context, String key, Object defaultValue) {
        SharedPreferences sharedPreferences = context.getSharedPreferences(CONFIG_FILE_NAME, Context.MODE_PRIVATE);
        if (sharedPreferences == null) {
            return null;
        } else if (defaultValue instanceof Boolean) {
            return sharedPreferences.getBoolean(key, (Boolean) defaultValue);
        } else if (defaultValue instanceof Float) {
            return sharedPreferences.getFloat(key, (Float) defaultValue);
        } else if (defaultValue instanceof Integer) {
            return sharedPreferences.getInt(key, (Integer) defaultValue);
        } else if (defaultValue instanceof Long) {
            return sharedPreferences.getLong(key, (Long) defaultValue);
        } else if (defaultValue instanceof String) {
            return sharedPreferences.getString(key, (String) defaultValue);
        } else if (defaultValue instanceof Set) {
            return sharedPreferences.getStringSet(key, (Set<String>) defaultValue);
        }
        return null;
    }

    /**
     * A null value or one of any other type writes nothing, though apply still runs on the empty
     * edit.
     */
    public static void putConfig(Context context, String key, Object value) {
        SharedPreferences sharedPreferences = context.getSharedPreferences(CONFIG_FILE_NAME, Context.MODE_PRIVATE);
        if (sharedPreferences != null) {
            SharedPreferences.Editor editor = sharedPreferences.edit();
            if (value instanceof Boolean) {
                editor.putBoolean(key, (Boolean) value);
            } else if (value instanceof Float) {
                editor.putFloat(key, (Float) value);
            } else if (value instanceof Integer) {
                editor.putInt(key, (Integer) value);
            } else if (value instanceof Long) {
                editor.putLong(key, (Long) value);
            } else if (value instanceof String) {
                editor.putString(key, (String) value);
            } else if (value instanceof Set) {
                editor.remove(key);
                editor.putStringSet(key, (Set<String>) value);
            }
            editor.apply();
        }
    }

    public static String getSdkConfig(Context context, String key) {
        if (context != null) {
            SharedPreferences sharedPreferences = context.getSharedPreferences(CONFIG_SDK_FILE_NAME, Context.MODE_PRIVATE);
            if (sharedPreferences == null) {
                return null;
            } else {
                // A missing key yields an empty string; only a null context or null preferences
                // yields null.
                return sharedPreferences.getString(key, "");
            }
        }
        return null;
    }

    public static void putSdkConfig(Context context, String key, String value) {
        if (context != null) {
            SharedPreferences sharedPreferences = context.getSharedPreferences(CONFIG_SDK_FILE_NAME, Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = sharedPreferences.edit();
            editor.putString(key, value);
            editor.apply();
        }
    }
}
