/*
 * Wires the four TextViews of a WaterDeliveryMineAdapter.ViewHolder to the views with matching ids
 * under a source view, and clears them again on unbind. The constructor must run before the
 * holder's fields are read. After unbind the fields are null and this binding cannot be used
 * again.
 */
package com.galneza.water.adapter;

import com.galneza.water.R;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class WaterDeliveryMineAdapter$ViewHolder_ViewBinding implements Unbinder {
  public WaterDeliveryMineAdapter.ViewHolder target;

  @UiThread
  public WaterDeliveryMineAdapter$ViewHolder_ViewBinding(WaterDeliveryMineAdapter.ViewHolder target, View source) {
    this.target = target;

    // Each lookup throws with a message naming the quoted field when the id is missing or the view
    // is not a TextView, so a layout lacking any of these ids fails at bind time rather than
    // later.
    target.item_water_delivery_package_title = Utils.findRequiredViewAsType(source, R.id.item_water_delivery_package_title, "field 'item_water_delivery_package_title'", TextView.class);
    target.item_water_delivery_package_status = Utils.findRequiredViewAsType(source, R.id.item_water_delivery_package_status, "field 'item_water_delivery_package_status'", TextView.class);
    target.item_water_delivery_package_content = Utils.findRequiredViewAsType(source, R.id.item_water_delivery_package_content, "field 'item_water_delivery_package_content'", TextView.class);
    target.item_water_delivery_package_btn = Utils.findRequiredViewAsType(source, R.id.item_water_delivery_package_btn, "field 'item_water_delivery_package_btn'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WaterDeliveryMineAdapter.ViewHolder target = this.target;
    // Because target is cleared first, a second unbind call throws instead of nulling the fields
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.item_water_delivery_package_title = null;
    target.item_water_delivery_package_status = null;
    target.item_water_delivery_package_content = null;
    target.item_water_delivery_package_btn = null;
  }
}
