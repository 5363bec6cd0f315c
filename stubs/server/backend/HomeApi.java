/*
 * Stand-in backend: the endpoints of the home tab, grades, banners and search, over the Store.
 */
package backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class HomeApi {

    /** Whether the subject-choice and volunteer-filling entries are open ("1") or not. */
    static volatile String entryStatus = "1";

    private static final int HOME_SECTION_SIZE = 4;

    /** Most bought first. */
    private static final Comparator<Store.Product> HOT =
            Comparator.comparingInt((Store.Product p) -> -p.initBuyNum).thenComparingInt(p -> p.productId);

    private HomeApi() {
    }

    static void register(StubServer server) {
        Store store = server.store;
        server.on("POST rotation/rotationList", call -> {
            List<Object> out = new ArrayList<Object>();
            int source = call.intParam("source");
            for (Store.Banner b : store.banners) {
                if (b.source == source) {
                    out.add(banner(b));
                }
            }
            return out;
        });
        server.on("POST rotation/getRotationChart", call -> {
            int id = call.intParam("rotationChartId");
            for (Store.Banner b : store.banners) {
                if (b.rotationChartId == id) {
                    return banner(b);
                }
            }
            throw new StubServer.Failure("500", "no such banner");
        });
        server.on("GET product/homeProduct", call -> {
            String stage = call.params.get("stageId");
            int stageId = stage == null || stage.isEmpty() ? 0 : call.intParam("stageId");
            List<Store.Product> products = new ArrayList<Store.Product>();
            for (Store.Product p : store.products) {
                if (p.status == 1 && !p.papers.isEmpty() && (stageId == 0 || p.stageId == stageId)) {
                    products.add(p);
                }
            }
            Map<String, Object> out = new LinkedHashMap<String, Object>();
            products.sort(HOT);
            out.put("hotProduct", products(store, products.subList(0, Math.min(HOME_SECTION_SIZE, products.size()))));
            products.sort(Comparator.comparing((Store.Product p) -> String.valueOf(p.createTime)).reversed());
            out.put("newProduct", products(store, products.subList(0, Math.min(HOME_SECTION_SIZE, products.size()))));
            return out;
        });
        server.on("POST news/getNewsCount", call -> {
            Store.Account user = server.requireUser(call.exchange);
            int count = 0;
            for (Store.Message m : store.messages) {
                if (m.userId == user.userId && m.isRead == 0) {
                    count++;
                }
            }
            Map<String, Object> out = new LinkedHashMap<String, Object>();
            out.put("count", count);
            return out;
        });
        server.on("GET preference/getEntryStatus", call -> entryStatus);
        server.on("GET select/getHomeSelectDictionary", call -> {
            Map<Integer, Map<String, Object>> periods = new LinkedHashMap<Integer, Map<String, Object>>();
            for (Store.Grade g : store.grades) {
                Map<String, Object> period = periods.computeIfAbsent(g.periodId, id -> {
                    Map<String, Object> p = new LinkedHashMap<String, Object>();
                    p.put("periodName", g.periodName);
                    p.put("stages", new ArrayList<Object>());
                    return p;
                });
                Map<String, Object> stage = new LinkedHashMap<String, Object>();
                stage.put("gradeId", g.stageId);
                stage.put("gradeName", g.stageName);
                stage.put("periodId", g.periodId);
                ((List<Object>) period.get("stages")).add(stage);
            }
            return new ArrayList<Object>(periods.values());
        });
        server.on("POST product/recommend", call -> {
            JsonObject body = call.json().getAsJsonObject();
            List<Store.Product> rows = matching(store, body, "stageId");
            rows.sort(HOT);
            return page(store, rows, body);
        });
    }

    /** The published paper products whose name holds the body's productName, of the grade in gradeField when given. */
    private static List<Store.Product> matching(Store store, JsonObject body, String gradeField) {
        String name = body.has("productName") ? body.get("productName").getAsString() : "";
        int grade = intField(body, gradeField);
        List<Store.Product> rows = new ArrayList<Store.Product>();
        for (Store.Product p : store.products) {
            if (p.status == 1 && !p.papers.isEmpty() && p.name.contains(name) && (grade <= 0 || p.stageId == grade)) {
                rows.add(p);
            }
        }
        return rows;
    }

    private static int intField(JsonObject body, String field) {
        JsonElement e = body.get(field);
        return e == null || e.isJsonNull() || e.getAsString().isEmpty() ? 0 : e.getAsInt();
    }

    /** One page of rows, as the body's page.currentPage (from 1) and page.pageSize ask. */
    private static Map<String, Object> page(Store store, List<Store.Product> rows, JsonObject body) throws StubServer.Failure {
        JsonObject page = body.has("page") ? body.getAsJsonObject("page") : new JsonObject();
        int current = Math.max(1, intField(page, "currentPage"));
        int size = intField(page, "pageSize");
        if (size <= 0) {
            throw new StubServer.Failure("500", "bad page size");
        }
        int from = Math.min(rows.size(), (current - 1) * size);
        Map<String, Object> out = new LinkedHashMap<String, Object>();
        out.put("rows", products(store, rows.subList(from, Math.min(rows.size(), from + size))));
        out.put("totalPage", (rows.size() + size - 1) / size);
        return out;
    }

    private static Map<String, Object> banner(Store.Banner b) {
        Map<String, Object> out = new LinkedHashMap<String, Object>();
        out.put("rotationChartId", b.rotationChartId);
        out.put("type", b.type);
        out.put("imagePath", b.imageUrl);
        out.put("url", b.url);
        return out;
    }

    /** Products in the fields of the app's product rows. */
    private static List<Object> products(Store store, List<Store.Product> products) {
        List<Object> out = new ArrayList<Object>();
        for (Store.Product p : products) {
            Map<String, Object> row = new LinkedHashMap<String, Object>();
            row.put("productId", p.productId);
            row.put("productName", p.name);
            row.put("productImg", "");
            row.put("gradeId", p.stageId);
            for (Store.Grade g : store.grades) {
                if (g.stageId == p.stageId) {
                    row.put("gradeName", g.stageName);
                    row.put("periodId", g.periodId);
                    row.put("periodName", g.periodName);
                }
            }
            for (Store.Subject s : store.subjects) {
                if (s.subjectId == p.subjectId) {
                    row.put("subjectName", s.subjectName);
                    row.put("subjectIds", String.valueOf(s.subjectId));
                }
            }
            row.put("iscompose", p.papers.size() > 1 ? 1 : 0);
            row.put("years", p.years);
            row.put("initBuyNum", p.initBuyNum);
            row.put("productPrice", String.valueOf(p.price));
            row.put("productOriginPrice", String.valueOf(p.originPrice));
            row.put("isBuy", 0);
            row.put("completeRate", "0");
            List<Object> papers = new ArrayList<Object>();
            for (Store.Paper paper : p.papers) {
                Map<String, Object> tp = new LinkedHashMap<String, Object>();
                tp.put("productId", p.productId);
                tp.put("testPaperId", paper.testPaperId);
                tp.put("testPaperName", paper.name);
                papers.add(tp);
            }
            row.put("testPapers", papers);
            out.add(row);
        }
        return out;
    }
}
