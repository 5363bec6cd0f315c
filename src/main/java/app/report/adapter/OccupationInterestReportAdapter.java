/*
 * Binds occupation interest report entries to the same row layout the selected-subject adapter
 * uses, filling only the report name and formatted creation time. It never sets the new badge
 * view, so that view keeps the visibility defined in the layout.
 */
package app.report.adapter;

import android.widget.TextView;

import app.res.color.LayoutRes;
import app.res.color.ViewIds;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.zalvedor.common.bean.OccupationInterestReportsBean;

import java.util.List;

public final class OccupationInterestReportAdapter extends BaseQuickAdapter<OccupationInterestReportsBean.ResultBean, BaseViewHolder> {
    
    public OccupationInterestReportAdapter(List<OccupationInterestReportsBean.ResultBean> datas) {
        super(LayoutRes.pit_report_list_item, datas);
    }

    @Override
    public void convert(BaseViewHolder helper, OccupationInterestReportsBean.ResultBean item) {
        TextView tvProductName = helper.getView(ViewIds.tv_product_name);
        TextView tvExamTime = helper.getView(ViewIds.tv_exam_time);

        tvProductName.setText(item.getReportName());
        tvExamTime.setText(item.getCreateTimeFormat());
    }
}
