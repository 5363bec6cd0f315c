/*
 * Shows a report product's details and price, then creates an order for it and pays through WeChat
 * or Alipay, leading the user to a report or an order-detail screen afterward. Route extras supply
 * the product, paper, record and origin ids, and mWhereFrom (3, 4, 5 or anything else) chooses
 * which order request is sent, how the name and labels show and where a successful payment leads.
 * The work runs as a chain of presenter requests and view callbacks: the pay button sends an order
 * request, the order callback stores mOrderNo and mOrderID and sends a check, and the check result
 * starts payment by mPayType. A WxPayEvent's errorCode drives the WeChat follow-up, while an
 * Alipay PayTask runs on a worker thread and reports back through mHandler. Both paths end in
 * gotoReportDetail on success or gotoOrderDetail on failure or cancel.
 */
package com.welrirel.mine.mvp.ui.activity

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Handler
import android.os.Message
import android.text.Spannable
import android.text.SpannableString
import android.text.TextPaint
import android.text.TextUtils
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import android.widget.CheckBox
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.TextView

import app.click.OnLazyClickListener
import app.mvp.contract2.OrderPresenter2
import app.mvp.contract2.OrderView2
import app.click.getCompactColor
import app.click.showToast
import app.module.UserConfig
import app.gzip.PhoneCallHelper

import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.alipay.sdk.app.PayTask
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.SpanUtils
import com.blankj.utilcode.util.ToastUtils
import com.gyf.immersionbar.ImmersionBar
import com.tencent.mm.opensdk.modelpay.PayReq
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import com.zalvedor.base.base.BaseApplication
import com.zalvedor.base.base.BaseMvpActivity
import com.zalvedor.base.widgets.NormalTitleBar
import com.zalvedor.common.bean.CreateCoursePlanBean
import com.zalvedor.common.bean.CreateOrderResult
import com.zalvedor.common.bean.HttpResult
import com.zalvedor.common.bean.PayResult
import com.zalvedor.common.bean.TestPaperDetailBean
import com.zalvedor.common.bean.WxPayModel
import com.zalvedor.common.event.CancelPay
import com.zalvedor.common.event.PayReportSuccess
import com.zalvedor.common.event.WxPayEvent
import com.zalvedor.common.view.CommonWebActivity
import com.zalvedor.common.widgets.QMUIFloatLayout
import com.welrirel.mine.R
import com.welrirel.mine.mvp.presenter.ConfirmReportOrderPresenter

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import timber.log.Timber

@Route(path = "/mine/ConfirmReportOrder", extras = 100086)
class ConfirmReportOrderActivity : BaseMvpActivity<OrderView2, OrderPresenter2>(), OrderView2, OnLazyClickListener {
    /**
     * Sent to loadTestPaper when the page starts, and always sent as productId when an order is
     * made.
     */
    @JvmField
    @Autowired(name = "arouter_key_product_id")
    var mProductId = 0
    /**
     * Only sent with the order when it is above 0, so the default 0 means "no paper".
     */
    @JvmField
    @Autowired(name = "arouter_key_test_paper_id")
    var mTestPaperId = 0
    /**
     * Sent as recordId only when it is above 0.
     */
    @JvmField
    @Autowired(name = "arouter_key_report_id")
    var mRecordId = 0
    /**
     * Origin switch used throughout. 4 and 5 use submitOrder and the course-plan calls, 3 adds
     * "报告" to the name and hides the labels, and any other value (default 1) takes the plain
     * report path.
     */
    @JvmField
    @Autowired(name = "arouter_key_where_from_confirm_report_order")
    var mWhereFrom = 1
    /**
     * Set from the order result and only read by confirmOrder after a WeChat WxPayEvent with code
     * 0 or 1.
     */
    private var mOrderID = 0
    /**
     * 支付方式；1微信支付，2支付宝支付
     */
    private var mPayType = 1
    /**
     * Empty until an order result arrives. Every check, pay, plan and order-detail call after that
     * reads this value.
     */
    private var mOrderNo = ""
    override fun attachLayoutRes(): Int {
        return R.layout.mine_activity_confirm_report_order
    }

    override fun initView() {
        super.initView()
        ImmersionBar.with(this)
                .statusBarDarkFont(true, 0.2f)
                .statusBarColor(R.color.White)
                .titleBar(R.id.ntb)  //解决状态栏和布局重叠问题
                .keyboardEnable(true)
                .init()
        // The title bar's back image just closes the page, with no order cleanup.
        val ntb = findViewById<NormalTitleBar>(R.id.ntb)
        ntb.setLeftTitle(BaseApplication.context.resources.getString(R.string.confirm_order))
        ntb.setTvLeftColor(getCompactColor(this, R.color.color_text_333))
        ntb.setTvLeftSize(17f)
        ntb.setLeftTitleBold()
        ntb.setBackgroundColor(getCompactColor(this, R.color.White))
        ntb.setLeftImagSrc(R.mipmap.btn_return_black)
        ntb.setOnLeftImageListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                finish()
            }
        })
        // Wired after the layout is in place, because the listeners look views up by id.
        initListener()
    }

    override fun showLoading() {}
    override fun initData() {}
    /**
     * After login the product is loaded again, so the page shows data that needs the logged-in
     * session.
     */
    override fun loginSuccess() {
        super.loginSuccess()
        start()
    }

    /**
     * Only the product load happens here. The order is created only from the pay button.
     */
    override fun start() {
        presenter?.loadTestPaper(mProductId)
    }

    /**
     * Despite the presenter method's name, this is the step after order creation, and its reply is
     * handled in showCheckOrderForPayResult.
     */
    fun checkOrder(orderNo: String) {
        presenter?.cancelOrder(orderNo)
    }

    override fun createPresenter(): OrderPresenter2 {
        return ConfirmReportOrderPresenter()
    }

    override fun hideLoading() {}
    override fun useEventBus(): Boolean {
        return true
    }

    private fun initListener() {
        findViewById<CheckBox>(R.id.cb_protocol).setOnClickListener(this)
        findViewById<Button>(R.id.btn_pay_now).setOnClickListener(this)
        // Any id other than the WeChat button maps to 2, so an unknown selection falls back to
        // Alipay. Before any change mPayType stays at its default of 1.
        findViewById<RadioGroup>(R.id.rgPay).setOnCheckedChangeListener { _, checkedId ->
            mPayType = when (checkedId) {
                findViewById<RadioButton>(R.id.rb_wei_xin).id -> 1
                findViewById<RadioButton>(R.id.rb_ali).id -> 2
                else -> 2
            }
        }
    }

    /**
     * The order parameters keep insertion order. For example, product 7 with paper 0 and record 12
     * sends {productId=7, source=2, recordId=12}.
     */
    fun createReportOrder() {
        val mapParams: MutableMap<String?, Any?> = LinkedHashMap()
        mapParams["productId"] = mProductId
        mapParams["source"] = 2
        if (mTestPaperId > 0) {
            mapParams["testPaperId"] = mTestPaperId
        }
        if (mRecordId > 0) {
            mapParams["recordId"] = mRecordId
        }
        // Origins 4 and 5 use submitOrder and every other origin uses createOrder, so order
        // results can come back through either order callback.
        if (mWhereFrom == 5 || mWhereFrom == 4) {
            presenter?.submitOrder(mapParams)
        } else {
            presenter?.createOrder(mapParams)
        }
    }

    /**
     * Posts CancelPay before opening the order detail. For example, origin 4 opens it with order
     * type 3, while origins 1 or 2 use type 1. Finishing afterwards means back does not return
     * here.
     */
    fun gotoOrderDetail() {
        EventBus.getDefault().post(CancelPay())
        val intent = Intent(BaseApplication.context, ReportOrderDetailActivity::class.java)
        intent.putExtra("order_no", mOrderNo)
        when (mWhereFrom) {
            3 -> {
                intent.putExtra("intent_key_order_type", 2)
            }
            4 -> {
                intent.putExtra("intent_key_order_type", 3)
            }
            5 -> {
                intent.putExtra("intent_key_order_type", 5)
            }
            else -> {
                intent.putExtra("intent_key_order_type", 1)
            }
        }
        startActivity(intent)
        finish()
    }

    /**
     * On success the order number and id are stored, and the check request is sent only when the
     * number is not blank. On status "40013" the returned order is stored and the user goes to its
     * detail page instead of paying. Any other failure only shows the server message.
     */
    override fun showCreateReportOrderResult(createOrderResult: HttpResult<CreateOrderResult>) {
        if (createOrderResult.success) {
            mOrderNo = createOrderResult.content.orderNo
            mOrderID = createOrderResult.content.orderId
            if (!mOrderNo.isNullOrBlank()) {
                checkOrder(mOrderNo)
            }
        } else {
            if (createOrderResult.statusCode == "40013") {
                mOrderNo = createOrderResult.content.orderNo
                mOrderID = createOrderResult.content.orderId
                gotoOrderDetail()
            } else {
                ToastUtils.showShort(createOrderResult.errorMsg)
            }
        }
    }

    /**
     * Content may be parsed as Int or Double, so both are handled. With Int, 0 counts as already
     * paid and any other value starts payment. With Double, only 1 starts payment; values such as
     * 2.0 do nothing.
     */
    override fun showCheckOrderForPayResult(checkOrderResult: HttpResult<Any>) {
        if (checkOrderResult.success) {
            if (checkOrderResult.content is Int) {
                // 0 表示已支付，其余继续发起支付
                if (checkOrderResult.content as Int == 0) {
                    val msg = getString(R.string.pay_success)
                    showDefaultMsg(msg)
                    gotoReportDetail()
                    return
                }
                payOrder()
            } else if (checkOrderResult.content is Double) {
                if ((checkOrderResult.content as Double).toInt() == 0) {
                    val msg = getString(R.string.pay_success)
                    showDefaultMsg(msg)
                    gotoReportDetail()
                    return
                } else if ((checkOrderResult.content as Double).toInt() == 1) {
                    payOrder()
                }
            }
        }
    }

    /**
     * Payment type 1 needs mContext and an installed WeChat, and only shows a message if WeChat is
     * missing. Type 2 goes straight to the Alipay request.
     */
    private fun payOrder() {
        when (mPayType) {
            1 -> {
                val topViewController = mContext
                if (topViewController != null) {
                    if (isWxAppInstalledAndSupported(topViewController)) {
                        payWeiChat()
                    } else {
                        showDefaultMsg("请先安装微信")
                    }
                }
            }
            2 -> payAli()
        }
    }

    /**
     * Content value 1 (as Int, Double or numeric String) means the WeChat payment succeeded and
     * leads to the report. For Int or Double any other value opens the order detail. For String
     * any other value only closes the page.
     */
    override fun showQueryPayStatus(weiChatPayStatus: HttpResult<Any>) {
        if (weiChatPayStatus.success) {
            if (weiChatPayStatus.content is Int) {
                if (weiChatPayStatus.content as Int == 1) {
                    showToast(this, "微信支付成功")
                    gotoReportDetail()
                } else {
                    gotoOrderDetail()
                    showToast(this, "微信支付失败")
                }
            } else if (weiChatPayStatus.content is Double) {
                if ((weiChatPayStatus.content as Double).toInt() == 1) {
                    showToast(this, "微信支付成功")
                    gotoReportDetail()
                } else {
                    gotoOrderDetail()
                    showToast(this, "微信支付失败")
                }
            } else if (weiChatPayStatus.content is String) {
                if ((weiChatPayStatus.content as String).toInt() == 1) {
                    showToast(this, "微信支付成功")
                    gotoReportDetail()
                } else {
                    showToast(this, "微信支付失败")
                    finish()
                }
            }
        }
    }

    /**
     * 微信支付
     */
    fun payWeiChat() {
        // The presenter's reply is handled in showWeiChatPayAppResult, which turns it into a
        // PayReq.
        presenter?.wxPay(mOrderNo, "APP")
    }

    /**
     * Nothing happens unless the content is a non-blank String. That string is handed to the
     * Alipay SDK as the signed order.
     */
    override fun showAliPayAppResult(aliPayOrderResult: HttpResult<Any>) {
        if (aliPayOrderResult.success) {
            if (aliPayOrderResult.content is String) {
                val orderStr: String = (aliPayOrderResult.content as String)
                if (!orderStr.isNullOrBlank()) {
                    // payV2 blocks until the user finishes in Alipay, so it runs on a new thread
                    // and posts its result map as message 1 to mHandler. This brings the result
                    // back to the main thread.
                    val runnable = Runnable {
                        val aliPay = PayTask(this@ConfirmReportOrderActivity)
                        val result = aliPay.payV2(orderStr, true)
                        Timber.tag(tag).d("MSP--Ali-->$result")
                        val msg = Message()
                        msg.what = 1
                        msg.obj = result
                        mHandler.sendMessage(msg)
                    }
                    Thread(runnable).start()
                }
            }
        }
    }

    /**
     * Failed loads leave the layout's default content in place.
     */
    override fun showTestPaperDetailData(testPaperDetail: HttpResult<TestPaperDetailBean>) {
        if (testPaperDetail.success) {
            setPaperReportDetail(testPaperDetail.content)
        }
    }

    /**
     * Renders the name, the labels and buyer count (not for origins 3, 4 and 5), the price in
     * three places, and the clickable agreement line.
     */
    fun setPaperReportDetail(productDetail: TestPaperDetailBean) {
        val productCoverImg = productDetail.productImg
        val productName = productDetail.productName

        if (productName.isNullOrBlank()) {
            findViewById<TextView>(R.id.tv_product_name).text = getString(R.string.text_place)
        } else {
            when (mWhereFrom){
                3->{
                    findViewById<TextView>(R.id.tv_product_name).text = "${productName}报告"
                }else->{
                findViewById<TextView>(R.id.tv_product_name).text = productName
            }
            }

        }
        //配置标签列表
         if(mWhereFrom != 3 && mWhereFrom != 4 && mWhereFrom != 5){
             // Labels are grade, subject and years, in that order. Only a blank years value is
             // swapped for the placeholder text, so grade and subject are added as they come.
             findViewById<QMUIFloatLayout>(R.id.flow_layout).visibility = View.VISIBLE
             findViewById<TextView>(R.id.tv_buy_and_completion_people_count).visibility = View.VISIBLE
             val labelList: MutableList<String?> = ArrayList()
             val gradeName = productDetail.gradeName
             val typeName = productDetail.subjectName
             labelList.add(gradeName)
             labelList.add(typeName)
             var areaName = productDetail.years
             if (!areaName.isNullOrBlank()) {
                 labelList.add(areaName)
             } else {
                 areaName = getString(R.string.text_place)
                 labelList.add(areaName)
             }
             // The layout is cleared first, so loading again does not duplicate labels.
             findViewById<QMUIFloatLayout>(R.id.flow_layout).removeAllViewsInLayout()
             for (label in labelList) {
                 val titleView = LayoutInflater.from(this).inflate(R.layout.common_item_product_filed, findViewById<QMUIFloatLayout>(R.id.flow_layout), false)
                 val filedText = titleView.findViewById<TextView>(R.id.tv_filed_name)
                 filedText.text = label
                 findViewById<QMUIFloatLayout>(R.id.flow_layout).addView(titleView)
             }
             val people = productDetail.initBuyNum
             findViewById<TextView>(R.id.tv_buy_and_completion_people_count).text = "${people}人已购买"
         }else{
            findViewById<QMUIFloatLayout>(R.id.flow_layout).visibility = View.GONE
            findViewById<TextView>(R.id.tv_buy_and_completion_people_count).visibility = View.GONE
        }

        //当前价格
        val currentPriceStr = productDetail.reportPrice
        val currentPrice = if (currentPriceStr.isNullOrBlank()) {
            0.0
        } else {
            currentPriceStr
                    .toDouble()
        }
        // The two parts of the split price are always shown joined in the same order, on the price
        // view, the due line and the pay button.
        val splitDecimal = PhoneCallHelper.splitDecimal(currentPrice)
        // SpanUtils applies each setFontSize to the text appended just before it, so "¥" is 36,
        // the first part keeps the default size and the second part is 32.
        SpanUtils
                .with(findViewById<TextView>(R.id.tv_current_price))
                .append("¥")
                .setFontSize(36)
                .append(splitDecimal[0])
                .append(splitDecimal[1])
                .setFontSize(32)
                .create()

        findViewById<TextView>(R.id.tv_order_need_pay).text = "￥${splitDecimal[0]}${splitDecimal[1]}"
        /*             协议服务*/
        val spannableString = SpannableString("本人同意接受" + " 《服务协议内容》 ")
        //新建一个可点击的span
        spannableString.setSpan(MyClickText(this, mContext!!)
                , 6, 16, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        //显示文字
        findViewById<TextView>(R.id.tv_xieyi).text = spannableString

        //关键一步设置movementMethod，不然点击事件不会起作用。
        findViewById<TextView>(R.id.tv_xieyi).movementMethod = LinkMovementMethod.getInstance()
        // A transparent highlight stops the tapped span from flashing a background color.
        findViewById<TextView>(R.id.tv_xieyi).highlightColor = Color.TRANSPARENT
        findViewById<Button>(R.id.btn_pay_now).text = "支付 ￥${splitDecimal[0]}${splitDecimal[1]}"
    }

    /**
     * Clickable span on the agreement text. It opens a web page with the agreement title and URL
     * through CommonWebActivity.
     */
    class MyClickText(private val activity: ConfirmReportOrderActivity, private var context: Context) : ClickableSpan() {
        override fun onClick(widget: View) {
            val intent = Intent(context, CommonWebActivity::class.java)
            intent.putExtra("EXTRA_KEY_WEB_TITLE", "示例平台服务协议")
            intent.putExtra("EXTRA_KEY_WEB_URL", "https://app.example/agree.html")
            ActivityUtils.startActivity(intent)
        }

        /**
         * Colours and underlines the span. Without this override it would use the TextView's
         * default link color.
         */
        override fun updateDrawState(ds: TextPaint) {
            ds.color = activity.mContext!!.resources.getColor(R.color.color_f4e)
            ds.isUnderlineText = true
        }

    }

    /**
     * The checkbox only changes the pay button's look. The pay action itself re-reads the
     * checkbox, so an unchecked box blocks ordering however the button looks.
     */
    override fun onLazyClick(v: View) {
        when (v.id) {
            R.id.cb_protocol -> {
                if (findViewById<CheckBox>(R.id.cb_protocol).isChecked) {
                    findViewById<Button>(R.id.btn_pay_now).background = getDrawable(R.drawable.common_btn_blue_bg)
                } else {
                    findViewById<Button>(R.id.btn_pay_now).background = getDrawable(R.drawable.common_btn_dark_gray_bg)
                }
            }
            R.id.btn_pay_now -> {
                if (findViewById<CheckBox>(R.id.cb_protocol).isChecked) {
                    createReportOrder()
                } else {
                    val msg = getString(R.string.please_check_service_protocol)
                    showDefaultMsg(msg)
                }
            }
        }
    }

    /**
     * 从该页面去报告详情
     */
    fun gotoReportDetail() {
        // Origin 4 creates a course plan with type 1, and origin 5 updates one by order number.
        // Both wait for a presenter callback before leaving. Every other origin announces
        // PayReportSuccess and closes at once.
        when (mWhereFrom) {
            4 -> {
                val mapParams: MutableMap<String?, Any?> = LinkedHashMap()
                mapParams["type"] = 1
                mapParams["orderNo"] = mOrderNo
                presenter?.createCoursePlan(mapParams)
            }
            5 -> {
                val params: MutableMap<String?, Any?> = LinkedHashMap()
                params["orderNo"] = mOrderNo
                presenter?.updateCoursePlan(params)
            }
            else -> {
                EventBus.getDefault().post(PayReportSuccess())
                finish()
            }
        }
    }

    /**
     * Failures are dropped silently, so no WeChat screen opens and the user stays on this page.
     */
    override fun showWeiChatPayAppResult(weiChatPayAppOrderResult: HttpResult<WxPayModel>) {
        if (weiChatPayAppOrderResult.success) {
            startWxPay(weiChatPayAppOrderResult.content)
        }
    }

    /**
     * Builds a PayReq from the server's payment fields plus the app id, and registers that id
     * before sending the request to WeChat.
     */
    private fun startWxPay(wxPayModel: WxPayModel) {
        val appId = "YOUR_WECHAT_APP_ID"
        val api: IWXAPI = WXAPIFactory.createWXAPI(mContext, appId)
        api.registerApp(appId)
        val req = PayReq()
        req.appId = appId
        req.partnerId = wxPayModel.partnerId
        req.prepayId = wxPayModel.prepayId
        req.packageValue = wxPayModel.packageValue
        req.nonceStr = wxPayModel.nonceStr
        req.timeStamp = wxPayModel.timeStamp
        req.sign = wxPayModel.sign
        api.sendReq(req)
    }

    fun payAli() {
        presenter?.deleteOrder(mOrderNo)
    }

    /**
     * Created on the main thread, so this handler runs its messages on the main looper. That lets
     * the worker-thread Alipay result update the UI.
     */
    private val mHandler: Handler = @SuppressLint("HandlerLeak") object : Handler() {
        override fun handleMessage(msg: Message) {
            when (msg.what) {
                1 -> {
                    // The message object is the map returned by payV2. Status "9000" leads to the
                    // report, and any other status opens the order detail.
                    val payResult: PayResult = PayResult(msg.obj as Map<String?, String?>)
                    val resultInfo: String? = payResult.getResult()
                    val resultStatus = payResult.getResultStatus()
                    // 判断resultStatus 为“9000”则代表支付成功
                    Timber.tag(tag).d("Ali-resultInfo--->>$resultInfo")
                    Timber.tag(tag).d("Ali-resultStatus--->>$resultStatus")
                    if (TextUtils.equals(resultStatus, "9000")) {
                        showDefaultMsg("支付成功")
                        gotoReportDetail()
                    } else {
                        gotoOrderDetail()
                        showDefaultMsg("支付失败")
                    }
                }
            }
        }
    }

    /**
     * 是否安装微信
     */
    private fun isWxAppInstalledAndSupported(context: Context): Boolean {
        val appId = "YOUR_WECHAT_APP_ID"
        val api: IWXAPI = WXAPIFactory.createWXAPI(context, appId)
        if (api.isWXAppInstalled) {
            return true
        } else {
            // Used only when the SDK reports WeChat missing: every installed package is scanned
            // for WeChat's package name.
            val packageManager = context.packageManager
            val pinfo =
                    packageManager.getInstalledPackages(0)
            if (pinfo != null) {
                for (i in pinfo.indices) {
                    val pn = pinfo[i].packageName
                    if (pn == "com.tencent.mm") {
                        return true
                    }
                }
            }
        }
        return false
    }

    /**
     * Runs on the main thread. Codes 0 and 1 both call confirmOrder with the stored order id, -2
     * opens the order detail, and any other code is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: WxPayEvent) {
        val err = event.errorCode
        Timber.tag(tag).d("errorCode-->>$err")
        when (err) {
            0, 1 -> {
                presenter?.confirmOrder(mOrderID)
            }
            -2 //取消支付
            -> {
                gotoOrderDetail()
                showToast(this, "微信支付取消")
            }
        }
    }

    /**
     * Same handling as showCreateReportOrderResult: store and check on success, go to the order
     * detail on "40013", otherwise show the error message.
     */
    override fun showCreateReportOrderNewResult(createOrderResult: HttpResult<CreateOrderResult>) {
        if (createOrderResult.success) {
            mOrderNo = createOrderResult.content.orderNo
            mOrderID = createOrderResult.content.orderId
            if (!mOrderNo.isNullOrBlank()) {
                checkOrder(mOrderNo)
            }
        } else {
            if (createOrderResult.statusCode == "40013") {
                mOrderNo = createOrderResult.content.orderNo
                mOrderID = createOrderResult.content.orderId
                gotoOrderDetail()
            } else {
                ToastUtils.showShort(createOrderResult.errorMsg)
            }
        }
    }

    /**
     * On success opens the web report page with type 5 and the new report id.
     */
    override fun showCreateSchemaReport(result: HttpResult<CreateCoursePlanBean>) {
        if (result.success) {
            ARouter.getInstance().build("/home/WebReportPage").withInt("extra_key_web_report_page_type", 5)
                    .withInt("arouter_key_report_id", result.content.reportId)
                    .greenChannel()
                    .navigation()
        }
        // Announces PayReportSuccess and closes whether or not the plan call succeeded, so a
        // failure still leaves this page.
        EventBus.getDefault().post(PayReportSuccess())
        finish()
    }

    /**
     * On success opens the recommendation report web view, whose URL carries the new report id and
     * the current user token.
     */
    override fun showCreateVolunteerReport(result: HttpResult<CreateCoursePlanBean>) {
        if (result.success) {
            val result = result.content
            val reportId = result.reportId
            val tokenId = UserConfig.getInstance().token
            ARouter.getInstance().build("/exam/CWERActivity")
                    .withString("exam_web_title", "高校专业填报推荐报告")
                    .withString("exam_web_url", "https://app.example/cp-app/#/volunteer?reportId=$reportId&tokenId=$tokenId")
                    .greenChannel()
                    .navigation(this)
        }
        // As with the schema report, success is announced and the page closes even if the request
        // failed.
        EventBus.getDefault().post(PayReportSuccess())
        finish()
    }
}
