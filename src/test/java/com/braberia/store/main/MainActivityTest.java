/*
 * Opens MainActivity the way a returning user would and checks its tabs, IM login, push setup and
 * the phone-call permission flow against StubBackend. The public open helper logs in through
 * StubBackend, marks consent as given and lets SplashActivity route to MainActivity; LaunchTest
 * reuses it. Each test resets StubBackend and the IM manager first so earlier logins leave nothing
 * behind.
 */
package com.braberia.store.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlertDialog;
import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Typeface;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.braberia.store.R;
import com.braberia.store.StubBackend;
import com.braberia.store.jpush.JpushReceiver;
import com.braberia.store.jpush.JpushService;
import com.braberia.store.utils.SPUtils;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.qcloud.tuicore.TUILogin;

import cn.jpush.android.api.JPushInterface;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Collections;
import java.util.List;
import java.util.stream.Collectors;

/**
 * MainActivity after a login against the stub back end: tabs, IM login, push (resumed, alias and
 * tags, their results reaching the manifest's receiver), phone calls.
 */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Before
    public void setUp() {
        // Both are reset so IM login and push state from an earlier test cannot make these checks
        // pass.
        StubBackend.reset();
        V2TIMManager.reset();
    }

    /**
     * A returning user: logged in through the stub (token and userId stored as LoginActivity
     * stores them), privacy agreed, then the launcher's SplashActivity opens MainActivity.
     */
    public static MainActivity open(String account, String password) throws Exception {
        // StubBackend.login is expected to return null here for a successful login, which stores
        // the token and user ID the splash reads.
        assertNull(StubBackend.login(account, password));
        // With consent already given, the splash skips its dialog and routes straight on.
        SPUtils.setShowPrivacyDialog(false);
        Application app = RuntimeEnvironment.getApplication();
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class, launch).setup().get();
        // A stored token makes the splash start MainActivity rather than the start page.
        Intent toMain = shadowOf(splash).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), toMain.getComponent().getClassName());
        return Robolectric.buildActivity(MainActivity.class, toMain).setup().get();
    }

    /**
     * For each of the four tabs, the selected one has black bold text and its light icon, the rest
     * grey normal text and their plain icon; the pager must also sit on the selected page.
     */
    private static void assertTab(MainActivity main, int selected) {
        int[] tvs = {R.id.mainaty_ordertv, R.id.mainaty_helptv, R.id.mainaty_resourcetv, R.id.mainaty_mytv};
        int[] ivs = {R.id.mainaty_orderiv, R.id.mainaty_helpiv, R.id.mainaty_resourceiv, R.id.mainaty_myiv};
        int[] plain = {R.mipmap.maintab_order, R.mipmap.maintab_help, R.mipmap.maintab_resource, R.mipmap.maintab_my};
        int[] light = {R.mipmap.maintab_order_light, R.mipmap.maintab_help_light,
                R.mipmap.maintab_resource_light, R.mipmap.maintab_my_light};
        assertEquals(selected, ((ViewPager2) main.findViewById(R.id.mainaty_viewpager)).getCurrentItem());
        for (int i = 0; i < 4; i++) {
            TextView tv = main.findViewById(tvs[i]);
            ImageView iv = main.findViewById(ivs[i]);
            assertEquals(i == selected ? 0xFF000000 : 0xFF666666, tv.getCurrentTextColor());
            assertEquals(i == selected ? Typeface.BOLD : Typeface.NORMAL, tv.getTypeface().getStyle());
            assertEquals(i == selected ? light[i] : plain[i], shadowOf(iv.getDrawable()).getCreatedFromResId());
        }
    }

    @Test
    public void opensOnOrdersSwitchesTabsAndSetsUpImAndPush() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // Push is stopped first so the later isPushStopped check proves MainActivity resumed it.
        JPushInterface.stopPush(app);
        MainActivity main = open("store01", "store123");
        StubBackend.await(TUILogin::isUserLogined);

        assertEquals("10001", TUILogin.getLoginUser());
        // The expected signature is asked for again with the same userId and compared with the one
        // the IM login used.
        assertEquals(StubBackend.post(Constant.TENCENT_IM_SIGN, new JSONObject().put("userId", "10001")).getString("imSign"),
                TUILogin.getUserSig());
        assertEquals(Constant.IM_SDK_APPID, TUILogin.getSdkAppId());
        assertFalse(JPushInterface.isPushStopped(app));
        assertTrue(JPushInterface.isPermissionRequested(app));
        assertEquals("10001", JPushInterface.getAlias(app));
        assertEquals(Collections.singleton("android"), JPushInterface.getTags(app));
        // 别名和标签的结果广播到清单登记的 JpushReceiver；JpushService 在清单中声明
        List<Intent> results = shadowOf(app).getBroadcastIntents().stream()
                .filter(i -> JPushInterface.ACTION_RECEIVER_MESSAGE.equals(i.getAction())).collect(Collectors.toList());
        assertEquals(2, results.size());
        for (Intent result : results) {
            assertTrue(shadowOf(app).getReceiversForIntent(result).stream().anyMatch(r -> r instanceof JpushReceiver));
        }
        // getServiceInfo throws when the component is not in the manifest, so this call alone
        // checks that JpushService is declared.
        app.getPackageManager().getServiceInfo(new ComponentName(app, JpushService.class), 0);

        assertTab(main, 0);
        assertTrue(shown(main, R.id.orderfg_recyclerView));
        // 帮约和资源页的布局属于其他页面，这里只切换不排版
        main.findViewById(R.id.mainaty_helpll).performClick();
        assertTab(main, 1);
        main.findViewById(R.id.mainaty_resourcell).performClick();
        assertTab(main, 2);
        main.findViewById(R.id.mainaty_myll).performClick();
        // The My tab loads its content after the click, so the test waits for its user image
        // before checking tab state.
        StubBackend.await(() -> shown(main, R.id.myfg_userimg));
        assertTab(main, 3);
        assertFalse(shown(main, R.id.orderfg_recyclerView));
        main.findViewById(R.id.mainaty_orderll).performClick();
        StubBackend.await(() -> shown(main, R.id.orderfg_recyclerView));
        assertTab(main, 0);
        assertFalse(shown(main, R.id.myfg_userimg));
    }

    private static boolean shown(MainActivity main, int id) {
        View view = main.findViewById(id);
        return view != null && view.isShown();
    }

    /**
     * Drains every queued started intent and fails on any call intent, leaving the queue empty for
     * the next check.
     */
    private static void assertNoCall(ShadowActivity shadow) {
        for (Intent next; (next = shadow.getNextStartedActivity()) != null; ) {
            assertFalse(Intent.ACTION_CALL.equals(next.getAction()));
        }
    }

    @Test
    public void makePhoneCallAsksExplainsAndDials() throws Exception {
        MainActivity main = open("store01", "store123");
        RecyclerView orders = main.findViewById(R.id.orderfg_recyclerView);
        StubBackend.await(() -> orders.getAdapter().getItemCount() > 0);
        ShadowActivity shadow = shadowOf(main);

        // A null number shows a toast and no explanation dialog.
        main.makePhoneCall(null);
        assertEquals("无效的联系方式", ShadowToast.getTextOfLatestToast());
        assertNull(ShadowAlertDialog.getLatestAlertDialog());

        // 未授权：先说明，关掉说明后才申请权限
        main.makePhoneCall("13911110001");
        AlertDialog explain = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("拨打电话需要获取拨打电话权限，获取后可与客户通过电话沟通",
                ((TextView) explain.findViewById(R.id.privacy_dialog_content)).getText().toString());
        assertNull(shadow.getLastRequestedPermission());
        // 说明还开着时又要拨打：两个说明各由自己的按钮关闭
        main.makePhoneCall("13911110001");
        AlertDialog again = ShadowAlertDialog.getLatestAlertDialog();
        explain.findViewById(R.id.privacy_dialog_know).performClick();
        // Closing the first explanation is enough to trigger the permission request.
        StubBackend.await(() -> shadow.getLastRequestedPermission() != null);
        assertFalse(explain.isShowing());
        assertTrue(again.isShowing());
        again.findViewById(R.id.privacy_dialog_know).performClick();
        assertFalse(again.isShowing());
        // The request uses code 888 and asks for CALL_PHONE only.
        assertEquals(888, shadow.getLastRequestedPermission().requestCode);
        assertEquals(Manifest.permission.CALL_PHONE, shadow.getLastRequestedPermission().requestedPermissions[0]);
        assertNoCall(shadow);

        String[] call = {Manifest.permission.CALL_PHONE};
        // A denied answer shows a toast and places no call.
        main.onRequestPermissionsResult(888, call, new int[]{PackageManager.PERMISSION_DENIED});
        assertEquals("需要拨打电话权限", ShadowToast.getTextOfLatestToast());
        assertNoCall(shadow);

        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE);
        // Once granted, the number from the pending call is dialled with ACTION_CALL.
        main.onRequestPermissionsResult(888, call, new int[]{PackageManager.PERMISSION_GRANTED});
        Intent dial = shadow.getNextStartedActivity();
        assertEquals(Intent.ACTION_CALL, dial.getAction());
        assertEquals("tel:13911110001", dial.getDataString());

        // 已授权：直接拨打，不再说明
        main.makePhoneCall("13911110002");
        assertEquals("tel:13911110002", shadow.getNextStartedActivity().getDataString());
        // The latest dialog is still the earlier explanation, so no new one was shown for this
        // call.
        assertTrue(ShadowAlertDialog.getLatestAlertDialog() == again);
    }
}
