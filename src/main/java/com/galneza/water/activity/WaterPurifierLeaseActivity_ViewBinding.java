/*
 * Connects WaterPurifierLeaseActivity's four annotated view fields to their views in the given
 * source view. Clicks on the home tab, the record tab and the title back button go to the
 * activity's onViewClicked through debouncing listeners. The three clicked views are kept so that
 * unbind can detach their listeners, and a second unbind call throws.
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

public class WaterPurifierLeaseActivity_ViewBinding implements Unbinder {
  public WaterPurifierLeaseActivity target;

  public View homeView;

  public View recordView;

  public View backView;

  /**
   * Each lookup fails at once if its id is absent or the view is of the wrong type, so the layout
   * must contain all seven ids used here.
   */
  @UiThread
  public WaterPurifierLeaseActivity_ViewBinding(final WaterPurifierLeaseActivity target,
      View source) {
    this.target = target;

    View view;
    target.water_purifier_lease_home_tv = Utils.findRequiredViewAsType(source, R.id.water_purifier_lease_home_tv, "field 'water_purifier_lease_home_tv'", TextView.class);
    target.water_purifier_lease_tv = Utils.findRequiredViewAsType(source, R.id.water_purifier_lease_tv, "field 'water_purifier_lease_tv'", TextView.class);
    target.hydrogen_engine_lease_title = Utils.findRequiredViewAsType(source, R.id.hydrogen_engine_lease_title, "field 'hydrogen_engine_lease_title'", TextView.class);
    target.hydrogen_engine_lease_back = Utils.findRequiredViewAsType(source, R.id.hydrogen_engine_lease_back, "field 'hydrogen_engine_lease_back'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.water_purifier_lease_home, "method 'onViewClicked'");
    homeView = view;
    // The debouncing listener ignores clicks that follow too closely on one another, so a rapid
    // double tap does not start two tab switches.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.water_purifier_lease_record, "method 'onViewClicked'");
    recordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.title_back, "method 'onViewClicked'");
    backView = view;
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
    WaterPurifierLeaseActivity target = this.target;
    // Clearing target first makes a repeated unbind fail fast instead of nulling the fields a
    // second time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.water_purifier_lease_home_tv = null;
    target.water_purifier_lease_tv = null;
    target.hydrogen_engine_lease_title = null;
    target.hydrogen_engine_lease_back = null;

    // Removing the listeners drops the anonymous listeners' references to the activity.
    homeView.setOnClickListener(null);
    homeView = null;
    recordView.setOnClickListener(null);
    recordView = null;
    backView.setOnClickListener(null);
    backView = null;
  }
}
