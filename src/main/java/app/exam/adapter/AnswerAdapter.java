/*
 * Binds one answer row per AnswerBeanForComplete. The answer value is shown either as HTML in a
 * web view or as text in an EditText, depending on the mode fixed at construction. For each row,
 * convert first caches the row's views in the public fields through findViews, then bindAnswer
 * reads those fields. The fields therefore always point at the row bound last, and the two calls
 * must run in that order. Only question type 5 adds a title row and a coloured result badge, which
 * showResult picks from the item's status and setResultStyle applies.
 */
package app.exam.adapter;

import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.zalvedor.common.bean.AnswerBeanForComplete;
import com.zalvedor.common.view.WebviewHeader;

import java.util.List;

import app.anim.ColorRes;
import app.anim.DrawableIds;
import app.anim.DrawableIds2;
import app.anim.StringIds;
import app.anim.ViewIds;

public class AnswerAdapter extends BaseQuickAdapter<AnswerBeanForComplete, BaseViewHolder> {
    /**
     * Set once by the constructor and read on every bind; true routes the value to the web view,
     * false routes it to the EditText.
     */
    public boolean isWebMode;
    public TextView titleView;
    public TextView resultView;
    public EditText answerEdit;
    public WebviewHeader webView;
    public LinearLayout titleLayout;
    public RelativeLayout answerSheetLayout;

    public AnswerAdapter(int layoutRes,
                         List<AnswerBeanForComplete> dataList,
                         boolean isWebMode) {
        super(layoutRes, dataList);
        this.isWebMode = isWebMode;
    }

    @Override
    public void convert(BaseViewHolder helper, AnswerBeanForComplete item) {
        findViews(helper);
        bindAnswer(item);
    }

    public final void bindAnswer(AnswerBeanForComplete item) {
        if (isWebMode) {
            webView.setVisibility(View.VISIBLE);
            answerEdit.setVisibility(View.GONE);
            // Colour 0 and a zero-alpha background make the web view transparent so the row's own
            // background shows through; the null check covers a view that has no background
            // drawable.
            webView.setBackgroundColor(0);
            if (null != webView.getBackground()) {
                webView.getBackground().setAlpha(0);
            }
            webView.loadDataWithBaseURL(null, item.getVal(), "text/html",
                    "UTF-8", null);

        } else {
            webView.setVisibility(View.GONE);
            answerEdit.setVisibility(View.VISIBLE);
            // An empty or null value shows the placeholder "--" instead of a blank field.
            if (!TextUtils.isEmpty(item.getVal())) {
                answerEdit.setText(item.getVal());
            } else {
                answerEdit.setText("--");
            }
        }
        // Only type 5 shows the title row and runs showResult; every other type hides the title
        // row.
        if (item.getQuestionTypeId() == 5) {
            titleLayout.setVisibility(View.VISIBLE);
            titleView.setText(item.getKey());
            showResult(item);
        } else {
            titleLayout.setVisibility(View.GONE);
        }
    }

    public final void findViews(BaseViewHolder helper) {
        titleView = helper.getView(ViewIds.tv_title_name);
        answerEdit = helper.getView(ViewIds.et_answer);
        resultView = helper.getView(ViewIds.tv_right_or_not);
        webView = helper.getView(ViewIds.webView);
        titleLayout = helper.getView(ViewIds.ll_title);
        answerSheetLayout = helper.getView(ViewIds.rl_answer_sheet);
    }

    /**
     * colorId is a resolved colour value, not a resource id, because showResult passes the result
     * of getColor; bgId, resId and answerId are resource ids. The drawable gets bounds of its
     * intrinsic width by its minimum height before setCompoundDrawables, since that call draws
     * with whatever bounds the drawable already has.
     */
    public final void setResultStyle(String tip, int bgId, int resId,
                                int colorId, int answerId) {
        resultView.setText(tip);
        resultView.setTextColor(colorId);
        resultView.setBackgroundResource(bgId);
        Drawable drawable = getContext().getResources().getDrawable(resId);
        drawable.setBounds(0, 0, drawable.getIntrinsicWidth(),
                drawable.getMinimumHeight());
        resultView.setCompoundDrawables(drawable, null, null, null);
        answerSheetLayout.setBackgroundResource(answerId);
    }

    public final void showResult(AnswerBeanForComplete item) {
        resultView.setVisibility(View.VISIBLE);
        // Statuses other than 1, 2 and 3 hide the badge.
        int status = item.getStatus();
        if (status == 1) { // 正确
            setResultStyle(
                    getContext().getResources().getString(StringIds.answer_rightl),
                    DrawableIds.exam_analysis_answer_right_shape,
                    DrawableIds2.pic_right_green_small,
                    getContext().getResources().getColor(ColorRes.color_ff16c315),
                    DrawableIds.exam_analysis_answer_linelayout_right_shape);
        } else if (status == 2) {
            setResultStyle(
                    getContext().getResources().getString(StringIds.answer_wrongl),
                    DrawableIds.exam_analysis_answer_wrong_shape,
                    DrawableIds2.pic_wrong_red_small,
                    getContext().getResources().getColor(ColorRes.color_ffdb0003),
                    DrawableIds.exam_analysis_answer_linelayout_wrong_shape);
        } else if (status == 3) {
            setResultStyle(
                    getContext().getResources().getString(StringIds.answer_half),
                    DrawableIds.exam_analysis_answer_half_shape,
                    DrawableIds2.pic_answer_half_small,
                    getContext().getResources().getColor(ColorRes.color_fff86c2c),
                    DrawableIds.exam_analysis_answer_linelayout_right_half_shape);
        } else {
            resultView.setVisibility(View.GONE);
        }
    }
}
