// Stand-in for the WindMill splash callback (com.windmill.sdk.splash.WMSplashAdListener).
package com.windmill.sdk.splash;

public interface WMSplashAdListener {
    void onSplashAdLoadFail(int code, String msg);
}
