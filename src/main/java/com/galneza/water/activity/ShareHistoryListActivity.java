/*
 * Lists invite reward records page by page. onCreate sets up the pull-to-refresh layout and the
 * adapter, then loads page 1. Pulling down resets page to 1 and reloads, which replaces the list
 * on success; load-more raises page and appends the next page's records. Both paths share the page
 * field and the rewardLogs list, which the adapter reads directly, so the list is changed in place
 * and the adapter is then told to redraw. The empty-state view is shown whenever the whole list is
 * empty.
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
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.lcodecore.tkrefreshlayout.footer.u98cdu9c7bu8b76u9c7bu9f98u6dfcu6724;
import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.header.progresslayout.ProgressLayout;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.galneza.water.R;
import com.galneza.water.adapter.ShareHistoryListAdapter;
import com.galneza.water.bean.ShareHistoryListActivityBean;
import com.galneza.water.BaseActivity;
import com.galneza.water.utils.ToastUtils;
import com.galneza.water.utils.MmkvUtil;
import com.galneza.water.utils.HttpUtils;
import com.galneza.water.utils.LoginUtils;
import com.galneza.water.utils.ApiUrls;
import com.galneza.water.utils.Constants;
import com.galneza.water.utils.LogUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ShareHistoryListActivity extends BaseActivity {


    @BindView(R.id.recycleView)
    public RecyclerView recycleView;
    @BindView(R.id.iv_no_data)
    public LinearLayout ivNoData;
    @BindView(R.id.refresh)
    public TwinklingRefreshLayout refresh;
    /**
     * The same list instance the adapter holds. It is only cleared and appended, never reassigned,
     * so the adapter keeps seeing its contents.
     */
    public List<ShareHistoryListActivityBean.DataBean.RewardLogListBean> rewardLogs = new ArrayList<>();
    /**
     * Page number sent to the server, starting at 1. Only onRefresh resets it.
     */
    public int page =1;
    public ShareHistoryListAdapter adapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);

        // Must run before loadRecords, because it creates the adapter that the success callback
        // notifies.
        initRefreshLayout();
        loadRecords();
    }

    /**
     * 记录列表
     */
    public final void loadRecords() {
        Map<String, String> map = new HashMap<>();
        map.put("token", MmkvUtil.getString(Constants.TOKEN_KEY));
        map.put("page", page+"");
        // The logged copy drops the token; the request still sends it.
        Map<String, String> logMap = new HashMap<>(map);
        logMap.remove("token");
        LogUtils.log("map", logMap.toString());
        HttpUtils.postJson(ApiUrls.rewardLogListUrl, map, new StringCallback() {
            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                if (refresh != null) {
                    refresh.finishRefreshing();
                    refresh.finishLoadmore();
                }
                // Undoes the load-more increment but never goes below 1. For example, a failed
                // load of page 3 leaves page at 2, so the next load-more asks for page 3 again.
                if (page > 1) {
                    page--;
                }
                ToastUtils.showToast(getResources().getString(R.string.netError));
            }

            @Override
            public void onSuccess(Response<String> response) {
                // The refresh spinners are stopped once a response arrives.
                if (refresh != null) {
                    refresh.finishRefreshing();
                    refresh.finishLoadmore();
                }
                LogUtils.log("邀请记录", response.body());
                ShareHistoryListActivityBean shareHistoryListActivity = new Gson().fromJson(response.body(), ShareHistoryListActivityBean.class);
                if (Constants.CODE_SUCCESS == shareHistoryListActivity.getCode()) {
                    // Page 1 replaces the list, on first load or pull-down. Later pages append to
                    // what is already shown.
                    if (page==1){
                        rewardLogs.clear();
                    }
                    rewardLogs.addAll(shareHistoryListActivity.getData().getReward_log_list());
                    adapter.notifyDataSetChanged();
                    // This checks the whole list, not just the page returned. An empty later page
                    // therefore keeps the existing rows and hides the empty view.
                    if (rewardLogs.size() == 0) {
                        ivNoData.setVisibility(View.VISIBLE);
                    } else {
                        ivNoData.setVisibility(View.GONE);
                    }
                } else if (Constants.CODE_LOGIN_EXPIRED == shareHistoryListActivity.getCode()) {
                    LoginUtils.goLogin(mContext);
                } else {
                    ToastUtils.showToast(shareHistoryListActivity.getMsg());
                }
            }
        });
    }

    public final void initRefreshLayout() {
        ProgressLayout headerView = new ProgressLayout(mContext);
        headerView.setColorSchemeColors(getResources().getColor(R.color.orange_f2));
        refresh.setFloatRefresh(true);
        refresh.setHeaderView(headerView);
        // Footer from the refresh library, shown while a load-more runs.
        refresh.setBottomView(new u98cdu9c7bu8b76u9c7bu9f98u6dfcu6724(mContext));

        refresh.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
                super.onLoadMore(refreshLayout);
                // The page counter is raised before the request and rolled back if it fails.
                page++;
                loadRecords();
            }

            @Override
            public void onRefresh(TwinklingRefreshLayout refreshLayout) {
                super.onRefresh(refreshLayout);
                page =1;
                loadRecords();
            }
        });

        // The adapter receives the same rewardLogs instance that loadRecords fills.
        adapter = new ShareHistoryListAdapter(rewardLogs,mContext);
        recycleView.setLayoutManager(new LinearLayoutManager(this));
        recycleView.setAdapter(adapter);
    }

    @Override
    public int setBaseView() {
        return R.layout.activity_history;
    }

    @Override
    public String setTitleText() {
        return "邀请记录";
    }
}
