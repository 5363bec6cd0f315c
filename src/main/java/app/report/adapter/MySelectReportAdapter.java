/*
 * Binds selected-subject report entries to rows showing a localized type label, the subject
 * combination and the formatted creation time. Only the row at adapter position 0 shows the new
 * badge.
 */
package app.report.adapter;

import android.view.View;
import android.widget.TextView;

import app.res.color.LayoutRes;
import app.res.color4.StringResources;
import app.res.color.ViewIds;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.zalvedor.common.bean.MySelectReportListBean;

import java.util.List;

import kotlin.text.StringsKt;

public final class MySelectReportAdapter extends BaseQuickAdapter<MySelectReportListBean.ResultBean, BaseViewHolder> {
    
    public MySelectReportAdapter(List<MySelectReportListBean.ResultBean> datas) {
        super(LayoutRes.pit_report_list_item, datas);
    }

    @Override
    public void convert(BaseViewHolder helper, MySelectReportListBean.ResultBean item) {
        TextView tvProductName = helper.getView(ViewIds.tv_product_name);
        TextView tvExamTime = helper.getView(ViewIds.tv_exam_time);
        TextView tvNew = helper.getView(ViewIds.tv_new);
        // Visibility is set in both branches because a recycled row may still carry the badge from
        // an earlier position.
        if (helper.getAdapterPosition() == (0)) {
            tvNew.setVisibility(View.VISIBLE);
        } else {
            tvNew.setVisibility(View.GONE);
        }

        String type;
        // Type 1 selects the recommended label; any other value, zero included, falls back to the
        // optional label.
        if (item.getType() == (1)) {
            type = getContext().getResources().getString(StringResources.recommend_select_subject);
        } else {
            type = getContext().getResources().getString(StringResources.optional_subject);
        }
        
        String subjectName = item.getSubjectName();
        // Pipe separators become plus signs, case-sensitively, so a name like A|B|C shows as A+B+C
        // after the label.
        tvProductName.setText(type + "：" + StringsKt.replace(subjectName, "|", "+", false));
        tvExamTime.setText(item.getCreateTimeFormat());
    }
}
