/*
 * Gathers device and runtime attributes at SDK start-up and writes them into static fields of
 * AdEventTracker, AdSlot2, DeviceUtil and this class, then records and reports an initial event. A
 * singleton keeps the Context given to init, and initSdk reads it back through getInstance, so
 * init must run first or the context-dependent block is skipped. The hardware address comes from
 * one of three sources chosen by API level. The device ID is an MD5 hex digest of build properties
 * joined with that address.
 */
package com.seldenix.ssp.ad.init;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;

import com.seldenix.ssp.ad.api.AdCallback;
import com.seldenix.ssp.ad.api.AdSlot2;
import com.seldenix.ssp.ad.screen.ScreenInfo;
import com.seldenix.ssp.ad.utils.jni_interface;
import com.seldenix.ssp.ad.utils.SharedPrefManager;
import com.seldenix.ssp.ad.utils.DeviceUtil;
import com.github.gzuliyujiang.oaid.u98cdu9c7bu8b76u9c7bu9f98u6dfcu6724;
import com.github.gzuliyujiang.oaid.u9c7bu9f98u9f98;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.net.NetworkInterface;
import java.net.SocketException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Collections;
import java.util.Enumeration;
import java.util.Locale;

public final class DeviceInfo {
    /**
     * Filled from the native calls near the end of initSdk; stays empty if that call throws.
     */
    public static String updateInfo = "";
    public static String bootInfo = "";

    public static String packageName = "";
    /**
     * Created lazily by getInstance; later calls return the same object.
     */
    public static DeviceInfo instance = null;
    public Context context = null;

    /**
     * Indexed by a nibble value 0 to 15, so output hex is lowercase.
     */
    public static final String[] hexDigits = {"0", "1", "2", "3", "4", "5",
            "6", "7", "8", "9", "a", "b", "c", "d", "e", "f"};

    /**
     * 辅助方法
     */
    public static String byteToArrayString(byte bByte) {
        // Widening keeps the sign, so negative bytes are shifted into 0..255; for example -1
        // becomes 255.
        int iRet = bByte;
        if (iRet < 0) {
            iRet += 256;
        }
        // High and low nibble: 255 gives 15 and 15, so "ff".
        int iD1 = iRet / 16;
        int iD2 = iRet % 16;
        return hexDigits[iD1] + hexDigits[iD2];
    }

    /**
     * 转换字节数组为16进制字串
     */
    public static String bytesToArrayString(byte[] bByteArray) {
        // Two characters per byte, so a 16-byte digest gives 32 characters; an empty array gives
        // "".
        StringBuffer sBuffer = new StringBuffer();
        for (byte aBByteArray : bByteArray) {
            sBuffer.append(byteToArrayString(aBByteArray));
        }
        return sBuffer.toString();
    }

    // 返回形式为数字跟字符串
    public static String md5(String inStr) {
        // Returns null when MD5 is unavailable, otherwise 32 uppercase hex characters.
        MessageDigest md5 = null;
        try {
            md5 = MessageDigest.getInstance("MD5");
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
            return null;
        }
        // Uses the platform default charset, so the digest of non-ASCII input depends on it.
        byte[] byteArray = inStr.getBytes();
        byte[] md5Bytes = md5.digest(byteArray);
        return bytesToArrayString(md5Bytes).toUpperCase();
    }

    public static DeviceInfo getInstance() {
        if (null == instance) {
            synchronized (DeviceInfo.class) {
                instance = new DeviceInfo();
            }
        }
        return instance;
    }

    /**
     * A null context returns before anything is stored, so initSdk never runs.
     */
    public void init(String appId, Context context, AdCallback callback) {
        if (null == context) return;
        packageName = context.getPackageName();
        this.context = context;
        initSdk(appId);
    }


    public Context getContext() {
        if (null == context) {
            return null;
        }
        return context;
    }

    /**
     * 初始化sdk运行基本数据
     */
    public final void initSdk(String appid) {

        // Stored before logging so the log line shows the app ID just set.
        DeviceUtil.setCustomVersion(appid);
        Log.i("ADallianceLog","init lemon adSdk version:"+DeviceUtil.getSdkVersion()+" appId:"+DeviceUtil.getCustomVersion());
        // Read from the singleton; if it is null, only the steps after this block run.
        Context context = DeviceInfo.getInstance().getContext();
        if (context != null) {
            // On success the identifier goes into DeviceUtil.operatorCode; on failure it is only
            // logged and operatorCode keeps its earlier value.
            u98cdu9c7bu8b76u9c7bu9f98u6dfcu6724.飝靐灥鱻龘(context, new u9c7bu9f98u9f98() {
                @Override
                public void a(String oaid) {
                    Log.e("UniqueIDUtils", "init obtainDeviceId  " + oaid);

                    DeviceUtil.operatorCode = oaid;
                }

                @Override
                public void a(Exception e) {
                    Log.e("UniqueIDUtils", "init obtainDeviceId  " + e.getMessage());
                }
            });
            // Boot time is wall time minus time since boot, in whole seconds plus a fixed
            // fraction: wall 5,000,000 ms and elapsed 2,000,000 ms give "3000.000000000".
            long ll = SystemClock.elapsedRealtime();
            AdEventTracker.elapsedRealtime = ll + "";
            AdEventTracker.bootTime = (long) ((System.currentTimeMillis() - ll) / 1000.0f) + ".000000000";
            AdEventTracker.deviceId = getDeviceId(context);
            AdEventTracker.deviceKey = AdEventTracker.buildKey(context);
            AdSlot2.deviceKey = AdEventTracker.deviceKey;
            // Device ID followed directly by the current millisecond count.
            AdEventTracker.sessionId = AdEventTracker.deviceId + System.currentTimeMillis();
            SharedPrefManager.getInstance().init(context);
            // 第一次启动
            SharedPreferences pref = context.getSharedPreferences("adalliancesdk", Context.MODE_PRIVATE);
            // Written only when the key is absent or empty, so the first-launch timestamp is kept
            // across later starts; commit writes synchronously.
            if (pref.getString("onetime", "").length() <= 0) {
                String tm = "" + System.currentTimeMillis();
                SharedPreferences.Editor sedt = pref.edit();
                sedt.putString("onetime", tm);
                sedt.commit();
            }

            // Each attribute has its own try so one failure leaves only that field unchanged and
            // the rest still run.
            try {
                DisplayMetrics dm = this.context.getResources().getDisplayMetrics();
                AdEventTracker.densityDpi = "" + dm.densityDpi;
                AdEventTracker.density = "" + dm.density;
            } catch (Exception ex) {
                ex.printStackTrace();
            }
            try {
                AdEventTracker.resolution = "" + ScreenInfo.getScreenSize(context);
            } catch (Exception ex) {
                ex.printStackTrace();
            }

            try {
                // Any value other than portrait, including undefined, is reported as "2".
                int oritation = this.context.getResources().getConfiguration().orientation;
                if (oritation == Configuration.ORIENTATION_PORTRAIT) {
                    AdEventTracker.orientation = "1";
                } else {
                    AdEventTracker.orientation = "2";
                }
            } catch (Exception ex) {
                ex.printStackTrace();
            }

            try {
                AdEventTracker.uptime = SystemClock.elapsedRealtime() + "";
                AdEventTracker.buildTime = Build.TIME + "";
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
        // Runs even when the context is null, so collectNetwork may receive null.
        AdEventTracker.wlanMac = AdEventTracker.getWlanMac();
        AdEventTracker.wlanMacFile = AdEventTracker.readWlanMacFile();
        AdEventTracker.timestamp = System.currentTimeMillis() + "";
        AdEventTracker.collectNetwork(context);
        try {
            AdEventTracker.channel = AdEventTracker.getChannel();
        } catch (SocketException ex) {
            ex.printStackTrace();
        }
        try {
            // If GetBoot throws, GetUpdate is not called and both fields keep earlier values.
            bootInfo = jni_interface.GetBoot();
            updateInfo = jni_interface.GetUpdate();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        // Placed last so the event is recorded and reported after every field above has been set.
        AdEventTracker.getInstance().record(0, "", "");
        AdEventTracker.getInstance().report(0, 0);
    }

    /**
     * Returns colon-separated uppercase hex for the interface named wlan0, "" when it has no
     * hardware address, and the placeholder when it is absent or enumeration fails, including a
     * null enumeration.
     */
    public static String getWlanMac() {
        String Mac = "02:00:00:00:00:00";
        Enumeration<NetworkInterface> interfaces = null;
        try {
            interfaces = NetworkInterface.getNetworkInterfaces();
            for (NetworkInterface intf : Collections.list(interfaces)) {
                if (!intf.getName().equalsIgnoreCase("wlan0")) continue;
                byte[] bs = intf.getHardwareAddress();
                if (null == bs) {
                    return "";
                }
                StringBuilder sb = new StringBuilder();
                for (byte b : bs) {
                    // %02X on a byte prints two unsigned digits, so bytes 0x0A and -1 give
                    // "0A:FF:".
                    sb.append(String.format("%02X:", b));
                }
                // Drops the trailing colon left by the loop.
                if (sb.length() > 0) {
                    sb.deleteCharAt(sb.length() - 1);
                }
                return sb.toString();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return Mac;
    }

    /**
     * Falls back to the placeholder when there is no context or WifiManager.
     */
    public static String getWifiMac(Context context) {
        if (context == null) {
            return "02:00:00:00:00:00";
        }
        Context cx = context.getApplicationContext();
        WifiManager wm = (WifiManager) cx.getSystemService(Context.WIFI_SERVICE);
        if (wm == null) {
            return "02:00:00:00:00:00";
        }
        WifiInfo wi = null;
        try {
            // A failure here is ignored and treated like missing connection info.
            wi = wm.getConnectionInfo();
        } catch (Exception e) {
        }
        String macAddress = wi == null ? null : wi.getMacAddress();
        // Null or empty addresses are returned unchanged; others are uppercased with a fixed
        // locale.
        return TextUtils.isEmpty(macAddress) ? macAddress : macAddress.toUpperCase(Locale.ENGLISH);
    }


    /**
     * Joins 24 build values with "#&", the last without a separator, then appends the MAC address
     * directly; null fields append "null", so equal values and address always hash to the same ID.
     */
    public static String getDeviceId(Context context) {
        StringBuilder sbDeviceID = new StringBuilder();
        String SEPARATOR = "#&";

        sbDeviceID.append(Build.BOARD).append(SEPARATOR);
        sbDeviceID.append(Build.BOOTLOADER).append(SEPARATOR);
        sbDeviceID.append(Build.BRAND).append(SEPARATOR);
        sbDeviceID.append(Build.CPU_ABI).append(SEPARATOR);
        sbDeviceID.append(Build.CPU_ABI2).append(SEPARATOR);
        sbDeviceID.append(Build.DEVICE).append(SEPARATOR);
        sbDeviceID.append(Build.DISPLAY).append(SEPARATOR);
        sbDeviceID.append(Build.FINGERPRINT).append(SEPARATOR);
        sbDeviceID.append(Build.HARDWARE).append(SEPARATOR);
        sbDeviceID.append(Build.HOST).append(SEPARATOR);
        sbDeviceID.append(Build.ID).append(SEPARATOR);
        sbDeviceID.append(Build.MODEL).append(SEPARATOR);
        sbDeviceID.append(Build.MANUFACTURER).append(SEPARATOR);
        sbDeviceID.append(Build.PRODUCT).append(SEPARATOR);
        sbDeviceID.append(Build.RADIO).append(SEPARATOR);
        sbDeviceID.append(Build.TAGS).append(SEPARATOR);
        sbDeviceID.append(Build.TIME).append(SEPARATOR);
        sbDeviceID.append(Build.TYPE).append(SEPARATOR);
        sbDeviceID.append(Build.USER).append(SEPARATOR);
        sbDeviceID.append(Build.VERSION.RELEASE).append(SEPARATOR);
        sbDeviceID.append(Build.VERSION.CODENAME).append(SEPARATOR);
        sbDeviceID.append(Build.VERSION.INCREMENTAL).append(SEPARATOR);
        sbDeviceID.append(Build.VERSION.SDK).append(SEPARATOR);
        sbDeviceID.append(Build.VERSION.SDK_INT);
        return md5(sbDeviceID.toString() + getMacAddress(context));
    }

    public static String getMacAddress(Context context) {

        String macAddress;
        // Below API 23 the WifiManager is asked, API 23 reads the sysfs file, and API 24 and above
        // scan network interfaces.
        int sdkVersion = Build.VERSION.SDK_INT;
        if (sdkVersion < Build.VERSION_CODES.M) {
            macAddress = getWifiMac(context);
        } else if (sdkVersion >= Build.VERSION_CODES.M && sdkVersion < Build.VERSION_CODES.N) {
            macAddress = readWlanMacFile();//6.0
        } else if (sdkVersion >= Build.VERSION_CODES.N) {
            macAddress = getWlanMac();//7.0
        } else {
            macAddress = "02:00:00:00:00:00";
        }
        return macAddress;
    }

    public static String readWlanMacFile() {
        String macAddress;
        try {
            // Only the first line is used; an empty file gives null.
            BufferedReader b  = new BufferedReader(new FileReader(new File("/sys/class/net/wlan0/address")));
            macAddress = b.readLine();
        } catch (IOException e) {
            // Any I/O failure, including a missing file, yields the placeholder.
            macAddress = "02:00:00:00:00:00";
            e.printStackTrace();
        }
        return macAddress;
    }

}
