/*
 * Offers an app update from a given download URL and, once the user agrees, downloads the APK and
 * opens the system installer for it. Showing the dialog asks for storage permission, and a granted
 * request opens a progress dialog and starts a worker thread that streams the file into the cache
 * directory. The worker reports back only through the shared handler, using message codes 1
 * (progress), 2 (finished) and 3 (failed). Progress, the progress dialog and the target file are
 * public fields that the worker writes and the handler reads.
 */
package com.galneza.water.utils;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.core.content.FileProvider;

import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.Permission;
import com.hjq.permissions.XXPermissions;
import com.galneza.water.dialog.UpdateDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.List;

public class UpdateManager {
    public Context context;
    public String url;
    public String content;
    /**
     * Overwritten by the constructor, so this default only lasts until construction finishes.
     */
    public String versionName = "1";


    public UpdateManager(Context context,String url,String content,String versionName) {
        this.context = context;
        this.url = url;
        this.content = content;
        this.versionName = versionName;
    }

    /**
     * 显示更新的弹窗
     */
    public void showUpdateDialog() {
        new UpdateDialog(context,"更新",content,versionName, new UpdateDialog.OnUpdateClickListener() {
            @Override
            public void onClick(View view) {
                boolean missing;
                XXPermissions permissions = XXPermissions.with(context);
                // From Android 11 (R) on, the request is for all-files access instead of the
                // separate read and write permissions.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                    permissions.permission(Permission.MANAGE_EXTERNAL_STORAGE);
                    missing = new PermissionChecker(context).isAnyMissing(Permission.MANAGE_EXTERNAL_STORAGE);
                } else {
                    permissions.permission(Permission.READ_EXTERNAL_STORAGE)
                            .permission(Permission.WRITE_EXTERNAL_STORAGE);
                    missing = new PermissionChecker(context).isAnyMissing(Permission.READ_EXTERNAL_STORAGE, Permission.WRITE_EXTERNAL_STORAGE);
                }
                // The explanatory toast appears before the system prompt, but only when the
                // checker reports at least one of the requested permissions as missing.
                if (missing) {
                    ToastUtils.showToast("存储权限说明：用于存储文件操作等");
                }
                permissions.request(new OnPermissionCallback() {
                    @Override
                    public void onDenied(@NonNull List<String> permissions, boolean never) {
                        ToastUtils.showToast("开启读写文件权限失败,无法更新。");
                    }

                    @Override
                    public void onGranted(@NonNull List<String> permissions, boolean all) {
                        // The dialog has to exist before downloadApk starts, because the handler
                        // updates and dismisses this field.
                        progressDialog = new ProgressDialog(context);
                        progressDialog.setMessage("正在下载");
                        progressDialog.setProgress(0);
                        progressDialog.setMax(100);
                        progressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
                        progressDialog.setCancelable(false);
                        progressDialog.setCanceledOnTouchOutside(false);

                        progressDialog.show();
                        downloadApk();
                    }
                });

            }
        });
    }

    public ProgressDialog progressDialog;
    public int progress;
    public File apkFile;

    /**
     * Built with the looper of the thread that constructs the manager, so handleMessage runs on
     * that thread rather than on the download thread.
     */
    public Handler handler = new Handler() {
        @Override
        public void handleMessage(@NonNull Message msg) {
            switch (msg.what){
                case 1:
                    progressDialog.setProgress(progress);
                    break;
                case 2:
                    progressDialog.dismiss();
                    //下载完成，执行安装的逻辑
                    installApk(Uri.fromFile(apkFile));
                    break;
                case 3:
                    progressDialog.dismiss();
                    ToastUtils.showToast("下载失败，请稍后重试");
                    break;
            }
        }
    };
    /**
     * 下载最新的APK文件
     */
    public void downloadApk() {
        Thread thread = new Thread() {
            @Override
            public void run() {
                super.run();
                try {
                    URL u = new URL(url);
                    // Any failure from here on, including a malformed URL or a network error,
                    // falls into the catch block and sends message 3.
                    HttpURLConnection connection = (HttpURLConnection) u.openConnection();
                    connection.connect();
                    // Returns -1 when the server sends no content length.
                    int length = connection.getContentLength();
                    progressDialog.setMax(100);
                    InputStream inputStream = null;
                    FileOutputStream outputStream = null;
                    Log.e("shi",length+"");
                    inputStream = connection.getInputStream();
                    if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
                        // The apk stays in the app's own storage, where no other app can replace
                        // it before it is installed.
                        String file = context.getCacheDir().getAbsolutePath();
                        // The else branch also resolves to the cache directory, but without the
                        // extra folder.
                        apkFile = new File(file + "/file");
                    }else {
                        apkFile = new File(""+context.getCacheDir());
                    }

                    if (!apkFile.exists()) {
                        apkFile.mkdirs();
                    }
                    // The name is fixed, so each download targets the same file, and
                    // FileOutputStream truncates any earlier copy.
                    apkFile = new File(apkFile, "ruixue"+".apk");
                    if (!apkFile.exists()){
                        apkFile.createNewFile();
                    }
                    // 下载文件
                    outputStream = new FileOutputStream(apkFile);
                    int total = 0;
                    byte[] buffer = new byte[1024];
                    while (true) {
                        int len = inputStream.read(buffer);
                        total += len;
                        // Computes the percentage from the running total, for example 1024 of 2048
                        // bytes gives 1024 / 2048 * 100 = 50.
                        progress = (int) ((float) total / length * 100);
                        handler.sendEmptyMessage(1);

                        // read returns -1 at end of stream, so the loop ends here without writing
                        // that chunk.
                        if (len <= 0) {
                            break;
                        }
                        outputStream.write(buffer, 0, len);
                    }
                    // 下载完成
                    handler.sendEmptyMessage(2);
                    // 关闭流
                    outputStream.close();
                    inputStream.close();
                } catch (Exception e) {
                    e.printStackTrace();
                    // Hands the failure to the handler, which dismisses the dialog and shows the
                    // retry toast.
                    handler.sendEmptyMessage(3);
                }
            }
        };
        thread.start();
    }

    public final void installApk(Uri uri) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

        Uri fileUri = uri;
        // On Android N and later, the intent gets a FileProvider content URI built from apkFile,
        // together with read permission for the receiving installer.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            // This authority has to match the FileProvider authority the app declares, or the call
            // fails.
            fileUri = FileProvider.getUriForFile(context, "com.galneza.water.fileprovider", apkFile);
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            intent.setDataAndType(fileUri, "application/vnd.android.package-archive");
        } else {
            intent.setDataAndType(fileUri, "application/vnd.android.package-archive");
        }

        // FLAG_ACTIVITY_NEW_TASK lets this work even when the context is not an Activity.
        context.startActivity(intent);
    }
}
