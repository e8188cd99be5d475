/*
 * Abstract interstitial ad base holding an InterstitialAdCallback and an InterstitialAdView in
 * public fields, both null until assigned.
 */
package com.seldenix.ssp.ad.interstitial;

import com.seldenix.ssp.ad.api.interstitial.InterstitialAd;
import com.seldenix.ssp.ad.api.interstitial.InterstitialAdCallback;
import com.seldenix.ssp.ad.api.interstitial.InterstitialAdView;
import com.seldenix.ssp.ad.base.BaseAd;

public abstract class InterstitialBase extends BaseAd implements InterstitialAd {

    public InterstitialAdCallback listener = null;
    public InterstitialAdView view = null;

    /**
     * Replaces any earlier callback; the one stored last is what getListener returns.
     */
    @Override
    public void setListener(InterstitialAdCallback listener) {
        this.listener = listener;
    }

    public InterstitialAdCallback getListener() {
        return listener;
    }
}
