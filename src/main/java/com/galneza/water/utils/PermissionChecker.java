/*
 * Answers whether any of a set of permissions is still ungranted. All-files access is checked
 * through the storage-manager flag, and every other permission through its runtime grant state.
 */
package com.galneza.water.utils;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Environment;

import androidx.core.content.ContextCompat;

/**
 * 申请权限前检查：返回 true 表示其中有权限尚未授予(调用方据此先显示权限用途说明)。
 */
public class PermissionChecker {

    public Context context;

    public PermissionChecker(Context context) {
        this.context = context;
    }

    /**
     * 是否有尚未授予的权限
     */
    public boolean isAnyMissing(String... permissions) {
        // A null or empty list counts as nothing missing; the loop stops at the first ungranted
        // permission.
        if (permissions == null) {
            return false;
        }
        for (String permission : permissions) {
            if (!isGranted(permission)) {
                return true;
            }
        }
        return false;
    }

    public boolean isGranted(String permission) {
        // Below VERSION_CODES.R this permission is never reported as granted.
        if (Manifest.permission.MANAGE_EXTERNAL_STORAGE.equals(permission)) {
            // 所有文件访问权限不走运行时授权
            return Build.VERSION.SDK_INT >= Build.VERSION_CODES.R && Environment.isExternalStorageManager();
        }
        return ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED;
    }
}
