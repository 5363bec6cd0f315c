/*
 * Binds one row per subject category, each holding a flow layout of major tags fed by a new
 * MajorTagAdapter built from that category's major list. A tag click is reported to the registered
 * OnTagSelectListener as the row's adapter position and the tag's position. A caller can use these
 * to index its category list and then that category's majors. The views and the inner adapter live
 * in shared fields that every bind overwrites.
 */
package app.exam.adapter;

import android.view.View;
import android.widget.TextView;

import com.alibaba.android.arouter.utils.TextUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.zalvedor.common.bean.MajorSelectGetAllMajorBean;
import com.zalvedor.common.widgets.flow.TagFlowLayout;
import com.zalvedor.common.widgets.flow.TaoFlowLayout;

import java.util.List;

import app.anim.R;

public class SubjectTagAdapter extends BaseQuickAdapter<MajorSelectGetAllMajorBean, BaseViewHolder> {

    public TextView categoryText;
    public TagFlowLayout tagLayout;
    public MajorTagAdapter tagAdapter;
    public OnTagSelectListener tagClickListener;


    /**
     * Receives the category position first, then the major's position within that category.
     */
    public interface OnTagSelectListener {
        void onTagSelected(int categoryPosition, int majorPosition);
    }

    public void setTagClickListener(OnTagSelectListener listener) {
        this.tagClickListener = listener;
    }

    public SubjectTagAdapter(int layoutResId, List<MajorSelectGetAllMajorBean> data) {
        super(layoutResId, data);
    }

    @Override
    public void convert(BaseViewHolder helper, final MajorSelectGetAllMajorBean item) {
        bindViews(helper);
        // The position is captured when the row is bound, and clicks report that value. After
        // items move, rows must be rebound for clicks to report their new positions.
        final int position = helper.getAdapterPosition();
        bindTags(position, item);

    }

    public final void bindTags(final int position, MajorSelectGetAllMajorBean item) {
        String categoryName = item.getSubjectCategoryName();
        categoryText.setText(TextUtils.isEmpty(categoryName) ? "" : item.getSubjectCategoryName());
        // Any exception while building or attaching the inner adapter is printed and swallowed.
        // The row then keeps whatever tags it showed before.
        try {
            tagAdapter = new MajorTagAdapter(getContext(), item.getMajorVOList());
            tagLayout.setAdapter(tagAdapter);

            tagLayout.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
                @Override
                public boolean onTagClick(View view, int tagPosition, TaoFlowLayout parent) {
                    // The listener field is read at click time, so a listener set after binding
                    // still receives clicks. With no listener set, the click is still consumed by
                    // returning true.
                    if (tagClickListener != null) {
                        tagClickListener.onTagSelected(position, tagPosition);
                    }
                    return true;
                }
            });

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public final void bindViews(BaseViewHolder helper) {
        categoryText = helper.getView(R.id.tv_subject_categories);
        tagLayout = helper.getView(R.id.id_flowlayout);
    }

}
