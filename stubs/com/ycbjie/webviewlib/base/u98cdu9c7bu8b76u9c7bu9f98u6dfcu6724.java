// Stand-in for YCWebView's base chrome client (u98cdu9c7bu8b76u9c7bu9f98u6dfcu6724): an X5 WebChromeClient tied to its WebView and Context.
package com.ycbjie.webviewlib.base;

import android.content.Context;

import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebView;

public class u98cdu9c7bu8b76u9c7bu9f98u6dfcu6724 extends WebChromeClient {
    protected final WebView webView;
    protected final Context context;

    public u98cdu9c7bu8b76u9c7bu9f98u6dfcu6724(WebView webView, Context context) {
        this.webView = webView;
        this.context = context;
    }
}
