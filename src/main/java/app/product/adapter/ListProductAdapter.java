/*
 * Binds each product record to a reused RecyclerView row through BaseQuickAdapter. convert fills
 * the name and a row of tag chips: grade, subject, and for single papers a numeric year. It then
 * works out a buyer count; when iscompose is not 0 and the product has papers, that count is the
 * smallest initial test count among them. It also turns the test-way text into an integer flag. It
 * then calls bindPriceAndBuyers, which shows the buyer line beside the styled current price and
 * the struck-through original price. Last it calls updateExamStatus, which for flags 2 and 3 also
 * shows a unified-exam status line by comparing the start and end times with the current clock.
 */
package app.product.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.text.TextPaint;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.click.ContextExtKt;
import app.gzip.PhoneCallHelper;
import app.res.color2.ColorResources;
import app.res.color2.LayoutRes;
import app.res.color2.ResourceIds;
import app.res.color2.StringResources;

import com.blankj.utilcode.util.TimeUtils;

import kotlin.collections.CollectionsKt;

import com.blankj.utilcode.util.SpanUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.zalvedor.common.bean.ListProductItem;
import com.zalvedor.common.bean.TestPaper;
import com.zalvedor.common.widgets.ProgressView;
import com.zalvedor.common.widgets.QMUIFloatLayout;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import kotlin.text.StringsKt;

public final class ListProductAdapter extends BaseQuickAdapter<ListProductItem, BaseViewHolder> {


    /**
     * Every row uses the common_include_recycle_item_test_paper layout, and the given list becomes
     * the adapter's backing data.
     */
    public ListProductAdapter(List<ListProductItem> list) {
        super(LayoutRes.common_include_recycle_item_test_paper, list);
    }

    /**
     * BaseQuickAdapter calls this for each bound position. Holders are reused across positions, so
     * every view is written again here rather than assumed fresh.
     */
    @Override
    public void convert(BaseViewHolder helper, ListProductItem item) {
        /**
         * 商品名称
         */
        String productName;
        boolean isBlank;
        productName = item.getProductName();
        // A null name gives a null flag, which counts as blank, so null and whitespace-only names
        // both fall back to the text_place string.
        Boolean nameBlank = productName != null ? Boolean.valueOf(StringsKt.isBlank(productName)) : null;
        isBlank = (nameBlank == null) || nameBlank.booleanValue();
        if (!isBlank) {
            productName = item.getProductName();
        } else {
            productName = getContext().getString(StringResources.text_place);
        }
        helper.setText(ResourceIds.tv_product_name, productName);
        /**
         * 商品图片
         */
        String productImg = item.getProductImg();
        Boolean imgBlank = productImg != null ? Boolean.valueOf(StringsKt.isBlank(productImg)) : null;
        isBlank = (imgBlank == null) || imgBlank.booleanValue();
        if (!isBlank) {
            productImg = item.getProductImg();
        } else {
            productImg = getContext().getString(StringResources.text_place);
        }

        ImageView ivProduct = helper.getView(ResourceIds.iv_product);
        QMUIFloatLayout flowLayout = helper.getView(ResourceIds.flow_layout);
        TextView tvBuyAndCompletionPeopleCount = helper.getView(ResourceIds.tv_buy_and_completion_people_count);
        RelativeLayout rlProgress = helper.getView(ResourceIds.rl_progress);
        LinearLayout rlPrice = helper.getView(ResourceIds.rl_price);
        ProgressView progressView = helper.getView(ResourceIds.progress_view);
        TextView tvCurrentPrice = helper.getView(ResourceIds.tv_current_price);
        TextView tvOriginalPrice = helper.getView(ResourceIds.tv_original_price);
        Button btnProgress = helper.getView(ResourceIds.btn_progress);
        TextView tvExamStatus = helper.getView(ResourceIds.tv_exam_status);

        List<String> list = new ArrayList<>();
        int iscompose;
        String grade;
        String subject;
        grade = item.getGradeName();
        iscompose = item.getIscompose();
        // iscompose 1 shows the fixed set label in place of a subject. Any other value reads the
        // subject name, falling back to text_place when it is null or blank.
        if (iscompose == 1) {
            subject = "套卷";
        } else {
            subject = item.getSubjectName();
            Boolean subjectBlank = subject != null ? Boolean.valueOf(StringsKt.isBlank(subject)) : null;
            isBlank = (subjectBlank == null) || subjectBlank.booleanValue();

            if (!isBlank) {
                subject = item.getSubjectName();
            } else {
                subject = getContext().getString(StringResources.text_place);
            }
        }
        // Grade is added as returned, even when null, so the tag row always starts with grade and
        // then subject.
        list.add(grade);
        list.add(subject);

        // A year tag is added only when iscompose is 0, the year is non-blank and
        // PhoneCallHelper.isNumeric accepts it; otherwise the row keeps just the two tags.
        if (iscompose == 0) {
            String years = item.getYears();
            Boolean yearsBlank = years != null ? Boolean.valueOf(StringsKt.isBlank(years)) : null;
            isBlank = (yearsBlank == null) || yearsBlank.booleanValue();
            if (!isBlank && PhoneCallHelper.isNumeric(item.getYears())) {
                list.add(item.getYears());
            }
        }
        // The tag row is cleared first because a reused holder may still hold the previous item's
        // tags. Each tag is inflated with attachToRoot false so that addView attaches it exactly
        // once.
        flowLayout.removeAllViewsInLayout();
        for (String word : list) {
            View tagView =
                    LayoutInflater.from(getContext()).inflate(LayoutRes.common_item_product_filed, flowLayout, false);
            TextView tvWord = tagView.findViewById(ResourceIds.tv_filed_name);
            tvWord.setText(word);
            flowLayout.addView(tagView);
        }

        // 单卷取商品的初始购买人数，套卷取其试卷的初始考试人数
        int initBuyNum = item.getInitBuyNum();
        if (iscompose == 0) {
            initBuyNum = item.getInitBuyNum();
        } else {

            // For a composed product, the shown count is entry 0 of the papers' initTestNum list,
            // read after sort has run on the list in every iteration.
            List<Integer> initBuyNumList = new ArrayList<>();
            Collection<TestPaper> testPapers = item.getTestPapers();
            if (testPapers != null && !testPapers.isEmpty()) {
                Iterator<TestPaper> iterator = item.getTestPapers().iterator();
                while (iterator.hasNext()) {
                    TestPaper testPaper = iterator.next();
                    initBuyNumList.add(testPaper.getInitTestNum());
                    // Sorting after each add keeps the list ascending, so entry 0 ends as the
                    // smallest initTestNum. For example, papers with 30, 12 and 50 give [12, 30,
                    // 50] and a shown count of 12.
                    CollectionsKt.sort(initBuyNumList);
                }
                initBuyNum = initBuyNumList.get(0);
            } else {
                // A product whose paper collection is null or empty uses its own initial buy count
                // instead.
                initBuyNum = item.getInitBuyNum();
            }
        }
        item.getCompleteNum();

        rlProgress.getLayoutParams();
        item.getCompleteRate();

        String productTestWay = item.getProductTestWay();

        // A null or blank test way maps to flag 0. Any other text goes through Integer.parseInt,
        // so it must be a plain integer or NumberFormatException is thrown.
        int statusFlag = (productTestWay == null || StringsKt.isBlank(productTestWay)) ? 0 : Integer.parseInt(productTestWay);

        // Price and buyers are bound for every flag before the status step, so rows with flags 2
        // and 3 still show them; updateExamStatus binds them again for 0 and 1.
        bindPriceAndBuyers(item, helper, initBuyNum);
        updateExamStatus(helper, item, statusFlag, tvExamStatus, initBuyNum);
    }

    /**
     * Shows the buyer line and the price row and hides the progress block and the button.
     * initBuyNum is the count already chosen by convert.
     */
    public final void bindPriceAndBuyers(ListProductItem item, BaseViewHolder helper, int initBuyNum) {
        final TextView tvBuyAndCompletionPeopleCount = helper.getView(ResourceIds.tv_buy_and_completion_people_count);
        final TextView tvCurrentPrice = helper.getView(ResourceIds.tv_current_price);
        final TextView tvOriginalPrice = helper.getView(ResourceIds.tv_original_price);
        Button btnProgress = helper.getView(ResourceIds.btn_progress);
        final RelativeLayout rlProgress = helper.getView(ResourceIds.rl_progress);
        final LinearLayout rlPrice = helper.getView(ResourceIds.rl_price);
        TextPaint paint = tvOriginalPrice.getPaint();
        // Strike-through is added to the existing paint flags.
        paint.setFlags(paint.getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);


        tvBuyAndCompletionPeopleCount.setText((initBuyNum) + "人已购买");
        rlProgress.setVisibility(View.GONE);
        rlPrice.setVisibility(View.VISIBLE);
        btnProgress.setVisibility(View.GONE);
        String productOriginPrice = item.getProductOriginPrice();
        String productPrice = item.getProductPrice();

        // Each price maps to 0 when null or blank and is otherwise parsed with Double.parseDouble,
        // which throws on non-numeric text. For example, "19.9" gives 19.9 and "  " gives 0.
        Boolean priceBlank = (productPrice != null)
                ? StringsKt.isBlank(productPrice) : null;
        double productPriceNum =
                (priceBlank == null) ? 0 : !priceBlank ? Double.parseDouble(productPrice)
                        : 0;
        priceBlank = (productOriginPrice != null) ? Boolean.valueOf(StringsKt.isBlank(productOriginPrice)) :
                null;
        double orlProductPriceNum =
                (priceBlank == null) ? 0 : !priceBlank ? Double.parseDouble(productOriginPrice)
                        : 0;

        // Each parsed price goes through PhoneCallHelper.splitDecimal, and entries 0 and 1 of the
        // result are joined for display.
        String[] productPriceNumStr =
                PhoneCallHelper.splitDecimal(productPriceNum);
        String[] orlProductPriceNumStr =
                PhoneCallHelper.splitDecimal(orlProductPriceNum);


        // In SpanUtils each setter styles the span appended just before it. So the currency sign
        // gets size 36, the first price part keeps the default size and the second part gets 32.
        // create() writes the result into tvCurrentPrice.
        SpanUtils utils = SpanUtils.with(tvCurrentPrice);
        utils.append("¥");
        utils.setFontSize(36);
        utils.append(productPriceNumStr[0]);
        utils.append(productPriceNumStr[1]);
        utils.setFontSize(32);
        utils.create();

        tvOriginalPrice.setText("¥" + orlProductPriceNumStr[0] + orlProductPriceNumStr[1]);
    }

    /**
     * flag is convert's parsed test way. Values outside 0 to 3 match no case and leave
     * tvExamStatus as it was.
     */
    public final void updateExamStatus(BaseViewHolder helper, ListProductItem item, int flag, TextView tvExamStatus, int initBuyNum) {
        // 0、1：显示价格与购买人数；2、3：显示统考状态
        switch (flag) {
            case 0:
            case 1:
                bindPriceAndBuyers(item, helper, initBuyNum);
                tvExamStatus.setVisibility(View.GONE);
                break;
            case 2:
            case 3:
                tvExamStatus.setVisibility(View.VISIBLE);
                String examBeginTimeStr = item.getTestStartTime();
                String examEndTimeStr = item.getTestEndTime();
                // A timed status needs both times non-blank. Otherwise the else branch shows the
                // 待更新 text in app_color and in bold.
                boolean isBeginBlank = examBeginTimeStr == null || StringsKt.isBlank(examBeginTimeStr);
                boolean isEndBlank = examEndTimeStr == null || StringsKt.isBlank(examEndTimeStr);
                if (!isBeginBlank && !isEndBlank) {
                    long examBeginTime = TimeUtils.string2Millis(examBeginTimeStr);// 统考开始时间

                    long examEndTime =
                            TimeUtils.string2Millis(examEndTimeStr);// 统考结束时间

                    long nowTimeInMilli = TimeUtils.getNowMills();// 获取当前时间


                    // Together the three branches cover every instant: before the start, from
                    // start to end inclusive, and after the end. For example, with a start of
                    // 09:00 and an end of 11:00, a current time of 11:00 counts as started.
                    if (nowTimeInMilli < examBeginTime) {
                        //未开考
                        Context context = getContext();
                        if (context != null) {
                            tvExamStatus.setTextColor(ContextExtKt.getCompactColor(context,
                                    ColorResources.color_text_999));
                            // The start time is parsed again and formatted as yyyy.MM.dd HH:mm for
                            // the next-exam text.
                            String format = TimeUtils.millis2String(TimeUtils.string2Millis(item.getTestStartTime()), "yyyy.MM.dd HH:mm");
                            tvExamStatus.setText("下场开考：" + format);
                            // Color and fake bold are set in every branch because the reused
                            // TextView would otherwise keep the previous item's styling.
                            TextPaint paint = tvExamStatus.getPaint();
                            paint.setFakeBoldText(false);
                        }
                    } else if (examBeginTime <= nowTimeInMilli && examEndTime >= nowTimeInMilli) {
                        //已经开考
                        Context context = getContext();
                        if (context != null) {
                            tvExamStatus.setTextColor(ContextExtKt.getCompactColor(context,
                                    ColorResources.color_text_red));
                            tvExamStatus.setText("有试卷已开考，请尽快加入考试！");
                            TextPaint paint = tvExamStatus.getPaint();
                            paint.setFakeBoldText(true);
                        }
                    } else if (nowTimeInMilli > examEndTime) {
                        //已经结束
                        Context context = getContext();
                        if (context != null) {
                            tvExamStatus.setTextColor(ContextExtKt.getCompactColor(context,
                                    ColorResources.color_text_999));
                            tvExamStatus.setText("所有统考已结束");
                            TextPaint paint = tvExamStatus.getPaint();
                            paint.setFakeBoldText(false);
                        }
                    }
                } else {
                    //无考试时间
                    Context context = getContext();
                    if (context != null) {
                        tvExamStatus.setTextColor(ContextExtKt.getCompactColor(context,
                                ColorResources.app_color));
                        tvExamStatus.setText("待更新");
                        TextPaint paint = tvExamStatus.getPaint();
                        paint.setFakeBoldText(true);
                    }
                }
                break;
        }
    }


}
