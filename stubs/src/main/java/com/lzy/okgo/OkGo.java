// Stand-in for OkGo (com.lzy.okgo, JCenter/JitPack only, not served): entry point for a GET request.
package com.lzy.okgo;

import com.lzy.okgo.request.GetRequest;

public class OkGo {
    public static <T> GetRequest<T> get(String url) {
        return new GetRequest<>(url);
    }
}
