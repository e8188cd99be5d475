// Stand-in for Tencent X5 (TBS) com.tencent.smtt.sdk.WebSettings: forwards to the android.webkit.WebSettings of the wrapped WebView.
package com.tencent.smtt.sdk;

public class WebSettings {
    private final android.webkit.WebSettings real;

    WebSettings(android.webkit.WebSettings real) {
        this.real = real;
    }

    public void setJavaScriptEnabled(boolean flag) {
        real.setJavaScriptEnabled(flag);
    }

    public void setDomStorageEnabled(boolean flag) {
        real.setDomStorageEnabled(flag);
    }

    public void setDatabaseEnabled(boolean flag) {
        real.setDatabaseEnabled(flag);
    }

    public void setAllowFileAccess(boolean allow) {
        real.setAllowFileAccess(allow);
    }

    public void setSupportZoom(boolean support) {
        real.setSupportZoom(support);
    }

    public void setBlockNetworkImage(boolean flag) {
        real.setBlockNetworkImage(flag);
    }

    /** Same mode values as android.webkit.WebSettings (0 always allow, 1 never, 2 compatibility). */
    public void setMixedContentMode(int mode) {
        real.setMixedContentMode(mode);
    }
}
