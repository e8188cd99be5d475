/*
 * Hosts a web page in a WebView with a custom header. onCreate reads the "type" extra, offsets the
 * header below the status bar, then calls setupWebView, which picks the URL from type. When the
 * page asks for a file, the chrome client stores the WebView's callback and opens the image
 * gallery. onActivityResult answers that stored callback with the chosen image or null. Back
 * presses, from the key or finish_rl, step back through web history before closing.
 */
package com.galneza.water.activity;

import android.annotation.SuppressLint;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.galneza.water.BaseActivity;
import com.galneza.water.R;
import com.galneza.water.utils.Constants;
import com.galneza.water.utils.LoginUtils;
import com.galneza.water.utils.MmkvUtil;
import com.galneza.water.utils.SignUtils;
import com.galneza.water.utils.StatusBarUtil;

/**
 * 营销页面活动页面
 */
public class TaskWallActivity extends BaseActivity {

    /**
     * Set by onShowFileChooser and answered in onActivityResult. After each answer it is nulled,
     * so a later chooser request starts fresh.
     */
    public ValueCallback<Uri[]> filePathCallback;

    @BindView(R.id.task_wall_back)
    public RelativeLayout task_wall_back;
    @BindView(R.id.task_wall_webview)
    public WebView webView;
    @BindView(R.id.task_wall_tv)
    public TextView titleTv;
    @BindView(R.id.task_wall_img)
    public ImageView task_wall_img;
    /**
     * type comes from the intent and may be null. url is assigned only in setupWebView.
     */
    public String url,type="";

    public class TaskWallChromeClient extends WebChromeClient {
        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            super.onProgressChanged(view, newProgress);
        }

        @Override
        public void onReceivedTitle(WebView view, String title) {
            super.onReceivedTitle(view, title);
            // A title with a slash leaves the header unchanged; for example, "a/b" is skipped and
            // "Tasks" is shown.
            if (!title.contains("/")) {
                titleTv.setText(title);
            }
        }

        @Override
        public boolean onShowFileChooser(WebView mWebView, ValueCallback<Uri[]> uploadMsg, FileChooserParams fileChooserParams) {
            // Returning true tells the WebView the app will call uploadMsg later, which
            // onActivityResult does.
            filePathCallback = uploadMsg;
            selectAlbum();
            return true;
        }
    }

    @Override
    public int setBaseView() {
        return R.layout.activity_task_wall;
    }

    @Override
    public String setTitleText() {
        return "";
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarUtil.resetStatusBar(this);
        // Binding must happen before the layout params and setupWebView, which read task_wall_back
        // and webView.
        ButterKnife.bind(this);

        type = getIntent().getStringExtra("type");

        int statusHeight = StatusBarUtil.getStatusBarHeight(this);

        // The header gets a height of 50dp in pixels and a top margin equal to the status bar
        // height, so it starts just below the status bar.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, LoginUtils.dp2px(50, this));

        params.setMargins(0, statusHeight, 0, 0);

        task_wall_back.setLayoutParams(params);

        setupWebView();
    }


    @OnClick({
            R.id.finish_rl
    })
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.finish_rl:
                // finish_rl behaves like the back key below: it leaves the activity only when the
                // web history is empty.
                if (webView.canGoBack()) {
                    webView.goBack();
                } else {
                    finish();
                }
                break;
        }
    }

    public void selectAlbum() {
        Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);//打开图册
        // Request code 1234 is the one onActivityResult checks before answering filePathCallback.
        startActivityForResult(intent, 1234);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK && webView.canGoBack()) {
            webView.goBack();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @SuppressLint("SetJavaScriptEnabled")
    public final void setupWebView() {
        // The chrome client must be set for onShowFileChooser and onReceivedTitle to be called.
        webView.setWebChromeClient(new TaskWallChromeClient());
        WebSettings webSetting = webView.getSettings();

        webSetting.setMixedContentMode(0);

        webSetting.setJavaScriptEnabled(true);
        webSetting.setLoadsImagesAutomatically(true);
        // 设置默认编码
        webSetting.setDefaultTextEncodingName("utf-8");
        // 设置缓存
        webSetting.setAppCacheEnabled(false);
        // 启用DOM存储
        webSetting.setDomStorageEnabled(true);
        webSetting.setUseWideViewPort(true);
        webSetting.setAllowFileAccess(true);
        webSetting.setSupportZoom(false);
        webSetting.setCacheMode(WebSettings.LOAD_NO_CACHE);
        webSetting.setBlockNetworkImage(false);
        webSetting.setPluginState(WebSettings.PluginState.ON);
        webSetting.setLoadWithOverviewMode(true);
        webSetting.setBlockNetworkImage(false);
        webSetting.setRenderPriority(WebSettings.RenderPriority.HIGH);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            webSetting.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }

        // A null or empty type selects the task wall URL. "localLife" selects the discount page.
        // Either base address can be overridden by a system property.
        if (TextUtils.isEmpty(type)){
            // sign is derived from the same stored user id that is sent as userId.
            url = System.getProperty("water.taskWallUrl", "https://sdkh5.gouzixsw.com") + "/#/?channelId=870" + "&userId=" + MmkvUtil.getString(Constants.userIdKey) + "&sign=" + SignUtils.createSignature(MmkvUtil.getString(Constants.userIdKey)) ;
        }else{
            if ("localLife".equals(type)){
                url = System.getProperty("water.localLifeUrl", "https://ymhuichong.kuaizhan.com") + "/#/discount/index?channel=XHB";

            }

        }

        webView.loadUrl(url);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only a successful pick with request code 1234 delivers a Uri. Any non-OK result answers
        // a pending callback with null.
        if (resultCode == RESULT_OK) {

            if (requestCode == 1234) {
                Uri originalUri = data.getData();

                String[] proj = {MediaStore.Images.Media.DATA};
                // If the content resolver query returns null for the picked Uri, getUri is used to
                // map it. Otherwise the picked Uri is sent as is.
                Uri uri = getContentResolver().query(originalUri, proj, null, null, null) == null ? getUri(this, data) : originalUri;

                filePathCallback.onReceiveValue(new Uri[]{uri});
                filePathCallback = null;
            }
        } else if (filePathCallback != null) {
            // Answering with null on cancel lets the page open the chooser again.
            filePathCallback.onReceiveValue(null);
            filePathCallback = null;
        }
    }

    static public Uri getUri(Context context, Intent intent) {
        Uri fileUri = intent.getData();
        String type = intent.getType();
        if (fileUri.getScheme().equals("file")
                && type != null && type.contains("image/")) {
            String path = fileUri.getEncodedPath();
            if (path != null) {
                path = Uri.decode(path);
                ContentResolver cr = context.getContentResolver();
                StringBuffer buff = new StringBuffer();
                // Builds the selection "(DATA column=?)", with the path passed as the bound
                // argument.
                buff.append("(").append(MediaStore.Images.ImageColumns.DATA).append("=").append("?").append(")");
                Cursor cur = cr.query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, new String[]{MediaStore.Images.ImageColumns._ID},
                        buff.toString(), new String[]{path}, null);
                int index = 0;
                // If several rows match, the id of the last one is kept. With no rows, index stays
                // 0.
                for (cur.moveToFirst(); !cur.isAfterLast(); cur.moveToNext()) {
                    index = cur.getColumnIndex(MediaStore.Images.ImageColumns._ID);
                    index = cur.getInt(index);
                }
                if (index != 0) {
                    Uri u = Uri.parse("content://media/external/images/media/" + index);
                    if (null != u) {
                        Log.i("urishi", u.toString());
                        fileUri = u;

                        return u;
                    }
                }

            }
        }
        return fileUri;
    }


}
