/*
 * Loads a splash ad from the com.qq.e SDK as soon as it is constructed and serves as its own
 * SplashADListener. The constructor calls loadAd, which records startTime and creates the
 * SplashAD. onADLoaded then registers the show handler and the download-confirm listener. showAd
 * stores the container and callback and displays the ad. onADTick keeps remainingSeconds current,
 * and onADDismissed uses it to pick between time-over, close and skip. Load failures are reported
 * through a main-looper handler no sooner than timeoutMillis after loading started.
 */
package com.evsarel.gdt;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.view.ViewGroup;

import com.evsarel.sdk.duotsdk.DUOTSDK;
import com.evsarel.sdk.duotsdk.ExParams;
import com.google.gson.Gson;
import com.qq.e.ads.splash.SplashAD;
import com.qq.e.ads.splash.SplashADListener;
import com.qq.e.comm.compliance.DownloadConfirmCallBack;
import com.qq.e.comm.util.AdError;

import java.util.HashMap;
import java.util.Map;

import ads.normal.loader.AdViewHelper.Compliance.DownloadConfirmHelper;
import ads.normal.loader.AdViewHelper.AdLog;
import ads.normal.loader.AdapterBase;
import ads.normal.loader.AdCallbacks;

public class GDTSplashAdHelper extends AdapterBase implements SplashADListener
{
    /**
     * Splash 广告
     */
    public SplashAD splashAd;
    public ViewGroup container;
    /**
     * Whole seconds left on the splash countdown. It stays 0 until the first tick, so a dismissal
     * before any tick is treated as time-over.
     */
    public int remainingSeconds;
    public boolean downloadConfirm = true;


    /**
     * Minimum time from load start before a load error reaches the listener.
     */
    public int timeoutMillis = 2000;
    public long startTime = 0;
    public DUOTSDK.SplashAdCallback callback;
    /**
     * Bound to the main looper, so reportError runs on the UI thread.
     */
    public Handler handler = new Handler(Looper.getMainLooper());

    public GDTSplashAdHelper(Activity activity, String posId, ExParams exParams, AdCallbacks.AdListener listener, AdCallbacks.AdCallback closeCallback)
    {
        super(activity, posId, exParams, listener, closeCallback);
        // Loading starts inside the constructor. setDownloadConfirm called afterwards still
        // applies, because the flag is read only in onADLoaded.
        loadAd(activity, posId);
    }


    @Override
    public void onADClicked()
    {
        listener.onClick();
    }

    @Override
    public void onADDismissed()
    {
        // Countdown finished (0 or less) means time-over. Otherwise a close callback, when
        // present, takes priority over reporting a skip.
        if (remainingSeconds <= 0)
        {
            callback.onAdTimeOver();
        }
        else if (closeCallback != null)
        {
            closeCallback.onAdClosed();
        }
        else
        {
            callback.onAdSkip();
        }
    }

    @Override
    public void onADPresent()
    {
        listener.onShowSuccess();
    }

    @Override
    public void onADTick(long millisUntilFinished)
    {

        // Example: 2600 ms gives 2.6 and rounds to 3, while 400 ms gives 0.4 and rounds to 0,
        // which counts as time-over on dismissal.
        remainingSeconds = Math.round(millisUntilFinished / 1000f);

    }

    @Override
    public void onADExposure()
    {
        AdLog.log("AD_DEMOSplashADExposure");
    }

    @Override
    public void onADLoaded(long expireTime)
    {
        // Showing becomes possible only after a load succeeds; the handler forwards the target and
        // callback to showAd.
        listener.setShowHandler((target, callback) -> showAd(target, callback));

        splashAd.setDownloadConfirmListener(downloadConfirm ? DownloadConfirmHelper.wrap(new DownloadConfirmCallBack()
        {
            @Override
            public void onConfirm()
            {
                if (closeCallback != null)
                {
                    closeCallback.startDown();
                }
            }

            @Override
            public void onCancel()
            {

            }
        }) : (context, style, data, callback) ->
        {
            callback.onConfirm();
        });
    }


    @Override
    public void onNoAD(final AdError adError)
    {
        String.format("LoadSplashADFail, eCode=%d, errorMsg=%s", adError.getErrorCode(), adError.getErrorMsg());

        handler.post(() ->
        {

        });

        // report the error no earlier than timeoutMillis after loading started
        long elapsed = System.currentTimeMillis() - startTime;
        // Example: with timeoutMillis 2000, a failure at 500 ms waits 1500 ms, while a failure at
        // 2500 ms is reported with no delay.
        long delay = elapsed > timeoutMillis ? 0 : timeoutMillis - elapsed;
        handler.postDelayed(() -> reportError(adError), delay);


    }

    public void fetchAd()
    {
        splashAd.fetchAdOnly();
    }

    public final GDTSplashAdHelper loadAd(Activity activity, String posId)
    {
        startTime = System.currentTimeMillis();
        this.activity = activity;
        // Passes this helper as the listener, so every SDK event lands in the overrides above.
        splashAd = new SplashAD(activity, posId, this, 0);
        return this;
    }

    /**
     * 设置是否下载二次确认
     */
    public GDTSplashAdHelper setDownloadConfirm(boolean downloadConfirm)
    {
        this.downloadConfirm = downloadConfirm;
        return this;
    }

    private void showAd(ViewGroup target, Object o)
    {
        // A null callback is replaced with a no-op, so onADDismissed always has an object to call
        // after showing.
        if (o == null)
        {
            o = new DUOTSDK.SplashAdCallback()
            {
                @Override
                public void onAdSkip()
                {

                }

                @Override
                public void onAdTimeOver()
                {

                }
            };
        }
        this.container = target;
        callback = (DUOTSDK.SplashAdCallback) o;
        splashAd.showAd(target);

    }

    private void reportError(AdError adError)
    {
        Map<String, String> value = new HashMap<>();
        value.put("posId", posId);

        // The first argument is a JSON object holding only posId, for example {"posId":"..."}, and
        // the error code is sent as a string.
        listener.onError(new Gson().toJson(value), adError.getErrorCode() + "", adError.getErrorMsg());
    }
}
