/*
 * Looks up the fragment's list, refresh layout and empty-state container inside the given source
 * view and stores them in the fragment's fields, then clears those fields again in unbind. The
 * constructor needs the inflated layout and runs on the UI thread. The saved target is what unbind
 * clears, and a null target means the binding is spent, so a second unbind throws.
 */
package com.galneza.water.fragment;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.galneza.water.R;

/**
 * Binds three required views of the home fragment and clears them again in unbind; one instance
 * serves one bind and one unbind.
 */
public class WaterPurifierLeaseHomeFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; the null that unbind writes here marks the binding as
   * cleared.
   */
  public WaterPurifierLeaseHomeFragment target;

  @UiThread
  public WaterPurifierLeaseHomeFragment_ViewBinding(WaterPurifierLeaseHomeFragment target,
      View source) {
    this.target = target;

    // Each lookup throws if the id is missing from the layout or the view has another type, so
    // layout and field types must agree.
    target.hydrogen_engine_lease_home_recycleView = Utils.findRequiredViewAsType(source, R.id.hydrogen_engine_lease_home_recycleView, "field 'hydrogen_engine_lease_home_recycleView'", RecyclerView.class);
    target.hydrogen_engine_lease_home_refresh = Utils.findRequiredViewAsType(source, R.id.hydrogen_engine_lease_home_refresh, "field 'hydrogen_engine_lease_home_refresh'", TwinklingRefreshLayout.class);
    target.hydrogen_engine_lease_home_no_data = Utils.findRequiredViewAsType(source, R.id.hydrogen_engine_lease_home_no_data, "field 'hydrogen_engine_lease_home_no_data'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WaterPurifierLeaseHomeFragment target = this.target;
    // A second unbind fails here instead of silently passing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared first so that a repeated unbind reaches the check above.
    this.target = null;

    // Clearing the fragment's fields drops its references to the views, so after unbind the
    // fragment sees null in all three fields.
    target.hydrogen_engine_lease_home_recycleView = null;
    target.hydrogen_engine_lease_home_refresh = null;
    target.hydrogen_engine_lease_home_no_data = null;
  }
}
