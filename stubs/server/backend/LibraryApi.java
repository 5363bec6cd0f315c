/*
 * Stand-in backend: the endpoints of the test-paper library, product details, collections and the exam-centre tab, over the Store.
 */
package backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

final class LibraryApi {

    /** userId -> collected productIds, in the order collected. */
    static final Map<Integer, Set<Integer>> COLLECTIONS = new HashMap<Integer, Set<Integer>>();

    private LibraryApi() {
    }

    static void register(StubServer server) {
        server.on("POST product/listProduct", call -> page(filter(server.store, call.json().getAsJsonObject()),
                call.json().getAsJsonObject(), server.store, viewer(server, call)));
        server.on("POST product/preCheckIsPublish", call -> {
            onShelf(server.store, call.intParam("productId"));
            return null;
        });
        server.on("GET product/{productId}", call -> detail(server.store, call.intParam("productId"), viewer(server, call)));
        server.on("POST collect/product/{productId}", call -> toggleCollect(server.store,
                server.requireUser(call.exchange), call.intParam("productId")));
        server.on("POST product/listRecommendProduct", call -> recommend(server.store,
                num(call.json().getAsJsonObject(), "productId"), viewer(server, call)));
        server.on("POST collect/product/listMyCollect", call -> {
            Store.Account user = server.requireUser(call.exchange);
            JsonObject q = call.json().getAsJsonObject();
            String name = str(q, "productName");
            List<Store.Product> mine = new ArrayList<Store.Product>();
            List<Integer> ids = new ArrayList<Integer>(collected(user.userId));
            java.util.Collections.reverse(ids);   // the latest collected first
            for (int id : ids) {
                Store.Product p = server.store.productById(id);
                if (p != null && (name == null || p.name.contains(name))) mine.add(p);
            }
            return page(mine, q, server.store, user);
        });
        server.on("POST collect/product/removeCollectBatch", call -> {
            Store.Account user = server.requireUser(call.exchange);
            synchronized (COLLECTIONS) {
                for (JsonElement id : call.json().getAsJsonArray()) collected(user.userId).remove(id.getAsInt());
            }
            return null;
        });
        server.on("GET select/getSelectDictionary", call -> dictionary(server.store, 0));
        server.on("GET select/getSelectByPeriod", call -> dictionary(server.store, call.intParam("periodId")));
        server.on("GET select/getSelectByStage", call -> {
            Store.Grade g = grade(server.store, call.intParam("stageId"));
            if (g == null) throw new StubServer.Failure("500", "年级不存在");
            return dictionary(server.store, g.periodId);
        });
        server.on("POST product/listMyProduct", call -> myProducts(server.store,
                server.requireUser(call.exchange), call.json().getAsJsonObject()));
        server.on("GET exam/analysis", call -> {
            Store.ExamRecord r = marked(server, call);
            Store.Product p = server.store.productById(r.productId);
            com.google.gson.JsonArray questions = new com.google.gson.JsonArray();
            for (Store.Paper paper : p.papers) {
                if (paper.testPaperId != r.testPaperId) continue;
                for (Store.Question q : paper.questions) {
                    JsonObject o = new JsonObject();
                    o.addProperty("questionId", q.questionId);
                    o.addProperty("content", q.content);
                    o.addProperty("answer", q.answer);
                    questions.add(o);
                }
            }
            JsonObject node = new JsonObject();
            node.add("questionList", questions);
            JsonObject o = new JsonObject();
            com.google.gson.JsonArray nodes = new com.google.gson.JsonArray();
            nodes.add(node);
            o.add("nodeList", nodes);
            return o;
        });
        server.on("POST report/getNineOneReport", call -> {
            Store.ExamRecord r = marked(server, call);
            JsonObject o = new JsonObject();
            o.addProperty("reportId", String.valueOf(r.examRecordId));
            o.addProperty("calculateScore", r.score);
            return o;
        });
    }

    /**
     * The user's last finished attempt at the paper named by the query (exam/analysis) or the JSON
     * body (the report); Failure 60002 while it still waits for marking.
     */
    static Store.ExamRecord marked(StubServer server, StubServer.Call call) throws StubServer.Failure {
        Store.Account user = server.requireUser(call.exchange);
        JsonObject q = call.params.containsKey("testPaperId") ? null : call.json().getAsJsonObject();
        int productId = q == null ? call.intParam("productId") : num(q, "productId");
        int testPaperId = q == null ? call.intParam("testPaperId") : num(q, "testPaperId");
        Store.ExamRecord last = null;
        for (Store.ExamRecord r : server.store.attempts(user.userId, productId, testPaperId)) {
            if (r.finished) last = r;
        }
        if (last == null) throw new StubServer.Failure("500", "暂无答题记录");
        if (last.pendingMarking) throw new StubServer.Failure("60002", "部分试题需要人工批阅");
        return last;
    }

    /** A product with its papers and, for a signed-in user, purchase, collection and attempts. */
    static JsonObject detail(Store store, int productId, Store.Account user) throws StubServer.Failure {
        Store.Product p = store.productById(productId);
        if (p == null) throw new StubServer.Failure("500", "商品不存在");
        JsonObject o = row(store, p, user);
        o.addProperty("isCollect", user != null && collected(user.userId).contains(productId) ? "1" : "0");
        o.addProperty("productInfoHtml", p.info);
        o.addProperty("reportPrice", String.valueOf(p.reportPrice));
        int completed = 0;
        com.google.gson.JsonArray papers = new com.google.gson.JsonArray();
        for (Store.Paper paper : p.papers) {
            JsonObject t = new JsonObject();
            t.addProperty("productId", p.productId);
            t.addProperty("testPaperId", paper.testPaperId);
            t.addProperty("testPaperName", paper.name);
            t.addProperty("subjectName", subjectName(store, p.subjectId));
            t.addProperty("year", p.years);
            t.addProperty("testWay", String.valueOf(paper.testWay));
            t.addProperty("allowTestNum", String.valueOf(paper.allowTestNum));
            t.addProperty("testStartTime", paper.testStartTime);
            t.addProperty("testEndTime", paper.testEndTime);
            t.addProperty("testDruation", paper.testDuration);   // the app's field name
            t.addProperty("ispresell", "0");
            List<Store.ExamRecord> tries = user == null ? new ArrayList<Store.ExamRecord>()
                    : store.attempts(user.userId, p.productId, paper.testPaperId);
            int done = 0;
            for (Store.ExamRecord r : tries) {
                if (r.finished) done++;
            }
            Store.ExamRecord last = tries.isEmpty() ? null : tries.get(tries.size() - 1);
            // completeStatus 1: no attempt yet or one under way; 0: the last attempt was handed in.
            t.addProperty("completeNum", String.valueOf(done));
            t.addProperty("completeStatus", last != null && last.finished ? "0" : "1");
            t.addProperty("completeRate", last != null && last.finished ? "1" : "0");
            t.addProperty("examRecordId", last == null ? "" : String.valueOf(last.examRecordId));
            if (done > 0) completed++;
            papers.add(t);
        }
        o.addProperty("completeNum", completed);
        o.add("testPapers", papers);
        return o;
    }

    static Set<Integer> collected(int userId) {
        synchronized (COLLECTIONS) {
            if (!COLLECTIONS.containsKey(userId)) COLLECTIONS.put(userId, new LinkedHashSet<Integer>());
            return COLLECTIONS.get(userId);
        }
    }

    /**
     * Every filter choice: the seed's named lists, with the periods, grades, subjects and years of
     * the store; the grades and subjects only of periodId when it is above 0.
     */
    static JsonObject dictionary(Store store, int periodId) {
        JsonObject o = store.dictionary.deepCopy();
        com.google.gson.JsonArray periods = new com.google.gson.JsonArray();
        com.google.gson.JsonArray grades = new com.google.gson.JsonArray();
        Set<Integer> seen = new java.util.HashSet<Integer>();
        for (Store.Grade g : store.grades) {
            if (seen.add(g.periodId)) {
                JsonObject p = new JsonObject();
                p.addProperty("id", g.periodId);
                p.addProperty("periodName", g.periodName);
                p.addProperty("status", "0");   // 1 once picked
                periods.add(p);
            }
            if (periodId > 0 && g.periodId != periodId) continue;
            JsonObject row = new JsonObject();
            row.addProperty("gradeId", g.stageId);
            row.addProperty("gradeName", g.stageName);
            row.addProperty("periodId", g.periodId);
            grades.add(row);
        }
        com.google.gson.JsonArray subjects = new com.google.gson.JsonArray();
        for (Store.Subject s : store.subjects) {
            if (periodId > 0 && s.periodId != periodId) continue;
            JsonObject row = new JsonObject();
            row.addProperty("id", s.subjectId);
            row.addProperty("subjectName", s.subjectName);
            subjects.add(row);
        }
        o.add("period", periods);
        o.add("grade", grades);
        o.add("subject", subjects);
        List<String> years = new ArrayList<String>(years(store));
        years.add("更早");   // older than the listed years
        o.add("year", StubServer.GSON.toJsonTree(years));
        return o;
    }

    /** The user's bought products that pass the filters, one page, each with the user's progress. */
    static JsonObject myProducts(Store store, Store.Account user, JsonObject q) {
        List<Store.Product> mine = new ArrayList<Store.Product>();
        for (Store.Product p : filter(store, q)) {
            int way = p.papers.isEmpty() ? 0 : p.papers.get(0).testWay;
            String testWay = str(q, "productTestWay");
            if (store.hasBought(user.userId, p.productId)
                    && (testWay == null || testWay.isEmpty() || testWay.equals(String.valueOf(way)))) {
                mine.add(p);
            }
        }
        JsonObject page = page(mine, q, store, user);
        for (JsonElement e : page.getAsJsonArray("rows")) {
            JsonObject row = e.getAsJsonObject();
            Store.Product p = store.productById(row.get("productId").getAsInt());
            int done = 0;
            Set<Integer> finishers = new java.util.HashSet<Integer>();
            for (Store.Paper paper : p.papers) {
                boolean finished = false;
                for (Store.ExamRecord r : store.examRecords) {
                    if (r.productId == p.productId && r.testPaperId == paper.testPaperId && r.finished) {
                        finishers.add(r.userId);
                        finished |= r.userId == user.userId;
                    }
                }
                if (finished) done++;
            }
            row.addProperty("completeRate", p.papers.isEmpty() ? 0 : (double) done / p.papers.size());
            row.addProperty("completeNum", finishers.size());
            row.addProperty("productTestWay", p.papers.isEmpty() ? 0 : p.papers.get(0).testWay);
        }
        return page;
    }

    /** Collects an on-shelf product, or removes it when already collected; answers the new state. */
    static JsonObject toggleCollect(Store store, Store.Account user, int productId) throws StubServer.Failure {
        Set<Integer> mine = collected(user.userId);
        synchronized (COLLECTIONS) {
            if (!mine.remove(productId)) {
                onShelf(store, productId);
                mine.add(productId);
            }
        }
        JsonObject o = new JsonObject();
        o.addProperty("isCollect", mine.contains(productId) ? 1 : 0);
        return o;
    }

    /** Other on-shelf products of the same grade or subject. */
    static JsonObject recommend(Store store, int productId, Store.Account user) throws StubServer.Failure {
        Store.Product of = store.productById(productId);
        if (of == null) throw new StubServer.Failure("500", "商品不存在");
        com.google.gson.JsonArray rows = new com.google.gson.JsonArray();
        for (Store.Product p : store.products) {
            if (p.productId != productId && p.status == 1 && (p.stageId == of.stageId || p.subjectId == of.subjectId)) {
                rows.add(row(store, p, user));
            }
        }
        JsonObject o = new JsonObject();
        o.add("rows", rows);
        o.addProperty("total", rows.size());
        o.addProperty("totalPage", 1);
        return o;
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
            if (p.status != 1 || g == null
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
