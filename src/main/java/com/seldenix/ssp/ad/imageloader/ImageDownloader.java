/*
 * Downloads images and files over HTTP or HTTPS. openConnection opens the connection, and
 * downloadBitmap decodes a response body into a Bitmap on the calling thread. downloadFile saves a
 * body under a directory on the shared executor and reports the saved path or the error through a
 * DownloadListener. A file that already exists is reported as a success and is not fetched again.
 */
package com.seldenix.ssp.ad.imageloader;

import android.graphics.Bitmap;
import android.text.TextUtils;
import android.util.Log;

import com.seldenix.ssp.ad.http.HttpsUtils;
import com.seldenix.ssp.ad.init.DeviceInfo;
import com.seldenix.ssp.ad.utils.BitmapUtils;
import com.seldenix.ssp.ad.utils.FileUtils;
import com.seldenix.ssp.ad.utils.LogHelper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import javax.net.ssl.HttpsURLConnection;

public class ImageDownloader {

    /**
     * A static pool with one thread per available processor, shared by every downloadFile call;
     * downloadBitmap does not use it.
     */
    public static ExecutorService executor = Executors.newFixedThreadPool(Runtime.getRuntime().availableProcessors());

    /**
     * Returns null if the URL is malformed or opening fails, after printing the exception. Callers
     * then throw on their first call on the connection, and their own catch blocks take over.
     */
    public static HttpURLConnection openConnection(String reqUrl) {
        HttpURLConnection connection = null;
        try {
            URL url = new URL(reqUrl);
            String protocol = url.getProtocol();
            // The scheme comparison ignores case, and HttpsUtils.initSsl runs before every https
            // connection is opened.
            if (protocol.toLowerCase().equals("https")) {
                HttpsUtils.initSsl();
                connection = (HttpsURLConnection)url.openConnection();
            } else {
                connection = (HttpURLConnection)url.openConnection();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return connection;
    }

    /**
     * Returns null for an empty URL or on any failure. Otherwise it returns the stream decoded by
     * BitmapUtils with the DeviceInfo context, so it blocks the calling thread for the whole
     * request.
     */
    public static Bitmap downloadBitmap(String url) {
        if (TextUtils.isEmpty(url)) {
            return null;
        }

        long startTime = System.currentTimeMillis();
        Bitmap bitmap = null;
        HttpURLConnection connection = null;
        InputStream is = null;
        try {

            connection = openConnection(url);
            // Both the connect and read timeouts are set, so a stalled body read cannot block forever.
            connection.setConnectTimeout(3000);
            connection.setReadTimeout(3000);
            // Reading a header makes the connection send the request and read the response
            // headers, so the timeouts above must be set before these calls to take effect.
            connection.getHeaderField("Content-Disposition");
            connection.getHeaderField("Content-Type");
            is = connection.getInputStream();
            bitmap = BitmapUtils.decodeStream(DeviceInfo.getInstance().getContext(), is);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // Only the stream is closed here; the connection is not disconnected.
            if (is != null) {
                try {
                    is.close();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        return bitmap;
    }

    /**
     * Same result as openConnection, including null on failure.
     */
    public static HttpURLConnection getConnection(String url) {
        return openConnection(url);
    }

    public static void downloadFile(final String url, final String dir, final String fileName, final DownloadListener listener) {
        LogHelper.debug("DownLoadTask", "download file, url: " + url + "; dir: " + dir + "; listener: " + listener);
        // An empty URL is reported as a failure only when a listener is present.
        if (TextUtils.isEmpty(url) && listener != null) {
            listener.onFailure(new Exception("download url is null ..."));
            return;
        }

        String localName = null;
        // With no file name given, the name is taken from the URL.
        if (TextUtils.isEmpty(fileName)) {
            localName = FileUtils.getFileName(url);
        } else {
            localName = fileName;
        }

        LogHelper.debug("DownLoadTask", "download file, file name: " + localName);

        // The directory is created if needed, and an existing file with the target name counts as
        // already downloaded. onSuccess then fires synchronously on the caller's thread.
        final File localFile;
        File fileDir = new File(dir);
        if (!fileDir.exists()) {
            fileDir.mkdirs();
        }
        localFile = new File(fileDir, localName);
        if (localFile.exists()) {
            if (listener != null) {
                listener.onSuccess(localFile.getAbsolutePath());
            }

            return;
        }

        // The download runs on the executor, so listener callbacks from this path arrive on a pool
        // thread, not the caller's.
        Runnable r = new Runnable() {
            @Override
            public void run() {
                HttpURLConnection connection = null;
                InputStream is = null;
                OutputStream os = null;
                try {
                    connection = getConnection(url);
                    connection.setReadTimeout(3000);
                    is = connection.getInputStream();

                    // A length of zero or less means the size is unknown. It is only logged and
                    // the copy still runs.
                    if (connection.getContentLength() <= 0) {
                        Log.e("ADallianceLog", "无法获知下载文件大小 ");
                    }

                    os = new FileOutputStream(localFile);
                    int b;
                    byte[] buf = new byte[4096];
                    // Copies in 4096-byte chunks; b is the number of bytes read by each call, and
                    // -1 marks the end of the stream.
                    while ((b = is.read(buf)) != -1) {
                        os.write(buf, 0, b);
                    }

                    os.flush();

                    if (listener != null) {
                        listener.onSuccess(localFile.getAbsolutePath());
                    }
                } catch (Exception e) {
                    LogHelper.debug("DownLoadTask", "download local with time, exception, e: " + e.getMessage());

                    // The partial file is removed, because the existence check above would
                    // otherwise report it as a finished download on the next call.
                    localFile.delete();

                    if (listener != null) {
                        listener.onFailure(e);
                    }
                    e.printStackTrace();
                } finally {
                    try {
                        if (os != null) {
                            os.close();
                        }
                        if (is != null) {
                            is.close();
                        }
                        if (connection != null) {
                            connection.disconnect();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        if (connection != null) {
                            connection.disconnect();
                        }
                    }
                }
            }
        };

        executor.submit(r);
    }

    /**
     * onSuccess receives the absolute path of the saved file.
     */
    public interface DownloadListener {
        void onSuccess(String path);
        void onFailure(Exception e);
    }
}
