/*
 * Account-deletion screen. Tapping btn_comit builds a ConfirmDialog whose confirm listener calls
 * logout. logout posts the stored token to the log-off endpoint and toasts the server message
 * whatever the result. Only on CODE_SUCCESS does it blank the stored token, user id, phone and
 * password, start LoginActivity and ask AppManager to finish all activities. A transport failure
 * shows the network-error string instead.
 */
package com.galneza.water.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.galneza.water.R;

import com.google.gson.Gson;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.galneza.water.bean.ZhuxiaoAccountActivityBean;
import com.galneza.water.dialog.ConfirmDialog;
import com.galneza.water.BaseActivity;
import com.galneza.water.utils.AppManager;
import com.galneza.water.utils.ToastUtils;
import com.galneza.water.utils.MmkvUtil;
import com.galneza.water.utils.HttpUtils;
import com.galneza.water.utils.ApiUrls;
import com.galneza.water.utils.Constants;
import com.galneza.water.utils.LogUtils;

import java.util.HashMap;
import java.util.Map;

/**
 * 注销账号界面
 */
public class ZhuxiaoAccountActivity extends BaseActivity {


    @Override
    public String setTitleText() {
        return "注销账号";
    }

    @Override
    public int setBaseView() {
        return R.layout.activity_zhuxiao_account;
    }



    @BindView(R.id.btn_comit)
    public LinearLayout btnComit;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);




    }
    @OnClick(R.id.btn_comit)
    public void onViewClicked() {

            // The request is sent only from the dialog's confirm callback, not from the tap
            // itself.
            ConfirmDialog confirmDialog = new ConfirmDialog(context, "确认", "是否确认注销？", new ConfirmDialog.OnConfirmListener() {
                @Override
                public void onClick(View v) {
                        logout();
                }
            });

    }



    //注销账号
    public final void logout() {


        Map<String, String> map = new HashMap();
        // The account to delete is named only by the session token held in MMKV under TOKEN_KEY.
        map.put("token", MmkvUtil.getString(Constants.TOKEN_KEY));
        // 只记录参数名，避免把 token 写进日志
        LogUtils.log("map", map.keySet().toString());
        HttpUtils.postJson(ApiUrls.logOffUrl, map,  new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                LogUtils.log("注销账号", response.body());
                final ZhuxiaoAccountActivityBean bean = new Gson().fromJson(response.body(), ZhuxiaoAccountActivityBean.class);
                // The toast comes before the code check, so the user sees the server's reason on
                // both success and failure.
                ToastUtils.showToast(bean.getMsg());
                if (Constants.CODE_SUCCESS == bean.getCode()) {

                    //清除登录需要的数据
                    MmkvUtil.putString(Constants.TOKEN_KEY, "");
                    MmkvUtil.putString(Constants.USER_ID_KEY, "");

                    // These two keys are plain string literals, not Constants; they must match the
                    // names used wherever phone and password are saved.
                    MmkvUtil.putString("phone", "");
                    MmkvUtil.putString("password", "");

                    // LoginActivity is started before finishAllActivities runs.
                    startActivity(new Intent(context, LoginActivity.class));

                    AppManager.getInstance().finishAllActivities();
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                ToastUtils.showToast(getResources().getString(R.string.network_error));
            }
        });
    }



}
