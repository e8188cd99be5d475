/*
 * Shows the points-shop goods as a paged two-column grid, with pull-to-refresh and load-more.
 * onCreate binds the views, then initViews wires the refresh listener and adapter before
 * requestGoodsList posts the stored token and the current page. The refresh callbacks and the
 * network response both change the shared page counter and goodsList. Page 1 replaces the list,
 * later pages append to it, and a failed request rolls page back so the next load-more asks for
 * the same page again. Tapping an item opens its detail screen, and the title bar's extra text
 * opens the redemption history.
 */
package com.galneza.water.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.lcodecore.tkrefreshlayout.footer.u98cdu9c7bu8b76u9c7bu9f98u6dfcu6724;
import com.lcodecore.tkrefreshlayout.header.progresslayout.ProgressLayout;
import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.galneza.water.BaseActivity;
import com.galneza.water.R;
import com.galneza.water.adapter.IntegralShopAdapter;
import com.galneza.water.bean.IntegralShopActivityBean;
import com.galneza.water.utils.ToastUtils;
import com.galneza.water.utils.MmkvUtil;
import com.galneza.water.utils.HttpUtils;
import com.galneza.water.utils.ApiUrls;
import com.galneza.water.utils.OnItemClickListener;
import com.galneza.water.utils.Constants;
import com.galneza.water.utils.LogUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

//积分商城
public class IntegralShopActivity extends BaseActivity {

    /**
     * Filled by ButterKnife.bind in onCreate; the binding's unbind sets these view fields back to
     * null.
     */
    @BindView(R.id.rv_order)
    public RecyclerView rvOrder;
    @BindView(R.id.refresh_order)
    public TwinklingRefreshLayout refreshOrder;
    @BindView(R.id.iv_no_data)
    public LinearLayout ivNoData;

    /**
     * Built over the same goodsList instance, so changing goodsList and then calling
     * notifyDataSetChanged updates the grid.
     */
    public IntegralShopAdapter adapter;
    public List<IntegralShopActivityBean.DataBean.GoodsListBean> goodsList = new ArrayList<>();
    /**
     * 1-based page index: refresh resets it to 1, load-more increments it before the request, and
     * failures decrement it only while it is above 1.
     */
    public int page = 1;

    @Override
    public int setBaseView() {
        return R.layout.activity_integralshop;
    }

    @Override
    public String setTitleText() {
        return "积分商城";
    }

    @Override
    public void moretextListener() {
        startActivity(new Intent(context,OrderListActivity.class));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run before initViews, which reads refreshOrder and rvOrder.
        ButterKnife.bind(this);
        initViews();
        // Runs after initViews so the adapter exists when onSuccess calls notifyDataSetChanged.
        requestGoodsList();
        setMoreText("兑换记录");
    }

    public final void requestGoodsList() {
        Map<String, String> map = new HashMap<>();
        map.put("token", MmkvUtil.getString(Constants.TOKEN_KEY));
        map.put("page", "" + page);
        LogUtils.log("map", map.toString());
        HttpUtils.postJson(ApiUrls.goodsListUrl, map, new StringCallback() {
            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                // Undoes the load-more increment: if page 3 fails, page returns to 2, so the next
                // load-more requests 3 again.
                if (page > 1) page--;
                // Guards against the view field having been set to null by unbind before the
                // response arrives.
                if (refreshOrder != null) {
                    // Both calls run because the request may have come from either the header or
                    // the footer gesture.
                    refreshOrder.finishLoadmore();
                    refreshOrder.finishRefreshing();
                }
                ToastUtils.showToast(getResources().getString(R.string.error_net));
            }

            @Override
            public void onSuccess(Response<String> response) {
                if (refreshOrder != null) {
                    refreshOrder.finishLoadmore();
                    refreshOrder.finishRefreshing();
                }
                LogUtils.log("积分商城列表", response.body());
                IntegralShopActivityBean bean = new Gson().fromJson(response.body(), IntegralShopActivityBean.class);
                // Only a success code changes the list; any other code restores the page and shows
                // the server's message.
                if (Constants.CODE_SUCCESS == bean.getCode()) {
                    // The first page replaces the list so a pull-to-refresh does not duplicate
                    // items.
                    if(page==1){
                        goodsList.clear();
                    }
                    goodsList.addAll(bean.getData().getGoods_list());
                    adapter.notifyDataSetChanged();
                    // Checks the accumulated list rather than the page just loaded, so an empty
                    // later page keeps earlier items visible.
                    if(goodsList.size()==0){
                        ivNoData.setVisibility(View.VISIBLE);
                    }else{
                        ivNoData.setVisibility(View.GONE);
                    }
                }else{
                    if (page > 1) page--;
                    ToastUtils.showToast(bean.getMsg());
                }

            }
        });
    }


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
                // Starts over from the first page; onSuccess then clears the old items.
                page = 1;
                requestGoodsList();
            }

            @Override
            public void onLoadMore(final TwinklingRefreshLayout refreshLayout) {
                super.onLoadMore(refreshLayout);
                page++;
                requestGoodsList();
            }
        });
        // The adapter shares goodsList, so list positions match adapter positions.
        adapter = new IntegralShopAdapter(goodsList,context);
        GridLayoutManager manager = new GridLayoutManager(context,2);
        rvOrder.setLayoutManager(manager);
        rvOrder.setAdapter(adapter);

        // Uses the clicked position to read the item's id from goodsList and passes it as the "id"
        // extra.
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                //商品详情
                startActivity(new Intent(context,IntegralGoodsDesActivity.class)
                        .putExtra("id",goodsList.get(position).getId()));
            }
        });


    }

}
