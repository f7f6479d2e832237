/*
 * Drives the store's grab list inside MainActivity and the member-picking HelpResourceActivity it
 * opens, with StubBackend supplying and recording the data. setUp logs in as store01, opens the
 * help tab, switches to the grab list and waits for rows; each test then works on the list held in
 * the fields. addHelp captures the intent a row starts for a result and builds that screen from it
 * by hand. The first test also carries the screen's result back into MainActivity and checks both
 * the refreshed row and the records StubBackend holds afterwards.
 */
package com.braberia.store.help;

import static com.braberia.store.help.HelpTabTest.row;
import static com.braberia.store.help.HelpTabTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlertDialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.braberia.store.R;
import com.braberia.store.StubBackend;
import com.braberia.store.main.Constant;
import com.braberia.store.main.MainActivity;
import com.braberia.store.model.CustomFilter;
import com.braberia.store.model.Order;
import com.braberia.store.resource.ResourceFilterActivity;
import com.braberia.store.utils.SPUtils;
import com.braberia.store.utils.Utils;
import com.google.gson.Gson;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

/** The grab list (StoreHelpFragment) and adding a help from it (HelpResourceActivity) against the stub back end. */
@RunWith(RobolectricTestRunner.class)
public class StoreHelpTest {

    /**
     * Kept for the whole test so helpers can pause, stop, restart and resume MainActivity and read
     * its shadow.
     */
    private ActivityController<MainActivity> main;
    /**
     * Assigned inside the await condition in setUp, so it refers to the grab recycler once that
     * view exists and has rows.
     */
    private RecyclerView list;
    /**
     * Set by the last addHelp call; tests read its extras and hand the same intent to
     * receiveResult so the result is matched to that request.
     */
    private Intent started;

    @Before
    public void setUp() throws Exception {
        // openHelpTab from HelpTabTest returns the MainActivity controller the tests drive.
        main = HelpTabTest.openHelpTab("store01", "store123");
        // The recycler is looked up only after this click, since the grab list is the view this
        // click brings up.
        main.get().findViewById(R.id.helpfg_storehelpll).performClick();
        // The condition both fetches the recycler and requires at least one row, so every test
        // starts with a non-null, filled list.
        StubBackend.await(() -> (list = main.get().findViewById(R.id.storehelpfg_recyclerView)) != null
                && list.getAdapter().getItemCount() > 0);
    }

    /** Taps "add help" on the row and opens the screen it starts for a result, as MainActivity goes to the back. */
    private ActivityController<HelpResourceActivity> addHelp(int position) {
        row(list, position).findViewById(R.id.storehelpitemview_addhelp).performClick();
        // Taking the start-for-result intent removes it from the shadow's queue, so later
        // getNextStartedActivity calls only see starts made after this one.
        started = shadowOf(main.get()).getNextStartedActivityForResult().intent;
        assertEquals(HelpResourceActivity.class.getName(), started.getComponent().getClassName());
        // MainActivity is paused and stopped the way it would be when the new screen covers it;
        // the first test later restarts and resumes it to deliver the result.
        main.pause().stop();
        // Robolectric does not launch the target on its own, so the screen is built from the
        // captured intent and taken through setup.
        ActivityController<HelpResourceActivity> controller = Robolectric.buildActivity(HelpResourceActivity.class, started).setup();
        // Returns only once the member list has loaded, so callers can read rows at once.
        StubBackend.await(() -> users(controller.get()).getAdapter().getItemCount() > 0);
        return controller;
    }

    private static RecyclerView users(HelpResourceActivity activity) {
        return activity.findViewById(R.id.helpresourceaty_recyclerView);
    }

    /**
     * Joins each member row's ID text with its first five characters cut off, one space apart;
     * trim drops the space added before the first ID, and an empty list gives an empty string. Two
     * rows give " A B", which becomes "A B".
     */
    private static String userIds(HelpResourceActivity activity) {
        StringBuilder ids = new StringBuilder();
        for (int i = 0; i < users(activity).getAdapter().getItemCount(); i++) {
            ids.append(' ').append(text(row(users(activity), i), R.id.resourceitemview_userid).substring(5));
        }
        return ids.toString().trim();
    }

    @Test
    public void addHelpOnAPendingRowPairsAMemberAndTheRowTurnsHandled() throws Exception {
        // store01 has five grabs: row 0 is pending with its invited phone hidden, and row 3 is
        // handled, has no add button and shows its help time.
        assertEquals(5, list.getAdapter().getItemCount());
        assertEquals("待处理", text(row(list, 0), R.id.storehelpitemview_status));
        assertEquals(View.GONE, row(list, 0).findViewById(R.id.storehelpitemview_invitedPhone).getVisibility());
        assertEquals("已处理", text(row(list, 3), R.id.storehelpitemview_status));
        assertEquals(View.GONE, row(list, 3).findViewById(R.id.storehelpitemview_addhelp).getVisibility());
        assertEquals("添加帮约时间：2026年07月23日 14:00", text(row(list, 3), R.id.storehelpitemview_othertime));
        // With CALL_PHONE already granted, the tap dials at once, so the next started activity is
        // the tel: intent with no explanation dialog in between.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE);
        row(list, 0).findViewById(R.id.storehelpitemview_invitePhone).performClick();
        assertEquals("tel:13911110002", shadowOf(main.get()).getNextStartedActivity().getDataString());

        HelpResourceActivity helpResource = addHelp(0).get();
        // The start intent carries the grab (order 40001) and its row position, so the returned
        // result can update that same row.
        assertEquals("40001", ((Order) started.getSerializableExtra("arrangeInfo")).getId());
        assertEquals(0, started.getIntExtra("arrangePosition", -1));
        // 发起人是女性：列出男性会员
        assertEquals("XM100001 XM100003 XM100005 XM100007 XM100009 XM100011 XM100013", userIds(helpResource));
        // Index 1 in the list above is XM100003; selecting it turns the OK button's background
        // black.
        row(users(helpResource), 1).findViewById(R.id.resourceitemview_rootview).performClick();
        View ok = helpResource.findViewById(R.id.helpresourceaty_ok);
        assertEquals(0xFF000000, ((GradientDrawable) ok.getBackground()).getColor().getDefaultColor());
        // OK opens a confirmation dialog describing both people; the initiator's phone is shown
        // masked.
        ok.performClick();
        AlertDialog confirm = ShadowAlertDialog.getLatestAlertDialog();
        View dialog = confirm.getWindow().getDecorView();
        assertEquals("发起人信息(心觅ID：XM100002)", text(dialog, R.id.addhelp_dialog_inviteinfo));
        assertTrue(text(dialog, R.id.addhelp_dialog_invitedetail).startsWith("昵称：林小雨(26岁)\n电话：139****0002"));
        assertEquals("被邀约人信息(心觅ID：XM100003)", text(dialog, R.id.addhelp_dialog_invitedinfo));
        assertTrue(text(dialog, R.id.addhelp_dialog_inviteddetail).startsWith("昵称：王磊(35岁)"));
        // Confirming sends the pairing to StubBackend; the screen finishes once the reply arrives,
        // which is what the await waits for.
        confirm.findViewById(R.id.addhelp_dialog_ok).performClick();
        StubBackend.await(helpResource::isFinishing);

        // The result carries code 123 and the row position; receiveResult hands it to MainActivity
        // against the same start intent.
        assertEquals(123, shadowOf(helpResource).getResultCode());
        Intent result = shadowOf(helpResource).getResultIntent();
        assertEquals(0, result.getIntExtra("arrangePosition", -1));
        shadowOf(main.get()).receiveResult(started, 123, result);
        // restart then resume undoes the pause and stop done in addHelp, bringing the list back to
        // the foreground.
        main.restart().resume();
        StubBackend.await(() -> true);
        assertEquals("已处理", text(row(list, 0), R.id.storehelpitemview_status));
        // The row shows the arrangeTime returned in the result, in the same format as row 3's
        // time.
        assertEquals("添加帮约时间：" + Utils.timeFormat(result.getLongExtra("arrangeTime", 0), "yyyy年MM月dd日 HH:mm"),
                text(row(list, 0), R.id.storehelpitemview_othertime));
        // StubBackend now holds grab 40001 with status 2 and a meeting 30015 pairing XM100002 with
        // XM100003, storeStatus 1.
        assertEquals(2, HelpTabTest.serverItem(Constant.STORE_HELP_LIST, "40001").getInt("status"));
        JSONObject meeting = HelpTabTest.serverItem(Constant.MY_HELP_LIST, "30015");
        assertEquals("XM100002 XM100003 1", meeting.getString("account") + " " + meeting.getString("toAccount")
                + " " + meeting.getInt("storeStatus"));
    }

    @Test
    public void helpResourceSearchFilterCopyCallAndLeave() throws Exception {
        ActivityController<HelpResourceActivity> controller = addHelp(1);
        HelpResourceActivity activity = controller.get();
        // 发起人是男性：列出女性会员
        assertEquals("XM100002 XM100004 XM100006 XM100008 XM100010 XM100012 XM100014", userIds(activity));
        // With no member selected, OK shows a toast only and no confirmation dialog is created.
        activity.findViewById(R.id.helpresourceaty_ok).performClick();
        assertEquals("未选择任何用户资源", ShadowToast.getTextOfLatestToast());
        assertNull(ShadowAlertDialog.getLatestAlertDialog());

        EditText search = activity.findViewById(R.id.helpresourceaty_searchet);
        // Search matches both an ID and name text; clearing the text brings back all seven
        // members.
        search.setText("XM100006");
        StubBackend.await(() -> userIds(activity).equals("XM100006"));
        search.setText("敏");
        StubBackend.await(() -> userIds(activity).equals("XM100004"));
        search.setText("");
        StubBackend.await(() -> users(activity).getAdapter().getItemCount() == 7);

        // The filter button starts ResourceFilterActivity with filterType helpFilter; that screen
        // is not run here.
        activity.findViewById(R.id.helpresourceaty_filter).performClick();
        Intent toFilter = shadowOf(activity).getNextStartedActivity();
        assertEquals(ResourceFilterActivity.class.getName(), toFilter.getComponent().getClassName());
        assertEquals("helpFilter", toFilter.getStringExtra("filterType"));
        // 筛选页保存条件（同 ResourceFilterActivity 的写法）后返回，列表按它筛选
        CustomFilter filter = new CustomFilter();
        // Ages 30 to 40, height up to 190, no limit on education or income, and only the two
        // listed marital statuses.
        filter.setMinAge(30);
        filter.setMaxAge(40);
        filter.setMaxHeight(190);
        filter.setEducation(Arrays.asList("不限"));
        filter.setMoney(Arrays.asList("不限"));
        filter.setMarry(Arrays.asList("离异", "丧偶"));
        SPUtils.setCustomHelpFilter(new Gson().toJson(filter));
        // Pausing and resuming makes the screen read the saved filter again, which leaves three
        // members.
        controller.pause().resume();
        StubBackend.await(() -> userIds(activity).equals("XM100006 XM100012 XM100014"));

        View first = row(users(activity), 0);
        // The copy button puts the row's ID (XM100006) on the clipboard and confirms with a toast.
        first.findViewById(R.id.resourceitemview_copyid).performClick();
        ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("XM100006", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals("已复制到粘贴板！", ShadowToast.getTextOfLatestToast());

        // 拨打电话：关闭权限说明后请求权限；拒绝给提示，同意后拨打
        first.findViewById(R.id.resourceitemview_call).performClick();
        // Closing the explanation leads to the permission request with code 888; the await gives
        // it a turn to be issued.
        ShadowAlertDialog.getLatestAlertDialog().findViewById(R.id.privacy_dialog_know).performClick();
        StubBackend.await(() -> true);
        assertEquals(888, shadowOf(activity).getLastRequestedPermission().requestCode);
        // Cleared so the denied answer can be shown to start nothing.
        shadowOf(activity).clearNextStartedActivities();
        String[] permissions = {Manifest.permission.CALL_PHONE};
        // Robolectric shows no system prompt, so each answer is delivered by calling
        // onRequestPermissionsResult directly.
        activity.onRequestPermissionsResult(888, permissions, new int[]{PackageManager.PERMISSION_DENIED});
        assertEquals("需要拨打电话权限", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(activity).getNextStartedActivity());
        // The grant is put in place before the granted answer, because the dial that follows it
        // needs the permission.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE);
        activity.onRequestPermissionsResult(888, permissions, new int[]{PackageManager.PERMISSION_GRANTED});
        assertEquals("tel:13911110006", shadowOf(activity).getNextStartedActivity().getDataString());

        // Leaving through the back button clears the saved help filter, read after the screen is
        // destroyed.
        activity.findViewById(R.id.commontitlebar_back).performClick();
        controller.pause().stop().destroy();
        assertEquals("", SPUtils.getCustomHelpFilter());
    }

    @Test
    public void aFailedLoadMoreAsksForThatPageAgain() throws Exception {
        // store03 is used because its list fills a first page of ten with more to load; after a
        // failed load more, retrying should bring the count to twelve.
        MainActivity store03 = HelpTabTest.openHelpTab("store03", "store789").get();
        store03.findViewById(R.id.helpfg_storehelpll).performClick();
        StubBackend.await(() -> HelpTabTest.shows(store03, R.id.storehelpfg_recyclerView, 10));
        RecyclerView grabs = store03.findViewById(R.id.storehelpfg_recyclerView);
        StubBackend.loadMoreAfterAFailure(store03.findViewById(R.id.storehelpfg_refreshLayout),
                () -> grabs.getAdapter().getItemCount() == 12);
    }
}
