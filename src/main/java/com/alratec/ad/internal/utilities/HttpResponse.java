package com.alratec.ad.internal.utilities;

import java.io.ByteArrayOutputStream;
import java.util.List;
import java.util.Map;

/**
 * Mutable holder for one HTTP result; every field is public and may be null until its setter runs,
 * and complete stays false until setComplete(true).
 */
public class HttpResponse {
    public Map<String, List<String>> headers;
    public RequestSettings settings;
    public String url;
    public boolean complete;
    public ByteArrayOutputStream body;

    /**
     * Sets the response body.
     *
     * @param b Content of response.
     */
    public void setBody(ByteArrayOutputStream b) {
        body = b;
    }

    /**
     * Sets the request url.
     *
     * @param u The url of the request.
     */
    public void setUrl(String u) {
        url = u;
    }

    /**
     * Sets whether or not the request has completed. Defaults to false.
     *
     * @param complete True if complete, otherwise false.
     */
    public void setComplete(boolean complete) {
        this.complete = complete;
    }

    /**
     * Sets the settings to be used during the request.
     *
     * @param allowAutoRedirect The request settings.
     */
    public void setSettings(RequestSettings allowAutoRedirect) {
        this.settings = allowAutoRedirect;
    }

    /**
     * @return Request Status
     */
    public boolean isComplete() {
        return complete;
    }

    /**
     * Sets the headers of the response.
     *
     * @param headers HTTP headers from the resource.
     */
    public void setHeaders(Map<String, List<String>> headers) {
        this.headers = headers;
    }
}
