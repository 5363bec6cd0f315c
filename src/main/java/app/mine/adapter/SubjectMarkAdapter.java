/*
 * Binds each ErrorSubject to a row showing the subject's name and its count, using the same row
 * layout and view ids as ErrorSubjectAdapter.
 */
package app.mine.adapter;

import app.res.color4.LayoutRes;
import app.res.color4.ViewIds;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.zalvedor.common.bean.ErrorSubject;

import java.util.List;

/**
 * SubjectMarkAdapter 科目标记adapter
 */
public final class SubjectMarkAdapter extends BaseQuickAdapter<ErrorSubject, BaseViewHolder> {

    /**
     * 实例化一个SubjectMarkAdapter
     *
     * @param datas the datas
     */
    public SubjectMarkAdapter(List<ErrorSubject>  datas) {
        super(LayoutRes.mine_recycle_error_question_list_item, datas);
    }

    /**
     * 转化数据，并绑定控件
     *
     * @param helper the helper
     * @param item   the item
     */
    @Override
    public void convert(BaseViewHolder helper, ErrorSubject item) {
        // The count is converted to a String first, because BaseViewHolder's setText overload that
        // takes an int treats that int as a string resource id rather than text.
        helper.setText(ViewIds.tv_subject_name,item.getSubjectName());
        helper.setText(ViewIds.tv_error_subject_num,String.valueOf(item.getCount()));
    }
}
