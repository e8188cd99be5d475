// Stand-in for the CJ ad SDK's Hailiang (qm) load callback relay (cj.mobile.loader.QmLoadListener).
package cj.mobile.loader;

import cj.mobile.core.AdLoadListener;
import cj.mobile.listener.CJSplashListener;

import com.hailiang.advlib.core.AdRequestParam;

/** Relays the network's no-fill answer to the holder, which reports the slot failed once. */
public class QmLoadListener implements AdRequestParam.ADLoadListener {
    private final QmSplashHolder holder;
    private final String slotId;
    private final String requestId;
    private final AdLoadListener adListener;

    public QmLoadListener(QmSplashHolder holder, String slotId, String requestId, AdLoadListener adListener,
                          CJSplashListener splashListener) {
        this.holder = holder;
        this.slotId = slotId;
        this.requestId = requestId;
        this.adListener = adListener;
    }

    @Override
    public void onADLoadedFail(String msg) {
        holder.fail(slotId, requestId, adListener, msg);
    }
}
