/*
 * Builds a four-page status pager whose adapter and tab labels both read the same titles array, so
 * tab i and page i always share titles[i]. Views must be bound before the adapter is attached, and
 * the adapter must be set before the tab mediator is attached.
 */
package com.galneza.water.activity;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.galneza.water.BaseActivity;
import com.galneza.water.R;
import com.galneza.water.fragment.DeliveryRecordsFragment;

/**
 * 配送记录：按状态分页签，每页一个 DeliveryRecordsFragment，页签名就是它映射状态用的名称
 */
public class DeliveryRecordsActivity extends BaseActivity {
    @BindView(R.id.delivery_records_tab)
    public TabLayout delivery_records_tab;
    @BindView(R.id.delivery_records_vp)
    public ViewPager2 delivery_records_vp;

    /**
     * DeliveryRecordsFragment maps "待配送", "配送中" and "待评价" to a status and anything else to all.
     */
    public String[] titles = {"全部", "待配送", "配送中", "待评价"};

    @Override
    public int setBaseView() {
        return R.layout.activity_delivery_records;
    }

    @Override
    public String setTitleText() {
        return "配送记录";
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The pager and tab fields stay null until this bind runs, so it has to come before any
        // use of them below.
        ButterKnife.bind(this);
        delivery_records_vp.setAdapter(new FragmentStateAdapter(this) {
            @NonNull
            @Override
            public Fragment createFragment(int position) {
                // Each page gets its title as the status name and an empty string as the second
                // argument; FragmentStateAdapter may call this again to recreate a page.
                return DeliveryRecordsFragment.newInstance(titles[position], "");
            }

            @Override
            public int getItemCount() {
                // The page count follows the titles array, so adding a title adds both a page and
                // a tab.
                return titles.length;
            }
        });
        // The mediator reads the adapter's item count when attached, so it must run after
        // setAdapter or no tabs would be created.
        new TabLayoutMediator(delivery_records_tab, delivery_records_vp, (tab, position) -> tab.setText(titles[position])).attach();
    }
}
