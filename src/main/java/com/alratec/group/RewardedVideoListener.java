/*
 * Listener contract for rewarded video load success, load failure with an integer code, display
 * and closing.
 */
package com.alratec.group;

public interface RewardedVideoListener extends BaseAdListener {
    void onRewardedVideoAdLoaded();

    void onRewardedVideoAdFailedToLoad(int errorCode);

    void onRewardedVideoAdShown();

    void onRewardedVideoAdClosed();
}
