/*
 * Connects HydrogenEngineLeaseDetailedActivity to its layout. The constructor looks up each
 * required view, stores eleven of them in the activity's fields and attaches click listeners to
 * six, all of which forward to the activity's onViewClicked. unbind reverses this, nulling the
 * activity's fields, removing each listener and dropping the kept view references. A view that is
 * both stored and clickable is found once and then cast, while a view that only takes clicks is
 * kept only in this class's fields.
 */
package com.galneza.water.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.galneza.water.R;

public class HydrogenEngineLeaseDetailedActivity_ViewBinding implements Unbinder {
    /**
     * Null after unbind; the check in unbind uses this to detect a repeated call.
     */
    public HydrogenEngineLeaseDetailedActivity target;

    /**
     * These references are kept so that unbind can detach each listener later.
     */
    public View backView;

    public View weixinSelectView;

    public View zhifubaoSelectView;

    public View numIncreaseView;

    public View numReduceView;

    public View submitView;

    @UiThread
    public HydrogenEngineLeaseDetailedActivity_ViewBinding(HydrogenEngineLeaseDetailedActivity target,
                                                           View source) {
        this.target = target;

        View view;
        // For a view that is both a field and a click target, findRequiredView locates it once and
        // castView checks its class. The same instance then gets the listener and fills the
        // activity field.
        view = Utils.findRequiredView(source, R.id.hydrogen_engine_lease_detailed_back, "field 'hydrogen_engine_lease_detailed_back' and method 'onViewClicked'");
        target.hydrogen_engine_lease_detailed_back = Utils.castView(view, R.id.hydrogen_engine_lease_detailed_back, "field 'hydrogen_engine_lease_detailed_back'", RelativeLayout.class);
        backView = view;
        // Every listener forwards to the same onViewClicked, which must branch on v's id. The
        // debouncing base class ignores a click that comes too soon after another.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // The banner, the content frame and the views for price, deposit, quantity and sum are
        // only stored and get no listeners.
        target.hydrogen_engine_lease_detailed_ban = Utils.findRequiredViewAsType(source, R.id.hydrogen_engine_lease_detailed_ban, "field 'hydrogen_engine_lease_detailed_ban'", ConvenientBanner.class);
        target.hydrogen_engine_lease_detailed_content = Utils.findRequiredViewAsType(source, R.id.hydrogen_engine_lease_detailed_content, "field 'hydrogen_engine_lease_detailed_content'", FrameLayout.class);
        target.hydrogen_engine_lease_detailed_price = Utils.findRequiredViewAsType(source, R.id.hydrogen_engine_lease_detailed_price, "field 'hydrogen_engine_lease_detailed_price'", TextView.class);
        target.hydrogen_engine_lease_detailed_deposit = Utils.findRequiredViewAsType(source, R.id.hydrogen_engine_lease_detailed_deposit, "field 'hydrogen_engine_lease_detailed_deposit'", TextView.class);
        target.hydrogen_engine_lease_detailed_num = Utils.findRequiredViewAsType(source, R.id.hydrogen_engine_lease_detailed_num, "field 'hydrogen_engine_lease_detailed_num'", EditText.class);
        target.hydrogen_engine_lease_detailed_sum = Utils.findRequiredViewAsType(source, R.id.hydrogen_engine_lease_detailed_sum, "field 'hydrogen_engine_lease_detailed_sum'", TextView.class);
        target.hydrogen_engine_lease_detailed_price_title = Utils.findRequiredViewAsType(source, R.id.hydrogen_engine_lease_detailed_price_title, "field 'hydrogen_engine_lease_detailed_price_title'", TextView.class);
        view = Utils.findRequiredView(source, R.id.hydrogen_engine_lease_detailed_weixin_select, "field 'hydrogen_engine_lease_detailed_weixin_select' and method 'onViewClicked'");
        target.hydrogen_engine_lease_detailed_weixin_select = Utils.castView(view, R.id.hydrogen_engine_lease_detailed_weixin_select, "field 'hydrogen_engine_lease_detailed_weixin_select'", ImageView.class);
        weixinSelectView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.hydrogen_engine_lease_detailed_zhifubao_select, "field 'hydrogen_engine_lease_detailed_zhifubao_select' and method 'onViewClicked'");
        target.hydrogen_engine_lease_detailed_zhifubao_select = Utils.castView(view, R.id.hydrogen_engine_lease_detailed_zhifubao_select, "field 'hydrogen_engine_lease_detailed_zhifubao_select'", ImageView.class);
        zhifubaoSelectView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // btn_back is bound here as an ImageView field only and gets no listener, unlike the ids
        // in this constructor that pass "method 'onViewClicked'".
        target.btn_back = Utils.findRequiredViewAsType(source, R.id.btn_back, "field 'btn_back'", ImageView.class);
        // The increase, reduce and submit views have no field in the activity; their references
        // exist only in this class.
        view = Utils.findRequiredView(source, R.id.hydrogen_engine_lease_detailed_num_increase, "method 'onViewClicked'");
        numIncreaseView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.hydrogen_engine_lease_detailed_num_reduce, "method 'onViewClicked'");
        numReduceView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.hydrogen_engine_lease_detailed_submit, "method 'onViewClicked'");
        submitView = view;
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
        HydrogenEngineLeaseDetailedActivity target = this.target;
        // Throws on a second unbind. Target is read into a local and cleared first, so the rest of
        // the method works on the local copy.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Every activity field set in the constructor is nulled here, so the activity must not use
        // these views after unbind.
        target.hydrogen_engine_lease_detailed_back = null;
        target.hydrogen_engine_lease_detailed_ban = null;
        target.hydrogen_engine_lease_detailed_content = null;
        target.hydrogen_engine_lease_detailed_price = null;
        target.hydrogen_engine_lease_detailed_deposit = null;
        target.hydrogen_engine_lease_detailed_num = null;
        target.hydrogen_engine_lease_detailed_sum = null;
        target.hydrogen_engine_lease_detailed_price_title = null;
        target.hydrogen_engine_lease_detailed_weixin_select = null;
        target.hydrogen_engine_lease_detailed_zhifubao_select = null;
        target.btn_back = null;

        // Each listener is removed before its reference is dropped, which releases the anonymous
        // listeners' hold on the activity.
        backView.setOnClickListener(null);
        backView = null;
        weixinSelectView.setOnClickListener(null);
        weixinSelectView = null;
        zhifubaoSelectView.setOnClickListener(null);
        zhifubaoSelectView = null;
        numIncreaseView.setOnClickListener(null);
        numIncreaseView = null;
        numReduceView.setOnClickListener(null);
        numReduceView = null;
        submitView.setOnClickListener(null);
        submitView = null;
    }
}
