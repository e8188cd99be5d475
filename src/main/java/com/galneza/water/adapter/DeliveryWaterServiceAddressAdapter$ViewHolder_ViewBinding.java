/*
 * Looks up the six row views of a DeliveryWaterServiceAddressAdapter.ViewHolder by resource id and
 * stores them in the holder's public fields, then unbind sets them back to null. Each instance
 * serves one holder, and unbind may run only once because it clears target first.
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

public class DeliveryWaterServiceAddressAdapter$ViewHolder_ViewBinding implements Unbinder {
    public DeliveryWaterServiceAddressAdapter.ViewHolder target;

    @UiThread
    public DeliveryWaterServiceAddressAdapter$ViewHolder_ViewBinding(DeliveryWaterServiceAddressAdapter.ViewHolder target, View source) {
        this.target = target;

        // Each lookup throws an IllegalStateException naming the quoted field if the id is missing
        // from source or the view is not the requested class, so a layout mismatch fails when the
        // holder is built.
        target.tvMoren = Utils.findRequiredViewAsType(source, R.id.tv_moren, "field 'tvMoren'", TextView.class);
        target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
        target.tvNamePhone = Utils.findRequiredViewAsType(source, R.id.tv_name_phone, "field 'tvNamePhone'", TextView.class);
        target.btnIvDel = Utils.findRequiredViewAsType(source, R.id.btn_iv_del, "field 'btnIvDel'", ImageView.class);
        target.btnEdit = Utils.findRequiredViewAsType(source, R.id.btn_edit, "field 'btnEdit'", TextView.class);
        target.llItem = Utils.findRequiredViewAsType(source, R.id.ll_item, "field 'llItem'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        DeliveryWaterServiceAddressAdapter.ViewHolder target = this.target;
        // A second unbind finds target already null and throws instead of doing nothing.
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
