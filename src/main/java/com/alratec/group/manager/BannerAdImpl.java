/*
 * Banner variant of BannerAdApi. It tags its report request with event type "1", stores its
 * position id in the settings for its ad type, and shows the ad through the bid worker.
 */
package com.alratec.group.manager;

import android.app.Activity;
import android.content.Context;

import com.alratec.group.BaseAdListener;

public class BannerAdImpl extends BannerAdApi {
    public BannerAdImpl(Context context, String str, BaseAdListener baseAdListener, long j) {
        super(context, str, baseAdListener, j);
    }

    @Override // com.alratec.group.manager.BannerAdApi
    public void reportEvent() {
        com.alratec.group.model.AdSettings.getInstance(this.adType).setPosId(this.posId);
        if (this.reportRequest != null) {
            this.reportRequest.setEventType("1");
        }
    }

    public void manual_task_start() {
        loadAd(null);
    }

    public void show(Activity activity) {
        // Skips silently when no activity is given or no bid worker exists, so notifyAdEvent fires
        // only after showAd is called.
        if (activity != null && this.bidWorker != null) {
            this.bidWorker.showAd(activity);
            notifyAdEvent();
        }
    }
}
