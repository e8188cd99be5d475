// Stand-in for the Pangle (CSJ) loaded splash ad (com.bytedance.sdk.openadsdk.CSJSplashAd); the stand-in never loads one.
package com.bytedance.sdk.openadsdk;

import android.view.View;

public interface CSJSplashAd {
    View getSplashView();
}
