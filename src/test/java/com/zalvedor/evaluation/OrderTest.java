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
import backend.OrderApi;
import backend.Store;
import backend.StubServer;
import com.alibaba.android.arouter.launcher.ARouter;
import com.tencent.mm.opensdk.modelpay.PayResp;
import com.welrirel.main.mvp.ui.activity.MainActivity;
import com.welrirel.mine.R;
import com.welrirel.mine.mvp.ui.activity.ConfirmOrderActivity;
import com.welrirel.mine.mvp.ui.activity.ConfirmReportOrderActivity;
import com.welrirel.mine.mvp.ui.activity.MineOrderActivity;
import com.welrirel.mine.mvp.ui.activity.OrderDetailActivity;
import com.welrirel.mine.mvp.ui.activity.ReportOrderDetailActivity;
import com.zalvedor.evaluation.wxapi.WXPayEntryActivity;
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
import java.util.ArrayList;
import java.util.List;

/** Orders and payment: nothing here can pay, so only the test's own OrderApi.markPaid makes an order paid. */
@RunWith(RobolectricTestRunner.class)
public class OrderTest {

    Application app;
    StubServer server;

    final List<ActivityController<?>> screens = new ArrayList<>();
    Store.Account student;

    /** Opens a screen as the system does; it is closed after the test, so that it leaves the shared EventBus. */
    <T extends Activity> T open(Class<T> screen, Intent intent) {
        ActivityController<T> controller = Robolectric.buildActivity(screen, intent).setup();
        screens.add(controller);
        return controller.get();
    }

    @After
    public void closeScreens() {
        for (ActivityController<?> screen : screens) {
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
        student.userId = 100 + server.store.accounts.size();
        student.telephone = "13900000" + student.userId;
        student.name = "Zhao Lei";
        student.stageId = 4;
        server.store.accounts.add(student);
        UserConfig user = UserConfig.Companion.getInstance();
        user.setToken(server.store.issueToken(student));
        user.setLogin(true);
    }

    /** As the paper's detail page opens it (TestPaperDetailsActivity: route /mine/ConfirmOrder). */
    ConfirmOrderActivity confirm(int productId) throws Exception {
        ARouter.getInstance().build("/mine/ConfirmOrder").withInt("arouter_key_product_id", productId)
                .withInt("arouter_key_where_from_confirm_order", 1).greenChannel().navigation(app);
        ConfirmOrderActivity confirm = open(ConfirmOrderActivity.class, shadowOf(app).getNextStartedActivity());
        TextView name = confirm.findViewById(R.id.tv_product_name);
        Host.idleUntil(() -> name.getText().length() > 0);
        return confirm;
    }

    /** ORD-1: order a paper, pay with WeChat; once paid, WeChat's answer ends in the exam centre tab. */
    @Test
    public void confirmOrderPaidWithWeChatOpensTheExamCentre() throws Exception {
        MainActivity main = open(MainActivity.class, new Intent(app, MainActivity.class));
        installWeChat();
        ConfirmOrderActivity confirm = confirm(2);
        assertEquals("支付 ¥9.90", ((TextView) confirm.findViewById(R.id.btn_pay_now)).getText().toString());
        confirm.findViewById(R.id.cb_protocol).performClick();
        confirm.findViewById(R.id.btn_pay_now).performClick();
        weChatPays();
        Host.idleUntil(confirm::isFinishing);
        assertEquals("微信支付成功", ShadowToast.getTextOfLatestToast());
        assertEquals(2, main.getCurrentTab());
    }

    /** Confirms a product with Alipay, which answers unpaid: the screen hands on to the order's detail. */
    Intent unpaidOrder(int productId) throws Exception {
        ConfirmOrderActivity confirm = confirm(productId);
        confirm.findViewById(R.id.btn_pay_now).performClick();
        assertEquals(confirm.getString(R.string.please_check_service_protocol), ShadowToast.getTextOfLatestToast());
        confirm.findViewById(R.id.rb_ali).performClick();
        confirm.findViewById(R.id.cb_protocol).performClick();
        Thread.sleep(600);   // the pay button takes one tap in 600 ms
        confirm.findViewById(R.id.btn_pay_now).performClick();
        Host.idleUntil(confirm::isFinishing);
        assertEquals("支付失败", ShadowToast.getTextOfLatestToast());
        Intent detail = shadowOf(app).getNextStartedActivity();
        assertEquals(OrderDetailActivity.class.getName(), detail.getComponent().getClassName());
        return detail;
    }

    /** ORD-1 rules: no order before the agreement is ticked; Alipay answers unpaid, which opens the order; the order that waits is opened again (40013). */
    @Test
    public void unpaidOrderOpensItsDetailAndIsOpenedAgain() throws Exception {
        String orderNo = unpaidOrder(2).getStringExtra("order_no");
        assertEquals(0, OrderApi.status(server, orderNo));

        ConfirmOrderActivity again = confirm(2);
        again.findViewById(R.id.cb_protocol).performClick();
        again.findViewById(R.id.btn_pay_now).performClick();
        Host.idleUntil(again::isFinishing);
        assertEquals(orderNo, shadowOf(app).getNextStartedActivity().getStringExtra("order_no"));
    }

    /** ORD-4: the unpaid order's detail; paying again with Alipay stays unpaid; after 30 minutes the order is cancelled. */
    @Test
    public void orderDetailCountsDownThirtyMinutesAndCancels() throws Exception {
        Intent intent = unpaidOrder(2);
        String orderNo = intent.getStringExtra("order_no");
        OrderDetailActivity detail = open(OrderDetailActivity.class, intent);
        TextView number = detail.findViewById(R.id.tv_order_no);
        Host.idleUntil(() -> orderNo.equals(number.getText().toString()));
        assertEquals("待支付", ((TextView) detail.findViewById(R.id.tv_status)).getText().toString());
        assertEquals("Grade 10 Physics mechanics paper", ((TextView) detail.findViewById(R.id.tv_product_name)).getText().toString());

        ShadowToast.reset();
        detail.findViewById(R.id.btn_pay).performClick();
        Dialog choose = ShadowDialog.getLatestDialog();
        choose.findViewById(R.id.rb_ali_pay).performClick();
        choose.findViewById(R.id.pay).performClick();
        Host.idleUntil(() -> "支付失败".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(0, OrderApi.status(server, orderNo));

        TextView countdown = detail.findViewById(R.id.tv_countdownView);
        assertTrue(countdown.getText().toString().startsWith("剩余 "));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(30));
        assertEquals("剩余 00:00", countdown.getText().toString());
        Host.idleUntil(() -> OrderApi.status(server, orderNo) == 2);
    }

    /** ORD-3: my orders, newest first; cancel one after confirming; the unpaid tab holds the other, whose pay button opens its detail. */
    @Test
    public void orderListCancelsAndFiltersByStatus() throws Exception {
        String paperOrder = unpaidOrder(2).getStringExtra("order_no");
        String unitOrder = unpaidOrder(1).getStringExtra("order_no");
        MineOrderActivity orders = open(MineOrderActivity.class, new Intent(app, MineOrderActivity.class));
        RecyclerView all = list(orders, 0);
        Host.idleUntil(() -> all.getAdapter().getItemCount() == 2 && all.getChildCount() == 2);
        assertEquals("订单号：" + unitOrder, rowText(all, 0, R.id.tv_order_no));

        tap(all, 0, R.id.btn_cancel_order);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Host.idleUntil(() -> all.getChildCount() == 2 && "已取消".equals(rowText(all, 0, R.id.tv_order_status)));
        assertEquals(2, OrderApi.status(server, unitOrder));

        ((ViewPager) orders.findViewById(R.id.viewPager)).setCurrentItem(1);
        RecyclerView unpaid = list(orders, 1);
        Host.idleUntil(() -> unpaid.getAdapter().getItemCount() == 1 && unpaid.getChildCount() == 1);
        assertEquals("订单号：" + paperOrder, rowText(unpaid, 0, R.id.tv_order_no));
        tap(unpaid, 0, R.id.btn_pay_now);
        Intent detail = shadowOf(app).getNextStartedActivity();
        assertEquals(OrderDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals(paperOrder, detail.getStringExtra("order_no"));
        assertEquals(1, detail.getIntExtra("intent_key_order_type", 0));

        EventBus.getDefault().post(new PaySuccess());
        assertTrue(orders.isFinishing());
    }

    static RecyclerView list(MineOrderActivity orders, int tab) {
        ViewPager pager = orders.findViewById(R.id.viewPager);
        return ((TabPagerAdapter) pager.getAdapter()).getItem(tab).getView().findViewById(R.id.recycler_view);
    }

    /** A tap on a row's button. */
    static void tap(RecyclerView list, int row, int id) {
        list.getChildAt(row).findViewById(id).performClick();
    }

    static String rowText(RecyclerView list, int row, int id) {
        return ((TextView) list.getChildAt(row).findViewById(id)).getText().toString();
    }

    /** As the volunteer report page's script opens it (CWERActivity: from 3, with the product and the record). */
    ConfirmReportOrderActivity confirmReport() throws Exception {
        ARouter.getInstance().build("/mine/ConfirmReportOrder").withInt("arouter_key_product_id", 2)
                .withInt("arouter_key_report_id", 5).withInt("arouter_key_where_from_confirm_report_order", 3)
                .greenChannel().navigation(app);
        ConfirmReportOrderActivity confirm = open(ConfirmReportOrderActivity.class, shadowOf(app).getNextStartedActivity());
        TextView name = confirm.findViewById(R.id.tv_product_name);
        Host.idleUntil(() -> name.getText().length() > 0);
        return confirm;
    }

    /** WeChat is on the device, and the test's own call has paid the order that WeChat was asked to pay: WeChat answers so. */
    void weChatPays() throws Exception {
        Host.idleUntil(() -> OrderApi.latestWxPrepaidOrderNo(server, student.userId) != null);
        OrderApi.markPaid(server, OrderApi.latestWxPrepaidOrderNo(server, student.userId));
        PayResp paid = new PayResp();
        paid.errCode = 0;
        open(WXPayEntryActivity.class, new Intent(app, WXPayEntryActivity.class)).onResp(paid);
    }

    void installWeChat() {
        PackageInfo wechat = new PackageInfo();
        wechat.packageName = "com.tencent.mm";
        wechat.signatures = new Signature[]{new Signature("00")};
        shadowOf(app.getPackageManager()).installPackage(wechat);
    }

    /** ORD-2: the report on a paper; Alipay answers unpaid and opens the report order; once paid, WeChat's answer ends the screen. */
    @Test
    public void reportOrderOpensItsDetailUnpaidAndEndsPaid() throws Exception {
        ConfirmReportOrderActivity confirm = confirmReport();
        assertEquals("Grade 10 Physics mechanics paper报告", ((TextView) confirm.findViewById(R.id.tv_product_name)).getText().toString());
        assertEquals("支付 ￥4.90", ((TextView) confirm.findViewById(R.id.btn_pay_now)).getText().toString());
        confirm.findViewById(R.id.rb_ali).performClick();
        confirm.findViewById(R.id.cb_protocol).performClick();
        confirm.findViewById(R.id.btn_pay_now).performClick();
        Host.idleUntil(confirm::isFinishing);
        assertEquals("支付失败", ShadowToast.getTextOfLatestToast());
        Intent detail = shadowOf(app).getNextStartedActivity();
        assertEquals(ReportOrderDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals(2, detail.getIntExtra("intent_key_order_type", 0));
        assertEquals(0, OrderApi.status(server, detail.getStringExtra("order_no")));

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

    /** ORD-5: the report order's detail from my orders; paying it again with WeChat, once paid, ends the screen. */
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
        Host.idleUntil(() -> all.getChildCount() == 1);
        tap(all, 0, R.id.btn_order_detail);
        Intent intent = shadowOf(app).getNextStartedActivity();
        assertEquals(ReportOrderDetailActivity.class.getName(), intent.getComponent().getClassName());
        ReportOrderDetailActivity detail = open(ReportOrderDetailActivity.class, intent);
        TextView number = detail.findViewById(R.id.tv_order_no);
        Host.idleUntil(() -> orderNo.equals(number.getText().toString()));
        assertEquals("待支付", ((TextView) detail.findViewById(R.id.tv_status)).getText().toString());

        installWeChat();
        detail.findViewById(R.id.btn_pay).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.pay).performClick();
        weChatPays();
        Host.idleUntil(detail::isFinishing);
        assertEquals("微信支付成功", ShadowToast.getTextOfLatestToast());
        assertEquals(1, OrderApi.status(server, orderNo));
    }
}
