/*
 * Lists the knowledge points of a question, each titled with a localized label and a one-based
 * number and showing the point's name.
 */
package app.exam.adapter;

import android.text.TextUtils;
import android.widget.TextView;

import app.anim.StringIds;
import app.anim.ViewIds;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.zalvedor.common.bean.QuestionKnowledgeRelListBean;

import java.util.List;

public class KnowledgePointAdapter extends com.chad.library.adapter.base.BaseQuickAdapter<QuestionKnowledgeRelListBean, BaseViewHolder> {

    public TextView contentText;
    public TextView titleText;
    public KnowledgePointAdapter(int layoutResId, List<QuestionKnowledgeRelListBean> datas) {
        super(layoutResId, datas);
    }

    @Override
    public void convert(BaseViewHolder holder, QuestionKnowledgeRelListBean item) {
        bindViews(holder);
        bindContent(holder,item);
    }

    public final void bindContent(BaseViewHolder holder, QuestionKnowledgeRelListBean item) {
        int position = holder.getAdapterPosition();
        // Position 0 gives the label followed by "1:", and position 2 gives it followed by "3:".
        titleText.setText(getContext().getResources().getString(StringIds.knowledge_points)+(position+1)+":");
        // A null or empty name is shown as an empty string.
        contentText.setText(TextUtils.isEmpty(item.getKnowledgeName())?"":item.getKnowledgeName());
    }

    public final void bindViews(BaseViewHolder holder) {
        titleText=(TextView)holder.getView(ViewIds.tv_knowledge_points_title);
        contentText=(TextView)holder.getView(ViewIds.tv_knowledge_points_content);
    }

}
