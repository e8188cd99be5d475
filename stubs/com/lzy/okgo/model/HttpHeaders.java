// Stand-in for OkGo (com.lzy.okgo.model.HttpHeaders): the extra HTTP headers of a request.
package com.lzy.okgo.model;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

public class HttpHeaders {
    private final LinkedHashMap<String, String> headers = new LinkedHashMap<>();

    public void put(String name, String value) {
        headers.put(name, value);
    }

    /** The headers put so far (read by the request). */
    public Map<String, String> toMap() {
        return Collections.unmodifiableMap(headers);
    }
}
