// Stand-in for OkGo (com.lzy.okgo.request.PostRequest): a form (or multipart) POST over OkHttp 3, answered to a StringCallback on the main thread.
package com.lzy.okgo.request;

import android.os.Handler;
import android.os.Looper;

import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.HttpHeaders;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;

import java.io.File;
import java.io.IOException;
import java.net.URLConnection;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;

public class PostRequest {
    /**
     * This stub uses its own client with 30-second timeouts, where OkGo sends through the client
     * configured on OkGo.getInstance().
     */
    private static final OkHttpClient CLIENT = new OkHttpClient.Builder()
            .connectTimeout(30, TimeUnit.SECONDS)
            .readTimeout(30, TimeUnit.SECONDS)
            .writeTimeout(30, TimeUnit.SECONDS)
            .build();

    private final String url;
    private Object tag;
    private final LinkedHashMap<String, String> params = new LinkedHashMap<>();
    private final LinkedHashMap<String, File> files = new LinkedHashMap<>();
    private final LinkedHashMap<String, String> headers = new LinkedHashMap<>();

    public PostRequest(String url) {
        this.url = url;
    }

    /**
     * The tag is only attached to the OkHttp request; this stub has no cancel-by-tag call like
     * OkGo's cancelTag.
     */
    public PostRequest tag(Object tag) {
        this.tag = tag;
        return this;
    }

    /** A form field; a null value is sent as an empty string. */
    public PostRequest params(String key, String value) {
        params.put(key, value == null ? "" : value);
        return this;
    }

    public PostRequest params(Map<String, String> map) {
        for (Map.Entry<String, String> e : map.entrySet()) {
            params(e.getKey(), e.getValue());
        }
        return this;
    }

    public PostRequest params(HttpParams httpParams) {
        return params(httpParams.toMap());
    }

    /** A file field; the body becomes multipart. */
    public PostRequest params(String key, File file) {
        files.put(key, file);
        return this;
    }

    public PostRequest headers(HttpHeaders httpHeaders) {
        headers.putAll(httpHeaders.toMap());
        return this;
    }

    /** Sends the request; the answer reaches callback on the main thread. */
    public void execute(StringCallback callback) {
        // Only onSuccess or onError is ever called; OkGo's callbacks also get onStart before
        // sending and onFinish after the answer.
        Request.Builder builder = new Request.Builder().url(url).post(buildBody()).tag(tag);
        for (Map.Entry<String, String> e : headers.entrySet()) {
            builder.header(e.getKey(), e.getValue() == null ? "" : e.getValue());
        }
        CLIENT.newCall(builder.build()).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                deliver(callback, Response.<String>error(null, -1, e));
            }

            @Override
            public void onResponse(Call call, okhttp3.Response answer) {
                Response<String> response;
                try {
                    String body = answer.body() == null ? "" : answer.body().string();
                    response = answer.isSuccessful()
                            ? Response.success(body, answer.code())
                            : Response.error(body, answer.code(),
                                    new IOException("HTTP " + answer.code() + " " + answer.message()));
                } catch (IOException e) {
                    response = Response.error(null, answer.code(), e);
                } finally {
                    answer.close();
                }
                deliver(callback, response);
            }
        });
    }

    private RequestBody buildBody() {
        if (files.isEmpty()) {
            FormBody.Builder form = new FormBody.Builder();
            for (Map.Entry<String, String> e : params.entrySet()) {
                form.add(e.getKey(), e.getValue());
            }
            return form.build();
        }
        MultipartBody.Builder multipart = new MultipartBody.Builder().setType(MultipartBody.FORM);
        for (Map.Entry<String, String> e : params.entrySet()) {
            multipart.addFormDataPart(e.getKey(), e.getValue());
        }
        for (Map.Entry<String, File> e : files.entrySet()) {
            File file = e.getValue();
            String type = URLConnection.guessContentTypeFromName(file.getName());
            multipart.addFormDataPart(e.getKey(), file.getName(),
                    RequestBody.create(MediaType.parse(type == null ? "application/octet-stream" : type), file));
        }
        return multipart.build();
    }

    private static void deliver(StringCallback callback, Response<String> response) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (response.isSuccessful()) {
                callback.onSuccess(response);
            } else {
                callback.onError(response);
            }
        });
    }
}
