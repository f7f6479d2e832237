/*
 * Shows the chat conversation list under a title bar with a back button. initConversationLayout
 * binds a ConversationPresenter to the layout and routes taps. A folded item opens
 * TUIFoldedConversationActivity after its unread mark is cleared; any other item goes to
 * startChatActivity. startChatActivity packs the conversation into a Bundle. For a group it opens
 * the group chat page through TUICore by name; for a one-to-one chat it starts ChatAty directly.
 * onResume resets the adapter's clicked row when the user comes back.
 */
package com.braberia.store.message;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.braberia.store.base.BaseActivity;
import com.braberia.store.databinding.ActivityMessageBinding;
import com.tencent.qcloud.tuicore.TUICore;
import com.tencent.qcloud.tuikit.tuichat.bean.ChatInfo;
import com.tencent.qcloud.tuikit.tuiconversation.bean.ConversationInfo;
import com.tencent.qcloud.tuikit.tuiconversation.classicui.interfaces.OnConversationAdapterListener;
import com.tencent.qcloud.tuikit.tuiconversation.classicui.page.TUIFoldedConversationActivity;
import com.tencent.qcloud.tuikit.tuiconversation.presenter.ConversationPresenter;

import java.io.Serializable;
import java.util.List;

public class MessageActivity extends BaseActivity<ActivityMessageBinding> {

    @Override
    public void initViews() {
        binding.messageatyTitlebar.commontitlebarTitle.setText("消息");
        binding.messageatyTitlebar.commontitlebarBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        initConversationLayout();
    }

    private void initConversationLayout() {
        // 创建会话列表控制器
        ConversationPresenter presenter = new ConversationPresenter();
        // 设置此控制器关注会话事件
        presenter.setConversationListener();
        // 设置会话面板指定会话显示类型
        presenter.setShowType(ConversationPresenter.SHOW_TYPE_CONVERSATION_LIST);
        // 将控制器绑定到会话面板
        binding.messageatyConversationlayout.setPresenter(presenter);
        binding.messageatyConversationlayout.initDefault();

        //点击事件的监听
        binding.messageatyConversationlayout.getConversationList().setOnConversationAdapterListener(new OnConversationAdapterListener() {
            @Override
            public void onItemClick(View view, int position, ConversationInfo conversationInfo) {
                // The unread mark of the folded entry is cleared before leaving, so the list does
                // not still show it as unread on return.
                if (conversationInfo.isMarkFold()) {
                    binding.messageatyConversationlayout.clearUnreadStatusOfFoldItem();
                    Intent intent = new Intent(MessageActivity.this, TUIFoldedConversationActivity.class);
                    startActivity(intent);
                } else {
                    startChatActivity(MessageActivity.this, conversationInfo);
                }
            }

            // Long presses and list-change events are received but ignored.
            @Override
            public void onItemLongClick(View view, ConversationInfo conversationInfo) {

            }

            @Override
            public void onConversationChanged(List<ConversationInfo> list) {
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        //会话列表点击完之后重置如果已经被点击的会话状态
        if (binding.messageatyConversationlayout.getConversationList().getAdapter() != null && binding.messageatyConversationlayout.getConversationList()
                .getAdapter().isClick()) {
            // Runs at every return to the list. If the adapter still holds a clicked state, that
            // state is reset and the row is redrawn so it no longer looks selected.
            binding.messageatyConversationlayout.getConversationList().getAdapter().setClick(false);
            binding.messageatyConversationlayout.getConversationList().getAdapter()
                    .notifyItemChanged(binding.messageatyConversationlayout.getConversationList().getAdapter().getCurrentPosition());
        }
    }

    /**
     * chatType comes from isGroup, as TYPE_GROUP or TYPE_C2C. The draft keys are added only when a
     * draft exists, so the receiving page must cope with their absence. groupType and atInfoList
     * are added only for groups; the at-info list is cast to Serializable to fit putSerializable.
     */
    private void startChatActivity(Activity context, ConversationInfo conversationInfo) {
        Bundle bundle = new Bundle();
        bundle.putInt("chatType", conversationInfo.isGroup() ? ChatInfo.TYPE_GROUP : ChatInfo.TYPE_C2C);
        bundle.putString("chatId", conversationInfo.getId());
        bundle.putString("chatName", conversationInfo.getTitle());
        if (conversationInfo.getDraft() != null) {
            bundle.putString("draftText", conversationInfo.getDraft().getDraftText());
            bundle.putLong("draftTime", conversationInfo.getDraft().getDraftTime());
        }
        bundle.putBoolean("isTopChat", conversationInfo.isTop());
        bundle.putString("faceUrl", conversationInfo.getIconPath());

        if (conversationInfo.isGroup()) {
            bundle.putString("groupType", conversationInfo.getGroupType());
            bundle.putSerializable("atInfoList", (Serializable) conversationInfo.getGroupAtInfoList());
        }

        // Group chats open through TUICore.startActivity under the name "TUIGroupChatActivity".
        // One-to-one chats start ChatAty with the same bundle as intent extras, using the passed
        // activity as the context.
        if (conversationInfo.isGroup()) {
            TUICore.startActivity("TUIGroupChatActivity", bundle);
        } else {
            Intent intent = new Intent(context, ChatAty.class);
            intent.putExtras(bundle);
            context.startActivity(intent);
        }
    }
}
