/*
 * Splash variant of BannerAdApi. It reports event type "2", stores its position id as the splash
 * position, and closes its ad rather than showing it.
 */
package com.alratec.group.manager;

import android.content.Context;

import com.alratec.group.BaseAdListener;

public class SplashAdImpl extends BannerAdApi {
    public SplashAdImpl(Context context, String str, BaseAdListener baseAdListener, long j) {
        super(context, str, baseAdListener, j);
    }

    @Override // com.alratec.group.manager.BannerAdApi
    public void reportEvent() {
        com.alratec.group.model.AdSettings.getInstance(this.adType).setSplashPosId(this.posId);
        if (this.reportRequest != null) {
            this.reportRequest.setEventType("2");
        }
    }

    public void dismiss() {
        if (this.destroyed) {
            return;
        }
        // Closes the worker at most once, because the closed flag blocks repeats. A destroyed ad
        // returns early, so notifyAdEvent fires at most once per ad through dismiss.
        if (this.bidWorker != null && !this.closed) {
            this.bidWorker.close();
            this.closed = true;
            notifyAdEvent();
        }
    }
}
