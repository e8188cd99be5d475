/*
 * Shows the signed-in user's avatar, name, phone and membership level, fetched with the stored
 * token. loadUserInfo runs once in onCreate and again each time an updateMyCenterActivity event
 * arrives, so other screens can force a reload by posting that event. Each reply overwrites the
 * views. Taps on the info row and the membership row open their own screens.
 */
package com.galneza.water.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.galneza.water.BaseActivity;
import com.galneza.water.R;
import com.galneza.water.bean.MyCenterActivityBean;
import com.galneza.water.utils.ApiUrls;
import com.galneza.water.utils.Constants;
import com.galneza.water.utils.Glide.GlideUtil;
import com.galneza.water.utils.HttpUtils;
import com.galneza.water.utils.LogUtils;
import com.galneza.water.utils.LoginUtils;
import com.galneza.water.utils.MmkvUtil;
import com.galneza.water.utils.ToastUtils;

import java.util.HashMap;
import java.util.Map;

/**
 * 个人中心：头像、昵称、手机号和会员等级；点头像进个人信息，点会员进会员中心。
 * 资料、家庭组、经销商等变动时("updateMyCenterActivity")刷新
 */
public class MyCenterActivity extends BaseActivity {
    @BindView(R.id.ll_info)
    public LinearLayout llInfo;
    @BindView(R.id.iv_head)
    public ImageView ivHead;
    @BindView(R.id.tv_name)
    public TextView tvName;
    @BindView(R.id.tv_phone)
    public TextView tvPhone;
    @BindView(R.id.btn_vip_center)
    public LinearLayout btnVipCenter;
    @BindView(R.id.tv_vip_jibie)
    public TextView tvVipJibie;

    @Override
    public int setBaseView() {
        return R.layout.activity_my_center;
    }

    @Override
    public String setTitleText() {
        return "个人中心";
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        // Observing with this activity as the lifecycle owner ties deliveries to its lifecycle;
        // the string payload is ignored.
        LiveEventBus.get().with("updateMyCenterActivity", String.class).observe(this, s -> loadUserInfo());
        // The first load is started directly and does not wait for an event.
        loadUserInfo();
    }

    @OnClick({R.id.ll_info, R.id.btn_vip_center})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_info:
                startActivity(new Intent(context, PersonalInfoActivity.class));
                break;
            case R.id.btn_vip_center:
                startActivity(new Intent(context, VipCenterActivity.class));
                break;
        }
    }

    /**
     * 加载用户信息
     */
    public final void loadUserInfo() {
        Map<String, String> map = new HashMap<>();
        // The token is read at call time, so a reload after a new login uses the new token.
        map.put("token", MmkvUtil.getString(Constants.TOKEN_KEY));
        LogUtils.log("map", map.keySet().toString());
        HttpUtils.postJson(ApiUrls.userIndexUrl, map, new StringCallback() {
            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                ToastUtils.showToast(getResources().getString(R.string.net_error));
            }

            @Override
            public void onSuccess(Response<String> response) {
                LogUtils.log("取出个人信息", response.body());
                MyCenterActivityBean bean = new Gson().fromJson(response.body(), MyCenterActivityBean.class);
                if (Constants.CODE_SUCCESS == bean.getCode()) {
                    MyCenterActivityBean.DataBean.UserinfoBean userinfo = bean.getData().getUserinfo();
                    GlideUtil.ShowCircleImg(context, userinfo.getAvatar(), ivHead);
                    tvName.setText(userinfo.getUsername());
                    tvPhone.setText(userinfo.getMobile());
                    // Same labels as the mine tab: an empty group counts as "0".
                    String group = userinfo.getGroup();
                    // Example: a null or empty group becomes "0" and shows 未开通.
                    if (TextUtils.isEmpty(group)) {
                        group = "0";
                    }
                    switch (group) {
                        case "0":
                            tvVipJibie.setText("未开通");
                            break;
                        case "1":
                            tvVipJibie.setText("永久会员");
                            break;
                        case "2":
                            tvVipJibie.setText("普通会员");
                            break;
                        // Any other value leaves the label unchanged, either the layout text or
                        // the label from the previous load.
                        default:
                            break;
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
