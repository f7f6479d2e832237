// Stand-in for TUIKit's TUILogin (TUIKit is not served, its IM SDK needs Android-only native code): logs in to the in-memory IM.
package com.tencent.qcloud.tuicore;

import android.app.Application;
import android.text.TextUtils;

import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.qcloud.tuicore.interfaces.TUICallback;
import com.tencent.qcloud.tuikit.timcommon.TIMCommonService;

public class TUILogin {
    public static final int ERR_INVALID_PARAMETERS = 6017;

    /**
     * Records the login when given a user id and a signature; else reports an error. The in-memory
     * IM has no registry of app ids, so the app's configured id (0 until a deployment sets one) is
     * recorded as given.
     */
    public static void login(Application application, int sdkAppId, String userId, String userSig, TUICallback callback) {
        TIMCommonService.init(application);
        if (TextUtils.isEmpty(userId) || TextUtils.isEmpty(userSig)) {
            if (callback != null) {
                callback.onError(ERR_INVALID_PARAMETERS, "userId and userSig are required");
            }
            return;
        }
        V2TIMManager.login(sdkAppId, userId, userSig);
        if (callback != null) {
            callback.onSuccess();
        }
    }

    public static boolean isUserLogined() {
        return V2TIMManager.getLoginUser() != null;
    }

    public static String getLoginUser() {
        return V2TIMManager.getLoginUser();
    }

    public static int getSdkAppId() {
        return V2TIMManager.getSdkAppID();
    }

    public static String getUserSig() {
        return V2TIMManager.getUserSig();
    }
}
