/*
 * Sends image, video and audio URLs to Tencent Cloud content moderation and reports a pass or fail
 * verdict through TMResultCallback. check() builds the JSON payload for the chosen type, signs it
 * with the TC3-HMAC-SHA256 scheme through hmac256, sha256Hex and bytesToHex, and posts it. Images
 * get their verdict from one request, while video and audio first create a task and then re-enter
 * check() with a private result type, polling once a second while the task is PENDING or RUNNING.
 * checkMultipleImage() gives each image its own thread and joins them with a latch before
 * reporting once.
 */
package com.braberia.store.utils;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.math.BigInteger;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.TimeZone;
import java.util.concurrent.CountDownLatch;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

import org.json.JSONArray;
import org.json.JSONObject;

public class TencentModeration {

    // 密钥不写进安装包：运行时由设置 tencent.moderation.secretId / secretKey 提供
    private static final String SECRET_ID = System.getProperty("tencent.moderation.secretId", "YOUR_SECRET_ID");
    /**
     * Both values are read once, at class load; the key seeds the signing chain and the id goes
     * into the Credential part of the Authorization header.
     */
    private static final String SECRET_KEY = System.getProperty("tencent.moderation.secretKey", "YOUR_SECRET_KEY");

    private static final Charset UTF8 = StandardCharsets.UTF_8;
    private static final String CT_JSON = "application/json; charset=utf-8";//数据类型
    /**
     * Used for every step of the key derivation in check(), where each output becomes the key of
     * the next call.
     */
    public static byte[] hmac256(byte[] key, String msg) throws Exception {//HMAC加密
        Mac mac = Mac.getInstance("HmacSHA256");
        SecretKeySpec secretKeySpec = new SecretKeySpec(key, mac.getAlgorithm());
        mac.init(secretKeySpec);
        return mac.doFinal(msg.getBytes(UTF8));
    }
    public static String sha256Hex(String s) throws Exception {//获取sha256哈希值
        MessageDigest md = MessageDigest.getInstance("SHA-256");
        byte[] d = md.digest(s.getBytes(UTF8));
        return bytesToHex(d).toLowerCase();
    }
    public static String bytesToHex(byte[] bytes) {//将二进制转换为十六进制字符串
        BigInteger bi = new BigInteger(1, bytes);
        // BigInteger drops leading zero bytes, so the width pads to two digits per input byte; a
        // 32-byte digest uses %064X and stays 64 characters even when its first byte is 0x00.
        return String.format("%0" + (bytes.length << 1) + "X", bi);
    }

    public static interface TMResultCallback{//审核结果回调
        void result(boolean pass, String msg);
    }

    /**
     * Callers pass the three public kinds; the two private ones are only used by check() itself to
     * query a task that a video or audio request created.
     */
    public static final int TYPE_IMAGE = 0;
    public static final int TYPE_VIDEO = 1;
    public static final int TYPE_AUDIO = 2;
    private static final int TYPE_VIDEO_RESULT = 3;
    private static final int TYPE_AUDIO_RESULT = 4;

    /**
     * Sorts the caller's list in place, so the 1-based numbers in the failure message follow the
     * sorted order. An empty list returns without invoking the callback; otherwise the calling
     * thread blocks until the latch reaches zero and then gets exactly one callback.
     */
    public static void checkMultipleImage(ArrayList<String> imgs, TMResultCallback callback){
        if (imgs.size() == 0) {
            return;
        }
        Collections.sort(imgs);
        ArrayList<String> refuseList = new ArrayList<>();
        // One count per image; every invocation of the per-image callback counts down once, pass
        // or fail.
        CountDownLatch latch = new CountDownLatch(imgs.size());
        for (int i = 0; i < imgs.size(); i++) {
            // finalI gives the lambda an effectively final copy of the index, and finalI+1 is the
            // number reported for that image.
            int finalI = i;
            new Thread(()->{
                try {
                    check(TYPE_IMAGE, imgs.get(finalI), new TMResultCallback() {
                        @Override
                        public void result(boolean pass, String msg) {
                            if (!pass){
                                // 各审核线程并发回调，需同步写入
                                synchronized (refuseList) {
                                    refuseList.add((finalI+1)+"");
                                }
                            }
                            latch.countDown();
                        }
                    });
                }catch (Exception e){

                }
            }).start();
        }
        try {
            latch.await();
        } catch (InterruptedException e) {

        }
        if (refuseList.size() != 0){
            // 按数值排序，第10张排在第9张之后
            Collections.sort(refuseList, Comparator.comparingInt(Integer::parseInt));
            //有图片出现问题
            String refuseListStr = "";
            // Joins the numbers with the enumeration comma, so failures at images 2 and 10 produce
            // 第2、10张图片违规！.
            for (int i = 0; i < refuseList.size(); i++) {
                if (i == refuseList.size()-1){
                    refuseListStr+=refuseList.get(i);
                }else {
                    refuseListStr+=refuseList.get(i) + "、";
                }
            }
            callback.result(false, "第"+refuseListStr+"张图片违规！");
        }else {
            //全部图片无异常状况发生
            callback.result(true, "");
        }
    }

    /**
     * Signs and sends one request and delivers the verdict through callback; contentOrTaskId is a
     * media URL for the public types and a TaskId for the result types. Non-200 replies and
     * exceptions inside the request block become a failed verdict with the status code or
     * exception text, while errors raised while building or signing the payload propagate to the
     * caller.
     */
    public static void check(int type, String contentOrTaskId, TMResultCallback callback) throws Exception{
        String API_DOMAIN = "";
        String SERVICE = "";
        String ACTION = "";
        //配置参数（根据不同产品配置不同参数）
        switch (type) {
            case TYPE_IMAGE:
                SERVICE = "ims";
                API_DOMAIN = "ims.tencentcloudapi.com";
                ACTION = "ImageModeration";
                break;
            case TYPE_AUDIO:
                SERVICE = "ams";
                API_DOMAIN = "ams.tencentcloudapi.com";
                ACTION = "CreateAudioModerationTask";
                break;
            case TYPE_VIDEO:
                SERVICE = "vm";
                API_DOMAIN = "vm.tencentcloudapi.com";
                ACTION = "CreateVideoModerationTask";
                break;
            case TYPE_VIDEO_RESULT:
                SERVICE = "vm";
                API_DOMAIN = "vm.tencentcloudapi.com";
                ACTION = "DescribeTaskDetail";
                break;
            case TYPE_AUDIO_RESULT:
                SERVICE = "ams";
                API_DOMAIN = "ams.tencentcloudapi.com";
                ACTION = "DescribeTaskDetail";
                break;
        }
        // The signed host stays API_DOMAIN even when the property redirects ENDPOINT, because the
        // Host header is set explicitly below.
        String ENDPOINT = System.getProperty("tencent.moderation.url", "https://" + API_DOMAIN);//本机运行时指向审核服务替身
        // Version and region travel as headers only and are not among the signed headers.
        String VERSION = "2020-12-29";
        String REGION = "ap-guangzhou";

        //获取时间戳
        String TIMESTAMP = String.valueOf(System.currentTimeMillis() / 1000);

        //************* 步骤 1：拼接规范请求串 *************
        //获取YYYY-MM-DD格式的时间
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        sdf.setTimeZone(TimeZone.getTimeZone("UTC"));
        // Appending three zeros turns the seconds back into milliseconds, so the UTC date comes
        // from the same instant as X-TC-Timestamp; TIMESTAMP 86400 gives 1970-01-02.
        String date = sdf.format(new Date(Long.valueOf(TIMESTAMP + "000")));

        String httpRequestMethod = "POST";//http请求方法
        String canonicalUri = "/";//请求地址
        String canonicalQueryString = "";//http请求参数
        // Names are lowercase, every line ends in a newline and the action value is lowercased;
        // these must match the Content-Type, Host and X-TC-Action actually sent or the signatures
        // will differ.
        String canonicalHeaders = "content-type:" + CT_JSON + "\n"
                + "host:" + API_DOMAIN + "\n"
                + "x-tc-action:" + ACTION.toLowerCase() + "\n";// 将http请求内容拼接为规范的字符串
        // Lists the same headers as canonicalHeaders, in the same order, joined by semicolons.
        String signedHeaders = "content-type;host;x-tc-action";//设置参与签名的头部信息，包括http请求头部列表，以及有关内容

        // 设置请求信息和哈希值（payload的格式因接口不同会有所不同）
        JSONObject param = new JSONObject();
        switch (type){
            case TYPE_IMAGE:
                param.put("BizType", "");
                // Every request type uses the stored user id as DataId, which is empty if none was
                // saved.
                param.put("DataId", SPUtils.getUserId());//图片ID
                param.put("FileUrl", contentOrTaskId);//图片URL
                break;
            case TYPE_VIDEO:
                param.put("BizType", "");
                param.put("Type", "VIDEO");
                JSONArray array = new JSONArray();
                JSONObject obj = new JSONObject();//待审核视频数据
                obj.put("DataId", SPUtils.getUserId());//待审核视频的唯一标识
                JSONObject input = new JSONObject();//待审核视频信息
                input.put("Type", "URL");
                input.put("Url", contentOrTaskId);
                obj.put("Input", input);
                array.put(obj);
                param.put("Tasks", array);
                break;
            case TYPE_AUDIO:
                param.put("BizType", "");
                param.put("Type", "AUDIO");
                {
                    JSONArray array1 = new JSONArray();
                    JSONObject obj1 = new JSONObject();//待审核音频数据
                    obj1.put("DataId", SPUtils.getUserId());//待审核音频的唯一标识
                    JSONObject input1 = new JSONObject();//待审核音频信息
                    input1.put("Type", "URL");
                    input1.put("Url", contentOrTaskId);
                    obj1.put("Input", input1);
                    array1.put(obj1);
                    param.put("Tasks", array1);
                }
                break;
            case TYPE_VIDEO_RESULT:
            case TYPE_AUDIO_RESULT:
                param.put("TaskId", contentOrTaskId);//待查询的任务Id
                break;
        }
        String payload = param.toString();//将请求数据转换为字符串
        String hashedRequestPayload = sha256Hex(payload);//获取请求体的hex编码
        // The empty query string still yields its own line, and canonicalHeaders already ends in a
        // newline, so a blank line precedes signedHeaders.
        String canonicalRequest = httpRequestMethod + "\n"//拼接规范请求串
                + canonicalUri + "\n"
                + canonicalQueryString + "\n"
                + canonicalHeaders + "\n"
                + signedHeaders + "\n"
                + hashedRequestPayload;

        // ************* 步骤 2：拼接待签名字符串 *************
        String algorithm = "TC3-HMAC-SHA256";//签名算法
        String hashedCanonicalRequest = sha256Hex(canonicalRequest);//对规范请求串做哈希
        //构造签名的原文
        String credentialScope = date + "/" + SERVICE + "/tc3_request";
        // The date and SERVICE in credentialScope must equal those fed into the key derivation
        // below.
        String stringToSign = algorithm + "\n"
                + TIMESTAMP + "\n"
                + credentialScope + "\n"
                + hashedCanonicalRequest;

        // ************* 步骤 3：计算签名 *************
        byte[] secretDate = hmac256(("TC3" + SECRET_KEY).getBytes(UTF8), date);
        // The signing key is derived in the fixed order date, service, then tc3_request, starting
        // from the secret key prefixed with TC3.
        byte[] secretService = hmac256(secretDate, SERVICE);
        byte[] secretSigning = hmac256(secretService, "tc3_request");
        String signature = bytesToHex(hmac256(secretSigning, stringToSign)).toLowerCase();

        // ************* 步骤 4：拼接 Authorization *************
        String authorization = algorithm + " "
                + "Credential=" + SECRET_ID + "/" + credentialScope + ", "
                + "SignedHeaders=" + signedHeaders + ", "
                + "Signature=" + signature;

        //请求数据
        HttpURLConnection connection = null;
        try {
            URL url = new URL(ENDPOINT);
            // 打开连接
            connection = (HttpURLConnection) url.openConnection();
            // 设置请求方式
            connection.setRequestMethod("POST");
            // 设置请求头
            connection.setRequestProperty("Authorization", authorization);
            connection.setRequestProperty("Content-Type", CT_JSON);
            connection.setRequestProperty("Host", API_DOMAIN);
            connection.setRequestProperty("X-TC-Action", ACTION);
            connection.setRequestProperty("X-TC-Timestamp", TIMESTAMP);
            connection.setRequestProperty("X-TC-Version", VERSION);
            connection.setRequestProperty("X-TC-Region", REGION);
            // 设置请求体
            connection.setDoOutput(true);
            // The bytes written must be exactly the UTF-8 payload hashed into the canonical
            // request, or the signature will not match.
            OutputStream os = connection.getOutputStream();
            os.write(payload.getBytes(UTF8));
            os.flush();
            os.close();
            // 获取响应
            int responseCode = connection.getResponseCode();

            if (responseCode == HttpURLConnection.HTTP_OK) {
                BufferedReader in = new BufferedReader(new InputStreamReader(connection.getInputStream()));
                String inputLine;
                StringBuilder response = new StringBuilder();
                while ((inputLine = in.readLine()) != null) {
                    response.append(inputLine);
                }
                in.close();
                //请求成功，解析数据并判断审核结果
                JSONObject object = new JSONObject(response.toString()).getJSONObject("Response");
                // A create-task reply carries the new TaskId in Results[0]; check() runs again on
                // this thread with the matching result type, so the callback fires from that
                // nested call.
                if (type == TYPE_VIDEO) {
                    check(TYPE_VIDEO_RESULT, new JSONObject(object.getJSONArray("Results").get(0).toString()).getString("TaskId"), callback);
                }else if (type == TYPE_AUDIO){
                    check(TYPE_AUDIO_RESULT, new JSONObject(object.getJSONArray("Results").get(0).toString()).getString("TaskId"), callback);
                }else if (type == TYPE_VIDEO_RESULT || type == TYPE_AUDIO_RESULT){
                    // While the task is still PENDING or RUNNING, a new thread waits one second and
                    // queries the same TaskId again; the verdict reaches the callback from there.
                    if (object.get("Status").equals("PENDING") || object.get("Status").equals("RUNNING")){
                        // The next poll runs on a fresh thread, so a later verdict reaches the
                        // callback on that thread rather than the caller's.
                        new Thread(new Runnable() {
                            @Override
                            public void run() {
                                try {
                                    Thread.sleep(1000);
                                    check(type, object.getString("TaskId"), callback);
                                }catch (Exception e){

                                }
                            }
                        }).start();
                    }else if (object.get("Suggestion").equals("Pass")){
                        //结果无误
                        callback.result(true, "");
                    }else {
                        //出现问题
                        String msg = "内容违规！";
                        switch (type){
                            case TYPE_AUDIO_RESULT:
                                msg = "音频内容违规！";
                                break;
                            case TYPE_VIDEO_RESULT:
                                msg = "视频内容违规！";
                                break;
                            case TYPE_IMAGE:
                                msg = "图片内容违规！";
                                break;
                        }
                        callback.result(false, msg);
                    }
                }else if (object.get("Suggestion").equals("Pass")){
                    //结果无误
                    callback.result(true, "");
                }else {
                    //出现问题
                    String msg = "内容违规！";
                    // Image replies land here, and any Suggestion other than Pass is reported with
                    // the image-specific message.
                    switch (type){
                        case TYPE_AUDIO_RESULT:
                            msg = "音频内容违规！";
                            break;
                        case TYPE_VIDEO_RESULT:
                            msg = "视频内容违规！";
                            break;
                        case TYPE_IMAGE:
                            msg = "图片内容违规！";
                            break;
                    }
                    callback.result(false, msg);
                }
            } else {
                // The error body is not read; only the status code reaches the callback.
                callback.result(false, "错误码：" + responseCode);
            }
        } catch (Exception e) {
            e.printStackTrace();
            callback.result(false, e.toString());
        } finally {
            // 关闭连接（读取或解析出错时也关闭）
            if (connection != null) {
                connection.disconnect();
            }
        }
    }


}
