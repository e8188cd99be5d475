/*
 * Connects MainNew2Activity's fields to views found under a root view, sends taps on four button
 * rows to the activity's onViewClicked, and undoes all of it on unbind. The constructor looks up
 * each required view by id and casts it to the field's declared type. It stores each view straight
 * into the activity and also keeps the four clickable views on this object. unbind relies on that
 * saved state: it nulls every activity field, removes each click listener, and works only once per
 * binding.
 */
package com.galneza.water.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galneza.water.R;

public class MainNew2Activity_ViewBinding implements Unbinder {
    /**
     * Activity being bound. unbind sets it to null, which is how a second unbind call is detected.
     */
    public MainNew2Activity target;
    /**
     * Untyped views of the four button rows, held here so unbind can still remove their click
     * listeners after it has cleared the activity's typed fields.
     */
    public View btnLy1View;
    public View btnLy2View;
    public View btnLy3View;
    public View btnLy4View;

    @UiThread
    public MainNew2Activity_ViewBinding(MainNew2Activity mainNew2Activity, View view) {
        this.target = mainNew2Activity;
        mainNew2Activity.img1 = Utils.findRequiredViewAsType(view, R.id.img_1, "field 'img1'", ImageView.class);
        mainNew2Activity.tv1 = Utils.findRequiredViewAsType(view, R.id.tv_1, "field 'tv1'", TextView.class);
        View btnView;
        // The view is fetched untyped first, so the same object can be cast for the field and also
        // kept for listener removal.
        View btnView1 = Utils.findRequiredView(view, R.id.btn_ly_1, "field 'btnLy1' and method 'onViewClicked'");
        mainNew2Activity.btnLy1 = Utils.castView(btnView1, R.id.btn_ly_1, "field 'btnLy1'",
                LinearLayout.class);
        this.btnLy1View = btnView1;
        // The debouncing listener drops repeat taps that arrive before its reset runs. All four
        // rows share onViewClicked, which receives the tapped view to tell them apart.
        btnView1.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                mainNew2Activity.onViewClicked(view);
            }
        });
        mainNew2Activity.img2 = Utils.findRequiredViewAsType(view, R.id.img_2, "field 'img2'", ImageView.class);
        mainNew2Activity.tv2 = Utils.findRequiredViewAsType(view, R.id.tv_2, "field 'tv2'", TextView.class);
        btnView = Utils.findRequiredView(view, R.id.btn_ly_2, "field 'btnLy2' and method 'onViewClicked'");
        mainNew2Activity.btnLy2 = Utils.castView(btnView, R.id.btn_ly_2, "field 'btnLy2'", LinearLayout.class);
        this.btnLy2View = btnView;
        btnView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                mainNew2Activity.onViewClicked(view);
            }
        });
        mainNew2Activity.img3 = Utils.findRequiredViewAsType(view, R.id.img_3, "field 'img3'", ImageView.class);
        mainNew2Activity.tv3 = Utils.findRequiredViewAsType(view, R.id.tv_3, "field 'tv3'", TextView.class);
        btnView = Utils.findRequiredView(view, R.id.btn_ly_3, "field 'btnLy3' and method 'onViewClicked'");
        mainNew2Activity.btnLy3 = Utils.castView(btnView, R.id.btn_ly_3, "field 'btnLy3'", LinearLayout.class);
        this.btnLy3View = btnView;
        btnView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                mainNew2Activity.onViewClicked(view);
            }
        });
        mainNew2Activity.img4 = Utils.findRequiredViewAsType(view, R.id.img_4, "field 'img4'", ImageView.class);
        mainNew2Activity.tv4 = Utils.findRequiredViewAsType(view, R.id.tv_4, "field 'tv4'", TextView.class);
        btnView = Utils.findRequiredView(view, R.id.btn_ly_4, "field 'btnLy4' and method 'onViewClicked'");
        // Unlike the other three rows, the fourth is cast to RelativeLayout, so its layout element
        // must be of that type or the cast throws.
        mainNew2Activity.btnLy4 = Utils.castView(btnView, R.id.btn_ly_4, "field 'btnLy4'", RelativeLayout.class);
        this.btnLy4View = btnView;
        btnView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                mainNew2Activity.onViewClicked(view);
            }
        });
        mainNew2Activity.llBottom = Utils.findRequiredViewAsType(view, R.id.ll_bottom, "field 'llBottom'",
                LinearLayout.class);
        mainNew2Activity.llTop = Utils.findRequiredViewAsType(view, R.id.ll_top, "field 'llTop'", FrameLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MainNew2Activity mainNew2Activity = this.target;
        // A null target means the bindings were already cleared, so control falls through to the
        // exception instead of unbinding twice.
        if (mainNew2Activity != null) {
            this.target = null;
            mainNew2Activity.img1 = null;
            mainNew2Activity.tv1 = null;
            mainNew2Activity.btnLy1 = null;
            mainNew2Activity.img2 = null;
            mainNew2Activity.tv2 = null;
            mainNew2Activity.btnLy2 = null;
            mainNew2Activity.img3 = null;
            mainNew2Activity.tv3 = null;
            mainNew2Activity.btnLy3 = null;
            mainNew2Activity.img4 = null;
            mainNew2Activity.tv4 = null;
            mainNew2Activity.btnLy4 = null;
            mainNew2Activity.llBottom = null;
            mainNew2Activity.llTop = null;
            // Listeners are detached so these views no longer hold callbacks that capture the
            // activity.
            this.btnLy1View.setOnClickListener(null);
            this.btnLy1View = null;
            this.btnLy2View.setOnClickListener(null);
            this.btnLy2View = null;
            this.btnLy3View.setOnClickListener(null);
            this.btnLy3View = null;
            this.btnLy4View.setOnClickListener(null);
            this.btnLy4View = null;
            return;
        }
        throw new IllegalStateException("Bindings already cleared.");
    }
}
