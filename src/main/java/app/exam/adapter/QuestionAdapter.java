/*
 * Renders questionnaire questions, each with a numbered title, an optional subtitle and a
 * three-column grid of options supplied by a nested OptionAdapter. convert caches the row's views
 * through findViews, then bindTitle and bindOptions fill them in that order. Taps on an option are
 * passed to OnOptionClickListener as the question's position and the option's position within that
 * question.
 */
package app.exam.adapter;

import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.TextAppearanceSpan;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.zalvedor.common.bean.ExamIQBean;
import com.zalvedor.evaluation.exam.mvp.bean.StaticSave;

import java.util.ArrayList;
import java.util.List;

import app.anim.LayoutRes;
import app.anim.ViewIds;

public class QuestionAdapter extends BaseQuickAdapter<ExamIQBean, BaseViewHolder> {
    public TextView questionView;
    public TextView positionView;
    public RecyclerView optionList;
    public OnOptionClickListener listener;

    public interface OnOptionClickListener {
        void onOptionClick(int questionPos, int optionPos);
    }

    public QuestionAdapter(int layoutRes, List<ExamIQBean> dataList) {
        super(layoutRes, dataList);
        new ArrayList<>();
    }

    @Override
    public void convert(BaseViewHolder helper, ExamIQBean item) {
        findViews(helper);
        bindContent(helper, item);
    }

    public final void bindContent(BaseViewHolder helper, ExamIQBean item) {
        bindTitle(helper, item);
        bindOptions(helper, item);
    }

    public final void findViews(BaseViewHolder helper) {
        questionView = helper.getView(ViewIds.tv_content);
        positionView = helper.getView(ViewIds.tv_position);
        optionList = helper.getView(ViewIds.rl_subject);
    }

    public final void bindTitle(BaseViewHolder helper, ExamIQBean item) {
        // Labels are 1-based: adapter position 2 shows "Q3:".
        final int position = helper.getAdapterPosition() + 1;
        positionView.setText("Q" + position + ":");
        final String title = item.getQuestionTitle();
        String payment = !TextUtils.isEmpty(item.getSubtitle())
                         ? "(" + item.getSubtitle() + ")"
                         : "";
        // With a subtitle, the text is split into two spans: the title's characters get style0 and
        // the bracketed subtitle gets a style chosen below. For title "Pick" and subtitle "2-3"
        // the text is "Pick(2-3)", with style0 on 0..4 and the second style on 4..9.
        if (!TextUtils.isEmpty(payment)) {
            SpannableString spanTitle= new SpannableString(title + payment);
            spanTitle.setSpan(new TextAppearanceSpan(getContext(),
                    app.anim.StyleRes.style0), 0, title.length(),
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

            int style;
            // style2 applies when StaticSave.isFirst is set, or when the item has at least one
            // choice and no fewer than its minimum; otherwise style1 applies. With minimum 2, one
            // choice gives style1 and two give style2; with minimum 0, zero choices still give
            // style1 because the count must be above 0.
            if (StaticSave.isFirst) {
                style = app.anim.StyleRes.style2;
            } else if (item.getHasChooseNum() > 0
                    && item.getHasChooseNum() >= item.getMinChooseNum()) {
                style = app.anim.StyleRes.style2;
            } else {
                style = app.anim.StyleRes.style1;
            }
            spanTitle.setSpan(new TextAppearanceSpan(getContext(), style),
                    title.length(), spanTitle.length(),
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

            questionView.setText(spanTitle, TextView.BufferType.SPANNABLE);

        } else {
            questionView.setText(title);
        }
    }

    public void setListener(OnOptionClickListener listener) {
        this.listener = listener;
    }

    public final void bindOptions(final BaseViewHolder helper, ExamIQBean item) {

        // Every bind builds a new grid manager and a new OptionAdapter over
        // item.getStemJsonArray(), replacing what a recycled row held.
        final GridLayoutManager layoutManager = new GridLayoutManager(getContext(), 3);
        optionList.setLayoutManager(layoutManager);
        final BaseQuickAdapter adapter = new OptionAdapter(
                LayoutRes.exam_interest_questionnaire_item_item,
                item.getStemJsonArray());
        optionList.setAdapter(adapter);
        optionList.clearOnChildAttachStateChangeListeners();
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (null != listener) {
                    // The question position is read at tap time, so it matches the row's current
                    // place; nothing happens without a listener.
                    listener.onOptionClick(helper.getAdapterPosition(), position);
                }
            }
        });

    }
}
