// Stand-in for the store's REST server (api.store-host.example), which cannot be reached here.
// HTTPS on <store.ip, default 127.0.0.1>:<store.port, default 443> with the PKCS12 key store <store.keystore>/<store.pass>;
// REST calls must carry the header apiKey, legacy calls the field apikey1, equal to <store.apikey>
// (default YOUR_API_KEY), else HTTP 401. Data: an in-memory H2 database seeded from the class-path
// file store-data.sql; users, SMS codes, comments, orders, tickets and tokens are stored as they come.
package server;

import static java.nio.charset.StandardCharsets.ISO_8859_1;
import static java.nio.charset.StandardCharsets.US_ASCII;
import static java.nio.charset.StandardCharsets.UTF_8;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;
import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.net.BindException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.ByteBuffer;
import java.security.KeyStore;
import java.security.SecureRandom;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.sql.SQLException;
import java.sql.Statement;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.TreeMap;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.zip.CRC32;
import java.util.zip.DeflaterOutputStream;
import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;
import org.h2.tools.RunScript;
import org.json.JSONArray;
import org.json.JSONObject;

public final class StoreServer {
    private static final String DB_URL =
            "jdbc:h2:mem:store;DATABASE_TO_UPPER=FALSE;CASE_INSENSITIVE_IDENTIFIERS=TRUE;DB_CLOSE_DELAY=-1";
    private static final Pattern PART_NAME = Pattern.compile("(?i)[; ]name=\"([^\"]*)\"");
    private static final Pattern IMAGE = Pattern.compile("/images/[A-Za-z0-9_.-]+\\.png");
    private static final SecureRandom RND = new SecureRandom();
    private static final Object LOCK = new Object();
    private static final String KEY = System.getProperty("store.apikey", "YOUR_API_KEY");
    /** How many requests were refused for their key (the tests wait for it). */
    public static final java.util.concurrent.atomic.AtomicInteger refused = new java.util.concurrent.atomic.AtomicInteger();
    private static HttpsServer server;
    private static Connection db;

    private StoreServer() {}

    /** An HTTP status to answer with. */
    private static final class HttpError extends RuntimeException {
        private static final long serialVersionUID = 1L;
        final int code;
        HttpError(int code, String msg) { super(msg); this.code = code; }
    }

    public static synchronized void start() {
        if (server != null) return;
        int port = Integer.getInteger("store.port", 443);
        String marker = "store.server.running." + System.getProperty("store.ip", "127.0.0.1") + ":" + port; // system properties are shared by class loaders
        if (System.getProperty(marker) != null) return;
        HttpsServer s;
        try {
            s = HttpsServer.create(new InetSocketAddress(InetAddress.getByName(System.getProperty("store.ip", "127.0.0.1")), port), 50);
        } catch (BindException e) {
            System.err.println("store server: port " + port + " is taken; using the server already there");
            return;
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
        try {
            s.setHttpsConfigurator(new HttpsConfigurator(ssl()));
            openDatabase();
            s.createContext("/", StoreServer::handle);
            s.setExecutor(Executors.newFixedThreadPool(8, r -> {
                Thread t = new Thread(r, "store-server");
                t.setDaemon(true);
                return t;
            }));
            s.start();
        } catch (Exception e) {
            s.stop(0);
            throw new IllegalStateException("store server did not start: " + e, e);
        }
        server = s;
        System.setProperty(marker, "true");
    }

    public static void main(String[] a) throws Exception {
        start();
        if (server == null) System.exit(1);
        System.out.println("store server on https://" + System.getProperty("store.ip", "127.0.0.1") + ":" + Integer.getInteger("store.port", 443));
        new CountDownLatch(1).await();
    }

    private static SSLContext ssl() throws Exception {
        String file = System.getProperty("store.keystore");
        if (file == null) throw new IllegalStateException("system property store.keystore (a PKCS12 file) is not set");
        char[] pass = System.getProperty("store.pass", "").toCharArray();
        KeyStore ks = KeyStore.getInstance("PKCS12", "SUN"); // the JDK's own, whatever else is installed
        try (InputStream in = new FileInputStream(file)) { ks.load(in, pass); }
        KeyManagerFactory kmf = KeyManagerFactory.getInstance("SunX509", "SunJSSE");
        kmf.init(ks, pass);
        SSLContext ctx = SSLContext.getInstance("TLS", "SunJSSE");
        ctx.init(kmf.getKeyManagers(), null, null);
        return ctx;
    }

    private static void openDatabase() throws Exception {
        db = connect(DB_URL, "sa", "");
        InputStream data = StoreServer.class.getResourceAsStream("/store-data.sql");
        if (data == null) throw new IllegalStateException("store-data.sql is not on the class path");
        try (Reader r = new InputStreamReader(data, UTF_8)) {
            RunScript.execute(db, r);
        }
    }

    /** Straight through H2's driver: DriverManager may not see it from another class loader. */
    private static Connection connect(String url, String user, String pw) throws SQLException {
        Properties p = new Properties();
        p.setProperty("user", user);
        p.setProperty("password", pw);
        return new org.h2.Driver().connect(url, p);
    }

    // ---------------------------------------------------------------- HTTP

    private static void handle(HttpExchange ex) {
        String path = ex.getRequestURI().getPath();
        int code = 200;
        try {
            byte[] body = ex.getRequestBody().readAllBytes();
            if (IMAGE.matcher(path).matches()) {
                send(ex, 200, "image/png", png(path));
                return;
            }
            Object reply;
            synchronized (LOCK) {
                if (path.startsWith("/storeservice.asmx/")) {
                    reply = legacy(path, new String(body, UTF_8));
                } else if (path.startsWith("/api/")) {
                    if (!KEY.equals(ex.getRequestHeaders().getFirst("apiKey"))) throw new HttpError(401, "wrong apiKey");
                    reply = rest(path, form(ex, body));
                } else {
                    throw new HttpError(404, "not found");
                }
            }
            boolean json = reply instanceof JSONObject || reply instanceof JSONArray;
            send(ex, 200, json ? "application/json; charset=utf-8" : "text/plain; charset=utf-8",
                    reply.toString().getBytes(UTF_8));
        } catch (Exception e) {
            code = e instanceof HttpError ? ((HttpError) e).code : 500;
            if (code == 500) e.printStackTrace();
            try {
                send(ex, code, "text/plain; charset=utf-8", String.valueOf(e.getMessage()).getBytes(UTF_8));
            } catch (Exception ignored) {
                // the client is gone
            }
        } finally {
            System.out.println("store server: " + ex.getRequestMethod() + " " + path + " -> " + code);
            ex.close();
            if (code == 401) refused.incrementAndGet();
        }
    }

    private static void send(HttpExchange ex, int code, String type, byte[] b) throws Exception {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(code, b.length == 0 ? -1 : b.length);
        if (b.length > 0) ex.getResponseBody().write(b);
    }

    /** Text fields of a multipart/form-data or urlencoded body (and of the query string); names ignore case. */
    private static Map<String, String> form(HttpExchange ex, byte[] body) {
        Map<String, String> f = new TreeMap<>(String.CASE_INSENSITIVE_ORDER);
        String query = ex.getRequestURI().getRawQuery();
        if (query != null) urlencoded(query, f);
        String ct = String.valueOf(ex.getRequestHeaders().getFirst("Content-Type"));
        int b = ct.toLowerCase().indexOf("boundary=");
        if (ct.toLowerCase().startsWith("multipart/") && b >= 0) {
            String boundary = ct.substring(b + 9).split(";")[0].trim().replace("\"", "");
            for (String part : new String(body, ISO_8859_1).split(Pattern.quote("--" + boundary))) {
                int h = part.indexOf("\r\n\r\n");
                Matcher m = PART_NAME.matcher(h < 0 ? "" : part.substring(0, h));
                if (!m.find()) continue;
                String v = part.substring(h + 4);
                if (v.endsWith("\r\n")) v = v.substring(0, v.length() - 2);
                f.put(m.group(1), new String(v.getBytes(ISO_8859_1), UTF_8));
            }
        } else {
            urlencoded(new String(body, UTF_8).trim(), f);
        }
        return f;
    }

    private static void urlencoded(String s, Map<String, String> f) {
        for (String kv : s.split("&")) {
            if (kv.isEmpty()) continue;
            int e = kv.indexOf('=');
            f.put(URLDecoder.decode(e < 0 ? kv : kv.substring(0, e), UTF_8), e < 0 ? "" : URLDecoder.decode(kv.substring(e + 1), UTF_8));
        }
    }

    // ---------------------------------------------------------------- legacy: run the SQL text

    /** Body "Query=<sql>[&Code=<branch>]&apikey1=<key>", not URL-encoded: split on the markers. */
    private static Object legacy(String path, String body) {
        if (!path.equals("/storeservice.asmx/GetAndroid") && !path.equals("/storeservice.asmx/GetShobe")) {
            throw new HttpError(404, "not found");
        }
        int k = body.lastIndexOf("&apikey1=");
        String rest = k < 0 ? body : body.substring(0, k);
        if (k < 0 || !KEY.equals(body.substring(k + 9).trim())) throw new HttpError(401, "wrong apikey1");
        int c = rest.lastIndexOf("&Code=");
        if (c >= 0) rest = rest.substring(0, c);
        String q = rest.startsWith("Query=") ? rest.substring(6) : rest;
        if (!q.contains(" ") && (q.contains("+") || q.contains("%"))) q = URLDecoder.decode(q, UTF_8);
        try (Statement st = db.createStatement()) {
            if (!st.execute(q)) return "No Result";
            JSONArray rows = json(st.getResultSet());
            return rows.length() == 0 ? "No Result" : rows;
        } catch (Exception e) {
            return "marker1396 " + String.valueOf(e.getMessage()).split("\n")[0];
        }
    }

    // ---------------------------------------------------------------- REST

    private static Object rest(String path, Map<String, String> f) throws Exception {
        String phone = v(f, "phoneNumber");
        switch (path) {
            case "/api/Article/GetAllArticle":
                return rows("SELECT * FROM TblKala ORDER BY fldId");
            case "/api/Store/search":
            case "/api/Store/GetArticleByGroupPaging":
                return products(f);
            case "/api/Store/GetSelectedArticles":
                return withTozihat(rows("SELECT k.* FROM TblKala k JOIN TblSelected s ON s.fldC_Kala = k.fldC_Kala ORDER BY s.fldOrder"));
            case "/api/Store/GetBulkArticleByCode":
                return prices(f);
            case "/api/Store/StartData2":
                return new JSONObject().put("sGroup", rows("SELECT * FROM TblSubGroup ORDER BY fldId"))
                        .put("mGroup", rows("SELECT * FROM TblMainGroup ORDER BY id"))
                        .put("setting", rows("SELECT * FROM TblStoreSetting").getJSONObject(0));
            case "/api/Store/GetNotification":
                return rows("SELECT fldId, fldTitle, fldBody, fldDate, fldTime FROM TblNotification ORDER BY fldId DESC");
            case "/api/Store/GetComments":
                return new JSONObject().put("comments", rows("SELECT ID, commenterName, commentDate, articleCode, show, "
                        + "commentText, rate, parentId FROM TblComment WHERE articleCode = ? AND show ORDER BY ID DESC",
                        v(f, "articleCode")));
            case "/api/Store/AddComment":
                return addComment(f);
            case "/api/Store/SendSms":
                return sendSms(phone);
            case "/api/Store/GetUser":
                JSONArray u = rows("SELECT fldName, fldAddress, fldV_Hesab, fldFeeTip, fldTakhfifVizhe, fldShowMande "
                        + "FROM TblUser WHERE fldMobile = ?", phone);
                return u.length() == 0 ? "" : u.getJSONObject(0);
            case "/api/Store/RegisterUser":
                return registerUser(f, phone);
            case "/api/Store/AddToken":
                if (v(f, "token").isEmpty()) return "false";
                exec("MERGE INTO TblToken(fldMobile, token, fldTime) KEY(token) VALUES (?, ?, CURRENT_TIMESTAMP)", phone, v(f, "token"));
                return "true";
            case "/api/Store/GetFavoriteArticles":
                return rows("SELECT d.fldC_Kala, k.fldN_Kala, k.fldLink, COUNT(*) AS duplicatedCount FROM TblOrderDetail d "
                        + "JOIN TblOrder o ON o.id = d.orderId JOIN TblKala k ON k.fldC_Kala = d.fldC_Kala WHERE o.fldMobile = ? "
                        + "GROUP BY d.fldC_Kala, k.fldN_Kala, k.fldLink ORDER BY duplicatedCount DESC, d.fldC_Kala", phone);
            case "/api/Order/Order":
                return order(f);
            case "/api/Order/GetOrderByPhoneNumber":
                return rows("SELECT id, fldDate, fldTotalFaktor, fldVaziat, fldTozihFaktor, fldTakhfifKala, fldTakhfifRiali, "
                        + "fldTakhfifVizhe, wIsBacked FROM TblOrder WHERE fldMobile = ? ORDER BY id DESC", phone);
            case "/api/Visitor/GetOrderDetail":
                return rows("SELECT d.orderId, d.fldC_Kala, COALESCE(NULLIF(d.fldN_Kala, ''), k.fldN_Kala, '') AS fldN_Kala, "
                        + "d.fldFee, d.fldN_Vahed, d.fldN_Vahed_Kol, d.fldTedad, d.fldTedadKol, d.fldTedadDarKarton, "
                        + "d.fldFeeBadAzTakhfif, COALESCE(k.fldLink, '') AS fldLink FROM TblOrderDetail d "
                        + "LEFT JOIN TblKala k ON k.fldC_Kala = d.fldC_Kala WHERE d.orderId = ? ORDER BY d.id",
                        num(v(f, "id", "orderId"), -1));
            case "/api/Order/UpdateOrder":
                String pay = v(f, "payId", "fldPayId", "orderVal.OrderTitle.FldPayId");
                return String.valueOf(exec("UPDATE TblOrder SET fldPayId = ? WHERE id = ?", pay.isEmpty() ? "0" : pay,
                        num(v(f, "orderId", "id"), -1)) == 1);
            case "/api/Store/BackOrder":
                return String.valueOf(exec("UPDATE TblOrder SET wIsBacked = TRUE WHERE id = ? AND NOT wIsBacked",
                        num(v(f, "orderId"), -1)) == 1);
            case "/api/Store/SendTicket":
                if (phone.isEmpty() || v(f, "fldTozihat", "fldOnvan").isEmpty()) return "false";
                exec("INSERT INTO TblTicket(fldMobile, fldOnvan, fldOlaviat, fldTozihat, fldDate, fldTime, fldVaziat, fldAnswer, "
                        + "fldAtachImg) VALUES (?, ?, ?, ?, ?, ?, '1', '', 'None')", phone, v(f, "fldOnvan"), v(f, "fldOlaviat"),
                        v(f, "fldTozihat"), jalali(LocalDate.now()), now("HH:mm"));
                return "true";
            case "/api/Store/GetTickets":
                return rows("SELECT fldId, fldOnvan, fldOlaviat, fldTozihat, fldDate, fldTime, fldVaziat, fldAnswer, fldAtachImg "
                        + "FROM TblTicket WHERE fldMobile = ? ORDER BY fldId DESC", phone);
            case "/api/Store/ChangeStatusReadTicket":
                return String.valueOf(exec("UPDATE TblTicket SET fldVaziat = '2' WHERE fldId = ?", num(v(f, "titckeid"), -1)) == 1);
            default:
                throw new HttpError(404, "no such endpoint: " + path);
        }
    }

    /** Products filtered by group, discount, stock and text, one page of them. */
    private static JSONArray products(Map<String, String> f) throws Exception {
        StringBuilder w = new StringBuilder(" WHERE LOWER(fldShow) <> 'false'");
        List<Object> args = new ArrayList<>();
        if (!v(f, "mainGroupId").isEmpty()) { w.append(" AND fldC_M_GroohKala = ?"); args.add(v(f, "mainGroupId")); }
        if (!v(f, "subGroupId", "SubGroupId").isEmpty()) { w.append(" AND fldC_S_GroohKala = ?"); args.add(v(f, "subGroupId", "SubGroupId")); }
        if (bool(f, "haveDiscount")) w.append(" AND fldFeeBadAzTakhfif > 0 AND fldFeeBadAzTakhfif < fldFee");
        if (bool(f, "inStock")) w.append(" AND fldMande > 0");
        for (String word : norm(v(f, "value")).split("\\s+")) {
            if (word.isEmpty()) continue;
            w.append(" AND (LOWER(fldN_Kala) LIKE ? OR fldC_Kala LIKE ? OR fldACode_C LIKE ?)");
            args.add("%" + word.toLowerCase() + "%");
            args.add(word + "%");
            args.add("%" + word + "%");
        }
        long size = Math.min(500, Math.max(1, num(v(f, "sizeOfPage"), 25)));
        args.add(size);
        args.add((Math.max(1, num(v(f, "pageId"), 1)) - 1) * size);
        return withTozihat(rows("SELECT * FROM TblKala" + w + " ORDER BY fldC_Kala LIMIT ? OFFSET ?", args.toArray()));
    }

    /** Some callers read the description as FldTozihat, others as fldTozihat. */
    private static JSONArray withTozihat(JSONArray a) throws Exception {
        for (int i = 0; i < a.length(); i++) a.getJSONObject(i).put("FldTozihat", a.getJSONObject(i).get("fldTozihat"));
        return a;
    }

    /** Current price of each of codes[0..n-1] for the customer's price type `tip`. */
    private static JSONArray prices(Map<String, String> f) throws Exception {
        int tip = (int) num(v(f, "tip"), 0);
        JSONArray out = new JSONArray();
        for (int i = 0; f.containsKey("codes[" + i + "]"); i++) {
            JSONArray r = rows("SELECT * FROM TblKala WHERE fldC_Kala = ?", v(f, "codes[" + i + "]"));
            if (r.length() == 0) continue;
            JSONObject k = r.getJSONObject(0);
            long fee = k.getLong("fldFee"), off = k.getLong("fldFeeBadAzTakhfif");
            long price = tip >= 3 && tip <= 10 ? k.getLong("fldTipFee" + tip) : tip == 2 && off > 0 ? off : fee;
            out.put(new JSONObject().put("fldC_Kala", k.get("fldC_Kala")).put("fldFee", price)
                    .put("fldFeeBadAzTakhfif", tip == 0 ? off : 0));
        }
        return out;
    }

    private static JSONObject addComment(Map<String, String> f) throws Exception {
        String code = v(f, "articleCode"), text = v(f, "commentText");
        if (text.isEmpty() || rows("SELECT fldId FROM TblKala WHERE fldC_Kala = ?", code).length() == 0) {
            return new JSONObject().put("status", 400);
        }
        String name = v(f, "commenterName");
        exec("INSERT INTO TblComment(commenterName, commentDate, articleCode, show, commentText, rate) VALUES (?, ?, ?, ?, ?, ?)",
                name.isEmpty() ? "کاربر" : name, jalali(LocalDate.now()), code, v(f, "Show").isEmpty() || bool(f, "Show"),
                text, numText(v(f, "rate")));
        return new JSONObject().put("status", 200);
    }

    private static String sendSms(String phone) throws Exception {
        if (phone.isEmpty()) throw new HttpError(400, "phoneNumber is missing");
        String code = String.valueOf(1000 + RND.nextInt(99000));
        exec("INSERT INTO TblSms(fldMobile, fldCode) VALUES (?, ?)", phone, code);
        System.out.println("store server: SMS code for " + phone + " is " + code);
        return code;
    }

    /** 200 = a new user, 400 = known already (name and address updated). */
    private static JSONObject registerUser(Map<String, String> f, String phone) throws Exception {
        if (phone.isEmpty()) return new JSONObject().put("status", 422);
        String name = v(f, "fldName"), address = v(f, "fldAddress"); // the names act_regusername sends
        if (exec("UPDATE TblUser SET fldName = COALESCE(NULLIF(?, ''), fldName), fldAddress = COALESCE(NULLIF(?, ''), fldAddress) "
                + "WHERE fldMobile = ?", name, address, phone) == 1) {
            return new JSONObject().put("status", 400);
        }
        exec("INSERT INTO TblUser(fldMobile, fldName, fldAddress) VALUES (?, ?, ?)", phone, name, address);
        return new JSONObject().put("status", 200);
    }

    /** Stores orderVal.OrderTitle.* and orderVal.OrderDetails[i].*; answers {status, orderId}. */
    private static JSONObject order(Map<String, String> f) throws Exception {
        String t = "orderVal.OrderTitle.", mobile = v(f, t + "FldMobile");
        int n = 0;
        while (f.containsKey("orderVal.OrderDetails[" + n + "].FldC_Kala")) n++;
        if (mobile.isEmpty() || n == 0) return new JSONObject().put("status", 400).put("orderId", 0);
        long sum = 0;
        for (int i = 0; i < n; i++) {
            String d = "orderVal.OrderDetails[" + i + "].";
            double fee = dbl(v(f, d + "FldFeeBadAzTakhfif"));
            if (fee <= 0) fee = dbl(v(f, d + "FldFee"));
            sum += Math.round(fee * (dbl(v(f, d + "FldTedadKol")) * dbl(v(f, d + "FldTedadDarKarton")) + dbl(v(f, d + "FldTedad"))));
        }
        long total = num(v(f, t + "FldTotalFaktor"), 0);
        long id = insert("INSERT INTO TblOrder(fldMobile, fldDate, fldTotalFaktor, fldTozihFaktor, fldTakhfifKala, fldTakhfifRiali, "
                + "fldTakhfifVizhe, fldAddress, fldPayId) VALUES (?, ?, ?, ?, ?, ?, ?, ?, ?)", mobile, now("yyyy-MM-dd'T'HH:mm:ss"),
                total > 0 ? total : sum, v(f, t + "FldTozihFaktor"), numText(v(f, t + "FldTakhfifKala")),
                numText(v(f, t + "FldTakhfifRiali")), numText(v(f, t + "FldTakhfifVizhe")), v(f, t + "FldAddress"),
                numText(v(f, t + "FldPayId")));
        for (int i = 0; i < n; i++) {
            String d = "orderVal.OrderDetails[" + i + "].";
            exec("INSERT INTO TblOrderDetail(orderId, fldC_Kala, fldN_Kala, fldFee, fldFeeBadAzTakhfif, fldN_Vahed, fldN_Vahed_Kol, "
                    + "fldTedad, fldTedadKol, fldTedadDarKarton, fldTozihat, fldACode_C) VALUES (?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?)",
                    id, v(f, d + "FldC_Kala"), v(f, d + "FldN_Kala"), numText(v(f, d + "FldFee")),
                    numText(v(f, d + "FldFeeBadAzTakhfif")), v(f, d + "FldN_Vahed"), v(f, d + "FldN_Vahed_Kol"),
                    numText(v(f, d + "FldTedad")), numText(v(f, d + "FldTedadKol")), numText(v(f, d + "FldTedadDarKarton")),
                    v(f, d + "FldTozihat"), v(f, d + "FldACode_C"));
        }
        return new JSONObject().put("status", 200).put("orderId", id);
    }

    // ---------------------------------------------------------------- database and value helpers

    private static PreparedStatement prepare(String sql, Object... args) throws SQLException {
        PreparedStatement ps = db.prepareStatement(sql, Statement.RETURN_GENERATED_KEYS);
        for (int i = 0; i < args.length; i++) ps.setObject(i + 1, args[i]);
        return ps;
    }

    private static JSONArray rows(String sql, Object... args) throws Exception {
        try (PreparedStatement ps = prepare(sql, args); ResultSet r = ps.executeQuery()) { return json(r); }
    }

    private static int exec(String sql, Object... args) throws Exception {
        try (PreparedStatement ps = prepare(sql, args)) { return ps.executeUpdate(); }
    }

    private static long insert(String sql, Object... args) throws Exception {
        try (PreparedStatement ps = prepare(sql, args)) {
            ps.executeUpdate();
            try (ResultSet k = ps.getGeneratedKeys()) { k.next(); return k.getLong(1); }
        }
    }

    /** Rows as objects keyed by column label; numbers and booleans stay JSON numbers and booleans. */
    private static JSONArray json(ResultSet r) throws Exception {
        JSONArray a = new JSONArray();
        ResultSetMetaData m = r.getMetaData();
        while (r.next()) {
            JSONObject o = new JSONObject();
            for (int i = 1; i <= m.getColumnCount(); i++) {
                Object v = r.getObject(i);
                o.put(m.getColumnLabel(i), v == null ? "" : v instanceof Number || v instanceof Boolean ? v : v.toString());
            }
            a.put(o);
        }
        return a;
    }

    /** The first of the named fields that has a value ("null" counts as none), trimmed; else "". */
    private static String v(Map<String, String> f, String... names) {
        for (String n : names) {
            String s = f.get(n);
            if (s != null && !s.trim().isEmpty() && !s.trim().equals("null")) return s.trim();
        }
        return "";
    }

    private static boolean bool(Map<String, String> f, String name) {
        String s = v(f, name);
        return s.equalsIgnoreCase("true") || s.equals("1");
    }

    private static long num(String s, long def) {
        try {
            return (long) Double.parseDouble(s);
        } catch (NumberFormatException e) {
            return def;
        }
    }

    private static String numText(String s) {
        try {
            return Double.isFinite(Double.parseDouble(s)) ? s : "0";
        } catch (NumberFormatException e) {
            return "0";
        }
    }

    private static double dbl(String s) {
        return Double.parseDouble(numText(s));
    }

    /** Arabic yeh/kaf to Persian, Persian and Arabic digits to Latin. */
    private static String norm(String s) {
        StringBuilder b = new StringBuilder();
        for (char c : s.toCharArray()) {
            b.append(c == '\u064A' ? '\u06CC' : c == '\u0643' ? '\u06A9' : c >= '\u06F0' && c <= '\u06F9' ? (char) (c - 0x06C0)
                    : c >= '\u0660' && c <= '\u0669' ? (char) (c - 0x0630) : c);
        }
        return b.toString().trim();
    }

    private static String now(String pattern) {
        return LocalDateTime.now().format(DateTimeFormatter.ofPattern(pattern));
    }

    /** Gregorian date to the Persian (Jalali) calendar, as yyyy/mm/dd. */
    private static String jalali(LocalDate d) {
        int gy = d.getYear(), gm = d.getMonthValue();
        int[] before = {0, 31, 59, 90, 120, 151, 181, 212, 243, 273, 304, 334};
        int gy2 = gm > 2 ? gy + 1 : gy;
        long days = 355666 + 365L * gy + (gy2 + 3) / 4 - (gy2 + 99) / 100 + (gy2 + 399) / 400 + d.getDayOfMonth() + before[gm - 1];
        long jy = -1595 + 33 * (days / 12053);
        days %= 12053;
        jy += 4 * (days / 1461);
        days %= 1461;
        if (days > 365) {
            jy += (days - 1) / 365;
            days = (days - 1) % 365;
        }
        long jm = days < 186 ? 1 + days / 31 : 7 + (days - 186) / 30;
        long jd = 1 + (days < 186 ? days % 31 : (days - 186) % 30);
        return String.format("%d/%02d/%02d", jy, jm, jd);
    }

    // ---------------------------------------------------------------- images

    /** A 160x160 PNG of one colour taken from the name. */
    private static byte[] png(String name) throws Exception {
        int h = name.hashCode(), w = 160, line = 1 + 3 * w;
        byte[] raw = new byte[w * line];
        for (int i = 0; i < raw.length; i++) {
            int x = i % line;
            raw[i] = x == 0 ? 0 : (byte) (64 + ((h >> (8 * ((x - 1) % 3))) & 0x7f));
        }
        ByteArrayOutputStream z = new ByteArrayOutputStream();
        try (DeflaterOutputStream d = new DeflaterOutputStream(z)) { d.write(raw); }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        out.writeBytes(new byte[] {(byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1a, '\n'});
        chunk(out, "IHDR", ByteBuffer.allocate(13).putInt(w).putInt(w).put((byte) 8).put((byte) 2).array());
        chunk(out, "IDAT", z.toByteArray());
        chunk(out, "IEND", new byte[0]);
        return out.toByteArray();
    }

    private static void chunk(ByteArrayOutputStream out, String type, byte[] data) {
        CRC32 crc = new CRC32();
        crc.update(type.getBytes(US_ASCII));
        crc.update(data);
        out.writeBytes(ByteBuffer.allocate(4).putInt(data.length).array());
        out.writeBytes(type.getBytes(US_ASCII));
        out.writeBytes(data);
        out.writeBytes(ByteBuffer.allocate(4).putInt((int) crc.getValue()).array());
    }
}
