// Stand-in for Tencent X5 (TBS) com.tencent.smtt.sdk.WebViewClient: page events of the wrapped android.webkit.WebView, reported with the X5 WebView.
package com.tencent.smtt.sdk;

import android.graphics.Bitmap;

public class WebViewClient {

    /**
     * X5's own client has many more callbacks.
     */
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
    }

    public void onPageFinished(WebView view, String url) {
    }
}
