/*
 * Lists test methods as rows with a name and a status icon, filled from each ProductTestWay.
 * convert caches the two views in fields through findViews before bindWay reads them, so the
 * fields always point at the row bound last.
 */
package app.exam.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.zalvedor.common.bean.ProductTestWay;

import java.util.List;

import app.anim.ViewIds;

/**
 * 考试 测试方式
 */
public class WayAdapter extends BaseQuickAdapter<ProductTestWay,BaseViewHolder> {

    public TextView  nameView;
    public ImageView statusIcon;

    public WayAdapter(
        int layoutRes,
        List<ProductTestWay> dataList
    ) {
        super(layoutRes, dataList);
    }

    @Override
    public void convert(BaseViewHolder helper, ProductTestWay item) {
        findViews(helper);
        bindWay(item);
    }

    public final void bindWay(ProductTestWay item) {
        nameView.setText(TextUtils.isEmpty(item.getName()) ?
                         "" :
                         item.getName());

        // Status 0 hides the icon and any other value shows it; a null or empty name is shown as
        // blank text.
        if (item.getStatus() == 0) {
            statusIcon.setVisibility(View.GONE);
        } else {
            statusIcon.setVisibility(View.VISIBLE);
        }
    }

    public final void findViews(BaseViewHolder helper) {
        nameView = helper.getView(ViewIds.tv_content);
        statusIcon = helper.getView(ViewIds.iv_select);
    }
}
