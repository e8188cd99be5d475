/*
 * Builds the home screen: an advert banner, the user's avatar and points, an unread-message
 * marker, an optional pop-up dialog and a paged two-column grid of shop goods with pull-to-refresh
 * and load-more. onCreateView binds the views, and onViewCreated reads the stored tab flag, wires
 * the refresh layout and grid, then calls requestHomeData. requestHomeData posts the stored token
 * and fills the header, banner and dialog from the reply. It then resets page to 1 and calls
 * refreshShopList, so each home load also reloads the goods grid. The page counter is shared by
 * the refresh listener and refreshShopList, and the home data is requested again when the fragment
 * is shown again or when an "updateMainNewActivity" event arrives.
 */
package com.galneza.water.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.google.gson.Gson;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.lcodecore.tkrefreshlayout.footer.u98cdu9c7bu8b76u9c7bu9f98u6dfcu6724;
import com.lcodecore.tkrefreshlayout.header.progresslayout.ProgressLayout;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;
import com.galneza.water.R;
import com.galneza.water.activity.HydrogenEngineLeaseActivity;
import com.galneza.water.activity.IntegralCenterActivity;
import com.galneza.water.activity.MyCenterActivity;
import com.galneza.water.activity.ShopActivity;
import com.galneza.water.activity.TaskWallActivity;
import com.galneza.water.activity.WaterDeliveryActivity;
import com.galneza.water.activity.WaterPurifierLeaseActivity;
import com.galneza.water.activity.XieyiActivity;
import com.galneza.water.adapter.HomeTabShopAdapter;
import com.galneza.water.bean.HomeTabRvBean;
import com.galneza.water.bean.MainNewActivityBean;
import com.galneza.water.dialog.HomeDialog;
import com.galneza.water.utils.ApiUrls;
import com.galneza.water.utils.Constants;
import com.galneza.water.utils.Glide.GlideUtil;
import com.galneza.water.utils.HttpUtils;
import com.galneza.water.utils.ImageHolderCreator;
import com.galneza.water.utils.LogUtils;
import com.galneza.water.utils.LoginUtils;
import com.galneza.water.utils.MmkvUtil;
import com.galneza.water.utils.StatusBarUtil;
import com.galneza.water.utils.ToastUtils;
import com.galneza.water.view.AdLifeCycleAdapter;
import com.galneza.water.view.MarqueeView;
import com.galneza.water.view.NoScrollRecycleView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class OneFragment extends Fragment {
    @BindView(2131232932)
    public TwinklingRefreshLayout refreshMain;
    @BindView(2131231368)
    public ImageView btnIvHead;
    @BindView(2131232615)
    public TextView btnTvJifen;
    @BindView(2131231544)
    public NoScrollRecycleView recycleViewJifen;
    @BindView(2131231229)
    public ConvenientBanner banner;
    @BindView(2131231344)
    public MarqueeView marquee;
    public HomeTabShopAdapter shopAdapter;
    @BindView(2131231335)
    public NestedScrollView llNestedScrollView;
    @BindView(2131232499)
    public View mine_sms_item_status;
    @BindView(2131230896)
    public FrameLayout nativeAdContainer;
    @BindView(2131230933)
    public ConstraintLayout one_fragment_top;
    @BindView(2131230934)
    public LinearLayout one_new_tab;


    /**
     * Read from storage in onViewCreated alongside the tab flag.
     */
    public String cachedValue;
    /**
     * The stored value "0" hides the new tab and selects index 0; any other value, including an
     * empty string, shows the tab and selects index 1.
     */
    public String newTabFlag;

    public int tabIndex;

    /**
     * Set only when a successful home reply carries user info, so a reply without a user keeps the
     * previous value for the unread marker.
     */
    public boolean hasUnread;


    public List<MainNewActivityBean.DataBean.GoodsListBean> goodsList = new ArrayList<>();
    /**
     * Shared with the banner and with openAdvContent, which reads it by the clicked page position;
     * each successful home load clears and refills it in place.
     */
    public List<MainNewActivityBean.DataBean.AdvListBean> advList = new ArrayList<>();
    public List<String> bannerUrls = new ArrayList<>();

    /**
     * HomeTabShopAdapter is built over this list and notified after each change; onShopItemClick
     * reads a goods id from it by grid position.
     */
    public List<HomeTabRvBean.DataHomeTabRvDTO.DataDataHomeTabRvDTODTO> shopList = new ArrayList<>();

    /**
     * Kept from onAttach so network callbacks can still read resources for toasts after the view
     * and its bound fields are gone.
     */
    public Context context;
    public Unbinder unbinder;
    /**
     * One-based page of goods last requested; page 1 replaces the list and higher pages append to
     * it.
     */
    public int page = 1;

    /**
     * Only logs advert load and show results; it changes no state.
     */
    public AdLifeCycleAdapter adListener = new AdLifeCycleAdapter() {
        @Override
        public void onLoadSuccess() {
            LogUtils.log("广告", "广告加载完成");
        }

        @Override
        public void onLoadFailed(String errorCode, String errorMsg) {
            LogUtils.log("广告", String.format("广告加载失败, errorCode : %s, errorMsg : %s", errorCode, errorMsg));
        }

        @Override
        public void onShowFailed(String errorCode, String errorMsg) {
            LogUtils.log("广告", String.format("广告展示失败, errorCode : %s, errorMsg : %s", errorCode, errorMsg));
        }
    };
    /**
     * Taken from the last successful home reply with user info and passed to
     * WaterDeliveryActivity; it stays 0 until such a reply arrives.
     */
    public int agentType;

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        this.context = context;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflating with a null parent means the root's layout_* attributes from XML are not
        // applied.
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.fragment_one, null, false);
        unbinder = ButterKnife.bind(this, view);

        // The 50dp top bar is pushed below the status bar by a top margin equal to its height;
        // with a 72px status bar, the bar starts 72px down.
        int stateHeight = StatusBarUtil.getStatusBarHeight(getActivity());
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                LoginUtils.dp2px(50f, getActivity())
        );
        params.setMargins(0, stateHeight, 0, 0);  // 设置外边距
        one_fragment_top.setLayoutParams(params);


        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding sets the bound view fields back to null, which is why the network callbacks
        // check refreshMain, banner and btnIvHead before using them.
        unbinder.unbind();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Only the change to visible reloads, so switching back to this fragment refreshes the
        // header, banner and goods.
        if (!hidden) {
            LogUtils.debug("hidden", "22222");
            requestHomeData(tabIndex);
        }
    }

    @OnClick({
            R.id.btn_tv_jifen_one,
            R.id.btn_iv_head,
            R.id.item_one_vip,
            R.id.item_one_leg_group_buy,
            R.id.item_one_gopay,
            R.id.item_one_shophigh})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_tv_jifen_one:
                // An empty stored token is treated as logged out; the points and avatar buttons
                // then show a tip and open nothing.
                if (TextUtils.isEmpty(MmkvUtil.getString(Constants.TOKEN_KEY))) {
                    LoginUtils.showTip(context, "请先登录");
                    return;
                }
                startActivity(new Intent(context, IntegralCenterActivity.class));
                break;
            case R.id.btn_iv_head:
                if (TextUtils.isEmpty(MmkvUtil.getString(Constants.TOKEN_KEY))) {
                    LoginUtils.showTip(context, "请先登录");
                    return;
                }
                startActivity(new Intent(context, MyCenterActivity.class));
                break;
            case R.id.item_one_vip:
                //任务大厅
                startActivity(new Intent(getActivity(), TaskWallActivity.class).putExtra("type", "localLife"));
                break;
            case R.id.item_one_leg_group_buy:
                startActivity(new Intent(getActivity(), WaterPurifierLeaseActivity.class));
                break;
            case R.id.item_one_gopay:
                startActivity(new Intent(getActivity(), HydrogenEngineLeaseActivity.class));
                break;
            case R.id.item_one_shophigh:
                // Forwards the agent type from the last home reply, or 0 if none has loaded yet.
                startActivity(new Intent(getActivity(), WaterDeliveryActivity.class).putExtra("agentType", agentType));
                break;
            default:
                break;

        }

    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);


        //控制tab是否展示
        newTabFlag = MmkvUtil.getString(Constants.NEW_TAB_FLAG_KEY);
        cachedValue = MmkvUtil.getString(Constants.CACHED_VALUE_KEY);
        if ("0".equals(newTabFlag)) {
            one_new_tab.setVisibility(View.GONE);
        } else {
            one_new_tab.setVisibility(View.VISIBLE);
        }
        if ("0".equals(newTabFlag)) {
            tabIndex = 0;
        } else {
            tabIndex = 1;
        }


        // The list must be set up first, because a successful home reply calls refreshShopList,
        // which notifies shopAdapter.
        initRefreshAndList();
        requestHomeData(tabIndex);


        //刷新数据
        LiveEventBus
                .get()
                .with("updateMainNewActivity", String.class)
                .observe(this, new Observer<String>() {
                    @Override
                    public void onChanged(String s) {
                        requestHomeData(tabIndex);
                    }
                });
    }

    public final void initRefreshAndList() {
        ProgressLayout headView = new ProgressLayout(context);
        headView.setColorSchemeColors(getResources().getColor(R.color.theme_color));
        refreshMain.setHeaderView(headView);
        refreshMain.setFloatRefresh(true);

        u98cdu9c7bu8b76u9c7bu9f98u6dfcu6724 footView = new u98cdu9c7bu8b76u9c7bu9f98u6dfcu6724(context);
        refreshMain.setBottomView(footView);
        refreshMain.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
                super.onLoadMore(refreshLayout);
                // The page is advanced before the request; refreshShopList steps it back if the
                // request fails.
                page++;
                refreshShopList();
            }

            @Override
            public void onRefresh(TwinklingRefreshLayout refreshLayout) {
                super.onRefresh(refreshLayout);
                // Load-more is switched off when an empty page arrives, so a pull refresh switches
                // it on again before reloading from page 1.
                refreshMain.setEnableLoadmore(true);
                page = 1;
                refreshShopList();
            }
        });

        //recycleview
        shopAdapter = new HomeTabShopAdapter(shopList, getActivity());
        StaggeredGridLayoutManager staggered = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        staggered.setGapStrategy(StaggeredGridLayoutManager.GAP_HANDLING_NONE);

        // Goods are shown two per row.
        recycleViewJifen.setLayoutManager(new GridLayoutManager(context, 2));
        recycleViewJifen.setAdapter(shopAdapter);
        shopAdapter.setOnItemClickListener((view, position) -> {
            onShopItemClick(view, position);
        });
    }

    private void onShopItemClick(View view, int position) {
        // The goods page address is the base URL with the item's id appended.
        startActivity(new Intent(getActivity(), ShopActivity.class).putExtra("url", ApiUrls.goodsPageUrl + shopList.get(position).getId()));

    }

    public final void setupBanner() {
        // The banner is null once the view has been unbound, so a late reply does nothing here.
        if (banner == null) {
            return;
        }
        // Pages advance every 3000 ms; the last call's argument is true only when there are two or
        // more adverts.
        banner.setPages(new ImageHolderCreator(), advList)//轮播图集合
                .setPageIndicatorAlign(ConvenientBanner.PageIndicatorAlign.CENTER_HORIZONTAL)
                .setPageIndicator(new int[]{R.drawable.banner_dot_unselect, R.drawable.banner_dot_select})
                .startTurning(3000L) //间隔
                .setOnItemClickListener(position -> openAdvContent(position))
                .龘馫靐麤龘馫鱻(advList.size() > 1);

    }

    private void openAdvContent(int position) {
        // Adverts without content ignore clicks.
        if (TextUtils.isEmpty(advList.get(position).getContent()))
            return;
        startActivity(new Intent(context, XieyiActivity.class).putExtra("text", advList.get(position).getContent()).putExtra("type", "3"));
    }

    public final void refreshShopList() {
        HttpParams params = new HttpParams();
        // Pages hold 20 goods, so page 3 asks for items 41 to 60.
        params.put("list_rows", "20");
        params.put("page", page);
        HttpUtils.post(System.getProperty("water.mallUrl", "https://shop.mall.example") + "/addons/shopro/goods.goods", "shopCategoryHomeGoods", params, new StringCallback() {
            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                // The view may already be destroyed when the reply arrives, since ButterKnife
                // unbind clears the bound fields. Calls made through refreshMain are therefore
                // guarded, and the toast reads the context kept from onAttach.
                if (refreshMain != null) {
                    refreshMain.finishLoadmore();
                    refreshMain.finishRefreshing();
                }
                // Restores the page after a failed load-more: page 3 failing returns to 2, so the
                // next load-more retries 3; page 1 is never lowered.
                if (page > 1) {
                    page--;
                }
                ToastUtils.showToast(context.getResources().getString(R.string.network_error));
            }

            @Override
            public void onSuccess(Response<String> response) {
                if (refreshMain != null) {
                    refreshMain.finishLoadmore();
                    refreshMain.finishRefreshing();
                }
                HomeTabRvBean bean = new Gson().fromJson(response.body(), HomeTabRvBean.class);

                // A missing body or a failure code leaves the list and page unchanged; the
                // spinners were already stopped above.
                if (bean == null || Constants.CODE_SUCCESS != bean.getCode())
                    return;

                // Page 1 replaces the shown goods, and later pages append to them.
                if (page == 1)
                    shopList.clear();
                shopList.addAll(bean.getData().getData());
                shopAdapter.notifyDataSetChanged();
                LogUtils.debug("mListShop", shopList.size() + "cd");
                // An empty page means there are no more goods, so load-more stays off until the
                // next pull refresh.
                if (refreshMain != null && bean.getData().getData().isEmpty()) {
                    refreshMain.setEnableLoadmore(false);
                }

            }
        });
    }

    /**
     * Shows the server pop-up unless its id matches the id stored for the last pop-up shown, so a
     * given id is suppressed only while it is the most recent one.
     */
    public final void showHomeDialog(String popUpId, String title, String content) {
        String homeDialogKey = "homeDialog";
        //如果id相等，不显示广告弹窗
        if (popUpId.equals(MmkvUtil.getString(homeDialogKey))) {
            return;
        }
        View inflate = getLayoutInflater().inflate(R.layout.home_dialog, null);
        TextView dialogTitle = inflate.findViewById(R.id.tv_dialog_title);
        dialogTitle.setText(title);
        TextView dialogContent = inflate.findViewById(R.id.tv_dialog_content);
        // Content is rendered as HTML markup, not as plain text.
        dialogContent.setText(Html.fromHtml(content));
        HomeDialog dialog = new HomeDialog(inflate);
        dialog.show(getChildFragmentManager(), "homeDialog");


        inflate.findViewById(R.id.btn_wxapp_dialog_close).setOnClickListener(v -> dialog.dismiss());

        // The id is stored after showing, so the same pop-up is skipped on the next home load.
        MmkvUtil.putString(homeDialogKey, popUpId);
    }

    public final void requestHomeData(int tabIndex) {
        Map<String, String> map = new HashMap<>();
        //取出首页数据
        map.put("token", MmkvUtil.getString(Constants.TOKEN_KEY));
        LogUtils.log("map", map.keySet().toString());
        // Each success stops the refresh spinners, fills the header, updates the dialog and
        // banner, then restarts the goods list from page 1.
        HttpUtils.postJson(ApiUrls.indexUrl, map, new StringCallback() {
            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                ToastUtils.showToast(context.getResources().getString(R.string.network_error));
                if (refreshMain != null) {
                    refreshMain.finishLoadmore();
                    refreshMain.finishRefreshing();
                }
            }


            @Override
            public void onSuccess(Response<String> response) {
                LogUtils.log("取出首页数据", response.body());
                if (refreshMain != null) {
                    refreshMain.finishLoadmore();
                    refreshMain.finishRefreshing();
                }

                MainNewActivityBean bean = new Gson().fromJson(response.body(), MainNewActivityBean.class);
                // Gson returns null for an empty body, which is ignored silently.
                if (bean == null) return;

                if (Constants.CODE_SUCCESS == bean.getCode()) {
                    // A null avatar view means the view was destroyed before the reply arrived, so
                    // no view is touched.
                    if (btnIvHead == null) {
                        return;
                    }
                    //用户信息
                    if (bean.getData().getUserinfo() == null) {
                        //没有用户
                        btnIvHead.setImageResource(R.mipmap.icon_default_avatar);
                    } else {
                        if (TextUtils.isEmpty(bean.getData().getUserinfo().getAvatar())) {
                            btnIvHead.setImageResource(R.mipmap.icon_default_avatar);
                        } else {
                            //加载头像
                            GlideUtil.ShowCircleImg(context, bean.getData().getUserinfo().getAvatar(), btnIvHead, R.mipmap.icon_default_avatar);
                        }
                        String jifen = bean.getData().getUserinfo().getScore();
                        if (TextUtils.isEmpty(jifen))
                            jifen = "0.00";
                        btnTvJifen.setText(jifen + "积分");
                        //是否有未读消息
                        hasUnread = bean.getData().getUserinfo().isHaveUnread();
                        agentType = bean.getData().getUserinfo().getAgent_type();

                    }
                    //是否有弹窗
                    MainNewActivityBean.DataBean.DialogHomeBean pop_up = bean.getData().getPop_up();
                    // A pop-up is shown only when it has a non-empty title; its numeric id is
                    // turned into a string key.
                    if (null != pop_up && !TextUtils.isEmpty(pop_up.getTitle())) {
                        showHomeDialog(pop_up.getId() + "", pop_up.getTitle(), pop_up.getContent());
                    }

                    // The marker uses hasUnread, which may hold a value from an earlier reply when
                    // this one has no user info.
                    if (hasUnread) {
                        mine_sms_item_status.setVisibility(View.VISIBLE);
                    } else {
                        mine_sms_item_status.setVisibility(View.GONE);
                    }

                    //首页轮播图
                    advList.clear();
                    // The banner list is refilled before setupBanner so the banner pages match
                    // this reply.
                    advList.addAll(bean.getData().getAdv_list());
                    //刷新轮播图
                    setupBanner();

                    // Loading the home data also reloads the shop list from its first page, which
                    // replaces the goods already shown.
                    page = 1;
                    refreshShopList();
                    //滑动到顶部
                    llNestedScrollView.smoothScrollTo(0, 0);

                } else {

                    ToastUtils.showToast(bean.getMsg());
                }

            }
        });
    }
}
