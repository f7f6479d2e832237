// Stand-in for Tencent IM SDK's V2TIMMessage (the SDK needs libImSDK.so, Android only): one text or custom message.
package com.tencent.imsdk.v2;

public class V2TIMMessage {
    private final V2TIMTextElem textElem;
    private final V2TIMCustomElem customElem;
    private String sender;
    private String userID;
    private String groupID;
    private long timestamp;
    private boolean self;

    V2TIMMessage(V2TIMTextElem textElem, V2TIMCustomElem customElem) {
        this.textElem = textElem;
        this.customElem = customElem;
    }

    // 消息送达时由 V2TIMManager 填写
    void received(String sender, String userID, String groupID, boolean self) {
        this.sender = sender;
        this.userID = userID;
        this.groupID = groupID;
        this.self = self;
        this.timestamp = System.currentTimeMillis() / 1000;
    }

    public String getSender() {
        return sender;
    }

    /** The peer of a one-to-one message; null in a group. */
    public String getUserID() {
        return userID;
    }

    /** The group of a group message; null in a one-to-one chat. */
    public String getGroupID() {
        return groupID;
    }

    /** Seconds since the epoch when it was delivered. */
    public long getTimestamp() {
        return timestamp;
    }

    public boolean isSelf() {
        return self;
    }

    public V2TIMTextElem getTextElem() {
        return textElem;
    }

    public V2TIMCustomElem getCustomElem() {
        return customElem;
    }
}
