/*
 * Requests one express feed banner ad and shows it in a host container. The constructor sends the
 * request at once, and each returned ad has its image fetched. A fetched image triggers showAd,
 * which inflates the template, fills it, wires touch, click, close and attach handlers, and then
 * marks the resource loaded. Separately, attachToContainer starts pollHandler, which checks every
 * 100 ms for that loaded flag and puts the built view into the container, or reports a timeout
 * after about three seconds. The current ad, its callbacks and the template views are shared
 * mutable fields, so each new ad or template overwrites the previous one.
 */
package com.seldenix.ssp.ad.banner;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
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
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;

import com.seldenix.ssp.ad.R;
import com.seldenix.ssp.ad.activity.SAAllianceWebViewActivity;
import com.seldenix.ssp.ad.adtype.AdTypeUtil;
import com.seldenix.ssp.ad.api.AdSlot2;
import com.seldenix.ssp.ad.api.banner.BannerAdCallback;
import com.seldenix.ssp.ad.bean.Material;
import com.seldenix.ssp.ad.bean.SAAllianceAdData;
import com.seldenix.ssp.ad.bean.SAAllianceEngineData;
import com.seldenix.ssp.ad.http.AdRequestCallback;
import com.seldenix.ssp.ad.http.action.AdRequestAction;
import com.seldenix.ssp.ad.imageloader.ImageLoader;
import com.seldenix.ssp.ad.init.AdEventTracker;
import com.seldenix.ssp.ad.init.AdHolder;
import com.seldenix.ssp.ad.utils.CurrentActivityFinder;
import com.seldenix.ssp.ad.utils.DeviceUtil;
import com.seldenix.ssp.ad.utils.FileDownloader;
import com.seldenix.ssp.ad.utils.LogHelper;
import com.seldenix.ssp.ad.utils.StringUtil;
import com.seldenix.ssp.ad.utils.TouchGestureListener;
import com.bumptech.glide.Glide;

import java.io.File;
import java.lang.ref.WeakReference;
import java.util.List;

/**
 * Extends AdController, which supplies activityRef, adType, the loaded flag and the notify,
 * dispatch and report helpers used below.
 */
public class ExpressFeedAd extends AdController{


    /**
     * The template views below are rebound by createTemplateView each time it inflates a layout,
     * so they point at the most recent template.
     */
    public ImageView mainImage = null;
    public ImageView closeIcon = null;
    public ImageView dislikeIcon = null;
    public ImageView logoImage = null;
    public ImageView brandIcon = null;
    /**
     * A fresh BannerAdView is created per ad in handleEngineData. Its listener receives show,
     * click and close events, and its view field gets the built ad view.
     */
    public BannerAdView adListener2 = null;
    /**
     * The ad being rendered. handleEngineData and loadMaterialImage both overwrite it, and the
     * click and close handlers read it at the moment they fire.
     */
    public SAAllianceAdData adData2 = null;
    /**
     * Decoded image of the current ad; showAd treats null as no fill even when the GIF path is
     * used for display.
     */
    public Bitmap adBitmap = null;
    /**
     * Price of the last processed ad, "-1" when that ad had none, and empty before any response.
     */
    public String price = "";

    public LinearLayout textLayout = null;
    public RelativeLayout infoLayout = null;
    public RelativeLayout placeholderLayout = null;
    public TextView titleView = null;
    public TextView descView = null;
    public TextView agreementText;

    public View adView;
    public ViewGroup adContainer;

    /**
     * Holds the request start in milliseconds until an image load ends; after that it holds the
     * elapsed time instead.
     */
    public long loadStartTime = 0;

    /**
     * Local path of the downloaded GIF. It stays empty until the download succeeds, and the attach
     * handler tests its length to know whether to load it.
     */
    public String gifPath = "";

    /**
     * Milliseconds counted by the poll handler. It grows by 100 per check, even though the first
     * check comes after only 50 ms.
     */
    public int retryElapsed = 0;

    /**
     * Keeps the show report to one per instance rather than one per attach.
     */
    public boolean showReported = false;

    /**
     * Registers this instance as the holder's owner and sends the request immediately, so loading
     * begins before any container is attached.
     */
    public ExpressFeedAd(int adType, WeakReference<Activity> activity, ViewGroup nativeAdContainer, AdSlot2 adSlot, BannerAdCallback adListener, AdHolder adHolder) {
        super(adType, activity, "", "", nativeAdContainer, adSlot, adListener,null, adHolder);
        adHolder.owner = this;
        requestAd(adSlot);
    }

    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN_MR1)
    @Override
    public void attachToContainer(ViewGroup container) {
        // Keeps the container for the poll handler and starts polling after 50 ms; the view is
        // added only once the image has loaded.
        super.attachToContainer(container);
        adContainer = container;
        // 开始轮询检测素材加载状态
        pollHandler.sendEmptyMessageDelayed(0, 50);
    }

    /**
     * 处理广告业务
     */
    public final void showAd() {

        // 获取广告数据
        if (adData2 != null && CurrentActivityFinder.resolveActivity(activityRef) != null) {

            // adData2 was set by loadMaterialImage just before this call, so the bitmap and the ad
            // read here belong together.
            int restype = adData2.getRestype();
            Material material = adData2.getMaterial();

            // 动态创建布局视图
            View adView = createTemplateView(material.getTempid(), restype, material);

            // 加载完成后的逻辑
            if (adView != null && adBitmap != null) {

                GestureDetector gestureDetector = new GestureDetector(new TouchGestureListener());

                adView.setOnTouchListener(new View.OnTouchListener() {
                    @Override
                    public boolean onTouch(View v, MotionEvent event) {

                        // Every touch is fed to the detector, but returning false leaves the event
                        // unconsumed, so the click listener below still fires.
                        gestureDetector.onTouchEvent(event);
                        return false;
                    }
                });

                adView.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
                    @Override
                    public void onViewAttachedToWindow(View v) {

                        // gifPath is only filled in when the GIF download succeeds. If the view
                        // attaches before that, the download's end loads the GIF.
                        if (gifPath.length() > 0){
                            Glide.with(activityRef.get())
                                    .load(gifPath)
                                    .into(mainImage);
                        }

                        LogHelper.debug(ExpressFeedAd.this, "nm banner ad attach window, v: " + v + "; ad: " + adListener2 + "; listener: " + (adListener2 == null ? null : adListener2.getListener()));

                        // The show is reported on the first attach only; attaching the same view
                        // again does not count it again.
                        if (showReported) {
                            return;
                        }
                        showReported = true;
                        if (null != adListener2 && null != adListener2.getListener()) {
                            adListener2.getListener().onAdShow();
                        }
                        // The monitor report and event track share the show guard with onAdShow,
                        // so all three run together once.
                        reportPaMonitor("","", adData2);

                        AdEventTracker.getInstance().track(7, 1, 0, String.valueOf(System.currentTimeMillis()), adData2);
                    }

                    @Override
                    public void onViewDetachedFromWindow(View v) {
                    }
                });
                // In the GIF branch the bitmap is never set on mainImage. The GIF is loaded into
                // it by Glide on attach, or when the download ends.
                if (mainImage != null) {

                    // Only a case-sensitive ".gif" suffix picks the download branch; any other
                    // URL, including ".GIF", shows adBitmap directly.
                    if (material.getAdm().endsWith(".gif") && activityRef != null) {

                        FileDownloader.getInstance().download(activityRef.get(), material.getAdm(), "aaaccc", new FileDownloader.DownloadCallback() {
                            @Override
                            public void onProgress(int progress) {
                            }
                            @Override
                            @SuppressLint("SdCardPath")
                            public void onSuccess(File file) {
                                String absolutePath = file.getAbsolutePath(); // 获取文件的绝对路径，你可以用此路径进行后续操作
                                // The downloader hands back the saved aaaccc.gif file itself.
                                gifPath = absolutePath;
                                // A view that attached before the download ended shows the GIF
                                // now; one not yet attached runs this when it attaches.
                                mainImage.post(() -> Glide.with(activityRef.get()).load(gifPath).into(mainImage));
                            }

                            @Override
                            public void onError(Exception e) {
                                // A failed download is only logged and gifPath stays empty, so
                                // mainImage receives no image from this code.
                                Log.e("DownloadUtil", "文件下载失败" + e);

                            }
                        });

                    } else {
                        mainImage.setImageBitmap(adBitmap);
                    }

                    String desc = material.getDesc();
                    String title = material.getTitle();
                    // The text area is revealed when at least one of title or description is
                    // non-empty, and only the non-empty ones are written.
                    if ((desc != null && desc.length() != 0) || (title != null && title.length() != 0)) {
                        placeholderLayout.setVisibility(View.GONE);
                        infoLayout.setVisibility(View.VISIBLE);
                        textLayout.setVisibility(View.VISIBLE);

                        if (title != null && title.length() != 0) {
                            titleView.setText(title);
                        }
                        if (desc != null && desc.length() != 0) {
                            descView.setText(desc);
                        }
                    }

                    // The location is read before showInContainer adds this new view to any
                    // container. It is stored in static AdSlot2 fields shared by every ad
                    // instance.
                    int[] location = new int[2];
                    adView.getLocationInWindow(location);
                    int x = location[0];
                    int y = location[1];

                    // Fixed gesture timing strings, plus the show time that the click handlers
                    // later subtract from.
                    AdSlot2.gestureDelay = "500";
                    AdSlot2.gestureInterval = "100";
                    AdSlot2.touchX = x + "";
                    AdSlot2.touchY = y + "";
                    AdSlot2.touchStartTime = System.currentTimeMillis();

                    Log.e("myGestureListenerAdPara", AdSlot2.gestureDelay + "   " + AdSlot2.gestureInterval);
                    Log.e("myGestureListenerAdPara", AdSlot2.touchX + "   " + AdSlot2.touchY);
                }

                // The close and dislike icons have the same effect: onAdClose on the listener and
                // the same close event track.
                if (closeIcon != null) {
                    closeIcon.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // 广告关闭
                            if (adListener2 != null && adListener2.getListener() != null) {
                                adListener2.getListener().onAdClose();
                            }
                            AdEventTracker.getInstance().track(8, 1, 2, String.valueOf(System.currentTimeMillis()), adData2);
                        }
                    });
                }

                if (dislikeIcon != null) {
                    dislikeIcon.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // 广告关闭
                            if (adListener2 != null && adListener2.getListener() != null) {
                                adListener2.getListener().onAdClose();
                            }
                            AdEventTracker.getInstance().track(8, 1, 2, String.valueOf(System.currentTimeMillis()), adData2);
                        }
                    });
                }

                adView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        // 广告被点击了
                        if (adListener2 != null && adListener2.getListener() != null) {
                            adListener2.getListener().onAdClick();
                        }

                        long clickTime = System.currentTimeMillis();
                        AdSlot2.clickTime = clickTime + "";
                        // Whole seconds since touchStartTime, truncated: a click 2,500 ms after
                        // showAd stored the time gives "2".
                        AdSlot2.clickDuration = (int) ((clickTime - AdSlot2.touchStartTime) / 1000) + "";

                        // material is the one captured when this view was built, while adData2 is
                        // read when the click happens.
                        onMaterialClick(material, adData2);
                    }
                });
                // Stored only on success; on the no-fill paths the previous adView, null at first,
                // is kept.
                this.adView = adView;
            } else {
                dispatchError(100005, "无填充");
            }
        } else {
            dispatchError(100005, "无填充");
        }
    }

    /**
     * Runs on the main thread. The first check comes 50 ms after attach and each later one 100 ms
     * after the previous, while retryElapsed adds 100 per check. The 30th check, about 2,950 ms
     * after attach, therefore reports the timeout.
     */
    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN_MR1)
    public Handler pollHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {

            if (Looper.myLooper() == null) {
                Looper.prepare();
            }
            super.handleMessage(msg);

            // Loaded does not guarantee a view: if showAd built none, showInContainer reports a
            // show failure. registerLifeCycle runs in either case.
            if (resourceLoaded) {
                showInContainer(adContainer);
                registerLifeCycle();
                return;
            }
            retryElapsed += 100;
            if (retryElapsed >= 3000) {
                notifyLoadError("素材加载超时");
                return;
            }
            pollHandler.sendEmptyMessageDelayed(0, 100);
        }
    };

    /**
     * 请求广告
     *
     * @param adSlot
     */
    public final void requestAd(AdSlot2 adSlot) {
        // Records the start time before sending, so the fill and image timings logged later are
        // measured from here.
        LogHelper.info(this, "LocalAdType:" + adType + " appId:" + DeviceUtil.getCustomVersion() + " posId: " + adSlot.getPosId());
        // 广告请求开始时间
        loadStartTime = System.currentTimeMillis();

        // 请求广告
        new AdRequestAction(adSlot, adType, 0, new AdRequestCallback() {
            @Override
            public void onFailed(int code, String message) {

                LogHelper.error(ExpressFeedAd.this, "没填充或广告加载失败: code:" + code + " message:" + message);
                // Request failures are passed on with the request's own code and message.
                dispatchError(code, message);
            }

            @Override
            public void onSuccess(Object data) {
                // The payload is cast here, before handleEngineData and outside its try block.
                handleEngineData((SAAllianceEngineData) data);
            }

            // Each ad in the list overwrites adData2, price and adListener2, and notifyAdLoad and an
            // image load run for every ad. Each image load makes its own ad current again.
            public void handleEngineData(SAAllianceEngineData data) {
                try {
                    // Null data, a null list and an empty list each end in error 100005; a null
                    // list passes the server message instead of the fixed text.
                    if (data == null) {
                        LogHelper.error(ExpressFeedAd.this, "data:");
                        dispatchError(100005, "无填充");
                    } else {
                        List<SAAllianceAdData> adList = data.getData();
                        if (adList == null) {
                            String errmsg = data.getMessage();
                            dispatchError(100005, errmsg);
                        } else if (adList.size() > 0 && !data.getData().isEmpty() && data.getData() != null) {
                            for (SAAllianceAdData adData : adList) {
                                ExpressFeedAd.this.adData2 = adData;
                                ExpressFeedAd.this.price = adData.getPrice();
                                // A missing price becomes "-1", so getPrice never returns null
                                // after an ad has been processed.
                                if (ExpressFeedAd.this.price == null) {
                                    ExpressFeedAd.this.price = "-1";
                                }
                                adListener2 = new BannerAdView();

                                // notifyAdLoad runs before the image is fetched, so the host hears
                                // of the load while no view exists yet.
                                notifyAdLoad(adListener2);

                                Log.e("ADallianceLogXX", "NMExpressFeedAdImpl   设置监听 新填充耗时： " + (System.currentTimeMillis() - loadStartTime));
                                // Image loads run independently per ad; whichever succeeds makes
                                // its own ad current and rebuilds the view.
                                loadMaterialImage(adData);
                            }
                        } else {
                            LogHelper.error(ExpressFeedAd.this, "data is null:");
                            dispatchError(100005, "无填充");
                        }
                    }
                } catch (Exception e) {
                    LogHelper.error(ExpressFeedAd.this, "e:" + e);
                    dispatchError(100005, "无填充");
                }
            }
        }).execute();
    }

    /**
     * 获取图片
     *
     * @param nmBanner
     */
    public void loadMaterialImage(SAAllianceAdData nmBanner) {
        // Fetches material.getAdm() as a bitmap even for GIF URLs, because showAd requires a
        // bitmap before it builds any view.
        Material material = nmBanner.getMaterial();
        ImageLoader.getInstance().loadWithListener(material.getAdm(), new ImageLoader.ImageLoadListener() {
            @Override
            public void onSuccess(String imgUrl, Bitmap bitmap) {

                // The bitmap must be stored before showAd runs, because showAd treats a null
                // bitmap as no fill. The ad it belongs to is made current with it, so showAd pairs
                // this bitmap with that ad's texts and click target.
                adBitmap = bitmap;
                adData2 = nmBanner;
                showAd();

                // Gives the view built by showAd to the current BannerAdView; if showAd failed,
                // adView keeps its previous value.
                adListener2.view = adView;

                // Marked loaded even when showAd produced no view, so the poll then fails through
                // showInContainer's checks rather than by timeout.
                markResourceLoaded();

                // From here on loadStartTime holds a duration, not a start time.
                loadStartTime = (System.currentTimeMillis() - loadStartTime);
                Log.e("ADallianceLogXX", "NMExpressFeedAdImpl   设置监听 旧填充耗时： " + loadStartTime);
            }

            @Override
            public void onFailure(String imgUrl, Exception e) {

                // Failure only records timing and dispatches nothing, so an attached container
                // waits for the poll timeout.
                loadStartTime = (System.currentTimeMillis() - loadStartTime);
                Log.e("ADallianceLogXX", "NMExpressFeedAdImpl   设置监听 旧填充耗时： " + loadStartTime);
            }
        });
    }

    /**
     * 点击时间处理
     *
     * @param link
     */
    public final void openLandingPage(String link) {

        // Needs a live activity both to build the Intent and to start it; the activity is resolved
        // again at each use.
        if (CurrentActivityFinder.resolveActivity(activityRef) == null) {
            return;
        }

        // A throwaway ad whose material carries only the landing link, passed to the web view
        // under the extra key extra_name_land_page_ad_data.
        SAAllianceAdData adData = new SAAllianceAdData(null);
        adData.material = new Material(null);
        adData.material.setLdp(link);
        Intent intent = new Intent(CurrentActivityFinder.resolveActivity(activityRef), SAAllianceWebViewActivity.class);

        intent.putExtra("extra_name_land_page_ad_data", adData);
        CurrentActivityFinder.resolveActivity(activityRef).startActivity(intent);
    }

    /**
     * Returns the price of the last ad processed, so with several ads in one response it belongs
     * to the final one in the list.
     */
    public String getPrice() {
        return price;
    }

    /**
     * 动态创建模板视图
     *
     * @param tempId
     * @param restype
     * @param material
     * @return
     */
    public final View createTemplateView(String tempId, int restype, Material material) {

        // tempId only gates creation: any non-empty id gets the same express_feed_ad layout, and
        // it is otherwise only logged.
        if (TextUtils.isEmpty(tempId)) {
            return null;
        }

        if (CurrentActivityFinder.resolveActivity(activityRef) == null) {
            return null;
        }

        LogHelper.error("ADallianceLog", "tempId  " + tempId);

        // Inflated with no parent, so the root's XML layout params are not applied until the view
        // is added to a container.
        View templateView = LayoutInflater.from(CurrentActivityFinder.resolveActivity(activityRef)).inflate(R.layout.express_feed_ad, null, false);

        if (templateView == null) {
            return null;
        }

        // 注册ID
        mainImage = templateView.findViewById(R.id.main_image);
        closeIcon = templateView.findViewById(R.id.close_icon);
        dislikeIcon = templateView.findViewById(R.id.dislike_icon);
        logoImage = templateView.findViewById(R.id.logo_image);
        brandIcon = templateView.findViewById(R.id.brand_icon);
        textLayout = templateView.findViewById(R.id.text_layout);
        infoLayout = templateView.findViewById(R.id.info_layout);
        placeholderLayout = templateView.findViewById(R.id.placeholder_layout);
        titleView = templateView.findViewById(R.id.title_view);
        descView = templateView.findViewById(R.id.desc_view);
        agreementText = templateView.findViewById(R.id.agreement_text);

        //添加按钮和三行文本的总布局
        RelativeLayout totalLayout = templateView.findViewById(R.id.total_layout);
        Button downloadButton = templateView.findViewById(R.id.download_button);

        // ldptype 1 wires the download button and the app info line; any other value hides both.
        int ldptype = material.getLdptype();
        if (ldptype == 1) {

            // The button and info line are wired only when the template has both agreementText and
            // totalLayout.
            if (agreementText != null && totalLayout != null) {
                // 设置文本下载按钮的点击跳转
                if (downloadButton != null) {
                    // The download button reports a click exactly as a tap on the ad view does.
                    downloadButton.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {

                            // 广告被点击了
                            if (adListener2 != null && adListener2.getListener() != null) {
                                adListener2.getListener().onAdClick();
                            }

                            long clickTime = System.currentTimeMillis();
                            AdSlot2.clickTime = clickTime + "";
                            AdSlot2.clickDuration = (int) ((clickTime - AdSlot2.touchStartTime) / 1000) + "";

                            onMaterialClick(material, adData2);

                        }
                    });
                }

                // 确保相关数据不为空
                boolean isAvailableInfo = !(StringUtil.isEmpty(material.getApkname())
                                && StringUtil.isEmpty(material.getappPublisher())
                                && StringUtil.isEmpty(material.getversionName())
                                && StringUtil.isEmpty(material.getappIntro())
                                && StringUtil.isEmpty(material.getpermissionUrl())
                                && StringUtil.isEmpty(material.getprivacyUrl()));
                // True when at least one of the six app fields is non-empty. The intro, permission
                // and privacy URLs count here even though they are never shown as text.
                if (isAvailableInfo) {

                    String apkName = "";
                    String version = "";
                    String publisher = "";
                    String functionNote = "";
                    String permissions = "";
                    String privacy = "";

                    // 应用名称
                    if (material.getApkname() != null && material.getApkname().length() > 0) {
                        apkName = "应用名称: " + material.getApkname();
                    }
                    // 应用版本
                    if (material.getversionName() != null && material.getversionName().length() > 0) {
                        version = " | 应用版本: " + material.getversionName();
                    }
                    // 开发者
                    if (material.getappPublisher() != null && material.getappPublisher().length() > 0) {
                        publisher = " | 开发者: " + material.getappPublisher();
                    }
                    // 功能列表，前面的信息过长时不换行
                    if ((apkName + version + publisher).length() > 25) {
                        // Worked example: name Demo gives "应用名称: Demo" (10 chars) and version 1.0
                        // gives " | 应用版本: 1.0" (12 chars). The total of 22 is not over 25, so the
                        // function label starts a new line; a longer prefix keeps it on the same
                        // line.
                        functionNote = " | 功能列表";
                    } else {
                        functionNote = "\n功能列表";
                    }
                    // 权限
                    permissions = " | 隐私权限";
                    // 隐私协议
                    privacy = " | 隐私协议";

                    // 拼接成最终字符串
                    String finalStr = apkName + version + publisher + functionNote + permissions + privacy;
                    // The permission and privacy labels are always appended, even when their URLs
                    // are empty.
                    SpannableString spannableString = new SpannableString(finalStr);

                    // Each span opens one material URL through openLandingPage. Because
                    // updateDrawState does not call super, neither the underline nor the link
                    // color is applied, and the shadow is cleared.
                    ClickableSpan clickSpan1 = new ClickableSpan() {
                        @Override
                        public void onClick(@NonNull View widget) {
                            TextView tv = (TextView) widget;
                            // A transparent highlight keeps the tap from leaving a colored
                            // selection on the text.
                            tv.setHighlightColor(Color.TRANSPARENT);
                            openLandingPage(material.getappIntro());
                            Log.e("ADallianceLogXX", "span1 span1 span1 span1 span1 ");
                        }

                        @Override
                        public void updateDrawState(@NonNull TextPaint ds) {
                            ds.setUnderlineText(false);
                            ds.clearShadowLayer();
                        }
                    };

                    ClickableSpan clickSpan2 = new ClickableSpan() {
                        @Override
                        public void onClick(@NonNull View widget) {
                            TextView tv = (TextView) widget;
                            tv.setHighlightColor(Color.TRANSPARENT);
                            openLandingPage(material.getpermissionUrl());
                            Log.e("ADallianceLogXX", "span2 span1 span1 span1 span1 ");
                        }

                        @Override
                        public void updateDrawState(@NonNull TextPaint ds) {
                            ds.setUnderlineText(false);
                            ds.clearShadowLayer();
                        }
                    };

                    ClickableSpan clickSpan3 = new ClickableSpan() {
                        @Override
                        public void onClick(@NonNull View widget) {
                            TextView tv = (TextView) widget;
                            tv.setHighlightColor(Color.TRANSPARENT);
                            openLandingPage(material.getprivacyUrl());
                            Log.e("ADallianceLogXX", "span3 span1 span1 span1 span1 ");
                        }

                        @Override
                        public void updateDrawState(@NonNull TextPaint ds) {
                            ds.setUnderlineText(false);
                            ds.clearShadowLayer();
                        }
                    };

                    // Each span covers its label, including the leading separator or newline.
                    // Continuing the example, the 41-character string gets function [22,27),
                    // permissions [27,34) and privacy [34,41).
                    spannableString.setSpan(clickSpan1, 0 + apkName.length() + version.length() + publisher.length(), 0 + apkName.length() + version.length() + publisher.length() + functionNote.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
                    spannableString.setSpan(clickSpan2, 0 + apkName.length() + version.length() + publisher.length() + functionNote.length(), 0 + apkName.length() + version.length() + publisher.length() + functionNote.length() + permissions.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
                    spannableString.setSpan(clickSpan3, 0 + apkName.length() + version.length() + publisher.length() + functionNote.length() + permissions.length(), 0 + apkName.length() + version.length() + publisher.length() + functionNote.length() + permissions.length() + privacy.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);

                    // Taps on the text reach the ClickableSpans only through LinkMovementMethod.
                    agreementText.setMovementMethod(LinkMovementMethod.getInstance());

                    // 设置 SpannableString
                    agreementText.setText(spannableString);

                    // totalLayout is made visible only here, when app info is available.
                    totalLayout.setVisibility(View.VISIBLE);
                }

            }

        }else if (ldptype != 1) {
            // Non-download ads get neither the info line nor the button.
            if (agreementText != null) {
                agreementText.setVisibility(View.GONE);
            }
            if (downloadButton != null) {
                downloadButton.setVisibility(View.GONE);
            }
        }

        // 给图片设置资源
        if (AdTypeUtil.isTypeOne(restype)) {
            // 填充图片
            logoImage.setImageResource(R.drawable.ad_logo_type_one);
            brandIcon.setImageResource(R.drawable.ad_logo_type_one);
        } else if (AdTypeUtil.isTypeTwo(restype)) {
            // 填充图片
            logoImage.setImageResource(R.drawable.ad_logo_type_two);
            brandIcon.setImageResource(R.drawable.ad_logo_type_two);
        }

        // Returned even when restype matches neither logo type; such views keep the layout's own
        // logo images.
        return templateView;
    }

    /**
     * viewgroup容器
     *
     * @param container
     */
    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN_MR1)
    public final void showInContainer(ViewGroup container) {

        // All four must be present: the container from attachToContainer, the ad and bitmap from
        // loadMaterialImage, and the view from showAd.
        if (container == null || adData2 == null || adView == null || adBitmap == null) {

            notifyLoadError("Show failure");
            return;
        }

        // Clearing the container first leaves the ad view as its only child.
        container.removeAllViews();
        container.addView(adView);
    }

}
