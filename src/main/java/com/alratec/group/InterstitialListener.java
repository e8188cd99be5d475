/*
 * Listener contract for load success, failure with an integer code, display and closing.
 */
package com.alratec.group;

public interface InterstitialListener extends BaseAdListener {

    void onAdLoaded();

    void onAdFailed(int errorCode);

    void onAdShown();

    void onAdClosed();
}
