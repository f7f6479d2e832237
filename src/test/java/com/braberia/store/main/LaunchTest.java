/*
 * Launches SplashActivity from the app's launcher intent with StubBackend reset and checks the
 * privacy consent dialog it shows. The first test follows the dialog's two links, agrees, and
 * checks that push is set up, the start page opens and the upload signature keys are stored; it
 * then opens MainActivity as a logged-in user to see that no new dialog appears and the key is
 * fetched again. The second test cancels and checks nothing is stored, so the next launch asks
 * again.
 */
package com.braberia.store.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.widget.TextView;

import com.braberia.store.R;
import com.braberia.store.StubBackend;
import com.braberia.store.utils.SPUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import cn.jpush.android.api.JPushInterface;

/**
 * SplashActivity from the launcher intent; the privacy dialog, its links, agree and cancel.
 * (Agree, start page, login: LoginFlowTest.)
 */
@RunWith(RobolectricTestRunner.class)
public class LaunchTest {

    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() {
        StubBackend.reset();
    }

    private SplashActivity launch() {
        // The package manager resolves the launcher intent from the manifest, so the test starts
        // the app as a user would.
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        return Robolectric.buildActivity(SplashActivity.class, launch).setup().get();
    }

    /**
     * Checks that a link opens MyWebActivity with the given url and title extras.
     */
    private static void assertOpensWeb(Intent intent, String url, String title) {
        assertEquals(MyWebActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals(url, intent.getStringExtra("url"));
        assertEquals(title, intent.getStringExtra("title"));
    }

    @Test
    public void consentLinksAgreeThenRoutesByToken() throws Exception {
        SplashActivity splash = launch();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        TextView content = dialog.findViewById(R.id.privacy_dialog_content);
        Spanned text = (Spanned) content.getText();
        ClickableSpan[] links = text.getSpans(0, text.length(), ClickableSpan.class);
        // The consent text holds exactly two clickable spans: the registration agreement and the
        // privacy agreement.
        assertEquals(2, links.length);
        assertEquals("《注册协议》", text.subSequence(text.getSpanStart(links[0]), text.getSpanEnd(links[0])).toString());
        assertEquals("《隐私协议》", text.subSequence(text.getSpanStart(links[1]), text.getSpanEnd(links[1])).toString());
        // Spans are clicked directly, because a click on the TextView would not reach a single
        // span.
        links[0].onClick(content);
        assertOpensWeb(shadowOf(splash).getNextStartedActivity(), Constant.USER_AGREEMENT, "用户协议");
        links[1].onClick(content);
        assertOpensWeb(shadowOf(splash).getNextStartedActivity(), Constant.USER_PRIVACY, "隐私政策");
        // Push must stay uninitialised until consent is given.
        assertFalse(JPushInterface.isInited(app));

        // Agreeing clears the show-dialog flag, initialises push, closes the dialog, finishes the
        // splash and starts StartActivity.
        dialog.findViewById(R.id.privacy_dialog_agree).performClick();
        assertFalse(SPUtils.isShowPrivacyDialog());
        assertTrue(JPushInterface.isInited(app));
        assertFalse(dialog.isShowing());
        assertTrue(splash.isFinishing());
        assertEquals(StartActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
        // 上传签名：GET_AKKEY 的 aksid/akkey 存入 SPUtils
        StubBackend.await(() -> !SPUtils.getAkkey().isEmpty());
        assertFalse(SPUtils.getAksid().isEmpty());

        // 已同意、已登录：不再弹框，直接进首页，签名重新取得
        SPUtils.setAkkey("");
        MainActivityTest.open("store01", "store123");
        // The latest dialog is still the first one, so the returning launch showed no consent
        // dialog.
        assertEquals(dialog, ShadowDialog.getLatestDialog());
        StubBackend.await(() -> !SPUtils.getAkkey().isEmpty());
    }

    @Test
    public void cancelClosesAndAsksAgainNextLaunch() {
        SplashActivity splash = launch();
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Cancelling closes the dialog and the splash without starting anything or storing
        // consent.
        dialog.findViewById(R.id.privacy_dialog_cancel).performClick();
        assertFalse(dialog.isShowing());
        assertTrue(splash.isFinishing());
        assertNull(shadowOf(splash).getNextStartedActivity());
        assertTrue(SPUtils.isShowPrivacyDialog());
        assertFalse(JPushInterface.isInited(app));

        // A second launch shows a fresh dialog and keeps the splash open while it waits.
        SplashActivity again = launch();
        Dialog second = ShadowDialog.getLatestDialog();
        assertTrue(second != dialog && second.isShowing());
        assertFalse(again.isFinishing());
    }
}
