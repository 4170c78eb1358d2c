/*
 * Stands in for the app's own backend, served by ApiReplacementServer on its
 * port: the wrapper API of network/WrapperService.kt (https://api.service.example/api/...), the
 * identity provider's login page, sign-up page and token endpoint (https://www.idprovider.example/connect/authorize,
 * https://www.auth.example/auth/sso/signup and https://id.service.idprovider.example/connect/token; the same
 * paths on the auth.example, auth-portal.example and provider.example hosts), the public IP of
 * https://api.ipify.org and mixpanel-android's uploads (https://api.mixpanel.com/track/ and /engage/).
 * Accounts and the OAuth2 client come from accounts.json, notifications from notifications.json and
 * the purchases the store has seen paid from purchases.json ({"token", "sku", "expires_epoch"}
 * entries; the billing stand-in never pays, so it stays empty). Every answer is computed from them
 * and the request; codes, tokens, new accounts, feedback, analytics and changes live in memory.
 */
package server;

import static server.ApiReplacementServer.now;
import static server.ApiReplacementServer.text;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.Headers;
import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.time.Instant;
import java.time.OffsetDateTime;
import java.time.ZoneOffset;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import server.ApiReplacementServer.Refused;
import server.ApiReplacementServer.Reply;

final class AppBackend {

    private static final long CODE_TTL = 300L;
    private static final long ACCESS_TTL = 3600L;
    private static final long REFRESH_TTL = 30 * 86400L;
    private static final DateTimeFormatter DATE = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'")
        .withZone(ZoneOffset.UTC);

    private final ApiReplacementServer api;
    private final JsonObject notifications;
    private final JsonArray purchases;
    private final Map<String, Grant> grants = new HashMap<>();
    private final Map<String, Login> byAccess = new HashMap<>();
    private final Map<String, Login> byRefresh = new HashMap<>();
    private final List<JsonObject> feedback = new ArrayList<>();
    final JsonArray analytics = new JsonArray();

    /** What the login page granted: one code, bound to its client, redirect URI and PKCE challenge. */
    private record Grant(JsonObject account, String clientId, String redirectUri, String challenge, String scope,
                         long expiry) {
    }

    /** idToken is set for OAuth2 logins (the app sends it as X-SPS-Token), null for code exchanges (X-NAMP-Token). */
    private record Login(JsonObject account, String access, String idToken, String refresh, String scope,
                         long accessExpiry, long refreshExpiry) {
    }

    AppBackend(ApiReplacementServer api) throws IOException {
        this.api = api;
        this.notifications = api.read("notifications.json");
        this.purchases = api.read("purchases.json").getAsJsonArray("purchases");
    }

    Reply route(HttpExchange exchange, String body) {
        Map<String, String> query = form(exchange.getRequestURI().getRawQuery());
        String path = exchange.getRequestURI().getPath();
        switch (exchange.getRequestMethod() + " " + path) {
            case "GET /connect/authorize":
                checkAuthorize(query);
                return page(200, null, "Sign in");
            case "POST /connect/authorize":
                return authorize(exchange, query, form(body), false);
            case "GET /auth/sso/signup":
                checkAuthorize(returnQuery(query));
                return page(200, null, "Create account");
            case "POST /auth/sso/signup":
                return authorize(exchange, returnQuery(query), form(body), true);
            case "POST /track/":
            case "POST /engage/":
                return analytics(form(body));
            case "POST /connect/token":
                return token(form(body));
            case "POST /api/v1/spaceship/login":
                return spaceshipLogin(form(body));
            case "POST /api/v1/auth/exchange_code":
                return exchangeCode(form(body));
            case "POST /api/v3/auth/check":
                return check(login(exchange).account());
            case "GET /api/v1/subscription":
                return subscription(login(exchange).account());
            case "GET /api/v1/vpn/config/serverlist":
                optionalLogin(exchange);
                return serverList();
            case "GET /api/v1/client/config":
                optionalLogin(exchange);
                return clientConfig(query);
            case "POST /api/v1/feedback":
                return feedback(optionalLogin(exchange), form(body));
            case "POST /api/v1/notification":
                optionalLogin(exchange);
                return notifications(form(body));
            case "POST /api/v1/subscription/gpp":
                return registerPurchase(login(exchange).account(), form(body));
            case "POST /api/v1/subscription/autorenew":
                return autoRenew(login(exchange).account(), form(body));
            // In this stub the answer is always the ip of ipgeo.json's client record plus a
            // newline, unlike api.ipify.org, which answers with the public address the request
            // comes from.
            case "GET /":
                return new Reply(200, new JsonPrimitive(text(api.ipGeo.getAsJsonObject("client"), "ip") + "\n"),
                    "text/plain");
            default:
                throw new Refused(404, 404, "reason", "No endpoint " + exchange.getRequestMethod() + " " + path);
        }
    }

    private static Map<String, String> form(String encoded) {
        Map<String, String> fields = new HashMap<>();
        for (String pair : encoded == null ? new String[0] : encoded.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                fields.put(URLDecoder.decode(pair.substring(0, eq), StandardCharsets.UTF_8),
                    URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
            }
        }
        return fields;
    }

    /** The wrapper's error body (WrapperError): success 0, a code and a message the app shows. */
    private static Refused refused(int status, int code, String message) {
        JsonObject body = new JsonObject();
        body.addProperty("success", 0);
        body.addProperty("code", code);
        body.addProperty("message", message);
        return new Refused(new Reply(status, body));
    }

    private static Refused oauthError(int status, String error, String description) {
        JsonObject body = new JsonObject();
        body.addProperty("error", error);
        body.addProperty("error_description", description);
        return new Refused(new Reply(status, body));
    }

    /** Code 300 is the app's "wrong platform" answer. */
    private static void checkPlatform(String platform) {
        if (!"android".equals(platform)) {
            throw refused(200, 300, "This service is not available for platform " + platform);
        }
    }

    private static Reply ok(JsonObject reply) {
        reply.addProperty("success", 1);
        return new Reply(200, reply);
    }

    private static String date(long epoch) {
        return DATE.format(Instant.ofEpochSecond(epoch));
    }

    private JsonObject client() {
        return api.accounts.getAsJsonObject("oauth_client");
    }

    /** The authorize request's client, redirect URI and PKCE method must be the registered ones. */
    private void checkAuthorize(Map<String, String> query) {
        if (!"code".equals(query.get("response_type")) || !text(client(), "client_id").equals(query.get("client_id"))
            || !client().getAsJsonArray("redirect_uris").contains(new JsonPrimitive(String.valueOf(query.get("redirect_uri"))))) {
            throw oauthError(400, "invalid_request", "Unknown client_id or redirect_uri, or response_type is not code");
        }
        if (query.containsKey("code_challenge") && !"S256".equals(query.get("code_challenge_method"))) {
            throw oauthError(400, "invalid_request", "code_challenge_method must be S256");
        }
    }

    /** The sign-up form's returnUrl is an authorize request (path and query, URL-encoded): its query. */
    private static Map<String, String> returnQuery(Map<String, String> query) {
        String returnUrl = String.valueOf(query.get("returnUrl"));
        return form(returnUrl.substring(returnUrl.indexOf('?') + 1));
    }

    /** The login or sign-up page; its form posts back to the same URL, query included. */
    private static Reply page(int status, String error, String title) {
        String html = "<!DOCTYPE html><html><head><meta name=\"viewport\" content=\"width=device-width\">"
            + "<title>" + title + "</title></head><body><h1>" + title + "</h1>" + (error == null ? "" : "<p>" + error + "</p>")
            + "<form method=\"post\"><p><input name=\"username\" type=\"email\" placeholder=\"Email\"></p>"
            + "<p><input name=\"password\" type=\"password\" placeholder=\"Password\"></p>"
            + "<p><button type=\"submit\">" + title + "</button></p></form></body></html>";
        return new Reply(status, new JsonPrimitive(html), "text/html; charset=utf-8");
    }

    /**
     * The login form checks the posted username and password, the sign-up form (signUp) adds them as an account
     * (refused: a taken e-mail or an empty password); then redirects to redirect_uri with a fresh code.
     */
    private Reply authorize(HttpExchange exchange, Map<String, String> query, Map<String, String> posted, boolean signUp) {
        checkAuthorize(query);
        JsonObject account;
        try {
            account = signUp ? api.addAccount(posted.get("username"), posted.get("password"))
                : api.checkPassword(posted.get("username"), posted.get("password"));
        } catch (Refused refused) {
            return signUp ? page(refused.reply.status(), refused.getMessage(), "Create account")
                : page(401, "Invalid username or password", "Sign in");
        }
        String code = api.token();
        grants.put(code, new Grant(account, query.get("client_id"), query.get("redirect_uri"),
            query.get("code_challenge"), query.get("scope"), now() + CODE_TTL));
        String redirectUri = query.get("redirect_uri");
        String location = redirectUri + (redirectUri.contains("?") ? "&" : "?") + "code=" + code
            + (query.containsKey("state") ? "&state=" + URLEncoder.encode(query.get("state"), StandardCharsets.UTF_8) : "");
        exchange.getResponseHeaders().set("Location", location);
        return new Reply(302, new JsonPrimitive("<a href=\"" + location + "\">Continue</a>"), "text/html; charset=utf-8");
    }

    /**
     * Takes the code out of use and returns its grant, or null when the code is unknown, used or
     * expired, or its PKCE challenge is not the S256 of the verifier.
     */
    private Grant redeem(String code, String verifier) {
        Grant grant = grants.remove(String.valueOf(code));
        if (grant == null || grant.expiry() < now()) {
            return null;
        }
        if (grant.challenge() != null && (verifier == null || !grant.challenge().equals(Base64.getUrlEncoder()
            .withoutPadding().encodeToString(ApiReplacementServer.sha256(verifier))))) {
            return null;
        }
        return grant;
    }

    private Login issue(JsonObject account, boolean oauth, String scope) {
        Login login = new Login(account, api.token(), oauth ? api.token() : null, api.token(), scope,
            now() + ACCESS_TTL, now() + REFRESH_TTL);
        byAccess.put(login.access(), login);
        if (oauth) {
            byAccess.put(login.idToken(), login);
        }
        byRefresh.put(login.refresh(), login);
        return login;
    }

    private void drop(Login login) {
        byAccess.remove(login.access());
        byAccess.remove(String.valueOf(login.idToken()));
        byRefresh.remove(login.refresh());
    }

    /** The OAuth2 token endpoint: authorization_code (with PKCE) and refresh_token grants. */
    private Reply token(Map<String, String> posted) {
        if (!text(client(), "client_id").equals(posted.get("client_id"))) {
            throw oauthError(401, "invalid_client", "Unknown client_id");
        }
        Login login;
        if ("authorization_code".equals(posted.get("grant_type"))) {
            Grant grant = redeem(posted.get("code"), posted.get("code_verifier"));
            if (grant == null || !grant.clientId().equals(posted.get("client_id"))
                || !grant.redirectUri().equals(posted.get("redirect_uri"))) {
                throw oauthError(400, "invalid_grant", "Unknown, used or expired code, or code_verifier or redirect_uri does not match");
            }
            login = issue(grant.account(), true, grant.scope());
        } else if ("refresh_token".equals(posted.get("grant_type"))) {
            Login old = byRefresh.get(String.valueOf(posted.get("refresh_token")));
            if (old == null || old.idToken() == null || old.refreshExpiry() < now()) {
                throw oauthError(400, "invalid_grant", "Unknown or expired refresh token");
            }
            // The refresh token is spent; the old access and id tokens run out at their own expiry.
            byRefresh.remove(old.refresh());
            login = issue(old.account(), true, old.scope());
        } else {
            throw oauthError(400, "unsupported_grant_type", "grant_type must be authorization_code or refresh_token");
        }
        JsonObject reply = new JsonObject();
        reply.addProperty("access_token", login.access());
        reply.addProperty("id_token", login.idToken());
        reply.addProperty("refresh_token", login.refresh());
        reply.addProperty("expires_in", ACCESS_TTL);
        reply.addProperty("token_type", "Bearer");
        reply.addProperty("scope", String.valueOf(login.scope()));
        return new Reply(200, reply);
    }

    /**
     * The login of the X-SPS-Token (OAuth2) or X-NAMP-Token and X-NC-User (code exchange) headers, or a
     * 401 with code 300, the app's "log in again". An expired X-NAMP-Token is renewed with its
     * X-NAMP-Refresh-Token; the new tokens go back in the X-New-* headers.
     */
    private Login login(HttpExchange exchange) {
        Headers in = exchange.getRequestHeaders();
        String sps = in.getFirst("X-SPS-Token");
        Login login = byAccess.get(String.valueOf(sps != null ? sps : in.getFirst("X-NAMP-Token")));
        if (login == null || (sps != null) != (login.idToken() != null)
            || sps == null && !text(login.account(), "nickname").equals(in.getFirst("X-NC-User"))) {
            throw refused(401, 300, "Your session is not valid, please log in again");
        }
        if (login.accessExpiry() >= now()) {
            return login;
        }
        if (sps != null || !login.refresh().equals(in.getFirst("X-NAMP-Refresh-Token")) || login.refreshExpiry() < now()) {
            throw refused(401, 300, "Your session has expired, please log in again");
        }
        drop(login);
        Login renewed = issue(login.account(), false, login.scope());
        Headers out = exchange.getResponseHeaders();
        out.set("X-New-Access-Token", renewed.access());
        out.set("X-New-Refresh-Token", renewed.refresh());
        out.set("X-New-Expires-At", String.valueOf(renewed.accessExpiry()));
        return renewed;
    }

    /** Open without token headers, checked when they are sent. */
    private JsonObject optionalLogin(HttpExchange exchange) {
        Headers in = exchange.getRequestHeaders();
        return in.containsKey("X-SPS-Token") || in.containsKey("X-NAMP-Token") ? login(exchange).account() : null;
    }

    private static long subscriptionType(JsonObject account) {
        return account.has("subscription_type") ? account.get("subscription_type").getAsLong() : 0L;
    }

    private static boolean running(JsonObject account) {
        return subscriptionType(account) != 0 && account.get("sub_end_epoch").getAsLong() > now();
    }

    /** The account fields the code exchange and the spaceship login share. */
    private static JsonObject profile(JsonObject account) {
        JsonObject reply = new JsonObject();
        reply.add("given_name", account.get("given_name"));
        reply.add("family_name", account.get("family_name"));
        reply.add("email", account.get("email"));
        reply.add("velvivia_id", account.get("velvivia_id"));
        reply.add("vpn_username", account.get("username"));
        reply.add("vpn_password", account.get("password"));
        reply.addProperty("subscription_type", subscriptionType(account));
        return reply;
    }

    /** The SSO login: the code of the login page (no PKCE) for the wrapper's tokens and the VPN login. */
    private Reply exchangeCode(Map<String, String> posted) {
        Grant grant = redeem(posted.get("code"), null);
        if (grant == null) {
            throw refused(200, 401, "The login code is unknown, used or expired, please log in again");
        }
        JsonObject account = grant.account();
        Login login = issue(account, false, grant.scope());
        JsonObject reply = profile(account);
        reply.addProperty("auth_type", "sso");
        reply.addProperty("access_token", login.access());
        reply.addProperty("expires_in", ACCESS_TTL);
        reply.addProperty("token_type", "Bearer");
        reply.addProperty("scope", grant.scope());
        reply.addProperty("refresh_token", login.refresh());
        reply.add("sub", account.get("uid"));
        reply.add("nickname", account.get("nickname"));
        reply.addProperty("name", text(account, "given_name") + " " + text(account, "family_name"));
        reply.addProperty("expires_at", login.accessExpiry());
        if (account.has("subscription")) {
            reply.add("subscription_id", account.getAsJsonObject("subscription").get("id"));
        }
        return new Reply(200, reply);
    }

    /** The OAuth2 login: the token endpoint's id and access tokens, which must be one live login's. */
    private Reply spaceshipLogin(Map<String, String> posted) {
        Login login = byAccess.get(String.valueOf(posted.get("access_token")));
        if (login == null || login.idToken() == null || !login.idToken().equals(posted.get("id_token"))
            || login.accessExpiry() < now()) {
            throw refused(401, 300, "The id_token and access_token are not a valid login");
        }
        JsonObject account = login.account();
        JsonObject reply = profile(account);
        reply.add("user_id", account.get("uid"));
        reply.add("username", account.get("nickname"));
        JsonArray active = new JsonArray();
        if (running(account) && account.has("subscription")) {
            JsonObject subscription = new JsonObject();
            subscription.add("user_product_id", account.getAsJsonObject("subscription").get("id"));
            active.add(subscription);
        }
        reply.add("active_subscriptions", active);
        return new Reply(200, reply);
    }

    /** status "1" with valid 1 while the subscription runs; "2" (error_type 2) once it has ended, "0" (1) without one. */
    private Reply check(JsonObject account) {
        boolean valid = running(account);
        long end = account.get("sub_end_epoch").getAsLong();
        int status = valid ? 1 : subscriptionType(account) == 0 ? 0 : 2;
        JsonObject reply = new JsonObject();
        reply.addProperty("status", String.valueOf(status));
        reply.addProperty("valid", valid ? 1 : 0);
        reply.addProperty("subscription_type", valid ? subscriptionType(account) : 0L);
        reply.addProperty("error_type", valid ? 0 : status == 0 ? 1 : 2);
        if (!valid) {
            reply.addProperty("user_message", status == 0 ? "You have no subscription"
                : "Your subscription expired on " + date(end).substring(0, 10));
        }
        return new Reply(200, reply);
    }

    private Reply subscription(JsonObject account) {
        JsonObject reply = new JsonObject();
        reply.addProperty("subscription_type", subscriptionType(account));
        if (account.has("subscription")) {
            JsonObject info = account.getAsJsonObject("subscription").deepCopy();
            long end = account.get("sub_end_epoch").getAsLong();
            long updated = info.get("updated_epoch").getAsLong();
            info.addProperty("status", running(account) ? "active" : "expired");
            info.addProperty("current_period_start", date(info.get("period_start_epoch").getAsLong()));
            info.addProperty("current_period_end", date(end));
            info.addProperty("expires_at", date(end));
            info.addProperty("created_at", date(info.get("created_epoch").getAsLong()));
            info.addProperty("updated_at", date(updated));
            if (!info.get("autorenewal").getAsBoolean()) {
                info.addProperty("cancelled_at", date(updated));
            }
            info.keySet().removeIf(key -> key.endsWith("_epoch"));
            reply.add("active_subscription", info);
        }
        return ok(reply);
    }

    /** The streaming locations: servers.json's servers with a streaming_protocol, by country and protocol, at their streaming_address. */
    private Reply serverList() {
        Map<String, JsonObject> locations = new LinkedHashMap<>();
        int total = 0;
        for (JsonElement element : api.servers.getAsJsonArray("servers")) {
            JsonObject server = element.getAsJsonObject();
            if (!server.has("streaming_protocol") || !server.get("exists").getAsBoolean()) {
                continue;
            }
            int protocolId = server.get("streaming_protocol").getAsInt();
            String protocol = null;
            for (JsonElement candidate : api.protocols.getAsJsonArray("protocols")) {
                if (candidate.getAsJsonObject().get("id").getAsInt() == protocolId) {
                    protocol = text(candidate.getAsJsonObject(), "name");
                }
            }
            String utilization = "0";
            for (JsonElement load : server.getAsJsonArray("protocols")) {
                if (load.getAsJsonObject().get("id").getAsInt() == protocolId) {
                    utilization = text(load.getAsJsonObject(), "capacity");
                }
            }
            String country = text(server, "country");
            String name = protocol;
            JsonObject location = locations.computeIfAbsent(country + "/" + protocol, key -> {
                JsonObject created = new JsonObject();
                created.addProperty("countryCode", country);
                created.addProperty("country", new Locale("", country).getDisplayCountry(Locale.ENGLISH));
                created.addProperty("protocol", name);
                created.add("servers", new JsonArray());
                return created;
            });
            JsonObject credentials = new JsonObject();
            credentials.add("name", server.get("name"));
            credentials.addProperty("status", server.get("maintenance").getAsBoolean() ? "maintenance" : "online");
            credentials.addProperty("utilization", utilization);
            credentials.add("ipAddress", server.get("streaming_address"));
            location.getAsJsonArray("servers").add(credentials);
            total++;
        }
        JsonArray list = new JsonArray();
        locations.values().forEach(list::add);
        JsonObject reply = new JsonObject();
        reply.addProperty("countrycount", locations.values().stream().map(l -> text(l, "countryCode")).distinct().count());
        reply.addProperty("totalservercount", total);
        reply.add("serverlist", list);
        return new Reply(200, reply);
    }

    /** One item, streaming_mode: enabled while servers.json has streaming servers. */
    private Reply clientConfig(Map<String, String> query) {
        checkPlatform(query.get("platform"));
        if (query.get("version") == null) {
            throw refused(200, 400, "version is required");
        }
        JsonObject servers = serverList().body().getAsJsonObject();
        int total = servers.get("totalservercount").getAsInt();
        JsonObject value = new JsonObject();
        value.addProperty("enable", total > 0);
        value.addProperty("title", "Streaming mode");
        value.addProperty("subtitle", total + " servers in " + servers.get("countrycount").getAsInt() + " countries");
        JsonObject item = new JsonObject();
        item.addProperty("name", "streaming_mode");
        item.addProperty("description", "Locations for streaming services");
        item.add("value", value);
        JsonArray data = new JsonArray();
        data.add(item);
        JsonObject reply = new JsonObject();
        reply.addProperty("message", "");
        reply.addProperty("size", data.size());
        reply.add("data", data);
        return ok(reply);
    }

    /** Keeps the feedback (and the sender's account, when logged in) in memory. */
    private Reply feedback(JsonObject account, Map<String, String> posted) {
        checkPlatform(posted.get("platform"));
        String email = posted.getOrDefault("email", "");
        if (!email.isEmpty() && !email.contains("@")) {
            throw refused(200, 422, "The email address is not valid");
        }
        JsonObject stored = new JsonObject();
        posted.forEach(stored::addProperty);
        stored.addProperty("score", Integer.parseInt(posted.get("score")));
        stored.addProperty("uid", account == null ? null : text(account, "uid"));
        stored.addProperty("received", now());
        feedback.add(stored);
        JsonObject reply = new JsonObject();
        reply.addProperty("message", "Thank you, your feedback #" + feedback.size() + " was received");
        return ok(reply);
    }

    /** notifications.json's notifications, newest first. */
    private Reply notifications(Map<String, String> posted) {
        checkPlatform(posted.get("platform"));
        List<JsonElement> items = new ArrayList<>(notifications.getAsJsonArray("notifications").asList());
        items.sort(Comparator.comparing((JsonElement n) -> OffsetDateTime.parse(text(n.getAsJsonObject(), "date")))
            .reversed());
        JsonArray data = new JsonArray();
        items.forEach(data::add);
        JsonObject reply = new JsonObject();
        reply.addProperty("message", "");
        reply.addProperty("size", data.size());
        reply.add("data", data);
        return ok(reply);
    }

    /**
     * Registers a store purchase only when purchases.json holds its token for the same product; the
     * purchase then extends the account and is used up.
     */
    private Reply registerPurchase(JsonObject account, Map<String, String> posted) {
        JsonObject purchase = null;
        for (JsonElement candidate : purchases) {
            if (candidate.getAsJsonObject().get("token").getAsString().equals(posted.get("token"))
                && candidate.getAsJsonObject().get("sku").getAsString().equals(posted.get("subscription_id"))) {
                purchase = candidate.getAsJsonObject();
            }
        }
        if (purchase == null) {
            throw refused(200, 402, "The store has no payment for purchase " + posted.get("subscription_id"));
        }
        purchases.remove(purchase);
        account.add("sub_end_epoch", purchase.get("expires_epoch"));
        account.addProperty("subscription_type", 1);
        return ok(new JsonObject());
    }

    /**
     * A batch of mixpanel-android (events to /track/, people updates to /engage/): its form field data is the
     * base64 of a JSON array of records. Keeps each record; the 200 answer ends the library's retries of the batch.
     */
    private Reply analytics(Map<String, String> posted) {
        String data = new String(Base64.getDecoder().decode(posted.get("data")), StandardCharsets.UTF_8);
        analytics.addAll(JsonParser.parseString(data).getAsJsonArray());
        return new Reply(200, new JsonPrimitive("1"), "text/plain");
    }

    private Reply autoRenew(JsonObject account, Map<String, String> posted) {
        String value = posted.get("autorenewal");
        if (!"true".equals(value) && !"false".equals(value)) {
            throw refused(200, 400, "autorenewal must be true or false");
        }
        if (!account.has("subscription") || !running(account)) {
            throw refused(200, 409, "There is no running subscription to renew");
        }
        JsonObject subscription = account.getAsJsonObject("subscription");
        subscription.addProperty("autorenewal", Boolean.parseBoolean(value));
        subscription.addProperty("updated_epoch", now());
        JsonObject reply = new JsonObject();
        reply.addProperty("autorenewal", Boolean.parseBoolean(value));
        return ok(reply);
    }
}
