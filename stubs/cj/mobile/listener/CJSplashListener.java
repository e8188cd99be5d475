// Stand-in for the CJ ad SDK's splash callback (cj.mobile.listener.CJSplashListener).
package cj.mobile.listener;

public interface CJSplashListener {
    void onError(String code, String msg);

    void onShow();

    void onClick();

    void onClose();

    void onLoad();
}
