package com.galneza.water;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import com.galneza.water.utils.AppManager;
import com.galneza.water.utils.MmkvUtil;
import com.tencent.mmkv.MMKV;

/**
 * 应用入口：初始化本地存储(MMKV)，提供全局 context(吐司等)，登记所有 Activity 供 AppManager 使用
 */
public class MyApplication extends Application {

    public static MyApplication instance;

    public static MyApplication getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        // 本地存储必须在任何读写之前初始化
        MMKV.initialize(this);
        MmkvUtil.init(this, "water");
        registerActivityLifecycleCallbacks(new ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                AppManager.getInstance().addActivity(activity);
            }

            @Override
            public void onActivityStarted(Activity activity) {
            }

            @Override
            public void onActivityResumed(Activity activity) {
            }

            @Override
            public void onActivityPaused(Activity activity) {
            }

            @Override
            public void onActivityStopped(Activity activity) {
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
                AppManager.getInstance().removeActivity(activity);
            }
        });
    }
}
