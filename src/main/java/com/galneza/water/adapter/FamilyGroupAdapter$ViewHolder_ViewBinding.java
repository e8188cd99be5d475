/*
 * Resolves the seven views of a FamilyGroupAdapter.ViewHolder row by id, fills the holder's
 * fields, and clears them on unbind. The constructor must run before unbind, and unbind is allowed
 * once per instance: it nulls target first, so a repeat call throws IllegalStateException.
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

public class FamilyGroupAdapter$ViewHolder_ViewBinding implements Unbinder {
    public FamilyGroupAdapter.ViewHolder target;

    @UiThread
    public FamilyGroupAdapter$ViewHolder_ViewBinding(FamilyGroupAdapter.ViewHolder target, View source) {
        this.target = target;

        // Each call throws IllegalStateException naming the quoted field if the id is missing from
        // source or the view is of another class, which ties these fields to the item_family_group
        // layout.
        target.ivHead = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'ivHead'", ImageView.class);
        target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
        target.tvJibie = Utils.findRequiredViewAsType(source, R.id.tv_jibie, "field 'tvJibie'", TextView.class);
        target.tvJifen = Utils.findRequiredViewAsType(source, R.id.tv_jifen, "field 'tvJifen'", TextView.class);
        target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
        target.btnIvDel = Utils.findRequiredViewAsType(source, R.id.btn_iv_del, "field 'btnIvDel'", ImageView.class);
        target.llItem = Utils.findRequiredViewAsType(source, R.id.ll_item, "field 'llItem'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        FamilyGroupAdapter.ViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling each field releases the holder's view references after unbinding.
        target.ivHead = null;
        target.tvName = null;
        target.tvJibie = null;
        target.tvJifen = null;
        target.tvTime = null;
        target.btnIvDel = null;
        target.llItem = null;
    }
}
