package com.galneza.water.utils;

import android.app.Activity;
import android.view.View;

/**
 * 权限用途说明横幅，同 PermissionTipUtil
 */
public class PermissionTipUtils {

    public static void show(Activity activity, View anchor, String title, String content) {
        PermissionTipUtil.show(activity, anchor, title, content);
    }
}
