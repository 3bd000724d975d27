/*
 * Stand-in for the app's backend server (the real one is not available here), written from the app's
 * callers: utils/HttpUtils.java, utils/PathUtils.java, bean/*.java and the activities. JDK HttpServer and
 * Gson only. The state starts from data.json and lives in memory; changes are not written back.
 */
package stubserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.math.BigDecimal;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLConnection;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.time.DateTimeException;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.UUID;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class TenderServer implements HttpHandler {

    private static final Gson GSON = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();
    private static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
    /** Calls that need no session: the ones made before login. */
    private static final Set<String> PUBLIC = new HashSet<>(Arrays.asList("POST SMS/Send", "POST User/Reg",
            "POST User/Login", "PATCH User/FindPWD", "GET Base/agreement_ver", "POST Agreement/Agree",
            "GET Base/app_ver"));
    /** Calls that need a session (header "Authorization: BasicAuth <User_Token>"). */
    private static final Set<String> SESSION = new HashSet<>(Arrays.asList("PUT User/LoginOut",
            "GET User/GetUserInfo", "PUT User/Edit", "POST Base/Upload", "GET Project/List", "GET Project/Details",
            "POST Bid/Add", "PUT Bid/Edit", "DELETE Bid/Delete", "GET Bid/List", "GET Bid/Details", "GET Bid/Tips",
            "GET Bid_Bid/List", "GET Bid_Bid/Details", "PATCH Bid_Bid/UserConfirm", "GET NegotiatePrice/List",
            "GET NegotiatePrice/Details", "PATCH NegotiatePrice/UserConfirm", "GET Delivery/List",
            "GET Delivery/Details", "GET Settlement/List"));
    /** The user's scope flag for P_Type 1, 2 and 3. */
    private static final String[] SCOPES = {"", "U_RawMaterials", "U_Excipients", "U_PackingMaterials"};
    private static final String[] BID_FIELDS = {"B_MarketQuotation", "B_LeadTime", "B_Content", "B_StartTime",
            "B_EndTime", "B_CashPrice", "B_AccountPrice", "B_Number", "B_Contacts", "B_Tel", "B_MakeDate"};
    private static final String[] USER_FIELDS = {"U_CoName", "U_CertificatesCode", "U_Contacts", "U_Tel",
            "U_Address", "U_SettlementAccount", "U_SettlementAccountBank", "U_SettlementAccountName"};

    private final HttpServer http;
    /** The calls answered so far, as "METHOD path", in order: what the app sent, for a look. */
    public final List<String> calls = Collections.synchronizedList(new ArrayList<>());
    private final Path dataFile;
    private final Path photoDir;
    private final Path uploadDir;
    private final JsonObject data;
    /** The state the server holds, open for a look or a change made on the buyer's side. */
    public final JsonArray users;
    public final JsonArray projects;
    public final JsonArray bids;
    private final JsonArray awards;
    private final JsonArray negotiations;
    private final JsonArray deliveries;
    private final Map<String, String> smsCodes = new HashMap<>();
    private final Set<String> endedTokens = new HashSet<>();
    private final Map<String, Integer> agreed = new HashMap<>();
    private final Random random = new SecureRandom();
    private int seq;

    private TenderServer(int port, Path dataFile) throws IOException {
        this.dataFile = dataFile;
        photoDir = dataFile.toAbsolutePath().getParent().resolve("photos");
        uploadDir = Files.createTempDirectory("tender-upload");
        data = JsonParser.parseString(new String(Files.readAllBytes(dataFile), StandardCharsets.UTF_8))
                .getAsJsonObject();
        users = data.getAsJsonArray("users");
        projects = data.getAsJsonArray("projects");
        bids = data.getAsJsonArray("bids");
        awards = data.getAsJsonArray("awards");
        negotiations = data.getAsJsonArray("negotiations");
        deliveries = data.getAsJsonArray("deliveries");
        data.getAsJsonObject("newUser").remove("_comment");
        // <Name>Days: a day offset from today becomes <Name> = yyyy-MM-dd, so the states stay right on any day.
        for (JsonArray arr : Arrays.asList(users, projects, bids, awards, negotiations, deliveries)) {
            for (JsonElement e : arr) {
                JsonObject o = e.getAsJsonObject();
                o.remove("_comment");
                for (String k : new ArrayList<>(o.keySet())) {
                    if (k.endsWith("Days")) {
                        o.addProperty(k.substring(0, k.length() - 4),
                                LocalDate.now().plusDays(o.remove(k).getAsLong()).toString());
                    }
                }
            }
        }
        http = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), port), 0);
        http.createContext("/", this);
        http.start();
    }

    /** Starts a server on 127.0.0.1; port 0 takes a free one. */
    public static TenderServer start(int port, Path dataFile) throws IOException {
        return new TenderServer(port, dataFile);
    }

    public int port() {
        return http.getAddress().getPort();
    }

    public void stop() {
        http.stop(0);
    }

    public static void main(String[] args) throws IOException {
        TenderServer server = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080,
                Paths.get(args.length > 1 ? args[1] : "stubs/stubserver/data.json"));
        System.out.println("Tender stand-in server on http://127.0.0.1:" + server.port() + "/");
    }

    /** One request: its parameters (query, form, JSON or multipart), uploaded files and base URL. */
    private static class Req {
        final Map<String, List<String>> params = new LinkedHashMap<>();
        final Map<String, String> fileNames = new HashMap<>();
        final Map<String, byte[]> files = new HashMap<>();
        String base;
        JsonObject user;

        String p(String key) {
            List<String> v = params.get(key);
            return v == null ? null : v.get(0);
        }

        String s(String key) {
            String v = p(key);
            return v == null ? "" : v;
        }

        void add(String key, String value) {
            params.computeIfAbsent(key, k -> new ArrayList<>()).add(value);
        }
    }

    @Override
    public synchronized void handle(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath().substring(1);
            String host = ex.getRequestHeaders().getFirst("Host");
            Req r = new Req();
            r.base = "http://" + (host == null ? "127.0.0.1:" + port() : host) + "/";
            if (ex.getRequestMethod().equals("GET") && serveFile(ex, path, r.base)) {
                return;
            }
            readParams(ex, r);
            String call = ex.getRequestMethod() + " " + path;
            calls.add(call);
            JsonObject reply;
            if (!PUBLIC.contains(call) && !SESSION.contains(call)) {
                reply = envelope("404", "接口不存在：" + call, null);
            } else if (SESSION.contains(call) && (r.user = sessionUser(ex)) == null) {
                reply = envelope("401", "登录已过期，请重新登录", null);
            } else {
                try {
                    reply = dispatch(call, r, ex);
                } catch (IllegalArgumentException | DateTimeException e) {
                    reply = fail("参数格式不正确");
                }
            }
            send(ex, "application/json;charset=utf-8", GSON.toJson(reply).getBytes(StandardCharsets.UTF_8));
        } catch (Exception e) {
            e.printStackTrace();
            send(ex, "application/json;charset=utf-8",
                    GSON.toJson(envelope("500", "服务器错误：" + e, null)).getBytes(StandardCharsets.UTF_8));
        } finally {
            ex.close();
        }
    }

    private JsonObject dispatch(String call, Req r, HttpExchange ex) throws IOException {
        JsonObject u = r.user;
        switch (call) {
            case "POST SMS/Send": {
                String mobile = r.s("SMS_Mobile");
                String purpose = r.s("SMS_Purpose");
                List<String> signed = new ArrayList<>(Arrays.asList(r.s("token"), r.s("os")));
                if (!r.s("Network").isEmpty()) {
                    signed.add(r.s("Network"));
                }
                signed.addAll(Arrays.asList(purpose, mobile, r.s("Nonce_Str")));
                // The app bubble-sorts the values ascending; a plain sort gives the same order.
                Collections.sort(signed);
                if (!md5(String.join("", signed)).equals(r.s("Sign"))) {
                    return fail("签名错误");
                }
                if (!purpose.equals("1") && !purpose.equals("2")) {
                    return fail("短信类型不正确");
                }
                if (purpose.equals("1") && user(mobile) != null) {
                    return fail("该手机号已注册");
                }
                if (purpose.equals("2") && user(mobile) == null) {
                    return fail("该手机号未注册");
                }
                String code = String.format("%06d", random.nextInt(1000000));
                smsCodes.put(mobile + "/" + purpose, code);
                // There is no SMS gateway here: the code goes to the console.
                System.out.println("SMS code for " + mobile + " (purpose " + purpose + "): " + code);
                return ok("验证码已发送", null);
            }
            case "POST User/Reg": {
                String name = r.s("User_Name");
                if (user(name) != null) {
                    return fail("该手机号已注册");
                }
                if (!useCode(name, "1", r.s("SMS"))) {
                    return fail("验证码错误或已失效");
                }
                JsonObject n = data.getAsJsonObject("newUser").deepCopy();
                int id = 0;
                for (JsonElement e : users) {
                    id = Math.max(id, e.getAsJsonObject().get("U_ID").getAsInt());
                }
                n.addProperty("U_ID", id + 1);
                n.addProperty("U_Name", name);
                n.addProperty("U_Code", "U" + (10001 + id));
                n.addProperty("User_Password", r.s("User_Password"));
                n.addProperty("Salt", Integer.toHexString(random.nextInt()));
                users.add(n);
                return ok("注册成功", null);
            }
            case "POST User/Login": {
                JsonObject l = user(r.s("User_Name"));
                if (l == null || !s(l, "User_Password").equals(r.s("User_Password"))) {
                    return fail("手机号或密码错误");
                }
                endedTokens.remove(token(l));
                return ok("登录成功", userView(l, r.base));
            }
            case "PATCH User/FindPWD": {
                JsonObject f = user(r.s("User_Name"));
                if (f == null) {
                    return fail("该手机号未注册");
                }
                if (!useCode(r.s("User_Name"), "2", r.s("SMS"))) {
                    return fail("验证码错误或已失效");
                }
                f.addProperty("User_Password", r.s("User_Password"));
                return ok("密码已重置，请重新登录", null);
            }
            case "PUT User/LoginOut":
                endedTokens.add(token(u));
                return ok("已退出登录", null);
            case "GET User/GetUserInfo":
                return ok("成功", userView(u, r.base));
            case "PUT User/Edit": {
                if (r.p("U_Type") != null) {
                    u.addProperty("U_Type", Integer.parseInt(r.p("U_Type")));
                }
                for (String k : USER_FIELDS) {
                    if (r.p(k) != null) {
                        u.addProperty(k, r.p(k));
                    }
                }
                JsonArray photos = new JsonArray();
                for (String name : r.params.getOrDefault("Certificates_Photo", Collections.<String>emptyList())) {
                    photos.add(name);
                }
                u.add("Certificates_Photo", photos);
                return ok("保存成功", null);
            }
            case "POST Base/Upload": {
                byte[] file = r.files.get("ImageFieldName");
                if (file == null) {
                    return fail("请选择要上传的图片");
                }
                String ext = r.fileNames.get("ImageFieldName").replaceAll(".*\\.", "").toLowerCase();
                String name = UUID.randomUUID().toString().replace("-", "") + "." + (ext.matches("\\w+") ? ext : "jpg");
                Files.write(uploadDir.resolve(name), file);
                JsonObject v = new JsonObject();
                v.addProperty("OriginFileName", name);
                return ok("上传成功", v);
            }
            case "GET Project/List": {
                String state = r.s("P_State");
                List<JsonObject> sorted = list(projects);
                sorted.sort((a, b) -> s(b, "P_StartTime").compareTo(s(a, "P_StartTime")));
                List<JsonObject> out = new ArrayList<>();
                for (JsonObject p : sorted) {
                    JsonObject v = projectView(p, u, r.base);
                    if (state.equals("2") && inScope(u, p)
                            || state.equals("3") && !(v.get("IsAllowBid").getAsBoolean() && !v.get("IsBid").getAsBoolean())
                            || !(s(p, "P_Name").contains(r.s("Keyword")) || s(p, "P_Code").contains(r.s("Keyword")))) {
                        continue;
                    }
                    out.add(v);
                }
                return ok("成功", page(out, r));
            }
            case "GET Project/Details": {
                JsonObject p = find(projects, "P_Code", r.s("P_Code"));
                return p == null ? fail("项目不存在") : ok("成功", projectView(p, u, r.base));
            }
            case "POST Bid/Add": {
                JsonObject p = find(projects, "P_Code", r.s("P_Code"));
                if (p == null) {
                    return fail("项目不存在");
                }
                JsonObject v = projectView(p, u, r.base);
                if (v.get("IsBid").getAsBoolean()) {
                    return fail("当前项目您已经竞标过啦！");
                }
                if (!v.get("IsAllowBid").getAsBoolean()) {
                    return fail("当前项目不能竞标");
                }
                JsonObject b = new JsonObject();
                b.addProperty("B_Code", "B" + LocalDate.now().toString().replace("-", "") + "-" + (++seq));
                b.addProperty("P_Code", s(p, "P_Code"));
                b.addProperty("U_Code", s(u, "U_Code"));
                b.addProperty("B_Time", LocalDateTime.now().format(TIME));
                b.addProperty("B_State", 0);
                b.addProperty("B_StateStr", "待审核");
                b.addProperty("B_Reason", "");
                b.addProperty("B_ReadState", 0);
                b.addProperty("B_ReadStateStr", "未查看");
                b.addProperty("B_ReadCount", 0);
                b.addProperty("B_ReadTime", "");
                b.addProperty("B_AllowEdit", true);
                b.addProperty("B_AllowDelete", true);
                applyBid(b, r);
                bids.add(b);
                return ok("投标成功", null);
            }
            case "PUT Bid/Edit": {
                JsonObject b = own(bids, "B_Code", r);
                if (b == null) {
                    return fail("投标记录不存在");
                }
                if (!b.get("B_AllowEdit").getAsBoolean()) {
                    return fail("当前投标不可修改");
                }
                applyBid(b, r);
                return ok("修改成功", null);
            }
            case "DELETE Bid/Delete": {
                JsonObject b = own(bids, "B_Code", r);
                if (b == null) {
                    return fail("投标记录不存在");
                }
                if (!b.get("B_AllowDelete").getAsBoolean()) {
                    return fail("当前项目不可删除");
                }
                bids.remove(b);
                return ok("删除成功", null);
            }
            case "GET Bid/List":
                return ok("成功", page(mine(bids, "B", u, r), r));
            case "GET Bid/Details": {
                JsonObject b = own(bids, "B_Code", r);
                return b == null ? fail("投标记录不存在") : ok("成功", view(b, "B", true, u, r.base));
            }
            case "GET Bid/Tips": {
                JsonObject v = new JsonObject();
                v.addProperty("Bid_TipsNew", r.base + "Tips");
                return ok("成功", v);
            }
            case "GET Bid_Bid/List":
                return ok("成功", page(mine(awards, "BB", u, r), r));
            case "GET Bid_Bid/Details":
                return details(awards, "BB", r);
            case "PATCH Bid_Bid/UserConfirm":
                return confirm(awards, "BB", r);
            case "GET NegotiatePrice/List":
                return ok("成功", page(mine(negotiations, "NP", u, r), r));
            case "GET NegotiatePrice/Details":
                return details(negotiations, "NP", r);
            case "PATCH NegotiatePrice/UserConfirm":
                return confirm(negotiations, "NP", r);
            case "GET Delivery/List":
                return ok("成功", page(mine(deliveries, "D", u, r), r));
            case "GET Delivery/Details":
                return details(deliveries, "D", r);
            case "GET Settlement/List": {
                // Settlements are the deliveries already made.
                List<JsonObject> out = new ArrayList<>();
                for (JsonObject d : mine(deliveries, "D", u, r)) {
                    if (!d.get("D_DeliveryTimeStr").getAsString().isEmpty()) {
                        out.add(d);
                    }
                }
                return ok("成功", page(out, r));
            }
            case "GET Base/app_ver": {
                JsonObject a = data.getAsJsonObject("appVersion").deepCopy();
                a.addProperty("AppVersion_DownUrl", r.base + "Download/tender.apk");
                JsonObject v = new JsonObject();
                v.add("NewVersion", a);
                return ok("成功", v);
            }
            case "GET Base/agreement_ver": {
                JsonObject v = new JsonObject();
                v.add("AV_VersionCode", data.get("agreementVersion"));
                return ok("成功", v);
            }
            case "POST Agreement/Agree":
                agreed.put(String.valueOf(ex.getRequestHeaders().getFirst("device_code")),
                        Integer.parseInt(r.s("AR_Version")));
                return ok("已同意用户协议", null);
            default:
                throw new IllegalStateException(call);
        }
    }

    /** GET of the files and pages outside the API; false when the path is not one of them. */
    private boolean serveFile(HttpExchange ex, String path, String base) throws IOException {
        if (path.equals("Tips")) {
            StringBuilder html = new StringBuilder("<!DOCTYPE html><html><head><meta charset=\"utf-8\">"
                    + "<meta name=\"viewport\" content=\"width=device-width,initial-scale=1\"></head><body>");
            for (JsonElement line : data.getAsJsonArray("bidTips")) {
                html.append("<p>").append(line.getAsString().replace("&", "&amp;").replace("<", "&lt;")).append("</p>");
            }
            send(ex, "text/html;charset=utf-8", html.append("</body></html>").toString().getBytes(StandardCharsets.UTF_8));
            return true;
        }
        if (path.equals("Download/tender.apk")) {
            // There is no newer build of the app here: the download is the data file's bytes.
            send(ex, "application/vnd.android.package-archive", Files.readAllBytes(dataFile));
            return true;
        }
        if (path.startsWith("Upload/") && path.substring(7).matches("\\w[\\w.-]*")) {
            for (Path dir : Arrays.asList(uploadDir, photoDir)) {
                Path f = dir.resolve(path.substring(7));
                if (Files.isRegularFile(f)) {
                    String type = URLConnection.guessContentTypeFromName(f.getFileName().toString());
                    send(ex, type == null ? "application/octet-stream" : type, Files.readAllBytes(f));
                    return true;
                }
            }
        }
        return false;
    }

    private void readParams(HttpExchange ex, Req r) throws IOException {
        addForm(ex.getRequestURI().getRawQuery(), r);
        String type = String.valueOf(ex.getRequestHeaders().getFirst("Content-Type")).toLowerCase();
        byte[] body = readAll(ex);
        if (type.startsWith("application/x-www-form-urlencoded")) {
            addForm(new String(body, StandardCharsets.UTF_8), r);
        } else if (type.startsWith("application/json") && body.length > 0) {
            for (Map.Entry<String, JsonElement> e : JsonParser.parseString(new String(body, StandardCharsets.UTF_8))
                    .getAsJsonObject().entrySet()) {
                r.add(e.getKey(), e.getValue().isJsonPrimitive() ? e.getValue().getAsString() : e.getValue().toString());
            }
        } else if (type.startsWith("multipart/form-data")) {
            String boundary = ex.getRequestHeaders().getFirst("Content-Type").replaceAll("(?i).*boundary=\"?([^\";]+)\"?.*", "$1");
            // ISO-8859-1 maps every byte to one char, so file bytes come back unchanged.
            for (String part : new String(body, StandardCharsets.ISO_8859_1).split(Pattern.quote("--" + boundary))) {
                int h = part.indexOf("\r\n\r\n");
                Matcher name = Pattern.compile("[; ]name=\"([^\"]*)\"").matcher(h < 0 ? "" : part.substring(0, h));
                if (!name.find()) {
                    continue;
                }
                String content = part.substring(h + 4, part.endsWith("\r\n") ? part.length() - 2 : part.length());
                byte[] bytes = content.getBytes(StandardCharsets.ISO_8859_1);
                Matcher file = Pattern.compile("filename=\"([^\"]*)\"").matcher(part.substring(0, h));
                if (file.find()) {
                    r.fileNames.put(name.group(1), file.group(1));
                    r.files.put(name.group(1), bytes);
                } else {
                    r.add(name.group(1), new String(bytes, StandardCharsets.UTF_8));
                }
            }
        }
    }

    private static void addForm(String form, Req r) throws IOException {
        if (form == null || form.isEmpty()) {
            return;
        }
        for (String pair : form.split("&")) {
            int eq = pair.indexOf('=');
            r.add(URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), "UTF-8"),
                    eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
        }
    }

    private static byte[] readAll(HttpExchange ex) throws IOException {
        java.io.ByteArrayOutputStream out = new java.io.ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = ex.getRequestBody().read(buf)) > 0; ) {
            out.write(buf, 0, n);
        }
        return out.toByteArray();
    }

    private static void send(HttpExchange ex, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(200, body.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(body);
        }
    }

    // ---- accounts and sessions ----

    private JsonObject user(String phone) {
        return find(users, "U_Name", phone);
    }

    /** Derived from the account, so it survives a restart and ends when the password changes. */
    private static String token(JsonObject u) {
        return md5(s(u, "U_Code") + ":" + s(u, "User_Password") + ":" + s(u, "Salt"));
    }

    private JsonObject sessionUser(HttpExchange ex) {
        String auth = ex.getRequestHeaders().getFirst("Authorization");
        if (auth == null || !auth.startsWith("BasicAuth")) {
            return null;
        }
        String t = auth.substring(9).trim();
        for (JsonElement e : users) {
            if (!t.isEmpty() && !endedTokens.contains(t) && token(e.getAsJsonObject()).equals(t)) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    private boolean useCode(String phone, String purpose, String code) {
        if (code.isEmpty() || !code.equals(smsCodes.get(phone + "/" + purpose))) {
            return false;
        }
        smsCodes.remove(phone + "/" + purpose);
        return true;
    }

    private static JsonObject userView(JsonObject u, String base) {
        JsonObject v = u.deepCopy();
        v.remove("User_Password");
        v.remove("Salt");
        v.addProperty("User_Token", token(u));
        v.addProperty("User_TokenValidityPeriod", "");
        v.add("Certificates_Photos", photos(u.getAsJsonArray("Certificates_Photo"), base));
        return v;
    }

    // ---- projects, bids and what follows them ----

    private static boolean inScope(JsonObject u, JsonObject p) {
        String flag = SCOPES[p.get("P_Type").getAsInt()];
        return u.has(flag) && u.get(flag).getAsBoolean();
    }

    private JsonObject projectView(JsonObject p, JsonObject u, String base) {
        JsonObject v = p.deepCopy();
        String today = LocalDate.now().toString();
        int state = today.compareTo(s(p, "P_StartTime")) < 0 ? 2 : today.compareTo(s(p, "P_EndTime")) > 0 ? 3 : 1;
        boolean bid = false;
        for (JsonObject b : list(bids)) {
            bid |= s(b, "P_Code").equals(s(p, "P_Code")) && s(b, "U_Code").equals(s(u, "U_Code"));
        }
        v.addProperty("P_OperatingState", state);
        v.addProperty("IsBid", bid);
        v.addProperty("IsAllowBid", state == 1 && inScope(u, p));
        v.add("Project_Photos", photos(p.getAsJsonArray("Project_Photos"), base));
        return v;
    }

    private static JsonArray photos(JsonArray names, String base) {
        JsonArray out = new JsonArray();
        for (JsonElement n : names) {
            JsonObject o = new JsonObject();
            o.addProperty("url", n.getAsString());
            o.addProperty("pic_url", base + "Upload/" + n.getAsString());
            out.add(o);
        }
        return out;
    }

    /** Copies the form fields of Bid/Add and Bid/Edit into b, after checking the numbers and dates. */
    private static void applyBid(JsonObject b, Req r) {
        JsonObject c = b.deepCopy();
        for (String k : BID_FIELDS) {
            if (r.p(k) != null) {
                c.addProperty(k, r.p(k));
            }
        }
        if (c.has("B_MarketQuotation")) {
            c.addProperty("B_MarketQuotation", Integer.parseInt(s(c, "B_MarketQuotation")));
        }
        num(s(c, "B_CashPrice"));
        num(s(c, "B_AccountPrice"));
        LocalDate.parse(s(c, "B_StartTime"));
        LocalDate.parse(s(c, "B_EndTime"));
        for (Map.Entry<String, JsonElement> e : c.entrySet()) {
            b.add(e.getKey(), e.getValue());
        }
    }

    /**
     * The answer shape of a bid (x "B"), award ("BB"), negotiated price ("NP") or delivery ("D"): the
     * stored fields plus the ones taken from the project and bid; full adds the linked records.
     */
    private JsonObject view(JsonObject rec, String x, boolean full, JsonObject u, String base) {
        JsonObject v = rec.deepCopy();
        JsonObject b = find(bids, "B_Code", s(rec, "B_Code"));
        JsonObject p = find(projects, "P_Code", s(b, "P_Code"));
        v.addProperty(x + "_PName", s(p, "P_Name"));
        v.addProperty(x + "_TypeName", s(p, "P_TypeName"));
        v.addProperty(x + "_Unit", s(p, "P_Unit"));
        if (x.equals("B")) {
            for (String k : new String[]{"B_CashPrice", "B_AccountPrice"}) {
                v.addProperty(k + "Str", s(rec, k));
                v.addProperty(k, num(s(rec, k)));
            }
            v.addProperty("B_StartTimeStr", s(rec, "B_StartTime"));
            v.addProperty("B_EndTimeStr", s(rec, "B_EndTime"));
            v.addProperty("B_AccountingPeriod", s(p, "P_AccountingPeriod"));
            v.addProperty("B_BidCount", count(awards, rec));
            v.addProperty("B_NegotiatePriceCount", count(negotiations, rec));
        } else {
            v.addProperty(x + "_PriceStr", new BigDecimal(s(rec, x + "_Price")).stripTrailingZeros().toPlainString());
            for (String k : new String[]{"_UserConfirmTime", "_AddTime", "_DeliveryTime", "_SettlementTime"}) {
                String t = s(rec, x + k);
                if (rec.has(x + k)) {
                    v.addProperty(x + k + "Str", t.length() > 10 ? t.substring(0, 10) : t);
                }
            }
        }
        if (full) {
            v.add("Project", projectView(p, u, base));
            if (!x.equals("B")) {
                v.add("Bid", view(b, "B", false, u, base));
            }
            if (x.equals("D")) {
                JsonObject bb = find(awards, "BB_Code", s(rec, "BB_Code"));
                JsonObject np = find(negotiations, "NP_Code", s(rec, "NP_Code"));
                v.add("Bid_Bid", bb == null ? null : view(bb, "BB", false, u, base));
                v.add("NegotiatePrice", np == null ? null : view(np, "NP", false, u, base));
            }
        }
        return v;
    }

    private static int count(JsonArray arr, JsonObject bid) {
        int n = 0;
        for (JsonObject o : list(arr)) {
            n += s(o, "B_Code").equals(s(bid, "B_Code")) ? 1 : 0;
        }
        return n;
    }

    /** The user's records of arr (through their bids), newest first, whose project name has the Keyword. */
    private List<JsonObject> mine(JsonArray arr, String x, JsonObject u, Req r) {
        List<JsonObject> out = new ArrayList<>();
        List<JsonObject> all = list(arr);
        Collections.reverse(all);
        for (JsonObject o : all) {
            JsonObject v = view(o, x, false, u, r.base);
            if (s(find(bids, "B_Code", s(o, "B_Code")), "U_Code").equals(s(u, "U_Code"))
                    && s(v, x + "_PName").contains(r.s("Keyword"))) {
                out.add(v);
            }
        }
        return out;
    }

    /** The record of arr named by the request's key, when it belongs to the user; else null. */
    private JsonObject own(JsonArray arr, String key, Req r) {
        JsonObject o = find(arr, key, r.s(key));
        JsonObject b = o == null ? null : find(bids, "B_Code", s(o, "B_Code"));
        return b != null && s(b, "U_Code").equals(s(r.user, "U_Code")) ? o : null;
    }

    private JsonObject details(JsonArray arr, String x, Req r) {
        JsonObject o = own(arr, x + "_Code", r);
        return o == null ? fail("记录不存在") : ok("成功", view(o, x, true, r.user, r.base));
    }

    private JsonObject confirm(JsonArray arr, String x, Req r) {
        JsonObject o = own(arr, x + "_Code", r);
        String state = r.s(x + "_UserConfirmState");
        if (o == null) {
            return fail("记录不存在");
        }
        if (!state.equals("5") && !state.equals("10")) {
            return fail("确认状态不正确");
        }
        if (!o.get(x + "_AllowConfirm").getAsBoolean()) {
            return fail("当前记录已确认，不可修改");
        }
        o.addProperty(x + "_UserConfirmState", Integer.parseInt(state));
        o.addProperty(x + "_UserConfirmStateStr", state.equals("5") ? "已同意" : "已拒绝");
        o.addProperty(x + "_UserConfirmTime", LocalDateTime.now().format(TIME));
        o.addProperty(x + "_AllowConfirm", false);
        return ok("确认成功", null);
    }

    private static JsonObject page(List<JsonObject> items, Req r) {
        int index = Math.max(1, r.p("PageIndex") == null ? 1 : Integer.parseInt(r.p("PageIndex")));
        int size = Math.max(1, r.p("PageSize") == null ? 20 : Integer.parseInt(r.p("PageSize")));
        int from = Math.min(items.size(), (index - 1) * size);
        int to = Math.min(items.size(), from + size);
        int pages = Math.max(1, (items.size() + size - 1) / size);
        JsonObject v = new JsonObject();
        v.addProperty("FirstItemOnPage", (index - 1) * size + 1);
        v.addProperty("LastItemOnPage", (index - 1) * size + to - from);
        v.addProperty("HasPreviousPage", index > 1);
        v.addProperty("HasNextPage", to < items.size());
        v.addProperty("IsFirstPage", index == 1);
        v.addProperty("IsLastPage", index >= pages);
        v.addProperty("TotalItemCount", items.size());
        v.addProperty("PageCount", pages);
        v.addProperty("PageNumber", index);
        v.addProperty("PageSize", size);
        v.add("list", GSON.toJsonTree(items.subList(from, to)));
        return v;
    }

    // ---- small helpers ----

    private static JsonObject envelope(String code, String message, JsonElement value) {
        JsonObject o = new JsonObject();
        o.addProperty("Code", code);
        o.addProperty("Message", message);
        o.add("ResultValue", value);
        return o;
    }

    private static JsonObject ok(String message, JsonElement value) {
        return envelope("0", message, value);
    }

    private static JsonObject fail(String message) {
        return envelope("1", message, null);
    }

    private static List<JsonObject> list(JsonArray arr) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : arr) {
            out.add(e.getAsJsonObject());
        }
        return out;
    }

    private static JsonObject find(JsonArray arr, String key, String value) {
        for (JsonObject o : list(arr)) {
            if (s(o, key).equals(value)) {
                return o;
            }
        }
        return null;
    }

    /** A string field, "" when missing or null. */
    private static String s(JsonObject o, String key) {
        return o == null || !o.has(key) || o.get(key).isJsonNull() ? "" : o.get(key).getAsString();
    }

    private static double num(String s) {
        return s.isEmpty() ? 0 : new BigDecimal(s).doubleValue();
    }

    /** Lowercase hex MD5 of the UTF-8 bytes, as the app's OtherUtils.md5. */
    static String md5(String s) {
        try {
            StringBuilder hex = new StringBuilder();
            for (byte b : MessageDigest.getInstance("MD5").digest(s.getBytes(StandardCharsets.UTF_8))) {
                hex.append(String.format("%02x", b));
            }
            return hex.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
