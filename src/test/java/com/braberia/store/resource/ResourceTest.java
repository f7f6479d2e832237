/*
 * Robolectric tests for the resources tab of MainActivity and for ResourceFilterActivity, run
 * after StubBackend is reset and store01 is logged in. openTab opens the tab and waits for the
 * first ten rows, and row reads any row by binding a fresh view holder, so no scrolling is needed.
 * Filter tests open the filter screen from the intent the tab fires, pause the host meanwhile, and
 * resume it after ok, reset or back; the list is then expected to reload with the saved filter.
 * selected reads tag selection from each tag's background color, and drag synthesizes a finger
 * drag on a RangeSeekBar by turning values into x positions.
 */
package com.braberia.store.resource;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.GradientDrawable;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.braberia.store.R;
import com.braberia.store.StubBackend;
import com.braberia.store.main.MainActivity;
import com.braberia.store.utils.SPUtils;
import com.jaygoo.widget.RangeSeekBar;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.TimeUnit;

/**
 * The resources tab (ResourceFragment, in MainActivity) and the filter screen,
 * after a login against the stub back end.
 */
@RunWith(RobolectricTestRunner.class)
public class ResourceTest {

    /**
     * Kept as a controller so tests can pause and resume MainActivity around the filter screen.
     */
    private ActivityController<MainActivity> host;
    private View page;
    private RecyclerView list;

    @Before
    public void setUp() {
        StubBackend.reset();
        StubBackend.login("store01", "store123");
    }

    private void openTab() {
        host = Robolectric.buildActivity(MainActivity.class).setup();
        host.get().findViewById(R.id.mainaty_resourcell).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The root view is kept so the tab's views, including its title bar, can be looked up by
        // id.
        page = host.get().findViewById(R.id.resourcefg_refreshLayout).getRootView();
        list = page.findViewById(R.id.resourcefg_recyclerView);
        // The first page of resources has ten rows.
        awaitRows(10);
    }

    private void awaitRows(int n) {
        StubBackend.await(() -> list.getAdapter().getItemCount() == n);
    }

    private String row(int position, int id) {
        // Creates a holder of view type 0 and binds it directly, so any position can be read
        // without it being laid out on screen.
        RecyclerView.ViewHolder holder = list.getAdapter().createViewHolder(list, 0);
        list.getAdapter().bindViewHolder(holder, position);
        return ((TextView) holder.itemView.findViewById(id)).getText().toString();
    }

    /** The filter screen the tab's filter button opens. */
    private ResourceFilterActivity openFilter() {
        page.findViewById(R.id.resourcefg_filter).performClick();
        // The filter button must start ResourceFilterActivity in resource mode.
        Intent intent = shadowOf(host.get()).getNextStartedActivity();
        assertEquals(ResourceFilterActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("resourceFilter", intent.getStringExtra("filterType"));
        // The host is paused as if the filter screen covered it; tests call host.resume after the
        // filter screen closes.
        host.pause();
        return Robolectric.buildActivity(ResourceFilterActivity.class, intent).setup().get();
    }

    private static String text(ResourceFilterActivity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    private static void tap(ResourceFilterActivity a, int grid, int position) {
        GridView g = a.findViewById(grid);
        // A fresh view is built for the position and passed to the grid's item click handling.
        g.performItemClick(g.getAdapter().getView(position, null, g), position, 0);
    }

    /** Positions whose tag is drawn selected. */
    private static String selected(ResourceFilterActivity a, int grid) {
        // Every position gets a newly built view, and a tag counts as selected when its
        // GradientDrawable fill is 0xffb6ff24.
        GridView g = a.findViewById(grid);
        StringBuilder s = new StringBuilder();
        for (int i = 0; i < g.getAdapter().getCount(); i++) {
            TextView t = g.getAdapter().getView(i, null, g).findViewById(R.id.storefilter_tagitem_name);
            if (((GradientDrawable) t.getBackground()).getColor().getDefaultColor() == 0xffb6ff24) {
                // Names are joined with commas in grid order, for example "本科,硕士"; nothing
                // selected gives "".
                s.append(s.length() == 0 ? "" : ",").append(t.getText());
            }
        }
        return s.toString();
    }

    /** Drags the thumb at value from to value to, as a finger would. */
    private static void drag(RangeSeekBar bar, float min, float max, float from, float to) {
        // The track is taken as the bar width less 10 dp on each side, scaled by density.
        float w = bar.getWidth() - 2 * 10 * bar.getResources().getDisplayMetrics().density;
        // Values map linearly onto the centered track: with width 320 at density 1, w is 300 and
        // x0 is 10, so dragging from 20 to 25.5 on 20..75 goes from x 10 to 10 + 5.5 / 55 * 300 =
        // 40.
        float x0 = bar.getWidth() / 2f - w / 2, x1 = x0 + (from - min) / (max - min) * w, x2 = x0 + (to - min) / (max - min) * w;
        long t = SystemClock.uptimeMillis();
        // Down, move and up share one down time and y 5; pressing at the from value picks which
        // thumb moves.
        bar.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x1, 5, 0));
        bar.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_MOVE, x2, 5, 0));
        bar.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_UP, x2, 5, 0));
    }

    @Test
    public void tabListsPagesSearchesAndCopies() {
        openTab();
        // The tab's title bar is checked first.
        assertEquals("门店资源", ((TextView) page.findViewById(R.id.commontitlebar_title)).getText().toString());
        String info = row(0, R.id.resourceitemview_userinfo);
        assertTrue(info, info.startsWith("昵称：陈浩(28岁)  电话：139****0001\n性别：男  学历：本科  身高：178cm\n"));
        assertEquals("心觅ID：XM100001", row(0, R.id.resourceitemview_userid));
        assertEquals("发起帮约2次", row(0, R.id.resourceitemview_invitenum));
        assertEquals("被邀约0次", row(0, R.id.resourceitemview_invitednum));
        assertEquals("到店1次", row(0, R.id.resourceitemview_instorenum));
        // A missing height is shown as an empty value.
        assertTrue(row(9, R.id.resourceitemview_userinfo).contains("性别：女  学历：本科  身高：\n"));

        SmartRefreshLayout refresh = page.findViewById(R.id.resourcefg_refreshLayout);
        // 加载更多失败后再加载：仍取第 2 页
        StubBackend.loadMoreAfterAFailure(refresh, () -> list.getAdapter().getItemCount() == 14);
        // A refresh goes back to page 1, and a second of looper time lets the refresh finish
        // before counting rows.
        refresh.autoRefresh();
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        awaitRows(10);

        EditText search = page.findViewById(R.id.resourcefg_searchet);
        // The list reacts to each text change: a partial ID leaves five rows, a partial nickname
        // one.
        search.setText("XM10001");
        awaitRows(5);
        search.setText("林小");
        awaitRows(1);
        assertEquals("心觅ID：XM100002", row(0, R.id.resourceitemview_userid));
        // With a match, the empty view stays hidden.
        assertEquals(View.GONE, page.findViewById(R.id.resourcefg_emptyview).getVisibility());

        RecyclerView.ViewHolder holder = list.getAdapter().createViewHolder(list, 0);
        list.getAdapter().bindViewHolder(holder, 0);
        // Copy puts the bare ID on the clipboard and shows a toast.
        holder.itemView.findViewById(R.id.resourceitemview_copyid).performClick();
        ClipboardManager clipboard = (ClipboardManager) host.get().getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("XM100002", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals("已复制到粘贴板！", ShadowToast.getTextOfLatestToast());
        // Granted first so the call button starts the dial intent with the full number.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE);
        holder.itemView.findViewById(R.id.resourceitemview_call).performClick();
        assertEquals("tel:13911110002", shadowOf(host.get()).getNextStartedActivity().getDataString());

        // A search with no match empties the list and shows the empty view.
        search.setText("nobody");
        awaitRows(0);
        assertEquals(View.VISIBLE, page.findViewById(R.id.resourcefg_emptyview).getVisibility());
    }

    @Test
    public void filterScreenSavesRestoresResetsAndTheListFollows() {
        openTab();
        ResourceFilterActivity filter = openFilter();
        // In resource mode the gender group is visible and every group starts at 不限.
        assertEquals(View.VISIBLE, filter.findViewById(R.id.storefilteraty_genderll).getVisibility());
        assertEquals("不限", selected(filter, R.id.storefilteraty_gendertag));
        // The education grid has six tags, 不限 included.
        assertEquals(6, ((GridView) filter.findViewById(R.id.storefilteraty_edutag)).getAdapter().getCount());
        assertEquals("不限", selected(filter, R.id.storefilteraty_edutag));
        assertEquals("不限", selected(filter, R.id.storefilteraty_moneytag));
        assertEquals("不限", selected(filter, R.id.storefilteraty_marrytag));
        assertEquals("20岁-75岁 140cm-220cm", text(filter, R.id.storefilteraty_minage) + "-" + text(filter, R.id.storefilteraty_maxage)
                + " " + text(filter, R.id.storefilteraty_minheight) + "-" + text(filter, R.id.storefilteraty_maxheight));
        // 只选女性，其余"不限"：学历、收入、婚姻不作限制(身高-1的会员因身高区间不在其中)
        tap(filter, R.id.storefilteraty_gendertag, 2);
        // A second tap on the same gender tag keeps it selected.
        tap(filter, R.id.storefilteraty_gendertag, 2);
        assertEquals("女", selected(filter, R.id.storefilteraty_gendertag));
        filter.findViewById(R.id.storefilteraty_ok).performClick();
        assertTrue(filter.isFinishing());
        // The saved filter records gender 2 with education still 不限.
        assertTrue(SPUtils.getCustomResourceFilter().contains("\"gender\":2,\"education\":[\"不限\"]"));
        // Resuming the host reloads the list with the saved filter: six rows.
        host.resume();
        awaitRows(6);

        filter = openFilter();
        assertEquals("女", selected(filter, R.id.storefilteraty_gendertag));
        // Both age thumbs are dragged, the minimum up and the maximum down.
        drag(filter.findViewById(R.id.storefilteraty_ageseekbar), 20, 75, 20, 25.5f);
        drag(filter.findViewById(R.id.storefilteraty_ageseekbar), 20, 75, 75, 35.5f);
        assertEquals("25岁-35岁", text(filter, R.id.storefilteraty_minage) + "-" + text(filter, R.id.storefilteraty_maxage));
        drag(filter.findViewById(R.id.storefilteraty_heightseekbar), 140, 220, 220, 170.5f);
        assertEquals("170cm", text(filter, R.id.storefilteraty_maxheight));
        // Picking education tags clears 不限 and allows several at once; tapping 硕士 again deselects
        // it, leaving 本科.
        tap(filter, R.id.storefilteraty_edutag, 3);
        tap(filter, R.id.storefilteraty_edutag, 4);
        assertEquals("本科,硕士", selected(filter, R.id.storefilteraty_edutag));
        tap(filter, R.id.storefilteraty_edutag, 4);
        tap(filter, R.id.storefilteraty_moneytag, 2);
        tap(filter, R.id.storefilteraty_moneytag, 3);
        tap(filter, R.id.storefilteraty_marrytag, 1);
        filter.findViewById(R.id.storefilteraty_ok).performClick();
        assertTrue(filter.isFinishing());
        host.resume();
        awaitRows(1);
        // Only one resource matches every saved condition.
        assertEquals("心觅ID：XM100002", row(0, R.id.resourceitemview_userid));

        filter = openFilter();
        // Reopening restores the saved ranges and tags.
        assertEquals("25岁-35岁 140cm-170cm", text(filter, R.id.storefilteraty_minage) + "-" + text(filter, R.id.storefilteraty_maxage)
                + " " + text(filter, R.id.storefilteraty_minheight) + "-" + text(filter, R.id.storefilteraty_maxheight));
        assertEquals("本科", selected(filter, R.id.storefilteraty_edutag));
        assertEquals("5千-1万,1万-2万", selected(filter, R.id.storefilteraty_moneytag));
        assertEquals("未婚", selected(filter, R.id.storefilteraty_marrytag));
        // Reset clears the saved filter and the screen's choices but keeps the screen open.
        filter.findViewById(R.id.storefilteraty_reset).performClick();
        assertEquals("", SPUtils.getCustomResourceFilter());
        assertFalse(filter.isFinishing());
        assertEquals("20岁-75岁 140cm-220cm", text(filter, R.id.storefilteraty_minage) + "-" + text(filter, R.id.storefilteraty_maxage)
                + " " + text(filter, R.id.storefilteraty_minheight) + "-" + text(filter, R.id.storefilteraty_maxheight));
        assertEquals("不限|不限|不限|不限", selected(filter, R.id.storefilteraty_gendertag) + "|" + selected(filter, R.id.storefilteraty_edutag)
                + "|" + selected(filter, R.id.storefilteraty_moneytag) + "|" + selected(filter, R.id.storefilteraty_marrytag));
        // Back closes the screen, and the resumed list is unfiltered again with ten rows.
        filter.findViewById(R.id.commontitlebar_back).performClick();
        host.resume();
        awaitRows(10);
    }

    @Test
    public void emptyGroupsAreRefusedAndTheHelpFilterHasNoGender() {
        // the help filter as HelpResourceActivity opens it
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ResourceFilterActivity.class).putExtra("filterType", "helpFilter");
        // Built directly with the help-filter extra; in this mode the gender group is hidden.
        ResourceFilterActivity filter = Robolectric.buildActivity(ResourceFilterActivity.class, intent).setup().get();
        assertEquals(View.GONE, filter.findViewById(R.id.storefilteraty_genderll).getVisibility());
        String[] toasts = {"请选择对方的学历", "请选择对方的月收入", "请选择对方的婚姻状况"};
        int[] grids = {R.id.storefilteraty_edutag, R.id.storefilteraty_moneytag, R.id.storefilteraty_marrytag};
        for (int g = 0; g < 3; g++) {
            // 选中再取消最后一个标签：该组为空，确定被拒
            tap(filter, grids[g], 1);
            tap(filter, grids[g], 1);
            assertEquals("", selected(filter, grids[g]));
            // Ok is refused with that group's toast, the screen stays open and nothing is saved.
            filter.findViewById(R.id.storefilteraty_ok).performClick();
            assertEquals(toasts[g], ShadowToast.getTextOfLatestToast());
            assertFalse(filter.isFinishing());
            assertEquals("", SPUtils.getCustomHelpFilter());
            // Position 2 is picked so the group is no longer empty before the next group is tried.
            tap(filter, grids[g], 2);
        }
        // With all groups set, ok saves only the help filter; the resource filter stays empty.
        filter.findViewById(R.id.storefilteraty_ok).performClick();
        assertTrue(filter.isFinishing());
        assertEquals("", SPUtils.getCustomResourceFilter());
        assertTrue(SPUtils.getCustomHelpFilter(), SPUtils.getCustomHelpFilter().contains("\"education\":[\"大专\"],\"money\":[\"5千-1万\"],\"marry\":[\"离异\"]"));

        // A new help-filter screen restores the saved tags, and reset clears the saved filter and
        // goes back to 不限.
        filter = Robolectric.buildActivity(ResourceFilterActivity.class, intent).setup().get();
        assertEquals("大专|5千-1万|离异", selected(filter, grids[0]) + "|" + selected(filter, grids[1]) + "|" + selected(filter, grids[2]));
        filter.findViewById(R.id.storefilteraty_reset).performClick();
        assertEquals("", SPUtils.getCustomHelpFilter());
        assertEquals("不限", selected(filter, grids[0]));
    }
}
