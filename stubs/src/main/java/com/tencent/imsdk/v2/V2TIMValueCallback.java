// Stand-in for Tencent IM SDK's V2TIMValueCallback (the SDK needs libImSDK.so, Android only): a result or an error.
package com.tencent.imsdk.v2;

public interface V2TIMValueCallback<T> {
    void onSuccess(T t);

    void onError(int code, String desc);
}
