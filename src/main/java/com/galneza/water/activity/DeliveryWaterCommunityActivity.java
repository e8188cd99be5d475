/*
 * Lets the user search for and pick a community, returning the choice to the calling screen.
 * onCreate wires the adapter and the item-click handler, then loads a first list; the search
 * button reloads it using whatever keyword is in the text field. Each successful response replaces
 * dataList's contents, toggles the empty-state view and refreshes the adapter. Tapping a row
 * returns that item under "bean" with RESULT_OK and closes.
 */
package com.galneza.water.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.galneza.water.BaseActivity;
import com.galneza.water.R;
import com.galneza.water.adapter.DeliveryWaterCommunityAdapter;
import com.galneza.water.bean.DeliveryWaterCommunityBean;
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
 * @描述      配送水小区
 */
public class DeliveryWaterCommunityActivity extends BaseActivity
{
    @BindView(R.id.delivery_water_community_content)
    public EditText delivery_water_community_content;
    @BindView(R.id.delivery_water_community_rv)
    public RecyclerView delivery_water_community_rv;
    @BindView(R.id.delivery_water_community_search)
    public TextView delivery_water_community_search;
    @BindView(2131231130)
    public LinearLayout ivNoData;

    public int page = 1;
    public DeliveryWaterCommunityAdapter adapter;
    /**
     * onItemClick reads the picked item from this list by adapter position, so its order must
     * match the rows on screen.
     */
    public List<DeliveryWaterCommunityBean.DeliveryWaterCommunityDataDTO> dataList = new ArrayList<>();

    @Override
    public int setBaseView() {
        return R.layout.activity_delivery_water_community;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        ButterKnife.bind(this);

        //小区列表
        adapter = new DeliveryWaterCommunityAdapter(dataList, this);
        delivery_water_community_rv.setLayoutManager(new LinearLayoutManager(this));
        delivery_water_community_rv.setAdapter(adapter);
        adapter.setOnItemClickListener((v, position) -> onItemClick(v, position));
        loadCommunities(); //加载列表

        //搜索小区
        delivery_water_community_search.setOnClickListener(v -> {
            onSearchClick(v);
        });
    }

    @Override
    public String setTitleText() {
        return "选择小区";
    }

    /**
     * 搜索点击
     */
    private void onSearchClick(View v) {
        loadCommunities();
    }

    /**
     * 点击小区
     */
    private void onItemClick(View view, int position) {
        // The caller reads the chosen community from the result intent under the key "bean".
        setResult(RESULT_OK, new Intent().putExtra("bean", dataList.get(position)));
        finish();
    }

    /**
     * 加载小区
     */
    public final void loadCommunities() {
        Map<String, String> params = new HashMap<String, String>();
        params.put("token", MmkvUtil.getString(Constants.TOKEN));
        // Before anything is typed the keyword is sent as an empty string, so the first load and a
        // search with an empty field send the same request.
        params.put("keyword", delivery_water_community_content.getText().toString());
        params.put("page", page + "");
        // 日志中不输出 token
        Map<String, String> logParams = new HashMap<String, String>(params);
        logParams.remove("token");
        LogUtils.d("map", logParams.toString());
        HttpUtils.request(ApiUrls.houseListUrl, params, new StringCallback() {
            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                ToastUtils.showToast(getResources().getString(R.string.server_error));
            }

            @Override
            public void onSuccess(Response<String> response) {
                LogUtils.d("地址列表", response.body());

                Gson gson = new Gson();
                DeliveryWaterCommunityBean 小区Bean = gson.fromJson(response.body(),
                        DeliveryWaterCommunityBean.class);
                if (Constants.SUCCESS_CODE == 小区Bean.getCode()) {
                    // Clearing before addAll makes each search replace the list rather than append
                    // to it.
                    dataList.clear();
                    dataList.addAll(小区Bean.getData());
                    // The empty-state view is shown when the result has no rows, and the adapter
                    // is still notified below so the previous rows disappear.
                    if (dataList.size() == 0) {
                        ivNoData.setVisibility(View.VISIBLE);
                    } else {
                        ivNoData.setVisibility(View.GONE);
                    }
                    adapter.notifyDataSetChanged();
                } else if (Constants.TOKEN_INVALID_CODE == 小区Bean.getCode()){
                    //token过期
                    LoginUtils.goLogin(activityContext);
                } else {
                    ToastUtils.showToast(小区Bean.getMsg());
                }
            }
        });
    }

}
