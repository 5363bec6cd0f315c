package com.zalvedor.evaluation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.Signature;
import android.widget.TextView;
import app.module.UserConfig;
import backend.OrderApi;
import backend.StubServer;
import com.alibaba.android.arouter.launcher.ARouter;
import com.tencent.mm.opensdk.modelpay.PayResp;
import com.welrirel.main.mvp.ui.activity.MainActivity;
import com.welrirel.mine.R;
import com.welrirel.mine.mvp.ui.activity.ConfirmOrderActivity;
import com.welrirel.mine.mvp.ui.activity.OrderDetailActivity;
import com.zalvedor.evaluation.wxapi.WXPayEntryActivity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** Orders and payment: nothing here can pay, so only the test's own OrderApi.markPaid makes an order paid. */
@RunWith(RobolectricTestRunner.class)
public class OrderTest {

    Application app;
    StubServer server;

    /** Each test as its own student, so that one's orders don't meet another's. */
    void logIn(int userId) throws Exception {
        app = Host.start();
        server = Host.server();
        UserConfig user = UserConfig.Companion.getInstance();
        user.setToken(server.store.issueToken(server.store.accountById(userId)));
        user.setLogin(true);
    }

    /** As the paper's detail page opens it (TestPaperDetailsActivity: route /mine/ConfirmOrder). */
    ConfirmOrderActivity confirm(int productId) throws Exception {
        ARouter.getInstance().build("/mine/ConfirmOrder").withInt("arouter_key_product_id", productId)
                .withInt("arouter_key_where_from_confirm_order", 1).greenChannel().navigation(app);
        ConfirmOrderActivity confirm = Robolectric.buildActivity(ConfirmOrderActivity.class,
                shadowOf(app).getNextStartedActivity()).setup().get();
        TextView name = confirm.findViewById(R.id.tv_product_name);
        Host.idleUntil(() -> name.getText().toString().equals("Grade 10 Physics mechanics paper"));
        return confirm;
    }

    /** ORD-1: order a paper, pay with WeChat; once paid, WeChat's answer ends in the exam centre tab. */
    @Test
    public void confirmOrderPaidWithWeChatOpensTheExamCentre() throws Exception {
        logIn(1);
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

    /** ORD-1 rules: no order before the agreement is ticked; Alipay answers unpaid, which opens the order; the order that waits is opened again (40013). */
    @Test
    public void unpaidOrderOpensItsDetailAndIsOpenedAgain() throws Exception {
        logIn(2);
        ConfirmOrderActivity confirm = confirm(2);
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
        String orderNo = detail.getStringExtra("order_no");
        assertEquals(0, OrderApi.status(server, orderNo));

        ConfirmOrderActivity again = confirm(2);
        again.findViewById(R.id.cb_protocol).performClick();
        again.findViewById(R.id.btn_pay_now).performClick();
        Host.idleUntil(again::isFinishing);
        assertEquals(orderNo, shadowOf(app).getNextStartedActivity().getStringExtra("order_no"));
    }
}
