/*
 * Shows each subject's name, plus a check image only when that subject is selected. bindViews
 * looks up the two views into shared fields, and bindData fills them for the row being bound.
 */
package app.exam.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.zalvedor.common.bean.SubjectVOSBean;

import app.exam.R;

import java.util.List;

public class SubjectAdapter extends BaseQuickAdapter<SubjectVOSBean, BaseViewHolder> {

    public TextView nameView;
    public ImageView selectView;

    public SubjectAdapter(int layoutResId, List<SubjectVOSBean> data) {
        super(layoutResId, data);
    }

    @Override
    public void convert(BaseViewHolder helper, SubjectVOSBean item) {
        bindViews(helper);
        bindData(item);
    }

    public final void bindData(SubjectVOSBean item) {
        boolean isSelected = item.isSelected();
        String name = item.getName();
        // A null or empty name is shown as empty text.
        name = TextUtils.isEmpty(name) ? "" : name;
        nameView.setText(name);
        // GONE rather than INVISIBLE, so an unselected row leaves no space for the image.
        if (isSelected) {
            selectView.setVisibility(View.VISIBLE);
        } else {
            selectView.setVisibility(View.GONE);
        }
    }

    public final void bindViews(BaseViewHolder helper) {
        nameView = helper.getView(R.id.tv_content);
        selectView = helper.getView(R.id.iv_select);
    }
}
