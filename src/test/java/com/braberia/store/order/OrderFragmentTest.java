/*
 * Robolectric tests that drive the pending-order list inside MainActivity against StubBackend,
 * which is reset before every test so each one starts from the same seeded orders. A test logs in
 * through open, which waits for the first page, then reads rows by scrolling the RecyclerView and
 * idling the main looper so a row view exists. Accepts go through the confirm dialog via accept,
 * refresh and load-more gestures go through pull, which waits for SmartRefreshLayout to settle,
 * and acceptElsewhere changes server state behind the list's back.
 */
package com.braberia.store.order;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlertDialog;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.braberia.store.R;
import com.braberia.store.StubBackend;
import com.braberia.store.main.Constant;
import com.braberia.store.main.MainActivity;
import com.braberia.store.main.MainActivityTest;
import com.braberia.store.utils.SPUtils;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

/**
 * The pending-order tab (OrderFragment) in MainActivity against the stub back end.
 */
@RunWith(RobolectricTestRunner.class)
public class OrderFragmentTest {

    /**
     * Set by open; every helper below reads these fields, so open must run first in each test.
     */
    private MainActivity main;
    private RecyclerView list;
    private SmartRefreshLayout refresh;

    @Before
    public void setUp() {
        StubBackend.reset();
    }

    /**
     * Logs in with the given store account and keeps the order list and its refresh layout for the
     * helpers.
     */
    private void open(String account, String password) throws Exception {
        main = MainActivityTest.open(account, password);
        list = main.findViewById(R.id.orderfg_recyclerView);
        refresh = main.findViewById(R.id.orderfg_refreshLayout);
        // Blocks until the first page has arrived, so rows() reports the loaded count rather than
        // an empty adapter.
        StubBackend.await(() -> list.getAdapter().getItemCount() > 0);
    }

    private int rows() {
        return list.getAdapter().getItemCount();
    }

    /**
     * Scrolling asks the layout manager to lay out the position, and idling the main looper lets
     * that layout pass run; without both, findViewByPosition can return null for a row that is off
     * screen.
     */
    private View row(int position, int id) {
        list.scrollToPosition(position);
        shadowOf(Looper.getMainLooper()).idle();
        return list.getLayoutManager().findViewByPosition(position).findViewById(id);
    }

    private String text(int position, int id) {
        return ((TextView) row(position, id)).getText().toString();
    }

    /**
     * Only the empty view's visibility is checked, not the row count.
     */
    private boolean emptyShown() {
        return main.findViewById(R.id.orderfg_emptyview).getVisibility() == View.VISIBLE;
    }

    /** Pulls the list (refresh or load more) and waits until the layout has settled again. */
    private void pull(Runnable gesture) throws InterruptedException {
        // The gesture must take the layout out of RefreshState.None at once, or the assertion
        // below fails before any waiting.
        gesture.run();
        assertNotEquals(RefreshState.None, refresh.getState());
        // Waits at most ten seconds of wall-clock time, advancing the main looper 200 ms per step
        // and sleeping 20 ms so background work can post its results.
        long end = System.currentTimeMillis() + 10000;
        while (refresh.getState() != RefreshState.None && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
            Thread.sleep(20);
        }
        // Fails if the refresh or load-more never finished within the limit.
        assertEquals(RefreshState.None, refresh.getState());
    }

    /** Taps the row's accept button and answers the confirm dialog. */
    private void accept(int position, boolean ok) {
        // The click must open the shared confirm dialog; its prompt text is checked before ok or
        // cancel is pressed.
        row(position, R.id.orderitemview_getorder).performClick();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("确定要接单吗？", ((TextView) dialog.findViewById(R.id.common_dialog_content)).getText().toString());
        dialog.findViewById(ok ? R.id.common_dialog_ok : R.id.common_dialog_cancel).performClick();
        // Either button has to dismiss the dialog.
        assertFalse(dialog.isShowing());
    }

    /** Another device of the store accepts the meeting. */
    private static void acceptElsewhere(String meetId) throws Exception {
        // Sets the meeting's status to "1" straight on the stub for the logged-in user id, so the
        // screen still shows the row until it reloads.
        StubBackend.post(Constant.UPDATE_ORDER_STATE,
                new JSONObject().put("userId", SPUtils.getUserId()).put("meetId", meetId).put("status", "1"));
    }

    @Test
    public void listsPagesCallsAndAcceptsPendingRequests() throws Exception {
        // This account starts with three pending requests.
        open("store01", "store123");
        assertEquals(3, rows());
        assertFalse(emptyShown());
        assertEquals("发起时间：2026年07月29日 10:05", text(0, R.id.orderitemview_ordertime));
        assertEquals("邀约人信息(心觅ID：XM100006)", text(0, R.id.orderitemview_inviteinfo));
        assertEquals("被邀约人信息(心觅ID：XM100009)", text(0, R.id.orderitemview_invitedinfo));
        assertEquals("昵称：孙丽(38岁)\n电话：139****0006\n学历：大专  身高：158cm\n月收入：5千-1万  婚姻状况：离异"
                + "\n工作居住地：北京\n家乡：河北保定", text(0, R.id.orderitemview_invitedetail));
        assertEquals("昵称：郑伟(45岁)\n电话：139****0009\n学历：博士  身高：170cm\n月收入：5万以上  婚姻状况：丧偶"
                + "\n工作居住地：北京\n家乡：江苏南京", text(0, R.id.orderitemview_inviteddetail));

        // The permission is granted first so tapping a phone icon starts the dial intent.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE);
        row(0, R.id.orderitemview_invitePhone).performClick();
        // The row shows a masked number, but the intent carries the full one.
        assertEquals("tel:13911110006", shadowOf(main).getNextStartedActivity().getDataString());
        row(0, R.id.orderitemview_invitedPhone).performClick();
        assertEquals("tel:13911110009", shadowOf(main).getNextStartedActivity().getDataString());

        // Cancelling the dialog must leave the list untouched.
        accept(1, false);
        StubBackend.await(() -> true);
        assertEquals(3, rows());
        // A confirmed accept removes the row once the stub answers, so the former third row moves
        // up to position 1.
        accept(1, true);
        StubBackend.await(() -> rows() == 2);
        assertEquals("邀约人信息(心觅ID：XM100001)", text(1, R.id.orderitemview_inviteinfo));

        // 下拉刷新从第 1 页重新读取服务端：另一台设备接走的单和刚接的单都不在了
        acceptElsewhere("30003");
        // After meeting 30003 is accepted elsewhere, the refreshed first page holds just one
        // pending request.
        pull(() -> refresh.autoRefresh());
        assertEquals(1, rows());
        assertEquals("邀约人信息(心觅ID：XM100001)", text(0, R.id.orderitemview_inviteinfo));

        // Accepting the last row leaves the adapter empty and shows the empty view.
        accept(0, true);
        StubBackend.await(() -> rows() == 0);
        assertTrue(emptyShown());
    }

    @Test
    public void loadMoreAppendsTheNextPage() throws Exception {
        // This account has more than one page: ten rows on the first, two more on the next.
        open("store03", "store789");
        assertEquals(10, rows());
        pull(() -> refresh.autoLoadMore());
        assertEquals(12, rows());
        // Index 11 is the last appended row, from the second page.
        assertEquals("发起时间：2026年08月01日 10:00", text(11, R.id.orderitemview_ordertime));
        // 第 3 页没有更多：原有的行不丢也不重复
        pull(() -> refresh.autoLoadMore());
        assertEquals(12, rows());
    }

    @Test
    public void twoAcceptsInARowRemoveTheirOwnRows() throws Exception {
        // Starts from three rows; the third row's inviter text is kept to identify the survivor.
        open("store01", "store123");
        assertEquals(3, rows());
        String last = text(2, R.id.orderitemview_inviteinfo);
        // The second row's accept button is captured before any row is removed, so the later click
        // hits that row's own view.
        View second = row(1, R.id.orderitemview_getorder);
        accept(0, true);
        // 第一单的答复还在排队时接第二单：它的行还在第 2 位
        StubBackend.awaitAnswers();
        // Clicking the captured button must remove its own row even though the first removal is
        // still pending, leaving only the old third row at position 0.
        second.performClick();
        // The prompt text was already checked in accept; here ok is pressed directly.
        ShadowAlertDialog.getLatestAlertDialog().findViewById(R.id.common_dialog_ok).performClick();
        StubBackend.await(() -> rows() == 1);
        assertEquals(last, text(0, R.id.orderitemview_inviteinfo));
    }

    @Test
    public void missingValuesFailedAcceptAndEmptyList() throws Exception {
        // This account has a single pending request with incomplete profiles.
        open("store02", "store456");
        assertEquals(1, rows());
        // 身高 -1 不显示，家乡缺失显示为空
        assertEquals("昵称：冯雪(29岁)\n电话：139****0010\n学历：本科  身高：\n月收入：1万-2万  婚姻状况：未婚"
                + "\n工作居住地：北京\n家乡：浙江杭州", text(0, R.id.orderitemview_invitedetail));
        // Only the tail is checked: a known height and an empty hometown.
        assertTrue(text(0, R.id.orderitemview_inviteddetail).endsWith("身高：185cm\n月收入：5千-1万  婚姻状况：未婚\n工作居住地：北京\n家乡："));

        // 已被别处接走：服务端拒绝，提示其消息，行保留
        acceptElsewhere("30013");
        // The stub refuses the accept, its message is shown as a toast, and the row stays.
        accept(0, true);
        StubBackend.await(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("当前状态不能进行此操作", ShadowToast.getTextOfLatestToast());
        assertEquals(1, rows());

        // A refresh then drops the row accepted elsewhere and shows the empty view.
        pull(() -> refresh.autoRefresh());
        assertEquals(0, rows());
        assertTrue(emptyShown());
    }
}
