/*
 * Abstract splash ad base that keeps one SplashCallback in a public field; setListener replaces
 * it, so the last one set wins, and getListener returns it or null.
 */
package com.seldenix.ssp.ad.express;

import com.seldenix.ssp.ad.api.splash.SplashAd;
import com.seldenix.ssp.ad.api.splash.SplashCallback;
import com.seldenix.ssp.ad.base.BaseAd;

public abstract class SplashBase extends BaseAd implements SplashAd {

    public SplashCallback listener = null;

    public SplashCallback getListener() {
        return listener;
    }

    @Override
    public void setListener(SplashCallback listener) {
        this.listener = listener;
    }
}
