/*
 * Receives WeChat open SDK callbacks for payment: handleIntent on the launch or new intent routes
 * them to onReq or onResp. For a payment response it posts the outcome on the wxPay LiveEventBus
 * channel, then shows a toast and finishes. On success it posts Constants.currentOrderId, on
 * failure or an unknown code it posts "err", and on cancel it posts "cancle". Listeners must tell
 * an order id apart from those two literal strings.
 */
package com.galneza.water.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import com.jeremyliao.liveeventbus.LiveEventBus;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.ShowMessageFromWX;
import com.tencent.mm.opensdk.modelmsg.WXAppExtendObject;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.galneza.water.utils.Constants;
import com.galneza.water.utils.LogUtils;
import com.galneza.water.utils.ToastUtils;

import java.lang.ref.WeakReference;

public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler {
    public WeakHandler handler;

    public IWXAPI api;

    /**
     * Holds the activity weakly, so pending messages do not keep it alive. No message value does
     * any work.
     */
    public static class WeakHandler extends Handler {
        public final WeakReference<WXPayEntryActivity> activityRef;

        public WeakHandler(WXPayEntryActivity activity) {
            activityRef = new WeakReference<>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            switch(msg.what){
                case 0:
                    break;
                default:

            }
        }
    }




    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        api = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID", false);
        handler = new WeakHandler(this);
        try {
            Intent intent = getIntent();
            api.handleIntent(intent, this);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Replacing the stored intent first keeps getIntent consistent with the intent being
        // handled.
        setIntent(intent);
        api.handleIntent(intent, this);
    }

    @Override
    public void onReq(BaseReq req) {
        LogUtils.log("WXPayEntryActivity：onReq  ", "-openId-" + req.openId);
        switch (req.getType()) {
            case ConstantsAPI.COMMAND_GETMESSAGE_FROM_WX:
                handleGetMessage();
                break;
            case ConstantsAPI.COMMAND_SHOWMESSAGE_FROM_WX:
                showMessage((ShowMessageFromWX.Req) req);
                break;
            default:
                break;
        }
        // Any request, handled or not, ends the activity.
        finish();
    }

    public final void handleGetMessage() { }

    public final void showMessage(ShowMessageFromWX.Req showReq) {
        WXMediaMessage wxMsg = showReq.message;
        // Any media object other than WXAppExtendObject makes this cast throw ClassCastException.
        WXAppExtendObject obj = (WXAppExtendObject) wxMsg.mediaObject;

        StringBuffer msg = new StringBuffer();
        msg.append("description: ");
        msg.append(wxMsg.description);
        msg.append("\n");
        msg.append("extInfo: ");
        msg.append(obj.extInfo);
        msg.append("\n");
        msg.append("filePath: ");
        msg.append(obj.filePath);
    }

    @Override
    public void onResp(BaseResp resp) {
        LogUtils.log("WXPayEntryActivity：onResp  ", "-openId-" + resp.openId + "-transaction-" + resp.transaction + "-type-" + resp.getType());
        // Responses that are not payments post nothing and leave the toast text empty.
        String result = "";
        if(resp.getType() == ConstantsAPI.COMMAND_PAY_BY_WX) {//判断是否是微信支付回调。0成功,-1错误,-2用户取消,这个参数判断的是支付的回调。
            switch (resp.errCode) {
                case 0:
                    // Posts whatever Constants.currentOrderId holds when the response arrives; the
                    // response itself supplies no order id.
                    LiveEventBus.get().with("wxPay").post(Constants.currentOrderId);
                    result = "支付完成";
                    break;
                case -1:
                    result = "支付发生错误"+resp.errStr;
                    LiveEventBus.get().with("wxPay").post("err");
                    break;
                case -2:
                    LiveEventBus.get().with("wxPay").post("cancle");
                    result = "支付取消";
                    break;
                default:
                    result = "支付异常"+resp.errStr;
                    LiveEventBus.get().with("wxPay").post("err");
                    break;
            }
        }
        ToastUtils.showToast(result);
        // Finishing after every response keeps this activity from staying on screen.
        finish();
    }
}
