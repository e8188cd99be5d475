// Stand-in for the Alipay SDK's PayTask (com.alipay.sdk:alipaysdk): a billing stand-in that answers unpaid unless a test set the next answer.
package com.alipay.sdk.app;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

public class PayTask {

    /** 用户取消(未支付) */
    private static final String STATUS_UNPAID = "6001";

    private static String nextResultStatus;

    private final Activity activity;

    public PayTask(Activity activity) {
        this.activity = activity;
    }

    /**
     * 测试用：设置下一次 payV2 返回的 resultStatus(只作用一次)
     */
    public static synchronized void setNextResultStatus(String resultStatus) {
        nextResultStatus = resultStatus;
    }

    private static synchronized String takeResultStatus() {
        String status = nextResultStatus != null ? nextResultStatus : STATUS_UNPAID;
        nextResultStatus = null;
        return status;
    }

    /**
     * 发起支付，返回 resultStatus / result / memo。没有真实的支付服务：未设置时回答未支付(6001)。
     */
    public Map<String, String> payV2(String orderInfo, boolean showLoading) {
        // Answers at once without showing Alipay's payment page, whereas the real payV2 blocks
        // until the user finishes paying.
        String status = takeResultStatus();
        Map<String, String> result = new HashMap<>();
        result.put("resultStatus", status);
        if ("9000".equals(status)) {
            result.put("result", "{\"alipay_trade_app_pay_response\":{\"code\":\"10000\",\"msg\":\"Success\"}}");
            result.put("memo", "");
        } else {
            result.put("result", "");
            result.put("memo", "用户取消");
        }
        return result;
    }
}
