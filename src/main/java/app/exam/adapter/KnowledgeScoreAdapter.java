/*
 * Shows one knowledge-point row per item: a running number, an alternating background, a
 * hyphen-joined path of knowledge names and a line of score figures. bindKnowledge seeds the
 * shared knowledgePath field with the item's name, and appendKnowledgePath then extends it
 * recursively. The two must therefore run in that order, and the field is rebuilt on every bind.
 * Only the first child at each level is followed, and only the leaf's scores are shown.
 */
package app.exam.adapter;

import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.zalvedor.common.bean.KnowledgeListBean;

import app.exam.R;

import java.util.List;

public class KnowledgeScoreAdapter extends BaseQuickAdapter<KnowledgeListBean, BaseViewHolder> {

    public TextView knowledgeView;
    public TextView scoreView;
    public TextView orderView;
    public LinearLayout itemLayout;
    /**
     * Scratch value rebuilt per bind; holds the path of the row being bound.
     */
    public String knowledgePath;

    public KnowledgeScoreAdapter(int layoutResId, List<KnowledgeListBean> data) {
        super(layoutResId, data);
    }

    @Override
    public void convert(BaseViewHolder helper, KnowledgeListBean item) {
        bindViews(helper);
        bindKnowledge(item);
    }

    // Follows the first child down to the leaf, joining the names with "-", and shows the leaf's scores
    public final void appendKnowledgePath(KnowledgeListBean children) {
        List<KnowledgeListBean> list = children.getChildren();
        if (list != null && list.size() > 0) {
            KnowledgeListBean grandchild = list.get(0);
            // Example: an item "Math" whose first child "Algebra" has a first child "Equations"
            // with no children yields "Math-Algebra-Equations".
            knowledgePath += "-" + grandchild.getName();
            appendKnowledgePath(grandchild);
        } else {
            // Reached at the leaf, and at once when the item itself has no children, in which case
            // the path is just its name. The labels read knowledge point, then full score, your
            // score, class average and school average.
            knowledgeView.setText("知识点：" + knowledgePath + ";");
            // Concatenating with "" turns each value into its text form.
            String full = children.getTotalScore() + "";
            String my = children.getScore() + "";
            String avg = children.getClassAvg() + "";
            String avgS = children.getSchoolAvg() + "";
            String sb = "满分：" +
                full +
                " | 你的得分：" +
                my +
                "分" +
                " | 本班平均分：" +
                avg +
                "分" +
                " | 本校平均分：" +
                avgS +
                "分";
            scoreView.setText(sb);
        }
    }

    public final void bindKnowledge(KnowledgeListBean item) {
        knowledgePath = item.getName();
        appendKnowledgePath(item);
    }

    public final void bindViews(BaseViewHolder helper) {
        knowledgeView = helper.getView(R.id.tv_knowledge);
        scoreView = helper.getView(R.id.tv_score);
        orderView = helper.getView(R.id.tv_order);
        itemLayout = helper.getView(R.id.ll_item);

        // Position 0 shows "1". Even positions get the first colour and odd ones the second, and
        // both branches set it, so recycled rows keep the alternation.
        int pos = helper.getAdapterPosition();
        orderView.setText((pos + 1) + "");
        if (pos % 2 == 0) {
            itemLayout.setBackgroundColor(getContext().getResources().getColor(R.color.color_ffffffff));
        } else {
            itemLayout.setBackgroundColor(getContext().getResources().getColor(R.color.color_fff4f7fb));
        }
    }
}
