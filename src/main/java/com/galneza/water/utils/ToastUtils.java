/*
 * Shows a short toast from any thread, reposting itself onto the main looper when called from
 * elsewhere. It cancels the previous toast so only the newest message is visible.
 */
package com.galneza.water.utils;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.widget.Toast;

import com.galneza.water.MyApplication;

/**
 * 吐司工具，使用 Application 的 context 显示
 */
public class ToastUtils {

    public static Toast toast;

    public static void showToast(final String msg) {
        // Empty or null messages are ignored, as are calls made before the application instance
        // exists.
        if (TextUtils.isEmpty(msg) || MyApplication.getInstance() == null) {
            return;
        }
        if (Looper.myLooper() != Looper.getMainLooper()) {
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    showToast(msg);
                }
            });
            return;
        }
        if (toast != null) {
            toast.cancel();
        }
        toast = Toast.makeText(MyApplication.getInstance(), msg, Toast.LENGTH_SHORT);
        toast.show();
    }
}
