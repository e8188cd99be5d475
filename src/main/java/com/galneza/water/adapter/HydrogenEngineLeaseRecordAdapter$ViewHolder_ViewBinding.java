/*
 * Looks up the nine text views of a lease record row by id and stores them in a
 * HydrogenEngineLeaseRecordAdapter.ViewHolder. The views are the dates, status, dealer, device,
 * rent, deposit and more-records link. The holder is kept in target so that unbind can set each
 * field to null once.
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
 * Holds the bound holder; it is null after unbind.
 */
public class HydrogenEngineLeaseRecordAdapter$ViewHolder_ViewBinding implements Unbinder {
  public HydrogenEngineLeaseRecordAdapter.ViewHolder target;

  @UiThread
  public HydrogenEngineLeaseRecordAdapter$ViewHolder_ViewBinding(
      HydrogenEngineLeaseRecordAdapter.ViewHolder target, View source) {
    this.target = target;

    // Each lookup requires the id to exist in source and the view to be a TextView; otherwise it
    // throws with the quoted field name.
    target.item_hydrogen_engine_lase_record_low_date = Utils.findRequiredViewAsType(source, R.id.item_hydrogen_engine_lase_record_low_date, "field 'item_hydrogen_engine_lase_record_low_date'", TextView.class);
    target.item_hydrogen_engine_lase_record_start_date = Utils.findRequiredViewAsType(source, R.id.item_hydrogen_engine_lase_record_start_date, "field 'item_hydrogen_engine_lase_record_start_date'", TextView.class);
    target.item_hydrogen_engine_lase_record_end_date = Utils.findRequiredViewAsType(source, R.id.item_hydrogen_engine_lase_record_end_date, "field 'item_hydrogen_engine_lase_record_end_date'", TextView.class);
    target.item_hydrogen_engine_lase_record_low_status = Utils.findRequiredViewAsType(source, R.id.item_hydrogen_engine_lase_record_low_status, "field 'item_hydrogen_engine_lase_record_low_status'", TextView.class);
    target.item_hydrogen_engine_lase_record_name = Utils.findRequiredViewAsType(source, R.id.item_hydrogen_engine_lase_record_name, "field 'item_hydrogen_engine_lase_record_name'", TextView.class);
    target.item_hydrogen_engine_lase_record_address = Utils.findRequiredViewAsType(source, R.id.item_hydrogen_engine_lase_record_address, "field 'item_hydrogen_engine_lase_record_address'", TextView.class);
    target.item_hydrogen_engine_lase_record_price = Utils.findRequiredViewAsType(source, R.id.item_hydrogen_engine_lase_record_price, "field 'item_hydrogen_engine_lase_record_price'", TextView.class);
    target.item_hydrogen_engine_lase_record_record_more = Utils.findRequiredViewAsType(source, R.id.item_hydrogen_engine_lase_record_record_more, "field 'item_hydrogen_engine_lase_record_record_more'", TextView.class);
    // The deposit view's id and field name lack the record_ part the others have, so both must
    // match the layout and the holder exactly as spelled.
    target.item_hydrogen_engine_lase_deposit_price = Utils.findRequiredViewAsType(source, R.id.item_hydrogen_engine_lase_deposit_price, "field 'item_hydrogen_engine_lase_deposit_price'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HydrogenEngineLeaseRecordAdapter.ViewHolder target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the holder's references to the row views.
    target.item_hydrogen_engine_lase_record_low_date = null;
    target.item_hydrogen_engine_lase_record_start_date = null;
    target.item_hydrogen_engine_lase_record_end_date = null;
    target.item_hydrogen_engine_lase_record_low_status = null;
    target.item_hydrogen_engine_lase_record_name = null;
    target.item_hydrogen_engine_lase_record_address = null;
    target.item_hydrogen_engine_lase_record_price = null;
    target.item_hydrogen_engine_lase_record_record_more = null;
    target.item_hydrogen_engine_lase_deposit_price = null;
  }
}
