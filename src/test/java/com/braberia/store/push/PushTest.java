package com.braberia.store.push;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;

import com.braberia.store.R;
import com.braberia.store.StubBackend;
import com.braberia.store.jpush.JpushReceiver;
import com.braberia.store.jpush.JpushService;
import com.braberia.store.main.MainActivity;
import com.braberia.store.main.SplashActivity;
import com.braberia.store.utils.SPUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.Collections;
import java.util.List;

import cn.jpush.android.api.JPushInterface;

/** Job 22: push starts after consent; MainActivity resumes it and sets alias and tags. */
@RunWith(RobolectricTestRunner.class)
public class PushTest {

    @Test
    public void pushStartsAfterConsentAndMainActivitySetsAliasAndTags() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        assertFalse(JPushInterface.isInited(app));
        ShadowAlertDialog.getLatestAlertDialog().findViewById(R.id.privacy_dialog_agree).performClick();
        assertTrue(JPushInterface.isInited(app));
        assertTrue(splash.isFinishing());

        SPUtils.setUserId("10001");
        JPushInterface.stopPush(app);
        Robolectric.buildActivity(MainActivity.class).create();
        ShadowLooper.idleMainLooper();
        assertFalse(JPushInterface.isPushStopped(app));
        assertTrue(JPushInterface.isPermissionRequested(app));
        assertEquals("10001", JPushInterface.getAlias(app));
        assertEquals(Collections.singleton("android"), JPushInterface.getTags(app));

        // the alias and tag results reach the receiver the manifest registers; the service is declared
        List<Intent> results = shadowOf(app).getBroadcastIntents();
        assertEquals(2, results.size());
        for (Intent result : results) {
            assertTrue(shadowOf(app).getReceiversForIntent(result).stream().anyMatch(r -> r instanceof JpushReceiver));
        }
        app.getPackageManager().getServiceInfo(new ComponentName(app, JpushService.class), 0);
        StubBackend.await(() -> true);
    }
}
