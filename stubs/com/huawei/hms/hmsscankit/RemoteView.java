// Stand-in for HMS ScanKit com.huawei.hms.hmsscankit.RemoteView: the live camera scanner is a device, so this is a plain dark view whose lifecycle calls do nothing and that never reports a code by itself.
package com.huawei.hms.hmsscankit;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.Rect;
import android.os.Bundle;
import android.widget.FrameLayout;

public class RemoteView extends FrameLayout {
    private final Rect boundingBox;
    private final boolean continuouslyScan;
    private final int scanTypes;
    private OnResultCallback onResultCallback;
    private OnErrorCallback onErrorCallback;

    RemoteView(Builder b) {
        super(b.context);
        boundingBox = b.boundingBox;
        continuouslyScan = b.continuouslyScan;
        scanTypes = b.scanTypes;
        setBackgroundColor(Color.BLACK);
    }

    /**
     * Lifecycle calls do nothing here; in ScanKit they open, run and release the camera preview.
     */
    public void onCreate(Bundle savedInstanceState) {
    }

    public void onStart() {
    }

    public void onResume() {
    }

    public void onPause() {
    }

    public void onStop() {
    }

    public void onDestroy() {
    }

    public void setOnResultCallback(OnResultCallback callback) {
        // Stored but never called here; ScanKit's RemoteView calls it with the codes it finds in
        // camera frames.
        onResultCallback = callback;
    }

    public void setOnErrorCallback(OnErrorCallback callback) {
        onErrorCallback = callback;
    }

    public static class Builder {
        private Activity context;
        private Rect boundingBox;
        private boolean continuouslyScan = true;
        private int scanTypes;

        public Builder setContext(Activity context) {
            this.context = context;
            return this;
        }

        public Builder setBoundingBox(Rect rect) {
            boundingBox = rect;
            return this;
        }

        public Builder setContinuouslyScan(boolean continuously) {
            continuouslyScan = continuously;
            return this;
        }

        public Builder setFormat(int type, int... moreTypes) {
            scanTypes = type;
            for (int t : moreTypes) {
                scanTypes |= t;
            }
            return this;
        }

        public RemoteView build() {
            return new RemoteView(this);
        }
    }
}
