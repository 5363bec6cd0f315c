/*
 * Binds each test paper to a row with its name and a row of tag views in a float layout: stage,
 * subject, year with the 版 suffix, and the version when it has one. A null or blank name, subject
 * or year is replaced by the text_place placeholder. The tag views are removed and rebuilt on
 * every bind, so a recycled row shows only the current item's tags.
 */
package app.mine.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import app.res.color4.StringResources;
import app.res.color4.ViewIds;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.zalvedor.common.bean.TestPaper;
import com.zalvedor.common.widgets.QMUIFloatLayout;

import java.util.ArrayList;
import java.util.List;

import kotlin.text.StringsKt;

/**
 * 我的试卷Adapter
 */
public final class TestPaperAdapter  extends BaseQuickAdapter<TestPaper, BaseViewHolder> {



    /**
     * 实例化一个我的试卷Adapter适配器
     *
     * @param datas the datas
     */
    public TestPaperAdapter(List<TestPaper> datas) {
        super(R.layout.dialog_recycle_test_director_list_item, datas);
    }

    /**
     * 数据转化
     *
     * @param helper the helper
     * @param item   the item
     */
    @Override
    public void convert(BaseViewHolder helper, TestPaper item) {

        // StringsKt.isBlank counts whitespace-only text as blank, so a name of spaces also gets
        // the placeholder.
        String testPaperName = item.getTestPaperName() == null || StringsKt.isBlank(item.getTestPaperName()) ? getContext().getString(StringResources.text_place) : item.getTestPaperName();
        helper.setText(ViewIds.tv_product_name,testPaperName);

        QMUIFloatLayout flowLayout = helper.getView(ViewIds.flow_layout);
        List<String> words = new ArrayList<>();

        String stageName = item.getStageName();
        String subjectName = item.getSubjectName() == null || StringsKt.isBlank(item.getSubjectName()) ? getContext().getString(StringResources.text_place) : item.getSubjectName();
        String year = item.getYear() == null || StringsKt.isBlank(item.getYear()) ? getContext().getString(StringResources.text_place) : item.getYear();
        String versionName = item.getVersionName();

        // Unlike subject and year, the stage name is added without a null or blank check.
        words.add(stageName);
        words.add(subjectName);
        // The suffix is added after the fallback is chosen, so a blank year shows the placeholder
        // followed by 版.
        words.add(year+"版");

        // A version tag is added only when the version is non-blank, so a row shows three or four
        // tags.
        if(versionName != null && !StringsKt.isBlank(versionName))
        {
            words.add(versionName);
        }


        // Removes the tags from the previous item before adding new ones; the addView calls below
        // request a layout pass.
        flowLayout.removeAllViewsInLayout();
        for (String word : words) {
            // Inflating with attachToRoot false takes layout params from the float layout without
            // attaching the view, so it is added once, by the addView call.
            View view = LayoutInflater.from(getContext()).inflate(
                    R.layout.common_item_product_filed, flowLayout, false);
            TextView tvWord = view.findViewById(ViewIds.tv_filed_name);
            tvWord.setText(word);
            flowLayout.addView(view);
        }
    }
}
