/*
 * Builds a banner ad request on top of AdController, typed to BannerAdCallback, and keeps the
 * container view group and the index given at construction alongside the state the base controller
 * holds.
 */
package com.seldenix.ssp.ad.banner;

import android.app.Activity;
import android.view.ViewGroup;

import com.seldenix.ssp.ad.api.AdSlot2;
import com.seldenix.ssp.ad.api.banner.BannerAdCallback;
import com.seldenix.ssp.ad.base.AdController;
import com.seldenix.ssp.ad.init.AdHolder;
import com.seldenix.ssp.ad.init.AdListener;

import java.lang.ref.WeakReference;

public class BannerAdImpl  extends AdController<BannerAdCallback> {

    public ViewGroup container = null;
    public int index;

    /**
     * Activity, position id, prop id, slot, callback, listener and holder go straight to
     * AdController; only container and index are stored here, after super returns.
     */
    public BannerAdImpl(int index, WeakReference<Activity> activity, String posId, String propId, ViewGroup container, AdSlot2 slot, BannerAdCallback callback,
                        AdListener adListener, AdHolder holder) {
        super(activity, posId, propId, slot, callback, adListener, holder);

        this.container = container;
        this.index = index;
    }

    public void attachToContainer(ViewGroup container) {

    }


}
