/*
 * Finds the dangerous permissions the app's manifest requests and asks the user for those not yet
 * granted. The answer comes back to the activity's permission-result callback under REQUEST_CODE.
 */
package com.galneza.water.utils;

import android.app.Activity;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.PermissionInfo;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;

/**
 * 运行时权限：读取清单里声明的需运行时授权的权限，申请其中尚未授予的
 */
public class PermissionUtils {

    public static final int REQUEST_CODE = 1001;

    /**
     * 清单中声明的、需要运行时授权(危险级别)的权限
     */
    public static String[] getDeclaredPermissions(Activity activity) {
        List<String> result = new ArrayList<>();
        PackageManager pm = activity.getPackageManager();
        try {
            // If the app's own package cannot be found, the error is printed and an empty array is
            // returned.
            PackageInfo info = pm.getPackageInfo(activity.getPackageName(), PackageManager.GET_PERMISSIONS);
            if (info.requestedPermissions != null) {
                for (String permission : info.requestedPermissions) {
                    try {
                        PermissionInfo permissionInfo = pm.getPermissionInfo(permission, 0);
                        // protectionLevel can carry extra flag bits above the base level, so it is
                        // masked with PROTECTION_MASK_BASE before being compared with
                        // PROTECTION_DANGEROUS.
                        if ((permissionInfo.protectionLevel & PermissionInfo.PROTECTION_MASK_BASE)
                                == PermissionInfo.PROTECTION_DANGEROUS) {
                            result.add(permission);
                        }
                    } catch (PackageManager.NameNotFoundException ignored) {
                        // 系统不认识的权限无需申请
                    }
                }
            }
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return result.toArray(new String[0]);
    }

    /**
     * 申请尚未授予的权限，返回尚未授予的个数(0 表示都已授予，可以继续)
     */
    public static int requestPermissions(Activity activity, String[] permissions) {
        // For example, three permissions with one already granted request the other two and return
        // 2; a null array requests nothing and returns 0.
        List<String> denied = new ArrayList<>();
        if (permissions != null) {
            for (String permission : permissions) {
                if (ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED) {
                    denied.add(permission);
                }
            }
        }
        if (!denied.isEmpty()) {
            ActivityCompat.requestPermissions(activity, denied.toArray(new String[0]), REQUEST_CODE);
        }
        return denied.size();
    }
}
