/*
 * Lists the user's exchange orders page by page in a pull-to-refresh list. Pulling down resets
 * page to 1 and pulling up increments it; both then call requestOrderList. That method replaces
 * the list for page 1 and appends for later pages, then refreshes the adapter and toggles the
 * empty-state view. page and orderList are shared by the refresh callbacks, the request callbacks
 * and the adapter, which holds the same list instance.
 */
package com.galneza.water.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.lcodecore.tkrefreshlayout.footer.u98cdu9c7bu8b76u9c7bu9f98u6dfcu6724;
import com.lcodecore.tkrefreshlayout.header.progresslayout.ProgressLayout;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.galneza.water.BaseActivity;
import com.galneza.water.R;
import com.galneza.water.adapter.OrderListAdapter;
import com.galneza.water.bean.OrderListActivityBean;
import com.galneza.water.utils.ApiUrls;
import com.galneza.water.utils.Constants;
import com.galneza.water.utils.HttpUtils;
import com.galneza.water.utils.LogUtils;
import com.galneza.water.utils.LoginUtils;
import com.galneza.water.utils.MmkvUtil;
import com.galneza.water.utils.ToastUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 兑换记录：积分商城的兑换订单(userOrderListUrl，分页)
 */
public class OrderListActivity extends BaseActivity {
    @BindView(R.id.rv_order)
    public RecyclerView rvOrder;
    @BindView(R.id.refresh_order)
    public TwinklingRefreshLayout refreshOrder;
    @BindView(R.id.iv_no_data)
    public LinearLayout ivNoData;

    public OrderListAdapter adapter;
    /**
     * The adapter is given this list instance, so the list is cleared and filled in place and
     * never reassigned.
     */
    public List<OrderListActivityBean.DataBean.OrderListBean> orderList = new ArrayList<>();
    /**
     * The page to request next, starting at 1; onError steps it back after a failed load-more so
     * the same page is requested again.
     */
    public int page = 1;

    @Override
    public int setBaseView() {
        return R.layout.activity_order_list;
    }

    @Override
    public String setTitleText() {
        return "兑换记录";
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        initViews();
        requestOrderList();
    }

    @Override
    public final void initViews() {
        ProgressLayout header = new ProgressLayout(context);
        header.setColorSchemeColors(getResources().getColor(R.color.MainColor));
        refreshOrder.setFloatRefresh(true);
        refreshOrder.setHeaderView(header);
        refreshOrder.setBottomView(new u98cdu9c7bu8b76u9c7bu9f98u6dfcu6724(this));
        refreshOrder.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onRefresh(TwinklingRefreshLayout refreshLayout) {
                super.onRefresh(refreshLayout);
                // Reset before the request so the reply clears the old rows instead of appending
                // to them.
                page = 1;
                requestOrderList();
            }

            @Override
            public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
                super.onLoadMore(refreshLayout);
                // Example: once page 1 has loaded, pulling up requests page 2 and its rows are
                // appended.
                page++;
                requestOrderList();
            }
        });
        adapter = new OrderListAdapter(orderList, context);
        rvOrder.setLayoutManager(new LinearLayoutManager(context));
        rvOrder.setAdapter(adapter);
        // The adapter calls its listener on every row tap without a null check. An order has no
        // screen of its own, so a tap only logs the order number.
        adapter.setItemClickListener((view, position) -> LogUtils.log("兑换记录", orderList.get(position).getOrder_sn()));
    }

    /**
     * 兑换订单列表，page 为 1 时替换列表，否则追加
     */
    public final void requestOrderList() {
        Map<String, String> map = new HashMap<>();
        map.put("token", MmkvUtil.getString(Constants.TOKEN_KEY));
        map.put("page", "" + page);
        LogUtils.log("map", map.keySet().toString());
        HttpUtils.postJson(ApiUrls.userOrderListUrl, map, new StringCallback() {
            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                // The null check covers a reply that arrives after the view field has been
                // cleared.
                if (refreshOrder != null) {
                    // Both spinners are stopped, because this callback cannot tell which gesture
                    // started the request.
                    refreshOrder.finishRefreshing();
                    refreshOrder.finishLoadmore();
                }
                // Example: a failed request for page 3 sets page back to 2, so the next pull-up
                // asks for page 3 again; page 1 is never lowered.
                if (page > 1) {
                    page--;
                }
                ToastUtils.showToast(getResources().getString(R.string.error_net));
            }

            @Override
            public void onSuccess(Response<String> response) {
                if (refreshOrder != null) {
                    refreshOrder.finishRefreshing();
                    refreshOrder.finishLoadmore();
                }
                LogUtils.log("兑换记录", response.body());
                OrderListActivityBean bean = new Gson().fromJson(response.body(), OrderListActivityBean.class);
                if (Constants.CODE_SUCCESS == bean.getCode()) {
                    // Clearing waits for the reply, so the old rows stay visible while a refresh
                    // is pending.
                    if (page == 1) {
                        orderList.clear();
                    }
                    orderList.addAll(bean.getData().getOrder_list());
                    adapter.notifyDataSetChanged();
                    // The empty view depends on the whole list, so a later page with no rows keeps
                    // the existing rows on screen.
                    if (orderList.size() == 0) {
                        ivNoData.setVisibility(View.VISIBLE);
                    } else {
                        ivNoData.setVisibility(View.GONE);
                    }
                } else if (Constants.CODE_LOGIN_EXPIRED == bean.getCode()) {
                    LoginUtils.goLogin(context);
                } else {
                    ToastUtils.showToast(bean.getMsg());
                }
            }
        });
    }
}
