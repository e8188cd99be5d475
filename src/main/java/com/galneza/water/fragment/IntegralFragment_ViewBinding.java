/*
 * Connects an IntegralFragment to the views of a layout. The constructor looks up each required
 * view by id, casts it to the field's type and stores it on the fragment. It also wires four
 * clickable views to the fragment's single onClick handler through debounced listeners, and keeps
 * its own reference to each of those views. unbind reverses all of this: it nulls the fragment's
 * view fields and detaches the listeners, and it may run only once because a second call throws
 * IllegalStateException.
 */
package com.galneza.water.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galneza.water.R;
import com.galneza.water.view.AutoLinLayout;
import com.galneza.water.view.SegmentProgressBar;
import com.galneza.water.view.ViewFlipper;

public class IntegralFragment_ViewBinding implements Unbinder {
  /**
   * The fragment whose fields are filled; unbind sets it to null, and that null is how a repeated
   * unbind is detected.
   */
  public IntegralFragment target;

  /**
   * Kept only so unbind can remove this view's click listener; the next three View fields serve
   * the same purpose for their views.
   */
  public View videoStateView;

  public View inviteStateView;

  public View familyStateView;

  public View recordView;

  @UiThread
  public IntegralFragment_ViewBinding(final IntegralFragment target, View source) {
    this.target = target;

    // Reused for each view that needs both a field and a listener, because the listener goes on
    // the raw View found before the cast.
    View view;
    // The lookup throws if source has no view with this id or the view is not a TextView, so a
    // layout lacking any required id stops binding here.
    target.btnShare = Utils.findRequiredViewAsType(source, R.id.btnShare, "field 'btnShare'", TextView.class);
    target.integralVideoTitle = Utils.findRequiredViewAsType(source, R.id.integralVideoTitle, "field 'integralVideoTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.integralVideoState, "field 'integralVideoState' and method 'onClick'");
    target.integralVideoState = Utils.castView(view, R.id.integralVideoState, "field 'integralVideoState'", TextView.class);
    videoStateView = view;
    // A debouncing listener filters rapid repeated taps, so onClick is not run for every one of
    // them.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // All four listeners forward to the same onClick, passing the tapped view so the handler
        // can tell which one fired.
        target.onClick(v);
      }
    });
    target.integralInviteLogo = Utils.findRequiredViewAsType(source, R.id.integralInviteLogo, "field 'integralInviteLogo'", ImageView.class);
    target.integralInviteDes = Utils.findRequiredViewAsType(source, R.id.integralInviteDes, "field 'integralInviteDes'", TextView.class);
    view = Utils.findRequiredView(source, R.id.integralInviteState, "field 'integralInviteState' and method 'onClick'");
    target.integralInviteState = Utils.castView(view, R.id.integralInviteState, "field 'integralInviteState'", TextView.class);
    inviteStateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.integralFamilyLogo = Utils.findRequiredViewAsType(source, R.id.integralFamilyLogo, "field 'integralFamilyLogo'", ImageView.class);
    target.integralFamilyDes = Utils.findRequiredViewAsType(source, R.id.integralFamilyDes, "field 'integralFamilyDes'", TextView.class);
    view = Utils.findRequiredView(source, R.id.integralFamilyState, "field 'integralFamilyState' and method 'onClick'");
    target.integralFamilyState = Utils.castView(view, R.id.integralFamilyState, "field 'integralFamilyState'", TextView.class);
    familyStateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.integral_top_double = Utils.findRequiredViewAsType(source, R.id.integral_top_double, "field 'integral_top_double'", TextView.class);
    target.integral_fragment_top = Utils.findRequiredViewAsType(source, R.id.integral_fragment_top, "field 'integral_fragment_top'", RelativeLayout.class);
    target.integralSegment = Utils.findRequiredViewAsType(source, R.id.integralSegment, "field 'integralSegment'", SegmentProgressBar.class);
    target.integralVideoCl = Utils.findRequiredViewAsType(source, R.id.integralVideoCl, "field 'integralVideoCl'", ConstraintLayout.class);
    target.integralTaskCl = Utils.findRequiredViewAsType(source, R.id.integralTaskCl, "field 'integralTaskCl'", ConstraintLayout.class);
    target.intergralRv = Utils.findRequiredViewAsType(source, R.id.intergralRv, "field 'intergralRv'", ViewFlipper.class);
    target.llContainer = Utils.findRequiredViewAsType(source, R.id.llContainer, "field 'llContainer'", AutoLinLayout.class);
    // Only a listener is bound here; the fragment gets no field for this view, so recordView is
    // the only reference kept to it.
    view = Utils.findRequiredView(source, R.id.integralRecord, "method 'onClick'");
    recordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copied to a local first so the fragment's fields can still be cleared after this.target is
    // reset.
    IntegralFragment target = this.target;
    // Guards against calling unbind twice, since the first call leaves target null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnShare = null;
    target.integralVideoTitle = null;
    target.integralVideoState = null;
    target.integralInviteLogo = null;
    target.integralInviteDes = null;
    target.integralInviteState = null;
    target.integralFamilyLogo = null;
    target.integralFamilyDes = null;
    target.integralFamilyState = null;
    target.integral_top_double = null;
    target.integral_fragment_top = null;
    target.integralSegment = null;
    target.integralVideoCl = null;
    target.integralTaskCl = null;
    target.intergralRv = null;
    target.llContainer = null;

    // Removing each listener drops the anonymous objects that capture target, so these views no
    // longer reach the fragment after unbinding.
    videoStateView.setOnClickListener(null);
    videoStateView = null;
    inviteStateView.setOnClickListener(null);
    inviteStateView = null;
    familyStateView.setOnClickListener(null);
    familyStateView = null;
    recordView.setOnClickListener(null);
    recordView = null;
  }
}
