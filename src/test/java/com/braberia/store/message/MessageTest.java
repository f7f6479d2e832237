/*
 * Tests MessageActivity's conversation list and the one-to-one ChatAty. Both run over an IM
 * manager that keeps conversations and messages in static state, so setUp clears that state and
 * TUICore's recorded requests before each test. Conversations and messages are seeded with
 * addConversation and deliverC2CMessage before the screens are built. Rows are then found by their
 * text and clicked: one-to-one entries start ChatAty with extras, group entries go through a
 * TUICore request, and the folded entry opens the folded list. texts() flattens the visible
 * TextViews into one "|"-separated string, so a whole screen can be compared in one assertion.
 * card() builds the custom "mixin" message that CustomMixinMessageBean parses into the profile
 * card view.
 */
package com.braberia.store.message;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.braberia.store.StubBackend;
import com.google.gson.Gson;
import com.tencent.imsdk.v2.V2TIMConversation;
import com.tencent.imsdk.v2.V2TIMGroupAtInfo;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.qcloud.tuicore.TUICore;
import com.tencent.qcloud.tuikit.tuichat.R;
import com.tencent.qcloud.tuikit.tuichat.bean.message.CustomMixinMessageBean;
import com.tencent.qcloud.tuikit.tuiconversation.classicui.page.TUIFoldedConversationActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;

/** Messages: the conversation list, the one-to-one chat and the profile-card message on the IM stand-in. */
@RunWith(RobolectricTestRunner.class)
public class MessageTest {

    @Before
    public void setUp() {
        // Without these resets, conversations, messages and recorded requests from one test would
        // show up in the next.
        V2TIMManager.reset();
        TUICore.getRecordedRequests().clear();
    }

    /** A profile card (觅信) as the dating app sends it. */
    private static V2TIMMessage card(String name, String gender, boolean real, String... images) {
        // The JSON is concatenated by hand, so name and gender are inserted without escaping.
        // images goes through Gson to become a JSON array, giving [] when no images are passed.
        // isReal is written as a bare boolean.
        String json = "{\"businessID\":\"mixin\",\"data\":{\"name\":\"" + name + "\",\"age\":\"26岁\",\"image\":\"\","
                + "\"height\":\"170\",\"mbti\":\"INFP\",\"mixinTitle\":\"周末一起看展吗\",\"images\":"
                + new Gson().toJson(images) + ",\"gender\":\"" + gender + "\",\"isReal\":" + real + "}}";
        // The message payload is the UTF-8 bytes of the JSON, which is what the bean parses back.
        return V2TIMManager.getMessageManager().createCustomMessage(json.getBytes(StandardCharsets.UTF_8));
    }

    /**
     * Assumes the RecyclerView is the first child of the conversation container.
     */
    private static RecyclerView conversations(Activity activity) {
        return (RecyclerView) ((ViewGroup) activity.findViewById(com.braberia.store.R.id.messageaty_conversationlayout)).getChildAt(0);
    }

    /** The row of the list showing text, or null. */
    private static View row(RecyclerView list, String text) {
        for (int i = 0; i < list.getChildCount(); i++) {
            ArrayList<View> found = new ArrayList<>();
            list.getChildAt(i).findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
            if (!found.isEmpty()) {
                return list.getChildAt(i);
            }
        }
        return null;
    }

    /**
     * Recurses through ViewGroups. Each visible TextView adds its text plus "|", and every other
     * leaf adds nothing. Visibility is checked only on the TextView itself, so text inside a
     * hidden parent still counts. For example, a row with a visible "A" and a hidden "B" gives
     * "A|".
     */
    private static String texts(View view) {
        if (view instanceof TextView) {
            return view.getVisibility() == View.VISIBLE ? ((TextView) view).getText() + "|" : "";
        }
        StringBuilder sb = new StringBuilder();
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            sb.append(texts(((ViewGroup) view).getChildAt(i)));
        }
        return sb.toString();
    }

    /** MessageActivity as the Mine tab opens it, then a tap on the entry titled title. */
    private static Activity tapConversation(String title) {
        MessageActivity messages = Robolectric.buildActivity(MessageActivity.class).setup().get();
        row(conversations(messages), title).performClick();
        Intent intent = shadowOf(messages).getNextStartedActivity();
        // The started intent is rebuilt into ChatAty so the chat sees the same extras the list
        // sent.
        return intent == null ? messages : Robolectric.buildActivity(ChatAty.class, intent).setup().get();
    }

    @Test
    public void conversationListShowsTheImsConversationsAndOpensAOneToOneChat() {
        String face = StubBackend.url() + "/files/avatar_m.png";
        V2TIMManager.addConversation(V2TIMConversation.c2c("20002", "林小雨"));
        V2TIMManager.deliverC2CMessage("20002", card("林小雨", "2", true));
        // Added second but pinned, so it is expected first in the list. Its draft text and time
        // are also expected to reach the chat as extras.
        V2TIMManager.addConversation(V2TIMConversation.c2c("20001", "陈浩").setPinned(true).setFaceUrl(face)
                .setDraft("周六下午见", 1700000000L));
        MessageActivity messages = Robolectric.buildActivity(MessageActivity.class).setup().get();

        assertEquals("消息", ((TextView) messages.findViewById(com.braberia.store.R.id.commontitlebar_title)).getText());
        // Expected order: the pinned entry with its draft shown behind the draft prefix, then the
        // other entry. That entry shows the card's display string and an unread count of 1 for its
        // single delivered card.
        assertEquals("陈浩|[草稿] 周六下午见|林小雨|[觅信]|1|", texts(conversations(messages)));
        row(conversations(messages), "陈浩").performClick();
        Intent chat = shadowOf(messages).getNextStartedActivity();
        assertEquals(ChatAty.class.getName(), chat.getComponent().getClassName());
        // chatType is 1 for a one-to-one chat; the group request below carries 2.
        assertEquals(1, chat.getIntExtra("chatType", 0));
        assertEquals("20001", chat.getStringExtra("chatId"));
        assertEquals("陈浩", chat.getStringExtra("chatName"));
        assertEquals("周六下午见", chat.getStringExtra("draftText"));
        assertEquals(1700000000L, chat.getLongExtra("draftTime", 0));
        assertTrue(chat.getBooleanExtra("isTopChat", false));
        assertEquals(face, chat.getStringExtra("faceUrl"));
    }

    @Test
    public void foldedEntryClearsUnreadAndGroupEntryGoesThroughTuiCore() {
        // The @-info has sequence 7; the group request must carry it in "atInfoList".
        V2TIMManager.addConversation(V2TIMConversation.group("g88", "Work", "朝阳门店群")
                .setGroupAtInfoList(Collections.singletonList(new V2TIMGroupAtInfo(7, V2TIMGroupAtInfo.TIM_AT_ME))));
        V2TIMManager.addConversation(V2TIMConversation.c2c("20003", "王磊").setFolded(true));
        V2TIMManager.deliverC2CMessage("20003", V2TIMManager.getMessageManager().createTextMessage("在吗"));
        V2TIMManager.deliverC2CMessage("20003", V2TIMManager.getMessageManager().createTextMessage("想约周六"));
        MessageActivity messages = Robolectric.buildActivity(MessageActivity.class).setup().get();
        RecyclerView list = conversations(messages);

        // Two messages were delivered to the folded conversation, so its entry, found by its fixed
        // label, shows an unread count of 2.
        assertTrue(texts(row(list, "折叠的聊天")).contains("|2|"));
        row(list, "折叠的聊天").performClick();
        // The unread count is cleared through a callback that runs only once the main looper is
        // idled.
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(texts(row(list, "折叠的聊天")).contains("|2|"));
        assertEquals(TUIFoldedConversationActivity.class.getName(),
                shadowOf(messages).getNextStartedActivity().getComponent().getClassName());

        row(list, "朝阳门店群").performClick();
        // A group entry starts no activity directly; the list records exactly one TUICore request
        // instead.
        assertEquals(1, TUICore.getRecordedRequests().size());
        assertEquals("TUIGroupChatActivity", TUICore.getRecordedRequests().get(0).activityName);
        Bundle group = TUICore.getRecordedRequests().get(0).param;
        assertEquals(2, group.getInt("chatType"));
        assertEquals("g88", group.getString("chatId"));
        assertEquals("朝阳门店群", group.getString("chatName"));
        assertEquals("Work", group.getString("groupType"));
        assertEquals(7, ((ArrayList<V2TIMGroupAtInfo>) group.getSerializable("atInfoList")).get(0).getSeq());
        // With no draft, the bundle carries no draftText key at all rather than an empty one.
        assertFalse(group.containsKey("draftText"));
        assertNull(shadowOf(messages).getNextStartedActivity());
    }

    @Test
    public void chatShowsTheConversationsMessagesAndNewOnes() {
        V2TIMManager.addConversation(V2TIMConversation.c2c("20001", "陈浩"));
        V2TIMManager.deliverC2CMessage("20001", V2TIMManager.getMessageManager().createTextMessage("您好，想预约见面"));
        // This message goes to a different peer and must not appear in the chat that is opened.
        V2TIMManager.deliverC2CMessage("20002", V2TIMManager.getMessageManager().createTextMessage("别的会话"));
        Activity chat = tapConversation("陈浩");
        assertTrue(chat instanceof ChatAty);
        String shown = texts(chat.getWindow().getDecorView());
        // The screen text starts with the title name; each message is shown as its sender id
        // followed by its text.
        assertTrue(shown, shown.startsWith("陈浩|20001|您好，想预约见面|"));
        assertFalse(shown.contains("别的会话"));

        // A message that arrives after the chat is open is appended live once the main looper is
        // idled.
        V2TIMManager.deliverC2CMessage("20001", V2TIMManager.getMessageManager().createTextMessage("周六下午可以"));
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(texts(chat.getWindow().getDecorView()).endsWith("20001|周六下午可以|"));
    }

    @Test
    public void profileCardShowsThePayloadAndTapsOpenTheDatingApp() {
        V2TIMManager.addConversation(V2TIMConversation.c2c("20001", "陈浩"));
        String base = StubBackend.url() + "/files/";
        // Gender "1" with two photo URLs; the conversation exists, so its row is found by name.
        V2TIMManager.deliverC2CMessage("20001", card("陈浩", "1", true, base + "avatar_m.png", base + "avatar_f.png"));
        Activity chat = tapConversation("陈浩");

        TextView age = chat.findViewById(R.id.custom_xinmi_msg_age);
        // The text of the card's parent view includes the real-name label, because isReal is true.
        assertEquals("陈浩|已实名|26岁|MBTI：INFP|周末一起看展吗|", texts((View) chat.findViewById(R.id.custom_xinmi_msg_infoll).getParent()));
        // Gender "1" gives the age text colour 0xFF00D1FF and the man icon and background. Gender
        // "2" in the next test gives 0xFFFF72B5 and the woman drawables.
        assertEquals(0xFF00D1FF, age.getCurrentTextColor());
        ImageView icon = chat.findViewById(R.id.custom_xinmi_msg_gendericon);
        assertEquals(R.drawable.mimsg_man_icon, shadowOf(icon.getDrawable()).getCreatedFromResId());
        assertEquals(R.drawable.mimsg_man_bg, shadowOf(chat.findViewById(R.id.custom_xinmi_msg_genderll).getBackground()).getCreatedFromResId());
        GridView photos = chat.findViewById(R.id.custom_xinmi_msg_photogv);
        assertEquals(View.VISIBLE, photos.getVisibility());
        assertEquals(2, photos.getAdapter().getCount());

        // The tap starts another package's UserDetailAty by explicit component. The userId is the
        // sender's id, since the card JSON carries none.
        chat.findViewById(R.id.custom_xinmi_msg_infoll).performClick();
        // The intent is started from the application context, so it is read from the application's
        // shadow rather than the activity's.
        Intent user = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals("com.braberia.dating.home.UserDetailAty", user.getComponent().getClassName());
        assertEquals("com.braberia.dating", user.getComponent().getPackageName());
        assertEquals("20001", user.getStringExtra("userId"));
        // Tapping photo 1 opens GalleryAty with the full list and selectPosition 1.
        photos.performItemClick(photos.getChildAt(1), 1, 0);
        Intent gallery = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals("com.braberia.dating.other.GalleryAty", gallery.getComponent().getClassName());
        assertEquals(Arrays.asList(base + "avatar_m.png", base + "avatar_f.png"), gallery.getStringArrayListExtra("photoList"));
        assertEquals(1, gallery.getIntExtra("selectPosition", -1));
    }

    @Test
    public void womansCardWithoutPhotosAndAMessageWithoutPayload() {
        // No named conversation is added, so the entry is found by the peer id. isReal is false
        // and no images are passed.
        V2TIMManager.deliverC2CMessage("20002", card("林小雨", "2", false));
        Activity chat = tapConversation("20002");
        TextView age = chat.findViewById(R.id.custom_xinmi_msg_age);
        assertEquals(0xFFFF72B5, age.getCurrentTextColor());
        assertEquals(R.drawable.mimsg_woman_icon,
                shadowOf(((ImageView) chat.findViewById(R.id.custom_xinmi_msg_gendericon)).getDrawable()).getCreatedFromResId());
        assertEquals(R.drawable.mimsg_woman_bg, shadowOf(chat.findViewById(R.id.custom_xinmi_msg_genderll).getBackground()).getCreatedFromResId());
        // isReal false hides the real-name label, and an empty image list hides the photo grid.
        assertEquals(View.GONE, chat.findViewById(R.id.custom_xinmi_msg_realname).getVisibility());
        assertEquals(View.GONE, chat.findViewById(R.id.custom_xinmi_msg_photogv).getVisibility());

        // A message that is not a card leaves every field empty: the concatenation equals "" only
        // if each getter returns "", since a null would print as "null".
        CustomMixinMessageBean empty = new CustomMixinMessageBean();
        empty.onProcessMessage(V2TIMManager.getMessageManager().createTextMessage("不是卡片"));
        assertEquals("", empty.getName() + empty.getAge() + empty.getImage() + empty.getHeight() + empty.getMbti()
                + empty.getMixinTitle() + empty.getGender());
        assertTrue(empty.getImages().isEmpty());
        assertFalse(empty.isReal());
        // Even an empty bean still shows the card's display string.
        assertEquals("[觅信]", empty.onGetDisplayString());
    }
}
