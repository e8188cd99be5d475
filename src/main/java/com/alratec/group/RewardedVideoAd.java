/*
 * Forwards load, show and destroy to a BannerAdImpl built from the caller's placement, listener
 * and timeout.
 */
package com.alratec.group;

import android.app.Activity;
import android.content.Context;

import androidx.annotation.NonNull;

import com.alratec.group.core.BannerAdImpl;

public class RewardedVideoAd{

    /**
     * Final and assigned in the constructor, so the methods call it without null checks.
     */
    public final BannerAdImpl ad;

    public RewardedVideoAd(Context context, String adplacementId, RewardedVideoListener listener, long timeout) {
        ad = new BannerAdImpl(context, adplacementId, listener, timeout);
    }

    public void load() {
        ad.load();
    }

    public void destroy() {
        ad.destroy();
    }

    public void show(@NonNull Activity activity) {
        ad.show(activity);
    }
}
