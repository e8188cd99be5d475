/*
 * Models the init response envelope, which carries a code, a message and the config under data. It
 * also parses a JSON object of key-to-config strings into AdCallbacks items whose show and init do
 * nothing. Each item keeps only its key and config, and the ad manager's weighting then picks
 * among the items or orders them.
 */
package com.evsarel.sdk.duotsdk.model;

import android.app.Activity;
import android.app.Application;

import com.evsarel.sdk.duotsdk.ExParams;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import ads.normal.loader.AdCallbacks;
import ads.normal.loader.BannerAd;
import ads.normal.loader.NormalAdManager;

/**
 * 初始化返回的数据类
 */
public class InitResponseData {
    public String code;
    public ConfigData data;
    public String msg;

    public static class ConfigData {
        public InitReturnData config;
    }

    public static class ConfigListParser {
        public String json;
        public int parseMode;
        public List<AdCallbacks> cachedItems;

        //parseMode: 1 每次都重新处理，2 第一次处理后，之后都使用第一次的顺序，其他值不处理
        public ConfigListParser(int parseMode, String json) {
            this.parseMode = parseMode;
            this.json = json;
        }

        /**
         * Builds one item per JSON key, using the value as its config. In mode 2 the first call
         * sorts the list and returns the cached list object itself. Later calls return a new list
         * holding the same item objects, so reordering it leaves the cache untouched.
         */
        public List<AdCallbacks> loadItems(NormalAdManager adManager) {
            if (parseMode == 2 && cachedItems != null) {
                // Collections.copy needs a destination at least as long as the source, so a list
                // of nulls of the same size is created first.
                List<AdCallbacks> list = new ArrayList<>(Arrays.asList(new AdCallbacks[cachedItems.size()]));
                Collections.copy(list,cachedItems);
                return list;
            }
            List<AdCallbacks> list = new ArrayList<>();
            try {
                JSONObject obj = new JSONObject(json);
                Iterator<String> keys = obj.keys();
                while (keys.hasNext()) {
                    String k = keys.next();
                    String v = obj.getString(k);
                    AdCallbacks item = new AdCallbacks(){
                        @Override
                        public void show(Activity activity, long appAdId, ExParams exParams, AdListener listener, AdCallback callback) {}
                        @Override
                        public void init(Application application, BannerAd attachedView) {}
                    };
                    item.key = k;
                    item.setConfig(v);
                    list.add(item);
                }
            } catch (JSONException e) {
                // When parsing fails, only the items built before the exception are kept, and they
                // still go through weighting. In mode 2 that partial or empty list becomes the
                // permanent cache.
                e.printStackTrace();
            }
            if (parseMode == 1) {
                // In mode 1 the list is replaced by whatever selectByWeight returns, so it may
                // hold fewer items than the JSON.
                list = adManager.selectByWeight(list);
            } else if(parseMode == 2){
                // sortByWeight reorders the list in place, and that order is what later mode-2
                // calls reuse.
                adManager.sortByWeight(list);
                cachedItems = list;
            }
            return list;
        }
    }
}
