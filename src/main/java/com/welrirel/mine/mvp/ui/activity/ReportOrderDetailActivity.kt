/*
 * Shows one order's details and takes payment for it through WeChat Pay or Alipay. loadData
 * fetches the order by the number passed in the intent, and the presenter's reply fills in the
 * product, price and status; an unpaid order also gets a 30-minute countdown and a pay button. The
 * pay button opens a bottom dialog that sets payType. Confirming goes through the presenter's
 * deleteOrder, whose reply calls payOrder, which branches on payType. The fields orderNo,
 * orderType, payType, orderId and countdownTimer are shared across the presenter callbacks, and a
 * successful payment ends in paySuccess, which branches on orderType.
 */
package com.welrirel.mine.mvp.ui.activity

import android.annotation.SuppressLint
import android.content.Context
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.os.CountDownTimer
import android.os.Handler
import android.os.Message
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import android.widget.LinearLayout
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.RelativeLayout
import android.widget.ScrollView
import android.widget.TextView

import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.TimeUtils

import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.alipay.sdk.app.PayTask
import com.blankj.utilcode.util.SpanUtils
import com.gyf.immersionbar.ImmersionBar
import com.tencent.mm.opensdk.modelpay.PayReq
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import com.zalvedor.base.base.BaseApplication
import com.zalvedor.base.base.BaseMvpActivity
import app.click.clickWithTrigger
import app.click.getCompactColor
import app.click.showToast
import com.zalvedor.base.widgets.MultipleStatusView
import com.zalvedor.base.widgets.NormalTitleBar
import com.zalvedor.common.bean.CreateCoursePlanBean
import com.zalvedor.common.bean.HttpResult
import com.zalvedor.common.bean.OrderDetailBean
import com.zalvedor.common.bean.PayResult
import com.zalvedor.common.bean.WxPayModel
import app.module.UserConfig
import com.zalvedor.common.event.PayReportSuccess
import com.zalvedor.common.event.WxPayEvent
import app.gzip.PhoneCallHelper
import com.zalvedor.common.widgets.QMUIFloatLayout
import com.zalvedor.common.widgets.dialog.AlertDialog
import com.welrirel.mine.R
import app.mvp.contract2.OrderPresenter
import app.mvp.contract2.OrderView
import com.welrirel.mine.mvp.presenter.OrderDetailPresenter

import java.text.DateFormat
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Date
import java.util.LinkedHashMap

import timber.log.Timber

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * @功能描述：填报订单详情
 */
@Route(extras = 100086, path = "/mine/ReportOrderDetail")
class ReportOrderDetailActivity: BaseMvpActivity<OrderView, OrderPresenter>(), OrderView {
    /**
     * Order number from the launching intent; every presenter request except the status update and
     * the WxPayEvent handler is keyed by it.
     */
    private var orderNo: String = ""

    /**
     * Payment channel picked in the dialog: 1 takes the WeChat branch of payOrder and 2 the other
     * branch; it stays 1 if the user never changes the radio group.
     */
    private var payType: Int = 1
    /**
     * Order kind from the intent, defaulting to 1; it decides which product fields are shown and
     * where paySuccess navigates.
     */
    private var orderType: Int = 1
    /**
     * Only set while an unpaid order's deadline lies within the next 30 minutes; otherwise it
     * stays null and timerStart and timerCancel do nothing.
     */
    private var countdownTimer: CountDownTimer? = null
    /**
     * Filled by setOrderDetail and later used by onMessageEvent, so a WeChat result arriving
     * before the detail loads would send 0.
     */
    private var orderId: Int = 0

    /**
     * Sets up the status bar and title bar, then reads the intent; the order number must be read
     * here, before loadData issues the first request with it.
     */
    override fun attachPresenter() {
        super.attachPresenter()

        ImmersionBar.with(this)
                .statusBarDarkFont(true, 0.2f)
                .statusBarColor(R.color.White)
                .titleBar(R.id.ntb)
                .keyboardEnable(true)
                .init()
        val ntb = findViewById<NormalTitleBar>(R.id.ntb)
        ntb.setLeftTitle(BaseApplication.instance.resources.getString(R.string.order_detail))
        ntb.setTvLeftColor(getCompactColor(this, R.color.color_text_333))
        ntb.setTvLeftSize(17f)
        ntb.setBackgroundColor(getCompactColor(this, R.color.White))
        ntb.setLeftImagSrc(R.drawable.btn_return_black)
        ntb.setOnLeftImageListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                finish()
            }
        })
        mLayoutStatusView = findViewById(R.id.multiple_status_view)
        if (null != intent) {
            // The !! makes an intent without "order_no" throw here, so every caller must supply
            // that extra.
            orderNo = intent.getStringExtra("order_no")!!
            orderType = intent.getIntExtra("intent_key_order_type", 1)
        }
        initListener()
    }

    private fun initListener() {

    }

    override fun createPresenter(): OrderPresenter {
        return OrderDetailPresenter()
    }

    override fun initData() {

    }

    override fun attachLayoutRes(): Int {
        return R.layout.mine_activity_report_order_detail
    }

    /**
     * Starts the only request made on screen load; everything else on this screen is driven by its
     * reply.
     */
    override fun loadData() {
        super.loadData()
        requestOrderDetail()
    }

    override fun showContent() {

    }

    override fun hideLoading() {
        mLayoutStatusView?.showLoading()
    }

    fun requestOrderDetail() {
        presenter?.fetchOrderDetail(orderNo)
    }

    /**
     * Builds the bottom payment dialog over the top activity. The radio group only updates
     * payType, and the pay button dismisses the dialog and sends the order number to the
     * presenter's deleteOrder, whose reply lands in onOrderCancelled.
     */
    private fun choosePayType() {
        val builder = AlertDialog.Builder(ActivityUtils.getTopActivity())
                .setContentView(R.layout.mine_dialog_choose_pay_type)
                .setOtherCanDissmiss(true)
                .fromBottom(true)
                .setWidthFullScreen()
                .setAnimation(R.style.dialog_from_bottom_anim)
                .show()

        val payBtn = builder.getView(R.id.pay) as Button
        val rgPay = builder.getView(R.id.rgPay) as RadioGroup
        val rbWXPay = builder.getView(R.id.rb_wei_xin_pay) as RadioButton
        val rbAliPay = builder.getView(R.id.rb_ali_pay) as RadioButton

        // Any checked id other than the WeChat button, including the Alipay one, sets payType to
        // 2.
        rgPay.setOnCheckedChangeListener { group, checkedId ->
            if (checkedId == R.id.rb_wei_xin_pay) {
                payType = 1
            } else if (checkedId == R.id.rb_ali_pay) {
                payType = 2
            } else {
                payType = 2
            }
        }

        payBtn.clickWithTrigger {
            builder.dismiss()
            presenter?.deleteOrder(orderNo)
        }

    }

    /**
     * Turns remaining milliseconds into "mm:ss" by padding single digits with a leading zero; for
     * example, 125000 ms gives 2 minutes and 5 seconds, so "02:05", and 725000 ms gives "12:05".
     * Minutes are not capped at 59, so 6000000 ms prints "100:00".
     */
    private fun formatTime(millisecond: Long): String {
        var minute: Int = (millisecond / 1000 / 60).toInt()
        var second: Int = ((millisecond / 1000) % 60).toInt()
        return if (minute < 10) {
            if (second < 10) {
                "0" + minute + ":0" + second
            } else {
                "0" + minute + ":" + second
            }
        } else {
            if (second < 10) {
                minute.toString() + ":0" + second
            } else {
                minute.toString() + ":" + second
            }
        }
    }

    /**
     * On failure the scroll content is hidden and the status view shows its error state instead of
     * the order.
     */
    override fun onOrderDetail(orderDetail: HttpResult<OrderDetailBean>) {
        if (orderDetail.success) {
            setOrderDetail(orderDetail.content)
        } else {
            findViewById<ScrollView>(R.id.scrollView).visibility = View.GONE
            findViewById<RelativeLayout>(R.id.multiple_status_view).visibility = View.VISIBLE
            mLayoutStatusView?.showError()
        }
    }

    /**
     * Records orderId, swaps the status view for the content and fills the product info before the
     * status branch. Status 0 shows the pay area and countdown, while 1 and 2 hide both; any other
     * status leaves the label and visibility as they were.
     */
    private fun setOrderDetail(bean: OrderDetailBean) {
        orderId = bean.orderId
        findViewById<RelativeLayout>(R.id.multiple_status_view).visibility = View.GONE
        findViewById<ScrollView>(R.id.scrollView).visibility = View.VISIBLE
        mLayoutStatusView?.showError()
        val orderStatus = bean.status
        setProductInfo(bean)
        when (orderStatus) {
            0 -> {
                findViewById<LinearLayout>(R.id.layout_pay).visibility = View.VISIBLE
                findViewById<TextView>(R.id.tv_status).text = "待支付"
                findViewById<TextView>(R.id.tv_countdownView).visibility = View.VISIBLE
                setCountdownView(bean)
            }
            1 -> {
                findViewById<TextView>(R.id.tv_status).text = "已支付"
                findViewById<TextView>(R.id.tv_countdownView).visibility = View.GONE
                findViewById<LinearLayout>(R.id.layout_pay).visibility = View.GONE
            }
            2 -> {
                findViewById<TextView>(R.id.tv_status).text = "已关闭"
                findViewById<TextView>(R.id.tv_countdownView).visibility = View.GONE
                findViewById<LinearLayout>(R.id.layout_pay).visibility = View.GONE
            }
        }
    }

    /**
     * The deadline is createTime plus 30 minutes, formatted back with the same minute-level
     * pattern. The current time is then parsed with that pattern, so seconds are not read and the
     * difference is counted in whole minutes. Example: created at 10:00 gives a deadline of 10:30;
     * at 10:12 the diff is 1080000 ms and a timer starts.
     */
    private fun setCountdownView(content: OrderDetailBean) {
        val createTime = content.createTime
        var nowTime = TimeUtils.date2String(Date())
        val sdf = SimpleDateFormat("yyyy-MM-dd HH:mm")
        var dateCreateTime: Date? = null
        var textCreateTime: String? = null
        try {
            dateCreateTime = sdf.parse(createTime)
            val millisCreateTime = dateCreateTime.time
            val deadLineDate = millisCreateTime + 30 * 60 * 1000
            dateCreateTime.time = deadLineDate
            textCreateTime = sdf.format(dateCreateTime)
        } catch (e: ParseException) {
            e.printStackTrace()
        }
        val sdf1: DateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm")
        var d1: Date? = null
        var d2: Date? = null
        try {
            d1 = sdf1.parse(textCreateTime)    //结束日期
            d2 = sdf1.parse(nowTime)       //现在的日期

            //毫秒ms
            val diff = d1.time - d2.time

            // Once the deadline has passed, no timer is created and the presenter's
            // updateCoursePlanStatus is called with the order id right away.
            if (diff <= 0) {
                findViewById<TextView>(R.id.tv_countdownView).visibility = View.GONE
                presenter?.updateCoursePlanStatus(content.orderId)
            } else if (diff > 0 && diff <= 1800000) {
                findViewById<TextView>(R.id.tv_countdownView).visibility = View.VISIBLE
                setCutDownTime(diff, content.orderId)
            }
        } catch (e: ParseException) {
            e.printStackTrace()
        }
    }


    /**
     * Ticks once a second, rewriting the remaining-time label through formatTime. On finish it
     * shows zero and makes the same updateCoursePlanStatus call used for an already-expired order.
     * The timer is stored in countdownTimer so that onDestroy and a successful Alipay result can
     * cancel it.
     */
    private fun setCutDownTime(diff: Long, orderId: Int) {

        countdownTimer = object : CountDownTimer(diff, 1000) {
            override fun onTick(millisUntilFinished: Long) {

                findViewById<TextView>(R.id.tv_countdownView)?.text = "剩余 " + formatTime(millisUntilFinished)
            }

            override fun onFinish() {
                findViewById<TextView>(R.id.tv_countdownView)?.text = "剩余 00:00"
                presenter?.updateCoursePlanStatus(orderId)
            }
        }
        timerStart()
    }

    /**
     * Fills the user, product, tags, price, order number and time, and rebinds the pay button.
     * Calling it again replaces the tag views and the click handler rather than adding to them.
     */
    private fun setProductInfo(bean: OrderDetailBean) {
        // The phone number is shown only after passing through PhoneCallHelper.maskPhoneNumber.
        findViewById<TextView>(R.id.tv_order_phone).text = "下单用户：${PhoneCallHelper.maskPhoneNumber(bean.telephone)}"
        val productImgUrl = bean.productImg
        val orderName = bean.orderName
        if (orderName.isNullOrBlank()) {
            findViewById<TextView>(R.id.tv_product_name).text = getString(R.string.text_place)
        } else {
            findViewById<TextView>(R.id.tv_product_name).text = orderName
        }

        // Order types 2, 3 and 5 show no tag row or purchase count; every other type shows stage,
        // subject and edition tags.
        when (orderType) {
            2, 3, 5 -> {
                findViewById<QMUIFloatLayout>(R.id.flow_layout).visibility = View.GONE
                findViewById<TextView>(R.id.tv_buy_count).visibility = View.GONE
            }
            else -> {
                val dataList = ArrayList<String?>()
                val stageName = bean.stageName
                val subjectName = bean.subjectName
                dataList.add(stageName)
                dataList.add(subjectName)

                val years = bean.years
                // A blank years value still produces a tag: the placeholder text followed by "版".
                dataList.add(
                    (if (!years.isNullOrBlank()) bean.years else getString(R.string.text_place))
                            + "版"
                )

                val mFloatLayout = findViewById<QMUIFloatLayout>(R.id.flow_layout)
                // Old tag views are cleared first, so repeated detail loads do not stack duplicate
                // tags.
                mFloatLayout.removeAllViewsInLayout()
                dataList.forEach {
                    val itemView = LayoutInflater.from(this)
                            .inflate(R.layout.common_item_product_filed, mFloatLayout, false)
                    val tvWord = itemView.findViewById<TextView>(R.id.tv_filed_name)
                    tvWord.text = it
                    mFloatLayout.addView(itemView)
                }

                val purchaseNum = bean.purchaseNum
                findViewById<TextView>(R.id.tv_buy_count).text = "${purchaseNum}人已购买"

                findViewById<QMUIFloatLayout>(R.id.flow_layout).visibility = View.VISIBLE
                findViewById<TextView>(R.id.tv_buy_count).visibility = View.VISIBLE
            }
        }

        val payAmount = bean.payAmount
        val currentPrice: Double
        currentPrice = if (!payAmount.isNullOrBlank()) payAmount.toDouble() else 0.0
        // The two parts from splitDecimal are drawn at different sizes below; in SpanUtils each
        // setter styles the piece appended just before it, so "￥" gets 48, ss[0] keeps the view's
        // size and ss[1] gets 32.
        val ss = PhoneCallHelper.splitDecimal(currentPrice)
        var spanUtils: SpanUtils? = null
        spanUtils = SpanUtils.with(findViewById<TextView>(R.id.tv_current_price))
        spanUtils!!.append("￥")
        spanUtils!!.setFontSize(48)
        spanUtils!!.append(ss[0])
        spanUtils!!.append(ss[1])
        spanUtils!!.setFontSize(32)
        spanUtils!!.create()

        var spanUtils1: SpanUtils? = null
        // The label "应付: " takes the dark color at size 42, "￥" plus ss[0] is bold, and ss[1] is
        // bold at 32.
        spanUtils1 = SpanUtils.with(findViewById<TextView>(R.id.tv_order_need_pay))
        spanUtils1!!.append("应付: ")
        spanUtils1!!.setForegroundColor(getCompactColor(this, R.color.color_text_333))
        spanUtils1!!.setFontSize(42)
        spanUtils1!!.append("￥" + ss[0])
        spanUtils1!!.setBold()
        spanUtils1!!.append(ss[1])
        spanUtils1!!.setFontSize(32)
        spanUtils1!!.setBold()
        spanUtils1!!.create()

        findViewById<TextView>(R.id.tv_order_no).text = bean.orderNo
        findViewById<TextView>(R.id.tv_order_time).text = bean.createTime

        findViewById<Button>(R.id.btn_pay).clickWithTrigger {
            choosePayType()
        }
    }


    /**
     * Handles the reply to the pay button's request. Payment starts only on success with non-zero
     * content: an Int content starts it for any non-zero value, and a Double content only when it
     * truncates to 1. Other content types do nothing.
     */
    override fun onOrderCancelled(checkOrderResult: HttpResult<Any>) {
        if (checkOrderResult.success) {
            val boolCheck = checkOrderResult.content
            if (boolCheck is Int) {
                if (boolCheck != 0) {
                    payOrder()
                }
            } else if (boolCheck is Double) {
                if (0 != boolCheck.toInt()) {
                    if (1 == boolCheck.toInt()) {
                        //开始支付流程
                        payOrder()
                    }
                }
            }
        }
    }

    /**
     * Cancelling the timer stops onTick and onFinish from touching views or calling the presenter
     * after the screen is gone.
     */
    override fun onDestroy() {
        super.onDestroy()
        timerCancel()
    }

    /**
     * For payType 1, the WeChat check gates payAli, which asks the presenter for a WeChat payment
     * that onWxPayment then launches. For payType 2, requestPayStatus calls the presenter's
     * refundOrder, whose reply is read in onOrderRefunded. A null mContext does nothing.
     */
    private fun payOrder() {
        when (payType) {
            //微信
            1 -> {
                val context = mContext
                if (null != context) {
                    val isSupported = isWxAppInstalledAndSupported(context)
                    if (isSupported) {
                        payAli()
                    } else {
                        showDefaultMsg("请先安装微信")
                    }
                }
            }
            2 -> {
                requestPayStatus()
            }
        }
    }


    //支付完成返回结果需要进行判断
    @SuppressLint("HandlerLeak")
    private val handler: Handler = object : Handler() {
        // Receives the map posted by the Alipay worker thread in onCoursePlanStatusUpdated, so the
        // result is read and the UI touched on the thread that created this handler. Only what ==
        // 1 is handled.
        override fun handleMessage(msg: Message) {
            if (msg.what == 1) {
                val payResult = PayResult((msg.obj as Map<String, String?>))

                // 支付宝返回此次支付结果及加签，建议对支付宝签名信息拿签约时支付宝提供的公钥做验签
                val resultInfo: String = payResult.result

                val resultStatus: String = payResult.resultStatus

                // 判断resultStatus 为9000则代表支付成功
                Timber.tag(tag).d("Ali-resultInfo--->>$resultInfo")
                Timber.tag(tag).d("Ali-resultStatus--->>$resultStatus")
                if (TextUtils.equals(resultStatus, "9000")) {
                    // The countdown is stopped before paySuccess, so a late onFinish cannot call
                    // updateCoursePlanStatus again after payment.
                    timerCancel()
                    // 该笔订单是否真实支付成功，需要依赖服务端的异步通知。
                    paySuccess()
                } else {
                    // 该笔订单真实的支付结果，需要依赖服务端的异步通知。
                    showDefaultMsg("支付失败")
                }
            }
        }
    }

    private fun payAli() {
        presenter?.createWxPayment(orderNo, "APP")

    }

    /**
     * Reply to createCoursePlan for order type 3: it opens the web report page as type 5 with the
     * returned report id, broadcasts PayReportSuccess and closes this screen. A failed reply
     * leaves the screen open with no message.
     */
    override fun onCoursePlanCreated(result: HttpResult<CreateCoursePlanBean>) {
        if (result.success) {
            val model = result.content

            ARouter.getInstance().build("/home/WebReportPage")
                    .withInt("extra_key_web_report_page_type", 5)
                    .withInt("arouter_key_report_id", model.reportId)
                    .greenChannel()
                    .navigation()
            EventBus.getDefault().post(PayReportSuccess())
            finish()
        }
    }

    /**
     * Reply to updateCoursePlan for order type 5: it opens the web page for the returned report,
     * with the user's token in the query, then broadcasts PayReportSuccess and closes.
     */
    override fun onCoursePlanUpdated(result: HttpResult<CreateCoursePlanBean>) {
        if (result.success) {
            val model = result.content
            //跳转到志愿报告页面

            val reportId = model.reportId
            val tokenId = UserConfig.getInstance().token
            ARouter.getInstance().build("/exam/CWERActivity")
                    .withString("exam_web_title", "高校专业填报推荐报告")
                    .withString("exam_web_url",
                            "https://app.example/cp-app/#/volunteer?reportId=${reportId}&tokenId=${tokenId}")
                    .greenChannel()
                    .navigation(this)
            EventBus.getDefault().post(PayReportSuccess())
            finish()
        }
    }

    override fun onCoursePlanDeleted(cancelOrderResult: HttpResult<Any>) {
    }

    /**
     *  判断微信app是否存在并安装
     */
    private fun isWxAppInstalledAndSupported(context: Context): Boolean {
        // 通过WXAPIFactory工厂，获取IWXAPI的实例
        val iwxapi: IWXAPI = WXAPIFactory.createWXAPI(context, "YOUR_WECHAT_APP_ID")
        // When the SDK reports WeChat as not installed, installed packages are scanned for
        // "com.tencent.mm" as a second check before giving up.
        if (!iwxapi.isWXAppInstalled) {
            val packageManager: PackageManager = context.packageManager
            val installedPackages: List<PackageInfo> = packageManager.getInstalledPackages(0)
            for (i in installedPackages.indices) {
                val name: String = installedPackages[i].packageName;
                if ("com.tencent.mm" == name) {
                    return true;
                }
            }
            return false;
        }
        return true

    }

    private fun requestPayStatus() {
        presenter?.refundOrder(orderNo)
    }

    /**
     * The content may arrive as an Int, a Double or a String, and each form is compared to 1. The
     * numeric forms go through paySuccess on 1. The String form only broadcasts PayReportSuccess
     * and finishes, skipping the order-type routing. Any value other than 1 closes the screen
     * after a failure toast.
     */
    override fun onOrderRefunded(weiChatPayStatus: HttpResult<Any>) {
        if (weiChatPayStatus.success) {
            val status = weiChatPayStatus.content
            if (status is Int) {
                if (status == 1) {
                    showToast(this, "微信支付成功")
                    paySuccess()
                } else {
                    showToast(this, "微信支付失败")
                    finish()
                }

            } else if (status is Double) {
                if (status.toInt() == 1) {
                    showToast(this, "微信支付成功")
                    paySuccess()
                } else {
                    showToast(this, "微信支付失败")
                    finish()
                }
            } else if (status is String) {
                if (status.toInt() == 1) {
                    showToast(this, "微信支付成功")
                    EventBus.getDefault().post(PayReportSuccess())
                    finish()
                } else {
                    showToast(this, "微信支付失败")
                    finish()
                }
            }
        }
    }

    /**
     * Order type 3 creates a course plan with type 1 and type 5 updates one, and both finish in
     * their presenter callbacks. Any other type broadcasts PayReportSuccess and closes
     * immediately.
     */
    private fun paySuccess() {
        when (orderType) {
            3 -> {
                val paramsInfo = LinkedHashMap<String, Any>()
                paramsInfo["type"] = 1
                paramsInfo["orderNo"] = orderNo
                presenter?.createCoursePlan(paramsInfo)
            }
            5 -> {
                val paramsInfo = LinkedHashMap<String, Any>()
                paramsInfo["orderNo"] = orderNo
                presenter?.updateCoursePlan(paramsInfo)
            }
            else -> {
                EventBus.getDefault().post(PayReportSuccess())
                finish()
            }
        }
    }


    /**
     * A successful WeChat order reply is handed straight to startWxPay; failure does nothing.
     */
    override fun onWxPayment(weiChatPayAppOrderResult: HttpResult<WxPayModel>) {
        if (weiChatPayAppOrderResult.success) {
            val wxPayModel = weiChatPayAppOrderResult.content
            startWxPay(wxPayModel)
        }
    }

    /**
     * A successful reply whose content is a non-blank String is passed to Alipay's payV2 on a new
     * thread, because that call blocks. The result returns to the main thread through handler with
     * what = 1.
     */
    override fun onCoursePlanStatusUpdated(aliPayOrderResult: HttpResult<Any>) {
        if (aliPayOrderResult.success) {
            val orderInfo = aliPayOrderResult.content
            if (orderInfo is String) {
                if (!orderInfo.isNullOrBlank()) {
                    val payRunnable = Runnable {
                        // 构造PayTask 对象
                        val alipay = PayTask(this)
                        // 调用支付接口，获取支付结果
                        val result = alipay.payV2(orderInfo, true)
                        Timber.tag(tag).d("MSP--Ali-->$result")
                        val msg = Message()
                        msg.what = 1
                        msg.obj = result
                        handler.sendMessage(msg)
                    }
                    // 必须异步调用
                    val payThread = Thread(payRunnable)
                    payThread.start()
                }
            }
        }
    }

    private fun timerStart() {
        countdownTimer?.start()
    }

    private fun timerCancel() {
        countdownTimer?.cancel()
    }

    /**
     * Opting into the EventBus makes the base activity register this screen, so onMessageEvent
     * receives WxPayEvent.
     */
    override fun useEventBus() = true

    //接收订阅事件,此方法在主线程执行
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: WxPayEvent) {
        // Code -2 only shows a cancel toast. Codes 0 and 1 call the presenter's deleteCoursePlan
        // with orderId, whose reply method onCoursePlanDeleted does nothing. All other codes are
        // ignored.
        val errorCode = event.errorCode
        Timber.tag(tag).d("errorCode-->>$errorCode")
        when (errorCode) {
            -2 -> {
                showToast(this, "微信支付取消")
            }
            0, 1 -> {
                presenter?.deleteCoursePlan(orderId)
            }
        }
    }

    /**
     * Copies the server's signed fields into a PayReq unchanged and sends it to WeChat after
     * registering the app id. The outcome is handled in onMessageEvent.
     */
    private fun startWxPay(wxPayModel: WxPayModel) {
        val msgApi = WXAPIFactory.createWXAPI(mContext, "YOUR_WECHAT_APP_ID")
        // 将该app注册到微信
        msgApi.registerApp("YOUR_WECHAT_APP_ID")
        val req = PayReq()
        //appid改成自己申请的appid
        req.appId = "YOUR_WECHAT_APP_ID"
        req.partnerId = wxPayModel.partnerId
        req.prepayId = wxPayModel.prepayId
        req.packageValue = wxPayModel.packageValue
        req.nonceStr = wxPayModel.nonceStr
        req.timeStamp = wxPayModel.timeStamp
        req.sign = wxPayModel.sign
        msgApi.sendReq(req)
    }
}
