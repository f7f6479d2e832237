// Stand-in for TUIKit's ConversationPresenter (TUIKit is not served): fills the conversation list from the in-memory IM.
package com.tencent.qcloud.tuikit.tuiconversation.presenter;

import com.tencent.imsdk.v2.V2TIMConversation;
import com.tencent.imsdk.v2.V2TIMConversationListener;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.qcloud.tuikit.tuiconversation.bean.ConversationInfo;
import com.tencent.qcloud.tuikit.tuiconversation.classicui.widget.ConversationListAdapter;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Rebuilds the adapter's rows from the conversation manager's list on each load and on each
 * conversation change reported while listening: list mode shows unfolded conversations plus one
 * fold entry gathering any folded ones, folded mode shows only folded ones, and both sort pinned
 * first, then newest. A changed folded conversation with unread messages brings back the fold
 * entry's unread mark.
 */
public class ConversationPresenter {
    /** Unfolded conversations plus one entry standing for the folded ones. */
    public static final int SHOW_TYPE_CONVERSATION_LIST = 1;
    /** Only the folded conversations. */
    public static final int SHOW_TYPE_FOLDED = 2;

    private int showType = SHOW_TYPE_CONVERSATION_LIST;
    private ConversationListAdapter adapter;
    private boolean listening;
    private boolean foldUnreadCleared;

    private final V2TIMConversationListener conversationListener = new V2TIMConversationListener() {
        @Override
        public void onConversationChanged(List<V2TIMConversation> conversationList) {
            for (V2TIMConversation conversation : conversationList) {
                if (conversation.isFolded() && conversation.getUnreadCount() > 0) {
                    foldUnreadCleared = false;
                }
            }
            loadConversation();
        }
    };

    /** Follows the IM's conversation changes (while the list is on screen). */
    public void setConversationListener() {
        listening = true;
        V2TIMManager.getConversationManager().addConversationListener(conversationListener);
    }

    public void removeConversationListener() {
        V2TIMManager.getConversationManager().removeConversationListener(conversationListener);
    }

    public boolean isListening() {
        return listening;
    }

    public void setShowType(int showType) {
        this.showType = showType;
    }

    public void setAdapter(ConversationListAdapter adapter) {
        this.adapter = adapter;
    }

    public void loadConversation() {
        if (adapter == null) {
            return;
        }
        List<ConversationInfo> list = new ArrayList<>();
        List<ConversationInfo> folded = new ArrayList<>();
        for (V2TIMConversation conversation : V2TIMManager.getConversationManager().getConversationList()) {
            if (conversation.isFolded() == (showType == SHOW_TYPE_FOLDED)) {
                list.add(new ConversationInfo(conversation));
            } else if (conversation.isFolded()) {
                folded.add(new ConversationInfo(conversation));
            }
        }
        if (!folded.isEmpty()) {
            list.add(ConversationInfo.createFoldItem(folded, foldUnreadCleared));
        }
        // 置顶的在前，其余按最后一条消息的时间从新到旧
        Collections.sort(list, (a, b) -> a.isTop() != b.isTop() ? (a.isTop() ? -1 : 1) : Long.compare(b.getLastTime(), a.getLastTime()));
        adapter.setDataSource(list);
    }

    /** Clears the folded entry's unread mark until a folded conversation gets a new message. */
    public void clearFoldItemUnread() {
        foldUnreadCleared = true;
        loadConversation();
    }
}
