/*
 * Shows a list of grades, one name per row, with a selection icon for chosen grades. convert
 * caches the two views in fields through findViews, then bindGrade fills them, so the fields refer
 * to the row bound last.
 */
package app.exam.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.zalvedor.common.bean.Grade;

import java.util.List;

import app.anim.ViewIds;

public class GradeAdapter extends BaseQuickAdapter<Grade, BaseViewHolder> {

    public TextView  nameView;
    public ImageView selectView;

    public GradeAdapter(
        int layoutRes,
        List<Grade> dataList
    ) {
        super(layoutRes, dataList);
    }

    @Override
    public void convert(BaseViewHolder helper, Grade item) {
        findViews(helper);
        bindGrade(item);
    }

    public final void bindGrade(Grade item) {
        nameView.setText(TextUtils.isEmpty(item.getGradeName()) ?
                             "" :
                             item.getGradeName());

        // Status 0 hides the selection icon and any other value shows it; a null or empty name is
        // shown as blank text.
        if (item.getStatus() == 0) {
            selectView.setVisibility(View.GONE);
        } else {
            selectView.setVisibility(View.VISIBLE);
        }
    }

    public final void findViews(BaseViewHolder helper) {
        nameView = helper.getView(ViewIds.tv_content);
        selectView = helper.getView(ViewIds.iv_select);
    }

}
