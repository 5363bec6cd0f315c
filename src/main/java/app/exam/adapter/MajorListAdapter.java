/*
 * Lists majors, each with its name, a selected or unselected icon and a divider under every row
 * except the last. The adapter keeps its own majorVOList reference beside the base adapter's data
 * and uses it only to find the last position. setMajors replaces that reference without changing
 * the rows shown.
 */
package app.exam.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.zalvedor.common.bean.MajorVOListBean;

import app.exam.R;

import java.util.List;

public class MajorListAdapter extends BaseQuickAdapter<MajorVOListBean, BaseViewHolder> {

    /**
     * Same list object that the constructor hands to the base adapter, until setMajors swaps it.
     */
    public List<MajorVOListBean> majorVOList;
    public TextView tvTitle;
    public ImageView ivSelect;
    public View vwLine;

    public MajorListAdapter(int layoutResId, List<MajorVOListBean> majorVOList) {
        super(layoutResId, majorVOList);
        this.majorVOList = majorVOList;
    }

    @Override
    public void convert(BaseViewHolder helper, MajorVOListBean item) {
        bindViews(helper);
        bindData(helper, item);
    }

    public final void bindData(BaseViewHolder helper, MajorVOListBean item) {
        bindItem(helper, item);
    }

    public final void bindViews(BaseViewHolder helper) {
        tvTitle = helper.getView(R.id.tv_title);
        ivSelect = helper.getView(R.id.iv_select);
        vwLine = helper.getView(R.id.vw_line);
    }

    public final void bindItem(BaseViewHolder helper, MajorVOListBean item) {
        // A null name shows as empty text.
        String title = item.getMajorName() == null ? "" : item.getMajorName();
        tvTitle.setText(title);
        // Both branches set the icon, so a recycled row shows this item's state.
        if (item.isSelect()) {
            ivSelect.setBackgroundResource(R.mipmap.ic_elect_on);
        } else {
            ivSelect.setBackgroundResource(R.mipmap.ic_elect_off);
        }
        // The divider is hidden under the last item
        int pos = helper.getAdapterPosition();
        // When the list is null or empty, the divider's visibility is left as the row already had
        // it. Example: with 4 majors, position 3 hides its divider.
        if (majorVOList != null && majorVOList.size() > 0) {
            if (pos == majorVOList.size() - 1) {
                vwLine.setVisibility(View.INVISIBLE);
            } else {
                vwLine.setVisibility(View.VISIBLE);
            }
        }
    }

    public void setMajors(List<MajorVOListBean> majorVOList) {
        this.majorVOList = majorVOList;
    }
}
