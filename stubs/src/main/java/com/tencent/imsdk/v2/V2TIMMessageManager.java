// Stand-in for Tencent IM SDK's message manager (the SDK needs libImSDK.so, Android only): the in-memory IM's messages per conversation.
package com.tencent.imsdk.v2;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Keeps each conversation's messages in memory and calls listeners synchronously; unlike the SDK,
 * history takes no count or last message for paging and comes oldest first rather than newest
 * first.
 */
public class V2TIMMessageManager {
    private final Map<String, List<V2TIMMessage>> messages = new HashMap<>();
    private final List<V2TIMAdvancedMsgListener> listeners = new ArrayList<>();

    V2TIMMessageManager() {
    }

    public V2TIMMessage createTextMessage(String text) {
        return new V2TIMMessage(new V2TIMTextElem(text), null);
    }

    public V2TIMMessage createCustomMessage(byte[] data) {
        return new V2TIMMessage(null, new V2TIMCustomElem(data));
    }

    public void addAdvancedMsgListener(V2TIMAdvancedMsgListener listener) {
        if (!listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public void removeAdvancedMsgListener(V2TIMAdvancedMsgListener listener) {
        listeners.remove(listener);
    }

    /** The one-to-one messages with userID, oldest first. */
    public void getC2CHistoryMessageList(String userID, V2TIMValueCallback<List<V2TIMMessage>> callback) {
        List<V2TIMMessage> list = messages.get("c2c_" + userID);
        callback.onSuccess(list == null ? new ArrayList<>() : new ArrayList<>(list));
    }

    public void markC2CMessageAsRead(String userID) {
        V2TIMManager.getConversationManager().clearUnread("c2c_" + userID);
    }

    void receive(String conversationID, V2TIMMessage message) {
        List<V2TIMMessage> list = messages.get(conversationID);
        if (list == null) {
            list = new ArrayList<>();
            messages.put(conversationID, list);
        }
        list.add(message);
        for (V2TIMAdvancedMsgListener listener : new ArrayList<>(listeners)) {
            listener.onRecvNewMessage(message);
        }
    }

    void clear() {
        messages.clear();
        listeners.clear();
    }
}
