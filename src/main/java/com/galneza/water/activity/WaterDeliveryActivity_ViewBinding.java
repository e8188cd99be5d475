/*
 * Connects WaterDeliveryActivity's annotated fields and click handler to the views under a given
 * root. The constructor looks up five required views and stores them on the target. It then
 * attaches debouncing listeners to the three tab rows and the back row, all forwarding to
 * onViewClicked. The four clickable views are kept in fields so unbind can detach their listeners.
 * unbind works once: it clears the target's view fields and the stored views, and a second call
 * throws IllegalStateException.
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

public class WaterDeliveryActivity_ViewBinding implements Unbinder {
  public WaterDeliveryActivity target;

  /**
   * Holds the home tab row for unbind; the three fields below hold the lecture row, the mine row
   * and the back row.
   */
  public View view2131233440;

  public View view2131233487;

  public View view2131233448;

  public View view2131230909;

  @UiThread
  public WaterDeliveryActivity_ViewBinding(final WaterDeliveryActivity target, View source) {
    this.target = target;

    View view;
    // A missing view, or one of another type, makes the lookup fail; the quoted text names the
    // field in that error.
    target.water_delivery_home_tv = Utils.findRequiredViewAsType(source, R.id.water_delivery_home_tv, "field 'water_delivery_home_tv'", TextView.class);
    target.water_delivery_speak_tv = Utils.findRequiredViewAsType(source, R.id.water_delivery_speak_tv, "field 'water_delivery_speak_tv'", TextView.class);
    target.water_delivery_mine_tv = Utils.findRequiredViewAsType(source, R.id.water_delivery_mine_tv, "field 'water_delivery_mine_tv'", TextView.class);
    target.water_delivery_title = Utils.findRequiredViewAsType(source, R.id.water_delivery_title, "field 'water_delivery_title'", TextView.class);
    target.water_delivery_back = Utils.findRequiredViewAsType(source, R.id.water_delivery_back, "field 'water_delivery_back'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.water_delivery_home_ll, "method 'onViewClicked'");
    view2131233440 = view;
    // The debouncing listener ignores a click that follows another too closely, so a quick double
    // tap runs onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.water_delivery_speak_ll, "method 'onViewClicked'");
    view2131233487 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.water_delivery_mine_ll, "method 'onViewClicked'");
    view2131233448 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.back_rl, "method 'onViewClicked'");
    view2131230909 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    WaterDeliveryActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Dropping the target first makes any later unbind call fail at the check above.
    this.target = null;

    target.water_delivery_home_tv = null;
    target.water_delivery_speak_tv = null;
    target.water_delivery_mine_tv = null;
    target.water_delivery_title = null;
    target.water_delivery_back = null;

    // Removing each listener releases the anonymous listener, which holds a reference to the
    // activity.
    view2131233440.setOnClickListener(null);
    view2131233440 = null;
    view2131233487.setOnClickListener(null);
    view2131233487 = null;
    view2131233448.setOnClickListener(null);
    view2131233448 = null;
    view2131230909.setOnClickListener(null);
    view2131230909 = null;
  }
}
