/*
 * Binds reference report entries to rows showing name, creation time, score, the joined subject
 * list and the major count. The new badge is shown only at adapter position 0.
 */
package app.report.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import app.res.color.LayoutRes;
import app.res.color.ViewIds;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.zalvedor.common.bean.RreferenceReportListBean;

import java.util.List;

public final class ReferenceReportAdapter extends BaseQuickAdapter<RreferenceReportListBean.ResultBean, BaseViewHolder> {
    
    public ReferenceReportAdapter(List<RreferenceReportListBean.ResultBean> datas) {
        super(LayoutRes.vrr_report_list_item, datas);
    }

    @Override
    public void convert(BaseViewHolder helper, RreferenceReportListBean.ResultBean item) {
        TextView tvProductName = helper.getView(ViewIds.tv_product_name);
        TextView tvExamTime = helper.getView(ViewIds.tv_exam_time);
        TextView tvNew = helper.getView(ViewIds.tv_new);
        TextView tvScore = helper.getView(ViewIds.tv_tsocee);
        TextView tvSubjects = helper.getView(ViewIds.tv_coss);
        TextView tvMajorCount = helper.getView(ViewIds.tv_stnopc);
        // Both branches set visibility because a recycled row may still show the badge it had at
        // position 0.
        if (helper.getAdapterPosition() == (0)) {
            tvNew.setVisibility(View.VISIBLE);
        } else {
            tvNew.setVisibility(View.GONE);
        }
        tvProductName.setText(item.getName());
        tvExamTime.setText(item.getCreateTimeFormat());
        // The numeric score, like the major count below, goes through String.valueOf before its
        // unit suffix is appended.
        tvScore.setText(String.valueOf(item.getScore()) + "分");
        
        // Join the subjects with "、"
        String subJectStr = "";
        List<String> subjectList = item.getSubjectList();
        // A null or empty list leaves the subjects text empty.
        if (subjectList != null && subjectList.size() > (0)) {
            int start = 0;
            int size = subjectList.size();
            
            for (int i = start; i < size; ++i) {
                String subject = subjectList.get(i);
                String joined = subJectStr;
                
                // The separator is added only once text has built up: for [A, B, C] the string
                // goes A, then A、B, then A、B、C; empty leading entries add no separator.
                if(!TextUtils.isEmpty(subJectStr)){
                    subject = "、" + subject;
                }
                
                subJectStr = joined + subject;
            }
        }
        tvSubjects.setText(subJectStr);

        tvMajorCount.setText(String.valueOf(item.getMajorCount()) + "个");
    }
}
