// Stand-in for TUIKit's TUIFoldedConversationActivity (TUIKit is not served): lists the folded conversations; a tap goes to TUICore by chat activity name.
package com.tencent.qcloud.tuikit.tuiconversation.classicui.page;

import android.app.Activity;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.tencent.qcloud.tuicore.TUICore;
import com.tencent.qcloud.tuikit.tuichat.bean.ChatInfo;
import com.tencent.qcloud.tuikit.tuiconversation.bean.ConversationInfo;
import com.tencent.qcloud.tuikit.tuiconversation.classicui.interfaces.OnConversationAdapterListener;
import com.tencent.qcloud.tuikit.tuiconversation.classicui.widget.ConversationLayout;
import com.tencent.qcloud.tuikit.tuiconversation.presenter.ConversationPresenter;

import java.util.List;

public class TUIFoldedConversationActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        TextView title = new TextView(this);
        title.setText("折叠的聊天");
        title.setTextSize(17);
        title.setTypeface(Typeface.DEFAULT_BOLD);
        title.setTextColor(0xFF222222);
        title.setGravity(Gravity.CENTER);
        root.addView(title, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, (int) (48 * getResources().getDisplayMetrics().density)));
        ConversationLayout conversationLayout = new ConversationLayout(this);
        root.addView(conversationLayout, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));
        setContentView(root);

        ConversationPresenter presenter = new ConversationPresenter();
        presenter.setConversationListener();
        presenter.setShowType(ConversationPresenter.SHOW_TYPE_FOLDED);
        conversationLayout.setPresenter(presenter);
        conversationLayout.initDefault();
        conversationLayout.getConversationList().setOnConversationAdapterListener(new OnConversationAdapterListener() {
            @Override
            public void onItemClick(View view, int position, ConversationInfo info) {
                Bundle bundle = new Bundle();
                bundle.putInt("chatType", info.isGroup() ? ChatInfo.TYPE_GROUP : ChatInfo.TYPE_C2C);
                bundle.putString("chatId", info.getId());
                bundle.putString("chatName", info.getTitle());
                TUICore.startActivity(info.isGroup() ? "TUIGroupChatActivity" : "TUIC2CChatActivity", bundle);
            }

            @Override
            public void onItemLongClick(View view, ConversationInfo info) {
            }

            @Override
            public void onConversationChanged(List<ConversationInfo> list) {
            }
        });
    }
}
