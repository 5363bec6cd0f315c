/*
 * Stand-in backend: the endpoints of the reports tab, over the Store.
 */
package backend;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Function;

final class ReportApi {

    private ReportApi() {
    }

    static void register(StubServer server) {
        server.on("GET evaluateReport/list", call -> page(server, call, "evaluate",
                call.intParam("pageNum"), call.intParam("pageSize"), r -> row("id", r.reportId,
                        "examName", r.name, "examTimeStr", r.createTime, "stageName", r.stageName)));
        server.on("POST occupation_interest/reports", call -> page(server, call, "interest",
                call.json().getAsJsonObject().get("pageNum").getAsInt(),
                call.json().getAsJsonObject().get("pageSize").getAsInt(), r -> row("recordId", r.reportId,
                        "reportName", r.name, "createTimeFormat", r.createTime)));
        server.on("GET schemaReport/reportList", call -> page(server, call, "schema",
                call.intParam("currentPage"), call.intParam("pageSize"), r -> row("reportId", r.reportId,
                        "type", r.type, "subjectName", String.join("|", r.subjects), "createTimeFormat", r.createTime)));
        server.on("GET preference/getReportList", call -> page(server, call, "volunteer",
                call.intParam("currentPage"), call.intParam("pageSize"), r -> row("id", r.reportId, "name", r.name,
                        "createTimeFormat", r.createTime, "score", r.score, "subjectList", r.subjects,
                        "majorCount", r.majorCount)));
    }

    /** One page (from 1) of the user's reports of a kind, newest first: {result, totalPage}. */
    static Object page(StubServer server, StubServer.Call call, String kind, int pageNum, int pageSize,
            Function<Store.Report, Map<String, Object>> toRow) throws StubServer.Failure {
        Store.Account user = server.requireUser(call.exchange);
        if (pageNum < 1 || pageSize < 1) {
            throw new StubServer.Failure("500", "bad page");
        }
        List<Store.Report> mine = new ArrayList<Store.Report>();
        synchronized (server.store) {
            for (Store.Report r : server.store.reports) {
                if (r.userId == user.userId && r.kind.equals(kind)) {
                    mine.add(0, r);
                }
            }
        }
        List<Map<String, Object>> result = new ArrayList<Map<String, Object>>();
        for (int i = (pageNum - 1) * pageSize; i < Math.min(mine.size(), pageNum * pageSize); i++) {
            result.add(toRow.apply(mine.get(i)));
        }
        return row("result", result, "totalPage", (mine.size() + pageSize - 1) / pageSize);
    }

    static Map<String, Object> row(Object... keysAndValues) {
        Map<String, Object> out = new LinkedHashMap<String, Object>();
        for (int i = 0; i < keysAndValues.length; i += 2) {
            out.put((String) keysAndValues[i], keysAndValues[i + 1]);
        }
        return out;
    }
}
