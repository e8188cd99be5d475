// Stand-in for Tencent X5 (TBS) IX5WebChromeClient: only the nested CustomViewCallback its callers name.
package com.tencent.smtt.export.external.interfaces;

public interface IX5WebChromeClient {

    /** Handed to onShowCustomView; calling it tells the page the full-screen view was closed. */
    interface CustomViewCallback {
        void onCustomViewHidden();
    }
}
