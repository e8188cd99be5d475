/*
 * Callback contract for load success, load failure with an integer code, display and closing.
 */
package com.alratec.group;

public interface AdCallback extends BaseAdListener{
    void onAdLoaded();

    void onAdFailed(int errorCode);

    void onAdShown();

    void onAdClosed();

}
