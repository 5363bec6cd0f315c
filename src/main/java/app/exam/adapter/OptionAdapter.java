/*
 * Renders the choices of one question as rows of text with a selection icon, filled from each
 * ExamIQItemBean; QuestionAdapter builds one of these per question. convert caches the two views
 * through findViews before bindOption reads them, so the fields hold the row bound last.
 */
package app.exam.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.zalvedor.common.bean.ExamIQItemBean;

import java.util.List;

import app.anim.ViewIds;

// 选项
public class OptionAdapter extends BaseQuickAdapter<ExamIQItemBean, BaseViewHolder> {

    public TextView  textView;
    public ImageView selectIcon;

    public OptionAdapter(
        int layoutRes,
        List<ExamIQItemBean> dataList
    ) {
        super(layoutRes, dataList);
    }

    @Override
    public void convert(BaseViewHolder helper, ExamIQItemBean item) {
        findViews(helper);
        bindOption(item);
    }

    public final void bindOption(ExamIQItemBean item) {
        boolean selected = item.isSelect();
        textView.setText(TextUtils.isEmpty(item.getVal()) ? "" : item.getVal());
        // Selected options show the icon and others hide it; a null or empty value becomes blank
        // text.
        if (selected) {
            selectIcon.setVisibility(View.VISIBLE);
        } else {
            selectIcon.setVisibility(View.GONE);
        }
    }

    public final void findViews(BaseViewHolder helper) {
        textView = helper.getView(ViewIds.tv_content);
        selectIcon = helper.getView(ViewIds.iv_select);
    }
}
