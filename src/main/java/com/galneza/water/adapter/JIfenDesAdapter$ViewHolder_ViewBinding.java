/*
 * Binds five views of a JIfenDesAdapter.ViewHolder by id: the title, time, source and score text
 * views and the item LinearLayout. It throws if any of them is missing or of another type. unbind
 * nulls the held target first and then each field, so the holder drops its views and a second
 * unbind throws IllegalStateException.
 */
package com.galneza.water.adapter;

import com.galneza.water.R;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class JIfenDesAdapter$ViewHolder_ViewBinding implements Unbinder {
    public JIfenDesAdapter.ViewHolder target;

    @UiThread
    public JIfenDesAdapter$ViewHolder_ViewBinding(JIfenDesAdapter.ViewHolder target, View source) {
        this.target = target;

        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
        target.tvFrom = Utils.findRequiredViewAsType(source, R.id.tv_from, "field 'tvFrom'", TextView.class);
        target.tvJifen = Utils.findRequiredViewAsType(source, R.id.tv_jifen, "field 'tvJifen'", TextView.class);
        // ll_item is looked up as a LinearLayout, so the layout's view must be a LinearLayout or a
        // subclass of it.
        target.llItem = Utils.findRequiredViewAsType(source, R.id.ll_item, "field 'llItem'", LinearLayout.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        JIfenDesAdapter.ViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvTitle = null;
        target.tvTime = null;
        target.tvFrom = null;
        target.tvJifen = null;
        target.llItem = null;
    }
}
