/*
 * Links a WaterCardShiXiaoHistoryListAdapter.ViewHolder to its row view: the constructor finds the
 * number, time and money views by id, and unbind detaches the holder and nulls them.
 */
package com.galneza.water.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galneza.water.R;

/**
 * Fills the WaterCardShiXiaoHistoryListAdapter holder's three text fields from its row view.
 */
public class WaterCardShiXiaoHistoryListAdapter$ViewHolder_ViewBinding implements Unbinder {
  public WaterCardShiXiaoHistoryListAdapter.ViewHolder target;

  @UiThread
  public WaterCardShiXiaoHistoryListAdapter$ViewHolder_ViewBinding(WaterCardShiXiaoHistoryListAdapter.ViewHolder target, View source) {
    this.target = target;

    // Required lookups throw if an id is missing from the row or its view is not a TextView; the
    // quoted text names the field.
    target.tvNumber = Utils.findRequiredViewAsType(source, R.id.tv_shixiao_card_number, "field 'tvNumber'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_shixiao_card_time, "field 'tvTime'", TextView.class);
    target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_shixiao_card_money, "field 'tvMoney'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WaterCardShiXiaoHistoryListAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first means a repeated unbind throws at the check above.
    this.target = null;

    target.tvNumber = null;
    target.tvTime = null;
    target.tvMoney = null;
  }
}
