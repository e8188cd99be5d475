/*
 * Shows a shop web page inside an X5 web view and lets the page's scripts reach native login,
 * logout, sharing, payment notices and image saving. onCreate reads the "url" extra and finishes
 * at once when it is empty. Otherwise initWebView builds the view, registers ShopJsInterface under
 * the name "NativeListener" and attaches ShopWebChromeClient, and fetchShareQrCode asks the server
 * for a share link if a token is stored. The inner classes share the fields webView,
 * filePathCallback, customView and shareUrl with the activity through static accessors. An image
 * picked for the page's file input comes back through onActivityResult under request code 1234.
 */
package com.galneza.water.activity;

import android.app.AlertDialog;
import android.content.ContentResolver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.webkit.JavascriptInterface;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.jpush.android.api.JPushInterface;

import com.google.gson.Gson;
import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.XXPermissions;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.tencent.smtt.export.external.interfaces.IX5WebChromeClient;
import com.tencent.smtt.sdk.ValueCallback;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebView;
import com.ycbjie.webviewlib.base.u98cdu9c7bu8b76u9c7bu9f98u6dfcu6724;
import com.ycbjie.webviewlib.inter.u6dfcu7065u6dfcu9f98u98cdu99abu8b76;
import com.ycbjie.webviewlib.view.X5WebView;
import com.ycbjie.webviewlib.widget.WebProgress;
import com.galneza.water.BaseActivity;
import com.galneza.water.R;
import com.galneza.water.bean.LoginActivityBean;
import com.galneza.water.bean.ShareContentBean;
import com.galneza.water.bean.ShareErweimaActivityBean;
import com.galneza.water.bean.ShopLoginBean;
import com.galneza.water.utils.ActivityInitUtils;
import com.galneza.water.utils.AppManager;
import com.galneza.water.utils.ApiUrls;
import com.galneza.water.utils.PermissionTipUtil;
import com.galneza.water.utils.Constants;
import com.galneza.water.utils.HttpUtils;
import com.galneza.water.utils.LogUtils;
import com.galneza.water.utils.LoginUtils;
import com.galneza.water.utils.MmkvUtil;
import com.galneza.water.utils.PermissionChecker;
import com.galneza.water.utils.StatusBarUtil;
import com.galneza.water.utils.ToastUtils;
import com.galneza.water.utils.WeChatHelper;

import org.json.JSONObject;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ShopActivity extends BaseActivity {
    public String logTag = "ShopActivity::";
    /**
     * Captured in onCreate; ShopWebChromeClient adds and removes the full-screen custom view
     * through it.
     */
    public WindowManager windowManager;
    public X5WebView webView;
    /**
     * Set by onShowFileChooser and answered once in onActivityResult, then cleared. The page's
     * file input waits until onReceiveValue is called.
     */
    public ValueCallback<Uri[]> filePathCallback;
    /**
     * Holds the view added in onShowCustomView, so onHideCustomView can remove that same view from
     * the window.
     */
    public View customView;
    /**
     * Filled only by a successful fetchShareQrCode reply. It is null until that reply arrives, and
     * stays null when no token is stored.
     */
    public String shareUrl;

    // 网页加载状态监听（空实现）
    public u6dfcu7065u6dfcu9f98u98cdu99abu8b76 webListener = new u6dfcu7065u6dfcu9f98u98cdu99abu8b76() {
        @Override
        public void 淼灥淼龘飍馫譶(int i) {
        }

        @Override
        public void 飍鱻譶鱻龘淼朤(String s) {
        }

        @Override
        public void 飝靐灥鱻龘(int i) {
        }

        @Override
        public void 鱻龘龘() {
        }
    };

    @BindView(R.id.shop_web_lecture_hall_fl)
    public FrameLayout shop_web_lecture_hall_fl;
    @BindView(R.id.progress)
    public WebProgress progress;
    @BindView(R.id.shop_top_status_view)
    public View shop_top_status_view;
    @BindView(R.id.shop_back_rl)
    public RelativeLayout shop_back_rl;
    @BindView(R.id.titleTv)
    public TextView titleTv;

    /**
     * Page address taken from the intent extra "url" and loaded once by initWebView.
     */
    public String url;

    public static Uri getUri(Context context, Intent intent) {
        Uri fileuri = intent.getData();
        String type = intent.getType();
        if (fileuri.getScheme().equals("file") && type != null && type.contains("image/")) {
            String path = fileuri.getEncodedPath();
            if (path != null) {
                path = Uri.decode(path);
                ContentResolver cr = context.getContentResolver();
                StringBuffer buff = new StringBuffer();
                // Builds the selection "(_data=?)", so the path is bound as an argument instead of
                // being pasted into the SQL.
                buff.append("(").append(MediaStore.Images.ImageColumns.DATA).append("=").append("?").append(")");
                Cursor cur = cr.query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, new String[]{
                        MediaStore.Images.ImageColumns._ID}, buff.toString(), new String[]{path}, null);
                int index = 0;
                // When several rows match, the ID of the last one is kept.
                for (cur.moveToFirst(); !cur.isAfterLast(); cur.moveToNext()) {
                    index = cur.getInt(cur.getColumnIndex(MediaStore.Images.ImageColumns._ID));
                }
                // An ID of 0 means no row was found, and the file URI is returned as is.
                if (index == 0) {
                    //do nothing
                } else {
                    Uri uri_temp = Uri
                            .parse("content://media/external/images/media/" + index);
                    if (uri_temp != null) {
                        fileuri = uri_temp;
                        Log.i("urishi", uri_temp.toString());
                    }
                }
            }
        }
        return fileuri;
    }

    /**
     * On API 21 and above, finishAfterTransition lets an exit transition run before the activity
     * closes. Older versions fall back to a plain finish.
     */
    public void handleFinish() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            finishAfterTransition();
        } else {
            finish();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any result other than RESULT_OK answers the waiting callback with null, which hands a
        // cancel back to the page.
        if (resultCode == RESULT_OK) { //比较结果值
            // 1234 is the request code used by selectAlbum.
            if (requestCode == 1234) { //如果请求码为1234，进行下一步数据处理
                Uri uri = data.getData();
                String[] pojo = {MediaStore.Images.Media.DATA};
                // The query only tests whether the resolver can read the URI. When it returns
                // null, getUri tries to turn a file URI into a content URI. Either way the page
                // receives exactly one URI.
                Cursor cursor = getContentResolver().query(uri, pojo, null, null, null);
                Uri[] uris;
                if (cursor == null) {
                    uri = getUri(this, data);
                    uris = new Uri[]{uri};
                } else {
                    uris = new Uri[]{uri};
                }
                filePathCallback.onReceiveValue(uris);
                filePathCallback = null;
            }
        } else {
            filePathCallback.onReceiveValue(null);
            filePathCallback = null;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        windowManager = getWindowManager();
        StatusBarUtil.resetStatusBar(this);
        // Must run before shop_top_status_view is touched below, because ButterKnife fills the
        // bound fields.
        ButterKnife.bind(this);

        url = getIntent().getStringExtra("url");
        int statusBarHeight = StatusBarUtil.getStatusBarHeight(this);
        // A strip 1 dp tall whose top margin equals the status bar height. For example, with a 75
        // px status bar the strip starts at y = 75, so the layout starts below the bar.
        LinearLayout.MarginLayoutParams mlp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, LoginUtils.dp2px(1.0F, this));
        mlp.setMargins(0, statusBarHeight, 0, 0);
        shop_top_status_view.setLayoutParams(mlp);
        // Checked before any web view exists, so an empty address never creates or loads one.
        if (TextUtils.isEmpty(url)) {
            finish();
            return;
        }
        initWebView(url, shop_web_lecture_hall_fl);
        // The share link arrives asynchronously, so shareUrl may still be null while the page is
        // already running.
        fetchShareQrCode();
        ActivityInitUtils.initActivity(this);
    }

    @Override
    public void onDestroy() {
        // The try lets the log take any exception from clearing or destroying the web view, and
        // super.onDestroy still runs.
        try {
            webView.clearCache(true);
            webView.destroy();
        } catch (Exception e) {
            Log.e("X5WebViewActivity", e.getMessage());
        }
        super.onDestroy();
    }


    /**
     * 拦截返回按键事件
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the back key is handled here; all other keys go to the default handling.
        if (keyCode != KeyEvent.KEYCODE_BACK) {
            return super.onKeyDown(keyCode, event);
        }
        // Back walks the web history first and closes the screen only when there is no earlier
        // page. True is returned in both cases so the system does not handle the key again.
        if (webView.canGoBack()) {
            webView.goBack();
            return true;
        } else {
            finish();
        }
        return true;
    }

    @Override
    public void onPause() {
        super.onPause();
        // Keeps the web view's own pause and resume in step with the activity.
        webView.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        webView.onResume();
    }

    @OnClick({R.id.shop_back_rl})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.shop_back_rl:
                // The on-screen back button follows the same rule as the hardware back key.
                if (!webView.canGoBack()) {
                    finish();
                } else {
                    webView.goBack();
                }
                break;
        }
    }

    public void selectAlbum() {
        // Opens the gallery picker. The result comes back to onActivityResult under code 1234.
        Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        startActivityForResult(intent, 1234);
    }

    @Override
    public String setTitleText() {
        return "";
    }

    @Override
    public int setBaseView() {
        // The layout must contain every id bound with @BindView above.
        return R.layout.activity_shop;
    }


    /**
     * Posts account and password as JSON to the login endpoint. On the success code it stores
     * token, user id, phone, password and the flag "newShop" = "is" in MMKV, then posts an empty
     * string to the updateMainNewActivity and updateWaterCardManageActivity channels. Any other
     * code shows the server message, and a network error shows the net_error text.
     */
    public final void performLogin(String phoneNum, String password) {
        Map<String, String> map = new HashMap<>();
        map.put("account", phoneNum);
        map.put("password", password);
        HttpUtils.postJson(ApiUrls.loginUrl, map, new StringCallback() {
            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                ToastUtils.showToast(getResources().getString(R.string.net_error));
            }

            @Override
            public void onSuccess(Response<String> response) {
                LoginActivityBean loginActivityBean = new Gson().fromJson(response.body(), LoginActivityBean.class);
                if (Constants.CODE_SUCCESS == loginActivityBean.getCode()) {
                    MmkvUtil.putString(Constants.TOKEN_KEY, loginActivityBean.getData().getUserinfo().getToken());
                    MmkvUtil.putString(Constants.USER_ID_KEY, loginActivityBean.getData().getUserinfo().getUser_id());
                    MmkvUtil.putString("phone", phoneNum);
                    MmkvUtil.putString("password", password);
                    MmkvUtil.putString("newShop", "is");
                    LiveEventBus.get().with("updateMainNewActivity").post("");
                    LiveEventBus.get().with("updateWaterCardManageActivity").post("");
                } else {
                    ToastUtils.showToast(loginActivityBean.getMsg());
                }
            }
        });
    }

    /**
     * 获取分享二维码
     */
    public final void fetchShareQrCode() {
        String TOKEN = MmkvUtil.getString(Constants.TOKEN_KEY);
        // Without a stored token no request is sent and shareUrl stays as it was.
        if (TextUtils.isEmpty(TOKEN)) return;
        Map<String, String> map = new HashMap<>();
        map.put("token", TOKEN);
        HttpUtils.postJson(ApiUrls.shareImageUrl, map, new StringCallback() {
            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                ToastUtils.showToast(getResources().getString(R.string.net_error));
            }

            @Override
            public void onSuccess(Response<String> response) {
                LogUtils.log("取出分享图片", response.body());
                ShareErweimaActivityBean shareErweimaActivityBean = new Gson().fromJson(response.body(), ShareErweimaActivityBean.class);
                // Three outcomes: success stores the share link, the login-expired code sends the
                // user to login with this activity's context, and any other code shows the server
                // message.
                if (Constants.CODE_SUCCESS == shareErweimaActivityBean.getCode()) {
                    shareUrl = shareErweimaActivityBean.getData().getShareurl();
                }else if (Constants.CODE_LOGIN_EXPIRED == shareErweimaActivityBean.getCode()) {
                    LoginUtils.goLogin(getShareErrorContext(ShopActivity.this));
                }
                else {
                    ToastUtils.showToast(shareErweimaActivityBean.getMsg());
                }
            }
        });
    }

    public class ShopJsInterface {
        @JavascriptInterface
        public void test(String msg) {
            ToastUtils.showToast("android来自：" + msg);
        }


        @JavascriptInterface
        public void loginApp(String info) {
            // info must be JSON that ShopLoginBean reads into account and password. Any parse or
            // login failure is swallowed, so bad input does nothing.
            try {
                ShopLoginBean shopLoginBean = new Gson().fromJson(info, ShopLoginBean.class);
                performLogin(shopLoginBean.getAccount(), shopLoginBean.getPassword());
            } catch (Exception e) {
            }
        }

        @JavascriptInterface
        public void shopTopTool(String info) {
            // Forwards the raw string on the "shopTopTool" channel and then closes this screen.
            LiveEventBus.get().with("shopTopTool").post(info);
            LogUtils.logInfo("shopTopTool", info);
            finish();
        }

        @JavascriptInterface
        public void wxPay(String info) {
            // Only logs the payment data and shows it as a toast; no payment is started here.
            LogUtils.logInfo("支付：", info);
            ToastUtils.showToast(info);
        }

        //支付成功
        @JavascriptInterface
        public void paySuccess(String info) {
            ToastUtils.showToast("支付成功!!");
            // Unlike performLogin, this posts the text "Update" rather than an empty string.
            LiveEventBus.get().with("updateMainNewActivity").post("Update");
        }

        @JavascriptInterface
        public void shareWxChartShop(String currentPage, String des, String image, String title) {
            WeChatHelper.init(ShopActivity.this).shareWebpageFromUrl(ApiUrls.h5BaseUrl + currentPage, image, title, des, 0);
        }

        @JavascriptInterface
        public void shareWxChart() {
            // shareWxChart and shareUserCode send the same thing: shareUrl with a fixed title, the
            // app icon bitmap and a fixed description.
            WeChatHelper.init(ShopActivity.this).shareWebpage(shareUrl, "清泉社区免费你我他", BitmapFactory.decodeResource(getResources(), R.mipmap.icon), "清泉是社区直饮水售卖平台，使用先进的过滤系统满足社区直饮水的需求， 是一款性能流畅 功能人性化值得信赖的社区饮水app", 0);
        }

        @JavascriptInterface
        public void shareUserCode() {
            WeChatHelper.init(ShopActivity.this).shareWebpage(shareUrl, "清泉社区免费你我他", BitmapFactory.decodeResource(getResources(), R.mipmap.icon), "清泉是社区直饮水售卖平台，使用先进的过滤系统满足社区直饮水的需求， 是一款性能流畅 功能人性化值得信赖的社区饮水app", 0);
        }

        @JavascriptInterface
        public void logoutApp() {
            // Logout writes empty strings over token, user id, phone and password rather than
            // removing the keys. It then opens LoginActivity and closes every activity tracked by
            // AppManager. Any exception is ignored, so a failure part-way leaves the earlier steps
            // done.
            try {
                JPushInterface.onResume(getApplication());
                MmkvUtil.putString(Constants.TOKEN_KEY, "");
                MmkvUtil.putString(Constants.USER_ID_KEY, "");
                MmkvUtil.putString("phone", "");
                MmkvUtil.putString("password", "");
                startActivity(new Intent(getActivityContext(ShopActivity.this), LoginActivity.class));
                AppManager.getInstance().finishAllActivities();
            } catch (Exception ignored) {
            }
        }

        //跳转原生输入密码页面
        @JavascriptInterface
        public void forgetPwd() {
            // Opens the native password screen with type "login".
            startActivity(new Intent(getForgetPwdContext(ShopActivity.this), EditLoginPasswordActivity.class).putExtra("type", "login"));
        }

        @JavascriptInterface
        public void finishApp() {
            // Closes only this activity.
            finish();
        }

        //用已保存的账号密码调用网页登录
        // The saved account goes, as quoted script strings, only to a page of the shop's own site,
        // and the web view is driven on the UI thread, as bridge calls come on another one.
        @JavascriptInterface
        public void goValueApp() {
            // JSONObject.quote wraps each stored value in double quotes and escapes quotes and
            // backslashes. For example, the password ab"c becomes "ab\"c", so it cannot end the
            // string early.
            String goh5 = "javascript:loginNativeNew(" + JSONObject.quote(MmkvUtil.getString("phone")) + "," + JSONObject.quote(MmkvUtil.getString("password")) + "," + "'NativeApp'," + "true)";
            runOnUiThread(() -> {
                X5WebView view = getWebView(ShopActivity.this);
                Uri shop = Uri.parse(ApiUrls.h5BaseUrl);
                // Scheme and authority (host plus port) of the current page must both equal those
                // of h5BaseUrl. A page on another host, on another port or under http instead of
                // https gets nothing.
                if (view != null && view.getUrl() != null && shop.getScheme().equals(Uri.parse(view.getUrl()).getScheme())
                        && shop.getAuthority().equals(Uri.parse(view.getUrl()).getAuthority())) {
                    view.loadUrl(goh5);
                }
            });
        }


        /**
         * This variant takes one JSON string with currentPage, image, title and des, and uses
         * currentPage as the full address without adding h5BaseUrl. With no image it shares the
         * app icon bitmap; otherwise the image URL goes to shareWebpageFromUrl.
         */
        @JavascriptInterface
        public void shareWxChartShop(String info) {
            LogUtils.logInfo("shareWxChartShop：", info);
            ShareContentBean shareContentBean = new Gson().fromJson(info, ShareContentBean.class);
            if (TextUtils.isEmpty(shareContentBean.getImage())) {
                WeChatHelper.init(ShopActivity.this).shareWebpage(shareContentBean.getCurrentPage(), shareContentBean.getTitle(), BitmapFactory.decodeResource(getResources(), R.mipmap.icon), shareContentBean.getDes(), 0);
            } else {
                WeChatHelper.init(ShopActivity.this).shareWebpageFromUrl(shareContentBean.getCurrentPage(), shareContentBean.getImage(), shareContentBean.getTitle(), shareContentBean.getDes(), 0);
            }
        }
    }

    public final void initWebView(String url, ViewGroup vg) {
        progress.龘靐靐龘鱻淼();
        // The web view is created in code and added to the container passed in, rather than
        // declared in the layout.
        webView = new X5WebView(this);
        vg.addView(webView);
        //添加链接
        webView.loadUrl(url);
        //设置js互调
        webView.addJavascriptInterface(new ShopJsInterface(), "NativeListener");

        webView.setWebChromeClient(new ShopWebChromeClient(webView, this));
        webView.setOnLongClickListener(new View.OnLongClickListener() {

            @Override
            public boolean onLongClick(View v) {
                // Only image hits open the save dialog and consume the press. Any other hit type,
                // or no hit result, returns false so the default long-press handling continues.
                X5WebView.HitTestResult result = ShopActivity.getWebView(ShopActivity.this).getHitTestResult();
                if (null == result)
                    return false;
                int type = result.getType();
                if (type == X5WebView.HitTestResult.IMAGE_TYPE ||
                        type == X5WebView.HitTestResult.SRC_IMAGE_ANCHOR_TYPE) {
                    ShopActivity.showSaveDialogFor(ShopActivity.this);
                    return true;
                }
                return false;
            }
        });
    }

    /**
     * These static helpers let the inner classes read and write the activity's fields and call its
     * methods. Each setter returns the value it stored, and the context getters return the
     * inherited context field.
     */
    public static Context getActivityContext(ShopActivity shopActivity) {
        return shopActivity.context;
    }

    public static X5WebView getWebView(ShopActivity shopActivity) {
        return shopActivity.webView;
    }

    public static void showSaveDialogFor(ShopActivity shopActivity) {
        shopActivity.showSaveImageDialog();
    }

    public static Context getShareErrorContext(ShopActivity shopActivity) {
        return shopActivity.context;
    }

    public static ValueCallback<Uri[]> setFilePathCallback(ShopActivity shopActivity, ValueCallback<Uri[]> filePathCallback) {
        return shopActivity.filePathCallback = filePathCallback;

    }

    public static View setCustomView(ShopActivity shopActivity, View customView) {
        return shopActivity.customView = customView;
    }

    public static String setShareUrl(ShopActivity shopActivity, String shareUrl) {
        return shopActivity.shareUrl = shareUrl;
    }

    public static Context getForgetPwdContext(ShopActivity shopActivity) {
        return shopActivity.context;
    }

    public static String getShareUrl(ShopActivity shopActivity) {
        return shopActivity.shareUrl;
    }

    public static View getCustomView(ShopActivity shopActivity) {
        return shopActivity.customView;
    }

    public static void applySystemUiFlagsOf(ShopActivity shopActivity, View customView) {
        shopActivity.applySystemUiFlags(customView);
    }

    public static WindowManager getWindowMgr(ShopActivity shopActivity) {
        return shopActivity.windowManager;
    }

    public static void loginWithCredentials(ShopActivity shopActivity, String phone, String password) {
        shopActivity.performLogin(phone, password);
    }

    public final void showSaveImageDialog() {
        // Shows a one-item list. Tapping the item chooses the permission set by API level and then
        // requests it.
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setItems(new CharSequence[]{"保存图片"},
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog,
                                        int which) {
                        XXPermissions xxPermissions = XXPermissions.with(ShopActivity.this);
                        boolean missing;
                        // API 30 is Android 11. From there MANAGE_EXTERNAL_STORAGE is asked for;
                        // earlier versions ask for read and write storage.
                        if (Build.VERSION.SDK_INT >= 30) {
                            xxPermissions.permission("android.permission.MANAGE_EXTERNAL_STORAGE");
                            missing = new PermissionChecker(ShopActivity.this).isAnyMissing("android.permission.MANAGE_EXTERNAL_STORAGE");
                        } else {
                            xxPermissions.permission("android.permission.READ_EXTERNAL_STORAGE").permission("android.permission.WRITE_EXTERNAL_STORAGE");
                            missing = new PermissionChecker(ShopActivity.this).isAnyMissing("android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE");
                        }
                        // The explanation tip is anchored to shop_back_rl and appears only when a
                        // permission is missing, so it is visible while the system prompt is up.
                        if (missing) {
                            PermissionTipUtil.show(ShopActivity.this, shop_back_rl, "存储空间/照片权限说明：", "用于存储分享海报");
                        }
                        xxPermissions.request(new OnPermissionCallback() {
                            @Override
                            public void onGranted(@NonNull List<String> permissions, boolean all) {
                                // The web view is handed to the save helper only when every
                                // requested permission is granted. A partial grant or a denial
                                // only shows a toast.
                                if (all) {
                                    new com.ycbjie.webviewlib.helper.u98ddu9750u7065u9c7bu9f98()
                                            .淼灥淼龘飍馫譶(ShopActivity.getWebView(ShopActivity.this));
                                } else {
                                    ToastUtils.showToast("请打开存储权限，否则无法使用此功能");
                                }
                            }

                            @Override
                            public void onDenied(@NonNull List<String> permissions, boolean never) {
                                ToastUtils.showToast("开启读写文件权限失败,无法保存。");
                            }
                        });


                    }
                });
        builder.create().show();

    }

    public final void applySystemUiFlags(View view) {
        // Hides the status and navigation bars and lays the view out as if they were absent, so
        // the full-screen custom view covers the whole screen.
        view.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                | View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                | View.SYSTEM_UI_FLAG_FULLSCREEN
                | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                | View.SYSTEM_UI_FLAG_LOW_PROFILE);
    }

    /**
     * Extends the web library's base client to show full-screen custom views, route the page's
     * file input to the gallery and drive the progress bar.
     */
    public class ShopWebChromeClient extends u98cdu9c7bu8b76u9c7bu9f98u6dfcu6724 {


        public ShopWebChromeClient(WebView webView, Context context) {
            super(webView, context);
        }

        @Override
        public void onShowCustomView(View view, IX5WebChromeClient.CustomViewCallback callback) {
            // The custom view is added straight to the window manager as an application window, so
            // it sits above the activity's own layout. It is then stored for removal in
            // onHideCustomView.
            WindowManager.LayoutParams wmParams = new WindowManager.LayoutParams(WindowManager.LayoutParams.TYPE_APPLICATION);
            ShopActivity.getWindowMgr(ShopActivity.this).addView(view, wmParams);
            applySystemUiFlagsOf(ShopActivity.this, view);
            ShopActivity.setCustomView(ShopActivity.this, view);
        }

        @Override
        public void onHideCustomView() {
            // Removes the stored view synchronously and clears the field, so the next full-screen
            // request starts fresh.
            ShopActivity.getWindowMgr(ShopActivity.this).removeViewImmediate(ShopActivity.getCustomView(ShopActivity.this));
            ShopActivity.setCustomView(ShopActivity.this, null);
        }

        @Override
        public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, WebChromeClient.FileChooserParams fileChooserParams) {
            // The callback is stored before the gallery opens, because the answer comes back later
            // in onActivityResult. Returning true tells the web view the app will answer it, and
            // the gallery opens whatever the page's chooser parameters ask for.
            setFilePathCallback(ShopActivity.this, filePathCallback);
            selectAlbum();
            return true;
        }

        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            // The progress bar is updated first, then super still receives the event.
            progress.setProgress(newProgress);
            super.onProgressChanged(view, newProgress);
        }
    }

}
