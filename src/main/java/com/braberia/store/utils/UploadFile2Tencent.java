/*
 * Uploads a local file to the store's object storage in two stages that share keys through
 * SPUtils. initUploadFileSign stores aksid and akkey, and each uploadFile call reads whatever is
 * stored at that moment. The upload runs on HttpUtils' executor and reports back through
 * HttpUtils.mainHandler, so the callback runs on the main thread and may touch views. Both stages
 * sign with the same lowercase-hex HMAC-SHA1 helper.
 */
package com.braberia.store.utils;

import com.braberia.store.main.Constant;
import com.braberia.store.main.MyApplication;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.util.UUID;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

/**
 * 上传文件到门店的云存储。签名方式（hex 为小写十六进制）：
 * 1. initUploadFileSign() 以 JSON POST 请求 GET_AKKEY：timestamp（毫秒）和
 *    sign = hex(HMAC-SHA1(timestamp, MyApplication.SK))；服务端返回 data.aksid、data.akkey，存入 SPUtils。
 * 2. uploadFile() 以 PUT 把文件内容发到服务端同一主机的 /oss/{key}，key = store/avatar/{uuid}{扩展名}，
 *    请求头 X-Oss-Aksid = aksid，X-Oss-Signature = hex(HMAC-SHA1(key, akkey))；
 *    返回 {"code":200,"data":{"url":...}}，url 为文件的访问地址。
 */
public class UploadFile2Tencent {

    /**
     * Each upload delivers exactly one of these two calls, on the main thread.
     */
    public interface UploadCallback {
        void success(String url);

        void failure(String msg);
    }

    /**
     * 获取上传用的 aksid 和 akkey（同意隐私协议后由 SplashActivity 调用）。
     */
    public static void initUploadFileSign() {
        // The same millisecond string is both sent and signed, so the server can recompute the
        // signature from the request body alone.
        String timestamp = String.valueOf(System.currentTimeMillis());
        JSONObject object = new JSONObject();
        try {
            object.put("timestamp", timestamp);
            object.put("sign", hmacSha1(timestamp, MyApplication.SK));
        } catch (JSONException | GeneralSecurityException e) {
            // A signing or JSON failure is raised unchecked to the caller instead of leaving the
            // keys silently unset.
            throw new RuntimeException(e);
        }
        HttpUtils.jsonPost(Constant.GET_AKKEY, object.toString(), false, new HttpUtils.HttpCallback() {
            @Override
            public void success(String msg, JSONObject data) {
                // optString gives "" for a missing field, and uploadFile then sends an empty
                // signature.
                SPUtils.setAksid(data.optString("aksid"));
                SPUtils.setAkkey(data.optString("akkey"));
            }

            // Nothing is stored on failure, so the keys saved earlier, if any, stay in use.
            @Override
            public void failure(String code, String msg) {
            }
        });
    }

    /**
     * 在后台线程上传 file，结果在主线程回调：success 给出文件的访问地址，failure 给出原因。
     */
    public static void uploadFile(File file, UploadCallback callback) {
        // The keys are read on the calling thread, before the work moves to the executor.
        String aksid = SPUtils.getAksid();
        String akkey = SPUtils.getAkkey();
        String name = file.getName();
        // Examples: "photo.jpg" gives ".jpg", "a.b.png" gives ".png", and "avatar" gives "".
        String ext = name.lastIndexOf('.') < 0 ? "" : name.substring(name.lastIndexOf('.'));
        // A random UUID gives two uploads of the same file name different keys.
        String key = "store/avatar/" + UUID.randomUUID() + ext;
        HttpUtils.executor.execute(() -> {
            String url = null;
            String error;
            try {
                // 未取得签名(akkey 为空)时不签名，由服务端拒绝并给出原因
                byte[] result = HttpUtils.request("PUT", new URL(new URL(Constant.GET_AKKEY), "/oss/" + key).toString(),
                        HttpUtils.readAll(new FileInputStream(file)), "X-Oss-Aksid", aksid,
                        "X-Oss-Signature", akkey.isEmpty() ? "" : hmacSha1(key, akkey),
                        "Content-Type", "application/octet-stream");
                // error takes the server's msg on every answer but is only shown when no url was
                // found.
                JSONObject object = new JSONObject(new String(result, StandardCharsets.UTF_8));
                error = object.optString("msg");
                if (object.optInt("code") == 200) {
                    // A code-200 answer without data.url throws JSONException and ends in the
                    // generic message.
                    url = object.getJSONObject("data").getString("url");
                }
            } catch (IOException | JSONException | GeneralSecurityException e) {
                error = "上传失败，请稍后重试";
            }
            // Effectively final copies, so the main-thread lambda can capture them.
            String finalUrl = url;
            String finalError = error;
            HttpUtils.mainHandler.post(() -> {
                if (finalUrl != null) {
                    callback.success(finalUrl);
                } else {
                    callback.failure(finalError);
                }
            });
        });
    }

    /**
     * The key is used as UTF-8 bytes. The 20-byte digest becomes 40 hex characters, and %02x pads
     * each byte: 0x0a gives "0a", and the byte -1 gives "ff".
     */
    private static String hmacSha1(String data, String key) throws GeneralSecurityException {
        Mac mac = Mac.getInstance("HmacSHA1");
        mac.init(new SecretKeySpec(key.getBytes(StandardCharsets.UTF_8), "HmacSHA1"));
        StringBuilder hex = new StringBuilder();
        for (byte b : mac.doFinal(data.getBytes(StandardCharsets.UTF_8))) {
            hex.append(String.format("%02x", b));
        }
        return hex.toString();
    }
}
