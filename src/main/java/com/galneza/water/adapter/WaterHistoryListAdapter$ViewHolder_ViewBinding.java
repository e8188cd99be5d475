/*
 * Looks up the six views of a WaterHistoryListAdapter.ViewHolder by id under a source view and
 * stores them in the holder's fields, then nulls them on unbind. Five are TextViews and llItem is
 * a LinearLayout. A missing id, or a view of another type, throws with a message naming the quoted
 * field.
 */
package com.galneza.water.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galneza.water.R;

public class WaterHistoryListAdapter$ViewHolder_ViewBinding implements Unbinder {
  public WaterHistoryListAdapter.ViewHolder target;

  @UiThread
  public WaterHistoryListAdapter$ViewHolder_ViewBinding(WaterHistoryListAdapter.ViewHolder target, View source) {
    this.target = target;

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvDes = Utils.findRequiredViewAsType(source, R.id.tv_des, "field 'tvDes'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvWaterMoney = Utils.findRequiredViewAsType(source, R.id.tv_water_money, "field 'tvWaterMoney'", TextView.class);
    target.tvWaterDes = Utils.findRequiredViewAsType(source, R.id.tv_water_des, "field 'tvWaterDes'", TextView.class);
    target.llItem = Utils.findRequiredViewAsType(source, R.id.ll_item, "field 'llItem'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WaterHistoryListAdapter.ViewHolder target = this.target;
    // A null target means unbind already ran, so a repeat call throws. Clearing target before the
    // fields sets that marker first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvDes = null;
    target.tvTime = null;
    target.tvWaterMoney = null;
    target.tvWaterDes = null;
    target.llItem = null;
  }
}
