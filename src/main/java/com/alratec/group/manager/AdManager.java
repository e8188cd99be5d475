/*
 * Holds the process-wide SDK singleton. On its first init call it builds the report request and
 * config manager, loads the settings and runs startup either inline or on the download executor.
 * startInit moves the config manager's state from 0 through 1 to 2. Along the way it initializes
 * device id support and the shared config, and gathers the OAID and GAID. appId, oaid, gaid and
 * deviceId are static fields, so every instance sees the same values. Startup runs only when the
 * state reads 0 at init.
 */
package com.alratec.group.manager;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.alratec.group.AdSdk;
import com.alratec.group.config.ConfigCallback;
import com.alratec.group.core.AdConfigManager;
import com.alratec.group.core.ReportRequest;
import com.alratec.group.identity.oaid.OaidRequest;
import com.alratec.group.model.AdSettings;
import com.alratec.group.model.SdkInfo;
import com.alratec.group.tool.AdLogger;
import com.alratec.group.tool.AdvertisingIdClient;
import com.alratec.group.tool.ClassChecker;
import com.alratec.group.tool.ConfigStore;
import com.alratec.group.tool.DeviceIdInitializer;
import com.alratec.group.tool.DeviceIdSupport;
import com.alratec.group.tool.MiitHelper;
import com.alratec.group.tool.OaidHelper;
import com.alratec.group.tool.ThreadPools;
import com.alratec.group.tool.UrlSigner;

public class AdManager {
    public static String TAG = "AdManager";

    /**
     * Used by the GAID task in startInit to reach the application context stored on the instance.
     */
    public static Context contextOf(AdManager adManager) {
        return adManager.appContext;
    }

    public static String deviceId = "";

    public static String getTag() {
        return TAG;
    }

    public static void runInit(AdManager adManager) {
        adManager.startInit();
    }

    public static AdManager instance;

    public static String appId;

    public String getGaid() {
        return gaid;
    }

    public static String gaid;

    public String getOaid() {
        return oaid;
    }

    /**
     * Set from init's deviceId argument. When it is empty, startInit falls back to the stored
     * __OAID__ value and then to an OAID request.
     */
    public static String oaid;

    public Context getAppContext() {
        return appContext;
    }

    public Context appContext;
    /**
     * Set only when the state check passes. A non-zero state therefore leaves it false, and a
     * later init call tries again.
     */
    public boolean initialized = false; //确保初始化逻辑仅执行一次
    public AdConfigManager configManager;
    public ConfigCallback strategy;

    public boolean enabled = true;

    /**
     * Creates the single instance lazily and locks on the class only while the field is still
     * null.
     */
    public static AdManager getInstance() {
        if (instance == null) {
            synchronized (AdManager.class) {
                if (instance == null) {
                    instance = new AdManager();
                }
            }
        }
        return instance;
    }

    public String getAppId() {
        return appId;
    }

    public void init(Context context, String appId, String deviceId) {
        // Uses the same class monitor as getInstance, so concurrent init calls run one after
        // another.
        synchronized (AdManager.class) {
            Log.e("OctopusGroup","init start appId："+appId);
            if (context == null) {
                throw new IllegalArgumentException("Context cannot be null.");
            }

            if (!initialized) {
                // The static deviceId comes from UrlSigner.getSignature(), not from this method's
                // deviceId parameter, which goes to oaid instead.
                AdManager.deviceId = UrlSigner.getSignature();
                ReportRequest reportRequest = new ReportRequest(AdManager.deviceId,"","","",appId,"","",String.valueOf(System.currentTimeMillis()),"");
                configManager = new AdConfigManager(reportRequest);
                String SDK_VERSION_MANAGER = "3.2.11.8";
                Log.d("OctopusGroup","SDK_VERSION_MANAGER:"+SDK_VERSION_MANAGER);
                // Keeps the application context rather than the passed one, so an Activity given
                // here is not held.
                appContext = context.getApplicationContext();
                AdManager.appId = appId;
                AdManager.oaid = deviceId;
                // Registers configManager on its own state object before startInit changes that
                // state.
                configManager.state.addObserver(configManager);
                configManager.getConfig().setReportRequest(reportRequest);

                AdSettings.getInstance(appContext).load();
                AdSettings.getInstance(appContext).init();


                // Only an unstarted state (0) runs startup. If AdSdk.isEnabled() is true, it runs
                // on the calling thread while the lock is held. Otherwise it is queued on the
                // download executor and init returns before it finishes.
                if (configManager.state.getState() == 0) {
                    if (AdSdk.isEnabled()) {
                        startInit();
                    } else {
                        ThreadPools.getInstance().getDownloadExecutor().execute(new Runnable() {
                            @Override
                            public void run() {
                                AdManager.this.startInit();
                            }
                        });
                    }

                    initialized = true;
                } else {
                    Log.i("OctopusGroup", "init status error not kInitStatusUnknown");
                }
            }
            Log.e("OctopusGroup","init end");
        }
    }


    /**
     * Device id support and the shared config are initialized before the state moves to 1. The
     * state moves to 2 only at the end, after the OAID request is issued and the GAID task is
     * queued; neither is awaited.
     */
    public final void startInit() {
        DeviceIdInitializer.getInstance().init(appContext);

        com.alratec.group.model.ConfigManager.getInstance(appContext).initConfig();
        configManager.state.setState(1);
        strategy = com.alratec.group.config.ConfigCallback.getInstance(appContext);

        strategy.setStatus(0);

        // 获取oaid
        if (TextUtils.isEmpty(oaid)) {
            // Prefers a previously stored OAID when init was given none.
            oaid = (String) ConfigStore.getConfig(appContext, "__OAID__", "");
        }
        if (TextUtils.isEmpty(oaid)) {
            // The MIIT helper is used only when the OAID version matches and its class exists.
            // Every other case, including a thrown error, falls back to OaidRequest.
            if (DeviceIdSupport.isSupported()) {
                try {
                    if (OaidHelper.isOaidVersionMatch()) {
                        if (ClassChecker.exists("com.bun.miitmdid.core.MdidSdkHelper")) {
                            new MiitHelper(OaidHelper.miitListener).getDeviceIds(appContext);
                        } else {
                            new OaidRequest(OaidHelper.codeListener).request(appContext);
                        }
                    } else {
                        new OaidRequest(OaidHelper.codeListener).request(appContext);
                    }
                } catch (Throwable t) {
                    t.printStackTrace();
                    new OaidRequest(OaidHelper.codeListener).request(appContext);
                }
            }
        }
        // 获取gaid
        if (DeviceIdSupport.isAvailable()) {
            // Fetches the advertising id off the calling thread. Both the id and its
            // limit-ad-tracking flag are stored, but the id reaches SdkInfo only when tracking is
            // not limited.
            ThreadPools.getInstance().getDownloadExecutor().execute(new Runnable() {
                @Override
                public void run() {
                    try {
                        AdvertisingIdClient.AdInfo adInfo = AdvertisingIdClient.getAdInfo(contextOf(AdManager.this));
                        final String id = adInfo.getId();
                        final boolean isLAT = adInfo.isLimitAdTracking();
                        ConfigStore.putConfig(contextOf(AdManager.this), "__GAID__", id);
                        ConfigStore.putConfig(contextOf(AdManager.this), "isLimitTrackGaid", isLAT);

                        if (!isLAT) {
                            SdkInfo.getInstance(contextOf(AdManager.this)).getAppInfo().setGaid(id);

                            AdLogger.log(AdManager.getTag(),
                                    "advertising id is " + id);
                        } else {
                            AdLogger.log(AdManager.getTag(),
                                    "User has opted not to use the advertising Id");

                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
        }

        // Only the expected state 1 advances to 2. If the state was changed meanwhile, it is left
        // as is and the mismatch is only logged.
        if (configManager.state.getState() == 1) {
            configManager.state.setState(2);
        } else {
            Log.i("OctopusGroup", "init status error not kInitStatusBegin");
        }
    }

    public AdConfigManager getConfigManager() {
        return configManager;
    }

}
