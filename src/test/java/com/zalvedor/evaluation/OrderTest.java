/*
 * Exercises the ordering and payment screens: confirming a paper, a career test or a report, an
 * unpaid order's detail with its thirty-minute countdown, the order list with cancelling and tab
 * filtering, and the plan and recommendation reports that open after payment. Before each test a
 * fresh student is registered in the server's store. Screens are opened through open() so that
 * closeScreens destroys them afterwards, and confirm screens are reached through ARouter routes as
 * other screens reach them. A paid order here comes only from weChatPays, which waits for the
 * order the app prepaid, marks it paid through OrderApi and feeds a success response to the WeChat
 * callback screen. Order status is read back from the server: 0 unpaid, 1 paid, 2 cancelled, as
 * the assertions show.
 */
package com.zalvedor.evaluation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.content.pm.PackageInfo;
import android.content.pm.Signature;
import android.widget.TextView;
import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;
import app.mine.adapter.TabPagerAdapter;
import app.module.UserConfig;
import app.api2.RetrofitClient;
import app.subject.selection.SubjectSelectionListItem;
import backend.OrderApi;
import backend.Store;
import backend.StubServer;
import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.welrirel.home.mvp.ui.activity.SubjectChooseExamActivity;
import com.tencent.mm.opensdk.modelpay.PayResp;
import com.welrirel.main.mvp.ui.activity.MainActivity;
import com.welrirel.mine.R;
import com.welrirel.mine.mvp.ui.activity.ConfirmOrderActivity;
import com.welrirel.mine.mvp.ui.activity.ConfirmReportOrderActivity;
import com.welrirel.mine.mvp.ui.activity.MineOrderActivity;
import com.welrirel.mine.mvp.ui.activity.OrderDetailActivity;
import com.welrirel.mine.mvp.ui.activity.ReportOrderDetailActivity;
import com.zalvedor.evaluation.wxapi.WXPayEntryActivity;
import com.zalvedor.common.bean.ExaminationListData;
import com.zalvedor.common.event.PaySuccess;
import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import java.time.Duration;
import okhttp3.MediaType;
import okhttp3.RequestBody;
import java.util.ArrayList;
import java.util.List;

/** Orders and payment: nothing here can pay, so only the test's own OrderApi.markPaid makes an order paid. */
@RunWith(RobolectricTestRunner.class)
public class OrderTest {

    Application app;
    StubServer server;

    /**
     * Controllers of every screen open() built, in opening order; closeScreens drives them to
     * destroyed and empties the list, so it can also be called mid-test to start a flow over.
     */
    final List<ActivityController<?>> screens = new ArrayList<>();
    Store.Account student;

    /** Opens a screen as the system does; it is closed after the test, so that it leaves the shared EventBus. */
    <T extends Activity> T open(Class<T> screen, Intent intent) {
        // setup() runs create, start and resume with the given intent, so the screen loads as if
        // the system had launched it.
        ActivityController<T> controller = Robolectric.buildActivity(screen, intent).setup();
        screens.add(controller);
        return controller.get();
    }

    @After
    public void closeScreens() {
        for (ActivityController<?> screen : screens) {
            // Screens that have already finished are destroyed too, so every controller in the
            // list reaches the end of its lifecycle.
            screen.pause().stop().destroy();
        }
        screens.clear();
    }

    /** Each test as a new student of its own, so that one's orders don't meet another's. */
    @Before
    public void logIn() throws Exception {
        app = Host.start();
        server = Host.server();
        student = new Store.Account();
        // The id follows the account count, so each fresh student gets the next number: with five
        // accounts the student is 105, with telephone 13900000105.
        student.userId = 100 + server.store.accounts.size();
        student.telephone = "13900000" + student.userId;
        student.name = "Zhao Lei";
        student.stageId = 4;
        server.store.accounts.add(student);
        UserConfig user = UserConfig.Companion.getInstance();
        // From here the app's requests act as this student, and orders, purchases and prepaid
        // WeChat orders are looked up by student.userId.
        user.setToken(server.store.issueToken(student));
        user.setLogin(true);
    }

    /** As the paper's detail page opens it (TestPaperDetailsActivity: route /mine/ConfirmOrder). */
    ConfirmOrderActivity confirm(int productId, int whereFrom) throws Exception {
        // greenChannel skips ARouter's interceptors, and navigation(app) only records the start on
        // the shadow application; the next started intent is then opened by hand with the product
        // id and whereFrom as int extras.
        ARouter.getInstance().build("/mine/ConfirmOrder").withInt("arouter_key_product_id", productId)
                .withInt("arouter_key_where_from_confirm_order", whereFrom).greenChannel().navigation(app);
        ConfirmOrderActivity confirm = open(ConfirmOrderActivity.class, shadowOf(app).getNextStartedActivity());
        TextView name = confirm.findViewById(R.id.tv_product_name);
        // The product name fills in once the product has loaded, so a non-empty name marks the
        // screen ready for taps.
        Host.idleUntil(() -> name.getText().length() > 0);
        return confirm;
    }

    /** Order a paper, pay with WeChat; once paid, WeChat's answer ends in the exam centre tab. */
    @Test
    public void confirmOrderPaidWithWeChatOpensTheExamCentre() throws Exception {
        // The main screen is opened first and kept, so that after payment its current tab and its
        // exam centre list can still be checked.
        MainActivity main = open(MainActivity.class, new Intent(app, MainActivity.class));
        RecyclerView centre = LibraryTest.tab(main, 2).requireView().findViewById(R.id.recycler_view);
        // firstPaper gives -1 for an empty list, so this wait needs at least one row, and the
        // first row's product id must be 0.
        Host.idleUntil(() -> firstPaper(centre) == 0);   // nothing bought yet
        // Makes the package manager report WeChat as installed before the order is confirmed.
        installWeChat();
        ConfirmOrderActivity confirm = confirm(2, 1);
        // The pay button's label carries the price of product 2.
        assertEquals("支付 ¥9.90", ((TextView) confirm.findViewById(R.id.btn_pay_now)).getText().toString());
        // The agreement must be ticked; without it a pay tap only shows a toast, as unpaidOrder
        // checks.
        confirm.findViewById(R.id.cb_protocol).performClick();
        confirm.findViewById(R.id.btn_pay_now).performClick();
        weChatPays();
        Host.idleUntil(confirm::isFinishing);
        assertEquals("微信支付成功", ShadowToast.getTextOfLatestToast());
        // After the success response the confirm screen finishes, the main screen is on tab 2, and
        // its list shows product 2 at the top with no refresh from the test.
        assertEquals(2, main.getCurrentTab());
        Host.idleUntil(() -> firstPaper(centre) == 2);   // the bought paper, without a pull
    }

    /**
     * Product id of the list's first row, or -1 when the list is empty.
     */
    static int firstPaper(RecyclerView centre) {
        List<?> rows = LibraryTest.rows(centre);
        return rows.isEmpty() ? -1 : ((ExaminationListData.RowsBean) rows.get(0)).getProductId();
    }

    /** Order from the career test's page (2): once paid, the test is bought and its front page opens. */
    @Test
    public void paidCareerTestOpensItsFrontPage() throws Exception {
        installWeChat();
        // Product 3 ordered from place 2: after payment the screen hands off to the exam front
        // page with front type 3 and interest status 2, and the server records the purchase.
        ConfirmOrderActivity confirm = confirm(3, 2);
        confirm.findViewById(R.id.cb_protocol).performClick();
        confirm.findViewById(R.id.btn_pay_now).performClick();
        weChatPays();
        Host.idleUntil(confirm::isFinishing);
        // The front page is checked through the last route Handoffs recorded, not through a
        // started intent.
        Postcard front = Handoffs.last();
        assertEquals("/exam/ExamIQFrontActivityActivity", front.getPath());
        assertEquals(3, front.getExtras().getInt("exam_front_type"));
        assertEquals(2, front.getExtras().getInt("exam_occupation_interest_status"));
        assertTrue(server.store.hasBought(student.userId, 3));
    }

    /** Confirms a product with Alipay, which answers unpaid: the screen hands on to the order's detail. */
    Intent unpaidOrder(int productId) throws Exception {
        ConfirmOrderActivity confirm = confirm(productId, 1);
        confirm.findViewById(R.id.btn_pay_now).performClick();
        // The first tap comes before the agreement is ticked, so it must produce only the protocol
        // toast.
        assertEquals(confirm.getString(R.string.please_check_service_protocol), ShadowToast.getTextOfLatestToast());
        confirm.findViewById(R.id.rb_ali).performClick();
        confirm.findViewById(R.id.cb_protocol).performClick();
        Thread.sleep(600);   // the pay button takes one tap in 600 ms
        confirm.findViewById(R.id.btn_pay_now).performClick();
        Host.idleUntil(confirm::isFinishing);
        // Alipay answers unpaid here: the screen shows the failure toast and hands on to
        // OrderDetailActivity, whose intent carries order_no.
        assertEquals("支付失败", ShadowToast.getTextOfLatestToast());
        Intent detail = shadowOf(app).getNextStartedActivity();
        assertEquals(OrderDetailActivity.class.getName(), detail.getComponent().getClassName());
        return detail;
    }

    /** Ordering rules: no order before the agreement is ticked; Alipay answers unpaid, which opens the order; the order that waits is opened again (40013). */
    @Test
    public void unpaidOrderOpensItsDetailAndIsOpenedAgain() throws Exception {
        String orderNo = unpaidOrder(2).getStringExtra("order_no");
        // The failed payment leaves the order unpaid, status 0.
        assertEquals(0, OrderApi.status(server, orderNo));

        // Confirming the same product again for the same student with the default payment choice
        // opens the waiting order's detail instead of making a new one: the started intent carries
        // the same order_no.
        ConfirmOrderActivity again = confirm(2, 1);
        again.findViewById(R.id.cb_protocol).performClick();
        again.findViewById(R.id.btn_pay_now).performClick();
        Host.idleUntil(again::isFinishing);
        assertEquals(orderNo, shadowOf(app).getNextStartedActivity().getStringExtra("order_no"));
    }

    /** The unpaid order's detail; paying again with Alipay stays unpaid; after 30 minutes the order is cancelled. */
    @Test
    public void orderDetailCountsDownThirtyMinutesAndCancels() throws Exception {
        Intent intent = unpaidOrder(2);
        String orderNo = intent.getStringExtra("order_no");
        OrderDetailActivity detail = open(OrderDetailActivity.class, intent);
        TextView number = detail.findViewById(R.id.tv_order_no);
        // The order number shows once the detail has loaded; status and product name are checked
        // after it.
        Host.idleUntil(() -> orderNo.equals(number.getText().toString()));
        assertEquals("待支付", ((TextView) detail.findViewById(R.id.tv_status)).getText().toString());
        assertEquals("Grade 10 Physics mechanics paper", ((TextView) detail.findViewById(R.id.tv_product_name)).getText().toString());

        // Clearing the toast left by unpaidOrder makes the wait below see only a toast from this
        // second payment.
        ShadowToast.reset();
        detail.findViewById(R.id.btn_pay).performClick();
        // The pay button opens a chooser dialog, in which Alipay is picked before pay is tapped.
        Dialog choose = ShadowDialog.getLatestDialog();
        choose.findViewById(R.id.rb_ali_pay).performClick();
        choose.findViewById(R.id.pay).performClick();
        Host.idleUntil(() -> "支付失败".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(0, OrderApi.status(server, orderNo));

        TextView countdown = detail.findViewById(R.id.tv_countdownView);
        assertTrue(countdown.getText().toString().startsWith("剩余 "));
        // Advancing the main looper's clock by thirty minutes runs the countdown's pending ticks
        // at once; the label reaches zero, and the order's server status then becomes 2.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(30));
        assertEquals("剩余 00:00", countdown.getText().toString());
        Host.idleUntil(() -> OrderApi.status(server, orderNo) == 2);
    }

    /** My orders, newest first; cancel one after confirming; the unpaid tab holds the other, whose pay button opens its detail. */
    @Test
    public void orderListCancelsAndFiltersByStatus() throws Exception {
        // Two unpaid orders, product 2 first and product 1 second; newest first puts the product 1
        // order on row 0.
        String paperOrder = unpaidOrder(2).getStringExtra("order_no");
        String unitOrder = unpaidOrder(1).getStringExtra("order_no");
        MineOrderActivity orders = open(MineOrderActivity.class, new Intent(app, MineOrderActivity.class));
        RecyclerView all = list(orders, 0);
        // The child count is waited on as well, because tap and rowText read laid-out children,
        // not adapter items.
        Host.idleUntil(() -> all.getAdapter().getItemCount() == 2 && all.getChildCount() == 2);
        assertEquals("订单号：" + unitOrder, rowText(all, 0, R.id.tv_order_no));

        // Cancelling asks for confirmation; after the positive button the row stays in the all tab
        // with its status label changed, and the server status is 2.
        tap(all, 0, R.id.btn_cancel_order);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Host.idleUntil(() -> all.getChildCount() == 2 && "已取消".equals(rowText(all, 0, R.id.tv_order_status)));
        assertEquals(2, OrderApi.status(server, unitOrder));

        ((ViewPager) orders.findViewById(R.id.viewPager)).setCurrentItem(1);
        // Tab 1 lists unpaid orders, so the cancelled one is absent and the product 2 order is the
        // single row.
        RecyclerView unpaid = list(orders, 1);
        Host.idleUntil(() -> unpaid.getAdapter().getItemCount() == 1 && unpaid.getChildCount() == 1);
        assertEquals("订单号：" + paperOrder, rowText(unpaid, 0, R.id.tv_order_no));
        // The row's pay button opens the order's detail rather than paying, with order type 1,
        // while the report orders below carry other types.
        tap(unpaid, 0, R.id.btn_pay_now);
        Intent detail = shadowOf(app).getNextStartedActivity();
        assertEquals(OrderDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals(paperOrder, detail.getStringExtra("order_no"));
        assertEquals(1, detail.getIntExtra("intent_key_order_type", 0));

        // The assertion follows the post with no idling, so the order list must finish while the
        // PaySuccess event is being delivered.
        EventBus.getDefault().post(new PaySuccess());
        assertTrue(orders.isFinishing());
    }

    /**
     * getView() is null until the pager has created that fragment's view, which is why tab 1 is
     * read only after setCurrentItem(1).
     */
    static RecyclerView list(MineOrderActivity orders, int tab) {
        ViewPager pager = orders.findViewById(R.id.viewPager);
        return ((TabPagerAdapter) pager.getAdapter()).getItem(tab).getView().findViewById(R.id.recycler_view);
    }

    /** A tap on a row's button. */
    static void tap(RecyclerView list, int row, int id) {
        // getChildAt counts laid-out children, so row is a visible position, equal to the adapter
        // position only while the list is scrolled to the top.
        list.getChildAt(row).findViewById(id).performClick();
    }

    static String rowText(RecyclerView list, int row, int id) {
        return ((TextView) list.getChildAt(row).findViewById(id)).getText().toString();
    }

    /** As the volunteer report page's script opens it (CWERActivity: from 3, with the product and the record). */
    ConfirmReportOrderActivity confirmReport() throws Exception {
        // Route extras: product 2, report record 5 and place 3.
        ARouter.getInstance().build("/mine/ConfirmReportOrder").withInt("arouter_key_product_id", 2)
                .withInt("arouter_key_report_id", 5).withInt("arouter_key_where_from_confirm_report_order", 3)
                .greenChannel().navigation(app);
        return openConfirmReport();
    }

    /** The report order's screen that the app started last. */
    ConfirmReportOrderActivity openConfirmReport() throws Exception {
        Intent started;
        do {
            // getNextStartedActivity returns null once the queue is empty, so if no
            // ConfirmReportOrderActivity was started the loop throws a NullPointerException rather
            // than waiting.
            started = shadowOf(app).getNextStartedActivity();   // screens that a test doesn't open are passed over
        } while (!ConfirmReportOrderActivity.class.getName().equals(started.getComponent().getClassName()));
        ConfirmReportOrderActivity confirm = open(ConfirmReportOrderActivity.class, started);
        TextView name = confirm.findViewById(R.id.tv_product_name);
        Host.idleUntil(() -> name.getText().length() > 0);
        return confirm;
    }

    /** WeChat is on the device, and the test's own call has paid the unpaid order that WeChat was asked to pay: WeChat answers so. */
    void weChatPays() throws Exception {
        // The wait makes sure the app has already asked for a WeChat prepaid order and that it is
        // still unpaid; looking the number up again afterwards marks that same order paid.
        Host.idleUntil(() -> OrderApi.status(server, OrderApi.latestWxPrepaidOrderNo(server, student.userId)) == 0);
        OrderApi.markPaid(server, OrderApi.latestWxPrepaidOrderNo(server, student.userId));
        PayResp paid = new PayResp();
        // errCode 0 is the WeChat SDK's success code; the response goes straight to onResp, as the
        // WeChat app would return it.
        paid.errCode = 0;
        open(WXPayEntryActivity.class, new Intent(app, WXPayEntryActivity.class)).onResp(paid);
    }

    void installWeChat() {
        PackageInfo wechat = new PackageInfo();
        wechat.packageName = "com.tencent.mm";
        // Only the package name and a single signature are set; no WeChat code is installed.
        wechat.signatures = new Signature[]{new Signature("00")};
        shadowOf(app.getPackageManager()).installPackage(wechat);
    }

    /** The report on a paper; Alipay answers unpaid and opens the report order; once paid, WeChat's answer ends the screen. */
    @Test
    public void reportOrderOpensItsDetailUnpaidAndEndsPaid() throws Exception {
        ConfirmReportOrderActivity confirm = confirmReport();
        // The report's name is the paper's name with a suffix, and the price is the report's own.
        assertEquals("Grade 10 Physics mechanics paper报告", ((TextView) confirm.findViewById(R.id.tv_product_name)).getText().toString());
        assertEquals("支付 ￥4.90", ((TextView) confirm.findViewById(R.id.btn_pay_now)).getText().toString());
        confirm.findViewById(R.id.rb_ali).performClick();
        confirm.findViewById(R.id.cb_protocol).performClick();
        confirm.findViewById(R.id.btn_pay_now).performClick();
        Host.idleUntil(confirm::isFinishing);
        assertEquals("支付失败", ShadowToast.getTextOfLatestToast());
        Intent detail = shadowOf(app).getNextStartedActivity();
        assertEquals(ReportOrderDetailActivity.class.getName(), detail.getComponent().getClassName());
        // A report order opened from place 3 carries order type 2.
        assertEquals(2, detail.getIntExtra("intent_key_order_type", 0));
        assertEquals(0, OrderApi.status(server, detail.getStringExtra("order_no")));

        // Closing the screens and logging in as another new student leaves the first student's
        // waiting order behind; the same student would be handed back to that order, as
        // unpaidOrderOpensItsDetailAndIsOpenedAgain shows.
        closeScreens();
        logIn();
        installWeChat();
        ConfirmReportOrderActivity paying = confirmReport();
        paying.findViewById(R.id.cb_protocol).performClick();
        paying.findViewById(R.id.btn_pay_now).performClick();
        weChatPays();
        Host.idleUntil(paying::isFinishing);
        assertEquals("微信支付成功", ShadowToast.getTextOfLatestToast());
    }

    /** The report order's detail from my orders; paying it again with WeChat, once paid, ends the screen. */
    @Test
    public void reportOrderDetailPaysAgain() throws Exception {
        ConfirmReportOrderActivity confirm = confirmReport();
        confirm.findViewById(R.id.rb_ali).performClick();
        confirm.findViewById(R.id.cb_protocol).performClick();
        confirm.findViewById(R.id.btn_pay_now).performClick();
        Host.idleUntil(confirm::isFinishing);
        String orderNo = shadowOf(app).getNextStartedActivity().getStringExtra("order_no");
        closeScreens();

        MineOrderActivity orders = open(MineOrderActivity.class, new Intent(app, MineOrderActivity.class));
        RecyclerView all = list(orders, 0);
        // This student has only the report order, so the list has one row.
        Host.idleUntil(() -> all.getChildCount() == 1);
        tap(all, 0, R.id.btn_order_detail);
        Intent intent = shadowOf(app).getNextStartedActivity();
        assertEquals(ReportOrderDetailActivity.class.getName(), intent.getComponent().getClassName());
        ReportOrderDetailActivity detail = open(ReportOrderDetailActivity.class, intent);
        TextView number = detail.findViewById(R.id.tv_order_no);
        Host.idleUntil(() -> orderNo.equals(number.getText().toString()));
        assertEquals("待支付", ((TextView) detail.findViewById(R.id.tv_status)).getText().toString());

        // WeChat is installed only now, after the Alipay step, and the dialog's pay is tapped
        // without picking Alipay.
        installWeChat();
        detail.findViewById(R.id.btn_pay).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.pay).performClick();
        weChatPays();
        Host.idleUntil(detail::isFinishing);
        assertEquals("微信支付成功", ShadowToast.getTextOfLatestToast());
        // The order paid through the detail has status 1 on the server.
        assertEquals(1, OrderApi.status(server, orderNo));
    }

    /** Alipay answers unpaid: the report order's detail opens with the order type of where it came from. */
    ReportOrderDetailActivity unpaidReportDetail(ConfirmReportOrderActivity confirm, int orderType) throws Exception {
        confirm.findViewById(R.id.rb_ali).performClick();
        confirm.findViewById(R.id.cb_protocol).performClick();
        confirm.findViewById(R.id.btn_pay_now).performClick();
        Host.idleUntil(confirm::isFinishing);
        Intent intent = shadowOf(app).getNextStartedActivity();
        // The type follows where the confirm screen was opened from: 3 for the plan card and 5 for
        // the recommendation report.
        assertEquals(orderType, intent.getIntExtra("intent_key_order_type", 0));
        // Closing the finished confirm screen first leaves the detail as the only open screen of
        // this flow when the payment result arrives.
        closeScreens();
        ReportOrderDetailActivity detail = open(ReportOrderDetailActivity.class, intent);
        TextView number = detail.findViewById(R.id.tv_order_no);
        Host.idleUntil(() -> number.getText().length() > 0);
        return detail;
    }

    /** The detail's pay button, WeChat, paid by the test: the plan or report is created and opened. */
    void payDetail(ReportOrderDetailActivity detail) throws Exception {
        detail.findViewById(R.id.btn_pay).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.pay).performClick();
        weChatPays();
        // The detail finishes after the success response, having handed on to the plan or report.
        Host.idleUntil(detail::isFinishing);
    }

    void payReportWithWeChat(ConfirmReportOrderActivity confirm) throws Exception {
        confirm.findViewById(R.id.cb_protocol).performClick();
        confirm.findViewById(R.id.btn_pay_now).performClick();
        weChatPays();
        Host.idleUntil(confirm::isFinishing);
    }

    static RequestBody json(String body) {
        // OkHttp 3's create(MediaType, String) builds the JSON body that the service calls below
        // send as is.
        return RequestBody.create(MediaType.parse("application/json"), body);
    }

    /** The subject-choice screen's plan card, tapped once its five steps are loaded. */
    void tapPlanCard() throws Exception {
        SubjectChooseExamActivity choice = open(SubjectChooseExamActivity.class, new Intent(app, SubjectChooseExamActivity.class));
        RecyclerView cards = choice.findViewById(R.id.recycler_view);
        @SuppressWarnings("unchecked")
        BaseQuickAdapter<SubjectSelectionListItem, ?> adapter = (BaseQuickAdapter<SubjectSelectionListItem, ?>) cards.getAdapter();
        // The card list is ready once all five steps are in the adapter's data.
        Host.idleUntil(() -> adapter.getData().size() == 5);
        HomeSearchTest.bind(cards);   // row 0 is the banner header
        // The plan card is data index 4; with the banner header on row 0 its view sits at layout
        // position 5, while the listener is given the data index 4.
        adapter.getOnItemChildClickListener().onItemChildClick(adapter, adapter.getViewByPosition(5, R.id.tv_btn), 4);
    }

    /** The plan card orders the plan report; unpaid, its detail pays it and the plan opens; the card then asks to make the same plan again, and paid at once it opens. */
    @Test
    public void planCardOrdersThePlanReportWhichOpensOncePaid() throws Exception {
        // The scores for six subjects, the interest answers and the liked major are saved through
        // the app's own service, each call blocking until answered, before the plan card is
        // opened.
        RetrofitClient.INSTANCE.getService().saveInputScore(json("[{\"subjectId\":1,\"score\":120},{\"subjectId\":2,\"score\":130},"
                + "{\"subjectId\":3,\"score\":140},{\"subjectId\":5,\"score\":90},{\"subjectId\":6,\"score\":85},{\"subjectId\":7,\"score\":80}]")).blockingFirst();
        RetrofitClient.INSTANCE.getService().uploadSubjectInterest(json("{\"answer\":[{\"questionId\":1,\"answer\":\"5\"},"
                + "{\"questionId\":2,\"answer\":\"6\"},{\"questionId\":3,\"answer\":\"5\"}]}")).blockingFirst();
        RetrofitClient.INSTANCE.getService().submitLikeMajor("080901").blockingFirst();
        installWeChat();
        // Clearing the recorded routes lets SelectTest.handoff find only routes taken in this
        // round.
        Handoffs.SEEN.clear();
        tapPlanCard();
        // First round: the card's order goes unpaid through Alipay with type 3, then its detail
        // pays with WeChat, and the report page opens with page type 5.
        payDetail(unpaidReportDetail(openConfirmReport(), 3));
        assertEquals(5, SelectTest.handoff("/home/WebReportPage").getExtras().getInt("extra_key_web_report_page_type"));

        closeScreens();
        Handoffs.SEEN.clear();
        tapPlanCard();
        // Second round: the card asks in a dialog whether to make the same plan again; tv_ensure
        // accepts, and paying at once opens the report page with a positive report id.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_ensure).performClick();
        payReportWithWeChat(openConfirmReport());
        assertTrue(SelectTest.handoff("/home/WebReportPage").getExtras().getInt("arouter_key_report_id") > 0);
    }

    /** The recommendation report, once paid at once or from its detail, opens in the report web page. */
    @Test
    public void recommendationReportOpensOncePaid() throws Exception {
        // A score and three subject ids are saved first, ahead of ordering the recommendation
        // report.
        RetrofitClient.INSTANCE.getService().saveFillInfo(json("{\"score\":\"612.5\",\"subjectIds\":\"5,6,7\"}")).blockingFirst();
        installWeChat();
        // Round 0 pays from the order's detail after an unpaid Alipay attempt; round 1 pays at
        // once on the confirm screen. Both must open the web page with a url whose reportId starts
        // with a digit from 1 to 9, so an id of 0 fails.
        for (int paidAtOnce = 0; paidAtOnce < 2; paidAtOnce++) {
            Handoffs.SEEN.clear();
            // Product 4 from place 5, with no report id.
            ARouter.getInstance().build("/mine/ConfirmReportOrder").withInt("arouter_key_product_id", 4)
                    .withInt("arouter_key_where_from_confirm_report_order", 5).greenChannel().navigation(app);
            if (paidAtOnce == 1) {
                payReportWithWeChat(openConfirmReport());
            } else {
                payDetail(unpaidReportDetail(openConfirmReport(), 5));
            }
            assertTrue(SelectTest.handoff("/exam/CWERActivity").getExtras().getString("exam_web_url").matches(".*reportId=[1-9].*"));
            closeScreens();   // the paid screens leave the EventBus
        }
    }
}
