/*
 * Resolves the package dialog's list and close button from the inflated root into the dialog's
 * fields, and clears them on unbind. The dialog sets a layout manager and adapter on the list
 * right after binding, so this lookup has to succeed before that point.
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

/**
 * Binder for the package dialog's list and close button, throwing on missing views at bind time.
 */
public class DialogWaterDeliveryPackageHint_ViewBinding implements Unbinder {
    /**
     * The dialog being bound. Its value is null once unbind has run.
     */
    public DialogWaterDeliveryPackageHint target;

    /**
     * Throws if either id is missing from source or holds a view of another class.
     */
    @UiThread
    public DialogWaterDeliveryPackageHint_ViewBinding(DialogWaterDeliveryPackageHint target, View source) {
        this.target = target;
        target.water_delivery_package_dialog_rv = Utils.findRequiredViewAsType(source, R.id.water_delivery_package_dialog_rv, "field 'water_delivery_package_dialog_rv'", RecyclerView.class);
        target.water_delivery_package_dialog_close = Utils.findRequiredViewAsType(source, R.id.water_delivery_package_dialog_close, "field 'water_delivery_package_dialog_close'", ImageView.class);
    }

    /**
     * Drops the binder's reference first and then both view fields. A second call throws
     * IllegalStateException.
     */
    @Override
    @CallSuper
    public void unbind() {
        DialogWaterDeliveryPackageHint target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.water_delivery_package_dialog_rv = null;
        target.water_delivery_package_dialog_close = null;
    }
}
