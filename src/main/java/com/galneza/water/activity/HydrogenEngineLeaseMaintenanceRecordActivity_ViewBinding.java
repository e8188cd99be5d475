/*
 * Assigns the activity's two view fields from the inflated layout and clears them on unbind. Both
 * lookups are required, so a layout missing either id fails while the binding is being built.
 */
package com.galneza.water.activity;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galneza.water.R;

/**
 * Binds HydrogenEngineLeaseMaintenanceRecordActivity's upkeep list and its empty view.
 */
public class HydrogenEngineLeaseMaintenanceRecordActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind is detected.
   */
  public HydrogenEngineLeaseMaintenanceRecordActivity target;

  @UiThread
  public HydrogenEngineLeaseMaintenanceRecordActivity_ViewBinding(final HydrogenEngineLeaseMaintenanceRecordActivity target, View source) {
    this.target = target;

    target.hydrogen_engine_lease_maintenance_rv = Utils.findRequiredViewAsType(source, R.id.hydrogen_engine_lease_maintenance_rv, "field 'hydrogen_engine_lease_maintenance_rv'", RecyclerView.class);
    target.ivNoData = Utils.findRequiredViewAsType(source, R.id.iv_no_data, "field 'ivNoData'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HydrogenEngineLeaseMaintenanceRecordActivity target = this.target;
    // A second unbind throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.hydrogen_engine_lease_maintenance_rv = null;
    target.ivNoData = null;
  }
}
