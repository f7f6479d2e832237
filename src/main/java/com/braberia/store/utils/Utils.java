package com.braberia.store.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.braberia.store.main.MyApplication;
import com.braberia.store.main.StartActivity;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;

/**
 * 常用工具方法
 */
public class Utils {

    /**
     * 状态栏高度(px)，取系统的 status_bar_height，取不到时为 0
     */
    public static int getStatusBarHeight(Context context) {
        int resourceId = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (resourceId > 0) {
            return context.getResources().getDimensionPixelSize(resourceId);
        }
        return 0;
    }

    /**
     * dp 转 px
     */
    public static int dip2px(Context context, float dpValue) {
        float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }

    /**
     * 隐藏手机号中间四位，如 138****5678。callers print the result directly, so a null phone gives
     * "" and a number that is not 11 characters long is shown unchanged.
     */
    public static String hidePhoneNumber(String phone) {
        if (phone == null) {
            return "";
        }
        if (phone.length() != 11) {
            return phone;
        }
        return phone.substring(0, 3) + "****" + phone.substring(7);
    }

    /**
     * 时间戳(毫秒)按 pattern 格式化
     */
    public static String timeFormat(long time, String pattern) {
        SimpleDateFormat format = new SimpleDateFormat(pattern, Locale.getDefault());
        return format.format(new Date(time));
    }

    /**
     * 大陆手机号：1 开头的 11 位数字
     */
    public static boolean isPhoneNumber(String phone) {
        return phone != null && phone.matches("1\\d{10}");
    }

    /**
     * 退出登录：清除保存的登录信息，关闭所有页面，打开启动页。Only the token and userId go: the
     * privacy consent and the upload keys (fetched by SplashActivity at launch) belong to the install;
     * SPUtils.clearSp would bring the privacy dialog back and leave uploads without keys.
     */
    public static void logoutApp() {
        SPUtils.setLoginToken("");
        SPUtils.setUserId("");
        Intent intent = new Intent(MyApplication.mApplication, StartActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        MyApplication.mApplication.startActivity(intent);
        // A copy, since each finished activity removes itself from the list in onDestroy.
        for (Activity activity : new ArrayList<>(ActivityManager.activities)) {
            activity.finish();
        }
    }
}
