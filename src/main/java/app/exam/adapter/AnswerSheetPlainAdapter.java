/*
 * Binds one answer-sheet section per row: a node title and a five-column grid of question numbers.
 * Here QuestionCompletionAdapter draws the cells, so each circle shows only whether a question is
 * completed. convert looks up the row's views into shared fields before filling them, so those
 * fields hold the row bound last. The title is hidden whenever StaticSave.ANALYSISTESTTYPE is 1.
 * Tapping a cell reports a zero-based index to the AnswerSheetPlainCallback.
 */
package app.exam.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.OrientationHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.zalvedor.common.bean.ExamAnswerSheetBean;
import com.zalvedor.evaluation.exam.mvp.bean.StaticSave;

import app.exam.R;

import java.util.List;

public class AnswerSheetPlainAdapter extends BaseQuickAdapter<ExamAnswerSheetBean, BaseViewHolder> {

    /**
     * Reassigned on every bind; refers only to the grid of the row being bound.
     */
    public RecyclerView questionRecycler;
    public TextView titleView;
    /**
     * Null until setItemListener is called; taps before then are dropped.
     */
    public AnswerSheetPlainCallback itemListener;

    public AnswerSheetPlainAdapter(int layoutResId, List<ExamAnswerSheetBean> data) {
        super(layoutResId, data);
    }

    @Override
    public void convert(BaseViewHolder helper, ExamAnswerSheetBean item) {
        // Order matters: the binding step below writes into the views looked up here.
        bindViews(helper);
        bindTitleAndQuestions(item);
    }

    public final void bindTitleAndQuestions(ExamAnswerSheetBean item) {
        // The static flag is read on each bind, so rows already on screen keep the visibility they
        // were bound with.
        if (StaticSave.ANALYSISTESTTYPE != 1) {
            titleView.setText(item.getNodeTitle());
            titleView.setVisibility(View.VISIBLE);
        } else {
            titleView.setVisibility(View.GONE);
        }
        List<ExamAnswerSheetBean.QuestionListBean> questionList = item.getQuestionList();
        // A new grid layout and child adapter are made for every bind, replacing whatever a
        // recycled row held.
        if (questionList != null && questionList.size() > 0) {
            initGridLayout();
            BaseQuickAdapter<ExamAnswerSheetBean.QuestionListBean, BaseViewHolder> adapter =
                new QuestionCompletionAdapter(R.layout.exam_assessment_answer_sheet_child_item, questionList);
            questionRecycler.setAdapter(adapter);
            adapter.setOnItemClickListener(new OnItemClickListener() {

                @Override
                public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                    // The captured questionList belongs to this row's section, so the index comes
                    // from the tapped cell's own sort value: sort 1 gives index 0.
                    if (itemListener != null) {
                        // Question numbers are 1-based, the reported index is 0-based
                        itemListener.onQuestionClick(questionList.get(position).getSort() - 1);
                    }
                }
            });
        } else {
            // A null or empty question list leaves the grid with no adapter and no cells.
            questionRecycler.setAdapter(null);
        }
    }

    public final void bindViews(BaseViewHolder helper) {
        questionRecycler = helper.getView(R.id.recycler_view);
        titleView = helper.getView(R.id.tv_question_title);
    }

    public void setItemListener(AnswerSheetPlainCallback itemListener) {
        this.itemListener = itemListener;
    }

    public final void initGridLayout() {
        // Five columns per grid row, filled top to bottom.
        GridLayoutManager layoutManager = new GridLayoutManager(getContext(), 5);
        layoutManager.setSpanCount(5);
        layoutManager.setOrientation(OrientationHelper.VERTICAL);
        questionRecycler.setLayoutManager(layoutManager);
    }

    public interface AnswerSheetPlainCallback {

        void onQuestionClick(int index);

    }
}
