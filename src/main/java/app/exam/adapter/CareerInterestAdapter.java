/*
 * Shows a list of questions, each with a numbered title and a nested list of answer choices driven
 * by a second adapter. Each bind first looks up the row views into shared fields and then fills
 * them, so those fields always point at the row bound last. A click on a choice in the nested list
 * goes to the registered listener with both the question position and the choice position.
 */
package app.exam.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.anim.LayoutRes;
import app.anim.ViewIds;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.zalvedor.common.bean.ExamCITBean;
import com.zalvedor.common.bean.ExamCITItemBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 生涯测试
 */
public class CareerInterestAdapter extends BaseQuickAdapter<ExamCITBean, BaseViewHolder> {
    public OnQuestionItemClickListener listener;
    public TextView positionText;
    public TextView contentText;
    public View dividerView;
    public RecyclerView subjectList;
    /**
     * Refers to the same list passed to the constructor, not a copy; it is read only to find the
     * last row.
     */
    public List<ExamCITBean> items = new ArrayList<>();

    public CareerInterestAdapter(int layoutResId, List<ExamCITBean> datas) {
        super(layoutResId, datas);
        this.items = datas;
    }

    @Override
    protected void convert(BaseViewHolder holder, ExamCITBean item) {
        bindViews(holder);
        bindData(holder,item);
    }

    public final void bindData(BaseViewHolder holder, ExamCITBean item) {
        bindQuestionTitle(holder, item);
        bindSubjectList(holder,item);
    }

    public final void bindViews(BaseViewHolder holder) {
        contentText = (TextView) holder.getView(ViewIds.tv_content);
        positionText = (TextView) holder.getView(ViewIds.tv_position);
        subjectList=holder.getView(ViewIds.rl_subject);
        dividerView=holder.getView(ViewIds.vw_line);
    }


    /**
     * Numbering is one-based: adapter position 0 shows "Q1:" and position 4 shows "Q5:".
     */
    public final void bindQuestionTitle(BaseViewHolder holder, ExamCITBean item) {
        int position = holder.getAdapterPosition();
        int index = position+1;
        positionText.setText("Q"+index+":");
        String title = item.getQuestionTitle();
        contentText.setText(title);
        int selfPosition = holder.getAdapterPosition();
        // With five questions, position 4 hides the divider and positions 0 to 3 show it; for a
        // null or empty list the divider keeps whatever visibility it had.
        if (items != null && items.size() > 0) {
            if (selfPosition == items.size() - 1) {
                dividerView.setVisibility(View.GONE);
            } else {
                dividerView.setVisibility(View.VISIBLE);
            }
        }
    }


    public void setOnItemClickListener(OnQuestionItemClickListener listener) {
        this.listener = listener;
    }

    public final void bindSubjectList(BaseViewHolder holder, ExamCITBean item) {
        // A new layout manager and nested adapter are built on every bind, so the nested list
        // always reflects the current question's choices rather than those of a recycled row.
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        subjectList.setLayoutManager(layoutManager);
        BaseQuickAdapter<ExamCITItemBean, BaseViewHolder> adapter =  new CareerInterestItemAdapter(LayoutRes.exam_career_interest_test_item_item,item.getStemJsonArray());
        subjectList.setAdapter(adapter);
        // 子选项点击时回传题目位置和选项位置
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
               // The question position is read when the click happens, so it follows the row if it
               // has moved since binding.
               if(listener!=null){
                   listener.onSubItemClick(holder.getAdapterPosition(),position);
               }
            }
        });
    }

    /**
     * Receives the zero-based question position and the zero-based choice position within that
     * question.
     */
    public interface OnQuestionItemClickListener {
        void onSubItemClick(int position,int subPosition);
    }
}
