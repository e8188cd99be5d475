// Stand-in for HMS ScanKit com.huawei.hms.hmsscankit.OnResultCallback: told the codes a RemoteView found.
package com.huawei.hms.hmsscankit;

import com.huawei.hms.ml.scan.HmsScan;

public interface OnResultCallback {
    void onResult(HmsScan[] result);
}
