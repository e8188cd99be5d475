/*
 * Shows one screen in one of two modes chosen by the "type" intent extra: a settings mode with
 * account, cache-clearing and update rows, or an about-platform mode with contact, qualifications
 * and about-us rows plus an intro video. onCreate fills the version and cache labels, restores the
 * recommendation toggle from MmkvUtil and sets which rows are visible. All seven clickable rows
 * reach onViewClicked through the generated binding. Two rows make network calls: checkAppVersion
 * posts the app version and device maker and may show an update dialog, and loadAgreement fetches
 * a phone number to dial. The lifecycle overrides call static Jzvd methods on back, pause, resume
 * and destroy.
 */
package com.galneza.water.activity;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.jzvd.Jzvd;
import cn.jzvd.JzvdStd;

import com.google.gson.Gson;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.galneza.water.BaseActivity;
import com.galneza.water.R;
import com.galneza.water.bean.SettingActivityBean;
import com.galneza.water.bean.XieyiActivityBean;
import com.galneza.water.dialog.ConfirmDialog;
import com.galneza.water.utils.ApiUrls;
import com.galneza.water.utils.CacheUtils;
import com.galneza.water.utils.Constants;
import com.galneza.water.utils.HttpUtils;
import com.galneza.water.utils.LogUtils;
import com.galneza.water.utils.LoginUtils;
import com.galneza.water.utils.MmkvUtil;
import com.galneza.water.utils.ToastUtils;
import com.galneza.water.utils.UpdateManager;

import java.util.HashMap;
import java.util.Map;

public class SettingActivity extends BaseActivity {
    @BindView(R.id.btn_zhanghaoanquan)
    public LinearLayout btnZhanghaoanquan;
    @BindView(R.id.tv_cache_num)
    public TextView tvCacheNum;
    @BindView(R.id.btn_clear_cache)
    public LinearLayout btnClearCache;
    @BindView(R.id.btn_aboutus)
    public LinearLayout btnAboutus;
    @BindView(R.id.btn_lianxi_pingtai)
    public LinearLayout btn_lianxi_pingtai;
    @BindView(R.id.tv_banben)
    public TextView tvBanben;
    @BindView(R.id.btn_tv_update)
    public LinearLayout btnTvUpdate;
    @BindView(R.id.btn_pingtaizizhi)
    public LinearLayout btnPingtaizizhi;
    @BindView(R.id.btn_check)
    public ImageView btnCheck;
    @BindView(R.id.ll_item_tuijian)
    public LinearLayout llItemTuijian;
    @BindView(R.id.setting_video)
    public JzvdStd setting_video;
    /**
     * Value of the "type" extra. Only the exact string "setting" selects settings mode; anything
     * else, including a missing extra, selects about-platform mode.
     */
    public String activityType;
    /**
     * Cache size text read once in onCreate. Clearing the cache writes "0kB" to the label but does
     * not update this field.
     */
    public String cacheSize;
    /**
     * Current state of the recommendation toggle, loaded from the "tuijian" MMKV key. It is
     * flipped only when the user confirms the dialog, so the dialog text, icon and stored value
     * stay in step.
     */
    public boolean recommendEnabled;
    @Override
    public int setBaseView() {
        return R.layout.activity_setting;
    }

    @Override
    public String setTitleText() {
        return "设置";
    }

    @Override
    public void onBackPressed() {
        // A true result from Jzvd.backPress means the player handled the key, so the activity must
        // not also close.
        if (Jzvd.backPress()) {
            return;
        }
        super.onBackPressed();
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        // A failure in either lookup is only printed. The labels keep their layout text and
        // startup continues.
        try {
            tvBanben.setText(LoginUtils.getAppVersion(context));
            cacheSize = CacheUtils.getCacheSize(context);
            tvCacheNum.setText(cacheSize);
        } catch (Exception e) {
            e.printStackTrace();
        }
        recommendEnabled = MmkvUtil.getBoolean("tuijian");
        if (recommendEnabled) {
            btnCheck.setImageResource(R.drawable.check_kaiqi);
        } else {
            btnCheck.setImageResource(R.drawable.check_guanbi);
        }
        activityType = getIntent().getStringExtra("type");
        // Calling equals on the literal keeps a null extra from throwing; null falls to the else
        // branch.
        if ("setting".equals(activityType)) {
            setTitle("设置");
            btnPingtaizizhi.setVisibility(View.GONE);
            btn_lianxi_pingtai.setVisibility(View.GONE);
            btnAboutus.setVisibility(View.GONE);
            setting_video.setVisibility(View.GONE);
            btnZhanghaoanquan.setVisibility(View.VISIBLE);
            btnClearCache.setVisibility(View.VISIBLE);
            btnTvUpdate.setVisibility(View.VISIBLE);
        } else {
            setTitle("关于平台");
            btn_lianxi_pingtai.setVisibility(View.VISIBLE);
            btnPingtaizizhi.setVisibility(View.VISIBLE);
            btnAboutus.setVisibility(View.VISIBLE);
            setting_video.setVisibility(View.VISIBLE);
            btnZhanghaoanquan.setVisibility(View.GONE);
            btnTvUpdate.setVisibility(View.GONE);
            btnClearCache.setVisibility(View.GONE);
            // The player is set up only in this mode. In settings mode it is hidden and never
            // configured.
            setting_video.setUp("https://video.example/introduce.mp4","公司简介");
            setting_video.飍馫淼灥();
        }

    }

    @Override
    public void onDestroy() {
        Jzvd.飝麤龘譶鱻();
        super.onDestroy();
    }

    @Override
    public void onPause() {
        super.onPause();
        Jzvd.馫朤();
    }

    @Override
    public void onResume() {
        super.onResume();
        Jzvd.麤龘鱻馫飝灥();
    }

    @OnClick({R.id.btn_zhanghaoanquan, R.id.btn_clear_cache, R.id.btn_aboutus, R.id.btn_lianxi_pingtai,R.id.btn_tv_update, R.id.btn_pingtaizizhi,R.id.ll_item_tuijian})
    public void onViewClicked(View view) {
        // Each case matches an id listed in the @OnClick annotation; ids not listed there never
        // reach this switch.
        switch (view.getId()) {
            case R.id.btn_zhanghaoanquan:
                startActivity(new Intent(context, AccountSafetyActivity.class));
                break;

            case R.id.btn_clear_cache:
                // Nothing is cleared until the user confirms. The label is then set to a fixed
                // "0kB" instead of being recomputed with CacheUtils.
                new ConfirmDialog(SettingActivity.this, "确定", "确定清除缓存？", new ConfirmDialog.OnConfirmListener() {
                    @Override
                    public void onClick(View v) {
                        CacheUtils.clearAllCache(context);
                        tvCacheNum.setText("0kB");
                    }
                });
                break;

            case R.id.btn_aboutus:
                startActivity(new Intent(context, AboutUsActivity.class));

                break;

            case R.id.btn_lianxi_pingtai:
                loadAgreement();
                break;

            case R.id.btn_pingtaizizhi:
                // The qualifications page opens in ShopActivity, which receives the page address
                // in the "url" extra.
                startActivity(new Intent(context, ShopActivity.class)
                        .putExtra("url", ApiUrls.platformQualificationsPageUrl));
                break;

            case R.id.btn_tv_update:
                checkAppVersion();
                break;

            case R.id.ll_item_tuijian:
                // The prompt is chosen from the state before the change: when enabled it asks to
                // turn off, otherwise it asks to turn on.
                String message;
                if (recommendEnabled) {
                    message = "关闭后，你将不再收到基于你个人兴趣的内容推荐。确定关闭？";
                } else {
                    message = "开启后，你将收到基于你个人兴趣的内容推荐。确定开启？";
                }
                new ConfirmDialog(SettingActivity.this, "确定", message, new ConfirmDialog.OnConfirmListener() {
                    @Override
                    public void onClick(View v) {
                        // The flipped value is written to MMKV before the icon and toast change,
                        // so a later onCreate reads the new value even if this screen closes right
                        // away.
                        recommendEnabled = !recommendEnabled;
                        MmkvUtil.putBoolean("tuijian", recommendEnabled);
                        if (recommendEnabled) {
                            ToastUtils.showToast("开启个性化推荐成功");
                            btnCheck.setImageResource(R.drawable.check_kaiqi);
                        } else {
                            btnCheck.setImageResource(R.drawable.check_guanbi);
                            ToastUtils.showToast("关闭个性化推荐成功");
                        }
                    }
                });
                break;
        }
    }

    //版本更新
    public final void checkAppVersion() {
        // The request body holds the current version and the lowercased Build.MANUFACTURER. If
        // reading or lowercasing the maker throws, the fixed fallback string is sent instead.
        Map<String, String> map = new HashMap<>();
        map.put("version", LoginUtils.getVersion(SettingActivity.this));//客户端的版本号
        try {
            map.put("manufacturer", Build.MANUFACTURER.toLowerCase()); //品牌
        } catch (Exception e) {
            map.put("manufacturer", "未知"); //品牌
        }
        LogUtils.log("map", map.toString());

        // The response is handled asynchronously in the callback; nothing after this call waits
        // for it.
        HttpUtils.postJson(ApiUrls.versionUrl, map, new StringCallback() {

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                // A network failure shows the shared net_error string and makes no retry.
                ToastUtils.showToast(getResources().getString(R.string.net_error));
            }

            @Override
            public void onSuccess(Response<String> response) {
                LogUtils.log("版本更新", response.body());
                // The body is parsed with Gson into SettingActivityBean. Only a code equal to
                // Constants.CODE_SUCCESS leads to an update dialog; any other code shows the
                // server's msg as a toast. For example, a success body's downloadurl, content and
                // enforce are passed in that order to UpdateManager.
                SettingActivityBean bean = new Gson().fromJson(response.body(), SettingActivityBean.class);
                if (Constants.CODE_SUCCESS == bean.getCode()) {
                    //确定升级
                    String path = bean.getData().getDownloadurl();
                    String msg = bean.getData().getContent();
                    String force = bean.getData().getEnforce();
                    UpdateManager updateManager = new UpdateManager(SettingActivity.this, path, msg, force);
                    updateManager.showUpdateDialog();
                } else {
                    ToastUtils.showToast(bean.getMsg());
                }
            }
        });
    }
    /**
     * Posts an empty body to ApiUrls.agreementUrl and, on a success code, dials the abouttel
     * number through LoginUtils.callPhone.
     */
    public final void loadAgreement() {
        HashMap<String, String> map = new HashMap<>();
        LogUtils.log("map", map.toString());

        HttpUtils.postJson(ApiUrls.agreementUrl, map, new StringCallback() {

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                ToastUtils.showToast(getResources().getString(R.string.net_error));
            }

            @Override
            public void onSuccess(Response<String> response) {
                LogUtils.log("协议", response.body());
                XieyiActivityBean bean = new Gson().fromJson(response.body(), XieyiActivityBean.class);
                if (Constants.CODE_SUCCESS == bean.getCode()) {
                    String tel = bean.getData().getAbouttel();
                    // TextUtils.isEmpty treats both null and "" as empty, so a missing abouttel
                    // field also gets the no-contact toast.
                    if (TextUtils.isEmpty(tel)) {
                        ToastUtils.showToast("平台没有提供联系方式");
                    } else {
                        LoginUtils.callPhone(context,tel);
                    }

                } else {
                    // Any non-success code shows the server's message instead of dialing.
                    ToastUtils.showToast(bean.getMsg());
                }
            }
        });
    }
}
