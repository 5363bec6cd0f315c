/*
 * Fills a test-paper product row from a ListProductItem. It sets the product name, then rebuilds
 * the tag chips in the float layout from grade, subject and, for iscompose 0 only, year. Finally
 * it shows the buyer count, the current price and a struck-through original price. A name, subject
 * or year that is null or flagged by q.r is replaced by the text_place string. Every row takes the
 * same price layout: rl_progress is hidden and rl_price is shown, with no bought or progress
 * state.
 */
package app.adapter;

import android.graphics.Paint;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import c.k0.q;

import com.blankj.utilcode.util.SpanUtils;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.zalvedor.common.bean.ListProductItem;
import com.zalvedor.common.widgets.ProgressView;
import com.zalvedor.common.widgets.QMUIFloatLayout;

import app.gzip.PhoneCallHelper;
import app.res2.HomeResLayouts;
import app.res2.ResourceIds;
import app.res2.StringIds;

import java.util.ArrayList;
import java.util.List;

/**
 * 试卷商品adapter
 */
public final class PaperProductAdapter extends b.e.a.c.a.d_2<ListProductItem, BaseViewHolder> {
    public PaperProductAdapter(List<ListProductItem> datas) {
        // The row layout is the one TestPaperAdapter also inflates, so both adapters rely on the
        // same view ids being present in it.
        super(HomeResLayouts.common_include_recycle_item_test_paper, datas);
    }

    @Override
    public void k(BaseViewHolder helper, ListProductItem item) {

        String string2;//商品名称
        String str;

        // A null name, or one q.r flags, shows the text_place string instead, so the title view is
        // never handed a null name.
        if (item.getProductName() == null || q.r(item.getProductName())) {
            string2 = r().getString(StringIds.text_place);
        } else {
            string2 = item.getProductName();
        }

        helper.setText(ResourceIds.tv_product_name, string2);

        if (item.getProductImg() == null || q.r(item.getProductImg())) {
            str = r().getString(StringIds.text_place);
        } else {
            str = item.getProductImg();
        }

        //商品标签
        ImageView productImage = helper.getView(ResourceIds.iv_product);
        QMUIFloatLayout flowLayout = helper.getView(ResourceIds.flow_layout);

        List<String> filedNames = new ArrayList<>();

        String gradeName = item.getGradeName();
        int iscompose = item.getIscompose();
        String subjectName;
        // A compose item (iscompose 1) gets the fixed label 套卷 in place of its subject. Because
        // only iscompose 0 later adds a year, such an item ends up with two chips.
        if (iscompose == 1) {
            subjectName = "套卷";
        } else if (item.getSubjectName() == null || q.r(item.getSubjectName())) {
            subjectName = r().getString(StringIds.text_place);
        } else {
            subjectName = item.getSubjectName();
        }

        // Grade is added as it comes, with no text_place fallback, unlike subject and year.
        filedNames.add(gradeName);
        filedNames.add(subjectName);

        String years1;

        if (item.getYears() == null || q.r(item.getYears())) {
            years1 = r().getString(StringIds.text_place);
        } else {
            years1 = item.getYears();
        }

        if (iscompose == 0) {
            filedNames.add(years1);

        }

        // A recycled row still holds the chips of the item it showed before, so they are removed
        // first; without this the chips would pile up on every bind.
        flowLayout.removeAllViewsInLayout();

        for (String filedName : filedNames) {


            // Inflating with attachToRoot false gives the chip the float layout's params, and
            // addView then attaches it exactly once.
            View wordView = LayoutInflater.from(r()).inflate(HomeResLayouts.common_item_product_filed, flowLayout, false);

            TextView tvWord = wordView.findViewById(ResourceIds.tv_filed_name);
            tvWord.setText(filedName);
            flowLayout.addView(wordView);

        }


        //初始购买人数
        int initBuyNum = item.getInitBuyNum();
        int initBuyNum1 = item.getCompleteNum();

        TextView tvBuyAndCompletionPeopleCount = helper.getView(ResourceIds.tv_buy_and_completion_people_count);
        RelativeLayout rl_progress = helper.getView(ResourceIds.rl_progress);
        LinearLayout rl_price = helper.getView(ResourceIds.rl_price);
        ProgressView progress_view = helper.getView(ResourceIds.progress_view);

        TextView priceView = helper.getView(ResourceIds.tv_current_price);
        TextView originalPriceView = helper.getView(ResourceIds.tv_original_price);

        String completeRate = item.getCompleteRate();

        rl_progress.getLayoutParams();
        rl_progress.setVisibility(View.GONE);
        // OR-ing keeps the paint's other flags; repeating this on each bind only sets the same bit
        // again.
        originalPriceView.getPaint().setFlags(originalPriceView.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        tvBuyAndCompletionPeopleCount.setText(initBuyNum + "人已购买");
        rl_progress.setVisibility(View.GONE);
        rl_price.setVisibility(View.VISIBLE);

        String originPrice = item.getProductOriginPrice();
        String price = item.getProductPrice();
        // Null or q.r-flagged prices stay 0. Any other text goes through Double.parseDouble, which
        // throws NumberFormatException on non-numeric input and stops the bind.
        double p = 0, op = 0;
        if (price != null && !q.r(price)) {
            p = Double.parseDouble(price);
        }
        if (originPrice != null && !q.r(originPrice)) {
            op = Double.parseDouble(originPrice);
        }
        // Only the first two elements of each returned array are used.
        String[] split = PhoneCallHelper.Companion.splitDecimal(p);
        String[] split1 = PhoneCallHelper.Companion.splitDecimal(op);


        SpanUtils s = SpanUtils.m(priceView);
        s.a("¥").g(36).a(split[0]).a(split[1]).g(32).d();

        // The original price is plain text, "¥" followed by both parts, with no size spans.
        originalPriceView.setText("¥" + split1[0] + split1[1]);


    }
}
