/*
 * Binds each ClassBean in a list to one row layout and sets its class name as the row's text,
 * falling back to the text_place placeholder string when the name is empty.
 */
package app.mine.adapter;

import app.res.color4.LayoutRes;
import app.res.color4.StringResources;
import app.res.color4.ViewIds;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.zalvedor.common.bean.ClassBean;

import java.util.List;

/**
 * ClassListAdapter 班级列表Adapter
 */
public final class ClassListAdapter extends BaseQuickAdapter<ClassBean, BaseViewHolder> {

    /**
     * 实例化一个班级列表Adapter
     *
     * @param datas the datas
     */
    public ClassListAdapter(List<ClassBean> datas) {
        super(LayoutRes.mine_recycle_class_list_item, datas);
    }

    @Override
    public void convert(BaseViewHolder helper, ClassBean item) {
        // Only a zero-length name falls back to the placeholder; a name made only of spaces has
        // length above 0 and is shown as is.
        String className = item.getClassName().length() > 0 ? item.getClassName() : getContext().getString(StringResources.text_place);
        helper.setText(ViewIds.tv_class_name, className);
    }
}
