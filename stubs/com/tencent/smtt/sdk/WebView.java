// Stand-in for Tencent X5 (TBS) com.tencent.smtt.sdk.WebView: a frame around Android's own android.webkit.WebView that forwards settings, clients, JS interfaces and loading to it.
package com.tencent.smtt.sdk;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

public class WebView extends FrameLayout {
    private final android.webkit.WebView real;
    private final WebSettings settings;

    public WebView(Context context) {
        this(context, null);
    }

    public WebView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public WebView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        real = new android.webkit.WebView(context);
        addView(real, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        settings = new WebSettings(real.getSettings());
    }

    public WebSettings getSettings() {
        return settings;
    }

    public void loadUrl(String url) {
        real.loadUrl(url);
    }

    public String getUrl() {
        return real.getUrl();
    }

    public void addJavascriptInterface(Object object, String name) {
        real.addJavascriptInterface(object, name);
    }

    public boolean canGoBack() {
        return real.canGoBack();
    }

    public void goBack() {
        real.goBack();
    }

    public void clearCache(boolean includeDiskFiles) {
        real.clearCache(includeDiskFiles);
    }

    public void destroy() {
        real.destroy();
    }

    public void onPause() {
        real.onPause();
    }

    public void onResume() {
        real.onResume();
    }

    /** What is under the last touch (an image, a link ...); null when the page reports nothing. */
    public HitTestResult getHitTestResult() {
        android.webkit.WebView.HitTestResult r = real.getHitTestResult();
        return r == null ? null : new HitTestResult(r.getType(), r.getExtra());
    }

    /** The background is the page's own background, so a transparent colour shows the container. */
    @Override
    public void setBackgroundColor(int color) {
        super.setBackgroundColor(color);
        real.setBackgroundColor(color);
    }

    /** Touches land on the page, so the listener is put there; it is told this view was touched. */
    @Override
    public void setOnTouchListener(View.OnTouchListener l) {
        real.setOnTouchListener(l == null ? null : (v, event) -> l.onTouch(WebView.this, event));
    }

    /** Long presses land on the page, so the listener is put there; it is told this view was pressed. */
    @Override
    public void setOnLongClickListener(View.OnLongClickListener l) {
        real.setOnLongClickListener(l == null ? null : v -> l.onLongClick(WebView.this));
    }

    public void setWebViewClient(final WebViewClient client) {
        if (client == null) {
            real.setWebViewClient(new android.webkit.WebViewClient());
            return;
        }
        // Only page start and page finish reach the client in this stub; the X5 WebView also
        // delivers the client's other callbacks, such as shouldOverrideUrlLoading and
        // onReceivedError, which are never called here.
        real.setWebViewClient(new android.webkit.WebViewClient() {
            @Override
            public void onPageStarted(android.webkit.WebView view, String url, Bitmap favicon) {
                client.onPageStarted(WebView.this, url, favicon);
            }

            @Override
            public void onPageFinished(android.webkit.WebView view, String url) {
                client.onPageFinished(WebView.this, url);
            }
        });
    }

    public void setWebChromeClient(final WebChromeClient client) {
        if (client == null) {
            real.setWebChromeClient(new android.webkit.WebChromeClient());
            return;
        }
        // Only progress, title, custom-view and file-chooser events are forwarded in this stub;
        // the X5 WebView also calls the client's other callbacks, such as JavaScript alerts, which
        // are never called here.
        real.setWebChromeClient(new android.webkit.WebChromeClient() {
            @Override
            public void onProgressChanged(android.webkit.WebView view, int newProgress) {
                client.onProgressChanged(WebView.this, newProgress);
            }

            @Override
            public void onReceivedTitle(android.webkit.WebView view, String title) {
                client.onReceivedTitle(WebView.this, title);
            }

            @Override
            public void onShowCustomView(View view, final CustomViewCallback callback) {
                client.onShowCustomView(view, callback::onCustomViewHidden);
            }

            @Override
            public void onHideCustomView() {
                client.onHideCustomView();
            }

            @Override
            public boolean onShowFileChooser(android.webkit.WebView webView,
                                             final android.webkit.ValueCallback<Uri[]> filePathCallback,
                                             FileChooserParams fileChooserParams) {
                return client.onShowFileChooser(WebView.this, filePathCallback::onReceiveValue,
                        new WebChromeClient.FileChooserParams(fileChooserParams));
            }
        });
    }

    public static class HitTestResult {
        public static final int IMAGE_TYPE = android.webkit.WebView.HitTestResult.IMAGE_TYPE;
        public static final int SRC_IMAGE_ANCHOR_TYPE = android.webkit.WebView.HitTestResult.SRC_IMAGE_ANCHOR_TYPE;

        private final int type;
        private final String extra;

        HitTestResult(int type, String extra) {
            this.type = type;
            this.extra = extra;
        }

        public int getType() {
            return type;
        }

        /** For an image, its URL. */
        public String getExtra() {
            return extra;
        }
    }
}
