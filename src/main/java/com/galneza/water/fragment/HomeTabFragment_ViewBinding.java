/*
 * Connects HomeTabFragment's three annotated view fields to the views with matching ids under the
 * given root and clears them again on unbind. Every lookup is required, so a missing view fails
 * the bind.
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

public class HomeTabFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by the first unbind, which is how a second call is detected.
   */
  private HomeTabFragment target;

  @UiThread
  public HomeTabFragment_ViewBinding(HomeTabFragment target, View source) {
    this.target = target;

    // The quoted field name is used only in the error raised when the id is absent or has another
    // type.
    target.rvOrder = Utils.findRequiredViewAsType(source, R.id.rvOrder, "field 'rvOrder'", RecyclerView.class);
    target.refreshOrder = Utils.findRequiredViewAsType(source, R.id.refreshOrder, "field 'refreshOrder'", TwinklingRefreshLayout.class);
    target.ivNoData = Utils.findRequiredViewAsType(source, R.id.iv_no_data, "field 'ivNoData'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeTabFragment target = this.target;
    // Unbinding twice throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvOrder = null;
    target.refreshOrder = null;
    target.ivNoData = null;
  }
}
