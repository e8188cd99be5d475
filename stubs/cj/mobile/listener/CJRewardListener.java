// Stand-in for the CJ ad SDK's reward video callback (cj.mobile.listener.CJRewardListener).
package cj.mobile.listener;

public interface CJRewardListener {
    void onError(String code, String msg);

    void onLoad();

    void onVideoStart();

    void onVideoEnd();

    void onReward(String requestId);

    void onClick();

    void onClose();

    void onShow();
}
