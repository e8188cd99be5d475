/*
 * Resolves the lease dialog's seven views from the inflated layout into the dialog's fields, and
 * nulls them again on unbind. Four of them are TextViews and three are ImageViews. Binding has to
 * finish before the dialog fills in any text or attaches its listeners, since until then the
 * fields are null.
 */
package com.galneza.water.dialog;

import com.galneza.water.R;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class DialogLeaseHint_ViewBinding implements Unbinder {
    /**
     * The bound dialog. It is cleared by unbind, and a second call is refused when this is already
     * null.
     */
    public DialogLeaseHint target;

    /**
     * Each lookup throws if its id is absent from source or the view has another class. The name
     * in quotes appears only in that exception's message.
     */
    @UiThread
    public DialogLeaseHint_ViewBinding(DialogLeaseHint target, View source) {
        this.target = target;

        target.lease_dialog_name = Utils.findRequiredViewAsType(source, R.id.lease_dialog_name, "field 'lease_dialog_name'", TextView.class);
        target.lease_dialog_date = Utils.findRequiredViewAsType(source, R.id.lease_dialog_date, "field 'lease_dialog_date'", TextView.class);
        target.lease_dialog_sum_money = Utils.findRequiredViewAsType(source, R.id.lease_dialog_sum_money, "field 'lease_dialog_sum_money'", TextView.class);
        target.lease_dialog_buy = Utils.findRequiredViewAsType(source, R.id.lease_dialog_buy, "field 'lease_dialog_buy'", TextView.class);
        target.lease_dialog_close = Utils.findRequiredViewAsType(source, R.id.lease_dialog_close, "field 'lease_dialog_close'", ImageView.class);
        target.lease_dialog_zhifubao_select = Utils.findRequiredViewAsType(source, R.id.lease_dialog_zhifubao_select, "field 'lease_dialog_zhifubao_select'", ImageView.class);
        target.lease_dialog_weixin_select = Utils.findRequiredViewAsType(source, R.id.lease_dialog_weixin_select, "field 'lease_dialog_weixin_select'", ImageView.class);
    }

    /**
     * Clears the binder's reference first and then each view field. Calling it twice throws
     * IllegalStateException, and subclass overrides must call it, as CallSuper requires.
     */
    @Override
    @CallSuper
    public void unbind() {
        DialogLeaseHint target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.lease_dialog_name = null;
        target.lease_dialog_date = null;
        target.lease_dialog_sum_money = null;
        target.lease_dialog_buy = null;
        target.lease_dialog_close = null;
        target.lease_dialog_zhifubao_select = null;
        target.lease_dialog_weixin_select = null;
    }
}
