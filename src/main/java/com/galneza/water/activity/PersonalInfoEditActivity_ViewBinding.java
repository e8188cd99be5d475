/*
 * Wires PersonalInfoEditActivity to its layout by storing the avatar button, name field, phone
 * text, gender row, gender text, hobby TagFlowLayout and save button on the activity. The avatar,
 * the gender row and the save button each get a debouncing listener that forwards to
 * onViewClicked. Those three views are also kept in this object's own fields, so unbind can detach
 * their listeners after it has cleared the activity fields.
 */
package com.galneza.water.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galneza.water.R;
import com.zhy.view.flowlayout.TagFlowLayout;

/**
 * Binds PersonalInfoEditActivity's profile views; the avatar, the gender row and the save button
 * route taps to onViewClicked.
 */
public class PersonalInfoEditActivity_ViewBinding implements Unbinder {
  public PersonalInfoEditActivity target;

  /**
   * Kept apart from target.btnHead because unbind nulls the activity fields before it detaches the
   * listeners.
   */
  public View viewHead;

  public View viewSex;

  public View viewComit;

  @UiThread
  public PersonalInfoEditActivity_ViewBinding(final PersonalInfoEditActivity target, View source) {
    this.target = target;

    // One local is reused for each clickable view. findRequiredView finds it, castView checks its
    // type, and that same instance then gets the listener.
    View view;
    view = Utils.findRequiredView(source, R.id.btn_head, "field 'btnHead' and method 'onViewClicked'");
    target.btnHead = Utils.castView(view, R.id.btn_head, "field 'btnHead'", ImageView.class);
    viewHead = view;
    // DebouncingOnClickListener drops taps that arrive in quick succession, so a double tap
    // reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // tvName is bound as an EditText here, unlike the TextView with the same id on the read-only
    // profile screen.
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", EditText.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_sex, "field 'btnSex' and method 'onViewClicked'");
    target.btnSex = Utils.castView(view, R.id.btn_sex, "field 'btnSex'", LinearLayout.class);
    viewSex = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvSex = Utils.findRequiredViewAsType(source, R.id.tv_sex, "field 'tvSex'", TextView.class);
    target.idFlowlayout = Utils.findRequiredViewAsType(source, R.id.id_flowlayout, "field 'idFlowlayout'", TagFlowLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_comit, "field 'btnComit' and method 'onViewClicked'");
    target.btnComit = Utils.castView(view, R.id.btn_comit, "field 'btnComit'", LinearLayout.class);
    viewComit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PersonalInfoEditActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnHead = null;
    target.tvName = null;
    target.tvPhone = null;
    target.btnSex = null;
    target.tvSex = null;
    target.idFlowlayout = null;
    target.btnComit = null;

    // The listeners are removed through these saved views, since the matching activity fields were
    // already nulled above.
    viewHead.setOnClickListener(null);
    viewHead = null;
    viewSex.setOnClickListener(null);
    viewSex = null;
    viewComit.setOnClickListener(null);
    viewComit = null;
  }
}
