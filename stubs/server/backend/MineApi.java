/*
 * Stand-in backend: the endpoints of the mine tab, messages and feedback, over the Store.
 */
package backend;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class MineApi {

    private MineApi() {
    }

    /** Uploaded feedback pictures by their path, and the feedback received. */
    static final Map<String, byte[]> uploads = new LinkedHashMap<String, byte[]>();
    public static final List<Map<String, Object>> suggestions = new ArrayList<Map<String, Object>>();

    /** Keeps the multipart file of the call under a new path below dir, and answers the path. */
    static String upload(StubServer.Call call, String dir) throws StubServer.Failure {
        Matcher part = Pattern.compile("filename=\"([^\"]*)\"[^\\n]*\\n(?:[^\\n]*\\S[^\\n]*\\n)*\\r?\\n(.*?)\\r\\n--",
                Pattern.DOTALL).matcher(call.body);
        if (!part.find()) throw new StubServer.Failure("500", "no file");
        synchronized (uploads) {
            String path = dir + "/" + (uploads.size() + 1) + "/" + part.group(1);
            uploads.put(path, part.group(2).getBytes(StandardCharsets.UTF_8));
            return path;
        }
    }

    static void register(StubServer server) {
        server.on("GET exam/getUserExamStat", call -> {
            Store.Account user = server.requireUser(call.exchange);
            Set<Integer> questions = new HashSet<Integer>(), papers = new HashSet<Integer>(), correct = new HashSet<Integer>();
            synchronized (server.store) {
                for (Store.Answer a : server.store.answers) {
                    if (a.userId != user.userId) continue;
                    questions.add(a.questionId);
                    if (a.testPaperId != 0) papers.add(a.testPaperId);   // 0: a practice, no paper
                    if (a.correct) correct.add(a.questionId);
                }
            }
            return ReportApi.row("questionNum", questions.size(), "paperNum", papers.size(), "correctRate",
                    questions.isEmpty() ? "0" : String.valueOf((double) correct.size() / questions.size()));
        });
        server.on("POST suggestion/uploadSuggestionImg", call -> {
            server.requireUser(call.exchange);
            return ReportApi.row("imgPath", upload(call, "suggestion"));
        });
        server.on("POST suggestion/addSuggestions", call -> {
            Store.Account user = server.requireUser(call.exchange);
            String content = call.params.get("content"), image = call.params.get("imageUrl");
            if (content == null || content.trim().isEmpty()) throw new StubServer.Failure("500", "content is empty");
            synchronized (uploads) {
                if (image != null && !uploads.containsKey(image)) throw new StubServer.Failure("500", "unknown picture");
                suggestions.add(ReportApi.row("userId", user.userId, "content", content, "imageUrl", image,
                        "contactMethod", call.params.get("contactMethod")));
            }
            return null;
        });
        server.on("POST news/getMessageList", call -> {
            List<Store.Message> mine = messages(server, call);
            int pageNum = call.intParam("pageNum"), pageSize = call.intParam("pageSize");
            List<Map<String, Object>> result = new ArrayList<Map<String, Object>>();
            for (int i = Math.max(0, (pageNum - 1) * pageSize); i < Math.min(mine.size(), pageNum * pageSize); i++) {
                result.add(row(mine.get(i)));
            }
            return ReportApi.row("result", result, "totalPage", (mine.size() + pageSize - 1) / pageSize);
        });
        server.on("POST news/readAllNews", call -> {
            for (Store.Message m : messages(server, call)) m.isRead = 1;
            return null;
        });
        server.on("POST news/deleteMessage", call -> {
            Store.Message m = message(server, call);
            synchronized (server.store) {
                server.store.messages.remove(m);
            }
            return null;
        });
        server.on("POST news/getMessageInfo", call -> row(message(server, call)));
        server.on("POST news/readNews", call -> {
            message(server, call).isRead = 1;
            return null;
        });
    }

    /** The user's messages, newest first. */
    static List<Store.Message> messages(StubServer server, StubServer.Call call) throws StubServer.Failure {
        Store.Account user = server.requireUser(call.exchange);
        List<Store.Message> mine = new ArrayList<Store.Message>();
        synchronized (server.store) {
            for (Store.Message m : server.store.messages) {
                if (m.userId == user.userId) mine.add(0, m);
            }
        }
        return mine;
    }

    /** The user's message named by the userMessageId field. */
    static Store.Message message(StubServer server, StubServer.Call call) throws StubServer.Failure {
        int id = call.intParam("userMessageId");
        for (Store.Message m : messages(server, call)) {
            if (m.userMessageId == id) return m;
        }
        throw new StubServer.Failure("500", "no such message");
    }

    static Map<String, Object> row(Store.Message m) {
        return ReportApi.row("userMessageId", m.userMessageId, "title", m.title, "message", m.content,
                "times", m.createTime, "isread", m.isRead);
    }
}
