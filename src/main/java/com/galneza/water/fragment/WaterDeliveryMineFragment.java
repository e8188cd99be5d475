/*
 * Shows a water delivery worker's own screen: name, phone, start date and remaining barrels above
 * a list of their orders, or a buy-package panel when there is nothing to show. The data comes
 * from a bean passed in through setMineBean and shown by bindData in onStart, or else from
 * loadPage, which posts the token and page number to richIndexUrl and fills the same views.
 * Pull-to-refresh, the "WaterDeliveryUpdate" event and a start with nothing bound each call
 * loadPage for page 1. Confirming an order in the list posts to confirmOrderUrl, and on success
 * posts "WaterDeliveryUpdate", which this fragment observes, so the list reloads itself. The
 * orders list is shared with the adapter and changed in place, followed by notifyDataSetChanged.
 */
package com.galneza.water.fragment;

import com.galneza.water.R;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.google.gson.Gson;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.lcodecore.tkrefreshlayout.footer.u98cdu9c7bu8b76u9c7bu9f98u6dfcu6724;
import com.lcodecore.tkrefreshlayout.header.progresslayout.ProgressLayout;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.galneza.water.MyApplication;
import com.galneza.water.activity.WaterDeliveryMinePayOrderActivity;
import com.galneza.water.adapter.WaterDeliveryMineAdapter;
import com.galneza.water.bean.AddressManageListActivityBean;
import com.galneza.water.bean.WaterDeliveryMineBean;
import com.galneza.water.dialog.ConfirmDialog;
import com.galneza.water.utils.ApiUrls;
import com.galneza.water.utils.Constants;
import com.galneza.water.utils.HttpUtils;
import com.galneza.water.utils.LogUtils;
import com.galneza.water.utils.LoginUtils;
import com.galneza.water.utils.MmkvUtil;
import com.galneza.water.utils.ResultCallback;
import com.galneza.water.utils.ToastUtils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * @descTiption 送水工 - 我的界面
 */
public class WaterDeliveryMineFragment extends Fragment {

    /**
     * Set by bind in onCreateView; its unbind in onDestroyView sets every view field to null,
     * which is why the network callbacks check for null views.
     */
    public Unbinder unbinder;
    public WaterDeliveryMineAdapter adapter;
    /**
     * Bean handed in from outside, read by bindData in onStart and dropped in onDestroyView.
     */
    public WaterDeliveryMineBean mineBean;
    /**
     * Host listener told "buyWaterCard" when the buy-package button is tapped; may be null, in
     * which case the tap does nothing.
     */
    public ResultCallback callback;

    /**
     * View fields filled by WaterDeliveryMineFragment_ViewBinding when the view is bound, and null
     * again after unbind.
     */
    public @BindView(R.id.water_delivery_mine_number) TextView water_delivery_mine_number;
    public @BindView(R.id.water_delivery_mine_water_number) TextView water_delivery_mine_water_number;
    public @BindView(R.id.water_delivery_mine_name) TextView water_delivery_mine_name;
    public @BindView(R.id.water_delivery_mine_date) TextView water_delivery_mine_date;
    public @BindView(R.id.water_delivery_mine_buy) TextView water_delivery_mine_buy;
    public @BindView(R.id.water_delivery_mine_buy_package) TextView water_delivery_mine_buy_package;
    public @BindView(R.id.water_delivery_mine_refresh) TwinklingRefreshLayout water_delivery_mine_refresh;
    public @BindView(R.id.water_delivery_mine_recycleView) RecyclerView water_delivery_mine_recycleView;
    public @BindView(R.id.water_delivery_mine_no_data) LinearLayout water_delivery_mine_no_data;
    public @BindView(R.id.water_delivery_mine_buy_package_ll) LinearLayout water_delivery_mine_buy_package_ll;
    public @BindView(R.id.water_delivery_mine_main_rl) RelativeLayout water_delivery_mine_main_rl;

    /**
     * Sent as the "page" parameter. Every path shown sets it to 1 before loading, so each bind
     * clears orders rather than appending to them.
     */
    public int page = 1;
    /**
     * The same instance is given to the adapter and is never reassigned, so every change must
     * happen in place and be followed by notifyDataSetChanged.
     */
    public List<WaterDeliveryMineBean.DataDTO.RichOrderDTO> orders = new ArrayList<>();
    /**
     * Stays -1 until a bean is shown, so onBuyClick refuses to buy before any data has arrived.
     */
    public int barrelCount = -1;
    /**
     * Set once a bean has been shown by bindData or a successful loadPage; after that onStart
     * leaves the screen alone and loadPage alone updates it.
     */
    public boolean mineBound;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.fragment_water_delivery_mine, null, false);
        // Must run before initViews, which uses the bound fields.
        unbinder = ButterKnife.bind(this, view);

        initViews();

        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
        // A view made again is empty, so the next start asks for the page rather than the bean
        // given when the tab was created.
        mineBound = false;
        mineBean = null;
    }

    @Override
    public void onStart() {
        super.onStart();
        // With a bean this fills the screen and sets mineBound, so no request is made. With null
        // it shows the buy-package panel and the page request below follows. If mineBound is
        // already set, nothing is shown and nothing loads.
        bindData(mineBean);
        // A tab opened without a bean (no package when the screen opened, or one bought since)
        // asks for its own page.
        if (!mineBound) {
            loadPage();
        }
    }

    /**
     * Only takes effect if called before onStart of a view that has not yet been bound.
     */
    public void setMineBean(WaterDeliveryMineBean mineBean) {
        this.mineBean = mineBean;
    }

    public void setCallback(ResultCallback callback) {
        this.callback = callback;
    }

    /**
     * Wires the two buttons, the refresh header and footer, the list adapter and the update-event
     * observer. The observer uses the fragment itself as its lifecycle owner.
     */
    public final void initViews() {
        water_delivery_mine_buy.setOnClickListener(this::onBuyClick);
        water_delivery_mine_buy_package.setOnClickListener(this::onBuyPackageClick);

        ProgressLayout headerView = new ProgressLayout(getActivity());
        //设置下拉头部的颜色
        headerView.setColorSchemeColors(getResources().getColor(R.color.theme_color));
        water_delivery_mine_refresh.setFloatRefresh(true);
        water_delivery_mine_refresh.setHeaderView(headerView);
        //设置上拉刷新的尾部
        water_delivery_mine_refresh.setBottomView(new u98cdu9c7bu8b76u9c7bu9f98u6dfcu6724(getActivity()));
        water_delivery_mine_refresh.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onLoadMore(TwinklingRefreshLayout refreshLayout) {

                super.onLoadMore(refreshLayout);
                // Both gestures reload from page 1; finishRefreshing and finishLoadmore in
                // loadPage end either spinner.
                page = 1;
                loadPage();
            }

            @Override
            public void onRefresh(TwinklingRefreshLayout refreshLayout) {
                super.onRefresh(refreshLayout);
                page = 1;
                loadPage();
            }
        });

        adapter = new WaterDeliveryMineAdapter(orders, getActivity());
        water_delivery_mine_recycleView.setLayoutManager(new LinearLayoutManager(getActivity()));
        water_delivery_mine_recycleView.setAdapter(adapter);
        // A tap on a row asks for delivery confirmation of the order at that position.
        adapter.setOnItemClickListener((v, pos) -> onOrderConfirmClick(v, pos));
        LiveEventBus.get()
                .with("WaterDeliveryUpdate", String.class)
                .observe(this, this::onUpdateReceived);
    }

    /**
     * Shows a bean once; after mineBound is set, later calls return at once. A null body only
     * toggles the panels and leaves mineBound false.
     */
    public final void bindData(final WaterDeliveryMineBean body) {
        if (mineBound) {
            return;
        }
        if (body == null) {
            water_delivery_mine_buy_package_ll.setVisibility(View.VISIBLE);
            water_delivery_mine_main_rl.setVisibility(View.GONE);
        } else {
            water_delivery_mine_buy_package_ll.setVisibility(View.GONE);
            water_delivery_mine_main_rl.setVisibility(View.VISIBLE);
            mineBound = true;

            water_delivery_mine_buy_package_ll.setVisibility(View.GONE);
            water_delivery_mine_name.setText(body.getData().getRich().getUser().getUsername());
            water_delivery_mine_number.setText(body.getData().getRich().getUser().getMobile());
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
            // createtime is in seconds, and Date takes milliseconds. The 1000L keeps the product a
            // long: a value such as 2,147,484 times 1000 would already pass the int maximum of
            // 2,147,483,647.
            water_delivery_mine_date.setText(sdf.format(new Date(body.getData().getRich().getCreatetime() * 1000L)));
            // A barrel count of 5, for example, shows as "5桶", and 5 is also kept for onBuyClick.
            water_delivery_mine_water_number.setText(body.getData().getRich().getBarrel() + "桶");
            barrelCount = body.getData().getRich().getBarrel();
            if (page == 1) {
                orders.clear();
            }
            orders.addAll(body.getData().getRichOrder());
            // The no-data placeholder reflects the list after the merge, so a bean with no orders
            // shows it.
            if (orders.isEmpty()) {
                water_delivery_mine_no_data.setVisibility(View.VISIBLE);
            } else {
                water_delivery_mine_no_data.setVisibility(View.GONE);
            }
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * Any message on this channel, including the one confirmDelivery posts, reloads page 1; the
     * text is ignored.
     */
    private void onUpdateReceived(String message) {
        page = 1;
        loadPage();
    }

    private void onBuyClick(View v) {
        // Covers both -1 (nothing bound yet) and 0 (no barrels left); only then is a toast shown
        // instead of opening the pay screen.
        if (barrelCount < 1) {
            ToastUtils.showToast("剩余桶数不足，请前往首页购买水卡套餐");
        } else {
            Intent toPayIntent = new Intent(getActivity(), WaterDeliveryMinePayOrderActivity.class);
            startActivity(toPayIntent);
        }
    }

    private void onBuyPackageClick(View v) {
        if (callback != null)
            callback.onResult("buyWaterCard");
    }

    /**
     * pos is read from orders only when the user confirms, so the id comes from whichever order is
     * at that index at that moment.
     */
    private void onOrderConfirmClick(View v, int pos) {
        new ConfirmDialog(getActivity(), "确认", "确认已送达？", new ConfirmDialog.OnConfirmListener() {
            @Override
            public void onClick(View view) {
                confirmDelivery(orders.get(pos).getId() + "");
            }
        });
    }

    /**
     * Posts the token and order id. On success it shows a toast and posts the update event so the
     * list reloads; an expired login opens the login screen; any other code shows the server's
     * message.
     */
    public final void confirmDelivery(String id) {
        Map<String, String> map = new HashMap<>();
        map.put("token", MmkvUtil.getString(Constants.TOKEN_KEY));
        map.put("order_id", id);
        LogUtils.log("map", "order_id=" + id);
        // The reply is parsed as AddressManageListActivityBean, and only its code and msg are
        // read.
        HttpUtils.postJson(ApiUrls.confirmOrderUrl, map, new StringCallback() {
            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                ToastUtils.showToast(MyApplication.getInstance().getResources().getString(R.string.network_error));
            }

            @Override
            public void onSuccess(Response<String> response) {
                LogUtils.log("地址列表", response.body());
                AddressManageListActivityBean bean =
                        new Gson().fromJson(response.body(), AddressManageListActivityBean.class);
                if (Constants.CODE_SUCCESS == bean.getCode()) {
                    ToastUtils.showToast("操作成功");
                    LiveEventBus.get()
                            .with("WaterDeliveryUpdate")
                            .post("Update");
                } else if (Constants.CODE_LOGIN_EXPIRED == bean.getCode()) {
                    LoginUtils.goLogin(getActivity());
                } else {
                    ToastUtils.showToast(bean.getMsg());
                }
            }
        });
    }

    /**
     * Requests the current page and renders the reply. Unlike bindData it ignores mineBound, so a
     * successful reply always overwrites what is shown.
     */
    public final void loadPage() {
        Map<String, String> map = new HashMap<>();
        map.put("token", MmkvUtil.getString(Constants.TOKEN_KEY));
        map.put("page", page + "");
        LogUtils.log("map", "page=" + page);
        HttpUtils.postJson(ApiUrls.richIndexUrl, map, new StringCallback() {
            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                // The refresh layout is null once the view is unbound, so its spinners are only
                // stopped while the view exists.
                if (water_delivery_mine_refresh != null) {
                    water_delivery_mine_refresh.finishRefreshing();
                    water_delivery_mine_refresh.finishLoadmore();
                }
                ToastUtils.showToast(MyApplication.getInstance().getResources().getString(R.string.network_error));
            }

            @Override
            public void onSuccess(Response<String> response) {
                if (water_delivery_mine_refresh != null) {
                    water_delivery_mine_refresh.finishRefreshing();
                    water_delivery_mine_refresh.finishLoadmore();
                }
                // The reply is parsed before the view check, so a body that fails to parse throws
                // even when the view is already gone.
                WaterDeliveryMineBean body =
                        new Gson().fromJson(response.body(), WaterDeliveryMineBean.class);
                // The success, 3 and 0 branches touch the views, which unbind has cleared when the
                // reply comes after the view is gone.
                if (water_delivery_mine_no_data == null) {
                    return;
                }
                if (Constants.CODE_SUCCESS == body.getCode()) {
                    // Setting mineBound here keeps a later onStart from hiding this data behind
                    // the panel for a missing bean.
                    mineBound = true;
                    water_delivery_mine_main_rl.setVisibility(View.VISIBLE);
                    water_delivery_mine_buy_package_ll.setVisibility(View.GONE);
                    water_delivery_mine_name.setText(body.getData().getRich().getUser().getUsername());
                    water_delivery_mine_number.setText(body.getData().getRich().getUser().getMobile());
                    SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
                    water_delivery_mine_date.setText(sdf.format(new Date(body.getData().getRich().getCreatetime() * 1000L)));
                    water_delivery_mine_water_number.setText(body.getData().getRich().getBarrel() + "桶");
                    barrelCount = body.getData().getRich().getBarrel();
                    if (page == 1) {
                        orders.clear();
                    }
                    orders.addAll(body.getData().getRichOrder());
                    if (orders.size() == 0) {
                        water_delivery_mine_no_data.setVisibility(View.VISIBLE);
                    } else {
                        water_delivery_mine_no_data.setVisibility(View.GONE);
                    }
                    adapter.notifyDataSetChanged();
                } else if (Constants.CODE_LOGIN_EXPIRED == body.getCode()) {
                    LoginUtils.goLogin(getActivity());
                } else if (3 == body.getCode()) {
                    water_delivery_mine_buy_package_ll.setVisibility(View.VISIBLE);
                } else if (body.getCode() == 0) {
                    water_delivery_mine_buy_package_ll.setVisibility(View.VISIBLE);
                    water_delivery_mine_main_rl.setVisibility(View.GONE);
                    ToastUtils.showToast(body.getMsg());
                } else {
                    // Any other code only shows the server message and leaves the screen as it
                    // was.
                    ToastUtils.showToast(body.getMsg());
                }
            }
        });
    }

}
