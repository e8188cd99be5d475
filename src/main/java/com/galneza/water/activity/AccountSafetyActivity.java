package com.galneza.water.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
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
import com.galneza.water.bean.AccountSafetyActivityBean;
import com.galneza.water.bean.PublicBean;
import com.galneza.water.dialog.ConfirmDialog;
import com.galneza.water.utils.ApiUrls;
import com.galneza.water.utils.Constants;
import com.galneza.water.utils.HttpUtils;
import com.galneza.water.utils.LogUtils;
import com.galneza.water.utils.LoginUtils;
import com.galneza.water.utils.MmkvUtil;
import com.galneza.water.utils.ToastUtils;
import com.galneza.water.utils.WeChatHelper;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;

/**
 * 账号与安全：修改登录密码、修改手机号、绑定/解绑微信、注销账号。
 * 绑定微信时先拉起微信授权，WXEntryActivity 把授权 code 以 "wxLogin" 发回；WeChatHelper 用它向微信换取
 * access_token 和用户信息("wxUserInfo")，再用其中的 openid、昵称调绑定接口。
 */
public class AccountSafetyActivity extends BaseActivity {
    @BindView(R.id.btn_edit_password)
    public LinearLayout btnEditPassword;
    @BindView(R.id.btn_edit_phone)
    public LinearLayout btnEditPhone;
    @BindView(R.id.tv_phone)
    public TextView tvPhone;
    @BindView(R.id.btn_wechat)
    public LinearLayout btnWechat;
    @BindView(R.id.tv_wechat)
    public TextView tvWechat;
    @BindView(R.id.btn_zhuxiao)
    public LinearLayout btnZhuxiao;

    /**
     * "1" when a WeChat account is bound; set by loadUserInfo.
     */
    public String isWechat = "0";

    @Override
    public int setBaseView() {
        return R.layout.activity_account_safety;
    }

    @Override
    public String setTitleText() {
        return "账号与安全";
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        //微信授权结果(授权code)
        LiveEventBus.get().with("wxLogin", String.class).observe(this, code -> WeChatHelper.init(context).fetchAccessToken(code));
        //微信用户信息(openid、昵称)
        LiveEventBus.get().with("wxUserInfo", String.class).observe(this, info -> {
            try {
                JSONObject user = new JSONObject(info);
                bindWechat(user.getString("openid"), user.optString("nickname"));
            } catch (JSONException e) {
                ToastUtils.showToast("微信授权失败");
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloaded on every return, so a phone number changed in EditPhoneActivity shows at once.
        loadUserInfo();
    }

    @OnClick({R.id.btn_edit_password, R.id.btn_edit_phone, R.id.btn_wechat, R.id.btn_zhuxiao})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_edit_password:
                startActivity(new Intent(context, EditLoginPasswordActivity.class));
                break;
            case R.id.btn_edit_phone:
                startActivity(new Intent(context, EditPhoneActivity.class));
                break;
            case R.id.btn_wechat:
                if ("1".equals(isWechat)) {
                    new ConfirmDialog(AccountSafetyActivity.this, "确定", "确定解除微信绑定？", new ConfirmDialog.OnConfirmListener() {
                        @Override
                        public void onClick(View v) {
                            unbindWechat();
                        }
                    });
                } else {
                    //拉起微信授权，结果由 "wxLogin" 返回
                    WeChatHelper.init(context).sendLoginRequest();
                }
                break;
            case R.id.btn_zhuxiao:
                startActivity(new Intent(context, ZhuxiaoAccountActivity.class));
                break;
        }
    }

    /**
     * 取出手机号和微信绑定状态
     */
    public final void loadUserInfo() {
        Map<String, String> map = new HashMap<>();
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
                AccountSafetyActivityBean bean = new Gson().fromJson(response.body(), AccountSafetyActivityBean.class);
                if (Constants.CODE_SUCCESS == bean.getCode()) {
                    AccountSafetyActivityBean.DataBean.UserinfoBean userinfo = bean.getData().getUserinfo();
                    tvPhone.setText(userinfo.getMobile());
                    isWechat = userinfo.getIs_wechat();
                    if ("1".equals(isWechat)) {
                        String nickname = userinfo.getWechat_nickname();
                        tvWechat.setText(TextUtils.isEmpty(nickname) ? "已绑定" : "已绑定(" + nickname + ")");
                    } else {
                        tvWechat.setText("未绑定");
                    }
                } else if (Constants.CODE_LOGIN_EXPIRED == bean.getCode()) {
                    LoginUtils.goLogin(context);
                } else {
                    ToastUtils.showToast(bean.getMsg());
                }
            }
        });
    }

    /**
     * 用微信 openid 和昵称绑定微信
     */
    public final void bindWechat(String openid, String nickname) {
        Map<String, String> map = new HashMap<>();
        map.put("token", MmkvUtil.getString(Constants.TOKEN_KEY));
        map.put("openid", openid);
        map.put("nickname", nickname);
        LogUtils.log("map", map.keySet().toString());
        HttpUtils.postJson(ApiUrls.bindWechatUrl, map, new StringCallback() {
            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                ToastUtils.showToast(getResources().getString(R.string.net_error));
            }

            @Override
            public void onSuccess(Response<String> response) {
                LogUtils.log("绑定微信", response.body());
                PublicBean bean = new Gson().fromJson(response.body(), PublicBean.class);
                if (Constants.CODE_SUCCESS == bean.getCode()) {
                    ToastUtils.showToast(bean.getMsg());
                    loadUserInfo();
                } else if (Constants.CODE_LOGIN_EXPIRED == bean.getCode()) {
                    LoginUtils.goLogin(context);
                } else {
                    ToastUtils.showToast(bean.getMsg());
                }
            }
        });
    }

    /**
     * 解除微信绑定
     */
    public final void unbindWechat() {
        Map<String, String> map = new HashMap<>();
        map.put("token", MmkvUtil.getString(Constants.TOKEN_KEY));
        LogUtils.log("map", map.keySet().toString());
        HttpUtils.postJson(ApiUrls.unbindWechatUrl, map, new StringCallback() {
            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                ToastUtils.showToast(getResources().getString(R.string.net_error));
            }

            @Override
            public void onSuccess(Response<String> response) {
                LogUtils.log("解绑微信", response.body());
                PublicBean bean = new Gson().fromJson(response.body(), PublicBean.class);
                if (Constants.CODE_SUCCESS == bean.getCode()) {
                    ToastUtils.showToast(bean.getMsg());
                    loadUserInfo();
                } else if (Constants.CODE_LOGIN_EXPIRED == bean.getCode()) {
                    LoginUtils.goLogin(context);
                } else {
                    ToastUtils.showToast(bean.getMsg());
                }
            }
        });
    }
}
