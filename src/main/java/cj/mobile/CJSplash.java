/*
 * Runs one splash ad request across several ad networks and then shows the highest-priced fill.
 * loadAd resets the shared state and fetches a slot configuration, falling back to the last cached
 * response, and parseResponse then starts two lanes on the main looper: a waterfall list driven by
 * normalHandler and loadFromList, and a bidding list driven by bidHandler. Each lane launches at
 * most `concurrency` real requests per batch. Every per-network load stores a holder keyed by slot
 * id and reports to normalListener or bidListener, which count resolved entries, keep the best
 * price as winner and start the next batch once the current one has resolved. When both lanes are
 * done, the caller gets a single onLoad through wrapperListener, or onError carrying errorCode and
 * errorMessage. showAd renders the winner into a container and triggers biddingResult, which sends
 * win and loss notices.
 */
package cj.mobile;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.view.ViewGroup;

import cj.mobile.loader.BaiduSplashHolder;
import cj.mobile.loader.BaiduSplashListener;
import cj.mobile.loader.GdtSplashListener;
import cj.mobile.loader.WmSplashListener;
import cj.mobile.loader.BeiziSplashHolder;
import cj.mobile.loader.BeiziSplashListener;
import cj.mobile.loader.WmSplashHolder;
import cj.mobile.loader.SigmobSplashHolder;
import cj.mobile.loader.SigmobSplashListener;
import cj.mobile.loader.GdtSplashHolder;
import cj.mobile.loader.KsSplashHolder;
import cj.mobile.loader.SupplySplashLoader;
import cj.mobile.loader.KsSplashListener;
import cj.mobile.loader.YtSplashHolder;
import cj.mobile.loader.YtSplashListener;
import cj.mobile.loader.CsjSplashHolder;
import cj.mobile.loader.ZySplashHolder;
import cj.mobile.loader.ZySplashListener;
import cj.mobile.loader.QmSplashHolder;
import cj.mobile.loader.QmLoadListener;
import cj.mobile.loader.CsjSplashListener;
import cj.mobile.loader.QmShowListener;
import cj.mobile.supply.ViewSplashHolder;
import cj.mobile.supply.ViewLayoutListener;
import cj.mobile.util.AppUtil;
import cj.mobile.listener.CJSplashListener;
import cj.mobile.core.AdSdkConfig;
import cj.mobile.core.AdHttpCallback;
import cj.mobile.core.AdReporter;
import cj.mobile.core.AdLog;
import cj.mobile.core.AdLoadListener;
import cj.mobile.helper.CommonUtil;

import com.seldenix.ssp.ad.api.u8b76u8b76u8b76u99abu99ab;
import com.seldenix.ssp.ad.api.u98ddu6dfcu6dfcu9f98u9c7bu6724u9ea4u6dfcu9c7b;
import com.baidu.mobads.sdk.api.RequestParameters;
import com.baidu.mobads.sdk.api.SplashAd;
import com.beizi.fusion.d.b;
import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.hailiang.advlib.api.AiClkAdManager;
import com.hailiang.advlib.core.AdRequestParam;
import com.hailiang.advlib.core.IMultiAdRequest;
import com.kwad.sdk.api.KsAdSDK;
import com.kwad.sdk.api.KsScene;
import com.alratec.group.u9f98u9c7bu6724;
import com.qq.e.ads.splash.SplashAD;
import com.sigmob.windad.Splash.WindSplashAD;
import com.sigmob.windad.Splash.WindSplashAdRequest;
import com.windmill.sdk.splash.WMSplashAd;
import com.windmill.sdk.splash.WMSplashAdRequest;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * All load and show state lives in public mutable fields that the handlers, listener objects and
 * load methods below read and write directly, so a new loadAd has to reset them before any
 * callback runs.
 */
public class CJSplash {
    public String advertId;
    public CJSplashListener listener;
    public Activity activity;
    /**
     * Width and height are passed to Baidu after AppUtil.toPx, and to csj, yt and the "bid"
     * platform as they are.
     */
    public int width;
    public int height;
    //总的条数
    public int normalCount;
    //竞价
    public int bidCount;
    //已经被赋值的条数
    public int threshold;
    /**
     * Counts waterfall entries that have resolved, including entries skipped without a request and
     * the synchronous failure in loadQm; it is compared with threshold to detect a finished batch
     * and with normalCount to detect a finished list.
     */
    public int normalLoaded;
    /**
     * Plays the same role for the bid list, where it is compared with bidIndex and bidCount.
     */
    public int bidLoaded;
    /**
     * Caps the number of real requests per batch; parseResponse overwrites it from "con" and puts
     * back 6 when that value is below 1.
     */
    public int concurrency = 6;
    /**
     * Read from "fp"; when it is at least 1, an exhausted waterfall starts the supply loader once
     * before reporting failure.
     */
    public int fillCount;
    /**
     * Keeps loadSupply to at most one run per loadAd.
     */
    public boolean supplyTriggered;
    /**
     * Created lazily by loadSupply and reused afterwards; showAd reads its viewHolder when the
     * winner is "sup".
     */
    public SupplySplashLoader supplyLoader;
    /**
     * showStarted and showPending are set together by showAd, biddingResult needs both, and loadAd
     * clears them.
     */
    public boolean showStarted;
    public boolean showPending;
    public boolean biddingReported;
    /**
     * errorCode and errorMessage hold the latest failure; every path that posts message 1 to a
     * handler writes them first, and the handler passes them to onError.
     */
    public String errorCode;
    public String errorMessage;
    /**
     * Holds the platform key of the best fill so far, and winnerId holds its slot id, which is the
     * key into that platform's holder map; "" means no fill, and "destory" is what destroy writes,
     * which showAd and isValid treat as unusable.
     */
    public String winner;
    public String winnerId;
    /**
     * lastWinner, lastWinnerId, lastPrice and lastWinnerBidding record the leader that was
     * displaced when the current winner took the lead; lastPrice is the figure biddingResult hands
     * to the winner.
     */
    public String lastWinner;
    public String lastWinnerId;
    /**
     * True when the current winner came from bidListener and false when it came from
     * normalListener; GDT losers receive it in biddingResult.
     */
    public boolean winnerBidding;
    public boolean lastWinnerBidding;
    public int lastPrice;
    /**
     * Every network listener and the supply loader get this wrapper instead of the caller's
     * listener, so each callback is null-checked against listener and onLoad can be held back
     * until both lanes finish.
     */
    public CJSplashListener wrapperListener = new CJSplashListener() {
        @Override
        public void onError(String code, String msg) {
            if (listener != null) {
                listener.onError(code, msg);
            }
        }

        @Override
        public void onShow() {
            if (listener != null) {
                listener.onShow();
            }
        }

        @Override
        public void onClick() {
            if (listener != null) {
                listener.onClick();
            }
        }

        @Override
        public void onClose() {
            if (listener != null) {
                listener.onClose();
            }
        }

        @Override
        public void onLoad() {
            // Passes only once every waterfall and bid entry has resolved, and earlier calls from
            // single listeners fall through. Example: with normalCount 3, bidCount 2, normalLoaded
            // 3 and bidLoaded 1, nothing happens until the last bid result arrives.
            if (bidLoaded >= bidCount && normalLoaded >= normalCount) {
                // timedOut also serves as the delivered flag: it is set right after the caller's
                // onLoad, so a repeat call from the other lane stops here.
                if (timedOut) {
                    return;
                }
                // bestPrice stays -1 when nothing filled; in that case the failure goes out
                // through the handlers' message 1 instead.
                if (bestPrice < 0) {
                    return;
                }
                AdLog.debug("splash", "onLoad");
                if (listener != null) {
                    listener.onLoad();
                    // The flag is set only when a listener is attached, so with a null listener
                    // later calls keep reaching this point.
                    timedOut = true;
                }
            }
        }
    };
    /**
     * dataList is the waterfall ("data") and bidList the bidding list ("bid") from the config
     * response; entries carry plat, id, sort and, for ks, token.
     */
    public JSONArray dataList;
    public JSONArray bidList;

    /**
     * The holder maps are keyed by trimmed slot id, so a repeated slot id reuses its holder;
     * biddingResult and showAd look holders up by winnerId.
     */
    public Map<String, CsjSplashHolder> csjHolders = new HashMap<>();
    public Map<String, GdtSplashHolder> gdtHolders = new HashMap<>();
    public Map<String, KsSplashHolder> ksHolders = new HashMap<>();
    public Map<String, SigmobSplashHolder> sigHolders = new HashMap<>();
    public Map<String, BaiduSplashHolder> baiduHolders = new HashMap<>();
    public Map<String, WmSplashHolder> wmHolders = new HashMap<>();
    public Map<String, ZySplashHolder> zyHolders = new HashMap<>();
    public Map<String, QmSplashHolder> qmHolders = new HashMap<>();
    public Map<String, BeiziSplashHolder> beiziHolders = new HashMap<>();
    public Map<String, YtSplashHolder> ytHolders = new HashMap<>();
    /**
     * The highest price reported by any successful load, with -1 meaning no fill yet; in
     * loadFromList it also works as a cutoff for waterfall entries.
     */
    public int bestPrice = -1;
    /**
     * Written by onAdType in either listener and returned by getAdType.
     */
    public String adType = "";
    /**
     * Comes from the response's rId for a live response, or is a freshly created id when the cache
     * is replayed; every load and report call is tagged with it.
     */
    public String requestId;
    /**
     * Index of the next bid entry to launch, one past the last launched entry after a batch; it is
     * the bid-lane counterpart of threshold.
     */
    public int bidIndex;
    /**
     * normalFinished and bidFinished are set by message 1 on their own handler, and the error
     * reaches the caller only once both are true.
     */
    public boolean normalFinished;
    public boolean bidFinished;
    public boolean timedOut;
    /**
     * Runs on the main looper; message 2 launches the next waterfall batch and message 1 marks the
     * waterfall finished.
     */
    public Handler normalHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                // threshold points one past the last launched entry, so the next batch resumes
                // exactly where the previous one stopped.
                case 2:
                    int num = threshold;
                    loadFromList(dataList, num);
                    break;
                case 1:
                    normalFinished = true;
                    // Reports the error only when the bid lane has also finished and onLoad has
                    // not been delivered; biddingResult does nothing here unless a show has
                    // already started and not been reported.
                    if (bidFinished && normalFinished && !timedOut) {
                        biddingResult();
                        AdReporter.reportResult(activity, advertId, requestId);
                        wrapperListener.onError(errorCode, errorMessage);
                    }
                    break;
            }
        }
    };
    /**
     * Works like normalHandler for the bid lane: message 2 launches the next batch from bidIndex
     * and message 1 marks the bid lane finished.
     */
    public Handler bidHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 2:
                    JSONArray ary = bidList;
                    int num = bidIndex;
                    // If the activity is finishing or destroyed, nothing is loaded and message 1
                    // is posted with CJ-10006.
                    if (activity != null && !activity.isFinishing() && !activity.isDestroyed()) {
                        int count = 0;
                        for (int i = num; i < bidCount; i++) {
                            JSONObject tIdObj = ary.optJSONObject(i);
                            // bidIndex is advanced before the request starts, so a callback that
                            // arrives during this loop compares bidLoaded with an index that
                            // already includes this entry.
                            bidIndex = i + 1;
                            String plat = tIdObj.optString("plat");
                            int sort = tIdObj.optInt("sort");
                            String id = tIdObj.optString("id");
                            // Keeps only the text before the first "-", so "gdt-2" is handled as
                            // "gdt"; a "-" at index 0 leaves the string unchanged.
                            if (plat.indexOf("-") > 0) {
                                plat = plat.substring(0, plat.indexOf("-"));
                            }
                            String token = tIdObj.optString("token");
                            // Bidding handles as, gdt, sig, yt, bd, ks and qm; csj, zy and bid
                            // entries fall to the default case and count as resolved.
                            switch (plat) {
                                case "as":
                                    // An empty id or an uninitialized platform counts the entry as
                                    // resolved (bidLoaded) and as skipped (count) without sending
                                    // a request.
                                    if (TextUtils.isEmpty(id) || !AdSdkConfig.asInit) {
                                        bidLoaded++;
                                        count++;
                                        CommonUtil.logPlat("splash----", plat, "未初始化，跳过");
                                        break;
                                    }
                                    loadBeizi(id.trim(), sort, true, bidListener);
                                    break;

                                case "gdt":
                                    //广点通
                                    if (TextUtils.isEmpty(id) || !AdSdkConfig.gdtInit) {
                                        bidLoaded++;
                                        count++;
                                        CommonUtil.logPlat("splash----", plat, "未初始化，跳过");
                                        break;
                                    }
                                    loadGdt(id.trim(), sort, true, bidListener);
                                    break;

                                case "sig":
                                    if (TextUtils.isEmpty(id) || !AdSdkConfig.sigInit) {
                                        bidLoaded++;
                                        count++;
                                        CommonUtil.logPlat("splash----", plat, "未初始化，跳过");
                                        break;
                                    }
                                    loadSigmob(id.trim(), sort, true, bidListener);
                                    break;

                                case "yt":
                                    if (TextUtils.isEmpty(id) || !AdSdkConfig.ytInit) {
                                        bidLoaded++;
                                        count++;
                                        CommonUtil.logPlat("splash----", plat, "未初始化，跳过");
                                        break;
                                    }
                                    loadYt(id.trim(), sort, true, bidListener);
                                    break;

                                case "bd":
                                    if (TextUtils.isEmpty(id) || !AdSdkConfig.bdInit) {
                                        bidLoaded++;
                                        count++;
                                        CommonUtil.logPlat("splash----", plat, "未初始化，跳过");
                                        break;
                                    }
                                    loadBaidu(id.trim(), sort, true, bidListener);
                                    break;

                                case "ks":
                                    if (TextUtils.isEmpty(id) || !AdSdkConfig.ksInit) {
                                        bidLoaded++;
                                        count++;
                                        CommonUtil.logPlat("splash----", plat, "未初始化，跳过");
                                        break;
                                    }
                                    loadKs(id.trim(), token, sort, true, bidListener);
                                    break;

                                case "qm":
                                    if (TextUtils.isEmpty(id) || !AdSdkConfig.qmInit) {
                                        bidLoaded++;
                                        count++;
                                        CommonUtil.logPlat("splash----", plat, "未初始化，跳过");
                                        break;
                                    }
                                    loadQm(id.trim(), sort, true, bidListener);
                                    break;

                                // Unknown platforms are counted like skipped ones, so they never
                                // hold up completion.
                                default:
                                    bidLoaded++;
                                    count++;
                                    CommonUtil.logPlat("splash----", plat, "不在正规渠道内，请联系广告商且提供log日志");
                                    break;
                            }

                            //并发判断
                            if ((bidIndex - num >= count + concurrency || bidIndex == bidCount) && count < bidIndex - num) {
                                return;
                            }
                        }
                        // Reaching here means the loop ran off the end of the bid list without
                        // returning, which only happens when no request is still pending. That includes
                        // an empty list. A fill already found elsewhere suppresses the error.
                        if (bestPrice >= 0) {
                            return;
                        }
                        errorCode = "CJ-10004";
                        errorMessage = "广告填充失败，请稍后尝试~";
                        bidHandler.sendEmptyMessage(1);
                    } else {
                        errorCode = "CJ-10006";
                        errorMessage = "activity已被销毁，请确保activity保持活跃状态";
                        bidHandler.sendEmptyMessage(1);
                    }
                    break;
                case 1:
                    bidFinished = true;
                    // Unlike normalHandler, this branch checks bestPrice rather than timedOut, so
                    // here the error goes out only when no lane has a fill.
                    if (bidFinished && normalFinished && bestPrice < 0) {
                        biddingResult();
                        AdReporter.reportResult(activity, advertId, requestId);
                        wrapperListener.onError(errorCode, errorMessage);
                    }
                    break;
            }
        }
    };
    /**
     * Handles waterfall results: both callbacks count the entry as resolved, start the next batch
     * once every entry launched in the batch has resolved, and offer onLoad once the whole list
     * has.
     */
    public final AdLoadListener normalListener = new AdLoadListener() {
        @Override
        public void onSuccess(String plat, String slotId, int price) {
            normalLoaded++;
            AdLog.debug("load-success", plat + "-" + slotId);
            // The comparison is strict, so on a tie the earlier fill keeps the lead. Example: with
            // bestPrice -1, gdt fills at 300, giving lastPrice -1 and winner gdt; then ks fills at
            // 450, giving lastWinner gdt and lastPrice 300.
            if (price > bestPrice) {
                lastWinner = winner;
                lastPrice = bestPrice;
                lastWinnerBidding = winnerBidding;
                winnerBidding = false;
                lastWinnerId = winnerId;
                bestPrice = price;
                winner = plat;
                winnerId = slotId;
            }
            // threshold marks the end of the current batch, so this posts message 2 only after
            // every entry in the batch has resolved.
            if (normalLoaded >= threshold) {
                normalHandler.sendEmptyMessage(2);
            }
            if (normalLoaded >= normalCount) {
                wrapperListener.onLoad();
            }
        }

        // A failure counts as resolved, so a failed slot never stalls a batch or the final onLoad
        // check.
        @Override
        public void onError(String plat, String slotId) {
            normalLoaded++;
            if (normalLoaded >= threshold) {
                normalHandler.sendEmptyMessage(2);
            }
            if (normalLoaded >= normalCount) {
                wrapperListener.onLoad();
            }
        }

        @Override
        public void onAdType(int whichPlat) {
            // Turns the listener's platform code into the same short keys used in config entries;
            // any other code leaves adType unchanged.
            switch (whichPlat) {
                case 13:
                    adType = "csj";
                    break;

                case 16:
                    adType = "gdt";
                    break;

                case 9:
                    adType = "sig";
                    break;

                case 19:
                    adType = "ks";
                    break;

                case 27:
                    adType = "as";
                    break;

                case 21:
                    adType = "bd";
                    break;
            }
        }
    };
    /**
     * Mirrors normalListener for the bid lane: it counts into bidLoaded, compares with bidIndex to
     * resume bid batches and with bidCount to offer onLoad.
     */
    public final AdLoadListener bidListener = new AdLoadListener() {
        @Override
        public void onSuccess(String plat, String slotId, int price) {
            AdLog.debug("load-success", plat + "-" + slotId);
            bidLoaded++;
            if (price > bestPrice) {
                lastWinner = winner;
                lastPrice = bestPrice;
                lastWinnerBidding = winnerBidding;
                // Marks the leader as a bidding fill; normalListener sets the flag back to false
                // when a waterfall fill takes the lead.
                winnerBidding = true;
                lastWinnerId = winnerId;
                bestPrice = price;
                winner = plat;
                winnerId = slotId;
            }

            if (bidLoaded >= bidIndex) {
                bidHandler.sendEmptyMessage(2);
            }
            if (bidLoaded >= bidCount) {
                wrapperListener.onLoad();
            }
        }

        @Override
        public void onError(String plat, String slotId) {
            bidLoaded++;
            if (bidLoaded >= bidIndex) {
                bidHandler.sendEmptyMessage(2);
            }
            if (bidLoaded >= bidCount) {
                wrapperListener.onLoad();
            }
        }

        @Override
        public void onAdType(int whichPlat) {
            switch (whichPlat) {
                case 13:
                    adType = "csj";
                    break;

                case 16:
                    adType = "gdt";
                    break;

                case 9:
                    adType = "sig";
                    break;

                case 19:
                    adType = "ks";
                    break;

                case 27:
                    adType = "as";
                    break;

                case 21:
                    adType = "bd";
                    break;
            }
        }
    };

    /**
     * Loads a Baidu splash without displaying it, and showAd later shows it from baiduHolders. The
     * holder gets the slot id, request id, listener and sort value, and a 1500 ms timeout message
     * is queued before the request starts.
     */
    public final void loadBaidu(String slotId, int sort, boolean bidding, AdLoadListener adListener) {
        // isBidding is fixed when a holder is first created for a slot id; later calls with
        // another bidding flag keep the original value.
        if (baiduHolders.get(slotId) == null) {
            BaiduSplashHolder holder = new BaiduSplashHolder();
            holder.isBidding = bidding;
            baiduHolders.put(slotId, holder);
        }
        BaiduSplashHolder holder = baiduHolders.get(slotId);
        // The entry's sort value becomes the holder price, which is the bid floor for bidding
        // requests.
        holder.price = sort;
        Activity activity = this.activity;
        String advertId = this.advertId;
        String requestId = this.requestId;
        int adWidth = this.width;
        int adHeight = this.height;
        CJSplashListener splashListener = this.wrapperListener;
        holder.loadListener = adListener;
        holder.requestId = requestId;
        holder.slotId = slotId;
        holder.activity = activity;
        holder.adCount = 1;
        holder.adFormat = "splash";
        String sb = CommonUtil.build(new StringBuilder(), holder.adFormat, "-load");
        AdLog.debug(holder.isBidding ? CommonUtil.concat(sb, "-bidding") : sb, "bd-" + slotId);
        holder.isTimeout = Boolean.FALSE;
        Message message = new Message();
        message.obj = slotId;
        // The delayed message carries the slot id, so the holder's timeout handler can tell which
        // slot it belongs to.
        holder.timeoutHandler.sendMessageDelayed(message, 1500L);
        holder.adCode = "203";
        AdReporter.reportLoad("bd", slotId, requestId);
        // Width and height are converted with AppUtil.toPx before Baidu receives them; the other
        // extras are constant strings.
        RequestParameters.Builder builder = new RequestParameters.Builder()
                .setHeight(AppUtil.toPx(activity, adHeight))
                .setWidth(AppUtil.toPx(activity, adWidth)).addExtra("timeout", "3000").addExtra("fetchAd", "false")
                .addExtra("use_dialog_frame", "true");
        // Only bidding requests send the platform and price that showAd last saved for this
        // advertId, and only when a platform was saved.
        if (holder.isBidding && !AdSdkConfig.getLastPlat(holder.activity, advertId).equals("")) {
            String lastPlat = AdSdkConfig.getLastPlat(holder.activity, advertId);
            // the previously shown platform is passed as a numeric code
            builder.addCustExt("A", "" + (lastPlat.equals("csj") ? 1 : lastPlat.equals("bd") ? 2
                    : lastPlat.equals("gdt") ? 3 : lastPlat.equals("ks") ? 4 : 5));
            // "B" carries the price saved together with that platform.
            builder.addCustExt("B", "" + AdSdkConfig.getLastPrice(holder.activity, advertId));
        }
        (holder.splashAd = new SplashAd(activity.getApplicationContext(), slotId, builder.build(),
                new BaiduSplashListener(holder, slotId, requestId, adListener, splashListener, activity, advertId)))
                .setAppSid(AdSdkConfig.baiduAppSid);
        // Bidding requests use the sort value as the floor price, and waterfall requests set none.
        if (holder.isBidding) {
            holder.splashAd.setBidFloor(holder.price);
        }
        holder.splashAd.load();
    }

    /**
     * Loads a Beizi ("as") splash: it resets the holder's isTimeout, queues the 1500 ms timeout
     * message, and creates the SDK splash object with a 1500 ms timeout before calling loadAd;
     * showAd later calls show on it.
     */
    public final void loadBeizi(String slotId, int sort, boolean bidding, AdLoadListener adListener) {
        if (beiziHolders.get(slotId) == null) {
            BeiziSplashHolder holder = new BeiziSplashHolder();
            holder.isBidding = bidding;
            beiziHolders.put(slotId, holder);
        }
        BeiziSplashHolder holder = beiziHolders.get(slotId);
        holder.price = sort;
        Activity activity = this.activity;
        String advertId = this.advertId;
        String requestId = this.requestId;
        CJSplashListener splashListener = this.wrapperListener;
        b.a();
        b.a = AdSdkConfig.beiziAppId;
        holder.loadListener = adListener;
        holder.requestId = requestId;
        holder.adFormat = "splash";
        String sb = CommonUtil.build(new StringBuilder(), holder.adFormat, "-load");
        AdLog.debug(holder.isBidding ? CommonUtil.concat(sb, "-bidding") : sb, "as-" + slotId);
        AdReporter.reportLoad("as", slotId, requestId);
        holder.isTimeout = Boolean.FALSE;
        Message message = new Message();
        message.obj = slotId;
        holder.timeoutHandler.sendMessageDelayed(message, 1500L);
        (holder.splashAd = new com.beizi.fusion.SplashAd(activity, null, slotId,
                new BeiziSplashListener(holder, slotId, requestId, adListener, splashListener, activity, advertId),
                1500L)).loadAd();
    }

    /**
     * Loads a "qm" splash through AiClkAdManager, passing the slot id and a QmLoadListener built
     * from the holder and both listeners, after queuing a 1500 ms timeout message.
     */
    public final void loadQm(String slotId, int sort, boolean bidding, AdLoadListener adListener) {
        if (qmHolders.get(slotId) == null) {
            QmSplashHolder holder = new QmSplashHolder();
            holder.isBidding = bidding;
            qmHolders.put(slotId, holder);
        }
        QmSplashHolder holder = qmHolders.get(slotId);
        holder.price = sort;
        String advertId = this.advertId;
        String requestId = this.requestId;
        // The wrapper is stored on the holder as well as given to QmLoadListener.
        CJSplashListener splashListener = holder.splashListener = this.wrapperListener;
        holder.loadListener = adListener;
        holder.advertId = advertId;
        holder.slotId = slotId;
        holder.requestId = requestId;
        holder.adFormat = "splash";
        String sb = CommonUtil.build(new StringBuilder(), holder.adFormat, "-load");
        CommonUtil.logLoad("qm-", slotId, holder.isBidding ? CommonUtil.concat(sb, "-bidding") : sb);
        Message message = CommonUtil.newTimeoutMessage(false, holder.timeoutMap, slotId);
        message.obj = slotId;
        holder.adCode = "101";
        holder.timeoutHandler.sendMessageDelayed(message, 1500L);
        AdReporter.reportLoad("qm", slotId, requestId);
        IMultiAdRequest request = AiClkAdManager.getInstance().createAdRequest();
        AdRequestParam param = new AdRequestParam.Builder().adslotID(slotId).adType(6)
                .adLoadListener(new QmLoadListener(holder, slotId, requestId, adListener, splashListener)).build();
        // When the manager returns no request object, the slot fails at once: its timeout-map
        // entry is set to TRUE, the error is reported and logged, and adListener.onError runs
        // synchronously.
        if (request != null) {
            request.invokeADV(param);
        } else {
            holder.timeoutMap.put(slotId, Boolean.TRUE);
            AdReporter.reportError("qm", slotId, requestId, "IMultiAdRequest=null");
            AdLog.info(holder.adFormat, "qm-" + slotId + "-IMultiAdRequest=null");
            // This runs inside loadFromList's loop before its batch check, so normalLoaded may
            // already cover the whole batch there, which is why that check can recurse right away.
            adListener.onError("qm", slotId);
        }
    }

    /**
     * Loads a GDT splash with fetchAdOnly, so nothing is displayed yet; showAd later calls
     * showAd(container) on the stored SplashAD. Both the holder message and the SDK call use 1500
     * ms.
     */
    public final void loadGdt(String slotId, int sort, boolean bidding, AdLoadListener adListener) {
        if (gdtHolders.get(slotId) == null) {
            GdtSplashHolder holder = new GdtSplashHolder();
            holder.isBidding = bidding;
            gdtHolders.put(slotId, holder);
        }
        GdtSplashHolder holder = gdtHolders.get(slotId);
        holder.price = sort;
        Activity activity = this.activity;
        String advertId = this.advertId;
        String requestId = this.requestId;
        CJSplashListener splashListener = this.wrapperListener;
        AdReporter.reportLoad("gdt", slotId, requestId);
        holder.loadListener = adListener;
        holder.requestId = requestId;
        holder.slotId = slotId;
        holder.adCount = 1;
        holder.adFormat = "splash";
        String sb = CommonUtil.build(new StringBuilder(), holder.adFormat, "-load");
        CommonUtil.logLoad("gdt-", slotId, holder.isBidding ? CommonUtil.concat(sb, "-bidding") : sb);
        Message message = CommonUtil.newTimeoutMessage(false, holder.timeoutMap, slotId);
        message.obj = slotId;
        holder.timeoutHandler.sendMessageDelayed(message, 1500L);
        (holder.splashAd = new SplashAD(activity, slotId,
                new GdtSplashListener(holder, splashListener, slotId, requestId, adListener, activity, advertId),
                1500)).fetchAdOnly();
    }

    /**
     * Releases ad objects from earlier loads and sets winner to "destory", so showAd returns early
     * and isValid is false until a new fill replaces it. Sigmob, Baidu, qm, zy and yt objects get
     * their own release calls; gdt, csj, ks and wm references are only dropped.
     */
    public void destroy() {
        winner = "destory";
        for (Map.Entry<String, GdtSplashHolder> entry1 : gdtHolders.entrySet()) {
            GdtSplashHolder holder = entry1.getValue();
            if (holder.splashAd != null) {
                holder.splashAd = null;
            }
        }
        for (Map.Entry<String, CsjSplashHolder> entry1 : csjHolders.entrySet()) {
            CsjSplashHolder holder = entry1.getValue();
            if (holder.splashAd != null) {
                holder.splashAd = null;
            }
        }
        for (Map.Entry<String, KsSplashHolder> entry1 : ksHolders.entrySet()) {
            KsSplashHolder holder = entry1.getValue();
            if (holder.splashView != null) {
                holder.splashView = null;
            }
        }
        for (Map.Entry<String, SigmobSplashHolder> entry1 : sigHolders.entrySet()) {
            SigmobSplashHolder holder = entry1.getValue();
            if (holder.splashAd != null) {
                holder.splashAd.destroy();
                holder.splashAd = null;
            }
        }
        for (Map.Entry<String, BaiduSplashHolder> entry1 : baiduHolders.entrySet()) {
            BaiduSplashHolder holder = entry1.getValue();
            if (holder.splashAd != null) {
                holder.splashAd.destroy();
                holder.splashAd = null;
            }
        }
        for (Map.Entry<String, QmSplashHolder> entry1 : qmHolders.entrySet()) {
            QmSplashHolder holder = entry1.getValue();
            if (holder.adObject != null) {
                holder.adObject.destroy();
            }
        }
        for (Map.Entry<String, ZySplashHolder> entry1 : zyHolders.entrySet()) {
            ZySplashHolder holder = entry1.getValue();
            if (holder.splashAd != null) {
                holder.splashAd.飝靐灥鱻龘();
            }
        }

        for (Map.Entry<String, WmSplashHolder> entry1 : wmHolders.entrySet()) {
            WmSplashHolder holder = entry1.getValue();
            if (holder.splashAd != null) {
                holder.splashAd = null;
            }
        }
        for (Map.Entry<String, YtSplashHolder> entry1 : ytHolders.entrySet()) {
            YtSplashHolder holder = entry1.getValue();
            if (holder.loadedAd != null) {
                holder.loadedAd.destroy();
            }
        }

        // Eight maps are emptied here; beiziHolders and ytHolders keep their entries, so a later
        // load of the same slot id reuses those holders.
        gdtHolders.clear();
        csjHolders.clear();
        ksHolders.clear();
        sigHolders.clear();
        baiduHolders.clear();
        qmHolders.clear();
        zyHolders.clear();
        wmHolders.clear();
    }

    /**
     * Loads a Sigmob splash: it re-initialises the reused holder, queues the 1500 ms timeout,
     * builds a WindSplashAdRequest with fetch delay 2000 and auto-hide not disabled, sets the bid
     * floor when bidding, then calls loadAd.
     */
    public final void loadSigmob(String slotId, int sort, boolean bidding, AdLoadListener adListener) {
        if (sigHolders.get(slotId) == null) {
            SigmobSplashHolder holder = new SigmobSplashHolder();
            holder.isBidding = bidding;
            sigHolders.put(slotId, holder);
        }
        SigmobSplashHolder holder = sigHolders.get(slotId);
        holder.price = sort;
        Activity activity = this.activity;
        String advertId = this.advertId;
        String requestId = this.requestId;
        CJSplashListener splashListener = this.wrapperListener;
        holder.init();
        holder.loadListener = adListener;
        holder.requestId = requestId;
        holder.slotId = slotId;
        holder.adCount = 1;
        holder.adFormat = "splash";
        String sb = CommonUtil.build(new StringBuilder(), holder.adFormat, "-load");
        CommonUtil.logLoad("sig-", slotId, holder.isBidding ? CommonUtil.concat(sb, "-bidding") : sb);
        Message message = CommonUtil.newTimeoutMessage(false, holder.timeoutMap, slotId);
        message.obj = slotId;
        holder.timeoutHandler.sendMessageDelayed(message, 1500L);
        WindSplashAdRequest request = new WindSplashAdRequest(slotId, "", null);
        request.setDisableAutoHideAd(false);
        request.setFetchDelay(2000);
        AdReporter.reportLoad("sig", slotId, requestId);
        WindSplashAD ad = holder.splashAd = new WindSplashAD(request,
                new SigmobSplashListener(holder, activity, advertId, slotId, requestId, splashListener, adListener));
        if (holder.isBidding) {
            ad.setBidFloor(holder.price);
        }
        holder.splashAd.loadAd();
    }

    /**
     * Loads a "yt" splash: a slot object receives two constant values, then adWidth, adHeight and
     * the slot id, and is handed with a 1500 timeout and a YtSplashListener to the loader obtained
     * for the activity.
     */
    public final void loadYt(String str, int sort, boolean bidding, AdLoadListener adListener) {
        if (ytHolders.get(str) == null) {
            YtSplashHolder holder = new YtSplashHolder();
            holder.isBidding = bidding;
            ytHolders.put(str, holder);
        }
        YtSplashHolder holder = ytHolders.get(str);
        holder.price = sort;
        Activity activity = this.activity;
        String advertId = this.advertId;
        String requestId = this.requestId;
        int adWidth = this.width;
        int adHeight = this.height;
        CJSplashListener splashListener = this.wrapperListener;
        holder.loadListener = adListener;
        holder.requestId = requestId;
        holder.adFormat = "splash";
        String sb = CommonUtil.build(new StringBuilder(), holder.adFormat, "-load");
        AdLog.debug(holder.isBidding ? CommonUtil.concat(sb, "-bidding") : sb, "yt-" + str);
        // The holder is reused per slot id, so its timeout flag is cleared before the new timeout
        // message is queued.
        holder.isTimeout = false;
        Message message = new Message();
        message.obj = str;
        holder.timeoutHandler.sendMessageDelayed(message, 1500L);
        AdReporter.reportLoad("yt", str, requestId);
        u8b76u8b76u8b76u99abu99ab adSlot = new u8b76u8b76u8b76u99abu99ab();
        adSlot.龘鱻朤(1080);
        adSlot.淼馫譶龘鱻飍(1920);
        adSlot.馫龘龘飍麤淼譶(adWidth);
        adSlot.麤龘鱻馫飝灥(adHeight);
        adSlot.麤鱻靐淼譶飍灥朤淼(str);

        (holder.splashAd = u98ddu6dfcu6dfcu9f98u9c7bu6724u9ea4u6dfcu9c7b.飝靐灥鱻龘().飝靐灥鱻龘(activity))
                .飍鱻譶鱻龘淼朤(adSlot, null, 1500,
                        new YtSplashListener(holder, str, requestId, adListener, splashListener, activity, advertId));
    }

    /**
     * Shows the current winner in container. It first saves the winner and price for this
     * advertId, marks the show as started and runs biddingResult, so win and loss notices go out
     * before rendering. Each case looks up the holder by winnerId in that platform's map.
     */
    public void showAd(ViewGroup container) {
        // This catches calls after destroy, and also calls after a loadAd that has no fill yet,
        // because loadAd leaves winner at "destory" until the first success.
        if (winner.equals("destory")) {
            return;
        }
        // The saved platform and price become the "A" and "B" extras of later Baidu bidding
        // requests.
        AdSdkConfig.saveShow(activity, advertId, winner, bestPrice);
        showStarted = true;
        showPending = true;
        biddingResult();
        AdLog.debug("splash-show", winner + "-" + winnerId);
        // A second showAd call lands here, because the first one ends by setting winner to "".
        if (winner == null || winner.equals("")) {
            wrapperListener.onError("CJ-10007", "请先确认load成功，再进行展示");
            return;
        }
        switch (winner) {
            case "zy":
                ZySplashHolder zyHolder = zyHolders.get(winnerId);
                if (zyHolder.splashAd != null) {
                    zyHolder.splashAd.鱻龘龘(container);
                }
                break;
            case "ks":
                //快手
                KsSplashHolder ksHolder = ksHolders.get(winnerId);
                // Networks that hand back a view (ks, csj and the supply view) have the container
                // emptied and the view added directly.
                if (ksHolder.splashView != null) {
                    container.removeAllViews();
                    container.addView(ksHolder.splashView);
                }
                break;
            case "bd":
                //百度
                BaiduSplashHolder baiduHolder = baiduHolders.get(winnerId);
                if (baiduHolder.splashAd != null) {
                    baiduHolder.splashAd.show(container);
                }
                break;
            case "yt":
                YtSplashHolder ytHolder = ytHolders.get(winnerId);
                if (ytHolder.splashAd != null) {
                    ytHolder.splashAd.龘馫靐麤龘馫鱻(activity);
                    ytHolder.splashAd.淼灥淼龘飍馫譶(container);
                }
                break;
            // "bid" is the platform key for the WMSplashAd holders created in loadFromList.
            case "bid":
                WmSplashHolder wmHolder = wmHolders.get(winnerId);
                if (wmHolder.splashAd != null) {
                    wmHolder.splashAd.showAd(container);
                }
                break;
            case "as":
                //倍孜
                BeiziSplashHolder beiziHolder = beiziHolders.get(winnerId);
                if (beiziHolder.splashAd != null) {
                    beiziHolder.splashAd.show(container);
                }
                break;
            case "qm":
                QmSplashHolder qmHolder = qmHolders.get(winnerId);
                if (qmHolder.adObject != null) {
                    qmHolder.adObject.showSplashView(container, new QmShowListener(qmHolder, container));
                }
                break;
            case "sig":
                //sigmob
                SigmobSplashHolder sigHolder = sigHolders.get(winnerId);
                if (sigHolder.splashAd != null) {
                    sigHolder.splashAd.show(container);
                }
                break;
            case "gdt":
                //广点通
                GdtSplashHolder gdtHolder = gdtHolders.get(winnerId);
                if (gdtHolder.splashAd != null) {
                    gdtHolder.splashAd.showAd(container);
                }
                break;
            case "sup":
                // The supply fill is not keyed by slot: the single view held by supplyLoader is
                // shown, with a ViewLayoutListener attached before it is added.
                ViewSplashHolder viewSplashHolder = supplyLoader.viewHolder;
                if (viewSplashHolder != null && viewSplashHolder.adView != null) {
                    viewSplashHolder.adView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewLayoutListener(viewSplashHolder));
                    container.removeAllViews();
                    container.addView(viewSplashHolder.adView);
                }
                break;
            case "csj":
                CsjSplashHolder csjHolder = csjHolders.get(winnerId);
                if (csjHolder.splashAd != null) {
                    container.removeAllViews();
                    container.addView(csjHolder.splashAd.getSplashView());
                }
                break;
        }
        // Clearing the winner makes isValid false and makes a repeated showAd fail with CJ-10007.
        winner = "";
    }

    /**
     * Loads a Kuaishou splash. The slot id must parse as a long for KsScene, so a non-numeric id
     * throws NumberFormatException here; the entry's token is stored on the holder before init.
     */
    public final void loadKs(String str, String tid, int sort, boolean bidding, AdLoadListener adListener) {
        if (ksHolders.get(str) == null) {
            KsSplashHolder holder = new KsSplashHolder();
            holder.isBidding = bidding;
            ksHolders.put(str, holder);
        }
        KsSplashHolder holder = ksHolders.get(str);
        holder.token = tid;
        holder.price = sort;
        Activity activity = this.activity;
        final String advertId = this.advertId;
        final String requestId = this.requestId;
        final CJSplashListener splashListener = this.wrapperListener;
        holder.init(activity, AdSdkConfig.ksAppId);
        holder.loadListener = adListener;
        holder.requestId = requestId;
        holder.adCount = 1;
        holder.slotId = str;
        holder.adFormat = "splash";
        String sb = CommonUtil.build(new StringBuilder(), holder.adFormat, "-load");
        CommonUtil.logLoad("ks-", str, holder.isBidding ? CommonUtil.concat(sb, "-bidding") : sb);
        Message message = CommonUtil.newTimeoutMessage(false, holder.timeoutMap, str);
        message.obj = str;
        holder.timeoutHandler.sendMessageDelayed(message, 1500L);
        //构建请求，设置
        final KsScene scene = new KsScene.Builder(Long.valueOf(str)).build();
        AdReporter.reportLoad("ks", str, requestId);
        //加载，设置回调
        KsAdSDK.getLoadManager().loadSplashScreenAd(scene, new KsSplashListener(holder, str, requestId, adListener, activity, splashListener, advertId));
    }

    /**
     * Launches one waterfall batch starting at index num, and is called from normalHandler message
     * 2 and recursively when a batch resolves at once. If the loop finishes without returning,
     * which happens when num is already at or past normalCount, it tries the supply loader once
     * and otherwise reports failure when nothing filled.
     */
    public final void loadFromList(final JSONArray ary, int num) {
        if (activity != null && !activity.isFinishing() && !activity.isDestroyed()) {
            int count = 0;
            // normalCount can shrink inside this loop when the price cutoff below fires.
            for (int i = num; i < normalCount; i++) {
                JSONObject bidObj = ary.optJSONObject(i);
                // threshold points one past the entry being launched, which is the value
                // normalListener compares normalLoaded with.
                threshold = i + 1;
                int sort = bidObj.optInt("sort");
                String plat = bidObj.optString("plat");
                String id = bidObj.optString("id");
                if (plat.indexOf("-") > 0) {
                    plat = plat.substring(0, plat.indexOf("-"));
                }

                // An entry whose sort is below the best fill so far ends the waterfall at that
                // entry. Example: with bestPrice 500 and entry 4 at sort 300, normalCount becomes
                // 4, entries 4 onward are dropped, and completion is judged against the four
                // entries already launched.
                if (sort < bestPrice) {
                    AdLog.info(CommonUtil.concat("splash----", plat), id + "-已出最高价格高于当前保价");
                    normalCount = threshold - 1;
                    AdLog.debug("splash", "i:" + i + "-num:" + num);
                    // When the cut hits the first entry of a batch, every earlier entry has
                    // already resolved and no listener will call onLoad again, so it is called
                    // here.
                    if (i == num) {
                        AdLog.debug("splash", "i==num");
                        wrapperListener.onLoad();
                    }
                    return;
                }

                String token = bidObj.optString("token");
                switch (plat) {
                    case "as":
                        if (TextUtils.isEmpty(id) || !AdSdkConfig.asInit) {
                            normalLoaded++;
                            count++;
                            CommonUtil.logPlat("splash----", plat, "未初始化，跳过");
                            break;
                        }
                        loadBeizi(id.trim(), sort, false, normalListener);
                        break;

                    // csj, zy and bid entries are loaded inline instead of through a load method,
                    // and only the waterfall knows them.
                    case "csj": {
                        //穿山甲
                        if (TextUtils.isEmpty(id) || !AdSdkConfig.csjInit) {
                            normalLoaded++;
                            count++;
                            CommonUtil.logPlat("splash----", plat, "未初始化，跳过");
                            break;
                        }
                        String csjId = id.trim();
                        AdLoadListener csjListener = normalListener;
                        if (csjHolders.get(csjId) == null) {
                            CommonUtil.addCsjHolder(csjHolders, csjId);
                        }
                        CsjSplashHolder csjHolder = csjHolders.get(csjId);
                        csjHolder.price = sort;
                        Activity csjActivity = this.activity;
                        String csjAdvertId = this.advertId;
                        String csjRequestId = this.requestId;
                        int adWidth = this.width;
                        int adHeight = this.height;
                        CJSplashListener csjSplashListener = this.wrapperListener;
                        csjHolder.slotId = csjId;
                        csjHolder.loadListener = csjListener;
                        csjHolder.requestId = csjRequestId;
                        csjHolder.adFormat = "splash";
                        // The timeout message is queued before the SDK request, like the other
                        // platforms, with 1500 ms.
                        Message csjMessage = CommonUtil.newTimeoutMessage(false, csjHolder.timeoutMap, csjId);
                        csjMessage.obj = csjId;
                        csjHolder.timeoutHandler.sendMessageDelayed(csjMessage, 1500L);
                        csjHolder.init();
                        // Unlike Baidu, csj receives width and height as the accepted image size
                        // without conversion.
                        AdSlot slot = new AdSlot.Builder().setCodeId(csjId).setSupportDeepLink(true)
                                .setImageAcceptedSize(adWidth, adHeight).build();
                        AdLog.debug("splash-load", "csj-" + csjId);
                        AdReporter.reportLoad("csj", csjId, csjRequestId);
                        // CsjSplashListener is not given normalListener directly; the holder
                        // carries it in loadListener, set above.
                        TTAdSdk.getAdManager().createAdNative(csjActivity)
                                .loadSplashAd(slot, new CsjSplashListener(csjHolder, csjId, csjRequestId, csjActivity,
                                        csjAdvertId, csjSplashListener), 1500);
                        break;
                    }

                    case "gdt":
                        //广点通
                        if (TextUtils.isEmpty(id) || !AdSdkConfig.gdtInit) {
                            normalLoaded++;
                            count++;
                            CommonUtil.logPlat("splash----", plat, "未初始化，跳过");
                            break;
                        }
                        loadGdt(id.trim(), sort, false, normalListener);
                        break;

                    case "sig":
                        if (TextUtils.isEmpty(id) || !AdSdkConfig.sigInit) {
                            normalLoaded++;
                            count++;
                            CommonUtil.logPlat("splash----", plat, "未初始化，跳过");
                            break;
                        }

                        loadSigmob(id.trim(), sort, false, normalListener);
                        break;

                    // zy entries build their holder inline and use 1500 ms for both the holder
                    // message and the SDK object.
                    case "zy": {
                        if (TextUtils.isEmpty(id) || !AdSdkConfig.zyInit) {
                            normalLoaded++;
                            count++;
                            CommonUtil.logPlat("splash----", plat, "未初始化，跳过");
                            break;
                        }
                        String zyId = id.trim();
                        AdLoadListener zyListener = normalListener;
                        if (zyHolders.get(zyId) == null) {
                            zyHolders.put(zyId, new ZySplashHolder());
                        }
                        ZySplashHolder zyHolder = zyHolders.get(zyId);
                        zyHolder.price = sort;
                        Activity zyActivity = this.activity;
                        String zyAdvertId = this.advertId;
                        String zyRequestId = this.requestId;
                        CJSplashListener zySplashListener = this.wrapperListener;
                        zyHolder.loadListener = zyListener;
                        zyHolder.requestId = zyRequestId;
                        Message zyMessage = CommonUtil.newTimeoutMessage(false, zyHolder.timeoutMap, zyId);
                        zyMessage.obj = zyId;
                        zyHolder.timeoutHandler.sendMessageDelayed(zyMessage, 1500L);
                        AdLog.debug("splash-load", "zy-" + zyId);
                        AdReporter.reportLoad("zy", zyId, zyRequestId);
                        (zyHolder.splashAd = new u9f98u9c7bu6724(zyActivity, zyId,
                                new ZySplashListener(zyHolder, zyId, zyRequestId, zyListener, zySplashListener,
                                        zyActivity, zyAdvertId),
                                1500L)).飍鱻譶鱻龘淼朤();
                        break;
                    }

                    case "yt":
                        if (TextUtils.isEmpty(id) || !AdSdkConfig.ytInit) {
                            normalLoaded++;
                            count++;
                            CommonUtil.logPlat("splash----", plat, "未初始化，跳过");
                            break;
                        }

                        loadYt(id.trim(), sort, false, normalListener);
                        break;

                    case "bd":
                        if (TextUtils.isEmpty(id) || !AdSdkConfig.bdInit) {
                            normalLoaded++;
                            count++;
                            CommonUtil.logPlat("splash----", plat, "未初始化，跳过");
                            break;
                        }
                        loadBaidu(id.trim(), sort, false, normalListener);
                        break;

                    case "ks":
                        if (TextUtils.isEmpty(id) || !AdSdkConfig.ksInit) {
                            normalLoaded++;
                            count++;
                            CommonUtil.logPlat("splash----", plat, "未初始化，跳过");
                            break;
                        }
                        loadKs(id.trim(), token, sort, false, normalListener);
                        break;

                    // bid entries create a WMSplashAd with width and height passed as the
                    // "ad_key_width" and "ad_key_height" options and call loadAdOnly; the log and
                    // load report use the holder's platform field rather than a constant key.
                    case "bid": {
                        if (TextUtils.isEmpty(id) || !AdSdkConfig.bidInit) {
                            normalLoaded++;
                            count++;
                            CommonUtil.logPlat("splash----", plat, "未初始化，跳过");
                            break;
                        }
                        String wmId = id.trim();
                        AdLoadListener wmListener = normalListener;
                        if (wmHolders.get(wmId) == null) {
                            wmHolders.put(wmId, new WmSplashHolder());
                        }
                        WmSplashHolder wmHolder = wmHolders.get(wmId);
                        wmHolder.price = sort;
                        Activity wmActivity = this.activity;
                        String wmAdvertId = this.advertId;
                        String wmRequestId = this.requestId;
                        int adWidth = this.width;
                        int adHeight = this.height;
                        CJSplashListener wmSplashListener = this.wrapperListener;
                        wmHolder.adFormat = "splash";
                        AdLog.debug(CommonUtil.build(new StringBuilder(), wmHolder.adFormat, "-load"),
                                wmHolder.platform + "-" + wmId);
                        Map<String, Object> options = new HashMap<>();
                        options.put("ad_key_width", adWidth);
                        options.put("ad_key_height", adHeight);
                        WMSplashAdRequest request = new WMSplashAdRequest(wmId, "", options);
                        AdReporter.reportLoad(wmHolder.platform, wmId, wmRequestId);
                        (wmHolder.splashAd = new WMSplashAd(wmActivity, request,
                                new WmSplashListener(wmHolder, wmListener, wmActivity, wmAdvertId, wmId, wmRequestId,
                                        wmSplashListener)))
                                .loadAdOnly();
                        break;
                    }

                    case "qm":
                        if (TextUtils.isEmpty(id) || !AdSdkConfig.qmInit) {
                            normalLoaded++;
                            count++;
                            CommonUtil.logPlat("splash----", plat, "未初始化，跳过");
                            break;
                        }
                        loadQm(id.trim(), sort, false, normalListener);
                        break;

                    // Unknown platforms count as resolved and skipped, the same as uninitialized
                    // ones.
                    default:
                        normalLoaded++;
                        count++;
                        CommonUtil.logPlat("splash----", plat, "未匹配的广告源类型");
                        break;
                }

                //并发判断
                if (threshold - num >= count + concurrency || threshold == normalCount) {
                    // If every entry launched in this batch has already resolved (all skipped, or
                    // failed synchronously as in loadQm), no callback will arrive, so the next
                    // batch starts by recursion. Example: normalCount 3 with all three skipped
                    // gives normalLoaded 3 >= threshold 3, so loadFromList(ary, 3) runs, skips the
                    // loop and reaches the supply and error steps.
                    if (normalLoaded >= threshold) {
                        loadFromList(ary, threshold);
                    }
                    return;
                }
            }

            // normalListener is given to the supply loader as its load listener, so supply results
            // are counted like waterfall entries.
            if (fillCount >= 1 && !supplyTriggered) {
                supplyTriggered = true;
                AdLog.debug("splash-Supply", "Supply");
                loadSupply(normalListener);
                return;
            }

            // When a fill exists nothing is posted here, and the caller hears about it through
            // wrapperListener.onLoad instead.
            if (bestPrice < 0) {
                errorCode = "CJ-10004";
                errorMessage = "广告填充失败，请稍后尝试~";
                normalHandler.sendEmptyMessage(1);
            }
        } else {
            errorCode = "CJ-10006";
            errorMessage = "activity已被销毁，请确保activity保持活跃状态";
            normalHandler.sendEmptyMessage(1);
        }
    }

    /**
     * Writes normalFinished and returns the same value; the four setters below do the same for
     * their flags.
     */
    public static boolean setNormalFinished(CJSplash splash, boolean value) {
        splash.normalFinished = value;
        return value;
    }

    public static boolean setBidFinished(CJSplash splash, boolean value) {
        splash.bidFinished = value;
        return value;
    }

    public static boolean setLastWinnerBidding(CJSplash splash, boolean value) {
        splash.lastWinnerBidding = value;
        return value;
    }

    public static boolean setWinnerBidding(CJSplash splash, boolean value) {
        splash.winnerBidding = value;
        return value;
    }

    public static boolean setTimedOut(CJSplash splash, boolean value) {
        splash.timedOut = value;
        return value;
    }

    /**
     * The supply loader gets the wrapper for show events and adListener for load results, and
     * reuses one loader per CJSplash.
     */
    public final void loadSupply(AdLoadListener adListener) {
        if (supplyLoader == null) {
            supplyLoader = new SupplySplashLoader();
        }
        supplyLoader.load(activity, advertId, requestId, wrapperListener, adListener);
    }

    /**
     * Parses the config JSON and starts both lanes; a live response and the cached copy both
     * arrive here, and srcRequestId decides where the request id comes from.
     */
    public final void parseResponse(String str, String srcRequestId) {
        try {
            JSONObject obj = new JSONObject(str);
            int code = obj.optInt("code");
            String msg = obj.optString("message");
            // Only code 1 counts as success; any other code becomes "CJ-" plus the code with the
            // server message, and both lanes finish at once. Example: code 3 gives errorCode
            // "CJ-3".
            if (code == 1) {
                dataList = obj.optJSONArray("data");
                bidList = obj.optJSONArray("bid");
                // An empty srcRequestId comes from a live response, which takes rId from the body;
                // the cache replay passes a freshly created id.
                if (srcRequestId.equals("")) {
                    requestId = obj.optString("rId");
                } else {
                    requestId = srcRequestId;
                }
                // A missing "con" reads as 0 through optInt and is replaced by 6, the same as any
                // value below 1.
                concurrency = obj.optInt("con");
                if (concurrency < 1) {
                    concurrency = 6;
                }
                fillCount = obj.optInt("fp");
                JSONArray jSONArray = dataList;
                // A missing "data" or "bid" array gives a count of 0, and that lane's handler
                // finds nothing to launch and goes straight to its end-of-list checks.
                normalCount = jSONArray == null ? 0 : jSONArray.length();
                JSONArray jSONArray2 = bidList;
                bidCount = jSONArray2 == null ? 0 : jSONArray2.length();
                AdLog.debug("splash-http", requestId + "-" + concurrency);
                // Each lane is posted to its own handler and both run on the main looper.
                normalHandler.sendEmptyMessage(2);    //发起正常的
                bidHandler.sendEmptyMessage(2);    //发起竞价的
            } else {
                AdLog.debug("http-code", code + "--" + msg);
                errorCode = "CJ-" + code;
                errorMessage = msg;
                normalHandler.sendEmptyMessage(1);
                bidHandler.sendEmptyMessage(1);
            }
        } catch (JSONException e) {
            e.printStackTrace();
            errorCode = "CJ-10002";
            errorMessage = "数据解析失败";
            normalHandler.sendEmptyMessage(1);
            bidHandler.sendEmptyMessage(1);
        }
    }

    /**
     * Sends the auction outcome once per load, and only after showAd has started. It compares each
     * holder's slot id with winnerId: the winner receives lastPrice and the others the winning
     * price and platform, and only GDT, Kuaishou, Sigmob, Baidu and qm holders are notified.
     */
    public void biddingResult() {
        // Calls from the handlers' error paths stop here, because showStarted is still false then.
        if (biddingReported || !showStarted || !showPending) {
            return;
        }

        AdReporter.reportResult(activity, advertId, requestId);
        biddingReported = true;
        for (Map.Entry<String, GdtSplashHolder> entry1 : gdtHolders.entrySet()) {
            GdtSplashHolder holder = entry1.getValue();
            if (!entry1.getKey().equals(winnerId)) {
                holder.onBidLose(bestPrice, winnerBidding, winner);
            } else {
                // lastPrice is the best price at the moment this winner took the lead, which need
                // not be the runner-up: with fills at 300, then 450, then 400, the winner receives
                // 300, and a winner that was the first fill receives -1.
                holder.onBidWin(lastPrice);
            }
        }
        for (Map.Entry<String, KsSplashHolder> entry1 : ksHolders.entrySet()) {
            KsSplashHolder holder = entry1.getValue();
            if (!entry1.getKey().equals(winnerId)) {
                holder.onBidLose(bestPrice, winner);
            } else {
                holder.onBidWin(lastPrice);
            }
        }
        for (Map.Entry<String, SigmobSplashHolder> entry1 : sigHolders.entrySet()) {
            SigmobSplashHolder holder = entry1.getValue();
            if (!entry1.getKey().equals(winnerId)) {
                holder.onBidLose(bestPrice, winner);
            } else {
                holder.onBidWin(lastPrice);
            }
        }
        for (Map.Entry<String, BaiduSplashHolder> entry1 : baiduHolders.entrySet()) {
            BaiduSplashHolder holder = entry1.getValue();
            if (!entry1.getKey().equals(winnerId)) {
                // Baidu losers receive no price or winner.
                holder.onBidLose();
            } else {
                holder.onBidWin(lastPrice);
            }
        }
        for (Map.Entry<String, QmSplashHolder> entry1 : qmHolders.entrySet()) {
            QmSplashHolder holder = entry1.getValue();
            if (!entry1.getKey().equals(winnerId)) {
                holder.onBidLose(bestPrice, winner);
            } else {
                holder.onBidWin(lastPrice);
            }
        }
    }

    public String getAdType() {
        return adType;
    }

    /**
     * Returns true only while a fill is waiting to be shown: false before any fill, after destroy
     * or loadAd's reset, and after showAd.
     */
    public boolean isValid() {
        if (winner == null || winner.equals("") || winner.equals("destory")) {
            return false;
        }
        return true;
    }

    /**
     * Starts a new load. It fails at once with CJ-10005 when the SDK is not initialized; otherwise
     * it takes the new activity, size and listener, resets counters and flags, releases earlier
     * ads with destroy, and posts appKey and advertId to the config endpoint.
     */
    public void loadAd(final Activity activity, String advertId, int width, int height, CJSplashListener adListener) {
        if (!AdSdkConfig.initialized) {
            adListener.onError("CJ-10005", "请检查初始化是否成功");
            return;
        }
        this.activity = activity;
        this.advertId = advertId;
        this.listener = adListener;
        this.width = width;
        this.height = height;
        // These resets must be in place before the response arrives, because the handlers and
        // listeners compare against them; normalCount, bidCount, concurrency and fillCount are
        // left for parseResponse to overwrite.
        supplyTriggered = false;
        winner = "";
        threshold = 0;
        normalLoaded = 0;
        bidLoaded = 0;
        showStarted = false;
        showPending = false;
        biddingReported = false;
        bestPrice = -1;
        bidIndex = 0;
        timedOut = false;
        normalFinished = false;
        bidFinished = false;
        // destroy runs after winner was set to "", so winner ends up as "destory" until the first
        // fill.
        destroy();
        AdLog.info("开始调用Splash", advertId);

        Map<String, Object> requestBodyMap = new HashMap<>();
        requestBodyMap.put("appKey", AdSdkConfig.appKey);
        requestBodyMap.put("advertId", advertId);
        AdReporter.post(activity, "https://api.adserver.example/ad/map", requestBodyMap, new AdHttpCallback() {
            @Override
            public void onFailure(final IOException iOException) {
                String string = AppUtil.getString(activity, CommonUtil.newBuilder("ad").append(CJSplash.this.advertId).toString());
                if (string.equals("")) {
                    CJSplash.this.errorCode = "CJ-10001";
                    CJSplash.this.errorMessage = "网络状态较差，请稍后重试~";
                    CJSplash.this.normalHandler.sendEmptyMessage(1);
                    CJSplash.this.bidHandler.sendEmptyMessage(1);
                } else {
                    CJSplash.this.parseResponse(
                            AppUtil.getString(activity, CommonUtil.newBuilder("ad").append(CJSplash.this.advertId).toString()),
                            AdSdkConfig.createRequestId());
                }
            }

            @Override
            public void onSuccess(final String str) {
                // Parses first, then caches the raw body under "ad" plus advertId for the failure
                // path; the body is cached even when it carries an error code.
                CJSplash.this.parseResponse(str, "");
                //数据缓存
                AppUtil.putString(activity, CommonUtil.newBuilder("ad").append(CJSplash.this.advertId).toString(), str);
            }
        });

    }
}
