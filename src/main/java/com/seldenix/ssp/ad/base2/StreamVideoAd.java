/*
 * Requests a stream video ad, builds a player view for each returned ad item, and plays the item's
 * video muted on a SurfaceView with a countdown, a sound toggle and full-screen buttons. The
 * constructor starts the request; its success callback stores each ad item in adData6 and calls
 * loadStreamAd, which inflates the view through createAdView, passes an AdView to notifyAdLoad and
 * wires attach, surface and click callbacks. Playback depends on the surfaceReady and
 * playerPrepared flags: setupPlayer creates or resets the MediaPlayer and prepares it
 * asynchronously, onPrepared starts playback and the countdown, and surface destruction or view
 * detachment releases the player.
 */
package com.seldenix.ssp.ad.base2;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.seldenix.ssp.ad.R;
import com.seldenix.ssp.ad.api.AdSlot2;
import com.seldenix.ssp.ad.api.stream.StreamAdLoader;
import com.seldenix.ssp.ad.bean.Material;
import com.seldenix.ssp.ad.bean.SAAllianceAdData;
import com.seldenix.ssp.ad.bean.SAAllianceEngineData;
import com.seldenix.ssp.ad.http.AdRequestCallback;
import com.seldenix.ssp.ad.http.action.AdRequestAction;
import com.seldenix.ssp.ad.init.AdEventTracker;
import com.seldenix.ssp.ad.init.AdHolder;
import com.seldenix.ssp.ad.utils.ScreenUtils;
import com.seldenix.ssp.ad.utils.LogHelper;

import java.lang.ref.WeakReference;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * The constructor hands the slot, loader and holder to AdLoader; activityRef, sdkId, thirdPosId,
 * adSlotId, adSlot and position are used here but declared in that superclass.
 */
public class StreamVideoAd extends AdLoader {
    /**
     * The view fields stay null until createAdView fills them from the inflated layout, and any of
     * them may stay null if the layout lacks that id.
     */
    public SurfaceView surfaceView = null;
    public CheckBox soundCheckBox = null;
    public TextView countdownView = null;
    public ImageView thumbnailImage = null;
    public ImageView fullScreenImage = null;
    public ImageView exitFullScreenImage = null;
    /**
     * One params object is taken from surfaceView in loadStreamAd and then reused and mutated by
     * both applySmallLayout and applyFullScreenLayout.
     */
    public FrameLayout.LayoutParams layoutParams = null;
    public String videoUrl = "";

    public AdView adViewController = null;
    public MediaPlayer mediaPlayer = null;
    public SurfaceHolder surfaceHolder = null;

    /**
     * True between surfaceCreated and surfaceDestroyed; setupPlayer attaches the display only
     * while it is true.
     */
    public AtomicBoolean surfaceReady = new AtomicBoolean(false);
    /**
     * Set true only in onPrepared and cleared by setupPlayer, the error listener and
     * releasePlayer; playVideo starts playback only while it is true.
     */
    public AtomicBoolean playerPrepared = new AtomicBoolean(false);
    public SAAllianceAdData adData6 = null;

    /**
     * The initial 5 is overwritten with the material's duration in createAdView, and the handler
     * decrements it once per message.
     */
    public volatile AtomicInteger countdownSeconds = new AtomicInteger(5);

    /**
     * Each message shows the current value and, if it is not zero, decrements it and posts itself
     * again one second later, so a start value of 3 shows 3, 2, 1, 0 and then stops. The
     * no-argument Handler constructor binds to the looper of the constructing thread.
     */
    public Handler countdownHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);

            if (countdownView != null) {
                countdownView.setText(String.format(
                        ((Activity) getActivityWeakRef(StreamVideoAd.this).get()).getResources().getString(R.string.飝淼淼龘鱻朤麤淼鱻),
                        getCountdownSeconds(StreamVideoAd.this).get())
                );
            }

            // Reaching zero ends the chain; a skip click and surfaceDestroyed end it early by
            // removing pending messages.
            if (getCountdownSeconds(StreamVideoAd.this).get() == 0) {
                return;
            }

            getCountdownSeconds(StreamVideoAd.this).decrementAndGet();

            getCountdownHandler(StreamVideoAd.this).sendEmptyMessageDelayed(0, 1000L);
        }
    };

    public StreamVideoAd(int i, WeakReference<Activity> weakReference, AdSlot2 adSlot2,
            StreamAdLoader streamAdLoader, AdHolder adHolder) {
        super(i, weakReference, "", "", adSlot2, streamAdLoader, null, adHolder);

        // The holder gets this instance before the request starts, so constructing the object also
        // sends the ad request.
        adHolder.videoAd = this;
        requestAd(adSlot2);
    }

    // Static accessors used by the anonymous callbacks below.
    public static void enterFullScreen(StreamVideoAd ad) {
        ad.applyFullScreenLayout();
    }

    public static void notifyLoadError(StreamVideoAd ad, int code, String msg) {
        ad.dispatchError(code, msg);
    }

    public static AtomicInteger getCountdownSeconds(StreamVideoAd ad) {
        return ad.countdownSeconds;
    }

    public static CheckBox getSoundCheckBox(StreamVideoAd ad) {
        return ad.soundCheckBox;
    }

    public static AtomicBoolean getPlayerPrepared(StreamVideoAd ad) {
        return ad.playerPrepared;
    }

    public static WeakReference getActivityReference(StreamVideoAd ad) {
        return ad.activityRef;
    }

    public static void callReleasePlayer(StreamVideoAd ad) {
        ad.releasePlayer();
    }

    public static TextView getCountdownView(StreamVideoAd ad) {
        return ad.countdownView;
    }

    public static void callLoadStreamAd(StreamVideoAd ad, AdSlot2 adSlot2) {
        ad.loadStreamAd(adSlot2);
    }

    public static void notifyPlayError(StreamVideoAd ad, int state, String msg) {
        ad.notifyVideoState(state, msg);
    }

    public static void notifyPrepared(StreamVideoAd ad, int state, String msg) {
        ad.notifyVideoState(state, msg);
    }

    public static MediaPlayer getMediaPlayer(StreamVideoAd ad) {
        return ad.mediaPlayer;
    }

    public static void exitFullScreen(StreamVideoAd ad) {
        ad.applySmallLayout();
    }

    public static AdView getAdViewController(StreamVideoAd ad) {
        return ad.adViewController;
    }

    public static WeakReference getActivityWeakRef(StreamVideoAd ad) {
        return ad.activityRef;
    }

    public static void callHandleAdClick(StreamVideoAd ad, Material material, SAAllianceAdData data) {
        ad.handleAdClick(material, data);
    }

    public static void notifyFailed(StreamVideoAd ad, int code, String msg) {
        ad.dispatchError(code, msg);
    }

    public static void callReportShow(StreamVideoAd ad, String s, String s1, SAAllianceAdData data) {
        ad.reportShow(s, s1, data);
    }

    public static void notifyNoFill(StreamVideoAd ad, int code, String msg) {
        ad.dispatchError(code, msg);
    }

    public static void callPlayVideo(StreamVideoAd ad, String url) {
        ad.playVideo(url);
    }

    public static AtomicBoolean getSurfaceReady(StreamVideoAd ad) {
        return ad.surfaceReady;
    }

    public static Handler getCountdownHandler(StreamVideoAd ad) {
        return ad.countdownHandler;
    }

    public static WeakReference getActivityRefOf(StreamVideoAd ad) {
        return ad.activityRef;
    }

    public static void callSetupPlayer(StreamVideoAd ad, String url) {
        ad.setupPlayer(url);
    }

    public static String setVideoUrl(StreamVideoAd ad, String value) {
        ad.videoUrl = value;
        return value;
    }

    /**
     * Needs adData6 to be set by handleEngineData first; a null slot or null data reports 100005
     * and builds nothing.
     */
    public final void loadStreamAd(AdSlot2 adSlot2) {
        LogHelper.debug(this, "load nm stream ad, params: " + adSlot2 + "; third pos id: " + sdkId);
        if (adSlot2 == null || adData6 == null) {
            dispatchError(100005, "无填充");
            return;
        }

        int restype = adData6.getRestype();
        Material material = adData6.getMaterial();
        String tempid = material.getTempid();
        final String url = material.getVideourl();

        // createAdView must run before surfaceView is read below, because it is what assigns
        // surfaceView from the inflated layout.
        final View view6 = createAdView(tempid, restype, material);
        if (view6 == null) {
            dispatchError(100005, "无填充");
            return;
        }
        adViewController = new AdView();
        // The cast needs FrameLayout params on the surface; the size is set to the slot's width
        // and height, the same values applySmallLayout restores later.
        layoutParams = (FrameLayout.LayoutParams) surfaceView.getLayoutParams();
        layoutParams.width = adSlot2.getWidth();
        layoutParams.height = adSlot2.getHeight();
        surfaceView.setLayoutParams(layoutParams);
        adViewController.setView(view6);
        // Created per loadStreamAd call, so each built view sends its show report and tracking
        // event at most once, even when it is attached again.
        final AtomicBoolean showReported = new AtomicBoolean(false);
        view6.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View v) {
                // Playback starts when the view is attached to a window, and the show report and
                // tracking event fire only on the first attach.
                callPlayVideo(StreamVideoAd.this, url);
                if (getAdViewController(StreamVideoAd.this) != null && getAdViewController(StreamVideoAd.this).getAd() != null) {
                    getAdViewController(StreamVideoAd.this).getAd().onAdShow();
                }
                if (showReported.compareAndSet(false, true)) {
                    callReportShow(StreamVideoAd.this, "", "", adData6);
                    AdEventTracker.getInstance().trackEvent(7, 1, 0, String.valueOf(System.currentTimeMillis()), adData6);
                }
            }

            @Override
            public void onViewDetachedFromWindow(View v) {
                // Releasing nulls the player, so the following uncheck reaches a checkbox listener
                // that finds no player and changes no volume.
                callReleasePlayer(StreamVideoAd.this);
                getSoundCheckBox(StreamVideoAd.this).setChecked(false);
            }
        });
        notifyAdLoad(adViewController);
        AdEventTracker.getInstance().trackRequest(0, sdkId, thirdPosId, adSlotId, String.valueOf(System.currentTimeMillis()), "", "", adData6);
        // When the surface appears, an existing player only gets the new display; otherwise a
        // fresh player is built for the same url.
        if (surfaceView != null) {
            surfaceHolder = surfaceView.getHolder();
            if (surfaceHolder != null) {
                surfaceHolder.addCallback(new SurfaceHolder.Callback() {
                    @Override
                    public void surfaceChanged(SurfaceHolder surfaceHolder, int format, int width,
                            int height) {
                    }

                    @Override
                    public void surfaceDestroyed(SurfaceHolder surfaceHolder) {
                        // Pending countdown messages are removed before release so the countdown
                        // stops with the video.
                        getCountdownHandler(StreamVideoAd.this).removeCallbacksAndMessages(null);
                        getSurfaceReady(StreamVideoAd.this).set(false);
                        callReleasePlayer(StreamVideoAd.this);
                        getSoundCheckBox(StreamVideoAd.this).setChecked(false);
                    }

                    @Override
                    public void surfaceCreated(SurfaceHolder surfaceHolder) {
                        getSurfaceReady(StreamVideoAd.this).set(true);
                        if (getMediaPlayer(StreamVideoAd.this) != null) {
                            getMediaPlayer(StreamVideoAd.this).setDisplay(surfaceHolder);
                        } else {
                            callSetupPlayer(StreamVideoAd.this, url);
                        }
                    }
                });
            }
        }

        view6.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (getAdViewController(StreamVideoAd.this) != null && getAdViewController(StreamVideoAd.this).getAd() != null) {
                    getAdViewController(StreamVideoAd.this).getAd().onAdClick();
                }
                // The ad listener's onAdClick runs first, then the material and ad data go to
                // handleAdClick.
                callHandleAdClick(StreamVideoAd.this, material, adData6);
            }
        });
    }

    /**
     * An empty url reports 200005 to the ad listener and returns without creating a player. An
     * existing player is reset to its idle state, so setDataSource can be called on it again.
     */
    public final void setupPlayer(String url) {
        if (TextUtils.isEmpty(url)) {
            if (adViewController != null && adViewController.getAd() != null) {
                adViewController.getAd().onAdError(200005, "贴片链接为空");
            }

            return;
        }

        if (mediaPlayer == null) {
            mediaPlayer = new MediaPlayer();
        } else {
            mediaPlayer.reset();
        }

        try {
            // Cleared before prepareAsync so that playVideo does not start a player that is still
            // preparing.
            playerPrepared.set(false);
            // Without a surface the display is left unset, and surfaceCreated attaches it later.
            if (surfaceReady.get()) {
                mediaPlayer.setDisplay(surfaceHolder);
            }

            // Playback always starts muted; the sound checkbox raises the volume to 1.0 when
            // checked.
            mediaPlayer.setVolume(0.0f, 0.0f);
            mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
            mediaPlayer.setDataSource(url);
            mediaPlayer.prepareAsync();
        } catch (Exception e) {
            e.printStackTrace();
            if (adViewController != null && adViewController.getAd() != null) {
                adViewController.getAd().onAdError(200006, "贴片初始化失败");
            }
        }

        if (mediaPlayer != null) {
            mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                @Override
                public void onPrepared(MediaPlayer mediaPlayer) {
                    // The flag is set before callPlayVideo so playVideo takes its start branch:
                    // seek to 0, muted, surface visible. Only then are the countdown message and
                    // state 1 sent.
                    getPlayerPrepared(StreamVideoAd.this).set(true);
                    callPlayVideo(StreamVideoAd.this, url);
                    getCountdownHandler(StreamVideoAd.this).sendEmptyMessageAtTime(0, 1000L);
                    notifyPrepared(StreamVideoAd.this, 1, "");
                }
            });

            mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mediaPlayer) {
                    getSoundCheckBox(StreamVideoAd.this).setChecked(false);
                }
            });

            mediaPlayer.setOnErrorListener(new MediaPlayer.OnErrorListener() {
                @Override
                public boolean onError(MediaPlayer mediaPlayer, int i, int i2) {
                    getPlayerPrepared(StreamVideoAd.this).set(false);
                    // Reports state 2; returning false means MediaPlayer also calls the completion
                    // listener, which unchecks the sound box.
                    notifyPlayError(StreamVideoAd.this, 2, "");
                    return false;
                }
            });
        }
    }

    /**
     * The prepared flag is cleared first, stop is called only on a playing player, and the field
     * is nulled so the next playVideo or surfaceCreated builds a new player.
     */
    public final void releasePlayer() {
        playerPrepared.set(false);
        if (mediaPlayer != null) {
            if (mediaPlayer.isPlaying()) {
                mediaPlayer.stop();
            }

            mediaPlayer.release();
            mediaPlayer = null;
        }
    }

    /**
     * With no player this builds one, and playback then begins from onPrepared. A prepared player
     * restarts from position 0, muted. A player that exists but is not yet prepared is left alone.
     * Exceptions are printed and swallowed.
     */
    public final void playVideo(String url) {
        try {
            if (mediaPlayer == null) {
                setupPlayer(url);
            } else {
                if (playerPrepared.get()) {
                    mediaPlayer.setVolume(0.0f, 0.0f);
                    mediaPlayer.seekTo(0);
                    mediaPlayer.start();
                    surfaceView.setVisibility(View.VISIBLE);
                    soundCheckBox.setChecked(false);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns null for an empty tempid or a null material; any other tempid inflates the same
     * layout resource.
     */
    public final View createAdView(String tempid, int restype, Material material) {
        if (TextUtils.isEmpty(tempid) || material == null) return null;

        View placeholder2 = null;
        if ("5".equalsIgnoreCase(tempid)) {
            placeholder2 = LayoutInflater.from(activityRef.get()).inflate(R.layout.馫朤, null, false);
        } else {
            placeholder2 = LayoutInflater.from(activityRef.get()).inflate(R.layout.馫朤, null, false);
        }

        if (placeholder2 == null) return null;

        surfaceView = placeholder2.findViewById(R.id.麤飝朤淼灥麤朤淼飍);
        soundCheckBox = placeholder2.findViewById(R.id.飍鱻譶鱻龘淼朤);
        if (soundCheckBox != null) {
            soundCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    MediaPlayer player = getMediaPlayer(StreamVideoAd.this);
                    if (player != null) {
                        // Checked means sound on at volume 1.0 on both channels; unchecked mutes.
                        float volume = isChecked ? 1.0f : 0.0f;
                        player.setVolume(volume, volume);
                    }
                }
            });
        }
        countdownView = placeholder2.findViewById(R.id.馫龘);
        thumbnailImage = placeholder2.findViewById(R.id.馫鱻馫朤麤);
        fullScreenImage = placeholder2.findViewById(R.id.馫鱻麤鱻麤淼龘);
        exitFullScreenImage = placeholder2.findViewById(R.id.淼飝鱻麤淼麤馫);

        // The duration replaces the countdown start value; the text is written only when it is
        // positive, so a duration of 0 keeps the layout's own text.
        countdownSeconds.set(material.getDuration());
        if (countdownView != null && countdownSeconds.get() > 0) {
            countdownView.setText(String.format(
                    activityRef.get().getResources().getString(R.string.飝淼淼龘鱻朤麤淼鱻),
                    countdownSeconds.get())
            );
        }

        if (countdownView != null) {
            countdownView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Skipping stops the countdown and calls onAdSkip but leaves the player
                    // running.
                    getCountdownHandler(StreamVideoAd.this).removeCallbacksAndMessages(null);
                    if (getAdViewController(StreamVideoAd.this) != null && getAdViewController(StreamVideoAd.this).getAd() != null) {
                        getAdViewController(StreamVideoAd.this).getAd().onAdSkip();
                    }
                }
            });
        }

        if (fullScreenImage != null) {
            fullScreenImage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    ((Activity) getActivityRefOf(StreamVideoAd.this).get()).setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
                    enterFullScreen(StreamVideoAd.this);
                }
            });
        }

        if (exitFullScreenImage != null) {
            exitFullScreenImage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    ((Activity) getActivityReference(StreamVideoAd.this).get()).setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                    // Portrait is requested, then the surface returns to the slot size.
                    exitFullScreen(StreamVideoAd.this);
                }
            });
        }

        return placeholder2;
    }

    public final void requestAd(final AdSlot2 adSlot2) {
        AdRequestCallback callback = new AdRequestCallback() {
            @Override
            public void onSuccess(Object obj) {
                // A success result is cast to SAAllianceEngineData; a value of another type throws
                // here, outside the try in handleEngineData.
                handleEngineData((SAAllianceEngineData)obj);
            }

            @Override
            public void onFailed(int i, String str) {
                notifyFailed(StreamVideoAd.this, i, str);
            }

            public void handleEngineData(final SAAllianceEngineData ssp6Data) {
                try {
                    List<SAAllianceAdData> dataList = ssp6Data.getData();
                    // An empty list reports 100005; a null list throws on size() and lands in the
                    // catch, which reports the same code.
                    if (dataList.size() <= 0 ||
                            ssp6Data.getData().isEmpty() ||
                            ssp6Data.getData() == null) {
                        notifyLoadError(StreamVideoAd.this, 100005, "无填充");
                        return;
                    }

                    // Each item in turn becomes adData6, sets videoUrl from getPrice and runs
                    // loadStreamAd, so with two items two views are built and adData6 ends as the
                    // second item.
                    for (SAAllianceAdData _data : dataList) {
                        adData6 = _data;
                        setVideoUrl(StreamVideoAd.this, _data.getPrice());
                        callLoadStreamAd(StreamVideoAd.this, adSlot2);
                    }
                } catch (Exception e) {
                    notifyNoFill(StreamVideoAd.this, 100005, "无填充");
                }
            }
        };

        // The request carries the slot, the inherited position and 0; its result comes back
        // through the callback above.
        new AdRequestAction(adSlot2, position, 0, callback).execute();
    }

    /**
     * Swaps the toggle buttons and restores the slot size on the shared params; a null view or
     * params throws, and the exception is printed and ignored.
     */
    public final void applySmallLayout() {
        try {
            fullScreenImage.setVisibility(View.VISIBLE);
            exitFullScreenImage.setVisibility(View.GONE);
            layoutParams.width = adSlot.getWidth();
            layoutParams.height = adSlot.getHeight();

            this.surfaceView.setLayoutParams(layoutParams);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public final void applyFullScreenLayout() {
        try {
            exitFullScreenImage.setVisibility(View.VISIBLE);
            fullScreenImage.setVisibility(View.GONE);
            // Screen dimensions are read after the orientation request, so they may still reflect
            // the old orientation; the longer side is used as the landscape width.
            int screenWidth = ScreenUtils.getScreenWidth(activityRef.get());
            int screenHeight = ScreenUtils.getScreenHeight(activityRef.get());
            // For example, a reading of 1080 by 2340 gives the surface a width of 2340 and a
            // height of 1080, whichever orientation was reported.
            layoutParams.width = Math.max(screenWidth, screenHeight);
            layoutParams.height = Math.min(screenWidth, screenHeight);
            surfaceView.setLayoutParams(layoutParams);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns the value stored by setVideoUrl, which handleEngineData fills from each item's
     * getPrice.
     */
    public String getVideoUrl() {
        return videoUrl;
    }
}
