// Stand-in for the CJ ad SDK's reward video (cj.mobile.CJRewardVideo): shows no ad, ends each show as a watched video ends.
package cj.mobile;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import cj.mobile.core.AdLog;
import cj.mobile.core.AdSdkConfig;
import cj.mobile.listener.CJRewardListener;

/**
 * Single reward video slot. loadAd marks the slot loading, then valid, and reports onLoad; showAd
 * uses the loaded ad up and reports show, video start, video end, reward and close. Every callback
 * goes out as its own message on the main thread. Loading before CJMobileAd.init reports CJ-10005,
 * and showing without a loaded ad reports CJ-10007, as CJSplash does.
 */
public class CJRewardVideo {
    private static CJRewardVideo instance;

    private Activity mainActivity;
    private CJRewardListener listener;
    private String userId;
    private String extend;
    private String advertId;
    private String requestId;
    private boolean loading;
    private boolean valid;

    public static synchronized CJRewardVideo getInstance() {
        if (instance == null) {
            instance = new CJRewardVideo();
        }
        return instance;
    }

    public void setMainActivity(Activity activity) {
        mainActivity = activity;
    }

    public void setListener(CJRewardListener rewardListener) {
        listener = rewardListener;
    }

    public CJRewardVideo setUserId(String id) {
        userId = id;
        return this;
    }

    public CJRewardVideo setExtend(String value) {
        extend = value;
        return this;
    }

    public boolean isLoading() {
        return loading;
    }

    public boolean isValid() {
        return valid;
    }

    public void loadAd(String id) {
        if (!AdSdkConfig.initialized) {
            error("CJ-10005", "请检查初始化是否成功");
            return;
        }
        advertId = id;
        loading = true;
        AdLog.info("reward-load", id);
        post(new Runnable() {
            @Override
            public void run() {
                loading = false;
                valid = true;
                requestId = AdSdkConfig.createRequestId();
                if (listener != null) listener.onLoad();
            }
        });
    }

    /** Shows in the given activity, or in the main activity when none is given. */
    public void showAd(Activity activity) {
        Activity target = activity != null ? activity : mainActivity;
        if (!valid) {
            error("CJ-10007", "请先确认load成功，再进行展示");
            return;
        }
        if (target == null || target.isFinishing() || target.isDestroyed()) {
            error("CJ-10006", "activity已被销毁，请确保activity保持活跃状态");
            return;
        }
        valid = false;
        final String shownRequestId = requestId;
        AdLog.info("reward-show", advertId + "-" + userId + "-" + extend);
        post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) listener.onShow();
            }
        });
        post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) listener.onVideoStart();
            }
        });
        post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) listener.onVideoEnd();
            }
        });
        post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) listener.onReward(shownRequestId);
            }
        });
        post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) listener.onClose();
            }
        });
    }

    private void error(final String code, final String msg) {
        post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) listener.onError(code, msg);
            }
        });
    }

    private static void post(Runnable r) {
        new Handler(Looper.getMainLooper()).post(r);
    }
}
