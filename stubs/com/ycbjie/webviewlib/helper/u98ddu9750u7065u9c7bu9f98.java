// Stand-in for YCWebView's image-saving helper (u98ddu9750u7065u9c7bu9f98): saves the image under the last touch of a WebView to the gallery.
package com.ycbjie.webviewlib.helper;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.tencent.smtt.sdk.WebView;
import com.ycbjie.webviewlib.view.X5WebView;

public class u98ddu9750u7065u9c7bu9f98 {

    /**
     * Saves the image the user long-pressed (its URL comes from the hit test) into the gallery.
     * The download runs off the main thread; a toast tells whether it was saved.
     */
    public void 淼灥淼龘飍馫譶(X5WebView webView) {
        WebView.HitTestResult result = webView.getHitTestResult();
        if (result == null) {
            return;
        }
        int type = result.getType();
        if (type != WebView.HitTestResult.IMAGE_TYPE && type != WebView.HitTestResult.SRC_IMAGE_ANCHOR_TYPE) {
            return;
        }
        final String url = result.getExtra();
        if (TextUtils.isEmpty(url)) {
            return;
        }
        final Context app = webView.getContext().getApplicationContext();
        final Handler main = new Handler(Looper.getMainLooper());
        new Thread(() -> {
            String saved = null;
            try {
                Bitmap bitmap = Glide.with(app).asBitmap().load(url).submit().get();
                saved = MediaStore.Images.Media.insertImage(app.getContentResolver(), bitmap,
                        "IMG_" + System.currentTimeMillis(), null);
            } catch (Exception ignored) {
            }
            final boolean ok = saved != null;
            main.post(() -> Toast.makeText(app, ok ? "图片已保存到相册" : "图片保存失败", Toast.LENGTH_SHORT).show());
        }).start();
    }
}
