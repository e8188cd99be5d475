/*
 * Shows which dealer the logged-in user is bound to and lets them bind or rebind one by scanning a
 * QR code. On create, loadAgentInfo posts the stored token and shows either the empty layout
 * llItem1 or llItem2 with the dealer name and a message. Either button runs openScanner, which
 * requests camera permission and starts SacnQCodeActivity through scanLauncher. The scanned text
 * goes to checkAgent, whose success builds a ConfirmDialog whose confirm runs bindAgent. Every
 * request sends the token read from MmkvUtil, and bindAgent announces the change on LiveEventBus
 * before reloading.
 */
package com.galneza.water.activity;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.Permission;
import com.hjq.permissions.XXPermissions;
import com.huawei.hms.ml.scan.HmsScan;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.galneza.water.BaseActivity;
import com.galneza.water.R;
import com.galneza.water.bean.JingXiaoShangActivityBean;
import com.galneza.water.dialog.ConfirmDialog;
import com.galneza.water.utils.ApiUrls;
import com.galneza.water.utils.Constants;
import com.galneza.water.utils.HttpUtils;
import com.galneza.water.utils.LogUtils;
import com.galneza.water.utils.MmkvUtil;
import com.galneza.water.utils.PermissionChecker;
import com.galneza.water.utils.PermissionTipUtil;
import com.galneza.water.utils.ToastUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class JingXiaoShangActivity extends BaseActivity {
    /**
     * These view fields are filled by ButterKnife.bind in onCreate and stay null until that call.
     */
    @BindView(R.id.btn_bang)
    public TextView btnBang;
    @BindView(R.id.ll_item1)
    public LinearLayout llItem1;
    @BindView(R.id.tv_name)
    public TextView tvName;
    @BindView(R.id.btn_huanbang)
    public TextView btnHuanbang;
    @BindView(R.id.tv_des)
    public TextView tvDes;
    @BindView(R.id.ll_item2)
    public LinearLayout llItem2;


    @Override
    public int setBaseView() {
        return R.layout.activity_jingxiaoshang;
    }

    @Override
    public String setTitleText() {
        return "经销商";
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding must come before loadAgentInfo, because its callback writes to these views.
        ButterKnife.bind(this);
        loadAgentInfo();
    }


    @OnClick({R.id.btn_bang, R.id.btn_huanbang})
    public void onViewClicked(View view) {
        // Both buttons start the same scan flow, and the requests that follow never learn which
        // button was pressed.
        switch (view.getId()) {
            case R.id.btn_bang:
            case R.id.btn_huanbang:
                openScanner();
                break;
        }
    }

    public final void loadAgentInfo() {
        Map<String, String> map = new HashMap<>();
        map.put("token", MmkvUtil.getString(Constants.TOKEN_KEY));
        // Only the key names are logged, so the token value does not reach the log.
        LogUtils.log("map", map.keySet().toString());
        HttpUtils.postJson(ApiUrls.agentInfoUrl, map, new StringCallback() {
            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                ToastUtils.showToast(getResources().getString(R.string.request_error_repost));
            }

            @Override
            public void onSuccess(Response<String> response) {
                LogUtils.log("取出经销商详情", response.body());

                JingXiaoShangActivityBean bean = new Gson().fromJson(response.body(), JingXiaoShangActivityBean.class);
                // A code other than Constants.CODE_SUCCESS shows the server's top-level msg and
                // leaves both layouts unchanged.
                if (Constants.CODE_SUCCESS == bean.getCode()) {
                    // A dealer counts as bound only when agent_info and its username are both
                    // non-null; otherwise the bind layout llItem1 is shown. The data-level msg is
                    // rendered as HTML.
                    if (bean.getData().getAgent_info() != null && bean.getData().getAgent_info().getUsername() != null) {
                        llItem1.setVisibility(View.GONE);
                        llItem2.setVisibility(View.VISIBLE);
                        tvName.setText(bean.getData().getAgent_info().getUsername());
                        tvDes.setText(Html.fromHtml(bean.getData().getMsg()));
                    } else {
                        llItem1.setVisibility(View.VISIBLE);
                        llItem2.setVisibility(View.GONE);
                    }
                } else {
                    ToastUtils.showToast(bean.getMsg());
                }
            }
        });
    }

    public final void openScanner() {
        PermissionChecker permissionChecker = new PermissionChecker(JingXiaoShangActivity.this);
        // The explanation tip appears only while the camera permission is missing, before the
        // system request below, which runs in either case.
        if (permissionChecker.isAnyMissing(Manifest.permission.CAMERA)) {
            PermissionTipUtil.show(JingXiaoShangActivity.this, llItem2, "相机权限说明：", "用于扫码识别经销商二维码操作");

        }

        XXPermissions.with(this)
                .permission(Permission.CAMERA)
                .request(new OnPermissionCallback() {
                    @Override
                    public void onGranted(@NonNull List<String> permissions, boolean all) {
                        // The scanner opens only when every requested permission was granted; a
                        // partial grant ends with a toast.
                        if (!all) {
                            ToastUtils.showToast("请打开相机权限，否则无法使用此功能");
                            return;
                        }
                        scanLauncher.launch(new Intent(JingXiaoShangActivity.this, SacnQCodeActivity.class));
                    }

                });
    }

    /**
     * 扫码
     */
    public ActivityResultLauncher scanLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new ActivityResultCallback<ActivityResult>() {
        @Override
        public void onActivityResult(ActivityResult result) {
            // The launcher is created as a field initializer because registerForActivityResult
            // must run before the activity starts. Only RESULT_OK with a non-null SCAN_RESULT
            // continues; a cancelled or empty scan does nothing.
            if (result.getResultCode() == RESULT_OK) {
                // 用户成功扫码后处理扫码返回结果
                HmsScan obj = result.getData().getParcelableExtra("SCAN_RESULT");
                if (obj != null) {
                    // originalValue is the raw decoded text of the code, sent unchanged as the
                    // "code" parameter.
                    String data = obj.originalValue;
                    checkAgent(data);
                }
            }
        }
    });

    /**
     * Sends the scanned code to setAgentInfoUrl as a pre-check before any binding, and uses the
     * returned agent_info username for the confirmation text.
     */
    public final void checkAgent(String data) {
        Map<String, String> map = new HashMap<>();
        map.put("token", MmkvUtil.getString(Constants.TOKEN_KEY));
        map.put("code", data);
        LogUtils.log("map", map.keySet().toString());
        HttpUtils.postJson(ApiUrls.setAgentInfoUrl, map, new StringCallback() {
            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                ToastUtils.showToast(getResources().getString(R.string.request_error_repost));
            }

            @Override
            public void onSuccess(Response<String> response) {
                LogUtils.log("绑定/换绑经销商前置", response.body());
                JingXiaoShangActivityBean bean = new Gson().fromJson(response.body(), JingXiaoShangActivityBean.class);
                if (Constants.CODE_SUCCESS == bean.getCode()) {
                    // The listener captures the same scanned data, so confirming posts exactly
                    // this code to bindAgent.
                    new ConfirmDialog(mContext, "确认", bean.getData().getAgent_info().getUsername(), new ConfirmDialog.OnConfirmListener() {
                        @Override
                        public void onClick(View view) {
                            bindAgent(data);
                        }
                    });

                    // The reload runs as soon as the pre-check succeeds, whether or not the dialog
                    // is confirmed.
                    loadAgentInfo();
                } else {
                    ToastUtils.showToast(bean.getMsg());
                }
            }
        });
    }

    /**
     * Performs the actual bind or rebind through setAgentUrl with the same token and code pair
     * that checkAgent sent.
     */
    public final void bindAgent(String data) {
        Map<String, String> map = new HashMap<>();
        map.put("token", MmkvUtil.getString(Constants.TOKEN_KEY));
        map.put("code", data);
        LogUtils.log("map", map.keySet().toString());
        HttpUtils.postJson(ApiUrls.setAgentUrl, map, new StringCallback() {
            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                ToastUtils.showToast(getResources().getString(R.string.request_error_repost));
            }

            @Override
            public void onSuccess(Response<String> response) {
                LogUtils.log("绑定/换绑经销商", response.body());

                JingXiaoShangActivityBean bean = new Gson().fromJson(response.body(), JingXiaoShangActivityBean.class);
                if (Constants.CODE_SUCCESS == bean.getCode()) {
                    // Every observer of the "updateMyCenterActivity" key receives an empty string,
                    // so the event carries no data beyond its key.
                    LiveEventBus.get()
                            .with("updateMyCenterActivity")
                            .post("");

                    // The reload switches the layout to llItem2 once the server reports the new
                    // dealer.
                    loadAgentInfo();
                } else {
                    ToastUtils.showToast(bean.getMsg());
                }
            }
        });
    }
}
