/*
 * Shows an invite page. On creation it posts the stored token to the share-image endpoint, encodes
 * the returned share link as a QR code and loads the returned background image into the card. The
 * submit button asks for storage permissions, which differ by API level, and shows a rationale
 * first when any are missing. Once every permission is granted, it renders the reItem card to a
 * bitmap and saves it. The back view shares shareUrl as a webpage through WeChatHelper, and the
 * more-text action opens the invite history list. shareUrl is written only on the success path of
 * the load.
 */
package com.galneza.water.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.Permission;
import com.hjq.permissions.XXPermissions;
import com.huawei.hms.hmsscankit.ScanUtil;
import com.huawei.hms.hmsscankit.WriterException;
import com.huawei.hms.ml.scan.HmsBuildBitmapOption;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.galneza.water.R;
import com.galneza.water.bean.ShareErweimaActivityBean;
import com.galneza.water.BaseActivity;
import com.galneza.water.utils.Glide.GlideUtil;
import com.galneza.water.utils.ToastUtils;
import com.galneza.water.utils.PermissionChecker;
import com.galneza.water.utils.MmkvUtil;
import com.galneza.water.utils.HttpUtils;
import com.galneza.water.utils.LoginUtils;
import com.galneza.water.utils.WeChatHelper;
import com.galneza.water.utils.ApiUrls;
import com.galneza.water.utils.PermissionTipUtil;
import com.galneza.water.utils.Constants;
import com.galneza.water.utils.LogUtils;
import com.galneza.water.view.RoundImageView;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ShareErweimaActivity extends BaseActivity {

    @BindView(R.id.iv_bg)
    public RoundImageView ivBg;
    @BindView(R.id.iv_erweiam)
    public ImageView ivErweiam;
    @BindView(R.id.re_item)
    public RelativeLayout reItem;
    @BindView(R.id.btn_comit)
    public TextView btnComit;
    /**
     * Share link from the last successful load. It is null until that response arrives, and the
     * back-view share action reads it.
     */
    public String shareUrl;

    @Override
    public void moretextListener() {
        // Opens the reward history list for the invites shown on this page.
        startActivity(new Intent(mContext, ShareHistoryListActivity.class));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Views are bound before loadShareInfo runs, because its callback writes to ivErweiam and
        // ivBg.
        ButterKnife.bind(this);

        setMoreText("邀请记录");

        loadShareInfo();
    }

    /**
     * 获取邀请图片
     */
    public final void loadShareInfo() {
        Map<String, String> map = new HashMap<>();
        map.put("token", MmkvUtil.getString(Constants.TOKEN_KEY));
        // A copy without the token is logged, so the token value never reaches the log. The
        // request still sends the full map.
        Map<String, String> logMap = new HashMap<>(map);
        logMap.remove("token");
        LogUtils.log("map", logMap.toString());
        HttpUtils.postJson(ApiUrls.shareImageUrl, map, new StringCallback() {
            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                ToastUtils.showToast(getResources().getString(R.string.netError));
            }

            @Override
            public void onSuccess(Response<String> response) {
                LogUtils.log("取出分享图片", response.body());
                // The parsed code selects one of three paths. Success fills the QR code and
                // background, the login-expired code sends the user to login, and any other code
                // shows the server's message.
                ShareErweimaActivityBean shareErweimaActivityBean = new Gson().fromJson(response.body(), ShareErweimaActivityBean.class);
                if (Constants.CODE_SUCCESS == shareErweimaActivityBean.getCode()) {
                    // Stored before encoding, so the share action has the link even when QR
                    // generation fails.
                    shareUrl = shareErweimaActivityBean.getData().getShareurl();
                    try {
                        // The share URL is encoded as a 300x300 QR bitmap; a WriterException shows
                        // a toast and ends this callback before the background image loads.
                        Bitmap bitmap = ScanUtil.buildBitmap(shareUrl, 3, 300, 300, new HmsBuildBitmapOption.Creator().create());
                        ivErweiam.setImageBitmap(bitmap);
                    } catch (WriterException e) {
                        ToastUtils.showToast("二维码生成失败");
                        return;
                    }

                    GlideUtil.ShowImages(mContext, shareErweimaActivityBean.getData().getImage(), ivBg);
                } else if (Constants.CODE_LOGIN_EXPIRED == shareErweimaActivityBean.getCode()) {
                    LoginUtils.goLogin(mContext);
                } else {
                    ToastUtils.showToast(shareErweimaActivityBean.getMsg());
                }
            }
        });
    }

    @Override
    public int setBaseView() {
        return R.layout.activity_erweiam;
    }

    @Override
    public String setTitleText() {
        return "邀请好友";
    }

    @OnClick({R.id.btn_comit, R.id.back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_comit:
                // A fresh request builder is made on each click and collects only the permissions
                // chosen below.
                XXPermissions permissions = XXPermissions.with(this);
                boolean missing;
                // Below API 30 the request asks for read and write storage; from API 30 on it asks
                // for all-files access instead. missing must check the same set that is requested.
                if (Build.VERSION.SDK_INT < 30) {
                    permissions.permission(Permission.READ_EXTERNAL_STORAGE)
                            .permission(Permission.WRITE_EXTERNAL_STORAGE);//读写文件
                    PermissionChecker checker = new PermissionChecker(this);
                    missing = checker.isAnyMissing(Permission.READ_EXTERNAL_STORAGE, Permission.WRITE_EXTERNAL_STORAGE);
                } else {
                    permissions.permission(Permission.MANAGE_EXTERNAL_STORAGE);//管理所有文件
                    PermissionChecker checker = new PermissionChecker(this);
                    missing = checker.isAnyMissing(Permission.MANAGE_EXTERNAL_STORAGE);
                }
              // 显示存储权限用途说明
              if(missing){
                  PermissionTipUtil.show(this, reItem, "存储空间/照片权限说明：", "用于在编辑资料上传头像、邀请好友保存邀请码等场景中读取和写入相册和文件内容");
              }
                // The callback runs after the user answers. A rationale shown above stays on
                // reItem, so it can be on screen while the card is captured.
                permissions.request(new OnPermissionCallback() {
                    @Override
                    public void onGranted(@NonNull List<String> permissions, boolean all) {
                        // Saving needs every requested permission (all true). A partial grant only
                        // shows a toast.
                        if (!all) {
                            ToastUtils.showToast("请打开存储权限，否则无法使用此功能");
                        } else {
                            try {
                                // The card is captured as currently drawn, so the saved image has
                                // the QR code and background only if they have already loaded. Any
                                // exception from rendering or saving is caught and turned into a
                                // toast.
                                LoginUtils.saveImage(ShareErweimaActivity.this, LoginUtils.viewToBitmap(reItem));
                            } catch (Exception e) {
                                e.printStackTrace();
                                ToastUtils.showToast("保存失败，请关闭本页面然后重新尝试");
                            }
                        }
                    }

                    @Override
                    public void onDenied(@NonNull List<String> permissions, boolean never) {
                        // Every denial gets the same toast, whether or not it is permanent
                        // (never).
                        ToastUtils.showToast("开启读写文件权限失败,无法保存。");
                    }
                });

                break;
            case R.id.back:
                // Shares shareUrl with a fixed title, the app icon decoded as the thumbnail and a
                // fixed description.
                WeChatHelper.init(this).shareWebpage(shareUrl, "小伙伴儿社区免费你我他", BitmapFactory.decodeResource(getResources(), R.mipmap.icon), "小伙伴儿是社区直饮水售卖平台，使用先进的过滤系统满足社区直饮水的需求， 是一款性能流畅 功能人性化值得信赖的社区饮水app", 0);
                break;
        }
    }
}
