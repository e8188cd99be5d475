/*
 * Connects the four view fields of an IntegralShopAdapter.ViewHolder to the views with matching
 * ids inside a row, and later disconnects them. The constructor looks up each id in the source
 * view and throws if the view is missing or of another type. unbind clears the held target and
 * then each field, so the holder no longer references its views.
 */
package com.galneza.water.adapter;

import com.galneza.water.R;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galneza.water.view.RoundImageView;

public class IntegralShopAdapter$ViewHolder_ViewBinding implements Unbinder {
    public IntegralShopAdapter.ViewHolder target;

    @UiThread
    public IntegralShopAdapter$ViewHolder_ViewBinding(IntegralShopAdapter.ViewHolder target, View source) {
        this.target = target;

        target.ivBg = Utils.findRequiredViewAsType(source, R.id.iv_bg, "field 'ivBg'", RoundImageView.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.tvJifen = Utils.findRequiredViewAsType(source, R.id.tv_jifen, "field 'tvJifen'", TextView.class);
        target.tvNum = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tvNum'", TextView.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        IntegralShopAdapter.ViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The target is cleared before the fields, so any later unbind sees null above and throws
        // instead of running twice.
        this.target = null;

        target.ivBg = null;
        target.tvTitle = null;
        target.tvJifen = null;
        target.tvNum = null;
    }
}
