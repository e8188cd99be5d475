/*
 * Loads one feed ad, prepares its image, GIF or video material, then renders it into a host
 * container with a skip countdown, a sound toggle, a privacy link line, full-area click handling
 * and shake-to-click. The constructor starts the request at once; each response entry goes through
 * loadMaterial, and the material's readiness is reported through markResourceLoaded. showIn then
 * polls every 100 ms through loadTimeoutHandler until that readiness appears and calls renderAd,
 * or gives up after 3000 ms. Image ads are attached to the container immediately, while video ads
 * are attached from the player listener once playback is ready. Click position, size and timing
 * are written to static AdSlot2 fields that all instances share.
 */
package com.seldenix.ssp.ad.express;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.util.Log;
import android.view.GestureDetector;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.TextureView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.RequiresApi;

import com.seldenix.ssp.ad.R;
import com.seldenix.ssp.ad.activity.SAAllianceWebViewActivity;
import com.seldenix.ssp.ad.api.AdSlot2;
import com.seldenix.ssp.ad.api.splash.SplashAd;
import com.seldenix.ssp.ad.bean.Material;
import com.seldenix.ssp.ad.bean.SAAllianceAdData;
import com.seldenix.ssp.ad.bean.SAAllianceEngineData;
import com.seldenix.ssp.ad.cache.CacheDataManager;
import com.seldenix.ssp.ad.http.AdRequestCallback;
import com.seldenix.ssp.ad.http.action.AdRequestAction;
import com.seldenix.ssp.ad.imageloader.ImageLoader;
import com.seldenix.ssp.ad.impl.reward.RewardAdImpl;
import com.seldenix.ssp.ad.impl.reward.RewardMediaFactory;
import com.seldenix.ssp.ad.init.AdEventTracker;
import com.seldenix.ssp.ad.init.AdHolder;
import com.seldenix.ssp.ad.utils.BitmapBlur;
import com.seldenix.ssp.ad.utils.CurrentActivityFinder;
import com.seldenix.ssp.ad.utils.TouchGestureListener;
import com.seldenix.ssp.ad.utils.LogHelper;
import com.seldenix.ssp.ad.utils.ShakeDetector;
import com.seldenix.ssp.ad.utils.FileDownloader;
import com.seldenix.ssp.ad.utils.StringUtil;
import com.bumptech.glide.Glide;
import com.google.android.exoplayer2.ExoPlaybackException;
import com.google.android.exoplayer2.PlaybackParameters;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.Timeline;
import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.source.TrackGroupArray;
import com.google.android.exoplayer2.trackselection.TrackSelectionArray;
import com.google.android.exoplayer2.ui.AspectRatioFrameLayout;
import com.google.android.exoplayer2.ui.PlayerView;

import java.io.File;
import java.lang.ref.WeakReference;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

public class ExpressFeedAdImpl extends AdController {
    public ImageView coverImage = null;
    public TextView skipButton = null;
    public ImageView gifView = null;
    public ImageView soundToggleView = null;
    public TextView titleView;
    public TextView privacyView;
    public PlayerView playerView;
    /**
     * The ad entry being shown; when a response holds several entries, each one overwrites this in
     * turn, so the last entry is what renderAd uses.
     */
    public SAAllianceAdData adData5 = null;
    /**
     * Created once per response entry and handed to notifyAdLoad; its listener receives every
     * show, click, skip and time-over callback in this class.
     */
    public SplashView adMaterialRef = null;
    public Bitmap bitmap = null;
    /**
     * Tracks the toggle state rather than actual silence: it is set true whenever the volume is
     * set to 1 and false whenever it is set to 0.
     */
    public boolean muted = false;

    /**
     * Seconds left on the skip label; countdownHandler decrements it once per tick until it
     * reaches 0.
     */
    public volatile AtomicInteger countdown = new AtomicInteger(5);
    /**
     * Stays "" until a response arrives, then holds the entry's price or "-1" when the entry has
     * none.
     */
    public String price = "";
    /**
     * Set by renderAd only for template ids other than 1 to 4, where the presence of a video URL
     * selects the video layout; otherwise imageOnly is set instead.
     */
    public boolean hasVideo = false;

    public boolean imageOnly = false;

    public SimpleExoPlayer exoPlayer = null;

    /**
     * Listener attached while the video is only being loaded; playExpressVideo hands it to 鱻龘龘
     * before attaching its own display-phase listener.
     */
    public Player.EventListener eventListener ;
    /**
     * Container passed to showIn; loadTimeoutHandler renders into it once the material is ready.
     */
    public ViewGroup rewardContainer;
    public ImageView loadingCover = null;
    /**
     * Absolute path of the downloaded GIF; left empty for non-GIF images, which makes renderAd
     * fall back to the decoded bitmap.
     */
    public String gifPath = "";
    public boolean showReported = false;
    public String videoUrl = "";

    /**
     * Holds the request start time until material is ready, then is overwritten with the elapsed
     * time: a start of 1000000 and ready at 1000850 leaves 850.
     */
    public long loadCostMillis = 0;

    /**
     * Shake thresholds passed to ShakeDetector; loadAd fills them from the response or uses
     * defaults of 15.0, 25.0 and 3000.0.
     */
    public Double acceleration;
    public Double rotationAngle;
    public Double operationTime;
    /**
     * Both are set only in createAdView and cleared together on timeout or skip, so the
     * accelerometer listener is unregistered at most once.
     */
    public ShakeDetector shakeListener = null;
    public SensorManager sensorManager = null;



    /**
     * Runs once per second on the main thread: it shows the remaining seconds on the skip button
     * and, at 0, fires onAdTimeOver, calls 譶龘飝灥鱻 on the player and drops it, and stops shake
     * detection. Starting from 5, the labels read 5, 4, 3, 2, 1 and 0, and time-over fires on the
     * tick that shows 0.
     */
    public Handler countdownHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            if (Looper.myLooper() == null){
                Looper.prepare();
            }
            super.handleMessage(msg);
            if (skipButton != null) {
                skipButton.setText(countdown.get() + " 跳过");
            }
            if (countdown.get() <= 0) {
                if (adMaterialRef != null) {
                    if (adMaterialRef.getListener() != null) {
                        adMaterialRef.getListener().onAdTimeOver();
                    }
                    if(exoPlayer!=null){
                        exoPlayer.譶龘飝灥鱻();
                        exoPlayer = null;
                    }

                    playing = false;
                    if(sensorManager!=null && shakeListener!=null) {
                        sensorManager.unregisterListener(shakeListener);
                        sensorManager = null;
                        shakeListener = null;
                    }
                }
            } else {
                // Decrementing before rescheduling means the next tick shows the new value; the
                // loop stops only by reaching 0 or when the skip click removes pending messages.
                countdown.decrementAndGet();
                countdownHandler.sendEmptyMessageDelayed(0, 1000);
            }
        }
    };
    /**
     * Polls the video surface every 100 ms for a decoded frame and, on the first non-null bitmap,
     * blurs it with radius 25 into loadingCover as a backdrop. The frameCaptured flag makes any
     * later message return at once.
     */
    public Handler videoFrameHandler = new Handler(Looper.getMainLooper()) {
        @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN_MR1)
        @Override
        public void handleMessage(Message msg) {
            if (Looper.myLooper() == null) {
                Looper.prepare();
            }
            Log.e("ADallianceLog", "mCountDownHandler");
            if (frameCaptured) {
                return;
            }
            super.handleMessage(msg);
            // The cast needs the player's video surface to be a TextureView; only that surface
            // type offers getBitmap.
            Bitmap resourceBitmap = ((TextureView) (playerView.getVideoSurfaceView())).getBitmap();
            if (resourceBitmap != null) {
                frameCaptured = true;
                // Blurring is skipped when no activity can be resolved or when the lifecycle check
                // on that activity returns true, but frameCaptured is still set, so polling stops
                // either way.
                if ((CurrentActivityFinder.resolveActivity(activityRef) == null)||com.github.renratia.androidlifecycle.u98ddu9750u7065u9c7bu9f98.飍鱻譶鱻龘淼朤(CurrentActivityFinder.resolveActivity(activityRef))) {
                } else {
                    loadingCover.setImageBitmap(BitmapBlur.blurBitmap(CurrentActivityFinder.resolveActivity(activityRef), resourceBitmap, 25, false));
                }
                videoFrameHandler.removeCallbacksAndMessages(null);
            } else {
                videoFrameHandler.sendEmptyMessageDelayed(0, 100);
            }
        }
    };
    /**
     * Set once by videoFrameHandler and never reset, so the blurred backdrop is captured only once
     * per instance.
     */
    public boolean frameCaptured = false;
    /**
     * Guards the one-time setup on the first STATE_READY, because the player can report ready
     * again after buffering or seeking.
     */
    public boolean started = false;
    /**
     * Set by the first shake so repeated shakes within one gesture cause only one click; timeout
     * and skip reset it.
     */
    public boolean playing = false;
    /**
     * Milliseconds waited so far for material; it grows by 100 per poll and is never reset.
     */
    public int loadWaitedMillis = 0;
    /**
     * First runs 50 ms after showIn. If material is ready it renders and registers lifecycle
     * callbacks; otherwise it retries every 100 ms and reports "素材加载超时" once 3000 ms have
     * accumulated, which is 30 unsuccessful polls.
     */
    public Handler loadTimeoutHandler = new Handler(Looper.getMainLooper()) {

        @Override
        public void handleMessage(Message msg) {
            if (Looper.myLooper() == null){
                Looper.prepare();
            }
            super.handleMessage(msg);
            if (resourceLoaded) {
                renderAd(rewardContainer);
                registerLifeCycle();
            } else {
                loadWaitedMillis += 100;
                if (loadWaitedMillis >= 3000) {
                    notifyLoadError("素材加载超时");
                } else {
                    loadTimeoutHandler.sendEmptyMessageDelayed(0, 100);
                }
            }
        }

    };

    /**
     * Resumes video playback with the host activity; image ads have no player and are unaffected.
     */
    @Override
    public void onActivityResume() {
        super.onActivityResume();
        Log.e("ADallianceLog", "NMSplashAdImpl  onActivityResume");
        if (exoPlayer != null) {
            Log.e("ADallianceLog", "NMSplashAdImpl  onActivityResume enter");
            exoPlayer.setPlayWhenReady(true);
        }
    }
    /**
     * Pauses video playback while the host activity is stopped, leaving the player prepared so
     * resume can continue it.
     */
    @Override
    public void onActivityStop() {
        super.onActivityStop();
        Log.e("ADallianceLog", "NMSplashAdImpl  onActivityStop");
        if (exoPlayer != null) {
            Log.e("ADallianceLog", "NMSplashAdImpl  onActivityStop enter");
            exoPlayer.setPlayWhenReady(false);
        }
    }

    /**
     * The request starts inside the constructor, so callbacks may arrive before showIn is called;
     * registering this instance on the holder first lets the holder reach it from the start.
     */
    public ExpressFeedAdImpl(int materialType, WeakReference<Activity> context, ViewGroup container, int height, AdSlot2 params, SplashAd listener, AdHolder controller) {
        super(materialType, context, "", "", container, height, params, listener, null, controller);
        controller.controller = this;
        loadAd(params);
    }

    /**
     * Picks which views are visible. Template 1 or 2, or an image-only ad, shows the static cover;
     * template 3 or 4, or a video ad, shows the player and the volume toggle view. If neither
     * branch matches, visibility is left as inflated. Exceptions are swallowed, so calling this
     * before createAdView has bound the views does nothing.
     */
    public final void applyTempLayout(String tempId) {
        try {
            if ("1".equalsIgnoreCase(tempId) ||
                    "2".equalsIgnoreCase(tempId)
                    || imageOnly) {
                gifView.setVisibility(View.GONE);
                playerView.setVisibility(View.GONE);
                coverImage.setVisibility(View.VISIBLE);
            } else if ("3".equalsIgnoreCase(tempId) || "4".equalsIgnoreCase(tempId)
                    || hasVideo) {
                coverImage.setVisibility(View.GONE);
                playerView.setVisibility(View.VISIBLE);
                gifView.setVisibility(View.VISIBLE);
            }
            skipButton.setVisibility(View.VISIBLE);
            soundToggleView.setVisibility(View.VISIBLE);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Opens the given URL in the in-app web view by wrapping it as the landing page of a fresh ad
     * data object; it does nothing when no activity can be resolved.
     */
    public final void openLandingPage(String url) {
        if (CurrentActivityFinder.resolveActivity(activityRef) == null) {
            return;
        }
        SAAllianceAdData landPageData = new SAAllianceAdData(null);
        landPageData.material = new Material(null);
        landPageData.material.setLdp(url);
        Intent intent = new Intent(CurrentActivityFinder.resolveActivity(activityRef), SAAllianceWebViewActivity.class);
        intent.putExtra("extra_name_land_page_ad_data", landPageData);
        CurrentActivityFinder.resolveActivity(activityRef).startActivity(intent);
    }


    /**
     * Builds the ad view and either attaches it now (image) or hands it to playExpressVideo, which
     * attaches it once the video is ready. It also wires the show report and the skip button. It
     * reports "Show failure" when no ad data or container is available, or when createAdView
     * returns null.
     */
    public final void renderAd(ViewGroup container) {
        if (adData5 == null || container == null) {
            notifyLoadError("Show failure");
            return;
        }
        int restype = adData5.getRestype();
        Material dto = adData5.getMaterial();
        String tempId = dto.getTempid();
        View rootView = createAdView(tempId, restype, dto);
        if (rootView == null) {
            notifyLoadError("Show failure");
            return;
        }
        // The touch listener only feeds the gesture detector and returns false, so taps still
        // reach the click handlers of the child views.
        GestureDetector gestureDetector = new GestureDetector(new TouchGestureListener());
        rootView.setOnTouchListener(new View.OnTouchListener() {

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                gestureDetector.onTouchEvent(event);
                return false;
            }
        });
        // The first attach to a window fires onAdShow and event 7; attaching the same view again
        // does not report the show again.
        rootView.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View v) {
                if (showReported) {
                    return;
                }
                showReported = true;
                if (adMaterialRef != null) {
                    if (adMaterialRef.getListener() != null) {
                        adMaterialRef.getListener().onAdShow();
                    }
                }
                reportPaMonitor("", "",adData5);
                AdEventTracker.getInstance().track(
                        7, 1, 0, String.valueOf(System.currentTimeMillis()),
                        adData5);

            }

            @Override
            public void onViewDetachedFromWindow(View v) {

            }
        });
        rootView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
        // Only templates outside 1 to 4 decide the layout from the material: a non-null video URL
        // gives the video layout, otherwise the image layout.
        if ("1".equalsIgnoreCase(tempId) ||
                "2".equalsIgnoreCase(tempId) ||
                "3".equalsIgnoreCase(tempId) ||
                "4".equalsIgnoreCase(tempId)) {
        } else {
            if (null != dto.getVideourl()) {
                hasVideo = true;
            } else {
                imageOnly = true;
            }
        }
        if ("1".equalsIgnoreCase(tempId) ||
                "2".equalsIgnoreCase(tempId)
                || imageOnly) {
            // A downloaded GIF is loaded through Glide so it animates, but only while the activity
            // is alive and on API 17 or higher; otherwise the cover stays empty.
            if (gifPath.length() > 0) {
                try {
                    if (activityRef != null && Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
                        if (!activityRef.get().isDestroyed()) {
                            Glide.with(activityRef.get())
                                    .load(gifPath)
                                    .into(coverImage);
                        }
                    }
                } catch (Exception e) {
                    Log.e("ADallianceLog", "Glide " + " Exception" + e.getMessage());
                }

            } else {
                coverImage.setImageBitmap(bitmap);
            }
            // The image ad is attached right away, which triggers the attach listener and
            // therefore the show report.
            container.removeAllViews();
            container.addView(rootView);
            int[] location = new int[2];
            rootView.getLocationInWindow(location);
            int x = location[0]; // 获取 x 坐标
            int y = location[1]; // 获取 y 坐标
            // The image path records a fixed 700 by 1200 size, while the video path records the
            // view's measured size; these are static fields, so the most recently rendered ad
            // overwrites them for every instance.
            AdSlot2.width = "" + "700";
            AdSlot2.height = "" + "1200";
            AdSlot2.x = "" + x;
            AdSlot2.y = "" + y;
            AdSlot2.startTime = System.currentTimeMillis();
            Log.e("myGestureListenerAdPara", AdSlot2.width + "   " + AdSlot2.height);
            Log.e("myGestureListenerAdPara", AdSlot2.x + "   " + AdSlot2.y);
            applyTempLayout(tempId);
            countdownHandler.sendEmptyMessageAtTime(0, 1000);
        } else if ("3".equalsIgnoreCase(tempId) || "4".equalsIgnoreCase(tempId)
                || hasVideo) {
            // The video branch defers attaching, layout and the countdown until the player reports
            // STATE_READY.
            playExpressVideo(rootView, tempId,container);
        }

        // A skip stops the countdown, so onAdTimeOver does not also fire. The player call happens
        // only when a listener is present, and event 8 is tracked in every case.
        skipButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                countdownHandler.removeCallbacksAndMessages(null);
                if (adMaterialRef != null) {
                    if (adMaterialRef.getListener() != null) {
                        adMaterialRef.getListener().onAdSkip();
                        if (exoPlayer != null) {
                            exoPlayer.譶龘飝灥鱻();
                        }

                    }
                }
                playing = false;
                if(sensorManager!=null && shakeListener!=null) {
                    sensorManager.unregisterListener(shakeListener);
                    sensorManager = null;
                    shakeListener = null;
                }
                AdEventTracker.getInstance().track(
                        8, 1, 1, String.valueOf(System.currentTimeMillis()),
                        adData5);
            }
        });
    }

    /**
     * Sends the ad request. Failures, null data or an empty list go to dispatchError with code
     * 100005; each returned entry is configured and passed to loadMaterial.
     */
    public final void loadAd(AdSlot2 params) {
        Log.e("ADallianceLogXX", "NMExpressFeedAdImpl   加载广告 ");
        // 加载广告
        loadCostMillis = System.currentTimeMillis();
        AdRequestAction action = new AdRequestAction(params, requestParams, 0, new AdRequestCallback() {
            @Override
            public void onFailed(int code, String message) {
                LogHelper.error(ExpressFeedAdImpl.this, "没填充或广告加载失败: code:" + code + " message:" + message);
                dispatchError(code, message);
            }

            @Override
            public void onSuccess(Object o) {
                handleResponse((SAAllianceEngineData) o);
            }

            // Any exception while handling the response, including a null material further down,
            // is converted into the 100005 no-fill error.
            public void handleResponse(SAAllianceEngineData data) {
                try {
                    if (data == null) {
                        LogHelper.error(ExpressFeedAdImpl.this, "data:");
                        dispatchError(100005, "无填充");
                    } else {
                        List<SAAllianceAdData> dtos = data.getData();
                        if (dtos == null) {
                            String message = data.getMessage();
                            dispatchError(100005, message);
                        } else {
                            if (dtos.size() > 0 && !(data.getData().isEmpty()) && data.getData() != null) {
                                // Every entry runs the full setup and calls notifyAdLoad and
                                // loadMaterial, so with two entries both materials are loaded and
                                // adData5 ends as the second.
                                for (SAAllianceAdData current : dtos) {
                                    adData5 = current;
                                    price = adData5.getPrice();
                                    acceleration = adData5.getAcceleration();
                                    rotationAngle = adData5.getRotationAngle();
                                    operationTime = adData5.getOperationTime();
                                    if(acceleration==null){
                                        acceleration = 15.0;
                                    }
                                    if(rotationAngle==null){
                                        rotationAngle = 25.0;
                                    }
                                    // The response gives operation time in seconds and the
                                    // detector receives milliseconds: 2 becomes 2000.0, and a
                                    // missing value becomes 3000.0.
                                    if(operationTime==null){
                                        operationTime = 3000.0;
                                    }else{
                                        operationTime = operationTime*1000;
                                    }
                                    if(price==null){
                                        price = "-1";
                                    }
                                    adMaterialRef = new SplashView();
                                    notifyAdLoad(adMaterialRef);
                                    Log.e("ADallianceLogXX", "NMExpressFeedAdImpl   设置监听 新填充耗时： " + (System.currentTimeMillis() - loadCostMillis));
                                    loadMaterial(adData5);
                                }

                            } else {
                                LogHelper.error(ExpressFeedAdImpl.this, "data is null:");
                                dispatchError(100005, "无填充");
                            }
                        }
                    }
                } catch (Exception e) {
                    LogHelper.error(ExpressFeedAdImpl.this, "e:" + e);
                    dispatchError(100005, "无填充");
                }
            }

        });
        action.execute();



    }

    /**
     * Picks the preparation path: a video URL builds a player, an adm ending in ".gif" is
     * downloaded to a file, and anything else is decoded to a bitmap. Each success path reports
     * the material as loaded and turns loadCostMillis into the elapsed time.
     */
    public final void loadMaterial(SAAllianceAdData adData) {
        Material dto = adData.getMaterial();
        if (null != dto.getVideourl()) {
            videoUrl = dto.getVideourl();
            playVideo();
        } else {

            // When activityRef is null, a GIF adm falls through to neither branch, so nothing is
            // prepared and a later showIn ends in the 3000 ms timeout.
            if(dto.getAdm().endsWith(".gif") && activityRef!=null) {


                FileDownloader.getInstance().download(activityRef.get(), dto.getAdm(), "aaaccc", new FileDownloader.DownloadCallback() {
                    @Override
                    public void onProgress(int progress) {

                    }

                    @SuppressLint("SdCardPath")
                    @Override
                    public void onSuccess(File file) {
                        // 处理下载成功的逻辑
                        String gifdir =file.getAbsolutePath();
                        // The downloader hands back the saved aaaccc.gif file itself.
                        gifPath = gifdir;
                        markResourceLoaded();
                        loadCostMillis = System.currentTimeMillis()-loadCostMillis;
                        Log.e("ADallianceLogXX", "NMExpressFeedAdImpl   设置监听 旧填充耗时： "+loadCostMillis);
                    }

                    // A failed download is only logged and reports no error, so if showIn has been
                    // called the loadTimeoutHandler poll ends in its timeout error.
                    @Override
                    public void onError(Exception e) {
                        // 处理下载失败的逻辑
                        Log.e("DownloadUtil", "文件下载失败"+e);
                    }
                });
            }else {

                ImageLoader.getInstance().loadWithListener(dto.getAdm(), new ImageLoader.ImageLoadListener() {
                    @Override
                    public void onSuccess(String url, Bitmap bitmap) {
                        ExpressFeedAdImpl.this.bitmap = bitmap;
                        markResourceLoaded();
                        loadCostMillis = System.currentTimeMillis()-loadCostMillis;
                        Log.e("ADallianceLogXX", "NMExpressFeedAdImpl   设置监听 旧填充耗时： "+loadCostMillis);

                    }

                    // An image that fails to decode is reported both to the caller (100005) and as
                    // load result 2.
                    @Override
                    public void onFailure(String url, Exception e) {
                        dispatchError(100005, "素材加载失败");
                        reportLoadResult(2, "");
                    }
                });

            }
        }

    }

    /**
     * Only starts the readiness poll; the actual rendering happens in loadTimeoutHandler, which
     * needs this container.
     */
    @Override
    public void showIn(ViewGroup container) {
        super.showIn(container);
        rewardContainer = container;
        loadTimeoutHandler.sendEmptyMessageDelayed(0, 50);
    }
    public  void playVideo(){
        playRewardVideo(videoUrl);
    }




    /**
     * Needs exoPlayer already built by playRewardVideo. It moves the player from its load-phase
     * listener to a display-phase listener, binds it to playerView and starts playback.
     */
    public void playExpressVideo(View rootView,String tempId,ViewGroup container) {
        // 设置参数
        exoPlayer.鱻龘龘(eventListener);
        Player.EventListener listener = new Player.EventListener() {
            @Override
            public void onTimelineChanged(Timeline timeline, Object manifest, int reason) {
                Player.EventListener.super.onTimelineChanged(timeline, manifest, reason);
            }

            @Override
            public void onTracksChanged(TrackGroupArray trackGroups, TrackSelectionArray trackSelections) {
                Player.EventListener.super.onTracksChanged(trackGroups, trackSelections);
            }

            @Override
            public void onLoadingChanged(boolean isLoading) {
                Player.EventListener.super.onLoadingChanged(isLoading);
            }

            @Override
            public void onPlayerStateChanged(boolean playWhenReady, int playbackState) {
                Log.e("ADallianceLog", "NMRewardVideoActivity playbackState = " + playbackState + " playWhenReady = " + playWhenReady);
                // All display setup waits for the first STATE_READY, when the first frame can be
                // captured and the view has content to show.
                if (playbackState == Player.STATE_READY) {
                    if (loadingCover != null) {
                        loadingCover.setVisibility(View.VISIBLE);
                        videoFrameHandler.sendEmptyMessageDelayed(0, 250);
                    }
                    applyTempLayout(tempId);
                    // Attaching only when the parent differs avoids clearing the container again
                    // on later ready events; the first attach fires the show report.
                    if(container!=null && rootView.getParent()!=container) {
                        container.removeAllViews();
                        container.addView(rootView);
                    }
                    int[] location = new int[2];
                    rootView.getLocationInWindow(location);
                    int x = location[0]; // 获取 x 坐标
                    int y = location[1]; // 获取 y 坐标
                    // Unlike the image path, this records the view's measured width and height,
                    // which are 0 if the view has not been laid out yet.
                    AdSlot2.width = "" + rootView.getWidth();
                    AdSlot2.height = "" + rootView.getHeight();
                    AdSlot2.x = "" + x;
                    AdSlot2.y = "" + y;
                    AdSlot2.startTime = System.currentTimeMillis();
                    Log.e("myGestureListenerAdPara", AdSlot2.width + "   " + AdSlot2.height);
                    Log.e("myGestureListenerAdPara", AdSlot2.x + "   " + AdSlot2.y);
                    if (!started) {
                        started = true;
                        countdownHandler.sendEmptyMessageAtTime(0, 1000);
                        // For a non-video slot, playback starts with volume 1 and the toggle icon
                        // 飍鱻譶鱻龘淼朤; for a video slot, it starts at volume 0. Each tap then flips
                        // between these two states.
                        if (!(requestInfo.isVideoSlot())) {
                            gifView.setImageResource(R.drawable.飍鱻譶鱻龘淼朤);
                            muted = true;
                            exoPlayer.setVolume(1);
                        } else {
                            exoPlayer.setVolume(0);
                            muted = false;
                        }
                        gifView.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                if (exoPlayer == null) {
                                    return;
                                }
                                if (muted) {

                                    exoPlayer.setVolume(0);
                                    gifView.setImageResource(R.drawable.飝靐灥鱻龘);
                                    muted = false;
                                } else {
                                    exoPlayer.setVolume(1);
                                    gifView.setImageResource(R.drawable.飍鱻譶鱻龘淼朤);
                                    muted = true;
                                }
                            }
                        });
                        // Load result 1 is reported once, on the first ready state, while errors
                        // report 2.
                        reportLoadResult(1, "");

                    }
                }
            }

            @Override
            public void onRepeatModeChanged(int repeatMode) {
                Player.EventListener.super.onRepeatModeChanged(repeatMode);
            }

            @Override
            public void onShuffleModeEnabledChanged(boolean shuffleModeEnabled) {
                Player.EventListener.super.onShuffleModeEnabledChanged(shuffleModeEnabled);
            }

            // A playback error during display is reported both to the caller as "Show failure" and
            // as load result 2, whatever the error's type.
            @Override
            public void onPlayerError(ExoPlaybackException error) {
                notifyLoadError("Show failure");
                reportLoadResult(2, "");
                int errorType = error.飍鱻譶鱻龘淼朤;
            }

            @Override
            public void onPositionDiscontinuity(int reason) {
                Player.EventListener.super.onPositionDiscontinuity(reason);
            }

            @Override
            public void onPlaybackParametersChanged(PlaybackParameters playbackParameters) {
                Player.EventListener.super.onPlaybackParametersChanged(playbackParameters);
            }

            @Override
            public void onSeekProcessed() {
                Player.EventListener.super.onSeekProcessed();
            }
        };
        exoPlayer.馫馫(listener);
        playerView.setResizeMode(AspectRatioFrameLayout.RESIZE_MODE_FIT);
        playerView.setShutterBackgroundColor(Color.TRANSPARENT);
        playerView.setPlayer(exoPlayer);
        exoPlayer.setPlayWhenReady(true);
    }


    /**
     * Inflates the ad layout, binds the shared view fields, and wires clicks, the ad logo, the
     * privacy line, the sound icon and shake detection. It returns null when the template id is
     * empty or no activity is resolvable, which makes renderAd report "Show failure".
     */
    public final View createAdView(String tempId, int restype, Material dto) {
        if (TextUtils.isEmpty(tempId)) {
            return null;
        }
        if (CurrentActivityFinder.resolveActivity(activityRef) == null) {
            return null;
        }
        View rootView = LayoutInflater.from(CurrentActivityFinder.resolveActivity(activityRef)).inflate(R.layout.馫馫, null, false);
        coverImage = rootView.findViewById(R.id.龘龘龘龘朤);
        skipButton = rootView.findViewById(R.id.麤龘朤);
        soundToggleView = rootView.findViewById(R.id.朤淼灥);
        gifView = rootView.findViewById(R.id.飍馫靐);
        playerView = rootView.findViewById(R.id.淼馫龘馫鱻);
        loadingCover = rootView.findViewById(R.id.靐飝鱻飍);
        privacyView = rootView.findViewById(R.id.靐朤飝龘飍);
        titleView = rootView.findViewById(R.id.飝馫朤);
        Button fullClick = rootView.findViewById(R.id.鱻龘龘);

        if (null != fullClick) {
            fullClick.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // For landing type 1 with a video URL, the click goes straight to
                    // onMaterialClick without onAdClick or timing. Every other case silences the
                    // player, fires onAdClick and records end time and duration first.
                    if (dto.getLdptype() == 1) {
                        if (dto.getVideourl() != null) {
                            onMaterialClick(dto, adData5);
                        } else {
                            SimpleExoPlayer player = exoPlayer;
                            if (null != player) {
                                player.setVolume(0);
                                gifView.setImageResource(R.drawable.飝靐灥鱻龘);
                                muted = false;
                            }
                            if (adMaterialRef != null) {
                                if (adMaterialRef.getListener() != null) {
                                    adMaterialRef.getListener().onAdClick();
                                }
                            }
                            long endTime = System.currentTimeMillis();
                            AdSlot2.endTime = ("" + endTime);
                            // Duration is whole seconds since startTime, truncated: a click 7350
                            // ms after render stores "7".
                            AdSlot2.duration = "" + (int) ((endTime - AdSlot2.startTime) / 1000);
                            onMaterialClick(dto, adData5);
                        }
                    } else {
                        SimpleExoPlayer player = exoPlayer;
                        if (null != player) {
                            player.setVolume(0);
                            gifView.setImageResource(R.drawable.飝靐灥鱻龘);
                            muted = false;
                        }
                        if (adMaterialRef != null) {
                            if (adMaterialRef.getListener() != null) {
                                adMaterialRef.getListener().onAdClick();
                            }
                        }
                        long endTime = System.currentTimeMillis();
                        AdSlot2.endTime = ("" + endTime);
                        AdSlot2.duration = "" + (int) ((endTime - AdSlot2.startTime) / 1000);
                        onMaterialClick(dto, adData5);
                    }
                }
            });
        }

        // The logo loads through Glide under the same API 17 and live-activity condition as the
        // GIF cover; failures are only logged.
        ImageView adlogoIcon = rootView.findViewById(R.id.靐靐麤淼馫灥飝譶);
        int resourceId = R.drawable.淼麤馫灥龘;
        try {
            if (activityRef != null && Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
                if (!activityRef.get().isDestroyed()) {
                    Glide.with(activityRef.get())
                            .load(resourceId)
                            .into(adlogoIcon);
                }
            }
        } catch (Exception e) {
            Log.e("ADallianceLog", "Glide " + " Exception" + e.getMessage());
        }

        int isfull = dto.getLdptype();

        // The privacy line appears only for landing type 1 and only when all six app fields have
        // text; for landing type 1 with any field missing, the view keeps its inflated content.
        if (isfull == 1 && privacyView != null) {
            // 判断 admnv、appvs、permission、appIntro、privacy 是否有值
            boolean hasAdditionalInfo = (StringUtil.hasText(dto.getApkname())
                    && StringUtil.hasText(dto.getappPublisher())
                    && StringUtil.hasText(dto.getversionName())
                    && StringUtil.hasText(dto.getappIntro())
                    && StringUtil.hasText(dto.getpermissionUrl())
                    && StringUtil.hasText(dto.getprivacyUrl()));



            if (hasAdditionalInfo) {
                // 组装 admnv 字符串
                String admnvString = "";
                if (dto.getApkname() != null && dto.getApkname().length() > 0) {
                    admnvString = "应用名称: " + dto.getApkname();
                }
                if (dto.getversionName() != null && dto.getversionName().length() > 0) {
                    admnvString += " | " + "应用版本: " + dto.getversionName();
                }
                if (dto.getappPublisher() != null && dto.getappPublisher().length() > 0) {
                    admnvString += " | " + "开发者: " + dto.getappPublisher();
                }
                String functionList ;
                // Long app info keeps the function-list link on the same line and shorter info
                // moves it to a new line: at 32 or more characters the separator is " | 功能列表",
                // otherwise "\n功能列表".
                if (admnvString.length() > 31) {
                    functionList = " | 功能列表";
                } else {
                    functionList = "\n功能列表";
                }

                String permission = " | 隐私权限";
                String privacy = " | 隐私协议";

                // 组装整个 privacyView 文本
                String privacyViewText = admnvString + functionList  + permission + privacy;
                SpannableString spannableString = new SpannableString(privacyViewText);
                ClickableSpan clickableSpan1 = new ClickableSpan() {
                    @Override
                    public void onClick(View widget) {
                        TextView textView = (TextView) widget;
                        textView.setHighlightColor(0x00000000);
                        openLandingPage(dto.getappIntro());
                        Log.e("ADallianceLogXX", "span1 span1 span1 span1 span1 ");
                    }

                    @Override
                    public void updateDrawState(TextPaint ds) {
                        ds.setUnderlineText(false); // 不显示下划线
                        ds.clearShadowLayer();
                    }
                };
                ClickableSpan clickableSpan2 = new ClickableSpan() {
                    @Override
                    public void onClick(View widget) {
                        TextView textView = (TextView) widget;
                        textView.setHighlightColor(0x00000000);
                        openLandingPage(dto.getpermissionUrl());
                        Log.e("ADallianceLogXX", "span2 span1 span1 span1 span1 ");
                    }

                    @Override
                    public void updateDrawState(TextPaint ds) {
                        ds.setUnderlineText(false); // 不显示下划线
                        ds.clearShadowLayer();
                    }
                };

                ClickableSpan clickableSpan3 = new ClickableSpan() {
                    @Override
                    public void onClick(View widget) {
                        TextView textView = (TextView) widget;
                        textView.setHighlightColor(0x00000000);
                        openLandingPage(dto.getprivacyUrl());
                        Log.e("ADallianceLogXX", "span3 span1 span1 span1 span1 ");
                    }

                    @Override
                    public void updateDrawState(TextPaint ds) {
                        ds.setUnderlineText(false); // 不显示下划线
                        ds.clearShadowLayer();
                    }
                };

                // The three links cover consecutive ranges right after the app info: with 40
                // characters of info and the 7-character same-line separator, the ranges are 40 to
                // 47, 47 to 54 and 54 to 61.
                spannableString.setSpan(clickableSpan1, 0 + admnvString.length(), 0 + admnvString.length() + functionList.length() , Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                spannableString.setSpan(clickableSpan2, 0 + admnvString.length() + functionList.length() , 0 + admnvString.length() + functionList.length()+permission.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                spannableString.setSpan(clickableSpan3, 0 + admnvString.length() + functionList.length()+permission.length() , 0 + admnvString.length() + functionList.length()+permission.length() +privacy.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);

                // LinkMovementMethod is what lets the TextView route taps to the clickable spans;
                // without it the spans do nothing.
                privacyView.setMovementMethod(LinkMovementMethod.getInstance());
                privacyView.setText(spannableString);
            }

        } else {
            // Any landing type other than 1 hides the privacy line entirely.
            if (isfull != 1 && privacyView != null) {
                privacyView.setVisibility(View.GONE);
            }
        }
        // The sound icon is chosen from the resource type; types that are neither mute nor unmute
        // keep the inflated icon.
        if (CacheDataManager.isUnmuteType(restype)) {
            soundToggleView.setImageResource(R.drawable.淼灥淼龘飍馫譶);

        } else if (CacheDataManager.isMuteType(restype)) {
            soundToggleView.setImageResource(R.drawable.鱻龘龘);
        }

        if(activityRef!=null) {


            // A shake triggers the same click branches as the full-area button, but the playing
            // flag lets only the first shake through until timeout or skip resets it.
            shakeListener = new ShakeDetector(new ShakeDetector.ShakeListener() {
                @Override
                public void onShake() {

                    if(playing){
                        return;
                    }
                    playing = true;
                    Log.e("ADallianceLog", "NMExpressFeedAdImpl "+"  shake shake shake");

                    if (dto.getLdptype() == 1) {
                        if (dto.getVideourl() != null) {
                            onMaterialClick(dto, adData5);
                        } else {

                            SimpleExoPlayer player = exoPlayer;
                            if (null != player) {
                                player.setVolume(0);
                                gifView.setImageResource(R.drawable.飝靐灥鱻龘);
                                muted = false;
                            }
                            if (adMaterialRef != null) {
                                if (adMaterialRef.getListener() != null) {
                                    adMaterialRef.getListener().onAdClick();
                                }
                            }
                            long endTime = System.currentTimeMillis();
                            AdSlot2.endTime = ("" + endTime);
                            AdSlot2.duration = "" + (int) ((endTime - AdSlot2.startTime) / 1000);
                            onMaterialClick(dto, adData5);
                        }
                    } else {

                        SimpleExoPlayer player = exoPlayer;
                        if (null != player) {
                            player.setVolume(0);
                            gifView.setImageResource(R.drawable.飝靐灥鱻龘);
                            muted = false;
                        }
                        if (adMaterialRef != null) {
                            if (adMaterialRef.getListener() != null) {
                                adMaterialRef.getListener().onAdClick();
                            }
                        }
                        long endTime = System.currentTimeMillis();
                        AdSlot2.endTime = ("" + endTime);
                        AdSlot2.duration = "" + (int) ((endTime - AdSlot2.startTime) / 1000);
                        onMaterialClick(dto, adData5);
                    }
                }
            },activityRef.get(),acceleration,rotationAngle,operationTime);
            // The listener uses the fastest sampling rate and stays registered until the countdown
            // ends or skip is pressed.
            sensorManager = (SensorManager) activityRef.get().getSystemService(Context.SENSOR_SERVICE);
            sensorManager.registerListener(shakeListener, sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER), SensorManager.SENSOR_DELAY_FASTEST);
        }

        return rootView;
    }


    /**
     * Returns "" before a response, the entry's price after one, or "-1" when the entry had none.
     */
    public String getPrice() {
        return price;
    }
    /**
     * Builds the player for the video URL and prepares it without showing anything; STATE_READY
     * reports the material as loaded so that loadTimeoutHandler can render. If no activity is
     * resolvable it reports 100005 instead.
     */
    public final void playRewardVideo(String url) {
        if (CurrentActivityFinder.resolveActivity(activityRef) == null) {
            dispatchError(100005, "视频广告加载失败");
            return;
        }
        RewardAdImpl adImpl = new RewardAdImpl();
        adImpl.setContext(CurrentActivityFinder.resolveActivity(activityRef));
        adImpl.setVideoUrl(url);
        exoPlayer = adImpl.build();
        // Repeat is off, so the video plays once and does not restart while the countdown runs.
        exoPlayer.setRepeatMode(Player.REPEAT_MODE_OFF);
        eventListener = new Player.EventListener() {
            @Override
            public void onTimelineChanged(Timeline timeline, Object manifest, int reason) {
                Player.EventListener.super.onTimelineChanged(timeline, manifest, reason);
            }

            @Override
            public void onTracksChanged(TrackGroupArray trackGroups, TrackSelectionArray trackSelections) {
                Player.EventListener.super.onTracksChanged(trackGroups, trackSelections);
            }

            @Override
            public void onLoadingChanged(boolean isLoading) {
                Player.EventListener.super.onLoadingChanged(isLoading);
            }

            @Override
            public void onPlayerStateChanged(boolean playWhenReady, int playbackState) {
                Log.e("ADallianceLog", "NMRewardVideoActivity playbackState = " + playbackState + " playWhenReady = " + playWhenReady);
                if (playbackState == Player.STATE_READY) {
                    markResourceLoaded();
                    loadCostMillis = System.currentTimeMillis()-loadCostMillis;
                    Log.e("ADallianceLogXX", "NMExpressFeedAdImpl   设置监听 旧填充耗时： "+loadCostMillis);

                }
            }

            @Override
            public void onRepeatModeChanged(int repeatMode) {
                Player.EventListener.super.onRepeatModeChanged(repeatMode);
            }

            @Override
            public void onShuffleModeEnabledChanged(boolean shuffleModeEnabled) {
                Player.EventListener.super.onShuffleModeEnabledChanged(shuffleModeEnabled);
            }

            @Override
            public void onPlayerError(ExoPlaybackException error) {
                // The error's 飍鱻譶鱻龘淼朤 value is matched against ExoPlaybackException's type
                // constants: source and unexpected errors become a 100005 load error, and renderer
                // errors become "Show failure".
                switch (error.飍鱻譶鱻龘淼朤) {
                    case ExoPlaybackException.TYPE_SOURCE:
                        dispatchError(100005, "素材加载失败");
                        break;
                    case ExoPlaybackException.TYPE_RENDERER:
                        notifyLoadError("Show failure");
                        break;
                    case ExoPlaybackException.TYPE_UNEXPECTED:
                        dispatchError(100005, "素材加载失败");
                        break;
                }
                // Load result 2 is reported for every player error, including types that match no
                // case above.
                reportLoadResult(2, "");
            }

            @Override
            public void onPositionDiscontinuity(int reason) {
                Player.EventListener.super.onPositionDiscontinuity(reason);
            }

            @Override
            public void onPlaybackParametersChanged(PlaybackParameters playbackParameters) {
                Player.EventListener.super.onPlaybackParametersChanged(playbackParameters);
            }

            @Override
            public void onSeekProcessed() {
                Player.EventListener.super.onSeekProcessed();
            }
        };
        exoPlayer.馫馫(eventListener);
        Uri reward_video_url = Uri.parse(url);
        MediaSource videoSource = RewardMediaFactory.createMediaSource(CurrentActivityFinder.resolveActivity(activityRef), reward_video_url);
        // Preparation resets the position to the start without resetting other player state;
        // playback itself begins only when playExpressVideo sets playWhenReady.
        exoPlayer.prepare(videoSource, true, false);
    }

}
