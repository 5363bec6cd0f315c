/*
 * Shows one order, loaded by the order number passed in the intent, and lets the user pay for it
 * by WeChat or Alipay. After login succeeds, start asks the presenter for the order, and
 * onOrderDetail hands a successful reply to setOrderDetail, which fills in the product, price and
 * status views and starts a thirty-minute payment countdown for unpaid orders. The pay button
 * opens a dialog that records payType and calls the presenter. Its replies arrive through the
 * OrderView callbacks, which launch the WeChat request or run Alipay's PayTask on a worker thread.
 * Results come back through the Handler, a WxPayEvent or onOrderRefunded, which post EventBus
 * events or navigate, then finish the activity.
 */
package com.welrirel.mine.mvp.ui.activity

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Paint
import android.os.CountDownTimer
import android.os.Handler
import android.os.Message
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import app.click.clickWithTrigger
import app.mine.adapter.OrderTestPaperAdapter
import app.mine.adapter.TestPaperDirectorAdapter
import app.mvp.contract2.OrderPresenter
import app.mvp.contract2.OrderView
import app.click.getCompactColor
import app.click.showToast
import app.gzip.PhoneCallHelper

import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.alipay.sdk.app.PayTask
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.ScreenUtils
import com.blankj.utilcode.util.TimeUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.blankj.utilcode.util.SpanUtils
import com.gyf.immersionbar.ImmersionBar
import com.tencent.mm.opensdk.modelpay.PayReq
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import com.zalvedor.base.base.BaseApplication
import com.zalvedor.base.base.BaseMvpActivity
import com.zalvedor.common.bean.CreateCoursePlanBean
import com.zalvedor.common.bean.HttpResult
import com.zalvedor.common.bean.OrderDetailBean
import com.zalvedor.common.bean.OrderTestPaper
import com.zalvedor.common.bean.PayResult
import com.zalvedor.common.bean.WxPayModel
import com.zalvedor.common.event.ChangeHomeTab
import com.zalvedor.common.event.PayOccupationalOrientationTestSuccess
import com.zalvedor.common.event.PaySuccess
import com.zalvedor.common.event.WxPayEvent
import com.zalvedor.common.widgets.dialog.AlertDialog
import com.welrirel.mine.R
import com.welrirel.mine.mvp.presenter.OrderDetailPresenter

import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Date

import kotlinx.android.synthetic.main.mine_activity_order_detail.*

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import timber.log.Timber

/**
 * Implements OrderView, so the presenter built in createPresenter reports each request's outcome
 * back through the on… callbacks below rather than through return values.
 */
@Route(path = "/mine/OrderDetail", extras = 100086)
class OrderDetailActivity : BaseMvpActivity<OrderView, OrderPresenter>(), OrderView {

    /**
     * Read only by payOrder, where 1 selects WeChat and 2 selects Alipay. Only the pay dialog's
     * radio group changes it, and the value is kept between dialog openings.
     */
    private var payType: Int = 1 // 默认微信支付
    private var countDownTimer: CountDownTimer? = null
    /**
     * Key for every presenter request made by this screen: the detail fetch, deleteOrder, the
     * WeChat payment and refundOrder.
     */
    private var orderNo = ""
    /**
     * Stays 0 until a detail reply succeeds. onMessageEvent and the expiry path both send it to
     * the presenter.
     */
    private var orderId = 0
    /**
     * Chooses both the product layout (1 shows chips, buy count and test papers; 2 hides them) and
     * what happens after a successful payment.
     */
    private var orderType = 1
    /**
     * Single list shared by both adapters and read by the all-papers dialog for its count and
     * height, so it must hold the current order's papers.
     */
    private var testPaperDatas = mutableListOf<OrderTestPaper>()
    private val topDirectorAdapter: OrderTestPaperAdapter by lazy { OrderTestPaperAdapter(testPaperDatas) }
    private val allDirectorAdapter: TestPaperDirectorAdapter by lazy { TestPaperDirectorAdapter(testPaperDatas) }

    override fun initView() {
        super.initView()
        ImmersionBar.with(this)
                .statusBarDarkFont(true, 0.2f)
                .statusBarColor(R.color.White)
                .titleBar(R.id.ntb)
                .keyboardEnable(true)
                .init()
        ntb.apply {
            setLeftTitle(BaseApplication.instance.resources.getString(R.string.order_detail))
            setTvLeftColor(getCompactColor(this@OrderDetailActivity, R.color.color_text_333))
            setTvLeftSize(17f)
            setBackgroundColor(getCompactColor(this@OrderDetailActivity, R.color.White))
            setLeftImagSrc(R.drawable.btn_return_black)
            setOnLeftImageListener(View.OnClickListener {
                finish()
            })
        }
        mLayoutStatusView = multiple_status_view
        // Both extras come from the launching screen. A missing type falls back to 1, the regular
        // product order.
        if (intent != null) {
            orderNo = intent.getStringExtra("order_no")
            orderType = intent.getIntExtra("intent_key_order_type", 1)
        }
        initListener()
    }

    /**
     * The order is requested only once login has succeeded, so the first fetch waits on the base
     * class's login flow.
     */
    override fun loginSuccess() {
        super.loginSuccess()
        start()
    }

    override fun initData() {

    }

    override fun attachLayoutRes(): Int {
        return R.layout.mine_activity_order_detail
    }

    override fun createPresenter(): OrderPresenter {
        return OrderDetailPresenter()
    }

    override fun showLoading() {
        mLayoutStatusView?.showLoading()
    }

    override fun hideLoading() {
    }

    override fun start() {
        mPresenter?.fetchOrderDetail(orderNo)
    }

    /**
     * Called only with a successful reply. It records orderId before anything else, so later
     * expiry or WeChat callbacks refer to this order.
     */
    private fun setOrderDetail(bean: OrderDetailBean) {
        orderId = bean.orderId
        multiple_status_view.visibility = View.GONE
        scrollView.visibility = View.VISIBLE
        mLayoutStatusView?.showError()
        val status = bean.status
        setProductInfo(bean)
        // A status outside 0, 1 and 2 matches no branch, which leaves the status text and pay bar
        // as the layout left them.
        when (status) {
            // 状态 0：待支付, 1: 已支付， 2：已关闭
            0 -> {
                layout_pay.visibility = View.VISIBLE
                tv_status.text = "待支付"
                tv_countdownView.visibility = View.VISIBLE
                setCountdownView(bean)
            }

            1 -> {
                tv_status.text = "已支付"
                tv_countdownView.visibility = View.GONE
                layout_pay.visibility = View.GONE
            }

            2 -> {
                tv_status.text = "已关闭"
                tv_countdownView.visibility = View.GONE
                layout_pay.visibility = View.GONE
            }
        }
    }

    private fun setProductInfo(bean: OrderDetailBean) {
        tv_order_phone.text = "下单用户：${PhoneCallHelper.maskPhoneNumber(bean.telephone)}"
        val imgUrl = bean.productImg
        val orderName = bean.orderName

        if (orderName.isNullOrBlank()) {
            tv_product_name.text = getString(R.string.text_place)
        } else {
            tv_product_name.text = orderName
        }
        // With orderType 1 the flow layout gets exactly three chips: stage name, subject (or the
        // composite label when iscompose is 1) and the years value with a suffix. Blank subject or
        // years show the text_place string instead.
        if (orderType == 1) {
            val isCompose = bean.iscompose

            val list = ArrayList<String>()
            val stageName = bean.stageName
            val subjectName = if (isCompose == 1) {
                "套卷"
            } else {
                if (bean.subjectName.isNullOrBlank()) {
                    getString(R.string.text_place)
                } else {
                    bean.subjectName
                }
            }
            val years = if (bean.years.isNullOrBlank()) {
                getString(R.string.text_place)
            } else {
                bean.years
            }
            list.add(stageName)
            list.add(subjectName)
            list.add("${years}版")
            // Clears chips from an earlier load so that a repeated fetch does not append a second
            // set.
            flow_layout.removeAllViewsInLayout()
            for (text in list) {
                //加载Flowlayout每个Item子View
                val itemView = LayoutInflater.from(this).inflate(R.layout.common_item_product_filed, flow_layout, false)
                val tvWord = itemView.findViewById<TextView>(R.id.tv_filed_name)
                tvWord.text = text
                flow_layout.addView(itemView)
            }
            val purchaseNum = bean.purchaseNum
            tv_buy_count.text = "$purchaseNum" + "人已购买"
            tv_buy_count.visibility = View.VISIBLE
            flow_layout.visibility = View.VISIBLE

            // The horizontal paper strip appears only for a composite order that actually has
            // papers. Tapping any item opens the same full list dialog as the "look all" row.
            if (isCompose == 1) {
                if (bean.testPaper.isNotEmpty()) {
                    val layoutManager = LinearLayoutManager(mContext)
                    layoutManager.orientation = RecyclerView.HORIZONTAL
                    layout_compose_test.visibility = View.VISIBLE
                    recycler_view_compose_test.layoutManager = layoutManager
                    recycler_view_compose_test.adapter = topDirectorAdapter
                    // Entries are replaced, not appended. Both adapters were constructed over this
                    // same list, and the dialog count reads its size.
                    testPaperDatas.clear()
                    testPaperDatas.addAll(bean.testPaper)
                    topDirectorAdapter.setList(testPaperDatas)
                    tv_test_paper_number.text = "共" + "${bean.testPaper.size}" + "套"
                    topDirectorAdapter.setOnItemClickListener(object : OnItemClickListener {
                        override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
                            showAllDirectorDialog()
                        }
                    })
                } else {
                    layout_compose_test.visibility = View.GONE
                }
            } else {
                layout_compose_test.visibility = View.GONE
            }
            layout_look_all_director.clickWithTrigger {
                showAllDirectorDialog()
            }
        } else if (orderType == 2) {
            flow_layout.visibility = View.GONE
            tv_buy_count.visibility = View.GONE
            layout_compose_test.visibility = View.GONE
        }

        // 产品信息

        val productPrice = bean.productPrice
        val productOriginPrice = bean.productOriginPrice

        // Adds the strike-through flag to the existing paint flags with a bitwise or, so other
        // flags already set on the paint stay on.
        val doubleOldPrice = tv_original_price.paint
        doubleOldPrice.flags = doubleOldPrice.flags or Paint.STRIKE_THRU_TEXT_FLAG
        // A null or blank price becomes 0.0. For example, a blank original price shows as zero and
        // the discount becomes the negative of the current price.
        val doubleCurrentPri = if (productPrice.isNullOrBlank()) {
            0.0
        } else {
            productPrice.toDouble()
        }
        val doubleOriginPri = if (productOriginPrice.isNullOrBlank()) {
            0.0
        } else {
            productOriginPrice.toDouble()
        }
        // splitDecimal returns two parts that are always shown together. They are split so the two
        // parts can be rendered with different styles.
        val currentPrice = PhoneCallHelper.splitDecimal(doubleCurrentPri)
        val oldPrice = PhoneCallHelper.splitDecimal(doubleOriginPri)

        // Each SpanUtils setter styles the segment appended just before it, so the currency sign
        // and the trailing part get their own font sizes here.
        val spanUtils = SpanUtils.with(tv_current_price)
        spanUtils.append("¥")
                .setFontSize(48)
                .append(currentPrice[0])
                .append(currentPrice[1])
                .setFontSize(32)
                .create()

        tv_original_price.text = "¥" + oldPrice[0] + oldPrice[1]
        tv_order_original_price.text = "¥" + oldPrice[0] + oldPrice[1]

        // The discount line shows original minus current price as computed by subtractPrecise,
        // split and prefixed with "-¥".
        val discountPrice = PhoneCallHelper.subtractPrecise(doubleOriginPri, doubleCurrentPri)
        val discountPriceFormat = PhoneCallHelper.splitDecimal(discountPrice)
        val sb = SpanUtils.with(tv_order_need_pay)
        sb.append("应付: ").setForegroundColor(getCompactColor(this, R.color.color_text_333)).setFontSize(42).append("¥" + currentPrice[0])
                .setBold()
                .append(currentPrice[1])
                .setFontSize(32)
                .setBold()
                .create()
        tv_order_discount_price.text = "-¥" + discountPriceFormat[0] + discountPriceFormat[1]


        // 订单信息
        tv_order_no.text = bean.orderNo
        tv_order_time.text = bean.createTime
        // The pay button's click action is set again on every detail load. It only opens the pay
        // type dialog, and no request is sent until that dialog's button is pressed.
        btn_pay.clickWithTrigger {
            // 微信支付 1 ， 支付宝支付 2
            showChoosePayTypeDialog()
        }
    }


    /**
     * Lists every test paper of the order in a bottom sheet. It reuses allDirectorAdapter and
     * testPaperDatas, so the dialog shows whatever the last detail load stored.
     */
    private fun showAllDirectorDialog() {
        val dialog_viewCart = AlertDialog.Builder(ActivityUtils.getTopActivity()).setContentView(R.layout.mine_dialog_look_all_director)
                .setOtherCanDissmiss(true)
                .fromBottom(true)
                .setWidthFullScreen()
                .setAnimation(R.style.dialog_from_bottom_anim)
                .show()
        val tvDirectorNum = dialog_viewCart.getView(R.id.tv_director_num) as TextView
        val ivClose = dialog_viewCart.getView(R.id.iv_close_dialog) as ImageView
        val mRecyclerView = dialog_viewCart.getView(R.id.recycler_view_all_director) as RecyclerView
        val layoutRoot = dialog_viewCart.getView(R.id.layout_dialog_root) as LinearLayout
        val layoutParams = layoutRoot.layoutParams
        // The sheet height depends on the paper count. With a 2000 px screen, up to three papers
        // give 1000 px; four or more give 2000 / 5 * 3 = 1200 px, because the division happens
        // first.
        if (testPaperDatas.size <= 3) {
            layoutParams.height = ScreenUtils.getScreenHeight() / 2
        } else if (testPaperDatas.size > 3) {
            layoutParams.height = ScreenUtils.getScreenHeight() / 5 * 3
        }
        layoutRoot.layoutParams = layoutParams
        mRecyclerView.layoutManager = LinearLayoutManager(mContext)
        mRecyclerView.adapter = allDirectorAdapter
        allDirectorAdapter.setList(testPaperDatas)
        tvDirectorNum.text = "共" + "${testPaperDatas.size}" + "套"
        // Only the close icon dismisses the sheet explicitly. Touches outside also dismiss it
        // because of setOtherCanDissmiss(true).
        ivClose.setOnClickListener(DismissDialogListener(dialog_viewCart))
    }

    private class DismissDialogListener(private val dialog: AlertDialog) : View.OnClickListener {
        override fun onClick(v: View) {
            dialog.dismiss()
        }
    }

    /**
     * Works out how long an unpaid order may still be paid: the deadline is createTime plus thirty
     * minutes. Both times are compared at minute precision.
     */
    private fun setCountdownView(orderDetail: OrderDetailBean) {
        val createTime = orderDetail.createTime
        val currentTime = TimeUtils.date2String(Date())
        val format1 = SimpleDateFormat("yyyy-MM-dd HH:mm")
        var payEndTime: String? = null
        try {
            val date1 = format1.parse(createTime)
            // Adds 30 minutes in milliseconds. For example, created 10:00 gives a deadline of
            // 10:30.
            val addFiveMin = date1.time + 1000 * 60 * 30
            payEndTime = format1.format(addFiveMin)
        } catch (e: ParseException) {
            e.printStackTrace()
        }
        val simpleDateFormat1 = SimpleDateFormat("yyyy-MM-dd HH:mm")
        try {
            // Parsing with the minute pattern drops the seconds of the current time. At 10:12:40,
            // diff is 10:30 - 10:12 = 18 minutes, so the countdown starts at 18:00.
            val date1 = simpleDateFormat1.parse(payEndTime)
            val date2 = simpleDateFormat1.parse(currentTime)
            val diff = date1.time - date2.time
            // A deadline already reached hides the countdown and reports the order to the
            // presenter at once instead of starting a timer.
            if (diff <= 0) {
                tv_countdownView.visibility = View.GONE
                mPresenter?.updateCoursePlanStatus(orderDetail.orderId)
            } else if (diff > 0 && diff <= 1000 * 60 * 30) {
                tv_countdownView.visibility = View.VISIBLE
                startCountdownTimer(diff, orderDetail.orderId)
            }
        } catch (e: ParseException) {
            e.printStackTrace()
        }
    }

    /*countDown就是总时长*/
    private fun startCountdownTimer(countDown: Long, orderId: Int) {
        /*每1秒减一*/
        countDownTimer = object : CountDownTimer(countDown, 1000) {
            /*计数过程*/
            override fun onTick(l: Long) {
                // The synthetic view lookup is checked before each tick and at finish, because
                // ticks can still arrive while the activity is being torn down.
                if (tv_countdownView != null) {
                    tv_countdownView.text = "剩余 ${formatTime(l)}"
                }
            }

            /*计时完毕时触发*/
            override fun onFinish() {
                if (tv_countdownView != null) {
                    tv_countdownView.text = "剩余 00:00"
                }
                // Reaching zero sends the same presenter call as an already expired order in
                // setCountdownView.
                mPresenter?.updateCoursePlanStatus(orderId)
            }
        }
        // Must run after the assignment above, since timerStart goes through the nullable
        // countDownTimer field.
        timerStart()
    }

    /**
     * Converts the remaining milliseconds to zero-padded minutes and seconds. For example, 125000
     * ms is 125 s, which gives "02:05", and 754000 ms gives "12:34". Minutes are not capped at 59.
     */
    private fun formatTime(millisecond: Long): String {
        var minute: Int
        var second: Int
        var millisecondTime = millisecond
        millisecondTime /= 1000
        minute = (millisecondTime / 60).toInt()
        second = (millisecondTime % 60).toInt()
        the@ when {
            minute < 10 -> when {
                second < 10 -> return "0$minute:0$second"
                else -> return "0$minute:$second"
            }
            else -> when {
                second < 10 -> return "$minute:0$second"
                else -> return "$minute:$second"
            }
        }
    }

    /**
     * Builds the pay type chooser. The choice only updates payType; the button's single presenter
     * call is what leads to payment.
     */
    private fun showChoosePayTypeDialog() {
        val choosePayDialog = AlertDialog.Builder(ActivityUtils.getTopActivity())
                .setContentView(R.layout.mine_dialog_choose_pay_type)
                .setOtherCanDissmiss(true)
                .fromBottom(true)
                .setWidthFullScreen()
                .setAnimation(R.style.dialog_from_bottom_anim)
                .show()
        val payBtn = choosePayDialog.getView(R.id.pay) as Button
        val rgPay = choosePayDialog.getView(R.id.rgPay) as RadioGroup
        val wxPay = choosePayDialog.getView(R.id.rb_wei_xin_pay) as RadioButton
        val aliPay = choosePayDialog.getView(R.id.rb_ali_pay) as RadioButton
        // Any checked id other than the WeChat button, including the Alipay button, sets payType
        // to 2.
        rgPay.setOnCheckedChangeListener { _, i ->
            if (i == R.id.rb_wei_xin_pay) {
                payType = 1
            } else if (i == R.id.rb_ali_pay) {
                payType = 2
            } else {
                payType = 2
            }
        }
        // The dialog closes before the request goes out. payOrder is not called here: it runs only
        // from onOrderCancelled.
        payBtn.clickWithTrigger {
            choosePayDialog.dismiss()
            mPresenter?.deleteOrder(orderNo)
        }
    }

    /**
     * Starts payment only when the reply succeeds and its content is nonzero. An Int such as 2
     * triggers payOrder, but a Double triggers it only when it truncates to exactly 1, so 2.0 does
     * nothing while 1.0 and 1.7 pay.
     */
    override fun onOrderCancelled(checkOrderResult: HttpResult<Any>) {
        if (checkOrderResult.success) {
            when (val content = checkOrderResult.content) {
                is Int -> {
                    if (content != 0) {
                        payOrder()
                    }
                }
                is Double -> {
                    if (content.toInt() != 0) {
                        if (content.toInt() == 1) {
                            payOrder()
                        }
                    }
                }
            }
        }
    }

    /**
     * Any payType other than 1 or 2 starts no payment.
     */
    private fun payOrder() {
        when (payType) {
            1 -> {
                // 微信支付
                mContext.let {
                    // If neither the SDK nor the package scan finds WeChat, the user gets a
                    // message and no payment request is sent.
                    if (isWeChatAvailable(it)) {
                        payWeiChat()
                    } else {
                        showDefaultMsg("请先安装微信")
                    }
                }

            }
            2 -> {
                // 支付宝支付
                payAli()
            }

        }
    }

    override fun onCoursePlanCreated(weiChatPayStatus: HttpResult<CreateCoursePlanBean>) {

    }


    private fun payWeiChat() {
        mPresenter?.createWxPayment(orderNo, "APP")
    }

    /**
     * A failed reply is dropped silently. Only a successful one reaches the WeChat SDK.
     */
    override fun onWxPayment(weiChatPayAppOrderResult: HttpResult<WxPayModel>) {
        if (weiChatPayAppOrderResult.success) {
            startWxPay(weiChatPayAppOrderResult.content)
        }
    }

    /**
     * Copies the server-signed fields unchanged into a PayReq and sends it through the registered
     * API. The outcome comes back later as a WxPayEvent handled by onMessageEvent.
     */
    private fun startWxPay(appOrderResult: WxPayModel) {
        val api = WXAPIFactory.createWXAPI(mContext, "YOUR_WECHAT_APP_ID")
        api.registerApp("YOUR_WECHAT_APP_ID")
        val payReq = PayReq()
        payReq.appId = "YOUR_WECHAT_APP_ID"
        payReq.partnerId = appOrderResult.partnerId
        payReq.prepayId = appOrderResult.prepayId
        payReq.packageValue = appOrderResult.packageValue
        payReq.nonceStr = appOrderResult.nonceStr
        payReq.timeStamp = appOrderResult.timeStamp
        payReq.sign = appOrderResult.sign
        api.sendReq(payReq)
    }

    //判断微信是否安装
    private fun isWeChatAvailable(context: Context): Boolean {
        // The SDK check runs first. The package scan below runs only when the SDK reports WeChat
        // as not installed.
        val api = WXAPIFactory.createWXAPI(mContext, "YOUR_WECHAT_APP_ID")

        // Fallback that looks for the package name "com.tencent.mm" in the installed package list,
        // returning true on the first match.
        if (!api.isWXAppInstalled) {
            val packageManager = context.packageManager// 获取packagemanager
            val pinfo = packageManager.getInstalledPackages(0)// 获取所有已安装程序的包信息
            if (pinfo != null) {
                for (i in pinfo.indices) {
                    val pn = pinfo[i].packageName
                    if (pn == "com.tencent.mm") {
                        return true
                    }
                }
            }
            return false
        }
        return true
    }


    /**
     * Only sends the order number to the presenter. The Alipay order string is handled in
     * onCoursePlanStatusUpdated.
     */
    private fun payAli() {
        mPresenter?.refundOrder(orderNo)
    }

    /**
     * Created on the main thread with the activity, so results posted from the payment thread are
     * handled on the main thread, where views and finish can be used.
     */
    @SuppressLint("HandlerLeak")
    private val handler: Handler = object : Handler() {
        override fun handleMessage(msg: Message) {
            when (msg.what) {
                1 -> {
                    @Suppress("UNCHECKED_CAST")
                    val payResult = PayResult(msg.obj as Map<String?, String?>)
                    val resultInfo = payResult.result

                    val resultStatus = payResult.resultStatus
                    // 判断resultStatus 为9000则代表支付成功
                    Timber.tag(tag).d("Ali-resultInfo--->>$resultInfo")
                    Timber.tag(tag).d("Ali-resultStatus--->>$resultStatus")
                    // On success the countdown is cancelled before leaving, so its onFinish cannot
                    // fire a presenter call for an order that is already paid.
                    if (TextUtils.equals(resultStatus, "9000")) {
                        timerCancel()
                        // orderType 1 posts PaySuccess and switches the home tab to index 2;
                        // orderType 2 goes to the exam front page. Both paths then finish this
                        // screen.
                        if (orderType == 1) {
                            EventBus.getDefault().post(PaySuccess())
                            EventBus.getDefault().post(ChangeHomeTab(2))
                        } else if (orderType == 2) {
                            // 支付成功，跳转测试前置页面
                            navigateToExamFront()
                        }
                        finish()

                    } else {
                        showDefaultMsg("支付失败")
                    }
                }
                else -> {
                }
            }
        }
    }

    override fun onCoursePlanUpdated(weiChatPayStatus: HttpResult<CreateCoursePlanBean>) {
    }

    /**
     * Only a successful reply whose content is a non-blank String is treated as an Alipay order
     * string. Any other content is ignored without feedback.
     */
    override fun onCoursePlanStatusUpdated(aliPayOrderResult: HttpResult<Any>) {
        if (aliPayOrderResult.success) {
            if (aliPayOrderResult.content is String) {
                val orderInfo = aliPayOrderResult.content as String
                if (orderInfo.isNotBlank()) {
                    val payRunnable = Runnable {
                        val alipay = PayTask(this@OrderDetailActivity)
                        // payV2 blocks until the Alipay flow ends, which is why it runs on a
                        // separate thread and not on the main thread.
                        val result = alipay.payV2(orderInfo, true)
                        Timber.tag(tag).d("MSP--Ali-->$result")
                        // The result map travels to the Handler as msg.obj under what = 1, the
                        // only code handleMessage acts on.
                        val msg = Message()
                        msg.what = 1
                        msg.obj = result
                        handler.sendMessage(msg)
                    }

                    val payThread = Thread(payRunnable)
                    payThread.start()
                }
            }
        }
    }

    override fun onCoursePlanDeleted(cancelOrderResult: HttpResult<Any>) {
    }

    /**
     * Posts the test payment event before navigating, so subscribers see it even though this
     * activity finishes right afterwards. The extras tell the exam screen which front page and
     * status to show.
     */
    private fun navigateToExamFront() {
        EventBus.getDefault().post(PayOccupationalOrientationTestSuccess())
        ARouter.getInstance().build("/exam/ExamIQFrontActivityActivity")
                .withInt("exam_front_type", 3)
                .withInt("exam_occupation_interest_status", 2)
                .greenChannel()
                .navigation()
    }

    /**
     * A failed fetch hides the scroll view and shows the error state instead of leaving an empty
     * order on screen.
     */
    override fun onOrderDetail(orderDetail: HttpResult<OrderDetailBean>) {
        if (orderDetail.success) {
            setOrderDetail(orderDetail.content)
        } else {
            scrollView.visibility = View.GONE
            multiple_status_view.visibility = View.VISIBLE
            mLayoutStatusView?.showError()
        }
    }


    /**
     * Handles a confirmation whose content may arrive as Int, Double or String. Any of these equal
     * to 1 (a Double is truncated, so 1.0 counts) shows success, runs the orderType-specific
     * follow-up and finishes. Any other value shows failure and also finishes.
     */
    override fun onOrderRefunded(weiChatPayStatus: HttpResult<Any>) {
        if (weiChatPayStatus.success) {
            val content = weiChatPayStatus.content
            when {
                content is Int -> if (content == 1) {//支付成功
                    showToast(this, "微信支付成功")
                    // Unlike the Alipay path in the Handler, success here posts only PaySuccess
                    // for orderType 1 and does not switch the home tab.
                    if (orderType == 1) {
                        EventBus.getDefault().post(PaySuccess())
                    } else if (orderType == 2) {
                        // 支付成功，跳转测试前置页面
                        navigateToExamFront()
                    }
                    finish()
                } else {
                    showToast(this, "微信支付失败")
                    finish()
                }
                content is Double -> if (content.toInt() == 1) {//支付成功
                    showToast(this, "微信支付成功")
                    if (orderType == 1) {
                        EventBus.getDefault().post(PaySuccess())
                    } else if (orderType == 2) {
                        // 支付成功，跳转测试前置页面
                        navigateToExamFront()
                    }
                    finish()
                } else {
                    showToast(this, "微信支付失败")
                    finish()
                }
                // The String branch converts with toInt, so it expects a plain integer string such
                // as "1".
                content is String -> if (content.toInt() == 1) {//支付成功
                    showToast(this, "微信支付成功")
                    if (orderType == 1) {
                        EventBus.getDefault().post(PaySuccess())
                    } else if (orderType == 2) {
                        // 支付成功，跳转测试前置页面
                        navigateToExamFront()
                    }
                    finish()
                } else {
                    showToast(this, "微信支付失败")
                    finish()
                }
            }

        }
    }


    /**
     * Opting in makes the base class register this activity with EventBus, which is what lets
     * onMessageEvent receive WxPayEvent.
     */
    override fun useEventBus(): Boolean {
        return true
    }

    private fun initListener() {
    }

    /**
     * Cancels any running countdown so that no further ticks or expiry calls happen after the
     * activity is destroyed.
     */
    override fun onDestroy() {
        super.onDestroy()
        timerCancel()
    }

    private fun timerCancel() {
        countDownTimer?.cancel()
    }

    private fun timerStart() {
        countDownTimer?.start()
    }

    /**
     * Receives the WeChat pay result on the main thread. Codes 0 and 1 send orderId to the
     * presenter, -2 only shows a cancel toast, and any other code is logged and ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: WxPayEvent) {
        val errorCode = event.errorCode
        Timber.tag(tag).d("errorCode-->>$errorCode")
        when (errorCode) {
            0, 1 -> mPresenter?.deleteCoursePlan(orderId)
            -2 -> showToast(this, "微信支付取消")
        }
    }
}
