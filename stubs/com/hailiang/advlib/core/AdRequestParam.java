// Stand-in for the Hailiang ad request parameters (com.hailiang.advlib.core.AdRequestParam).
package com.hailiang.advlib.core;

public class AdRequestParam {
    public interface ADLoadListener {
        void onADLoadedFail(String msg);
    }

    String adslotID;
    /**
     * The stub's request never reads adType, so the ad type changes nothing here.
     */
    int adType;
    ADLoadListener loadListener;

    public static class Builder {
        private final AdRequestParam param = new AdRequestParam();

        public Builder adslotID(String id) {
            param.adslotID = id;
            return this;
        }

        public Builder adType(int type) {
            param.adType = type;
            return this;
        }

        public Builder adLoadListener(ADLoadListener listener) {
            param.loadListener = listener;
            return this;
        }

        public AdRequestParam build() {
            return param;
        }
    }
}
