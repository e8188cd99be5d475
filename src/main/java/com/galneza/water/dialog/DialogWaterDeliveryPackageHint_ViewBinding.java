package com.galneza.water.dialog;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

/**
 * Cannot complete: both the constructor and unbind end in throw null.
 */
public class DialogWaterDeliveryPackageHint_ViewBinding implements Unbinder {
    public DialogWaterDeliveryPackageHint target;

    @UiThread
    public DialogWaterDeliveryPackageHint_ViewBinding(DialogWaterDeliveryPackageHint target, View source) {
        // Looks up the recycler view, so a layout without it fails here first.
        RecyclerView recyclerView = Utils.findRequiredViewAsType(source, 2131233486, "field 'water_delivery_package_dialog_rv'", RecyclerView.class);
        throw null;
    }

    @Override
    @CallSuper
    public void unbind() {
        // After the null check, execution always ends by throwing.
        if (this.target == null) throw new IllegalStateException("Bindings already cleared.");
        throw null;
    }
}
