// Stand-in for the museum's back-end (the https addresses in the app's api classes): a small
// HTTP server on this machine that serves the calls the app makes, from stubs/backend/seed.json
// and what users change, kept in memory. See stubs/README-backend.md.
package com.telrenor.backend;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.serializer.SerializerFeature;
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
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.Executors;

public class MuseumBackend {

    /** The setting the app's http layer reads (com.sylarix.libutils.https.BackendUrl). */
    public static final String PROPERTY = "museum.backend";
    public static final String SUCCESS = "00000000";

    /** One call of the app: answers a parsed request with a JSON object. */
    public interface Route {
        Object handle(Call call) throws Exception;
    }

    private static final Map<String, Route> ROUTES = new HashMap<>();
    private static HttpServer server;
    private static String url;
    private static Store store;

    /** Adds a call under its path below /adaptor/ (e.g. "userAuth/loginByPwd"). */
    public static void add(String path, Route route) {
        ROUTES.put(path, route);
    }

    public static Store store() {
        return store;
    }

    /**
     * Starts the server on a free port of 127.0.0.1 (once), sets the setting and returns the
     * server's address, e.g. "http://127.0.0.1:41234".
     */
    public static synchronized String start() {
        if (server == null) {
            try {
                store = new Store(Store.loadSeed());
                ROUTES.clear();
                CommonRoutes.register();
                IndexRoutes.register();
                MeRoutes.register();
                HallRoutes.register();
                MapRoutes.register();
                server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
                server.createContext("/", MuseumBackend::serve);
                server.setExecutor(Executors.newCachedThreadPool(r -> {
                    Thread t = new Thread(r, "museum-backend");
                    t.setDaemon(true);
                    return t;
                }));
                server.start();
                url = "http://127.0.0.1:" + server.getAddress().getPort();
                System.out.println("[museum-backend] serving at " + url);
            } catch (IOException e) {
                throw new IllegalStateException("museum back-end did not start", e);
            }
        }
        System.setProperty(PROPERTY, url);
        return url;
    }

    /** Stops the server and clears the setting. */
    public static synchronized void stop() {
        if (server != null) {
            server.stop(0);
            server = null;
        }
        System.clearProperty(PROPERTY);
    }

    public static void main(String[] args) throws InterruptedException {
        start();
        Thread.currentThread().join();
    }

    private static void serve(HttpExchange exchange) throws IOException {
        // The indoor map's release address already ends in /adaptor and its paths start with it.
        String path = exchange.getRequestURI().getRawPath().replaceAll("/+", "/").replaceFirst("^(/adaptor)+/", "/adaptor/");
        if (path.startsWith("/files/")) {
            serveFile(exchange, Store.servedFile(path.substring("/files/".length())));
            return;
        }
        int status = 200;
        String reply;
        try {
            Call call = new Call(exchange, readAll(exchange.getRequestBody()));
            Route route = path.startsWith("/adaptor/") ? ROUTES.get(path.substring("/adaptor/".length())) : ROUTES.get(path);
            if (route == null && MapRoutes.licence(path)) {
                status = 403;
                reply = fail("403", "licence files are not served").toJSONString();
            } else if (route == null) {
                status = 404;
                reply = fail("404", "no such call: " + path).toJSONString();
            } else {
                Object answer = route.handle(call);
                if (answer instanceof Refusal) {
                    status = ((Refusal) answer).status;
                    reply = ((Refusal) answer).body;
                } else {
                    // the same object under two keys is written twice, not as {"$ref":..}
                    reply = answer instanceof String ? (String) answer : JSON.toJSONString(answer, SerializerFeature.DisableCircularReferenceDetect);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            status = 500;
            reply = fail("500", String.valueOf(e)).toJSONString();
        }
        byte[] bytes = reply.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().add("Content-Type", reply.startsWith("<") ? "text/html;charset=utf-8" : "application/json;charset=utf-8");
        exchange.sendResponseHeaders(status, bytes.length == 0 ? -1 : bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    /** A file of the stand-in's own folder (the downloads the app saves), or 404. */
    private static void serveFile(HttpExchange exchange, File file) throws IOException {
        byte[] bytes = file == null ? new byte[0] : Files.readAllBytes(file.toPath());
        exchange.getResponseHeaders().add("Content-Type", "application/octet-stream");
        exchange.sendResponseHeaders(file == null ? 404 : 200, bytes.length == 0 ? -1 : bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    private static String readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[4096];
        int n;
        while ((n = in.read(buf)) != -1) {
            out.write(buf, 0, n);
        }
        return out.toString("UTF-8");
    }

    // ---------------------------------------------------------------- answers

    /** A success answer: {"RespInfo":{"errorCode":"00000000",...}} plus the given key/values. */
    public static JSONObject ok(Object... keyValues) {
        JSONObject o = resp(SUCCESS, "成功");
        for (int i = 0; i + 1 < keyValues.length; i += 2) {
            o.put((String) keyValues[i], keyValues[i + 1]);
        }
        return o;
    }

    public static JSONObject fail(String code, String message) {
        return resp(code, message);
    }

    private static JSONObject resp(String code, String message) {
        JSONObject info = new JSONObject(true);
        info.put("errorCode", code);
        info.put("errorMessage", message);
        info.put("transno", String.valueOf(System.currentTimeMillis()));
        JSONObject o = new JSONObject(true);
        o.put("RespInfo", info);
        return o;
    }

    /** An HTTP refusal (status other than 200), e.g. the licence download. */
    public static class Refusal {
        final int status;
        final String body;

        public Refusal(int status, String body) {
            this.status = status;
            this.body = body;
        }
    }

    /** The page size when the app asks for a page (currentPage) without a size. */
    static final int DEFAULT_PAGE_SIZE = 10;

    /** A page of a list, as the app asks for it (PageInfo/pageInfo currentPage + pageSize; a page of DEFAULT_PAGE_SIZE without a size). */
    public static JSONArray page(Call call, JSONArray all) {
        JSONObject pageInfo = call.obj("pageInfo");
        int size = pageInfo == null ? 0 : pageInfo.getIntValue("pageSize");
        int current = pageInfo == null ? 1 : Math.max(1, pageInfo.getIntValue("currentPage"));
        if (size <= 0) {
            size = call.intOf("pageSize", 0);
            current = Math.max(1, call.intOf("currentPage", call.intOf("pageNum", 1)));
        }
        if (size <= 0 && !call.str("currentPage").isEmpty()) {
            size = DEFAULT_PAGE_SIZE;
        }
        if (size <= 0) {
            return all;
        }
        JSONArray out = new JSONArray();
        for (int i = (current - 1) * size; i < all.size() && i < current * size; i++) {
            out.add(all.get(i));
        }
        return out;
    }

    /** The page info that goes back with a page. */
    public static JSONObject pageInfo(Call call, int total) {
        JSONObject in = call.obj("pageInfo");
        int size = in == null ? call.intOf("pageSize", 0) : in.getIntValue("pageSize");
        int current = in == null ? call.intOf("currentPage", 1) : Math.max(1, in.getIntValue("currentPage"));
        if (size <= 0 && !call.str("currentPage").isEmpty()) {
            size = DEFAULT_PAGE_SIZE;
        }
        JSONObject p = new JSONObject(true);
        p.put("currentPage", current);
        p.put("pageSize", size);
        p.put("totalCount", total);
        p.put("totalPage", size <= 0 ? 1 : (total + size - 1) / size);
        return p;
    }

    public static String newId() {
        return UUID.randomUUID().toString().replace("-", "").substring(0, 16);
    }

    // ---------------------------------------------------------------- request

    /** One request: path, headers and the JSON (or form) body, with look-ups that go deep. */
    public static class Call {
        public final String path;
        public final JSONObject body;
        public final Map<String, String> query = new HashMap<>();
        private final HttpExchange exchange;

        Call(HttpExchange exchange, String raw) {
            this.exchange = exchange;
            this.path = exchange.getRequestURI().getPath();
            parseForm(exchange.getRequestURI().getRawQuery(), query);
            JSONObject parsed = null;
            String text = raw.trim();
            if (text.startsWith("{")) {
                parsed = JSON.parseObject(text);
            } else if (text.contains("=")) {
                Map<String, String> form = new HashMap<>();
                parseForm(text, form);
                parsed = new JSONObject(new HashMap<String, Object>(form));
            }
            body = parsed == null ? new JSONObject() : parsed;
        }

        public String header(String name) {
            String v = exchange.getRequestHeaders().getFirst(name);
            return v == null ? "" : v;
        }

        /** The first non-empty value under key (any case) in the body, its nested objects or the query. */
        public String str(String key) {
            Object v = find(body, key);
            if (v == null || "".equals(v)) {
                v = query.get(key);
            }
            return v == null ? "" : String.valueOf(v);
        }

        public String str(String key, String fallback) {
            String v = str(key);
            return v.isEmpty() ? fallback : v;
        }

        public int intOf(String key, int fallback) {
            try {
                return Integer.parseInt(str(key).trim());
            } catch (NumberFormatException e) {
                return fallback;
            }
        }

        public JSONObject obj(String key) {
            Object v = find(body, key);
            return v instanceof JSONObject ? (JSONObject) v : null;
        }

        public JSONArray arr(String key) {
            Object v = find(body, key);
            return v instanceof JSONArray ? (JSONArray) v : new JSONArray();
        }

        /** The access token the call carries, in whichever header or field the app put it. */
        public String token() {
            String[] names = {"accessToken", "token", "Authorization", "clientId", "deviceId"};
            for (String n : names) {
                String t = lastWord(header(n));
                if (store.session(t) != null) {
                    return t;
                }
            }
            for (String n : new String[]{"accessToken", "token"}) {
                String t = lastWord(str(n));
                if (store.session(t) != null) {
                    return t;
                }
            }
            String given = lastWord(header("accessToken"));
            return given.isEmpty() ? lastWord(header("token")) : given;
        }

        private static String lastWord(String s) {
            s = s == null ? "" : s.trim();
            int i = s.lastIndexOf(' ');
            return i < 0 ? s : s.substring(i + 1);
        }

        private static Object find(Object node, String key) {
            if (node instanceof JSONObject) {
                JSONObject o = (JSONObject) node;
                for (Map.Entry<String, Object> e : o.entrySet()) {
                    if (e.getKey().equalsIgnoreCase(key) && e.getValue() != null && !"".equals(e.getValue())) {
                        return e.getValue();
                    }
                }
                for (Object v : o.values()) {
                    if (v instanceof JSONObject) {
                        Object found = find(v, key);
                        if (found != null) {
                            return found;
                        }
                    }
                }
            }
            return null;
        }

        private static void parseForm(String raw, Map<String, String> into) {
            if (raw == null) {
                return;
            }
            for (String pair : raw.split("&")) {
                int eq = pair.indexOf('=');
                if (eq > 0) {
                    try {
                        into.put(URLDecoder.decode(pair.substring(0, eq), "UTF-8"), URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
                    } catch (IOException | IllegalArgumentException ignored) {
                        into.put(pair.substring(0, eq), pair.substring(eq + 1));
                    }
                }
            }
        }
    }
}
