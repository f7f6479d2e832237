/*
 * Checks LoginActivity's local checks and its three web links, then the password reset screen
 * opened from it, against StubBackend. A fresh LoginActivity is built for each test and stays open
 * while ResetPwdActivity runs, so one test can reset the password and then log in on the same
 * login screen. The reset tests follow the verification code countdown on Robolectric's clock and
 * the order in which the form's checks fail.
 */
package com.braberia.store.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.braberia.store.R;
import com.braberia.store.StubBackend;
import com.braberia.store.utils.SPUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

/**
 * LoginActivity's checks and links (its login itself: LoginFlowTest), and the password
 * reset opened from it, against the stub back end.
 */
@RunWith(RobolectricTestRunner.class)
public class LoginTest {

    /**
     * store01's phone number, used to request and check reset codes.
     */
    private static final String PHONE = "13800138001";  // store01

    private LoginActivity login;

    @Before
    public void setUp() {
        StubBackend.reset();
        // Built with no intent, since these tests only use the login screen itself.
        login = Robolectric.buildActivity(LoginActivity.class).setup().get();
    }

    private static void type(android.app.Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    /** Clicks id and returns the toast it gave. */
    private static String toastOf(android.app.Activity a, int id) {
        ShadowToast.reset();
        a.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return ShadowToast.getTextOfLatestToast();
    }

    private Intent next() {
        return shadowOf(login).getNextStartedActivity();
    }

    /**
     * Returns the resource ID the agreement icon's drawable came from, which tells whether the box
     * is ticked.
     */
    private int agreeIcon() {
        return shadowOf(((ImageView) login.findViewById(R.id.loginaty_privacy_agreeiv)).getDrawable()).getCreatedFromResId();
    }

    @Test
    public void loginChecksSendNothingAndLinksOpenPages() {
        // The agreement is checked first, then the account, then the password; a password of
        // spaces counts as missing.
        assertEquals("请同意用户协议和隐私政策！", toastOf(login, R.id.loginaty_login));
        login.findViewById(R.id.loginaty_privacy_agreeiv).performClick();
        assertEquals(R.mipmap.select_item_icon, agreeIcon());
        assertEquals("请输入登录账号", toastOf(login, R.id.loginaty_login));
        type(login, R.id.loginaty_phone, "store01");
        type(login, R.id.loginaty_pwd, "  ");
        assertEquals("请输入登录密码", toastOf(login, R.id.loginaty_login));
        type(login, R.id.loginaty_pwd, "store123");
        // A second click unticks the box, and the agreement toast returns even with both fields
        // filled.
        login.findViewById(R.id.loginaty_privacy_agreeiv).performClick();
        assertEquals(R.mipmap.unselect_item_icon, agreeIcon());
        assertEquals("请同意用户协议和隐私政策！", toastOf(login, R.id.loginaty_login));
        // 没有发出请求：无加载框、无 token、没有打开页面
        assertNull(ShadowDialog.getLatestDialog());
        assertEquals("", SPUtils.getLoginToken());
        assertNull(next());

        String[][] links = {{"https://store-service.example/active/#/bannerFranchisee", "如何注册"},
                {"https://files.store-service.example/store-app/useragreement.html", "用户协议"},
                {"https://files.store-service.example/store-app/userprivacy.html", "隐私政策"}};
        int[] ids = {R.id.loginaty_regist, R.id.loginaty_privacy_web1, R.id.loginaty_privacy_web2};
        // Each of the three links opens MyWebActivity with its own url and title, in the same
        // order as the arrays.
        for (int i = 0; i < ids.length; i++) {
            login.findViewById(ids[i]).performClick();
            Intent web = next();
            assertEquals(MyWebActivity.class.getName(), web.getComponent().getClassName());
            assertEquals(links[i][0], web.getStringExtra("url"));
            assertEquals(links[i][1], web.getStringExtra("title"));
        }
    }

    private ResetPwdActivity openReset() {
        login.findViewById(R.id.loginaty_resetpwd).performClick();
        Intent intent = next();
        assertEquals(ResetPwdActivity.class.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(ResetPwdActivity.class, intent).setup().get();
    }

    @Test
    public void resetWithPrintedCodeThenNewPasswordLogsIn() {
        ResetPwdActivity reset = openReset();
        assertEquals("修改密码", ((TextView) reset.findViewById(R.id.commontitlebar_title)).getText().toString());
        View getCode = reset.findViewById(R.id.resetpwdaty_getcode);
        TextView tip = reset.findViewById(R.id.resetpwdaty_codetip);
        type(reset, R.id.resetpwdaty_phone, PHONE);
        // Asking for a code hides the button and shows the countdown tip once StubBackend replies.
        getCode.performClick();
        StubBackend.await(() -> tip.getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, getCode.getVisibility());
        // lastCode gives the code StubBackend issued to that phone, which the reset then uses.
        String code = StubBackend.lastCode(PHONE);
        assertNotNull(code);
        // 60 秒倒计时（Robolectric 的时钟）：等待请求时时钟已走了一两秒
        assertTrue(tip.getText().toString(), tip.getText().toString().matches("重新发送5\\ds"));
        // If the tip read 58 when checked, 56 seconds later it reads 2; the range 1 to 3 allows
        // for the second or two already spent. Four more seconds end the countdown and the button
        // returns.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(56));
        assertTrue(tip.getText().toString(), tip.getText().toString().matches("重新发送[1-3]s"));
        assertEquals(View.GONE, getCode.getVisibility());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
        assertEquals(View.VISIBLE, getCode.getVisibility());
        assertEquals(View.GONE, tip.getVisibility());

        type(reset, R.id.resetpwdaty_code, code);
        type(reset, R.id.resetpwdaty_pwd, "fresh789");
        // The confirm field has spaces around the password and is still accepted as matching.
        type(reset, R.id.resetpwdaty_repwd, " fresh789 ");
        reset.findViewById(R.id.loginaty_ok).performClick();
        StubBackend.await(reset::isFinishing);
        assertEquals("密码修改成功", ShadowToast.getTextOfLatestToast());

        // The login screen is still open after the reset finishes, and the new password logs in
        // there.
        login.findViewById(R.id.loginaty_privacy_agreeiv).performClick();
        type(login, R.id.loginaty_phone, "store01");
        type(login, R.id.loginaty_pwd, "fresh789");
        login.findViewById(R.id.loginaty_login).performClick();
        StubBackend.await(login::isFinishing);
        assertEquals("10001", SPUtils.getUserId());
        assertEquals(MainActivity.class.getName(), next().getComponent().getClassName());
    }

    @Test
    public void resetChecksInOrderAndServerFailures() {
        ResetPwdActivity reset = openReset();
        View getCode = reset.findViewById(R.id.resetpwdaty_getcode);
        assertEquals("请输入手机号码", toastOf(reset, R.id.resetpwdaty_getcode));
        // This number is rejected locally, before any request is sent.
        type(reset, R.id.resetpwdaty_phone, "2380013800");
        assertEquals("手机号码不正确!", toastOf(reset, R.id.resetpwdaty_getcode));
        // 未注册的号码：服务端的提示，按钮仍在
        type(reset, R.id.resetpwdaty_phone, "13900000000");
        ShadowToast.reset();
        getCode.performClick();
        StubBackend.await(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("该手机号未注册", ShadowToast.getTextOfLatestToast());
        assertEquals(View.VISIBLE, getCode.getVisibility());

        // OK repeats the phone checks, then checks code, password, confirmation and their match in
        // that order, stopping at the first failure.
        type(reset, R.id.resetpwdaty_phone, "");
        assertEquals("请输入手机号码", toastOf(reset, R.id.loginaty_ok));
        type(reset, R.id.resetpwdaty_phone, "1380013800a");
        assertEquals("手机号码不正确!", toastOf(reset, R.id.loginaty_ok));
        type(reset, R.id.resetpwdaty_phone, PHONE);
        assertEquals("请输入验证码", toastOf(reset, R.id.loginaty_ok));
        // Any code passes the local check; it is only StubBackend that rejects it.
        type(reset, R.id.resetpwdaty_code, "000000");
        assertEquals("请输入密码", toastOf(reset, R.id.loginaty_ok));
        type(reset, R.id.resetpwdaty_pwd, "fresh789");
        assertEquals("请输入确认密码", toastOf(reset, R.id.loginaty_ok));
        type(reset, R.id.resetpwdaty_repwd, "fresh780");
        assertEquals("两次输入的密码不一致", toastOf(reset, R.id.loginaty_ok));
        // 没有请求过验证码：服务端拒绝，页面保留
        type(reset, R.id.resetpwdaty_repwd, "fresh789");
        ShadowToast.reset();
        reset.findViewById(R.id.loginaty_ok).performClick();
        StubBackend.await(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("验证码错误", ShadowToast.getTextOfLatestToast());
        assertFalse(reset.isFinishing());
        // After the server rejects the code the screen stays open with the entered password kept.
        assertEquals("fresh789", ((EditText) reset.findViewById(R.id.resetpwdaty_pwd)).getText().toString());
    }
}
