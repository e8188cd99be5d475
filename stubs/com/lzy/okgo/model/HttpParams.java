// Stand-in for OkGo (com.lzy.okgo.model.HttpParams): the form fields of a request, in the order put.
package com.lzy.okgo.model;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

public class HttpParams {
    private final LinkedHashMap<String, String> params = new LinkedHashMap<>();

    public void put(String key, String value) {
        params.put(key, value);
    }

    public void put(String key, int value) {
        params.put(key, String.valueOf(value));
    }

    /** The fields put so far (read by the request). */
    public Map<String, String> toMap() {
        return Collections.unmodifiableMap(params);
    }
}
