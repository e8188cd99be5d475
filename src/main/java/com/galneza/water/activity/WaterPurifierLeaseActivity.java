/*
 * Hosts two tabs, a home page and a lease record list, as fragments in one container. It switches
 * between them by hiding both and then showing or adding the chosen one in a single transaction.
 * showTab is the shared path for startup, tab clicks and deferred switches; it runs resetTabColors
 * and hideFragments first, so only the chosen label is highlighted and only one fragment stays
 * visible. After recreation, existing fragments are found again in the fragment manager before the
 * first showTab, so neither is added twice. A matching message on the "wxPay" event bus channel
 * only marks a switch to the record tab, and onResume carries it out.
 */
package com.galneza.water.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jeremyliao.liveeventbus.LiveEventBus;
import com.galneza.water.BaseActivity;
import com.galneza.water.R;
import com.galneza.water.fragment.HydrogenEngineLeaseRecordFragment;
import com.galneza.water.fragment.WaterPurifierLeaseHomeFragment;
import com.galneza.water.utils.Constants;
import com.galneza.water.utils.LoginUtils;
import com.galneza.water.utils.MmkvUtil;
import com.galneza.water.utils.StatusBarUtil;

public class WaterPurifierLeaseActivity extends BaseActivity {
    @BindView(R.id.water_purifier_lease_home_tv)
    public TextView water_purifier_lease_home_tv;
    @BindView(R.id.water_purifier_lease_tv)
    public TextView water_purifier_lease_tv;
    @BindView(R.id.hydrogen_engine_lease_title)
    public TextView hydrogen_engine_lease_title;
    @BindView(R.id.hydrogen_engine_lease_back)
    public RelativeLayout hydrogen_engine_lease_back;

    /**
     * Both fragment references start null. They are filled either from the restored fragment
     * manager in onCreate or the first time showTab picks their tab, so a non-null reference means
     * that fragment is already in the container.
     */
    public WaterPurifierLeaseHomeFragment homeFragment;
    public HydrogenEngineLeaseRecordFragment recordFragment;
    /**
     * Set together by the event bus observer and consumed together in onResume; pendingTab is -1
     * whenever no switch is waiting.
     */
    public boolean pendingSwitch = false;
    public int pendingTab = -1;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        StatusBarUtil.setTranslucentStatus(this);
        int statusBarHeights = StatusBarUtil.getStatusBarHeight(this);
        // The back bar gets a fixed 50dp height and is pushed down by the status bar height,
        // because the translucent status bar lets content draw underneath it.
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                LoginUtils.dp2px(50.0F, this)

        );
        layoutParams.setMargins(0, statusBarHeights, 0, 0);
        hydrogen_engine_lease_back.setLayoutParams(layoutParams);
        // On recreation the fragment manager has already re-attached the earlier fragments;
        // picking them up here keeps showTab from adding a second copy into the same container.
        if (savedInstanceState != null) {
            for (Fragment f : getSupportFragmentManager().getFragments()) {
                if (f instanceof WaterPurifierLeaseHomeFragment) {
                    homeFragment = (WaterPurifierLeaseHomeFragment) f;
                } else if (f instanceof HydrogenEngineLeaseRecordFragment) {
                    recordFragment = (HydrogenEngineLeaseRecordFragment) f;
                }
            }
        }
        showTab(0);
        // Observed with this activity as lifecycle owner; the callback only records the wanted
        // tab, and the fragment transaction itself runs later in onResume.
        LiveEventBus.get().with("wxPay", String.class).observe(this, msg -> {
            if (TextUtils.equals(msg, "租赁机器")) {
                pendingSwitch = true;
                pendingTab = 1;
            }
        });

    }
    @Override
    public void onResume() {
        super.onResume();
        // Clearing the flag before showTab means a later resume without a new message leaves the
        // current tab alone.
        if (pendingSwitch) {
            pendingSwitch = false;
            showTab(pendingTab);
            pendingTab = -1;
        }
    }


    @Override
    public int setBaseView() {
        return R.layout.activity_water_purifier_lease;
    }

    @Override
    public String setTitleText() {
        return null;
    }

    @OnClick({R.id.title_back, R.id.water_purifier_lease_home, R.id.water_purifier_lease_record})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.title_back:
                finish();
                break;
            case R.id.water_purifier_lease_home:
                // 首页
                showTab(0);
                break;
            case R.id.water_purifier_lease_record:
                // 租赁记录
                if (TextUtils.isEmpty(MmkvUtil.getString(Constants.TOKEN_KEY))) {
                    LoginUtils.showToast(mContext, "请先登录");
                    return;
                }
                showTab(1);
                break;

        }
    }

    /**
     * For example, showTab(1) with recordFragment null turns both labels black, hides home if it
     * exists, sets the record title, colours the record label and adds a new record fragment; a
     * position other than 0 or 1 hides both fragments and shows none.
     */
    public final void showTab(int position) {
        // 1. 重置所有按钮颜色
        resetTabColors();

        // 2. 开始 Fragment 切换事务
        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction ft = fm.beginTransaction();

        hideFragments(ft);

        // 3. 根据 position 显示对应 Fragment
        switch (position) {
            case 0:
                hydrogen_engine_lease_title.setText("首页");
                water_purifier_lease_home_tv.setTextColor(Color.parseColor("#2f80ec"));
                if (homeFragment != null) {
                    ft.show(homeFragment);
                } else {
                    homeFragment = new WaterPurifierLeaseHomeFragment("2");
                    ft.add(R.id.water_purifier_lease_fragments, homeFragment);
                }
                break;

            case 1:
                hydrogen_engine_lease_title.setText("租赁记录");
                water_purifier_lease_tv.setTextColor(Color.parseColor("#eab92f"));
                if (recordFragment != null) {
                    ft.show(recordFragment);
                } else {
                    recordFragment = new HydrogenEngineLeaseRecordFragment("2");
                    ft.add(R.id.water_purifier_lease_fragments, recordFragment);
                }
                break;



        }

        // commit is asynchronous, so the hide, show and add steps take effect when the main thread
        // runs the transaction, not on return from this call.
        ft.commit();
    }
    public void hideFragments(FragmentTransaction ft) {
        if (homeFragment != null) {
            ft.hide(homeFragment);
        }
        if (recordFragment != null) {
            ft.hide(recordFragment);
        }
    }
    public final void resetTabColors() {
        int defaultColor = getResources().getColor(R.color.black);

        water_purifier_lease_home_tv.setTextColor(defaultColor);
        water_purifier_lease_tv.setTextColor(defaultColor);
    }

}
