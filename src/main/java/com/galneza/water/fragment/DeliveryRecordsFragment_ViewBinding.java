/*
 * Connects DeliveryRecordsFragment's three view fields to the inflated layout and clears them
 * again. The constructor looks up each view by id in source and assigns it to the target. unbind
 * nulls those fields and drops the target reference.
 */
package com.galneza.water.fragment;

import com.galneza.water.R;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;

/**
 * 配送记录
 */
public class DeliveryRecordsFragment_ViewBinding implements Unbinder {
  public DeliveryRecordsFragment target;

  @UiThread
  public DeliveryRecordsFragment_ViewBinding(DeliveryRecordsFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has a different type; the
    // string names the field in that error.
    target.fragment_delivery_records_rv = Utils.findRequiredViewAsType(source, R.id.fragment_delivery_records_rv, "field 'fragment_delivery_records_rv'", RecyclerView.class);
    target.refreshMain = Utils.findRequiredViewAsType(source, R.id.fragment_delivery_records_trl, "field 'refreshMain'", TwinklingRefreshLayout.class);
    target.ivNoData = Utils.findRequiredViewAsType(source, R.id.fragment_delivery_records_no_data, "field 'ivNoData'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DeliveryRecordsFragment target = this.target;
    // target is nulled on the first unbind, so a second call throws here instead of clearing the
    // fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.fragment_delivery_records_rv = null;
    target.refreshMain = null;
    target.ivNoData = null;
  }
}
