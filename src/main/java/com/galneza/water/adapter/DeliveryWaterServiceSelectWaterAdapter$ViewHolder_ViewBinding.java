/*
 * Finds the five views of a DeliveryWaterServiceSelectWaterAdapter.ViewHolder row by id, writes
 * them into the holder's fields, and later clears them in unbind. The constructor and unbind run
 * once each per instance. Because unbind nulls target before clearing the fields, calling it a
 * second time throws IllegalStateException rather than silently succeeding.
 */
package com.galneza.water.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galneza.water.R;

public class DeliveryWaterServiceSelectWaterAdapter$ViewHolder_ViewBinding implements Unbinder {
    public DeliveryWaterServiceSelectWaterAdapter.ViewHolder target;

    @UiThread
    public DeliveryWaterServiceSelectWaterAdapter$ViewHolder_ViewBinding(DeliveryWaterServiceSelectWaterAdapter.ViewHolder target, View source) {
        this.target = target;

        // Each lookup throws if the id is absent from source or the found view has another class,
        // and the quoted field name goes into the error message; the container id must therefore
        // be a RelativeLayout in the layout.
        target.item_water_delivery_water_service_ll = Utils.findRequiredViewAsType(source, R.id.item_water_delivery_water_service_ll, "field 'item_water_delivery_water_service_ll'", RelativeLayout.class);
        target.item_water_delivery_water_service_title = Utils.findRequiredViewAsType(source, R.id.item_water_delivery_water_service_title, "field 'item_water_delivery_water_service_title'", TextView.class);
        target.item_water_delivery_water_service_note = Utils.findRequiredViewAsType(source, R.id.item_water_delivery_water_service_note, "field 'item_water_delivery_water_service_note'", TextView.class);
        target.item_water_delivery_water_service_img = Utils.findRequiredViewAsType(source, R.id.item_water_delivery_water_service_img, "field 'item_water_delivery_water_service_img'", ImageView.class);
        target.item_water_delivery_water_service_select_img = Utils.findRequiredViewAsType(source, R.id.item_water_delivery_water_service_select_img, "field 'item_water_delivery_water_service_select_img'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        DeliveryWaterServiceSelectWaterAdapter.ViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clearing these fields drops the holder's references to the row's views once it is
        // unbound.
        target.item_water_delivery_water_service_ll = null;
        target.item_water_delivery_water_service_title = null;
        target.item_water_delivery_water_service_note = null;
        target.item_water_delivery_water_service_img = null;
        target.item_water_delivery_water_service_select_img = null;
    }
}
