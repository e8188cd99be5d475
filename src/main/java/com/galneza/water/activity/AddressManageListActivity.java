package com.galneza.water.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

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
import com.galneza.water.adapter.AddressManageListAdapter;
import com.galneza.water.bean.AddressManageListActivityBean;
import com.galneza.water.bean.PublicBean;
import com.galneza.water.dialog.ConfirmDialog;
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
 * 收货地址列表：删除、编辑、新增；从下单页打开(extra "from")时点击一项就把它带回下单页
 */
public class AddressManageListActivity extends BaseActivity {
    @BindView(R.id.address_manage_refresh)
    public TwinklingRefreshLayout address_manage_refresh;
    @BindView(R.id.address_manage_rv)
    public RecyclerView address_manage_rv;
    @BindView(R.id.iv_no_data)
    public LinearLayout ivNoData;

    public AddressManageListAdapter adapter;
    public List<AddressManageListActivityBean.DataBean.AddressListBean> addressList = new ArrayList<>();
    public int page = 1;
    /**
     * Set by an order page ("IntegralConfirmOrderActivity"); empty when the list is only managed.
     */
    public String from;

    @Override
    public int setBaseView() {
        return R.layout.activity_address_manage_list;
    }

    @Override
    public String setTitleText() {
        return "收货地址";
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        from = getIntent().getStringExtra("from");
        initViews();
        // AddOrEditAddressActivity posts this after a successful save.
        LiveEventBus.get().with("updateAddressManageListActivity").observe(this, o -> {
            page = 1;
            loadAddressList();
        });
        loadAddressList();
    }

    @Override
    public final void initViews() {
        ProgressLayout header = new ProgressLayout(context);
        header.setColorSchemeColors(getResources().getColor(R.color.MainColor));
        address_manage_refresh.setFloatRefresh(true);
        address_manage_refresh.setHeaderView(header);
        address_manage_refresh.setBottomView(new u98cdu9c7bu8b76u9c7bu9f98u6dfcu6724(this));
        address_manage_refresh.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onRefresh(TwinklingRefreshLayout refreshLayout) {
                super.onRefresh(refreshLayout);
                page = 1;
                loadAddressList();
            }

            @Override
            public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
                super.onLoadMore(refreshLayout);
                page++;
                loadAddressList();
            }
        });
        adapter = new AddressManageListAdapter(addressList, context);
        address_manage_rv.setLayoutManager(new LinearLayoutManager(context));
        address_manage_rv.setAdapter(adapter);
        adapter.setOnItemClickListener((view, position) -> onItemClick(view, position));
    }

    /**
     * The adapter reports delete, edit and the whole row through this one listener.
     */
    private void onItemClick(View view, int position) {
        AddressManageListActivityBean.DataBean.AddressListBean address = addressList.get(position);
        switch (view.getId()) {
            case R.id.btn_Iv_del:
                new ConfirmDialog(context, "确认", "确认删除该地址吗？", v -> deleteAddress(address.getId()));
                break;
            case R.id.btn_edit:
                startActivity(new Intent(context, AddOrEditAddressActivity.class).putExtra("id", address.getId()));
                break;
            default:
                if (!TextUtils.isEmpty(from)) {
                    // The order page observes this key and fills in the chosen address.
                    LiveEventBus.get().with("updateIntegralConfirmOrderActivity").post(address);
                    finish();
                }
                break;
        }
    }

    @OnClick({R.id.address_manage_add})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.address_manage_add://新增收货地址
                startActivity(new Intent(context, AddOrEditAddressActivity.class));
                break;
        }
    }

    /**
     * 地址列表，page 为 1 时替换列表，否则追加
     */
    public final void loadAddressList() {
        Map<String, String> map = new HashMap<>();
        map.put("token", MmkvUtil.getString(Constants.TOKEN_KEY));
        map.put("page", "" + page);
        HttpUtils.postJson(ApiUrls.addressListUrl, map, new StringCallback() {
            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                if (address_manage_refresh != null) {
                    address_manage_refresh.finishRefreshing();
                    address_manage_refresh.finishLoadmore();
                }
                if (page > 1) {
                    page--;
                }
                ToastUtils.showToast(getResources().getString(R.string.network_error));
            }

            @Override
            public void onSuccess(Response<String> response) {
                if (address_manage_refresh != null) {
                    address_manage_refresh.finishRefreshing();
                    address_manage_refresh.finishLoadmore();
                }
                LogUtils.log("地址列表", response.body());
                AddressManageListActivityBean bean = new Gson().fromJson(response.body(), AddressManageListActivityBean.class);
                if (Constants.CODE_SUCCESS == bean.getCode()) {
                    if (page == 1) {
                        addressList.clear();
                    }
                    addressList.addAll(bean.getData().getAddress_list());
                    adapter.notifyDataSetChanged();
                    ivNoData.setVisibility(addressList.size() == 0 ? View.VISIBLE : View.GONE);
                } else if (Constants.CODE_LOGIN_EXPIRED == bean.getCode()) {
                    LoginUtils.goLogin(context);
                } else {
                    ToastUtils.showToast(bean.getMsg());
                }
            }
        });
    }

    /**
     * 删除地址，成功后从第一页重新加载(默认地址可能已换)
     */
    public final void deleteAddress(String id) {
        Map<String, String> map = new HashMap<>();
        map.put("token", MmkvUtil.getString(Constants.TOKEN_KEY));
        map.put("id", id);
        HttpUtils.postJson(ApiUrls.deleteAddressUrl, map, new StringCallback() {
            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                ToastUtils.showToast(getResources().getString(R.string.network_error));
            }

            @Override
            public void onSuccess(Response<String> response) {
                PublicBean bean = new Gson().fromJson(response.body(), PublicBean.class);
                if (Constants.CODE_SUCCESS == bean.getCode()) {
                    ToastUtils.showToast(bean.getMsg());
                    page = 1;
                    loadAddressList();
                } else if (Constants.CODE_LOGIN_EXPIRED == bean.getCode()) {
                    LoginUtils.goLogin(context);
                } else {
                    ToastUtils.showToast(bean.getMsg());
                }
            }
        });
    }
}
