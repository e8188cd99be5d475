/*
 * Builds a splash ad request on AdController typed to Splash, storing the container, a timeout and
 * an index next to the controller's own state.
 */
package com.seldenix.ssp.ad.express;

import android.app.Activity;
import android.view.ViewGroup;

import com.seldenix.ssp.ad.api.AdSlot2;
import com.seldenix.ssp.ad.api.splash.Splash;
import com.seldenix.ssp.ad.base.AdController;
import com.seldenix.ssp.ad.init.AdHolder;
import com.seldenix.ssp.ad.init.AdListener;

import java.lang.ref.WeakReference;

public class SplashAdImpl extends AdController<Splash> {

    public ViewGroup container = null;
    /**
     * The 3000 default is always replaced by the constructor's timeout argument, so the value that
     * applies is whatever the caller passes.
     */
    public int timeout = 3000;
    public int index;

    /**
     * The adType argument is handed to the base controller; container, timeout and index are kept
     * only in this class.
     */
    public SplashAdImpl(int index, WeakReference<Activity> activity, String posId,
                        String adType, ViewGroup container, int timeout, AdSlot2 adSlot2,
                        Splash splash, AdListener adListener, AdHolder adHolder) {
        super(activity, posId, adType, adSlot2, splash, adListener, adHolder);

        this.container = container;
        this.timeout = timeout;
        this.index = index;
    }

    public void showIn(ViewGroup container) {

    }
}
