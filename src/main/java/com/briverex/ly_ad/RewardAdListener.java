/*
 * Implements the ad SDK's reward listener by writing each lifecycle event to the debug log; no
 * callback changes any state or grants anything itself.
 */
package com.briverex.ly_ad;

import android.util.Log;

import cj.mobile.listener.CJRewardListener;

public class RewardAdListener implements CJRewardListener {
    /**
     * Both error arguments are joined into a single log message, separated by two dashes.
     */
    @Override
    public void onError(String s, String s1) {
        Log.d("LY","LY-AD-Err"+s+"--"+s1);
    }

    @Override
    public void onLoad() {
        Log.d("LY","onLoad");
    }

    @Override
    public void onVideoStart() {
        Log.d("LY","onVideoStart");
    }

    @Override
    public void onVideoEnd() {
        Log.d("LY","onVideoEnd");
    }

    @Override
    public void onReward(String s) {
        // The reward argument is appended to the log line as given.
        Log.d("LY","发放奖励"+s);
    }

    @Override
    public void onClick() {
        Log.d("LY","onClick");
    }

    @Override
    public void onClose() {
        Log.d("LY","onClose");
    }

    @Override
    public void onShow() {
        Log.d("LY","onShow");
    }
}
