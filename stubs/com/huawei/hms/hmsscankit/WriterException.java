// Stand-in for HMS ScanKit com.huawei.hms.hmsscankit.WriterException: a code bitmap could not be made.
package com.huawei.hms.hmsscankit;

public class WriterException extends Exception {
    public WriterException(String message, Throwable cause) {
        super(message, cause);
    }
}
