/*
 * Shows one category's goods as a two-column paged list with pull-to-refresh and load-more,
 * fetching each page from the shop API. The category id arrives through the fragment arguments set
 * by newInstance. onCreateView binds the views, sets up the refresh layout and adapter in
 * initRefresh, and then fetches the first page. The page counter is shared state: refresh resets
 * it to 1, load-more increments it, and loadGoods sends it with each request. Tapping an item
 * opens ShopActivity with that goods id in its url extra.
 */
package com.galneza.water.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.google.gson.Gson;
import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.lcodecore.tkrefreshlayout.footer.FooterView;
import com.lcodecore.tkrefreshlayout.header.progresslayout.ProgressLayout;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;
import com.galneza.water.MyApplication;
import com.galneza.water.R;
import com.galneza.water.activity.ShopActivity;
import com.galneza.water.adapter.HomeTabShopAdapter;
import com.galneza.water.bean.HomeTabRvBean;
import com.galneza.water.utils.ApiUrls;
import com.galneza.water.utils.Constants;
import com.galneza.water.utils.HttpUtils;
import com.galneza.water.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

public class HomeTabFragment extends Fragment {

    @BindView(R.id.rvOrder)
    RecyclerView rvOrder;
    @BindView(R.id.refreshOrder)
    TwinklingRefreshLayout refreshOrder;
    @BindView(R.id.iv_no_data)
    LinearLayout ivNoData;
    /**
     * Read from argument "param1" in onCreate and sent as category_id; it stays null when no
     * arguments were set.
     */
    private String categoryId;
    private String extra;
    private Unbinder unbinder;
    /**
     * The same list instance is handed to the adapter, so it is changed in place and followed by
     * notifyDataSetChanged rather than replaced.
     */
    private List<HomeTabRvBean.DataHomeTabRvDTO.DataDataHomeTabRvDTODTO> goodsList = new ArrayList<>();
    private HomeTabShopAdapter adapter;
    /**
     * 1-based number of the page last requested.
     */
    private int page = 1;

    public HomeTabFragment() {
        // Required empty public constructor
    }

    /**
     * param1 becomes the category id and param2 is kept in extra.
     */
    public static HomeTabFragment newInstance(String param1, String param2) {
        HomeTabFragment fragment = new HomeTabFragment();
        Bundle args = new Bundle();
        args.putString("param1", param1);
        args.putString("param2", param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            categoryId = getArguments().getString("param1");
            extra = getArguments().getString("param2");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflated with a null parent, so the container passed in is not used for the root's
        // layout parameters.
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.order_fragment, null, false);
        unbinder = ButterKnife.bind(this, view);
        // initRefresh must run before loadGoods because it creates the adapter that onSuccess
        // notifies.
        initRefresh();
        loadGoods();
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding sets the bound views to null, and the network callbacks check for that so a
        // response arriving after the view is gone does not touch it.
        unbinder.unbind();
    }

    private void loadGoods() {
        HttpParams params = new HttpParams();
        params.put("category_id", categoryId);
        // Page size is fixed at 20 rows per request.
        params.put("list_rows", "20");
        params.put("page", page);
        // The base URL comes from the water.shopUrl system property, falling back to the default
        // when it is unset.
        HttpUtils.post(System.getProperty("water.shopUrl", "https://shop.example") + "/addons/shopro/goods.goods", "shopCategoryGoods", params, new StringCallback() {
            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                // Both finish calls are made because either a refresh or a load-more may be the
                // gesture waiting on this request.
                if (refreshOrder != null) {
                    refreshOrder.finishRefreshing();
                    refreshOrder.finishLoadmore();
                }
                // The application's resources are read, so a late error after detach still shows.
                if (page > 1) {
                    // A failed load-more of page 3 sets page back to 2, while a failed first page
                    // leaves it at 1.
                    page--;
                }
                ToastUtils.showToast(MyApplication.getInstance().getResources().getString(R.string.system_error));

            }

            @Override
            public void onSuccess(Response<String> response) {
                //                停止刷新
                if (refreshOrder != null) {
                    refreshOrder.finishRefreshing();
                    refreshOrder.finishLoadmore();
                }

                // The goods for this page sit two levels down, at data.data of the parsed bean.
                HomeTabRvBean bean = new Gson().fromJson(response.body(), HomeTabRvBean.class);
                if (Constants.CODE_SUCCESS == bean.getCode()) {
                    // A null view means the fragment's view was unbound, so the result is dropped
                    // after the spinners were stopped above.
                    if (ivNoData == null) {
                        return;
                    }
                    //                    清空数据
                    if (page == 1) {
                        // Page 1 replaces the list so a refresh shows no stale items, while later
                        // pages append to it.
                        goodsList.clear();
                    }
                    goodsList.addAll(bean.getData().getData());
                    adapter.notifyDataSetChanged();
                    // The empty view follows the whole accumulated list, so an empty later page
                    // still shows the earlier goods.
                    if (goodsList.size() == 0) {
                        ivNoData.setVisibility(View.VISIBLE);
                    } else {
                        ivNoData.setVisibility(View.GONE);
                    }
                    // An empty page disables load-more until the next pull-to-refresh turns it
                    // back on.
                    if (bean.getData().getData().isEmpty()) {
                        refreshOrder.setEnableLoadmore(false);
                    }
                }
            }
        });
    }

    private void initRefresh() {
        ProgressLayout headerView = new ProgressLayout(getActivity());
        headerView.setColorSchemeColors(getResources().getColor(R.color.colorAccent2));
        refreshOrder.setFloatRefresh(true);
        refreshOrder.setHeaderView(headerView);//设置默认头部
        refreshOrder.setBottomView(new FooterView(getActivity()));//底部
        refreshOrder.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
                super.onLoadMore(refreshLayout);
                // The page number is advanced before the request and rolled back on error, so a
                // failed load-more asks for that page again next time.
                page++;
                loadGoods();
            }

            @Override
            public void onRefresh(TwinklingRefreshLayout refreshLayout) {
                super.onRefresh(refreshLayout);
                refreshOrder.setEnableLoadmore(true);
                // Resetting to 1 makes onSuccess clear the list before adding the fresh results.
                page = 1;
                loadGoods();
            }
        });
        adapter = new HomeTabShopAdapter(goodsList, getActivity());
        StaggeredGridLayoutManager staggeredGridLayoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        staggeredGridLayoutManager.setGapStrategy(StaggeredGridLayoutManager.GAP_HANDLING_NONE);
        rvOrder.setLayoutManager(new GridLayoutManager(getActivity(), 2));
        // The click handler reads goodsList at click time, and the item id is appended directly to
        // goodsPageUrl to form the page URL.
        rvOrder.setAdapter(adapter);
        //            item点击
        adapter.setOnItemClickListener((view, position) -> startActivity(new Intent(getActivity(), ShopActivity.class)
                .putExtra("url", ApiUrls.goodsPageUrl + goodsList.get(position).getId())));
    }
}
