/*
 * Listener contract for failure with an integer code, display and closing, without a load
 * callback.
 */
package com.alratec.group;

public interface CloseListener extends BaseAdListener{
    void onAdFailed(int errorCode);

    void onAdShown();

    void onAdClosed();

}
