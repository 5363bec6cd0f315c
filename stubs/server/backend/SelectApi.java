/*
 * Stand-in backend: the endpoints of subject choice, interest and career tests, and college-application planning, over the Store.
 */
package backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TreeMap;
import java.util.TreeSet;

final class SelectApi {

    /** The paid career-interest test (jobInterest/buyInfo?source=2). */
    static final int CAREER_TEST_PRODUCT = 3;
    /** The college-application recommendation report. */
    static final int VOLUNTEER_REPORT_PRODUCT = 4;
    /** The subject-choice plan report. */
    static final int PLAN_REPORT_PRODUCT = 5;
    /** The required subjects (full marks 150), then the electives (100). */
    static final int[] REQUIRED = {1, 2, 3};
    static int reportIds = 0;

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

    /** The subject-interest questionnaire: each question offers the seven electives. */
    static final String[][] INTEREST_QUESTIONS = {
        {"1", "你最喜欢哪些科目？", "1", "3"},
        {"2", "你最擅长哪些科目？", "1", "3"},
        {"3", "你将来最想深入学习哪些科目？", "1", "2"},
    };

    /** The career-interest test: options A and B of each question point to one of six interest types. */
    static final String[][] CAREER_QUESTIONS = {
        {"1", "周末你更愿意", "动手修理或制作东西", "研究一个科学问题", "R", "I"},
        {"2", "你更喜欢的活动是", "画画、写作或演奏", "帮助和照顾别人", "A", "S"},
        {"3", "在团队里你更愿意", "带领大家完成目标", "整理资料和安排日程", "E", "C"},
        {"4", "你更喜欢的课程是", "实验与观察", "文学与艺术", "I", "A"},
        {"5", "你理想的工作是", "当老师或医生", "创办自己的公司", "S", "E"},
        {"6", "你更享受", "按步骤把事情做得精确", "在户外使用工具和机器", "C", "R"},
    };
    static final Map<String, String> CAREER_TYPES = new LinkedHashMap<String, String>();

    static {
        CAREER_TYPES.put("R", "现实型:工程师、技师");
        CAREER_TYPES.put("I", "研究型:科学家、医生");
        CAREER_TYPES.put("A", "艺术型:设计师、作家");
        CAREER_TYPES.put("S", "社会型:教师、咨询师");
        CAREER_TYPES.put("E", "企业型:经理、律师");
        CAREER_TYPES.put("C", "常规型:会计、审计");
    }

    /** The majors to choose from, by category. */
    static final String[][] MAJORS = {
        {"08", "工学", "080901", "计算机科学与技术", "080701", "电子信息工程"},
        {"10", "医学", "100201", "临床医学", "100701", "药学"},
        {"05", "文学", "050101", "汉语言文学", "050201", "英语"},
    };

    /** One student's planning data. */
    static final class Plan {
        double gaokaoScore;
        TreeSet<Integer> gaokaoSubjects = new TreeSet<Integer>();
        Map<Integer, Integer> subjectInterest;          // elective id -> times chosen
        Map<String, Integer> careerScores;              // interest type -> score, of the last record
        int careerRecords;
        TreeSet<String> likedMajors = new TreeSet<String>();
        boolean careerReport;
        int preferenceReports;
        boolean changedSinceReport = true;
        Map<Integer, Float> pastScores = new TreeMap<Integer, Float>();
        int schemaReports;
        boolean changedSinceSchema = true;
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
            out.put("service", "根据你的作答生成职业兴趣报告");
            out.put("instruction", Arrays.asList("共" + CAREER_QUESTIONS.length + "题", "每题二选一", "答完即出报告"));
            out.put("price", String.format(Locale.US, "%.2f", product.price));
            out.put("originPrice", String.format(Locale.US, "%.2f", product.originPrice));
            return out;
        });
        registerVolunteer(server);
        registerTests(server);
        registerSubjectChoice(server);
    }

    private static void registerSubjectChoice(StubServer server) {
        server.on("GET report/optional/checkStatus", call -> {
            Store.Account account = server.requireUser(call.exchange);
            Plan plan = plan(account);
            synchronized (PLANS) {
                boolean scores = scoresComplete(plan);
                Map<String, Object> former = new LinkedHashMap<String, Object>();
                former.put("status", scores ? 0 : 1);
                former.put("msg", scores ? "" : "暂无完整的历史成绩，请输入成绩或参加考试");
                Map<String, Object> occupation = new LinkedHashMap<String, Object>();
                occupation.put("status", server.store.hasBought(account.userId, CAREER_TEST_PRODUCT) ? 2 : 0);
                occupation.put("hasReport", plan.careerReport ? 1 : 0);
                Map<String, Object> schema = new LinkedHashMap<String, Object>();
                schema.put("canGenSchema", scores && plan.subjectInterest != null && !plan.likedMajors.isEmpty());
                schema.put("hasChange", plan.changedSinceSchema);
                schema.put("hasSchemaReport", plan.schemaReports > 0);
                Map<String, Object> out = new LinkedHashMap<String, Object>();
                out.put("former", former);
                out.put("hasInterestReport", plan.subjectInterest != null ? 1 : 0);
                out.put("hasMajorReport", plan.likedMajors.isEmpty() ? 0 : 1);
                out.put("occupationInterest", occupation);
                out.put("gainOptionalSchema", schema);
                out.put("productId", PLAN_REPORT_PRODUCT);
                return out;
            }
        });
        server.on("GET report/optional/getPastScore", call -> {
            Plan plan = plan(server.requireUser(call.exchange));
            List<Map<String, Object>> out = new ArrayList<Map<String, Object>>();
            synchronized (PLANS) {
                for (int id : allSubjects()) {
                    Map<String, Object> score = new LinkedHashMap<String, Object>();
                    score.put("subjectId", id);
                    score.put("score", plan.pastScores.get(id));
                    out.add(score);
                }
            }
            return out;
        });
        server.on("POST report/optional/saveInputScore", call -> {
            Plan plan = plan(server.requireUser(call.exchange));
            Map<Integer, Float> scores = new TreeMap<Integer, Float>();
            try {
                for (JsonElement e : call.json().getAsJsonArray()) {
                    JsonObject o = e.getAsJsonObject();
                    scores.put(o.get("subjectId").getAsInt(), o.get("score").getAsFloat());
                }
            } catch (RuntimeException e) {
                throw new StubServer.Failure("500", "bad scores");
            }
            synchronized (PLANS) {
                for (Map.Entry<Integer, Float> e : scores.entrySet()) {
                    int id = e.getKey();
                    float full = Arrays.stream(REQUIRED).anyMatch(r -> r == id) ? 150 : 100;
                    if (!allSubjects().contains(id) || e.getValue() < 0 || e.getValue() > full
                            || Math.round(e.getValue() * 10) != e.getValue() * 10) {
                        throw new StubServer.Failure("500", "subject " + id + " takes 0-" + (int) full + ", one decimal");
                    }
                    if (plan.pastScores.containsKey(id)) {
                        throw new StubServer.Failure("500", "subject " + id + " already has a score");
                    }
                }
                plan.pastScores.putAll(scores);
                plan.changedSinceSchema = true;
            }
            return null;
        });
        server.on("GET imageBanner/getImageUrl", call -> {
            int source = call.intParam("source");
            synchronized (server.store) {
                for (Store.Banner b : server.store.banners) {
                    if (b.source == source) return b.imageUrl;
                }
            }
            throw new StubServer.Failure("500", "no banner for this source");
        });
        server.on("POST schemaReport/createSchemaReport", call -> {
            Store.Account account = server.requireUser(call.exchange);
            Plan plan = plan(account);
            requirePaid(server, account, PLAN_REPORT_PRODUCT, call);
            synchronized (PLANS) {
                if (!scoresComplete(plan) || plan.subjectInterest == null || plan.likedMajors.isEmpty()) {
                    throw new StubServer.Failure("500", "scores, subject interests and majors come first");
                }
                plan.schemaReports++;
                plan.changedSinceSchema = false;
                return Collections.singletonMap("reportId", ++reportIds);
            }
        });
        server.on("POST preference/createReport", call -> {
            Store.Account account = server.requireUser(call.exchange);
            Plan plan = plan(account);
            requirePaid(server, account, VOLUNTEER_REPORT_PRODUCT, call);
            synchronized (PLANS) {
                if (plan.gaokaoScore <= 0 || plan.gaokaoSubjects.isEmpty()) {
                    throw new StubServer.Failure("500", "score and subjects come first");
                }
                plan.preferenceReports++;
                plan.changedSinceReport = false;
                return Collections.singletonMap("reportId", ++reportIds);
            }
        });
    }

    static void requirePaid(StubServer server, Store.Account account, int productId, StubServer.Call call)
            throws StubServer.Failure {
        String orderNo = call.params.get("orderNo");
        if (orderNo == null || orderNo.isEmpty() || !server.store.hasBought(account.userId, productId)) {
            throw new StubServer.Failure("500", "the report is not paid");
        }
    }

    static List<Integer> allSubjects() {
        List<Integer> ids = new ArrayList<Integer>();
        for (int id : REQUIRED) ids.add(id);
        ids.addAll(ELECTIVES.keySet());
        return ids;
    }

    /** The three required subjects and at least three electives have scores. */
    static boolean scoresComplete(Plan plan) {
        int electives = 0;
        for (int id : ELECTIVES.keySet()) {
            if (plan.pastScores.containsKey(id)) electives++;
        }
        return plan.pastScores.keySet().containsAll(Arrays.asList(1, 2, 3)) && electives >= 3;
    }

    private static void registerTests(StubServer server) {
        server.on("GET exam/queryHomePage", call -> {
            server.requireUser(call.exchange);
            int type = call.intParam("type");
            Map<String, Object> out = new LinkedHashMap<String, Object>();
            List<Map<String, Object>> notices = new ArrayList<Map<String, Object>>();
            String[] names;
            if (type == 1) {
                out.put("testPaperName", "意向专业选择");
                out.put("totalAmount", MAJORS.length);
                names = new String[]{"按学科门类浏览专业", "勾选你感兴趣的专业后提交"};
            } else if (type == 2) {
                out.put("testPaperName", "选科兴趣测试");
                out.put("totalAmount", INTEREST_QUESTIONS.length);
                names = new String[]{"每题可选多个科目", "请按真实想法作答"};
            } else if (type == 3) {
                out.put("testPaperName", product(server.store, CAREER_TEST_PRODUCT).name);
                out.put("totalAmount", CAREER_QUESTIONS.length);
                names = new String[]{"每题选择一个更符合你的选项", "请按真实想法作答"};
            } else {
                throw new StubServer.Failure("500", "unknown test type");
            }
            for (String name : names) {
                Map<String, Object> notice = new LinkedHashMap<String, Object>();
                notice.put("noticeName", name);
                notices.add(notice);
            }
            out.put("noticeList", notices);
            return out;
        });
        server.on("POST subject_interest/question", call -> {
            server.requireUser(call.exchange);
            List<Map<String, Object>> questions = new ArrayList<Map<String, Object>>();
            for (String[] q : INTEREST_QUESTIONS) {
                List<Map<String, Object>> options = new ArrayList<Map<String, Object>>();
                for (Map.Entry<Integer, String> e : ELECTIVES.entrySet()) {
                    Map<String, Object> o = new LinkedHashMap<String, Object>();
                    o.put("key", String.valueOf(e.getKey()));
                    o.put("val", e.getValue());
                    options.add(o);
                }
                Map<String, Object> question = new LinkedHashMap<String, Object>();
                question.put("questionId", Integer.parseInt(q[0]));
                question.put("questionTitle", q[1]);
                question.put("subtitle", "选" + q[2] + "-" + q[3] + "项");
                question.put("minChooseNum", Integer.parseInt(q[2]));
                question.put("maxChooseNum", Integer.parseInt(q[3]));
                question.put("stemJsonArray", options);
                questions.add(question);
            }
            return Collections.singletonMap("questions", questions);
        });
        server.on("POST subject_interest/upload", call -> {
            Plan plan = plan(server.requireUser(call.exchange));
            Map<Integer, String> answers = answers(call);
            Map<Integer, Integer> interest = new TreeMap<Integer, Integer>();
            for (String[] q : INTEREST_QUESTIONS) {
                String answer = answers.get(Integer.parseInt(q[0]));
                String[] keys = answer == null || answer.isEmpty() ? new String[0] : answer.split(",");
                if (keys.length < Integer.parseInt(q[2]) || keys.length > Integer.parseInt(q[3])) {
                    throw new StubServer.Failure("500", "question " + q[0] + " needs " + q[2] + "-" + q[3] + " choices");
                }
                for (String key : keys) {
                    int id = Integer.parseInt(key.trim());
                    if (!ELECTIVES.containsKey(id)) throw new StubServer.Failure("500", "unknown subject " + id);
                    interest.merge(id, 1, Integer::sum);
                }
            }
            synchronized (PLANS) {
                plan.subjectInterest = interest;
                plan.changedSinceReport = true;
                plan.changedSinceSchema = true;
            }
            return null;
        });
        server.on("POST occupation_interest/question", call -> {
            Store.Account account = server.requireUser(call.exchange);
            requireCareerTestPaid(server, account);
            List<Map<String, Object>> questions = new ArrayList<Map<String, Object>>();
            for (String[] q : CAREER_QUESTIONS) {
                Map<String, Object> question = new LinkedHashMap<String, Object>();
                question.put("questionId", Integer.parseInt(q[0]));
                question.put("questionTitle", q[1]);
                question.put("stemJsonArray", Arrays.asList(option("A", q[2]), option("B", q[3])));
                questions.add(question);
            }
            return Collections.singletonMap("questions", questions);
        });
        server.on("POST occupation_interest/upload", call -> {
            Store.Account account = server.requireUser(call.exchange);
            requireCareerTestPaid(server, account);
            Plan plan = plan(account);
            Map<Integer, String> answers = answers(call);
            Map<String, Integer> scores = new LinkedHashMap<String, Integer>();
            for (String type : CAREER_TYPES.keySet()) scores.put(type, 0);
            for (String[] q : CAREER_QUESTIONS) {
                String answer = answers.get(Integer.parseInt(q[0]));
                if ("A".equals(answer)) scores.merge(q[4], 1, Integer::sum);
                else if ("B".equals(answer)) scores.merge(q[5], 1, Integer::sum);
                else throw new StubServer.Failure("500", "question " + q[0] + " needs A or B");
            }
            int recordId;
            synchronized (PLANS) {
                plan.careerScores = scores;
                plan.careerReport = true;
                recordId = account.userId * 1000 + ++plan.careerRecords;
            }
            return Collections.singletonMap("recordId", recordId);
        });
        server.on("GET occupation_interest/reportNewest", call -> {
            Plan plan = plan(server.requireUser(call.exchange));
            if (plan.careerScores == null) throw new StubServer.Failure("500", "no career-interest report yet");
            List<Map<String, Object>> simple = new ArrayList<Map<String, Object>>();
            for (Map.Entry<String, Integer> e : plan.careerScores.entrySet()) {
                String[] type = CAREER_TYPES.get(e.getKey()).split(":");
                Map<String, Object> item = new LinkedHashMap<String, Object>();
                item.put("name", type[0]);
                item.put("occupationSimple", type[1]);
                item.put("val", e.getValue());
                simple.add(item);
            }
            return Collections.singletonMap("simple", simple);
        });
        server.on("GET majorSelect/getAllMajor", call -> {
            server.requireUser(call.exchange);
            return majors(null);
        });
        server.on("GET majorSelect/getMajorByUser", call -> {
            Plan plan = plan(server.requireUser(call.exchange));
            Map<String, Object> out = new LinkedHashMap<String, Object>();
            synchronized (PLANS) {
                out.put("count", plan.likedMajors.size());
                out.put("list", majors(plan.likedMajors));
            }
            return out;
        });
        server.on("POST majorSelect/submitLikeMajor", call -> {
            Plan plan = plan(server.requireUser(call.exchange));
            TreeSet<String> codes = new TreeSet<String>();
            for (String code : String.valueOf(call.params.get("majorCodes")).split(",")) {
                if (!majorCodes().contains(code.trim())) throw new StubServer.Failure("500", "unknown major " + code);
                codes.add(code.trim());
            }
            synchronized (PLANS) {
                plan.likedMajors = codes;
                plan.changedSinceReport = true;
                plan.changedSinceSchema = true;
            }
            return null;
        });
    }

    static void requireCareerTestPaid(StubServer server, Store.Account account) throws StubServer.Failure {
        if (!server.store.hasBought(account.userId, CAREER_TEST_PRODUCT)) {
            throw new StubServer.Failure("500", "the career-interest test is not bought");
        }
    }

    static Map<String, Object> option(String key, String val) {
        Map<String, Object> o = new LinkedHashMap<String, Object>();
        o.put("key", key);
        o.put("val", val);
        return o;
    }

    /** The uploaded answers ({"answer":[{"questionId":1,"answer":"5,6"}]}) by question id. */
    static Map<Integer, String> answers(StubServer.Call call) throws StubServer.Failure {
        Map<Integer, String> out = new HashMap<Integer, String>();
        try {
            for (JsonElement e : call.json().getAsJsonObject().getAsJsonArray("answer")) {
                JsonObject a = e.getAsJsonObject();
                out.put(a.get("questionId").getAsInt(), a.get("answer").getAsString());
            }
        } catch (RuntimeException e) {
            throw new StubServer.Failure("500", "bad answers");
        }
        return out;
    }

    /** The majors by category; with liked codes, each major says whether it was chosen. */
    static List<Map<String, Object>> majors(TreeSet<String> liked) {
        List<Map<String, Object>> categories = new ArrayList<Map<String, Object>>();
        for (String[] c : MAJORS) {
            List<Map<String, Object>> majors = new ArrayList<Map<String, Object>>();
            for (int i = 2; i < c.length; i += 2) {
                Map<String, Object> major = new LinkedHashMap<String, Object>();
                major.put("majorCode", c[i]);
                major.put("majorName", c[i + 1]);
                if (liked != null) major.put("checked", liked.contains(c[i]));
                majors.add(major);
            }
            Map<String, Object> category = new LinkedHashMap<String, Object>();
            category.put("subjectCategoryCode", c[0]);
            category.put("subjectCategoryName", c[1]);
            category.put("majorVOList", majors);
            categories.add(category);
        }
        return categories;
    }

    static TreeSet<String> majorCodes() {
        TreeSet<String> codes = new TreeSet<String>();
        for (String[] c : MAJORS) {
            for (int i = 2; i < c.length; i += 2) codes.add(c[i]);
        }
        return codes;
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
