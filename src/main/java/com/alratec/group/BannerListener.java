/*
 * Listener contract whose load callback hands over a View, plus failure-code and display events.
 */
package com.alratec.group;

import android.view.View;

public interface BannerListener extends BaseAdListener{
    void onAdLoaded(View InmobiBanner);

    void onAdFailed(int errorCode);

    void onAdShown();

}
