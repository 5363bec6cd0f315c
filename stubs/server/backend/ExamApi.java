/*
 * Stand-in backend: the endpoints of taking an exam, answers, analyses and exam reports, over the Store.
 */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class ExamApi {

    /** One student's sitting of one paper: the answers saved so far, marks, and the result once handed in. */
    public static final class Record {
        int examRecordId;
        int userId;
        int testPaperId;
        int productId;
        int duration;
        public int status = 1;           // 1 answering, 0 handed in and scored, 2 handed in, waiting for marking
        public double point;
        final Map<Integer, JsonArray> answers = new HashMap<Integer, JsonArray>();   // questionId -> userAnswer
        final Map<Integer, Integer> playCounts = new HashMap<Integer, Integer>();
    }

    public static final List<Record> RECORDS = new ArrayList<Record>();
    /** Marked questions: "userId:questionId". */
    public static final Set<String> MARKS = new HashSet<String>();
    static final String[] TYPE_NAMES = {"", "单选题", "多选题", "不定项选择题", "判断题", "填空题", "解答题", "复合题"};

    private ExamApi() {
    }

    /** The first value the student saved for a question of a paper (last sitting), or null. */
    public static synchronized String answer(int userId, int testPaperId, int questionId) {
        for (int i = RECORDS.size() - 1; i >= 0; i--) {
            Record r = RECORDS.get(i);
            if (r.userId == userId && r.testPaperId == testPaperId) {
                return firstValue(r.answers.get(questionId));
            }
        }
        return null;
    }

    static void register(StubServer server) {
        server.on("GET exam/queryTestPaperStructure", call -> structure(server, call));
        server.on("POST exam/queryPaperInfo", call -> paperInfo(server, call));
        server.on("POST exam/saveAnswer", call -> saveAnswer(server, call));
        server.on("POST mark/markQuestion", call -> mark(server, call));
    }

    static Store.Paper paper(StubServer server, int testPaperId) throws StubServer.Failure {
        for (Store.Product product : server.store.products) {
            for (Store.Paper paper : product.papers) {
                if (paper.testPaperId == testPaperId) {
                    return paper;
                }
            }
        }
        throw new StubServer.Failure("500", "no such paper");
    }

    /** The paper's questions grouped by type, in type order: the paper's nodes. */
    static Map<Integer, List<Store.Question>> nodes(Store.Paper paper) {
        Map<Integer, List<Store.Question>> nodes = new java.util.TreeMap<Integer, List<Store.Question>>();
        for (Store.Question q : paper.questions) {
            nodes.computeIfAbsent(q.questionType, t -> new ArrayList<Store.Question>()).add(q);
        }
        return nodes;
    }

    /** The student's record of the paper still being answered, or null. */
    static synchronized Record open(int userId, int testPaperId) {
        for (Record r : RECORDS) {
            if (r.userId == userId && r.testPaperId == testPaperId && r.status == 1) {
                return r;
            }
        }
        return null;
    }

    private static Object structure(StubServer server, StubServer.Call call) throws StubServer.Failure {
        server.requireUser(call.exchange);
        Store.Paper paper = paper(server, call.intParam("testPaperId"));
        Map<String, Object> out = new LinkedHashMap<String, Object>();
        out.put("testPaperName", paper.name);
        out.put("testDuration", paper.testDuration);
        out.put("testWay", paper.testWay);
        out.put("testStartTime", paper.testStartTime);
        out.put("testEndTime", paper.testEndTime);
        out.put("totalAmount", paper.questions.size());
        List<Map<String, Object>> notices = new ArrayList<Map<String, Object>>();
        for (String notice : new String[]{"答题时间" + paper.testDuration + "分钟，到时自动交卷", "每道题作答后自动保存"}) {
            Map<String, Object> n = new LinkedHashMap<String, Object>();
            n.put("noticeName", notice);
            notices.add(n);
        }
        out.put("noticeList", notices);
        List<Map<String, Object>> types = new ArrayList<Map<String, Object>>();
        for (Map.Entry<Integer, List<Store.Question>> node : nodes(paper).entrySet()) {
            Map<String, Object> t = new LinkedHashMap<String, Object>();
            t.put("questionTypeName", TYPE_NAMES[node.getKey()]);
            t.put("amount", node.getValue().size());
            int score = 0;
            for (Store.Question q : node.getValue()) {
                score += q.score;
            }
            t.put("totalScore", score);
            types.add(t);
        }
        out.put("questionTypeList", types);
        return out;
    }

    private static Object paperInfo(StubServer server, StubServer.Call call) throws StubServer.Failure {
        Store.Account user = server.requireUser(call.exchange);
        Store.Paper paper = paper(server, call.intParam("testPaperId"));
        Record record = open(user.userId, paper.testPaperId);
        Map<String, Object> out = new LinkedHashMap<String, Object>();
        out.put("testPaperId", paper.testPaperId);
        out.put("testPaperName", paper.name);
        out.put("testDuration", paper.testDuration);
        out.put("testWay", paper.testWay);
        out.put("usedTime", record == null ? 0 : record.duration);
        List<Map<String, Object>> nodeList = new ArrayList<Map<String, Object>>();
        int sort = 0;
        for (Map.Entry<Integer, List<Store.Question>> node : nodes(paper).entrySet()) {
            Map<String, Object> n = new LinkedHashMap<String, Object>();
            n.put("nodeId", node.getKey());
            n.put("nodeSort", nodeList.size() + 1);
            n.put("nodeTitle", TYPE_NAMES[node.getKey()]);
            List<Map<String, Object>> questions = new ArrayList<Map<String, Object>>();
            for (Store.Question q : node.getValue()) {
                Map<String, Object> m = question(q, ++sort);
                m.put("mark", MARKS.contains(user.userId + ":" + q.questionId) ? 1 : 0);
                if (record != null && record.answers.containsKey(q.questionId)) {
                    m.put("userAnswer", record.answers.get(q.questionId));
                    m.put("audioPlayCount", record.playCounts.get(q.questionId));
                }
                questions.add(m);
            }
            n.put("questionList", questions);
            nodeList.add(n);
        }
        out.put("nodeList", nodeList);
        return out;
    }

    /** A question as the app's QuestionListBean reads it, without its key. */
    static Map<String, Object> question(Store.Question q, int sort) {
        Map<String, Object> m = new LinkedHashMap<String, Object>();
        m.put("questionId", String.valueOf(q.questionId));
        m.put("questionTypeId", q.questionType);
        m.put("questionTypeName", TYPE_NAMES[q.questionType]);
        m.put("questionTitle", q.content);
        m.put("score", q.score);
        m.put("sort", sort);
        List<Map<String, Object>> options = new ArrayList<Map<String, Object>>();
        for (String option : q.options) {
            Map<String, Object> o = new LinkedHashMap<String, Object>();
            o.put("key", option.substring(0, option.indexOf('.')));
            o.put("val", option.substring(option.indexOf('.') + 1).trim());
            options.add(o);
        }
        m.put("option", options);
        return m;
    }

    /** Saves the answers; status 1 hands the paper in: objective answers are scored against the key. */
    private static Object saveAnswer(StubServer server, StubServer.Call call) throws StubServer.Failure {
        Store.Account user = server.requireUser(call.exchange);
        JsonObject body = call.json().getAsJsonObject();
        Store.Paper paper = paper(server, body.get("testPaperId").getAsInt());
        Record record;
        synchronized (ExamApi.class) {
            record = open(user.userId, paper.testPaperId);
            if (record == null) {
                record = new Record();
                record.examRecordId = 1000 + RECORDS.size() + 1;
                record.userId = user.userId;
                record.testPaperId = paper.testPaperId;
                RECORDS.add(record);
            }
        }
        record.productId = body.has("productId") ? Integer.parseInt(body.get("productId").getAsString()) : 0;
        record.duration = body.has("duration") ? body.get("duration").getAsInt() : 0;
        for (JsonElement node : body.getAsJsonArray("nodeList")) {
            for (JsonElement e : node.getAsJsonObject().getAsJsonArray("questionList")) {
                JsonObject q = e.getAsJsonObject();
                int questionId = Integer.parseInt(q.get("questionId").getAsString());
                record.answers.put(questionId, q.has("userAnswer") ? q.getAsJsonArray("userAnswer") : new JsonArray());
                record.playCounts.put(questionId, q.has("audioPlayCount") ? q.get("audioPlayCount").getAsInt() : 0);
            }
        }
        boolean waits = false;
        if (body.has("status") && body.get("status").getAsInt() == 1) {
            double point = 0;
            for (Store.Question q : paper.questions) {
                if (q.questionType >= 5) {
                    waits |= record.answers.containsKey(q.questionId) && record.answers.get(q.questionId).size() > 0;
                } else if (q.answer.equals(firstValue(record.answers.get(q.questionId)))) {
                    point += q.score;
                }
            }
            record.point = point;
            record.status = waits ? 2 : 0;
        }
        Map<String, Object> out = new LinkedHashMap<String, Object>();
        out.put("examRecordId", String.valueOf(record.examRecordId));
        out.put("testPaperId", String.valueOf(paper.testPaperId));
        out.put("productId", record.productId);
        out.put("point", record.point);
        out.put("status", record.status);
        out.put("testWay", paper.testWay);
        if (waits) {
            throw new StubServer.Failure("60002", "主观题等待老师批改");
        }
        return out;
    }

    static String firstValue(JsonArray answer) {
        if (answer == null || answer.size() == 0 || !answer.get(0).getAsJsonObject().has("val")) {
            return null;
        }
        return answer.get(0).getAsJsonObject().get("val").getAsString();
    }

    /** Marks (type 1) or unmarks (type 0) a question for the student. */
    private static Object mark(StubServer server, StubServer.Call call) throws StubServer.Failure {
        Store.Account user = server.requireUser(call.exchange);
        paper(server, call.intParam("testPaperId"));
        String key = user.userId + ":" + call.intParam("questionId");
        synchronized (MARKS) {
            if (call.intParam("type") == 1) {
                MARKS.add(key);
            } else {
                MARKS.remove(key);
            }
        }
        return null;
    }
}
