/*
 * Tests MyWebActivity, opened either from an intent with "url" and "title" extras or through
 * LoginActivity's register link. They check which title the bar shows: a non-empty passed title
 * beats the page's own title, and an empty one is replaced by it. They also check that http links
 * stay inside the WebView while tel: links are intercepted. For tel: links they follow the call
 * flow: a notice dialog, a permission request with code 888, then ACTION_DIAL once granted or a
 * toast once denied. tapTel leaves a permission request pending, so each test must answer it
 * through onRequestPermissionsResult.
 */
package com.braberia.store.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.webkit.WebView;
import android.widget.TextView;

import com.braberia.store.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * MyWebActivity as LoginActivity opens it ("how to register"), its title and a tel: link.
 */
@RunWith(RobolectricTestRunner.class)
public class MyWebTest {

    /**
     * Serves both as the permission expected in the request and as the permissions array handed
     * back to onRequestPermissionsResult.
     */
    private static final String[] CALL = {Manifest.permission.CALL_PHONE};

    /**
     * setup() runs create, start and resume, so the WebView has already been given its URL when
     * this returns.
     */
    private MyWebActivity open(String url, String title) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MyWebActivity.class)
                .putExtra("url", url).putExtra("title", title);
        return Robolectric.buildActivity(MyWebActivity.class, intent).setup().get();
    }

    private static String title(MyWebActivity web) {
        return ((TextView) web.findViewById(R.id.commontitlebar_title)).getText().toString();
    }

    /** Taps a tel: link in the page and closes the permission notice; returns the notice's text. */
    private static String tapTel(MyWebActivity web, WebView view) {
        // A true return means the client consumed the tel: URL, so the WebView does not try to
        // navigate to it.
        assertTrue(shadowOf(view).getWebViewClient().shouldOverrideUrlLoading(view, "tel:4006661234"));
        Dialog notice = ShadowDialog.getLatestDialog();
        assertTrue(notice.isShowing());
        String text = ((TextView) notice.findViewById(R.id.privacy_dialog_content)).getText().toString();
        // The click hides the notice and posts the permission request; idling the main looper runs
        // that queued work before the visibility check.
        notice.findViewById(R.id.privacy_dialog_know).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(notice.isShowing());
        // The request code 888 must match the code the tests pass back to
        // onRequestPermissionsResult.
        ShadowActivity.PermissionsRequest request = shadowOf(web).getLastRequestedPermission();
        assertEquals(888, request.requestCode);
        assertEquals(CALL[0], request.requestedPermissions[0]);
        // 系统的权限请求页，还没有拨号
        assertEquals("android.content.pm.action.REQUEST_PERMISSIONS", shadowOf(web).getNextStartedActivity().getAction());
        return text;
    }

    @Test
    public void showsUrlUnderTitleAndDialsOnceGranted() {
        // The intent LoginActivity starts is reused unchanged, so the page gets exactly the extras
        // the login screen sets.
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        login.findViewById(R.id.loginaty_regist).performClick();
        MyWebActivity web = Robolectric.buildActivity(MyWebActivity.class,
                shadowOf(login).getNextStartedActivity()).setup().get();
        WebView view = web.findViewById(R.id.mywebaty_webview);
        assertEquals("如何注册", title(web));
        assertEquals("https://store-service.example/active/#/bannerFranchisee", shadowOf(view).getLastLoadedUrl());
        // A non-empty title from the caller is kept even after the page reports its own title.
        shadowOf(view).getWebChromeClient().onReceivedTitle(view, "页面标题");
        assertEquals("如何注册", title(web));
        // A false return leaves ordinary web links to the WebView itself.
        assertFalse(shadowOf(view).getWebViewClient().shouldOverrideUrlLoading(view, "https://store-service.example/next"));

        assertEquals("拨打电话需要获取拨打电话权限，获取后可与客户通过电话沟通", tapTel(web, view));
        // tapTel already consumed the permission-request intent, so null here shows no dial intent
        // was started before the answer.
        assertNull(shadowOf(web).getNextStartedActivity());
        // Granting in the shadow application makes later permission checks pass, which is why the
        // second tel: tap below dials at once, with no notice or request.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(CALL[0]);
        web.onRequestPermissionsResult(888, CALL, new int[]{PackageManager.PERMISSION_GRANTED});
        // 网页里的号码只进拨号盘，由用户确认拨出
        Intent call = shadowOf(web).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, call.getAction());
        assertEquals("tel:4006661234", call.getDataString());
        // 已授权：直接进拨号盘
        assertTrue(shadowOf(view).getWebViewClient().shouldOverrideUrlLoading(view, "tel:4006660000"));
        call = shadowOf(web).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, call.getAction());
        assertEquals("tel:4006660000", call.getDataString());
    }

    @Test
    public void emptyTitleTakesPageTitleAndDenialOnlyToasts() {
        // An empty title makes the bar wait for the page's title.
        MyWebActivity web = open(Constant.USER_PRIVACY, "");
        WebView view = web.findViewById(R.id.mywebaty_webview);
        assertEquals(Constant.USER_PRIVACY, shadowOf(view).getLastLoadedUrl());
        // The activity sets the WebView's text zoom to 90 percent.
        assertEquals(90, view.getSettings().getTextZoom());
        shadowOf(view).getWebChromeClient().onReceivedTitle(view, "隐私政策全文");
        assertEquals("隐私政策全文", title(web));

        tapTel(web, view);
        // On denial only a toast appears; no dial intent follows.
        web.onRequestPermissionsResult(888, CALL, new int[]{PackageManager.PERMISSION_DENIED});
        assertEquals("需要拨打电话权限", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(web).getNextStartedActivity());
    }
}
