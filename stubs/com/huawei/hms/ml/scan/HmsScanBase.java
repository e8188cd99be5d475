// Stand-in for HMS ScanKit com.huawei.hms.ml.scan.HmsScanBase: the code-type flags callers pass (combinable with |).
package com.huawei.hms.ml.scan;

public class HmsScanBase {
    public static final int QRCODE_SCAN_TYPE = 1;
    public static final int DATAMATRIX_SCAN_TYPE = 1 << 2;
}
