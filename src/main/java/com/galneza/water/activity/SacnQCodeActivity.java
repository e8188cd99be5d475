/*
 * Scans QR or Data Matrix codes, either live through the HMS Scan Kit camera view or from an image
 * picked in the gallery, and hands the first decoded HmsScan back to the caller. The result goes
 * in the "SCAN_RESULT" extra with RESULT_OK, and the activity then finishes. onCreate places the
 * top bar below the status bar, wires the buttons and then builds the RemoteView in initScanView,
 * so every lifecycle override after it can forward to that view. The image path runs from the
 * button through the permission request and the picture selector to scanImageFile, which decodes
 * the chosen bitmap in photo mode. A failed or empty decode on either path leaves the screen open.
 */
package com.galneza.water.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;

import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.Permission;
import com.hjq.permissions.XXPermissions;
import com.huawei.hms.hmsscankit.OnErrorCallback;
import com.huawei.hms.hmsscankit.OnResultCallback;
import com.huawei.hms.hmsscankit.RemoteView;
import com.huawei.hms.hmsscankit.ScanUtil;
import com.huawei.hms.ml.scan.HmsScan;
import com.huawei.hms.ml.scan.HmsScanAnalyzerOptions;
import com.huawei.hms.ml.scan.HmsScanBase;
import com.luck.picture.lib.basic.PictureSelectionModel;
import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.config.SelectMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.interfaces.OnResultCallbackListener;
import com.galneza.water.R;
import com.galneza.water.dialog.LoadingDialog;
import com.galneza.water.BaseActivity;
import com.galneza.water.utils.Glide.GlideEngine;
import com.galneza.water.utils.ToastUtils;
import com.galneza.water.utils.PermissionChecker;
import com.galneza.water.utils.StatusBarUtil;
import com.galneza.water.utils.MmkvUtil;
import com.galneza.water.utils.LoginUtils;
import com.galneza.water.utils.PictureCropEngine;
import com.galneza.water.utils.LogUtils;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class SacnQCodeActivity extends BaseActivity {

    public String TAG = "SacnQCodeActivity";

    /**
     * Default hint, overwritten in onCreate by the "tip" intent extra, which is null when the
     * caller sends none.
     */
    public String tipText = "将二维码放入框内，自动扫描";
    public boolean isScanning = false;
    /**
     * Built in initScanView during onCreate; onStart, onResume, onPause, onStop and onDestroy all
     * forward to it and rely on it being non-null.
     */
    public RemoteView remoteView;
    //扫描框的大小为300dp
    public int scanBoxDp = 300;
    //屏幕分辨率
    public int screenWidth = 0;
    /**
     * Pixel size of the display, filled in initScanView and used only to centre the scan box.
     */
    public int screenHeight = 0;
    public FrameLayout scanContainer;
    public RelativeLayout scanLayout;
    public ImageView imageView;
    /**
     * Created only when camera permission is missing and the "permissionSave" flag is false; both
     * permission callbacks dismiss it if it exists.
     */
    public LoadingDialog loadingPopup;

    @Override
    public int setBaseView() {
        return R.layout.activity_sacn_qcode;
    }

    @Override
    public String setTitleText() {
        return null;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarUtil.resetStatusBar(this);
        tipText = getIntent().getStringExtra("tip");
        scanContainer = findViewById(R.id.scan_view);
        scanLayout = findViewById(R.id.scan_layout);
        imageView = findViewById(R.id.scan_imgView);

        int statusBarHeight = StatusBarUtil.getStatusBarHeight(this);

        // 给RelativeLayout设置LayoutParams并调整margin
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT,
                LoginUtils.dpToPx(44.0F, this)
        );
        // The top margin equal to the status bar height keeps the 44dp bar from sitting under the
        // status bar.
        layoutParams.setMargins(0, statusBarHeight, 0, 0);
        scanLayout.setLayoutParams(layoutParams);

        findViewById(R.id.select_image_button).setOnClickListener(this::onSelectImageClick);
        findViewById(R.id.back).setOnClickListener(view -> onBackClick(view));
        // An empty listener still makes the image view clickable, so taps on it are consumed
        // there.
        imageView.setOnClickListener(view -> {
        });
        // Runs last, after the container view is found, because the scan view is added into
        // scanContainer.
        initScanView(savedInstanceState);
    }

    @Override
    public void onDestroy() {
        // The scan view is released before the activity's own teardown.
        remoteView.onDestroy();
        super.onDestroy();
    }

    @Override
    public void onPause() {
        super.onPause();
        remoteView.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        remoteView.onResume();
    }

    @Override
    public void onStart() {
        super.onStart();
        remoteView.onStart();
    }

    @Override
    public void onStop() {
        super.onStop();
        remoteView.onStop();
    }

    public final void initScanView(Bundle savedInstanceState) {
        float density = getResources().getDisplayMetrics().density;
        screenWidth = getResources().getDisplayMetrics().widthPixels;
        screenHeight = getResources().getDisplayMetrics().heightPixels;
        // Example: 300dp at density 3.0 gives 900px; on a 1080x2340 screen the box becomes left
        // 90, right 990, top 720, bottom 1620. Integer division drops a pixel when the size is
        // odd.
        int scanBoxSize = (int) (scanBoxDp * density);

        // 设置扫描框，矩形扫描框位于界面中央，宽高均为scanBoxDp
        Rect rect = new Rect();
        rect.left = screenWidth / 2 - scanBoxSize / 2;
        rect.right = screenWidth / 2 + scanBoxSize / 2;
        rect.top = screenHeight / 2 - scanBoxSize / 2;
        rect.bottom = screenHeight / 2 + scanBoxSize / 2;

        // 初始化RemoteView，并设置扫描框、扫码结果回调
        remoteView = new RemoteView.Builder().setContext(this).setBoundingBox(rect).setContinuouslyScan(false)
                .setFormat(HmsScanBase.QRCODE_SCAN_TYPE, HmsScanBase.DATAMATRIX_SCAN_TYPE).build();
        // 加载RemoteView
        remoteView.onCreate(savedInstanceState);
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
        // 将该view添加到布局中
        scanContainer.addView(remoteView, params);
        // 设置扫码结果回调
        remoteView.setOnResultCallback(new OnResultCallback() {
            @Override
            public void onResult(HmsScan[] result) {
                //判断扫码结果是否为空
                if (result != null && result[0] != null && !TextUtils.isEmpty(result[0].getOriginalValue())) {

                    LogUtils.d("扫码：",result[0].originalValue+";;;;");

                    // The HmsScan object itself is put in the intent, so the caller reads the full
                    // result, not just the text.
                    setResult(RESULT_OK, new Intent().putExtra("SCAN_RESULT", result[0]));
                    finish();
                }
            }
        });

        // 设置扫码失败回调函数
        remoteView.setOnErrorCallback(new OnErrorCallback() {
            @Override
            public void onError(int errorCode) {
                // 记录扫码错误码
                LogUtils.d("扫码 cuo：",errorCode+";;;;");
            }
        });
    }

    public final void scanImageFile(String localPath) {
        // 识别图片
        HmsScan[] hmsScans;
        Bitmap originBitmap;
        try {
            // The image is read through a file URI built from a local path. A read failure shows
            // the failure toast and leaves the screen open.
            originBitmap = MediaStore.Images.Media.getBitmap(getContentResolver(), Uri.fromFile(new File(localPath)));
        } catch (IOException e) {
            ToastUtils.showToast("识别失败！");
            return;
        }
        // A null bitmap is treated the same as a read failure.
        if (originBitmap == null) {
            ToastUtils.showToast("识别失败！");
            return;
        }

        HmsScanAnalyzerOptions options = new HmsScanAnalyzerOptions.Creator()
                .setHmsScanTypes(HmsScanBase.QRCODE_SCAN_TYPE, HmsScanBase.DATAMATRIX_SCAN_TYPE).setPhotoMode(true).create();
        hmsScans = ScanUtil.decodeWithBitmap(SacnQCodeActivity.this, originBitmap, options);

        // When nothing is decoded the method just returns, with no toast, and the activity stays
        // on the scan screen.
        if (hmsScans != null && hmsScans.length > 0) {
            // 识别到二维码
            HmsScan scanResult = hmsScans[0];
            LogUtils.d("扫码2：",scanResult.originalValue+";;;;");
            Intent intent = new Intent();
            setResult(RESULT_OK, intent.putExtra("SCAN_RESULT", scanResult));
            finish();
        }
    }

    /**
     * 检查权限
     */
    public final void checkPermissionsAndPickImage() {
        XXPermissions permission = XXPermissions.with(this);
        boolean missing;

        // From Android 11 (API 30) the request asks for all-files access; older versions ask for
        // read and write external storage instead.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            permission.permission(Permission.CAMERA);
            permission.permission(Permission.MANAGE_EXTERNAL_STORAGE);
            //检查相机权限，然后决定是否弹出提示可存储的弹窗
            missing = new PermissionChecker(this).isAnyMissing(Permission.CAMERA);
        } else {
            permission.permission(Permission.CAMERA);
            permission
                    .permission(Permission.READ_EXTERNAL_STORAGE)
                    .permission(Permission.WRITE_EXTERNAL_STORAGE);
            missing = new PermissionChecker(this).isAnyMissing(Permission.CAMERA);
        }
        //授权弹窗
        //permissionSave为false时，显示提示存储弹窗
        if (missing){
            // The explanation is prepared only while the stored "permissionSave" flag is false.
            if (!MmkvUtil.getBoolean("permissionSave")){
                loadingPopup = new LoadingDialog(SacnQCodeActivity.this, "当您使用App时会使用存储空间/照片和相机录制视频权限，将用于在编辑资料上传头像、邀请好友保存邀请码、扫一扫等场景中读取和写入相册和文件内容。不授权上述权限，不影响APP其他功能使用。");
            }

        }
        permission.request(new OnPermissionCallback() {
            @Override
            public void onGranted(@NonNull List<String> permissions, boolean allGranted) {
                if (loadingPopup != null) loadingPopup.dismiss();
                // A partial grant counts as failure: the toast appears and the gallery is not
                // opened.
                if (!allGranted) {
                    ToastUtils.showToast("请打开存储空间权限，否则无法扫描二维码");
                    return;
                }
                PictureSelectionModel pictureSelectionModel = PictureSelector.create(SacnQCodeActivity.this)
                        .openGallery(SelectMimeType.ofImage())
                        .setMaxSelectNum(1);
                new PictureCropEngine();
                // The selector allows one image, shows a preview, masks further choices once one
                // is picked, offers cropping and loads thumbnails with Glide.
                pictureSelectionModel.setSelectorUIStyle(PictureCropEngine.buildStyle(SacnQCodeActivity.this))
                        .isPreviewImage(true)
                        .isMaxSelectEnabledMask(true)
                        .setCropEngine(new PictureCropEngine())
                        .setImageEngine(GlideEngine.createGlideEngine())
                        .forResult(new OnResultCallbackListener<LocalMedia>() {
                            @Override
                            public void onResult(ArrayList<LocalMedia> result) {
                                LogUtils.d("选取图片",result+"requestCode：");
                                // With a maximum of one selection, the first entry is the picked
                                // image.
                                LocalMedia media = result.get(0);
                                // A cropped image is decoded from its crop output; otherwise the
                                // original file path is used.
                                if (media.isCut()) {
                                    scanImageFile(media.getCutPath());
                                } else {
                                    scanImageFile(media.getRealPath());
                                }
                            }

                            @Override
                            public void onCancel() {
                                // 取消图片选择时的逻辑
                            }
                        });
            }

            @Override
            public void onDenied(@NonNull List<String> permissions, boolean doNotAskAgain) {
                // Reached when permission is refused; any explanation dialog is closed after the
                // toast.
                ToastUtils.showToast("开启读写文件权限失败,无法保存。");
                if (loadingPopup != null) loadingPopup.dismiss();
            }
        });
    }


    private void onBackClick(View view) {
        // Finishing without setResult gives the caller RESULT_CANCELED with no data.
        finish();
    }

    private void onSelectImageClick(View view) {
        // 检查权限后从相册选择图片
        checkPermissionsAndPickImage();
    }


}
