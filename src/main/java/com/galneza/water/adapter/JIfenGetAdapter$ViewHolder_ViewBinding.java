/*
 * Binds the title, description and state TextViews and the item LinearLayout of a
 * JIfenGetAdapter.ViewHolder by id, and throws if any is missing or of another type. unbind drops
 * the held target first and then nulls each field, so the holder releases its views and a repeated
 * unbind throws IllegalStateException.
 */
package com.galneza.water.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galneza.water.R;

public class JIfenGetAdapter$ViewHolder_ViewBinding implements Unbinder {
    public JIfenGetAdapter.ViewHolder target;

    @UiThread
    public JIfenGetAdapter$ViewHolder_ViewBinding(JIfenGetAdapter.ViewHolder target, View source) {
        this.target = target;

        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.tvDes = Utils.findRequiredViewAsType(source, R.id.tv_des, "field 'tvDes'", TextView.class);
        target.tvState = Utils.findRequiredViewAsType(source, R.id.tv_state, "field 'tvState'", TextView.class);
        // ll_item must be a LinearLayout or a subclass of it for this typed lookup to succeed.
        target.llItem = Utils.findRequiredViewAsType(source, R.id.ll_item, "field 'llItem'", LinearLayout.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        JIfenGetAdapter.ViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvTitle = null;
        target.tvDes = null;
        target.tvState = null;
        target.llItem = null;
    }
}
