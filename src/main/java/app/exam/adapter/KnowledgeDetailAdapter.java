/*
 * Lists knowledge points, each with its name and one summary line of score figures, on rows with
 * alternating background colours. convert calls findViews, which also sets the stripe colour,
 * before bindDetail fills the text.
 */
package app.exam.adapter;

import android.text.TextUtils;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.zalvedor.common.bean.KnowledgeBean;

import java.util.List;

import app.anim.ColorRes;
import app.anim.ViewIds;

public class KnowledgeDetailAdapter extends BaseQuickAdapter<KnowledgeBean,BaseViewHolder> {

    public TextView scoreView;
    public TextView orderView;
    public LinearLayout itemLayout;


    public KnowledgeDetailAdapter(int layoutRes, List<KnowledgeBean> dataList){
        super(layoutRes,dataList);
    }

    @Override
    public void convert(BaseViewHolder helper, KnowledgeBean item) {
        findViews(helper);
        bindDetail(item);
    }

    public final void bindDetail(KnowledgeBean item) {
        orderView.setText(TextUtils.isEmpty(item.getKnowledgeName()) ?
                         "" :
                item.getKnowledgeName());
        // The summary joins labelled values for full score, own, class and school mastery rates,
        // and class and school rank, separated by " | "; each value appears as Java string
        // concatenation renders it.
        String attach = "满分："+item.getFullScore()+"分"
                +" | "+"本人掌握率："+item.getRateScore()
                +" | "+"本班掌握率："+item.getRateScoreClass()
                +" | "+"本校掌握率："+item.getRateScoreSchool()
                +" | "+"本班排序："+item.getRankClass()
                +" | "+"本校排序："+item.getRankSchool();

        scoreView.setText(attach);
    }

    public final void findViews(BaseViewHolder helper) {
        scoreView = (TextView) helper.getView(ViewIds.tv_score);
        orderView = (TextView) helper.getView(ViewIds.tv_order);
        itemLayout= helper.getView(ViewIds.ll_item);
        // Even positions get the first colour and odd ones the second; for example, position 3
        // gives 3 % 2 = 1 and therefore the second colour.
        if (helper.getAdapterPosition()%2==0){
            itemLayout.setBackgroundColor(this.getContext().getResources().getColor(ColorRes.color_ffffffff));
        }else {
            itemLayout.setBackgroundColor(this.getContext().getResources().getColor(ColorRes.color_fff4f7fb));
        }
    }
}
