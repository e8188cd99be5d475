// Stand-in for HMS ScanKit com.huawei.hms.hmsscankit.OnErrorCallback: told a RemoteView's error code.
package com.huawei.hms.hmsscankit;

public interface OnErrorCallback {
    void onError(int errorCode);
}
