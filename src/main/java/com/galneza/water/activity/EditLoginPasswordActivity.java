/*
 * Resets the account's login password with an SMS code and closes the screen once the server
 * accepts the change. On create it either unlocks the phone field (when the "type" extra is
 * "login") or calls loadPersonalInfo, which fills the phone from the user profile and locks it.
 * Clicks on the get-code button run requestSmsCode, and clicks on the submit button run checks and
 * then submitNewPassword. The click handler copies the inputs into the public String fields, and
 * submitNewPassword and its callback read those fields, so the click handler must run first. Every
 * request sends the token stored in MMKV and parses the JSON reply with Gson.
 */
package com.galneza.water.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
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
import com.galneza.water.bean.MyCenterActivityBean;
import com.galneza.water.bean.ShareHistoryListActivityBean;
import com.galneza.water.utils.ApiUrls;
import com.galneza.water.utils.Constants;
import com.galneza.water.utils.CodeCountDownTimer;
import com.galneza.water.utils.HttpUtils;
import com.galneza.water.utils.LogUtils;
import com.galneza.water.utils.LoginUtils;
import com.galneza.water.utils.MmkvUtil;
import com.galneza.water.utils.ToastUtils;

import java.util.HashMap;
import java.util.Map;

/**
 * Supplies its layout and title to BaseActivity through setBaseView and setTitleText.
 */
public class EditLoginPasswordActivity extends BaseActivity {

    @BindView(R.id.etPhone)
    public EditText etPhone;
    @BindView(R.id.etCode)
    public EditText etCode;
    @BindView(R.id.btnGetcode)
    public TextView btnGetcode;
    @BindView(R.id.etPassword1)
    public EditText etPassword1;
    @BindView(R.id.etPassword2)
    public EditText etPassword2;
    @BindView(R.id.btnComit)
    public LinearLayout btnComit;
    /**
     * Written only by onViewClicked and read later by submitNewPassword and its success callback,
     * not read back from the EditTexts.
     */
    public String phone;
    public String captcha;
    public String newPassword;
    public String confirmPassword;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run before any bound view field is touched, since the fields are null until binding
        // assigns them.
        ButterKnife.bind(this);
        String type = getIntent().getStringExtra("type");
        // A null extra or any value other than "login" takes the else branch, so the phone comes
        // from the server profile.
        if ("login".equals(type)) {
            etPhone.setEnabled(true);
            etPhone.setFocusable(true);
            etPhone.setFocusableInTouchMode(true);
        } else {
            //加载个人信息
            loadPersonalInfo();
        }
    }

    @Override
    public int setBaseView() {
        return R.layout.activity_edit_login_password;
    }

    @Override
    public String setTitleText() {
        return "修改登录密码";
    }

    @OnClick({R.id.btnComit, R.id.btnGetcode})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btnComit:
                // All four values are read before any check, so the fields are overwritten on
                // every submit click, even one that fails validation.
                phone = etPhone.getText().toString();
                captcha = etCode.getText().toString();
                newPassword = etPassword1.getText().toString();
                confirmPassword = etPassword2.getText().toString();
                if (TextUtils.isEmpty(phone)) {
                    ToastUtils.showToast("请输入手机号");
                    return;
                }
                if (TextUtils.isEmpty(captcha)) {
                    ToastUtils.showToast("请输入验证码");
                    return;
                }
                if (TextUtils.isEmpty(newPassword)) {
                    ToastUtils.showToast("请输入密码");
                    return;
                }
                if (TextUtils.isEmpty(confirmPassword)) {
                    ToastUtils.showToast("请输入确认密码");
                    return;
                }
                // Exact, case-sensitive comparison: for example "abc123" against "abc124" shows
                // the mismatch toast and sends no request.
                if (!newPassword.equals(confirmPassword)) {
                    ToastUtils.showToast("两次密码输入不一致，请重新输入");
                    return;
                }
                submitNewPassword();
                break;
            case R.id.btnGetcode:
                // Only the phone is checked here; the code, password and confirmation fields play
                // no part in requesting a code.
                phone = etPhone.getText().toString();
                if (TextUtils.isEmpty(phone)) {
                    ToastUtils.showToast("请输入手机号");
                    return;
                }
                requestSmsCode(phone, btnGetcode);
                break;
        }
    }

    public final void requestSmsCode(String phone, TextView btnGetcode) {
        Map<String, String> map = new HashMap<>();
        map.put("token", MmkvUtil.getString(Constants.TOKEN_KEY));
        map.put("mobile", phone);
        // The fixed "resetpwd" event is sent with the token and the typed mobile number.
        map.put("event", "resetpwd");
        // Logs only the key names, not the token or phone values.
        LogUtils.log("map", map.keySet().toString());
        HttpUtils.postJson(ApiUrls.sendSmsUrl, map, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                LogUtils.log("发送验证码", response.body());
                Gson gson = new Gson();
                FamilyGroupActivityBean shareActivityBean = gson.fromJson(response.body(), FamilyGroupActivityBean.class);
                // The countdown starts only on the success code, with 60000 ms in total and a 1000
                // ms step, so 60 ticks; the server message is shown in either case.
                if (Constants.CODE_SUCCESS == shareActivityBean.getCode()) {
                    new CodeCountDownTimer(60000, 1000, btnGetcode).start();
                }
                ToastUtils.showToast(shareActivityBean.getMsg());
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                // A transport failure only shows the generic server error, with no countdown and
                // no retry.
                ToastUtils.showToast(getResources().getString(R.string.server_error));
            }
        });

    }

    /**
     * Relies on phone, newPassword, confirmPassword and captcha already being set by the submit
     * click.
     */
    public final void submitNewPassword() {
        Map<String, String> map = new HashMap<>();
        map.put("token", MmkvUtil.getString(Constants.TOKEN_KEY));
        // Sends both password copies and a fixed type of "1", along with the mobile number and
        // captcha.
        map.put("type", "1");
        map.put("mobile", phone);
        map.put("newpassword", newPassword);
        map.put("passwordtwo", confirmPassword);
        map.put("captcha", captcha);
        LogUtils.log("map", map.keySet().toString());
        HttpUtils.postJson(ApiUrls.resetPwdUrl, map, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                LogUtils.log("修改登录密码", response.body());
                Gson gson = new Gson();
                ShareHistoryListActivityBean shareActivityBean = gson.fromJson(response.body(), ShareHistoryListActivityBean.class);
                ToastUtils.showToast(shareActivityBean.getMsg());
                // On success the new password is saved under the "password" key and the screen
                // closes; on any other code the screen stays open with the toast, so the user can
                // retry.
                if (Constants.CODE_SUCCESS == shareActivityBean.getCode()) {
                    MmkvUtil.putString("password", confirmPassword);
                    finish();
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                ToastUtils.showToast(getResources().getString(R.string.server_error));
            }
        });


    }

    /**
     * Runs only when the screen was not opened for login.
     */
    public final void loadPersonalInfo() {
        Map<String, String> map = new HashMap<>();
        map.put("token", MmkvUtil.getString(Constants.TOKEN_KEY));
        LogUtils.log("map", map.keySet().toString());
        HttpUtils.postJson(ApiUrls.userIndexUrl, map, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                LogUtils.log("取出个人信息", response.body());
                Gson gson = new Gson();
                MyCenterActivityBean myCenterActivityBean = gson.fromJson(response.body(), MyCenterActivityBean.class);
                if (Constants.CODE_SUCCESS == myCenterActivityBean.getCode()) {
                    // The phone number from the profile fills the field and the field is then
                    // locked, so later code requests and resets use that number.
                    etPhone.setText(myCenterActivityBean.getData().getUserinfo().getMobile());
                    etPhone.setEnabled(false);
                    etPhone.setFocusable(false);//不可编辑
                    etPhone.setFocusableInTouchMode(false);
                } else if (Constants.CODE_LOGIN_EXPIRED == myCenterActivityBean.getCode()) {
                    LoginUtils.goLogin(context);
                } else {
                    ToastUtils.showToast(myCenterActivityBean.getMsg());
                }
            }

            // On failure the phone field keeps whatever state the layout gives it.
            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                ToastUtils.showToast(getResources().getString(R.string.server_error));
            }
        });


    }

}
