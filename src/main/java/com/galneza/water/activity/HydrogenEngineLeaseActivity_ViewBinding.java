/*
 * Connects HydrogenEngineLeaseActivity to its layout. The constructor fills the activity's four
 * view fields and routes clicks on three views to onViewClicked, and unbind reverses both. The tab
 * and back views are kept in fields only so that unbind can remove their listeners.
 */
package com.galneza.water.activity;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galneza.water.R;

public class HydrogenEngineLeaseActivity_ViewBinding implements Unbinder {
    public HydrogenEngineLeaseActivity target;

    public View homeTabView;

    public View mineTabView;

    public View backView;

    /**
     * Each findRequired call throws if the id is missing from source. The AsType form also throws
     * when the view has a different class, so a layout change fails here rather than as a null
     * later.
     */
    @UiThread
    public HydrogenEngineLeaseActivity_ViewBinding(final HydrogenEngineLeaseActivity target,
                                                   View source) {
        this.target = target;

        View view;
        target.hydrogen_engine_lease_home_tv = Utils.findRequiredViewAsType(source, R.id.hydrogen_engine_lease_home_tv, "field 'hydrogen_engine_lease_home_tv'", TextView.class);
        target.hydrogen_engine_lease_mine_tv = Utils.findRequiredViewAsType(source, R.id.hydrogen_engine_lease_mine_tv, "field 'hydrogen_engine_lease_mine_tv'", TextView.class);
        target.hydrogen_engine_lease_title = Utils.findRequiredViewAsType(source, R.id.hydrogen_engine_lease_title, "field 'hydrogen_engine_lease_title'", TextView.class);
        target.hydrogen_engine_lease_back = Utils.findRequiredViewAsType(source, R.id.hydrogen_engine_lease_back, "field 'hydrogen_engine_lease_back'", RelativeLayout.class);
        view = Utils.findRequiredView(source, R.id.hydrogen_engine_lease_home, "method 'onViewClicked'");
        homeTabView = view;
        // The debouncing listener ignores a click that follows another too closely. All three
        // views share onViewClicked, which tells them apart by view id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.hydrogen_engine_lease_mine, "method 'onViewClicked'");
        mineTabView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_back, "method 'onViewClicked'");
        backView = view;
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
        HydrogenEngineLeaseActivity target = this.target;
        // A second call throws. Clearing target before anything else marks the binding as used.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.hydrogen_engine_lease_home_tv = null;
        target.hydrogen_engine_lease_mine_tv = null;
        target.hydrogen_engine_lease_title = null;
        target.hydrogen_engine_lease_back = null;

        // Removing each listener drops the anonymous listener's reference to the activity.
        homeTabView.setOnClickListener(null);
        homeTabView = null;
        mineTabView.setOnClickListener(null);
        mineTabView = null;
        backView.setOnClickListener(null);
        backView = null;
    }
}
