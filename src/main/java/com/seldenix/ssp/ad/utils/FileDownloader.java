/*
 * Downloads a URL asynchronously with OkHttp into a fixed video folder and reports progress,
 * success or failure through DownloadCallback. download builds the request, and the OkHttp
 * callback resolves the folder through getVideoDir, which calls getStorageDir, then streams the
 * body to "<name>.gif" in 2 KB chunks. One client is shared by every call made through the lazily
 * created singleton.
 */
package com.seldenix.ssp.ad.utils;

import android.content.Context;
import android.os.Environment;
import android.util.Log;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class FileDownloader {

    public static FileDownloader instance;
    public final OkHttpClient client = new OkHttpClient();

    public interface DownloadCallback {
        void onSuccess(File file);

        void onProgress(int progress);

        void onError(Exception e);
    }

    public static FileDownloader getInstance() {
        if (instance == null) {
            instance = new FileDownloader();
        }
        return instance;
    }

    /**
     * Uses a folder named after the package under external storage when media is mounted,
     * otherwise the app cache directory, creating it if absent.
     */
    public static File getStorageDir(Context context) {
        String rootPath = "";
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
            rootPath = Environment.getExternalStorageDirectory().getAbsolutePath() + "/" + context.getPackageName();
        } else {
            rootPath = context.getCacheDir().getAbsolutePath();
        }
        File storageDir = new File(rootPath);
        if (!storageDir.exists()) {
            storageDir.mkdirs();
        }
        return storageDir;
    }

    public static File getVideoDir(Context context) {
        File videoDir = new File(getStorageDir(context), "video");
        // File.delete removes the folder only when it is empty, so existing downloads stay; mkdirs
        // then recreates it if it was removed.
        videoDir.delete();
        if (!videoDir.exists()) {
            videoDir.mkdirs();
        }
        return videoDir;
    }

    public void download(final Context context, String url, final String name, final DownloadCallback callback) {
        Request request = new Request.Builder()
                .url(url)
                .build();

        // enqueue returns at once; both callbacks below run on an OkHttp worker thread, so UI work
        // in the callback must be posted to the main thread.
        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                callback.onError(e);
            }

            @Override
            public void onResponse(Call call, Response response) {
                InputStream is = null;
                byte[] buf = new byte[2048];
                int len = 0;
                FileOutputStream fos = null;
                // 储存下载文件的目录
                File videoDir = FileDownloader.getVideoDir(context);
                String savePath = videoDir.getAbsoluteFile() + File.separator + name + ".gif";
                try {
                    is = response.body().byteStream();
                    // A non-2xx code is reported as an IOException and nothing is written; the
                    // finally block still closes the stream.
                    if (!response.isSuccessful()) {
                        callback.onError(new IOException("Unexpected response code: " + response.code()));
                        return;
                    }
                    // OkHttp returns -1 here when the length is unknown.
                    long total = response.body().contentLength();
                    File file = new File(savePath);
                    fos = new FileOutputStream(file);
                    long sum = 0;
                    // Only a successful response body reaches this point and is saved.
                    while ((len = is.read(buf)) != -1) {
                        fos.write(buf, 0, len);
                        sum += len;
                        // Percentage of bytes received so far: 1024 of 4096 gives 25; it fires
                        // once per chunk, so the same value can repeat.
                        int progress = (int) (sum * 1.0f / total * 100);
                        // 下载中
                        callback.onProgress(progress);
                    }
                    fos.flush();
                    // 下载完成
                    callback.onSuccess(file);
                } catch (Exception e) {
                    // Open, read or write failures land here, and onSuccess is skipped because it
                    // follows the loop.
                    callback.onError(e);
                } finally {
                    // Each stream closes in its own try so that failing to close one still closes
                    // the other; close errors are only logged.
                    try {
                        if (is != null) {
                            is.close();
                        }
                    } catch (IOException e) {
                        Log.i("DownloadUtil", "is_e:" + e);
                    }
                    try {
                        if (fos != null) {
                            fos.close();
                        }
                    } catch (IOException e) {
                        Log.i("DownloadUtil", "fos_e:" + e);
                    }
                }

            }
        });
    }
}
