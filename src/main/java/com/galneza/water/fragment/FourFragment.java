/*
 * Shows a paged, two-column staggered grid of shop goods with pull-to-refresh and load-more, and
 * opens a goods detail screen or the order list on taps. onCreateView inflates and binds the views
 * and pushes the top bar down by the status bar height. onViewCreated then sets up the refresh
 * layout and adapter before the first request, because the request callback uses both. The shared
 * page counter drives every request: refresh sets it to 1, load-more raises it, and a network
 * error steps it back. A success code replaces the list on page 1 and appends on later pages; any
 * other code shows the server message.
 */
package com.galneza.water.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.google.gson.Gson;
import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.lcodecore.tkrefreshlayout.footer.u98cdu9c7bu8b76u9c7bu9f98u6dfcu6724;
import com.lcodecore.tkrefreshlayout.header.progresslayout.ProgressLayout;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.galneza.water.R;
import com.galneza.water.activity.IntegralGoodsDesActivity;
import com.galneza.water.activity.OrderListActivity;
import com.galneza.water.adapter.IntegralShopAdapter;
import com.galneza.water.bean.IntegralShopActivityBean;
import com.galneza.water.utils.HttpUtils;
import com.galneza.water.utils.LogUtils;
import com.galneza.water.utils.LoginUtils;
import com.galneza.water.utils.MmkvUtil;
import com.galneza.water.utils.StatusBarUtil;
import com.galneza.water.utils.ToastUtils;
import com.galneza.water.utils.ApiUrls;
import com.galneza.water.utils.Constants;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class FourFragment extends Fragment {

    /**
     * ButterKnife sets these view fields in onCreateView, and unbind sets them to null in
     * onDestroyView, so the network callbacks check refreshOrder and ivNoData for null before
     * using them.
     */
    @BindView(R.id.rv_order)
    public RecyclerView rvOrder;
    @BindView(R.id.btn_moretext)
    public TextView btnMoretext;
    @BindView(R.id.refresh_order)
    public TwinklingRefreshLayout refreshOrder;
    @BindView(R.id.iv_no_data)
    public LinearLayout ivNoData;
    @BindView(R.id.four_fragment_top)
    public RelativeLayout four_fragment_top;
    /**
     * Kept from onAttach and used for the refresh header, the adapter, both intents and the error
     * string.
     */
    public Context context;
    public Unbinder unbinder;
    // 商城商品列表
    public List<IntegralShopActivityBean.DataBean.GoodsListBean> goodsList = new ArrayList<>();
    /**
     * Created in initRefresh over goodsList; loadGoodsList changes goodsList in place and then
     * notifies this adapter.
     */
    public IntegralShopAdapter adapter;
    /**
     * One-based page number sent with each request; the guard in onError keeps it from going below
     * 1.
     */
    public int page = 1;

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        this.context = context;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.fragment_four, null, false);
        unbinder = ButterKnife.bind(this, view);
        int height = StatusBarUtil.getStatusBarHeight(getActivity());
        // Full width and a fixed height of 50 dp, converted to pixels for the layout params.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LoginUtils.dp2px(50, getActivity()));

        // push the top bar below the status bar
        params.setMargins(0, height, 0, 0);
        four_fragment_top.setLayoutParams(params);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound fields, so a response that arrives after this sees null views.
        unbinder.unbind();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // initRefresh must run first because the callback of loadGoodsList uses adapter and
        // refreshOrder.
        initRefresh();
        loadGoodsList();
    }

    public final void initRefresh() {
        ProgressLayout header = new ProgressLayout(context);
        header.setColorSchemeColors(getResources().getColor(R.color.colorPrimary));
        refreshOrder.setFloatRefresh(true);
        refreshOrder.setHeaderView(header);
        refreshOrder.setBottomView(new u98cdu9c7bu8b76u9c7bu9f98u6dfcu6724(getActivity()));
        refreshOrder.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
                super.onLoadMore(refreshLayout);
                // The page is advanced before the request and rolled back if the request fails,
                // so the next load-more asks for the same page again.
                page++;
                loadGoodsList();
            }

            @Override
            public void onRefresh(TwinklingRefreshLayout refreshLayout) {
                super.onRefresh(refreshLayout);
                // Resetting to 1 makes a successful response clear the old list before adding
                // items.
                page = 1;
                loadGoodsList();
            }
        });
        adapter = new IntegralShopAdapter(goodsList, context);

        // Two columns, with items flowing vertically.
        StaggeredGridLayoutManager layoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        rvOrder.setLayoutManager(layoutManager);
        rvOrder.setAdapter(adapter);
        // The position indexes goodsList directly, and that item's id is passed to the detail
        // screen as the "id" extra.
        adapter.setOnItemClickListener((view, position) -> {
            startActivity(new Intent(context, IntegralGoodsDesActivity.class)
                    .putExtra("id", goodsList.get(position).getId()));
        });
    }

    public final void loadGoodsList() {
        Map<String, String> map = new HashMap<>();
        // Request body: the stored login token plus the page number as a decimal string.
        map.put("token", MmkvUtil.getString(Constants.TOKEN_KEY));
        map.put("page", page + "");
        LogUtils.log("map", "page=" + page);
        HttpUtils.postJson(ApiUrls.goodsListUrl, map, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                // Both indicators are finished whichever gesture started the request; refreshOrder
                // is null once the view is destroyed.
                if (refreshOrder != null) {
                    refreshOrder.finishLoadmore();
                    refreshOrder.finishRefreshing();
                }
                String body = response.body();
                LogUtils.log("积分商城列表", body);
                IntegralShopActivityBean activityBean = new Gson().fromJson(body, IntegralShopActivityBean.class);
                // Only the success code changes the list; any other code shows the server message
                // and leaves the list as it is.
                if (Constants.CODE_SUCCESS == activityBean.getCode()) {
                    // If the view is already destroyed, the response is dropped and goodsList
                    // stays unchanged.
                    if (ivNoData == null) {
                        return;
                    }
                    // Example: a refresh on page 1 with 10 items gives 10 rows; a load-more on
                    // page 2 with 10 more gives 20.
                    if (page == 1) {
                        goodsList.clear();
                    }
                    goodsList.addAll(activityBean.getData().getGoods_list());
                    adapter.notifyDataSetChanged();
                    // The empty view shows only when the combined list is empty, not when a later
                    // page comes back empty.
                    if (goodsList.size() == 0) {
                        ivNoData.setVisibility(View.VISIBLE);
                    } else {
                        ivNoData.setVisibility(View.GONE);
                    }
                } else {
                    ToastUtils.showToast(activityBean.getMsg());
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                if (refreshOrder != null) {
                    refreshOrder.finishLoadmore();
                    refreshOrder.finishRefreshing();
                }
                // The context kept from onAttach still reads resources after the fragment is
                // detached.
                if (page > 1) {
                    page--;
                }
                ToastUtils.showToast(context.getResources().getString(R.string.servicererror));
            }
        });
    }

    @OnClick(R.id.btn_moretext)
    public void onViewClicked() {
        startActivity(new Intent(context, OrderListActivity.class));
    }
}
