// Stand-in for TUIKit's ConversationInfo (TUIKit is not served): one entry of the conversation list.
package com.tencent.qcloud.tuikit.tuiconversation.bean;

import android.text.TextUtils;

import com.tencent.imsdk.v2.V2TIMConversation;
import com.tencent.imsdk.v2.V2TIMGroupAtInfo;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.qcloud.tuikit.tuichat.TUIChatService;

import java.util.ArrayList;
import java.util.List;

public class ConversationInfo {
    public static final String FOLD_ITEM_ID = "fold_item";

    private String id;
    private String title;
    private String iconPath;
    private boolean group;
    private String groupType;
    private boolean top;
    private boolean markFold;
    private int unRead;
    private DraftInfo draft;
    private String summary = "";
    private long lastTime;
    private ArrayList<V2TIMGroupAtInfo> groupAtInfoList = new ArrayList<>();

    private ConversationInfo() {
    }

    public ConversationInfo(V2TIMConversation conversation) {
        group = conversation.getType() == V2TIMConversation.V2TIM_GROUP;
        id = group ? conversation.getGroupID() : conversation.getUserID();
        title = TextUtils.isEmpty(conversation.getShowName()) ? id : conversation.getShowName();
        iconPath = conversation.getFaceUrl();
        groupType = conversation.getGroupType();
        top = conversation.isPinned();
        markFold = false;
        unRead = conversation.getUnreadCount();
        groupAtInfoList = new ArrayList<>(conversation.getGroupAtInfoList());
        V2TIMMessage last = conversation.getLastMessage();
        if (last != null) {
            summary = TUIChatService.createMessageBean(last).onGetDisplayString();
            lastTime = last.getTimestamp();
        }
        if (!TextUtils.isEmpty(conversation.getDraftText())) {
            draft = new DraftInfo(conversation.getDraftText(), conversation.getDraftTimestamp());
            summary = "[草稿] " + draft.getDraftText();
            lastTime = Math.max(lastTime, draft.getDraftTime());
        }
    }

    /** The one entry standing for every folded conversation; unread counts theirs unless cleared. */
    public static ConversationInfo createFoldItem(List<ConversationInfo> folded, boolean unreadCleared) {
        ConversationInfo item = new ConversationInfo();
        item.id = FOLD_ITEM_ID;
        item.title = "折叠的聊天";
        item.markFold = true;
        for (ConversationInfo info : folded) {
            if (!unreadCleared) {
                item.unRead += info.unRead;
            }
            if (item.lastTime == 0 || info.lastTime > item.lastTime) {
                item.lastTime = info.lastTime;
                item.summary = info.title + ": " + info.summary;
            }
        }
        return item;
    }

    /** The peer's user id, or the group id. */
    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getIconPath() {
        return iconPath;
    }

    public boolean isGroup() {
        return group;
    }

    public String getGroupType() {
        return groupType;
    }

    public boolean isTop() {
        return top;
    }

    public boolean isMarkFold() {
        return markFold;
    }

    public int getUnRead() {
        return unRead;
    }

    /** The draft, or null when there is none. */
    public DraftInfo getDraft() {
        return draft;
    }

    /** The last message's display text, or the draft. */
    public String getSummary() {
        return summary;
    }

    public long getLastTime() {
        return lastTime;
    }

    public List<V2TIMGroupAtInfo> getGroupAtInfoList() {
        return groupAtInfoList;
    }
}
