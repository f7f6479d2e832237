// Stand-in for OkGo's GetRequest (com.lzy.okgo, not served): runs the GET on a background thread over HttpURLConnection.
package com.lzy.okgo.request;

import android.os.Handler;
import android.os.Looper;

import com.lzy.okgo.callback.AbsCallback;
import com.lzy.okgo.model.Response;

import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Fetches over HttpURLConnection on a new thread rather than OkHttp, and calls no onStart or
 * onFinish, only onSuccess or onError.
 */
public class GetRequest<T> {
    private final String url;

    public GetRequest(String url) {
        this.url = url;
    }

    /** Starts the request; the callback hears of progress and the outcome on the main thread. */
    public void execute(final AbsCallback<T> callback) {
        final Handler main = new Handler(Looper.getMainLooper());
        new Thread(new Runnable() {
            @Override
            public void run() {
                final Response<T> response = fetch(callback, main);
                main.post(new Runnable() {
                    @Override
                    public void run() {
                        if (response.isSuccessful()) {
                            callback.onSuccess(response);
                        } else {
                            callback.onError(response);
                        }
                    }
                });
            }
        }, "OkGo-GET").start();
    }

    private Response<T> fetch(AbsCallback<T> callback, Handler main) {
        HttpURLConnection conn = null;
        try {
            conn = (HttpURLConnection) new URL(url).openConnection();
            // Fixed here, whereas OkGo's default timeout is 60 seconds.
            conn.setConnectTimeout(15000);
            conn.setReadTimeout(30000);
            int code = conn.getResponseCode();
            if (code < 200 || code > 299) {
                return Response.error();
            }
            return Response.success(callback.convertResponse(conn, main));
        } catch (Exception e) {
            return Response.error();
        } finally {
            if (conn != null) {
                conn.disconnect();
            }
        }
    }
}
