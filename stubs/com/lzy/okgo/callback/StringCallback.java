// Stand-in for OkGo (com.lzy.okgo.callback.StringCallback): receives a request's answer as text on the main thread.
package com.lzy.okgo.callback;

import com.lzy.okgo.model.Response;

/**
 * A request calls onSuccess (HTTP 2xx) or onError (network failure or another status) on the main
 * thread.
 */
public abstract class StringCallback {

    public void onSuccess(Response<String> response) {
    }

    public void onError(Response<String> response) {
    }
}
