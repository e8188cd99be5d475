/*
 * Controller that loads stream ads. It passes the activity reference, app and slot ids, slot
 * params, StreamAdLoader, listener and holder unchanged to AdController, and adds only a position.
 */
package com.seldenix.ssp.ad.base2;

import android.app.Activity;

import com.seldenix.ssp.ad.api.AdSlot2;
import com.seldenix.ssp.ad.api.stream.StreamAdLoader;
import com.seldenix.ssp.ad.base.AdController;
import com.seldenix.ssp.ad.init.AdHolder;
import com.seldenix.ssp.ad.init.AdListener;

import java.lang.ref.WeakReference;

/**
 * 广告加载的控制器
 */
public class AdLoader extends AdController<StreamAdLoader> {

    public int position;

    public AdLoader(int position, final WeakReference<Activity> context,
                    String appId, String adSlotId, AdSlot2 params,
                    StreamAdLoader adLoader, AdListener listener, AdHolder ah) {
        super(context, appId, adSlotId, params, adLoader, listener, ah);
        // Set after the super call, so position is still 0 while AdController's constructor runs.
        this.position = position;
    }
}
