/*
 * Binds evaluation report entries to list rows: each row shows the exam name, a labelled exam
 * time, and the stage name as a tag inside a float layout. The adapter base inflates the row
 * layout and calls convert once for each bound item.
 */
package app.report.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import app.res.color.LayoutRes;
import app.res.color.ViewIds;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.zalvedor.common.bean.EvaluateReportListBean;
import com.zalvedor.common.widgets.QMUIFloatLayout;

import java.util.ArrayList;
import java.util.List;

public final class EvaluateReportAdapter extends BaseQuickAdapter<EvaluateReportListBean.ResultBean, BaseViewHolder> {
    
    public EvaluateReportAdapter(List<EvaluateReportListBean.ResultBean> datas) {
        super(LayoutRes.report_entrance_report_list_item, datas);
    }

    @Override
    public void convert(BaseViewHolder helper, EvaluateReportListBean.ResultBean item) {
        QMUIFloatLayout flowLayout = helper.getView(ViewIds.flow_layout);
        TextView tvProductName = helper.getView(ViewIds.tv_product_name);
        TextView tvExamTime = helper.getView(ViewIds.tv_exam_time);
        tvProductName.setText(item.getExamName());
        tvExamTime.setText("考试时间：" + item.getExamTimeStr());

        // The tag list holds a single entry, the stage name, so each row gets exactly one tag.
        List<String> fieldsList = new ArrayList<>();
        fieldsList.clear();
        fieldsList.add(item.getStageName());
        
        // Each entry is shown as a tag inside the flow layout
        flowLayout.removeAllViewsInLayout();
        // Rows are recycled, so the layout is emptied before this loop; otherwise tags from the
        // item previously bound to this row would stay and pile up.
        for (String filedName : fieldsList) {
            // Inflated with attachToRoot false so the flow layout's params apply, while addView
            // below does the one attach.
            View item1 = LayoutInflater.from(getContext()).inflate(LayoutRes.common_item_product_filed, flowLayout, false);
            TextView tvWord = (TextView) item1.findViewById(ViewIds.tv_filed_name);
            tvWord.setText(filedName);
            flowLayout.addView(item1);
        }
    }
}
