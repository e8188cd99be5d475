/*
 * Shows one point-shop item and exchanges it for points. onCreate reads the goods id, subscribes
 * to the address-picker channel, then starts loadGoodsInfo and loadPayDetail in parallel. The
 * first fills the item's views and stores goodsName and goodsScore for the confirm text. The
 * second shows the user's balance and, when no address is chosen yet, the default one. The
 * exchange button requires a non-empty addressId and a confirmation, then exchange posts the
 * goods, a count of 1 and the address. On success it announces the change on
 * "updateMainNewActivity" and reloads both requests.
 */
package com.galneza.water.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.galneza.water.BaseActivity;
import com.galneza.water.R;
import com.galneza.water.bean.AddressManageListActivityBean;
import com.galneza.water.bean.IntegralGoodsDesActivityBean;
import com.galneza.water.bean.PublicBean;
import com.galneza.water.dialog.ConfirmDialog;
import com.galneza.water.utils.ApiUrls;
import com.galneza.water.utils.Constants;
import com.galneza.water.utils.Glide.GlideUtil;
import com.galneza.water.utils.HttpUtils;
import com.galneza.water.utils.LogUtils;
import com.galneza.water.utils.LoginUtils;
import com.galneza.water.utils.MmkvUtil;
import com.galneza.water.utils.ToastUtils;

import java.util.HashMap;
import java.util.Map;

/**
 * 积分商品详情(extra "id")：商品信息(goodsInfoUrl)，兑换信息(payDetailUrl：我的积分、默认收货地址)，
 * 收货地址可在地址列表中另选("updateIntegralConfirmOrderActivity")，确认后兑换(payUrl)。
 */
public class IntegralGoodsDesActivity extends BaseActivity {
    @BindView(R.id.iv_goods)
    public ImageView ivGoods;
    @BindView(R.id.tv_goods_name)
    public TextView tvGoodsName;
    @BindView(R.id.tv_jifen)
    public TextView tvJifen;
    @BindView(R.id.tv_stock)
    public TextView tvStock;
    @BindView(R.id.web_content)
    public WebView webContent;
    @BindView(R.id.ll_address)
    public LinearLayout llAddress;
    @BindView(R.id.tv_address)
    public TextView tvAddress;
    @BindView(R.id.tv_user_score)
    public TextView tvUserScore;
    @BindView(R.id.btn_duihuan)
    public TextView btnDuihuan;

    /**
     * Goods id from the "id" extra, sent as goods_id.
     */
    public String goodsId;
    /**
     * Set from the goods-info response and read only to build the confirmation message.
     */
    public String goodsName;
    /**
     * Score text from the goods-info response, shown with the "积分" suffix and used in the
     * confirmation message.
     */
    public String goodsScore;
    /**
     * Address sent as address_id; empty until payDetail gives a default or one is picked.
     */
    public String addressId = "";

    @Override
    public int setBaseView() {
        return R.layout.activity_integral_goods_des;
    }

    @Override
    public String setTitleText() {
        return "商品详情";
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        goodsId = getIntent().getStringExtra("id");
        //地址列表选中的收货地址
        LiveEventBus.get().with("updateIntegralConfirmOrderActivity", AddressManageListActivityBean.DataBean.AddressListBean.class)
                .observe(this, address -> showAddress(address));
        // The two loads are independent and their responses may arrive in either order.
        // loadPayDetail only fills the address when none has been picked yet.
        loadGoodsInfo();
        loadPayDetail();
    }

    @OnClick({R.id.ll_address, R.id.btn_duihuan})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_address:
                // The chosen address comes back through the bus channel observed in onCreate, not
                // as an activity result.
                startActivity(new Intent(context, AddressManageListActivity.class)
                        .putExtra("from", "IntegralConfirmOrderActivity"));
                break;
            case R.id.btn_duihuan:
                // Only addressId is checked, so the exchange can start before the goods info has
                // loaded.
                if (TextUtils.isEmpty(addressId)) {
                    ToastUtils.showToast("请选择收货地址");
                    return;
                }
                new ConfirmDialog(IntegralGoodsDesActivity.this, "确定", "确定使用" + goodsScore + "积分兑换" + goodsName + "？",
                        new ConfirmDialog.OnConfirmListener() {
                            @Override
                            public void onClick(View v) {
                                exchange();
                            }
                        });
                break;
        }
    }

    /**
     * Null resets addressId to "" so the exchange button refuses again. Otherwise the id is stored
     * and the label shows name and mobile separated by two spaces, then address and detail joined
     * on the next line.
     */
    public final void showAddress(AddressManageListActivityBean.DataBean.AddressListBean address) {
        if (address == null) {
            addressId = "";
            tvAddress.setText("请选择收货地址");
            return;
        }
        addressId = address.getId();
        tvAddress.setText(address.getName() + "  " + address.getMobile() + "\n" + address.getAddress() + address.getAddress_detail());
    }

    /**
     * 商品信息
     */
    public final void loadGoodsInfo() {
        Map<String, String> map = new HashMap<>();
        map.put("token", MmkvUtil.getString(Constants.TOKEN_KEY));
        map.put("id", goodsId);
        LogUtils.log("map", map.keySet().toString());
        HttpUtils.postJson(ApiUrls.goodsInfoUrl, map, new StringCallback() {
            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                ToastUtils.showToast(getResources().getString(R.string.error_net));
            }

            @Override
            public void onSuccess(Response<String> response) {
                LogUtils.log("积分商品详情", response.body());
                IntegralGoodsDesActivityBean bean = new Gson().fromJson(response.body(), IntegralGoodsDesActivityBean.class);
                if (Constants.CODE_SUCCESS == bean.getCode()) {
                    IntegralGoodsDesActivityBean.DataBean data = bean.getData();
                    goodsName = data.getName();
                    goodsScore = data.getScore();
                    GlideUtil.ShowImage(context, data.getImage(), ivGoods);
                    tvGoodsName.setText(goodsName);
                    tvJifen.setText(goodsScore + "积分");
                    tvStock.setText("库存：" + data.getStock());
                    // The description is passed to LoginUtils.loadHtml together with the WebView.
                    LoginUtils.loadHtml(webContent, data.getContent());
                } else if (Constants.CODE_LOGIN_EXPIRED == bean.getCode()) {
                    LoginUtils.goLogin(context);
                } else {
                    ToastUtils.showToast(bean.getMsg());
                }
            }
        });
    }

    /**
     * 兑换信息：我的积分和默认收货地址(数量固定为1)
     */
    public final void loadPayDetail() {
        Map<String, String> map = new HashMap<>();
        map.put("token", MmkvUtil.getString(Constants.TOKEN_KEY));
        map.put("goods_id", goodsId);
        map.put("num", "1");
        LogUtils.log("map", map.keySet().toString());
        HttpUtils.postJson(ApiUrls.payDetailUrl, map, new StringCallback() {
            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                ToastUtils.showToast(getResources().getString(R.string.error_net));
            }

            @Override
            public void onSuccess(Response<String> response) {
                LogUtils.log("兑换信息", response.body());
                // The pay-detail response is parsed with the same bean class as the goods info;
                // here only user_score and address are read from its data.
                IntegralGoodsDesActivityBean bean = new Gson().fromJson(response.body(), IntegralGoodsDesActivityBean.class);
                if (Constants.CODE_SUCCESS == bean.getCode()) {
                    tvUserScore.setText("我的积分：" + bean.getData().getUser_score());
                    // A picked address is kept; the default only fills an empty choice.
                    if (TextUtils.isEmpty(addressId)) {
                        showAddress(bean.getData().getAddress());
                    }
                } else if (Constants.CODE_LOGIN_EXPIRED == bean.getCode()) {
                    LoginUtils.goLogin(context);
                } else {
                    ToastUtils.showToast(bean.getMsg());
                }
            }
        });
    }

    /**
     * 兑换，成功后通知积分变动并刷新库存和我的积分
     */
    public final void exchange() {
        Map<String, String> map = new HashMap<>();
        map.put("token", MmkvUtil.getString(Constants.TOKEN_KEY));
        map.put("goods_id", goodsId);
        map.put("num", "1");
        // addressId is non-empty here because onViewClicked checks it before showing the dialog
        // that leads to this call.
        map.put("address_id", addressId);
        LogUtils.log("map", map.keySet().toString());
        HttpUtils.postJson(ApiUrls.payUrl, map, new StringCallback() {
            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                ToastUtils.showToast(getResources().getString(R.string.error_net));
            }

            @Override
            public void onSuccess(Response<String> response) {
                LogUtils.log("积分兑换", response.body());
                PublicBean bean = new Gson().fromJson(response.body(), PublicBean.class);
                if (Constants.CODE_SUCCESS == bean.getCode()) {
                    ToastUtils.showToast(bean.getMsg());
                    // The empty string only serves as a signal; IntegralCenterActivity reloads its
                    // balance and ledger when it receives it.
                    LiveEventBus.get().with("updateMainNewActivity").post("");
                    // Reloading both requests refreshes the stock and the balance. addressId is
                    // non-empty by now, so loadPayDetail keeps the chosen address instead of
                    // falling back to the default.
                    loadGoodsInfo();
                    loadPayDetail();
                } else if (Constants.CODE_LOGIN_EXPIRED == bean.getCode()) {
                    LoginUtils.goLogin(context);
                } else {
                    ToastUtils.showToast(bean.getMsg());
                }
            }
        });
    }
}
