/*
 * Stand-in for the app's backend, which can't be had: a small working HTTP server on 127.0.0.1 that
 * the tests and the start command run (see the class comment below).
 */
package com.proj.change.standin;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.proj.change.standin.State.Collection;
import com.proj.change.standin.State.Comment;
import com.proj.change.standin.State.Event;
import com.proj.change.standin.State.Feedback;
import com.proj.change.standin.State.Flag;
import com.proj.change.standin.State.Member;
import com.proj.change.standin.State.Message;
import com.proj.change.standin.State.Order;
import com.proj.change.standin.State.Pickup;
import com.proj.change.standin.State.Post;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import org.iq80.snappy.Snappy;

import java.awt.Color;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.math.BigDecimal;
import java.net.InetSocketAddress;
import java.net.Proxy;
import java.net.ProxySelector;
import java.net.SocketAddress;
import java.net.URI;
import java.nio.ByteBuffer;
import java.nio.charset.Charset;
import java.nio.file.Files;
import java.security.MessageDigest;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;
import java.util.zip.CRC32;
import java.util.zip.DeflaterOutputStream;

/**
 * Stands in for the app's backend, which can't be had: the service API the loaders post to
 * (change.api.url; POST {token, timestamp, sign, tenant, invoke, param}, answer {code, message,
 * proof, preload} with preload the JSON text of one element per invoked path), the analytics
 * collector (change.report.url, /data/report), the Aliyun OSS bucket FileUploader puts images in
 * (change.oss.endpoint, PUT /key) and the files these name (placeholder images, the banner
 * video, the update apk). An HTTP server on 127.0.0.1 at a free port; every answer is computed
 * from what was sent, the State it keeps and the catalogue in stubs/backend/data.json. Captchas
 * it "sends" go to System.out and to lastCaptcha(phone).
 */
public class Backend {
    private static final Charset UTF8 = Charset.forName("UTF-8");
    private static final String BUCKET = "coupon-img";
    private static final String OSS_HOST = "oss.standin.invalid";
    private static final long DAY = 24L * 3600 * 1000;
    private static final String[] MSG_TYPES = {"", "系统消息", "提现消息", "粉丝消息"};

    private final HttpServer server;
    private final ExecutorService pool;
    private final String base;
    private final State state = new State();
    private final JSONObject data;
    private final JSONObject rules;
    private final Random random = new Random();
    /** Data-file goods by numIid, and the list item built from each. */
    private final Map<String, JSONObject> raw = new LinkedHashMap<>();
    private final Map<String, JSONObject> items = new LinkedHashMap<>();
    private final Map<String, String> firstOf = new HashMap<>();
    private final Map<String, String> categoryNames = new HashMap<>();
    private final Map<String, String> links = new HashMap<>();
    private final Map<String, String> sent = new HashMap<>();
    private final Map<String, byte[]> images = new HashMap<>();
    private final byte[] video;
    private final byte[] apk;
    private final OssProxy proxy = new OssProxy();
    private static Backend running;
    private long nextUserId = 10001;
    private long seq = 1;

    // The caller of the request being served; set while holding the state lock.
    private Member me;
    private boolean tokenSent;

    /**
     * Starts the server on a free port of 127.0.0.1, or takes the one this class already runs, and
     * points the app at it (system properties change.api.url, change.report.url,
     * change.oss.endpoint). Robolectric gives each sandbox its own copy of this class while system
     * properties are one per JVM, so a test calls start() before each test to be sure the app
     * talks to the instance it asks.
     * <p>
     * The OSS endpoint is a host name that does not resolve, reached through this server as its
     * HTTP proxy (a ProxySelector for that host only): for an endpoint host that resolves, which
     * under Robolectric is any (its InetAddressUtils shadow calls InetAddress.getByName), the OSS
     * SDK takes it for an IP and sends a Host header from a ClientConfiguration setting that
     * FileUploader does not make; for any other host it puts to endpoint/key.
     */
    public static synchronized Backend start() {
        try {
            if (running == null) {
                running = new Backend();
            }
            System.setProperty("change.api.url", running.base + "/api");
            System.setProperty("change.report.url", running.base + "/data/report");
            System.setProperty("change.oss.endpoint", "http://" + OSS_HOST);
            ProxySelector.setDefault(running.proxy);
            return running;
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    private Backend() throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        base = "http://127.0.0.1:" + server.getAddress().getPort();
        data = JSON.parseObject(readData().replace("{base}", base));
        rules = data.getJSONObject("rules");
        Random bytes = new Random(7);
        video = new byte[4096];
        bytes.nextBytes(video);
        apk = new byte[8192];
        bytes.nextBytes(apk);
        load();
        pool = Executors.newCachedThreadPool(new ThreadFactory() {
            @Override
            public Thread newThread(Runnable r) {
                Thread t = new Thread(r, "backend-standin");
                t.setDaemon(true);
                return t;
            }
        });
        server.setExecutor(pool);
        server.createContext("/", new HttpHandler() {
            @Override
            public void handle(HttpExchange ex) throws IOException {
                Backend.this.handle(ex);
            }
        });
        server.start();
    }

    public void stop() {
        synchronized (Backend.class) {
            if (running == this) {
                running = null;
            }
        }
        if (ProxySelector.getDefault() == proxy) {
            ProxySelector.setDefault(proxy.previous);
        }
        server.stop(0);
        pool.shutdownNow();
    }

    /** http://127.0.0.1:PORT */
    public String url() {
        return base;
    }

    /** The last captcha "sent" to the phone, or null. */
    public String lastCaptcha(String phone) {
        synchronized (state) {
            return sent.get(phone);
        }
    }

    public State state() {
        return state;
    }

    /** Publishes a release: the version record platform.versionService.coupon answers with. */
    public void setVersion(String version, boolean force) {
        synchronized (state) {
            data.getJSONObject("version").fluentPut("version", version).fluentPut("force", force);
        }
    }

    // ---------------------------------------------------------------- HTTP

    private void handle(HttpExchange ex) throws IOException {
        String method = ex.getRequestMethod();
        String path = ex.getRequestURI().getPath();
        byte[] in = readAll(ex.getRequestBody());
        try {
            if ("POST".equals(method) && ("/api".equals(path) || "/api/".equals(path))) {
                reply(ex, 200, "application/json; charset=utf-8", api(new String(in, UTF8)).getBytes(UTF8));
            } else if ("POST".equals(method) && "/data/report".equals(path)) {
                reply(ex, 200, "application/json; charset=utf-8", report(new String(in, UTF8)).getBytes(UTF8));
            } else if ("PUT".equals(method) && path.startsWith("/upload/")) {
                put(ex, path, in);
            } else if ("GET".equals(method) || "HEAD".equals(method)) {
                file(ex, path);
            } else {
                reply(ex, 404, "text/plain", new byte[0]);
            }
        } catch (Exception e) {
            e.printStackTrace();
            reply(ex, 500, "text/plain", String.valueOf(e).getBytes(UTF8));
        }
    }

    private static void reply(HttpExchange ex, int status, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        boolean head = "HEAD".equals(ex.getRequestMethod());
        ex.sendResponseHeaders(status, head || body.length == 0 ? -1 : body.length);
        OutputStream out = ex.getResponseBody();
        if (!head) {
            out.write(body);
        }
        out.close();
    }

    /** OSS PutObject: keeps the bytes, answers with the headers the SDK reads. */
    private void put(HttpExchange ex, String path, byte[] in) throws IOException {
        synchronized (state) {
            // The object is kept under its path whatever the request carries: no Authorization
            // signature, security token, bucket name or Content-MD5 is checked, while OSS answers
            // 403 to a request whose signature does not match.
            state.uploads.put(path, in);
        }
        ex.getResponseHeaders().set("ETag", "\"" + hex("MD5", in).toUpperCase(Locale.ROOT) + "\"");
        ex.getResponseHeaders().set("x-oss-request-id", uuid().substring(0, 24).toUpperCase(Locale.ROOT));
        ex.sendResponseHeaders(200, -1);
        ex.close();
    }

    private void file(HttpExchange ex, String path) throws IOException {
        byte[] body;
        String type;
        if (path.startsWith("/img/")) {
            body = image(path);
            type = "image/png";
        } else if (path.startsWith("/media/")) {
            body = video;
            type = "video/mp4";
        } else if (path.startsWith("/download/")) {
            body = apk;
            type = "application/vnd.android.package-archive";
        } else if (path.startsWith("/upload/")) {
            synchronized (state) {
                // An uploaded object is found only by its exact path, and the stored request
                // headers are not kept.
                body = state.uploads.get(path);
            }
            // The Content-Type is always image/jpeg here, whatever was uploaded, while OSS answers
            // with the Content-Type stored with the object.
            type = "image/jpeg";
        } else if (path.startsWith("/link/") || path.startsWith("/item/") || path.startsWith("/coupon/")) {
            String id = path.substring(path.lastIndexOf('/') + 1);
            synchronized (state) {
                if (path.startsWith("/link/")) {
                    id = links.get(id);
                }
            }
            JSONObject g = id == null ? null : items.get(id);
            body = g == null ? null : ("<html><head><meta charset=\"utf-8\"><title>" + g.getString("title")
                    + "</title></head><body><h1>" + g.getString("title") + "</h1><p>¥" + g.getString("zkFinalPrice")
                    + " " + g.getString("couponInfo") + "</p></body></html>").getBytes(UTF8);
            type = "text/html; charset=utf-8";
        } else {
            body = null;
            type = "text/plain";
        }
        if (body == null) {
            reply(ex, 404, "text/plain", new byte[0]);
        } else {
            reply(ex, 200, type, body);
        }
    }

    /** A solid square PNG whose colour follows from the path, so different images look different. */
    private synchronized byte[] image(String path) throws IOException {
        byte[] png = images.get(path);
        if (png == null) {
            int rgb = Color.HSBtoRGB((path.hashCode() & 0xffff) / 65536f, 0.45f, 0.85f);
            int size = 160;
            ByteArrayOutputStream rows = new ByteArrayOutputStream();
            for (int y = 0; y < size; y++) {
                rows.write(0);
                for (int x = 0; x < size; x++) {
                    rows.write(rgb >> 16);
                    rows.write(rgb >> 8);
                    rows.write(rgb);
                }
            }
            ByteArrayOutputStream z = new ByteArrayOutputStream();
            DeflaterOutputStream d = new DeflaterOutputStream(z);
            d.write(rows.toByteArray());
            d.close();
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            out.write(new byte[]{(byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1a, '\n'});
            chunk(out, "IHDR", ByteBuffer.allocate(13).putInt(size).putInt(size).put((byte) 8).put((byte) 2)
                    .put((byte) 0).put((byte) 0).put((byte) 0).array());
            chunk(out, "IDAT", z.toByteArray());
            chunk(out, "IEND", new byte[0]);
            png = out.toByteArray();
            images.put(path, png);
        }
        return png;
    }

    private static void chunk(ByteArrayOutputStream out, String type, byte[] body) throws IOException {
        out.write(ByteBuffer.allocate(4).putInt(body.length).array());
        CRC32 crc = new CRC32();
        crc.update(type.getBytes(UTF8));
        crc.update(body);
        out.write(type.getBytes(UTF8));
        out.write(body);
        out.write(ByteBuffer.allocate(4).putInt((int) crc.getValue()).array());
    }

    /**
     * Analytics: "prefix/payload", payload being Base64 of the Snappy block, each byte raised by
     * 16 (ReportUtil.compressData); the JSON inside is a ReportUtilInfoBean.
     */
    private String report(String text) {
        JSONObject answer = new JSONObject(true);
        try {
            byte[] bytes = Base64.getDecoder().decode(text.substring(text.indexOf('/') + 1).trim());
            for (int i = 0; i < bytes.length; i++) {
                bytes[i] -= 16;
            }
            JSONObject json = JSON.parseObject(new String(Snappy.uncompress(bytes, 0, bytes.length), UTF8));
            Event e = new Event();
            e.eventId = json.getLongValue("eventId");
            e.userId = json.getLong("userId");
            e.json = json;
            synchronized (state) {
                state.events.add(e);
            }
            answer.put("code", "0");
            answer.put("message", "成功");
        } catch (Exception e) {
            answer.put("code", "1");
            answer.put("message", "数据格式错误");
        }
        return answer.toJSONString();
    }

    // ---------------------------------------------------------------- service API

    private String api(String body) {
        JSONObject req = JSON.parseObject(body);
        String token = req.getString("token");
        JSONArray invoke = req.getJSONArray("invoke");
        JSONArray param = req.getJSONArray("param");
        JSONObject answer = new JSONObject(true);
        synchronized (state) {
            tokenSent = !empty(token);
            me = tokenSent ? byToken(token) : null;
            try {
                if (invoke == null || invoke.isEmpty()) {
                    throw fail("缺少服务路径");
                }
                JSONArray preload = new JSONArray();
                for (int i = 0; i < invoke.size(); i++) {
                    JSONObject p = param != null && i < param.size() ? param.getJSONObject(i) : null;
                    preload.add(serve(invoke.getString(i), p == null ? new JSONObject() : p));
                }
                answer.put("code", "0");
                answer.put("message", "成功");
                answer.put("proof", String.valueOf(seq++));
                answer.put("preload", preload.toJSONString());
            } catch (Fail f) {
                answer.put("code", f.code);
                answer.put("message", f.getMessage());
                answer.put("proof", String.valueOf(seq++));
            }
            me = null;
        }
        return answer.toJSONString();
    }

    private Object serve(String path, JSONObject p) throws Fail {
        switch (path) {
            case "member.loginService.send":
                sendCaptcha(str(obj(p, "entry"), "loginId"));
                return ok();
            case "member.loginService.check":
                return ok().fluentPut("isFirst", byPhone(str(p, "loginId")) == null);
            case "member.loginService.signin":
                return signin(obj(p, "entry"));
            case "member.loginService.register":
                return register(obj(p, "entry"));
            case "member.loginService.verify":
                return verify(obj(p, "entry"));
            case "member.loginService.wechat":
                return social(path.substring(path.lastIndexOf('.') + 1), obj(p, "entry"));
            case "member.memberService.retrieveLoginSend":
                if (byPhone(str(p, "loginId")) == null) {
                    throw fail("该手机号未注册");
                }
                sendCaptcha(str(p, "loginId"));
                return ok();
            case "member.memberService.retrieveLoginPassword":
                return retrieveLoginPassword(obj(p, "entry"));
            case "member.memberService.getUser":
                return result(userJson(need()));
            case "member.memberService.updateUser":
                return updateUser(obj(p, "entry"));
            case "member.memberService.changeWithdrawPassword":
                return changeWithdrawPassword(obj(p, "entry"));
            case "member.memberService.retrieveWithdrawSend":
                if (empty(need().phone)) {
                    throw fail("请先绑定手机号");
                }
                sendCaptcha(me.phone);
                return ok();
            case "member.memberService.retrieveWithdrawPassword":
                return retrieveWithdrawPassword(obj(p, "entry"));
            case "member.distrionService.setInviteCode":
                return setInviteCode(str(p, "inviteCode"));
            case "member.distrionService.pageInviteUser":
                return fans(p);
            case "member.customerService.listFeedback":
                return listFeedback();
            case "member.customerService.sendFeedback":
                return sendFeedback(obj(p, "input"));
            case "member.pickupService.cashToAccount":
                return cashToAccount(p.containsKey("entry") ? obj(p, "entry") : obj(p, "request"));
            case "member.pickupService.queryPickup":
                return queryPickup(p.getLongValue("pickupId"));
            case "member.pickupService.listPickup":
                return listPickup(p);
            case "member.aggregateService.getUserProfit":
                return profit(need());
            case "member.recruitService.getIncome":
                return income(need());
            case "trade.orderService.pageSimpleOrder":
                return orders(p);
            case "message.messageService.messageCenter":
                return messageCenter(need());
            case "message.messageService.messageTypeList":
                return messageList(obj(p, "request"));
            case "message.messageService.messageUnreadQuantity":
                return result(new JSONObject(true).fluentPut("unreadQuantity", unread(need(), 0)));
            case "content.productDiscoverService.discoverList":
                return discoverList(obj(p, "page"));
            case "content.productDiscoverService.discoverPublish":
                return publish(obj(p, "entry"));
            case "content.productDiscoverService.discoverDelete":
                return deletePost(p.getLongValue("discoverId"));
            case "content.productDiscoverService.commentList":
                return commentList(obj(p, "getEntry"), obj(p, "page"));
            case "content.productDiscoverService.discoverCommentAdd":
                return addComment(obj(p, "commentEntry"));
            case "content.productDiscoverService.discoverCommentDelete":
                return deleteComment(p.getLongValue("commentId"));
            case "content.productDiscoverService.praiseClick":
                return praise(obj(p, "praiseEntry"));
            case "content.productDiscoverService.reportClick":
                return flag(obj(p, "praiseEntry"));
            case "platform.versionService.coupon":
                return ok().fluentPutAll(data.getJSONObject("version"));
            case "platform.uploadService.uploadAuth":
                return uploadAuth(need());
            case "product.productCategoryService.query":
                return categories();
            case "product.productBannerService.queryHomeBanner":
                return banners();
            case "product.productActivityService.queryProductHomeActivity":
                return result(new JSONObject(true).fluentPut("plateAbove", plates("plateAbove"))
                        .fluentPut("plateBelow", plates("plateBelow")));
            case "product.productSearchRecordService.query":
                return searchRecords();
            case "product.productService.queryActivity":
                return activity(str(obj(p, "request"), "activityId"));
            case "product.productService.queryDetail":
                return detail(obj(p, "request"));
            case "product.productService.convertItemLink":
                return convertItemLink(obj(p, "request"));
            case "product.productCollectionService.productCollection":
                return collect(obj(p, "request"));
            case "product.productCollectionService.productCancelCollection":
                return cancelCollection(obj(p, "request"));
            case "product.productCollectionService.productDelCollection":
                return deleteCollection(p.getLongValue("productCollectionCode"));
            case "product.productCollectionService.queryCollection":
                return collectionPage(need().collections, obj(p, "request"));
            case "product.productBuyRecordService.queryProductBuyRecord":
                return collectionPage(need().clicks, obj(p, "request"));
            case "product.productService.queryDgMaterialOptional":
                return search("tb", obj(p, "request"));
            case "product.productJdService.queryKeywordGoods":
                return search("jd", obj(p, "request"));
            case "product.productPddService.search":
                return search("pdd", obj(p, "request"));
            case "product.productHomeModuleService.home":
                return zone(null, "", 0, obj(p, "request"));
            case "product.productHomeModuleService.queryUatmFavoriteItemGetDTO":
                return zone("tb", "commission", 0, obj(p, "request"));
            case "product.productJdService.queryHighCommissionGoods":
                return zone("jd", "commission", 0, obj(p, "request"));
            case "product.productPddService.recommend":
                return zone("pdd", obj(p, "request").getIntValue("type") == 2 ? "volume" : "commission", 0, obj(p, "request"));
            case "product.productBurstingService.queryProductBursting":
                return zone("tb", "volume", 0, obj(p, "request"));
            case "product.productJdService.queryExplosiveGoods":
                return zone("jd", "volume", 0, obj(p, "request"));
            case "product.productHomeModuleService.queryTbkLargeCoupon":
                return zone("tb", "coupon", 2, obj(p, "request"));
            case "product.productJdService.queryJdLargeCoupon":
                return zone("jd", "coupon", 2, obj(p, "request"));
            default:
                throw fail("未知服务: " + path);
        }
    }

    // ---------------------------------------------------------------- members

    private JSONObject signin(JSONObject e) throws Fail {
        Member m = byPhone(str(e, "loginId"));
        if (m == null) {
            throw fail("该账号未注册");
        }
        if (m.password == null) {
            throw fail("该账号未设置登录密码, 请使用验证码登录");
        }
        if (!m.password.equals(str(e, "accessToken"))) {
            throw fail("密码错误");
        }
        return login(m, false, e);
    }

    private JSONObject register(JSONObject e) throws Fail {
        String phone = str(e, "loginId");
        if (byPhone(phone) != null) {
            throw fail("该账号已注册, 请直接登录");
        }
        checkCaptcha(phone, str(e, "authCode"));
        if (empty(str(e, "accessToken"))) {
            throw fail("请输入登录密码");
        }
        Member inviter = null;
        if (!empty(str(e, "inviteCode"))) {
            inviter = byId(str(e, "inviteCode"));
            if (inviter == null) {
                throw fail("邀请码不存在");
            }
        }
        state.captchas.remove(phone);
        Member m = newMember(phone, "用户" + phone.substring(phone.length() - 4));
        m.password = str(e, "accessToken");
        if (inviter != null) {
            invite(m, inviter);
        }
        return login(m, true, e);
    }

    /** Captcha sign-in, or (checkBind) binding the phone to the caller. */
    private JSONObject verify(JSONObject e) throws Fail {
        String phone = str(e, "loginId");
        if (e.getBooleanValue("checkBind")) {
            Member m = need();
            checkCaptcha(phone, str(e, "authCode"));
            Member owner = byPhone(phone);
            if (owner != null && owner != m) {
                if (!e.getBooleanValue("forceBind")) {
                    // The app asks the user, then repeats the call with forceBind.
                    return result(new JSONObject(true).fluentPut("userId", owner.getUserId()));
                }
                // The other account loses the phone and its earnings.
                owner.phone = null;
                for (Iterator<Order> it = state.orders.iterator(); it.hasNext(); ) {
                    if (it.next().userId == owner.userId) {
                        it.remove();
                    }
                }
            }
            state.captchas.remove(phone);
            m.phone = phone;
            return result(userJson(m));
        }
        Member m = byPhone(phone);
        if (m == null) {
            throw fail("该账号未注册, 请先注册");
        }
        checkCaptcha(phone, str(e, "authCode"));
        state.captchas.remove(phone);
        return login(m, false, e);
    }

    /** Sign-in with another platform's auth code (the code names the account there), or binding it. */
    private JSONObject social(String platform, JSONObject e) throws Fail {
        String code = str(e, "authCode");
        if (empty(code)) {
            throw fail("授权失败");
        }
        String key = platform + ":" + code;
        Member owner = null;
        for (Member m : state.members) {
            if (m.socials.contains(key)) {
                owner = m;
            }
        }
        if (e.getBooleanValue("checkBind")) {
            Member m = need();
            if (owner != null && owner != m) {
                if (!e.getBooleanValue("forceBind")) {
                    return result(new JSONObject(true).fluentPut("userId", owner.getUserId()));
                }
                owner.socials.remove(key);
            }
            for (Iterator<String> it = m.socials.iterator(); it.hasNext(); ) {
                if (it.next().startsWith(platform + ":")) {
                    it.remove();
                }
            }
            m.socials.add(key);
            return result(userJson(m));
        }
        boolean isNew = owner == null;
        if (isNew) {
            owner = newMember(null, "微信用户" + nextUserId);
            owner.socials.add(key);
        }
        return login(owner, isNew, e);
    }

    private JSONObject retrieveLoginPassword(JSONObject e) throws Fail {
        String phone = str(e, "loginId");
        Member m = byPhone(phone);
        if (m == null) {
            throw fail("该手机号未注册");
        }
        checkCaptcha(phone, str(e, "authCode"));
        if (empty(str(e, "accessToken"))) {
            throw fail("请输入新的登录密码");
        }
        state.captchas.remove(phone);
        m.password = str(e, "accessToken");
        return ok();
    }

    private JSONObject updateUser(JSONObject e) throws Fail {
        Member m = need();
        if (!empty(str(e, "nickname"))) {
            m.nickname = str(e, "nickname");
        }
        if (!empty(str(e, "avatar"))) {
            m.avatar = str(e, "avatar");
        }
        return result(userJson(m));
    }

    private JSONObject changeWithdrawPassword(JSONObject e) throws Fail {
        Member m = need();
        if (m.withdrawPassword != null && !m.withdrawPassword.equals(str(e, "currentToken"))) {
            throw fail("原提现密码错误");
        }
        if (empty(str(e, "accessToken"))) {
            throw fail("请输入新的提现密码");
        }
        m.withdrawPassword = str(e, "accessToken");
        return ok();
    }

    private JSONObject retrieveWithdrawPassword(JSONObject e) throws Fail {
        Member m = need();
        if (empty(m.phone)) {
            throw fail("请先绑定手机号");
        }
        checkCaptcha(m.phone, str(e, "authCode"));
        if (empty(str(e, "accessToken"))) {
            throw fail("请输入新的提现密码");
        }
        state.captchas.remove(m.phone);
        m.withdrawPassword = str(e, "accessToken");
        return ok();
    }

    private JSONObject setInviteCode(String code) throws Fail {
        Member m = need();
        if (m.inviterId != 0) {
            throw fail("您已填写过邀请码");
        }
        Member inviter = byId(code);
        if (inviter == null) {
            throw fail("邀请码不存在");
        }
        for (Member up = inviter; up != null; up = up.inviterId == 0 ? null : byId(up.inviterId)) {
            if (up == m) {
                throw fail("不能填写自己或粉丝的邀请码");
            }
        }
        invite(m, inviter);
        return ok();
    }

    private void invite(Member m, Member inviter) {
        m.inviterId = inviter.userId;
        message(inviter, 3, "新粉丝「" + m.nickname + "」加入了您的团队");
    }

    private JSONObject fans(JSONObject p) throws Fail {
        Member m = need();
        int select = obj(p, "inviteEntry").getIntValue("selectType");
        List<Member> direct = direct(m);
        List<Member> list = new ArrayList<>();
        if (select != 2) {
            list.addAll(direct);
        }
        if (select != 1) {
            for (Member d : direct) {
                list.addAll(direct(d));
            }
        }
        Collections.sort(list, new Comparator<Member>() {
            @Override
            public int compare(Member a, Member b) {
                return Long.compare(b.createdAt, a.createdAt);
            }
        });
        List<JSONObject> out = new ArrayList<>();
        for (Member f : list) {
            out.add(new JSONObject(true).fluentPut("userId", f.getUserId()).fluentPut("nickname", f.nickname)
                    .fluentPut("avatar", f.avatar));
        }
        return paged(out, obj(p, "page"));
    }

    private Member newMember(String phone, String nickname) {
        Member m = new Member();
        m.userId = nextUserId++;
        m.phone = phone;
        m.nickname = nickname;
        m.avatar = base + "/img/avatar/" + m.userId + ".png";
        m.createdAt = System.currentTimeMillis();
        state.members.add(m);
        JSONArray seeds = data.getJSONArray("orders");
        for (int i = 0; i < seeds.size(); i++) {
            JSONObject s = seeds.getJSONObject(i);
            JSONObject g = raw.get(s.getString("numIid"));
            Order o = new Order();
            o.tradeNo = m.userId + String.format(Locale.ROOT, "%04d", i + 1);
            o.userId = m.userId;
            o.numIid = g.getString("numIid");
            o.orderFrom = String.valueOf(channel(g));
            o.status = s.getString("status");
            o.payPrice = cents(g.getString("finalPrice"));
            o.commission = cents(g.getString("commission"));
            o.createdAt = m.createdAt - s.getIntValue("daysAgo") * DAY;
            o.readyAt = "9".equals(o.status) ? Math.min(o.createdAt + 7 * DAY, m.createdAt) : 0;
            state.orders.add(o);
        }
        message(m, 1, "欢迎加入！分享商品、邀请好友都能赚取收益。");
        return m;
    }

    /** A new token per sign-in; the one before stops working. */
    private JSONObject login(Member m, boolean isNew, JSONObject e) {
        m.token = uuid();
        m.loginAt = System.currentTimeMillis();
        return result(userJson(m).fluentPut("token", m.token).fluentPut("checkNew", isNew)
                .fluentPut("requestFrom", e.getString("requestFrom")));
    }

    private JSONObject userJson(Member m) {
        List<Integer> binds = new ArrayList<>();
        if (!empty(m.phone)) {
            binds.add(1);
        }
        for (String s : m.socials) {
            if (s.startsWith("wechat:")) {
                binds.add(18);
            }
        }
        return new JSONObject(true).fluentPut("userId", m.getUserId()).fluentPut("nickname", m.nickname)
                .fluentPut("avatar", m.avatar).fluentPut("gender", m.gender).fluentPut("age", m.age)
                .fluentPut("city", m.city).fluentPut("loginAt", String.valueOf(m.loginAt))
                .fluentPut("createdAt", String.valueOf(m.createdAt))
                .fluentPut("withdrawPassword", m.withdrawPassword != null).fluentPut("bindTList", binds)
                .fluentPut("phone", m.phone).fluentPut("inviteCode", m.getUserId())
                .fluentPut("inviterId", m.inviterId == 0 ? null : String.valueOf(m.inviterId));
    }

    private JSONObject memberInfo(Member m) {
        JSONObject o = new JSONObject(true);
        if (m == null) {
            return o.fluentPut("userId", 0).fluentPut("nickname", "已注销");
        }
        return o.fluentPut("userId", m.userId).fluentPut("nickname", m.nickname).fluentPut("avatar", m.avatar)
                .fluentPut("age", m.age).fluentPut("city", m.city);
    }

    private void sendCaptcha(String phone) throws Fail {
        if (!phone.matches("1\\d{10}")) {
            throw fail("手机号格式不正确");
        }
        String code = String.format(Locale.ROOT, "%06d", random.nextInt(1000000));
        state.captchas.put(phone, code);
        sent.put(phone, code);
        System.out.println("[backend stand-in] captcha for " + phone + ": " + code);
    }

    private void checkCaptcha(String phone, String code) throws Fail {
        if (empty(code) || !code.equals(state.captchas.get(phone))) {
            throw fail("验证码错误");
        }
    }

    private Member need() throws Fail {
        if (me == null) {
            throw new Fail("-1", tokenSent ? "登录已失效, 请重新登录" : "您未登录, 请先登录");
        }
        return me;
    }

    private Member byPhone(String phone) {
        for (Member m : state.members) {
            if (!empty(phone) && phone.equals(m.phone)) {
                return m;
            }
        }
        return null;
    }

    private Member byToken(String token) {
        for (Member m : state.members) {
            if (token.equals(m.token)) {
                return m;
            }
        }
        return null;
    }

    private Member byId(String id) {
        return id != null && id.trim().matches("\\d{1,18}") ? byId(Long.parseLong(id.trim())) : null;
    }

    private Member byId(long id) {
        for (Member m : state.members) {
            if (m.userId == id) {
                return m;
            }
        }
        return null;
    }

    private List<Member> direct(Member m) {
        List<Member> list = new ArrayList<>();
        for (Member f : state.members) {
            if (f.inviterId == m.userId) {
                list.add(f);
            }
        }
        return list;
    }

    // ---------------------------------------------------------------- feedback and messages

    private JSONObject listFeedback() throws Fail {
        Member m = need();
        JSONArray list = new JSONArray();
        for (int i = state.feedbacks.size() - 1; i >= 0; i--) {
            Feedback f = state.feedbacks.get(i);
            if (f.userId == m.userId) {
                list.add(new JSONObject(true).fluentPut("memberInfo", userJson(m)).fluentPut("inputType", f.inputType)
                        .fluentPut("inputContext", f.content).fluentPut("requestFrom", f.requestFrom)
                        .fluentPut("requestVer", f.requestVer).fluentPut("createdAt", String.valueOf(f.createdAt)));
            }
        }
        return ok().fluentPut("results", list);
    }

    private JSONObject sendFeedback(JSONObject in) throws Fail {
        Member m = need();
        if (empty(str(in, "inputContext"))) {
            throw fail("请输入反馈内容");
        }
        Feedback f = new Feedback();
        f.userId = m.userId;
        f.inputType = in.getIntValue("inputType");
        f.content = in.getString("inputContext");
        f.requestFrom = in.getIntValue("requestFrom");
        f.requestVer = in.getString("requestVer");
        f.createdAt = System.currentTimeMillis();
        state.feedbacks.add(f);
        return ok();
    }

    private void message(Member m, int type, String content) {
        Message x = new Message();
        x.messageId = seq++;
        x.userId = m.userId;
        x.type = type;
        x.title = MSG_TYPES[type];
        x.content = content;
        x.time = System.currentTimeMillis();
        state.messages.add(x);
    }

    private JSONObject messageJson(Message x) {
        return new JSONObject(true).fluentPut("messageId", x.messageId).fluentPut("messageType", x.type)
                .fluentPut("messageTitle", x.title).fluentPut("msgContent", x.content)
                .fluentPut("msgImageUrl", base + "/img/msg/" + x.type + ".png")
                .fluentPut("gmtPush", String.valueOf(x.time)).fluentPut("isRead", x.read);
    }

    private JSONObject messageCenter(Member m) {
        JSONArray list = new JSONArray();
        for (int type = 1; type < MSG_TYPES.length; type++) {
            Message last = null;
            for (Message x : state.messages) {
                if (x.userId == m.userId && x.type == type) {
                    last = x;
                }
            }
            if (last != null) {
                list.add(messageJson(last).fluentPut("messageTitle", MSG_TYPES[type])
                        .fluentPut("unreadQuantity", unread(m, type)));
            }
        }
        return ok().fluentPut("results", list);
    }

    /** One page of one type, newest first; what it hands out counts as read from then on. */
    private JSONObject messageList(JSONObject r) throws Fail {
        Member m = need();
        List<Message> list = new ArrayList<>();
        for (int i = state.messages.size() - 1; i >= 0; i--) {
            Message x = state.messages.get(i);
            if (x.userId == m.userId && x.type == r.getIntValue("messageType")) {
                list.add(x);
            }
        }
        List<JSONObject> out = new ArrayList<>();
        for (Message x : list) {
            out.add(messageJson(x));
        }
        JSONObject page = paged(out, r);
        for (Object o : page.getJSONArray("results")) {
            for (Message x : list) {
                if (x.messageId == ((JSONObject) o).getLongValue("messageId")) {
                    x.read = true;
                }
            }
        }
        return page;
    }

    private int unread(Member m, int type) {
        int n = 0;
        for (Message x : state.messages) {
            if (x.userId == m.userId && !x.read && (type == 0 || x.type == type)) {
                n++;
            }
        }
        return n;
    }

    // ---------------------------------------------------------------- money

    private JSONObject cashToAccount(JSONObject e) throws Fail {
        Member m = need();
        String from = empty(str(e, "amountFrom")) ? "0" : str(e, "amountFrom");
        int money = e.getIntValue("money");
        if (m.withdrawPassword == null) {
            throw fail("请先设置提现密码");
        }
        if (!m.withdrawPassword.equals(str(e, "securityToken"))) {
            throw fail("提现密码错误");
        }
        if (empty(str(e, "account")) || empty(str(e, "realname"))) {
            throw fail("请输入支付宝账号和真实姓名");
        }
        if (money <= 0) {
            throw fail("提现金额有误");
        }
        if (money > earned(m, from) - out(m, from, false)) {
            throw fail("可提现余额不足");
        }
        Pickup x = new Pickup();
        x.pickupId = seq++;
        x.userId = m.userId;
        x.account = str(e, "account");
        x.realname = str(e, "realname");
        x.amount = money;
        x.amountFrom = from;
        x.createdAt = System.currentTimeMillis();
        x.outTradeNo = "P" + new SimpleDateFormat("yyyyMMddHHmmss", Locale.ROOT).format(new Date(x.createdAt)) + x.pickupId;
        state.pickups.add(x);
        return result(x.pickupId);
    }

    /** Settles a pending withdrawal on the first query: account mismatch, balance too low, or paid. */
    private JSONObject queryPickup(long id) throws Fail {
        Member m = need();
        Pickup x = null;
        for (Pickup y : state.pickups) {
            if (y.pickupId == id && y.userId == m.userId) {
                x = y;
            }
        }
        if (x == null) {
            throw fail("提现记录不存在");
        }
        if (x.status == 0) {
            String payee = state.payees.get(x.account);
            if (payee != null && !payee.equals(x.realname)) {
                x.status = -2;
                message(m, 2, "提现失败: 支付宝账户与姓名不匹配");
            } else if (x.amount > earned(m, x.amountFrom) - out(m, x.amountFrom, false)) {
                x.status = -1;
                message(m, 2, "提现失败: 余额不足");
            } else {
                x.status = 1;
                state.payees.put(x.account, x.realname);
                message(m, 2, "提现成功: " + yuan(x.amount) + "元已转入支付宝" + x.account);
            }
        }
        return result(pickupJson(x, false));
    }

    private JSONObject listPickup(JSONObject p) throws Fail {
        Member m = need();
        String from = str(obj(p, "queryEntry"), "amountFrom");
        List<JSONObject> list = new ArrayList<>();
        for (int i = state.pickups.size() - 1; i >= 0; i--) {
            Pickup x = state.pickups.get(i);
            if (x.userId == m.userId && (empty(from) || from.equals(x.amountFrom))) {
                list.add(pickupJson(x, true));
            }
        }
        return paged(list, obj(p, "page"));
    }

    private JSONObject pickupJson(Pickup x, boolean textTime) {
        return new JSONObject(true).fluentPut("account", x.account).fluentPut("accountType", 38)
                .fluentPut("createdAt", textTime ? (Object) time(x.createdAt) : x.createdAt)
                .fluentPut("outTradeNo", x.outTradeNo).fluentPut("pickupAmount", x.amount)
                .fluentPut("pickupId", x.pickupId).fluentPut("pickupStatus", x.status);
    }

    /** Own orders' commission in the status ("1" paid, "9" settled), in cents. */
    private int own(Member m, String status) {
        int sum = 0;
        for (Order o : state.orders) {
            if (o.userId == m.userId && o.status.equals(status)) {
                sum += o.commission;
            }
        }
        return sum;
    }

    /** The member's share of direct and indirect fans' orders in the status. */
    private int fanShare(Member m, String status) {
        int sum = 0;
        for (Order o : state.orders) {
            int share = share(m, o);
            if (share > 0 && o.status.equals(status)) {
                sum += o.commission * share / 100;
            }
        }
        return sum;
    }

    /** Percent of the order's commission that goes to the member as an inviter, or 0. */
    private int share(Member m, Order o) {
        Member buyer = byId(o.userId);
        if (buyer == null || buyer.inviterId == 0) {
            return 0;
        }
        if (buyer.inviterId == m.userId) {
            return rules.getIntValue("directShare");
        }
        Member up = byId(buyer.inviterId);
        return up != null && up.inviterId == m.userId ? rules.getIntValue("indirectShare") : 0;
    }

    /** What can be withdrawn in all: amountFrom "0" shopping commission, "1" invite rewards. */
    private int earned(Member m, String from) {
        if ("1".equals(from)) {
            return rules.getIntValue("recruitReward") * direct(m).size() + fanShare(m, "9");
        }
        return own(m, "9");
    }

    /** Paid out (and, with pending, still being paid out) from the balance. */
    private int out(Member m, String from, boolean pending) {
        int sum = 0;
        for (Pickup x : state.pickups) {
            if (x.userId == m.userId && from.equals(x.amountFrom) && (x.status == 1 || pending && x.status == 0)) {
                sum += x.amount;
            }
        }
        return sum;
    }

    private JSONObject profit(Member m) {
        int settled = own(m, "9");
        int unsettled = own(m, "1");
        long now = System.currentTimeMillis();
        int[] days = {1, 7, 30, 365};
        int[] income = new int[4];
        for (Order o : state.orders) {
            for (int i = 0; i < days.length; i++) {
                if (o.userId == m.userId && !"-1".equals(o.status) && o.createdAt > now - days[i] * DAY) {
                    income[i] += o.commission;
                }
            }
        }
        return result(new JSONObject(true).fluentPut("currentAmount", settled + unsettled)
                .fluentPut("candrawAmount", settled - out(m, "0", true)).fluentPut("withdrawAmount", out(m, "0", false))
                .fluentPut("dayIncome", income[0]).fluentPut("weekIncome", income[1])
                .fluentPut("monthIncome", income[2]).fluentPut("yearIncome", income[3])
                .fluentPut("preAmount", unsettled).fluentPut("allAmount", settled + unsettled)
                .fluentPut("settledAmount", settled).fluentPut("unSettledAmount", unsettled));
    }

    private JSONObject income(Member m) {
        int reward = rules.getIntValue("recruitReward");
        List<Member> direct = direct(m);
        int recruit = reward * direct.size();
        int realRepeat = fanShare(m, "9");
        int repeat = realRepeat + fanShare(m, "1");
        JSONArray detail = new JSONArray();
        for (Member f : direct) {
            detail.add(new JSONObject(true).fluentPut("userId", f.getUserId()).fluentPut("nickname", f.nickname)
                    .fluentPut("avatar", f.avatar).fluentPut("amount", reward).fluentPut("createdAt", String.valueOf(f.createdAt)));
        }
        return result(new JSONObject(true).fluentPut("currentAmount", recruit + repeat)
                .fluentPut("completeAmount", recruit + realRepeat).fluentPut("recruitAmount", recruit)
                .fluentPut("realRecruitAmount", recruit).fluentPut("repeatAmount", repeat)
                .fluentPut("realRepeatAmount", realRepeat)
                .fluentPut("candrawAmount", recruit + realRepeat - out(m, "1", true))
                .fluentPut("withdrawAmount", out(m, "1", false)).fluentPut("recruitDetail", detail));
    }

    /** Own orders and fans' orders; timeType 0 all, 9 and 4 settled, 8 not yet settled. */
    private JSONObject orders(JSONObject p) throws Fail {
        Member m = need();
        int timeType = p.getIntValue("timeType");
        List<JSONObject> list = new ArrayList<>();
        for (int i = state.orders.size() - 1; i >= 0; i--) {
            Order o = state.orders.get(i);
            int share = o.userId == m.userId ? 100 : share(m, o);
            boolean shown = timeType == 0 || (timeType == 8 ? "1".equals(o.status) : "9".equals(o.status));
            if (share > 0 && shown) {
                list.add(orderJson(o, share, o.userId == m.userId ? -1 : share == rules.getIntValue("directShare") ? 1 : 2));
            }
        }
        Collections.sort(list, new Comparator<JSONObject>() {
            @Override
            public int compare(JSONObject a, JSONObject b) {
                return b.getString("createdAt").compareTo(a.getString("createdAt"));
            }
        });
        return paged(list, obj(p, "page"));
    }

    private JSONObject orderJson(Order o, int share, int memberType) {
        JSONObject g = items.get(o.numIid);
        int amount = o.commission * share / 100;
        String ready = o.readyAt > 0 ? time(o.readyAt) : "";
        JSONObject promotion = new JSONObject(true).fluentPut("tradeNo", o.tradeNo)
                .fluentPut("predictionAmount", String.valueOf(amount))
                .fluentPut("incomeAmount", "9".equals(o.status) ? String.valueOf(amount) : "-1")
                .fluentPut("settledAt", ready).fluentPut("memberType", memberType);
        JSONObject detail = new JSONObject(true).fluentPut("itemSku", o.numIid).fluentPut("itemName", g.getString("title"))
                .fluentPut("itemImg", g.getString("pictUrl")).fluentPut("shopName", g.getString("shopTitle"));
        return new JSONObject(true).fluentPut("tradeNo", o.tradeNo).fluentPut("outTradeNo", o.tradeNo)
                .fluentPut("orderFrom", o.orderFrom).fluentPut("orderStatus", o.status).fluentPut("payPrice", o.payPrice)
                .fluentPut("isGroupOrder", false).fluentPut("isSubOrder", false).fluentPut("clickAt", time(o.createdAt))
                .fluentPut("paidAt", time(o.createdAt)).fluentPut("readyAt", ready).fluentPut("createdAt", time(o.createdAt))
                .fluentPut("promotionInfo", promotion).fluentPut("orderDetail", new JSONArray().fluentAdd(detail));
    }

    // ---------------------------------------------------------------- posts, comments, praise

    private JSONObject discoverList(JSONObject page) {
        List<JSONObject> list = new ArrayList<>();
        for (int i = state.posts.size() - 1; i >= 0; i--) {
            list.add(postJson(state.posts.get(i)));
        }
        return paged(list, page);
    }

    private JSONObject postJson(Post x) {
        JSONArray photos = new JSONArray();
        for (String url : x.photos) {
            photos.add(new JSONObject().fluentPut("url", url));
        }
        int comments = 0;
        for (Comment c : state.comments) {
            if (c.discoverId == x.discoverId) {
                comments++;
            }
        }
        return new JSONObject(true).fluentPut("discoverId", x.discoverId).fluentPut("memberInfo", memberInfo(byId(x.userId)))
                .fluentPut("content", x.content).fluentPut("createdAt", String.valueOf(x.createdAt))
                .fluentPut("photos", photos).fluentPut("products", x.products)
                .fluentPut("praiseNum", x.praisers.size()).fluentPut("commentNum", comments)
                .fluentPut("isPraise", me != null && x.praisers.contains(me.userId));
    }

    private JSONObject publish(JSONObject e) throws Fail {
        Member m = need();
        List<String> photos = new ArrayList<>();
        JSONArray ps = e.getJSONArray("photos");
        for (int i = 0; ps != null && i < ps.size(); i++) {
            if (!empty(str(ps.getJSONObject(i), "url"))) {
                photos.add(str(ps.getJSONObject(i), "url"));
            }
        }
        JSONArray goods = e.getJSONArray("products");
        if (empty(str(e, "content")) && photos.isEmpty()) {
            throw fail("请输入内容");
        }
        if (goods == null || goods.isEmpty()) {
            throw fail("请至少选择一件商品");
        }
        Post x = newPost(m, e.getString("content"), photos);
        for (int i = 0; i < goods.size(); i++) {
            JSONObject g = goods.getJSONObject(i);
            x.products.add(raw.containsKey(str(g, "numIid")) ? product(str(g, "numIid")) : g);
        }
        return result(x.discoverId);
    }

    private Post newPost(Member m, String content, List<String> photos) {
        Post x = new Post();
        x.discoverId = seq++;
        x.userId = m.userId;
        x.content = content;
        x.photos = photos;
        x.createdAt = System.currentTimeMillis();
        state.posts.add(x);
        return x;
    }

    private JSONObject deletePost(long id) throws Fail {
        Member m = need();
        Post x = post(id);
        if (x.userId != m.userId) {
            throw fail("只能删除自己发布的讨论");
        }
        state.posts.remove(x);
        for (Iterator<Comment> it = state.comments.iterator(); it.hasNext(); ) {
            if (it.next().discoverId == id) {
                it.remove();
            }
        }
        return ok();
    }

    private Post post(long id) throws Fail {
        for (Post x : state.posts) {
            if (x.discoverId == id) {
                return x;
            }
        }
        throw fail("该讨论已删除");
    }

    private Comment comment(long id) throws Fail {
        for (Comment c : state.comments) {
            if (c.commentId == id) {
                return c;
            }
        }
        throw fail("该评论已删除");
    }

    private JSONObject commentList(JSONObject e, JSONObject page) throws Fail {
        Post x = post(e.getLongValue("bizId"));
        List<JSONObject> list = new ArrayList<>();
        for (int i = state.comments.size() - 1; i >= 0; i--) {
            Comment c = state.comments.get(i);
            if (c.discoverId == x.discoverId) {
                JSONObject o = new JSONObject(true).fluentPut("commentId", c.commentId).fluentPut("discoverId", c.discoverId)
                        .fluentPut("toCommentId", c.toCommentId).fluentPut("memberInfo", memberInfo(byId(c.userId)))
                        .fluentPut("content", c.content).fluentPut("createdAt", String.valueOf(c.createdAt))
                        .fluentPut("praiseNum", c.praisers.size()).fluentPut("isPraise", me != null && c.praisers.contains(me.userId));
                for (Comment to : state.comments) {
                    if (to.commentId == c.toCommentId) {
                        o.put("toMemberInfo", memberInfo(byId(to.userId)));
                    }
                }
                list.add(o);
            }
        }
        return paged(list, page);
    }

    private JSONObject addComment(JSONObject e) throws Fail {
        Member m = need();
        Post x = post(e.getLongValue("discoverId"));
        if (empty(str(e, "content"))) {
            throw fail("请输入评论内容");
        }
        if (e.getLongValue("toCommentId") > 0) {
            comment(e.getLongValue("toCommentId"));
        }
        return result(newComment(m, x, e.getLongValue("toCommentId"), e.getString("content")).commentId);
    }

    private Comment newComment(Member m, Post x, long to, String content) {
        Comment c = new Comment();
        c.commentId = seq++;
        c.discoverId = x.discoverId;
        c.toCommentId = to;
        c.userId = m.userId;
        c.content = content;
        c.createdAt = System.currentTimeMillis();
        state.comments.add(c);
        return c;
    }

    private JSONObject deleteComment(long id) throws Fail {
        Member m = need();
        Comment c = comment(id);
        if (c.userId != m.userId && post(c.discoverId).userId != m.userId) {
            throw fail("只能删除自己的评论");
        }
        state.comments.remove(c);
        return ok();
    }

    /** Biz type 20 a post, 30 a comment; inType 1 praises, -1 takes the praise back. */
    private JSONObject praise(JSONObject e) throws Fail {
        Member m = need();
        Set<Long> praisers = e.getIntValue("bizType") == 30 ? comment(e.getLongValue("bizId")).praisers
                : post(e.getLongValue("bizId")).praisers;
        if (e.getIntValue("inType") == -1) {
            if (!praisers.remove(m.userId)) {
                throw fail("您尚未点赞");
            }
        } else if (!praisers.add(m.userId)) {
            throw fail("您已点赞");
        }
        return result(praisers.size());
    }

    private JSONObject flag(JSONObject e) throws Fail {
        Member m = need();
        long id = e.getLongValue("bizId");
        int type = e.getIntValue("bizType");
        if (type == 30) {
            comment(id);
        } else {
            post(id);
        }
        for (Flag f : state.flags) {
            if (f.userId == m.userId && f.bizId == id && f.bizType == type) {
                throw fail("您已举报过该内容");
            }
        }
        Flag f = new Flag();
        f.userId = m.userId;
        f.bizId = id;
        f.bizType = type;
        state.flags.add(f);
        return ok();
    }

    private JSONObject uploadAuth(Member m) {
        return ok().fluentPut("accessKeyId", "STS." + uuid().substring(0, 16)).fluentPut("accessKeySecret", uuid())
                .fluentPut("securityToken", uuid() + uuid()).fluentPut("ossBucket", BUCKET)
                .fluentPut("fileName", "upload/" + m.userId + "/img").fluentPut("baseUrl", base + "/");
    }

    // ---------------------------------------------------------------- catalogue

    private JSONObject categories() {
        JSONArray list = new JSONArray();
        JSONArray cs = data.getJSONArray("categories");
        for (int i = 0; i < cs.size(); i++) {
            JSONObject c = cs.getJSONObject(i);
            JSONArray second = new JSONArray();
            for (Object o : c.getJSONArray("second")) {
                JSONObject s = (JSONObject) o;
                second.add(new JSONObject(true).fluentPut("secondCategoryCode", s.getString("code"))
                        .fluentPut("categoryName", s.getString("name"))
                        .fluentPut("categoryIcon", base + "/img/cat/" + s.getString("code") + ".png"));
            }
            list.add(new JSONObject(true).fluentPut("firstCategoryCode", c.getString("code"))
                    .fluentPut("firstCategoryName", c.getString("name")).fluentPut("productSecondCategoryDTOS", second));
        }
        return ok().fluentPut("results", list);
    }

    private JSONObject banners() {
        JSONArray list = new JSONArray();
        JSONArray bs = data.getJSONArray("banners");
        for (int i = 0; i < bs.size(); i++) {
            list.add(new JSONObject(true).fluentPut("banner", base + "/img/banner/" + i + ".png").fluentPutAll(bs.getJSONObject(i)));
        }
        return ok().fluentPut("results", list);
    }

    private JSONArray plates(String key) {
        JSONArray list = new JSONArray();
        for (Object o : data.getJSONArray(key)) {
            JSONObject p = (JSONObject) o;
            list.add(new JSONObject(true).fluentPutAll(p).fluentPut("activityImage", base + "/img/plate/" + p.getString("activityId") + ".png"));
        }
        return list;
    }

    private JSONObject activity(String id) throws Fail {
        for (Object o : data.getJSONArray("activities")) {
            JSONObject a = (JSONObject) o;
            if (a.getString("activityId").equals(id)) {
                return result(new JSONObject(true).fluentPut("activityId", id).fluentPut("activityName", a.getString("activityName"))
                        .fluentPut("activityWord", a.getJSONArray("words")));
            }
        }
        throw fail("活动不存在");
    }

    /** Popular: the data file's hot words, then what members search most; history: the caller's. */
    private JSONObject searchRecords() {
        List<String> popular = new ArrayList<>(data.getJSONArray("hotWords").toJavaList(String.class));
        final Map<String, Integer> counts = new HashMap<>();
        for (Member m : state.members) {
            for (String w : m.searches) {
                counts.put(w, counts.containsKey(w) ? counts.get(w) + 1 : 1);
            }
        }
        List<String> words = new ArrayList<>(counts.keySet());
        Collections.sort(words, new Comparator<String>() {
            @Override
            public int compare(String a, String b) {
                return counts.get(b) - counts.get(a);
            }
        });
        for (String w : words) {
            if (popular.size() < 10 && !popular.contains(w)) {
                popular.add(w);
            }
        }
        return result(new JSONObject(true).fluentPut("popularSearchRecordVOS", popular)
                .fluentPut("historySearchRecordVOS", me == null ? new ArrayList<String>() : me.searches));
    }

    /**
     * Keyword (type 0, "search" + word), first-level (1) or second-level (2) category code, in one
     * source; tb also filters hasCoupon; sort as each source's app screen names it.
     */
    private JSONObject search(String src, JSONObject r) {
        int type = r.getIntValue("type");
        String word = r.containsKey("searchWord") ? str(r, "searchWord") : str(r, "keyword");
        if (type == 0 && word.startsWith("search")) {
            word = word.substring("search".length()).trim();
        }
        if (type == 0 && !empty(word) && me != null) {
            me.searches.remove(word);
            me.searches.add(0, word);
            if (me.searches.size() > 10) {
                me.searches.remove(10);
            }
        }
        List<JSONObject> list = new ArrayList<>();
        for (JSONObject g : raw.values()) {
            String second = g.getString("second");
            boolean hit = type == 1 ? firstOf.get(second).equals(word) : type == 2 ? second.equals(word)
                    : g.getString("title").contains(word) || g.getString("shop").contains(word)
                    || categoryNames.get(second).contains(word) || categoryNames.get(firstOf.get(second)).contains(word);
            if (listed(g, src) && (empty(word) || hit) && !(r.getBooleanValue("hasCoupon") && empty(g.getString("coupon")))) {
                list.add(g);
            }
        }
        String sort = str(r, "sort");
        String name = str(r, "sortName");
        if ("tb".equals(src) && !empty(sort)) {
            sortGoods(list, sort.startsWith("price") ? "price" : "volume", sort.endsWith("des"));
        } else if ("jd".equals(src) && !empty(name)) {
            sortGoods(list, "pcPrice".equals(name) ? "price" : "volume", "pcPrice".equals(name) ? "desc".equals(sort) : !"asc".equals(sort));
        } else if ("pdd".equals(src) && ("3".equals(sort) || "4".equals(sort) || "6".equals(sort))) {
            sortGoods(list, "6".equals(sort) ? "volume" : "price", !"3".equals(sort));
        }
        return goodsPage(list, r);
    }

    /** A zone: one source (null all), an order, filter 2 big coupon (0 all). */
    private JSONObject zone(String src, String order, int filter, JSONObject r) {
        List<JSONObject> list = new ArrayList<>();
        for (JSONObject g : raw.values()) {
            boolean hit = filter != 2 || coupon(g) >= rules.getIntValue("bigCoupon");
            if (listed(g, src) && hit) {
                list.add(g);
            }
        }
        if (!empty(order)) {
            sortGoods(list, order, true);
        }
        return goodsPage(list, r);
    }

    private boolean listed(JSONObject g, String src) {
        return !g.getBooleanValue("delisted") && (src == null || src.equals(source(g)));
    }

    private void sortGoods(List<JSONObject> list, final String key, final boolean desc) {
        Collections.sort(list, new Comparator<JSONObject>() {
            @Override
            public int compare(JSONObject a, JSONObject b) {
                int c = "volume".equals(key) ? Integer.compare(a.getIntValue("volume"), b.getIntValue("volume"))
                        : "coupon".equals(key) ? Integer.compare(coupon(a), coupon(b))
                        : new BigDecimal(a.getString("price".equals(key) ? "finalPrice" : "commission"))
                        .compareTo(new BigDecimal(b.getString("price".equals(key) ? "finalPrice" : "commission")));
                return desc ? -c : c;
            }
        });
    }

    private JSONObject goodsPage(List<JSONObject> list, JSONObject r) {
        List<JSONObject> out = new ArrayList<>();
        for (JSONObject g : list) {
            out.add(items.get(g.getString("numIid")));
        }
        return paged(out, r);
    }

    private JSONObject detail(JSONObject r) throws Fail {
        JSONObject g = goods(r);
        if (g.getBooleanValue("delisted")) {
            return ok();
        }
        String id = g.getString("numIid");
        JSONObject d = new JSONObject(true).fluentPutAll(items.get(id));
        JSONArray posters = new JSONArray();
        JSONArray scores = new JSONArray();
        if ("tb".equals(source(g))) {
            posters.fluentAdd(img("poster/" + id + "_1")).fluentAdd(img("poster/" + id + "_2"));
            String[] titles = {"宝贝描述", "卖家服务", "物流服务"};
            for (int i = 0; i < titles.length; i++) {
                int score = 45 + ((g.getString("shop") + i).hashCode() & 0x7fffffff) % 6;
                scores.add(new JSONObject(true).fluentPut("title", titles[i]).fluentPut("score", score / 10 + "." + score % 10)
                        .fluentPut("levelText", score >= 49 ? "高" : score >= 47 ? "平" : "低"));
            }
        }
        if (g.getBooleanValue("video")) {
            d.put("itemVideoUrl", base + "/media/" + id + ".mp4");
            d.put("imgVideoPic", img("video/" + id));
        }
        JSONArray similar = new JSONArray();
        for (JSONObject o : raw.values()) {
            if (listed(o, null) && o != g && firstOf.get(o.getString("second")).equals(firstOf.get(g.getString("second")))) {
                similar.add(items.get(o.getString("numIid")));
            }
        }
        boolean collected = false;
        for (Collection c : me == null ? new ArrayList<Collection>() : me.collections) {
            collected |= c.numIid.equals(id);
        }
        return result(d.fluentPut("posterImages", posters).fluentPut("shopImage", img("shop/" + id))
                .fluentPut("tbkShopInfoDTOS", scores).fluentPut("productMapDataDTOS", similar).fluentPut("hasCollection", collected));
    }

    /** A buy link (tao-kou-ling for Taobao) per member and item; members' links are their buy record. */
    private JSONObject convertItemLink(JSONObject r) throws Fail {
        JSONObject g = goods(r);
        if (g.getBooleanValue("delisted")) {
            throw fail("亲, 不好意思! 当前商品已下架");
        }
        String id = g.getString("numIid");
        long uid = me == null ? 0 : me.userId;
        String token = hex("MD5", (uid + ":" + id).getBytes(UTF8)).substring(0, 11);
        String url = base + "/link/" + token;
        links.put(token, id);
        if (me != null) {
            for (Iterator<Collection> it = me.clicks.iterator(); it.hasNext(); ) {
                if (it.next().numIid.equals(id)) {
                    it.remove();
                }
            }
            me.clicks.add(collection(g));
        }
        String model = "tb".equals(source(g)) ? "￥" + token + "￥ 复制这条信息，打开手机淘宝领券购买「" + g.getString("title") + "」" : url;
        return result(new JSONObject(true).fluentPut("model", model).fluentPut("couponShareUrl", url).fluentPut("pid", "p_" + uid));
    }

    /** The goods a request names by numIid and channel (0 any, 30/31 tb, 45 jd, 48 pdd). */
    private JSONObject goods(JSONObject r) throws Fail {
        JSONObject g = raw.get(str(r, "numIid"));
        int ch = r.getIntValue("channel");
        if (g == null || ch != 0 && !source(g).equals(ch == 45 ? "jd" : ch == 48 ? "pdd" : "tb")) {
            throw fail("暂无相关商品");
        }
        return g;
    }

    private JSONObject collect(JSONObject r) throws Fail {
        Member m = need();
        JSONObject g = goods(r);
        if (g.getBooleanValue("delisted")) {
            throw fail("亲, 不好意思! 当前商品已下架");
        }
        for (Collection c : m.collections) {
            if (c.numIid.equals(g.getString("numIid"))) {
                throw fail("您已收藏过该商品");
            }
        }
        m.collections.add(collection(g));
        return ok();
    }

    private Collection collection(JSONObject g) {
        Collection c = new Collection();
        c.code = seq++;
        c.numIid = g.getString("numIid");
        c.channel = channel(g);
        c.createdAt = System.currentTimeMillis();
        return c;
    }

    private JSONObject cancelCollection(JSONObject r) throws Fail {
        Member m = need();
        for (Iterator<Collection> it = m.collections.iterator(); it.hasNext(); ) {
            if (it.next().numIid.equals(str(r, "numIid"))) {
                it.remove();
                return ok();
            }
        }
        throw fail("您尚未收藏该商品");
    }

    private JSONObject deleteCollection(long code) throws Fail {
        Member m = need();
        for (Iterator<Collection> it = m.collections.iterator(); it.hasNext(); ) {
            if (it.next().code == code) {
                it.remove();
                return ok();
            }
        }
        throw fail("收藏记录不存在");
    }

    private JSONObject collectionPage(List<Collection> cs, JSONObject r) {
        List<JSONObject> list = new ArrayList<>();
        for (int i = cs.size() - 1; i >= 0; i--) {
            Collection c = cs.get(i);
            JSONObject g = items.get(c.numIid);
            list.add(new JSONObject(true).fluentPut("productCollectionCode", c.code).fluentPut("numIid", c.numIid)
                    .fluentPut("channel", c.channel).fluentPut("title", g.getString("title")).fluentPut("pictUrl", g.getString("pictUrl"))
                    .fluentPut("userType", g.getIntValue("userType")).fluentPut("owner", g.getString("owner"))
                    .fluentPut("volume", g.getIntValue("volume")).fluentPut("reservePrice", g.getString("reservePrice"))
                    .fluentPut("zkFinalPrice", g.getString("zkFinalPrice")).fluentPut("couponInfo", g.getString("couponInfo"))
                    .fluentPut("referenceCommissionFee", g.getString("referenceCommissionFee"))
                    .fluentPut("itemUrl", g.getString("itemUrl")).fluentPut("shopName", g.getString("shopTitle")));
        }
        return paged(list, r);
    }

    // ---------------------------------------------------------------- data file

    private static String readData() throws IOException {
        File f = new File("stubs/backend/data.json");
        try {
            File dir = new File(Backend.class.getProtectionDomain().getCodeSource().getLocation().toURI());
            while (!f.isFile() && dir != null) {
                f = new File(dir, "stubs/backend/data.json");
                dir = dir.getParentFile();
            }
        } catch (Exception e) {
            // The working directory is the project root; nothing else to try.
        }
        return new String(Files.readAllBytes(f.toPath()), UTF8);
    }

    private void load() {
        for (Object o : data.getJSONArray("categories")) {
            JSONObject c = (JSONObject) o;
            categoryNames.put(c.getString("code"), c.getString("name"));
            for (Object s : c.getJSONArray("second")) {
                firstOf.put(((JSONObject) s).getString("code"), c.getString("code"));
                categoryNames.put(((JSONObject) s).getString("code"), ((JSONObject) s).getString("name"));
            }
        }
        SimpleDateFormat day = new SimpleDateFormat("yyyy.MM.dd", Locale.ROOT);
        long now = System.currentTimeMillis();
        for (Object o : data.getJSONArray("goods")) {
            JSONObject g = (JSONObject) o;
            String id = g.getString("numIid");
            String coupon = g.getString("coupon");
            raw.put(id, g);
            items.put(id, new JSONObject(true).fluentPut("numIid", id).fluentPut("title", g.getString("title"))
                    .fluentPut("pictUrl", img("goods/" + id))
                    .fluentPut("smallImages", new JSONArray().fluentAdd(img("goods/" + id + "_1")).fluentAdd(img("goods/" + id + "_2")))
                    .fluentPut("reservePrice", g.getString("price")).fluentPut("zkFinalPrice", g.getString("finalPrice"))
                    .fluentPut("couponInfo", coupon).fluentPut("couponStartTime", empty(coupon) ? "" : day.format(new Date(now - DAY)))
                    .fluentPut("couponEndTime", empty(coupon) ? "" : day.format(new Date(now + 7 * DAY)))
                    .fluentPut("couponShareUrl", empty(coupon) ? "" : base + "/coupon/" + id).fluentPut("itemUrl", base + "/item/" + id)
                    .fluentPut("provCity", g.getString("city")).fluentPut("shopTitle", g.getString("shop"))
                    .fluentPut("owner", g.containsKey("owner") ? g.getString("owner") : "").fluentPut("volume", g.getIntValue("volume"))
                    .fluentPut("referenceCommissionFee", g.getString("commission")).fluentPut("userType", g.getIntValue("userType")));
        }
        Map<String, Member> seeded = new HashMap<>();
        for (Object o : data.getJSONArray("members")) {
            JSONObject s = (JSONObject) o;
            Member m = newMember(s.getString("phone"), s.getString("nickname"));
            m.password = hex("SHA-256", (s.getString("password") + "coupon").getBytes(UTF8));
            if (seeded.containsKey(s.getString("inviter"))) {
                invite(m, seeded.get(s.getString("inviter")));
            }
            seeded.put(m.phone, m);
        }
        for (Object o : data.getJSONArray("posts")) {
            JSONObject s = (JSONObject) o;
            Post x = newPost(seeded.get(s.getString("phone")), s.getString("content"), new ArrayList<String>());
            for (int i = 1; i <= s.getIntValue("photos"); i++) {
                x.photos.add(img("post/" + x.discoverId + "_" + i));
            }
            for (Object id : s.getJSONArray("products")) {
                x.products.add(product((String) id));
            }
            JSONArray cs = s.getJSONArray("comments");
            for (int i = 0; cs != null && i < cs.size(); i++) {
                newComment(seeded.get(cs.getJSONObject(i).getString("phone")), x, 0, cs.getJSONObject(i).getString("content"));
            }
        }
    }

    // ---------------------------------------------------------------- helpers

    /** A goods item of a post, from the catalogue (ReleaseCommunityGoodsBean). */
    private JSONObject product(String id) {
        JSONObject it = items.get(id);
        return new JSONObject(true).fluentPut("numIid", id).fluentPut("channel", channel(raw.get(id)))
                .fluentPut("title", it.getString("title")).fluentPut("pictUrl", it.getString("pictUrl"))
                .fluentPut("userType", it.getIntValue("userType")).fluentPut("owner", it.getString("owner"))
                .fluentPut("volume", it.getIntValue("volume")).fluentPut("reservePrice", it.getString("reservePrice"))
                .fluentPut("zkFinalPrice", it.getString("zkFinalPrice")).fluentPut("couponInfo", it.getString("couponInfo"))
                .fluentPut("referenceCommissionFee", it.getString("referenceCommissionFee"));
    }

    private static String source(JSONObject g) {
        int t = g.getIntValue("userType");
        return t == 2 ? "jd" : t == 3 ? "pdd" : "tb";
    }

    /** 30 Taobao, 31 Tmall, 45 JD, 48 Pinduoduo, as the app's screens use them. */
    private static int channel(JSONObject g) {
        int t = g.getIntValue("userType");
        return t == 1 ? 31 : t == 2 ? 45 : t == 3 ? 48 : 30;
    }

    private static int coupon(JSONObject g) {
        String digits = g.getString("coupon").replaceAll("[^0-9]", "");
        return digits.isEmpty() ? 0 : Integer.parseInt(digits);
    }

    private static int cents(String yuan) {
        return new BigDecimal(yuan).movePointRight(2).intValue();
    }

    private static String yuan(int cents) {
        return new BigDecimal(cents).movePointLeft(2).toPlainString();
    }

    private String img(String name) {
        return base + "/img/" + name + ".png";
    }

    private static String time(long t) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ROOT).format(new Date(t));
    }

    private static String uuid() {
        return UUID.randomUUID().toString().replace("-", "");
    }

    private static String hex(String algorithm, byte[] bytes) {
        try {
            StringBuilder sb = new StringBuilder();
            for (byte b : MessageDigest.getInstance(algorithm).digest(bytes)) {
                sb.append(String.format(Locale.ROOT, "%02x", b & 0xff));
            }
            return sb.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) {
            out.write(buf, 0, n);
        }
        return out.toByteArray();
    }

    private static boolean empty(String s) {
        return s == null || s.trim().isEmpty();
    }

    private static JSONObject obj(JSONObject p, String key) {
        JSONObject o = p.getJSONObject(key);
        return o == null ? new JSONObject() : o;
    }

    private static String str(JSONObject o, String key) {
        String s = o.getString(key);
        return s == null ? "" : s.trim();
    }

    private static JSONObject ok() {
        return new JSONObject(true).fluentPut("code", "0");
    }

    private static JSONObject result(Object r) {
        return ok().fluentPut("result", r);
    }

    /** One page (pageNo or pageNum from 1, pageSize default 20) with totalNum and totalPageNum. */
    private static JSONObject paged(List<JSONObject> all, JSONObject page) {
        int size = page.getIntValue("pageSize") > 0 ? page.getIntValue("pageSize") : 20;
        int no = page.getIntValue("pageNo") > 0 ? page.getIntValue("pageNo") : Math.max(1, page.getIntValue("pageNum"));
        int from = Math.min((no - 1) * size, all.size());
        return ok().fluentPut("results", new ArrayList<>(all.subList(from, Math.min(from + size, all.size()))))
                .fluentPut("totalNum", all.size()).fluentPut("totalPageNum", (all.size() + size - 1) / size);
    }

    private static Fail fail(String message) {
        return new Fail("1", message);
    }

    /** Sends requests for the OSS host to this server, all others where they went before. */
    private class OssProxy extends ProxySelector {
        final ProxySelector previous = ProxySelector.getDefault();

        @Override
        public List<Proxy> select(URI uri) {
            if (OSS_HOST.equalsIgnoreCase(uri.getHost())) {
                return Collections.singletonList(new Proxy(Proxy.Type.HTTP, server.getAddress()));
            }
            return previous == null ? Collections.singletonList(Proxy.NO_PROXY) : previous.select(uri);
        }

        @Override
        public void connectFailed(URI uri, SocketAddress address, IOException e) {
            if (previous != null) {
                previous.connectFailed(uri, address, e);
            }
        }
    }

    /** A refused call: the head code and the message the app shows. */
    private static class Fail extends Exception {
        private static final long serialVersionUID = 1L;
        final String code;

        Fail(String code, String message) {
            super(message);
            this.code = code;
        }
    }
}
