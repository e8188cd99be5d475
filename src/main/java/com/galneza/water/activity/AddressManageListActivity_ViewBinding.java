package com.galneza.water.activity;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.galneza.water.R;

/**
 * Binds AddressManageListActivity's paged address list and routes its add button to
 * onViewClicked.
 */
public class AddressManageListActivity_ViewBinding implements Unbinder {
  public AddressManageListActivity target;

  public View addView;

  @UiThread
  public AddressManageListActivity_ViewBinding(final AddressManageListActivity target, View source) {
    this.target = target;

    View view;
    target.address_manage_refresh = Utils.findRequiredViewAsType(source, R.id.address_manage_refresh, "field 'address_manage_refresh'", TwinklingRefreshLayout.class);
    target.address_manage_rv = Utils.findRequiredViewAsType(source, R.id.address_manage_rv, "field 'address_manage_rv'", RecyclerView.class);
    target.ivNoData = Utils.findRequiredViewAsType(source, R.id.iv_no_data, "field 'ivNoData'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.address_manage_add, "method 'onViewClicked'");
    addView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AddressManageListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.address_manage_refresh = null;
    target.address_manage_rv = null;
    target.ivNoData = null;

    addView.setOnClickListener(null);
    addView = null;
  }
}
