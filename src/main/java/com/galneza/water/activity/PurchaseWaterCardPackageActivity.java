/*
 * Shows the water-card packages the server offers for one card and takes the user through buying
 * one with WeChat Pay or Alipay. The list is loaded once on create; tapping a row marks it
 * selected, stores its price, id and name in fields, and opens a payment-method dialog. The chosen
 * method creates an order on the server, saves its order number and a selectedIndex flag, then
 * asks the server for payment parameters and hands them to the payment SDK. On resume a set flag
 * triggers a server check of that order, and any success broadcasts a refresh to the water-card
 * management page.
 */
package com.galneza.water.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.galneza.water.BaseActivity;
import com.galneza.water.R;
import com.galneza.water.adapter.PurchaseWaterCardPackageAdapter;
import com.galneza.water.bean.ALiPayBean;
import com.galneza.water.bean.CreateOrderBean;
import com.galneza.water.bean.PurchaseWaterCardPackageBean;
import com.galneza.water.bean.VipCenterActivityBean;
import com.galneza.water.bean.WxPayBean;
import com.galneza.water.dialog.DialogPayWay;
import com.galneza.water.utils.ToastUtils;
import com.galneza.water.utils.StatusBarUtil;
import com.galneza.water.utils.MmkvUtil;
import com.galneza.water.utils.PayUtils;
import com.galneza.water.utils.HttpUtils;
import com.galneza.water.utils.LoginUtils;
import com.galneza.water.utils.WeChatHelper;
import com.galneza.water.utils.ApiUrls;
import com.galneza.water.utils.Constants;
import com.galneza.water.utils.LogUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 不同套餐的展示页面
 */
public class PurchaseWaterCardPackageActivity extends BaseActivity {

    @BindView(R.id.purchase_water_card_package_back)
    public RelativeLayout purchase_water_card_package_back;
    @BindView(R.id.iv_no_data)
    public LinearLayout ivNoData;

    @BindView(R.id.purchase_water_card_package_rv)
    public RecyclerView purchase_water_card_package_rv;
    /**
     * Created in onCreate after loadPackageList has been started; the list request's success
     * handler calls notifyDataSetChanged on it.
     */
    public PurchaseWaterCardPackageAdapter adapter;
    /**
     * payMoney, goodsId and goodsName are filled by selectGoods and read later by startPay, so a
     * payment always uses the row tapped last; cardNumber comes from the launching intent.
     */
    public String cardNumber, payType = "1", payMoney, goodsId, goodsName;
    /**
     * Owned by this page and shared with the adapter by reference, so rows added or re-flagged
     * here show after notifyDataSetChanged.
     */
    public List<PurchaseWaterCardPackageBean.DataDTO.DataDTO2> dataList = new ArrayList<>();

    @Override
    public int setBaseView() {
        return R.layout.activity_purchase_water_card_package;
    }

    @Override
    public String setTitleText() {
        return null;
    }

    /**
     * -1 means no pending order to verify; 0 is set after a WeChat order is created and 1 after an
     * Alipay order, and onResume checks the order only for those two values.
     */
    public int selectedIndex = -1;
    /**
     * Sent as "order_num" by checkOrderPaid: the order created last.
     */
    public String orderNum = "";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        //状态栏高度
        StatusBarUtil.resetStatusBar(this);
        int statusBarHeight = StatusBarUtil.getStatusBarHeight(this);
        // Gives the back bar a 50 dp height and a top margin equal to the status bar height, so it
        // sits just below the status bar.
        LinearLayout.LayoutParams layoutParams =
                new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, LoginUtils.dp2px(50.0F, this));
        layoutParams.setMargins(0, statusBarHeight, 0, 0);
        purchase_water_card_package_back.setLayoutParams(layoutParams);
        // May be null if the launcher passed no "cardNumber" extra; it is sent as "card_number"
        // when an order is created.
        cardNumber = getIntent().getStringExtra("cardNumber");
        // The request is asynchronous, so the adapter assigned below exists by the time its
        // success handler updates the list.
        loadPackageList();
        adapter = new PurchaseWaterCardPackageAdapter(dataList, this);
        purchase_water_card_package_rv.setLayoutManager(new LinearLayoutManager(this));
        purchase_water_card_package_rv.setAdapter(adapter);
        adapter.setOnItemClickListener((view, pos) -> selectGoods(view, pos));
        //微信支付结果回调
        LiveEventBus.get().with("wxPay", String.class).observe(this, new Observer<String>() {
            @Override
            public void onChanged(String s) {
                // Acts only when the posted string equals the label this page passes as content to
                // the order calls; other "wxPay" messages are ignored.
                if (TextUtils.equals(s, "水卡套餐充值")) {
                    LiveEventBus.get().with("updateWaterCardManageActivity").post("");
                    finish();
                }
            }
        });
    }

    /**
     * Keeps exactly one row selected: every row is cleared first, then the tapped one is set, and
     * the whole list is redrawn.
     */
    private void selectGoods(View view, int pos) {
        for (PurchaseWaterCardPackageBean.DataDTO.DataDTO2 data : dataList) {
            data.setSelect(false);
        }
        dataList.get(pos).setSelect(true);
        adapter.notifyDataSetChanged();
        payMoney = dataList.get(pos).getPay_money();
        // Appending "" turns the id into a String; a null name would become the text "null".
        goodsId = dataList.get(pos).getId() + "";
        goodsName = dataList.get(pos).getName() + "";
        // The dialog reports the chosen method back through the lambda, and startPay then reads
        // the fields set just above.
        new DialogPayWay(this, payMoney, (payType1, pl1, pl2) -> startPay(payType1, pl1, pl2));
    }

    /**
     * The payType parameter hides the field of the same name; "1" routes to WeChat and any other
     * value to Alipay, and both send the label "水卡套餐充值" as content and "5" as the order type. pl1
     * and pl2 are not used.
     */
    private void startPay(String payType, String pl1, String pl2) {
        if (TextUtils.equals(payType, "1")) {
            createWxPayOrder(payMoney, goodsId, goodsName, payType,
                    cardNumber, "水卡套餐充值", "5");
        } else {
            createAliPayOrder(payMoney, goodsId, goodsName, payType,
                    cardNumber, "水卡套餐充值", "5");
        }
    }

    @OnClick({R.id.purchase_water_card_package_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.purchase_water_card_package_back:
                finish();
                break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Returning from the WeChat app or the Alipay flow resumes this page; with a pending order
        // (index 0 or 1) the server is asked whether it was paid.
        if (1 == selectedIndex || 0 == selectedIndex) {
            checkOrderPaid();
        }
    }

    /**
     * 判断订单是否已支付
     */
    public final void checkOrderPaid() {
        // The order number is the one saved by the last successful order creation; before any
        // order it is the initial empty value.
        Map<String, String> map = new HashMap<>();
        map.put("token", MmkvUtil.getString(Constants.TOKEN_KEY));
        map.put("order_num", orderNum);
        // A copy without the token is logged so the token stays out of the log.
        Map<String, String> logMap = new HashMap<>(map);
        logMap.remove("token");
        LogUtils.log("map", logMap.toString());
        HttpUtils.postJson(ApiUrls.queryOrderUrl, map,
                new StringCallback() {
                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        ToastUtils.showToast(getResources().getString(R.string.network_error));
                    }

                    @Override
                    public void onSuccess(Response<String> response) {
                        LogUtils.log("根据订单号判断该订单是否已支付", response.body());
                        VipCenterActivityBean orderBean = new Gson()
                                .fromJson(response.body(),
                                        VipCenterActivityBean.class);
                        if (Constants.CODE_SUCCESS == orderBean.getCode()) {
                            ToastUtils.showToast("支付成功");
                            //支付成功，通知水卡管理页面刷新
                            LiveEventBus.get().with("updateWaterCardManageActivity").post("");
                            // Cleared only on success, so a failed or unpaid check runs again on
                            // the next resume.
                            selectedIndex = -1;
                        } else {
                            ToastUtils.showToast(orderBean.getMsg());
                        }
                    }
                });
    }

    /**
     * 获取支付宝支付参数并调起支付
     */
    public final void queryAliPayStatus(String orderNo, String type) {
        // orderNo is the server order number from createAliPayOrder, and type is the "1" passed by
        // queryAliPay.
        Map<String, String> map = new HashMap<>();
        map.put("token", MmkvUtil.getString(Constants.TOKEN_KEY));
        map.put("orderNo", orderNo);
        map.put("type", type);
        Map<String, String> logMap = new HashMap<>(map);
        logMap.remove("token");
        LogUtils.log("map", logMap.toString());
        HttpUtils.postJson(ApiUrls.aliPayUrl, map,
                new StringCallback() {
                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        LoginUtils.dismissLoading();
                        ToastUtils.showToast(getResources().getString(R.string.network_error));
                    }

                    @Override
                    public void onSuccess(Response<String> response) {
                        LoginUtils.dismissLoading();
                        ALiPayBean orderBean = new Gson()
                                .fromJson(response.body(), ALiPayBean.class);
                        // On success the response data is the signed order info, which PayUtils
                        // passes to the Alipay SDK; the result arrives in the lambda.
                        if (Constants.CODE_SUCCESS == orderBean.getCode()) {
                            PayUtils.getInstance().pay(
                                    PurchaseWaterCardPackageActivity.this, orderBean.getData(),
                                    true, payResult -> {
                                        // Alipay reports a completed payment as result status
                                        // "9000"; any other status, including a user cancel, shows
                                        // the failure toast.
                                        if (TextUtils.equals(payResult.getResultStatus(), "9000")
                                        ) {
                                            ToastUtils.showToast("支付成功");
                                            LiveEventBus.get().with(
                                                    "updateWaterCardManageActivity").
                                                    post("");
                                        } else {
                                            ToastUtils.showToast("支付宝支付失败");
                                        }
                                    });
                        } else if (Constants.CODE_LOGIN_EXPIRED == orderBean.getCode()) {
                            LoginUtils.goLogin(PurchaseWaterCardPackageActivity.this);
                        } else if (3 == orderBean.getCode()) {
                            LoginUtils.dismissLoading();
                            LiveEventBus.get().with("updateWaterCardManageActivity").post("");
                            ToastUtils.showToast("支付成功");
                        } else {
                            ToastUtils.showToast(orderBean.getMsg());
                        }
                    }
                });
    }

    /**
     * 加载套餐列表
     */
    public final void loadPackageList() {
        // Only page 1 is requested; no further pages are fetched.
        Map<String, String> map = new HashMap<>();
        map.put("token", MmkvUtil.getString(Constants.TOKEN_KEY));
        map.put("page", 1 + "");
        HttpUtils.postJson(ApiUrls.waterPackListUrl, map,
                new StringCallback() {
                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        ToastUtils.showToast(getResources().getString(R.string.network_error));
                    }

                    @Override
                    public void onSuccess(Response<String> response) {
                        PurchaseWaterCardPackageBean waterCardPackageBean = new Gson()
                                .fromJson(response.body(),
                                        PurchaseWaterCardPackageBean.class);
                        if (Constants.CODE_SUCCESS == waterCardPackageBean.getCode()) {
                            // Rows are appended, not replaced, so calling this again without
                            // clearing dataList would duplicate them.
                            dataList.addAll(waterCardPackageBean.getData().getData());
                            // An empty result shows the no-data view in place of the list.
                            if (dataList.size() == 0) {
                                ivNoData.setVisibility(View.VISIBLE);
                            } else {
                                ivNoData.setVisibility(View.GONE);
                            }
                            adapter.notifyDataSetChanged();
                        } else if (Constants.CODE_LOGIN_EXPIRED == waterCardPackageBean.getCode()) {
                            LoginUtils.goLogin(PurchaseWaterCardPackageActivity.this);
                        } else {
                            ToastUtils.showToast(waterCardPackageBean.getMsg());
                        }
                    }
                });
    }

    /**
     * 创建支付宝订单
     */
    public final void createAliPayOrder(String money, String goodsId, String goodsName,
                                        String payType, String cardNumber, String content, String type) {
        // The order is for a quantity of one package at the price of the selected row.
        Map<String, String> map = new HashMap<>();
        map.put("token", MmkvUtil.getString(Constants.TOKEN_KEY));
        map.put("num", 1 + "");
        map.put("money", money + "");
        map.put("card_number", cardNumber);
        map.put("goods_id", goodsId);
        map.put("goods_name", goodsName);
        map.put("pay_type", payType);
        map.put("type", type);
        HttpUtils.postJson(ApiUrls.aliCreateOrderUrl, map,
                new StringCallback() {
                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        LoginUtils.dismissLoading();
                        ToastUtils.showToast(getResources().getString(R.string.network_error));
                    }

                    @Override
                    public void onSuccess(Response<String> response) {
                        LoginUtils.dismissLoading();
                        CreateOrderBean orderBean = new Gson()
                                .fromJson(response.body(), CreateOrderBean.class);
                        if (Constants.CODE_SUCCESS == orderBean.getCode()) {
                            // Stores the content label globally, saves the order number for
                            // checkOrderPaid, and sets index 1 so the next resume verifies this
                            // Alipay order.
                            Constants.currentOrderId = content;
                            orderNum = orderBean.getData().getOrder_num();
                            setSelectedIndex(PurchaseWaterCardPackageActivity.this, 1);
                            // Payment parameters are requested with type "1", separate from the
                            // order type "5" used to create the order.
                            queryAliPay(PurchaseWaterCardPackageActivity.this,
                                    orderBean.getData().getOrder_num(), "1");
                        } else if (Constants.CODE_LOGIN_EXPIRED == orderBean.getCode()) {
                            LoginUtils.goLogin(PurchaseWaterCardPackageActivity.this);
                        } else if (3 == orderBean.getCode()) {
                            LoginUtils.dismissLoading();
                            LiveEventBus.get().with("updateWaterCardManageActivity").post("");
                            ToastUtils.showToast("支付成功");
                        } else {
                            ToastUtils.showToast(orderBean.getMsg());
                        }
                    }
                });
    }

    /**
     * 获取微信支付参数并调起支付
     */
    public final void queryWxPayStatus(String orderNo, String type) {
        // orderNo is the server order number from createWxPayOrder, and type is the "1" passed by
        // queryWxPay.
        Map<String, String> map = new HashMap<>();
        map.put("token", MmkvUtil.getString(Constants.TOKEN_KEY));
        map.put("orderNo", orderNo);
        map.put("type", type);
        Map<String, String> logMap = new HashMap<>(map);
        logMap.remove("token");
        LogUtils.log("map", logMap.toString());
        HttpUtils.postJson(ApiUrls.wxPayUrl, map, new StringCallback() {
            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                LoginUtils.dismissLoading();
                ToastUtils.showToast(getResources().getString(R.string.network_error));
            }

            @Override
            public void onSuccess(Response<String> response) {
                LoginUtils.dismissLoading();
                WxPayBean wxPayBean = new Gson()
                        .fromJson(response.body(), WxPayBean.class);
                if (Constants.CODE_SUCCESS == wxPayBean.getCode()) {
                    // The fields of the data object are what the WeChat SDK needs for a payment
                    // request; the timestamp is turned into a String for it. The result does not
                    // return here but arrives later through the "wxPay" event watched in onCreate.
                    WxPayBean.DataDTO dataDTO = wxPayBean.getData();
                    WeChatHelper.init(PurchaseWaterCardPackageActivity.this).pay(dataDTO.getPartnerid(),
                            dataDTO.getPrepayid(), dataDTO.getNoncestr(),
                            dataDTO.getTimestamp() + "", dataDTO.getSign());
                } else if (Constants.CODE_LOGIN_EXPIRED == wxPayBean.getCode()) {
                    LoginUtils.goLogin(PurchaseWaterCardPackageActivity.this);
                } else if (3 == wxPayBean.getCode()) {
                    LoginUtils.dismissLoading();
                    LiveEventBus.get().with("updateWaterCardManageActivity").post("");
                    ToastUtils.showToast("支付成功");
                } else {
                    ToastUtils.showToast(wxPayBean.getMsg());
                }
            }
        });
    }

    /**
     * 创建微信订单
     */
    public final void createWxPayOrder(String money, String goodsId, String goodsName,
                                       String payType, String cardNumber, String content, String type) {
        // Mirrors createAliPayOrder but posts to the WeChat order endpoint and logs the request
        // without the token.
        Map<String, String> map = new HashMap<>();
        map.put("token", MmkvUtil.getString(Constants.TOKEN_KEY));
        map.put("num", 1 + "");
        map.put("money", money + "");
        map.put("card_number", cardNumber);
        map.put("goods_id", goodsId);
        map.put("goods_name", goodsName);
        map.put("pay_type", payType);
        map.put("type", type);
        Map<String, String> logMap = new HashMap<>(map);
        logMap.remove("token");
        LogUtils.log("map", logMap.toString());
        HttpUtils.postJson(ApiUrls.wechatCreateOrderUrl, map,
                new StringCallback() {
                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        LoginUtils.dismissLoading();
                        ToastUtils.showToast(getResources().getString(R.string.network_error));
                    }

                    @Override
                    public void onSuccess(Response<String> response) {
                        LoginUtils.dismissLoading();
                        CreateOrderBean orderBean = new Gson()
                                .fromJson(response.body(), CreateOrderBean.class);
                        if (Constants.CODE_SUCCESS == orderBean.getCode()) {
                            // Sets index 0 so the next resume verifies this WeChat order, then
                            // requests its payment parameters.
                            Constants.currentOrderId = content;
                            orderNum = orderBean.getData().getOrder_num();
                            setSelectedIndex(PurchaseWaterCardPackageActivity.this, 0);
                            queryWxPay(PurchaseWaterCardPackageActivity.this,
                                    orderBean.getData().getOrder_num(), "1");
                        } else if (Constants.CODE_LOGIN_EXPIRED == orderBean.getCode()) {
                            LoginUtils.goLogin(PurchaseWaterCardPackageActivity.this);
                        } else if (3 == orderBean.getCode()) {
                            LoginUtils.dismissLoading();
                            LiveEventBus.get().with("updateWaterCardManageActivity").post("");
                            ToastUtils.showToast("支付成功");
                        } else {
                            ToastUtils.showToast(orderBean.getMsg());
                        }
                    }
                });
    }

    /**
     * Static forwarders that take the activity as an argument; each only delegates to or reads
     * from the given instance.
     */
    public static void queryAliPay(PurchaseWaterCardPackageActivity purchaseWaterCardPackageActivity,
                                   String orderNum, String type) {
        purchaseWaterCardPackageActivity.queryAliPayStatus(orderNum, type);
    }

    public static void queryWxPay(PurchaseWaterCardPackageActivity purchaseWaterCardPackageActivity,
                                  String orderNum, String type) {
        purchaseWaterCardPackageActivity.queryWxPayStatus(orderNum, type);
    }

    public static PurchaseWaterCardPackageAdapter getAdapter(PurchaseWaterCardPackageActivity purchaseWaterCardPackageActivity) {
        return purchaseWaterCardPackageActivity.adapter;
    }

    /**
     * Returns the live list as a raw List, so callers that change it change what the adapter
     * shows.
     */
    public static List getDataList(PurchaseWaterCardPackageActivity purchaseWaterCardPackageActivity) {
        return purchaseWaterCardPackageActivity.dataList;
    }

    /**
     * Returns the stored index unchanged, so callers can use the value in an expression.
     */
    public static int setSelectedIndex(
            PurchaseWaterCardPackageActivity purchaseWaterCardPackageActivity, int index) {
        purchaseWaterCardPackageActivity.selectedIndex = index;
        return index;
    }
}
