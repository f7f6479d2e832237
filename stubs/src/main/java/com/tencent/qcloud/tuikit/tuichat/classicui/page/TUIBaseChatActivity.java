// Stand-in for TUIKit's TUIBaseChatActivity (TUIKit is not served): builds the ChatInfo from the starting bundle and hands it to initChat.
package com.tencent.qcloud.tuikit.tuichat.classicui.page;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.FrameLayout;

import androidx.fragment.app.FragmentActivity;

import com.tencent.qcloud.tuikit.timcommon.TIMCommonService;
import com.tencent.qcloud.tuikit.tuichat.R;
import com.tencent.qcloud.tuikit.tuichat.bean.ChatInfo;

public abstract class TUIBaseChatActivity extends FragmentActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TIMCommonService.init(this);
        // 聊天界面放进 R.id.empty_view
        FrameLayout container = new FrameLayout(this);
        container.setId(R.id.empty_view);
        setContentView(container);

        Bundle bundle = getIntent().getExtras();
        if (bundle == null || TextUtils.isEmpty(bundle.getString("chatId"))) {
            finish();
            return;
        }
        ChatInfo chatInfo = new ChatInfo();
        chatInfo.setType(bundle.getInt("chatType", ChatInfo.TYPE_C2C));
        chatInfo.setId(bundle.getString("chatId"));
        chatInfo.setChatName(bundle.getString("chatName"));
        chatInfo.setDraftText(bundle.getString("draftText"));
        chatInfo.setFaceUrl(bundle.getString("faceUrl"));
        initChat(chatInfo);
    }

    public abstract void initChat(ChatInfo chatInfo);
}
