/*
 * Shows the upkeep entries passed in by the launching screen and lets the user confirm each one as
 * replaced. onCreate copies the parcelable "dataList" extra into upkeepList, and the adapter reads
 * that same list. Tapping a row's button opens a ConfirmDialog whose confirm action calls
 * confirmUpkeep with the row position. A successful response sets that entry's status to 1,
 * redraws the row, and posts the position on the "LeaseRecord" bus channel.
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
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.galneza.water.BaseActivity;
import com.galneza.water.R;
import com.galneza.water.adapter.ItemHydrogenEngineLeaseRecordAdapter;
import com.galneza.water.bean.PublicBean;
import com.galneza.water.bean.UpkeepDTOBean;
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
 * 租赁订单的维护记录：列表来自租赁记录页(extra "dataList")，每一项可确认已更换
 */
public class HydrogenEngineLeaseMaintenanceRecordActivity extends BaseActivity {
    @BindView(R.id.hydrogen_engine_lease_maintenance_rv)
    public RecyclerView hydrogen_engine_lease_maintenance_rv;
    @BindView(R.id.iv_no_data)
    public LinearLayout ivNoData;

    public ItemHydrogenEngineLeaseRecordAdapter adapter;
    /**
     * Backing list shared with the adapter. It is filled once in onCreate and afterwards only
     * changed in place, never resized, so a position taken when the dialog opens still points at
     * the same entry when the response arrives.
     */
    public List<UpkeepDTOBean> upkeepList = new ArrayList<>();

    @Override
    public int setBaseView() {
        return R.layout.activity_hydrogen_engine_lease_maintenance_record;
    }

    @Override
    public String setTitleText() {
        return "维护记录";
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        ArrayList<UpkeepDTOBean> dataList = getIntent().getParcelableArrayListExtra("dataList");
        if (dataList != null) {
            // Copying into the field keeps upkeepList non-null even when the extra is absent; the
            // list then stays empty and the no-data view is shown.
            upkeepList.addAll(dataList);
        }
        // The adapter gets this same list instance, so setStatus on one of its items appears after
        // notifyItemChanged without handing the adapter new data.
        adapter = new ItemHydrogenEngineLeaseRecordAdapter(upkeepList, context);
        hydrogen_engine_lease_maintenance_rv.setLayoutManager(new LinearLayoutManager(context));
        hydrogen_engine_lease_maintenance_rv.setAdapter(adapter);
        // The adapter reports only the "确认更换" button of a row.
        adapter.setOnItemClickListener((view, position) ->
                new ConfirmDialog(context, "确认", "确认已经更换？", v -> confirmUpkeep(position)));
        // The empty view is decided only here; no entries are added or removed later, so it never
        // needs updating.
        ivNoData.setVisibility(upkeepList.isEmpty() ? View.VISIBLE : View.GONE);
    }

    /**
     * 确认已更换；成功后本页标记该项，并把它在列表中的位置通知租赁记录页(LeaseRecord)
     */
    public final void confirmUpkeep(int position) {
        // The request carries the session token and the entry id as up_id; the id is joined with
        // "" to become a string, so id 12 is sent as "12".
        Map<String, String> map = new HashMap<>();
        map.put("token", MmkvUtil.getString(Constants.TOKEN_KEY));
        map.put("up_id", upkeepList.get(position).getId() + "");
        // A copy without the token is logged, so the token stays in the request map but never
        // reaches the log.
        Map<String, String> logMap = new HashMap<>(map);
        logMap.remove("token");
        LogUtils.log("map", logMap.toString());
        HttpUtils.postJson(ApiUrls.leaseOrderUpkeepUrl, map, new StringCallback() {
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
                    // Status 1 marks the entry as replaced locally instead of reloading the list;
                    // notifyItemChanged redraws only that row.
                    upkeepList.get(position).setStatus(1);
                    adapter.notifyItemChanged(position);
                    // Listeners on "LeaseRecord" receive the row index, which equals the entry's
                    // index in the passed-in list because this screen keeps dataList's order.
                    LiveEventBus.get().with("LeaseRecord", Integer.class).post(position);
                } else if (Constants.CODE_LOGIN_EXPIRED == bean.getCode()) {
                    LoginUtils.goLogin(context);
                } else {
                    ToastUtils.showToast(bean.getMsg());
                }
            }
        });
    }
}
