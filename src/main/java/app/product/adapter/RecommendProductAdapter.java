/*
 * Binds recommended-product records to the same test-paper row layout, filling the name, a tag row
 * and the price with a buyer count in one convert call. Tags are the grade, then the subject (or
 * the fixed set label when iscompose is 1), then, when iscompose is 0, the year or its
 * placeholder. The buyer count is the item's initial buy number as given. The price row uses the
 * same parsing and span styling as ListProductAdapter.bindPriceAndBuyers, with no exam-status
 * step.
 */
package app.product.adapter;

import android.graphics.Paint;
import android.text.TextPaint;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.gzip.PhoneCallHelper;
import app.res.color2.LayoutRes;
import app.res.color2.ResourceIds;
import app.res.color2.StringResources;

import com.blankj.utilcode.util.SpanUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.zalvedor.common.bean.RecommendProduct;
import com.zalvedor.common.widgets.ProgressView;
import com.zalvedor.common.widgets.QMUIFloatLayout;

import java.util.ArrayList;
import java.util.List;

import kotlin.text.StringsKt;

public final class RecommendProductAdapter extends BaseQuickAdapter<RecommendProduct, BaseViewHolder> {

    public RecommendProductAdapter(List<RecommendProduct> list) {
        super(LayoutRes.common_include_recycle_item_test_paper, list);
    }

    @Override
    public void convert(BaseViewHolder helper, RecommendProduct item) {
        /**
         * 商品名称
         */
        String productName;
        productName = item.getProductName();
        Boolean nameBlank = productName != null ? Boolean.valueOf(StringsKt.isBlank(productName)) : null;
        // A name is shown only when it is non-null and non-blank; null and whitespace-only names
        // both fall back to text_place.
        if (nameBlank != null && !nameBlank.booleanValue()) {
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
        if (imgBlank != null && !imgBlank.booleanValue()) {
            productImg = item.getProductImg();
        } else {
            productImg = getContext().getString(StringResources.text_place);
        }

        QMUIFloatLayout flowLayout = helper.getView(ResourceIds.flow_layout);
        List<String> list;
        String years;
        list = new ArrayList<>();
        int iscompose;
        String grade;
        String subject;
        grade = item.getGradeName();
        iscompose = item.getIscompose();
        if (iscompose == 1) {
            subject = "套卷";
        } else {
            subject = item.getSubjectName();
            Boolean subjectBlank = subject != null ? Boolean.valueOf(StringsKt.isBlank(subject)) : null;
            if (subjectBlank != null && !subjectBlank.booleanValue()) {
                subject = item.getSubjectName();
            } else {
                subject = getContext().getString(StringResources.text_place);
            }
        }
        list.add(grade);
        list.add(subject);
        years = item.getYears();
        Boolean yearsBlank = years != null ? Boolean.valueOf(StringsKt.isBlank(years)) : null;
        // Unlike ListProductAdapter, this adapter does not check the year for being numeric, and a
        // missing year becomes the text_place placeholder. It is added as a tag only when
        // iscompose is 0.
        if (yearsBlank != null && !yearsBlank.booleanValue()) {
            years = item.getYears();
        } else {
            years = getContext().getString(StringResources.text_place);
        }
        if (iscompose == 0) {
            list.add(years);
        }
        // Clearing first keeps a previous item's tags out of a reused holder.
        flowLayout.removeAllViewsInLayout();
        for (String word : list) {
            View tagView =
                    LayoutInflater.from(getContext()).inflate(LayoutRes.common_item_product_filed, flowLayout, false);
            TextView tvWord = tagView.findViewById(ResourceIds.tv_filed_name);
            tvWord.setText(word);
            flowLayout.addView(tagView);
        }
        item.isBuy();
        // The shown buyer count is the product's own initial buy number, with no lookup over
        // papers.
        final int initBuyNum = item.getInitBuyNum();
        item.getCompleteNum();
        final TextView tvBuyAndCompletionPeopleCount = helper.getView(ResourceIds.tv_buy_and_completion_people_count);
        final RelativeLayout rlProgress = helper.getView(ResourceIds.rl_progress);
        final LinearLayout rlPrice = helper.getView(ResourceIds.rl_price);
        final ProgressView progressView = helper.getView(ResourceIds.progress_view);
        final TextView tvCurrentPrice = helper.getView(ResourceIds.tv_current_price);
        final TextView tvOriginalPrice = helper.getView(ResourceIds.tv_original_price);
        item.getCompleteRate();
        rlProgress.getLayoutParams();
        rlProgress.setVisibility(View.GONE);
        TextPaint paint = tvOriginalPrice.getPaint();
        // setFlags adds strike-through and keeps the existing flags.
        paint.setFlags(paint.getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);


        tvBuyAndCompletionPeopleCount.setText((initBuyNum) + "人已购买");
        rlProgress.setVisibility(View.GONE);
        rlPrice.setVisibility(View.VISIBLE);
        String productOriginPrice = item.getProductOriginPrice();
        String productPrice = item.getProductPrice();

        // Null or blank prices show as 0. Any other text must parse as a double, or
        // Double.parseDouble throws.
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

        String[] productPriceNumStr =
                PhoneCallHelper.splitDecimal(productPriceNum);
        String[] orlProductPriceNumStr =
                PhoneCallHelper.splitDecimal(orlProductPriceNum);


        // Same styling as in ListProductAdapter: the currency sign at size 36, the first split
        // part at the default size and the second at 32.
        SpanUtils utils = SpanUtils.with(tvCurrentPrice);
        utils.append("¥");
        utils.setFontSize(36);
        utils.append(productPriceNumStr[0]);
        utils.append(productPriceNumStr[1]);
        utils.setFontSize(32);
        utils.create();

        tvOriginalPrice.setText("¥" + orlProductPriceNumStr[0] + orlProductPriceNumStr[1]);
    }

}
