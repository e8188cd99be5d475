// Stand-in for HMS ScanKit com.huawei.hms.ml.scan.HmsScanAnalyzerOptions: which code types to look for in a picture.
package com.huawei.hms.ml.scan;

public class HmsScanAnalyzerOptions {
    /** HmsScanBase flags or-ed together; 0 means every supported type. */
    public final int scanTypes;
    /** A still photo rather than a camera frame: decoding tries harder. */
    public final boolean photoMode;

    HmsScanAnalyzerOptions(int scanTypes, boolean photoMode) {
        this.scanTypes = scanTypes;
        this.photoMode = photoMode;
    }

    public static class Creator {
        private int scanTypes;
        private boolean photoMode;

        public Creator setHmsScanTypes(int type, int... moreTypes) {
            scanTypes = type;
            for (int t : moreTypes) {
                scanTypes |= t;
            }
            return this;
        }

        public Creator setPhotoMode(boolean photoMode) {
            this.photoMode = photoMode;
            return this;
        }

        public HmsScanAnalyzerOptions create() {
            return new HmsScanAnalyzerOptions(scanTypes, photoMode);
        }
    }
}
