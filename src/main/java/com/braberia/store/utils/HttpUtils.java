/*
 * Sends HTTP requests off the main thread and hands the results back on it. initXMHTTP must run
 * first to create the shared pool and the main-thread Handler. jsonPost and getPublicIP then queue
 * work on that pool, both use request and readAll for the raw exchange, and jsonPost returns its
 * result through the Handler.
 */
package com.braberia.store.utils;

import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import com.braberia.store.main.Constant;
import com.braberia.store.main.MyApplication;
import com.braberia.store.ui.LoadingDialog;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * 网络请求。jsonPost 在后台线程以 POST 发送 JSON，请求头 Authorization 为登录 token；
 * 服务端返回 {"code":200,"msg":"...","data":{...}}，code 为 200 时回调 success(msg, data)，
 * 其余 code 或网络错误回调 failure(code, msg) 并 Toast 提示 msg。回调都在主线程。
 */
public class HttpUtils {

    /**
     * Applied separately to connecting and to each read, in milliseconds, so a stalled server
     * fails after 15 seconds without data instead of hanging.
     */
    private static final int TIMEOUT = 15000;
    // UploadFile2Tencent runs its uploads on the same threads and calls back through the same Handler.
    static ExecutorService executor;
    static Handler mainHandler;
    /**
     * Set while a public IP lookup is queued or running, so that overlapping getPublicIP calls
     * collapse into one.
     */
    private static final AtomicBoolean gettingIP = new AtomicBoolean();

    public interface HttpCallback {
        void success(String msg, JSONObject data);

        void failure(String code, String msg);
    }

    /**
     * 初始化请求线程池和主线程 Handler，MyApplication.onCreate 调用。
     */
    public static void initXMHTTP() {
        executor = Executors.newCachedThreadPool();
        mainHandler = new Handler(Looper.getMainLooper());
    }

    /**
     * showLoading 为 true 时，请求期间在当前最上层的页面显示加载框。
     */
    public static void jsonPost(String url, String json, boolean showLoading, HttpCallback callback) {
        // The loading dialog opens on the calling thread and closes in the Handler callback below,
        // so each show is paired with exactly one dismiss.
        if (showLoading) {
            LoadingDialog.show();
        }
        // The token is read before switching threads, so the request uses the token that is
        // current at call time.
        String token = SPUtils.getLoginToken();
        executor.execute(() -> {
            String code;
            String msg;
            JSONObject data = null;
            try {
                // Error statuses still yield a body from request, so a JSON error reply reaches
                // the callback with the server's own code and msg.
                JSONObject result = new JSONObject(new String(
                        request("POST", url, json.getBytes(StandardCharsets.UTF_8),
                                "Authorization", token, "Content-Type", "application/json; charset=utf-8"),
                        StandardCharsets.UTF_8));
                // optString turns a numeric 200 into "200", which matches the string check below;
                // a reply with no code gives "" and goes to failure.
                code = result.optString("code");
                msg = result.optString("msg");
                data = result.optJSONObject("data");
                // Missing or non-object data becomes an empty object, so success callbacks never
                // receive null.
                if (data == null) {
                    data = new JSONObject();
                }
            } catch (IOException | JSONException e) {
                // Network failures and non-JSON replies both end up as code -1 with a fixed
                // message.
                code = "-1";
                msg = "网络连接失败，请稍后重试";
            }
            String finalCode = code;
            String finalMsg = msg;
            JSONObject finalData = data;
            mainHandler.post(() -> {
                if (showLoading) {
                    LoadingDialog.dismiss();
                }
                if ("200".equals(finalCode)) {
                    callback.success(finalMsg, finalData);
                } else {
                    // Every failure shows a toast before the callback runs, with a generic text
                    // when msg is empty.
                    Toast.makeText(MyApplication.mApplication, finalMsg.isEmpty() ? "请求失败" : finalMsg, Toast.LENGTH_SHORT).show();
                    callback.failure(finalCode, finalMsg);
                }
            });
        });
    }

    /**
     * 向服务端查询本机的公网 IP（GET 服务端的 /ip，返回调用方地址），成功后存入 SPUtils。
     * 同一时间只查询一次。
     */
    public static void getPublicIP() {
        // Returns without doing anything before initXMHTTP has run or while another lookup is
        // still in progress.
        if (executor == null || !gettingIP.compareAndSet(false, true)) {
            return;
        }
        executor.execute(() -> {
            try {
                // Resolving the absolute path /ip against USER_LOGIN keeps its scheme, host and
                // port and replaces the whole path.
                String url = new URL(new URL(Constant.USER_LOGIN), "/ip").toString();
                JSONObject result = new JSONObject(new String(request("GET", url, null), StandardCharsets.UTF_8));
                // Only code 200 stores the IP; any other reply or error leaves the saved value
                // unchanged.
                if (result.optInt("code") == 200) {
                    SPUtils.setPublicIP(result.getJSONObject("data").getString("ip"));
                }
            } catch (IOException | JSONException ignored) {
            } finally {
                // Cleared in finally so that a failed lookup does not block later calls.
                gettingIP.set(false);
            }
        });
    }

    /**
     * 发送一个请求并返回响应内容（出错的状态码也读取其响应内容）。headers 为成对的名称和值。
     * 在后台线程调用。
     */
    static byte[] request(String method, String url, byte[] body, String... headers) throws IOException {
        HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
        try {
            conn.setConnectTimeout(TIMEOUT);
            conn.setReadTimeout(TIMEOUT);
            conn.setRequestMethod(method);
            // Headers are read as name and value pairs; with an odd count the last name has no
            // value and is skipped, so three entries set only the first pair.
            for (int i = 0; i + 1 < headers.length; i += 2) {
                conn.setRequestProperty(headers[i], headers[i + 1]);
            }
            if (body != null) {
                conn.setDoOutput(true);
                conn.setFixedLengthStreamingMode(body.length);
                try (OutputStream out = conn.getOutputStream()) {
                    out.write(body);
                }
            }
            int status = conn.getResponseCode();
            // For status 400 and above the body is on the error stream; when the server sent none
            // it is null, and an IOException naming the status is thrown.
            InputStream in = status >= 400 ? conn.getErrorStream() : conn.getInputStream();
            if (in == null) {
                throw new IOException("HTTP " + status);
            }
            return readAll(in);
        } finally {
            conn.disconnect();
        }
    }

    /**
     * 读出 in 的全部内容并关闭它。
     */
    static byte[] readAll(InputStream in) throws IOException {
        try (InputStream input = in) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            int n;
            while ((n = input.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
            return out.toByteArray();
        }
    }
}
