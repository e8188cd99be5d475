/*
 * Binds and clears the voucher popup's list and close icon for ButterKnife. The constructor
 * resolves both ids in the inflated root with a type check, and unbind nulls them again.
 */
package com.galneza.water.dialog;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galneza.water.R;

public class DialogDeliveryVoucherHint_ViewBinding implements Unbinder {
  /**
   * Non-null while bound; unbind treats null as already cleared and throws IllegalStateException.
   */
  public DialogDeliveryVoucherHint target;

  @UiThread
  public DialogDeliveryVoucherHint_ViewBinding(DialogDeliveryVoucherHint target, View source) {
    this.target = target;

    target.water_delivery_package_dialog_rv = Utils.findRequiredViewAsType(source, R.id.water_delivery_package_dialog_rv, "field 'water_delivery_package_dialog_rv'", RecyclerView.class);
    target.water_delivery_package_dialog_close = Utils.findRequiredViewAsType(source, R.id.water_delivery_package_dialog_close, "field 'water_delivery_package_dialog_close'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DialogDeliveryVoucherHint target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so the guard above trips on any repeat call.
    this.target = null;

    target.water_delivery_package_dialog_rv = null;
    target.water_delivery_package_dialog_close = null;
  }
}
