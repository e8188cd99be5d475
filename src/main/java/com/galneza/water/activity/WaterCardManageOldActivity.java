/*
 * Shows an expired water card: its number comes from the intent extra "code" and is sent, with the
 * stored token, to fetch the card's details and its paged money history. The history rows build up
 * in orderList, which the adapter reads directly, and the page counter tracks which page to ask
 * for next. Pull-to-refresh resets to page 1 and reloads both; load-more advances the page and
 * appends. For both requests a success code fills the views and a login-expired code sends the
 * user to log in. Only the history request shows the server's message for other codes.
 */
package com.galneza.water.activity;

import com.galneza.water.R;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.lcodecore.tkrefreshlayout.footer.u98cdu9c7bu8b76u9c7bu9f98u6dfcu6724;
import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.header.progresslayout.ProgressLayout;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.galneza.water.adapter.WaterHistoryListAdapter;
import com.galneza.water.bean.WaterCardManageActivityBean;
import com.galneza.water.bean.WaterCardManageActivityBean2;
import com.galneza.water.BaseActivity;
import com.galneza.water.utils.Glide.GlideUtil;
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

/**
 * 失效水卡
 */
public class WaterCardManageOldActivity extends BaseActivity {
  @BindView(2131230773)
  public ImageView btnIcPic;
  @BindView(R.id.banner)
  public LinearLayout ivNoData;
  @BindView(2131230844)
  public LinearLayout llItem1;
  @BindView(2131230847)
  public LinearLayout llItem2;
  @BindView(2131231872)
  public TextView tvBangTime;
  @BindView(2131231899)
  public RecyclerView recycleView;
  @BindView(2131231928)
  public TextView tvCodeWater;
  @BindView(2131231970)
  public TextView tvName;
  @BindView(2131232022)
  public TwinklingRefreshLayout refresh;
  @BindView(2131232053)
  public TextView tvWaterMoney;
  @BindView(2131231888)
  public TextView btnChongzhi;
  @BindView(2131231886)
  public TextView btnGuashi;
  @BindView(2131231887)
  public TextView btnJifenZhuanhua;
  @BindView(2131231885)
  public TextView btnAddWatercard;
  /**
   * Read in onCreate before either request is made, and sent as "number" in both.
   */
  public String waterCode;
  public WaterHistoryListAdapter adapter;
  /**
   * The same list object is given to the adapter, so callbacks change it in place and then notify.
   */
  public List<WaterCardManageActivityBean2.DataBean.OrdeListBean> orderList = new ArrayList<>();

  @Override
  public int setBaseView() {
    return R.layout.activity_water_card_manage_old;
  }

  @Override
  public String setTitleText() {
    return "失效水卡";
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Binding has to come before initView, which configures refresh and recycleView.
    ButterKnife.bind(this);

    waterCode = getIntent().getStringExtra("code");

    // initView creates the adapter before loadHistory runs, because its success callback calls
    // notifyDataSetChanged.
    initView();
    loadCardInfo();
    loadHistory();
  }

  @OnClick({2131231887, 2131231885, 2131231886, 2131231888})
  public void onViewClicked(View view) {
    view.getId();
  }

  /**
   * 水卡金额历史记录
   */
  public final void loadHistory() {
    Map<String, String> map = new HashMap<String, String>();
    map.put("token", MmkvUtil.getString(Constants.TOKEN_KEY));
    // Sent as a decimal string, e.g. page 3 becomes "3".
    map.put("page", page + "");
    map.put("number", waterCode);
    // the token is left out of the log
    LogUtils.log("map", "{page=" + page + ", number=" + waterCode + "}");
    HttpUtils.postJson(ApiUrls.waterOrderListUrl, map,
        new StringCallback() {
          @Override
          public void onSuccess(Response<String> response) {
            LogUtils.log("水卡金额历史", response.body());
            // Both finish calls are made because the callback can't tell whether a refresh or a
            // load-more started the request.
            if (refresh != null) {
              refresh.finishRefreshing();
              refresh.finishLoadmore();
            }
            WaterCardManageActivityBean2 bean = new Gson()
                .fromJson(response.body(),
                    WaterCardManageActivityBean2.class);
            if (Constants.CODE_SUCCESS == bean.getCode()) {
              // Page 1 replaces the rows and later pages append. After pages 1 and 2 were loaded,
              // a refresh sets page to 1, so the old rows are dropped before the first page is
              // added again.
              if (page == 1) {
                orderList.clear();
              }
              orderList.addAll(bean.getData().getOrde_list());
              adapter.notifyDataSetChanged();
              // The empty view depends on the whole accumulated list, so a later page that returns
              // no rows leaves the earlier rows showing.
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

          @Override
          public void onError(Response<String> response) {
            super.onError(response);
            if (refresh != null) {
              refresh.finishRefreshing();
              refresh.finishLoadmore();
            }
            // Undoes the increment made in onLoadMore, so the next load-more asks for the same
            // page. If page 2 fails, page goes back to 1 and the next load-more requests 2 again.
            // Page never drops below 1.
            if (page > 1) {
              page--;
            }
            ToastUtils.showToast(getResources().getString(R.string.network_error));
          }
        });
  }

  /**
   * 获取水卡信息
   */
  public final void loadCardInfo() {
    Map<String, String> map = new HashMap<String, String>();
    map.put("token", MmkvUtil.getString(Constants.TOKEN_KEY));
    map.put("number", waterCode);
    // the token is left out of the log
    LogUtils.log("map", "{number=" + waterCode + "}");
    HttpUtils.postJson(ApiUrls.waterCardInfoUrl, map,
        new StringCallback() {
          @Override
          public void onError(Response<String> response) {
            super.onError(response);
            if (refresh != null) {
              refresh.finishRefreshing();
              refresh.finishLoadmore();
            }
            // Unlike a history failure, this leaves the page counter alone.
            ToastUtils.showToast(getResources().getString(R.string.network_error));
          }

          @Override
          public void onSuccess(Response<String> response) {
            if (refresh != null) {
              refresh.finishRefreshing();
              refresh.finishLoadmore();
            }
            LogUtils.log("取出水卡旧数据", response.body());
            WaterCardManageActivityBean bean = new Gson()
                .fromJson(response.body(),
                    WaterCardManageActivityBean.class);
            // Codes other than success and login-expired change nothing on screen here.
            if (Constants.CODE_SUCCESS == bean.getCode()) {
              // On success the first item block is shown and the second is hidden.
              llItem1.setVisibility(View.VISIBLE);
              llItem2.setVisibility(View.GONE);
              tvCodeWater.setText(bean.getData().getNumber());
              tvWaterMoney.setText(bean.getData().getMoney());
              GlideUtil.ShowCircleImg(context,
                  bean.getData().getAvatar(), btnIcPic);
              tvName.setText(bean.getData().getUsername());
              tvBangTime.setText(bean.getData().getCreatetime());
            } else if (Constants.CODE_LOGIN_EXPIRED == bean.getCode()) {
              LoginUtils.goLogin(context);
            }
          }
        });
  }

  /**
   * 初始化view
   */
  public final void initView() {
    ProgressLayout headerView = new ProgressLayout(context);
    headerView.setColorSchemeColors(getResources().getColor(R.color.theme_color));
    refresh.setFloatRefresh(true);
    refresh.setHeaderView(headerView);
    refresh.setBottomView(new u98cdu9c7bu8b76u9c7bu9f98u6dfcu6724(context));
    // Both refresh directions funnel into the loaders above, and their callbacks end the spinner
    // animations.
    refresh.setOnRefreshListener(new RefreshListenerAdapter() {
      @Override
      public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
        super.onLoadMore(refreshLayout);
        // The page is advanced before the request. loadHistory's onError rolls it back on failure.
        page++;
        loadHistory();
      }

      @Override
      public void onRefresh(TwinklingRefreshLayout refreshLayout) {
        super.onRefresh(refreshLayout);
        // Because both requests finish the refresh, whichever response arrives first stops the
        // header.
        page = 1;
        loadCardInfo();
        loadHistory();
      }
    });
    adapter = new WaterHistoryListAdapter(orderList, context);
    recycleView.setLayoutManager(new LinearLayoutManager(this));
    recycleView.setAdapter(adapter);
  }

  /**
   * A 1-based page number shared by the refresh listener and loadHistory.
   */
  public int page = 1;
  public String defaultPageSize = "10";
  public String defaultAmount = "300";
}
