/*
 * Wraps a UnifiedBannerView so the shared AdapterBase callbacks can drive it. loadBanner builds
 * the banner view or reuses the existing one, then starts loading, and the SDK reports back
 * through this class as its listener. On the first onADReceive, attachBanner is registered as the
 * renderer; when callbacks later run it, the view is placed into the given container. The
 * container is sized from the screen width, or from params.viewDpWidth, at a 6.4:1 width-to-height
 * ratio. The flags adReceived, noAdReported and exposed keep renderer registration, error
 * reporting and show-success to at most once per adapter.
 */
package app.ads3;

import android.app.Activity;
import android.graphics.Point;
import android.util.TypedValue;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.evsarel.sdk.duotsdk.DUOTSDK;
import com.evsarel.sdk.duotsdk.ExParams;
import com.google.gson.Gson;
import com.qq.e.ads.banner2.UnifiedBannerADListener;
import com.qq.e.ads.banner2.UnifiedBannerView;
import com.qq.e.comm.compliance.DownloadConfirmCallBack;
import com.qq.e.comm.util.AdError;

import java.util.HashMap;
import java.util.Map;

import ads.normal.loader.AdCallbacks;
import ads.normal.loader.AdViewHelper.DownloadConfirm.DownloadConfirmHelper;
import ads.normal.loader.AdapterBase;

public class BannerAdapter extends AdapterBase implements UnifiedBannerADListener{

    /**
     * Set after the first failure is reported and never cleared here, so later failures of this
     * adapter are not reported again.
     */
    public boolean noAdReported = false;
    public boolean adReceived = false;

    public UnifiedBannerView bannerView;
    public boolean downloadConfirm =true;
    public ViewGroup container;
    public boolean exposed = false;

    public BannerAdapter(Activity ctx, String posId, ExParams lp, AdCallbacks.AdListener adConfigLoadListener, AdCallbacks.AdCallback listener) {
        super(ctx, posId, lp, adConfigLoadListener,listener);
    }

    //广告被点击
    @Override
    public void onADClicked() {
        callbacks.onClick();
    }

    //广告曝光
    @Override
    public void onADExposure() {
        // Exposure can be reported more than once, so this guard keeps onShowSuccess to a single
        // call.
        if (exposed) return;
        callbacks.onShowSuccess();
        exposed = true;
    }

    //广告接收
    @Override
    public void onADReceive() {
        // The listener is installed on every receive, so a setDownloadConfirm change before a
        // refresh applies. When downloadConfirm is false, the lambda calls back.onConfirm at once
        // and no confirmation dialog is shown.
        bannerView.setDownloadConfirmListener(
                this.downloadConfirm ? DownloadConfirmHelper.wrap(new DownloadConfirmCallBack() {
            @Override
            public void onConfirm() {
                if (listener!=null) {
                    listener.startDown();
                }
            }

            @Override
            public void onCancel() { }
        }) : (activity1, type, message, back) -> back.onConfirm());

        //只需要回调一次
        if (adReceived) return;
        // attachBanner is not run here; callbacks call it later with the container, after the
        // banner is already received.
        callbacks.setRenderer(this::attachBanner);
        adReceived=true;
    }

    //广告离开应用
    @Override
    public void onADLeftApplication() {

    }

    //广告关闭
    @Override
    public void onADClosed() {
        //Banner广告被关闭
        if (listener!=null){
            listener.onAdClosed();
        }
    }

    //没有广告时的回调
    @Override
    public void onNoAD(AdError error) {
        //广告请求失败回调，只上报一次
        Map<String, String> extra = new HashMap<>();
        extra.put("posId", posId);
        if (noAdReported) return;
        callbacks.reportError(new  Gson().toJson(extra),error.getErrorCode() + "", error.getErrorMsg());
        noAdReported = true;
    }

    //开始加载
    public void loadBanner(){
       // Because createBannerView returns an existing view, repeated calls reload the same banner
       // instead of creating a new one.
       createBannerView(posId).loadAD();

    }

    //创建橫幅广告
    public final UnifiedBannerView createBannerView(String posId){
        // Once a view exists it is returned as is, so the posId argument only takes effect on the
        // first call.
        if (bannerView!=null){
            return bannerView;
        }

        if (bannerView!=null){
            container.removeView(bannerView);
            bannerView.destroy();
        }

        bannerView =  new UnifiedBannerView(activity, posId, this);

        return bannerView;
    }

    //设置是否开启弹窗
    public BannerAdapter setDownloadConfirm(boolean state){
        this.downloadConfirm = state;
        return this;
    }


    public final FrameLayout.LayoutParams buildLayoutParams() {
        Point outPoint = new Point();
        activity.getWindowManager().getDefaultDisplay().getSize(outPoint);
        int deviceWidth = outPoint.x;

        //配置中开发者将宽度放进来了，单位dp,转换一下像素
        if(params!=null){
            float viewDpWidth = params.viewDpWidth;
            if(viewDpWidth>0){
                // A positive viewDpWidth replaces the screen width after conversion from dp to
                // pixels; for example, 320dp at a density of 3.0 gives 960px.
                deviceWidth=(int)TypedValue.applyDimension(
                        TypedValue.COMPLEX_UNIT_DIP, viewDpWidth,
                        DUOTSDK.getApplication().getResources().getDisplayMetrics());
            }
        }
        //宽高比按640*100处理
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(deviceWidth,  Math.round(deviceWidth / 6.4f));
        return params;
    }

    private void attachBanner(ViewGroup view, Object extra){
        this.container =view;
        // Any earlier content is cleared so the container holds only this banner.
        this.container.removeAllViews();
        //默认屏宽，上面也处理 过了
        FrameLayout.LayoutParams params =  buildLayoutParams();
        this.container.addView(bannerView,params);
    }

}
