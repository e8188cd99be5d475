package com.galneza.water.utils;

import android.app.Activity;
import android.view.View;

/**
 * 权限用途说明横幅，同 PermissionTipUtil(不是 dialog 包里的确认弹窗)
 */
public class ConfirmDialog {

    public static void show(Activity activity, View anchor, String title, String content) {
        PermissionTipUtil.show(activity, anchor, title, content);
    }
}
