/*
 * Binds order test papers to horizontal cards. Each row shows the paper name and the subject name,
 * and either one falls back to a shared placeholder string when it is null or blank. The card's
 * root layout is then resized to a fixed fraction of the screen width.
 */
package app.mine.adapter;

import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.blankj.utilcode.util.ScreenUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.zalvedor.common.bean.OrderTestPaper;

import org.jetbrains.annotations.NotNull;

import java.util.List;

import app.res.color4.StringResources;
import app.res.color4.ViewIds;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class OrderTestPaperAdapter
  extends BaseQuickAdapter<OrderTestPaper, BaseViewHolder>
{
  public OrderTestPaperAdapter(@NotNull List<OrderTestPaper> datas)
  {
    super(R.layout.mine_recycle_test_compose_item, datas);
  }

  @Override
  public void convert(@NotNull BaseViewHolder helper, @NotNull OrderTestPaper item)
  {

    String testPaperName = item.getTestPaperName();
    String productName;
    // A name made only of whitespace counts as missing, so the placeholder resource is shown
    // instead; the subject name below follows the same rule.
    if (testPaperName != null && !StringsKt.isBlank(testPaperName))
    {
      productName = item.getTestPaperName();
    }
    else
    {
      productName = getContext().getString(StringResources.text_place);
      Intrinsics.checkNotNullExpressionValue(productName, "context.getString(R.string.text_place)");
    }

    helper.setText(ViewIds.tv_product_name, productName);

    String subjectName = item.getSubjectName();
    String subjectText;
    if (subjectName != null && !StringsKt.isBlank(subjectName))
    {
      subjectText = item.getSubjectName();
    }
    else
    {
      subjectText = getContext().getString(StringResources.text_place);
      Intrinsics.checkNotNullExpressionValue(subjectText, "context.getString(R.string.text_place)");
    }

    helper.setText(ViewIds.tv_subject_name, subjectText);

    // The width is recomputed on every bind from the current screen width using integer
    // arithmetic. On a 1080-pixel-wide screen, 1080 * 200 / 375 gives 576 pixels.
    LinearLayout rootView = helper.getView(ViewIds.layout_view_root);
    ViewGroup.LayoutParams layoutParams = rootView.getLayoutParams();
    // 200 units out of a 375-wide design
    layoutParams.width = ScreenUtils.getScreenWidth() * 200 / 375;
    // Assigning the params back to the view is what applies the changed width to the view.
    rootView.setLayoutParams(layoutParams);
  }
}
