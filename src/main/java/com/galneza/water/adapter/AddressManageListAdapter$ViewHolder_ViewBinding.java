/*
 * Wires the views of one address list row into the fields of an
 * AddressManageListAdapter.ViewHolder and later clears them. The constructor looks up each child
 * of the source view by its resource id with Utils.findRequiredViewAsType, which fails when a view
 * is missing or has the wrong type. unbind sets the same fields to null so the holder stops
 * holding the views.
 */
package com.galneza.water.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galneza.water.R;

public class AddressManageListAdapter$ViewHolder_ViewBinding implements Unbinder {
  public AddressManageListAdapter.ViewHolder target;

  @UiThread
  public AddressManageListAdapter$ViewHolder_ViewBinding(AddressManageListAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.tvMoren = Utils.findRequiredViewAsType(source, R.id.tv_moren, "field 'tvMoren'", TextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    target.tvNamePhone = Utils.findRequiredViewAsType(source, R.id.tv_name_phone, "field 'tvNamePhone'", TextView.class);
    target.btnIvDel = Utils.findRequiredViewAsType(source, R.id.btn_Iv_del, "field 'btnIvDel'", ImageView.class);
    target.btnEdit = Utils.findRequiredViewAsType(source, R.id.btn_edit, "field 'btnEdit'", TextView.class);
    target.llItem = Utils.findRequiredViewAsType(source, R.id.ll_item, "field 'llItem'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AddressManageListAdapter.ViewHolder target = this.target;
    // A second unbind call finds target already null and throws IllegalStateException instead of
    // quietly doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvMoren = null;
    target.tvAddress = null;
    target.tvNamePhone = null;
    target.btnIvDel = null;
    target.btnEdit = null;
    target.llItem = null;
  }
}
