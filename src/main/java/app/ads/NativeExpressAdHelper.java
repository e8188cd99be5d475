/*
 * Loads one express-template native ad and shows it inside a wrapper view whose removal reports
 * the ad as closed. loadAd requests a single ad and, on success, hands the listener a renderer.
 * renderAd runs only when the listener calls that renderer: it creates the wrapper, binds
 * listeners and calls render, after which onRenderSuccess places the ad view in the wrapper. The
 * fields container, expressAd, loadTime and downloadStarted are shared across these callbacks.
 * Clearing the wrapper's children, whether from dislike handling or a new load, detaches the
 * wrapper and fires onAdClosed.
 */
package app.ads;

import android.app.Activity;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.DislikeInfo;
import com.bytedance.sdk.openadsdk.FilterWord;
import com.bytedance.sdk.openadsdk.TTAdDislike;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAppDownloadListener;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.evsarel.sdk.duotsdk.ExParams;
import com.evsarel.sdk.duotsdk.util.TTAdManagerHolder;

import java.util.List;

import ads.normal.loader.AdCallbacks;
import ads.normal.loader.AdapterBase;
import app.ads.normal.loader.dislike.DislikeDialog;

public class NativeExpressAdHelper extends AdapterBase {
    public TTAdNative adNative;
    public TTNativeExpressAd expressAd;
    public ViewGroup container;
    public long loadTime = 0;
    /**
     * Guards startDown so that it fires at most once per helper instance.
     */
    public boolean downloadStarted = false;

    public NativeExpressAdHelper(Activity activity, String codeId, ExParams exParams,
            AdCallbacks.AdListener listener, AdCallbacks.AdCallback callback) {
        super(activity, codeId, exParams, listener, callback);
        initAdNative(activity);
    }

    /**
     * Called from the constructor, so adNative exists before any loadAd call.
     */
    public final void initAdNative(Activity activity) {
        adNative = TTAdManagerHolder.get().createAdNative(activity);
    }

    public void loadAd() {
        float expressViewWidth = params.viewDpWidth;
        // A wrapper left over from an earlier render is cleared through its overridden
        // removeAllViews, so a repeated load also detaches the old wrapper and reports onAdClosed.
        if (container != null && container.getChildCount() > 0) {
            container.removeAllViews();
        }
        // A width of 0 means none was configured. For example, a viewDpWidth of 0 becomes 350,
        // while 320 is used unchanged.
        if (expressViewWidth == 0) {
            expressViewWidth = 350f;
        }

        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(codeId)
                .setAdCount(1)
                .setExpressViewAcceptedSize(expressViewWidth, 0)
                .build();

        adNative.loadNativeExpressAd(
                adSlot,
                new TTAdNative.NativeExpressAdListener() {
                    @Override
                    public void onError(int code, String message) {
                        if (container != null && container.getChildCount() > 0) {
                            container.removeAllViews();
                        }
                        listener.onAdFailed(null, code + "", message);
                    }

                    @Override
                    public void onNativeExpressAdLoad(List<TTNativeExpressAd> ads) {
                        // A null or empty result returns without calling the listener, so neither
                        // a failure nor a renderer is reported.
                        if (ads == null || ads.size() == 0) {
                            return;
                        }
                        // Rendering is deferred: the listener decides when the ad is shown and
                        // which parent it goes into.
                        listener.setRenderer((parent, data) -> renderAd(ads, parent, data));
                    }

                    private void renderAd(List<TTNativeExpressAd> ads, ViewGroup parent, Object containerView) {
                        // Removing the ad view detaches the container and reports the ad as closed
                        FrameLayout adContainer = new FrameLayout(parent.getContext()) {
                            @Override
                            public void removeAllViews() {
                                super.removeAllViews();
                                notifyAdRemoved();
                            }

                            @Override
                            public void removeView(View view) {
                                super.removeView(view);
                                notifyAdRemoved();
                            }

                            // Runs after every child removal, through removeView or
                            // removeAllViews, so each removal detaches the whole wrapper from its
                            // parent and reports onAdClosed.
                            public final void notifyAdRemoved() {
                                if (container != null) {
                                    ((ViewGroup) container.getParent()).removeView(container);
                                }
                                if (callback != null) {
                                    callback.onAdClosed();
                                }
                            }
                        };
                        parent.addView(adContainer);

                        // The wrapper becomes the shared container before render, because
                        // onRenderSuccess and the dislike handlers all read this field.
                        container = adContainer;
                        // Only the first ad is used, which matches the ad count of 1 requested in
                        // the slot.
                        expressAd = ads.get(0);
                        bindAd(expressAd);
                        // Taken just before render so that the render callbacks can log elapsed
                        // milliseconds. For example, a loadTime of 1000 and a callback at 1250 log
                        // 250.
                        loadTime = System.currentTimeMillis();
                        expressAd.render();
                    }
                });
    }

    /**
     * Attaches the interaction and dislike listeners, and the download listener for some ads. It
     * must run before render so that the render outcome reaches onRenderFail or onRenderSuccess.
     */
    public final void bindAd(TTNativeExpressAd expressAd) {
        expressAd.setExpressInteractionListener(new TTNativeExpressAd.ExpressAdInteractionListener() {
            @Override
            public void onAdClicked(View view, int type) {
                listener.onClick();
            }

            @Override
            public void onAdShow(View view, int type) {
                listener.onShowSuccess();
            }

            @Override
            public void onRenderFail(View view, String msg, int code) {
                Log.e("ExpressView", "render fail:" + (System.currentTimeMillis() - loadTime));
                listener.onShowFailed(code + "", msg);
            }

            @Override
            public void onRenderSuccess(View view, float v, float v1) {
                Log.e("ExpressView", "render suc:" + (System.currentTimeMillis() - loadTime));
                // Existing children are cleared before the rendered view is added, so the wrapper
                // holds at most one ad view. That clear also passes through the wrapper's removal
                // override.
                if (container != null && container.getChildCount() > 0) {
                    container.removeAllViews();
                }
                container.addView(view);
            }
        });

        // The only caller passes false, so dislike uses the callback path here.
        setupDislike(expressAd, false);

        // The download listener is only set for interaction type 4
        if (expressAd.getInteractionType() != 4) {
            return;
        }

        expressAd.setDownloadListener(new TTAppDownloadListener() {
            @Override
            public void onDownloadActive(long totalBytes, long currBytes, String fileName, String appName) {
                // Progress callbacks repeat throughout a download, and the flag limits startDown
                // to the first one.
                if (!downloadStarted) {
                    downloadStarted = true;
                    if (callback != null) {
                        callback.startDown();
                    }
                }
            }

            @Override
            public void onDownloadPaused(long totalBytes, long currBytes, String fileName, String appName) {
            }

            @Override
            public void onDownloadFailed(long totalBytes, long currBytes, String fileName, String appName) {
            }

            @Override
            public void onIdle() {
            }

            @Override
            public void onDownloadFinished(long totalBytes, String fileName, String appName) {
            }

            @Override
            public void onInstalled(String fileName, String appName) {
            }
        });
    }

    /**
     * With isNewUi set, the ad gets a custom dialog, but only if it offers filter words. Otherwise
     * the built-in dislike callback is used. On either path, choosing a reason clears the
     * container, which through the wrapper's override detaches it and reports onAdClosed.
     */
    public final void setupDislike(TTNativeExpressAd expressAd, boolean isNewUi) {
        if (isNewUi) {
            DislikeInfo dislikeInfo = expressAd.getDislikeInfo();
            // When there are no filter words, the method returns before attaching anything, so the
            // ad gets neither the dialog nor the dislike callback.
            if (dislikeInfo == null || dislikeInfo.getFilterWords() == null || dislikeInfo.getFilterWords().isEmpty()) {
                return;
            }
            DislikeDialog dislikeDialog = new DislikeDialog(activity, dislikeInfo);
            dislikeDialog.setFilterCallback(filterWord -> clearContainer(filterWord));
            dislikeDialog.setPromptCallback(personalizationPrompt -> {
            });
            expressAd.setDislikeDialog(dislikeDialog);
            return;
        }

        expressAd.setDislikeCallback(activity, new TTAdDislike.DislikeInteractionCallback() {
            @Override
            public void onSelected(int index, String value, boolean enforce) {
                if (container != null && container.getChildCount() > 0) {
                    container.removeAllViews();
                }
            }

            @Override
            public void onCancel() {
            }

            @Override
            public void onShow() {
            }
        });
    }

    private void clearContainer(FilterWord filterWord) {
        if (container != null && container.getChildCount() > 0) {
            container.removeAllViews();
        }
    }
}
