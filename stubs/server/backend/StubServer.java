/*
 * Stand-in for the app's backend HTTP API (base https://exam.example/api/): a small JDK HttpServer on
 * 127.0.0.1 that answers the app's endpoints from the in-memory Store, in the app's JSON envelope.
 */
package backend;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;

public final class StubServer {

    public static final String URL_PROPERTY = "evaluation.api.url";
    static final String PREFIX = "/api/";
    static final byte[] APK_BYTES = "stand-in package\n".getBytes(StandardCharsets.UTF_8);

    /** A failed call: answered with this statusCode and errorMsg. */
    public static final class Failure extends Exception {
        private static final long serialVersionUID = 1L;
        public final String statusCode;

        public Failure(String statusCode, String errorMsg) {
            super(errorMsg);
            this.statusCode = statusCode;
        }
    }

    /** One request: its exchange, form/query params and raw body. */
    public static final class Call {
        public final HttpExchange exchange;
        public final Map<String, String> params;
        public final String body;

        Call(HttpExchange exchange, Map<String, String> params, String body) {
            this.exchange = exchange;
            this.params = params;
            this.body = body;
        }

        public int intParam(String name) throws Failure {
            String value = params.get(name);
            try {
                return Integer.parseInt(value.trim());
            } catch (RuntimeException e) {
                throw new Failure("500", "bad or missing parameter " + name);
            }
        }

        public JsonElement json() throws Failure {
            try {
                return GSON.fromJson(body, JsonElement.class);
            } catch (RuntimeException e) {
                throw new Failure("500", "bad JSON body");
            }
        }
    }

    /** An endpoint: returns the envelope's content, or throws Failure. */
    public interface Endpoint {
        Object answer(Call call) throws Failure;
    }

    static final Gson GSON = new Gson();

    public final Store store;
    private final HttpServer server;
    private final ExecutorService executor;
    private final Map<String, Endpoint> endpoints = new HashMap<String, Endpoint>();   // "POST app/appversion"

    private StubServer(Store store) throws IOException {
        this.store = store;
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        executor = Executors.newCachedThreadPool(new ThreadFactory() {
            @Override
            public Thread newThread(Runnable r) {
                Thread t = new Thread(r, "stub-server");
                t.setDaemon(true);
                return t;
            }
        });
        server.setExecutor(executor);
        server.createContext("/", this::handle);

        endpoints.put("POST app/appversion", this::appVersion);
        HomeApi.register(this);
        AccountApi.register(this);
        LibraryApi.register(this);
        ExamApi.register(this);
        RecordApi.register(this);
        SelectApi.register(this);
        ReportApi.register(this);
        OrderApi.register(this);
        MineApi.register(this);
    }

    /** Adds an endpoint under its method and path below the API prefix, e.g. "POST app/appversion". */
    public void on(String methodAndPath, Endpoint endpoint) {
        endpoints.put(methodAndPath, endpoint);
    }

    public static StubServer start() {
        return start(Store.load());
    }

    public static StubServer start(Store store) {
        try {
            StubServer s = new StubServer(store);
            s.server.start();
            System.setProperty(URL_PROPERTY, s.baseUrl());
            return s;
        } catch (IOException e) {
            throw new IllegalStateException("stub server did not start", e);
        }
    }

    public void stop() {
        server.stop(0);
        executor.shutdownNow();
        if (baseUrl().equals(System.getProperty(URL_PROPERTY))) {
            System.clearProperty(URL_PROPERTY);
        }
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + PREFIX;
    }

    public static void main(String[] args) {
        StubServer s = start();
        System.out.println("stub server at " + s.baseUrl());
    }

    // ---- endpoints ----

    /** POST app/appversion, form field type: the newest version of that app type. */
    private Object appVersion(Call call) throws Failure {
        Store.AppVersion v = store.newestAppVersion(call.intParam("type"));
        if (v == null) {
            throw new Failure("500", "unknown app type");
        }
        Map<String, Object> out = new LinkedHashMap<String, Object>();
        out.put("appVersionCode", v.appVersionCode);
        out.put("appVersionName", v.appVersionName);
        out.put("url", baseUrl() + "download/" + v.file);
        out.put("content", v.content);
        out.put("isupdate", v.isupdate);
        return out;
    }

    // ---- helpers ----

    /** The account behind the request's "token" header; Failure 10013 when it is missing or unknown. */
    public Store.Account requireUser(HttpExchange exchange) throws Failure {
        Store.Account account = store.accountByToken(exchange.getRequestHeaders().getFirst("token"));
        if (account == null) {
            throw new Failure("10013", "please log in");
        }
        return account;
    }

    /** Parses a query string or form body (a=1&b=x) into a map, URL-decoded as UTF-8. */
    public static Map<String, String> parseParams(String raw, Map<String, String> into) {
        if (raw == null || raw.isEmpty()) {
            return into;
        }
        for (String pair : raw.split("&")) {
            if (pair.isEmpty()) {
                continue;
            }
            int eq = pair.indexOf('=');
            String key = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            into.put(decode(key), decode(value));
        }
        return into;
    }

    private static String decode(String s) {
        try {
            return URLDecoder.decode(s, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
    }

    static JsonObject envelope(String statusCode, String errorMsg, Object content) {
        JsonObject o = new JsonObject();
        o.addProperty("statusCode", statusCode);
        o.addProperty("errorMsg", errorMsg);
        o.addProperty("success", "0".equals(statusCode));
        o.addProperty("msg", "");
        o.add("content", GSON.toJsonTree(content));
        return o;
    }

    private void handle(HttpExchange ex) throws IOException {
        String method = ex.getRequestMethod();
        String path = ex.getRequestURI().getPath();
        String status;
        try {
            if (!path.startsWith(PREFIX)) {
                status = send(ex, 404, envelope("404", "not found", null));
            } else if (path.startsWith(PREFIX + "download/")
                    && store.offersDownload(path.substring((PREFIX + "download/").length()))) {
                ex.getResponseHeaders().set("Content-Type", "application/vnd.android.package-archive");
                ex.sendResponseHeaders(200, APK_BYTES.length);
                OutputStream out = ex.getResponseBody();
                out.write(APK_BYTES);
                out.close();
                status = "200 file";
            } else {
                Map<String, String> params = new HashMap<String, String>();
                Endpoint endpoint = find(method + " " + path.substring(PREFIX.length()), params);
                if (endpoint == null) {
                    status = send(ex, 404, envelope("404", "no such endpoint", null));
                } else {
                    String body = readBody(ex.getRequestBody());
                    parseParams(ex.getRequestURI().getRawQuery(), params);
                    String type = ex.getRequestHeaders().getFirst("Content-Type");
                    if (type != null && type.startsWith("application/x-www-form-urlencoded")) {
                        parseParams(body, params);
                    }
                    JsonObject reply;
                    try {
                        reply = envelope("0", "", endpoint.answer(new Call(ex, params, body)));
                    } catch (Failure f) {
                        reply = envelope(f.statusCode, f.getMessage(), null);
                    }
                    status = send(ex, 200, reply);
                }
            }
        } catch (RuntimeException e) {
            status = send(ex, 500, envelope("500", String.valueOf(e), null));
        }
        System.out.println("[stub-server] " + method + " " + path + " -> " + status);
    }

    /** The endpoint for "METHOD path": an exact key, else a key whose {name} segments take the path's values into params. */
    private Endpoint find(String key, Map<String, String> params) {
        Endpoint exact = endpoints.get(key);
        if (exact != null) return exact;
        String[] parts = key.split("/");
        for (Map.Entry<String, Endpoint> e : endpoints.entrySet()) {
            String[] t = e.getKey().split("/");
            if (t.length != parts.length || !e.getKey().contains("{")) continue;
            Map<String, String> found = new HashMap<String, String>();
            boolean match = true;
            for (int i = 0; i < t.length && match; i++) {
                if (t[i].startsWith("{") && t[i].endsWith("}")) found.put(t[i].substring(1, t[i].length() - 1), decode(parts[i]));
                else match = t[i].equals(parts[i]);
            }
            if (match) {
                params.putAll(found);
                return e.getValue();
            }
        }
        return null;
    }

    private static String send(HttpExchange ex, int code, JsonObject reply) throws IOException {
        byte[] bytes = GSON.toJson(reply).getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        ex.sendResponseHeaders(code, bytes.length);
        OutputStream out = ex.getResponseBody();
        out.write(bytes);
        out.close();
        return code + " statusCode=" + reply.get("statusCode").getAsString();
    }

    private static String readBody(InputStream in) throws IOException {
        ByteArrayOutputStream buf = new ByteArrayOutputStream();
        byte[] chunk = new byte[4096];
        int n;
        while ((n = in.read(chunk)) != -1) {
            buf.write(chunk, 0, n);
        }
        return new String(buf.toByteArray(), StandardCharsets.UTF_8);
    }
}
