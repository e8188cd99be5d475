/*
 * Declares start, progress and background hooks, each of which throws NullPointerException via
 * throw null.
 */
package com.alratec.ad.internal;

public class TaskBase {
    public void onProgress(int i) {
        throw null;
    }

    public void doInBackground() {
        throw null;
    }

    public void onStart() {
        throw null;
    }
}
