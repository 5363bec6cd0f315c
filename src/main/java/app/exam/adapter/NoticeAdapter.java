package app.exam.adapter;

import android.text.TextUtils;
import android.widget.TextView;

import app.anim.ViewIds;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.zalvedor.common.bean.ExamAssessmentFrontPageData;

import java.util.List;

/**
 * 公告列表
 */
public class NoticeAdapter extends BaseQuickAdapter<ExamAssessmentFrontPageData.NoticeListBean, BaseViewHolder> {

    public TextView positionText;
    public TextView rightText;
    public NoticeAdapter(int layoutResId, List<ExamAssessmentFrontPageData.NoticeListBean> datas) {
        super(layoutResId, datas);
    }

    /**
     * bindViews also writes the row number, so it must run on every bind.
     */
    @Override
    protected void convert(BaseViewHolder holder, ExamAssessmentFrontPageData.NoticeListBean item) {
        bindViews(holder);
        bindContent(item);
    }

    public final void bindContent(ExamAssessmentFrontPageData.NoticeListBean item) {
        // A null or empty name is shown as empty text.
        rightText.setText(TextUtils.isEmpty(item.getNoticeName())?"":item.getNoticeName());
    }

    public final void bindViews(BaseViewHolder holder) {
        positionText=(TextView)holder.getView(ViewIds.tv_position);
        rightText=(TextView)holder.getView(ViewIds.tv_right);
        // The "0" is always prefixed: position 0 shows "01" and position 9 shows "010".
        positionText.setText("0"+(holder.getAdapterPosition()+1));
    }

}
