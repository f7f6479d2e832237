/*
 * Walks the full path from the launcher intent through consent and the start page to
 * LoginActivity, then logs in against StubBackend. openLogin keeps StartActivity in a field so a
 * test can check it closed after a successful login. One test checks the loading dialog, the
 * stored user and token and the move to MainActivity; the other checks that a wrong password
 * leaves the login screen open and stores no token.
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
import android.widget.EditText;

import com.braberia.store.R;
import com.braberia.store.StubBackend;
import com.braberia.store.utils.SPUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * The app from its launcher, after consent, logs in through LoginActivity against the stub back end.
 */
@RunWith(RobolectricTestRunner.class)
public class LoginFlowTest {

    /**
     * Set by openLogin; kept so a test can check that the start page was closed after login.
     */
    private StartActivity start;

    @Before
    public void setUp() {
        StubBackend.reset();
    }

    /** Launcher intent, privacy consent, start page, then the login screen. */
    private LoginActivity openLogin() {
        Application app = RuntimeEnvironment.getApplication();
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        // The launcher intent must point at SplashActivity, so the flow begins where a real launch
        // does.
        assertEquals(SplashActivity.class.getName(), launch.getComponent().getClassName());
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class, launch).setup().get();
        // Agreeing makes the splash start StartActivity, whose intent is built next.
        ShadowAlertDialog.getLatestAlertDialog().findViewById(R.id.privacy_dialog_agree).performClick();
        start = Robolectric.buildActivity(StartActivity.class, shadowOf(splash).getNextStartedActivity()).setup().get();
        start.findViewById(R.id.startaty_next).performClick();
        Intent toLogin = shadowOf(start).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), toLogin.getComponent().getClassName());
        return Robolectric.buildActivity(LoginActivity.class, toLogin).setup().get();
    }

    private static void login(LoginActivity login, String account, String password) {
        // The agreement box is ticked first; without it LoginActivity refuses to log in.
        login.findViewById(R.id.loginaty_privacy_agreeiv).performClick();
        ((EditText) login.findViewById(R.id.loginaty_phone)).setText(account);
        ((EditText) login.findViewById(R.id.loginaty_pwd)).setText(password);
        login.findViewById(R.id.loginaty_login).performClick();
    }

    @Test
    public void seededAccountLogsInAndOpensMain() {
        LoginActivity login = openLogin();
        login(login, "store01", "store123");
        // 请求进行中显示加载框，应答后关闭
        Dialog loading = ShadowDialog.getLatestDialog();
        assertTrue(loading.isShowing());
        assertTrue(loading.findViewById(R.id.loading_iv).isShown());
        StubBackend.await(login::isFinishing);
        assertFalse(loading.isShowing());

        // A successful login stores store01's user ID and a non-empty token.
        assertEquals("10001", SPUtils.getUserId());
        assertFalse(SPUtils.getLoginToken().isEmpty());
        assertTrue(start.isFinishing());
        assertEquals(MainActivity.class.getName(), shadowOf(login).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void wrongPasswordShowsServerMessageAndStays() {
        LoginActivity login = openLogin();
        login(login, "store01", "wrong-password");
        // Waits for the server's message, then checks that nothing was stored and no screen was
        // opened.
        StubBackend.await(() -> ShadowToast.getTextOfLatestToast() != null);

        assertEquals("账号或密码错误", ShadowToast.getTextOfLatestToast());
        assertFalse(login.isFinishing());
        assertEquals("", SPUtils.getLoginToken());
        assertNull(shadowOf(login).getNextStartedActivity());
    }
}
