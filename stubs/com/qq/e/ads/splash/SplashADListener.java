// Stand-in for the Tencent GDT splash callback (com.qq.e.ads.splash.SplashADListener).
package com.qq.e.ads.splash;

public interface SplashADListener {
    void onNoAD(int code, String msg);
}
