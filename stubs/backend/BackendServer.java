/*
 * Serves every path from one handler on a loopback HttpServer bound to a free port. Paths under
 * /files/ return the uploaded bytes, or else a file of that name in stubs/backend, and an empty
 * answer goes out as 404 with no body. Every other path is parsed as JSON and answered by answer
 * under the instance lock. Its result picks the envelope: a String[] gives an error, and a
 * JsonElement or a String gives the result. Calls that need an account are found by their
 * accountId.
 */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Map;
import java.util.Random;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Stand-in for the app's backend (https://api.example/standard/..., see f/ApiService), run on this
 * machine: the same paths and JSON envelope (success, errorCode, errorMsg, result; HTTP 200 for
 * errors too), state kept in memory. SMS codes are printed to the console, never sent. Products,
 * pay channels and banners come from stubs/backend/data.json. Orders stay unpaid and no account is
 * VIP unless markVip is called. Uploads are kept and served back at the URL returned.
 * The app is pointed here by the system property api.base (see f/ApiClient).
 */
public class BackendServer {

    private static class Account {
        String accountId, token, mobile, nickname = "", headImg = "", type = "NORMAL", vipExpireTime = "", cancelTime;
    }

    private final HttpServer http;
    private final JsonObject data;
    private final Random random = new Random();
    private final Map<String, String> codes = new ConcurrentHashMap<>();
    private final Map<String, Account> byMobile = new ConcurrentHashMap<>();
    private final Map<String, Account> byId = new ConcurrentHashMap<>();
    private final Map<String, JsonObject> orders = new ConcurrentHashMap<>();
    private final Map<String, byte[]> files = new ConcurrentHashMap<>();
    private final JsonArray feedback = new JsonArray();

    private BackendServer() throws IOException {
        data = JsonParser.parseString(new String(Files.readAllBytes(Paths.get("stubs/backend/data.json")), StandardCharsets.UTF_8)).getAsJsonObject();
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        http.createContext("/", this::handle);
        http.start();
    }

    public static BackendServer start() throws IOException {
        return new BackendServer();
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + http.getAddress().getPort();
    }

    public String lastCode(String mobile) {
        return codes.get(mobile);
    }

    /** A test's own call: the account becomes VIP on the server, as a paid order would make it. */
    public synchronized void markVip(String mobile) {
        Account a = account(mobile);
        a.type = "VIP";
        a.vipExpireTime = "2099-12-31";
    }

    public void stop() {
        http.stop(0);
    }

    public static void main(String[] args) throws IOException {
        System.out.println("Backend stand-in at " + start().baseUrl());
    }

    private Account account(String mobile) {
        return byMobile.computeIfAbsent(mobile, m -> {
            Account a = new Account();
            a.mobile = m;
            a.accountId = "A" + (100000 + byMobile.size());
            a.token = "T" + Long.toHexString(random.nextLong());
            byId.put(a.accountId, a);
            return a;
        });
    }

    private void handle(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath();
        byte[] body = ex.getRequestBody().readAllBytes();
        byte[] out;
        String type = "application/json; charset=utf-8";
        if (path.startsWith("/files/")) {
            String name = path.substring(7);
            Path kept = Paths.get("stubs/backend", name.replace("/", ""));
            out = files.containsKey(name) ? files.get(name) : Files.isRegularFile(kept) ? Files.readAllBytes(kept) : new byte[0];
            type = "application/octet-stream";
        } else {
            Object result;
            try {
                JsonObject req = path.endsWith("uploadFile") ? new JsonObject() : JsonParser.parseString(new String(body, StandardCharsets.UTF_8)).getAsJsonObject();
                synchronized (this) {
                    result = answer(path, req, ex.getRequestHeaders().getFirst("Content-Type"), body);
                }
            } catch (RuntimeException e) {
                result = new String[]{"400", "请求参数错误"};
            }
            JsonObject env = new JsonObject();
            env.addProperty("success", !(result instanceof String[]));
            if (result instanceof String[]) {
                env.addProperty("errorCode", ((String[]) result)[0]);
                env.addProperty("errorMsg", ((String[]) result)[1]);
            } else if (result instanceof JsonElement) {
                env.add("result", (JsonElement) result);
            } else {
                env.addProperty("result", (String) result);
            }
            out = env.toString().getBytes(StandardCharsets.UTF_8);
        }
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(out.length > 0 ? 200 : 404, out.length > 0 ? out.length : -1);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(out);
        }
    }

    /** The result of a call, or {errorCode, errorMsg} for an error envelope. */
    private Object answer(String path, JsonObject req, String contentType, byte[] body) {
        String name = path.substring(path.lastIndexOf('/') + 1);
        Account a = req.has("accountId") ? byId.get(req.get("accountId").getAsString()) : null;
        String mobile = req.has("mobile") ? req.get("mobile").getAsString() : "";
        switch (name) {
            case "base":
                JsonObject base = data.getAsJsonObject("base").deepCopy();
                for (JsonElement b : base.getAsJsonArray("bannerInfoResults")) {
                    b.getAsJsonObject().addProperty("imgUrl", baseUrl() + b.getAsJsonObject().get("imgUrl").getAsString());
                }
                return base;
            case "productList":
                return data.get("products");
            case "payChannel":
                return data.get("payChannels");
            case "sendVerifyCode":
                if (!mobile.matches("1\\d{10}")) {
                    return new String[]{"1001", "手机号码格式错误"};
                }
                String code = String.format("%06d", random.nextInt(1000000));
                codes.put(mobile, code);
                System.out.println("[backend] SMS code for " + mobile + ": " + code);
                return "";
            case "login":
                if (mobile.isEmpty() || !req.get("verifyCode").getAsString().equals(codes.get(mobile))) {
                    return new String[]{"1002", "验证码错误"};
                }
                codes.remove(mobile);
                Account login = account(mobile);
                JsonObject ids = new JsonObject();
                ids.addProperty("accountId", login.accountId);
                ids.addProperty("token", login.token);
                return ids;
            case "quickLogin":
                return new String[]{"1003", "一键登录不可用"};
            case "getNewAccountId":
                for (Account t : byId.values()) {
                    if (t.token.equals(req.get("token").getAsString())) {
                        return t.accountId;
                    }
                }
                return new String[]{"9991", "请重新登录"};
            case "uploadFile":
                String boundary = "--" + contentType.substring(contentType.indexOf("boundary=") + 9);
                String raw = new String(body, StandardCharsets.ISO_8859_1);
                int start = raw.indexOf("\r\n\r\n") + 4;
                String file = "head/u" + files.size() + ".jpg";
                files.put(file, raw.substring(start, raw.indexOf("\r\n" + boundary, start)).getBytes(StandardCharsets.ISO_8859_1));
                return baseUrl() + "/files/" + file;
            case "addFeedback":
                feedback.add(req);
                return "";
        }
        if (a == null) {
            return new String[]{"9990", "账号信息已失效"};
        }
        switch (name) {
            case "getAccountInfo":
                JsonObject info = new JsonObject();
                info.addProperty("dataId", a.accountId);
                info.addProperty("headImg", a.headImg);
                info.addProperty("mobile", a.mobile);
                info.addProperty("nickname", a.nickname);
                info.addProperty("type", a.type);
                info.addProperty("vipExpireTime", a.vipExpireTime);
                return info;
            case "editAccountInfo":
                if (req.has("nickName")) {
                    a.nickname = req.get("nickName").getAsString();
                }
                if (req.has("headImg")) {
                    a.headImg = req.get("headImg").getAsString();
                }
                return "";
            case "getCancelApplyInfo":
            case "applyAccountCancel":
                if (name.startsWith("apply")) {
                    a.cancelTime = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
                }
                JsonObject cancel = new JsonObject();
                cancel.addProperty("status", a.cancelTime == null ? "NONE" : "AUDITING");
                cancel.addProperty("applyTime", a.cancelTime);
                cancel.addProperty("mobile", a.mobile);
                return cancel;
            case "cancelAccountCancel":
                a.cancelTime = null;
                return "";
            case "create":
                JsonObject order = new JsonObject();
                order.addProperty("orderId", "O" + (100000 + orders.size()));
                order.add("productId", req.get("productId"));
                order.addProperty("status", "UNPAID");
                orders.put(order.get("orderId").getAsString(), order);
                return order.get("orderId").getAsString();
            case "submitOrder":
            case "queryPayOrder":
                JsonObject o = orders.get(req.has("orderId") ? req.get("orderId").getAsString() : "");
                if (o == null) {
                    return new String[]{"1004", "订单不存在"};
                }
                if (name.equals("queryPayOrder")) {
                    return o;
                }
                // No pay service can be reached from here: the pay info says so and the order stays unpaid.
                JsonObject submit = new JsonObject();
                submit.addProperty("payInfo", "{\"retcode\":-1,\"retmsg\":\"no pay service\"}");
                return submit;
        }
        return new String[]{"404", "未知接口"};
    }
}
