// Stand-in for Tencent X5 (TBS) com.tencent.smtt.sdk.WebChromeClient: chrome events of the wrapped android.webkit.WebView, reported with the X5 types.
package com.tencent.smtt.sdk;

import android.net.Uri;
import android.view.View;

import com.tencent.smtt.export.external.interfaces.IX5WebChromeClient;

public class WebChromeClient {

    public void onProgressChanged(WebView view, int newProgress) {
    }

    public void onReceivedTitle(WebView view, String title) {
    }

    public void onShowCustomView(View view, IX5WebChromeClient.CustomViewCallback callback) {
    }

    public void onHideCustomView() {
    }

    /** Return true to take the request; the callback must then get the chosen Uris (or null). */
    public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback,
                                     FileChooserParams fileChooserParams) {
        return false;
    }

    /** The page's file-chooser request, as android.webkit gave it. */
    public static class FileChooserParams {
        /**
         * X5's FileChooserParams exposes the request's mode and accept types; this one only keeps
         * the platform object and gives callers none of it.
         */
        final android.webkit.WebChromeClient.FileChooserParams real;

        FileChooserParams(android.webkit.WebChromeClient.FileChooserParams real) {
            this.real = real;
        }
    }
}
