// The shop server stand-in's picture uploads (part of the ShopServer stand-in): user/fileManage/headImgUpload takes
// a logged-in member's multipart files, keeps each one in memory and answers the URLs under which the stand-in now
// serves it (upload/N.jpg; the app uploads JPEGs it has compressed). The stand-in keeps one size: an upload's small and
// big image are the same file.
package shopserver;

import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class UploadApi {

    public static final int NO_FILE = 1201;

    private final ShopServer server;
    private final List<byte[]> uploaded = new ArrayList<>();

    public UploadApi(ShopServer server) {
        this.server = server;
        server.on("user/fileManage/headImgUpload", this::upload);
        server.onExchange("upload/", this::serve);
    }

    /** upload/N.jpg: the N-th file uploaded */
    private void serve(HttpExchange exchange) throws IOException {
        String name = exchange.getRequestURI().getPath().substring("/upload/".length());
        byte[] file;
        synchronized (server) {
            file = uploaded.get(Integer.parseInt(name.substring(0, name.indexOf('.'))) - 1);
        }
        ShopServer.reply(exchange, "image/jpeg", file);
    }

    /** UploadPhotoBean, one url pair per file */
    private Object upload(ShopServer.Request r) {
        r.member();
        if (r.files.isEmpty()) throw new ShopServer.ShopError(NO_FILE, "请选择图片");
        List<Object> urls = new ArrayList<>();
        for (byte[] file : r.files) {
            uploaded.add(file);
            String path = "upload/" + uploaded.size() + ".jpg";
            Map<String, Object> url = new LinkedHashMap<>();
            url.put("smallImg", server.baseUrl() + path);
            url.put("bigImg", server.baseUrl() + path);
            urls.add(url);
        }
        Map<String, Object> d = new LinkedHashMap<>();
        d.put("urls", urls);
        return d;
    }
}
