/*
 * Stand-in for the news portal servers used by the app: api.newsportal.example and
 * media.newsportal.example (http) and media.newsapp.example (https). Serves stubs/server/data.json
 * (read once at start), keeps counters and enquiries in memory and appends each enquiry as one JSON
 * line to the enquiries file. The Host header is ignored: both ports serve the same handlers.
 * HTTPS uses stubs/server/keystore.p12 (password "newsportal").
 *
 * Run by hand from the project root (JDK 17 only):
 *   java stubs/server/NewsPortalServer.java [httpPort] [httpsPort] [enquiriesFile]
 * Defaults: 80 443 target/enquiries.jsonl. Point the app's JVM at it with
 *   -Djdk.net.hosts.file=stubs/server/hosts -Djavax.net.ssl.trustStore=stubs/server/keystore.p12
 *   -Djavax.net.ssl.trustStorePassword=newsportal
 */
import com.sun.net.httpserver.*;
import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.*;
import java.net.*;
import java.nio.file.*;
import java.security.KeyStore;
import java.time.OffsetDateTime;
import java.util.*;
import java.util.concurrent.*;
import java.util.function.Predicate;
import javax.imageio.ImageIO;
import javax.net.ssl.*;
import static java.nio.charset.StandardCharsets.UTF_8;

public class NewsPortalServer {
    static Map<String, Object> data;
    static final Map<String, Long> counters = new ConcurrentHashMap<>();
    static final List<Map<String, Object>> enquiries = new ArrayList<>();
    static Path enquiryFile;

    public static void main(String[] a) throws Exception {
        int httpPort = a.length > 0 ? Integer.parseInt(a[0]) : 80, httpsPort = a.length > 1 ? Integer.parseInt(a[1]) : 443;
        enquiryFile = Paths.get(a.length > 2 ? a[2] : "target/enquiries.jsonl").toAbsolutePath();
        Files.deleteIfExists(enquiryFile); // the file holds this run's enquiries, as memory does
        data = obj(new Json(Files.readString(Paths.get("stubs/server/data.json"))).read());
        char[] pw = "newsportal".toCharArray();
        KeyStore ks = KeyStore.getInstance(new File("stubs/server/keystore.p12"), pw);
        KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        kmf.init(ks, pw);
        SSLContext ssl = SSLContext.getInstance("TLS");
        ssl.init(kmf.getKeyManagers(), null, null);
        HttpServer http = HttpServer.create(new InetSocketAddress(httpPort), 0);
        HttpsServer https = HttpsServer.create(new InetSocketAddress(httpsPort), 0);
        https.setHttpsConfigurator(new HttpsConfigurator(ssl));
        ExecutorService pool = Executors.newFixedThreadPool(16);
        for (HttpServer s : List.of(http, https)) { s.createContext("/", NewsPortalServer::handle); s.setExecutor(pool); s.start(); }
        System.out.println("NewsPortalServer listening on http :" + httpPort + " and https :" + httpsPort + ", enquiries to " + enquiryFile);
    }

    static void handle(HttpExchange ex) {
        try {
            String body = new String(ex.getRequestBody().readAllBytes(), UTF_8).trim(), path = ex.getRequestURI().getPath();
            // Any path under /img/ answers 200 with a 64x40 PNG of one flat colour, generated on
            // the spot rather than read from stored pictures. The image is built only from the
            // path, so a path that names no picture still gets an image. Its hue comes from the
            // low 8 bits of the path's hashCode, so the same path always gets the same colour.
            if (path.startsWith("/img/")) { send(ex, 200, "image/png", png(path)); return; }
            Map<String, Object> p = new HashMap<>(); // query string, then the body (JSON object or form) on top
            form(ex.getRequestURI().getRawQuery(), p);
            if (body.startsWith("{")) p.putAll(obj(new Json(body).read())); else form(body, p);
            Object r = route(path, p);
            json(ex, r == null ? 404 : 200, r == null ? msg(0, "Not found") : r);
        } catch (IllegalArgumentException e) {
            json(ex, 400, msg(0, "Bad request: " + e.getMessage()));
        } catch (Throwable t) { // answer 500 (when still possible) and keep serving
            t.printStackTrace();
            json(ex, 500, msg(0, "Server error: " + t));
        } finally { ex.close(); }
    }

    static Object route(String path, Map<String, Object> p) throws IOException {
        long page = Math.min(Math.max(1, num(p.get("page"), 1)), Integer.MAX_VALUE), limit = num(p.get("limit"), 10);
        limit = limit < 1 ? 10 : Math.min(limit, 1_000_000);
        switch (path) {
            case "/app/categorylist.php":
                List<Object> out = new ArrayList<>();
                for (Object o : page(list("categories"), page, limit)) {
                    Map<String, Object> m = new LinkedHashMap<>(obj(o));
                    Object id = m.get("category_id");
                    m.put("news", page(news(n -> same(n.get("category_id"), id) && (isAd(n) || !blank(n.get("gallery_image")))), 1, 10));
                    m.put("newsnoimage", page(news(n -> same(n.get("category_id"), id) && !isAd(n) && blank(n.get("gallery_image"))), 1, 10));
                    out.add(m);
                }
                return out;
            case "/app/newslist.php":
                Map<String, Object> m = new LinkedHashMap<>();
                m.put("news", page(news(n -> blank(p.get("category_id")) || same(n.get("category_id"), p.get("category_id"))), page, limit));
                m.put("videoad", list("videoads"));
                m.put("bannerad", list("bannerads"));
                return m;
            case "/app/newsdetail.php": return news(n -> same(n.get("news_id"), p.get("news_id")));
            case "/app/bannerad.php": return page(list("bannerads"), page, limit);
            case "/app/videoad.php": return page(list("videoads"), page, limit);
            case "/app/setcounter.php":
                if (blank(p.get("id")) || blank(p.get("count_for"))) return msg(0, "id and count_for are required");
                Map<String, Object> counted = msg(1, "Counter updated"); // with the counter's new value
                // The counters are kept only in memory, keyed by count_for and id (for example
                // "news_like/8"), and each call adds exactly 1. The returned count is how many
                // times this run has counted that key: the first call answers 1, whatever like
                // value data.json holds. The news method later adds these counts on top of
                // data.json's values.
                counted.put("count", counters.merge(str(p.get("count_for")) + "/" + str(p.get("id")), 1L, Long::sum));
                return counted;
            case "/app/login.php":
                for (Object o : list("users")) {
                    Map<String, Object> u = obj(o), r = msg(1, "Login successful");
                    // Users come only from data.json, and a match needs the same login_id and the
                    // same password text.
                    if (!same(u.get("login_id"), p.get("login_id")) || !str(u.get("password")).equals(str(p.get("password")))) continue;
                    r.putAll(u); // user_id, member_id, name, member_name, login_id, email, mobile, user_type, membership_*
                    r.remove("password");
                    return r;
                }
                return msg(0, "Invalid login id or password");
            case "/app/customeradenquiry.php":
                if (list("app_codes").stream().noneMatch(c -> same(c, p.get("app_code")))) return msg(2, "App is not registered");
                if (blank(p.get("name")) || blank(p.get("mobile")) || blank(p.get("message"))) return msg(3, "Name, mobile and message are required");
                Map<String, Object> e = new LinkedHashMap<>(new TreeMap<>(p));
                e.put("received_at", OffsetDateTime.now().toString());
                synchronized (enquiries) {
                    enquiries.add(e);
                    Files.createDirectories(enquiryFile.getParent());
                    Files.writeString(enquiryFile, Json.write(e) + "\n", UTF_8, StandardOpenOption.CREATE, StandardOpenOption.APPEND);
                }
                return msg(1, "Enquiry received");
            default: return null;
        }
    }

    /** News rows matching f, in data order, with the counters added to like, dislike, share and no_of_visit. */
    static List<Object> news(Predicate<Map<String, Object>> f) {
        List<Object> out = new ArrayList<>();
        for (Object o : list("news")) {
            Map<String, Object> n = new LinkedHashMap<>(obj(o));
            if (!f.test(n)) continue;
            for (String k : new String[] {"like", "dislike", "share", "no_of_visit"})
                n.put(k, num(n.get(k), 0) + counters.getOrDefault("news_" + (k.startsWith("no") ? "visit" : k) + "/" + str(n.get("news_id")), 0L));
            out.add(n);
        }
        return out;
    }

    static List<Object> page(List<Object> l, long page, long limit) {
        long from = (page - 1) * limit;
        return from >= l.size() ? List.of() : l.subList((int) from, (int) Math.min(l.size(), from + limit));
    }

    static byte[] png(String path) throws IOException { // 64x40, one colour picked from the path
        BufferedImage img = new BufferedImage(64, 40, BufferedImage.TYPE_INT_RGB);
        int rgb = Color.HSBtoRGB((path.hashCode() & 0xff) / 255f, 0.35f, 0.85f);
        for (int y = 0; y < 40; y++) for (int x = 0; x < 64; x++) img.setRGB(x, y, rgb);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(img, "png", out);
        return out.toByteArray();
    }

    static void json(HttpExchange ex, int code, Object o) { send(ex, code, "application/json; charset=utf-8", Json.write(o).getBytes(UTF_8)); }

    static void send(HttpExchange ex, int code, String type, byte[] b) {
        try { ex.getResponseHeaders().set("Content-Type", type); ex.sendResponseHeaders(code, b.length); ex.getResponseBody().write(b); }
        catch (IOException ignored) { } // client gone or reply already sent
    }

    static void form(String q, Map<String, Object> p) {
        if (q != null) for (String kv : q.split("&")) {
            int i = kv.indexOf('=');
            if (!kv.isEmpty()) p.put(URLDecoder.decode(i < 0 ? kv : kv.substring(0, i), UTF_8), i < 0 ? "" : URLDecoder.decode(kv.substring(i + 1), UTF_8));
        }
    }

    static Map<String, Object> msg(int s, String m) { Map<String, Object> r = new LinkedHashMap<>(); r.put("success", s); r.put("message", m); return r; }
    @SuppressWarnings("unchecked") static Map<String, Object> obj(Object o) { return (Map<String, Object>) o; }
    @SuppressWarnings("unchecked") static List<Object> list(String key) { return (List<Object>) data.getOrDefault(key, List.of()); }
    static boolean isAd(Map<String, Object> n) { return num(n.get("is_ad"), 0) == 1; }
    static boolean blank(Object o) { return str(o).isEmpty(); }
    static boolean same(Object a, Object b) { return !blank(a) && str(a).equals(str(b)); }
    static String str(Object o) { // 4, 4.0, "4" and " 4 " all read as "4"
        return o == null ? "" : o instanceof Double && (Double) o % 1 == 0 ? Long.toString(((Double) o).longValue()) : o.toString().trim();
    }
    static long num(Object o, long def) {
        try { return blank(o) ? def : Long.parseLong(str(o)); } catch (NumberFormatException e) { return def; }
    }

    /** Minimal JSON: objects (LinkedHashMap), arrays (ArrayList), strings, Long/Double, Boolean, null. */
    static class Json {
        final String s; int i;
        Json(String s) { this.s = s; }

        Object read() {
            try { Object v = value(); if (ws() != 0) throw err("trailing data"); return v; }
            catch (IndexOutOfBoundsException e) { throw err("unexpected end"); }
        }

        Object value() {
            char c = ws();
            if (c == '{' || c == '[') {
                Map<String, Object> m = new LinkedHashMap<>(); List<Object> l = new ArrayList<>();
                char end = c == '{' ? '}' : ']'; i++;
                if (ws() == end) { i++; return c == '{' ? m : l; }
                do {
                    if (c == '[') { l.add(value()); continue; }
                    if (ws() != '"') throw err("key expected");
                    String k = string();
                    if (ws() != ':') throw err("':' expected");
                    i++; m.put(k, value());
                } while (sep(end));
                return c == '{' ? m : l;
            }
            if (c == '"') return string();
            for (String w : new String[] {"true", "false", "null"})
                if (s.startsWith(w, i)) { i += w.length(); return w.equals("null") ? null : Boolean.valueOf(w); }
            int st = i;
            while (i < s.length() && "+-0123456789.eE".indexOf(s.charAt(i)) >= 0) i++;
            String n = s.substring(st, i);
            try { return n.matches("-?\\d+") ? (Object) Long.valueOf(n) : (Object) Double.valueOf(n); } catch (NumberFormatException e) { throw err("bad value"); }
        }

        boolean sep(char end) {
            char c = ws(); i++;
            if (c != ',' && c != end) throw err("',' or '" + end + "' expected");
            return c == ',';
        }

        String string() {
            StringBuilder b = new StringBuilder(); i++;
            for (char c; (c = s.charAt(i++)) != '"'; ) {
                if (c != '\\') { b.append(c); continue; }
                int k = "\"\\/bfnrt".indexOf(c = s.charAt(i++));
                if (k >= 0) b.append("\"\\/\b\f\n\r\t".charAt(k));
                else if (c == 'u') { b.append((char) Integer.parseInt(s.substring(i, i + 4), 16)); i += 4; }
                else throw err("bad escape");
            }
            return b.toString();
        }

        char ws() { while (i < s.length() && " \t\r\n".indexOf(s.charAt(i)) >= 0) i++; return i < s.length() ? s.charAt(i) : 0; }
        IllegalArgumentException err(String m) { return new IllegalArgumentException("JSON " + m + " at " + i); }

        static String write(Object o) { StringBuilder b = new StringBuilder(); write(o, b); return b.toString(); }

        static void write(Object o, StringBuilder b) {
            String sep = "";
            if (o instanceof Map) {
                b.append('{');
                for (Map.Entry<?, ?> e : ((Map<?, ?>) o).entrySet()) { b.append(sep); quote("" + e.getKey(), b); b.append(':'); write(e.getValue(), b); sep = ","; }
                b.append('}');
            } else if (o instanceof Collection) {
                b.append('[');
                for (Object v : (Collection<?>) o) { b.append(sep); write(v, b); sep = ","; }
                b.append(']');
            } else if (o == null || o instanceof Boolean || o instanceof Number) b.append(o);
            else quote(o.toString(), b);
        }

        static void quote(String s, StringBuilder b) {
            b.append('"');
            for (char c : s.toCharArray()) {
                int k = "\"\\\b\f\n\r\t".indexOf(c);
                if (k >= 0) b.append('\\').append("\"\\bfnrt".charAt(k));
                else if (c < 0x20) b.append(String.format("\\u%04x", (int) c));
                else b.append(c);
            }
            b.append('"');
        }
    }
}
