/*
 * Abstract banner ad base that adds a public BannerAdListener field, null until assigned, and a
 * getter that returns it as stored.
 */
package com.seldenix.ssp.ad.banner;

import com.seldenix.ssp.ad.api.AdObject;
import com.seldenix.ssp.ad.api.banner.BannerAdListener;
import com.seldenix.ssp.ad.base.BaseAd;

public abstract class BannerBaseAd extends BaseAd implements AdObject {

    public BannerAdListener listener = null;

    public BannerAdListener getListener() {
        return listener;
    }
}
