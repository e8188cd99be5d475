/*
 * Runs the launch screen: it decides whether to show the agreement dialogs, fetches a display
 * configuration from the server, stores the resulting flags with MmkvUtil and then leaves for the
 * main or the login screen, possibly after a splash ad. On the first run onCreate posts an
 * "updateLoginActivity" event whose observer opens AgreementDialog and possibly
 * PrivacyConfirmDialog; accepting calls checkVersion, while later runs call checkVersion directly.
 * The checkVersion callback fills currentVersion, versionServer, phoneHomeIsShow and isShow, then
 * either waits one second (isShow "0") or calls loadSplashAd. Every path that goes on ends in
 * jumpToNext, which reads needLogin to pick the next screen.
 */
package com.galneza.water;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.lifecycle.Observer;

import butterknife.BindView;
import butterknife.ButterKnife;

import cj.mobile.CJSplash;

import cn.jiguang.api.utils.JCollectionAuth;

import com.evsarel.sdk.duotsdk.DUOTSDK;
import com.google.gson.Gson;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.galneza.water.activity.LoginActivity;
import com.galneza.water.activity.MainNew2Activity;
import com.galneza.water.bean.MainNewActivityBean2;
import com.galneza.water.bean.StartActivityBean;
import com.galneza.water.dialog.AgreementDialog;
import com.galneza.water.dialog.PrivacyConfirmDialog;
import com.galneza.water.utils.ApiUrls;
import com.galneza.water.utils.Constants;
import com.galneza.water.utils.HttpUtils;
import com.galneza.water.utils.LogUtils;
import com.galneza.water.utils.LoginUtils;
import com.galneza.water.utils.MmkvUtil;
import com.galneza.water.utils.StatusBarUtil;
import com.galneza.water.utils.ToastUtils;
import com.galneza.water.view.AdLifeCycleAdapter;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class StartActivity extends BaseActivity {
    @BindView(R.id.start)
    public ImageView start;

    /**
     * Set to true only when the user accepts through a dialog's btn_bind, so only a first-run
     * acceptance sends the user to LoginActivity; otherwise jumpToNext opens MainNew2Activity.
     */
    public boolean needLogin = false;

    /**
     * currentVersion and versionServer are compared with Integer.parseInt, so both must hold plain
     * integers whenever that comparison runs; phoneHomeIsShow holds the manufacturer-specific flag
     * read from the response.
     */
    public String currentVersion, versionServer, phoneHomeIsShow;

    /**
     * The value "0" hides the ad container and continues after a delay; any other value, including
     * null from the server, leads to the splash ad.
     */
    public String isShow = "";

    @Override
    public int setBaseView() {
        return R.layout.act_start;
    }

    @Override
    public String setTitleText() {
        return null;//不需要显示标题
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run before checkVersion's callback touches adContainer, since binding is what
        // assigns it.
        ButterKnife.bind(this);
        StatusBarUtil.resetStatusBar(this);
        // With no "newShop" entry the stored token and shop are cleared, so the isShow "0" path
        // later skips checkToken and goes straight to jumpToNext.
        if (TextUtils.isEmpty(MmkvUtil.getString("newShop"))) {
            MmkvUtil.putString(Constants.TOKEN_KEY, "");
            MmkvUtil.putString(Constants.SHOP_KEY, "");
        }

        // The observer is tied to this activity's lifecycle and only opens the agreement dialog;
        // it fires when the delayed post below delivers the event.
        LiveEventBus.get().with("updateLoginActivity", String.class).observe(this, new Observer<String>() {
            @Override
            public void onChanged(String s) {
                //用户协议
                new AgreementDialog(activityContext, new AgreementDialog.OnAgreeListener() {
                    @Override
                    public void onClick(View view) {
                        // In the first dialog btn_cancel opens a second confirmation, btn_bind
                        // accepts and btn_agree closes the activity.
                        switch (view.getId()) {
                            case R.id.btn_cancel:
                                new PrivacyConfirmDialog(activityContext, new PrivacyConfirmDialog.OnConfirmListener() {
                                    @Override
                                    public void onClick(View view) {
                                        // In the confirmation dialog both btn_cancel and btn_agree
                                        // close the activity; only btn_bind accepts.
                                        switch (view.getId()) {
                                            case R.id.btn_cancel:
                                                finish();
                                                break;
                                            case R.id.btn_agree:
                                                finish();
                                                break;
                                            case R.id.btn_bind:
                                                // Storing oneAppFirst as true makes later launches
                                                // take the else branch in onCreate and skip both
                                                // dialogs.
                                                MmkvUtil.putBoolean("oneAppFirst", true);
                                                needLogin = true;
                                                checkVersion();
                                                break;
                                        }
                                    }
                                });
                                break;
                            case R.id.btn_bind:
                                MmkvUtil.putBoolean("oneAppFirst", true);
                                needLogin = true;
                                checkVersion();
                                break;
                            case R.id.btn_agree:
                                finish();
                                break;
                        }
                    }
                });
            }
        });


        // On the first run the dialog is reached only through the event, delivered 900 ms later.
        if (!MmkvUtil.getBoolean("oneAppFirst")) {
            LiveEventBus.get().with("updateLoginActivity").postDelay("", 900);
        } else {
            checkVersion();
        }

    }


    @BindView(R.id.adContainer)
    public FrameLayout adContainer;
    public CJSplash splashAd = new CJSplash();
    //检查版本
    public final void checkVersion() {
        currentVersion = LoginUtils.getVersionName(getApplicationContext());
        // The map stays empty, so the configuration request carries no parameters.
        Map<String, String> map = new HashMap<>();
        LogUtils.log("map", map.toString());
        HttpUtils.postJson(
                ApiUrls.showUrl,
                map,
                new StringCallback() {

                    @Override
                    public void onSuccess(Response<String> response) {
                        LogUtils.log("显示隐藏", response.body());
                        // Gson supplies the typed fields, while the raw JSONObject below reads
                        // manufacturer-named keys that the bean does not model.
                        MainNewActivityBean2 activityBean = new Gson().fromJson(response.body(), MainNewActivityBean2.class);

                        JSONObject jsonObject;
                        try {
                            JSONObject jsonObjectAll = new JSONObject(response.body());
                            int codeBean = jsonObjectAll.getInt("code");
                            // On a non-success code nothing is stored and navigation goes straight
                            // on to the next screen.
                            if (Constants.CODE_SUCCESS != codeBean) {
                                jumpToNext();
                                return;
                            }
                            jsonObject = jsonObjectAll.getJSONObject("data");
                            // The lowercased manufacturer selects keys inside data; for a
                            // manufacturer "Abc" the code reads data.abc as the flag and
                            // data.abcVersion as the server version.
                            String phoneHomeNow = Build.MANUFACTURER;
                            // With no manufacturer string only the platform-wide pingtaiVersion
                            // and is_show are used.
                            if (TextUtils.isEmpty(phoneHomeNow)) {
                                versionServer = activityBean.getData().getPingtaiVersion();
                                // A non-empty server version must be a plain integer, otherwise
                                // parseInt throws NumberFormatException, which the JSONException
                                // catch does not handle. A local build older than the server
                                // version always sets isShow to "1". For example, 12 < 13 gives "1".
                                if (!TextUtils.isEmpty(versionServer) && Integer.parseInt(currentVersion) < Integer.parseInt(versionServer)) {
                                    isShow = "1";
                                } else {
                                    isShow = activityBean.getData().getIs_show();
                                }
                            } else {
                                phoneHomeNow = phoneHomeNow.toLowerCase();
                                LogUtils.log("厂商", Build.MODEL + "===" + Build.BOARD + "===" + phoneHomeNow);
                                try {
                                    // If either key is absent getString throws, and the catch
                                    // falls back to an empty flag and the platform-wide version.
                                    phoneHomeIsShow = jsonObject.getString(phoneHomeNow);
                                    versionServer = jsonObject.getString(phoneHomeNow + "Version");
                                } catch (Exception e) {
                                    {
                                        phoneHomeIsShow = "";
                                        versionServer = activityBean.getData().getPingtaiVersion();
                                    }
                                }
                                LogUtils.logDetail("厂商版本", "phoneHomeIsShow:" + phoneHomeIsShow + "》》versionServer：" + versionServer + "》》currentVersion:" + currentVersion);
                                // When either value is empty the platform rule applies; for
                                // example flag "" with server version "15" gives "1" for local 14
                                // but the global is_show for local 15.
                                if (TextUtils.isEmpty(versionServer) || TextUtils.isEmpty(phoneHomeIsShow)) {
                                    if (!TextUtils.isEmpty(versionServer) && Integer.parseInt(currentVersion) < Integer.parseInt(versionServer)) {
                                        isShow = "1";
                                    } else {
                                        isShow = activityBean.getData().getIs_show();
                                    }

                                } else {
                                    // With both values present the manufacturer flag wins unless
                                    // the local build is older; for example local 20, server 20
                                    // and flag "0" give isShow "0".
                                    if (Integer.parseInt(currentVersion) < Integer.parseInt(versionServer)) {
                                        isShow = "1";
                                    } else {
                                        isShow = phoneHomeIsShow;
                                    }
                                }
                            }


                            // These values are persisted for other screens; IS_SHOW_KEY is also
                            // what checkToken's onError reads.
                            MmkvUtil.putString(Constants.TASK_KEY, activityBean.getData().getTask());
                            MmkvUtil.putString(Constants.SHOP_STATUS_KEY, activityBean.getData().getShop_status());
                            MmkvUtil.putString(Constants.IS_SHOW_KEY, isShow);
                            MmkvUtil.putString(Constants.PINGTAI_VERSION_KEY, activityBean.getData().getPingtaiVersion());

                            if ("0".equals(isShow)) {
                                adContainer.setVisibility(View.GONE);
                                // After one second, an empty stored shop goes straight on;
                                // otherwise the stored token is checked first.
                                new Handler().postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        if (TextUtils.isEmpty(MmkvUtil.getString(Constants.SHOP_KEY))) {
                                            jumpToNext();
                                        } else {
                                            checkToken("0");
                                        }
                                    }
                                }, 1000);
                            } else {
                                // The container must be visible before loadSplashAd, because the
                                // ad is shown inside it.
                                adContainer.setVisibility(View.VISIBLE);

                                loadSplashAd();

                            }


                        } catch (JSONException e) {
                            // Nothing else runs in this catch, so no navigation starts from here.
                            e.printStackTrace();
                        }
                    }


                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        // The toast appears only for unsuccessful responses, but navigation
                        // continues either way, so a failed configuration request never holds the
                        // user on this screen.
                        if (!response.isSuccessful()) {
                            ToastUtils.showToast(getResources().getString(R.string.error_network));
                        }
                        LogUtils.logDetail("onError:", response.isSuccessful() + "@@@" + response.getException());
                        jumpToNext();
                    }

                }
        );
    }

    public final void loadSplashAd() {
        // The SDK is initialised on every call, including the call from checkToken, before a
        // splash loader is created.
        DUOTSDK.init(MyApplication.getInstance(), Constants.APP_KEY, Constants.APP_SECRET, "wisdom_xhb");
        DUOTSDK.createSplashLoader()
                .setADLifeCycle(new AdLifeCycleAdapter() {
                    @Override
                    public void onLoadFailed(String errId, String errorMsg) {
                        jumpToNext();
                    }

                    @Override
                    public void onShowFailed(String errId, String msg) {
                        jumpToNext();
                    }

                    @Override
                    public void onAdClosed() {
                        jumpToNext();

                    }
                })
                .loadAndShowSplashAd(this, Constants.SPLASH_AD_ID, adContainer, new DUOTSDK.SplashAdCallback() {
                    @Override
                    public void onAdSkip() {
                        jumpToNext();
                        LogUtils.log("开屏广告", "开屏广告跳过");
                    }

                    @Override
                    public void onAdTimeOver() {
                        jumpToNext();
                        LogUtils.log("开屏广告", "开屏广告倒计时结束");
                    }
                }, 5000);
    }


    //检查token
    public final void checkToken(final String isShow) {
        Map<String, String> map = new HashMap<>();
        // Sends the token stored under TOKEN_KEY, which is empty after onCreate cleared it.
        map.put("token", MmkvUtil.getString(Constants.TOKEN_KEY));


        LogUtils.log("map", map.keySet().toString());
        HttpUtils.postJson(
                ApiUrls.checkTokenUrl
                , map, new StringCallback() {

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        // On a network error the persisted flag, not the parameter, chooses
                        // between going on and showing the ad.
                        if ("0".equals(MmkvUtil.getString(Constants.IS_SHOW_KEY))) {
                            jumpToNext();
                        } else {
                            loadSplashAd();
                        }
                    }

                    @Override
                    public void onSuccess(Response<String> response) {
                        try {
                            LogUtils.log("判断token", response.body());
                            StartActivityBean bean = new Gson().fromJson(response.body(), StartActivityBean.class);
                            // A non-success code only shows the server message and starts no
                            // navigation, while any exception while parsing goes on to the next
                            // screen.
                            if (Constants.CODE_SUCCESS == bean.getCode()) {
                                if ("0".equals(isShow)) {
                                    jumpToNext();
                                } else {
                                    loadSplashAd();
                                }
                            } else {
                                LoginUtils.showMessage(activityContext, bean.getMsg());
                            }
                        } catch (Exception e) {
                            jumpToNext();
                        }
                    }
                });
    }


    public void jumpToNext() {
        // Enables the collection authorisation flag before leaving, on every path through this
        // method.
        JCollectionAuth.setAuth(this,true);
        // needLogin is set only by the first-run dialogs, so later launches open the main screen.
        if (!needLogin) {
            Intent intent = new Intent(this, MainNew2Activity.class);
            startActivity(intent);
        } else {
            startActivity(new Intent(this, LoginActivity.class));
        }

        // Finishing removes the launch screen, so pressing back on the next screen does not return
        // here.
        finish();
    }

}
