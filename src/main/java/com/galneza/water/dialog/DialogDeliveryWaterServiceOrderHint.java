/*
 * Shows a full-screen order summary and turns the user's confirmation into a pay-type code for
 * PayCallback. The prepay value drives the flow. Above zero, the pay-option rows show and the
 * button reads as a pay action. At zero or below, those rows are hidden, option taps only toast,
 * and confirming sends "3". The payType field is the state shared between the option handlers and
 * the buy handler, and the popup shows itself from the constructor.
 */
package com.galneza.water.dialog;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.galneza.water.R;

import com.galneza.water.utils.ToastUtils;

public class DialogDeliveryWaterServiceOrderHint extends PopupWindow {
    @BindView(R.id.delivery_water_service_order_dialog_name)
    public TextView delivery_water_service_order_dialog_name;
    @BindView(R.id.delivery_water_service_order_dialog_date)
    public TextView delivery_water_service_order_dialog_date;
    @BindView(R.id.delivery_water_service_order_dialog_water_num)
    public TextView delivery_water_service_order_dialog_water_num;
    @BindView(R.id.delivery_water_service_order_dialog_water_price)
    public TextView delivery_water_service_order_dialog_water_price;
    @BindView(R.id.delivery_water_service_order_dialog_sum_money)
    public TextView delivery_water_service_order_dialog_sum_money;
    @BindView(R.id.delivery_water_service_order_dialog_sum_price)
    public TextView delivery_water_service_order_dialog_sum_price;
    @BindView(R.id.delivery_water_service_order_dialog_delivery_coupons)
    public TextView delivery_water_service_order_dialog_delivery_coupons;
    @BindView(R.id.delivery_water_service_order_dialog_delivery)
    public TextView delivery_water_service_order_dialog_delivery;
    @BindView(R.id.delivery_water_service_order_dialog_delivery_tip)
    public TextView delivery_water_service_order_dialog_delivery_tip;
    @BindView(R.id.delivery_water_service_order_dialog_balance)
    public TextView delivery_water_service_order_dialog_balance;
    @BindView(R.id.delivery_water_service_order_dialog_deposit)
    public TextView delivery_water_service_order_dialog_deposit;
    @BindView(R.id.delivery_water_service_order_dialog_buy)
    public TextView delivery_water_service_order_dialog_buy;
    @BindView(R.id.delivery_water_service_order_dialog_close)
    public ImageView delivery_water_service_order_dialog_close;
    @BindView(R.id.delivery_water_service_order_dialog_tip)
    public TextView delivery_water_service_order_dialog_tip;
    @BindView(R.id.delivery_water_service_order_dialog_weixin)
    public TextView delivery_water_service_order_dialog_weixin;
    @BindView(R.id.delivery_water_service_order_dialog_weixin_select)
    public ImageView delivery_water_service_order_dialog_weixin_select;
    @BindView(R.id.delivery_water_service_order_dialog_zhifubao)
    public TextView delivery_water_service_order_dialog_zhifubao;
    @BindView(R.id.delivery_water_service_order_dialog_zhifubao_select)
    public ImageView delivery_water_service_order_dialog_zhifubao_select;
    @BindView(R.id.delivery_water_service_order_dialog_deposit_tip)
    public TextView delivery_water_service_order_dialog_deposit_tip;
    @BindView(R.id.delivery_water_service_order_dialog_actual_money)
    public TextView delivery_water_service_order_dialog_actual_money;
    @BindView(R.id.delivery_water_service_order_dialog_balance_tip)
    public TextView delivery_water_service_order_dialog_balance_tip;
    /**
     * Starts at "1", so paying without tapping either option reports the first option's code.
     */
    public String payType = "1";

    /**
     * name, time, number, amount, cardDiscount, total and discount are put into their text views
     * unchanged, while buttNumeber, balance and deposit get the special handling below.
     */
    public DialogDeliveryWaterServiceOrderHint(Context context, String name, String time, String deposit, String number, String balance, String amount, double prepay, String discount, String buttNumeber, String cardDiscount, String total, PayCallback callback) {
        super(context);
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View rootView = inflater.inflate(R.layout.dialog_delivery_water_serve, null);
        //绑定
        ButterKnife.bind(this, rootView);
        // E.g. prepay 12.5 shows the option rows and the pay-now label; prepay 0.0 hides them and
        // shows the confirm-order label.
        if (prepay > 0.00) {
            delivery_water_service_order_dialog_tip.setVisibility(View.VISIBLE);
            delivery_water_service_order_dialog_weixin.setVisibility(View.VISIBLE);
            delivery_water_service_order_dialog_weixin_select.setVisibility(View.VISIBLE);
            delivery_water_service_order_dialog_zhifubao.setVisibility(View.VISIBLE);
            delivery_water_service_order_dialog_zhifubao_select.setVisibility(View.VISIBLE);
            delivery_water_service_order_dialog_buy.setText("立即支付");
        } else {
            delivery_water_service_order_dialog_tip.setVisibility(View.GONE);
            delivery_water_service_order_dialog_weixin.setVisibility(View.GONE);
            delivery_water_service_order_dialog_weixin_select.setVisibility(View.GONE);
            delivery_water_service_order_dialog_zhifubao.setVisibility(View.GONE);
            delivery_water_service_order_dialog_zhifubao_select.setVisibility(View.GONE);
            delivery_water_service_order_dialog_buy.setText("确认下单");
        }
        delivery_water_service_order_dialog_name.setText(name);
        delivery_water_service_order_dialog_date.setText(time);
        // An empty or null buttNumeber shows "0桶"; e.g. "5" shows "5桶".
        if (!TextUtils.isEmpty(buttNumeber)) {
            delivery_water_service_order_dialog_water_num.setText(buttNumeber + "桶");
        } else {
            delivery_water_service_order_dialog_water_num.setText("0桶");
        }
        delivery_water_service_order_dialog_sum_money.setText(number);
        delivery_water_service_order_dialog_delivery.setText(amount);
        delivery_water_service_order_dialog_water_price.setText(cardDiscount);
        delivery_water_service_order_dialog_sum_price.setText(total);
        delivery_water_service_order_dialog_delivery_coupons.setText(discount);
        delivery_water_service_order_dialog_close.setOnClickListener(view -> {
            onCloseClicked(view);
        });
        // Shows prepay as Java formats a double, e.g. 10 as "10.0" and 12.5 as "12.5", with no
        // rounding to two decimals.
        delivery_water_service_order_dialog_actual_money.setText("" + prepay);
        // Only the exact string "0" hides the balance row; "0.00" or an empty string still shows
        // it.
        if ("0".equals(balance)) {
            delivery_water_service_order_dialog_balance_tip.setVisibility(View.GONE);
            delivery_water_service_order_dialog_balance.setVisibility(View.GONE);
        } else {
            delivery_water_service_order_dialog_balance_tip.setVisibility(View.VISIBLE);
            delivery_water_service_order_dialog_balance.setVisibility(View.VISIBLE);
            delivery_water_service_order_dialog_balance.setText(balance);
        }
        // Same rule as balance: only exactly "0" hides the deposit row and its label.
        if ("0".equals(deposit)) {
            delivery_water_service_order_dialog_deposit.setVisibility(View.GONE);
            delivery_water_service_order_dialog_deposit_tip.setVisibility(View.GONE);
        } else {
            delivery_water_service_order_dialog_deposit.setVisibility(View.VISIBLE);
            delivery_water_service_order_dialog_deposit_tip.setVisibility(View.VISIBLE);
            delivery_water_service_order_dialog_deposit.setText(deposit);
        }
        // The handlers get prepay captured from the constructor, so they can refuse a selection
        // when nothing is owed.
        delivery_water_service_order_dialog_weixin_select.setOnClickListener(view -> {
            selectWeixin(prepay,view);
        });
        delivery_water_service_order_dialog_zhifubao_select.setOnClickListener(view -> {
            selectZhifubao(prepay, view);
        });
        delivery_water_service_order_dialog_buy.setOnClickListener(view -> {
            onBuyClicked(prepay, callback, view);

        });
        //设置布局
        this.setContentView(rootView);
        //设置宽高
        this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        this.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        // Focusable so the popup takes input focus while it is shown.
        this.setFocusable(true);
        //设置背景透明
        this.setBackgroundDrawable(new ColorDrawable(0x50000000));
        //动画
        this.setAnimationStyle(R.style.dialog_anim_bottom);
        //设置显示位置
        this.showAtLocation(rootView, Gravity.CENTER, 0, 0);
        // Consuming every touch on the root keeps taps from reaching views beneath the overlay.
        rootView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return true;
            }
        });
    }

    /**
     * With prepay above zero, sets code "2" and swaps the check icons so ic_wxz4 marks this
     * option; otherwise it only toasts and leaves payType unchanged.
     */
    private void selectZhifubao(double prepay,View view) {
        if (prepay <= 0) {
            ToastUtils.showToast("不需要额外支付");
            return;
        }
        payType = "2";
        delivery_water_service_order_dialog_zhifubao_select.setImageResource(R.drawable.ic_wxz4);
        delivery_water_service_order_dialog_weixin_select.setImageResource(R.drawable.ic_wxz3);
    }

    /**
     * Forces "3" when nothing is owed, then reports payType with null for the other two arguments
     * and dismisses; e.g. prepay 0 sends "3", and prepay 8.0 after choosing the second option
     * sends "2".
     */
    private void onBuyClicked(double prepay,PayCallback callback,View view) {
        if (prepay <= 0) {
            payType = "3";
        }
        if (TextUtils.isEmpty(payType)) {
            ToastUtils.showToast("请选择支付方式");
            return;
        }
        callback.onConfirm(payType, null, null);
        dismiss();
    }

    private void onCloseClicked(View view) {
        dismiss();
    }

    /**
     * Mirror of selectZhifubao for code "1", with the icon pair swapped the other way.
     */
    private void selectWeixin(double prepay, View view) {
        if (prepay <= 0) {
            ToastUtils.showToast("不需要额外支付");
            return;
        }
        payType = "1";
        delivery_water_service_order_dialog_weixin_select.setImageResource(R.drawable.ic_wxz4);
        delivery_water_service_order_dialog_zhifubao_select.setImageResource(R.drawable.ic_wxz3);
    }

    /**
     * From this dialog, payType is "1", "2" or "3", and waterType and price are always null.
     */
    public interface PayCallback {
        void onConfirm(String payType, String waterType, String price);
    }
}
