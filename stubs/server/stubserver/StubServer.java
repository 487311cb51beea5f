/*
 * Backend stand-in: a small HTTPS server (JDK com.sun.net.httpserver) on 127.0.0.1:446 answering every
 * endpoint the app's live client (UserServerApi / GuardedApiClient, DownloadService) calls under
 * /api/v1|v2|v3/, with the app's protocol: POST forms, `arg` = Base64(DES/CBC/PKCS5(JSON)) with the key and
 * IV of the app's i/DesCipher, `user_token` in clear; replies {"error_code","error_message","data"},
 * DES+Base64 encoded except news, my_online_account_money, my_biddings and i_wanna_complain (plain JSON, as their
 * handlers read them). It also serves the placeholder images the data names (img. host), the news pages
 * (mobile. host) and the update apk, over HTTPS and over plain HTTP on 127.0.0.1:80 (the app's image and
 * page addresses are http://). The work is done on the in-memory {@link State}, seeded from
 * stubs/server/seed.json.
 *
 * Start alone: java -cp <classpath> stubserver.StubServer. From tests: StubServer.start() (one instance
 * per JVM, also across Robolectric sandboxes), then smsCode(phone), lastOrderId(userId), setPaid(orderId),
 * payLastOrder(userId), balance(userId), userId(usernameOrPhone), stateJson(), state().
 * It also answers the bank payment gateway's order call (gw.baofoo.com, HTTPS on 127.0.0.1:443) with the trade
 * number of the user's unpaid recharge order.
 * System properties: stub.keystore (default target/stub-server.p12), javax.net.ssl.trustStorePassword
 * (else "changeit"), stub.data (default stubs/server/seed.json), stub.port (446), stub.httpPort (80; -1 = off),
 * stub.gatewayPort (443; -1 = off).
 */
package stubserver;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.node.ObjectNode;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import javax.crypto.Cipher;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESKeySpec;
import javax.crypto.spec.IvParameterSpec;
import javax.imageio.ImageIO;
import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;
import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.KeyStore;
import java.util.Arrays;
import java.util.Base64;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executors;
import java.util.function.BiFunction;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

public class StubServer {

    /** The app's DES key and IV (i/DesCipher). */
    static final byte[] DES_KEY = "CHANGEME".getBytes(StandardCharsets.US_ASCII);
    static final byte[] DES_IV = {(byte) 0x12, (byte) 0x34, (byte) 0x56, (byte) 0x78, (byte) 0x90, (byte) 0xAB,
            (byte) 0xCD, (byte) 0xEF};
    static final String API_BASE = "https://lendapp.example:446";
    static final String IMAGE_BASE = "http://img.lendapp.example";
    /** Endpoints whose handlers read the reply as plain JSON; all others get DES+Base64. */
    static final Set<String> PLAIN = Set.of("news", "my_online_account_money", "my_biddings", "i_wanna_complain");
    private static final String HANDLE = "stubserver.control";

    private static StubServer instance;

    private final BiFunction<String, String, String> control;
    private final State state;
    private HttpsServer https;
    private HttpServer http;
    private HttpsServer gatewayServer;
    private final Map<String, byte[]> images = new ConcurrentHashMap<>();

    private StubServer(BiFunction<String, String, String> control, State state) {
        this.control = control;
        this.state = state;
    }

    public static void main(String[] args) throws Exception {
        start();
        System.out.println("[stub-server] running; stop with Ctrl-C");
        Thread.currentThread().join();
    }

    /**
     * Starts the stand-in once per JVM and returns it; later calls (also from another class loader, e.g.
     * a second Robolectric sandbox) return a handle on the running one.
     */
    @SuppressWarnings("unchecked")
    public static synchronized StubServer start() {
        if (instance != null) return instance;
        synchronized (System.getProperties()) {
            Object running = System.getProperties().get(HANDLE);
            if (running instanceof BiFunction) {
                instance = new StubServer((BiFunction<String, String, String>) running, null);
                return instance;
            }
            try {
                State state = new State(new File(System.getProperty("stub.data", "stubs/server/seed.json")));
                StubServer[] made = new StubServer[1];
                BiFunction<String, String, String> control = (cmd, arg) -> made[0].command(cmd, arg);
                made[0] = new StubServer(control, state);
                Exception[] failure = new Exception[1];
                // started from a daemon thread so the server threads are daemons and never keep a test JVM alive
                Thread starter = new Thread(() -> {
                    try {
                        made[0].listen();
                    } catch (Exception e) {
                        failure[0] = e;
                    }
                }, "stub-server-start");
                starter.setDaemon(true);
                starter.start();
                starter.join();
                if (failure[0] != null) throw failure[0];
                System.getProperties().put(HANDLE, control);
                instance = made[0];
                return instance;
            } catch (Exception e) {
                throw new IllegalStateException("stub server failed to start: " + e, e);
            }
        }
    }

    private void listen() throws Exception {
        String keystore = System.getProperty("stub.keystore", "target/stub-server.p12");
        char[] password = System.getProperty("javax.net.ssl.trustStorePassword", "changeit").toCharArray();
        KeyStore ks = KeyStore.getInstance("PKCS12");
        try (InputStream in = new FileInputStream(keystore)) {
            ks.load(in, password);
        }
        KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        kmf.init(ks, password);
        SSLContext ssl = SSLContext.getInstance("TLS");
        ssl.init(kmf.getKeyManagers(), null, null);
        int port = Integer.parseInt(System.getProperty("stub.port", "446"));
        https = HttpsServer.create(new InetSocketAddress("127.0.0.1", port), 50);
        https.setHttpsConfigurator(new HttpsConfigurator(ssl));
        https.createContext("/", this::handle);
        https.setExecutor(Executors.newCachedThreadPool());
        https.start();
        System.out.println("[stub-server] HTTPS on 127.0.0.1:" + port + " (lendapp.example), data " + System.getProperty("stub.data", "stubs/server/seed.json"));
        int gatewayPort = Integer.parseInt(System.getProperty("stub.gatewayPort", "443"));
        if (gatewayPort >= 0) {
            try {
                gatewayServer = HttpsServer.create(new InetSocketAddress("127.0.0.1", gatewayPort), 50);
                gatewayServer.setHttpsConfigurator(new HttpsConfigurator(ssl));
                gatewayServer.createContext("/", this::handle);
                gatewayServer.setExecutor(Executors.newCachedThreadPool());
                gatewayServer.start();
                System.out.println("[stub-server] HTTPS on 127.0.0.1:" + gatewayPort + " (gw.baofoo.com payment gateway)");
            } catch (IOException e) {
                gatewayServer = null;
                System.out.println("[stub-server] HTTPS port " + gatewayPort + " not opened: " + e.getMessage());
            }
        }
        int httpPort = Integer.parseInt(System.getProperty("stub.httpPort", "80"));
        if (httpPort >= 0) {
            try {
                http = HttpServer.create(new InetSocketAddress("127.0.0.1", httpPort), 50);
                http.createContext("/", this::handle);
                http.setExecutor(Executors.newCachedThreadPool());
                http.start();
                System.out.println("[stub-server] HTTP on 127.0.0.1:" + httpPort + " (img./mobile.lendapp.example)");
            } catch (IOException e) {
                http = null;
                System.out.println("[stub-server] HTTP port " + httpPort + " not opened: " + e.getMessage());
            }
        }
    }

    private String command(String cmd, String arg) {
        switch (cmd) {
            case "sms": return state.smsCode(arg);
            case "lastOrder": return state.lastOrderId(arg);
            case "paid": return String.valueOf(state.setPaid(arg));
            case "balance": return state.balanceOf(arg);
            case "userId": return state.userId(arg);
            case "state": return state.dump();
            case "lastNewsId": return state.lastNewsIdAsked();
            default: throw new IllegalArgumentException(cmd);
        }
    }

    // ------------------------------------------------------------------ test access

    /** The last SMS code made for the phone (null if none). */
    public String smsCode(String phone) {
        return control.apply("sms", phone);
    }

    /** The id of the user's last recharge order (user_pay), or of the last order of all when userId is null. */
    public String lastOrderId(String userId) {
        return control.apply("lastOrder", userId);
    }

    /** A test's own call: marks the order paid and raises the user's balance by its amount (once). */
    public boolean setPaid(String orderId) {
        return Boolean.parseBoolean(control.apply("paid", orderId));
    }

    /** setPaid on the user's last order; false if there is none or it was paid already. */
    public boolean payLastOrder(String userId) {
        String orderId = lastOrderId(userId);
        return orderId != null && setPaid(orderId);
    }

    /** The user's balance as the server holds it (e.g. "20000.00"). */
    public String balance(String userId) {
        return control.apply("balance", userId);
    }

    public String userId(String usernameOrPhone) {
        return control.apply("userId", usernameOrPhone);
    }

    /** The last_news_id the app sent with its latest news request (null if none came). */
    public String lastNewsIdAsked() {
        return control.apply("lastNewsId", null);
    }

        /** The whole state as JSON text. */
    public String stateJson() {
        return control.apply("state", null);
    }

    /** The state object itself when this handle was made in the class loader that started the server, else null. */
    public State state() {
        return state;
    }

    // ------------------------------------------------------------------ DES + Base64, as i/DesCipher

    static byte[] des(int mode, byte[] data) throws Exception {
        Cipher c = Cipher.getInstance("DES/CBC/PKCS5Padding");
        c.init(mode, SecretKeyFactory.getInstance("DES").generateSecret(new DESKeySpec(DES_KEY)),
                new IvParameterSpec(DES_IV));
        return c.doFinal(data);
    }

    public static String encrypt(String clear) throws Exception {
        return Base64.getEncoder().encodeToString(des(Cipher.ENCRYPT_MODE, clear.getBytes(StandardCharsets.UTF_8)));
    }

    public static String decrypt(String encoded) throws Exception {
        // line breaks (Base64 DEFAULT) are dropped; a space can only be a '+' that was not URL-encoded
        byte[] raw = Base64.getDecoder().decode(encoded.replace(' ', '+').replaceAll("\\s", ""));
        return new String(des(Cipher.DECRYPT_MODE, raw), StandardCharsets.UTF_8);
    }

    // ------------------------------------------------------------------ HTTP

    private void handle(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath();
            // API calls are POSTs (under /api/v1|v2|v3/); images, apk and pages are GETs
            if (path.equals("/payupwap")) gateway(ex);
            else if ("POST".equalsIgnoreCase(ex.getRequestMethod())) api(ex, path);
            else resource(ex, path);
        } catch (Exception e) {
            e.printStackTrace();
            send(ex, 500, "text/plain", ("server error: " + e).getBytes(StandardCharsets.UTF_8));
        } finally {
            ex.close();
        }
    }

    private static void send(HttpExchange ex, int status, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        if (body.length > 0) ex.getResponseBody().write(body);
    }

    private void api(HttpExchange ex, String path) throws Exception {
        String endpoint = path.replaceFirst("^/+(api/v[0-9]+/+)?", "").replaceFirst("/+$", "");
        Map<String, String> fields = new HashMap<>();
        Map<String, byte[]> files = new HashMap<>();
        Map<String, String> fileNames = new HashMap<>();
        parseQuery(ex.getRequestURI().getRawQuery(), fields);
        byte[] body = ex.getRequestBody().readAllBytes();
        String type = ex.getRequestHeaders().getFirst("Content-Type");
        if (type != null && type.toLowerCase().startsWith("multipart/form-data")) {
            Matcher b = Pattern.compile("boundary=\"?([^\";]+)\"?").matcher(type);
            if (b.find()) parseMultipart(body, b.group(1), fields, files, fileNames);
        } else {
            parseQuery(new String(body, StandardCharsets.ISO_8859_1), fields);
        }
        ObjectNode reply = state.mapper.createObjectNode();
        try {
            JsonNode arg = arg(fields);
            JsonNode data = serve(endpoint, arg, fields, files, fileNames, reply);
            reply.put("error_code", 0);
            reply.put("error_message", "成功");
            reply.set("data", data == null ? state.mapper.createObjectNode() : data);
        } catch (State.Refusal r) {
            reply.removeAll();
            reply.put("error_code", r.code);
            reply.put("error_message", r.getMessage());
            reply.set("data", state.mapper.createObjectNode());
        }
        String json = reply.toString();
        boolean plain = PLAIN.contains(endpoint);
        System.out.println("[stub-server] " + ex.getRequestMethod() + " " + path + " -> " + reply.path("error_code").asInt()
                + (plain ? " (plain)" : " (DES)"));
        if (plain) send(ex, 200, "application/json; charset=utf-8", json.getBytes(StandardCharsets.UTF_8));
        else send(ex, 200, "text/plain; charset=utf-8", encrypt(json).getBytes(StandardCharsets.US_ASCII));
    }

    /**
     * The bank payment gateway's order call (payment.PaymentTask posts to https://gw.baofoo.com/payupwap, which the
     * hosts file points here): answers the trade number of the user_pay order of that amount, or respCode 0001
     * without one. Paying is left to the plug-in stand-in (unpaid unless a test sets it paid).
     */
    private void gateway(HttpExchange ex) throws IOException {
        Map<String, String> fields = new HashMap<>();
        parseQuery(new String(ex.getRequestBody().readAllBytes(), StandardCharsets.ISO_8859_1), fields);
        String tradeNo = state.unpaidOrderFor(fields.getOrDefault("OrderMoney", "0"));
        String line = tradeNo == null ? "respCode=0001, respMsg=no order" : "tradeNo=" + tradeNo + ", respCode=0000";
        System.out.println("[stub-server] gateway OrderMoney=" + fields.get("OrderMoney") + " -> " + line);
        send(ex, 200, "text/plain; charset=utf-8", (line + "\n").getBytes(StandardCharsets.UTF_8));
    }

    /** The request's `arg` decoded (JSON, or the "phone=<no>" form the SMS requests use); without arg, the plain fields. */
    private JsonNode arg(Map<String, String> fields) throws IOException {
        String arg = fields.get("arg");
        if (arg == null || arg.isEmpty()) return state.mapper.valueToTree(fields);
        String clear;
        try {
            clear = decrypt(arg);
        } catch (Exception e) {
            throw new State.Refusal(State.BAD_INPUT, "请求参数无法解密");
        }
        if (clear.trim().startsWith("{")) return state.mapper.readTree(clear);
        Map<String, String> pairs = new HashMap<>();
        parseQuery(clear, pairs);
        return state.mapper.valueToTree(pairs);
    }

    private JsonNode serve(String endpoint, JsonNode arg, Map<String, String> fields, Map<String, byte[]> files,
                           Map<String, String> fileNames, ObjectNode reply) {
        String token = fields.get("user_token");
        String tail = endpoint.contains("/") ? endpoint.substring(endpoint.indexOf('/') + 1) : "";
        String head = endpoint.contains("/") && !endpoint.equals("bank/products") && !endpoint.equals("app/update")
                && !endpoint.equals("foundpassword/send_valid") ? endpoint.substring(0, endpoint.indexOf('/')) : endpoint;
        ObjectNode phone;
        switch (head) {
            case "login":
                return state.login(arg);
            case "register":
                return state.register(arg);
            case "get_phone_valid_code":
            case "foundpassword/send_valid": {
                String no = arg.has("phone") ? arg.path("phone").asText() : arg.path("phone_number").asText();
                state.sendCode(no, head.equals("get_phone_valid_code"));
                phone = state.mapper.createObjectNode();
                phone.put("phone_number", no);
                return phone;
            }
            case "assert_phone_valid_code":
                state.assertCode(arg.path("phone_number").asText(), arg.path("valid_code").asText());
                phone = state.mapper.createObjectNode();
                phone.put("phone_number", arg.path("phone_number").asText());
                return phone;
            case "resetpassword":
                state.resetPassword(arg);
                return null;
            case "biddings":
                return state.biddingPage(tail.isEmpty() ? 1 : Integer.parseInt(tail));
            case "bidding":
                return state.biddingDetail(tail.isEmpty() ? arg.path("bidding_id").asText() : tail);
            case "bidding_surplus_money":
                return state.mapper.getNodeFactory().numberNode(
                        state.surplus(tail.isEmpty() ? arg.path("bidding_id").asText() : tail));
            case "banks":
                return state.banks();
            case "bank/products":
                return state.products(arg.path("bank_id").asText());
            case "news":
                return state.news(fields.get("last_news_id"));
            case "black_list":
                return state.blackList();
            case "app/update":
                return state.appVersion();
            default:
                break;
        }
        // the rest act for the logged-in user
        ObjectNode user = state.authenticate(arg, token);
        switch (head) {
            case "get_user_info": return state.userInfo(user);
            case "complete_user_info": state.storeUserInfo(user, arg); return null;
            case "my_credit": return state.credit(user);
            case "my_online_account_money": return state.balance(user);
            case "get_user_bank_account": return state.bankAccount(user);
            case "user_bidding": state.bid(user, arg); return null;
            case "user_pay": return state.createOrder(user, arg);
            case "financing": state.financing(user, arg); return null;
            case "my_biddings": return state.myBiddings(user);
            case "my_financings": return state.financings(user);
            case "my_invests": return state.myInvests(user);
            case "my_agent": {
                ObjectNode agent = state.agent(user, arg);
                JsonNode data = agent.remove("data");
                reply.setAll(agent);
                return data;
            }
            case "i_wanna_buy_property": state.apply(user, "property", arg); return null;
            case "i_wanna_buy_car": state.apply(user, "car", arg); return null;
            case "i_wanna_get_card": state.apply(user, "card", arg); return null;
            case "get_i_wanna_buy_property": return state.application(user, "property");
            case "get_i_wanna_buy_car": return state.application(user, "car");
            case "get_i_wanna_get_card": return state.application(user, "card");
            case "user_withdraw": state.withdraw(user, arg); return null;
            case "get_my_withdraw_history": return state.withdrawals(user);
            case "cancel_my_withdraw": state.cancelWithdraw(user, arg); return null;
            case "i_wanna_complain": state.complain(user, fields, files, fileNames); return null;
            default: throw new State.Refusal(State.NOT_FOUND, "未知接口: " + endpoint);
        }
    }

    private static void parseQuery(String query, Map<String, String> into) {
        if (query == null || query.isEmpty()) return;
        for (String pair : query.split("&")) {
            if (pair.isEmpty()) continue;
            int eq = pair.indexOf('=');
            String k = eq < 0 ? pair : pair.substring(0, eq), v = eq < 0 ? "" : pair.substring(eq + 1);
            into.put(URLDecoder.decode(k, StandardCharsets.UTF_8), URLDecoder.decode(v, StandardCharsets.UTF_8));
        }
    }

    private static int indexOf(byte[] data, byte[] pattern, int from) {
        outer:
        for (int i = from; i <= data.length - pattern.length; i++) {
            for (int j = 0; j < pattern.length; j++) if (data[i + j] != pattern[j]) continue outer;
            return i;
        }
        return -1;
    }

    private static void parseMultipart(byte[] body, String boundary, Map<String, String> fields,
                                       Map<String, byte[]> files, Map<String, String> fileNames) {
        byte[] delim = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        byte[] blank = "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1);
        Pattern name = Pattern.compile("(?i)[; ]name=\"([^\"]*)\""), file = Pattern.compile("(?i)filename=\"([^\"]*)\"");
        int pos = indexOf(body, delim, 0);
        while (pos >= 0) {
            int start = pos + delim.length;
            if (start + 1 < body.length && body[start] == '-' && body[start + 1] == '-') break;
            int next = indexOf(body, delim, start);
            int headerEnd = indexOf(body, blank, start);
            if (next < 0 || headerEnd < 0 || headerEnd > next) break;
            String headers = new String(body, start, headerEnd - start, StandardCharsets.UTF_8);
            byte[] content = Arrays.copyOfRange(body, headerEnd + 4, Math.max(headerEnd + 4, next - 2));
            Matcher n = name.matcher(headers), f = file.matcher(headers);
            if (n.find()) {
                if (f.find()) {
                    files.put(n.group(1), content);
                    fileNames.put(n.group(1), f.group(1));
                } else {
                    fields.put(n.group(1), new String(content, StandardCharsets.UTF_8));
                }
            }
            pos = next;
        }
    }

    // ------------------------------------------------------------------ images, apk, news pages

    private void resource(HttpExchange ex, String path) throws Exception {
        String lower = path.toLowerCase();
        byte[] uploaded = state.upload(path);
        if (uploaded != null) {
            send(ex, 200, lower.endsWith(".png") ? "image/png" : "image/jpeg", uploaded);
        } else if (lower.endsWith(".png") || lower.endsWith(".jpg") || lower.endsWith(".jpeg")) {
            send(ex, 200, "image/png", images.computeIfAbsent(path, StubServer::placeholderPng));
        } else if (path.equals("/download/" + state.apkName())) {
            send(ex, 200, "application/vnd.android.package-archive", apk());
        } else if (path.startsWith("/xinwen_info/") && state.newsItem(path.substring(13)) != null) {
            JsonNode n = state.newsItem(path.substring(13));
            String html = "<html><head><meta charset=\"utf-8\"><title>" + n.path("title").asText() + "</title></head><body><h1>"
                    + n.path("title").asText() + "</h1><p>" + n.path("created_time").asText() + "</p><p>"
                    + n.path("content").asText(n.path("intro").asText()) + "</p></body></html>";
            send(ex, 200, "text/html; charset=utf-8", html.getBytes(StandardCharsets.UTF_8));
        } else {
            send(ex, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
        }
        System.out.println("[stub-server] " + ex.getRequestMethod() + " " + path);
    }

    /** A solid-colour PNG (colour taken from the path; thumbnails smaller). */
    static byte[] placeholderPng(String path) {
        boolean thumb = path.contains("_thumb");
        BufferedImage img = new BufferedImage(thumb ? 120 : 480, thumb ? 90 : 360, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = img.createGraphics();
        g.setColor(new Color(0x404040 | (path.hashCode() & 0xBFBFBF)));
        g.fillRect(0, 0, img.getWidth(), img.getHeight());
        g.dispose();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try {
            ImageIO.write(img, "png", out);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        return out.toByteArray();
    }

    /** The update file app/update links to: a small zip made here (not an installable package). */
    private byte[] apk() throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try (ZipOutputStream zip = new ZipOutputStream(out)) {
            zip.putNextEntry(new ZipEntry("README.txt"));
            zip.write(("update package placeholder, version " + state.appVersion().path(0).path("version").asText() + "\n")
                    .getBytes(StandardCharsets.UTF_8));
            zip.closeEntry();
        }
        return out.toByteArray();
    }
}
