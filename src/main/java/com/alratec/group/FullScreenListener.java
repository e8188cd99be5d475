/*
 * Listener contract for load success, failure with an integer code, display and closing.
 */
package com.alratec.group;

public interface FullScreenListener extends BaseAdListener{
    void onAdLoaded();

    void onAdFailed(int errorCode);

    void onAdShown();

    void onAdClosed();

}
