/*
 * Shows report sections, each with a title and a nested vertical list of knowledge entries
 * rendered by KnowledgeDetailAdapter. convert caches the title view and the nested RecyclerView in
 * fields through findViews. bindKnowledge then sets the title from getTitlte and builds the nested
 * list from getFirstKnowledge. Each section row holds its own nested RecyclerView.
 */
package app.exam.adapter;

import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.zalvedor.common.bean.KnowledgeBean;
import com.zalvedor.common.bean.ReportKnowledgeBean;

import java.util.List;

import app.anim.LayoutRes;
import app.anim.ViewIds;

public class KnowledgeScoreAdapter2 extends BaseQuickAdapter<ReportKnowledgeBean, BaseViewHolder> {
    public TextView nameView;
    public RecyclerView detailList;

    public KnowledgeScoreAdapter2(
        int layoutRes,
        List<ReportKnowledgeBean> dataList
    ) {
        super(layoutRes, dataList);
    }

    @Override
    public void convert(BaseViewHolder helper, ReportKnowledgeBean item) {
        findViews(helper);
        bindKnowledge(item);
    }

    public final void bindKnowledge(ReportKnowledgeBean item) {
        nameView.setText(item.getTitlte());

        List<KnowledgeBean> list = item.getFirstKnowledge();
        // The nested list gets a new vertical layout manager and adapter on every bind, but only
        // when the item has knowledge entries. With a null or empty list the nested view's adapter
        // is cleared.
        if (list != null && list.size() > 0) {
            LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
            layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
            detailList.setLayoutManager(layoutManager);
            // Nested rows use the exam_knowledge_score_item_item layout, and their stripe colours
            // follow positions inside this nested list, which start again at 0 for each section.
            final KnowledgeDetailAdapter adapter = new KnowledgeDetailAdapter(
                LayoutRes.exam_knowledge_score_item_item, list);
            detailList.setAdapter(adapter);
        } else {
            detailList.setAdapter(null);
        }
    }

    public final void findViews(BaseViewHolder helper) {
        nameView = helper.getView(ViewIds.tv_knowledge_score_name);
        detailList = helper.getView(ViewIds.recycler_view_knowledge_score_detail_item);
    }
}
