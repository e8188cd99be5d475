/*
 * Shows a paged list of delivery records for one status tab. It POSTs the token, page and status,
 * and reloads on pull-to-refresh, on load-more and on each "updateDeliveryRecords" bus event.
 * mParam1 from the arguments chooses the status sent to the server and is also passed to the
 * adapter. The fragment owns the records list and shares it with the adapter; fetchRecords clears
 * it for page 1, otherwise appends, then notifies the adapter. page is the shared cursor: refresh
 * and the bus event reset it to 1, load-more raises it, and a failed request lowers it. Item
 * clicks are routed by view id to the evaluate screen, the dialer or the detail screen.
 */
package com.galneza.water.fragment;

import com.galneza.water.R;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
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
import com.galneza.water.activity.DeliveryRecordsDetailedActivity;
import com.galneza.water.activity.DeliveryRecordsEvaluateActivity;
import com.galneza.water.adapter.DeliveryRecordsAdapter;
import com.galneza.water.bean.DeliveryRecordsBean;
import com.galneza.water.utils.ApiUrls;
import com.galneza.water.utils.Constants;
import com.galneza.water.utils.HttpUtils;
import com.galneza.water.utils.LoginUtils;
import com.galneza.water.utils.MmkvUtil;
import com.galneza.water.utils.ToastUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 配送记录
 */
public class DeliveryRecordsFragment extends Fragment {

    /**
     * Assigned by the generated binding in onCreateView and set back to null in onDestroyView.
     * They are not private because the binding class writes them directly.
     */
    @BindView(R.id.fragment_delivery_records_rv)
    public RecyclerView fragment_delivery_records_rv;
    @BindView(R.id.fragment_delivery_records_trl)
    public TwinklingRefreshLayout refreshMain;
    @BindView(R.id.fragment_delivery_records_no_data)
    public LinearLayout ivNoData;

    public Unbinder unbinder;
    /**
     * Tab label from the arguments; onViewCreated maps it to status, and the adapter also receives
     * it.
     */
    public String mParam1;
    public String mParam2;
    public DeliveryRecordsAdapter adapter;
    /**
     * The adapter holds this same list object, so changes made here followed by
     * notifyDataSetChanged are how the list updates on screen.
     */
    public List<DeliveryRecordsBean.DataDTO.DeliveryRecordsDataDTO> records = new ArrayList<>();
    /**
     * 1-based page number sent with each request.
     */
    public int page = 1;

    /**
     * Set in onViewCreated before the first fetch.
     */
    public String status = "";

    public DeliveryRecordsFragment() {
        // Required empty public constructor
    }

    /**
     * The values are stored in the arguments Bundle, which the framework keeps when it recreates
     * the fragment; onCreate reads them back.
     */
    public static DeliveryRecordsFragment newInstance(String param1, String param2) {
        DeliveryRecordsFragment fragment = new DeliveryRecordsFragment();
        Bundle args = new Bundle();
        args.putString("param1", param1);
        args.putString("param2", param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The arguments are absent when the plain constructor is used; mParam1 then stays null and
        // status becomes "all".
        if (getArguments() != null) {
            mParam1 = getArguments().getString("param1");
            mParam2 = getArguments().getString("param2");
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View inflate = LayoutInflater.from(getActivity()).inflate(R.layout.fragment_delivery_records, null, false);
        unbinder = ButterKnife.bind(this, inflate);
        return inflate;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // This nulls the three bound views; a second unbind on the same binder throws
        // IllegalStateException.
        unbinder.unbind();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        fragment_delivery_records_rv.setLayoutManager(new LinearLayoutManager(getActivity()));
        ProgressLayout headerView = new ProgressLayout(getActivity());
        headerView.setColorSchemeColors(getResources().getColor(R.color.theme_color));
        refreshMain.setHeaderView(headerView);
        refreshMain.setFloatRefresh(true);
        u98cdu9c7bu8b76u9c7bu9f98u6dfcu6724 footerView = new u98cdu9c7bu8b76u9c7bu9f98u6dfcu6724(getActivity());
        refreshMain.setBottomView(footerView);

        refreshMain.setOnRefreshListener(new RefreshListenerAdapter() {
            // load more
            @Override
            public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
                super.onLoadMore(refreshLayout);
                // Page is bumped before the request and rolled back on failure, so a failed
                // load-more asks for that page again next time.
                page++;
                fetchRecords();
            }

            // refresh
            @Override
            public void onRefresh(TwinklingRefreshLayout refreshLayout) {
                super.onRefresh(refreshLayout);
                // Re-enables load-more, which fetchRecords turns off after a page comes back
                // empty.
                refreshMain.setEnableLoadmore(true);
                page = 1;
                fetchRecords();
            }
        });

        // The adapter receives the same records list that fetchRecords fills.
        adapter = new DeliveryRecordsAdapter(records, getActivity(), mParam1);
        fragment_delivery_records_rv.setAdapter(adapter);

        adapter.setOnItemClickListener((v, position) -> {

            // The clicked child's id chooses the action, and position indexes into records; the
            // record id is sent as a String extra.
            if(v.getId()==R.id.item_delivery_records_evaluate){

                startActivity(new Intent(getActivity(), DeliveryRecordsEvaluateActivity.class).putExtra("id",records.get(position).getId()+""));
            }else if(v.getId()==R.id.item_delivery_records_call_phone){
                String mobile = records.get(position).getDelivery().getMobile().toString();
                // ACTION_DIAL opens the dialer with the number filled in, without placing the
                // call.
                startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:"+mobile)));
            }else {
                startActivity(new Intent(getActivity(), DeliveryRecordsDetailedActivity.class).putExtra("id",records.get(position).getId()+""));
            }
        });

        // The three known labels map to "0", "1" and "2"; any other label, including null, gives
        // "all".
        if("待配送".equals(mParam1)){
            status = "0";
        }else if("配送中".equals(mParam1)){
            status = "1";
        }else if("待评价".equals(mParam1)){
            status = "2";
        }else {
            status = "all";//全部
        }

        // First load, using page 1.
        fetchRecords();

        // The observer is tied to this fragment's lifecycle. Any posted string triggers a reload
        // from page 1.
        LiveEventBus.get().with("updateDeliveryRecords", String.class)
                .observe(this, s -> {
                    onRecordsUpdated(s);
                });
    }

    /**
     * The payload is ignored; receiving the event is enough to restart from page 1 with load-more
     * enabled.
     */
    private void onRecordsUpdated(String refresh_order) {

        refreshMain.setEnableLoadmore(true);
        page = 1;
        fetchRecords();
    }

    /**
     * The request is asynchronous and the callback reads page when the reply arrives, not when it
     * was sent.
     */
    public final void fetchRecords() {
        Map<String, String> params = new HashMap<>();
        params.put("token", MmkvUtil.getString(Constants.TOKEN_KEY));
        params.put("page", page + "");
        params.put("status", status);

        HttpUtils.postJson(ApiUrls.sendListUrl, params, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                DeliveryRecordsBean deliveryBean = new Gson().fromJson(response.body(),DeliveryRecordsBean.class);
                    if (Constants.CODE_SUCCESS == deliveryBean.getCode()) {

                    // The null check covers a reply arriving after onDestroyView cleared the
                    // bindings; the views used below are checked the same way.
                    if (refreshMain != null) {
                        refreshMain.finishLoadmore();
                        refreshMain.finishRefreshing();//结束刷新
                    }

                    // Page 1 replaces the list and later pages append. For example, page 3
                    // returning 10 items grows records by 10.
                    if (1 == page) {
                        records.clear();
                    }
                    // An empty page means there is nothing more to load, so load-more stays off
                    // until a refresh or the bus event.
                    if (refreshMain != null && deliveryBean.getData().getData().isEmpty()) {
                        refreshMain.setEnableLoadmore(false);
                    }
                    records.addAll(deliveryBean.getData().getData());
                    // The empty-state view is shown only when the merged list is empty, for
                    // example when page 1 returns no items.
                    if (ivNoData != null && records.size() == 0) {
                        ivNoData.setVisibility(View.VISIBLE);
                    } else if (ivNoData != null) {
                        ivNoData.setVisibility(View.GONE);
                    }
                    adapter.notifyDataSetChanged();
                } else if (Constants.CODE_LOGIN_EXPIRED == deliveryBean.getCode()) {
                    LoginUtils.goLogin(getActivity());
                } else {
                    ToastUtils.showToast(deliveryBean.getMsg());
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                // The refresh and load-more indicators are stopped and a load-more page is rolled back.
                if (page > 1) {
                    page--;
                }
                ToastUtils.showToast(MyApplication.getInstance().getResources().getString(R.string.network_error));
                if (refreshMain != null) {
                    refreshMain.finishLoadmore();
                    refreshMain.finishRefreshing();//结束刷新
                }
            }
        });
    }

}
