/*
 * Assigns the four views the activity declares with @BindView when constructed, and nulls them on
 * unbind. Because unbind can null refresh, the activity's network callbacks check refresh for
 * null.
 */
package com.galneza.water.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.galneza.water.R;

/**
 * Binds IntegralCenterActivity's balance, the paged ledger list.
 */
public class IntegralCenterActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity until unbind; clearing it marks this binding as used up.
   */
  public IntegralCenterActivity target;

  @UiThread
  public IntegralCenterActivity_ViewBinding(final IntegralCenterActivity target, View source) {
    this.target = target;

    target.tvJifen = Utils.findRequiredViewAsType(source, R.id.tv_jifen, "field 'tvJifen'", TextView.class);
    target.recycleView = Utils.findRequiredViewAsType(source, R.id.recycleView, "field 'recycleView'", RecyclerView.class);
    target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", TwinklingRefreshLayout.class);
    target.ivNoData = Utils.findRequiredViewAsType(source, R.id.iv_no_data, "field 'ivNoData'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    IntegralCenterActivity target = this.target;
    // A second unbind throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvJifen = null;
    target.recycleView = null;
    target.refresh = null;
    target.ivNoData = null;
  }
}
