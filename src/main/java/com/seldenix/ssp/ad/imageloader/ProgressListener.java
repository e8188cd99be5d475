/*
 * Callbacks reporting progress against a maximum or total, then completion.
 */
package com.seldenix.ssp.ad.imageloader;

public interface ProgressListener {
    void onProgress(int progress, int maxOrTotal);
    void onComplete();
}
