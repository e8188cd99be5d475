/*
 * Connects each view field of DeliveryRecordsDetailedActivity to its view in the layout and later
 * releases those views. ButterKnife's bind call in that activity's onCreate builds this binder
 * with the activity as target and its window decor view as the view source. The constructor looks
 * up every required id, checks its type and stores it in the matching public field. unbind clears
 * the target reference first and then nulls the same fields, so a second call fails at once
 * instead of repeating. The set of fields handled in both methods has to match the @BindView list
 * in the activity.
 */
package com.galneza.water.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galneza.water.R;

import per.wsj.library.AndRatingBar;

public class DeliveryRecordsDetailedActivity_ViewBinding implements Unbinder {
    /**
     * Activity whose fields this binder fills. unbind sets it to null, which also marks the
     * binding as cleared.
     */
    public DeliveryRecordsDetailedActivity target;

    /**
     * Must run on the UI thread. findRequiredViewAsType throws if an id is missing from the source
     * or the view is not of the given class, and the quoted field name goes into that error
     * message. A layout change that drops or retypes a view therefore fails here at bind time
     * rather than later in showDetail.
     */
    @UiThread
    public DeliveryRecordsDetailedActivity_ViewBinding(DeliveryRecordsDetailedActivity target, View source) {
        this.target = target;

        target.delivery_records_detailed_top = Utils.findRequiredViewAsType(source, R.id.delivery_records_detailed_top, "field 'delivery_records_detailed_top'", RelativeLayout.class);
        target.delivery_records_detailed_detailed_user_name = Utils.findRequiredViewAsType(source, R.id.delivery_records_detailed_detailed_user_name, "field 'delivery_records_detailed_detailed_user_name'", TextView.class);
        target.delivery_records_detailed_detailed_water_card_money = Utils.findRequiredViewAsType(source, R.id.delivery_records_detailed_detailed_water_card_money, "field 'delivery_records_detailed_detailed_water_card_money'", TextView.class);
        target.delivery_records_detailed_change_water_num = Utils.findRequiredViewAsType(source, R.id.delivery_records_detailed_change_water_num, "field 'delivery_records_detailed_change_water_num'", TextView.class);
        target.delivery_records_detailed_detailed_user_address = Utils.findRequiredViewAsType(source, R.id.delivery_records_detailed_detailed_user_address, "field 'delivery_records_detailed_detailed_user_address'", TextView.class);
        target.delivery_records_detailed_detailed_name_order_num = Utils.findRequiredViewAsType(source, R.id.delivery_records_detailed_detailed_name_order_num, "field 'delivery_records_detailed_detailed_name_order_num'", TextView.class);
        target.delivery_records_detailed_detailed_name = Utils.findRequiredViewAsType(source, R.id.delivery_records_detailed_detailed_name, "field 'delivery_records_detailed_detailed_name'", TextView.class);
        target.delivery_records_detailed_detailed_buy_num = Utils.findRequiredViewAsType(source, R.id.delivery_records_detailed_detailed_buy_num, "field 'delivery_records_detailed_detailed_buy_num'", TextView.class);
        target.delivery_records_detailed_detailed_deposit = Utils.findRequiredViewAsType(source, R.id.delivery_records_detailed_detailed_deposit, "field 'delivery_records_detailed_detailed_deposit'", TextView.class);
        target.delivery_records_detailed_detailed_delivery = Utils.findRequiredViewAsType(source, R.id.delivery_records_detailed_detailed_delivery, "field 'delivery_records_detailed_detailed_delivery'", TextView.class);
        target.delivery_records_detailed_detailed_actual_money = Utils.findRequiredViewAsType(source, R.id.delivery_records_detailed_detailed_actual_money, "field 'delivery_records_detailed_detailed_actual_money'", TextView.class);
        target.delivery_records_detailed_detailed_start_date = Utils.findRequiredViewAsType(source, R.id.delivery_records_detailed_detailed_start_date, "field 'delivery_records_detailed_detailed_start_date'", TextView.class);
        target.delivery_records_detailed_detailed_end_date = Utils.findRequiredViewAsType(source, R.id.delivery_records_detailed_detailed_end_date, "field 'delivery_records_detailed_detailed_end_date'", TextView.class);
        target.delivery_records_detailed_detailed_remarks = Utils.findRequiredViewAsType(source, R.id.delivery_records_detailed_detailed_remarks, "field 'delivery_records_detailed_detailed_remarks'", TextView.class);
        target.delivery_records_detailed_detailed_title = Utils.findRequiredViewAsType(source, R.id.delivery_records_detailed_detailed_title, "field 'delivery_records_detailed_detailed_title'", TextView.class);
        target.delivery_records_detailed_delivery_name = Utils.findRequiredViewAsType(source, R.id.delivery_records_detailed_delivery_name, "field 'delivery_records_detailed_delivery_name'", TextView.class);
        target.delivery_records_detailed_delivery_phone = Utils.findRequiredViewAsType(source, R.id.delivery_records_detailed_delivery_phone, "field 'delivery_records_detailed_delivery_phone'", TextView.class);
        target.delivery_records_detailed_evaluate_evaluate = Utils.findRequiredViewAsType(source, R.id.delivery_records_detailed_evaluate_evaluate, "field 'delivery_records_detailed_evaluate_evaluate'", TextView.class);
        target.delivery_records_detailed_evaluate_comment = Utils.findRequiredViewAsType(source, R.id.delivery_records_detailed_evaluate_comment, "field 'delivery_records_detailed_evaluate_comment'", TextView.class);
        // The three rating bars are AndRatingBar views from per.wsj.library, so the lookup fails
        // if the layout declares a different class for these ids.
        target.delivery_records_detailed_evaluate_water_rating = Utils.findRequiredViewAsType(source, R.id.delivery_records_detailed_evaluate_water_rating, "field 'delivery_records_detailed_evaluate_water_rating'", AndRatingBar.class);
        target.delivery_records_detailed_evaluate_service_rating = Utils.findRequiredViewAsType(source, R.id.delivery_records_detailed_evaluate_service_rating, "field 'delivery_records_detailed_evaluate_service_rating'", AndRatingBar.class);
        target.delivery_records_detailed_evaluate_time_rating = Utils.findRequiredViewAsType(source, R.id.delivery_records_detailed_evaluate_time_rating, "field 'delivery_records_detailed_evaluate_time_rating'", AndRatingBar.class);
        // These two ConstraintLayout sections are the ones that showDetail shows or hides
        // according to the send status.
        target.delivery_records_detailed_delivery_cl = Utils.findRequiredViewAsType(source, R.id.delivery_records_detailed_delivery_cl, "field 'delivery_records_detailed_delivery_cl'", ConstraintLayout.class);
        target.delivery_records_detailed_evaluate_cl = Utils.findRequiredViewAsType(source, R.id.delivery_records_detailed_evaluate_cl, "field 'delivery_records_detailed_evaluate_cl'", ConstraintLayout.class);
        // The call button is typed as ImageView to match the activity's field. The activity also
        // looks up this same id again with findViewById to attach its click listener.
        target.delivery_records_detailed_delivery_call_phone = Utils.findRequiredViewAsType(source, R.id.delivery_records_detailed_delivery_call_phone, "field 'delivery_records_detailed_delivery_call_phone'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        DeliveryRecordsDetailedActivity target = this.target;
        // A second unbind finds target already null and throws, so each binding can be released
        // only once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling every view field drops the activity's references to the layout's views. Any
        // later use of these fields from the activity, such as in showDetail, would meet null.
        target.delivery_records_detailed_top = null;
        target.delivery_records_detailed_detailed_user_name = null;
        target.delivery_records_detailed_detailed_water_card_money = null;
        target.delivery_records_detailed_change_water_num = null;
        target.delivery_records_detailed_detailed_user_address = null;
        target.delivery_records_detailed_detailed_name_order_num = null;
        target.delivery_records_detailed_detailed_name = null;
        target.delivery_records_detailed_detailed_buy_num = null;
        target.delivery_records_detailed_detailed_deposit = null;
        target.delivery_records_detailed_detailed_delivery = null;
        target.delivery_records_detailed_detailed_actual_money = null;
        target.delivery_records_detailed_detailed_start_date = null;
        target.delivery_records_detailed_detailed_end_date = null;
        target.delivery_records_detailed_detailed_remarks = null;
        target.delivery_records_detailed_detailed_title = null;
        target.delivery_records_detailed_delivery_name = null;
        target.delivery_records_detailed_delivery_phone = null;
        target.delivery_records_detailed_evaluate_evaluate = null;
        target.delivery_records_detailed_evaluate_comment = null;
        target.delivery_records_detailed_evaluate_water_rating = null;
        target.delivery_records_detailed_evaluate_service_rating = null;
        target.delivery_records_detailed_evaluate_time_rating = null;
        target.delivery_records_detailed_delivery_cl = null;
        target.delivery_records_detailed_evaluate_cl = null;
        target.delivery_records_detailed_delivery_call_phone = null;
    }
}
