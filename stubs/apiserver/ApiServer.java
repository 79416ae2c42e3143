// Stand-in for the ticketing API server, which can't be had: a small working HTTP server on
// 127.0.0.1 (JDK com.sun.net.httpserver) that answers the paths SdkApi/CoreGalroTroApi and the
// SDK's Retrofit services (sdk/network/GalroTroEnterpriseApi.java) call. It keeps what it is sent,
// so later calls see it, and is seeded from the JSON files in stubs/apiserver/data.
// Run: java apiserver.ApiServer [port] [dataDir]; the app's base URL is http://127.0.0.1:<port>/2/
package apiserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import cc.protea.spreedly.Spreedly;
import cc.protea.spreedly.model.SpreedlyCardType;
import cc.protea.spreedly.model.SpreedlyCreditCard;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.math.BigDecimal;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class ApiServer {
    private static final int INVALID_ACCESS_TOKEN = 40305;
    private static final int NOT_FOUND = 404;
    private static final int INVALID = 422;
    /** The marketplaces a listing can be on. */
    private static final JsonArray MARKETPLACES = JsonParser.parseString("[{\"id\": \"galrotro_marketplace\", \"name\": \"Fan marketplace\", \"short_name\": \"Fan\"},"
            + " {\"id\": \"galrotro_open_marketplace\", \"name\": \"Open marketplace\", \"short_name\": \"Open\"}]").getAsJsonArray();

    private final Gson gson = new GsonBuilder().serializeNulls().create();
    private final SecureRandom random = new SecureRandom();
    private final HttpServer http;
    /** Everything the server knows, one JSON value per data file, changed by the calls it gets. */
    private final Map<String, JsonElement> data = new HashMap<>();
    private final File dataDir;
    private final Map<String, String[]> authCodes = new HashMap<>(); // code -> {userId, challenge}
    private final Map<String, Integer> tokens = new HashMap<>();
    /** Phone verification codes by phone number: the SMS this server would send. */
    public final Map<String, String> sentPhoneCodes = new LinkedHashMap<>();
    private long nextId = 1000;

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8089;
        File dir = new File(args.length > 1 ? args[1] : "stubs/apiserver/data");
        ApiServer server = start(port, dir);
        System.out.println("API stand-in on " + server.baseUrl());
    }

    /** Starts on 127.0.0.1:port (0 picks a free port), seeded from dataDir. */
    public static ApiServer start(int port, File dataDir) throws IOException {
        return new ApiServer(port, dataDir);
    }

    private ApiServer(int port, File dataDir) throws IOException {
        this.dataDir = dataDir;
        reset();
        // Binds to the loopback address only, so unlike the ticketing server it answers requests
        // from the same machine alone.
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        http.createContext("/", this::handle);
        http.start();
    }

    /** Back to the records of the data folder, as at the start; issued tokens stay valid. */
    public synchronized void reset() throws IOException {
        File[] files = dataDir.listFiles((d, n) -> n.endsWith(".json"));
        if (files == null) throw new IOException("No data folder " + dataDir);
        data.clear();
        for (File f : files) {
            data.put(f.getName().replace(".json", ""),
                    JsonParser.parseString(new String(Files.readAllBytes(f.toPath()), StandardCharsets.UTF_8)));
        }
        // The seeded cards are in the card vault (the billing service) too, without their verification
        // value, which a vault keeps only for a while.
        for (Map.Entry<String, JsonElement> user : data("payment_methods").getAsJsonObject().entrySet()) {
            for (JsonElement pm : user.getValue().getAsJsonArray()) {
                SpreedlyCreditCard card = new SpreedlyCreditCard();
                card.firstName = str(pm, "first_name");
                card.lastName = str(pm, "last_name");
                card.zip = str(pm, "zip");
                card.number = str(pm, "last_four_digits");
                card.cardType = SpreedlyCardType.valueOf(str(pm, "card_type").toUpperCase());
                card.month = pm.getAsJsonObject().get("expiration_month").getAsInt();
                card.year = pm.getAsJsonObject().get("expiration_year").getAsInt();
                Spreedly.keep(str(pm, "token"), card);
            }
        }
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + http.getAddress().getPort() + "/2/";
    }

    public void stop() {
        http.stop(0);
    }

    /** Thrown by a route to answer with an API error body. */
    private static final class ApiException extends RuntimeException {
        final int status;
        final int code;
        /** The error's category and parameter, or null, as the app routes an error by them. */
        String category;
        String parameter;

        ApiException(int status, int code, String message) {
            super(message);
            this.status = status;
            this.code = code;
        }
    }

    private static final class Call {
        String method;
        String[] path;
        Map<String, List<String>> query;
        Map<String, List<String>> form;
        JsonElement body;
        Integer userId;
        String redirect;
        byte[] raw;
        String contentType = "application/json";

        String q(String name) {
            List<String> v = query.get(name);
            return v == null || v.isEmpty() ? null : v.get(0);
        }

        String f(String name) {
            List<String> v = form.get(name);
            return v == null || v.isEmpty() ? null : v.get(0);
        }

        int user() {
            if (userId == null) throw new ApiException(401, INVALID_ACCESS_TOKEN, "Invalid access token");
            return userId;
        }

        JsonObject json() {
            if (body == null || !body.isJsonObject()) throw new ApiException(400, INVALID, "A JSON body is required");
            return body.getAsJsonObject();
        }
    }

    private synchronized void handle(HttpExchange ex) throws IOException {
        Call c = new Call();
        int status = 200;
        JsonElement out;
        try {
            c.method = ex.getRequestMethod();
            String path = ex.getRequestURI().getRawPath().replaceAll("^/+|/+$", "");
            if (path.startsWith("2/") || path.equals("2")) path = path.substring(1).replaceAll("^/", "");
            c.path = path.isEmpty() ? new String[0] : path.split("/");
            for (int i = 0; i < c.path.length; i++) c.path[i] = decode(c.path[i]);
            c.query = parse(ex.getRequestURI().getRawQuery());
            String text = new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            String type = ex.getRequestHeaders().getFirst("Content-Type");
            c.form = type != null && type.startsWith("application/x-www-form-urlencoded") ? parse(text) : new HashMap<>();
            c.body = type != null && type.startsWith("application/json") && !text.isEmpty() ? JsonParser.parseString(text) : null;
            c.userId = userFor(ex.getRequestHeaders().getFirst("Authorization"), c.q("access_token"));
            out = route(c);
            if (c.redirect != null) {
                ex.getResponseHeaders().add("Location", c.redirect);
                status = 302;
            } else if (out == null && c.raw == null) {
                status = 204;
            }
        } catch (ApiException e) {
            status = e.status;
            out = errors(status, e.code, e.getMessage());
            if (e.category != null) {
                JsonObject error = out.getAsJsonObject().getAsJsonArray("errors").get(0).getAsJsonObject();
                error.addProperty("category", e.category);
                error.addProperty("parameter", e.parameter);
            }
        } catch (RuntimeException e) {
            status = 400;
            out = errors(status, INVALID, String.valueOf(e.getMessage()));
        }
        // Links in the data are written "{api}/path"; they point at this server.
        byte[] bytes = c.raw != null ? c.raw : out == null ? new byte[0] : gson.toJson(out).replace("{api}/", baseUrl()).getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().add("Content-Type", c.contentType);
        ex.sendResponseHeaders(status, status == 204 || status == 302 ? -1 : bytes.length);
        try (OutputStream os = ex.getResponseBody()) {
            if (status != 204 && status != 302) os.write(bytes);
        }
    }

    private JsonElement route(Call c) {
        String p = String.join("/", c.path);
        String m = c.method;
        if (m.equals("GET") && (p.equals("oauth2") || p.equals("oauth2/authorize"))) return authorize(c);
        if (m.equals("POST") && p.equals("oauth/access_token")) return accessToken(c);
        if (m.equals("GET") && p.equals("markets/settings")) return wrap("markets", data("markets"));
        if (m.equals("GET") && at(c, 0, "images") && c.path.length == 2) return image(c);
        if (m.equals("GET") && at(c, 0, "event_widgets") && c.path.length == 2) return find("event_widgets", c.path[1]);
        int user = c.user();
        if (m.equals("GET") && p.equals("me")) return userJson(user);
        if (at(c, 0, "users")) return users(c, user, p);
        if (at(c, 0, "payment_methods")) return paymentMethods(c, user);
        if (at(c, 0, "payout_methods")) return payoutMethods(c, user);
        if (m.equals("GET") && p.equals("transactions")) return transactions(c, user);
        if (at(c, 0, "listings")) return listings(c, user);
        if (m.equals("GET") && at(c, 0, "sales") && c.path.length == 2) return wrap("sale", find("sales", c.path[1]));
        if (m.equals("GET") && at(c, 0, "tickets") && c.path.length == 4) return ticketGroupInfo(c);
        if (at(c, 0, "transfers")) return transfers(c, user);
        if (m.equals("GET") && at(c, 0, "event_tickets") && c.path.length == 3 && c.path[2].equals("pdf")) return pdf(c);
        if (m.equals("GET") && at(c, 0, "event_tickets") && c.path.length == 2) return eventTickets(c.path[1], user);
        if (m.equals("GET") && p.equals("google_pay_passes")) return googlePayPasses(c);
        if (m.equals("GET") && (p.isEmpty() || p.equals("my_tickets"))) return myTickets(c.q("page") == null ? "1" : c.q("page"), user);
        if (m.equals("PUT") && at(c, 0, "prompt") && c.path.length == 3 && c.path[2].equals("dismiss")) {
            return dismiss("prompt", c.path[1]);
        }
        if (m.equals("POST") && at(c, 0, "ingestions") && c.path.length == 3 && c.path[2].equals("dismiss")) {
            return dismiss("ingestion", c.path[1]);
        }
        throw new ApiException(404, NOT_FOUND, "No route " + m + " " + p);
    }

    // ---- OAuth (PKCE) ----

    /** The sign-in page: signs in the user named by email (else the first one) and redirects with a code. */
    private JsonElement authorize(Call c) {
        String redirect = c.q("redirect_uri");
        if (redirect == null || c.q("client_id") == null) throw new ApiException(400, INVALID, "client_id and redirect_uri are required");
        JsonObject user = null;
        for (JsonElement u : array("users")) {
            if (c.q("email") == null || c.q("email").equals(str(u, "email"))) {
                user = u.getAsJsonObject();
                break;
            }
        }
        if (user == null) throw new ApiException(404, 40406, "User not found");
        String code = newSecret();
        authCodes.put(code, new String[]{user.get("id").getAsString(), c.q("code_challenge")});
        c.redirect = redirect + (redirect.contains("?") ? "&" : "?") + "code=" + code;
        return null;
    }

    private JsonElement accessToken(Call c) {
        if (!"authorization_code".equals(c.q("grant_type"))) throw new ApiException(400, INVALID, "Unsupported grant_type");
        String[] grant = authCodes.remove(String.valueOf(c.f("code")));
        if (grant == null) throw new ApiException(401, INVALID_ACCESS_TOKEN, "Invalid authorization code");
        if (grant[1] != null && !grant[1].equals(challenge(String.valueOf(c.f("code_verifier"))))) {
            throw new ApiException(401, INVALID_ACCESS_TOKEN, "code_verifier does not match the challenge");
        }
        String token = newSecret();
        tokens.put(token, Integer.parseInt(grant[0]));
        JsonObject out = meta();
        out.addProperty("user_id", Integer.parseInt(grant[0]));
        out.addProperty("access_token", token);
        return out;
    }

    /** Hands out a sign-in code for a user, as the browser's sign-in page would: for the start command. */
    public synchronized String issueCode(int userId, String codeChallenge) {
        String code = newSecret();
        authCodes.put(code, new String[]{String.valueOf(userId), codeChallenge});
        return code;
    }

    static String challenge(String verifier) {
        try {
            byte[] hash = MessageDigest.getInstance("SHA-256").digest(verifier.getBytes(StandardCharsets.US_ASCII));
            return Base64.getUrlEncoder().withoutPadding().encodeToString(hash);
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    private Integer userFor(String authorization, String queryToken) {
        String token = queryToken;
        if (authorization != null) {
            // "Bearer <token>", or the token object as the SDK's me call writes it
            // ("AccessToken(accessToken=<token>)").
            String value = authorization.trim().replaceAll("\\)$", "");
            token = value.substring(Math.max(value.lastIndexOf(' '), value.lastIndexOf('=')) + 1);
        }
        return token == null ? null : tokens.get(token);
    }

    // ---- users and phone verification ----

    private JsonObject userJson(int id) {
        for (JsonElement u : array("users")) {
            if (u.getAsJsonObject().get("id").getAsInt() == id) return u.getAsJsonObject();
        }
        throw new ApiException(404, 40406, "User not found");
    }

    private JsonElement users(Call c, int user, String p) {
        if (c.method.equals("GET") && p.equals("users/suggestions")) {
            String q = String.valueOf(c.q("q")).toLowerCase();
            JsonArray strangers = new JsonArray();
            for (JsonElement u : array("users")) {
                String name = (str(u, "first_name") + " " + str(u, "last_name") + " " + str(u, "email")).toLowerCase();
                if (u.getAsJsonObject().get("id").getAsInt() != user && name.contains(q)) strangers.add(u);
            }
            JsonObject suggestions = new JsonObject();
            suggestions.add("strangers", strangers);
            suggestions.add("friends", new JsonArray());
            return wrap("suggestions", suggestions);
        }
        if (c.method.equals("PUT") && c.path.length == 2) {
            if (Integer.parseInt(c.path[1]) != user) throw new ApiException(403, 40301, "Not your account");
            JsonObject u = userJson(user);
            for (String key : c.form.keySet()) {
                if (key.equals("mobile_phone") && !verifiedPhones(u).contains(new JsonPrimitive(c.f(key)))) {
                    sendPhoneCode(c.f(key));
                }
                u.addProperty(key, c.f(key));
            }
            return u;
        }
        if (c.method.equals("POST") && p.equals("users/mobile-phone/resend-verify")) {
            if (c.f("mobile_phone") == null) throw new ApiException(400, INVALID, "mobile_phone is required");
            sendPhoneCode(c.f("mobile_phone"));
            return null;
        }
        if (c.method.equals("POST") && p.equals("users/mobile-phone/verify")) {
            String phone = c.f("mobile_phone");
            if (phone == null || !String.valueOf(c.f("code")).equals(sentPhoneCodes.get(phone))) {
                throw new ApiException(400, 40022, "The verification code is not valid");
            }
            sentPhoneCodes.remove(phone);
            JsonObject u = userJson(user);
            u.addProperty("mobile_phone", phone);
            if (!verifiedPhones(u).contains(new JsonPrimitive(phone))) verifiedPhones(u).add(phone);
            return u;
        }
        throw new ApiException(404, NOT_FOUND, "No route " + c.method + " " + p);
    }

    /** The user's verified phone numbers (verified_contact_methods.mobile_phone). */
    private JsonArray verifiedPhones(JsonObject user) {
        if (!user.has("verified_contact_methods") || !user.get("verified_contact_methods").isJsonObject()) {
            user.add("verified_contact_methods", new JsonObject());
        }
        JsonObject methods = user.getAsJsonObject("verified_contact_methods");
        if (!methods.has("mobile_phone") || !methods.get("mobile_phone").isJsonArray()) methods.add("mobile_phone", new JsonArray());
        return methods.getAsJsonArray("mobile_phone");
    }

    private void sendPhoneCode(String phone) {
        // No text message is sent. The random, zero-padded six-digit code is only kept in
        // sentPhoneCodes and printed to standard output.
        String code = String.format("%06d", random.nextInt(1000000));
        sentPhoneCodes.remove(phone); // the last sent is the last entry
        sentPhoneCodes.put(phone, code);
        System.out.println("API stand-in: verification code for " + phone + " is " + code);
    }

    // ---- payment methods ----

    private JsonElement paymentMethods(Call c, int user) {
        JsonArray all = perUser("payment_methods", user);
        boolean sandbox = Boolean.parseBoolean(c.q("sandbox"));
        if (c.path.length == 2 && c.path[1].equals("billing_info") && c.method.equals("GET")) {
            String country = String.valueOf(c.q("country_code")).toUpperCase();
            JsonElement info = data("billing_info").getAsJsonObject().get(country);
            if (info == null) throw new ApiException(404, NOT_FOUND, "No billing info for " + country);
            return info;
        }
        if (c.path.length == 3 && c.path[2].equals("upgrade") && c.method.equals("POST")) {
            // The chosen card becomes the one seller-fee card (eligible_for_recoupment, as the app reads it).
            paymentMethod(all, c.path[1]);
            for (JsonElement e : all) e.getAsJsonObject().addProperty("eligible_for_recoupment", str(e, "token").equals(c.path[1]));
            return paymentMethodList(all, sandbox);
        }
        if (c.path.length != 1) throw new ApiException(404, NOT_FOUND, "No route");
        switch (c.method) {
            case "GET":
                return paymentMethodList(all, sandbox);
            case "POST": {
                JsonObject pm = c.json();
                String token = str(pm, "token");
                if (token.isEmpty()) throw new ApiException(422, INVALID, "A vaulted card token is required");
                for (JsonElement e : all) {
                    if (token.equals(str(e, "token"))) throw new ApiException(422, INVALID, "This card is already saved");
                }
                pm.addProperty("sandbox", sandbox);
                all.add(pm);
                if (all.size() == 1 || (pm.has("default") && pm.get("default").getAsBoolean())) makeDefault(all, token);
                return wrap("payment_method", pm);
            }
            case "PUT": {
                JsonObject sent = c.json();
                JsonObject pm = paymentMethod(all, str(sent, "token"));
                boolean isDefault = pm.has("default") && pm.get("default").getAsBoolean();
                for (String key : sent.keySet()) pm.add(key, sent.get(key));
                pm.addProperty("default", isDefault);
                pm.addProperty("cvv_recache_needed", false);
                return wrap("payment_method", pm);
            }
            case "DELETE": {
                JsonObject pm = paymentMethod(all, c.q("token"));
                all.remove(pm);
                boolean wasDefault = pm.has("default") && pm.get("default").getAsBoolean();
                if (wasDefault && all.size() > 0) makeDefault(all, str(all.get(0), "token"));
                JsonObject out = new JsonObject();
                out.addProperty("default", wasDefault);
                out.addProperty("token", str(pm, "token"));
                return out;
            }
            case "PATCH": {
                String token = str(c.json(), "token");
                paymentMethod(all, token);
                makeDefault(all, token);
                JsonObject out = new JsonObject();
                out.addProperty("default", true);
                out.addProperty("token", token);
                return out;
            }
            default:
                throw new ApiException(405, INVALID, "Method not allowed");
        }
    }

    private JsonObject paymentMethodList(JsonArray all, boolean sandbox) {
        JsonArray list = new JsonArray();
        for (JsonElement e : all) {
            boolean pmSandbox = e.getAsJsonObject().has("sandbox") && e.getAsJsonObject().get("sandbox").getAsBoolean();
            if (pmSandbox == sandbox) list.add(e);
        }
        return wrap("payment_methods", list);
    }

    private JsonObject paymentMethod(JsonArray all, String token) {
        for (JsonElement e : all) {
            if (str(e, "token").equals(token)) return e.getAsJsonObject();
        }
        throw new ApiException(404, 40401, "Payment method not found");
    }

    private static void makeDefault(JsonArray all, String token) {
        for (JsonElement e : all) e.getAsJsonObject().addProperty("default", str(e, "token").equals(token));
    }

    // ---- payout methods ----

    private JsonElement payoutMethods(Call c, int user) {
        JsonArray all = perUser("payout_methods", user);
        if (c.method.equals("GET") && c.path.length == 1) return wrap("payout_methods", all);
        if (c.method.equals("POST") && c.path.length == 1) {
            JsonObject pm = payoutMethod(c.json());
            pm.addProperty("id", nextId++);
            pm.addProperty("status", "active");
            all.add(pm);
            return wrap("payout_method", pm);
        }
        if (c.method.equals("PUT") && c.path.length == 2) {
            JsonObject sent = payoutMethod(c.json());
            for (JsonElement e : all) {
                if (str(e, "id").equals(c.path[1])) {
                    for (String key : sent.keySet()) e.getAsJsonObject().add(key, sent.get(key));
                    return wrap("payout_method", e);
                }
            }
            throw new ApiException(404, 400324, "Payout method not found");
        }
        throw new ApiException(404, NOT_FOUND, "No route");
    }

    /** The payout method a request makes: its owner, address, and the vaulted bank account as its funding. */
    private JsonObject payoutMethod(JsonObject sent) {
        if (str(sent, "first_name").isEmpty() || str(sent, "last_name").isEmpty()) {
            throw new ApiException(422, INVALID, "First and last name are required");
        }
        JsonObject pm = new JsonObject();
        JsonObject address = new JsonObject();
        for (String key : sent.keySet()) {
            if (key.matches("address1|address2|city|state|zip")) address.add(key, sent.get(key));
            else if (!key.startsWith("bank_")) pm.add(key, sent.get(key));
        }
        pm.add("address", address);
        String account = str(sent, "bank_account_number");
        JsonObject data = new JsonObject();
        data.addProperty("account_number_last_four", account.substring(Math.max(0, account.length() - 4)));
        JsonObject funding = new JsonObject();
        funding.addProperty("type", "bank");
        funding.add("data", data);
        pm.add("funding", funding);
        return pm;
    }

    // ---- transactions ----

    private JsonElement transactions(Call c, int user) {
        JsonArray all = perUser("transactions", user);
        int perPage = c.q("per_page") == null ? 10 : Integer.parseInt(c.q("per_page"));
        int page = c.q("page") == null ? 1 : Integer.parseInt(c.q("page"));
        if (perPage < 1 || page < 1) throw new ApiException(400, INVALID, "per_page and page start at 1");
        JsonArray slice = new JsonArray();
        for (int i = (page - 1) * perPage; i < Math.min(all.size(), page * perPage); i++) slice.add(all.get(i));
        JsonObject out = wrap("transactions", slice);
        JsonObject meta = out.getAsJsonObject("meta");
        meta.addProperty("total", all.size());
        meta.addProperty("per_page", perPage);
        meta.addProperty("page", page);
        return out;
    }

    private void addTransaction(int user, String type, JsonObject item) {
        JsonObject t = new JsonObject();
        t.addProperty("id", nextId++);
        t.addProperty("type", type);
        t.addProperty("created_at", now());
        t.add("data", item);
        JsonArray newestFirst = new JsonArray();
        newestFirst.add(t);
        newestFirst.addAll(perUser("transactions", user));
        data("transactions").getAsJsonObject().add(String.valueOf(user), newestFirst);
    }

    // ---- listings, sales, ticket groups ----

    private JsonElement listings(Call c, int user) {
        if (c.method.equals("POST") && c.path.length == 1) {
            JsonObject sent = c.json();
            JsonObject group = ticketGroup(str(sent, "ticket_group_id"));
            int quantity = sent.get("quantity").getAsInt();
            if (quantity < 1 || quantity > group.get("quantity").getAsInt()) {
                throw new ApiException(422, INVALID, "The quantity is more than the tickets in the group");
            }
            checkPrice(sent.get("price_per_ticket"), group);
            JsonObject listing = sent.deepCopy();
            listing.addProperty("id", String.valueOf(nextId++));
            listing.addProperty("user_id", user);
            listing.addProperty("status", "open");
            listing.addProperty("created_at", now());
            listing.addProperty("updated_at", now());
            listing.add("ticket_group", group);
            // Its pricing strategy, as the API's listing has it: a static price per ticket.
            JsonObject strategy = new JsonObject();
            strategy.addProperty("type", "static");
            strategy.add("price_per_ticket", sent.get("price_per_ticket"));
            strategy.add("price_per_ticket_mode", sent.get("price_per_ticket_mode"));
            listing.add("pricing_strategy", strategy);
            data("listings").getAsJsonObject().add(str(listing, "id"), listing);
            addTransaction(user, "listing", listing);
            return wrap("listing", listing);
        }
        if (c.method.equals("PUT") && c.path.length == 3) {
            JsonObject listing = find("listings", c.path[1]).getAsJsonObject();
            if (c.path[2].equals("close")) {
                listing.addProperty("status", "closed");
                listing.addProperty("closed_at", now());
                return wrap("listing", listing);
            }
            if (!"open".equals(str(listing, "status"))) throw new ApiException(422, INVALID, "The listing is closed");
            listing.addProperty("updated_at", now());
            if (c.path[2].equals("pricing_strategy")) {
                JsonObject strategy = c.json().getAsJsonObject("pricing_strategy");
                JsonElement groupId = listing.get("ticket_group_id");
                if (groupId != null) checkPrice(strategy.get("price_per_ticket"), ticketGroup(groupId.getAsString()));
                listing.add("pricing_strategy", strategy);
                if (strategy.has("price_per_ticket")) listing.add("price_per_ticket", strategy.get("price_per_ticket"));
                return wrap("pricing_strategy", strategy);
            }
            if (c.path[2].equals("user_marketplaces")) {
                JsonElement ids = c.json().get("user_marketplace_ids");
                listing.add("user_marketplace_ids", ids);
                JsonObject out = new JsonObject();
                out.add("user_marketplace_ids", ids);
                return out;
            }
        }
        throw new ApiException(404, NOT_FOUND, "No route");
    }

    /** A listing's price per ticket is above zero and at most the group's maximum (USER_LISTINGS_BAD_PRICE_PER_TICKET_ERROR). */
    private static void checkPrice(JsonElement price, JsonObject group) {
        BigDecimal max = group.get("max_price_per_ticket").getAsBigDecimal();
        if (price == null || price.isJsonNull() || price.getAsBigDecimal().signum() <= 0 || price.getAsBigDecimal().compareTo(max) > 0) {
            throw new ApiException(422, 400412, "The price per ticket must be more than $0 and at most $" + max);
        }
    }

    /**
     * An event's tickets with its listings as they stand: a closed listing is left out, a price
     * change shows, and the user's own new listings are added with their edit and delist actions.
     */
    private JsonElement eventTickets(String id, int user) {
        JsonObject event = find("event_tickets", id).deepCopy().getAsJsonObject();
        JsonObject listings = data("listings").getAsJsonObject();
        JsonArray rows = new JsonArray();
        JsonObject shown = event.has("listings") ? event.getAsJsonObject("listings") : new JsonObject();
        if (shown.has("data")) {
            for (JsonElement row : shown.getAsJsonArray("data")) {
                JsonElement l = listings.get(str(row, "listing_id"));
                if (l != null && !"open".equals(str(l, "status"))) continue;
                if (l != null) {
                    row.getAsJsonObject().getAsJsonObject("price_per_ticket").add("value", l.getAsJsonObject().get("price_per_ticket"));
                    row.getAsJsonObject().add("total", total(l.getAsJsonObject()));
                }
                rows.add(row);
            }
        }
        for (Map.Entry<String, JsonElement> e : listings.entrySet()) {
            JsonObject l = e.getValue().getAsJsonObject();
            if (!str(l, "event_id").equals(id) || !"open".equals(str(l, "status")) || !l.has("user_id")
                    || l.get("user_id").getAsInt() != user) continue;
            int quantity = l.get("quantity").getAsInt();
            JsonObject row = new JsonObject();
            row.addProperty("listing_id", e.getKey());
            row.addProperty("header", quantity + (quantity == 1 ? " ticket listed" : " tickets listed"));
            row.add("ticket_group_id", l.get("ticket_group_id"));
            row.addProperty("quantity", quantity);
            JsonObject price = new JsonObject();
            price.add("value", l.get("price_per_ticket"));
            price.addProperty("currency_code", "USD");
            row.add("price_per_ticket", price);
            row.add("total", total(l));
            for (JsonElement g : event.getAsJsonObject("ticket_groups").getAsJsonArray("data")) {
                if (str(g, "id").equals(str(l, "ticket_group_id")) && g.getAsJsonObject().has("ticket_meta")) {
                    JsonArray meta = new JsonArray();
                    meta.add(g.getAsJsonObject().getAsJsonArray("ticket_meta").get(0));
                    row.add("ticket_meta", meta);
                }
            }
            // The marketplaces the listing is on, and the others it may be added to, with the codes
            // under which partner sites show its tickets.
            JsonArray current = new JsonArray();
            JsonArray available = new JsonArray();
            JsonElement on = l.has("user_marketplace_ids") ? l.get("user_marketplace_ids") : new JsonArray();
            for (JsonElement m : MARKETPLACES) (on.isJsonArray() && on.getAsJsonArray().contains(m.getAsJsonObject().get("id")) ? current : available).add(m);
            row.add("current_user_marketplaces", current);
            row.add("available_user_marketplaces", available);
            JsonArray actions = new JsonArray();
            actions.add(JsonParser.parseString("{\"type\": \"edit\", \"text\": \"Edit\"}"));
            if (available.size() == 0) {
                actions.add(JsonParser.parseString("{\"type\": \"delist\", \"text\": \"Delist\"}"));
            } else {
                JsonArray codes = new JsonArray();
                if (l.has("ticket_ids") && l.get("ticket_ids").isJsonArray()) {
                    for (JsonElement t : l.getAsJsonArray("ticket_ids")) {
                        JsonObject code = new JsonObject();
                        code.addProperty("label", "Ticket " + t.getAsString());
                        code.addProperty("value", "P-" + e.getKey() + "-" + t.getAsString());
                        codes.add(code);
                    }
                }
                JsonObject list = new JsonObject();
                list.addProperty("type", "list");
                list.addProperty("text", "List on more sites");
                JsonObject meta = new JsonObject();
                meta.add("tickets", codes);
                list.add("meta", meta);
                actions.add(list);
            }
            row.add("actions", actions);
            rows.add(row);
        }
        shown.add("data", rows);
        if (!shown.has("header")) shown.addProperty("header", "Listed for sale");
        if (rows.size() > 0) event.add("listings", shown);
        else event.remove("listings");
        // The transfers of this event's tickets that the user has sent and that are not settled, with their Cancel.
        JsonArray sent = new JsonArray();
        for (Map.Entry<String, JsonElement> e : data("transfers").getAsJsonObject().entrySet()) {
            JsonObject t = e.getValue().getAsJsonObject();
            JsonObject group = groupOf(t);
            if (group == null || !str(group, "event_id").equals(id) || !str(t.getAsJsonObject("sender"), "id").equals(String.valueOf(user))
                    || !"pending".equals(transferStatusOf(e.getKey()))) continue;
            int quantity = t.get("quantity").getAsInt();
            JsonObject row = new JsonObject();
            row.addProperty("transfer_id", e.getKey());
            row.addProperty("header", quantity + (quantity == 1 ? " ticket sent" : " tickets sent"));
            row.addProperty("description", "To " + name(t.getAsJsonObject("recipient")));
            row.add("ticket_meta", group.get("ticket_meta"));
            if (priced(t)) row.add("total", total(t));
            row.add("actions", JsonParser.parseString("[{\"type\": \"cancel\", \"text\": \"Cancel\", \"meta\": {\"path\": \"transfers/" + e.getKey() + "/cancel\"}}]"));
            sent.add(row);
        }
        if (sent.size() > 0) {
            JsonObject outgoing = new JsonObject();
            outgoing.addProperty("header", "Sent");
            outgoing.add("data", sent);
            event.add("outgoing_transfers", outgoing);
        }
        return event;
    }

    /** What a listing's or a transfer's tickets come to: the price per ticket times the quantity. */
    private static JsonObject total(JsonObject item) {
        return money(item.get("price_per_ticket").getAsBigDecimal().multiply(BigDecimal.valueOf(item.get("quantity").getAsInt())));
    }

    private JsonObject ticketGroup(String id) {
        JsonElement g = data("ticket_groups").getAsJsonObject().get(id);
        if (g == null) throw new ApiException(404, NOT_FOUND, "Ticket group not found");
        return g.getAsJsonObject();
    }

    private JsonElement ticketGroupInfo(Call c) {
        JsonObject group = ticketGroup(c.path[2]);
        int quantity = c.q("quantity") == null ? 1 : Integer.parseInt(c.q("quantity"));
        int max = group.get("quantity").getAsInt();
        if (quantity < 1 || quantity > max) throw new ApiException(422, INVALID, "Quantity must be 1 to " + max);
        if (c.path[3].equals("pretransfer_info")) {
            JsonObject info = new JsonObject();
            info.addProperty("verified_phone_required", group.get("verified_phone_required").getAsBoolean());
            info.addProperty("max_quantity", max);
            info.add("max_price_per_ticket", group.get("max_price_per_ticket"));
            return wrap("pretransfer_info", info);
        }
        if (c.path[3].equals("prelist-info")) {
            BigDecimal fee = group.get("fee_percentage").getAsBigDecimal();
            BigDecimal price = c.q("price_per_ticket") == null ? group.get("max_price_per_ticket").getAsBigDecimal()
                    : new BigDecimal(c.q("price_per_ticket"));
            BigDecimal gross = price.multiply(BigDecimal.valueOf(quantity));
            BigDecimal fees = gross.multiply(fee).divide(BigDecimal.valueOf(100), 2, BigDecimal.ROUND_HALF_UP);
            JsonObject info = new JsonObject();
            info.addProperty("max_quantity", max);
            info.add("max_price_per_ticket", group.get("max_price_per_ticket"));
            info.addProperty("fee_percentage", fee);
            info.addProperty("recoupment_method_required", group.get("recoupment_method_required").getAsBoolean());
            info.addProperty("verified_phone_required", group.get("verified_phone_required").getAsBoolean());
            JsonArray lines = new JsonArray();
            lines.add(line("item", "Sale price", gross));
            lines.add(line("fees", "Fees", fees.negate()));
            lines.add(line("total", "You receive", gross.subtract(fees)));
            info.add("line_items", lines);
            info.addProperty("price_per_ticket_mode", "selling-price");
            // Buyers may take any number of the tickets, or pairs of an even number, or leave no single one.
            if (quantity > 1) {
                JsonArray splits = new JsonArray();
                splits.add(split("any", "Any quantity", true));
                if (quantity % 2 == 0) splits.add(split("pairs", "In pairs", false));
                if (quantity > 2) splits.add(split("no_singles", "Don't leave a single ticket", false));
                info.add("split_options", splits);
            }
            JsonObject payout = new JsonObject();
            boolean hasPayout = perUser("payout_methods", c.user()).size() > 0;
            payout.addProperty("status", hasPayout ? "ok" : "no_payout");
            payout.addProperty("message", hasPayout ? "Your payouts go to your payout method" : "Add a payout method to get paid for a sale");
            info.add("payout_method_status", payout);
            // The stand-in offers no seat choice; it recommends the middle price of the group's open listings.
            JsonObject seats = new JsonObject();
            seats.addProperty("selection_enabled", false);
            info.add("seat_selection", seats);
            List<BigDecimal> prices = new ArrayList<>();
            for (Map.Entry<String, JsonElement> e : data("listings").getAsJsonObject().entrySet()) {
                JsonObject l = e.getValue().getAsJsonObject();
                if (str(l, "ticket_group_id").equals(str(group, "id")) && "open".equals(str(l, "status")) && l.has("price_per_ticket")) {
                    prices.add(l.get("price_per_ticket").getAsBigDecimal());
                }
            }
            Collections.sort(prices);
            JsonObject recommendation = new JsonObject();
            recommendation.addProperty("status", prices.isEmpty() ? "unavailable" : "ok");
            if (!prices.isEmpty()) recommendation.addProperty("price", prices.get(prices.size() / 2));
            info.add("price_recommendation", recommendation);
            return wrap("prelist_info", info);
        }
        throw new ApiException(404, NOT_FOUND, "No route");
    }

    private static JsonObject line(String role, String label, BigDecimal amount) {
        JsonObject o = new JsonObject();
        o.addProperty("role", role);
        o.addProperty("label", label);
        o.addProperty("unit_price", amount);
        return o;
    }

    private static JsonObject split(String type, String label, boolean isDefault) {
        JsonObject o = new JsonObject();
        o.addProperty("type", type);
        o.addProperty("label", label);
        o.addProperty("is_default", isDefault);
        return o;
    }

    // ---- transfers ----

    private JsonElement transfers(Call c, int user) {
        if (c.method.equals("POST") && c.path.length == 1) {
            JsonObject sent = c.json();
            JsonObject recipient = new JsonObject();
            if (!str(sent, "recipient_email").isEmpty()) recipient.add("email", sent.get("recipient_email"));
            else if (!str(sent, "recipient_mobile_phone").isEmpty()) recipient.add("mobile_phone", sent.get("recipient_mobile_phone"));
            else if (!str(sent, "recipient_id").isEmpty()) recipient = userJson(sent.get("recipient_id").getAsInt()).deepCopy();
            else throw new ApiException(422, 400240, "A recipient is required");
            if (!sent.has("ticket_ids") || sent.get("ticket_ids").isJsonNull() || sent.getAsJsonArray("ticket_ids").size() == 0) {
                throw new ApiException(422, 400236, "Choose the tickets to send");
            }
            // The quantity sent, of the tickets named (all of them when no quantity is sent).
            int named = sent.getAsJsonArray("ticket_ids").size();
            int quantity = sent.has("quantity") && !sent.get("quantity").isJsonNull() ? sent.get("quantity").getAsInt() : named;
            if (quantity < 1 || quantity > named) throw new ApiException(422, 400234, "Quantity must be 1 to " + named);
            JsonObject t = new JsonObject();
            t.addProperty("id", nextId++);
            t.addProperty("created_at", now());
            t.addProperty("quantity", quantity);
            t.add("price_per_ticket", sent.get("price_per_ticket"));
            t.add("sender", userJson(user));
            t.add("recipient", recipient);
            t.addProperty("signature", newSecret());
            t.add("status", transferStatus("pending"));
            t.add("ticket_ids", sent.get("ticket_ids"));
            data("transfers").getAsJsonObject().add(str(t, "id"), t);
            addTransaction(user, "transfer", t);
            return wrap("transfer", t);
        }
        if (c.method.equals("PUT") && c.path.length >= 3) {
            JsonObject t = find("transfers", c.path[1]).getAsJsonObject();
            if (c.path.length == 4 && c.path[3].equals("accept") && !c.path[2].equals(str(t, "signature"))) {
                throw new ApiException(403, 400241, "Transfer not found");
            }
            String action = c.path[c.path.length - 1];
            // Only its recipient accepts or declines a transfer, and only its sender cancels it.
            if (action.equals("cancel") ? !str(t.getAsJsonObject("sender"), "id").equals(String.valueOf(user)) : !isRecipient(t, user)) {
                throw action.equals("accept") ? new ApiException(403, 400227, "This transfer was sent to someone else")
                        : action.equals("decline") ? new ApiException(403, 400251, "This transfer was sent to someone else")
                        : new ApiException(403, 400241, "Transfer not found");
            }
            String status = str(t.getAsJsonObject("status"), "type");
            if (!"pending".equals(status)) throw new ApiException(422, INVALID, "The transfer is " + status);
            if (c.path.length == 4 && c.path[3].equals("accept") && priced(t)) {
                // A priced transfer is paid with one of the recipient's payment methods.
                String token = c.body == null ? "" : str(c.json(), "payment_method_token");
                JsonObject card = null;
                for (JsonElement e : perUser("payment_methods", user)) if (token.equals(str(e, "token"))) card = e.getAsJsonObject();
                if (token.isEmpty()) throw new ApiException(422, 400229, "Choose a payment method to pay for the tickets");
                if (card == null) throw new ApiException(422, 400271, "Payment method not found");
                // A card whose security code the vault no longer keeps is paid with once the code is entered
                // again (CVV_RECACHE_REQUIRED), which the vault then holds.
                if (card.has("cvv_recache_needed") && card.get("cvv_recache_needed").getAsBoolean()) {
                    SpreedlyCreditCard vaulted = Spreedly.vaulted(token);
                    if (vaulted == null || vaulted.verificationValue == null) {
                        ApiException e = new ApiException(422, 40031, "Enter the card's security code again");
                        e.category = "payment";
                        e.parameter = "cvv";
                        throw e;
                    }
                    card.addProperty("cvv_recache_needed", false);
                }
            }
            t.add("status", transferStatus(action.equals("accept") ? "accepted" : action.equals("decline") ? "declined" : "canceled"));
            return wrap("transfer", t);
        }
        throw new ApiException(404, NOT_FOUND, "No route");
    }

    /** Whether the transfer was sent to the user: by id, or to the user's email or phone number. */
    private boolean isRecipient(JsonObject transfer, int user) {
        JsonObject recipient = transfer.getAsJsonObject("recipient");
        JsonObject u = userJson(user);
        return str(recipient, "id").equals(String.valueOf(user))
                || !str(recipient, "email").isEmpty() && str(recipient, "email").equals(str(u, "email"))
                || !str(recipient, "mobile_phone").isEmpty() && str(recipient, "mobile_phone").equals(str(u, "mobile_phone"));
    }

    private static boolean priced(JsonObject transfer) {
        JsonElement price = transfer.get("price_per_ticket");
        return price != null && !price.isJsonNull() && price.getAsBigDecimal().signum() > 0;
    }

    /** The ticket group (of event_tickets) that holds a transfer's first ticket, or null. */
    private JsonObject groupOf(JsonObject transfer) {
        String ticket = transfer.getAsJsonArray("ticket_ids").get(0).getAsString();
        for (Map.Entry<String, JsonElement> e : data("event_tickets").getAsJsonObject().entrySet()) {
            for (JsonElement g : e.getValue().getAsJsonObject().getAsJsonObject("ticket_groups").getAsJsonArray("data")) {
                if (!g.getAsJsonObject().has("tickets")) continue;
                for (JsonElement t : g.getAsJsonObject().getAsJsonArray("tickets")) if (str(t, "id").equals(ticket)) return g.getAsJsonObject();
            }
        }
        return null;
    }

    private static String name(JsonObject person) {
        String name = (str(person, "first_name") + " " + str(person, "last_name")).trim();
        return !name.isEmpty() ? name : !str(person, "email").isEmpty() ? str(person, "email") : str(person, "mobile_phone");
    }

    private static JsonObject money(BigDecimal value) {
        JsonObject o = new JsonObject();
        o.addProperty("value", value);
        o.addProperty("currency_code", "USD");
        return o;
    }

    /** The feed item of a transfer sent to the user; a priced one has its price, and the accept that pays with a payment method. */
    private JsonObject feedItem(JsonObject t, JsonObject event) {
        String id = str(t, "id");
        int quantity = t.get("quantity").getAsInt();
        JsonObject item = JsonParser.parseString(String.format("{\"id\": \"transfer-%1$s\", \"data_type\": \"transfer\", \"data\": {\"transfer_id\": \"%1$s\","
                + " \"signature\": \"%2$s\", \"actions\": [{\"type\": \"accept\", \"text\": \"Accept\", \"meta\": {\"url\": \"transfers/%1$s/%2$s/accept\"}},"
                + " {\"type\": \"decline\", \"text\": \"Decline\", \"meta\": {\"url\": \"transfers/%1$s/decline\"}}]}}", id, str(t, "signature"))).getAsJsonObject();
        JsonObject data = item.getAsJsonObject("data");
        String sender = name(t.getAsJsonObject("sender"));
        JsonObject title = event.getAsJsonObject("display_info").getAsJsonObject("title");
        JsonObject display = new JsonObject();
        display.add("title", title.deepCopy());
        display.getAsJsonObject("title").addProperty("secondary", str(title, "primary"));
        display.getAsJsonObject("title").addProperty("primary", sender + " sent you " + quantity + (quantity == 1 ? " ticket" : " tickets"));
        data.addProperty("sender", sender);
        data.add("display_info", display);
        JsonObject ev = new JsonObject();
        ev.add("event_id", event.get("event_id"));
        JsonObject evDisplay = new JsonObject();
        evDisplay.add("title", title);
        ev.add("display_info", evDisplay);
        ev.add("schedule", event.get("schedule"));
        data.add("event", ev);
        if (!priced(t)) return item;
        BigDecimal price = t.get("price_per_ticket").getAsBigDecimal();
        JsonObject payment = new JsonObject();
        payment.add("price_per_ticket", money(price));
        payment.add("total", money(price.multiply(BigDecimal.valueOf(quantity))));
        payment.addProperty("quantity", String.valueOf(quantity));
        data.add("payment", payment);
        return item;
    }

    private static JsonObject transferStatus(String type) {
        JsonObject status = new JsonObject();
        status.addProperty("type", type);
        SimpleDateFormat utc = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss");
        utc.setTimeZone(java.util.TimeZone.getTimeZone("UTC"));
        status.addProperty("datetime_utc", utc.format(new Date()));
        return status;
    }

    // ---- day of event ----

    /**
     * A page of the user's feed, less what was dismissed and the transfers that are no longer pending;
     * the first page also has the transfers sent to the user that the seeded page does not already hold, before the others.
     */
    private JsonElement myTickets(String page, int user) {
        JsonElement seeded = find("my_tickets", String.valueOf(user)).getAsJsonObject().get(page);
        if (seeded == null) throw new ApiException(404, NOT_FOUND, "my_tickets page " + page + " not found");
        JsonObject feed = seeded.deepCopy().getAsJsonObject();
        JsonObject list = feed.getAsJsonObject("data").getAsJsonObject("data");
        JsonArray dismissed = dismissed();
        JsonArray kept = new JsonArray();
        JsonArray content = new JsonArray();
        List<String> seededTransfers = new ArrayList<>();
        for (JsonElement item : list.getAsJsonArray("content")) seededTransfers.add(str(item.getAsJsonObject().get("data"), "transfer_id"));
        for (Map.Entry<String, JsonElement> e : data("transfers").getAsJsonObject().entrySet()) {
            JsonObject t = e.getValue().getAsJsonObject();
            JsonObject group = groupOf(t);
            if (page.equals("1") && isRecipient(t, user) && !seededTransfers.contains(e.getKey()) && group != null) {
                content.add(feedItem(t, find("event_tickets", str(group, "event_id")).getAsJsonObject()));
            }
        }
        content.addAll(list.getAsJsonArray("content"));
        for (JsonElement item : content) {
            JsonObject data = item.getAsJsonObject().getAsJsonObject("data");
            if (dismissed.contains(new JsonPrimitive(str(item, "data_type") + ":" + str(item, "id")))) continue;
            if (data.has("transfer_id") && !"pending".equals(transferStatusOf(str(data, "transfer_id")))) continue;
            kept.add(item);
        }
        list.add("content", kept);
        return feed;
    }

    private String transferStatusOf(String id) {
        JsonElement t = data("transfers").getAsJsonObject().get(id);
        return t == null ? "" : str(t.getAsJsonObject().getAsJsonObject("status"), "type");
    }

    private JsonElement dismiss(String type, String id) {
        dismissed().add(type + ":" + id);
        return null;
    }

    private JsonArray dismissed() {
        if (!data.containsKey("dismissed")) data.put("dismissed", new JsonArray());
        return data.get("dismissed").getAsJsonArray();
    }

    /** The save links of the given tickets: one a ticket, and one for all of them. */
    private JsonElement googlePayPasses(Call c) {
        List<String> ids = c.query.get("ticket_ids[]");
        if (ids == null || ids.isEmpty()) throw new ApiException(422, INVALID, "ticket_ids[] is required");
        JsonObject solo = new JsonObject();
        for (String id : ids) solo.addProperty(id, "https://pay.example/save/" + URLEncoder.encode(id, StandardCharsets.UTF_8));
        JsonObject out = meta();
        out.add("solo_urls", solo);
        out.addProperty("multi_url", "https://pay.example/save/" + URLEncoder.encode(String.join(",", ids), StandardCharsets.UTF_8));
        return out;
    }

    /** A ticket or event image named in the data ("images" holds its colour): one solid colour. */
    private JsonElement image(Call c) {
        String colour = str(find("images", c.path[1]), "color");
        java.awt.image.BufferedImage image = new java.awt.image.BufferedImage(240, 320, java.awt.image.BufferedImage.TYPE_INT_RGB);
        int rgb = Integer.parseInt(colour.replace("#", ""), 16);
        for (int x = 0; x < image.getWidth(); x++) for (int y = 0; y < image.getHeight(); y++) image.setRGB(x, y, rgb);
        java.io.ByteArrayOutputStream png = new java.io.ByteArrayOutputStream();
        try {
            javax.imageio.ImageIO.write(image, "png", png);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        c.raw = png.toByteArray();
        c.contentType = "image/png";
        return null;
    }

    /** A one-page PDF with the ticket's id written on it. */
    private JsonElement pdf(Call c) {
        find("event_tickets", c.path[1]);
        String text = "BT /F1 24 Tf 72 720 Td (Tickets for event " + c.path[1].replaceAll("[()\\\\]", "") + ") Tj ET";
        String[] objects = {
            "<< /Type /Catalog /Pages 2 0 R >>",
            "<< /Type /Pages /Kids [3 0 R] /Count 1 >>",
            "<< /Type /Page /Parent 2 0 R /MediaBox [0 0 612 792] /Contents 4 0 R /Resources << /Font << /F1 5 0 R >> >> >>",
            "<< /Length " + text.length() + " >>\nstream\n" + text + "\nendstream",
            "<< /Type /Font /Subtype /Type1 /BaseFont /Helvetica >>"};
        StringBuilder pdf = new StringBuilder("%PDF-1.4\n");
        List<Integer> offsets = new ArrayList<>();
        for (int i = 0; i < objects.length; i++) {
            offsets.add(pdf.length());
            pdf.append(i + 1).append(" 0 obj\n").append(objects[i]).append("\nendobj\n");
        }
        int xref = pdf.length();
        pdf.append("xref\n0 ").append(objects.length + 1).append("\n0000000000 65535 f \n");
        for (int o : offsets) pdf.append(String.format("%010d 00000 n \n", o));
        pdf.append("trailer\n<< /Size ").append(objects.length + 1).append(" /Root 1 0 R >>\nstartxref\n").append(xref).append("\n%%EOF\n");
        c.raw = pdf.toString().getBytes(StandardCharsets.US_ASCII);
        c.contentType = "application/pdf";
        return null;
    }

    // ---- helpers ----

    private JsonElement data(String name) {
        JsonElement e = data.get(name);
        if (e == null) {
            e = new JsonObject();
            data.put(name, e);
        }
        return e;
    }

    private JsonArray array(String name) {
        return data(name).getAsJsonArray();
    }

    private JsonArray perUser(String name, int user) {
        JsonObject byUser = data(name).getAsJsonObject();
        if (!byUser.has(String.valueOf(user))) byUser.add(String.valueOf(user), new JsonArray());
        return byUser.getAsJsonArray(String.valueOf(user));
    }

    private JsonElement find(String name, String id) {
        JsonElement e = data(name).getAsJsonObject().get(id);
        if (e == null) throw new ApiException(404, NOT_FOUND, name + " " + id + " not found");
        return e;
    }

    private static JsonObject meta() {
        JsonObject out = new JsonObject();
        JsonObject meta = new JsonObject();
        meta.addProperty("status", 200);
        out.add("meta", meta);
        return out;
    }

    private static JsonObject wrap(String key, JsonElement value) {
        JsonObject out = meta();
        out.add(key, value);
        return out;
    }

    /** An error answer: its errors, and its status and message (as phone verification's answer reads them). */
    private static JsonObject errors(int status, int code, String message) {
        JsonObject error = new JsonObject();
        error.addProperty("code", code);
        error.addProperty("message", message);
        JsonArray list = new JsonArray();
        list.add(error);
        JsonObject out = meta();
        out.getAsJsonObject("meta").addProperty("status", status);
        out.addProperty("message", message);
        out.add("errors", list);
        return out;
    }

    private static String str(JsonElement o, String key) {
        JsonElement e = o.getAsJsonObject().get(key);
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }

    private static boolean at(Call c, int i, String segment) {
        return c.path.length > i && c.path[i].equals(segment);
    }

    private String newSecret() {
        byte[] b = new byte[24];
        random.nextBytes(b);
        return Base64.getUrlEncoder().withoutPadding().encodeToString(b);
    }

    private static String now() {
        return new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss").format(new Date());
    }

    private static String decode(String s) {
        return URLDecoder.decode(s, StandardCharsets.UTF_8);
    }

    private static Map<String, List<String>> parse(String raw) {
        Map<String, List<String>> out = new LinkedHashMap<>();
        if (raw == null || raw.isEmpty()) return out;
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            String key = decode(eq < 0 ? pair : pair.substring(0, eq));
            out.computeIfAbsent(key, k -> new ArrayList<>()).add(eq < 0 ? "" : decode(pair.substring(eq + 1)));
        }
        return out;
    }
}
