/*
 * Shows the lease goods of one type id as a two-column staggered grid with pull-to-refresh,
 * fetched page by page from the lease goods endpoint. onViewCreated sets up the refresh layout and
 * the adapter, then loadData posts the stored token, the current page and the type id. On success
 * the answer fills leaseList, the same list the adapter draws from, and shows or hides the
 * empty-data view; a login-expired code opens login, and any other code shows the server's
 * message. The page counter is shared by the refresh listener and both callbacks, which reset,
 * advance or roll it back.
 */
package com.galneza.water.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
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
import com.lzy.okgo.model.Response;
import com.galneza.water.MyApplication;
import com.galneza.water.R;
import com.galneza.water.activity.HydrogenEngineLeaseDetailedActivity;
import com.galneza.water.adapter.HydrogenEngineLeaseHomeAdapter;
import com.galneza.water.bean.HydrogenEngineLeaseBean;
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

public class WaterPurifierLeaseHomeFragment extends Fragment {
    @BindView(R.id.hydrogen_engine_lease_home_recycleView)
    RecyclerView hydrogen_engine_lease_home_recycleView;
    @BindView(R.id.hydrogen_engine_lease_home_refresh)
    TwinklingRefreshLayout hydrogen_engine_lease_home_refresh;
    @BindView(R.id.hydrogen_engine_lease_home_no_data)
    LinearLayout hydrogen_engine_lease_home_no_data;
    private Unbinder unbinder;
    private HydrogenEngineLeaseHomeAdapter adapter;
    private int page = 1;
    private List<HydrogenEngineLeaseBean.DataHydrogenEngineLeaseBeanDTO> leaseList = new ArrayList<>();
    /**
     * Sent as type_id with each request; a fragment built through the no-argument constructor, as
     * the system does when it recreates fragments, sends an empty string.
     */
    private String typeId = "";

    public WaterPurifierLeaseHomeFragment(String typeId) {
        this.typeId = typeId;
    }

    public WaterPurifierLeaseHomeFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.hydrogen_engine_lease_home_fragment, null, false);
        // The returned Unbinder is kept so onDestroyView can release exactly these bindings.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
//        初始化
        initViews();
        // Must follow initViews, since the response callbacks use the adapter and the refresh
        // layout it sets up.
        loadData();
    }

    private void initViews() {
//        下拉刷新
        ProgressLayout headerView = new ProgressLayout(getActivity());
        headerView.setColorSchemeColors(getResources().getColor(R.color.colorAccent2));
        hydrogen_engine_lease_home_refresh.setFloatRefresh(true);
        hydrogen_engine_lease_home_refresh.setHeaderView(headerView);//设置默认头部
        hydrogen_engine_lease_home_refresh.setBottomView(new FooterView(getActivity()));//底部
        // With load-more off, pull-to-refresh is the gesture that reloads; onLoadMore below only
        // runs if load-more is switched back on.
        hydrogen_engine_lease_home_refresh.setEnableLoadmore(false);

        hydrogen_engine_lease_home_refresh.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
                super.onLoadMore(refreshLayout);
                // Advances before the request; onError steps it back, so a failed page 2 leaves
                // page at 1 and the next load-more asks for page 2 again.
                page++;
                loadData();
            }

            @Override
            public void onRefresh(TwinklingRefreshLayout refreshLayout) {
                super.onRefresh(refreshLayout);
                // Page 1 makes onSuccess replace the list instead of appending to it.
                page = 1;
                loadData();
            }
        });
        // The adapter holds this same list instance, so leaseList must be changed in place and
        // never reassigned, or the grid would stop seeing new data.
        adapter = new HydrogenEngineLeaseHomeAdapter(leaseList, getActivity());
        StaggeredGridLayoutManager staggeredGridLayoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        hydrogen_engine_lease_home_recycleView.setLayoutManager(staggeredGridLayoutManager);
        hydrogen_engine_lease_home_recycleView.setAdapter(adapter);
//        item点击
        adapter.setOnItemClickListener((view, position) -> startDetail(view,position));

    }

    private void startDetail(View view, int position) {
        // position indexes leaseList directly, so it relies on the adapter showing that list
        // unchanged; the id is passed as a string.
        startActivity(new Intent(getActivity(), HydrogenEngineLeaseDetailedActivity.class).putExtra("ID",
                "" + leaseList.get(position).getId()));
    }

    private void loadData() {
        Map<String, String> map = new HashMap<>();
        map.put("token", MmkvUtil.getString(Constants.TOKEN_KEY));
        map.put("page", "" + page);
        map.put("type_id",typeId);
        // Log the request parameters without the token
        Map<String, String> logMap = new HashMap<>(map);
        // Removing from the copy leaves the token in map, which is the map that gets posted.
        logMap.remove("token");
        LogUtils.log("map", logMap.toString());
        HttpUtils.postJson(ApiUrls.leaseGoodsUrl, map, new StringCallback() {
            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                // A response can arrive after the view is destroyed, when the bound fields are
                // null; both finish calls stop whichever animation, refresh or load-more, is
                // running.
                if (hydrogen_engine_lease_home_refresh != null) {
                    hydrogen_engine_lease_home_refresh.finishLoadmore();
                    hydrogen_engine_lease_home_refresh.finishRefreshing();
                }
                // The message is read from the application, so an error that arrives after the
                // fragment is detached still shows it.
                if (page > 1) {
                    page--;
                }
                ToastUtils.showToast(MyApplication.getInstance().getResources().getString(R.string.system_error));

            }

            @Override
            public void onSuccess(Response<String> response) {
                if (hydrogen_engine_lease_home_refresh != null) {
                    hydrogen_engine_lease_home_refresh.finishLoadmore();
                    hydrogen_engine_lease_home_refresh.finishRefreshing();
                }
                // The response code picks one of three branches: success, login expired, or any
                // other code with its message shown.
                HydrogenEngineLeaseBean hydrogenEngineLeaseBean = new Gson().fromJson(response.body(), HydrogenEngineLeaseBean.class);
                if (Constants.CODE_SUCCESS == hydrogenEngineLeaseBean.getCode()) {
                    // Returns before touching the list when the view is gone, so a late response
                    // changes nothing.
                    if (hydrogen_engine_lease_home_no_data == null) {
                        return;
                    }
                    if (page == 1) {
                        // Example: page 1 with 10 items gives 10 rows; page 2 with 10 more gives
                        // 20.
                        leaseList.clear();
                    }
                    leaseList.addAll(hydrogenEngineLeaseBean.getData());
                    adapter.notifyDataSetChanged();
                    // Checks the whole list rather than the last page, so an empty later page
                    // keeps the grid and hides nothing.
                    if (leaseList.size() == 0) {
                        hydrogen_engine_lease_home_no_data.setVisibility(View.VISIBLE);
                    } else {
                        hydrogen_engine_lease_home_no_data.setVisibility(View.GONE);
                    }
                } else if (Constants.CODE_LOGIN_EXPIRED == hydrogenEngineLeaseBean.getCode()) {
//                    重新登录
                    LoginUtils.goLogin(getActivity());
                } else
                    ToastUtils.showToast(hydrogenEngineLeaseBean.getMsg());
            }
        });
    }
}
