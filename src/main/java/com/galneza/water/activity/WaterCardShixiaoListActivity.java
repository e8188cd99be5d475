/*
 * Shows a paged list of cards with pull-to-refresh and load-more, and opens
 * WaterCardManageOldActivity for a tapped card, passing the card's number as the "code" extra.
 * onCreate binds the views, sets up the refresh layout and adapter in initView, then loads page 1.
 * The page field is state shared by all three steps: refresh resets it to 1, load-more raises it,
 * and requestList sends it to the server. requestList also uses page to decide whether to replace
 * or append the results in cardList, which the adapter displays directly.
 */
package com.galneza.water.activity;

import com.galneza.water.R;
import android.content.Intent;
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
import com.galneza.water.adapter.WaterCardShiXiaoHistoryListAdapter;
import com.galneza.water.bean.WaterCardShixiaoListActivityBean;
import com.galneza.water.BaseActivity;
import com.galneza.water.utils.ToastUtils;
import com.galneza.water.utils.MmkvUtil;
import com.galneza.water.utils.HttpUtils;
import com.galneza.water.utils.LoginUtils;
import com.galneza.water.utils.ApiUrls;
import com.galneza.water.utils.OnItemClickListener;
import com.galneza.water.utils.Constants;
import com.galneza.water.utils.LogUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class WaterCardShixiaoListActivity extends BaseActivity {

  @BindView(R.id.recycleView)
  public RecyclerView recycleView;
  @BindView(R.id.refresh)
  public TwinklingRefreshLayout refresh;
  @BindView(R.id.iv_no_data)
  public LinearLayout ivNoData;
  /**
   * The adapter receives this same list, so changes here appear on screen once
   * notifyDataSetChanged is called.
   */
  public List<WaterCardShixiaoListActivityBean.DataBean.CardListBean> cardList = new ArrayList<>();
  public WaterCardShiXiaoHistoryListAdapter adapter;
  /**
   * One-based number of the last page requested; a value of 1 means the next successful reply
   * replaces the list instead of appending to it.
   */
  public int page = 1;

  @Override
  public int setBaseView() {
    return R.layout.activity_water_card_shixiao_list;
  }

  @Override
  public String setTitleText() {
    return "失效水卡";
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Binding must come first, because initView uses refresh and recycleView.
    ButterKnife.bind(this);
    initView();
    requestList();
  }

  public final void initView() {

    final ProgressLayout header = new ProgressLayout(context);//实例化Header对象
    header.setColorSchemeColors(getResources().getColor(R.color.theme_color));
    refresh.setFloatRefresh(true);//开启悬浮刷新
    refresh.setHeaderView(header);//添加刷新动画
    refresh.setBottomView(new u98cdu9c7bu8b76u9c7bu9f98u6dfcu6724(context));//添加上拉加载动画

    refresh.setOnRefreshListener(new RefreshListenerAdapter() {
      @Override
      public void onRefresh(final TwinklingRefreshLayout refreshLayout) {
        super.onRefresh(refreshLayout);
        // Setting page to 1 makes requestList clear cardList before adding, so the whole list is
        // replaced.
        page = 1;
        requestList();
      }

      @Override
      public void onLoadMore(final TwinklingRefreshLayout refreshLayout) {
        super.onLoadMore(refreshLayout);
        // Page is raised before the request; a failed load lowers it again, so the next pull up
        // asks for the same page.
        page++;
        requestList();
      }
    });

    adapter = new WaterCardShiXiaoHistoryListAdapter(cardList, context);
    recycleView.setLayoutManager(new LinearLayoutManager(this));
    recycleView.setAdapter(adapter);
    adapter.setOnItemClickListener(new OnItemClickListener() {
      @Override
      public void onItemClick(final View view, final int position) {
        //点击
        startActivity(new Intent(context, WaterCardManageOldActivity.class)
            .putExtra("code", cardList.get(position).getNumber()));
      }
    });

  }

  public final void requestList() {
    Map<String, String> map = new HashMap<>();
    // The token is read from local storage; page is sent as a decimal string such as "3".
    map.put("token", MmkvUtil.getString(Constants.TOKEN_KEY));
    map.put("page", page + "");
    LogUtils.log("map", map.toString());
    HttpUtils.postJson(ApiUrls.waterCardLossListUrl, map, new StringCallback() {
      @Override
      public void onSuccess(final Response<String> response) {
        LogUtils.log("失效水卡列表", response.body());
        // refresh becomes null once the binding's unbind has run, and a reply can arrive after
        // that; both finish calls are made so whichever indicator is running stops.
        if (null != refresh) {
          refresh.finishRefreshing();
          refresh.finishLoadmore();
        }
        WaterCardShixiaoListActivityBean bean =
            new Gson().fromJson(response.body(), WaterCardShixiaoListActivityBean.class);
        // A failed code on a later page undoes the increment from onLoadMore: if page 3 fails,
        // page drops back to 2. A failed page 1 stays at 1.
        if (Constants.CODE_SUCCESS != bean.getCode() && page > 1) {
          page--;
        }
        if (Constants.CODE_SUCCESS == bean.getCode()) {
          // Page 1 replaces the list; each later page is appended, so page 2's cards follow page
          // 1's.
          if (1 == page) {
            cardList.clear();
          }
          cardList.addAll(bean.getData().getCard_list());
          adapter.notifyDataSetChanged();
          // The empty view depends on the whole list, so an empty later page still leaves the
          // earlier cards shown.
          if (cardList.size() == 0) {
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
      public void onError(final Response<String> response) {
        super.onError(response);
        // Network or HTTP errors roll back the page the same way a failed code does.
        if (page > 1) {
          page--;
        }
        if (null != refresh) {
          refresh.finishRefreshing();
          refresh.finishLoadmore();
        }
        ToastUtils.showToast(getResources().getString(R.string.network_error));
      }
    });
  }
}
