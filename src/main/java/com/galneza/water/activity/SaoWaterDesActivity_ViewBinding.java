/*
 * Connects SaoWaterDesActivity to its inflated layout. The constructor looks up each required id
 * under source, casts it to the expected type, stores it in the activity's public fields, and
 * sends clicks on the back, start and btn_yaoqian views to onViewClicked. unbind undoes this once:
 * it clears the activity's fields and removes the listeners from the three views that were kept
 * for that purpose.
 */
package com.galneza.water.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galneza.water.R;

public class SaoWaterDesActivity_ViewBinding implements Unbinder {
    /**
     * Cleared by unbind, so a null value marks this binding as already released.
     */
    public SaoWaterDesActivity target;

    public View btnBackView;
    public View startWaterView;
    /**
     * btn_yaoqian has no field on the activity; this view is kept only so that unbind can remove
     * its click listener.
     */
    public View yaoqianView;

    @UiThread
    public SaoWaterDesActivity_ViewBinding(final SaoWaterDesActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws if the id is absent; the description names the field and method
        // in that error.
        view = Utils.findRequiredView(source, R.id.btn_back, "field 'btnBack' and method 'onViewClicked'");
        target.btnBack = Utils.castView(view, R.id.btn_back, "field 'btnBack'", ImageView.class);
        btnBackView = view;
        // The debouncing wrapper filters rapid repeat clicks before forwarding the view to the
        // activity's switch.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.tvJifenNum = Utils.findRequiredViewAsType(source, R.id.tv_jifen_num, "field 'tvJifenNum'", TextView.class);
        view = Utils.findRequiredView(source, R.id.sao_water_start_water, "field 'sao_water_start_water' and method 'onViewClicked'");
        target.sao_water_start_water = Utils.castView(view, R.id.sao_water_start_water, "field 'sao_water_start_water'", TextView.class);
        startWaterView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.tvShebeiName = Utils.findRequiredViewAsType(source, R.id.tv_shebei_name, "field 'tvShebeiName'", TextView.class);
        target.tvShebeiPhone = Utils.findRequiredViewAsType(source, R.id.tv_shebei_phone, "field 'tvShebeiPhone'", TextView.class);
        target.recycleView = Utils.findRequiredViewAsType(source, R.id.recycleView, "field 'recycleView'", RecyclerView.class);
        target.sao_water_des_top = Utils.findRequiredViewAsType(source, R.id.sao_water_des_top, "field 'sao_water_des_top'", RelativeLayout.class);
        view = Utils.findRequiredView(source, R.id.btn_yaoqian, "method 'onViewClicked'");
        yaoqianView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        SaoWaterDesActivity target = this.target;
        // A second unbind throws instead of failing silently on the cleared fields.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // From here on, the activity's view fields read as null.
        target.btnBack = null;
        target.tvJifenNum = null;
        target.sao_water_start_water = null;
        target.tvShebeiName = null;
        target.tvShebeiPhone = null;
        target.recycleView = null;
        target.sao_water_des_top = null;

        // Listeners are removed so that the views no longer hold the click listeners that call
        // target.onViewClicked.
        btnBackView.setOnClickListener(null);
        btnBackView = null;
        startWaterView.setOnClickListener(null);
        startWaterView = null;
        yaoqianView.setOnClickListener(null);
        yaoqianView = null;
    }
}
