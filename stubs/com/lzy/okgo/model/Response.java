// Stand-in for OkGo (com.lzy.okgo.model.Response): the answer handed to a callback: body, HTTP status, failure.
package com.lzy.okgo.model;

public final class Response<T> {
    private final T body;
    private final int code;
    private final Throwable exception;

    private Response(T body, int code, Throwable exception) {
        this.body = body;
        this.code = code;
        this.exception = exception;
    }

    /** An HTTP 2xx answer. */
    public static <T> Response<T> success(T body, int code) {
        return new Response<>(body, code, null);
    }

    /** A failed request: code is the HTTP status, or -1 when no answer came; body is what the server sent, if any. */
    public static <T> Response<T> error(T body, int code, Throwable exception) {
        return new Response<>(body, code, exception);
    }

    public T body() {
        return body;
    }

    public boolean isSuccessful() {
        return exception == null && code >= 200 && code < 300;
    }

    public Throwable getException() {
        return exception;
    }
}
