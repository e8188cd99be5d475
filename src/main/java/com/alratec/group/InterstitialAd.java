/*
 * Thin wrapper that builds an InterstitialAdImpl in its constructor and forwards show and destroy
 * to it, skipping either call while the field is null.
 */
package com.alratec.group;

import android.app.Activity;
import android.content.Context;

import androidx.annotation.NonNull;

import com.alratec.group.core.InterstitialAdImpl;

public class InterstitialAd {

    /**
     * Public and non-final, so callers may reassign or clear it.
     */
    public InterstitialAdImpl ad;

    public InterstitialAd(Context context, String placementId, AdCallback listener,long timeout) {
        ad = new InterstitialAdImpl(context, placementId, listener, timeout);
    }


    public void show(@NonNull Activity activity) {
        if (ad != null) {
            ad.show(activity);
        }
    }

    public void destroy() {
        if(ad != null){
            ad.destroy();
        }
    }
}
