package com.galneza.water.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Observer;
import androidx.viewpager2.adapter.FragmentStateAdapter;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;
import com.galneza.water.MyApplication;
import com.galneza.water.R;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.model.HttpParams;
import com.galneza.water.activity.IntegralCenterActivity;
import com.galneza.water.activity.ShopActivity;
import com.galneza.water.bean.HomeTabBean;
import com.galneza.water.bean.MainNewActivityBean;
import com.galneza.water.callback.TabSelectCallback;
import com.galneza.water.utils.Glide.GlideUtil;
import com.galneza.water.utils.ToastUtils;
import com.galneza.water.utils.StatusBarUtil;
import com.galneza.water.utils.MmkvUtil;
import com.galneza.water.utils.LoginUtils;
import com.galneza.water.utils.ApiUrls;
import com.galneza.water.utils.Constants;
import com.galneza.water.utils.LogUtils;
import com.galneza.water.utils.HttpUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class HomeFragment extends Fragment {
    @BindView(R.id.water_purifier_lease_home_tab)
    public TabLayout water_purifier_lease_home_tab;
    @BindView(R.id.water_purifier_lease_home_vp)
    public ViewPager2 water_purifier_lease_home_vp;
    @BindView(R.id.main_home_search)
    public TextView main_home_search;
    @BindView(R.id.main_home_search_ll)
    public LinearLayout main_home_search_ll;
    @BindView(R.id.home_fragment_top)
    public ConstraintLayout home_fragment_top;
    @BindView(R.id.mine_sms_item_status)
    public View mine_sms_item_status;
    @BindView(R.id.home_head)
    public ImageView home_head;
    @BindView(R.id.home_jifen)
    public TextView home_jifen;
    public Unbinder unbinder;
    public List<Fragment> fragments = new ArrayList<>();
    public List<String> titles = new ArrayList<>();//tab名称
    public List<HomeTabBean.DataHomeTabDTO.ChildrenHomeTabDTO> homeTabs = new ArrayList<>();
    public TabSelectCallback categoryListener;
    public boolean hasUnread;

    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container,
                             Bundle savedInstanceState) {
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.fragment_main_home, null, false);
        unbinder = ButterKnife.bind(this, view);
        int statusBarHeight = StatusBarUtil.getStatusBarHeight(getActivity());
        RelativeLayout.LayoutParams param = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, LoginUtils.dpToPx(50f, getActivity()));
        param.setMargins(0, statusBarHeight, 0, 0);
        home_fragment_top.setLayoutParams(param);
        return view;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        LiveEventBus.get()
                .with("updateMainNewActivity", String.class)
                .observe(this, new Observer<String>() {
                    @Override
                    public void onChanged(String s) {
                        loadHomeData();
                    }
                });

        loadCategories();//获取分类数据
        loadHomeData();//获取首页数据
        initEventsAndListener();
    }

    public final void loadCategories() {
        HttpUtils.requestWithTag(System.getProperty("water.shopUrl", "https://shop.example") + "/addons/shopro/category", "shopCategory", new HttpParams(), new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                HomeTabBean bean = new Gson().fromJson(response.body(), HomeTabBean.class);
                if (Constants.CODE_SUCCESS == bean.getCode()) {
                    homeTabs.clear();
                    homeTabs.addAll(bean.getData().getChildren());
                    setupTabs();
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                ToastUtils.showToast(MyApplication.getInstance().getResources().getString(R.string.net_error));
                setupTabs();
            }
        });
    }

    /**
     * 设置点击事件
     */
    public final void initEventsAndListener() {
        main_home_search_ll.setOnClickListener(this::onShopClick);
        home_head.setOnClickListener(this::onHeadClick);
        home_jifen.setOnClickListener(this::onIntegralClick);
    }

    // ==================== 点击事件处理 ====================

    /**
     * 商城
     */
    private void onShopClick(View view) {
        startActivity(new Intent(getActivity(), ShopActivity.class).putExtra("url", ApiUrls.searchPageUrl));
    }

    /**
     * 头像
     */
    private void onHeadClick(View view) {
        if (categoryListener != null) {
            categoryListener.onTabSelected(0);
        }
    }

    /**
     * 积分
     */
    private void onIntegralClick(View view) {
        if (TextUtils.isEmpty(MmkvUtil.getString(Constants.TOKEN_KEY))) {
            LoginUtils.showLoginTip(getActivity(),"请先登录");
        } else {
            startActivity(new Intent(getActivity(), IntegralCenterActivity.class));
        }
    }

    /**
     * 设置tab
     */
    public final void setupTabs() {
        if (water_purifier_lease_home_tab == null) {
            return;
        }
        titles.clear();
        fragments.clear();
        OneFragment oneFragment = new OneFragment();
        fragments.add(oneFragment);
        TabLayout.Tab tab = water_purifier_lease_home_tab.newTab();
        tab.view.setBackgroundColor(ContextCompat.getColor(getActivity(), R.color.transparent));
        tab.setText("发现");
        water_purifier_lease_home_tab.addTab(tab);
        titles.add("发现");
        for (HomeTabBean.DataHomeTabDTO.ChildrenHomeTabDTO homeTab : homeTabs) {
            HomeTabFragment homeTabFragment = HomeTabFragment.newInstance(homeTab.getId() + "", "");
            fragments.add(homeTabFragment);
            TabLayout.Tab tab2 = water_purifier_lease_home_tab.newTab();
            tab2.view.setBackgroundColor(ContextCompat.getColor(getActivity(), R.color.transparent));
            tab2.setText(homeTab.getName());
            titles.add(homeTab.getName());
            water_purifier_lease_home_tab.addTab(tab2);
        }
        if (fragments.size() < 2) {
            water_purifier_lease_home_tab.setVisibility(View.GONE);
        }
        water_purifier_lease_home_vp.setAdapter(new HomePagerAdapter(getActivity(), fragments));

        new com.google.android.material.tabs.TabLayoutMediator(water_purifier_lease_home_tab, water_purifier_lease_home_vp, false, (tab3, position) ->
                configureTab(tab3, position));

        water_purifier_lease_home_vp.setOffscreenPageLimit(fragments.size());

        new com.google.android.material.tabs.TabLayoutMediator(water_purifier_lease_home_tab, water_purifier_lease_home_vp, new com.google.android.material.tabs.TabLayoutMediator.TabConfigurationStrategy() {
            @Override
            public void onConfigureTab(@NonNull TabLayout.Tab tab, int position) {
                if (tab.getCustomView() == null) {
                    tab.setCustomView(R.layout.item_myfragment_fg);
                }
                TextView textView = tab.getCustomView().findViewById(R.id.item_my_fragment_text);

                textView.setText(titles.get(position));
                textView.setTextAppearance(getActivity(), R.style.MyFragmentTextSelect);
            }
        }).attach();
        water_purifier_lease_home_tab.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                if (tab.getCustomView() == null) {
                    tab.setCustomView(R.layout.item_myfragment_fg);
                }
                TextView textView_tab = tab.getCustomView().findViewById(R.id.item_my_fragment_text);
                textView_tab.setTextAppearance(getActivity(), R.style.MyFragmentTextSelect);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                if (tab.getCustomView() == null) {
                    tab.setCustomView(R.layout.item_myfragment_fg);
                }
                TextView textView_tab = tab.getCustomView().findViewById(R.id.item_my_fragment_text);
                textView_tab.setTextAppearance(getActivity(), R.style.MyFragmentTextUnSelect);
            }
        });
    }

    //回掉方法，用于设置Tab的内容
    private void configureTab(com.google.android.material.tabs.TabLayout.Tab tab, int position) {
        tab.setText(titles.get(position));
    }

    //设置点击头像时的回调
    public void setCategoryListener(TabSelectCallback listener) {
        categoryListener = listener;
    }

    //取出首页展示数据
    public final void loadHomeData() {
        Map<String, String> map = new HashMap<>();
        String token = MmkvUtil.getString(Constants.TOKEN_KEY);
        map.put("token", token);
        LogUtils.log("map", map.keySet().toString());
        HttpUtils.postJson(ApiUrls.indexUrl, map, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                LogUtils.log("取出首页数据", response.body());
                MainNewActivityBean mainNewActivityBean = new Gson().fromJson(response.body(), MainNewActivityBean.class);
                if (mainNewActivityBean == null) {
                    return;
                }
                if (Constants.CODE_SUCCESS == mainNewActivityBean.getCode()) {
                    bindMainData(mainNewActivityBean);
                } else {
                    ToastUtils.showToast(mainNewActivityBean.getMsg());
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                ToastUtils.showToast(MyApplication.getInstance().getResources().getString(R.string.net_error));
            }
        });
    }

    public final void bindMainData(MainNewActivityBean mainNewActivityBean) {
        if (mainNewActivityBean == null || home_head == null) {
            return;
        }
        if (Constants.CODE_SUCCESS == mainNewActivityBean.getCode()) {
            if (mainNewActivityBean.getData().getUserinfo() != null) {
                if (TextUtils.isEmpty(mainNewActivityBean.getData().getUserinfo().getAvatar())) {
                    home_head.setImageResource(R.mipmap.yhmrtx);
                } else {
                    GlideUtil.ShowCircleImg(getActivity(), mainNewActivityBean.getData().getUserinfo().getAvatar(), home_head, R.mipmap.yhmrtx);
                }
                String nickName = mainNewActivityBean.getData().getUserinfo().getScore();
                if (TextUtils.isEmpty(nickName)) {
                    nickName = "0.00";
                }
                home_jifen.setText(nickName + "积分");
                hasUnread = mainNewActivityBean.getData().getUserinfo().isHaveUnread();
            } else {
                home_head.setImageResource(R.mipmap.yhmrtx);
            }

            if (hasUnread) {
                mine_sms_item_status.setVisibility(View.VISIBLE);
            } else {
                mine_sms_item_status.setVisibility(View.GONE);
            }
        } else {
            ToastUtils.showToast(mainNewActivityBean.getMsg());
        }
    }

    public class HomePagerAdapter extends FragmentStateAdapter {
        public List<Fragment> fragments;

        public HomePagerAdapter(@NonNull FragmentActivity fragmentActivity, List<Fragment> fragments) {
            super(fragmentActivity);
            this.fragments = fragments;
        }

        @NonNull
        @Override
        public Fragment createFragment(int position) {
            return fragments.get(position);
        }

        @Override
        public int getItemCount() {
            return fragments.size();
        }
    }
}
