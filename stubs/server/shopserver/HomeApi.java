// The shop server stand-in's home tab (part of the ShopServer stand-in): the channels, each channel's feed (banner,
// ad places and specials on the first page, recommended products paged, best sellers first), the next red-envelope
// round; the goods favourites are those ProductApi keeps. Seed keys: homeChannels, homeAds, homeSpecials,
// redEnvelopes, with the products, brands and categories of the catalogue.
package shopserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.Duration;
import java.time.LocalDateTime;
import java.time.LocalTime;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import static shopserver.ProductApi.str;

public class HomeApi {

    /** recommended products per page */
    static final int RECOMMEND_PAGE_SIZE = 4;

    private final ShopServer server;
    /** memberId -> productIds the member has favourited */

    public HomeApi(ShopServer server) {
        this.server = server;
        server.on("search/homeApi/queryChannelList", r -> channels());
        server.on("search/homeApi/queryHomeList", this::homeList);
        server.on("act/redEnvelopeApi/queryRedEnvelope", r -> nextRedEnvelope());
    }

    private Map<String, Object> channels() {
        List<Map<String, Object>> list = new ArrayList<>();
        for (JsonElement e : server.seed.getAsJsonArray("homeChannels")) {
            JsonObject channel = e.getAsJsonObject();
            Map<String, Object> item = new LinkedHashMap<>();
            item.put("channelId", str(channel, "channelId"));
            item.put("channelName", str(channel, "channelName"));
            list.add(item);
        }
        Map<String, Object> vo = new LinkedHashMap<>();
        vo.put("channelList", list);
        return vo;
    }

    private Map<String, Object> homeList(ShopServer.Request r) {
        JsonObject channel = server.find("homeChannels", "channelId", r.str("channelId"));
        if (channel == null) throw new ShopServer.ShopError(1, "频道不存在");
        String channelId = str(channel, "channelId");
        int pageNo = r.num("pageNo", 1);
        int recommendPageNo = r.num("recommendPageNo", 1);
        Set<String> favourite = favouritesOf(r);

        Map<String, Object> home = new LinkedHashMap<>();
        if (pageNo == 1) {
            List<Map<String, Object>> banners = new ArrayList<>();
            List<Map<String, Object>> ads = new ArrayList<>();
            for (JsonElement e : server.seed.getAsJsonArray("homeAds")) {
                JsonObject ad = e.getAsJsonObject();
                if (!channelId.equals(str(ad, "channelId"))) continue;
                Map<String, Object> item = new LinkedHashMap<>();
                for (String key : new String[]{"adName", "adUrl", "adUrlType", "pictureAddr", "productLable", "shopName"}) {
                    item.put(key, str(ad, key));
                }
                if ("banner".equals(str(ad, "place"))) {
                    banners.add(item);
                } else {
                    item.put("positionCode", ad.get("positionCode").getAsInt());
                    ads.add(item);
                }
            }
            home.put("shufflingAdList", banners);
            home.put("adList", ads);
            home.put("specialList", specials(channelId));
        }

        List<JsonObject> products = channelProducts(channel);
        int from = Math.min((recommendPageNo - 1) * RECOMMEND_PAGE_SIZE, products.size());
        int to = Math.min(from + RECOMMEND_PAGE_SIZE, products.size());
        List<Map<String, Object>> recommend = new ArrayList<>();
        for (JsonObject product : products.subList(from, to)) {
            Map<String, Object> item = new LinkedHashMap<>();
            item.put("productId", str(product, "productId"));
            item.put("productName", str(product, "productName"));
            item.put("productLable", str(product, "productLable"));
            item.put("salePrice", str(product, "salePrice"));
            item.put("collection", favourite.contains(str(product, "productId")) ? "1" : "0");
            recommend.add(item);
        }
        home.put("productRecommendList", recommend);
        home.put("hasNextPage", to < products.size());
        return home;
    }

    /** the channel's specials: goods specials show their products, brand specials their brands */
    private List<Map<String, Object>> specials(String channelId) {
        List<Map<String, Object>> specials = new ArrayList<>();
        for (JsonElement e : server.seed.getAsJsonArray("homeSpecials")) {
            JsonObject special = e.getAsJsonObject();
            if (!channelId.equals(str(special, "channelId"))) continue;
            Map<String, Object> item = new LinkedHashMap<>();
            item.put("specialName", str(special, "specialName"));
            item.put("specialType", special.get("specialType").getAsInt());
            item.put("specialShowType", special.get("specialShowType").getAsInt());
            item.put("jumpUrl", str(special, "jumpUrl"));
            List<Map<String, Object>> content = new ArrayList<>();
            if (special.has("productIds")) {
                for (JsonElement id : special.getAsJsonArray("productIds")) {
                    JsonObject product = server.find("products", "productId", id.getAsString());
                    Map<String, Object> goods = new LinkedHashMap<>();
                    goods.put("businessId", str(product, "productId"));
                    goods.put("productLable", str(product, "productLable"));
                    goods.put("specialName", str(product, "productName"));
                    goods.put("productPrice", str(product, "salePrice"));
                    content.add(goods);
                }
            }
            if (special.has("brandIds")) {
                for (JsonElement id : special.getAsJsonArray("brandIds")) {
                    JsonObject brand = server.find("brands", "brandId", id.getAsString());
                    Map<String, Object> store = new LinkedHashMap<>();
                    store.put("businessId", str(brand, "brandId"));
                    store.put("specialName", str(brand, "brandName"));
                    content.add(store);
                }
            }
            item.put("specialContentList", content);
            specials.add(item);
        }
        return specials;
    }

    /** the channel's products, best sellers first: all products, or those under the channel's category */
    private List<JsonObject> channelProducts(JsonObject channel) {
        String categoryId = str(channel, "categoryId");
        List<JsonObject> products = new ArrayList<>();
        for (JsonElement e : server.seed.getAsJsonArray("products")) {
            JsonObject product = e.getAsJsonObject();
            JsonObject category = server.find("categories", "categoryId", str(product, "categoryId"));
            if (categoryId == null || categoryId.equals(str(category, "categoryId")) || categoryId.equals(str(category, "parentId"))) {
                products.add(product);
            }
        }
        products.sort((a, b) -> b.get("sales").getAsInt() - a.get("sales").getAsInt());
        return products;
    }

    /** the next round to start (today or tomorrow), with the milliseconds left; null when there is none */
    private Map<String, Object> nextRedEnvelope() {
        LocalDateTime now = LocalDateTime.now();
        JsonObject next = null;
        Duration nextLeft = null;
        for (JsonElement e : server.seed.getAsJsonArray("redEnvelopes")) {
            JsonObject round = e.getAsJsonObject();
            LocalDateTime start = now.toLocalDate().atTime(LocalTime.parse(str(round, "startTime")));
            if (!start.isAfter(now)) start = start.plusDays(1);
            Duration left = Duration.between(now, start);
            if (nextLeft == null || left.compareTo(nextLeft) < 0) {
                next = round;
                nextLeft = left;
            }
        }
        if (next == null) return null;
        Map<String, Object> envelope = new LinkedHashMap<>();
        envelope.put("envelopeId", next.get("envelopeId").getAsInt());
        envelope.put("countDown", String.valueOf(nextLeft.toMillis()));
        envelope.put("mark", "0");
        envelope.put("isHaveChance", "1");
        envelope.put("price", str(next, "price"));
        envelope.put("residueCount", String.valueOf(next.get("count").getAsInt()));
        return envelope;
    }

    /** the favourites of the session's member; none without a session */
    private Set<String> favouritesOf(ShopServer.Request r) {
        Set<String> set = new HashSet<>();
        try {
            String member = r.member();
            for (JsonElement e : server.seed.getAsJsonArray("favorites")) {
                if (member.equals(str(e.getAsJsonObject(), "memberId"))) set.add(str(e.getAsJsonObject(), "opeId"));
            }
        } catch (ShopServer.ShopError notLoggedIn) {
            // 未登录：没有收藏
        }
        return set;
    }


}
