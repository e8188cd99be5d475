// Stand-in for the Sigmob splash callback (com.sigmob.windad.Splash.WindSplashADListener).
package com.sigmob.windad.Splash;

public interface WindSplashADListener {
    void onSplashAdLoadFail(int code, String msg);
}
