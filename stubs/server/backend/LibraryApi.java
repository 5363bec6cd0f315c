/*
 * Stand-in backend: the endpoints of the test-paper library, product details, collections and the exam-centre tab, over the Store.
 */
package backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

final class LibraryApi {

    private LibraryApi() {
    }

    static void register(StubServer server) {
        server.on("POST product/listProduct", call -> page(filter(server.store, call.json().getAsJsonObject()),
                call.json().getAsJsonObject(), server.store, viewer(server, call)));
        server.on("POST product/preCheckIsPublish", call -> {
            onShelf(server.store, call.intParam("productId"));
            return null;
        });
    }

    /** The signed-in account, or null when the request carries no valid token. */
    static Store.Account viewer(StubServer server, StubServer.Call call) {
        return server.store.accountByToken(call.exchange.getRequestHeaders().getFirst("token"));
    }

    static Store.Product onShelf(Store store, int productId) throws StubServer.Failure {
        Store.Product p = store.productById(productId);
        if (p == null || p.status != 1) throw new StubServer.Failure("500", "该商品已下架");
        return p;
    }

    static int num(JsonObject o, String name) {
        JsonElement e = o.get(name);
        return e == null || e.isJsonNull() ? 0 : e.getAsInt();
    }

    static String str(JsonObject o, String name) {
        JsonElement e = o.get(name);
        return e == null || e.isJsonNull() ? null : e.getAsString();
    }

    /** The on-shelf products that pass the request's filters, in the requested order. */
    static List<Store.Product> filter(Store store, JsonObject q) {
        List<Store.Product> out = new ArrayList<Store.Product>();
        String year = str(q, "year");
        String name = str(q, "productName");
        for (Store.Product p : store.products) {
            Store.Grade g = grade(store, p.stageId);
            if (p.status != 1
                    || num(q, "periodId") > 0 && (g == null || g.periodId != num(q, "periodId"))
                    || num(q, "gradeId") > 0 && p.stageId != num(q, "gradeId")
                    || num(q, "subjectId") > 0 && p.subjectId != num(q, "subjectId")
                    || num(q, "versionId") > 0 && p.versionId != num(q, "versionId")
                    || num(q, "testType") > 0 && p.testType != num(q, "testType")
                    || num(q, "testPaperType") > 0 && p.testPaperType != num(q, "testPaperType")
                    || year != null && !matchesYear(store, p, year)
                    || name != null && !p.name.contains(name)) {
                continue;
            }
            out.add(p);
        }
        String order = str(q, "orderStr");
        Comparator<Store.Product> by = null;
        if ("product_price".equals(order)) by = Comparator.comparingDouble(p -> p.price);
        if ("init_buy_num".equals(order)) by = Comparator.comparingInt(p -> p.initBuyNum);
        if ("create_time".equals(order)) by = Comparator.comparing(p -> String.valueOf(p.createTime));
        if (by != null) out.sort(num(q, "orderType") == 1 ? by : by.reversed());   // 0 newest/highest first, 1 the reverse
        return out;
    }

    /** A numeric year matches itself; any other choice ("earlier") matches years older than those the dictionary offers. */
    static boolean matchesYear(Store store, Store.Product p, String year) {
        if (year.matches("\\d+")) return year.equals(p.years);
        List<String> offered = years(store);
        return p.years != null && !offered.isEmpty() && p.years.compareTo(offered.get(offered.size() - 1)) < 0;
    }

    /** The newest three distinct years of the on-shelf products. */
    static List<String> years(Store store) {
        List<String> all = new ArrayList<String>();
        for (Store.Product p : store.products) {
            if (p.status == 1 && p.years != null && !all.contains(p.years)) all.add(p.years);
        }
        all.sort(Comparator.reverseOrder());
        return all.size() > 3 ? all.subList(0, 3) : all;
    }

    static Store.Grade grade(Store store, int stageId) {
        for (Store.Grade g : store.grades) {
            if (g.stageId == stageId) return g;
        }
        return null;
    }

    static String subjectName(Store store, int subjectId) {
        for (Store.Subject s : store.subjects) {
            if (s.subjectId == subjectId) return s.subjectName;
        }
        return null;
    }

    /** One product as the list rows read it. */
    static JsonObject row(Store store, Store.Product p, Store.Account user) {
        Store.Grade g = grade(store, p.stageId);
        JsonObject o = new JsonObject();
        o.addProperty("productId", p.productId);
        o.addProperty("productName", p.name);
        o.addProperty("productImg", "");
        o.addProperty("gradeId", p.stageId);
        o.addProperty("gradeName", g == null ? null : g.stageName);
        o.addProperty("periodId", g == null ? 0 : g.periodId);
        o.addProperty("subjectName", subjectName(store, p.subjectId));
        o.addProperty("years", p.years);
        o.addProperty("iscompose", p.papers.size() > 1 ? 1 : 0);
        o.addProperty("isBuy", user != null && store.hasBought(user.userId, p.productId) ? 1 : 0);
        o.addProperty("initBuyNum", p.initBuyNum);
        o.addProperty("productPrice", String.valueOf(p.price));
        o.addProperty("productOriginPrice", String.valueOf(p.originPrice));
        o.addProperty("status", p.status);
        return o;
    }

    /** The page the request's "page" asks for, with the total page count. */
    static JsonObject page(List<Store.Product> all, JsonObject q, Store store, Store.Account user) {
        JsonObject pg = q.has("page") ? q.getAsJsonObject("page") : new JsonObject();
        int size = Math.max(1, num(pg, "pageSize") == 0 ? 10 : num(pg, "pageSize"));
        int current = Math.max(1, num(pg, "currentPage"));
        com.google.gson.JsonArray rows = new com.google.gson.JsonArray();
        for (int i = (current - 1) * size; i < Math.min(all.size(), current * size); i++) {
            rows.add(row(store, all.get(i), user));
        }
        JsonObject o = new JsonObject();
        o.add("rows", rows);
        o.addProperty("totalPage", (all.size() + size - 1) / size);
        return o;
    }
}
