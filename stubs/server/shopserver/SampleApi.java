// The shop server stand-in's sample endpoints (part of the ShopServer stand-in), the ones HttpSampleActivity
// calls (JOBS.md S1-S4): a city by its code (GET, plain query fields), a community evaluation kept in memory
// (POST, plain form fields), a photo upload kept in memory (multipart), and the sample log-in by account and
// mobile code, which opens a session (its `req` in the query string). Seed keys: sampleCities, sampleAccounts.
package shopserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class SampleApi {

    private final ShopServer server;
    private final List<Map<String, Object>> evaluations = new ArrayList<>();
    private final List<Map<String, Object>> photos = new ArrayList<>();

    public SampleApi(ShopServer server) {
        this.server = server;
        server.onExchange("index/getcity", exchange -> answer(exchange, () -> city(fields(exchange))));
        server.onExchange("community/evaluation", exchange -> answer(exchange, () -> evaluate(fields(exchange))));
        server.onExchange("community/uploadphoto", exchange -> answer(exchange, () -> upload(exchange)));
        server.on("malllogin/login", this::login);
    }

    private Object city(Map<String, String> fields) {
        JsonObject city = find("sampleCities", "citycode", fields.get("citycode"));
        if (city == null) throw new ShopServer.ShopError(1, "城市不存在");
        return city;
    }

    private synchronized Object evaluate(Map<String, String> fields) {
        Map<String, Object> evaluation = new LinkedHashMap<>(fields);
        evaluation.put("evaluationId", evaluations.size() + 1);
        evaluations.add(evaluation);
        return evaluation;
    }

    /** keeps each file part of the multipart body: its field, file name and size */
    private synchronized Object upload(HttpExchange exchange) throws IOException {
        String type = exchange.getRequestHeaders().getFirst("Content-Type");
        String boundary = "--" + type.substring(type.indexOf("boundary=") + "boundary=".length());
        // ISO-8859-1 keeps one char per byte, so lengths are the parts' byte counts
        String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.ISO_8859_1);
        List<Map<String, Object>> saved = new ArrayList<>();
        for (String part : body.split(boundary)) {
            int headersEnd = part.indexOf("\r\n\r\n");
            int fileName = part.indexOf("filename=\"");
            if (headersEnd < 0 || fileName < 0 || fileName > headersEnd) continue;
            int nameStart = part.indexOf("name=\"") + "name=\"".length();
            Map<String, Object> photo = new LinkedHashMap<>();
            photo.put("photoId", photos.size() + 1);
            photo.put("field", part.substring(nameStart, part.indexOf('"', nameStart)));
            photo.put("fileName", part.substring(fileName + "filename=\"".length(), part.indexOf('"', fileName + "filename=\"".length())));
            photo.put("size", part.length() - headersEnd - 4 - "\r\n".length());
            photos.add(photo);
            saved.add(photo);
        }
        if (saved.isEmpty()) throw new ShopServer.ShopError(1, "没有上传文件");
        Map<String, Object> answer = new LinkedHashMap<>();
        answer.put("photos", saved);
        return answer;
    }

    private Object login(ShopServer.Request r) {
        JsonObject account = find("sampleAccounts", "account", r.str("account"));
        if (account == null || !account.get("mobileCode").getAsString().equals(r.str("mobileCode"))) {
            throw new ShopServer.ShopError(1, "账号或验证码错误");
        }
        Map<String, Object> fields = new LinkedHashMap<>();
        fields.put("text1", account.get("account").getAsString());
        fields.put("text2", account.get("nickName").getAsString());
        fields.put("text3", server.newSession(account.get("account").getAsString()));
        return fields;
    }

    /** the plain fields of the query string and of a form body */
    private static Map<String, String> fields(HttpExchange exchange) throws IOException {
        Map<String, String> fields = ShopServer.parseForm(exchange.getRequestURI().getRawQuery());
        fields.putAll(ShopServer.parseForm(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8)));
        return fields;
    }

    private interface Answer {
        Object get() throws IOException;
    }

    /** the envelope of the data, or of the ShopError */
    private void answer(HttpExchange exchange, Answer answer) throws IOException {
        JsonObject envelope = new JsonObject();
        try {
            envelope.add("data", server.gson.toJsonTree(answer.get()));
            envelope.addProperty("code", 0);
            envelope.addProperty("msg", "");
        } catch (ShopServer.ShopError e) {
            envelope.addProperty("code", e.code);
            envelope.addProperty("msg", e.getMessage());
        }
        byte[] bytes = envelope.toString().getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=UTF-8");
        exchange.sendResponseHeaders(200, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    private JsonObject find(String key, String field, String value) {
        for (JsonElement e : ProductApi.state(server, key)) {
            if (e.getAsJsonObject().get(field).getAsString().equals(value)) return e.getAsJsonObject();
        }
        return null;
    }
}
