/*
 * Starts loading the lecture list as soon as its view is created. It posts the stored token to
 * hallLinkUrl and adds one plain TextView row per entry to a LinearLayout. On success the rows are
 * rebuilt from scratch and the no-data view is shown or hidden; an expired login opens the login
 * flow, and other codes show the server's message. The views are bound with ButterKnife and
 * unbound in onDestroyView, and the response handler checks for that before it touches them.
 */
package com.galneza.water.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.google.gson.Gson;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.galneza.water.MyApplication;
import com.galneza.water.R;
import com.galneza.water.activity.KnowledgeLectureHallActivity;
import com.galneza.water.bean.WaterDeliverySpeakBean;
import com.galneza.water.utils.ApiUrls;
import com.galneza.water.utils.Constants;
import com.galneza.water.utils.HttpUtils;
import com.galneza.water.utils.LogUtils;
import com.galneza.water.utils.LoginUtils;
import com.galneza.water.utils.MmkvUtil;
import com.galneza.water.utils.ToastUtils;

import java.util.HashMap;
import java.util.Map;

/**
 * 知识讲堂：hallLinkUrl 给出的讲堂列表，点击一项用 KnowledgeLectureHallActivity 打开它的 url
 */
public class WaterDeliverySpeakFragment extends Fragment {
    @BindView(R.id.water_delivery_speak_list)
    public LinearLayout water_delivery_speak_list;
    @BindView(R.id.water_delivery_speak_no_data)
    public LinearLayout water_delivery_speak_no_data;

    /**
     * Kept from bind so that onDestroyView can release exactly the bindings made in onCreateView.
     */
    public Unbinder unbinder;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The layout is inflated with no parent, so layout parameters on its root are not resolved
        // against container.
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.fragment_water_delivery_speak, null, false);
        unbinder = ButterKnife.bind(this, view);
        // Binding has to come first, because the response handler writes into the bound fields.
        loadLectures();
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding sets both bound fields to null, which is how loadLectures' callback recognises
        // a view that has been destroyed.
        unbinder.unbind();
    }

    /**
     * 讲堂列表
     */
    public final void loadLectures() {
        Map<String, String> params = new HashMap<>();
        // The token is read at call time, so each load uses whatever login is stored at that
        // moment.
        params.put("token", MmkvUtil.getString(Constants.TOKEN_KEY));
        HttpUtils.postJson(ApiUrls.hallLinkUrl, params, new StringCallback() {
            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                // The message comes from the application's resources, so it does not depend on the
                // fragment still being attached.
                ToastUtils.showToast(MyApplication.getInstance().getResources().getString(R.string.network_error));
            }

            @Override
            public void onSuccess(Response<String> response) {
                LogUtils.log("知识讲堂", response.body());
                // Of the parsed bean, only getCode, getMsg and getData().getList() are used.
                WaterDeliverySpeakBean bean = new Gson().fromJson(response.body(), WaterDeliverySpeakBean.class);
                if (Constants.CODE_SUCCESS == bean.getCode()) {
                    // A reply after onDestroyView finds the views unbound.
                    if (water_delivery_speak_list == null) {
                        return;
                    }
                    // Old rows are removed first, so calling loadLectures again replaces the list
                    // instead of duplicating it.
                    water_delivery_speak_list.removeAllViews();
                    // getData() and getList() are dereferenced without a null check; an empty list
                    // just leaves the container empty.
                    for (WaterDeliverySpeakBean.DataBean.ListBean lecture : bean.getData().getList()) {
                        water_delivery_speak_list.addView(lectureRow(lecture));
                    }
                    // With zero entries the no-data view is shown; with three entries there are
                    // three rows and the no-data view is gone.
                    water_delivery_speak_no_data.setVisibility(bean.getData().getList().isEmpty() ? View.VISIBLE : View.GONE);
                } else if (Constants.CODE_LOGIN_EXPIRED == bean.getCode()) {
                    // This branch touches no bound views, so it needs no unbound check.
                    LoginUtils.goLogin(getActivity());
                } else {
                    ToastUtils.showToast(bean.getMsg());
                }
            }
        });
    }

    /**
     * One row: title and description; a tap opens the lecture page.
     */
    private TextView lectureRow(WaterDeliverySpeakBean.DataBean.ListBean lecture) {
        TextView row = new TextView(getActivity());
        // 16 dp is converted to pixels for the screen's density and used on all four sides.
        int padding = LoginUtils.dp2px(16.0F, getActivity());
        row.setPadding(padding, padding, padding, padding);
        // Title and description are joined with a line break in one TextView, and a null part
        // shows as the text null.
        row.setText(lecture.getTitle() + "\n" + lecture.getDesc());
        // The lambda captures this lecture, so each row opens its own url, passed under the extra
        // key url.
        row.setOnClickListener(v -> startActivity(new Intent(getActivity(), KnowledgeLectureHallActivity.class).putExtra("url", lecture.getUrl())));
        return row;
    }
}
