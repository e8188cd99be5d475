/*
 * Ad controller over a UnifiedFeedSlot. It hands every constructor argument except the position to
 * AdController and keeps that position in position2, alongside a tag string that subclasses read.
 */
package com.seldenix.ssp.ad.feed;

import android.app.Activity;

import com.seldenix.ssp.ad.api.AdSlot2;
import com.seldenix.ssp.ad.api.unifiedfeed.UnifiedFeedSlot;
import com.seldenix.ssp.ad.base.AdController;
import com.seldenix.ssp.ad.init.AdHolder;
import com.seldenix.ssp.ad.init.AdListener;

import java.lang.ref.WeakReference;

public class UnifiedFeedRequest extends AdController<UnifiedFeedSlot> {
    public int position2;
    /**
     * Empty by default; UnifiedFeedAdLoader prints it in its load log.
     */
    public String tag = "";

    public UnifiedFeedRequest(int position, final WeakReference<Activity> context, String appId, String adSlotId,
                           AdSlot2 params, UnifiedFeedSlot feedSlot, AdListener listener, AdHolder ah) {
        super(context, appId, adSlotId, params, feedSlot, listener, ah);
        this.position2 = position;
    }


}
