/*
 * Stands in for the VPN provider's HTTP services that the SDK calls: the main
 * VPN API (https://api.provider.example/v3: /login, /refresh, /logout, /servers, /protocols, /limits),
 * the IP geo service (https://ipgeo.provider.example/v2), the WireGuard config API
 * (https://api.wg.provider.example/: /generate and api/v3/wireguard) and account creation
 * (/api-v4/customer/create). One in-process HTTP server on 127.0.0.1 serves the paths of all of
 * them; the SDK reaches it when the system property vpn.api.host holds start()'s base URL.
 * Every answer is computed from the request and the data files in stubs/server/data/.
 * The paths of the app's own backend are served by AppBackend on the same port.
 */
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.io.Reader;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.util.Base64;
import java.util.HashMap;
import java.util.HexFormat;
import java.util.Map;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

public final class ApiReplacementServer {

    private static final long ACCESS_TTL = 7 * 86400L;
    private static final long REFRESH_TTL = 30 * 86400L;

    private final Path dataDir;
    private final SecureRandom random = new SecureRandom();
    private final Map<String, Session> byAccess = new HashMap<>();
    private final Map<String, Session> byRefresh = new HashMap<>();
    JsonObject accounts;
    JsonObject servers;
    JsonObject protocols;
    JsonObject ipGeo;
    private AppBackend app;
    private HttpServer http;

    private record Session(JsonObject account, String access, String refresh, long accessExpiry, long refreshExpiry) {
    }

    /** A JSON body, or (type other than JSON) a JsonPrimitive holding the text. */
    record Reply(int status, JsonElement body, String type) {
        Reply(int status, JsonElement body) {
            this(status, body, "application/json");
        }
    }

    /** Thrown by a check that refuses the request; the handler sends its reply. */
    static final class Refused extends RuntimeException {
        final Reply reply;

        Refused(Reply reply) {
            super(reply.body().toString(), null, false, false);
            this.reply = reply;
        }

        Refused(int status, int code, String key, String text) {
            super(text, null, false, false);
            JsonObject body = new JsonObject();
            body.addProperty("code", code);
            body.addProperty(key, text);
            this.reply = new Reply(status, body);
        }
    }

    public ApiReplacementServer() {
        this(Paths.get("stubs/server/data"));
    }

    public ApiReplacementServer(Path dataDir) {
        this.dataDir = dataDir;
    }

    /** Loads the data files, listens on a free port of 127.0.0.1 and returns the base URL. */
    public synchronized String start() throws IOException {
        accounts = read("accounts.json");
        servers = read("servers.json");
        protocols = read("protocols.json");
        ipGeo = read("ipgeo.json");
        app = new AppBackend(this);
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        http.createContext("/", this::handle);
        http.start();
        String base = "http://127.0.0.1:" + http.getAddress().getPort();
        System.out.println("ApiReplacementServer: " + base);
        return base;
    }

    public void stop() { // not under the lock: stopping waits for a request that may be waiting for it
        if (http != null) {
            http.stop(0);
            http = null;
        }
    }

    /** The analytics records the app uploaded (mixpanel-android's events and people updates), decoded, oldest first. */
    public synchronized JsonArray analytics() {
        return app.analytics.deepCopy();
    }

    public static void main(String[] args) throws IOException {
        new ApiReplacementServer(Paths.get(args.length > 0 ? args[0] : "stubs/server/data")).start();
    }

    JsonObject read(String name) throws IOException {
        try (Reader reader = Files.newBufferedReader(dataDir.resolve(name))) {
            return JsonParser.parseReader(reader).getAsJsonObject();
        }
    }

    private void handle(HttpExchange exchange) throws IOException {
        Reply reply;
        try {
            reply = route(exchange);
        } catch (Refused refused) {
            reply = refused.reply;
        } catch (RuntimeException malformed) {
            reply = new Refused(400, 1100, "reason", "Malformed request: " + malformed.getMessage()).reply;
        }
        JsonElement text = reply.body();
        byte[] out = (text.isJsonPrimitive() ? text.getAsString() : text.toString()).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", reply.type());
        exchange.sendResponseHeaders(reply.status(), out.length);
        try (OutputStream body = exchange.getResponseBody()) {
            body.write(out);
        }
    }

    private synchronized Reply route(HttpExchange exchange) throws IOException {
        String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        String auth = exchange.getRequestHeaders().getFirst("Authorization");
        String path = exchange.getRequestURI().getPath();
        switch (exchange.getRequestMethod() + " " + path) {
            case "POST /v3/login":
                return login(json(body));
            case "POST /v3/refresh":
                return refresh(json(body));
            case "POST /v3/logout":
                return logout(auth);
            case "GET /v3/servers":
                return list(auth, servers);
            case "GET /v3/protocols":
                return list(auth, protocols);
            case "GET /v3/limits":
            case "GET /limits":
                return limits(session(auth).account());
            case "GET /v2":
                return ipGeo(exchange.getRequestURI().getRawQuery());
            case "POST /generate":
                return wireGuard(json(body), null);
            case "POST /api/v3/wireguard":
                return wireGuard(json(body), session(auth).account());
            case "POST /api-v4/customer/create":
                return createAccount(body, exchange.getRequestHeaders().getFirst("signature"));
            default:
                return app.route(exchange, body);
        }
    }

    private static JsonObject json(String body) {
        return JsonParser.parseString(body).getAsJsonObject();
    }

    static String text(JsonObject object, String key) {
        JsonElement value = object.get(key);
        return value == null || value.isJsonNull() ? null : value.getAsString();
    }

    static long now() {
        return System.currentTimeMillis() / 1000L;
    }

    private String apiKey() {
        return text(accounts, "api_key");
    }

    private JsonObject account(String username) {
        for (JsonElement account : accounts.getAsJsonArray("accounts")) {
            if (account.getAsJsonObject().get("username").getAsString().equalsIgnoreCase(String.valueOf(username))) {
                return account.getAsJsonObject();
            }
        }
        return null;
    }

    /** The account the username and password name, or a refusal. */
    JsonObject checkPassword(String username, String password) {
        if (username == null || password == null) {
            throw new Refused(400, 1100, "reason", "Username and password are required");
        }
        JsonObject account = account(username);
        if (account == null || !password.equals(text(account, "password"))) {
            throw new Refused(401, 1002, "reason", "Invalid username or password");
        }
        return account;
    }

    /** The live session of an "Authorization: Bearer <token>" header, or a refusal. */
    private Session session(String auth) {
        Session session = auth == null ? null : byAccess.get(auth.replaceFirst("^Bearer ", ""));
        if (session == null) {
            throw new Refused(401, 1001, "reason", "Invalid auth token");
        }
        if (session.accessExpiry() < now()) {
            throw new Refused(401, 1105, "reason", "Auth token expired");
        }
        return session;
    }

    String token() {
        byte[] bytes = new byte[32];
        random.nextBytes(bytes);
        return HexFormat.of().formatHex(bytes);
    }

    /** Issues a fresh token pair for the account and answers with the login response. */
    private Reply issue(JsonObject account) {
        Session session = new Session(account, token(), token(), now() + ACCESS_TTL, now() + REFRESH_TTL);
        byAccess.put(session.access(), session);
        byRefresh.put(session.refresh(), session);
        long subscriptionEnd = account.get("sub_end_epoch").getAsLong();
        JsonObject vpnAuth = new JsonObject();
        vpnAuth.addProperty("username", text(account, "username"));
        vpnAuth.addProperty("password", text(account, "password"));
        JsonObject reply = new JsonObject();
        reply.addProperty("access_token", session.access());
        reply.addProperty("refresh_token", session.refresh());
        reply.add("account_type", account.get("account_type"));
        // 1 while the subscription runs, 2 once it has ended.
        reply.addProperty("account_status", subscriptionEnd > now() ? 1 : 2);
        reply.addProperty("access_expire_epoch", session.accessExpiry());
        reply.addProperty("sub_end_epoch", subscriptionEnd);
        reply.add("email", account.get("email"));
        reply.add("auth", vpnAuth);
        reply.add("uid", account.get("uid"));
        return new Reply(200, reply);
    }

    private void drop(Session session) {
        byAccess.remove(session.access());
        byRefresh.remove(session.refresh());
    }

    private Reply login(JsonObject request) {
        return issue(checkPassword(text(request, "username"), text(request, "password")));
    }

    private Reply refresh(JsonObject request) {
        Session old = byRefresh.get(String.valueOf(text(request, "refresh_token")));
        if (old == null) {
            throw new Refused(401, 1001, "reason", "Invalid refresh token");
        }
        drop(old);
        if (old.refreshExpiry() < now()) {
            throw new Refused(401, 1105, "reason", "Refresh token expired");
        }
        return issue(old.account());
    }

    /** Ends the session of the bearer token, expired or not. */
    private Reply logout(String auth) {
        if (auth == null) {
            throw new Refused(400, 1100, "reason", "Authorization header is required");
        }
        Session session = byAccess.get(auth.replaceFirst("^Bearer ", ""));
        if (session == null) {
            throw new Refused(401, 1001, "reason", "Invalid auth token");
        }
        drop(session);
        JsonObject reply = new JsonObject();
        reply.addProperty("status", "ok");
        return new Reply(200, reply);
    }

    /** Servers and protocols: open without a token, checked when one is sent. */
    private Reply list(String auth, JsonObject data) {
        if (auth != null) {
            session(auth);
        }
        return new Reply(200, data);
    }

    private Reply limits(JsonObject account) {
        JsonObject limits = account.has("limits") ? account.getAsJsonObject("limits").deepCopy() : new JsonObject();
        limits.addProperty("last_update_date", now());
        limits.add("subscription_end_date", account.get("sub_end_epoch"));
        return new Reply(200, limits);
    }

    private Reply ipGeo(String rawQuery) {
        String key = null;
        for (String pair : String.valueOf(rawQuery).split("&")) {
            if (pair.startsWith("apikey=")) {
                key = URLDecoder.decode(pair.substring(7), StandardCharsets.UTF_8);
            }
        }
        if (!apiKey().equals(key)) {
            throw new Refused(401, 1001, "reason", "Invalid API key");
        }
        // In this stub every caller gets ipgeo.json's one client record, whatever address the
        // request comes from, and the query is read only for apikey; a real IP geo service answers
        // for the address it locates.
        return new Reply(200, ipGeo.get("client"));
    }

    /**
     * A WireGuard config for the server the request names: the account comes from the bearer token,
     * or (account == null) from the apikey, aiouser and aiopass of the body.
     */
    private Reply wireGuard(JsonObject request, JsonObject account) {
        if (account == null) {
            if (!apiKey().equals(text(request, "apikey"))) {
                throw new Refused(401, 1001, "reason", "Invalid API key");
            }
            account = checkPassword(text(request, "aiouser"), text(request, "aiopass"));
        }
        if ("invalidated".equals(text(account, "wireguard"))) {
            throw new Refused(403, 1201, "reason", "WireGuard account invalidated");
        }
        if (account.get("sub_end_epoch").getAsLong() < now()) {
            throw new Refused(403, 1202, "reason", "WireGuard account expired");
        }
        String publicKey = text(request, "publickey");
        if (publicKey == null || Base64.getDecoder().decode(publicKey).length != 32) {
            throw new Refused(400, 1100, "reason", "publickey must be a base64 Curve25519 key");
        }
        JsonObject server = null;
        for (JsonElement candidate : servers.getAsJsonArray("servers")) {
            if (candidate.getAsJsonObject().get("name").getAsString().equals(text(request, "server"))) {
                server = candidate.getAsJsonObject();
            }
        }
        if (server == null) {
            throw new Refused(404, 1203, "reason", "Unknown server " + text(request, "server"));
        }
        int port = 0;
        for (JsonElement protocol : protocols.getAsJsonArray("protocols")) {
            if ("wireGuard".equals(protocol.getAsJsonObject().get("name").getAsString())) {
                port = protocol.getAsJsonObject().get("port").getAsInt();
            }
        }
        String name = server.get("name").getAsString();
        String address = server.get("ip_address").getAsString();
        // One tunnel address per account, by its place in the account list.
        int host = accounts.getAsJsonArray("accounts").asList().indexOf(account) + 2;
        JsonObject tunnel = new JsonObject();
        tunnel.addProperty("Address", "10.64." + host / 256 + "." + host % 256 + "/32");
        tunnel.add("DNS", strings("10.64.0.1"));
        JsonObject peer = new JsonObject();
        peer.add("AllowedIPs", strings("0.0.0.0/0"));
        peer.addProperty("Endpoint", address + ":" + port);
        // The server's own key, derived from its name and address.
        peer.addProperty("PublicKey", Base64.getEncoder().encodeToString(sha256(name + "/" + address)));
        JsonObject config = new JsonObject();
        config.add("Interface", tunnel);
        config.add("Peer", peer);
        JsonObject reply = new JsonObject();
        reply.addProperty("success", true);
        reply.add("config", config);
        return new Reply(200, reply);
    }

    private static JsonArray strings(String value) {
        JsonArray array = new JsonArray();
        array.add(value);
        return array;
    }

    static byte[] sha256(String text) {
        try {
            return MessageDigest.getInstance("SHA-256").digest(text.getBytes(StandardCharsets.UTF_8));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /** A new account without a subscription (nickname: the e-mail's local part), or a refusal of a taken e-mail or an empty password. */
    JsonObject addAccount(String email, String password) {
        if (email == null || !email.contains("@") || password == null || password.isEmpty()) {
            throw new Refused(400, 1100, "message", "email and password are required");
        }
        if (account(email) != null) {
            throw new Refused(409, 1302, "message", "Account already exists");
        }
        JsonObject account = new JsonObject();
        account.addProperty("username", email);
        account.addProperty("password", password);
        account.addProperty("email", email);
        account.addProperty("uid", "u-" + token().substring(0, 12));
        account.addProperty("nickname", email.substring(0, email.indexOf('@')));
        account.addProperty("account_type", 0);
        account.addProperty("sub_end_epoch", 0L);
        account.addProperty("wireguard", "active");
        accounts.getAsJsonArray("accounts").add(account);
        return account;
    }

    /** Adds an account when the body's signature (hex HMAC-SHA256 keyed with the api key) holds. */
    private Reply createAccount(String body, String signature) {
        String expected;
        try {
            Mac mac = Mac.getInstance("HmacSHA256");
            mac.init(new SecretKeySpec(apiKey().getBytes(StandardCharsets.UTF_8), "HmacSHA256"));
            expected = HexFormat.of().formatHex(mac.doFinal(body.getBytes(StandardCharsets.UTF_8)));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
        if (!expected.equalsIgnoreCase(String.valueOf(signature))) {
            throw new Refused(401, 1301, "message", "Invalid signature");
        }
        JsonObject request = json(body);
        JsonObject account = addAccount(text(request, "email"), text(request, "password"));
        account.add("device_uuid", request.get("device_uuid"));
        account.add("os", request.get("OS"));
        JsonObject reply = new JsonObject();
        reply.add("identifier", account.get("uid"));
        return new Reply(200, reply);
    }
}
