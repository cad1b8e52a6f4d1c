package backend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TreeMap;
import java.util.concurrent.Executors;

import javax.imageio.ImageIO;

/**
 * Stands in for the app's backend, which cannot be had: a small working server on the JDK's
 * com.sun.net.httpserver, on 127.0.0.1 and a free port, doing the work of every path MapApi
 * declares on an in-memory {@link Store}, plus the HTML pages the app opens in WebViews.
 * Start it once per JVM with {@link #start()}; the first start sets the system property
 * {@code server.url}, which the app reads once into SysConstant.SERVER_URL.
 */
public final class Backend {
    public static final String SALT = "YOUR_SALT";
    static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();
    private static Backend running;

    public final Store store = new Store();
    public final RefData ref = RefData.load();
    public final Sms sms = new Sms();
    public final WeChat weChat = new WeChat();
    public final Operator operator = new Operator(this);
    private final HttpServer server;
    private final String url;
    private final Map<String, Handler> api = new HashMap<>();
    private final Map<String, Handler> pages = new HashMap<>();

    interface Handler {
        Object handle(Req r);
    }

    /** Starts the server the first time, then gives the running one. */
    public static synchronized Backend start() {
        if (running == null) {
            running = new Backend();
            System.setProperty("server.url", running.url);
        }
        return running;
    }

    private Backend() {
        try {
            server = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), 0), 0);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        url = "http://127.0.0.1:" + server.getAddress().getPort() + "/";
        new AccountApi(this);
        PostApi posts = new PostApi(this);
        new OrderApi(this, posts);
        new MineApi(this, posts);
        server.createContext("/", this::serve);
        server.setExecutor(Executors.newFixedThreadPool(4, r -> {
            Thread t = new Thread(r, "backend");
            t.setDaemon(true);
            return t;
        }));
        server.start();
    }

    /** The base URL, e.g. http://127.0.0.1:PORT/ ; it stays the same for the JVM's life. */
    public String url() {
        return url;
    }

    /** Empties the store and the SMS and WeChat stand-ins (the reference data stays). */
    public void reset() {
        synchronized (store) {
            store.clear();
            sms.clear();
            weChat.clear();
        }
    }

    /** The last verification code the SMS gateway sent to this mobile, or null. */
    public String lastCode(String mobile) {
        return sms.lastCode(mobile);
    }

    void api(String path, Handler h) {
        api.put(path.toLowerCase(Locale.ROOT), h);
    }

    void page(String path, Handler h) {
        pages.put(path.toLowerCase(Locale.ROOT), h);
    }

    private void serve(HttpExchange ex) throws IOException {
        Object out;
        int status = 200;
        Reply reply;
        try {
            String key = ex.getRequestURI().getPath().replaceFirst("^/+", "").toLowerCase(Locale.ROOT);
            Req r = Req.read(ex);
            Handler h;
            if ((h = pages.get(key)) != null) {
                synchronized (store) {
                    out = h.handle(r);
                }
            } else if (key.startsWith("files/")) {
                Store.Upload f;
                synchronized (store) {
                    f = store.files.get(key.substring(6));
                }
                status = f == null ? 404 : 200;
                out = f == null ? fail("404", "没有这个文件") : new Reply(f.type, f.bytes);
            } else if (key.startsWith("img/")) {
                out = picture(key);
            } else if ((h = api.get(key)) == null) {
                status = 404;
                out = fail("404", "没有这个接口：" + ex.getRequestURI().getPath());
            } else if (!signed(r)) {
                out = fail("403", "请求校验失败");
            } else {
                synchronized (store) {
                    out = h.handle(r);
                }
            }
            reply = out instanceof Reply ? (Reply) out : json(out);
        } catch (RuntimeException | Error e) {
            e.printStackTrace();
            status = 200;
            reply = json(fail("500", "服务器错误：" + e));
        }
        ex.getResponseHeaders().set("Content-Type", reply.type);
        ex.sendResponseHeaders(status, reply.body.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(reply.body);
        }
    }

    /** requestCheck = lower(md5(name=value&... of the received fields, sorted, + timeStamp + salt)). */
    private static boolean signed(Req r) {
        StringBuilder k = new StringBuilder();
        for (Map.Entry<String, String> e : r.fields.entrySet()) {
            k.append(k.length() > 0 ? "&" : "").append(e.getKey()).append('=').append(e.getValue());
        }
        String ts = r.header("timeStamp");
        String check = r.header("requestCheck");
        return ts != null && check != null && check.equals(md5(k + ts + SALT));
    }

    public static String md5(String s) {
        try {
            StringBuilder sb = new StringBuilder();
            for (byte b : MessageDigest.getInstance("MD5").digest(s.getBytes(StandardCharsets.UTF_8))) {
                sb.append(String.format("%02x", b));
            }
            return sb.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /** A password as the app sends it: lower(md5(pwd + salt)). */
    public static String pwd(String plain) {
        return md5(plain + SALT);
    }

    // ---- replies ----

    static final class Reply {
        final String type;
        final byte[] body;

        Reply(String type, byte[] body) {
            this.type = type;
            this.body = body;
        }
    }

    private static Reply json(Object o) {
        return new Reply("application/json; charset=utf-8", GSON.toJson(o).getBytes(StandardCharsets.UTF_8));
    }

    /** A plain picture for the reference data's images: one solid colour chosen by its name. */
    private static Reply picture(String name) {
        BufferedImage img = new BufferedImage(360, 160, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = img.createGraphics();
        g.setColor(Color.getHSBColor((name.hashCode() & 0xff) / 255f, 0.5f, 0.85f));
        g.fillRect(0, 0, img.getWidth(), img.getHeight());
        g.dispose();
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        try {
            ImageIO.write(img, "png", png);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        return new Reply("image/png", png.toByteArray());
    }

    static Reply html(String title, String body) {
        String page = "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + title + "</title></head><body><h3>"
                + title + "</h3>" + body + "</body></html>";
        return new Reply("text/html; charset=utf-8", page.getBytes(StandardCharsets.UTF_8));
    }

    /** A JSON object from name, value pairs; a null value becomes "". */
    static Map<String, Object> obj(Object... kv) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) {
            m.put((String) kv[i], kv[i + 1] == null ? "" : kv[i + 1]);
        }
        return m;
    }

    static Map<String, Object> ok(String message, Object data) {
        return obj("code", "200", "message", message, "data", data);
    }

    static Map<String, Object> ok(Object data) {
        return ok("成功", data);
    }

    /** A plain answer without data (the app's BaseBean). */
    static Map<String, Object> done(String message) {
        return obj("code", "200", "message", message);
    }

    static Map<String, Object> fail(String message) {
        return fail("400", message);
    }

    static Map<String, Object> fail(String code, String message) {
        return obj("code", code, "message", message);
    }

    static final int PAGE_SIZE = 10;

    /** One page (from "1") of a list; past the last page it is empty. */
    static <T> List<T> page(List<T> all, String page) {
        int p;
        try {
            p = Math.max(1, Integer.parseInt(page.trim()));
        } catch (NumberFormatException e) {
            p = 1;
        }
        int from = (p - 1) * PAGE_SIZE;
        return new ArrayList<>(from >= all.size() ? new ArrayList<>() : all.subList(from, Math.min(all.size(), from + PAGE_SIZE)));
    }

    // ---- requests ----

    /** A received request: its form fields or multipart text parts, its files, its query. */
    static final class Req {
        final Map<String, String> fields = new TreeMap<>();
        final Map<String, Store.Upload> files = new HashMap<>();
        final Map<String, String> query = new HashMap<>();
        private final HttpExchange ex;

        private Req(HttpExchange ex) {
            this.ex = ex;
        }

        String header(String name) {
            return ex.getRequestHeaders().getFirst(name);
        }

        /** A field, trimmed; "" when absent. */
        String get(String name) {
            String v = fields.get(name);
            return v == null ? "" : v.trim();
        }

        String query(String name) {
            String v = query.get(name);
            return v == null ? "" : v;
        }

        static Req read(HttpExchange ex) throws IOException {
            Req r = new Req(ex);
            String q = ex.getRequestURI().getRawQuery();
            if (q != null) {
                decodeForm(q, r.query);
            }
            byte[] body = ex.getRequestBody().readAllBytes();
            String type = r.header("Content-Type");
            if (type == null || body.length == 0) {
                return r;
            }
            if (type.startsWith("application/x-www-form-urlencoded")) {
                decodeForm(new String(body, StandardCharsets.UTF_8), r.fields);
            } else if (type.startsWith("multipart/")) {
                r.multipart(body, param(type, "boundary"));
            }
            return r;
        }

        private static void decodeForm(String s, Map<String, String> into) {
            for (String pair : s.split("&")) {
                if (pair.isEmpty()) {
                    continue;
                }
                int eq = pair.indexOf('=');
                String k = eq < 0 ? pair : pair.substring(0, eq);
                String v = eq < 0 ? "" : pair.substring(eq + 1);
                into.put(URLDecoder.decode(k, StandardCharsets.UTF_8), URLDecoder.decode(v, StandardCharsets.UTF_8));
            }
        }

        private static String param(String header, String name) {
            for (String p : header.split(";")) {
                String t = p.trim();
                if (t.toLowerCase(Locale.ROOT).startsWith(name + "=")) {
                    String v = t.substring(name.length() + 1);
                    return v.startsWith("\"") ? v.substring(1, v.length() - 1) : v;
                }
            }
            return null;
        }

        /** Text parts (no file name) become fields; parts with a file name become files. */
        private void multipart(byte[] body, String boundary) {
            byte[] delim = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
            byte[] blank = "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1);
            int pos = indexOf(body, delim, 0);
            while (pos >= 0) {
                int start = pos + delim.length;
                if (start + 1 >= body.length || (body[start] == '-' && body[start + 1] == '-')) {
                    break;
                }
                start += 2;
                int next = indexOf(body, delim, start);
                int headEnd = indexOf(body, blank, start);
                if (next < 0 || headEnd < 0 || headEnd > next) {
                    break;
                }
                String head = new String(body, start, headEnd - start, StandardCharsets.UTF_8);
                byte[] content = Arrays.copyOfRange(body, headEnd + 4, next - 2);
                String name = null, fileName = null, type = "application/octet-stream";
                for (String line : head.split("\r\n")) {
                    String lower = line.toLowerCase(Locale.ROOT);
                    if (lower.startsWith("content-disposition:")) {
                        name = param(line, "name");
                        fileName = param(line, "filename");
                    } else if (lower.startsWith("content-type:")) {
                        type = line.substring(13).trim();
                    }
                }
                if (name != null && fileName == null) {
                    fields.put(name, new String(content, StandardCharsets.UTF_8));
                } else if (name != null) {
                    files.put(name, new Store.Upload(fileName, type, content));
                }
                pos = next;
            }
        }

        private static int indexOf(byte[] a, byte[] b, int from) {
            outer:
            for (int i = from; i <= a.length - b.length; i++) {
                for (int j = 0; j < b.length; j++) {
                    if (a[i + j] != b[j]) {
                        continue outer;
                    }
                }
                return i;
            }
            return -1;
        }
    }
}
