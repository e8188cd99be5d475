// Stand-in for the DUOT ad SDK entry class: it shows no ad and ends every load the way a shown ad ends.
package com.evsarel.sdk.duotsdk;

import android.app.Activity;
import android.app.Application;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.ViewGroup;

/**
 * Plain stand-in for the DUOT mediation SDK. No ad network is contacted and nothing is drawn into
 * the containers. Each loadAndShow call reports its outcome asynchronously on the main thread, one
 * message per callback, in the order a shown ad reports it. When the activity has finished or been
 * destroyed before a step runs, that step and the rest are dropped, as the ad closes with its screen.
 */
public class DUOTSDK {
    private static final String TAG = "DUOTSDK";

    private static Application application;
    private static boolean debug;

    public static void init(Application app, String id, String key, String channelName) {
        application = app;
        log("init appId=" + id + " channel=" + channelName);
    }

    public static void setDebug(boolean enabled) {
        debug = enabled;
    }

    /** The application given to init, or null before init. */
    public static Application getApplication() {
        return application;
    }

    public static SplashAdLoader createSplashLoader() {
        return new SplashAdLoader();
    }

    public static RewardVideoAdLoader createRewardVideoAdLoader() {
        return new RewardVideoAdLoader();
    }

    public static NativeExpressAdLoader createNativeExpressAdLoader() {
        return new NativeExpressAdLoader();
    }

    static void log(String msg) {
        if (debug) {
            Log.d(TAG, msg);
        }
    }

    /** Life cycle of one ad. Failures have empty defaults, so adapters may leave them out. */
    public interface ADLifeCycle {
        void startDown();

        void onLoadSuccess();

        void onShowSuccess();

        void onAdClicked();

        void onAdClosed();

        default void onLoadFailed(String errorCode, String errorMsg) {
        }

        default void onShowFailed(String errorCode, String errorMsg) {
        }
    }

    public interface SplashAdCallback {
        void onAdSkip();

        void onAdTimeOver();
    }

    public interface RewardVideoAdCallback {
        void onADShow();

        void onReward();

        void onVideoComplete();

        void onSkip();
    }

    /** Common part of the loaders: the life cycle listener and the ordered, posted callbacks. */
    public abstract static class AdLoader<T extends AdLoader<T>> {
        ADLifeCycle lifeCycle;

        @SuppressWarnings("unchecked")
        public T setADLifeCycle(ADLifeCycle adLifeCycle) {
            lifeCycle = adLifeCycle;
            return (T) this;
        }

        /** Posts each step as its own main-thread message, in order, while the activity lives. */
        void play(final Activity activity, final String posId, Runnable... steps) {
            log("load " + getClass().getSimpleName() + " posId=" + posId);
            Handler handler = new Handler(Looper.getMainLooper());
            for (final Runnable step : steps) {
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (activity == null || activity.isFinishing() || activity.isDestroyed()) {
                            return;
                        }
                        step.run();
                    }
                });
            }
        }

        Runnable loaded() {
            return new Runnable() {
                @Override
                public void run() {
                    if (lifeCycle != null) lifeCycle.onLoadSuccess();
                }
            };
        }

        Runnable shown() {
            return new Runnable() {
                @Override
                public void run() {
                    if (lifeCycle != null) lifeCycle.onShowSuccess();
                }
            };
        }
    }

    /** A splash loads, shows and ends by its countdown running out: onAdTimeOver is its only end. */
    public static class SplashAdLoader extends AdLoader<SplashAdLoader> {
        public void loadAndShowSplashAd(Activity activity, String posId, ViewGroup container,
                                        final SplashAdCallback callback, int timeoutMs) {
            play(activity, posId, loaded(), shown(), new Runnable() {
                @Override
                public void run() {
                    if (callback != null) callback.onAdTimeOver();
                }
            });
        }
    }

    /** A reward video loads, shows, plays to the end, rewards, then closes. */
    public static class RewardVideoAdLoader extends AdLoader<RewardVideoAdLoader> {
        public void loadAndShowRewardVideoAd(Activity activity, String posId, ExParams params,
                                             final RewardVideoAdCallback callback) {
            if (params != null) {
                log("reward userId=" + params.userId + " customData=" + params.customData);
            }
            play(activity, posId, loaded(), shown(), new Runnable() {
                @Override
                public void run() {
                    if (callback != null) callback.onADShow();
                }
            }, new Runnable() {
                @Override
                public void run() {
                    if (callback != null) callback.onVideoComplete();
                }
            }, new Runnable() {
                @Override
                public void run() {
                    if (callback != null) callback.onReward();
                }
            }, new Runnable() {
                @Override
                public void run() {
                    if (lifeCycle != null) lifeCycle.onAdClosed();
                }
            });
        }
    }

    /** A native express ad loads and shows; it stays until the user leaves the screen. */
    public static class NativeExpressAdLoader extends AdLoader<NativeExpressAdLoader> {
        public void loadAndShowNativeExpressAd(Activity activity, String posId, ViewGroup container,
                                               ExParams params) {
            play(activity, posId, loaded(), shown());
        }
    }
}
