/*
 * Assigns and clears the four view fields of the community-picker activity. The constructor finds
 * each id in the source view and casts it to the field's type, stopping with an error if a view is
 * missing or of another type. unbind nulls those fields along with the stored target, so it can
 * succeed only once.
 */
package com.galneza.water.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galneza.water.R;

/**
 * @描述      配送水小区
 */
public class DeliveryWaterCommunityActivity_ViewBinding implements Unbinder {
    /**
     * Holds the activity between binding and unbind; null afterwards.
     */
    public DeliveryWaterCommunityActivity target;

    @UiThread
    public DeliveryWaterCommunityActivity_ViewBinding(DeliveryWaterCommunityActivity target, View source) {
        this.target = target;
        target.delivery_water_community_content = Utils.findRequiredViewAsType(source,
                R.id.delivery_water_community_content, "field 'delivery_water_community_content'", EditText.class);
        target.delivery_water_community_search = Utils.findRequiredViewAsType(source,
                R.id.delivery_water_community_search, "field 'delivery_water_community_search'", TextView.class);
        target.delivery_water_community_rv = Utils.findRequiredViewAsType(source,
                R.id.delivery_water_community_rv, "field 'delivery_water_community_rv'", RecyclerView.class);
        target.ivNoData = Utils.findRequiredViewAsType(source,
                R.id.iv_no_data, "field 'ivNoData'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        DeliveryWaterCommunityActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Clearing the target first makes any repeated unbind call fail at the null check instead
        // of nulling fields twice.
        this.target = null;
        target.delivery_water_community_content = null;
        target.delivery_water_community_search = null;
        target.delivery_water_community_rv = null;
        target.ivNoData = null;
    }
}
