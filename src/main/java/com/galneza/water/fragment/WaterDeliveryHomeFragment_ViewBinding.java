/*
 * Binds the fragment's three view fields from an inflated layout and clears them again. The
 * constructor looks up each id and fails if a view is missing or of the wrong type. unbind nulls
 * the fields and drops the fragment reference.
 */
package com.galneza.water.fragment;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.galneza.water.R;

public class WaterDeliveryHomeFragment_ViewBinding implements Unbinder {
  public WaterDeliveryHomeFragment target;

  @UiThread
  public WaterDeliveryHomeFragment_ViewBinding(WaterDeliveryHomeFragment target, View source) {
    this.target = target;

    target.water_delivery_home_ban = Utils.findRequiredViewAsType(source, R.id.water_delivery_home_ban, "field 'water_delivery_home_ban'", ConvenientBanner.class);
    target.water_delivery_home_content = Utils.findRequiredViewAsType(source, R.id.water_delivery_home_content, "field 'water_delivery_home_content'", FrameLayout.class);
    target.water_delivery_home_buy = Utils.findRequiredViewAsType(source, R.id.water_delivery_home_buy, "field 'water_delivery_home_buy'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WaterDeliveryHomeFragment target = this.target;
    // A second unbind finds target already null and throws, so each binding can be unbound only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so the binding stops holding the fragment.
    this.target = null;

    target.water_delivery_home_ban = null;
    target.water_delivery_home_content = null;
    target.water_delivery_home_buy = null;
  }
}
