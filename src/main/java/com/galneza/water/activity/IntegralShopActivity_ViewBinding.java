/*
 * Finds the activity's three views by id in the source view, checks their types, and assigns them
 * to the activity's fields. unbind clears those fields and drops the target reference. After that,
 * a second unbind call throws.
 */
package com.galneza.water.activity;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.galneza.water.R;

public class IntegralShopActivity_ViewBinding implements Unbinder {
  public IntegralShopActivity target;

  @UiThread
  public IntegralShopActivity_ViewBinding(IntegralShopActivity target, View source) {
    this.target = target;

    // The quoted field description goes into the error raised when the id is missing or the view
    // has another type.
    target.rvOrder = Utils.findRequiredViewAsType(source, R.id.rv_order, "field 'rvOrder'", RecyclerView.class);
    target.refreshOrder = Utils.findRequiredViewAsType(source, R.id.refresh_order, "field 'refreshOrder'", TwinklingRefreshLayout.class);
    target.ivNoData = Utils.findRequiredViewAsType(source, R.id.iv_no_data, "field 'ivNoData'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    IntegralShopActivity target = this.target;
    // target is null only after an earlier unbind, so repeated unbinding fails loudly.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvOrder = null;
    target.refreshOrder = null;
    target.ivNoData = null;
  }
}
