/*
 * Sets MineSmsActivity's four view fields from ids under a root view in the constructor and sets
 * them back to null in unbind, with no click handling. unbind works once, because clearing target
 * makes a later call throw.
 */
package com.galneza.water.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.galneza.water.R;

public class MineSmsActivity_ViewBinding implements Unbinder {
    public MineSmsActivity target;

    @UiThread
    public MineSmsActivity_ViewBinding(MineSmsActivity mineSmsActivity, View view) {
        this.target = mineSmsActivity;
        mineSmsActivity.mine_sms_back = Utils.findRequiredViewAsType(view, R.id.mine_sms_back, "field 'mine_sms_back'",
                RelativeLayout.class);
        mineSmsActivity.mine_sms_recycleView = Utils.findRequiredViewAsType(view, R.id.mine_sms_recycleView,
                "field 'mine_sms_recycleView'", RecyclerView.class);
        mineSmsActivity.mine_sms_refresh = Utils.findRequiredViewAsType(view, R.id.mine_sms_refresh,
                "field 'mine_sms_refresh'", TwinklingRefreshLayout.class);
        mineSmsActivity.mine_sms_no_data = Utils.findRequiredViewAsType(view, R.id.mine_sms_no_data, "field 'mine_sms_no_data'",
                LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MineSmsActivity mineSmsActivity = this.target;
        // target doubles as the bound flag: while it is non-null, the activity's fields are still
        // set.
        if (mineSmsActivity != null) {
            this.target = null;
            mineSmsActivity.mine_sms_back = null;
            mineSmsActivity.mine_sms_recycleView = null;
            mineSmsActivity.mine_sms_refresh = null;
            mineSmsActivity.mine_sms_no_data = null;
            return;
        }
        throw new IllegalStateException("Bindings already cleared.");
    }
}
