// Stand-in for OkGo (com.lzy.okgo.callback.StringCallback): receives a request's answer as text on the main thread.
package com.lzy.okgo.callback;

import com.lzy.okgo.model.Response;

/**
 * A request calls onSuccess (HTTP 2xx) or onError (network failure or another status) on the main
 * thread. Callers override either the plain name or its other spelling: 鱻龘龘 is the success path,
 * 飍鱻譶鱻龘淼朤 the error path; the plain methods hand on to them, so either override is reached.
 */
public abstract class StringCallback {

    public void onSuccess(Response<String> response) {
        鱻龘龘(response);
    }

    /** Success, other spelling. */
    public void 鱻龘龘(Response<String> response) {
    }

    public void onError(Response<String> response) {
        飍鱻譶鱻龘淼朤(response);
    }

    /** Error, other spelling. */
    public void 飍鱻譶鱻龘淼朤(Response<String> response) {
    }
}
