/*
 * Base for stream ad views: it extends BaseAd, implements StreamAdCallback, and holds a StreamAd
 * plus the View it is shown in. Both stay null until assigned.
 */
package com.seldenix.ssp.ad.base2;

import android.view.View;

import com.seldenix.ssp.ad.api.stream.StreamAd;
import com.seldenix.ssp.ad.api.stream.StreamAdCallback;
import com.seldenix.ssp.ad.base.BaseAd;

public abstract class AbstractAdView extends BaseAd implements StreamAdCallback {
    public StreamAd ad = null;
    public View view = null;

    public StreamAd getAd() {
        return ad;
    }

    public void setView(View view) {
        this.view = view;
    }
}
