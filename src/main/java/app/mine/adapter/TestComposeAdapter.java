/*
 * Binds each TestPaper to a card showing its paper name and subject, falling back to the shared
 * placeholder when either is null or blank. Each card's width is set as a fixed share of the
 * screen width.
 */
package app.mine.adapter;

import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.blankj.utilcode.util.ScreenUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.zalvedor.common.bean.TestPaper;

import java.util.List;

import app.res.color4.StringResources;
import app.res.color4.ViewIds;

public final class TestComposeAdapter extends BaseQuickAdapter<TestPaper, BaseViewHolder> {
    public TestComposeAdapter(List<TestPaper> datas) {
        super(R.layout.mine_recycle_test_compose_item, datas);
    }

    @Override
    public void convert(BaseViewHolder helper, TestPaper item) {
        String paperPlaceholder;
        String testPaperNameText;
        // isBlank also treats a whitespace-only name as missing.
        if (item.getTestPaperName() == null || kotlin.text.StringsKt.isBlank(item.getTestPaperName())) {
            paperPlaceholder = getContext().getString(StringResources.text_place);
            testPaperNameText = paperPlaceholder;
        } else {
            testPaperNameText = item.getTestPaperName();
        }
        helper.setText(ViewIds.tv_product_name, testPaperNameText);
        String subjectPlaceholder;
        String subjectNameText;
        if (item.getSubjectName() == null || kotlin.text.StringsKt.isBlank(item.getSubjectName())) {
            subjectPlaceholder = getContext().getString(StringResources.text_place);
            subjectNameText = subjectPlaceholder;
        } else {
            subjectNameText = item.getSubjectName();

        }
        helper.setText(ViewIds.tv_subject_name, subjectNameText);
        LinearLayout itemView = helper.getView(ViewIds.layout_view_root);
        ViewGroup.LayoutParams params = itemView.getLayoutParams();
        // scale the 200 wide design (375 wide screen) to the screen width
        params.width = ScreenUtils.getScreenWidth() * 200 / 375;
        // Multiplying before dividing keeps the integer math from collapsing: 1080 * 200 / 375
        // gives 576, whereas 200 / 375 alone would be 0. Setting the params back applies the new
        // width to the root layout.
        itemView.setLayoutParams(params);
    }
}
