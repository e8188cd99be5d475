/*
 * Loads one express feed ad, builds its view from the returned material and shows it as an image
 * ad, a three-image ad or a looping video ad, reporting load, render, show and click events along
 * the way. The constructor calls loadAd, and its request callback binds each returned ad through
 * bindAd. bindAd picks renderId, inflates the view in createAdView, then starts either the image
 * loads or showRewardVideo. The first-image success and the player's ready state each mark the
 * resource loaded, set renderReady and resize the view through applyLayoutVisibility. The host
 * passes a container to attachContainer, whose handler polls until the resource is loaded and then
 * adds the view; attaching the view posts the exposure check, and onRenderSuccess needs both
 * markRenderComplete and a ready resource, in either order.
 */
package com.seldenix.ssp.ad.expressfeed;

import android.annotation.SuppressLint;
import android.app.Activity;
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
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.SurfaceView;
import android.view.TextureView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.RequiresApi;

import com.seldenix.ssp.ad.R;
import com.seldenix.ssp.ad.activity.SAAllianceWebViewActivity;
import com.seldenix.ssp.ad.api.AdSlot2;
import com.seldenix.ssp.ad.api.expressfeed.ExpressFeedAdListener;
import com.seldenix.ssp.ad.bean.Material;
import com.seldenix.ssp.ad.bean.SAAllianceAdData;
import com.seldenix.ssp.ad.bean.SAAllianceEngineData;
import com.seldenix.ssp.ad.http.AdRequestCallback;
import com.seldenix.ssp.ad.http.action.AdRequestAction;
import com.seldenix.ssp.ad.imageloader.ImageLoader;
import com.seldenix.ssp.ad.impl.reward.MediaSourceHelper;
import com.seldenix.ssp.ad.impl.reward.PlayerBuilder;
import com.seldenix.ssp.ad.init.AdEventTracker;
import com.seldenix.ssp.ad.init.AdHolder;
import com.seldenix.ssp.ad.restype.ResTypeUtil;
import com.seldenix.ssp.ad.utils.BitmapBlur;
import com.seldenix.ssp.ad.utils.CurrentActivityFinder;
import com.seldenix.ssp.ad.utils.FileDownloader;
import com.seldenix.ssp.ad.utils.LogHelper;
import com.seldenix.ssp.ad.utils.ScreenUtils;
import com.seldenix.ssp.ad.utils.StringUtil;
import com.bumptech.glide.Glide;
import com.github.renratia.androidlifecycle.u98ddu9750u7065u9c7bu9f98;
import com.google.android.exoplayer2.ExoPlaybackException;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.ui.PlayerView;

import java.io.File;
import java.lang.ref.WeakReference;
import java.util.List;

/**
 * The view fields are filled by createAdView from whichever layout was inflated, so any of them is
 * null when that layout lacks the id. The three main-looper handlers, the load callbacks and the
 * attach listener all read and write the same flags declared here. The static forwarders at the
 * end let the anonymous classes reach fields and base-class calls through an instance argument.
 */
public class ExpressFeedAdImpl2 extends AdController {
    public ImageView mainImageView = null;
    public ImageView secondaryImageView = null;
    public ImageView sideImageView = null;
    public ImageView logoImageView = null;
    public SurfaceView surfaceView = null;
    public ImageView coverImageView = null;

    public ImageView bottomImageView = null;
    public ImageView thumbImageView = null;

    public TextView tagTextView = null;
    public TextView descTextView = null;

    public PlayerView playerView;
    public TextView appNameTextView = null;
    public ImageView moreButton = null;
    public CheckBox checkBox = null;
    /**
     * The ad being bound. handleEngineData sets it for each ad in the response before binding that
     * ad, so after the loop it holds the last one.
     */
    public SAAllianceAdData adData3 = null;
    /**
     * Created in bindAd around adView. Its width doubles as a kind marker: 40 for a video, 20 for
     * an image, 10 for template ids 8 and 9. Several checks skip image-only reports when it is 40.
     */
    public ExpressFeedView feedController = null;
    /**
     * Empty until an ad is bound, then the ad's price, or "-1" when the ad has none.
     */
    public String price = "";
    public boolean isVideo = false;
    /**
     * Selects the layout: 1 is text with image, 2 and 3 are large image (3 without text), 4 is
     * three images, and every video uses the large-image layout under 2. Starts as 2, may be
     * replaced by the ad's own value, and bindAd then overrides it by its own rules.
     */
    public String renderId = "2";
    /**
     * Built by showRewardVideo and cleared on detach; while it is null, onActivityResume and
     * onActivityStop do nothing.
     */
    public SimpleExoPlayer exoPlayer = null;
    public View adView = null;
    public RelativeLayout bottomLayout = null;
    public RelativeLayout textLayout = null;
    public String videoUrl = "";
    public ImageView playIconView = null;
    /**
     * True only when the request is not muted and the sound-on icon was set.
     */
    public boolean showPlayIcon = false;
    public Player.EventListener playerListener;
    public ImageView blurImageView = null;

    public RelativeLayout imageLayout3 = null;
    public RelativeLayout imageLayout2 = null;

    /**
     * Set when the request starts; bindAd logs the time from here to a filled view.
     */
    public long startTime = 0;

    /**
     * Requested size in dp from requestInfo; measureLayout converts it to pixels.
     */
    public int viewWidth;
    public int viewHeight;
    /**
     * Set by markRenderComplete when the host asks for rendering before the material is ready. The
     * ready callbacks send onRenderSuccess while it is set.
     */
    public boolean renderPending = false;
    /**
     * Set once the first image or the video is ready; markRenderComplete sends onRenderSuccess at
     * once when this is already true.
     */
    public boolean renderReady = false;
    /**
     * Local paths of downloaded GIFs for the three image slots. Each stays empty until its
     * download succeeds, and the attach listener loads only the non-empty ones.
     */
    public String imageUrl1 = "";
    public String imageUrl2 = "";
    public String imageUrl3 = "";
    /**
     * Set once the exposure check finds the view visible; after that, attaching no longer posts
     * the check.
     */
    public boolean showReported = false;

    public TextView privacyTextView;

    /**
     * Timeout counter in milliseconds. Both the exposure handler and the container handler add 100
     * to it on each failed check.
     */
    public int elapsedMillis = 0;
    /**
     * Runs once per message, sent 50 ms after the view attaches. A visible adView counts as shown.
     * An invisible one adds 100 ms without resending itself, so the 2000 ms limit is reached only
     * after twenty such checks, with the container handler's steps counted in too.
     */
    public Handler exposureHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            if (Looper.myLooper() == null) {
                Looper.prepare();
            }
            super.handleMessage(msg);
            // Only adView's own visibility flag is tested, not its parents or where it sits on
            // screen.
            if (getAdView(ExpressFeedAdImpl2.this).getVisibility() == View.VISIBLE) {
                showReported = true;
                if (getFeedController(ExpressFeedAdImpl2.this) != null && getFeedController(ExpressFeedAdImpl2.this).getListener() != null) {
                    getFeedController(ExpressFeedAdImpl2.this).getListener().onAdShow();
                }
                showVideoAd("", "", adData3);
                AdEventTracker.getInstance().reportEvent(7, 1, 0,
                        String.valueOf(System.currentTimeMillis()), adData3);
            } else {
                elapsedMillis = elapsedMillis + 100;
                if (elapsedMillis >= 2000) {
                    reportLoadError(ExpressFeedAdImpl2.this, "信息流广告展示超时");
                }
            }
        }
    };

    /**
     * Pixel size from measureLayout; containerHandler applies it to the container for video ads
     * only.
     */
    public LinearLayout.LayoutParams layoutParams = null;
    public int adWidth = 0;
    public int adHeight = 0;

    /**
     * Polls every 100 ms until resourceLoaded is set by a loaded first image or a ready player; it
     * reschedules through getVideoHandler, which returns this same handler. Once ready, it
     * replaces the container's children with adView. After 50 unready polls, 5000 ms on the shared
     * counter, it reports a material timeout and stops polling.
     */
    public Handler containerHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            if (Looper.myLooper() == null) {
                Looper.prepare();
            }
            super.handleMessage(msg);
            if (isMaterialReady(ExpressFeedAdImpl2.this)) {
                adContainer.removeAllViews();
                // Video ads put the measured width and height on the container itself; image ads
                // leave the container's parameters as they were.
                if (isVideoAd(ExpressFeedAdImpl2.this)) {
                    adContainer.setLayoutParams(layoutParams);
                }
                adContainer.addView(getAdView(ExpressFeedAdImpl2.this));
                Log.e("ADallianceLog", "容器宽高：   " + adContainer.getWidth() + "   " + adContainer.getHeight());
                // When the layout has a blur view, a fresh frame grab starts 250 ms after the view
                // is placed.
                if (blurImageView != null) {
                    getCountDownHandler(ExpressFeedAdImpl2.this).sendEmptyMessageDelayed(0, 250);
                }
            } else {
                elapsedMillis += 100;
                if (elapsedMillis >= 5000) {
                    notifyLoadFailure(ExpressFeedAdImpl2.this, "素材加载超时");
                } else {
                    getVideoHandler(ExpressFeedAdImpl2.this).sendEmptyMessageDelayed(0, 100);
                }
            }
        }
    };
    /**
     * Set by attachContainer. measureLayout reads its width only when no express size was
     * requested.
     */
    public ViewGroup adContainer;
    /**
     * Set after the first blurred frame; further messages to countDownHandler then return at once.
     */
    public boolean blurDone = false;

    /**
     * Retries every 100 ms until the player's texture yields a frame, then blurs that frame with
     * radius 25 into blurImageView. It needs playerView to be set and its video surface to be a
     * TextureView, because the cast throws for any other kind of surface.
     */
    public Handler countDownHandler = new Handler(Looper.getMainLooper()) {
        @RequiresApi(api = 17)
        @Override
        public void handleMessage(Message msg) {
            if (Looper.myLooper() == null) {
                Looper.prepare();
            }
            Log.e("ADallianceLog", "mCountDownHandler");
            if (blurDone) {
                return;
            }
            super.handleMessage(msg);
            TextureView textureView = (TextureView) playerView.getVideoSurfaceView();
            // 关键函数：获取当前view的bitmap
            Bitmap bitmap = textureView.getBitmap();
            // getBitmap gives null until the texture has drawn content, which is why the else
            // branch tries again.
            if (bitmap != null) {
                blurDone = true;
                if (CurrentActivityFinder.resolveActivity(getWeakHost(ExpressFeedAdImpl2.this)) != null) {
                    if (!u98ddu9750u7065u9c7bu9f98.飍鱻譶鱻龘淼朤(CurrentActivityFinder.resolveActivity(getHostRefForFeed(ExpressFeedAdImpl2.this)))) {
                        blurImageView.setImageBitmap(BitmapBlur.blurBitmap(CurrentActivityFinder.resolveActivity(getHostRefForBlur(ExpressFeedAdImpl2.this)), bitmap, 25, false));
                    }
                }
                getCountDownHandler(ExpressFeedAdImpl2.this).removeCallbacksAndMessages(null);//移除全部消息，防止多次调用
            } else {
                getCountDownHandler(ExpressFeedAdImpl2.this).sendEmptyMessageDelayed(0, 100);
            }
        }
    };


    /**
     * Resizes adView first, then hides parts by kind: video hides the bottom bar, renders 2 and 3
     * hide the text block, and render 3 also hides the tag and the description. Renders 1 and 4
     * keep every part. Runs on each first-image success and on each player ready state.
     */
    public final void applyLayoutVisibility() {
        measureLayout();
        if (isVideo) {
            bottomLayout.setVisibility(View.GONE);
        } else {
            if (renderId != null) {
                if (renderId.equals("2")) {
                    textLayout.setVisibility(View.GONE);
                } else if (renderId.equals("3")) {
                    textLayout.setVisibility(View.GONE);
                    if (tagTextView != null) {
                        tagTextView.setVisibility(View.GONE);
                    }
                    if (descTextView != null) {
                        descTextView.setVisibility(View.GONE);
                    }
                }
            }
        }
    }

    /**
     * Registers this object on the holder before the request starts, then calls loadAd at once, so
     * the request has started by the time construction returns.
     */
    public ExpressFeedAdImpl2(int slotId, WeakReference<Activity> activityRef,
                              AdSlot2 adSlot2,
                              ExpressFeedAdListener controllerListener,
                              AdHolder adController) {
        super(slotId, activityRef, "", null, "", adSlot2, controllerListener, null, adController);
        adController.expressFeedAd = this;
        loadAd(adSlot2);
    }

    /**
     * Returns null when the template id is empty, the material is null, the activity is gone, or
     * the material has neither an image list nor a video URL. Otherwise it inflates a layout
     * chosen by isVideo and renderId, looks up every known view id, fills the app name, privacy
     * row, description and badge, and wires the more button.
     */
    public final View createAdView(String resbidwin, int restype, Material material) {
        View adLayout = null;
        if (!TextUtils.isEmpty(resbidwin) && material != null) {
            if (CurrentActivityFinder.resolveActivity(activityRef) == null) {
                return null;
            }
            List<String> imageUrls = material.getImgurl();
            String videoUrl = material.getVideourl();
            // && binds tighter than ||, so this reads as a non-empty image list or a non-empty
            // video URL.
            if (imageUrls != null && !imageUrls.isEmpty() || videoUrl != null && videoUrl.length() != 0) {
                // bindAd sets renderId to 2 whenever a video URL exists, so any video ad becomes
                // isVideo here.
                if (videoUrl != null && videoUrl.length() != 0 && renderId.equals("2")) {
                    if (videoUrl.length() != 0 && renderId.equals("2")) {
                        this.isVideo = true;
                    }
                } else {
                    this.isVideo = false;
                }

                if (!isVideo) {
                    switch (renderId) {
                        case "1":
                            adLayout = LayoutInflater.from(CurrentActivityFinder.resolveActivity(activityRef)).inflate(R.layout.express_feed_text_image, null, false);
                            break;
                        case "2":
                            adLayout = LayoutInflater.from(CurrentActivityFinder.resolveActivity(activityRef)).inflate(R.layout.express_feed_large_image, null, false);
                            break;
                        case "3":
                            adLayout = LayoutInflater.from(CurrentActivityFinder.resolveActivity(activityRef)).inflate(R.layout.express_feed_large_image, null, false);
                            break;
                        case "4":
                            adLayout = LayoutInflater.from(CurrentActivityFinder.resolveActivity(activityRef)).inflate(R.layout.express_feed_three_images, null, false);
                            break;
                    }
                } else {
                    adLayout = LayoutInflater.from(CurrentActivityFinder.resolveActivity(activityRef)).inflate(R.layout.express_feed_large_image, null, false);
                }
                // Ids missing from the chosen layout give null, which is why most later uses check
                // for null.
                appNameTextView = adLayout.findViewById(R.id.tv_app_name);
                mainImageView = adLayout.findViewById(R.id.iv_main_image);
                secondaryImageView = adLayout.findViewById(R.id.iv_secondary_image);
                sideImageView = adLayout.findViewById(R.id.iv_image_two);
                logoImageView = adLayout.findViewById(R.id.iv_image_three);
                coverImageView = adLayout.findViewById(R.id.iv_ad_badge);

                bottomImageView = adLayout.findViewById(R.id.iv_image_placeholder);
                thumbImageView = adLayout.findViewById(R.id.iv_ad_badge_small);

                tagTextView = adLayout.findViewById(R.id.tv_tag);

                descTextView = adLayout.findViewById(R.id.tv_desc);
                moreButton = adLayout.findViewById(R.id.iv_more);

                playerView = adLayout.findViewById(R.id.player_view);
                playIconView = adLayout.findViewById(R.id.iv_sound);

                blurImageView = adLayout.findViewById(R.id.iv_blur);
                imageLayout3 = adLayout.findViewById(R.id.rl_image_three);
                imageLayout2 = adLayout.findViewById(R.id.rl_image_two);
                //底部布局
                bottomLayout = adLayout.findViewById(R.id.rl_bottom);
                textLayout = adLayout.findViewById(R.id.rl_text);

                if (appNameTextView != null) {
                    // Names longer than six characters are cut to six and followed by two dots, so
                    // an eight-character name shows as its first six characters plus "..".
                    String brand = material.getApkname() == null || material.getApkname().length() == 0 ? "" : material.getApkname();
                    if (brand.length() > 6) {
                        brand = brand.substring(0, 6) + "..";
                    }
                    appNameTextView.setText(brand);
                }

                privacyTextView = adLayout.findViewById(R.id.tv_privacy);
                RelativeLayout ldpLayout = adLayout.findViewById(R.id.rl_download_info);
                Button ldpButton = adLayout.findViewById(R.id.btn_download);

                // Only download ads, ldptype 1, get the privacy row, and only when the layout has
                // both the text and its container. Any other ldptype hides the text and the
                // download button.
                if (material.getLdptype() == 1 && privacyTextView != null && ldpLayout != null) {
                    // 下载类
                    if (ldpButton != null) {
                        // Does the same click bookkeeping as the whole-view click. The time and
                        // the whole seconds since AdSlot2.showTime go into static fields as
                        // strings; shown at 10000 ms and clicked at 12600 ms gives 2. Unlike the
                        // view click, it does not pause playback first.
                        ldpButton.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                if (getFeedController(ExpressFeedAdImpl2.this) != null && getFeedController(ExpressFeedAdImpl2.this).getListener() != null) {
                                    getFeedController(ExpressFeedAdImpl2.this).getListener().onAdClick();
                                }

                                long timeClick = System.currentTimeMillis();
                                AdSlot2.clickTime = timeClick + "";
                                int timeclickinterval = (int) ((timeClick - AdSlot2.showTime) / 1000);
                                AdSlot2.clickInterval = timeclickinterval + "";
                                onAdClickAction(ExpressFeedAdImpl2.this, material, adData3);
                            }
                        });
                    }
                    // The row appears only if at least one of the six app fields is non-empty.
                    boolean privacy = true;
                    if (StringUtil.isEmpty(material.getApkname()) && StringUtil.isEmpty(material.getappPublisher()) && StringUtil.isEmpty(material.getversionName()) && StringUtil.isEmpty(material.getappIntro()) && StringUtil.isEmpty(material.getpermissionUrl()) && StringUtil.isEmpty(material.getprivacyUrl())) {
                        privacy = false;
                    }
                    if (privacy) {
                        // Header parts are joined with " | ". Without a name the header starts
                        // with that separator, and with none of the three fields it is empty.
                        String privacyApkName = "";
                        if (material.getApkname() != null && material.getApkname().length() > 0) {
                            privacyApkName = "应用名称: " + (material.getApkname());
                        }
                        if (material.getversionName() != null && material.getversionName().length() > 0) {
                            privacyApkName = privacyApkName + " | 应用版本: " + (material.getversionName());
                        }
                        if (material.getappPublisher() != null && material.getappPublisher().length() > 0) {
                            privacyApkName = privacyApkName + " | 开发者: " + (material.getappPublisher());
                        }
                        // A header over 55 characters keeps the links on the same line, and a
                        // shorter one moves them to a new line. Both forms end in the same four
                        // characters, so the separator form is 7 characters long and the newline
                        // form is 5.
                        String permission = privacyApkName.length() > 55 ? " | 功能列表" : "\n功能列表";

                        // The two trailing labels each take exactly seven characters with their
                        // separator, and the span offsets rely on that.
                        SpannableString spStr = new SpannableString(privacyApkName + permission + " | 隐私权限 | 隐私协议");

                        // Each span opens one material URL through openLandingPage: the app
                        // introduction, then permissions, then privacy.
                        ClickableSpan span1 = new ClickableSpan() {
                            // On click the highlight is set transparent so the tapped text is not
                            // tinted, then the introduction URL opens.
                            @Override
                            public void onClick(View widget) {
                                ((TextView) widget).setHighlightColor(Color.TRANSPARENT);
                                openLandingPage(material.getappIntro());
                                Log.e("ADallianceLogXX", "span1 span1 span1 span1 span1 ");
                            }

                            // Overriding without calling super leaves out ClickableSpan's default
                            // link colour and underline, so the link draws like the rest of the
                            // text, and its shadow is cleared as well.
                            @Override
                            public void updateDrawState(TextPaint ds) {
                                ds.setUnderlineText(false);
                                ds.clearShadowLayer();
                            }
                        };
                        ClickableSpan span2 = new ClickableSpan() {
                            @Override
                            public void onClick(View widget) {
                                ((TextView) widget).setHighlightColor(Color.TRANSPARENT);
                                openLandingPage(material.getpermissionUrl());
                                Log.e("ADallianceLogXX", "span2 span1 span1 span1 span1 ");
                            }

                            @Override
                            public void updateDrawState(TextPaint ds) {
                                ds.setUnderlineText(false);
                                ds.clearShadowLayer();
                            }
                        };

                        ClickableSpan span3 = new ClickableSpan() {
                            @Override
                            public void onClick(View widget) {
                                ((TextView) widget).setHighlightColor(Color.TRANSPARENT);
                                openLandingPage(material.getprivacyUrl());
                                Log.e("ADallianceLogXX", "span3 span1 span1 span1 span1 ");
                            }

                            @Override
                            public void updateDrawState(TextPaint ds) {
                                ds.setUnderlineText(false);
                                ds.clearShadowLayer();
                            }
                        };
                        // The offsets follow the text: span1 covers the permission part with its
                        // separator, and span2 and span3 take the next seven characters each. With
                        // a 20-character header and the newline form, span1 runs from 20 to 25,
                        // span2 from 25 to 32 and span3 from 32 to 39, which is the end of the
                        // text.
                        spStr.setSpan(span1, 0 + privacyApkName.length(), permission.length() + privacyApkName.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                        spStr.setSpan(span2, 0 + privacyApkName.length() + permission.length(), permission.length() + privacyApkName.length() + 7, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                        spStr.setSpan(span3, 0 + privacyApkName.length() + permission.length() + 7, permission.length() + privacyApkName.length() + 7 + 7, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);

                        // Without LinkMovementMethod the TextView does not pass touches to the
                        // spans, so none of them would open.
                        privacyTextView.setMovementMethod(LinkMovementMethod.getInstance());
                        privacyTextView.setText(spStr);

                        ldpLayout.setVisibility(View.VISIBLE);
                    }
                } else if (material.getLdptype() != 1) {
                    // 非下载类
                    if (privacyTextView != null) {
                        privacyTextView.setVisibility(View.GONE);
                    }
                    if (ldpButton != null) {
                        ldpButton.setVisibility(View.GONE);
                    }
                }

                // The description steps below can make descTextView visible again;
                // applyLayoutVisibility hides it once more for render 3 after the material loads.
                if (renderId.equals("3")) {
                    textLayout.setVisibility(View.GONE);
                    if (tagTextView != null) {
                        tagTextView.setVisibility(View.GONE);
                    }
                    if (descTextView != null) {
                        descTextView.setVisibility(View.GONE);
                    }
                }

                if (descTextView != null && material.getDesc() != null) {
                    descTextView.setVisibility(View.VISIBLE);
                    descTextView.setText(material.getDesc());
                }

                // Runs after the description step, so a non-null title replaces the description.
                if (descTextView != null && material.getTitle() != null) {
                    descTextView.setVisibility(View.VISIBLE);
                    descTextView.setText(material.getTitle());
                }

                // Badges are set only for image ads. restype picks the primary or the secondary
                // drawable, and a restype matching neither leaves the layout's own image.
                if (videoUrl == null || TextUtils.isEmpty(videoUrl)) {
                    if (ResTypeUtil.usesPrimaryBadge(restype)) {
                        coverImageView.setImageResource(R.drawable.ad_badge_primary);
                        if (thumbImageView != null) {
                            thumbImageView.setImageResource(R.drawable.ad_badge_primary);
                        }
                    } else if (ResTypeUtil.usesSecondaryBadge(restype)) {
                        coverImageView.setImageResource(R.drawable.ad_badge_secondary);
                        if (thumbImageView != null) {
                            thumbImageView.setImageResource(R.drawable.ad_badge_secondary);
                        }
                    }
                }

                // 更多按钮
                if (moreButton != null) {
                    // The dislike popup is anchored under the more button itself.
                    moreButton.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            showPopupMenu(getMoreButtonView(ExpressFeedAdImpl2.this));
                        }
                    });
                }
            }
        }
        return adLayout;
    }


    /**
     * Does nothing when the activity is gone. Otherwise it wraps the URL in a new ad object whose
     * material holds only the landing page, because the web view activity reads its page from the
     * ad passed under this extra key. The URL is passed on as given, even when null or empty.
     */
    public final void openLandingPage(String url) {
        if (CurrentActivityFinder.resolveActivity(activityRef) == null) {
            return;
        }

        // 仅用于打开落地页的伪素材
        SAAllianceAdData adData = new SAAllianceAdData(null);
        Material material2 = new Material(null);
        material2.setLdp(url);
        adData.material = material2;

        Intent intent = new Intent(CurrentActivityFinder.resolveActivity(activityRef), SAAllianceWebViewActivity.class);
        intent.putExtra("extra_name_land_page_ad_data", adData);
        CurrentActivityFinder.resolveActivity(activityRef).startActivity(intent);
    }

    /**
     * Works on adData3, which must be set and have a material. renderId is decided in order, and
     * later rules win: the ad's own value, then 3 for a render-1 ad with no title and no
     * description, then 4 for more than one image, then 2 for any video. A render-1 ad with three
     * images and no video ends as 4; the same ad with a video ends as 2.
     */
    public final void bindAd() {
        int restype = adData3.getRestype();
        Material material = adData3.getMaterial();

        String resbidwin = material.getTempid();

        if (adData3.getRenderId() != null && adData3.getRenderId().length() != 0) {
            renderId = adData3.getRenderId();
        }

        List<String> imageUrls = material.getImgurl();

        if (renderId.equals("1")) {
            if ((material.getTitle() == null || material.getTitle().length() == 0) && (material.getDesc() == null || material.getDesc().length() == 0)) {
                renderId = "3";
            }
        }
        if (imageUrls != null) {
            if (imageUrls.size() > 1) {
                renderId = "4";
            }
        }

        String videoUrl = material.getVideourl();
        this.videoUrl = videoUrl;
        if (videoUrl != null && videoUrl.length() != 0) {
            renderId = "2";
        }

        // A null view, or a material with neither images nor video, ends binding with a no-fill
        // error before any controller or listener is created.
        View adView = createAdView(resbidwin, restype, material);
        if (adView == null) {
            dispatchError(100005, "无填充");
            return;
        }
        if (imageUrls == null || imageUrls.isEmpty()) {
            if (videoUrl == null || videoUrl.length() == 0) {
                dispatchError(100005, "无填充");
                return;
            }
        }
        this.adView = adView;

        // From here on, adView and feedController belong to this ad; a later ad in the same
        // response replaces both.
        feedController = new ExpressFeedView(adView);
        feedController.setFeed(this);

        long endTime = System.currentTimeMillis();
        Log.e("ADallianceLogXX", "NMExpressFeedAdImpl  设置监听 填充耗时： " + (endTime - startTime));
        // 填充成功开始回调
        notifyAdLoad(feedController);

        // The width value marks the ad kind for later checks. Template id 8 or 9 gives 10; any
        // other id gives 40 with a video and 20 without, and the 6 and 7 branch matches the
        // default.
        if ("8".equalsIgnoreCase(resbidwin) || "9".equalsIgnoreCase(resbidwin)) {
            feedController.setWidth(10);
        } else if ("6".equalsIgnoreCase(resbidwin) || "7".equalsIgnoreCase(resbidwin)) {
            if (!TextUtils.isEmpty(videoUrl)) {
                feedController.setWidth(40);
            } else {
                feedController.setWidth(20);
            }
        } else {
            if (!TextUtils.isEmpty(videoUrl)) {
                feedController.setWidth(40);
            } else {
                feedController.setWidth(20);
            }
        }

        // ldptype 0 gives 3 and 1 gives 4; any other value, 2 included, leaves -1.
        int h = -1;
        switch (material.getLdptype()) {
            case 0:
                // 跳转
                h = 3;
                break;
            case 1:
                // 下载
                h = 4;
                break;
        }
        feedController.setHeight(h);

        // Pictures are attached through Glide once the view is in a window. They come from
        // imageUrl1 to imageUrl3, which are non-empty only after a GIF download has finished.
        // After those loads, the exposure check is posted with a 50 ms delay until the show has
        // been reported.
        adView.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View v) {
                //主图
                if (imageUrl1.length() > 0) {
                    // Height goes to MATCH_PARENT so the GIF fills its slot instead of keeping the
                    // layout's own height.
                    ViewGroup.LayoutParams params2 = getMainImageView(ExpressFeedAdImpl2.this).getLayoutParams();
                    params2.height = ViewGroup.LayoutParams.MATCH_PARENT;
                    getMainImageView(ExpressFeedAdImpl2.this).setLayoutParams(params2);
                    Glide.with((Activity) getHostRefForLoad(ExpressFeedAdImpl2.this).get()).load(imageUrl1).into(getMainImageView(ExpressFeedAdImpl2.this));
                }

                //第2图
                if (imageUrl2.length() > 0) {
                    // getImageLayout2View returns sideImageView, so the second image's GIF goes
                    // there.
                    ViewGroup.LayoutParams params2 = getImageLayout2View(ExpressFeedAdImpl2.this).getLayoutParams();
                    params2.height = ViewGroup.LayoutParams.MATCH_PARENT;
                    getImageLayout2View(ExpressFeedAdImpl2.this).setLayoutParams(params2);
                    Glide.with((Activity) getHostRefForSize(ExpressFeedAdImpl2.this).get()).load(imageUrl2).into(getImageLayout2View(ExpressFeedAdImpl2.this));
                }
                //第3图
                if (imageUrl3.length() > 0) {
                    // getLogoView returns logoImageView, which serves as the third image slot.
                    ViewGroup.LayoutParams params2 = getLogoView(ExpressFeedAdImpl2.this).getLayoutParams();
                    params2.height = ViewGroup.LayoutParams.MATCH_PARENT;
                    getLogoView(ExpressFeedAdImpl2.this).setLayoutParams(params2);
                    Glide.with((Activity) getHostRefForGif(ExpressFeedAdImpl2.this).get()).load(imageUrl3).into(getLogoView(ExpressFeedAdImpl2.this));
                }
                // The show is reported once; a view attached again after that is not counted.
                if (!showReported) {
                    getAdContainer(ExpressFeedAdImpl2.this).sendEmptyMessageDelayed(0, 50);
                }
                // The player is released on detach, so a video view that comes back gets a new one.
                if (exoPlayer == null && isVideoAd(ExpressFeedAdImpl2.this)) {
                    // onPlayClick rebuilds the player from the stored videoUrl, using the attached
                    // view.
                    onPlayClick(v);
                }
            }

            @Override
            public void onViewDetachedFromWindow(View v) {
                if (exoPlayer != null) {
                    exoPlayer.譶龘飝灥鱻();
                    // Clearing the field is what lets a later attach build a new player.
                    exoPlayer = null;
                }

                if (getFeedController(ExpressFeedAdImpl2.this) != null) {
                    // Width 40 marks a video ad; surfaceView and checkBox are touched only then,
                    // and only when they are set.
                    if (getFeedController(ExpressFeedAdImpl2.this).getWidth() == 40) {
                        if (getSurfaceView(ExpressFeedAdImpl2.this) != null) {
                            getSurfaceView(ExpressFeedAdImpl2.this).setVisibility(View.GONE);
                        }
                        if (getCheckBox(ExpressFeedAdImpl2.this) != null) {
                            getCheckBox(ExpressFeedAdImpl2.this).setChecked(false);
                        }
                    }
                }

            }
        });

        // 这里加载图片，在ViewAttachedToWindow中展示
        AdEventTracker.getInstance().reportDetailedEvent(0, posId, adType, adSlotId, String.valueOf(System.currentTimeMillis()),
                "", "", adData3);
        // Video ads start their player right away, before the view attaches; the attach listener
        // builds another only when the field is null.
        if (material.getVideourl() != null && material.getVideourl().length() != 0) {
            onPlayClick(adView);
        } else {
            // Reaching this branch means the video URL is empty, so the check in bindAd has
            // already shown imageUrls to be non-null and non-empty, and the get(0) below is in
            // range.
            if (mainImageView != null) {
                // A GIF is also downloaded to a file, the downloader's saved file. It is shown when
                // the download ends and on each window attach. The first image is still decoded
                // through the image loader below, but it is not set on the main view for a GIF.
                if (material.getAdm().endsWith(".gif") && activityRef != null) {
                    FileDownloader.getInstance().download(activityRef.get(), material.getAdm(), "aaaccc",
                            new FileDownloader.DownloadCallback() {
                                @Override
                                @SuppressLint("SdCardPath")
                                public void onSuccess(File file) {
                                    String sdCardDir = file.getAbsolutePath();
                                    imageUrl1 = sdCardDir;
                                    // A view that attached before the download ended shows the GIF
                                    // now; one not yet attached loads it when it attaches.
                                    mainImageView.post(() -> Glide.with((Activity) getHostRefForLoad(ExpressFeedAdImpl2.this).get()).load(imageUrl1).into(mainImageView));
                                }

                                @Override
                                public void onProgress(int progress) {
                                }

                                @Override
                                public void onError(Exception e) {
                                    Log.e("DownloadUtil", "文件下载失败" + e);
                                }
                            });
                }
                //加载第一张图
                ImageLoader.getInstance().loadWithListener(imageUrls.get(0), new ImageLoader.ImageLoadListener() {
                    @Override
                    public void onSuccess(String url, Bitmap bitmap) {
                        LogHelper.debug(ExpressFeedAdImpl2.this, "nm express feed ad, get image success ... img url: " + url + "; bitmap: " + bitmap);
                        if (!material.getAdm().endsWith(".gif")) {
                            getMainImageView(ExpressFeedAdImpl2.this).setImageBitmap(bitmap);
                        }
                        try {
                            if (CurrentActivityFinder.resolveActivity(getHostRefForCountdown(ExpressFeedAdImpl2.this)) != null) {
                                // Only renders 2 and 3 and video ads get a blurred copy in
                                // secondaryImageView. Blurring needs API 17, and any exception
                                // here is swallowed so the ready steps below still run.
                                if (getRenderId(ExpressFeedAdImpl2.this).equals("2") || getRenderId(ExpressFeedAdImpl2.this).equals("3") || isVideoAd(ExpressFeedAdImpl2.this)) {
                                    if (getSecondaryImageView(ExpressFeedAdImpl2.this) != null) {
                                        if (!u98ddu9750u7065u9c7bu9f98.飍鱻譶鱻龘淼朤(CurrentActivityFinder.resolveActivity(getHostRefForLayout(ExpressFeedAdImpl2.this)))) {
                                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
                                                getSecondaryImageView(ExpressFeedAdImpl2.this).setVisibility(View.VISIBLE);
                                                getSecondaryImageView(ExpressFeedAdImpl2.this).setImageBitmap(BitmapBlur.blurBitmap(CurrentActivityFinder.resolveActivity(getHostRefForImage(ExpressFeedAdImpl2.this)), bitmap, 25, false));
                                            }
                                        }
                                    }
                                }
                            }
                        } catch (Exception e) {

                        }
                        // When both later slots exist, each gets the first bitmap before its own
                        // load finishes.
                        if (getImageLayout2View(ExpressFeedAdImpl2.this) != null && getLogoView(ExpressFeedAdImpl2.this) != null) {
                            getImageLayout2View(ExpressFeedAdImpl2.this).setImageBitmap(bitmap);
                            getLogoView(ExpressFeedAdImpl2.this).setImageBitmap(bitmap);
                        }

                        // These ready steps match the player's ready state: resize, mark ready,
                        // send onRenderSuccess if the host has already asked, and mark the
                        // resource loaded so containerHandler can add the view.
                        triggerLayoutVisibility(ExpressFeedAdImpl2.this);
                        setRenderReadyFlag(ExpressFeedAdImpl2.this, true);
                        if (getFeedController(ExpressFeedAdImpl2.this) != null && (getFeedController(ExpressFeedAdImpl2.this).getListener() != null)) {
                            if (isRenderPending(ExpressFeedAdImpl2.this)) {
                                getFeedController(ExpressFeedAdImpl2.this).getListener().onRenderSuccess(adView);
                            }
                        }
                        onRenderFinished(ExpressFeedAdImpl2.this);

                        // Video-marked ads skip this code-1 report here; the player path makes its
                        // own.
                        if (getFeedController(ExpressFeedAdImpl2.this).getWidth() != 40) {
                            notifyImageLoaded(ExpressFeedAdImpl2.this, 1, "");
                        }

                        // The position comes from the window, but the size is fixed at 450 by 150
                        // here, while the video path stores the real size. These AdSlot2 fields
                        // are static, so the most recent ad to load overwrites them.
                        int[] location = new int[2];
                        adView.getLocationInWindow(location);
                        int x = location[0];
                        int y = location[1];
                        AdSlot2.adViewWidth = "450";
                        AdSlot2.adViewHeight = "150";
                        AdSlot2.adViewX = "" + x;
                        AdSlot2.adViewY = "" + y;
                        AdSlot2.showTime = System.currentTimeMillis();
                        Log.e("myGestureListenerAdPara", AdSlot2.adViewWidth + "   " + AdSlot2.adViewHeight);
                        Log.e("myGestureListenerAdPara", AdSlot2.adViewX + "   " + AdSlot2.adViewY);
                    }

                    @Override
                    public void onFailure(String url, Exception e) {
                        LogHelper.debug(ExpressFeedAdImpl2.this, "nm express feed ad, get image failed ..., url: " + url + "; ex: " + e);
                        // Render failure goes to the listener only for non-video ads, and a code-2
                        // report follows.
                        if (getFeedController(ExpressFeedAdImpl2.this) != null && getFeedController(ExpressFeedAdImpl2.this).getWidth() != 40 && getFeedController(ExpressFeedAdImpl2.this).getListener() != null) {
                            getFeedController(ExpressFeedAdImpl2.this).getListener().onRenderFail(200002, "模板信息流图片素材加载失败");
                        }
                        if (getFeedController(ExpressFeedAdImpl2.this).getWidth() != 40) {
                            notifyRenderError(ExpressFeedAdImpl2.this, 2, "");
                        }
                    }
                });
                //加载第2张图
                if (imageUrls.size() > 1 && renderId.equals("4")) {
                    if (imageUrls.get(1).endsWith(".gif") && activityRef != null) {
                        FileDownloader.getInstance().download(activityRef.get(), imageUrls.get(1), "aaaccc22",
                                new FileDownloader.DownloadCallback() {
                                    @Override
                                    @SuppressLint("SdCardPath")
                                    public void onSuccess(File file) {
                                        String sdCardDir = file.getAbsolutePath();
                                        imageUrl2 = sdCardDir;
                                        // The GIF appears in sideImageView as soon as it is saved,
                                        // and the slot's container becomes visible.
                                        if (getImageLayout2View(ExpressFeedAdImpl2.this) != null) {
                                            getImageLayout2View(ExpressFeedAdImpl2.this).post(() -> Glide.with((Activity) getHostRefForSize(ExpressFeedAdImpl2.this).get()).load(imageUrl2).into(getImageLayout2View(ExpressFeedAdImpl2.this)));
                                            //如果不等于空，则设置显示出来
                                            if (imageLayout2 != null) {
                                                imageLayout2.setVisibility(View.VISIBLE);
                                            }
                                        }
                                    }

                                    @Override
                                    public void onProgress(int progress) {
                                    }

                                    @Override
                                    public void onError(Exception e) {
                                        Log.e("DownloadUtil", "文件下载失败" + e);
                                    }
                                });
                    } else {
                        // A failed load is ignored, leaving whatever the slot already shows.
                        ImageLoader.getInstance().loadWithListener(imageUrls.get(1), new ImageLoader.ImageLoadListener() {
                            @Override
                            public void onSuccess(String url, Bitmap bitmap) {
                                if (getImageLayout2View(ExpressFeedAdImpl2.this) != null) {
                                    //如果不等于空，则设置显示出来
                                    if (imageLayout2 != null) {
                                        imageLayout2.setVisibility(View.VISIBLE);
                                        getImageLayout2View(ExpressFeedAdImpl2.this).setImageBitmap(bitmap);
                                    }
                                }
                            }

                            @Override
                            public void onFailure(String url, Exception e) {
                            }
                        });
                    }
                }
                //加载第3张图
                if (imageUrls.size() > 2 && renderId.equals("4")) {
                    // Follows the same pattern as the second image, using logoImageView and
                    // imageLayout3.
                    if (imageUrls.get(2).endsWith(".gif") && activityRef != null) {
                        FileDownloader.getInstance().download(activityRef.get(), imageUrls.get(2), "aaaccc33",
                                new FileDownloader.DownloadCallback() {
                                    @Override
                                    @SuppressLint("SdCardPath")
                                    public void onSuccess(File file) {
                                        String sdCardDir = file.getAbsolutePath();
                                        imageUrl3 = sdCardDir;
                                        if (getLogoView(ExpressFeedAdImpl2.this) != null) {
                                            getLogoView(ExpressFeedAdImpl2.this).post(() -> Glide.with((Activity) getHostRefForGif(ExpressFeedAdImpl2.this).get()).load(imageUrl3).into(getLogoView(ExpressFeedAdImpl2.this)));
                                            //如果不等于空，则设置显示出来
                                            if (imageLayout3 != null) {
                                                imageLayout3.setVisibility(View.VISIBLE);
                                            }
                                        }
                                    }

                                    @Override
                                    public void onProgress(int progress) {
                                    }

                                    @Override
                                    public void onError(Exception e) {
                                        Log.e("DownloadUtil", "文件下载失败" + e);
                                    }
                                });
                    } else {
                        ImageLoader.getInstance().loadWithListener(imageUrls.get(2), new ImageLoader.ImageLoadListener() {
                            @Override
                            public void onSuccess(String url, Bitmap bitmap) {
                                if (getLogoView(ExpressFeedAdImpl2.this) != null) {
                                    //如果不等于空，则设置显示出来
                                    if (imageLayout3 != null) {
                                        imageLayout3.setVisibility(View.VISIBLE);
                                        getLogoView(ExpressFeedAdImpl2.this).setImageBitmap(bitmap);
                                    }
                                }
                                // After a non-GIF third image loads, the placeholder image is
                                // hidden.
                                if (getBottomImageView(ExpressFeedAdImpl2.this) != null) {
                                    getBottomImageView(ExpressFeedAdImpl2.this).setVisibility(View.GONE);
                                }
                            }

                            @Override
                            public void onFailure(String url, Exception e) {
                            }
                        });
                    }
                }
            }
        }

        // Clicking the ad pauses playback for ldptype 0 and 2 through onActivityStop before the
        // listener call and click handling; download ads keep playing.
        adView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (material.getLdptype() == 0 || material.getLdptype() == 2) {
                    onActivityStop();
                }
                if (getFeedController(ExpressFeedAdImpl2.this) != null && getFeedController(ExpressFeedAdImpl2.this).getListener() != null) {
                    getFeedController(ExpressFeedAdImpl2.this).getListener().onAdClick();
                }
                long timeClick = System.currentTimeMillis();
                AdSlot2.clickTime = timeClick + "";
                int timeclickinterval = (int) ((timeClick - AdSlot2.showTime) / 1000);
                AdSlot2.clickInterval = timeclickinterval + "";
                handleMaterialClick(ExpressFeedAdImpl2.this, material, adData3);
            }
        });
    }

    /**
     * Resumes playback when a player exists.
     */
    @Override
    public void onActivityResume() {
        if (exoPlayer != null) {
            exoPlayer.setPlayWhenReady(true);
        }
    }

    /**
     * The view argument becomes adView inside showRewardVideo; the URL always comes from the
     * videoUrl field set in bindAd.
     */
    public void onPlayClick(View view) {
        showRewardVideo(videoUrl, view);
    }

    /**
     * May be called before the material is ready. The first poll runs after 50 ms, and
     * containerHandler keeps polling until it can add the view or times out.
     */
    public void attachContainer(ViewGroup container) {
        adContainer = container;
        containerHandler.sendEmptyMessageDelayed(0, 50);
    }

    /**
     * Pauses without releasing the player, so onActivityResume can continue from the same
     * position.
     */
    @Override
    public void onActivityStop() {
        if (exoPlayer != null) {
            exoPlayer.setPlayWhenReady(false);
        }
    }

    /**
     * One half of the render handshake. If the material is already ready, onRenderSuccess goes out
     * now and the pending flag is cleared. If not, the flag stays set and the first-image or
     * player-ready callback sends it later.
     */
    public void markRenderComplete() {
        renderPending = true;
        if (renderReady) {
            renderPending = false;
            if (feedController != null && feedController.getListener() != null) {
                feedController.getListener().onRenderSuccess(adView);
            }
        }
    }


    /**
     * Returns at once for a null anchor or a gone activity. The popup is focusable and has a
     * transparent background drawable, so touches outside it close it.
     */
    public final void showPopupMenu(final View view) {
        if (view == null) {
            return;
        }
        if (CurrentActivityFinder.resolveActivity(activityRef) == null) {
            return;
        }
        final View popupView = LayoutInflater.from(CurrentActivityFinder.resolveActivity(activityRef)).inflate(R.layout.express_feed_dislike_popup, null, false);
        final PopupWindow popupWindow = new PopupWindow(popupView, LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT, true);
        ColorDrawable dw = new ColorDrawable(0x00000000);
        popupWindow.setBackgroundDrawable(dw);
        popupWindow.setOutsideTouchable(true);
        popupWindow.setTouchable(true);

        popupWindow.showAsDropDown(view);//显示PopupWindow
        // A tap anywhere on the popup view counts as not interested. It closes the popup, tells
        // the listener the ad closed, makes the same player call as on detach, and reports the
        // dislike.
        popupView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
                if (getFeedController(ExpressFeedAdImpl2.this) != null && getFeedController(ExpressFeedAdImpl2.this).getListener() != null) {
                    getFeedController(ExpressFeedAdImpl2.this).getListener().onAdClose();
                }
                if (exoPlayer != null) {
                    exoPlayer.譶龘飝灥鱻();
                }
                //点击不感兴趣后
                AdEventTracker.getInstance().reportEvent(8, 1, 2, String.valueOf(System.currentTimeMillis()), adData3);
            }
        });
    }

    /**
     * Needs a live activity; without one it reports an error and returns. It builds a looping
     * player, sets the volume from the mute setting and prepares the URL, and binding to
     * playerView waits until the listener sees the ready state.
     */
    public final void showRewardVideo(String videoUrl, View view) {
        adView = view;
        if (CurrentActivityFinder.resolveActivity(activityRef) == null) {
            dispatchError(100005, "视频广告加载失败");
            return;
        }

        PlayerBuilder rewardAd = new PlayerBuilder();
        rewardAd.setContext(CurrentActivityFinder.resolveActivity(activityRef));
        rewardAd.setVideoUrl(videoUrl);

        exoPlayer = rewardAd.build();
        //根据请求信息设置是否开启静音
        if (!requestInfo.isMute()) {
            // playIconView must exist in the layout for unmuted playback.
            playIconView.setImageResource(R.drawable.ic_sound_on);
            showPlayIcon = true;
            exoPlayer.setVolume(1.0f);
        } else {
            exoPlayer.setVolume(0.0f);
            showPlayIcon = false;
        }
        exoPlayer.setRepeatMode(Player.REPEAT_MODE_ALL);
        //监听视频播放状态
        playerListener = new Player.EventListener() {
            @Override
            public void onPlayerStateChanged(boolean playWhenReady, int playbackState) {
                Log.e("ADallianceLog", "NMRewardVideoActivity playbackState = " + playbackState + " playWhenReady = " + playWhenReady);
                // ExoPlayer can report the ready state more than once, for example after
                // rebuffering, and each time these steps repeat, including the geometry capture
                // and the code-1 report.
                if (playbackState == Player.STATE_READY) {
                    // prepareVideoLayout only marks the resource loaded, which lets
                    // containerHandler add the view.
                    prepareVideoLayout(ExpressFeedAdImpl2.this);
                    exoPlayer.setPlayWhenReady(true);
                    playerView.setShutterBackgroundColor(Color.TRANSPARENT);
                    playerView.setPlayer(exoPlayer);

                    int[] location = new int[2];
                    view.getLocationInWindow(location);
                    int x = location[0];
                    int y = location[1];
                    AdSlot2.adViewWidth = "" + view.getWidth();
                    AdSlot2.adViewHeight = "" + view.getHeight();
                    AdSlot2.adViewX = "" + x;
                    AdSlot2.adViewY = "" + y;
                    AdSlot2.showTime = System.currentTimeMillis();
                    Log.e("myGestureListenerAdPara", AdSlot2.adViewWidth + "   " + AdSlot2.adViewHeight);
                    Log.e("myGestureListenerAdPara", AdSlot2.adViewX + "   " + AdSlot2.adViewY);

                    // notifyAdError forwards code 1 to reportLoadResult, the same report the image
                    // path makes on success.
                    notifyAdError(ExpressFeedAdImpl2.this, 1, "");

                    triggerLayoutVisibility(ExpressFeedAdImpl2.this);
                    setRenderReadyFlag(ExpressFeedAdImpl2.this, true);
                    if (getFeedController(ExpressFeedAdImpl2.this) != null && (getFeedController(ExpressFeedAdImpl2.this).getListener() != null)) {
                        if (isRenderPending(ExpressFeedAdImpl2.this)) {
                            getFeedController(ExpressFeedAdImpl2.this).getListener().onRenderSuccess(view);
                        }
                    }
                }
            }

            @Override
            public void onPlayerError(ExoPlaybackException error) {
                // Source and unexpected errors end as a 100005 error, and renderer errors go
                // through notifyLoadError. Any other type gets only the code-2 report below, which
                // every error receives.
                switch (error.type) {
                    case ExoPlaybackException.TYPE_SOURCE:
                        notifyTimeoutError(ExpressFeedAdImpl2.this, 100005, "素材加载失败");
                        break;
                    case ExoPlaybackException.TYPE_RENDERER:
                        notifyShowFailure(ExpressFeedAdImpl2.this, "Show failure");
                        break;
                    case ExoPlaybackException.TYPE_UNEXPECTED:
                        notifyPlaybackError(ExpressFeedAdImpl2.this, 100005, "素材加载失败");
                        break;
                }
                notifyStatusMessage(ExpressFeedAdImpl2.this, 2, "");
            }
        };
        //设置视频播放监听
        exoPlayer.馫馫(playerListener);
        // Uri.parse does not validate the address, so a bad URL shows up later as a source error
        // in onPlayerError.
        Uri uri = Uri.parse(videoUrl);
        MediaSource mediaSource = MediaSourceHelper.buildMediaSource(CurrentActivityFinder.resolveActivity(activityRef), uri);
        //参数2：布尔类型用于确定是否应该播放源重置位置。如果此参数为true则源为新源否则则是恢复以前当前正在使用的源。
        exoPlayer.prepare(mediaSource, true, false);
    }

    /**
     * Returns an empty string before any ad is bound, and "-1" for an ad without a price.
     */
    public String getPrice() {

        return price;
    }

    /**
     * Converts the requested dp size to pixels, caps the width at 95% of the screen, then fits the
     * height to a target ratio of 3.3 for render 1 and 1.9 for all others. With both sizes set, a
     * box taller than the ratio allows is shortened: 1080 by 800 pixels has ratio 1.35, below 1.9,
     * so the height becomes 568, while 1080 by 400 keeps 400. adView gets the result, a blur poll
     * is scheduled, and video ads call registerLifeCycle.
     */
    public final void measureLayout() {
        viewWidth = requestInfo.getExpressWidth();
        viewHeight = requestInfo.getExpressHeight();
        int width = ScreenUtils.dp2px(CurrentActivityFinder.resolveActivity(activityRef), viewWidth);
        int height = ScreenUtils.dp2px(CurrentActivityFinder.resolveActivity(activityRef), viewHeight);
        int screenWidth = ScreenUtils.getScreenWidth(CurrentActivityFinder.resolveActivity(activityRef));
        if (width > screenWidth) {
            // Only the width is capped here and the height is kept, so the ratio check below may
            // then shorten it.
            width = (int)((float)screenWidth * 0.95f);
        }
        float dp = 0f;
        if (width != 0 && height != 0) {
            dp = (float)width / (float)height;
        }
        float take = 1.9f;
        if (renderId.equals("1")) {
            take = 3.3f;
        } else if (renderId.equals("3")) {
        } else if (renderId.equals("4")) {
        }
        // With no size requested, the container's current width is used, or 300 pixels if it is
        // under 5; at 1.9 that gives 300 by 157.
        if (viewWidth == 0 && viewHeight == 0) {
            if (adContainer != null) {
                width = adContainer.getWidth();
            }
            if (width < 5) {
                width = 300;
            }
            height = (int)(width / take);
        } else if (viewWidth == 0) {
            // Width is derived from height, so 400 pixels high gives 760 wide at 1.9, and the
            // result is then capped.
            width = (int)((float)height * take);
            if (width > screenWidth) {
                width = (int)((float)screenWidth * 0.95f);
            }
        } else {
            if (viewHeight != 0) {
                if (dp != 0) {
                    if (dp < take) {
                        height = (int)(width / take);
                    }
                }
            } else {
                // With no height requested, it is derived from width, so 1080 wide gives 327 for
                // render 1 and 568 for the others.
                height = (int)(width / take);
            }
        }
        adWidth = width;
        adHeight = height;
        // LinearLayout parameters; containerHandler reuses this same object on the container for
        // video ads.
        layoutParams = new LinearLayout.LayoutParams(width, height);
        adView.setLayoutParams(layoutParams);
        Log.e("ADallianceLog", "信息流广告宽高：   " + width + "   " + height);
        if (playerView != null) {
            // 0 is ExoPlayer's fit mode, which keeps the video's aspect ratio inside the view.
            playerView.setResizeMode(0);
        }
        if (blurImageView != null) {
            countDownHandler.sendEmptyMessageDelayed(0, 250);
        }
        if (isVideo) {
            registerLifeCycle();
        }
    }


    /**
     * Rejects a requested width of zero or less with error 100013 before any request is made.
     * Otherwise it records the start time and runs the request to requestUrl with 10000 as its
     * time limit argument. A failure is passed on with the request's own code and message.
     */
    public final void loadAd(AdSlot2 adSlot) {
        Log.e("ADallianceLogXX", "NMExpressFeedAdImpl   加载广告 ");
        viewWidth = requestInfo.getExpressWidth();
        if (viewWidth <= 0) {
            dispatchError(100013, "输入尺寸宽度小于1");
            return;
        }
        startTime = System.currentTimeMillis();
        new AdRequestAction(adSlot, requestUrl, 10000,
                new AdRequestCallback() {
                    @Override
                    public void onSuccess(Object data) {
                        handleEngineData((SAAllianceEngineData) data);
                    }

                    @Override
                    public void onFailed(int code, String message) {
                        LogHelper.error(ExpressFeedAdImpl2.this, "没填充或广告加载失败: code:" + code + " message:" + message);
                        notifyFeedError(ExpressFeedAdImpl2.this, code, message);
                    }

                    // A null response, an empty list and a null list each end in a 100005 error,
                    // and the null-list case carries the response's own message. Each ad in a
                    // non-empty list is bound in turn, so each one replaces the previous ad's view
                    // and controller and sends its own load notice.
                    public void handleEngineData(SAAllianceEngineData adData2) {
                        try {
                            if (adData2 == null) {
                                LogHelper.error(ExpressFeedAdImpl2.this, "data:");
                                notifyDataError(ExpressFeedAdImpl2.this, 100005, "无填充");
                            } else {
                                List<SAAllianceAdData> data1 = adData2.getData();
                                if (data1 != null) {
                                    if (data1.size() > 0 && (adData2.getData() != null) && (!adData2.getData().isEmpty())) {
                                        for (SAAllianceAdData ad : data1) {
                                            adData3 = ad;
                                            setPriceOf(ExpressFeedAdImpl2.this, ad.getPrice());
                                            if (getPriceOf(ExpressFeedAdImpl2.this) == null) {
                                                setPriceOf(ExpressFeedAdImpl2.this, "-1");
                                            }
                                            bindAdData(ExpressFeedAdImpl2.this);
                                        }
                                    } else {
                                        LogHelper.error(ExpressFeedAdImpl2.this, "data is null:");
                                        notifyShowError(ExpressFeedAdImpl2.this, 100005, "无填充");
                                    }
                                } else {
                                    String message = adData2.getMessage();
                                    notifyParseError(ExpressFeedAdImpl2.this, 100005, message);
                                }
                            }
                        } catch (Exception e) {
                            LogHelper.error(ExpressFeedAdImpl2.this, "e:" + e);
                            notifyImageError(ExpressFeedAdImpl2.this, 100005, "无填充");
                        }
                    }

                }).execute();
    }

    /**
     * Used on player ready; it marks the resource loaded, the same as onRenderFinished.
     */
    public static void prepareVideoLayout(ExpressFeedAdImpl2 exp2) {
        exp2.markResourceLoaded();
    }

    public static ImageView getMoreButtonView(ExpressFeedAdImpl2 exp2) {
        return exp2.moreButton;
    }

    public static void showPopupFor(ExpressFeedAdImpl2 exp2, View view) {
        exp2.showPopupMenu(view);
    }

    /**
     * notifyRenderError, notifyStatusMessage, notifyAdError and notifyImageLoaded all forward
     * their code and message to reportLoadResult.
     */
    public static void notifyRenderError(ExpressFeedAdImpl2 exp2, int code, String msg) {
        exp2.reportLoadResult(code, msg);
    }

    public static Handler getCountDownHandler(ExpressFeedAdImpl2 exp2) {
        return exp2.countDownHandler;
    }

    /**
     * Returns containerHandler, the handler that polls for the loaded resource.
     */
    public static Handler getVideoHandler(ExpressFeedAdImpl2 exp2) {
        return exp2.containerHandler;
    }

    public static void triggerLayoutVisibility(ExpressFeedAdImpl2 exp2) {
        exp2.applyLayoutVisibility();
    }

    /**
     * Sets the flag and returns the value passed in.
     */
    public static boolean setRenderReadyFlag(ExpressFeedAdImpl2 exp2, boolean flag) {
        exp2.renderReady = flag;
        return flag;
    }

    public static String setPriceOf(ExpressFeedAdImpl2 exp2, String value) {
        exp2.price = value;
        return value;
    }

    /**
     * Returns exposureHandler, the show check, not the container view.
     */
    public static Handler getAdContainer(ExpressFeedAdImpl2 exp2) {
        return exp2.exposureHandler;
    }

    public static ImageView getSecondaryImageView(ExpressFeedAdImpl2 exp2) {
        return exp2.secondaryImageView;
    }

    /**
     * Returns sideImageView, the second image slot.
     */
    public static ImageView getImageLayout2View(ExpressFeedAdImpl2 exp2) {
        return exp2.sideImageView;
    }

    /**
     * This accessor, the other getHostRef accessors and getWeakHost all return the same
     * activityRef.
     */
    public static WeakReference getHostRefForFeed(ExpressFeedAdImpl2 exp2) {
        return exp2.activityRef;
    }

    public static void showVideoAdFor(ExpressFeedAdImpl2 exp2, String arg0, String arg1, SAAllianceAdData adData2) {
        exp2.showVideoAd(arg0, arg1, adData2);
    }

    public static void onAdClickAction(ExpressFeedAdImpl2 exp2, Material material, SAAllianceAdData adData2) {
        exp2.onMaterialClick(material, adData2);
    }

    public static void notifyStatusMessage(ExpressFeedAdImpl2 exp2, int code, String msg) {
        exp2.reportLoadResult(code, msg);
    }

    public static WeakReference getHostRefForSize(ExpressFeedAdImpl2 exp2) {
        return exp2.activityRef;
    }

    public static WeakReference getHostRefForLayout(ExpressFeedAdImpl2 exp2) {
        return exp2.activityRef;
    }

    public static SurfaceView getSurfaceView(ExpressFeedAdImpl2 exp2) {
        return exp2.surfaceView;
    }

    public static CheckBox getCheckBox(ExpressFeedAdImpl2 exp2) {
        return exp2.checkBox;
    }

    public static WeakReference getHostRefForLoad(ExpressFeedAdImpl2 exp2) {
        return exp2.activityRef;
    }

    public static void notifyAdError(ExpressFeedAdImpl2 exp2, int code, String msg) {
        exp2.reportLoadResult(code, msg);
    }

    public static ImageView getBottomImageView(ExpressFeedAdImpl2 exp2) {
        return exp2.bottomImageView;
    }

    public static View getAdView(ExpressFeedAdImpl2 exp2) {
        return exp2.adView;
    }

    public static String getRenderId(ExpressFeedAdImpl2 exp2) {
        return exp2.renderId;
    }

    public static void onRenderFinished(ExpressFeedAdImpl2 exp2) {
        exp2.markResourceLoaded();
    }

    /**
     * Like notifyImageError, notifyDataError, notifyTimeoutError, notifyParseError,
     * notifyFeedError and notifyPlaybackError, this goes to dispatchError with the code given.
     */
    public static void notifyShowError(ExpressFeedAdImpl2 exp2, int code, String msg) {
        exp2.dispatchError(code, msg);
    }

    public static WeakReference getHostRefForGif(ExpressFeedAdImpl2 exp2) {
        return exp2.activityRef;
    }

    public static void bindAdData(ExpressFeedAdImpl2 exp2) {
        exp2.bindAd();
    }

    public static boolean isVideoAd(ExpressFeedAdImpl2 exp2) {
        return exp2.isVideo;
    }

    /**
     * Returns logoImageView, the third image slot.
     */
    public static ImageView getLogoView(ExpressFeedAdImpl2 exp2) {
        return exp2.logoImageView;
    }

    /**
     * notifyLoadFailure, reportLoadError and notifyShowFailure all call notifyLoadError with the
     * message only.
     */
    public static void notifyLoadFailure(ExpressFeedAdImpl2 exp2, String msg) {
        exp2.notifyLoadError(msg);
    }

    public static void reportLoadError(ExpressFeedAdImpl2 exp2, String msg) {
        exp2.notifyLoadError(msg);
    }

    public static ImageView getMainImageView(ExpressFeedAdImpl2 exp2) {
        return exp2.mainImageView;
    }

    /**
     * Reads resourceLoaded from the base class, which markResourceLoaded sets.
     */
    public static boolean isMaterialReady(ExpressFeedAdImpl2 exp2) {
        return exp2.resourceLoaded;
    }

    public static WeakReference getHostRefForCountdown(ExpressFeedAdImpl2 exp2) {
        return exp2.activityRef;
    }

    public static boolean isRenderPending(ExpressFeedAdImpl2 exp2) {
        return exp2.renderPending;
    }

    public static void notifyImageError(ExpressFeedAdImpl2 exp2, int code, String msg) {
        exp2.dispatchError(code, msg);
    }

    public static void notifyDataError(ExpressFeedAdImpl2 exp2, int code, String msg) {
        exp2.dispatchError(code, msg);
    }

    public static void notifyTimeoutError(ExpressFeedAdImpl2 exp2, int code, String msg) {
        exp2.dispatchError(code, msg);
    }

    /**
     * Makes the same call as onAdClickAction, so whole-view clicks and download-button clicks both
     * end in onMaterialClick.
     */
    public static void handleMaterialClick(ExpressFeedAdImpl2 exp2, Material material, SAAllianceAdData adData2) {
        exp2.onMaterialClick(material, adData2);
    }

    public static ExpressFeedView getFeedController(ExpressFeedAdImpl2 exp2) {
        return exp2.feedController;
    }

    public static WeakReference getWeakHost(ExpressFeedAdImpl2 exp2) {
        return exp2.activityRef;
    }

    public static void notifyParseError(ExpressFeedAdImpl2 exp2, int code, String msg) {
        exp2.dispatchError(code, msg);
    }

    public static void notifyFeedError(ExpressFeedAdImpl2 exp2, int code, String msg) {
        exp2.dispatchError(code, msg);
    }

    public static void notifyPlaybackError(ExpressFeedAdImpl2 exp2, int code, String msg) {
        exp2.dispatchError(code, msg);
    }

    public static WeakReference getHostRefForImage(ExpressFeedAdImpl2 exp2) {
        return exp2.activityRef;
    }

    public static void openLandingPageFor(ExpressFeedAdImpl2 exp2, String url) {
        exp2.openLandingPage(url);
    }

    /**
     * Read right after setPriceOf in handleEngineData, to replace a null price with "-1".
     */
    public static String getPriceOf(ExpressFeedAdImpl2 exp2) {
        return exp2.price;
    }

    public static void notifyShowFailure(ExpressFeedAdImpl2 exp2, String msg) {
        exp2.notifyLoadError(msg);
    }

    /**
     * Called with code 1 after a non-video first image loads.
     */
    public static void notifyImageLoaded(ExpressFeedAdImpl2 exp2, int code, String msg) {
        exp2.reportLoadResult(code, msg);
    }

    /**
     * Used for the blur in countDownHandler; it returns the same activityRef as the other host
     * accessors.
     */
    public static WeakReference getHostRefForBlur(ExpressFeedAdImpl2 exp2) {
        return exp2.activityRef;
    }
}
