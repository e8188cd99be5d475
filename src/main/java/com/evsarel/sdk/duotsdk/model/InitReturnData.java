/*
 * Holds the configuration returned at SDK init: client id, SDK and app config maps, status flags,
 * per-placement ad configs with their provider configs, app-level provider configs and the
 * strategy. getAppAdStatus looks up a placement's status through a map keyed by appAdId, which is
 * built from adConfigs on first use.
 */
package com.evsarel.sdk.duotsdk.model;

import androidx.annotation.Nullable;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

//sdk初始化时返回的数据
public class InitReturnData {

    public int clientId;
    public Map<String, String> sdkConfig = new HashMap<>();
    public Map<String, String> appConfig = new HashMap<>();
    public int appStatus = 0;
    public boolean channelOn = false;
    public boolean downCheck = true;
    //key-广告id
    public Map<Long, AdConfig> adConfigMap = new HashMap<>();
    public List<AdConfig> adConfigs;
    public List<AppProviderConfig> adProviderConfigS;
    public AdStrategy adStrategy;

    //获取adConfig的status，找不到时返回-1
    public int getAppAdStatus(long appAdId) {
        if (adConfigs == null) {
            return -1;
        }
        if (adConfigMap.isEmpty()) {
            for (AdConfig adConfig : adConfigs) {
                adConfigMap.put(adConfig.appAdId, adConfig);
            }
        }
        if (adConfigMap.containsKey(appAdId)) {
            return adConfigMap.get(appAdId).status;
        }
        return -1;
    }

    //策略
    public static class AdStrategy {
        public int id;
        public int strategyTypeId;
        public String strategyTypeName;
        public String config;

        @Override
        public boolean equals(@Nullable Object obj) {
            // Two strategies are equal when strategyTypeId matches, whatever their id, name or
            // config. List lookups such as contains and indexOf therefore match on type alone.
            return obj instanceof AdStrategy && ((AdStrategy) obj).strategyTypeId == strategyTypeId;
        }
    }

    public static class AdConfig {
        public int appAdTypeId;
        public String appAdTypeName;
        public int status;
        public int strategyTypeId;
        //此广告位使用的策略的配置
        public String strategyConfig;
        public String name;
        //广告id
        public long appAdId;
        public List<ProviderAdConfig> providerAdConfigs;
    }

    public static class ProviderAdConfig {
        public int providerId;
        public String providerName;
        public String providerConfig;

        @Override
        public boolean equals(@Nullable Object obj) {
            // Equality depends on providerId only, so configs with different names or config
            // strings still count as the same provider.
            return obj instanceof ProviderAdConfig && ((ProviderAdConfig) obj).providerId == providerId;
        }
    }

    public static class AppProviderConfig {
        public int providerId;
        public String providerName;
        public String providerConfig;
        public String appName;

        @Override
        public boolean equals(@Nullable Object obj) {
            // As with the per-placement provider config, only providerId decides equality.
            return obj instanceof AppProviderConfig && ((AppProviderConfig) obj).providerId == providerId;
        }
    }
}
