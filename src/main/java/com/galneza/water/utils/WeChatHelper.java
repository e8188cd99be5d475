/*
 * Wraps the WeChat open SDK behind one shared instance for sharing web pages, logging in, paying
 * and a two-step OAuth profile fetch. init must run first, because api stays null until
 * registerApp creates it and every send goes through it. Sharing builds a WXMediaMessage, turns
 * any bitmap into a square JPEG thumbnail and sends it. The login flow is fetchAccessToken, which
 * stores the tokens in MmkvUtil and chains to fetchUserInfo, which stores the profile and posts it
 * on the "wxUserInfo" LiveEventBus channel.
 */
package com.galneza.water.utils;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.os.AsyncTask;

import com.bumptech.glide.Glide;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.model.HttpParams;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.io.ByteArrayOutputStream;
import java.util.concurrent.ExecutionException;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * desc 微信
 */

public class WeChatHelper {
    /**
     * Replaced on every registerApp call. The share, login and pay calls use whichever instance is
     * current.
     */
    public IWXAPI api;
    /**
     * Cached once at registration and not queried again, so installing or removing WeChat later is
     * only noticed after the next init.
     */
    public boolean wxInstalled = false;
    public Context context;
    /**
     * A single shared instance, created lazily by init. The fields are public, so other code can
     * read or replace them directly.
     */
    public static WeChatHelper instance;
    /**
     * These four keys are the MmkvUtil entries written during login and cleared by logout.
     */
    public final String wxTokenKey = "wx_token";
    public final String wxOpenIdKey = "wx_openid";
    public final String refreshTokenKey = "refresh_token";
    public final String unionIdKey = "unionid";

    /**
     * 初始化
     *
     * @param context 上下文
     * @return 初始化并配置完成的实例
     */
    public static WeChatHelper init(Context context) {
        // Repeated calls reuse the same object but swap in the new context and register again.
        if (instance == null) {
            instance = new WeChatHelper();
        }
        // The previous API handle is unregistered before a new one is created, so only one stays
        // registered.
        if (instance.api != null) {
            instance.api.unregisterApp();
        }
        instance.context = context;
        instance.registerApp();
        return instance;
    }

    /**
     * 注册APP
     */
    public final void registerApp() {
        // 配置 ApplicationId
        // 通过WXAPIFactory工厂，获取IWXAPI的实例
        api = WXAPIFactory.createWXAPI(context, "YOUR_WECHAT_APP_ID", true);
        // 将应用的appId注册到微信
        api.registerApp("YOUR_WECHAT_APP_ID");
        this.wxInstalled = api.isWXAppInstalled();
        if (!wxInstalled) {
            // A missing WeChat app is reported with a toast here. Later calls just return false or
            // do nothing, without another message.
            ToastUtils.showToast("未安装微信，功能无法使用");
        }
    }

    private Context getContext() {
        return context;
    }

    private boolean isWxInstalled() {
        return wxInstalled;
    }

    public final boolean sendMessage(WXMediaMessage.IMediaObject mediaObject, String title, Bitmap bitmap,
                                String description, int scene) {
        // Returns false without building anything when WeChat was not found at registration.
        if (!isWxInstalled()) {
            return false;
        }

        WXMediaMessage msg = new WXMediaMessage(mediaObject);
        // Null title or description leave the message's default values unchanged.
        if (title != null) {
            msg.title = title;
        }
        if (description != null) {
            msg.description = description;
        }
        if (bitmap != null) {
            // The true flag recycles the caller's bitmap, so it must not be used again after this
            // call.
            byte[] thumbData = bmpToThumbData(bitmap, true);
            msg.thumbData = thumbData;
        }

        SendMessageToWX.Req req = new SendMessageToWX.Req();
        // Using the current time in milliseconds as the transaction id gives each request a
        // distinct id, unless two are sent in the same millisecond.
        req.transaction = String.valueOf(System.currentTimeMillis());
        req.message = msg;
        req.scene = scene;

        // Returns the SDK's result for handing off the request. The outcome of the share itself
        // arrives later, outside this method.
        return api.sendReq(req);
    }

    public final byte[] bmpToThumbData(Bitmap source, boolean need2recycle) {
        // The thumbnail side is the shorter image side. Because the source and target rects are
        // the same size, this is a top-left crop, not a scale: a 200x120 bitmap becomes its
        // top-left 120x120 square.
        int THUMB_SIZE = source.getHeight() > source.getWidth() ? source.getWidth() : source.getHeight();
        // RGB_565 has no alpha channel, so transparent areas do not survive in the thumbnail.
        Bitmap miniThumb = Bitmap.createBitmap(THUMB_SIZE, THUMB_SIZE, Bitmap.Config.RGB_565);
        Canvas canvas = new Canvas(miniThumb);
        canvas.drawBitmap(source, new Rect(0, 0, THUMB_SIZE, THUMB_SIZE), new Rect(0, 0, THUMB_SIZE, THUMB_SIZE), null);
        if (need2recycle) {
            // The source is recycled only after it has been drawn into the thumbnail. Recycling it
            // earlier would make drawBitmap fail.
            source.recycle();
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // Compressed as JPEG at quality 100. The byte size therefore depends only on the
        // thumbnail's pixels.
        miniThumb.compress(Bitmap.CompressFormat.JPEG, 100, out);
        miniThumb.recycle();
        byte[] result = out.toByteArray();
        // Closing a ByteArrayOutputStream has no effect, so any exception it throws is ignored.
        try {
            out.close();
        } catch (Exception ignored) {
        }

        return result;

    }

    /**
     * 分享网页，缩略图从网络加载
     *
     * @param webpageUrl  网页地址
     * @param imgUrl      图片路径
     * @param title       显示的标题
     * @param description 显示的描述
     * @param scene       分享至, 可为 SendMessageToWX.Req.{ WXSceneTimeline, WXSceneSession, WXSceneFavorite}
     */
    @SuppressLint("StaticFieldLeak")
    public void shareWebpageFromUrl(final String webpageUrl, final String imgUrl, final String title, final String description,
                                    final int scene) {
        // The image loads on a background thread and the share is sent from onPostExecute on the
        // main thread. The task keeps a reference to this helper until it finishes.
        new AsyncTask<Void, Void, Bitmap>() {
            @Override
            public Bitmap doInBackground(Void... voids) {
                try {
                    // get() blocks the background thread until Glide delivers a 100x100 bitmap. On
                    // an interrupt or load failure the task returns null, and the share goes ahead
                    // without a thumbnail.
                    final Bitmap image = Glide.with(getContext())
                            .asBitmap()
                            .load(imgUrl)
                            .submit(100, 100)
                            .get();
                    return image;
                } catch (final ExecutionException e) {
                    e.printStackTrace();
                } catch (final InterruptedException e) {
                    e.printStackTrace();
                }
                return null;
            }

            @Override
            public void onPostExecute(Bitmap image) {
                // The install check happens only after the download, so an image can be fetched
                // even when nothing will be sent.
                if (!isWxInstalled()) {
                    return;
                }

                // 初始化一个WXWebpageObject对象
                WXWebpageObject textObj = new WXWebpageObject();
                textObj.webpageUrl = webpageUrl;

                // 将下载得到的图片缩放为缩略图，加载失败时不带缩略图
                Bitmap thumb = null;
                if (image != null) {
                    // The image is scaled to 150x150 and the downloaded bitmap is recycled.
                    // sendMessage then crops the thumb to its 150 px shorter side and recycles it
                    // as well.
                    thumb = Bitmap.createScaledBitmap(image, 150,
                            150, true);
                    image.recycle(); // 释放图片自身的内存占用
                }

                // Goes through the static shareMessage, which calls sendMessage on this same
                // instance. The boolean result is dropped.
                WeChatHelper.shareMessage(WeChatHelper.this, textObj, title, thumb, description, scene);
            }
        }.execute();
    }

    /**
     * 分享网页
     *
     * @param webpageUrl  网页地址
     * @param title       显示的标题
     * @param bitmap      图片文件
     * @param description 显示的描述
     * @param scene       分享至, 可为 SendMessageToWX.Req.{ WXSceneTimeline, WXSceneSession, WXSceneFavorite}
     */
    public boolean shareWebpage(String webpageUrl, String title, Bitmap bitmap, String description,
                                int scene) {
        // Unlike sendMessage, this path needs a non-null bitmap that has not been recycled, since
        // it is scaled right away.
        if (!isWxInstalled()) {
            return false;
        }
        WXWebpageObject webpage = new WXWebpageObject();
        webpage.webpageUrl = webpageUrl;
        // 将图片缩放为缩略图
        Bitmap thumb = Bitmap.createScaledBitmap(bitmap, 150,
                150, true);
        // The caller's bitmap is recycled here, and the scaled copy is recycled inside
        // sendMessage. The caller keeps no usable bitmap afterward.
        bitmap.recycle(); // 释放图片自身的内存占用

        return sendMessage(webpage, title, thumb, description, scene);
    }

    /**
     * 发送多媒体消息
     *
     * @param mediaObject 消息内容
     * @param title       显示的标题
     * @param bitmap      图片文件
     * @param description 显示的描述
     * @param scene       分享至, 可为 SendMessageToWX.Req.{ WXSceneTimeline, WXSceneSession, WXSceneFavorite}
     */
    public static boolean shareMessage(WeChatHelper weChat, WXMediaMessage.IMediaObject mediaObject, String title, Bitmap bitmap,
                                       String description, int scene) {
        // A static entry point that just forwards to the instance method, so the weChat argument
        // must not be null.
        return weChat.sendMessage(mediaObject, title, bitmap, description,scene);
    }


    /**
     * 微信登录
     */
    public void sendLoginRequest() {
        // Returns quietly, with no result, when WeChat was not found.
        if (!isWxInstalled()) {
            return;
        }
        SendAuth.Req req = new SendAuth.Req();
        // The snsapi_userinfo scope asks for access to the user's profile, which fetchUserInfo
        // later reads with the token it gets.
        req.scope = "snsapi_userinfo";
        // The state value is sent back unchanged with the authorization response.
        req.state = "wechat_sdk_demo_test";
        // The authorization code comes back through the SDK's response handling, not to this
        // method. It then has to be passed to fetchAccessToken.
        api.sendReq(req);
    }

    /**
     * There is no install check here, unlike sharing and login, so the request is handed to the
     * SDK even if WeChat is missing.
     */
    public void pay(String partnerId, String prepayId, String nonceStr, String timeStamp, String sign) {
        PayReq req = new PayReq();
        //微信APP_ID
        req.appId = "YOUR_WECHAT_APP_ID";
        req.partnerId = partnerId;
        req.prepayId = prepayId;
        // The package value is fixed, while the other fields come straight from the caller's order
        // data.
        req.packageValue = "Sign=WXPay";
        req.nonceStr = nonceStr;
        req.timeStamp = timeStamp;
        req.sign = sign;
        api.sendReq(req);
    }

    public void logout(String code) {
        // Removes only the four login keys. The "wx_userInfo" entry written by fetchUserInfo is
        // left in storage.
        MmkvUtil.remove(wxTokenKey);
        MmkvUtil.remove(wxOpenIdKey);
        MmkvUtil.remove(refreshTokenKey);
        MmkvUtil.remove(unionIdKey);

    }


    /**
     * 获取用户个人信息
     */
    public void fetchUserInfo(String accessToken, String openId) {
        // Called with the token and openid that fetchAccessToken has just stored.
        HttpParams params = new HttpParams();
        params.put("access_token", accessToken);
        params.put("openid", openId);
        // The base URL can be changed with the system property water.weixinUrl. Without it, the
        // public WeChat API host is used.
        HttpUtils.post(System.getProperty("water.weixinUrl", "https://api.weixin.qq.com") + "/sns/userinfo", "wx", params, new com.lzy.okgo.callback.StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                LogUtils.log("获取用户个人信息 onSuccess：", response.body() + "");
                try {
                    JSONObject object = new JSONObject(response.body());
                    // The raw body is stored before any field is checked, so an error response is
                    // saved here as well.
                    MmkvUtil.putString("wx_userInfo", response.body());
                    // optString returns an empty string when "unionid" is missing, so the stored
                    // union id is left unchanged in that case.
                    String unionId = object.optString("unionid");
                    if (!unionId.isEmpty()) {
                        MmkvUtil.putString(unionIdKey, unionId);
                    }
                    // 触发登录事件
                    LiveEventBus.get().with("wxUserInfo").post(response.body());

                } catch (JSONException e) {
                    // A body that is not valid JSON stores nothing and posts no event, so
                    // listeners on "wxUserInfo" never hear of the failure.
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                // Errors are only logged. Nothing is stored and no event is posted.
                LogUtils.log("获取用户个人信息 onError：", response.body() + "");
            }
        });
    }

    /**
     * 通过code换取access_token
     *
     * @param code 授权时，微信回调给开发者服务器的code
     */
    public void fetchAccessToken(String code) {
        // The first step of the login chain, run with the code from the authorization response.
        HttpParams params = new HttpParams();
        params.put("appid", "YOUR_WECHAT_APP_ID");
        params.put("secret", "YOUR_WECHAT_APP_SECRET");
        params.put("code", code);
        params.put("grant_type", "authorization_code");
        HttpUtils.post(System.getProperty("water.weixinUrl", "https://api.weixin.qq.com") + "/sns/oauth2/access_token", "wx", params, new com.lzy.okgo.callback.StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                LogUtils.log("通过code获取微信token onSuccess：", "");
                try {
                    JSONObject json = new JSONObject(response.body());
                    // getString throws if any of the three keys is missing. In that case nothing
                    // is stored and fetchUserInfo is never called.
                    String accessToken = json.getString("access_token");
                    String openid = json.getString("openid");
                    String refreshToken = json.getString("refresh_token");
                    // The tokens are saved before the profile request, so they stay in storage
                    // even if fetchUserInfo fails.
                    MmkvUtil.putString(wxTokenKey, accessToken);
                    MmkvUtil.putString(wxOpenIdKey, openid);
                    MmkvUtil.putString(refreshTokenKey, refreshToken);
                    // 获取用户个人信息
                    fetchUserInfo(accessToken, openid);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                // On a failed request the chain stops here, and the profile is never fetched.
                LogUtils.log("通过code获取微信token onError：", response.body() + "");
            }
        });
    }
}
