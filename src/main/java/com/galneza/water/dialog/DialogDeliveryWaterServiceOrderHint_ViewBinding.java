/*
 * Binds the order-summary dialog's views to its public fields and releases them again, using the
 * ButterKnife Unbinder contract. The constructor resolves each view by id under the given root and
 * writes it into the matching field on the target dialog. Twenty-one fields are bound: eighteen
 * TextViews and three ImageViews. unbind is the counterpart: it detaches the binder from the
 * dialog and sets the same fields back to null. The two methods must run in order. unbind may run
 * at most once per binder, and the target's view fields are only usable between construction and
 * unbind.
 */
package com.galneza.water.dialog;

import com.galneza.water.R;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class DialogDeliveryWaterServiceOrderHint_ViewBinding implements Unbinder {
    /**
     * The dialog whose fields this binder filled. unbind clears this reference, and a null value
     * here is how a second unbind call is detected.
     */
    public DialogDeliveryWaterServiceOrderHint target;

    /**
     * Runs on the UI thread because it reads the inflated view tree. Each lookup uses
     * findRequiredViewAsType, which throws when the id is not found under source or the view is
     * not of the requested class. A layout that lacks any of these ids therefore fails right here,
     * not later with a NullPointerException in the dialog. The quoted "field '...'" strings are
     * used only to build those error messages.
     */
    @UiThread
    public DialogDeliveryWaterServiceOrderHint_ViewBinding(DialogDeliveryWaterServiceOrderHint target, View source) {
        this.target = target;

        target.delivery_water_service_order_dialog_name = Utils.findRequiredViewAsType(source, R.id.delivery_water_service_order_dialog_name, "field 'delivery_water_service_order_dialog_name'", TextView.class);
        target.delivery_water_service_order_dialog_water_num = Utils.findRequiredViewAsType(source, R.id.delivery_water_service_order_dialog_water_num, "field 'delivery_water_service_order_dialog_water_num'", TextView.class);
        target.delivery_water_service_order_dialog_date = Utils.findRequiredViewAsType(source, R.id.delivery_water_service_order_dialog_date, "field 'delivery_water_service_order_dialog_date'", TextView.class);
        target.delivery_water_service_order_dialog_deposit = Utils.findRequiredViewAsType(source, R.id.delivery_water_service_order_dialog_deposit, "field 'delivery_water_service_order_dialog_deposit'", TextView.class);
        target.delivery_water_service_order_dialog_sum_money = Utils.findRequiredViewAsType(source, R.id.delivery_water_service_order_dialog_sum_money, "field 'delivery_water_service_order_dialog_sum_money'", TextView.class);
        target.delivery_water_service_order_dialog_balance_tip = Utils.findRequiredViewAsType(source, R.id.delivery_water_service_order_dialog_balance_tip, "field 'delivery_water_service_order_dialog_balance_tip'", TextView.class);
        target.delivery_water_service_order_dialog_deposit_tip = Utils.findRequiredViewAsType(source, R.id.delivery_water_service_order_dialog_deposit_tip, "field 'delivery_water_service_order_dialog_deposit_tip'", TextView.class);
        target.delivery_water_service_order_dialog_delivery_tip = Utils.findRequiredViewAsType(source, R.id.delivery_water_service_order_dialog_delivery_tip, "field 'delivery_water_service_order_dialog_delivery_tip'", TextView.class);
        target.delivery_water_service_order_dialog_delivery = Utils.findRequiredViewAsType(source, R.id.delivery_water_service_order_dialog_delivery, "field 'delivery_water_service_order_dialog_delivery'", TextView.class);
        target.delivery_water_service_order_dialog_balance = Utils.findRequiredViewAsType(source, R.id.delivery_water_service_order_dialog_balance, "field 'delivery_water_service_order_dialog_balance'", TextView.class);
        target.delivery_water_service_order_dialog_buy = Utils.findRequiredViewAsType(source, R.id.delivery_water_service_order_dialog_buy, "field 'delivery_water_service_order_dialog_buy'", TextView.class);
        // The close button and the two pay-way select markers are requested as ImageView, unlike
        // the surrounding TextViews. Changing their type in the layout without changing the class
        // passed here makes binding throw.
        target.delivery_water_service_order_dialog_close = Utils.findRequiredViewAsType(source, R.id.delivery_water_service_order_dialog_close, "field 'delivery_water_service_order_dialog_close'", ImageView.class);
        target.delivery_water_service_order_dialog_zhifubao_select = Utils.findRequiredViewAsType(source, R.id.delivery_water_service_order_dialog_zhifubao_select, "field 'delivery_water_service_order_dialog_zhifubao_select'", ImageView.class);
        target.delivery_water_service_order_dialog_weixin_select = Utils.findRequiredViewAsType(source, R.id.delivery_water_service_order_dialog_weixin_select, "field 'delivery_water_service_order_dialog_weixin_select'", ImageView.class);
        target.delivery_water_service_order_dialog_actual_money = Utils.findRequiredViewAsType(source, R.id.delivery_water_service_order_dialog_actual_money, "field 'delivery_water_service_order_dialog_actual_money'", TextView.class);
        target.delivery_water_service_order_dialog_zhifubao = Utils.findRequiredViewAsType(source, R.id.delivery_water_service_order_dialog_zhifubao, "field 'delivery_water_service_order_dialog_zhifubao'", TextView.class);
        target.delivery_water_service_order_dialog_delivery_coupons = Utils.findRequiredViewAsType(source, R.id.delivery_water_service_order_dialog_delivery_coupons, "field 'delivery_water_service_order_dialog_delivery_coupons'", TextView.class);
        target.delivery_water_service_order_dialog_water_price = Utils.findRequiredViewAsType(source, R.id.delivery_water_service_order_dialog_water_price, "field 'delivery_water_service_order_dialog_water_price'", TextView.class);
        target.delivery_water_service_order_dialog_sum_price = Utils.findRequiredViewAsType(source, R.id.delivery_water_service_order_dialog_sum_price, "field 'delivery_water_service_order_dialog_sum_price'", TextView.class);
        target.delivery_water_service_order_dialog_tip = Utils.findRequiredViewAsType(source, R.id.delivery_water_service_order_dialog_tip, "field 'delivery_water_service_order_dialog_tip'", TextView.class);
        target.delivery_water_service_order_dialog_weixin = Utils.findRequiredViewAsType(source, R.id.delivery_water_service_order_dialog_weixin, "field 'delivery_water_service_order_dialog_weixin'", TextView.class);
    }

    /**
     * Marked CallSuper, so any subclass that overrides unbind must still call this version, or the
     * fields stay bound.
     */
    @Override
    @CallSuper
    public void unbind() {
        // The target is copied to a local before the field is cleared. This lets the method cut
        // the binder's link to the dialog first and still reach the dialog to null its views. A
        // second call finds the field already null and throws IllegalStateException.
        DialogDeliveryWaterServiceOrderHint target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling drops the dialog's references to the views, so they can be collected even if the
        // dialog object lives on. Code that reads any of these fields after unbind sees null.
        target.delivery_water_service_order_dialog_name = null;
        target.delivery_water_service_order_dialog_water_num = null;
        target.delivery_water_service_order_dialog_date = null;
        target.delivery_water_service_order_dialog_deposit = null;
        target.delivery_water_service_order_dialog_sum_money = null;
        target.delivery_water_service_order_dialog_balance_tip = null;
        target.delivery_water_service_order_dialog_deposit_tip = null;
        target.delivery_water_service_order_dialog_delivery_tip = null;
        target.delivery_water_service_order_dialog_delivery = null;
        target.delivery_water_service_order_dialog_balance = null;
        target.delivery_water_service_order_dialog_buy = null;
        target.delivery_water_service_order_dialog_close = null;
        target.delivery_water_service_order_dialog_zhifubao_select = null;
        target.delivery_water_service_order_dialog_weixin_select = null;
        target.delivery_water_service_order_dialog_actual_money = null;
        target.delivery_water_service_order_dialog_zhifubao = null;
        target.delivery_water_service_order_dialog_delivery_coupons = null;
        target.delivery_water_service_order_dialog_water_price = null;
        target.delivery_water_service_order_dialog_sum_price = null;
        target.delivery_water_service_order_dialog_tip = null;
        target.delivery_water_service_order_dialog_weixin = null;
    }
}
