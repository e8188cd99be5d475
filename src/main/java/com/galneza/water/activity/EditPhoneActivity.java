/*
 * Runs the screen for changing the account's mobile number. Creation binds the views and requests
 * the user's profile so the current number fills etPhone. Two buttons ask the server to text a
 * code, one to the current number with event "notice" and one to the new number with event
 * "changemobile". Submit checks the three inputs, posts both codes with the new number, and on
 * success saves the number in MMKV under "phone" and closes. Every request carries the MMKV token,
 * and Gson parses each reply into a bean whose code is compared with Constants.CODE_SUCCESS.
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
import com.galneza.water.utils.CodeCountDownTimer;
import com.galneza.water.utils.Constants;
import com.galneza.water.utils.HttpUtils;
import com.galneza.water.utils.LogUtils;
import com.galneza.water.utils.LoginUtils;
import com.galneza.water.utils.MmkvUtil;
import com.galneza.water.utils.ToastUtils;

import java.util.HashMap;
import java.util.Map;

public class EditPhoneActivity extends BaseActivity {


    /**
     * A TextView, not an EditText: the current number comes from the loadUserInfo reply, and its
     * shown text is what the first code request sends.
     */
    @BindView(R.id.et_phone)
    public TextView etPhone;
    @BindView(R.id.et_code)
    public EditText etCode;
    @BindView(R.id.btn_getcode)
    public TextView btnGetcode;
    @BindView(R.id.et_new_phone)
    public EditText etNewPhone;
    @BindView(R.id.et_code2)
    public EditText etCode2;
    @BindView(R.id.btn_getcode2)
    public TextView btnGetcode2;
    @BindView(R.id.btn_comit)
    public LinearLayout btnComit;

    /**
     * Filled by the submit branch of onViewClicked just before changePhone runs, which reads these
     * fields instead of taking parameters.
     */
    public String oldCode;
    public String newPhone;
    public String newCode;

    @Override
    public int setBaseView() {
        return R.layout.activity_edit_phone;
    }

    @Override
    public String setTitleText() {
        return "修改手机号";
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding must come before loadUserInfo because that request's callback writes into
        // etPhone.
        ButterKnife.bind(this);
        loadUserInfo();
    }

    /**
     * One handler serves three buttons, chosen by view id.
     */
    @OnClick({R.id.btn_getcode, R.id.btn_comit, R.id.btn_getcode2})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_getcode:
                // If the profile reply has not arrived, this sends whatever etPhone holds at that
                // moment, possibly empty; the server decides the result.
                sendNoticeCode(etPhone.getText().toString(), btnGetcode);
                break;
            case R.id.btn_comit:
                oldCode = etCode.getText().toString();
                newCode = etCode2.getText().toString();
                newPhone = etNewPhone.getText().toString();

                // Checks run in order and stop at the first empty field, with no format check: old
                // code "1234" with an empty new number shows only the new-number prompt and sends
                // nothing.
                if (TextUtils.isEmpty(oldCode)) {
                    ToastUtils.showToast("请输入旧手机号验证码");

                } else if (TextUtils.isEmpty(newPhone)) {
                    ToastUtils.showToast("请输入新手机号");
                } else if (TextUtils.isEmpty(newCode)) {
                    ToastUtils.showToast("请输入新手机号验证码");

                } else {
                    changePhone();
                }

                break;
            case R.id.btn_getcode2:
                sendNewPhoneCode(etNewPhone.getText().toString(),btnGetcode2);
                break;


        }
    }

    /**
     * Requests a code for the current number; the button passed in gets the countdown.
     */
    public final void sendNoticeCode(String phone, TextView textView) {


        Map<String, String> map = new HashMap();
//        加入token
        map.put("token", MmkvUtil.getString(Constants.TOKEN_KEY));
        map.put("mobile",  phone);
        map.put("event",  "notice");

        // Logs only the key names, so the token and phone values stay out of the log.
        LogUtils.log("map", map.keySet().toString());


        HttpUtils.postJson(ApiUrls.sendSmsUrl, map, new StringCallback() {
            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                // On a network failure no countdown starts, so the button can be pressed again at
                // once.
                ToastUtils.showToast(getResources().getString(R.string.net_error));

            }

            @Override
            public void onSuccess(Response<String> response) {
                LogUtils.log("发送验证码", response.body());
                FamilyGroupActivityBean activityBean = new Gson().fromJson(response.body(), FamilyGroupActivityBean.class);

                if (Constants.CODE_SUCCESS == activityBean.getCode()) {
                    // 60000 ms total at 1000 ms steps gives 60 ticks on the button, started only
                    // when the server reports success.
                    new CodeCountDownTimer(60000, 1000, textView).start();
                }
                // The server's message is shown whether or not the code was sent.
                ToastUtils.showToast(activityBean.getMsg());
            }
        });
    }

    /**
     * Sends the token, the new number as "mobile", and the two codes as "captcha1" (current
     * number) and "captcha2" (new number).
     */
    public final void changePhone() {


        Map<String, String> map = new HashMap();
//        加入token
        map.put("token", MmkvUtil.getString(Constants.TOKEN_KEY));
        map.put("mobile", newPhone);
        map.put("captcha1", oldCode);
        map.put("captcha2", newCode);

        LogUtils.log("map", map.keySet().toString());


        HttpUtils.postJson(ApiUrls.changeMobileUrl, map, new StringCallback() {
            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                ToastUtils.showToast(getResources().getString(R.string.net_error));

            }

            @Override
            public void onSuccess(Response<String> response) {
                LogUtils.log("修改手机号", response.body());
                // Only getCode and getMsg are read from this bean.
                ShareHistoryListActivityBean activityBean = new Gson().fromJson(response.body(), ShareHistoryListActivityBean.class);

                ToastUtils.showToast(activityBean.getMsg());

                if (Constants.CODE_SUCCESS == activityBean.getCode()) {
                    // Runs only on success; on any other code the screen stays open with the
                    // inputs kept for another try.
                    MmkvUtil.putString("phone", newPhone);
                    finish();
                }
            }
        });
    }

    /**
     * Sends just the token and handles three outcomes: success fills etPhone, an expired login
     * goes to login, anything else shows the server message.
     */
    public final void loadUserInfo() {


        Map<String, String> map = new HashMap();
//        加入token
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
                MyCenterActivityBean activityBean = new Gson().fromJson(response.body(), MyCenterActivityBean.class);

                if (Constants.CODE_SUCCESS == activityBean.getCode()) {

                    etPhone.setText(activityBean.getData().getUserinfo().getMobile());
                } else if (Constants.CODE_LOGIN_EXPIRED == activityBean.getCode()) {
                    // context is inherited from BaseActivity.
                    LoginUtils.goLogin(context);
                } else {
                    ToastUtils.showToast(activityBean.getMsg());

                }
            }
        });
    }

    /**
     * Same as sendNoticeCode except the event is "changemobile"; the parameter newPhone hides the
     * field of that name, so the field is not touched here.
     */
    public final void sendNewPhoneCode(String newPhone, TextView textView) {


        Map<String, String> map = new HashMap();
//        加入token
        map.put("token", MmkvUtil.getString(Constants.TOKEN_KEY));
        map.put("mobile", newPhone);
        map.put("event",  "changemobile");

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
                FamilyGroupActivityBean activityBean = new Gson().fromJson(response.body(), FamilyGroupActivityBean.class);

                if (Constants.CODE_SUCCESS == activityBean.getCode()) {
                    new CodeCountDownTimer(60000, 1000, textView).start();

                }

                ToastUtils.showToast(activityBean.getMsg());
            }
        });
    }


}
