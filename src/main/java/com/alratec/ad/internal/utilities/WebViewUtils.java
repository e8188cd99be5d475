/*
 * Resumes or pauses a WebView by looking up its onResume or onPause method through reflection and
 * invoking it. A null WebView is ignored, and any lookup or invocation exception is swallowed, so
 * failure leaves the view untouched.
 */
package com.alratec.ad.internal.utilities;

import android.webkit.WebView;

import java.lang.reflect.Method;

/**
 * Helper class that pauses or resumes the webview.
 */
public class WebViewUtils {
    public static void resumeWebView(final WebView webView) {
        if (webView == null) {
            return;
        }
        try {
            Method m = WebView.class.getDeclaredMethod("onResume");
            m.invoke(webView);
        } catch (Exception e) {

        }
    }

    public static void pauseWebView(final WebView webView) {
        if (webView == null) {
            return;
        }
        try {
            Method m = WebView.class.getDeclaredMethod("onPause");
            m.invoke(webView);
        } catch (Exception e) {

        }
    }
}
