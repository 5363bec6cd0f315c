/*
 * Stand-in backend: the endpoints of answer records, the error book with practice, and marked questions, over the Store.
 * The exams each student took are the exam endpoints' sittings (ExamApi.RECORDS), and the marks theirs (ExamApi.MARKS);
 * both are seeded below. Its own state: the wrong questions taken off the error book and the practices made from wrong questions.
 */
package backend;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

final class RecordApi {

    /** One exam a student took: the answers given (questionId -> answer), and whether it was handed in. */
    static final class Exam {
        int examRecordId;
        int userId;
        Store.Product product;
        Store.Paper paper;
        int status;               // as the sitting's: 1 still being answered, 0 handed in and scored, 2 waiting for marking
        String createTime;
        final Map<Integer, String> answers = new LinkedHashMap<Integer, String>();
    }

    /** A practice drawn from a student's wrong questions. */
    static final class Practice {
        int practiceId;
        int userId;
        int subjectId;
        final List<Store.Question> questions = new ArrayList<Store.Question>();
    }

    /** A handed-in practice: the answers given (questionId -> answer) and the seconds taken. */
    static final class PracticeRecord {
        int recordId;
        Practice practice;
        String createTime;
        int duration;
        final Map<Integer, String> answers = new LinkedHashMap<Integer, String>();
    }


    final StubServer server;
    /** Wrong questions taken off the error book: "userId:questionId". */
    final Set<String> deleted = new HashSet<String>();
    final List<Practice> practices = new ArrayList<Practice>();
    final List<PracticeRecord> practiceRecords = new ArrayList<PracticeRecord>();

    private RecordApi(StubServer server) {
        this.server = server;
        // Li Ming (user 1) handed in both papers, and began the Mathematics one again.
        exam(1, 1, 11, 0, "2024-09-10 10:00:00", "B", "B");
        Store.Paper physics = exam(2, 1, 21, 0, "2024-09-12 15:30:00", "A", "B");
        exam(3, 1, 11, 1, "2024-09-14 09:00:00", "B");
        // ... then handed in the Chinese poems, both answers wrong.
        exam(4, 1, 61, 0, "2024-09-16 10:00:00", "B", "B");
        // ... and practised two of the Physics questions once, getting one right.
        Practice practice = new Practice();
        practice.practiceId = 1;
        practice.userId = 1;
        practice.subjectId = 3;
        practice.questions.addAll(physics.questions);
        practices.add(practice);
        PracticeRecord record = new PracticeRecord();
        record.recordId = 1;
        record.practice = practice;
        record.createTime = "2024-09-15 20:00:00";
        record.duration = 95;
        record.answers.put(211, "C");
        record.answers.put(212, "B");
        practiceRecords.add(record);
        ExamApi.keep(server.store, sitting(record), 0, practice.questions);
        synchronized (ExamApi.MARKS) {
            ExamApi.MARKS.add("1:112");
            ExamApi.MARKS.add("1:211");
            ExamApi.MARKS.add("1:212");
        }
    }

    static void register(StubServer server) {
        RecordApi api = new RecordApi(server);
        server.on("POST exam/listMyExam", api::listMyExam);
        server.on("GET errorbook/queryErrorQuestionGroupSubject", api::errorSubjects);
        server.on("POST errorbook/queryErrorQuestionList", api::errorQuestions);
        server.on("POST errorbook/deleteErrorQuestion", api::deleteErrorQuestions);
        server.on("GET errorPractice/makeKnowledgeTree", api::knowledgeTree);
        server.on("POST errorPractice/createErrorPractice", api::createPractice);
        server.on("POST errorPractice/queryPracticeRecord", api::practiceRecords);
        server.on("GET errorPractice/queryErrorPracticeDetail/{practiceId}", api::practiceDetail);
        server.on("POST errorPractice/submit", api::submitPractice);
        server.on("POST mark/listSubjectMarks", api::markSubjects);
        server.on("POST mark/listMarkedQuestion", api::markedQuestions);
        server.on("POST mark/deleteMarkedQuestion", api::unmark);
        server.on("POST mark/getMarkedQuestionDetail/{questionId}", api::markedQuestion);
        server.on("GET errorPractice/analysis/{recordId}", api::practiceAnalysis);
        server.on("GET errorPractice/getAnswerSheet/{recordId}", api::practiceAnswerSheet);
    }

    /** Seeds a sitting of the exam endpoints, scored as a hand-in scores it; the answers are the paper's first questions'. */
    private Store.Paper exam(int examRecordId, int userId, int testPaperId, int status, String createTime, String... answers) {
        ExamApi.Record r = new ExamApi.Record();
        r.examRecordId = examRecordId;
        r.userId = userId;
        r.testPaperId = testPaperId;
        r.status = status;
        r.createTime = createTime;
        Store.Paper paper = null;
        for (Store.Product product : server.store.products) {
            for (Store.Paper p : product.papers) {
                if (p.testPaperId == testPaperId) {
                    r.productId = product.productId;
                    paper = p;
                }
            }
        }
        for (int i = 0; i < answers.length; i++) {
            r.answers.put(paper.questions.get(i).questionId, sitting(answers[i]));
        }
        synchronized (ExamApi.class) {
            ExamApi.RECORDS.add(r);
        }
        if (status != 1) {
            ExamApi.keep(server.store, r, testPaperId, ExamApi.score(r, paper));
        }
        return paper;
    }

    private Store.Subject subject(int subjectId) {
        for (Store.Subject s : server.store.subjects) {
            if (s.subjectId == subjectId) {
                return s;
            }
        }
        return null;
    }

    private Store.Grade grade(int stageId) {
        for (Store.Grade g : server.store.grades) {
            if (g.stageId == stageId) {
                return g;
            }
        }
        return null;
    }

    /** The sittings held by the exam endpoints (ExamApi.RECORDS), oldest first. */
    private List<Exam> exams() {
        List<Exam> all = new ArrayList<Exam>();
        synchronized (ExamApi.class) {
            for (ExamApi.Record r : ExamApi.RECORDS) {
                Exam e = new Exam();
                e.examRecordId = r.examRecordId;
                e.userId = r.userId;
                e.status = r.status;
                e.createTime = r.createTime;
                for (Store.Product product : server.store.products) {
                    for (Store.Paper paper : product.papers) {
                        if (paper.testPaperId == r.testPaperId) {
                            e.product = product;
                            e.paper = paper;
                        }
                    }
                }
                for (Store.Question q : e.paper.questions) {
                    String given = ExamApi.firstValue(r.answers.get(q.questionId));
                    if (given != null) {
                        e.answers.put(q.questionId, given);
                    }
                }
                all.add(e);
            }
        }
        return all;
    }

    /** One page of a list, and the page count, under the names the app's list beans read. */
    private static Map<String, Object> page(String listName, List<?> all, int pageNo, int pageSize) {
        Map<String, Object> out = new LinkedHashMap<String, Object>();
        int from = Math.min(all.size(), Math.max(0, (pageNo - 1) * pageSize));
        out.put(listName, all.subList(from, Math.min(all.size(), from + pageSize)));
        out.put("totalPage", pageSize <= 0 ? 1 : Math.max(1, (all.size() + pageSize - 1) / pageSize));
        return out;
    }

    private static String str(JsonObject o, String name) {
        return o.has(name) && !o.get(name).isJsonNull() ? o.get(name).getAsString() : "";
    }

    private static int num(JsonObject o, String name, int fallback) {
        String s = str(o, name);
        return s.isEmpty() ? fallback : Integer.parseInt(s);
    }

    // ---- exam records ----

    /** POST exam/listMyExam, JSON {testPaperName?, page{currentPage, pageSize}}: the student's exams, newest first. */
    private Object listMyExam(StubServer.Call call) throws StubServer.Failure {
        Store.Account user = server.requireUser(call.exchange);
        JsonObject body = call.json().getAsJsonObject();
        String name = str(body, "testPaperName");
        JsonObject page = body.has("page") ? body.getAsJsonObject("page") : new JsonObject();
        List<Map<String, Object>> rows = new ArrayList<Map<String, Object>>();
        List<Exam> exams = exams();
        for (int i = exams.size() - 1; i >= 0; i--) {
            Exam e = exams.get(i);
            if (e.userId != user.userId || !e.paper.name.contains(name)) {
                continue;
            }
            Store.Subject subject = subject(e.product.subjectId);
            Store.Grade grade = grade(e.product.stageId);
            Map<String, Object> row = new LinkedHashMap<String, Object>();
            row.put("examRecordId", e.examRecordId);
            row.put("testPaperId", e.paper.testPaperId);
            row.put("testPaperName", e.paper.name);
            row.put("productId", e.product.productId);
            row.put("subjectId", String.valueOf(e.product.subjectId));
            row.put("subjectName", subject == null ? "" : subject.subjectName);
            row.put("stageId", e.product.stageId);
            row.put("stageName", grade == null ? "" : grade.stageName);
            row.put("periodId", grade == null ? 0 : grade.periodId);
            row.put("periodName", grade == null ? "" : grade.periodName);
            row.put("status", e.status == 1 ? 1 : 0);     // the list's 0: handed in, marked or not
            row.put("rate", String.valueOf((double) e.answers.size() / e.paper.questions.size()));
            row.put("createTime", e.createTime);
            row.put("initTestNum", countTakers(e.paper.testPaperId));
            row.put("isartificial", 0);
            row.put("paperReportIds", "");
            rows.add(row);
        }
        return page("rows", rows, num(page, "currentPage", 1), num(page, "pageSize", 10));
    }

    private int countTakers(int testPaperId) {
        java.util.Set<Integer> users = new java.util.HashSet<Integer>();
        for (Exam e : exams()) {
            if (e.paper.testPaperId == testPaperId && e.status != 1) {
                users.add(e.userId);
            }
        }
        return users.size();
    }

    // ---- error book ----

    /** One wrong answer on the error book: the question, the exam it was given in, and the answer. */
    static final class Wrong {
        Exam exam;
        Store.Question question;
        String answer;
    }

    /** The student's wrong answers in handed-in exams, the latest per question, less those taken off. */
    private List<Wrong> errorBook(int userId) {
        Map<Integer, Wrong> byQuestion = new LinkedHashMap<Integer, Wrong>();
        for (Exam e : exams()) {
            if (e.userId != userId || e.status == 1) {
                continue;
            }
            for (Store.Question q : e.paper.questions) {
                String given = e.answers.get(q.questionId);
                byQuestion.remove(q.questionId);
                if (given != null && !given.equals(q.answer) && !deleted.contains(userId + ":" + q.questionId)) {
                    Wrong w = new Wrong();
                    w.exam = e;
                    w.question = q;
                    w.answer = given;
                    byQuestion.put(q.questionId, w);
                }
            }
        }
        return new ArrayList<Wrong>(byQuestion.values());
    }

    /** GET errorbook/queryErrorQuestionGroupSubject[?periodId|stageId]: answers right and wrong, and the wrong ones per subject. */
    private Object errorSubjects(StubServer.Call call) throws StubServer.Failure {
        Store.Account user = server.requireUser(call.exchange);
        String periodId = call.params.get("periodId");
        String stageId = call.params.get("stageId");
        int correct = 0;
        int wrong = 0;
        for (Exam e : exams()) {
            if (e.userId == user.userId && e.status != 1) {
                for (Store.Question q : e.paper.questions) {
                    if (q.answer.equals(e.answers.get(q.questionId))) {
                        correct++;
                    } else {
                        wrong++;
                    }
                }
            }
        }
        Map<Integer, Map<String, Object>> subjects = new LinkedHashMap<Integer, Map<String, Object>>();
        for (Wrong w : errorBook(user.userId)) {
            Store.Subject subject = subject(w.exam.product.subjectId);
            if (periodId != null && subject.periodId != Integer.parseInt(periodId)
                    || stageId != null && w.exam.product.stageId != Integer.parseInt(stageId)) {
                continue;
            }
            count(subjects, subject);
        }
        int total = correct + wrong;
        Map<String, Object> out = new LinkedHashMap<String, Object>();
        out.put("totalNum", total);
        out.put("correctNum", correct);
        out.put("errorNum", wrong);
        out.put("correctRatio", total == 0 ? 0.0 : (double) correct / total);
        out.put("errorRatio", total == 0 ? 0.0 : (double) wrong / total);
        out.put("subjectList", new ArrayList<Map<String, Object>>(subjects.values()));
        return out;
    }

    /** A question as the app's question beans read it, with the answer given. */
    static Map<String, Object> question(Store.Question q, String given) {
        Map<String, Object> row = new LinkedHashMap<String, Object>();
        row.put("questionId", String.valueOf(q.questionId));
        row.put("questionTitle", q.content);
        row.put("questionTypeId", q.questionType);
        row.put("questionTypeName", ExamApi.TYPE_NAMES[q.questionType]);
        List<Map<String, String>> options = new ArrayList<Map<String, String>>();
        for (String option : q.options) {
            Map<String, String> o = new LinkedHashMap<String, String>();
            int dot = option.indexOf(". ");
            o.put("key", dot < 0 ? option : option.substring(0, dot));
            o.put("val", dot < 0 ? option : option.substring(dot + 2));
            options.add(o);
        }
        row.put("option", options);
        row.put("stdAnswer", new ArrayList<String>(Collections.singletonList(ExamApi.shown(q, q.answer))));
        row.put("userAnswer", new ArrayList<String>(given == null ? Collections.<String>emptyList() : Collections.singletonList(ExamApi.shown(q, given))));
        row.put("score", q.score);
        row.put("analysis", "");
        return row;
    }

    /** POST errorbook/queryErrorQuestionList, JSON {subjectId, keyword?, questionType?, pageNo, pageSize}. */
    private Object errorQuestions(StubServer.Call call) throws StubServer.Failure {
        Store.Account user = server.requireUser(call.exchange);
        JsonObject body = call.json().getAsJsonObject();
        List<Map<String, Object>> rows = new ArrayList<Map<String, Object>>();
        for (Wrong w : errorBook(user.userId)) {
            if (listed(body, w.exam.product, w.question)) {
                Map<String, Object> row = question(w.question, w.answer);
                row.put("examRecordId", w.exam.examRecordId);
                row.put("testPaperId", w.exam.paper.testPaperId);
                rows.add(row);
            }
        }
        return page("result", rows, num(body, "pageNo", 1), num(body, "pageSize", 10));
    }

    /** Whether a question of this product is listed for the body's subjectId, questionType (0: any) and keyword. */
    private static boolean listed(JsonObject body, Store.Product product, Store.Question q) {
        int type = num(body, "questionType", 0);
        return product.subjectId == num(body, "subjectId", 0) && (type == 0 || q.questionType == type)
                && q.content.contains(str(body, "keyword"));
    }

    /** Counts one more question under its subject's row, adding the row on the first. */
    private static void count(Map<Integer, Map<String, Object>> subjects, Store.Subject subject) {
        Map<String, Object> row = subjects.get(subject.subjectId);
        if (row == null) {
            row = new LinkedHashMap<String, Object>();
            row.put("subjectId", subject.subjectId);
            row.put("subjectName", subject.subjectName);
            row.put("count", 0);
            subjects.put(subject.subjectId, row);
        }
        row.put("count", (Integer) row.get("count") + 1);
    }

    /** POST errorbook/deleteErrorQuestion, form questionIds (comma-separated): takes them off the error book. */
    private Object deleteErrorQuestions(StubServer.Call call) throws StubServer.Failure {
        Store.Account user = server.requireUser(call.exchange);
        for (String id : String.valueOf(call.params.get("questionIds")).split(",")) {
            if (!id.trim().isEmpty()) {
                deleted.add(user.userId + ":" + id.trim());
            }
        }
        return null;
    }

    // ---- practice from the error book ----

    /** GET errorPractice/makeKnowledgeTree?subjectId: the subject's papers, each with the knowledge points of its wrong questions. */
    private Object knowledgeTree(StubServer.Call call) throws StubServer.Failure {
        Store.Account user = server.requireUser(call.exchange);
        int subjectId = call.intParam("subjectId");
        Map<Integer, Map<String, Object>> parents = new LinkedHashMap<Integer, Map<String, Object>>();
        Set<String> seen = new HashSet<String>();
        for (Wrong w : errorBook(user.userId)) {
            if (w.exam.product.subjectId != subjectId || !seen.add(w.question.knowledge)) {
                continue;
            }
            Map<String, Object> parent = parents.get(w.exam.paper.testPaperId);
            if (parent == null) {
                parent = new LinkedHashMap<String, Object>();
                parent.put("id", w.exam.paper.testPaperId);
                parent.put("name", w.exam.paper.name);
                parent.put("children", new ArrayList<Map<String, Object>>());
                parents.put(w.exam.paper.testPaperId, parent);
            }
            Map<String, Object> child = new LinkedHashMap<String, Object>();
            child.put("id", w.question.questionId);
            child.put("name", w.question.knowledge);
            ((List<Map<String, Object>>) parent.get("children")).add(child);
        }
        return new ArrayList<Map<String, Object>>(parents.values());
    }

    /**
     * POST errorPractice/createErrorPractice, JSON {type, periodId?, subjectTypeId, amount | knowledgeIds}: type 1 draws
     * amount wrong questions of the subject at random, else those of the knowledge points (named by a question id each).
     */
    private Object createPractice(StubServer.Call call) throws StubServer.Failure {
        Store.Account user = server.requireUser(call.exchange);
        JsonObject body = call.json().getAsJsonObject();
        int subjectId = num(body, "subjectTypeId", 0);
        Set<String> knowledge = new HashSet<String>();
        for (String id : str(body, "knowledgeIds").split(",")) {
            for (Store.Product product : server.store.products) {
                for (Store.Paper paper : product.papers) {
                    for (Store.Question q : paper.questions) {
                        if (String.valueOf(q.questionId).equals(id.trim())) {
                            knowledge.add(q.knowledge);
                        }
                    }
                }
            }
        }
        List<Store.Question> pool = new ArrayList<Store.Question>();
        for (Wrong w : errorBook(user.userId)) {
            if (w.exam.product.subjectId == subjectId && ("1".equals(str(body, "type")) || knowledge.contains(w.question.knowledge))) {
                pool.add(w.question);
            }
        }
        if (pool.isEmpty()) {
            throw new StubServer.Failure("500", "no wrong questions to practise");
        }
        Practice p = new Practice();
        synchronized (practices) {
            p.practiceId = practices.size() + 1;
            p.userId = user.userId;
            p.subjectId = subjectId;
            if ("1".equals(str(body, "type"))) {
                Collections.shuffle(pool);
                pool = pool.subList(0, Math.min(pool.size(), num(body, "amount", pool.size())));
            }
            p.questions.addAll(pool);
            practices.add(p);
        }
        Map<String, Object> out = new LinkedHashMap<String, Object>();
        out.put("practiceId", String.valueOf(p.practiceId));
        return out;
    }

    private String practiceName(Practice p) {
        return subject(p.subjectId).subjectName + " 错题练习";
    }

    /** The share of a practice's questions answered right, as "50%". */
    private static String rate(PracticeRecord r) {
        int right = 0;
        for (Store.Question q : r.practice.questions) {
            if (q.answer.equals(r.answers.get(q.questionId))) {
                right++;
            }
        }
        return Math.round(100.0 * right / r.practice.questions.size()) + "%";
    }

    /** POST errorPractice/queryPracticeRecord, JSON {keyword, pageNo, pageSize, stageId, subjectId}: handed-in practices, newest first. */
    private Object practiceRecords(StubServer.Call call) throws StubServer.Failure {
        Store.Account user = server.requireUser(call.exchange);
        JsonObject body = call.json().getAsJsonObject();
        String subjectId = str(body, "subjectId");
        List<Map<String, Object>> rows = new ArrayList<Map<String, Object>>();
        synchronized (practiceRecords) {
            for (int i = practiceRecords.size() - 1; i >= 0; i--) {
                PracticeRecord r = practiceRecords.get(i);
                Store.Subject subject = subject(r.practice.subjectId);
                if (r.practice.userId != user.userId || !practiceName(r.practice).contains(str(body, "keyword"))
                        || !subjectId.isEmpty() && !subjectId.equals(String.valueOf(subject.subjectId))) {
                    continue;
                }
                Map<String, Object> row = new LinkedHashMap<String, Object>();
                row.put("recordId", r.recordId);
                row.put("practiceName", practiceName(r.practice));
                row.put("subjectName", subject.subjectName);
                for (Store.Grade g : server.store.grades) {
                    if (g.periodId == subject.periodId) {
                        row.put("periodName", g.periodName);
                    }
                }
                row.put("createTime", r.createTime);
                row.put("duration", r.duration);
                row.put("rate", rate(r));
                rows.add(row);
            }
        }
        return page("result", rows, num(body, "pageNo", 1), num(body, "pageSize", 10));
    }

    // ---- answering a practice ----

    private Practice practice(int userId, String practiceId) throws StubServer.Failure {
        synchronized (practices) {
            for (Practice p : practices) {
                if (String.valueOf(p.practiceId).equals(practiceId) && p.userId == userId) {
                    return p;
                }
            }
        }
        throw new StubServer.Failure("500", "no such practice");
    }

    /** GET errorPractice/queryErrorPracticeDetail/{practiceId}: the questions by type, without their keys. */
    private Object practiceDetail(StubServer.Call call) throws StubServer.Failure {
        Store.Account user = server.requireUser(call.exchange);
        List<Map<String, Object>> groups = new ArrayList<Map<String, Object>>();
        int sort = 0;
        for (Map.Entry<Integer, List<Store.Question>> e : ExamApi.nodes(practice(user.userId, call.params.get("practiceId")).questions).entrySet()) {
            List<Map<String, Object>> list = new ArrayList<Map<String, Object>>();
            for (Store.Question q : e.getValue()) {
                list.add(ExamApi.question(q, ++sort));
            }
            Map<String, Object> group = new LinkedHashMap<String, Object>();
            group.put("questionTypeId", e.getKey());
            group.put("questionTypeName", ExamApi.TYPE_NAMES[e.getKey()]);
            group.put("questionList", list);
            groups.add(group);
        }
        return groups;
    }

    /** An answer's values joined as the store's keys hold them ("AC", "-8|8"), or null when none was given. */
    private static String answerOf(JsonObject q) {
        List<String> values = new ArrayList<String>();
        if (q.has("userAnswer")) {
            for (com.google.gson.JsonElement v : q.getAsJsonArray("userAnswer")) {
                values.add(v.getAsJsonObject().has("val") ? v.getAsJsonObject().get("val").getAsString() : "");
            }
        }
        return values.isEmpty() ? null : String.join("|", values);
    }

    /** POST errorPractice/submit, JSON {practiceId, duration, status, questionList[{questionId, userAnswer, child}]}: marks and records it. */
    private Object submitPractice(StubServer.Call call) throws StubServer.Failure {
        Store.Account user = server.requireUser(call.exchange);
        JsonObject body = call.json().getAsJsonObject();
        PracticeRecord r = new PracticeRecord();
        r.practice = practice(user.userId, str(body, "practiceId"));
        r.duration = num(body, "duration", 0);
        r.createTime = new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new java.util.Date());
        for (com.google.gson.JsonElement e : body.getAsJsonArray("questionList")) {
            JsonObject q = e.getAsJsonObject();
            r.answers.put(Integer.parseInt(str(q, "questionId")), answerOf(q));
            if (q.has("child") && q.get("child").isJsonArray()) {
                for (com.google.gson.JsonElement c : q.getAsJsonArray("child")) {
                    r.answers.put(Integer.parseInt(str(c.getAsJsonObject(), "questionId")), answerOf(c.getAsJsonObject()));
                }
            }
        }
        double point = 0;
        for (Store.Question q : r.practice.questions) {
            if (q.answer.equals(r.answers.get(q.questionId))) {
                point += q.score;
            }
        }
        synchronized (practiceRecords) {
            r.recordId = practiceRecords.size() + 1;
            practiceRecords.add(r);
        }
        ExamApi.keep(server.store, sitting(r), 0, r.practice.questions);
        Map<String, Object> out = new LinkedHashMap<String, Object>();
        out.put("recordId", String.valueOf(r.recordId));
        out.put("point", point);
        out.put("status", 0);
        return out;
    }

    // ---- marked questions ----

    /** A question of the store with the paper and product it stands in. */
    static final class Located {
        Store.Product product;
        Store.Paper paper;
        Store.Question question;
    }

    private Located locate(String questionId) {
        for (Store.Product product : server.store.products) {
            for (Store.Paper paper : product.papers) {
                for (Store.Question q : paper.questions) {
                    if (String.valueOf(q.questionId).equals(questionId)) {
                        Located l = new Located();
                        l.product = product;
                        l.paper = paper;
                        l.question = q;
                        return l;
                    }
                }
            }
        }
        return null;
    }

    private List<Located> marked(int userId) {
        List<Located> out = new ArrayList<Located>();
        synchronized (ExamApi.MARKS) {
            for (String mark : ExamApi.MARKS) {
                if (mark.startsWith(userId + ":")) {
                    out.add(locate(mark.substring(mark.indexOf(':') + 1)));
                }
            }
        }
        return out;
    }

    /** POST mark/listSubjectMarks, form stageId: the subjects of that grade with marked questions, and their counts. */
    private Object markSubjects(StubServer.Call call) throws StubServer.Failure {
        Store.Account user = server.requireUser(call.exchange);
        int stageId = call.intParam("stageId");
        Map<Integer, Map<String, Object>> subjects = new LinkedHashMap<Integer, Map<String, Object>>();
        for (Located l : marked(user.userId)) {
            if (l.product.stageId != stageId) {
                continue;
            }
            Store.Subject subject = subject(l.product.subjectId);
            count(subjects, subject);
        }
        Map<String, Object> out = new LinkedHashMap<String, Object>();
        out.put("subjectList", new ArrayList<Map<String, Object>>(subjects.values()));
        return out;
    }

    /** POST mark/listMarkedQuestion, JSON {subjectId, keyword?, questionType?, pageNo, pageSize}. */
    private Object markedQuestions(StubServer.Call call) throws StubServer.Failure {
        Store.Account user = server.requireUser(call.exchange);
        JsonObject body = call.json().getAsJsonObject();
        List<Map<String, Object>> rows = new ArrayList<Map<String, Object>>();
        for (Located l : marked(user.userId)) {
            if (listed(body, l.product, l.question)) {
                Map<String, Object> row = question(l.question, null);
                row.put("testPaperId", l.paper.testPaperId);
                rows.add(row);
            }
        }
        return page("result", rows, num(body, "pageNo", 1), num(body, "pageSize", 10));
    }

    /** POST mark/deleteMarkedQuestion, form questionIds (comma-separated): unmarks them. */
    private Object unmark(StubServer.Call call) throws StubServer.Failure {
        Store.Account user = server.requireUser(call.exchange);
        synchronized (ExamApi.MARKS) {
            for (String id : String.valueOf(call.params.get("questionIds")).split(",")) {
                ExamApi.MARKS.remove(user.userId + ":" + id.trim());
            }
        }
        return null;
    }

    /** POST mark/getMarkedQuestionDetail/{questionId}: the question, its answer, and whether the student marked it. */
    private Object markedQuestion(StubServer.Call call) throws StubServer.Failure {
        Store.Account user = server.requireUser(call.exchange);
        Located l = locate(call.params.get("questionId"));
        if (l == null) {
            throw new StubServer.Failure("500", "no such question");
        }
        Map<String, Object> out = question(l.question, null);
        Map<String, String> answer = new LinkedHashMap<String, String>();
        answer.put("val", ExamApi.shown(l.question, l.question.answer));
        out.put("stdAnswer", new ArrayList<Map<String, String>>(Collections.singletonList(answer)));
        out.put("mark", ExamApi.MARKS.contains(user.userId + ":" + l.question.questionId) ? 1 : 0);
        return out;
    }

    // ---- a handed-in practice's analysis ----

    /** The student's handed-in practice named by the path's recordId. */
    private PracticeRecord practiceRecord(StubServer.Call call) throws StubServer.Failure {
        Store.Account user = server.requireUser(call.exchange);
        synchronized (practiceRecords) {
            for (PracticeRecord r : practiceRecords) {
                if (String.valueOf(r.recordId).equals(call.params.get("recordId")) && r.practice.userId == user.userId) {
                    return r;
                }
            }
        }
        throw new StubServer.Failure("500", "no such practice record");
    }

    /** A practice's answers held as an exam sitting holds them, so that the exam endpoints' analysis reads them. */
    private static ExamApi.Record sitting(PracticeRecord r) {
        ExamApi.Record sitting = new ExamApi.Record();
        sitting.userId = r.practice.userId;
        for (Map.Entry<Integer, String> a : r.answers.entrySet()) {
            sitting.answers.put(a.getKey(), sitting(a.getValue()));
        }
        return sitting;
    }

    /** One answer's value as a sitting holds it. */
    private static com.google.gson.JsonArray sitting(String value) {
        JsonObject v = new JsonObject();
        v.addProperty("key", 0);
        v.addProperty("val", value);
        com.google.gson.JsonArray answer = new com.google.gson.JsonArray();
        answer.add(v);
        return answer;
    }

    /** GET errorPractice/analysis/{recordId}: the seconds taken, and each question analysed, grouped by type. */
    private Object practiceAnalysis(StubServer.Call call) throws StubServer.Failure {
        PracticeRecord r = practiceRecord(call);
        ExamApi.Record sitting = sitting(r);
        List<Map<String, Object>> types = new ArrayList<Map<String, Object>>();
        int sort = 0;
        for (Map.Entry<Integer, List<Store.Question>> node : ExamApi.nodes(r.practice.questions).entrySet()) {
            List<Map<String, Object>> list = new ArrayList<Map<String, Object>>();
            for (Store.Question q : node.getValue()) {
                list.add(ExamApi.analysed(sitting, q, ++sort));
            }
            Map<String, Object> type = new LinkedHashMap<String, Object>();
            type.put("questionTypeId", node.getKey());
            type.put("questionTypeName", ExamApi.TYPE_NAMES[node.getKey()]);
            type.put("questionList", list);
            types.add(type);
        }
        Map<String, Object> out = new LinkedHashMap<String, Object>();
        out.put("duration", r.duration);
        out.put("questionTypeList", types);
        return out;
    }

    /** GET errorPractice/getAnswerSheet/{recordId}: each type's questions with their results (1 right, 2 wrong, 4 to be marked). */
    private Object practiceAnswerSheet(StubServer.Call call) throws StubServer.Failure {
        PracticeRecord r = practiceRecord(call);
        return ExamApi.sheet(sitting(r), r.practice.questions);
    }
}
