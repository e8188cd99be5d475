// Stand-in for the Pangle (CSJ) ad SDK entry (com.bytedance.sdk.openadsdk.TTAdSdk); no ad network is contacted.
package com.bytedance.sdk.openadsdk;

public class TTAdSdk {
    private static final TTAdManager MANAGER = new TTAdManager();

    public static TTAdManager getAdManager() {
        return MANAGER;
    }
}
