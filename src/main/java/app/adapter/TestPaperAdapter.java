/*
 * Fills a test-paper row from a ListProductItem and branches on its purchase flag. Name and tag
 * chips are set first, with the text_place string standing in for null or blank text. An unbought
 * item (isBuy 0) then shows the buyer count, the current price and a struck-through original
 * price. A bought item (isBuy 1) shows the completion count instead. Depending on getCompleteRate
 * it also shows a start button, a progress bar or a finished button, each with its own width.
 */
package app.adapter;

import android.graphics.Paint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.SizeUtils;
import kotlin.text.StringsKt;

import com.blankj.utilcode.util.SpanUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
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

public final class TestPaperAdapter extends BaseQuickAdapter<ListProductItem, BaseViewHolder> {
    public TestPaperAdapter(List<ListProductItem> datas) {
        // PaperProductAdapter inflates the same row layout, so the view ids used here must exist
        // in that one layout.
        super(HomeResLayouts.common_include_recycle_item_test_paper, datas);
    }

    @Override
    protected void convert(BaseViewHolder helper, ListProductItem item) {

        String string2;//商品名称
        String str;

        // isBlank treats both "" and whitespace-only text such as "  " as missing, so either one
        // shows text_place.
        if (item.getProductName() == null || StringsKt.isBlank(item.getProductName())) {
            string2 = getContext().getString(StringIds.text_place);
        } else {
            string2 = item.getProductName();
        }

        helper.setText(ResourceIds.tv_product_name, string2);

        if (item.getProductImg() == null || StringsKt.isBlank(item.getProductImg())) {
            str = getContext().getString(StringIds.text_place);
        } else {
            str = item.getProductImg();
        }

        //商品标签
        ImageView productImage = helper.getView(ResourceIds.iv_product);
        QMUIFloatLayout flowLayout = helper.getView(ResourceIds.flow_layout);

        List<String> filedNames  = new ArrayList<>();

        String gradeName = item.getGradeName();
        int iscompose = item.getIscompose();
        String subjectName;
        // A compose item (iscompose 1) shows the fixed label 套卷 and gets no year chip, because
        // only iscompose 0 adds the year.
        if (iscompose == 1) {
            subjectName = "套卷";
        } else if (item.getSubjectName() == null || StringsKt.isBlank(item.getSubjectName())) {
            subjectName = getContext().getString(StringIds.text_place);
        } else {
            subjectName = item.getSubjectName();
        }

        filedNames.add(gradeName);
        filedNames.add(subjectName);

        String years1;

        if (item.getYears() == null || StringsKt.isBlank(item.getYears())) {
            years1 = getContext().getString(StringIds.text_place);
        } else {
            years1 = item.getYears();
        }

        if(iscompose ==0){
            filedNames.add(years1);

        }

        // Recycled rows still hold the previous item's chips; clearing them before adding keeps
        // the count at two or three.
        flowLayout.removeAllViewsInLayout();

        for (String filedName : filedNames) {

            View wordView = LayoutInflater.from(getContext()).inflate(HomeResLayouts.common_item_product_filed, flowLayout, false);

            TextView tvWord = wordView.findViewById(ResourceIds.tv_filed_name);
            tvWord.setText(filedName);
            flowLayout.addView(wordView);

        }


        //是否购买过了
        int isbuy = item.isBuy();
        //初始购买人数
        int initBuyNum = item.getInitBuyNum();
        int completeNum = item.getCompleteNum();
        int initBuyNum1 = item.getCompleteNum();

        TextView tvBuyAndCompletionPeopleCount = helper.getView(ResourceIds.tv_buy_and_completion_people_count);
        RelativeLayout rl_progress = helper.getView(ResourceIds.rl_progress);
        LinearLayout rl_price = helper.getView(ResourceIds.rl_price);
        ProgressView progress_view = helper.getView(ResourceIds.progress_view);

        TextView priceView = helper.getView(ResourceIds.tv_current_price);
        TextView originalPriceView = helper.getView(ResourceIds.tv_original_price);
        Button btnProgress = helper.getView(ResourceIds.btn_progress);
        String completeRate = item.getCompleteRate();


        // Only 0 and 1 are handled. Any other value leaves the count text, price area, progress
        // bar and button as the recycled row had them.
        if (isbuy == 0) {
            //显示购买人数
            //显示原价，删除线
            originalPriceView.getPaint().setFlags(originalPriceView.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
            tvBuyAndCompletionPeopleCount.setText(initBuyNum + "人已购买");
            rl_progress.setVisibility(View.GONE);
            rl_price.setVisibility(View.VISIBLE);
            // The bought branch may have shown the button on this recycled view, so it is hidden
            // again here.
            btnProgress.setVisibility(View.GONE);

            String originPrice = item.getProductOriginPrice();
            String price = item.getProductPrice();
            // A null price, or one isBlank flags, counts as 0. Any other text must parse as a double,
            // or Double.parseDouble throws NumberFormatException and binding fails.
            double p = 0, op = 0;
            if (price != null && !StringsKt.isBlank(price)) {
                p = Double.parseDouble(price);
            }
            if (originPrice != null && !StringsKt.isBlank(originPrice)) {
                op = Double.parseDouble(originPrice);
            }
            String[] split = PhoneCallHelper.Companion.splitDecimal(p);
            String[] split1 = PhoneCallHelper.Companion.splitDecimal(op);


            SpanUtils s = SpanUtils.with(priceView);
            // In SpanUtils, setFontSize styles the span appended just before it. So "¥" is drawn
            // at 36 px and split[1] at 32 px, while split[0] keeps the view's own text size.
            s.append("¥").setFontSize(36).append(split[0]).append(split[1]).setFontSize(32).create();

            // Same "¥" plus two parts as the current price, but as plain text drawn with the
            // strike-through paint set above.
            originalPriceView.setText("¥" + split1[0] + split1[1]);

            //显示已完成数和进度条

        } else if (isbuy == 1) {



            // Here the count comes from getCompleteNum, not from the initial buyer count used
            // above.
            tvBuyAndCompletionPeopleCount.setText(completeNum + "人已完成");
            rl_progress.setVisibility(View.VISIBLE);
            rl_price.setVisibility(View.GONE);
            // A null or blank rate counts as 0 and shows the start button. A rate of "0.35"
            // falls in the progress range and is passed on as 0.35f.
            Double d = 0D;
            if (completeRate != null && !StringsKt.isBlank(completeRate)) {
                d = Double.parseDouble(completeRate);
            }
            // The button's params are changed and set back so that the new width is applied on the
            // next layout.
            ViewGroup.LayoutParams layoutParams = btnProgress.getLayoutParams();
            // The rate picks one of three states. At 0 or below, the button shows the start text
            // and is 60 dp wide. Strictly between 0 and 1, the progress bar is shown and is 80 dp
            // wide. At 1 or more, the button shows the finished text and is 130 dp wide. A rate
            // that parses to NaN matches none of the three, so the views keep their recycled
            // state.
            if (d <= 0) {
                rl_progress.setVisibility(View.GONE);
                btnProgress.setVisibility(View.VISIBLE);
                btnProgress.setText("去答题吧～");
                // dp2px converts the dp width to pixels for the device density, so the width
                // scales with the screen.
                layoutParams.width = SizeUtils.dp2px(60F);
                btnProgress.setLayoutParams(layoutParams);
            } else if (d > 0 && d < 1) {
                rl_progress.setVisibility(View.VISIBLE);
                btnProgress.setVisibility(View.GONE);
                progress_view.setPercent(d.floatValue());
                ViewGroup.LayoutParams lp = rl_progress.getLayoutParams();
                lp.width = SizeUtils.dp2px(80F);
                // Setting the params back applies the 80 dp width to the progress container.
                rl_progress.setLayoutParams(lp);
            } else if (d >= 1) {
                rl_progress.setVisibility(View.GONE);
                btnProgress.setVisibility(View.GONE);
                btnProgress.setVisibility(View.VISIBLE);
                btnProgress.setText("已完成，去查看解析和报告");
                layoutParams.width = SizeUtils.dp2px(130f);
                // The wider 130 dp gives room for the longer finished text.
                btnProgress.setLayoutParams(layoutParams);
            }
        }


    }

}
