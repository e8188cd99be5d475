/*
 * Listener contract for load success, load failure with an integer code, display and closing.
 */
package com.alratec.group;

public interface AdLoadListener extends BaseAdListener {

    void onAdLoaded();

    void onAdFailedToLoad(int code);


    void onAdShown();

    void onAdClosed();

}
