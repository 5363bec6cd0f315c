/*
 * Binds each CollectionItem into a recycler row with a checkbox, product name, tag chips in a
 * float layout, a buyer count, a current price and a struck-through original price. convert runs
 * for each bound row on a holder that may be recycled, so every view it touches is set in both
 * branches or cleared first. convert calls setStatusTextColors to pick text colors by item status,
 * while the chip loop applies the matching chip colors itself. The row ends with the price block
 * shown and the progress block and test button hidden.
 */
package app.mine.adapter;

import android.content.Context;
import android.text.TextPaint;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.SpanUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.zalvedor.common.bean.CollectionItem;
import com.zalvedor.common.bean.TestPaper;
import com.zalvedor.common.widgets.ProgressView;
import com.zalvedor.common.widgets.QMUIFloatLayout;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import app.click.ContextExtKt;
import app.gzip.PhoneCallHelper;
import app.res.color4.ColorResources;
import app.res.color4.DrawableRes;
import app.res.color4.LayoutRes;
import app.res.color4.StringResources;
import app.res.color4.ViewIds;

/**
 * Implementing LoadMoreModule lets the library attach its load-more footer and callbacks to this
 * adapter.
 */
public final class CollectionAdapter extends BaseQuickAdapter<CollectionItem, BaseViewHolder> implements LoadMoreModule {
    public CollectionAdapter(List<CollectionItem> datas) {
        super(LayoutRes.mine_collection_recycle_item, datas);
    }

    @Override
    protected void convert(BaseViewHolder helper, CollectionItem item) {
        CheckBox cbCheck = helper.getView(ViewIds.cb_check);
        // Both branches set the checked state because the holder may be recycled from another
        // item.
        if(item.isShowCheckBox()){
            cbCheck.setVisibility(View.VISIBLE);
            cbCheck.setChecked(item.isChecked());
        }else{
            cbCheck.setVisibility(View.GONE);
            cbCheck.setChecked(false);
        }
        this.setStatusTextColors(helper, item);
        String placeholder;
        String productName;
        // A null or blank name falls back to the shared placeholder string, and isBlank also
        // treats a whitespace-only name as missing.
        if (item.getProductName() == null || kotlin.text.StringsKt.isBlank(item.getProductName())) {
            placeholder = this.getContext().getString(StringResources.text_place);
            productName = placeholder;
        } else {
            productName = item.getProductName();
        }
        helper.setText(ViewIds.tv_product_name, productName);
        if (item.getProductImg() == null || kotlin.text.StringsKt.isBlank(item.getProductImg())) {
            CharSequence valueString = this.getContext().getString(StringResources.text_place);
        } else {
            item.getProductImg();
        }
        QMUIFloatLayout flowLayout = helper.getView(ViewIds.flow_layout);
        List filedList = new ArrayList();
        String gradeName = item.getGradeName();
        // Concatenating with an empty string turns the value into text. Only an exact "1" marks a
        // set, whose subject chip is a fixed label, and only "0" adds the years chip. Any other
        // value shows the subject but no year.
        String iscompose = ""+item.getIscompose();
        CharSequence subjectText;
        if (iscompose.equals("1")) {
            subjectText = "套卷";
        } else if (item.getSubjectName() == null || kotlin.text.StringsKt.isBlank(item.getSubjectName())) {
            subjectText = this.getContext().getString(StringResources.text_place);
        } else {
            subjectText = item.getSubjectName();
        }

        String yearsText;
        if (item.getYears() == null || kotlin.text.StringsKt.isBlank(item.getYears())) {
            yearsText = this.getContext().getString(StringResources.text_place);
        } else {
            yearsText = item.getYears();
        }

        filedList.add(gradeName);
        filedList.add(subjectText);
        if (iscompose.equals("0")) {
            filedList.add(yearsText);
        }

        int status = item.getStatus();
        // Rows are recycled, so the chips must be cleared first. Without this, the previous item's
        // chips would stay and the new ones would be appended after them.
        flowLayout.removeAllViewsInLayout();
        Iterator iterator = filedList.iterator();

        while (iterator.hasNext()) {
            String word = (String) iterator.next();
            View item_view = LayoutInflater.from(this.getContext()).inflate(LayoutRes.common_item_product_filed, flowLayout, false);
            TextView tvWord = item_view.findViewById(ViewIds.tv_filed_name);
            tvWord.setText(word);
            Context context;
            if ((context = this.getContext()) != null) {
                // Status 1 gets the normal chip text and background, and every other status gets
                // the gray variants, matching setStatusTextColors.
                if (status == 1) {
                    tvWord.setTextColor(ContextExtKt.getCompactColor(context, ColorResources.color_text_666));
                    tvWord.setBackground(context.getDrawable(DrawableRes.common_product_filed_bg));
                } else {
                    tvWord.setTextColor(ContextExtKt.getCompactColor(context, ColorResources.color_text_66660));
                    tvWord.setBackground(context.getDrawable(DrawableRes.common_product_filed_bg_gray));
                }
            }

            flowLayout.addView(item_view);
        }

        int peopleBuyCount = item.getInitBuyNum();// 买的人数
        int peoplePayNum;
        // For a set, the count is the smallest initTestNum among its papers. Sorting after each
        // add and reading index 0 gives the minimum: 30, 12, 25 sorts to 12, 25, 30 and yields 12.
        // An empty or null paper list falls back to initBuyNum.
        if (iscompose.equals("0")) {
            peoplePayNum = item.getInitBuyNum();
        } else {
            List temp = new ArrayList();
            if (item.getTestPapers() != null && !item.getTestPapers().isEmpty()) {
                for (TestPaper key : item.getTestPapers()) {
                    temp.add(key.getInitTestNum());
                    kotlin.collections.CollectionsKt.sort(temp);
                }

                peoplePayNum = ((Number) temp.get(0)).intValue();
            } else {
                peoplePayNum = item.getInitBuyNum();
            }
        }

        item.getCompleteNum();

        TextView buyAndCompletePeopleCount = helper.getView(ViewIds.tv_buy_and_completion_people_count);

        RelativeLayout llProgress = helper.getView(ViewIds.rl_progress);
        LinearLayout rlPrice = helper.getView(ViewIds.rl_price);

        ProgressView progressBar = helper.getView(ViewIds.progress_view);
        TextView tvCurrentPrice = helper.getView(ViewIds.tv_current_price);
        TextView tvOriginalPrice = helper.getView(ViewIds.tv_original_price);
        Button startTest = helper.getView(ViewIds.btn_progress);

        ViewGroup.LayoutParams layoutParams = llProgress.getLayoutParams();
        final String completeRate = item.getCompleteRate();
        // This text and the visibility pair below are replaced further down, so the final row
        // shows the buyer count and the price block.
        buyAndCompletePeopleCount.setText(peoplePayNum + "人已完成");

        llProgress.setVisibility(View.VISIBLE);
        rlPrice.setVisibility(View.GONE);
        double progress;
        // A non-numeric rate makes Double.parseDouble throw NumberFormatException out of convert.
        // The parsed value is only logged here.
        if (completeRate != null && !kotlin.text.StringsKt.isBlank(completeRate)) {
            progress = Double.parseDouble(completeRate);
        } else {
            progress = 0.0D;
        }

        ViewGroup.LayoutParams startTestLayout = startTest.getLayoutParams();
        Log.i("test", "completeRate->" + progress);
        TextPaint textPaint = tvOriginalPrice.getPaint();
        // strike through the original price
        textPaint.setFlags(textPaint.getFlags() | 16);
        String originalPrice = item.getProductOriginPrice();
        // Replaces the completed-count text set above with initBuyNum followed by the purchased
        // label.
        buyAndCompletePeopleCount.setText(peopleBuyCount + "人已购买");

        llProgress.setVisibility(View.GONE);
        rlPrice.setVisibility(View.VISIBLE);

        startTest.setVisibility(View.GONE);

        double price;
        String currentPrice = item.getProductPrice();
        // A blank or null price counts as 0.0 before formatting, and as with the rate, non-numeric
        // text throws.
        if (currentPrice != null && !kotlin.text.StringsKt.isBlank(currentPrice)) {
            price = Double.parseDouble(currentPrice);
        } else {
            price = 0.0D;
        }

        double oPrice;

        if (originalPrice != null && !kotlin.text.StringsKt.isBlank(originalPrice)) {
            oPrice = Double.parseDouble(originalPrice);
        } else {
            oPrice = 0.0D;
        }

        // Indexes 0 and 1 of each array from splitDecimal are read below. They are appended as
        // separate spans for the current price and concatenated plainly for the original price.
        String[] priceArray = PhoneCallHelper.splitDecimal(price);
        String[] oPriceArray = PhoneCallHelper.splitDecimal(oPrice);

        // In SpanUtils each setFontSize applies to the span appended just before it, in pixels
        // here. The currency sign is 36, the first part keeps the view's default size and the
        // second part is 32. create writes the result into tvCurrentPrice.
        SpanUtils spanUtils = SpanUtils.with(tvCurrentPrice);
        spanUtils.append("¥");
        spanUtils.setFontSize(36);
        spanUtils.append(priceArray[0]);
        spanUtils.append(priceArray[1]);
        spanUtils.setFontSize(32);
        spanUtils.create();

        tvOriginalPrice.setText("¥" + oPriceArray[0] + oPriceArray[1]);
    }

    /**
     * Colors the name, both prices and the buyer count. Status 1 uses the regular colors and any
     * other status uses the resources with a 60 suffix. Nothing changes when getContext returns
     * null.
     */
    public final void setStatusTextColors(BaseViewHolder helper, CollectionItem item) {
        int status = item.getStatus();
        TextView tv_product_name = helper.getView(ViewIds.tv_product_name);
        TextView tv_current_price = helper.getView(ViewIds.tv_current_price);
        TextView tv_original_price = helper.getView(ViewIds.tv_original_price);
        TextView tv_buy_and_completion_people_count = helper.getView(ViewIds.tv_buy_and_completion_people_count);
        Context context;
        if ((context = this.getContext()) != null) {
            if (status == 1) {
                tv_product_name.setTextColor(ContextExtKt.getCompactColor(context, ColorResources.color_text_333));
                tv_current_price.setTextColor(ContextExtKt.getCompactColor(context, ColorResources.color_text_red));
                tv_original_price.setTextColor(ContextExtKt.getCompactColor(context, ColorResources.color_text_999));
                tv_buy_and_completion_people_count.setTextColor(ContextExtKt.getCompactColor(context, ColorResources.color_text_999));
            } else {
                tv_product_name.setTextColor(ContextExtKt.getCompactColor(context, ColorResources.color_text_33360));
                tv_current_price.setTextColor(ContextExtKt.getCompactColor(context, ColorResources.color_text_red60));
                tv_original_price.setTextColor(ContextExtKt.getCompactColor(context, ColorResources.color_text_99960));
                tv_buy_and_completion_people_count.setTextColor(ContextExtKt.getCompactColor(context, ColorResources.color_text_99960));
            }
        }

    }
}
