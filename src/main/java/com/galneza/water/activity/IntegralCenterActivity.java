/*
 * Shows the user's point balance and a paged ledger of point entries. Two independent requests
 * fill them: loadScore sets the balance text, and loadScoreList fetches the page held in page.
 * Pull-to-refresh and the "updateMainNewActivity" bus event both reset page to 1 and reload both.
 * Load-more increments page and fetches only the list. A page-1 response replaces scoreList and
 * later pages append to it, with the adapter reading that same list.
 */
package com.galneza.water.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.lcodecore.tkrefreshlayout.footer.u98cdu9c7bu8b76u9c7bu9f98u6dfcu6724;
import com.lcodecore.tkrefreshlayout.header.progresslayout.ProgressLayout;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.galneza.water.BaseActivity;
import com.galneza.water.R;
import com.galneza.water.adapter.JIfenDesAdapter;
import com.galneza.water.bean.IntegralCenterActivityBean2;
import com.galneza.water.bean.MainActivityBean;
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
 * 积分中心：当前积分(scoreIndexUrl)和积分明细(scoreListUrl，分页)。
 * 积分变动时("updateMainNewActivity")刷新
 */
public class IntegralCenterActivity extends BaseActivity {
    @BindView(R.id.tv_jifen)
    public TextView tvJifen;
    @BindView(R.id.recycleView)
    public RecyclerView recycleView;
    @BindView(R.id.refresh)
    public TwinklingRefreshLayout refresh;
    @BindView(R.id.iv_no_data)
    public LinearLayout ivNoData;

    public JIfenDesAdapter adapter;
    /**
     * Backing list shared with the adapter. It is cleared only when a page-1 response succeeds, so
     * old entries stay visible until the new first page arrives.
     */
    public List<IntegralCenterActivityBean2.DataBean.ScoreListBean> scoreList = new ArrayList<>();
    /**
     * Page number for the next ledger request. It starts at 1 and is changed before the request is
     * built, so a failed load-more has to move it back.
     */
    public int page = 1;

    @Override
    public int setBaseView() {
        return R.layout.activity_integral_center;
    }

    @Override
    public String setTitleText() {
        return "积分中心";
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        initViews();
        //积分有变动(看视频、兑换商品等)时刷新
        LiveEventBus.get().with("updateMainNewActivity", String.class).observe(this, s -> {
            // page is reset before the loads because loadScoreList reads it when building its map;
            // this makes the request ask for page 1 and its response replace the list.
            page = 1;
            loadScore();
            loadScoreList();
        });
        // The first load runs both requests; they are independent and may finish in either order.
        loadScore();
        loadScoreList();
    }

    @Override
    public final void initViews() {
        ProgressLayout header = new ProgressLayout(context);
        header.setColorSchemeColors(getResources().getColor(R.color.MainColor));
        refresh.setFloatRefresh(true);
        refresh.setHeaderView(header);
        refresh.setBottomView(new u98cdu9c7bu8b76u9c7bu9f98u6dfcu6724(this));
        refresh.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onRefresh(TwinklingRefreshLayout refreshLayout) {
                super.onRefresh(refreshLayout);
                page = 1;
                loadScore();
                loadScoreList();
            }

            @Override
            public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
                super.onLoadMore(refreshLayout);
                // Incremented before the request so that loadScoreList sends the next page, for
                // example 1 becomes 2; onError in loadScoreList undoes this if the request fails.
                page++;
                loadScoreList();
            }
        });
        adapter = new JIfenDesAdapter(scoreList, context);
        recycleView.setLayoutManager(new LinearLayoutManager(context));
        recycleView.setAdapter(adapter);
    }

    /**
     * 当前积分
     */
    public final void loadScore() {
        Map<String, String> map = new HashMap<>();
        map.put("token", MmkvUtil.getString(Constants.TOKEN_KEY));
        // Only the key names are logged, which keeps the token out of the log.
        LogUtils.log("map", map.keySet().toString());
        HttpUtils.postJson(ApiUrls.scoreIndexUrl, map, new StringCallback() {
            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                ToastUtils.showToast(getResources().getString(R.string.error_net));
            }

            @Override
            public void onSuccess(Response<String> response) {
                LogUtils.log("积分中心", response.body());
                MainActivityBean bean = new Gson().fromJson(response.body(), MainActivityBean.class);
                if (Constants.CODE_SUCCESS == bean.getCode()) {
                    String score = bean.getData().getScore();
                    // An empty or null score is shown as "0".
                    tvJifen.setText(TextUtils.isEmpty(score) ? "0" : score);
                } else if (Constants.CODE_LOGIN_EXPIRED == bean.getCode()) {
                    LoginUtils.goLogin(context);
                } else {
                    ToastUtils.showToast(bean.getMsg());
                }
            }
        });
    }

    /**
     * 积分明细，page 为 1 时替换列表，否则追加
     */
    public final void loadScoreList() {
        Map<String, String> map = new HashMap<>();
        map.put("token", MmkvUtil.getString(Constants.TOKEN_KEY));
        map.put("page", "" + page);
        LogUtils.log("map", map.keySet().toString());
        HttpUtils.postJson(ApiUrls.scoreListUrl, map, new StringCallback() {
            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                // refresh is checked because unbind nulls it and the callback can arrive
                // afterwards. Both finish calls are made because the same callback serves refresh
                // and load-more and does not record which one started it.
                if (refresh != null) {
                    refresh.finishRefreshing();
                    refresh.finishLoadmore();
                }
                // Rolls back the onLoadMore increment so the next load-more retries the same page:
                // page 3 fails, becomes 2, and the next load-more asks for 3 again. Page 1 is
                // never lowered.
                if (page > 1) {
                    page--;
                }
                ToastUtils.showToast(getResources().getString(R.string.error_net));
            }

            @Override
            public void onSuccess(Response<String> response) {
                if (refresh != null) {
                    refresh.finishRefreshing();
                    refresh.finishLoadmore();
                }
                LogUtils.log("积分明细", response.body());
                IntegralCenterActivityBean2 bean = new Gson().fromJson(response.body(), IntegralCenterActivityBean2.class);
                if (Constants.CODE_SUCCESS == bean.getCode()) {
                    if (page == 1) {
                        scoreList.clear();
                    }
                    scoreList.addAll(bean.getData().getScore_list());
                    adapter.notifyDataSetChanged();
                    // The empty view follows the total list size. An empty later page appended to
                    // a non-empty list keeps it hidden; it appears only when the whole list is
                    // empty.
                    if (scoreList.size() == 0) {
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
