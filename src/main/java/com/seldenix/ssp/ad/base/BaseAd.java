/*
 * Common root for ad objects, giving AdObject a default destroy that SplashView and
 * InterstitialView run through super before clearing their own views.
 */
package com.seldenix.ssp.ad.base;

import com.seldenix.ssp.ad.api.AdObject;

public abstract class BaseAd implements AdObject {

    @Override
    public void destroy() {

    }
}
