/*
 * Listener contract receiving an AdResult, plus failure-code and display events; no close
 * callback.
 */
package com.alratec.group;

public interface RewardListener extends BaseAdListener{
    void onResult(AdResult result);

    void onAdFailed(int errorCode);

    void onAdShown();
}
