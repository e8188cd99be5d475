/*
 * Shows a paged list of consumption records. It fetches them by posting the stored token and a
 * page number to the recharge list endpoint: pull-to-refresh reloads page 1 and load-more fetches
 * the next page. The list, adapter and page counter are shared state; loadPage reads page, and the
 * refresh callbacks set it before calling loadPage. onCreate must build the refresh layout and
 * adapter before the first loadPage, because a successful response calls notifyDataSetChanged on
 * the adapter. Page 1 replaces the list, later pages append to it, and an empty result shows the
 * no-data view.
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
import com.galneza.water.adapter.XiaoFeiHistoryListAdapter;
import com.galneza.water.bean.XiaoFeiHistoryListActivityBean;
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

public class XiaoFeiHistoryListActivity extends BaseActivity {
    @BindView(R.id.recycle_view)
    public RecyclerView recycleView;
    @BindView(R.id.refresh)
    public TwinklingRefreshLayout refresh;//上下拉刷新控件
    @BindView(R.id.iv_no_data)
    public LinearLayout ivNoData;
    /**
     * Backing list handed to the adapter once; the code clears and appends to it in place, so the
     * adapter keeps working on this same list object.
     */
    public List<XiaoFeiHistoryListActivityBean.DataBean.RechargeListBean> dataList = new ArrayList<>();
    public XiaoFeiHistoryListAdapter adapter;
    /**
     * 1-based number of the most recently requested page.
     */
    public int page = 1;

    @Override
    public int setBaseView() {
        return R.layout.activity_xiaofeijilu;
    }

    @Override
    public String setTitleText() {
        return "消费记录";
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        ButterKnife.bind(this);
        //上下拉刷新初始化
        initRefreshLayout();
        //加载数据
        loadPage();


    }

    public final void loadPage() {
        Map<Object, Object> map = new HashMap<>();
        // The page is sent as a string, so page 3 goes out as "3".
        map.put("token", MmkvUtil.getString(Constants.TOKEN_KEY));
        map.put("page", page + "");
        // token 不写入日志
        LogUtils.log("map", "page=" + page);
        HttpUtils.postJson(ApiUrls.rechargeListUrl, map, new StringCallback() {
            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                // Only a load-more can leave page above 1, so this undoes the increment made in
                // onLoadMore; a failed refresh stays on page 1.
                if (page > 1) {
                    page--;
                }
                ToastUtils.showToast(getResources().getString(R.string.tips2));
                // Both finish calls are made whichever gesture started the request, so the spinner
                // stops either way; refresh is null-checked because the binding's unbind sets it
                // to null.
                if (null != refresh) {
                    refresh.finishLoadmore();
                    refresh.finishRefreshing();
                }


            }

            @Override
            public void onSuccess(Response<String> response) {
                LogUtils.log("取出消费记录", response.body());
                XiaoFeiHistoryListActivityBean xiaoFeiHistoryListActivityBean = new Gson().fromJson(response.body(), XiaoFeiHistoryListActivityBean.class);
                if (Constants.CODE_SUCCESS == xiaoFeiHistoryListActivityBean.getCode()) {
                    // For example, a refresh that returns 10 rows replaces the list with those 10,
                    // and a following load-more of 10 more rows makes 20; the no-data view shows
                    // only when the merged list is empty.
                    if (1 == page) {
                        dataList.clear();
                    }
                    dataList.addAll(xiaoFeiHistoryListActivityBean.getData().getRecharge_list());
                    if (dataList.size() == 0) {
                        ivNoData.setVisibility(View.VISIBLE);
                    } else {
                        ivNoData.setVisibility(View.GONE);
                    }
                    adapter.notifyDataSetChanged();
                } else if(Constants.CODE_LOGIN_EXPIRED == xiaoFeiHistoryListActivityBean.getCode()) {
                    //登录过期或未登录
                    LoginUtils.goLogin(mContext);
                }else {
                    //异常
                    ToastUtils.showToast(xiaoFeiHistoryListActivityBean.getMsg());
                }

                //结束刷新
                if (null != refresh) {
                    refresh.finishLoadmore();
                    refresh.finishRefreshing();
                }


            }
        });
    }

    /**
     * Sets up the refresh header, footer and callbacks, then attaches the adapter and a vertical
     * layout manager; loadPage depends on adapter being set here.
     */
    public final void initRefreshLayout() {
        ProgressLayout headerView = new ProgressLayout(mContext);
        headerView.setColorSchemeColors(getResources().getColor(R.color.red_100));
        refresh.setFloatRefresh(true);//设置悬浮刷新
        refresh.setHeaderView(headerView);//头布局
        refresh.setBottomView(new u98cdu9c7bu8b76u9c7bu9f98u6dfcu6724(mContext));//底布局
        refresh.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
                super.onLoadMore(refreshLayout);
                // The page is increased before the request; a failed load-more steps it
                // back in onError, so the next pull asks for the same page again.
                page++;
                loadPage();
            }

            @Override
            public void onRefresh(TwinklingRefreshLayout refreshLayout) {
                super.onRefresh(refreshLayout);
                // Resetting to 1 makes the next successful response clear the list instead of
                // appending to it.
                page = 1;
                loadPage();
            }
        });//刷新回调
        adapter = new XiaoFeiHistoryListAdapter(dataList,mContext);
        recycleView.setLayoutManager(new LinearLayoutManager(this));//纵向列表展示
        recycleView.setAdapter(adapter);

    }
}
