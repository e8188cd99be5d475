/*
 * Binds WaterDeliverySpeakFragment's two LinearLayouts. The constructor looks up both ids in the
 * given view and writes them into the fragment's fields. unbind sets those fields to null and
 * forgets the target, so it can run only once per binding.
 */
package com.galneza.water.fragment;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galneza.water.R;

/**
 * Binds the lecture list container and the empty view of WaterDeliverySpeakFragment.
 */
public class WaterDeliverySpeakFragment_ViewBinding implements Unbinder {
  public WaterDeliverySpeakFragment target;

  @UiThread
  public WaterDeliverySpeakFragment_ViewBinding(WaterDeliverySpeakFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws, naming the field, when the id is missing or the view is not a
    // LinearLayout.
    target.water_delivery_speak_list = Utils.findRequiredViewAsType(source, R.id.water_delivery_speak_list, "field 'water_delivery_speak_list'", LinearLayout.class);
    target.water_delivery_speak_no_data = Utils.findRequiredViewAsType(source, R.id.water_delivery_speak_no_data, "field 'water_delivery_speak_no_data'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WaterDeliverySpeakFragment target = this.target;
    // A second unbind throws, so each binding must be released exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Once these fields are null, the fragment's late callbacks can see that the view is gone.
    target.water_delivery_speak_list = null;
    target.water_delivery_speak_no_data = null;
  }
}
