// Stand-in for TUIKit's TUIChatService (TUIKit is not served): the app context and the registry of custom message types (bean and row holder by businessID).
package com.tencent.qcloud.tuikit.tuichat;

import android.content.Context;
import android.view.ViewGroup;

import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.qcloud.tuikit.timcommon.TIMCommonService;
import com.tencent.qcloud.tuikit.timcommon.bean.TUIMessageBean;
import com.tencent.qcloud.tuikit.timcommon.classicui.widget.message.MessageContentHolder;
import com.tencent.qcloud.tuikit.tuichat.bean.message.CustomMixinMessageBean;
import com.tencent.qcloud.tuikit.tuichat.bean.message.TextMessageBean;
import com.tencent.qcloud.tuikit.tuichat.classicui.widget.message.viewholder.CustomMixinMessageHolder;
import com.tencent.qcloud.tuikit.tuichat.classicui.widget.message.viewholder.TextMessageHolder;

import org.json.JSONObject;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

public class TUIChatService {
    /** The businessID of the profile card (觅信) in a custom message's JSON payload. */
    public static final String BUSINESS_ID_MIXIN = "mixin";

    private static final List<String> businessIds = new ArrayList<>();
    private static final List<Class<? extends TUIMessageBean>> beanClasses = new ArrayList<>();
    private static final List<Class<? extends MessageContentHolder>> holderClasses = new ArrayList<>();

    static {
        // 视图类型 0 是文本（及未注册的自定义消息）
        addCustomMessageType(null, TextMessageBean.class, TextMessageHolder.class);
        addCustomMessageType(BUSINESS_ID_MIXIN, CustomMixinMessageBean.class, CustomMixinMessageHolder.class);
    }

    public static Context getAppContext() {
        return TIMCommonService.getAppContext();
    }

    /** A custom message whose payload has "businessID": businessID is read into beanClass and shown by holderClass. */
    public static void addCustomMessageType(String businessID, Class<? extends TUIMessageBean> beanClass,
                                            Class<? extends MessageContentHolder> holderClass) {
        businessIds.add(businessID);
        beanClasses.add(beanClass);
        holderClasses.add(holderClass);
    }

    public static TUIMessageBean createMessageBean(V2TIMMessage message) {
        int type = 0;
        if (message.getCustomElem() != null && message.getCustomElem().getData() != null) {
            try {
                String businessID = new JSONObject(new String(message.getCustomElem().getData(), StandardCharsets.UTF_8)).optString("businessID");
                type = Math.max(0, businessIds.indexOf(businessID));
            } catch (Exception e) {
                // 不是 JSON：按未注册的自定义消息显示
            }
        }
        try {
            TUIMessageBean bean = beanClasses.get(type).getDeclaredConstructor().newInstance();
            bean.setCommonAttribute(message);
            bean.onProcessMessage(message);
            return bean;
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    public static int getViewType(TUIMessageBean bean) {
        return Math.max(0, beanClasses.indexOf(bean.getClass()));
    }

    public static MessageContentHolder createHolder(ViewGroup parent, int viewType) {
        try {
            return holderClasses.get(viewType).getConstructor(android.view.View.class)
                    .newInstance(MessageContentHolder.createRowView(parent.getContext()));
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
