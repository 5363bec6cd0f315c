package com.zalvedor.evaluation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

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
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.tencent.mm.opensdk.modelpay.PayResp;
import com.welrirel.main.mvp.ui.activity.MainActivity;
import com.welrirel.mine.R;
import com.welrirel.mine.mvp.ui.activity.ConfirmOrderActivity;
import com.welrirel.mine.mvp.ui.activity.MineOrderActivity;
import com.welrirel.mine.mvp.ui.activity.OrderDetailActivity;
import com.zalvedor.evaluation.wxapi.WXPayEntryActivity;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import java.time.Duration;

/** Orders and payment: nothing here can pay, so only the test's own OrderApi.markPaid makes an order paid. */
@RunWith(RobolectricTestRunner.class)
public class OrderTest {

    Application app;
    StubServer server;

    /** Each test as a new student of its own, so that one's orders don't meet another's. */
    @Before
    public void logIn() throws Exception {
        app = Host.start();
        server = Host.server();
        Store.Account student = new Store.Account();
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
        ConfirmOrderActivity confirm = Robolectric.buildActivity(ConfirmOrderActivity.class,
                shadowOf(app).getNextStartedActivity()).setup().get();
        TextView name = confirm.findViewById(R.id.tv_product_name);
        Host.idleUntil(() -> name.getText().length() > 0);
        return confirm;
    }

    /** ORD-1: order a paper, pay with WeChat; once paid, WeChat's answer ends in the exam centre tab. */
    @Test
    public void confirmOrderPaidWithWeChatOpensTheExamCentre() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        PackageInfo wechat = new PackageInfo();
        wechat.packageName = "com.tencent.mm";
        wechat.signatures = new Signature[]{new Signature("00")};
        shadowOf(app.getPackageManager()).installPackage(wechat);
        ConfirmOrderActivity confirm = confirm(2);
        assertEquals("支付 ¥9.90", ((TextView) confirm.findViewById(R.id.btn_pay_now)).getText().toString());
        confirm.findViewById(R.id.cb_protocol).performClick();
        confirm.findViewById(R.id.btn_pay_now).performClick();
        Host.idleUntil(() -> OrderApi.latestWxPrepaidOrderNo(server) != null);
        String orderNo = OrderApi.latestWxPrepaidOrderNo(server);
        assertEquals(0, OrderApi.status(server, orderNo));

        OrderApi.markPaid(server, orderNo);
        PayResp paid = new PayResp();
        paid.errCode = 0;
        Robolectric.buildActivity(WXPayEntryActivity.class).setup().get().onResp(paid);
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
        OrderDetailActivity detail = Robolectric.buildActivity(OrderDetailActivity.class, intent).setup().get();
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
        MineOrderActivity orders = Robolectric.buildActivity(MineOrderActivity.class,
                new Intent(app, MineOrderActivity.class)).setup().get();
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
    }

    static RecyclerView list(MineOrderActivity orders, int tab) {
        ViewPager pager = orders.findViewById(R.id.viewPager);
        return ((TabPagerAdapter) pager.getAdapter()).getItem(tab).getView().findViewById(R.id.recycler_view);
    }

    /**
     * A tap on a row's button, as the list adapter hands it on. Its own click handler can't run
     * here: BRVAH 3.0.13 calls RecyclerView 1.2's getBindingAdapterPosition, and the build has 1.1.0.
     */
    static void tap(RecyclerView list, int row, int id) {
        BaseQuickAdapter<?, ?> adapter = (BaseQuickAdapter<?, ?>) list.getAdapter();
        adapter.getOnItemChildClickListener().onItemChildClick(adapter, list.getChildAt(row).findViewById(id), row);
    }

    static String rowText(RecyclerView list, int row, int id) {
        return ((TextView) list.getChildAt(row).findViewById(id)).getText().toString();
    }
}
