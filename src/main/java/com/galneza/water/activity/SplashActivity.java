/*
 * Shows a splash ad at launch and then opens MainNew2Activity. onCreate binds the ad container and
 * requests the declared permissions. The ad is requested only when the returned count is zero.
 * Each ad outcome handled here (closed, load failure, show failure, skip or countdown end) leads
 * to navigateToMain.
 */
package com.galneza.water.activity;

import android.content.Intent;
import android.os.Bundle;
import android.widget.FrameLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.evsarel.sdk.duotsdk.DUOTSDK;
import com.galneza.water.BaseActivity;
import com.galneza.water.R;
import com.galneza.water.utils.Constants;
import com.galneza.water.utils.LogUtils;
import com.galneza.water.utils.PermissionUtils;
import com.galneza.water.utils.StatusBarUtil;
import com.galneza.water.view.AdLifeCycleAdapter;

// 启动页：展示开屏广告后进入首页

public class SplashActivity extends BaseActivity {

    @BindView(R.id.ad_container)
    public FrameLayout adContainer;

    @Override
    public int setBaseView() {
        return R.layout.activity_splash;
    }

    @Override
    public String setTitleText() {
        return null;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding has to happen before requestSplashAd, because the loader is handed adContainer
        // and would otherwise get null.
        ButterKnife.bind(this);
        StatusBarUtil.resetStatusBar(this);

        int denied = PermissionUtils.requestPermissions(this, PermissionUtils.getDeclaredPermissions(this));
        if (denied == 0) {
            requestSplashAd();
        }
    }

    /**
     * Registers the lifecycle adapter on the loader first, then loads and shows the ad into
     * adContainer. Failure callbacks go to the main screen immediately, so a missing ad never
     * leaves the user stuck here.
     */
    public final void requestSplashAd() {
        DUOTSDK.createSplashLoader().setADLifeCycle(new AdLifeCycleAdapter() {
            @Override
            public void onAdClosed() {
                navigateToMain();
            }

            @Override
            public void onLoadFailed(String error, String errorDetail) {
                navigateToMain();
            }

            @Override
            public void onShowFailed(String error, String errorDetail) {
                navigateToMain();
            }
        }).loadAndShowSplashAd(this, Constants.splashAdId, adContainer, new DUOTSDK.SplashAdCallback() {
            @Override
            public void onAdSkip() {
                navigateToMain();
                LogUtils.log("开屏广告", "开屏广告跳过");
            }

            @Override
            public void onAdTimeOver() {
                navigateToMain();
                LogUtils.log("开屏广告", "开屏广告倒计时结束");
            }
        }, 3000);
    }

    /**
     * finish() removes the splash from the back stack, so pressing back on the main screen does
     * not return to it.
     */
    public void navigateToMain() {
        startActivity(new Intent(SplashActivity.this, MainNew2Activity.class));
        finish();
    }
}
