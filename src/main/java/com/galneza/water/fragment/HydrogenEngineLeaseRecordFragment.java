/*
 * Shows a paged list of hydrogen engine lease records of one type, fetched from the server with
 * the stored login token and drawn by a RecyclerView adapter that shares the dataList.
 * onViewCreated sets up the pull-to-refresh layout and the adapter before the first loadRecords
 * call. Every reload resets page to 1, so the success handler replaces the list instead of
 * appending to it. An item click records selectedPosition, which the "LeaseRecord" bus event later
 * uses to mark one upkeep entry as done. The "more" button opens the maintenance record screen,
 * and other buttons build a ConfirmDialog whose confirm action calls submitReplace, which reloads
 * on success.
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
import androidx.lifecycle.Observer;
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
import com.galneza.water.R;
import com.galneza.water.activity.HydrogenEngineLeaseMaintenanceRecordActivity;
import com.galneza.water.adapter.HydrogenEngineLeaseRecordAdapter;
import com.galneza.water.bean.LeaseRecordBean;
import com.galneza.water.bean.PublicBean;
import com.galneza.water.dialog.ConfirmDialog;
import com.galneza.water.utils.ToastUtils;
import com.galneza.water.utils.MmkvUtil;
import com.galneza.water.utils.LoginUtils;
import com.galneza.water.utils.ApiUrls;
import com.galneza.water.utils.Constants;
import com.galneza.water.utils.LogUtils;
import com.galneza.water.utils.HttpUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class HydrogenEngineLeaseRecordFragment extends Fragment {

    @BindView(R.id.hydrogen_engine_lease_record_recycleView)
    public RecyclerView hydrogen_engine_lease_record_recycleView;
    @BindView(R.id.hydrogen_engine_lease_record_refresh)
    public TwinklingRefreshLayout hydrogen_engine_lease_record_refresh;
    @BindView(R.id.hydrogen_engine_lease_record_no_data)
    public LinearLayout hydrogen_engine_lease_record_no_data;

    /**
     * Set by ButterKnife.bind in onCreateView and used in onDestroyView, where the three bound
     * view fields are nulled again; the network callbacks null-check those fields for that reason.
     */
    public Unbinder unbinder;
    /**
     * One-based page number sent to the server; page 1 means the response replaces dataList, and
     * any higher page is appended.
     */
    public int page = 1;
    public HydrogenEngineLeaseRecordAdapter adapter;
    /**
     * The same list instance is handed to the adapter, so every change here must be followed by a
     * notify call on the adapter.
     */
    public List<LeaseRecordBean.DataHydrogenEngineLeaseRecordDTO> dataList = new ArrayList<>();
    /**
     * Sent as the "type" request parameter; it stays empty when the fragment is built with the
     * no-argument constructor, which is the one the framework uses when it recreates a fragment.
     */
    public String type = "";
    /**
     * Stays -1 until an item is clicked; the "LeaseRecord" observer indexes dataList with it.
     */
    public int selectedPosition = -1;

    public HydrogenEngineLeaseRecordFragment(String type) {
        this.type = type;
    }

    public HydrogenEngineLeaseRecordFragment() {}

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // With a null parent, the root view's layout parameters from the XML are not resolved
        // against the container.
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.fragment_hydrogen_engine_lease_record, null, false);
        // Must run before initView, which dereferences the bound views.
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
        // initView creates the adapter before loadRecords, because the success callback calls
        // adapter.notifyDataSetChanged.
        initView();
        loadRecords();

        // The Integer payload is an index into the upkeep list of the row at selectedPosition;
        // that entry's status becomes 1, and only that row is rebound.
        LiveEventBus.get().with("LeaseRecord", Integer.class).observe(this, new Observer<Integer>() {
            @Override
            public void onChanged(@Nullable Integer content) {
                dataList.get(selectedPosition).getUpkeep().get(content).setStatus(1);
                adapter.notifyItemChanged(selectedPosition);
            }
        });

        // The payload is ignored; any event reloads from page 1, replacing the current list.
        LiveEventBus.get().with("updateRecordActivity", String.class).observe(this, new Observer<String>() {
            @Override
            public void onChanged(@Nullable String content) {
                page = 1;
                loadRecords();
            }
        });
    }

    public final void initView() {
        ProgressLayout headerView = new ProgressLayout(getActivity());
        headerView.setColorSchemeColors(getResources().getColor(R.color.blue_00BAE9));
        hydrogen_engine_lease_record_refresh.setFloatRefresh(true);
        hydrogen_engine_lease_record_refresh.setHeaderView(headerView);
        hydrogen_engine_lease_record_refresh.setBottomView(new u98cdu9c7bu8b76u9c7bu9f98u6dfcu6724(getActivity()));
        hydrogen_engine_lease_record_refresh.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
                super.onLoadMore(refreshLayout);
                // Advanced before the request; on failure, onError steps it back, so a failed page
                // 3 leaves page at 2 and the next load-more asks for 3 again.
                page++;
                loadRecords();
            }

            @Override
            public void onRefresh(TwinklingRefreshLayout refreshLayout) {
                super.onRefresh(refreshLayout);
                page = 1;
                loadRecords();
            }
        });
        //不支持加载更多
        hydrogen_engine_lease_record_refresh.setEnableLoadmore(false);

        // The adapter receives dataList itself, so the list it draws is the one loadRecords fills.
        adapter = new HydrogenEngineLeaseRecordAdapter(dataList, getActivity());
        hydrogen_engine_lease_record_recycleView.setLayoutManager(new LinearLayoutManager(getActivity()));
        hydrogen_engine_lease_record_recycleView.setAdapter(adapter);

        adapter.setOnRecordClickListener((view, position, id) -> onItemChildClick(view, position, id));
    }

    private void onItemChildClick(View view, int position, int id) {
        // Stored before branching so that a later "LeaseRecord" event updates this row.
        selectedPosition = position;
        if (view.getId() == R.id.item_hydrogen_engine_lase_record_record_more) {
            // The raw cast needs getUpkeep to return an ArrayList at runtime; the list travels as
            // a Serializable extra under "dataList".
            startActivity(new Intent(getActivity(), HydrogenEngineLeaseMaintenanceRecordActivity.class).putExtra("dataList", (ArrayList) dataList.get(position).getUpkeep()));
        } else {
            ConfirmDialog confirmDialog = new ConfirmDialog(getActivity(), "确认", "确认已经更换？", new ConfirmDialog.OnConfirmListener() {
                @Override
                public void onClick(View v) {
                    // id is an index into this record's upkeep list; the entry's server id is
                    // converted to a string for the up_id parameter.
                    submitReplace(dataList.get(position).getUpkeep().get(id).getId() + "");
                }
            });
        }
    }

    /**
     * 提交确认已更换，成功后刷新列表
     */
    public final void submitReplace(String UpId) {
        Map<String, String> map = new HashMap<>();
        String token = MmkvUtil.getString(Constants.TOKEN_KEY);
        map.put("token", token);
        map.put("up_id", UpId);
        // The copy drops the token, so the logged parameters leave it out while the request still
        // sends it.
        Map<String, String> logMap = new HashMap<>(map);
        logMap.remove("token");
        LogUtils.log("map", logMap.toString());
        HttpUtils.postJson(ApiUrls.confirmUpUrl, map, new StringCallback() {
            // 请求失败
            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                // Uses the application's resources so the message can be read even when the
                // fragment is no longer attached.
                ToastUtils.showToast(MyApplication.getInstance().getResources().getString(R.string.network_error));
            }

            // 请求成功
            @Override
            public void onSuccess(Response<String> response) {
                Gson gson = new Gson();
                PublicBean publicBean = gson.fromJson(response.body(), PublicBean.class);
                // On success the list is reloaded from page 1 so the replaced entry shows its new
                // state.
                if (Constants.CODE_SUCCESS == publicBean.getCode()) {
                    ToastUtils.showToast("成功");
                    page = 1;
                    loadRecords();
                } else if (Constants.CODE_LOGIN_EXPIRED == publicBean.getCode()) {
                    // An expired login sends the user to the login screen instead of showing the
                    // server message.
                    LoginUtils.goLogin(getActivity());
                } else {
                    ToastUtils.showToast(publicBean.getMsg());
                }
            }
        });
    }

    /**
     * 获取租赁记录列表
     */
    public final void loadRecords() {
        // Body carries the token, the current page and the fragment's type.
        Map<String, String> map = new HashMap<>();
        String token = MmkvUtil.getString(Constants.TOKEN_KEY);
        map.put("token", token);
        map.put("page", page + "");
        map.put("type", type + "");
        Map<String, String> logMap = new HashMap<>(map);
        logMap.remove("token");
        LogUtils.log("map", logMap.toString());
        HttpUtils.postJson(ApiUrls.leaseOrderUrl, map, new StringCallback() {
            // 请求失败
            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                // The view may already be unbound when the response arrives, so both refresh
                // animations are stopped only while it exists.
                if (hydrogen_engine_lease_record_refresh != null) {
                    hydrogen_engine_lease_record_refresh.finishRefreshing();
                    hydrogen_engine_lease_record_refresh.finishLoadmore();
                }
                // The application's resources are read, so a failure after detach still shows.
                if (page > 1) {
                    page--;
                }
                ToastUtils.showToast(MyApplication.getInstance().getResources().getString(R.string.network_error));
            }

            // 请求成功
            @Override
            public void onSuccess(Response<String> response) {
                if (hydrogen_engine_lease_record_refresh != null) {
                    hydrogen_engine_lease_record_refresh.finishRefreshing();
                    hydrogen_engine_lease_record_refresh.finishLoadmore();
                }

                Gson gson = new Gson();
                LeaseRecordBean leaseRecordBean = gson.fromJson(response.body(), LeaseRecordBean.class);
                if (Constants.CODE_SUCCESS == leaseRecordBean.getCode()) {
                    // Once the view is gone the response is dropped, leaving dataList and the
                    // adapter untouched.
                    if (hydrogen_engine_lease_record_no_data == null) {
                        return;
                    }
                    // Page 1 starts from an empty list, while later pages add to what is already
                    // shown.
                    if (page == 1) {
                        dataList.clear();
                    }
                    dataList.addAll(leaseRecordBean.getData());
                    adapter.notifyDataSetChanged();

                    // The empty-state layout follows the total list size, not the size of the last
                    // page, so an empty later page keeps the earlier rows visible.
                    if (dataList.size() == 0) {
                        hydrogen_engine_lease_record_no_data.setVisibility(View.VISIBLE);
                    } else {
                        hydrogen_engine_lease_record_no_data.setVisibility(View.GONE);
                    }
                } else if (Constants.CODE_LOGIN_EXPIRED == leaseRecordBean.getCode()) {
                    LoginUtils.goLogin(getActivity());
                } else {
                    ToastUtils.showToast(leaseRecordBean.getMsg());
                }
            }
        });
    }
}
