/*
 * Builds and submits a water-delivery order: the screen holds a quantity, a remark and a delivery
 * address, then posts them to the server. On create it binds the views, pushes the top bar below
 * the status bar, and starts two address sources: an event-bus observer fed by the address picker,
 * and a request for the first saved address. Both write the same address fields, so whichever
 * arrives last wins. Click handling in onViewClicked adjusts the quantity and gates submission,
 * and submitOrder sends the order, broadcasts an update and closes the screen on success.
 */
package com.galneza.water.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.lifecycle.Observer;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.galneza.water.R;
import com.galneza.water.bean.AddressManageListActivityBean;
import com.galneza.water.BaseActivity;
import com.galneza.water.utils.ToastUtils;
import com.galneza.water.utils.NumberUtils;
import com.galneza.water.utils.StatusBarUtil;
import com.galneza.water.utils.MmkvUtil;
import com.galneza.water.utils.HttpUtils;
import com.galneza.water.utils.LoginUtils;
import com.galneza.water.utils.ApiUrls;
import com.galneza.water.utils.Constants;
import com.galneza.water.utils.LogUtils;

import java.util.HashMap;
import java.util.Map;

public class WaterDeliveryMinePayOrderActivity extends BaseActivity {

    /**
     * Delivery contact fields, filled either by loadDefaultAddress or by the picker event. They
     * stay null until one of those succeeds, and an empty addressId blocks submission.
     */
    public String addressId, userName, addressDetail, address, userMobile;

    @BindView(R.id.water_delivery_mine_pay_order_order_top)
    public RelativeLayout water_delivery_mine_pay_order_order_top;
    /**
     * Quantity sent by submitOrder; it starts at "1" and changes only on the add and cut clicks,
     * which re-read it from the count view first.
     */
    public String num = "1";
    @BindView(R.id.water_delivery_mine_pay_order_address)
    public TextView water_delivery_mine_pay_order_address;
    @BindView(R.id.water_delivery_mine_pay_order_phone)
    public TextView water_delivery_mine_pay_order_phone;
    @BindView(R.id.water_delivery_mine_pay_order_num)
    public TextView water_delivery_mine_pay_order_num;
    @BindView(R.id.water_delivery_mine_pay_order_remark)
    public TextView water_delivery_mine_pay_order_remark;
    @BindView(R.id.water_delivery_mine_pay_order_sum)
    public TextView water_delivery_mine_pay_order_sum;
    @BindView(R.id.water_delivery_mine_pay_order_text_num)
    public TextView water_delivery_mine_pay_order_text_num;

    @Override
    public String setTitleText() {
        return null;
    }

    @Override
    public int setBaseView() {
        return R.layout.activity_water_delivery_mine_pay_order;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run before initView and the code below, since every view field is null until
        // binding completes.
        ButterKnife.bind(this);
        initView();
        // 顶部栏下移状态栏的高度
        int statusHeight = StatusBarUtil.getStatusBarHeight(this);
        // Fixed 44dp bar height with a top margin equal to the status bar height, so the bar sits
        // below the status bar. LinearLayout params are used, so the bar's parent layout type
        // matters.
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, LoginUtils.dp2px(44.0F, this));
        layoutParams.setMargins(0, statusHeight, 0, 0);
        water_delivery_mine_pay_order_order_top.setLayoutParams(layoutParams);

        water_delivery_mine_pay_order_remark.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Shows the remark length against 50, e.g. 12 characters gives "12/50"; this
                // counter does not itself cap the input.
                water_delivery_mine_pay_order_text_num.setText( editable.toString().length() + "/50");
            }
        });
        // Observed with this activity as lifecycle owner, so updates stop when the screen is
        // destroyed; the key must match what the address picker posts. Unlike the default-address
        // load, this path also makes the phone line visible.
        LiveEventBus.get().with("updateIntegralConfirmOrderActivity", AddressManageListActivityBean.DataBean.AddressListBean.class).observe(this, new Observer<AddressManageListActivityBean.DataBean.AddressListBean>() {
            @Override
            public void onChanged(AddressManageListActivityBean.DataBean.AddressListBean addressListBean) {

                addressId = addressListBean.getId();
                userName = addressListBean.getName();
                userMobile = addressListBean.getMobile();
                address = addressListBean.getAddress();
                addressDetail = addressListBean.getAddress_detail();

                water_delivery_mine_pay_order_phone.setVisibility(View.VISIBLE);
                water_delivery_mine_pay_order_address.setText(address + addressDetail);
                water_delivery_mine_pay_order_phone.setText(userName + "  " + userMobile);

            }
        });
        //加载默认地址
        loadDefaultAddress();
    }

    @OnClick({R.id.water_delivery_mine_pay_order_back, R.id.water_delivery_mine_pay_order_num_add,
            R.id.water_delivery_mine_pay_order_num_cut, R.id.water_delivery_mine_pay_order_submit,
            R.id.water_delivery_mine_pay_order_order_address})
    public void onViewClicked(View view) {
        Intent intent;
        // Every case re-reads state from views or fields; the cut and submit cases return early
        // after a toast, skipping the break.
        switch (view.getId()) {
            case R.id.water_delivery_mine_pay_order_back:
                //返回
                finish();
                break;
            case R.id.water_delivery_mine_pay_order_order_address:
                //选择收货地址
                intent = new Intent(context, AddressManageListActivity.class);
                // The "from" extra tells the address list which caller it serves; the chosen
                // address comes back through the event-bus key observed in onCreate.
                intent.putExtra("from", "IntegralConfirmOrderActivity");
                startActivity(intent);
                break;
            case R.id.water_delivery_mine_pay_order_num_add:
                //加一
                num = water_delivery_mine_pay_order_num.getText().toString();
                // The count view's text and "1" go to NumberUtils.add with 0 as third argument;
                // the same resulting string goes to both the count and sum views, so they always
                // match.
                num = NumberUtils.add(num, "1", 0);
                water_delivery_mine_pay_order_num.setText(num);
                water_delivery_mine_pay_order_sum.setText(num);
                break;
            case R.id.water_delivery_mine_pay_order_num_cut:
                //减一
                num = water_delivery_mine_pay_order_num.getText().toString();
                // At a count of "1" the decrement is refused with a toast, so the cut button never
                // takes the quantity below one.
                if ("1".equals(num)) {
                    ToastUtils.showToast("最少配送数量为1");
                    return;
                }
                num = NumberUtils.subtract(num, "1", 0);
                water_delivery_mine_pay_order_num.setText(num);
                water_delivery_mine_pay_order_sum.setText(num);
                break;
            case R.id.water_delivery_mine_pay_order_submit:
                if (TextUtils.isEmpty(addressId)) {
                    ToastUtils.showToast("请选择收货地址");
                    return;
                }
                // Compares the num field, not the count view, so it only sees the value set by the
                // last add or cut click.
                if ("0".equals(num)) {
                    ToastUtils.showToast("请添加数量");
                    return;
                }
                //下单
                submitOrder();
                break;
        }
    }

    /**
     * Sends the address as the displayed text, which is address plus addressDetail, not addressId;
     * the contact name and mobile come from the fields. The token is read from MMKV at call time.
     */
    public final void submitOrder() {
        Map<String, String> paramsMap = new HashMap<>();
        paramsMap.put("token", MmkvUtil.getString(Constants.TOKEN_KEY));
        paramsMap.put("num", num);
        paramsMap.put("user_address", water_delivery_mine_pay_order_address.getText().toString());
        paramsMap.put("user_mobile", userMobile);
        paramsMap.put("user_name", userName);
        paramsMap.put("remark", water_delivery_mine_pay_order_remark.getText().toString());

        // The token is removed from a copy so it is not written to the log, while the request
        // itself keeps it.
        Map<String, String> logMap = new HashMap<>(paramsMap);
        logMap.remove("token");
        LogUtils.log("map", logMap.toString());
        HttpUtils.postJson(ApiUrls.richSendUrl, paramsMap, new StringCallback() {

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                ToastUtils.showToast(getResources().getString(R.string.http_error_toast));
            }

            @Override
            public void onSuccess(Response<String> response) {
                LogUtils.log("地址列表", response.body());
                AddressManageListActivityBean bean = new Gson().fromJson(response.body(), AddressManageListActivityBean.class);
                // Three outcomes: success, login expired (redirect to login without closing this
                // screen), or any other code, whose server message is shown.
                if (Constants.CODE_SUCCESS == bean.getCode()) {
                    ToastUtils.showToast("下单成功");
                    // Lets other observers of "WaterDeliveryUpdate" refresh before this screen
                    // closes.
                    LiveEventBus.get().with("WaterDeliveryUpdate").post("Update");
                    finish();
                } else if (Constants.CODE_LOGIN_EXPIRED == bean.getCode()) {
                    //登录过期
                    LoginUtils.goLogin(context);
                } else {
                    ToastUtils.showToast(bean.getMsg());
                }
            }
        });
    }

    public final void loadDefaultAddress() {
        Map<String, String> paramsMap = new HashMap<>();
        paramsMap.put("token", MmkvUtil.getString(Constants.TOKEN_KEY));
        // Only the first page is requested, since only its first entry is used as the default.
        paramsMap.put("page", "1");
        Map<String, String> logMap = new HashMap<>(paramsMap);
        logMap.remove("token");
        LogUtils.log("map", logMap.toString());
        HttpUtils.postJson(ApiUrls.addressListUrl, paramsMap, new StringCallback() {

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                ToastUtils.showToast(getResources().getString(R.string.http_error_toast));
            }

            @Override
            public void onSuccess(Response<String> response) {
                LogUtils.log("地址列表", response.body());
                AddressManageListActivityBean bean = new Gson().fromJson(response.body(), AddressManageListActivityBean.class);
                if (Constants.CODE_SUCCESS == bean.getCode()) {
                    // An empty list leaves the address fields unset, so submit keeps asking for an
                    // address until the user picks one.
                    if (bean.getData().getAddress_list().size() > 0){
                        // The first entry of the list is taken as the default; the phone line's
                        // visibility is left as it was.
                        AddressManageListActivityBean.DataBean.AddressListBean addressListBean = bean.getData().getAddress_list().get(0);
                        addressId = addressListBean.getId();
                        userName = addressListBean.getName();
                        userMobile = addressListBean.getMobile();
                        address = addressListBean.getAddress();
                        addressDetail = addressListBean.getAddress_detail();

                        water_delivery_mine_pay_order_address.setText(address + addressDetail);
                        water_delivery_mine_pay_order_phone.setText(userName + "  " + userMobile);
                    }
                } else if (Constants.CODE_LOGIN_EXPIRED == bean.getCode()) {
                    //登录过期
                    LoginUtils.goLogin(context);
                } else {
                    ToastUtils.showToast(bean.getMsg());
                }
            }
        });
    }
}
