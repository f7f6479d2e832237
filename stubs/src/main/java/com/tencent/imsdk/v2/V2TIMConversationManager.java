// Stand-in for Tencent IM SDK's conversation manager (the SDK needs libImSDK.so, Android only): the in-memory IM's conversations and unread counts.
package com.tencent.imsdk.v2;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Answers synchronously; unlike the SDK, getConversationList takes no seq or count and returns the
 * list itself instead of passing it to a callback.
 */
public class V2TIMConversationManager {
    private final Map<String, V2TIMConversation> conversations = new LinkedHashMap<>();
    private final List<V2TIMConversationListener> listeners = new ArrayList<>();

    V2TIMConversationManager() {
    }

    /** The unread messages of every conversation; an error when nobody is logged in. */
    public void getTotalUnreadMessageCount(V2TIMValueCallback<Long> callback) {
        if (V2TIMManager.getLoginUser() == null) {
            callback.onError(V2TIMManager.ERR_SDK_NOT_LOGGED_IN, "not logged in");
            return;
        }
        long total = 0;
        for (V2TIMConversation conversation : conversations.values()) {
            total += conversation.getUnreadCount();
        }
        callback.onSuccess(total);
    }

    /** Every conversation, in the order they were added. */
    public List<V2TIMConversation> getConversationList() {
        return new ArrayList<>(conversations.values());
    }

    public void addConversationListener(V2TIMConversationListener listener) {
        if (!listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public void removeConversationListener(V2TIMConversationListener listener) {
        listeners.remove(listener);
    }

    V2TIMConversation get(String conversationID) {
        return conversations.get(conversationID);
    }

    void put(V2TIMConversation conversation) {
        V2TIMConversation old = conversations.get(conversation.getConversationID());
        if (old != null && conversation.getLastMessage() == null) {
            conversation.setLastMessage(old.getLastMessage());
        }
        conversations.put(conversation.getConversationID(), conversation);
        // Every put reports onConversationChanged, even for a new id, where the SDK would call
        // onNewConversation.
        notifyChanged(conversation);
    }

    void clearUnread(String conversationID) {
        V2TIMConversation conversation = conversations.get(conversationID);
        if (conversation != null && conversation.getUnreadCount() != 0) {
            conversation.setUnreadCount(0);
            notifyChanged(conversation);
        }
    }

    void notifyChanged(V2TIMConversation conversation) {
        for (V2TIMConversationListener listener : new ArrayList<>(listeners)) {
            listener.onConversationChanged(Collections.singletonList(conversation));
        }
    }

    void clear() {
        conversations.clear();
        listeners.clear();
    }
}
