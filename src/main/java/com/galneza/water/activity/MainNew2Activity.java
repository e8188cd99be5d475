/*
 * Hosts the app's main screen, where a bottom bar of four tabs swaps fragments inside the
 * ll_main_top container. onCreate reads stored flags, starts crash reporting, DUOTSDK and push,
 * shows tab 0, and 100 ms later checks for an update and the notification permission. selectTab
 * drives both showFragment, which finds or creates the tab's fragment by its index tag and hides
 * or shows it, and highlightTab, which restyles the bar. Tabs 1 and 2 open only when a token is
 * stored. A LiveEventBus event stores a pending tab, and onResume then reselects it.
 */
package com.galneza.water.activity;

import android.content.Intent;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.PersistableBundle;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.core.app.NotificationManagerCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Observer;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.jpush.android.api.JPushInterface;

import com.evsarel.sdk.duotsdk.DUOTSDK;
import com.google.gson.Gson;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.push.kit.PushClient;
import com.tencent.bugly.crashreport.CrashReport;
import com.galneza.water.BaseActivity;
import com.galneza.water.MyApplication;
import com.galneza.water.R;
import com.galneza.water.bean.SettingActivityBean;
import com.galneza.water.dialog.ConfirmDialog;
import com.galneza.water.fragment.HomeFragment;
import com.galneza.water.fragment.IntegralFragment;
import com.galneza.water.fragment.ShopFragment;
import com.galneza.water.fragment.TwoFragment;
import com.galneza.water.utils.AppManager;
import com.galneza.water.utils.ApiUrls;
import com.galneza.water.utils.Constants;
import com.galneza.water.utils.HttpUtils;
import com.galneza.water.utils.LogUtils;
import com.galneza.water.utils.LoginUtils;
import com.galneza.water.utils.MmkvUtil;
import com.galneza.water.utils.StatusBarUtil;
import com.galneza.water.utils.ToastUtils;
import com.galneza.water.utils.UpdateManager;

import java.util.HashMap;
import java.util.Map;

/**
 * 新版首页，底部四个标签切换 Fragment
 */
public class MainNew2Activity extends BaseActivity {


    @BindView(R.id.btn_ly_1)
    public LinearLayout btnLy1;
    @BindView(R.id.btn_ly_2)
    public LinearLayout btnLy2;
    @BindView(R.id.btn_ly_3)
    public LinearLayout btnLy3;
    @BindView(R.id.btn_ly_4)
    public RelativeLayout btnLy4;

    /**
     * Reassigned on every showFragment call.
     */
    public FragmentManager fragmentManager;
    /**
     * Fragment now on screen, null until the first showFragment; showFragment uses its null-ness
     * to choose between adding and hiding the old one.
     */
    public Fragment currentFragment;
    /**
     * Read once in onCreate, so later changes to the stored values are not seen by this instance;
     * a stored null counts as "not 0".
     */
    public String notifyFlag, configValue, pushFlag;
    @BindView(R.id.ll_bottom)
    public LinearLayout llBottom;
    @BindView(R.id.ll_main_top)
    public FrameLayout llTop;


    // 底部导航图标和文字
    @BindView(R.id.main_img_1)
    public ImageView img1;
    @BindView(R.id.main_img_2)
    public ImageView img2;
    @BindView(R.id.main_img_3)
    public ImageView img3;
    @BindView(R.id.main_img_4)
    public ImageView img4;
    @BindView(R.id.main_tv_me_1)
    public TextView tv1;
    @BindView(R.id.main_tv_me_2)
    public TextView tv2;
    @BindView(R.id.main_tv_me_3)
    public TextView tv3;
    @BindView(R.id.main_tv_me_4)
    public TextView tv4;

    /**
     * Last index passed to selectTab, set even for values outside 0..3, which change nothing else.
     */
    public int currentIndex = -1;
    /**
     * Time in ms of the last back press that showed the exit toast; starting at 0 makes the first
     * press always show it.
     */
    public long lastBackPressTime = 0;

    //监听 刷新
    public boolean pendingRefresh = false;
    /**
     * Set together with pendingRefresh by the shopTopTool observer; onResume consumes both and
     * puts this back to -1.
     */
    public int pendingTabIndex = -1;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run before any bound view is touched, such as btnLy3 below and the tab views used
        // by selectTab(0).
        ButterKnife.bind(this);
        StatusBarUtil.resetStatusBar(this);


        notifyFlag = MmkvUtil.getString(Constants.NOTIFY_FLAG);
        configValue = MmkvUtil.getString(Constants.CONFIG_VALUE);
        pushFlag = MmkvUtil.getString(Constants.PUSH_FLAG);


        CrashReport.initCrashReport(getApplicationContext(), "YOUR_BUGLY_APP_ID", false);
        // Failures while tagging crash reports are only logged, so startup goes on.
        try {
            CrashReport.setUserId(this, MmkvUtil.getString(Constants.TPH_ID));// 设置用户id
            CrashReport.setDeviceModel(this, android.os.Build.MODEL); //设备信息

        } catch (Exception e) {
            LogUtils.log("CrashReport", e.getMessage());
        }

        DUOTSDK.init(MyApplication.getInstance(), Constants.DUOT_APP_ID, Constants.DUOT_APP_KEY, "wisdom_xhb");
        DUOTSDK.setDebug(false);


        btnLy3.setVisibility(View.VISIBLE);


        //初始化推送
        initPush();

        //检查版本和通知权限
        btnLy2.postDelayed(this::checkVersionAndPermission, 100);


        // currentFragment is still null here, so showFragment adds the home fragment without
        // hiding anything.
        selectTab(0);

        // 观察广播事件
        observeEvents();

    }

    /**
     * Runs 100 ms after onCreate through a posted view callback, once the first tab is set up; the
     * flag is true unless notifyFlag is exactly "0", so null gives true.
     */
    private void checkVersionAndPermission() {
        checkVersion();
        checkNotificationPermission(!"0".equals(notifyFlag));
    }

    /**
     * Called from the home fragment's category listener, and switches to the fourth tab.
     */
    private void goToShopTab(int selectedScore) {
        selectTab(3);

    }

    /**
     * Two back presses within 2000 ms quit the app. Example: a press at t=10000 shows the toast
     * and records 10000; a press at 11500 gives 1500, not over 2000, so the activity finishes and
     * System.exit(0) ends the process; a press at 12500 instead (2500) just shows the toast again.
     * Returning true consumes the key, so the default back handling never runs.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if ((System.currentTimeMillis() - lastBackPressTime) > 2000) {
                Toast.makeText(this, "再按一次退出程序", Toast.LENGTH_SHORT).show();
                lastBackPressTime = System.currentTimeMillis();
            } else {
                finish();
                System.exit(0);
            }
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Tab refreshes asked for by events are deferred to here, so one that arrives while another
     * screen is on top is applied on return. Example: "个人中心" stores tab 3, and this calls
     * selectTab(3) and then clears the index to -1.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (pendingRefresh) {
            pendingRefresh = false;
            selectTab(pendingTabIndex); // 重新加载对应 tab
            pendingTabIndex = -1;
        }
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState, @NonNull PersistableBundle outPersistentState) {
        super.onSaveInstanceState(outState, outPersistentState);
    }

    @Override
    public int setBaseView() {

        return R.layout.activity_main_new2;
    }

    @Override
    public String setTitleText() {
        return null;
    }

    /**
     * Maps btn_ly_1..4 to tabs 0..3. Tabs 1 and 2 check only whether the stored TOKEN is null or
     * empty; without it a login tip shows and the current tab stays as it is.
     */
    @OnClick({ R.id.btn_ly_1, R.id.btn_ly_2, R.id.btn_ly_3, R.id.btn_ly_4})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_ly_1:
                selectTab(0);
                break;
            case R.id.btn_ly_2:
                if (TextUtils.isEmpty(MmkvUtil.getString(Constants.TOKEN))) {
                    // 未登录，提示登录
                    LoginUtils.showLoginTip(mContext, "请先登录");
                } else {
                    selectTab(1);

                }
                break;
            case R.id.btn_ly_3:

                if (TextUtils.isEmpty(MmkvUtil.getString(Constants.TOKEN))) {
                    // 未登录，提示登录
                    LoginUtils.showLoginTip(mContext, "请先登录");
                } else {
                    selectTab(2);

                }


                break;
            case R.id.btn_ly_4:
                selectTab(3);
                break;

        }
    }


    /**
     * Records the index first, then shows the fragment and restyles the bar; an index outside 0..3
     * updates only currentIndex.
     */
    public final void selectTab(int index) {
        currentIndex = index;

        switch (index) {
            case 0:
                showFragment(0);
                highlightTab(0);
                break;
            case 1:
                showFragment(1);
                highlightTab(1);
                break;

            case 2:
                showFragment(2);
                highlightTab(2);
                break;
            case 3:
                showFragment(3);
                highlightTab(3);
                break;

        }
    }

    /**
     * Every case first resets all four tabs, then marks one label with its own colour and bold
     * text. The icon it sets is the same resource resetTabStyles uses, so only the label tells the
     * active tab apart.
     */
    public final void highlightTab(int index) {
        switch (index) {
            case 0:
                resetTabStyles();
                img1.setImageResource(R.mipmap.icon_home);
                tv1.setTextColor(getResources().getColor(R.color.home_txt_color));
                tv1.setTypeface(null, Typeface.BOLD);
                break;
            case 1:
                resetTabStyles();
                img2.setImageResource(R.mipmap.icon_xxshui);
                tv2.setTextColor(getResources().getColor(R.color.order_txt_color));
                tv2.setTypeface(null, Typeface.BOLD);
                break;
            case 2:
                resetTabStyles();
                img3.setImageResource(R.mipmap.icon_jifens);
                tv3.setTextColor(getResources().getColor(R.color.mine_txt_color));
                tv3.setTypeface(null, Typeface.BOLD);
                break;
            case 3:
                resetTabStyles();
                img4.setImageResource(R.mipmap.icon_gwc);
                tv4.setTextColor(getResources().getColor(R.color.ttaaa));
                tv4.setTypeface(null, Typeface.BOLD);
                break;

        }
    }


    /**
     * Returns all four labels to colour d6 at normal weight.
     */
    public final void resetTabStyles() {
        int normalColor = getResources().getColor(R.color.d6);

        img1.setImageResource(R.mipmap.icon_home);
        tv1.setTextColor(normalColor);
        tv1.setTypeface(null, Typeface.NORMAL);

        img2.setImageResource(R.mipmap.icon_xxshui);
        tv2.setTextColor(normalColor);
        tv2.setTypeface(null, Typeface.NORMAL);

        img3.setImageResource(R.mipmap.icon_jifens);
        tv3.setTextColor(normalColor);
        tv3.setTypeface(null, Typeface.NORMAL);

        img4.setImageResource(R.mipmap.icon_gwc);
        tv4.setTextColor(normalColor);
        tv4.setTypeface(null, Typeface.NORMAL);

    }

    public final void showFragment(int index) {
        fragmentManager = getSupportFragmentManager();
        // The tag is the index as a string ("0" to "3"), the same tag used when adding below, so
        // each tab's fragment is created once and reused on later visits. An unknown index falls
        // back to a HomeFragment but is still tagged with that index.
        Fragment target = fragmentManager.findFragmentByTag("" + index);

        if (target == null) {

            switch (index) {
                case 0:
                    target = LoginUtils.createFragment(HomeFragment.class);
                    break;
                case 1:
                    target = LoginUtils.createFragment(TwoFragment.class);
                    break;
                case 2:
                    target = LoginUtils.createFragment(IntegralFragment.class);
                    break;
                case 3:
                    target = LoginUtils.createFragment(ShopFragment.class);
                    break;
                default:
                    target = LoginUtils.createFragment(HomeFragment.class);
                    break;

            }
        }


        LogUtils.debug("mSupportFragmentManager::", "11111");


        // An added fragment with no current one means the manager holds fragments this instance
        // did not add, as happens when the system recreates the activity; the code then finishes
        // all activities and starts a new instance of this screen.
        if (target.isAdded()) {
            LogUtils.debug("mSupportFragmentManager::", "2222 ");


            if (currentFragment == null) {

                for (Fragment fragment : fragmentManager.getFragments()) {
                    fragmentManager.beginTransaction().remove(fragment);
                }

                LogUtils.debug("mSupportFragmentManager::", " 3333");

                /**
                 * 关闭所有页面并重新打开首页
                 */
                AppManager.getInstance().finishAllActivities();
                startActivity(new Intent(MainNew2Activity.this, MainNew2Activity.class));

            } else {
                LogUtils.debug("mSupportFragmentManager::", " 4444");
                // Hiding keeps the old fragment and its views alive for quick switching back.
                // commitAllowingStateLoss lets the change run even after state was saved, at the
                // risk of losing it on restore. Reselecting the shown tab hides and shows the same
                // fragment, which stays visible.
                fragmentManager.beginTransaction().hide(currentFragment).show(target).commitAllowingStateLoss();
            }


            LogUtils.debug("mSupportFragmentManager::", " 555");
        } else {

            LogUtils.debug("mSupportFragmentManager::", " 6666");

            // Marks the new fragment visible before it is attached.
            target.setUserVisibleHint(true);
            if (currentFragment != null) {
                LogUtils.debug("mSupportFragmentManager::", "7777 ");
                // Added under its index tag so that the next findFragmentByTag call finds it
                // instead of creating another.
                fragmentManager.beginTransaction().hide(currentFragment).add(R.id.ll_main_top, target, "" + index).commitAllowingStateLoss();

            } else {
                fragmentManager.beginTransaction().add(R.id.ll_main_top, target, "" + index).commitAllowingStateLoss();
                LogUtils.debug("mSupportFragmentManager::", "8888 ");
            }
            LogUtils.debug("mSupportFragmentManager::", "9999 ");
        }
        LogUtils.debug("mSupportFragmentManager::", "00000 ");
        // Must be updated here, since the next tab switch hides this fragment.
        currentFragment = target;

        // The listener is attached each time the home tab is shown; a category picked there moves
        // to the fourth tab.
        if (target instanceof HomeFragment) {
            ((HomeFragment) target).setCategoryListener(index1 -> {
                goToShopTab(index1);
            });
        }


    }

    /**
     * 检查通知权限，未开启时弹窗引导用户去设置
     */
    public final void checkNotificationPermission(boolean flag) {

        // A stored push flag of "0" skips the prompt altogether.
        if ("0".equals(pushFlag)) {
            return;
        }

        // Once the dialog is dismissed, pushDialog is stored as true and stops every later prompt.
        boolean pushDialog = MmkvUtil.getBoolean("pushDialog");

        boolean enabled = NotificationManagerCompat.from(this).areNotificationsEnabled();

        LogUtils.debug("通知权限", "" + enabled + pushDialog);

        if (pushDialog) {
            return;
        }

        if (!enabled) {

            ConfirmDialog confirmDialog = new ConfirmDialog(
                    this,
                    "确定", "没有开启通知权限，会错过福利活动！"
                    , new ConfirmDialog.OnConfirmListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent();
                    try {
                        // On API 26 and above the app details page is opened; below it the
                        // notification settings action is used, with the package name and uid
                        // passed as "app_package" and "app_uid" extras.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                            //这种方案适用于 API 26, 即8.0（含8.0）以上可以用
                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                            intent.setData(Uri.fromParts("package", MainNew2Activity.this.getPackageName(), null));
                        } else {
                            //8.0以下跳转到应用通知设置页面
                            intent.setAction(Settings.ACTION_APP_NOTIFICATION_SETTINGS);
                            intent.putExtra("app_package", MainNew2Activity.this.getPackageName());
                            intent.putExtra("app_uid", MainNew2Activity.this.getApplicationInfo().uid);
                        }
                        MainNew2Activity.this.startActivity(intent);
                    } catch (Exception e) { //抛出异常就直接打开设置页面
                        // The fallback rebuilds the intent for the app details page of a fixed
                        // package name, and starts it only when resolveActivity finds a handler.
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                        intent.setData(Uri.fromParts("package", "com.galneza.water", null));
                        if (intent.resolveActivity(MainNew2Activity.this.getApplication().getPackageManager()) != null) { //如果intent没有找到接受的地方就会报ActivityNotFoundException
                            MainNew2Activity.this.startActivity(intent);
                        }

                    }
                }
            });
            confirmDialog.setOnDismissListener(() -> MmkvUtil.putBoolean("pushDialog", true));

        }

    }

    //版本更新
    public final void checkVersion() {
        // The request body carries the version name and the lower-cased device manufacturer, with
        // a fixed text used if reading the manufacturer throws.
        Map<String, String> map = new HashMap<>();
        map.put("version", LoginUtils.getVersionName(this));

        try {
            map.put("manufacturer", Build.MANUFACTURER.toLowerCase());
        } catch (Exception e) {
            map.put("manufacturer", "未知");
        }

        LogUtils.log("map", map.toString());


        HttpUtils.postJson(ApiUrls.versionUrl, map, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {

                LogUtils.log("版本更新", response.body());
                // The dialog is built only when the parsed code equals SUCCESS_CODE; the download
                // URL, the update text and the enforce value all go to UpdateManager.
                SettingActivityBean bean = new Gson().fromJson(response.body(), SettingActivityBean.class);

                if (Constants.SUCCESS_CODE == bean.getCode()) {

                    final String downloadurl = bean.getData().getDownloadurl();
                    final String content = bean.getData().getContent();
                    final String enforce = bean.getData().getEnforce();
                    new UpdateManager(MainNew2Activity.this, downloadurl, content, enforce).showUpdateDialog();
                }

            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                // Any request failure shows the network error text as a toast.
                ToastUtils.showToast(getResources().getString(R.string.internet_error));
            }
        });
    }

    /*
    * 初始化推送
    * */
    public final void initPush() {


        // The whole setup sits in one try block, so a failure in any push library is only logged
        // and startup goes on.
        try {
            //初始化 jpush
            JPushInterface.setDebugMode(true);
            JPushInterface.init(this);


            // The alias "xhb_" plus the id is set only when a non-empty id is stored; the
            // PushClient below is created with the same prefix either way.
            String tph_id = MmkvUtil.getString(Constants.TPH_ID);

            // tphid null 不设置  tphid有数值设置别名
            if (!TextUtils.isEmpty(tph_id)) {
                //设置极光别名
                JPushInterface.setAlias(this, 0, "xhb_" + tph_id);
            }
            // 按手机厂商初始化对应的推送通道
            PushClient pushClient = PushClient.create(getApplication(), "xhb_" + tph_id);

            // Lower-cased to match the lower-case case labels; a manufacturer with no matching
            // case registers no vendor channel.
            String manufacturer = Build.MANUFACTURER.toLowerCase();

            switch (manufacturer) {
                case "xiaomi": // 小米
                    pushClient.registerXiaomi();
                    break;
                case "oppo": // OPPO
                    pushClient.registerOppo();
                    break;
                case "vivo": //vivo
                    pushClient.registerVivo();
                    break;
                case "huawei": //华为
                    pushClient.registerHuawei();
                    break;
                default: // 其他
                    break;
            }
        } catch (Exception e) {
            LogUtils.debug("其他推送", "" + e);
        }
    }

    //监听广播事件
    public final void observeEvents() {

        /**
         *   推送拉起页面
         */
        String push = getIntent().getStringExtra("typePush");

        // Only the intent that launched this instance is checked, since observeEvents runs only
        // from onCreate; "订单" opens the delivery records screen on top.
        if ("订单".equals(push)) {
            Intent intent = new Intent(this, DeliveryRecordsActivity.class);
            startActivity(intent);
        }


        // The observer is bound to this activity's lifecycle. It only records the wanted tab, "首页"
        // for tab 0 and "个人中心" for tab 3, and ignores other values; the switch happens on the next
        // onResume.
        LiveEventBus.get()
                .with("shopTopTool", String.class)
                .observe(this, new Observer<String>() {
                    @Override
                    public void onChanged(String info) {
                        if ("首页".equals(info)) {

                            pendingRefresh = true;
                            pendingTabIndex = 0;
                        } else if ("个人中心".equals(info)) {


                            pendingRefresh = true;
                            pendingTabIndex = 3;
                        }
                    }
                });

    }


}
