/*
 * Connects EditPhoneActivity's fields to views found under a root view and routes clicks on its
 * three buttons to onViewClicked. The constructor looks up each view by id and casts it to the
 * field's type. The message string given with each lookup names the field for the library's error
 * if that view is absent. unbind undoes this: it clears the fields and detaches the listeners, and
 * it may run only once.
 */
package com.galneza.water.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galneza.water.R;

public class EditPhoneActivity_ViewBinding implements Unbinder {
  /**
   * Stays non-null from construction until unbind, which uses null here as its already-cleared
   * signal.
   */
  public EditPhoneActivity target;

  /**
   * Clicked views are kept separately so unbind can still reach them after the target's fields are
   * nulled.
   */
  public View viewGetcode;

  public View viewGetcode2;

  public View viewComit;

  @UiThread
  public EditPhoneActivity_ViewBinding(final EditPhoneActivity target, View source) {
    this.target = target;

    // A single local is reused for each clickable view: looked up, cast into the field,
    // remembered, and then given a listener.
    View view;
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", TextView.class);
    target.etCode = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'etCode'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_getcode, "field 'btnGetcode' and method 'onViewClicked'");
    target.btnGetcode = Utils.castView(view, R.id.btn_getcode, "field 'btnGetcode'", TextView.class);
    viewGetcode = view;
    // The debouncing listener collapses clicks that come in quick succession, so one tap cannot
    // start two requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etNewPhone = Utils.findRequiredViewAsType(source, R.id.et_new_phone, "field 'etNewPhone'", EditText.class);
    target.etCode2 = Utils.findRequiredViewAsType(source, R.id.et_code2, "field 'etCode2'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_getcode2, "field 'btnGetcode2' and method 'onViewClicked'");
    target.btnGetcode2 = Utils.castView(view, R.id.btn_getcode2, "field 'btnGetcode2'", TextView.class);
    viewGetcode2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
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
    // A local copy lets the fields be cleared after this.target is set to null.
    EditPhoneActivity target = this.target;
    if (target == null) {
      // A second unbind fails here instead of clearing twice.
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.etPhone = null;
    target.etCode = null;
    target.btnGetcode = null;
    target.etNewPhone = null;
    target.etCode2 = null;
    target.btnGetcode2 = null;
    target.btnComit = null;

    // Removing the listeners drops their hold on target, since each anonymous listener captures
    // it.
    viewGetcode.setOnClickListener(null);
    viewGetcode = null;
    viewGetcode2.setOnClickListener(null);
    viewGetcode2 = null;
    viewComit.setOnClickListener(null);
    viewComit = null;
  }
}
