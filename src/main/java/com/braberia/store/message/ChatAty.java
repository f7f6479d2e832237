/*
 * Hosts a one-to-one chat from the Tencent chat UI kit. initChat puts the given ChatInfo into a
 * new TUIC2CChatFragment under the "chatInfo" argument. It then attaches a C2CChatPresenter,
 * registering the presenter's listeners first, and swaps the fragment into the empty_view
 * container. The other party's id is kept in chatUserId.
 */
package com.braberia.store.message;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import com.tencent.qcloud.tuikit.tuichat.R;
import com.tencent.qcloud.tuikit.tuichat.bean.ChatInfo;
import com.tencent.qcloud.tuikit.tuichat.classicui.page.TUIBaseChatActivity;
import com.tencent.qcloud.tuikit.tuichat.classicui.page.TUIC2CChatFragment;
import com.tencent.qcloud.tuikit.tuichat.presenter.C2CChatPresenter;

public class ChatAty extends TUIBaseChatActivity {
    private boolean needRequest = true;

    private TUIC2CChatFragment chatFragment;
    private C2CChatPresenter presenter;
    private View inputTopView;
    private ImageView firstMsgTipIv;

    private String chatUserId;

    @Override
    public void initChat(ChatInfo mChatInfo) {

        chatFragment = new TUIC2CChatFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("chatInfo", mChatInfo);
        chatFragment.setArguments(bundle);
        presenter = new C2CChatPresenter();
        presenter.initListener();
        chatFragment.setPresenter(presenter);
        // commitAllowingStateLoss lets the transaction run even after the activity has saved its
        // state, at the cost of it not being restored.
        getSupportFragmentManager().beginTransaction().replace(R.id.empty_view, chatFragment).commitAllowingStateLoss();

        chatUserId = mChatInfo.getId();
    }

}
