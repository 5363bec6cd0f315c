/*
 * Binds each OrderTestPaper to a row with its paper name and a flow of tag chips built from the
 * stage, subject, year and an optional version name. A missing name, subject or year falls back to
 * the shared placeholder string. The chips are rebuilt from scratch on each bind.
 */
package app.mine.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.zalvedor.common.bean.OrderTestPaper;
import com.zalvedor.common.widgets.QMUIFloatLayout;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import app.res.color4.StringResources;
import app.res.color4.ViewIds;

public final class TestPaperDirectorAdapter extends BaseQuickAdapter<OrderTestPaper, BaseViewHolder> {
    public TestPaperDirectorAdapter(List<OrderTestPaper> datas) {
        super(R.layout.dialog_recycle_test_director_list_item, datas);
    }

    @Override
    public void convert(BaseViewHolder helper, OrderTestPaper item) {

        String paperPlaceholder;
        String paperName;
        // A whitespace-only name also counts as missing.
        if (item.getTestPaperName() == null || kotlin.text.StringsKt.isBlank(item.getTestPaperName())) {
            paperPlaceholder = getContext().getString(StringResources.text_place);
            paperName = paperPlaceholder;
        } else {
            paperName = item.getTestPaperName();
        }
        helper.setText(ViewIds.tv_product_name, paperName);
        QMUIFloatLayout flowLayout = helper.getView(ViewIds.flow_layout);
        List filedList = new ArrayList();
        String gradeName = item.getStageName();
        String placeholderText;
        String subjectName;
        if (item.getSubjectName() == null || kotlin.text.StringsKt.isBlank(item.getSubjectName())) {
            placeholderText = getContext().getString(StringResources.text_place);
            subjectName = placeholderText;
        } else {
            subjectName = item.getSubjectName();
        }
        filedList.add(gradeName);
        filedList.add(subjectName);
        String yearVersion;
        if (item.getYear() == null || kotlin.text.StringsKt.isBlank(item.getYear())) {
            placeholderText = getContext().getString(StringResources.text_place);
            yearVersion = placeholderText;
        } else {
            yearVersion = item.getYear();
        }
        // The edition suffix is appended even when the year is the placeholder, so a missing year
        // still yields a chip.
        filedList.add(yearVersion + "版");
        String versionName = item.getVersionName();
        // The version chip is added only when the name is present, so a row has three or four
        // chips.
        if (versionName != null && !kotlin.text.StringsKt.isBlank(versionName)) {
            filedList.add(versionName);
        }

        // Clearing before adding keeps a recycled row from keeping the previous item's chips.
        flowLayout.removeAllViewsInLayout();
        Iterator iterator = filedList.iterator();

        while (iterator.hasNext()) {
            String word = (String) iterator.next();
            // Each chip is inflated with attachToRoot false so the float layout's params apply,
            // then added explicitly below.
            View item_view = LayoutInflater.from(getContext()).inflate(R.layout.common_item_product_filed, flowLayout, false);
            TextView tvWord = item_view.findViewById(ViewIds.tv_filed_name);
            tvWord.setText(word);
            flowLayout.addView(item_view);
        }
    }
}
