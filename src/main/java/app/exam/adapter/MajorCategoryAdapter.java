/*
 * Binds one row per subject category in a selection list. On each convert it reloads the row's
 * views into the shared fields, and bindContent then styles them. A selected item gets a white
 * background and an accent title color; other items get a grey background and a neutral title. A
 * count label appears only when the item's selected number is positive.
 */
package app.exam.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.zalvedor.common.bean.MajorSelectGetAllMajorBean;

import java.util.List;

import app.anim.R;

public class MajorCategoryAdapter extends BaseQuickAdapter<MajorSelectGetAllMajorBean, BaseViewHolder> {

    public TextView tvTitle;

    public TextView tvSelectedCount;

    public LinearLayout itemLayout;

    public MajorCategoryAdapter(int layoutResId, List<MajorSelectGetAllMajorBean> data) {
        super(layoutResId, data);
    }

    @Override
    public void convert(BaseViewHolder helper, MajorSelectGetAllMajorBean item) {
        bindViews(helper);
        bindItem(helper, item);
    }

    public final void bindItem(BaseViewHolder helper, MajorSelectGetAllMajorBean item) {
        bindContent(helper, item);
    }

    public final void bindViews(BaseViewHolder helper) {
        tvTitle = helper.getView(R.id.tv_title);
        tvSelectedCount = helper.getView(R.id.tv_hasSelect);
        itemLayout = helper.getView(R.id.ll_item);
    }

    public final void bindContent(BaseViewHolder helper, MajorSelectGetAllMajorBean item) {
        String title = item.getSubjectCategoryName();
        tvTitle.setText(title == null ? "" : title);

        // Both branches set the background and the text color, because a recycled row keeps
        // whatever colors the previous item gave it.
        if (item.isSelect()) {
            //选中状态
            itemLayout.setBackgroundColor(getContext().getResources().getColor(R.color.white));
            tvTitle.setTextColor(getContext().getResources().getColor(R.color.color_ff4e6fec));
        } else {
            //非选中状态
            itemLayout.setBackgroundColor(getContext().getResources().getColor(R.color.color_fff8f9fa));
            tvTitle.setTextColor(getContext().getResources().getColor(R.color.color_ff666666));
        }

        // A zero or negative count hides the label. A count of 3 passes the string "3" into the
        // has_select_number format string.
        if (item.getSelectNumber() > 0) {
            tvSelectedCount.setVisibility(View.VISIBLE);
            tvSelectedCount.setText(getContext().getResources().getString(R.string.has_select_number, item.getSelectNumber() + ""));
        } else {
            tvSelectedCount.setVisibility(View.GONE);
        }

    }
}
