// Stand-in for OkGo (com.lzy.okgo.OkGo): the entry point that starts a POST request.
package com.lzy.okgo;

import com.lzy.okgo.request.PostRequest;

public final class OkGo {
    private OkGo() {
    }

    public static PostRequest post(String url) {
        return new PostRequest(url);
    }
}
