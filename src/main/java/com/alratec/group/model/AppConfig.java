/*
 * Holds the JSON configuration model: the top-level config exposes app info, id, name, version and
 * type, and the nested beans carry per-entry fields. Each field has a @JsonKey naming its JSON
 * key. ForwardBean groups the ids, level, delays, component and rules of a forwarding entry.
 * BuyerBean groups a buyer slot's ids, prices, URLs and flags. Several BuyerBean values are stored
 * as strings and turned into numbers by their getters, which fall back to a fixed default when the
 * string is empty or not a number.
 */
package com.alratec.group.model;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import java.util.List;

/**
 * <p>
 * 功能描述：json 配置数据对象
 * </p >
 */

public class AppConfig {

    public AppInfo getAppInfo() {
        throw null;
    }

    public String getId() {
        throw null;
    }

    public String getName() {
        throw null;
    }

    public String getVersion() {
        throw null;
    }

    public String getType() {
        throw null;
    }

    public static class Filter {
    }

    public static class AdSize {
    }

    public static class Component {

    }

    /**
     * Implements Cloneable so that clone() below can call Object.clone without it throwing
     * CloneNotSupportedException.
     */
    public static class ForwardBean implements Cloneable {
        @JsonKey(key = "buyerId")
        public String buyerId;
        @JsonKey(key = "baseId")
        public String baseId;
        @JsonKey(key = "sleepTime")
        public long sleepTime;
        @JsonKey(key = "hotRequestDelay")
        public long hotRequestDelay;
        @JsonKey(key = "forwardId")
        public String forwardId;
        @JsonKey(key = "parentForwardId")
        public String parentForwardId;
        @JsonKey(key = "level")
        public String level;
        @JsonKey(key = "buyerSlotUuid")
        public String buyerSlotUuid;
        @JsonKey(key = "component")
        public Component component;
        /**
         * 规则
         */
        @JsonKey(key = "rules")
        public List<?> rules;

        /**
         * Prints every field. Component has no toString override, so it prints as the default
         * Object form of class name and hash.
         */
        @Override
        public String toString() {
            return "ForwardBean{" +
                    "buyerId='" + buyerId + '\'' +
                    ", baseId='" + baseId + '\'' +
                    ", sleepTime=" + sleepTime +
                    ", hotRequestDelay=" + hotRequestDelay +
                    ", forwardId='" + forwardId + '\'' +
                    ", parentForwardId='" + parentForwardId + '\'' +
                    ", level='" + level + '\'' +
                    ", buyerSlotUuid='" + buyerSlotUuid + '\'' +
                    ", component=" + component +
                    ", rules=" + rules +
                    '}';
        }

        /**
         * Object.clone makes a shallow copy: the copy shares the same Component and rules list, so
         * changing that list through either object affects both. Only the primitive fields and the
         * String references are duplicated.
         */
        @Override
        public Object clone() throws CloneNotSupportedException {


            return super.clone();
        }



        public Component getComponent() {
            return component;
        }

        public String getForwardId() {
            return forwardId;
        }

        public String getLevel() {
            return level;
        }

        public String getBuyerId() {
            return buyerId;
        }

        public String getParentForwardId() {
            return parentForwardId;
        }

        public String getBaseId() {
            return baseId;
        }

        public String getBuyerSlotUuid() {
            return buyerSlotUuid;
        }
    }


    /**
     * Buyer-slot settings: fixedType, filterPrice, mediaFixedPrice and profitRatio are kept as raw
     * strings and parsed on every getter call. avgPrice, bidPrice, weight, cache and
     * directDownload are plain ints.
     */
    public static class BuyerBean {
        @JsonKey(key = "id")
        public String id;
        @JsonKey(key = "buyerSlotUuid")
        public String buyerSlotUuid;
        @JsonKey(key = "zone")
        public String zone;
        @JsonKey(key = "sdkId")
        public String sdkId;
        @JsonKey(key = "slotId")
        public String slotId;
        @JsonKey(key = "avgPrice")
        public int avgPrice;
        @JsonKey(key = "adWorker")
        public String adWorker;
        @JsonKey(key = "filter")
        public Filter filter;
        @JsonKey(key = "reqTimeOutType")
        public int reqTimeOutType;
        @JsonKey(key = "renderView")
        public List<?> renderView;
        @JsonKey(key = "adSize")
        public AdSize adSize;

        @JsonKey(key = "fixedType")
        public String fixedType;
        @JsonKey(key = "filterPrice")
        public String filterPrice;
        @JsonKey(key = "fail_url")
        public String failUrl;
        @JsonKey(key = "win_url")
        public String winUrl;
        @JsonKey(key = "response_url")
        public String responseUrl;


        /**
         * 是否支持直接下载
         */
        @JsonKey(key = "directDownload")
        public int directDownload;
        @JsonKey(key = "renderViewSsid")
        public String renderViewSsid;

        @JsonKey(key = "filterSsid")
        public String filterSsid;


        @JsonKey(key = "request_url")
        public String requestUrl;

        @JsonKey(key = "click_url")
        public String clickUrl;

        @JsonKey(key = "bidType")
        public String bidType;

        @JsonKey(key = "bidPrice")
        public int bidPrice;

        @JsonKey(key = "weight")
        public int weight;

        @JsonKey(key = "mediaFixedPrice")
        public String mediaFixedPrice;

        @JsonKey(key = "profitRatio")
        public String profitRatio;

        @JsonKey(key = "cache")
        public int cache;

        @JsonKey(key = "image_url")
        public String imageUrl;

        /**
         * Prints only a subset of the fields: the URLs, fixedType, filterPrice, bidPrice, weight,
         * mediaFixedPrice, profitRatio and imageUrl are left out. cache is wrapped in quotes
         * although it is an int.
         */
        @NonNull
        @Override
        public String toString() {
            return "BuyerBean{" +
                    "id='" + id + '\'' +
                    ", buyerSlotUuid='" + buyerSlotUuid + '\'' +
                    ", zone='" + zone + '\'' +
                    ", sdkId='" + sdkId + '\'' +
                    ", slotId='" + slotId + '\'' +
                    ", avgPrice=" + avgPrice +
                    ", adWorker='" + adWorker + '\'' +
                    ", filter=" + filter +
                    ", reqTimeOutType=" + reqTimeOutType +
                    ", renderView=" + renderView +
                    ", adSize=" + adSize +
                    ", directDownload=" + directDownload +
                    ", renderViewSsid='" + renderViewSsid + '\'' +
                    ", filterSsid='" + filterSsid + '\'' +
                    ", bidType='" + bidType + '\'' +
                    ", cache='" + cache + '\'' +

                    '}';
        }

        public String getZone() {
            return zone;
        }


        public int getWeight() {
            return weight;
        }

        public int getCache() {
            return cache;
        }


        public String getRequestUrl() {
            return requestUrl;
        }

        public String getClickUrl() {
            return clickUrl;
        }

        public String getFailUrl() {
            return failUrl;
        }

        public int getBidPrice() {
            return bidPrice;
        }

        public String getSlotId() {
            return slotId;
        }

        /**
         * Parses filterPrice on every call; null or "" gives 0, and text Integer.parseInt rejects
         * also gives 0. For example "150" returns 150, but "1.5" or "abc" returns 0, so 0 cannot
         * tell a zero price from a malformed one.
         */
        public int getFilterPrice() {
            if(TextUtils.isEmpty(filterPrice)){
                return 0;
            }
            try {
                return Integer.parseInt(filterPrice);
            }catch (NumberFormatException  e){
                return 0;
            }

        }

        public int getAvgPrice() {
            return avgPrice;
        }

        /**
         * Same parsing as getFilterPrice, with 0 for null, empty or non-integer text; " 20" with a
         * leading space also fails parseInt and yields 0.
         */
        public int getMediaFixedPrice() {
            if(TextUtils.isEmpty(mediaFixedPrice)){
                return 0;
            }
            try {
                return Integer.parseInt(mediaFixedPrice);
            }catch (NumberFormatException  e){
                return 0;
            }

        }

        public String getImageUrl() {
            return imageUrl;
        }

        public String getRenderViewSsid() {
            return renderViewSsid;
        }


        public String getBidType() {
            return bidType;
        }

        public String getSdkId() {
            return sdkId;
        }

        /**
         * Defaults to 1.0 rather than 0 when profitRatio is null, empty or unparsable. For example
         * "0.85" returns 0.85 and "abc" returns 1.0. parseDouble trims surrounding whitespace and
         * accepts forms like "1e-1" (0.1).
         */
        public double getProfitRatio() {
            if(TextUtils.isEmpty(profitRatio)){
                return 1.0;
            }
            try {
                return Double.parseDouble(profitRatio);
            }catch (NumberFormatException  e){
                return 1.0;
            }

        }

        public String getId() {
            return id;
        }

        public String getWinUrl() {
            return winUrl;
        }

        /**
         * Defaults to 1 when fixedType is null, empty or not an integer, so "2" returns 2 while
         * "x" or "" returns 1.
         */
        public int getFixedType() {
            if(TextUtils.isEmpty(fixedType)){
                return 1;
            }
            try {
                return Integer.parseInt(fixedType);
            }catch (NumberFormatException  e){
                return 1;
            }
        }

        public String getFilterSsid() {
            return filterSsid;
        }

        public String getResponseUrl() {
            return responseUrl;
        }
    }

    public static class AppInfo {

    }

}
