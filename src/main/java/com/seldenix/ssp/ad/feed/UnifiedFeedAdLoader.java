/*
 * Requests unified feed ads as soon as it is built, then feeds each returned ad into loading.
 * requestAds sends an AdRequestAction whose callback either reports the failure or walks the
 * returned ad list. For each item it stores the item in adData7 and calls loadUnifiedFeedAd
 * through loadFromParams, which reads that field. Every error path ends in dispatchError on the
 * parent controller.
 */
package com.seldenix.ssp.ad.feed;

import android.app.Activity;

import com.seldenix.ssp.ad.api.AdSlot2;
import com.seldenix.ssp.ad.api.unifiedfeed.UnifiedFeedSlot;
import com.seldenix.ssp.ad.bean.Material;
import com.seldenix.ssp.ad.bean.SAAllianceAdData;
import com.seldenix.ssp.ad.bean.SAAllianceEngineData;
import com.seldenix.ssp.ad.init.AdHolder;
import com.seldenix.ssp.ad.http.AdRequestCallback;
import com.seldenix.ssp.ad.http.action.AdRequestAction;
import com.seldenix.ssp.ad.utils.LogHelper;

import java.lang.ref.WeakReference;
import java.util.List;

public class UnifiedFeedAdLoader extends UnifiedFeedRequest {

    public SAAllianceAdData adData7 = null;
    public UnifiedFeedAdLoader(int position, final WeakReference<Activity> context, AdSlot2 params, UnifiedFeedSlot feedSlot, AdHolder ah){
        // App and slot ids are passed as empty strings and the listener as null; only the
        // position, activity reference, params, feed slot and holder are forwarded.
        super(position, context, "", "", params, feedSlot, null, ah);
        // The request starts inside the constructor. position2 has already been set by the super
        // call, so the AdRequestAction receives the right position.
        requestAds(params);
    }


    /**
     * Like reportNoFill and reportException, this only forwards code and message to dispatchError;
     * the three differ in name alone.
     */
    public static void reportFailed(
            UnifiedFeedAdLoader loader, int code, String message) {
        loader.dispatchError(code, message);
    }

    public static void reportNoFill(
            UnifiedFeedAdLoader loader, int code, String message) {
        loader.dispatchError(code, message);

    }

    public static void reportException(
            UnifiedFeedAdLoader loader, int code, String message) {
        loader.dispatchError(code, message);
    }

    public static void loadFromParams(UnifiedFeedAdLoader adLoader, AdSlot2 params){
        adLoader.loadUnifiedFeedAd(params);
    }


    public final void requestAds(final AdSlot2 params){
        new AdRequestAction(params, position2, 0,
                new AdRequestCallback() {
                    @Override
                    public void onFailed(int errCode, String errMsg) {
                        reportFailed(UnifiedFeedAdLoader.this, errCode, errMsg);

                    }

                    @Override
                    public void onSuccess(Object result) {
                        // The result is cast before handleEngineData's try block, so a result of
                        // another type throws here instead of being reported through
                        // dispatchError.
                        handleEngineData((SAAllianceEngineData) result);
                    }

                    public void handleEngineData(SAAllianceEngineData engineData) {
                        try {
                            List<SAAllianceAdData> adDataList = engineData.getData();
                            if (adDataList.size() > 0 && !engineData.getData().isEmpty() && engineData.getData() != null) {
                                for (SAAllianceAdData adData : adDataList) {
                                    // adData7 must be set before loadFromParams because
                                    // loadUnifiedFeedAd reads the current ad from this field;
                                    // after the loop it holds the last item of the list.
                                    UnifiedFeedAdLoader.this.adData7 = adData;
                                    loadFromParams(UnifiedFeedAdLoader.this, params);
                                }
                            } else {
                                // An empty ad list is reported as no fill with code 100005.
                                reportNoFill(UnifiedFeedAdLoader.this, 100005, "无填充");
                            }
                        } catch (Exception e) {
                            // Any exception raised while handling the data, including one raised
                            // while loading an item, is reported with the same code 100005 and
                            // message as no fill.
                            reportException(UnifiedFeedAdLoader.this, 100005, "无填充");
                        }
                    }
                }).execute();
    }




    public final void loadUnifiedFeedAd(AdSlot2 params) {
        LogHelper.debug(this, "load nm unified feed ad, params: " + params +
                "; third pos id: " + tag);
        // A null params is rejected before adData7 is read.
        if (params == null) {
            dispatchError(100005, "无填充");
            return;
        }
        // Reads the result type, and the template id, image url, video url and description of its
        // material, from the ad that requestAds stored.
        String rst = adData7.getRestype();

        Material m7 = adData7.getMaterial();

        String tid = m7.getTempid();
        String imgurl = m7.getImgurl();
        String videurl = m7.getVideourl();
        String desc = m7.getDesc();
        throw null;
    }
}
