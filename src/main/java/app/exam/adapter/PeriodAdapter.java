/*
 * Binds one row per period, showing its name and a check icon driven by the item's status string.
 * On each convert the views are reloaded into the shared fields before bindPeriod reads them.
 */
package app.exam.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.zalvedor.common.bean.Period;

import java.util.List;

import app.anim.R;

public class PeriodAdapter extends BaseQuickAdapter<Period, BaseViewHolder> {

    public TextView tvTitle;
    public ImageView ivSelect;

    public PeriodAdapter(int layoutResId, List<Period> data) {
        super(layoutResId, data);
    }

    @Override
    public void convert(BaseViewHolder helper, Period item) {
        bindViews(helper);
        bindPeriod(item);
    }

    public final void bindPeriod(Period period) {
        String periodName = period.getPeriodName();
        tvTitle.setText(TextUtils.isEmpty(periodName) ? "" : periodName);
        String status = period.getStatus();
        // The status must be a decimal integer string; null or any other text makes parseInt
        // throw, and the bind fails. A status of 0 hides the check icon, and any other number,
        // such as 1 or -1, shows it.
        int intStatus = Integer.parseInt(status);
        if (intStatus == 0) {
            //未选择
            ivSelect.setVisibility(View.GONE);
        } else {
            //已选择
            ivSelect.setVisibility(View.VISIBLE);
        }
    }

    public final void bindViews(BaseViewHolder helper) {
        tvTitle = helper.getView(R.id.tv_content);
        ivSelect = helper.getView(R.id.iv_select);
    }
}
