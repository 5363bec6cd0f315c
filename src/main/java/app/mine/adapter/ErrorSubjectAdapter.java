/*
 * Binds each ErrorSubject to a row that shows its subject name and its count.
 */
package app.mine.adapter;

import app.res.color4.LayoutRes;
import app.res.color4.ViewIds;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.zalvedor.common.bean.ErrorSubject;

import java.util.List;

/**
 * ErrorSubjectAdapter 错题科目的展示
 */
public final class ErrorSubjectAdapter extends BaseQuickAdapter<ErrorSubject, BaseViewHolder> {

    /**
     * 实例化一个错题科目的适配器
     *
     * @param datas the datas
     */
    public ErrorSubjectAdapter(List<ErrorSubject> datas) {
        super(LayoutRes.mine_recycle_error_question_list_item, datas);
    }

    /**
     * 转化数据
     *
     * @param helper the helper
     * @param item   the item
     */
    @Override
    public void convert(BaseViewHolder helper, ErrorSubject item) {

        // Both values go in as text; the count is turned into a String first, because
        // BaseViewHolder's setText overload that takes an int reads that int as a string resource
        // id.
        helper.setText(ViewIds.tv_subject_name,item.getSubjectName());
        helper.setText(ViewIds.tv_error_subject_num,String.valueOf(item.getCount()));


    }
}
