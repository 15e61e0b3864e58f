// Stand-in for the shop's backend (app.mall.example, api.shop.example, app.shop.example, mall.example,
// app.shopping.example), which can't be had here: a small in-process HTTP server on 127.0.0.1 that does the real
// work on in-memory data seeded from seed.json. It reads the form field `req` (RequestParams JSON; a multipart call's
// files too) and answers in ApiClient's envelope {"code":0,"msg":"","data":...} (a file it serves: the file's bytes).
// Payments answer "not paid" unless a test calls markPaid.
package shopserver;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class ShopServer {

    /** code of the envelope when a call needs a session and has none */
    public static final int NOT_LOGGED_IN = 1000;

    /** one endpoint: gets the request, returns the envelope's data or throws ShopError */
    public interface Endpoint {
        Object handle(Request request);
    }

    /** a business error: the envelope's code and msg */
    public static class ShopError extends RuntimeException {
        final int code;

        public ShopError(int code, String msg) {
            super(msg);
            this.code = code;
        }
    }

    /** the parsed `req` of one call */
    public class Request {
        public final String path;
        public final JsonObject req;
        public final JsonObject data;
        /** the plain form fields of the call (query and body), `req` among them */
        public final Map<String, String> form = new HashMap<>();
        /** the files of a multipart call, in the order sent */
        public final List<byte[]> files = new ArrayList<>();

        Request(String path, JsonObject req) {
            this.path = path;
            this.req = req;
            this.data = req.has("data") && req.get("data").isJsonObject() ? req.getAsJsonObject("data") : new JsonObject();
        }

        public String str(String key) {
            JsonElement e = data.get(key);
            return e == null || e.isJsonNull() ? null : e.isJsonPrimitive() ? e.getAsString() : e.toString();
        }

        public int num(String key, int def) {
            String s = str(key);
            return s == null || s.isEmpty() ? def : Integer.parseInt(s);
        }

        /** the member of the session, or ShopError NOT_LOGGED_IN */
        public String member() {
            JsonElement id = req.get("jsessionId");
            String member = id == null || id.isJsonNull() ? null : sessions.get(id.getAsString());
            if (member == null) throw new ShopError(NOT_LOGGED_IN, "请先登录");
            return member;
        }
    }

    final Gson gson = new Gson();
    final JsonObject seed;
    /** the product facts (prices, activities, shops) that other areas read */
    final ProductApi products;
    final Map<String, String> sessions = new ConcurrentHashMap<>();
    private final Map<String, Endpoint> endpoints = new HashMap<>();
    private final Map<String, HttpHandler> handlers = new HashMap<>();
    private HttpServer server;
    private volatile Request lastRequest;
    private final Map<String, Request> lastByPath = new ConcurrentHashMap<>();
    /** the sign token issued last (user/sign/getSignKey) */
    public volatile String signToken;

    public ShopServer() {
        try (InputStream in = ShopServer.class.getResourceAsStream("seed.json")) {
            seed = JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        on("user/sign/getSignKey", r -> {
            Map<String, String> sign = new HashMap<>();
            sign.put("newSignKey", UUID.randomUUID().toString());
            signToken = UUID.randomUUID().toString().replace("-", "");
            sign.put("signToken", signToken);
            return sign;
        });
        products = new ProductApi(this);
        new CatalogApi(this);
        new HomeApi(this);
        new WalletApi(this);
        new CartApi(this);
        new AccountApi(this);
        new UpdateApi(this);
        new SampleApi(this);
        new OrderApi(this);
        new UploadApi(this);
        new PaymentApi(this);
        new MyOrderApi(this);
        new AfterSaleApi(this);
    }

    /** serves path (without the host, e.g. "search/searchEs/list") with endpoint */
    public void on(String path, Endpoint endpoint) {
        endpoints.put(path, endpoint);
    }

    /** serves the paths under prefix with a handler that answers the exchange itself (files, calls without `req`) */
    public void onExchange(String prefix, HttpHandler handler) {
        handlers.put(prefix, handler);
    }

    /** the object of the seed's list `key` whose `field` is value, or null */
    public JsonObject find(String key, String field, String value) {
        return ProductApi.find(seed, key, field, value);
    }

    /** opens a session for the member and returns its jsessionId (what a login answers) */
    public String newSession(String memberId) {
        String id = UUID.randomUUID().toString().replace("-", "");
        sessions.put(id, memberId);
        return id;
    }

    /** the last request received, for tests */
    public Request lastRequest() {
        return lastRequest;
    }

    /** the last request received on this path, for tests */
    public Request lastRequest(String path) {
        return lastByPath.get(path);
    }

    /** starts on 127.0.0.1 on a free port; returns the base URL for the app's `shop.api.base` */
    public synchronized String start() throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", this::serve);
        server.start();
        return baseUrl();
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    /** not synchronized: a call in flight waits for the lock in serve(), and stop waits for that call */
    public void stop() {
        if (server != null) server.stop(0);
    }

    private void serve(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath().substring(1);
        for (Map.Entry<String, HttpHandler> handler : handlers.entrySet()) {
            if (path.startsWith(handler.getKey())) {
                handler.getValue().handle(exchange);
                return;
            }
        }
        Map<String, String> form = parseForm(exchange.getRequestURI().getRawQuery());
        byte[] in = readAll(exchange.getRequestBody());
        String type = exchange.getRequestHeaders().getFirst("Content-Type");
        List<byte[]> files = new ArrayList<>();
        if (type != null && type.startsWith("multipart/form-data")) {
            parseMultipart(in, type.substring(type.indexOf("boundary=") + 9), form, files);
        } else {
            form.putAll(parseForm(new String(in, StandardCharsets.UTF_8)));
        }
        JsonObject envelope = new JsonObject();
        Endpoint endpoint = endpoints.get(path);
        try {
            String req = form.get("req");
            Request request = new Request(path, req == null ? new JsonObject() : JsonParser.parseString(req).getAsJsonObject());
            request.form.putAll(form);
            request.files.addAll(files);
            lastRequest = request;
            lastByPath.put(path, request);
            if (endpoint == null) throw new ShopError(404, "接口不存在: " + path);
            Object data;
            synchronized (this) {
                data = endpoint.handle(request);
            }
            envelope.addProperty("code", 0);
            envelope.addProperty("msg", "");
            envelope.add("data", gson.toJsonTree(data));
        } catch (ShopError e) {
            envelope.addProperty("code", e.code);
            envelope.addProperty("msg", e.getMessage());
        }
        reply(exchange, "application/json; charset=UTF-8", envelope.toString().getBytes(StandardCharsets.UTF_8));
    }

    static void reply(HttpExchange exchange, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(200, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    /** multipart/form-data: the text fields into form, the parts with a file name into files */
    private static void parseMultipart(byte[] body, String boundary, Map<String, String> form, List<byte[]> files) {
        String raw = new String(body, StandardCharsets.ISO_8859_1);
        for (String part : raw.split(Pattern.quote("--" + boundary))) {
            int head = part.indexOf("\r\n\r\n");
            if (head < 0) continue;
            String headers = part.substring(0, head);
            byte[] content = part.substring(head + 4, part.length() - 2).getBytes(StandardCharsets.ISO_8859_1);
            Matcher name = Pattern.compile("name=\"([^\"]*)\"").matcher(headers);
            if (headers.contains("filename=")) {
                files.add(content);
            } else if (name.find()) {
                form.put(name.group(1), new String(content, StandardCharsets.UTF_8));
            }
        }
    }

    private static Map<String, String> parseForm(String raw) {
        Map<String, String> form = new HashMap<>();
        if (raw == null || raw.isEmpty()) return form;
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) form.put(URLDecoder.decode(pair.substring(0, eq), StandardCharsets.UTF_8),
                    URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
        }
        return form;
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        in.transferTo(out);
        return out.toByteArray();
    }
}
