/*
 * Runs a three-tab water delivery screen (home, lecture, mine) and buys packages through a chain
 * of HTTP calls. onCreate starts two requests at once: the user info reply picks the first tab
 * (mine on success, home otherwise), and the package reply fills packageList, which checkPackages
 * later passes to the package chooser dialog. Choosing a package creates an order in buyPackage,
 * which stores orderNum, sets orderStatus to 0, then fetches WeChat or Alipay parameters and
 * launches the payer. checkOrderPaid asks the server about orderNum, triggered by the Alipay
 * result, by response code 3, or by onResume while orderStatus is 0 or 1. On success it resets
 * orderStatus and posts a WaterDeliveryUpdate event.
 */
package com.galneza.water.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.galneza.water.BaseActivity;
import com.galneza.water.R;
import com.galneza.water.bean.ALiPayBean;
import com.galneza.water.bean.CreateOrderBean;
import com.galneza.water.bean.VipCenterActivityBean;
import com.galneza.water.bean.WaterDeliveryHomePackageBean;
import com.galneza.water.bean.WaterDeliveryMineBean;
import com.galneza.water.bean.WxPayBean;
import com.galneza.water.dialog.DialogWaterDeliveryPackageHint;
import com.galneza.water.fragment.WaterDeliveryHomeFragment;
import com.galneza.water.fragment.WaterDeliveryMineFragment;
import com.galneza.water.fragment.WaterDeliverySpeakFragment;
import com.galneza.water.utils.ToastUtils;
import com.galneza.water.utils.StatusBarUtil;
import com.galneza.water.utils.MmkvUtil;
import com.galneza.water.utils.HttpUtils;
import com.galneza.water.utils.LoginUtils;
import com.galneza.water.utils.ApiUrls;
import com.galneza.water.utils.Constants;
import com.galneza.water.utils.LogUtils;
import com.galneza.water.utils.PayUtils;
import com.galneza.water.utils.WeChatHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * State shared by the network callbacks lives in public fields: the lazily created fragments, the
 * cached user info, packageList, currentTab and the pending order (orderNum, orderStatus).
 */
public class WaterDeliveryActivity extends BaseActivity {

    @BindView(R.id.water_delivery_home_tv)
    public TextView water_delivery_home_tv;
    @BindView(R.id.water_delivery_speak_tv)
    public TextView water_delivery_speak_tv;
    @BindView(R.id.water_delivery_mine_tv)
    public TextView water_delivery_mine_tv;
    @BindView(R.id.water_delivery_title)
    public TextView water_delivery_title;
    @BindView(R.id.water_delivery_back)
    public RelativeLayout water_delivery_back;

    /**
     * Each fragment is created on the first visit to its tab and then kept; null means the tab was
     * never opened, which hideAllFragments relies on.
     */
    public WaterDeliveryHomeFragment homeFragment;
    public WaterDeliverySpeakFragment speakFragment;
    public WaterDeliveryMineFragment mineFragment;
    /**
     * Set only when the user info request succeeds, and handed to the mine fragment only when that
     * fragment is created.
     */
    public WaterDeliveryMineBean mineBean;

    /**
     * -1 when the launching intent has no agentType extra.
     */
    public int agentType = -1;

    /**
     * 0 home, 1 lecture, 2 mine, -1 before any tab is shown. switchTab returns early when asked
     * for this index, so it is updated only inside an accepted switch.
     */
    public int currentTab = -1;
    /**
     * loadPackages appends to this list; checkPackages treats an empty list as no package on
     * offer.
     */
    public List<WaterDeliveryHomePackageBean.DataDTO> packageList = new ArrayList<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run before any view field is used, including by switchTab from the network
        // callbacks started below.
        ButterKnife.bind(this);
        StatusBarUtil.setStatusBarTransparent(this);
        int statusBarHeight = StatusBarUtil.getStatusBarHeight(this);

        // With a transparent status bar the 50dp title bar would sit under it, so it is pushed
        // down by the status bar height.
        RelativeLayout.LayoutParams layoutParams1 = new RelativeLayout.LayoutParams
                (ViewGroup.LayoutParams.MATCH_PARENT, LoginUtils.dp2px(50.0F, this));
        layoutParams1.setMargins(0, statusBarHeight, 0, 0);
        water_delivery_back.setLayoutParams(layoutParams1);

        // Both calls return at once; the first tab is chosen later, in loadMineInfo's callback.
        loadMineInfo();
        loadPackages();

        agentType = getIntent().getIntExtra("agentType", -1);
    }

    @Override
    public void onResume() {
        super.onResume();
        switchTab(currentTab);
        // orderStatus stays 0 from order creation until checkOrderPaid sees success, so coming
        // back from the WeChat or Alipay app queries that order.
        if (1 == orderStatus || 0 == orderStatus) {
            checkOrderPaid();
        }
    }

    @OnClick({R.id.water_delivery_home_ll, R.id.water_delivery_speak_ll, R.id.water_delivery_mine_ll, R.id.back_rl})
    public void onViewClicked(View view) {
        // Tab rows map to indices 0 to 2 and the back row closes the activity; the mine row can
        // still be refused by switchTab when no token is stored.
        switch (view.getId()) {
            case R.id.water_delivery_home_ll:
                switchTab(0);
                break;
            case R.id.water_delivery_speak_ll:
                switchTab(1);
                break;
            case R.id.water_delivery_mine_ll:
                switchTab(2);
                break;
            case R.id.back_rl: {
                finish();
                break;
            }
        }
    }

    /**
     * 切换选项卡
     */
    public final void switchTab(int index) {

        if (currentTab == index) return;

        // Labels and fragments are reset first, then the matching branch colors its label and
        // shows or adds its fragment in the same transaction. An index outside 0 to 2 commits with
        // every label grey and every fragment hidden, and currentTab stays unchanged.
        resetTabColors();
        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction transaction = fm.beginTransaction();
        hideAllFragments(transaction);

        switch (index) {
            case 0:
                currentTab = 0;
                water_delivery_title.setText("首页");
                water_delivery_home_tv.setTextColor(Color.parseColor("#238e68"));
                if (null != homeFragment) {
                    transaction.show(homeFragment);
                } else {
                    homeFragment = new WaterDeliveryHomeFragment();
                    // Buying from the home tab runs the login and package check, which opens the
                    // package chooser.
                    homeFragment.setBuyListener(new com.galneza.water.utils.StringListener() {
                        @Override
                        public void onResult(String data) {
                            checkPackages();
                        }
                    });
                    transaction.add(R.id.water_delivery_fl, homeFragment);
                }
                break;
            case 1:
                currentTab = 1;
                water_delivery_title.setText("知识讲堂");
                water_delivery_speak_tv.setTextColor(Color.parseColor("#13227a"));
                if (null != speakFragment) {
                    transaction.show(speakFragment);
                } else {
                    speakFragment = new WaterDeliverySpeakFragment();
                    transaction.add(R.id.water_delivery_fl, speakFragment);
                }
                break;
            case 2:
                // Without a stored token a login prompt is shown and the method returns before
                // committing. The hides are discarded, so the old fragment stays visible and
                // currentTab keeps its value, while the labels, already reset above, stay grey.
                if (TextUtils.isEmpty(MmkvUtil.getString(Constants.TOKEN_KEY))) {
                    LoginUtils.showLoginPrompt(mContext, "请先登录");
                    return;
                }
                currentTab = 2;
                water_delivery_title.setText("我的");
                water_delivery_mine_tv.setTextColor(Color.parseColor("#4988fd"));
                if (null != mineFragment) {
                    transaction.show(mineFragment);
                } else {
                    mineFragment = new WaterDeliveryMineFragment();
                    // Buying from the mine tab goes through refreshPackages to the same login and
                    // package check as the home tab.
                    mineFragment.setCallback(data -> refreshPackages(data));
                    if (null != mineBean) {
                        mineFragment.setMineBean(mineBean);
                    }
                    transaction.add(R.id.water_delivery_fl, mineFragment);
                }
                break;
        }
        // commitAllowingStateLoss() is asynchronous and does not throw after state has been saved,
        // which can happen when a network callback lands late.
        transaction.commitAllowingStateLoss();
    }

    /**
     * 处理fragment
     *
     * @param transaction
     */
    public void hideAllFragments(FragmentTransaction transaction) {
        // Only fragments already created are hidden. The caller then shows or adds one, so after
        // commit at most one tab fragment is visible.
        if (null != homeFragment) transaction.hide(homeFragment);
        if (null != speakFragment) transaction.hide(speakFragment);
        if (null != mineFragment) transaction.hide(mineFragment);
    }

    /**
     * 重置标题颜色
     */
    public final void resetTabColors() {
        // Every label goes to the same grey; switchTab then colors only the selected one.
        water_delivery_home_tv.setTextColor(getResources().getColor(R.color.color_666666));
        water_delivery_speak_tv.setTextColor(getResources().getColor(R.color.color_666666));
        water_delivery_mine_tv.setTextColor(getResources().getColor(R.color.color_666666));
    }

    /**
     * 加载套餐
     */
    public final void loadPackages() {
        Map<String, String> map = new HashMap<>();
        map.put("token", MmkvUtil.getString(Constants.TOKEN_KEY));

        HttpUtils.postJson(ApiUrls.richPackListUrl, map, new StringCallback() {
            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                ToastUtils.showToast(getResources().getString(R.string.api_error));
            }

            @Override
            public void onSuccess(Response<String> response) {
                // A success code appends the returned packages, the expired-login code opens the
                // login screen, and any other code shows the server message.
                WaterDeliveryHomePackageBean bean = new Gson().fromJson(response.body(), WaterDeliveryHomePackageBean.class);
                if (Constants.CODE_SUCCESS == bean.getCode()) {
                    // Appends instead of replacing; in this class it is called only from onCreate.
                    packageList.addAll(bean.getData());
                } else {
                    if (Constants.CODE_LOGIN_EXPIRED == bean.getCode()) {
                        LoginUtils.goLogin(WaterDeliveryActivity.this);
                    } else {
                        ToastUtils.showToast(bean.getMsg());
                    }
                }
            }
        });
    }

    /**
     * 我的页面回调
     */
    private void refreshPackages(String data) {
        checkPackages();
    }

    /**
     * 检查登录状态与套餐
     */
    public final void checkPackages() {
        // Buying needs a stored token; without one only the login prompt appears and no dialog is
        // built.
        if (TextUtils.isEmpty(MmkvUtil.getString(Constants.TOKEN_KEY))) {
            LoginUtils.showLoginPrompt(mContext, "请先登录");
            return;
        }
        if (packageList.isEmpty()) {
            ToastUtils.showToast("暂无套餐");
        } else {
            // The dialog gets the whole packageList; its selection callback passes the chosen pay
            // type and only the package id on to buyPackage.
            new DialogWaterDeliveryPackageHint(mContext, packageList, (payType, pack) -> buyPackage(payType, pack.getId()));
        }
    }

    /**
     * 购买套餐：下单后按支付方式调起微信或支付宝，回到本页时查询订单
     */
    public final void buyPackage(String payType, String packId) {
        Map<String, String> map = new HashMap<>();
        map.put("token", MmkvUtil.getString(Constants.TOKEN_KEY));
        map.put("id", packId);
        map.put("pay_type", payType);
        // The order is created on the server first. Payment parameters are requested afterwards,
        // keyed by the returned order number.
        HttpUtils.postJson(ApiUrls.richPayUrl, map, new StringCallback() {
            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                ToastUtils.showToast(getResources().getString(R.string.api_error));
            }

            @Override
            public void onSuccess(Response<String> response) {
                CreateOrderBean bean = new Gson().fromJson(response.body(), CreateOrderBean.class);
                if (Constants.CODE_SUCCESS == bean.getCode()) {
                    // Both fields are set before the payer starts, so onResume can query this
                    // order after the user comes back from the payment app.
                    orderNum = bean.getData().getOrder_num();
                    orderStatus = 0;
                    // Only pay type "1" goes to WeChat. Any other value, null included, goes to
                    // Alipay: for example "2" requests Alipay parameters for the new order.
                    if (TextUtils.equals(payType, "1")) {
                        requestWxPay(orderNum);
                    } else {
                        requestAliPay(orderNum);
                    }
                } else if (Constants.CODE_LOGIN_EXPIRED == bean.getCode()) {
                    LoginUtils.goLogin(mContext);
                } else {
                    ToastUtils.showToast(bean.getMsg());
                }
            }
        });
    }

    /**
     * 微信支付参数并调起支付
     */
    public final void requestWxPay(String orderNo) {
        Map<String, String> map = new HashMap<>();
        map.put("token", MmkvUtil.getString(Constants.TOKEN_KEY));
        map.put("orderNo", orderNo);
        map.put("type", "1");
        HttpUtils.postJson(ApiUrls.wxPayUrl, map, new StringCallback() {
            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                ToastUtils.showToast(getResources().getString(R.string.api_error));
            }

            @Override
            public void onSuccess(Response<String> response) {
                WxPayBean bean = new Gson().fromJson(response.body(), WxPayBean.class);
                if (Constants.CODE_SUCCESS == bean.getCode()) {
                    WxPayBean.DataDTO data = bean.getData();
                    // The timestamp becomes a string by concatenation, e.g. 123 is passed as
                    // "123". No result callback is given, so a WeChat payment is confirmed only by
                    // onResume calling checkOrderPaid while orderStatus is 0.
                    WeChatHelper.init(mContext).pay(data.getPartnerid(), data.getPrepayid(), data.getNoncestr(),
                            data.getTimestamp() + "", data.getSign());
                } else if (Constants.CODE_LOGIN_EXPIRED == bean.getCode()) {
                    LoginUtils.goLogin(mContext);
                } else if (3 == bean.getCode()) {
                    checkOrderPaid();
                } else {
                    ToastUtils.showToast(bean.getMsg());
                }
            }
        });
    }

    /**
     * 支付宝支付参数并调起支付
     */
    public final void requestAliPay(String orderNo) {
        Map<String, String> map = new HashMap<>();
        map.put("token", MmkvUtil.getString(Constants.TOKEN_KEY));
        map.put("orderNo", orderNo);
        map.put("type", "1");
        HttpUtils.postJson(ApiUrls.aliPayUrl, map, new StringCallback() {
            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                ToastUtils.showToast(getResources().getString(R.string.api_error));
            }

            @Override
            public void onSuccess(Response<String> response) {
                ALiPayBean bean = new Gson().fromJson(response.body(), ALiPayBean.class);
                if (Constants.CODE_SUCCESS == bean.getCode()) {
                    // The order string from data goes to PayUtils. Only resultStatus "9000" leads
                    // to the server-side order check; any other status shows a failure toast and
                    // leaves orderStatus at 0, so the next resume still queries the order.
                    PayUtils.getInstance().pay(WaterDeliveryActivity.this, bean.getData(), true, payResult -> {
                        if (TextUtils.equals(payResult.getResultStatus(), "9000")) {
                            checkOrderPaid();
                        } else {
                            ToastUtils.showToast("支付宝支付失败");
                        }
                    });
                } else if (Constants.CODE_LOGIN_EXPIRED == bean.getCode()) {
                    LoginUtils.goLogin(mContext);
                } else if (3 == bean.getCode()) {
                    checkOrderPaid();
                } else {
                    ToastUtils.showToast(bean.getMsg());
                }
            }
        });
    }

    /**
     * 加载首页我的信息
     */
    public final void loadMineInfo() {
        Map<String, String> map = new HashMap<>();
        map.put("token", MmkvUtil.getString(Constants.TOKEN_KEY));
        map.put("page", "1");
        // the token is left out of the log
        Map<String, String> logMap = new HashMap<>(map);
        logMap.remove("token");
        LogUtils.log("map", logMap.toString());
        // The reply picks the first visible tab: a success code caches the bean and opens mine,
        // while any other code or a network error opens home.
        HttpUtils.postJson(ApiUrls.richIndexUrl, map, new StringCallback() {
            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                switchTab(0);
                ToastUtils.showToast(getResources().getString(R.string.api_error));
            }

            @Override
            public void onSuccess(Response<String> response) {
                WaterDeliveryMineBean bean = new Gson().fromJson(response.body(), WaterDeliveryMineBean.class);
                if (Constants.CODE_SUCCESS == bean.getCode()) {
                    mineBean = bean;
                    // If no token is stored, switchTab(2) shows the login prompt instead and no
                    // tab becomes visible.
                    switchTab(2);
                } else {
                    switchTab(0);
                }
            }
        });
    }

    /**
     * 0 while an order from buyPackage awaits confirmation, -1 when none is pending or after
     * checkOrderPaid succeeds; onResume queries the order while this is 0 or 1.
     */
    public int orderStatus = -1;
    /**
     * Empty until buyPackage receives an order number; each new order overwrites it.
     */
    public String orderNum = "";

    /**
     * 检查订单是否已支付
     */
    public final void checkOrderPaid() {
        Map<String, String> map = new HashMap<>();
        map.put("token", MmkvUtil.getString(Constants.TOKEN_KEY));
        // Queries whatever orderNum holds. One order can be queried several times: from onResume,
        // from the Alipay callback and from the code-3 branches.
        map.put("order_num", orderNum);
        // the token is left out of the log
        Map<String, String> logMap = new HashMap<>(map);
        logMap.remove("token");
        LogUtils.log("map", logMap.toString());
        HttpUtils.postJson(ApiUrls.queryOrderUrl, map, new StringCallback() {
            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                ToastUtils.showToast(getResources().getString(R.string.api_error));
            }

            @Override
            public void onSuccess(Response<String> response) {
                LogUtils.log("根据订单号判断该订单是否已支付", response.body());
                // The reply is parsed as VipCenterActivityBean; only its code and msg are read.
                VipCenterActivityBean bean = new Gson().fromJson(response.body(), VipCenterActivityBean.class);
                if (Constants.CODE_SUCCESS == bean.getCode()) {
                    ToastUtils.showToast("支付成功");

                    // Clearing the status stops later resumes from querying this order again. A
                    // failed query leaves it at 0, so the next resume retries.
                    orderStatus = -1;
                    // Observers of the WaterDeliveryUpdate channel get an empty string as the
                    // signal.
                    LiveEventBus.get().with("WaterDeliveryUpdate").post("");
                } else {
                    ToastUtils.showToast(bean.getMsg());
                }
            }
        });
    }

    @Override
    public int setBaseView() {
        // Layout resource for this screen, handed to BaseActivity.
        return R.layout.activity_water_delivery;
    }

    @Override
    public String setTitleText() {
        // Returns null; the visible title is the water_delivery_title view that switchTab sets.
        return null;
    }
}
