package com.braberia.store;

import com.braberia.store.main.Constant;
import com.braberia.store.stub.StubServer;
import com.braberia.store.utils.HttpUtils;
import com.braberia.store.utils.SPUtils;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import org.json.JSONException;
import org.json.JSONObject;

import org.junit.runner.Description;
import org.junit.runner.notification.RunListener;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.lang.reflect.Field;
import java.util.Arrays;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

/**
 * Test support: the stub back end, started once per JVM on a free loopback port, with the system
 * property store.server.url set to it before Constant loads. Surefire registers this class as a
 * JUnit listener (pom.xml), so the property is set before the first test of a run; url() does the
 * same for a run without the listener.
 * <p>
 * Robolectric loads test classes again in its sandbox class loader. The server is kept by the copy
 * of this class that the system class loader holds, and every call goes there by reflection, so all
 * sandboxes share the one server (and its classes stay uninstrumented).
 */
public class StubBackend extends RunListener {

    private static Object server;

    @Override
    public void testRunStarted(Description description) {
        url();
    }

    /** The stub's base URL (starting it if needed). */
    public static String url() {
        return (String) call("url");
    }

    /** The last SMS code the stub sent to phone, or null. */
    public static String lastCode(String phone) {
        return (String) call("lastCode", phone);
    }

    /** Puts the stub's data back to the seed. */
    public static void reset() {
        call("reset");
    }

    /** The message of the last post() that failed, or null. */
    public static String failure;

    /** Posts through the app's HttpUtils, as another client would: the answer's data, or null after a failure. */
    public static JSONObject post(String url, JSONObject body) {
        JSONObject[] answer = new JSONObject[1];
        boolean[] done = new boolean[1];
        failure = null;
        HttpUtils.jsonPost(url, body.toString(), false, new HttpUtils.HttpCallback() {
            @Override
            public void success(String msg, JSONObject data) {
                answer[0] = data;
                done[0] = true;
            }

            @Override
            public void failure(String code, String msg) {
                failure = msg;
                done[0] = true;
            }
        });
        await(() -> done[0]);
        return answer[0];
    }

    /** USER_LOGIN as LoginActivity posts it, storing the token and userId as it does: the failure message, or null. */
    public static String login(String account, String password) {
        try {
            JSONObject data = post(Constant.USER_LOGIN, new JSONObject().put("loginType", "2")
                    .put("username", account).put("verify", password));
            if (data != null) {
                SPUtils.setLoginToken(data.getString("token"));
                SPUtils.setUserId(data.getString("userId"));
            }
        } catch (JSONException e) {
            throw new AssertionError(e);
        }
        return failure;
    }

    /**
     * Runs the paused main looper until done holds, HttpUtils has no request on its threads and the
     * stub is answering none (HttpUtils calls back through the main looper from its own thread);
     * fails after 10 s.
     */
    public static void await(BooleanSupplier done) {
        long end = System.currentTimeMillis() + 10000;
        while (true) {
            ShadowLooper.idleMainLooper();
            if (done.getAsBoolean() && !requesting()) {
                ShadowLooper.idleMainLooper();
                return;
            }
            pause(end);
        }
    }

    /** Sleeps 20 ms; fails once end (a System.currentTimeMillis() time) has passed. */
    private static void pause(long end) {
        if (System.currentTimeMillis() > end) {
            throw new AssertionError("timed out waiting for the app and the stub back end");
        }
        try {
            Thread.sleep(20);
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
    }

    /**
     * Waits, without running the main looper, until the app's requests have been answered: their
     * callbacks then wait in the looper's queue, in the order the answers came.
     */
    public static void awaitAnswers() {
        long end = System.currentTimeMillis() + 10000;
        for (int quiet = 0; quiet < 5; ) {
            quiet = requesting() ? 0 : quiet + 1;
            pause(end);
        }
    }

    /**
     * Loads more once while the session has lapsed, so that request fails, then again with the
     * session back, and waits until done holds.
     */
    public static void loadMoreAfterAFailure(SmartRefreshLayout refresh, BooleanSupplier done) {
        String token = SPUtils.getLoginToken();
        SPUtils.setLoginToken("lapsed");
        ShadowToast.reset();
        if (!refresh.autoLoadMore()) {
            throw new AssertionError("the list did not load more");
        }
        await(() -> "登录已失效，请重新登录".equals(ShadowToast.getTextOfLatestToast()));
        SPUtils.setLoginToken(token);
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS); // the footer's closing animation
        if (!refresh.autoLoadMore()) {
            throw new AssertionError("the list did not load more again");
        }
        await(done);
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
    }

    /** Whether the app still has a request out or the stub is still answering one. */
    private static boolean requesting() {
        return appRequesting() || (Boolean) call("busy");
    }

    /** Whether HttpUtils still has a request on its threads (sent, or with its answer not yet posted). */
    private static boolean appRequesting() {
        try {
            Field field = HttpUtils.class.getDeclaredField("executor");
            field.setAccessible(true);
            ThreadPoolExecutor executor = (ThreadPoolExecutor) field.get(null);
            return executor != null && executor.getActiveCount() > 0;
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /** The shared server; only called (by reflection) on the system class loader's copy. */
    public static synchronized Object shared() throws IOException {
        if (server == null) {
            StubServer started = StubServer.start(0);
            System.setProperty("store.server.url", started.url());
            server = started;
        }
        return server;
    }

    private static Object call(String method, String... args) {
        try {
            Class<?> home;
            try {
                home = ClassLoader.getSystemClassLoader().loadClass(StubBackend.class.getName());
            } catch (ClassNotFoundException e) {
                home = StubBackend.class;
            }
            Object s = home.getMethod("shared").invoke(null);
            Class<?>[] types = new Class<?>[args.length];
            Arrays.fill(types, String.class);
            return s.getClass().getMethod(method, types).invoke(s, (Object[]) args);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
