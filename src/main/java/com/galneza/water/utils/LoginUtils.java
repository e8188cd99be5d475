/*
 * Gathers static helpers used across screens. It sends the user to login when no token is stored
 * and shows one shared loading dialog. It converts between dp, sp and px, reads package version
 * data, and debounces clicks. It also formats a money input field, wraps rich text as a mobile web
 * page, and saves a bitmap to the shared pictures collection. Two statics carry state between
 * calls: loadingDialog holds at most one dialog, and lastClickTime holds the time of the last
 * click let through. Many methods are thin aliases that forward to one implementation.
 */
package com.galneza.water.utils;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ContentValues;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.text.InputFilter;
import android.text.InputType;
import android.text.Spanned;
import android.util.Base64;
import android.util.TypedValue;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import androidx.fragment.app.Fragment;

import com.galneza.water.activity.LoginActivity;
import com.galneza.water.view.LoadingDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;

/**
 * 登录、加载框、尺寸换算、版本号等常用方法
 */
public class LoginUtils {

    /** 当前显示的加载框 */
    public static LoadingDialog loadingDialog;
    /** 上一次放行的点击时间 */
    public static long lastClickTime;

    // ==================== 登录 ====================

    /**
     * 去登录：清除本地 token(已失效)，打开登录页
     */
    public static void goLogin(Context context) {
        // The token is overwritten with an empty string, which checkLogin treats as no token, so
        // the user stays logged out even if the login screen is left without logging in.
        MmkvUtil.putString(Constants.TOKEN_KEY, "");
        Intent intent = new Intent(context, LoginActivity.class);
        // Starting an activity from a non-activity context needs FLAG_ACTIVITY_NEW_TASK; without
        // it startActivity throws.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    /**
     * 未登录时去登录，返回是否已登录
     */
    public static boolean checkLogin(Activity activity) {
        // Only presence is tested; whether the server still accepts the stored token is not
        // checked here.
        if (android.text.TextUtils.isEmpty(MmkvUtil.getString(Constants.TOKEN_KEY))) {
            goLogin(activity);
            return false;
        }
        return true;
    }

    /**
     * 提示框(如"请先登录")，确定后去登录页
     */
    public static void showLoginTip(final Context context, String msg) {
        // A dialog needs a live activity window; for any other context, or a finishing activity,
        // the message falls back to a toast that offers no way to reach login.
        if (!(context instanceof Activity) || ((Activity) context).isFinishing()) {
            ToastUtils.showToast(msg);
            return;
        }
        new AlertDialog.Builder(context)
                .setTitle("提示")
                .setMessage(msg)
                .setNegativeButton("取消", null)
                .setPositiveButton("去登录", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        goLogin(context);
                    }
                })
                .show();
    }

    public static void showLoginPrompt(Context context, String msg) {
        showLoginTip(context, msg);
    }

    public static void showTip(Context context, String msg) {
        showLoginTip(context, msg);
    }

    /**
     * Forwards to showLoginTip, so callers get the login dialog with its 去登录 button, or the toast
     * fallback.
     */
    public static void showToast(Context context, String msg) {
        showLoginTip(context, msg);
    }

    public static void showMessage(Context context, String msg) {
        showLoginTip(context, msg);
    }

    /**
     * 未勾选协议时：收起键盘，让协议勾选处露出来
     */
    public static void showAgreementTip(Activity activity) {
        hideSoftKeyboard(activity);
    }

    // ==================== 加载框 ====================

    public static void showLoading(Context context, String msg) {
        // Any earlier dialog is dismissed first, so a second showLoading replaces the tracked
        // dialog rather than stacking a new one on top.
        dismissLoading();
        // Only an activity context is checked for finishing; any other context goes straight to
        // create.
        if (context instanceof Activity && ((Activity) context).isFinishing()) {
            return;
        }
        loadingDialog = LoadingDialog.create(context).setMessage(msg);
        loadingDialog.show();
    }

    public static void dismissLoading() {
        if (loadingDialog != null) {
            try {
                if (loadingDialog.isShowing()) {
                    loadingDialog.dismiss();
                }
            } catch (Exception e) {
                // 所在页面已销毁
                e.printStackTrace();
            }
            // The field is reset even when dismiss threw, so the next call starts clean and the
            // dialog of a destroyed page is no longer referenced.
            loadingDialog = null;
        }
    }

    // ==================== 尺寸换算 ====================

    public static int dp2px(float dp, Context context) {
        // Adding 0.5 before the cast rounds to nearest: 5 dp at density 2.75 is 13.75, plus 0.5 is
        // 14.25, giving 14.
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    public static int dpToPx(float dp, Context context) {
        return dp2px(dp, context);
    }

    public static int viewPool(float dp, Context context) {
        return dp2px(dp, context);
    }

    /**
     * px 转 sp
     */
    public static int outAnim(Context context, int px) {
        // Divides by scaledDensity, which includes the user's font scale, and rounds: 42 px at
        // scaledDensity 3 is 14, plus 0.5 is 14.5, cast to 14.
        return (int) (px / context.getResources().getDisplayMetrics().scaledDensity + 0.5f);
    }

    /**
     * sp 转 px
     */
    public static float spToPx(Context context, int sp) {
        // Unlike the other converters this returns an unrounded float; 14 sp at scaledDensity 3.3
        // gives 46.2.
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, sp, context.getResources().getDisplayMetrics());
    }

    // ==================== 版本 ====================

    private static PackageInfo getPackageInfo(Context context) {
        try {
            // Flags 0 asks for no extra package data; when the package is not found, the callers
            // fall back to "0" or "".
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * 版本号(versionCode)的数字字符串，用于和服务端版本比较
     */
    public static String getVersionName(Context context) {
        PackageInfo info = getPackageInfo(context);
        if (info == null) {
            return "0";
        }
        // versionCode is the integer build number, so a build with versionCode 12 returns "12".
        return String.valueOf(info.versionCode);
    }

    public static String getVersion(Context context) {
        return getVersionName(context);
    }

    /**
     * 显示用的版本名(versionName)
     */
    public static String getAppVersion(Context context) {
        PackageInfo info = getPackageInfo(context);
        if (info == null || info.versionName == null) {
            return "";
        }
        return info.versionName;
    }

    // ==================== 其他 ====================

    public static <T extends Fragment> T createFragment(Class<T> clazz) {
        try {
            // Needs an accessible no-argument constructor; any reflective failure is rethrown
            // unchecked with the class name, so the caller crashes instead of getting null.
            return clazz.getDeclaredConstructor().newInstance();
        } catch (Exception e) {
            throw new RuntimeException("无法创建 " + clazz.getName(), e);
        }
    }

    /**
     * 拨号(打开拨号盘)
     */
    public static void callPhone(Context context, String tel) {
        // ACTION_DIAL opens the dialer with the number filled in and does not place the call, so
        // no call permission is involved.
        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + tel));
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    /**
     * 距上次放行超过 ms 毫秒时返回 true(可以执行)，否则 false
     */
    public static synchronized boolean isFastClick(long ms) {
        // elapsedRealtime is monotonic, so changing the wall clock cannot let extra clicks through
        // or block them. With ms 1000, a click at 5,000 passes and is stored, one at 5,600 is
        // refused, and one at 6,000 passes; only passes move the stored time. The single static
        // time is shared by every caller, so a click on one button can block another button within
        // the window.
        long now = SystemClock.elapsedRealtime();
        if (lastClickTime == 0 || now - lastClickTime >= ms) {
            lastClickTime = now;
            return true;
        }
        return false;
    }

    public static boolean isIntervalPassed(int ms) {
        return isFastClick(ms);
    }

    public static void hideSoftKeyboard(Activity activity) {
        View view = activity.getCurrentFocus();
        if (view == null) {
            // Falling back to the decor view keeps a window token available when nothing has
            // focus.
            view = activity.getWindow().getDecorView();
        }
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    /**
     * 金额输入框：只能输入数字和小数点，最多两位小数，以"."开头时补成"0."
     */
    public static void configureEditText(EditText editText) {
        // The decimal input type limits the soft keyboard, while the filter below checks the
        // format of every edit, pasted text included.
        editText.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
        editText.setFilters(new InputFilter[]{new InputFilter() {
            @Override
            public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
                // The filter rebuilds the text as it would read after the edit: the unchanged
                // prefix, the inserted source, then the unchanged suffix. Returning null accepts
                // the edit and returning "" rejects it. With "12.3", typing 4 gives "12.34" and
                // passes; typing 5 next gives "12.345", which fails the two-decimal pattern.
                String result = dest.subSequence(0, dstart).toString()
                        + source.subSequence(start, end)
                        + dest.subSequence(dend, dest.length());
                // When the result would start with a dot, only an edit at position 0 is accepted,
                // and its inserted text gets a leading 0: typing "." into an empty field yields
                // "0.".
                if (result.startsWith(".")) {
                    result = "0" + result;
                    if (dstart != 0 || !result.matches("\\d*(\\.\\d{0,2})?")) {
                        return "";
                    }
                    return "0" + source.subSequence(start, end);
                }
                if (!result.matches("\\d*(\\.\\d{0,2})?")) {
                    return "";
                }
                return null;
            }
        }});
    }

    // ==================== 网页 ====================

    /**
     * 富文本包成适配手机宽度的网页
     */
    private static String wrapHtml(String content) {
        // The viewport meta fits the page to the device width with zoom disabled, the style caps
        // images at screen width, and null content becomes an empty body.
        return "<html><head><meta charset=\"utf-8\">"
                + "<meta name=\"viewport\" content=\"width=device-width,initial-scale=1.0,user-scalable=no\">"
                + "<style>img{max-width:100%;height:auto;}body{margin:0;padding:0;word-wrap:break-word;}</style>"
                + "</head><body>" + (content == null ? "" : content) + "</body></html>";
    }

    private static String toDataUrl(String content) {
        // Base64 with NO_WRAP keeps the whole page in a single-line data URL, and encoding the
        // UTF-8 bytes keeps Chinese text intact.
        return "data:text/html;charset=utf-8;base64,"
                + Base64.encodeToString(wrapHtml(content).getBytes(StandardCharsets.UTF_8), Base64.NO_WRAP);
    }

    public static void loadHtml(android.webkit.WebView webView, String content) {
        // This WebView receives the wrapped HTML text directly, while the other WebView type below
        // receives it as a base64 data URL.
        webView.loadDataWithBaseURL(null, wrapHtml(content), "text/html", "utf-8", null);
    }

    public static void loadRichContent(com.tencent.smtt.sdk.WebView webView, String content) {
        webView.loadUrl(toDataUrl(content));
    }

    public static void loadWebView(Activity activity, com.tencent.smtt.sdk.WebView webView, String content) {
        loadRichContent(webView, content);
    }

    // ==================== 图片 ====================

    /**
     * 把已布局的 View 画成图片
     */
    public static Bitmap viewToBitmap(View view) {
        // The view must already be laid out, because a width or height of 0 makes createBitmap
        // throw; ARGB_8888 takes 4 bytes per pixel, so a 1080 by 1920 view needs about 8.3 MB.
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        view.draw(canvas);
        return bitmap;
    }

    /**
     * 保存图片到相册
     */
    public static void saveImage(Context context, Bitmap bitmap) throws Exception {
        // The millisecond timestamp gives each save its own name unless two saves fall in the same
        // millisecond.
        String fileName = "IMG_" + System.currentTimeMillis() + ".jpg";
        // From Android 10 the image is inserted through MediaStore into Pictures; older versions
        // write the file straight into the public Pictures directory and then ask the media
        // scanner to index it so that it appears in the gallery.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            ContentValues values = new ContentValues();
            values.put(MediaStore.Images.Media.DISPLAY_NAME, fileName);
            values.put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg");
            values.put(MediaStore.Images.Media.RELATIVE_PATH, Environment.DIRECTORY_PICTURES);
            Uri uri = context.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
            if (uri == null) {
                throw new Exception("无法创建图片文件");
            }
            OutputStream out = context.getContentResolver().openOutputStream(uri);
            if (out == null) {
                throw new Exception("无法写入图片文件");
            }
            try {
                // Quality 100 is the highest JPEG setting; the stream is closed in finally even if
                // compress throws.
                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
            } finally {
                out.close();
            }
        } else {
            File dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
            if (!dir.exists()) {
                dir.mkdirs();
            }
            File file = new File(dir, fileName);
            FileOutputStream out = new FileOutputStream(file);
            try {
                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
            } finally {
                out.close();
            }
            context.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(file)));
        }
        // Reached only after either branch succeeds; any failure above throws to the caller first.
        ToastUtils.showToast("保存成功");
    }
}
