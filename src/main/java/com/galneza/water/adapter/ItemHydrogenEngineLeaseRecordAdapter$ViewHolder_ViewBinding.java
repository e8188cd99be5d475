/*
 * Binds the title and status TextViews of an ItemHydrogenEngineLeaseRecordAdapter.ViewHolder to
 * the views with matching ids in a row, and throws if either is missing or is not a TextView.
 * unbind drops the held target first and then nulls both fields, so a repeated unbind throws
 * IllegalStateException rather than running twice.
 */
package com.galneza.water.adapter;

import com.galneza.water.R;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class ItemHydrogenEngineLeaseRecordAdapter$ViewHolder_ViewBinding implements Unbinder {
  public ItemHydrogenEngineLeaseRecordAdapter.ViewHolder target;

  @UiThread
  public ItemHydrogenEngineLeaseRecordAdapter$ViewHolder_ViewBinding(ItemHydrogenEngineLeaseRecordAdapter.ViewHolder target, View source) {
    this.target = target;

    // The quoted field name is used only in the exception message when the lookup fails.
    target.hydrogen_engine_lease_record_item_titlt = Utils.findRequiredViewAsType(source, R.id.hydrogen_engine_lease_record_item_titlt, "field 'hydrogen_engine_lease_record_item_titlt'", TextView.class);
    target.hydrogen_engine_lease_record_item_status = Utils.findRequiredViewAsType(source, R.id.hydrogen_engine_lease_record_item_status, "field 'hydrogen_engine_lease_record_item_status'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ItemHydrogenEngineLeaseRecordAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.hydrogen_engine_lease_record_item_titlt = null;
    target.hydrogen_engine_lease_record_item_status = null;
    }
}
