// Stand-in for TUIKit's TUIMessageBean (TUIKit is not served): one chat message as the chat shows it.
package com.tencent.qcloud.tuikit.timcommon.bean;

import com.tencent.imsdk.v2.V2TIMMessage;

public abstract class TUIMessageBean {
    private V2TIMMessage v2TIMMessage;

    public void setCommonAttribute(V2TIMMessage v2TIMMessage) {
        this.v2TIMMessage = v2TIMMessage;
    }

    /** The peer of a one-to-one message. */
    public String getUserId() {
        return v2TIMMessage.getUserID();
    }

    public String getSender() {
        return v2TIMMessage.getSender();
    }

    public boolean isSelf() {
        return v2TIMMessage.isSelf();
    }

    /** The text standing for the message in summaries, such as the conversation list's. */
    public abstract String onGetDisplayString();

    /** Reads the message's content into the bean. */
    public abstract void onProcessMessage(V2TIMMessage v2TIMMessage);
}
