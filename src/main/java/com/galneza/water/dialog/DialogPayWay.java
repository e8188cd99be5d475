/*
 * A full-screen payment-method popup whose buy button shows the amount to pay. Both the icon and
 * the text of each option select it. Selecting sets payType to "1" or "2" and swaps the two icons.
 * The buy button passes payType to the PayWayCallback and closes the popup. The popup displays
 * itself from its constructor, and any touch that reaches the root view closes it without a
 * callback.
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

import com.galneza.water.R;
import com.galneza.water.utils.ToastUtils;

import butterknife.BindView;
import butterknife.ButterKnife;

/**
 * 立即支付时候的弹窗
 */
public class DialogPayWay extends PopupWindow {
    @BindView(R.id.pay_way_dialog_weixin_select)
    public ImageView pay_way_dialog_weixin_select;

    @BindView(R.id.pay_way_dialog_weixin)
    public TextView pay_way_dialog_weixin;

    @BindView(R.id.pay_way_dialog_zhifubao_select)
    public ImageView pay_way_dialog_zhifubao_select;

    @BindView(R.id.pay_way_dialog_zhifubao)
    public TextView pay_way_dialog_zhifubao;

    @BindView(R.id.pay_way_dialog_buy)
    public TextView pay_way_dialog_buy;

    /**
     * Starts at "1", the same value the weixin handlers set, so paying without choosing sends "1".
     */
    public String payType = "1";

    public interface PayWayCallback {
        /**
         * The calls in this file pass null for couponId and mobile.
         */
        void onPay(String type, String couponId, String mobile);
    }

    /**
     * The sum string is shown as given, without formatting. Callers must pass it ready for
     * display.
     */
    public DialogPayWay(Context context, String sum, PayWayCallback callback) {
        super(context);
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View v = inflater.inflate(R.layout.pay_way_dialog, null);
        ButterKnife.bind(this, v);

        // A sum of "30" gives the label "立即支付 (30元）".
        pay_way_dialog_buy.setText("立即支付 (" + sum + "元）");

        //微信图标选择
        pay_way_dialog_weixin_select.setOnClickListener(view -> selectWeixin(view));

        //微信文案选择
        pay_way_dialog_weixin.setOnClickListener(view -> onWeixinClicked(view));

        //支付宝图标选择
        pay_way_dialog_zhifubao_select.setOnClickListener(view -> selectZhifubao(view));

        //支付宝文案选择
        pay_way_dialog_zhifubao.setOnClickListener(view -> onZhifubaoClicked(view));

        //立即支付
        pay_way_dialog_buy.setOnClickListener(view -> confirmPay(callback, view));

        //布局参数
        this.setContentView(v);
        this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        this.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        this.setFocusable(true);
        // Colour 0 is fully transparent, so unlike the other popups in this package the screen
        // behind is not dimmed.
        this.setBackgroundDrawable(new ColorDrawable(0));
        this.setAnimationStyle(R.style.dialog_anim_bottom);
        // Shown at once, centred with no offset. The root view serves only as the window token
        // anchor.
        showAtLocation(v, Gravity.CENTER, 0, 0);
        //弹窗点击
        v.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Reached by touches that no clickable child consumes, for example a tap on empty
                // space. The popup closes without invoking the callback, so the caller hears
                // nothing when the user backs out this way.
                dismiss();
                return true;
            }
        });
    }

    /**
     * 选择支付宝
     */
    private void selectZhifubao(View view) {
        // Does the same as onZhifubaoClicked, so the icon and the text are interchangeable tap
        // targets. Keep the pairs in step if either changes.
        payType = "2";
        pay_way_dialog_zhifubao_select.setImageResource(R.mipmap.xuanzhong);
        pay_way_dialog_weixin_select.setImageResource(R.mipmap.weixuanzhong);

    }

    /**
     * 点击支付宝文案
     */
    private void onZhifubaoClicked(View view) {
        payType = "2";
        pay_way_dialog_zhifubao_select.setImageResource(R.mipmap.xuanzhong);
        pay_way_dialog_weixin_select.setImageResource(R.mipmap.weixuanzhong);
    }

    /**
     * 选择微信
     */
    private void selectWeixin(View view) {
        payType = "1";
        pay_way_dialog_weixin_select.setImageResource(R.mipmap.xuanzhong);
        pay_way_dialog_zhifubao_select.setImageResource(R.mipmap.weixuanzhong);

    }

    /**
     * 点击微信文案
     */
    private void onWeixinClicked(View view) {
        // Does the same as selectWeixin, for the text label.
        payType = "1";
        pay_way_dialog_weixin_select.setImageResource(R.mipmap.xuanzhong);
        pay_way_dialog_zhifubao_select.setImageResource(R.mipmap.weixuanzhong);
    }

    /**
     * 支付
     */
    private void confirmPay(PayWayCallback callback, View view) {
        if (TextUtils.isEmpty(payType)) {
            ToastUtils.showToast("请选择支付方式");
            return;
        }

        // The callback runs before dismiss, while the popup is still showing.
        callback.onPay(payType, null, null);
        dismiss();

    }
}
