/*
 * Builds an interstitial ad request on AdController typed to Interstitial, storing only an index
 * beyond what the base controller keeps.
 */
package com.seldenix.ssp.ad.interstitial;

import android.app.Activity;

import com.seldenix.ssp.ad.api.AdSlot2;
import com.seldenix.ssp.ad.api.interstitial.Interstitial;
import com.seldenix.ssp.ad.base.AdController;
import com.seldenix.ssp.ad.init.AdHolder;
import com.seldenix.ssp.ad.init.AdListener;

import java.lang.ref.WeakReference;

public class InterstitialAdImpl  extends AdController<Interstitial> {

    public InterstitialAdImpl(int index, WeakReference<Activity> activity, String adType,
                              String posId, AdSlot2 adSlot2, Interstitial interstitial, AdListener adListener, AdHolder adHolder) {
        super(activity, adType, posId, adSlot2, interstitial, adListener, adHolder);

        // The index field is declared below the constructor, but Java has already set it to its
        // default before this assignment, so the stored value is the argument.
        this.index = index;
    }

    public int index;

    public void show(Activity activity) {
    }
}
