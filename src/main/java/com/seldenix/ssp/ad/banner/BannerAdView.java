/*
 * Banner ad object that carries a plain Android view in its public view field.
 */
package com.seldenix.ssp.ad.banner;

import android.view.View;

public class BannerAdView extends BannerBaseAd {

    public View view = null;

}
