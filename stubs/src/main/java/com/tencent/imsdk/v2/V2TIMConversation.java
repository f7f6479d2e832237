// Stand-in for Tencent IM SDK's V2TIMConversation (the SDK needs libImSDK.so, Android only): one conversation of the in-memory IM.
package com.tencent.imsdk.v2;

import java.util.ArrayList;
import java.util.List;

/**
 * Unlike the SDK's conversation, which apps only read, this one is built with c2c or group and
 * changed through chained setters so a run can stage conversations.
 */
public class V2TIMConversation {
    public static final int V2TIM_C2C = 1;
    public static final int V2TIM_GROUP = 2;

    private final int type;
    private final String userID;
    private final String groupID;
    private final String groupType;
    private String showName;
    private String faceUrl;
    private boolean pinned;
    private boolean folded;
    private String draftText;
    private long draftTimestamp;
    private int unreadCount;
    private V2TIMMessage lastMessage;
    private List<V2TIMGroupAtInfo> groupAtInfoList = new ArrayList<>();

    private V2TIMConversation(int type, String userID, String groupID, String groupType, String showName) {
        this.type = type;
        this.userID = userID;
        this.groupID = groupID;
        this.groupType = groupType;
        this.showName = showName;
    }

    /** A one-to-one conversation with userID. */
    public static V2TIMConversation c2c(String userID, String showName) {
        return new V2TIMConversation(V2TIM_C2C, userID, null, null, showName);
    }

    /** A group conversation; groupType as the IM names it ("Work", "Public", "Meeting", ...). */
    public static V2TIMConversation group(String groupID, String groupType, String showName) {
        return new V2TIMConversation(V2TIM_GROUP, null, groupID, groupType, showName);
    }

    public String getConversationID() {
        return type == V2TIM_GROUP ? "group_" + groupID : "c2c_" + userID;
    }

    public int getType() {
        return type;
    }

    public String getUserID() {
        return userID;
    }

    public String getGroupID() {
        return groupID;
    }

    public String getGroupType() {
        return groupType;
    }

    public String getShowName() {
        return showName;
    }

    public String getFaceUrl() {
        return faceUrl;
    }

    public V2TIMConversation setFaceUrl(String faceUrl) {
        this.faceUrl = faceUrl;
        return this;
    }

    public boolean isPinned() {
        return pinned;
    }

    public V2TIMConversation setPinned(boolean pinned) {
        this.pinned = pinned;
        return this;
    }

    /** Folded conversations show as one entry in the conversation list. */
    public boolean isFolded() {
        return folded;
    }

    public V2TIMConversation setFolded(boolean folded) {
        this.folded = folded;
        return this;
    }

    public String getDraftText() {
        return draftText;
    }

    public long getDraftTimestamp() {
        return draftTimestamp;
    }

    public V2TIMConversation setDraft(String draftText, long draftTimestamp) {
        this.draftText = draftText;
        this.draftTimestamp = draftTimestamp;
        return this;
    }

    public int getUnreadCount() {
        return unreadCount;
    }

    public V2TIMConversation setUnreadCount(int unreadCount) {
        this.unreadCount = unreadCount;
        return this;
    }

    public V2TIMMessage getLastMessage() {
        return lastMessage;
    }

    void setLastMessage(V2TIMMessage lastMessage) {
        this.lastMessage = lastMessage;
    }

    public List<V2TIMGroupAtInfo> getGroupAtInfoList() {
        return groupAtInfoList;
    }

    public V2TIMConversation setGroupAtInfoList(List<V2TIMGroupAtInfo> groupAtInfoList) {
        this.groupAtInfoList = new ArrayList<>(groupAtInfoList);
        return this;
    }
}
