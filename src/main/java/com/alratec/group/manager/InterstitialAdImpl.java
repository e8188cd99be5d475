/*
 * Interstitial variant of BannerAdApi. It differs from the banner one only in reporting event type
 * "3" and not storing a position id in the settings.
 */
package com.alratec.group.manager;

import android.app.Activity;
import android.content.Context;

import com.alratec.group.BaseAdListener;

public class InterstitialAdImpl extends BannerAdApi {
    public InterstitialAdImpl(Context context, String str, BaseAdListener baseAdListener, long j) {
        super(context, str, baseAdListener, j);
    }

    @Override // com.alratec.group.manager.BannerAdApi
    public void reportEvent() {
        if (this.reportRequest != null) {
            this.reportRequest.setEventType("3");
        }
    }

    public void manual_task_start() {
        loadAd(null);
    }

    public void show(Activity activity) {
        // Needs both an activity and a bid worker; otherwise show does nothing and no event is
        // notified.
        if (activity != null && this.bidWorker != null) {
            this.bidWorker.showAd(activity);
            notifyAdEvent();
        }
    }
}
