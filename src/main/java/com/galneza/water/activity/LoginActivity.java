/*
 * Password login screen. onViewClicked sends taps to registration, code login, password reset and
 * the two agreement pages, toggles the agreement checkbox, and for the login button checks the
 * input before calling login. login posts the account and password as JSON. On a success code it
 * saves the token, user id, phone, password and a "newShop" flag in MMKV, opens the main screen
 * and closes the other activities. The requesting flag makes sure only one login request is in
 * flight at a time.
 */
package com.galneza.water.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.galneza.water.BaseActivity;
import com.galneza.water.R;
import com.galneza.water.bean.LoginActivityBean;
import com.galneza.water.utils.ApiUrls;
import com.galneza.water.utils.AppManager;
import com.galneza.water.utils.Constants;
import com.galneza.water.utils.HttpUtils;
import com.galneza.water.utils.LoginUtils;
import com.galneza.water.utils.MmkvUtil;
import com.galneza.water.utils.StatusBarUtil;
import com.galneza.water.utils.ToastUtils;

import java.util.HashMap;
import java.util.Map;

public class LoginActivity extends BaseActivity {
    @BindView(R.id.btn_zhuce)
    public TextView btnZhuce;
    @BindView(R.id.btn_login_password)
    public TextView btnLoginPassword;
    @BindView(R.id.et_name)
    public EditText etName;
    @BindView(R.id.et_code)
    public EditText etCode;
    @BindView(R.id.btn_login)
    public TextView btnLogin;
    @BindView(R.id.btn_fuwuxieyi)
    public TextView btnFuwuxieyi;
    @BindView(R.id.btn_yinsizhengce)
    public TextView btnYinsizhengce;
    @BindView(R.id.btn_iv_select)
    public ImageView btnIvSelect;

    @Override
    public int setBaseView() {
        return R.layout.activity_login;
    }
    @Override
    public String setTitleText() {
        return null;
    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        StatusBarUtil.resetStatusBar(this);
        int statusBarHeight = StatusBarUtil.getStatusBarHeight(this);
        // The register button keeps its own width, is 44dp tall and aligned to the parent's right
        // edge, and its top margin equals the status bar height.
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, LoginUtils.dpToPx(44.0F, this));
        layoutParams.setMargins(0, statusBarHeight, 0, 0);
        layoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT, 1);
        btnZhuce.setLayoutParams(layoutParams);
    }
    /**
     * Read from the inputs when login is tapped, then used by login() and saved by its success
     * callback.
     */
    public String phone;
    public String password;//密码

    /**
     * Starts false every time the screen is created, so the user must tick the box before each
     * login.
     */
    public boolean agreed = false;
    /**
     * True from sending a request until onError or onSuccess runs, which ignores repeated taps
     * while a login is pending.
     */
    public boolean requesting = false;
    @OnClick({R.id.btn_zhuce, R.id.btn_login_password, R.id.btn_login,R.id.btn_iv_select,R.id.btn_fuwuxieyi,R.id.btn_yinsizhengce, R.id.btn_forget_password})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_forget_password:
                startActivity(new Intent(context, EditLoginPasswordActivity.class).putExtra("type", "login"));
                break;
            case R.id.btn_zhuce:
                startActivity(new Intent(context, RegistActivity.class));
                break;
            case R.id.btn_login_password:
                startActivity(new Intent(context, LoginCodeActivity.class));
                break;
            case R.id.btn_iv_select:
                agreed = !agreed;
                if (agreed) {
                    btnIvSelect.setImageResource(R.mipmap.radio_ck_bk);
                } else {
                    btnIvSelect.setImageResource(R.mipmap.radio_bk);
                }
                break;
            case R.id.btn_login:
                // Checks run in order and the first failure shows a toast and stops. For example,
                // with phone and password filled but the box unticked, the agreement tip shows and
                // nothing is sent. Input is not trimmed, so a lone space passes isEmpty.
                phone = etName.getText().toString();
                password = etCode.getText().toString();
                if (TextUtils.isEmpty(phone)) {
                    ToastUtils.showToast("请输入手机号");
                    return;
                }
                if (TextUtils.isEmpty(password)) {
                    ToastUtils.showToast("请输入密码");
                    return;
                }
                if (!agreed) {
                    ToastUtils.showToast("请先阅读服务协议和隐私政策并勾选同意");
                    LoginUtils.showAgreementTip(this);
                    return;
                }
                login();
                break;
            case R.id.btn_fuwuxieyi:
                //type == 1 用户协议
                startActivity(new Intent(context, XieyiActivity.class).putExtra("type", "1"));
                break;
            case R.id.btn_yinsizhengce:
                //type == 2 隐私政策
                startActivity(new Intent(context, XieyiActivity.class).putExtra("type", "2"));
                break;
        }
    }
    /**
     * 密码登录，成功后保存用户信息并进入首页
     */
    public final void login() {
        // A tap while a request is pending returns here without sending a second request.
        if (requesting) {
            return;
        }
        requesting = true;
        Map<String, String> params = new HashMap<>();
        params.put("account", phone);
        params.put("password", password);
        HttpUtils.postJson(ApiUrls.loginUrl, params, new StringCallback() {
            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                // Cleared before the toast so the user can retry at once.
                requesting = false;
                ToastUtils.showToast(getResources().getString(R.string.text_server_err));
            }
            @Override
            public void onSuccess(Response<String> response) {
                // Cleared before parsing, so a failed login or a bad body still lets the user
                // retry.
                requesting = false;
                LoginActivityBean loginActivityBean = new Gson().fromJson(response.body(), LoginActivityBean.class);
                if (Constants.CODE_SUCCESS == loginActivityBean.getCode()) {//请求成功
                    //保存token,userId,手机号和密码
                    MmkvUtil.putString(Constants.TOKEN_KEY, loginActivityBean.getData().getUserinfo().getToken());
                    MmkvUtil.putString(Constants.USER_ID_KEY, loginActivityBean.getData().getUserinfo().getUser_id());
                    MmkvUtil.putString("phone", phone);
                    MmkvUtil.putString("password", password);
                    MmkvUtil.putString("newShop", "is");

                    // The main screen is started before the tracked activities are closed, and
                    // finish() ends this screen too, so back navigation cannot return to login.
                    startActivity(new Intent(context, MainNew2Activity.class));
                    AppManager.getInstance().finishAllActivities();
                    finish();
                } else {
                    // The server's message is shown as it is; requesting has already been reset
                    // above.
                    ToastUtils.showToast(loginActivityBean.getMsg());
                }

            }
        });
    }


}
