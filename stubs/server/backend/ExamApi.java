/*
 * Stand-in backend: the endpoints of taking an exam, answers, analyses and exam reports, over the Store.
 */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class ExamApi {

    /** One student's sitting of one paper: the answers saved so far, marks, and the result once handed in. */
    public static final class Record {
        public int examRecordId;
        int userId;
        int testPaperId;
        int productId;
        public int duration;
        public int status = 1;           // 1 answering, 0 handed in and scored, 2 handed in, waiting for marking
        public double point;
        String createTime = new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new java.util.Date());
        final Map<Integer, JsonArray> answers = new HashMap<Integer, JsonArray>();   // questionId -> userAnswer
        final Map<Integer, Integer> playCounts = new HashMap<Integer, Integer>();
        public final Map<Integer, String> imageIds = new HashMap<Integer, String>();      // questionId -> "12,15"
    }

    /** Every sitting: those handed in through saveAnswer and those the answer records seed. */
    public static final List<Record> RECORDS = new ArrayList<Record>();
    /** Marked questions: "userId:questionId", in the order marked; the marked-question endpoints read them too. */
    public static final Set<String> MARKS = new java.util.LinkedHashSet<String>();
    static final String[] TYPE_NAMES = {"", "单选题", "多选题", "不定项选择题", "判断题", "填空题", "解答题", "复合题"};

    private ExamApi() {
    }

    /** The photo ids the student saved for a question of a paper (last sitting), or "". */
    public static synchronized String imageIds(int userId, int testPaperId, int questionId) {
        for (int i = RECORDS.size() - 1; i >= 0; i--) {
            Record r = RECORDS.get(i);
            if (r.userId == userId && r.testPaperId == testPaperId) {
                return r.imageIds.getOrDefault(questionId, "");
            }
        }
        return "";
    }

    /** The plays the student used of a question's recording (last sitting), or -1. */
    public static synchronized int playCount(int userId, int testPaperId, int questionId) {
        for (int i = RECORDS.size() - 1; i >= 0; i--) {
            Record r = RECORDS.get(i);
            if (r.userId == userId && r.testPaperId == testPaperId) {
                return r.playCounts.getOrDefault(questionId, -1);
            }
        }
        return -1;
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
        server.on("POST exam/uploadAnswerImg", call -> uploadImages(server, call));
        // A sitting held here answers; else the paper's last attempt, as the library's endpoints find it.
        StubServer.Endpoint analysisByPaper = server.endpoint("GET exam/analysis");
        server.on("GET exam/analysis", call -> find(server, call, call.params.get("examRecordId")) != null
                ? analysis(server, call) : analysisByPaper.answer(call));
        server.on("GET exam/getAnswerSheet/{examRecordId}", call -> answerSheet(server, call));
        server.on("POST score/submitFeedback", call -> score(server, call));
        StubServer.Endpoint reportByPaper = server.endpoint("POST report/getNineOneReport");
        server.on("POST report/getNineOneReport", call -> handedIn(find(server, call, reportId(call)))
                ? report(server, call) : reportByPaper.answer(call));
        for (Store.Product product : server.store.products) {
            for (Store.Paper paper : product.papers) {
                for (Store.Question q : paper.questions) {
                    if (q.audio != null) {
                        server.on("GET exam/audio/" + q.audio, call -> "recording of question " + q.questionId);
                    }
                }
            }
        }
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
    static Map<Integer, List<Store.Question>> nodes(List<Store.Question> questions) {
        Map<Integer, List<Store.Question>> nodes = new java.util.TreeMap<Integer, List<Store.Question>>();
        for (Store.Question q : questions) {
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
        for (Map.Entry<Integer, List<Store.Question>> node : nodes(paper.questions).entrySet()) {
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
        for (Map.Entry<Integer, List<Store.Question>> node : nodes(paper.questions).entrySet()) {
            Map<String, Object> n = new LinkedHashMap<String, Object>();
            n.put("nodeId", node.getKey());
            n.put("nodeSort", nodeList.size() + 1);
            n.put("nodeTitle", TYPE_NAMES[node.getKey()]);
            List<Map<String, Object>> questions = new ArrayList<Map<String, Object>>();
            for (Store.Question q : node.getValue()) {
                Map<String, Object> m = question(q, ++sort);
                if (q.audio != null) {
                    m.put("questionAudioUrl", server.baseUrl() + "exam/audio/" + q.audio);
                    m.put("playCount", q.playCount);
                }
                m.put("mark", MARKS.contains(user.userId + ":" + q.questionId) ? 1 : 0);
                if (record != null && record.answers.containsKey(q.questionId)) {
                    m.put("userAnswer", record.answers.get(q.questionId));
                    m.put("audioPlayCount", record.playCounts.get(q.questionId));
                }
                List<Map<String, Object>> children = new ArrayList<Map<String, Object>>();
                for (Store.Question part : q.children) {
                    Map<String, Object> c = question(part, children.size() + 1);
                    if (record != null && record.answers.containsKey(part.questionId)) {
                        c.put("userAnswer", record.answers.get(part.questionId));
                    }
                    children.add(c);
                }
                m.put("child", children);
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
        m.put("answerNum", q.questionType == 5 ? q.answer.split("\\|").length : 1);
        m.put("photograph", q.questionType == 6 ? 1 : 0);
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
            String sitting = body.has("examRecordId") ? body.get("examRecordId").getAsString() : "";
            for (Record r : RECORDS) {
                if (String.valueOf(r.examRecordId).equals(sitting) && r.userId == user.userId) {
                    record = r;
                }
            }
            if (record != null && record.status != 1) {
                return result(record, paper);                // a late save of a sitting handed in changes nothing
            }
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
                record.imageIds.put(questionId, q.has("imageId") ? q.get("imageId").getAsString() : "");
                if (q.has("child")) {
                    for (JsonElement c : q.getAsJsonArray("child")) {
                        JsonObject part = c.getAsJsonObject();
                        record.answers.put(Integer.parseInt(part.get("questionId").getAsString()),
                                part.has("userAnswer") ? part.getAsJsonArray("userAnswer") : new JsonArray());
                    }
                }
            }
        }
        boolean waits = false;
        if (body.has("status") && body.get("status").getAsInt() == 1) {
            keep(server.store, record, record.testPaperId, score(record, paper));
            waits = record.status == 2;
            Store.ExamRecord attempt = new Store.ExamRecord();   // the attempt the paper's directory counts
            attempt.examRecordId = record.examRecordId;
            attempt.userId = record.userId;
            attempt.productId = record.productId;
            attempt.testPaperId = record.testPaperId;
            attempt.finished = true;
            attempt.pendingMarking = waits;
            attempt.score = (int) record.point;
            synchronized (server.store) {
                server.store.examRecords.add(attempt);
            }
        }
        if (waits) {
            throw new StubServer.Failure("60002", "主观题等待老师批改");
        }
        return result(record, paper);
    }

    static Map<String, Object> result(Record record, Store.Paper paper) {
        Map<String, Object> out = new LinkedHashMap<String, Object>();
        out.put("examRecordId", String.valueOf(record.examRecordId));
        out.put("testPaperId", String.valueOf(paper.testPaperId));
        out.put("productId", record.productId);
        out.put("point", record.point);
        out.put("status", record.status);
        out.put("testWay", paper.testWay);
        return out;
    }

    static String firstValue(JsonArray answer) {
        if (answer == null || answer.size() == 0 || !answer.get(0).getAsJsonObject().has("val")) {
            return null;
        }
        return answer.get(0).getAsJsonObject().get("val").getAsString();
    }

    /**
     * Scores a sitting handed in against the key: its point, and status 2 while a written answer or photo waits for
     * marking, else 0. Answers the questions scored, a compound question's parts in its place.
     */
    static List<Store.Question> score(Record record, Store.Paper paper) {
        boolean waits = false;
        double point = 0;
        List<Store.Question> scored = new ArrayList<Store.Question>();
        for (Store.Question q : paper.questions) {
            scored.addAll(q.questionType == 7 ? q.children : java.util.Collections.singletonList(q));
        }
        for (Store.Question q : scored) {
            if (q.questionType >= 5) {
                String value = firstValue(record.answers.get(q.questionId));
                waits |= (value != null && !value.isEmpty()) || !record.imageIds.getOrDefault(q.questionId, "").isEmpty();
            } else if (q.answer.equals(firstValue(record.answers.get(q.questionId)))) {
                point += q.score;
            }
        }
        record.point = point;
        record.status = waits ? 2 : 0;
        return scored;
    }

    /**
     * Keeps each answer given to these questions of a sitting handed in (testPaperId 0: a practice), with whether it
     * was right: the mine tab's statistics read them.
     */
    static void keep(Store store, Record record, int testPaperId, List<Store.Question> questions) {
        synchronized (store) {
            for (Store.Question q : questions) {
                String value = firstValue(record.answers.get(q.questionId));
                if (value != null && !value.isEmpty()) {
                    Store.Answer a = new Store.Answer();
                    a.userId = record.userId;
                    a.testPaperId = testPaperId;
                    a.questionId = q.questionId;
                    a.answer = value;
                    a.correct = status(record, q) == 1;
                    store.answers.add(a);
                }
            }
        }
    }

    /** The student's sitting with this id, or null. */
    static Record find(StubServer server, StubServer.Call call, String id) throws StubServer.Failure {
        Store.Account user = server.requireUser(call.exchange);
        synchronized (ExamApi.class) {
            for (Record r : RECORDS) {
                if (String.valueOf(r.examRecordId).equals(id) && r.userId == user.userId) {
                    return r;
                }
            }
        }
        return null;
    }

    /** The sitting the call names; Failure 60002 while it waits for marking. */
    static Record record(StubServer server, StubServer.Call call) throws StubServer.Failure {
        Record r = find(server, call, call.params.get("examRecordId"));
        if (r == null) {
            throw new StubServer.Failure("500", "no such exam record");
        }
        if (r.status == 2) {
            throw new StubServer.Failure("60002", "部分试题需要人工批阅");
        }
        return r;
    }

    private static boolean handedIn(Record r) {
        return r != null && r.status != 1;
    }

    /** The reportId of a report call's JSON body (a sitting's examRecordId), or null. */
    private static String reportId(StubServer.Call call) throws StubServer.Failure {
        JsonObject body = call.json().getAsJsonObject();
        return body.has("reportId") ? body.get("reportId").getAsString() : null;
    }

    /** 1 right, 2 wrong, 3 partly right, 4 waiting for marking; 0 for a compound question. */
    static int status(Record record, Store.Question q) {
        if (q.questionType == 7) {
            return 0;
        }
        if (q.questionType >= 5) {
            return 4;
        }
        return q.answer.equals(firstValue(record.answers.get(q.questionId))) ? 1 : 2;
    }

    /**
     * An answer to a question as the analysis pages read it: a true/false question's option A (right) as "T" and B
     * (wrong) as "F"; the paper's content keeps A and B, as the exam screen saves them.
     */
    static String shown(Store.Question q, String value) {
        if (q.questionType != 4) {
            return value;
        }
        return "A".equals(value) ? "T" : "B".equals(value) ? "F" : value;
    }

    /** A question with the student's answer, the key, the score and the result. */
    static Map<String, Object> analysed(Record record, Store.Question q, int sort) {
        Map<String, Object> m = question(q, sort);
        JsonArray given = record.answers.containsKey(q.questionId) ? record.answers.get(q.questionId).deepCopy() : new JsonArray();
        for (JsonElement e : given) {
            JsonObject value = e.getAsJsonObject();
            if (value.has("val")) {
                value.addProperty("val", shown(q, value.get("val").getAsString()));
            }
        }
        m.put("userAnswer", given);
        List<Map<String, Object>> std = new ArrayList<Map<String, Object>>();
        String[] keys = q.answer.split("\\|");
        for (int i = 0; i < keys.length; i++) {
            Map<String, Object> a = new LinkedHashMap<String, Object>();
            a.put("key", i);
            a.put("val", shown(q, keys[i]));
            std.add(a);
        }
        m.put("stdAnswer", std);
        int status = status(record, q);
        m.put("status", status);
        m.put("point", status == 1 ? q.score : 0);
        m.put("analysis", "参考答案：" + q.answer.replace("|", "，"));
        Map<String, Object> knowledge = new LinkedHashMap<String, Object>();
        knowledge.put("knowledgeName", q.knowledge);
        m.put("questionKnowledgeRelList", java.util.Collections.singletonList(knowledge));
        m.put("mark", MARKS.contains(record.userId + ":" + q.questionId) ? 1 : 0);
        List<Map<String, Object>> children = new ArrayList<Map<String, Object>>();
        for (Store.Question part : q.children) {
            children.add(analysed(record, part, children.size() + 1));
        }
        m.put("child", children);
        return m;
    }

    /** The analysis of a sitting handed in: every question, or only questionId when it is given. */
    private static Object analysis(StubServer server, StubServer.Call call) throws StubServer.Failure {
        Record record = record(server, call);
        Store.Paper paper = paper(server, record.testPaperId);
        String only = call.params.get("questionId");
        List<Map<String, Object>> nodeList = new ArrayList<Map<String, Object>>();
        int sort = 0;
        for (List<Store.Question> node : nodes(paper.questions).values()) {
            List<Map<String, Object>> list = new ArrayList<Map<String, Object>>();
            for (Store.Question q : node) {
                sort++;
                if (only == null || only.isEmpty() || only.equals(String.valueOf(q.questionId))) {
                    list.add(analysed(record, q, sort));
                }
            }
            if (!list.isEmpty()) {
                Map<String, Object> n = new LinkedHashMap<String, Object>();
                n.put("questionList", list);
                nodeList.add(n);
            }
        }
        Map<String, Object> out = new LinkedHashMap<String, Object>();
        out.put("nodeList", nodeList);
        return out;
    }

    /** The answer sheet of a sitting handed in: each node's questions with their results. */
    private static Object answerSheet(StubServer server, StubServer.Call call) throws StubServer.Failure {
        Record record = record(server, call);
        return sheet(record, paper(server, record.testPaperId).questions);
    }

    /** The answer sheet of these questions as the sitting answered them: by type, each with its result. */
    static List<Map<String, Object>> sheet(Record record, List<Store.Question> questions) {
        List<Map<String, Object>> sheet = new ArrayList<Map<String, Object>>();
        int sort = 0;
        for (Map.Entry<Integer, List<Store.Question>> node : nodes(questions).entrySet()) {
            List<Map<String, Object>> list = new ArrayList<Map<String, Object>>();
            for (Store.Question q : node.getValue()) {
                Map<String, Object> m = new LinkedHashMap<String, Object>();
                m.put("questionId", String.valueOf(q.questionId));
                m.put("sort", ++sort);
                m.put("status", status(record, q));
                list.add(m);
            }
            Map<String, Object> n = new LinkedHashMap<String, Object>();
            n.put("nodeId", node.getKey());
            n.put("nodeTitle", TYPE_NAMES[node.getKey()]);
            n.put("questionList", list);
            sheet.add(n);
        }
        return sheet;
    }

    /** The report of a sitting handed in (reportId is its examRecordId): its score against every sitting of the paper handed in. */
    private static Object report(StubServer server, StubServer.Call call) throws StubServer.Failure {
        Store.Account user = server.requireUser(call.exchange);
        JsonObject body = call.json().getAsJsonObject();
        int reportId = body.has("reportId") ? body.get("reportId").getAsInt() : 0;
        Record mine = null;
        List<Double> points = new ArrayList<Double>();
        synchronized (ExamApi.class) {
            for (Record r : RECORDS) {
                if (r.examRecordId == reportId && r.userId == user.userId && r.status != 1) {
                    mine = r;
                }
            }
            if (mine == null) {
                throw new StubServer.Failure("500", "no such report");
            }
            if (mine.status == 2) {
                throw new StubServer.Failure("60002", "部分试题需要人工批阅");
            }
            for (Record r : RECORDS) {
                if (r.testPaperId == mine.testPaperId && r.status != 1) {
                    points.add(r.point);
                }
            }
        }
        double sum = 0;
        double top = 0;
        int rank = 1;
        for (double p : points) {
            sum += p;
            top = Math.max(top, p);
            rank += p > mine.point ? 1 : 0;
        }
        Map<String, Object> out = new LinkedHashMap<String, Object>();
        out.put("reportId", String.valueOf(reportId));
        out.put("reportName", paper(server, mine.testPaperId).name + " 报告");
        out.put("score", mine.point);
        out.put("classAvg", sum / points.size());
        out.put("classTop", top);
        out.put("classRank", rank);
        out.put("classNum", points.size());
        return out;
    }

    /** Satisfaction scores: "userId:reportId:star:content". */
    public static final List<String> SCORES = new ArrayList<String>();

    /** A satisfaction score of 1 to 5 stars, with an optional comment of at most 200 characters. */
    private static Object score(StubServer server, StubServer.Call call) throws StubServer.Failure {
        Store.Account user = server.requireUser(call.exchange);
        JsonObject body = call.json().getAsJsonObject();
        int star = body.has("star") ? body.get("star").getAsInt() : 0;
        String content = body.has("content") ? body.get("content").getAsString() : "";
        if (star < 1 || star > 5 || content.length() > 200) {
            throw new StubServer.Failure("500", "a score is 1 to 5 stars and a comment of at most 200 characters");
        }
        synchronized (SCORES) {
            SCORES.add(user.userId + ":" + (body.has("reportId") ? body.get("reportId").getAsInt() : 0) + ":" + star + ":" + content);
        }
        return null;
    }

    /** Stored answer photos: imageId -> "userId:questionId:file name". */
    public static final Map<Integer, String> IMAGES = new LinkedHashMap<Integer, String>();

    /** Stores each "file" part of the multipart body for the question named in its "questionId" part. */
    private static Object uploadImages(StubServer server, StubServer.Call call) throws StubServer.Failure {
        Store.Account user = server.requireUser(call.exchange);
        String type = call.exchange.getRequestHeaders().getFirst("Content-Type");
        if (type == null || !type.contains("boundary=")) {
            throw new StubServer.Failure("500", "multipart body expected");
        }
        String boundary = "--" + type.substring(type.indexOf("boundary=") + 9);
        String questionId = null;
        List<String> files = new ArrayList<String>();
        for (String part : call.body.split(java.util.regex.Pattern.quote(boundary))) {
            int end = part.indexOf("\r\n\r\n");
            if (end < 0) {
                continue;
            }
            String headers = part.substring(0, end);
            java.util.regex.Matcher file = java.util.regex.Pattern.compile("filename=\"([^\"]*)\"").matcher(headers);
            if (file.find()) {
                files.add(file.group(1));
            } else if (headers.contains("name=\"questionId\"")) {
                questionId = part.substring(end + 4).trim();
            }
        }
        if (questionId == null || files.isEmpty()) {
            throw new StubServer.Failure("500", "questionId and a file are required");
        }
        List<Map<String, Object>> out = new ArrayList<Map<String, Object>>();
        synchronized (IMAGES) {
            for (String name : files) {
                int imageId = 5000 + IMAGES.size() + 1;
                IMAGES.put(imageId, user.userId + ":" + questionId + ":" + name);
                Map<String, Object> image = new LinkedHashMap<String, Object>();
                image.put("imageId", imageId);
                image.put("imagePath", "answer/" + imageId + "-" + name);
                out.add(image);
            }
        }
        return out;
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
