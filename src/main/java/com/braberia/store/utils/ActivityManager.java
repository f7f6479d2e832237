/*
 * Keeps a static list of live activities so that any of them can be finished by class name from
 * anywhere.
 */
package com.braberia.store.utils;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

/**
 * 记录打开中的页面(BaseActivity 在 onCreate 加入、onDestroy 移除)
 */
public class ActivityManager {

    public static List<Activity> activities = new ArrayList<>();

    public static void addActivity(Activity activity) {
        activities.add(activity);
    }

    public static void removeActivity(Activity activity) {
        activities.remove(activity);
    }

    /**
     * 关闭类名(getName())为 className 的页面
     */
    public static void finishOneActivity(String className) {
        // Iterates over a copy, so additions or removals made while finishing cannot disturb the
        // loop. Every open instance whose class name matches is finished, and a name with no match
        // does nothing.
        for (Activity activity : new ArrayList<>(activities)) {
            if (activity.getClass().getName().equals(className)) {
                activity.finish();
            }
        }
    }
}
