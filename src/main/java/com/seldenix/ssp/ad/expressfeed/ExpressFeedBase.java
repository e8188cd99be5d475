/*
 * Abstract express feed ad base holding a callback, an ExpressFeedAdView and width and height
 * values written through plain setters.
 */
package com.seldenix.ssp.ad.expressfeed;

import com.seldenix.ssp.ad.api.expressfeed.ExpressFeedAd;
import com.seldenix.ssp.ad.api.expressfeed.ExpressFeedAdView;
import com.seldenix.ssp.ad.api.expressfeed.ExpressFeedCallback;
import com.seldenix.ssp.ad.base.BaseAd;

public abstract class ExpressFeedBase extends BaseAd implements ExpressFeedAd {

    public ExpressFeedCallback listener = null;
    public ExpressFeedAdView view = null;
    /**
     * Both sizes start at -1 and stay there until setWidth or setHeight stores a value, so -1
     * means no size was given unless -1 itself was passed.
     */
    public int width = -1;
    public int height = -1;

    public ExpressFeedCallback getListener() {
        return listener;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public int getWidth() {
        return width;
    }

    @Override
    public void setListener(ExpressFeedCallback listener) {
        this.listener = listener;
    }
}
