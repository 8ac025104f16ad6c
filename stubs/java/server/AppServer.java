// Stand-in for the app's server (not part of the app): answers the /qmApp/... endpoints and the
// /view/*.html pages the app calls and the update file it downloads, from its own in-memory
// state, on 127.0.0.1 only.
// Start it in-process with new AppServer().start(0) (returns the base URL), or from the command
// line with main([port]); the app reads the base URL from http.ServerConfig.
// Payment is not part of it: a user becomes VIP only through setVip, called by a test.
package server;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.serializer.SerializerFeature;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.UUID;
import java.util.zip.CRC32;
import java.util.zip.DeflaterOutputStream;

public class AppServer {
    /** Port of the command-line start; the same as the default of http.ServerConfig. */
    public static final int DEFAULT_PORT = 8931;
    public static final int CODE_OK = 200;
    public static final int CODE_BAD_REQUEST = 400;
    public static final int CODE_SESSION_EXPIRED = 1001;

    private static final String[] PAGES = {"yonghuxieyi", "yinsibaohu", "zengzhifuwu", "updateczqm"};

    private HttpServer http;
    private final Random random = new Random();
    private final Map<String, JSONObject> usersByPhone = new LinkedHashMap<>();
    private final Map<String, String> phoneByToken = new HashMap<>();
    private final Map<String, String> smsCodes = new HashMap<>();
    private final Set<String> captchas = new LinkedHashSet<>();
    private String lastCaptcha;
    private final List<JSONObject> cases = new ArrayList<>();
    private final List<JSONObject> devices = new ArrayList<>();
    private final List<JSONObject> goods = new ArrayList<>();
    private final JSONObject latestVersion = new JSONObject();
    private long nextUserId = 1;
    private long nextCaseId = 1;

    public AppServer() {
        JSONObject product = new JSONObject(true);
        product.put("id", "1");
        product.put("goodsName", "VIP");
        product.put("price", 100);
        product.put("effectiveDate", 365);
        product.put("effectiveDateName", "365");
        goods.add(product);
        latestVersion.put("versionCode", 1);
        latestVersion.put("versionPoint", "1.0");
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : DEFAULT_PORT;
        System.out.println("AppServer listening at " + new AppServer().start(port));
    }

    /** Starts on 127.0.0.1 (port 0 = any free port) and returns the base URL. */
    public synchronized String start(int port) throws IOException {
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        http.createContext("/", exchange -> {
            try {
                handle(exchange);
            } catch (RuntimeException e) {
                e.printStackTrace();
                send(exchange, 500, "text/plain", new byte[0]);
            } finally {
                exchange.close();
            }
        });
        http.start();
        latestVersion.put("downloadUrl", baseUrl() + "/download/app.apk");
        return baseUrl();
    }

    public synchronized String baseUrl() {
        return "http://127.0.0.1:" + http.getAddress().getPort();
    }

    public synchronized void stop() {
        if (http != null) http.stop(0);
    }

    // ---- state a test may set or read (not endpoints) ----

    /** Marks the user VIP (ifVip 1) or not; endTime starting with "21" reads as lifetime. */
    public synchronized void setVip(String phone, boolean vip, String beginTime, String endTime) {
        JSONObject user = userFor(phone);
        user.put("ifVip", vip ? 1 : 0);
        user.put("vipBeginTime", vip ? beginTime : null);
        user.put("vipEndTime", vip ? endTime : null);
    }

    /** Signs the phone in (as loginV2026 does after a good SMS code) and returns its token. */
    public synchronized String login(String phone) {
        userFor(phone);
        String token = UUID.randomUUID().toString().replace("-", "");
        phoneByToken.put(token, phone);
        return token;
    }

    /** The token stops working: its requests get code 1001. */
    public synchronized void expireToken(String token) {
        phoneByToken.remove(token);
    }

    /** The last image captcha issued by getLoginCodeImage. */
    public synchronized String lastCaptcha() {
        return lastCaptcha;
    }

    /** The SMS code issued to this phone by smsCodeV2026, or null. */
    public synchronized String smsCode(String phone) {
        return smsCodes.get(phone);
    }

    /** Stores a case of the token's user (fields as the app's CZAnLiEntity) and returns its id. */
    public synchronized String addCase(String token, Map<String, Object> fields) {
        JSONObject record = new JSONObject(true);
        record.putAll(fields);
        String id = String.valueOf(nextCaseId++);
        record.put("id", id);
        record.put("userId", usersByPhone.get(phoneByToken.get(token)).get("id"));
        cases.add(record);
        return id;
    }

    public synchronized int caseCount() {
        return cases.size();
    }

    /** The device reports received by device/addDevice. */
    public synchronized List<JSONObject> devices() {
        return new ArrayList<>(devices);
    }

    public synchronized void setLatestVersion(int versionCode, String versionPoint) {
        latestVersion.put("versionCode", versionCode);
        latestVersion.put("versionPoint", versionPoint);
    }

    // ---- requests ----

    private synchronized void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath().replaceAll("/+", "/");
        Map<String, String> params = new HashMap<>();
        parseForm(exchange.getRequestURI().getRawQuery(), params);
        byte[] bodyBytes = exchange.getRequestBody().readAllBytes();
        String body = new String(bodyBytes, StandardCharsets.UTF_8);
        String contentType = String.valueOf(exchange.getRequestHeaders().getFirst("Content-Type"));
        JSONObject json = null;
        if (contentType.contains("json") && !body.isEmpty()) {
            json = JSON.parseObject(body);
        } else if (contentType.contains("form")) {
            parseForm(body, params);
        }
        String token = exchange.getRequestHeaders().getFirst("token");
        if (token == null) token = params.get("token");
        JSONObject user = token == null ? null : usersByPhone.get(phoneByToken.get(token));

        if (path.startsWith("/view/") && path.endsWith(".html")) {
            String name = path.substring("/view/".length(), path.length() - ".html".length());
            for (String page : PAGES) {
                if (page.equals(name)) {
                    String html = "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + name
                            + "</title></head><body><h1>" + name + "</h1></body></html>";
                    send(exchange, 200, "text/html; charset=utf-8", html.getBytes(StandardCharsets.UTF_8));
                    return;
                }
            }
        }
        switch (path) {
            case "/qmApp/user/getLoginCodeImage": {
                String captcha = String.format("%04d", random.nextInt(10000));
                captchas.add(captcha);
                lastCaptcha = captcha;
                System.out.println("[AppServer] image captcha " + captcha);
                send(exchange, 200, "image/png", captchaPng(captcha));
                return;
            }
            case "/qmApp/user/smsCodeV2026": {
                String phone = params.get("phone");
                String captcha = params.get("imgCaptcha");
                if (phone == null || !phone.matches("\\d{11}") || captcha == null || !captchas.remove(captcha)) {
                    fail(exchange, CODE_BAD_REQUEST);
                    return;
                }
                String code = String.format("%06d", random.nextInt(1000000));
                smsCodes.put(phone, code);
                System.out.println("[AppServer] SMS code for " + phone + ": " + code);
                ok(exchange, null);
                return;
            }
            case "/qmApp/user/loginV2026": {
                String phone = json == null ? null : json.getString("phone");
                String code = json == null ? null : json.getString("captcha");
                if (phone == null || code == null || !code.equals(smsCodes.get(phone))) {
                    fail(exchange, CODE_BAD_REQUEST);
                    return;
                }
                smsCodes.remove(phone);
                String newToken = login(phone);
                ok(exchange, userResult(usersByPhone.get(phone), newToken));
                return;
            }
            case "/qmApp/user/login":
                // One-tap sign-in tokens come from the carrier SDK, which this machine has not.
                fail(exchange, CODE_BAD_REQUEST);
                return;
            case "/qmApp/version/latest":
                ok(exchange, latestVersion);
                return;
            case "/download/app.apk":
                // There is no app package here: the file holds the latest version record as text.
                byte[] file = latestVersion.toJSONString().getBytes(StandardCharsets.UTF_8);
                send(exchange, 200, "application/octet-stream", file);
                return;
            default:
                break;
        }
        boolean tokenEndpoint = path.equals("/qmApp/user/userInfo") || path.equals("/qmApp/device/addDevice")
                || path.startsWith("/qmApp/case/") || path.equals("/qmApp/goods/goodsList");
        if (!tokenEndpoint) {
            send(exchange, 404, "text/plain", new byte[0]);
            return;
        }
        if (user == null) {
            fail(exchange, CODE_SESSION_EXPIRED);
            return;
        }
        switch (path) {
            case "/qmApp/user/userInfo":
                ok(exchange, userResult(user, token));
                return;
            case "/qmApp/device/addDevice":
                JSONObject device = json == null ? new JSONObject() : json;
                device.put("userId", user.get("id"));
                devices.add(device);
                ok(exchange, null);
                return;
            case "/qmApp/goods/goodsList":
                ok(exchange, goods);
                return;
            case "/qmApp/case/page":
            case "/qmApp/case/pageLike": {
                List<JSONObject> found = new ArrayList<>();
                String note = params.get("note");
                for (JSONObject record : cases) {
                    if (!user.get("id").equals(record.get("userId"))) continue;
                    if (path.endsWith("/page")) {
                        if (!same(record.get("categoryParentId"), params.get("categoryParentId"))
                                || !same(record.get("categorySubId"), params.get("categorySubId"))) continue;
                    } else if (note != null && !String.valueOf(record.get("note")).contains(note)) {
                        continue;
                    }
                    found.add(record);
                }
                ok(exchange, page(found, params));
                return;
            }
            case "/qmApp/case/addCase":
            case "/qmApp/case/updateCase": {
                // Saves the posted case (the app's CZAnLiEntity) for this user; update replaces its own case.
                if (json == null) {
                    fail(exchange, CODE_BAD_REQUEST);
                    return;
                }
                if (path.endsWith("/updateCase")) {
                    JSONObject old = null;
                    for (JSONObject record : cases) {
                        if (record.get("id").equals(json.getString("id")) && user.get("id").equals(record.get("userId"))) old = record;
                    }
                    if (old == null) {
                        fail(exchange, CODE_BAD_REQUEST);
                        return;
                    }
                    // The stored case keeps its own id and owner; the rest comes from the app.
                    json.remove("id");
                    json.remove("userId");
                    old.putAll(json);
                    ok(exchange, old.get("id"));
                    return;
                }
                JSONObject record = new JSONObject(true);
                record.putAll(json);
                record.put("id", String.valueOf(nextCaseId++));
                record.put("userId", user.get("id"));
                cases.add(record);
                ok(exchange, record.get("id"));
                return;
            }
            case "/qmApp/case/deleteCase": {
                String caseId = params.get("caseId");
                for (JSONObject record : cases) {
                    if (record.get("id").equals(caseId) && user.get("id").equals(record.get("userId"))) {
                        cases.remove(record);
                        ok(exchange, null);
                        return;
                    }
                }
                fail(exchange, CODE_BAD_REQUEST);
                return;
            }
            default:
                send(exchange, 404, "text/plain", new byte[0]);
        }
    }

    private JSONObject userFor(String phone) {
        JSONObject user = usersByPhone.get(phone);
        if (user == null) {
            user = new JSONObject(true);
            user.put("id", nextUserId++);
            user.put("phone", phone);
            user.put("ifVip", 0);
            user.put("ifDelete", 0);
            user.put("vipBeginTime", null);
            user.put("vipEndTime", null);
            usersByPhone.put(phone, user);
        }
        return user;
    }

    private static JSONObject userResult(JSONObject user, String token) {
        JSONObject result = new JSONObject(true);
        result.putAll(user);
        result.put("token", token);
        return result;
    }

    private static boolean same(Object value, String param) {
        return param == null || param.equals(String.valueOf(value));
    }

    private static JSONObject page(List<JSONObject> all, Map<String, String> params) {
        int pageNo = Math.max(1, parseInt(params.get("pageNo"), 1));
        int pageSize = Math.max(1, parseInt(params.get("pageSize"), 15));
        int from = Math.min(all.size(), (pageNo - 1) * pageSize);
        int to = Math.min(all.size(), from + pageSize);
        JSONObject page = new JSONObject(true);
        page.put("records", new ArrayList<>(all.subList(from, to)));
        page.put("current", pageNo);
        page.put("size", pageSize);
        page.put("total", all.size());
        page.put("pages", (all.size() + pageSize - 1) / pageSize);
        page.put("searchCount", true);
        return page;
    }

    private static int parseInt(String text, int fallback) {
        try {
            return Integer.parseInt(text);
        } catch (RuntimeException e) {
            return fallback;
        }
    }

    private static void parseForm(String text, Map<String, String> into) {
        if (text == null || text.isEmpty()) return;
        for (String pair : text.split("&")) {
            int eq = pair.indexOf('=');
            String key = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), StandardCharsets.UTF_8);
            String value = eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8);
            into.put(key, value);
        }
    }

    // ---- answers ----

    private static void ok(HttpExchange exchange, Object result) throws IOException {
        envelope(exchange, CODE_OK, true, result);
    }

    /** A failure answer; the app maps the code to its own text, so no message is sent. */
    private static void fail(HttpExchange exchange, int code) throws IOException {
        envelope(exchange, code, false, null);
    }

    private static void envelope(HttpExchange exchange, int code, boolean success, Object result) throws IOException {
        JSONObject answer = new JSONObject(true);
        answer.put("code", code);
        answer.put("message", null);
        answer.put("success", success);
        answer.put("result", result);
        byte[] bytes = JSON.toJSONString(answer, SerializerFeature.WriteMapNullValue).getBytes(StandardCharsets.UTF_8);
        send(exchange, 200, "application/json; charset=utf-8", bytes);
    }

    private static void send(HttpExchange exchange, int status, String contentType, byte[] bytes) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", contentType);
        exchange.sendResponseHeaders(status, bytes.length == 0 ? -1 : bytes.length);
        if (bytes.length > 0) {
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(bytes);
            }
        }
    }

    // ---- captcha image: the digits in a 3x5 pixel font, as a grey-scale PNG ----

    private static final String[] DIGITS = {
            "111101101101111", "010110010010111", "111001111100111", "111001111001111", "101101111001001",
            "111100111001111", "111100111101111", "111001001001001", "111101111101111", "111101111001111"};

    static byte[] captchaPng(String text) {
        int scale = 6;
        int width = (text.length() * 4 + 1) * scale;
        int height = 7 * scale;
        byte[] raw = new byte[(width + 1) * height];
        for (int y = 0; y < height; y++) {
            raw[y * (width + 1)] = 0;
            for (int x = 0; x < width; x++) {
                int cellX = x / scale - 1;
                int cellY = y / scale - 1;
                boolean ink = false;
                if (cellX >= 0 && cellY >= 0 && cellY < 5 && cellX % 4 < 3 && cellX / 4 < text.length()) {
                    String glyph = DIGITS[text.charAt(cellX / 4) - '0'];
                    ink = glyph.charAt(cellY * 3 + cellX % 4) == '1';
                }
                raw[y * (width + 1) + 1 + x] = (byte) (ink ? 0x20 : 0xEE);
            }
        }
        try {
            ByteArrayOutputStream png = new ByteArrayOutputStream();
            png.write(new byte[]{(byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1A, '\n'});
            ByteArrayOutputStream header = new ByteArrayOutputStream();
            writeInt(header, width);
            writeInt(header, height);
            header.write(new byte[]{8, 0, 0, 0, 0});
            chunk(png, "IHDR", header.toByteArray());
            ByteArrayOutputStream data = new ByteArrayOutputStream();
            try (DeflaterOutputStream deflater = new DeflaterOutputStream(data)) {
                deflater.write(raw);
            }
            chunk(png, "IDAT", data.toByteArray());
            chunk(png, "IEND", new byte[0]);
            return png.toByteArray();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    private static void chunk(ByteArrayOutputStream out, String type, byte[] data) throws IOException {
        writeInt(out, data.length);
        byte[] typeBytes = type.getBytes(StandardCharsets.US_ASCII);
        out.write(typeBytes);
        out.write(data);
        CRC32 crc = new CRC32();
        crc.update(typeBytes);
        crc.update(data);
        writeInt(out, (int) crc.getValue());
    }

    private static void writeInt(ByteArrayOutputStream out, int value) {
        out.write(value >>> 24);
        out.write(value >>> 16);
        out.write(value >>> 8);
        out.write(value);
    }
}
