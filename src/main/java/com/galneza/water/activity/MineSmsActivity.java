/*
 * Shows a paged list of the user's messages fetched from the notice endpoint, with
 * pull-to-refresh, load-more, an empty-state panel, and a tap that opens a detail screen. onCreate
 * binds views, pushes the header below the status bar and calls initViews, which sets up the
 * refresh layout, the adapter over smsList and the first request. A shared page counter drives
 * every request. Refresh and "MineSmsUpdate" events reset it to 1, load-more advances it, and a
 * failed request steps it back. Replies for page 1 replace smsList, later pages append to it, and
 * the adapter is notified after each change.
 */
package com.galneza.water.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.lcodecore.tkrefreshlayout.footer.u98cdu9c7bu8b76u9c7bu9f98u6dfcu6724;
import com.lcodecore.tkrefreshlayout.header.progresslayout.ProgressLayout;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.galneza.water.R;
import com.galneza.water.adapter.MineSmsAdapter;
import com.galneza.water.bean.MineSmsBean;
import com.galneza.water.BaseActivity;
import com.galneza.water.utils.ToastUtils;
import com.galneza.water.utils.StatusBarUtil;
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

public class MineSmsActivity extends BaseActivity {
    /**
     * Page to request, starting at 1. Callers change it before sending a request, and it is
     * stepped back by one when a later page fails.
     */
    public int page = 1;
    @BindView(R.id.mine_sms_back)
    public RelativeLayout mine_sms_back;
    @BindView(R.id.mine_sms_recycleView)
    public RecyclerView mine_sms_recycleView;
    @BindView(R.id.mine_sms_refresh)
    public TwinklingRefreshLayout mine_sms_refresh;
    @BindView(R.id.mine_sms_no_data)
    public LinearLayout mine_sms_no_data;
    /**
     * The same list instance the adapter is built on, so it is changed in place rather than
     * replaced. openDetail also reads rows from it by position.
     */
    public List<MineSmsBean.MineSmsListItemBean> smsList = new ArrayList<>();
    public MineSmsAdapter adapter;

    @Override
    public int setBaseView() {
        return R.layout.activity_mine_sms;
    }

    @Override
    public String setTitleText() {
        return null;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        //重置状态栏
        StatusBarUtil.resetStatusBar(this);
        //获取状态栏高度
        int statuBarHeight = StatusBarUtil.getStatusBarHeight(this);
        //修改适配状态栏
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                LoginUtils.dpToPx(50, MineSmsActivity.this));
        // The top margin equals the status bar height in pixels: with a 72 px bar, the 50 dp
        // header starts 72 px down.
        params.setMargins(0, statuBarHeight, 0, 0);
        mine_sms_back.setLayoutParams(params);

        initViews();

        //局部刷新本地通知
        com.jeremyliao.liveeventbus.LiveEventBus.get().with("MineSmsUpdate", String.class).observe(this, data -> reloadOnUpdate(data));

    }

    public final void initViews() {
        // 返回
        findViewById(R.id.mine_sms_back).setOnClickListener(view -> onBackClick(view));
        //设置刷新样式
        ProgressLayout headView = new ProgressLayout(this);
        //设置下拉刷新样式
        headView.setColorSchemeColors(getResources().getColor(R.color.icon_select));

        mine_sms_refresh.setFloatRefresh(true);
        mine_sms_refresh.setHeaderView(headView);
        mine_sms_refresh.setBottomView(new u98cdu9c7bu8b76u9c7bu9f98u6dfcu6724(MineSmsActivity.this));
        // Both callbacks set page before calling requestSmsList, which reads it to build the
        // query. Load-more after page 2 asks for 3, and refresh always asks for 1.
        mine_sms_refresh.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onLoadMore(TwinklingRefreshLayout refreshLayour) {
                super.onLoadMore(refreshLayour);
                //加载更多
                page++;
                requestSmsList();
            }

            @Override
            public void onRefresh(TwinklingRefreshLayout refreshLayout) {
                super.onRefresh(refreshLayout);
                //刷新
                page = 1;
                requestSmsList();

            }
        });
        //创建适配器
        adapter = new MineSmsAdapter(smsList, MineSmsActivity.this);
        //设置rv布局方式
        mine_sms_recycleView.setLayoutManager(new LinearLayoutManager(MineSmsActivity.this));
        //设置rv适配器
        mine_sms_recycleView.setAdapter(adapter);
        //设置item点击事件
        adapter.setOnItemClickListener((view, position) -> openDetail(view, position));
        //请求网络获取数据
        requestSmsList();
    }

    /**
     * Posts the stored token and the current page as strings. On a reply it stops both refresh
     * animations and parses the body. Depending on the result code it updates the list and empty
     * panel, sends the user to login, or shows a toast.
     */
    public final void requestSmsList() {
        Map<String, String> params = new HashMap<>();
        params.put("token", MmkvUtil.getString(Constants.TOKEN_KEY));
        params.put("page", page + "");
        LogUtils.log("map", params.toString());
        //请求网络获取数据
        HttpUtils.postJson(ApiUrls.noticeIndexUrl, params, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                // Guards against the field having been nulled by the binding's unbind before the
                // reply arrives.
                if (mine_sms_refresh != null) {
                    mine_sms_refresh.finishRefreshing();
                    mine_sms_refresh.finishLoadmore();
                }
                Gson gson = new Gson();
                MineSmsBean result = null;
                try {
                    result = gson.fromJson(response.body(), MineSmsBean.class);
                } catch (JsonParseException ignored) {
                }
                // A missing or non-JSON body gives a null result here, which is treated as a failed request.
                if ((result == null || Constants.CODE_SUCCESS != result.getCode()) && page > 1) {
                    page--;
                }
                if (result == null) {
                    ToastUtils.showToast(getResources().getString(R.string.error_normal));
                    return;
                }
                if (Constants.CODE_SUCCESS == result.getCode()) {
                    //请求成功
                    if (page == 1) {
                        smsList.clear();
                    }
                    smsList.addAll(result.getData().getList().getData());
                    adapter.notifyDataSetChanged();
                    //显示隐藏无数据页面
                    if (smsList.size() == 0) {
                        mine_sms_no_data.setVisibility(View.VISIBLE);
                    } else {
                        mine_sms_no_data.setVisibility(View.GONE);
                    }
                } else if (Constants.CODE_LOGIN_EXPIRED == result.getCode()) {
                    //登录失效
                    LoginUtils.goLogin(MineSmsActivity.this);
                } else {
                    //请求失败
                    ToastUtils.showToast(result.getMsg());
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                // Same rollback as in onSuccess, because load-more had already advanced page
                // before this request.
                if (page > 1) {
                    page--;
                }
                if (mine_sms_refresh != null) {
                    mine_sms_refresh.finishRefreshing();
                    mine_sms_refresh.finishLoadmore();
                }
                ToastUtils.showToast(getResources().getString(R.string.error_normal));
            }
        });
    }

    //通知局部刷新
    private void reloadOnUpdate(String s) {
        //刷新
        page = 1;
        // The event payload is ignored, and every update reloads from page 1, replacing the list.
        requestSmsList();
    }

    private void onBackClick(View view) {
        finish();
    }

    //打开短信详情
    private void openDetail(View view, int position) {
        // isRead is true only when the row's readtime is above zero. All four extras come from the
        // smsList row at the tapped position.
        startActivity(new Intent(MineSmsActivity.this, MineSmsDetailedActivity.class)
                .putExtra("isRead", smsList.get(position).getReadtime() > 0)
                .putExtra("title", smsList.get(position).getName())
                .putExtra("content", smsList.get(position).getContent())
                .putExtra("id", smsList.get(position).getId()));
    }
}
