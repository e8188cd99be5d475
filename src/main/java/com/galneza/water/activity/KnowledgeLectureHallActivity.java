/*
 * Shows a web page, taken from the "url" intent extra, in an X5 WebView that is created at runtime
 * and placed inside a frame layout below a custom top bar. When a page finishes loading, injected
 * scripts hide one page element and add a click listener that sends the clicked element's src to
 * JsImageBridge, which opens an image preview. The chrome client drives the progress bar and shows
 * fullscreen custom views directly through the window manager, keeping the current one in
 * customView until it is hidden. onCreate must bind the views and store windowManager before
 * initWebView runs, because the WebView callbacks use both.
 */
package com.galneza.water.activity;

import android.app.Activity;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.webkit.JavascriptInterface;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.tencent.smtt.export.external.interfaces.IX5WebChromeClient;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;
import com.galneza.water.BaseActivity;
import com.galneza.water.R;
import com.galneza.water.utils.ImagePreviewUtils;
import com.galneza.water.utils.LogUtils;
import com.galneza.water.utils.LoginUtils;
import com.galneza.water.utils.StatusBarUtil;

import java.util.ArrayList;

public class KnowledgeLectureHallActivity extends BaseActivity {
    @BindView(R.id.knowledge_lecture_hall_fl)
    public FrameLayout knowledge_lecture_hall_fl;
    @BindView(R.id.knowledge_lecture_hall_top)
    public RelativeLayout knowledge_lecture_hall_top;
    public WebView webView;





    @BindView(R.id.knowledge_lecture_hall_progress)
    public ProgressBar knowledge_lecture_hall_progress;

    @Override
    public int setBaseView() {
        return R.layout.activity_knowledge_lecture_hall;
    }

    @Override
    public String setTitleText() {
        return null;
    }

    public WindowManager windowManager;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Stored first because onShowCustomView and onHideCustomView add and remove windows
        // through this field.
        windowManager=getWindowManager();
        // Binding must happen before the top bar, the frame and the progress bar are used below
        // and in the WebView callbacks.
        ButterKnife.bind(this);
        StatusBarUtil.resetStatusBar(this);
        int statusBarHeight = StatusBarUtil.getStatusBarHeight(this);
        // The bar is fixed at 44dp tall, and its top margin equals the status bar height so it
        // sits just under the status bar.
        LinearLayout.LayoutParams lps = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LoginUtils.dpToPx(44.0F, this));
        lps.setMargins(0,statusBarHeight,0,0);
        knowledge_lecture_hall_top.setLayoutParams(lps);
        url = getIntent().getStringExtra("url");
        findViewById(R.id.knowledge_lecture_hall_back).setOnClickListener(v -> onBackClick(v));
        initWebView(url, knowledge_lecture_hall_fl);
    }

    private void onBackClick(View v) {
        finish();
    }


    /**
     * Builds the WebView in code with the activity as its context and adds it to the given group,
     * so webView is only set after this call.
     */
    public final void initWebView(String url, ViewGroup fl) {
        webView = new WebView(this);
        fl.addView(webView);
        WebSettings settings = webView.getSettings();

        settings.setJavaScriptEnabled(true);
        settings.setAllowFileAccess(true);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // 0：允许混合内容
            settings.setMixedContentMode(0);
        }
        settings.setBlockNetworkImage(false);
        // 是否支持变焦
        settings.setSupportZoom(true);
        // 是否支持数据库
        settings.setDatabaseEnabled(true);
        // 设置是否支持本地文件
        settings.setAllowFileAccess(true);
        // 开启DOM存储
        settings.setDomStorageEnabled(true);

        // The page load is requested before the bridge and the clients are registered; the
        // bridge's name "imageListener" matches window.imageListener in the injected click script.
        webView.loadUrl(url);
        webView.addJavascriptInterface(new JsImageBridge(this), "imageListener");
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);

                // Hides the first element with class opr_inner_fr; if the page has none, this
                // script throws inside the page, but the click listener is sent in a separate
                // loadUrl and still runs.
                String js = "javascript:" +
                        "(function() {;document.getElementsByClassName('opr_inner_fr')[0].style.display='none';})()";
                view.loadUrl(js);
                // Clicks anywhere in the window forward the target's src; clicks on elements
                // without an http src are dropped by the prefix check in openImage.
                String jsImageListener = "javascript:(function() {window.addEventListener('click',function(p){console.log('调用：',p.srcElement);window.imageListener.openImage(p.srcElement.src)}); })()";
                view.loadUrl(jsImageListener);

            }
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                // Runs at the start of every page load and blanks the text of the element with id
                // h5_profile_btn.
                String js = "javascript:" +
                        "(function() {document.getElementById('h5_profile_btn').innerText='';})()";
                view.loadUrl(js);
            }
        });
        // Returning true consumes every long press, so the WebView's own long-press handling never
        // runs.
        webView.setOnLongClickListener(v -> true);

        webView.setWebChromeClient(new WebChromeClient() {
            @Override

            public void onHideCustomView() {
                // Removes the window that onShowCustomView added; customView must still hold that
                // view when this is called.
                windowManager.removeViewImmediate(customView);
                customView = null;
            }

            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                // The bar's stored value decides visibility: at 100 it is hidden (INVISIBLE still
                // keeps its space), and any lower value, such as 10 when a new page starts, shows
                // it again.
                knowledge_lecture_hall_progress.setProgress(newProgress);
                super.onProgressChanged(view, newProgress);
                if (knowledge_lecture_hall_progress.getProgress() == 100) {
                    knowledge_lecture_hall_progress.setVisibility(View.INVISIBLE);
                } else {
                    knowledge_lecture_hall_progress.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onReceivedTitle(WebView view, String title) {

                super.onReceivedTitle(view, title);
                String newTitle = "";
                if (!title.contains("/")) {
                    newTitle = title;
                }

            }

            @Override
            public void onShowCustomView(View view, IX5WebChromeClient.CustomViewCallback customViewCallback) {
                // The fullscreen view becomes a separate application window over the activity
                // instead of a child of the layout; the callback is not kept.
                windowManager.addView(view, new WindowManager.LayoutParams(WindowManager.LayoutParams.TYPE_APPLICATION));

                setImmersiveMode(view);
                customView = view;
            }
        });


    }
    public class JsImageBridge {
        public Activity activity;

        public JsImageBridge(Activity activity) {
            this.activity = activity;
        }

        @JavascriptInterface
        public void openImage(String imageUrl) {
            LogUtils.logWithTag("图集：",imageUrl);
            if (imageUrl != null && imageUrl.startsWith("http")){
                imageUrls.clear();
                imageUrls.add(imageUrl);
                ImagePreviewUtils.previewImageByUrl(KnowledgeLectureHallActivity.this, imageUrl, imageUrls);
            }
        }
    }
    /**
     * Hides the status and navigation bars, dims the system UI, and lays the view out behind the
     * bars.
     */
    public final void setImmersiveMode(final View custonView) {
        // 设置状态栏隐藏
        custonView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LOW_PROFILE
                | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                | View.SYSTEM_UI_FLAG_FULLSCREEN | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
    }

    /**
     * Null when no fullscreen view is showing; set in onShowCustomView and cleared in
     * onHideCustomView.
     */
    public View customView;
    public String url;
    /**
     * Reused on every click and cleared before each preview.
     */
    public ArrayList<String> imageUrls = new ArrayList<>();

}
