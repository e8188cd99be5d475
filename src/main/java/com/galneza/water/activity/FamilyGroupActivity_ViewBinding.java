/*
 * Connects FamilyGroupActivity's eleven view fields to views found under a root view and sends
 * clicks on three buttons to its onViewClicked. For each button the constructor looks up the view,
 * casts it into the target's field, keeps the view in a field of its own, and attaches a
 * debouncing listener. The other eight fields are looked up and cast in one step. unbind clears
 * all eleven fields and the three listeners, and it refuses a second call.
 */
package com.galneza.water.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galneza.water.R;

public class FamilyGroupActivity_ViewBinding implements Unbinder {
  /**
   * Non-null only between construction and unbind; unbind treats null as the bindings already
   * being cleared.
   */
  public FamilyGroupActivity target;

  /**
   * These three keep the clickable views so unbind can detach their listeners after the target's
   * fields are set to null.
   */
  public View viewJiesan;

  public View viewYaoqing;

  public View viewAddWatercard;

  @UiThread
  public FamilyGroupActivity_ViewBinding(final FamilyGroupActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvJifen = Utils.findRequiredViewAsType(source, R.id.tv_jifen, "field 'tvJifen'", TextView.class);
    target.tvRenshu = Utils.findRequiredViewAsType(source, R.id.tv_renshu, "field 'tvRenshu'", TextView.class);
    // View lookup and cast are split here, unlike the plain fields, because the same view also
    // needs a click listener attached.
    view = Utils.findRequiredView(source, R.id.btn_jiesan, "field 'btnJiesan' and method 'onViewClicked'");
    target.btnJiesan = Utils.castView(view, R.id.btn_jiesan, "field 'btnJiesan'", TextView.class);
    viewJiesan = view;
    // Quick repeat taps are collapsed before reaching onViewClicked, which receives the tapped
    // view so it can tell the three buttons apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.recycleView = Utils.findRequiredViewAsType(source, R.id.recycle_view, "field 'recycleView'", RecyclerView.class);
    // Bound as a LinearLayout, and the cast fails if the layout's view at this id is not one.
    target.ivNoData = Utils.findRequiredViewAsType(source, R.id.iv_no_data, "field 'ivNoData'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_yaoqing, "field 'btnYaoqing' and method 'onViewClicked'");
    target.btnYaoqing = Utils.castView(view, R.id.btn_yaoqing, "field 'btnYaoqing'", TextView.class);
    viewYaoqing = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llItem1 = Utils.findRequiredViewAsType(source, R.id.ll_item1, "field 'llItem1'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_add_watercard, "field 'btnAddWatercard' and method 'onViewClicked'");
    target.btnAddWatercard = Utils.castView(view, R.id.btn_add_watercard, "field 'btnAddWatercard'", TextView.class);
    viewAddWatercard = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llItem2 = Utils.findRequiredViewAsType(source, R.id.ll_item2, "field 'llItem2'", LinearLayout.class);
    // Lookups follow layout ids, not layout order, so a required id missing from the layout fails
    // binding even when every other id is present.
    target.llAdd = Utils.findRequiredViewAsType(source, R.id.ll_add, "field 'llAdd'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // A local copy keeps the target reachable for clearing after this.target is nulled.
    FamilyGroupActivity target = this.target;
    if (target == null) {
      // Reached on a second unbind call.
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    // Nulling the fields lets the target's views be freed while the activity object lives on.
    target.tvTitle = null;
    target.tvJifen = null;
    target.tvRenshu = null;
    target.btnJiesan = null;
    target.recycleView = null;
    target.ivNoData = null;
    target.btnYaoqing = null;
    target.llItem1 = null;
    target.btnAddWatercard = null;
    target.llItem2 = null;
    target.llAdd = null;

    // Listener removal uses the saved views, since the target's button fields were already nulled
    // above.
    viewJiesan.setOnClickListener(null);
    viewJiesan = null;
    viewYaoqing.setOnClickListener(null);
    viewYaoqing = null;
    viewAddWatercard.setOnClickListener(null);
    viewAddWatercard = null;
  }
}
