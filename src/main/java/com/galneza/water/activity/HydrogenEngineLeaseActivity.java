/*
 * Hosts two tabs in one content container, a home fragment and a lease-record fragment, and
 * switches between them by hiding both and then showing or lazily adding the chosen one in a
 * single transaction. onCreate places the title bar, picks up fragments the fragment manager
 * restored, opens tab 0 and listens on the "wxPay" bus channel. A matching message only sets
 * pendingRefresh and pendingTab, and onResume uses them to switch tab once. The record tab needs a
 * non-empty stored token, while the home tab does not.
 */
package com.galneza.water.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.Observer;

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

public class HydrogenEngineLeaseActivity extends BaseActivity {
    @BindView(R.id.hydrogen_engine_lease_home_tv)
    public TextView hydrogen_engine_lease_home_tv;
    @BindView(R.id.hydrogen_engine_lease_mine_tv)
    public TextView hydrogen_engine_lease_mine_tv;
    @BindView(R.id.hydrogen_engine_lease_title)
    public TextView hydrogen_engine_lease_title;
    @BindView(R.id.hydrogen_engine_lease_back)
    public RelativeLayout hydrogen_engine_lease_back;
    /**
     * Both fragments stay null until their tab is first opened, or until onCreate finds them by
     * tag after recreation. hideFragments and switchTab treat null as "not yet added".
     */
    public WaterPurifierLeaseHomeFragment homeFragment;
    public HydrogenEngineLeaseRecordFragment recordFragment;
    /**
     * One-shot flag set by the bus observer and cleared in onResume.
     */
    public boolean pendingRefresh = false;
    /**
     * Index of the tab to open; -1 means none is waiting.
     */
    public int pendingTab = -1;

    @Override
    public int setBaseView() {
        return R.layout.activity_hydrogen_engine_lease;
    }

    @Override
    public String setTitleText() {
        return null;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);

        StatusBarUtil.resetStatusBar(this);
        // The bar gets a fixed 50dp height and a top margin equal to the status bar height, so its
        // content starts below the status bar; a 24px status bar gives a 24px top margin.
        int statusBarHeight = StatusBarUtil.getStatusBarHeight(this);
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT,
                LoginUtils.dp2px(50.0F,HydrogenEngineLeaseActivity.this)
        );
        params.setMargins( 0, statusBarHeight, 0, 0);
        hydrogen_engine_lease_back.setLayoutParams( params);


        // After recreation the fragment manager has already re-added the fragments under the tags
        // "home" and "record". Reattaching them here makes switchTab show them instead of adding a
        // second copy under the same tag.
        if (savedInstanceState != null) {
            homeFragment = (WaterPurifierLeaseHomeFragment) getSupportFragmentManager().findFragmentByTag("home");
            recordFragment = (HydrogenEngineLeaseRecordFragment) getSupportFragmentManager().findFragmentByTag("record");
        }
        switchTab(0);
        LiveEventBus.get()
                .with("wxPay", String.class)
                .observe(this, new Observer<String>() {
                    @Override
                    public void onChanged(String s) {
                        // Only this exact string marks the event as relevant; any other value on
                        // the channel, including null, is ignored.
                        if (TextUtils.equals(s, "租赁机器")){
                            // 记下标记，回到页面时在 onResume 中切换到租赁记录
                            pendingRefresh = true;
                            pendingTab = 1;
                        }
                    }
                });


    }
    /**
     * Switching here rather than in the observer keeps the transaction commit inside a resumed
     * activity, since commit() throws IllegalStateException once instance state has been saved.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (pendingRefresh) {
            pendingRefresh = false; // 消费完，清掉标记
            switchTab(pendingTab);     // 切到“租赁记录”一次性跳转
            pendingTab = -1;
        }
    }
    // 首页标签、租赁记录标签与返回按钮
    @OnClick({R.id.hydrogen_engine_lease_home,
            R.id.hydrogen_engine_lease_mine,
            R.id.btn_back,})
    public void onViewClicked(View view) {
        // The view with id R.id.hydrogen_engine_lease_home always opens tab 0, with no login check.
        if(view.getId()==R.id.hydrogen_engine_lease_home){
            switchTab(0);
        }else if(view.getId()==R.id.hydrogen_engine_lease_mine){
            // TextUtils.isEmpty is true for both null and "", so a missing token blocks the record
            // tab and leaves the current tab unchanged.
            if (TextUtils.isEmpty(MmkvUtil.getString(Constants.TOKEN_KEY))) {
                LoginUtils.showToast(context, "请先登录");
                return;
            }
            switchTab(1);
        } else if (view.getId()==R.id.btn_back) {
            finish();
        }
    }

    /**
     * The null checks are needed because each fragment is created lazily. The hide calls are only
     * queued on the transaction and take effect at commit.
     */
    public void hideFragments(FragmentTransaction transaction) {
        if (homeFragment != null) {
            transaction.hide(homeFragment);
        }
        if (recordFragment != null) {
            transaction.hide(recordFragment);
        }
    }

    /**
     * Colors are reset first, then every existing fragment is hidden and the chosen one is shown
     * or added, all in one transaction. An index other than 0 or 1, such as -1, leaves both
     * fragments hidden, both labels in the neutral color and the title unchanged.
     */
    public final void switchTab(int tabIndex) {
        resetTabColors();

        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        hideFragments(transaction);

        switch (tabIndex) {
            case 0:
                hydrogen_engine_lease_home_tv.setTextColor(Color.parseColor("#2f80ec"));
                if (homeFragment != null) {
                    transaction.show(homeFragment);
                } else {
                    // 第一次创建
                    homeFragment = new WaterPurifierLeaseHomeFragment("1");
                    // The tag must match the one looked up in onCreate, or restoration will not
                    // find this instance.
                    transaction.add(R.id.hydrogen_engine_lease_content, homeFragment, "home");
                }
                hydrogen_engine_lease_title.setText("首页");
                break;
            case 1:
                hydrogen_engine_lease_mine_tv.setTextColor(Color.parseColor("#eab92f"));
                if (recordFragment != null) {
                    transaction.show(recordFragment);
                } else {
                    recordFragment = new HydrogenEngineLeaseRecordFragment("1");
                    transaction.add(R.id.hydrogen_engine_lease_content, recordFragment, "record");
                }
                hydrogen_engine_lease_title.setText("租赁记录");
                break;
        }

        // commit() schedules the transaction rather than running it immediately.
        transaction.commit();
    }
    /**
     * Sets both labels to the neutral color so that only the tab chosen afterwards in switchTab is
     * highlighted.
     */
    public final void resetTabColors() {
        // 重置所有标签的颜色状态
        hydrogen_engine_lease_home_tv.setTextColor(getResources().getColor(R.color.text_666));
        hydrogen_engine_lease_mine_tv.setTextColor(getResources().getColor(R.color.text_666));
    }
}
