/*
 * Stand-in backend: the endpoints of the mine tab, messages and feedback, over the Store.
 */
package backend;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

final class MineApi {

    private MineApi() {
    }

    static void register(StubServer server) {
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
