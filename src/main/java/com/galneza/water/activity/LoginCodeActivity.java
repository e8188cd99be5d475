/*
 * Signs a user in with a phone number and an SMS code. onViewClicked reads the inputs on each tap
 * and routes by id. The get-code button requests an SMS with event mobilelogin and, when the
 * server accepts, starts a countdown on that button. The tick image toggles agreed, and the login
 * button checks phone, code and agreed in that order before calling login. After a successful
 * login the token, user id and phone are stored and the saved password is blanked. The main screen
 * then opens and the other tracked activities close.
 */
package com.galneza.water.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.galneza.water.BaseActivity;
import com.galneza.water.R;
import com.galneza.water.bean.FamilyGroupActivityBean;
import com.galneza.water.bean.LoginActivityBean;
import com.galneza.water.utils.ApiUrls;
import com.galneza.water.utils.AppManager;
import com.galneza.water.utils.CodeCountDownTimer;
import com.galneza.water.utils.Constants;
import com.galneza.water.utils.HttpUtils;
import com.galneza.water.utils.LogUtils;
import com.galneza.water.utils.LoginUtils;
import com.galneza.water.utils.MmkvUtil;
import com.galneza.water.utils.ToastUtils;

import java.util.HashMap;
import java.util.Map;

/**
 * 验证码登录：手机号收短信验证码(event "mobilelogin")登录，成功后与密码登录一样保存用户信息并进入首页
 */
public class LoginCodeActivity extends BaseActivity {
    @BindView(R.id.et_name)
    public EditText etName;
    @BindView(R.id.et_code)
    public EditText etCode;
    @BindView(R.id.btn_getcode)
    public TextView btnGetcode;
    @BindView(R.id.btn_login)
    public TextView btnLogin;
    @BindView(R.id.btn_iv_select)
    public ImageView btnIvSelect;
    @BindView(R.id.btn_fuwuxieyi)
    public TextView btnFuwuxieyi;
    @BindView(R.id.btn_yinsizhengce)
    public TextView btnYinsizhengce;

    /**
     * Filled from the inputs on each click, so login always sends what was typed when the button
     * was pressed; sendCode gets the number as an argument instead.
     */
    public String phone;
    public String code;

    /**
     * Starts false every time the screen is created, so the user must tick the agreement again;
     * only the tick image changes it.
     */
    public boolean agreed = false;
    /**
     * Stops login from sending a second request while one is in flight; both callbacks reset it.
     */
    public boolean requesting = false;

    @Override
    public int setBaseView() {
        return R.layout.activity_login_code;
    }

    @Override
    public String setTitleText() {
        return "验证码登录";
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The @BindView fields stay null until this runs, and every click handler depends on them.
        ButterKnife.bind(this);
    }

    @OnClick({R.id.btn_getcode, R.id.btn_login, R.id.btn_iv_select, R.id.btn_fuwuxieyi, R.id.btn_yinsizhengce})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_getcode:
                phone = etName.getText().toString();
                // Only emptiness is checked; the number's format is not validated here.
                if (TextUtils.isEmpty(phone)) {
                    ToastUtils.showToast("请输入手机号");
                    return;
                }
                sendCode(phone, btnGetcode);
                break;
            case R.id.btn_iv_select:
                // The image is the only visible sign of the flag, so it is switched in the same
                // step.
                agreed = !agreed;
                if (agreed) {
                    btnIvSelect.setImageResource(R.mipmap.radio_ck_bk);
                } else {
                    btnIvSelect.setImageResource(R.mipmap.radio_bk);
                }
                break;
            case R.id.btn_login:
                phone = etName.getText().toString();
                code = etCode.getText().toString();
                if (TextUtils.isEmpty(phone)) {
                    ToastUtils.showToast("请输入手机号");
                    return;
                }
                if (TextUtils.isEmpty(code)) {
                    ToastUtils.showToast("请输入验证码");
                    return;
                }
                // The agreement check comes last, so a user with empty fields sees the input
                // prompt first. When the box is unticked, both a toast and the LoginUtils tip are
                // shown.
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
     * 发送登录验证码，成功后按钮倒计时60秒
     */
    public final void sendCode(String mobile, TextView textView) {
        Map<String, String> map = new HashMap<>();
        map.put("mobile", mobile);
        // The event value marks this code as one for the login flow; login later sends the code
        // back under the key captcha.
        map.put("event", "mobilelogin");
        // Only the keys are logged, so the phone number never reaches the log.
        LogUtils.log("map", map.keySet().toString());
        HttpUtils.postJson(ApiUrls.sendSmsUrl, map, new StringCallback() {
            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                ToastUtils.showToast(getResources().getString(R.string.net_error));
            }

            @Override
            public void onSuccess(Response<String> response) {
                LogUtils.log("发送验证码", response.body());
                // The reply is parsed as FamilyGroupActivityBean, of which only the code and
                // message are read.
                FamilyGroupActivityBean bean = new Gson().fromJson(response.body(), FamilyGroupActivityBean.class);
                if (Constants.CODE_SUCCESS == bean.getCode()) {
                    // 60000 ms in total with 1000 ms ticks gives sixty one-second steps on the
                    // button that was passed in.
                    new CodeCountDownTimer(60000, 1000, textView).start();
                }
                // The server message is shown whether or not the send succeeded.
                ToastUtils.showToast(bean.getMsg());
            }
        });
    }

    /**
     * 验证码登录，成功后保存用户信息并进入首页
     */
    public final void login() {
        // A tap while a request is pending returns silently; nothing is queued.
        if (requesting) {
            return;
        }
        requesting = true;
        Map<String, String> params = new HashMap<>();
        params.put("mobile", phone);
        params.put("captcha", code);
        HttpUtils.postJson(ApiUrls.mobileLoginUrl, params, new StringCallback() {
            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                requesting = false;
                ToastUtils.showToast(getResources().getString(R.string.text_server_err));
            }

            @Override
            public void onSuccess(Response<String> response) {
                requesting = false;
                LoginActivityBean loginActivityBean = new Gson().fromJson(response.body(), LoginActivityBean.class);
                if (Constants.CODE_SUCCESS == loginActivityBean.getCode()) {
                    //保存token,userId,手机号；验证码登录没有密码，清掉之前保存的密码
                    MmkvUtil.putString(Constants.TOKEN_KEY, loginActivityBean.getData().getUserinfo().getToken());
                    MmkvUtil.putString(Constants.USER_ID_KEY, loginActivityBean.getData().getUserinfo().getUser_id());
                    MmkvUtil.putString("phone", phone);
                    // Stored as an empty string in place of any password saved by an earlier
                    // password login.
                    MmkvUtil.putString("password", "");
                    MmkvUtil.putString("newShop", "is");

                    // Order matters: the main screen is started, then the activities AppManager
                    // tracks are finished, then this one.
                    startActivity(new Intent(context, MainNew2Activity.class));
                    AppManager.getInstance().finishAllActivities();
                    finish();
                } else {
                    // A refused login leaves the inputs as they are for a retry; requesting was
                    // already reset above.
                    ToastUtils.showToast(loginActivityBean.getMsg());
                }
            }
        });
    }
}
