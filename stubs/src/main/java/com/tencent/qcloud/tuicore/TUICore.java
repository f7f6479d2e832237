// Stand-in for TUIKit's TUICore (TUIKit is not served): records the startActivity requests (no TUIKit page is here to answer them).
package com.tencent.qcloud.tuicore;

import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;

public class TUICore {
    /** A startActivity call. */
    public static final class Request {
        public final String activityName;
        public final Bundle param;

        Request(String activityName, Bundle param) {
            this.activityName = activityName;
            this.param = param;
        }
    }

    private static final List<Request> requests = new ArrayList<>();

    public static void startActivity(String activityName, Bundle param) {
        requests.add(new Request(activityName, param));
    }

    /** The requests, oldest first (a run may clear the list). */
    public static List<Request> getRecordedRequests() {
        return requests;
    }
}
