// Replacement of the app's server: a small in-memory HTTP server on the JDK's com.sun.net.httpserver.
package stubserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class Server {

    public static final String DRIVER = "/CarHailing/app/user/driver/";
    public static final String COMMON = "/CarHailing/app/common/";

    /** One call. q holds the query and form fields, driver the token's owner (or null). */
    public static class Req {
        public Server s;
        public String method, path, host, token;
        public Map<String, String> q = new HashMap<>();
        public Map<String, Object> driver;
        public List<Part> parts = new ArrayList<>();

        public String p(String name) {
            return q.get(name);
        }

        /** The parameter, "" when absent. */
        public String p0(String name) {
            String v = q.get(name);
            return v == null ? "" : v.trim();
        }

        public String base() {
            return "http://" + host;
        }
    }

    public static class Part {
        public String name, filename, type;
        public byte[] data;
    }

    /** A reply that is not JSON. */
    public static class Raw {
        public String type;
        public byte[] body;

        public Raw(String type, byte[] body) {
            this.type = type;
            this.body = body;
        }
    }

    public interface Handler {
        Object handle(Req r) throws Exception;
    }

    private static final Map<String, String> codes = Collections.synchronizedMap(new HashMap<String, String>());
    static final SecureRandom random = new SecureRandom();

    /** The last SMS code sent to this phone (for tests in the same JVM). */
    public static String lastCode(String phone) {
        return codes.get(phone);
    }

    public final Map<String, Object> db;
    final Map<String, String> tokens = new HashMap<>();
    final Set<String> validated = new HashSet<>();
    final Set<String> registering = new HashSet<>();
    /** Every request's address, path and query, as a server's or proxy's request log keeps it. */
    public final List<String> addresses = Collections.synchronizedList(new ArrayList<String>());
    final File uploads;
    private final Map<String, Handler> routes = new HashMap<>();
    private HttpServer http;
    private long nextId = 100000;

    private Server(Map<String, Object> db) throws IOException {
        this.db = db;
        uploads = Files.createTempDirectory("stubserver").toFile();
        AccountApi.register(this);
        DriverApi.register(this);
        OrderApi.register(this);
        TripApi.register(this);
        WalletApi.register(this);
        CarApi.register(this);
        OtherApi.register(this);
        CommonApi.register(this);
    }

    public static Server start(int port) throws IOException {
        codes.clear();
        String file = System.getProperty("xiang.seed", "stubs/server/seed.json");
        String text = new String(Files.readAllBytes(new File(file).toPath()), StandardCharsets.UTF_8);
        @SuppressWarnings("unchecked")
        Map<String, Object> db = (Map<String, Object>) relativeDates(Json.parse(text));
        Server s = new Server(db);
        @SuppressWarnings("unchecked")
        Map<String, Object> defaults = (Map<String, Object>) db.remove("order_defaults");
        for (Map<String, Object> o : s.list("orders")) {
            for (Map.Entry<String, Object> e : defaults.entrySet()) o.putIfAbsent(e.getKey(), e.getValue());
            if (o.containsKey("_distance")) OrderApi.fare(s, o);
        }
        s.http = HttpServer.create(new InetSocketAddress(port), 0);
        s.http.createContext("/", s::serve);
        s.http.start();
        return s;
    }

    public int port() {
        return http.getAddress().getPort();
    }

    public void stop() {
        http.stop(0);
        File[] files = uploads.listFiles();
        if (files != null) for (File f : files) f.delete();
        uploads.delete();
    }

    public static void main(String[] args) throws IOException {
        Server s = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        List<String> paths = new ArrayList<>(s.routes.keySet());
        Collections.sort(paths);
        System.out.println("Serving on http://127.0.0.1:" + s.port() + " (prefixes " + CommonApi.UPLOAD + ", " + CommonApi.SHARE + " too):");
        for (String p : paths) System.out.println("  " + p);
    }

    // ---- routing ----

    /** Registers an AppService call (/CarHailing/app/user/driver/name). */
    void driver(String name, Handler h) {
        routes.put(DRIVER + name, h);
    }

    void on(String path, Handler h) {
        routes.put(path, h);
    }

    private synchronized void serve(HttpExchange ex) throws IOException {
        Object out;
        try {
            Req r = new Req();
            r.s = this;
            r.method = ex.getRequestMethod();
            addresses.add(ex.getRequestURI().toString());
            r.path = ex.getRequestURI().getPath();
            String host = ex.getRequestHeaders().getFirst("Host");
            r.host = host != null ? host : "127.0.0.1:" + port();
            form(ex.getRequestURI().getRawQuery(), r.q);
            byte[] body = readAll(ex.getRequestBody());
            String ct = ex.getRequestHeaders().getFirst("Content-Type");
            if (ct != null && ct.startsWith("multipart/")) multipart(body, ct, r.parts);
            else if (ct != null && ct.startsWith("application/x-www-form-urlencoded")) form(new String(body, StandardCharsets.UTF_8), r.q);
            r.token = r.q.get("token");
            String phone = r.token == null ? null : tokens.get(r.token);
            r.driver = phone == null ? null : driverByPhone(phone);
            Handler h = routes.get(r.path);
            if (h == null) h = CommonApi.files(r);
            if (h == null) {
                out = new Raw("text/plain", ("Not found: " + r.path).getBytes(StandardCharsets.UTF_8));
            } else if (r.path.endsWith("_aut") && r.driver == null) {
                out = fail("请先登录");
            } else {
                out = h.handle(r);
            }
        } catch (Exception e) {
            e.printStackTrace();
            out = fail("服务器错误: " + e);
        }
        byte[] bytes;
        String type;
        if (out instanceof Raw) {
            bytes = ((Raw) out).body;
            type = ((Raw) out).type;
        } else {
            bytes = Json.write(out).getBytes(StandardCharsets.UTF_8);
            type = "application/json;charset=utf-8";
        }
        ex.getResponseHeaders().set("Content-Type", type);
        ex.getResponseHeaders().set("Cache-Control", "no-store");
        ex.sendResponseHeaders(out instanceof Raw && ((Raw) out).type.equals("text/plain") ? 404 : 200, bytes.length);
        OutputStream os = ex.getResponseBody();
        os.write(bytes);
        os.close();
    }

    private static void form(String raw, Map<String, String> q) throws IOException {
        if (raw == null || raw.isEmpty()) return;
        for (String kv : raw.split("&")) {
            int e = kv.indexOf('=');
            String k = URLDecoder.decode(e < 0 ? kv : kv.substring(0, e), "UTF-8");
            q.put(k, e < 0 ? "" : URLDecoder.decode(kv.substring(e + 1), "UTF-8"));
        }
    }

    static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream b = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        int n;
        while ((n = in.read(buf)) > 0) b.write(buf, 0, n);
        return b.toByteArray();
    }

    private static void multipart(byte[] body, String ct, List<Part> parts) {
        Matcher bm = Pattern.compile("boundary=\"?([^\";]+)").matcher(ct);
        if (!bm.find()) return;
        byte[] delim = ("--" + bm.group(1)).getBytes(StandardCharsets.ISO_8859_1);
        int pos = indexOf(body, delim, 0);
        while (pos >= 0) {
            int start = pos + delim.length;
            if (start + 1 < body.length && body[start] == '-' && body[start + 1] == '-') break;
            start += 2;
            int next = indexOf(body, delim, start);
            if (next < 0) break;
            int headEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start);
            String head = new String(body, start, headEnd - start, StandardCharsets.UTF_8);
            Part p = new Part();
            Matcher m = Pattern.compile("name=\"([^\"]*)\"").matcher(head);
            if (m.find()) p.name = m.group(1);
            m = Pattern.compile("filename=\"([^\"]*)\"").matcher(head);
            if (m.find()) p.filename = m.group(1);
            m = Pattern.compile("(?i)content-type:\\s*([^\\r\\n]+)").matcher(head);
            p.type = m.find() ? m.group(1).trim() : "application/octet-stream";
            int dataStart = headEnd + 4, dataEnd = next - 2;
            p.data = new byte[Math.max(0, dataEnd - dataStart)];
            System.arraycopy(body, dataStart, p.data, 0, p.data.length);
            parts.add(p);
            pos = next;
        }
    }

    private static int indexOf(byte[] a, byte[] b, int from) {
        outer:
        for (int i = from; i <= a.length - b.length; i++) {
            for (int j = 0; j < b.length; j++) if (a[i + j] != b[j]) continue outer;
            return i;
        }
        return -1;
    }

    // ---- envelope ----

    public static Map<String, Object> ok(String msg) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("state", 1);
        m.put("msg", msg);
        m.put("dataList", new ArrayList<Object>());
        m.put("dateMap", new LinkedHashMap<String, Object>());
        return m;
    }

    public static Map<String, Object> fail(String msg) {
        Map<String, Object> m = ok(msg);
        m.put("state", 0);
        return m;
    }

    /** An ok envelope whose dataList holds these rows. */
    public static Map<String, Object> rows(List<?> l) {
        Map<String, Object> m = ok("获取成功");
        data(m).addAll(l);
        return m;
    }

    @SuppressWarnings("unchecked")
    public static List<Object> data(Map<String, Object> env) {
        return (List<Object>) env.get("dataList");
    }

    @SuppressWarnings("unchecked")
    public static Map<String, Object> dm(Map<String, Object> env) {
        return (Map<String, Object>) env.get("dateMap");
    }

    // ---- state ----

    @SuppressWarnings("unchecked")
    public List<Map<String, Object>> list(String key) {
        Object l = db.get(key);
        if (l == null) {
            l = new ArrayList<Map<String, Object>>();
            db.put(key, l);
        }
        return (List<Map<String, Object>>) l;
    }

    public Map<String, Object> find(String key, String field, Object value) {
        for (Map<String, Object> m : list(key)) if (value != null && value.toString().equals(str(m.get(field)))) return m;
        return null;
    }

    public Map<String, Object> driverByPhone(String phone) {
        return find("drivers", "phonenum", phone);
    }

    public Map<String, Object> driverById(String driverId) {
        return find("drivers", "driver_id", driverId);
    }

    public Map<String, Object> order(String orderId) {
        return find("orders", "order_id", orderId);
    }

    long newId() {
        return ++nextId;
    }

    String newToken(String phone) {
        String t = Long.toHexString(random.nextLong()) + Long.toHexString(random.nextLong());
        tokens.put(t, phone);
        return t;
    }

    void revoke(String phone) {
        tokens.values().removeIf(phone::equals);
    }

    String newCode(String phone) {
        String c = String.format("%04d", random.nextInt(10000));
        codes.put(phone, c);
        validated.remove(phone);
        System.out.println("[stubserver] SMS code for " + phone + ": " + c);
        return c;
    }

    /** A code is used up by the step that finishes its flow. */
    void useCode(String phone) {
        codes.remove(phone);
        validated.remove(phone);
    }

    boolean codeOk(String phone, String code) {
        return phone != null && code != null && code.equals(codes.get(phone));
    }

    // ---- helpers for the areas ----

    /** Copy of a stored row without internal keys (starting with "_") and passwords. */
    public static Map<String, Object> pub(Map<String, Object> m) {
        Map<String, Object> c = new LinkedHashMap<>();
        for (Map.Entry<String, Object> e : m.entrySet()) {
            if (!e.getKey().startsWith("_") && !e.getKey().equals("password")) c.put(e.getKey(), e.getValue());
        }
        return c;
    }

    /** The driver as driver_info: public fields plus carmap (the current car, {} when none). */
    Map<String, Object> driverInfo(Map<String, Object> d) {
        Map<String, Object> c = pub(d);
        Map<String, Object> car = find("cars", "id", d.get("cur_car_config"));
        c.put("carmap", car == null ? new LinkedHashMap<String, Object>() : pub(car));
        return c;
    }

    /** The order as the app reads it, with passengerBean and driverBean. */
    Map<String, Object> orderView(Map<String, Object> o) {
        Map<String, Object> c = pub(o);
        Map<String, Object> p = find("passengers", "passenger_id", o.get("passenger_id"));
        if (p != null) c.put("passengerBean", pub(p));
        Map<String, Object> d = driverById(str(o.get("driver_id")));
        if (d != null) c.put("driverBean", pub(d));
        return c;
    }

    /** One page: the rows from item offset index, count rows long. */
    static <T> List<T> page(List<T> all, Req r) {
        int index = (int) num(r.p("index"));
        String cs = r.p("count");
        int count = cs == null || cs.isEmpty() ? 10 : (int) num(cs);
        if (index < 0) index = 0;
        if (index >= all.size()) return new ArrayList<>();
        return new ArrayList<>(all.subList(index, Math.min(all.size(), index + count)));
    }

    static double num(Object o) {
        if (o instanceof Number) return ((Number) o).doubleValue();
        if (o == null || o.toString().trim().isEmpty()) return 0;
        try {
            return Double.parseDouble(o.toString().trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    static boolean isNum(String s) {
        return s != null && s.trim().matches("-?\\d+(\\.\\d+)?");
    }

    static double money(double d) {
        return Math.round(d * 100) / 100.0;
    }

    static String str(Object o) {
        if (o instanceof Double && (Double) o == Math.rint((Double) o)) return String.valueOf(((Double) o).longValue());
        return o == null ? null : o.toString();
    }

    /** City codes compare as numbers: "010" equals 10. */
    static boolean sameCity(Object a, Object b) {
        if (a == null || b == null) return false;
        if (isNum(a.toString()) && isNum(b.toString())) return num(a) == num(b);
        return a.toString().equals(b.toString());
    }

    static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }

    /** Seed strings "@-N rest" / "@+N rest" become the date N days ago / ahead followed by rest, e.g. "@-1 08:30:00". */
    @SuppressWarnings("unchecked")
    private static Object relativeDates(Object v) {
        if (v instanceof Map) {
            for (Map.Entry<String, Object> e : ((Map<String, Object>) v).entrySet()) e.setValue(relativeDates(e.getValue()));
        } else if (v instanceof List) {
            List<Object> l = (List<Object>) v;
            for (int k = 0; k < l.size(); k++) l.set(k, relativeDates(l.get(k)));
        } else if (v instanceof String && ((String) v).matches("@[-+]\\d+( .*)?")) {
            String s = (String) v;
            int sp = s.indexOf(' ');
            int days = Integer.parseInt(sp < 0 ? s.substring(1) : s.substring(1, sp));
            Date d = new Date(System.currentTimeMillis() + days * 86400000L);
            return new SimpleDateFormat("yyyy-MM-dd").format(d) + (sp < 0 ? "" : s.substring(sp));
        }
        return v;
    }
}
