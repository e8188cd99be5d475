/*
 * Builds an express feed ad request on AdController typed to ExpressFeed, keeping the parent view
 * group as container together with an index.
 */
package com.seldenix.ssp.ad.expressfeed;

import android.app.Activity;
import android.view.ViewGroup;

import com.seldenix.ssp.ad.api.AdSlot2;
import com.seldenix.ssp.ad.api.expressfeed.ExpressFeed;
import com.seldenix.ssp.ad.base.AdController;
import com.seldenix.ssp.ad.init.AdHolder;
import com.seldenix.ssp.ad.init.AdListener;

import java.lang.ref.WeakReference;

public class ExpressFeedAdImpl extends AdController<ExpressFeed> {

    public ViewGroup container = null;
    public int index;

    public ExpressFeedAdImpl(int index, WeakReference<Activity> adTypeWeakReference, String adType, ViewGroup parent,
                             String posId, AdSlot2 adSlot2, ExpressFeed expressFeed, AdListener adListener,
                             AdHolder adHolder) {
        // Arguments reach super in the order adType then posId, the same order this constructor
        // receives them; container and index are set only after super returns.
        super(adTypeWeakReference, adType, posId, adSlot2, expressFeed, adListener, adHolder);

        this.container = parent;
        this.index = index;
    }

}
