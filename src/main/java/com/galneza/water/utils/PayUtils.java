/*
 * Runs an Alipay payment off the main thread and delivers the parsed result back on it. pay starts
 * a worker thread that calls PayTask.payV2, wraps the returned map in PayResult and posts the
 * callback through a Handler bound to the main looper. The one shared instance comes from
 * getInstance.
 */
package com.galneza.water.utils;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.alipay.sdk.app.PayTask;

import java.util.Map;

/**
 * 支付宝支付：在子线程调起支付，结果回到主线程
 */
public class PayUtils {

    public static PayUtils instance;
    public final Handler mainHandler = new Handler(Looper.getMainLooper());

    public static synchronized PayUtils getInstance() {
        if (instance == null) {
            instance = new PayUtils();
        }
        return instance;
    }

    /**
     * @param orderInfo   服务端生成的支付宝订单串
     * @param showLoading 是否显示支付宝的加载框
     */
    public void pay(final Activity activity, final String orderInfo, final boolean showLoading, final PayCallback callback) {
        // payV2 blocks until the user leaves the payment flow, so it must not run on the calling
        // thread, which is usually the main one.
        new Thread(new Runnable() {
            @Override
            public void run() {
                PayTask payTask = new PayTask(activity);
                Map<String, String> result = payTask.payV2(orderInfo, showLoading);
                LogUtils.log("支付宝支付", String.valueOf(result));
                final PayResult payResult = new PayResult(result);
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        // A null callback is allowed; the result is then only logged.
                        if (callback != null) {
                            callback.onResult(payResult);
                        }
                    }
                });
            }
        }).start();
    }

    public interface PayCallback {
        void onResult(PayResult result);
    }

    /**
     * 支付结果，resultStatus 为 "9000" 表示支付成功
     */
    public static class PayResult {
        public String resultStatus;
        public String result;
        public String memo;

        public PayResult(Map<String, String> rawResult) {
            // With a null map all three fields stay null, so callers must expect a null
            // resultStatus.
            if (rawResult == null) {
                return;
            }
            resultStatus = rawResult.get("resultStatus");
            result = rawResult.get("result");
            memo = rawResult.get("memo");
        }

        public String getResultStatus() {
            return resultStatus;
        }

        @Override
        public String toString() {
            return "resultStatus={" + resultStatus + "};memo={" + memo + "};result={" + result + "}";
        }
    }
}
