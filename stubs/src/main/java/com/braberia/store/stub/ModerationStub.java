// Stand-in for Tencent Cloud's content moderation API (ims/vm/ams.tencentcloudapi.com can't be had here): a small HTTP server on loopback.
package com.braberia.store.stub;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.TimeZone;
import java.util.UUID;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

/**
 * The moderation service for this machine. Start: {@code ModerationStub.main(new String[]{"8090",
 * "http://blocked/url", ...})}, then run the app with -Dtencent.moderation.url=http://127.0.0.1:8090.
 * <p>
 * Every call is a JSON POST to "/" with the headers X-TC-Action, X-TC-Timestamp and an
 * Authorization "TC3-HMAC-SHA256 Credential=id/date/service/tc3_request, SignedHeaders=...,
 * Signature=..." computed with the secret key this stub holds; a wrong id, date or signature answers
 * HTTP 401 (AuthFailure.*), a bad or missing field HTTP 400. Answers are {"Response":{...,"RequestId"}}.
 * A content URL in the blocked list gets "Block", any other "Pass".
 * <pre>
 * ims ImageModeration            FileUrl -> Suggestion
 * vm  CreateVideoModerationTask  Tasks[0].Input.Url -> Results[0].TaskId
 * ams CreateAudioModerationTask  Tasks[0].Input.Url -> Results[0].TaskId
 * vm/ams DescribeTaskDetail      TaskId -> Status "PENDING" the first time, then "FINISH" with Suggestion
 * </pre>
 */
public class ModerationStub {

    private static final Map<String, String> SERVICE_OF = new HashMap<>();

    static {
        SERVICE_OF.put("ImageModeration", "ims");
        SERVICE_OF.put("CreateVideoModerationTask", "vm");
        SERVICE_OF.put("CreateAudioModerationTask", "ams");
    }

    private final HttpServer http;
    private final String secretId;
    private final String secretKey;
    private final Set<String> blocked = Collections.synchronizedSet(new HashSet<>());
    private final Map<String, String[]> tasks = new HashMap<>();   // TaskId -> service, url
    private final Map<String, Integer> queries = new HashMap<>();  // TaskId -> DescribeTaskDetail calls
    private final List<String> answered = Collections.synchronizedList(new ArrayList<>());

    /** A refusal: HTTP status, error code and message. */
    static class Refused extends Exception {
        final int status;
        final String code;

        Refused(int status, String code, String msg) {
            super(msg);
            this.status = status;
            this.code = code;
        }
    }

    public static void main(String[] args) throws IOException {
        ModerationStub stub = start(args.length > 0 ? Integer.parseInt(args[0]) : 8090, "YOUR_SECRET_ID", "YOUR_SECRET_KEY");
        for (int i = 1; i < args.length; i++) {
            stub.block(args[i]);
        }
        System.out.println("Moderation stand-in at " + stub.url() + " (run the app with -Dtencent.moderation.url="
                + stub.url() + "); Ctrl-C stops it.");
    }

    /** Starts a server on 127.0.0.1:port (0 = a free port) that accepts requests signed with this key pair. */
    public static ModerationStub start(int port, String secretId, String secretKey) throws IOException {
        return new ModerationStub(port, secretId, secretKey);
    }

    private ModerationStub(int port, String secretId, String secretKey) throws IOException {
        this.secretId = secretId;
        this.secretKey = secretKey;
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        http.createContext("/", this::handle);
        http.start();
    }

    public String url() {
        return "http://127.0.0.1:" + http.getAddress().getPort();
    }

    /** Content at this URL is answered "Block" from now on. */
    public void block(String url) {
        blocked.add(url);
    }

    /** What was answered so far, in order: "Action" or "DescribeTaskDetail:Status". */
    public List<String> answered() {
        synchronized (answered) {
            return new ArrayList<>(answered);
        }
    }

    public void stop() {
        http.stop(0);
    }

    private void handle(HttpExchange ex) throws IOException {
        byte[] body = ex.getRequestBody().readAllBytes();
        int status = 200;
        JsonObject response;
        try {
            if (!ex.getRequestMethod().equals("POST")) {
                throw new Refused(400, "UnsupportedOperation", "only POST is served");
            }
            String service = verify(ex, body);
            JsonObject param;
            try {
                param = JsonParser.parseString(new String(body, StandardCharsets.UTF_8)).getAsJsonObject();
            } catch (RuntimeException e) {
                throw new Refused(400, "InvalidParameter", "body is not a JSON object");
            }
            response = answer(ex.getRequestHeaders().getFirst("X-TC-Action"), service, param);
        } catch (Refused r) {
            status = r.status;
            JsonObject error = new JsonObject();
            error.addProperty("Code", r.code);
            error.addProperty("Message", r.getMessage());
            response = new JsonObject();
            response.add("Error", error);
        }
        response.addProperty("RequestId", UUID.randomUUID().toString());
        JsonObject envelope = new JsonObject();
        envelope.add("Response", response);
        byte[] out = envelope.toString().getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        ex.sendResponseHeaders(status, out.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(out);
        }
    }

    // ---------------------------------------------------------------- signature

    /** Checks the TC3-HMAC-SHA256 Authorization of the request; gives the signed service. */
    private String verify(HttpExchange ex, byte[] body) throws Refused {
        String auth = ex.getRequestHeaders().getFirst("Authorization");
        String action = ex.getRequestHeaders().getFirst("X-TC-Action");
        String timestamp = ex.getRequestHeaders().getFirst("X-TC-Timestamp");
        String prefix = "TC3-HMAC-SHA256 Credential=";
        // Only Authorization, X-TC-Action and X-TC-Timestamp are required here. Tencent Cloud API
        // 3.0 also requires the X-TC-Version header and refuses a request that lacks it.
        if (auth == null || !auth.startsWith(prefix) || action == null || timestamp == null) {
            throw new Refused(401, "AuthFailure.SignatureFailure", "missing TC3-HMAC-SHA256 Authorization, action or timestamp");
        }
        Map<String, String> parts = new HashMap<>();
        for (String part : auth.substring("TC3-HMAC-SHA256 ".length()).split(",\\s*")) {
            int eq = part.indexOf('=');
            if (eq > 0) {
                parts.put(part.substring(0, eq), part.substring(eq + 1));
            }
        }
        String[] scope = String.valueOf(parts.get("Credential")).split("/");
        String signedHeaders = parts.get("SignedHeaders");
        String signature = parts.get("Signature");
        if (scope.length != 4 || !scope[3].equals("tc3_request") || signedHeaders == null || signature == null) {
            throw new Refused(401, "AuthFailure.SignatureFailure", "malformed Authorization");
        }
        if (!scope[0].equals(secretId)) {
            throw new Refused(401, "AuthFailure.SecretIdNotFound", "unknown SecretId");
        }
        String date = scope[1];
        String service = scope[2];
        SimpleDateFormat day = new SimpleDateFormat("yyyy-MM-dd", Locale.ROOT);
        day.setTimeZone(TimeZone.getTimeZone("UTC"));
        long seconds;
        try {
            seconds = Long.parseLong(timestamp);
        } catch (NumberFormatException e) {
            throw new Refused(401, "AuthFailure.InvalidAuthorization", "bad X-TC-Timestamp");
        }
        // The timestamp is only matched against the credential date, so a request signed hours
        // earlier on the same UTC day still passes here. Tencent Cloud refuses a timestamp more
        // than five minutes away from its own clock.
        if (!day.format(new Date(seconds * 1000)).equals(date)) {
            throw new Refused(401, "AuthFailure.InvalidAuthorization", "credential date is not the timestamp's UTC date");
        }
        String expectedService = SERVICE_OF.get(action);
        if (action.equals("DescribeTaskDetail") ? !service.equals("vm") && !service.equals("ams")
                : !service.equals(expectedService)) {
            throw new Refused(400, "InvalidAction", "action " + action + " is not served by " + service);
        }
        List<String> names = List.of(signedHeaders.split(";"));
        if (!names.contains("content-type") || !names.contains("host")) {
            throw new Refused(401, "AuthFailure.SignatureFailure", "content-type and host must be signed");
        }
        StringBuilder canonicalHeaders = new StringBuilder();
        for (String name : names) {
            String value;
            if (name.equals("host")) {
                // The JDK's HttpURLConnection won't send a caller's Host header, so on loopback the
                // host is the one this stub stands in for: the signed service's.
                value = ex.getRequestHeaders().getFirst("Host");
                if (value == null || !value.endsWith(".tencentcloudapi.com")) {
                    value = service + ".tencentcloudapi.com";
                }
            } else {
                value = ex.getRequestHeaders().getFirst(name);
                if (value == null) {
                    throw new Refused(401, "AuthFailure.SignatureFailure", "signed header " + name + " is missing");
                }
            }
            canonicalHeaders.append(name).append(':').append(value.trim().toLowerCase(Locale.ROOT)).append('\n');
        }
        String canonicalRequest = "POST\n/\n\n" + canonicalHeaders + "\n" + signedHeaders + "\n" + sha256Hex(body);
        String stringToSign = "TC3-HMAC-SHA256\n" + timestamp + "\n" + date + "/" + service + "/tc3_request\n"
                + sha256Hex(canonicalRequest.getBytes(StandardCharsets.UTF_8));
        byte[] key = hmac(("TC3" + secretKey).getBytes(StandardCharsets.UTF_8), date);
        key = hmac(key, service);
        key = hmac(key, "tc3_request");
        String expected = StubServer.hex(hmac(key, stringToSign));
        if (!MessageDigest.isEqual(expected.getBytes(StandardCharsets.UTF_8), signature.getBytes(StandardCharsets.UTF_8))) {
            throw new Refused(401, "AuthFailure.SignatureFailure", "the request signature does not match");
        }
        return service;
    }

    // ---------------------------------------------------------------- actions

    private synchronized JsonObject answer(String action, String service, JsonObject param) throws Refused {
        JsonObject r = new JsonObject();
        switch (action) {
            case "ImageModeration": {
                // FileUrl is required here. The real ImageModeration can instead take the image
                // itself as Base64 in FileContent.
                String url = string(param, "FileUrl");
                r.addProperty("DataId", param.has("DataId") ? param.get("DataId").getAsString() : "");
                r.addProperty("Suggestion", verdict(url));
                // Every blocked URL is labelled Illegal and no score is given. The real service
                // names the kind of content it found, such as Porn or Ad, and scores it.
                r.addProperty("Label", verdict(url).equals("Pass") ? "Normal" : "Illegal");
                answered.add(action);
                return r;
            }
            case "CreateVideoModerationTask":
            case "CreateAudioModerationTask": {
                JsonArray results = new JsonArray();
                if (!param.has("Tasks") || !param.get("Tasks").isJsonArray() || param.getAsJsonArray("Tasks").size() == 0) {
                    throw new Refused(400, "MissingParameter", "Tasks");
                }
                for (int i = 0; i < param.getAsJsonArray("Tasks").size(); i++) {
                    JsonObject task = param.getAsJsonArray("Tasks").get(i).getAsJsonObject();
                    if (!task.has("Input") || !task.get("Input").isJsonObject()) {
                        throw new Refused(400, "MissingParameter", "Tasks.Input");
                    }
                    String taskId = UUID.randomUUID().toString().replace("-", "");
                    tasks.put(taskId, new String[]{service, string(task.getAsJsonObject("Input"), "Url")});
                    queries.put(taskId, 0);
                    JsonObject result = new JsonObject();
                    result.addProperty("DataId", task.has("DataId") ? task.get("DataId").getAsString() : "");
                    result.addProperty("TaskId", taskId);
                    result.addProperty("Code", "OK");
                    results.add(result);
                }
                r.add("Results", results);
                answered.add(action);
                return r;
            }
            case "DescribeTaskDetail": {
                String taskId = string(param, "TaskId");
                String[] task = tasks.get(taskId);
                if (task == null || !task[0].equals(service)) {
                    throw new Refused(400, "InvalidParameterValue.TaskId", "no such task: " + taskId);
                }
                int n = queries.merge(taskId, 1, Integer::sum);
                r.addProperty("TaskId", taskId);
                // Here a task is PENDING for exactly its first query. The real service finishes a
                // task when the content has been processed and can also report RUNNING, ERROR or
                // CANCELLED.
                if (n == 1) {
                    r.addProperty("Status", "PENDING");
                } else {
                    r.addProperty("Status", "FINISH");
                    r.addProperty("Suggestion", verdict(task[1]));
                }
                answered.add(action + ":" + r.get("Status").getAsString());
                return r;
            }
            default:
                throw new Refused(400, "InvalidAction", "unknown action " + action);
        }
    }

    /**
     * Only Block or Pass comes back here. The real Suggestion can also be Review.
     */
    private String verdict(String url) {
        return blocked.contains(url) ? "Block" : "Pass";
    }

    private static String string(JsonObject o, String key) throws Refused {
        if (!o.has(key) || !o.get(key).isJsonPrimitive() || o.get(key).getAsString().isEmpty()) {
            throw new Refused(400, "MissingParameter", key);
        }
        return o.get(key).getAsString();
    }

    private static String sha256Hex(byte[] data) {
        try {
            return StubServer.hex(MessageDigest.getInstance("SHA-256").digest(data));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    private static byte[] hmac(byte[] key, String msg) {
        try {
            Mac mac = Mac.getInstance("HmacSHA256");
            mac.init(new SecretKeySpec(key, "HmacSHA256"));
            return mac.doFinal(msg.getBytes(StandardCharsets.UTF_8));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}
