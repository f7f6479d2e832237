// Stand-in for TUIKit's TUICallback (TUIKit is not served): success or an error code and message.
package com.tencent.qcloud.tuicore.interfaces;

public abstract class TUICallback {
    public abstract void onSuccess();

    public abstract void onError(int errorCode, String errorMessage);
}
