// Stand-in for TUIKit's TIMCommonService (TUIKit is not served): holds the application context the kit's views use.
package com.tencent.qcloud.tuikit.timcommon;

import android.content.Context;

public class TIMCommonService {
    private static Context appContext;

    /** Called by the login and by the kit's views and screens when they are created. */
    public static void init(Context context) {
        if (context != null) {
            appContext = context.getApplicationContext();
        }
    }

    public static Context getAppContext() {
        return appContext;
    }
}
