// Stand-in for the CJ ad SDK's per-source load callback (cj.mobile.core.AdLoadListener).
package cj.mobile.core;

public interface AdLoadListener {
    void onSuccess(String plat, String slotId, int price);

    void onError(String plat, String slotId);

    void onAdType(int whichPlat);
}
