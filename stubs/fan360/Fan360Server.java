// Stand-in for the fan360 backend, which can't be had: a small working HTTP server on 127.0.0.1
// (JDK com.sun.net.httpserver) that answers every path the app's Retrofit*Service interfaces name
// (elreno/service/retrofit). It keeps what it is sent (accounts, sessions, subscriptions, statuses,
// answers, likes, follows, locations, ticket requests), so later calls see it, and is seeded from
// the JSON files in stubs/fan360/data. Sign-in with a social token accepts any non-empty token.
// Run: java fan360.Fan360Server [port] [dataDir]; ElrenoSettings' core URL points the app at
// baseUrl().
package fan360;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;

public final class Fan360Server {

    /** A communication's statuses in their order; a customer's status goes forward only. */
    private static final java.util.List<String> STATUSES = java.util.Arrays.asList("UNREAD", "READ", "CLICKED", "PLAYED", "RESPONDED");

    private final Gson gson = new GsonBuilder().serializeNulls().create();
    private final HttpServer http;
    /** Everything the server knows, one JSON value per data file, changed by the calls it gets. */
    private final Map<String, JsonElement> data = new HashMap<>();
    private final File dataDir;
    private int nextId = 1000;

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8360;
        Fan360Server server = start(port, new File(args.length > 1 ? args[1] : "stubs/fan360/data"));
        System.out.println("fan360 stand-in on " + server.baseUrl());
    }

    /** Starts on 127.0.0.1:port (0 picks a free port), seeded from dataDir. */
    public static Fan360Server start(int port, File dataDir) throws IOException {
        return new Fan360Server(port, dataDir);
    }

    private Fan360Server(int port, File dataDir) throws IOException {
        this.dataDir = dataDir;
        File[] files = dataDir.listFiles((d, n) -> n.endsWith(".json"));
        if (files == null) throw new IOException("No data folder " + dataDir);
        for (File f : files) {
            data.put(f.getName().replace(".json", ""),
                    JsonParser.parseString(new String(Files.readAllBytes(f.toPath()), StandardCharsets.UTF_8)));
        }
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        http.createContext("/", this::handle);
        http.start();
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + http.getAddress().getPort() + "/";
    }

    public void stop() {
        http.stop(0);
    }

    /** What the server holds under a data file's name, as it is now. */
    public synchronized JsonElement get(String name) {
        return data.get(name);
    }

    /** Answers with a fan360 error body. */
    private static final class Fan360Exception extends RuntimeException {
        final int status;
        final String type;

        Fan360Exception(int status, String type, String message) {
            super(message);
            this.status = status;
            this.type = type;
        }
    }

    private static final class Call {
        String method;
        String[] path;
        Map<String, String> query = new HashMap<>();
        Map<String, String> headers = new HashMap<>();
        JsonElement body;

        boolean is(String method, String pattern) {
            if (!this.method.equals(method)) return false;
            String[] p = pattern.split("/");
            if (p.length != path.length) return false;
            for (int i = 0; i < p.length; i++) {
                if (!p[i].equals("*") && !p[i].equals(path[i])) return false;
            }
            return true;
        }

        JsonObject json() {
            if (body == null || !body.isJsonObject()) throw new Fan360Exception(400, "INVALID", "A JSON body is required");
            return body.getAsJsonObject();
        }
    }

    private synchronized void handle(HttpExchange ex) throws IOException {
        Call c = new Call();
        int status = 200;
        Object out;
        try {
            c.method = ex.getRequestMethod();
            String path = ex.getRequestURI().getRawPath().replaceAll("^/+|/+$", "");
            c.path = path.split("/");
            for (int i = 0; i < c.path.length; i++) c.path[i] = URLDecoder.decode(c.path[i], "UTF-8");
            String query = ex.getRequestURI().getRawQuery();
            if (query != null) {
                for (String pair : query.split("&")) {
                    String[] kv = pair.split("=", 2);
                    c.query.put(URLDecoder.decode(kv[0], "UTF-8"), kv.length > 1 ? URLDecoder.decode(kv[1], "UTF-8") : "");
                }
            }
            ex.getRequestHeaders().forEach((k, v) -> c.headers.put(k.toLowerCase(Locale.US), v.get(0)));
            String text = new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            c.body = text.isEmpty() || c.path[0].equals("twitter") ? null : JsonParser.parseString(text);
            if (c.path[0].equals("media")) {
                sendFile(ex, "media/" + c.path[1]);
                return;
            }
            if (c.headers.get("authorization") == null && !c.path[0].equals("twitter")) throw new Fan360Exception(401, "UNAUTHORIZED", "No application key");
            if (c.is("GET", "edge/venues/*/map")) {
                sendFile(ex, "media/" + c.path[2] + "-map.png");
                return;
            }
            if (c.path[0].equals("twitter")) {
                for (String pair : text.split("&")) {
                    String[] kv = pair.split("=", 2);
                    if (kv.length == 2) c.query.put(URLDecoder.decode(kv[0], "UTF-8"), URLDecoder.decode(kv[1], "UTF-8"));
                }
                byte[] form = twitter(c, ex).getBytes(StandardCharsets.UTF_8);
                ex.sendResponseHeaders(ex.getResponseHeaders().containsKey("Location") ? 302 : 200, form.length);
                try (OutputStream os = ex.getResponseBody()) { os.write(form); }
                return;
            }
            if (!c.path[0].equals("edge")) throw new Fan360Exception(404, "NOT_FOUND", "No such path");
            out = route(c, ex);
            if (out == null) status = 204;
        } catch (Fan360Exception e) {
            status = e.status;
            JsonObject err = new JsonObject();
            err.addProperty("type", e.type);
            err.addProperty("message", e.getMessage());
            out = err;
        } catch (RuntimeException e) {
            status = 400;
            JsonObject err = new JsonObject();
            err.addProperty("type", "INVALID");
            err.addProperty("message", String.valueOf(e));
            out = err;
        }
        // Links in the data are written "{fan360}/path"; they point at this server.
        byte[] bytes = out == null ? new byte[0] : gson.toJson(out).replace("{fan360}/", baseUrl()).getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json");
        ex.sendResponseHeaders(status, status == 204 ? -1 : bytes.length);
        if (status != 204) {
            try (OutputStream os = ex.getResponseBody()) { os.write(bytes); }
        } else {
            ex.close();
        }
    }

    /** A file of the data folder, typed by its extension; 404 when there is none. */
    private void sendFile(HttpExchange ex, String name) throws IOException {
        File f = new File(dataDir, name);
        if (!f.isFile()) throw new Fan360Exception(404, "NOT_FOUND", "No file " + name);
        byte[] file = Files.readAllBytes(f.toPath());
        String type = name.endsWith(".png") ? "image/png" : name.endsWith(".kml") ? "application/vnd.google-earth.kml+xml"
                : name.endsWith(".html") ? "text/html" : "application/octet-stream";
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(200, file.length);
        try (OutputStream os = ex.getResponseBody()) { os.write(file); }
    }

    private Object route(Call c, HttpExchange ex) {
        String[] p = c.path;
        // accounts and sign-in
        if (c.is("POST", "edge/accounts")) return createAccount(c.json());
        if (c.is("POST", "edge/accounts/authenticate")) return authenticate(c.json());
        if (c.is("POST", "edge/accounts/login")) return login(c.json());
        if (p.length >= 3 && p[1].equals("accounts")) return accountRoute(c, ex, account(c, p[2]));
        if (p.length >= 3 && p[1].equals("customers")) return customerRoute(c, account(c, p[2]));
        if (c.is("GET", "edge/venues/*")) return find("venues", p[2]);
        if (p.length >= 3 && p[1].equals("organizations")) return organizationRoute(c, p[2]);
        if (c.is("POST", "edge/push/devices")) return registerDevice(c.json());
        if (c.is("GET", "edge/reference/*/*/*")) return filter(array("reference"), "key", p[4]);
        throw new Fan360Exception(404, "NOT_FOUND", "No such path");
    }

    // ---- accounts

    private JsonObject createAccount(JsonObject account) {
        String userName = account.getAsJsonObject("user").getAsJsonArray("usernames").get(0).getAsJsonObject().get("userName").getAsString();
        for (JsonElement a : array("accounts")) {
            JsonObject user = a.getAsJsonObject().getAsJsonObject("user");
            if (user != null && user.getAsJsonArray("usernames").toString().contains("\"" + userName + "\"")) {
                throw new Fan360Exception(409, "CONFLICT", "An account with this email already exists.");
            }
        }
        account.addProperty("id", newId());
        account.addProperty("registrationDateTime", now());
        array("accounts").add(account);
        return session(account);
    }

    /** An email username and its password sign in to their account. */
    private JsonObject login(JsonObject user) {
        String userName = user.getAsJsonArray("usernames").get(0).getAsJsonObject().get("userName").getAsString();
        for (JsonElement a : array("accounts")) {
            JsonObject u = a.getAsJsonObject().getAsJsonObject("user");
            if (u != null && u.getAsJsonArray("usernames").get(0).getAsJsonObject().get("userName").getAsString().equalsIgnoreCase(userName)
                    && u.get("secret").equals(user.get("secret"))) {
                return session(a.getAsJsonObject());
            }
        }
        throw new Fan360Exception(401, "UNAUTHORIZED", "The email or password is not right.");
    }

    /**
     * Twitter's OAuth 1.0a endpoints: a request token; its authorization page, which sends the
     * user back to the callback with a verifier; and the access token, given only for that
     * verifier. Answers are form-encoded, as Twitter's are.
     */
    private String twitter(Call c, HttpExchange ex) {
        String last = c.path[c.path.length - 1];
        JsonObject requests = object("twitterRequests");
        // Request tokens are issued here without checking any OAuth signature, whereas Twitter
        // rejects requests that are unsigned or wrongly signed.
        if (last.equals("request_token")) {
            String token = UUID.randomUUID().toString().replace("-", "");
            JsonObject request = new JsonObject();
            request.addProperty("callback", oauthParam(c, "oauth_callback"));
            requests.add(token, request);
            return "oauth_token=" + token + "&oauth_token_secret=s" + token + "&oauth_callback_confirmed=true";
        }
        // Twitter's authorize page asks the user to approve the app, but here the reply is at once
        // a 302 back to the callback with a verifier.
        if (last.equals("authorize")) {
            JsonObject request = requests.getAsJsonObject(c.query.get("oauth_token"));
            if (request == null) throw new Fan360Exception(404, "NOT_FOUND", "No such request token");
            String verifier = UUID.randomUUID().toString().substring(0, 8);
            request.addProperty("verifier", verifier);
            String location = request.get("callback").getAsString() + "?oauth_token=" + c.query.get("oauth_token") + "&oauth_verifier=" + verifier;
            ex.getResponseHeaders().set("Location", location);
            return location;
        }
        if (last.equals("token") && c.path[c.path.length - 2].equals("oauth2")) {
            // Any Basic credentials pass here, whereas Twitter checks them against the app's
            // consumer key and secret.
            if (!c.headers.getOrDefault("authorization", "").startsWith("Basic ") || !"client_credentials".equals(c.query.get("grant_type"))) {
                throw new Fan360Exception(403, "FORBIDDEN", "Client credentials are required");
            }
            String token = UUID.randomUUID().toString().replace("-", "");
            list(object("twitterAuth"), "bearerTokens").add(token);
            return "{\"token_type\":\"bearer\",\"access_token\":\"" + token + "\"}";
        }
        if (last.equals("user_timeline.json")) {
            String bearer = c.headers.getOrDefault("authorization", "").replaceFirst("^Bearer ", "");
            if (!list(object("twitterAuth"), "bearerTokens").contains(new com.google.gson.JsonPrimitive(bearer))) {
                throw new Fan360Exception(401, "UNAUTHORIZED", "Not authorized");
            }
            JsonElement timeline = object("twitterTimelines").get(String.valueOf(c.query.get("screen_name")));
            if (timeline == null || !timeline.isJsonArray()) throw new Fan360Exception(404, "NOT_FOUND", "No such user");
            return timeline.toString();
        }
        JsonObject request = requests.getAsJsonObject(oauthParam(c, "oauth_token"));
        if (last.equals("access_token") && request != null && request.has("verifier")
                && request.get("verifier").getAsString().equals(oauthParam(c, "oauth_verifier"))) {
            requests.remove(oauthParam(c, "oauth_token"));
            String token = UUID.randomUUID().toString().replace("-", "");
            // Every access token here names the same fixed user, whereas Twitter gives the id and
            // screen name of the user who signed in.
            return "oauth_token=360-" + token + "&oauth_token_secret=s" + token + "&user_id=360&screen_name=fan";
        }
        throw new Fan360Exception(401, "UNAUTHORIZED", "Not authorized");
    }

    /** An OAuth parameter, from the Authorization header or the form ("" when absent). */
    private static String oauthParam(Call c, String name) {
        java.util.regex.Matcher m = java.util.regex.Pattern.compile(name + "=\"([^\"]*)\"")
                .matcher(c.headers.getOrDefault("authorization", ""));
        return m.find() ? URLDecoder.decode(m.group(1), StandardCharsets.UTF_8) : c.query.getOrDefault(name, "");
    }

    /** A social token signs in to the account connected to it, or to a new one. */
    private JsonObject authenticate(JsonObject request) {
        String provider = request.getAsJsonObject("tokenProvider").get("key").getAsString();
        String token = request.has("token") && !request.get("token").isJsonNull() ? request.get("token").getAsString() : "";
        if (token.isEmpty()) {
            throw new Fan360Exception(provider.equals("TWITTER") ? 409 : 400,
                    provider.equals("TWITTER") ? "INVALID_TWITTER_TOKEN" : "INVALID", "No " + provider + " token");
        }
        String connectionId = provider + "-" + token;
        for (JsonElement a : array("accounts")) {
            for (JsonElement conn : list(a.getAsJsonObject(), "connections")) {
                if (conn.getAsJsonObject().get("id").getAsString().equals(connectionId)) return session(a.getAsJsonObject());
            }
        }
        JsonObject account = new JsonObject();
        account.addProperty("id", newId());
        account.addProperty("registrationDateTime", now());
        JsonObject conn = new JsonObject();
        conn.addProperty("id", connectionId);
        conn.add("tokenProvider", request.get("tokenProvider"));
        list(account, "connections").add(conn);
        array("accounts").add(account);
        return session(account);
    }

    /** A new session token on the account; the account as the app sees it (no password). */
    private JsonObject session(JsonObject account) {
        account.addProperty("sessionToken", UUID.randomUUID().toString());
        return visible(account);
    }

    private static JsonObject visible(JsonObject account) {
        JsonObject copy = account.deepCopy();
        if (copy.has("user")) copy.getAsJsonObject("user").remove("secret");
        return copy;
    }

    /** The account of the id, when the request carries its session token. */
    private JsonObject account(Call c, String id) {
        JsonObject account = find("accounts", id);
        if (account == null) throw new Fan360Exception(404, "NOT_FOUND", "No account " + id);
        JsonElement token = account.get("sessionToken");
        if (token == null || !token.getAsString().equals(c.headers.get("x-auth-token"))) {
            throw new Fan360Exception(401, "UNAUTHORIZED", "The session has expired.");
        }
        return account;
    }

    private Object accountRoute(Call c, HttpExchange ex, JsonObject account) {
        String[] p = c.path;
        if (p.length == 3) {
            if (c.method.equals("GET")) return visible(account);
            if (c.method.equals("PUT")) {
                for (Map.Entry<String, JsonElement> e : c.json().entrySet()) {
                    if (!e.getKey().equals("id") && !e.getKey().equals("sessionToken") && !e.getKey().equals("user")) {
                        account.add(e.getKey(), e.getValue());
                    }
                }
                // A new password comes as the user's secret; the rest of the user is kept.
                JsonElement user = c.json().get("user");
                if (user != null && user.isJsonObject() && string(user.getAsJsonObject(), "secret") != null && account.has("user")) {
                    account.getAsJsonObject("user").add("secret", user.getAsJsonObject().get("secret"));
                }
                return null;
            }
        }
        if (c.is("POST", "edge/accounts/*/emails/verification")) {
            ex.getResponseHeaders().set("X-Fan360-Message", "A verification email was sent.");
            return null;
        }
        String part = p[3];
        if (part.equals("usernames") && c.method.equals("POST")) {
            list(account.getAsJsonObject("user") != null ? account.getAsJsonObject("user") : child(account, "user"), "usernames").add(c.json());
            return null;
        }
        if (!part.matches("connections|assets|emails|phones|addresses")) throw new Fan360Exception(404, "NOT_FOUND", "No such path");
        JsonArray items = list(account, part);
        if (c.method.equals("POST")) {
            JsonObject item = c.json();
            if (part.equals("connections")) {
                String token = item.has("token") ? item.get("token").getAsString() : "";
                JsonObject conn = new JsonObject();
                conn.addProperty("id", item.getAsJsonObject("tokenProvider").get("key").getAsString() + "-" + token);
                conn.add("tokenProvider", item.get("tokenProvider"));
                item = conn;
            } else {
                item.addProperty("id", newId());
            }
            if (item.has("preferred") && item.get("preferred").getAsBoolean()) {
                for (JsonElement other : items) other.getAsJsonObject().addProperty("preferred", false);
            }
            items.add(item);
            return null;
        }
        if (p.length == 5) {
            for (int i = 0; i < items.size(); i++) {
                if (items.get(i).getAsJsonObject().get("id").getAsString().equals(p[4])) {
                    if (c.method.equals("DELETE")) {
                        items.remove(i);
                    } else {
                        JsonObject item = c.json();
                        item.addProperty("id", p[4]);
                        items.set(i, item);
                    }
                    return null;
                }
            }
            throw new Fan360Exception(404, "NOT_FOUND", "No " + part + " " + p[4]);
        }
        throw new Fan360Exception(404, "NOT_FOUND", "No such path");
    }

    // ---- a customer's communications, location, follows and loyalty cards

    private Object customerRoute(Call c, JsonObject account) {
        String[] p = c.path;
        String customerId = p[2];
        JsonObject mine = child(child(object("customers"), customerId), "communications");
        if (c.is("GET", "edge/customers/*/communications/*/*")) {
            return communication(mine, p[5], p[4]);
        }
        if (c.is("PUT", "edge/customers/*/communications/*/status/*")) {
            if (find("communications", p[4]) == null) throw new Fan360Exception(404, "NOT_FOUND", "No communication " + p[4]);
            if (!STATUSES.contains(p[6])) throw new Fan360Exception(400, "INVALID", "No status " + p[6]);
            // A status goes forward only: a READ sent at a later opening leaves an answered one RESPONDED.
            JsonObject state = child(mine, p[4]);
            if (STATUSES.indexOf(p[6]) > STATUSES.indexOf(state.has("status") ? state.get("status").getAsString() : "UNREAD")) {
                state.addProperty("status", p[6]);
            }
            return null;
        }
        if (p.length == 6 && p[3].equals("communications") && p[5].equals("likes")) {
            JsonObject state = child(mine, p[4]);
            JsonObject comm = find("communications", p[4]);
            boolean liked = c.method.equals("POST");
            boolean was = state.has("liked") && state.get("liked").getAsBoolean();
            JsonObject likes = comm.getAsJsonObject("likes");
            likes.addProperty("total", likes.get("total").getAsInt() + (liked == was ? 0 : liked ? 1 : -1));
            state.addProperty("liked", liked);
            JsonObject out = likes.deepCopy();
            out.addProperty("liked", liked);
            return out;
        }
        if (c.is("POST", "edge/customers/*/communications/surveys/*/answers")) {
            if (find("communications", p[5]) == null) throw new Fan360Exception(404, "NOT_FOUND", "No survey " + p[5]);
            JsonObject state = child(mine, p[5]);
            if (state.has("answer")) throw new Fan360Exception(409, "DUPLICATE_ANSWER", "This survey was answered already.");
            state.addProperty("answer", c.json().get("id").getAsString());
            state.addProperty("status", "RESPONDED");
            return communication(mine, p[5], "surveys");
        }
        if (c.is("POST", "edge/customers/*/communications/polls/*/answers")) {
            JsonObject state = child(mine, p[5]);
            if (state.has("answer")) throw new Fan360Exception(409, "DUPLICATE_ANSWER", "This was answered already.");
            String answerId = c.json().get("id").getAsString();
            communication(mine, p[5], p[4]); // an unknown id, or one of another kind, is not found
            JsonObject poll = find("communications", p[5]);
            if (poll.has("isClosed") && poll.get("isClosed").getAsBoolean()) throw new Fan360Exception(410, "EXPIRED", "This has closed.");
            for (JsonElement a : poll.getAsJsonArray("answers")) {
                JsonObject metrics = child(a.getAsJsonObject(), "metrics");
                if (a.getAsJsonObject().get("id").getAsString().equals(answerId)) {
                    metrics.addProperty("count", (metrics.has("count") ? metrics.get("count").getAsInt() : 0) + 1);
                }
            }
            state.addProperty("answer", answerId);
            state.addProperty("status", "RESPONDED");
            return communication(mine, p[5], p[4]);
        }
        if (c.is("PUT", "edge/customers/*/location")) {
            array("locations").add(withProperty(c.json(), "customerId", customerId));
            return null;
        }
        if (c.is("PUT", "edge/customers/*/followed")) {
            JsonObject update = c.json();
            JsonArray followed = list(child(object("customers"), customerId), "followed");
            String orgId = update.get("orgId").getAsString();
            if (relatedOrg(orgId) == null) throw new Fan360Exception(404, "NOT_FOUND", "No team " + orgId);
            for (int i = followed.size() - 1; i >= 0; i--) {
                if (followed.get(i).getAsString().equals(orgId)) followed.remove(i);
            }
            if (update.get("following").getAsBoolean()) followed.add(orgId);
            return null;
        }
        if (c.is("DELETE", "edge/customers/*/loyaltyCards/*")) {
            JsonArray cards = list(account, "customerLoyaltyCards");
            for (int i = 0; i < cards.size(); i++) {
                if (cards.get(i).getAsJsonObject().get("id").getAsString().equals(p[4])) {
                    cards.remove(i);
                    return null;
                }
            }
            throw new Fan360Exception(404, "NOT_FOUND", "No loyalty card " + p[4]);
        }
        throw new Fan360Exception(404, "NOT_FOUND", "No such path");
    }

    /** A message, poll or survey with this customer's status, like and answer on it. */
    private JsonObject communication(JsonObject mine, String id, String kind) {
        JsonObject comm = find("communications", id);
        if (comm == null || !kind.startsWith(comm.get("kind").getAsString())) throw new Fan360Exception(404, "NOT_FOUND", "No " + kind + " " + id);
        if (comm.has("expirationDate") && parseDate(comm.get("expirationDate").getAsString()).before(new Date())) {
            throw new Fan360Exception(410, "EXPIRED", "This has expired.");
        }
        return withState(comm, child(mine, id));
    }

    /** A copy of the communication with a customer's state on it (status, like, answer). */
    private JsonObject withState(JsonObject comm, JsonObject state) {
        String id = comm.get("id").getAsString();
        JsonObject out = comm.deepCopy();
        JsonObject status = new JsonObject();
        status.addProperty("key", state.has("status") ? state.get("status").getAsString() : "UNREAD");
        out.add("status", status);
        out.addProperty("commId", id);
        if (out.has("likes")) out.getAsJsonObject("likes").addProperty("liked", state.has("liked") && state.get("liked").getAsBoolean());
        if (out.has("answers")) {
            int total = 0;
            for (JsonElement a : out.getAsJsonArray("answers")) total += child(a.getAsJsonObject(), "metrics").has("count") ? a.getAsJsonObject().getAsJsonObject("metrics").get("count").getAsInt() : 0;
            for (JsonElement a : out.getAsJsonArray("answers")) {
                JsonObject answer = a.getAsJsonObject();
                JsonObject metrics = child(answer, "metrics");
                int count = metrics.has("count") ? metrics.get("count").getAsInt() : 0;
                metrics.addProperty("displayPercentage", total == 0 ? 0 : Math.round(100f * count / total));
                answer.addProperty("userSelected", state.has("answer") && state.get("answer").getAsString().equals(answer.get("id").getAsString()));
            }
        }
        return out;
    }

    // ---- organizations: configs, pages, zones, push, related orgs, media, schedule

    private Object organizationRoute(Call c, String org) {
        String[] p = c.path;
        if (c.is("GET", "edge/organizations/*/pages/*") && relatedOrg(org) != null) {
            JsonElement page = object("orgPages").has(org) ? object("orgPages").getAsJsonObject(org).get(p[4]) : null;
            if (page == null) throw new Fan360Exception(404, "NOT_FOUND", "No page " + p[4] + " for " + org);
            return forCustomer(c, page);
        }
        if (!org.equals(object("organization").get("mnemonic").getAsString())) throw new Fan360Exception(404, "NOT_FOUND", "No organization " + org);
        if (c.is("GET", "edge/organizations/*/navigation")) return object("navigation");
        if (c.is("GET", "edge/organizations/*/configs")) return filterType(c.query.get("type"));
        if (c.is("GET", "edge/organizations/*/configs/*")) {
            JsonArray configs = filterType(p[4]);
            if (configs.size() == 0) throw new Fan360Exception(404, "NOT_FOUND", "No " + p[4] + " config");
            return configs.get(0);
        }
        if (c.is("GET", "edge/organizations/*/pages/*")) {
            JsonElement page = object("pages").get(p[4]);
            if (page == null) throw new Fan360Exception(404, "NOT_FOUND", "No page " + p[4]);
            return forCustomer(c, page);
        }
        if (c.is("GET", "edge/organizations/*/zones")) return array("zones");
        if (c.is("GET", "edge/organizations/*/ccast/channel")) return object("organization").get("ccastChannel");
        if (c.is("GET", "edge/organizations/*/lightup")) return object("organization").get("lightUp");
        if (c.is("GET", "edge/organizations/*/fancam/galleries")) return object("organization").get("fancamGalleries");
        if (c.is("GET", "edge/organizations/*/media/*")) {
            JsonElement feed = child(object("organization"), "media").get(p[4]);
            if (feed == null) throw new Fan360Exception(404, "NOT_FOUND", "No media feed " + p[4]);
            return feed;
        }
        if (c.is("GET", "edge/organizations/*/relatedOrgs")) return object("organization").get("relatedOrgs");
        if (c.is("GET", "edge/organizations/*/relatedOrgs/groups")) {
            JsonElement groups = object("organization").get("relatedOrgGroups");
            if (groups == null || groups.getAsJsonArray().size() == 0) throw new Fan360Exception(404, "NOT_FOUND", "There are no teams to choose from yet.");
            return groups;
        }
        if (c.is("GET", "edge/organizations/*/customers/*/followed")) {
            JsonArray followed = list(child(object("customers"), p[4]), "followed");
            JsonArray teams = new JsonArray();
            for (JsonElement orgId : followed) {
                JsonObject team = relatedOrg(orgId.getAsString()).deepCopy();
                team.addProperty("followed", true);
                teams.add(team);
            }
            JsonObject out = new JsonObject();
            out.addProperty("type", "MY_TEAMS");
            out.add("teams", teams);
            out.addProperty("editable", true);
            out.add("emptyStateText", object("organization").get("noFollowedTeamsMessage"));
            return out;
        }
        if (c.is("POST", "edge/organizations/*/customers/*/ticketRequests")) {
            JsonObject request = withProperty(c.json(), "customerId", p[4]);
            String event = request.has("eventId") && !request.get("eventId").isJsonNull() ? request.get("eventId").getAsString()
                    : request.has("eventGroupId") && !request.get("eventGroupId").isJsonNull() ? request.get("eventGroupId").getAsString() : null;
            if (event == null) throw new Fan360Exception(400, "INVALID", "A ticket request names an event or a season.");
            if (!request.has("quantity") || request.get("quantity").isJsonNull() || request.get("quantity").getAsInt() < 1) {
                throw new Fan360Exception(400, "INVALID", "A ticket request asks for one ticket or more.");
            }
            int made = 0;
            for (JsonElement e : array("ticketRequests")) {
                JsonObject earlier = e.getAsJsonObject();
                if (earlier.get("customerId").getAsString().equals(p[4]) && (event.equals(string(earlier, "eventId")) || event.equals(string(earlier, "eventGroupId")))) made++;
            }
            if (made >= object("organization").get("ticketRequestLimit").getAsInt()) {
                throw new Fan360Exception(403, "CONFLICT", "You have already asked for tickets to this event.");
            }
            request.addProperty("id", newId());
            request.addProperty("status", "RECEIVED");
            array("ticketRequests").add(request);
            return request;
        }
        if (c.is("GET", "edge/organizations/*/schedule/filters")) return object("organization").get("scheduleFilters");
        if (c.is("GET", "edge/organizations/*/schedule")) return schedule(c);
        if (c.is("GET", "edge/organizations/*/push/topics")) return array("topics");
        if (p.length >= 6 && p[3].equals("push") && p[4].equals("devices")) return pushRoute(c, p[5]);
        throw new Fan360Exception(404, "NOT_FOUND", "No such path");
    }

    /**
     * One page of a day's schedule: the entries of startsAfter's day (in its offset) that start from
     * then on and pass the filter (filterType with filterBy; FOLLOWED_TEAMS needs a session and
     * reads the teams it follows), in start order, after the entry startId (before it with
     * pageDirection TOP), at most limit. An entry's "day" (days from today) and "time" give its
     * start in that offset.
     */
    private JsonObject schedule(Call c) {
        java.time.format.DateTimeFormatter format = java.time.format.DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ssZ", Locale.US);
        java.time.OffsetDateTime after = java.time.OffsetDateTime.parse(c.query.get("startsAfter"), format);
        java.time.OffsetDateTime dayEnd = after.toLocalDate().plusDays(1).atStartOfDay().atOffset(after.getOffset());
        java.time.LocalDate today = java.time.LocalDate.now(after.getOffset());
        String filterType = c.query.getOrDefault("filterType", "ALL");
        JsonArray followed = null;
        if (filterType.equals("FOLLOWED_TEAMS")) {
            JsonObject account = sessionAccount(c);
            if (account == null) throw new Fan360Exception(401, "UNAUTHORIZED", "Sign in to see your teams' events.");
            followed = list(child(object("customers"), account.get("id").getAsString()), "followed");
        }
        JsonObject schedule = object("organization").getAsJsonObject("schedule");
        java.util.List<JsonObject> day = new java.util.ArrayList<>();
        for (JsonElement e : schedule.getAsJsonArray("entries")) {
            JsonObject entry = e.getAsJsonObject().deepCopy();
            java.time.OffsetDateTime start = today.plusDays(entry.get("day").getAsLong())
                    .atTime(java.time.LocalTime.parse(entry.get("time").getAsString())).atOffset(after.getOffset());
            if (start.isBefore(after) || !start.isBefore(dayEnd)) continue;
            boolean passes;
            switch (filterType) {
                case "ALL": passes = true; break;
                case "SPORT_TYPE": passes = entry.get("sport").getAsString().equals(c.query.get("filterBy")); break;
                case "CLASS": passes = entry.get("classification").getAsString().equals(c.query.get("filterBy")); break;
                case "FOLLOWED_TEAMS":
                    passes = false;
                    for (JsonElement team : entry.getAsJsonArray("teams")) passes |= followed.contains(team);
                    break;
                default: throw new Fan360Exception(400, "INVALID", "No schedule filter " + filterType);
            }
            if (!passes) continue;
            JsonObject date = new JsonObject();
            date.addProperty("format", "SHORT_DATE");
            date.addProperty("startDateTime", start.format(format));
            entry.add("eventDate", date);
            JsonObject time = new JsonObject();
            time.addProperty("format", "MEDIUM_TIME");
            time.addProperty("date", start.format(format));
            entry.add("eventTime", time);
            entry.addProperty("startsAt", start.toEpochSecond());
            day.add(entry);
        }
        day.sort(java.util.Comparator.comparingLong(e -> e.get("startsAt").getAsLong()));
        int from = 0;
        int to = day.size();
        String startId = c.query.get("startId");
        for (int i = 0; startId != null && i < day.size(); i++) {
            if (day.get(i).get("id").getAsString().equals(startId)) {
                if ("TOP".equals(c.query.get("pageDirection"))) to = i;
                else from = i + 1;
            }
        }
        int limit = Integer.parseInt(c.query.getOrDefault("limit", "15"));
        if ("TOP".equals(c.query.get("pageDirection"))) from = Math.max(from, to - limit);
        else to = Math.min(to, from + limit);
        JsonArray entries = new JsonArray();
        for (JsonObject entry : day.subList(from, Math.max(from, to))) {
            entry.remove("startsAt");
            entries.add(entry);
        }
        JsonObject out = new JsonObject();
        out.add("noEventsMessage", schedule.get("noEventsMessage"));
        out.add("entries", entries);
        return out;
    }

    /** The org's config wrappers of a type (typeCd.key). */
    private JsonArray filterType(String type) {
        JsonArray out = new JsonArray();
        for (JsonElement e : array("configs")) {
            if (e.getAsJsonObject().getAsJsonObject("typeCd").get("key").getAsString().equals(type)) out.add(e);
        }
        return out;
    }

    // ---- push

    private Object registerDevice(JsonObject device) {
        JsonObject devices = object("devices");
        JsonElement old = device.get("oldDeviceRegistrationId");
        JsonObject state = new JsonObject();
        if (old != null && !old.isJsonNull() && devices.has(old.getAsString())) {
            state = devices.remove(old.getAsString()).getAsJsonObject();
        }
        state.add("device", device);
        if (!state.has("topics")) state.add("topics", new JsonArray());
        devices.add(device.get("newDeviceRegistrationId").getAsString(), state);
        return null;
    }

    private Object pushRoute(Call c, String registrationId) {
        JsonObject devices = object("devices");
        if (c.path.length == 6 && c.method.equals("DELETE")) {
            devices.remove(registrationId);
            return null;
        }
        JsonObject device = devices.getAsJsonObject(registrationId);
        if (device == null && registrationId.isEmpty()) throw new Fan360Exception(404, "NOT_FOUND", "No device " + registrationId);
        if (device == null) {
            // A registration deleted at an opt-out has no topics; subscribing takes it back.
            device = new JsonObject();
            device.add("topics", new JsonArray());
            if (!c.method.equals("GET")) devices.add(registrationId, device);
        }
        JsonArray topics = device.getAsJsonArray("topics");
        if (c.method.equals("GET")) return topics;
        for (JsonElement t : c.body.getAsJsonArray()) {
            JsonElement name = t.getAsJsonObject().get("name");
            for (int i = topics.size() - 1; i >= 0; i--) {
                if (topics.get(i).getAsJsonObject().get("name").equals(name)) topics.remove(i);
            }
            if (c.method.equals("POST")) topics.add(t);
        }
        return null;
    }

    /** The related org of this id, or null. */
    private JsonObject relatedOrg(String id) {
        for (JsonElement e : object("organization").getAsJsonObject("relatedOrgs").getAsJsonArray("relatedOrgs")) {
            if (e.getAsJsonObject().get("id").getAsString().equals(id)) return e.getAsJsonObject();
        }
        return null;
    }

    /** The account whose session token the request carries, or null. */
    private JsonObject sessionAccount(Call c) {
        for (JsonElement a : array("accounts")) {
            JsonElement token = a.getAsJsonObject().get("sessionToken");
            if (token != null && token.getAsString().equals(c.headers.get("x-auth-token"))) return a.getAsJsonObject();
        }
        return null;
    }

    /**
     * A page as the signed-in customer sees it: a communication's row (commId) carries the
     * communication with the customer's status, answer and likes (an unread one without a session);
     * the small loyalty card widgets show the customer's cards (the page's own without a session);
     * its missing-card widget is left out for a signed-in customer who has cards.
     */
    private JsonElement forCustomer(Call c, JsonElement page) {
        JsonElement out = page.deepCopy();
        JsonArray cards = null;
        JsonObject account = sessionAccount(c);
        if (account != null) {
            cards = new JsonArray();
            for (JsonElement card : list(account, "customerLoyaltyCards")) {
                JsonObject entry = new JsonObject();
                JsonObject name = new JsonObject();
                name.add("en", card.getAsJsonObject().get("name"));
                entry.add("name", name);
                entry.add("card", card);
                cards.add(entry);
            }
        }
        JsonArray descriptors = out.getAsJsonObject().getAsJsonArray("viewDescriptors");
        for (int i = descriptors.size() - 1; i >= 0; i--) {
            JsonObject d = descriptors.get(i).getAsJsonObject();
            JsonObject comm = d.has("commId") ? find("communications", d.get("commId").getAsString()) : null;
            if (comm != null) {
                JsonObject state = account == null ? new JsonObject()
                        : child(child(child(object("customers"), account.get("id").getAsString()), "communications"), comm.get("id").getAsString());
                for (Map.Entry<String, JsonElement> e : withState(comm, state).entrySet()) {
                    if (!e.getKey().equals("id") && !e.getKey().equals("kind")) d.add(e.getKey(), e.getValue());
                }
            }
            if (cards != null && d.get("type").getAsString().equals("LOYALTY_CARD_SMALL")) d.add("cards", cards);
            if (d.get("type").getAsString().equals("LOYALTY_CARD_MISSING") && cards != null && cards.size() > 0) descriptors.remove(i);
        }
        return out;
    }

    private static String string(JsonObject o, String name) {
        return o.has(name) && !o.get(name).isJsonNull() ? o.get(name).getAsString() : null;
    }

    private static Date parseDate(String date) {
        try {
            return new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZ", Locale.US).parse(date);
        } catch (java.text.ParseException e) {
            throw new Fan360Exception(500, "INVALID", "Bad date " + date);
        }
    }

    // ---- data helpers

    private JsonArray array(String name) {
        JsonElement e = data.get(name);
        if (e == null) data.put(name, e = new JsonArray());
        return e.getAsJsonArray();
    }

    private JsonObject object(String name) {
        JsonElement e = data.get(name);
        if (e == null) data.put(name, e = new JsonObject());
        return e.getAsJsonObject();
    }

    private static JsonObject child(JsonObject parent, String name) {
        if (!parent.has(name) || !parent.get(name).isJsonObject()) parent.add(name, new JsonObject());
        return parent.getAsJsonObject(name);
    }

    private static JsonArray list(JsonObject parent, String name) {
        if (!parent.has(name) || !parent.get(name).isJsonArray()) parent.add(name, new JsonArray());
        return parent.getAsJsonArray(name);
    }

    private JsonObject find(String name, String id) {
        for (JsonElement e : array(name)) {
            if (e.getAsJsonObject().get("id").getAsString().equals(id)) return e.getAsJsonObject();
        }
        return null;
    }

    private static JsonArray filter(JsonArray items, String field, String value) {
        JsonArray out = new JsonArray();
        for (JsonElement e : items) {
            if (e.getAsJsonObject().get(field).getAsString().equals(value)) out.add(e);
        }
        return out;
    }

    private static JsonObject withProperty(JsonObject o, String name, String value) {
        o.addProperty(name, value);
        return o;
    }

    private String newId() {
        return String.valueOf(nextId++);
    }

    private static String now() {
        return new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZ", Locale.US).format(new Date());
    }
}
