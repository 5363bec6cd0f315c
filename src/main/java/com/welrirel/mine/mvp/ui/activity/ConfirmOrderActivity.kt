/*
 * Runs a purchase screen for one product. It loads the product detail and shows its prices and
 * tags, then on the pay button it creates the order, checks it, and pays with WeChat or Alipay.
 * Each request goes out through the presenter and comes back through a PaymentView callback, and
 * that callback starts the next step. mOrderNo and mOrderID are set when the order is created and
 * are reused by every later payment and navigation step. mWhereFrom (1 or 2) picks which details
 * are shown and where the user goes after paying, and mTestPaperDatas feeds both paper lists.
 */
package com.welrirel.mine.mvp.ui.activity

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.Paint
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
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import app.click.OnLazyClickListener
import app.mine.adapter.TestComposeAdapter
import app.mine.adapter.TestPaperAdapter
import app.mvp.contract2.CreateOrderPresenter
import app.mvp.contract2.PaymentView
import app.click.getCompactColor
import app.click.showToast
import app.gzip.PhoneCallHelper

import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.alipay.sdk.app.PayTask
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.ScreenUtils
import com.blankj.utilcode.util.ToastUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.blankj.utilcode.util.SpanUtils
import com.gyf.immersionbar.ImmersionBar
import com.tencent.mm.opensdk.modelpay.PayReq
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import com.zalvedor.base.base.BaseApplication
import com.zalvedor.base.base.BaseMvpActivity
import com.zalvedor.base.widgets.NormalTitleBar
import com.zalvedor.common.bean.CreateOrderResult
import com.zalvedor.common.bean.HttpResult
import com.zalvedor.common.bean.PayResult
import com.zalvedor.common.bean.TestPaper
import com.zalvedor.common.bean.TestPaperDetailBean
import com.zalvedor.common.bean.WxPayModel
import com.zalvedor.common.event.CancelPay
import com.zalvedor.common.event.ChangeHomeTab
import com.zalvedor.common.event.PayOccupationalOrientationTestSuccess
import com.zalvedor.common.event.PaySuccess
import com.zalvedor.common.event.WxPayEvent
import com.zalvedor.common.view.CommonWebActivity
import com.zalvedor.common.widgets.QMUIFloatLayout
import com.zalvedor.common.widgets.dialog.AlertDialog
import com.welrirel.mine.R
import com.welrirel.mine.mvp.presenter.ConfirmOrderPresenter

import org.greenrobot.eventbus.Subscribe

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.ThreadMode
import timber.log.Timber

/**
 * Registered with ARouter under this path; the Autowired fields below are matched by name to the
 * extras of that navigation.
 */
@Route(path = "/mine/ConfirmOrder", extras = 100086)
class ConfirmOrderActivity : BaseMvpActivity<PaymentView, CreateOrderPresenter>(), PaymentView, OnLazyClickListener {


    /**
     * Product to buy; 0 is treated as none, so initView then skips fetching the detail.
     */
    @Autowired(name = "arouter_key_product_id")
    @JvmField
    var mProductId = 0

    /**
     * 1 selects the exam-paper layout and the exam center after paying, 2 the occupational
     * orientation test; any other value hides the extra info in setTestPaperDetail and makes a
     * successful payment navigate nowhere.
     */
    @Autowired(name = "arouter_key_where_from_confirm_order")
    @JvmField
    var mWhereFrom = 1

    /**
     * Chosen payment channel: 1 is WeChat (the default until the radio group changes it), 2 is
     * Alipay; read only in payOrder.
     */
    private var mPayType = 1

    /**
     * Both adapters wrap the same mTestPaperDatas list. They are lazy because that property is
     * declared, and therefore initialized, after them; an eager initializer here would read it
     * before it is set.
     */
    private val mAllDirectorAdapter by lazy { TestPaperAdapter(mTestPaperDatas) }

    private val mTopDirectorAdapter by lazy { TestComposeAdapter(mTestPaperDatas) }

    /**
     * Set from the create-order response and empty until then; used by the order check, both
     * payment requests and the order detail screen.
     */
    private var mOrderNo: String = ""

    /**
     * Order id from the same response; handed to deleteCoursePlan when a WeChat callback arrives.
     */
    private var mOrderID: Int = 0

    private var mTestPaperDatas = arrayListOf<TestPaper>()


    /**
     * Created while the activity is constructed on the main thread, so the Alipay result posted
     * from the worker thread in showAliPayAppResult is handled on the UI thread.
     */
    @SuppressLint("HandlerLeak")
    private val mHandler: Handler = object : Handler() {
        override fun handleMessage(msg: Message) {
            val what = msg.what
            when (what) {
                0x1 -> {
                    // msg.obj is the Map returned by PayTask.payV2; the cast is unchecked.
                    val payResult = PayResult(msg.obj as Map<String?, String?>)
                    val resultInfo = payResult.result
                    val resultStatus = payResult.resultStatus
                    Timber.tag(tag).d("Ali-resultInfo--->>$resultInfo")
                    Timber.tag(tag).d("Ali-resultStatus--->>$resultStatus")

                    // Alipay reports a successful payment with status 9000
                    if (TextUtils.equals(resultStatus, "9000")) {
                        showDefaultMsg(getString(R.string.pay_success))

                        // Success continues by origin: 1 ends in the exam center, 2 opens the
                        // occupational orientation test, and any other value stays on this screen.
                        when (mWhereFrom) {
                            1 -> {
                                gotoExamCenter()
                            }
                            2 -> {
                                gotoOccupationalOrientationTest()
                            }
                        }
                    } else {
                        // Any status other than 9000, cancel included, reports failure and opens
                        // the detail of mOrderNo so the order can be paid later.
                        showDefaultMsg("支付失败")
                        gotoOrderDetail()
                    }
                }
            }
        }
    }

    private fun initListener() {
        findViewById<CheckBox>(R.id.cb_protocol).setOnClickListener(this)
        findViewById<Button>(R.id.btn_pay_now).setOnClickListener(this)
        findViewById<RelativeLayout>(R.id.layout_look_all_director).setOnClickListener(this)
        // Maps the checked radio to mPayType: the WeChat button gives 1, while the Alipay button
        // and any other id give 2.
        findViewById<RadioGroup>(R.id.rgPay).setOnCheckedChangeListener { _, checkedId ->
            mPayType = if (checkedId == findViewById<RadioButton>(R.id.rb_wei_xin).id) {
                1
            } else if (checkedId == findViewById<RadioButton>(R.id.rb_ali).id) {
                2
            } else {
                2
            }
        }
    }

    /**
     * Receives the WeChat pay outcome on the main thread. Codes 0 and 1 hand mOrderID to the
     * presenter's deleteCoursePlan, and -2 counts as a cancel and opens the order detail. Any
     * other code is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: WxPayEvent) {
        Timber.tag(tag).d("errorCode-->>${event.errorCode}")
        when (event.errorCode) {
            0,
            1 -> {
                mPresenter?.deleteCoursePlan(mOrderID)
            }
            -2 -> {
                showToast("微信支付取消")
                gotoOrderDetail()
            }
        }
    }

    private fun checkOrder(orderNo: String) {
        mPresenter?.checkOrder(orderNo)
    }

    /**
     * First step of the pay chain; the reply arrives in showCreateOrderResult. The second argument
     * is 2 on every call.
     */
    private fun createOrder() {
        mPresenter?.createOrder(mProductId, 2)
    }


    /**
     * Reached only after the order check reports the order unpaid. WeChat is tried only when the
     * app is detected; otherwise a message is shown and nothing is sent. A null mContext skips the
     * WeChat branch silently.
     */
    private fun payOrder() {
        when (mPayType) {
            1 -> {
                mContext?.let {
                    if (isWxAppInstalledAndSupported(it)) {
                        payWeiChat()
                    } else {
                        showDefaultMsg("请先安装微信")
                    }
                }
            }
            2 -> {
                payAli()
            }
        }
    }


    /**
     * Sets up the status bar and title bar, requests the product detail, and wires the listeners;
     * the detail arrives later in showTestPaperDetailData.
     */
    override fun initView() {
        super.initView()
        ImmersionBar.with(this)
                .statusBarDarkFont(true, 0.2f)
                .statusBarColor(R.color.White)
                .titleBar(R.id.ntb)
                .keyboardEnable(true)
                .init()

        findViewById<NormalTitleBar>(R.id.ntb).apply {
            setLeftTitle(BaseApplication.context.resources.getString(R.string.confirm_order))
            setTvLeftColor(getCompactColor(this@ConfirmOrderActivity, R.color.color_text_333))
            setTvLeftSize(17F)
            setLeftTitleBold()
            setBackgroundColor(getCompactColor(this@ConfirmOrderActivity, R.color.White))
            setLeftImagSrc(R.mipmap.btn_return_black)
            // The back arrow only closes the screen, because no order exists until the pay button
            // is pressed.
            setOnLeftImageListener {
                finish()
            }
        }
        if (mProductId != 0) {
            mPresenter?.fetchTestPaperDetail(mProductId)
        }
        initListener()
    }

    override fun showTestPaperDetailData(testPaperDetail: HttpResult<TestPaperDetailBean>) {
        setTestPaperDetail(testPaperDetail.content)
    }

    /**
     * Left empty, like showLoading: this screen shows no loading indicator.
     */
    override fun hideLoading() {

    }

    /**
     * On success the order number and id are stored, and the order is checked only if the number
     * is non-blank. On failure with status code 40013 the returned number and id are still stored
     * and the user goes to that order's detail. Any other failure only toasts errorMsg.
     */
    override fun showCreateOrderResult(createOrderResult: HttpResult<CreateOrderResult>) {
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

    override fun start() {

    }

    override fun showLoading() {

    }

    /**
     * Only a successful response launches WeChat; a failed one is dropped without a message.
     */
    override fun showWeiChatPayAppResult(weiChatPayAppOrderResult: HttpResult<WxPayModel>) {
        if (weiChatPayAppOrderResult.success) {
            startWxPay(weiChatPayAppOrderResult.content)
        }
    }

    private fun payWeiChat() {
        // Requests WeChat payment parameters for mOrderNo with trade type APP; the reply comes to
        // showWeiChatPayAppResult.
        mPresenter?.createWxPayment(mOrderNo, "APP")
    }

    /***
     *创建支付宝支付订单
     */
    private fun payAli() {
        // Sends mOrderNo to the presenter. The Alipay step that follows in this screen is
        // showAliPayAppResult, which continues only when content is a non-blank String.
        mPresenter?.refundOrder(mOrderNo)
    }

    /**
     * Content is typed Any, so only a non-blank String is used as the order info. Other types and
     * failed responses do nothing.
     */
    override fun showAliPayAppResult(aliPayOrderResult: HttpResult<Any>) {
        if (aliPayOrderResult.success) {
            if (aliPayOrderResult.content is String) {
                val orderInfo: String = aliPayOrderResult.content as String
                if (!orderInfo.isNullOrBlank()) {
                    // payV2 blocks until the Alipay flow ends, so it runs on a new thread. The
                    // result Map is handed back to mHandler with what = 0x1, the only code
                    // handleMessage reacts to.
                    val payRunnable = Runnable {
                        val alipay = PayTask(this@ConfirmOrderActivity)
                        val result: Map<String, String> = alipay.payV2(orderInfo, true)
                        Timber.tag(tag).d("MSP--Ali-->$result")

                        val msg = Message()
                        msg.what = 0x1
                        msg.obj = result
                        mHandler.sendMessage(msg)
                    }
                    val payThread = Thread(payRunnable)
                    payThread.start()
                }
            }

        }
    }

    /**
     * Because content is Any, the status can arrive as Int, Double or String, and each form is
     * reduced to an Int where 1 means paid. A Double is truncated, so 1.0 counts as paid, while a
     * String such as "1.0" makes toInt throw. Any other value shows failure and closes the screen.
     * Other content types and failed responses do nothing.
     */
    override fun showQueryPayStatus(weiChatPayStatus: HttpResult<Any>) {
        if (weiChatPayStatus.success) {
            when (weiChatPayStatus.content) {
                is Int -> {
                    if (weiChatPayStatus.content == 1) {
                        showToast("微信支付成功");
                        when (mWhereFrom) {
                            1 -> {
                                gotoExamCenter()
                            }
                            2 -> {
                                gotoOccupationalOrientationTest()
                            }
                        }
                    } else {
                        showToast("微信支付失败")
                        this.finish()
                    }
                }
                is Double -> {
                    if ((weiChatPayStatus.content as Double).toInt() == 1) {
                        showToast("微信支付成功");
                        when (mWhereFrom) {
                            1 -> {
                                gotoExamCenter()
                            }
                            2 -> {
                                gotoOccupationalOrientationTest()
                            }
                        }
                    } else {
                        showToast("微信支付失败")
                        this.finish()
                    }
                }
                is String -> {
                    if ((weiChatPayStatus.content as String).toInt() == 1) {
                        showToast("微信支付成功");
                        when (mWhereFrom) {
                            1 -> {
                                gotoExamCenter()
                            }
                            2 -> {
                                gotoOccupationalOrientationTest()
                            }
                        }
                    } else {
                        showToast("微信支付失败")
                        this.finish()
                    }
                }
            }
        }
    }

    // content 0: the order is already paid, otherwise it still has to be paid
    override fun showCheckOrderForPayResult(checkOrderResult: HttpResult<Any>) {
        if (checkOrderResult.success) {
            when (checkOrderResult.content) {
                is Int -> {
                    // For Int, any nonzero value goes to payOrder.
                    if (checkOrderResult.content == 0) {
                        showDefaultMsg(getString(R.string.pay_success))
                        when (mWhereFrom) {
                            1 -> {
                                gotoExamCenter()
                            }
                            2 -> {
                                gotoOccupationalOrientationTest()
                            }
                        }
                    } else {
                        payOrder()
                    }
                }
                is Double -> {
                    // For Double only 0 and 1 are acted on: 2.0 truncates to 2 and nothing
                    // happens. String content and failed responses are ignored as well.
                    if ((checkOrderResult.content as Double).toInt() == 0) {
                        showDefaultMsg(getString(R.string.pay_success))
                        when (mWhereFrom) {
                            1 -> {
                                gotoExamCenter()
                            }
                            2 -> {
                                gotoOccupationalOrientationTest()
                            }
                        }
                    } else if ((checkOrderResult.content as Double).toInt() == 1) {
                        payOrder()
                    }
                }
            }
        }
    }

    /**
     * Posts CancelPay, opens OrderDetailActivity for mOrderNo and closes this screen. The order
     * type extra is added only when mWhereFrom is 1 or 2.
     */
    private fun gotoOrderDetail() {
        EventBus.getDefault().post(CancelPay())
        var intent = Intent(BaseApplication.context, OrderDetailActivity::class.java)
        intent.putExtra("order_no", mOrderNo)
        when (mWhereFrom) {
            1 -> {
                intent.putExtra("intent_key_order_type", 1)
            }
            2 -> {
                intent.putExtra("intent_key_order_type", 2)
            }
        }
        startActivity(intent)
        this.finish()
    }

    /**
     * Posts PayOccupationalOrientationTestSuccess and finishes, then navigates to the exam front
     * screen with type 3 and status 2. greenChannel makes ARouter skip its interceptors for this
     * jump.
     */
    private fun gotoOccupationalOrientationTest() {
        EventBus.getDefault().post(PayOccupationalOrientationTestSuccess())
        this.finish()
        ARouter.getInstance()
                .build("/exam/ExamIQFrontActivityActivity")
                .withInt("exam_front_type", 3)
                .withInt("exam_occupation_interest_status", 2)
                .greenChannel().navigation()
    }

    /**
     * Posts PaySuccess and ChangeHomeTab(2), then closes. No activity is started here; the move to
     * the exam center depends on whoever handles those events.
     */
    private fun gotoExamCenter() {
        EventBus.getDefault().post(PaySuccess())
        EventBus.getDefault().post(ChangeHomeTab(2))
        this.finish()
    }

    /**
     * Fills the screen from the fetched detail; blank text fields fall back to text_place.
     */
    private fun setTestPaperDetail(testPaperDetail: TestPaperDetailBean) {
        if (!testPaperDetail.productName.isNullOrBlank()) {
            findViewById<TextView>(R.id.tv_product_name).text = testPaperDetail.productName
        } else {
            findViewById<TextView>(R.id.tv_product_name).text = getString(R.string.text_place)
        }

        val isCompose = testPaperDetail.iscompose

        // Only origin 1 shows tags, the buyer count and the paper strip. The tags are the grade,
        // then the subject (or 套卷 when iscompose is 1), then the years only when iscompose is 0.
        // For example, iscompose 0 gives three tags and 1 gives two.
        if (mWhereFrom == 1) {

            val titleList = arrayListOf<String>().apply {
                val grade = testPaperDetail.gradeName
                val kemu = if (isCompose == 1) {
                    "套卷"
                } else {
                    if (!testPaperDetail.subjectName.isNullOrBlank()) {
                        testPaperDetail.subjectName
                    } else {
                        getString(R.string.text_place)
                    }
                }
                val years1 = if (!testPaperDetail.years.isNullOrBlank()) {
                    testPaperDetail.years
                } else {
                    getString(R.string.text_place)
                }

                // The grade is added as it comes, with no text_place fallback.
                add(grade)
                add(kemu)
                if (isCompose == 0) {
                    add(years1)
                }
            }


            // Clears earlier tags so a repeated call does not stack them.
            findViewById<QMUIFloatLayout>(R.id.flow_layout).removeAllViewsInLayout()
            titleList.forEach {

                // Inflated with attachToRoot false, so each tag view is added to the float layout
                // explicitly in the let.
                LayoutInflater.from(this).inflate(R.layout.common_item_product_filed, findViewById<QMUIFloatLayout>(R.id.flow_layout), false).apply {
                    findViewById<TextView>(R.id.tv_filed_name).text = it
                }.let {
                    findViewById<QMUIFloatLayout>(R.id.flow_layout).addView(it)
                }
            }

            testPaperDetail.initBuyNum.let {
                findViewById<TextView>(R.id.tv_buy_and_completion_people_count).apply { text = "${it}人已购买" }.visibility = View.VISIBLE
            }

            findViewById<QMUIFloatLayout>(R.id.flow_layout).visibility = View.VISIBLE
            // A composed set with at least one paper shows a horizontal strip, and tapping any
            // item opens the full list dialog.
            if (isCompose == 1) {
                val testPapers = testPaperDetail.testPapers
                if (testPapers.isNotEmpty()) {
                    val linearLayoutManager = LinearLayoutManager(mContext)

                    linearLayoutManager.orientation = LinearLayoutManager.HORIZONTAL
                    findViewById<LinearLayout>(R.id.layout_compose_test).visibility = View.VISIBLE
                    findViewById<RecyclerView>(R.id.recycler_view_compose_test).apply {
                        layoutManager = linearLayoutManager
                        adapter = mTopDirectorAdapter

                    }.let {
                        // Appends to the shared list that lookAllDirector later shows; the count
                        // text uses the size of the detail's own list.
                        mTestPaperDatas.addAll(testPaperDetail.testPapers)
                        mTopDirectorAdapter.setList(mTestPaperDatas)
                        findViewById<TextView>(R.id.tv_test_paper_number).text = "共${testPaperDetail.testPapers.size}套"
                        mTopDirectorAdapter.setOnItemClickListener(object : OnItemClickListener {
                            override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
                                lookAllDirector()
                            }
                        })
                    }
                } else {
                    findViewById<LinearLayout>(R.id.layout_compose_test).visibility = View.GONE
                }
            } else {
                findViewById<LinearLayout>(R.id.layout_compose_test).visibility = View.GONE
            }
        } else {
            findViewById<QMUIFloatLayout>(R.id.flow_layout).visibility = View.GONE
            findViewById<TextView>(R.id.tv_buy_and_completion_people_count).visibility = View.GONE
            findViewById<LinearLayout>(R.id.layout_compose_test).visibility = View.GONE

        }
        val price = testPaperDetail.productPrice
        val originalPrice = testPaperDetail.productOriginPrice
        // ORs in the strike-through flag, keeping the paint's other flags.
        findViewById<TextView>(R.id.tv_original_price).paint.flags = findViewById<TextView>(R.id.tv_original_price).paint.flags or Paint.STRIKE_THRU_TEXT_FLAG
        val priceDouble = if (!price.isNullOrBlank()) price.toDouble() else 0.0
        val originalPriceDouble = if (!originalPrice.isNullOrBlank()) originalPrice.toDouble() else 0.0

        val pricePoint = PhoneCallHelper.splitDecimal(priceDouble)
        val originalPricePoint = PhoneCallHelper.splitDecimal(originalPriceDouble)

        // SpanUtils applies setFontSize to the segment appended just before it. The ¥ sign gets
        // 36, the first price part keeps the view's size, and the second part gets 32.
        SpanUtils.with(findViewById<TextView>(R.id.tv_current_price))
                .append("\u00A5")
                .setFontSize(36)
                .append(pricePoint[0])
                .append(pricePoint[1])
                .setFontSize(32)
                .create()

        // The discount line shows subtractPrecise(original, price), split the same way as the
        // prices. The original price appears twice: struck through at the top, and in the order
        // summary.
        PhoneCallHelper.subtractPrecise(originalPriceDouble, priceDouble).let {
            PhoneCallHelper.splitDecimal(it)
        }.let {
            findViewById<TextView>(R.id.tv_original_price).text = "${'\u00A5'}${originalPricePoint[0]}${originalPricePoint[1]}"
            findViewById<TextView>(R.id.tv_order_original_price).text = "${'\u00A5'}${originalPricePoint[0]}${originalPricePoint[1]}"
            findViewById<TextView>(R.id.tv_order_discount_price).text = "-${'\u00A5'}${it[0]}${it[1]}"
            findViewById<TextView>(R.id.tv_order_need_pay).text = "${'\u00A5'}${pricePoint[0]}${pricePoint[1]}"

        }

        // The prefix is 6 characters and the suffix, with its spaces and brackets, is 10. The span
        // 6..16 therefore covers the whole suffix up to the end of the 16-character text.
        var serviceText = "本人同意接受" + " 《服务协议内容》 "
        var protocol = SpannableString(serviceText)
        protocol.setSpan(MyClickText(mContext!!), 6, 16, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        findViewById<TextView>(R.id.tv_xieyi).text = protocol
        // LinkMovementMethod lets the ClickableSpan receive taps, and the transparent highlight
        // hides the pressed-state color.
        findViewById<TextView>(R.id.tv_xieyi).movementMethod = LinkMovementMethod.getInstance()
        findViewById<TextView>(R.id.tv_xieyi).highlightColor = Color.TRANSPARENT

        findViewById<Button>(R.id.btn_pay_now).text = "支付 ${'\u00A5'}${pricePoint[0]}${pricePoint[1]}"
    }

    override fun attachLayoutRes(): Int {
        return R.layout.mine_activity_confirm_order
    }

    override fun initData() {

    }

    /**
     * Returns true to opt into EventBus, which onMessageEvent relies on.
     */
    override fun useEventBus(): Boolean {
        return true
    }

    override fun createPresenter(): CreateOrderPresenter {

        // The base class works with the CreateOrderPresenter type; ConfirmOrderPresenter supplies
        // it.
        return ConfirmOrderPresenter()
    }

    override fun onLazyClick(v: View) {
        when (v.id) {
            // The checkbox only recolors the pay button; the real check on the agreement happens
            // in the pay branch below.
            R.id.cb_protocol -> {
                findViewById<CheckBox>(R.id.cb_protocol).apply {
                    if (isChecked) {
                        this@ConfirmOrderActivity.findViewById<Button>(R.id.btn_pay_now).background = getDrawable(R.drawable.common_btn_blue_bg)
                    } else {
                        this@ConfirmOrderActivity.findViewById<Button>(R.id.btn_pay_now).background = getDrawable(R.drawable.common_btn_dark_gray_bg)
                    }
                }
            }
            R.id.btn_pay_now -> {
                findViewById<CheckBox>(R.id.cb_protocol).apply {
                    // Without the agreement checked, a message is shown and no order is created.
                    if (!isChecked) {
                        showDefaultMsg(getString(R.string.please_check_service_protocol))
                        return
                    }
                }

                createOrder()

            }
            R.id.layout_look_all_director -> {
                lookAllDirector()
            }
        }
    }

    private fun lookAllDirector() {
        // Bottom dialog listing every paper in mTestPaperDatas. It is built on
        // ActivityUtils.getTopActivity() and closes on an outside touch or on the close icon.
        var dialogLookAllDirector: AlertDialog = AlertDialog.Builder(ActivityUtils.getTopActivity()).setContentView(R.layout.mine_dialog_look_all_director)
                .setOtherCanDissmiss(true)
                .fromBottom(true)
                .setWidthFullScreen()
                .setAnimation(R.style.dialog_from_bottom_anim)
                .show()


        val tvDirectorNum = dialogLookAllDirector.getView(R.id.tv_director_num) as TextView
        val ivCloseDialog = dialogLookAllDirector.getView(R.id.iv_close_dialog) as ImageView
        val recyclerViewAllDirector = dialogLookAllDirector.getView(R.id.recycler_view_all_director) as RecyclerView
        val layoutDialogRoot = dialogLookAllDirector.getView(R.id.layout_dialog_root) as LinearLayout

        val params = layoutDialogRoot.layoutParams
        // Up to 3 papers get half the screen height, and more get 3/5. The division runs first, so
        // a 2340 px screen gives 2340 / 5 = 468, times 3 = 1404.
        if (mTestPaperDatas.size <= 3) {
            params.height = ScreenUtils.getScreenHeight() / 2
        } else if (mTestPaperDatas.size > 3) {
            params.height = ScreenUtils.getScreenHeight() / 5 * 3

        }
        layoutDialogRoot.layoutParams = params
        recyclerViewAllDirector.layoutManager = LinearLayoutManager(mContext)
        recyclerViewAllDirector.adapter = mAllDirectorAdapter
        mAllDirectorAdapter.setList(mTestPaperDatas)
        tvDirectorNum.text = "共${mTestPaperDatas.size}套"
        ivCloseDialog.setOnClickListener { dialogLookAllDirector.dismiss() }
    }

    /**
     * Span for the agreement text: a tap opens CommonWebActivity with a title and a page address,
     * and the text is drawn in color_f4e with an underline.
     */
    inner class MyClickText(var context: Context) : ClickableSpan() {
        override fun onClick(widget: View) {
            val intent = Intent(context, CommonWebActivity::class.java)
            intent.putExtra("EXTRA_KEY_WEB_TITLE", "示例服务协议")
            intent.putExtra("EXTRA_KEY_WEB_URL", "https://service.example/agree.html")
            ActivityUtils.startActivity(intent)
        }

        override fun updateDrawState(ds: TextPaint) {
            ds.setColor(mContext!!.resources.getColor(R.color.color_f4e))
            ds.isUnderlineText = true
        }
    }

    /**
     * 判断是否安装了微信APP
     */
    private fun isWxAppInstalledAndSupported(context: Context): Boolean {
        // Asks the SDK's isWXAppInstalled first. Only when that is false are the installed
        // packages scanned for com.tencent.mm, and a match still counts as installed.
        var msgApi = WXAPIFactory.createWXAPI(context, "YOUR_WX_APP_ID")
        var isPaySupported = msgApi.isWXAppInstalled
        //判断是否安装了微信应用
        if (!isPaySupported) {
            var packageManager = context.packageManager
            val pinfo = packageManager.getInstalledPackages(0)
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
     * 调用微信支付
     */
    private fun startWxPay(payOrder: WxPayModel) {
        // registerApp runs before sendReq, using the same app id as the request. The other PayReq
        // fields are copied one to one from the WxPayModel response. No result comes back here;
        // this screen reacts in onMessageEvent when a WxPayEvent is posted.
        var msgApi = WXAPIFactory.createWXAPI(mContext, "YOUR_WX_APP_ID")
        msgApi.registerApp("YOUR_WX_APP_ID")

        var req = PayReq()
        req.appId = "YOUR_WX_APP_ID"
        req.partnerId = payOrder.partnerId
        req.prepayId = payOrder.prepayId
        req.packageValue = payOrder.packageValue
        req.nonceStr = payOrder.nonceStr
        req.timeStamp = payOrder.timeStamp
        req.sign = payOrder.sign

        msgApi.sendReq(req)
    }

}
