// Stand-in for the CJ ad SDK's server calls (cj.mobile.core.AdReporter): posts requests with OkHttp, logs load reports.
package cj.mobile.core;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import org.json.JSONObject;

import java.io.IOException;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * post sends the map as a JSON body and answers on the main thread: the body of a successful
 * response, or the IOException (an HTTP error status counts as one). The load, error and result
 * reports are written to the log only; the stand-in has no statistics server.
 */
public class AdReporter {
    private static OkHttpClient client;

    private static synchronized OkHttpClient client() {
        if (client == null) {
            client = new OkHttpClient();
        }
        return client;
    }

    public static void post(Context context, String url, Map<String, Object> params, final AdHttpCallback callback) {
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"),
                new JSONObject(params).toString());
        final Handler main = new Handler(Looper.getMainLooper());
        client().newCall(new Request.Builder().url(url).post(body).build()).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, final IOException e) {
                main.post(new Runnable() {
                    @Override
                    public void run() {
                        callback.onFailure(e);
                    }
                });
            }

            @Override
            public void onResponse(Call call, Response response) {
                try {
                    if (!response.isSuccessful()) {
                        throw new IOException("HTTP " + response.code());
                    }
                    final String text = response.body().string();
                    main.post(new Runnable() {
                        @Override
                        public void run() {
                            callback.onSuccess(text);
                        }
                    });
                } catch (IOException e) {
                    onFailure(call, e);
                } finally {
                    response.close();
                }
            }
        });
    }

    public static void reportLoad(String plat, String slotId, String requestId) {
        AdLog.debug("report-load", plat + "-" + slotId + "-" + requestId);
    }

    public static void reportError(String plat, String slotId, String requestId, String msg) {
        AdLog.debug("report-error", plat + "-" + slotId + "-" + requestId + "-" + msg);
    }

    public static void reportResult(Context context, String advertId, String requestId) {
        AdLog.debug("report-result", advertId + "-" + requestId);
    }
}
