package com.braberia.store.jpush;

import cn.jpush.android.service.JPushMessageReceiver;

/**
 * 极光通知的广播接收者
 */

public class JpushReceiver extends JPushMessageReceiver {

}
