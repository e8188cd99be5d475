/*
 * Manages ad loading: it holds the ad providers and per-ad configs from the server, and turns a
 * load request into an ordered list of providers that are tried one by one. loadAd queues the
 * request until SDK init finishes. loadAdChannels then checks init state, the ad id and the ad
 * status, and builds the candidate order. The order comes either from a per-ad strategy config or
 * from the server order, optionally reshuffled by weight. Providers lacking an id mapping for the
 * ad are dropped. ChannelLoader walks the remaining list and falls through on load or show
 * failure, reporting every event to StatReporter and forwarding it to the caller's lifecycle
 * callbacks.
 */
package ads.core.normal.loader;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.evsarel.sdk.duotsdk.DUOTSDK;
import com.evsarel.sdk.duotsdk.ExParams;
import com.evsarel.sdk.duotsdk.model.InitResponseData;
import com.evsarel.sdk.duotsdk.model.InitReturnData;
import com.evsarel.sdk.duotsdk.model.SdkLogParams;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import ads.core.normal.loader.helper.AdLog;
import ads.core.normal.loader.helper.CollectionUtil;
import ads.core.normal.loader.helper.WeightUtil;
import ads.core.normal.loader.stat.StatReporter;

/**
 *  广告管理类
 */
public class AdManager {

    /**
     * 返回的渠道集合，每个渠道都有自己的广告位列表
     */
    public List<AdProvider> adChannels = new ArrayList<>();

    /**
     * 服务端返回的appAdId和AdConfig对应关系
     */
    public Map<Long, InitReturnData.AdConfig> adConfigs = new HashMap<>();

    /**
     * 策略类型
     */
    public StrategyType strategy = StrategyType.TYPE_WEIGHT;

    /**
     * Must be set through setConfig before loadAd is called, since loadAd reads its init flags
     * straight away.
     */
    public SdkInitializer config;

    public AdManager() {
        adChannels.clear();
        adConfigs.clear();
    }

    /**
     * 按比例策略
     *
     * @param candidates 候选渠道
     * @return 渠道顺序
     */
    public List<AdProvider> selectByWeight(List<AdProvider> candidates) {
        // Builds a new list of usable channels; the weight field of each kept AdProvider is
        // overwritten in place, so the shared provider objects carry the normalized value
        // afterwards.
        List<AdProvider> channels = new ArrayList<>();
        float totalWeight = 0;
        for (AdProvider channel : candidates) {
            // Empty text or the literal "0" skips the channel before parsing; text such as "0.0"
            // is caught by the zero check below instead.
            if (TextUtils.isEmpty(channel.weightText) || "0".equals(channel.weightText)) {
                continue;
            }
            // Reset first so that a parse failure leaves 0 and the channel is then skipped rather
            // than keeping a stale weight.
            channel.weight = 0f;
            try {
                channel.weight = Float.valueOf(channel.weightText);
            } catch (Exception e) {
                e.printStackTrace();
            }
            if (channel.weight == 0f) {
                continue;
            }
            totalWeight += channel.weight;
            channels.add(channel);
        }
        if (channels.isEmpty()) {
            return channels;
        }
        int size = channels.size();
        // A single channel needs no shuffling and keeps its raw, unnormalized weight.
        if (size == 1) {
            return channels;
        }
        int[] pros = new int[size];
        for (int i = 0; i < size; i++) {
            // Normalizes to percentages and truncates to int, e.g. weights "1" and "3" give total
            // 4, then 25f and 75f, so pros is {25, 75}; "2.5","2.5","5" gives {25, 25, 50}.
            channels.get(i).weight = channels.get(i).weight / totalWeight * 100;
            pros[i] = (int) channels.get(i).weight;
        }
        // order holds indexes into channels in the sequence produced by WeightUtil.weightedOrder
        // from the integer percentages.
        int[] order = WeightUtil.weightedOrder(pros);
        // Collections.copy requires the destination to be at least as long as the source, hence a
        // list pre-filled with nulls of the same size.
        List<AdProvider> t = new ArrayList<>(Arrays.asList(new AdProvider[channels.size()]));
        Collections.copy(t, channels);
        channels.clear();
        for (int i : order) {
            channels.add(t.get(i));
        }
        return channels;
    }

    public AdManager setConfig(SdkInitializer config) {
        this.config = config;
        return this;
    }

    /**
     * Synchronized so that reading and chaining config.pendingCallback cannot interleave between
     * two callers.
     */
    public synchronized void loadAd(final Activity activity, final String appAdId, final ExParams params, final DUOTSDK.NormalDUOTAdLoader loader) {
        // Calling before init has started fails at once with an empty error code instead of being
        // queued.
        if (!config.initStarted) {
            AdLog.log("请先调用sdk初始化方法");
            loader.sdkADLifeCycle.onLoadFailed("", "请先调用sdk初始化方法");
            return;
        }
        Runnable runnable = () -> loadAdChannels(appAdId, loader, params, activity);
        // After init, the load runs immediately on the calling thread.
        if (config.initFinished) {
            runnable.run();
        } else {
            final Runnable previous = config.pendingCallback;
            // Chains onto any earlier pending load, so whoever runs pendingCallback after init
            // executes the queued loads in call order, oldest first.
            config.pendingCallback = previous == null ? runnable : () -> {
                previous.run();
                runnable.run();
            };
        }
    }

    private void loadAdChannels(String appAdId, DUOTSDK.NormalDUOTAdLoader loader, ExParams params, Activity activity) {
        // One reporter per load request; it is handed to ChannelLoader so every later event for
        // this request is reported under the same ad id.
        StatReporter reporter = new StatReporter(config.application, config.cpid, config.appId, config.channelName, appAdId, config.clientId, 0)
                .setAdId(appAdId);
        // Fails when init produced no initConfig.
        if (config == null || config.initConfig == null) {
            AdLog.log("没有执行初始化流程");
            reporter.report("0", SdkLogParams.LogType.TYPE_INIT.getValue(), null, null, "sdk初始化异常");
            loader.sdkADLifeCycle.onLoadFailed("", "没有初始化或初始化失败");
            return;
        }
        if (!config.initConfig.channelOn) {
            AdLog.log("该渠道的广告是关闭状态");
            reporter.report("0", SdkLogParams.LogType.TYPE_REQUEST_AD_FAILED.getValue(), null, null, "应用或广告位广告状态未开启");
            loader.sdkADLifeCycle.onLoadFailed("", "应用或广告位广告状态未开启");
            return;
        }
        // Reads the channel list from the AdManager held by config.
        List<AdProvider> all = config.adManager.adChannels;
        if (all == null || all.isEmpty()) {
            AdLog.log("无可用广告渠道，请检查服务端配置或sdk依赖包是否缺失");
            reporter.report("0", SdkLogParams.LogType.TYPE_REQUEST_AD_FAILED.getValue(), null, null, "无可用广告渠道，请检查服务端配置或sdk依赖包是否缺失");
            loader.sdkADLifeCycle.onLoadFailed(null, "无可用广告渠道，请检查服务端配置或sdk依赖包是否缺失");
            return;
        }
        long appAdIdLong;
        try {
            // A non-numeric id such as "abc" throws and is reported as a malformed appAdId.
            appAdIdLong = Long.valueOf(appAdId);
        } catch (Exception e) {
            e.printStackTrace();
            AdLog.log("appAdId格式异常 : " + appAdId);
            reporter.report("0", SdkLogParams.LogType.TYPE_REQUEST_AD_FAILED.getValue(), null, null, "appAdId格式异常");
            loader.sdkADLifeCycle.onLoadFailed("", "appAdId格式异常 : " + appAdId);
            return;
        }
        // Only ad ids present in the server config map may load.
        if (!config.adManager.adConfigs.containsKey(appAdIdLong)) {
            AdLog.log(String.format("服务器无该广告(%s)配置", appAdId));
            reporter.report("0", SdkLogParams.LogType.TYPE_REQUEST_AD_FAILED.getValue(), null, null, String.format("服务器无该广告(%s)配置", appAdId));
            loader.sdkADLifeCycle.onLoadFailed(null, String.format("服务器无该广告(%s)配置", appAdId));
            return;
        }
        ExParams techAsParam;
        // Providers always receive a non-null ExParams.
        if (params == null) {
            techAsParam = new ExParams();
        } else {
            techAsParam = params;
        }
        // Statuses 0, 2, 3, 4 and -1 each end the request with their own message; any other value
        // falls through to loading.
        int status = config.initConfig.getAppAdStatus(appAdIdLong);
        switch (status) {
            case 0:
                AdLog.log("广告位待审批状态");
                reporter.report("0", SdkLogParams.LogType.TYPE_REQUEST_AD_FAILED.getValue(), null, null, "广告位待审批状态");
                loader.sdkADLifeCycle.onLoadFailed("", "广告位待审批状态");
                return;
            case 2:
                AdLog.log("广告位审批失败状态");
                reporter.report("0", SdkLogParams.LogType.TYPE_REQUEST_AD_FAILED.getValue(), null, null, "广告位审批失败状态");
                loader.sdkADLifeCycle.onLoadFailed("", "广告位审批失败状态");
                return;
            case 3:
                AdLog.log("广告位冻结状态");
                reporter.report("0", SdkLogParams.LogType.TYPE_REQUEST_AD_FAILED.getValue(), null, null, "广告位冻结状态");
                loader.sdkADLifeCycle.onLoadFailed("", "广告位冻结状态");
                return;
            case 4:
                AdLog.log("广告位关闭状态");
                reporter.report("0", SdkLogParams.LogType.TYPE_REQUEST_AD_FAILED.getValue(), null, null, "广告位关闭状态");
                loader.sdkADLifeCycle.onLoadFailed("", "广告位关闭状态");
                return;
            case -1:
                AdLog.log("广告位异常");
                reporter.report("0", SdkLogParams.LogType.TYPE_REQUEST_AD_FAILED.getValue(), null, null, "广告位异常");
                loader.sdkADLifeCycle.onLoadFailed("", "广告位异常");
                return;
        }
        // 服务端返回的顺序
        List<AdProvider> supportChannels = new ArrayList(Arrays.asList(new AdProvider[config.adManager.adChannels.size()]));
        // 以广告位ID为单位的策略组（按该数据配置/或使用按比例/按顺序策略）
        InitResponseData.ConfigListParser cp = config.strategyConfigs.get(appAdId);
        // When the ad has a non-empty strategy json, its items set the order; items whose code
        // matches no available channel are silently dropped.
        if (cp != null && !TextUtils.isEmpty(cp.json)) {
            AdLog.log("按广告位策略 : " + cp.json);
            supportChannels.clear();
            Map<String, AdProvider> enableChannels = CollectionUtil.indexBy(config.adManager.adChannels, channel -> channel.code);
            for (AdProvider item : cp.loadItems(this)) {
                AdProvider c = enableChannels.get(item.code);
                if (c != null) {
                    supportChannels.add(c);
                }
            }
        } else {
            // 本地覆写顺序
            Collections.copy(supportChannels, config.adManager.adChannels);
            // Under TYPE_WEIGHT the server order is reshuffled by weight, and zero or unparseable
            // weights drop out; under TYPE_ORDER the server order is kept.
            if (config.adManager.strategy == StrategyType.TYPE_WEIGHT) {
                supportChannels = selectByWeight(supportChannels);
                AdLog.log("按比例");
            }
        }
        // 只使用服务端返回，并且广告ID有配置的渠道
        Iterator<AdProvider> temp = supportChannels.iterator();
        // Keeps only channels with a non-empty id mapped for this ad, e.g. a channel whose
        // appIdMap has only 1001 stays for ad 1001 but is removed for 1002.
        while (temp.hasNext()) {
            if (TextUtils.isEmpty(temp.next().appIdMap.get(appAdIdLong))) {
                temp.remove();
            }
        }
        AdLog.log("本次有效渠道 : " + Arrays.toString(supportChannels.toArray()));
        if (supportChannels.isEmpty()) {
            reporter.report("0", SdkLogParams.LogType.TYPE_REQUEST_AD_FAILED.getValue(), null, null, "无可用广告渠道，请检查服务端配置或sdk依赖包是否缺失");
            loader.sdkADLifeCycle.onLoadFailed(null, "无可用广告渠道，请检查服务端配置或sdk依赖包是否缺失");
            return;
        }
        Iterator<AdProvider> iterator = supportChannels.iterator();
        // The iterator is shared with ChannelLoader; each failure advances it, so a channel is not
        // revisited after a fall-through.
        ChannelLoader channelLoader = new ChannelLoader(activity, appAdIdLong, techAsParam, loader, iterator, reporter);
        channelLoader.tryNextChannel();
    }

    /**
     * 依次尝试各渠道
     */
    public class ChannelLoader implements AdProvider.AdCallback, AdProvider.AdListener {
        /**
         * Context for one load request.
         */
        public Activity activity;
        public ExParams params;
        public DUOTSDK.NormalDUOTAdLoader loader;
        public Iterator<AdProvider> channelIterator;
        public StatReporter reporter;
        public long appAdId;
        /**
         * Set by tryNextChannel before each load; the timeout reload reuses it without advancing
         * the iterator.
         */
        public AdProvider currentChannel = null;
        /**
         * 当前广告的类型
         */
        public String adTypeName;
        /**
         * Code of the current channel, used as the channel key in logs and reports.
         */
        public String channelId;

        /**
         * Result from the channel that succeeded, kept with this loader, which is registered as
         * loader.adLoaderHolder.
         */
        public AdResult loadedAd;

        public ChannelLoader(Activity activity, long appAdId, ExParams params, DUOTSDK.NormalDUOTAdLoader loader, Iterator<AdProvider> iterator, StatReporter r) {
            this.activity = activity;
            this.appAdId = appAdId;
            this.params = params;
            this.loader = loader;
            this.channelIterator = iterator;
            this.reporter = r;
            // When present, the extra must be a Boolean; when absent, inFlutter stays false.
            Object isFlutter = config.getExtra("isInFlutter");
            if (isFlutter != null) {
                this.inFlutter = (Boolean) isFlutter;
            }
        }

        /**
         * Bound to the main looper, so the delayed reload runs on the UI thread whatever thread
         * posted it.
         */
        public Handler handler = new Handler(Looper.getMainLooper());
        public Runnable timeoutTask = () -> onTimeout();

        /**
         * Reloads the same channel rather than moving to the next one.
         */
        private void onTimeout() {
            loadCurrentChannel();
        }

        public boolean inFlutter = false;
        public boolean firstRequest = true;

        public void startRequest() {
            AdLog.log(String.format("渠道(%s)开始请求%s类型广告(%s)", channelId, adTypeName, Long.valueOf(appAdId)));
            reporter.report(channelId, SdkLogParams.LogType.TYPE_REQUEST_AD.getValue(), null, null, null);
            // 在Flutter中首次请求渠道"2"时，1.5秒后重新请求当前渠道
            if (inFlutter && "2".equals(channelId)) {
                // firstRequest is cleared after posting, so the delayed reload is scheduled at
                // most once per ChannelLoader; the reload's own startRequest sees false.
                if (firstRequest) {
                    handler.postDelayed(timeoutTask, 1500);
                    firstRequest = false;
                }
            }
        }

        /**
         * Cancels any pending delayed reload before reporting success.
         */
        @Override
        public void onLoadSuccess(AdResult result) {
            handler.removeCallbacks(timeoutTask);
            AdLog.log(String.format("渠道(%s)请求%s类型广告(%s)成功", channelId, adTypeName, Long.valueOf(appAdId)));
            reporter.report(channelId, SdkLogParams.LogType.TYPE_REQUEST_AD_SUCCESS.getValue(), null, null, null);
            loadedAd = result;
            // Registering this loader routes later show, click and close callbacks back through
            // this instance.
            loader.adLoaderHolder = this;
            loader.sdkADLifeCycle.onLoadSuccess();
        }

        /**
         * Advancing before loading means each fall-through consumes one channel from the ordered
         * list.
         */
        public void tryNextChannel() {
            // Precondition: the iterator must have a next element. An empty valid-channel list
            // (every channel filtered out) is reported as a load failure before this is called.
            currentChannel = channelIterator.next();
            loadCurrentChannel();
        }

        /**
         * adTypeName is looked up in this AdManager's adConfigs and is empty when the ad has no
         * entry; this loader is passed as both load callback and ad listener.
         */
        public final void loadCurrentChannel() {
            channelId = currentChannel == null ? "" : currentChannel.code;
            adTypeName = adConfigs.containsKey(appAdId) ? adConfigs.get(appAdId).appAdTypeName : "";
            startRequest();
            currentChannel.load(activity, appAdId, params, this, this);
        }

        @Override
        public void onShowSuccess() {
            AdLog.log(String.format("渠道(%s)展示%s类型广告(%s)成功", channelId, adTypeName, Long.valueOf(appAdId)));
            reporter.report(channelId, SdkLogParams.LogType.TYPE_SHOW_AD_SUCCESS.getValue(), null, null, null);
            if (loader != null) {
                loader.sdkADLifeCycle.onShowSuccess();
            }
        }

        @Override
        public void onAdClosed() {
            if (loader != null) {
                loader.sdkADLifeCycle.onAdClosed();
            }
        }

        /**
         * When another channel remains, a show failure starts a fresh load on it, so the caller
         * next sees that channel's load result rather than onShowFailed.
         */
        @Override
        public void onShowFailed(String errorCode, String errorMsg) {
            AdLog.log(String.format("渠道(%s)展示%s类型广告(%s)失败,errorCode : %s, errorMsg : %s", channelId, adTypeName, Long.valueOf(appAdId), errorCode, errorMsg));
            reporter.report(channelId, SdkLogParams.LogType.TYPE_SHOW_AD_FAILED.getValue(), null, errorCode, errorMsg);
            // 展示失败后，逐个尝试当前有效渠道
            if (channelIterator.hasNext()) {
                tryNextChannel();
            } else {
                // Only the last channel's error reaches the caller once the list is exhausted.
                if (loader != null) {
                    loader.sdkADLifeCycle.onShowFailed(errorCode, errorMsg);
                }
            }
        }

        /**
         * Cancels the pending reload so a failed channel is not requested again after moving on.
         */
        @Override
        public void onLoadFailed(Object result, String errorCode, String errorMsg) {
            handler.removeCallbacks(timeoutTask);
            AdLog.log(String.format("渠道(%s)请求%s类型广告(%s)失败, errorCode : %s, errorMsg : %s", channelId, adTypeName, Long.valueOf(appAdId), errorCode, errorMsg));
            reporter.report(channelId, SdkLogParams.LogType.TYPE_REQUEST_AD_FAILED.getValue(), result, errorCode, errorMsg);
            // 加载失败后，逐个尝试当前有效渠道
            if (channelIterator.hasNext()) {
                tryNextChannel();
            } else {
                // Only the last channel's error code and message are forwarded; earlier failures
                // appear only in logs and reports.
                if (loader != null) {
                    loader.sdkADLifeCycle.onLoadFailed(errorCode, errorMsg);
                }
            }
        }

        /**
         * Forwarded to the caller without a report.
         */
        @Override
        public void startDown() {
            if (loader != null) {
                loader.sdkADLifeCycle.startDown();
            }
        }

        /**
         * Each click is reported under the current channel before being forwarded.
         */
        @Override
        public void onAdClicked() {
            AdLog.log(String.format("渠道(%s)%s类型广告(%s)点击", channelId, adTypeName, Long.valueOf(appAdId)));
            reporter.report(channelId, SdkLogParams.LogType.TYPE_AD_CLICK.getValue(), null, null, null);
            if (loader != null) {
                loader.sdkADLifeCycle.onAdClicked();
            }
        }

    }

    /**
     * 定义广告类型
     *
     */
    public static enum AdType {

        /**
         * 开屏广告
         */
        TYPE_SPLASH(1),
        /**
         * 信息流广告
         */
        TYPE_DY_INFO_FLOW(2),
        /**
         * 激励视频
         */
        TYPE_INCENTIVE_VIDEO(3),
        /**
         * 横幅广告
         */
        TYPE_BANNER(4),
        /**
         * 插屏广告
         */
        TYPE_INSERT_SCREEN(5),
        /**
         * 视频贴片广告
         */
        TYPE_VIDEO_PATCH(6);

        /**
         * Numeric code per ad type, 1 through 6 in declaration order.
         */
        public int code;

        AdType(int code) {
            this.code = code;
        }
    }


    /**
     * 策略类型定义
     *
     */
    public enum StrategyType {
        /**
         * 比例
         */
        TYPE_WEIGHT(1),
        /**
         * 顺序
         */
        TYPE_ORDER(2);

        /**
         * Numeric code per strategy: 1 for weight, 2 for order.
         */
        public int code;

        StrategyType(int code) {
            this.code = code;
        }

    }

    /**
     * Sorts the list in place, ascending by parsed weight text; Collections.sort is stable, so
     * equal weights keep their relative order.
     */
    public void sortByWeight(List<AdProvider> channelList) {
        Collections.sort(channelList, new Comparator<AdProvider>() {
            @Override
            public int compare(AdProvider channel1, AdProvider channel2) {
                float a = parseWeight(channel1.weightText);
                float b = parseWeight(channel2.weightText);
                return a == b ? 0 : a < b ? -1 : 1;
            }

            // Null or unparseable text throws inside Float.valueOf and yields 0, e.g. "3", "abc",
            // "1" sorts to "abc", "1", "3".
            public float parseWeight(String text) {
                float value = 0;
                try {
                    value = Float.valueOf(text);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return value;
            }
        });
    }

}
