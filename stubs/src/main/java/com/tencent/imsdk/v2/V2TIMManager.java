// Stand-in for Tencent IM SDK's V2TIMManager (the SDK needs libImSDK.so, Android only): the in-memory IM, with hooks for a run to act as the IM cloud.
package com.tencent.imsdk.v2;

/**
 * Everything happens on the calling thread: call the hooks on the main thread, as the SDK's
 * callbacks would arrive there.
 */
public class V2TIMManager {
    public static final int ERR_SDK_NOT_LOGGED_IN = 6014;

    private static final V2TIMConversationManager conversationManager = new V2TIMConversationManager();
    private static final V2TIMMessageManager messageManager = new V2TIMMessageManager();
    private static int sdkAppID;
    private static String loginUser;
    private static String userSig;

    public static V2TIMConversationManager getConversationManager() {
        return conversationManager;
    }

    public static V2TIMMessageManager getMessageManager() {
        return messageManager;
    }

    /** Records the logged-in user (TUILogin checks the arguments). */
    public static void login(int sdkAppID, String userID, String userSig) {
        V2TIMManager.sdkAppID = sdkAppID;
        V2TIMManager.loginUser = userID;
        V2TIMManager.userSig = userSig;
    }

    public static int getSdkAppID() {
        return sdkAppID;
    }

    /** The logged-in user, or null. */
    public static String getLoginUser() {
        return loginUser;
    }

    public static String getUserSig() {
        return userSig;
    }

    // ---- hooks for a run: what the IM cloud would do ----

    /** Adds a conversation, or replaces the one with the same id (its messages stay). */
    public static void addConversation(V2TIMConversation conversation) {
        conversationManager.put(conversation);
    }

    /** Delivers a one-to-one message from fromUserID; the conversation is created when new. */
    public static void deliverC2CMessage(String fromUserID, V2TIMMessage message) {
        V2TIMConversation conversation = conversationManager.get("c2c_" + fromUserID);
        if (conversation == null) {
            conversation = V2TIMConversation.c2c(fromUserID, fromUserID);
        }
        message.received(fromUserID, fromUserID, null, fromUserID.equals(loginUser));
        deliver(conversation, message);
    }

    /** Forgets the login, every conversation, message and listener. */
    public static void reset() {
        login(0, null, null);
        conversationManager.clear();
        messageManager.clear();
    }

    private static void deliver(V2TIMConversation conversation, V2TIMMessage message) {
        conversation.setLastMessage(message);
        if (!message.isSelf()) {
            conversation.setUnreadCount(conversation.getUnreadCount() + 1);
        }
        conversationManager.put(conversation);
        // 打开着的聊天页收到后会把会话标为已读
        messageManager.receive(conversation.getConversationID(), message);
    }
}
