// The shop server stand-in's app upgrade (part of the ShopServer stand-in): the version check answers the newest
// release of the seed's appVersions (forced when any release newer than the caller's is forced), and serves each
// release's package as a file under download/, a Range request answered with that part only (206). No real
// package can be built here: a package's bytes have the seed's apkSize and are derived from its name.
package shopserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.io.OutputStream;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Random;

public class UpdateApi {

    private final ShopServer server;

    public UpdateApi(ShopServer server) {
        this.server = server;
        server.on("user/appVersionApi/queryAppVersion", this::newestVersion);
        server.onExchange("download/", this::serveApk);
    }

    private Map<String, Object> newestVersion(ShopServer.Request r) {
        int current = r.num("innerVersion", 0);
        JsonObject newest = null;
        boolean force = false;
        for (JsonElement e : ProductApi.state(server, "appVersions")) {
            JsonObject release = e.getAsJsonObject();
            int inner = release.get("innerVersion").getAsInt();
            if (newest == null || inner > newest.get("innerVersion").getAsInt()) newest = release;
            if (inner > current && release.get("isForce").getAsBoolean()) force = true;
        }
        if (newest == null) throw new ShopServer.ShopError(1, "没有版本信息");
        Map<String, Object> info = new LinkedHashMap<>();
        info.put("appVersion", newest.get("appVersion").getAsString());
        info.put("innerVersion", newest.get("innerVersion").getAsString());
        info.put("flag", newest.get("innerVersion").getAsInt() > current);
        info.put("isForce", force);
        info.put("changeContent", newest.get("changeContent").getAsString());
        info.put("forceInfo", newest.get("forceInfo").getAsString());
        info.put("downloadAddr", server.baseUrl() + "download/" + newest.get("apk").getAsString());
        return info;
    }

    /** the package of a release; "Range: bytes=from-[to]" answers 206 with that part and its Content-Range */
    private void serveApk(HttpExchange exchange) throws IOException {
        String name = exchange.getRequestURI().getPath().substring("/download/".length());
        JsonObject release = null;
        for (JsonElement e : ProductApi.state(server, "appVersions")) {
            if (name.equals(e.getAsJsonObject().get("apk").getAsString())) release = e.getAsJsonObject();
        }
        if (release == null) {
            exchange.sendResponseHeaders(404, -1);
            exchange.close();
            return;
        }
        byte[] apk = new byte[release.get("apkSize").getAsInt()];
        new Random(release.get("apk").getAsString().hashCode()).nextBytes(apk);
        String range = exchange.getRequestHeaders().getFirst("Range");
        int from = 0;
        int to = apk.length - 1;
        if (range != null && range.startsWith("bytes=")) {
            String[] bounds = range.substring("bytes=".length()).split("-", -1);
            from = Integer.parseInt(bounds[0]);
            if (!bounds[1].isEmpty()) to = Math.min(Integer.parseInt(bounds[1]), to);
        }
        exchange.getResponseHeaders().set("Content-Type", "application/vnd.android.package-archive");
        exchange.getResponseHeaders().set("Accept-Ranges", "bytes");
        if (from > to) {
            exchange.getResponseHeaders().set("Content-Range", "bytes */" + apk.length);
            exchange.sendResponseHeaders(416, -1);
            exchange.close();
            return;
        }
        if (range != null) exchange.getResponseHeaders().set("Content-Range", "bytes " + from + "-" + to + "/" + apk.length);
        exchange.sendResponseHeaders(range != null ? 206 : 200, to - from + 1);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(apk, from, to - from + 1);
        }
    }
}
