/*
 * Shows a leasable hydrogen machine's details and lets the user choose a lease length in months
 * and pay through WeChat or Alipay. onCreate reads the goods id from the intent and calls
 * loadDetail, whose response fills in the price, deposit, minimum months, banner images and an
 * HTML description, then computes the total. The months field, its plus and minus buttons and
 * updateTotal keep duration and the total text in step. Submitting builds a DialogLeaseHint whose
 * callback creates a server order, keeps its order number in content and then requests payment
 * parameters for the chosen channel. onResume then asks the server whether that order is paid, and
 * keeps asking until a success sets payType to "-1".
 */
package com.galneza.water.activity;

import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.lifecycle.Observer;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.bigkoo.convenientbanner.listener.OnItemClickListener;
import com.google.gson.Gson;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;
import com.galneza.water.BaseActivity;
import com.galneza.water.R;
import com.galneza.water.bean.ALiPayBean;
import com.galneza.water.bean.CreateOrderBean;
import com.galneza.water.bean.HydrogenEngineLeaseDetailedBean;
import com.galneza.water.bean.VipCenterActivityBean;
import com.galneza.water.bean.WxPayBean;
import com.galneza.water.dialog.DialogLeaseHint;
import com.galneza.water.utils.ToastUtils;
import com.galneza.water.utils.NumberUtils;
import com.galneza.water.utils.StatusBarUtil;
import com.galneza.water.utils.ImageHolderCreator;
import com.galneza.water.utils.MmkvUtil;
import com.galneza.water.utils.PayUtils;
import com.galneza.water.utils.HttpUtils;
import com.galneza.water.utils.LoginUtils;
import com.galneza.water.utils.WeChatHelper;
import com.galneza.water.utils.ImagePreviewUtils;
import com.galneza.water.utils.ApiUrls;
import com.galneza.water.utils.Constants;
import com.galneza.water.utils.LogUtils;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 氢能机详情
 */

public class HydrogenEngineLeaseDetailedActivity extends BaseActivity {

    /**
     * The back icon sits over the banner; onCreate resets its margins so it clears the status bar.
     */
    @BindView(R.id.btn_back)
    public ImageView btn_back;

    @BindView(R.id.hydrogen_engine_lease_detailed_back)
    public RelativeLayout hydrogen_engine_lease_detailed_back;

    @BindView(R.id.hydrogen_engine_lease_detailed_ban)
    public ConvenientBanner hydrogen_engine_lease_detailed_ban;

    @BindView(R.id.hydrogen_engine_lease_detailed_price_title)
    public TextView hydrogen_engine_lease_detailed_price_title;

    @BindView(R.id.hydrogen_engine_lease_detailed_price)
    public TextView hydrogen_engine_lease_detailed_price;

    @BindView(R.id.hydrogen_engine_lease_detailed_deposit)
    public TextView hydrogen_engine_lease_detailed_deposit;

    @BindView(R.id.hydrogen_engine_lease_detailed_content)
    public FrameLayout hydrogen_engine_lease_detailed_content;

    /**
     * The two payment icons act as a radio pair: onViewClicked gives the tapped one the selected
     * image and the other the unselected one, and sets payType to match.
     */
    @BindView(R.id.hydrogen_engine_lease_detailed_weixin_select)
    public ImageView hydrogen_engine_lease_detailed_weixin_select;
    @BindView(R.id.hydrogen_engine_lease_detailed_zhifubao_select)
    public ImageView hydrogen_engine_lease_detailed_zhifubao_select;

    /**
     * Holds the lease length in months. Its TextWatcher, the plus and minus buttons and loadDetail
     * all write to it, and each write is mirrored into duration.
     */
    @BindView(R.id.hydrogen_engine_lease_detailed_num)
    public EditText hydrogen_engine_lease_detailed_num;

    /**
     * Shows price times months plus deposit, as computed by updateTotal. Its text is also sent as
     * the order money and handed to the lease dialog.
     */
    @BindView(R.id.hydrogen_engine_lease_detailed_sum)
    public TextView hydrogen_engine_lease_detailed_sum;

    /**
     * Both stay null until loadDetail parses the server's money and deposit strings, and
     * updateTotal does nothing while either is null.
     */
    public Double price;
    public Double deposit;

    /**
     * Lease months as an integer string. updateTotal and the submit check parse it with
     * Integer.parseInt, and it is sent as the order's num.
     */
    public String duration = "1";
    /**
     * Overwritten in onCreate by the "ID" intent extra, so the default "1" is used only between
     * field initialisation and that assignment.
     */
    public String goodsId = "1";
    /**
     * Besides "1" and "2", onResume treats "-1" as "payment already confirmed" and stops polling.
     * The dialog callback overwrites this value with the type the dialog reports.
     */
    public String payType = "1";//  1微信2支付宝
    /**
     * -1 means the detail has not loaded yet. Until then the minus button and the empty-text reset
     * compare against, and write, -1.
     */
    public int minDuration = -1;

    /**
     * Banner image URLs, appended in loadDetail. The same list is handed to the banner and to the
     * full-screen preview, so the preview indexes match the banner positions.
     */
    public List<String> atlas = new ArrayList<>();

    public WebView webView;
    /**
     * Despite its name, this holds the order number of the last created order, not the HTML
     * description. It starts empty, which keeps queryPayStatus from sending any request until an
     * order exists.
     */
    public String content = "";

    @Override
    public int setBaseView() {
        return R.layout.activity_hydrogen_engine_lease_detailed;
    }

    @Override
    public String setTitleText() {
        return null;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        StatusBarUtil.resetStatusBar(HydrogenEngineLeaseDetailedActivity.this);
        int statusBarHeight = StatusBarUtil.getStatusBarHeight(this);
        RelativeLayout.LayoutParams clearLayoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // The left margin is 18dp converted to pixels. The top margin is the status bar height
        // plus 10 pixels, so the back icon sits just below the status bar rather than under it.
        clearLayoutParams.setMargins(LoginUtils.dp2px(18f, this), statusBarHeight + 10, 0, 0);
        btn_back.setLayoutParams(clearLayoutParams);

        // getStringExtra returns null when the caller passes no "ID", and that null would then be
        // sent as goods_id.
        goodsId = getIntent().getStringExtra("ID");
        //查询详情
        loadDetail();

        hydrogen_engine_lease_detailed_num.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            // Runs after every edit, including the programmatic setText calls made elsewhere in
            // this class.
            @Override
            public void afterTextChanged(Editable editable) {
                // When the field is cleared, it is refilled with minDuration. That setText fires
                // this watcher again, and the second pass takes the else branch, so duration ends
                // up as the minimum and the total is recomputed. Example: with a minimum of 3,
                // clearing the field leads to duration "0", then the text "3", then duration "3"
                // and updateTotal.
                if (TextUtils.isEmpty(hydrogen_engine_lease_detailed_num.getText().toString())) {
                    duration = "0";
                    hydrogen_engine_lease_detailed_num.setText(minDuration + "");
                } else {
                    duration = hydrogen_engine_lease_detailed_num.getText().toString();
                    updateTotal();
                }
            }
        });
        // The observer is tied to this activity's lifecycle. The Alipay success path posts "租赁机器"
        // on this same channel, and any post of that value closes the screen.
        LiveEventBus.get().with("wxPay", String.class).observe(this, new Observer<String>() {
            @Override
            public void onChanged(String data) {
                if (TextUtils.equals(data, "租赁机器")) {
                    finish();
                }
            }
        });
    }

    @Override
    public void onDestroy() {
        // The WebView exists only after a successful detail load, hence the null check. It is
        // destroyed before super.onDestroy.
        if (webView != null) {
            webView.destroy();
        }
        super.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, including the return from the payment app. queryPayStatus itself
        // returns at once until an order number is stored in content.
        if (!"-1".equals(payType)) {
            queryPayStatus();//根据订单号判断该订单是否已支付
        }
    }

    @OnClick({R.id.hydrogen_engine_lease_detailed_back, R.id.hydrogen_engine_lease_detailed_zhifubao_select, R.id.hydrogen_engine_lease_detailed_weixin_select, R.id.hydrogen_engine_lease_detailed_num_increase, R.id.hydrogen_engine_lease_detailed_num_reduce, R.id.hydrogen_engine_lease_detailed_submit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.hydrogen_engine_lease_detailed_back:
                finish();
                break;
            case R.id.hydrogen_engine_lease_detailed_zhifubao_select:
                payType = "2";
                hydrogen_engine_lease_detailed_zhifubao_select.setImageResource(R.mipmap.xuanzhong);
                hydrogen_engine_lease_detailed_weixin_select.setImageResource(R.mipmap.weixuanzhong);
                break;
            case R.id.hydrogen_engine_lease_detailed_weixin_select:
                payType = "1";
                hydrogen_engine_lease_detailed_weixin_select.setImageResource(R.mipmap.xuanzhong);
                hydrogen_engine_lease_detailed_zhifubao_select.setImageResource(R.mipmap.weixuanzhong);
                break;
            // The increase button has no upper bound. It re-reads the typed text first, so manual
            // edits are counted before one is added.
            case R.id.hydrogen_engine_lease_detailed_num_increase:
                duration = hydrogen_engine_lease_detailed_num.getText().toString();
                duration = NumberUtils.add(duration, "1", 0);
                hydrogen_engine_lease_detailed_num.setText(duration);
                updateTotal();
                break;
            case R.id.hydrogen_engine_lease_detailed_num_reduce:
                duration = hydrogen_engine_lease_detailed_num.getText().toString();
                // At or below the minimum, the decrement is refused and the field is reset to the
                // minimum. Example: with a minimum of 3, a field showing 3 stays at 3 with a
                // toast, while 5 becomes 4.
                if (Integer.parseInt(duration) <= minDuration) {
                    ToastUtils.showToast("最短租赁时间" + minDuration + "个月");
                    hydrogen_engine_lease_detailed_num.setText(minDuration + "");
                    return;
                }
                duration = NumberUtils.subtract(duration, "1", 0);
                hydrogen_engine_lease_detailed_num.setText(duration);
                updateTotal();
                break;
            case R.id.hydrogen_engine_lease_detailed_submit:
                //立即购买
                if (Integer.parseInt(duration) < minDuration) {
                    ToastUtils.showToast("最短租赁时间" + minDuration + "个月");
                    hydrogen_engine_lease_detailed_num.setText(minDuration + "");
                    return;
                }

                // An empty stored token means the user is not logged in, so a login prompt is
                // shown and no order is created.
                if (TextUtils.isEmpty(MmkvUtil.getString(Constants.TOKEN_KEY))) {
                    LoginUtils.showTip(mContext, "请先登录");
                    return;
                }

                DialogLeaseHint dialogLeaseHint = new DialogLeaseHint(HydrogenEngineLeaseDetailedActivity.this, hydrogen_engine_lease_detailed_price_title.getText().toString(),
                        hydrogen_engine_lease_detailed_num.getText().toString(), hydrogen_engine_lease_detailed_sum.getText().toString(), new DialogLeaseHint.PayCallback() {
                    @Override
                    public void onPay(String paytype, String s1, String orderNum) {
                        // The callback's paytype replaces the one picked on the page. It also
                        // decides whether the WeChat or the Alipay order endpoint is called.
                        // "租赁机器" goes in as currentOrderId, and "3" is sent as the order type.
                        payType = paytype;
                        if (TextUtils.equals(paytype, "1")) {
                            createWxOrder(hydrogen_engine_lease_detailed_sum.getText().toString(), goodsId,
                                    hydrogen_engine_lease_detailed_price_title.getText().toString(), paytype, "", "租赁机器", "3", duration);
                        } else {
                            createAliOrder(hydrogen_engine_lease_detailed_sum.getText().toString(), goodsId,
                                    hydrogen_engine_lease_detailed_price_title.getText().toString(), paytype, "", "租赁机器", "3", duration);
                        }
                    }
                });
                break;
        }
    }

    public final void updateTotal() {
        if (price == null || deposit == null) {
            return;
        }
        // total = price × months + deposit. The deposit is added once, whatever the duration.
        // Example: price 99.5, duration "3" and deposit 200.0 give 298.5 + 200.0 = 498.5, and the
        // text shows "498.5". BigDecimal.valueOf works from each double's shortest decimal form,
        // so the sum has none of the usual double rounding noise.
        BigDecimal total = BigDecimal.valueOf(price).multiply(BigDecimal.valueOf(Integer.parseInt(duration))).add(BigDecimal.valueOf(deposit));
        hydrogen_engine_lease_detailed_sum.setText(total.toPlainString());
    }

    /**
     * 加载内容
     */
    public final void loadContent(String content) {
        // A new WebView is created and added on each call. loadDetail calls this once per
        // successful load.
        webView = new WebView(HydrogenEngineLeaseDetailedActivity.this);
        hydrogen_engine_lease_detailed_content.addView(webView);
        WebSettings wSet = webView.getSettings();
        wSet.setJavaScriptEnabled(true);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            wSet.setMixedContentMode(0);
        }
        wSet.setBlockNetworkImage(false);
        wSet.setSupportZoom(true);   //设置此属性，可任意比例缩放
        wSet.setDatabaseEnabled(true);
        wSet.setAllowFileAccess(true); // 允许访问文件
        wSet.setDomStorageEnabled(true);
        // The description HTML is loaded through LoginUtils.loadWebView with the content
        // parameter. That parameter hides the content field, which holds the order number.
        LoginUtils.loadWebView(HydrogenEngineLeaseDetailedActivity.this, webView, content);
        // The long-press listener returns true and so consumes the event. The touch listener does
        // the same for every touch, which makes the description display-only: it cannot be
        // scrolled, zoomed or clicked inside this frame.
        webView.setOnLongClickListener(view -> true);//禁用长按
        // Colour 0 is fully transparent, so the layout behind shows through the page.
        webView.setBackgroundColor(0);//设置背景
        webView.setOnTouchListener((v, event) -> true);//屏蔽触摸事件
    }

    // 日志中不输出token
    private static String withoutToken(Map<String, String> map) {
        // The map is copied before "token" is removed, so the caller's request map keeps its token
        // for the actual request.
        Map<String, String> copy = new HashMap<>(map);
        copy.remove("token");
        return copy.toString();
    }

    public final void loadDetail() {
        Map<String, String> map = new HashMap<>();
        // The token is sent even when it is empty. An expired session comes back as
        // CODE_LOGIN_EXPIRED and leads to the login screen.
        map.put("token", MmkvUtil.getString(Constants.TOKEN_KEY));
        map.put("goods_id", goodsId);
        LogUtils.log("map", withoutToken(map));
        HttpUtils.postJson(ApiUrls.leaseGoodsInfoUrl, map, new StringCallback() {
            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                ToastUtils.showToast(getResources().getString(R.string.server_error));
            }

            @Override
            public void onSuccess(Response<String> response) {
                HydrogenEngineLeaseDetailedBean bean = new Gson().fromJson(response.body(), HydrogenEngineLeaseDetailedBean.class);
                if (Constants.CODE_SUCCESS == bean.getCode()) {
                    loadContent(bean.getData().getContent());
                    hydrogen_engine_lease_detailed_price.setText(bean.getData().getMoney() + "元");
                    hydrogen_engine_lease_detailed_deposit.setText(bean.getData().getDeposit() + "元");
                    // This setText fires the watcher while price is still null, so its updateTotal
                    // returns early. The explicit updateTotal below runs once price, deposit and
                    // duration are set, and that one produces the first total.
                    hydrogen_engine_lease_detailed_num.setText(bean.getData().getMin_duration() + "");
                    hydrogen_engine_lease_detailed_price_title.setText(bean.getData().getName() + "");
                    minDuration = bean.getData().getMin_duration();
                    // Money and deposit arrive as strings and are parsed to doubles for
                    // updateTotal.
                    price = Double.parseDouble(bean.getData().getMoney());
                    deposit = Double.parseDouble(bean.getData().getDeposit());
                    duration = bean.getData().getMin_duration() + "";
                    //初始化轮播图
                    atlas.addAll(bean.getData().getAtlas());
                    updateTotal();
                    initBanner();
                } else if (Constants.CODE_LOGIN_EXPIRED == bean.getCode()) {
                    LoginUtils.goLogin(HydrogenEngineLeaseDetailedActivity.this);
                } else {
                    ToastUtils.showToast(bean.getMsg());
                }
            }
        });
    }

    public final void initBanner() {
        // The banner autoplays every 3000 ms with centred dot indicators. A tap opens the
        // full-screen preview at the tapped index of the same atlas list.
        hydrogen_engine_lease_detailed_ban.setPages(new ImageHolderCreator(), atlas)
                .麤龘鱻馫飝灥(true)
                .setPageIndicator(new int[]{R.drawable.shape_unselected_indicator, R.drawable.shape_selected_indicator})
                .startTurning(3000)
                .setPageIndicatorAlign(ConvenientBanner.PageIndicatorAlign.CENTER_HORIZONTAL)
                .setOnItemClickListener(new OnItemClickListener() {
                    @Override
                    public void onItemClick(int position) {
                        ImagePreviewUtils.previewImageByIndex(HydrogenEngineLeaseDetailedActivity.this, position, atlas);
                    }
                })
                .龘馫靐麤龘馫鱻(atlas.size() > 1);
    }

    /**
     * Creates the Alipay order. On success it saves currentOrderId into the shared static
     * Constants.currentOrderId and the order number into content for queryPayStatus. It then
     * chains to requestAliPay with type "1".
     */
    public final void createAliOrder(String money, String goodsId, String goodsName, String payType, String cardNumber, String currentOrderId, String type, String num) {
        Map<String, String> map = new HashMap<>();
        map.put("token", MmkvUtil.getString(Constants.TOKEN_KEY));
        map.put("num", num);
        map.put("money", money + "");
        map.put("card_number", cardNumber);
        map.put("goods_id", goodsId);
        map.put("goods_name", goodsName);
        map.put("pay_type", payType);
        map.put("type", type);
        LogUtils.log("map", withoutToken(map));
        HttpUtils.postJson(ApiUrls.aliCreateOrderUrl, map, new StringCallback() {
            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                LoginUtils.dismissLoading();
                ToastUtils.showToast(getResources().getString(R.string.server_error));
            }

            @Override
            public void onSuccess(Response<String> response) {
                LoginUtils.dismissLoading();
                CreateOrderBean bean = new Gson().fromJson(response.body(), CreateOrderBean.class);
                if (Constants.CODE_SUCCESS == bean.getCode()) {
                    Constants.currentOrderId = currentOrderId;
                    content = bean.getData().getOrder_num();
                    requestAliPay(bean.getData().getOrder_num(), "1");
                } else if (Constants.CODE_LOGIN_EXPIRED == bean.getCode()) {
                    LoginUtils.goLogin(HydrogenEngineLeaseDetailedActivity.this);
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
     * Fetches the Alipay order string, then hands it to PayUtils, whose callback reports the
     * outcome directly.
     */
    public final void requestAliPay(String orderNo, String type) {
        Map<String, String> map = new HashMap<>();
        map.put("token", MmkvUtil.getString(Constants.TOKEN_KEY));
        map.put("orderNo", orderNo);
        map.put("type", type);
        LogUtils.log("map", withoutToken(map));
        HttpUtils.postJson(ApiUrls.aliPayUrl, map, new StringCallback() {
            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                LoginUtils.dismissLoading();
                ToastUtils.showToast(getResources().getString(R.string.server_error));
            }

            @Override
            public void onSuccess(Response<String> response) {
                LoginUtils.dismissLoading();
                ALiPayBean bean = new Gson().fromJson(response.body(), ALiPayBean.class);
                if (Constants.CODE_SUCCESS == bean.getCode()) {
                    PayUtils.getInstance().pay(HydrogenEngineLeaseDetailedActivity.this, bean.getData(), true, new PayUtils.PayCallback() {
                        @Override
                        public void onResult(PayUtils.PayResult result) {
                            // Only result status "9000" counts as success. It refreshes the card
                            // screen, posts "租赁机器" on "wxPay", which the observer in onCreate also
                            // treats as a close signal, and finishes. Any other status just shows
                            // the failure toast.
                            if (TextUtils.equals(result.getResultStatus(), "9000")) {
                                ToastUtils.showToast("支付成功");
                                LiveEventBus.get().with("updateWaterCardManageActivity").post("");
                                LiveEventBus.get().with("wxPay").post("租赁机器");
                                finish();
                            } else {
                                ToastUtils.showToast("支付宝支付失败");
                            }
                        }
                    });
                } else if (Constants.CODE_LOGIN_EXPIRED == bean.getCode()) {
                    LoginUtils.goLogin(HydrogenEngineLeaseDetailedActivity.this);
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
     * Same request and response handling as createAliOrder, against the WeChat create-order
     * endpoint. On success it chains to requestWxPay.
     */
    public final void createWxOrder(String money, String goodsId, String goodsName, String payType, String cardNumber, String currentOrderId, String type, String num) {
        Map<String, String> map = new HashMap<>();
        map.put("token", MmkvUtil.getString(Constants.TOKEN_KEY));
        map.put("num", num);
        map.put("money", money + "");
        map.put("card_number", cardNumber);
        map.put("goods_id", goodsId);
        map.put("goods_name", goodsName);
        map.put("pay_type", payType);
        map.put("type", type);
        LogUtils.log("map", withoutToken(map));
        HttpUtils.postJson(ApiUrls.wechatCreateOrderUrl, map, new StringCallback() {
            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                LoginUtils.dismissLoading();
                ToastUtils.showToast(getResources().getString(R.string.server_error));
            }

            @Override
            public void onSuccess(Response<String> response) {
                LoginUtils.dismissLoading();
                CreateOrderBean bean = new Gson().fromJson(response.body(), CreateOrderBean.class);
                if (Constants.CODE_SUCCESS == bean.getCode()) {
                    Constants.currentOrderId = currentOrderId;
                    content = bean.getData().getOrder_num();
                    //调起微信支付
                    requestWxPay(bean.getData().getOrder_num(), "1");
                } else if (Constants.CODE_LOGIN_EXPIRED == bean.getCode()) {
                    LoginUtils.goLogin(HydrogenEngineLeaseDetailedActivity.this);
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
     * Fetches the signed WeChat payment parameters and passes them to WeChatHelper. The timestamp
     * is turned into a string for that call.
     */
    public final void requestWxPay(String orderNo, String type) {
        Map<String, String> map = new HashMap<>();
        map.put("token", MmkvUtil.getString(Constants.TOKEN_KEY));
        map.put("orderNo", orderNo);
        map.put("type", type);
        LogUtils.log("map", withoutToken(map));
        HttpUtils.postJson(ApiUrls.wxPayUrl, map, new StringCallback() {
            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                LoginUtils.dismissLoading();
                ToastUtils.showToast(getResources().getString(R.string.server_error));
            }

            @Override
            public void onSuccess(Response<String> response) {
                LoginUtils.dismissLoading();
                WxPayBean bean = new Gson().fromJson(response.body(), WxPayBean.class);
                if (Constants.CODE_SUCCESS == bean.getCode()) {
                    WxPayBean.DataDTO data = bean.getData();
                    // No result callback is attached here. Payment confirmation for this path
                    // comes from queryPayStatus when the activity resumes, using the order number
                    // stored in content.
                    WeChatHelper.init(HydrogenEngineLeaseDetailedActivity.this).pay(
                            data.getPartnerid(),
                            data.getPrepayid(),
                            data.getNoncestr(),
                            data.getTimestamp() + "",
                            data.getSign()
                    );
                } else if (Constants.CODE_LOGIN_EXPIRED == bean.getCode()) {
                    LoginUtils.goLogin(HydrogenEngineLeaseDetailedActivity.this);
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
     * Polls the order's status by the number saved in content. A success code shows the toast and
     * sets payType to "-1", which stops onResume from polling again. Any other code shows the
     * server message and leaves polling enabled.
     */
    public final void queryPayStatus() {
        if (TextUtils.isEmpty(content)) {
            return;
        }
        Map<String, String> map = new HashMap<>();
        map.put("token", MmkvUtil.getString(Constants.TOKEN_KEY));
        map.put("order_num", content);
        LogUtils.log("map", withoutToken(map));
        HttpUtils.postJson(ApiUrls.queryOrderUrl, map, new StringCallback() {
            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                ToastUtils.showToast(getResources().getString(R.string.server_error));
            }

            @Override
            public void onSuccess(Response<String> response) {
                LogUtils.log("根据订单号判断该订单是否已支付", response.body());
                VipCenterActivityBean bean = new Gson().fromJson(response.body(), VipCenterActivityBean.class);
                if (Constants.CODE_SUCCESS == bean.getCode()) {
                    ToastUtils.showToast("支付成功");
                    payType = "-1";
                    // Notifies listeners of updateRecordActivity that an order was paid. Unlike
                    // the Alipay path, this screen does not close here.
                    LiveEventBus.get().with("updateRecordActivity").post("");
                } else {
                    ToastUtils.showToast(bean.getMsg());
                }
            }
        });
    }

}
