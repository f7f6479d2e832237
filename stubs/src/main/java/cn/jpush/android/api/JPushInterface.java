// Stand-in for the JPush SDK's JPushInterface (not served; the push service can't be had here): keeps the push state in memory and broadcasts alias/tag results to the app's receiver.
package cn.jpush.android.api;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.Set;

public class JPushInterface {
    /** Action of the results broadcast to the app (category = the app's package). */
    public static final String ACTION_RECEIVER_MESSAGE = "cn.jpush.android.intent.RECEIVER_MESSAGE";
    public static final String EXTRA_OP = "op";
    public static final String EXTRA_ALIAS = "alias";
    public static final String EXTRA_TAGS = "tags";
    public static final String OP_ALIAS = "alias";
    public static final String OP_TAGS = "tags";

    // 状态属于一个 Application 实例（进程内一份），换了实例就从头开始
    private static Context owner;
    private static boolean inited;
    private static boolean stopped;
    private static boolean permissionRequested;
    private static String alias;
    private static Set<String> tags = Collections.emptySet();

    /** The real SDK logs more in debug mode; nothing here logs. */
    public static void setDebugMode(boolean debug) {
    }

    public static synchronized void init(Context context) {
        state(context);
        inited = true;
    }

    public static synchronized boolean isPushStopped(Context context) {
        state(context);
        return stopped;
    }

    public static synchronized void stopPush(Context context) {
        state(context);
        stopped = true;
    }

    public static synchronized void resumePush(Context context) {
        state(context);
        stopped = false;
    }

    /** The real SDK asks for the notification permission and battery settings; here it is noted. */
    public static synchronized void requestRequiredPermission(Activity activity) {
        state(activity);
        permissionRequested = true;
    }

    /**
     * Here sequence is ignored and the result is broadcast at once. The JPush SDK does the
     * operation asynchronously through its service and gives the sequence back in the result
     * message, so callers can match replies to requests.
     */
    public static void setAlias(Context context, int sequence, String alias) {
        synchronized (JPushInterface.class) {
            state(context);
            JPushInterface.alias = alias;
        }
        Intent intent = result(context, OP_ALIAS);
        intent.putExtra(EXTRA_ALIAS, alias);
        context.sendBroadcast(intent);
    }

    /**
     * As in setAlias, sequence is ignored and the result is broadcast at once instead of after the
     * SDK's asynchronous round trip.
     */
    public static void setTags(Context context, int sequence, Set<String> tags) {
        ArrayList<String> list = new ArrayList<>(tags == null ? Collections.<String>emptySet() : tags);
        synchronized (JPushInterface.class) {
            state(context);
            JPushInterface.tags = Collections.unmodifiableSet(new LinkedHashSet<>(list));
        }
        Intent intent = result(context, OP_TAGS);
        intent.putStringArrayListExtra(EXTRA_TAGS, list);
        context.sendBroadcast(intent);
    }

    // ---- read-back of the in-memory state ----

    public static synchronized boolean isInited(Context context) {
        state(context);
        return inited;
    }

    public static synchronized boolean isPermissionRequested(Context context) {
        state(context);
        return permissionRequested;
    }

    public static synchronized String getAlias(Context context) {
        state(context);
        return alias;
    }

    public static synchronized Set<String> getTags(Context context) {
        state(context);
        return tags;
    }

    private static Intent result(Context context, String op) {
        String pkg = context.getPackageName();
        Intent intent = new Intent(ACTION_RECEIVER_MESSAGE);
        intent.addCategory(pkg);
        intent.setPackage(pkg);
        intent.putExtra(EXTRA_OP, op);
        return intent;
    }

    private static void state(Context context) {
        Context app = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        if (app != owner) {
            owner = app;
            inited = false;
            stopped = false;
            permissionRequested = false;
            alias = null;
            tags = Collections.emptySet();
        }
    }
}
