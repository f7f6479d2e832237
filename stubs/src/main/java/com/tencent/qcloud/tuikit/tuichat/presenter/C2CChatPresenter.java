// Stand-in for TUIKit's C2CChatPresenter (TUIKit is not served): loads a one-to-one chat's messages from the in-memory IM and follows new ones.
package com.tencent.qcloud.tuikit.tuichat.presenter;

import com.tencent.imsdk.v2.V2TIMAdvancedMsgListener;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.imsdk.v2.V2TIMValueCallback;
import com.tencent.qcloud.tuikit.timcommon.bean.TUIMessageBean;
import com.tencent.qcloud.tuikit.tuichat.TUIChatService;
import com.tencent.qcloud.tuikit.tuichat.bean.ChatInfo;
import com.tencent.qcloud.tuikit.tuichat.classicui.widget.message.MessageAdapter;

import java.util.ArrayList;
import java.util.List;

public class C2CChatPresenter {
    private ChatInfo chatInfo;
    private MessageAdapter adapter;

    private final V2TIMAdvancedMsgListener msgListener = new V2TIMAdvancedMsgListener() {
        @Override
        public void onRecvNewMessage(V2TIMMessage msg) {
            if (chatInfo == null || adapter == null || msg.getGroupID() != null || !chatInfo.getId().equals(msg.getUserID())) {
                return;
            }
            adapter.addMessage(TUIChatService.createMessageBean(msg));
            V2TIMManager.getMessageManager().markC2CMessageAsRead(chatInfo.getId());
        }
    };

    /** Follows new messages of this chat. */
    public void initListener() {
        V2TIMManager.getMessageManager().addAdvancedMsgListener(msgListener);
    }

    public void removeListener() {
        V2TIMManager.getMessageManager().removeAdvancedMsgListener(msgListener);
    }

    public void setChatInfo(ChatInfo chatInfo) {
        this.chatInfo = chatInfo;
    }

    public void setMessageAdapter(MessageAdapter adapter) {
        this.adapter = adapter;
    }

    /** Shows the chat's messages and marks them read. */
    public void loadMessage() {
        V2TIMManager.getMessageManager().getC2CHistoryMessageList(chatInfo.getId(), new V2TIMValueCallback<List<V2TIMMessage>>() {
            @Override
            public void onSuccess(List<V2TIMMessage> messages) {
                List<TUIMessageBean> beans = new ArrayList<>();
                for (V2TIMMessage message : messages) {
                    beans.add(TUIChatService.createMessageBean(message));
                }
                adapter.setDataSource(beans);
            }

            @Override
            public void onError(int code, String desc) {
            }
        });
        V2TIMManager.getMessageManager().markC2CMessageAsRead(chatInfo.getId());
    }
}
