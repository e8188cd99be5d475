/*
 * Connects the pay-order activity to its layout: the constructor looks up seven views and stores
 * them in the activity's fields. It also attaches debounced click listeners to five views, each
 * forwarding to onViewClicked, whose switch tells the views apart by id. The five clickable views
 * are kept in fields so unbind can detach their listeners. unbind then clears the activity's view
 * fields and drops the target, and a second call throws.
 */
package com.galneza.water.activity;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galneza.water.R;

public class WaterDeliveryMinePayOrderActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and nulled by unbind; its null state is the guard against unbinding
   * twice.
   */
  public WaterDeliveryMinePayOrderActivity target;

  /**
   * These five fields hold the clickable views only so unbind can remove their listeners later.
   */
  public View view2131233460;

  public View view2131233464;

  public View view2131233463;

  public View view2131233462;

  public View view2131233467;

  @UiThread
  public WaterDeliveryMinePayOrderActivity_ViewBinding(final WaterDeliveryMinePayOrderActivity target,
      View source) {
    this.target = target;

    View view;
    // Each lookup fails with the quoted description if the view is missing from the layout or has
    // a different type, so a layout change surfaces at bind time.
    target.water_delivery_mine_pay_order_order_top = Utils.findRequiredViewAsType(source, R.id.water_delivery_mine_pay_order_order_top, "field 'water_delivery_mine_pay_order_order_top'", RelativeLayout.class);
    target.water_delivery_mine_pay_order_address = Utils.findRequiredViewAsType(source, R.id.water_delivery_mine_pay_order_address, "field 'water_delivery_mine_pay_order_address'", TextView.class);
    target.water_delivery_mine_pay_order_phone = Utils.findRequiredViewAsType(source, R.id.water_delivery_mine_pay_order_phone, "field 'water_delivery_mine_pay_order_phone'", TextView.class);
    target.water_delivery_mine_pay_order_num = Utils.findRequiredViewAsType(source, R.id.water_delivery_mine_pay_order_num, "field 'water_delivery_mine_pay_order_num'", TextView.class);
    target.water_delivery_mine_pay_order_remark = Utils.findRequiredViewAsType(source, R.id.water_delivery_mine_pay_order_remark, "field 'water_delivery_mine_pay_order_remark'", TextView.class);
    target.water_delivery_mine_pay_order_sum = Utils.findRequiredViewAsType(source, R.id.water_delivery_mine_pay_order_sum, "field 'water_delivery_mine_pay_order_sum'", TextView.class);
    target.water_delivery_mine_pay_order_text_num = Utils.findRequiredViewAsType(source, R.id.water_delivery_mine_pay_order_text_num, "field 'water_delivery_mine_pay_order_text_num'", TextView.class);
    view = Utils.findRequiredView(source, R.id.water_delivery_mine_pay_order_back, "method 'onViewClicked'");
    view2131233460 = view;
    // The debouncing listener drops rapid repeat taps, which keeps, for example, a double tap on
    // submit from firing onViewClicked twice in a burst.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.water_delivery_mine_pay_order_order_address, "method 'onViewClicked'");
    view2131233464 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.water_delivery_mine_pay_order_num_cut, "method 'onViewClicked'");
    view2131233463 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.water_delivery_mine_pay_order_num_add, "method 'onViewClicked'");
    view2131233462 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.water_delivery_mine_pay_order_submit, "method 'onViewClicked'");
    view2131233467 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    WaterDeliveryMinePayOrderActivity target = this.target;
    // A second unbind is rejected rather than silently ignored.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the activity's view references lets the view tree be released even if the activity
    // object outlives it.
    target.water_delivery_mine_pay_order_order_top = null;
    target.water_delivery_mine_pay_order_address = null;
    target.water_delivery_mine_pay_order_phone = null;
    target.water_delivery_mine_pay_order_num = null;
    target.water_delivery_mine_pay_order_remark = null;
    target.water_delivery_mine_pay_order_sum = null;
    target.water_delivery_mine_pay_order_text_num = null;

    // Each anonymous listener captures the activity, so it is removed before the view reference is
    // dropped.
    view2131233460.setOnClickListener(null);
    view2131233460 = null;
    view2131233464.setOnClickListener(null);
    view2131233464 = null;
    view2131233463.setOnClickListener(null);
    view2131233463 = null;
    view2131233462.setOnClickListener(null);
    view2131233462 = null;
    view2131233467.setOnClickListener(null);
    view2131233467 = null;
  }
}
