// The shop server stand-in's sample endpoints (part of the ShopServer stand-in), the ones HttpSampleActivity
// calls: a city by its code (GET, plain query fields), a community evaluation kept in memory
// (POST, plain form fields), a photo upload kept in memory (multipart), and the sample log-in by account and
// mobile code, which opens a session (its `req` in the query string). Seed keys: sampleCities, sampleAccounts.
package shopserver;

import com.google.gson.JsonObject;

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
        server.on("index/getcity", r -> city(r.form));
        server.on("community/evaluation", r -> evaluate(r.form));
        server.on("community/uploadphoto", this::upload);
        server.on("malllogin/login", this::login);
    }

    private Object city(Map<String, String> fields) {
        JsonObject city = server.find("sampleCities", "citycode", fields.get("citycode"));
        if (city == null) throw new ShopServer.ShopError(1, "城市不存在");
        return city;
    }

    private Object evaluate(Map<String, String> fields) {
        Map<String, Object> evaluation = new LinkedHashMap<>(fields);
        evaluation.put("evaluationId", evaluations.size() + 1);
        evaluations.add(evaluation);
        return evaluation;
    }

    /** keeps each file of the multipart body: its size */
    private Object upload(ShopServer.Request r) {
        List<Map<String, Object>> saved = new ArrayList<>();
        for (byte[] file : r.files) {
            Map<String, Object> photo = new LinkedHashMap<>();
            photo.put("photoId", photos.size() + 1);
            photo.put("size", file.length);
            photos.add(photo);
            saved.add(photo);
        }
        if (saved.isEmpty()) throw new ShopServer.ShopError(1, "没有上传文件");
        Map<String, Object> answer = new LinkedHashMap<>();
        answer.put("photos", saved);
        return answer;
    }

    private Object login(ShopServer.Request r) {
        JsonObject account = server.find("sampleAccounts", "account", r.str("account"));
        if (account == null || !account.get("mobileCode").getAsString().equals(r.str("mobileCode"))) {
            throw new ShopServer.ShopError(1, "账号或验证码错误");
        }
        Map<String, Object> fields = new LinkedHashMap<>();
        fields.put("text1", account.get("account").getAsString());
        fields.put("text2", account.get("nickName").getAsString());
        fields.put("text3", server.newSession(account.get("account").getAsString()));
        return fields;
    }

}
