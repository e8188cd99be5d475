/*
 * Connects the fragment's view fields to views in its inflated layout and clears them again. The
 * constructor looks up each of the eleven ids in the given root view and assigns it to the
 * matching field with its type checked. findRequiredViewAsType throws if an id is missing or has
 * the wrong type, and the quoted field text names the field in that error. unbind sets every field
 * back to null so the fragment holds no views after its view is destroyed.
 */
package com.galneza.water.fragment;

import com.galneza.water.R;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;

public class WaterDeliveryMineFragment_ViewBinding implements Unbinder {
    /**
     * The bound fragment; null after unbind, which is how a second unbind is detected.
     */
    public WaterDeliveryMineFragment target;

    @UiThread
    public WaterDeliveryMineFragment_ViewBinding(WaterDeliveryMineFragment target, View source) {
        this.target = target;

        // Each lookup searches only within source, the view the fragment inflated.
        target.water_delivery_mine_number = Utils.findRequiredViewAsType(source, R.id.water_delivery_mine_number, "field 'water_delivery_mine_number'", TextView.class);
        target.water_delivery_mine_water_number = Utils.findRequiredViewAsType(source, R.id.water_delivery_mine_water_number, "field 'water_delivery_mine_water_number'", TextView.class);
        target.water_delivery_mine_name = Utils.findRequiredViewAsType(source, R.id.water_delivery_mine_name, "field 'water_delivery_mine_name'", TextView.class);
        target.water_delivery_mine_date = Utils.findRequiredViewAsType(source, R.id.water_delivery_mine_date, "field 'water_delivery_mine_date'", TextView.class);
        target.water_delivery_mine_buy = Utils.findRequiredViewAsType(source, R.id.water_delivery_mine_buy, "field 'water_delivery_mine_buy'", TextView.class);
        target.water_delivery_mine_buy_package = Utils.findRequiredViewAsType(source, R.id.water_delivery_mine_buy_package, "field 'water_delivery_mine_buy_package'", TextView.class);
        target.water_delivery_mine_refresh = Utils.findRequiredViewAsType(source, R.id.water_delivery_mine_refresh, "field 'water_delivery_mine_refresh'", TwinklingRefreshLayout.class);
        target.water_delivery_mine_recycleView = Utils.findRequiredViewAsType(source, R.id.water_delivery_mine_recycleView, "field 'water_delivery_mine_recycleView'", RecyclerView.class);
        target.water_delivery_mine_no_data = Utils.findRequiredViewAsType(source, R.id.water_delivery_mine_no_data, "field 'water_delivery_mine_no_data'", LinearLayout.class);
        target.water_delivery_mine_buy_package_ll = Utils.findRequiredViewAsType(source, R.id.water_delivery_mine_buy_package_ll, "field 'water_delivery_mine_buy_package_ll'", LinearLayout.class);
        target.water_delivery_mine_main_rl = Utils.findRequiredViewAsType(source, R.id.water_delivery_mine_main_rl, "field 'water_delivery_mine_main_rl'", RelativeLayout.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        WaterDeliveryMineFragment target = this.target;
        // A second unbind throws instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the fields, so this binding no longer refers to the fragment either.
        this.target = null;

        // After these assignments, any fragment code that runs later must check a view for null
        // before using it.
        target.water_delivery_mine_number = null;
        target.water_delivery_mine_water_number = null;
        target.water_delivery_mine_name = null;
        target.water_delivery_mine_date = null;
        target.water_delivery_mine_buy = null;
        target.water_delivery_mine_buy_package = null;
        target.water_delivery_mine_refresh = null;
        target.water_delivery_mine_recycleView = null;
        target.water_delivery_mine_no_data = null;
        target.water_delivery_mine_buy_package_ll = null;
        target.water_delivery_mine_main_rl = null;
    }
}
