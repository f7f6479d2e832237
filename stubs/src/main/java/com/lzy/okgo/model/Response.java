// Stand-in for OkGo's Response (com.lzy.okgo, not served): the body on success.
package com.lzy.okgo.model;

/**
 * Unlike OkGo's Response, an error here keeps no exception, code or raw response, only a null
 * body.
 */
public class Response<T> {
    private final T body;
    private final boolean successful;

    private Response(T body, boolean successful) {
        this.body = body;
        this.successful = successful;
    }

    public static <T> Response<T> success(T body) {
        return new Response<>(body, true);
    }

    public static <T> Response<T> error() {
        return new Response<>(null, false);
    }

    public T body() {
        return body;
    }

    public boolean isSuccessful() {
        return successful;
    }
}
