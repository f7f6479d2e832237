// Stand-in for Tencent IM SDK's V2TIMConversationListener (the SDK needs libImSDK.so, Android only): told of added or changed conversations.
package com.tencent.imsdk.v2;

import java.util.List;

public abstract class V2TIMConversationListener {
    public void onConversationChanged(List<V2TIMConversation> conversationList) {
    }
}
