/*
 * Stand-in for the app's own server (service.example, api.example, sync.example and the OSS
 * bucket), which can't be had: a small JDK HTTP server on this machine's loopback address that
 * does the work on its own store (Store; saved to a file when one is given). It answers the app's
 * POST JSON endpoints under /index.php/ with {"res":200,"msg":..,"values":..} (res -1 when the
 * SESSIONID header names no session): accounts and sessions (send_code prints the code in the
 * log), user info, note sync and pull (Notes), quotes and events from its data.txt, leaderboard,
 * CD-keys, promotion and poster data, PDF export (PdfExport), OSS credentials and object upload
 * (PUT /bucket/key, served again at /bucket/key and at the media address's /key), app versions.
 * WeChat sign-in, billing and the static map picture are plain stand-ins: a WeChat code stands for
 * the WeChat user, orders are made but never paid, the map is a marker on a plain ground.
 *
 * Start: StubServer.main([port [store.json]]) or new StubServer(null).start(port); point the app
 * at it with the system property peltavik.server=baseUrl().
 */
package com.rallarex.stubserver;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.math.BigInteger;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.MessageDigest;
import java.text.SimpleDateFormat;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.TimeZone;
import java.util.UUID;
import java.util.concurrent.Executors;

import javax.imageio.ImageIO;

/**
 * Serves every request through handle. Paths under /index.php/ go to api, which looks up the
 * endpoint that routes registered, parses the JSON body into a Call and runs the endpoint while
 * holding the store's lock. After each call api saves the store and wraps the result or Refusal in
 * the res/msg/values reply. Other PUTs write objects under files, and GET or HEAD reads them back
 * only when the canonical path stays inside that folder. Calls that need a user resolve the
 * SESSIONID header through store.sessions to an account.
 */
public class StubServer {

    /** A refused request: its res code and message. */
    static class Refusal extends Exception {
        final int res;

        Refusal(int res, String msg) {
            super(msg);
            this.res = res;
        }
    }

    /** One request: its JSON body, session and host. */
    class Call {
        final JsonObject body;
        final String session;
        final String host;

        Call(JsonObject body, String session, String host) {
            this.body = body;
            this.session = session;
            this.host = host;
        }

        String get(String field) {
            return Notes.str(body, field);
        }

        /** The signed-in account; res -1 ends the app's session when there is none. */
        Store.Account account() throws Refusal {
            String id = session == null ? null : store.sessions.get(session);
            Store.Account a = id == null ? null : store.accounts.get(id);
            if (a == null) {
                throw new Refusal(-1, "登录已失效，请重新登录");
            }
            return a;
        }

        Notes notes() throws Refusal {
            return new Notes(store, account());
        }
    }

    interface Endpoint {
        Object answer(Call call) throws Exception;
    }

    private static final Gson GSON = new Gson();
    private static final String PRODUCT = "think";

    public final Store store;
    private final File storeFile;
    private final File files;
    private final Map<String, Endpoint> endpoints = new HashMap<>();
    private HttpServer server;

    public static void main(String[] args) throws IOException {
        StubServer s = new StubServer(args.length > 1 ? new File(args[1]) : null);
        s.start(args.length > 0 ? Integer.parseInt(args[0]) : 0);
        System.out.println("peltavik.server=" + s.baseUrl());
    }

    /** storeFile: where the store is kept between runs, or null to keep it in memory only. */
    public StubServer(File storeFile) throws IOException {
        this.storeFile = storeFile;
        this.store = Store.load(storeFile);
        this.files = storeFile == null ? Files.createTempDirectory("stubserver").toFile()
                : new File(storeFile.getAbsoluteFile().getParentFile(), "stubserver-files");
        files.mkdirs();
        routes();
    }

    /** Listens on the loopback address; port 0 picks a free one. Returns the port. */
    public int start(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", this::handle);
        server.setExecutor(Executors.newCachedThreadPool());
        server.start();
        return server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    /** The value for the app's peltavik.server setting, e.g. http://127.0.0.1:8790. */
    public String baseUrl() {
        return "http://" + server.getAddress().getAddress().getHostAddress() + ":" + server.getAddress().getPort();
    }

    /** Where uploaded objects and exported PDFs are kept. */
    public File filesDir() {
        return files;
    }

    private static void log(String text) {
        System.out.println("[stubserver] " + text);
    }

    // ---------------------------------------------------------------- HTTP

    private void handle(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath();
            String method = ex.getRequestMethod();
            if (path.startsWith("/index.php/")) {
                api(ex, path.substring("/index.php/".length()));
            } else if (method.equals("PUT")) {
                putObject(ex, path);
            } else if (path.equals("/staticimage/v2")) {
                staticMap(ex);
            } else if (method.equals("GET") || method.equals("HEAD")) {
                File f = stored(path.substring(1));
                if (!f.getCanonicalPath().startsWith(files.getCanonicalPath()) || !f.isFile()) {
                    send(ex, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
                } else {
                    send(ex, 200, path.endsWith(".pdf") ? "application/pdf" : "application/octet-stream", Files.readAllBytes(f.toPath()));
                }
            } else {
                send(ex, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
            }
        } catch (Exception e) {
            log("error " + e);
            e.printStackTrace();
            send(ex, 500, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        } finally {
            ex.close();
        }
    }

    private void api(HttpExchange ex, String name) throws Exception {
        Endpoint endpoint = endpoints.get(name);
        if (endpoint == null) {
            send(ex, 404, "text/plain", "no endpoint".getBytes(StandardCharsets.UTF_8));
            return;
        }
        String text = new String(read(ex.getRequestBody()), StandardCharsets.UTF_8).trim();
        JsonObject body = text.startsWith("{") ? JsonParser.parseString(text).getAsJsonObject() : new JsonObject();
        Call call = new Call(body, ex.getRequestHeaders().getFirst("SESSIONID"), ex.getRequestHeaders().getFirst("Host"));
        JsonObject reply = new JsonObject();
        synchronized (store) {
            try {
                Object values = endpoint.answer(call);
                reply.addProperty("res", 200);
                reply.addProperty("msg", "ok");
                reply.add("values", values instanceof JsonElement ? (JsonElement) values : GSON.toJsonTree(values));
            } catch (Refusal r) {
                reply.addProperty("res", r.res);
                reply.addProperty("msg", r.getMessage());
            }
            store.save(storeFile);
        }
        if (name.equals("oss/get_sts_token")) {
            reply = sts();
        }
        log(name + " " + text + " -> " + reply.get("res") + (reply.has("msg") ? " " + reply.get("msg").getAsString() : ""));
        send(ex, 200, "application/json; charset=UTF-8", reply.toString().getBytes(StandardCharsets.UTF_8));
    }

    private static byte[] read(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) {
            out.write(buf, 0, n);
        }
        return out.toByteArray();
    }

    private static void send(HttpExchange ex, int status, String type, byte[] bytes) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.getResponseHeaders().set("x-oss-request-id", UUID.randomUUID().toString());
        ex.sendResponseHeaders(status, ex.getRequestMethod().equals("HEAD") ? -1 : bytes.length);
        if (!ex.getRequestMethod().equals("HEAD")) {
            OutputStream out = ex.getResponseBody();
            out.write(bytes);
        }
    }

    // ---------------------------------------------------------------- OSS

    /** The STS answer OSSAuthCredentialsProvider reads; the stand-in bucket takes any key. */
    private static JsonObject sts() {
        SimpleDateFormat iso = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'");
        iso.setTimeZone(TimeZone.getTimeZone("UTC"));
        JsonObject o = new JsonObject();
        o.addProperty("StatusCode", 200);
        // These are fixed strings, where Alibaba Cloud STS issues a fresh temporary key, secret
        // and token. Real OSS also checks each upload's signature against those credentials, but
        // putObject checks no signature.
        o.addProperty("AccessKeyId", "stand-in");
        o.addProperty("AccessKeySecret", "stand-in");
        o.addProperty("SecurityToken", "stand-in");
        o.addProperty("Expiration", iso.format(new Date(System.currentTimeMillis() + 3600_000L)));
        return o;
    }

    /**
     * A stored object by its key. A media address (https://media-bucket.example/KEY) reaches this
     * server through peltavik.server without its bucket, so each bucket's folder is looked in too.
     */
    private File stored(String key) {
        File f = new File(files, key);
        File[] buckets = files.listFiles(File::isDirectory);
        for (int i = 0; !f.isFile() && buckets != null && i < buckets.length; i++) {
            f = new File(buckets[i], key);
        }
        return f;
    }

    /** Baidu's static map picture (staticimage/v2), a plain stand-in: the asked size, a centre marker. */
    private static void staticMap(HttpExchange ex) throws IOException {
        // Only width and height are read from the query. Baidu's service draws a real map from the
        // query's center, zoom and markers, but this picture is the same for any place.
        Map<String, String> query = new HashMap<>();
        String raw = ex.getRequestURI().getQuery();
        for (String pair : raw == null ? new String[0] : raw.split("&")) {
            int eq = pair.indexOf('=');
            query.put(eq < 0 ? pair : pair.substring(0, eq), eq < 0 ? "" : pair.substring(eq + 1));
        }
        int width = Integer.parseInt(query.getOrDefault("width", "400"));
        int height = Integer.parseInt(query.getOrDefault("height", "300"));
        BufferedImage image = new BufferedImage(width, height, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = image.createGraphics();
        g.setColor(new Color(0xDCE8D2));
        g.fillRect(0, 0, width, height);
        g.setColor(new Color(0xE0533D));
        g.fillOval(width / 2 - 8, height / 2 - 8, 16, 16);
        g.dispose();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(image, "png", out);
        send(ex, 200, "image/png", out.toByteArray());
    }

    /** PUT object, path style (/bucket/key) or virtual-host style (Host bucket.host). */
    private void putObject(HttpExchange ex, String path) throws IOException {
        String host = ex.getRequestHeaders().getFirst("Host");
        String bucketHost = host == null ? "" : host.split(":")[0];
        String key = path.substring(1);
        if (!bucketHost.isEmpty() && !Character.isDigit(bucketHost.charAt(0)) && bucketHost.contains(".")) {
            key = bucketHost.substring(0, bucketHost.indexOf('.')) + "/" + key;
        }
        File f = new File(files, key);
        if (!f.getCanonicalPath().startsWith(files.getCanonicalPath())) {
            send(ex, 403, "text/plain", new byte[0]);
            return;
        }
        f.getParentFile().mkdirs();
        byte[] bytes = read(ex.getRequestBody());
        Files.write(f.toPath(), bytes);
        log("oss put " + key + " (" + bytes.length + " bytes)");
        ex.getResponseHeaders().set("ETag", "\"" + md5(bytes) + "\"");
        JsonObject callback = new JsonObject();
        callback.addProperty("filename", key.substring(key.indexOf('/') + 1));
        send(ex, 200, "application/json", callback.toString().getBytes(StandardCharsets.UTF_8));
    }

    static String md5(String text) {
        return md5(text.getBytes(StandardCharsets.UTF_8));
    }

    static String md5(byte[] bytes) {
        try {
            return String.format("%032x", new BigInteger(1, MessageDigest.getInstance("MD5").digest(bytes)));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    // ---------------------------------------------------------------- endpoints

    private void routes() {
        // accounts and sessions
        endpoints.put("user/send_code", this::sendCode);
        endpoints.put("user/login_by_code_new", c -> {
            Store.Account a = byCode(c, true);
            if (a.wx_openid == null) {
                // the app sends the same code again with the WeChat code (login_by_code_and_wx)
                store.codes.put(c.get("mobile"), c.get("code"));
            }
            return login(a, c, null);
        });
        endpoints.put("user/login_new", c -> login(byPassword(c), c, null));
        endpoints.put("user/login_by_code_and_wx", c -> login(byCode(c, true), c, c.get("wx_code")));
        endpoints.put("user/login_by_password_and_wx", c -> login(byPassword(c), c, c.get("wx_code")));
        endpoints.put("user/auth_new", this::authWechat);
        endpoints.put("user/wx_register", this::wxRegister);
        endpoints.put("user/userinfo", c -> loginModel(c.account(), c.session));
        endpoints.put("user/logout", c -> {
            c.account();
            store.sessions.remove(c.session);
            return new JsonArray();
        });
        endpoints.put("user/change_nickname", c -> {
            c.account().nickname = c.get("nickname");
            return new JsonArray();
        });
        endpoints.put("user/change_cover", c -> {
            c.account().headimgurl = c.get("cover");
            return new JsonArray();
        });
        endpoints.put("user/change_password", c -> {
            Store.Account a = byCode(c, false);
            a.password = c.get("new_password");
            return new JsonArray();
        });
        endpoints.put("user/change_mobile", c -> {
            Store.Account a = c.account();
            checkCode(c);
            if (store.byMobile(c.get("mobile")) != null) {
                throw new Refusal(400, "该手机号已被绑定");
            }
            a.mobile = c.get("mobile");
            a.mobile_area = c.get("mobile_area") == null ? a.mobile_area : c.get("mobile_area");
            return new JsonArray();
        });
        endpoints.put("user/bind_wx", c -> {
            Store.Account a = c.account();
            a.wx_openid = openid(c.get("code"));
            return new JsonArray();
        });
        endpoints.put("user/destory_user", this::destroy);

        // notes: pull and commits
        endpoints.put("note/pull_list", c -> c.notes().pull(c.get("last_time") == null ? 0 : Long.parseLong(c.get("last_time"))));
        endpoints.put("note/commit", c -> done(() -> c.notes().commitNote(c.body)));
        endpoints.put("note/modify_note", c -> done(() -> c.notes().modifyNote(c.body)));
        endpoints.put("note/move_note", c -> done(() -> c.notes().moveNote(c.body)));
        endpoints.put("note/add_grid", c -> done(() -> c.notes().addGrid(c.body)));
        endpoints.put("note/del_note_temp", c -> done(() -> c.notes().deleteNotesOfPeriods(c.body)));
        endpoints.put("note/change_template", c -> done(() -> c.notes().changeTemplate(c.body)));
        endpoints.put("notebook/commit", c -> done(() -> c.notes().commitNotebook(c.body)));
        endpoints.put("notebook/change_temp", c -> done(() -> c.notes().changeNotebookTemplate(c.body)));
        endpoints.put("notebook/set_notebook_orderby", c -> done(() -> c.notes().setNotebookOrder(c.body)));
        endpoints.put("label/commit", c -> done(() -> c.notes().commitLabel(c.body)));
        endpoints.put("template/commit", c -> done(() -> c.notes().commitTemplate(c.body)));

        // PDF export
        endpoints.put("note/export_to_pdf", c -> {
            Notes n = c.notes();
            return pdf(c, n, n.notes(c.get("notebook_uuid"), c.get("label_uuid"), c.get("year"), c.get("expression"), c.get("time_type")), null);
        });
        endpoints.put("note/export_to_pdf_uuid", c -> {
            Notes n = c.notes();
            JsonObject note = n.table("notes").get(c.get("uuid"));
            if (note == null) {
                throw new Refusal(400, "日记不存在");
            }
            List<JsonObject> one = new ArrayList<>();
            one.add(note);
            return pdf(c, n, one, null);
        });
        endpoints.put("note/export_to_pdf_by_child_title", c -> {
            Notes n = c.notes();
            return pdf(c, n, n.notes(c.get("notebook_uuid"), null, c.get("year"), null, null), c.get("note_child_title"));
        });

        // quotes, events, versions, other apps
        endpoints.put("common/get_famous_by_date", c -> quote(LocalDate.parse(c.get("day") != null ? c.get("day") : c.get("date"))));
        endpoints.put("common/get_famous_by_page", this::quotesByPage);
        endpoints.put("other/get_events", c -> events(c.get("date") != null ? c.get("date") : c.get("day")));
        endpoints.put("tools/get_version", c -> {
            JsonObject v = new JsonObject();
            v.addProperty("version", "2.3.7");
            v.addProperty("product_name", "日记");
            v.addProperty("content", "当前已是最新版本");
            v.addProperty("img", "");
            return v;
        });
        endpoints.put("common/get_app_version_urls", c -> {
            JsonArray apps = new JsonArray();
            for (String[] f : store.data.get("apps")) {
                JsonObject app = new JsonObject();
                app.addProperty("product_name", f[0]);
                app.addProperty("content", f[1]);
                app.addProperty("img", f[2]);
                app.addProperty("download_url", f[3]);
                apps.add(app);
            }
            return apps;
        });

        // leaderboard
        endpoints.put("common/get_range_list", this::rank);
        endpoints.put("common/praise_range", c -> {
            Store.Account a = c.account();
            if ("1".equals(c.get("type"))) {
                a.praised.add(c.get("u_id"));
            } else {
                a.praised.remove(c.get("u_id"));
            }
            return new JsonArray();
        });

        // CD-keys
        endpoints.put("share/do_exchange", this::exchange);
        endpoints.put("share/get_code_count_by_product_and_group", this::cdkeyGroups);
        endpoints.put("share/get_code_list_by_product_and_group", this::cdkeyList);

        // promotion and posters
        endpoints.put("share/get_my_share", c -> {
            JsonObject p = new JsonObject();
            p.addProperty("money_total", "0.00");
            p.addProperty("money_today", "0.00");
            p.addProperty("invite_today_num", "0");
            p.addProperty("token", c.account().share_token);
            String[] agent = agent(c.account());
            p.addProperty("rebate_str", agent == null ? "0" : agent[2]);
            return p;
        });
        endpoints.put("apis/get_events_date_share", c -> thinkData(c.notes(), c.get("month")));
        endpoints.put("apis/get_long_share", this::longShare);

        // billing stand-in: prices and orders, never paid
        endpoints.put("share/get_order_settings_common", c -> prices());
        endpoints.put("order/get_order_setting_202107", this::jointSale);
        endpoints.put("active/get_last_time_202103", this::jointSale);
        endpoints.put("active/tomato_appointment", c -> {
            c.account().is_appointment = 1;
            return new JsonArray();
        });
        endpoints.put("order/create_order_wx", this::order);
        endpoints.put("order/create_order_202107", this::order);

        // OSS credentials (answered in api() in the shape the OSS SDK reads)
        endpoints.put("oss/get_sts_token", c -> new JsonArray());
    }

    private Object done(Runnable0 work) throws Exception {
        work.run();
        return new JsonArray();
    }

    interface Runnable0 {
        void run() throws Exception;
    }

    // ---------------------------------------------------------------- accounts

    private Object sendCode(Call c) throws Refusal {
        String mobile = c.get("mobile");
        if (mobile == null || mobile.isEmpty()) {
            throw new Refusal(400, "请输入手机号");
        }
        String code = String.format("%04d", new Random().nextInt(10000));
        store.codes.put(mobile, code);
        log("send_code mobile=" + mobile + " type=" + c.get("type") + " code=" + code);
        return new JsonArray();
    }

    private void checkCode(Call c) throws Refusal {
        String code = store.codes.get(c.get("mobile"));
        if (code == null || !code.equals(c.get("code"))) {
            throw new Refusal(400, "验证码错误");
        }
        store.codes.remove(c.get("mobile"));
    }

    /** The account of the mobile whose code is right; create makes it when there is none. */
    private Store.Account byCode(Call c, boolean create) throws Refusal {
        checkCode(c);
        Store.Account a = store.byMobile(c.get("mobile"));
        if (a == null) {
            if (!create) {
                throw new Refusal(400, "该手机号未注册");
            }
            a = store.newAccount(c.get("mobile"), c.get("mobile_area"));
        }
        return a;
    }

    private Store.Account byPassword(Call c) throws Refusal {
        Store.Account a = store.byMobile(c.get("mobile"));
        if (a == null || a.password == null || !a.password.equals(c.get("password"))) {
            throw new Refusal(400, "手机号或密码错误");
        }
        return a;
    }

    private static String openid(String wxCode) throws Refusal {
        if (wxCode == null || wxCode.isEmpty()) {
            throw new Refusal(400, "微信授权失败");
        }
        return "wx-" + wxCode;
    }

    /** A new session for the account (binding the WeChat code when one is given). */
    private JsonObject login(Store.Account a, Call c, String wxCode) throws Refusal {
        if (wxCode != null) {
            a.wx_openid = openid(wxCode);
        }
        String session = UUID.randomUUID().toString().replace("-", "");
        store.sessions.put(session, a.id);
        log("login user=" + a.id + " session=" + session);
        return loginModel(a, session);
    }

    /** user/auth_new: a known WeChat user signs in; an unknown one gets wxinfo to register with. */
    private Object authWechat(Call c) throws Refusal {
        String openid = openid(c.get("code"));
        Store.Account a = store.byOpenid(openid);
        if (a != null) {
            return login(a, c, null);
        }
        String wxinfo = UUID.randomUUID().toString();
        store.wxinfos.put(wxinfo, openid);
        JsonObject model = new JsonObject();
        model.addProperty("wxinfo", wxinfo);
        model.addProperty("has_wx", 1);
        model.addProperty("has_mobile", 0);
        return model;
    }

    private Object wxRegister(Call c) throws Refusal {
        String openid = store.wxinfos.get(c.get("wxinfo"));
        if (openid == null) {
            throw new Refusal(400, "微信授权已失效");
        }
        Store.Account a = byCode(c, true);
        a.wx_openid = openid;
        store.wxinfos.remove(c.get("wxinfo"));
        return login(a, c, null);
    }

    /** user/destory_user: check is the MD5 of user id, session id, the app's secret and timestamp. */
    private Object destroy(Call c) throws Refusal {
        Store.Account a = c.account();
        String want = md5(a.id + c.session + "SIGN_SECRET_PLACEHOLDER" + c.get("timestamp"));
        if (!want.equalsIgnoreCase(String.valueOf(c.get("check")))) {
            throw new Refusal(400, "校验失败");
        }
        store.accounts.remove(a.id);
        store.sessions.values().removeIf(a.id::equals);
        log("destroyed user=" + a.id);
        JsonObject model = new JsonObject();
        model.addProperty("has_wx", 0);
        model.addProperty("has_mobile", 0);
        return model;
    }

    /** The agents section's row (mobile, agency_type, rebate percent) of the account's mobile, or null. */
    private String[] agent(Store.Account a) {
        for (String[] f : store.data.get("agents")) {
            if (f[0].equals(a.mobile)) {
                return f;
            }
        }
        return null;
    }

    /** LoginModel: userinfo (with the rows a first login seeds the app's database from). */
    private JsonObject loginModel(Store.Account a, String session) {
        Notes notes = new Notes(store, a);
        JsonObject u = new JsonObject();
        u.addProperty("id", a.id);
        u.addProperty("nickname", a.nickname);
        u.addProperty("headimgurl", a.headimgurl);
        u.addProperty("status", "1");
        u.addProperty("session_id", session);
        u.addProperty("mobile", a.mobile);
        u.addProperty("mobile_area", a.mobile_area);
        u.addProperty("is_vip", a.is_vip);
        u.addProperty("permanent_vip", 0);
        u.addProperty("ac_pro", false);
        u.addProperty("has_expired", 0);
        u.addProperty("vip_end_date", a.is_vip == 1 ? LocalDate.now().plusYears(1).toString() : "");
        u.addProperty("user_type", a.is_vip == 1 ? 1 : 0);
        u.addProperty("default_uuid", a.default_uuid);
        u.addProperty("has_mobile", a.mobile == null ? 0 : 1);
        u.addProperty("has_wx", a.wx_openid == null ? 0 : 1);
        u.addProperty("check_gift", 0);
        String[] agent = agent(a);
        u.addProperty("agency_type", agent == null ? 0 : Integer.parseInt(agent[1]));
        u.addProperty("wxwork", 1);
        u.addProperty("wxwork_re", 0);
        for (String table : new String[]{"labels", "notebook_temps", "notebooks", "templates", "template_childs"}) {
            u.add(table, GSON.toJsonTree(notes.rows(table)));
        }
        u.addProperty("share_token", a.share_token);
        u.addProperty("order_setting", a.order_setting);
        u.addProperty("cac_status", a.campaign != null);
        u.add("cac_data", a.campaign);
        u.addProperty("share_status", true);
        u.addProperty("pf_status", true);
        u.addProperty("pm_status", true);
        JsonObject model = new JsonObject();
        model.add("userinfo", u);
        model.addProperty("has_wx", a.wx_openid == null ? 0 : 1);
        model.addProperty("has_mobile", a.mobile == null ? 0 : 1);
        model.addProperty("project_uuid", PRODUCT);
        return model;
    }

    // ---------------------------------------------------------------- quotes and events

    private JsonObject quote(LocalDate day) {
        List<String[]> quotes = store.data.get("quotes");
        int id = (int) Math.floorMod(day.toEpochDay(), (long) quotes.size());
        JsonObject q = new JsonObject();
        q.addProperty("id", id + 1);
        q.addProperty("content", quotes.get(id)[0]);
        q.addProperty("author", quotes.get(id)[1]);
        q.addProperty("pic_url", "");
        q.addProperty("day", day.toString());
        return q;
    }

    /** Page n (from 1) of size quotes, from the given date (or today) backwards. */
    private Object quotesByPage(Call c) {
        LocalDate from = c.get("date") != null && !c.get("date").isEmpty() ? LocalDate.parse(c.get("date").replace('/', '-')) : LocalDate.now();
        int page = c.get("page") == null ? 1 : Integer.parseInt(c.get("page"));
        int size = c.get("size") == null ? 15 : Integer.parseInt(c.get("size"));
        JsonArray list = new JsonArray();
        // a server with no quotes answers with an empty page
        for (int i = (page - 1) * size; i < page * size && !store.data.get("quotes").isEmpty(); i++) {
            list.add(quote(from.minusDays(i)));
        }
        return list;
    }

    private JsonArray events(String date) {
        LocalDate day = date == null || date.isEmpty() ? LocalDate.now() : LocalDate.parse(date);
        String md = day.toString().substring(5);
        JsonArray list = new JsonArray();
        for (String[] f : store.data.get("events")) {
            if (f[0].equals("*") || f[0].equals(md)) {
                JsonObject e = new JsonObject();
                e.addProperty("title", f[1]);
                e.addProperty("color", f[2]);
                e.addProperty("allDay", 1);
                e.addProperty("startDate", day.toString());
                e.addProperty("endDate", day.toString());
                e.addProperty("startDateZone", "+08:00");
                e.addProperty("product", PRODUCT);
                list.add(e);
            }
        }
        return list;
    }

    // ---------------------------------------------------------------- leaderboard

    private Object rank(Call c) throws Refusal {
        Store.Account me = c.account();
        List<JsonObject> rows = new ArrayList<>();
        for (Store.Account a : store.accounts.values()) {
            java.util.Set<String> days = new java.util.HashSet<>();
            for (JsonObject note : new Notes(store, a).table("notes").values()) {
                days.add(Notes.str(note, "day"));
            }
            int praises = 0;
            for (Store.Account other : store.accounts.values()) {
                praises += other.praised.contains(a.id) ? 1 : 0;
            }
            JsonObject r = new JsonObject();
            r.addProperty("u_id", a.id);
            r.addProperty("nickname", a.nickname);
            r.addProperty("headimgurl", a.headimgurl);
            r.addProperty("max_add_time", days.size());
            r.addProperty("praise_count", praises);
            r.addProperty("is_my_praise", me.praised.contains(a.id) ? 1 : 0);
            rows.add(r);
        }
        rows.sort((x, y) -> y.get("max_add_time").getAsInt() - x.get("max_add_time").getAsInt());
        JsonArray list = new JsonArray();
        String mine = "";
        for (int i = 0; i < rows.size() && i < 100; i++) {
            rows.get(i).addProperty("range", i + 1);
            list.add(rows.get(i));
        }
        for (int i = 0; i < rows.size(); i++) {
            if (Notes.str(rows.get(i), "u_id").equals(me.id)) {
                mine = String.valueOf(i + 1);
            }
        }
        JsonObject model = new JsonObject();
        model.add("list", list);
        model.addProperty("user_range", mine);
        return model;
    }

    // ---------------------------------------------------------------- CD-keys

    /** Redeems a code nobody has used; it then shows among the user's used codes. */
    private Object exchange(Call c) throws Refusal {
        Store.Account a = c.account();
        for (Store.Cdkey key : store.cdkeys) {
            if (key.code.equalsIgnoreCase(String.valueOf(c.get("code")).trim())) {
                if (key.is_used == 1) {
                    throw new Refusal(400, "兑换码已被使用");
                }
                key.is_used = 1;
                key.used_by = a.id;
                key.update_time = Store.now();
                return new JsonArray();
            }
        }
        throw new Refusal(400, "兑换码无效");
    }

    private static boolean mine(Store.Cdkey key, Store.Account a) {
        return a.id.equals(key.owner) || a.id.equals(key.used_by);
    }

    private Object cdkeyGroups(Call c) throws Refusal {
        Store.Account a = c.account();
        Map<String, JsonObject> groups = new LinkedHashMap<>();
        for (Store.Cdkey key : store.cdkeys) {
            if (mine(key, a) && key.is_used == 0) {
                JsonObject g = groups.get(key.type);
                if (g == null) {
                    g = new JsonObject();
                    g.addProperty("type", key.type);
                    g.addProperty("type_name", key.type_name);
                    g.addProperty("total", "0");
                    groups.put(key.type, g);
                }
                g.addProperty("total", String.valueOf(Integer.parseInt(g.get("total").getAsString()) + 1));
            }
        }
        return new ArrayList<>(groups.values());
    }

    private Object cdkeyList(Call c) throws Refusal {
        Store.Account a = c.account();
        List<Store.Cdkey> list = new ArrayList<>();
        for (Store.Cdkey key : store.cdkeys) {
            if (mine(key, a) && (c.get("type") == null || c.get("type").equals(key.type))
                    && (c.get("is_used") == null || c.get("is_used").equals(String.valueOf(key.is_used)))) {
                list.add(key);
            }
        }
        return list;
    }

    // ---------------------------------------------------------------- posters

    /** ShortThinkDataModel: totals over the user's notes, and the days of month with notes. */
    private JsonObject thinkData(Notes notes, String month) {
        int chars = 0, images = notes.table("note_images").size();
        java.util.TreeSet<String> days = new java.util.TreeSet<>();
        for (JsonObject note : notes.table("notes").values()) {
            days.add(Notes.str(note, "day"));
        }
        for (JsonObject child : notes.table("note_childs").values()) {
            chars += Notes.num(child, "content_length");
        }
        JsonArray monthDays = new JsonArray();
        int longest = 0, run = 0;
        LocalDate prev = null;
        for (String d : days) {
            if (d == null || d.length() != 10) {
                continue;
            }
            LocalDate day = LocalDate.parse(d);
            run = prev != null && prev.plusDays(1).equals(day) ? run + 1 : 1;
            longest = Math.max(longest, run);
            prev = day;
            if (month != null && d.startsWith(month)) {
                monthDays.add(day.getDayOfMonth());
            }
        }
        int current = prev != null && !prev.isBefore(LocalDate.now().minusDays(1)) ? run : 0;
        JsonObject t = new JsonObject();
        t.addProperty("total", String.valueOf(notes.table("notes").size()));
        t.addProperty("total_chr", String.valueOf(chars));
        t.addProperty("first_day", days.isEmpty() ? "" : days.first());
        t.addProperty("img_count", String.valueOf(images));
        t.addProperty("famous", quote(LocalDate.now()).get("content").getAsString());
        t.addProperty("max_lx_count", String.valueOf(longest));
        t.addProperty("curr_lx_count", String.valueOf(current));
        t.add("days", monthDays);
        return t;
    }

    /** LongDataModel for begin..end (dates, or ISO times of which the date counts): notes per day, today's events and the think totals. */
    private Object longShare(Call c) throws Refusal {
        Notes notes = c.notes();
        LocalDate begin = c.get("begin") != null ? LocalDate.parse(c.get("begin").substring(0, 10)) : LocalDate.now().minusDays(6);
        LocalDate end = c.get("end") != null ? LocalDate.parse(c.get("end").substring(0, 10)) : LocalDate.now();
        JsonArray next = new JsonArray();
        for (LocalDate d = begin; !d.isAfter(end); d = d.plusDays(1)) {
            int count = 0;
            for (JsonObject note : notes.table("notes").values()) {
                count += d.toString().equals(Notes.str(note, "day")) ? 1 : 0;
            }
            JsonObject n = new JsonObject();
            n.addProperty("day", d.toString());
            n.addProperty("tnum", count);
            n.addProperty("cnum", 0);
            next.add(n);
        }
        JsonArray list = events(LocalDate.now().toString());
        JsonObject model = new JsonObject();
        model.addProperty("cal_num_today", list.size());
        model.addProperty("cal_num_total", list.size());
        model.addProperty("todo_num_today", 0);
        model.addProperty("todo_num_total", 0);
        model.add("think", thinkData(notes, end.toString().substring(0, 7)));
        model.add("next", next);
        model.add("list", list);
        return model;
    }

    // ---------------------------------------------------------------- billing stand-in

    private static JsonObject price(String product, String type, String header, String money, String old, int permanent) {
        JsonObject p = new JsonObject();
        p.addProperty("product", product);
        p.addProperty("type", type);
        p.addProperty("money", money);
        p.addProperty("old_money", old);
        p.addProperty("active_money", old);
        p.addProperty("active_header", header);
        p.addProperty("content_header", header);
        p.addProperty("content_footer", "");
        p.addProperty("right_upper_corner_header", "");
        p.addProperty("is_permanent", permanent);
        return p;
    }

    private static JsonArray prices() {
        JsonArray list = new JsonArray();
        list.add(price("think_vip_month", "1", "月度会员", "12", "18", 0));
        list.add(price("think_vip_year", "2", "年度会员", "68", "98", 0));
        list.add(price("think_vip_forever", "3", "终身会员", "128", "198", 1));
        return list;
    }

    private Object jointSale(Call c) throws Refusal {
        JsonObject model = new JsonObject();
        model.addProperty("date", "2021.07.01-2021.07.31");
        model.addProperty("is_appointment", c.account().is_appointment);
        JsonArray one = new JsonArray();
        one.add(prices().get(1));
        one.add(prices().get(2));
        model.add("product_1", one);
        model.add("product_2", prices());
        JsonArray three = new JsonArray();
        three.add(price("think_bundle", "4", "三件套", "168", "298", 1));
        model.add("product_3", three);
        return model;
    }

    /** An order for WeChat Pay; the stand-in never pays it, so the user stays as they were. */
    private Object order(Call c) throws Refusal {
        Store.Order order = new Store.Order();
        order.order_no = "order-" + (store.orders.size() + 1);
        order.user_id = c.account().id;
        order.type = c.get("type") != null ? c.get("type") : c.get("product");
        store.orders.add(order);
        log("order " + order.order_no + " type=" + order.type + " status=unpaid");
        JsonObject pay = new JsonObject();
        pay.addProperty("appid", "stand-in");
        pay.addProperty("mch_id", "stand-in");
        pay.addProperty("prepay_id", order.order_no);
        pay.addProperty("nonce_str", UUID.randomUUID().toString().replace("-", ""));
        pay.addProperty("timestamp", String.valueOf(System.currentTimeMillis() / 1000));
        // This is a fixed word, where a WeChat Pay answer carries a signature computed over these
        // fields. prepay_id is this store's order number rather than an id that WeChat Pay issues.
        pay.addProperty("sign", "unpaid");
        return pay;
    }

    // ---------------------------------------------------------------- PDF

    private JsonObject pdf(Call c, Notes notes, List<JsonObject> list, String onlyTitle) throws IOException {
        String name = "export-" + UUID.randomUUID().toString().substring(0, 8) + ".pdf";
        File dir = new File(files, "pdf");
        dir.mkdirs();
        PdfExport.write(PdfExport.blocks(notes, list, onlyTitle), new File(dir, name));
        JsonObject model = new JsonObject();
        model.addProperty("url", "http://" + c.host + "/pdf/" + name);
        model.addProperty("filename", name);
        return model;
    }
}
