/*
 * Holds process-wide ad SDK state in one lazily created instance: context, display metrics, two
 * scale factors, a cache server, a value map and several string sets. Callers reach it through
 * getInstance and read the server address, scale factors and cache server through getters. Both
 * getCacheServer and createCacheServer depend on context having been set first and return null
 * while it is null.
 */
package com.alratec.ad.internal;

import android.content.Context;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.util.DisplayMetrics;

import com.alratec.ad.internal.cache.CacheServer;
import com.alratec.ad.util.codec.StringDecoder;

import java.util.HashMap;
import java.util.HashSet;

public class AdSdkManager {
    public static AdSdkManager instance;
    public CacheServer cacheServer;
    public Context context;
    public DisplayMetrics displayMetrics;
    public boolean useHttps = false;
    public HashMap<String, String> valueMap = new HashMap<>();
    public boolean initialized = false;
    public String serverUrl = "";
    public HashSet<String> loadedAds = new HashSet<>();
    public HashSet<String> pendingAds = new HashSet<>();
    public HashSet<String> finishedAds = new HashSet<>();
    public HashSet<String> cachedAds = new HashSet<>();
    public HashSet<String> trackedAds = new HashSet<>();
    public HashSet<String> blockedAds = new HashSet<>();
    public float scaleX;
    public float scaleY;
    /**
     * Bound to the main looper, so any message sent through this handler is handled on the UI
     * thread.
     */
    public Handler mainHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message message) {
            super.handleMessage(message);
            int what = message.what;
        }
    };
    public Handler workerHandler = null;
    public HandlerThread workerThread = null;
    public boolean workerStarted = false;
    public boolean workerStopped = false;

    /**
     * The class lock makes the null check and the creation one atomic step, so concurrent first
     * calls still share one instance.
     */
    public static AdSdkManager getInstance() {
        synchronized (AdSdkManager.class) {
            if (instance == null) {
                instance = new AdSdkManager();
            }
            return instance;
        }
    }

    public String getServerUrl() {
        // The address is stored encoded and decoded on every call; an empty result short-circuits
        // to an empty string before any scheme change.
        String url = StringDecoder.decode("aHR0cDovL3N2LmFkaW50bC5jbg==");
        if (TextUtils.isEmpty(url)) {
            return "";
        }
        // replace swaps every occurrence of http: in the string, not only the leading scheme.
        return this.useHttps ? url.replace("http:", "https:") : url;
    }

    public float getScaleX() {
        return this.scaleX;
    }

    public float getScaleY() {
        return this.scaleY;
    }

    // Created lazily once a context is available.
    public CacheServer getCacheServer() {
        if (this.context == null) {
            return null;
        }
        // The first successful call builds the server and stores it in the field, and later calls
        // return that same object.
        CacheServer server = this.cacheServer;
        if (server == null) {
            server = createCacheServer();
            this.cacheServer = server;
        }
        return server;
    }

    public float getMaxScale() {
        // The larger of the two factors wins: with scaleX 1.5 and scaleY 2.0 the result is 2.0.
        return Math.max(this.scaleX, this.scaleY);
    }

    public Context getContext() {
        return this.context;
    }

    public final CacheServer createCacheServer() {
        Context context = this.context;
        if (context == null) {
            return null;
        }
        // 52428800 is 50 × 1024 × 1024, the cap passed to the builder as the maximum cache size.
        return new CacheServer.Builder(context).maxCacheSize(52428800L).build();
    }

    public DisplayMetrics getDisplayMetrics() {
        return this.displayMetrics;
    }
}
