/*
 * Stand-in backend: the endpoints of subject choice, interest and career tests, and college-application planning, over the Store.
 */
package backend;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TreeSet;

final class SelectApi {

    /** The paid career-interest test (jobInterest/buyInfo?source=2). */
    static final int CAREER_TEST_PRODUCT = 3;
    /** The college-application recommendation report. */
    static final int VOLUNTEER_REPORT_PRODUCT = 4;

    /** The seven elective subjects of the new exam, by the ids the app uses. */
    static final Map<Integer, String> ELECTIVES = new LinkedHashMap<Integer, String>();

    static {
        ELECTIVES.put(5, "物理");
        ELECTIVES.put(6, "化学");
        ELECTIVES.put(7, "生物");
        ELECTIVES.put(8, "政治");
        ELECTIVES.put(9, "历史");
        ELECTIVES.put(10, "地理");
        ELECTIVES.put(11, "技术");
    }

    /** One student's planning data. */
    static final class Plan {
        double gaokaoScore;
        TreeSet<Integer> gaokaoSubjects = new TreeSet<Integer>();
        boolean careerReport;
        int preferenceReports;
        boolean changedSinceReport = true;
    }

    private static final Map<Integer, Plan> PLANS = new HashMap<Integer, Plan>();

    static Plan plan(Store.Account account) {
        synchronized (PLANS) {
            Plan plan = PLANS.get(account.userId);
            if (plan == null) {
                plan = new Plan();
                PLANS.put(account.userId, plan);
            }
            return plan;
        }
    }

    private SelectApi() {
    }

    static void register(StubServer server) {
        server.on("GET jobInterest/buyInfo", call -> {
            server.requireUser(call.exchange);
            if (call.intParam("source") != 2) {
                throw new StubServer.Failure("500", "unknown product source");
            }
            Store.Product product = product(server.store, CAREER_TEST_PRODUCT);
            Map<String, Object> out = new LinkedHashMap<String, Object>();
            out.put("productId", String.valueOf(product.productId));
            out.put("imageUrl", "");
            out.put("service", product.name + ": a report of your career interests, from your answers.");
            out.put("instruction", Arrays.asList("60 questions", "About 15 minutes", "A report right after"));
            out.put("price", String.format(Locale.US, "%.2f", product.price));
            out.put("originPrice", String.format(Locale.US, "%.2f", product.originPrice));
            return out;
        });
        registerVolunteer(server);
    }

    private static void registerVolunteer(StubServer server) {
        server.on("POST preference/getIndexInfo", call -> {
            Plan plan = plan(server.requireUser(call.exchange));
            Store.Product career = product(server.store, CAREER_TEST_PRODUCT);
            Map<String, Object> out = new LinkedHashMap<String, Object>();
            out.put("score", plan.gaokaoScore);
            out.put("subjectName", subjectNames(plan.gaokaoSubjects));
            out.put("useCount", careerReports());
            out.put("hasInterestReport", plan.careerReport);
            out.put("interestTestTitle", career.name);
            out.put("interestTestSubTitle", String.format(Locale.US, "%.2f", career.price));
            out.put("hasPreferenceReport", plan.preferenceReports > 0);
            out.put("hasPreferenceBuy", plan.preferenceReports > 0);
            out.put("iseqInfo", plan.preferenceReports > 0 && !plan.changedSinceReport);
            out.put("productId", VOLUNTEER_REPORT_PRODUCT);
            return out;
        });
        server.on("POST preference/getFillInfo", call -> {
            Plan plan = plan(server.requireUser(call.exchange));
            List<Map<String, Object>> subjects = new ArrayList<Map<String, Object>>();
            for (Map.Entry<Integer, String> e : ELECTIVES.entrySet()) {
                Map<String, Object> vo = new LinkedHashMap<String, Object>();
                vo.put("id", e.getKey());
                vo.put("name", e.getValue());
                vo.put("selected", plan.gaokaoSubjects.contains(e.getKey()));
                subjects.add(vo);
            }
            Map<String, Object> out = new LinkedHashMap<String, Object>();
            out.put("score", plan.gaokaoScore);
            out.put("subjectVOS", subjects);
            return out;
        });
        server.on("POST preference/saveFillInfo", call -> {
            Plan plan = plan(server.requireUser(call.exchange));
            JsonObject body = call.json().getAsJsonObject();
            double score;
            TreeSet<Integer> ids = new TreeSet<Integer>();
            try {
                score = Double.parseDouble(body.get("score").getAsString());
                for (String id : body.get("subjectIds").getAsString().split(",")) {
                    ids.add(Integer.parseInt(id.trim()));
                }
            } catch (RuntimeException e) {
                throw new StubServer.Failure("500", "bad score or subjects");
            }
            if (score < 100 || score > 750 || ids.isEmpty() || ids.size() > 3 || !ELECTIVES.keySet().containsAll(ids)) {
                throw new StubServer.Failure("500", "score 100-750 and 1-3 of the 7 subjects");
            }
            synchronized (PLANS) {
                plan.gaokaoScore = score;
                plan.gaokaoSubjects = ids;
                plan.changedSinceReport = true;
            }
            return null;
        });
    }

    static String subjectNames(TreeSet<Integer> ids) {
        StringBuilder names = new StringBuilder();
        for (int id : ids) {
            names.append(names.length() == 0 ? "" : "/").append(ELECTIVES.get(id));
        }
        return names.toString();
    }

    static int careerReports() {
        int n = 0;
        synchronized (PLANS) {
            for (Plan p : PLANS.values()) {
                if (p.careerReport) n++;
            }
        }
        return n;
    }

    static Store.Product product(Store store, int productId) throws StubServer.Failure {
        synchronized (store) {
            for (Store.Product p : store.products) {
                if (p.productId == productId) {
                    return p;
                }
            }
        }
        throw new StubServer.Failure("500", "no such product");
    }
}
