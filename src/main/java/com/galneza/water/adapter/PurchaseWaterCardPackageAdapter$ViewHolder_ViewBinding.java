/*
 * Connects the six text views of one PurchaseWaterCardPackageAdapter row to its holder and clears
 * them on unbind. Each lookup requires the id to exist in the row view and the view to be a
 * TextView; otherwise construction throws with the quoted field name in the message. unbind nulls
 * the target before the fields, so a second call throws IllegalStateException at the null check.
 */
package com.galneza.water.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galneza.water.R;

public class PurchaseWaterCardPackageAdapter$ViewHolder_ViewBinding implements Unbinder {
  public PurchaseWaterCardPackageAdapter.ViewHolder target;

  @UiThread
  public PurchaseWaterCardPackageAdapter$ViewHolder_ViewBinding(
      PurchaseWaterCardPackageAdapter.ViewHolder target, View source) {
    this.target = target;

    // Lookups run in field order, so the first missing view stops the constructor and leaves the
    // later fields unset.
    target.item_purchase_water_card_package_title = Utils.findRequiredViewAsType(source, R.id.item_purchase_water_card_package_title, "field 'item_purchase_water_card_package_title'", TextView.class);
    target.item_purchase_water_card_package_content = Utils.findRequiredViewAsType(source, R.id.item_purchase_water_card_package_content, "field 'item_purchase_water_card_package_content'", TextView.class);
    target.item_purchase_water_card_package_pic_content = Utils.findRequiredViewAsType(source, R.id.item_purchase_water_card_package_pic_content, "field 'item_purchase_water_card_package_pic_content'", TextView.class);
    target.item_purchase_water_card_package_remark = Utils.findRequiredViewAsType(source, R.id.item_purchase_water_card_package_remark, "field 'item_purchase_water_card_package_remark'", TextView.class);
    target.item_purchase_water_card_package_money = Utils.findRequiredViewAsType(source, R.id.item_purchase_water_card_package_money, "field 'item_purchase_water_card_package_money'", TextView.class);
    target.item_purchase_water_card_package_btn = Utils.findRequiredViewAsType(source, R.id.item_purchase_water_card_package_btn, "field 'item_purchase_water_card_package_btn'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PurchaseWaterCardPackageAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the target here is what lets the check above detect a repeated call.
    this.target = null;

    target.item_purchase_water_card_package_title = null;
    target.item_purchase_water_card_package_content = null;
    target.item_purchase_water_card_package_pic_content = null;
    target.item_purchase_water_card_package_remark = null;
    target.item_purchase_water_card_package_money = null;
    target.item_purchase_water_card_package_btn = null;
  }
}
