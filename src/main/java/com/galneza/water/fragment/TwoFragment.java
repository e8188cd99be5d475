/*
 * Drives the water-card screen: it fetches the bound card's summary from the server, fills the
 * header views with it, then pages that card's transaction history into a list. Buttons open
 * dialogs or other screens for binding, recharge, loss report, unbinding and points conversion,
 * and the bind, unbind, loss-report and conversion calls reload the summary on success. Scanning
 * carries state across calls: payType is set before the camera permission request and read when
 * the scan returns, choosing between opening the fetch-water screen and binding the scanned card.
 * Recharge creates an order, stores orderNum and selectedIndex, then starts a payment; onResume
 * and event-bus messages later query that order and refresh. page, dataList and the refresh layout
 * work together so a refresh restarts at page 1 and load-more appends.
 */
package com.galneza.water.fragment;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.google.gson.Gson;
import com.hjq.permissions.XXPermissions;
import com.huawei.hms.ml.scan.HmsScan;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.lcodecore.tkrefreshlayout.header.progresslayout.ProgressLayout;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.galneza.water.R;
import com.galneza.water.activity.DeliveryRecordsActivity;
import com.galneza.water.activity.DeliveryWaterServiceActivity;
import com.galneza.water.activity.PurchaseWaterCardPackageActivity;
import com.galneza.water.activity.SacnQCodeActivity;
import com.galneza.water.activity.SaoWaterDesActivity;
import com.galneza.water.activity.WaterCardShixiaoListActivity;
import com.galneza.water.adapter.WaterHistoryListAdapter;
import com.galneza.water.bean.ALiPayBean;
import com.galneza.water.bean.CreateOrderBean;
import com.galneza.water.bean.VipCenterActivityBean;
import com.galneza.water.bean.WaterCardManageActivityBean;
import com.galneza.water.bean.WaterCardManageActivityBean2;
import com.galneza.water.bean.WxPayBean;
import com.galneza.water.dialog.CardInputDialog;
import com.galneza.water.dialog.ConfirmDialog;
import com.galneza.water.dialog.DialogChongzhiHint;
import com.galneza.water.dialog.PointsExchangeDialog;
import com.galneza.water.utils.ApiUrls;
import com.galneza.water.utils.Constants;
import com.galneza.water.utils.Glide.GlideUtil;
import com.galneza.water.utils.HttpUtils;
import com.galneza.water.utils.LogUtils;
import com.galneza.water.utils.LoginUtils;
import com.galneza.water.utils.MmkvUtil;
import com.galneza.water.utils.PayUtils;
import com.galneza.water.utils.PermissionChecker;
import com.galneza.water.utils.PermissionTipUtil;
import com.galneza.water.utils.StatusBarUtil;
import com.galneza.water.utils.ToastUtils;
import com.galneza.water.utils.WeChatHelper;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Views are bound in onCreateView and unbound in onDestroyView; ButterKnife's unbind sets the
 * bound view fields back to null, which is why several network callbacks test a view for null
 * before touching the UI.
 */
public class TwoFragment extends Fragment {

    @BindView(R.id.btn_add_watercard)
    public TextView btnAddWatercard;
    @BindView(R.id.btn_chongzhi)
    public TextView btnChongzhi;
    @BindView(R.id.btn_dashui)
    public TextView btnDashui;
    @BindView(R.id.btn_guashi)
    public TextView btnGuashi;
    @BindView(R.id.btn_ic_pic)
    public ImageView btnIcPic;
    @BindView(R.id.btn_jiebang)
    public TextView btnJiebang;
    @BindView(R.id.btn_jifen_zhuanhua)
    public TextView btnJifenZhuanhua;
    @BindView(R.id.btn_moretext)
    public TextView btnMoretext;
    @BindView(R.id.btn_add_buy)
    public TextView btn_add_buy;
    @BindView(R.id.btn_add_service)
    public TextView btn_add_service;
    @BindView(R.id.iv_no_data)
    public LinearLayout ivNoData;
    @BindView(R.id.ll_item_2)
    public LinearLayout llItem2;
    @BindView(R.id.ll_item_1)
    public RelativeLayout ll_item_1;
    @BindView(R.id.recycleView)
    public RecyclerView recycleView;
    @BindView(R.id.refresh)
    public TwinklingRefreshLayout refresh;
    @BindView(R.id.tv_bang_time)
    public TextView tvBangTime;
    @BindView(R.id.tv_code_water)
    public TextView tvCodeWater;
    @BindView(R.id.tv_des)
    public TextView tvDes;
    @BindView(R.id.tv_name)
    public TextView tvName;
    @BindView(R.id.tv_water_money)
    public TextView tvWaterMoney;
    @BindView(R.id.two_experience_package_date_tip)
    public TextView two_experience_package_date_tip;
    @BindView(R.id.two_experience_package_money_tip)
    public TextView two_experience_package_money_tip;
    @BindView(R.id.two_fragment_back_top)
    public ImageView two_fragment_back_top;
    @BindView(R.id.two_fragment_delivery_voucher)
    public TextView two_fragment_delivery_voucher;
    @BindView(R.id.two_fragment_nsv)
    public NestedScrollView two_fragment_nsv;
    @BindView(R.id.two_fragment_top)
    public RelativeLayout two_fragment_top;

    /**
     * Created in initRefreshLayout over dataList; loadPaymentHistory mutates that same list in
     * place and then notifies, so dataList must never be reassigned to a new list.
     */
    public WaterHistoryListAdapter adapter;
    /**
     * Holds the raw scanned text, then is overwritten with the extracted device id; the bind
     * confirmation reads this field when tapped, so a second scan before confirming changes what
     * gets bound.
     */
    public String scanResult;
    /**
     * Filled from the card summary and sent by unbind, loss report, history and recharge requests;
     * stays null until the first successful summary load.
     */
    public String cardNumber;
    public Unbinder unbinder;
    /**
     * "1" means the scan is for fetching water, "2" means it is for binding a card; set before the
     * permission request and read only when the scan result comes back, and it keeps its last
     * value between scans.
     */
    public String payType;
    /**
     * 0 before any scan, 1 after a "device=" code, 2 after a "deviceId=" code; a code with neither
     * marker leaves the previous value. The updateTwoFragmentPay observer only queries the order
     * while this is 0 or 1.
     */
    public int scanType;
    public Context context;
    /**
     * Card id from the summary, passed to the fetch-water screen together with the displayed
     * balance.
     */
    public String waterCardId;
    public List<WaterCardManageActivityBean2.DataBean.OrdeListBean> dataList = new ArrayList<>();
    /**
     * One-based page of the history list; reset to 1 on refresh, on becoming visible and after
     * each successful summary load.
     */
    public int page = 1;
    /**
     * Both stay as strings and are handed straight to PointsExchangeDialog; they read "0" until
     * the summary has loaded once.
     */
    public String scoreRatio = "0";
    public String score = "0";
    /**
     * -1 means no order awaits a check, 1 means an order was created for the Alipay path, 0 one
     * for the WeChat Pay path; onResume queries the order while it is 0 or 1, until checkOrderPaid
     * succeeds or the "more" button is tapped.
     */
    public int selectedIndex = -1;
    /**
     * Order number returned by the last order-creation call; checkOrderPaid sends it, so it must
     * be set before a payment app is opened.
     */
    public String orderNum = "";

    /**
     * The Activity Result API needs registration before the fragment is created; doing it in a
     * field initializer meets that, and the callback then runs whenever SacnQCodeActivity returns.
     */
    public ActivityResultLauncher<Intent> scanLauncher = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(),
            new ActivityResultCallback<ActivityResult>() {
                @Override
                public void onActivityResult(ActivityResult result) {
                    // A cancelled scan returns another result code and is ignored, leaving payType
                    // and scanResult as they were.
                    if (result.getResultCode() == Activity.RESULT_OK) {
                        // 处理扫描回调
                        Intent data = result.getData();
                        HmsScan obj = data.getParcelableExtra("SCAN_RESULT");
                        if (obj != null) {
                            scanResult = obj.originalValue;
                            // Example: "x?device=ABC&k=1" splits on "device=" into ["x?",
                            // "ABC&k=1"], then on "&", giving "ABC" and scanType 1. "deviceId="
                            // does not contain "device=", so such codes fall to the next branch.
                            if (scanResult.contains("device=")) {
                                String regex = "device=";
                                String[] splitResult = scanResult.split(regex)[1].split("&");
                                scanResult = splitResult[0];
                                scanType = 1;
                            } else if (scanResult.contains("deviceId=")) {
                                String regex = "deviceId=";
                                String[] splitResult = scanResult.split(regex);
                                scanResult = splitResult[1];
                                scanType = 2;
                            }
                            // payType chosen before the scan decides what follows: "1" opens the
                            // fetch-water screen with the id, card id and balance text; "2" asks
                            // for confirmation and binds the scanned id as a card number.
                            LogUtils.logTagged("扫描结果为：", scanResult);
                            //判断是取水还是绑卡
                            if ("1".equals(payType)) {
                                //取水
                                startActivity(new Intent(context, SaoWaterDesActivity.class)
                                        .putExtra("id", scanResult)
                                        .putExtra("waterCardID", waterCardId)
                                        .putExtra("money", tvWaterMoney.getText().toString())
                                );
                            } else if ("2".equals(payType)) {
                                //绑定水卡
                                new ConfirmDialog(getActivity(), "确定", "确定绑定卡？", new ConfirmDialog.OnConfirmListener() {
                                    @Override
                                    public void onClick(View view) {
                                        // Reads the scanResult field at tap time, not at scan
                                        // time.
                                        addWaterCard(scanResult);
                                    }
                                });
                            }

                        }
                    }
                }
            }
    );
    public int scanState = 0;
    /**
     * 0X125 is 293 in decimal; onActivityResult ignores results carrying any other request code.
     */
    public int requestCodeScan = 0X125;


    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // Stored for dialogs, toasts and request callbacks; several callbacks use it after the
        // request returns.
        this.context = context;
    }


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        // With a null root and attachToRoot false the layout is returned unattached and the
        // fragment manager adds it to the container; without a parent, the root element's own
        // layout_ attributes from XML are not applied.
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.fragment_two, null, false);
        unbinder = ButterKnife.bind(this, view);

        //设置沉浸式状态栏
        int statusBarHeight = StatusBarUtil.getStatusBarHeight(getActivity());
        // Example: at density 3, 50dp becomes 150 px; with a 72 px status bar the header is 150 px
        // tall and starts 72 px below the screen top.
        int topViewHeight = LoginUtils.dp2px(50, getActivity());
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, topViewHeight); // 高度为 50dp
        layoutParams.setMargins(0, statusBarHeight, 0, 0); // 上方留出状态栏高度
        // These params replace the header's XML ones, so any other layout attributes set on it
        // there are lost.
        two_fragment_top.setLayoutParams(layoutParams);

        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls the bound view fields; requests still in flight afterwards must check views before
        // use.
        unbinder.unbind();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Must run before loadWaterCardInfo, because the history callback uses the adapter and
        // refresh layout created here.
        initRefreshLayout();
        page = 1;
        // The loading dialog is dismissed by whichever callback ends the chain: the history load
        // on success, or the summary callback on error or non-success codes.
        LoginUtils.showLoading(getActivity(), "");
        loadWaterCardInfo();

        // Observers are tied to this fragment's lifecycle; this event is posted by checkOrderPaid
        // and by the code-3 branches of the order and payment calls, and any post reloads the
        // summary.
        LiveEventBus.get().with("updateWaterCardManageActivity", String.class)
                .observe(this, new Observer<String>() {
                    @Override
                    public void onChanged(String s) {
                        loadWaterCardInfo();
                    }
                });


        LiveEventBus.get().with("updateTwoFragmentPay", String.class)
                .observe(this, new Observer<String>() {
                    @Override
                    public void onChanged(String s) {
                        // scanType 2, left by a "deviceId=" scan, keeps this observer from
                        // querying the order.
                        if (1 == scanType || scanType == 0) {
                            //查询订单支付结果
                            checkOrderPaid();
                        }
                    }
                });


        //微信支付
        LiveEventBus.get().with("wxPay", String.class).observe(this, new Observer<String>() {
            @Override
            public void onChanged(String goodsId) {
                // Only a payload equal to the recharge goods name reloads the summary; any other
                // payload on this channel is ignored.
                if (TextUtils.equals(goodsId, "水卡充值")) {
                    loadWaterCardInfo();
                }
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Back from the payment app: the order just created is checked with the server.
        if (1 == selectedIndex || 0 == selectedIndex) {
            // The post reaches the observer registered in onViewCreated, which still filters on
            // scanType before querying.
            LiveEventBus.get().with("updateTwoFragmentPay").post("");
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Runs when the fragment is shown again after being hidden, so switching back to it always
        // fetches fresh card data from page 1.
        if (!hidden) {
            page = 1;
            loadWaterCardInfo();
        }
    }

    @OnClick({R.id.btn_add_buy, R.id.btn_add_service, R.id.btn_add_watercard, R.id.btn_chongzhi,
            R.id.btn_dashui, R.id.btn_guashi, R.id.btn_jiebang, R.id.btn_jifen_zhuanhua, R.id.btn_moretext,
            R.id.two_fragment_back_top, R.id.two_fragment_delivery_voucher, R.id.two_fragment_delivery_water})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_add_buy://购买水卡服务
                startActivity(new Intent(getActivity(), PurchaseWaterCardPackageActivity.class));
                break;
            case R.id.btn_add_service://申请配送服务
                startActivity(new Intent(getActivity(), DeliveryWaterServiceActivity.class).putExtra("type", "noCard"));
                break;
            case R.id.btn_add_watercard://绑定水卡
                // The dialog returns "扫" for the scan choice; any other text is treated as a typed
                // card number and bound directly.
                new CardInputDialog(context, btnName -> {
                    if ("扫".equals(btnName)) {
                        //扫码
                        new ConfirmDialog(context, "确认", "请扫描卡片二维码进行绑卡", view1 -> {
                            //绑定水卡
                            requestCameraForBind(view1);
                        });
                    } else {
                        //手动输入卡号添加水卡
                        addWaterCard(btnName);
                    }
                });
                break;
            case R.id.btn_chongzhi://充值
                // "套餐" opens the package screen; flag "1" goes to createPackageOrder and then the
                // WeChat Pay request with selectedIndex 0, any other flag to createRechargeOrder
                // and then the Alipay request with selectedIndex 1. The flag itself is sent as
                // pay_type.
                new DialogChongzhiHint(context, (dialogFlag, money) -> {
                    if ("套餐".equals(dialogFlag)) {
                        startActivity(new Intent(getActivity(), PurchaseWaterCardPackageActivity.class).putExtra("cardNumber", cardNumber));
                    } else {
                        if (TextUtils.equals(dialogFlag, "1")) {
                            createPackageOrder(money, "0", "水卡充值", dialogFlag, cardNumber, "水卡充值", "1");
                        } else {
                            createRechargeOrder(money, "0", "水卡充值", dialogFlag, cardNumber, "水卡充值", "1");
                        }
                    }
                });
                break;
            case R.id.btn_dashui://取水
                try {
                    // Example: "0.00" parses to 0 and stops here with a toast. Text that fails to
                    // parse throws, the exception is swallowed and scanning goes ahead anyway.
                    if (Double.parseDouble(tvWaterMoney.getText().toString()) <= 0) {
                        ToastUtils.showToast("余额为0，请充值或者积分转化");
                        return;
                    }
                } catch (Exception e) {
                }
                // Must be set before the permission request, since the scan result handler reads
                // it to choose the fetch-water branch.
                payType = "1";
                //开启扫一扫
                PermissionChecker permissionChecker = new PermissionChecker(getContext());
                // The explanation tip appears only while camera permission is missing; the request
                // is made either way and its outcome arrives in onScanPermissionResult.
                if (permissionChecker.isAnyMissing(Manifest.permission.CAMERA)) {
                    PermissionTipUtil.show(getActivity(), two_fragment_top, "相机权限说明：", "用于扫码识别卡片上二维码操作");
                }
                XXPermissions.with(this)
                        .permission(Manifest.permission.CAMERA)
                        .request((permissions, allGranted) -> onScanPermissionResult(permissions, allGranted));
                break;
            case R.id.btn_guashi://挂失
                new ConfirmDialog(context, "确认", "确认挂失吗？", new ConfirmDialog.OnConfirmListener() {
                    @Override
                    public void onClick(View view) {
                        reportLostCardPlaceholder(view);
                    }
                });

                break;
            case R.id.btn_jiebang://解绑
                new ConfirmDialog(context, "确认", "确认解绑吗？", new ConfirmDialog.OnConfirmListener() {
                    @Override
                    public void onClick(View view) {
                        //解绑
                        unbindWaterCardPlaceholder(view);
                    }
                });
                break;
            case R.id.btn_jifen_zhuanhua: {
                //积分转化
                new PointsExchangeDialog(context, scoreRatio, score, inputText -> {
                    //确认转化
                    callTransferScore(inputText);
                });
                break;
            }
            case R.id.btn_moretext:
                // Cleared before leaving so that onResume, on return, does not query a pending
                // order.
                selectedIndex = -1;
                startActivity(new Intent(context, WaterCardShixiaoListActivity.class));
                break;
            case R.id.two_fragment_back_top:
                // Jumps to the top at once; the scroll listener then hides this button because
                // scrollY drops to 0.
                two_fragment_nsv.scrollTo(0, 0);
                break;
            case R.id.two_fragment_delivery_voucher://配送券使用记录页面
                startActivity(new Intent(getActivity(), DeliveryRecordsActivity.class));
                break;
            case R.id.two_fragment_delivery_water://申请配送服务
                startActivity(new Intent(getActivity(), DeliveryWaterServiceActivity.class).putExtra("type", "haveCard"));
                break;
            default:
                break;
        }
    }

    /**
     * 解绑水卡预处理
     *
     * @param view
     */
    private void unbindWaterCardPlaceholder(View view) {
        // The clicked view is not used; this only forwards to unbindWaterCard.
        unbindWaterCard();
    }

    /**
     * 绑定水卡预处理
     *
     * @param view
     */
    private void requestCameraForBind(View view) {
        // Marks the upcoming scan as a bind before permission is requested, so the returned code
        // goes to the bind confirmation.
        payType = "2";

        // Unlike the fetch-water path, which passes the fragment, this request is made on the host
        // activity.
        XXPermissions permissions = XXPermissions.with(getActivity());

        //开启扫一扫
        PermissionChecker permissionChecker = new PermissionChecker(getContext());
        if (permissionChecker.isAnyMissing(Manifest.permission.CAMERA)) {
            PermissionTipUtil.show(getActivity(), two_fragment_top, "相机权限说明：", "用于扫码识别卡片上二维码操作");
        }

        permissions.permission(Manifest.permission.CAMERA)
                .request((granted, allGranted) -> onBindPermissionResult(granted, allGranted));
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Same parsing and branching as the scanLauncher callback; a change to one needs the same
        // change in the other.
        if (requestCode != requestCodeScan) {
            return;
        }
        HmsScan obj = data.getParcelableExtra("SCAN_RESULT");
        if (obj == null) {
            return;
        }
        scanResult = obj.originalValue;
        if (scanResult.contains("device=")) {
            String regex = "device=";
            String[] splitResult = scanResult.split(regex);
            scanResult = splitResult[1].split("&")[0];
            scanType = 1;
        } else if (scanResult.contains("deviceId=")) {
            String regex = "deviceId=";
            String[] splitResult = scanResult.split(regex);
            scanResult = splitResult[1];
            scanType = 2;
        }

        LogUtils.logTagged("扫描结果为：", scanResult);
        //判断是取水还是绑卡
        if ("1".equals(payType)) {
            //取水
            startActivity(new Intent(context, SaoWaterDesActivity.class)
                    .putExtra("id", scanResult)
                    .putExtra("waterCardID", waterCardId)
                    .putExtra("money", tvWaterMoney.getText().toString())
            );
        } else if ("2".equals(payType)) {
            //绑定水卡
            new ConfirmDialog(getActivity(), "确定", "确定绑定卡？", new ConfirmDialog.OnConfirmListener() {
                @Override
                public void onClick(View view) {
                    addWaterCard(scanResult);
                }
            });
        }
    }

    public final void initRefreshLayout() {
        ProgressLayout header = new ProgressLayout(context);
        header.setColorSchemeColors(getResources().getColor(R.color.main_color));
        // Float mode keeps the list in place while the header refresh indicator runs.
        refresh.setFloatRefresh(true);
        refresh.setHeaderView(header);
        refresh.setBottomView(new com.lcodecore.tkrefreshlayout.footer.u98cdu9c7bu8b76u9c7bu9f98u6dfcu6724(context));

        refresh.setOnRefreshListener(new RefreshListenerAdapter() {

            @Override
            public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
                super.onLoadMore(refreshLayout);
                // Increments first, so the request asks for the next page; loadPaymentHistory
                // steps page back if that request fails.
                page++;
                loadPaymentHistory();


            }

            @Override
            public void onRefresh(final TwinklingRefreshLayout refreshLayout) {
                super.onRefresh(refreshLayout);
                // Re-enabled because an empty page may have switched load-more off; the refresh
                // then starts over from the summary.
                refresh.setEnableLoadmore(true);
                page = 1;
                loadWaterCardInfo();

            }
        });
        adapter = new WaterHistoryListAdapter(dataList, context);
        // Vertical scrolling is turned off so the whole page scrolls inside the NestedScrollView
        // and the list lays out all its rows.
        recycleView.setLayoutManager(new LinearLayoutManager(context) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        recycleView.setAdapter(adapter);

        two_fragment_nsv.setOnScrollChangeListener((NestedScrollView.OnScrollChangeListener) (v, scrollX, scrollY, oldScrollX, oldScrollY) -> {
            // 400 is in pixels of scroll offset; past it the back-to-top button shows, at or below
            // it the button is gone.
            if (scrollY > 400) {
                two_fragment_back_top.setVisibility(View.VISIBLE);
            } else {
                two_fragment_back_top.setVisibility(View.GONE);
            }
        });
    }


    public final void loadWaterCardInfo() {
        Map<String, String> map = new HashMap<>();
        map.put("token", MmkvUtil.getString(Constants.TOKEN_KEY));
        // Logs the request without the token via mapForLog.
        LogUtils.log("map", mapForLog(map));
        HttpUtils.postJson(ApiUrls.waterCardIndexUrl, map, new StringCallback() {
            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                // Null once the view is unbound; the toast and loading dismissal still run.
                if (llItem2 != null) {
                    llItem2.setVisibility(View.VISIBLE);
                }
                ToastUtils.showToast(context.getResources().getString(R.string.request_fail_tip));
                LoginUtils.dismissLoading();
            }

            @Override
            public void onSuccess(Response<String> response) {
                LogUtils.log("取出水卡中心数据", response.body());
                WaterCardManageActivityBean bean = new Gson().fromJson(response.body(), WaterCardManageActivityBean.class);
                // A reply after onDestroyView finds the views unbound.
                if (llItem2 == null) {
                    LoginUtils.dismissLoading();
                    return;
                }
                if (Constants.CODE_SUCCESS == bean.getCode()) {
                    score = bean.getData().getScore();
                    scoreRatio = bean.getData().getScoreratio();
                    cardNumber = bean.getData().getNumber();

                    ll_item_1.setVisibility(View.VISIBLE);
                    llItem2.setVisibility(View.GONE);
                    waterCardId = bean.getData().getId();

                    // Server flags are compared to "1": watercard_open controls the fetch-water
                    // button and scan_open controls the recharge button.
                    if ("1".equals(bean.getData().getWatercard_open())) {
                        btnDashui.setVisibility(View.VISIBLE);
                    } else {
                        btnDashui.setVisibility(View.GONE);
                    }

                    if ("1".equals(bean.getData().getScan_open())) {
                        btnChongzhi.setVisibility(View.VISIBLE);
                    } else {
                        btnChongzhi.setVisibility(View.GONE);
                    }

                    tvCodeWater.setText(bean.getData().getNumber());
                    tvWaterMoney.setText(bean.getData().getMoney());
                    // Coupon count is concatenated as is; a null from the server would show as
                    // "null".
                    two_fragment_delivery_voucher.setText("可用配送券" + bean.getData().getUser_coupon_num() + "张");
                    GlideUtil.ShowCircleImg(context, bean.getData().getAvatar(), btnIcPic);
                    tvName.setText(bean.getData().getUsername());
                    tvBangTime.setText(bean.getData().getCreatetime());
                    // Reset so the following history call clears dataList before adding page 1.
                    page = 1;

                    if ("1".equals(bean.getData().getAging_type())) {
                        two_experience_package_money_tip.setVisibility(View.VISIBLE);
                        two_experience_package_date_tip.setVisibility(View.VISIBLE);
                        two_experience_package_money_tip.setText("剩余金额：" + bean.getData().getAging_money());
                        // Seconds become milliseconds; the 1000L literal makes the product a long,
                        // since 3,000,000 seconds times 1000 is 3,000,000,000, above int's
                        // 2,147,483,647 limit.
                        two_experience_package_date_tip.setText("体验到期日期：" + new SimpleDateFormat("yyyy-MM-dd").format(new Date(bean.getData().getAging_end_time() * 1000L)));
                    } else {
                        two_experience_package_money_tip.setVisibility(View.GONE);
                        two_experience_package_date_tip.setVisibility(View.GONE);
                    }
                    // Chains into the history request, which is the call that dismisses the
                    // loading dialog on this path.
                    loadPaymentHistory();
                } else if (Constants.CODE_LOGIN_EXPIRED == bean.getCode()) {
                    LoginUtils.goLogin(context);
                    LoginUtils.dismissLoading();
                } else if (3 == bean.getCode()) {
                    ll_item_1.setVisibility(View.GONE);
                    llItem2.setVisibility(View.VISIBLE);
                    tvDes.setText(bean.getMsg());
                    LoginUtils.dismissLoading();
                } else {
                    // Any other code also shows the no-card panel but leaves tvDes unchanged.
                    ll_item_1.setVisibility(View.GONE);
                    llItem2.setVisibility(View.VISIBLE);
                    LoginUtils.dismissLoading();
                }

            }
        });
    }

    /**
     * 挂失-占位
     */
    private void reportLostCardPlaceholder(View view) {
        // The clicked view is ignored; the request uses the card number from the last summary.
        reportLostCard();

    }

    /**
     * 查询订单支付结果
     */
    public final void checkOrderPaid() {
        Map<String, String> map = new HashMap<>();
        map.put("token", MmkvUtil.getString(Constants.TOKEN_KEY));
        // The order number of the last recharge order created.
        map.put("order_num", orderNum);
        LogUtils.log("map", mapForLog(map));
        HttpUtils.postJson(ApiUrls.queryOrderUrl, map, new StringCallback() {
            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                ToastUtils.showToast(context.getResources().getString(R.string.request_fail_tip));
            }

            @Override
            public void onSuccess(Response<String> response) {
                LogUtils.log("根据订单号判断该订单是否已支付", response.body());
                VipCenterActivityBean bean = new Gson().fromJson(response.body(), VipCenterActivityBean.class);
                if (Constants.CODE_SUCCESS == bean.getCode()) {
                    //充值成功
                    ToastUtils.showToast("支付成功");
                    // This fragment observes the same event, so the post reloads its own summary
                    // as well as any other observer's.
                    LiveEventBus.get().with("updateWaterCardManageActivity").post("");
                    // Clearing here stops later onResume calls from querying the same order again.
                    selectedIndex = -1;
                } else {
                    // selectedIndex is left unchanged on failure, so every later onResume queries
                    // this order again.
                    ToastUtils.showToast(bean.getMsg());
                }


            }
        });

    }

    /**
     * 解绑水卡
     */

    public final void unbindWaterCard() {
        LoginUtils.showLoading(context, "");
        Map<String, String> map = new HashMap<>();
        map.put("token", MmkvUtil.getString(Constants.TOKEN_KEY));
        // Uses the card number stored by the last summary load, not one entered by the user.
        map.put("number", cardNumber);
        LogUtils.log("map", mapForLog(map));
        HttpUtils.postJson(ApiUrls.waterCardCancelUrl, map, new StringCallback() {
            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                LoginUtils.dismissLoading();
                ToastUtils.showToast(context.getResources().getString(R.string.request_fail_tip));
            }

            @Override
            public void onSuccess(Response<String> response) {
                LoginUtils.dismissLoading();
                LogUtils.log("解绑水卡", response.body());
                WaterCardManageActivityBean2 bean = new Gson().fromJson(response.body(), WaterCardManageActivityBean2.class);
                if (Constants.CODE_SUCCESS == bean.getCode()) {
                    //解绑水卡成功，刷新列表
                    loadWaterCardInfo();
                } else if (Constants.CODE_LOGIN_EXPIRED == bean.getCode()) {
                    LoginUtils.goLogin(context);
                } else {
                    ToastUtils.showToast(bean.getMsg());
                }
            }
        });

    }

    /**
     * 充值
     */
    public final void createRechargeOrder(String money, String goodsId, String goodsName, String payType, String number, String orderId, String type) {
        // The payType parameter shadows the field, so the dialog flag goes to pay_type and the
        // scan mode field is not changed.
        Map<String, String> map = new HashMap<>();
        map.put("token", MmkvUtil.getString(Constants.TOKEN_KEY));
        map.put("num", "1");
        map.put("money", "" + money);
        map.put("card_number", number);
        map.put("goods_id", goodsId);
        map.put("goods_name", goodsName);
        map.put("pay_type", payType);
        map.put("type", type);
        HttpUtils.postJson(ApiUrls.aliCreateOrderUrl, map, new StringCallback() {
            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                LoginUtils.dismissLoading();
                ToastUtils.showToast(context.getResources().getString(R.string.request_fail_tip));
            }

            @Override
            public void onSuccess(Response<String> response) {
                LoginUtils.dismissLoading();
                CreateOrderBean bean = new Gson().fromJson(response.body(), CreateOrderBean.class);
                if (Constants.CODE_SUCCESS == bean.getCode()) {
                    // Stored in a static shared across the app; callers pass the recharge goods
                    // name as orderId.
                    Constants.currentOrderId = orderId;
                    orderNum = bean.getData().getOrder_num();
                    // Set before the payment request so that returning to this fragment triggers
                    // the order query in onResume.
                    selectedIndex = 1;
                    callAliPay(bean.getData().getOrder_num(), "1");
                } else if (Constants.CODE_LOGIN_EXPIRED == bean.getCode()) {
                    LoginUtils.goLogin(getActivity());
                } else if (3 == bean.getCode()) {
                    LoginUtils.dismissLoading();
                    LiveEventBus.get().with("updateWaterCardManageActivity").post("");
                    ToastUtils.showToast("支付成功");
                } else {
                    ToastUtils.showToast(bean.getMsg());
                }
            }
        });
    }


    /**
     * 添加水卡
     */

    public final void addWaterCard(String cardNumber) {
        // The cardNumber parameter shadows the field; the field is updated only by the next
        // summary load.
        LoginUtils.showLoading(context, "");
        Map<String, String> map = new HashMap<>();
        map.put("token", MmkvUtil.getString(Constants.TOKEN_KEY));
        map.put("number", cardNumber);
        LogUtils.log("map", mapForLog(map));
        HttpUtils.postJson(ApiUrls.waterCardAddUrl, map, new StringCallback() {
            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                LoginUtils.dismissLoading();
                ToastUtils.showToast(context.getResources().getString(R.string.request_fail_tip));
            }

            @Override
            public void onSuccess(final Response<String> response) {
                LoginUtils.dismissLoading();
                LogUtils.log("添加水卡", response.body());
                WaterCardManageActivityBean2 bean = new Gson().fromJson(response.body(), WaterCardManageActivityBean2.class);
                if (Constants.CODE_SUCCESS == bean.getCode()) {
                    //添加水卡成功，刷新列表
                    loadWaterCardInfo();
                } else if (Constants.CODE_LOGIN_EXPIRED == bean.getCode()) {
                    LoginUtils.goLogin(context);
                } else {
                    ToastUtils.showToast(bean.getMsg());

                    // Even on failure the summary is reloaded from page 1, so the screen reflects
                    // the server's current state.
                    page = 1;
                    loadWaterCardInfo();
                }
            }
        });
    }

    /**
     * 历史纪录
     */
    public final void loadPaymentHistory() {
        // Raw Map allows non-string values, though only strings are put here.
        Map map = new HashMap<>();
        map.put("token", MmkvUtil.getString(Constants.TOKEN_KEY));
        map.put("page", "" + page);
        map.put("number", cardNumber);
        LogUtils.log("map", mapForLog(map));
        HttpUtils.postJson(ApiUrls.waterOrderListUrl, map, new StringCallback() {
            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                LoginUtils.dismissLoading();
                if (refresh != null) {
                    refresh.finishRefreshing();
                    refresh.finishLoadmore();
                }
                // Example: loading page 3 fails, page returns to 2, and the next load-more asks
                // for page 3 again; page 1 never drops to 0.
                if (page > 1) {
                    page--;
                }
                ToastUtils.showToast(context.getResources().getString(R.string.request_fail_tip));
            }

            @Override
            public void onSuccess(Response<String> response) {
                LoginUtils.dismissLoading();
                LogUtils.log("水卡金额历史", response.body());
                if (refresh != null) {
                    refresh.finishRefreshing();
                    refresh.finishLoadmore();
                }
                WaterCardManageActivityBean2 bean = new Gson().fromJson(response.body(), WaterCardManageActivityBean2.class);
                if (Constants.CODE_SUCCESS == bean.getCode()) {
                    // Returns when the view has been unbound, before the shared list and adapter
                    // are touched.
                    if (ivNoData == null) {
                        return;
                    }
                    // Page 1 replaces the list; any later page is appended to it.
                    if (page == 1) {
                        dataList.clear();
                    }
                    dataList.addAll(bean.getData().getOrde_list());
                    adapter.notifyDataSetChanged();
                    if (dataList.size() == 0) {
                        ivNoData.setVisibility(View.VISIBLE);
                    } else {
                        ivNoData.setVisibility(View.GONE);
                    }

                    // An empty page turns load-more off until the next pull-to-refresh turns it
                    // back on.
                    if (bean.getData().getOrde_list().isEmpty()) refresh.setEnableLoadmore(false);
                } else if (Constants.CODE_LOGIN_EXPIRED == bean.getCode()) {
                    LoginUtils.goLogin(context);
                } else {
                    ToastUtils.showToast(bean.getMsg());
                }


            }
        });
    }

    /**
     * 确认挂失
     */

    public final void reportLostCard() {
        // The dialog is dismissed in both callbacks; a success reloads the summary, which shows
        // the card's new state.
        LoginUtils.showLoading(context, "");
        Map<String, String> map = new HashMap<>();
        map.put("token", MmkvUtil.getString(Constants.TOKEN_KEY));
        map.put("number", cardNumber);
        LogUtils.log("map", mapForLog(map));
        HttpUtils.postJson(ApiUrls.waterCardLossReportUrl, map, new StringCallback() {
            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                LoginUtils.dismissLoading();
                ToastUtils.showToast(context.getResources().getString(R.string.request_fail_tip));
            }

            @Override
            public void onSuccess(Response<String> response) {
                LoginUtils.dismissLoading();
                LogUtils.log("水卡挂失", response.body());
                WaterCardManageActivityBean2 bean = new Gson().fromJson(response.body(), WaterCardManageActivityBean2.class);
                if (Constants.CODE_SUCCESS == bean.getCode()) {
                    //挂失水卡成功，刷新列表
                    loadWaterCardInfo();
                } else if (Constants.CODE_LOGIN_EXPIRED == bean.getCode()) {
                    LoginUtils.goLogin(context);
                } else {
                    ToastUtils.showToast(bean.getMsg());
                }
            }
        });
    }

    /**
     * 创建余额充值订单
     */
    public final void createPackageOrder(String money, String goodsId, String goodsName, String payType, String number, String orderId, String type) {

        // Same fields as createRechargeOrder but sent to the WeChat order endpoint; the payType
        // parameter again shadows the field.
        Map map = new HashMap<>();
        map.put("token", MmkvUtil.getString(Constants.TOKEN_KEY));
        map.put("num", "1");
        map.put("money", "" + money);
        map.put("card_number", number);
        map.put("goods_id", goodsId);
        map.put("goods_name", goodsName);
        map.put("pay_type", payType);
        map.put("type", type);
        LogUtils.log("map", mapForLog(map));
        HttpUtils.postJson(ApiUrls.wechatCreateOrderUrl, map, new StringCallback() {
            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                LoginUtils.dismissLoading();
                ToastUtils.showToast(context.getResources().getString(R.string.request_fail_tip));
            }

            @Override
            public void onSuccess(Response<String> response) {
                LoginUtils.dismissLoading();
                CreateOrderBean bean = new Gson().fromJson(response.body(), CreateOrderBean.class);
                if (Constants.CODE_SUCCESS == bean.getCode()) {
                    Constants.currentOrderId = orderId;
                    orderNum = bean.getData().getOrder_num();
                    // 0 marks the WeChat Pay path for the onResume check, since the payment
                    // outcome is not returned through this callback.
                    selectedIndex = 0;
                    callWxPay(bean.getData().getOrder_num(), "1");

                } else if (Constants.CODE_LOGIN_EXPIRED == bean.getCode()) {
                    LoginUtils.goLogin(getActivity());
                } else if (3 == bean.getCode()) {
                    LoginUtils.dismissLoading();
                    LiveEventBus.get().with("updateWaterCardManageActivity").post("");
                    ToastUtils.showToast("支付成功");
                } else {
                    ToastUtils.showToast(bean.getMsg());
                }
            }
        });
    }

    /**
     * 微信支付充值
     *
     * @param orderNum
     * @param type
     */
    public final void callWxPay(String orderNum, String type) {
        Map<String, String> map = new HashMap<>();
        map.put("token", MmkvUtil.getString(Constants.TOKEN_KEY));
        map.put("orderNo", orderNum);//订单编号（来自创建订单结果）
        map.put("type", type);
        LogUtils.log("map", mapForLog(map));
        HttpUtils.postJson(ApiUrls.wxPayUrl, map, new StringCallback() {
            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                LoginUtils.dismissLoading();
                ToastUtils.showToast(context.getResources().getString(R.string.request_fail_tip));
            }

            @Override
            public void onSuccess(Response<String> response) {
                LoginUtils.dismissLoading();
                WxPayBean bean = new Gson().fromJson(response.body(), WxPayBean.class);
                if (Constants.CODE_SUCCESS == bean.getCode()) {
                    WxPayBean.DataDTO data = bean.getData();
                    // The timestamp is turned into a string by concatenation. Only the payment
                    // request is started here; its result is handled by the wxPay bus event and
                    // the onResume order query.
                    WeChatHelper.init(getActivity()).pay(data.getPartnerid(), data.getPrepayid(), data.getNoncestr(), "" + data.getTimestamp(), data.getSign());
                } else if (Constants.CODE_LOGIN_EXPIRED == bean.getCode()) {
                    LoginUtils.goLogin(getActivity());
                } else if (3 == bean.getCode()) {
                    LoginUtils.dismissLoading();
                    LiveEventBus.get().with("updateWaterCardManageActivity").post("");
                    ToastUtils.showToast("支付成功");
                } else {
                    ToastUtils.showToast(bean.getMsg());
                }

            }
        });
    }

    /**
     * 支付宝支付
     *
     * @param orderNum
     * @param type
     */
    public final void callAliPay(String orderNum, String type) {
        Map<String, String> map = new HashMap<>();
        map.put("token", MmkvUtil.getString(Constants.TOKEN_KEY));
        map.put("orderNo", orderNum);//订单编号（来自创建订单结果）
        map.put("type", type);
        LogUtils.log("map", mapForLog(map));
        // Uses the order number from createRechargeOrder; the payment string returned in data is
        // passed as is to PayUtils.
        HttpUtils.postJson(ApiUrls.aliPayUrl, map, new StringCallback() {
            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                LoginUtils.dismissLoading();
                ToastUtils.showToast(context.getResources().getString(R.string.request_fail_tip));
            }

            @Override
            public void onSuccess(Response<String> response) {
                LoginUtils.dismissLoading();
                ALiPayBean bean = new Gson().fromJson(response.body(), ALiPayBean.class);
                if (Constants.CODE_SUCCESS == bean.getCode()) {
                    //唤起支付宝支付
                    PayUtils.getInstance().pay(getActivity(), bean.getData(), true, new PayUtils.PayCallback() {
                        @Override
                        public void onResult(PayUtils.PayResult payResult) {
                            String resultStatus = payResult.getResultStatus();
                            // resultStatus 为“9000”代表支付成功
                            if (TextUtils.equals(resultStatus, "9000")) {
                                ToastUtils.showToast("支付成功");
                                //充值成功
                                loadWaterCardInfo();
                            } else {
                                //支付失败
                                ToastUtils.showToast("支付宝支付失败");
                            }
                        }
                    });
                } else if (Constants.CODE_LOGIN_EXPIRED == bean.getCode()) {
                    LoginUtils.goLogin(getActivity());
                } else if (3 == bean.getCode()) {
                    LoginUtils.dismissLoading();
                    LiveEventBus.get().with("updateWaterCardManageActivity").post("");
                    ToastUtils.showToast("支付成功");
                } else {
                    ToastUtils.showToast(bean.getMsg());
                }

            }
        });
    }

    /**
     * 积分转化
     *
     * @param inputText
     */
    public final void callTransferScore(String inputText) {
        Map<String, String> map = new HashMap<>();
        map.put("token", MmkvUtil.getString(Constants.TOKEN_KEY));
        // The points amount is sent exactly as typed in the dialog.
        map.put("score", inputText);
        LogUtils.log("map", mapForLog(map));
        HttpUtils.postJson(ApiUrls.setScoreChangeUrl, map, new StringCallback() {
            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                ToastUtils.showToast(context.getResources().getString(R.string.request_fail_tip));
            }

            @Override
            public void onSuccess(Response<String> response) {
                LogUtils.log("确认转化", response.body());
                WaterCardManageActivityBean2 bean = new Gson().fromJson(response.body(), WaterCardManageActivityBean2.class);
                if (Constants.CODE_SUCCESS == bean.getCode()) {
                    //通知刷新用户信息
                    LiveEventBus.get().with("updateMainNewActivity").post("");
                    //加载余额
                    loadWaterCardInfo();
                    ToastUtils.showToast(bean.getMsg());
                } else if (Constants.CODE_LOGIN_EXPIRED == bean.getCode()) {
                    LoginUtils.goLogin(context);
                } else {
                    ToastUtils.showToast(bean.getMsg());
                }
            }
        });

    }

    /**
     * 日志用的请求参数，不含 token
     */
    private static String mapForLog(Map<?, ?> map) {
        // Works on a copy so the caller's map keeps its token; example: {token=abc, page=1} logs
        // as "{page=1}".
        Map<Object, Object> copy = new HashMap<>(map);
        copy.remove("token");
        return copy.toString();
    }

    /**
     * Callback of the fetch-water permission request; payType is already "1" by the time it runs.
     */
    public void onScanPermissionResult(List<String> permissions, boolean allGranted) {
        startScanIfGranted(permissions, allGranted);
    }

    /**
     * 开启扫描
     *
     * @param permissions
     * @param allGranted
     */
    private void startScanIfGranted(List<String> permissions, boolean allGranted) {
        // Any denied permission ends here with a toast and no scan.
        if (!allGranted) {
            ToastUtils.showToast("请打开相机权限，否则无法使用此功能");
            return;
        }
        // The result reaches the scanLauncher callback, which branches on payType.
        scanLauncher.launch(new Intent(getActivity(), SacnQCodeActivity.class));

    }

    /**
     * Callback of the bind permission request made in requestCameraForBind; payType is already "2"
     * here.
     */
    public void onBindPermissionResult(List<String> permissions, boolean allGranted) {
        startScanAfterPermission(permissions, allGranted);
    }


    /**
     * 开启扫码
     *
     * @param permissions
     * @param allGranted
     */
    private void startScanAfterPermission(List<String> permissions, boolean allGranted) {
        // A denial stops the bind flow with a toast; payType stays "2" until the next button press
        // changes it.
        if (!allGranted) {
            ToastUtils.showToast("请打开相机权限，否则无法使用此功能");
            return;
        }

        // Launches the same scanner as the fetch-water path; only payType tells the result handler
        // to bind.
        scanLauncher.launch(new Intent(getActivity(), SacnQCodeActivity.class));

    }
}
