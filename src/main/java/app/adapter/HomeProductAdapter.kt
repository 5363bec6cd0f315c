/*
 * Binds a sectioned home product list, where header rows show a title with an icon and content
 * rows show a product card. Each bind casts the section's `any` payload to the bean type for that
 * row kind, so headers must carry HomeListHeaderBean and items must carry ProductContentBean.
 * Blank text fields fall back to the text_place string. Price strings are parsed to doubles, split
 * by PhoneCallHelper.splitDecimal into two parts, and drawn after a yuan sign as a styled current
 * price and a struck-through original price.
 */
package app.adapter

import android.graphics.Paint
import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import app.gzip.PhoneCallHelper
import app.res2.DrawableIds
import app.res2.HomeResLayouts
import app.res2.ResourceIds
import app.res2.StringIds
import com.chad.library.adapter.base.BaseSectionQuickAdapter
import com.blankj.utilcode.util.SpanUtils
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.zalvedor.common.bean.HomeListHeaderBean
import com.zalvedor.common.bean.HomeProductSection
import com.zalvedor.common.bean.ProductContentBean
import com.zalvedor.common.widgets.ProgressView
import com.zalvedor.common.widgets.QMUIFloatLayout

class HomeProductAdapter : BaseSectionQuickAdapter<HomeProductSection, BaseViewHolder> {
    constructor(layoutResId: Int, sectionHeadResId: Int, data: MutableList<HomeProductSection>) : super(layoutResId, sectionHeadResId, data) {
    }

    override fun convert(helper: BaseViewHolder, item: HomeProductSection) {
        // The cast throws ClassCastException if an item row is given any other payload type.
        val bean = item.any as ProductContentBean
        val productName=if(bean.productName.isNullOrBlank()){context.getString(StringIds.text_place)}else bean.productName
        helper.setText(ResourceIds.tv_product_name,productName)
        val productImg=if(bean.productImg.isNullOrBlank()){context.getString(StringIds.text_place)}else bean.productImg
        val flowLayout= helper.getView<QMUIFloatLayout>(ResourceIds.flow_layout)
        val list= arrayListOf<String>()
        val start= bean.gradeName//字段名
        val isCompose=bean.iscompose//是否套卷 0 非套卷 1套卷
        // Chips are the grade name, then either "套卷" (iscompose == 1) or the subject name, then
        // the year only when iscompose == 0. So iscompose 1 gives two chips, 0 gives three, and
        // any other value gives the subject chip with no year.
        val middle= if(isCompose==1){"套卷"}else {
            if(bean.subjectName.isNullOrBlank()) context.getString(StringIds.text_place) else bean.subjectName
        }
        val end= bean.years.let { if(it.isNullOrBlank()) context.getString(StringIds.text_place) else bean.years }
        list.add(start)
        list.add(middle)
        if(isCompose==0){//套卷不显示年份
            list.add(end)
        }

        // View holders are recycled, so the old chips are cleared before the new ones are added;
        // otherwise they would pile up on each rebind.
        flowLayout.removeAllViewsInLayout()
        for (filed in list){
            // Each chip is inflated against flowLayout for its layout params but not attached,
            // then added by hand.
            val childView=LayoutInflater.from(context).inflate(HomeResLayouts.common_item_product_filed,flowLayout,false)
            val tvFiledName=childView.findViewById<TextView>(ResourceIds.tv_filed_name)
            tvFiledName.setText(filed)
            flowLayout.addView(childView)
        }

        val singlePeopleNum= bean.initBuyNum//单独购买人数
        //组合购买
        val maxPeopleNum=if(isCompose==0){ bean.initBuyNum
        }else{
            // For a paper set the value is the smallest initTestNum among its papers. For example,
            // 30, 12 and 50 sort to [12, 30, 50] and give 12. An empty or null list falls back to
            // initBuyNum.
            val codeList=ArrayList<Int>()
            if(bean.testPapers!=null&&bean.testPapers.isNotEmpty()){
                bean.testPapers.forEach {
                    codeList.add(it.initTestNum)
                    codeList.sort()
                }
                codeList[0]
            }else{
                bean.initBuyNum
            }
        }
        val completeNum=bean.completeNum

        var tvPeopleBuy=helper.getView<TextView>(ResourceIds.tv_buy_and_completion_people_count)
        val rlProgress=helper.getView<RelativeLayout>(ResourceIds.rl_progress)
        val rlPrice=helper.getView<LinearLayout>(ResourceIds.rl_price)
        val progressView=helper.getView<ProgressView>(ResourceIds.progress_view)
        var tvCurrentPrice= helper.getView<TextView>(ResourceIds.tv_current_price)
        var tvOriginPrice= helper.getView<TextView>(ResourceIds.tv_original_price)
        var btnProgress=helper.getView<Button>(ResourceIds.btn_progress)
        var layoutParams=rlProgress.layoutParams
        var progressPercent=bean.completeRate
        val originalPrice=bean.productOriginPrice
        val price=bean.productPrice
        // originPrice holds the parsed productPrice and feeds the current-price text, and
        // currentOrigionPrice holds the original price. Null or blank gives 0.0, and a non-numeric
        // string throws NumberFormatException.
        val originPrice=if(! price.isNullOrBlank()) price.toDouble() else 0.0
        val currentOrigionPrice=if(! originalPrice.isNullOrBlank()) originalPrice.toDouble() else 0.0
        var paint= tvOriginPrice.paint
        // OR-ing the strike-through flag leaves the other paint flags alone and does nothing more
        // when the flag is already set on a recycled view.
        paint.flags= paint.flags or Paint.STRIKE_THRU_TEXT_FLAG
        // The buyer count always comes from initBuyNum, for paper sets as well.
        tvPeopleBuy.setText("${singlePeopleNum.toString()}人已购买")
        // Every bind hides the progress area and button and shows the price row, so recycled rows
        // never keep another layout.
        rlProgress.visibility=View.GONE
        rlPrice.visibility=View.VISIBLE
        btnProgress.visibility=View.GONE
        val dollarSign= PhoneCallHelper.instance.splitDecimal(originPrice)
        val originDollarSign= PhoneCallHelper.instance.splitDecimal(currentOrigionPrice)
        // SpanUtils applies each setter to the text appended just before it, so "¥" uses size 36,
        // the first part keeps the default size and the second part uses size 32.
        SpanUtils.with(tvCurrentPrice)
            .append("¥")
            .setFontSize(36)
            .append(dollarSign[0])
            .append(dollarSign[1])
            .setFontSize(32)
            .create()

        // The original price is plain text, with only the strike-through paint set above.
        tvOriginPrice.text="¥"+originDollarSign[0]+originDollarSign[1]

    }

    /**
     * Header rows must carry HomeListHeaderBean. A productType of 2 picks ic_fire_new, and every
     * other value picks ic_fire_hot.
     */
    override fun convertHeader(helper: BaseViewHolder, item: HomeProductSection) {
        val bean = item.any as HomeListHeaderBean
        helper.setText(ResourceIds.tv_header_title, bean.title)//标题

        when (item.productType) {
            2 ->
                helper.setBackgroundResource(
                        ResourceIds.iv_title_icon, DrawableIds.ic_fire_new)//标题角标
            else ->
                helper.setBackgroundResource(
                        ResourceIds.iv_title_icon, DrawableIds.ic_fire_hot)//标题角标
        }
    }
}
