// Stand-in for TUIKit's TUICore (TUIKit is not served): starts activities registered by name, records the requests for unregistered ones.
package com.tencent.qcloud.tuicore;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.tencent.qcloud.tuikit.timcommon.TIMCommonService;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class TUICore {
    /** A startActivity call that no registered activity answered. */
    public static final class Request {
        public final String activityName;
        public final Bundle param;

        Request(String activityName, Bundle param) {
            this.activityName = activityName;
            this.param = param;
        }
    }

    private static final Map<String, Class<? extends Activity>> activities = new HashMap<>();
    private static final List<Request> requests = new ArrayList<>();

    public static void registerActivity(String activityName, Class<? extends Activity> activityClass) {
        activities.put(activityName, activityClass);
    }

    public static void startActivity(String activityName, Bundle param) {
        Class<? extends Activity> activityClass = activities.get(activityName);
        Context context = TIMCommonService.getAppContext();
        if (activityClass == null || context == null) {
            requests.add(new Request(activityName, param));
            return;
        }
        Intent intent = new Intent(context, activityClass);
        if (param != null) {
            intent.putExtras(param);
        }
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /** The requests no registered activity answered, oldest first (a run may clear the list). */
    public static List<Request> getRecordedRequests() {
        return requests;
    }
}
