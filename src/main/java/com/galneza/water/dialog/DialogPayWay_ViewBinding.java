/*
 * Looks up the pay-way dialog's five views under the inflated root and stores them in the dialog's
 * fields. On unbind it clears those fields and its own reference. The dialog's listeners and label
 * text depend on binding having run first.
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

public class DialogPayWay_ViewBinding implements Unbinder {
    /**
     * The dialog being bound. A null value marks an unbind that has already happened.
     */
    public DialogPayWay target;

    /**
     * Any of the five ids missing, or present with another view class, makes the lookup throw
     * here.
     */
    @UiThread
    public DialogPayWay_ViewBinding(DialogPayWay target, View source) {
        this.target = target;

        target.pay_way_dialog_zhifubao_select = Utils.findRequiredViewAsType(source, R.id.pay_way_dialog_zhifubao_select, "field 'pay_way_dialog_zhifubao_select'", ImageView.class);
        target.pay_way_dialog_weixin_select = Utils.findRequiredViewAsType(source, R.id.pay_way_dialog_weixin_select, "field 'pay_way_dialog_weixin_select'", ImageView.class);
        target.pay_way_dialog_buy = Utils.findRequiredViewAsType(source, R.id.pay_way_dialog_buy, "field 'pay_way_dialog_buy'", TextView.class);
        target.pay_way_dialog_weixin = Utils.findRequiredViewAsType(source, R.id.pay_way_dialog_weixin, "field 'pay_way_dialog_weixin'", TextView.class);
        target.pay_way_dialog_zhifubao = Utils.findRequiredViewAsType(source, R.id.pay_way_dialog_zhifubao, "field 'pay_way_dialog_zhifubao'", TextView.class);
    }

    /**
     * A repeated call throws IllegalStateException. Overrides must call this version, as CallSuper
     * requires.
     */
    @Override
    @CallSuper
    public void unbind() {
        DialogPayWay target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.pay_way_dialog_zhifubao_select = null;
        target.pay_way_dialog_weixin_select = null;
        target.pay_way_dialog_buy = null;
        target.pay_way_dialog_weixin = null;
        target.pay_way_dialog_zhifubao = null;
    }
}
