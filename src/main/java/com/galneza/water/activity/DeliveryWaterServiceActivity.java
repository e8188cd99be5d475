/*
 * Drives a delivery order form in which the user picks a water kind from a grid, sets barrel,
 * deposit and voucher-pack counts, toggles vouchers and card balance, and chooses a date and
 * address. Every change updates the shared fields and then calls refreshSum, which redraws the
 * counts and the estimated total. Submitting runs TypeSelectPopup, then showOrderHint, then
 * createOrder, which posts to an endpoint chosen by pay type. startPay then fetches WeChat or
 * Alipay parameters. Constants.currentOrderId labels each payment so that the "wxPay" event and
 * onPaid can tell a delivery order from a voucher pack. onOrderPaid posts refresh events and
 * closes the page.
 */
package com.galneza.water.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.GridLayoutManager;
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
import com.galneza.water.adapter.DeliveryWaterServiceAddressAdapter;
import com.galneza.water.adapter.DeliveryWaterServiceSelectWaterAdapter;
import com.galneza.water.bean.ALiPayBean;
import com.galneza.water.bean.AddressManageListActivityBean;
import com.galneza.water.bean.CouponListBean;
import com.galneza.water.bean.CreateOrderBean;
import com.galneza.water.bean.DeliveryWaterCommunityBean;
import com.galneza.water.bean.PublicBean;
import com.galneza.water.bean.WaterCardManageActivityBean;
import com.galneza.water.bean.WaterCateListBean;
import com.galneza.water.bean.WxPayBean;
import com.galneza.water.dialog.ConfirmDialog;
import com.galneza.water.dialog.DialogDeliveryVoucherHint;
import com.galneza.water.dialog.DialogDeliveryWaterServiceOrderHint;
import com.galneza.water.dialog.TypeSelectPopup;
import com.galneza.water.utils.ApiUrls;
import com.galneza.water.utils.Constants;
import com.galneza.water.utils.HttpUtils;
import com.galneza.water.utils.LogUtils;
import com.galneza.water.utils.LoginUtils;
import com.galneza.water.utils.MmkvUtil;
import com.galneza.water.utils.NumberUtils;
import com.galneza.water.utils.PayUtils;
import com.galneza.water.utils.ToastUtils;
import com.galneza.water.utils.WeChatHelper;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * 申请配送服务：选水种类、桶数、押金桶、配送券、水卡余额、配送日期和地址，下单后按需微信/支付宝支付。
 * extra "type"："haveCard" 时读取水卡(余额、配送券)，"noCard" 时不显示余额。
 */
public class DeliveryWaterServiceActivity extends BaseActivity {

    /**
     * Delivery fee of one barrel (a voucher pays one) and deposit of one barrel, as the server
     * charges them; the order summary is worked out with these before the order is placed.
     */
    public static final String SEND_FEE = "2.00";
    public static final String DEPOSIT_FEE = "30.00";

    @BindView(R.id.delivery_water_service_top)
    public RelativeLayout delivery_water_service_top;
    @BindView(R.id.delivery_water_service_balance_cl)
    public ConstraintLayout delivery_water_service_balance_cl;
    @BindView(R.id.delivery_water_service_address)
    public TextView delivery_water_service_address;
    @BindView(R.id.water_delivery_deposit_num_input)
    public TextView water_delivery_deposit_num_input;
    @BindView(R.id.delivery_water_service_balance_tip)
    public TextView delivery_water_service_balance_tip;
    @BindView(R.id.delivery_water_service_phone)
    public TextView delivery_water_service_phone;
    @BindView(R.id.delivery_water_service_num)
    public TextView delivery_water_service_num;
    @BindView(R.id.delivery_water_service_record)
    public TextView delivery_water_service_record;
    @BindView(R.id.delivery_water_service_remark)
    public TextView delivery_water_service_remark;
    @BindView(R.id.delivery_water_service_sum)
    public TextView delivery_water_service_sum;
    @BindView(R.id.delivery_water_service_balance)
    public TextView delivery_water_service_balance;
    @BindView(R.id.delivery_water_service_text_num)
    public TextView delivery_water_service_text_num;
    @BindView(R.id.water_delivery_deposit_tip_content)
    public TextView water_delivery_deposit_tip_content;
    @BindView(R.id.water_delivery_money)
    public TextView water_delivery_money;
    @BindView(R.id.water_delivery_money_content_buy)
    public TextView water_delivery_money_content_buy;
    @BindView(R.id.delivery_water_service_rv)
    public RecyclerView delivery_water_service_rv;
    @BindView(R.id.water_delivery_deposit_change_select)
    public ImageView water_delivery_deposit_change_select;
    @BindView(R.id.water_delivery_money_content_buy_select)
    public ImageView water_delivery_money_content_buy_select;
    @BindView(R.id.item_purchase_water_card_package_select)
    public ImageView item_purchase_water_card_package_select;

    /**
     * The user's addresses, shown under the address row while it is expanded.
     */
    public RecyclerView delivery_water_service_address_rv;
    public TextView delivery_water_service_day;

    public String type;
    public DeliveryWaterServiceSelectWaterAdapter waterAdapter;
    /**
     * The adapter holds this same list object, so loadWaterList clears and refills it in place
     * instead of replacing it.
     */
    public List<WaterCateListBean.DataDTO.DataDTO2> waterList = new ArrayList<>();
    /**
     * Null until the user taps a grid item. Submit refuses to continue while it is null, and
     * showOrderHint and createOrder read its name, price and id on the assumption that the check
     * passed.
     */
    public WaterCateListBean.DataDTO.DataDTO2 selectWater;
    public DeliveryWaterServiceAddressAdapter addressAdapter;
    /**
     * Shared with addressAdapter the same way as waterList, so onAddressClick can index it by
     * adapter position.
     */
    public List<AddressManageListActivityBean.DataBean.AddressListBean> addressList = new ArrayList<>();
    /**
     * Set together by selectAddress. A community picked through communityLauncher replaces only
     * userAddress and keeps the earlier name and mobile. Submit checks only userAddress.
     */
    public String userName, userMobile, userAddress;
    /**
     * Barrels to deliver, deposit barrels, voucher packs to buy.
     */
    public String num = "1", depositNum = "0", buyNum = "1";
    /**
     * payDeposit decides whether depositNum counts at all, useCoupon applies only to delivery
     * orders, and useBalance affects only balanceUsed. All three are sent as "1"/"0" in
     * createOrder.
     */
    public boolean payDeposit = false, useCoupon = false, useBalance = false;
    /**
     * Filled from the water card for "haveCard".
     */
    public String cardNumber = "", cardMoney = "0", couponNum = "0";
    /**
     * Days from today of the delivery date.
     */
    public int dayOffset = 0;

    /**
     * Registered in onCreate because the Activity Result API requires registration before the
     * activity is started; it is launched later from the community row.
     */
    public ActivityResultLauncher<Intent> communityLauncher;

    @Override
    public int setBaseView() {
        return R.layout.activity_delivery_water_service;
    }

    @Override
    public String setTitleText() {
        return "申请配送";
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        // With no extra this is null, which every check below treats the same as "noCard".
        type = getIntent().getStringExtra("type");
        // These two views are found by hand and must exist before the address adapter and showDay
        // use them further down.
        delivery_water_service_address_rv = findViewById(R.id.delivery_water_service_address_rv);
        delivery_water_service_day = findViewById(R.id.delivery_water_service_day);

        // DeliveryWaterCommunityActivity returns the chosen community under "bean".
        communityLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result -> {
            if (result.getResultCode() == RESULT_OK && result.getData() != null) {
                DeliveryWaterCommunityBean.DeliveryWaterCommunityDataDTO community = result.getData().getParcelableExtra("bean");
                if (community != null) {
                    // The address is the area's merged name followed by the village, with no
                    // separator.
                    userAddress = community.getArea().getMergename() + community.getVillage();
                    delivery_water_service_address.setText(userAddress);
                }
            }
        });

        waterAdapter = new DeliveryWaterServiceSelectWaterAdapter(waterList, this);
        delivery_water_service_rv.setLayoutManager(new GridLayoutManager(this, 2));
        delivery_water_service_rv.setAdapter(waterAdapter);
        waterAdapter.setItemClickListener((view, position) -> {
            // Single choice: every item is unselected first, and only then is the tapped one
            // marked. The full refresh redraws the old selection as well as the new one.
            for (WaterCateListBean.DataDTO.DataDTO2 water : waterList) {
                water.setSelectItem(false);
            }
            selectWater = waterList.get(position);
            selectWater.setSelectItem(true);
            waterAdapter.notifyDataSetChanged();
            refreshSum();
        });

        addressAdapter = new DeliveryWaterServiceAddressAdapter(addressList, this);
        delivery_water_service_address_rv.setLayoutManager(new LinearLayoutManager(this));
        delivery_water_service_address_rv.setAdapter(addressAdapter);
        addressAdapter.setItemClickListener((view, position) -> onAddressClick(view, position));

        delivery_water_service_remark.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                // The counter only shows the current length against 50 and does not shorten the
                // text.
                delivery_water_service_text_num.setText(editable.toString().length() + "/50");
            }
        });

        // Without a card there is no balance to pay with.
        if (!"haveCard".equals(type)) {
            delivery_water_service_balance_cl.setVisibility(View.GONE);
        }
        // The date and the default counts are drawn at once, before any request returns.
        showDay();
        refreshSum();

        // AddOrEditAddressActivity posts this after saving.
        LiveEventBus.get().with("updateAddressManageListActivity").observe(this, o -> loadAddressList());
        // WeChat results carry the label stored in Constants.currentOrderId.
        LiveEventBus.get().with("wxPay", String.class).observe(this, s -> {
            // Only the two labels set in buyCoupon and createOrder are acted on; any other value
            // is ignored.
            if (TextUtils.equals(s, "配送订单")) {
                onOrderPaid("支付成功");
            } else if (TextUtils.equals(s, "配送券")) {
                ToastUtils.showToast("支付成功");
                loadCardInfo();
            }
        });

        // The three requests run in parallel and can finish in any order; each callback redraws
        // only its own part of the form.
        loadWaterList();
        loadAddressList();
        if ("haveCard".equals(type)) {
            loadCardInfo();
        }
    }

    @OnClick({R.id.delivery_water_service_balance_cl, R.id.delivery_water_service_record, R.id.water_delivery_money_content_buy,
            R.id.water_delivery_deposit_change_select, R.id.water_delivery_money_content_buy_select,
            R.id.item_purchase_water_card_package_select, R.id.delivery_service_add, R.id.delivery_service_cut,
            R.id.water_delivery_deposit_num_add, R.id.water_delivery_deposit_num_cut, R.id.water_delivery_money_content_buy_plus,
            R.id.water_delivery_money_content_buy_minus, R.id.delivery_water_service_add_num, R.id.delivery_water_service_not_reach,
            R.id.delivery_water_service_day_pre, R.id.delivery_water_service_day_next, R.id.delivery_water_service_phone_wo})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.delivery_water_service_phone_wo://收货地址：展开/收起地址列表，没有地址时去新增
                // With no address yet, the tap opens the add-address page, and the saved address
                // comes back through the "updateAddressManageListActivity" event.
                if (addressList.isEmpty()) {
                    startActivity(new Intent(context, AddOrEditAddressActivity.class));
                } else {
                    delivery_water_service_address_rv.setVisibility(
                            delivery_water_service_address_rv.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
                }
                break;
            case R.id.delivery_water_service_not_reach://选择小区
                communityLauncher.launch(new Intent(context, DeliveryWaterCommunityActivity.class));
                break;
            case R.id.delivery_service_add://桶数加一
                // num stays a whole count held as text, which couponDiscount later parses as an
                // int.
                num = NumberUtils.add(num, "1", 0);
                refreshSum();
                break;
            case R.id.delivery_service_cut://桶数减一
                // Barrels never go below 1, so the water fee and delivery fee always cover at
                // least one barrel.
                if ("1".equals(num)) {
                    ToastUtils.showToast("最少配送数量为1");
                    return;
                }
                num = NumberUtils.subtract(num, "1", 0);
                refreshSum();
                break;
            case R.id.water_delivery_deposit_change_select://押金桶
                payDeposit = !payDeposit;
                refreshSum();
                break;
            case R.id.water_delivery_deposit_num_add:
                depositNum = NumberUtils.add(depositNum, "1", 0);
                refreshSum();
                break;
            case R.id.water_delivery_deposit_num_cut:
                // depositNum never goes below 0, and at 0 the tap does nothing and shows no
                // message.
                if ("0".equals(depositNum)) {
                    return;
                }
                depositNum = NumberUtils.subtract(depositNum, "1", 0);
                refreshSum();
                break;
            case R.id.water_delivery_money_content_buy_select://使用配送券
                useCoupon = !useCoupon;
                refreshSum();
                break;
            case R.id.water_delivery_money_content_buy_plus://购买配送券份数
                buyNum = NumberUtils.add(buyNum, "1", 0);
                refreshSum();
                break;
            case R.id.water_delivery_money_content_buy_minus:
                // A voucher purchase is always for at least one pack; buyNum is sent as "num" in
                // buyCoupon.
                if ("1".equals(buyNum)) {
                    return;
                }
                buyNum = NumberUtils.subtract(buyNum, "1", 0);
                refreshSum();
                break;
            case R.id.water_delivery_money_content_buy://购买配送券
                loadCouponList();
                break;
            case R.id.delivery_water_service_balance_cl://使用水卡余额
            // The whole balance row and its check icon toggle the same flag.
            case R.id.item_purchase_water_card_package_select:
                useBalance = !useBalance;
                refreshSum();
                break;
            case R.id.delivery_water_service_day_pre://配送日期
                // Stops the date from moving before today, so the delivery date is never in the
                // past.
                if (dayOffset == 0) {
                    ToastUtils.showToast("配送日期不能早于今天");
                    return;
                }
                dayOffset--;
                showDay();
                break;
            case R.id.delivery_water_service_day_next:
                dayOffset++;
                showDay();
                break;
            case R.id.delivery_water_service_record://配送记录
                startActivity(new Intent(context, DeliveryRecordsActivity.class));
                break;
            case R.id.delivery_water_service_add_num://提交：先选自提或配送，再确认订单
                // Water kind is checked first, then the address; either failing stops the submit
                // before the type popup opens.
                if (selectWater == null) {
                    ToastUtils.showToast("请选择水种类");
                    return;
                }
                if (TextUtils.isEmpty(userAddress)) {
                    ToastUtils.showToast("请选择收货地址");
                    return;
                }
                // The popup reports the send type, "1" for self-pickup, and that choice feeds
                // every fee in the order summary.
                new TypeSelectPopup(context, sendType -> showOrderHint(sendType));
                break;
        }
    }

    private void onAddressClick(View view, int position) {
        // The row is looked up first, and then the id of the tapped child view decides the action:
        // delete, edit, or select for any other view.
        AddressManageListActivityBean.DataBean.AddressListBean address = addressList.get(position);
        switch (view.getId()) {
            case R.id.btn_iv_del:
                // The delete request is sent only after the user confirms, and on success
                // deleteAddress reloads the list.
                new ConfirmDialog(context, "确认", "确认删除该地址吗？", v -> deleteAddress(address.getId()));
                break;
            case R.id.btn_edit:
                startActivity(new Intent(context, AddOrEditAddressActivity.class).putExtra("id", address.getId()));
                break;
            default:
                selectAddress(address);
                // Picking a row also collapses the list, which reverses the toggle done in
                // onViewClicked.
                delivery_water_service_address_rv.setVisibility(View.GONE);
                break;
        }
    }

    public final void selectAddress(AddressManageListActivityBean.DataBean.AddressListBean address) {
        userName = address.getName();
        userMobile = address.getMobile();
        // The shown and sent address is the address and its detail joined with no space.
        userAddress = address.getAddress() + address.getAddress_detail();
        delivery_water_service_address.setText(userAddress);
        delivery_water_service_phone.setText(userName + "  " + userMobile);
    }

    public final void showDay() {
        delivery_water_service_day.setText(sendTime());
    }

    /**
     * The delivery date as "yyyy-MM-dd".
     */
    public final String sendTime() {
        // The date is now plus dayOffset whole days in the device's time zone. Multiplying by a
        // long literal keeps large offsets from overflowing int. For example, dayOffset 2 gives
        // the date two days after today.
        return new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(new Date(System.currentTimeMillis() + dayOffset * 86400000L));
    }

    /**
     * Deposit barrels counted only while the deposit option is ticked.
     */
    public final String depositCount() {
        // depositNum is kept while the option is unticked, so ticking it again brings the same
        // count back.
        return payDeposit ? depositNum : "0";
    }

    /**
     * Redraws counts and toggles and shows the total for delivery (water, deposit and delivery
     * fee less the vouchers used), before any card balance.
     */
    public final void refreshSum() {
        delivery_water_service_num.setText(num);
        water_delivery_deposit_num_input.setText(depositNum);
        water_delivery_deposit_tip_content.setText("押金桶(每桶押金" + DEPOSIT_FEE + "元)");
        water_delivery_money.setText(couponNum + "张");
        water_delivery_money_content_buy.setText("购买配送券(" + buyNum + "份)");
        delivery_water_service_balance.setText(cardMoney + "元");
        delivery_water_service_balance_tip.setText("使用水卡余额支付");
        water_delivery_deposit_change_select.setImageResource(payDeposit ? R.drawable.ic_wxz4 : R.drawable.ic_wxz3);
        water_delivery_money_content_buy_select.setImageResource(useCoupon ? R.drawable.ic_wxz4 : R.drawable.ic_wxz3);
        item_purchase_water_card_package_select.setImageResource(useBalance ? R.drawable.ic_wxz4 : R.drawable.ic_wxz3);
        // The on-screen total is always worked out as "2", delivery, so it includes the delivery
        // fee. The summary dialog recomputes it with the send type actually chosen. Example: num 2
        // at price 5.00, one ticked deposit barrel and vouchers used with couponNum 1 gives 10.00
        // + 30.00 + 4.00 − 2.00 = 42.00.
        delivery_water_service_sum.setText(orderTotal("2") + "元");
    }

    public final String waterFee() {
        // No water chosen counts as "0.00"; otherwise it is the barrel count times the chosen
        // item's price text, at two decimals.
        return selectWater == null ? "0.00" : NumberUtils.multiply(num, selectWater.getPrice(), 2);
    }

    public final String depositFee() {
        // Example: two ticked deposit barrels give 2 × 30.00 = 60.00, and unticked gives 0.00
        // whatever depositNum holds.
        return NumberUtils.multiply(depositCount(), DEPOSIT_FEE, 2);
    }

    /**
     * Delivery fee: none for self-pickup ("1"), one fee a barrel for delivery.
     */
    public final String sendFee(String sendType) {
        // Example: num 3 for delivery gives 3 × 2.00 = 6.00, while self-pickup gives 0.00 whatever
        // the count.
        return "1".equals(sendType) ? "0.00" : NumberUtils.multiply(num, SEND_FEE, 2);
    }

    /**
     * Vouchers pay the delivery fee of one barrel each, as far as the user has them.
     */
    public final String couponDiscount(String sendType) {
        if (!useCoupon || "1".equals(sendType)) {
            return "0.00";
        }
        // Takes the smaller of vouchers held and barrels. couponNum 5 with num 3 covers 3 barrels,
        // 6.00; couponNum 1 with num 3 covers 1 barrel, 2.00; couponNum 0 gives 0.00.
        String barrels = Integer.parseInt(couponNum) < Integer.parseInt(num) ? couponNum : num;
        return NumberUtils.multiply(barrels, SEND_FEE, 2);
    }

    public final String orderTotal(String sendType) {
        // The total is water fee plus deposit plus delivery fee minus the voucher discount, each
        // step at two decimals. Because the discount never exceeds the delivery fee, the total
        // never goes below water plus deposit.
        String total = NumberUtils.add(waterFee(), depositFee(), 2);
        total = NumberUtils.add(total, sendFee(sendType), 2);
        return NumberUtils.subtract(total, couponDiscount(sendType), 2);
    }

    /**
     * The card balance pays first, up to the total.
     */
    public final String balanceUsed(String total) {
        if (!useBalance) {
            return "0";
        }
        // Returns the smaller of the two strings as given, compared as doubles. Example: cardMoney
        // "20" against total "42.00" gives "20", and cardMoney "50" gives "42.00". When the toggle
        // is off it returns "0".
        return Double.parseDouble(cardMoney) < Double.parseDouble(total) ? cardMoney : total;
    }

    /**
     * Order summary; its buy button reports "1" WeChat, "2" Alipay or "3" when nothing is left to
     * pay.
     */
    public final void showOrderHint(String sendType) {
        String total = orderTotal(sendType);
        String balance = balanceUsed(total);
        // The amount left to pay online. In the 42.00 example with 20 of balance it is 22.00, and
        // it is 0.00 when the balance covers everything.
        String prepay = NumberUtils.subtract(total, balance, 2);
        // The deposit shown is "0" unless the option is ticked and the count is above zero. The
        // dialog callback passes only payType on, together with the sendType captured here, to
        // createOrder.
        new DialogDeliveryWaterServiceOrderHint(context, selectWater.getName(), sendTime(),
                payDeposit && !"0".equals(depositNum) ? depositFee() : "0", waterFee(), balance, sendFee(sendType),
                Double.parseDouble(prepay), couponDiscount(sendType), num,
                selectWater.getPrice() + "元/" + selectWater.getUnit(), total,
                (payType, waterType, price) -> createOrder(payType, sendType));
    }

    /**
     * 水种类
     */
    public final void loadWaterList() {
        Map<String, String> map = new HashMap<>();
        // Every request below sends the stored token the same way, and a CODE_LOGIN_EXPIRED reply
        // sends the user to the login page.
        map.put("token", MmkvUtil.getString(Constants.TOKEN_KEY));
        map.put("page", "1");
        HttpUtils.postJson(ApiUrls.waterCateListUrl, map, new StringCallback() {
            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                ToastUtils.showToast(getResources().getString(R.string.network_error));
            }

            @Override
            public void onSuccess(Response<String> response) {
                LogUtils.log("水种类", response.body());
                WaterCateListBean bean = new Gson().fromJson(response.body(), WaterCateListBean.class);
                if (Constants.CODE_SUCCESS == bean.getCode()) {
                    waterList.clear();
                    // The whole list is replaced with only the first page of results, since "page"
                    // is always "1".
                    waterList.addAll(bean.getData().getData());
                    waterAdapter.notifyDataSetChanged();
                } else if (Constants.CODE_LOGIN_EXPIRED == bean.getCode()) {
                    LoginUtils.goLogin(context);
                } else {
                    ToastUtils.showToast(bean.getMsg());
                }
            }
        });
    }

    /**
     * 收货地址；默认地址排在第一个，首次加载时选中它
     */
    public final void loadAddressList() {
        Map<String, String> map = new HashMap<>();
        map.put("token", MmkvUtil.getString(Constants.TOKEN_KEY));
        map.put("page", "1");
        HttpUtils.postJson(ApiUrls.addressListUrl, map, new StringCallback() {
            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                ToastUtils.showToast(getResources().getString(R.string.network_error));
            }

            @Override
            public void onSuccess(Response<String> response) {
                LogUtils.log("地址列表", response.body());
                AddressManageListActivityBean bean = new Gson().fromJson(response.body(), AddressManageListActivityBean.class);
                if (Constants.CODE_SUCCESS == bean.getCode()) {
                    addressList.clear();
                    addressList.addAll(bean.getData().getAddress_list());
                    addressAdapter.notifyDataSetChanged();
                    // The first address is chosen only on a load where no address has been picked
                    // yet, judged by userName being empty.
                    if (TextUtils.isEmpty(userName) && !addressList.isEmpty()) {
                        selectAddress(addressList.get(0));
                    }
                } else if (Constants.CODE_LOGIN_EXPIRED == bean.getCode()) {
                    LoginUtils.goLogin(context);
                } else {
                    ToastUtils.showToast(bean.getMsg());
                }
            }
        });
    }

    public final void deleteAddress(String id) {
        Map<String, String> map = new HashMap<>();
        map.put("token", MmkvUtil.getString(Constants.TOKEN_KEY));
        map.put("id", id);
        HttpUtils.postJson(ApiUrls.deleteAddressUrl, map, new StringCallback() {
            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                ToastUtils.showToast(getResources().getString(R.string.network_error));
            }

            @Override
            public void onSuccess(Response<String> response) {
                PublicBean bean = new Gson().fromJson(response.body(), PublicBean.class);
                if (Constants.CODE_SUCCESS == bean.getCode()) {
                    ToastUtils.showToast(bean.getMsg());
                    // The list is reloaded from the server instead of the deleted row being
                    // removed locally.
                    loadAddressList();
                } else if (Constants.CODE_LOGIN_EXPIRED == bean.getCode()) {
                    LoginUtils.goLogin(context);
                } else {
                    ToastUtils.showToast(bean.getMsg());
                }
            }
        });
    }

    /**
     * 水卡：卡号、余额和配送券张数
     */
    public final void loadCardInfo() {
        Map<String, String> map = new HashMap<>();
        map.put("token", MmkvUtil.getString(Constants.TOKEN_KEY));
        HttpUtils.postJson(ApiUrls.waterCardIndexUrl, map, new StringCallback() {
            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                ToastUtils.showToast(getResources().getString(R.string.network_error));
            }

            @Override
            public void onSuccess(Response<String> response) {
                WaterCardManageActivityBean bean = new Gson().fromJson(response.body(), WaterCardManageActivityBean.class);
                if (Constants.CODE_SUCCESS == bean.getCode()) {
                    cardNumber = bean.getData().getNumber();
                    cardMoney = bean.getData().getMoney();
                    // Stored as text so couponDiscount can parse it; refreshSum then redraws the
                    // voucher count, balance and total.
                    couponNum = bean.getData().getUser_coupon_num() + "";
                    refreshSum();
                } else if (Constants.CODE_LOGIN_EXPIRED == bean.getCode()) {
                    LoginUtils.goLogin(context);
                } else {
                    // Code 3: no card bound, so there is no balance to use.
                    useBalance = false;
                    delivery_water_service_balance_cl.setVisibility(View.GONE);
                    refreshSum();
                }
            }
        });
    }

    /**
     * 配送券套餐，选中后在支付方式弹窗里付款
     */
    public final void loadCouponList() {
        Map<String, String> map = new HashMap<>();
        map.put("token", MmkvUtil.getString(Constants.TOKEN_KEY));
        map.put("page", "1");
        HttpUtils.postJson(ApiUrls.waterCouponListUrl, map, new StringCallback() {
            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                ToastUtils.showToast(getResources().getString(R.string.network_error));
            }

            @Override
            public void onSuccess(Response<String> response) {
                CouponListBean bean = new Gson().fromJson(response.body(), CouponListBean.class);
                if (Constants.CODE_SUCCESS == bean.getCode()) {
                    // The dialog lists the packages and hands back the chosen pay type and package
                    // id; the pack count comes from buyNum, not from the dialog.
                    new DialogDeliveryVoucherHint(context, bean.getData().getData(),
                            (payType, id, name, price) -> buyCoupon(payType, id));
                } else if (Constants.CODE_LOGIN_EXPIRED == bean.getCode()) {
                    LoginUtils.goLogin(context);
                } else {
                    ToastUtils.showToast(bean.getMsg());
                }
            }
        });
    }

    /**
     * 购买配送券：下单后按支付方式拉起微信或支付宝
     */
    public final void buyCoupon(String payType, String goodsId) {
        Map<String, String> map = new HashMap<>();
        map.put("token", MmkvUtil.getString(Constants.TOKEN_KEY));
        map.put("goods_id", goodsId);
        map.put("num", buyNum);
        map.put("pay_type", payType);
        // Only a copy without the token is logged; the request itself still carries the token.
        Map<String, String> logMap = new HashMap<>(map);
        logMap.remove("token");
        LogUtils.log("map", logMap.toString());
        HttpUtils.postJson(ApiUrls.payGoodsUrl, map, new StringCallback() {
            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                ToastUtils.showToast(getResources().getString(R.string.network_error));
            }

            @Override
            public void onSuccess(Response<String> response) {
                CreateOrderBean bean = new Gson().fromJson(response.body(), CreateOrderBean.class);
                if (Constants.CODE_SUCCESS == bean.getCode()) {
                    // Set before payment starts so the "wxPay" event and onPaid treat the result
                    // as a voucher purchase, which reloads the card instead of closing the page.
                    Constants.currentOrderId = "配送券";
                    startPay(payType, bean.getData().getOrder_num());
                } else if (Constants.CODE_LOGIN_EXPIRED == bean.getCode()) {
                    LoginUtils.goLogin(context);
                } else {
                    ToastUtils.showToast(bean.getMsg());
                }
            }
        });
    }

    /**
     * 下配送订单："3" 只用水卡余额和配送券(不再支付)，"1" 微信、"2" 支付宝(下单后拉起支付)
     */
    public final void createOrder(String payType, String sendType) {
        Map<String, String> map = new HashMap<>();
        map.put("token", MmkvUtil.getString(Constants.TOKEN_KEY));
        map.put("water_id", selectWater.getId());
        map.put("num", num);
        // Sends "0" whenever the deposit option is unticked, whatever depositNum holds.
        map.put("deposit_num", depositCount());
        map.put("is_coupon", useCoupon ? "1" : "0");
        map.put("is_balance", useBalance ? "1" : "0");
        map.put("user_name", userName);
        map.put("user_mobile", userMobile);
        map.put("user_address", userAddress);
        map.put("remark", delivery_water_service_remark.getText().toString());
        map.put("send_time", sendTime());
        map.put("type", sendType);
        // Stays "" without a card or before loadCardInfo answers.
        map.put("card_number", cardNumber);
        map.put("pay_type", payType);
        Map<String, String> logMap = new HashMap<>(map);
        logMap.remove("token");
        LogUtils.log("map", logMap.toString());
        // "3" goes to the endpoint that takes no online payment, "1" to the WeChat order endpoint,
        // and any other value to the Alipay one.
        String url = "3".equals(payType) ? ApiUrls.waterDeliveryOrderUrl
                : "1".equals(payType) ? ApiUrls.wechatDeliveryOrderUrl : ApiUrls.aliDeliveryOrderUrl;
        HttpUtils.postJson(url, map, new StringCallback() {
            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                ToastUtils.showToast(getResources().getString(R.string.network_error));
            }

            @Override
            public void onSuccess(Response<String> response) {
                LogUtils.log("配送下单", response.body());
                CreateOrderBean bean = new Gson().fromJson(response.body(), CreateOrderBean.class);
                if (Constants.CODE_SUCCESS == bean.getCode()) {
                    // With "3" the order is complete as soon as it is placed, so the page closes
                    // without a payment step.
                    if ("3".equals(payType)) {
                        onOrderPaid("下单成功");
                    } else {
                        // The label is set before payment so a later WeChat or Alipay result is
                        // handled as a delivery order.
                        Constants.currentOrderId = "配送订单";
                        startPay(payType, bean.getData().getOrder_num());
                    }
                } else if (Constants.CODE_LOGIN_EXPIRED == bean.getCode()) {
                    LoginUtils.goLogin(context);
                } else if (3 == bean.getCode()) {
                    // Nothing left to pay: the order is placed already.
                    onOrderPaid("支付成功");
                } else {
                    ToastUtils.showToast(bean.getMsg());
                }
            }
        });
    }

    /**
     * The label in Constants.currentOrderId tells the result apart.
     */
    public final void startPay(String payType, String orderNo) {
        // Any pay type other than "1" goes to Alipay.
        if ("1".equals(payType)) {
            requestWxPay(orderNo);
        } else {
            requestAliPay(orderNo);
        }
    }

    /**
     * 微信支付参数；结果经 "wxPay" 事件回来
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
                ToastUtils.showToast(getResources().getString(R.string.network_error));
            }

            @Override
            public void onSuccess(Response<String> response) {
                WxPayBean bean = new Gson().fromJson(response.body(), WxPayBean.class);
                if (Constants.CODE_SUCCESS == bean.getCode()) {
                    WxPayBean.DataDTO data = bean.getData();
                    // The timestamp is turned into a string for the WeChat call. The result
                    // arrives later through the "wxPay" event, not through this callback.
                    WeChatHelper.init(context).pay(data.getPartnerid(), data.getPrepayid(), data.getNoncestr(),
                            data.getTimestamp() + "", data.getSign());
                } else if (Constants.CODE_LOGIN_EXPIRED == bean.getCode()) {
                    LoginUtils.goLogin(context);
                } else if (3 == bean.getCode()) {
                    // Code 3 is handled as already paid and routed by the current label.
                    onPaid();
                } else {
                    ToastUtils.showToast(bean.getMsg());
                }
            }
        });
    }

    /**
     * 支付宝支付参数并拉起支付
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
                ToastUtils.showToast(getResources().getString(R.string.network_error));
            }

            @Override
            public void onSuccess(Response<String> response) {
                ALiPayBean bean = new Gson().fromJson(response.body(), ALiPayBean.class);
                if (Constants.CODE_SUCCESS == bean.getCode()) {
                    PayUtils.getInstance().pay(DeliveryWaterServiceActivity.this, bean.getData(), true, payResult -> {
                        // Only result status "9000" counts as paid; every other status shows a
                        // failure message and leaves the order as it is.
                        if (TextUtils.equals(payResult.getResultStatus(), "9000")) {
                            onPaid();
                        } else {
                            ToastUtils.showToast("支付宝支付失败");
                        }
                    });
                } else if (Constants.CODE_LOGIN_EXPIRED == bean.getCode()) {
                    LoginUtils.goLogin(context);
                } else if (3 == bean.getCode()) {
                    onPaid();
                } else {
                    ToastUtils.showToast(bean.getMsg());
                }
            }
        });
    }

    /**
     * A paid order or voucher pack, told apart by the label of the current payment.
     */
    public final void onPaid() {
        // Any label other than "配送订单" is handled as a voucher pack, which reloads the card so the
        // new voucher count shows.
        if (TextUtils.equals(Constants.currentOrderId, "配送订单")) {
            onOrderPaid("支付成功");
        } else {
            ToastUtils.showToast("支付成功");
            loadCardInfo();
        }
    }

    /**
     * The order is placed: the records and the card page reload, and this page closes.
     */
    public final void onOrderPaid(String msg) {
        ToastUtils.showToast(msg);
        // Both events are posted before finish, so pages observing them can reload while this one
        // closes.
        LiveEventBus.get().with("updateDeliveryRecords").post("");
        LiveEventBus.get().with("updateWaterCardManageActivity").post("");
        finish();
    }
}
