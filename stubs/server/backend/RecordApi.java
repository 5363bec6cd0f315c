/*
 * Stand-in backend: the endpoints of answer records, the error book with practice, and marked questions, over the Store.
 * Its own state: the exams each student took (seeded below from the store's papers, with the answers given),
 * the wrong questions taken off the error book, the marks, and the practices made from wrong questions.
 */
package backend;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class RecordApi {

    /** One exam a student took: the answers given (questionId -> answer), and whether it was handed in. */
    static final class Exam {
        int examRecordId;
        int userId;
        Store.Product product;
        Store.Paper paper;
        int status;               // 0 handed in and scored, 1 still being answered
        String createTime;
        final Map<Integer, String> answers = new LinkedHashMap<Integer, String>();
    }

    final StubServer server;
    final List<Exam> exams = new ArrayList<Exam>();

    private RecordApi(StubServer server) {
        this.server = server;
        // Li Ming (user 1) handed in both papers, and began the Mathematics one again.
        exam(1, 1, 11, 0, "2024-09-10 10:00:00", "B", "B");
        exam(2, 1, 21, 0, "2024-09-12 15:30:00", "A", "B");
        exam(3, 1, 11, 1, "2024-09-14 09:00:00", "B");
    }

    static void register(StubServer server) {
        RecordApi api = new RecordApi(server);
        server.on("POST exam/listMyExam", api::listMyExam);
    }

    private void exam(int examRecordId, int userId, int testPaperId, int status, String createTime, String... answers) {
        Exam e = new Exam();
        e.examRecordId = examRecordId;
        e.userId = userId;
        e.status = status;
        e.createTime = createTime;
        for (Store.Product product : server.store.products) {
            for (Store.Paper paper : product.papers) {
                if (paper.testPaperId == testPaperId) {
                    e.product = product;
                    e.paper = paper;
                }
            }
        }
        for (int i = 0; i < answers.length; i++) {
            e.answers.put(e.paper.questions.get(i).questionId, answers[i]);
        }
        exams.add(e);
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
            row.put("status", e.status);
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
        for (Exam e : exams) {
            if (e.paper.testPaperId == testPaperId && e.status == 0) {
                users.add(e.userId);
            }
        }
        return users.size();
    }
}
