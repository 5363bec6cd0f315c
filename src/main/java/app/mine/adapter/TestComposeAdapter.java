package app.mine.adapter;

import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.zalvedor.common.bean.TestPaper;

import java.util.List;

import app.res.color4.LayoutRes;
import app.res.color4.StringResources;
import app.res.color4.ViewIds;

/**
 * Binds one paper tile in the compose list: its name and subject, with a fixed width.
 */
public final class TestComposeAdapter extends b.e.a.c.a.d_2<TestPaper, BaseViewHolder> {
    public TestComposeAdapter(List<TestPaper> datas) {
        super(LayoutRes.mine_recycle_test_compose_item, datas);
    }

    @Override
    public void k(BaseViewHolder helper, TestPaper item) {
        String paperPlaceholder;
        String testPaperNameText;
        if (item.getTestPaperName() == null || c.k0.q.r(item.getTestPaperName())) {
            paperPlaceholder = this.r().getString(StringResources.text_place);
            testPaperNameText = paperPlaceholder;
        } else {
            testPaperNameText = item.getTestPaperName();
        }
        helper.setText(ViewIds.tv_product_name, testPaperNameText);
        String subjectPlaceholder;
        String subjectNameText;
        if (item.getSubjectName() == null || c.k0.q.r(item.getSubjectName())) {
            subjectPlaceholder = this.r().getString(StringResources.text_place);
            subjectNameText = subjectPlaceholder;
        } else {
            subjectNameText = item.getSubjectName();

        }
        helper.setText(ViewIds.tv_subject_name, subjectNameText);
        LinearLayout itemView = (LinearLayout) helper.getView(ViewIds.layout_view_root);
        ViewGroup.LayoutParams params = itemView.getLayoutParams();
        // scale the 200 wide design (375 wide screen) to the screen width
        params.width = b.d.a.a.w.f() / 375 * 200;
        itemView.setLayoutParams(params);
    }
}
