package com.galneza.water.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.galneza.water.R;

public class HomeFragment_ViewBinding implements Unbinder {
  public HomeFragment target;

  @UiThread
  public HomeFragment_ViewBinding(HomeFragment target, View source) {
    this.target = target;

    target.water_purifier_lease_home_tab = Utils.findRequiredViewAsType(source, R.id.water_purifier_lease_home_tab, "field 'water_purifier_lease_home_tab'", TabLayout.class);
    target.water_purifier_lease_home_vp = Utils.findRequiredViewAsType(source, R.id.water_purifier_lease_home_vp, "field 'water_purifier_lease_home_vp'", ViewPager2.class);
    target.main_home_search = Utils.findRequiredViewAsType(source, R.id.main_home_search, "field 'main_home_search'", TextView.class);
    target.main_home_search_ll = Utils.findRequiredViewAsType(source, R.id.main_home_search_ll, "field 'main_home_search_ll'", LinearLayout.class);
    target.home_fragment_top = Utils.findRequiredViewAsType(source, R.id.home_fragment_top, "field 'home_fragment_top'", ConstraintLayout.class);
    target.mine_sms_item_status = Utils.findRequiredView(source, R.id.mine_sms_item_status, "field 'mine_sms_item_status'");
    target.home_head = Utils.findRequiredViewAsType(source, R.id.home_head, "field 'home_head'", ImageView.class);
    target.home_jifen = Utils.findRequiredViewAsType(source, R.id.home_jifen, "field 'home_jifen'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.water_purifier_lease_home_tab = null;
    target.water_purifier_lease_home_vp = null;
    target.main_home_search = null;
    target.main_home_search_ll = null;
    target.home_fragment_top = null;
    target.mine_sms_item_status = null;
    target.home_head = null;
    target.home_jifen = null;
  }
}
