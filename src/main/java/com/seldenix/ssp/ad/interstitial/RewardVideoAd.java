/*
 * Loads a reward-video or image ad and shows it in a dialog over the host activity. Construction
 * sends the ad request at once. Each returned item is stored, a load notice is sent, and its
 * material is prepared: a video goes into a player, and an image is loaded into a bitmap, with a
 * GIF also saved to a file. Both paths end in markResourceLoaded. show() starts timeoutHandler,
 * which polls for that flag and then calls showAdView. That method inflates the layout, attaches
 * the video or image, sizes the dialog by renderType and wires the close, click, volume and
 * download handlers, which share the player, paused, volumeOn and downloadState fields.
 */
package com.seldenix.ssp.ad.interstitial;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.TextureView;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.RequiresApi;

import com.seldenix.ssp.ad.R;
import com.seldenix.ssp.ad.a.AdTypeHelper;
import com.seldenix.ssp.ad.activity.SAAllianceWebViewActivity;
import com.seldenix.ssp.ad.api.AdSlot2;
import com.seldenix.ssp.ad.api.interstitial.InterstitialApi;
import com.seldenix.ssp.ad.bean.Material;
import com.seldenix.ssp.ad.bean.SAAllianceAdData;
import com.seldenix.ssp.ad.bean.SAAllianceEngineData;
import com.seldenix.ssp.ad.http.AdRequestCallback;
import com.seldenix.ssp.ad.http.action.AdRequestAction;
import com.seldenix.ssp.ad.imageloader.ImageLoader;
import com.seldenix.ssp.ad.impl.reward.RewardMediaSourceFactory;
import com.seldenix.ssp.ad.impl.reward.RewardPlayerFactory;
import com.seldenix.ssp.ad.init.AdEventTracker;
import com.seldenix.ssp.ad.init.AdHolder;
import com.seldenix.ssp.ad.utils.BitmapBlur;
import com.seldenix.ssp.ad.utils.CurrentActivityFinder;
import com.seldenix.ssp.ad.utils.FileDownloader;
import com.seldenix.ssp.ad.utils.LogHelper;
import com.seldenix.ssp.ad.utils.ScreenUtils;
import com.seldenix.ssp.ad.utils.StringUtil;
import com.bumptech.glide.Glide;
import com.github.renratia.androidlifecycle.LifecycleRetriever;
import com.google.android.exoplayer2.ExoPlaybackException;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.source.u6724u7065u9750u99abu99abu9f98u9ea4u9c7bu6724;
import com.google.android.exoplayer2.ui.AspectRatioFrameLayout;
import com.google.android.exoplayer2.ui.PlayerView;

import java.io.File;
import java.lang.ref.WeakReference;
import java.util.List;
import java.util.UUID;

/**
 * Members used here but not declared in this class, such as activityRef, slotType, resourceLoaded,
 * networkChecker, handler, downloadPaused and the notify, dispatch and report methods, come from
 * AdController.
 */
public class RewardVideoAd extends AdController {

    public ImageView closeView = null;
    public ImageView coverImage = null;
    public ImageView badgeImage = null;
    public Dialog dialog = null;
    /**
     * Holds the ad item being shown; with several returned items, each one overwrites it, so the
     * last item wins.
     */
    public SAAllianceAdData adData4 = null;
    public InterstitialView renderHelper = null;
    public Bitmap blurBitmap = null;
    /**
     * Empty until a load succeeds, then the item's price, or "-1" when the item has none.
     */
    public String price = "";
    public SimpleExoPlayer player = null;
    public boolean active = true;
    public boolean handled = false;
    /**
     * "1" sizes the dialog to the full screen and "2" to 85% of it; any other value leaves the
     * dialog's default size. An ad's non-empty renderId overrides it.
     */
    public String renderType = "1";
    /**
     * A non-empty value sends showAdView down the video path instead of the image path.
     */
    public String videoUrl = "";
    public PlayerView playerView;
    public ImageView volumeButton = null;
    /**
     * Tracks whether sound is on, so the volume button can toggle between volume 0 and 1.
     */
    public boolean volumeOn = false;
    public ImageView blurView = null;
    public ImageView endFrameView = null;
    public ImageView backgroundView = null;
    public FrameLayout adContainer;
    public Button actionButton;
    /**
     * Holds the request start timestamp, but the load callbacks overwrite it with the elapsed
     * milliseconds.
     */
    public long loadStartTime = 0;
    /**
     * 0 means no download yet, so a tap counts as an ad click. 1 means downloading, so a progress
     * tap toggles pause. Any other value, set to 2 when progress completes, sends a progress tap
     * to unregisterInstallListener.
     */
    public int downloadState = 0;
    public TextView appInfoText;
    public TextView downloadText;
    public ProgressBar progressBar;
    /**
     * Set by taps on the ad window; while true, onActivityResume does not restart playback.
     */
    public boolean paused = false;
    /**
     * Becomes true once a video frame has been grabbed for the blur layer; later capture messages
     * then do nothing.
     */
    public boolean surfaceCaptured = false;
    /**
     * Set on the first STATE_ENDED, so the end frame is captured only once and later READY events
     * skip the view setup.
     */
    public boolean videoEnded = false;
    /**
     * Absolute path of the downloaded GIF file, or empty; when non-empty, Glide loads it into the
     * cover instead of the decoded bitmap.
     */
    public String imageUrl = "";
    /**
     * Milliseconds the show poller has waited so far, counted in 100 ms steps.
     */
    public int loadWaitMs = 0;
    public Activity hostActivity = null;
    /**
     * 视频播放器事件监听器
     */
    public Player.EventListener playerEventListener;

    /**
     * Polls on the main looper until the material is ready. Trace: show() posts the first tick at
     * 50 ms. Each unready tick adds 100 and reposts after 100 ms, so the 40th unready tick, about
     * 3950 ms after show, reaches 4000 and reports a timeout instead of showing.
     */
    public Handler timeoutHandler =
            new Handler(Looper.getMainLooper()) {
                @Override
                public void handleMessage(Message msg) {
                    if (Looper.myLooper() == null) {
                        Looper.prepare();
                    }
                    super.handleMessage(msg);
                    // resourceLoaded is set through markResourceLoaded, called by the image-load
                    // success callback and by the player's first READY state.
                    if (resourceLoaded) {
                        showAdView(hostActivity);
                        registerLifeCycle();
                    } else {
                        loadWaitMs += 100;
                        if (loadWaitMs >= 4000) {
                            notifyLoadError("素材加载超时");
                        } else {
                            timeoutHandler.sendEmptyMessageDelayed(0, 100);
                        }
                    }
                }
            };

    /**
     * Registers itself as the holder's owner and starts the network request right away, so loading
     * begins before show() is called.
     */
    public RewardVideoAd(
            int adType,
            WeakReference<Activity> activityWeakReference,
            AdSlot2 params,
            InterstitialApi listener,
            AdHolder adHolder) {
        super(adType, activityWeakReference, "", "", params, listener, null, adHolder);
        adHolder.owner = this;
        requestAd(params);
    }

    public final void requestAd(AdSlot2 adSlot2) {
        // Timestamp read by the load callbacks to log how long filling took.
        loadStartTime = System.currentTimeMillis();
        AdRequestAction actionRequest =
                new AdRequestAction(
                        adSlot2,
                        super.slotType,
                        0,
                        new AdRequestCallback() {
                            @Override
                            public void onSuccess(Object data) {
                                handleData((SAAllianceEngineData) data);
                            }

                            @Override
                            public void onFailed(int code, String message) {
                                LogHelper.error(
                                        RewardVideoAd.this,
                                        "没填充或广告加载失败: code:" + code + " message:" + message);
                                dispatchError(code, message);
                            }

                            // Every failure here ends in dispatchError with code 100005. A null
                            // response or an empty list gives the "no fill" message, a null list
                            // passes on the server message, and any exception thrown while
                            // handling is caught the same way.
                            public void handleData(SAAllianceEngineData data) {
                                try {
                                    if (data == null) {
                                        LogHelper.error(RewardVideoAd.this, "data:");
                                        dispatchError(100005, "无填充");
                                        return;
                                    }
                                    List<SAAllianceAdData> ads = data.getData();
                                    if (ads == null) {
                                        String m = data.getMessage();
                                        dispatchError(100005, m);
                                        return;
                                    }
                                    // The net effect is that the list is non-empty; an empty list
                                    // falls to the else branch.
                                    if (ads.size() > 0 && !data.getData().isEmpty() && data.getData() != null) {
                                        for (SAAllianceAdData item : ads) {
                                            RewardVideoAd.this.adData4 = item;
                                            RewardVideoAd.this.price = item.getPrice();
                                            if (RewardVideoAd.this.price == null) {
                                                RewardVideoAd.this.price = "-1";
                                            }
                                            // A fresh InterstitialView goes to notifyAdLoad; its
                                            // listener later receives the click, show and dismiss
                                            // events.
                                            RewardVideoAd.this.renderHelper = new InterstitialView();
                                            notifyAdLoad(renderHelper);
                                            Log.e(
                                                    "ADallianceLogXX",
                                                    "NMExpressFeedAdImpl   设置监听 新填充耗时： "
                                                            + (System.currentTimeMillis()
                                                                    - loadStartTime));
                                            // Material loading starts only after the load notice,
                                            // so the caller can hold the view before
                                            // resourceLoaded turns true.
                                            loadMaterial(RewardVideoAd.this.adData4);
                                        }
                                    } else {
                                        LogHelper.error(RewardVideoAd.this, "data is null:");
                                        dispatchError(100005, "无填充");
                                    }
                                } catch (Exception e) {
                                    LogHelper.error(RewardVideoAd.this, "e:" + e);
                                    dispatchError(100005, "无填充");
                                }
                            }
                        });
        actionRequest.execute();
    }

    public void loadMaterial(SAAllianceAdData adData4) {
        Material material = adData4.getMaterial();
        // A null or empty video URL means an image ad, handled by this branch; otherwise the video
        // is prepared in the player.
        if (material.getVideourl() == null || material.getVideourl().length() == 0) {
            // A random UUID with its dashes removed gives a 32-character name, so each download
            // gets its own file.
            String fileNmae = UUID.randomUUID().toString().replace("-", "");
            // A GIF is also saved to disk so Glide can play its frames later; the bitmap load
            // below runs either way.
            if (material.getAdm().endsWith(".gif") && this.activityRef != null) {

                // 开始下载文件
                FileDownloader.getInstance()
                        .download(
                                this.activityRef.get(),
                                material.getAdm(),
                                "aaaccc" + fileNmae,
                                new FileDownloader.DownloadCallback() {
                                    @SuppressLint("SdCardPath")
                                    @Override
                                    public void onSuccess(File file) {
                                        String filePath = file.getAbsolutePath();
                                        // The callback hands back the saved file itself.
                                        imageUrl = filePath;
                                    }

                                    @Override
                                    public void onError(Exception e) {
                                        Log.e("DownloadUtil", "文件下载失败" + e);
                                    }

                                    @Override
                                    public void onProgress(int progress) {}
                                });
            }
            LogHelper.error("ADallianceLog", material.getAdm());
            // Readiness depends only on this bitmap load, not on the GIF download, so the ad may
            // show before imageUrl is set.
            ImageLoader.getInstance()
                    .loadWithListener(
                            material.getAdm(),
                            new ImageLoader.ImageLoadListener() {
                                @Override
                                public void onSuccess(String url, Bitmap bitmap) {
                                    // The decoded image is kept both as the cover image and as the
                                    // source of the blurred background.
                                    blurBitmap = bitmap;
                                    markResourceLoaded();
                                    long currentTime = System.currentTimeMillis();
                                    // Turns the stored start time into elapsed time, for example
                                    // start 1000 and now 1350 give 350 ms.
                                    loadStartTime = currentTime - loadStartTime;
                                    Log.e(
                                            "ADallianceLogXX",
                                            "NMExpressFeedAdImpl   设置监听 旧填充耗时： "
                                                    + loadStartTime);
                                }

                                @Override
                                public void onFailure(String url, Exception error) {
                                    // A failed image load is reported as a material failure, and
                                    // resourceLoaded stays false.
                                    dispatchError(100005, "素材加载失败");
                                }
                            });
        } else {
            videoUrl = material.getVideourl();
            loadVideoFromUrl();
        }
    }

    @Override
    public void show(Activity activity) {
        super.show(activity);
        hostActivity = activity;
        // The first poll comes 50 ms later; timeoutHandler then shows the ad, or times out, from
        // hostActivity.
        timeoutHandler.sendEmptyMessageDelayed(0, 50);
    }

    /**
     * Wraps the URL in a new ad-data object whose material holds only the landing page, and opens
     * it in the web view activity. It returns silently when no current activity can be resolved.
     */
    public final void openLandingPage(String url) {
        if (CurrentActivityFinder.resolveActivity(activityRef) == null) {
            return;
        }
        SAAllianceAdData adDetailData = new SAAllianceAdData(null);
        Material m = new Material(null);
        adDetailData.material = m;
        m.setLdp(url);
        Intent webIntent =
                new Intent(
                        CurrentActivityFinder.resolveActivity(activityRef),
                        SAAllianceWebViewActivity.class);
        webIntent.putExtra("extra_name_land_page_ad_data", adDetailData);
        CurrentActivityFinder.resolveActivity(activityRef).startActivity(webIntent);
    }

    /**
     * The empty onBackPressed makes the back key do nothing, and outside touches do not cancel the
     * dialog, so the close view is the exit.
     */
    public final Dialog createDialog(Activity activity) {
        Dialog result =
                new Dialog(activity) {
                    @Override
                    public void onBackPressed() {}
                };
        result.requestWindowFeature(Window.FEATURE_NO_TITLE);
        result.setCanceledOnTouchOutside(false);
        return result;
    }

    @Override
    public void onActivityResume() {
        // Playback resumes only if the user has not paused it by tapping the ad.
        if (this.player != null && !paused) {
            this.player.setPlayWhenReady(true);
        }
    }

    @Override
    public void onActivityStop() {
        if (this.player != null) {
            this.player.setPlayWhenReady(false);
        }
    }

    /**
     * Builds and prepares the player during loading. Its first READY state marks the material
     * loaded, and attachVideoView replaces this listener's handling at display time.
     */
    public final void loadVideo(String url) {
        if (CurrentActivityFinder.resolveActivity(activityRef) == null) {
            dispatchError(100005, "视频广告加载失败");
            return;
        }
        RewardPlayerFactory factory = new RewardPlayerFactory();
        factory.setActivity(CurrentActivityFinder.resolveActivity(activityRef));
        factory.setUrl(url);
        player = factory.build();
        // With no connection, playback starts with sound and the volume_on icon; on a connected
        // network it starts muted.
        if (!networkChecker.isConnected()) {
            volumeButton.setImageResource(R.drawable.volume_on);
            volumeOn = true;
            player.setVolume(1f); // 开启声音
        } else {
            player.setVolume(0); // 关闭声音
            volumeOn = false;
        }
        // Repeat is off, so the video plays once and reaches STATE_ENDED, where attachVideoView
        // freezes the last frame.
        player.setRepeatMode(Player.REPEAT_MODE_OFF);
        /* 适配器广告加载事件监听 */
        playerEventListener =
                new Player.EventListener() {

                    @Override
                    public void onPlayerError(ExoPlaybackException error) {
                        // ExoPlaybackException types 0 (source) and 2 (unexpected) report a
                        // material failure with code 100005, type 1 (renderer) reports a show
                        // failure, and other types only reach the report below.
                        int type = error.type;
                        switch (type) {
                            case 0:
                                dispatchError(100005, "素材加载失败");
                                break;
                            case 1:
                                notifyLoadError("Show failure");
                                break;
                            case 2:
                                // 广告加载--error,素材加载失败
                                dispatchError(100005, "素材加载失败");
                                break;
                        }
                        // The load result is reported as 2 after any player error, whatever its
                        // type.
                        reportLoadResult(2, "");
                    }

                    @Override
                    public void onPlayerStateChanged(boolean playWhenReady, int playbackState) {
                        Log.e(
                                "ADallianceLog",
                                "NMRewardVideoActivity playbackState = "
                                        + playbackState
                                        + " playWhenReady = "
                                        + playWhenReady);
                        // READY means enough media is buffered; marking the resource loaded lets
                        // the show poller display the ad.
                        if (playbackState == Player.STATE_READY) {
                            markResourceLoaded();
                            long currentTime = System.currentTimeMillis();
                            loadStartTime = currentTime - loadStartTime;
                            Log.e(
                                    "ADallianceLogXX",
                                    "NMExpressFeedAdImpl   设置监听 旧填充耗时： " + loadStartTime);
                        }
                    }
                };
        player.馫馫(playerEventListener);
        Uri uri = Uri.parse(url);
        u6724u7065u9750u99abu99abu9f98u9ea4u9c7bu6724 videoSource =
                RewardMediaSourceFactory.buildMediaSource(
                        CurrentActivityFinder.resolveActivity(activityRef), uri);
        // Prepares the source and resets the position to the start, but keeps the player state.
        player.prepare(videoSource, true, false);
    }

    public void loadVideoFromUrl() {
        loadVideo(videoUrl);
    }

    /**
     * Runs at display time with the inflated window. It sets the display listener and the volume
     * toggle, then starts playback.
     */
    public void attachVideoView(View windowView) {
        player.鱻龘龘(playerEventListener);
        Player.EventListener listener =
                new Player.EventListener() {
                    @Override
                    public void onPlayerError(ExoPlaybackException error) {
                        // During display, any player error counts as a show failure and reports
                        // result 2.
                        notifyLoadError("Show failure");
                        reportLoadResult(2, "");
                        int type = error.type;
                    }

                    @Override
                    public void onPlayerStateChanged(boolean playWhenReady, int playbackState) {
                        Log.e(
                                "ADallianceLog",
                                "NMRewardVideoActivity playbackState = "
                                        + playbackState
                                        + " playWhenReady = "
                                        + playWhenReady);
                        switch (playbackState) {
                            case Player.STATE_BUFFERING:
                                break;
                            // On the first end, the last frame is copied from the player's
                            // TextureView into endFrameView, so the final picture stays on screen.
                            // A null bitmap leaves endFrameView hidden.
                            case Player.STATE_ENDED:
                                {
                                    Log.e(
                                            "ADallianceLog",
                                            "onPlayerStateChanged Player.STATE_ENDED");
                                    if (!videoEnded) {
                                        Bitmap bitmap =
                                                ((TextureView) playerView.getVideoSurfaceView())
                                                        .getBitmap();
                                        if (bitmap != null) {
                                            endFrameView.setVisibility(View.VISIBLE);
                                            endFrameView.setImageBitmap(bitmap);
                                        }
                                    }
                                    videoEnded = true;
                                    break;
                                }
                            case Player.STATE_IDLE:
                                break;
                            // Before the end, every READY event binds the player to the view,
                            // starts the blur capture after 250 ms and records the window's
                            // on-screen position and size.
                            case Player.STATE_READY:
                                {
                                    if (!videoEnded) {
                                        playerView.setShutterBackgroundColor(Color.TRANSPARENT);
                                        playerView.setPlayer(player);
                                        if (blurView != null) {
                                            blurView.setVisibility(View.VISIBLE);
                                            captureHandler.sendEmptyMessageDelayed(0, 250);
                                        }
                                        // getLocationInWindow fills the array with x then y;
                                        // these, the size as strings and a timestamp go into
                                        // AdSlot2's static fields.
                                        int[] points = new int[2];
                                        windowView.getLocationInWindow(points); // 获取坐标X
                                        int pointX = points[0];
                                        int pointY = points[1]; // 获取坐标Y
                                        AdSlot2.viewWidth = "" + windowView.getWidth();
                                        AdSlot2.viewHeight = "" + windowView.getHeight();
                                        AdSlot2.viewX = "" + pointX;
                                        AdSlot2.viewY = "" + pointY;
                                        AdSlot2.touchTime = System.currentTimeMillis();
                                        Log.e(
                                                "myGestureListenerAdPara",
                                                AdSlot2.viewWidth + "   " + AdSlot2.viewHeight);
                                        Log.e(
                                                "myGestureListenerAdPara",
                                                AdSlot2.viewX + "   " + AdSlot2.viewY);
                                        // Result 1 reports a successful show; it is sent on each
                                        // READY event before the end.
                                        reportLoadResult(1, "");
                                    }
                                    break;
                                }
                            default:
                                break;
                        }
                    }
                };
        // Reset to false, so the first tap sets volume 1 and shows volume_on, whatever volume
        // loadVideo chose.
        volumeOn = false;
        // 音量按钮点击切换静音
        if (null != volumeButton) {
            volumeButton.setOnClickListener(
                    new View.OnClickListener() {

                        @Override
                        public void onClick(View v) {
                            if (volumeOn) {
                                volumeOn = false;
                                player.setVolume(0);
                                volumeButton.setImageResource(R.drawable.volume_off);
                            } else {
                                volumeOn = true;
                                player.setVolume(1f);
                                volumeButton.setImageResource(R.drawable.volume_on);
                            }
                        }
                    });
        }
        player.馫馫(listener);
        // Starting playback here is what makes the display listener's READY and ENDED handling
        // run.
        player.setPlayWhenReady(true);
    }

    /**
     * Tries to grab a video frame every 100 ms until one is available. It then blurs that frame
     * with radius 25 into blurView and clears pending messages. surfaceCaptured is set even when
     * the activity is gone and no blur is drawn.
     */
    public Handler captureHandler =
            new Handler(Looper.getMainLooper()) {
                @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN_MR1)
                @Override
                public void handleMessage(Message msg) {
                    if (Looper.myLooper() == null) {
                        Looper.prepare();
                    }
                    Log.e("ADallianceLog", "mCountDownHandler");
                    // Once a frame has been captured, later messages stop without reposting.
                    if (surfaceCaptured) {
                        return;
                    }
                    super.handleMessage(msg);
                    Bitmap bitmap = ((TextureView) playerView.getVideoSurfaceView()).getBitmap();
                    if (bitmap != null) {
                        surfaceCaptured = true;
                        if (CurrentActivityFinder.resolveActivity(activityRef) != null
                                && !LifecycleRetriever.isDestroyed(
                                        CurrentActivityFinder.resolveActivity(activityRef))) {
                            blurView.setImageBitmap(
                                    BitmapBlur.blurBitmap(
                                            CurrentActivityFinder.resolveActivity(activityRef),
                                            bitmap,
                                            25,
                                            true));
                        }
                        captureHandler.removeCallbacksAndMessages(null);
                    } else {
                        captureHandler.sendEmptyMessageDelayed(0, 100);
                    }
                }
            };

    /**
     * Inflates the ad layout and binds its views to fields, and sets up the download, app-info and
     * badge controls from the material. It returns null when no activity is available or inflation
     * fails, and showAdView treats that as a show failure.
     */
    public final View inflateAdView(String templateId, int restype, Material material) {
        if (CurrentActivityFinder.resolveActivity(activityRef) == null) {
            return null;
        }
        View windowView =
                LayoutInflater.from(CurrentActivityFinder.resolveActivity(activityRef))
                        .inflate(R.layout.reward_video_ad_view, null, false);
        if (windowView == null) {
            return null;
        }
        closeView = windowView.findViewById(R.id.close_view);
        coverImage = windowView.findViewById(R.id.cover_image);
        badgeImage = windowView.findViewById(R.id.badge_image);
        playerView = windowView.findViewById(R.id.player_view);
        adContainer = windowView.findViewById(R.id.ad_container);
        volumeButton = windowView.findViewById(R.id.volume_button);
        blurView = windowView.findViewById(R.id.blur_view);
        endFrameView = windowView.findViewById(R.id.end_frame_view);
        backgroundView = windowView.findViewById(R.id.background_view);
        appInfoText = windowView.findViewById(R.id.app_info_text);
        actionButton = windowView.findViewById(R.id.action_button);
        progressBar = windowView.findViewById(R.id.progress_bar);
        progressBar.setProgress(0);
        progressBar.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // In state 0 the progress bar acts as the ad's call-to-action: it notifies
                        // the listener and runs the material click.
                        if (downloadState == 0) {
                            if (RewardVideoAd.this.renderHelper != null
                                    && RewardVideoAd.this.renderHelper.getListener() != null) {
                                RewardVideoAd.this.renderHelper.getListener().onAdClick();
                            }
                            onMaterialClick(material, RewardVideoAd.this.adData4);
                        } else if (downloadState == 1) {
                            // The pause flag flips first. A true result calls prepareDownload and
                            // shows the paused text, and a false result restarts through
                            // startDownload.
                            downloadPaused = !downloadPaused;
                            if (downloadPaused) {
                                prepareDownload();
                                downloadText.setText("下载暂停");
                            } else {
                                // 开始下载文件
                                startDownload();
                            }
                        } else {
                            unregisterInstallListener();
                        }
                    }
                });
        downloadText = windowView.findViewById(R.id.download_text);
        // ldptype 1 marks a download ad, which keeps the app-info line and the action button; any
        // other type hides both.
        int ldptype = material.getLdptype();
        if (ldptype == 1 && null != appInfoText) {
            if (null != actionButton) {
                actionButton.setOnClickListener(
                        new View.OnClickListener() {

                            @Override
                            public void onClick(View v) {
                                // The action button only counts a click before a download starts;
                                // later taps do nothing.
                                if (downloadState == 0) {
                                    if (RewardVideoAd.this.renderHelper != null
                                            && RewardVideoAd.this.renderHelper.getListener()
                                                    != null) {
                                        RewardVideoAd.this
                                                .renderHelper
                                                .getListener()
                                                .onAdClick();
                                    }
                                    onMaterialClick(material, RewardVideoAd.this.adData4);
                                }
                            }
                        });
            }
            boolean verticalAdShowParams =
                    StringUtil.isNotEmpty(material.getApkname())
                            && StringUtil.isNotEmpty(material.getappPublisher())
                            && StringUtil.isNotEmpty(material.getversionName())
                            && StringUtil.isNotEmpty(material.getappIntro())
                            && StringUtil.isNotEmpty(material.getpermissionUrl())
                            && StringUtil.isNotEmpty(material.getprivacyUrl());
            // The app info line is built only when all six app fields are present.
            ScreenUtils.isLandscape(activityRef.get());
            if (verticalAdShowParams) {
                String showText4 = "";
                // Builds the first line as name, version and developer, separated by " | ",
                // skipping any empty part.
                if (null != material.getApkname() && material.getApkname().length() > 0) {
                    showText4 = showText4 + "应用名称: " + material.getApkname();
                }
                if (null != material.getversionName()
                        && material.getversionName().length() > 0) {
                    showText4 = showText4 + " | 应用版本: " + material.getversionName();
                }
                if (null != material.getappPublisher()
                        && material.getappPublisher().length() > 0) {
                    showText4 = showText4 + " | 开发者: " + material.getappPublisher();
                }
                String showText5 = "";
                // A first line over 31 characters keeps the feature-list link on the same line; a
                // shorter one moves it to a new line. In landscape it always stays on one line,
                // with the text width raised to 95 ems.
                if (showText4.length() > 31) {
                    showText5 = " | 功能列表";
                } else {
                    showText5 = "\n功能列表";
                }
                if (ScreenUtils.isLandscape(activityRef.get())) {
                    appInfoText.setMaxEms(95);
                    showText5 = " | 功能列表";
                }
                String showText6 = " | 隐私权限";
                String showText7 = " | 隐私协议";
                // The three link labels follow the app details in order, so each span's range is
                // the sum of the lengths before it.
                String mShowText = showText4 + showText5 + showText6 + showText7;
                SpannableString spannable2 = new SpannableString(mShowText);
                ClickableSpan span1 =
                        new ClickableSpan() {
                            @Override
                            public void onClick(View v) {
                                TextView tv = (TextView) v;
                                tv.setHighlightColor(Color.TRANSPARENT); // 解除点击后textView的高亮背景
                                openLandingPage(material.getappIntro());
                                Log.e("ADallianceLogXX", "span1 span1 span1 span1 span1 ");
                            }

                            @Override
                            public void updateDrawState(TextPaint ds) {
                                ds.setUnderlineText(false);
                                ds.clearShadowLayer();
                            }
                        };
                ClickableSpan span2 =
                        new ClickableSpan() {
                            @Override
                            public void onClick(View v) {
                                TextView tv = (TextView) v;
                                tv.setHighlightColor(Color.TRANSPARENT); // 解除点击后textView的高亮背景
                                openLandingPage(material.getpermissionUrl());
                                Log.e("ADallianceLogXX", "span2 span1 span1 span1 span1 ");
                            }

                            @Override
                            public void updateDrawState(TextPaint ds) {
                                ds.setUnderlineText(false);
                                ds.clearShadowLayer();
                            }
                        };
                ClickableSpan span3 =
                        new ClickableSpan() {
                            @Override
                            public void onClick(View v) {
                                TextView tv = (TextView) v;
                                tv.setHighlightColor(Color.TRANSPARENT); // 解除点击后textView的高亮背景
                                openLandingPage(material.getprivacyUrl());
                                Log.e("ADallianceLogXX", "span3 span1 span1 span1 span1 ");
                            }

                            @Override
                            public void updateDrawState(TextPaint ds) {
                                ds.setUnderlineText(false);
                                ds.clearShadowLayer();
                            }
                        };
                // Worked example: a 40-character first line and the 7-character " | 功能列表" give
                // span1 [40,47), span2 [47,54) and span3 [54,61). Each span covers its separator
                // too, so a tap on " | " also opens the link.
                spannable2.setSpan(
                        span1,
                        showText4.length(),
                        showText4.length() + showText5.length(),
                        Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                spannable2.setSpan(
                        span2,
                        0 + showText4.length() + showText5.length(),
                        showText4.length() + showText5.length() + showText6.length(),
                        Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                spannable2.setSpan(
                        span3,
                        0 + showText4.length() + showText5.length() + showText6.length(),
                        showText4.length()
                                + showText5.length()
                                + showText6.length()
                                + showText7.length(),
                        Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                // ClickableSpan clicks only fire when the TextView uses LinkMovementMethod.
                appInfoText.setMovementMethod(LinkMovementMethod.getInstance());
                appInfoText.setText(spannable2);
            }
        } else if (ldptype != 1) {
            if (null != appInfoText) {
                appInfoText.setVisibility(View.GONE);
            }
            if (null != actionButton) {
                actionButton.setVisibility(View.GONE);
            }
        }
        // The badge depends on the result type; a type that is neither special nor standard keeps
        // the layout's default image.
        if (AdTypeHelper.isSpecialType(restype)) {
            badgeImage.setImageResource(R.drawable.ad_badge_special);
        } else if (AdTypeHelper.isStandardType(restype)) {
            badgeImage.setImageResource(R.drawable.ad_badge_standard);
        }
        return windowView;
    }

    /**
     * Builds and shows the dialog once the material is ready. It fails with "Show failure" when no
     * ad data or activity is present, inflation fails, or the activity is gone or finishing.
     */
    public final void showAdView(Activity activity) {
        if (adData4 == null || activity == null) {
            notifyLoadError("Show failure");
            return;
        }
        // Later view and dialog work resolves the activity through activityRef, so it is pointed
        // at the activity doing the showing.
        this.activityRef = new WeakReference<>(activity);
        int restype = adData4.getRestype();
        Material material = adData4.getMaterial();
        String templateId = material.getTempid();
        if (adData4.getRenderId() != null && adData4.getRenderId().length() != 0) {
            this.renderType = adData4.getRenderId();
        }
        videoUrl = material.getVideourl();
        // msg.what carries the download progress. For example, 45 sets state 1, moves the bar to
        // 45 and shows "下载中：45%". A value of 100 or more sets state 2 with the install text. A
        // value of -100 does the same, except while state is 1, when nothing changes.
        if (material.getLdptype() == 1) {
            // 下载进度更新
            handler =
                    new Handler() {
                        @Override
                        public void handleMessage(Message msg) {
                            if (!Thread.currentThread().isInterrupted()) {
                                int progress = msg.what;
                                Log.e("ADallianceLog", "Handle apk 下载进度： " + progress);
                                if (progress == -100) {
                                    if (RewardVideoAd.this.downloadState != 1) {
                                        RewardVideoAd.this.downloadState = 2;
                                        progressBar.setProgress(100);
                                        downloadText.setText("点击安装");
                                    }
                                } else {
                                    // 下载中
                                    if (progress > 0 && progress < 100) {
                                        RewardVideoAd.this.downloadState = 1;
                                    }
                                    progressBar.setProgress(progress);
                                    if (downloadPaused) {
                                        downloadText.setText("下载暂停");
                                    } else {
                                        downloadText.setText("下载中：" + progress + "%");
                                    }
                                    if (progress >= 100) {
                                        // 下载成功
                                        RewardVideoAd.this.downloadState = 2;
                                        downloadText.setText("点击安装");
                                    }
                                }
                            }
                            super.handleMessage(msg);
                        }
                    };
        }
        View windowView = inflateAdView(templateId, restype, material);
        if (windowView == null) {
            notifyLoadError("Show failure");
            return;
        }
        // The video path hides the static cover and hands the window to attachVideoView. The image
        // path hides the player and volume button and fills the background with a blurred copy of
        // the image.
        if (videoUrl != null && videoUrl.length() != 0) {
            if (coverImage != null) {
                coverImage.setVisibility(View.GONE);
            }
            attachVideoView(windowView);
        } else {
            if (coverImage != null) {
                playerView.setVisibility(View.GONE);
                volumeButton.setVisibility(View.GONE);
                coverImage.setScaleType(ImageView.ScaleType.FIT_CENTER);
                backgroundView.setVisibility(View.VISIBLE);
                if (CurrentActivityFinder.resolveActivity(activityRef) != null
                        && !LifecycleRetriever.isDestroyed(
                                CurrentActivityFinder.resolveActivity(activityRef))) {
                    if (blurBitmap != null) {
                        backgroundView.setImageBitmap(
                                BitmapBlur.blurBitmap(
                                        CurrentActivityFinder.resolveActivity(activityRef),
                                        blurBitmap,
                                        25,
                                        true));
                    }
                }
                // A downloaded GIF file is shown through Glide when its path is known; otherwise
                // the decoded bitmap is shown as is.
                if (imageUrl.length() > 0) {
                    Glide.with(activityRef.get()).load(imageUrl).into(coverImage);
                } else {
                    coverImage.setImageBitmap(blurBitmap);
                }
            }
        }
        this.dialog = createDialog(activity);
        final Window window = dialog.getWindow();
        // For type "1" the window matches the screen size in pixels, with padding removed and a
        // black background.
        if (renderType.equals("1")
                && CurrentActivityFinder.resolveActivity(activityRef) != null) {
            playerView.setResizeMode(AspectRatioFrameLayout.RESIZE_MODE_FIT);
            DisplayMetrics metrics2 =
                    CurrentActivityFinder.resolveActivity(activityRef)
                            .getResources()
                            .getDisplayMetrics();
            int width2 = metrics2.widthPixels; // 获取屏幕分辨率宽
            int height2 = metrics2.heightPixels; // 获取屏幕分辨率高

            window.getDecorView().setPadding(0, 0, 0, 0);
            window.setBackgroundDrawable(new ColorDrawable(Color.BLACK));
            window.setLayout(width2, height2);
        } else if (renderType.equals("2")
                && CurrentActivityFinder.resolveActivity(activityRef) != null) {
            playerView.setResizeMode(AspectRatioFrameLayout.RESIZE_MODE_FIT);
            DisplayMetrics metrics2 =
                    CurrentActivityFinder.resolveActivity(activityRef)
                            .getResources()
                            .getDisplayMetrics();
            // For type "2" both sides are scaled by 0.85, for example 1080x2340 gives 918x1989.
            int width2 = (int) (metrics2.widthPixels * 0.85f);
            int height2 = (int) (metrics2.heightPixels * 0.85f);

            window.getDecorView().setPadding(0, 0, 0, 0);
            window.setBackgroundDrawable(new ColorDrawable(Color.BLACK));
            window.setLayout(width2, height2);
        }
        // The content is set before the finishing check, so a finishing activity returns without
        // ever showing the dialog.
        window.setContentView(windowView);
        if (activityRef == null) {
            notifyLoadError("Show failure");
            return;
        }
        if (activityRef.get().isFinishing()) {
            notifyLoadError("Show failure");
            return;
        }
        dialog.show();
        // The show callback, monitor report and tracking event run when the window view attaches
        // to the dialog, not when show() returns.
        windowView.addOnAttachStateChangeListener(
                new View.OnAttachStateChangeListener() {
                    @Override
                    public void onViewAttachedToWindow(View v) {
                        if (RewardVideoAd.this.renderHelper != null
                                && RewardVideoAd.this.renderHelper.getListener() != null) {
                            RewardVideoAd.this.renderHelper.getListener().onAdShow();
                        }
                        reportPaMonitor("", "", adData4);
                        AdEventTracker.getInstance()
                                .track(
                                        7,
                                        1,
                                        0,
                                        String.valueOf(System.currentTimeMillis()),
                                        RewardVideoAd.this.adData4);
                    }

                    @Override
                    public void onViewDetachedFromWindow(View v) {}
                });
        if (closeView != null) {
            closeView.setOnClickListener(
                    new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // 关闭广告
                            if (null != RewardVideoAd.this.player) {
                                // Setting the player to null afterwards makes the resume and stop
                                // hooks skip it.
                                RewardVideoAd.this.player.譶龘飝灥鱻();
                                RewardVideoAd.this.player = null;
                            }
                            // The dialog is set to null after dismissing, so a second close tap
                            // skips it but still sends the dismiss callback and tracking.
                            if (dialog != null) {
                                dialog.dismiss();
                                dialog = null;
                            }
                            if (RewardVideoAd.this.renderHelper != null
                                    && RewardVideoAd.this.renderHelper.getListener() != null) {
                                RewardVideoAd.this.renderHelper.getListener().onAdDismiss();
                            }
                            AdEventTracker.getInstance()
                                    .track(
                                            8,
                                            1,
                                            2,
                                            String.valueOf(System.currentTimeMillis()),
                                            RewardVideoAd.this.adData4);
                        }
                    });
        }
        windowView.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // A download-type ad with a non-null video URL and a live player uses a
                        // tap to pause and resume, not to click.
                        if (material.getLdptype() == 1 && material.getVideourl() != null
                                && player != null) {
                            paused = !paused;
                            player.setPlayWhenReady(!paused);
                            return;
                        }
                        // Outside the pause case, a tap counts as an ad click only before any
                        // download has started.
                        if (downloadState == 0) {
                            if (RewardVideoAd.this.renderHelper != null
                                    && RewardVideoAd.this.renderHelper.getListener() != null) {
                                RewardVideoAd.this.renderHelper.getListener().onAdClick();
                            }
                            onMaterialClick(material, RewardVideoAd.this.adData4);
                        }
                    }
                });
    }

    /**
     * Returns "" before any ad loads, and "-1" when the loaded ad had no price.
     */
    public String getPrice() {
        return price;
    }
}
