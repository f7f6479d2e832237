package com.braberia.store.jpush;

import cn.jpush.android.service.JCommonService;

/**
 * 极光推送通知服务
 */

public class JpushService extends JCommonService {
}
