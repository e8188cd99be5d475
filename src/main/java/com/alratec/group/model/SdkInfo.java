/*
 * Gathers the SDK's app and device details into one shared object. getInstance creates it once
 * with the first Context passed. init then copies the app id, key and name from AdManager and
 * reads device id, network type, device type, MAC address and carrier through DeviceUtils. Getters
 * return whatever init stored, so the object fields stay null until init runs, and isInitialized
 * reports whether init reached its end.
 */
package com.alratec.group.model;

import android.content.Context;

import com.alratec.group.core.AdManager;
import com.alratec.group.tool.DeviceUtils;

/**
 * sdk信息
 */
public class SdkInfo {
    public String appId; // 广告平台下发的APPID
    public String appKey; // 广告平台密钥
    public String appName;//APP名字

    public String deviceId; // 设备唯一标识
    public String networkType;// 网络类型
    public String deviceType;//设备类型
    public String macAddress;//mac地址
    public String carrier;// 运营商
    public String sdkVersion;// sdk版本
    public OaidProvider appInfo;
    public FilterConfig filter;

    public boolean initialized = false;
    public Context context;

    /**
     * Public and assignable; getInstance only creates an object when this is null.
     */
    public static SdkInfo instance;

    /**
     * The outer null test skips locking once the instance exists. The inner test stops two threads
     * that both passed the outer test from each building one. The Context passed on later calls is
     * ignored.
     */
    public static SdkInfo getInstance(Context context) {
        if (instance == null) {
            synchronized (SdkInfo.class) {
                if (instance == null) {
                    instance = new SdkInfo(context);
                }
            }
        }
        return instance;
    }


    public SdkInfo(Context context) {
        this.context = context;
    }

    /**
     * Call after AdManager holds its app id, key and name, since the values are copied at call
     * time. Returns the static instance, not this.
     */
    public SdkInfo init() {

        appId = AdManager.getInstance().getAppId();
        appKey = AdManager.getInstance().getAppKey();
        appName = AdManager.getInstance().getAppName();


        deviceId = DeviceUtils.getDeviceId(context);
        networkType = String.valueOf(DeviceUtils.getNetworkType(context));
        deviceType = String.valueOf(DeviceUtils.getDeviceType(context));
        macAddress = DeviceUtils.getMacAddress(context);
        carrier = String.valueOf(DeviceUtils.getCarrier(context));
        sdkVersion = "3.2.11.8";
        appInfo = new OaidProvider(context);
        filter = new FilterConfig(context);

        // Set last, so if any call above throws, isInitialized stays false.
        initialized = true;
        return instance;
    }



    public String getAppId() {
        return appId;
    }

    public String getAppKey() {
        return appKey;
    }

    public String getAppName() {
        return appName;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public String getNetworkType() {
        return networkType;
    }

    public String getDeviceType() {
        return deviceType;
    }

    public String getMacAddress() {
        return macAddress;
    }

    public String getCarrier() {
        return carrier;
    }

    public String getSdkVersion() {
        return sdkVersion;
    }

    public OaidProvider getAppInfo() {
        return appInfo;
    }

    public FilterConfig getFilter() {
        return filter;
    }

    public boolean isInitialized() {
        return initialized;
    }
}
