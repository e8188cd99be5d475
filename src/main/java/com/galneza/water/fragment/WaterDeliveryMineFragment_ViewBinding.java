package com.galneza.water.fragment;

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

/**
 * Assigns each annotated view field from the inflated layout by resource id, and nulls them again
 * on unbind.
 */
public class WaterDeliveryMineFragment_ViewBinding implements Unbinder {
    public WaterDeliveryMineFragment target;

    @UiThread
    public WaterDeliveryMineFragment_ViewBinding(WaterDeliveryMineFragment target, View source) {
        this.target = target;

        // Each lookup gets the field name as text so that a missing or wrongly typed view can be
        // reported under that name.
        target.water_delivery_mine_number = Utils.findRequiredViewAsType(source, 2131233458, "field 'water_delivery_mine_number'", TextView.class);
        target.water_delivery_mine_water_number = Utils.findRequiredViewAsType(source, 2131233476, "field 'water_delivery_mine_water_number'", TextView.class);
        target.water_delivery_mine_name = Utils.findRequiredViewAsType(source, 2131233456, "field 'water_delivery_mine_name'", TextView.class);
        target.water_delivery_mine_date = Utils.findRequiredViewAsType(source, 2131233453, "field 'water_delivery_mine_date'", TextView.class);
        target.water_delivery_mine_buy = Utils.findRequiredViewAsType(source, 2131233449, "field 'water_delivery_mine_buy'", TextView.class);
        target.water_delivery_mine_buy_package = Utils.findRequiredViewAsType(source, 2131233450, "field 'water_delivery_mine_buy_package'", TextView.class);
        target.water_delivery_mine_refresh = Utils.findRequiredViewAsType(source, 2131233474, "field 'water_delivery_mine_refresh'", TwinklingRefreshLayout.class);
        target.water_delivery_mine_recycleView = Utils.findRequiredViewAsType(source, 2131233473, "field 'water_delivery_mine_recycleView'", RecyclerView.class);
        target.water_delivery_mine_no_data = Utils.findRequiredViewAsType(source, 2131233457, "field 'water_delivery_mine_no_data'", LinearLayout.class);
        target.water_delivery_mine_buy_package_ll = Utils.findRequiredViewAsType(source, 2131233451, "field 'water_delivery_mine_buy_package_ll'", LinearLayout.class);
        target.water_delivery_mine_main_rl = Utils.findRequiredViewAsType(source, 2131233455, "field 'water_delivery_mine_main_rl'", RelativeLayout.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        WaterDeliveryMineFragment target = this.target;
        // Unbind may run only once; a second call throws, because target is already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The target reference is dropped before the fields are cleared, so this binding holds no
        // fragment afterwards.
        this.target = null;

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
