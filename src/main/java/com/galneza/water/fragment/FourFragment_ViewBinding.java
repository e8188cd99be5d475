/*
 * Links FourFragment's bound fields and click handler to views in a given view tree, and undoes
 * that on unbind. The constructor finds each required view by id, assigns it to the fragment and
 * sets a debouncing click listener on the more-text view that calls onViewClicked. unbind clears
 * those fields and removes the listener.
 */
package com.galneza.water.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.galneza.water.R;

public class FourFragment_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind to mark the bindings as cleared.
     */
    public FourFragment target;

    /**
     * Kept so unbind can remove the click listener from this view.
     */
    public View btnMoretextView;

    @UiThread
    public FourFragment_ViewBinding(final FourFragment target, View source) {
        this.target = target;

        View view;
        // ButterKnife throws if the id is missing or has the wrong type; the description string is
        // used in that error message.
        target.rvOrder = Utils.findRequiredViewAsType(source, R.id.rv_order, "field 'rvOrder'", RecyclerView.class);
        // A single lookup serves both the field and the click handler.
        view = Utils.findRequiredView(source, R.id.btn_moretext, "field 'btnMoretext' and method 'onViewClicked'");
        target.btnMoretext = Utils.castView(view, R.id.btn_moretext, "field 'btnMoretext'", TextView.class);
        btnMoretextView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked();
            }
        });
        target.refreshOrder = Utils.findRequiredViewAsType(source, R.id.refresh_order, "field 'refreshOrder'", TwinklingRefreshLayout.class);
        target.ivNoData = Utils.findRequiredViewAsType(source, R.id.iv_no_data, "field 'ivNoData'", LinearLayout.class);
        target.four_fragment_top = Utils.findRequiredViewAsType(source, R.id.four_fragment_top, "field 'four_fragment_top'", RelativeLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        FourFragment target = this.target;
        // A second unbind throws instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rvOrder = null;
        target.btnMoretext = null;
        target.refreshOrder = null;
        target.ivNoData = null;
        target.four_fragment_top = null;

        btnMoretextView.setOnClickListener(null);
        btnMoretextView = null;
    }
}
