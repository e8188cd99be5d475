/*
 * Assigns the two views found in the given source view to the activity's public fields, and clears
 * them again on unbind. One binding instance serves one activity and may be unbound only once.
 */
package com.galneza.water.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.galneza.water.R;

/**
 * Binds DeliveryRecordsActivity's status tabs and their pager.
 */
public class DeliveryRecordsActivity_ViewBinding implements Unbinder {
  public DeliveryRecordsActivity target;

  @UiThread
  public DeliveryRecordsActivity_ViewBinding(final DeliveryRecordsActivity target, View source) {
    // The target is kept so that unbind knows which activity's fields to clear.
    this.target = target;

    // A missing view or one of the wrong type throws here, and the quoted field name appears in
    // that error.
    target.delivery_records_tab = Utils.findRequiredViewAsType(source, R.id.delivery_records_tab, "field 'delivery_records_tab'", TabLayout.class);
    target.delivery_records_vp = Utils.findRequiredViewAsType(source, R.id.delivery_records_vp, "field 'delivery_records_vp'", ViewPager2.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DeliveryRecordsActivity target = this.target;
    // A second unbind finds target already null and throws, so each binding can be cleared only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The fields are nulled so the activity no longer holds views after unbind.
    target.delivery_records_tab = null;
    target.delivery_records_vp = null;
  }
}
