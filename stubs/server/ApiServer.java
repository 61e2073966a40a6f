// Stands in for the app's backend server: every ApiService endpoint, with in-memory state.
package server;

import com.google.gson.*;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.*;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.time.*;
import java.time.format.DateTimeFormatter;
import java.util.*;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import static java.nio.charset.StandardCharsets.ISO_8859_1;
import static java.nio.charset.StandardCharsets.UTF_8;

public class ApiServer {
    private static final Set<String> AUTH = Set.of("profile", "profile/image", "password", "hotoffers/submit", "history/coins",
            "history/withdraw", "history/refer", "withdraw", "task", "reward/offer", "reward/daily", "reward/game", "coins", "bonus");
    private static final Pattern PART_NAME = Pattern.compile("[; ]name=\"([^\"]*)\"");

    private final Gson gson = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();
    private final SecureRandom rnd = new SecureRandom();
    private final HttpServer http;
    private final JsonObject data, cfg;
    private final List<User> users = new ArrayList<>();
    private final Map<String, User> tokens = new HashMap<>();
    private final Map<String, String[]> otps = new HashMap<>(); // e-mail -> {code, state: sent|ok|used}
    private final Map<String, byte[]> uploads = new HashMap<>();
    private int visits;

    static class User {
        String id, name, email, phone, country = "", referCode, profileImage = "", tokenSalt, emailVerified = "0";
        int wallet;
        transient String password, referredBy, joined, lastDaily;
        transient boolean bonus;
        transient int visits, referAmount;
        transient final List<JsonObject> history = new ArrayList<>(), withdraws = new ArrayList<>();
        transient final Map<String, Integer> counts = new HashMap<>();
        transient final Set<String> offers = new HashSet<>(), hot = new HashSet<>();
    }

    public ApiServer(int port) {
        try (InputStream in = ApiServer.class.getResourceAsStream("/server/data.json")) {
            data = JsonParser.parseReader(new InputStreamReader(in, UTF_8)).getAsJsonObject();
            JsonObject c = data.getAsJsonObject("config");
            if (c.get("settings").isJsonArray()) c.addProperty("settings", c.get("settings").toString());
            cfg = c.getAsJsonArray("data").get(0).getAsJsonObject();
            if (cfg.get("adConfig").isJsonArray()) cfg.addProperty("adConfig", cfg.get("adConfig").toString());
            http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        http.createContext("/", this::handle);
    }

    public ApiServer start() { http.start(); return this; }

    public int port() { return http.getAddress().getPort(); }

    public void stop() { http.stop(0); }

    public synchronized String otpFor(String email) {
        String[] o = otps.get(key(email));
        return o == null ? null : o[0];
    }

    public static void main(String[] args) {
        ApiServer s = new ApiServer(args.length > 0 ? Integer.parseInt(args[0]) : 8080).start();
        System.out.println("API server on http://127.0.0.1:" + s.port() + "/");
    }

    // ---- HTTP plumbing

    private synchronized void handle(HttpExchange ex) throws IOException {
        try {
            String p = ex.getRequestURI().getPath().replaceFirst("^/+", "");
            byte[] file = null;
            if (p.matches("images/[\\w-]+\\.png")) {
                try (InputStream in = ApiServer.class.getResourceAsStream("/server/" + p)) {
                    if (in != null) file = in.readAllBytes();
                }
            } else if (p.startsWith("uploads/")) {
                file = uploads.get(p.substring(8));
            } else {
                JsonElement out = route(ex.getRequestMethod(), p, ex);
                if (out != null) { send(ex, 200, out); return; }
            }
            if (file != null) send(ex, 200, "image/png", file);
            else send(ex, 404, res(404, "Not found"));
        } catch (Exception e) {
            send(ex, 500, res(500, String.valueOf(e)));
        } finally {
            ex.close();
        }
    }

    private void send(HttpExchange ex, int status, JsonElement body) throws IOException {
        send(ex, status, "application/json; charset=utf-8", gson.toJson(body).getBytes(UTF_8));
    }

    private static void send(HttpExchange ex, int status, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, body.length);
        ex.getResponseBody().write(body);
    }

    private JsonElement route(String method, String p, HttpExchange ex) throws IOException {
        byte[] raw = ex.getRequestBody().readAllBytes();
        String ctype = String.valueOf(ex.getRequestHeaders().getFirst("Content-Type"));
        Map<String, byte[]> parts = ctype.startsWith("multipart/") ? multipart(ctype, raw) : Map.of();
        JsonObject req = json(parts.isEmpty() ? raw : parts.getOrDefault("data", new byte[0]));
        Map<String, String> q = query(ex.getRequestURI().getRawQuery());
        String h = ex.getRequestHeaders().getFirst("Authorization");
        User u = h != null && h.startsWith("Bearer ") ? tokens.get(h.substring(7).trim()) : null;
        if (method.equals("POST") && AUTH.contains(p) && u == null) return res(401, "Please sign in again");
        switch (method + " " + p) {
            case "GET config": return data.get("config");
            case "POST login": return login(s(req, "s1"), s(req, "s2"));
            case "POST signup": return signup(req);
            case "POST otp/send": return sendOtp(s(req, "s1"));
            case "POST otp/verify": return verifyOtp(q.get("email"), q.get("otp"));
            case "POST otp/reset": return resetPassword(q.get("email"), q.get("password"), q.get("otp"));
            case "POST profile": return profile(u, req);
            case "POST profile/image": return profileImage(u, req, parts.get("image"));
            case "POST password": return password(u, req);
            case "GET notice": return data.get("notice");
            case "GET visit": return visit(u);
            case "GET languages": return data.get("languages");
            case "GET home": return data.get("home");
            case "GET sliders": return data.get("sliders");
            case "GET spin": return data.get("spin");
            case "POST offers": return data.get("offers");
            case "GET hotoffers": return hotOffers(u);
            case "POST hotoffers/submit": return submitHot(u, s(req, "s1"), parts.get("image"));
            case "POST videos": return data.get("videos");
            case "GET webtasks": return data.get("webtasks");
            case "GET games": { JsonObject o = new JsonObject(); o.addProperty("code", 1); o.add("items", data.get("games")); return o; }
            case "POST history/coins": return gson.toJsonTree(u.history);
            case "POST history/withdraw": return gson.toJsonTree(u.withdraws);
            case "POST history/refer": return referHistory(u);
            case "GET withdraw/methods": { JsonObject o = new JsonObject(); o.add("data", data.get("withdrawMethods")); return o; }
            case "POST withdraw": return withdraw(u, s(req, "s4"), s(req, "s5"));
            case "POST task": return task(u, s(req, "s1"), n(req, "action"), n(req, "value"));
            case "POST reward/offer": return rewardOffer(u, n(req, "value"));
            case "POST reward/daily": return rewardDaily(u);
            case "POST reward/game": return rewardGame(u, n(req, "value"));
            case "POST coins": return coins(u, n(req, "action"), n(req, "value"));
            case "POST bonus": return bonus(u, s(req, "s1"));
            default: return null;
        }
    }

    // ---- accounts

    private JsonObject login(String email, String password) {
        User u = byEmail(email);
        if (u == null || !u.password.equals(password)) return res(202, "Invalid email or password");
        return signedIn(u, "Signed in");
    }

    private JsonObject signup(JsonObject req) {
        String name = s(req, "s1"), email = s(req, "s2"), password = s(req, "s3"), code = s(req, "s5");
        if (name.isEmpty() || email.isEmpty() || password.isEmpty()) return res(202, "Name, email and password are required");
        if (byEmail(email) != null) return res(202, "Email already registered");
        User ref = code.isEmpty() ? null : byCode(code);
        if (!code.isEmpty() && ref == null) return res(202, "Invalid refer code");
        User u = new User();
        u.id = String.valueOf(users.size() + 1);
        u.name = name;
        u.email = email;
        u.password = password;
        u.phone = s(req, "s4");
        u.joined = now();
        u.tokenSalt = hex(8);
        do u.referCode = randomCode(); while (byCode(u.referCode) != null);
        if (ref != null) {
            u.referredBy = ref.id;
            u.referAmount = n(cfg, "referBonus");
            credit(ref, u.referAmount, "Refer bonus");
        }
        users.add(u);
        return signedIn(u, "Account created");
    }

    private JsonObject signedIn(User u, String message) {
        String token = hex(16);
        tokens.put(token, u);
        JsonObject r = withUser(res(201, message), u);
        r.addProperty("token", Base64.getEncoder().encodeToString((u.tokenSalt + token).getBytes(UTF_8)));
        return r;
    }

    private JsonObject sendOtp(String email) {
        if (byEmail(email) == null) return res(202, "Email not registered");
        otps.put(key(email), new String[]{String.format("%06d", rnd.nextInt(1_000_000)), "sent"});
        return res(201, "OTP sent to your email");
    }

    private JsonObject verifyOtp(String email, String otp) {
        String[] o = otps.get(key(email));
        if (o == null || o[1].equals("used") || !o[0].equals(otp)) return res(202, "Invalid OTP");
        o[1] = "ok";
        return res(201, "OTP verified");
    }

    private JsonObject resetPassword(String email, String password, String otp) {
        String[] o = otps.get(key(email));
        if (o == null || !o[1].equals("ok") || !o[0].equals(otp)) return res(202, "Invalid OTP");
        User u = byEmail(email);
        if (u == null || password == null || password.isEmpty()) return res(202, "Password is required");
        u.password = password;
        o[1] = "used";
        return res(201, "Password updated");
    }

    private JsonObject profile(User u, JsonObject req) {
        String email = s(req, "s1");
        User other = byEmail(email);
        if (other != null && other != u) return res(202, "Email already registered");
        if (!email.isEmpty()) u.email = email;
        u.phone = s(req, "s2");
        return withUser(res(201, "Profile updated"), u);
    }

    private JsonObject profileImage(User u, JsonObject req, byte[] image) {
        if (image == null || image.length == 0) return res(202, "Image is required");
        JsonObject r = profile(u, req);
        if (r.get("code").getAsInt() != 201) return r;
        uploads.put(u.id + ".png", image);
        u.profileImage = "uploads/" + u.id + ".png";
        return withUser(r, u);
    }

    private JsonObject password(User u, JsonObject req) {
        String d = s(req, "data");
        if (!sha256(d).equals(s(req, "sign"))) return res(202, "Invalid request");
        JsonObject p = json(d.getBytes(UTF_8));
        if (!u.password.equals(s(p, "oldp"))) return res(202, "Old password is wrong");
        if (s(p, "newp").isEmpty()) return res(202, "New password is required");
        u.password = s(p, "newp");
        return res(201, "Password changed");
    }

    private JsonObject visit(User u) {
        visits++;
        if (u != null) u.visits++;
        JsonObject r = res(201, "Visit recorded");
        r.addProperty("count", u != null ? u.visits : visits);
        return r;
    }

    private JsonArray referHistory(User u) {
        JsonArray a = new JsonArray();
        for (User r : users) {
            if (!u.id.equals(r.referredBy)) continue;
            JsonObject o = new JsonObject();
            o.addProperty("name", r.name);
            o.addProperty("amount", String.valueOf(r.referAmount));
            o.addProperty("date", r.joined);
            a.add(o);
        }
        return a;
    }

    // ---- offers, rewards and coins

    private JsonArray hotOffers(User u) {
        JsonArray a = new JsonArray();
        for (JsonElement e : data.getAsJsonArray("hotoffers"))
            if (u == null || !u.hot.contains(s(e.getAsJsonObject(), "id"))) a.add(e);
        return a;
    }

    private JsonObject submitHot(User u, String id, byte[] image) {
        JsonObject offer = find("hotoffers", id);
        if (offer == null) return res(404, "Offer not found");
        if (u.hot.contains(id)) return res(202, "Already submitted");
        if (image == null || image.length == 0) return res(202, "A screenshot is required");
        u.hot.add(id);
        return credit(u, n(offer, "coin"), "Hot offer");
    }

    private JsonObject withdraw(User u, String methodId, String account) {
        JsonObject m = find("withdrawMethods", methodId);
        if (m == null) return res(202, "Unknown withdraw method");
        if (account.isEmpty()) return res(202, "Account is required");
        int points = n(m, "points");
        if (u.wallet < Math.max(points, n(cfg, "minWithdraw"))) return withBalance(res(202, "Insufficient balance"), u);
        u.wallet -= points;
        JsonObject w = new JsonObject();
        w.addProperty("title", s(m, "title"));
        w.addProperty("amount", s(m, "amount"));
        w.addProperty("status", "Pending");
        w.addProperty("date", now());
        u.withdraws.add(0, w);
        return withBalance(res(201, "Withdraw request submitted"), u);
    }

    private JsonObject task(User u, String task, int action, int value) {
        String[] t = switch (task) {
            case "1" -> new String[]{"spin", "spinLimit", "Spin"};
            case "2" -> new String[]{"quiz", "quizLimit", "Quiz"};
            case "3" -> new String[]{"scratch", "scratchLimit", "Scratch"};
            default -> null;
        };
        if (t == null) return res(404, "Unknown task");
        int limit = n(cfg, t[1]), count = today(u, t[0]);
        if (action == 4) return counted(res(201, "OK"), limit, count);
        if (action != 8) return res(202, "Unknown action");
        if (count >= limit) return counted(res(202, "Daily limit reached"), limit, count);
        if (value < 0) return res(202, "Invalid value");
        u.counts.put(t[0] + "@" + LocalDate.now(), count + 1);
        JsonObject r = credit(u, value, t[2]);
        r.addProperty("message", "You won " + value + " coins");
        return counted(r, limit, count + 1);
    }

    private JsonObject rewardOffer(User u, int id) {
        JsonObject offer = find("offers", String.valueOf(id));
        if (offer == null) return res(404, "Offer not found");
        if (!u.offers.add(String.valueOf(id))) return res(202, "Already claimed");
        return credit(u, n(offer, "coin"), "App install");
    }

    private JsonObject rewardDaily(User u) {
        String today = LocalDate.now().toString();
        if (today.equals(u.lastDaily)) return res(202, "Already claimed today");
        u.lastDaily = today;
        return credit(u, n(cfg, "dailyBonus"), "Daily bonus");
    }

    private JsonObject rewardGame(User u, int id) {
        JsonObject game = find("games", String.valueOf(id));
        if (game == null) return res(404, "Game not found");
        return credit(u, n(game, "coin"), "Game");
    }

    private JsonObject coins(User u, int action, int value) {
        String[] t = switch (action) {
            case 10 -> new String[]{"video", "videoLimit", "Video"};
            case 9 -> new String[]{"web", "taskLimit", "Web visit"};
            case 14 -> new String[]{"game", null, "Game"};
            default -> null;
        };
        if (t == null) return res(202, "Unknown action");
        if (value < 0) return res(202, "Invalid value");
        int count = today(u, t[0]), limit = t[1] == null ? Integer.MAX_VALUE : n(cfg, t[1]);
        if (count >= limit) return counted(res(202, "Daily limit reached"), limit, count);
        u.counts.put(t[0] + "@" + LocalDate.now(), count + 1);
        JsonObject r = credit(u, value, t[2]);
        return t[1] == null ? r : counted(r, limit, count + 1);
    }

    private JsonObject bonus(User u, String code) {
        if (code.equalsIgnoreCase(u.referCode)) return res(202, "You can't use your own code");
        if (code.isEmpty() || byCode(code) == null) return res(202, "Invalid code");
        if (u.bonus) return res(202, "Bonus already claimed");
        u.bonus = true;
        return credit(u, n(cfg, "referBonus"), "Claim bonus");
    }

    private JsonObject credit(User u, int coins, String title) {
        u.wallet += coins;
        if (coins > 0) {
            JsonObject h = new JsonObject();
            h.addProperty("title", title);
            h.addProperty("coins", String.valueOf(coins));
            h.addProperty("date", now());
            u.history.add(0, h);
        }
        return withBalance(res(201, coins + " coins added"), u);
    }

    // ---- helpers

    private static String key(String email) { return email == null ? "" : email.toLowerCase(Locale.ROOT); }

    private int today(User u, String key) { return u.counts.getOrDefault(key + "@" + LocalDate.now(), 0); }

    private User byEmail(String email) {
        for (User u : users) if (u.email.equalsIgnoreCase(email)) return u;
        return null;
    }

    private User byCode(String code) {
        for (User u : users) if (u.referCode.equalsIgnoreCase(code)) return u;
        return null;
    }

    private JsonObject find(String list, String id) {
        for (JsonElement e : data.getAsJsonArray(list)) if (s(e.getAsJsonObject(), "id").equals(id)) return e.getAsJsonObject();
        return null;
    }

    private static JsonObject res(int code, String message) {
        JsonObject o = new JsonObject();
        o.addProperty("code", code);
        o.addProperty("message", message);
        return o;
    }

    private JsonObject withUser(JsonObject r, User u) { r.add("user", gson.toJsonTree(u)); return r; }

    private static JsonObject withBalance(JsonObject r, User u) { r.addProperty("balance", u.wallet); return r; }

    private static JsonObject counted(JsonObject r, int limit, int count) {
        r.addProperty("limit", limit);
        r.addProperty("count", count);
        return r;
    }

    private static String s(JsonObject o, String k) {
        JsonElement e = o.get(k);
        return e == null || !e.isJsonPrimitive() ? "" : e.getAsString().trim();
    }

    private static int n(JsonObject o, String k) {
        try { return o.get(k).getAsInt(); } catch (RuntimeException e) { return 0; }
    }

    private static JsonObject json(byte[] b) {
        try { return JsonParser.parseString(new String(b, UTF_8)).getAsJsonObject(); }
        catch (RuntimeException e) { return new JsonObject(); }
    }

    private static Map<String, String> query(String raw) {
        Map<String, String> m = new HashMap<>();
        if (raw != null) for (String kv : raw.split("&")) {
            int i = kv.indexOf('=');
            if (i > 0) m.put(URLDecoder.decode(kv.substring(0, i), UTF_8), URLDecoder.decode(kv.substring(i + 1), UTF_8));
        }
        return m;
    }

    private static Map<String, byte[]> multipart(String ctype, byte[] body) {
        Map<String, byte[]> parts = new HashMap<>();
        int bi = ctype.indexOf("boundary=");
        if (bi < 0) return parts;
        byte[] delim = ("\r\n--" + ctype.substring(bi + 9).split(";")[0].trim().replace("\"", "")).getBytes(ISO_8859_1);
        byte[] b = ("\r\n" + new String(body, ISO_8859_1)).getBytes(ISO_8859_1);
        byte[] crlf2 = {'\r', '\n', '\r', '\n'};
        for (int pos = indexOf(b, delim, 0), next; pos >= 0; pos = next) {
            int start = pos + delim.length;
            next = indexOf(b, delim, start);
            int he = indexOf(b, crlf2, start);
            if (next < 0 || he < 0 || he > next) break;
            Matcher m = PART_NAME.matcher(new String(b, start, he - start, ISO_8859_1));
            if (m.find()) parts.put(m.group(1), Arrays.copyOfRange(b, he + 4, next));
        }
        return parts;
    }

    private static int indexOf(byte[] b, byte[] pat, int from) {
        outer:
        for (int i = from; i <= b.length - pat.length; i++) {
            for (int j = 0; j < pat.length; j++) if (b[i + j] != pat[j]) continue outer;
            return i;
        }
        return -1;
    }

    private static String sha256(String s) {
        try {
            return toHex(MessageDigest.getInstance("SHA-256").digest(s.getBytes(UTF_8)));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    private String hex(int bytes) {
        byte[] b = new byte[bytes];
        rnd.nextBytes(b);
        return toHex(b);
    }

    private static String toHex(byte[] b) {
        StringBuilder sb = new StringBuilder();
        for (byte x : b) sb.append(String.format("%02x", x));
        return sb.toString();
    }

    private String randomCode() {
        String abc = "ABCDEFGHJKLMNPQRSTUVWXYZ23456789";
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < 6; i++) sb.append(abc.charAt(rnd.nextInt(abc.length())));
        return sb.toString();
    }

    private static String now() { return LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm")); }
}
