/*
 * Assigns and clears the five view fields that the evaluate activity declares with @BindView. The
 * constructor looks up each id in the source view and casts it to the field's type. unbind nulls
 * those fields and the stored target, so a second unbind call throws IllegalStateException.
 */
package com.galneza.water.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galneza.water.R;

import per.wsj.library.AndRatingBar;

/**
 * @描述      配送记录评价
 */
public class DeliveryRecordsEvaluateActivity_ViewBinding implements Unbinder {
    /**
     * Kept only so unbind can reach the activity; null here marks the bindings as already cleared.
     */
    public DeliveryRecordsEvaluateActivity target;

    @UiThread
    public DeliveryRecordsEvaluateActivity_ViewBinding(DeliveryRecordsEvaluateActivity target, View source) {
        this.target = target;
        // findRequiredViewAsType fails with an error naming the quoted field when the id is
        // missing from the layout or has a different view type.
        target.delivery_records_evaluate_top = Utils.findRequiredViewAsType(source,
                R.id.delivery_records_evaluate_top, "field 'delivery_records_evaluate_top'", RelativeLayout.class);
        target.delivery_records_evaluate_water_rating = Utils.findRequiredViewAsType(source,
                R.id.delivery_records_evaluate_water_rating, "field 'delivery_records_evaluate_water_rating'", AndRatingBar.class);
        target.delivery_records_evaluate_time_rating = Utils.findRequiredViewAsType(source,
                R.id.delivery_records_evaluate_time_rating, "field 'delivery_records_evaluate_time_rating'", AndRatingBar.class);
        target.delivery_records_evaluate_service_rating = Utils.findRequiredViewAsType(source,
                R.id.delivery_records_evaluate_service_rating, "field 'delivery_records_evaluate_service_rating'", AndRatingBar.class);
        target.delivery_records_evaluate_comment = Utils.findRequiredViewAsType(source,
                R.id.delivery_records_evaluate_comment, "field 'delivery_records_evaluate_comment'", EditText.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        DeliveryRecordsEvaluateActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // The target is cleared before the fields so that any later unbind call stops at the null
        // check above.
        this.target = null;
        target.delivery_records_evaluate_top = null;
        target.delivery_records_evaluate_water_rating = null;
        target.delivery_records_evaluate_time_rating = null;
        target.delivery_records_evaluate_service_rating = null;
        target.delivery_records_evaluate_comment = null;
    }
}
