/*
 * Backend stand-in: a small working HTTP server on this machine that replaces the app's backend
 * (which can't be had). It is compiled into the build, but nothing in the app calls it; tests and
 * the README's start command start it. Everything lives in memory and is lost when the JVM ends.
 *
 * Hosts: stubs/hosts (read with -Djdk.net.hosts.file) points every host the code names at
 * 127.0.0.1, and R.array.https (src/main/res/values/https.xml) configures each ":10443" host as
 * plain http, so all Retrofit calls of the app land on the API port here. (HttpsConnect2Manager
 * supports both; its https branch hands OkHttp a lone SSLSocketFactory, which OkHttp refuses on a
 * JVM host, so http is the form that works here.) Routes match on method
 * and path only (the Host header is ignored), with the paths of the app's Retrofit interfaces:
 *   POST /passport-liaoyang/pub/client/{scope}/login/{channel}/{account}      LoginInf.login
 *        (type PASSWORD; FACE is refused: no face comparison stands behind this stand-in)
 *   GET  /passport-liaoyang/pub/client/{scope}/refresh/{channel}/{refresh}    AuthInf.refresh
 *   GET  /passport-liaoyang/pub/client/{scope}/regist/{channel}/vcode/{type}/{phone}   send code
 *   POST (same path)                                          RegisterInf.checkVerifyCode: register
 *   GET  /passport-liaoyang/pub/client/{scope}/password/{channel}/retrive/{account}/prepare
 *   POST /passport-liaoyang/pub/client/{scope}/password/{channel}/retrive/{rchannel}/{account}
 *   PUT  /passport-liaoyang/pub/client/{scope}/password/{channel}/retrive/{account}  new password
 *   POST /passport-liaoyang/api/client/{scope}/change/{channel}/realname/{rchannel}  request id
 *   GET  /passport-liaoyang/api/client/{scope}/change/{channel}/{requestId}/vcode/{type}/{phone}
 *   PUT  (same path)                                          ModifyMobileInf.reset: new phone
 *   GET  /local-liaoyang/api/holiday/today                    UserTipInf.getTip (204: no tip)
 *   GET  /msgcenter/api/msg/api/list?page=1&size=10           MessageListInf.getMessageList
 *   GET  /msgcenter/api/msg/api/detail/{msg_id}               MessageListInf.getMineMessageDetail
 *   GET  /rsb-ecard/api/rsb/portal/token/sign/{isIndep}/{idno}/{name}[?qrCode=]  EsscNetInf.getAkInfo
 *   GET  /_stub/sms/{phone}                                   last SMS code sent to a phone (text)
 * Accounts with an id number are real-named (realname ["FACE"], level 2); a registered one has
 * realname [] and no name until then. The identity checks (find password, change phone) pass when
 * the id number is the account's (RSBSICARD, the social security card record); FACE is refused, as
 * the FACE login is. An account logs in by its user name, its phone or its id number.
 * A "/api/" path needs the cookie "access=<token>" of a live login, else 401. Refused requests
 * get a 4xx status and the reason, URL-encoded, in the "Error" header (what BaseCallbackImpl
 * shows); a wrong password is 400, never 401/403, so it starts no token refresh.
 *
 * Start: BackendServer.start() (idempotent, one server per JVM even across Robolectric class
 * loaders; returns the API port), or from a shell
 *   mvn -o -q exec:java -Dexec.mainClass=stubs.backend.BackendServer -Dexec.args="..." (after a
 *   compile, in a mvn call of its own), with the options --account user:password:phone:name:idno
 *   (an empty part is none), --message user:title:content and --tip text (today's tip).
 * API port: system property stubs.backend.port, default 10443 (the port the code's hosts name);
 * while another JVM holds it, start() waits for it up to two minutes.
 * Every SMS code is printed ("[backend] SMS to <phone>: <code>") instead of being sent.
 * For tests (static, usable from any class loader): smsCode(phone), addAccount(...),
 * addMessage(account, title, content), setTodayTip(holiday, tips), expireAccessTokens(account), expireRefreshTokens(account) (null account = all),
 * reset(). Static pages: a GET that matches no route is served from stubs/web/<path> when that
 * file exists (the directory is the system property stubs.backend.web, default stubs/web).
 */
package stubs.backend;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.net.BindException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.SecureRandom;
import java.time.Instant;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executors;
import java.util.function.Function;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

public final class BackendServer {

    /** JVM-wide registry key: the running server's command handle (a JDK type, so any loader can call it). */
    private static final String HANDLE_KEY = "stubs.backend.handle";
    private static final ZoneId ZONE = ZoneId.of("Asia/Shanghai");
    private static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
    private static final long CODE_LIFETIME_MS = 5 * 60 * 1000L;
    private static final Pattern PHONE = Pattern.compile("1\\d{10}");
    private static final String P = "/passport-liaoyang";

    private final ObjectMapper json = new ObjectMapper().setSerializationInclusion(JsonInclude.Include.NON_NULL);
    private final SecureRandom random = new SecureRandom();
    private final byte[] signKey = new byte[32];
    private final List<Route> routes = new ArrayList<>();
    private final File webRoot = new File(System.getProperty("stubs.backend.web", "stubs/web"));
    private HttpServer server;

    // state, guarded by this
    private final Map<String, Account> accounts = new LinkedHashMap<>();
    private final Map<String, Session> byAccess = new HashMap<>();
    private final Map<String, Session> byRefresh = new HashMap<>();
    private final Map<String, SmsCode> codesBySerial = new HashMap<>();
    private final Map<String, String> lastCodeByPhone = new HashMap<>();
    private final Map<String, Request> requests = new HashMap<>();
    private final Map<String, List<Map<String, Object>>> messages = new HashMap<>();
    private final Map<LocalDate, String[]> tips = new HashMap<>();
    private final long accessLifetimeMs = 30 * 60 * 1000L;
    private final long refreshLifetimeMs = 7 * 24 * 3600 * 1000L;
    private long sequence;

    private BackendServer() {
        random.nextBytes(signKey);
        route("POST", P + "/pub/client/{scope}/login/{channel}/{account}", this::login);
        route("GET", P + "/pub/client/{scope}/refresh/{channel}/{refresh}", this::refresh);
        route("GET", P + "/pub/client/{scope}/regist/{channel}/vcode/{type}/{phone}", this::registerCode);
        route("POST", P + "/pub/client/{scope}/regist/{channel}/vcode/{type}/{phone}", this::register);
        route("GET", P + "/pub/client/{scope}/password/{channel}/retrive/{account}/prepare", this::retrivePrepare);
        route("POST", P + "/pub/client/{scope}/password/{channel}/retrive/{rchannel}/{account}", this::retriveCheck);
        route("PUT", P + "/pub/client/{scope}/password/{channel}/retrive/{account}", this::retriveReset);
        route("POST", P + "/api/client/{scope}/change/{channel}/realname/{rchannel}", this::changeCheck);
        route("GET", P + "/api/client/{scope}/change/{channel}/{requestId}/vcode/{type}/{phone}", this::changeCode);
        route("PUT", P + "/api/client/{scope}/change/{channel}/{requestId}/vcode/{type}/{phone}", this::changePhone);
        route("GET", "/local-liaoyang/api/holiday/today", this::tip);
        route("GET", "/msgcenter/api/msg/api/list", this::messageList);
        route("GET", "/msgcenter/api/msg/api/detail/{id}", this::messageDetail);
        route("GET", "/rsb-ecard/api/rsb/portal/token/sign/{isIndep}/{idno}/{name}", this::cardAk);
        route("GET", "/_stub/sms/{phone}", this::smsText);
    }

    // ------------------------------------------------------------------ start and test API

    /** Starts the server once per JVM (later calls, from any class loader, do nothing); returns the API port. */
    @SuppressWarnings("unchecked")
    public static int start() {
        synchronized (System.getProperties()) {
            Function<Object[], Object> handle = (Function<Object[], Object>) System.getProperties().get(HANDLE_KEY);
            if (handle == null) {
                BackendServer backend = new BackendServer();
                try {
                    backend.listen(Integer.getInteger("stubs.backend.port", 10443));
                } catch (IOException e) {
                    throw new IllegalStateException("backend stand-in can't listen: " + e, e);
                }
                handle = backend::command;
                System.getProperties().put(HANDLE_KEY, handle);
            }
            return (Integer) handle.apply(new Object[]{"port"});
        }
    }

    /** The last SMS code sent to the phone, or null. */
    public static String smsCode(String phone) {
        return (String) call("sms", phone);
    }

    /** Adds an account that logs in with username, phone or idno; phone, name and idno may be null. */
    public static void addAccount(String username, String password, String phone, String name, String idno) {
        call("account", username, password, phone, name, idno);
    }

    /** Adds a message for the account (username, phone or idno) and returns its msg_id. */
    public static String addMessage(String account, String title, String content) {
        return (String) call("message", account, title, content);
    }

    /** Sets the tip that UserTipInf returns today (null tips: no tip today). */
    public static void setTodayTip(String holiday, String tips) {
        call("tip", holiday, tips);
    }

    /** Makes the live access tokens of the account (null: of everyone) expire now. */
    public static void expireAccessTokens(String account) {
        call("expireAccess", account);
    }

    /** Makes the refresh tokens of the account (null: of everyone) expire now. */
    public static void expireRefreshTokens(String account) {
        call("expireRefresh", account);
    }

    /** Forgets all accounts, tokens, codes, messages and tips. */
    public static void reset() {
        call("reset");
    }

    @SuppressWarnings("unchecked")
    private static Object call(Object... command) {
        start();
        return ((Function<Object[], Object>) System.getProperties().get(HANDLE_KEY)).apply(command);
    }

    private synchronized Object command(Object[] c) {
        switch ((String) c[0]) {
            case "port":
                return server.getAddress().getPort();
            case "sms":
                return lastCodeByPhone.get(c[1]);
            case "account":
                Account a = new Account((String) c[1], (String) c[2], (String) c[3], (String) c[4], (String) c[5]);
                accounts.put(a.username, a);
                return null;
            case "message":
                Account owner = find((String) c[1]);
                if (owner == null) {
                    throw new IllegalArgumentException("no account " + c[1]);
                }
                return addMessage(owner, (String) c[2], (String) c[3]);
            case "tip":
                tips.put(LocalDate.now(ZONE), new String[]{(String) c[1], (String) c[2]});
                return null;
            case "expireAccess":
            case "expireRefresh":
                Account who = c[1] == null ? null : find((String) c[1]);
                for (Session s : byAccess.values()) {
                    if (c[1] == null || s.account == who) {
                        if ("expireAccess".equals(c[0])) {
                            s.accessExpires = now();
                        } else {
                            s.refreshExpires = now();
                        }
                    }
                }
                return null;
            case "reset":
                accounts.clear();
                byAccess.clear();
                byRefresh.clear();
                codesBySerial.clear();
                lastCodeByPhone.clear();
                requests.clear();
                messages.clear();
                tips.clear();
                return null;
            default:
                throw new IllegalArgumentException("unknown command " + c[0]);
        }
    }

    /**
     * Start command: runs until killed. Options, in order: --account user:password:phone:name:idno
     * (empty part = none), --message user:title:content, --tip text (today's tip).
     */
    public static void main(String[] args) {
        int port = start();
        for (int i = 0; i + 1 < args.length; i += 2) {
            String[] p = Arrays.copyOf(args[i + 1].split(":", -1), 5);
            for (int k = 0; k < p.length; k++) {
                p[k] = p[k] == null || p[k].isEmpty() ? null : p[k];
            }
            if ("--account".equals(args[i])) {
                addAccount(p[0], p[1], p[2], p[3], p[4]);
            } else if ("--message".equals(args[i])) {
                addMessage(p[0], p[1], p[2]);
            } else if ("--tip".equals(args[i])) {
                setTodayTip(null, args[i + 1]);
            }
        }
        System.out.println("[backend] listening on 127.0.0.1:" + port);
    }

    /** Waits up to two minutes for the port, which another JVM's stand-in may still hold. */
    private void listen(int port) throws IOException {
        for (long deadline = now() + 120_000; server == null; ) {
            try {
                server = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), port), 0);
            } catch (BindException e) {
                if (now() > deadline) {
                    throw new BindException("port " + port + " is in use (another backend stand-in?)");
                }
                try {
                    Thread.sleep(500);
                } catch (InterruptedException interrupted) {
                    throw new BindException("interrupted while waiting for port " + port);
                }
            }
        }
        server.setExecutor(Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "backend-stand-in");
            t.setDaemon(true);
            return t;
        }));
        server.createContext("/", this::handle);
        server.start();
    }

    // ------------------------------------------------------------------ routing

    private interface Handler {
        Reply handle(Call call) throws IOException;
    }

    private static final class Route {
        final String method;
        final Pattern pattern;
        final List<String> names = new ArrayList<>();
        final Handler handler;

        Route(String method, String template, Handler handler) {
            this.method = method;
            this.handler = handler;
            Matcher m = Pattern.compile("\\{(\\w+)}").matcher(template);
            StringBuffer regex = new StringBuffer();
            while (m.find()) {
                names.add(m.group(1));
                m.appendReplacement(regex, "([^/]+)");
            }
            m.appendTail(regex);
            pattern = Pattern.compile(regex.toString());
        }
    }

    /** One request: its decoded path parameters, query, cookie and JSON body. */
    private final class Call {
        final Map<String, String> path = new HashMap<>();
        final Map<String, String> query = new HashMap<>();
        final HttpExchange exchange;
        Map<String, Object> body = Collections.emptyMap();

        Call(HttpExchange exchange) {
            this.exchange = exchange;
        }

        String p(String name) {
            return path.get(name);
        }

        String b(String name) {
            Object v = body.get(name);
            return v == null ? null : String.valueOf(v);
        }

        /** The live session of the "access" cookie, or null. */
        Session session() {
            List<String> cookies = exchange.getRequestHeaders().get("Cookie");
            if (cookies != null) {
                for (String header : cookies) {
                    for (String part : header.split(";")) {
                        String[] kv = part.trim().split("=", 2);
                        if (kv.length == 2 && "access".equals(kv[0])) {
                            Session s = byAccess.get(kv[1]);
                            if (s != null && s.accessExpires > now()) {
                                return s;
                            }
                        }
                    }
                }
            }
            return null;
        }
    }

    private static final class Reply {
        final int status;
        final byte[] body;
        final String type;
        final String error;

        Reply(int status, byte[] body, String type, String error) {
            this.status = status;
            this.body = body;
            this.type = type;
            this.error = error;
        }
    }

    private void route(String method, String template, Handler handler) {
        routes.add(new Route(method, template, handler));
    }

    private void handle(HttpExchange exchange) throws IOException {
        Reply reply;
        try {
            reply = dispatch(exchange);
        } catch (Exception e) {
            reply = error(500, "服务器内部错误: " + e);
        }
        try {
            if (reply.error != null) {
                exchange.getResponseHeaders().set("Error", URLEncoder.encode(reply.error, "UTF-8"));
            }
            if (reply.type != null) {
                exchange.getResponseHeaders().set("Content-Type", reply.type);
            }
            boolean empty = reply.body == null || reply.body.length == 0;
            exchange.sendResponseHeaders(reply.status, empty ? -1 : reply.body.length);
            if (!empty) {
                try (OutputStream out = exchange.getResponseBody()) {
                    out.write(reply.body);
                }
            }
        } finally {
            exchange.close();
        }
    }

    private Reply dispatch(HttpExchange exchange) throws IOException {
        String rawPath = exchange.getRequestURI().getRawPath();
        boolean pathKnown = false;
        for (Route route : routes) {
            Matcher m = route.pattern.matcher(rawPath);
            if (!m.matches()) {
                continue;
            }
            pathKnown = true;
            if (!route.method.equals(exchange.getRequestMethod())) {
                continue;
            }
            Call call = new Call(exchange);
            for (int i = 0; i < route.names.size(); i++) {
                call.path.put(route.names.get(i), decode(m.group(i + 1)));
            }
            String rawQuery = exchange.getRequestURI().getRawQuery();
            if (rawQuery != null) {
                for (String pair : rawQuery.split("&")) {
                    String[] kv = pair.split("=", 2);
                    call.query.put(decode(kv[0]), kv.length > 1 ? decode(kv[1]) : "");
                }
            }
            byte[] raw = readAll(exchange.getRequestBody());
            if (raw.length > 0) {
                try {
                    @SuppressWarnings("unchecked")
                    Map<String, Object> parsed = json.readValue(raw, Map.class);
                    call.body = parsed == null ? Collections.<String, Object>emptyMap() : parsed;
                } catch (IOException e) {
                    return error(400, "请求格式错误");
                }
            }
            synchronized (this) {
                if (rawPath.contains("/api/") && call.session() == null) {
                    return error(401, "登录已失效，请重新登录");
                }
                return route.handler.handle(call);
            }
        }
        if (!pathKnown && "GET".equals(exchange.getRequestMethod())) {
            File file = new File(webRoot, decode(rawPath));
            if (file.isFile() && file.getCanonicalPath().startsWith(webRoot.getCanonicalPath() + File.separator)) {
                String name = file.getName();
                String type = name.endsWith(".html") ? "text/html; charset=utf-8"
                        : name.endsWith(".js") ? "application/javascript" : name.endsWith(".css") ? "text/css"
                        : "application/octet-stream";
                return new Reply(200, Files.readAllBytes(file.toPath()), type, null);
            }
        }
        return error(pathKnown ? 405 : 404, pathKnown ? "不支持的请求方法" : "接口不存在");
    }

    // ------------------------------------------------------------------ passport

    private Reply login(Call c) {
        if (c.b("type") != null && !"PASSWORD".equals(c.b("type"))) {
            // no face comparison service stands behind this stand-in
            return error(400, "暂不支持该登录方式");
        }
        String password = c.b("password");
        if (password == null || password.isEmpty()) {
            return error(400, "请输入密码");
        }
        Account a = find(c.p("account"));
        if (a == null || !a.password.equals(password)) {
            return error(400, "账号或密码错误");
        }
        return authData(newSession(a));
    }

    private Reply refresh(Call c) {
        Session s = byRefresh.get(c.p("refresh"));
        if (s == null || s.refreshExpires <= now()) {
            return error(401, "登录已失效，请重新登录");
        }
        // a new access token; the refresh token stays valid, so parallel refreshes all succeed
        byAccess.remove(s.accessToken);
        s.accessToken = token();
        s.accessExpires = now() + accessLifetimeMs;
        byAccess.put(s.accessToken, s);
        return authData(s);
    }

    private Reply registerCode(Call c) {
        String phone = c.p("phone");
        if (!PHONE.matcher(phone).matches()) {
            return error(400, "请输入正确的手机号");
        }
        if (find(phone) != null) {
            return error(409, "该手机号已注册");
        }
        return serial(sendCode(phone, "regist"));
    }

    private Reply register(Call c) {
        String phone = c.p("phone");
        Reply refused = useCode(c.b("serial"), c.b("code"), "regist", phone);
        if (refused != null) {
            return refused;
        }
        if (find(phone) != null) {
            return error(409, "该手机号已注册");
        }
        String password = c.b("password");
        if (password == null || password.isEmpty()) {
            return error(400, "请设置密码");
        }
        Account a = new Account(phone, password, phone, null, null);
        accounts.put(a.username, a);
        return authData(newSession(a));
    }

    private Reply retrivePrepare(Call c) {
        Account a = find(c.p("account"));
        if (a == null) {
            return error(404, "账号不存在");
        }
        String idno = c.query.get("idno");
        if (idno != null && !idno.equalsIgnoreCase(String.valueOf(a.idno))) {
            return error(400, "证件号码与账号不符");
        }
        Map<String, Object> reply = new LinkedHashMap<>();
        reply.put("channels", a.idno == null ? Collections.emptyList() : Arrays.asList("RSBSICARD", "FACE"));
        reply.put("phone", a.phone == null ? null : a.phone.substring(0, 3) + "****" + a.phone.substring(7));
        return ok(reply);
    }

    private Reply retriveCheck(Call c) {
        Account a = find(c.p("account"));
        if (a == null) {
            return error(404, "账号不存在");
        }
        return identityCheck(c, a, "retrive");
    }

    private Reply retriveReset(Call c) {
        Account a = find(c.p("account"));
        Request r = requests.get(String.valueOf(c.b("requestId")));
        if (a == null || r == null || r.account != a || !"retrive".equals(r.purpose) || r.expires <= now()) {
            return error(400, "身份校验已失效，请重新校验");
        }
        String password = c.b("password");
        if (password == null || password.isEmpty()) {
            return error(400, "请设置密码");
        }
        requests.remove(r.id);
        a.password = password;
        return new Reply(204, null, null, null);
    }

    private Reply changeCheck(Call c) {
        return identityCheck(c, c.session().account, "change");
    }

    private Reply changeCode(Call c) {
        Request r = changeRequest(c);
        String phone = c.p("phone");
        if (r == null) {
            return error(400, "身份校验已失效，请重新校验");
        }
        if (!PHONE.matcher(phone).matches()) {
            return error(400, "请输入正确的手机号");
        }
        Account holder = find(phone);
        if (holder != null && holder != r.account) {
            return error(409, "该手机号已被其他账号绑定");
        }
        return serial(sendCode(phone, "change:" + r.id));
    }

    private Reply changePhone(Call c) {
        Request r = changeRequest(c);
        if (r == null) {
            return error(400, "身份校验已失效，请重新校验");
        }
        String phone = c.p("phone");
        Reply refused = useCode(c.b("serial"), c.b("code"), "change:" + r.id, phone);
        if (refused != null) {
            return refused;
        }
        requests.remove(r.id);
        r.account.phone = phone;
        return new Reply(204, null, null, null);
    }

    private Request changeRequest(Call c) {
        Request r = requests.get(c.p("requestId"));
        boolean live = r != null && "change".equals(r.purpose) && r.expires > now() && r.account == c.session().account;
        return live ? r : null;
    }

    /**
     * The identity checks: RSBSICARD (the social security card record: the id number must be the
     * account's) and FACE (the same, and the liveness capture must be there).
     */
    private Reply identityCheck(Call c, Account a, String purpose) {
        if ("FACE".equals(c.p("rchannel"))) {
            // no face comparison service stands behind this stand-in
            return error(400, "暂不支持该校验方式");
        }
        if (!"RSBSICARD".equals(c.p("rchannel"))) {
            return error(400, "不支持的校验方式");
        }
        if (a.idno == null || !a.idno.equalsIgnoreCase(String.valueOf(c.b("idno")))) {
            return error(400, "证件号码与账号不符");
        }
        Request r = new Request(token(), a, purpose, now() + CODE_LIFETIME_MS);
        requests.put(r.id, r);
        Map<String, Object> reply = new LinkedHashMap<>();
        reply.put("requestId", r.id);
        return ok(reply);
    }

    // ------------------------------------------------------------------ tips and messages

    private Reply tip(Call c) {
        LocalDate today = LocalDate.now(ZONE);
        String[] tip = tips.get(today);
        if (tip == null || tip[1] == null) {
            return new Reply(204, null, null, null);
        }
        Map<String, Object> reply = new LinkedHashMap<>();
        reply.put("_id", Integer.toHexString(today.hashCode()) + Long.toHexString(today.toEpochDay()));
        reply.put("year", today.getYear());
        reply.put("monthDay", today.getMonthValue() * 100 + today.getDayOfMonth());
        reply.put("holiday", tip[0]);
        reply.put("tips", tip[1]);
        reply.put("createDate", today.atStartOfDay(ZONE).toInstant().toEpochMilli());
        return ok(reply);
    }

    private String addMessage(Account owner, String title, String content) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("msg_id", "m" + (++sequence));
        m.put("title", title);
        m.put("content", content);
        m.put("createdAt", LocalDateTime.now(ZONE).format(TIME));
        List<Map<String, Object>> list = messages.get(owner.username);
        if (list == null) {
            list = new ArrayList<>();
            messages.put(owner.username, list);
        }
        list.add(0, m);
        return (String) m.get("msg_id");
    }

    private Reply messageList(Call c) {
        int page;
        int size;
        try {
            page = Integer.parseInt(c.query.containsKey("page") ? c.query.get("page") : "1");
            size = Integer.parseInt(c.query.containsKey("size") ? c.query.get("size") : "10");
        } catch (NumberFormatException e) {
            return error(400, "分页参数错误");
        }
        if (page < 1 || size < 1) {
            return error(400, "分页参数错误");
        }
        List<Map<String, Object>> all = messages.get(c.session().account.username);
        if (all == null) {
            all = Collections.emptyList();
        }
        int totalPages = (all.size() + size - 1) / size;
        int from = Math.min(all.size(), (page - 1) * size);
        Map<String, Object> reply = new LinkedHashMap<>();
        reply.put("content", new ArrayList<>(all.subList(from, Math.min(all.size(), from + size))));
        reply.put("first", page == 1);
        reply.put("last", page >= totalPages);
        reply.put("totalPages", totalPages);
        reply.put("totalElements", all.size());
        return ok(reply);
    }

    private Reply messageDetail(Call c) {
        List<Map<String, Object>> all = messages.get(c.session().account.username);
        if (all != null) {
            for (Map<String, Object> m : all) {
                if (m.get("msg_id").equals(c.p("id"))) {
                    return ok(m);
                }
            }
        }
        return error(404, "消息不存在");
    }

    // ------------------------------------------------------------------ e-card signing

    /** EsscNetInf.getAkInfo: signs for the logged-in person only. */
    private Reply cardAk(Call c) {
        Account a = c.session().account;
        if (a.idno == null || !a.idno.equalsIgnoreCase(c.p("idno")) || !c.p("name").equals(a.name)) {
            return error(400, "身份信息与登录用户不符");
        }
        Map<String, String> fields = new LinkedHashMap<>();
        fields.put("aac002", a.idno);
        fields.put("aac003", a.name);
        fields.put("isIndep", c.p("isIndep"));
        fields.put("qrCode", c.query.get("qrCode"));
        return signed(fields);
    }

    /** {"result": query string of the fields, a new signNo, a timestamp and their HMAC-SHA256 "sign"}. */
    private Reply signed(Map<String, String> fields) {
        fields.put("signNo", "S" + token().substring(0, 16));
        fields.put("timestamp", String.valueOf(now()));
        StringBuilder query = new StringBuilder();
        try {
            for (Map.Entry<String, String> e : fields.entrySet()) {
                if (e.getValue() != null && !e.getValue().isEmpty()) {
                    query.append(query.length() == 0 ? "" : "&").append(e.getKey()).append('=')
                            .append(URLEncoder.encode(e.getValue(), "UTF-8"));
                }
            }
            Mac mac = Mac.getInstance("HmacSHA256");
            mac.init(new SecretKeySpec(signKey, "HmacSHA256"));
            query.append("&sign=").append(hex(mac.doFinal(query.toString().getBytes(StandardCharsets.UTF_8))));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
        Map<String, Object> reply = new LinkedHashMap<>();
        reply.put("result", query.toString());
        return ok(reply);
    }

    private Reply smsText(Call c) {
        String code = lastCodeByPhone.get(c.p("phone"));
        return code == null ? error(404, "没有发给该号码的验证码")
                : new Reply(200, code.getBytes(StandardCharsets.UTF_8), "text/plain; charset=utf-8", null);
    }

    // ------------------------------------------------------------------ helpers

    private static final class Account {
        final String username;
        String password;
        String phone;
        final String name;
        final String idno;

        Account(String username, String password, String phone, String name, String idno) {
            this.username = username;
            this.password = password;
            this.phone = phone;
            this.name = name;
            this.idno = idno;
        }
    }

    private static final class Session {
        Account account;
        String accessToken;
        String refreshToken;
        long accessExpires;
        long refreshExpires;
    }

    private static final class SmsCode {
        String serial;
        String code;
        String purpose;
        String phone;
        long expires;
    }

    private static final class Request {
        final String id;
        final Account account;
        final String purpose;
        final long expires;

        Request(String id, Account account, String purpose, long expires) {
            this.id = id;
            this.account = account;
            this.purpose = purpose;
            this.expires = expires;
        }
    }

    /** By username first, then by phone. */
    private Account find(String account) {
        if (account == null) {
            return null;
        }
        Account a = accounts.get(account);
        if (a == null) {
            for (Account each : accounts.values()) {
                if (account.equals(each.phone) || account.equalsIgnoreCase(each.idno)) {
                    return each;
                }
            }
        }
        return a;
    }

    private Session newSession(Account a) {
        Session s = new Session();
        s.account = a;
        s.accessToken = token();
        s.refreshToken = token();
        s.accessExpires = now() + accessLifetimeMs;
        s.refreshExpires = now() + refreshLifetimeMs;
        byAccess.put(s.accessToken, s);
        byRefresh.put(s.refreshToken, s);
        return s;
    }

    /** The AuthDataEntity of a session: tokens, and the account as it is now. */
    private Reply authData(Session s) {
        Account a = s.account;
        boolean realName = a.idno != null;
        Map<String, Object> auth = new LinkedHashMap<>();
        auth.put("access_token", s.accessToken);
        auth.put("access_token_level", realName ? 2 : 1);
        auth.put("access_token_type", "access");
        auth.put("access_token_expire", accessLifetimeMs / 1000);
        auth.put("refresh_token", s.refreshToken);
        auth.put("refresh_token_expire", refreshLifetimeMs / 1000);
        Map<String, Object> property = new LinkedHashMap<>();
        property.put("si", realName);
        property.put("realname", realName ? Collections.singletonList("FACE") : Collections.emptyList());
        Map<String, Object> account = new LinkedHashMap<>();
        account.put("username", a.username);
        account.put("name", a.name);
        account.put("idno", a.idno);
        account.put("idtype", realName ? "1" : null);
        account.put("password", true);
        account.put("property", property);
        account.put("level", realName ? 2 : 1);
        account.put("phone", a.phone);
        Map<String, Object> reply = new LinkedHashMap<>();
        reply.put("auth_info", auth);
        reply.put("accout_info", account);
        return ok(reply);
    }

    private SmsCode sendCode(String phone, String purpose) {
        SmsCode code = new SmsCode();
        code.serial = token();
        code.code = String.format("%06d", random.nextInt(1000000));
        code.purpose = purpose;
        code.phone = phone;
        code.expires = now() + CODE_LIFETIME_MS;
        codesBySerial.put(code.serial, code);
        lastCodeByPhone.put(phone, code.code);
        System.out.println("[backend] SMS to " + phone + ": " + code.code);
        return code;
    }

    /** Null when the code is right (and then used up), else the refusal. */
    private Reply useCode(String serial, String given, String purpose, String phone) {
        SmsCode code = serial == null ? null : codesBySerial.get(serial);
        if (code == null || !code.purpose.equals(purpose) || !code.phone.equals(phone)) {
            return error(400, "请先获取验证码");
        }
        if (code.expires <= now()) {
            return error(400, "验证码已过期，请重新获取");
        }
        if (!code.code.equals(given)) {
            return error(400, "验证码错误");
        }
        codesBySerial.remove(serial);
        return null;
    }

    private Reply serial(SmsCode code) {
        Map<String, Object> reply = new LinkedHashMap<>();
        reply.put("serial", code.serial);
        return ok(reply);
    }

    private Reply ok(Object body) {
        try {
            return new Reply(200, json.writeValueAsBytes(body), "application/json; charset=utf-8", null);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    private static Reply error(int status, String message) {
        return new Reply(status, null, null, message);
    }

    private String token() {
        byte[] bytes = new byte[16];
        random.nextBytes(bytes);
        return hex(bytes);
    }

    private static String hex(byte[] bytes) {
        StringBuilder s = new StringBuilder();
        for (byte b : bytes) {
            s.append(String.format("%02x", b));
        }
        return s.toString();
    }

    /** Real time (not a test's paused clock). */
    private static long now() {
        return Instant.now().toEpochMilli();
    }

    private static String decode(String s) {
        try {
            return URLDecoder.decode(s.replace("+", "%2B"), "UTF-8");
        } catch (UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        for (int n; (n = in.read(buffer)) > 0; ) {
            out.write(buffer, 0, n);
        }
        return out.toByteArray();
    }
}
