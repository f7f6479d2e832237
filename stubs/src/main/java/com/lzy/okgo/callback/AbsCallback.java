// Stand-in for OkGo's callback base (com.lzy.okgo, not served): turns the answer into T and is told the outcome on the main thread.
package com.lzy.okgo.callback;

import android.os.Handler;

import com.lzy.okgo.model.Progress;
import com.lzy.okgo.model.Response;

import java.net.HttpURLConnection;

public abstract class AbsCallback<T> {

    /** Reads a 2xx answer on the request's thread; progress goes through main to the main thread. */
    public abstract T convertResponse(HttpURLConnection connection, Handler main) throws Exception;

    public abstract void onSuccess(Response<T> response);

    public void onError(Response<T> response) {
    }

    public void downloadProgress(Progress progress) {
    }
}
