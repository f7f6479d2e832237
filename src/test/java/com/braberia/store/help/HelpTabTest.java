/*
 * Drives MainActivity's help tab against the stub back end through real taps, swipes and dialogs.
 * Each test starts from freshly reset stub data and a new login. The helpers are package-private
 * statics that take any activity or list. row() forces a layout so that any position has a bound
 * view. serverItem() rereads the stub's list, so assertions compare the screen with what the
 * server holds now. Network steps end in StubBackend.await, so no late answer lands in the next
 * test.
 */
package com.braberia.store.help;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.braberia.store.R;
import com.braberia.store.StubBackend;
import com.braberia.store.main.Constant;
import com.braberia.store.main.MainActivity;
import com.braberia.store.utils.SPUtils;
import com.github.gzuliyujiang.wheelpicker.widget.DatimeWheelLayout;
import com.github.gzuliyujiang.wheelview.widget.WheelView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import org.json.JSONArray;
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

import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.Calendar;

/**
 * MainActivity's help tab after a login against the stub back end: the two pages follow a tap and
 * a swipe; my helps (MyHelpFragment) shows MY_HELP_LIST pages and each status's actions.
 */
@RunWith(RobolectricTestRunner.class)
public class HelpTabTest {

    /**
     * Set again before every test by setUp; list is the my-help RecyclerView inside main.
     */
    private MainActivity main;
    private RecyclerView list;

    /** Logs in as LoginActivity does (USER_LOGIN, token and userId stored), then opens MainActivity's help tab. */
    static ActivityController<MainActivity> openHelpTab(String account, String password) throws Exception {
        // The reset comes first, so ids such as 30004 and their statuses match the seed in every
        // test.
        StubBackend.reset();
        // The login's failure message is not checked; a failed login shows up as a timeout in the
        // await below.
        StubBackend.login(account, password);
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = controller.get();
        main.findViewById(R.id.mainaty_helpll).performClick();
        // findViewById returns null until the help fragment is attached, so the wait needs both
        // the list and its first page.
        StubBackend.await(() -> main.findViewById(R.id.myhelpfg_recyclerView) != null
                && ((RecyclerView) main.findViewById(R.id.myhelpfg_recyclerView)).getAdapter().getItemCount() > 0);
        return controller;
    }

    /** The item with this id as a list of the stub back end now gives it. */
    static JSONObject serverItem(String url, String id) throws Exception {
        // One request of size 100 covers every item when the list holds at most 100, with the
        // userId that login stored.
        JSONArray list = StubBackend.post(url, new JSONObject().put("userId", SPUtils.getUserId())
                .put("current", "1").put("size", "100")).getJSONArray("list");
        for (int i = 0; i < list.length(); i++) {
            if (list.getJSONObject(i).getString("id").equals(id)) {
                return list.getJSONObject(i);
            }
        }
        // The id is not in the server's list at all, which fails the calling test.
        throw new AssertionError("no item " + id);
    }

    /** Whether the activity shows the list with this id, with this many rows. */
    static boolean shows(Activity activity, int listId, int rows) {
        RecyclerView list = activity.findViewById(listId);
        // A list not yet attached counts as not shown instead of throwing.
        return list != null && list.getAdapter().getItemCount() == rows;
    }

    /**
     * Returns the item view at position, bound even when it was off screen.
     */
    static View row(RecyclerView list, int position) {
        // 滚到该行并立即布局（不等下一帧）
        list.scrollToPosition(position);
        list.measure(View.MeasureSpec.makeMeasureSpec(list.getWidth(), View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(list.getHeight(), View.MeasureSpec.EXACTLY));
        list.layout(list.getLeft(), list.getTop(), list.getRight(), list.getBottom());
        // Without the measure and layout just above, this holder stays null until the next frame.
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    /**
     * my = true expects page 0, a black my-help label, a grey store label and only the my-help
     * underline visible; false expects the reverse.
     */
    private static void assertTab(MainActivity main, boolean my) {
        assertEquals(my ? 0 : 1, ((ViewPager2) main.findViewById(R.id.helpfg_viewpager)).getCurrentItem());
        assertEquals(my ? 0xFF000000 : 0xFF666666, ((TextView) main.findViewById(R.id.helpfg_myhelptv)).getCurrentTextColor());
        assertEquals(my ? 0xFF666666 : 0xFF000000, ((TextView) main.findViewById(R.id.helpfg_storehelptv)).getCurrentTextColor());
        assertEquals(my ? View.VISIBLE : View.GONE, main.findViewById(R.id.helpfg_myhelpline).getVisibility());
        assertEquals(my ? View.GONE : View.VISIBLE, main.findViewById(R.id.helpfg_storehelpline).getVisibility());
    }

    @Before
    public void setUp() throws Exception {
        main = openHelpTab("store01", "store123").get();
        list = main.findViewById(R.id.myhelpfg_recyclerView);
    }

    private String status(int position) {
        return text(row(list, position), R.id.myhelpitemview_status);
    }

    private String times(int position) {
        return text(row(list, position), R.id.myhelpitemview_othertime);
    }

    private boolean shown(int position, int id) {
        return row(list, position).findViewById(id).getVisibility() == View.VISIBLE;
    }

    /**
     * The looper is idled so the dialog the click shows exists; getLatestAlertDialog returns the
     * most recent one shown.
     */
    private AlertDialog tap(int position, int button) {
        row(list, position).findViewById(button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return ShadowAlertDialog.getLatestAlertDialog();
    }

    /** Picks month-day hour:minute:second of this year on the time picker, confirms, gives what was picked. */
    private static String pick(AlertDialog dialog, int... mdhms) {
        // Child 0 is the year wheel, set to position 10, and the returned text uses the current
        // calendar year. Children 1 to 5 are month, day, hour, minute and second. Month and day
        // positions start at 1, so 1 is subtracted. For 3, 5, 9, 7, 0, the positions are 2, 4, 9,
        // 7, 0 and the result is "<year>-03-05 09:07:00".
        DatimeWheelLayout picker = dialog.findViewById(R.id.timpicker_dialog_picker);
        ((WheelView) picker.getChildAt(0)).setDefaultPosition(10);
        for (int i = 0; i < 5; i++) {
            ((WheelView) picker.getChildAt(i + 1)).setDefaultPosition(mdhms[i] - (i < 2 ? 1 : 0));
        }
        dialog.findViewById(R.id.timpicker_dialog_ok).performClick();
        return String.format("%d-%02d-%02d %02d:%02d:%02d", Calendar.getInstance().get(Calendar.YEAR),
                mdhms[0], mdhms[1], mdhms[2], mdhms[3], mdhms[4]);
    }

    /**
     * Parses in the default time zone, as the picker text and the app's timeFormat do.
     */
    private static long parse(String pattern, String time) throws Exception {
        return new SimpleDateFormat(pattern).parse(time).getTime();
    }

    /** The row's time line (index) is the server's time (to the minute it shows). */
    private void assertServerTime(int position, int line, String key, String id) throws Exception {
        // line picks one entry of the multi-line time text; the time follows the full-width colon
        // '：'.
        String shown = times(position).split("\n")[line];
        long server = serverItem(Constant.MY_HELP_LIST, id).getLong(key);
        // The row shows minutes only, so up to 59 s of difference is allowed: server 10:05:42
        // against shown 10:05 differs by 42 000 ms.
        assertTrue(shown, Math.abs(parse("yyyy年MM月dd日 HH:mm", shown.substring(shown.indexOf('：') + 1)) - server) < 60000);
    }

    @Test
    public void tabsFollowTapAndSwipe() throws Exception {
        // Opens the store page first, so the swipe below has a page to return from.
        main.findViewById(R.id.helpfg_storehelpll).performClick();
        StubBackend.await(() -> main.findViewById(R.id.storehelpfg_recyclerView) != null);
        assertTab(main, false);
        // 向右滑回第一页
        ViewPager2 pager = main.findViewById(R.id.helpfg_viewpager);
        // A drag of 60% of the width, more than half a page, lets endFakeDrag settle on page 0.
        pager.beginFakeDrag();
        pager.fakeDragBy(pager.getWidth() * 0.6f);
        pager.endFakeDrag();
        // Two seconds cover the settling scroll before the tab state is checked.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertTab(main, true);
        // 回到我的帮约会重新加载列表：等它结束，免得答复落到下一个测试
        StubBackend.await(() -> true);

        // 两页属于帮约页，不留在 MainActivity 里；离开帮约页再回来，两页重新建立
        for (int tab : new int[]{R.id.mainaty_myll, R.id.mainaty_orderll, R.id.mainaty_resourcell, R.id.mainaty_helpll}) {
            // Checked before each tab click: neither help page may be left among MainActivity's
            // own fragments, whether the help tab is showing or another tab is.
            for (Fragment fragment : main.getSupportFragmentManager().getFragments()) {
                assertFalse(fragment instanceof MyHelpFragment || fragment instanceof StoreHelpFragment);
            }
            main.findViewById(tab).performClick();
            StubBackend.await(() -> true);
        }
        // Returning to the help tab rebuilds my helps with a fresh first page of 10 rows.
        StubBackend.await(() -> shows(main, R.id.myhelpfg_recyclerView, 10));
        main.findViewById(R.id.helpfg_storehelpll).performClick();
        // The rebuilt store page loads its own list of 5 rows.
        StubBackend.await(() -> shows(main, R.id.storehelpfg_recyclerView, 5));
        assertTab(main, false);
    }

    @Test
    public void pagesRefreshAndLoadMoreShowEachStatus() {
        // The first page holds 10 of the seeded helps; rows 0, 3, 5, 7, 8 and 9 cover one status
        // each.
        assertEquals(10, list.getAdapter().getItemCount());
        assertEquals("待接单", status(0));
        assertEquals("发起时间：2026年07月29日 10:05", text(row(list, 0), R.id.myhelpitemview_ordertime));
        // A waiting-for-acceptance row shows neither the time line nor the set-time button.
        assertTrue(!shown(0, R.id.myhelpitemview_othertime) && !shown(0, R.id.myhelpitemview_settimebtn));
        assertEquals("待安排", status(3));
        assertTrue(shown(3, R.id.myhelpitemview_settimebtn) && !shown(3, R.id.myhelpitemview_btnll));
        assertEquals("待到店", status(5));
        assertTrue(shown(5, R.id.myhelpitemview_btnll) && !shown(5, R.id.myhelpitemview_finishbtn));
        assertEquals("约见时间：2026年08月03日 19:30", times(5));
        assertEquals("服务中", status(7));
        assertTrue(shown(7, R.id.myhelpitemview_finishbtn) && !shown(7, R.id.myhelpitemview_btnll));
        assertEquals("约见时间：2026年07月27日 14:00\n到店时间：2026年07月27日 13:50", times(7));
        assertEquals("已取消", status(8));
        assertEquals("取消时间：2026年07月23日 21:00\n取消原因：客户临时出差，取消本次约见", times(8));
        assertEquals("待确认", status(9));
        // The phone taps are checked through the dial intents they start, with CALL_PHONE already
        // granted.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE);
        tap(0, R.id.myhelpitemview_invitePhone);
        // getNextStartedActivity consumes each intent, so the second check sees only the second
        // call.
        assertEquals("tel:13911110006", shadowOf(main).getNextStartedActivity().getDataString());
        tap(0, R.id.myhelpitemview_invitedPhone);
        assertEquals("tel:13911110009", shadowOf(main).getNextStartedActivity().getDataString());

        SmartRefreshLayout refresh = main.findViewById(R.id.myhelpfg_refreshLayout);
        // autoLoadMore returning true means a load began; the next page adds 2 rows, giving 12.
        assertTrue(refresh.autoLoadMore());
        StubBackend.await(() -> list.getAdapter().getItemCount() == 12);
        assertEquals("已完成", status(11));
        assertTrue(times(11).endsWith("完成时间：2026年07月13日 20:00\n客户确认完成时间：2026年07月14日 09:00"));
        // Lets the load-more footer finish closing before the refresh starts.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertTrue(refresh.autoRefresh());
        // Refreshing reloads page 1 only, so the count falls back from 12 to 10.
        StubBackend.await(() -> list.getAdapter().getItemCount() == 10);
    }

    @Test
    public void eachActionPostsItsStatusAndTheRowShowsTheServersState() throws Exception {
        // 待安排 (30004)：安排时间
        String first = pick(tap(4, R.id.myhelpitemview_settimebtn), 3, 5, 9, 7, 0);
        // The row changes only after the server answers, so the wait also covers the request.
        StubBackend.await(() -> status(4).equals("待到店"));
        JSONObject order = serverItem(Constant.MY_HELP_LIST, "30004");
        assertEquals(2, order.getInt("storeStatus"));
        // The picked seconds are sent, so the stored appointment time matches the picked text to
        // the millisecond.
        assertEquals(parse("yyyy-MM-dd HH:mm:ss", first), order.getLong("appointmentTimeLong"));
        // The row drops the seconds: 03-05 09:07:00 shows as 09:07.
        assertEquals("约见时间：" + first.substring(0, 4) + "年03月05日 09:07", times(4));

        // 待到店 (30007)：重新安排
        String again = pick(tap(5, R.id.myhelpitemview_resettimebtn), 12, 31, 23, 59, 59);
        // Waits for the row to show the new time rather than a status, since rescheduling keeps
        // the status unchanged.
        StubBackend.await(() -> times(5).endsWith("12月31日 23:59"));
        assertEquals(parse("yyyy-MM-dd HH:mm:ss", again),
                serverItem(Constant.MY_HELP_LIST, "30007").getLong("appointmentTimeLong"));

        // 待到店 (30006)：取消，原因不能为空
        AlertDialog cancel = tap(6, R.id.myhelpitemview_cancelbtn);
        EditText reason = cancel.findViewById(R.id.cancelhelp_dialog_content);
        // A reason of only spaces counts as empty: a toast appears and the dialog stays open.
        reason.setText("   ");
        cancel.findViewById(R.id.cancelhelp_dialog_send).performClick();
        assertEquals("请输入取消原因", ShadowToast.getTextOfLatestToast());
        assertTrue(cancel.isShowing());
        reason.setText(" 客户有事 ");
        // The counter includes the two spaces: 4 characters plus 2 gives 6; the server stores the
        // trimmed text.
        assertEquals("6/200", text(cancel.getWindow().getDecorView(), R.id.cancelhelp_dialog_lengthtip));
        cancel.findViewById(R.id.cancelhelp_dialog_send).performClick();
        StubBackend.await(() -> status(6).equals("已取消"));
        order = serverItem(Constant.MY_HELP_LIST, "30006");
        assertEquals(6, order.getInt("storeStatus"));
        assertEquals("客户有事", order.getString("cancellationReason"));
        assertTrue(times(6).endsWith("\n取消原因：客户有事"));
        // After cancelling, the first time line is the cancellation time.
        assertServerTime(6, 0, "cancellationTimeLong", "30006");

        // 待到店 (30007)：确认到店
        AlertDialog confirm = tap(5, R.id.myhelpitemview_instorebtn);
        // Confirming arrival goes through the common confirm dialog before anything is posted.
        assertEquals("确认客户已到店？", text(confirm.getWindow().getDecorView(), R.id.common_dialog_content));
        confirm.findViewById(R.id.common_dialog_ok).performClick();
        StubBackend.await(() -> status(5).equals("服务中"));
        // The arrival time is the second line, after the appointment time.
        assertServerTime(5, 1, "arrivalTimeLong", "30007");

        // 服务中：完成服务
        AlertDialog finish = tap(5, R.id.myhelpitemview_finishbtn);
        assertEquals("确定完成服务吗？", text(finish.getWindow().getDecorView(), R.id.common_dialog_content));
        finish.findViewById(R.id.common_dialog_ok).performClick();
        StubBackend.await(() -> status(5).equals("待确认"));
        assertEquals(4, serverItem(Constant.MY_HELP_LIST, "30007").getInt("storeStatus"));
        // Once the service is finished, the pending time is the third line of the row's times.
        assertServerTime(5, 2, "pendingTimeLong", "30007");
    }
}
