/*
 * Connects the eleven child views of a delivery record row to the public fields of
 * DeliveryRecordsAdapter.ViewHolder and disconnects them again. The constructor takes the row view
 * as source. Each lookup goes through Utils.findRequiredViewAsType with the field name as its
 * description, so a layout that lacks one of these ids, or holds a view of another class, stops
 * binding at that field with an exception. unbind clears target first, then sets each field to
 * null.
 */
package com.galneza.water.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galneza.water.R;

public class DeliveryRecordsAdapter$ViewHolder_ViewBinding implements Unbinder {
  public DeliveryRecordsAdapter.ViewHolder target;

  @UiThread
  public DeliveryRecordsAdapter$ViewHolder_ViewBinding(DeliveryRecordsAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // This is the ConstraintLayout the adapter uses for whole-row clicks.
    target.item_delivery_records_cl = Utils.findRequiredViewAsType(source, R.id.item_delivery_records_cl, "field 'item_delivery_records_cl'", ConstraintLayout.class);
    target.item_delivery_records_money = Utils.findRequiredViewAsType(source, R.id.item_delivery_records_money, "field 'item_delivery_records_money'", TextView.class);
    target.item_delivery_records_person = Utils.findRequiredViewAsType(source, R.id.item_delivery_records_person, "field 'item_delivery_records_person'", TextView.class);
    target.item_delivery_records_num = Utils.findRequiredViewAsType(source, R.id.item_delivery_records_num, "field 'item_delivery_records_num'", TextView.class);
    target.item_delivery_records_status = Utils.findRequiredViewAsType(source, R.id.item_delivery_records_status, "field 'item_delivery_records_status'", TextView.class);
    target.item_delivery_records_title = Utils.findRequiredViewAsType(source, R.id.item_delivery_records_title, "field 'item_delivery_records_title'", TextView.class);
    target.item_delivery_records_date = Utils.findRequiredViewAsType(source, R.id.item_delivery_records_date, "field 'item_delivery_records_date'", TextView.class);
    target.item_delivery_records_code_tip = Utils.findRequiredViewAsType(source, R.id.item_delivery_records_code_tip, "field 'item_delivery_records_code_tip'", TextView.class);
    target.item_delivery_records_code = Utils.findRequiredViewAsType(source, R.id.item_delivery_records_code, "field 'item_delivery_records_code'", TextView.class);
    target.item_delivery_records_evaluate = Utils.findRequiredViewAsType(source, R.id.item_delivery_records_evaluate, "field 'item_delivery_records_evaluate'", TextView.class);
    // The phone icon is the only ImageView; apart from the container, the others are TextViews,
    // and a type mismatch in the layout fails the lookup.
    target.item_delivery_records_call_phone = Utils.findRequiredViewAsType(source, R.id.item_delivery_records_call_phone, "field 'item_delivery_records_call_phone'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DeliveryRecordsAdapter.ViewHolder target = this.target;
    // Throws on a second call, since the first call has already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every field stops the holder from keeping the views reachable. Code that reads these
    // fields after unbind sees null.
    target.item_delivery_records_cl = null;
    target.item_delivery_records_money = null;
    target.item_delivery_records_person = null;
    target.item_delivery_records_num = null;
    target.item_delivery_records_status = null;
    target.item_delivery_records_title = null;
    target.item_delivery_records_date = null;
    target.item_delivery_records_code_tip = null;
    target.item_delivery_records_code = null;
    target.item_delivery_records_evaluate = null;
    target.item_delivery_records_call_phone = null;
  }
}
