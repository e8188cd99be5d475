/*
 * Finds the four TextViews of a DialogWaterDeliveryPackageAdapter.ViewHolder row by id and assigns
 * them to the holder, then unbind sets them to null again. An instance binds one holder, and its
 * unbind works only once, since the first call clears target.
 */
package com.galneza.water.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galneza.water.R;

public class DialogWaterDeliveryPackageAdapter$ViewHolder_ViewBinding implements Unbinder {
    public DialogWaterDeliveryPackageAdapter.ViewHolder target;

    @UiThread
    public DialogWaterDeliveryPackageAdapter$ViewHolder_ViewBinding(DialogWaterDeliveryPackageAdapter.ViewHolder target, View source) {
        this.target = target;

        // A missing id or a view that is not a TextView makes this throw IllegalStateException
        // with the quoted field name, at the moment the holder is bound.
        target.item_water_delivery_package_title = Utils.findRequiredViewAsType(source, R.id.item_water_delivery_package_title, "field 'item_water_delivery_package_title'", TextView.class);
        target.item_purchase_water_card_package_btn = Utils.findRequiredViewAsType(source, R.id.item_purchase_water_card_package_btn, "field 'item_purchase_water_card_package_btn'", TextView.class);
        target.item_water_delivery_package_content = Utils.findRequiredViewAsType(source, R.id.item_water_delivery_package_content, "field 'item_water_delivery_package_content'", TextView.class);
        target.item_water_delivery_package_money = Utils.findRequiredViewAsType(source, R.id.item_water_delivery_package_money, "field 'item_water_delivery_package_money'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // target is copied to a local so the fields can still be cleared after this.target is
        // nulled.
        DialogWaterDeliveryPackageAdapter.ViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.item_water_delivery_package_title = null;
        target.item_purchase_water_card_package_btn = null;
        target.item_water_delivery_package_content = null;
        target.item_water_delivery_package_money = null;
    }
}
