/*
 * Wraps OkGo POST calls in static helpers. Parameters come either as an arbitrary map flattened to
 * strings or as ready HttpParams. One overload sends headers only with no body parameters, and
 * another sends a single multipart file. Every request carries a tag (the URL, a caller object or
 * the context) that OkGo can use to cancel it later, and the StringCallback receives the result.
 */
package com.galneza.water.utils;

import android.content.Context;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.HttpHeaders;
import com.lzy.okgo.model.HttpParams;

import java.io.File;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * 网络请求(OkGo)：POST 表单参数，结果在主线程回调。
 * token 由调用方放在参数 token 里，这里不另外添加。
 */
public class HttpUtils {

    /**
     * POST 表单请求，参数值转成字符串(null 按空字符串发送)
     */
    public static void postJson(String url, Map<?, ?> params, StringCallback callback) {
        // Tagging by URL gives every pending request to the same address one shared tag, so
        // cancelling that tag cancels all of them.
        OkGo.post(url)
                .tag(url)
                .params(toStringMap(params))
                .execute(callback);
    }

    /**
     * 同 postJson
     */
    public static void request(String url, Map<?, ?> params, StringCallback callback) {
        postJson(url, params, callback);
    }

    public static void post(String url, Object tag, HttpParams params, StringCallback callback) {
        OkGo.post(url)
                .tag(tag)
                .params(params)
                .execute(callback);
    }

    /**
     * This overload sends headers only; no form parameters are attached, so anything the endpoint
     * needs must travel in the headers or the URL.
     */
    public static void post(String url, Object tag, HttpHeaders headers, StringCallback callback) {
        OkGo.post(url)
                .tag(tag)
                .headers(headers)
                .execute(callback);
    }

    public static void requestWithTag(String url, Object tag, HttpParams params, StringCallback callback) {
        post(url, tag, params, callback);
    }

    /**
     * 上传文件(multipart)，文件放在表单字段 fileKey
     */
    public static void uploadFile(String url, Context context, String fileKey, File file, StringCallback callback) {
        // Tagging with the context lets all uploads started from one screen be cancelled together.
        OkGo.post(url)
                .tag(context)
                .params(fileKey, file)
                .execute(callback);
    }

    private static Map<String, String> toStringMap(Map<?, ?> params) {
        // LinkedHashMap keeps the caller's iteration order for the posted fields.
        Map<String, String> result = new LinkedHashMap<>();
        if (params != null) {
            for (Map.Entry<?, ?> entry : params.entrySet()) {
                // Entries with a null key are dropped; a null value stays null here instead of
                // becoming the text "null", and other values go through String.valueOf, so the
                // number 5 becomes "5".
                if (entry.getKey() != null) {
                    Object value = entry.getValue();
                    result.put(String.valueOf(entry.getKey()), value == null ? null : String.valueOf(value));
                }
            }
        }
        return result;
    }
}
