/*
 * Listener contract for failure with an integer code, display and closing, without any load
 * callback.
 */
package com.alratec.group;

public interface SplashListener extends BaseAdListener{

    void onAdFailed(int errorCode);

    void onAdShown();

    void onAdClosed();
}
