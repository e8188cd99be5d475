/*
 * A full-screen popup that shows a lease card's name, period and total amount and asks the user to
 * pick one of two pay types before buying. The constructor inflates the layout, binds the views
 * and fills the text. It wires the handlers and displays the popup at once, so building the object
 * is enough to show it. Tapping a select icon sets payType and swaps the two icons so only one
 * shows as chosen. The buy button hands payType to the caller's PayCallback, then closes the
 * popup.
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

public class DialogLeaseHint extends PopupWindow {


    @BindView(R.id.lease_dialog_close)
    public ImageView lease_dialog_close;

    @BindView(R.id.lease_dialog_name)
    public TextView lease_dialog_name;

    @BindView(R.id.lease_dialog_date)
    public TextView lease_dialog_date;

    @BindView(R.id.lease_dialog_buy)
    public TextView lease_dialog_buy;

    @BindView(R.id.lease_dialog_weixin_select)
    public ImageView lease_dialog_weixin_select;

    @BindView(R.id.lease_dialog_zhifubao_select)
    public ImageView lease_dialog_zhifubao_select;

    @BindView(R.id.lease_dialog_sum_money)
    public TextView lease_dialog_sum_money;


    /**
     * Set to "1" by the weixin icon and "2" by the zhifubao icon. Because it starts at "1", buying
     * without tapping either icon sends "1".
     */
    public String payType = "1";

    /**
     * This dialog always passes null for couponId and mobile. Only type carries information.
     */
    public interface PayCallback {
        /**
         * 选择支付方式的回调
         */
        void onPay(String type, String couponId, String mobile);
    }

    public DialogLeaseHint(Context context, String cardName, String cardPeriod, String sum,
                           PayCallback callback) {
        super(context);
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View v = inflater.inflate(R.layout.lease_dialog, null);
        // Fills the @BindView fields from v. It has to come before the setText and listener calls
        // below, or those fields would still be null.
        ButterKnife.bind(this, v);

        lease_dialog_name.setText(cardName);
        // The period is shown with a month suffix appended, so a period of "12" is displayed as
        // "12个月".
        lease_dialog_date.setText(cardPeriod + "个月");
        lease_dialog_sum_money.setText(sum);

        lease_dialog_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        lease_dialog_weixin_select.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The same two image swaps appear in selectZhifubao with the roles reversed.
                // Together they keep exactly one icon in the selected state.
                payType = "1";
                lease_dialog_weixin_select.setImageResource(R.mipmap.xuanzhong);
                lease_dialog_zhifubao_select.setImageResource(R.mipmap.weixuanzhong);
            }
        });

        lease_dialog_zhifubao_select.setOnClickListener(view -> selectZhifubao(view));

        lease_dialog_buy.setOnClickListener(view -> confirmPay(callback, view));

        this.setContentView(v);
        this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        this.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        this.setFocusable(true);
        // Fills the full-screen window with black at alpha 0x50 (80 of 255), which dims the screen
        // behind the card.
        this.setBackgroundDrawable(new ColorDrawable(0x50000000));
        this.setAnimationStyle(R.style.dialog_anim_bottom);
        // Shown from inside the constructor, centred with no offset. The inflated root is passed
        // only as the window token anchor.
        showAtLocation(v, Gravity.CENTER, 0, 0);

        v.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Touches that no clickable child takes end up here and are consumed without
                // action. Tapping the dimmed area therefore does not close the popup; only the
                // close button or a purchase does.
                return true;
            }
        });
    }

    /**
     * 支付
     */
    private void confirmPay(PayCallback callback, View v) {
        if (TextUtils.isEmpty(payType)) {
            ToastUtils.showToast("请选择支付方式");
            return;
        }

        // The callback runs before dismiss, so the caller receives the choice while the popup is
        // still showing.
        callback.onPay(payType, null, null);
        dismiss();

    }

    /**
     * 选择支付方式
     */
    private void selectZhifubao(View v) {
        payType = "2";
        lease_dialog_zhifubao_select.setImageResource(R.mipmap.xuanzhong);
        lease_dialog_weixin_select.setImageResource(R.mipmap.weixuanzhong);
    }
}
