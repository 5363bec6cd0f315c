/*
 * Stand-in backend: the endpoints of orders and payment (billing answers unpaid), over the Store.
 * No payment is ever made here: the pre-pay check and WeChat's pay status say unpaid, and the
 * payment orders they hand out can't be paid. Only a test's own call (markPaid) marks an order paid.
 */
package backend;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

public final class OrderApi {

    static final int UNPAID = 0, PAID = 1, CLOSED = 2;

    /** One order of a student: a product (orderType 1) or a report (orderType 6 on a paper, 7 new). */
    static final class Order {
        int orderId;
        String orderNo;
        int userId;
        int productId;
        int orderType;
        int testPaperId;
        int status;
        String createTime;
        String paymentTime = "";
        String prepayId;   // WeChat's prepay, once handed out
    }

    private static final Map<StubServer, OrderApi> APIS = new HashMap<StubServer, OrderApi>();

    private final StubServer server;
    private final List<Order> orders = new ArrayList<Order>();
    private int nextOrderId = 1;

    private OrderApi(StubServer server) {
        this.server = server;
    }

    static void register(StubServer server) {
        OrderApi api = new OrderApi(server);
        synchronized (APIS) {
            APIS.put(server, api);
        }
        server.on("POST order/createOrder", api::createOrder);
        server.on("POST order/createReportOrder", call -> api.createReportOrder(call, 6));
        server.on("POST order/createReportOrderNew", call -> api.createReportOrder(call, 7));
        server.on("POST order/userOrderList", api::userOrderList);
        server.on("POST order/userOrderDetail", call -> api.detail(api.ownOrder(call, call.params.get("orderNo"))));
        server.on("POST order/cancelUserOrder", api::cancelUserOrder);
        server.on("POST alipay/checkOrderForPay", call -> api.ownOrder(call, call.params.get("orderNo")).status == PAID ? 0 : 1);
        server.on("POST alipay/payApp", api::alipayOrderString);
        server.on("POST wxpay/createOrder", api::wxPrepay);
        server.on("POST wxpay/queryPayStatus", call -> api.ownOrder(call, call.intParam("orderId")).status == PAID ? 1 : 0);
    }

    /** The test's own payment: marks the order paid, as a completed payment would. */
    public static void markPaid(StubServer server, String orderNo) {
        OrderApi api;
        synchronized (APIS) {
            api = APIS.get(server);
        }
        synchronized (api) {
            for (Order o : api.orders) {
                if (o.orderNo.equals(orderNo)) {
                    o.status = PAID;
                    o.paymentTime = now();
                    if (o.orderType != 6) {   // a product, or a report product (7); 6 is the report on a paper
                        api.server.store.markBought(o.userId, o.productId);
                    }
                    return;
                }
            }
        }
        throw new IllegalArgumentException("no order " + orderNo);
    }

    /** The student's newest order that WeChat's prepay was handed out for, or null; for tests. */
    public static synchronized String latestWxPrepaidOrderNo(StubServer server, int userId) {
        List<Order> orders = APIS.get(server).orders;
        for (int i = orders.size() - 1; i >= 0; i--) {
            if (orders.get(i).prepayId != null && orders.get(i).userId == userId) {
                return orders.get(i).orderNo;
            }
        }
        return null;
    }

    /** An order's status (0 unpaid, 1 paid, 2 closed), for tests. */
    public static synchronized int status(StubServer server, String orderNo) {
        for (Order o : APIS.get(server).orders) {
            if (o.orderNo.equals(orderNo)) {
                return o.status;
            }
        }
        return -1;
    }

    // ---- endpoints ----

    /** POST order/createOrder (productId, source): a new unpaid order; 40013 names the one that waits. */
    private synchronized Object createOrder(StubServer.Call call) throws StubServer.Failure {
        Store.Account user = server.requireUser(call.exchange);
        Store.Product p = product(call.intParam("productId"));
        for (Order o : orders) {
            if (o.userId == user.userId && o.productId == p.productId && o.status == UNPAID) {
                throw new StubServer.Failure("40013", "an unpaid order exists", created(o));
            }
        }
        return created(newOrder(user, p.productId, 1));
    }

    /**
     * POST order/createReportOrder and order/createReportOrderNew (productId, source, testPaperId
     * and recordId when given): a new unpaid report order; 40013 names the one that waits.
     */
    private synchronized Object createReportOrder(StubServer.Call call, int orderType) throws StubServer.Failure {
        Store.Account user = server.requireUser(call.exchange);
        Store.Product p = product(call.intParam("productId"));
        int testPaperId = call.params.containsKey("testPaperId") ? call.intParam("testPaperId") : 0;
        for (Order o : orders) {
            if (o.userId == user.userId && o.productId == p.productId && o.orderType == orderType
                    && o.testPaperId == testPaperId && o.status == UNPAID) {
                throw new StubServer.Failure("40013", "an unpaid order exists", created(o));
            }
        }
        Order o = newOrder(user, p.productId, orderType);
        o.testPaperId = testPaperId;
        return created(o);
    }

    /** POST order/userOrderList (pageNum, pageSize, orderStatus if one tab): newest first. */
    private synchronized Object userOrderList(StubServer.Call call) throws StubServer.Failure {
        Store.Account user = server.requireUser(call.exchange);
        int pageNum = call.intParam("pageNum"), pageSize = call.intParam("pageSize");
        String status = call.params.get("orderStatus");
        List<Order> mine = new ArrayList<Order>();
        for (int i = orders.size() - 1; i >= 0; i--) {
            Order o = orders.get(i);
            if (o.userId == user.userId && (status == null || Integer.parseInt(status) == o.status)) {
                mine.add(o);
            }
        }
        List<Object> page = new ArrayList<Object>();
        for (int i = (pageNum - 1) * pageSize; i < Math.min(mine.size(), pageNum * pageSize); i++) {
            Map<String, Object> item = detail(mine.get(i));
            item.put("orderType", mine.get(i).orderType);
            page.add(item);
        }
        Map<String, Object> out = new LinkedHashMap<String, Object>();
        out.put("result", page);
        out.put("totalPage", (mine.size() + pageSize - 1) / pageSize);
        return out;
    }

    /** POST order/cancelUserOrder (orderId): closes an unpaid order. */
    private synchronized Object cancelUserOrder(StubServer.Call call) throws StubServer.Failure {
        Order o = ownOrder(call, call.intParam("orderId"));
        if (o.status != UNPAID) {
            throw new StubServer.Failure("500", "only an unpaid order can be cancelled");
        }
        o.status = CLOSED;
        return null;
    }

    /** POST alipay/payApp (orderNo): the order string that Alipay's PayTask takes. */
    private synchronized Object alipayOrderString(StubServer.Call call) throws StubServer.Failure {
        Order o = payable(ownOrder(call, call.params.get("orderNo")));
        // The order string holds only app_id, method, out_trade_no and total_amount, with no sign.
        // The string Alipay's app payment takes also carries fields such as charset, timestamp,
        // sign_type and sign, with the trade number and amount inside biz_content. Alipay checks
        // that signature, so PayTask can't complete a payment with this string.
        return "app_id=stand-in&method=alipay.trade.app.pay&out_trade_no=" + o.orderNo
                + "&total_amount=" + money(amount(o));
    }

    /** POST wxpay/createOrder (outTradeNo, tradeType): WeChat's prepay answer for the order. */
    private synchronized Object wxPrepay(StubServer.Call call) throws StubServer.Failure {
        Order o = payable(ownOrder(call, call.params.get("outTradeNo")));
        o.prepayId = "wx" + o.orderNo;
        Map<String, Object> out = new LinkedHashMap<String, Object>();
        out.put("partnerId", "stand-in");
        out.put("prepayId", o.prepayId);
        out.put("packageValue", "Sign=WXPay");
        out.put("nonceStr", UUID.randomUUID().toString().replace("-", ""));
        out.put("timeStamp", String.valueOf(System.currentTimeMillis() / 1000));
        // The sign is only the hex of a Java hashCode of the prepay id and trade type. WeChat
        // Pay's app sign is an MD5 or HMAC-SHA256 over the sorted fields with the merchant's key,
        // and WeChat checks it before paying.
        out.put("sign", Integer.toHexString((o.prepayId + call.params.get("tradeType")).hashCode()));
        return out;
    }

    // ---- helpers ----

    Order newOrder(Store.Account user, int productId, int orderType) {
        Order o = new Order();
        o.orderId = nextOrderId++;
        o.orderNo = String.format("%s%04d", new SimpleDateFormat("yyyyMMddHHmmss").format(new Date()), o.orderId);
        o.userId = user.userId;
        o.productId = productId;
        o.orderType = orderType;
        o.status = UNPAID;
        o.createTime = now();
        orders.add(o);
        return o;
    }

    /** What the order costs: the product, or the report on it. */
    private double amount(Order o) throws StubServer.Failure {
        Store.Product p = product(o.productId);
        return o.orderType == 1 ? p.price : p.reportPrice;
    }

    private static Map<String, Object> created(Order o) {
        Map<String, Object> out = new LinkedHashMap<String, Object>();
        out.put("orderId", o.orderId);
        out.put("orderNo", o.orderNo);
        return out;
    }

    /** The order as order/userOrderDetail answers it. */
    synchronized Map<String, Object> detail(Order o) throws StubServer.Failure {
        Store.Product p = product(o.productId);
        Store.Account buyer = server.store.accountById(o.userId);
        Map<String, Object> out = new LinkedHashMap<String, Object>();
        out.put("orderId", o.orderId);
        out.put("orderNo", o.orderNo);
        out.put("orderName", p.name);
        out.put("status", o.status);
        out.put("createTime", o.createTime);
        out.put("paymentTime", o.paymentTime);
        out.put("productPrice", money(p.price));
        out.put("productOriginPrice", money(p.originPrice));
        out.put("payAmount", money(amount(o)));
        out.put("purchaseNum", paidCount(p.productId));
        out.put("purchaserName", buyer.name);
        out.put("telephone", buyer.telephone);
        out.put("stageName", stageName(p.stageId));
        out.put("subjectName", subjectName(p.subjectId));
        out.put("years", p.years);
        out.put("iscompose", p.papers.size() > 1 ? 1 : 0);
        List<Object> papers = new ArrayList<Object>();
        for (Store.Paper paper : p.papers) {
            Map<String, Object> m = new LinkedHashMap<String, Object>();
            m.put("testPaperId", paper.testPaperId);
            m.put("testPaperName", paper.name);
            m.put("stageName", stageName(p.stageId));
            m.put("subjectName", subjectName(p.subjectId));
            papers.add(m);
        }
        out.put("testPaper", papers);
        return out;
    }

    synchronized Order ownOrder(StubServer.Call call, Object key) throws StubServer.Failure {
        Store.Account user = server.requireUser(call.exchange);
        for (Order o : orders) {
            if (o.userId == user.userId && (key.equals(o.orderNo) || key.equals(o.orderId))) {
                return o;
            }
        }
        throw new StubServer.Failure("500", "no such order");
    }

    private static Order payable(Order o) throws StubServer.Failure {
        if (o.status != UNPAID) {
            throw new StubServer.Failure("500", o.status == PAID ? "the order is paid" : "the order is closed");
        }
        return o;
    }

    Store.Product product(int productId) throws StubServer.Failure {
        for (Store.Product p : server.store.products) {
            if (p.productId == productId) {
                return p;
            }
        }
        throw new StubServer.Failure("500", "no such product");
    }

    private int paidCount(int productId) {
        int n = 0;
        for (Order o : orders) {
            if (o.productId == productId && o.status == PAID) {
                n++;
            }
        }
        return n;
    }

    private String stageName(int stageId) {
        for (Store.Grade g : server.store.grades) {
            if (g.stageId == stageId) {
                return g.stageName;
            }
        }
        return "";
    }

    private String subjectName(int subjectId) {
        for (Store.Subject s : server.store.subjects) {
            if (s.subjectId == subjectId) {
                return s.subjectName;
            }
        }
        return "";
    }

    private static String money(double amount) {
        return BigDecimal.valueOf(amount).setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString();
    }

    private static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }
}
