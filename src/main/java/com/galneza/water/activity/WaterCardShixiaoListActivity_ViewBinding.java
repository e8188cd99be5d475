/*
 * Binds WaterCardShixiaoListActivity's list, refresh layout and empty view from the source view
 * into its fields, and unbind sets them back to null. Each lookup throws if the id is missing or
 * the view has another type. unbind may run only once: a second call finds target null and throws.
 */
package com.galneza.water.activity;

import com.galneza.water.R;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;

public class WaterCardShixiaoListActivity_ViewBinding implements Unbinder {
  public WaterCardShixiaoListActivity target;

  @UiThread
  public WaterCardShixiaoListActivity_ViewBinding(WaterCardShixiaoListActivity target,
      View source) {
    this.target = target;

    target.recycleView = Utils.findRequiredViewAsType(source, R.id.recycleView, "field 'recycleView'",
        RecyclerView.class);
    target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'",
        TwinklingRefreshLayout.class);
    target.ivNoData = Utils.findRequiredViewAsType(source, R.id.iv_no_data, "field 'ivNoData'",
        LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WaterCardShixiaoListActivity target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // target is cleared before the fields, so a repeat call throws instead of clearing them again.
    this.target = null;

    target.recycleView = null;
    target.refresh = null;
    target.ivNoData = null;
  }
}
