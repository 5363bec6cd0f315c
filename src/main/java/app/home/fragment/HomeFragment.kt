/*
 * Drives the home screen: a pull-to-refresh list whose header holds a banner carousel and two
 * entry tiles, followed by sectioned product rows, plus a message badge and a grade label. Each
 * presenter callback (showBanners, showProduct, showMsgCount, showVersion, showLogoutResult,
 * showFeedbackResult) updates one part of the screen, while refresh, clicks and EventBus events
 * call back into the presenter. initView must run before those callbacks, because initBanner
 * creates the header views they write to. homeProductDatas is the single list shared by the
 * adapter, showHomeProducts and the item click listener.
 */
package app.home.fragment

import android.annotation.SuppressLint
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout

import androidx.core.content.FileProvider
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager

import app.click.OnLazyClickListener
import app.gzip.AppUpgrader
import app.gzip.ImageLoader
import app.gzip.PhoneCallHelper
import app.mvp.contract.HomePresenter2
import app.mvp.contract.HomeView
import app.module.UserConfig
import app.ui.base.BasePresenterFragment

import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener

import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.AppUtils
import com.bumptech.glide.request.RequestOptions
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.stx.xhb.xbanner.XBanner
import com.umeng.analytics.MobclickAgent
import com.zalvedor.base.base.BaseApplication
import com.zalvedor.base.bean.LogOutSuccess
import com.zalvedor.base.bean.LoginSuccess
import com.zalvedor.common.bean.AppVersion
import com.zalvedor.common.bean.HomeBannerBean
import com.zalvedor.common.bean.HomeListHeaderBean
import com.zalvedor.common.bean.HomeProductBean
import com.zalvedor.common.bean.HomeProductSection
import com.zalvedor.common.bean.HttpResult
import com.zalvedor.common.bean.MsgCount
import com.zalvedor.common.bean.PointIdStatus
import com.zalvedor.common.bean.ProductContentBean
import com.zalvedor.common.event.ChangeHomeTab
import com.zalvedor.common.event.ChooseStage
import com.zalvedor.common.event.CommitSuccess
import com.zalvedor.common.event.InstallApk
import com.zalvedor.common.event.PaySuccess
import com.zalvedor.common.event.UpDateMsgCount
import com.zalvedor.common.view.CommonWebActivity
import com.zalvedor.common.widgets.RoundTransformation
import com.welrirel.home.R
import app.adapter.HomeProductAdapter as HomeProductSectionAdapter
import com.welrirel.home.mvp.presenter.HomePresenter
import com.welrirel.home.mvp.ui.activity.BannerDetailActivity
import com.welrirel.home.mvp.ui.activity.ChooseGradeActivity
import com.welrirel.home.mvp.ui.activity.SubjectChooseExamActivity

import io.reactivex.Observable

import java.io.File

import kotlinx.android.synthetic.main.home_fragment_home.*

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

@Route(path = "/home/Home")
class HomeFragment : BasePresenterFragment<HomeView, HomePresenter2>(), HomeView, OnLazyClickListener {

    /**
     * Set in initBanner from the inflated header; showBanners makes exactly one of xBanner and
     * defaultBannerView visible.
     */
    private var xBanner: XBanner? = null
    private var defaultBannerView: View? = null
    private lateinit var bannerView: View

    /**
     * Two-tile row in the header; only showLogoutResult changes its visibility.
     */
    private var sceAndVfLayout: LinearLayout? = null
    /**
     * Adapter's backing list; showHomeProducts clears and refills this same instance, so the click
     * listener indexes the rows the adapter shows.
     */
    private val homeProductDatas = ArrayList<HomeProductSection>()
    /**
     * Held between an item click and showFeedbackResult, which opens the detail page for it after
     * the presenter reports success.
     */
    private var selectedProduct: ProductContentBean? = null

    /**
     * Assigned only by showBanners when the list is non-empty; BannerItemClickListener reads it by
     * position, so it must be set before a banner can be clicked.
     */
    private lateinit var bannerDatas: ArrayList<HomeBannerBean>

    /**
     * Created on first use with the section-header layout and the item layout, wrapping
     * homeProductDatas.
     */
    private val mHomeProductSectionAdapter by lazy {
        HomeProductSectionAdapter(
            R.layout.home_recycle_header, R.layout.common_include_recycle_item_test_paper,
            homeProductDatas
        )
    }

    private val linearLayoutManager by lazy {
        LinearLayoutManager(context)
    }

    /**
     * Click targets are registered in initRefresh; any other id is ignored.
     */
    override fun onLazyClick(v: View) {
        when (v.id) {
            R.id.layoutMgs -> {
                openMessageCenter(v)
            }
            R.id.ll_search -> {
                openSearch(v)
            }
            R.id.tv_grade -> {
                openGradeChooser(v)
            }
        }
    }

    /**
     * Stops the refresh spinner, then shows either the carousel or the default placeholder. URLs
     * are formatted into imageUrls in banner order, so the position passed to loadImage selects
     * the matching URL. Autoplay needs more than one image: with 1 banner, imageUrls.size is 1 and
     * the carousel stays still.
     */
    @SuppressLint("CheckResult")
    override fun showBanners(banners: MutableList<HomeBannerBean>) {
        smart_layout.finishRefresh()
        val hasBanners = !banners.isEmpty()
        if (hasBanners) {
            xBanner!!.visibility = View.VISIBLE
            defaultBannerView!!.visibility = View.GONE
            bannerDatas = banners as ArrayList
            val imageUrls = ArrayList<String>()
            // fromIterable with no scheduler emits synchronously on subscribe, so imageUrls is
            // complete before setBannerData below.
            Observable.fromIterable(banners).subscribe { imageUrls.add(PhoneCallHelper.instance.formatImageUrl(it.imagePath)) }
            xBanner?.apply {
                setAutoPlayAble(imageUrls.size > 1)
                setIsClipChildrenMode(true)
                setBannerData(R.layout.home_layout_banner_image, banners)
            }
            xBanner?.loadImage { banner, model, view, position ->
                val imageView = view as ImageView
                val iv_url = imageUrls[position]
                // Each slide gets corners rounded by 10 and a placeholder drawable while the image
                // loads.
                val options = RequestOptions().transform(RoundTransformation(10f)).apply {
                    placeholder(R.drawable.bg_placeholder)
                }
                // When mContext is null, the image is not loaded and the page shows nothing for
                // that slide.
                mContext?.let {
                    ImageLoader.instance
                        .loadWithOptions(it, iv_url, options, imageView)
                }
            }
            xBanner?.startAutoPlay()
        } else {
            xBanner!!.visibility = View.GONE
            defaultBannerView!!.visibility = View.VISIBLE
        }
    }

    /**
     * Failed responses leave the badge untouched; a count of 3 shows the red dot and 0 hides it.
     */
    override fun showMsgCount(newsCount: HttpResult<MsgCount>) {
        if (newsCount.success) {
            if (newsCount.content.count > 0) {
                msg_red_point.visibility = View.VISIBLE
            } else {
                msg_red_point.visibility = View.GONE
            }
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.home_fragment_home
    }

    override fun useEventBus(): Boolean {
        return true
    }

    override fun createPresenter(): HomePresenter2 {
        return HomePresenter()
    }

    /**
     * initRefresh wires listeners and refresh, then initBanner builds the list and header, so
     * later callbacks find their views.
     */
    override fun initView(view: View) {
        super.initView(view)
        initRefresh()
        initBanner()
    }

    /**
     * Load-more is disabled, so only onRefresh does work: it reloads products for the stored stage
     * id and reloads banners. The spinner stops when showBanners, showHomeProducts or showContent
     * calls finishRefresh.
     */
    private fun initRefresh() {
        smart_layout.setEnableLoadMore(false)
        layoutMgs.setOnClickListener(this)
        ll_search.setOnClickListener(this)
        tv_grade.setOnClickListener(this)
        smart_layout.setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {
            override fun onLoadMore(refreshlayout: RefreshLayout) {
            }

            override fun onRefresh(refreshlayout: RefreshLayout) {
                presenter?.loadProductList(UserConfig.getInstance().homeChooseStageId)
                presenter?.loadBanners(1)
            }
        })
    }

    private fun requestHomeData() {
        presenter?.checkVersion(1)
    }

    /**
     * Runs the presenter's logout, refreshHome and version check on every load; the message count
     * is requested only when UserConfig reports a logged-in user.
     */
    override fun loadData() {
        presenter?.logout()
        presenter?.refreshHome()
        requestHomeData()
        if (UserConfig.getInstance().isLogin) {
            presenter?.loadMsgCount()
        }
    }

    /**
     * The response content decides the tile row: content "1" shows it, any other value hides it,
     * and a failed response leaves it as it was.
     */
    override fun showLogoutResult(logoutResult: HttpResult<Any>) {
        if (logoutResult.success) {
            if (logoutResult.content == "1") {
                sceAndVfLayout?.visibility = View.VISIBLE
            } else {
                sceAndVfLayout?.visibility = View.GONE
            }
        }
    }

    /**
     * After login, the product list and message count are fetched again.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun loginSuccess(event: LoginSuccess) {
        presenter?.loadProductList(UserConfig.getInstance().homeChooseStageId)
        presenter?.loadMsgCount()
    }

    /**
     * After logout, products reload and the badge is hidden directly, without a request.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun logOutSuccess(event: LogOutSuccess) {
        presenter?.loadProductList(UserConfig.getInstance().homeChooseStageId)
        msg_red_point.visibility = View.GONE
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: InstallApk) {
        installApk(event.apkFile)
    }

    /**
     * Below API 24 the file Uri goes in the intent as is; from API 24 a file Uri exposed to
     * another app throws, so a FileProvider content Uri is used with a read grant. Both branches
     * start the installer with request code 330.
     */
    private fun installApk(apkFile: File) {
        val intent = Intent(Intent.ACTION_VIEW)
        if (Build.VERSION.SDK_INT < 24) {
            intent.setDataAndType(Uri.fromFile(apkFile), "application/vnd.android.package-archive")
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            startActivityForResult(intent, 330)
        } else {
            val apkUri = FileProvider.getUriForFile(BaseApplication.context, "com.zalvedor.evaluation.fileprovider", apkFile)
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
            intent.setDataAndType(apkUri, "application/vnd.android.package-archive")
            startActivityForResult(intent, 330)
        }
    }

    /**
     * Attaches layout manager, adapter and animator, then inflates the banner header, adds it to
     * the adapter and looks up the views that the fields and tile listeners need.
     */
    private fun initBanner() {
        mRecyclerViewHome.layoutManager = linearLayoutManager
        mRecyclerViewHome.adapter = mHomeProductSectionAdapter
        mRecyclerViewHome.itemAnimator = DefaultItemAnimator()

        // No parent is passed because the adapter attaches the view itself when it is added as a
        // header.
        bannerView = layoutInflater.inflate(R.layout.item_home_banner, null)
        mHomeProductSectionAdapter.addHeaderView(bannerView)
        xBanner = bannerView.findViewById(R.id.banner_view)
        defaultBannerView = bannerView.findViewById(R.id.view_banner_default)
        val subjectChooseLayout = bannerView.findViewById<RelativeLayout>(R.id.rl_subject_choose_exam)
        val voluntaryFillingLayout = bannerView.findViewById<RelativeLayout>(R.id.rl_voluntary_filling)

        sceAndVfLayout = bannerView.findViewById(R.id.ll_sce_and_vf)

        // Keeps the header visible when the list is empty, so banners still show above the empty
        // view set by showHomeProducts.
        mHomeProductSectionAdapter.headerWithEmptyEnable = true
        mHomeProductSectionAdapter.setOnItemClickListener(itemClickListener)
        // The listener keeps the fragment so it can read bannerDatas at click time.
        xBanner?.setOnItemClickListener(BannerItemClickListener(xBanner!!, this))
        // Both tiles check login first; without login they route to the login page instead.
        subjectChooseLayout.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                MobclickAgent.onEvent(context, PointIdStatus.NOVTTHPO_SUBJECT_SELECTION)
                if (UserConfig.getInstance().isLogin) {
                    ActivityUtils.startActivity(Intent(context, SubjectChooseExamActivity::class.java))
                } else {
                    ARouter.getInstance().build("/mine/LoginRegister").greenChannel().navigation(mContext)
                }
            }
        })
        voluntaryFillingLayout.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                if (UserConfig.getInstance().isLogin) {
                    ARouter.getInstance().build("/exam/PRICAUActivity").greenChannel().navigation(mContext)
                } else {
                    ARouter.getInstance().build("/mine/LoginRegister").greenChannel().navigation(mContext)
                }
            }
        })
    }

    /**
     * Header rows post ChangeHomeTab(1); product rows store the product and ask the presenter to
     * submit feedback, and the detail page opens later in showFeedbackResult. For the list [hot
     * header, A, B, new header, C], position 2 picks B and position 3 posts the tab change. The
     * size check skips clicks while the list is empty.
     */
    private val itemClickListener = OnItemClickListener { adapter, view, position ->
        if (homeProductDatas.size != 0) {
            val entity = homeProductDatas[position]
            if (entity.isHeader) {
                EventBus.getDefault().post(ChangeHomeTab(1))
            } else {
                selectedProduct = entity.any as ProductContentBean
                presenter?.submitFeedback(selectedProduct!!.productId)
            }
        }
    }

    /**
     * Banner type 0 opens its url in the web activity with an empty title; any other type opens
     * the banner detail page with its rotationChartId.
     */
    private class BannerItemClickListener(private val xBanner: XBanner, private val fragment: HomeFragment) : XBanner.OnItemClickListener {
        override fun onItemClick(xbanner: XBanner?, bean: Any?, view: View?, position: Int) {
            if (!fragment.bannerDatas.isEmpty()) {
                val homeBannerBean = fragment.bannerDatas[position]
                if (homeBannerBean.type == 0) {
                    val websrc = homeBannerBean.url
                    val intent = Intent(xBanner.context, CommonWebActivity::class.java)
                    intent.putExtra("EXTRA_KEY_WEB_TITLE", "")
                    intent.putExtra("EXTRA_KEY_WEB_URL", websrc)
                    ActivityUtils.startActivity(intent)
                } else {
                    val intent = Intent(xBanner.context, BannerDetailActivity::class.java)
                    intent.putExtra("extra_key_rotation_chartid", homeBannerBean.rotationChartId)
                    ActivityUtils.startActivity(intent)
                }
            }
        }

    }

    /**
     * Only successful responses are handled; the remote appVersionCode must exceed the installed
     * version code in both branches.
     */
    override fun showVersion(appVersion: HttpResult<AppVersion>) {
        if (appVersion.success) {
            val url = appVersion.content.url
            val appVersionCode = appVersion.content.appVersionCode
            val isupdate = appVersion.content.isupdate
            val localVersionCode = AppUtils.getAppVersionCode()
            // With isupdate 0 the user's upgrade preference must also be on: remote 12, local 10
            // and preference on shows the dialog, while preference off shows nothing. Other
            // isupdate values skip the preference but need a non-empty url.
            if (isupdate == 0) {
                if (UserConfig.getInstance().isUpGradeApp && appVersionCode > localVersionCode) {
                    AppUpgrader.getInstance(mContext, appVersion.content).showUpgradeDialog()
                }
            } else {
                if (url.isNotEmpty() && appVersionCode > localVersionCode) {
                    AppUpgrader.getInstance(mContext, appVersion.content).showUpgradeDialog()
                }
            }
        }
    }

    /**
     * Another screen can ask for a fresh badge count through this event.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun refreshMsgCount(event: UpDateMsgCount) {
        presenter?.loadMsgCount()
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    fun refreshProductList(event: PaySuccess) {
        presenter?.loadProductList(UserConfig.getInstance().homeChooseStageId)
    }

    /**
     * Updates the label and stores the stage id so later reloads (refresh, login, payment, commit)
     * use it, then loads products for it.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun refreshProductList(event: ChooseStage) {
        tv_grade.text = event.stageName
        UserConfig.getInstance().homeChooseStageId = event.stageId
        presenter?.loadProductList(event.stageId)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun refreshProductList(event: CommitSuccess) {
        presenter?.loadProductList(UserConfig.getInstance().homeChooseStageId)
    }

    /**
     * Failed responses change nothing, so a refresh spinner started by onRefresh keeps running
     * unless showContent stops it.
     */
    override fun showProduct(productList: HttpResult<HomeProductBean>) {
        if (productList.success) {
            showHomeProducts(productList.content)
        }
    }

    /**
     * Rebuilds the list as header plus items per group. With 2 hot and 1 new product the result is
     * 5 entries: hot header, 2 items tagged productType 1, new header, 1 item tagged 2. An empty
     * group adds no header.
     */
    private fun showHomeProducts(bean: HomeProductBean) {
        smart_layout.finishRefresh()
        homeProductDatas.clear()

        if (!bean.hotProduct.isEmpty()) {
            val hotProductTag = HomeProductSection(true, HomeListHeaderBean(1, "热门试卷"), 1)
            homeProductDatas.add(hotProductTag)
            for (productContentBean in bean.hotProduct) {
                productContentBean.productType = 1
                val section = HomeProductSection(false, productContentBean, 1)
                homeProductDatas.add(section)
            }
        }

        if (!bean.newProduct.isEmpty()) {
            val newProductTag = HomeProductSection(true, HomeListHeaderBean(2, "最新试卷"), 2)
            homeProductDatas.add(newProductTag)
            for (productContentBean in bean.newProduct) {
                productContentBean.productType = 2
                val section = HomeProductSection(false, productContentBean, 2)
                homeProductDatas.add(section)
            }
        }
        // When both groups are empty, the adapter is cleared and the empty layout shown; the
        // header stays because headerWithEmptyEnable is set.
        if (!homeProductDatas.isEmpty()) {
            mHomeProductSectionAdapter.setNewInstance(homeProductDatas)
        } else {
            mHomeProductSectionAdapter.setList(null)
            mHomeProductSectionAdapter.setEmptyView(R.layout.home_empty_view)
        }
        // Runs after either branch, so the rows are redrawn even though the same list instance was
        // passed back.
        mHomeProductSectionAdapter.notifyDataSetChanged()
    }

    /**
     * 选择级别
     */
    fun openGradeChooser(view: View) {
        // Passes the stored stage id as an extra; the chosen stage returns through the ChooseStage
        // event.
        val chooseGradeIntent = Intent(mContext, ChooseGradeActivity::class.java)
        chooseGradeIntent.putExtra("extra_key_user_stage_id", UserConfig.getInstance().homeChooseStageId)
        ActivityUtils.startActivity(chooseGradeIntent)
    }

    /**
     * 消息中心
     */
    private fun openMessageCenter(view: View) {
        ARouter.getInstance().build("/mine/MineMessage").navigation(context)
    }

    /**
     * 搜索页面
     */
    fun openSearch(view: View) {
        ARouter.getInstance().build("/home/Search").navigation(context)
    }

    /**
     * On success the detail page opens for the product stored at click time; on failure the
     * product list is reloaded instead.
     */
    override fun showFeedbackResult(result: HttpResult<Any>) {
        if (result.success) {
            openTestPaperDetail(selectedProduct!!)
        } else {
            presenter?.loadProductList(UserConfig.getInstance().homeChooseStageId)
        }
    }

    /**
     * 进入试卷详情
     */
    fun openTestPaperDetail(productContent: ProductContentBean) {
        // The route gets the product id and where_from_detail 1.
        val isBuy = productContent.isBuy
        val productId = productContent.productId
        ARouter.getInstance().build("/testpaperlibrary/TestPaperDetail")
            .withInt("arouter_key_product_id", productId)
            .withInt("where_from_detail", 1)
            .greenChannel()
            .navigation(context)
    }

    override fun hideLoading() {
    }

    /**
     * Only stops the refresh spinner.
     */
    override fun showContent() {
        smart_layout.finishRefresh()
    }
}
