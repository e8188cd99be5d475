// Stand-in for YCWebView's com.ycbjie.webviewlib.view.X5WebView: the X5 WebView stand-in with pages kept inside it and scripts and storage on.
package com.ycbjie.webviewlib.view;

import android.content.Context;
import android.util.AttributeSet;

import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;

public class X5WebView extends WebView {

    public X5WebView(Context context) {
        this(context, null);
    }

    public X5WebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Ready for H5 pages that talk to the app: scripts, DOM storage and the database are on,
        // and links open in this view instead of an outside browser.
        WebSettings settings = getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setDatabaseEnabled(true);
        setWebViewClient(new WebViewClient());
    }
}
