/*
 * Binds the title and address TextViews of a community row into
 * DeliveryWaterCommunityAdapter.ViewHolder and releases them again. Each lookup uses
 * Utils.findRequiredViewAsType, which raises an error naming the field when the id is missing or
 * is not a TextView. unbind clears target and then nulls both fields.
 */
package com.galneza.water.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galneza.water.R;

public class DeliveryWaterCommunityAdapter$ViewHolder_ViewBinding implements Unbinder {
  public DeliveryWaterCommunityAdapter.ViewHolder target;

  @UiThread
  public DeliveryWaterCommunityAdapter$ViewHolder_ViewBinding(
      DeliveryWaterCommunityAdapter.ViewHolder target, View source) {
    this.target = target;

    target.item_water_delivery_community_title = Utils.findRequiredViewAsType(source, R.id.item_water_delivery_community_title, "field 'item_water_delivery_community_title'", TextView.class);
    target.item_water_delivery_community_address = Utils.findRequiredViewAsType(source, R.id.item_water_delivery_community_address, "field 'item_water_delivery_community_address'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DeliveryWaterCommunityAdapter.ViewHolder target = this.target;
    // Calling unbind twice throws, because the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.item_water_delivery_community_title = null;
    target.item_water_delivery_community_address = null;
  }
}
